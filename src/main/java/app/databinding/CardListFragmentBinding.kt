/*
 * Binds a card list screen's views to a CardListViewModel. Five observable booleans are registered
 * in slots 0–4. When one changes, onFieldChange sets its bit in mDirtyFlags, and executeBindings
 * then re-reads only the values whose bits are set and updates the matching views. setViewModel
 * sets bit 0x20 and invalidateAll sets bit 0x40; both bits are in every read mask, so either one
 * forces a full re-read. A click on the retry button reaches onClick, which asks the view model to
 * fetch the cards again.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import views.ViewVisibilityUtils
import callback.ClickHandler
import com.quamenix.uqpay.screens.cardlist.CustomLinearLayoutManager
import com.dorritor.ja.catalogue.R
import payment.CardListViewModel

/**
 * Takes the eight view slots filled by mapBindings and passes slots 1–5 to the base binding by
 * position, so the layout must hold those views in that order. mDirtyFlags keeps one bit per
 * source, as listed in the flag mapping at the end, and it is only read or written inside
 * synchronized(this).
 */
class CardListFragmentBinding private constructor(
    root: View,
    bindingComponent: DataBindingComponent?,
    bindings: Array<Any?>
) : PaymentListBaseBinding(
    bindingComponent,
    root,
    bindings[5] as RecyclerView,
    bindings[3] as Button,
    bindings[1] as ConstraintLayout,
    bindings[2] as ConstraintLayout,
    bindings[4] as SwipeRefreshLayout
), ClickHandler.ClickCallback {

    // runtime
    @JvmField
    var mDirtyFlags = -1L

    // listeners
    @JvmField
    val mCallback4: ClickHandler

    constructor(root: View, bindingComponent: DataBindingComponent?) :
        this(root, bindingComponent, mapBindings(bindingComponent, root, 8, null, sViewsWithIds))

    init {
        // The binding tags are cleared from each bound view, and the root is tagged with this
        // binding, before the first pass; invalidateAll at the end schedules that pass.
        this.list.setTag(null)
        this.retryButton.setTag(null)
        this.contentLayout.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        this.emptyLayout.setTag(null)
        this.refreshLayout.setTag(null)
        setRootTag(root)
        // onClick never reads the id passed here, so it reacts the same way to any id.
        mCallback4 = ClickHandler(this, 1)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Plain assignment is enough here, because bit 0x40 is in every mask tested in
            // executeBindings (0x61, 0x62, 0x64, 0x68, 0x70); all values are re-read and the retry
            // listener is attached again.
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // localFieldId is the slot given to updateRegistration: 0 is updating, 1 is registering, 2
        // and 4 are featureEnabled, and 3 is loading. Any other slot returns false and marks
        // nothing dirty.
        when (localFieldId) {
            0 -> return onChangeViewModelUpdatingO(`object` as ObservableBoolean?, fieldId)
            1 -> return onChangeViewModelRegisteringO(`object` as ObservableBoolean?, fieldId)
            2 -> return onChangeViewModelFeatureEnabledO(`object` as ObservableBoolean?, fieldId)
            3 -> return onChangeViewModelLoadingO(`object` as ObservableBoolean?, fieldId)
            4 -> return onChangeViewModelScrollEnabledO(`object` as ObservableBoolean?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelUpdatingO(viewModelUpdatingO: ObservableBoolean?, fieldId: Int): Boolean {
        // fieldId 0 means the whole observable changed. Any other id is ignored, so no rebind is
        // requested for it.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelRegisteringO(viewModelRegisteringO: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelFeatureEnabledO(viewModelFeatureEnabledO: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelLoadingO(viewModelLoadingO: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelScrollEnabledO(viewModelScrollEnabledO: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // The flags are copied and cleared in one locked step. A change that arrives during this
        // pass then sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel: CardListViewModel? = this.viewModel
        // With a null viewModel every value keeps these defaults, except the alpha: the feature
        // block below sets it to 0.5f because the flag read stays false.
        var viewModelFeatureEnabledAlpha = 0f
        var viewModelUpdatingGet = false
        var viewModelRegisteringGet = false
        var viewModelFeatureEnabledGet = false
        var viewModelLoadingGet = false
        var viewModelScrollEnabledGet = false

        if ((dirtyFlags and 0x7fL) != 0L) {
            // Example: 0x61 is 0x01 | 0x20 | 0x40, so updating is re-read when its own observable
            // changed, when the view model was replaced, or when everything was invalidated. Each
            // other mask is built the same way from its own bit.
            if ((dirtyFlags and 0x61L) != 0L) {
                // read viewModel.updating
                val viewModelUpdatingO = viewModel?.isUpdating
                // Registering the current observable, or null when there is no view model, is what
                // sends its later changes to onFieldChange under slot 0.
                updateRegistration(0, viewModelUpdatingO)
                if (viewModelUpdatingO != null) {
                    viewModelUpdatingGet = viewModelUpdatingO.get()
                }
            }
            if ((dirtyFlags and 0x62L) != 0L) {
                // read viewModel.registering
                val viewModelRegisteringO = viewModel?.isRegistering
                updateRegistration(1, viewModelRegisteringO)
                if (viewModelRegisteringO != null) {
                    viewModelRegisteringGet = viewModelRegisteringO.get()
                }
            }
            if ((dirtyFlags and 0x64L) != 0L) {
                // read viewModel.featureEnabled
                val viewModelFeatureEnabledO = viewModel?.featureEnabled
                updateRegistration(2, viewModelFeatureEnabledO)
                if (viewModelFeatureEnabledO != null) {
                    viewModelFeatureEnabledGet = viewModelFeatureEnabledO.get()
                }
                if ((dirtyFlags and 0x64L) != 0L) {
                    if (viewModelFeatureEnabledGet) {
                        dirtyFlags = dirtyFlags or 0x100L
                    } else {
                        dirtyFlags = dirtyFlags or 0x80L
                    }
                }
                // the list is dimmed while the feature is disabled
                viewModelFeatureEnabledAlpha = if (viewModelFeatureEnabledGet) 1.0f else 0.5f
            }
            if ((dirtyFlags and 0x68L) != 0L) {
                // read viewModel.loading
                val viewModelLoadingO = viewModel?.isLoading
                updateRegistration(3, viewModelLoadingO)
                if (viewModelLoadingO != null) {
                    viewModelLoadingGet = viewModelLoadingO.get()
                }
            }
            if ((dirtyFlags and 0x70L) != 0L) {
                // read viewModel.featureEnabled for the list's scrolling
                val viewModelScrollEnabledO = viewModel?.featureEnabled
                // Slot 4 registers the same featureEnabled observable as slot 2, but it only
                // drives the list's scrolling.
                updateRegistration(4, viewModelScrollEnabledO)
                if (viewModelScrollEnabledO != null) {
                    viewModelScrollEnabledGet = viewModelScrollEnabledO.get()
                }
            }
        }
        // batch finished
        if ((dirtyFlags and 0x64L) != 0L) {
            if (getBuildSdkInt() >= 11) {
                this.list.alpha = viewModelFeatureEnabledAlpha
            }
            this.refreshLayout.isEnabled = viewModelFeatureEnabledGet
        }
        // The list's layout manager must be a CustomLinearLayoutManager, or this cast throws
        // ClassCastException.
        if ((dirtyFlags and 0x70L) != 0L) {
            (this.list.layoutManager as CustomLinearLayoutManager).scrollEnabled = viewModelScrollEnabledGet
        }
        // The listener is only attached on a full invalidation, which the constructor triggers,
        // and not on each view model change.
        if ((dirtyFlags and 0x40L) != 0L) {
            this.retryButton.setOnClickListener(mCallback4)
        }
        if ((dirtyFlags and 0x62L) != 0L) {
            ViewVisibilityUtils.bindVisibility(this.contentLayout, viewModelRegisteringGet, null, null)
        }
        if ((dirtyFlags and 0x61L) != 0L) {
            ViewVisibilityUtils.bindVisibility(this.emptyLayout, viewModelUpdatingGet, null, null)
        }
        if ((dirtyFlags and 0x68L) != 0L) {
            ViewVisibilityUtils.bindVisibility(this.refreshLayout, viewModelLoadingGet, null, null)
        }
    }

    // Listener Stub Implementations
    override fun onClick(callbackArg_0: View?, callbackArg_1: Int) {
        // Both arguments are unused. With no view model set, the click does nothing.
        val viewModel = this.viewModel
        if (viewModel != null) {
            viewModel.fetchCards(true)
        }
    }

    override fun setViewModel(viewModel: CardListViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            // Bit 0x20 is in every read mask, so the next pass re-reads and re-registers all five
            // observables from the new view model.
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(160)
        requestRebind()
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Gives the login_container and login_title views slots 6 and 7 of the eight-slot
            // array; this binding reads neither slot.
            sViewsWithIds.put(R.id.login_container, 6)
            sViewsWithIds.put(R.id.login_title, 7)
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.updating
        flag 1 (0x2L): viewModel.registering
        flag 2 (0x4L): viewModel.featureEnabled
        flag 3 (0x8L): viewModel.loading
        flag 4 (0x10L): viewModel.featureEnabled (list scrolling)
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.featureEnabled.get() ? 1.0f : 0.5f
        flag 8 (0x100L): viewModel.featureEnabled.get() ? 1.0f : 0.5f
    flag mapping end*/
}
