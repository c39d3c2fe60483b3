/*
 * Binds a product card to a ProductItem2 (product) and a BaseProductListPresenter (priceInfo),
 * filling the image, title, chips, flags, price and favorite check box, and routes card and
 * favorite taps back to the presenter. setProduct, setPriceInfo and invalidateAll set bits 1, 2
 * and 8 of dirtyFlags under the object lock and request a rebind. executeBindings takes and clears
 * the bits, computes values only for the dirty groups, then writes each view only if one of its
 * inputs changed. No observable fields are registered, so changes inside the product reach the
 * views only through a new setProduct call or a full rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.view.widget.AutoFitChipImagesView;
import com.dorritor.ja.catalogue.view.widget.FavoriteCheckBox;
import com.dorritor.ja.catalogue.view.widget.FlagView;
import com.dorritor.ja.catalogue.view.widget.PriceView;
import com.dorritor.ja.catalogue.ext.ImageType;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

import analytics.AnalyticsTracker2;
import app.catalogue.binding.ClickAdapter;
import app.catalogue.CollectionProductIds;
import app.settings.SingletonHolder;
import app.favorite.FavoriteListUseCase;
import app.product.model.ProductFlag2;
import app.product.model.ProductItem2;
import app.product.model.ProductRecommendationBusinessModel;
import kotlin.jvm.internal.Intrinsics;
import productlist.BaseProductListPresenter;

import java.util.List;

final public class ProductItemBinding16 extends ProductCardBinding4 implements ClickAdapter.ClickListener {
    public final ClickAdapter favoriteListener;
    public long dirtyFlags;
    public final ConstraintLayout productContainer;
    public final ClickAdapter itemClickListener;
    /**
     * Only the content container has a fixed slot, 8; slots 0 to 7 are the root and the views
     * passed to the base class.
     */
    public static final SparseIntArray viewIndexes;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(R.id.product_content_container, 8);
    }

    public ProductItemBinding16(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 9, null, viewIndexes));
    }

    private ProductItemBinding16(View view, DataBindingComponent component, Object[] bindings) {
        // Slots passed to the base class: 1 image, 2 favorite check box, 3 chip images, 4 title, 5
        // secondary flag, 6 price, 7 primary flag.
        super(view, (ImageView) bindings[1], (TextView) bindings[4], ((AutoFitChipImagesView) bindings[3]), ((FavoriteCheckBox) bindings[2]), ((FlagView) bindings[7]), ((FlagView) bindings[5]), ((PriceView) bindings[6]), component);
        AutoFitChipImagesView chipImages = (AutoFitChipImagesView) bindings[3];
        FavoriteCheckBox checkBox = (FavoriteCheckBox) bindings[2];
        FlagView flags = (FlagView) bindings[7];
        FlagView secondaryFlags = (FlagView) bindings[5];
        PriceView price = (PriceView) bindings[6];
        ConstraintLayout contentContainer = (ConstraintLayout) bindings[8];
        this.dirtyFlags = -1;
        this.chipImages.setTag((Object) null);
        this.favoriteCheckBox.setTag((Object) null);
        this.primaryFlag.setTag((Object) null);
        this.secondaryFlag.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        // The root ConstraintLayout is kept as productContainer because it receives the whole-card
        // click listener.
        this.productContainer = constraintLayout;
        constraintLayout.setTag((Object) null);
        this.priceView.setTag((Object) null);
        this.imageView.setTag((Object) null);
        this.titleView.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // The ids given here come back as fromBinding: 2 for the favorite check box and 1 for the
        // whole card.
        this.favoriteListener = new ClickAdapter(this, 2);
        this.itemClickListener = new ClickAdapter(this, 1);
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
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public void onItemClick(View v, int fromBinding) {
        boolean empty = false;
        // Id 1 is the card tap and id 2 the favorite tap; any other id returns at once.
        if (fromBinding != 1) {
            if (fromBinding != 2) {
                return;
            }
            ProductItem2 productItem2 = this.product;
            BaseProductListPresenter productListViewModel = this.priceInfo;
            // With no presenter set, the favorite tap does nothing;
            // Intrinsics.checkNotNullParameter throws if the product is null.
            if (productListViewModel != null) {
                Intrinsics.checkNotNullParameter(productItem2, "item");
                // On the v2 API the presenter only receives the product id and detailParam on its
                // favorite subject; a null id sends nothing.
                if (productListViewModel.isApiV2()) {
                    String id = productItem2.getProductId();
                    if (id != null) {
                        productListViewModel.getFavoriteSubject().onNext(new kotlin.Pair<>(id, productItem2.detailParam));
                    }
                } else {
                    // Otherwise the new state is the opposite of the stored flag, with null
                    // counted as not favorite: null or false gives newFavorite true, and true
                    // gives false.
                    Boolean favorite = productItem2.favorite;
                    boolean found = true;
                    if (favorite != null) {
                        empty = favorite.booleanValue();
                    }
                    boolean newFavorite = !empty;
                    ProductRecommendationBusinessModel productRecommendationBusinessModel = productListViewModel.getSortOrderHolder();
                    // The item is looked up with indexOf in the presenter's list and replaced in
                    // place by a copy from ProductItem2.withFavorite; if it is missing, the tap
                    // ends here without notifying anything. found stays true when there is no list
                    // holder.
                    if (productRecommendationBusinessModel != null) {
                        List list = productRecommendationBusinessModel.getItems();
                        int indexOf = list.indexOf(productItem2);
                        found = indexOf < 0 ? false : found;
                        if (!found) {
                            return;
                        }
                        ProductItem2 withFavorite = ProductItem2.withFavorite(productItem2, newFavorite);
                        list.remove(indexOf);
                        list.add(indexOf, withFavorite);
                    }
                    // The loaded relay is signalled after the list update and before the favorite
                    // use case is called.
                    productListViewModel.getLoadedRelay().onNext(SingletonHolder.INSTANCE);
                    String skuCode = productItem2.skuCode;
                    String colorCode = productItem2.getColorCode();
                    String productCode = productItem2.productCode;
                    // Adding a favorite: a null id or name becomes an empty string, while
                    // productCode and colorCode must be non-null or checkNotNull throws; found is
                    // passed as the last argument.
                    if (newFavorite) {
                        FavoriteListUseCase favoriteListUseCase = productListViewModel.getFavoriteListUsecase();
                        String productId = productItem2.getProductId();
                        if (productId == null) {
                            productId = "";
                        }
                        String name = productItem2.getName();
                        if (name == null) {
                            name = "";
                        }
                        Intrinsics.checkNotNull(productCode);
                        Intrinsics.checkNotNull(colorCode);
                        favoriteListUseCase.addFavoriteItem(productId, name, productCode, colorCode, null, null, productItem2.skuCode, found);
                        // Wishlist logging needs a SKU; the price is widened to double, with 0.0
                        // when absent, and sent as both price arguments.
                        if (skuCode != null) {
                            Float price = productItem2.getPrice();
                            double floatValue = price != null ? price.floatValue() : 0.0d;
                            productListViewModel.getFirebaseAnalyticsManager().logWishlistItem(productItem2.skuCode, name, floatValue, floatValue, "product_detail_setup_products");
                            return;
                        }
                        return;
                    }
                    // When newFavorite is false, the product, color and SKU codes go to
                    // addFavorites as a CollectionProductIds, with the same non-null checks on the
                    // first two.
                    Intrinsics.checkNotNull(productCode);
                    Intrinsics.checkNotNull(colorCode);
                    productListViewModel.getFavoriteListUsecase().addFavorites(new CollectionProductIds(productCode, colorCode, skuCode));
                }
            }
        } else {
            ProductItem2 clickedItem = this.product;
            BaseProductListPresenter listViewModel = this.priceInfo;
            // empty is still false on this path, so the card tap is forwarded only when a
            // presenter is set, as a pair of the tapped view and the product.
            if (listViewModel != null ? true : empty) {
                Intrinsics.checkNotNullParameter(clickedItem, "item");
                Intrinsics.checkNotNullParameter(v, "view");
                listViewModel.itemClickRelay.onNext(new kotlin.Pair<>(v, clickedItem));
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void setProduct(ProductItem2 productItem2) {
        product = productItem2;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(74);
        requestRebind();
    }

    @Override
    public void setPriceInfo(BaseProductListPresenter productListViewModel) {
        priceInfo = productListViewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(113);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProductItem2 productItem = this.product;
        BaseProductListPresenter productListViewModel = this.priceInfo;
        // Bits: 1 product changed, 2 view model changed, 8 full rebind.
        long itemOrModelDirty = dirtyFlags & 11;
        List<String> chips;
        String imageUrl;
        List<ProductFlag2> flags;
        boolean bffVersion2;
        int colorResId;
        boolean favorite;
        String name;
        Boolean priceHighlighted;
        String priceText;
        boolean settingEnabled;
        boolean priceDisplayFlag;
        Float price;
        // Mask 11 is bits 1, 2 or 8; when none of them is set, every value keeps its default and
        // no view is written.
        if (itemOrModelDirty != 0) {
            if (productItem != null) {
                flags = productItem.getFlags();
                priceHighlighted = productItem.priceHighlighted;
                priceText = productItem.priceText;
                price = productItem.getPrice();
            } else {
                priceHighlighted = null;
                priceText = null;
                flags = null;
                price = null;
            }
            // Price discount styling and the personalized price display come from the presenter;
            // without one, both are false.
            if (productListViewModel != null) {
                settingEnabled = productListViewModel.getFeatureFlagsConfiguration().isPriceDiscountFlagEnabled();
                priceDisplayFlag = productListViewModel.isPersonalized();
            } else {
                settingEnabled = false;
                priceDisplayFlag = false;
            }
            // A null priceHighlighted unboxes to false, so the price is coloured primary_black
            // unless the product is marked highlighted, which picks primary_red.
            boolean highlighted = ViewDataBinding.safeUnbox(priceHighlighted);
            if (itemOrModelDirty != 0) {
                dirtyFlags |= highlighted ? 32 : 16;
            }
            colorResId = ViewDataBinding.getColorFromResource(this.priceView, highlighted ? R.color.primary_red : R.color.primary_black);
            // Mask 9 is bits 1 or 8: the image, title, chips and favorite state depend only on the
            // product, so a change to the presenter alone skips them.
            if ((dirtyFlags & 9) != 0) {
                Boolean favoriteValue;
                if (productItem != null) {
                    chips = productItem.chips;
                    favoriteValue = productItem.favorite;
                    name = productItem.getName();
                    imageUrl = productItem.imageUrl;
                } else {
                    imageUrl = null;
                    chips = null;
                    favoriteValue = null;
                    name = null;
                }
                favorite = ViewDataBinding.safeUnbox(favoriteValue);
            } else {
                imageUrl = null;
                chips = null;
                favorite = false;
                name = null;
            }
            // Mask 10 is bits 2 or 8, the groups that depend on the presenter; the v2 flag is
            // false when there is no presenter.
            bffVersion2 = (dirtyFlags & 10) != 0 && productListViewModel != null ? productListViewModel.isApiV2() : false;
        } else {
            flags = null;
            name = null;
            chips = null;
            bffVersion2 = false;
            settingEnabled = false;
            priceHighlighted = null;
            price = null;
            priceText = null;
            favorite = false;
            priceDisplayFlag = false;
            colorResId = 0;
            imageUrl = null;
        }
        if ((dirtyFlags & 9) != 0) {
            this.chipImages.setChipList(chips);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.favoriteCheckBox, favorite);
            // The same flag list feeds both flag views; the only difference is the third argument,
            // TRUE for the primary view and FALSE for the secondary.
            FlagView.applyFlags(this.primaryFlag, flags, Boolean.TRUE, null);
            FlagView.applyFlags(this.secondaryFlag, flags, Boolean.FALSE, null);
            ViewExtensionsKt.loadImage(this.imageView, imageUrl, true, ImageType.THUMBNAIL_SMALL, false, false, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, name);
        }
        // Bit 8 comes only from invalidateAll, so click listeners are attached on full rebinds and
        // not on every data change.
        if ((dirtyFlags & 8) != 0) {
            this.favoriteCheckBox.setOnClickListener(this.favoriteListener);
            this.productContainer.setOnClickListener(this.itemClickListener);
        }
        if ((dirtyFlags & 10) != 0) {
            FavoriteCheckBox.setBffVersion2(this.favoriteCheckBox, bffVersion2);
        }
        // Price text and colour are redrawn on any of bits 1, 2 or 8 because they combine product
        // fields with presenter settings.
        if ((dirtyFlags & 11) != 0) {
            PriceView.setPrice(this.priceView, price, priceText, false, Boolean.FALSE, priceDisplayFlag);
            PriceView.applyPriceColor(this.priceView, colorResId, settingEnabled, priceHighlighted, flags, null);
        }
    }
}
