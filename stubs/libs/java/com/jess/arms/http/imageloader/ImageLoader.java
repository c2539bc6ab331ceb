// Stand-in for MVPArms (com.jess.arms): small working replacement, only the members this app calls.
package com.jess.arms.http.imageloader;

// Only injected by this app; nothing calls its members.
public class ImageLoader {
    public ImageLoader() {}
}
