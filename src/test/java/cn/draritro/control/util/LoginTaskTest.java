/*
 * Tests SdkResultDispatcher.startLoginTask on platform 12 with a CommonSdkCallBack built as a
 * dynamic proxy. The proxy records only loginOnFinish and counts down a latch. One test checks the
 * answer to a refused login. The other checks that two logins in a row run on the same pool
 * thread.
 */
package cn.draritro.control.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.UnityHost;

/** The server's login answer: a refusal reaches the game as a failed login with no user. */
@RunWith(RobolectricTestRunner.class)
public class LoginTaskTest {

    @Test
    public void refusedLoginReportsFailure() throws Exception {
        Activity player = UnityHost.start(12);
        // A user id from an earlier login is set first, so the empty userId checked below shows
        // that the refusal replaced it.
        CommonBackLoginInfo.getInstance().userId = "earlier";
        final String[] result = new String[2];
        final CountDownLatch done = new CountDownLatch(1);
        // The proxy answers every callback method with null. Only loginOnFinish stores its first
        // argument, the JSON text, and its second argument, the status, and then releases the
        // latch.
        CommonSdkCallBack callback = (CommonSdkCallBack) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {CommonSdkCallBack.class}, (proxy, method, args) -> {
                    if (method.getName().equals("loginOnFinish")) {
                        result[0] = (String) args[0];
                        result[1] = String.valueOf(args[1]);
                        done.countDown();
                    }
                    return null;
                });
        // No channel user id: the server refuses.
        SdkResultDispatcher.startLoginTask(player, "", new HashMap<String, String>(), null, callback, null);
        // The task finishes on another thread, so the test waits up to 10 s for the callback.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // "-1" is the failed-login status, and the answer's userId must be the empty string.
        assertEquals("-1", result[1]);
        assertEquals("", new JSONObject(result[0]).getString("userId"));
    }

    @Test
    public void loginHandsItsPoolThreadBack() throws Exception {
        Activity player = UnityHost.start(12);
        final Thread[] ran = new Thread[2];
        for (int i = 0; i < 2; i++) {
            final int n = i;
            final CountDownLatch done = new CountDownLatch(1);
            CommonSdkCallBack callback = (CommonSdkCallBack) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[] {CommonSdkCallBack.class}, (proxy, method, args) -> {
                        if (method.getName().equals("loginOnFinish")) {
                            // Records the thread that delivered the callback, so that the two runs
                            // can be compared afterwards.
                            ran[n] = Thread.currentThread();
                            done.countDown();
                        }
                        return null;
                    });
            SdkResultDispatcher.startLoginTask(player, "", new HashMap<String, String>(), null, callback, null);
            assertTrue(done.await(10, TimeUnit.SECONDS));
            // A pool thread back in the pool waits for its next task with a time limit.
            long end = System.currentTimeMillis() + 5000;
            // Gives the thread up to 5 s to reach TIMED_WAITING. Without this wait, the second
            // login could start before the first thread is idle and get a different thread.
            while (ran[n].getState() != Thread.State.TIMED_WAITING && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
        }
        // The second login runs on the thread the first one gave back, which keeps its looper.
        assertSame(ran[0], ran[1]);
    }
}
