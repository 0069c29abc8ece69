/*
 * Opens as a bottom sheet showing the given chapter's price and the user's balance, then asks the
 * catalog so each choice's total counts only chapters still locked. The radio group sets an index
 * into nums and totals, showTotal shows the matching total, and buy sends that count. On success
 * the dialog closes, a RefreshMine event is posted and the caller's onBought runs. The auto-buy
 * toggle only stores its state under "auto_buy".
 */
package com.belnoro.hongmao.read.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.belnoro.hongmao.R;
import com.belnoro.hongmao.bean.ChapterItem;
import com.belnoro.hongmao.eventbus.RefreshMine;
import com.belnoro.hongmao.http.ReaderParams;
import com.belnoro.hongmao.utils.HttpUtils;
import com.belnoro.hongmao.utils.ShareUitls;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zcw.togglebutton.ToggleButton;

import org.greenrobot.eventbus.EventBus;

/**
 * Buys a locked chapter: this one, the next 10 or all that follow, at the price of those still
 * locked, from the user's gold. When bought, onBought runs; a refusal shows the server's message.
 */
public class PurchaseDialog extends Dialog {
    @BindView(R.id.dialog_purchase_some_select_rgs)
    public RadioGroup dialog_purchase_some_select_rgs;
    @BindView(R.id.dialog_purchase_some_remain)
    public TextView dialog_purchase_some_remain;
    @BindView(R.id.dialog_purchase_some_auto_buy)
    public ToggleButton dialog_purchase_some_auto_buy;
    @BindView(R.id.dialog_purchase_some_total_price)
    public TextView dialog_purchase_some_total_price;
    @BindView(R.id.dialog_purchase_some_original_price)
    public TextView dialog_purchase_some_original_price;
    @BindView(R.id.dialog_purchase_some_buy)
    public Button dialog_purchase_some_buy;
    @BindView(R.id.dialog_purchase_some_tite)
    public TextView dialog_purchase_some_tite;
    @BindView(R.id.dialog_purchase_auto)
    public RelativeLayout dialog_purchase_auto;
    @BindView(R.id.dialog_purchase_HorizontalScrollView)
    public HorizontalScrollView dialog_purchase_HorizontalScrollView;

    /** The chapters each choice buys (0: all that follow) and what they cost. */
    private final int[] nums = {1, 10, 0};
    private final int[] totals = new int[3];
    /**
     * Index of the checked radio button, 0 until one is checked; it indexes both nums and totals.
     */
    private int choice;
    private final Activity activity;
    private final String bookId;
    private final ChapterItem chapter;
    private final Runnable onBought;

    public PurchaseDialog(Activity activity, String bookId, ChapterItem chapter, Runnable onBought) {
        super(activity);
        this.activity = activity;
        this.bookId = bookId;
        this.chapter = chapter;
        this.onBought = onBought;
        // All three totals start at this chapter's price, so the sheet shows a sum before
        // loadPrices answers and keeps it if that request fails.
        totals[0] = totals[1] = totals[2] = chapter.price;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_purchase);
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog_purchase_some_tite.setText(chapter.title);
        dialog_purchase_some_original_price.setText("本章价格：" + chapter.price + " 金币");
        dialog_purchase_some_remain.setText("余额：" + chapter.remain + " 金币");
        // Only the toggle's starting state comes from the saved flag; every change is written
        // straight back.
        if (ShareUitls.getBoolean(activity, "auto_buy", false)) {
            dialog_purchase_some_auto_buy.setToggleOn();
        }
        dialog_purchase_some_auto_buy.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                ShareUitls.putBoolean(activity, "auto_buy", on);
            }
        });
        dialog_purchase_some_select_rgs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The index is the button's position among the group's children, so the buttons
                // must be direct children in the same order as nums: one, ten, all.
                choice = group.indexOfChild(group.findViewById(checkedId));
                showTotal();
            }
        });
        dialog_purchase_some_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buy();
            }
        });
        showTotal();
        loadPrices();
    }

    private void showTotal() {
        dialog_purchase_some_total_price.setText("合计：" + totals[choice] + " 金币");
    }

    /** Prices each choice from the catalog: the locked chapters among those it buys. */
    private void loadPrices() {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("book_id", bookId);
        HttpUtils.getInstance(activity).sendRequestRequestParams3("https://api.reader.example/book/catalog", params.generateParamsJson(), false, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String result) {
                JsonArray list = JsonParser.parseString(result).getAsJsonObject().getAsJsonArray("list");
                int from = 0;
                // Finds the current chapter's position; if it is not listed, from ends at
                // list.size() and every total becomes 0.
                while (from < list.size() && !list.get(from).getAsJsonObject().get("chapter_id").getAsString().equals(chapter.chapter_id)) {
                    from++;
                }
                for (int k = 0; k < nums.length; k++) {
                    // A count of 0 runs to the end of the catalog, and the others stop there too.
                    // With from 5 and 12 chapters, the ten-chapter choice covers indexes 5 to 11
                    // and adds the price of each one still marked is_preview 1.
                    int to = nums[k] == 0 ? list.size() : Math.min(list.size(), from + nums[k]);
                    totals[k] = 0;
                    for (int i = from; i < to; i++) {
                        JsonObject item = list.get(i).getAsJsonObject();
                        if (item.get("is_preview").getAsInt() == 1) {
                            totals[k] += item.get("price").getAsInt();
                        }
                    }
                }
                // Refreshes the total for whichever choice is checked now.
                showTotal();
            }

            @Override
            public void onErrorResponse(String ex) {
            }
        });
    }

    private void buy() {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("book_id", bookId);
        params.putExtraParams("chapter_id", chapter.chapter_id);
        // 0 for the "all that follow" choice, as stored in nums.
        params.putExtraParams("num", nums[choice]);
        HttpUtils.getInstance(activity).sendRequestRequestParams3("https://api.reader.example/chapter/buy", params.generateParamsJson(), true, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String result) {
                // The dialog is dismissed and RefreshMine posted with null before onBought runs.
                dismiss();
                EventBus.getDefault().post(new RefreshMine(null));
                onBought.run();
            }

            @Override
            public void onErrorResponse(String ex) {
            }
        });
    }
}
