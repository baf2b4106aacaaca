/*
 * Runs AppActivity under Robolectric and reads outcomes from the log: tracked counts the
 * activity's lines for one event, and scripts lists the messages under the script bridge tag.
 * launch builds and sets up the activity and then idles the main looper, so work posted while
 * onCreate starts the SDKs has run before a test checks anything. The tests cover the first ad
 * load, showing ads, retrying failed loads and the push broadcast.
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.List;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    static List<String> scripts() {
        return logs("Cocos2dxJavascriptJavaBridge");
    }

    static long tracked(String event) {
        // The trailing comma ends the name in trackEventStr's format, so counting PlayAD does not
        // also count PlayADLogin.
        return logs("MH[AppActivity]").stream().filter(msg -> msg.contains("Event: " + event + ",")).count();
    }

    static AppActivity launch() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    @Before
    public void loadsSucceed() {
        // failingLoads is static, so it is reset to 0 before each test; otherwise a count set in
        // one test would carry into the next.
        RewardedAd.failingLoads = 0;
    }

    @Test
    public void startPreloadsOneRewardedAd() {
        AppActivity activity = launch();
        assertTrue(activity.googleAdSDK.isAdLoaded());
        assertEquals(1, tracked("LoadADBegin"));
        assertEquals(1, tracked("LoadADEnd"));
    }

    @Test
    public void rewardedAdRunsTheRewardScriptThenLoadsTheNextAd() {
        AppActivity activity = launch();
        activity.googleAdSDK.showAd();
        assertEquals(1, tracked("PlayAD"));
        assertEquals(List.of("g_HttpMgr.TakeAdvReq();"), scripts());

        // Dismissed: the next ad is still loading, so this show is skipped.
        activity.googleAdSDK.showAd();
        assertFalse(activity.googleAdSDK.isAdLoaded());
        assertEquals(1, tracked("PlayAD"));

        // Idling lets the pending load finish, which makes the ad loaded again and brings
        // LoadADEnd to 2.
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.googleAdSDK.isAdLoaded());
        assertEquals(2, tracked("LoadADEnd"));
    }

    @Test
    public void loginAwardAdRunsTheLoginAwardScript() {
        AppActivity activity = launch();
        activity.googleAdSDK.showAdLogin();
        assertEquals(1, tracked("PlayADLogin"));
        assertEquals(List.of("LoginAwardConfirmLayer.TakeAdLoginAward(true);"), scripts());
    }

    @Test
    public void failedLoadsAreRetriedUntilOneSucceeds() {
        RewardedAd.failingLoads = 2;
        AppActivity activity = launch();
        assertEquals(2, tracked("LoadADFailed"));
        // Each of the two failures leads to another load, so there are three begins: the first
        // load and two retries.
        assertEquals(3, tracked("LoadADBegin"));
        assertTrue(activity.googleAdSDK.isAdLoaded());
    }

    @Test
    public void pushBroadcastReachesPushReceiver() {
        Application application = RuntimeEnvironment.getApplication();
        Intent push = new Intent("org.cocos2dx.javascript.PUSH");
        // Before sending, the first check requires PushReceiver to be registered for this action.
        assertTrue(shadowOf(application).getReceiversForIntent(push).get(0) instanceof PushReceiver);
        application.sendBroadcast(push);
        shadowOf(getMainLooper()).idle();
    }
}
