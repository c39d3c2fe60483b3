/*
 * Shared constants created once, when the class is first initialized.
 */
package data.index;

import app.settings.CrossFadeTransition;

public final class Defaults {
    public static final SegmentIndex EMPTY_ITEM = new SegmentIndex("", 0, Long.MIN_VALUE);
    public static final CrossFadeTransition EMPTY_BUNDLE = new CrossFadeTransition(0);
}
