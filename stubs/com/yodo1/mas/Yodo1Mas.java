/*
 * Stand-in for the Yodo1 MAS ad SDK (com.yodo1.mas), not the SDK itself: no ad network can be
 * reached from here, so init always reports failure, no interstitial is ever loaded and showing
 * one reports an error.
 */
package com.yodo1.mas;

import android.app.Activity;

import com.yodo1.mas.error.Yodo1MasError;
import com.yodo1.mas.event.Yodo1MasAdEvent;
import com.yodo1.mas.helper.model.Yodo1MasAdBuildConfig;

public class Yodo1Mas {

    private static final Yodo1Mas INSTANCE = new Yodo1Mas();

    private Yodo1MasAdBuildConfig adBuildConfig;
    private InterstitialListener interstitialListener;

    public interface InitListener {
        void onMasInitSuccessful();

        void onMasInitFailed(Yodo1MasError error);
    }

    public interface InterstitialListener {
        void onAdError(Yodo1MasAdEvent event, Yodo1MasError error);

        void onAdOpened(Yodo1MasAdEvent event);

        void onAdClosed(Yodo1MasAdEvent event);
    }

    public static Yodo1Mas getInstance() {
        return INSTANCE;
    }

    public void setAdBuildConfig(Yodo1MasAdBuildConfig config) {
        this.adBuildConfig = config;
    }

    /**
     * init here always calls onMasInitFailed at once and checks no app key; the SDK initialises
     * over the network.
     */
    public void init(Activity activity, String appKey, InitListener listener) {
        listener.onMasInitFailed(new Yodo1MasError(Yodo1MasError.CODE_NO_NETWORK,
                "no ad network is reachable; app key " + appKey + " was not verified"));
    }

    public void setInterstitialListener(InterstitialListener listener) {
        this.interstitialListener = listener;
    }

    public boolean isInterstitialAdLoaded() {
        return false;
    }

    public void showInterstitialAd(Activity activity) {
        if (interstitialListener != null) {
            Yodo1MasAdEvent event = new Yodo1MasAdEvent(Yodo1MasAdEvent.TYPE_INTERSTITIAL);
            interstitialListener.onAdError(event, new Yodo1MasError(Yodo1MasError.CODE_NO_AD, "no interstitial is loaded"));
        }
    }
}
