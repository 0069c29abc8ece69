package com.belnoro.hongmao.activity;

import com.belnoro.hongmao.R;

public class BookClassifyActivity extends BaseButterKnifeActivity {

    @Override
    public int initContentView() {
        return R.layout.activity_book_classify;
    }
}
