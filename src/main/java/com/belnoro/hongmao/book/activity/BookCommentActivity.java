/*
 * Shows a book's comments and lets the user post one. onCreate reads the book id and calls
 * getComments, which fetches the list and swaps in a fresh adapter whose rows come from the static
 * commentView. The field's editor action calls sendComment, which checks the text and the login
 * and then posts. On success it clears the field, reloads through getComments and broadcasts
 * RefreshCommentList. Failed requests are ignored on both paths, so the screen keeps what it had.
 */
package com.belnoro.hongmao.book.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.OnClick;
import com.belnoro.hongmao.R;
import com.belnoro.hongmao.activity.BaseButterKnifeActivity;
import com.belnoro.hongmao.activity.LoginActivity;
import com.belnoro.hongmao.adapter.ReaderBaseAdapter;
import com.belnoro.hongmao.eventbus.RefreshCommentList;
import com.belnoro.hongmao.http.ReaderParams;
import com.belnoro.hongmao.utils.HttpUtils;
import com.belnoro.hongmao.utils.MyToash;
import com.belnoro.hongmao.utils.Utils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * A book's comments ("book_id" extra); the field's send action posts a new one.
 */
public class BookCommentActivity extends BaseButterKnifeActivity {
    @BindView(R.id.titlebar_text)
    public TextView titlebar_text;
    @BindView(R.id.activity_finish_listview_noresult)
    public LinearLayout mNoResult;
    @BindView(R.id.activity_finish_listview)
    public ListView mListView;
    @BindView(R.id.activity_comment_list_add_comment)
    public EditText activity_comment_list_add_comment;
    @BindView(R.id.titlebar_back)
    public LinearLayout titlebar_back;

    private String book_id;

    @Override
    public int initContentView() {
        return R.layout.activity_book_comment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before any request is built, because getComments and sendComment both put this
        // value under "book_id"; a missing extra leaves it null.
        book_id = getIntent().getStringExtra("book_id");
        // Any editor action, including the keyboard's send or enter, submits the trimmed text.
        activity_comment_list_add_comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                sendComment(v.getText().toString().trim());
                // Returning true marks the action as handled, so the keyboard does not also run
                // its default for it.
                return true;
            }
        });
        getComments();
    }

    private void getComments() {
        ReaderParams params = new ReaderParams(this);
        params.putExtraParams("book_id", book_id);
        HttpUtils.getInstance(this).sendRequestRequestParams3("https://api.reader.example/comment/list", params.generateParamsJson(), true, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                List<JsonObject> list = new ArrayList<>();
                // The answer must be a JSON object with a "list" array, and each element becomes
                // one row's object.
                for (JsonElement e : JsonParser.parseString(response).getAsJsonObject().getAsJsonArray("list")) {
                    list.add(e.getAsJsonObject());
                }
                // An empty list shows the no-result view and hides the list; any entry reverses
                // both.
                mNoResult.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                mListView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                // A new adapter is set on every load, so a reload after posting replaces the old
                // rows instead of appending to them.
                mListView.setAdapter(new ReaderBaseAdapter<JsonObject>(BookCommentActivity.this, list) {
                    @Override
                    public View getOwnView(int position, JsonObject item, View convertView, ViewGroup parent) {
                        return commentView(activity, item, convertView, parent);
                    }
                });
            }

            @Override
            public void onErrorResponse(String ex) {
            }
        });
    }

    private void sendComment(String content) {
        // The caller trimmed the text, so input made only of spaces lands here and shows the error
        // toast.
        if (content.isEmpty()) {
            MyToash.ToashError(this, "评论内容不能为空");
            return;
        }
        // The login check comes after the empty check; when logged out, the login screen opens and
        // the typed text stays in the field for a later send.
        if (!Utils.isLogin(this)) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        ReaderParams params = new ReaderParams(this);
        params.putExtraParams("book_id", book_id);
        params.putExtraParams("content", content);
        HttpUtils.getInstance(this).sendRequestRequestParams3("https://api.reader.example/comment/post", params.generateParamsJson(), true, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // The field is cleared only after the server accepts the post, so a failed post
                // leaves the text for another try.
                activity_comment_list_add_comment.setText("");
                getComments();
                // Other screens that show comments learn of the new one through the default
                // EventBus.
                EventBus.getDefault().post(new RefreshCommentList());
            }

            @Override
            public void onErrorResponse(String ex) {
            }
        });
    }

    /**
     * A comment row (nickname, time, content), also used by BookInfoActivity.
     */
    public static View commentView(Activity activity, JsonObject comment, View convertView, ViewGroup parent) {
        // Reuses the recycled row when the list passes one and inflates only when convertView is
        // null. Each comment must carry "nickname", "time" and "content": a missing key makes get
        // return null, and getAsString then throws.
        View view = convertView != null ? convertView : activity.getLayoutInflater().inflate(R.layout.item_book_comment, parent, false);
        ((TextView) view.findViewById(R.id.item_book_comment_nickname)).setText(comment.get("nickname").getAsString());
        ((TextView) view.findViewById(R.id.item_book_comment_time)).setText(comment.get("time").getAsString());
        ((TextView) view.findViewById(R.id.item_book_comment_content)).setText(comment.get("content").getAsString());
        return view;
    }

    @OnClick({R.id.titlebar_back})
    public void getEvent(View view) {
        switch (view.getId()) {
            case R.id.titlebar_back:
                finish();
                break;
        }
    }
}
