/*
 * Maps the TimeTrackEvent model onto a fifteen-column Realm table and gives managed instances
 * field accessors that read and write the underlying row. A schema built once by j and held in U
 * declares the columns, and TimeTrackEventColumnInfo resolves each column name to a key held in
 * its fields e through s. The static helpers copy an unmanaged object into a Realm (g, which falls
 * through to f), detach a managed object into a plain one (i), or insert rows straight into the
 * table, either skipping nulls (n, o) or writing them explicitly (r, t). Instances come from u,
 * which stages values in the context object from BaseRealm.K around the constructor call; b, when
 * called, pulls those values into the column info Q and proxy state R that every accessor uses.
 * Equality and hashing depend on the Realm path, the table name and the row key.
 */
package io.realm;

import de.velnenia.scaffolding.app.database.TimeTrackEvent;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Subclassing TimeTrackEvent lets a managed row stand wherever the model type is expected; each
 * realmGet$/realmSet$ override replaces plain field access with reads and writes on the row
 * through R and Q.
 */
public class de_velnenia_scaffolding_app_database_TimeTrackEventRealmProxy extends TimeTrackEvent
    implements RealmObjectProxy {

    /**
     * Built once when the class loads; l hands out this same instance instead of rebuilding the
     * schema.
     */
    private static final OsObjectSchemaInfo U = j();

    /**
     * Column keys for this object's table, assigned in b from the context; every accessor indexes
     * a column through Q.e to Q.s.
     */
    private TimeTrackEventColumnInfo Q;
    /**
     * Proxy state, created in b; it stays null until then, and b uses that null as its "not yet
     * initialised" test.
     */
    private ProxyState<TimeTrackEvent> R;
    /**
     * Wrapper for the drivers list, created on the first realmGet$drivers call and returned
     * unchanged by later calls.
     */
    private RealmList<Integer> S;
    /**
     * Wrapper for the coDrivers list, cached by realmGet$coDrivers in the same way as S.
     */
    private RealmList<Long> T;

    /**
     * Package-private, so instances are made by u, which stages the context before calling new.
     */
    de_velnenia_scaffolding_app_database_TimeTrackEventRealmProxy() {
        R.p();
    }

    /**
     * Creates a new row from an unmanaged object's values. If this source object was already
     * copied during the current pass, the cached copy is returned, so one object reached twice
     * yields one row. Otherwise each of the fifteen fields is handed to the builder with its
     * column key. The builder's row is then wrapped by u and cached under the source before being
     * returned.
     */
    public static TimeTrackEvent f(Realm realm, TimeTrackEventColumnInfo columnInfo, TimeTrackEvent object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache is keyed by the source object, so a later call with the same instance in the
        // same pass stops here.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TimeTrackEvent) cachedRealmObject;
        }

        Table table = realm.g1(TimeTrackEvent.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.P0(columnInfo.e, object.realmGet$timestamp());
        // The two lists go to the builder whole, through different builder methods for their
        // Integer and Long element types.
        builder.E0(columnInfo.f, object.realmGet$drivers());
        builder.G0(columnInfo.g, object.realmGet$coDrivers());
        builder.P0(columnInfo.h, object.realmGet$employees());
        builder.P0(columnInfo.i, object.realmGet$task());
        builder.C0(columnInfo.j, object.realmGet$sender());
        builder.P0(columnInfo.k, object.realmGet$state());
        // latitude and longitude are boxed Doubles that may be null, while project, wo, synced and
        // isStandaloneTravel come from primitive getters.
        builder.r0(columnInfo.l, object.realmGet$latitude());
        builder.r0(columnInfo.m, object.realmGet$longitude());
        builder.B0(columnInfo.n, object.realmGet$project());
        builder.B0(columnInfo.o, object.realmGet$wo());
        builder.p0(columnInfo.p, object.realmGet$synced());
        builder.p0(columnInfo.q, object.realmGet$isStandaloneTravel());
        builder.P0(columnInfo.r, object.realmGet$resources());
        builder.P0(columnInfo.s, object.realmGet$comment());

        // Create the underlying object and cache it
        de_velnenia_scaffolding_app_database_TimeTrackEventRealmProxy realmObjectCopy = u(realm, builder.T0());
        // Caching before returning lets g and repeat calls reuse this copy instead of inserting a
        // second row.
        cache.put(object, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Copies an object into this Realm unless it is already there. A live, unfrozen proxy whose
     * Realm has the same path is returned as it is. A live proxy whose Realm differs in C is
     * rejected with IllegalArgumentException. Frozen objects, plain objects and proxies with no
     * Realm fall through to the cache lookup and then to f.
     */
    public static TimeTrackEvent g(Realm realm, TimeTrackEventColumnInfo columnInfo, TimeTrackEvent object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.c().f() != null) {
                BaseRealm otherRealm = proxy.c().f();
                // A mismatch in C between the two Realms throws before any path comparison or
                // copying takes place.
                if (otherRealm.C != realm.C) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same C and same path means the object already belongs here, so no new row is
                // made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext localContext = BaseRealm.K.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TimeTrackEvent) cachedRealmObject;
        } else {

            // Not in the cache, so f creates the row and caches it.
            return f(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Each call builds a fresh column info that resolves all fifteen keys against the given
     * schema.
     */
    public static TimeTrackEventColumnInfo h(OsSchemaInfo schemaInfo) {
        return new TimeTrackEventColumnInfo(schemaInfo);
    }

    /**
     * Builds an unmanaged TimeTrackEvent from a managed one. It returns null if the object is null
     * or currentDepth exceeds maxDepth. The cache stores, for each managed object, its copy and
     * the depth it was made at. A hit at the same or a greater depth returns that copy. A hit at a
     * shallower depth reuses the copy, records the smaller depth and refills it. For example, with
     * maxDepth 2, an object first copied at depth 2 and met again at depth 1 takes the last
     * branch: its depth becomes 1 and its fields are copied again.
     */
    public static TimeTrackEvent i(TimeTrackEvent realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        TimeTrackEvent unmanagedObject;
        // First visit: the empty copy is cached before filling, so any later lookup during this
        // pass finds it.
        if (cachedObject == null) {
            unmanagedObject = new TimeTrackEvent();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else if (currentDepth >= cachedObject.a) {
            return (TimeTrackEvent) cachedObject.b;
        } else {
            // Seen before only at a deeper level: the same instance is refilled and the shallower
            // depth is recorded.
            unmanagedObject = (TimeTrackEvent) cachedObject.b ;
            cachedObject.a = currentDepth;
        }

        Realm baseRealm = (Realm) ((RealmObjectProxy)realmObject).c().f();

        // Copy it
        unmanagedObject.realmSet$timestamp(realmObject.realmGet$timestamp());
        // A new RealmList is created and filled with the managed list's elements, so the copy owns
        // its own list instance instead of the managed wrapper.
        unmanagedObject.realmSet$drivers(new RealmList<Integer>());
        unmanagedObject.realmGet$drivers().addAll(realmObject.realmGet$drivers());
        // coDrivers gets the same treatment, with Long elements.
        unmanagedObject.realmSet$coDrivers(new RealmList<Long>());
        unmanagedObject.realmGet$coDrivers().addAll(realmObject.realmGet$coDrivers());
        // The remaining scalar fields are read through the managed getters and set directly on the
        // copy.
        unmanagedObject.realmSet$employees(realmObject.realmGet$employees());
        unmanagedObject.realmSet$task(realmObject.realmGet$task());
        unmanagedObject.realmSet$sender(realmObject.realmGet$sender());
        unmanagedObject.realmSet$state(realmObject.realmGet$state());
        unmanagedObject.realmSet$latitude(realmObject.realmGet$latitude());
        unmanagedObject.realmSet$longitude(realmObject.realmGet$longitude());
        unmanagedObject.realmSet$project(realmObject.realmGet$project());
        unmanagedObject.realmSet$wo(realmObject.realmGet$wo());
        unmanagedObject.realmSet$synced(realmObject.realmGet$synced());
        unmanagedObject.realmSet$isStandaloneTravel(realmObject.realmGet$isStandaloneTravel());
        unmanagedObject.realmSet$resources(realmObject.realmGet$resources());
        unmanagedObject.realmSet$comment(realmObject.realmGet$comment());

        return unmanagedObject;
    }

    /**
     * Declares table "TimeTrackEvent" with its properties in the same order as the column info
     * fields e to s. The 15 passed to the builder equals the fifteen property calls below. Both
     * drivers (Integer elements) and coDrivers (Long elements) use INTEGER_LIST, and the getters
     * pick the Java element class.
     */
    private static OsObjectSchemaInfo j() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "TimeTrackEvent", false, 15, 0);
        builder.c("", "timestamp", RealmFieldType.STRING, false, false, false);
        builder.d("", "drivers", RealmFieldType.INTEGER_LIST, false);
        builder.d("", "coDrivers", RealmFieldType.INTEGER_LIST, false);
        builder.c("", "employees", RealmFieldType.STRING, false, false, false);
        builder.c("", "task", RealmFieldType.STRING, false, false, false);
        builder.c("", "sender", RealmFieldType.INTEGER, false, false, false);
        builder.c("", "state", RealmFieldType.STRING, false, false, false);
        builder.c("", "latitude", RealmFieldType.DOUBLE, false, false, false);
        builder.c("", "longitude", RealmFieldType.DOUBLE, false, false, false);
        // Only project, wo, synced and isStandaloneTravel pass true as the final flag, and they
        // are also the only primitive Java fields; every other setter in this class accepts null.
        builder.c("", "project", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "wo", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "synced", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "isStandaloneTravel", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "resources", RealmFieldType.STRING, false, false, false);
        builder.c("", "comment", RealmFieldType.STRING, false, false, false);
        return builder.e();
    }

    /**
     * Returns the shared schema from U; nothing is rebuilt.
     */
    public static OsObjectSchemaInfo l() {
        return U;
    }

    /**
     * Inserts one object as a new row and returns its key. A live, unfrozen proxy from a Realm
     * with the same path is not copied; its existing key is returned. Otherwise a row is created
     * and its key is cached before any field is written. Only non-null values are written, so null
     * boxed fields and null lists keep the fresh row's defaults. The four primitive columns are
     * always written.
     */
    public static long n(Realm realm, TimeTrackEvent object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                // This is the same value equals and hashCode compare as the row key.
                return proxy.c().g().R();
            }
        }
        Table table = realm.g1(TimeTrackEvent.class);
        long tableNativePtr = table.getNativePtr();
        TimeTrackEventColumnInfo columnInfo = (TimeTrackEventColumnInfo) realm.A().i(TimeTrackEvent.class);
        long rowIndex = OsObject.createRow(table);
        // Caching the key at once lets the batch helpers skip this object if the iterator yields
        // it again.
        cache.put(object, rowIndex);
        String realmGet$timestamp = object.realmGet$timestamp();
        if (realmGet$timestamp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$timestamp, false);
        }

        // A null drivers list leaves the new row's list column untouched.
        RealmList<Integer> drivers = object.realmGet$drivers();
        if (drivers != null) {
            // Null elements are appended with j and the others with i as longs, so element
            // positions and nulls are kept.
            OsList driversOsList = new OsList(table.x(rowIndex), columnInfo.f);
            for (Integer driversItem : drivers) {
                if (driversItem == null) {
                    driversOsList.j();
                } else {
                    driversOsList.i(driversItem.longValue());
                }
            }
        }

        // coDrivers follows the same pattern as drivers on column g.
        RealmList<Long> coDrivers = object.realmGet$coDrivers();
        if (coDrivers != null) {
            OsList coDriversOsList = new OsList(table.x(rowIndex), columnInfo.g);
            for (Long coDriversItem : coDrivers) {
                if (coDriversItem == null) {
                    coDriversOsList.j();
                } else {
                    coDriversOsList.i(coDriversItem);
                }
            }
        }
        String realmGet$employees = object.realmGet$employees();
        if (realmGet$employees != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$employees, false);
        }
        String realmGet$task = object.realmGet$task();
        if (realmGet$task != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$task, false);
        }
        // sender is read as a Number and stored as a long only when present.
        Number realmGet$sender = object.realmGet$sender();
        if (realmGet$sender != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, realmGet$sender.longValue(), false);
        }
        String realmGet$state = object.realmGet$state();
        if (realmGet$state != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$state, false);
        }
        // The coordinates are written only when non-null, so a missing latitude or longitude keeps
        // the new row's default.
        Double realmGet$latitude = object.realmGet$latitude();
        if (realmGet$latitude != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.l, rowIndex, realmGet$latitude, false);
        }
        Double realmGet$longitude = object.realmGet$longitude();
        if (realmGet$longitude != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.m, rowIndex, realmGet$longitude, false);
        }
        // Primitive getters cannot return null, so these four columns are written with no check.
        Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$project(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$wo(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.p, rowIndex, object.realmGet$synced(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.q, rowIndex, object.realmGet$isStandaloneTravel(), false);
        // resources and comment, like the other string fields, are skipped when null.
        String realmGet$resources = object.realmGet$resources();
        if (realmGet$resources != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$resources, false);
        }
        String realmGet$comment = object.realmGet$comment();
        if (realmGet$comment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, realmGet$comment, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of n. The table, its native pointer and the column info are looked up once before
     * the loop. An object already in the cache is skipped, so a duplicate in the iterator gives
     * one row. A live proxy from a Realm with the same path is cached under its existing key with
     * nothing written.
     */
    public static void o(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.g1(TimeTrackEvent.class);
        long tableNativePtr = table.getNativePtr();
        TimeTrackEventColumnInfo columnInfo = (TimeTrackEventColumnInfo) realm.A().i(TimeTrackEvent.class);
        TimeTrackEvent object = null;
        while (objects.hasNext()) {
            object = (TimeTrackEvent) objects.next();
            // Covers duplicates within this iterator and objects already handled by an earlier
            // call that shared the map.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                    // Existing rows are recorded so callers can still resolve the object to a key.
                    cache.put(object, proxy.c().g().R());
                    continue;
                }
            }
            // From here on each object is written as in n: a new row, its key cached, and only
            // non-null values stored.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$timestamp = object.realmGet$timestamp();
            if (realmGet$timestamp != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$timestamp, false);
            }

            // Null list entries become null elements; a null list is skipped.
            RealmList<Integer> drivers = object.realmGet$drivers();
            if (drivers != null) {
                OsList driversOsList = new OsList(table.x(rowIndex), columnInfo.f);
                for (Integer driversItem : drivers) {
                    if (driversItem == null) {
                        driversOsList.j();
                    } else {
                        driversOsList.i(driversItem.longValue());
                    }
                }
            }

            RealmList<Long> coDrivers = object.realmGet$coDrivers();
            if (coDrivers != null) {
                OsList coDriversOsList = new OsList(table.x(rowIndex), columnInfo.g);
                for (Long coDriversItem : coDrivers) {
                    if (coDriversItem == null) {
                        coDriversOsList.j();
                    } else {
                        coDriversOsList.i(coDriversItem.longValue());
                    }
                }
            }
            String realmGet$employees = object.realmGet$employees();
            if (realmGet$employees != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$employees, false);
            }
            String realmGet$task = object.realmGet$task();
            if (realmGet$task != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$task, false);
            }
            Number realmGet$sender = object.realmGet$sender();
            if (realmGet$sender != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, realmGet$sender.longValue(), false);
            }
            String realmGet$state = object.realmGet$state();
            if (realmGet$state != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$state, false);
            }
            Double realmGet$latitude = object.realmGet$latitude();
            if (realmGet$latitude != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.l, rowIndex, realmGet$latitude, false);
            }
            Double realmGet$longitude = object.realmGet$longitude();
            if (realmGet$longitude != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.m, rowIndex, realmGet$longitude, false);
            }
            // Primitive columns are written unconditionally, as in n.
            Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$project(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$wo(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.p, rowIndex, object.realmGet$synced(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.q, rowIndex, object.realmGet$isStandaloneTravel(), false);
            String realmGet$resources = object.realmGet$resources();
            if (realmGet$resources != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$resources, false);
            }
            String realmGet$comment = object.realmGet$comment();
            if (realmGet$comment != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, realmGet$comment, false);
            }
        }
    }

    /**
     * Like n, but every column is written. Null boxed values are stored with nativeSetNull instead
     * of being skipped, and each list is emptied before it is refilled. A live proxy from a Realm
     * with the same path still returns its existing key with no writes.
     */
    public static long r(Realm realm, TimeTrackEvent object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                return proxy.c().g().R();
            }
        }
        Table table = realm.g1(TimeTrackEvent.class);
        long tableNativePtr = table.getNativePtr();
        TimeTrackEventColumnInfo columnInfo = (TimeTrackEventColumnInfo) realm.A().i(TimeTrackEvent.class);
        long rowIndex = OsObject.createRow(table);
        // Cached before writing, as in n, so the batch form can skip repeats.
        cache.put(object, rowIndex);
        String realmGet$timestamp = object.realmGet$timestamp();
        if (realmGet$timestamp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$timestamp, false);
        } else {
            // The null is written explicitly, so the column ends up null whatever default the row
            // had.
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }

        // The list wrapper is made even when the source list is null, so the column is emptied and
        // then stays empty.
        OsList driversOsList = new OsList(table.x(rowIndex), columnInfo.f);
        // delete all existing content in the RealmList.
        driversOsList.N();
        RealmList<Integer> drivers = object.realmGet$drivers();
        if (drivers != null) {
            for (Integer driversItem : drivers) {
                if (driversItem == null) {
                    driversOsList.j();
                } else {
                    driversOsList.i(driversItem.longValue());
                }
            }
        }

        // coDrivers is emptied and refilled the same way, on column g.
        OsList coDriversOsList = new OsList(table.x(rowIndex), columnInfo.g);
        // delete all existing content in the RealmList.
        coDriversOsList.N();
        RealmList<Long> coDrivers = object.realmGet$coDrivers();
        if (coDrivers != null) {
            for (Long coDriversItem : coDrivers) {
                if (coDriversItem == null) {
                    coDriversOsList.j();
                } else {
                    coDriversOsList.i(coDriversItem.longValue());
                }
            }
        }
        String realmGet$employees = object.realmGet$employees();
        if (realmGet$employees != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$employees, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        String realmGet$task = object.realmGet$task();
        if (realmGet$task != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$task, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        Number realmGet$sender = object.realmGet$sender();
        if (realmGet$sender != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, realmGet$sender.longValue(), false);
        } else {
            // A null sender is stored as null rather than as a number.
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        String realmGet$state = object.realmGet$state();
        if (realmGet$state != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$state, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        Double realmGet$latitude = object.realmGet$latitude();
        if (realmGet$latitude != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.l, rowIndex, realmGet$latitude, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        Double realmGet$longitude = object.realmGet$longitude();
        if (realmGet$longitude != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.m, rowIndex, realmGet$longitude, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
        }
        // The four primitive columns never take the null branch.
        Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$project(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$wo(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.p, rowIndex, object.realmGet$synced(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.q, rowIndex, object.realmGet$isStandaloneTravel(), false);
        String realmGet$resources = object.realmGet$resources();
        if (realmGet$resources != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$resources, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
        }
        String realmGet$comment = object.realmGet$comment();
        if (realmGet$comment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, realmGet$comment, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.s, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of r. Lookups are hoisted out of the loop, and duplicate or same-Realm objects
     * are handled as in o. Every remaining object gets a new row with nulls written explicitly and
     * its lists emptied before refilling.
     */
    public static void t(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.g1(TimeTrackEvent.class);
        long tableNativePtr = table.getNativePtr();
        TimeTrackEventColumnInfo columnInfo = (TimeTrackEventColumnInfo) realm.A().i(TimeTrackEvent.class);
        TimeTrackEvent object = null;
        while (objects.hasNext()) {
            object = (TimeTrackEvent) objects.next();
            // Objects already in the cache are skipped, so each gets at most one row from this
            // call.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                    // Same-Realm live proxies map to their existing key with no writes.
                    cache.put(object, proxy.c().g().R());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$timestamp = object.realmGet$timestamp();
            if (realmGet$timestamp != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$timestamp, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
            }

            // Each list is emptied and refilled for every object, as in r.
            OsList driversOsList = new OsList(table.x(rowIndex), columnInfo.f);
            // delete all existing content in the RealmList.
            driversOsList.N();
            RealmList<Integer> drivers = object.realmGet$drivers();
            if (drivers != null) {
                for (Integer driversItem : drivers) {
                    if (driversItem == null) {
                        driversOsList.j();
                    } else {
                        driversOsList.i(driversItem.longValue());
                    }
                }
            }

            OsList coDriversOsList = new OsList(table.x(rowIndex), columnInfo.g);
            // delete all existing content in the RealmList.
            coDriversOsList.N();
            RealmList<Long> coDrivers = object.realmGet$coDrivers();
            if (coDrivers != null) {
                for (Long coDriversItem : coDrivers) {
                    if (coDriversItem == null) {
                        coDriversOsList.j();
                    } else {
                        coDriversOsList.i(coDriversItem.longValue());
                    }
                }
            }
            String realmGet$employees = object.realmGet$employees();
            if (realmGet$employees != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$employees, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
            }
            String realmGet$task = object.realmGet$task();
            if (realmGet$task != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$task, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
            }
            Number realmGet$sender = object.realmGet$sender();
            if (realmGet$sender != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, realmGet$sender.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
            }
            String realmGet$state = object.realmGet$state();
            if (realmGet$state != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$state, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
            }
            Double realmGet$latitude = object.realmGet$latitude();
            if (realmGet$latitude != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.l, rowIndex, realmGet$latitude, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
            }
            Double realmGet$longitude = object.realmGet$longitude();
            if (realmGet$longitude != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.m, rowIndex, realmGet$longitude, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
            }
            // Primitive columns are always written.
            Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$project(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$wo(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.p, rowIndex, object.realmGet$synced(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.q, rowIndex, object.realmGet$isStandaloneTravel(), false);
            String realmGet$resources = object.realmGet$resources();
            if (realmGet$resources != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$resources, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
            }
            String realmGet$comment = object.realmGet$comment();
            if (realmGet$comment != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, realmGet$comment, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.s, rowIndex, false);
            }
        }
    }

    /**
     * Wraps an existing row in a new proxy. The Realm, the row, the column info for
     * TimeTrackEvent, a false flag and an empty list are staged on the context object. The proxy
     * is then constructed, and a() is called on the context afterwards. b reads Q and R's inputs
     * from this same context object, so the staging has to come before the proxy needs them.
     */
    static de_velnenia_scaffolding_app_database_TimeTrackEventRealmProxy u(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        objectContext.g(realm, row, realm.A().i(TimeTrackEvent.class), false, Collections.<String>emptyList());
        de_velnenia_scaffolding_app_database_TimeTrackEventRealmProxy obj = new de_velnenia_scaffolding_app_database_TimeTrackEventRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Sets up Q and R once from the context staged by u. The early return keeps the first state if
     * this runs again. The column info comes from context.c(), and four further context values are
     * stored into the new proxy state.
     */
    @Override
    public void b() {
        if (R != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.K.get();
        Q = (TimeTrackEventColumnInfo) context.c();
        R = new ProxyState<TimeTrackEvent>(this);
        R.r(context.e());
        R.s(context.f());
        R.o(context.b());
        R.q(context.d());
    }

    /**
     * Exposes R; the static helpers read another proxy's Realm and row through c().f() and
     * c().g().
     */
    @Override
    public ProxyState<?> c() {
        return R;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$timestamp() {
        // Every accessor calls R.f().h() before touching the row. The string is then read through
        // the row at column key Q.e.
        R.f().h();
        return (java.lang.String) R.g().K(Q.e);
    }

    @Override
    public void realmSet$timestamp(String value) {
        // Setters have two paths. When R.i() is true, a false R.d() makes the call do nothing;
        // otherwise the value goes through the row's table, addressed by column key and row key,
        // with a trailing true. When R.i() is false, the value is written on the row itself, using
        // C for null and d for a string. The other scalar setters follow this shape.
        if (R.i()) {
            if (!R.d()) {
                return;
            }

            Row row = R.g();
            if (value == null) {
                // A null goes through P, so a null assignment stores null instead of being
                // ignored.
                row.f().P(Q.e, row.R(), true);
            } else {
                row.f().Q(Q.e, row.R(), value, true);
            }
            return;
        }

        R.f().h();
        if (value == null) {
            // Direct path: null is written through C, and the method returns before d can run.
            R.g().C(Q.e);
            return;
        }

        R.g().d(Q.e, value);
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<Integer> realmGet$drivers() {
        // The first call builds a RealmList over the column f list with Integer elements and
        // caches it in S; later calls return that same instance.
        R.f().h();
        // use the cached value if available
        if (S != null) {
            return S;
        } else {
            OsList osList = R.g().L(Q.f, RealmFieldType.INTEGER_LIST);
            S = new RealmList<Integer>(Integer.class, osList, R.f());
            return S;
        }
    }

    @Override
    public void realmSet$drivers(RealmList<Integer> value) {
        // In the R.i() branch, the call is ignored when R.d() is false or when R.e() contains
        // "drivers". Otherwise it continues to the same write path as the plain case.
        if (R.i()) {
            if (!R.d() || R.e().contains("drivers")) {
                return;
            }
        }
        R.f().h();
        OsList osList = R.g().L(Q.f, RealmFieldType.INTEGER_LIST);
        // The stored list is emptied before appending, so an assignment replaces it. For example,
        // a row holding [1, 2] assigned [3] ends up holding [3].
        osList.N();
        // A null argument leaves the list empty instead of keeping the old elements.
        if (value == null) {
            return;
        }
        Iterator<Integer> it = value.iterator();
        while (it.hasNext()) {
            Integer item = it.next();
            // Null elements are kept as nulls through j; the others are appended as longs.
            if (item == null) {
                osList.j();
            } else {
                osList.i(item.longValue());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<Long> realmGet$coDrivers() {
        // Cached in T like S, but over column g with Long elements.
        R.f().h();
        // use the cached value if available
        if (T != null) {
            return T;
        } else {
            OsList osList = R.g().L(Q.g, RealmFieldType.INTEGER_LIST);
            T = new RealmList<Long>(Long.class, osList, R.f());
            return T;
        }
    }

    @Override
    public void realmSet$coDrivers(RealmList<Long> value) {
        // Same checks as realmSet$drivers, with "coDrivers" as the name tested against R.e().
        if (R.i()) {
            if (!R.d() || R.e().contains("coDrivers")) {
                return;
            }
        }
        R.f().h();
        OsList osList = R.g().L(Q.g, RealmFieldType.INTEGER_LIST);
        // Emptied first, so the new elements replace the old ones and a null argument leaves the
        // list empty.
        osList.N();
        if (value == null) {
            return;
        }
        Iterator<Long> it = value.iterator();
        while (it.hasNext()) {
            Long item = it.next();
            if (item == null) {
                osList.j();
            } else {
                osList.i(item.longValue());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$employees() {
        // Reads the employees string at column key Q.h.
        R.f().h();
        return (java.lang.String) R.g().K(Q.h);
    }

    @Override
    public void realmSet$employees(String value) {
        // Same two-path shape as realmSet$timestamp, on column h.
        if (R.i()) {
            if (!R.d()) {
                return;
            }

            Row row = R.g();
            if (value == null) {
                row.f().P(Q.h, row.R(), true);
            } else {
                row.f().Q(Q.h, row.R(), value, true);
            }
            return;
        }

        R.f().h();
        if (value == null) {
            R.g().C(Q.h);
            return;
        }

        R.g().d(Q.h, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$task() {
        // Reads the task string at column key Q.i.
        R.f().h();
        return (java.lang.String) R.g().K(Q.i);
    }

    @Override
    public void realmSet$task(String value) {
        // Same two-path shape as realmSet$timestamp, on column i.
        if (R.i()) {
            if (!R.d()) {
                return;
            }

            Row row = R.g();
            if (value == null) {
                row.f().P(Q.i, row.R(), true);
            } else {
                row.f().Q(Q.i, row.R(), value, true);
            }
            return;
        }

        R.f().h();
        if (value == null) {
            R.g().C(Q.i);
            return;
        }

        R.g().d(Q.i, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Long realmGet$sender() {
        // The row is asked through v whether the column is null before the long is read, so a null
        // sender comes back as null rather than a number.
        R.f().h();
        if (R.g().v(Q.j)) {
            return null;
        }
        return (long) R.g().p(Q.j);
    }

    @Override
    public void realmSet$sender(Long value) {
        // Numeric form of the setter shape, using O for the value and P for null.
        if (R.i()) {
            if (!R.d()) {
                return;
            }

            Row row = R.g();
            if (value == null) {
                row.f().P(Q.j, row.R(), true);
            } else {
                row.f().O(Q.j, row.R(), value, true);
            }
            return;
        }

        R.f().h();
        if (value == null) {
            R.g().C(Q.j);
            return;
        }

        // Direct path writes the long through t.
        R.g().t(Q.j, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$state() {
        // Reads the state string at column key Q.k.
        R.f().h();
        return (java.lang.String) R.g().K(Q.k);
    }

    @Override
    public void realmSet$state(String value) {
        // Same two-path shape as realmSet$timestamp, on column k.
        if (R.i()) {
            if (!R.d()) {
                return;
            }

            Row row = R.g();
            if (value == null) {
                row.f().P(Q.k, row.R(), true);
            } else {
                row.f().Q(Q.k, row.R(), value, true);
            }
            return;
        }

        R.f().h();
        if (value == null) {
            R.g().C(Q.k);
            return;
        }

        R.g().d(Q.k, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Double realmGet$latitude() {
        // As with sender, v is checked first, so a null latitude returns null rather than a
        // number; the double is read through G otherwise.
        R.f().h();
        if (R.g().v(Q.l)) {
            return null;
        }
        return (double) R.g().G(Q.l);
    }

    @Override
    public void realmSet$latitude(Double value) {
        // Double form of the setter shape, using L on the table path and P on the direct path.
        if (R.i()) {
            if (!R.d()) {
                return;
            }

            Row row = R.g();
            if (value == null) {
                row.f().P(Q.l, row.R(), true);
            } else {
                row.f().L(Q.l, row.R(), value, true);
            }
            return;
        }

        R.f().h();
        if (value == null) {
            R.g().C(Q.l);
            return;
        }

        R.g().P(Q.l, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Double realmGet$longitude() {
        // Same null check and read as realmGet$latitude, on column m.
        R.f().h();
        if (R.g().v(Q.m)) {
            return null;
        }
        return (double) R.g().G(Q.m);
    }

    @Override
    public void realmSet$longitude(Double value) {
        // Same as realmSet$latitude, on column m.
        if (R.i()) {
            if (!R.d()) {
                return;
            }

            Row row = R.g();
            if (value == null) {
                row.f().P(Q.m, row.R(), true);
            } else {
                row.f().L(Q.m, row.R(), value, true);
            }
            return;
        }

        R.f().h();
        if (value == null) {
            R.g().C(Q.m);
            return;
        }

        R.g().P(Q.m, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$project() {
        // Stored as a long column and narrowed to int. Values written by realmSet$project come
        // from an int, so they read back unchanged.
        R.f().h();
        return (int) R.g().p(Q.n);
    }

    @Override
    public void realmSet$project(int value) {
        // project cannot be null, so there is no null branch; otherwise this follows the usual
        // two-path shape.
        if (R.i()) {
            if (!R.d()) {
                return;
            }

            Row row = R.g();
            row.f().O(Q.n, row.R(), value, true);
            return;
        }

        R.f().h();
        R.g().t(Q.n, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$wo() {
        // Same long-to-int narrowing as realmGet$project, on column o.
        R.f().h();
        return (int) R.g().p(Q.o);
    }

    @Override
    public void realmSet$wo(int value) {
        // Same non-null shape as realmSet$project, on column o.
        if (R.i()) {
            if (!R.d()) {
                return;
            }

            Row row = R.g();
            row.f().O(Q.o, row.R(), value, true);
            return;
        }

        R.f().h();
        R.g().t(Q.o, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$synced() {
        // Reads the boolean through n at column key Q.p.
        R.f().h();
        return (boolean) R.g().n(Q.p);
    }

    @Override
    public void realmSet$synced(boolean value) {
        // Boolean setter: K on the table path, g on the direct path, with no null branch.
        if (R.i()) {
            if (!R.d()) {
                return;
            }

            Row row = R.g();
            row.f().K(Q.p, row.R(), value, true);
            return;
        }

        R.f().h();
        R.g().g(Q.p, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isStandaloneTravel() {
        // Reads the boolean through n at column key Q.q.
        R.f().h();
        return (boolean) R.g().n(Q.q);
    }

    @Override
    public void realmSet$isStandaloneTravel(boolean value) {
        // Same as realmSet$synced, on column q.
        if (R.i()) {
            if (!R.d()) {
                return;
            }

            Row row = R.g();
            row.f().K(Q.q, row.R(), value, true);
            return;
        }

        R.f().h();
        R.g().g(Q.q, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$resources() {
        // Reads the resources string at column key Q.r.
        R.f().h();
        return (java.lang.String) R.g().K(Q.r);
    }

    @Override
    public void realmSet$resources(String value) {
        // Same two-path shape as realmSet$timestamp, on column r.
        if (R.i()) {
            if (!R.d()) {
                return;
            }

            Row row = R.g();
            if (value == null) {
                row.f().P(Q.r, row.R(), true);
            } else {
                row.f().Q(Q.r, row.R(), value, true);
            }
            return;
        }

        R.f().h();
        if (value == null) {
            R.g().C(Q.r);
            return;
        }

        R.g().d(Q.r, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$comment() {
        // Reads the comment string at column key Q.s.
        R.f().h();
        return (java.lang.String) R.g().K(Q.s);
    }

    @Override
    public void realmSet$comment(String value) {
        // Same two-path shape as realmSet$timestamp, on column s.
        if (R.i()) {
            if (!R.d()) {
                return;
            }

            Row row = R.g();
            if (value == null) {
                row.f().P(Q.s, row.R(), true);
            } else {
                row.f().Q(Q.s, row.R(), value, true);
            }
            return;
        }

        R.f().h();
        if (value == null) {
            R.g().C(Q.s);
            return;
        }

        R.g().d(Q.s, value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        de_velnenia_scaffolding_app_database_TimeTrackEventRealmProxy aTimeTrackEvent = (de_velnenia_scaffolding_app_database_TimeTrackEventRealmProxy) o;

        BaseRealm realm = R.f();
        BaseRealm otherRealm = aTimeTrackEvent.R.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-tolerant comparison: two null paths count as equal, and one null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.F() != otherRealm.F()) return false;
        if (!realm.F.getVersionID().equals(otherRealm.F.getVersionID())) return false;

        String tableName = R.g().f().u();
        String otherTableName = aTimeTrackEvent.R.g().f().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same Realm and same table, so the row keys alone decide equality.
        return R.g().R() == aTimeTrackEvent.R.g().R();
    }

    @Override
    public int hashCode() {
        String realmName = R.f().getPath();
        String tableName = R.g().f().u();
        long rowIndex = R.g().R();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded into an int by XOR-ing its high half into its low half. A key
        // of 5, for example, contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // An invalid object returns a fixed string, so no getter touches the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TimeTrackEvent = proxy[");
        stringBuilder.append("{timestamp:");
        stringBuilder.append(realmGet$timestamp() != null ? realmGet$timestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{drivers:");
        // Lists appear only by size, for example "RealmList<Integer>[3]", never by element.
        stringBuilder.append("RealmList<Integer>[").append(realmGet$drivers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coDrivers:");
        stringBuilder.append("RealmList<Long>[").append(realmGet$coDrivers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{employees:");
        stringBuilder.append(realmGet$employees() != null ? realmGet$employees() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{task:");
        stringBuilder.append(realmGet$task() != null ? realmGet$task() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sender:");
        // Nullable fields print "null" when absent; the getter is called a second time to append a
        // present value.
        stringBuilder.append(realmGet$sender() != null ? realmGet$sender() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state:");
        stringBuilder.append(realmGet$state() != null ? realmGet$state() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latitude:");
        stringBuilder.append(realmGet$latitude() != null ? realmGet$latitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{longitude:");
        stringBuilder.append(realmGet$longitude() != null ? realmGet$longitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{project:");
        // Primitive fields are appended directly, since they cannot be null.
        stringBuilder.append(realmGet$project());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{wo:");
        stringBuilder.append(realmGet$wo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{synced:");
        stringBuilder.append(realmGet$synced());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isStandaloneTravel:");
        stringBuilder.append(realmGet$isStandaloneTravel());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resources:");
        stringBuilder.append(realmGet$resources() != null ? realmGet$resources() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comment:");
        stringBuilder.append(realmGet$comment() != null ? realmGet$comment() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    public static final class ClassNameHelper {}

    /**
     * Holds one column key per property, resolved by name from the schema. super(15) matches the
     * fifteen key fields e to s, which follow the schema order from timestamp to comment.
     */
    static final class TimeTrackEventColumnInfo extends ColumnInfo {
        /**
         * e through s hold, in order, the keys for timestamp, drivers, coDrivers, employees, task,
         * sender, state, latitude, longitude, project, wo, synced, isStandaloneTravel, resources
         * and comment.
         */
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;
        long m;
        long n;
        long o;
        long p;
        long q;
        long r;
        long s;

        /**
         * Looks up the "TimeTrackEvent" object schema and resolves each key by name through b. The
         * Java field names equal the column names, so both name arguments are the same string.
         */
        TimeTrackEventColumnInfo(OsSchemaInfo schemaInfo) {
            super(15);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("TimeTrackEvent");
            this.e = b("timestamp", "timestamp", objectSchemaInfo);
            this.f = b("drivers", "drivers", objectSchemaInfo);
            this.g = b("coDrivers", "coDrivers", objectSchemaInfo);
            this.h = b("employees", "employees", objectSchemaInfo);
            this.i = b("task", "task", objectSchemaInfo);
            this.j = b("sender", "sender", objectSchemaInfo);
            this.k = b("state", "state", objectSchemaInfo);
            this.l = b("latitude", "latitude", objectSchemaInfo);
            this.m = b("longitude", "longitude", objectSchemaInfo);
            this.n = b("project", "project", objectSchemaInfo);
            this.o = b("wo", "wo", objectSchemaInfo);
            this.p = b("synced", "synced", objectSchemaInfo);
            this.q = b("isStandaloneTravel", "isStandaloneTravel", objectSchemaInfo);
            this.r = b("resources", "resources", objectSchemaInfo);
            this.s = b("comment", "comment", objectSchemaInfo);
        }

        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final TimeTrackEventColumnInfo srcInfo = (TimeTrackEventColumnInfo) src;
            final TimeTrackEventColumnInfo dstInfo = (TimeTrackEventColumnInfo) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
            dstInfo.k = srcInfo.k;
            dstInfo.l = srcInfo.l;
            dstInfo.m = srcInfo.m;
            dstInfo.n = srcInfo.n;
            dstInfo.o = srcInfo.o;
            dstInfo.p = srcInfo.p;
            dstInfo.q = srcInfo.q;
            dstInfo.r = srcInfo.r;
            dstInfo.s = srcInfo.s;
        }
    }
}
