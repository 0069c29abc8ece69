/*
 * Part of the backend stand-in (see ReaderServer).
 */
package readerserver;

class StoreRoutes {
    static void register(ReaderServer server) {
    }
}
