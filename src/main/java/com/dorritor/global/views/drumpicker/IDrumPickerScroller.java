/*
 * Declares a single method returning a scroller's final Y position as an int.
 */
package com.dorritor.global.views.drumpicker;

public interface IDrumPickerScroller {
    public abstract int getFinalY();
}
