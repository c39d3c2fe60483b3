/*
 * Runs a deferred change of an ExpandableLayout. The kind picked at construction decides whether
 * run calls setExpanded(false) or b(true) on the layout, and also which holder class's VIEW_TYPE
 * is read first.
 */
package search.filter;

import app.storefilter.FilterGroupItem;

import app.storeselection2.StoreSelectionConstants;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ExpandRunnable implements Runnable {
    public final int kind;
    /**
     * The layout acted on at run time; the runnable holds a strong reference to it for as long as
     * the runnable itself is kept.
     */
    public final ExpandableLayout layout;

    public ExpandRunnable(ExpandableLayout expandableLayout, int kind) {
        this.kind = kind;
        this.layout = expandableLayout;
    }

    // The unused static reads below make sure the owning holder class is initialized.
    @Override
    public final void run() {
        // Only kinds 3 and 7 call setExpanded(false); kinds 0, 1, 2, 4, 5, 6, 8 and every other
        // value, such as 42, call b(true).
        switch (this.kind) {
            case 0:
                // Kind 0 reads no static field before acting.
                this.layout.b(true);
                return;
            case 1: {
                int viewType = SizeFilterCell.VIEW_TYPE;
                this.layout.b(true);
                return;
            }
            case 2: {
                int viewType = FilterGroupCell.VIEW_TYPE;
                this.layout.b(true);
                return;
            }
            case 3: {
                int viewType = FilterGroupItem.VIEW_TYPE;
                this.layout.setExpanded(false);
                return;
            }
            case 4: {
                int viewType = FilterGroupItem.VIEW_TYPE;
                this.layout.b(true);
                return;
            }
            case 5: {
                int viewType = FilterGroupItem.VIEW_TYPE;
                this.layout.b(true);
                return;
            }
            case 6: {
                int viewType = StoreSelectionConstants.VIEW_TYPE;
                this.layout.b(true);
                return;
            }
            case 7: {
                int viewType = StoreSelectionConstants.VIEW_TYPE;
                this.layout.setExpanded(false);
                return;
            }
            case 8: {
                int viewType = StoreSelectionConstants.VIEW_TYPE;
                this.layout.b(true);
                return;
            }
            // Unlisted kinds, including negatives, read FilterGroupItem.VIEW_TYPE like kinds 3 to
            // 5.
            default: {
                int viewType = FilterGroupItem.VIEW_TYPE;
                this.layout.b(true);
                return;
            }
        }
    }
}
