/*
 * Binds a presenter's title observable to the app bar's title text view. Setting the view model,
 * or a change in the observed title, sets bits in dirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the instance lock, re-registers the title
 * observable under field id 0 and writes its current string into titleView. The constructor fills
 * six binding slots and ends with invalidateAll, so the first bind runs the whole update.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.productlist.RecentlyViewedListPresenter;
import com.dorritor.ja.catalogue.R;

public final class AppBarBinding5 extends ToolbarBinding3 {
	@SuppressWarnings("RestrictedApi")
	public static final SparseIntArray VIEWS_BY_ID;

	static {
		// Maps view ids that carry no binding tag to their slots in the mapBindings array; slot 4
		// is the toolbar handed to the superclass.
		VIEWS_BY_ID = new SparseIntArray();
		VIEWS_BY_ID.put(R.id.app_bar, 2);
		VIEWS_BY_ID.put(R.id.collapsing_toolbar, 3);
		VIEWS_BY_ID.put(R.id.toolbar, 4);
		VIEWS_BY_ID.put(R.id.product_list_container, 5);
	}

	public long dirtyFlags = -1;

	public AppBarBinding5(View bindingRoot, androidx.databinding.DataBindingComponent bindingComponent) {
		this(bindingRoot, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, bindingRoot, 6, null, VIEWS_BY_ID));
	}

	private AppBarBinding5(View bindingRoot, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
		super(bindingComponent, bindingRoot, (CoordinatorLayout) bindings[0], (TextView) bindings[1], (Toolbar) bindings[4]);
		this.coordinator.setTag(null);
		this.titleView.setTag(null);
		bindingRoot.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Bit 0x4 marks a full rebind; it is assigned rather than ORed, which drops the -1
			// start value.
			dirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int fieldId, Object localFieldObject, int state) {
		switch (fieldId) {
			case 0 :
				return onChangeViewModelTitleObservable((androidx.databinding.ObservableField) localFieldObject, state);
		}
		return false;
	}
	private boolean onChangeViewModelTitleObservable(androidx.databinding.ObservableField ViewModelTitleObservable, int state) {
		if (state == 0) {
			synchronized (this) {
				// Bit 0x1: the title observable reported a change.
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void setViewModel(RecentlyViewedListPresenter ViewModel) {
		this.viewModel = ViewModel;
		synchronized (this) {
			// Bit 0x2: a new view model was set.
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(160);
		super.requestRebind();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		RecentlyViewedListPresenter viewModel = this.viewModel;
		java.lang.String viewModelTitleObservable1 = null;

		// Mask 0x7 covers all three bits, so any of them re-reads the title; with a null view
		// model or observable the text is set to null.
		if ((dirtyFlags & 0x7L) != 0) {
			androidx.databinding.ObservableField viewModelTitleObservable = null;
			if (viewModel != null) {
				// read viewModel.titleObservable
				viewModelTitleObservable = viewModel.getTitleObservable();
			}
			// Moves the listener for field id 0 to the current observable, so later onFieldChange
			// calls with id 0 come from it.
			updateRegistration(0, viewModelTitleObservable);

			if (viewModelTitleObservable != null) {
				viewModelTitleObservable1 = (String) viewModelTitleObservable.get();
			}
		}
		if ((dirtyFlags & 0x7L) != 0) {
			TextViewBindingAdapter.setText(this.titleView, viewModelTitleObservable1);
		}
	}
}
