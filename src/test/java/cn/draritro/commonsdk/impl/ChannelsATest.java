/*
 * Robolectric tests that drive the channels of several platform ids through SDK's static entry
 * points, the way Unity calls them. UnityHost.start picks the platform, SDK.Init names the game
 * object and the callbacks, and each answer is read back with UnityHost.await on the callback's
 * name. login chains init and login, so each id starts from a fresh host. Dialogs and toasts are
 * reached through Robolectric's shadows, and the main looper is idled first so that posted UI work
 * has run.
 */
package cn.draritro.commonsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;

import com.unity3d.player.HostLoop;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import net.mellalor.qysg2d.SDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import testing.UnityHost;

/** The channels of platform ids 2 to 48, driven through SDK as Unity drives them. */
@RunWith(RobolectricTestRunner.class)
public class ChannelsATest {
    private static final String URL = "http://pay.example/notify";
    private static final String ROLE = "1,Server1,Role,10,guild,100,2";

    /**
     * Starts the host for that platform id, then registers the game object and the comma-separated
     * callback names. The init result comes later as onInit.
     */
    private static void init(int id) throws Exception {
        UnityHost.start(id);
        SDK.Init("Game", "onInit,onLogin,onLogout,onRelogin,onPay,onExit");
    }

    /**
     * Init must answer "0", and login must answer with text that begins "0,".
     */
    private static void login(int id) throws Exception {
        init(id);
        assertEquals("init " + id, "0", UnityHost.await("onInit"));
        SDK.Login();
        assertTrue("login " + id, UnityHost.await("onLogin").startsWith("0,"));
    }

    /** Clicks that button of the exit dialog the channel's SDK shows. */
    private static void choose(int button) {
        // Runs the posted main-looper work so that the dialog exists before it is looked up.
        // Without this, the latest dialog could be missing or could be an older one.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
    }

    /** The charge ended in that toast, and no pay was made. */
    private static void assertRefused(String why, String toast) throws InterruptedException {
        // Polls at most 200 times, each time with 20 ms of looper time and 20 ms of real time,
        // which is about 4 s in all. The real sleep gives background work time to finish.
        for (int i = 0; i < 200 && !toast.equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertEquals(why, toast, ShadowToast.getTextOfLatestToast());
        // m[1] is the callback name of each message UnityHost recorded. Any onPay at all fails
        // this check, even a failed one.
        assertTrue(why, UnityHost.messages.stream().noneMatch(m -> m[1].equals("onPay")));
    }

    @Test
    public void everyChannelInitsLogsInPaysAndExits() throws Exception {
        // Each id runs the whole cycle of init, login, pay and exit, and every pay is expected to
        // answer "-2".
        for (int id : new int[] {2, 3, 5, 6, 8, 9, 11, 12, 13, 14, 15, 17, 19, 20, 22, 25, 32, 33, 37, 43, 46, 48}) {
            login(id);
            // Meizu's pay ends unpaid without make_sign's answer, whose address the code leaves blank.
            SDK.Pay(URL, 600, "60", "sn1", ROLE);
            assertEquals("pay " + id, "-2", UnityHost.await("onPay"));
            // For ids 3, 17, 20, 37, 43 and 48, ShowExitView must return false, so no button is
            // clicked and no onExit is awaited for them.
            boolean exitView = !Arrays.asList(3, 17, 20, 37, 43, 48).contains(id);
            assertEquals("exit view " + id, exitView, SDK.ShowExitView());
            if (exitView) {
                choose(DialogInterface.BUTTON_POSITIVE);
                assertEquals("exit " + id, "0", UnityHost.await("onExit"));
            }
        }
    }

    @Test
    public void aFailedOrCancelledChannelLoginReachesTheGame() throws Exception {
        init(12);
        assertEquals("0", UnityHost.await("onInit"));
        // Calls the login callback's failure path directly, with no UI. The game must still
        // receive onLogin "-1".
        new NearmeLoginCallback((NearmeImpl) UnityHost.channel()).onFailure("cancelled", -1);
        assertEquals("-1", UnityHost.await("onLogin"));
        init(19);
        assertEquals("0", UnityHost.await("onInit"));
        AnzhiChannel anzhi = (AnzhiChannel) UnityHost.channel();
        // An answer JSON with code 401 must also reach the game as onLogin "-1".
        new AnzhiCallback(anzhi, anzhi.implCallback).callBack(0, "{\"code\":401,\"codeDesc\":\"cancelled\"}");
        assertEquals("-1", UnityHost.await("onLogin"));
    }

    @Test
    public void aChannelWithoutItsKeysFailsInit() throws Exception {
        for (int id : new int[] {2, 5, 6, 8, 11, 12, 13, 14, 17, 20, 22, 25, 32, 46, 48}) {
            UnityHost.start(id);
            Application app = RuntimeEnvironment.getApplication();
            // Strips the app's manifest meta-data down to the platform key alone. The id still
            // resolves, but no other key remains, so init must report "-1".
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData
                    .keySet().retainAll(Collections.singleton(HostLoop.PLATFORM_KEY));
            SDK.Init("Game", "onInit");
            assertEquals("init " + id, "-1", UnityHost.await("onInit"));
        }
    }

    @Test
    public void gioneeAdaptersReloginPayEachOrderAndStay() throws Exception {
        // One session for id 9 runs a relogin, two pays and a declined exit.
        login(9);
        SDK.ReLogin();
        assertTrue(UnityHost.await("onLogin").startsWith("0,"));
        // Each pay clears the order it paid; the next pay makes its own.
        for (int i = 0; i < 2; i++) {
            SDK.Pay(URL, 600, "60", "sn" + i, ROLE);
            assertEquals("-2", UnityHost.await("onPay"));
        }
        assertTrue(SDK.ShowExitView());
        // The negative button declines the exit, and this is reported as "-1".
        choose(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("-1", UnityHost.await("onExit"));
    }

    @Test
    public void aRefusedOrderStopsThePayOfTheChannelsThatMakeTheirOrders() throws Exception {
        for (int id : new int[] {9, 20, 22, 33}) {
            login(id);
            // An amount of 0 gets the order refused. The test waits for the refusal toast and
            // checks that no onPay was ever sent.
            SDK.Pay(URL, 0, "60", "sn1", ROLE);
            assertRefused("order " + id, "user_id and a positive amount are needed");
        }
    }
}
