// Stand-in for ObjectBox's io.objectbox.query.Query: runs a built QueryBuilder's conditions over the in-memory
// store's rows (in id order, then by the builder's orders) and returns the stored objects.
package io.objectbox.query;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Query<T> {
    private final Box<T> box;
    private final List<Predicate<Map<Integer, Object>>> conditions;
    private final List<Comparator<Map<Integer, Object>>> orders;

    Query(Box<T> box, List<Predicate<Map<Integer, Object>>> conditions,
          List<Comparator<Map<Integer, Object>>> orders) {
        this.box = box;
        this.conditions = conditions;
        this.orders = orders;
    }

    private List<Map.Entry<Long, Map<Integer, Object>>> matching() {
        List<Map.Entry<Long, Map<Integer, Object>>> found = new ArrayList<>();
        rows:
        for (Map.Entry<Long, Map<Integer, Object>> row : box.internalRows().entrySet()) {
            for (Predicate<Map<Integer, Object>> condition : conditions) {
                if (!condition.test(row.getValue())) {
                    continue rows;
                }
            }
            found.add(row);
        }
        for (int i = orders.size() - 1; i >= 0; i--) {
            Comparator<Map<Integer, Object>> order = orders.get(i);
            found.sort((a, b) -> order.compare(a.getValue(), b.getValue()));
        }
        return found;
    }

    @SuppressWarnings("unchecked")
    public List<T> find() {
        synchronized (box.getStore()) {
            List<T> result = new ArrayList<>();
            for (Map.Entry<Long, Map<Integer, Object>> row : matching()) {
                result.add((T) box.internalObject(row.getKey()));
            }
            return result;
        }
    }

    public T findFirst() {
        List<T> found = find();
        return found.isEmpty() ? null : found.get(0);
    }

    public long count() {
        synchronized (box.getStore()) {
            return matching().size();
        }
    }

    /** Removes the matching objects; returns how many. */
    public long remove() {
        List<Long> ids = new ArrayList<>();
        synchronized (box.getStore()) {
            for (Map.Entry<Long, Map<Integer, Object>> row : matching()) {
                ids.add(row.getKey());
            }
        }
        box.removeByIds(ids);
        return ids.size();
    }

    /** Calls the observer after each transaction that changes this query's entity type; the Runnable stops it. */
    public Runnable subscribe(Runnable observer) {
        // Unlike ObjectBox, whose subscribe() takes no argument and returns a SubscriptionBuilder
        // that hands each result list to a DataObserver, this observer gets no data and must call
        // find() itself.
        return box.internalSubscribe(observer);
    }
}
