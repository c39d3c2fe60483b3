/*
 * Binds an error layout's retry button so that a click cancels pending work on the model held by
 * the base class. The constructor maps the layout's views, clears their binding tags and registers
 * itself on the root. The first executeBindings pass attaches the click listener. Setting the
 * model only sets a dirty bit, because the model is read when the click arrives.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.catalogue.binding.ClickAdapter;
import productlist.BaseProductListPresenter;
import app.viewmodel.ErrorAwareViewModel;
import com.dorritor.ja.catalogue.R;

public final class ErrorButtonBinding3 extends ModelBindingBase implements ClickAdapter.ClickListener {
  
  /**
   * Maps the errorText id to slot 2 of the array mapBindings fills; the root and the button take
   * slots 0 and 1.
   */
  public static final SparseIntArray viewIdMap;
  /**
   * Bit 1 marks a model change and bit 2 a full rebind; invalidateAll in the constructor replaces
   * the -1 start.
   */
  public long dirtyFlags = -1L;
  public final Button button;
  public final ClickAdapter clickListener;
  
  public ErrorButtonBinding3(View v, DataBindingComponent bindingComponent) {
    this(v, bindingComponent, mapBindings(bindingComponent, v, 3, null, viewIdMap));
  }
  
  // Receives the views mapped once by the public constructor.
  private ErrorButtonBinding3(View v, DataBindingComponent bindingComponent, Object[] objArr) {
    super(bindingComponent, v);
    TextView errorText = (TextView) objArr[2];
    ((LinearLayout) objArr[0]).setTag(null);
    button = (Button) objArr[1];
    button.setTag(null);
    v.setTag(R.id.dataBinding, this);
    clickListener = new ClickAdapter(this, 1);
    invalidateAll();
  }
  
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if(dirtyFlags != 0){
        return true;
      }
      return false;
    }
  }
  
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 2L;
    }
    requestRebind();
  }
  
  public final boolean onFieldChange(int i, Object input, int j) {
    switch(i){
      default :
      return false;
    }
  }
  public void setModel(BaseProductListPresenter model) {
    this.model = model;
    synchronized(this) {
        dirtyFlags |= 1L;
    }
    notifyPropertyChanged(156);
    requestRebind();
  }
  
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Only the full-rebind bit does work: after setModel alone the flags are 1, 1 & 2 is 0, and no
    // view changes.
    if ((dirtyFlags & 0x00000002L) != 0) {
      this.button.setOnClickListener(this.clickListener);
    }
  }
  
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.errorText, 2);
  }
  
  /**
   * Reads the model at click time; with no model set, the click does nothing.
   */
  @Override
  public final void onItemClick(View v, int i) {
    ErrorAwareViewModel model = this.model;
    if (model != null) {
      model.cancelPending();
    }
  }
  
}
