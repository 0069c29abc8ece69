/*
 * Shows a bottom-anchored dialog with a recommended book's cover, name and last-read chapter,
 * taken from a BookRecommendEntity. Its views are filled in by BookRecommendDialog_ViewBinding.
 * The entity must be set with setBookInfo before init fills the views. Taps on the close icon and
 * the continue button go to an optional SelectDialogListener.
 */
package com.belnoro.hongmao.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belnoro.hongmao.R;
import com.belnoro.hongmao.bean.BookRecommendEntity;

public class BookRecommendDialog extends BaseDialog {



    @BindView(R.id.recyclerview_item_readhistory_img)
    ImageView recyclerviewItemReadhistoryImg;
    @BindView(R.id.recyclerview_item_readhistory_name)
    TextView recyclerviewItemReadhistoryName;
    @BindView(R.id.recyclerview_item_readhistory_des)
    TextView recyclerviewItemReadhistoryDes;
    @BindView(R.id.recyclerview_item_readhistory_time)
    TextView recyclerviewItemReadhistoryTime;
    @BindView(R.id.recyclerview_item_readhistory_goon)
    Button recyclerviewItemReadhistoryGoon;
    @BindView(R.id.recyclerview_item_readhistory_book)
    LinearLayout recyclerviewItemReadhistoryBook;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    /**
     * Optional: with no listener, the close icon still closes the dialog and the continue button
     * does nothing.
     */
    private SelectDialogListener mSelectDialogListener;
    /**
     * Must be non-null by the time init runs, since init calls getBook on it without a check.
     */
    private BookRecommendEntity mBookRecommendInfo;


    @Override
    protected void init() {
        // With no book, the layout's default text and image stay. Otherwise the description reads
        // "last read up to chapter N", so chapter index 12 gives 上次阅读到第12章.
        if (mBookRecommendInfo.getBook()!=null){
            recyclerviewItemReadhistoryName.setText(mBookRecommendInfo.getBook().getName());
            // Glide loads the cover asynchronously and ties the request to mActivity's lifecycle.
            Glide.with(mActivity).load(mBookRecommendInfo.getBook().getCover()).into(recyclerviewItemReadhistoryImg);
            recyclerviewItemReadhistoryDes.setText("上次阅读到第"+mBookRecommendInfo.getBook().getChapter_index()+"章");


        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_book_recommend;
    }

    public void setBookInfo(BookRecommendEntity bookInfo){
        this.mBookRecommendInfo=bookInfo;
    }
    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }
    public void setSelectDialogListener(SelectDialogListener selectSpecDialogListener) {
        this.mSelectDialogListener = selectSpecDialogListener;
    }

    /**
     * Holds the callbacks for the dialog's two buttons. When dismiss is called, the dialog has
     * already closed itself.
     */
    public interface SelectDialogListener {
        void onSubmitClick();

        void dismiss();
    }


    /**
     * The close icon dismisses the dialog before notifying the listener. The continue button only
     * notifies and leaves closing to the listener.
     */
    @OnClick({R.id.img_delete, R.id.recyclerview_item_readhistory_goon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_delete:
                dismiss();
                if (mSelectDialogListener != null) {
                    this.mSelectDialogListener.dismiss();
                }
                break;
            case R.id.recyclerview_item_readhistory_goon:
                if (mSelectDialogListener != null) {
                    mSelectDialogListener.onSubmitClick();
                }
                break;
        }
    }
}
