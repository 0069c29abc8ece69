/*
 * Loads one book list from the server and shows it as a ranked ListView, opening a book's details
 * on tap. The request is built in onViewCreated from the host activity's intent extras and the
 * saved sex, so it is sent again each time the view is recreated. The response callback builds the
 * adapter and the click listener together, both over the same books list, so a row's position
 * always maps to the book drawn there.
 */
package com.belnoro.hongmao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.belnoro.hongmao.R;
import com.belnoro.hongmao.activity.BookInfoActivity;
import com.belnoro.hongmao.adapter.ReaderBaseAdapter;
import com.belnoro.hongmao.book.been.StroreBookcLable2;
import com.belnoro.hongmao.http.ReaderParams;
import com.belnoro.hongmao.utils.HttpUtils;
import com.belnoro.hongmao.utils.ShareUitls;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The /book/list of the hosting BaseOptionActivity's OPTION (1 finished, 2 a category, 9 a
 * label, 10 the rank) for the saved sex: rank number, cover, name and author per row.
 */
public class RankIndexFragment extends BaseButterKnifeFragment {
    @BindView(R.id.fragment_option_noresult)
    public LinearLayout fragment_option_noresult;
    @BindView(R.id.fragment_rankindex_listview)
    public ListView fragment_rankindex_listview;

    @Override
    public int initContentView() {
        return R.layout.fragment_rank_index;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the host activity's intent, not fragment arguments, so the host must carry these
        // extras. A missing OPTION falls back to 10.
        Intent intent = activity.getIntent();
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("option", intent.getIntExtra("OPTION", 10));
        // getStringExtra gives null for an absent extra. recommend_id and category_id are both put
        // whatever OPTION is.
        params.putExtraParams("recommend_id", intent.getStringExtra("recommend_id"));
        params.putExtraParams("category_id", intent.getStringExtra("category_id"));
        // channel_id carries the saved sex (1 unless changed), the same value the common params
        // already send as sex.
        params.putExtraParams("channel_id", ShareUitls.getInt(activity, "sex", 1));
        HttpUtils.getInstance(activity).sendRequestRequestParams3("https://api.reader.example/book/list", params.generateParamsJson(), true, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // Only the "list" member is read, and each element becomes a
                // StroreBookcLable2.Book. books is final so the click listener below can use it.
                final List<StroreBookcLable2.Book> books = new Gson().fromJson(JsonParser.parseString(response).getAsJsonObject().get("list"), new TypeToken<List<StroreBookcLable2.Book>>() {
                }.getType());
                // An empty list shows the no-result layout.
                fragment_option_noresult.setVisibility(books.isEmpty() ? View.VISIBLE : View.GONE);
                fragment_rankindex_listview.setAdapter(new ReaderBaseAdapter<StroreBookcLable2.Book>(activity, books) {
                    @Override
                    public View getOwnView(int position, StroreBookcLable2.Book book, View convertView, ViewGroup parent) {
                        // Reuses a recycled row when the ListView offers one and inflates only
                        // otherwise. Every field below is set again, so no old data remains. The
                        // rank is 1-based, so position 0 shows "1".
                        if (convertView == null) {
                            convertView = LayoutInflater.from(activity).inflate(R.layout.item_rank_index, parent, false);
                        }
                        ((TextView) convertView.findViewById(R.id.item_rank_index_num)).setText(String.valueOf(position + 1));
                        // The load is tied to the activity's lifecycle rather than the fragment's.
                        Glide.with(activity).load(book.getCover()).into((ImageView) convertView.findViewById(R.id.item_rank_index_cover));
                        ((TextView) convertView.findViewById(R.id.item_rank_index_name)).setText(book.getName());
                        ((TextView) convertView.findViewById(R.id.item_rank_index_author)).setText(book.getAuthor());
                        return convertView;
                    }
                });
                fragment_rankindex_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // position indexes the same books list the adapter shows, since this
                        // ListView has no header rows.
                        startActivity(new Intent(activity, BookInfoActivity.class).putExtra("book_id", books.get(position).getBook_id()));
                    }
                });
            }

            @Override
            public void onErrorResponse(String ex) {
            }
        });
    }
}
