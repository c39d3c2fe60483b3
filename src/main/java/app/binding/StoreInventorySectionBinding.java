/*
 * Binds a collapsible store-inventory section header: the title text follows the visible flag and
 * the arrow icon follows the expanded flag, while the body is a view stub whose inflated layout
 * carries its own binding. Setters record a bit in dirtyFlags and request a rebind.
 * executeBindings snapshots and clears the bits and updates only the views tied to the set bits.
 * It then runs any pending bindings of the stub's child binding, so both refresh together.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.dorritor.ja.catalogue.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import net.cachapa.expandablelayout.ExpandableLayout;
import util.BooleanParser;

public final class StoreInventorySectionBinding extends ExpandableBinding2 {

  /**
   * Holds slots 3 to 5 only; the title and arrow views in slots 1 and 2 are found through their
   * binding tags instead.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();

  /**
   * This starts at -1 so that every bit is set until the constructor's invalidateAll() runs.
   */
  public long dirtyFlags = -1L;

  public StoreInventorySectionBinding(final View root, final DataBindingComponent component) {
    this(root, component, ViewDataBinding.mapBindings(component, root, 6, null, StoreInventorySectionBinding.viewIds));
  }

  private StoreInventorySectionBinding(final View root, final DataBindingComponent component, Object[] viewIds) {
    // The stub in slot 5 is wrapped here, and the parent keeps that proxy in the field named
    // bindingComponent.
    super(component, root, (new ViewStubProxy((ViewStub) viewIds[5])), ((ExpandableLayout) viewIds[4]), ((TextView) viewIds[1]), ((ImageView) viewIds[2]));
    // The one proxy of the stub (a second proxy would take over the stub's inflate listener without a containing binding).
    final ViewStubProxy contentStub = this.bindingComponent;
    final ExpandableLayout itemsLayout = (ExpandableLayout) viewIds[4];
    final TextView titleTextView = (TextView) viewIds[1];
    final ImageView expandIconView = (ImageView) viewIds[2];
    final View titleBorder = (View) viewIds[3];
    // Links the stub proxy to this binding so that the layout it inflates gets a child binding
    // tied to this one.
    this.bindingComponent.setContainingBinding(this);
    ((ConstraintLayout) viewIds[0]).setTag(null);
    this.titleView.setTag(null);
    this.arrowView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  static {
    viewIds.put(R.id.title_border, 3);
    viewIds.put(R.id.items_layout, 4);
    viewIds.put(com.dorritor.ja.catalogue.R.id.content, 5);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 4 means a full refresh; bit 1 is the visible flag and bit 2 the expanded flag.
      this.dirtyFlags = 4L;
    }
    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int i, final Object localFieldId, int fieldId) {
    return false;
  }

  @Override
  public final void setExpanded(final Boolean expanded) {
    this.expanded = expanded;
    synchronized (this) {
      this.dirtyFlags |= 2L;
    }
    this.notifyPropertyChanged(57);
    this.requestRebind();
  }

  @Override
  public final void setVisible(final Boolean divider) {
    this.visible = divider;
    synchronized (this) {
      this.dirtyFlags |= 1L;
    }
    this.notifyPropertyChanged(71);
    this.requestRebind();
  }

  @Override
  public final void executeBindings() {
    String caption = null;
    Drawable iconDrawable = null;
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final Boolean divider = this.visible;
    final Boolean expanded = this.expanded;
    // Mask 5 is the visible flag or a full refresh. A null flag unboxes to false, which shows the
    // purchase-recommend caption; true shows the recently-used caption.
    if ((dirtyFlags & 5L) != 0L) {
      final boolean isCaptionVisible = ViewDataBinding.safeUnbox(divider);
      if ((dirtyFlags & 5L) != 0L) {
        if (isCaptionVisible) {
          dirtyFlags |= 16L;
        } else {
          dirtyFlags |= 8L;
        }
      }
      caption = isCaptionVisible ? this.titleView.getResources()
                                        .getString(R.string.text_recently_used_store)
                                 : this.titleView.getResources().getString(
                                        R.string.text_store_inventory_purhcase_recommend_store);
    }
    // Mask 6 is the expanded flag or a full refresh. Example: setExpanded(true) sets bit 2, so
    // only this block runs and the arrow becomes the expand-less icon, while the caption stays as
    // it was.
    if ((dirtyFlags & 6L) != 0L) {
      final boolean isExpanded = ViewDataBinding.safeUnbox(expanded);
      if ((dirtyFlags & 6L) != 0L) {
        if (isExpanded) {
          dirtyFlags |= 64L;
        } else {
          dirtyFlags |= 32L;
        }
      }
      iconDrawable =
          isExpanded
              ? BooleanParser.getDrawable(
                  this.arrowView.getContext(), R.drawable.ic_baseline_expand_less_24)
              : BooleanParser.getDrawable(
                  this.arrowView.getContext(), R.drawable.ic_baseline_expand_more_24);
    }
    if ((dirtyFlags & 5L) != 0L) {
      TextViewBindingAdapter.setText(this.titleView, caption);
    }
    if ((dirtyFlags & 6L) != 0L) {
      this.arrowView.setImageDrawable(iconDrawable);
    }
    // The stub has a binding only after it has inflated; until then there is nothing to forward.
    final ViewDataBinding existingBinding = this.bindingComponent.getBinding();
    if (existingBinding != null) {
      existingBinding.executePendingBindings();
    }
  }
}
