/*
 * Runs the settings screen: three switches whose on/off state persists under fixed preference
 * keys, plus actions for back, logout, clearing downloaded books and opening the about page. One
 * click listener serves all four action views and dispatches on view id. Clearing the cache
 * measures the book folder before deleting it, so the toast can report how much was freed.
 */
package com.belnoro.hongmao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import butterknife.BindView;
import com.belnoro.hongmao.R;
import com.belnoro.hongmao.eventbus.RefreshMine;
import com.belnoro.hongmao.filesearcher.util.FileSearcherUtil;
import com.belnoro.hongmao.utils.FileManager;
import com.belnoro.hongmao.utils.MyToash;
import com.belnoro.hongmao.utils.ShareUitls;
import com.belnoro.hongmao.utils.Utils;
import com.zcw.togglebutton.ToggleButton;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.titlebar_text)).setText("设置");
        keep(activity_settings_same, "setting_same");
        keep(activity_settings_wifi, "setting_wifi");
        keep(activity_settings_auto, "auto_buy");
        // The logout row appears only when Utils.isLogin reports a logged-in user at creation.
        activity_settings_logout.setVisibility(Utils.isLogin(this) ? View.VISIBLE : View.GONE);
        View.OnClickListener click = view -> {
            switch (view.getId()) {
                case R.id.titlebar_back:
                    finish();
                    break;
                case R.id.activity_settings_logout:
                    // Overwrites the stored token, posts RefreshMine with null for subscribers,
                    // then closes the screen.
                    ShareUitls.putString(this, "token", "");
                    EventBus.getDefault().post(new RefreshMine(null));
                    finish();
                    break;
                case R.id.activity_settings_clear_cache:
                    String books = FileManager.getSDCardRoot() + "book/";
                    // The size is taken before the delete, because afterwards the folder would
                    // measure nothing.
                    long size = size(new File(books));
                    FileManager.deleteFile(books);
                    MyToash.ToashError(this, "已清除缓存" + FileSearcherUtil.byteSizeFormatter(size));
                    break;
                case R.id.activity_settings_about:
                    startActivity(new Intent(this, AboutActivity.class));
                    break;
            }
        };
        // The title bar's back view is found by id rather than bound, so it joins the bound views
        // in this loop.
        for (View view : new View[]{findViewById(R.id.titlebar_back), activity_settings_logout, activity_settings_clear_cache, activity_settings_about}) {
            view.setOnClickListener(click);
        }
    }

    /**
     * Shows the saved state of a toggle and saves each change.
     */
    private void keep(ToggleButton toggle, final String key) {
        // A key never saved reads as false. Only the on state is applied, so otherwise the toggle
        // keeps the state the layout gives it.
        if (ShareUitls.getBoolean(this, key, false)) {
            toggle.setToggleOn();
        }
        toggle.setOnToggleChanged(on -> ShareUitls.putBoolean(this, key, on));
    }

    /**
     * Sums bytes recursively: listFiles gives null for a plain file or a missing path, whose
     * length is used instead (0 when missing). Example: a folder with files of 100 and 200 bytes
     * and an empty subfolder gives 300.
     */
    private static long size(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += size(child);
        }
        return size;
    }
}
