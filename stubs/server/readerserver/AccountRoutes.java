/*
 * Part of the backend stand-in (see ReaderServer): sign-in by mobile code, the user's profile,
 * comments, gold records, tasks and payment orders.
 */
package readerserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class AccountRoutes {
    /** This server's codes sent, by mobile number, and the user each number signed in as. */
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, User> byMobile = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int orders;

    static void register(ReaderServer server) {
        AccountRoutes routes = new AccountRoutes();
        server.route("/user/mobile-code", req -> routes.code(mobile(req)));
        server.route("/user/mobile-login", req -> routes.login(server, req));
        server.route("/user/set-nickname", req -> {
            String nickname = req.str("nickname");
            if (nickname == null || nickname.trim().isEmpty()) {
                throw new ReaderServer.Refused("昵称不能为空");
            }
            req.user.nickname = nickname.trim();
            return req.user.view();
        });
        server.route("/user/set-gender", req -> {
            int gender = req.num("gender", 0);
            if (gender != 1 && gender != 2) {
                throw new ReaderServer.Refused("请选择性别");
            }
            req.user.gender = gender;
            return req.user.view();
        });
        server.route("/user/set-avatar", req -> {
            String avatar = req.str("avatar");
            if (avatar == null || !avatar.startsWith("data:image/")) {
                throw new ReaderServer.Refused("头像格式不对");
            }
            req.user.avatar = avatar;
            return req.user.view();
        });
        server.route("/user/comments", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : server.data.getAsJsonArray("comments")) {
                JsonObject comment = e.getAsJsonObject();
                if (!comment.has("uid") || comment.get("uid").getAsInt() != req.user.uid) {
                    continue;
                }
                JsonObject item = comment.deepCopy();
                item.add("book_name", server.book(comment.get("book_id").getAsString()).get("name"));
                list.add(item);
            }
            return ReaderServer.list(list, server.gson);
        });
        server.route("/user/records", req -> ReaderServer.list(req.user.records, server.gson));
        server.route("/task/center", req -> tasks(server, req.user));
        server.route("/pay/order", req -> {
            JsonObject order = new JsonObject();
            order.addProperty("order_id", "P" + req.user.uid + "-" + req.str("type") + "-" + ++routes.orders);
            return order;
        });
    }

    private static String mobile(ReaderServer.Req req) {
        String mobile = req.str("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new ReaderServer.Refused("请输入正确的手机号");
        }
        return mobile;
    }

    /** Makes a 6-digit code for the number, keeps it and prints it (there is no SMS here). */
    private JsonObject code(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        System.out.println("验证码 " + mobile + ": " + code);
        JsonObject o = new JsonObject();
        o.addProperty("mobile", mobile);
        return o;
    }

    /**
     * A right code signs the number in: a number seen before as its earlier user, a new one as
     * the requesting device's user (keeping its data) unless that user has a number already.
     */
    private JsonObject login(ReaderServer server, ReaderServer.Req req) {
        String mobile = mobile(req);
        String code = req.str("code");
        if (code == null || !code.equals(codes.get(mobile))) {
            throw new ReaderServer.Refused("验证码错误");
        }
        codes.remove(mobile);
        User user = byMobile.get(mobile);
        if (user == null) {
            user = req.user;
            if (user.mobile != null) {
                user = new User(server.users().size() + 10001, server.data.get("new_user_gold").getAsInt());
                server.users().add(user);
            }
            user.mobile = mobile;
            byMobile.put(mobile, user);
        }
        server.logIn(user);
        return user.view();
    }

    /** The tasks with done 1 when the user's gold records hold one of that title; the explain lines. */
    private static JsonObject tasks(ReaderServer server, User user) {
        JsonObject tasks = server.data.getAsJsonObject("tasks").deepCopy();
        for (JsonElement e : tasks.getAsJsonArray("list")) {
            JsonObject task = e.getAsJsonObject();
            int done = 0;
            for (JsonObject record : user.records) {
                if (record.get("title").equals(task.get("title"))) {
                    done = 1;
                }
            }
            task.addProperty("done", done);
        }
        return tasks;
    }
}
