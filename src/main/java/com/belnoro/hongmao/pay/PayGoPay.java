/*
 * Sends an order id to the payment service and reports the outcome as a message in the given
 * activity. startPay only forwards to handleOrderInfo. On success the RefreshMine event carries no
 * user, so MineNewFragment fetches fresh data instead of drawing a passed one.
 */
package com.belnoro.hongmao.pay;

import android.app.Activity;

import com.belnoro.hongmao.eventbus.RefreshMine;
import com.belnoro.hongmao.utils.MyToash;
import com.payment.stub.PayService;

import org.greenrobot.eventbus.EventBus;

/**
 * GoPay over the payment service: the order goes to the service and the outcome is told; a paid
 * order reloads the Mine tab's balances.
 */
public class PayGoPay implements GoPay {
    private final Activity activity;

    public PayGoPay(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void startPay(String prepayId) {
        handleOrderInfo(prepayId);
    }

    @Override
    public void handleOrderInfo(String prepayId) {
        PayService.pay(prepayId, new PayService.Callback() {
            @Override
            public void onResult(boolean paid, String message) {
                // The service's message is appended only when the order is not paid; for example,
                // "支付未完成：" followed by that message.
                MyToash.ToashError(activity, paid ? "支付成功" : "支付未完成：" + message);
                if (paid) {
                    // A null userInfoItem makes MineNewFragment.refreshMine call loadUser, which
                    // sends a new /user/center request.
                    EventBus.getDefault().post(new RefreshMine(null));
                }
            }
        });
    }
}
