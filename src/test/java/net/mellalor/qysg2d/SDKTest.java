/*
 * Drives the common SDK through SDK's static entry points the way Unity calls them, with UnityHost
 * starting a player for a given platform id. Callback names passed to Init are later awaited by
 * name to read what the SDK reported. Other tests cover the pay argument checks, init failures and
 * the GM page payload, and check the character cipher directly. One test calls CommonSdkManger
 * itself, with a reflective proxy standing in for the callback.
 */
package net.mellalor.qysg2d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.CommonSdkManger;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;

import com.unity3d.player.HostLoop;

import java.lang.reflect.Proxy;
import java.net.URLDecoder;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import javax.crypto.Cipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testing.UnityHost;

/** The common SDK's jobs and checks, through SDK's calls as Unity makes them. */
@RunWith(RobolectricTestRunner.class)
public class SDKTest {

    @Test
    public void initLoginAndLogoutReachTheirCallbacks() throws Exception {
        // The platform id given to start is the one ChannelID reports, here 12.
        UnityHost.start(12);
        assertEquals(12, SDK.ChannelID());
        SDK.Init("GameObject", "onInit,onLogin,onLogout");
        assertEquals("0", UnityHost.await("onInit"));
        SDK.Login();
        // The -1 limit keeps trailing empty fields, so all seven are counted even if the last ones
        // are blank.
        String[] login = UnityHost.await("onLogin").split(",", -1);
        CommonBackLoginInfo user = CommonBackLoginInfo.getInstance();
        assertEquals(7, login.length);
        assertEquals("0", login[0]);
        assertFalse(user.userId.isEmpty());
        assertEquals(user.userId, login[1]);
        assertEquals(user.guid, login[4]);
        assertEquals(user.new_sign, login[5]);
        SDK.Logout();
        assertEquals("0", UnityHost.await("onLogout"));
        // Logout clears userId on the shared login-info singleton, the same object read before
        // logging out.
        assertEquals("", user.userId);
    }

    @Test
    public void chargeNeedsItsFieldsAndXiaomiTheRoleData() throws Exception {
        UnityHost.start(11);
        String refused = "充值参数有误，必传参数不能为空！";
        // The fifth comma-separated field is empty.
        String noGuild = "1,Server1,Role,10,,100,2";
        // With id 11 that empty field is refused.
        assertEquals(refused, pay("http://game.example/notify", noGuild));
        HostLoop.setPlatformId(12);
        // After switching to id 12, the same extra gets past the field check and stops only at the
        // init check, since Init was never run in this test.
        assertEquals("初始化失败，停止充值", pay("http://game.example/notify", noGuild));
        // An empty notify URL is refused even when every extra field is filled.
        assertEquals(refused, pay("", "1,Server1,Role,10,guild,100,2"));
    }

    @Test
    public void anUnknownPlatformIdFailsInit() throws Exception {
        UnityHost.start(999);
        SDK.Init("GameObject", "onInit");
        // An id outside the known set makes Init report "-1" and show a configuration toast.
        assertEquals("-1", UnityHost.await("onInit"));
        assertEquals("平台id参数错误，请检查配置清单", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gmPageGetsTheDataEncryptedWithTheGivenKey() throws Exception {
        Activity player = UnityHost.start(0);
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        // The key is the Base64 X.509 encoding of a fresh RSA public key; %s in the template
        // receives the encrypted data.
        SDK.OpenGmPage("http://gm.example/?data=%s", "role=r1&server=1",
                Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()));
        shadowOf(Looper.getMainLooper()).idle();
        String url = shadowOf(player.getApplication()).getNextStartedActivity().getStringExtra("gm_url");
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        // The first '=' is the one after "data" in the template, so the rest is the URL-encoded
        // Base64 ciphertext, decrypted here with the matching private key.
        byte[] data = Base64.getDecoder().decode(URLDecoder.decode(url.substring(url.indexOf('=') + 1), "UTF-8"));
        assertEquals("role=r1&server=1", new String(cipher.doFinal(data)));
    }

    @Test
    public void decryptUndoesEncrypt() {
        SDK sdk = new SDK();
        // The expected output for one character with key 5 is pinned exactly; the other lines
        // check a round trip with non-ASCII text and that empty input stays empty.
        assertEquals("\uFFBB", sdk.Encrypt("A", 5));
        assertEquals("角色 r1", sdk.Decrypt(sdk.Encrypt("角色 r1", 7), 7));
        assertEquals("", sdk.Encrypt("", 7));
    }

    /**
     * Sends a pay request with fixed amounts and returns the latest toast, after idling so the
     * posted check has run.
     */
    private static String pay(String notifyUrl, String extra) {
        SDK.Pay(notifyUrl, 600, "60", "sn1", extra);
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void initNeedsRateAndProductName() throws Exception {
        Activity player = UnityHost.start(12);
        final int[] code = {0};
        CommonSdkCallBack callback = (CommonSdkCallBack) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {CommonSdkCallBack.class}, (proxy, method, args) -> {
                    // Records the second argument of initOnFinish; code starts at 0, so -1 proves
                    // the callback ran with a failure code.
                    code[0] = method.getName().equals("initOnFinish") ? (int) args[1] : code[0];
                    return null;
                });
        CommonSdkInitInfo info = new CommonSdkInitInfo();
        // Only the rate is set and no product name, which is what init must reject.
        info.setRate(10);
        CommonSdkManger.getInstance().initCommonSdk(player, info, callback);
        assertEquals(-1, code[0]);
        assertEquals("初始化参数错误！", ShadowToast.getTextOfLatestToast());
    }
}
