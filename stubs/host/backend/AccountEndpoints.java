package backend;

import cn.draritro.commonsdk.util.EncoderUtil;
import cn.draritro.sdk.api.SdkApiClient;
import cn.draritro.sdk.util.CryptoUtil;
import cn.draritro.sdk.util.KeyUtil;
import cn.draritro.sdk.util.TimeUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the account SDK's servers (SdkApiClient's API and log bases, and the two files it
 * fetches): init, register and login (accounts kept here while the server runs), the phone code
 * (each code "sent" is shown on standard output, where a phone would show it), real name, charge
 * check, the account centre's changes (password, phone, email) and its login devices, the logs,
 * and a plain page at each web address the replies name. A request's "p" is the cipher of its JSON
 * under a key from its "ts"; a good answer is {"code":0,"data":{"d","ts"}}, d the cipher of the
 * reply's JSON, and a refused one {"code":1,"msg"}.
 *
 * The operator's login policy, each a system property, default 0: bindPhoneMode (the bind-phone
 * warning after login, 1 optional, 2 forced; an account with a phone gets 0), realNameMode (the
 * real-name prompt, 1 forced, 2 optional; an account whose real name is on record gets 0) and
 * tipInterval (0 shows the warning at most once a day); rechargeLimit, the accounts' recharge limit
 * in yuan (0 none); and notice, the game's notice text (empty: no notice).
 */
public class AccountEndpoints {

    private static final Map<String, JSONObject> accounts = new ConcurrentHashMap<>();
    /** The codes "sent" to each phone, read back by a phone login, register or (un)bind; a phone's inbox. */
    public static final Map<String, String> phoneCodes = new ConcurrentHashMap<>();
    /** Each user id's logins, newest first. */
    private static final Map<Integer, List<JSONObject>> logins = new ConcurrentHashMap<>();
    private static final Map<String, Long> gameIds = new ConcurrentHashMap<>();
    private static final AtomicInteger userIds = new AtomicInteger(100000);
    /** Where the web pages are: the account centre's customer service, account and real-name pages. */
    private static String pages;

    /** Called by Backend.start(): the API and log bases get paths of their own on this server. */
    static void register() throws IOException {
        String base = Backend.start();
        SdkApiClient.apiUrl = base + "/sdkapi/";
        SdkApiClient.logUrl = base + "/sdklog/";
        try {
            Backend.pointUrls(Class.forName("cn.draritro.sdk.api.TimeNoticeTask"));
            Backend.pointUrls(Class.forName("cn.draritro.sdk.api.RedDotUpdateTask"));
        } catch (Exception e) {
            throw new IOException(e);
        }
        pages = base + "/sdk/page/";
        for (String page : new String[] {"service", "account", "real_name", "help", "agreement", "notice"}) {
            Backend.on("/sdk/page/" + page, request -> "<html><body>" + page + "</body></html>");
        }
        Backend.on("/sdkapi/init/null", request -> init(params(request)));
        Backend.on("/sdkapi/user/register", request -> register(params(request)));
        Backend.on("/sdkapi/user/login", request -> login(params(request)));
        Backend.on("/sdkapi/user/change_password", request -> changePassword(params(request)));
        Backend.on("/sdkapi/user/bind_phone", request -> bindPhone(params(request), true));
        Backend.on("/sdkapi/user/unbind_phone", request -> bindPhone(params(request), false));
        Backend.on("/sdkapi/user/bind_email", request -> bindEmail(params(request)));
        Backend.on("/sdkapi/user/login_devices", request -> ok(new JSONObject()
                .put("list", new JSONArray(logins.getOrDefault(params(request).optInt("user_id"), new ArrayList<>())))));
        Backend.on("/sdkapi/send_code/null", request -> sendCode(params(request)));
        Backend.on("/sdkapi/user/real_name", request -> realName(params(request)));
        Backend.on("/sdkapi/user/charge_check", request -> chargeCheck(params(request)));
        for (String log : new String[] {"buoy_log", "menu_log", "reg_step_log", "notice_log"}) {
            Backend.on("/sdklog/log/" + log, request -> new JSONObject().put("code", params(request).has("device") ? 0 : 1).toString());
        }
        // No maintenance is planned.
        Backend.on("/sdk/downtime.json", request -> new JSONObject().put("content", "").put("start_time", "").put("end_time", "").toString());
        Backend.on("/sdk/update.json", request -> new JSONObject(gameIds).toString().replaceAll("(\\d{10,})", "{\"tweet\":$1,\"package\":$1}"));
    }

    /** The request's JSON: its "p" deciphered under the key from its "ts". */
    private static JSONObject params(Backend.Request request) throws Exception {
        String plain = CryptoUtil.decrypt(request.params.get("p"), key(request.params.get("ts")));
        return new JSONObject(plain.isEmpty() ? "{}" : plain);
    }

    private static String key(String ts) {
        String encoded = TimeUtil.encodeTimestamp(ts);
        return KeyUtil.getKey(encoded + encoded);
    }

    private static String ok(JSONObject data) throws Exception {
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        JSONObject d = new JSONObject().put("d", CryptoUtil.encrypt(data.toString(), key(ts))).put("ts", ts);
        return new JSONObject().put("code", 0).put("msg", "").put("data", d).toString();
    }

    private static String refused(String msg) throws Exception {
        return new JSONObject().put("code", 1).put("msg", msg).toString();
    }

    /**
     * The game's init data: the notice when one is set (its text as the title and the notice bar's
     * text, and its page, which the dialog's 查看详情 and the bar's tap open), a generated password
     * offered on the register screen, phone register shown, and the real-name, help and agreement
     * pages.
     */
    private static String init(JSONObject p) throws Exception {
        if (p.optString("game_id").isEmpty()) {
            return refused("game_id is missing");
        }
        gameIds.putIfAbsent(p.getString("game_id"), System.currentTimeMillis() / 1000);
        JSONObject data = new JSONObject().put("code", 0).put("random_password", 1).put("phone_register", 1).put("web_url", pages + "real_name")
                .put("help_url", pages + "help").put("agreement_url", pages + "agreement");
        String notice = System.getProperty("notice", "");
        if (!notice.isEmpty()) {
            String page = pages + "notice";
            data.put("notice", new JSONObject().put("id", String.valueOf(notice.hashCode() & 0x7fffffff)).put("title", notice)
                    .put("url", page).put("author", page)).put("notice_text", notice)
                    .put("target", page).put("target_type", 2).put("open_type", 0);
        }
        return ok(data);
    }

    /** Mode 0: a new account and password; mode 1: a phone and the code sent to it. */
    private static String register(JSONObject p) throws Exception {
        String account = p.optString("account");
        String password = p.optInt("mode") == 0 ? p.optString("password") : p.optString("code");
        if (account.isEmpty() || password.isEmpty()) {
            return refused("账号或密码为空");
        }
        if (p.optInt("mode") != 0 && !password.equals(phoneCodes.get(account))) {
            return refused("验证码错误");
        }
        if (accounts.containsKey(account)) {
            return refused("账号已存在");
        }
        JSONObject user = new JSONObject().put("user_id", userIds.incrementAndGet()).put("account", account)
                .put("password", password).put("phone", p.optInt("mode") == 0 ? "" : account);
        if (p.has("real_name")) {
            user.put("status", 1);
        }
        accounts.put(account, user);
        return session(user, p);
    }

    private static String login(JSONObject p) throws Exception {
        String account = p.optString("account");
        JSONObject user = accounts.get(account);
        boolean byCode = p.optInt("mode") != 0;
        String given = byCode ? p.optString("code") : p.optString("password");
        if (user == null || given.isEmpty() || !given.equals(byCode ? phoneCodes.get(account) : user.getString("password"))) {
            return refused("账号或密码错误");
        }
        return session(user, p);
    }

    /**
     * The user with a new token and session for this login, the login policy (no bind-phone warning
     * for an account with a phone, no real-name prompt for one with its real name), its recharge limit
     * and its real-name status (whether the account has a real name), which the game is told of.
     * The login's device (its request's common fields) is recorded.
     */
    private static String session(JSONObject user, JSONObject p) throws Exception {
        logins.computeIfAbsent(user.getInt("user_id"), id -> new CopyOnWriteArrayList<>()).add(0, new JSONObject()
                .put("model", p.optString("model")).put("system", p.optString("system")).put("time", System.currentTimeMillis() / 1000));
        String seed = user.getString("account") + user.getInt("user_id") + System.nanoTime();
        return ok(new JSONObject(user.toString()).put("token", EncoderUtil.encodeByMD5("token" + seed))
                .put("session", EncoderUtil.encodeByMD5("session" + seed))
                .put("bind_phone_mode", user.optString("phone").isEmpty() ? Integer.getInteger("bindPhoneMode", 0) : 0)
                .put("real_name_mode", user.has("status") ? 0 : Integer.getInteger("realNameMode", 0))
                .put("tip_interval", Integer.getInteger("tipInterval", 0))
                .put("recharge_limit", Integer.getInteger("rechargeLimit", 0))
                .put("real_name_notify", 1).put("real_name_status", user.optInt("status"))
                .put("service_url", pages + "service").put("account_url", pages + "account"));
    }

    /** "Sends" a code to the phone: the code is kept here, its sign and timeout go back. */
    private static String sendCode(JSONObject p) throws Exception {
        String phone = p.optString("phone");
        if (!phone.matches("1\\d{10}")) {
            return refused("手机号格式错误");
        }
        String code = EncoderUtil.encodeByMD5(phone + System.nanoTime()).replaceAll("\\D", "").concat("000000").substring(0, 6);
        phoneCodes.put(phone, code);
        System.out.println("sms to " + phone + ": " + code);
        return ok(new JSONObject().put("code_sign", EncoderUtil.encodeByMD5(phone + code))
                .put("timeout", System.currentTimeMillis() / 1000 + 300));
    }

    private static String realName(JSONObject p) throws Exception {
        if (p.optString("real_name").isEmpty() || p.optString("id_number").isEmpty()) {
            return refused("姓名或身份证号为空");
        }
        JSONObject user = user(p.optInt("user_id"));
        if (user != null) {
            user.put("status", 1);
        }
        return ok(new JSONObject().put("user_id", p.optInt("user_id")).put("status", 1));
    }

    /**
     * A payment is limited for an account without real name (1: real name first, or pay on), and
     * above the recharge limit for an account without a phone (2: bind a phone or register).
     */
    private static String chargeCheck(JSONObject p) throws Exception {
        JSONObject user = user(p.optInt("user_id"));
        int cap = Integer.getInteger("rechargeLimit", 0);
        int limit = user == null || !user.has("status") ? 1
                : cap > 0 && p.optInt("charge_money") > cap && user.optString("phone").isEmpty() ? 2 : 0;
        String[] msgs = {"", "该账号未实名认证，充值将受到限制，请先完成实名认证", "超出充值限额，请绑定手机后再充值"};
        return ok(new JSONObject().put("user_id", p.optInt("user_id")).put("charge_money", p.optInt("charge_money"))
                .put("limit", limit).put("msg", msgs[limit]));
    }

    private static String changePassword(JSONObject p) throws Exception {
        JSONObject user = user(p.optInt("user_id"));
        if (user == null || !user.getString("password").equals(p.optString("old_password"))) {
            return refused("原密码错误");
        }
        user.put("password", p.optString("password"));
        return ok(new JSONObject().put("user_id", user.getInt("user_id")));
    }

    /** Binds the phone the code was sent to, or unbinds the bound phone with a code sent to it. */
    private static String bindPhone(JSONObject p, boolean bind) throws Exception {
        JSONObject user = user(p.optInt("user_id"));
        String phone = p.optString("phone");
        if (user == null || !bind && !phone.equals(user.optString("phone"))) {
            return refused("手机号不是绑定的手机");
        }
        if (!p.optString("code").equals(phoneCodes.get(phone))) {
            return refused("验证码错误");
        }
        user.put("phone", bind ? phone : "");
        return ok(new JSONObject().put("user_id", user.getInt("user_id")).put("phone", user.getString("phone")));
    }

    private static String bindEmail(JSONObject p) throws Exception {
        JSONObject user = user(p.optInt("user_id"));
        if (user == null || !p.optString("email").contains("@")) {
            return refused("邮箱格式错误");
        }
        user.put("email", p.optString("email"));
        return ok(new JSONObject().put("user_id", user.getInt("user_id")).put("email", p.optString("email")));
    }

    private static JSONObject user(int userId) {
        for (JSONObject user : accounts.values()) {
            if (user.optInt("user_id") == userId) {
                return user;
            }
        }
        return null;
    }
}
