// Stand-in for io.realm.RealmResults of Realm Java (io.realm:realm-android-library): the live result of a
// query. Reading it re-runs the query whenever the store has changed; iterating walks a snapshot, as in
// Realm. Its change listeners are called on the Looper after a commit that changed its content.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

public class RealmResults<E> extends AbstractList<E> {
    final Realm realm;
    final DynamicRealm dynamicRealm;
    final InMemoryStore store;
    final Class<?> modelClass;
    private final Supplier<List<Object>> source;

    private List<Object> snapshot = Collections.emptyList();
    private long snapshotVersion = -1;
    private boolean loaded;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();
    private long lastSeen;

    private RealmResults(Realm realm, DynamicRealm dynamicRealm, InMemoryStore store, Class<?> modelClass,
                         Supplier<List<Object>> source, boolean loaded) {
        this.realm = realm;
        this.dynamicRealm = dynamicRealm;
        this.store = store;
        this.modelClass = modelClass;
        this.source = source;
        this.loaded = loaded;
    }

    static <E> RealmResults<E> fromQuery(RealmQuery<E> query, Realm realm, DynamicRealm dynamicRealm, InMemoryStore store,
                                         Class<?> modelClass, boolean loaded) {
        return new RealmResults<>(realm, dynamicRealm, store, modelClass, query::evaluate, loaded);
    }

    /** The objects of class source whose field linkField links to target (@LinkingObjects). */
    static RealmResults<Object> linking(Realm realm, InMemoryStore store, Class<?> source, String linkField, Object target) {
        ModelClass.leafField(source, linkField);
        Supplier<List<Object>> backlinks = () -> {
            List<Object> out = new ArrayList<>();
            for (Object object : store.objects(source)) {
                for (Object value : ModelClass.values(object, linkField)) {
                    if (value == target || (value instanceof Collection && containsSame((Collection<?>) value, target))) {
                        out.add(object);
                        break;
                    }
                }
            }
            return out;
        };
        return new RealmResults<>(realm, null, store, source, backlinks, true);
    }

    private static boolean containsSame(Collection<?> values, Object target) {
        for (Object value : values) {
            if (value == target) {
                return true;
            }
        }
        return false;
    }

    private Realm currentRealm() {
        Realm local = Realm.openOnCurrentThread(store);
        return local != null ? local : realm;
    }

    private void checkValid() {
        // Results of a DynamicRealm skip the check here and count as valid in isValid, whereas
        // Realm throws IllegalStateException when results of a closed DynamicRealm are read.
        if (dynamicRealm != null) {
            return;
        }
        Realm r = currentRealm();
        if (r != null) {
            r.checkIfValid();
        }
    }

    /** The stored objects, re-read if the store changed since the last read. */
    List<Object> storedObjects() {
        checkValid();
        long version = store.version();
        if (version != snapshotVersion) {
            snapshot = source.get();
            snapshotVersion = version;
        }
        return snapshot;
    }

    @SuppressWarnings("unchecked")
    private E wrap(Object stored) {
        return dynamicRealm != null ? (E) new DynamicRealmObject(dynamicRealm, stored) : (E) stored;
    }

    @Override
    public E get(int location) {
        return wrap(storedObjects().get(location));
    }

    @Override
    public int size() {
        return storedObjects().size();
    }

    @Override
    public Iterator<E> iterator() {
        return snapshotList().iterator();
    }

    @Override
    public ListIterator<E> listIterator(int index) {
        return snapshotList().listIterator(index);
    }

    private List<E> snapshotList() {
        List<E> out = new ArrayList<>();
        for (Object object : storedObjects()) {
            out.add(wrap(object));
        }
        return Collections.unmodifiableList(out);
    }

    public E first() {
        List<Object> all = storedObjects();
        if (all.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return wrap(all.get(0));
    }

    public E last() {
        List<Object> all = storedObjects();
        if (all.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return wrap(all.get(all.size() - 1));
    }

    public Realm getRealm() {
        checkValid();
        if (dynamicRealm != null) {
            throw new IllegalStateException("This method is only available for typed Realms");
        }
        return currentRealm();
    }

    public boolean isManaged() {
        return true;
    }

    public boolean isValid() {
        Realm r = currentRealm();
        return dynamicRealm != null || r == null || !r.isClosed();
    }

    /** Deletes every object of the results; true if there were any. */
    public boolean deleteAllFromRealm() {
        checkValid();
        if (dynamicRealm != null) {
            dynamicRealm.checkInTransaction();
        } else {
            currentRealm().checkInTransaction();
        }
        List<Object> all = new ArrayList<>(storedObjects());
        for (Object object : all) {
            store.remove(object);
        }
        return !all.isEmpty();
    }

    // ---- change listeners ----

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        Realm r = currentRealm();
        r.checkIfValid();
        if (!r.hasLooper()) {
            throw new IllegalStateException("You can't register a listener from a non-Looper or IntentService thread.");
        }
        if (listeners.isEmpty()) {
            lastSeen = fingerprint();
        }
        listeners.add(listener);
        // by identity: results are lists, and equal lists are still different results
        if (r.watchedResults.stream().noneMatch(watched -> watched == this)) {
            r.watchedResults.add(this);
        }
    }

    private void unwatchIfUnused(Realm r) {
        if (listeners.isEmpty()) {
            r.watchedResults.removeIf(watched -> watched == this);
        }
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        Realm r = currentRealm();
        r.checkIfValid();
        listeners.remove(listener);
        unwatchIfUnused(r);
    }

    public void removeAllChangeListeners() {
        Realm r = currentRealm();
        r.checkIfValid();
        listeners.clear();
        unwatchIfUnused(r);
    }

    /** Called on the Looper once an asynchronous query has run. */
    void finishLoading() {
        if (loaded) {
            return;
        }
        loaded = true;
        if (!isValid()) {
            return;
        }
        lastSeen = fingerprint();
        for (RealmChangeListener<RealmResults<E>> listener : listeners) {
            listener.onChange(this);
        }
    }

    /** Called on the Looper after a commit: listeners run if the objects or their fields changed. */
    void notifyIfChanged() {
        if (!loaded || listeners.isEmpty() || !isValid()) {
            return;
        }
        long now = fingerprint();
        if (now == lastSeen) {
            return;
        }
        lastSeen = now;
        for (RealmChangeListener<RealmResults<E>> listener : listeners) {
            listener.onChange(this);
        }
    }

    /** A hash over which objects are in the results and the values of their stored fields. */
    private long fingerprint() {
        long hash = 17;
        for (Object object : storedObjects()) {
            hash = hash * 31 + System.identityHashCode(object);
            for (java.lang.reflect.Field f : ModelClass.of(object.getClass()).stored) {
                hash = hash * 31 + valueHash(ModelClass.get(f, object));
            }
        }
        return hash;
    }

    private static int valueHash(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof RealmModel) {
            // A linked object counts by identity only, so a change to its fields alone does not
            // reach the listeners, whereas Realm's collection notifications also report changes
            // made to linked objects.
            return System.identityHashCode(value);
        }
        if (value instanceof Collection) {
            int h = 1;
            for (Object element : (Collection<?>) value) {
                h = h * 31 + valueHash(element);
            }
            return h;
        }
        if (value instanceof byte[]) {
            return java.util.Arrays.hashCode((byte[]) value);
        }
        return value.hashCode();
    }
}
