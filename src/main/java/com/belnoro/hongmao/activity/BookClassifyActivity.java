/*
 * Posts the common reader params to the category endpoint and shows each category's name in a
 * plain list. A tap opens BaseOptionActivity with OPTION 2, the tapped category_id and its name as
 * the title. The names list and the JSON array share the same indexes, and the click handler
 * relies on that.
 */
package com.belnoro.hongmao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belnoro.hongmao.R;
import com.belnoro.hongmao.http.ReaderParams;
import com.belnoro.hongmao.utils.HttpUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The categories of /book/category; a tap lists the category's books in BaseOptionActivity.
 */
public class BookClassifyActivity extends BaseButterKnifeActivity {

    @Override
    public int initContentView() {
        return R.layout.activity_book_classify;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar(getIntent().getStringExtra("title"));
        final ListView listView = findViewById(R.id.activity_book_classify_list);
        // The list is declared final so that the callbacks can reach it; the adapter and click
        // listener are set only once a reply arrives.
        HttpUtils.getInstance(this).sendRequestRequestParams3("https://api.reader.example/book/category", new ReaderParams(this).generateParamsJson(), true, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                final JsonArray categories = JsonParser.parseString(response).getAsJsonObject().getAsJsonArray("list");
                final List<String> names = new ArrayList<>();
                // Names are copied in array order: a list such as [{name A}, {name B}] gives rows
                // A and B at positions 0 and 1. Each entry must have a "name" field.
                for (int i = 0; i < categories.size(); i++) {
                    names.add(categories.get(i).getAsJsonObject().get("name").getAsString());
                }
                listView.setAdapter(new ArrayAdapter<>(BookClassifyActivity.this, android.R.layout.simple_list_item_1, names));
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // position indexes categories directly, which is correct only because the
                        // adapter shows names in the same order as the array.
                        startActivity(new Intent(BookClassifyActivity.this, BaseOptionActivity.class)
                                .putExtra("OPTION", 2)
                                .putExtra("category_id", categories.get(position).getAsJsonObject().get("category_id").getAsString())
                                .putExtra("title", names.get(position)));
                    }
                });
            }

            // When the request fails, the list stays empty and has no click listener.
            @Override
            public void onErrorResponse(String ex) {
            }
        });
    }
}
