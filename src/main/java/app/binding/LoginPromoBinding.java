/*
 * Binds a login promotion screen to a SettingsViewModel. Three ClickAdapter instances, with ids 1,
 * 2 and 3, share onItemClick, which routes each id to a different event stream on the model. The
 * label's visibility follows the model's isFeatureEnabled ObservableBoolean. Setters and field
 * changes set bits in dirtyFlags under the object lock and request a rebind, and executeBindings
 * swaps the bits to zero and applies only the marked work. Bit 1 is the observable, bit 2 the
 * model, and bit 4 a full rebind that also attaches the click listeners.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

import account.settings.SettingsViewModel;
import app.catalogue.binding.ClickAdapter;
import app.settings.SingletonHolder;

final public class LoginPromoBinding extends ButtonBarBinding implements ClickAdapter.ClickListener {
    public final ClickAdapter dismissListener;
    public long dirtyFlags;
    public final ClickAdapter primaryListener;
    public final ClickAdapter secondaryListener;
    /**
     * Maps views with fixed ids to slots 4 through 7 of the array that mapBindings fills, leaving
     * slots 0 to 3 for the root and the three views passed to the base class.
     */
    public static final SparseIntArray viewIndexes;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(R.id.user_benefit_image, 4);
        sparseIntArray.put(R.id.login_promote_text, 5);
        sparseIntArray.put(R.id.cardLayout, 6);
        sparseIntArray.put(R.id.divider, 7);
    }

    public LoginPromoBinding(View view, DataBindingComponent component) {
        // Eight slots in all: the root ScrollView at 0, the two buttons and the label at 1 to 3,
        // and the views listed in viewIndexes at 4 to 7.
        this(view, component, ViewDataBinding.mapBindings(component, view, 8, null, viewIndexes));
    }

    private LoginPromoBinding(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, ((Button) bindings[1]), ((Button) bindings[2]), (TextView) bindings[3]);
        CardView cardLayout = (CardView) bindings[6];
        View divider = (View) bindings[7];
        Button primaryView = (Button) bindings[1];
        TextView promoteText = (TextView) bindings[5];
        Button secondaryView = (Button) bindings[2];
        ImageView benefitImage = (ImageView) bindings[4];
        this.dirtyFlags = -1;
        this.firstButton.setTag((Object) null);
        ((ScrollView) bindings[0]).setTag((Object) null);
        this.secondButton.setTag((Object) null);
        this.labelView.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // Each adapter carries its id back to onItemClick: 1 for the primary button, 2 for the
        // secondary button and 3 for the label, as wired in executeBindings.
        this.dismissListener = new ClickAdapter(this, 3);
        this.primaryListener = new ClickAdapter(this, 1);
        this.secondaryListener = new ClickAdapter(this, 2);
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
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void onItemClick(View v, int fromBinding) {
        // Id 1 sends to the login navigation event, id 2 to the home navigation event and id 3 to
        // the success event, each with SingletonHolder.INSTANCE; any other id, or a null model,
        // does nothing.
        if (fromBinding == 1) {
            SettingsViewModel settingsViewModel = this.item;
            if (settingsViewModel != null) {
                settingsViewModel.getNavigateToLoginEvent().onNext(SingletonHolder.INSTANCE);
            }
        } else if (fromBinding != 2) {
            if (fromBinding == 3) {
                SettingsViewModel settingsViewModel = this.item;
                if (settingsViewModel != null) {
                    settingsViewModel.getSuccessEvent().onNext(SingletonHolder.INSTANCE);
                }
            }
        } else {
            SettingsViewModel settingsViewModel = this.item;
            if (settingsViewModel != null) {
                settingsViewModel.getNavigateToHomeEvent().onNext(SingletonHolder.INSTANCE);
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only whole-object changes (field id 0) of local field 0, the isFeatureEnabled
        // observable, mark bit 1.
        if (localFieldId != 0) {
            return false;
        }
        ObservableBoolean observable = (ObservableBoolean) obj;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setItem(SettingsViewModel settingsViewModel) {
        item = settingsViewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(160);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SettingsViewModel settingsViewModel = this.item;
        boolean enabled = false;
        if ((dirtyFlags & 7) != 0) {
            ObservableBoolean observable = null;
            if (settingsViewModel != null) {
                observable = settingsViewModel.isFeatureEnabled();
            }
            updateRegistration(0, observable);
            // The label is shown only when the observable exists and holds true; a null model
            // leaves enabled false, which hides it.
            if (!(observable == null || !observable.get())) {
                enabled = true;
            }
        }
        if ((dirtyFlags & 4) != 0) {
            this.firstButton.setOnClickListener(this.primaryListener);
            this.secondButton.setOnClickListener(this.secondaryListener);
            this.labelView.setOnClickListener(this.dismissListener);
        }
        if ((dirtyFlags & 7) != 0) {
            ViewExtensionsKt.animateVisibility(this.labelView, enabled, null, null);
        }
    }
}
