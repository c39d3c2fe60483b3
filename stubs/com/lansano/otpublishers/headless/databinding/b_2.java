// Stand-in for the OneTrust consent SDK's preference centre view binding (com.lansano: the vendor SDK under an obfuscated
// name; no registry serves it): b holds its two lists, purposes (v) and vendors (w), each of which a screen scrolls back
// to the row it remembers.
package com.lansano.otpublishers.headless.databinding;

import androidx.recyclerview.widget.RecyclerView;

public class b_2 {
    /** A list that scrolls to a row (r), smoothly or at once. */
    public static class ListScroller {
        public final RecyclerView list;

        public ListScroller(RecyclerView list) {
            this.list = list;
        }

        public void r(int position, boolean smooth) {
            if (smooth) {
                list.smoothScrollToPosition(position);
            } else {
                list.scrollToPosition(position);
            }
        }
    }

    public static class Lists {
        public final ListScroller v;
        public final ListScroller w;

        public Lists(ListScroller purposes, ListScroller vendors) {
            this.v = purposes;
            this.w = vendors;
        }
    }

    public final Lists b;

    public b_2(Lists lists) {
        this.b = lists;
    }
}
