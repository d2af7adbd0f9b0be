// Stand-in for the ad-mediation SDK: what its ad types share (no real ad network behind it).
// A load is answered on the main looper: it fills while the device has an active network and
// fails otherwise. A filled ad is ready until it is shown once.
package com.bytedance.msdk.api;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/** C is the ad type's load callback. */
public abstract class TTBaseAd<C> {
    /** The one network that this stand-in plays for. */
    protected static final String NETWORK_NAME = "pangle";
    private static final int NETWORK_PLATFORM_ID = 1;
    private static final int ERROR_NO_NETWORK = -2;

    private final Activity activity;
    private final String adUnitId;
    private boolean ready;

    protected TTBaseAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public boolean isReady() {
        return ready;
    }

    public int getAdNetworkPlatformId() {
        return NETWORK_PLATFORM_ID;
    }

    public String getAdNetworkRitId() {
        return adUnitId;
    }

    /** No bidding takes place here, so the price is 0. */
    public String getPreEcpm() {
        return "0";
    }

    protected void answerLoad(final C callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready = isOnline();
                if (ready) {
                    onFilled(callback);
                } else {
                    onFailed(callback, new AdError(ERROR_NO_NETWORK, "no active network"));
                }
            }
        });
    }

    protected abstract void onFilled(C callback);

    protected abstract void onFailed(C callback, AdError error);

    /** True once for a filled ad, which is then no longer ready. */
    protected boolean takeForShow() {
        boolean wasReady = ready;
        ready = false;
        return wasReady;
    }

    protected boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
