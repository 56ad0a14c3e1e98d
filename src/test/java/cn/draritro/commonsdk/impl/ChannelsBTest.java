/*
 * Robolectric tests for the platform ids in IDS, driven through SDK's static calls the way Unity
 * makes them. initAndLogin starts the host, inits and logs in, and it also completes the login UI
 * by hand for the ids that need it: ids 116, 127 and 128 open LoginActivity, and id 129 shows a
 * QQLoginDialog. Answers are read with UnityHost.await by callback name. The other tests reach
 * channel classes directly to check a failed account change, missing keys, a signed login, the
 * exit choice and the data a channel builds.
 */
package cn.draritro.commonsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.commonsdk.util.QQLoginDialog;
import cn.draritro.sdk.LoginActivity;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.time.Duration;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;

import com.unity3d.player.HostLoop;

import net.mellalor.qysg2d.SDK;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testing.UnityHost;

/** The channels of platform ids 51 to 129, through SDK's calls as Unity makes them. */
@RunWith(RobolectricTestRunner.class)
public class ChannelsBTest {

    /**
     * The platform ids that the full init, login, pay and exit cycle runs over, in this order.
     */
    private static final int[] IDS = {51, 53, 56, 71, 73, 75, 76, 78, 79, 80, 81, 82, 83, 84, 86, 92, 93, 94, 95, 97,
        110, 111, 116, 120, 121, 122, 123, 124, 127, 128, 129};

    private static Activity initAndLogin(int id) throws Exception {
        Activity player = UnityHost.start(id);
        SDK.Init("GameObject", "onInit,onLogin,onLogout,onRelogin,onPay,onExit");
        assertEquals(id + " init", "0", UnityHost.await("onInit"));
        SDK.Login();
        // For these ids, login starts an activity. Its intent is taken from the application shadow
        // and built into a real LoginActivity, so that its views can be filled and clicked.
        if (id == 116 || id == 127 || id == 128) {
            // The company's account SDK logs in: a new player registers, a known one logs in.
            shadowOf(Looper.getMainLooper()).idle();
            // The login intent is only there once the looper has been idled.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Activity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
            // view returns null when the layout has no view with that id. Which of the two paths
            // runs depends only on whether the register field exists.
            if (view(login, "kkk_register_real_name") != null) {
                ((TextView) view(login, "kkk_register_real_name")).setText("张三");
                ((TextView) view(login, "kkk_register_real_name_id_number")).setText("11010119900307001X");
                view(login, "kkk_register_real_name_account_register").performClick();
            } else {
                view(login, "kkk_login_account_login").performClick();
            }
        }
        if (id == 129) {
            // Advances looper time and real time by 50 ms per turn until the latest dialog is the
            // QQ login dialog. This wait has no time limit.
            while (!(ShadowDialog.getLatestDialog() instanceof QQLoginDialog)) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
            }
            // The dialog's own kkk_qq_login button completes the login.
            view(ShadowDialog.getLatestDialog(), "kkk_qq_login").performClick();
        }
        // Every id must end in a login answer that starts with "0,", whichever login path it took.
        assertTrue(id + " login", UnityHost.await("onLogin").startsWith("0,"));
        return player;
    }

    /**
     * Resolves a view from its resource name at run time. getIdentifier gives 0 for an unknown
     * name, and findViewById then returns null.
     */
    private static View view(Activity activity, String id) {
        return activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    /**
     * The same lookup for a dialog, using the resources and package name of the dialog's context.
     */
    private static View view(Dialog dialog, String id) {
        return dialog.findViewById(dialog.getContext().getResources().getIdentifier(id, "id", dialog.getContext().getPackageName()));
    }

    /**
     * Idles the main looper so the exit dialog is shown, then clicks that button on the latest
     * dialog, cast to AlertDialog.
     */
    private static void choose(int button) {
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    @Test
    public void everyChannelInitsLogsInPaysUnpaidAndExits() throws Exception {
        for (int id : IDS) {
            initAndLogin(id);
            if (id == 128) {
                // Baidu CPS registers for the account SDK's pay result 2 s after init.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
                Thread.sleep(2500);
            }
            SDK.Pay("http://pay.example/notify", 600, "60", "sn1", "1,Server1,Role,10,guild,100,2");
            // Id 128 is expected to answer "-1" and every other id "-2". Neither of these is the
            // success answer "0".
            assertEquals(id + " pay", id == 128 ? "-1" : "-2", UnityHost.await("onPay"));
            // Only the ids whose ShowExitView returns true get the positive click, and then onExit
            // must be "0".
            if (SDK.ShowExitView()) {
                choose(DialogInterface.BUTTON_POSITIVE);
                assertEquals(id + " exit", "0", UnityHost.await("onExit"));
            }
        }
    }

    @Test
    public void aFailedAccountChangeReachesTheGame() throws Exception {
        initAndLogin(80);
        // Calls the forwarder's failure method directly on the channel of id 80. The failure must
        // reach the game as onLogin "-1".
        new SdkResultForwarder((UmipaySdkImpl) UnityHost.channel()).onFailture(-1, "cancelled");
        assertEquals("-1", UnityHost.await("onLogin"));
    }

    @Test
    public void aChannelWithoutItsKeysFailsInit() throws Exception {
        for (int id : new int[] {53, 75, 78, 80, 81, 83, 93, 95, 110, 122}) {
            UnityHost.start(id);
            Application app = RuntimeEnvironment.getApplication();
            // Removes every meta-data key except the platform key, so each channel's init must
            // answer "-1".
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData
                    .keySet().retainAll(Collections.singleton(HostLoop.PLATFORM_KEY));
            SDK.Init("GameObject", "onInit");
            assertEquals(id + " init", "-1", UnityHost.await("onInit"));
        }
    }

    @Test
    public void huaweiLoginIsSignedWithTheLoginKey() throws Exception {
        Activity player = initAndLogin(81);
        JSONObject login = CommonBackLoginInfo.getInstance().sessionData;
        // Of the array PhoneInfoUtil returns, index 1 goes into the signed text and index 3 is a
        // Base64 PKCS#8 RSA private key.
        String[] keys = PhoneInfoUtil.getHuaWeiData(player);
        RSAPrivateCrtKey key = (RSAPrivateCrtKey) KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(keys[3])));
        Signature signature = Signature.getInstance("SHA256withRSA");
        // The public key is rebuilt from the private CRT key's modulus and public exponent, so the
        // signature can be checked without a separate public key.
        signature.initVerify(KeyFactory.getInstance("RSA")
                .generatePublic(new RSAPublicKeySpec(key.getModulus(), key.getPublicExponent())));
        // The signed text is appId, then keys[1], then ts, joined with no separator and encoded as
        // UTF-8. gameAuthSign must verify over it as SHA256withRSA.
        signature.update((login.getString("appId") + keys[1] + login.getString("ts")).getBytes("UTF-8"));
        assertTrue(signature.verify(Base64.getDecoder().decode(login.getString("gameAuthSign"))));
    }

    @Test
    public void qihooExitsOnlyOnTheQuitChoice() throws Exception {
        initAndLogin(111);
        SDK.ShowExitView();
        // The negative choice must not send onExit. The looper is idled again so that any late
        // post would already have arrived.
        choose(DialogInterface.BUTTON_NEGATIVE);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UnityHost.messages.stream().noneMatch(m -> m[1].equals("onExit")));
        SDK.ShowExitView();
        choose(DialogInterface.BUTTON_POSITIVE);
        assertEquals("0", UnityHost.await("onExit"));
    }

    @Test
    public void baiduCpsSharesItsAppAndTag() throws Exception {
        Activity player = UnityHost.start(128);
        BaiduCpsSdk sdk = new BaiduCpsSdk();
        // The SDK object is built directly, with the started activity as its cpsActivity, and
        // initSdk runs before getDataMap.
        sdk.cpsActivity = player;
        sdk.initSdk();
        HashMap<String, String> map = sdk.getDataMap(player, null);
        // The map's ext entry is JSON text that holds AppId, AppName and a TagId that is not
        // empty.
        JSONObject ext = new JSONObject(map.get("ext"));
        assertEquals("12801", ext.getString("AppId"));
        assertEquals("qysg2d", ext.getString("AppName"));
        assertFalse(ext.getString("TagId").isEmpty());
    }

    @Test
    public void xmwTakesAnAnswerWithoutToken() throws Exception {
        // A bare Message carries no token data. The test passes as long as handleMessage returns
        // without throwing.
        new AccessTokenHandler(new XmwChannel()).handleMessage(new Message());
    }
}
