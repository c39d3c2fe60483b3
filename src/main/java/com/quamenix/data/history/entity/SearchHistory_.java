/*
 * Holds the ObjectBox metadata for SearchHistory as shared static constants: the entity's names,
 * model id 6, a Property for each of its fourteen fields, the id getter and the cursor factory.
 * SearchHistoryCursor reads the property ids and id getter from here, and the getters only return
 * these constants. Static initializers run in text order, which is why __INSTANCE comes before the
 * properties and the array comes after them.
 */
package com.quamenix.data.history.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox generated metadata implementation for
 * {@link SearchHistory}.
 */
public final class SearchHistory_ implements EntityInfo<SearchHistory> {

    /**
     * Lets ObjectBox read an object's key; SearchHistoryCursor.getId delegates to the shared
     * instance.
     */
    public static final class SearchHistoryIdGetter implements IdGetter<SearchHistory> {
        @Override
        public long getId(SearchHistory object) {
            return object.getId();
        }
    }

    /**
     * Created before every Property below, each of which stores it as its entity; moving it lower
     * would leave them holding null.
     */
    public final static SearchHistory_ __INSTANCE = new SearchHistory_();

    /**
     * Ordinal 0 and property id 1; the true flag marks it as the id property.
     */
    public final static Property<SearchHistory> id =
        new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * The field holds a SearchType but is declared with int as its stored type and
     * SearchTypeConverter as its converter; the cursor writes the converted value.
     */
    public final static Property<SearchHistory> type =
        new Property<>(__INSTANCE, 1,
            2, int.class,
            "type",
            false,
            "type",
            SearchTypeConverter.class,
            SearchType.class);

    /**
     * Ordinals run from 0 to 13 in declaration order, while property ids do not (keyword is 8, url
     * is 20), so writes must use .id.
     */
    public final static Property<SearchHistory> keyword =
        new Property<>(__INSTANCE, 2, 8, String.class, "keyword");

    public final static Property<SearchHistory> url =
        new Property<>(__INSTANCE, 3, 20, String.class, "url");

    public final static Property<SearchHistory> timestamp =
        new Property<>(__INSTANCE, 4, 5, long.class, "timestamp");

    /**
     * Integer rather than int, so null is possible; for a null value the cursor gives the slot id
     * 0 and skips it.
     */
    public final static Property<SearchHistory> genderId =
        new Property<>(__INSTANCE, 5, 15, Integer.class, "genderId");

    public final static Property<SearchHistory> genderName =
        new Property<>(__INSTANCE, 6, 11, String.class, "genderName");

    public final static Property<SearchHistory> classId =
        new Property<>(__INSTANCE, 7, 16, Integer.class, "classId");

    public final static Property<SearchHistory> className =
        new Property<>(__INSTANCE, 8, 13, String.class, "className");

    public final static Property<SearchHistory> categoryId =
        new Property<>(__INSTANCE, 9, 17, Integer.class, "categoryId");

    public final static Property<SearchHistory> categoryName =
        new Property<>(__INSTANCE, 10, 14, String.class, "categoryName");

    public final static Property<SearchHistory> depth =
        new Property<>(__INSTANCE, 11, 7, int.class, "depth");

    public final static Property<SearchHistory> genderKey =
        new Property<>(__INSTANCE, 12, 21, String.class, "genderKey");

    public final static Property<SearchHistory> classKey =
        new Property<>(__INSTANCE, 13, 22, String.class, "classKey");

    /**
     * Must list properties by ordinal and come after their declarations; a forward reference here
     * would put null entries into the array.
     */
    @SuppressWarnings("unchecked")
    public final static Property<SearchHistory>[] __ALL_PROPERTIES = new Property[]{
        id,
        type,
        keyword,
        url,
        timestamp,
        genderId,
        genderName,
        classId,
        className,
        categoryId,
        categoryName,
        depth,
        genderKey,
        classKey
    };

    /**
     * The same object as the first entry of __ALL_PROPERTIES.
     */
    public final static Property<SearchHistory> __ID_PROPERTY = id;

    public Property<SearchHistory> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<SearchHistory>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<SearchHistory> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    public final static Class<SearchHistory> __ENTITY_CLASS = SearchHistory.class;

    public final static String __ENTITY_NAME = "SearchHistory";

    public final static int __ENTITY_ID = 6;

    public final static String __DB_NAME = "SearchHistory";

    /**
     * Creates SearchHistoryCursor instances bound to a given transaction and native cursor handle.
     */
    public final static CursorFactory<SearchHistory> __CURSOR_FACTORY = new SearchHistoryCursor.Factory();

    /**
     * Package-private and read by SearchHistoryCursor in the same package.
     */
    final static SearchHistoryIdGetter __ID_GETTER = new SearchHistoryIdGetter();

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public CursorFactory<SearchHistory> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public IdGetter<SearchHistory> getIdGetter() {
        return __ID_GETTER;
    }
}
