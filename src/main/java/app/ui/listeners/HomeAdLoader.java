/*
 * Once the ad SDK finishes initializing, looks up the MaxAdView with id biddingAds1 in the held
 * home view and starts loading an ad into it.
 */
package app.ui.listeners;

import android.view.View;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.dallavex.nyansan111.R;

public final class HomeAdLoader implements AppLovinSdk.SdkInitializationListener {
    public final View view;

    public HomeAdLoader(View view) {
        this.view = view;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        MaxAdView adView = view.findViewById(R.id.biddingAds1);
        // A missing view is skipped, so a layout without the banner still works.
        if (adView != null) {
            adView.loadAd();
        }

    }
}
