/*
 * Writes BrataVioRecommendedSizeCache objects to the ObjectBox store. The factory builds a cursor
 * for a transaction. put then packs the two nullable strings into the native collect call and
 * copies the id the store returns back onto the object. Property ids and the id getter come from
 * BrataVioRecommendedSizeCacheEntityInfo, so the two classes must agree on them.
 */
package com.quamenix.data.bratavio.entity.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for BrataVioRecommendedSizeCache; put writes the id plus two string properties in a
 * single native call.
 */
public final class BrataVioRecommendedSizeCacheCursor extends Cursor<BrataVioRecommendedSizeCache> {

  public static final BrataVioRecommendedSizeCacheEntityInfo.BrataVioRecommendedSizeCacheIdGetter idGetter =
      BrataVioRecommendedSizeCacheEntityInfo.idGetter;

  /**
   * Resolves to property id 4, and recommendedSizeId to 3. put passes these ids rather than the
   * ordinals, so they must match the stored model.
   */
  public static final int productIdId = BrataVioRecommendedSizeCacheEntityInfo.productIdProperty.id;
  public static final int recommendedSizeId = BrataVioRecommendedSizeCacheEntityInfo.recommendedSizeProperty.id;

  @Override
  public final long getId(final BrataVioRecommendedSizeCache entity) {
    return idGetter.getId(entity);
  }

  public BrataVioRecommendedSizeCacheCursor(final Transaction tx, final long cursor,
      final BoxStore boxStore) {
    super(tx, cursor, BrataVioRecommendedSizeCacheEntityInfo.instance, boxStore);
  }

  @Override
  public final long put(final BrataVioRecommendedSizeCache entity) {
    String productId = entity.getProductId();
    // An id of 0 tells the native call to skip the slot, so a null productId is left unwritten
    // rather than stored.
    int __id = productId != null ? productIdId : 0;
    String recommendedSize = entity.getRecommendedSize();
    int __id2 = recommendedSize != null ? recommendedSizeId : 0;
    // Flags 3 marks the call as both first and complete. Unused string, byte-array, long, int,
    // float and double slots are padded with id 0. The key is the current id; when it is 0 the
    // store assigns a new one.
    long __id1 = collect313311(this.cursor, entity.getId(), 3, __id, productId, __id2, recommendedSize, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0D);
    // Writing the returned id back means a later put of the same object updates it instead of
    // inserting it again.
    entity.setId(__id1);
    return __id1;
  }

  public static final class BrataVioRecommendedSizeCacheCursorFactory implements CursorFactory<BrataVioRecommendedSizeCache> {
    @Override
    public final Cursor<BrataVioRecommendedSizeCache> createCursor(Transaction tx, long cursor,
                                                                   BoxStore boxStore) {
      return new BrataVioRecommendedSizeCacheCursor(tx, cursor, boxStore);
    }
  }
}
