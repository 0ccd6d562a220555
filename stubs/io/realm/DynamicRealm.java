// Stand-in for io.realm.DynamicRealm of Realm Java (io.realm:realm-android-library): the untyped view of a
// store that migrations work on; classes are named by their simple names. The in-memory store always
// starts empty at the current schema, so no migration is run and nothing here opens one.
package io.realm;

public class DynamicRealm {
    final InMemoryStore store;
    private final RealmSchema schema;

    DynamicRealm(InMemoryStore store) {
        this.store = store;
        this.schema = new RealmSchema(this);
    }

    public RealmSchema getSchema() {
        return schema;
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        RealmObjectSchema objectSchema = schema.get(className);
        if (objectSchema == null) {
            throw new IllegalArgumentException("Class does not exist in the Realm and cannot be queried: " + className);
        }
        return RealmQuery.of(this, objectSchema.modelClass);
    }

    /** Writes need the store's write transaction, held by this thread. */
    void checkInTransaction() {
        if (!store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }
}
