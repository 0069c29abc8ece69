/*
 * Declares two payment actions, each taking a prepay id string.
 */
package com.belnoro.hongmao.pay;

public interface GoPay {

     void startPay(String prepayId);

    void handleOrderInfo(String prepayId);

}
