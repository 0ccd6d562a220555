// Part of the in-memory stand-in for Realm Java (io.realm:realm-android-library): the objects of one
// configuration (one Realm file), held in memory per model class and keyed by primary key. Writes are
// serialised by a lock held from beginTransaction to commit/cancel; a commit notifies the open Realms.
package io.realm;

import io.realm.exceptions.RealmPrimaryKeyConstraintException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

final class InMemoryStore {
    /**
     * One store per path for the life of the process. Nothing is written to disk, so a new process
     * starts empty, unlike a Realm file.
     */
    private static final Map<String, InMemoryStore> STORES = new HashMap<>();
    /** State of managed objects that are not RealmObjects (plain RealmModel implementations). */
    private static final Map<Object, Object[]> MODEL_STATE = Collections.synchronizedMap(new IdentityHashMap<>());
    private static final Object NULL_KEY = new Object();

    final String path;
    /**
     * This lock only orders threads of this process; Realm also keeps writers in other processes
     * out.
     */
    final ReentrantLock writeLock = new ReentrantLock();
    final CopyOnWriteArrayList<Realm> openRealms = new CopyOnWriteArrayList<>();

    private final Map<Class<?>, LinkedHashMap<Object, Object>> tables = new HashMap<>();
    private final IdentityHashMap<Object, Object> keys = new IdentityHashMap<>();
    private volatile long version;
    /** Steps that undo the writes of the running transaction, newest last. */
    private List<Runnable> undo;

    private InMemoryStore(String path) {
        this.path = path;
    }

    /** The store of a configuration (one per path), made empty the first time it is opened. */
    static InMemoryStore open(RealmConfiguration configuration) {
        synchronized (STORES) {
            return STORES.computeIfAbsent(configuration.getPath(), InMemoryStore::new);
        }
    }

    // ---- state of single objects ----

    static InMemoryStore storeOf(Object object) {
        if (object instanceof RealmObject) {
            return ((RealmObject) object).realmStore;
        }
        Object[] state = MODEL_STATE.get(object);
        return state == null ? null : (InMemoryStore) state[0];
    }

    static boolean isDeleted(Object object) {
        if (object instanceof RealmObject) {
            return ((RealmObject) object).realmDeleted;
        }
        Object[] state = MODEL_STATE.get(object);
        return state != null && (Boolean) state[1];
    }

    /** The Realm an object is used through: the open one of this thread, else the one it was stored by. */
    static Realm ownerOf(Object object) {
        InMemoryStore store = storeOf(object);
        if (store == null) {
            return null;
        }
        // Falls back to the storing Realm when this thread has none open, so managed objects work
        // across threads here. Realm throws when an object is used off the thread of its Realm.
        Realm local = Realm.openOnCurrentThread(store);
        if (local != null) {
            return local;
        }
        if (object instanceof RealmObject) {
            return ((RealmObject) object).realmOwner;
        }
        return (Realm) MODEL_STATE.get(object)[2];
    }

    private void markManaged(Object object, Realm owner) {
        if (object instanceof RealmObject) {
            RealmObject o = (RealmObject) object;
            o.realmStore = this;
            o.realmDeleted = false;
            o.realmOwner = owner;
        } else {
            MODEL_STATE.put(object, new Object[]{this, false, owner});
        }
    }

    private static void markDeleted(Object object) {
        if (object instanceof RealmObject) {
            ((RealmObject) object).realmDeleted = true;
        } else {
            Object[] state = MODEL_STATE.get(object);
            if (state != null) {
                state[1] = true;
            }
        }
    }

    boolean holds(Object object) {
        synchronized (this) {
            return keys.containsKey(object);
        }
    }

    // ---- reading ----

    long version() {
        return version;
    }

    List<Object> objects(Class<?> type) {
        synchronized (this) {
            LinkedHashMap<Object, Object> table = tables.get(type);
            return table == null ? new ArrayList<>() : new ArrayList<>(table.values());
        }
    }

    Object find(Class<?> type, Object primaryKey) {
        synchronized (this) {
            LinkedHashMap<Object, Object> table = tables.get(type);
            return table == null ? null : table.get(normalizeKey(primaryKey));
        }
    }

    List<Class<?>> classes() {
        synchronized (this) {
            return new ArrayList<>(tables.keySet());
        }
    }

    private static Object normalizeKey(Object key) {
        if (key == null) {
            return NULL_KEY;
        }
        if (key instanceof Integer || key instanceof Short || key instanceof Byte) {
            return ((Number) key).longValue();
        }
        return key;
    }

    // ---- writing (the caller holds the write lock) ----

    void beginUndoLog() {
        undo = new ArrayList<>();
    }

    void rollBack() {
        List<Runnable> steps = undo;
        undo = null;
        if (steps != null) {
            for (int i = steps.size() - 1; i >= 0; i--) {
                steps.get(i).run();
            }
            version++;
        }
    }

    /** Ends the transaction: the new data becomes the current version and every open Realm is told. */
    void commit() {
        undo = null;
        version++;
        for (Realm realm : openRealms) {
            realm.scheduleNotification();
        }
    }

    private void log(Runnable step) {
        if (undo != null) {
            undo.add(step);
        }
    }

    private void put(Class<?> type, Object key, Object object) {
        // Writes go straight into the shared tables, so other threads see them before commit and
        // until a cancel undoes them. Realm shows each thread only committed versions.
        synchronized (this) {
            tables.computeIfAbsent(type, t -> new LinkedHashMap<>()).put(key, object);
            keys.put(object, key);
            version++;
        }
        log(() -> {
            synchronized (this) {
                tables.get(type).remove(key);
                keys.remove(object);
            }
            markDeleted(object);
        });
    }

    /** Adds a new object as it is (createObject). */
    Object add(Object object, Realm owner) {
        ModelClass model = ModelClass.of(object.getClass());
        Object key;
        if (model.primaryKey != null) {
            key = normalizeKey(ModelClass.get(model.primaryKey, object));
            if (find(model.type, key == NULL_KEY ? null : key) != null) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + (key == NULL_KEY ? "null" : key) + " .");
            }
        } else {
            key = new Object();
        }
        markManaged(object, owner);
        installLinkingObjects(model, object, owner);
        put(model.type, key, object);
        return object;
    }

    /**
     * Stores a copy of an unmanaged object, and of the objects it links to. With update, an object whose
     * primary key is stored already overwrites that stored object's fields; without, it is an error.
     * Returns the managed object.
     */
    Object copyIn(Object source, boolean update, Realm owner, IdentityHashMap<Object, Object> done) {
        if (source == null) {
            return null;
        }
        if (storeOf(source) == this && !isDeleted(source)) {
            return source;
        }
        Object already = done.get(source);
        if (already != null) {
            return already;
        }
        ModelClass model = ModelClass.of(source.getClass());
        Object key;
        Object target = null;
        if (model.primaryKey != null) {
            Object pk = ModelClass.get(model.primaryKey, source);
            key = normalizeKey(pk);
            target = find(model.type, pk);
            if (target != null && !update) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + pk + " .");
            }
        } else {
            key = new Object();
        }
        boolean created = target == null;
        if (created) {
            target = model.newInstance();
        } else {
            final Object existing = target;
            final Object[] old = new Object[model.stored.size()];
            for (int i = 0; i < old.length; i++) {
                old[i] = ModelClass.get(model.stored.get(i), existing);
            }
            log(() -> {
                for (int i = 0; i < old.length; i++) {
                    ModelClass.set(model.stored.get(i), existing, old[i]);
                }
            });
        }
        done.put(source, target);
        if (created) {
            markManaged(target, owner);
            installLinkingObjects(model, target, owner);
            put(model.type, key, target);
        }
        for (Field f : model.stored) {
            ModelClass.set(f, target, managedValue(ModelClass.get(f, source), update, owner, done));
        }
        synchronized (this) {
            version++;
        }
        return target;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Object managedValue(Object value, boolean update, Realm owner, IdentityHashMap<Object, Object> done) {
        if (value instanceof RealmModel) {
            return copyIn(value, update, owner, done);
        }
        if (value instanceof RealmList) {
            RealmList list = new RealmList();
            for (Object element : (RealmList<?>) value) {
                list.addUnchecked(element instanceof RealmModel ? copyIn(element, update, owner, done) : element);
            }
            list.manage(this, owner);
            return list;
        }
        if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        return value;
    }

    /** Makes an element added to a managed RealmList managed too. */
    Object manageElement(Object element, Realm owner) {
        if (!(element instanceof RealmModel)) {
            return element;
        }
        boolean hasKey = ModelClass.of(element.getClass()).primaryKey != null;
        return copyIn(element, hasKey, owner, new IdentityHashMap<>());
    }

    private void installLinkingObjects(ModelClass model, Object target, Realm owner) {
        for (Field f : model.linkingObjects) {
            String linkField = f.getAnnotation(io.realm.annotations.LinkingObjects.class).value();
            Class<?> source = ModelClass.elementType(f);
            ModelClass.set(f, target, RealmResults.linking(owner, this, source, linkField, target));
        }
    }

    /** Removes a managed object; links to it become null and lists drop it, as in Realm. */
    void remove(Object object) {
        Object key;
        Class<?> type = object.getClass();
        synchronized (this) {
            key = keys.remove(object);
            if (key == null) {
                return;
            }
            tables.get(type).remove(key);
            version++;
        }
        markDeleted(object);
        log(() -> {
            synchronized (this) {
                tables.computeIfAbsent(type, t -> new LinkedHashMap<>()).put(key, object);
                keys.put(object, key);
            }
            if (object instanceof RealmObject) {
                ((RealmObject) object).realmDeleted = false;
            } else {
                MODEL_STATE.get(object)[1] = false;
            }
        });
        unlink(object);
    }

    private void unlink(Object removed) {
        for (Class<?> type : classes()) {
            ModelClass model = ModelClass.of(type);
            for (Field f : model.stored) {
                boolean list = RealmList.class.isAssignableFrom(f.getType());
                Class<?> target = ModelClass.elementType(f);
                if (!target.isInstance(removed)) {
                    continue;
                }
                for (Object holder : objects(type)) {
                    Object value = ModelClass.get(f, holder);
                    if (!list && value == removed) {
                        ModelClass.set(f, holder, null);
                        log(() -> ModelClass.set(f, holder, removed));
                    } else if (list && value != null) {
                        RealmList<?> elements = (RealmList<?>) value;
                        for (Iterator<?> it = elements.iterator(); it.hasNext(); ) {
                            if (it.next() == removed) {
                                // List removals take no undo step, so cancelling the transaction
                                // brings back the object and its nulled links but not its place in
                                // these lists, which Realm would restore.
                                it.remove();
                            }
                        }
                    }
                }
            }
        }
    }

    void removeAll(Class<?> type) {
        for (Object object : objects(type)) {
            remove(object);
        }
    }

    // ---- copies out ----

    /** An unmanaged deep copy; links deeper than maxDepth become null. */
    static Object copyOut(Object managed, int depth, int maxDepth, IdentityHashMap<Object, Object> done) {
        Object already = done.get(managed);
        if (already != null) {
            return already;
        }
        ModelClass model = ModelClass.of(managed.getClass());
        Object copy = model.newInstance();
        done.put(managed, copy);
        for (Field f : model.stored) {
            Object value = ModelClass.get(f, managed);
            if (value instanceof RealmModel) {
                value = depth < maxDepth ? copyOut(value, depth + 1, maxDepth, done) : null;
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (RealmList<?>) value) {
                    if (element instanceof RealmModel) {
                        if (depth < maxDepth) {
                            list.add(copyOut(element, depth + 1, maxDepth, done));
                        }
                    } else {
                        list.add(element);
                    }
                }
                value = list;
            } else if (value instanceof byte[]) {
                value = ((byte[]) value).clone();
            }
            ModelClass.set(f, copy, value);
        }
        return copy;
    }

    static void checkManagedAndValid(Object object) {
        if (object == null || storeOf(object) == null || isDeleted(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }

    /** A text listing of every stored object, one per line. */
    String dump() {
        StringBuilder out = new StringBuilder();
        for (Class<?> type : classes()) {
            ModelClass model = ModelClass.of(type);
            for (Object object : objects(type)) {
                out.append(type.getSimpleName()).append(" {");
                boolean first = true;
                for (Field f : model.stored) {
                    out.append(first ? "" : ", ").append(f.getName()).append('=');
                    Object value = ModelClass.get(f, object);
                    if (value instanceof RealmModel) {
                        Field pk = ModelClass.of(value.getClass()).primaryKey;
                        out.append(value.getClass().getSimpleName()).append('(')
                                .append(pk == null ? "" : String.valueOf(ModelClass.get(pk, value))).append(')');
                    } else if (value instanceof Collection && !((Collection<?>) value).isEmpty()
                            && ((Collection<?>) value).iterator().next() instanceof RealmModel) {
                        out.append('[').append(((Collection<?>) value).size()).append(" objects]");
                    } else {
                        out.append(value);
                    }
                    first = false;
                }
                out.append("}\n");
            }
        }
        return out.toString();
    }
}
