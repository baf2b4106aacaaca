package org.cocos2dx.javascript;

import android.os.Bundle;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity: starts the ads and billing SDKs, whose public methods the game's script
 * bridge calls.
 */
public class AppActivity extends Cocos2dxActivity {
    private static final String TAG = "MH[AppActivity]";

    GoogleAdSDK googleAdSDK = null;
    GooglePaySDK googlePaySDK = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        googleAdSDK = new GoogleAdSDK(this);
        googlePaySDK = new GooglePaySDK(this);
    }

    // Records an event in the log with one parameter: paramName names it, value is its value
    public void trackEventStr(String eventName, String value, String paramName) {
        Log.d(TAG, "trackEventStr(), Event: " + eventName + ", " + paramName + ": " + value);
    }
}
