/*
 * Part of the backend stand-in (see ReaderServer): the store's lists.
 */
package readerserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

class StoreRoutes {
    static void register(ReaderServer server) {
        server.route("/book/list", req -> ReaderServer.list(bookList(server, req), server.gson));
        server.route("/book/store", req -> store(server, String.valueOf(req.num("channel_id", 1))));
        // Each refresh of a label turns its books on by one more, counted per user and label.
        Map<String, Integer> turns = new HashMap<>();
        server.route("/book/refresh", req -> {
            String id = req.str("recommend_id");
            int turn = turns.merge(req.user.uid + "/" + id, 1, Integer::sum);
            return ReaderServer.list(labelBooks(server, label(server, id), turn), server.gson);
        });
        // A random book of the asked sex (any without a type), not the one this user saw last.
        Map<Integer, String> lastRandom = new HashMap<>();
        Random random = new Random();
        server.route("/book/random", req -> {
            String type = req.str("type");
            List<JsonObject> pool = new ArrayList<>();
            for (JsonObject book : server.books()) {
                boolean sex = type == null || book.get("sex").getAsInt() == (type.equals("girl") ? 2 : 1);
                if (sex && !book.get("book_id").getAsString().equals(lastRandom.get(req.user.uid))) {
                    pool.add(book);
                }
            }
            JsonObject book = pool.get(random.nextInt(pool.size()));
            lastRandom.put(req.user.uid, book.get("book_id").getAsString());
            JsonObject answer = new JsonObject();
            answer.add("book", server.bookView(book));
            return answer;
        });
        // Every banner and every book, the latest updated first.
        server.route("/book/discovery", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject book : server.books()) {
                list.add(server.bookView(book));
            }
            list.sort((a, b) -> b.get("last_chapter_time").getAsString().compareTo(a.get("last_chapter_time").getAsString()));
            JsonObject answer = ReaderServer.list(list, server.gson);
            answer.add("banner", server.data.get("banners"));
            return answer;
        });
        server.route("/book/category", req -> ReaderServer.list(ofSex(server.data.getAsJsonArray("categories"), req.num("sex", 1)), server.gson));
        // The hot words of the user's sex and the rank of all books.
        server.route("/search/index", req -> {
            JsonObject answer = ReaderServer.list(bookList(server, req), server.gson);
            answer.add("hot_word", server.data.getAsJsonObject("hot_words").get(String.valueOf(req.num("sex", 1))));
            return answer;
        });
        server.route("/book/search", req -> {
            String keyword = req.str("keyword");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject book : server.books()) {
                if (book.get("name").getAsString().contains(keyword) || book.get("author").getAsString().contains(keyword)) {
                    list.add(server.bookView(book));
                }
            }
            return ReaderServer.list(list, server.gson);
        });
    }

    /**
     * option 1: finished books; 2: a category's (category_id); 9: a label's (recommend_id);
     * 10: the rank by hot number. channel_id, when given, keeps one sex.
     */
    static List<JsonObject> bookList(ReaderServer server, ReaderServer.Req req) {
        int option = req.num("option", 10);
        int channel = req.num("channel_id", 0);
        if (option == 9) {
            return labelBooks(server, label(server, req.str("recommend_id")), 0);
        }
        List<JsonObject> list = new ArrayList<>();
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

    /** A channel's banners, labels (each with its books as "list") and hot words. */
    static JsonObject store(ReaderServer server, String channel) {
        JsonArray labels = new JsonArray();
        for (JsonObject label : ofSex(server.data.getAsJsonArray("labels"), Integer.parseInt(channel))) {
            JsonObject view = label.deepCopy();
            view.remove("books");
            view.add("list", server.gson.toJsonTree(labelBooks(server, label, 0)));
            labels.add(view);
        }
        JsonObject answer = new JsonObject();
        answer.add("banner", server.gson.toJsonTree(ofSex(server.data.getAsJsonArray("banners"), Integer.parseInt(channel))));
        answer.add("label", labels);
        answer.add("hot_word", server.data.getAsJsonObject("hot_words").get(channel));
        return answer;
    }

    /** The items whose channel_id (or sex) is the given one. */
    static List<JsonObject> ofSex(JsonArray items, int sex) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            if ((item.has("sex") ? item.get("sex") : item.get("channel_id")).getAsInt() == sex) {
                list.add(item);
            }
        }
        return list;
    }

    /** A label's books, turned on by shift places. */
    static List<JsonObject> labelBooks(ReaderServer server, JsonObject label, int shift) {
        JsonArray ids = label.getAsJsonArray("books");
        List<JsonObject> list = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            list.add(server.bookView(server.book(ids.get((i + shift) % ids.size()).getAsString())));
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
