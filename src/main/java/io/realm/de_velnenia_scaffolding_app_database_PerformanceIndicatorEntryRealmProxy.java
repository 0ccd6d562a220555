/*
 * Maps PerformanceIndicatorEntry objects onto rows of a "PerformanceIndicatorEntry" table with
 * five columns: type and uids as strings, tracked and goal as integers, and percentage as a
 * double. A nested ColumnInfo subclass holds the column keys, and each proxy instance reads and
 * writes its own row through those keys and its ProxyState. Static helpers build the expected
 * schema, copy plain objects into a Realm (f checks ownership and the cache, then e builds the
 * row), insert rows singly or in batches with or without explicit nulls, wrap an existing row (t)
 * and turn a managed object back into a detached copy (h). Equality and hashing rest on realm
 * path, table name and row key.
 */
package io.realm;

import de.velnenia.scaffolding.app.database.PerformanceIndicatorEntry;

import io.realm.internal.ColumnInfo;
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
 * Overrides each getter and setter of PerformanceIndicatorEntry so that every field access reads
 * or writes a cell of the backing row, using the column keys in G.
 */
public class de_velnenia_scaffolding_app_database_PerformanceIndicatorEntryRealmProxy extends PerformanceIndicatorEntry
    implements RealmObjectProxy {

    // Column keys of the PerformanceIndicatorEntry table: type, tracked, goal, percentage, uids
    static final class PerformanceIndicatorEntryColumnInfo extends ColumnInfo {
        /**
         * Assigned once by the constructor from the schema, and changed afterwards only when c
         * copies another info object's keys in; f, g, h and i follow the same rule.
         */
        long e;
        long f;
        long g;
        long h;
        long i;

        PerformanceIndicatorEntryColumnInfo(OsSchemaInfo schemaInfo) {
            // The 5 equals the number of columns resolved below.
            super(5);
            // Keys are resolved here once from the table's schema entry and kept in the fields, so
            // the accessors never look columns up by name.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("PerformanceIndicatorEntry");
            this.e = b("type", "type", objectSchemaInfo);
            this.f = b("tracked", "tracked", objectSchemaInfo);
            this.g = b("goal", "goal", objectSchemaInfo);
            this.h = b("percentage", "percentage", objectSchemaInfo);
            this.i = b("uids", "uids", objectSchemaInfo);
        }

        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            // Both arguments are cast to this subclass, so passing any other ColumnInfo type
            // throws ClassCastException; the five keys are then copied field by field from src to
            // dst.
            final PerformanceIndicatorEntryColumnInfo srcInfo = (PerformanceIndicatorEntryColumnInfo) src;
            final PerformanceIndicatorEntryColumnInfo dstInfo = (PerformanceIndicatorEntryColumnInfo) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
        }
    }

    /**
     * Built once when the class loads and handed to every caller of j().
     */
    private static final OsObjectSchemaInfo I = i();

    /**
     * Column keys used by every accessor; null until b() assigns it.
     */
    private PerformanceIndicatorEntryColumnInfo G;
    /**
     * Per-instance state: H.f() yields the BaseRealm and H.g() the Row that the accessors work on;
     * also null until b() assigns it.
     */
    private ProxyState<PerformanceIndicatorEntry> H;

    de_velnenia_scaffolding_app_database_PerformanceIndicatorEntryRealmProxy() {
        H.p();
    }

    /**
     * Fills G and H from this thread's BaseRealm.K context; the early return keeps the first state
     * if called again, so a proxy stays bound to the row it was first given.
     */
    @Override
    public void b() {
        if (H != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.K.get();
        G = (PerformanceIndicatorEntryColumnInfo) context.c();
        // The ProxyState is created first and its four setters then take their values from the
        // same context object that supplied the column info.
        H = new ProxyState<PerformanceIndicatorEntry>(this);
        H.r(context.e());
        H.s(context.f());
        H.o(context.b());
        H.q(context.d());
    }

    @Override
    public ProxyState<?> c() {
        return H;
    }

    /**
     * Calls h() on the realm, then reads the type cell of this proxy's row by the key G.e.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$type() {
        H.f().h();
        return (java.lang.String) H.g().K(G.e);
    }

    /**
     * Two write paths: when H.i() is true the value goes through the row's table with the row key
     * R() and a final true flag, and nothing is written if H.d() is false; otherwise the row
     * itself is written. On both paths a null value uses a separate null call instead of the
     * string setter.
     */
    @Override
    public void realmSet$type(String value) {
        if (H.i()) {
            if (!H.d()) {
                return;
            }
            Row row = H.g();
            if (value == null) {
                row.f().P(G.e, row.R(), true);
                return;
            }
            row.f().Q(G.e, row.R(), value, true);
            return;
        }

        H.f().h();
        if (value == null) {
            H.g().C(G.e);
            return;
        }
        H.g().d(G.e, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$tracked() {
        H.f().h();
        return (int) H.g().p(G.f);
    }

    /**
     * Same two paths as realmSet$type but with no null branch, since an int cannot be null.
     */
    @Override
    public void realmSet$tracked(int value) {
        if (H.i()) {
            if (!H.d()) {
                return;
            }
            Row row = H.g();
            row.f().O(G.f, row.R(), value, true);
            return;
        }

        H.f().h();
        H.g().t(G.f, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$goal() {
        H.f().h();
        return (int) H.g().p(G.g);
    }

    @Override
    public void realmSet$goal(int value) {
        if (H.i()) {
            if (!H.d()) {
                return;
            }
            Row row = H.g();
            row.f().O(G.g, row.R(), value, true);
            return;
        }

        H.f().h();
        H.g().t(G.g, value);
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$percentage() {
        H.f().h();
        return (double) H.g().G(G.h);
    }

    /**
     * Same two paths as the int setters, using the double calls L and P on column G.h.
     */
    @Override
    public void realmSet$percentage(double value) {
        if (H.i()) {
            if (!H.d()) {
                return;
            }
            Row row = H.g();
            row.f().L(G.h, row.R(), value, true);
            return;
        }

        H.f().h();
        H.g().P(G.h, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$uids() {
        H.f().h();
        return (java.lang.String) H.g().K(G.i);
    }

    /**
     * Same logic as realmSet$type, applied to column G.i, including the separate null call on each
     * path.
     */
    @Override
    public void realmSet$uids(String value) {
        if (H.i()) {
            if (!H.d()) {
                return;
            }
            Row row = H.g();
            if (value == null) {
                row.f().P(G.i, row.R(), true);
                return;
            }
            row.f().Q(G.i, row.R(), value, true);
            return;
        }

        H.f().h();
        if (value == null) {
            H.g().C(G.i);
            return;
        }
        H.g().d(G.i, value);
    }

    // Builds the expected schema of the PerformanceIndicatorEntry table
    private static OsObjectSchemaInfo i() {
        // The 5 matches the five column calls that follow, made in the same order as the keys are
        // resolved in the ColumnInfo constructor.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "PerformanceIndicatorEntry", false, 5, 0);
        builder.c("", "type", RealmFieldType.STRING, false, false, false);
        // The last flag is false for the two string columns and true for the int and double ones,
        // in step with the setters, which accept null only for type and uids.
        builder.c("", "tracked", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "goal", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "percentage", RealmFieldType.DOUBLE, false, false, true);
        builder.c("", "uids", RealmFieldType.STRING, false, false, false);
        return builder.e();
    }

    /**
     * Returns the shared schema built once by i().
     */
    public static OsObjectSchemaInfo j() {
        return I;
    }

    /**
     * Builds a fresh column info against the given schema on each call; nothing is cached here.
     */
    public static PerformanceIndicatorEntryColumnInfo g(OsSchemaInfo schemaInfo) {
        return new PerformanceIndicatorEntryColumnInfo(schemaInfo);
    }

    // Returns the object itself if it already belongs to this Realm, otherwise a managed copy
    public static PerformanceIndicatorEntry f(Realm realm, PerformanceIndicatorEntryColumnInfo columnInfo, PerformanceIndicatorEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy already held by a Realm is checked first: if the C fields of the two realms
        // differ it throws, and if the paths match the object is already stored there and is
        // returned as is. Frozen objects and plain objects skip this and are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.c().f() != null) {
                BaseRealm otherRealm = objectProxy.c().f();
                if (otherRealm.C != realm.C) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        // The cache maps each source object to its copy within one copy operation, so a source met
        // twice yields the same managed copy rather than two rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PerformanceIndicatorEntry) cachedRealmObject;
        }

        // e repeats the cache check, so calling it directly gives the same result for already
        // copied sources.
        return e(realm, columnInfo, object, update, cache, flags);
    }

    // Creates a managed copy of the object in the Realm
    public static PerformanceIndicatorEntry e(Realm realm, PerformanceIndicatorEntryColumnInfo columnInfo, PerformanceIndicatorEntry newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PerformanceIndicatorEntry) cachedRealmObject;
        }

        PerformanceIndicatorEntry realmObject = newObject;

        Table table = realm.g1(PerformanceIndicatorEntry.class);
        // Values are gathered in the builder in column order and turned into a row by T0() below.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.P0(columnInfo.e, realmObject.realmGet$type());
        builder.B0(columnInfo.f, realmObject.realmGet$tracked());
        builder.B0(columnInfo.g, realmObject.realmGet$goal());
        builder.r0(columnInfo.h, realmObject.realmGet$percentage());
        builder.P0(columnInfo.i, realmObject.realmGet$uids());

        // t wraps the new row in a proxy; caching it under the source object lets later references
        // to that source resolve to this copy.
        de_velnenia_scaffolding_app_database_PerformanceIndicatorEntryRealmProxy realmObjectCopy = t(realm, builder.T0());
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    // Inserts the object as a new row; null strings are left unset
    public static long l(Realm realm, PerformanceIndicatorEntry object, Map<RealmModel,Long> cache) {
        // An object already managed by a Realm at the same path is not inserted again; its
        // existing row key is returned instead.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).c().g().R();
        }
        Table table = realm.g1(PerformanceIndicatorEntry.class);
        long tableNativePtr = table.getNativePtr();
        PerformanceIndicatorEntryColumnInfo columnInfo = (PerformanceIndicatorEntryColumnInfo) realm.A().i(PerformanceIndicatorEntry.class);
        long rowIndex = OsObject.createRow(table);
        // The row key is cached before any cell is written, so the caller's map already points at
        // the row while its cells are still being filled.
        cache.put(object, rowIndex);
        String realmGet$type = object.realmGet$type();
        // A null type is simply not written, so the cell keeps whatever value a new row starts
        // with; o writes an explicit null instead.
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$type, false);
        }
        // Primitive columns are written unconditionally, so a value of 0 is stored as 0.
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$tracked(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$goal(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$percentage(), false);
        String realmGet$uids = object.realmGet$uids();
        if (realmGet$uids != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$uids, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of l: each item is cast to PerformanceIndicatorEntry, so an item of another model
     * type throws ClassCastException; table, table pointer and column info are fetched once for
     * the whole batch.
     */
    public static void n(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.g1(PerformanceIndicatorEntry.class);
        long tableNativePtr = table.getNativePtr();
        PerformanceIndicatorEntryColumnInfo columnInfo = (PerformanceIndicatorEntryColumnInfo) realm.A().i(PerformanceIndicatorEntry.class);
        PerformanceIndicatorEntry object = null;
        while (objects.hasNext()) {
            object = (PerformanceIndicatorEntry) objects.next();
            // Objects already in the cache are skipped, so a duplicate in the iterator yields one
            // row, not two.
            if(!cache.containsKey(object)) {
                // An object managed at this path gets its existing row key cached and no new row.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).c().g().R());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$type = object.realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$type, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$tracked(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$goal(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$percentage(), false);
                String realmGet$uids = object.realmGet$uids();
                if (realmGet$uids != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$uids, false);
                }
            }
        }
    }

    // Inserts the object as a new row; null strings are written as null
    public static long o(Realm realm, PerformanceIndicatorEntry object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).c().g().R();
        }
        Table table = realm.g1(PerformanceIndicatorEntry.class);
        long tableNativePtr = table.getNativePtr();
        PerformanceIndicatorEntryColumnInfo columnInfo = (PerformanceIndicatorEntryColumnInfo) realm.A().i(PerformanceIndicatorEntry.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$type, false);
        } else {
            // Writes an explicit null where l would skip the cell.
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$tracked(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$goal(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$percentage(), false);
        String realmGet$uids = object.realmGet$uids();
        if (realmGet$uids != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$uids, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of o, with the same cache skip and ownership shortcut as n; null strings become
     * explicit nulls as in o.
     */
    public static void r(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.g1(PerformanceIndicatorEntry.class);
        long tableNativePtr = table.getNativePtr();
        PerformanceIndicatorEntryColumnInfo columnInfo = (PerformanceIndicatorEntryColumnInfo) realm.A().i(PerformanceIndicatorEntry.class);
        PerformanceIndicatorEntry object = null;
        while (objects.hasNext()) {
            object = (PerformanceIndicatorEntry) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).c().g().R());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$type = object.realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$tracked(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$goal(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$percentage(), false);
                String realmGet$uids = object.realmGet$uids();
                if (realmGet$uids != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$uids, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
                }
            }
        }
    }

    // Wraps an existing row in a new proxy
    static de_velnenia_scaffolding_app_database_PerformanceIndicatorEntryRealmProxy t(BaseRealm realm, Row row) {
        // b() reads this thread's context, so g(...) fills it with the realm, row and column info
        // before the proxy is constructed, and a() is called on it right after.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        objectContext.g(realm, row, realm.A().i(PerformanceIndicatorEntry.class), false, Collections.<String> emptyList());
        de_velnenia_scaffolding_app_database_PerformanceIndicatorEntryRealmProxy obj = new de_velnenia_scaffolding_app_database_PerformanceIndicatorEntryRealmProxy();
        objectContext.a();
        return obj;
    }

    // Creates an unmanaged copy of a managed object
    public static PerformanceIndicatorEntry h(PerformanceIndicatorEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source or a depth past maxDepth gives null; for example with maxDepth 0 a call at
        // depth 0 copies, while one at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Each cache entry records the shallowest depth at which its source has been copied so
        // far.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PerformanceIndicatorEntry unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PerformanceIndicatorEntry();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: a source first copied at depth 2 and reached again at depth 2 or 3 returns
            // the same copy unchanged; reached at depth 1, that same copy is refilled below and
            // its recorded depth lowered to 1.
            if (currentDepth >= cachedObject.a) {
                @SuppressWarnings("unchecked")
                PerformanceIndicatorEntry cachedObjectCast = (PerformanceIndicatorEntry) cachedObject.b;
                return cachedObjectCast;
            } else {
                unmanagedObject = (PerformanceIndicatorEntry) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).c().f();
        // All five fields are copied through the source's getters, so the result holds plain
        // values taken from the row at this moment.
        unmanagedObject.realmSet$type(realmObject.realmGet$type());
        unmanagedObject.realmSet$tracked(realmObject.realmGet$tracked());
        unmanagedObject.realmSet$goal(realmObject.realmGet$goal());
        unmanagedObject.realmSet$percentage(realmObject.realmGet$percentage());
        unmanagedObject.realmSet$uids(realmObject.realmGet$uids());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid proxy prints only "Invalid object", and no cell is read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: PerformanceIndicatorEntry =
        // proxy[{type:run},{tracked:3},{goal:5},{percentage:0.6},{uids:null}], where a null string
        // prints as the word null.
        StringBuilder stringBuilder = new StringBuilder("PerformanceIndicatorEntry = proxy[");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tracked:");
        stringBuilder.append(realmGet$tracked());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{goal:");
        stringBuilder.append(realmGet$goal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{percentage:");
        stringBuilder.append(realmGet$percentage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uids:");
        stringBuilder.append(realmGet$uids() != null ? realmGet$uids() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes realm path, table name and row key, the same identity equals checks apart from
        // the version, so proxies that are equal share a hash.
        String realmName = H.f().getPath();
        String tableName = H.g().f().u();
        long rowIndex = H.g().R();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The row key is folded to 32 bits by XOR of its two halves; key 5 has a zero upper half
        // and adds 5, so with null path and table name the result is 31*(31*(31*17)) + 5 = 506452.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of exactly this class can be equal; a plain PerformanceIndicatorEntry with
        // the same values never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        de_velnenia_scaffolding_app_database_PerformanceIndicatorEntryRealmProxy aPerformanceIndicatorEntry = (de_velnenia_scaffolding_app_database_PerformanceIndicatorEntryRealmProxy)o;

        BaseRealm realm = H.f();
        BaseRealm otherRealm = aPerformanceIndicatorEntry.H.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Both sides must share the realm path, the same F() value and the same version ID of F,
        // so proxies of one row read at different versions are unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.F() != otherRealm.F()) return false;
        if (!realm.F.getVersionID().equals(otherRealm.F.getVersionID())) { return false; }

        String tableName = H.g().f().u();
        String otherTableName = aPerformanceIndicatorEntry.H.g().f().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last, the row keys must match: same path, table and key mean the same stored row.
        if (H.g().R() != aPerformanceIndicatorEntry.H.g().R()) return false;

        return true;
    }

    public static final class ClassNameHelper {}
}
