package cn.draritro.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ImplCallback;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.ResultInfo;
import cn.draritro.commonsdk.impl.ThreeKChannel;
import cn.draritro.sdk.api.SdkApiClient;
import cn.draritro.sdk.db.SessionDatabase;
import cn.draritro.sdk.ui.floatview.FlyingBallManager;
import cn.draritro.sdk.util.LoginRecordStore;
import cn.draritro.sdk.util.Utils;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Stream;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testing.UnityHost;

/** The official channel's account jobs, driven through ThreeKChannel as CommonSdkImpl drives it. */
@RunWith(RobolectricTestRunner.class)
public class AccountSdkTest {

    private final List<String> results = new ArrayList<>();
    private Activity player;
    private ThreeKChannel channel;

    @Before
    public void startGame() throws Exception {
        for (Class<?> c : new Class<?>[] {SdkApiClient.class, SessionDatabase.class, FlyingBallManager.class, LoginRecordStore.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        player = UnityHost.start(0);
        // A new player's device: no saved accounts or init data from an earlier test.
        Path storage = Environment.getExternalStorageDirectory().toPath();
        try (Stream<Path> files = Files.walk(storage)) {
            files.filter(p -> !p.equals(storage)).sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
        init();
    }

    /** A start of the game: the SDK's state as a new process has it, then the channel's init. */
    private void init() {
        KkkService.currentUser = null;
        KkkService.cachedUserInfo = null;
        KkkService.loggedIn = false;
        channel = new ThreeKChannel();
        channel.init(player, new CommonSdkInitInfo(), new Recorder(), new Recorder());
        await("initOnFinish 初始化成功 0");
    }

    @Test
    public void initReportsSuccess() {
        assertEquals(0, KkkService.currentUser.getCode());
    }

    @Test
    public void registerLogsTheNewAccountIn() throws Exception {
        Activity login = openLogin(false);
        String name = text(login, "kkk_register_real_account_name_username");
        type(login, "kkk_register_real_name", "张三");
        type(login, "kkk_register_real_name_id_number", "11010119900307001X");
        click(login, "kkk_register_real_name_account_register");
        String uid = await("onLoginSuccess").split(" ")[1];
        assertEquals(name, KkkService.cachedUserInfo.userName);
        assertEquals(uid, String.valueOf(KkkService.cachedUserInfo.userId));
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginWithAccountAndPasswordAndNotWithAnEmptyOne() throws Exception {
        String name = register();
        Activity login = openLogin(false);
        click(login, "kkk_register_real_name_account_login");
        type(login, "kkk_login_account_username", name);
        click(login, "kkk_login_account_login");
        assertEquals("用户名密码不能为空", ShadowToast.getTextOfLatestToast());
        type(login, "kkk_login_account_password", "pass1234");
        click(login, "kkk_login_account_login");
        JSONObject ext = new JSONObject(await("onLoginSuccess").split(" ", 3)[2]);
        assertEquals(String.valueOf(KkkService.cachedUserInfo.userId), ext.getString("uid"));
        assertEquals(KkkService.cachedUserInfo.token, ext.getString("sign"));
    }

    @Test
    public void nextStartOffersAutoLoginForTheSavedAccount() throws Exception {
        loginWithAccountAndPasswordAndNotWithAnEmptyOne();
        String uid = String.valueOf(KkkService.cachedUserInfo.userId);
        init();
        Activity login = openLogin(false);
        assertEquals(KkkService.cachedUserInfo.userName, text(login, "kkk_login_auto_username"));
        assertEquals(uid, await("onLoginSuccess").split(" ")[1]);
    }

    @Test
    public void reloginSwitchesAccount() throws Exception {
        loginWithAccountAndPasswordAndNotWithAnEmptyOne();
        String other = register();
        Activity login = openLogin(true);
        type(login, "kkk_login_account_username", other);
        type(login, "kkk_login_account_password", "pass1234");
        click(login, "kkk_login_account_login");
        await("onLoginSuccess");
        assertEquals(other, KkkService.cachedUserInfo.userName);
    }

    @Test
    public void roleCreateIsKeptForTheWebPages() throws Exception {
        CommonSdkExtendData role = new CommonSdkExtendData();
        role.setRoleId("r1");
        role.setRoleName("hero");
        role.setServceId("s1");
        channel.roleCreate(player, role);
        JSONObject data = new JSONObject(KkkService.roleData.toString());
        assertEquals("r1", data.getString("roleId"));
        assertEquals("s1", data.getString("serverId"));
    }

    @Test
    public void exitDialogReportsItsChoice() {
        channel.showExitView(player);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        await("exitViewOnFinish 继续游戏 2");
        channel.showExitView(player);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await("exitViewOnFinish 退出游戏 0");
    }

    @Test
    public void savedAccountsKeepOneSessionRowEachAndComeBackWithTheirPasswords() {
        SessionDatabase db = SessionDatabase.getInstance(player);
        cn.draritro.sdk.entry.UserInfo2 user = new cn.draritro.sdk.entry.UserInfo2();
        user.userName = "player01";
        user.password = "pass1234";
        assertTrue(db.saveSession(user));
        user.password = "pass5678";
        assertTrue(db.saveSession(user));
        assertEquals("pass5678", db.loadLastSession().password);
        assertEquals(1, countRows());
        LoginRecordStore store = LoginRecordStore.getInstance(player.getFilesDir() + "/records");
        store.saveEntry(0, user, player);
        assertEquals("pass5678", store.findEntry(player, "player01").getPassword());
    }

    @Test
    public void registerNamesMixLettersAndDigits() {
        assertTrue(Utils.usernameValidationForRegister("abc123"));
        assertFalse(Utils.usernameValidationForRegister("abcdef"));
        assertFalse(Utils.usernameValidationForRegister("ab1"));
        assertTrue(Utils.usernameValidationForLogin("abcdef"));
        assertFalse(Utils.passwordValidation("12345"));
        String random = Utils.getRandomUserNameOrPassword();
        assertTrue(Utils.usernameValidationForRegister(random) && Utils.passwordValidation(random));
    }

    private int countRows() {
        try {
            Field f = SessionDatabase.class.getDeclaredField("database");
            f.setAccessible(true);
            return (int) android.database.DatabaseUtils.queryNumEntries((android.database.sqlite.SQLiteDatabase) f.get(SessionDatabase.getInstance(player)), "session");
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A new account with the password pass1234, registered as the register screen does. */
    private String register() {
        String name = Utils.getRandomUserNameOrPassword();
        String[] answer = new String[1];
        SdkApiClient.getInstance(player).registerByPassword(name, "pass1234", result -> answer[0] = result);
        for (long end = System.currentTimeMillis() + 10000; answer[0] == null && System.currentTimeMillis() < end; ) {
            idle();
        }
        assertTrue(answer[0], answer[0].contains("\"data\""));
        return name;
    }

    /** Login (or relogin) on the channel, and the login screen it opens. */
    private Activity openLogin(boolean relogin) {
        if (relogin) {
            channel.reLogin(player, null);
        } else {
            channel.login(player, null);
        }
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private static View view(Activity activity, String id) {
        return activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    private static String text(Activity activity, String id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    private static void type(Activity activity, String id, String text) {
        ((TextView) view(activity, id)).setText(text);
    }

    private static void click(Activity activity, String id) {
        view(activity, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits, bounded, for a result that starts with that text, and takes it. */
    private String await(String prefix) {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; idle()) {
            synchronized (results) {
                for (String r : results) {
                    if (r.startsWith(prefix)) {
                        results.remove(r);
                        return r;
                    }
                }
            }
        }
        fail("no " + prefix + " in " + results);
        return null;
    }

    /** The channel's callbacks, each noted as "method args". */
    private class Recorder implements CommonSdkCallBack, ImplCallback {
        private void note(Object... parts) {
            StringBuilder s = new StringBuilder();
            for (Object p : parts) {
                s.append(s.length() == 0 ? "" : " ").append(p);
            }
            synchronized (results) {
                results.add(s.toString());
            }
        }

        public void initOnFinish(String msg, int code) { note("initOnFinish", msg, code); }
        public void loginOnFinish(String msg, int code) { note("loginOnFinish", msg, code); }
        public void logoutOnFinish(String msg, int code) { note("logoutOnFinish", msg, code); }
        public void ReloginOnFinish(String msg, int code) { note("ReloginOnFinish", msg, code); }
        public void chargeOnFinish(String msg, int code) { note("chargeOnFinish", msg, code); }
        public void exitViewOnFinish(String msg, int code) { note("exitViewOnFinish", msg, code); }
        public void realNameOnFinish(int code) { note("realNameOnFinish", code); }
        public void getAdultOnFinish(String msg, int code) { note("getAdultOnFinish", msg, code); }
        public void onLoginFail(int errorCode) { note("onLoginFail", errorCode); }
        public void onInit(String version, HashMap<String, String> thirdSdks) { }
        public void onLoginSuccess(String userId, String token, JSONObject ext, String change, Handler handler) { note("onLoginSuccess", userId, ext); }
        public void refreshToken(HashMap<String, String> extraData) { }
        public void onPayFinish(int errorCode) { note("onPayFinish", errorCode); }
        public JSONObject getPaySign(JSONObject privateExt) { return null; }
        public ResultInfo getPayMethod(String type, HashMap<String, String> extraData) { return null; }
        public ResultInfo getOrderId(JSONObject privateExt, CommonSdkChargeInfo chargeInfo) { return null; }
        public void noticeOrder(JSONObject orderJson) { }
    }
}
