package com.belnoro.hongmao.read.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.belnoro.hongmao.R;
import com.zcw.togglebutton.ToggleButton;

public class PurchaseDialog extends Dialog {
    @BindView(R.id.dialog_purchase_some_select_rgs)
    public RadioGroup dialog_purchase_some_select_rgs;
    @BindView(R.id.dialog_purchase_some_remain)
    public TextView dialog_purchase_some_remain;
    @BindView(R.id.dialog_purchase_some_auto_buy)
    public ToggleButton dialog_purchase_some_auto_buy;
    @BindView(R.id.dialog_purchase_some_total_price)
    public TextView dialog_purchase_some_total_price;
    @BindView(R.id.dialog_purchase_some_original_price)
    public TextView dialog_purchase_some_original_price;
    @BindView(R.id.dialog_purchase_some_buy)
    public Button dialog_purchase_some_buy;
    @BindView(R.id.dialog_purchase_some_tite)
    public TextView dialog_purchase_some_tite;
    @BindView(R.id.dialog_purchase_auto)
    public RelativeLayout dialog_purchase_auto;
    @BindView(R.id.dialog_purchase_HorizontalScrollView)
    public HorizontalScrollView dialog_purchase_HorizontalScrollView;

    public PurchaseDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_purchase);
        ButterKnife.bind(this);
    }
}
