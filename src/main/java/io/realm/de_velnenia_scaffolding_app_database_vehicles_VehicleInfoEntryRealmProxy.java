/*
 * Backs a VehicleInfoEntry with a row in a Realm table instead of Java fields. The six properties
 * employeeNo, coDrivers, resourceId, mileage, tripType and tripId are read from and written to
 * that row through the column keys held in H and the proxy state held in I, both set up by b().
 * The static schema K and the column info made by g() describe the table, and t() builds a proxy
 * over an existing row. Objects enter the database either through f() and e(), which build the row
 * with OsObjectBuilder and return a managed copy, or through l(), n(), o() and r(), which write
 * columns directly and return or cache row keys; h() goes the other way and copies a managed
 * object into a plain unmanaged one.
 */
package io.realm;

import de.velnenia.scaffolding.app.database.vehicles.VehicleInfoEntry;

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

public class de_velnenia_scaffolding_app_database_vehicles_VehicleInfoEntryRealmProxy extends de.velnenia.scaffolding.app.database.vehicles.VehicleInfoEntry
    implements RealmObjectProxy {

    public static final class ClassNameHelper {}

    /**
     * Maps the six properties to the column keys that the accessors pass to row reads and writes.
     * The fields e through j follow the order employeeNo, coDrivers, resourceId, mileage,
     * tripType, tripId, and every accessor must use the field for its own property.
     */
    static final class VehicleInfoEntryColumnInfo extends ColumnInfo {
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;

        VehicleInfoEntryColumnInfo(OsSchemaInfo schemaInfo) {
            // The 6 matches the six columns resolved below and the property count given to the
            // schema builder in i().
            super(6);
            // Looks up the object schema under the same class name, VehicleInfoEntry, that i()
            // uses when building the schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("VehicleInfoEntry");
            this.e = b("employeeNo", "employeeNo", objectSchemaInfo);
            this.f = b("coDrivers", "coDrivers", objectSchemaInfo);
            this.g = b("resourceId", "resourceId", objectSchemaInfo);
            this.h = b("mileage", "mileage", objectSchemaInfo);
            this.i = b("tripType", "tripType", objectSchemaInfo);
            this.j = b("tripId", "tripId", objectSchemaInfo);
        }

        /**
         * Copies every column key from src to dst field by field. A field added to this class has
         * to be copied here too, or dst keeps its old key.
         */
        @Override
        protected final void c(ColumnInfo rawInfo, ColumnInfo rawNativeInfo) {
            final VehicleInfoEntryColumnInfo src = (VehicleInfoEntryColumnInfo) rawInfo;
            final VehicleInfoEntryColumnInfo dst = (VehicleInfoEntryColumnInfo) rawNativeInfo;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by j().
     */
    private static final OsObjectSchemaInfo K = i();
    private static OsObjectSchemaInfo i() {
        // Six properties are declared here, the same count as the column info. coDrivers, typed
        // INTEGER_LIST, is the only one added through d() rather than c().
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "VehicleInfoEntry", false, 6, 0);
        builder.c("", "employeeNo", RealmFieldType.INTEGER, false, false, true);
        builder.d("", "coDrivers", RealmFieldType.INTEGER_LIST, false);
        builder.c("", "resourceId", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "mileage", RealmFieldType.FLOAT, false, false, true);
        // tripType is the only scalar whose final flag is false, and it is also the only scalar
        // whose setters and insert methods handle a null value.
        builder.c("", "tripType", RealmFieldType.STRING, false, false, false);
        builder.c("", "tripId", RealmFieldType.INTEGER, false, false, true);

        return builder.e();
    }

    /**
     * Column keys for this proxy, assigned from the object context in b(); null until b() has run.
     */
    private VehicleInfoEntryColumnInfo H;
    /**
     * Links this proxy to its realm and row, and every getter and setter goes through it. Because
     * b() returns early once it is set, setup happens at most once per proxy.
     */
    private ProxyState<de.velnenia.scaffolding.app.database.vehicles.VehicleInfoEntry> I;
    /**
     * Lazily filled cache of the coDrivers list view, so repeated getter calls return the same
     * RealmList instead of building a new wrapper each time.
     */
    private RealmList<Long> J;

    de_velnenia_scaffolding_app_database_vehicles_VehicleInfoEntryRealmProxy() {
        I.p();
    }

    @Override
    public void b() {
        if (I != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.K.get();
        H = (VehicleInfoEntryColumnInfo) context.c();
        I = new ProxyState<de.velnenia.scaffolding.app.database.vehicles.VehicleInfoEntry>(this);
        I.r(context.e());
        I.s(context.f());
        I.o(context.b());
        I.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$employeeNo() {
        // Each getter runs I.f().h() before reading, then reads the row at the property's column
        // key. employeeNo is stored as an INTEGER column and returned as long.
        I.f().h();
        return (long) I.g().p(H.e);
    }

    @Override
    public void realmSet$employeeNo(long value) {
        // Setters have two paths. When I.i() is true, the value is written through the row's table
        // using the row key, and the write is skipped entirely if I.d() is false. Otherwise
        // I.f().h() runs first and the value goes straight to the row. The same shape repeats for
        // resourceId, mileage, tripType and tripId.
        if (I.i()) {
            if (!I.d()) {
                return;
            }
            Row row = I.g();
            row.f().O(H.e, row.R(), value, true);
        } else {
            I.f().h();
            I.g().t(H.e, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<Long> realmGet$coDrivers() {
        I.f().h();
        // use the cached value if available
        if (J != null) {
            return J;
        } else {
            OsList osList = I.g().L(H.f, RealmFieldType.INTEGER_LIST);
            J = new RealmList<Long>(Long.class, osList, I.f());
            return J;
        }
    }

    @Override
    public void realmSet$coDrivers(RealmList<Long> value) {
        if (I.i()) {
            // On the I.i() path, the list is also left untouched when I.e() contains the name
            // coDrivers, a check the scalar setters do not make.
            if (!I.d() || I.e().contains("coDrivers")) {
                return;
            }
        }
        I.f().h();
        OsList osList = I.g().L(H.f, RealmFieldType.INTEGER_LIST);
        // The stored list is emptied before anything else. Passing null therefore leaves it empty
        // rather than unchanged, and a list of three ids replaces the old contents instead of
        // appending to them.
        osList.N();
        if (value == null) {
            return;
        }
        for (Long linkedObject : value) {
            // Null items go through the no-argument j() call; the rest are passed as their Long
            // value.
            if (linkedObject == null) {
                osList.j();
            } else {
                osList.i((Long) linkedObject);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$resourceId() {
        I.f().h();
        return (long) I.g().p(H.g);
    }

    @Override
    public void realmSet$resourceId(long value) {
        if (I.i()) {
            if (!I.d()) {
                return;
            }
            Row row = I.g();
            row.f().O(H.g, row.R(), value, true);
        } else {
            I.f().h();
            I.g().t(H.g, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public float realmGet$mileage() {
        I.f().h();
        // mileage is declared as a FLOAT column, matching the float parameter of its setter and
        // the u0 call used in e().
        return (float) I.g().J(H.h);
    }

    @Override
    public void realmSet$mileage(float value) {
        if (I.i()) {
            if (!I.d()) {
                return;
            }
            Row row = I.g();
            row.f().M(H.h, row.R(), value, true);
        } else {
            I.f().h();
            I.g().e(H.h, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$tripType() {
        I.f().h();
        return (java.lang.String) I.g().K(H.i);
    }

    @Override
    public void realmSet$tripType(String value) {
        if (I.i()) {
            if (!I.d()) {
                return;
            }
            Row row = I.g();
            // On both paths a null tripType takes a separate call instead of a value write; no
            // other scalar setter here handles null.
            if (value == null) {
                row.f().P(H.i, row.R(), true);
            } else {
                row.f().Q(H.i, row.R(), value, true);
            }
        } else {
            I.f().h();
            if (value == null) {
                I.g().C(H.i);
            } else {
                I.g().d(H.i, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$tripId() {
        I.f().h();
        return (long) I.g().p(H.j);
    }

    @Override
    public void realmSet$tripId(long value) {
        if (I.i()) {
            if (!I.d()) {
                return;
            }
            Row row = I.g();
            row.f().O(H.j, row.R(), value, true);
        } else {
            I.f().h();
            I.g().t(H.j, value);
        }
    }

    @Override
    public ProxyState<?> c() {
        return I;
    }

    /**
     * Each call builds a new column info from the given schema; nothing here caches it.
     */
    public static VehicleInfoEntryColumnInfo g(OsSchemaInfo schemaInfo) {
        return new VehicleInfoEntryColumnInfo(schemaInfo);
    }

    public static OsObjectSchemaInfo j() {
        return K;
    }

    /**
     * Fills the RealmObjectContext with the realm, the row and the VehicleInfoEntry column info
     * before calling the constructor, then calls a() on the context once the proxy exists.
     */
    static de_velnenia_scaffolding_app_database_vehicles_VehicleInfoEntryRealmProxy t(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        objectContext.g(realm, row, realm.A().i(VehicleInfoEntry.class), false, Collections.emptyList());
        de_velnenia_scaffolding_app_database_vehicles_VehicleInfoEntryRealmProxy proxyObject = new de_velnenia_scaffolding_app_database_vehicles_VehicleInfoEntryRealmProxy();
        objectContext.a();
        return proxyObject;
    }

    /**
     * Returns the object itself when it is already a non-frozen proxy of a realm with the same
     * path. Otherwise it returns a managed copy, reusing one already produced earlier in this copy
     * through the cache.
     */
    public static VehicleInfoEntry f(Realm realm, VehicleInfoEntryColumnInfo columnInfo, VehicleInfoEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.c().f() != null) {
                final BaseRealm otherRealm = proxy.c().f();
                // Compares the C values of both realms and, when they differ, throws the
                // IllegalArgumentException about other threads before anything is written.
                if (otherRealm.C != realm.C) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        // A cache hit means this object was already copied earlier in the same operation, so the
        // same managed copy is returned and no second row is created.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (VehicleInfoEntry) cachedRealmObject;
        }

        return e(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes all six properties into an OsObjectBuilder, creates the row with T0(), wraps it with
     * t() and records the pair in the cache. Unlike f(), it does not check whether newObject
     * already belongs to this realm.
     */
    public static VehicleInfoEntry e(Realm realm, VehicleInfoEntryColumnInfo columnInfo, VehicleInfoEntry newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (VehicleInfoEntry) cachedRealmObject;
        }

        Table table = realm.g1(VehicleInfoEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.C0(columnInfo.e, newObject.realmGet$employeeNo());
        builder.G0(columnInfo.f, newObject.realmGet$coDrivers());
        builder.C0(columnInfo.g, newObject.realmGet$resourceId());
        builder.u0(columnInfo.h, newObject.realmGet$mileage());
        builder.P0(columnInfo.i, newObject.realmGet$tripType());
        builder.C0(columnInfo.j, newObject.realmGet$tripId());

        de_velnenia_scaffolding_app_database_vehicles_VehicleInfoEntryRealmProxy managedCopy = t(realm, builder.T0());
        // Caching before the return lets a later occurrence of the same unmanaged object in this
        // operation resolve to this copy.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Returns the existing row key of an object already stored in a realm with this path. For
     * anything else it creates a fresh row, writes the six properties and returns the new key.
     */
    public static long l(Realm realm, VehicleInfoEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                return proxy.c().g().R();
            }
        }
        Table table = realm.g1(VehicleInfoEntry.class);
        long tableNativePtr = table.getNativePtr();
        VehicleInfoEntryColumnInfo columnInfo = (VehicleInfoEntryColumnInfo) realm.A().i(VehicleInfoEntry.class);
        long objKey = OsObject.createRow(table);
        // The key is cached right after the row exists, before any column is written.
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.e, objKey, object.realmGet$employeeNo(), false);

        RealmList<Long> coDriversList = object.realmGet$coDrivers();
        // A null coDrivers list writes no items, and unlike o() the list is not cleared first.
        if (coDriversList != null) {
            OsList coDriversOsList = new OsList(table.x(objKey), columnInfo.f);
            for (Long coDriversItem : coDriversList) {
                if (coDriversItem == null) {
                    coDriversOsList.j();
                } else {
                    coDriversOsList.i(coDriversItem);
                }
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.g, objKey, object.realmGet$resourceId(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.h, objKey, object.realmGet$mileage(), false);
        String tripTypeValue = object.realmGet$tripType();
        // A null tripType is skipped here, whereas o() and r() write an explicit null.
        if (tripTypeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, objKey, tripTypeValue, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.j, objKey, object.realmGet$tripId(), false);
        return objKey;
    }

    /**
     * Batch form of l(). Objects already in the cache are skipped, proxies of a realm with this
     * path only record their existing key, and each other object gets a new row. It returns
     * nothing, so callers read the keys from the cache.
     */
    public static void n(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.g1(VehicleInfoEntry.class);
        long tableNativePtr = table.getNativePtr();
        VehicleInfoEntryColumnInfo columnInfo = (VehicleInfoEntryColumnInfo) realm.A().i(VehicleInfoEntry.class);
        VehicleInfoEntry object = null;
        while (objects.hasNext()) {
            object = (VehicleInfoEntry) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.c().g().R());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.e, objKey, object.realmGet$employeeNo(), false);

            RealmList<Long> coDriversList = object.realmGet$coDrivers();
            if (coDriversList != null) {
                OsList coDriversOsList = new OsList(table.x(objKey), columnInfo.f);
                for (Long coDriversItem : coDriversList) {
                    if (coDriversItem == null) {
                        coDriversOsList.j();
                    } else {
                        coDriversOsList.i(coDriversItem);
                    }
                }
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.g, objKey, object.realmGet$resourceId(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.h, objKey, object.realmGet$mileage(), false);
            String tripTypeValue = object.realmGet$tripType();
            if (tripTypeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, objKey, tripTypeValue, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.j, objKey, object.realmGet$tripId(), false);
        }
    }

    /**
     * Gives the same result as l(), except that the coDrivers list is cleared before items are
     * written and a null tripType is written as null instead of being skipped.
     */
    public static long o(Realm realm, VehicleInfoEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                return proxy.c().g().R();
            }
        }
        Table table = realm.g1(VehicleInfoEntry.class);
        long tableNativePtr = table.getNativePtr();
        VehicleInfoEntryColumnInfo columnInfo = (VehicleInfoEntryColumnInfo) realm.A().i(VehicleInfoEntry.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.e, objKey, object.realmGet$employeeNo(), false);

        // the stored list is cleared before the current items are written
        OsList coDriversOsList = new OsList(table.x(objKey), columnInfo.f);
        coDriversOsList.N();
        RealmList<Long> coDriversList = object.realmGet$coDrivers();
        if (coDriversList != null) {
            for (Long coDriversItem : coDriversList) {
                if (coDriversItem == null) {
                    coDriversOsList.j();
                } else {
                    coDriversOsList.i(coDriversItem);
                }
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.g, objKey, object.realmGet$resourceId(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.h, objKey, object.realmGet$mileage(), false);
        String tripTypeValue = object.realmGet$tripType();
        if (tripTypeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, objKey, tripTypeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.j, objKey, object.realmGet$tripId(), false);
        return objKey;
    }

    /**
     * Batch form of o(), following the same cache and same-path rules as n().
     */
    public static void r(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.g1(VehicleInfoEntry.class);
        long tableNativePtr = table.getNativePtr();
        VehicleInfoEntryColumnInfo columnInfo = (VehicleInfoEntryColumnInfo) realm.A().i(VehicleInfoEntry.class);
        VehicleInfoEntry object = null;
        while (objects.hasNext()) {
            object = (VehicleInfoEntry) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.c().g().R());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.e, objKey, object.realmGet$employeeNo(), false);

            OsList coDriversOsList = new OsList(table.x(objKey), columnInfo.f);
            coDriversOsList.N();
            RealmList<Long> coDriversList = object.realmGet$coDrivers();
            if (coDriversList != null) {
                for (Long coDriversItem : coDriversList) {
                    if (coDriversItem == null) {
                        coDriversOsList.j();
                    } else {
                        coDriversOsList.i(coDriversItem);
                    }
                }
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.g, objKey, object.realmGet$resourceId(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.h, objKey, object.realmGet$mileage(), false);
            String tripTypeValue = object.realmGet$tripType();
            if (tripTypeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, objKey, tripTypeValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.i, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.j, objKey, object.realmGet$tripId(), false);
        }
    }

    /**
     * Copies a managed object into a new unmanaged VehicleInfoEntry down to maxDepth, returning
     * null beyond that depth or for a null input.
     */
    @SuppressWarnings("all")
    public static VehicleInfoEntry h(VehicleInfoEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        de.velnenia.scaffolding.app.database.vehicles.VehicleInfoEntry unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new de.velnenia.scaffolding.app.database.vehicles.VehicleInfoEntry();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A cached copy made at the same or a shallower depth is returned as is. If this visit
            // is shallower, the cached copy is refilled and its depth lowered. For example, an
            // object first seen at depth 2 and now reached at depth 1 is copied again, and its
            // entry then records depth 1.
            if (currentDepth >= cachedObject.a) {
                return (de.velnenia.scaffolding.app.database.vehicles.VehicleInfoEntry) cachedObject.b;
            } else {
                unmanagedObject = (de.velnenia.scaffolding.app.database.vehicles.VehicleInfoEntry) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).c().f();
        unmanagedObject.realmSet$employeeNo(realmObject.realmGet$employeeNo());

        // Deep copy of coDrivers
        unmanagedObject.realmSet$coDrivers(new RealmList<Long>());
        // coDrivers gets a fresh RealmList and the ids are added into it, so the unmanaged copy
        // holds its own list rather than the managed list object.
        unmanagedObject.realmGet$coDrivers().addAll(realmObject.realmGet$coDrivers());
        unmanagedObject.realmSet$resourceId(realmObject.realmGet$resourceId());
        unmanagedObject.realmSet$mileage(realmObject.realmGet$mileage());
        unmanagedObject.realmSet$tripType(realmObject.realmGet$tripType());
        unmanagedObject.realmSet$tripId(realmObject.realmGet$tripId());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object is reported as "Invalid object" without reading any column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("VehicleInfoEntry = proxy[");
        stringBuilder.append("{employeeNo:");
        stringBuilder.append(realmGet$employeeNo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coDrivers:");
        // Only the size of coDrivers is printed, e.g. RealmList<Long>[3], not the ids themselves.
        stringBuilder.append("RealmList<Long>[").append(realmGet$coDrivers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resourceId:");
        stringBuilder.append(realmGet$resourceId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mileage:");
        stringBuilder.append(realmGet$mileage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tripType:");
        stringBuilder.append(realmGet$tripType() != null ? realmGet$tripType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tripId:");
        stringBuilder.append(realmGet$tripId());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the realm path, the table name and the row key, so two proxies on the same row
        // hash alike whatever their field values. The 64-bit key is folded into an int; key 5, for
        // example, contributes 5 ^ 0 = 5.
        String realmName = I.f().getPath();
        String tableName = I.g().f().u();
        long rowIndex = I.g().R();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        de_velnenia_scaffolding_app_database_vehicles_VehicleInfoEntryRealmProxy aVehicleInfoEntry = (de_velnenia_scaffolding_app_database_vehicles_VehicleInfoEntryRealmProxy)o;

        BaseRealm realm = I.f();
        BaseRealm otherRealm = aVehicleInfoEntry.I.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.F() != otherRealm.F()) return false;
        // Matching version IDs are required, so two proxies of the same row read at different
        // versions are not equal.
        if (!realm.F.getVersionID().equals(otherRealm.F.getVersionID())) {
            return false;
        }

        String tableName = I.g().f().u();
        String otherTableName = aVehicleInfoEntry.I.g().f().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (I.g().R() != aVehicleInfoEntry.I.g().R()) return false;

        return true;
    }
}
