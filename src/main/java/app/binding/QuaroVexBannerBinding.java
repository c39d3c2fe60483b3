/*
 * Binds a promotional banner. Its image, text and background colour come from a
 * QuaroVexBannerData, its visibility comes from a view model's loading flag, and a click sends the
 * banner's link and analytics fields to that view model. Setters store a value, set a dirty bit
 * and request a rebind; executeBindings clears the bits and updates only what the masks select.
 * The bits are 1 loading observable, 2 model, 4 view model and 8 full rebind. The loading
 * ObservableBoolean is registered as local field 0, so its changes return through onFieldChange
 * and set bit 1.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.catalogue.binding.ClickAdapter;
import app.quarovex.QuaroVexViewModel;
import app.productlist.QuaroVexBannerData;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import quarovex.QuaroVexAnalytics;

public final class QuaroVexBannerBinding extends ItemImageBinding implements ClickAdapter.ClickListener {
    public final ClickAdapter clickHandler;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        // The brand logo, signal frame and signal image are mapped by id into slots 3 to 5; the
        // root, promotional image and promotional text take slots 0 to 2.
        viewIds.put(R.id.image_view_brand_logo, 3);
        sViewsWithIds.put(R.id.frame_layout_signal, 4);
        sViewsWithIds.put(R.id.image_view_signal, 5);
    }

    public QuaroVexBannerBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private QuaroVexBannerBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, ((ImageView) bindings[1]), ((ImageView) bindings[3]), ((ImageView) bindings[5]), ((TextView) bindings[2]));
        ImageView promotionalImage = (ImageView) bindings[1];
        ImageView commonsImageViewBrandLogo = (ImageView) bindings[3];
        ImageView imageViewSignal = (ImageView) bindings[5];
        TextView promotionalText = (TextView) bindings[2];
        FrameLayout frameLayoutSignal = (FrameLayout) bindings[4];
        this.dirtyFlags = -1L;
        promotionalImage.setTag(null);
        ConstraintLayout root = (ConstraintLayout) bindings[0];
        this.rootLayout = root;
        root.setTag(null);
        promotionalText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickHandler = new ClickAdapter(this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 is the full-rebind bit and is in every mask. The first pass therefore fills
            // the views, registers the loading flag and attaches the click listener.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final void onItemClick(View view, int callbackId) {
        QuaroVexBannerData model = mModel;
        QuaroVexViewModel item = mItem;
        boolean hasItem = true;
        // With no view model bound, the click is ignored.
        if (item != null) {
            hasItem = true;
        } else {
            hasItem = false;
        }

        if (hasItem) {
            // With a view model bound, a null model throws here. Otherwise the link, category and
            // label are packed in that order into one analytics value and passed on through the
            // view model's station data.
            Intrinsics.checkNotNullParameter(model, "quaroVexBannerData");
            String gaLabel = model.getGaLabel();
            String link = model.getLink();
            String gaCategory = model.getGaCategory();
            QuaroVexAnalytics value = new QuaroVexAnalytics(link, gaCategory, gaLabel);
            item.getStationData().c(value);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        } else {
            ObservableBoolean loadingObservable = (ObservableBoolean) observable;
            // Only fieldId 0 on local field 0 marks bit 1 dirty and returns true; any other change
            // is reported as no change.
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }

                return true;
            } else {
                return changed;
            }
        }
    }

    @Override
    public final void setModel(QuaroVexBannerData model) {
        this.mModel = model;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(74);
        this.requestRebind();
    }

    @Override
    public final void setItem(QuaroVexViewModel item) {
        this.mItem = item;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(82);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        String grayCode = null;
        long flags = 0L;
        String whiteCode = null;
        String img = null;
        int _prim = 0;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        QuaroVexBannerData model = this.mModel;
        QuaroVexViewModel item = this.mItem;
        long modelFlags = flags & 10L;
        boolean isBlue = false;
        boolean isLoading_ = false;
        if (modelFlags != 0L) {
            if (model != null) {
                whiteCode = model.getBackgroundColor();
                grayCode = model.getPromotionalText();
                img = model.getPromotionalImage();
            }

            // Only the exact lowercase string "blue" selects the selected-banner fill colour. Any
            // other value, or a null model or colour, falls back to primary black.
            if (whiteCode != null) {
                isBlue = whiteCode.equals("blue");
            } else {
                isBlue = false;
            }

            if (modelFlags != 0L) {
                if (isBlue) {
                    flags |= 32L;
                } else {
                    flags |= 16L;
                }
            }

            if (isBlue) {
                _prim = getColorFromResource(this.rootLayout, R.color.fill_banner_selected);
            } else {
                _prim = getColorFromResource(this.rootLayout, R.color.primary_black);
            }
        }

        // Mask 13 is bits 1, 4 and 8, so the loading state is re-read when the flag fires, when a
        // new view model is set, or on a full rebind. For example, setModel alone gives 2 & 13 =
        // 0, and visibility is left as it is.
        long loadingFlags = flags & 13L;
        if (loadingFlags != 0L) {
            ObservableBoolean isLoading = null;
            if (item != null) {
                isLoading = item.getLoading();
            }

            // Registering on each pass moves the listener to the current view model's flag. With
            // no view model, slot 0 is cleared and isLoading_ stays false.
            this.updateRegistration(0, isLoading);
            if (isLoading != null) {
                isLoading_ = isLoading.get();
            }
        }

        // Mask 10 matches modelFlags, so image, background and text update together, with a new
        // ColorDrawable built on each such pass.
        if ((flags & 10L) != 0L) {
            ViewExtensionsKt.loadImage(this.icon, img, false, null, false, false, null, null);
            this.rootLayout.setBackground(new ColorDrawable(_prim));
            TextViewBindingAdapter.setText(this.label, grayCode);
        }

        if ((flags & 8L) != 0L) {
            // The listener is attached only on a full rebind, since clickHandler is final.
            this.rootLayout.setOnClickListener(this.clickHandler);
        }

        if (loadingFlags != 0L) {
            // Visibility follows the loading value passed as-is to animateVisibility on the root
            // layout.
            ViewExtensionsKt.animateVisibility(this.rootLayout, isLoading_, null, null);
        }

    }
}
