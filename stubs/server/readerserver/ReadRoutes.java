/*
 * Part of the backend stand-in (see ReaderServer): a chapter's text, buying chapters, the read log
 * and the rewarded video that hides the reader's ad bar.
 */
package readerserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Registers the reading routes. text returns a chapter with its neighbours' ids ("0" past either
 * end), and empty content while the chapter is locked. buy adds up the locked prices over num
 * chapters from chapter_id (num 0 or less means to the end) and refuses if gold is short;
 * otherwise it unlocks them, deducts the gold and logs a negative record. add-read-log sets the
 * book's entry to chapter_id.
 */
class ReadRoutes {
    static void register(ReaderServer server) {
        server.route("/chapter/text", req -> text(server, req));
        server.route("/chapter/buy", req -> buy(server, req));
        server.route("/user/add-read-log", req -> {
            String bookId = server.book(req.str("book_id")).get("book_id").getAsString();
            req.user.readLog.remove(bookId);
            req.user.readLog.put(bookId, req.str("chapter_id"));
            return new JsonObject();
        });
    }

    /** The index of chapter_id in the book's chapters (the first when none is given). */
    private static int index(JsonArray chapters, String chapterId) {
        for (int i = 0; i < chapters.size(); i++) {
            if (chapterId == null || chapters.get(i).getAsJsonObject().get("chapter_id").getAsString().equals(chapterId)) {
                return i;
            }
        }
        throw new ReaderServer.Refused("no such chapter");
    }

    private static String id(JsonArray chapters, int i) {
        return i < 0 || i >= chapters.size() ? "0" : chapters.get(i).getAsJsonObject().get("chapter_id").getAsString();
    }

    /** A chapter; a locked one comes without content, with is_preview 1 and its price. */
    private static JsonObject text(ReaderServer server, ReaderServer.Req req) {
        JsonObject book = server.book(req.str("book_id"));
        JsonArray chapters = server.chapters(book);
        int i = index(chapters, req.str("chapter_id"));
        JsonObject chapter = chapters.get(i).getAsJsonObject();
        boolean locked = BookRoutes.locked(chapter, req.user);
        JsonObject o = new JsonObject();
        o.addProperty("chapter_id", id(chapters, i));
        o.add("title", chapter.get("title"));
        o.addProperty("content", locked ? "" : chapter.get("content").getAsString());
        o.add("book_name", book.get("name"));
        o.addProperty("is_preview", locked ? 1 : 0);
        o.add("price", chapter.get("price"));
        o.addProperty("remain", req.user.gold);
        o.addProperty("next_chapter", id(chapters, i + 1));
        o.addProperty("last_chapter", id(chapters, i - 1));
        return o;
    }

    /** Buys num chapters from chapter_id (num 0: all that follow), paying for those still locked. */
    private static JsonObject buy(ReaderServer server, ReaderServer.Req req) {
        JsonArray chapters = server.chapters(server.book(req.str("book_id")));
        int from = index(chapters, req.str("chapter_id"));
        int num = req.num("num", 1);
        int to = num <= 0 ? chapters.size() : Math.min(chapters.size(), from + num);
        int total = 0;
        for (int i = from; i < to; i++) {
            JsonObject chapter = chapters.get(i).getAsJsonObject();
            if (BookRoutes.locked(chapter, req.user)) {
                total += chapter.get("price").getAsInt();
            }
        }
        if (total > req.user.gold) {
            throw new ReaderServer.Refused("金币不足，请先充值");
        }
        for (int i = from; i < to; i++) {
            JsonObject chapter = chapters.get(i).getAsJsonObject();
            if (BookRoutes.locked(chapter, req.user)) {
                req.user.bought.add(chapter.get("chapter_id").getAsString());
            }
        }
        req.user.gold -= total;
        JsonObject record = new JsonObject();
        record.addProperty("title", "购买章节");
        record.addProperty("amount", -total);
        record.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        req.user.records.add(record);
        JsonObject o = new JsonObject();
        o.addProperty("remain", req.user.gold);
        return o;
    }
}
