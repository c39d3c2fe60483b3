/*
 * Binds a card layout to an OrderAndPickViewModel. Three observable strings fill the title,
 * subtitle and price text views. An observable loading flag drives the container and footer, and
 * three click adapters forward taps to the item's action streams. Setters and observable callbacks
 * only set bits in dirtyFlags and ask for a rebind. executeBindings later reads and clears those
 * bits under the object lock and refreshes only the views whose bits are set. Click listeners are
 * attached only on a full invalidation, while text and visibility follow every change of the item
 * or its fields.
 */
package app.binding;

import app.util.AppSettings;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import catalogue.ui.dialog.OrderAndPickViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.catalogue.binding.ClickAdapter;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

import app.settings.SingletonHolder;


public final class AccountHeaderBinding extends CardItemBinding2 implements ClickAdapter.ClickListener {

    /**
     * Maps view ids that carry no binding expression to array slots 9 to 14 so mapBindings can
     * return them. Slots 0 to 8 are filled from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 9);
        sViewsWithIds.put(com.dorritor.ja.catalogue.R.id.title, 10);
        sViewsWithIds.put(R.id.descriptionContainer, 11);
        sViewsWithIds.put(R.id.productImage, 12);
        sViewsWithIds.put(R.id.titleLogout, 13);
        sViewsWithIds.put(R.id.productImageLogout, 14);
    }
    /**
     * Bit set of pending work: 0x1 loading, 0x2 pickup due date text, 0x4 order id text, 0x8 store
     * name text, 0x10 new item, 0x20 full invalidation. It starts at -1 (all bits), but the
     * constructor's invalidateAll call replaces it with 0x20. Every read and write holds the lock
     * on this.
     */
    public long dirtyFlags = -1L;
    public final Button mboundView7;
    public final Button mboundView8;
    public final ClickAdapter firstButtonListener;
    public final ClickAdapter secondButtonListener;
    public final ClickAdapter imageClickListener1;

    public AccountHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Lets mapBindings collect the layout's 15 views into one array. The private constructor
        // then picks them out by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private AccountHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices must match the layout's binding tags and sViewsWithIds; a view of the wrong
        // type at an index makes the cast throw ClassCastException.
        super(bindingComponent, root,
                (ImageView) bindings[2],
                (ConstraintLayout) bindings[3],
                (ConstraintLayout) bindings[7],
                (TextView) bindings[5],
                (TextView) bindings[1],
                (TextView) bindings[4]);
        // mapped views that the binding does not keep
        ConstraintLayout descriptionContainer = (ConstraintLayout) bindings[11];
        ConstraintLayout header = (ConstraintLayout) bindings[9];
        ImageView productImage = (ImageView) bindings[12];
        ImageView productImageLogout = (ImageView) bindings[14];
        TextView title = (TextView) bindings[10];
        TextView titleLogout = (TextView) bindings[13];
        // Clears the tags mapBindings used to find each bound view.
        this.image.setTag(null);
        this.container.setTag(null);
        this.footer.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView7 = (Button) bindings[6];
        this.mboundView7.setTag(null);
        this.mboundView8 = (Button) bindings[8];
        this.mboundView8.setTag(null);
        this.priceView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, where DataBindingUtil.getBinding
        // looks it up.
        root.setTag(R.id.dataBinding, this);
        // Each adapter gets this as listener and an id that onItemClick switches on: 1 for the
        // image, 2 for mboundView7, 3 for mboundView8, as wired in executeBindings.
        this.firstButtonListener = new ClickAdapter(this, 2);
        this.secondButtonListener = new ClickAdapter(this, 3);
        this.imageClickListener1 = new ClickAdapter(this, 1);
        // Schedules the first pass with only the 0x20 bit set, which still matches every mask in
        // executeBindings.
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x20 alone satisfies every view block's mask in
            // executeBindings.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(View view, int position) {
        // Each case reads item once and does nothing when it is null, so taps before setItem are
        // dropped. Id 1 emits Signal.INSTANCE on the primary actions; ids 2 and 3 both emit it on
        // the secondary actions.
        switch(position) {
            case 1: {
                OrderAndPickViewModel item = this.item;
                boolean javaLangObjectNull = false;
                javaLangObjectNull = (item) != (null);
                if (javaLangObjectNull) {
                    item.getPrimaryActions().emit(app.events.Signal.INSTANCE);
                }
                break;
            }
            case 2: {
                OrderAndPickViewModel item = this.item;
                boolean javaLangObjectNull = false;
                javaLangObjectNull = (item) != (null);
                if (javaLangObjectNull) {
                    item.getSecondaryActions().emit(app.events.Signal.INSTANCE);
                }
                break;
            }
            case 3: {
                OrderAndPickViewModel item = this.item;
                boolean javaLangObjectNull = false;
                javaLangObjectNull = (item) != (null);
                if (javaLangObjectNull) {
                    item.getSecondaryActions().emit(app.events.Signal.INSTANCE);
                }
                break;
            }
        }
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 loading, 1
        // pickup due date, 2 order id, 3 store name. A true result makes ViewDataBinding request a
        // rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemLoading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemPickupDueDateText((ObservableField) object, fieldId);
            case 2 :
                return onChangeItemOrderIdText((ObservableField) object, fieldId);
            case 3 :
                return onChangeItemStoreNameText((ObservableField) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of every property
    private boolean onChangeItemLoading(ObservableBoolean ItemLoading, int fieldId) {
        // A change reported for one named property, with a nonzero fieldId, returns false and
        // causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPickupDueDateText(ObservableField ItemPickupDueDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemOrderIdText(ObservableField ItemOrderIdText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemStoreNameText(ObservableField ItemStoreNameText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void setItem(OrderAndPickViewModel Item) {
        // Bit 0x10 is inside all four value masks, so on the next pass every observable is re-read
        // and re-registered from the new item. The click listeners are left as they are.
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        // Notifies this binding's property-change listeners, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(156);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits and gets its own later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrderAndPickViewModel item = this.item;
        boolean itemLoadingGet = false;
        boolean notItemLoading;
        String itemPickupDueDateTextGet;
        String itemOrderIdTextGet;
        String itemStoreNameTextGet;
        // 0x3f covers all six bits. Every later mask is a subset of it, so with no bit set no view
        // is touched.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 is loading, new item or full invalidation. Example: after setItem only 0x10 is
            // set, and 0x10 & 0x31 = 0x10, so loading is re-read.
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableBoolean itemLoading;
                if (item != null) {
                    itemLoading = item.getLoading();
                } else {
                    itemLoading = null;
                }
                // Moves the slot 0 listener onto the current loading observable, dropping the one
                // on a previous item. A null item or field just removes it.
                updateRegistration(0, itemLoading);
                if (itemLoading != null) {
                    itemLoadingGet = itemLoading.get();
                }
                // A null item or field leaves itemLoadingGet false, so notItemLoading becomes
                // true.
                notItemLoading = !itemLoadingGet;
            } else {
                // This default never reaches a view, because the visibility block below is guarded
                // by the same 0x31 mask.
                notItemLoading = false;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField itemPickupDueDateText;
                if (item != null) {
                    itemPickupDueDateText = item.getPickupDueDateText();
                } else {
                    itemPickupDueDateText = null;
                }
                // Slots 1 to 3 follow the same steps as slot 0: re-register, then read the string,
                // using null when the item or field is missing.
                updateRegistration(1, itemPickupDueDateText);
                if (itemPickupDueDateText != null) {
                    itemPickupDueDateTextGet = (String) itemPickupDueDateText.get();
                } else {
                    itemPickupDueDateTextGet = null;
                }
            } else {
                itemPickupDueDateTextGet = null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField itemOrderIdText;
                if (item != null) {
                    itemOrderIdText = item.getOrderIdText();
                } else {
                    itemOrderIdText = null;
                }
                updateRegistration(2, itemOrderIdText);
                if (itemOrderIdText != null) {
                    itemOrderIdTextGet = (String) itemOrderIdText.get();
                } else {
                    itemOrderIdTextGet = null;
                }
            } else {
                itemOrderIdTextGet = null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField itemStoreNameText;
                if (item != null) {
                    itemStoreNameText = item.getStoreNameText();
                } else {
                    itemStoreNameText = null;
                }
                updateRegistration(3, itemStoreNameText);
                if (itemStoreNameText != null) {
                    itemStoreNameTextGet = (String) itemStoreNameText.get();
                } else {
                    itemStoreNameTextGet = null;
                }
            } else {
                itemStoreNameTextGet = null;
            }
        } else {
            itemStoreNameTextGet = null;
            itemPickupDueDateTextGet = null;
            itemOrderIdTextGet = null;
            notItemLoading = false;
        }
        // Only a full invalidation attaches listeners. Later item changes keep the same adapters,
        // and these read this.item at tap time.
        if ((dirtyFlags & 0x20L) != 0) {
            this.image.setOnClickListener(imageClickListener1);
            AppSettings.setClickListener(this.mboundView7, firstButtonListener);
            AppSettings.setClickListener(this.mboundView8, secondButtonListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // container is passed the loading value and footer its negation, so exactly one of the
            // two gets true.
            ViewExtensionsKt.animateVisibility(this.container, itemLoadingGet, null, null);
            ViewExtensionsKt.animateVisibility(this.footer, notItemLoading, null, null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Pickup due date goes to titleView, order id to subtitleView and store name to
            // priceView. A null string is passed straight to TextViewBindingAdapter.setText.
            TextViewBindingAdapter.setText(this.titleView, itemPickupDueDateTextGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, itemOrderIdTextGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.priceView, itemStoreNameTextGet);
        }
    }

}
