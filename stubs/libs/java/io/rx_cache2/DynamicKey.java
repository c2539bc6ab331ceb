// Stand-in for RxCache (io.rx_cache2): declarations only, as the app declares but never runs a cache provider.
package io.rx_cache2;

public class DynamicKey {
    private final Object dynamicKey;

    public DynamicKey(Object key) {
        this.dynamicKey = key;
    }

    public Object getDynamicKey() {
        return dynamicKey;
    }
}
