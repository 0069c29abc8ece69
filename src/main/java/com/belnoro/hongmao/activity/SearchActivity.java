/*
 * Runs the search screen. On creation it loads hot words and featured books from /search/index
 * into two grids; a search sends the trimmed keyword to /book/search. A search starts from the
 * field's search key or from a hot-word tap, which also fills the field. The result replaces the
 * grids with a list of book rows or with the no-result layout. Grid cells and result rows share
 * one layout filled by cell, which switches between a vertical cover-over-name cell and a
 * horizontal row with author and description, and every cell opens BookInfoActivity for its book.
 */
package com.belnoro.hongmao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnoro.hongmao.R;
import com.belnoro.hongmao.adapter.ReaderBaseAdapter;
import com.belnoro.hongmao.bean.SearchItem;
import com.belnoro.hongmao.bean.SerachItem;
import com.belnoro.hongmao.http.ReaderParams;
import com.belnoro.hongmao.utils.HttpUtils;
import com.belnoro.hongmao.view.AdaptionGridViewNoMargin;
import com.belnoro.hongmao.view.ObservableScrollView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * Search: /search/index's hot words and books, then /book/search for the keyword (the field's
 * search action or a hot word) as a result list or the no-result layout.
 */
public class SearchActivity extends BaseButterKnifeActivity {
    /**
     * Bound as the result list; it is shown only after a search returns at least one book.
     */
    @BindView(R.id.activity_search_keywords_listview)
    public XRecyclerView fragment_option_listview;
    @BindView(R.id.activity_search_keywords)
    public EditText activity_search_keywords;
    @BindView(R.id.activity_search_hotwords_grid)
    public AdaptionGridViewNoMargin activity_search_hotwords_grid;
    @BindView(R.id.activity_search_book_grid)
    public AdaptionGridViewNoMargin activity_search_book_grid;
    @BindView(R.id.activity_search_keywords_listview_noresult)
    public LinearLayout activity_search_keywords_listview_noresult;
    @BindView(R.id.activity_search_keywords_scrollview)
    public ObservableScrollView activity_search_keywords_scrollview;
    @BindView(R.id.activity_search_cancel)
    public TextView activity_search_cancel;

    /**
     * One Gson for both responses, which parse into the same SerachItem type.
     */
    private final Gson gson = new Gson();

    @Override
    public int initContentView() {
        return R.layout.activity_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A RecyclerView cannot place rows without a layout manager; results stack vertically.
        fragment_option_listview.setLayoutManager(new LinearLayoutManager(this));
        activity_search_keywords.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query; returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(v.getText().toString());
                    return true;
                }
                return false;
            }
        });
        HttpUtils.getInstance(this).sendRequestRequestParams3("https://api.reader.example/search/index", new ReaderParams(this).generateParamsJson(), true, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                final SerachItem index = gson.fromJson(response, SerachItem.class);
                // The same hot_word array backs the grid labels and the tap handler, so a tap's
                // position indexes the word that was shown.
                activity_search_hotwords_grid.setAdapter(new ArrayAdapter<>(SearchActivity.this, android.R.layout.simple_list_item_1, index.hot_word));
                activity_search_hotwords_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        activity_search_keywords.setText(index.hot_word[position]);
                        search(index.hot_word[position]);
                    }
                });
                activity_search_book_grid.setAdapter(new ReaderBaseAdapter<SearchItem>(SearchActivity.this, index.list) {
                    @Override
                    public View getOwnView(int position, SearchItem item, View convertView, ViewGroup parent) {
                        // Reuses convertView when the grid offers one and inflates only for new
                        // cells; cell resets orientation, texts and visibility each time, so a
                        // recycled view carries nothing over.
                        return cell(item, convertView == null ? inflateCell(parent) : convertView, false);
                    }
                });
            }

            @Override
            public void onErrorResponse(String ex) {
            }
        });
    }

    private void search(String keyword) {
        // Blank or whitespace-only keywords return without a request: "  " sends nothing, while "
        // cat " is sent as "cat".
        if (keyword.trim().isEmpty()) {
            return;
        }
        ReaderParams params = new ReaderParams(this);
        params.putExtraParams("keyword", keyword.trim());
        HttpUtils.getInstance(this).sendRequestRequestParams3("https://api.reader.example/book/search", params.generateParamsJson(), true, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // Search results reuse the index response type and read only its list.
                final List<SearchItem> list = gson.fromJson(response, SerachItem.class).list;
                // The hot-word area is hidden once any search returns; then exactly one of the
                // no-result layout and the list is shown, chosen by whether the list is empty.
                activity_search_keywords_scrollview.setVisibility(View.GONE);
                activity_search_keywords_listview_noresult.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                fragment_option_listview.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                // Each response installs a new adapter over its own list, so an earlier result set
                // is replaced, not appended to.
                fragment_option_listview.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                    @NonNull
                    @Override
                    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                        // An anonymous subclass is needed because ViewHolder is abstract; all
                        // binding goes through cell.
                        return new RecyclerView.ViewHolder(inflateCell(parent)) {
                        };
                    }

                    @Override
                    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                        cell(list.get(position), holder.itemView, true);
                    }

                    @Override
                    public int getItemCount() {
                        return list.size();
                    }
                });
            }

            @Override
            public void onErrorResponse(String ex) {
            }
        });
    }

    private View inflateCell(ViewGroup parent) {
        // Inflated with the parent for layout params but not attached, since the grid or
        // RecyclerView adds it.
        return LayoutInflater.from(this).inflate(R.layout.item_vertical_book, parent, false);
    }

    /**
     * Fills a book cell: the cover over the name in the grid, or a row with author and description
     * in the result list; a tap opens the book.
     */
    private View cell(final SearchItem item, View view, boolean row) {
        ((LinearLayout) view).setOrientation(row ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        // Glide loads the cover into the cell's image, with the request tied to this activity's
        // lifecycle.
        Glide.with(this).load(item.cover).into((ImageView) view.findViewById(R.id.item_vertical_book_cover));
        ((TextView) view.findViewById(R.id.item_vertical_book_name)).setText(item.name);
        TextView author = view.findViewById(R.id.item_vertical_book_author);
        TextView description = view.findViewById(R.id.item_vertical_book_description);
        author.setText(item.author);
        description.setText(item.description);
        // Author and description show only in rows; in the grid they are hidden, leaving cover and
        // name.
        author.setVisibility(row ? View.VISIBLE : View.GONE);
        description.setVisibility(row ? View.VISIBLE : View.GONE);
        // The listener is replaced on every bind, so a recycled view opens the book of its current
        // item.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SearchActivity.this, BookInfoActivity.class).putExtra("book_id", item.book_id));
            }
        });
        return view;
    }

    @OnClick({R.id.activity_search_cancel})
    public void getEvent(View view) {
        // Only the cancel view is wired to this handler; it closes the screen.
        switch (view.getId()) {
            case R.id.activity_search_cancel:
                finish();
                break;
        }
    }
}
