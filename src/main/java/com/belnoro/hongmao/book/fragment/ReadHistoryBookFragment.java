/*
 * Shows either the shelf or the read history in one recycler list, as the shelf field chooses.
 * load fetches the matching list into books, which BookAdapter reads by position, and then shows
 * the empty text. Only for the shelf does it also show the store button and the banner. On the
 * shelf a long press stores the book in chosen and shows the pop, whose delete posts
 * /user/del-collect and reloads on success. Three bus events (a book added, a login and a
 * read-history refresh) each rerun load.
 */
package com.belnoro.hongmao.book.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.BindView;
import com.belnoro.hongmao.R;
import com.belnoro.hongmao.banner.ConvenientBanner;
import com.belnoro.hongmao.banner.ConvenientBannerBookShelf;
import com.belnoro.hongmao.eventbus.BackAddBookToShelf;
import com.belnoro.hongmao.eventbus.LoginRefreshShelf;
import com.belnoro.hongmao.eventbus.RefreshReadHistory;
import com.belnoro.hongmao.eventbus.ToStore;
import com.belnoro.hongmao.fragment.BaseButterKnifeFragment;
import com.belnoro.hongmao.http.ReaderParams;
import com.belnoro.hongmao.read.ReadActivity;
import com.belnoro.hongmao.utils.HttpUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class ReadHistoryBookFragment extends BaseButterKnifeFragment {
    @BindView(R.id.fragment_shelf_banner_male)
    public ConvenientBannerBookShelf fragment_discovery_banner_male;
    @BindView(R.id.fragment_shelf_banner_layout)
    public LinearLayout fragment_shelf_banner_layout;
    @BindView(R.id.fragment_readhistory_readhistory)
    public XRecyclerView fragment_option_listview;
    @BindView(R.id.fragment_bookshelf_text)
    public TextView fragment_bookshelf_text;
    @BindView(R.id.fragment_bookshelf_go_shelf)
    public Button fragment_bookshelf_go_shelf;
    @BindView(R.id.fragment_readhistory_pop)
    public LinearLayout fragment_readhistory_pop;

    /**
     * True on the shelf, false for the read history.
     */
    private boolean shelf = true;
    private final Gson gson = new Gson();
    /**
     * Owned by this fragment and read by BookAdapter by position; load replaces its contents in
     * place because the adapter keeps no copy of its own.
     */
    private final List<ShelfBook> books = new ArrayList<>();
    private final BookAdapter adapter = new BookAdapter();
    /**
     * The book long-pressed, which the pop's delete removes.
     */
    private ShelfBook chosen;

    public ReadHistoryBookFragment() {
    }

    /**
     * A value passed here lives only in the field. When the system recreates the fragment it uses
     * the no-argument constructor, so shelf is back to true; the lint warning for such
     * constructors is suppressed.
     */
    @SuppressLint("ValidFragment")
    public ReadHistoryBookFragment(boolean shelf) {
        this.shelf = shelf;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_read_history_book;
    }

    /**
     * A book of /user/collect-list (last_chapter) or of /user/read-log (chapter_id, chapter_title).
     */
    static class ShelfBook {
        /**
         * Gson fills these by field name and leaves null any field an answer lacks, so a shelf
         * row's chapter_id and a history row's last_chapter stay null.
         */
        String book_id;
        String name;
        String cover;
        String last_chapter;
        String chapter_id;
        String chapter_title;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragment_option_listview.setLayoutManager(new LinearLayoutManager(activity));
        fragment_option_listview.setAdapter(adapter);
        if (!shelf) {
            // Only the history changes the empty text; the shelf keeps the layout's text.
            fragment_bookshelf_text.setText("还没有阅读记录");
        }
        fragment_bookshelf_go_shelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty shelf's button sends a ToStore event over the default bus.
                EventBus.getDefault().post(new ToStore(4));
            }
        });
        fragment_readhistory_pop.findViewById(R.id.fragment_readhistory_pop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment_readhistory_pop.setVisibility(View.GONE);
            }
        });
        // The delete reads chosen, which only a shelf long press sets, so that press must have
        // shown the pop before this runs.
        fragment_readhistory_pop.findViewById(R.id.fragment_readhistory_pop_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment_readhistory_pop.setVisibility(View.GONE);
                ReaderParams params = new ReaderParams(activity);
                params.putExtraParams("book_id", chosen.book_id);
                HttpUtils.getInstance(activity).sendRequestRequestParams3("https://api.reader.example/user/del-collect", params.generateParamsJson(), true, new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String response) {
                        // Reloading after the server confirms the deletion removes the row; on
                        // failure the list stays as it was.
                        load();
                    }

                    @Override
                    public void onErrorResponse(String ex) {
                    }
                });
            }
        });
        // Registered here and unregistered in onDestroyView, so each created view pairs with
        // exactly one registration; EventBus rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this);
        load();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Shelf: /user/collect-list, its rows and its banner. History: /user/read-log rows. None: the text
     * (and on the shelf the go button).
     */
    private void load() {
        // The shelf fetches the collected books and the history fetches the reading log; both
        // answers are read the same way below.
        String url = shelf ? "https://api.reader.example/user/collect-list" : "https://api.reader.example/user/read-log";
        HttpUtils.getInstance(activity).sendRequestRequestParams3(url, new ReaderParams(activity).generateParamsJson(), false, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                JsonObject data = JsonParser.parseString(response).getAsJsonObject();
                books.clear();
                books.addAll(gson.<List<ShelfBook>>fromJson(data.get("list"), new TypeToken<List<ShelfBook>>() {
                }.getType()));
                adapter.notifyDataSetChanged();
                fragment_bookshelf_text.setVisibility(books.isEmpty() ? View.VISIBLE : View.GONE);
                // The store button appears only for an empty shelf, never for the history.
                fragment_bookshelf_go_shelf.setVisibility(books.isEmpty() && shelf ? View.VISIBLE : View.GONE);
                // A missing "banner" key gives null, which the check below treats like an empty
                // array.
                JsonArray banner = data.getAsJsonArray("banner");
                if (shelf && banner != null && banner.size() > 0) {
                    fragment_shelf_banner_layout.setVisibility(View.VISIBLE);
                    ConvenientBanner.initbanner(activity, gson, banner.toString(), fragment_discovery_banner_male, 5000, 1);
                }
            }

            @Override
            public void onErrorResponse(String ex) {
            }
        });
    }

    /**
     * Delivery on the main thread lets these handlers touch views; each event reloads the list
     * whatever it carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backAddBookToShelf(BackAddBookToShelf event) {
        load();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginRefreshShelf(LoginRefreshShelf event) {
        load();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshReadHistory(RefreshReadHistory event) {
        load();
    }

    private class BookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated row, and
            // binding looks up the views each time.
            return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_readhistory_book, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final ShelfBook book = books.get(position);
            View view = holder.itemView;
            Glide.with(activity).load(book.cover).into((ImageView) view.findViewById(R.id.item_readhistory_cover));
            ((TextView) view.findViewById(R.id.item_readhistory_name)).setText(book.name);
            ((TextView) view.findViewById(R.id.item_readhistory_chapter)).setText(shelf ? "最新：" + book.last_chapter : "读到：" + book.chapter_title);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, ReadActivity.class);
                    intent.putExtra("book_id", book.book_id);
                    // Only history rows pass chapter_id, so the reader opens at the chapter last
                    // read; shelf rows send just the book id.
                    if (!shelf) {
                        intent.putExtra("chapter_id", book.chapter_id);
                    }
                    startActivity(intent);
                }
            });
            // Long press, and with it deletion, exists only on the shelf; returning true keeps the
            // press from also firing the click.
            if (shelf) {
                view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        chosen = book;
                        fragment_readhistory_pop.setVisibility(View.VISIBLE);
                        return true;
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return books.size();
        }
    }
}
