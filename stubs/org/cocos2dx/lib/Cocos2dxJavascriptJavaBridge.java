// Stand-in for the Cocos2d-x engine's Java-to-JavaScript bridge: there is no JS engine, so each
// script is written to the log under this class's tag instead of being evaluated.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
