/*
 * Part of the backend stand-in (see ReaderServer): the store's lists.
 */
package readerserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class StoreRoutes {
    static void register(ReaderServer server) {
        server.route("/book/list", req -> ReaderServer.list(bookList(server, req), server.gson));
    }

    /**
     * option 1: finished books; 2: a category's (category_id); 9: a label's (recommend_id);
     * 10: the rank by hot number. channel_id, when given, keeps one sex.
     */
    static List<JsonObject> bookList(ReaderServer server, ReaderServer.Req req) {
        int option = req.num("option", 10);
        int channel = req.num("channel_id", 0);
        List<JsonObject> list = new ArrayList<>();
        if (option == 9) {
            for (JsonElement id : label(server, req.str("recommend_id")).getAsJsonArray("books")) {
                list.add(server.bookView(server.book(id.getAsString())));
            }
            return list;
        }
        for (JsonObject book : server.books()) {
            boolean keep = channel == 0 || book.get("sex").getAsInt() == channel;
            if (option == 1) {
                keep &= book.get("finished").getAsString().equals("1");
            } else if (option == 2) {
                keep &= book.get("category_id").getAsString().equals(req.str("category_id"));
            }
            if (keep) {
                list.add(server.bookView(book));
            }
        }
        if (option == 10) {
            list.sort((a, b) -> b.get("hot_num").getAsInt() - a.get("hot_num").getAsInt());
        }
        return list;
    }

    static JsonObject label(ReaderServer server, String recommendId) {
        for (JsonElement e : server.data.getAsJsonArray("labels")) {
            if (e.getAsJsonObject().get("recommend_id").getAsString().equals(recommendId)) {
                return e.getAsJsonObject();
            }
        }
        throw new ReaderServer.Refused("no such label");
    }
}
