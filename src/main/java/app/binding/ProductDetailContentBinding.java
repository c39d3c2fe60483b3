/*
 * Concrete product-card binding that maps sixteen view slots, routes clicks on the root layout and
 * the favorite checkbox to the presenter, and pushes product data into the child views.
 * setProductModel and setItemModel store a model, set a dirty bit and request a rebind;
 * executeBindings then snapshots and clears the flags and updates only the views whose inputs
 * changed. Bit 1 marks the product, bit 2 the presenter and bit 4 a full invalidation, and later
 * masks combine them: 5 for product-driven views, 6 for the favorite mode, 7 for anything.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.catalogue.binding.ClickAdapter;
import app.product.model.ProductFlag2;
import app.productlist.ProductItem2;
import productlist.BaseProductListPresenter;
import app.settings.UiState;

import com.dorritor.ja.catalogue.ext.ImageType;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import com.dorritor.ja.catalogue.view.widget.ChipImagesView;
import com.dorritor.ja.catalogue.view.widget.FavoriteCheckBox;
import com.dorritor.ja.catalogue.view.widget.FlagView;
import com.dorritor.ja.catalogue.view.widget.PriceView;
import com.dorritor.ja.catalogue.view.widget.RatingView;

import java.util.List;

public final class ProductDetailContentBinding extends ProductItemBinding6 implements ClickAdapter.ClickListener {
   public static final SparseIntArray sViewsWithIds;
   public long dirtyFlags = -1L;
   public final ConstraintLayout rootLayout;
   /**
    * Click adapter with id 1, attached to the root layout; onItemClick maps it to the presenter's
    * onItemClick.
    */
   public final ClickAdapter mCallback4;
   /**
    * Click adapter with id 2, attached to the favorite checkbox and mapped to toggleFavorite.
    */
   public final ClickAdapter mCallback5;

   static {
      // Slots 12 to 15 hold views found by id only; slots 0 to 11 come from the layout's binding
      // tags, so the array passed to mapBindings needs 16 entries.
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(com.dorritor.ja.catalogue.R.id.product_content_container, 12);
      sViewsWithIds.put(com.dorritor.ja.catalogue.R.id.guidelineLeft, 13);
      sViewsWithIds.put(com.dorritor.ja.catalogue.R.id.guidelineRight, 14);
      sViewsWithIds.put(com.dorritor.ja.catalogue.R.id.barrier, 15);
   }

   public ProductDetailContentBinding(View view, DataBindingComponent component) {
      this(view, component, bind(component, view));
   }

   private ProductDetailContentBinding(View view, DataBindingComponent component, Object[] bindings) {
      // The tagged slots are not passed in slot order: slot 1 is the ImageView, slot 3 the
      // ChipImagesView and slot 11 a TextView, so changing the layout's tags means changing these
      // indices.
      super(component, view, (ChipImagesView) bindings[3], (FavoriteCheckBox) bindings[2], (FlagView) bindings[9], (FlagView) bindings[7],
            (TextView) bindings[11], (PriceView) bindings[8], (TextView) bindings[4], (ImageView) bindings[1], (TextView) bindings[6],
            (TextView) bindings[5], (RatingView) bindings[10]);
      Barrier barrier = (Barrier) bindings[15];
      Guideline guidelineLeft = (Guideline) bindings[13];
      Guideline guidelineRight = (Guideline) bindings[14];
      ConstraintLayout contentContainer = (ConstraintLayout) bindings[12];
      // Clears the tags that mapBindings used to find these views.
      this.chipImagesView.setTag(null);
      this.favoriteCheckBox.setTag(null);
      this.flagView.setTag(null);
      this.secondaryFlagView.setTag(null);
      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.brandText.setTag(null);
      this.priceView.setTag(null);
      this.sizeText.setTag(null);
      this.thumbnail.setTag(null);
      this.nameText.setTag(null);
      this.colorText.setTag(null);
      this.ratingView.setTag(null);
      // Registering the binding on the root lets it be fetched from that view later.
      view.setTag(com.dorritor.ja.catalogue.R.id.dataBinding, this);
      this.mCallback4 = new ClickAdapter(this, 1);
      this.mCallback5 = new ClickAdapter(this, 2);
      this.invalidateAll();
   }

   private static Object[] bind(DataBindingComponent component, View view) {
      return ViewDataBinding.mapBindings(component, view, 16, null, sViewsWithIds);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Sets only bit 4, which every mask in executeBindings includes, so the first pass
         // updates every view and attaches both click listeners.
         this.dirtyFlags = 4L;
      }
      this.requestRebind();
   }

   @Override
   public final void onItemClick(View view, int id) {
      // Id 1 comes from the root layout and id 2 from the favorite checkbox; any other id does
      // nothing, as does a click while no presenter is set. The product passed on may still be
      // null.
      if (id != 1) {
         if (id == 2) {
            BaseProductListPresenter viewModel = this.itemModel;
            ProductItem2 product = this.productModel;
            if (viewModel != null) {
               viewModel.toggleFavorite(product);
            }
         }
      } else {
         BaseProductListPresenter viewModel = this.itemModel;
         ProductItem2 product = this.productModel;
         if (viewModel != null) {
            viewModel.onItemClick(product);
         }
      }
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
      return false;
   }

   @Override
   public final void setProductModel(ProductItem2 productModel) {
      this.productModel = productModel;
      synchronized (this) {
         // OR-ing keeps bits already pending from the other setter, so one rebind can serve both.
         this.dirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(74);
      this.requestRebind();
   }

   @Override
   public final void setItemModel(BaseProductListPresenter favoriteModel) {
      this.itemModel = favoriteModel;
      synchronized (this) {
         // Bit 2 alone refreshes the favorite mode and, through mask 7, the brand label and price;
         // the product views under mask 5 stay as they are.
         this.dirtyFlags |= 2L;
      }
      this.notifyPropertyChanged(160);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirty;
      // Snapshot and reset happen under one lock, so a setter running during the pass re-marks its
      // bit for the next pass instead of being lost.
      synchronized (this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      ProductItem2 product = this.productModel;
      BaseProductListPresenter viewModel = this.itemModel;
      float rating = 0.0F;
      boolean favorite;
      List<ProductFlag2> flags;
      int priceColor;
      boolean favoriteEnabled;
      boolean priceOption;
      String sizeText;
      String description;
      boolean discounted;
      String subtitle;
      int brandFlag;
      boolean ratingVisible;
      String reviewCountText;
      List<String> chipImageUrls;
      String imageUrl;
      // Worked case: after setProductModel alone dirty is 1, so this block runs, 1 & 5 selects the
      // product reads, and 1 & 6 is 0, leaving favoriteEnabled false and the setBffVersion2 call
      // skipped.
      if ((dirty & 7L) != 0L) {
         long productDirty = dirty & 5L;
         if (productDirty != 0L) {
            int reviewCount;
            if (product != null) {
               reviewCountText = product.reviewCountText;
               imageUrl = product.getImageUrl();
               rating = product.rating;
               favorite = product.favorite;
               sizeText = product.sizeText;
               chipImageUrls = product.chipImageUrls;
               reviewCount = product.reviewCount;
               subtitle = product.subtitle;
               description = product.description;
            } else {
               chipImageUrls = null;
               reviewCount = 0;
               subtitle = null;
               description = null;
               reviewCountText = null;
               favorite = false;
               sizeText = null;
               imageUrl = null;
            }
            boolean noReviews;
            // A product with zero reviews, or no product at all, hides the rating view; any other
            // count shows it.
            if (reviewCount == 0) {
               noReviews = true;
            } else {
               noReviews = false;
            }
            if (productDirty != 0L) {
               dirty |= noReviews ? 256L : 128L;
            }
            ratingVisible = !noReviews;
         } else {
            chipImageUrls = null;
            ratingVisible = false;
            subtitle = null;
            description = null;
            reviewCountText = null;
            favorite = false;
            sizeText = null;
            imageUrl = null;
         }
         Boolean brandVisible;
         // Read even when only the presenter changed, because the price and brand views under mask
         // 7 need these values on every pass.
         if (product != null) {
            discounted = product.getDiscounted();
            flags = product.getFlags();
            brandVisible = product.brandVisible;
         } else {
            brandVisible = null;
            discounted = false;
            flags = null;
         }
         if ((dirty & 7L) != 0L) {
            dirty |= discounted ? 64L : 32L;
         }
         // Without a presenter the price discount option is off.
         priceOption = viewModel != null ? viewModel.getFeatureFlagsConfiguration().isPriceDiscountFlagEnabled() : false;
         PriceView colorView;
         int colorRes;
         // Discounted products get the red price color, others black, resolved against the price
         // view's resources.
         if (discounted) {
            colorView = this.priceView;
            colorRes = com.dorritor.ja.catalogue.R.color.primary_red;
         } else {
            colorView = this.priceView;
            colorRes = com.dorritor.ja.catalogue.R.color.primary_black;
         }
         priceColor = ViewDataBinding.getColorFromResource(colorView, colorRes);
         // safeUnbox turns a null brandVisible into false, so a missing value hides the brand.
         boolean showBrand = ViewDataBinding.safeUnbox(brandVisible);
         brandFlag = 1;
         if (!showBrand) {
            brandFlag = 0;
         }
         // Bit 0x10 is set only when brandVisible unboxes to true, and it is what allows the
         // feature flag lookup below.
         if ((dirty & 7L) != 0L) {
            if (brandFlag != 0) {
               dirty |= 0x10L;
            } else {
               dirty |= 8L;
            }
         }
         // The presenter's API version only counts when bit 2 or 4 is set; otherwise
         // favoriteEnabled stays false, matching the skipped setBffVersion2 call.
         favoriteEnabled = (dirty & 6L) != 0L && viewModel != null ? viewModel.isApiV2() : false;
      } else {
         rating = 0.0F;
         favoriteEnabled = false;
         priceColor = 0;
         ratingVisible = false;
         brandFlag = 0;
         subtitle = null;
         chipImageUrls = null;
         sizeText = null;
         favorite = false;
         description = null;
         reviewCountText = null;
         flags = null;
         discounted = false;
         priceOption = false;
         imageUrl = null;
      }
      boolean brandShown;
      // The brand label shows only when the product asks for it and the presenter's feature flags
      // enable it; a null presenter or null settings hide it.
      if ((dirty & 0x10L) != 0L) {
         app.settings.FeatureFlagsConfiguration settings;
         if (viewModel != null) {
            settings = viewModel.getFeatureFlagsConfiguration();
         } else {
            settings = null;
         }
         if (settings != null) {
            brandShown = settings.brandLabelEnabled();
         } else {
            brandShown = false;
         }
      } else {
         brandShown = false;
      }
      long allDirty = dirty & 7L;
      // Forces the label hidden when this pass had no relevant change or the product hides its
      // brand, overriding the flag lookup above.
      if (allDirty == 0L || brandFlag == 0) {
         brandShown = false;
      }
      if ((dirty & 5L) != 0L) {
         // With a null product these calls receive null lists and text, an unchecked favorite box
         // and a rating of 0.
         ChipImagesView.bindColorChips(this.chipImagesView, chipImageUrls);
         BindingAdapters.setChecked(this.favoriteCheckBox, favorite);
         FlagView.setFlags(this.flagView, flags, Boolean.TRUE, null);
         FlagView.setFlags(this.secondaryFlagView, flags, Boolean.FALSE, null);
         TextViewBindingAdapter.setText(this.sizeText, sizeText);
         ViewExtensionsKt.loadImage(this.thumbnail, imageUrl, true, ImageType.THUMBNAIL, false, false, null, null);
         TextViewBindingAdapter.setText(this.nameText, subtitle);
         TextViewBindingAdapter.setText(this.colorText, description);
         RatingView.setRating(this.ratingView, rating);
         RatingView.setCountText(this.ratingView, reviewCountText);
         ViewExtensionsKt.animateVisibility(this.ratingView, ratingVisible, null, null);
      }
      if ((4L & dirty) != 0L) {
         // Listeners are attached only on full invalidation, which the constructor triggers, since
         // the adapters never change afterwards.
         this.favoriteCheckBox.setOnClickListener(this.mCallback5);
         this.rootLayout.setOnClickListener(this.mCallback4);
      }
      if ((dirty & 6L) != 0L) {
         FavoriteCheckBox.setBffVersion2(this.favoriteCheckBox, favoriteEnabled);
      }
      if (allDirty != 0L) {
         ViewExtensionsKt.animateVisibility(this.brandText, brandShown, null, null);
         // With a null product this gets the black color, no discount and null flags.
         PriceView.bindPrice(this.priceView, priceColor, priceOption, discounted, flags, null);
      }
   }
}
