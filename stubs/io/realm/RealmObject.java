// Stand-in for io.realm.RealmObject of Realm Java (io.realm:realm-android-library), whose runtime needs
// Android's native library. The base class of the model classes; a managed object is the instance that
// the in-memory store holds, so changes made to it in a transaction are the stored data.
package io.realm;

public abstract class RealmObject implements RealmModel {
    /** Set once the object is held by a store; kept after deletion to tell deleted from unmanaged. */
    transient InMemoryStore realmStore;
    transient boolean realmDeleted;
    transient Realm realmOwner;

    public final boolean isValid() {
        return isValid(this);
    }

    public final boolean isManaged() {
        return isManaged(this);
    }

    public Realm getRealm() {
        return getRealm(this);
    }

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        InMemoryStore store = InMemoryStore.storeOf(object);
        if (store == null) {
            return true;
        }
        if (InMemoryStore.isDeleted(object)) {
            return false;
        }
        Realm realm = InMemoryStore.ownerOf(object);
        return realm == null || !realm.isClosed();
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return InMemoryStore.storeOf(object) != null;
    }

    public static <E extends RealmModel> Realm getRealm(E object) {
        if (object == null) {
            throw new IllegalArgumentException("'model' is null.");
        }
        if (InMemoryStore.storeOf(object) == null) {
            return null;
        }
        Realm realm = InMemoryStore.ownerOf(object);
        if (realm == null || realm.isClosed()) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        return realm;
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        InMemoryStore store = InMemoryStore.storeOf(object);
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (InMemoryStore.isDeleted(object)) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        Realm realm = InMemoryStore.ownerOf(object);
        if (realm != null) {
            realm.checkIfValid();
            realm.checkInTransaction();
        }
        store.remove(object);
    }
}
