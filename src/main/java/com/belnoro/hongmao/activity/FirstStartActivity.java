/*
 * Runs the first-launch flow on two panels: the sex panel sets sex through chooseSex, and its ok
 * button stores the choice under "sex" before showBooks switches to the book panel and loads the
 * top list for the stored channel. Every loaded book starts in chosen, grid taps toggle membership
 * and redraw, and books that are not chosen are dimmed. The book ok button sends one add-collect
 * per chosen book and counts the replies down in adding, opening MainActivity and finishing once
 * all have answered; the book next button opens it at once.
 */
package com.belnoro.hongmao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.OnClick;
import com.belnoro.hongmao.R;
import com.belnoro.hongmao.adapter.VerticalAdapter2;
import com.belnoro.hongmao.book.been.StroreBookcLable2;
import com.belnoro.hongmao.http.ReaderParams;
import com.belnoro.hongmao.utils.HttpUtils;
import com.belnoro.hongmao.utils.ImageUtil;
import com.belnoro.hongmao.utils.ShareUitls;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The first run: step 1 picks the reader's sex, step 2 offers that sex's top books for the shelf.
 */

public class FirstStartActivity extends BaseButterKnifeActivity {
    @BindView(R.id.activity_home_book_layout)
    public LinearLayout activity_home_viewpager_book_ScrollView;
    @BindView(R.id.activity_home_sex_layout)
    public LinearLayout activity_home_sex_layout;
    @BindView(R.id.activity_home_viewpager_sex_gril_choose)
    public ImageView activity_home_viewpager_sex_gril_choose;
    @BindView(R.id.activity_home_viewpager_sex_boy_choose)
    public ImageView activity_home_viewpager_sex_boy_choose;
    @BindView(R.id.activity_home_viewpager_book_GridView)
    public GridView activity_home_viewpager_book_GridView;
    @BindView(R.id.activity_home_viewpager_sex_next)
    public TextView activity_home_viewpager_sex_next;
    @BindView(R.id.activity_home_viewpager_sex_boy)
    public ImageView activity_home_viewpager_sex_boy;
    @BindView(R.id.activity_home_viewpager_sex_gril)
    public ImageView activity_home_viewpager_sex_gril;
    @BindView(R.id.activity_home_viewpager_sex_ok)
    public Button activity_home_viewpager_sex_ok;
    @BindView(R.id.activity_home_viewpager_book_next)
    public TextView activity_home_viewpager_book_next;
    @BindView(R.id.activity_home_viewpager_book_ok)
    public Button activity_home_viewpager_book_ok;

    /**
     * Either 1 or 2, shown by the matching check mark; only the sex ok button writes it to
     * storage.
     */
    private int sex;
    /**
     * Backs the grid adapter, so it is filled in place and never replaced by a new list.
     */
    private final List<StroreBookcLable2.Book> books = new ArrayList<>();
    /**
     * Holds the same objects as books, so the adapter's contains check and the tap's remove find
     * the entries shown in the grid.
     */
    private final List<StroreBookcLable2.Book> chosen = new ArrayList<>();
    private VerticalAdapter2 adapter;
    /**
     * Shelf additions not yet answered; MainActivity opens when none are left.
     */
    private int adding;

    @Override
    public int initContentView() {
        return R.layout.activity_first_start;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts from the stored sex, which is 1 on a first run when nothing is stored.
        chooseSex(ShareUitls.getInt(this, "sex", 1));
        adapter = new VerticalAdapter2(this, books, ImageUtil.dp2px(this, 90), ImageUtil.dp2px(this, 120), false) {
            @Override
            public View getOwnView(int position, StroreBookcLable2.Book book, View convertView, ViewGroup parent) {
                View view = super.getOwnView(position, book, convertView, parent);
                // A book that is not chosen is drawn at 40% opacity, and this runs on every redraw
                // of a cell.
                view.setAlpha(chosen.contains(book) ? 1f : 0.4f);
                return view;
            }
        };
        activity_home_viewpager_book_GridView.setAdapter(adapter);
        activity_home_viewpager_book_GridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                StroreBookcLable2.Book book = books.get(position);
                // remove returns false when the book was not chosen, so one call both unselects it
                // and decides whether to add it: the first tap on a chosen book drops it, and a
                // second tap adds it back.
                if (!chosen.remove(book)) {
                    chosen.add(book);
                }
                // Redraws the grid so that every cell's opacity matches chosen again.
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void chooseSex(int sex) {
        this.sex = sex;
        activity_home_viewpager_sex_boy_choose.setVisibility(sex == 1 ? View.VISIBLE : View.GONE);
        activity_home_viewpager_sex_gril_choose.setVisibility(sex == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * Step 2: the top books (/book/list, option 10) of the saved sex, all chosen.
     */
    private void showBooks() {
        // The panels switch before the request is sent, so the grid shows empty until the reply
        // arrives.
        activity_home_sex_layout.setVisibility(View.GONE);
        activity_home_viewpager_book_ScrollView.setVisibility(View.VISIBLE);
        ReaderParams params = new ReaderParams(this);
        params.putExtraParams("option", 10);
        // The channel comes from storage, not from the sex field: the sex ok button saves the
        // current pick first, while the sex next button uses whatever was stored before.
        params.putExtraParams("channel_id", ShareUitls.getInt(this, "sex", 1));
        HttpUtils.getInstance(this).sendRequestRequestParams3("https://api.reader.example/book/list", params.generateParamsJson(), true, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // Every book in the reply is added and marked chosen, so by default the book ok
                // button shelves the whole list.
                books.addAll(new Gson().fromJson(response, StroreBookcLable2.class).list);
                chosen.addAll(books);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErrorResponse(String ex) {
            }
        });
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Adds each chosen book to the shelf (/user/add-collect), then opens MainActivity.
     */
    private void addChosen() {
        // The counter is set before any request is sent, so no reply can bring it to zero early.
        adding = chosen.size();
        // With nothing chosen no reply will ever come, so MainActivity opens directly; the loop
        // below then has nothing to send.
        if (adding == 0) {
            openMain();
        }
        for (StroreBookcLable2.Book book : chosen) {
            ReaderParams params = new ReaderParams(this);
            params.putExtraParams("book_id", book.getBook_id());
            HttpUtils.getInstance(this).sendRequestRequestParams3("https://api.reader.example/user/add-collect", params.generateParamsJson(), false, new HttpUtils.ResponseListener() {
                @Override
                public void onResponse(String response) {
                    added();
                }

                @Override
                public void onErrorResponse(String ex) {
                    // A failure also counts as an answer, so one failed addition never keeps
                    // MainActivity from opening.
                    added();
                }
            });
        }
    }

    private void added() {
        // The decrement comes first: with three books chosen, the third answer takes adding from 1
        // to 0 and opens MainActivity, exactly once.
        if (--adding == 0) {
            openMain();
        }
    }

    @OnClick({R.id.activity_home_viewpager_sex_next, R.id.activity_home_viewpager_sex_boy, R.id.activity_home_viewpager_sex_gril, R.id.activity_home_viewpager_sex_ok, R.id.activity_home_viewpager_book_next, R.id.activity_home_viewpager_book_ok})
    public void getEvent(View view) {
        switch (view.getId()) {
            case R.id.activity_home_viewpager_sex_next:
                showBooks();
                break;
            case R.id.activity_home_viewpager_sex_boy:
                chooseSex(1);
                break;
            case R.id.activity_home_viewpager_sex_gril:
                chooseSex(2);
                break;
            case R.id.activity_home_viewpager_sex_ok:
                // Only this button stores the pick; the sex next button leaves the stored value as
                // it was.
                ShareUitls.putInt(this, "sex", sex);
                showBooks();
                break;
            case R.id.activity_home_viewpager_book_next:
                // Opens MainActivity without adding anything to the shelf.
                openMain();
                break;
            case R.id.activity_home_viewpager_book_ok:
                addChosen();
                break;
        }
    }
}
