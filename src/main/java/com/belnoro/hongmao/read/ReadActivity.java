/*
 * Runs the reading screen: it loads a chapter from disk or the server, hands its title and text to
 * PageFactory, and lets PageWidget draw and turn pages, calling back into onMenu and onChapter
 * when a tap asks for the menu or crosses a chapter edge. Fully readable chapters are written to
 * disk, so later opens skip the network; preview chapters are never stored and open the purchase
 * dialog instead. The field chapter holds the last chapter shown, and neighbour navigation and
 * purchase start from it. Font size, night mode, brightness and the one-time guide live in
 * ShareUitls preferences.
 */
package com.belnoro.hongmao.read;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.OnClick;
import com.belnoro.hongmao.R;
import com.belnoro.hongmao.activity.BaseButterKnifeActivity;
import com.belnoro.hongmao.bean.ChapterItem;
import com.belnoro.hongmao.book.activity.BookCommentActivity;
import com.belnoro.hongmao.eventbus.RefreshTopbook;
import com.belnoro.hongmao.http.ReaderParams;
import com.belnoro.hongmao.jinritoutiao.TodayOneAD;
import com.belnoro.hongmao.read.dialog.BrightnessDialog;
import com.belnoro.hongmao.read.dialog.PurchaseDialog;
import com.belnoro.hongmao.read.util.PageFactory;
import com.belnoro.hongmao.read.view.PageWidget;
import com.belnoro.hongmao.utils.FileManager;
import com.belnoro.hongmao.utils.HttpUtils;
import com.belnoro.hongmao.utils.MyShare;
import com.belnoro.hongmao.utils.MyToash;
import com.belnoro.hongmao.utils.ShareUitls;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;

/**
 * Reads a book ("book_id", optional "chapter_id"): the chapter is paged into the page view; taps
 * turn pages and chapters, the middle opens the menu. Readable chapters are kept on disk under
 * FileManager.getSDCardRoot()/book/<book_id>/ as <chapter_id>.txt (the chapter's JSON) with a
 * "name" file holding the book's name.
 */
public class ReadActivity extends BaseButterKnifeActivity implements PageWidget.OnTapListener {
    private static final String HOST = "https://api.reader.example";
    /**
     * Preference keys: font size in sp, the night-mode flag, and whether the first-read guide has
     * been shown.
     */
    private static final String FONT = "read_font_size", NIGHT = "read_night", GUIDE = "read_guide";

    @BindView(R.id.bookpage)
    public PageWidget bookpage;
    @BindView(R.id.titlebar_share)
    public RelativeLayout titlebar_share;
    @BindView(R.id.titlebar_down)
    public RelativeLayout titlebar_down;
    @BindView(R.id.activity_read_firstread)
    public ImageView activity_read_firstread;
    @BindView(R.id.auto_read_progress_bar)
    public ProgressBar auto_read_progress_bar;
    @BindView(R.id.list_ad_view_layout)
    public FrameLayout insert_todayone2;
    @BindView(R.id.activity_read_buttom_ad_layout)
    public FrameLayout activity_read_buttom_ad_layout;
    @BindView(R.id.activity_read_buttom_ad_layout_qq)
    public FrameLayout activity_read_buttom_ad_layout_qq;
    @BindView(R.id.activity_read_top_back_bookname)
    public TextView activity_read_top_back_bookname;
    @BindView(R.id.activity_read_purchase_layout)
    public LinearLayout activity_read_purchase_layout;
    @BindView(R.id.activity_read_top_back_view)
    public LinearLayout activity_read_top_back_view;
    @BindView(R.id.tv_directory)
    public TextView tv_directory;
    @BindView(R.id.tv_brightness)
    public TextView tv_brightness;
    @BindView(R.id.tv_comment)
    public TextView tv_comment;
    @BindView(R.id.tv_setting)
    public TextView tv_setting;
    @BindView(R.id.bookpop_bottom)
    public RelativeLayout bookpop_bottom;
    @BindView(R.id.activity_read_bottom_view)
    public RelativeLayout activity_read_bottom_view;
    @BindView(R.id.activity_read_change_day_night)
    public ImageView activity_read_change_day_night;
    @BindView(R.id.ll_ad)
    public LinearLayout ll_ad;
    @BindView(R.id.tv_noad)
    public TextView tv_noad;
    @BindView(R.id.activity_read_top_menu)
    public View activity_read_top_menu;

    /**
     * Shared with bookpage through init in onCreate; both the activity and the widget change its
     * page and settings.
     */
    public PageFactory pageFactory;
    /** The chapter shown. */
    public ChapterItem chapter;
    private String book_id;
    private final Gson gson = new Gson();
    /**
     * A listener that drops both answers; send compares against this exact instance, so a fresh
     * empty listener would not count as ignored.
     */
    private final HttpUtils.ResponseListener ignore = new HttpUtils.ResponseListener() {
        @Override
        public void onResponse(String response) {
        }

        @Override
        public void onErrorResponse(String ex) {
        }
    };

    @Override
    public int initContentView() {
        return R.layout.activity_read;
    }

    @OnClick({R.id.activity_read_top_back_view, R.id.tv_directory, R.id.tv_brightness, R.id.tv_comment, R.id.tv_setting, R.id.bookpop_bottom, R.id.activity_read_bottom_view, R.id.activity_read_change_day_night, R.id.ll_ad, R.id.tv_noad})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_read_top_back_view:
                finish();
                break;
            case R.id.tv_directory:
                catalog(false);
                break;
            case R.id.tv_brightness:
                new BrightnessDialog(this).show();
                break;
            case R.id.tv_comment:
                startActivity(new Intent(this, BookCommentActivity.class).putExtra("book_id", book_id));
                break;
            case R.id.tv_setting:
                fontSetting();
                break;
            // Tapping the menu's backdrop or the menu itself closes it; among the methods here,
            // only onMenu makes it visible.
            case R.id.bookpop_bottom:
            case R.id.activity_read_bottom_view:
                activity_read_bottom_view.setVisibility(View.GONE);
                break;
            case R.id.activity_read_change_day_night:
                // Flips night mode and saves it so the next open starts the same way; showDayNight
                // then redraws.
                pageFactory.night = !pageFactory.night;
                ShareUitls.putBoolean(this, NIGHT, pageFactory.night);
                showDayNight();
                break;
            case R.id.ll_ad:
                activity_read_buttom_ad_layout.setVisibility(View.GONE);
                break;
            case R.id.tv_noad:
                // The bottom ad is hidden and the use recorded only inside the callback TodayOneAD
                // gives, not when the button is pressed.
                new TodayOneAD(this, 3, "YOUR_AD_CODE_ID").loadJiliAdClosed(new TodayOneAD.OnRewardVerify() {
                    @Override
                    public void OnRewardVerify() {
                        activity_read_buttom_ad_layout.setVisibility(View.GONE);
                        send("/welfare/use-video-ad", new ReaderParams(ReadActivity.this), ignore);
                    }
                });
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        book_id = getIntent().getStringExtra("book_id");
        // The factory must exist and be handed to bookpage before layout, because the widget's
        // onSizeChanged and onDraw use it unchecked. The saved font size (18 sp by default) is set
        // first, so the first real pagination already uses it.
        pageFactory = new PageFactory(this);
        pageFactory.setFontSize(ShareUitls.getInt(this, FONT, 18));
        pageFactory.night = ShareUitls.getBoolean(this, NIGHT, false);
        bookpage.init(pageFactory, this);
        showDayNight();
        // -1 is the default when nothing is saved, and it makes apply leave the system brightness
        // in place.
        BrightnessDialog.apply(this, ShareUitls.getInt(this, BrightnessDialog.KEY, -1));
        if (PageFactory.IS_VIP) {
            activity_read_buttom_ad_layout.setVisibility(View.GONE);
        }
        // The flag is saved as soon as the guide is shown, so it appears on the first open only,
        // even if the user leaves without tapping it.
        if (!ShareUitls.getBoolean(this, GUIDE, false)) {
            activity_read_firstread.setVisibility(View.VISIBLE);
            ShareUitls.putBoolean(this, GUIDE, true);
        }
        activity_read_firstread.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setVisibility(View.GONE);
            }
        });
        titlebar_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyShare.ShareNopage(ReadActivity.this, "我正在读《" + activity_read_top_back_bookname.getText() + "》", null, SHARE_MEDIA.WEIXIN);
            }
        });
        titlebar_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                catalog(true);
            }
        });
        activity_read_purchase_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPurchase();
            }
        });
        // With no chapter_id extra this is null, so loadChapter skips the disk and fetch sends
        // only book_id.
        loadChapter(getIntent().getStringExtra("chapter_id"), false);
    }

    @Override
    public void onMenu() {
        activity_read_bottom_view.setVisibility(activity_read_bottom_view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onChapter(boolean next) {
        // There is nothing to navigate from until a chapter has been shown, for instance while the
        // first fetch is pending.
        if (chapter == null) {
            return;
        }
        String id = next ? chapter.next_chapter : chapter.last_chapter;
        // The server marks a missing neighbour with "0". Otherwise going back opens the previous
        // chapter on its last page: a left tap on page 1 makes prePage return false, PageWidget
        // calls onChapter(false), and loadChapter(last_chapter, true) follows. Going forward opens
        // the next chapter on its first page.
        if ("0".equals(id)) {
            MyToash.ToashError(this, next ? "已经是最后一章了" : "已经是第一章了");
        } else {
            loadChapter(id, !next);
        }
    }

    /** Posts to the server; only the ignored answers (read log, video record) keep errors quiet. */
    private void send(String path, ReaderParams params, HttpUtils.ResponseListener listener) {
        HttpUtils.getInstance(this).sendRequestRequestParams3(HOST + path, params.generateParamsJson(), listener != ignore, listener);
    }

    /**
     * With a null id the name becomes "null.txt", which is why loadChapter checks the id before
     * testing the file.
     */
    private File chapterFile(String chapterId) {
        return new File(FileManager.getSDCardRoot() + "book/" + book_id + "/" + chapterId + ".txt");
    }

    /** Opens a chapter (the first when chapterId is null), from disk when kept there; toEnd opens its last page. */
    public void loadChapter(String chapterId, boolean toEnd) {
        File file = chapterFile(chapterId);
        if (chapterId != null && file.exists()) {
            // On a read error the code falls through to fetch, so the chapter is requested from
            // the server instead.
            try (Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
                showChapter(gson.fromJson(reader, ChapterItem.class), toEnd);
                return;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        fetch(chapterId, true, toEnd);
    }

    /** Asks /chapter/text, keeps a readable chapter on disk and shows it when asked. */
    private void fetch(String chapterId, final boolean show, final boolean toEnd) {
        ReaderParams params = new ReaderParams(this);
        params.putExtraParams("book_id", book_id);
        if (chapterId != null) {
            params.putExtraParams("chapter_id", chapterId);
        }
        send("/chapter/text", params, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String result) {
                ChapterItem item = gson.fromJson(result, ChapterItem.class);
                // Only full chapters (is_preview 0) are stored, under the id in the answer rather
                // than the one asked for, so a request with a null id still lands in the right
                // file. A preview is never cached, so a reload after purchase reaches the server
                // again. The name file is rewritten with each stored chapter.
                if (item.is_preview == 0) {
                    write(chapterFile(item.chapter_id), gson.toJson(item));
                    write(new File(FileManager.getSDCardRoot() + "book/" + book_id + "/name"), item.book_name);
                }
                // show is false for catalog downloads, which only fill the disk.
                if (show) {
                    showChapter(item, toEnd);
                }
            }

            @Override
            public void onErrorResponse(String ex) {
            }
        });
    }

    private static void write(File file, String text) {
        // Creates book/<book_id>/ on the first write; a failed write only prints the stack trace.
        file.getParentFile().mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
            writer.write(text);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void showChapter(ChapterItem item, boolean toEnd) {
        // chapter is set first because showPurchase below and later taps read it.
        chapter = item;
        activity_read_top_back_bookname.setText(item.book_name);
        // setChapter resets to page 0 and re-pages, so lastPage must follow it; before the view
        // has a size the page list is empty and the jump lands on 0.
        pageFactory.setChapter(item.title, item.content);
        if (toEnd) {
            pageFactory.lastPage();
        }
        bookpage.invalidate();
        // The purchase bar stays visible for previews, so the dialog can be reopened after it is
        // dismissed.
        activity_read_purchase_layout.setVisibility(item.is_preview == 1 ? View.VISIBLE : View.GONE);
        if (item.is_preview == 1) {
            showPurchase();
        }
        // Every shown chapter, from disk or network, is logged to the server and announced with
        // RefreshTopbook carrying the book and chapter ids.
        ReaderParams params = new ReaderParams(this);
        params.putExtraParams("book_id", book_id);
        params.putExtraParams("chapter_id", item.chapter_id);
        send("/user/add-read-log", params, ignore);
        EventBus.getDefault().post(new RefreshTopbook(book_id, item.chapter_id, true));
    }

    private void showPurchase() {
        // The id is captured now, so the reload after buying targets the chapter the dialog opened
        // for even if chapter has changed since. That reload finds no file, because previews are
        // not stored, and goes to the server.
        final String chapterId = chapter.chapter_id;
        new PurchaseDialog(this, book_id, chapter, new Runnable() {
            @Override
            public void run() {
                loadChapter(chapterId, false);
            }
        }).show();
    }

    /** The catalog: as a list to jump to a chapter, or (download) every readable chapter kept on disk. */
    private void catalog(final boolean download) {
        ReaderParams params = new ReaderParams(this);
        params.putExtraParams("book_id", book_id);
        send("/book/catalog", params, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String result) {
                // Each entry is read for chapter_id, title and is_preview; titles keeps the list
                // order, so a dialog item index is also a list index.
                final JsonArray list = JsonParser.parseString(result).getAsJsonObject().getAsJsonArray("list");
                String[] titles = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    JsonObject item = list.get(i).getAsJsonObject();
                    boolean locked = item.get("is_preview").getAsInt() == 1;
                    titles[i] = item.get("title").getAsString() + (locked ? "（付费）" : "");
                    // In download mode, each readable chapter not yet on disk gets its own fetch
                    // with show false; stored and locked chapters are skipped.
                    if (download && !locked && !chapterFile(item.get("chapter_id").getAsString()).exists()) {
                        fetch(item.get("chapter_id").getAsString(), false, false);
                    }
                }
                if (download) {
                    MyToash.ToashError(ReadActivity.this, "开始下载可读章节");
                    return;
                }
                new AlertDialog.Builder(ReadActivity.this).setTitle("目录").setItems(titles, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The menu closes before the jump, and the chosen chapter opens on its
                        // first page.
                        activity_read_bottom_view.setVisibility(View.GONE);
                        loadChapter(list.get(which).getAsJsonObject().get("chapter_id").getAsString(), false);
                    }
                }).show();
            }

            @Override
            public void onErrorResponse(String ex) {
            }
        });
    }

    private void fontSetting() {
        new AlertDialog.Builder(this).setTitle("字体大小").setItems(new String[]{"字体变大", "字体变小"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The new size comes from the saved value, not the paint, and moves in steps of 2
                // clamped to 12–30 sp: from the default 18, the first choice gives 20, while at 30
                // it stays 30.
                int size = Math.max(12, Math.min(30, ShareUitls.getInt(ReadActivity.this, FONT, 18) + (which == 0 ? 2 : -2)));
                ShareUitls.putInt(ReadActivity.this, FONT, size);
                // setFontSize re-pages, and paginate clamps current to the new last page.
                pageFactory.setFontSize(size);
                bookpage.invalidate();
            }
        }).show();
    }

    private void showDayNight() {
        // The icon follows the night flag; the page colours change on the redraw because
        // PageFactory.draw reads night each time.
        activity_read_change_day_night.setImageResource(pageFactory.night ? R.drawable.read_day : R.drawable.read_night);
        bookpage.invalidate();
    }
}
