/*
 * Shows one book, chosen by the "book_id" extra: getInfo posts it to /book/info, and initInfo
 * fills the header, the tags, a comment preview and the related-book lists from the reply. The
 * steps share state: book stays null until the first reply and guards sharing, chapter_id starts
 * as the server's chapter and is replaced by RefreshTopbook events for this book, and is_collect
 * mirrors the shelf button. The EventBus registration in onCreate and its removal in onDestroy
 * mark the span during which comment changes reload the page.
 */
package com.belnoro.hongmao.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.OnClick;
import com.belnoro.hongmao.R;
import com.belnoro.hongmao.bean.RandomBook;
import com.belnoro.hongmao.book.activity.BookCommentActivity;
import com.belnoro.hongmao.eventbus.BackAddBookToShelf;
import com.belnoro.hongmao.eventbus.RefreshCommentList;
import com.belnoro.hongmao.eventbus.RefreshTopbook;
import com.belnoro.hongmao.http.ReaderParams;
import com.belnoro.hongmao.read.ReadActivity;
import com.belnoro.hongmao.utils.HttpUtils;
import com.belnoro.hongmao.utils.ImageUtil;
import com.belnoro.hongmao.utils.MyShare;
import com.belnoro.hongmao.view.ObservableScrollView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A book's page ("book_id" extra): /book/info fills it; catalog, shelf, reading and sharing.
 */

public class BookInfoActivity extends BaseButterKnifeActivity {
    @BindView(R.id.book_info_titlebar_container)
    public RelativeLayout book_info_titlebar_container;
    @BindView(R.id.activity_book_info_scrollview)
    public ObservableScrollView activity_book_info_scrollview;
    @BindView(R.id.activity_book_info_content_cover_bg)
    public RelativeLayout activity_book_info_content_cover_bg;
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.titlebar_text)
    public TextView titlebar_text;
    @BindView(R.id.activity_book_info_content_name)
    public TextView activity_book_info_content_name;
    @BindView(R.id.activity_book_info_content_author)
    public TextView activity_book_info_content_author;
    @BindView(R.id.activity_book_info_content_display_label)
    public TextView activity_book_info_content_display_label;
    @BindView(R.id.activity_book_info_content_total_comment)
    public TextView activity_book_info_content_total_comment;
    @BindView(R.id.activity_book_info_content_total_shoucanshu)
    public TextView activity_book_info_content_total_shoucanshu;
    @BindView(R.id.activity_book_info_content_cover)
    public ImageView activity_book_info_content_cover;
    @BindView(R.id.activity_book_info_content_description)
    public TextView activity_book_info_content_description;
    @BindView(R.id.activity_book_info_content_last_chapter_time)
    public TextView activity_book_info_content_last_chapter_time;
    @BindView(R.id.activity_book_info_content_last_chapter)
    public TextView activity_book_info_content_last_chapter;
    @BindView(R.id.activity_book_info_content_comment_container)
    public LinearLayout activity_book_info_content_comment_container;
    @BindView(R.id.activity_book_info_content_label_container)
    public LinearLayout activity_book_info_content_label_container;
    @BindView(R.id.activity_book_info_tag)
    public LinearLayout activity_book_info_tag;
    @BindView(R.id.list_ad_view_layout_chuanshanjia)
    public FrameLayout list_ad_view_layout_chuanshanjia;
    @BindView(R.id.ad_view_layout)
    public LinearLayout ad_view_layout;
    @BindView(R.id.iv_listitem_image)
    public ImageView iv_listitem_image;
    @BindView(R.id.iv_listitem_icon)
    public ImageView iv_listitem_icon;
    @BindView(R.id.tv_listitem_ad_title)
    public TextView tv_listitem_ad_title;
    @BindView(R.id.tv_listitem_ad_desc)
    public TextView tv_listitem_ad_desc;
    @BindView(R.id.btn_listitem_creative)
    public TextView btn_listitem_creative;
    @BindView(R.id.tv_listitem_ad_source)
    public TextView tv_listitem_ad_source;
    @BindView(R.id.titlebar_back)
    public LinearLayout titlebar_back;
    @BindView(R.id.titlebar_share)
    public RelativeLayout titlebar_share;
    @BindView(R.id.activity_book_info_content_category_layout)
    public RelativeLayout activity_book_info_content_category_layout;
    @BindView(R.id.activity_book_info_add_shelf)
    public TextView activity_book_info_add_shelf;
    @BindView(R.id.activity_book_info_start_read)
    public TextView activity_book_info_start_read;
    @BindView(R.id.book_info_titlebar_container_shadow)
    public View book_info_titlebar_container_shadow;

    /**
     * Set once from the intent; params() sends it with every request, and incoming events are
     * matched against it.
     */
    private String book_id;
    /** The read log's chapter of this book, else its first (from /book/info). */
    private String chapter_id;
    /**
     * Stays null until the first /book/info reply, so the share click checks it first.
     */
    private RandomBook.BookEntity book;
    /**
     * Set only through setCollect; once it is true, further shelf taps send no request.
     */
    private boolean is_collect;
    /**
     * One Gson instance is used both to parse the replies and to turn comment objects back into
     * JSON trees.
     */
    private Gson gson = new Gson();

    @Override
    public int initContentView() {
        return R.layout.activity_book_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        book_id = getIntent().getStringExtra("book_id");
        // From here until onDestroy, both subscribers below receive events on the main thread.
        EventBus.getDefault().register(this);
        getInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshComments(RefreshCommentList refreshCommentList) {
        // Any change to the comment list reloads the whole page, and initInfo rebuilds every
        // section of it.
        getInfo();
    }

    /** The reader opened a chapter: 开始阅读 continues this book there. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void readChapter(RefreshTopbook refreshTopbook) {
        // Events for other books are ignored. A matching event overrides the server's chapter only
        // until the next reload, when initInfo sets chapter_id again from the reply.
        if (refreshTopbook.book_id.equals(book_id)) {
            chapter_id = refreshTopbook.current_chapter_id;
        }
    }

    private void getInfo() {
        // Errors are ignored and the page keeps whatever it last showed; before the first reply,
        // the header stays empty.
        HttpUtils.getInstance(this).sendRequestRequestParams3("https://api.reader.example/book/info", params().generateParamsJson(), true, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                initInfo(response);
            }

            @Override
            public void onErrorResponse(String ex) {
            }
        });
    }

    private ReaderParams params() {
        // Each call builds new params that carry only book_id, and the info, catalog and
        // add-collect requests all use them.
        ReaderParams params = new ReaderParams(this);
        params.putExtraParams("book_id", book_id);
        return params;
    }

    private void initInfo(String json) {
        // The reply is read twice: through RandomBook for the typed fields, and as a raw tree for
        // the top-level chapter_id, which must be present or this line throws.
        RandomBook info = gson.fromJson(json, RandomBook.class);
        chapter_id = JsonParser.parseString(json).getAsJsonObject().get("chapter_id").getAsString();
        book = info.getBook();
        titlebar_text.setText(book.getName());
        activity_book_info_content_name.setText(book.getName());
        activity_book_info_content_author.setText(book.getAuthor());
        activity_book_info_content_display_label.setText(book.getDisplay_label());
        // Each count is joined to a label as text; for example, a total of 12 shows as "12评论".
        activity_book_info_content_total_comment.setText(book.getTotal_comment() + "评论");
        activity_book_info_content_total_shoucanshu.setText(book.getTotal_favors() + "收藏");
        activity_book_info_content_description.setText(book.getDescription());
        activity_book_info_content_last_chapter.setText(book.getLast_chapter());
        activity_book_info_content_last_chapter_time.setText(book.getLast_chapter_time());
        Glide.with(this).load(book.getCover()).into(activity_book_info_content_cover);
        // Every container is emptied before it is filled, because initInfo runs again after each
        // comment refresh, and otherwise the rows would pile up.
        activity_book_info_tag.removeAllViews();
        for (RandomBook.BookEntity.TagEntity tag : book.getTag()) {
            TextView tab = new TextView(this);
            tab.setText(tag.getTab());
            // A tag's colour must be in a form that Color.parseColor accepts, such as "#FF6600";
            // anything else throws and stops the rest of the page from filling.
            tab.setTextColor(Color.parseColor(tag.getColor()));
            // 8 dp of right padding spaces the tags apart within their row.
            tab.setPadding(0, 0, ImageUtil.dp2px(this, 8), 0);
            activity_book_info_tag.addView(tab);
        }
        // is_collect equal to 1 means the book is already on the shelf, so the button shows the
        // in-shelf text.
        setCollect(info.getIs_collect() == 1);
        activity_book_info_content_comment_container.removeAllViews();
        // One listener is shared by every preview row and by the trailing link, and all of them
        // open the full comment list for this book.
        View.OnClickListener toComments = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BookInfoActivity.this, BookCommentActivity.class).putExtra("book_id", book_id));
            }
        };
        for (Object comment : info.getComment()) {
            // RandomBook gives each comment as an Object, so it is turned into a JsonObject for
            // BookCommentActivity.commentView, which builds the row against this container.
            View row = BookCommentActivity.commentView(this, gson.toJsonTree(comment).getAsJsonObject(), null, activity_book_info_content_comment_container);
            row.setOnClickListener(toComments);
            activity_book_info_content_comment_container.addView(row);
        }
        TextView all = new TextView(this);
        // An empty comment list changes the trailing link to an invitation to write the first
        // comment; otherwise it leads to all the comments.
        all.setText(info.getComment().isEmpty() ? "还没有评论，去写评论" : "查看全部评论");
        all.setPadding(0, ImageUtil.dp2px(this, 8), 0, ImageUtil.dp2px(this, 8));
        all.setOnClickListener(toComments);
        activity_book_info_content_comment_container.addView(all);
        activity_book_info_content_label_container.removeAllViews();
        // Each label adds a 16 sp heading followed by one row per book, so two labels with three
        // books each add two headings and six rows.
        for (RandomBook.LabelEntity label : info.getLabel()) {
            TextView title = new TextView(this);
            title.setText(label.getLabel());
            title.setTextSize(16);
            activity_book_info_content_label_container.addView(title);
            for (final RandomBook.LabelEntity.ListEntity item : label.getList()) {
                // attachToRoot is false so that the container's layout params apply, while the row
                // is added explicitly only after its listener is set.
                View row = getLayoutInflater().inflate(R.layout.item_book_info_book, activity_book_info_content_label_container, false);
                ((TextView) row.findViewById(R.id.item_book_info_book_name)).setText(item.getName());
                ((TextView) row.findViewById(R.id.item_book_info_book_author)).setText(item.getAuthor());
                ((TextView) row.findViewById(R.id.item_book_info_book_description)).setText(item.getDescription());
                Glide.with(this).load(item.getCover()).into((ImageView) row.findViewById(R.id.item_book_info_book_cover));
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A related book opens a new BookInfoActivity on top of this one;
                        // appending "" makes the id the String extra that onCreate reads.
                        startActivity(new Intent(BookInfoActivity.this, BookInfoActivity.class).putExtra("book_id", item.getBook_id() + ""));
                    }
                });
                activity_book_info_content_label_container.addView(row);
            }
        }
    }

    private void setCollect(boolean collect) {
        // The flag and the button text are always changed together here, so they cannot disagree.
        is_collect = collect;
        activity_book_info_add_shelf.setText(collect ? "已在书架" : "加入书架");
    }

    private void openRead(String chapter) {
        // ReadActivity gets both ids; the chapter comes from either the catalog or the start
        // button.
        startActivity(new Intent(this, ReadActivity.class).putExtra("book_id", book_id).putExtra("chapter_id", chapter));
    }

    /** The catalog: /book/catalog as a list; a chapter opens ReadActivity there. */
    private void showCatalog() {
        HttpUtils.getInstance(this).sendRequestRequestParams3("https://api.reader.example/book/catalog", params().generateParamsJson(), true, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // The titles array and list share indexes, so the dialog's which maps straight
                // back to the chapter_id of the same entry.
                final JsonArray list = JsonParser.parseString(response).getAsJsonObject().getAsJsonArray("list");
                String[] titles = new String[list.size()];
                for (int i = 0; i < titles.length; i++) {
                    titles[i] = list.get(i).getAsJsonObject().get("title").getAsString();
                }
                // The dialog lists every chapter title, and a pick opens the reader at that
                // chapter.
                new AlertDialog.Builder(BookInfoActivity.this).setTitle("目录").setItems(titles, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openRead(list.get(which).getAsJsonObject().get("chapter_id").getAsString());
                    }
                }).show();
            }

            @Override
            public void onErrorResponse(String ex) {
            }
        });
    }

    private void addToShelf() {
        HttpUtils.getInstance(this).sendRequestRequestParams3("https://api.reader.example/user/add-collect", params().generateParamsJson(), true, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // On success the button switches to the in-shelf text, and BackAddBookToShelf
                // tells subscribers that the shelf changed.
                setCollect(true);
                EventBus.getDefault().post(new BackAddBookToShelf());
            }

            @Override
            public void onErrorResponse(String ex) {
            }
        });
    }

    @OnClick({R.id.titlebar_back, R.id.titlebar_share, R.id.activity_book_info_content_category_layout, R.id.activity_book_info_add_shelf, R.id.activity_book_info_start_read})
    public void getEvent(View view) {
        switch (view.getId()) {
            case R.id.titlebar_back:
                finish();
                break;
            case R.id.titlebar_share:
                // Sharing waits for the info reply: before it, book is null and the tap does
                // nothing. The text is the name and the description joined by a full-width colon.
                if (book != null) {
                    MyShare.ShareNopage(this, book.getName() + "：" + book.getDescription(), new UMImage(this, book.getCover()), SHARE_MEDIA.WEIXIN);
                }
                break;
            case R.id.activity_book_info_content_category_layout:
                showCatalog();
                break;
            case R.id.activity_book_info_add_shelf:
                // Once the book is on the shelf, further taps send no request.
                if (!is_collect) {
                    addToShelf();
                }
                break;
            case R.id.activity_book_info_start_read:
                // chapter_id is null only before the first reply, so a tap before then does
                // nothing.
                if (chapter_id != null) {
                    openRead(chapter_id);
                }
                break;
        }
    }
}
