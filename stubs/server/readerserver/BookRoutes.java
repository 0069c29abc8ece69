/*
 * Part of the backend stand-in (see ReaderServer): a book's page, catalog and comments.
 */
package readerserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Registers the book routes. catalog marks a chapter is_preview 1 while it has a price and is not
 * in the user's bought set. info builds the book view with its comment count, the other books
 * sharing its sex value, and the read-log chapter or else the first. add-collect puts each
 * comma-separated known id not yet shelved at the front. Comment lists read data.json's comments
 * in reverse. A post needs the request token to match the user's, and is appended to that shared
 * array.
 */
class BookRoutes {
    static void register(ReaderServer server) {
        server.route("/book/catalog", req -> ReaderServer.list(catalog(server, req.user, req.str("book_id")), server.gson));
        server.route("/book/info", req -> info(server, req.user, req.str("book_id")));
        server.route("/user/add-collect", req -> {
            for (String id : req.str("book_id").split(",")) {
                server.book(id);
                if (!req.user.shelf.contains(id)) {
                    req.user.shelf.add(0, id);
                }
            }
            return ReaderServer.list(req.user.shelf, server.gson);
        });
        server.route("/comment/list", req -> ReaderServer.list(comments(server, req.str("book_id")), server.gson));
        server.route("/comment/post", req -> post(server, req));
    }

    /** The book's chapters: chapter_id, title, price, and is_preview 1 while locked for the user. */
    static List<JsonObject> catalog(ReaderServer server, User user, String bookId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.chapters(server.book(bookId))) {
            JsonObject chapter = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("chapter_id", chapter.get("chapter_id"));
            item.add("title", chapter.get("title"));
            item.add("price", chapter.get("price"));
            item.addProperty("is_preview", locked(chapter, user) ? 1 : 0);
            list.add(item);
        }
        return list;
    }

    static boolean locked(JsonObject chapter, User user) {
        return chapter.get("price").getAsInt() > 0 && !user.bought.contains(chapter.get("chapter_id").getAsString());
    }

    /**
     * bean.RandomBook's shape: is_collect, book, comment, label (one label of the other books of the
     * book's sex), plus chapter_id: the read log's chapter of the book, else its first.
     */
    static JsonObject info(ReaderServer server, User user, String bookId) {
        JsonObject book = server.book(bookId);
        List<JsonObject> comments = comments(server, bookId);
        JsonObject view = server.bookView(book);
        view.addProperty("total_comment", String.valueOf(comments.size()));
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject other : server.books()) {
            if (other.get("sex").equals(book.get("sex")) && other != book) {
                others.add(server.bookView(other));
            }
        }
        JsonObject label = new JsonObject();
        label.addProperty("label", "同类推荐");
        label.add("list", server.gson.toJsonTree(others));
        JsonArray labels = new JsonArray();
        labels.add(label);
        String first = server.chapters(book).get(0).getAsJsonObject().get("chapter_id").getAsString();
        JsonObject o = new JsonObject();
        o.addProperty("is_collect", user.shelf.contains(bookId) ? 1 : 0);
        o.add("book", view);
        o.add("comment", server.gson.toJsonTree(comments));
        o.add("label", labels);
        o.addProperty("chapter_id", user.readLog.getOrDefault(bookId, first));
        return o;
    }

    /** The book's comments, newest first: data.json's and those posted since the server started. */
    static List<JsonObject> comments(ReaderServer server, String bookId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.data.getAsJsonArray("comments")) {
            if (e.getAsJsonObject().get("book_id").getAsString().equals(bookId)) {
                list.add(0, e.getAsJsonObject());
            }
        }
        return list;
    }

    /** A logged-in user's comment: kept in this server's comment list (with the user's uid). */
    static JsonObject post(ReaderServer server, ReaderServer.Req req) {
        String content = req.str("content");
        if (req.user.token == null || !req.user.token.equals(req.str("token"))) {
            throw new ReaderServer.Refused("请先登录");
        }
        if (content == null || content.trim().isEmpty()) {
            throw new ReaderServer.Refused("评论内容不能为空");
        }
        JsonObject comment = new JsonObject();
        comment.add("book_id", server.book(req.str("book_id")).get("book_id"));
        comment.addProperty("uid", req.user.uid);
        comment.addProperty("nickname", req.user.nickname);
        comment.addProperty("content", content.trim());
        comment.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        server.data.getAsJsonArray("comments").add(comment);
        return comment;
    }
}
