/*
 * Binds a layout with an included view_app_icon layout to a NotificationSettingsViewModel and two
 * Integer values. It draws text, visibility and a barcode from the model's observable fields.
 * Setters and onFieldChange only OR bits into dirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, updates just the views whose inputs changed,
 * and then runs the included binding. Two ClickAdapter instances route clicks on iconView and
 * maxText back into onItemClick, which pushes events into the model's subjects or flips its
 * loading counter.
 */
package app.binding;

import app.viewmodel.ErrorAwareViewModel;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import app.catalogue.binding.ClickAdapter;
import app.notifications.NotificationSettingsViewModel;
import app.settings.SingletonHolder;

public final class AppInfoCardBinding extends ProgressHeaderBinding implements ClickAdapter.ClickListener {
   /**
    * Twelve binding slots: index 0 is the root LinearLayout, 1 to 9 are the views handed to the
    * super constructor plus an inner ConstraintLayout at 2, 10 is the included layout and 11 is
    * the cardView found by id.
    */
   public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(12);
   public static final SparseIntArray VIEWS_WITH_IDS;
   /**
    * Starts with every bit set, so nothing is considered clean until invalidateAll() and the first w() pass
    * have run.
    */
   public long dirtyFlags = -1L;
   /**
    * Both adapters call back into onItemClick with the id given at construction, so one handler
    * serves both views.
    */
   public final ClickAdapter firstClickListener;
   public final ClickAdapter secondClickListener;

   static {
      String[] layouts = {"view_app_icon"};
      // The included view_app_icon layout sits inside the view at slot 2, and its binding is
      // stored at slot 10, which the constructor casts to EmptyBinding.
      INCLUDES.setIncludes(2, layouts, new int[]{10}, new int[]{R.layout.view_app_icon});
      VIEWS_WITH_IDS = new SparseIntArray();
      VIEWS_WITH_IDS.put(R.id.cardView, 11);
   }

   public AppInfoCardBinding(View view, androidx.databinding.DataBindingComponent component) {
      // mapBindings walks the view tree once and fills the 12-entry array from layout tags, the
      // include table and the id table.
      this(component, view, ViewDataBinding.mapBindings(component, view, 12, INCLUDES, VIEWS_WITH_IDS));
   }

   private AppInfoCardBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, (ImageView) bindings[3], (TextView) bindings[4], (EmptyBinding) bindings[10], (TextView) bindings[9], (TextView) bindings[8], (ConstraintLayout) bindings[1],
              (ProgressBar) bindings[5], (TextView) bindings[6], (ImageView) bindings[7]);
      // Clears the layout tags that mapBindings used to locate these views.
      this.container.setTag(null);
      this.countText.setTag(null);
      ViewDataBinding binding = this.countView;
      // Registers the included binding as a child of this one, and is skipped if slot 10 came back
      // empty.
      if (binding != null) {
         setContainedBinding(binding);
      }
      this.iconView.setTag(null);
      this.labelText.setTag(null);
      ((LinearLayout) bindings[0]).setTag(null);
      ((ConstraintLayout) bindings[2]).setTag(null);
      this.maxText.setTag(null);
      this.badgeView.setTag(null);
      this.percentText.setTag(null);
      this.progressBar.setTag(null);
      // Lets DataBindingUtil.getBinding find this instance from the root view.
      view.setTag(R.id.dataBinding, this);
      // The second argument is the id that onItemClick receives: 2 for the listener later set on
      // iconView, 1 for the one set on maxText.
      firstClickListener = new ClickAdapter(this, 2);
      secondClickListener = new ClickAdapter(this, 1);
      // Must come after the adapters are created, because the full rebind it requests attaches
      // them to the views.
      invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      // Pending work exists if any local bit is set or if the included countView reports its own
      // pending bindings.
      synchronized (this) {
         if (dirtyFlags != 0L) {
            return true;
         }
      }
      if (this.countView.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Assigns rather than ORs, because 0x400 alone stands for a full rebind. Every mask
         // tested in executeBindings, except the derived 0x4000 bit, includes it.
         dirtyFlags = 1024L;
      }
      // The included binding is invalidated too, so hasPendingBindings stays true until both
      // bindings have run.
      this.countView.invalidateAll();
      requestRebind();
   }

   @Override
   public final void onItemClick(View view, int id) {
      // Id 2 (iconView) emits SingletonHolder.instance as a navigation event and id 1 (maxText)
      // works the loading counter. Any other id does nothing, and so does either click while
      // viewModel is null.
      if (id != 1) {
         if (id == 2) {
            NotificationSettingsViewModel item = viewModel;
            if (item != null) {
               item.getNavigationSubject().onNext(SingletonHolder.instance);
            }
         }
      } else {
         NotificationSettingsViewModel item = viewModel;
         if (item != null) {
            // Emits the counter's value before flipping it: a click while it is true sends true
            // and then sets it to false. Because the counter is registered as local field 0, the
            // change comes back through onFieldChange as bit 1 and refreshes badgeView and
            // percentText.
            ErrorAwareViewModel.LoadingCounter counter = item.getLoadingCounter();
            Boolean value = counter.get();
            item.getVisibilitySubject().onNext(value);
            if (counter.get()) {
               item.getLoadingCounter().set(false);
            } else {
               counter.set(true);
            }
         }
      }
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Each local field id from 0 to 6 maps to bit 1 << id. Only fieldId 0, a whole-object
      // change, dirties that bit. Other property ids, and unknown local ids, return false, so no
      // rebind is scheduled.
      boolean changed = true;
      switch (localFieldId) {
         case 0:
            {
               if (fieldId == 0) {
                  synchronized (this) {
                     dirtyFlags |= 1L;
                  }
               } else {
                  changed = false;
               }
               return changed;
            }
         case 1:
            {
               if (fieldId == 0) {
                  synchronized (this) {
                     dirtyFlags |= 2L;
                  }
               } else {
                  changed = false;
               }
               return changed;
            }
         case 2:
            {
               if (fieldId == 0) {
                  synchronized (this) {
                     dirtyFlags |= 4L;
                  }
               } else {
                  changed = false;
               }
               return changed;
            }
         case 3:
            {
               if (fieldId == 0) {
                  synchronized (this) {
                     dirtyFlags |= 8L;
                  }
               } else {
                  changed = false;
               }
               return changed;
            }
         case 4:
            {
               if (fieldId == 0) {
                  synchronized (this) {
                     dirtyFlags |= 0x10L;
                  }
               } else {
                  changed = false;
               }
               return changed;
            }
         case 5:
            {
               if (fieldId == 0) {
                  synchronized (this) {
                     dirtyFlags |= 0x20L;
                  }
               } else {
                  changed = false;
               }
               return changed;
            }
         case 6:
            {
               if (fieldId == 0) {
                  synchronized (this) {
                     dirtyFlags |= 0x40L;
                  }
               } else {
                  changed = false;
               }
               return changed;
            }
         default:
            return false;
      }
   }

   @Override
   public final void setBadgeCount(Integer count) {
      // Stores the value in maxCount under bit 0x80; executeBindings unboxes maxCount as the last
      // argument to setBarcode.
      maxCount = count;
      synchronized (this) {
         dirtyFlags |= 0x80L;
      }
      notifyPropertyChanged(9);
      requestRebind();
   }

   @Override
   public final void setMaxCount(Integer count) {
      // Stores the value in badgeCount under bit 0x100, which reaches setBarcode as its third
      // argument.
      badgeCount = count;
      synchronized (this) {
         dirtyFlags |= 0x100L;
      }
      notifyPropertyChanged(10);
      requestRebind();
   }

   @Override
   public final void setItem(NotificationSettingsViewModel item) {
      // A new model sets 0x200, which every view mask includes. Each field read in executeBindings
      // is then re-registered against the new model, and updateRegistration drops the old one.
      viewModel = item;
      synchronized (this) {
         dirtyFlags |= 0x200L;
      }
      notifyPropertyChanged(157);
      requestRebind();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         // Flags are taken and cleared under the lock, so a change that lands while the views are
         // being updated dirties the next pass instead of being lost.
         flags = dirtyFlags;
         dirtyFlags = 0L;
      }
      Integer maxCountValue = maxCount;
      Integer badgeCountValue = badgeCount;
      NotificationSettingsViewModel item = viewModel;
      int maxCountInt;
      int badgeCountInt;
      if ((flags & 0x7c0L) != 0L) {
         // safeUnbox turns a null Integer into 0; for example, setMaxCount(null) leaves
         // badgeCountInt at 0. Outside these bits, neither number is used.
         maxCountInt = ViewDataBinding.safeUnbox(maxCountValue);
         badgeCountInt = ViewDataBinding.safeUnbox(badgeCountValue);
      } else {
         maxCountInt = 0;
         badgeCountInt = 0;
      }
      String labelText;
      boolean submitIconVisible;
      String barcodeValue;
      int progressVisibility;
      boolean submitVisibleValue;
      boolean hasMessageValue;
      boolean primaryVisibleValue;
      // Bits 0-6 mark changed observable fields, 0x80-0x200 the variables, 0x400 the first bind.
      if ((0x7dfL & flags) != 0L) {
         // The loading counter is reread on its own change (bit 1), on a model swap or on a full
         // rebind.
         long counterFlags = flags & 0x601L;
         if (counterFlags != 0L) {
            androidx.databinding.ObservableBoolean counter;
            if (item != null) {
               counter = item.getLoadingCounter();
            } else {
               counter = null;
            }
            // Registering the counter, or passing null to drop the registration, is what routes
            // its later changes to onFieldChange as local field 0.
            updateRegistration(0, counter);
            boolean loading;
            if (counter != null) {
               loading = counter.get();
            } else {
               loading = false;
            }
            if (counterFlags != 0L) {
               long textFlag;
               long visibilityFlag;
               if (loading) {
                  textFlag = flags | 0x1000L;
                  visibilityFlag = 65536L;
               } else {
                  textFlag = flags | 0x800L;
                  visibilityFlag = 32768L;
               }
               flags = textFlag | visibilityFlag;
            }
            // While loading, percentText shows text_brighten and badgeView is VISIBLE (0).
            // Otherwise percentText shows text_brighten_display and badgeView is GONE (8).
            labelText = this.percentText.getResources()
                    .getString(loading ? R.string.text_brighten
                    : R.string.text_brighten_display);
            if (!loading) {
               progressVisibility = 8;
            } else {
               progressVisibility = 0;
            }
         } else {
            labelText = null;
            progressVisibility = 0;
         }
         // Bit 8, the label1Text field, is in this mask so that a text change rereads hasLabel1
         // and, when hasLabel1 is true, sets 0x4000 so the text is read below.
         long hasMessageFlags = flags & 0x60aL;
         if (hasMessageFlags != 0L) {
            androidx.databinding.ObservableBoolean hasMessageField;
            if (item != null) {
               hasMessageField = item.getHasLabel1();
            } else {
               hasMessageField = null;
            }
            updateRegistration(1, hasMessageField);
            if (hasMessageField != null) {
               hasMessageValue = hasMessageField.get();
            } else {
               hasMessageValue = false;
            }
            if (hasMessageFlags != 0L) {
               if (hasMessageValue) {
                  flags |= 0x4000L;
               } else {
                  flags |= 0x2000L;
               }
            }
         } else {
            hasMessageValue = false;
         }
         // hasLabel2 drives iconView's visibility and is reread on its own bit 4, a model swap or
         // a full rebind.
         if ((flags & 0x604L) != 0L) {
            androidx.databinding.ObservableBoolean primaryVisibleField;
            if (item != null) {
               primaryVisibleField = item.getHasLabel2();
            } else {
               primaryVisibleField = null;
            }
            updateRegistration(2, primaryVisibleField);
            if (primaryVisibleField != null) {
               primaryVisibleValue = primaryVisibleField.get();
            } else {
               primaryVisibleValue = false;
            }
         } else {
            primaryVisibleValue = false;
         }
         if ((flags & 0x610L) != 0L) {
            androidx.databinding.ObservableBoolean submitVisibleField;
            if (item != null) {
               submitVisibleField = item.getSubmitEnabled();
            } else {
               submitVisibleField = null;
            }
            updateRegistration(4, submitVisibleField);
            if (submitVisibleField != null) {
               submitVisibleValue = submitVisibleField.get();
            } else {
               submitVisibleValue = false;
            }
            // progressBar is shown exactly when submitEnabled is false and maxText exactly when it
            // is true. A null field counts as false, which shows the progress bar.
            submitIconVisible = !submitVisibleValue;
         } else {
            submitIconVisible = false;
            submitVisibleValue = false;
         }
         // queryText is read under 0x7c0, so a change to either count also refreshes the barcode:
         // setBarcode needs all three values at once.
         if ((flags & 0x7c0L) != 0L) {
            androidx.databinding.ObservableField barcodeField;
            if (item != null) {
               barcodeField = item.getQueryText();
            } else {
               barcodeField = null;
            }
            updateRegistration(6, barcodeField);
            if (barcodeField != null) {
               barcodeValue = (String) barcodeField.get();
            } else {
               barcodeValue = null;
            }
         } else {
            barcodeValue = null;
         }
      } else {
         primaryVisibleValue = false;
         labelText = null;
         submitVisibleValue = false;
         hasMessageValue = false;
         submitIconVisible = false;
         progressVisibility = 0;
         barcodeValue = null;
      }
      String descriptionValue;
      // The message text is read only when hasLabel1 was true in this pass. Otherwise registration
      // 3 is left untouched.
      if ((flags & 0x4000L) != 0L) {
         androidx.databinding.ObservableField messageField;
         if (item != null) {
            messageField = item.getLabel1Text();
         } else {
            messageField = null;
         }
         updateRegistration(3, messageField);
         if (messageField != null) {
            descriptionValue = (String) messageField.get();
         } else {
            descriptionValue = null;
         }
      } else {
         descriptionValue = null;
      }
      long messageFlags = flags & 0x60aL;
      // If hasLabel1 is false, the fixed text_maintenance_description string replaces the model
      // text. For example, hasLabel1 false with label1Text "x" still shows the maintenance string.
      if (messageFlags != 0L) {
         if (!hasMessageValue) {
            descriptionValue = this.labelText.getResources().getString(R.string.text_maintenance_description);
         }
      } else {
         descriptionValue = null;
      }
      if ((flags & 0x7c0L) != 0L) {
         ViewExtensionsKt.setBarcode(this.container, barcodeValue, badgeCountInt, maxCountInt);
      }
      if ((flags & 0x640L) != 0L) {
         // countText reformats only on a queryText change, a model swap or a full rebind, not on a
         // count change.
         ViewExtensionsKt.setFormattedBarcode(this.countText, barcodeValue);
      }
      // The click adapters never change after construction, so they are attached only on a full
      // rebind.
      if ((flags & 0x400L) != 0L) {
         this.iconView.setOnClickListener(firstClickListener);
         this.maxText.setOnClickListener(secondClickListener);
      }
      if ((flags & 0x604L) != 0L) {
         ViewExtensionsKt.animateVisibility(this.iconView, primaryVisibleValue, null, null);
      }
      if (messageFlags != 0L) {
         TextViewBindingAdapter.setText(this.labelText, descriptionValue);
      }
      if ((0x610L & flags) != 0L) {
         ViewExtensionsKt.animateVisibility(this.maxText, submitVisibleValue, null, null);
         ViewExtensionsKt.animateVisibility(this.progressBar, submitIconVisible, null, null);
      }
      if ((flags & 0x601L) != 0L) {
         this.badgeView.setVisibility(progressVisibility);
         TextViewBindingAdapter.setText(this.percentText, labelText);
      }
      // Runs the included binding's pending work after this binding's own views are set.
      executeBindingsOn(this.countView);
   }
}
