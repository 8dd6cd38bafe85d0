// Stand-in for the AppLovin ad SDK: a loaded ad. With no ad network here none is ever loaded.
package com.applovin.mediation;

public interface MaxAd {
}
