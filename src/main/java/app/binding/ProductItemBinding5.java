/*
 * Binds a product card to a CartItem held in flagModel and a CaldaVelViewModel held in chips, and
 * turns taps into view-model actions. The setters mark bit 1 for the item or bit 2 for the view
 * model, then request a rebind. executeBindings clears the flags under a lock and refreshes the
 * item's views, the favourite checkbox mode or the listeners, depending on which bits were set.
 * Container taps emit the item as a product click. Checkbox taps either emit a product selection
 * or flip the item's favourite state and sync it with the favourite use case.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.catalogue.binding.ClickAdapter;
import app.cart.model.CartItem;
import app.favorite.FavoriteKey;
import app.favorite.FavoriteListUseCase;
import app.caldavel.CaldaVelViewModel;
import app.product.model.ProductFlag2;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ImageType;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import com.dorritor.ja.catalogue.view.widget.AutoFitChipImagesView;
import com.dorritor.ja.catalogue.view.widget.FavoriteCheckBox;
import com.dorritor.ja.catalogue.view.widget.FlagView;
import com.dorritor.ja.catalogue.view.widget.PriceView;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ProductItemBinding5 extends ProductCardBinding2 implements ClickAdapter.ClickListener {
    /**
     * Only the content container is mapped by id, into slot 8 of the binding array.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 is flagModel, 2 is chips and 4 means a full invalidation; 8 and 16 are set during
     * binding for the discount choice. The -1 start is replaced by invalidateAll in the
     * constructor.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mContainer;
    public final ClickAdapter mFavoriteListener;
    public final ClickAdapter mRowListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.product_content_container, 8);
    }

    public ProductItemBinding5(View root, DataBindingComponent bindingComponent) {
        // Allocates 9 slots: 0 to 7 for the views cast below and 8 for the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ProductItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (ImageView) bindings[1], (TextView) bindings[4], (AutoFitChipImagesView) bindings[3],
                (FavoriteCheckBox) bindings[2], (FlagView) bindings[7], (FlagView) bindings[5],
                (PriceView) bindings[6], bindingComponent);
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.chipImages.setTag(null);
        this.favoriteCheckBox.setTag(null);
        this.flagView.setTag(null);
        this.secondFlagView.setTag(null);
        this.mContainer = (ConstraintLayout) bindings[0];
        this.mContainer.setTag(null);
        this.priceView.setTag(null);
        this.imageView.setTag(null);
        this.nameView.setTag(null);
        // Lets DataBindingUtil.getBinding return this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        // The id passed to ClickAdapter is the one onItemClick switches on: 2 for the favourite
        // checkbox, 1 for the row.
        this.mFavoriteListener = new ClickAdapter(this, 2);
        this.mRowListener = new ClickAdapter(this, 1);
        // Sets bit 4, so the first pass covers every view and attaches both listeners.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is part of masks 5 and 6 and is also tested on its own for the listeners, so
            // it alone redoes everything.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(View view, int id) {
        // Any id other than 1 or 2 is ignored, as is a tap while chips holds no view model.
        if (id != 1) {
            if (id == 2) {
                CartItem item = this.flagModel;
                CaldaVelViewModel viewModel = this.chips;
                if (viewModel != null) {
                    // Throws a NullPointerException when no item has been set, before any other
                    // work is done.
                    Intrinsics.checkNotNullParameter(item, "item");
                    boolean isNewFeature = viewModel.isNewFeature;
                    String productId = item.getProductId();
                    // In the new-feature mode the tap toggles nothing. It emits the product id
                    // with the price group, using "00" when the group is null, and emits nothing
                    // without a product id.
                    if (isNewFeature) {
                        if (productId != null) {
                            String priceGroup = item.priceGroup;
                            String group = priceGroup == null ? "00" : priceGroup;
                            Pair<String, String> pair = new Pair<>(productId, group);
                            viewModel.productSelectEvent.onNext(pair);
                        }
                    } else {
                        Boolean favorite = item.favorite;
                        // A null favourite counts as not favourite, so null and false become true,
                        // and true becomes false.
                        boolean newFavorite = !(favorite != null ? favorite.booleanValue() : false);
                        // indexOf relies on CartItem equality. If the item is no longer in the UI
                        // state list, nothing is changed or sent.
                        int indexOf = viewModel.getUiState().items.indexOf(item);
                        if (indexOf >= 0) {
                            Boolean favoriteValue = newFavorite;
                            String name = item.getName();
                            String mainImageUrl = item.getMainImageUrl();
                            String currency = item.getCurrency();
                            Float price = item.getPrice();
                            String itemProductId = item.getProductId();
                            List<ProductFlag2> flags = item.getFlags();
                            Boolean discounted = item.getDiscounted();
                            List<String> colorChips = item.colorChips;
                            String colorCode = item.getColorCode();
                            String sizeCode = item.sizeCode;
                            String variantId = item.variantId;
                            String priceGroup = item.priceGroup;
                            // Builds a copy from the item's fields, with the favourite flag taking
                            // the new value.
                            CartItem updatedItem = new CartItem(name, mainImageUrl, currency, price, itemProductId, flags,
                                    discounted, favoriteValue, colorChips, item.getL1Id(), colorCode, variantId, priceGroup);
                            List<CartItem> items = viewModel.getUiState().items;
                            // Removing and then adding at the same index keeps the list order and
                            // swaps only that one entry.
                            items.remove(indexOf);
                            items.add(indexOf, updatedItem);
                            String itemSizeCode = item.sizeCode;
                            String itemColorCode = item.getColorCode();
                            if (newFavorite) {
                                FavoriteListUseCase favoriteUseCase = viewModel.favoriteUseCase;
                                // A missing product id or name becomes an empty string for the use
                                // case.
                                String safeProductId = productId == null ? "" : productId;
                                String itemName = item.getName();
                                String safeName = itemName == null ? "" : itemName;
                                // Kotlin's checkNotNull throws a NullPointerException when the
                                // colour or size code is missing.
                                Intrinsics.checkNotNull(itemColorCode);
                                Intrinsics.checkNotNull(itemSizeCode);
                                favoriteUseCase.addFavoriteItem(safeProductId, safeName, itemColorCode, itemSizeCode, null, null,
                                        item.variantId, true);
                            } else {
                                Intrinsics.checkNotNull(itemColorCode);
                                Intrinsics.checkNotNull(itemSizeCode);
                                String itemVariantId = item.variantId;
                                // Removal is keyed by colour code, size code and variant id.
                                FavoriteKey favoriteKey = new FavoriteKey(itemColorCode, itemSizeCode, itemVariantId);
                                viewModel.favoriteUseCase.removeFavorite(favoriteKey);
                            }
                        }
                    }
                }
            }
        } else {
            CartItem item = this.flagModel;
            CaldaVelViewModel viewModel = this.chips;
            if (viewModel != null) {
                Intrinsics.checkNotNullParameter(item, "item");
                // Throws a NullPointerException when no item is set; otherwise the item is emitted
                // on productClickEvent.
                viewModel.productClickEvent.onNext(item);
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is nothing to react to.
        return false;
    }

    @Override
    public final void setChips(CaldaVelViewModel viewModel) {
        // Bit 2 reaches executeBindings through mask 6 and changes only the checkbox mode.
        this.chips = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final void setFlagModel(CartItem item) {
        // Bit 1 reaches executeBindings through mask 5, which refreshes every item view.
        this.flagModel = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(74);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock lets a setter running during this pass mark its bit for the
            // next one.
            this.mDirtyFlags = 0L;
        }
        CartItem item = this.flagModel;
        CaldaVelViewModel viewModel = this.chips;
        // Mask 5 is set when the item changed (1) or on a full invalidation (4).
        long itemDirty = dirtyFlags & 5L;
        List<String> colorChips;
        boolean favorite;
        String mainImageUrl;
        int priceViewColorFromResource;
        Boolean discounted;
        String currency;
        Float price;
        String name;
        List<ProductFlag2> flags;
        if (itemDirty != 0L) {
            Boolean favoriteValue;
            // A null item leaves every value null, which unchecks the favourite box and clears the
            // name.
            if (item != null) {
                flags = item.getFlags();
                discounted = item.getDiscounted();
                currency = item.getCurrency();
                colorChips = item.colorChips;
                favoriteValue = item.favorite;
                name = item.getName();
                price = item.getPrice();
                mainImageUrl = item.getMainImageUrl();
            } else {
                mainImageUrl = null;
                price = null;
                favoriteValue = null;
                name = null;
                flags = null;
                discounted = null;
                currency = null;
                colorChips = null;
            }
            // safeUnbox maps null to false, so an item with no discount flag is priced in black.
            boolean isDiscounted = ViewDataBinding.safeUnbox(discounted);
            favorite = ViewDataBinding.safeUnbox(favoriteValue);
            if (itemDirty != 0L) {
                dirtyFlags |= isDiscounted ? 16L : 8L;
            }
            PriceView priceView;
            int colorId;
            if (isDiscounted) {
                priceView = this.priceView;
                colorId = R.color.primary_red;
            } else {
                priceView = this.priceView;
                colorId = R.color.primary_black;
            }
            // Resolves the colour resource through the price view: discounted items get
            // primary_red, others primary_black.
            priceViewColorFromResource = ViewDataBinding.getColorFromResource(priceView, colorId);
        } else {
            priceViewColorFromResource = 0;
            price = null;
            currency = null;
            favorite = false;
            name = null;
            flags = null;
            colorChips = null;
            mainImageUrl = null;
            discounted = null;
        }
        long viewModelDirty = 6L & dirtyFlags;
        // Gives false when the view model is null or when the view-model bits are clear.
        boolean viewModelIsNewFeature = viewModelDirty != 0L && viewModel != null ? viewModel.isNewFeature : false;
        if ((5L & dirtyFlags) != 0L) {
            this.chipImages.setChipList(colorChips);
            CompoundButtonBindingAdapter.setChecked(this.favoriteCheckBox, favorite);
            // The same flag list goes to both flag views, with TRUE for flagView and FALSE for
            // secondFlagView.
            FlagView.setFlags(this.flagView, flags, Boolean.TRUE, null);
            FlagView flagView = this.secondFlagView;
            Boolean notPrimary = Boolean.FALSE;
            FlagView.setFlags(flagView, flags, notPrimary, null);
            // The same FALSE object is reused as setPrice's fifth argument.
            PriceView.setPrice(this.priceView, price, currency, false, notPrimary, false);
            // Besides the colour, setPriceColor also receives the discount flag and the flag list.
            PriceView.setPriceColor(this.priceView, priceViewColorFromResource, null, discounted, flags, null);
            ViewExtensionsKt.loadImage(this.imageView, mainImageUrl, true, ImageType.THUMBNAIL_SMALL, false,
                    false, null, null);
            TextViewBindingAdapter.setText(this.nameView, name);
        }
        // Listeners are attached only on a full invalidation, which the constructor triggers once.
        if ((dirtyFlags & 4L) != 0L) {
            this.favoriteCheckBox.setOnClickListener(this.mFavoriteListener);
            this.mContainer.setOnClickListener(this.mRowListener);
        }
        if (viewModelDirty != 0L) {
            // Sets the checkbox mode from the view model's isNewFeature, the same flag onItemClick
            // uses to choose between selecting and toggling.
            FavoriteCheckBox.setBffVersion2(this.favoriteCheckBox, viewModelIsNewFeature);
        }
    }
}
