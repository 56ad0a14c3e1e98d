package backend;

import cn.draritro.commonsdk.util.EncoderUtil;
import cn.draritro.commonsdk.util.Encryption;
import cn.draritro.commonsdk.util.Utils;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

/**
 * Stand-in for the company's control-layer server (UrlConstants): login, orders, role reports,
 * error log, order notices and phone-binding status. Each answer is built from the request's
 * parameters and sent as the code reads it: {"d","ts"}, the {code, msg, data} ciphered under a
 * key from ts. Where the code reads a blanked field name, the answer uses that same name "".
 *
 * Not served, because blanks in the code leave their requests without an address: the init's pay
 * methods and notice (payUrl) and the down-time query (queryUrl), both empty; the bind-phone page
 * (its cipher and key are appended without names) and make_sign (an empty base URL).
 */
public class ControlEndpoints {

    /** The guids this server gave out at login. */
    private static final Set<String> guids = ConcurrentHashMap.newKeySet();
    private static final AtomicLong orders = new AtomicLong();

    /** Called by Backend.start(). */
    static void register() {
        Backend.on("user/login", ControlEndpoints::login);
        Backend.on("pay/make_order", ControlEndpoints::makeOrder);
        Backend.on("pay/income_way", request -> answer(0, "", new JSONObject().put("income_way", "3k")));
        Backend.on("pay/notify", request -> answer(0, "", new JSONObject().put("channel", request.params.get("channel"))));
        Backend.on("init/refresh_token", request -> answer(0, "", new JSONObject()));
        Backend.on("monitor/error", request -> required(request.params, "data"));
        Backend.on("role/add", request -> required(request.params, "user_id", "role_id", "server_id"));
        Backend.on("role/login", request -> required(request.params, "user_id", "role_id", "server_id"));
        Backend.on("role/level", request -> required(request.params, "user_id", "role_id", "role_level"));
        Backend.on("user/check_bind_phone", ControlEndpoints::checkBindPhone);
    }

    /**
     * The channel's user, known here by the channel and its user id; a user id given out here (a
     * channel that sends back the server's id) stays as it is.
     */
    private static String login(Backend.Request request) throws Exception {
        String channel = request.params.get("channel");
        String channelUser = request.params.get("user_id");
        if (isEmpty(channelUser) && !isEmpty(request.params.get("data"))) {
            // A channel that logs in by token alone (a code or token the server checks): the user its data names.
            channelUser = EncoderUtil.encodeByMD5(request.params.get("data")).substring(0, 16);
        }
        if (isEmpty(channelUser)) {
            return answer(1, "user_id is missing", null);
        }
        String userId = guids.contains(guid(channelUser)) ? channelUser : channel + "_" + channelUser;
        String guid = guid(userId);
        guids.add(guid);
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        JSONObject data = new JSONObject()
                .put("user_id", userId)
                .put("guid", guid)
                .put("", "")
                .put("new_sign", EncoderUtil.encodeByMD5(userId + guid + timestamp))
                .put("timestamp", timestamp);
        return answer(0, "", data);
    }

    /**
     * An order for a logged-in user and a positive amount (fen). The channel's private data, sent
     * under the blank name, comes back as the channel's order with the order number.
     */
    private static String makeOrder(Backend.Request request) throws Exception {
        Map<String, String> p = request.params;
        int amount;
        try {
            amount = Integer.parseInt(p.get("amount"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (isEmpty(p.get("user_id")) || amount <= 0) {
            return answer(1, "user_id and a positive amount are needed", null);
        }
        String orderId = p.get("channel") + System.currentTimeMillis() + orders.incrementAndGet();
        JSONObject data = new JSONObject()
                .put("order_id", "{" + orderId + "}")
                .put("order_sign", EncoderUtil.encodeByMD5(orderId + p.get("user_id") + amount));
        if (!isEmpty(p.get(""))) {
            JSONObject channelResult = new JSONObject(p.get("")).put("out_order_no", orderId);
            data.put("ext", new JSONObject().put("channel_result", channelResult));
        }
        return answer(0, "", data);
    }

    /** Whether the user of a guid given out here has bound a phone; none has, binding not being served. */
    private static String checkBindPhone(Backend.Request request) throws Exception {
        if (!guids.contains(request.params.get("guid"))) {
            return answer(1, "unknown guid", null);
        }
        return answer(0, "", new JSONObject().put("status", 0));
    }

    private static String guid(String userId) {
        return UUID.nameUUIDFromBytes(userId.getBytes()).toString().replace("-", "");
    }

    private static String required(Map<String, String> params, String... names) throws Exception {
        for (String name : names) {
            if (isEmpty(params.get(name))) {
                return answer(1, name + " is missing", null);
            }
        }
        return answer(0, "", new JSONObject());
    }

    /** The answer as the code reads it: {"d": cipher of {code, msg, data}, "ts": the key's seed}. */
    static String answer(int code, String msg, JSONObject data) throws Exception {
        JSONObject plain = new JSONObject().put("code", code).put("msg", msg);
        if (data != null) {
            plain.put("data", data);
        }
        String ts = String.valueOf(System.currentTimeMillis());
        String md5 = EncoderUtil.encodeByMD5(ts);
        String key = Utils.getEvenStr(md5 + md5);
        return new JSONObject().put("d", Encryption.encrypt(plain.toString(), key)).put("ts", ts).toString();
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
