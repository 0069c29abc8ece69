/*
 * Contract for dialogs that can be shown, dismissed and asked whether showing.
 */
package com.belnoro.hongmao.read.dialog;

public interface BaseDialog {
    void show();
    void dismiss();
    Boolean isShow();
}
