/*
 * Base for these activities: onCreate sets the layout returned by the subclass's initContentView
 * and then binds the annotated views. Subclasses must call super.onCreate before they use any
 * bound field, and initTitleBar may be called only after that.
 */
package com.belnoro.hongmao.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.belnoro.hongmao.R;

/**
 * Sets the layout that initContentView names and binds its views.
 */
public abstract class BaseButterKnifeActivity extends AppCompatActivity {

    public abstract int initContentView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initContentView());
        // Binding has to come after setContentView, because before it the views being looked up do
        // not exist yet.
        ButterKnife.bind(this);
    }

    /**
     * Fills the included title bar (layout titlebar): its text, and a back that finishes.
     */
    protected void initTitleBar(String title) {
        ((TextView) findViewById(R.id.titlebar_text)).setText(title);
        // The layout must contain the titlebar_text and titlebar_back ids; when it does not,
        // findViewById returns null and this call fails.
        findViewById(R.id.titlebar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
