// Stand-in for io.realm.FieldAttribute of Realm Java: attributes given to a field added by a migration.
package io.realm;

public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
