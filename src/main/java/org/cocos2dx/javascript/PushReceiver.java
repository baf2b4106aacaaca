package org.cocos2dx.javascript;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Broadcast receiver whose onReceive ignores every intent, so a broadcast delivered to it has no
 * effect.
 */
public class PushReceiver extends BroadcastReceiver {

    private NotificationManager manager;
    PackageManager pm;

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
