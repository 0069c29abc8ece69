package com.belnoro.hongmao.read.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.belnoro.hongmao.R;

public class BrightnessDialog extends Dialog {
    @BindView(R.id.dialog_bright_seekBar)
    public SeekBar dialog_bright_seekBar;

    public BrightnessDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_brightness);
        ButterKnife.bind(this);
    }
}
