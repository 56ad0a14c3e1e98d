/*
 * Creates an order for platform 9 from a charge with a uid, amount 600, a server and a role, and
 * passes channel JSON as the second argument. The answer must have code 0, and its data must hold
 * an order_id.
 */
package cn.draritro.control.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.ResultInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.UnityHost;

/** The order request: the charge and the channel's private data reach the server. */
@RunWith(RobolectricTestRunner.class)
public class OrderManagerTest {

    @Test
    public void orderCarriesTheChargeAndTheChannelData() throws Exception {
        Activity player = UnityHost.start(9);
        CommonSdkChargeInfo charge = new CommonSdkChargeInfo();
        charge.setUid("jinli_u1");
        charge.setAmount(600);
        charge.setServerId("1");
        charge.setRoleId("r1");
        ResultInfo order = OrderManager.getInstance(player)
                .createOrder(charge, new JSONObject().put("subject", "金币"));
        assertEquals(0, order.code);
        JSONObject data = new JSONObject(order.data);
        assertFalse(data.getString("order_id").isEmpty());
        // The subject put into the channel JSON comes back two levels down, under ext and then
        // channel_result.
        assertEquals("金币", data.getJSONObject("ext").getJSONObject("channel_result").getString("subject"));
    }
}
