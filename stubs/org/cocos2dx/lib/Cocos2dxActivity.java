// Plain stand-in for the Cocos2d-x engine's activity, which can't be had here (see README).
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
    /**
     * The engine runs this on its GL thread; with no engine here it runs on the main thread.
     */
    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
