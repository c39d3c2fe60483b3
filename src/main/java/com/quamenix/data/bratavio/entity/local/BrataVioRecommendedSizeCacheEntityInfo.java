/*
 * Describes BrataVioRecommendedSizeCache to ObjectBox: its names, model id 14, the cursor factory
 * from BrataVioRecommendedSizeCacheCursor, the id getter and the property table. The static fields
 * form one shared description, and the cursor reads its property ids and id getter from them.
 */
package com.quamenix.data.bratavio.entity.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Metadata for BrataVioRecommendedSizeCache: entity id 14, names, cursor factory, id getter and
 * properties.
 */
public final class BrataVioRecommendedSizeCacheEntityInfo implements EntityInfo<BrataVioRecommendedSizeCache> {
  @Override
  public final String getDbName() {
    return "BrataVioRecommendedSizeCache";
  }

  @Override
  public final int getEntityId() {
    return 14;
  }

  @Override
  public final String getEntityName() {
    return "BrataVioRecommendedSizeCache";
  }

  @Override
  public final Class<BrataVioRecommendedSizeCache> getEntityClass() {
    return BrataVioRecommendedSizeCache.class;
  }

  public static final BrataVioRecommendedSizeCacheCursor.BrataVioRecommendedSizeCacheCursorFactory cursorFactory = new BrataVioRecommendedSizeCacheCursor.BrataVioRecommendedSizeCacheCursorFactory();

  @Override
  public final CursorFactory<BrataVioRecommendedSizeCache> getCursorFactory() {
    return cursorFactory;
  }

  /**
   * Shared with BrataVioRecommendedSizeCacheCursor, which copies it into its own idGetter field
   * and uses it in getId.
   */
  public static final BrataVioRecommendedSizeCacheIdGetter idGetter = new BrataVioRecommendedSizeCacheIdGetter();

  @Override
  public final IdGetter<BrataVioRecommendedSizeCache> getIdGetter() {
    return idGetter;
  }

  /**
   * Must be declared before the Property fields below. Statics initialize in text order, so a
   * later declaration would leave each property holding a null entity reference.
   */
  public static final BrataVioRecommendedSizeCacheEntityInfo instance = new BrataVioRecommendedSizeCacheEntityInfo();

  /**
   * Ordinal 1 but property id 4, while recommendedSize is ordinal 2 with id 3. The ordinal is the
   * property's position in allProperties; the id is what the cursor writes.
   */
  public static final Property<BrataVioRecommendedSizeCache> productIdProperty = new Property<BrataVioRecommendedSizeCache>(instance, 1, 4,
      String.class, "productId");
  public static final Property<BrataVioRecommendedSizeCache> recommendedSizeProperty = new Property<BrataVioRecommendedSizeCache>(instance, 2, 3,
      String.class, "recommendedSize");

  public static final class BrataVioRecommendedSizeCacheIdGetter implements IdGetter<BrataVioRecommendedSizeCache> {
    @Override
    public final long getId(BrataVioRecommendedSizeCache object) {
      // The cursor's getId goes through here, so the key used by put is whatever the entity getter
      // returns.
      return object.getId();
    }
  }

  /**
   * The first entry is the id property, property id 1, built here instead of kept in a named field.
   */
  @SuppressWarnings("unchecked")
  public static final Property<BrataVioRecommendedSizeCache>[] allProperties = new Property[] {
      new Property<BrataVioRecommendedSizeCache>(instance, 0, 1, long.class, "id", true, "id"), productIdProperty, recommendedSizeProperty};

  @Override
  public final Property<BrataVioRecommendedSizeCache>[] getAllProperties() {
    return allProperties;
  }

  /**
   * Reordering allProperties would make this return a non-id property.
   */
  @Override
  public final Property<BrataVioRecommendedSizeCache> getIdProperty() {
    return allProperties[0];
  }
}
