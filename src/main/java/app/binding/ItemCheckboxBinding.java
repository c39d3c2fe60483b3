/*
 * Binds a selectable checkbox tile. Its background and check image follow a model's checked flag,
 * its container shows or hides with the model's visible flag, and tapping the background toggles
 * the checked flag. Both flags are ObservableBooleans registered in listener slots 0 and 1, so a
 * change reaches onFieldChange, which sets a dirty bit. executeBindings then rereads the flags and
 * updates only the affected views.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import app.catalogue.binding.ClickAdapter;
import app.caldavel.CaldaVelViewModel;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Checkbox item bound to CaldaVelViewModel. Bit 1 is checked, 2 visible, 4 the model, 8 a
 * full rebind. Bits 16 and 32 record the checked branch.
 */
public final class ItemCheckboxBinding extends ImageListBinding implements ClickAdapter.ClickListener {
   /**
    * Maps layout ids to binding slots 3 to 6 for views that mapBindings finds by id rather than by
    * tag.
    */
   public static final SparseIntArray SPARSE_IDS = new SparseIntArray();
   public long dirtyFlags = -1L;
   public final ClickAdapter clickCallback;

   static {
      SPARSE_IDS.put(R.id.tv_flower_heading, 3);
      SPARSE_IDS.put(R.id.rv_flower_details, 4);
      SPARSE_IDS.put(R.id.check_layout, 5);
      SPARSE_IDS.put(R.id.check_label, 6);
   }

   public ItemCheckboxBinding(View view, DataBindingComponent component) {
      this(view, component, ViewDataBinding.mapBindings(component, view, 7, null, SPARSE_IDS));
   }

   private ItemCheckboxBinding(View view, DataBindingComponent component, Object[] bindings) {
      // Slot 1 is a plain View, 2 an ImageView, 0 the root ConstraintLayout and 4 a RecyclerView;
      // slots 3, 5 and 6 are the SPARSE_IDS views.
      super(component, view, (View) bindings[1], (ImageView) bindings[2], (ConstraintLayout) bindings[0], (RecyclerView) bindings[4]);
      TextView checkLabel = (TextView) bindings[6];
      ConstraintLayout checkLayout = (ConstraintLayout) bindings[5];
      TextView heading = (TextView) bindings[3];
      this.backgroundView.setTag(null);
      this.imageView.setTag(null);
      this.container.setTag(null);
      view.setTag(R.id.dataBinding, this);
      this.clickCallback = new ClickAdapter(this, 1);
      this.invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public final void onItemClick(View view, int sourceId) {
      // Flipping the flag notifies its listener in slot 0, so onFieldChange sets bit 1 and the new
      // state is drawn on the next rebind; with no model the click does nothing.
      CaldaVelViewModel model = this.viewModel;
      if (model != null) {
         ObservableBoolean checked = model.checked;
         checked.set(!checked.get());
      }
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // localFieldId is the slot given to updateRegistration: 0 is the checked flag and 1 the
      // visible flag. Only fieldId 0, the whole-object change, marks a bit.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            return false;
         }
         ObservableBoolean visibleField = (ObservableBoolean) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 2L;
               changed = true;
            }
         }
         return changed;
      }
      ObservableBoolean checkedField = (ObservableBoolean) object;
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public final void setViewModel(CaldaVelViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         this.dirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(156);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized (this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      CaldaVelViewModel model = this.viewModel;
      boolean checked = false;
      Drawable background;
      boolean visible;
      // 0xf is any of bits 1, 2, 4 and 8. For example, if only the visible flag changed, dirty is
      // 2: the checked part is skipped because 0xd excludes bit 2, the background is left as is,
      // and only the container visibility below is set.
      if ((0xfL & dirty) != 0L) {
         long checkedDirty = dirty & 0xdL;
         boolean isChecked;
         if (checkedDirty != 0L) {
            ObservableBoolean checkedField;
            if (model != null) {
               checkedField = model.checked;
            } else {
               checkedField = null;
            }
            // Moves the slot 0 listener to the current model's flag, or drops it when there is no
            // model, so a replaced model stops triggering rebinds.
            this.updateRegistration(0, checkedField);
            if (checkedField != null) {
               isChecked = checkedField.get();
            } else {
               isChecked = false;
            }

            if (checkedDirty != 0L) {
               dirty |= isChecked ? 32L : 16L;
            }

            // Picks the selected or unselected box drawable from the flag; with no model the flag
            // reads false and the unselected one is used.
            background = AppCompatResources.getDrawable(this.backgroundView.getContext(),
                  isChecked ? R.drawable.bg_check_box_selected : R.drawable.bg_check_box_un_selected);
         } else {
            isChecked = false;
            background = null;
         }

         boolean isVisible = false;
         if ((dirty & 0xeL) != 0L) {
            ObservableBoolean visibleField;
            if (model != null) {
               visibleField = model.visible;
            } else {
               visibleField = null;
            }
            this.updateRegistration(1, visibleField);
            if (visibleField != null) {
               isVisible = visibleField.get();
            }
         }

         visible = isVisible;
         checked = isChecked;
      } else {
         visible = false;
         background = null;
      }

      if ((0xdL & dirty) != 0L) {
         this.backgroundView.setBackground(background);
         ViewExtensionsKt.animateVisibility(this.imageView, checked, null, null);
      }

      // The click listener only needs attaching on a full rebind, since it reads the model at
      // click time.
      if ((8L & dirty) != 0L) {
         this.backgroundView.setOnClickListener(this.clickCallback);
      }

      if ((dirty & 0xeL) != 0L) {
         ViewExtensionsKt.animateVisibility(this.container, visible, null, null);
      }
   }
}
