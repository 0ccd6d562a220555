/*
 * Maps the WorkflowAutomation model onto a Realm table with four columns: a string primary key id,
 * a nullable string _trigger, a boolean finishRelatedWo and a string list createDefaultDocuments.
 * WorkflowAutomationColumnInfo resolves the column keys once from the schema. Each proxy instance
 * reads and writes its row through the ProxyState that b() builds from the thread-local
 * BaseRealm.K context. The static copyOrUpdate, copy and update methods move unmanaged objects in
 * through OsObjectBuilder, while the insert family writes straight to the native table and records
 * row indexes in a map the caller passes in. createDetachedCopy goes the other way and produces
 * plain objects, and equals and hashCode identify a proxy by realm path, table and row.
 */
package io.realm;

import de.velnenia.scaffolding.app.database.workflowautomation.WorkflowAutomation;

import io.realm.exceptions.RealmException;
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

public class de_velnenia_scaffolding_app_database_workflowautomation_WorkflowAutomationRealmProxy extends WorkflowAutomation
    implements RealmObjectProxy {

    /**
     * Holds the column keys for the four WorkflowAutomation columns. Adding a field means changing
     * this class, c(), createExpectedObjectSchemaInfo and every copy and insert method together,
     * or the new column is silently left out of some paths.
     */
    static final class WorkflowAutomationColumnInfo extends ColumnInfo {
        long idColumn;
        long triggerColumn;
        long finishRelatedWoColumn;
        long createDefaultDocumentsColumn;

        WorkflowAutomationColumnInfo(OsSchemaInfo schemaInfo) {
            // Four column keys are resolved below, matching the 4 passed to super.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("WorkflowAutomation");
            this.idColumn = this.b("id", "id", objectSchemaInfo);
            // The stored column is named "_trigger" while the Java field is triggerColumn, so this
            // lookup and the schema builder must both keep the underscore.
            this.triggerColumn = this.b("_trigger", "_trigger", objectSchemaInfo);
            this.finishRelatedWoColumn = this.b("finishRelatedWo", "finishRelatedWo", objectSchemaInfo);
            this.createDefaultDocumentsColumn = this.b("createDefaultDocuments", "createDefaultDocuments", objectSchemaInfo);
        }

        @Override
        protected final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final WorkflowAutomationColumnInfo src = (WorkflowAutomationColumnInfo) rawSrc;
            final WorkflowAutomationColumnInfo dst = (WorkflowAutomationColumnInfo) rawDst;
            dst.idColumn = src.idColumn;
            dst.triggerColumn = src.triggerColumn;
            dst.finishRelatedWoColumn = src.finishRelatedWoColumn;
            dst.createDefaultDocumentsColumn = src.createDefaultDocumentsColumn;
        }
    }

    /**
     * Built once when the class loads and returned as the same instance by every
     * getExpectedObjectSchemaInfo call.
     */
    private static final OsObjectSchemaInfo EXPECTED_OBJECT_SCHEMA_INFO = createExpectedObjectSchemaInfo();

    private WorkflowAutomationColumnInfo columnInfo;
    private ProxyState<WorkflowAutomation> proxyState;
    /**
     * Keeps the RealmList wrapper built on the first read of createDefaultDocuments, so later
     * reads return that instance instead of wrapping the native list again.
     */
    private RealmList<String> createDefaultDocumentsCache;

    de_velnenia_scaffolding_app_database_workflowautomation_WorkflowAutomationRealmProxy() {
        proxyState.p();
    }

    @Override
    public void b() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.K.get();
        columnInfo = (WorkflowAutomationColumnInfo) context.c();
        proxyState = new ProxyState<WorkflowAutomation>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().K(columnInfo.idColumn);
    }

    /**
     * The id column is the primary key. Only the i() branch returns quietly; any other call ends
     * in a RealmException after the h() check, so a managed object's id cannot be reassigned.
     */
    public void realmSet$id(String value) {
        if (proxyState.i()) {
            // Primary Key
            return;
        }
        proxyState.f().h();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$_trigger() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().K(columnInfo.triggerColumn);
    }

    /**
     * There are two paths. When i() holds, nothing is written if d() is false; otherwise the write
     * goes through the row's f() with row.R() and a trailing true. In every other case h() runs
     * first, then null goes to C and a non-null value to d.
     */
    public void realmSet$_trigger(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.triggerColumn, row.R(), true);
            } else {
                row.f().Q(columnInfo.triggerColumn, row.R(), value, true);
            }
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().C(columnInfo.triggerColumn);
        } else {
            proxyState.g().d(columnInfo.triggerColumn, value);
        }
    }

    /**
     * The first call wraps the native STRING_LIST column and stores the wrapper in
     * createDefaultDocumentsCache, so later calls return the same RealmList. h() still runs on
     * every call, whether the list is cached or not.
     */
    public RealmList<String> realmGet$createDefaultDocuments() {
        proxyState.f().h();
        if (createDefaultDocumentsCache != null) {
            return createDefaultDocumentsCache;
        } else {
            Class<String> clazz = (Class) String.class;
            OsList osList = proxyState.g().L(columnInfo.createDefaultDocumentsColumn, RealmFieldType.STRING_LIST);
            createDefaultDocumentsCache = new RealmList<String>(clazz, osList, proxyState.f());
            return createDefaultDocumentsCache;
        }
    }

    /**
     * In the i() branch, nothing is written when d() is false or when "createDefaultDocuments"
     * appears in e(). Otherwise the native list gets N() before anything is appended, and a null
     * value stops right after N(). The source elements are then appended in order, null items
     * through j() and the others through n(item).
     */
    public void realmSet$createDefaultDocuments(RealmList<String> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // Excluded fields are left untouched
            if (proxyState.e().contains("createDefaultDocuments")) {
                return;
            }
        }
        proxyState.f().h();
        OsList osList = proxyState.g().L(columnInfo.createDefaultDocumentsColumn, RealmFieldType.STRING_LIST);
        osList.N();
        if (value == null) {
            return;
        }

        for (String item : value) {
            if (item == null) {
                osList.j();
            } else {
                osList.n(item);
            }
        }
    }

    public boolean realmGet$finishRelatedWo() {
        proxyState.f().h();
        return (boolean) proxyState.g().n(columnInfo.finishRelatedWoColumn);
    }

    /**
     * Follows the same two-path pattern as the _trigger setter, except that a primitive boolean
     * has no null case.
     */
    public void realmSet$finishRelatedWo(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.f().K(columnInfo.finishRelatedWoColumn, row.R(), value, true);
            return;
        }
        proxyState.f().h();
        proxyState.g().g(columnInfo.finishRelatedWoColumn, value);
    }

    @Override
    public ProxyState<?> c() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return EXPECTED_OBJECT_SCHEMA_INFO;
    }

    public static WorkflowAutomationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new WorkflowAutomationColumnInfo(schemaInfo);
    }

    public static final class ClassNameHelper {
    }

    /**
     * Declares the four properties in the same order as WorkflowAutomationColumnInfo, and the 4
     * passed to the Builder equals the number of properties added. The table name given here must
     * match the "WorkflowAutomation" name that the column info looks up with schemaInfo.b.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "WorkflowAutomation", false, 4, 0);
        builder.c("", "id", RealmFieldType.STRING, true, false, false);
        builder.c("", "_trigger", RealmFieldType.STRING, false, false, false);
        builder.c("", "finishRelatedWo", RealmFieldType.BOOLEAN, false, false, true);
        builder.d("", "createDefaultDocuments", RealmFieldType.STRING_LIST, false);
        return builder.e();
    }

    /**
     * A live, non-frozen proxy whose realm has the same path is returned unchanged; frozen objects
     * skip this shortcut. A cache hit returns the earlier result, so an object reached twice is
     * copied once. With update true, the method looks the id up (a null id through table.i, any
     * other through table.j). Finding a row leads to update on a new proxy for that row; -1, or
     * update false, leads to copy, which creates a new row.
     */
    public static WorkflowAutomation copyOrUpdate(Realm realm, WorkflowAutomationColumnInfo columnInfo, WorkflowAutomation object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.c().f() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy) object).c().f();
                // Objects whose realm has a different C value from this realm are rejected with
                // IllegalArgumentException before any lookup or write.
                if (otherRealm.C != realm.C) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        Object cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (WorkflowAutomation) cachedRealmObject;
        } else {
            WorkflowAutomation realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.g1(WorkflowAutomation.class);
                long pkColumnIndex = columnInfo.idColumn;
                String value = object.realmGet$id();
                long rowIndex;
                if (value == null) {
                    rowIndex = table.i(pkColumnIndex);
                } else {
                    rowIndex = table.j(pkColumnIndex, value);
                }
                // -1 means no row carries this id, so even an update request has to insert through
                // copy.
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    // g() must run before the proxy is constructed, and a() in the finally block
                    // runs afterwards even if construction throws, so the context is reset on both
                    // paths.
                    try {
                        objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new de_velnenia_scaffolding_app_database_workflowautomation_WorkflowAutomationRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.a();
                    }
                }
            }
            // For example, with update true and id "a" found at row 3, update(...) rewrites row 3
            // and returns the proxy cached above. If "a" is not found, copy(...) creates a fresh
            // row.
            return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Writes all four fields through one OsObjectBuilder, creates the row with T0() and wraps it
     * with createProxy. The new proxy is cached under newObject before it is returned, so later
     * lookups of the same source object reuse it.
     */
    public static WorkflowAutomation copy(Realm realm, WorkflowAutomationColumnInfo columnInfo, WorkflowAutomation newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Object cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (WorkflowAutomation) cachedRealmObject;
        } else {
            Table table = realm.g1(WorkflowAutomation.class);

            // Add all non-"object reference" fields
            final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.P0(columnInfo.idColumn, newObject.realmGet$id());
            builder.P0(columnInfo.triggerColumn, newObject.realmGet$_trigger());
            builder.p0(columnInfo.finishRelatedWoColumn, newObject.realmGet$finishRelatedWo());
            builder.Q0(columnInfo.createDefaultDocumentsColumn, newObject.realmGet$createDefaultDocuments());

            de_velnenia_scaffolding_app_database_workflowautomation_WorkflowAutomationRealmProxy realmObject = createProxy(realm, builder.T0());
            cache.put(newObject, realmObject);
            return realmObject;
        }
    }

    /**
     * Writes one object directly to the native table and returns its row index. A live, non-frozen
     * proxy of a realm with the same path is not rewritten: its own row index is returned and
     * nothing is put into cache. Otherwise the row with the same id is looked up (a null id
     * through nativeFindFirstNull). When no row has that key, one is created with it; when one
     * exists, Table.S(primaryKeyValue) is called instead.
     */
    public static long insert(Realm realm, WorkflowAutomation object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                return proxy.c().g().R();
            }
        }
        Table table = realm.g1(WorkflowAutomation.class);
        long tableNativePtr = table.getNativePtr();
        WorkflowAutomationColumnInfo columnInfo = (WorkflowAutomationColumnInfo) realm.A().i(WorkflowAutomation.class);
        long pkColumnIndex = columnInfo.idColumn;
        String primaryKeyValue = object.realmGet$id();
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
        // The map records which row each source object went to; insertAll and insertOrUpdateAll
        // check the same map to skip objects already handled.
        cache.put(object, rowIndex);
        String realmGet$trigger = object.realmGet$_trigger();
        // A null _trigger is not written at all, so the row keeps whatever the column already
        // holds. insertOrUpdate writes the null explicitly instead.
        if (realmGet$trigger != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.triggerColumn, rowIndex, realmGet$trigger, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.finishRelatedWoColumn, rowIndex, object.realmGet$finishRelatedWo(), false);
        RealmList<String> realmGet$createDefaultDocuments = object.realmGet$createDefaultDocuments();
        // Items are appended to the row's list without a prior N(), unlike insertOrUpdate. Null
        // items go through j() and the others through n(item).
        if (realmGet$createDefaultDocuments != null) {
            OsList osList = new OsList(table.x(rowIndex), columnInfo.createDefaultDocumentsColumn);
            for (String createDefaultDocumentsItem : realmGet$createDefaultDocuments) {
                if (createDefaultDocumentsItem == null) {
                    osList.j();
                } else {
                    osList.n(createDefaultDocumentsItem);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Applies the same per-object steps as insert over an iterator. An object already present as a
     * key in cache is skipped, so a duplicate in the sequence is written once. A live proxy of a
     * realm with the same path only records its own row index. Every element is cast to
     * WorkflowAutomation, so another model type in the iterator throws ClassCastException.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.g1(WorkflowAutomation.class);
        long tableNativePtr = table.getNativePtr();
        WorkflowAutomationColumnInfo columnInfo = (WorkflowAutomationColumnInfo) realm.A().i(WorkflowAutomation.class);
        long pkColumnIndex = columnInfo.idColumn;
        WorkflowAutomation object = null;
        while (objects.hasNext()) {
            object = (WorkflowAutomation) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.c().g().R());
                        continue;
                    }
                }
                String primaryKeyValue = object.realmGet$id();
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
                String realmGet$trigger = object.realmGet$_trigger();
                if (realmGet$trigger != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.triggerColumn, rowIndex, realmGet$trigger, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.finishRelatedWoColumn, rowIndex, object.realmGet$finishRelatedWo(), false);
                RealmList<String> realmGet$createDefaultDocuments = object.realmGet$createDefaultDocuments();
                if (realmGet$createDefaultDocuments != null) {
                    OsList osList = new OsList(table.x(rowIndex), columnInfo.createDefaultDocumentsColumn);
                    for (String createDefaultDocumentsItem : realmGet$createDefaultDocuments) {
                        if (createDefaultDocumentsItem == null) {
                            osList.j();
                        } else {
                            osList.n(createDefaultDocumentsItem);
                        }
                    }
                }
            }
        }
    }

    /**
     * Works like insert, but an existing row with the same id is reused without Table.S, and every
     * non-key column is written. A null _trigger is stored as null, and the list gets N() before
     * appending. For example, with id "x" already at row 7 holding _trigger "t", a call with
     * _trigger null writes null into row 7 and returns 7.
     */
    public static long insertOrUpdate(Realm realm, WorkflowAutomation object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                return proxy.c().g().R();
            }
        }
        Table table = realm.g1(WorkflowAutomation.class);
        long tableNativePtr = table.getNativePtr();
        WorkflowAutomationColumnInfo columnInfo = (WorkflowAutomationColumnInfo) realm.A().i(WorkflowAutomation.class);
        long pkColumnIndex = columnInfo.idColumn;
        String primaryKeyValue = object.realmGet$id();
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
        String realmGet$trigger = object.realmGet$_trigger();
        if (realmGet$trigger != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.triggerColumn, rowIndex, realmGet$trigger, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.triggerColumn, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.finishRelatedWoColumn, rowIndex, object.realmGet$finishRelatedWo(), false);
        // N() runs before the null check on the source list, so a null createDefaultDocuments
        // still reaches N() on the row's list.
        OsList osList = new OsList(table.x(rowIndex), columnInfo.createDefaultDocumentsColumn);
        osList.N();
        RealmList<String> realmGet$createDefaultDocuments = object.realmGet$createDefaultDocuments();
        if (realmGet$createDefaultDocuments != null) {
            for (String createDefaultDocumentsItem : realmGet$createDefaultDocuments) {
                if (createDefaultDocumentsItem == null) {
                    osList.j();
                } else {
                    osList.n(createDefaultDocumentsItem);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It uses the same cache-based skip and the same shortcut for
     * same-path proxies as insertAll.
     */
    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.g1(WorkflowAutomation.class);
        long tableNativePtr = table.getNativePtr();
        WorkflowAutomationColumnInfo columnInfo = (WorkflowAutomationColumnInfo) realm.A().i(WorkflowAutomation.class);
        long pkColumnIndex = columnInfo.idColumn;
        WorkflowAutomation object = null;
        while (objects.hasNext()) {
            object = (WorkflowAutomation) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.c().g().R());
                        continue;
                    }
                }
                String primaryKeyValue = object.realmGet$id();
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
                String realmGet$trigger = object.realmGet$_trigger();
                if (realmGet$trigger != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.triggerColumn, rowIndex, realmGet$trigger, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.triggerColumn, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.finishRelatedWoColumn, rowIndex, object.realmGet$finishRelatedWo(), false);
                OsList osList = new OsList(table.x(rowIndex), columnInfo.createDefaultDocumentsColumn);
                osList.N();
                RealmList<String> realmGet$createDefaultDocuments = object.realmGet$createDefaultDocuments();
                if (realmGet$createDefaultDocuments != null) {
                    for (String createDefaultDocumentsItem : realmGet$createDefaultDocuments) {
                        if (createDefaultDocumentsItem == null) {
                            osList.j();
                        } else {
                            osList.n(createDefaultDocumentsItem);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null past maxDepth or for a null source; for example, with maxDepth 0 the root at
     * depth 0 is copied, while a call at depth 1 gets null. The cache keeps one unmanaged copy per
     * source. When that source is met again at the same or a greater depth, the earlier copy is
     * returned as is. When it is met at a smaller depth, the same copy is refilled and its stored
     * depth a is lowered to currentDepth.
     */
    public static WorkflowAutomation createDetachedCopy(WorkflowAutomation realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        WorkflowAutomation unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new WorkflowAutomation();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (WorkflowAutomation) cachedObject.b;
            } else {
                unmanagedObject = (WorkflowAutomation) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        de_velnenia_scaffolding_app_database_workflowautomation_WorkflowAutomationRealmProxyInterface unmanagedCopy = unmanagedObject;
        // The source is cast both to the accessor interface and, below, to RealmObjectProxy, so
        // realmObject must be a managed proxy.
        de_velnenia_scaffolding_app_database_workflowautomation_WorkflowAutomationRealmProxyInterface realmSource = (de_velnenia_scaffolding_app_database_workflowautomation_WorkflowAutomationRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).c().f();
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$_trigger(realmSource.realmGet$_trigger());
        unmanagedCopy.realmSet$finishRelatedWo(realmSource.realmGet$finishRelatedWo());

        // Deep copy of createDefaultDocuments
        unmanagedCopy.realmSet$createDefaultDocuments(new RealmList<String>());
        unmanagedCopy.realmGet$createDefaultDocuments().addAll(realmSource.realmGet$createDefaultDocuments());

        return unmanagedObject;
    }

    /**
     * Fills the thread-local context with g(...), using the given row and this realm's column info
     * for WorkflowAutomation. It then constructs the proxy and calls a() to reset the context
     * before returning.
     */
    static de_velnenia_scaffolding_app_database_workflowautomation_WorkflowAutomationRealmProxy createProxy(BaseRealm realmContext, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        objectContext.g(realmContext, row, realmContext.A().i(WorkflowAutomation.class), false, Collections.<String> emptyList());
        de_velnenia_scaffolding_app_database_workflowautomation_WorkflowAutomationRealmProxy obj = new de_velnenia_scaffolding_app_database_workflowautomation_WorkflowAutomationRealmProxy();
        objectContext.a();
        return obj;
    }

    @SuppressWarnings("cast")
    static WorkflowAutomation update(Realm realm, WorkflowAutomationColumnInfo columnInfo, WorkflowAutomation realmObject, WorkflowAutomation newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.g1(WorkflowAutomation.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.P0(columnInfo.idColumn, newObject.realmGet$id());
        builder.P0(columnInfo.triggerColumn, newObject.realmGet$_trigger());
        builder.p0(columnInfo.finishRelatedWoColumn, newObject.realmGet$finishRelatedWo());
        builder.Q0(columnInfo.createDefaultDocumentsColumn, newObject.realmGet$createDefaultDocuments());

        builder.V0();
        return realmObject;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().f().u();
        long rowIndex = proxyState.g().R();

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
        de_velnenia_scaffolding_app_database_workflowautomation_WorkflowAutomationRealmProxy aWorkflowAutomation = (de_velnenia_scaffolding_app_database_workflowautomation_WorkflowAutomationRealmProxy)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aWorkflowAutomation.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.F() != otherRealm.F()) return false;
        if (!realm.F.getVersionID().equals(otherRealm.F.getVersionID())) return false;

        String tableName = proxyState.g().f().u();
        String otherTableName = aWorkflowAutomation.proxyState.g().f().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().R() != aWorkflowAutomation.proxyState.g().R()) return false;

        return true;
    }
}
