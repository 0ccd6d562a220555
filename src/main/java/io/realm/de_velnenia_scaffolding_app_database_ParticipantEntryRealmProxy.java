/*
 * Maps ParticipantEntry objects onto rows of a Realm table with three columns: compoundKey,
 * employeeNo and role. A proxy instance picks up its realm, row and column indexes from the shared
 * context object at BaseRealm.K.get(). Callers fill that context through g(...) before
 * constructing a proxy and call a() afterwards. Reads and writes then go through proxyState's row
 * using the cached column indexes. The static methods copy plain objects into a realm, insert them
 * by compoundKey, build detached copies, and share identity caches so that each source object maps
 * to one row or proxy per call.
 */
package io.realm;

import de.velnenia.scaffolding.app.database.ParticipantEntry;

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

@SuppressWarnings("all")
public class de_velnenia_scaffolding_app_database_ParticipantEntryRealmProxy extends ParticipantEntry
    implements RealmObjectProxy {

    /**
     * Built once when the class loads and returned unchanged by every getExpectedObjectSchemaInfo
     * call.
     */
    private static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();

    /**
     * columnInfo and proxyState are null until b() runs, and b() sets them together.
     */
    private ParticipantEntryColumnInfo columnInfo;
    private ProxyState<ParticipantEntry> proxyState;

    @SuppressWarnings("unused")
    static final class ParticipantEntryColumnInfo extends ColumnInfo {

      /**
       * Column indexes resolved against the live schema, so code reads column positions from here
       * instead of hard-coding them.
       */
      long compoundKeyIndex;
      long employeeNoIndex;
      long roleIndex;

      ParticipantEntryColumnInfo(OsSchemaInfo schemaInfo) {
        // The 3 matches the three columns looked up below and the three declared in
        // buildSchemaInfo, so a new field has to be added in all of these places.
        super(3);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ParticipantEntry");
        this.compoundKeyIndex = this.b("compoundKey", "compoundKey", objectSchemaInfo);
        this.employeeNoIndex = this.b("employeeNo", "employeeNo", objectSchemaInfo);
        this.roleIndex = this.b("role", "role", objectSchemaInfo);
      }

      @Override
      protected final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
        ParticipantEntryColumnInfo src = (ParticipantEntryColumnInfo) rawSrc;
        ParticipantEntryColumnInfo dst = (ParticipantEntryColumnInfo) rawDst;
        dst.compoundKeyIndex = src.compoundKeyIndex;
        dst.employeeNoIndex = src.employeeNoIndex;
        dst.roleIndex = src.roleIndex;
      }
    }


    de_velnenia_scaffolding_app_database_ParticipantEntryRealmProxy() {
        // proxyState has no initializer and only b() assigns it, so b() must already have run when
        // this body executes; otherwise this line throws NullPointerException.
        proxyState.p();
    }

    @Override
    public void b() {
        if (proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = BaseRealm.K.get();
        columnInfo = (ParticipantEntryColumnInfo) context.c();
        proxyState = new ProxyState<ParticipantEntry>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public ProxyState<?> c() {
        return proxyState;
    }

    @Override
    public String realmGet$compoundKey() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.compoundKeyIndex);
    }

    @Override
    public void realmSet$compoundKey(String value) {
        // In the branch where proxyState.i() is true, the key is left untouched. In any other
        // case, a managed object's key is never rewritten, and the call ends in a RealmException.
        if (proxyState.i()) {
            // Primary Key
            return;
        }

        proxyState.f().h();
        throw new io.realm.exceptions.RealmException("Primary key field 'compoundKey' cannot be changed after object was created.");
    }

    @Override
    public long realmGet$employeeNo() {
        proxyState.f().h();
        return proxyState.g().p(columnInfo.employeeNoIndex);
    }

    @Override
    public void realmSet$employeeNo(long value) {
        // In the i() branch, a write only happens when d() is true. It goes through the row's f()
        // object with the row's R() value. Any other case writes directly to the row.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.f().O(columnInfo.employeeNoIndex, row.R(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().t(columnInfo.employeeNoIndex, value);
        }
    }

    @Override
    public String realmGet$role() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.roleIndex);
    }

    @Override
    public void realmSet$role(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            // A null role takes separate calls, P here and C below, so null is stored as null
            // rather than passed on as a string value.
            if (value == null) {
                row.f().P(columnInfo.roleIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.roleIndex, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.roleIndex);
            } else {
                proxyState.g().d(columnInfo.roleIndex, value);
            }
        }
    }

    private static OsObjectSchemaInfo buildSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ParticipantEntry", false, 3, 0);
        builder.c("", "compoundKey", RealmFieldType.STRING, true, false, false);
        builder.c("", "employeeNo", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "role", RealmFieldType.STRING, false, false, false);
        return builder.e();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Called with the live schema, whose column positions can differ from the expected schema
     * above.
     */
    public static ParticipantEntryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ParticipantEntryColumnInfo(schemaInfo);
    }

    public static final class ClassNameHelper {
    }

    static de_velnenia_scaffolding_app_database_ParticipantEntryRealmProxy newProxyFromRow(
        BaseRealm realm,
        Row row) {
        // Fills the context with realm, row and the column info registered for ParticipantEntry,
        // so that the constructor's b() call can read them; a() follows once the proxy exists.
        BaseRealm.RealmObjectContext context = BaseRealm.K.get();
        context.g(realm, row, realm.A().i(ParticipantEntry.class), false, Collections.<String>emptyList());
        de_velnenia_scaffolding_app_database_ParticipantEntryRealmProxy obj = new de_velnenia_scaffolding_app_database_ParticipantEntryRealmProxy();
        context.a();
        return obj;
    }

    public static ParticipantEntry copyOrUpdate(Realm realm, ParticipantEntryColumnInfo columnInfo,
        ParticipantEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        // An unfrozen managed object from a realm of another thread is rejected. One from a realm
        // with the same path is returned as it is, with no copy made.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.c().f() != null) {
                BaseRealm otherRealm = proxy.c().f();
                if (otherRealm.C != realm.C) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.K.get();
        // The cache keeps one managed result per source object, so an object met twice during a
        // single copy is written only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ParticipantEntry) cachedRealmObject;
        }

        ParticipantEntry realmObject = null;
        boolean canUpdate = update;
        // With update set, the row is found by primary key. A null key is looked up through
        // table.i and any other key through table.j. For example, key "A" with no matching row
        // gives -1, so canUpdate turns false and copy creates a new row instead.
        if (canUpdate) {
            Table table = realm.g1(ParticipantEntry.class);
            long pkColumnIndex = columnInfo.compoundKeyIndex;
            String value = object.realmGet$compoundKey();
            long rowIndex;
            if (value == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The finally block calls a() even when constructing the proxy throws, so the
                    // context does not keep this row.
                    realmObjectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new de_velnenia_scaffolding_app_database_ParticipantEntryRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    realmObjectContext.a();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes all three fields into a new row built by OsObjectBuilder. It then wraps the row from
     * T0() in a proxy and caches it under the source object.
     */
    public static ParticipantEntry copy(Realm realm, ParticipantEntryColumnInfo columnInfo,
        ParticipantEntry newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ParticipantEntry) cachedRealmObject;
        }

        Table table = realm.g1(ParticipantEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.P0(columnInfo.compoundKeyIndex, newObject.realmGet$compoundKey());
        builder.C0(columnInfo.employeeNoIndex, newObject.realmGet$employeeNo());
        builder.P0(columnInfo.roleIndex, newObject.realmGet$role());

        de_velnenia_scaffolding_app_database_ParticipantEntryRealmProxy realmObject = newProxyFromRow(realm, builder.T0());
        cache.put(newObject, realmObject);
        return realmObject;
    }

    public static long insert(Realm realm, ParticipantEntry object,
        Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An unfrozen proxy from a realm with the same path already has a row, so its row
            // index is returned and nothing is written.
            if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                return proxy.c().g().R();
            }
        }
        Table table = realm.g1(ParticipantEntry.class);
        long tableNativePtr = table.getNativePtr();
        ParticipantEntryColumnInfo columnInfo = (ParticipantEntryColumnInfo) realm.A().i(ParticipantEntry.class);
        long pkColumnIndex = columnInfo.compoundKeyIndex;
        String primaryKeyValue = object.realmGet$compoundKey();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // If no row holds this key, a new row is created with it. If one does, the key goes to
        // Table.S and no row is created, unlike insertOrUpdate, which reuses the found row.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.S(primaryKeyValue);
        }
        // The map is keyed by object, and insertList checks it to skip objects it has already
        // written.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.employeeNoIndex, rowIndex, object.realmGet$employeeNo(), false);
        String realmGet$role = object.realmGet$role();
        // A null role is skipped here, whereas insertOrUpdate writes an explicit null.
        if (realmGet$role != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roleIndex, rowIndex, realmGet$role, false);
        }
        return rowIndex;
    }

    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects,
        Map<RealmModel, Long> cache) {
        Table table = realm.g1(ParticipantEntry.class);
        long tableNativePtr = table.getNativePtr();
        ParticipantEntryColumnInfo columnInfo = (ParticipantEntryColumnInfo) realm.A().i(ParticipantEntry.class);
        long pkColumnIndex = columnInfo.compoundKeyIndex;
        ParticipantEntry object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields anything other than a
            // ParticipantEntry. Objects already present in cache are skipped, so duplicates in the
            // iterator are written only once.
            object = (ParticipantEntry) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                        // Same-realm proxies are recorded with their own row index and left
                        // unchanged.
                        cache.put(object, proxy.c().g().R());
                        continue;
                    }
                }
                String primaryKeyValue = object.realmGet$compoundKey();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.S(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.employeeNoIndex, rowIndex, object.realmGet$employeeNo(), false);
                String realmGet$role = object.realmGet$role();
                if (realmGet$role != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.roleIndex, rowIndex, realmGet$role, false);
                }
            }
        }
    }

    public static long insertOrUpdate(Realm realm, ParticipantEntry object,
        Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                return proxy.c().g().R();
            }
        }
        Table table = realm.g1(ParticipantEntry.class);
        long tableNativePtr = table.getNativePtr();
        ParticipantEntryColumnInfo columnInfo = (ParticipantEntryColumnInfo) realm.A().i(ParticipantEntry.class);
        long pkColumnIndex = columnInfo.compoundKeyIndex;
        String primaryKeyValue = object.realmGet$compoundKey();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A found row is reused and its fields are overwritten, so calling this twice with the
        // same key leaves a single row.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.employeeNoIndex, rowIndex, object.realmGet$employeeNo(), false);
        String realmGet$role = object.realmGet$role();
        if (realmGet$role != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roleIndex, rowIndex, realmGet$role, false);
        } else {
            // The null is written explicitly so that an existing row does not keep an old role.
            // For example, a row holding "lead" becomes null when the object's role is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.roleIndex, rowIndex, false);
        }
        return rowIndex;
    }

    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects,
        Map<RealmModel, Long> cache) {
        Table table = realm.g1(ParticipantEntry.class);
        long tableNativePtr = table.getNativePtr();
        ParticipantEntryColumnInfo columnInfo = (ParticipantEntryColumnInfo) realm.A().i(ParticipantEntry.class);
        long pkColumnIndex = columnInfo.compoundKeyIndex;
        ParticipantEntry object = null;
        while (objects.hasNext()) {
            object = (ParticipantEntry) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.c().g().R());
                        continue;
                    }
                }
                String primaryKeyValue = object.realmGet$compoundKey();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.employeeNoIndex, rowIndex, object.realmGet$employeeNo(), false);
                String realmGet$role = object.realmGet$role();
                if (realmGet$role != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.roleIndex, rowIndex, realmGet$role, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.roleIndex, rowIndex, false);
                }
            }
        }
    }

    public static ParticipantEntry createDetachedCopy(ParticipantEntry realmObject, int currentDepth,
        int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null once the recursion goes deeper than maxDepth, and for a null input.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ParticipantEntry unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ParticipantEntry();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy cached at the same or a shallower depth is reused as it is. For one cached
            // deeper, for example at depth 2 when depth 1 now reaches it, the depth is lowered to
            // 1 and the fields are copied again below.
            if (currentDepth >= cachedObject.a) {
                return (ParticipantEntry) cachedObject.b;
            } else {
                unmanagedObject = (ParticipantEntry) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).c().f();
        unmanagedObject.realmSet$compoundKey(realmObject.realmGet$compoundKey());
        unmanagedObject.realmSet$employeeNo(realmObject.realmGet$employeeNo());
        unmanagedObject.realmSet$role(realmObject.realmGet$role());

        return unmanagedObject;
    }

    static ParticipantEntry update(Realm realm, ParticipantEntryColumnInfo columnInfo,
        ParticipantEntry realmObject, ParticipantEntry newObject,
        Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        // Builds the same three values as copy, but ends with V0() instead of T0(). It returns the
        // proxy that copyOrUpdate created for the existing row rather than a new one.
        Table table = realm.g1(ParticipantEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.P0(columnInfo.compoundKeyIndex, newObject.realmGet$compoundKey());
        builder.C0(columnInfo.employeeNoIndex, newObject.realmGet$employeeNo());
        builder.P0(columnInfo.roleIndex, newObject.realmGet$role());
        builder.V0();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A valid object prints as, for example, ParticipantEntry =
        // proxy[{compoundKey:A},{employeeNo:7},{role:null}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ParticipantEntry = proxy[");
        stringBuilder.append("{compoundKey:");
        stringBuilder.append(realmGet$compoundKey() != null ? realmGet$compoundKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{employeeNo:");
        stringBuilder.append(realmGet$employeeNo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{role:");
        stringBuilder.append(realmGet$role() != null ? realmGet$role() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash is built from the realm path, the table name and the row index, which are the
        // same values equals compares, so equal proxies hash alike.
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().f().u();
        long rowIndex = proxyState.g().R();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The XOR of the long's upper and lower halves folds it into an int. For example, row
        // index 5 gives 5 ^ 0 = 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only the exact proxy class is accepted, so a plain unmanaged ParticipantEntry never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        de_velnenia_scaffolding_app_database_ParticipantEntryRealmProxy aParticipantEntry = (de_velnenia_scaffolding_app_database_ParticipantEntryRealmProxy)o;

        BaseRealm realm = this.proxyState.f();
        BaseRealm otherRealm = aParticipantEntry.proxyState.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // Two proxies are equal only when their realms have the same path, the same F() value and
        // equal version IDs from field F, and when their rows are in the same table at the same
        // row index.
        if (realm.F() != otherRealm.F()) return false;
        if (!realm.F.getVersionID().equals(otherRealm.F.getVersionID())) return false;

        String tableName = this.proxyState.g().f().u();
        String otherTableName = aParticipantEntry.proxyState.g().f().u();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (this.proxyState.g().R() != aParticipantEntry.proxyState.g().R()) return false;

        return true;
    }
}
