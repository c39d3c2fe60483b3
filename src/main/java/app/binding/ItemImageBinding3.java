/*
 * Binds an image tile inside a root layout. Each step is gated by its own mask of dirty bits:
 * setting the layout's top margin, hiding the layout and the image, clearing their listener slots
 * and loading an empty image. Observer slot 0 feeds bit 1 and slot 1 feeds bit 2 through
 * onFieldChange. invalidateAll sets bit 32, which every mask includes, so a full rebind runs each
 * step.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import app.catalogue.binding.ClickAdapter;

public final class ItemImageBinding3 extends ImageBinding3 implements ClickAdapter.ClickListener {
   /**
    * Begins fully set so the tile reports pending work before the constructor's invalidateAll
    * narrows it to 32.
    */
   public long dirtyFlags = -1L;
   public final ConstraintLayout rootLayout;
   public final ClickAdapter clickCallback;

   public ItemImageBinding3(View view, DataBindingComponent component) {
      this(view, component, ViewDataBinding.mapBindings(component, view, 2, null, null));
   }

   private ItemImageBinding3(View view, DataBindingComponent component, Object[] bindings) {
      super(component, view, (ImageView) bindings[1]);
      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.imageView.setTag(null);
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
         this.dirtyFlags = 32L;
      }

      this.requestRebind();
   }

   @Override
   public final void onItemClick(View view, int sourceId) {
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            return false;
         }
         ObservableBoolean flag = (ObservableBoolean) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 2L;
               changed = true;
            }
         }
         return changed;
      }
      ObservableField field = (ObservableField) object;
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized (this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // 0x24 is bit 4 or the full-rebind bit 32; the margin is read from the xs_spacing dimension
      // only when it will be applied.
      long spacingDirty = 0x24L & dirty;
      float dimension;
      if (spacingDirty != 0L) {
         if (spacingDirty != 0L) {
            dirty |= 0x40L;
         }
         dimension = this.rootLayout.getResources().getDimension(R.dimen.xs_spacing);
      } else {
         dimension = 0.0F;
      }

      if ((0x3bL & dirty) != 0L) {
         // 0x39 and 0x3a each add the slot's own bit to bits 8, 16 and 32; registering null
         // removes any listener the slot held.
         if ((dirty & 0x39L) != 0L) {
            this.updateRegistration(0, (ObservableField) null);
         }
         if ((dirty & 0x3aL) != 0L) {
            this.updateRegistration(1, (ObservableBoolean) null);
         }
      }

      if ((0x24L & dirty) != 0L) {
         ViewExtensionsKt.setMarginTop(this.rootLayout, dimension);
      }

      if ((dirty & 0x3aL) != 0L) {
         ViewExtensionsKt.animateVisibility(this.rootLayout, false, null, null);
         ViewExtensionsKt.animateVisibility(this.imageView, false, null, null);
      }

      // The click listener is set once per full rebind.
      if ((0x20L & dirty) != 0L) {
         this.imageView.setOnClickListener(this.clickCallback);
      }

      // Runs on bit 1 from slot 0, on bits 8 or 16, or on a full rebind.
      if ((dirty & 0x39L) != 0L) {
         ViewExtensionsKt.loadImage(this.imageView, null, false, null, false, false, null, null);
      }
   }
}
