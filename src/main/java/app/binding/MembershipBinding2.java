/*
 * Binds a membership withdrawal screen to a StartupViewModel. Checking the box writes the view
 * model's loading flag. That observable is registered at local id 0, so its change marks bit 1,
 * and the rebind paints the action button black and enables it. When the box is unchecked, the
 * button turns gray and disabled. The close text sends a navigation request. The action button
 * logs an analytics event and starts the use case's initialize call, whose subscription is kept in
 * the view model's disposables. All listeners are attached once, on a full rebind.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.catalogue.binding.CheckedChangeAdapter;
import app.catalogue.binding.ClickAdapter;
import app.settings.SingletonHolder;
import app.startup.IgnoreErrorHandler;
import app.startup.NotifyReloadAction;
import app.startup.StartupViewModel;
import analytics.AnalyticsTracker2;

import com.dorritor.ja.catalogue.R;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.rxkotlin.SubscribersKt;

public final class MembershipBinding2 extends CheckableButtonBinding implements CheckedChangeAdapter.CheckedChangeListener, ClickAdapter.ClickListener {

    public static final SparseIntArray viewIds;

    /**
     * Bit 1 is the loading field, bit 2 the item and bit 4 a full rebind; mask 7 covers all three.
     */
    public long dirtyFlags = -1L;
    public final ClickAdapter agreeListener;
    public final ClickAdapter closeListener;
    public final CheckedChangeAdapter withdrawListener;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.appdelete, 4);
        viewIds.put(com.dorritor.ja.catalogue.R.id.message, 5);
        viewIds.put(R.id.divider, 6);
    }

    public MembershipBinding2(View v, DataBindingComponent componentParam) {
        this(componentParam, v, ViewDataBinding.mapBindings(componentParam, v, 7, null, viewIds));
    }

    private MembershipBinding2(DataBindingComponent componentParam, View v, Object[] bindings) {
        super(componentParam, v, (TextView)bindings[1], (CheckBox)bindings[2], (Button)bindings[3]);
        // views without bindings are only type-checked
        ImageView appDeleteImage = (ImageView)bindings[4];
        View dividerView = (View)bindings[6];
        TextView messageText = (TextView)bindings[5];
        this.titleLabel.setTag(null);
        this.checkBox.setTag(null);
        ((ScrollView)bindings[0]).setTag(null);
        this.actionButton.setTag(null);
        v.setTag(R.id.dataBinding, this);
        // Source ids are 1 for close, 2 for the checkbox and 3 for the action button. Id 2 goes to
        // onToggle and the others go to onItemClick.
        this.withdrawListener = new CheckedChangeAdapter(this, 2);
        this.agreeListener = new ClickAdapter(this, 3);
        this.closeListener = new ClickAdapter(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public void onItemClick(View v, int sourceId) {
        // Case 1 returns at once and case 3 is last, so no other id runs code here.
        switch(sourceId) {
            case 1: {
                StartupViewModel viewModel = super.item;
                if((viewModel != null ? 1 : 0) != 0) {
                    viewModel.getNavigateRequests().onNext(SingletonHolder.INSTANCE);
                }
                return;
            }
            case 3: {
                StartupViewModel viewModel = super.item;
                if((viewModel != null ? 1 : 0) != 0) {
                    AnalyticsTracker2.logUaEvent(viewModel.getFirebaseAnalyticsManager(), "membership", "click_button", "withdrawal", null, null, null, null, null, null, null, null, 262136);
                    // Errors go to the ignoring handler, and the subscription is added to the view
                    // model's disposables so it is disposed along with them.
                    DisposableKt.addTo(SubscribersKt.subscribeBy(viewModel.getUseCase().initialize(), IgnoreErrorHandler.INSTANCE, new NotifyReloadAction(viewModel)), viewModel.getDisposables());
                }
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean changed = false;
        if(localFieldId != 0) {
            return false;
        }
        androidx.databinding.ObservableBoolean loadingField = (androidx.databinding.ObservableBoolean)observable;
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void onToggle(boolean checked) {
        StartupViewModel viewModel = super.item;
        if((viewModel != null ? 1 : 0) != 0) {
            // Only the observable is written here, and executeBindings never sets the checkbox
            // back, so the two do not feed each other.
            viewModel.getLoading().set(checked);
        }
    }

    @Override
    public void setItem(StartupViewModel viewModel) {
        super.item = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(160);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        androidx.databinding.ObservableBoolean loadingField;
        int color = 0;
        long dirty;
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        StartupViewModel viewModel = super.item;
        int checked = 0;
        if((7L & dirty) != 0L) {
            if(viewModel == null) {
                loadingField = null;
            }
            else {
                loadingField = viewModel.getLoading();
            }
            // Moves the local-id-0 listener to the current loading field, or clears it when there
            // is no view model.
            this.updateRegistration(0, loadingField);
            if(loadingField != null) {
                // With no view model, checked stays 0, so the button is gray and disabled.
                checked = loadingField.get() ? 1 : 0;
            }
            if((dirty & 7L) != 0L) {
                dirty |= ((long)(checked == 0 ? 8 : 16));
            }
            if(checked != 0) {
                color = ViewDataBinding.getColorFromResource(this.actionButton, R.color.primary_black);
            }
            else {
                color = ViewDataBinding.getColorFromResource(this.actionButton, R.color.tertiary_gray_150);
            }
        }
        if((dirty & 4L) != 0L) {
            this.titleLabel.setOnClickListener(this.closeListener);
            // Attached only on a full rebind; the handlers read the view model when they fire.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, this.withdrawListener, null);
            this.actionButton.setOnClickListener(this.agreeListener);
        }
        if((dirty & 7L) != 0L) {
            // A new ColorDrawable is made on every pass where any bit is set.
            this.actionButton.setBackground(new ColorDrawable(color));
            this.actionButton.setEnabled(checked != 0);
        }
    }
}
