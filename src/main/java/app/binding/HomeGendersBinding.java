/*
 * Binds a home-screen header layout so that tapping its title text publishes one event to the view
 * model. Construction maps the root, title, gender container and divider views, tags the root with
 * this binding and schedules a full rebind. executeBindings then installs one ClickHandler on the
 * title, and onClick forwards taps to the view model's headerEventSubject. Dirty bit 0x1 marks a
 * new view model and 0x2 marks a full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import app.settings.SingletonHolder;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

public final class HomeGendersBinding extends HomeBinding7 implements ClickHandler.ClickCallback {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The two id-only views fill slots 2 and 3 of the mapped array; slot 0 is the root and
        // slot 1 is the title text.
        sViewsWithIds.put(R.id.gendersContainer, 2);
        sViewsWithIds.put(R.id.divider, 3);
    }
    public long dirtyFlags = -1;

    public final ClickHandler clickCallback;

    public HomeGendersBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Four slots are mapped in one pass, and the private constructor casts them into the typed
        // fields.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Takes the views mapped once from the layout.
    private HomeGendersBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1],  (LinearLayout) bindings[2] );

        titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);


        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll() so the first execute pass can install it on the header.
        clickCallback = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
        }
        requestRebind();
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
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(HomeViewModel variable) {
        this.viewModel = variable;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        requestRebind();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only a full invalidation (0x2) installs the listener. setViewModel sets just 0x1 and
        // needs no rebinding here, because onClick reads the viewModel field at tap time.
        if ((dirtyFlags & 0x2L) != 0) {

                this.titleText.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final void onClick(View callbackArg_0, int sourceId) {
        HomeViewModel viewModel = this.viewModel;

        // If no view model has been set yet, the tap is silently dropped.
        if (viewModel != null) {

            viewModel.headerEventSubject.onNext(SingletonHolder.INSTANCE);
            return;
        }
    }
}
