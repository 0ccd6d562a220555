/*
 * Maps PhotoRankingEntry's eight fields onto columns of a Realm table and routes each field read
 * and write through one ProxyState per instance. The nested column-info class looks up each
 * field's column key by name in the "PhotoRankingEntry" object schema, and the static schema built
 * once in i() declares those same eight properties. t() wraps a row in a new proxy after staging
 * the realm, row and column info in the thread's object context; b() later fills J and K from that
 * context. The static helpers copy unmanaged objects into a realm (f() then e() through a builder;
 * l(), n(), o() and r() by writing native rows directly), and h() makes detached copies back out.
 * equals() and hashCode() identify an object by realm path, table name and row key.
 */
package io.realm;

import de.velnenia.scaffolding.app.database.PhotoRankingEntry;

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

public class de_velnenia_scaffolding_app_database_PhotoRankingEntryRealmProxy extends PhotoRankingEntry
    implements RealmObjectProxy {

    /**
     * Holds one column key per model field, looked up by field name in the "PhotoRankingEntry"
     * object schema; every accessor and insert helper indexes the row through these keys.
     */
    static final class PhotoRankingEntryColumnInfo extends ColumnInfo {
        /**
         * Column keys in schema order: e is rank, f employeeNo, g displayName, h photoCount, i
         * likeCount, j measurementCount, k total, l prizeMoney, as assigned in the constructor
         * below.
         */
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;

        PhotoRankingEntryColumnInfo(OsSchemaInfo schemaInfo) {
            // The 8 matches the eight b(...) lookups that follow, so adding a field means changing
            // both.
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("PhotoRankingEntry");
            this.e = b("rank", "rank", objectSchemaInfo);
            this.f = b("employeeNo", "employeeNo", objectSchemaInfo);
            this.g = b("displayName", "displayName", objectSchemaInfo);
            this.h = b("photoCount", "photoCount", objectSchemaInfo);
            this.i = b("likeCount", "likeCount", objectSchemaInfo);
            this.j = b("measurementCount", "measurementCount", objectSchemaInfo);
            this.k = b("total", "total", objectSchemaInfo);
            this.l = b("prizeMoney", "prizeMoney", objectSchemaInfo);
        }

        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final PhotoRankingEntryColumnInfo srcInfo = (PhotoRankingEntryColumnInfo) src;
            final PhotoRankingEntryColumnInfo dstInfo = (PhotoRankingEntryColumnInfo) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
            dstInfo.k = srcInfo.k;
            dstInfo.l = srcInfo.l;
        }
    }

    /**
     * Built once when the class loads, by i(), and handed out unchanged by j().
     */
    private static final OsObjectSchemaInfo L = i();

    /**
     * J and K stay null until b() runs; every accessor dereferences both, so b() must have run
     * before any getter or setter is called.
     */
    private PhotoRankingEntryColumnInfo J;
    private ProxyState<PhotoRankingEntry> K;

    de_velnenia_scaffolding_app_database_PhotoRankingEntryRealmProxy() {
        K.p();
    }

    @Override
    public void b() {
        if (K != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.K.get();
        J = (PhotoRankingEntryColumnInfo) context.c();
        K = new ProxyState<PhotoRankingEntry>(this);
        K.r(context.e());
        K.s(context.f());
        K.o(context.b());
        K.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$rank() {
        K.f().h();
        return (int) K.g().p(J.e);
    }

    @Override
    public void realmSet$rank(int value) {
        if (K.i()) {
            if (K.d()) {
                Row row = (Row) K.g();
                row.f().O(J.e, row.R(), value, true);
            }
        } else {
            K.f().h();
            K.g().t(J.e, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$employeeNo() {
        K.f().h();
        return (int) K.g().p(J.f);
    }

    @Override
    public void realmSet$employeeNo(int value) {
        if (K.i()) {
            if (K.d()) {
                Row row = (Row) K.g();
                row.f().O(J.f, row.R(), value, true);
            }
        } else {
            K.f().h();
            K.g().t(J.f, value);
        }
    }

    @Override
    public String realmGet$displayName() {
        K.f().h();
        return K.g().K(J.g);
    }

    @Override
    public void realmSet$displayName(String value) {
        if (K.i()) {
            if (K.d()) {
                Row row = (Row) K.g();
                if (value == null) {
                    row.f().P(J.g, row.R(), true);
                } else {
                    row.f().Q(J.g, row.R(), value, true);
                }
            }
        } else {
            K.f().h();
            if (value == null) {
                K.g().C(J.g);
            } else {
                K.g().d(J.g, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$photoCount() {
        K.f().h();
        return (int) K.g().p(J.h);
    }

    @Override
    public void realmSet$photoCount(int value) {
        if (K.i()) {
            if (K.d()) {
                Row row = (Row) K.g();
                row.f().O(J.h, row.R(), value, true);
            }
        } else {
            K.f().h();
            K.g().t(J.h, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$likeCount() {
        K.f().h();
        return (int) K.g().p(J.i);
    }

    @Override
    public void realmSet$likeCount(int value) {
        if (K.i()) {
            if (K.d()) {
                Row row = (Row) K.g();
                row.f().O(J.i, row.R(), value, true);
            }
        } else {
            K.f().h();
            K.g().t(J.i, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$measurementCount() {
        K.f().h();
        return (int) K.g().p(J.j);
    }

    @Override
    public void realmSet$measurementCount(int value) {
        if (K.i()) {
            if (K.d()) {
                Row row = (Row) K.g();
                row.f().O(J.j, row.R(), value, true);
            }
        } else {
            K.f().h();
            K.g().t(J.j, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$total() {
        K.f().h();
        return (int) K.g().p(J.k);
    }

    @Override
    public void realmSet$total(int value) {
        if (K.i()) {
            if (K.d()) {
                Row row = (Row) K.g();
                row.f().O(J.k, row.R(), value, true);
            }
        } else {
            K.f().h();
            K.g().t(J.k, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$prizeMoney() {
        K.f().h();
        return (int) K.g().p(J.l);
    }

    @Override
    public void realmSet$prizeMoney(int value) {
        if (K.i()) {
            if (K.d()) {
                Row row = (Row) K.g();
                row.f().O(J.l, row.R(), value, true);
            }
        } else {
            K.f().h();
            K.g().t(J.l, value);
        }
    }

    @Override
    public ProxyState<?> c() {
        return K;
    }

    /**
     * Declares the eight properties in the same order as the column-info lookups. The seven
     * INTEGER columns pass true as the last flag and displayName passes false, which is why the
     * string is the only field whose setters and inserts handle null.
     */
    private static OsObjectSchemaInfo i() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "PhotoRankingEntry", false, 8, 0);
        builder.c("", "rank", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "employeeNo", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "displayName", RealmFieldType.STRING, false, false, false);
        builder.c("", "photoCount", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "likeCount", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "measurementCount", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "total", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "prizeMoney", RealmFieldType.INTEGER, false, false, true);
        return builder.e();
    }

    /**
     * Returns the schema built once at class load, not a new one per call.
     */
    public static OsObjectSchemaInfo j() {
        return L;
    }

    /**
     * Creates fresh column info for the given schema, so its keys come from that schema and not
     * from the static one.
     */
    public static PhotoRankingEntryColumnInfo g(OsSchemaInfo schemaInfo) {
        return new PhotoRankingEntryColumnInfo(schemaInfo);
    }

    public static final class ClassNameHelper {
    }

    // Returns the object itself if it already belongs to this Realm, otherwise a cached or new managed copy.
    @SuppressWarnings("cast")
    public static PhotoRankingEntry f(Realm realm, PhotoRankingEntryColumnInfo columnInfo,
            PhotoRankingEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // Only a proxy that is not frozen and has a realm takes this early check; frozen objects
        // and unmanaged objects go on to be copied.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (!RealmObject.isFrozen(object) && proxy.c().f() != null) {
                BaseRealm otherRealm = proxy.c().f();
                // The two realms' C fields must match or the copy fails with
                // IllegalArgumentException; an object already in a realm at the same path is
                // returned as it is, without a copy.
                if (otherRealm.C != realm.C) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other"
                            + " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        // The cache is keyed by source object, so an object reached twice during one copy is
        // turned into a single managed row and both references get the same proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PhotoRankingEntry) cachedRealmObject;
        } else {
            return e(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Checks the cache again because it can be entered directly. It then fills an OsObjectBuilder
     * with all eight values read through the source's getters, creates the row, and wraps it with
     * t().
     */
    public static PhotoRankingEntry e(Realm realm, PhotoRankingEntryColumnInfo columnInfo,
            PhotoRankingEntry newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PhotoRankingEntry) cachedRealmObject;
        }

        de_velnenia_scaffolding_app_database_PhotoRankingEntryRealmProxy realmObjectCopy = null;

        Table table = realm.g1(PhotoRankingEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.B0(columnInfo.e, newObject.realmGet$rank());
        builder.B0(columnInfo.f, newObject.realmGet$employeeNo());
        builder.P0(columnInfo.g, newObject.realmGet$displayName());
        builder.B0(columnInfo.h, newObject.realmGet$photoCount());
        builder.B0(columnInfo.i, newObject.realmGet$likeCount());
        builder.B0(columnInfo.j, newObject.realmGet$measurementCount());
        builder.B0(columnInfo.k, newObject.realmGet$total());
        builder.B0(columnInfo.l, newObject.realmGet$prizeMoney());

        // Create the row from the builder and wrap it in a new proxy
        realmObjectCopy = t(realm, builder.T0());
        // Recording the new proxy lets later lookups of the same source reuse it instead of
        // creating a second row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts one object and returns its row key. A proxy that is not frozen and belongs to a
     * realm at the same path returns its existing key and writes nothing. Otherwise a row is
     * created and its key goes into the cache before the columns are written. A null displayName
     * is simply not written, so that column keeps whatever the new row starts with.
     */
    public static long l(Realm realm, PhotoRankingEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).c().g().R();
        }
        Table table = realm.g1(PhotoRankingEntry.class);
        long tableNativePtr = table.getNativePtr();
        PhotoRankingEntryColumnInfo columnInfo = (PhotoRankingEntryColumnInfo) realm.A().i(PhotoRankingEntry.class);
        long iD = OsObject.createRow(table);
        cache.put(object, iD);
        Table.nativeSetLong(tableNativePtr, columnInfo.e, iD, object.realmGet$rank(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, iD, object.realmGet$employeeNo(), false);
        String realmGet$displayName = object.realmGet$displayName();
        if (realmGet$displayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, iD, realmGet$displayName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.h, iD, object.realmGet$photoCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.i, iD, object.realmGet$likeCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.j, iD, object.realmGet$measurementCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.k, iD, object.realmGet$total(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.l, iD, object.realmGet$prizeMoney(), false);
        return iD;
    }

    /**
     * Batch form of l(). Objects whose key is already in the cache are skipped, so the same object
     * met twice in the iterator gets one row. Managed objects from the same realm path have their
     * existing key recorded and no row is created.
     */
    public static void n(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel, Long> cache) {
        Table table = realm.g1(PhotoRankingEntry.class);
        long tableNativePtr = table.getNativePtr();
        PhotoRankingEntryColumnInfo columnInfo = (PhotoRankingEntryColumnInfo) realm.A().i(PhotoRankingEntry.class);
        PhotoRankingEntry object = null;
        while (objects.hasNext()) {
            object = (PhotoRankingEntry) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).c().g().R());
                    continue;
                }
                long iD = OsObject.createRow(table);
                cache.put(object, iD);
                Table.nativeSetLong(tableNativePtr, columnInfo.e, iD, object.realmGet$rank(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.f, iD, object.realmGet$employeeNo(), false);
                String realmGet$displayName = object.realmGet$displayName();
                if (realmGet$displayName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, iD, realmGet$displayName, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.h, iD, object.realmGet$photoCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.i, iD, object.realmGet$likeCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.j, iD, object.realmGet$measurementCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.k, iD, object.realmGet$total(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.l, iD, object.realmGet$prizeMoney(), false);
            }
        }
    }

    /**
     * Same as l() except that a null displayName is written as an explicit null with
     * nativeSetNull, so every column of the new row is set by this call.
     */
    public static long o(Realm realm, PhotoRankingEntry object,
            Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).c().g().R();
        }
        Table table = realm.g1(PhotoRankingEntry.class);
        long tableNativePtr = table.getNativePtr();
        PhotoRankingEntryColumnInfo columnInfo = (PhotoRankingEntryColumnInfo) realm.A().i(PhotoRankingEntry.class);
        long iD = OsObject.createRow(table);
        cache.put(object, iD);
        Table.nativeSetLong(tableNativePtr, columnInfo.e, iD, object.realmGet$rank(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, iD, object.realmGet$employeeNo(), false);
        String realmGet$displayName = object.realmGet$displayName();
        long displayNameIndex = columnInfo.g;
        if (realmGet$displayName != null) {
            Table.nativeSetString(tableNativePtr, displayNameIndex, iD, realmGet$displayName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, displayNameIndex, iD, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.h, iD, object.realmGet$photoCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.i, iD, object.realmGet$likeCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.j, iD, object.realmGet$measurementCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.k, iD, object.realmGet$total(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.l, iD, object.realmGet$prizeMoney(), false);
        return iD;
    }

    /**
     * Batch form of o(), with the same cache skip and same-path shortcut as n() and the explicit
     * null for displayName.
     */
    public static void r(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel, Long> cache) {
        Table table = realm.g1(PhotoRankingEntry.class);
        long tableNativePtr = table.getNativePtr();
        PhotoRankingEntryColumnInfo columnInfo = (PhotoRankingEntryColumnInfo) realm.A().i(PhotoRankingEntry.class);
        PhotoRankingEntry object = null;
        while (objects.hasNext()) {
            object = (PhotoRankingEntry) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).c().g().R());
                    continue;
                }
                long iD = OsObject.createRow(table);
                cache.put(object, iD);
                Table.nativeSetLong(tableNativePtr, columnInfo.e, iD, object.realmGet$rank(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.f, iD, object.realmGet$employeeNo(), false);
                String realmGet$displayName = object.realmGet$displayName();
                long displayNameIndex = columnInfo.g;
                if (realmGet$displayName != null) {
                    Table.nativeSetString(tableNativePtr, displayNameIndex, iD, realmGet$displayName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, displayNameIndex, iD, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.h, iD, object.realmGet$photoCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.i, iD, object.realmGet$likeCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.j, iD, object.realmGet$measurementCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.k, iD, object.realmGet$total(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.l, iD, object.realmGet$prizeMoney(), false);
            }
        }
    }

    /**
     * Builds a detached PhotoRankingEntry from a managed one. It returns null when currentDepth is
     * past maxDepth or the input is null. The cache stores the depth at which each copy was made.
     * Reaching the same object again at an equal or greater depth returns the earlier copy
     * unchanged. Reaching it at a smaller depth reuses the same copy, refills it and records the
     * new depth: a copy made at depth 2 and met again at depth 1 is refilled and its depth becomes
     * 1.
     */
    public static PhotoRankingEntry h(PhotoRankingEntry realmObject,
            int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PhotoRankingEntry unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PhotoRankingEntry();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (PhotoRankingEntry) cachedObject.b;
            }
            unmanagedObject = (PhotoRankingEntry) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).c().f();

        // Deep copy of rank
        unmanagedObject.realmSet$rank(realmObject.realmGet$rank());
        // Deep copy of employeeNo
        unmanagedObject.realmSet$employeeNo(realmObject.realmGet$employeeNo());
        // Deep copy of displayName
        unmanagedObject.realmSet$displayName(realmObject.realmGet$displayName());
        // Deep copy of photoCount
        unmanagedObject.realmSet$photoCount(realmObject.realmGet$photoCount());
        // Deep copy of likeCount
        unmanagedObject.realmSet$likeCount(realmObject.realmGet$likeCount());
        // Deep copy of measurementCount
        unmanagedObject.realmSet$measurementCount(realmObject.realmGet$measurementCount());
        // Deep copy of total
        unmanagedObject.realmSet$total(realmObject.realmGet$total());
        // Deep copy of prizeMoney
        unmanagedObject.realmSet$prizeMoney(realmObject.realmGet$prizeMoney());

        return unmanagedObject;
    }

    // Creates a proxy for the row; the proxy picks up its state from the thread's object context.
    static de_velnenia_scaffolding_app_database_PhotoRankingEntryRealmProxy t(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        // Stages the realm, the row, this class's column info, false and an empty list in the
        // thread's object context before the proxy is constructed; objectContext.a() is called
        // only after the constructor returns.
        objectContext.g(realm, row, realm.A().i(PhotoRankingEntry.class), false, Collections.emptyList());
        de_velnenia_scaffolding_app_database_PhotoRankingEntryRealmProxy obj = new de_velnenia_scaffolding_app_database_PhotoRankingEntryRealmProxy();
        objectContext.a();
        return obj;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PhotoRankingEntry = proxy[");
        stringBuilder.append("{rank:");
        stringBuilder.append(realmGet$rank());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{employeeNo:");
        stringBuilder.append(realmGet$employeeNo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayName:");
        // A null displayName prints as the text "null"; the getter is called a second time when
        // the value is not null.
        stringBuilder.append(realmGet$displayName() != null ? realmGet$displayName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photoCount:");
        stringBuilder.append(realmGet$photoCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{likeCount:");
        stringBuilder.append(realmGet$likeCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{measurementCount:");
        stringBuilder.append(realmGet$measurementCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{total:");
        stringBuilder.append(realmGet$total());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prizeMoney:");
        stringBuilder.append(realmGet$prizeMoney());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = K.f().getPath();
        String tableName = K.g().f().u();
        long rowIndex = K.g().R();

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

        de_velnenia_scaffolding_app_database_PhotoRankingEntryRealmProxy aPhotoRankingEntry = (de_velnenia_scaffolding_app_database_PhotoRankingEntryRealmProxy)o;

        BaseRealm realm = K.f();
        BaseRealm otherRealm = aPhotoRankingEntry.K.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.F() != otherRealm.F()) return false;
        if (!realm.F.getVersionID().equals(otherRealm.F.getVersionID())) return false;

        String tableName = K.g().f().u();
        String otherTableName = aPhotoRankingEntry.K.g().f().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (K.g().R() != aPhotoRankingEntry.K.g().R()) return false;

        return true;
    }
}
