package cn.draritro.sdk.pay;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the company's pay service, the cashier that the account SDK's pay step hands an
 * order to. A billing service: it takes the order and answers unpaid; only a test sets it paid.
 */
public class PayService {
    /** Whether payments go through: never here; a test may set it. */
    public static boolean paid = false;

    public interface PayListener {
        void onPayResult(String orderId, boolean paid);
    }

    /** Takes the order and answers on the main thread. */
    public static void pay(String orderId, PayListener listener) {
        boolean result = paid;
        new Handler(Looper.getMainLooper()).post(() -> listener.onPayResult(orderId, result));
    }
}
