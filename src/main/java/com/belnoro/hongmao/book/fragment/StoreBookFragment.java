/*
 * Runs a bookstore page inside a fragment. At start it computes cover and section sizes from the
 * screen width, then loads the store JSON for the current sex and hands it to initInfo. initInfo
 * rebuilds the shortcut grid, the banner and the label sections, and delivers the hot words once.
 * Pull-to-refresh fetches the same store data over the network and feeds it through initInfo
 * again. Huanyihuan lays out each label section by style and returns its height; the section's
 * swap button later fetches a new batch and reruns Huanyihuan on the same grids.
 */
package com.belnoro.hongmao.book.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belnoro.hongmao.R;
import com.belnoro.hongmao.activity.BaseOptionActivity;
import com.belnoro.hongmao.activity.BookClassifyActivity;
import com.belnoro.hongmao.activity.BookInfoActivity;
import com.belnoro.hongmao.adapter.EntranceAdapter;
import com.belnoro.hongmao.adapter.ReaderBaseAdapter;
import com.belnoro.hongmao.adapter.VerticalAdapter2;
import com.belnoro.hongmao.banner.ConvenientBanner;
import com.belnoro.hongmao.bean.BannerItemStore;
import com.belnoro.hongmao.bean.EntranceItem;
import com.belnoro.hongmao.bean.RandomBook;
import com.belnoro.hongmao.book.been.StroreBookcLable2;
import com.belnoro.hongmao.config.MainHttpTask;
import com.belnoro.hongmao.config.ReaderConfig;
import com.belnoro.hongmao.fragment.StroeNewFragment;
import com.belnoro.hongmao.http.ReaderParams;
import com.belnoro.hongmao.jinritoutiao.TodayOneAD;
import com.belnoro.hongmao.utils.HttpUtils;
import com.belnoro.hongmao.utils.ImageUtil;
import com.belnoro.hongmao.utils.LanguageUtil;
import com.belnoro.hongmao.utils.LogUtils;
import com.belnoro.hongmao.utils.MyToash;
import com.belnoro.hongmao.utils.ScreenSizeUtils;
import com.belnoro.hongmao.view.AdaptionGridView;
import com.belnoro.hongmao.view.ObservableScrollView;
import com.belnoro.hongmao.view.PullToRefreshLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreBookFragment extends Fragment {
    /**
     * Rebuilt as a new list on every initEntranceGrid call; the order of its items decides which
     * click position opens which screen.
     */
    public List<EntranceItem> mEntranceItemListMale;
    public
    @BindView(R.id.store_entrance_grid_male)
    AdaptionGridView mEntranceGridMale;
    public
    @BindView(R.id.store_banner_male)
    ConvenientBanner<BannerItemStore> mStoreBannerMale;
    public
    @BindView(R.id.fragment_store_comic_content_commend)
    LinearLayout mContainerMale;
    public
    @BindView(R.id.scrollViewMale)
    ObservableScrollView mScrollViewMale;
    public ImageView fragment_store_sex;

    private RelativeLayout fragment_newbookself_top;

    /**
     * Set to true when any pull-to-refresh response arrives, even one with a null body.
     */
    public boolean is_getNativeInfoListView;

    @BindView(R.id.list_ad_view_layout)
    FrameLayout list_ad_view_layout;
    public FragmentActivity activity;
    public TodayOneAD todayOneAD;
    @BindView(R.id.refreshLayoutMale)
    PullToRefreshLayout malePullLayout;
    /**
     * Shared by initInfo, initWaterfall, the swap callback and the random-book refresh callback to
     * parse response bodies.
     */
    Gson gson = new Gson();
    /**
     * 1 selects the "StoreBookMan" data set and the "boy" random-book type; 2 selects "girl"; any
     * value other than 1 selects the "StoreBookWoMan" data set.
     */
    private int currentSex = 1;

    /**
     * Id of the book now shown in the random-book dialog; the first response and each refresh
     * overwrite it, and the read button reads it only when tapped.
     */
    private int book_id;

    private Dialog dialog;

    /**
     * Cleared at the end of every initInfo call, whether the JSON parsed or not.
     */
    private boolean postAsyncHttpEngine_ing;

    /**
     * Receives the hot word array from the first initInfo that parses one, then is set to null so
     * later loads skip the delivery.
     */
    StroeNewFragment.Hot_word hot_word;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field because the network callbacks use it to build intents and dialogs long
        // after this method returns.
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_comic_store, container, false);
        // Binding has to happen here because onActivityCreated, which runs after this, reads the
        // bound views through initViews.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The system uses this constructor when it recreates the fragment; such an instance keeps
     * currentSex at 1 and has no hot_word callback.
     */
    public StoreBookFragment() {

    }

    /**
     * The arguments live only in fields, so they are lost whenever the system recreates the
     * fragment through the no-argument constructor.
     */
    @SuppressLint("ValidFragment")
    public StoreBookFragment(int currentSex, RelativeLayout fragment_newbookself_top, ImageView fragment_store_sex, StroeNewFragment.Hot_word hot_word) {
        this.fragment_newbookself_top = fragment_newbookself_top;
        this.fragment_store_sex = fragment_store_sex;
        this.currentSex = currentSex;
        this.hot_word = hot_word;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && list_ad_view_layout != null) {
            FragmentActivity activity = this.activity;
        }
    }


    /**
     * Screen width less 24 dp, set in onActivityCreated.
     */
    private int WIDTH_MAIN_AD;
    /**
     * Full screen width, copied out because WIDTH is later reused for the column width.
     */
    private int WIDTHH;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ScreenSizeUtils instance = ScreenSizeUtils.getInstance(activity);
        // WIDTH holds the full screen width only until the reassignment below, so WIDTHH, H30 and
        // sum must all read it before that line.
        WIDTH = instance.getScreenWidth();
        WIDTHH = this.WIDTH;
        WIDTH_MAIN_AD = WIDTHH - ImageUtil.dp2px(activity, 24);
        // A quarter of the screen width; buttomonlyOne gives this width to the two outer bottom
        // views.
        H30 = WIDTH / 4;
        layoutInflater = LayoutInflater.from(activity);
        H20 = ImageUtil.dp2px(activity, 20);
        //计算总的宽度
        int sum = this.WIDTH - H20;
        // Three columns share the screen width less H20: with a 1080-pixel screen and H20 of 60,
        // sum is 1020, WIDTH becomes 340 and HEIGHT becomes 453, a 3:4 cover.
        WIDTH = sum / 3;
        HEIGHT = (int) (4.0f * WIDTH / 3);
        HorizontalSpacing = ImageUtil.dp2px(activity, 3);
        // Small covers for the second and fore grids, 26 dp narrower than a main column and kept
        // at the same 3:4 ratio.
        WIDTHV = WIDTH - ImageUtil.dp2px(activity, 26);
        HEIGHTV = (int) (4.0f * WIDTHV / 3);
        H100 = ImageUtil.dp2px(activity, 100);
        // H50 holds 55 dp; every section height includes it, and it is taken off again when a
        // section has neither a more nor a swap button.
        H50 = ImageUtil.dp2px(activity, 55);
        // Both calls rely on the sizes above, so they must stay after them.
        initViews();
        postAsyncHttpEngine(currentSex);
    }


    /**
     * After onActivityCreated, the width of one of the three cover columns in a main grid.
     */
    private int WIDTH;
    private int WIDTHV;
    private int HEIGHT;
    private int HEIGHTV;
    private int HorizontalSpacing;
    private int H30;
    private int H20;
    private int H100, H50;

    public void initViews() {
        malePullLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
                // Chooses the same data set as postAsyncHttpEngine, so a refresh always matches
                // the current sex.
                final String storeKey = (currentSex == 1) ? "StoreBookMan" : "StoreBookWoMan";
                // Unlike postAsyncHttpEngine, this call sends a request to the store URL under the
                // same key.
                MainHttpTask.getInstance().httpSend(activity, "https://api.bookstore.example/book/store", storeKey, new MainHttpTask.GetHttpData() {

                    @Override
                    public void getHttpData(String json) {
                        new LogUtils().i("BookInfoActivity", json);
                        is_getNativeInfoListView = true;
                        // A null body leaves the current page as it is; the refresh indicator is
                        // still closed below.
                        if (json != null) {
                            initInfo(json);
                        }
                        if (pullToRefreshLayout != null) {
                            // Runs on every response, so the indicator stops even when there was
                            // no data.
                            pullToRefreshLayout.refreshFinish(0);
                        }
                    }
                });

            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            }
        });

        mScrollViewMale
                .setScrollViewListener(new ObservableScrollView.ScrollViewListener() {

                    @Override
                    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY) {
                    }
                });
    }

    /**
     * flag picks the cached data set and becomes currentSex, so that a refresh and the random
     * book follow a sex switch. The response goes straight to initInfo.
     */
    public void postAsyncHttpEngine(final int flag) {
        // Stored before the request, so later refreshes and the random-book type follow the new
        // sex even if this load fails.
        currentSex = flag;
        String storeKey = (flag == 1) ? "StoreBookMan" : "StoreBookWoMan";
        MainHttpTask.getInstance().getResultString(activity, storeKey, new MainHttpTask.GetHttpData() {

            @Override
            public void getHttpData(String json) {
                // Unlike the pull-to-refresh path, this callback passes the body on without a null
                // check.
                initInfo(json);
            }
        });
    }

    public void initInfo(String json) {
        // Runs before any parsing, so the shortcut grid is rebuilt even when the JSON is bad.
        initEntranceGrid();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);
            // The banner gets the raw "banner" string; if that key is missing, the JSONException
            // skips the label sections and the hot words.
            ConvenientBanner
                    .initbanner(activity, gson, jsonObject
                                    .getString("banner"), mStoreBannerMale,
                            5000, 0);
            String jsonlist = jsonObject.getString("label");
            // If "label" is not a JSON array, Gson throws IllegalStateException, and the
            // JSONException catch below does not handle it.
            initWaterfall(jsonlist);
            if (hot_word != null) {
                // If "hot_word" is missing, the JSONException leaves hot_word set, so the next
                // load tries to deliver the words again.
                String[] hot_words = gson.fromJson(jsonObject
                        .getString("hot_word"), String[].class);
                hot_word.hot_word(hot_words);
                // Setting the callback to null means the words are delivered at most once per
                // fragment instance.
                hot_word = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
        postAsyncHttpEngine_ing = false;// 本次postAsyncHttpEngine完成
    }

    /**
     * Builds the shortcut grid and binds its clicks by position, so each click branch below must
     * match the order in which items are added.
     */
    public void initEntranceGrid() {
        mEntranceItemListMale = new ArrayList<EntranceItem>();
        // With USE_PAY there are four shortcuts in the order daodu, wanben, fenlei, paihang, and
        // position 0 (daodu) opens the random-book dialog instead of a screen.
        if (ReaderConfig.USE_PAY) {
            EntranceItem entranceItemfenlei = new EntranceItem();
            entranceItemfenlei.setName(LanguageUtil.getString(activity,
                    R.string.storeFragment_fenlei));
            entranceItemfenlei.setResId(R.mipmap.entrance1);

            EntranceItem entranceItempaihang = new EntranceItem();
            entranceItempaihang.setName(LanguageUtil.getString(activity,
                    R.string.storeFragment_paihang));
            entranceItempaihang.setResId(R.mipmap.entrance2);

            EntranceItem entranceItemwanben = new EntranceItem();
            entranceItemwanben.setName(LanguageUtil.getString(activity,
                    R.string.storeFragment_wanben));
            entranceItemwanben.setResId(R.mipmap.entrance4);

            EntranceItem entranceItemdaodu = new EntranceItem();
            entranceItemdaodu.setName(LanguageUtil.getString(activity,
                    R.string.storeFragment_daodu));
            entranceItemdaodu.setResId(R.mipmap.entrance6);

            mEntranceItemListMale.add(entranceItemdaodu);

            mEntranceItemListMale.add(entranceItemwanben);

            mEntranceItemListMale.add(entranceItemfenlei);
            mEntranceItemListMale.add(entranceItempaihang);
        } else {
            EntranceItem entranceItemfenlei = new EntranceItem();
            entranceItemfenlei.setName(LanguageUtil.getString(activity,
                    R.string.storeFragment_fenlei));
            entranceItemfenlei.setResId(R.mipmap.entrance1);

            EntranceItem entranceItempaihang = new EntranceItem();
            entranceItempaihang.setName(LanguageUtil.getString(activity,
                    R.string.storeFragment_paihang));
            entranceItempaihang.setResId(R.mipmap.entrance2);

            EntranceItem entranceItemwanben = new EntranceItem();
            entranceItemwanben.setName(LanguageUtil.getString(activity,
                    R.string.storeFragment_wanben));
            entranceItemwanben.setResId(R.mipmap.entrance4);

            mEntranceItemListMale.add(entranceItemfenlei);
            mEntranceItemListMale.add(entranceItempaihang);
            mEntranceItemListMale.add(entranceItemwanben);
            // Only the three-item layout sets a column count here.
            mEntranceGridMale.setNumColumns(3);
        }
        // The adapter gets the list together with its size, which is 4 or 3.
        ReaderBaseAdapter<EntranceItem> entranceAdapterMale = new EntranceAdapter(
                activity, mEntranceItemListMale,
                mEntranceItemListMale.size());
        mEntranceGridMale.setAdapter(entranceAdapterMale);
        mEntranceGridMale.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent;
                // Without USE_PAY the positions are 0 fenlei (classify screen, OPTION 2), 1
                // paihang (OPTION 10) and 2 wanben (OPTION 1).
                if (!ReaderConfig.USE_PAY) {
                    if (position == 0) {
                        intent = new Intent(activity,
                                BookClassifyActivity.class);
                        intent.putExtra("PRODUCT", true);
                        intent.putExtra("OPTION", 2);
                        intent.putExtra("title",
                                LanguageUtil.getString(activity,
                                        R.string.storeFragment_fenlei));
                        startActivity(intent);
                    } else if (position == 1) {
                        intent = new Intent(activity,
                                BaseOptionActivity.class);
                        intent.putExtra("PRODUCT", true);
                        intent.putExtra("OPTION", 10);
                        intent.putExtra("title",
                                LanguageUtil.getString(activity,
                                        R.string.storeFragment_paihang));
                        startActivity(intent);
                    } else if (position == 2) {
                        intent = new Intent(activity,
                                BaseOptionActivity.class);
                        intent.putExtra("PRODUCT", true);
                        intent.putExtra("OPTION", 1);
                        intent.putExtra("title",
                                LanguageUtil.getString(activity,
                                        R.string.storeFragment_wanben));
                        startActivity(intent);
                    }
                } else {
                    MyToash.Log("position", position + "");
                    if (position == 0) {
                        // The request type is "boy" for currentSex 1 and "girl" for 2; any other
                        // value sends no type.
                        final ReaderParams params = new ReaderParams(activity);
                        if (currentSex == 1) {
                            params.putExtraParams("type", "boy");
                        } else if (currentSex == 2) {
                            params.putExtraParams("type", "girl");
                        }

                        // Kept final so the refresh button can resend exactly this request body.
                        final String json = params.generateParamsJson();
                        HttpUtils.getInstance(activity).sendRequestRequestParams4("https://api.bookstore.example/book/random", json, true, new HttpUtils.ResponseListener() {
                            @Override
                            public void onResponse(String response) {
                                Gson gson = new Gson();
                                RandomBook randomBook = gson.fromJson(response, RandomBook.class);
                                final RandomBook.BookEntity book = randomBook.getBook();
                                final AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.TransparentDialog);
                                final View dialogview = View.inflate(getActivity(), R.layout.pop_randombook, null);
                                // The dialog is shown first, and its window is then widened
                                // through the attributes below.
                                final AlertDialog dialog = builder.setView(dialogview).setCancelable(true).show();
                                DisplayMetrics dm = new DisplayMetrics();
                                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                                // The division runs first: on a 1080-pixel screen, 1080 / 6 = 180,
                                // and 180 × 5 gives a 900-pixel dialog.
                                params.width = dm.widthPixels / 6 * 5;
                                dialog.getWindow().setAttributes(params);
                                final ImageView iv = dialogview.findViewById(R.id.iv);
                                final TextView tvname = dialogview.findViewById(R.id.tv_name);
                                final TextView tvchapter = dialogview.findViewById(R.id.tv_chapter);
                                final TextView tvdes = dialogview.findViewById(R.id.tv_des);

                                Button btntoread = dialogview.findViewById(R.id.btn_to_read);
                                Button btntorefresh = dialogview.findViewById(R.id.btn_to_refresh);
                                ImageView ivclose = dialogview.findViewById(R.id.iv_close);
                                final TextView tv_favors = dialogview.findViewById(R.id.tv_favors);
                                final TextView tv_hot_num = dialogview.findViewById(R.id.tv_hot_num);
                                final TextView tv_author = dialogview.findViewById(R.id.tv_author);
                                final TextView tv_status = dialogview.findViewById(R.id.tv_status);

                                try {
                                    String display_label = book.getDisplay_label();
                                    // The label splits on '|': "A| B|C" gives the status "A" and
                                    // the chapter text "B | C". With fewer than three parts, or a
                                    // null label, the code throws, the catch takes it, and both
                                    // views keep their layout text.
                                    String[] split = display_label.split("\\|");
                                    tv_status.setText(split[0]);
                                    tvchapter.setText(split[1].trim() + " | " + split[2]);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                btntorefresh.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Sends the same body again, so the sex type stays the
                                        // same; each tap replaces the dialog's contents and
                                        // book_id in place.
                                        HttpUtils.getInstance(activity).sendRequestRequestParams4("https://api.bookstore.example/book/random", json, true, new HttpUtils.ResponseListener() {
                                            @Override
                                            public void onResponse(String response) {
                                                RandomBook randomBook = gson.fromJson(response, RandomBook.class);
                                                RandomBook.BookEntity book = randomBook.getBook();
                                                // All updates share one try, so a bad display label
                                                // skips the rest, and the other views and book_id
                                                // keep the previous book.
                                                try {
                                                    String display_label = book.getDisplay_label();
                                                    String[] split = display_label.split("\\|");
                                                    tv_status.setText(split[0]);
                                                    tvchapter.setText(split[1].trim() + " | " + split[2]);

                                                    tv_favors.setText(book.getTotal_favors());
                                                    tv_hot_num.setText(book.getHot_num());
                                                    tv_author.setText(book.getAuthor());
                                                    tvdes.setText(book.getDescription());
                                                    book_id = book.getBook_id();

                                                    Glide.with(getContext()).load(book.getCover()).into(iv);
                                                    tvname.setText(book.getName());
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            }

                                            @Override
                                            public void onErrorResponse(String ex) {

                                            }
                                        });
                                    }
                                });

                                // These fields sit outside the try above, so they are filled even
                                // when the display label could not be split.
                                Glide.with(getContext()).load(book.getCover()).into(iv);
                                tvname.setText(book.getName());
                                tv_favors.setText(book.getTotal_favors());
                                tv_hot_num.setText(book.getHot_num());
                                tv_author.setText(book.getAuthor());
                                tvdes.setText(book.getDescription());
                                book_id = book.getBook_id();
                                btntoread.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // book_id is read at tap time, so after any refresh this
                                        // opens the book now on screen.
                                        Intent intent = new Intent(activity,
                                                BookInfoActivity.class);
                                        intent.putExtra("book_id", book_id + "");
                                        startActivity(intent);
                                        dialog.dismiss();
                                    }
                                });
                                ivclose.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                            }

                            @Override
                            public void onErrorResponse(String ex) {
                                // A failed request is only logged, and no dialog appears.
                                Log.e("StoreBookfagemtnt", "fail--ex");
                            }
                        });
                    } else if (position == 1) {
                        // With USE_PAY the positions are 1 wanben (OPTION 1), 2 fenlei (classify
                        // screen, OPTION 2) and 3 paihang (OPTION 10).
                        intent = new Intent(activity,
                                BaseOptionActivity.class);
                        intent.putExtra("PRODUCT", true);
                        intent.putExtra("OPTION", 1);
                        intent.putExtra("title",
                                LanguageUtil.getString(activity,
                                        R.string.storeFragment_wanben));
                        startActivity(intent);
                    } else if (position == 2) {
                        intent = new Intent(activity,
                                BookClassifyActivity.class);
                        intent.putExtra("PRODUCT", true);
                        intent.putExtra("OPTION", 2);
                        intent.putExtra("title",
                                LanguageUtil.getString(activity,
                                        R.string.storeFragment_fenlei));
                        startActivity(intent);
                    } else if (position == 3) {
                        intent = new Intent(activity,
                                BaseOptionActivity.class);
                        intent.putExtra("PRODUCT", true);
                        intent.putExtra("OPTION", 10);
                        intent.putExtra("title",
                                LanguageUtil.getString(activity,
                                        R.string.storeFragment_paihang));
                        startActivity(intent);

                    }
                }
            }
        });
    }

    /**
     * Hides the middle bottom view and sets the first and third to a quarter of the screen width;
     * initWaterfall calls it when a section shows exactly one of its more and swap buttons.
     */
    private void buttomonlyOne(View fragment_store_gridview1_view1,
                               View fragment_store_gridview1_view2,
                               View fragment_store_gridview1_view3) {
        fragment_store_gridview1_view2.setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fragment_store_gridview1_view1.getLayoutParams();
        layoutParams.width = H30;
        fragment_store_gridview1_view1.setLayoutParams(layoutParams);
        layoutParams = (LinearLayout.LayoutParams) fragment_store_gridview1_view3.getLayoutParams();
        layoutParams.width = H30;
        fragment_store_gridview1_view3.setLayoutParams(layoutParams);
    }

    /**
     * Created in onActivityCreated, so initWaterfall must not run before that.
     */
    LayoutInflater layoutInflater;

    /**
     * Replaces every section with one per usable label in the JSON array, in array order.
     */
    public void initWaterfall(String jsonlist) {

        // Clearing first keeps repeated loads from stacking duplicate sections.
        mContainerMale.removeAllViews();
        JsonParser parser = new JsonParser();  //创建JSON解析器
        JsonArray array = parser.parse(jsonlist).getAsJsonArray();
        for (JsonElement item : array) {
            final StroreBookcLable2 stroreComicLable = gson.fromJson(item, StroreBookcLable2.class);
            // 广告线判断
            if (stroreComicLable.ad_type != 0) {
                // A label with a non-zero ad_type gets no section.
                continue;
            }
            int listSize = stroreComicLable.list.size();
            // Empty lists are skipped here, which also keeps the style 4 call bookList.subList(0,
            // 1) in Huanyihuan from throwing.
            if (listSize == 0) {
                continue;
            }
            // Inflated without a parent; its size comes from the params passed to addView below.
            final View type3 = layoutInflater.inflate(R.layout.fragment_store_book_layout, null, false);
            TextView title = type3.findViewById(R.id.fragment_store_gridview3_text);
            title.setText(stroreComicLable.label);
            final AdaptionGridView fragment_store_gridview3_gridview_first = type3.findViewById(R.id.fragment_store_gridview3_gridview_first);
            fragment_store_gridview3_gridview_first.setHorizontalSpacing(HorizontalSpacing);
            final AdaptionGridView fragment_store_gridview3_gridview_second = type3.findViewById(R.id.fragment_store_gridview3_gridview_second);
            final AdaptionGridView fragment_store_gridview3_gridview_fore = type3.findViewById(R.id.fragment_store_gridview3_gridview_fore);
            View fragment_store_gridview1_view1 = type3.findViewById(R.id.fragment_store_gridview1_view1);
            View fragment_store_gridview1_view2 = type3.findViewById(R.id.fragment_store_gridview1_view2);
            View fragment_store_gridview1_view3 = type3.findViewById(R.id.fragment_store_gridview1_view3);
            LinearLayout fragment_store_gridview1_more = type3.findViewById(R.id.fragment_store_gridview1_more);
            fragment_store_gridview1_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Opens the list for this label's recommend_id with OPTION 9; any
                        // exception from starting it is caught and printed.
                        startActivity(new Intent(activity, BaseOptionActivity.class).putExtra("OPTION", 9).putExtra("PRODUCT", true).putExtra("recommend_id", stroreComicLable.recommend_id));
                    } catch (Exception E) {
                        E.printStackTrace();
                    }
                }
            });

            LinearLayout fragment_store_gridview_huanyihuan = type3.findViewById(R.id.fragment_store_gridview_huanyihuan);
            if (stroreComicLable.can_refresh) {
                fragment_store_gridview_huanyihuan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes this section's own grids, so a swap refills them in place and
                        // leaves other sections untouched.
                        postHuanyihuan(stroreComicLable.recommend_id, stroreComicLable.style, fragment_store_gridview3_gridview_first, fragment_store_gridview3_gridview_second, fragment_store_gridview3_gridview_fore);
                    }
                });
            } else {
                fragment_store_gridview_huanyihuan.setVisibility(View.GONE);
            }
            Log.v("yxy", "style==》" + stroreComicLable.style);
            // Fills the grids and returns the height that the params below give to the whole
            // section.
            int ItemHeigth = Huanyihuan(stroreComicLable.style, stroreComicLable.list, fragment_store_gridview3_gridview_first, fragment_store_gridview3_gridview_second, fragment_store_gridview3_gridview_fore);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.height = ItemHeigth;

            // With neither button, one H50 comes off: a style 1 section then measures H100 +
            // HEIGHT. With exactly one button, buttomonlyOne rearranges the bottom views and the
            // height stays the same.
            if (!stroreComicLable.can_more && !stroreComicLable.can_refresh) {
                params.height = ItemHeigth - H50;
            } else if (!stroreComicLable.can_more || !stroreComicLable.can_refresh) {
                buttomonlyOne(fragment_store_gridview1_view1, fragment_store_gridview1_view2, fragment_store_gridview1_view3);
            }

            // The fixed height set above, not the grid contents, decides how tall the section is.
            mContainerMale.addView(type3, params);
        }


    }


    /**
     * Fills one section's grids from bookList according to style and returns the section height.
     * For an unknown style, listSize stays 0, so the main grid gets an empty list and the height
     * is 0.
     */
    private int Huanyihuan(int style, List<StroreBookcLable2.Book> bookList, AdaptionGridView fragment_store_gridview3_gridview_first, AdaptionGridView fragment_store_gridview3_gridview_second, AdaptionGridView fragment_store_gridview3_gridview_fore) {
        int size = bookList.size();
        int listSize = 0;
        int ItemHeigth = 0;
        final List<StroreBookcLable2.Book> secondList;
        int start = 0;
        // Style 1 shows at most three books in one row.
        if (style == 1) {
            //一行3列
            listSize = Math.min(size, 3);
            ItemHeigth = H100 + HEIGHT + H50;
        } else if (style == 2) {
            Log.v("yxy", "我是类型2");
            // Style 2 takes up to eight books, and more than four need two rows: with H100 at 300,
            // HEIGHT at 453 and H50 at 165, six books give 300 + (453 + 165) × 2 = 1536.
            listSize = Math.min(size, 8);
            if (listSize > 4) {
                ItemHeigth = H100 + (HEIGHT + H50) * 2;
            } else {
                ItemHeigth = H100 + HEIGHT + H50;
            }
        } else if (style == 3) {
            // Style 3 puts the first three books in the main grid; when there are more, books at
            // index 3 to 5 go to the second grid with small covers.
            listSize = Math.min(size, 3);
            int top = H100;
            int middle = HEIGHT;
            int bottom = H50;
            ItemHeigth = top + middle + bottom;
            if (size > 3) {
                // Adds three small-cover rows plus spacing, 3 × (HEIGHTV + HorizontalSpacing),
                // whether the second grid holds one, two or three books.
                ItemHeigth = top + middle + bottom + (HEIGHTV + HorizontalSpacing) * 3;
                fragment_store_gridview3_gridview_second.setVisibility(View.VISIBLE);
                secondList = bookList.subList(3, Math.min(size, 6));
                VerticalAdapter2 horizontalAdapter = new VerticalAdapter2(activity, secondList, WIDTHV, HEIGHTV, true);
                fragment_store_gridview3_gridview_second.setAdapter(horizontalAdapter);
                fragment_store_gridview3_gridview_second.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(activity, BookInfoActivity.class);
                        intent.putExtra("book_id", secondList.get(position).getBook_id());
                        activity.startActivity(intent);
                    }
                });
            } else {
                // A batch of three or fewer hides the grid that an earlier batch filled.
                fragment_store_gridview3_gridview_second.setVisibility(View.GONE);
            }
        } else if (style == 4) {
            //一行1列
            start = 1;
            // Style 4 puts book 0 alone in the fore grid with a small cover, and start = 1 leaves
            // it out of the main grid: seven books give the main grid books 1 to 4 through
            // subList(1, 5).
            listSize = Math.min(size, 5);
            ItemHeigth = H100 + HEIGHT + H50 + (HEIGHTV + HorizontalSpacing);
            fragment_store_gridview3_gridview_fore.setVisibility(View.VISIBLE);
            // subList(0, 1) needs at least one book; both callers skip empty lists before calling
            // here.
            secondList = bookList.subList(0, 1);
            VerticalAdapter2 horizontalAdapter = new VerticalAdapter2(activity, secondList, WIDTHV, HEIGHTV, true);
            fragment_store_gridview3_gridview_fore.setAdapter(horizontalAdapter);
            fragment_store_gridview3_gridview_fore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(activity, BookInfoActivity.class);
                    intent.putExtra("book_id", secondList.get(position).getBook_id());
                    activity.startActivity(intent);
                }
            });
        }
        // A subList view from start up to listSize; the lists for the other grids were taken
        // above.
        List<StroreBookcLable2.Book> firstList = bookList.subList(start, listSize);
        // The main grid always uses full column covers and false for the last flag, while the
        // small grids pass true.
        VerticalAdapter2 verticalAdapter = new VerticalAdapter2(activity, firstList, WIDTH, HEIGHT, false);
        fragment_store_gridview3_gridview_first.setAdapter(verticalAdapter);
        fragment_store_gridview3_gridview_first.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    Intent intent = new Intent(activity, BookInfoActivity.class);
                    // For styles below 4 the tapped position is the index into bookList. Style 4
                    // adds one to skip the book shown in the fore grid. Any exception, such as an
                    // index out of range, is silently dropped.
                    if (style < 4) {
                        intent.putExtra("book_id", bookList.get(position).getBook_id());
                    } else {
                        intent.putExtra("book_id", bookList.get(position + 1).getBook_id());
                    }
                    activity.startActivity(intent);
                } catch (Exception E) {
                }
            }
        });
        return ItemHeigth;
    }

    /**
     * Fetches a new batch for one label by its recommend_id and redraws that section's grids with
     * the same style.
     */
    public void postHuanyihuan(String recommend_id, int style, AdaptionGridView fragment_store_gridview3_gridview_first, AdaptionGridView fragment_store_gridview3_gridview_second, AdaptionGridView fragment_store_gridview3_gridview_fore) {
        final ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("recommend_id", recommend_id);
        String json = params.generateParamsJson();
        // Uses sendRequestRequestParams3 with false, unlike the random-book request, which uses
        // sendRequestRequestParams4 with true.
        HttpUtils.getInstance(activity).sendRequestRequestParams3("https://api.bookstore.example/book/refresh", json, false,
                new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String json) {
                        new LogUtils().i("BookInfoActivity", json);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            List<StroreBookcLable2.Book> bookList = gson.fromJson(jsonObject.getString("list"), new TypeToken<List<StroreBookcLable2.Book>>() {
                            }.getType());
                            // An empty batch leaves the grids unchanged.
                            if (!bookList.isEmpty()) {
                                // The returned height is not applied, so the section keeps the
                                // height set in initWaterfall even if the new batch has a
                                // different number of rows.
                                Huanyihuan(style, bookList, fragment_store_gridview3_gridview_first, fragment_store_gridview3_gridview_second, fragment_store_gridview3_gridview_fore);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    // Failures are ignored, and the grids keep their current books.
                    @Override
                    public void onErrorResponse(String ex) {

                    }
                });
    }
}
