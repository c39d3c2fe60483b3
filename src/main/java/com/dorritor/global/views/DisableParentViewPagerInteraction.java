/*
 * Declares one boolean query: whether view-pager touch handling is enabled.
 */
package com.dorritor.global.views;

public interface DisableParentViewPagerInteraction {
  boolean isViewPagerOnTouchEnabled();
}
