// Part of the in-memory stand-in for Realm Java (io.realm:realm-android-library): what the stand-in knows
// about a model class, read by reflection from its fields (stored fields, @PrimaryKey, @LinkingObjects).
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ModelClass {
    private static final Map<Class<?>, ModelClass> CACHE = new ConcurrentHashMap<>();

    final Class<?> type;
    /** Stored fields: not static, transient, synthetic, @Ignore'd or @LinkingObjects. */
    final List<Field> stored = new ArrayList<>();
    final List<Field> linkingObjects = new ArrayList<>();
    final Map<String, Field> byName = new LinkedHashMap<>();
    final Field primaryKey;
    private final Constructor<?> constructor;

    private ModelClass(Class<?> type) {
        this.type = type;
        Field key = null;
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        for (Class<?> c : chain) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || f.getName().contains("$")
                        || f.isAnnotationPresent(Ignore.class)) {
                    continue;
                }
                f.setAccessible(true);
                byName.put(f.getName(), f);
                if (f.isAnnotationPresent(LinkingObjects.class)) {
                    linkingObjects.add(f);
                    continue;
                }
                stored.add(f);
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    key = f;
                }
            }
        }
        primaryKey = key;
        try {
            // Any no-argument constructor is accepted here, private or package-private included,
            // since setAccessible opens it. The error text asks for a public one, which is what
            // Realm's annotation processor demands when the model class is compiled.
            constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("Class " + type.getName() + " must have a public constructor with no arguments", e);
        }
    }

    static ModelClass of(Class<?> type) {
        return CACHE.computeIfAbsent(type, ModelClass::new);
    }

    Object newInstance() {
        try {
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create an object of " + type.getName(), e);
        }
    }

    Field field(String name) {
        Field f = byName.get(name);
        if (f == null) {
            throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + type.getSimpleName() + "'.");
        }
        return f;
    }

    static Object get(Field f, Object obj) {
        try {
            return f.get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field f, Object obj, Object value) {
        try {
            f.set(obj, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The element class of a RealmList/RealmResults field, or the field's own class. */
    static Class<?> elementType(Field f) {
        if (Collection.class.isAssignableFrom(f.getType())) {
            Type g = f.getGenericType();
            if (g instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) g).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    return (Class<?>) arg;
                }
                if (arg instanceof ParameterizedType) {
                    return (Class<?>) ((ParameterizedType) arg).getRawType();
                }
            }
            return Object.class;
        }
        return f.getType();
    }

    /** The field at the end of a dotted path such as "customer.name", following links and lists. */
    static Field leafField(Class<?> root, String path) {
        Class<?> current = root;
        Field f = null;
        for (String segment : path.split("\\.")) {
            if (f != null) {
                current = elementType(f);
            }
            if (!RealmModel.class.isAssignableFrom(current)) {
                throw new IllegalArgumentException("Invalid query: '" + path + "' does not lead through links.");
            }
            f = of(current).field(segment);
        }
        return f;
    }

    /** The values at the end of a dotted path; links that are lists give one value per element. */
    static List<Object> values(Object obj, String path) {
        List<Object> current = Collections.singletonList(obj);
        for (String segment : path.split("\\.")) {
            List<Object> next = new ArrayList<>();
            for (Object o : current) {
                if (o == null) {
                    next.add(null);
                } else if (o instanceof Collection) {
                    for (Object element : (Collection<?>) o) {
                        next.add(element == null ? null : get(of(element.getClass()).field(segment), element));
                    }
                } else {
                    next.add(get(of(o.getClass()).field(segment), o));
                }
            }
            current = next;
        }
        return current;
    }

    static boolean isIntegral(Class<?> c) {
        return c == int.class || c == long.class || c == short.class || c == byte.class
                || c == Integer.class || c == Long.class || c == Short.class || c == Byte.class;
    }

    static boolean isFloating(Class<?> c) {
        return c == float.class || c == double.class || c == Float.class || c == Double.class;
    }

    static boolean isBoolean(Class<?> c) {
        return c == boolean.class || c == Boolean.class;
    }

    /** Checks that a value given to a query fits the field's type, as Realm does. */
    static void checkType(Class<?> root, String path, Object value) {
        Field f = leafField(root, path);
        if (value == null) {
            return;
        }
        Class<?> t = elementType(f);
        boolean fits;
        if (isIntegral(t) || isFloating(t)) {
            fits = value instanceof Number;
        } else if (t == String.class) {
            fits = value instanceof String;
        } else if (isBoolean(t)) {
            fits = value instanceof Boolean;
        } else if (t == Date.class) {
            fits = value instanceof Date;
        } else {
            fits = t.isInstance(value);
        }
        if (!fits) {
            throw new IllegalArgumentException("Field '" + path + "': type mismatch. Was " + value.getClass().getSimpleName()
                    + ", expected " + t.getSimpleName() + ".");
        }
    }
}
