/*
 * Part of the backend stand-in (see ReaderServer).
 */
package readerserver;

class BookRoutes {
    static void register(ReaderServer server) {
    }
}
