/*
 * Maps FeedbackIssueEntry objects onto a Realm table with an integer primary key id, three string
 * columns (title, description, date) and two int columns (commentCount, state). The static methods
 * move data in and out. f copies a plain object into a Realm, handing off to u to overwrite a
 * matching row or to e to create a new one. l and n insert rows straight into the native table,
 * and o and r upsert them, nulls included. h copies a managed object back out as a detached
 * instance. A proxy instance takes its row, realm and column keys from a thread-local object
 * context in b(), so callers fill that context before constructing one and release it afterwards.
 * Every caller-supplied cache maps each source object to its result, so an object met twice is
 * handled once.
 */
package io.realm;

import de.velnenia.scaffolding.app.database.FeedbackIssueEntry;

import io.realm.exceptions.RealmException;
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

public class de_velnenia_scaffolding_app_database_FeedbackIssueEntryRealmProxy extends FeedbackIssueEntry
    implements RealmObjectProxy {

    /**
     * Column keys of the six FeedbackIssueEntry columns, e for id through j for state. Every
     * accessor and native write in the outer class passes these keys.
     */
    static final class FeedbackIssueEntryColumnInfo extends ColumnInfo {
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;

        FeedbackIssueEntryColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 6 matches the six addColumnDetails calls below.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("FeedbackIssueEntry");
            this.e = addColumnDetails("id", "id", objectSchemaInfo);
            this.f = addColumnDetails("title", "title", objectSchemaInfo);
            this.g = addColumnDetails("description", "description", objectSchemaInfo);
            this.h = addColumnDetails("date", "date", objectSchemaInfo);
            this.i = addColumnDetails("commentCount", "commentCount", objectSchemaInfo);
            this.j = addColumnDetails("state", "state", objectSchemaInfo);
        }

        /**
         * Copies all six keys from src to dst. Both arguments must be
         * FeedbackIssueEntryColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        protected final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FeedbackIssueEntryColumnInfo src = (FeedbackIssueEntryColumnInfo) rawSrc;
            final FeedbackIssueEntryColumnInfo dst = (FeedbackIssueEntryColumnInfo) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of j().
     */
    private static final OsObjectSchemaInfo J = i();
    /**
     * Column keys for this proxy's table, taken from the object context in b().
     */
    private FeedbackIssueEntryColumnInfo H;
    /**
     * Null until b() runs. Every getter, setter, equals and hashCode dereferences it.
     */
    private ProxyState<FeedbackIssueEntry> I;

    de_velnenia_scaffolding_app_database_FeedbackIssueEntryRealmProxy() {
        I.p();
    }

    /**
     * Creates a new managed row from a plain object. All six field values go into one
     * OsObjectBuilder, and t wraps the resulting row in a proxy.
     */
    public static FeedbackIssueEntry e(Realm realm, FeedbackIssueEntryColumnInfo columnInfo, FeedbackIssueEntry object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source object already copied in this operation yields the same proxy, so repeated
        // references produce one row, not duplicates.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FeedbackIssueEntry) cachedRealmObject;
        }

        Table table = realm.g1(FeedbackIssueEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.C0(columnInfo.e, object.realmGet$id());
        builder.P0(columnInfo.f, object.realmGet$title());
        builder.P0(columnInfo.g, object.realmGet$description());
        builder.P0(columnInfo.h, object.realmGet$date());
        builder.B0(columnInfo.i, object.realmGet$commentCount());
        builder.B0(columnInfo.j, object.realmGet$state());

        // Create the underlying object and cache it
        de_velnenia_scaffolding_app_database_FeedbackIssueEntryRealmProxy realmObjectCopy = t(realm, builder.T0());
        // The proxy is cached under the plain source object, so later lookups in the same copy
        // operation find it.
        cache.put(object, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Entry point for copying an object into realm. A live proxy whose realm has the same path is
     * returned unchanged. When update is true and a row with the same id exists, that row is
     * reused and overwritten through u. In every other case e builds a new row. For example, with
     * update true and id 7 already stored, the proxy is bound to row 7's row and u rewrites its
     * fields. With id 7 absent, canUpdate becomes false and e inserts.
     */
    public static FeedbackIssueEntry f(Realm realm, FeedbackIssueEntryColumnInfo columnInfo, FeedbackIssueEntry object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are always copied as data.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.c().f() != null) {
                BaseRealm otherRealm = proxy.c().f();
                // When the C values of the two realms differ, the copy is refused with
                // IllegalArgumentException before anything is written.
                if (otherRealm.C != realm.C) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FeedbackIssueEntry) cachedRealmObject;
        }

        FeedbackIssueEntry realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.g1(FeedbackIssueEntry.class);
            long pkColumnIndex = columnInfo.e;
            // Primary-key lookup. Table.NO_MATCH means no row holds this id.
            long rowIndex = table.h(pkColumnIndex, object.realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The context is filled before the constructor runs, because b() reads the
                    // row, realm and column info from it. objectContext.a() sits in finally, so it
                    // runs even if construction throws.
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new de_velnenia_scaffolding_app_database_FeedbackIssueEntryRealmProxy();
                    // Cached before u runs, so that references back to this object during the
                    // update resolve to the same proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? u(realm, columnInfo, realmObject, object, cache, flags) : e(realm, columnInfo, object, update, cache, flags);
    }

    public static FeedbackIssueEntryColumnInfo g(OsSchemaInfo schemaInfo) {
        return new FeedbackIssueEntryColumnInfo(schemaInfo);
    }

    /**
     * Makes a detached FeedbackIssueEntry holding the six field values. Depth is counted from the
     * top-level object, and anything deeper than maxDepth, or a null input, yields null. For
     * example, maxDepth 0 copies the top object at depth 0, while a call at depth 1 returns null.
     */
    public static FeedbackIssueEntry h(FeedbackIssueEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FeedbackIssueEntry unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FeedbackIssueEntry();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (FeedbackIssueEntry) cachedObject.b;
            } else {
                unmanagedObject = (FeedbackIssueEntry) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // The cast requires realmObject to be a managed proxy; a plain FeedbackIssueEntry throws
        // ClassCastException here.
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).c().f();
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$title(realmObject.realmGet$title());
        unmanagedObject.realmSet$description(realmObject.realmGet$description());
        unmanagedObject.realmSet$date(realmObject.realmGet$date());
        unmanagedObject.realmSet$commentCount(realmObject.realmGet$commentCount());
        unmanagedObject.realmSet$state(realmObject.realmGet$state());

        return unmanagedObject;
    }

    @Override
    public void b() {
        if (I != null) {
            return;
        }

        BaseRealm.RealmObjectContext context = BaseRealm.K.get();
        H = (FeedbackIssueEntryColumnInfo) context.c();
        I = new ProxyState<FeedbackIssueEntry>(this);
        I.r(context.e());
        I.s(context.f());
        I.o(context.b());
        I.q(context.d());
    }

    /**
     * Declares the six properties in the same order as the column keys in
     * FeedbackIssueEntryColumnInfo. The two int columns carry the same flag pattern, which differs
     * from id's and from the all-false pattern of the string columns.
     */
    private static OsObjectSchemaInfo i() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "FeedbackIssueEntry", false, 6, 0);
        builder.c("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.c("", "title", RealmFieldType.STRING, false, false, false);
        builder.c("", "description", RealmFieldType.STRING, false, false, false);
        builder.c("", "date", RealmFieldType.STRING, false, false, false);
        builder.c("", "commentCount", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "state", RealmFieldType.INTEGER, false, false, true);
        return builder.e();
    }

    public static OsObjectSchemaInfo j() {
        return J;
    }

    /**
     * Inserts one object without creating proxies and returns its row index. A live proxy already
     * in this realm's path returns its own row index and writes nothing. Null strings are skipped,
     * so those columns keep whatever the row already holds.
     */
    public static long l(Realm realm, FeedbackIssueEntry object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                return proxy.c().g().R();
            }
        }
        Table table = realm.g1(FeedbackIssueEntry.class);
        long tableNativePtr = table.getNativePtr();
        FeedbackIssueEntryColumnInfo columnInfo = (FeedbackIssueEntryColumnInfo) realm.A().i(FeedbackIssueEntry.class);
        long pkColumnIndex = columnInfo.e;
        long rowIndex = Table.NO_MATCH;
        // id is a primitive long, so the boxed value is never null and the lookup always runs.
        Object primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // No row with this id exists, so a new row is created with the key already set. The
            // later setters then only fill the other five columns.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            Table.S(primaryKeyValue);
        }
        // The cache is filled before the field writes, so callers can tell which objects already
        // have rows.
        cache.put(object, rowIndex);
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$title, false);
        }
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$description, false);
        }
        String realmGet$date = object.realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$date, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$commentCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$state(), false);
        return rowIndex;
    }

    /**
     * Batch form of l over an iterator. It shares one table pointer and one column-info lookup
     * across all objects and returns no row indexes; they are left in cache instead.
     */
    public static void n(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.g1(FeedbackIssueEntry.class);
        long tableNativePtr = table.getNativePtr();
        FeedbackIssueEntryColumnInfo columnInfo = (FeedbackIssueEntryColumnInfo) realm.A().i(FeedbackIssueEntry.class);
        long pkColumnIndex = columnInfo.e;
        FeedbackIssueEntry object = null;
        while (objects.hasNext()) {
            object = (FeedbackIssueEntry) objects.next();
            // An object already in the cache, whether from earlier in this batch or from an
            // earlier call, is not written again.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.c().g().R());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = object.realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
            } else {
                Table.S(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$title = object.realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$title, false);
            }
            String realmGet$description = object.realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$description, false);
            }
            String realmGet$date = object.realmGet$date();
            if (realmGet$date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$date, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$commentCount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$state(), false);
        }
    }

    /**
     * Upsert form of l. An existing row with the same id is overwritten, with no extra call on a
     * match. Null strings are written as null instead of being skipped. For example, if the stored
     * title is "a" and the object's title is null, o clears the column, whereas l leaves "a" in
     * place.
     */
    public static long o(Realm realm, FeedbackIssueEntry object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                return proxy.c().g().R();
            }
        }
        Table table = realm.g1(FeedbackIssueEntry.class);
        long tableNativePtr = table.getNativePtr();
        FeedbackIssueEntryColumnInfo columnInfo = (FeedbackIssueEntryColumnInfo) realm.A().i(FeedbackIssueEntry.class);
        long pkColumnIndex = columnInfo.e;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$date = object.realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$commentCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$state(), false);
        return rowIndex;
    }

    /**
     * Batch form of o. It follows the same cache-skip and same-realm shortcut as n, but applies
     * o's overwrite-with-null rules.
     */
    public static void r(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.g1(FeedbackIssueEntry.class);
        long tableNativePtr = table.getNativePtr();
        FeedbackIssueEntryColumnInfo columnInfo = (FeedbackIssueEntryColumnInfo) realm.A().i(FeedbackIssueEntry.class);
        long pkColumnIndex = columnInfo.e;
        FeedbackIssueEntry object = null;
        while (objects.hasNext()) {
            object = (FeedbackIssueEntry) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.c().g().R());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = object.realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
            }
            cache.put(object, rowIndex);
            String realmGet$title = object.realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
            }
            String realmGet$description = object.realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
            }
            String realmGet$date = object.realmGet$date();
            if (realmGet$date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$date, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$commentCount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$state(), false);
        }
    }

    /**
     * Wraps an existing row in a new proxy. The context must be filled before the constructor and
     * released after it, so that b() can pick up the row, realm and column info.
     */
    static de_velnenia_scaffolding_app_database_FeedbackIssueEntryRealmProxy t(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        objectContext.g(realm, row, realm.A().i(FeedbackIssueEntry.class), false, Collections.<String> emptyList());
        de_velnenia_scaffolding_app_database_FeedbackIssueEntryRealmProxy obj = new de_velnenia_scaffolding_app_database_FeedbackIssueEntryRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Overwrites the row behind realmObject with all six values from newObject and returns
     * realmObject, not a new proxy. f calls it only after finding the row by newObject's id, so
     * the id written here equals the stored one.
     */
    static FeedbackIssueEntry u(Realm realm, FeedbackIssueEntryColumnInfo columnInfo, FeedbackIssueEntry realmObject, FeedbackIssueEntry newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.g1(FeedbackIssueEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.C0(columnInfo.e, newObject.realmGet$id());
        builder.P0(columnInfo.f, newObject.realmGet$title());
        builder.P0(columnInfo.g, newObject.realmGet$description());
        builder.P0(columnInfo.h, newObject.realmGet$date());
        builder.B0(columnInfo.i, newObject.realmGet$commentCount());
        builder.B0(columnInfo.j, newObject.realmGet$state());
        builder.V0();
        return realmObject;
    }

    @Override
    public ProxyState<?> c() {
        return I;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FeedbackIssueEntry = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{commentCount:");
        stringBuilder.append(realmGet$commentCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state:");
        stringBuilder.append(realmGet$state());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = I.f().getPath();
        String tableName = I.g().f().u();
        long rowIndex = I.g().R();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int. Row 3 gives 3 ^ 0 = 3, and row 2^32 gives 1 ^ 0
        // = 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        de_velnenia_scaffolding_app_database_FeedbackIssueEntryRealmProxy aFeedbackIssueEntry = (de_velnenia_scaffolding_app_database_FeedbackIssueEntryRealmProxy)o;

        BaseRealm realm = I.f();
        BaseRealm otherRealm = aFeedbackIssueEntry.I.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.F() != otherRealm.F()) return false;
        if (!realm.F.getVersionID().equals(otherRealm.F.getVersionID())) return false;

        String tableName = I.g().f().u();
        String otherTableName = aFeedbackIssueEntry.I.g().f().u();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (I.g().R() != aFeedbackIssueEntry.I.g().R()) return false;

        return true;
    }

    @Override
    public long realmGet$id() {
        // Every getter calls I.f().h() before touching the row, then reads the column through H's
        // key.
        I.f().h();
        return I.g().p(H.e);
    }

    @Override
    public void realmSet$id(long value) {
        // The primary key may only be set while the object is under construction
        if (!I.i()) {
            I.f().h();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$title() {
        I.f().h();
        return I.g().K(H.f);
    }

    @Override
    public void realmSet$title(String value) {
        if (I.i()) {
            if (!I.d()) {
                return;
            }
            Row row = I.g();
            if (value == null) {
                row.f().P(H.f, row.R(), true);
                return;
            }
            row.f().Q(H.f, row.R(), value, true);
            return;
        }

        I.f().h();
        if (value == null) {
            I.g().C(H.f);
            return;
        }
        I.g().d(H.f, value);
    }

    @Override
    public String realmGet$description() {
        I.f().h();
        return I.g().K(H.g);
    }

    @Override
    public void realmSet$description(String value) {
        if (I.i()) {
            if (!I.d()) {
                return;
            }
            Row row = I.g();
            if (value == null) {
                row.f().P(H.g, row.R(), true);
                return;
            }
            row.f().Q(H.g, row.R(), value, true);
            return;
        }

        I.f().h();
        if (value == null) {
            I.g().C(H.g);
            return;
        }
        I.g().d(H.g, value);
    }

    @Override
    public String realmGet$date() {
        I.f().h();
        return I.g().K(H.h);
    }

    @Override
    public void realmSet$date(String value) {
        if (I.i()) {
            if (!I.d()) {
                return;
            }
            Row row = I.g();
            if (value == null) {
                row.f().P(H.h, row.R(), true);
                return;
            }
            row.f().Q(H.h, row.R(), value, true);
            return;
        }

        I.f().h();
        if (value == null) {
            I.g().C(H.h);
            return;
        }
        I.g().d(H.h, value);
    }

    @Override
    public int realmGet$commentCount() {
        I.f().h();
        // The stored value is read as a long and cast to int. A value outside int range wraps; for
        // example, 2^32+1 reads back as 1.
        return (int) I.g().p(H.i);
    }

    @Override
    public void realmSet$commentCount(int value) {
        if (I.i()) {
            if (!I.d()) {
                return;
            }
            Row row = I.g();
            row.f().O(H.i, row.R(), value, true);
            return;
        }

        I.f().h();
        I.g().t(H.i, value);
    }

    @Override
    public int realmGet$state() {
        I.f().h();
        return (int) I.g().p(H.j);
    }

    @Override
    public void realmSet$state(int value) {
        if (I.i()) {
            if (!I.d()) {
                return;
            }
            Row row = I.g();
            row.f().O(H.j, row.R(), value, true);
            return;
        }

        I.f().h();
        I.g().t(H.j, value);
    }

    public static final class ClassNameHelper {
    }
}
