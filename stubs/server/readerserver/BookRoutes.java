/*
 * Part of the backend stand-in (see ReaderServer): a book's page, catalog and comments.
 */
package readerserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class BookRoutes {
    static void register(ReaderServer server) {
        server.route("/book/catalog", req -> ReaderServer.list(catalog(server, req.user, req.str("book_id")), server.gson));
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
}
