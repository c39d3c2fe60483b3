/*
 * Writes a ProductColorCache object into the ObjectBox store. When the to-one product link points
 * at an object that still needs saving, put first stores that ProductCache through a separate
 * cursor. It then sends the four string properties in one collect400000 call opened with
 * PUT_FLAG_FIRST, and the relation, numeric and boolean values in a closing collect313311 call
 * with PUT_FLAG_COMPLETE. The returned id is written back and the entity is bound to the store.
 */
package com.quamenix.data.product.entity.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;

public final class ProductColorCacheCursor extends Cursor<ProductColorCache> {
  public static final ProductColorCacheEntityInfo.ProductColorCacheIdGetter ID_GETTER = ProductColorCacheEntityInfo.__ID_GETTER;

  /**
   * Property ids used by put; a nullable property is sent with id 0 instead when its value is
   * null.
   */
  public static final int __ID_colorCode = 2;
  public static final int __ID_name = 3;
  public static final int __ID_displayName = 12;
  public static final int __ID_imageUrl = 4;
  public static final int __ID_hidden = 5;
  public static final int __ID_isFavorite = 6;
  public static final int __ID_isSynced = 7;
  public static final int __ID_unsyncedCount = 11;
  public static final int __ID_index = 8;
  public static final int __ID_product = 9;


  public ProductColorCacheCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, ProductColorCacheEntityInfo.__INSTANCE, boxStore);
  }

  public final void attachEntity(ProductColorCache entity) {
    entity.__boxStore = boxStoreForEntities;
  }

  @Override
  public final long getId(ProductColorCache entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(ProductColorCache entity) {
    ToOne<ProductCache> product = entity.product;
    // Store the related product first when it is set but has no id yet
    if (product != null && product.internalRequiresPutTarget()) {
      // The target cursor is closed in finally, so it is released even if putting the product
      // throws.
      Cursor<ProductCache> targetCursor = getRelationTargetCursor(ProductCache.class);
      try {
        product.internalPutTarget(targetCursor);
      } finally {
        targetCursor.close();
      }
    }
    // Getters and property names pair up as follows: getCode fills colorCode, getDisplayCode fills
    // name, getFilterCode fills displayName and getName fills imageUrl.
    String colorCode = entity.getCode();
    int __id2 = colorCode != null ? __ID_colorCode : 0;
    String name = entity.getDisplayCode();
    int __id3 = name != null ? __ID_name : 0;
    String displayName = entity.getFilterCode();
    int __id12 = displayName != null ? __ID_displayName : 0;
    String imageUrl = entity.getName();
    int __id4 = imageUrl != null ? __ID_imageUrl : 0;
    collect400000(cursor, 0, PUT_FLAG_FIRST,
        __id2, __id2 != 0 ? colorCode : null,
        __id3, __id3 != 0 ? name : null,
        __id12, __id12 != 0 ? displayName : null,
        __id4, __id4 != 0 ? imageUrl : null);
    // Boxed values keep null apart from 0 or false: null gives id 0 and the slot is skipped, while
    // Boolean.FALSE is sent under its property id with value 0.
    Integer unsyncedCount = entity.getUnsyncedCount();
    int __id11 = unsyncedCount != null ? __ID_unsyncedCount : 0;
    Integer index = entity.getSortIndex();
    int __id8 = index != null ? __ID_index : 0;
    Boolean hidden = entity.getHidden();
    int __id5 = hidden != null ? __ID_hidden : 0;
    Boolean isFavorite = entity.isFavorite();
    int __id6 = isFavorite != null ? __ID_isFavorite : 0;
    Boolean isSynced = entity.isSynced();
    int __id7 = isSynced != null ? __ID_isSynced : 0;
    // The product slot is filled after the target put above, so getTargetId returns the id that
    // the related product was just given.
    long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
        0, null,
        0, null,
        0, null,
        0, null,
        __ID_product, entity.product.getTargetId(),
        __id11, __id11 != 0 ? unsyncedCount : 0,
        __id8, __id8 != 0 ? index : 0,
        __id5, __id5 != 0 ? (hidden ? 1 : 0) : 0,
        __id6, __id6 != 0 ? (isFavorite ? 1 : 0) : 0,
        __id7, __id7 != 0 ? (isSynced ? 1 : 0) : 0,
        0, 0, 0, 0);
    entity.setId(__assignedId);

    // Attach relationships
    attachEntity(entity);

    return __assignedId;
  }

  public static final class CursorFactory implements io.objectbox.internal.CursorFactory<ProductColorCache> {
    @Override
    public final Cursor<ProductColorCache> createCursor(
        Transaction tx, long cursor, BoxStore boxStore) {
      return new ProductColorCacheCursor(tx, cursor, boxStore);
    }
  }
}
