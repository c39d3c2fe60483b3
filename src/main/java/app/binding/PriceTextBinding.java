/*
 * Binds four nullable inputs (visible, enabled, selected, count) onto a background view and a
 * label. Each setter stores its value, sets its own dirty bit (enabled 0x1, count 0x2, selected
 * 0x4, visible 0x8), notifies the property id and requests a rebind; invalidateAll sets 0x10,
 * which every mask in executeBindings includes so a full pass refreshes everything.
 * executeBindings snapshots and clears the flags under the lock, then applies only the groups
 * whose bits are set.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.dorritor.ja.catalogue.R;

public final class PriceTextBinding extends BadgeBinding {

  /**
   * Flags marking which bound fields changed since the last binding pass.
   */
  public long dirtyFlags = -1L;

  public PriceTextBinding(View view, DataBindingComponent bindingComponent) {
    // Three slots: the root at index 0, the background view at 1 and the label at 2, as the
    // private constructor reads them.
    this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
  }

  private PriceTextBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
    super(view, (View) bindings[1], (TextView) bindings[2], bindingComponent);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.bgView.setTag(null);
    this.labelView.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 is the full-rebind bit, above the four per-variable bits.
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object localFieldObject, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void setVisible(Boolean Visible) {
    this.visible = Visible;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(53);
    requestRebind();
  }

  @Override
  public void setEnabled(Boolean Enabled) {
    this.enabled = Enabled;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(58);
    requestRebind();
  }

  @Override
  public void setSelected(Boolean Selected) {
    this.selected = Selected;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(63);
    requestRebind();
  }

  @Override
  public void setCount(Integer Count) {
    this.count = Count;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(76);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // localize variables for thread safety
    final Boolean enabled = this.enabled;
    final Integer count = this.count;
    final Boolean selected = this.selected;
    final Boolean visible = this.visible;
    // 0x15 combines enabled (0x1), selected (0x4) and the full pass (0x10), since the label
    // gravity depends on both enabled and selected.
    long enabledDirty = dirtyFlags & 0x15L;
    boolean enabled1;
    if (enabledDirty != 0L) {
      // safeUnbox turns a null Boolean into false.
      enabled1 = ViewDataBinding.safeUnbox(enabled);
      if (enabledDirty != 0L) {
        if(enabled1) {
            dirtyFlags |= 0x100L;
        }
        else {
            dirtyFlags |= 0x80L;
        }
      }
    } else {
      enabled1 = false;
    }
    // Count is recomputed when count (0x2) or a full pass (0x10) is pending; a null count becomes
    // 0.
    int countText = (dirtyFlags & 0x12L) != 0L ? ViewDataBinding.safeUnbox(count) : 0;
    long visibleDirty = dirtyFlags & 0x18L;
    int bgColor;
    int labelColor;
    if (visibleDirty != 0L) {
      boolean visible1 = ViewDataBinding.safeUnbox(visible);
      if (visibleDirty != 0L) {
        if(visible1) {
            dirtyFlags |= 0x40L;
            dirtyFlags |= 0x400L;
        }
        else {
            dirtyFlags |= 0x20L;
            dirtyFlags |= 0x200L;
        }
      }
      // Visible picks status_bar for the background and primary_black for the label; not visible,
      // including null, picks status_bar_disabled and tertiary_gray_350.
      bgColor = ViewDataBinding.getColorFromResource(this.bgView, visible1 ? R.color.status_bar : R.color.status_bar_disabled);
      if(visible1) {
          labelColor = ViewDataBinding.getColorFromResource(this.labelView, R.color.primary_black);
      }
      else {
          labelColor = ViewDataBinding.getColorFromResource(this.labelView, R.color.tertiary_gray_350);
      }
    } else {
      labelColor = 0;
      bgColor = 0;
    }
    // selected ? Gravity.END : Gravity.CENTER, only needed when not enabled
    long selectedDirty = 0x80L & dirtyFlags;
    int selected_Gravity_END_Gravity_CENTER;
    if (selectedDirty != 0L) {
      boolean selected1 = ViewDataBinding.safeUnbox(selected);
      if (selectedDirty != 0L) {
        dirtyFlags |= selected1 ? 0x1000L : 0x800L;
      }
      selected_Gravity_END_Gravity_CENTER = selected1 ? Gravity.END : Gravity.CENTER;
    } else {
      selected_Gravity_END_Gravity_CENTER = 0;
    }
    long gravityDirty = 0x15L & dirtyFlags;
    // Example: enabled false and selected true gives END; enabled false and selected null gives
    // CENTER; enabled true gives START whatever selected holds.
    int labelViewGravity = gravityDirty != 0L ? enabled1 ? Gravity.START : selected_Gravity_END_Gravity_CENTER : 0;
    // Background and text colour are applied together whenever visible or a full pass is pending.
    if ((dirtyFlags & 0x18L) != 0L) {
      this.bgView.setBackground(new ColorDrawable(bgColor));
      this.labelView.setTextColor(labelColor);
    }
    if ((dirtyFlags & 0x12L) != 0L) {
      this.labelView.setText(countText);
    }
    if (gravityDirty != 0L) {
      this.labelView.setGravity(labelViewGravity);
    }
  }
}
