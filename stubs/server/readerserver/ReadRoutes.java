/*
 * Part of the backend stand-in (see ReaderServer).
 */
package readerserver;

class ReadRoutes {
    static void register(ReaderServer server) {
    }
}
