// Plain stand-in for the Cocos2d-x engine's script bridge, which can't be had here (see README).
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    private static final String TAG = "Cocos2dxJavascriptJavaBridge";

    /**
     * The engine hands this line of script to the game's JavaScript engine; with no engine here
     * it is written to the log, so a run shows which script call was made.
     */
    public static void evalString(String value) {
        Log.d(TAG, value);
    }
}
