package com.belnoro.hongmao.activity;

import android.view.View;
import butterknife.BindView;
import com.belnoro.hongmao.R;
import com.zcw.togglebutton.ToggleButton;

public class SettingsActivity extends BaseButterKnifeActivity {
    @BindView(R.id.activity_settings_same)
    public ToggleButton activity_settings_same;
    @BindView(R.id.activity_settings_wifi)
    public ToggleButton activity_settings_wifi;
    @BindView(R.id.activity_settings_auto)
    public ToggleButton activity_settings_auto;
    @BindView(R.id.activity_settings_switch_container)
    public View activity_settings_switch_container;
    @BindView(R.id.activity_settings_logout)
    public View activity_settings_logout;
    @BindView(R.id.activity_settings_clear_cache)
    public View activity_settings_clear_cache;
    @BindView(R.id.activity_settings_support)
    public View activity_settings_support;
    @BindView(R.id.activity_settings_about)
    public View activity_settings_about;
    @BindView(R.id.activity_settings_language)
    public View activity_settings_language;

    @Override
    public int initContentView() {
        return R.layout.activity_settings;
    }
}
