/*
 * Binds an accordion header row to a FilterViewModel held in store: the title and subtitle texts,
 * the subtitle's visibility and text colour, and whether the root layout is clickable. Setting the
 * store, or a change in any of three observables registered on the model, sets a bit in dirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the lock and
 * updates only the views whose bits are set. invalidateAll sets a single bit that every mask in
 * executeBindings includes, so a full pass refreshes every view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.favorite.bridge.FilterViewModel;
import app.search2.SearchFilterGroup;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import com.dorritor.ja.catalogue.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class AccordionBinding extends ImageTextBinding {
   /**
    * Maps the header and accordion_button ids to slots 3 and 4 of the five-slot array that
    * mapBindings fills.
    */
   public static final SparseIntArray viewIds = new SparseIntArray();
   /**
    * Bit 1 is the subtitle text, 2 is hasSubtitle and 4 is the title text (local field ids 0 to
    * 2), 16 is store and 128 is a full invalidate; reads and writes hold this object's monitor.
    */
   public long dirtyFlags;

   static {
      viewIds.put(R.id.header, 3);
      viewIds.put(R.id.accordion_button, 4);
   }
   public AccordionBinding(View view, DataBindingComponent component) {
      this(view, component, ViewDataBinding.mapBindings(component, view, 5, null, viewIds));
   }

   private AccordionBinding(View view, DataBindingComponent component, Object[] views) {
      super(component, view, (ImageView)views[4], (ConstraintLayout)views[0], (TextView)views[2], (TextView)views[1]);
      // Starts with every bit set; invalidateAll below replaces this with bit 128 and schedules
      // the first bind.
      this.dirtyFlags = -1L;
      this.rootLayout.setTag((Object)null);
      this.titleText.setTag((Object)null);
      this.subtitleText.setTag((Object)null);
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 128L;
      }
      this.requestRebind();
   }

   // Marks the dirty bit of the observable that changed.
   @Override
   public final boolean onFieldChange(int localFieldId, Object sender, int fieldId) {
      boolean changed = false;
      // Only fieldId 0, a change of the observable's whole value, marks a bit; any other id
      // returns false and leaves dirtyFlags as it was.
      switch(localFieldId) {
      case 0:
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 1L;
               changed = true;
            }
         }
         break;
      case 1:
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 2L;
               changed = true;
            }
         }
         break;
      case 2:
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 4L;
               changed = true;
            }
         }
      }

      return changed;
   }

   @Override
   public final void setFilter(SearchFilterGroup filter) {
   }

   @Override
   public final void setStore(FilterViewModel model) {
      this.store = model;
      synchronized(this) {
         this.dirtyFlags |= 16L;
      }
      this.notifyPropertyChanged(160);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         // Taking and clearing the flags in one locked step means a change that arrives during
         // binding sets fresh bits and causes another pass instead of being lost.
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      FilterViewModel model = this.store;
      boolean clickable = false;
      int subtitleColor;
      String subtitle;
      String title;
      boolean titleVisible;
      if ((0x97L & flags) != 0L) {
         // Enabled state is recomputed only when the store is set or everything is invalidated
         // (bits 16 or 128); its entries are not registered as observables here.
         long enabledFlags = flags & 0x90L;
         boolean anyEnabled;
         if (enabledFlags != 0L) {
            boolean noneEnabled;
            if (model != null) {
               // A null here means the model's lateinit enabledState was never assigned, and the
               // Kotlin intrinsic throws UninitializedPropertyAccessException instead of binding.
               LinkedHashMap enabledState = model.getEnabledState();
               if (enabledState == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("enabledState");
                  throw null;
               }
               // Keeps only the entries whose ObservableBoolean is true. Example: {A=true,
               // B=false} keeps A, so noneEnabled is false; {A=false} or an empty map leaves it
               // empty, giving true.
               Map enabled = new LinkedHashMap<>();
               for (Map.Entry entry : (Set<Map.Entry>)enabledState.entrySet()) {
                  if (((ObservableBoolean)entry.getValue()).get()) {
                     enabled.put(entry.getKey(), entry.getValue());
                  }
               }
               noneEnabled = enabled.isEmpty();
            } else {
               noneEnabled = false;
            }
            if (enabledFlags != 0L) {
               flags |= noneEnabled ? 512L : 256L;
            }
            // noneEnabled true gives tertiary_gray_350 and a row that cannot be clicked; false
            // gives primary_black and a clickable row. A null store counts as false, so the row
            // stays clickable.
            subtitleColor = ViewDataBinding.getColorFromResource(this.subtitleText, noneEnabled ? R.color.tertiary_gray_350 : R.color.primary_black);
            anyEnabled = !noneEnabled;
         } else {
            subtitleColor = 0;
            anyEnabled = false;
         }
         if ((flags & 0x91L) != 0L) {
            ObservableField subtitleField;
            if (model != null) {
               subtitleField = model.getSubtitleText();
            } else {
               subtitleField = null;
            }
            // Moves the listener for local id 0 to the current model's field, so a later set on
            // that field comes back through onFieldChange as bit 1.
            this.updateRegistration(0, subtitleField);
            if (subtitleField != null) {
               subtitle = (String)subtitleField.get();
            } else {
               subtitle = null;
            }
         } else {
            subtitle = null;
         }
         titleVisible = false;
         // Reads the model's hasSubtitle flag; this value drives the subtitle view's visibility,
         // not the title's.
         if ((flags & 0x92L) != 0L) {
            ObservableBoolean titleShownField;
            if (model != null) {
               titleShownField = model.getHasSubtitle();
            } else {
               titleShownField = null;
            }
            this.updateRegistration(1, titleShownField);
            if (titleShownField != null) {
               titleVisible = titleShownField.get();
            }
         }
         if ((flags & 0x94L) != 0L) {
            ObservableField titleField;
            if (model != null) {
               titleField = model.getTitleText();
            } else {
               titleField = null;
            }
            this.updateRegistration(2, titleField);
            if (titleField != null) {
               title = (String)titleField.get();
            } else {
               title = null;
            }
         } else {
            title = null;
         }
         clickable = anyEnabled;
      } else {
         subtitleColor = 0;
         titleVisible = false;
         title = null;
         subtitle = null;
      }
      if ((0x90L & flags) != 0L) {
         this.rootLayout.setClickable(clickable);
         this.subtitleText.setTextColor(subtitleColor);
      }
      if ((0x94L & flags) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
      }
      if ((0x92L & flags) != 0L) {
         ViewExtensionsKt.animateVisibility(this.subtitleText, titleVisible, null, null);
      }
      if ((flags & 0x91L) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
      }
   }
}
