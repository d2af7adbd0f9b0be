// Stand-in for the ad-mediation SDK's entry point (no real ad network or config server behind
// it). The config is not there until initialize; it then arrives on the main looper, and each
// callback registered while waiting runs once.
package com.bytedance.msdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;

public final class TTMediationAdSdk {
    private static boolean configLoaded;
    private static final Set<TTSettingConfigCallback> waiting = new LinkedHashSet<>();

    public static void initialize(Context context, String appId, String appName) {
        configLoaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                configLoaded = true;
                for (TTSettingConfigCallback callback : waiting) {
                    callback.configLoad();
                }
                waiting.clear();
            }
        });
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(TTSettingConfigCallback callback) {
        waiting.add(callback);
    }
}
