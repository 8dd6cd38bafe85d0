// Stand-in for the AppLovin ad SDK: the banner's listener, told of a failed load.
package com.applovin.mediation;

public interface MaxAdViewAdListener {
    void onAdLoadFailed(String adUnitId, MaxError error);
}
