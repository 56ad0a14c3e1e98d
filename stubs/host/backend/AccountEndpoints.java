package backend;

import cn.draritro.commonsdk.util.EncoderUtil;
import cn.draritro.sdk.api.SdkApiClient;
import cn.draritro.sdk.util.CryptoUtil;
import cn.draritro.sdk.util.KeyUtil;
import cn.draritro.sdk.util.TimeUtil;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * Stand-in for the account SDK's servers (SdkApiClient's API and log bases, and the two files it
 * fetches): init, register and login (accounts kept here while the server runs), the phone code,
 * real name, charge check and the logs, and a plain page at each web address the replies name. A
 * request's "p" is the cipher of its JSON under a key from its "ts"; a good answer is
 * {"code":0,"data":{"d","ts"}}, d the cipher of the reply's JSON, and a refused one {"code":1,"msg"}.
 *
 * The operator's login policy, each a system property, default 0: bindPhoneMode (the bind-phone
 * warning after login, 1 optional, 2 forced), realNameMode (the real-name prompt, 1 forced, 2
 * optional) and tipInterval (0 shows the warning at most once a day).
 */
public class AccountEndpoints {

    private static final Map<String, JSONObject> accounts = new ConcurrentHashMap<>();
    /** The codes "sent" to each phone, read back by a phone login or register. */
    private static final Map<String, String> phoneCodes = new ConcurrentHashMap<>();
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
        for (String page : new String[] {"service", "account", "real_name"}) {
            Backend.on("/sdk/page/" + page, request -> "<html><body>" + page + "</body></html>");
        }
        Backend.on("/sdkapi/init/null", request -> init(params(request)));
        Backend.on("/sdkapi/user/register", request -> register(params(request)));
        Backend.on("/sdkapi/user/login", request -> login(params(request)));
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

    /** The game's init data: no notice, a generated password offered on the register screen. */
    private static String init(JSONObject p) throws Exception {
        if (p.optString("game_id").isEmpty()) {
            return refused("game_id is missing");
        }
        gameIds.putIfAbsent(p.getString("game_id"), System.currentTimeMillis() / 1000);
        return ok(new JSONObject().put("code", 0).put("random_password", 1).put("phone_register", 0).put("web_url", pages + "real_name"));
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
        return session(user);
    }

    private static String login(JSONObject p) throws Exception {
        String account = p.optString("account");
        JSONObject user = accounts.get(account);
        boolean byCode = p.optInt("mode") != 0;
        String given = byCode ? p.optString("code") : p.optString("password");
        if (user == null || given.isEmpty() || !given.equals(byCode ? phoneCodes.get(account) : user.getString("password"))) {
            return refused("账号或密码错误");
        }
        return session(user);
    }

    /**
     * The user with a new token and session for this login, the login policy, and its real-name
     * status (whether the account has a real name), which the game is told of.
     */
    private static String session(JSONObject user) throws Exception {
        String seed = user.getString("account") + user.getInt("user_id") + System.nanoTime();
        return ok(new JSONObject(user.toString()).put("token", EncoderUtil.encodeByMD5("token" + seed))
                .put("session", EncoderUtil.encodeByMD5("session" + seed))
                .put("bind_phone_mode", Integer.getInteger("bindPhoneMode", 0))
                .put("real_name_mode", Integer.getInteger("realNameMode", 0))
                .put("tip_interval", Integer.getInteger("tipInterval", 0))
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

    /** A payment is limited (1: real name first, or pay on) for an account without real name. */
    private static String chargeCheck(JSONObject p) throws Exception {
        JSONObject user = user(p.optInt("user_id"));
        boolean limited = user == null || !user.has("status");
        return ok(new JSONObject().put("user_id", p.optInt("user_id")).put("charge_money", p.optInt("charge_money"))
                .put("limit", limited ? 1 : 0).put("msg", limited ? "该账号未实名认证，充值将受到限制，请先完成实名认证" : ""));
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
