// Stand-in for io.realm.RealmObjectSchema of Realm Java (io.realm:realm-android-library): one class of a
// store as a migration changes it. The in-memory store holds instances of the model classes as they are
// now, so the field list kept here is bookkeeping; transform() works on the stored objects.
package io.realm;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class RealmObjectSchema {
    private final DynamicRealm realm;
    final Class<?> modelClass;
    private final Set<String> fields = new LinkedHashSet<>();
    private final Set<String> indexed = new HashSet<>();
    private String primaryKey;

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    RealmObjectSchema(DynamicRealm realm, Class<?> modelClass) {
        this.realm = realm;
        this.modelClass = modelClass;
        ModelClass model = ModelClass.of(modelClass);
        fields.addAll(model.byName.keySet());
        primaryKey = model.primaryKey == null ? null : model.primaryKey.getName();
    }

    public String getClassName() {
        return modelClass.getSimpleName();
    }

    private void checkExists(String fieldName) {
        if (!fields.contains(fieldName)) {
            throw new IllegalStateException("Field name doesn't exist on object '" + getClassName() + "': " + fieldName);
        }
    }

    private void checkNew(String fieldName) {
        if (fields.contains(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + getClassName() + "': " + fieldName);
        }
    }

    public boolean hasField(String fieldName) {
        return fields.contains(fieldName);
    }

    /**
     * fieldType is ignored and the stored objects keep their fields as they are, whereas Realm
     * adds a column of that type and rejects a type it does not support.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        checkNew(fieldName);
        fields.add(fieldName);
        for (FieldAttribute attribute : attributes) {
            if (attribute == FieldAttribute.INDEXED) {
                indexed.add(fieldName);
            } else if (attribute == FieldAttribute.PRIMARY_KEY) {
                primaryKey = fieldName;
            }
        }
        return this;
    }

    /**
     * Both addRealmListField overloads only record the name and ignore the element type, where
     * Realm adds a list column of that type.
     */
    public RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType) {
        checkNew(fieldName);
        fields.add(fieldName);
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        checkNew(fieldName);
        fields.add(fieldName);
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        checkExists(fieldName);
        fields.remove(fieldName);
        indexed.remove(fieldName);
        if (fieldName.equals(primaryKey)) {
            primaryKey = null;
        }
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        checkExists(currentFieldName);
        checkNew(newFieldName);
        fields.remove(currentFieldName);
        fields.add(newFieldName);
        if (indexed.remove(currentFieldName)) {
            indexed.add(newFieldName);
        }
        if (currentFieldName.equals(primaryKey)) {
            primaryKey = newFieldName;
        }
        return this;
    }

    /**
     * nullable is ignored, so this only checks that the field exists, whereas Realm changes
     * whether the field accepts null.
     */
    public RealmObjectSchema setNullable(String fieldName, boolean nullable) {
        checkExists(fieldName);
        return this;
    }

    public RealmObjectSchema addIndex(String fieldName) {
        checkExists(fieldName);
        if (!indexed.add(fieldName)) {
            throw new IllegalStateException(fieldName + " already has an index.");
        }
        return this;
    }

    public boolean hasIndex(String fieldName) {
        checkExists(fieldName);
        return indexed.contains(fieldName);
    }

    public RealmObjectSchema removePrimaryKey() {
        if (primaryKey == null) {
            throw new IllegalStateException(getClassName() + " doesn't have a primary key.");
        }
        primaryKey = null;
        return this;
    }

    /** Runs the function on every stored object of this class. */
    public RealmObjectSchema transform(Function function) {
        if (function != null) {
            for (Object object : realm.store.objects(modelClass)) {
                function.apply(new DynamicRealmObject(realm, object));
            }
        }
        return this;
    }
}
