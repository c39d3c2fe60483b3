/*
 * Writes SearchHistory objects to the ObjectBox store. put splits the thirteen non-id properties
 * over two native calls, because seven of them are strings and the calls offer four and three
 * string slots. The first call carries four strings and no key; the completing call carries the
 * other strings, the numbers and the entity id. SearchTypeConverter turns the enum type into a
 * number for storage, and every property id and the id getter come from SearchHistory_.
 */
package com.quamenix.data.history.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Bridge between objects in their database representation and ObjectBox's Java binding.
 */
public final class SearchHistoryCursor extends Cursor<SearchHistory> {

    private static final SearchHistory_.SearchHistoryIdGetter ID_GETTER = SearchHistory_.__ID_GETTER;

    /**
     * Each value is the model's property id from SearchHistory_, not the field ordinal; for
     * example, keyword resolves to 8 and depth to 7.
     */
    private final static int __ID_type = SearchHistory_.type.id;
    private final static int __ID_keyword = SearchHistory_.keyword.id;
    private final static int __ID_url = SearchHistory_.url.id;
    private final static int __ID_timestamp = SearchHistory_.timestamp.id;
    private final static int __ID_genderId = SearchHistory_.genderId.id;
    private final static int __ID_genderName = SearchHistory_.genderName.id;
    private final static int __ID_classId = SearchHistory_.classId.id;
    private final static int __ID_className = SearchHistory_.className.id;
    private final static int __ID_categoryId = SearchHistory_.categoryId.id;
    private final static int __ID_categoryName = SearchHistory_.categoryName.id;
    private final static int __ID_depth = SearchHistory_.depth.id;
    private final static int __ID_genderKey = SearchHistory_.genderKey.id;
    private final static int __ID_classKey = SearchHistory_.classKey.id;

    public SearchHistoryCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SearchHistory_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SearchHistory entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(SearchHistory entity) {
        String keyword = entity.getKeyword();
        // A null string gets id 0, so the native call skips it instead of storing it.
        int __id1 = keyword != null ? __ID_keyword : 0;
        String url = entity.getUrl();
        int __id2 = url != null ? __ID_url : 0;
        String genderName = entity.getGenderName();
        int __id3 = genderName != null ? __ID_genderName : 0;
        String className = entity.getClassName();
        int __id4 = className != null ? __ID_className : 0;

        // PUT_FLAG_FIRST starts a multi-call put with key 0, and the PUT_FLAG_COMPLETE call below
        // finishes it with the real key, so the two calls must stay in this order on the same
        // cursor.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, keyword, __id2, url, __id3, genderName, __id4, className);

        String categoryName = entity.getCategoryName();
        int __id6 = categoryName != null ? __ID_categoryName : 0;
        String genderKey = entity.getGenderKey();
        int __id7 = genderKey != null ? __ID_genderKey : 0;
        String classKey = entity.getClassKey();
        int __id8 = classKey != null ? __ID_classKey : 0;
        SearchType type = entity.getType();
        // type is converted only when it is non-null, so the converter never receives null.
        int __id = type != null ? __ID_type : 0;
        Integer genderId = entity.getGenderId();
        int __id10 = genderId != null ? __ID_genderId : 0;
        Integer classId = entity.getClassId();
        int __id11 = classId != null ? __ID_classId : 0;
        Integer categoryId = entity.getCategoryId();
        int __id12 = categoryId != null ? __ID_categoryId : 0;

        // Slot order here is three strings, an unused byte array, three longs (timestamp, type,
        // genderId), three ints (classId, categoryId, depth), then an unused float and double.
        // timestamp and depth are primitives, so their ids are never 0 and they are always
        // written. Each ternary unboxes its Integer only when the id is non-zero, so a null
        // genderId yields id 0 and value 0 rather than a NullPointerException.
        long __id5 = collect313311(this.cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id6, categoryName, __id7, genderKey, __id8, classKey, 0, null,
                __ID_timestamp, entity.getTimestamp(),
                __id, __id != 0 ? typeConverter.convertToDatabaseValue(type) : 0,
                __id10, __id10 != 0 ? genderId : 0,
                __id11, __id11 != 0 ? classId : 0,
                __id12, __id12 != 0 ? categoryId : 0,
                __ID_depth, entity.getDepth(),
                0, 0, 0, 0);

        // Stores the assigned id, so an object saved with id 0 gets updated, not duplicated, on
        // its next put.
        entity.setId(__id5);
        return __id5;
    }

    public static final class Factory implements CursorFactory<SearchHistory> {
        @Override
        public Cursor<SearchHistory> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SearchHistoryCursor(tx, cursor, boxStore);
        }
    }

    /**
     * One converter per cursor instance, created at construction; put uses it for each non-null
     * type.
     */
    private final SearchTypeConverter typeConverter = new SearchTypeConverter();
}
