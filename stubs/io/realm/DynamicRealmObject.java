// Stand-in for io.realm.DynamicRealmObject of Realm Java (io.realm:realm-android-library): a stored object
// read and written by field name, as a migration sees it.
package io.realm;

import java.lang.reflect.Field;

public class DynamicRealmObject {
    private final DynamicRealm realm;
    final Object stored;

    DynamicRealmObject(DynamicRealm realm, Object stored) {
        this.realm = realm;
        this.stored = stored;
    }

    private Field field(String fieldName) {
        Field f = ModelClass.of(stored.getClass()).byName.get(fieldName);
        if (f == null) {
            throw new IllegalArgumentException("Illegal Argument: Field not found: " + fieldName);
        }
        return f;
    }

    private Object read(String fieldName) {
        return ModelClass.get(field(fieldName), stored);
    }

    private Object readNonNull(String fieldName) {
        Object value = read(fieldName);
        if (value == null) {
            throw new IllegalStateException("Field '" + fieldName + "' is null.");
        }
        return value;
    }

    private void write(String fieldName, Object value) {
        realm.checkInTransaction();
        Field f = field(fieldName);
        Class<?> t = f.getType();
        Object v = value;
        // Any number is converted to the field's numeric type, so setInt(2) on a double field
        // stores 2.0. Realm instead rejects a value that does not match the field's type.
        if (value instanceof Number) {
            Number n = (Number) value;
            if (t == int.class || t == Integer.class) {
                v = n.intValue();
            } else if (t == long.class || t == Long.class) {
                v = n.longValue();
            } else if (t == double.class || t == Double.class) {
                v = n.doubleValue();
            } else if (t == float.class || t == Float.class) {
                v = n.floatValue();
            }
        }
        if (v == null && t.isPrimitive()) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not nullable.");
        }
        if (v != null && !t.isPrimitive() && !t.isInstance(v)) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was " + v.getClass().getSimpleName()
                    + ", expected " + t.getSimpleName() + ".");
        }
        ModelClass.set(f, stored, v);
    }

    public String getString(String fieldName) {
        return (String) read(fieldName);
    }

    public int getInt(String fieldName) {
        return ((Number) readNonNull(fieldName)).intValue();
    }

    public long getLong(String fieldName) {
        return ((Number) readNonNull(fieldName)).longValue();
    }

    public boolean getBoolean(String fieldName) {
        return (Boolean) readNonNull(fieldName);
    }

    /** The objects of a list link, each as a DynamicRealmObject. */
    public RealmList<DynamicRealmObject> getList(String fieldName) {
        Object value = read(fieldName);
        // A fresh list of wrappers, left empty when the field is null or not a list. Adding to it
        // or removing from it leaves the stored field as it is, unlike Realm, whose getList is
        // live.
        RealmList<DynamicRealmObject> out = new RealmList<>();
        if (value instanceof RealmList) {
            for (Object element : (RealmList<?>) value) {
                if (!(element instanceof RealmModel)) {
                    throw new IllegalArgumentException("Field '" + fieldName + "' is not a list of objects.");
                }
                out.add(new DynamicRealmObject(realm, element));
            }
        }
        return out;
    }

    public void setString(String fieldName, String value) {
        write(fieldName, value);
    }

    public void setInt(String fieldName, int value) {
        write(fieldName, value);
    }

    public void setLong(String fieldName, long value) {
        write(fieldName, value);
    }

    public void setDouble(String fieldName, double value) {
        write(fieldName, value);
    }

    public void setFloat(String fieldName, float value) {
        write(fieldName, value);
    }

    public void setBoolean(String fieldName, boolean value) {
        write(fieldName, value);
    }

    public void setNull(String fieldName) {
        write(fieldName, null);
    }

    /** Replaces a list field's elements; DynamicRealmObjects stand for their stored objects. */
    public <E> void setList(String fieldName, RealmList<E> list) {
        realm.checkInTransaction();
        RealmList<Object> elements = new RealmList<>();
        for (E element : list) {
            elements.add(element instanceof DynamicRealmObject ? ((DynamicRealmObject) element).stored : element);
        }
        elements.manage(realm.store, null);
        write(fieldName, elements);
    }

    public void deleteFromRealm() {
        realm.checkInTransaction();
        realm.store.remove(stored);
    }
}
