/*
 * Declares one boolean query: whether scroll-view touch handling is enabled.
 */
package com.dorritor.global.views;

public interface DisableParentScrollViewInteraction {
  boolean isScrollViewOnTouchEnabled();
}
