/*
 * Part of the backend stand-in (see ReaderServer).
 */
package readerserver;

class ShelfRoutes {
    static void register(ReaderServer server) {
    }
}
