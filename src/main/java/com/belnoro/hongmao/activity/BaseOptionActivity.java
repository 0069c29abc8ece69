package com.belnoro.hongmao.activity;

import com.belnoro.hongmao.R;

public class BaseOptionActivity extends BaseButterKnifeActivity {

    @Override
    public int initContentView() {
        return R.layout.activity_base_option;
    }
}
