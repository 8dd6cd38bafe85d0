// Stand-in for the AppLovin ad SDK: the banner view. There is no ad network here, so loadAd()
// shows nothing and reports a failed load, with the view's ad unit, to its listener.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public final class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adUnitId = attrs.getAttributeValue("http://schemas.applovin.com/android/1.0", "adUnitId");
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MaxAdViewAdListener current = listener;
        if (current != null) {
            MaxError error = new MaxError("no ad network is reachable for ad unit " + adUnitId);
            new Handler(Looper.getMainLooper()).post(() -> current.onAdLoadFailed(adUnitId, error));
        }
    }
}
