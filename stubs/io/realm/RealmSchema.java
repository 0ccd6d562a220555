// Stand-in for io.realm.RealmSchema of Realm Java (io.realm:realm-android-library): the classes of a
// store, by simple name, as a migration sees them.
package io.realm;

import java.util.HashMap;
import java.util.Map;

public class RealmSchema {
    private final DynamicRealm realm;
    private final Map<String, RealmObjectSchema> schemas = new HashMap<>();

    RealmSchema(DynamicRealm realm) {
        this.realm = realm;
    }

    /** The schema of a stored class, or null if the store holds no class of that name. */
    public RealmObjectSchema get(String className) {
        RealmObjectSchema known = schemas.get(className);
        if (known != null) {
            return known;
        }
        for (Class<?> type : realm.store.classes()) {
            if (type.getSimpleName().equals(className)) {
                RealmObjectSchema schema = new RealmObjectSchema(realm, type);
                schemas.put(className, schema);
                return schema;
            }
        }
        return null;
    }
}
