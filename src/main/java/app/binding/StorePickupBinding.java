/*
 * Binds a store-pickup confirmation dialog to an AnalyticsViewModel. The title text is built from
 * the model's title and subtitle ObservableFields, and each of the two buttons logs an analytics
 * event and then signals the model. In dirtyFlags, bit 1 is the subtitle field, bit 2 the title
 * field, bit 4 the model and bit 8 a full rebind. Each bit is set under the object lock, and
 * executeBindings takes and clears them together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.dorritor.ja.catalogue.R;

import analytics.AnalyticsTracker2;
import app.catalogue.binding.ClickAdapter;
import app.settings.SingletonHolder;
import app.provider.AnalyticsViewModel;

final public class StorePickupBinding extends DialogButtonsBinding2 implements ClickAdapter.ClickListener {
    public final ClickAdapter changeStoreListener;
    public final ClickAdapter confirmListener;
    public long dirtyFlags;
    /**
     * Views with fixed ids go to slots 4 (the title id) and 5 (the annotation id); slots 1 to 3
     * are passed to the base class.
     */
    public static final SparseIntArray viewIndexes;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(R.id.title, 4);
        sparseIntArray.put(com.dorritor.ja.catalogue.R.id.annotation, 5);
    }

    public StorePickupBinding(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 6, null, viewIndexes));
    }

    private StorePickupBinding(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, ((TextView) bindings[1]), ((Button) bindings[3]), ((Button) bindings[2]));
        TextView annotationView = (TextView) bindings[5];
        TextView messageView = (TextView) bindings[1];
        Button confirmView = (Button) bindings[3];
        Button changeStoreView = (Button) bindings[2];
        TextView titleView = (TextView) bindings[4];
        // All bits start set so that the first pass counts as dirty until invalidateAll() narrows them to the
        // rebind bit.
        this.dirtyFlags = -1;
        this.titleView.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.positiveButton.setTag((Object) null);
        this.negativeButton.setTag((Object) null);
        view.setTag(com.dorritor.ja.catalogue.R.id.dataBinding, this);
        // Id 1 comes back from the change-store button and id 2 from the confirm button, as wired
        // in executeBindings.
        this.changeStoreListener = new ClickAdapter(this, 1);
        this.confirmListener = new ClickAdapter(this, 2);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public void onItemClick(View v, int fromBinding) {
        AnalyticsViewModel analyticsViewModel;
        // Any id other than 1 or 2, or a null model, does nothing.
        if (fromBinding != 1) {
            if (fromBinding == 2) {
                analyticsViewModel = this.item;
                if (analyticsViewModel != null) {
                    // Confirm: logs a store_inventory event with the label check_cart, then hands
                    // SingletonHolder.INSTANCE to c on the model's finish event.
                    AnalyticsTracker2.logUaEvent(analyticsViewModel.getAnalyticsManager(), "store_inventory", "click_pickup_store_confirmation", "check_cart", null, null, null, null, null, null, null, null, 262136);
                    analyticsViewModel.getFinishEvent().c(SingletonHolder.INSTANCE);
                }
            }
        } else {
            analyticsViewModel = this.item;
            if (analyticsViewModel != null) {
                // Change store: logs the same event category with the label change_store, then
                // passes the one SingletonHolder instance to c on both the show-dialog event and
                // the error event.
                AnalyticsTracker2.logUaEvent(analyticsViewModel.getAnalyticsManager(), "store_inventory", "click_pickup_store_confirmation", "change_store", null, null, null, null, null, null, null, null, 262136);
                SingletonHolder singletonHolder = SingletonHolder.INSTANCE;
                analyticsViewModel.getShowDialogEvent().c(singletonHolder);
                analyticsViewModel.getErrorEvent().c(singletonHolder);
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        boolean changed = false;
        ObservableField observable;
        // Local field 0 is the subtitle and 1 the title, matching the updateRegistration order in
        // executeBindings; only whole-object changes (field id 0) set their bits and return true.
        switch (localFieldId) {
            case 0:
                observable = (ObservableField) obj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 1;
                    changed = true;
                }
                return changed;
            case 1:
                observable = (ObservableField) obj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 2;
                    changed = true;
                }
                return changed;
        }
        return false;
    }

    @Override
    public void setItem(AnalyticsViewModel analyticsViewModel) {
        item = analyticsViewModel;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(156);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        ObservableField subtitleObservable = null;
        ObservableField titleObservable = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AnalyticsViewModel analyticsViewModel = this.item;
        String value = null;
        // Mask 15 covers all four bits, so any change rebuilds the text.
        if ((dirtyFlags & 15) != 0) {
            if (analyticsViewModel != null) {
                ObservableField subtitle = analyticsViewModel.getSubtitle();
                titleObservable = analyticsViewModel.getTitle();
                subtitleObservable = subtitle;
            }
            // Registration is redone on every pass so it follows the current model; a null model
            // passes null for both fields, and both strings stay null.
            updateRegistration(0, subtitleObservable);
            updateRegistration(1, titleObservable);
            String subTitle = subtitleObservable != null ? (String) subtitleObservable.get() : null;
            if (titleObservable != null) {
                value = (String) titleObservable.get();
            }
            // Each string resource is formatted with one value, message_02 with the subtitle and
            // message_01 with the title; the two results go to t0.c_2.f, and its result is what
            // the title view shows.
            String secondLine = this.titleView.getResources().getString(com.dorritor.ja.catalogue.R.string.text_store_inventory_purchase_switch_cart_message_02, subTitle);
            value = t0.c_2.f(this.titleView.getResources().getString(com.dorritor.ja.catalogue.R.string.text_store_inventory_purchase_switch_cart_message_01, value), secondLine);
        }
        if ((15 & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, value);
        }
        // Bit 8 is only set by a full rebind, so the listeners are attached once.
        if ((dirtyFlags & 8) != 0) {
            this.positiveButton.setOnClickListener(this.confirmListener);
            this.negativeButton.setOnClickListener(this.changeStoreListener);
        }
    }
}
