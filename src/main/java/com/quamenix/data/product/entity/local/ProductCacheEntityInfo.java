/*
 * Describes to ObjectBox how ProductCache objects are stored: table and entity names, a fixed
 * entity id, the cursor factory and id getter the store uses to write and read rows, one Property
 * per stored field, and two relation descriptors tying a product to its colour and SKU rows. Every
 * field is a static constant built during class initialisation in declaration order, then gathered
 * into __ALL_PROPERTIES. The EntityInfo getters hand these same shared objects back on each call.
 * Structured values such as ratings, prices and size lists are stored as strings and turned back
 * into objects by the converter class named on their Property.
 */
package com.quamenix.data.product.entity.local;

import com.quamenix.data.common.entity.local.StringListConverter;
import com.quamenix.data.product.entity.Breadcrumbs;
import com.quamenix.data.product.entity.ProductBaseSku;
import com.quamenix.data.product.entity.ProductKingPromotion;
import com.quamenix.data.product.entity.ProductListImage;
import com.quamenix.data.product.entity.ProductMaterial;
import com.quamenix.data.product.entity.ProductMultiBuy;
import com.quamenix.data.product.entity.ProductPld;
import com.quamenix.data.product.entity.ProductRating;
import com.quamenix.data.product.entity.ProductSize;
import com.quamenix.data.product.entity.SalesPriceSummary;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.relation.ToOne;

import java.util.List;
import java.util.Map;

/**
 * ObjectBox metadata for the "ProductCache" entity.
 */
public final class ProductCacheEntityInfo implements EntityInfo<ProductCache> {

    public final static String __DB_NAME = "ProductCache";

    /**
     * Entity id in the ObjectBox model; ProductColorCacheEntityInfo uses 11, and getEntityId
     * returns this value unchanged.
     */
    public final static int __ENTITY_ID = 9;

    public final static String __ENTITY_NAME = "ProductCache";

    public final static Class<ProductCache> __ENTITY_CLASS = ProductCache.class;

    /**
     * Shared factory from which the store obtains the ProductCacheCursor that writes and reads
     * this entity's rows; getCursorFactory returns this one instance.
     */
    public final static ProductCacheCursor.CursorFactory __CURSOR_FACTORY = new ProductCacheCursor.CursorFactory();
    public static final ProductCacheIdGetter __ID_GETTER = new ProductCacheIdGetter();

    /**
     * Declared before every Property because static fields initialise top to bottom and each
     * Property below captures __INSTANCE; if this line were moved lower, those properties would
     * hold null as their entity.
     */
    public final static ProductCacheEntityInfo __INSTANCE = new ProductCacheEntityInfo();

    /**
     * In each Property the first number is the ordinal, equal to the property's index in
     * __ALL_PROPERTIES, and the second is its model property id. Here ordinal 0 and id 9, with the
     * id flag true, make this the entity id that getIdProperty returns.
     */
    public final static Property<ProductCache> id = new Property<>(__INSTANCE, 0, 9, long.class, "id", true, "id");

    /**
     * Converter form: the column is a String, and ProductSubImagesConverter turns it into the List
     * the entity holds and back again. Only the raw List type is recorded, so the element type is
     * whatever the converter produces.
     */
    public final static Property<ProductCache> subImages =
        new Property<>(__INSTANCE, 1, 24, String.class, "subImages", false, "subImages",
            ProductSubImagesConverter.class, List.class);

    /**
     * Plain form with no converter and no id flag, where the stored name equals the field name.
     */
    public final static Property<ProductCache> catchCopy =
        new Property<>(__INSTANCE, 2, 10, String.class, "catchCopy");

    public final static Property<ProductCache> shortDescription =
        new Property<>(__INSTANCE, 3, 11, String.class, "shortDescription");

    public final static Property<ProductCache> longDescription =
        new Property<>(__INSTANCE, 4, 12, String.class, "longDescription");

    /**
     * Model ids do not follow declaration order (ordinal 5 has id 43, ordinal 6 has id 25), so a
     * property's id cannot be worked out from its position.
     */
    public final static Property<ProductCache> customerServiceInformation =
        new Property<>(__INSTANCE, 5, 43, String.class, "customerServiceInformation");

    public final static Property<ProductCache> rating =
        new Property<>(__INSTANCE, 6, 25, String.class, "rating", false, "rating",
            ProductRatingConverter.class, ProductRating.class);

    public final static Property<ProductCache> sizeInformation =
        new Property<>(__INSTANCE, 7, 13, String.class, "sizeInformation");

    public final static Property<ProductCache> sizeChartUrl =
        new Property<>(__INSTANCE, 8, 14, String.class, "sizeChartUrl");

    public final static Property<ProductCache> multiBuy =
        new Property<>(__INSTANCE, 9, 36, String.class, "multiBuy", false, "multiBuy",
            ProductMultiBuyConverter.class, ProductMultiBuy.class);

    public final static Property<ProductCache> kingPromotion =
        new Property<>(__INSTANCE, 10, 37, String.class, "kingPromotion", false, "kingPromotion",
            ProductKingPromotionConverter.class, ProductKingPromotion.class);

    public final static Property<ProductCache> flags =
        new Property<>(__INSTANCE, 11, 26, String.class, "flags", false, "flags",
            ProductFragListConverter.class, List.class);

    public final static Property<ProductCache> material =
        new Property<>(__INSTANCE, 12, 27, String.class, "material", false, "material",
            ProductMaterialConverter.class, ProductMaterial.class);

    /**
     * Stored as a string and exposed as a Map through ProductAlterationConverter, the only
     * Map-typed property here.
     */
    public final static Property<ProductCache> alterations =
        new Property<>(__INSTANCE, 13, 34, String.class, "alterations", false, "alterations",
            ProductAlterationConverter.class, Map.class);

    /**
     * Uses the shared StringListConverter from the common package rather than a product-specific
     * converter.
     */
    public final static Property<ProductCache> l1Ids =
        new Property<>(__INSTANCE, 14, 39, String.class, "l1Ids", false, "l1Ids",
            StringListConverter.class, List.class);

    /**
     * Primitive boolean properties such as this one are written directly, with no converter.
     */
    public final static Property<ProductCache> writeReviewAvailable =
            new Property<>(__INSTANCE, 15, 44, boolean.class, "writeReviewAvailable");

    public final static Property<ProductCache> promoConditionText =
            new Property<>(__INSTANCE, 16, 45, String.class, "promoConditionText");

    public final static Property<ProductCache> prices =
        new Property<>(__INSTANCE, 17, 29, String.class, "prices", false, "prices",
            SalesPriceSummaryConverter.class, SalesPriceSummary.class);

    public final static Property<ProductCache> selectedSize =
        new Property<>(__INSTANCE, 18, 31, String.class, "selectedSize", false, "selectedSize",
            ProductSizeConverter.class, ProductSize.class);

    public final static Property<ProductCache> selectedPld =
        new Property<>(__INSTANCE, 19, 32, String.class, "selectedPld", false, "selectedPld",
            ProductPldConverter.class, ProductPld.class);

    public final static Property<ProductCache> l2Id =
        new Property<>(__INSTANCE, 20, 40, String.class, "l2Id");

    public final static Property<ProductCache> isValid =
        new Property<>(__INSTANCE, 21, 19, boolean.class, "isValid");

    public final static Property<ProductCache> refreshTimeStamp =
        new Property<>(__INSTANCE, 22, 33, long.class, "refreshTimeStamp");

    /**
     * A plain String property with model id 1; despite its name it is not the entity id, which is
     * the long id property above.
     */
    public final static Property<ProductCache> productId =
        new Property<>(__INSTANCE, 23, 1, String.class, "productId");

    public final static Property<ProductCache> productType =
            new Property<>(__INSTANCE, 24, 47, String.class, "productType");

    public final static Property<ProductCache> priceGroupSequence =
            new Property<>(__INSTANCE, 25, 38, String.class, "priceGroupSequence");

    public final static Property<ProductCache> l1Id =
            new Property<>(__INSTANCE, 26, 2, String.class, "l1Id");

    public final static Property<ProductCache> name =
            new Property<>(__INSTANCE, 27, 3, String.class, "name");

    public final static Property<ProductCache> genderName =
            new Property<>(__INSTANCE, 28, 4, String.class, "genderName");

    public final static Property<ProductCache> repColorDisplayCode =
            new Property<>(__INSTANCE, 29, 5, String.class, "repColorDisplayCode");

    public final static Property<ProductCache> repSku =
            new Property<>(__INSTANCE, 30, 35, String.class, "repSku", false, "repSku",
                    ProductSkuConverter.class, ProductBaseSku.class);

    /**
     * Converted to a single ProductListImage object, not a List, unlike the other list-like
     * properties.
     */
    public final static Property<ProductCache> listImages =
            new Property<>(__INSTANCE, 31, 20, String.class, "listImages", false, "listImages",
                    ProductListImageConverter.class, ProductListImage.class);

    public final static Property<ProductCache> salesAvailable =
            new Property<>(__INSTANCE, 32, 8, boolean.class, "salesAvailable");

    public final static Property<ProductCache> displayAvailable =
            new Property<>(__INSTANCE, 33, 16, boolean.class, "displayAvailable");

    public final static Property<ProductCache> sizes =
            new Property<>(__INSTANCE, 34, 22, String.class, "sizes", false, "sizes",
                    ProductSizeListConverter.class, List.class);

    public final static Property<ProductCache> plds =
            new Property<>(__INSTANCE, 35, 23, String.class, "plds", false, "plds",
                    ProductPldListConverter.class, List.class);

    /**
     * These four properties each hold a List through their own converter; the element type is left
     * to that converter.
     */
    public final static Property<ProductCache> nextModelProduct =
            new Property<>(__INSTANCE, 36, 46, String.class, "nextModelProduct", false, "nextModelProduct",
                    NextModelProductConverter.class, List.class);

    public final static Property<ProductCache> collectionModelProduct =
            new Property<>(__INSTANCE, 37, 51, String.class, "collectionModelProduct", false, "collectionModelProduct",
                    CollectionModelProductConverter.class, List.class);

    public final static Property<ProductCache> viewingProductTags =
            new Property<>(__INSTANCE, 38, 48, String.class, "viewingProductTags", false, "viewingProductTags",
                    ViewingProductTagConverter.class, List.class);

    public final static Property<ProductCache> similarProducts =
            new Property<>(__INSTANCE, 39, 49, String.class, "similarProducts", false, "similarProducts",
                    SimilarProductItemConverter.class, List.class);

    public final static Property<ProductCache> breadcrumbs =
            new Property<>(__INSTANCE, 40, 50, String.class, "breadcrumbs", false, "breadcrumbs",
                BreadCrumbsConverter.class, Breadcrumbs.class);

    public final static Property<ProductCache> wishListProductId =
            new Property<>(__INSTANCE, 41, 52, String.class, "wishListProductId");

    /**
     * Lists the 42 properties in ordinal order, so each entry's index equals its ordinal. It is
     * declared after all of them because an earlier position would fill it with nulls during
     * static initialisation.
     */
    public final static Property<ProductCache>[] __ALL_PROPERTIES = new Property[]{
        id,
        subImages,
        catchCopy,
        shortDescription,
        longDescription,
        customerServiceInformation,
        rating,
        sizeInformation,
        sizeChartUrl,
        multiBuy,
        kingPromotion,
        flags,
        material,
        alterations,
        l1Ids,
        writeReviewAvailable,
        promoConditionText,
        prices,
        selectedSize,
        selectedPld,
        l2Id,
        isValid,
        refreshTimeStamp,
        productId,
        productType,
        priceGroupSequence,
        l1Id,
        name,
        genderName,
        repColorDisplayCode,
        repSku,
        listImages,
        salesAvailable,
        displayAvailable,
        sizes,
        plds,
        nextModelProduct,
        collectionModelProduct,
        viewingProductTags,
        similarProducts,
        breadcrumbs,
        wishListProductId
    };

    /**
     * Backlink from a product to its colours: ObjectBox fills ProductCache.colors with the
     * ProductColorCache rows whose product ToOne points at this product. Rows are matched on
     * ProductColorCacheEntityInfo.id, the long property stored as productId.
     */
    public final static io.objectbox.relation.RelationInfo<ProductCache, ProductColorCache> productColorCacheList =
            new io.objectbox.relation.RelationInfo<>(__INSTANCE,
                    ProductColorCacheEntityInfo.__INSTANCE, new io.objectbox.internal.ToManyGetter<ProductCache, ProductColorCache>() {
                        @Override
                        public List<ProductColorCache> getToMany(ProductCache entity) {
                            // Hands ObjectBox the entity's own colours list field to read or fill,
                            // so no reflection is needed.
                            return entity.colors;
                        }
                    }, ProductColorCacheEntityInfo.id, new io.objectbox.internal.ToOneGetter() {
                @Override
                public final ToOne getToOne(Object entity) {
                    // Casts to ProductColorCache to reach the product ToOne that points back at
                    // the owning product.
                    return ((ProductColorCache) entity).product;
                }
            });

    /**
     * Same backlink pattern for SKUs: ProductCache.skus holds the ProductSkuCache rows whose
     * product ToOne targets this product, matched on ProductSkuCacheEntityInfo.productId.
     */
    public final static io.objectbox.relation.RelationInfo<ProductCache, ProductSkuCache> productSkuCacheList =
        new io.objectbox.relation.RelationInfo<>(__INSTANCE,
            ProductSkuCacheEntityInfo.__INSTANCE, new io.objectbox.internal.ToManyGetter<ProductCache, ProductSkuCache>() {
                @Override
                public List<ProductSkuCache> getToMany(ProductCache entity) {
                    return entity.skus;
                }
            }, ProductSkuCacheEntityInfo.productId, new io.objectbox.internal.ToOneGetter() {
            @Override
            public final ToOne getToOne(Object entity) {
                return ((ProductSkuCache) entity).product;
            }
        });

    /**
     * The EntityInfo getters below each return one of the static constants, so every call yields
     * the same shared object.
     */
    @Override
    public final String getDbName() {
        return __DB_NAME;
    }

    @Override
    public final int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public final String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public final Class<ProductCache> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public final io.objectbox.internal.CursorFactory<ProductCache> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public final io.objectbox.internal.IdGetter<ProductCache> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public final Property<ProductCache> getIdProperty() {
        return id;
    }

    /**
     * Returns the shared array itself rather than a copy, so any change to its elements would be
     * seen by every caller.
     */
    @Override
    public final Property<ProductCache>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    /** Reads the ID of a ProductCache. */
    public static final class ProductCacheIdGetter implements io.objectbox.internal.IdGetter<ProductCache> {

        /**
         * Goes through entity.getId(), so any logic in that getter applies to every id read made
         * via __ID_GETTER.
         */
        @Override
        public final long getId(ProductCache entity) {
            return entity.getId();
        }

    }
}
