/*
 * Binds a bank input view model, plus count and price values, to a card with a barcode image, a
 * formatted code, a loading label and progress bar, a bank name text and two clickable views.
 * Setters and observable changes set bits in dirtyFlags; executeBindings takes those bits, reads
 * only the observables whose masks are hit, and updates each view only when a bit in its mask is
 * set. Clicks arrive through two ClickAdapters at onItemClick, which toggles the loading counter
 * or emits the bank code. The included app icon binding is invalidated, checked for pending work
 * and executed together with this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.bank.input.BankInputViewModel;
import app.catalogue.binding.ClickAdapter;
import app.viewmodel.ErrorAwareViewModel;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

public final class ProductBrightenBinding extends ProgressBinding2 implements ClickAdapter.ClickListener {
	@SuppressWarnings("RestrictedApi")
	public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS =
			new ViewDataBinding.IncludedLayouts(12);
	@SuppressWarnings("RestrictedApi")
	public static final SparseIntArray VIEWS_BY_ID;

	static {
		String[] includedNames = new String[] {"view_app_icon"};
		INCLUDED_LAYOUTS.setIncludes(2, includedNames, new int[] {10}, new int[] {R.layout.view_app_icon});
		VIEWS_BY_ID = new SparseIntArray();
		// The card view carries no binding tag and reaches slot 11 through this map; the
		// superclass is not handed it.
		VIEWS_BY_ID.put(R.id.cardView, 11);
	}

	public final ClickAdapter brightenClickListener;
	public final ClickAdapter shareClickListener;
	/**
	 * Starts at -1 so every bit is set until invalidateAll() replaces it with 256 (0x100), the bit that marks
	 * the first full bind.
	 */
	public long dirtyFlags = -1;

	public ProductBrightenBinding(View bindingRoot, androidx.databinding.DataBindingComponent bindingComponent) {
		this(bindingRoot, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, bindingRoot, 12, INCLUDED_LAYOUTS, VIEWS_BY_ID));
	}

	private ProductBrightenBinding(View bindingRoot, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
		super(bindingComponent, bindingRoot, (ImageView) bindings[3], (TextView) bindings[4], (EmptyBinding) bindings[10],
				(ConstraintLayout) bindings[1], (ProgressBar) bindings[5], (TextView) bindings[6],
				(TextView) bindings[8], (Button) bindings[9], (ImageView) bindings[7]);
		this.icon.setTag(null);
		this.titleView.setTag(null);
		// link the included app icon binding back to this binding
		ViewDataBinding includedLayoutBinding = this.emptyView;
		// Registering the included binding as contained routes its rebind requests through this
		// binding.
		if (includedLayoutBinding != null) {
			setContainedBinding(includedLayoutBinding);
		}
		((LinearLayout) bindings[0]).setTag(null);
		((ConstraintLayout) bindings[2]).setTag(null);
		this.container.setTag(null);
		this.progressBar.setTag(null);
		this.label.setTag(null);
		this.detail.setTag(null);
		this.actionButton.setTag(null);
		this.badge.setTag(null);
		bindingRoot.setTag(R.id.dataBinding, this);
		// Ids 1 and 2 are what onItemClick switches on: 1 for the container, 2 for the action
		// button.
		this.brightenClickListener = new ClickAdapter(this, 1);
		this.shareClickListener = new ClickAdapter(this, 2);
		invalidateAll();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Also reports pending work while the included icon binding has unbound changes.
		if (emptyView.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 256L;
		}
		// The included binding is reset as well, because executeBindings ends by running its
		// bindings.
		emptyView.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int fieldId, Object localFieldObject, int state) {
		// Ids 0, 1, 2 and 4 are the updateRegistration slots used in executeBindings. Each handler
		// ORs one bit: 0x1 loading counter, 0x2 bank name, 0x4 branch-code-checked, 0x8 included
		// layout, 0x10 branch code; the setters add 0x20 count, 0x40 price and 0x80 brand.
		switch (fieldId) {
			case 0 :
				return onChangeViewModelLoadingCounter((ErrorAwareViewModel.LoadingCounter) localFieldObject, state);
			case 1 :
				return onChangeViewModelBankName((androidx.databinding.ObservableField) localFieldObject, state);
			case 2 :
				return onChangeViewModelIsBranchCodeChecked((androidx.databinding.ObservableBoolean) localFieldObject, state);
			case 3 :
				return onChangeBrand((EmptyBinding) localFieldObject, state);
			case 4 :
				return onChangeViewModelBranchCode((androidx.databinding.ObservableField) localFieldObject, state);
		}
		return false;
	}
	private boolean onChangeViewModelLoadingCounter(ErrorAwareViewModel.LoadingCounter ViewModelLoadingCounter, int state) {
		if (state == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelBankName(androidx.databinding.ObservableField ViewModelBankName, int state) {
		if (state == 0) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelIsBranchCodeChecked(androidx.databinding.ObservableBoolean ViewModelIsBranchCodeChecked, int state) {
		if (state == 0) {
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeBrand(EmptyBinding Brand, int state) {
		if (state == 0) {
			synchronized (this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelBranchCode(androidx.databinding.ObservableField ViewModelBranchCode, int state) {
		if (state == 0) {
			synchronized (this) {
				dirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void setCount(Integer Count) {
		this.count = Count;
		synchronized (this) {
			dirtyFlags |= 0x20L;
		}
		// Bit 0x20; like price, a change here only redraws the barcode image through mask 0x1f0.
		notifyPropertyChanged(9);
		super.requestRebind();
	}
	@Override
	public final void setPrice(Integer Price) {
		this.price = Price;
		synchronized (this) {
			dirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(10);
		super.requestRebind();
	}
	@Override
	public final void setBrand(BankInputViewModel Brand) {
		this.brand = Brand;
		synchronized (this) {
			dirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(157);
		super.requestRebind();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.Integer count = this.count;
		java.lang.Integer price = this.price;
		BankInputViewModel item = this.brand;
		// Count and price are unboxed only when a barcode-relevant bit (0x1f0) is set, with null
		// becoming 0; otherwise they stay 0 and the barcode is not redrawn.
		int countValue;
		int priceValue;
		if ((dirtyFlags & 0x1f0L) != 0) {
			countValue = ViewDataBinding.safeUnbox(count);
			priceValue = ViewDataBinding.safeUnbox(price);
		} else {
			countValue = 0;
			priceValue = 0;
		}
		String brightenLabelAndroidStringTextBrighten0TextBrighterDisplay1;
		boolean viewModelIsBranchCodeCheckedB2;
		String viewModelBranchCode1;
		String viewModelBankName;
		int progressBarVISIBLEInvisibleGONE2;
		boolean viewModelIsBranchCodeCheckedB1;

		// 0x1f7 is every source bit except 0x8, so a change reported by the included binding alone
		// skips all reads here.
		if ((dirtyFlags & 0x1f7L) != 0) {
			if ((dirtyFlags & 0x181L) != 0) {
				androidx.databinding.ObservableBoolean viewModelLoadingCounter = null;
				if (item != null) {
					// read item.loadingCounter
					viewModelLoadingCounter = item.getLoadingCounter();
				}
				updateRegistration(0, viewModelLoadingCounter);

				boolean viewModelLoadingCounterValue = false;
				if (viewModelLoadingCounter != null) {
					viewModelLoadingCounterValue = viewModelLoadingCounter.get();
				}
				if ((dirtyFlags & 0x181L) != 0) {
					if (viewModelLoadingCounterValue) {
						dirtyFlags |= 0x400L;
						dirtyFlags |= 0x1000L;
					} else {
						dirtyFlags |= 0x200L;
						dirtyFlags |= 0x800L;
					}
				}
				// Example: loading true gives text_brighten and View.VISIBLE; false, or no item,
				// gives text_brighten_display and View.INVISIBLE, so the bar keeps its space in
				// the layout.
				brightenLabelAndroidStringTextBrighten0TextBrighterDisplay1 = label.getResources().getString(((viewModelLoadingCounterValue) ? (R.string.text_brighten) : (R.string.text_brighten_display)));
				progressBarVISIBLEInvisibleGONE2 = ((viewModelLoadingCounterValue) ? (View.VISIBLE) : (View.INVISIBLE));
			} else {
				brightenLabelAndroidStringTextBrighten0TextBrighterDisplay1 = null;
				progressBarVISIBLEInvisibleGONE2 = 0;
			}
			if ((dirtyFlags & 0x182L) != 0) {
				androidx.databinding.ObservableField viewModelBankNameObservable = null;
				if (item != null) {
					// read item.bankName
					viewModelBankNameObservable = item.getBankName();
				}
				updateRegistration(1, viewModelBankNameObservable);
				if (viewModelBankNameObservable != null) {
					viewModelBankName = (String) viewModelBankNameObservable.get();
				} else {
					viewModelBankName = null;
				}
			} else {
				viewModelBankName = null;
			}
			if ((dirtyFlags & 0x184L) != 0) {
				androidx.databinding.ObservableBoolean viewModelIsBranchCodeChecked = null;
				if (item != null) {
					// read item.isBranchCodeChecked
					viewModelIsBranchCodeChecked = item.isBranchCodeChecked();
				}
				updateRegistration(2, viewModelIsBranchCodeChecked);
				if (viewModelIsBranchCodeChecked != null) {
					viewModelIsBranchCodeCheckedB1 = viewModelIsBranchCodeChecked.get();
				} else {
					viewModelIsBranchCodeCheckedB1 = false;
				}
				// The badge gets the negation of the container's flag; a null item or observable
				// leaves the container flag false and the badge flag true.
				viewModelIsBranchCodeCheckedB2 = !viewModelIsBranchCodeCheckedB1;
			} else {
				viewModelIsBranchCodeCheckedB2 = false;
				viewModelIsBranchCodeCheckedB1 = false;
			}
			// The branch code is read under 0x1f0 because the barcode image depends on it as well
			// as on count and price; the formatted text below uses the narrower mask 0x190.
			if ((dirtyFlags & 0x1f0L) != 0) {
				androidx.databinding.ObservableField viewModelBranchCode = null;
				if (item != null) {
					// read item.branchCode
					viewModelBranchCode = item.getBranchCode();
				}
				updateRegistration(4, viewModelBranchCode);
				if (viewModelBranchCode != null) {
					viewModelBranchCode1 = (String) viewModelBranchCode.get();
				} else {
					viewModelBranchCode1 = null;
				}
			} else {
				viewModelBranchCode1 = null;
			}
		} else {
			viewModelBranchCode1 = null;
			brightenLabelAndroidStringTextBrighten0TextBrighterDisplay1 = null;
			viewModelIsBranchCodeCheckedB1 = false;
			progressBarVISIBLEInvisibleGONE2 = 0;
			viewModelIsBranchCodeCheckedB2 = false;
			viewModelBankName = null;
		}
		// Example: setPrice alone sets 0x40, which hits 0x1f0, so the branch code is re-read and
		// setBarcode redraws with the new price, while 0x190 misses and the code text is left
		// alone.
		if ((dirtyFlags & 0x1f0L) != 0) {
			ViewExtensionsKt.setBarcode(this.icon, viewModelBranchCode1, priceValue, countValue);
		}
		if ((dirtyFlags & 0x190L) != 0) {
			ViewExtensionsKt.setFormattedBarcode(this.titleView, viewModelBranchCode1);
		}
		// Listeners are attached only on the initial bind, since 0x100 is never set again after
		// invalidateAll().
		if ((dirtyFlags & 0x100L) != 0) {
			this.container.setOnClickListener(this.brightenClickListener);
			this.actionButton.setOnClickListener(this.shareClickListener);
		}
		if ((dirtyFlags & 0x184L) != 0) {
			ViewExtensionsKt.animateVisibility(this.container, viewModelIsBranchCodeCheckedB1, null, null);
			ViewExtensionsKt.animateVisibility(this.badge, viewModelIsBranchCodeCheckedB2, null, null);
		}
		if ((dirtyFlags & 0x181L) != 0) {
			this.progressBar.setVisibility(progressBarVISIBLEInvisibleGONE2);
			TextViewBindingAdapter.setText(this.label, brightenLabelAndroidStringTextBrighten0TextBrighterDisplay1);
		}
		if ((dirtyFlags & 0x182L) != 0) {
			ViewExtensionsKt.setHtmlText(this.detail, viewModelBankName);
		}
		// Runs the included icon binding's pending work after this binding's own views are set.
		executeBindingsOn(emptyView);
	}

    @Override
    public final void onItemClick(View view, int id) {
		switch(id) {
			case 1: {
				BankInputViewModel item = this.brand;
				if (item != null) {
					// Emits the counter value from before the toggle, then flips it; the flip
					// notifies the registered counter, which sets bit 0x1 so the label and
					// progress bar rebind.
					ErrorAwareViewModel.LoadingCounter loadingCounter = item.getLoadingCounter();
					Boolean loading = loadingCounter.get();
					item.getLoadingSubject().emit(loading);
					if (loadingCounter.get()) {
						item.getLoadingCounter().set(false);
					} else {
						loadingCounter.set(true);
					}
				}
				break;
			}
			case 2: {
				BankInputViewModel item = this.brand;
				if (item != null) {
					String bankCode = item.getBankCode();
					// A null bank code emits nothing.
					if (bankCode != null) {
						item.getMessageSubject().emit(bankCode);
					}
				}
				break;
			}
		}
    }
}
