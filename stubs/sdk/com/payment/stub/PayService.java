// Stand-in for the payment service behind pay.GoPay: answers unpaid unless a test has called
// setPaidForTest(true).
package com.payment.stub;

public class PayService {
    private static boolean paidForTest;

    public interface Callback {
        void onResult(boolean paid, String message);
    }

    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public static void pay(String orderId, Callback callback) {
        if (paidForTest) {
            callback.onResult(true, "已支付");
        } else {
            callback.onResult(false, "未支付");
        }
    }
}
