/*
 * Callbacks that mirror a view's measure and layout passes. Each one receives the view itself, so
 * a single responder can serve several views.
 */
package com.dorritor.global.views.signals;

/**
 * <PRE>
 * Viewの汎用的なイベントを取り扱うSignalのためのinterface
 * </PRE>
 */
public interface ViewSignalInterface<ViewType> {

  void onMeasure(ViewType view, int widthMeasureSpec, int heightMeasureSpec);


  void onLayout(ViewType view, boolean changed, int l, int t, int r, int b);
}
