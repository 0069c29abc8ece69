/*
 * Part of the backend stand-in (see ReaderServer).
 */
package readerserver;

class AccountRoutes {
    static void register(ReaderServer server) {
    }
}
