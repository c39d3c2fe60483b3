/*
 * Binds one product tile in a query-relaxation product list: image, name, colour chips, two flag
 * views, a price view and a favourite check box. Clicks on the tile and on the check box go to a
 * BaseProductListPresenter. Typed setters store a value, set a dirty bit and request a rebind;
 * executeBindings clears the bits and uses masks to update only the views whose inputs changed.
 * The bits are 1 favourite observable, 2 sale info, 4 name, 8 product, 16 count and 32 full
 * rebind. Name and count change no view; onItemClick reads them as the search query and the row
 * offset. The favourite ObservableBoolean is registered as local field 0, so its changes return
 * through onFieldChange.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import analytics.AnalyticsTracker2;
import app.catalogue.CollectionProductIds;
import app.catalogue.binding.ClickAdapter;
import app.product.model.ProductFlag2;
import app.productlist.ProductItem2;
import kotlin.jvm.internal.Intrinsics;
import productlist.BaseProductListPresenter;
import app.productlist.QueryRelaxationProductListItem;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ImageType;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import com.dorritor.ja.catalogue.view.widget.AutoFitChipImagesView;
import com.dorritor.ja.catalogue.view.widget.FavoriteCheckBox;
import com.dorritor.ja.catalogue.view.widget.FlagView;
import com.dorritor.ja.catalogue.view.widget.PriceView;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class ProductItemBinding3 extends ProductItemBinding2 implements ClickAdapter.ClickListener {
    public final ClickAdapter rootClickHandler;
    public final ClickAdapter favoriteClickHandler;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    public final ConstraintLayout rootLayout;

    static {

        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        // Only the content container is mapped by id, into slot 8; the constructor takes slots 0
        // to 7 from the layout's bound views.
        viewIds.put(R.id.product_content_container, 8);
    }

    public ProductItemBinding3(View view, DataBindingComponent bindingComponent) {
        // Nine slots: 0 root, 1 image, 2 favourite box, 3 chips, 4 name, 5 and 7 flag views, 6
        // price, 8 content container.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, sViewsWithIds));
    }

    private ProductItemBinding3(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(view, ((ImageView) bindings[1]), ((TextView) bindings[4]), ((AutoFitChipImagesView) bindings[3]), ((FavoriteCheckBox) bindings[2]), ((FlagView) bindings[7]), ((FlagView) bindings[5]), ((PriceView) bindings[6]), bindingComponent);
        AutoFitChipImagesView chipsView = (AutoFitChipImagesView) bindings[3];
        FavoriteCheckBox favoriteBox = (FavoriteCheckBox) bindings[2];
        FlagView flagView = (FlagView) bindings[7];
        FlagView secondFlagView = (FlagView) bindings[5];
        PriceView priceView = (PriceView) bindings[6];
        ConstraintLayout productContentContainer = (ConstraintLayout) bindings[8];
        ImageView imageView = (ImageView) bindings[1];
        TextView nameText = (TextView) bindings[4];
        // Each bound view's tag is cleared, and the binding is stored on the root under
        // R.id.dataBinding so it can be found from the view.
        this.dirtyFlags = -1L;
        chipsView.setTag(null);
        favoriteBox.setTag(null);
        flagView.setTag(null);
        secondFlagView.setTag(null);
        ConstraintLayout root = (ConstraintLayout) bindings[0];
        rootLayout = root;
        rootLayout.setTag(null);
        priceView.setTag(null);
        nameText.setTag(null);
        imageView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Ids 1 and 2 are the callbackId values onItemClick branches on: 1 for the whole tile, 2
        // for the favourite box.
        this.rootClickHandler = new ClickAdapter(this, 1);
        this.favoriteClickHandler = new ClickAdapter(this, 2);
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
            // Bit 32 alone marks a full rebind. Every view-updating mask in executeBindings
            // includes it, so the first pass sets all views and attaches both listeners.
            this.dirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public final void onItemClick(View view, int callbackId) {
        // Callback 2 toggles the favourite and callback 1 handles a tile click; any other id is
        // ignored.
        if (callbackId != 1) {
            if (callbackId == 2) {

                ProductItem2 item = this.mSaleInfo;
                BaseProductListPresenter viewModel = this.mProduct;
                String searchQuery = this.mName;
                boolean hasViewModel = viewModel != null;
                if (hasViewModel) {
                    // With a presenter bound, these checks throw when the name or the sale info is
                    // null, so both must be set before a favourite click.
                    Intrinsics.checkNotNullParameter(searchQuery, "query");
                    Intrinsics.checkNotNullParameter(item, "item");

                    // With API v2, the presenter only receives the product id paired with the
                    // price group sequence; the local section list is not touched here.
                    if (viewModel.isApiV2()) {
                        String productId = item.getProductId();
                        String priceGroupSequence = item.getPriceGroupSequence();
                        kotlin.Pair it = new kotlin.Pair<>(productId, priceGroupSequence);
                        viewModel.getFavoriteSubject().onNext(it);
                    } else {
                        // The new state is the opposite of the item's current flag. For example,
                        // an unmarked item gives isMarked true and goes down the add path.
                        boolean isMarked = !item.isFavorite();
                        String query = searchQuery;
                        kotlin.Pair relaxationResults = viewModel.getQueryRelaxation();
                        // Without query-relaxation results, or with a null result list, the click
                        // changes nothing.
                        if (relaxationResults != null) {
                            List<QueryRelaxationProductListItem> value = (List) relaxationResults.getSecond();
                            if (value != null) {
                                Iterator iterator = ((Iterable) value).iterator();

                                QueryRelaxationProductListItem listItem;
                                // Finds the first section whose query equals the bound name. If no
                                // section matches, the loop throws NoSuchElementException.
                                do {
                                    if (!iterator.hasNext()) {
                                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                    }

                                    listItem = (QueryRelaxationProductListItem) iterator.next();
                                } while (!Intrinsics.areEqual(listItem.getQuery(), query));

                                List<ProductItem2> itemValue = listItem.getProductList();
                                // indexOf uses the item's equals. If the item is not in the
                                // section's list it returns -1, and nothing is replaced or sent.
                                int changedPosition = itemValue.indexOf(item);

                                if (changedPosition >= 0) {
                                    // The item is swapped in place for a copy carrying the new
                                    // flag, and the whole section list is re-emitted. For example,
                                    // with the item at index 3, index 3 receives the copy and the
                                    // list size is unchanged.
                                    ProductItem2 newData = ProductItem2.copyWithFavorite(item, isMarked);
                                    itemValue.remove(changedPosition);
                                    itemValue.add(changedPosition, newData);
                                    viewModel.getBrandSubject().onNext(value);
                                    // Adding passes the item's product id, name, L1 id,
                                    // representative colour code and representative L2 id, plus
                                    // two nulls and true. Removing builds a key from the L1 id,
                                    // representative colour code and representative L2 id.
                                    if (isMarked) {
                                        viewModel.getFavoriteListUsecase().addFavoriteItem(item.getProductId(), item.getName(), item.getL1Id(), item.getRepColorCode(), null, null, item.getRepL2Id(), true);
                                    } else {
                                        String repColorCode = item.getRepColorCode();
                                        String repL2Id = item.getRepL2Id();
                                        String l1Id = item.getL1Id();
                                        CollectionProductIds itemRequest = new CollectionProductIds(l1Id, repColorCode, repL2Id);
                                        viewModel.getFavoriteListUsecase().removeFavorite(new app.favorite.FavoriteKey(l1Id, repColorCode, repL2Id));
                                    }
                                }
                            }
                        }
                    }
                }

            }
        } else {

            ProductItem2 item = this.mSaleInfo;
            BaseProductListPresenter viewModel = this.mProduct;
            String searchQuery = this.mName;
            Integer offset = this.mCount;
            // A tile click needs a bound presenter. The name, the sale info and the clicked view
            // must then be non-null, or the checks below throw.
            boolean hasViewModel = viewModel != null;
            if (hasViewModel) {
                int _offset = offset;
                Intrinsics.checkNotNullParameter(searchQuery, "query");
                Intrinsics.checkNotNullParameter(item, "productItem");
                Intrinsics.checkNotNullParameter(view, "view");

                kotlin.Pair relaxationResults = viewModel.getQueryRelaxation();
                if (relaxationResults != null) {
                    List<QueryRelaxationProductListItem> value = (List) relaxationResults.getSecond();
                    if (value != null) {
                        Iterator iterator = ((Iterable) value).iterator();

                        QueryRelaxationProductListItem listItem;
                        // This is the same section lookup as the favourite path; it throws when no
                        // section's query equals the name.
                        do {
                            if (!iterator.hasNext()) {
                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                            }

                            listItem = (QueryRelaxationProductListItem) iterator.next();
                        } while (!Intrinsics.areEqual(listItem.getQuery(), searchQuery));

                        List<ProductItem2> itemValue = listItem.getProductList();
                        Iterator productIterator = ((Iterable) itemValue).iterator();

                        Object match;
                        // Matches by product id rather than by equality, and takes the first
                        // product with the same id. It throws when no product in the section has
                        // that id.
                        while (true) {
                            if (!productIterator.hasNext()) {
                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                            }

                            Object candidate = productIterator.next();
                            if (Intrinsics.areEqual(((ProductItem2) candidate).getProductId(), item.getProductId())) {
                                match = candidate;
                                break;
                            }
                        }

                        ProductItem2 element = (ProductItem2) match;
                        // This is the position of the matched element in the section list, used
                        // below as the item's position.
                        int changedPosition = itemValue.indexOf(element);
                        if (changedPosition >= 0) {
                            kotlin.Pair data = new kotlin.Pair<>(view, item);
                            viewModel.getViewClickSubject().onNext(data);
                            // Row and position are reported one-based. For example, offset 0 and a
                            // match at index 4 log "row_1" and position 5. The search query here
                            // comes from the presenter, not from the bound name.
                            AnalyticsTracker2.logUaEvent$default(viewModel.getFirebaseAnalyticsManager(), "queryrelaxation", "click_product", item.getL1Id(), null, null, null, null, "row_" + (_offset + 1), changedPosition + 1, viewModel.getSearchQuery(), null, 147448);
                        }
                    }
                }
            }
        }

    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean changed = false;
        // Only local field 0, the favourite ObservableBoolean registered in executeBindings, is
        // watched.
        if (localFieldId != 0) {
            return false;
        } else {
            ObservableBoolean favoriteObservable = (ObservableBoolean) observable;
            // A change with fieldId 0 sets bit 1, so the next pass re-reads the checked state
            // through mask 35; other field ids report no change.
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
    public final void setSaleInfo(ProductItem2 saleInfo) {
        this.mSaleInfo = saleInfo;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(74);
        this.requestRebind();
    }

    @Override
    public final void setProduct(BaseProductListPresenter product) {
        this.mProduct = product;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(111);
        this.requestRebind();
    }

    @Override
    public final void setName(String name) {
        this.mName = name;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(115);
        this.requestRebind();
    }

    @Override
    public final void setCount(Integer count) {
        this.mCount = count;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(119);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        boolean discounted = false;
        String imgUrl = null;
        String name = null;
        String _currency = null;
        List<String> colorChips = null;

        List<ProductFlag2> flags = null;
        float _price = 0.0F;
        int priceColor = 0;
        boolean isFavorite = false;
        boolean isMarked = false;
        boolean isPersonalized = false;

        ProductItem2 item = this.mSaleInfo;
        BaseProductListPresenter viewModel = this.mProduct;
        // Mask 42 is bits 2, 8 and 32, because the price depends both on the sale info and on
        // presenter settings. For example, after only setProduct, 8 & 42 = 8 redraws the price,
        // while 8 & 34 = 0 leaves image and name alone.
        long priceFlags = dirty & 42L;
        // Mask 34 is bits 2 and 32: image, chips, name and flags change only with new sale info or
        // a full rebind.
        long itemFlags = dirty & 34L;
        if (itemFlags != 0L && item != null) {
            imgUrl = item.getImageUrl();
            colorChips = item.getColorChip();
            name = item.getName();
        }

        if (priceFlags != 0L) {
            if (item != null) {
                flags = item.getFlags();
                discounted = item.getDiscounted();
                _currency = item.getCurrency();
                _price = item.getPrice();
            }

            if (priceFlags != 0L) {
                if (discounted) {
                    dirty |= 128L;
                } else {
                    dirty |= 64L;
                }
            }

            // Discounted items get the red price colour and others get black. With a null item,
            // discounted stays false, so the price is black.
            if (discounted) {
                priceColor = getColorFromResource(this.price, R.color.primary_red);
            } else {
                priceColor = getColorFromResource(this.price, R.color.primary_black);
            }
        }

        // Mask 35 adds bit 1 to the sale-info and full-rebind bits, so the check box refreshes
        // when the observable itself fires.
        long favoriteFlags = dirty & 35L;

        if (favoriteFlags != 0L) {
            ObservableBoolean isFavoriteObservable = null;
            if (item != null) {
                // Reading the item's observable on each pass lets updateRegistration move the
                // listener to the current item. With a null item, slot 0 is unregistered and the
                // box is left unchecked.
                isFavoriteObservable = item.isFavoriteObservable;
                // lateinit property read before it was initialized
                if (isFavoriteObservable == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("isFavoriteObservable");
                    throw null;
                }
            }
            updateRegistration(0, isFavoriteObservable);
            if (isFavoriteObservable != null) {
                isFavorite = isFavoriteObservable.get();
            }
        }

        long viewModelFlags = dirty & 42L;
        boolean dummyLoading = false;
        if (viewModelFlags != 0L) {
            if (viewModel != null) {
                // dummyLoading carries the price-discount feature flag and isMarked carries the
                // personalised state; both stay false with no presenter.
                dummyLoading = viewModel.getFeatureFlagsConfiguration().isPriceDiscountFlagEnabled();
                isMarked = viewModel.isPersonalized();
            }

            // API v2 status is read only when bit 8 or bit 32 is set, and it drives the favourite
            // box's version 2 mode further down.
            if ((dirty & 40L) != 0L && viewModel != null) {
                isPersonalized = viewModel.isApiV2();
            }
        }
        if ((dirty & 34L) != 0L) {
            chips.setChipList(colorChips);
            FlagView.applyFlags(flagA, flags, true, (Boolean) null);
            FlagView.applyFlags(flagB, flags, false, (Boolean) null);
            TextViewBindingAdapter.setText(nameView, name);
            ViewExtensionsKt.loadImage(image, imgUrl, true, ImageType.THUMBNAIL_SMALL, false, false, null, null);
        }

        if (favoriteFlags != 0L) {
            BindingAdapters.setChecked(favorite, isFavorite);
        }
        // Listeners are attached only on a full rebind, since both handlers are final and never
        // change.
        if ((dirty & 32L) != 0L) {
            this.favorite.setOnClickListener(this.favoriteClickHandler);
            this.rootLayout.setOnClickListener(this.rootClickHandler);
        }

        if ((dirty & 40L) != 0L) {
            FavoriteCheckBox.setBffVersion2(this.favorite, isPersonalized);
        }

        if (priceFlags != 0L) {
            // Price, currency and personalisation set the price text. The colour, discount feature
            // flag, discount state and product flags then set its styling.
            PriceView.setPrice(this.price, _price, _currency, false, false, isMarked);
            PriceView.applyPriceColor(this.price, priceColor, dummyLoading, discounted, flags, (List) null);
        }

    }
}
