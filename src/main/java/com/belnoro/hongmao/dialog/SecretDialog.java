/*
 * Builds and shows a full-screen consent popup. Its text links to two documents, and its buttons
 * report agreement or refusal through an AgreeDialogInterface. initDialog does all the work
 * statically. It uses the static popupWindow both to avoid showing a second copy and as the handle
 * that the button listeners dismiss. Dismissing clears that field, so the next call builds a new
 * window.
 */
package com.belnoro.hongmao.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belnoro.hongmao.R;
import com.belnoro.hongmao.utils.ScreenSizeUtils;

public class SecretDialog {


    /**
     * Shared across calls and activities. It holds the most recently created window until it closes.
     */
    static PopupWindow popupWindow;

    public interface AgreeDialogInterface {
        void agreeOnClick();

        void disAgreeOnClick();

        void notifyOnClick();

        void secretOnClick();
    }

    public interface GetEditTextDialogInterface {
        void getText(String content);
    }

    /**
     * Does nothing; the popup is created only through the static initDialog.
     */
    public SecretDialog(Activity activity) {

    }

    public static void initDialog(Activity activity, View v, AgreeDialogInterface agreeInterface) {
        // While a window is on screen, a repeat call returns at once and its new listener is never
        // attached. A window that exists but is not showing gets replaced.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_secret, null);
        // Sized to the width and height that ScreenSizeUtils reports, so the popup covers the
        // screen; the last argument makes it focusable.
        popupWindow = new PopupWindow(view,
                ScreenSizeUtils.getInstance(activity).getScreenWidth(), ScreenSizeUtils.getInstance(activity).getScreenHeight(), true);
        TextView tv_agree = view.findViewById(R.id.tv_agree);
        TextView tv_disagree = view.findViewById(R.id.tv_disagree);
        TextView tv_content = view.findViewById(R.id.tv_content);
        SpannableStringBuilder style = new SpannableStringBuilder();
        // The text roughly says "you can view the full User Agreement and Privacy Policy". The
        // span offsets below depend on this exact string.
        style.append("3.你可以查看完整版《用户协议》和《隐私政策》以便我们收集、使用、共享、存储信息的情况，以及对信息的保护措施。");

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                agreeInterface.notifyOnClick();
            }
        };

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                agreeInterface.secretOnClick();
            }
        };

        // Index 10 is the 《 before 用户协议 and index 17 is the 《 before 隐私政策. With exclusive ends,
        // 10–15 covers characters 10 to 14 and 17–22 covers 17 to 21: each opening bracket plus
        // its four-character title.
        style.setSpan(clickableSpan, 10, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(clickableSpan1, 17, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_content.setText(style);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#0000C6"));
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#0000C6"));
        style.setSpan(foregroundColorSpan, 10, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置文字的前景色
        style.setSpan(foregroundColorSpan1, 17, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod makes taps on the ClickableSpans reach their onClick, which calls
        // notifyOnClick or secretOnClick.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setText(style);

        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so it still sees popupWindow set. dismiss then
                // fires the listener that nulls the field.
                agreeInterface.agreeOnClick();
                popupWindow.dismiss();
            }
        });

        tv_disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                agreeInterface.disAgreeOnClick();
                popupWindow.dismiss();
            }
        });
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Once closed, the window is let go, so that it keeps no finished activity alive.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow = null;
            }
        });

        popupWindow.setFocusable(true); //获取焦点
        popupWindow.setOutsideTouchable(false); //这句是点击外部区域是否消失
        // Centred in the window that v belongs to; v only supplies the window token.
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);


    }

}
