/*
 * Concrete card binding that shows a store product's size, name, length, image and button state
 * and forwards button clicks to the view model. Six ObservableFields from the model are registered
 * in local slots 0 to 5; a change in slot n sets dirty bit 1 << n and requests a rebind, and
 * invalidateAll sets bit 0x100. executeBindings snapshots the flags, rereads and re-registers only
 * the fields whose bits are set, then updates only the matching views, so a single field change
 * touches one view.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.catalogue.binding.ClickAdapter;
import app.databinding.CardBaseBinding;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import com.dorritor.ja.catalogue.screen.storeproduct.StoreListProductViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class StoreListProductBinding extends CardBaseBinding implements ClickAdapter.ClickListener {
   public long dirtyFlags = -1L;
   /**
    * Click adapter with id 1, attached to the button on full invalidation; onItemClick does not
    * look at the id.
    */
   public final ClickAdapter mCallback;

   public StoreListProductBinding(View view, DataBindingComponent component) {
      this(view, component, bind(component, view));
   }

   private StoreListProductBinding(View view, DataBindingComponent component, Object[] bindings) {
      super(component, view, (Button) bindings[5], (TextView) bindings[2], (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[4]);
      ((ConstraintLayout) bindings[0]).setTag(null);
      ((Button) this.buttonView).setTag(null);
      ((TextView) this.guideline).setTag(null);
      ((TextView) this.detailView).setTag(null);
      this.iconView.setTag(null);
      ((TextView) this.footerView).setTag(null);
      view.setTag(R.id.dataBinding, this);
      this.mCallback = new ClickAdapter(this, 1);
      this.invalidateAll();
   }

   private static Object[] bind(DataBindingComponent component, View view) {
      // Passes no id map, so all six slots, root included, come from the layout's binding tags.
      return ViewDataBinding.mapBindings(component, view, 6, null, null);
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
         // Bit 0x100 appears in every mask in executeBindings, so a full invalidation refreshes
         // every view and attaches the click listener.
         this.dirtyFlags = 256L;
      }
      this.requestRebind();
   }

   @Override
   public final void onItemClick(View view, int id) {
      StoreListProductViewModel model = (StoreListProductViewModel) (Object) this.cardView;
      // With no model a click does nothing.
      if (model != null) {
         model.getClass();
         // The storeProduct property is read before it has been set, so this always throws.
         Intrinsics.throwUninitializedPropertyAccessException("storeProduct");
         throw null;
      }
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
      // Slot ids match the updateRegistration calls in executeBindings; an unknown slot returns
      // false and schedules nothing.
      switch (localFieldId) {
      case 0:
         return this.onChangeModelTitle((ObservableField) observable, fieldId);
      case 1:
         return this.onChangeModelImageUrl((ObservableField) observable, fieldId);
      case 2:
         return this.onChangeModelHidden((ObservableField) observable, fieldId);
      case 3:
         return this.onChangeModelCollapsed((ObservableField) observable, fieldId);
      case 4:
         return this.onChangeModelSubtitle((ObservableField) observable, fieldId);
      case 5:
         return this.onChangeModelLabel((ObservableField) observable, fieldId);
      default:
         return false;
      }
   }

   private boolean onChangeModelTitle(ObservableField field, int fieldId) {
      // ObservableField.set reports field id 0, so any other id is ignored; returning true makes
      // the framework schedule a rebind for bit 1.
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
         }
         return true;
      }
      return false;
   }

   private boolean onChangeModelImageUrl(ObservableField field, int fieldId) {
      // Bit 2 reloads only the icon image.
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 2L;
         }
         return true;
      }
      return false;
   }

   private boolean onChangeModelHidden(ObservableField field, int fieldId) {
      // Bit 4 drives only the invisibility of the detail view.
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 4L;
         }
         return true;
      }
      return false;
   }

   private boolean onChangeModelCollapsed(ObservableField field, int fieldId) {
      // Bit 8 drives only the invisibility of the footer view.
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 8L;
         }
         return true;
      }
      return false;
   }

   private boolean onChangeModelSubtitle(ObservableField field, int fieldId) {
      // Bit 0x10 rebuilds the length text shown in the footer view.
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 0x10L;
         }
         return true;
      }
      return false;
   }

   private boolean onChangeModelLabel(ObservableField field, int fieldId) {
      // Bit 0x20 rewrites only the text of the guideline view.
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 0x20L;
         }
         return true;
      }
      return false;
   }

   @Override
   public final void executeBindings() {
      long dirty;
      // Reading and clearing under one lock keeps a change arriving mid-pass for the next pass.
      synchronized (this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      // A null value unboxes to false below, leaving the button visible.
      Boolean hidden = (Boolean) (Object) this.imageView;
      StoreListProductViewModel model = (StoreListProductViewModel) (Object) this.cardView;
      // Mask 0x140 covers bit 0x40 and full invalidation; GONE (8) hides the button entirely,
      // VISIBLE (0) shows it.
      long buttonDirty = dirty & 0x140L;
      int buttonVisibility;
      if (buttonDirty != 0L) {
         boolean hideButton = ViewDataBinding.safeUnbox(hidden);
         if (buttonDirty != 0L) {
            dirty |= hideButton ? 1024L : 512L;
         }
         if (hideButton) {
            buttonVisibility = 8;
         } else {
            buttonVisibility = 0;
         }
      } else {
         buttonVisibility = 0;
      }
      String label = null;
      String title;
      String lengthText;
      String imageUrl;
      boolean collapsed;
      boolean titleHidden;
      // 0x1bf joins every field bit and full invalidation; each branch inside tests its own bit
      // plus 0x180, so an untouched field is neither reread nor re-registered.
      if ((0x1bfL & dirty) != 0L) {
         if ((dirty & 0x181L) != 0L) {
            ObservableField titleField;
            if (model != null) {
               titleField = model.getSelectedSize();
            } else {
               titleField = null;
            }
            // updateRegistration moves the slot's listener to the current field, dropping it when
            // the model or field is null, so a replaced model stops notifying this binding.
            this.updateRegistration(0, titleField);
            if (titleField != null) {
               title = (String) titleField.get();
            } else {
               title = null;
            }
         } else {
            title = null;
         }
         if ((dirty & 0x182L) != 0L) {
            ObservableField imageUrlField;
            if (model != null) {
               imageUrlField = model.imageUrl;
            } else {
               imageUrlField = null;
            }
            this.updateRegistration(1, imageUrlField);
            if (imageUrlField != null) {
               imageUrl = (String) imageUrlField.get();
            } else {
               imageUrl = null;
            }
         } else {
            imageUrl = null;
         }
         if ((dirty & 0x184L) != 0L) {
            ObservableField hiddenField;
            if (model != null) {
               hiddenField = model.getDetectSelectionSufficient();
            } else {
               hiddenField = null;
            }
            this.updateRegistration(2, hiddenField);
            // A null field or value counts as false.
            titleHidden = ViewDataBinding.safeUnbox(hiddenField != null ? (Boolean) hiddenField.get() : null);
         } else {
            titleHidden = false;
         }
         if ((dirty & 0x188L) != 0L) {
            ObservableField collapsedField;
            if (model != null) {
               collapsedField = model.getDetectPldSelectionSufficient();
            } else {
               collapsedField = null;
            }
            this.updateRegistration(3, collapsedField);
            collapsed = ViewDataBinding.safeUnbox(collapsedField != null ? (Boolean) collapsedField.get() : null);
         } else {
            collapsed = false;
         }
         if ((dirty & 0x190L) != 0L) {
            ObservableField subtitleField;
            if (model != null) {
               subtitleField = model.getSelectedPld();
            } else {
               subtitleField = null;
            }
            this.updateRegistration(4, subtitleField);
            String subtitle = subtitleField != null ? (String) subtitleField.get() : null;
            // The result is the resource text, a space, then the value; string concatenation
            // renders a null field or value as the word null.
            lengthText = ((TextView) this.footerView).getResources().getString(R.string.text_length_no_colon) + " " + subtitle;
         } else {
            lengthText = null;
         }
         if ((dirty & 0x1a0L) != 0L) {
            ObservableField labelField;
            if (model != null) {
               labelField = model.getNameText();
            } else {
               labelField = null;
            }
            this.updateRegistration(5, labelField);
            // label keeps its null start value when the field is missing or this branch is
            // skipped.
            if (labelField != null) {
               label = (String) labelField.get();
            }
         }
      } else {
         label = null;
         title = null;
         lengthText = null;
         imageUrl = null;
         collapsed = false;
         titleHidden = false;
      }
      // The listener is attached only on full invalidation, which the constructor triggers.
      if ((0x100L & dirty) != 0L) {
         ((Button) this.buttonView).setOnClickListener(this.mCallback);
      }
      if ((0x140L & dirty) != 0L) {
         ((Button) this.buttonView).setVisibility(buttonVisibility);
      }
      if ((dirty & 0x1a0L) != 0L) {
         TextViewBindingAdapter.setText((TextView) this.guideline, label);
      }
      // Worked case: after a change in slot 0 dirty is 1, so only this text update runs, since
      // every other view update here is gated by a mask that misses bit 1.
      if ((dirty & 0x181L) != 0L) {
         TextViewBindingAdapter.setText((TextView) this.detailView, title);
      }
      if ((dirty & 0x184L) != 0L) {
         ViewExtensionsKt.setInvisible((TextView) this.detailView, titleHidden);
      }
      if ((dirty & 0x182L) != 0L) {
         ViewExtensionsKt.loadImage(this.iconView, imageUrl, false, null, false, false, null, null);
      }
      if ((0x190L & dirty) != 0L) {
         TextViewBindingAdapter.setText((TextView) this.footerView, lengthText);
      }
      if ((dirty & 0x188L) != 0L) {
         ViewExtensionsKt.setInvisible((TextView) this.footerView, collapsed);
      }
   }
}
