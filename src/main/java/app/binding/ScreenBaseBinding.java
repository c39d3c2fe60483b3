/*
 * Abstract base for a screen binding that holds eleven views: an included FlagBindingBase, four
 * TextViews (title, subtitle, message, footer), three ConstraintLayouts, a RecyclerView, a
 * SwipeRefreshLayout and a SwitchCompat. Subclasses pass these views in from their mapped bindings
 * array.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ScreenBaseBinding extends androidx.databinding.ViewDataBinding {
  public final FlagBindingBase includedLayout;

  public final TextView titleView;

  public final TextView subtitleView;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout itemsLayout;

  public final RecyclerView recyclerView;

  public final ConstraintLayout buttonsLayout;

  public final TextView messageView;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView footerView;

  public final SwitchCompat enableSwitch;

  public ScreenBaseBinding(Object _bindingComponent, View _root,
      FlagBindingBase includedLayout, TextView titleView, TextView subtitleView,
      ConstraintLayout contentLayout, ConstraintLayout itemsLayout, RecyclerView recyclerView,
      ConstraintLayout buttonsLayout, TextView messageView,
      SwipeRefreshLayout refreshLayout, TextView footerView, SwitchCompat enableSwitch) {
    // The third argument tells ViewDataBinding how many observable local fields this binding may
    // register, here 9.
    super(_bindingComponent, _root, 9);
    this.includedLayout = includedLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.contentLayout = contentLayout;
    this.itemsLayout = itemsLayout;
    this.recyclerView = recyclerView;
    this.buttonsLayout = buttonsLayout;
    this.messageView = messageView;
    this.refreshLayout = refreshLayout;
    this.footerView = footerView;
    this.enableSwitch = enableSwitch;
  }

  /**
   * No variable ids are accepted at this level, so callers get false for every id.
   */
  @Override
  public boolean setVariable(int variableId, Object value) {
    return false;
  }
}
