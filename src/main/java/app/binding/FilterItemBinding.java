/*
 * Binds a filter label in a product list. The label is enabled and clickable only while the
 * presenter's loading flag is false, and a click resets the filters and then selects this filter
 * group. Dirty bits record what changed: 0x1 the observed loading flag, 0x2 the group, 0x4 the
 * presenter and 0x8 a full invalidation. executeBindings reads and registers the loading flag,
 * while onItemClick reads the group and presenter fields directly at click time.
 */
package app.binding;

import androidx.databinding.adapters.ViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.catalogue.binding.ClickAdapter;
import productlist.BaseProductListPresenter;
import app.search2.SearchFilterGroup;
import app.settings.SingletonHolder;
import com.dorritor.ja.catalogue.R;

public final class FilterItemBinding extends SingleTextBinding2 implements ClickAdapter.ClickListener {
  public final ClickAdapter clickCallback;

  public long dirtyFlags;

  public FilterItemBinding(@NonNull View rootView, @NonNull DataBindingComponent bindingComponent) {
    super(bindingComponent, rootView, (TextView) ViewDataBinding.mapBindings(bindingComponent, rootView, 1, null, null)[0]);
    this.dirtyFlags = -1L;
    this.label.setTag((Object)null);
    rootView.setTag(R.id.dataBinding, this);
    // Clicks on the label reach onItemClick through this adapter.
    this.clickCallback = new ClickAdapter(this, 1);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public final void onItemClick(View view, int position) {
    SearchFilterGroup filterSectionType = this.detail;
    BaseProductListPresenter model = this.title;
    boolean bindingCollectionAdapter_viewModels = model != null;
    if (bindingCollectionAdapter_viewModels) {
      // The reset is pushed before the group. If no presenter is set, the click emits nothing.
      model.getFilterResetSubject().onNext(SingletonHolder.instance);
      model.getSearchFilterGroupSubject().onNext(filterSectionType);
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch(localFieldId) {
      case 0:
        // Local id 0 is the loading flag that executeBindings registers with updateRegistration(0,
        // ...).
        return onChangeFilterEnabled((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  private boolean onChangeFilterEnabled(ObservableBoolean FilterEnabled, int fieldId) {
    switch(fieldId) {
      // fieldId 0 is the whole-value change an ObservableBoolean reports when set, so only that
      // marks bit 0x1.
      case 0:
        synchronized(this) {
          this.dirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  public final void setTitle(BaseProductListPresenter Title) {
    this.title = Title;
    synchronized(this) {
      this.dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(78);
    requestRebind();
  }

  @Override
  public final void setDetail(SearchFilterGroup Detail) {
    this.detail = Detail;
    synchronized(this) {
      this.dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(150);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0L;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    boolean bindingValue2 /* enable */ = false;
    BaseProductListPresenter bindingValue3 /* title */ = this.title;
    // 0xd is 0x8|0x4|0x1: a full rebind, a new presenter or a changed loading flag. A new group
    // (0x2) alone changes nothing on screen, because the group is only read on click.
    if ((dirtyFlags & 0xdL) != 0) {
      ObservableBoolean FilterEnabled = null;
      if (bindingValue3 != null) {
        // read title.filterEnabled
        FilterEnabled = bindingValue3.isLoading();
      }

      // Registering under local id 0 routes later changes back through onFieldChange case 0.
      // Passing null drops any earlier registration when the presenter is cleared.
      updateRegistration(0, FilterEnabled);

      // Example: loading true becomes false after the inversion, which disables the label. A
      // missing presenter or flag reads as false, so the label stays enabled.
      bindingValue2  = (FilterEnabled != null) ? FilterEnabled.get() : false;
      // invert the flag
      bindingValue2 = bindingValue2 ^ true;
    }
    if ((dirtyFlags & 0xdL) != 0) {
      this.label.setEnabled(bindingValue2);
      // The third argument also sets clickability, so a disabled label does not forward clicks.
      ViewBindingAdapter.setOnClick(this.label, clickCallback, bindingValue2);
    }
  }
}
