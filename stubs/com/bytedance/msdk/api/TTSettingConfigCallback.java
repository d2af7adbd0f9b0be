// Stand-in for the ad-mediation SDK's callback for the arrival of its config.
package com.bytedance.msdk.api;

public interface TTSettingConfigCallback {
    void configLoad();
}
