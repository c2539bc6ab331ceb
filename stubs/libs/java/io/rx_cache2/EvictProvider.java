// Stand-in for RxCache (io.rx_cache2): declarations only, as the app declares but never runs a cache provider.
package io.rx_cache2;

public class EvictProvider {
    private final boolean evict;

    public EvictProvider(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}
