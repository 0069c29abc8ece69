/*
 * Shows a bottom sheet with one seek bar that changes the reading window's brightness live: every
 * move saves the value under KEY and applies it at once. ReadActivity calls apply with the same
 * saved value on start, so the setting carries over to the next open.
 */
package com.belnoro.hongmao.read.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.belnoro.hongmao.R;
import com.belnoro.hongmao.utils.ShareUitls;

/**
 * The reader's brightness: the seek bar (0–255) sets the reading window's brightness and saves it.
 */
public class BrightnessDialog extends Dialog {
    public static final String KEY = "read_brightness";

    @BindView(R.id.dialog_bright_seekBar)
    public SeekBar dialog_bright_seekBar;

    private final Activity activity;

    public BrightnessDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_brightness);
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int saved = ShareUitls.getInt(activity, KEY, -1);
        // setProgress runs before the listener is attached, so opening the dialog neither saves
        // nor applies anything; with nothing saved the bar shows 128 while the window keeps system
        // brightness.
        dialog_bright_seekBar.setProgress(saved < 0 ? 128 : saved);
        dialog_bright_seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ShareUitls.putInt(activity, KEY, progress);
                apply(activity, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Sets the activity window's brightness from a value 0–255; below 0 the system's brightness.
     */
    public static void apply(Activity activity, int value) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // The value is raised to at least 10 before dividing by 255, so the window never goes
        // fully dark: 0 gives 10/255 ≈ 0.04 and 255 gives 1.0.
        lp.screenBrightness = value < 0 ? WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE : Math.max(value, 10) / 255f;
        activity.getWindow().setAttributes(lp);
    }
}
