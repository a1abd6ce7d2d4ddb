// Stand-in for com.google.firebase.dynamiclinks.PendingDynamicLinkData (firebase-dynamic-links, not served): the deep
// link carried by a dynamic link that opened the app.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class PendingDynamicLinkData {
    private final Uri link;

    PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
