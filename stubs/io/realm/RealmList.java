// Stand-in for io.realm.RealmList of Realm Java (io.realm:realm-android-library): a list field of a model.
// Unmanaged it is a plain list; a managed one (a field of a stored object) stores objects added to it.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * Only add, set and the two addAll methods go through the transaction check; remove, clear and the
 * other inherited ArrayList methods change a managed list even outside a write transaction, where
 * Realm throws IllegalStateException.
 */
public class RealmList<E> extends ArrayList<E> {
    private transient InMemoryStore store;
    private transient Realm owner;

    public RealmList() {
        super();
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super();
        if (objects == null) {
            throw new IllegalArgumentException("The objects argument cannot be null");
        }
        super.addAll(Arrays.asList(objects));
    }

    void manage(InMemoryStore store, Realm owner) {
        this.store = store;
        this.owner = owner;
    }

    void addUnchecked(Object element) {
        super.add(cast(element));
    }

    @SuppressWarnings("unchecked")
    private E cast(Object element) {
        return (E) element;
    }

    private E managed(E element) {
        if (store == null) {
            return element;
        }
        Realm local = Realm.openOnCurrentThread(store);
        Realm current = local != null ? local : owner;
        if (current != null) {
            current.checkIfValid();
            current.checkInTransaction();
        }
        return cast(store.manageElement(element, current));
    }

    public boolean isManaged() {
        return store != null;
    }

    public boolean isValid() {
        return store == null || owner == null || !owner.isClosed() || Realm.openOnCurrentThread(store) != null;
    }

    /** Deletes the list's objects from the store (which also empties the list); true if there were any. */
    public boolean deleteAllFromRealm() {
        if (store == null) {
            throw new IllegalStateException("This method is only available in managed mode.");
        }
        Realm local = Realm.openOnCurrentThread(store);
        Realm current = local != null ? local : owner;
        current.checkIfValid();
        current.checkInTransaction();
        boolean any = !isEmpty();
        for (Object element : new ArrayList<Object>(this)) {
            if (element instanceof RealmModel) {
                store.remove(element);
            }
        }
        clear();
        return any;
    }

    @Override
    public boolean add(E element) {
        return super.add(managed(element));
    }

    @Override
    public void add(int index, E element) {
        super.add(index, managed(element));
    }

    @Override
    public E set(int index, E element) {
        return super.set(index, managed(element));
    }

    @Override
    public boolean addAll(Collection<? extends E> elements) {
        boolean changed = false;
        for (E element : new ArrayList<E>(elements)) {
            changed |= add(element);
        }
        return changed;
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> elements) {
        int i = index;
        for (E element : new ArrayList<E>(elements)) {
            add(i++, element);
        }
        return !elements.isEmpty();
    }
}
