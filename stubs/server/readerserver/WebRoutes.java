/*
 * Part of the backend stand-in (see ReaderServer): the small HTML pages under /site/.
 */
package readerserver;

class WebRoutes {
    static void register(ReaderServer server) {
    }

    /** The page named, or null when there is none. */
    static String page(ReaderServer server, String name, String query) {
        return "<html><head><meta charset=\"utf-8\"></head><body><h1>" + name + "</h1></body></html>";
    }
}
