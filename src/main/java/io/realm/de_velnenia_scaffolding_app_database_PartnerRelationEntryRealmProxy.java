/*
 * Maps the PartnerRelationEntry model onto a Realm table of three string columns keyed by
 * partnerId, and routes every field read and write through a per-object ProxyState and the row it
 * holds. The nested column-info class resolves each field's column index once, and the accessors
 * use those indices against the proxy's row. The static helpers copy unmanaged objects into a
 * Realm (copyOrUpdate, then copy or update), build detached unmanaged copies, and write objects
 * straight into the table (insert, insertOrUpdate). A cache map passed through each helper call
 * makes an object met twice be copied or written only once. b() must run before any accessor,
 * because it is what sets columnInfo and proxyState.
 */
package io.realm;

import de.velnenia.scaffolding.app.database.PartnerRelationEntry;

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
public class de_velnenia_scaffolding_app_database_PartnerRelationEntryRealmProxy extends PartnerRelationEntry
    implements RealmObjectProxy {

    /**
     * Holds one column index per field, each resolved by field name against the
     * "PartnerRelationEntry" object schema; adding a field needs an index here, in the copy method
     * below and in the schema builder.
     */
    static final class PartnerRelationEntryColumnInfo extends ColumnInfo {
        long partnerIdIndex;
        long roleIndex;
        long displayNameIndex;

        PartnerRelationEntryColumnInfo(OsSchemaInfo schemaInfo) {
            // This 3 and the 3 given to the schema builder both equal the number of fields this
            // class maps, so they must change together.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("PartnerRelationEntry");
            this.partnerIdIndex = b("partnerId", "partnerId", objectSchemaInfo);
            this.roleIndex = b("role", "role", objectSchemaInfo);
            this.displayNameIndex = b("displayName", "displayName", objectSchemaInfo);
        }

        /**
         * Copies all three indices from src to dst; both arguments must be instances of this class
         * or the casts throw ClassCastException.
         */
        @Override
        protected final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PartnerRelationEntryColumnInfo src = (PartnerRelationEntryColumnInfo) rawSrc;
            final PartnerRelationEntryColumnInfo dst = (PartnerRelationEntryColumnInfo) rawDst;
            dst.partnerIdIndex = src.partnerIdIndex;
            dst.roleIndex = src.roleIndex;
            dst.displayNameIndex = src.displayNameIndex;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until b() runs; no accessor checks them for null.
     */
    private PartnerRelationEntryColumnInfo columnInfo;
    private ProxyState<PartnerRelationEntry> proxyState;

    de_velnenia_scaffolding_app_database_PartnerRelationEntryRealmProxy() {
        proxyState.p();
    }

    /**
     * Fills columnInfo and proxyState from the current thread's BaseRealm.RealmObjectContext, and
     * returns at once if proxyState is already set, so a second call keeps the first state.
     * newProxyFromRow and copyOrUpdate load that context just before they construct a proxy and
     * call context.a() once it is built, so the values read here are the ones they supplied.
     */
    @Override
    public void b() {
        if (proxyState != null) {
            return;
        }

        BaseRealm.RealmObjectContext context = BaseRealm.K.get();
        columnInfo = (PartnerRelationEntryColumnInfo) context.c();
        proxyState = new ProxyState<PartnerRelationEntry>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Each getter makes the same call on the proxy state's realm before it reads the row at the
     * column index held in columnInfo.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$partnerId() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().K(columnInfo.partnerIdIndex);
    }

    /**
     * Returns silently when proxyState.i() is true; in every other case it throws, because the key
     * column may not be changed once the object exists.
     */
    @Override
    public void realmSet$partnerId(String value) {
        if (proxyState.i()) {
            // Primary Key
            return;
        }
        proxyState.f().h();
        throw new RealmException("Primary key field 'partnerId' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$role() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().K(columnInfo.roleIndex);
    }

    /**
     * Two write paths: when proxyState.i() holds, nothing is written unless proxyState.d() also
     * holds, and the write then goes through the row's table with the row index and a final true;
     * otherwise the write goes to the row itself. Null and non-null values use separate calls on
     * both paths.
     */
    @Override
    public void realmSet$role(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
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

    @Override
    @SuppressWarnings("cast")
    public String realmGet$displayName() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().K(columnInfo.displayNameIndex);
    }

    /**
     * Same two-path write as realmSet$role, on the displayName column.
     */
    @Override
    public void realmSet$displayName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.displayNameIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.displayNameIndex, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.displayNameIndex);
            } else {
                proxyState.g().d(columnInfo.displayNameIndex, value);
            }
        }
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid fails. Otherwise, for partnerId "p1", a
     * null role and displayName "A" it builds PartnerRelationEntry =
     * proxy[{partnerId:p1},{role:null},{displayName:A}]; each non-null field is read twice.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PartnerRelationEntry = proxy[");
        stringBuilder.append("{partnerId:");
        stringBuilder.append(realmGet$partnerId() != null ? realmGet$partnerId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{role:");
        stringBuilder.append(realmGet$role() != null ? realmGet$role() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayName:");
        stringBuilder.append(realmGet$displayName() != null ? realmGet$displayName() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The static helpers call c() on any RealmObjectProxy to reach this state.
     */
    @Override
    public ProxyState<?> c() {
        return proxyState;
    }

     /**
      * Declares the expected table: class name "PartnerRelationEntry" and three STRING fields.
      * partnerId is the only field given true as its first boolean flag.
      */
     private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "PartnerRelationEntry", false, 3, 0);
        builder.c("", "partnerId", RealmFieldType.STRING, true, false, false);
        builder.c("", "role", RealmFieldType.STRING, false, false, false);
        builder.c("", "displayName", RealmFieldType.STRING, false, false, false);

        return builder.e();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Resolves a fresh set of column indices against the given schema on each call; nothing is
     * kept here.
     */
    public static PartnerRelationEntryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PartnerRelationEntryColumnInfo(schemaInfo);
    }

    public static final class ClassNameHelper {
    }

    /**
     * Loads the thread-local context with the realm, the row and the column info that realm.A().i
     * gives for PartnerRelationEntry, constructs the proxy while that context is loaded, then
     * calls context.a().
     */
    static de_velnenia_scaffolding_app_database_PartnerRelationEntryRealmProxy newProxyFromRow(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext context = BaseRealm.K.get();
        context.g(realm, row, realm.A().i(PartnerRelationEntry.class), false, Collections.<String> emptyList());
        de_velnenia_scaffolding_app_database_PartnerRelationEntryRealmProxy obj = new de_velnenia_scaffolding_app_database_PartnerRelationEntryRealmProxy();
        context.a();
        return obj;
    }

    /**
     * A non-frozen proxy attached to a Realm whose C field differs from this realm's causes an
     * IllegalArgumentException; one attached to a Realm at the same path comes back unchanged. A
     * cache hit returns the managed copy made earlier in the call. With update true the row is
     * looked up by partnerId, and a null key is searched as null. For example, update true with a
     * key "p1" not in the table gives rowIndex -1, so canUpdate turns false and copy creates a new
     * row.
     */
    public static PartnerRelationEntry copyOrUpdate(Realm realm, PartnerRelationEntryColumnInfo columnInfo, PartnerRelationEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).c().f();
            if (otherRealm.C != realm.C) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PartnerRelationEntry) cachedRealmObject;
        }

        de_velnenia_scaffolding_app_database_PartnerRelationEntryRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.g1(PartnerRelationEntry.class);
            long pkColumnIndex = columnInfo.partnerIdIndex;
            String value = object.realmGet$partnerId();
            long rowIndex;
            if (value == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, value);
            }
            if (rowIndex == -1) {
                canUpdate = false;
            } else {
                // The finally makes context.a() run even when building the proxy throws.
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new de_velnenia_scaffolding_app_database_PartnerRelationEntryRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // update receives the proxy of the row that was found; copy receives the original update
        // flag.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Checks the cache first, so one unmanaged object yields one managed copy per call. Otherwise
     * it writes all three fields, the key included, into a new row through OsObjectBuilder, wraps
     * the row builder.T0() yields in a proxy, and caches that proxy under the unmanaged source.
     */
    public static PartnerRelationEntry copy(Realm realm, PartnerRelationEntryColumnInfo columnInfo, PartnerRelationEntry newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PartnerRelationEntry) cachedRealmObject;
        }

        Table table = realm.g1(PartnerRelationEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.P0(columnInfo.partnerIdIndex, newObject.realmGet$partnerId());
        builder.P0(columnInfo.roleIndex, newObject.realmGet$role());
        builder.P0(columnInfo.displayNameIndex, newObject.realmGet$displayName());

        de_velnenia_scaffolding_app_database_PartnerRelationEntryRealmProxy managedCopy = newProxyFromRow(realm, builder.T0());
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Returns null past maxDepth or for a null input. A first visit caches a new unmanaged object
     * with its depth. A repeat at the same or a deeper depth returns the cached object as it is,
     * while a shallower repeat lowers minDepth and fills the fields again. Example: met at depth 2
     * and then at depth 1 it is refilled and minDepth becomes 1; met again at depth 3 it is
     * returned unchanged.
     */
    public static PartnerRelationEntry createDetachedCopy(PartnerRelationEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PartnerRelationEntry unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PartnerRelationEntry();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (PartnerRelationEntry)cachedObject.object;
            }
            unmanagedObject = (PartnerRelationEntry) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // realmObject must be a RealmObjectProxy, or this cast throws ClassCastException.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).c().f();
        de_velnenia_scaffolding_app_database_PartnerRelationEntryRealmProxyInterface unmanagedCopy = (de_velnenia_scaffolding_app_database_PartnerRelationEntryRealmProxyInterface) unmanagedObject;
        de_velnenia_scaffolding_app_database_PartnerRelationEntryRealmProxyInterface realmSource = (de_velnenia_scaffolding_app_database_PartnerRelationEntryRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$partnerId(realmSource.realmGet$partnerId());
        unmanagedCopy.realmSet$role(realmSource.realmGet$role());
        unmanagedCopy.realmSet$displayName(realmSource.realmGet$displayName());

        return unmanagedObject;
    }

    /**
     * Writes all three fields of newObject through an OsObjectBuilder on the table and returns the
     * existing proxy realmObject, not newObject.
     */
    static PartnerRelationEntry update(Realm realm, PartnerRelationEntryColumnInfo columnInfo, PartnerRelationEntry realmObject, PartnerRelationEntry newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        de_velnenia_scaffolding_app_database_PartnerRelationEntryRealmProxyInterface realmObjectSource = (de_velnenia_scaffolding_app_database_PartnerRelationEntryRealmProxyInterface) newObject;
        Table table = realm.g1(PartnerRelationEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.P0(columnInfo.partnerIdIndex, realmObjectSource.realmGet$partnerId());
        builder.P0(columnInfo.roleIndex, realmObjectSource.realmGet$role());
        builder.P0(columnInfo.displayNameIndex, realmObjectSource.realmGet$displayName());
        builder.V0();
        return realmObject;
    }

    /**
     * A non-frozen proxy that already belongs to a Realm at this path returns its own row index
     * and nothing is written. Otherwise the row is found by partnerId, or created with that key
     * when absent; when a row is found, Table.S is called with the key before any field is
     * written.
     */
    public static long insert(Realm realm, PartnerRelationEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).c().g().R();
        }
        Table table = realm.g1(PartnerRelationEntry.class);
        long tableNativePtr = table.getNativePtr();
        PartnerRelationEntryColumnInfo columnInfo = (PartnerRelationEntryColumnInfo) realm.A().i(PartnerRelationEntry.class);
        String primaryKeyValue = object.realmGet$partnerId();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, columnInfo.partnerIdIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, columnInfo.partnerIdIndex, primaryKeyValue);
        }
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, columnInfo.partnerIdIndex, primaryKeyValue);
        } else {
            Table.S(primaryKeyValue);
        }
        // The row index goes into the cache before the field writes.
        cache.put(object, rowIndex);
        String realmGet$role = object.realmGet$role();
        // Null role and displayName are skipped here, so a new row keeps whatever the table holds
        // for those columns.
        if (realmGet$role != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roleIndex, rowIndex, realmGet$role, false);
        }
        String realmGet$displayName = object.realmGet$displayName();
        if (realmGet$displayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, rowIndex, realmGet$displayName, false);
        }
        return rowIndex;
    }

    /**
     * Fetches the table, its native pointer and the column info once, then applies the
     * single-object insert steps to each element. Objects already in the cache are skipped, so an
     * object that repeats in the iterator is written once. Every element must be a
     * PartnerRelationEntry or the cast throws.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.g1(PartnerRelationEntry.class);
        long tableNativePtr = table.getNativePtr();
        PartnerRelationEntryColumnInfo columnInfo = (PartnerRelationEntryColumnInfo) realm.A().i(PartnerRelationEntry.class);
        String primaryKeyValue;
        while (objects.hasNext()) {
            PartnerRelationEntry object = (PartnerRelationEntry) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).c().g().R());
                continue;
            }
            primaryKeyValue = object.realmGet$partnerId();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, columnInfo.partnerIdIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, columnInfo.partnerIdIndex, primaryKeyValue);
            }
            if (rowIndex == -1) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, columnInfo.partnerIdIndex, primaryKeyValue);
            } else {
                Table.S(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$role = object.realmGet$role();
            if (realmGet$role != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.roleIndex, rowIndex, realmGet$role, false);
            }
            String realmGet$displayName = object.realmGet$displayName();
            if (realmGet$displayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, rowIndex, realmGet$displayName, false);
            }
        }
    }

    /**
     * Differs from insert in two ways: a row found by key is reused without calling Table.S, and
     * null role or displayName values are written as null. Example: for an existing row "p1" whose
     * role is set, an object with partnerId "p1" and a null role leaves that row with a null role.
     */
    public static long insertOrUpdate(Realm realm, PartnerRelationEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).c().g().R();
        }
        Table table = realm.g1(PartnerRelationEntry.class);
        long tableNativePtr = table.getNativePtr();
        PartnerRelationEntryColumnInfo columnInfo = (PartnerRelationEntryColumnInfo) realm.A().i(PartnerRelationEntry.class);
        String primaryKeyValue = object.realmGet$partnerId();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, columnInfo.partnerIdIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, columnInfo.partnerIdIndex, primaryKeyValue);
        }
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, columnInfo.partnerIdIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$role = object.realmGet$role();
        if (realmGet$role != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roleIndex, rowIndex, realmGet$role, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.roleIndex, rowIndex, false);
        }
        String realmGet$displayName = object.realmGet$displayName();
        if (realmGet$displayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, rowIndex, realmGet$displayName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.displayNameIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate; it uses the same cache skip and same-path proxy shortcut as
     * the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.g1(PartnerRelationEntry.class);
        long tableNativePtr = table.getNativePtr();
        PartnerRelationEntryColumnInfo columnInfo = (PartnerRelationEntryColumnInfo) realm.A().i(PartnerRelationEntry.class);
        String primaryKeyValue;
        while (objects.hasNext()) {
            PartnerRelationEntry object = (PartnerRelationEntry) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).c().g().R());
                continue;
            }
            primaryKeyValue = object.realmGet$partnerId();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, columnInfo.partnerIdIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, columnInfo.partnerIdIndex, primaryKeyValue);
            }
            if (rowIndex == -1) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, columnInfo.partnerIdIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$role = object.realmGet$role();
            if (realmGet$role != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.roleIndex, rowIndex, realmGet$role, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.roleIndex, rowIndex, false);
            }
            String realmGet$displayName = object.realmGet$displayName();
            if (realmGet$displayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, rowIndex, realmGet$displayName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.displayNameIndex, rowIndex, false);
            }
        }
    }
}
