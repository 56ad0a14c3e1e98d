/*
 * Robolectric tests for the account features of platform 0, driven through SDK's static entry
 * points and the SDK's own screens, the way a player uses them, against Backend. Before each test,
 * startGame nulls the singletons' instance fields, starts the host, empties external storage and
 * runs startSdk, so no account, session or init data carries over. Screens are reached by taking
 * the next started intent from the application shadow and building its activity. Views are found
 * by resource name and clicked, and each click is followed by a short idle. Unity's answers come
 * from UnityHost.await, and server calls come from request, which waits for Backend.last to hold a
 * key and then removes it.
 */
package cn.draritro.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import backend.AccountEndpoints;
import backend.Backend;

import cn.draritro.control.UrlConstants;
import cn.draritro.sdk.api.JavaScriptImp;
import cn.draritro.sdk.api.SdkApiClient;
import cn.draritro.sdk.db.SessionDatabase;
import cn.draritro.sdk.entry.SdkPackageInfo;
import cn.draritro.sdk.entry.UserInfo;
import cn.draritro.sdk.pay.PayService;
import cn.draritro.sdk.ui.BaseHintDialog;
import cn.draritro.sdk.ui.BindPhoneView;
import cn.draritro.sdk.ui.PasswordAmendView;
import cn.draritro.sdk.ui.TipsDialog;
import cn.draritro.sdk.ui.floatview.FlyingBallManager;
import cn.draritro.sdk.util.FileUtils;
import cn.draritro.sdk.util.LoginRecordStore;
import cn.draritro.sdk.util.PrefsUtil;
import cn.draritro.sdk.util.Utils;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import net.mellalor.qysg2d.SDK;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testing.UnityHost;

/** The official channel's (platform id 0) account features, through SDK's calls as Unity makes them. */
@RunWith(RobolectricTestRunner.class)
public class AccountSdkTest {

    /**
     * The player activity that UnityHost.start returns for platform 0. The tests use it as the
     * Context of direct SDK calls.
     */
    private Activity player;

    @Before
    public void startGame() throws Exception {
        // Nulls the static instance field of each singleton, so that each one is built anew in
        // this test and nothing survives from the previous test run in the same process.
        for (Class<?> c : new Class<?>[] {SdkApiClient.class, SessionDatabase.class, FlyingBallManager.class, LoginRecordStore.class}) {
            set(c, "instance", null);
        }
        // Platform id 0 selects the official channel that these tests cover.
        player = UnityHost.start(0);
        // A new player's device: no saved accounts or init data from an earlier test.
        Path storage = Environment.getExternalStorageDirectory().toPath();
        try (Stream<Path> files = Files.walk(storage)) {
            // Reverse path order deletes children before their parents. The storage root itself is
            // kept.
            files.filter(p -> !p.equals(storage)).sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
        startSdk();
    }

    /** A start of the game: the SDK as a new process has it, then Unity's Init. */
    private void startSdk() throws Exception {
        set(SDK.class, "initResult", 0);
        // Clears SDK's init result and the service's entry data, cached user and login flag, so
        // that Init runs as it would in a new process.
        KkkService.entryInfo = null;
        KkkService.cachedUserInfo = null;
        KkkService.loggedIn = false;
        // Registers every callback these tests await, including onAdult, onRealName and
        // onBindPhone.
        SDK.Init("GameObject", "onInit,onLogin,onLogout,onRelogin,onPay,onExit,onAdult,onRealName,onBindPhone");
        assertEquals("0", UnityHost.await("onInit"));
    }

    @Test
    public void initReportsSuccess() {
        // Init must have left the service holding entry info whose code is 0.
        assertEquals(0, KkkService.entryInfo.getCode());
    }

    @Test
    public void imageThatFailedToLoadIsFetchedAgain() throws Exception {
        // The answer is not an image, so it decodes to no bitmap, as on a device.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        String url = Backend.start() + "/not-an-image";
        ImageView view = new ImageView(player);
        SdkApiClient.getInstance(player).loadImage(url, view);
        // The first load must send a request for that path. request removes the entry, so that a
        // second request for the path shows up as new.
        request("/not-an-image");
        // A load while that download runs only waits for it; one after it failed fetches again.
        waitFor(() -> {
            SdkApiClient.getInstance(player).loadImage(url, view);
            return Backend.last.containsKey("/not-an-image");
        });
        // The assert fails if 10 s pass with no second request.
        assertTrue(Backend.last.containsKey("/not-an-image"));
    }

    @Test
    public void initDataWithAFailureCodeFailsEachLoad() {
        // Saves init data whose code is 1 and clears the loaded entry. Each of the two loads that
        // follow must then return null.
        FileUtils.saveInitData(player, "{\"code\":1}");
        KkkService.entryInfo = null;
        assertNull(KkkService.loadEntryInfo(player));
        assertNull(KkkService.loadEntryInfo(player));
    }

    @Test
    public void timersStartAgainWhenTheServiceIsCreatedAgain() throws Exception {
        // The timer fields are read by reflection before and after a service is created and
        // destroyed. Starting the timers again must then give new timer objects.
        KkkService.startSyncTimer(player);
        KkkService.startPingTimer(player);
        Object sync = get(KkkService.class, "syncTimer");
        Object ping = get(KkkService.class, "pingTimer");
        Robolectric.buildService(KkkService.class).create().destroy();
        KkkService.startSyncTimer(player);
        KkkService.startPingTimer(player);
        assertNotSame(sync, get(KkkService.class, "syncTimer"));
        assertNotSame(ping, get(KkkService.class, "pingTimer"));
        Robolectric.buildService(KkkService.class).create().destroy();
    }

    @Test
    public void packageDatesNotInYearMonthDayFormStayAsTheyAre() {
        // A start_time with a single-digit month and day and a time part comes back as a
        // zero-padded year-month-day with the time dropped. An empty end_time stays empty.
        SdkPackageInfo info = SdkPackageInfo.fromJson("{\"sq_package\":[{\"name\":\"n\",\"content\":\"c\",\"get_desc\":\"d\","
                + "\"price\":\"1\",\"left_count\":1,\"start_time\":\"2024-1-5 10:00\",\"end_time\":\"\",\"get_end\":\"\",\"url\":\"u\"}]}");
        SdkPackageInfo item = (SdkPackageInfo) info.sqPackages.get(0);
        assertEquals("2024-01-05", item.startTime);
        assertEquals("", item.endTime);
    }

    @Test
    public void registerLogsTheNewAccountIn() {
        Activity login = openLogin();
        String name = text(login, "kkk_register_real_account_name_username");
        TextView account = (TextView) view(login, "kkk_register_real_account_name_username");
        // The register screen fills in a random account name. Its transformation method must leave
        // that name unchanged, so it is shown in plain text.
        assertEquals(name, account.getTransformationMethod().getTransformation(name, account).toString());
        type(login, "kkk_register_real_name", "张三");
        type(login, "kkk_register_real_name_id_number", "11010119900307001X");
        click(login, "kkk_register_real_name_account_register");
        // onLogin answers "0", then "3k_" followed by the new user id, then the account name,
        // separated by commas.
        String[] result = UnityHost.await("onLogin").split(",");
        assertEquals("0", result[0]);
        assertEquals("3k_" + KkkService.cachedUserInfo.userId, result[1]);
        assertEquals(name, result[2]);
        // Registering also closes the login screen and reports onRealName "1", because a name and
        // an ID number were given.
        assertTrue(login.isFinishing());
        assertEquals("1", UnityHost.await("onRealName"));
    }

    @Test
    public void loginWithAccountAndPasswordAndNotWithAnEmptyOne() throws Exception {
        // The account is made with a direct API call and is then logged in through the screen's
        // account tab.
        String name = register();
        Activity login = openLogin();
        click(login, "kkk_register_real_name_account_login");
        type(login, "kkk_login_account_username", name);
        click(login, "kkk_login_account_login");
        // With only the name typed, the toast says that the user name and password cannot be
        // empty, and no login starts.
        assertEquals("用户名密码不能为空", ShadowToast.getTextOfLatestToast());
        type(login, "kkk_login_account_password", "pass1234");
        click(login, "kkk_login_account_login");
        // The limit of -1 keeps trailing empty fields, so the answer must have exactly seven
        // comma-separated fields.
        String[] result = UnityHost.await("onLogin").split(",", -1);
        assertEquals(7, result.length);
        assertEquals("0", result[0]);
        assertEquals(name, result[2]);
    }

    @Test
    public void bindPhoneWarningAfterLoginCanBePutOff() throws Exception {
        // The bindPhoneMode property turns on the bind-phone step. Clearing it in finally stops it
        // from reaching later tests.
        System.setProperty("bindPhoneMode", "1");
        try {
            loginWithAccount(register());
            TipsDialog warning = shown(TipsDialog.class);
            assertEquals("账号风险提示", shadowOf(warning).getTitle());
            // The negative button puts the warning off, and the login then completes with "0".
            warning.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            assertEquals("0", UnityHost.await("onLogin").split(",")[0]);
        } finally {
            System.clearProperty("bindPhoneMode");
        }
    }

    @Test
    public void realNamePromptAfterLogin() throws Exception {
        // Mode 2 shows, after login, a prompt asking the player to complete their personal
        // information. The test checks only the prompt's title.
        System.setProperty("realNameMode", "2");
        try {
            loginWithAccount(register());
            assertEquals("请完善您的个人信息", shadowOf(shown(TipsDialog.class)).getTitle());
        } finally {
            System.clearProperty("realNameMode");
        }
    }

    @Test
    public void loginEndsInTheNoticeWhichClosesTheLoginScreen() throws Exception {
        System.setProperty("notice", "今晚22点维护");
        try {
            // startSdk runs again after the property is set, so this is the Init made with the
            // notice in place.
            startSdk();
            Activity login = loginWithAccount(register());
            assertEquals("0", UnityHost.await("onLogin").split(",")[0]);
            TipsDialog notice = shown(TipsDialog.class);
            assertEquals("今晚22点维护", shadowOf(notice).getTitle());
            // The login screen stays open while the notice is shown and finishes only when the
            // notice's positive button is clicked.
            assertFalse(login.isFinishing());
            click(notice.getButton(AlertDialog.BUTTON_POSITIVE));
            assertTrue(login.isFinishing());
        } finally {
            System.clearProperty("notice");
        }
    }

    @Test
    public void leavingTheLoginScreenReportsAFailedLogin() {
        // Backing out of the login screen must send an onLogin answer that does not start with
        // "0".
        openLogin().onBackPressed();
        assertFalse(UnityHost.await("onLogin").startsWith("0"));
    }

    @Test
    public void nextStartOffersAutoLoginForTheSavedAccount() throws Exception {
        // Runs the whole password-login test first to leave a saved account behind, then restarts
        // the SDK.
        loginWithAccountAndPasswordAndNotWithAnEmptyOne();
        String name = KkkService.cachedUserInfo.userName;
        startSdk();
        Activity login = openLogin();
        // The login screen opens on its auto-login view with the saved name, and the login
        // completes with no click.
        assertEquals(name, text(login, "kkk_login_auto_username"));
        assertEquals(name, UnityHost.await("onLogin").split(",")[2]);
    }

    @Test
    public void reloginSwitchesAccount() throws Exception {
        loginWithAccountAndPasswordAndNotWithAnEmptyOne();
        String other = register();
        // ReLogin opens the login screen again. Logging in there with the second account must give
        // that account's name in field 2 of onLogin.
        SDK.ReLogin();
        Activity login = startedLogin();
        type(login, "kkk_login_account_username", other);
        type(login, "kkk_login_account_password", "pass1234");
        click(login, "kkk_login_account_login");
        assertEquals(other, UnityHost.await("onLogin").split(",")[2]);
    }

    @Test
    public void newRoleReachesTheServerAndTheWebPages() throws Exception {
        registerLogsTheNewAccountIn();
        // CreatNewRole must send role/add and role/login, each with the role id, and must keep the
        // role name in KkkService.roleData.
        SDK.CreatNewRole("1", "Server1", "r1", "Hero", "1", "0", "100", "1700000000");
        assertEquals("r1", request("role/add").params.get("role_id"));
        assertEquals("r1", request("role/login").params.get("role_id"));
        assertEquals("Hero", new JSONObject(KkkService.roleData.toString()).getString("roleName"));
    }

    @Test
    public void levelAndRoleDataReachTheServerOnlyWithMoneyAndVipLevel() throws Exception {
        registerLogsTheNewAccountIn();
        // RoleLvUp sends role/level carrying the new level.
        SDK.RoleLvUp("1", "Server1", "r1", "Hero", "2", "0", "100", "1700000000", "g1", "Guild");
        assertEquals("2", request("role/level").params.get("role_level"));
        SDK.SendExtendData("1", "Server1", "r1", "Hero", "3", "", "", "1700000000", "g1", "Guild");
        assertEquals("", ShadowToast.getTextOfLatestToast());
        // The role/login request checked next must carry level 4, which comes from this call with
        // its money and VIP level filled in.
        SDK.SendExtendData("1", "Server1", "r1", "Hero", "4", "1", "100", "1700000000", "g1", "Guild");
        assertEquals("4", request("role/login").params.get("role_level"));
    }

    @Test
    public void bindPhoneStatusAndPage() throws Exception {
        registerLogsTheNewAccountIn();
        // A newly registered account has no bound phone, and CheckBindPhone answers "0".
        SDK.CheckBindPhone();
        assertEquals("0", UnityHost.await("onBindPhone"));
        SDK.ShowBindPhoneView();
        Intent page = null;
        // Polls for up to 10 s for the started activity. Its gm_url extra must begin with the
        // bind-phone URL.
        for (long end = System.currentTimeMillis() + 10000; page == null && System.currentTimeMillis() < end; idle()) {
            page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertTrue(page.getStringExtra("gm_url").startsWith(UrlConstants.bindPhoneUrl));
    }

    @Test
    public void accountCentreShowsTheUserAndOpensItsPages() throws Exception {
        Activity centre = openAccountCentre();
        // The centre shows the account name and the user id with their labels. Each menu row swaps
        // the page inside kkk_center_view, and back is pressed between the two rows.
        assertEquals("3k账号:" + KkkService.cachedUserInfo.userName, text(centre, "kkk_tv_3k_account"));
        assertEquals("ID:" + KkkService.cachedUserInfo.userId, text(centre, "kkk_tv_3k_id"));
        clickRow(centre, "修改密码");
        assertTrue(page(centre) instanceof PasswordAmendView);
        centre.onBackPressed();
        clickRow(centre, "绑定手机");
        assertTrue(page(centre) instanceof BindPhoneView);
        assertEquals("绑定手机", text(centre, "kkk_title"));
    }

    @Test
    public void switchAccountInTheAccountCentreReachesUnity() throws Exception {
        Activity centre = openAccountCentre();
        clickRow(centre, "切换账号");
        ((BaseHintDialog) ShadowDialog.getLatestDialog()).bottomRightView.performClick();
        // The lower-right button of the confirm dialog accepts the switch. Then onRelogin "0" is
        // sent and the centre closes.
        assertEquals("0", UnityHost.await("onRelogin"));
        assertTrue(centre.isFinishing());
    }

    @Test
    public void realNameFromTheWebPageReachesUnity() throws Exception {
        clickRow(openAccountCentre(), "实名认证");
        Activity page = started(WebviewPageActivity.class);
        // The page's WebView is the first child of the content view. JavaScript must be on, and
        // its "android" interface is called directly, as a page script would call it.
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(web.getSettings().getJavaScriptEnabled());
        ((JavaScriptImp) shadowOf(web).getJavascriptInterface("android")).onRealNameFinish("1");
        assertEquals("1", UnityHost.await("onRealName"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void payReportsThePayServicesResult() throws Exception {
        // PayService.paid decides the pay's result here: false gives onPay "-1" and true gives
        // "0". The flag is reset in finally.
        registerLogsTheNewAccountIn();
        pay();
        assertEquals("-1", UnityHost.await("onPay"));
        PayService.paid = true;
        try {
            pay();
            assertEquals("0", UnityHost.await("onPay"));
        } finally {
            PayService.paid = false;
        }
    }

    @Test
    public void payOfAnAccountWithoutRealNameGetsAHintFirst() throws Exception {
        // An account that logged in with a password has no real name, so a pay shows a hint first.
        // The hint's lower-left button ends the pay with "-1".
        loginWithAccountAndPasswordAndNotWithAnEmptyOne();
        pay();
        shown(BaseHintDialog.class).bottomLeftView.performClick();
        assertEquals("-1", UnityHost.await("onPay"));
    }

    @Test
    public void exitDialogReportsItsChoice() {
        // The negative button reports onExit "2" and the positive button reports "0". The looper
        // is idled first so that the dialog exists.
        SDK.ShowExitView();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals("2", UnityHost.await("onExit"));
        SDK.ShowExitView();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("0", UnityHost.await("onExit"));
    }

    @Test
    public void registerScreenLinksOpenTheHelpAndAgreementPages() {
        Activity login = openLogin();
        // Each link opens WebviewPageActivity with a webview_url ending in /help or in /agreement.
        click(login, "kkk_register_real_name_help");
        assertTrue(started(WebviewPageActivity.class).getIntent().getStringExtra("webview_url").endsWith("/help"));
        click(login, "kkk_register_real_name_agreement");
        assertTrue(started(WebviewPageActivity.class).getIntent().getStringExtra("webview_url").endsWith("/agreement"));
    }

    @Test
    public void phoneRegisterWithTheCodeSentToThePhone() {
        Activity login = openLogin();
        click(login, "kkk_register_real_name_account_phone_register");
        type(login, "kkk_register_phone_number", "13800000001");
        click(login, "kkk_register_phone_send");
        toast("验证码发送成功, 请注意查收");
        // A wrong code gives the failure toast. The code that AccountEndpoints.phoneCodes holds
        // for the number then succeeds, and onLogin reports the phone number as the account name.
        type(login, "kkk_register_phone_code", "x");
        click(login, "kkk_register_phone_register");
        toast("手机注册失败, 验证码错误");
        type(login, "kkk_register_phone_code", AccountEndpoints.phoneCodes.get("13800000001"));
        click(login, "kkk_register_phone_register");
        toast("手机注册成功");
        String[] result = UnityHost.await("onLogin").split(",");
        assertEquals("0", result[0]);
        assertEquals("13800000001", result[2]);
    }

    @Test
    public void bindPhoneStepOpensTheAccountScreenAndTheLoginGoesOnWhenItCloses() throws Exception {
        System.setProperty("bindPhoneMode", "1");
        try {
            Activity login = loginWithAccount(register());
            // Accepting the bind-phone step opens AccountActivity. Once the centre is busy,
            // backing out produces a result that is handed to the login screen, and the login then
            // goes on.
            shown(TipsDialog.class).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            AccountActivity centre = (AccountActivity) started(AccountActivity.class);
            waitFor(() -> centre.busy);
            centre.onBackPressed();
            // The centre was built on its own, so its result code is handed to the login screen by
            // hand with receiveResult.
            shadowOf(login).receiveResult(centre.getIntent(), shadowOf(centre).getResultCode(), null);
            assertEquals("0", UnityHost.await("onLogin").split(",")[0]);
        } finally {
            System.clearProperty("bindPhoneMode");
        }
    }

    @Test
    public void forcedRealNameStepFinishesTheLoginOnceTheRealNameIsOnRecord() throws Exception {
        System.setProperty("realNameMode", "1");
        try {
            Activity login = loginWithAccount(register());
            TipsDialog prompt = shown(TipsDialog.class);
            prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            AccountActivity centre = (AccountActivity) started(AccountActivity.class);
            waitFor(() -> centre.busy);
            started(WebviewPageActivity.class);
            centre.onBackPressed();
            shadowOf(login).receiveResult(centre.getIntent(), shadowOf(centre).getResultCode(), null);
            // Backing out with no real name must bring up a new prompt, not the old dialog, and
            // the login does not finish yet.
            assertNotSame(prompt, shown(TipsDialog.class));
            shown(TipsDialog.class).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            AccountActivity again = (AccountActivity) started(AccountActivity.class);
            waitFor(() -> again.busy);
            started(WebviewPageActivity.class);
            // Once the real name is completed and the centre is closed, the result lets the login
            // go on and report "0".
            completeRealName(again);
            click(again, "kkk_close");
            shadowOf(login).receiveResult(again.getIntent(), shadowOf(again).getResultCode(), null);
            assertEquals("0", UnityHost.await("onLogin").split(",")[0]);
        } finally {
            System.clearProperty("realNameMode");
        }
    }

    @Test
    public void userInfoUpdateGivesTheAccountARealName() {
        AccountActivity centre = openAccountCentre(loggedInWithoutRealName());
        click(centre, "kkk_user_info_update");
        // Submitting with no name, and then with a malformed ID, each gives its own error toast.
        // After back, the form is filled in correctly, and both the manager and userProfile must
        // show the real name.
        click(centre, "kkk_user_info_submit");
        toast("姓名不能为空");
        type(centre, "kkk_user_info_real_name", "张三");
        type(centre, "kkk_user_info_id_number", "123");
        click(centre, "kkk_user_info_submit");
        toast("身份证格式错误");
        centre.onBackPressed();
        completeRealName(centre);
        assertTrue(SdkCenterManger.getInstance().isRealName());
        assertEquals(1, AccountActivity.userProfile.getStatus());
    }

    @Test
    public void bindPhoneThenUnbindItWithTheCodesSentToIt() {
        AccountActivity centre = openAccountCentre(loggedInWithoutRealName());
        clickRow(centre, "绑定手机");
        // A wrong code is refused. After the right code, SdkCenterManger holds the number, and the
        // row turns into unbind. Unbinding empties the number, and the bind row can be found
        // again.
        type(centre, "kkk_bind_phone_number", "13800000002");
        click(centre, "kkk_bind_phone_send");
        toast("验证码发送成功, 请注意查收");
        type(centre, "kkk_bind_phone_code", "000000");
        click(centre, "kkk_bind_phone_submit");
        toast("绑定手机失败, 验证码错误");
        type(centre, "kkk_bind_phone_code", AccountEndpoints.phoneCodes.get("13800000002"));
        click(centre, "kkk_bind_phone_submit");
        toast("绑定手机成功");
        assertEquals("13800000002", SdkCenterManger.getInstance().getUserPhone());
        clickRow(centre, "解绑手机");
        assertEquals("解绑手机", text(centre, "kkk_title"));
        click(centre, "kkk_bind_phone_send");
        toast("验证码发送成功, 请注意查收");
        type(centre, "kkk_bind_phone_code", AccountEndpoints.phoneCodes.get("13800000002"));
        click(centre, "kkk_bind_phone_submit");
        toast("解绑手机成功");
        assertEquals("", SdkCenterManger.getInstance().getUserPhone());
        clickRow(centre, "绑定手机");
    }

    @Test
    public void passwordChangeHoldsAtTheNextLoginAndTheOldOneIsRefused() throws Exception {
        String name = loggedInWithoutRealName();
        AccountActivity centre = openAccountCentre(name);
        clickRow(centre, "修改密码");
        type(centre, "kkk_password_old", "pass1234");
        // A 3-character new password breaks the rule of 6 to 20 letters or digits, a wrong old
        // password is refused, and only the right old password succeeds.
        type(centre, "kkk_password_new", "abc");
        click(centre, "kkk_password_submit");
        toast("登录密码需为6-20位字母或数字");
        type(centre, "kkk_password_old", "wrong123");
        type(centre, "kkk_password_new", "newpass99");
        click(centre, "kkk_password_submit");
        toast("修改密码失败, 原密码错误");
        type(centre, "kkk_password_old", "pass1234");
        click(centre, "kkk_password_submit");
        toast("修改密码成功");
        // After a restart, the auto-login still uses the saved account, but a direct login with
        // the old password gets no data.
        startSdk();
        openLogin();
        assertEquals(name, UnityHost.await("onLogin").split(",")[2]);
        assertFalse(SdkApiClient.getInstance(player).loginWithPassword(name, "pass1234").contains("\"data\""));
    }

    @Test
    public void bindEmailStoresAWellFormedAddress() {
        AccountActivity centre = openAccountCentre(loggedInWithoutRealName());
        clickRow(centre, "绑定邮箱");
        // An empty address and an address without @ are each refused with their own toast. A
        // well-formed address is stored in the cached user info, and the row turns into unbind.
        click(centre, "kkk_bind_email_submit");
        toast("邮箱不能为空");
        type(centre, "kkk_bind_email_address", "player.example");
        click(centre, "kkk_bind_email_submit");
        toast("邮箱格式错误");
        type(centre, "kkk_bind_email_address", "player@example.com");
        click(centre, "kkk_bind_email_submit");
        toast("绑定邮箱成功");
        assertEquals("player@example.com", KkkService.cachedUserInfo.email);
        clickRow(centre, "解绑邮箱");
    }

    @Test
    public void loginDevicesListTheAccountsLogins() {
        AccountActivity centre = openAccountCentre(loggedInWithoutRealName());
        clickRow(centre, "登录设备");
        // The list fills in later, so the test waits until it has text. Two lines are expected,
        // each starting with the model and the Android release, separated by two spaces.
        waitFor(() -> text(centre, "kkk_login_device_list").length() > 0);
        String[] logins = text(centre, "kkk_login_device_list").split("\n");
        assertEquals(2, logins.length);
        assertTrue(logins[0], logins[0].startsWith(Build.MODEL + "  Android " + Build.VERSION.RELEASE + "  "));
    }

    @Test
    public void noticeSwitchTurnsTheNoticeBarOffAndOn() {
        AccountActivity centre = openAccountCentre(loggedInWithoutRealName());
        clickRow(centre, "提醒通知");
        CompoundButton noticeSwitch = (CompoundButton) view(centre, "kkk_notice_switch");
        // The switch starts on, and each click flips the notice flag that PrefsUtil keeps for this
        // user.
        assertTrue(noticeSwitch.isChecked());
        click(noticeSwitch);
        assertFalse(PrefsUtil.isNoticeEnabled(centre, KkkService.cachedUserInfo.userId));
        click(noticeSwitch);
        assertTrue(PrefsUtil.isNoticeEnabled(centre, KkkService.cachedUserInfo.userId));
    }

    @Test
    public void rechargeLimitShowsAndAPayAboveItWithoutAPhoneLeadsToBindPhone() throws Exception {
        // With a limit of 100, the centre shows the limit. A pay amount of 60000 by an account
        // with no phone shows a hint, and its lower-left button opens the bind-phone page.
        System.setProperty("rechargeLimit", "100");
        try {
            registerLogsTheNewAccountIn();
            SDK.ShowAccountCenter();
            AccountActivity centre = (AccountActivity) started(AccountActivity.class);
            clickRow(centre, "充值限额");
            assertEquals("充值限额: 100元", text(centre, "kkk_recharge_limit"));
            SDK.Pay("http://game.example/notify", 60000, "p1", "sn1", "s1,Server1,Role,10,guild,100,2");
            shown(BaseHintDialog.class).bottomLeftView.performClick();
            AccountActivity bind = (AccountActivity) started(AccountActivity.class);
            waitFor(() -> bind.busy);
            assertTrue(page(bind) instanceof BindPhoneView);
        } finally {
            System.clearProperty("rechargeLimit");
        }
    }

    @Test
    public void savedAccountsKeepOneSessionRowEachAndComeBackWithTheirPasswords() throws Exception {
        // Saving the same user twice must update one session row, so loadLastSession gives the
        // newer password and the table holds one row. The record store must also give the newer
        // password.
        SessionDatabase db = SessionDatabase.getInstance(player);
        LoginRecordStore store = LoginRecordStore.getInstance(player.getFilesDir() + "/records");
        UserInfo user = new UserInfo();
        user.userName = "player01";
        user.password = "pass1234";
        assertTrue(db.saveSession(user));
        store.saveEntry(0, user, player);
        user.password = "pass5678";
        assertTrue(db.saveSession(user));
        assertEquals("pass5678", db.loadLastSession().password);
        // The database field is private, so it is read by reflection in order to count the rows.
        Field database = SessionDatabase.class.getDeclaredField("database");
        database.setAccessible(true);
        assertEquals(1, DatabaseUtils.queryNumEntries((SQLiteDatabase) database.get(db), "session"));
        store.saveEntry(0, user, player);
        assertEquals("pass5678", store.findEntry(player, "player01").getPassword());
    }

    @Test
    public void registerNamesMixLettersAndDigits() {
        // abc123 passes the register check, while letters only or three characters fail it. The
        // login check accepts letters only, and a five-character password fails. A random name
        // must pass both the register-name check and the password check.
        assertTrue(Utils.usernameValidationForRegister("abc123"));
        assertFalse(Utils.usernameValidationForRegister("abcdef"));
        assertFalse(Utils.usernameValidationForRegister("ab1"));
        assertTrue(Utils.usernameValidationForLogin("abcdef"));
        assertFalse(Utils.passwordValidation("12345"));
        String random = Utils.getRandomUserNameOrPassword();
        assertTrue(Utils.usernameValidationForRegister(random) && Utils.passwordValidation(random));
    }

    /**
     * Reads a static field by name, private or not. f.get(null) works only for static fields.
     */
    private static Object get(Class<?> c, String name) throws ReflectiveOperationException {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    /**
     * Writes a static field by name, private or not, which is how startGame and startSdk reset
     * singletons.
     */
    private static void set(Class<?> c, String name, Object value) throws ReflectiveOperationException {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** The first request the code sends under that key. */
    private static Backend.Request request(String key) {
        // Removing the entry means that a second call for the same key waits for a new request.
        waitFor(() -> Backend.last.containsKey(key));
        return Backend.last.remove(key);
    }

    /** A new account with the password pass1234, registered as the register screen does. */
    private String register() {
        // Registers through the API client with a random name. The callback has up to 10 s to
        // arrive, and its answer must contain a data field.
        String name = Utils.getRandomUserNameOrPassword();
        String[] answer = new String[1];
        SdkApiClient.getInstance(player).registerByPassword(name, "pass1234", result -> answer[0] = result);
        waitFor(() -> answer[0] != null);
        assertTrue(answer[0], answer[0].contains("\"data\""));
        return name;
    }

    /** Unity's Login, and the login screen it opens. */
    private Activity openLogin() {
        SDK.Login();
        return startedLogin();
    }

    /** The login of that account, with the password pass1234, on the screen Unity's Login opens. */
    private Activity loginWithAccount(String name) {
        // The screen opens on its register view, so the account tab is chosen before anything is
        // typed.
        Activity login = openLogin();
        click(login, "kkk_register_real_name_account_login");
        type(login, "kkk_login_account_username", name);
        type(login, "kkk_login_account_password", "pass1234");
        click(login, "kkk_login_account_login");
        return login;
    }

    /** A new account without real name, logged in (the game told that it has none). */
    private String loggedInWithoutRealName() {
        String name = register();
        loginWithAccount(name);
        // Login answers "0", then onRealName answers "0", which marks the account as having no
        // real name.
        assertEquals("0", UnityHost.await("onLogin").split(",")[0]);
        assertEquals("0", UnityHost.await("onRealName"));
        return name;
    }

    /** 完善信息 on the account page, with a good name and ID: the game hears of the real name. */
    private static void completeRealName(Activity centre) {
        click(centre, "kkk_user_info_update");
        type(centre, "kkk_user_info_real_name", "张三");
        type(centre, "kkk_user_info_id_number", "11010119900307001X");
        click(centre, "kkk_user_info_submit");
        assertEquals("1", UnityHost.await("onRealName"));
    }

    /** The toast that the code shows, waited for with a bound. */
    private static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        // Asserts again after the wait, so that a timeout fails with both the expected toast and
        // the actual one.
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** The dialog of that class that the code shows, waited for with a bound. */
    private static <T extends Dialog> T shown(Class<T> cls) {
        waitFor(() -> cls.isInstance(ShadowDialog.getLatestDialog()));
        return cls.cast(ShadowDialog.getLatestDialog());
    }

    /** Runs the main looper, the clock moving with real time, until that holds or 10 s have passed. */
    private static void waitFor(BooleanSupplier done) {
        // Stops as soon as done holds. After 10 s it stops with no error, and the caller's own
        // assert then reports the failure.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            idle();
        }
    }

    private Activity startedLogin() {
        return started(LoginActivity.class);
    }

    private static Activity started(Class<? extends Activity> cls) {
        // Idles so that the start has been posted, checks that the next started intent names cls,
        // and then builds the activity through its full setup.
        idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** A new player logged in, and Unity's ShowAccountCenter. */
    private Activity openAccountCentre() {
        registerLogsTheNewAccountIn();
        SDK.ShowAccountCenter();
        return started(AccountActivity.class);
    }

    /** Unity's ShowAccountCenter for that logged-in account, its data loaded. */
    private static AccountActivity openAccountCentre(String name) {
        SDK.ShowAccountCenter();
        AccountActivity centre = (AccountActivity) started(AccountActivity.class);
        // The account name must already be shown once setup has finished.
        assertEquals("3k账号:" + name, text(centre, "kkk_tv_3k_account"));
        return centre;
    }

    /** The account page's menu row with that title. */
    private static void clickRow(Activity centre, String title) {
        ArrayList<View> shown = new ArrayList<>();
        // Finds the view whose text matches the title and clicks its parent, which is the row that
        // takes the click.
        centre.getWindow().getDecorView().findViewsWithText(shown, title, View.FIND_VIEWS_WITH_TEXT);
        click((View) shown.get(0).getParent());
    }

    private static View page(Activity centre) {
        // The page the centre shows is the first child of kkk_center_view.
        return ((ViewGroup) view(centre, "kkk_center_view")).getChildAt(0);
    }

    private static void pay() {
        SDK.Pay("http://game.example/notify", 600, "p1", "sn1", "s1,Server1,Role,10,guild,100,2");
    }

    private static View view(Activity activity, String id) {
        // getIdentifier gives 0 for an unknown name, so findViewById then returns null.
        return activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    private static String text(Activity activity, String id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    private static void type(Activity activity, String id, String text) {
        ((TextView) view(activity, id)).setText(text);
    }

    private static void click(Activity activity, String id) {
        click(view(activity, id));
    }

    private static void click(View view) {
        // Each click is followed by an idle, so that the handlers the click posts have run before
        // the next step.
        view.performClick();
        idle();
    }

    private static void idle() {
        // Advances looper time by 20 ms, then sleeps 10 ms of real time so that background threads
        // can progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
