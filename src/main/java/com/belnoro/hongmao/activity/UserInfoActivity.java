/*
 * Shows and edits the signed-in user's profile. onCreate loads the profile through send("center").
 * Every edit (the nickname dialog, the gender choice, a picked avatar) goes through send with one
 * extra parameter. Each answer is parsed into the shared user field and redrawn by show, and only
 * edits also post RefreshMine on EventBus. The phone row opens LoginActivity, and the weixin row
 * calls LoginActivity.weixin.
 */
package com.belnoro.hongmao.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.OnClick;
import com.belnoro.hongmao.R;
import com.belnoro.hongmao.bean.UserInfoItem;
import com.belnoro.hongmao.eventbus.RefreshMine;
import com.belnoro.hongmao.http.ReaderParams;
import com.belnoro.hongmao.utils.HttpUtils;
import com.belnoro.hongmao.utils.MyToash;
import com.belnoro.hongmao.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class UserInfoActivity extends BaseButterKnifeActivity {
    @BindView(R.id.user_info_avatar)
    public CircleImageView user_info_avatar;
    @BindView(R.id.user_info_nickname)
    public TextView user_info_nickname;
    @BindView(R.id.user_info_uid)
    public TextView user_info_uid;
    @BindView(R.id.user_info_phone)
    public TextView user_info_phone;
    @BindView(R.id.user_info_weixin)
    public TextView user_info_weixin;
    @BindView(R.id.user_info_phone_jiantou)
    public ImageView user_info_phone_jiantou;
    @BindView(R.id.user_info_weixin_jiantou)
    public ImageView user_info_weixin_jiantou;
    @BindView(R.id.titlebar_text)
    public TextView titlebar_text;
    @BindView(R.id.user_info_sex)
    public TextView user_info_sex;
    @BindView(R.id.user_info_nickname_sex)
    public RelativeLayout user_info_nickname_sex;
    @BindView(R.id.user_info_avatar_container)
    public View user_info_avatar_container;
    @BindView(R.id.user_info_nickname_container)
    public View user_info_nickname_container;
    @BindView(R.id.user_info_phone_container)
    public View user_info_phone_container;
    @BindView(R.id.user_info_weixin_container)
    public View user_info_weixin_container;

    @Override
    public int initContentView() {
        return R.layout.activity_user_info;
    }

    /**
     * Request code for the image picker; onActivityResult ignores results with any other code.
     */
    private static final int PICK_AVATAR = 1;
    /**
     * The last profile the server answered. It is null until the first answer, so a handler that
     * reads it must check first, as the phone row does.
     */
    private UserInfoItem user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titlebar_text.setText("个人信息");
        // This load passes no key, so the answer is shown but RefreshMine is not posted.
        send("center", null, null);
        // An intent extra "type" of "1" calls LoginActivity.weixin at once, the same call the
        // weixin row makes.
        if ("1".equals(getIntent().getStringExtra("type"))) {
            LoginActivity.weixin(this);
        }
    }

    /**
     * Posts /user/<path> (with key = value when a key is given) and shows the user it answers;
     * after a change Mine is told.
     */
    private void send(final String path, final String key, Object value) {
        ReaderParams params = new ReaderParams(this);
        // Only edits carry a key; the plain "center" load sends the bare parameters.
        if (key != null) {
            params.putExtraParams(key, value);
        }
        HttpUtils.getInstance(this).sendRequestRequestParams3("https://api.reader.example/user/" + path, params.generateParamsJson(), true, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // Every endpoint, load or edit, must answer with the whole user, because the
                // answer replaces the field and is redrawn in full.
                user = new Gson().fromJson(response, UserInfoItem.class);
                show();
                // A non-null key marks an edit, so only changes reach RefreshMine listeners.
                if (key != null) {
                    EventBus.getDefault().post(new RefreshMine(user));
                }
            }

            @Override
            public void onErrorResponse(String ex) {
            }
        });
    }

    private void show() {
        user_info_nickname.setText(user.getNickname());
        user_info_uid.setText(String.valueOf(user.getUid()));
        // Gender code 1 shows 男 and 2 shows 女; anything else, such as 0, shows 未设置.
        user_info_sex.setText(user.getGender() == 1 ? "男" : user.getGender() == 2 ? "女" : "未设置");
        // getMobile and getAvatar must not be null here; an empty string means none is set.
        boolean noPhone = user.getMobile().isEmpty();
        user_info_phone.setText(noPhone ? "未绑定" : user.getMobile());
        // The arrow shows only when no phone is bound, the same case in which the phone row opens
        // LoginActivity.
        user_info_phone_jiantou.setVisibility(noPhone ? View.VISIBLE : View.GONE);
        // With an empty avatar URL the view keeps what it showed before, such as a bitmap picked
        // just now.
        if (!user.getAvatar().isEmpty()) {
            Glide.with(this).load(user.getAvatar()).into(user_info_avatar);
        }
    }

    private void editNickname() {
        final EditText field = new EditText(this);
        // The dialog starts from the shown nickname text, not from user, so it opens even before
        // the profile has loaded.
        field.setText(user_info_nickname.getText());
        new AlertDialog.Builder(this).setTitle("修改昵称").setView(field).setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // The text is trimmed, so a name of only spaces counts as empty; it gets a
                    // toast and nothing is sent.
                    String nickname = field.getText().toString().trim();
                    if (nickname.isEmpty()) {
                        MyToash.ToashError(this, "昵称不能为空");
                    } else {
                        send("set-nickname", "nickname", nickname);
                    }
                }).show();
    }

    /**
     * The picked image, scaled down, shown and sent as a JPEG data URL.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns on cancel, on another request code, or when the picker gave no URI.
        if (requestCode != PICK_AVATAR || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // try-with-resources closes the stream. An IOException while opening or reading ends in
        // the error toast.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // decodeStream gives null when the data is not a decodable image; nothing is shown or
            // sent then.
            if (bitmap == null) {
                return;
            }
            // The bitmap is scaled to 160 x 160 whatever the source's aspect ratio, so a 1200 x
            // 800 photo is squeezed to a square.
            bitmap = Bitmap.createScaledBitmap(bitmap, 160, 160, true);
            // The bitmap is shown at once, before the server answers; show() later loads the
            // returned avatar URL only if it is non-empty.
            user_info_avatar.setImageBitmap(bitmap);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
            // NO_WRAP keeps the Base64 on one line, so the data URL holds no line breaks; the
            // whole string is the avatar parameter.
            send("set-avatar", "avatar", "data:image/jpeg;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
        } catch (IOException e) {
            MyToash.ToashError(this, "图片读取失败");
        }
    }

    @OnClick({R.id.user_info_avatar_container, R.id.user_info_nickname_container, R.id.user_info_phone_container, R.id.user_info_weixin_container, R.id.user_info_nickname_sex, R.id.titlebar_back})
    public void getEvent(View view) {
        switch (view.getId()) {
            case R.id.user_info_avatar_container:
                startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), PICK_AVATAR);
                break;
            case R.id.user_info_nickname_container:
                editNickname();
                break;
            case R.id.user_info_phone_container:
                // Before the profile loads user is null, so the tap does nothing.
                if (user != null && user.getMobile().isEmpty()) {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.user_info_weixin_container:
                LoginActivity.weixin(this);
                break;
            case R.id.user_info_nickname_sex:
                // which is 0 for 男 and 1 for 女, so which + 1 sends the codes 1 and 2 that show
                // maps back to these labels.
                new AlertDialog.Builder(this).setTitle("选择性别").setItems(new String[]{"男", "女"},
                        (dialog, which) -> send("set-gender", "gender", which + 1)).show();
                break;
            case R.id.titlebar_back:
                finish();
                break;
        }
    }
}
