/*
 * Instruments a WebView for memory tracing. Each constructor numbers the instance from a shared
 * counter, and construction, destroy and finalize each log that number with the content
 * description under the Memory tag. destroy also detaches the view from its parent before the
 * WebView teardown.
 */
package com.dorritor.global.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dorritor.global.common.ULog;

public class CustomWebView extends WebView {

  /**
   * Count of instances created in this process; idx_ keeps the value at this instance's creation
   * so log lines can be matched.
   */
  private static int n_ = 0;
  private int idx_ = 0;

  public CustomWebView(Context context) {
    super(context);
    ++n_;
    idx_ = n_;
    ULog.d("Memory", "[" + idx_ + "] CustomWebView#CustomWebView(1): " + getContentDescription());
  }

  public CustomWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
    ++n_;
    idx_ = n_;
    ULog.d("Memory", "[" + idx_ + "] CustomWebView#CustomWebView(2): " + getContentDescription());
  }

  public CustomWebView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    ++n_;
    idx_ = n_;
    ULog.d("Memory", "[" + idx_ + "] CustomWebView#CustomWebView(3): " + getContentDescription());
  }

  @Override
  public void destroy() {
    ULog.d("Memory", "[" + idx_ + "] CustomWebView#destroy(): " + getContentDescription());
    // 破棄する前に親から取り外す
    final ViewGroup parent = (ViewGroup) getParent();
    if (parent != null) {
      parent.removeView(CustomWebView.this);
    }
    super.destroy();
  }

  @Override
  protected void finalize() throws Throwable {
    ULog.d("Memory", "[" + idx_ + "] CustomWebView#finalize(): " + getContentDescription());
    super.finalize();
  }

}
