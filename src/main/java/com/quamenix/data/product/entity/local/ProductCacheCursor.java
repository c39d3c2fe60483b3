/*
 * Writes a ProductCache object into the ObjectBox store by spreading its properties over a chain
 * of native collect calls on one cursor. put reads each property from the entity and turns
 * object-valued ones into storable values through the converter fields. It sends them four at a
 * time in collect400000 calls, the first of which carries PUT_FLAG_FIRST, and then a closing
 * collect313311 call with PUT_FLAG_COMPLETE sends the numeric and boolean values and returns the
 * row id. That id is written back to the entity, the entity is bound to the store, and the colors
 * and skus to-many lists are applied last. The nested factory lets the store open this cursor
 * inside a transaction.
 */
package com.quamenix.data.product.entity.local;

import com.quamenix.data.common.entity.local.StringListConverter;
import com.quamenix.data.product.entity.Breadcrumbs;
import com.quamenix.data.product.entity.CollectionModelProduct;
import com.quamenix.data.product.entity.NextModelProduct;
import com.quamenix.data.product.entity.ProductAlteration;
import com.quamenix.data.product.entity.ProductBaseSku;
import com.quamenix.data.product.entity.ProductFlag;
import com.quamenix.data.product.entity.ProductKingPromotion;
import com.quamenix.data.product.entity.ProductListImage;
import com.quamenix.data.product.entity.ProductMaterial;
import com.quamenix.data.product.entity.ProductMultiBuy;
import com.quamenix.data.product.entity.ProductPld;
import com.quamenix.data.product.entity.ProductRating;
import com.quamenix.data.product.entity.ProductSize;
import com.quamenix.data.product.entity.ProductSubImage;
import com.quamenix.data.product.entity.SalesPriceSummary;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.List;
import java.util.Map;

public final class ProductCacheCursor extends Cursor<ProductCache> {
  /**
   * Reads an entity's long object id through the entity info's getter; getId below delegates to
   * it.
   */
  public static final ProductCacheEntityInfo.ProductCacheIdGetter ID_GETTER = ProductCacheEntityInfo.__ID_GETTER;

  /**
   * Each constant is the property id passed with a value to the collect calls in put. put sends 0
   * in place of any of these whose value is null, so none of them is 0 itself.
   */
  public static final int __ID_subImages = 24;
  public static final int __ID_catchCopy = 10;
  public static final int __ID_shortDescription = 11;
  public static final int __ID_longDescription = 12;
  public static final int __ID_customerServiceInformation = 43;
  public static final int __ID_rating = 25;
  public static final int __ID_sizeInformation = 13;
  public static final int __ID_sizeChartUrl = 14;
  public static final int __ID_multiBuy = 36;
  public static final int __ID_kingPromotion = 37;
  public static final int __ID_flagList = 26;
  public static final int __ID_material = 27;
  public static final int __ID_alterations = 34;
  public static final int __ID_tags = 39;
  public static final int __ID_writeReviewAvailable = 44;
  public static final int __ID_promoConditionText = 45;
  public static final int __ID_priceSummary = 29;
  public static final int __ID_selectedSize = 31;
  public static final int __ID_selectedPld = 32;
  public static final int __ID_l2Id = 40;
  public static final int __ID_limitedAmount = 19;
  public static final int __ID_refreshTimeStamp = 33;
  public static final int __ID_id = 1;
  public static final int __ID_productType = 47;
  public static final int __ID_priceGroupSequence = 38;
  public static final int __ID_l1Id = 2;
  public static final int __ID_name = 3;
  public static final int __ID_genderName = 4;
  public static final int __ID_repColorDisplayCode = 5;
  public static final int __ID_repSku = 35;
  public static final int __ID_listImages = 20;
  public static final int __ID_display = 8;
  public static final int __ID_quantity = 16;
  public static final int __ID_sizes = 22;
  public static final int __ID_plds = 23;
  public static final int __ID_nextModelProduct = 46;
  public static final int __ID_collectionModelProduct = 51;
  public static final int __ID_viewingProductTags = 48;
  public static final int __ID_similarProducts = 49;
  public static final int __ID_breadcrumbs = 50;
  public static final int __ID_searchHistoryImageUrl = 52;

  /**
   * One converter per object-valued property, created with the cursor and reused for every put it
   * runs; each turns its Java value into the single value stored under the matching property id.
   */
  public final ProductSubImagesConverter subImagesConverter = new ProductSubImagesConverter();

  public final ProductRatingConverter ratingConverter = new ProductRatingConverter();

  public final ProductMultiBuyConverter multiBuyConverter = new ProductMultiBuyConverter();

  public final ProductKingPromotionConverter kingPromotionConverter = new ProductKingPromotionConverter();

  /**
   * Serializes the list returned by getFlags into the flagList property.
   */
  public final ProductFragListConverter fragListConverter = new ProductFragListConverter();

  public final ProductMaterialConverter materialConverter = new ProductMaterialConverter();

  public final ProductAlterationConverter alterationConverter = new ProductAlterationConverter();

  /**
   * Serializes the list returned by getL1Ids into the tags property.
   */
  public final StringListConverter stringListConverter = new StringListConverter();

  public final SalesPriceSummaryConverter salesPriceSummaryConverter = new SalesPriceSummaryConverter();

  public final ProductSizeConverter sizeConverter = new ProductSizeConverter();

  public final ProductPldConverter pldConverter = new ProductPldConverter();

  public final ProductSkuConverter skuConverter = new ProductSkuConverter();

  public final ProductListImageConverter listImageConverter = new ProductListImageConverter();

  public final ProductSizeListConverter sizeListConverter = new ProductSizeListConverter();

  public final ProductPldListConverter pldListConverter = new ProductPldListConverter();

  public final NextModelProductConverter nextModelProductConverter = new NextModelProductConverter();

  public final CollectionModelProductConverter collectionModelProductConverter = new CollectionModelProductConverter();

  public final ViewingProductTagConverter viewingProductTagConverter = new ViewingProductTagConverter();

  public final SimilarProductItemConverter similarProductItemConverter = new SimilarProductItemConverter();

  public final BreadCrumbsConverter breadCrumbsConverter = new BreadCrumbsConverter();


  /**
   * Binds the cursor to a transaction and a native cursor handle, using the ProductCache entity
   * info to describe the stored properties.
   */
  public ProductCacheCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, ProductCacheEntityInfo.__INSTANCE, boxStore);
  }

  /**
   * Gives the entity a reference to the store so that its relation fields can reach it later; put
   * calls this only after the id has been assigned.
   */
  public final void attachEntity(ProductCache entity) {
    entity.__boxStore = boxStoreForEntities;
  }

  @Override
  public final long getId(ProductCache entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Every property follows one pattern: read it, set its id variable to the property id when the
   * value is non-null or to 0 when it is null, and convert only when that id is non-zero, so
   * converters never receive null. For example, if getSubImages() returns null, __id24 is 0 and
   * the slot goes out as 0, null; if it returns a list, __id24 is 24 and the slot carries
   * subImagesConverter's output.
   */
  @Override
  public final long put(ProductCache entity) {
    List<ProductSubImage> subImages = entity.getSubImages();
    int __id24 = subImages != null ? __ID_subImages : 0;
    String catchCopy = entity.getCatchCopy();
    int __id10 = catchCopy != null ? __ID_catchCopy : 0;
    String shortDescription = entity.getShortDescription();
    int __id11 = shortDescription != null ? __ID_shortDescription : 0;
    String longDescription = entity.getLongDescription();
    int __id12 = longDescription != null ? __ID_longDescription : 0;
    // PUT_FLAG_FIRST opens the multi-call put, and the id argument stays 0 because only the final
    // call carries the entity id. The calls must keep this order, with the first flag on the first
    // call and the complete flag on the last.
    collect400000(cursor, 0, PUT_FLAG_FIRST,
        __id24, __id24 != 0 ? subImagesConverter.convertToDatabaseValue(subImages) : null,
        __id10, __id10 != 0 ? catchCopy : null,
        __id11, __id11 != 0 ? shortDescription : null,
        __id12, __id12 != 0 ? longDescription : null);
    // Later calls pass flag 0 and add their four slots to the same pending put; four is the number
    // of property slots that collect400000 takes.
    String customerServiceInformation = entity.getCustomerServiceInformation();
    int __id43 = customerServiceInformation != null ? __ID_customerServiceInformation : 0;
    ProductRating rating = entity.getRating();
    int __id25 = rating != null ? __ID_rating : 0;
    String sizeInformation = entity.getSizeInformation();
    int __id13 = sizeInformation != null ? __ID_sizeInformation : 0;
    String sizeChartUrl = entity.getSizeChartUrl();
    int __id14 = sizeChartUrl != null ? __ID_sizeChartUrl : 0;
    collect400000(cursor, 0, 0,
        __id43, __id43 != 0 ? customerServiceInformation : null,
        __id25, __id25 != 0 ? ratingConverter.convertToDatabaseValue(rating) : null,
        __id13, __id13 != 0 ? sizeInformation : null,
        __id14, __id14 != 0 ? sizeChartUrl : null);
    ProductMultiBuy multiBuy = entity.getMultiBuy();
    int __id36 = multiBuy != null ? __ID_multiBuy : 0;
    ProductKingPromotion kingPromotion = entity.getKingPromotion();
    int __id37 = kingPromotion != null ? __ID_kingPromotion : 0;
    List<ProductFlag> flagList = entity.getFlags();
    int __id26 = flagList != null ? __ID_flagList : 0;
    ProductMaterial material = entity.getMaterial();
    int __id27 = material != null ? __ID_material : 0;
    collect400000(cursor, 0, 0,
        __id36, __id36 != 0 ? multiBuyConverter.convertToDatabaseValue(multiBuy) : null,
        __id37, __id37 != 0 ? kingPromotionConverter.convertToDatabaseValue(kingPromotion) : null,
        __id26, __id26 != 0 ? fragListConverter.convertToDatabaseValue(flagList) : null,
        __id27, __id27 != 0 ? materialConverter.convertToDatabaseValue(material) : null);
    // The whole alterations map is stored as one property value produced by alterationConverter.
    Map<String, ProductAlteration> alterations = entity.getAlterations();
    int __id34 = alterations != null ? __ID_alterations : 0;
    List<String> tags = entity.getL1Ids();
    int __id39 = tags != null ? __ID_tags : 0;
    String promoConditionText = entity.getPromoConditionText();
    int __id45 = promoConditionText != null ? __ID_promoConditionText : 0;
    SalesPriceSummary priceSummary = entity.getPrices();
    int __id29 = priceSummary != null ? __ID_priceSummary : 0;
    collect400000(cursor, 0, 0,
        __id34, __id34 != 0 ? alterationConverter.convertToDatabaseValue(alterations) : null,
        __id39, __id39 != 0 ? stringListConverter.convertToDatabaseValue(tags) : null,
        __id45, __id45 != 0 ? promoConditionText : null,
        __id29, __id29 != 0 ? salesPriceSummaryConverter.convertToDatabaseValue(priceSummary) : null);
    ProductSize selectedSize = entity.getSelectedSize();
    int __id31 = selectedSize != null ? __ID_selectedSize : 0;
    ProductPld selectedPld = entity.getSelectedPld();
    int __id32 = selectedPld != null ? __ID_selectedPld : 0;
    String l2Id = entity.getL2Id();
    int __id40 = l2Id != null ? __ID_l2Id : 0;
    // The id property (1) holds the product id string from getProductId, which is separate from
    // the long object id sent in the closing call.
    String id = entity.getProductId();
    int __id1 = id != null ? __ID_id : 0;
    collect400000(cursor, 0, 0,
        __id31, __id31 != 0 ? sizeConverter.convertToDatabaseValue(selectedSize) : null,
        __id32, __id32 != 0 ? pldConverter.convertToDatabaseValue(selectedPld) : null,
        __id40, __id40 != 0 ? l2Id : null,
        __id1, __id1 != 0 ? id : null);
    String productType = entity.getProductType();
    int __id47 = productType != null ? __ID_productType : 0;
    String priceGroupSequence = entity.getPriceGroupSequence();
    int __id38 = priceGroupSequence != null ? __ID_priceGroupSequence : 0;
    String l1Id = entity.getL1Id();
    int __id2 = l1Id != null ? __ID_l1Id : 0;
    String name = entity.getName();
    int __id3 = name != null ? __ID_name : 0;
    collect400000(cursor, 0, 0,
        __id47, __id47 != 0 ? productType : null,
        __id38, __id38 != 0 ? priceGroupSequence : null,
        __id2, __id2 != 0 ? l1Id : null,
        __id3, __id3 != 0 ? name : null);
    String genderName = entity.getGenderName();
    int __id4 = genderName != null ? __ID_genderName : 0;
    String repColorDisplayCode = entity.getRepColorDisplayCode();
    int __id5 = repColorDisplayCode != null ? __ID_repColorDisplayCode : 0;
    ProductBaseSku repSku = entity.getRepSku();
    int __id35 = repSku != null ? __ID_repSku : 0;
    ProductListImage listImages = entity.getListImages();
    int __id20 = listImages != null ? __ID_listImages : 0;
    collect400000(cursor, 0, 0,
        __id4, __id4 != 0 ? genderName : null,
        __id5, __id5 != 0 ? repColorDisplayCode : null,
        __id35, __id35 != 0 ? skuConverter.convertToDatabaseValue(repSku) : null,
        __id20, __id20 != 0 ? listImageConverter.convertToDatabaseValue(listImages) : null);
    // An empty list is non-null, so its property id is still sent and the list converter decides
    // what is stored for it.
    List<ProductSize> sizes = entity.getSizes();
    int __id22 = sizes != null ? __ID_sizes : 0;
    List<ProductPld> plds = entity.getPlds();
    int __id23 = plds != null ? __ID_plds : 0;
    List<NextModelProduct> nextModelProduct = entity.getNextModelProduct();
    int __id46 = nextModelProduct != null ? __ID_nextModelProduct : 0;
    List<CollectionModelProduct> collectionModelProduct = entity.getCollectionModelProduct();
    int __id51 = collectionModelProduct != null ? __ID_collectionModelProduct : 0;
    collect400000(cursor, 0, 0,
        __id22, __id22 != 0 ? sizeListConverter.convertToDatabaseValue(sizes) : null,
        __id23, __id23 != 0 ? pldListConverter.convertToDatabaseValue(plds) : null,
        __id46, __id46 != 0 ? nextModelProductConverter.convertToDatabaseValue(nextModelProduct) : null,
        __id51, __id51 != 0 ? collectionModelProductConverter.convertToDatabaseValue(collectionModelProduct) : null);
    List<ProductTagCache> viewingProductTags = entity.getViewingProductTags();
    int __id48 = viewingProductTags != null ? __ID_viewingProductTags : 0;
    List<SimilarProductItemCache> similarProducts = entity.getSimilarProducts();
    int __id49 = similarProducts != null ? __ID_similarProducts : 0;
    Breadcrumbs breadCrumbs = entity.getBreadcrumbs();
    int __id50 = breadCrumbs != null ? __ID_breadcrumbs : 0;
    // The searchHistoryImageUrl property receives the value of getWishListProductId.
    String searchHistoryImageUrl = entity.getWishListProductId();
    int __id52 = searchHistoryImageUrl != null ? __ID_searchHistoryImageUrl : 0;
    collect400000(cursor, 0, 0,
        __id48, __id48 != 0 ? viewingProductTagConverter.convertToDatabaseValue(viewingProductTags) : null,
        __id49, __id49 != 0 ? similarProductItemConverter.convertToDatabaseValue(similarProducts) : null,
        __id50, __id50 != 0 ? breadCrumbsConverter.convertToDatabaseValue(breadCrumbs) : null,
        __id52, __id52 != 0 ? searchHistoryImageUrl : null);
    // Closes the put with PUT_FLAG_COMPLETE and the entity's long id, and returns the id the store
    // used. The four leading string and byte slots are marked 0 and unused. The numeric slots that
    // follow carry the refresh timestamp and the booleans mapped to 1 or 0, and the trailing slots
    // are empty. Booleans are always written, so they have no null case. The limitedAmount,
    // display and quantity slots take isValid, getSalesAvailable and getDisplayAvailable in that
    // order.
    long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
        0, null,
        0, null,
        0, null,
        0, null,
        __ID_refreshTimeStamp, entity.getRefreshTimeStamp(),
        __ID_writeReviewAvailable, entity.getWriteReviewAvailable() ? 1 : 0,
        __ID_limitedAmount, entity.isValid() ? 1 : 0,
        __ID_display, entity.getSalesAvailable() ? 1 : 0,
        __ID_quantity, entity.getDisplayAvailable() ? 1 : 0,
        0, 0,
        0, 0, 0, 0);
    // Writes the assigned id back so that the to-many steps below, and later puts of the same
    // object, see the owner's id.
    entity.setId(__assignedId);

    // Attach relationships
    attachEntity(entity);

    // Apply to-many relationships
    checkApplyToManyToDb(entity.colors,
        ProductColorCache.class);
    // The skus list gets the same step as colors, with ProductSkuCache as the target type; both
    // steps run only after the entity has its id.
    checkApplyToManyToDb(entity.skus,
        ProductSkuCache.class);
    return __assignedId;
  }

  /**
   * The store uses this factory to open a ProductCacheCursor for a given transaction and native
   * cursor handle; each call builds a new cursor with its own converter instances.
   */
  public static final class CursorFactory implements io.objectbox.internal.CursorFactory<ProductCache> {
    @Override
    public final Cursor<ProductCache> createCursor(
        Transaction tx, long cursor, BoxStore boxStore) {
      return new ProductCacheCursor(tx, cursor, boxStore);
    }
  }
}
