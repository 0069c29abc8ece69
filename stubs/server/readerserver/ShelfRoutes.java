/*
 * Part of the backend stand-in (see ReaderServer): the user's shelf and read log.
 */
package readerserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class ShelfRoutes {
    static void register(ReaderServer server) {
        server.route("/user/collect-list", req -> collectList(server, req));
        server.route("/user/del-collect", req -> {
            req.user.shelf.remove(req.str("book_id"));
            return new JsonObject();
        });
        server.route("/user/read-log", req -> ReaderServer.list(readLog(server, req.user), server.gson));
    }

    /** {list: the shelf's books, newest first; banner: the banners of the request's sex}. */
    static JsonObject collectList(ReaderServer server, ReaderServer.Req req) {
        List<JsonObject> books = new ArrayList<>();
        for (String id : req.user.shelf) {
            books.add(server.bookView(server.book(id)));
        }
        JsonObject answer = ReaderServer.list(books, server.gson);
        JsonArray banner = new JsonArray();
        for (JsonElement e : server.data.getAsJsonArray("banners")) {
            if (e.getAsJsonObject().get("channel_id").getAsInt() == req.num("sex", 1)) {
                banner.add(e);
            }
        }
        answer.add("banner", banner);
        return answer;
    }

    /** The books read, last read first, each at its last chapter (chapter_index counts from 1). */
    static List<JsonObject> readLog(ReaderServer server, User user) {
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, String> read : user.readLog.entrySet()) {
            JsonObject book = server.book(read.getKey());
            JsonObject item = new JsonObject();
            item.add("book_id", book.get("book_id"));
            item.add("name", book.get("name"));
            item.add("cover", book.get("cover"));
            JsonArray chapters = server.chapters(book);
            for (int i = 0; i < chapters.size(); i++) {
                JsonObject chapter = chapters.get(i).getAsJsonObject();
                if (chapter.get("chapter_id").getAsString().equals(read.getValue())) {
                    item.add("chapter_id", chapter.get("chapter_id"));
                    item.add("chapter_title", chapter.get("title"));
                    item.addProperty("chapter_index", i + 1);
                }
            }
            list.add(0, item);
        }
        return list;
    }
}
