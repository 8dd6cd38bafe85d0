/*
 * Loads the game-over banner once the ad SDK reports that it is initialized: the callback looks up
 * the MaxAdView with id biddingAdsGameOver in the held view and asks it to load an ad.
 */
package app.ui.listeners;

import android.view.View;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.dallavex.nyansan111.R;

public final class GameOverAdLoader implements AppLovinSdk.SdkInitializationListener {
    public final View view;

    public GameOverAdLoader(View view) {
        this.view = view;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        MaxAdView adView = view.findViewById(R.id.biddingAdsGameOver);
        // If the layout has no such view, the callback does nothing.
        if (adView != null) {
            adView.loadAd();
        }

    }
}
