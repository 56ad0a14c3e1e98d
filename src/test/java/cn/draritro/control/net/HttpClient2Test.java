package cn.draritro.control.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import backend.Backend;

import cn.draritro.commonsdk.entry.ResultInfo;

import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** OrderManager's network core: the params reach the server and the ciphered answer is read. */
@RunWith(RobolectricTestRunner.class)
public class HttpClient2Test {

    @Test
    public void answerIsDecodedIntoResultInfo() throws Exception {
        HashMap<String, String> common = new HashMap<>();
        common.put("version", "4.5.0");
        HashMap<String, String> game = new HashMap<>();
        game.put("channel", "3k");
        game.put("user_id", "u 1&2");
        ResultInfo info = HttpClient2.requestResult(Backend.start() + "/?ct=user&ac=login", common, game);
        assertEquals(0, info.code);
        assertEquals("3k_u 1&2", new JSONObject(info.data).getString("user_id"));
    }

    @Test
    public void noAddressOrNoServerGivesAFailureNotNull() throws Exception {
        for (String url : new String[] {"", "http://127.0.0.1:1/?ct=user&ac=login"}) {
            ResultInfo info = HttpClient2.requestResult(url, null, new HashMap<String, String>());
            assertEquals(-1, info.code);
            assertFalse(info.msg.isEmpty());
        }
    }
}
