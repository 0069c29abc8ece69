/*
 * Builds the discovery page. onViewCreated wires pull-to-refresh and calls load once. Every load
 * posts to /book/discovery, ends the pull indicator, fills the banner from the answer's "banner"
 * and rebuilds the container with one row per entry of "list". Rows come from VerticalAdapter2 but
 * go into a plain LinearLayout, so every row is inflated at once. Each row gets its own click that
 * opens BookInfoActivity with that book's id.
 */
package com.belnoro.hongmao.book.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.belnoro.hongmao.R;
import com.belnoro.hongmao.activity.BookInfoActivity;
import com.belnoro.hongmao.adapter.VerticalAdapter2;
import com.belnoro.hongmao.banner.ConvenientBanner;
import com.belnoro.hongmao.book.been.StroreBookcLable2;
import com.belnoro.hongmao.fragment.BaseButterKnifeFragment;
import com.belnoro.hongmao.http.ReaderParams;
import com.belnoro.hongmao.utils.HttpUtils;
import com.belnoro.hongmao.utils.ImageUtil;
import com.belnoro.hongmao.view.PullToRefreshLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The discovery page: /book/discovery's banner and a row per book; pull to refresh reloads it.
 */
public class DiscoveryBookFragment extends BaseButterKnifeFragment {
    @BindView(R.id.fragment_discovery_container)
    public LinearLayout fragment_discovery_container;
    @BindView(R.id.fragment_discovery_banner_male)
    public ConvenientBanner mStoreBannerMale;
    @BindView(R.id.list_ad_view_layout)
    public FrameLayout list_ad_view_layout;
    @BindView(R.id.refreshLayoutMale)
    public PullToRefreshLayout pullToRefreshLayout;

    /**
     * One Gson instance is reused for the banner and the book list on every load.
     */
    private final Gson gson = new Gson();

    @Override
    public int initContentView() {
        return R.layout.fragment_discovery_book;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Pulling down reruns the whole load, which replaces the banner and every row.
                load();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            }
        });
        load();
    }

    private void load() {
        HttpUtils.getInstance(activity).sendRequestRequestParams3("https://api.bookstore.example/book/discovery", new ReaderParams(activity).generateParamsJson(), false, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // The pull ends before parsing starts, so the indicator stops as soon as any
                // answer arrives.
                pullToRefreshLayout.refreshFinish(0);
                JsonObject data = JsonParser.parseString(response).getAsJsonObject();
                ConvenientBanner.initbanner(activity, gson, data.get("banner").toString(), mStoreBannerMale, 5000, 0);
                final List<StroreBookcLable2.Book> books = gson.fromJson(data.get("list"), new TypeToken<List<StroreBookcLable2.Book>>() {
                }.getType());
                // The cover is 60dp wide, converted to pixels, and 4/3 as tall. Multiplying before
                // dividing keeps precision: a width of 121 px gives 161 px rather than 160.
                int width = ImageUtil.dp2px(activity, 60);
                VerticalAdapter2 rows = new VerticalAdapter2(activity, books, width, width * 4 / 3, true);
                // Clearing first keeps a refresh from stacking the new rows under the old ones.
                fragment_discovery_container.removeAllViews();
                for (int i = 0; i < books.size(); i++) {
                    // Each row's listener captures its own copy of the id rather than reading the
                    // list later.
                    final String bookId = books.get(i).getBook_id();
                    // Passing null as convertView asks the adapter for a fresh view at each
                    // position.
                    View row = rows.getView(i, null, fragment_discovery_container);
                    row.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(activity, BookInfoActivity.class).putExtra("book_id", bookId));
                        }
                    });
                    fragment_discovery_container.addView(row);
                }
            }

            @Override
            public void onErrorResponse(String ex) {
                // A failed request still ends the pull, so the indicator does not keep spinning.
                pullToRefreshLayout.refreshFinish(0);
            }
        });
    }
}
