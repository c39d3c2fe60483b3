/*
 * Binds a dialog layout and routes clicks on three views to a StoreItemModel. The constructor maps
 * the layout's views into an array of seven slots, hands four of them to DialogButtonsBinding, and
 * creates three ClickAdapter instances whose integer ids come back through onItemClick. dirtyFlags
 * tracks pending work: bit 0x1 marks a new view model and bit 0x2 marks the listener wiring.
 * executeBindings reads and clears those bits under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.catalogue.binding.ClickAdapter;

import com.dorritor.ja.catalogue.R;

import message.StoreItemModel;

public final class BenefitDialogBinding extends DialogButtonsBinding implements ClickAdapter.ClickListener {

    /**
     * Views that are found by id rather than by binding tag, each mapped to its slot in the array
     * from mapBindings.
     */
    public static final SparseIntArray viewIdMap;

    public final ClickAdapter benefitClickListener;

    public final ClickAdapter closeClickListener;

    public final ClickAdapter doNotShowClickListener;

    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll() narrows it to
     * 0x2.
     */
    public long dirtyFlags = -1;

    public BenefitDialogBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings fills an array of 7 entries: index 0 is the root ConstraintLayout, and slots
        // 4 to 6 come from viewIdMap.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private BenefitDialogBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] objs) {
        super(bindingComponent, root, (Button) objs[3], (ImageView) objs[1], (CheckBox) objs[6], (Button) objs[2]);

        // The tags were only needed for mapBindings to find these views, so they are cleared once
        // the views are mapped.
        super.mSubmitButton.setTag(null);
        super.mIcon.setTag(null);
        super.mCancelButton.setTag(null);
        ((ConstraintLayout) objs[0]).setTag(null);

        // Stores this binding on the root so DataBindingUtil can look it up from the view later.
        root.setTag(R.id.dataBinding, this);
        // The second argument is the id that onItemClick switches on: benefitClickListener sends
        // 2, closeClickListener 3 and doNotShowClickListener 1.
        benefitClickListener = new ClickAdapter(this, 2);
        closeClickListener = new ClickAdapter(this, 3);
        doNotShowClickListener = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so a pending 0x1 is dropped; executeBindings only acts
            // on 0x2.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(View view, int i) {
        // Ids 1 and 2 both send closeEvents and only id 3 sends enableEvents. Nothing is sent while
        // mViewModel is null.
        switch (i) {
            case 1: {
                StoreItemModel viewModel = mViewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.getCloseEvents().c(common.Event.INSTANCE);
                }
                break;
            }
            case 2: {
                StoreItemModel viewModel = mViewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.getCloseEvents().c(common.Event.INSTANCE);
                }
                break;
            }
            case 3: {
                StoreItemModel viewModel = mViewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.getEnableEvents().c(common.Event.INSTANCE);
                }
                break;
            }
        }
    }

    @Override
    public final boolean onFieldChange(int variableId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(StoreItemModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            // executeBindings never tests 0x1; the click handlers read mViewModel at click time,
            // so a new model is used without any view update.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter that runs during this pass keeps
            // its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Worked trace: mSubmitButton gets id 3 and sends enableEvents, mIcon gets id 1 and sends
        // closeEvents, and mCancelButton gets id 2 and also sends closeEvents.
        if ((dirtyFlags & 0x2L) != 0) {
            super.mSubmitButton.setOnClickListener(this.closeClickListener);
            super.mIcon.setOnClickListener(this.doNotShowClickListener);
            super.mCancelButton.setOnClickListener(this.benefitClickListener);
        }
    }

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.user_benefit_image, 4);
        viewIdMap.put(R.id.user_info, 5);
        viewIdMap.put(R.id.do_not_show_checkbox, 6);
    }
}
