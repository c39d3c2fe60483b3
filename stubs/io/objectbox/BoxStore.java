// Stand-in for ObjectBox's io.objectbox.BoxStore, kept in memory in pure Java (ObjectBox's native core is not served
// for every machine the app is built and tested on): one table per registered entity (the objects and the property
// values their generated Cursor collected, by id), boxes, transactions that run one at a time, and the observers
// that queries subscribe.
package io.objectbox;

import java.io.Closeable;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class BoxStore implements Closeable {
    private static final Set<String> OPEN_FILES = Collections.newSetFromMap(new ConcurrentHashMap<>());

    private final Map<Class<?>, EntityInfo<?>> entityInfos = new HashMap<>();
    private final Map<Class<?>, Table> tables = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new ConcurrentHashMap<>();
    private final Map<Class<?>, List<Runnable>> observers = new ConcurrentHashMap<>();
    private final String canonicalPath;
    private Transaction current;
    private volatile boolean closed;

    /** One entity's rows: the stored objects and their collected property values, by id. */
    static final class Table {
        final TreeMap<Long, Object> objects = new TreeMap<>();
        final TreeMap<Long, Map<Integer, Object>> rows = new TreeMap<>();
        long lastId;

        long assignId(long key) {
            if (key == 0) {
                return ++lastId;
            }
            lastId = Math.max(lastId, key);
            return key;
        }
    }

    interface TxWork<R> {
        R run(Transaction tx);
    }

    BoxStore(BoxStoreBuilder builder) {
        for (EntityInfo<?> info : builder.entityInfoList) {
            entityInfos.put(info.getEntityClass(), info);
            tables.put(info.getEntityClass(), new Table());
        }
        canonicalPath = new File(builder.name).getAbsolutePath();
        // A second store may be opened at a path that is already open, and closing either one
        // takes the path out of the set; ObjectBox throws instead when a store is opened for a
        // directory that is still open.
        OPEN_FILES.add(canonicalPath);
    }

    /** Whether a store at that path is open (the store's own file check; an in-memory store holds its name). */
    static boolean isFileOpenSync(String canonicalPath, boolean runFinalization) {
        // runFinalization is ignored, so the answer is only whether the path is in the set;
        // ObjectBox may first run garbage collection and finalization so that stores no longer
        // referenced can be released.
        return OPEN_FILES.contains(canonicalPath);
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        checkOpen();
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            EntityInfo<T> info = (EntityInfo<T>) entityInfos.get(entityClass);
            if (info == null) {
                throw new IllegalArgumentException(entityClass + " is not a known entity");
            }
            box = new Box<>(this, info);
            Box<T> raced = (Box<T>) boxes.putIfAbsent(entityClass, box);
            if (raced != null) {
                box = raced;
            }
        }
        return box;
    }

    public void runInTx(Runnable runnable) {
        inTx(tx -> {
            runnable.run();
            return null;
        });
    }

    public <R> R callInTx(Callable<R> callable) throws Exception {
        Exception[] thrown = new Exception[1];
        R result = inTx(tx -> {
            try {
                return callable.call();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                thrown[0] = e;
                return null;
            }
        });
        if (thrown[0] != null) {
            throw thrown[0];
        }
        return result;
    }

    @Override
    public void close() {
        closed = true;
        OPEN_FILES.remove(canonicalPath);
    }

    public boolean isClosed() {
        return closed;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("Store is closed");
        }
    }

    /** Runs the work in the current transaction, or in a new one whose changes are announced when it ends. */
    <R> R inTx(TxWork<R> work) {
        Set<Class<?>> changed = null;
        R result;
        synchronized (this) {
            checkOpen();
            boolean outer = current == null;
            if (outer) {
                current = new Transaction(this);
            }
            try {
                // Work that throws keeps every change it already made to the tables, and no
                // observer is called, because the exception leaves before the notify loop;
                // ObjectBox aborts such a transaction and rolls back its changes.
                result = work.run(current);
            } finally {
                if (outer) {
                    changed = current.changed;
                    current = null;
                }
            }
        }
        if (changed != null) {
            for (Class<?> entityClass : changed) {
                List<Runnable> list = observers.get(entityClass);
                if (list != null) {
                    // Observers run on the thread that ended the transaction, before inTx returns,
                    // whereas ObjectBox delivers data-change notifications on its own thread.
                    for (Runnable observer : list) {
                        observer.run();
                    }
                }
            }
        }
        return result;
    }

    Table table(Class<?> entityClass) {
        Table table = tables.get(entityClass);
        if (table == null) {
            throw new IllegalArgumentException(entityClass + " is not a known entity");
        }
        return table;
    }

    @SuppressWarnings("unchecked")
    <T> Cursor<T> cursorFor(Transaction tx, Class<T> entityClass) {
        EntityInfo<T> info = (EntityInfo<T>) entityInfos.get(entityClass);
        if (info == null) {
            throw new IllegalArgumentException(entityClass + " is not a known entity");
        }
        return info.getCursorFactory().createCursor(tx, Cursor.nextHandle(), this);
    }

    /** Calls the observer after each transaction that changed the entity class; the returned Runnable stops it. */
    Runnable subscribe(Class<?> entityClass, Runnable observer) {
        List<Runnable> list = observers.computeIfAbsent(entityClass, c -> new CopyOnWriteArrayList<>());
        list.add(observer);
        return () -> list.remove(observer);
    }

    private static Field boxStoreField(Class<?> type) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("__boxStore");
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }

    /** The store an entity was attached to through its __boxStore field, if it has one. */
    public static BoxStore attachedStore(Object entity) {
        Field field = entity == null ? null : boxStoreField(entity.getClass());
        try {
            return field == null ? null : (BoxStore) field.get(entity);
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    void attach(Object entity) {
        Field field = boxStoreField(entity.getClass());
        // An entity class without a __boxStore field is silently left unattached here, while
        // ObjectBox's attach throws for such a class.
        if (field != null) {
            try {
                field.set(entity, this);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
