/*
 * Part of the backend stand-in (see ReaderServer): one user, kept in memory.
 */
package readerserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class User {
    public final int uid;
    public String token;
    public String mobile;
    public String nickname;
    public String avatar = "";
    public int gender;
    public int gold;
    public int silver;
    public int vip;
    /** Book ids on the shelf, newest first. */
    public final List<String> shelf = new ArrayList<>();
    /** Book id to the last chapter id read, last read last. */
    public final Map<String, String> readLog = new LinkedHashMap<>();
    /** Chapter ids bought. */
    public final List<String> bought = new ArrayList<>();
    /** 1 once the user chose reading without ads for rewarded videos (/welfare/set-video-ad). */
    public int noAd;
    /** Rewarded videos watched for it (/welfare/use-video-ad). */
    public int videoAds;
    /** Gold in and out: {title, amount, time}. */
    public final List<JsonObject> records = new ArrayList<>();

    public User(int uid, int gold) {
        this.uid = uid;
        this.gold = gold;
        this.nickname = "书友" + uid;
    }

    /** As /user/center answers it (the fields of bean.UserInfoItem). */
    public JsonObject view() {
        JsonObject o = new JsonObject();
        o.addProperty("uid", uid);
        o.addProperty("nickname", nickname);
        o.addProperty("avatar", avatar);
        o.addProperty("gender", gender);
        o.addProperty("mobile", mobile == null ? "" : mobile);
        o.addProperty("goldRemain", gold);
        o.addProperty("silverRemain", silver);
        o.addProperty("is_vip", vip);
        o.addProperty("user_token", token == null ? "" : token);
        return o;
    }
}
