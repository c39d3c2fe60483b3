/*
 * Binds a store-list view model to an expandable card. The card's title shows the keyword, the
 * subtitle shows the area, and the title colour and content clickability follow the empty state.
 * onFieldChange and setViewModel record what changed as bits in dirtyFlags and request a rebind.
 * executeBindings then reads and clears the bits under the lock, and each mask decides which
 * values are re-read and which views are updated. A ViewStubProxy stands in for a stub that may be
 * inflated later, and its binding is run last.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.storelist.ui.StoreListViewModel;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ExpandableCardBinding2 extends ExpandableCardBinding {

    /**
     * Slots 5 to 7 are filled by id; slots 0 to 4 come from tagged views in the layout.
     */
    public static final SparseIntArray VIEW_ID_INDICES = new SparseIntArray();
    static {
        VIEW_ID_INDICES.put(R.id.card_content, 5);
        VIEW_ID_INDICES.put(R.id.title_border, 6);
        VIEW_ID_INDICES.put(com.dorritor.ja.catalogue.R.id.content, 7);
    }

    /**
     * Bits: 1 keyword, 2 loading, 4 area and 8 empty observables, 32 view model, 128 full
     * invalidate. Every mask in executeBindings includes 128 and 32, so a full invalidate or a new
     * view model refreshes every dependent view.
     */
    public long dirtyFlags = -1L;
    public ExpandableCardBinding2(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, VIEW_ID_INDICES));
    }

    private ExpandableCardBinding2(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 7 is a ViewStub, so it is wrapped in a ViewStubProxy that can expose the stub's
        // binding once it is inflated.
        super(bindingComponent, view, (CardView) bindings[0], new ViewStubProxy((ViewStub) bindings[7]), (TextView) bindings[3], (TextView) bindings[2], (LinearLayout) bindings[1], (ExpandableLayout) bindings[4]);
        this.cardView.setTag(null);
        // Links the proxy to this binding so a binding created when the stub inflates is tied to
        // this one.
        this.expandArrow.setContainingBinding(this);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        this.expandableLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 128, which every mask tests, so the next pass rebinds all views.
            this.dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 keyword, 1
        // loading, 2 area, 3 empty. A fieldId other than 0 (a change to the whole observable) is
        // ignored and causes no rebind.
        switch (localFieldId) {
            case 0:
                ObservableField keywordField = (ObservableField) observable;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 1:
                ObservableBoolean loadingFlag = (ObservableBoolean) observable;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            case 2:
                ObservableField areaField = (ObservableField) observable;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            case 3:
                ObservableBoolean emptyFlag = (ObservableBoolean) observable;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    @Override // app.binding.ExpandableCardBinding
    public final void setViewModel(StoreListViewModel storeViewModel) {
        this.viewModel = storeViewModel;
        synchronized (this) {
            // Bit 32 makes the next pass re-read all four observables and the expansion listener
            // from the new model, moving the registrations over to it.
            this.dirtyFlags |= 32;
        }
        // Tells property-change observers that the view-model property changed, by its generated
        // id.
        notifyPropertyChanged(160);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        float marginBottom;
        String keyword;
        String area;
        ExpandableLayout.OnExpansionUpdateListener onExpansionUpdateListener;
        boolean isEmpty;
        boolean isLoading;
        int keywordColor;
        synchronized (this) {
            // The flags are copied and cleared together under the lock, so a change that arrives
            // during this pass sets new bits and triggers another pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        StoreListViewModel storeViewModel = this.viewModel;
        // 175 is the union of the per-value masks. For example, if only the area changes, flags is
        // 4: this branch runs, but only the 164 mask matches, so only the subtitle text is
        // rewritten. The other values keep their null or false defaults, and their views are
        // skipped.
        if ((175 & flags) != 0) {
            if ((161 & flags) != 0) {
                ObservableField keywordField = storeViewModel != null ? storeViewModel.getKeywordText() : null;
                // A null observable (no view model) clears the registration in slot 0, and the
                // keyword falls back to null.
                updateRegistration(0, keywordField);
                if (keywordField != null) {
                    keyword = (String) keywordField.get();
                } else {
                    keyword = null;
                }
            } else {
                keyword = null;
            }
            // The listener is passed straight through; a null view model leaves it null, which is
            // then set on the layout.
            if ((160 & flags) == 0 || storeViewModel == null) {
                onExpansionUpdateListener = null;
            } else {
                onExpansionUpdateListener = storeViewModel.onExpansionUpdateListener;
            }
            if ((162 & flags) != 0) {
                ObservableBoolean loadingFlag = storeViewModel != null ? storeViewModel.isLoading() : null;
                updateRegistration(1, loadingFlag);
                if (loadingFlag != null) {
                    isLoading = loadingFlag.get();
                } else {
                    isLoading = false;
                }
            } else {
                isLoading = false;
            }
            if ((164 & flags) != 0) {
                ObservableField areaField = storeViewModel != null ? storeViewModel.getAreaText() : null;
                updateRegistration(2, areaField);
                if (areaField != null) {
                    area = (String) areaField.get();
                } else {
                    area = null;
                }
            } else {
                area = null;
            }
            if ((flags & 168) != 0) {
                ObservableBoolean emptyFlag = storeViewModel != null ? storeViewModel.isEmptyState() : null;
                updateRegistration(3, emptyFlag);
                if (emptyFlag != null) {
                    isEmpty = emptyFlag.get();
                } else {
                    isEmpty = false;
                }
                if ((flags & 168) != 0) {
                    if (isEmpty) {
                        flags |= 2048;
                    } else {
                        flags |= 1024;
                    }
                }
                // Picks the title colour from the empty flag: primary_black when empty,
                // tertiary_gray_350 otherwise.
                keywordColor = ViewDataBinding.getColorFromResource(this.titleText, isEmpty ? R.color.primary_black : R.color.tertiary_gray_350);
            } else {
                isEmpty = false;
                keywordColor = 0;
            }
        } else {
            keywordColor = 0;
            keyword = null;
            onExpansionUpdateListener = null;
            isEmpty = false;
            area = null;
            isLoading = false;
        }
        // 192 includes the full-invalidate bit, so the bottom margin is read from m_spacing and
        // applied on a full rebind, not on an observable change.
        if ((192 & flags) != 0) {
            if ((192 & flags) != 0) {
                flags |= 256;
            }
            marginBottom = this.cardView.getResources().getDimension(R.dimen.m_spacing);
        } else {
            marginBottom = 0.0f;
        }
        if ((flags & 192) != 0) {
            ViewExtensionsKt.setMarginBottom(this.cardView, marginBottom);
        }
        if ((164 & flags) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, area);
        }
        if ((162 & flags) != 0) {
            // The subtitle's visibility is animated from the loading flag, and is false when there
            // is no view model.
            ViewExtensionsKt.animateVisibility(this.subtitleText, isLoading, null, null);
        }
        if ((161 & flags) != 0) {
            TextViewBindingAdapter.setText(this.titleText, keyword);
        }
        if ((flags & 168) != 0) {
            this.titleText.setTextColor(keywordColor);
            // The content area accepts clicks only while the empty flag is true.
            this.contentLayout.setClickable(isEmpty);
        }
        if ((160 & flags) != 0) {
            this.expandableLayout.setOnExpansionUpdateListener(onExpansionUpdateListener);
        }
        // the stub's binding only exists once the stub has been inflated
        ViewDataBinding stubBinding = this.expandArrow.getBinding();
        if (stubBinding != null) {
            stubBinding.executePendingBindings();
        }
    }
}
