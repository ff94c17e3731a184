/*
 * Stand-in for the AppLovin MAX SDK, an ad service that is not rebuilt here: a banner that is a
 * plain View. There is no ad network, so every load is reported to the listener as failed.
 */
package com.applovin.mediation.ads;

import android.content.Context;
import android.view.View;

import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends View {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.onAdLoadFailed(adUnitId, new MaxError() { });
    }

    /**
     * Only drops the listener, whereas the SDK's destroy also releases the banner.
     */
    public void destroy() {
        listener = null;
    }
}
