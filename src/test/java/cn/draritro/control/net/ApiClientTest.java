/*
 * Checks that ApiClient.requestResult returns a ResultInfo with code -1 and a non-empty msg,
 * rather than null or an exception. It checks this both for an empty URL and for a local port
 * where no server listens.
 */
package cn.draritro.control.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import cn.draritro.commonsdk.entry.ResultInfo;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** OrderManager's network core: a request that can't be made gives a failure, never null. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Test
    public void noAddressOrNoServerGivesAFailureNotNull() throws Exception {
        for (String url : new String[] {"", "http://127.0.0.1:1/?ct=user&ac=login"}) {
            ResultInfo info = ApiClient.requestResult(url, null, new HashMap<String, String>());
            assertEquals(-1, info.code);
            assertFalse(info.msg.isEmpty());
        }
    }
}
