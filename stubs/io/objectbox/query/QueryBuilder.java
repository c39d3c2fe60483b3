// Stand-in for ObjectBox's io.objectbox.query.QueryBuilder: the conditions the app's queries use (equal, in, isNull,
// notNull, or/and, order, link over a relation), evaluated on the property values the in-memory store keeps by
// property id; conditions are joined with AND unless or() stands between two of them.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;
import io.objectbox.relation.RelationInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

public class QueryBuilder<T> {
    public enum StringOrder {
        CASE_INSENSITIVE,
        CASE_SENSITIVE
    }

    final Box<T> box;
    final List<Predicate<Map<Integer, Object>>> conditions = new ArrayList<>();
    final List<Comparator<Map<Integer, Object>>> orders = new ArrayList<>();
    private boolean orNext;

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    /**
     * Here build() may be called again and ignores a pending or(); ObjectBox closes the builder on
     * build() and throws IllegalStateException when an or() or and() is left dangling.
     */
    public Query<T> build() {
        return new Query<>(box, new ArrayList<>(conditions), new ArrayList<>(orders));
    }

    boolean matches(Map<Integer, Object> row) {
        for (Predicate<Map<Integer, Object>> condition : conditions) {
            if (!condition.test(row)) {
                return false;
            }
        }
        return true;
    }

    private QueryBuilder<T> add(Predicate<Map<Integer, Object>> condition) {
        if (orNext && !conditions.isEmpty()) {
            Predicate<Map<Integer, Object>> previous = conditions.remove(conditions.size() - 1);
            conditions.add(previous.or(condition));
        } else {
            conditions.add(condition);
        }
        orNext = false;
        return this;
    }

    /**
     * ObjectBox throws IllegalStateException for or() or and() with no previous condition or with
     * another operator pending; here neither check is made, and a leading or() just lets the next
     * condition be added alone.
     */
    public QueryBuilder<T> or() {
        orNext = true;
        return this;
    }

    public QueryBuilder<T> and() {
        orNext = false;
        return this;
    }

    private static boolean sameString(Object value, String expected, StringOrder order) {
        if (!(value instanceof String) || expected == null) {
            return false;
        }
        return order == StringOrder.CASE_INSENSITIVE ? ((String) value).equalsIgnoreCase(expected) : value.equals(expected);
    }

    public QueryBuilder<T> equal(Property<T> property, String value, StringOrder order) {
        return add(row -> sameString(row.get(property.id), value, order));
    }

    public QueryBuilder<T> equal(Property<T> property, String value) {
        return equal(property, value, StringOrder.CASE_SENSITIVE);
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        return add(row -> row.get(property.id) instanceof Number && ((Number) row.get(property.id)).longValue() == value);
    }

    public QueryBuilder<T> equal(Property<T> property, boolean value) {
        return equal(property, value ? 1L : 0L);
    }

    public QueryBuilder<T> in(Property<T> property, String[] values, StringOrder order) {
        return add(row -> {
            for (String value : values) {
                if (sameString(row.get(property.id), value, order)) {
                    return true;
                }
            }
            return false;
        });
    }

    public QueryBuilder<T> in(Property<T> property, long[] values) {
        return add(row -> {
            Object value = row.get(property.id);
            if (value instanceof Number) {
                for (long candidate : values) {
                    if (((Number) value).longValue() == candidate) {
                        return true;
                    }
                }
            }
            return false;
        });
    }

    public QueryBuilder<T> less(Property<T> property, long value) {
        return add(row -> row.get(property.id) instanceof Number && ((Number) row.get(property.id)).longValue() < value);
    }

    public QueryBuilder<T> isNull(Property<T> property) {
        return add(row -> row.get(property.id) == null);
    }

    public QueryBuilder<T> notNull(Property<T> property) {
        return add(row -> row.get(property.id) != null);
    }

    /** Ascending by the property; rows without a value come first. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public QueryBuilder<T> order(Property<T> property) {
        Comparator<Object> values = Comparator.nullsFirst((Comparator) Comparator.naturalOrder());
        orders.add((a, b) -> values.compare(a.get(property.id), b.get(property.id)));
        return this;
    }

    /**
     * Matches the rows that have at least one related target matching the conditions given to the returned builder:
     * for a backlink the targets pointing at the row, for a ToOne the target the row points at.
     */
    public <TARGET> QueryBuilder<TARGET> link(RelationInfo<T, TARGET> relationInfo) {
        Box<TARGET> targetBox = box.getStore().boxFor(relationInfo.targetInfo.getEntityClass());
        QueryBuilder<TARGET> targetBuilder = new QueryBuilder<>(targetBox);
        int sourceIdProperty = box.getEntityInfo().getIdProperty().id;
        int linkProperty = relationInfo.targetIdProperty.id;
        add(row -> {
            if (relationInfo.isBacklink()) {
                Object sourceId = row.get(sourceIdProperty);
                for (Map<Integer, Object> target : targetBox.internalRows().values()) {
                    if (Objects.equals(target.get(linkProperty), sourceId) && targetBuilder.matches(target)) {
                        return true;
                    }
                }
                return false;
            }
            Object targetId = row.get(linkProperty);
            Map<Integer, Object> target = targetId instanceof Number && ((Number) targetId).longValue() != 0
                    ? targetBox.internalRows().get(((Number) targetId).longValue()) : null;
            return target != null && targetBuilder.matches(target);
        });
        return targetBuilder;
    }
}
