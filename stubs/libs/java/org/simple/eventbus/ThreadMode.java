// Stand-in for AndroidEventBus (org.simple.eventbus): small working replacement, only the members this app calls.
package org.simple.eventbus;

/** Where a subscriber runs: MAIN posts to the main Looper, POST runs in the posting thread, ASYNC on a background thread. */
public enum ThreadMode {
    MAIN, POST, ASYNC
}
