/*
 * Binds an error layout whose button cancels pending work on the bound view model when clicked.
 * The constructor maps three views, keeps the button, registers this binding on the root and
 * requests a first pass, where executeBindings attaches the click listener. The view model is
 * never read while binding. onItemClick reads the current field on each click, so setValue only
 * stores the model and marks a dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.catalogue.binding.ClickAdapter;
import app.home.MessageListViewModel;
import app.viewmodel.ErrorAwareViewModel;
import com.dorritor.ja.catalogue.R;

public final class ErrorButtonBinding2 extends SimpleBinding implements ClickAdapter.ClickListener {
  /**
   * Puts the view with the errorText id into binding slot 2 during mapping.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  @NonNull
  public final Button button;

  public final ClickAdapter clickCallback;

  public long dirtyFlags;

  public ErrorButtonBinding2(@NonNull View rootView, @NonNull DataBindingComponent bindingComponent) {
    this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 3, null, sViewsWithIds));
  }

  private ErrorButtonBinding2(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
    super(bindingComponent, rootView);
    TextView errorText = (TextView) bindings[2];
    // Starts with every bit set, then invalidateAll below narrows the mask to 0x2, the full-rebind
    // bit.
    this.dirtyFlags = -1L;
    ((LinearLayout) bindings[0]).setTag((Object)null);
    this.button = (Button) bindings[1];
    this.button.setTag((Object)null);
    rootView.setTag(R.id.dataBinding, this);
    // Button clicks reach onItemClick through this adapter.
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
      // 0x2 is the only bit executeBindings tests, so this is what gets the listener attached.
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final void onItemClick(View view, int position) {
    ErrorAwareViewModel value = this.value;
    boolean bindingCollectionAdapter_viewModels = value != null;
    // With no view model stored, a click does nothing.
    if (bindingCollectionAdapter_viewModels) {
      value.cancelPending();
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void setValue(MessageListViewModel Value) {
    this.value = Value;
    synchronized(this) {
      this.dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(156);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0L;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // Only a full invalidation (0x2) touches the view. A setValue alone (0x1) just clears the
    // flags.
    if ((dirtyFlags & 0x2L) != 0) {
      this.button.setOnClickListener(clickCallback);
    }
  }

  static {
    sViewsWithIds.put(R.id.errorText, 2);
  }
}
