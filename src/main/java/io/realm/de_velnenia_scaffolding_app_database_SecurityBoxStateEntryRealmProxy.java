/*
 * Binds the SecurityBoxStateEntry model to a Realm table. Proxy instances read and write the
 * thirteen scalar columns of one row, and static helpers describe the table schema and move
 * objects into the database. newProxyFromRow fills the RealmObjectContext from BaseRealm.K before
 * constructing a proxy. b() then builds proxyState and takes column info from that same context,
 * and every accessor, hashCode and equals depend on both. Column positions live in
 * SecurityBoxStateEntryColumnInfo, while buildSchemaInfo declares the same thirteen columns plus
 * the _box backlink. copyOrUpdate, insertList and insertOrUpdateList consult a shared cache map,
 * so an object met twice maps to one row.
 */
package io.realm;

import de.velnenia.scaffolding.app.database.SecurityBoxEntry;
import de.velnenia.scaffolding.app.database.SecurityBoxStateEntry;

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
 * Its realmGet$ and realmSet$ methods read and write the current row through proxyState and
 * columnInfo, so a proxy can be used wherever a SecurityBoxStateEntry is expected.
 */
public class de_velnenia_scaffolding_app_database_SecurityBoxStateEntryRealmProxy extends SecurityBoxStateEntry
    implements RealmObjectProxy {

    public static final class ClassNameHelper {
    }

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo, so every
     * caller receives the same schema object.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = buildSchemaInfo();

    /**
     * Holds the column indices of this proxy's table, set by b() from the context; every accessor
     * passes these indices, never column names, to the row.
     */
    private SecurityBoxStateEntryColumnInfo columnInfo;
    /**
     * Null until b() runs. b() uses that null as its run-once guard, and every accessor, hashCode
     * and equals dereference it, so all of them require b() to have been called first.
     */
    private ProxyState<SecurityBoxStateEntry> proxyState;
    /**
     * Backlink results for _box, created on the first realmGet$_box call and reused on every later
     * call.
     */
    private RealmResults<SecurityBoxEntry> boxResults;

    de_velnenia_scaffolding_app_database_SecurityBoxStateEntryRealmProxy() {
        proxyState.p();
    }

    /**
     * Creates a ProxyState bound to this proxy and fills it from the context returned by
     * BaseRealm.K.get(). The early return makes every later call a no-op, so the state taken on
     * the first call is never replaced by whatever the context holds later. The context's column
     * info is cast to SecurityBoxStateEntryColumnInfo, and any other ColumnInfo type fails here
     * with a ClassCastException.
     */
    @Override
    public void b() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.K.get();
        columnInfo = (SecurityBoxStateEntryColumnInfo) context.c();
        proxyState = new ProxyState<SecurityBoxStateEntry>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Exposes proxyState to the static helpers, which reach the owning realm through c().f() and
     * the row through c().g().
     */
    @Override
    public ProxyState<?> c() {
        return proxyState;
    }

    /**
     * Every getter follows one pattern: call h() on the realm, then read the column by its index
     * from the row. The int getters narrow the row value with a cast, which leaves values written
     * by the int setters unchanged.
     */
    public int realmGet$id() {
        proxyState.f().h();
        return (int) proxyState.g().p(columnInfo.idIndex);
    }

    /**
     * Setters choose between two paths with proxyState.i(). When it is true and d() is also true,
     * the value goes through the row's table f() at the row index R(); when d() is false, the
     * value is dropped without any write. When i() is false, h() is called on the realm and the
     * value is written directly into the row. Every column below repeats this pattern.
     */
    public void realmSet$id(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.f().O(columnInfo.idIndex, row.R(), value, true);
            return;
        }
        proxyState.f().h();
        proxyState.g().t(columnInfo.idIndex, value);
    }

    public int realmGet$boxId() {
        proxyState.f().h();
        return (int) proxyState.g().p(columnInfo.boxIdIndex);
    }

    public void realmSet$boxId(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.f().O(columnInfo.boxIdIndex, row.R(), value, true);
            return;
        }
        proxyState.f().h();
        proxyState.g().t(columnInfo.boxIdIndex, value);
    }

    public int realmGet$type() {
        proxyState.f().h();
        return (int) proxyState.g().p(columnInfo.typeIndex);
    }

    public void realmSet$type(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.f().O(columnInfo.typeIndex, row.R(), value, true);
            return;
        }
        proxyState.f().h();
        proxyState.g().t(columnInfo.typeIndex, value);
    }

    public int realmGet$requestId() {
        proxyState.f().h();
        return (int) proxyState.g().p(columnInfo.requestIdIndex);
    }

    public void realmSet$requestId(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.f().O(columnInfo.requestIdIndex, row.R(), value, true);
            return;
        }
        proxyState.f().h();
        proxyState.g().t(columnInfo.requestIdIndex, value);
    }

    public String realmGet$timestamp() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.timestampIndex);
    }

    /**
     * String setters add a null branch on both paths: null clears the column through P() or C(),
     * and any other value is written through Q() or d(). Only String columns have this branch,
     * matching buildSchemaInfo, where only they carry a false last flag.
     */
    public void realmSet$timestamp(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.timestampIndex, row.R(), true);
                return;
            }
            row.f().Q(columnInfo.timestampIndex, row.R(), value, true);
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().C(columnInfo.timestampIndex);
            return;
        }
        proxyState.g().d(columnInfo.timestampIndex, value);
    }

    public String realmGet$targetType() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.targetTypeIndex);
    }

    public void realmSet$targetType(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.targetTypeIndex, row.R(), true);
                return;
            }
            row.f().Q(columnInfo.targetTypeIndex, row.R(), value, true);
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().C(columnInfo.targetTypeIndex);
            return;
        }
        proxyState.g().d(columnInfo.targetTypeIndex, value);
    }

    public String realmGet$value() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.valueIndex);
    }

    public void realmSet$value(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.valueIndex, row.R(), true);
                return;
            }
            row.f().Q(columnInfo.valueIndex, row.R(), value, true);
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().C(columnInfo.valueIndex);
            return;
        }
        proxyState.g().d(columnInfo.valueIndex, value);
    }

    public int realmGet$employeePnr() {
        proxyState.f().h();
        return (int) proxyState.g().p(columnInfo.employeePnrIndex);
    }

    public void realmSet$employeePnr(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.f().O(columnInfo.employeePnrIndex, row.R(), value, true);
            return;
        }
        proxyState.f().h();
        proxyState.g().t(columnInfo.employeePnrIndex, value);
    }

    public int realmGet$partner() {
        proxyState.f().h();
        return (int) proxyState.g().p(columnInfo.partnerIndex);
    }

    public void realmSet$partner(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.f().O(columnInfo.partnerIndex, row.R(), value, true);
            return;
        }
        proxyState.f().h();
        proxyState.g().t(columnInfo.partnerIndex, value);
    }

    /**
     * Boolean columns read through n() and write through K() on the table path or g() on the
     * direct path; otherwise they mirror the int accessors.
     */
    public boolean realmGet$executed() {
        proxyState.f().h();
        return proxyState.g().n(columnInfo.executedIndex);
    }

    public void realmSet$executed(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.f().K(columnInfo.executedIndex, row.R(), value, true);
            return;
        }
        proxyState.f().h();
        proxyState.g().g(columnInfo.executedIndex, value);
    }

    public String realmGet$origin() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.originIndex);
    }

    public void realmSet$origin(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.originIndex, row.R(), true);
                return;
            }
            row.f().Q(columnInfo.originIndex, row.R(), value, true);
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().C(columnInfo.originIndex);
            return;
        }
        proxyState.g().d(columnInfo.originIndex, value);
    }

    public boolean realmGet$synced() {
        proxyState.f().h();
        return proxyState.g().n(columnInfo.syncedIndex);
    }

    public void realmSet$synced(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.f().K(columnInfo.syncedIndex, row.R(), value, true);
            return;
        }
        proxyState.f().h();
        proxyState.g().g(columnInfo.syncedIndex, value);
    }

    public boolean realmGet$active() {
        proxyState.f().h();
        return proxyState.g().n(columnInfo.activeIndex);
    }

    public void realmSet$active(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.f().K(columnInfo.activeIndex, row.R(), value, true);
            return;
        }
        proxyState.f().h();
        proxyState.g().g(columnInfo.activeIndex, value);
    }

    /**
     * Returns the SecurityBoxEntry objects linked through their activeStates field, as declared by
     * the _box backlink in buildSchemaInfo. h() and the row's F() run on every call, even when
     * cached results are returned. The RealmResults is built only on the first call, with the
     * realm held at that moment, and is reused afterwards.
     */
    public RealmResults<SecurityBoxEntry> realmGet$_box() {
        BaseRealm realm = proxyState.f();
        realm.h();
        proxyState.g().F();
        if (boxResults == null) {
            boxResults = RealmResults.m(realm, proxyState.g(), SecurityBoxEntry.class, "activeStates");
        }
        return boxResults;
    }

    /**
     * Declares the SecurityBoxStateEntry table with thirteen c() column entries and one a()
     * backlink, matching the 13 and 1 passed to the Builder. The last flag of each c() is true for
     * every INTEGER and BOOLEAN column and false for every STRING column. Adding a column means
     * changing that count and adding its index to SecurityBoxStateEntryColumnInfo and to every
     * copy and insert method.
     */
    private static OsObjectSchemaInfo buildSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "SecurityBoxStateEntry", false, 13, 1);
        builder.c("", "id", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "boxId", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "type", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "requestId", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "timestamp", RealmFieldType.STRING, false, false, false);
        builder.c("", "targetType", RealmFieldType.STRING, false, false, false);
        builder.c("", "value", RealmFieldType.STRING, false, false, false);
        builder.c("", "employeePnr", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "partner", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "executed", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "origin", RealmFieldType.STRING, false, false, false);
        builder.c("", "synced", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "active", RealmFieldType.BOOLEAN, false, false, true);
        // Backlink from SecurityBoxEntry.activeStates
        builder.a("_box", "SecurityBoxEntry", "activeStates");
        return builder.e();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indices against the given runtime schema, where the ColumnInfo constructor
     * looks up the table by the name SecurityBoxStateEntry.
     */
    public static SecurityBoxStateEntryColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new SecurityBoxStateEntryColumnInfo(osSchemaInfo);
    }

    /**
     * A non-frozen proxy that has a realm is either rejected, when its realm's C differs from the
     * target's, or returned unchanged, when both realms share a path. Frozen objects, unmanaged
     * objects and proxies from another path with the same C fall through. An object already in the
     * cache then yields its earlier copy, and anything else goes to copy. Example: the same
     * unmanaged entry passed twice with one cache map produces one row, and the second call
     * returns the proxy cached by the first.
     */
    public static SecurityBoxStateEntry copyOrUpdate(Realm realm, SecurityBoxStateEntryColumnInfo columnInfo, SecurityBoxStateEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.c().f() != null) {
                final BaseRealm otherRealm = proxy.c().f();
                // The check happens before any field of the object is read, so a rejected object
                // causes no row and no cache entry.
                if (otherRealm.C != realm.C) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // A matching file path means the object already lives in the target, so no row is
                // created and the input itself is the result.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SecurityBoxStateEntry) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Builds one new row from the object's getters in a single OsObjectBuilder pass and returns a
     * fresh proxy on it. The cache is checked first, so an object copied earlier in the same
     * operation is not written twice. Only the thirteen scalar columns are written; the _box
     * backlink is not touched.
     */
    public static SecurityBoxStateEntry copy(Realm realm, SecurityBoxStateEntryColumnInfo columnInfo, SecurityBoxStateEntry newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SecurityBoxStateEntry) cachedRealmObject;
        } else {
            Table table = realm.g1(SecurityBoxStateEntry.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            {
                // B0 receives the int columns, P0 the String columns and p0 the boolean columns,
                // each keyed by the index from columnInfo.
                builder.B0(columnInfo.idIndex, newObject.realmGet$id());
                builder.B0(columnInfo.boxIdIndex, newObject.realmGet$boxId());
                builder.B0(columnInfo.typeIndex, newObject.realmGet$type());
                builder.B0(columnInfo.requestIdIndex, newObject.realmGet$requestId());
                builder.P0(columnInfo.timestampIndex, newObject.realmGet$timestamp());
                builder.P0(columnInfo.targetTypeIndex, newObject.realmGet$targetType());
                builder.P0(columnInfo.valueIndex, newObject.realmGet$value());
                builder.B0(columnInfo.employeePnrIndex, newObject.realmGet$employeePnr());
                builder.B0(columnInfo.partnerIndex, newObject.realmGet$partner());
                builder.p0(columnInfo.executedIndex, newObject.realmGet$executed());
                builder.P0(columnInfo.originIndex, newObject.realmGet$origin());
                builder.p0(columnInfo.syncedIndex, newObject.realmGet$synced());
                builder.p0(columnInfo.activeIndex, newObject.realmGet$active());
            }

            // Create the underlying object and cache it
            Row row = builder.T0();
            // The proxy is made from the row that T0() created, and only then cached under
            // newObject, so later lookups of the same source object return this proxy.
            de_velnenia_scaffolding_app_database_SecurityBoxStateEntryRealmProxy realmObjectCopy = newProxyFromRow(realm, row);
            cache.put(newObject, realmObjectCopy);

            return realmObjectCopy;
        }
    }

    /**
     * Writes the object as a new row with native setters and returns its row index. An object
     * already managed by a non-frozen proxy at the same realm path is not rewritten; its own R()
     * is returned instead. A null String gets no write at all, unlike insertOrUpdate, which writes
     * an explicit null. This method does not look in the cache before creating the row.
     */
    public static long insert(Realm realm, SecurityBoxStateEntry object, Map<RealmModel, Long> cache) {
        // The conditions are evaluated left to right, so c() and f() are only called on non-frozen
        // proxies, and getPath() only when f() is non-null.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).c().g().R();
        }
        Table table = realm.g1(SecurityBoxStateEntry.class);
        long tableNativePtr = table.getNativePtr();
        SecurityBoxStateEntryColumnInfo columnInfo = (SecurityBoxStateEntryColumnInfo) realm.A().i(SecurityBoxStateEntry.class);
        long rowIndex = OsObject.createRow(table);
        // The cache entry is made before any column is set, so the index is recorded even if a
        // later setter throws.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.realmGet$id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.boxIdIndex, rowIndex, object.realmGet$boxId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, object.realmGet$type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.requestIdIndex, rowIndex, object.realmGet$requestId(), false);
        String realmGet$timestamp = object.realmGet$timestamp();
        // A null timestamp causes no call here; the same skip applies to targetType, value and
        // origin below.
        if (realmGet$timestamp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timestampIndex, rowIndex, realmGet$timestamp, false);
        }
        String realmGet$targetType = object.realmGet$targetType();
        if (realmGet$targetType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetTypeIndex, rowIndex, realmGet$targetType, false);
        }
        String realmGet$value = object.realmGet$value();
        if (realmGet$value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.employeePnrIndex, rowIndex, object.realmGet$employeePnr(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.partnerIndex, rowIndex, object.realmGet$partner(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.executedIndex, rowIndex, object.realmGet$executed(), false);
        String realmGet$origin = object.realmGet$origin();
        if (realmGet$origin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originIndex, rowIndex, realmGet$origin, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.syncedIndex, rowIndex, object.realmGet$synced(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.activeIndex, rowIndex, object.realmGet$active(), false);
        return rowIndex;
    }

    /**
     * Does the same per-object work as insert over the iterator, with the table, native pointer
     * and column info fetched once. An object already in the cache is skipped, so an entry
     * appearing twice in the iterator gets one row. A same-path managed object has its existing
     * index cached and gets no new row. An empty iterator writes nothing.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.g1(SecurityBoxStateEntry.class);
        long tableNativePtr = table.getNativePtr();
        SecurityBoxStateEntryColumnInfo columnInfo = (SecurityBoxStateEntryColumnInfo) realm.A().i(SecurityBoxStateEntry.class);
        SecurityBoxStateEntry object = null;
        while (objects.hasNext()) {
            object = (SecurityBoxStateEntry) objects.next();
            // The cache lookup comes first, so a repeated object costs one map lookup and creates
            // no row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).c().f() != null && ((RealmObjectProxy)object).c().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).c().g().R());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.realmGet$id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.boxIdIndex, rowIndex, object.realmGet$boxId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, object.realmGet$type(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.requestIdIndex, rowIndex, object.realmGet$requestId(), false);
                String realmGet$timestamp = object.realmGet$timestamp();
                if (realmGet$timestamp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.timestampIndex, rowIndex, realmGet$timestamp, false);
                }
                String realmGet$targetType = object.realmGet$targetType();
                if (realmGet$targetType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.targetTypeIndex, rowIndex, realmGet$targetType, false);
                }
                String realmGet$value = object.realmGet$value();
                if (realmGet$value != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.employeePnrIndex, rowIndex, object.realmGet$employeePnr(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.partnerIndex, rowIndex, object.realmGet$partner(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.executedIndex, rowIndex, object.realmGet$executed(), false);
                String realmGet$origin = object.realmGet$origin();
                if (realmGet$origin != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.originIndex, rowIndex, realmGet$origin, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.syncedIndex, rowIndex, object.realmGet$synced(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.activeIndex, rowIndex, object.realmGet$active(), false);
            }
        }
    }

    /**
     * Follows insert step by step, including the early return of R() for a same-path managed
     * object. The one difference is that null Strings are written as explicit nulls. Every other
     * object gets a newly created row, and the cache is not consulted first.
     */
    public static long insertOrUpdate(Realm realm, SecurityBoxStateEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).c().g().R();
        }
        Table table = realm.g1(SecurityBoxStateEntry.class);
        long tableNativePtr = table.getNativePtr();
        SecurityBoxStateEntryColumnInfo columnInfo = (SecurityBoxStateEntryColumnInfo) realm.A().i(SecurityBoxStateEntry.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.realmGet$id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.boxIdIndex, rowIndex, object.realmGet$boxId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, object.realmGet$type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.requestIdIndex, rowIndex, object.realmGet$requestId(), false);
        String realmGet$timestamp = object.realmGet$timestamp();
        // Here a null String leads to nativeSetNull instead of no write, the step where this
        // method differs from insert; the same holds for the other three String columns.
        if (realmGet$timestamp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timestampIndex, rowIndex, realmGet$timestamp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timestampIndex, rowIndex, false);
        }
        String realmGet$targetType = object.realmGet$targetType();
        if (realmGet$targetType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetTypeIndex, rowIndex, realmGet$targetType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.targetTypeIndex, rowIndex, false);
        }
        String realmGet$value = object.realmGet$value();
        if (realmGet$value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.valueIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.employeePnrIndex, rowIndex, object.realmGet$employeePnr(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.partnerIndex, rowIndex, object.realmGet$partner(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.executedIndex, rowIndex, object.realmGet$executed(), false);
        String realmGet$origin = object.realmGet$origin();
        if (realmGet$origin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originIndex, rowIndex, realmGet$origin, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.originIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.syncedIndex, rowIndex, object.realmGet$synced(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.activeIndex, rowIndex, object.realmGet$active(), false);
        return rowIndex;
    }

    /**
     * Works as the list form of insertOrUpdate. Cached objects are skipped, same-path managed
     * objects have their current index cached, and every other object gets a new row with explicit
     * nulls for null Strings.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.g1(SecurityBoxStateEntry.class);
        long tableNativePtr = table.getNativePtr();
        SecurityBoxStateEntryColumnInfo columnInfo = (SecurityBoxStateEntryColumnInfo) realm.A().i(SecurityBoxStateEntry.class);
        SecurityBoxStateEntry object = null;
        while (objects.hasNext()) {
            object = (SecurityBoxStateEntry) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
                    cache.put(object, (((RealmObjectProxy) object).c().g().R()));
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.realmGet$id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.boxIdIndex, rowIndex, object.realmGet$boxId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, object.realmGet$type(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.requestIdIndex, rowIndex, object.realmGet$requestId(), false);
                String realmGet$timestamp = object.realmGet$timestamp();
                if (realmGet$timestamp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.timestampIndex, rowIndex, realmGet$timestamp, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.timestampIndex, rowIndex, false);
                }
                String realmGet$targetType = object.realmGet$targetType();
                if (realmGet$targetType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.targetTypeIndex, rowIndex, realmGet$targetType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.targetTypeIndex, rowIndex, false);
                }
                String realmGet$value = object.realmGet$value();
                if (realmGet$value != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.valueIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.employeePnrIndex, rowIndex, object.realmGet$employeePnr(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.partnerIndex, rowIndex, object.realmGet$partner(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.executedIndex, rowIndex, object.realmGet$executed(), false);
                String realmGet$origin = object.realmGet$origin();
                if (realmGet$origin != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.originIndex, rowIndex, realmGet$origin, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.originIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.syncedIndex, rowIndex, object.realmGet$synced(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.activeIndex, rowIndex, object.realmGet$active(), false);
            }
        }
    }

    /**
     * Builds an unmanaged SecurityBoxStateEntry holding copies of all thirteen scalar values; the
     * _box backlink is not copied. The cache records the depth at which each source was copied.
     * Example: seen first at depth 2 and then at depth 1, the object is reused, its depth is set
     * to 1 and its fields are copied again; seen at depth 1 and then at 3, the earlier copy is
     * returned at once. A null source or a depth above maxDepth yields null, so maxDepth 0 copies
     * only the top object.
     */
    public static SecurityBoxStateEntry createDetachedCopy(SecurityBoxStateEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SecurityBoxStateEntry unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SecurityBoxStateEntry();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (SecurityBoxStateEntry) cachedObject.b;
            } else {
                unmanagedObject = (SecurityBoxStateEntry) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).c().f();

        // Deep copy of id
        unmanagedObject.realmSet$id(realmObject.realmGet$id());

        // Deep copy of boxId
        unmanagedObject.realmSet$boxId(realmObject.realmGet$boxId());

        // Deep copy of type
        unmanagedObject.realmSet$type(realmObject.realmGet$type());

        // Deep copy of requestId
        unmanagedObject.realmSet$requestId(realmObject.realmGet$requestId());

        // Deep copy of timestamp
        unmanagedObject.realmSet$timestamp(realmObject.realmGet$timestamp());

        // Deep copy of targetType
        unmanagedObject.realmSet$targetType(realmObject.realmGet$targetType());

        // Deep copy of value
        unmanagedObject.realmSet$value(realmObject.realmGet$value());

        // Deep copy of employeePnr
        unmanagedObject.realmSet$employeePnr(realmObject.realmGet$employeePnr());

        // Deep copy of partner
        unmanagedObject.realmSet$partner(realmObject.realmGet$partner());

        // Deep copy of executed
        unmanagedObject.realmSet$executed(realmObject.realmGet$executed());

        // Deep copy of origin
        unmanagedObject.realmSet$origin(realmObject.realmGet$origin());

        // Deep copy of synced
        unmanagedObject.realmSet$synced(realmObject.realmGet$synced());

        // Deep copy of active
        unmanagedObject.realmSet$active(realmObject.realmGet$active());

        return unmanagedObject;
    }

    /**
     * Passes the realm, the row and this class's column info into the context through g() before
     * constructing the proxy. b() draws its column info and ProxyState inputs from the context
     * returned by BaseRealm.K.get(), so this order matters. a() is called on the context only
     * after the proxy exists.
     */
    static de_velnenia_scaffolding_app_database_SecurityBoxStateEntryRealmProxy newProxyFromRow(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        objectContext.g(realm, row, realm.A().i(SecurityBoxStateEntry.class), false, Collections.<String>emptyList());
        de_velnenia_scaffolding_app_database_SecurityBoxStateEntryRealmProxy obj = new de_velnenia_scaffolding_app_database_SecurityBoxStateEntryRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Prints every column in declaration order as {name:value} pairs joined by commas, such as
     * SecurityBoxStateEntry = proxy[{id:1},{boxId:2},...,{active:true}], with null Strings shown
     * as null. An object failing RealmObject.isValid prints only Invalid object and reads no
     * column.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SecurityBoxStateEntry = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{boxId:");
        stringBuilder.append(realmGet$boxId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{requestId:");
        stringBuilder.append(realmGet$requestId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp:");
        stringBuilder.append(realmGet$timestamp() != null ? realmGet$timestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetType:");
        stringBuilder.append(realmGet$targetType() != null ? realmGet$targetType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{value:");
        stringBuilder.append(realmGet$value() != null ? realmGet$value() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{employeePnr:");
        stringBuilder.append(realmGet$employeePnr());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partner:");
        stringBuilder.append(realmGet$partner());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{executed:");
        stringBuilder.append(realmGet$executed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{origin:");
        stringBuilder.append(realmGet$origin() != null ? realmGet$origin() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{synced:");
        stringBuilder.append(realmGet$synced());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{active:");
        stringBuilder.append(realmGet$active());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the realm path, the table name and the row index with the 31-multiplier scheme.
     * Proxies that equals accepts share all three inputs and so share a hash. Example: with a null
     * path, a null table name and row index 5, the result goes 17, 527, 16337, then 31 * 16337 + 5
     * = 506452.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().f().u();
        long rowIndex = proxyState.g().R();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long index into an int by XORing its halves. Example: index 4294967297 shifted
        // right by 32 gives 1, the XOR gives 4294967296, and the cast leaves 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when their realms match on path, F() and version ID and their
     * rows match on table name and index R(). Field values are never compared, so two different
     * rows holding identical data are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means no object of another class, including a plain
        // SecurityBoxStateEntry, ever equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        de_velnenia_scaffolding_app_database_SecurityBoxStateEntryRealmProxy aSecurityBoxStateEntry = (de_velnenia_scaffolding_app_database_SecurityBoxStateEntryRealmProxy)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aSecurityBoxStateEntry.proxyState.f();

        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;

        // Proxies on the same path and row index still differ when their realms disagree on F() or
        // on the version ID from their F field.
        if (realm.F() != otherRealm.F()) return false;
        if (!realm.F.getVersionID().equals(otherRealm.F.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().f().u();
        String otherTableName = aSecurityBoxStateEntry.proxyState.g().f().u();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.g().R() != aSecurityBoxStateEntry.proxyState.g().R()) return false;

        return true;
    }

    /**
     * Holds the runtime index of each of the thirteen columns. Each index is obtained from b()
     * with the field name and the SecurityBoxStateEntry schema, so none of them is a literal.
     */
    static final class SecurityBoxStateEntryColumnInfo extends ColumnInfo {
        long idIndex;
        long boxIdIndex;
        long typeIndex;
        long requestIdIndex;
        long timestampIndex;
        long targetTypeIndex;
        long valueIndex;
        long employeePnrIndex;
        long partnerIndex;
        long executedIndex;
        long originIndex;
        long syncedIndex;
        long activeIndex;

        /**
         * super(13) matches the thirteen index fields. The a() call names the same _box,
         * SecurityBoxEntry and activeStates as the backlink in buildSchemaInfo.
         */
        SecurityBoxStateEntryColumnInfo(OsSchemaInfo schemaInfo) {
            super(13);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("SecurityBoxStateEntry");
            this.idIndex = b("id", "id", objectSchemaInfo);
            this.boxIdIndex = b("boxId", "boxId", objectSchemaInfo);
            this.typeIndex = b("type", "type", objectSchemaInfo);
            this.requestIdIndex = b("requestId", "requestId", objectSchemaInfo);
            this.timestampIndex = b("timestamp", "timestamp", objectSchemaInfo);
            this.targetTypeIndex = b("targetType", "targetType", objectSchemaInfo);
            this.valueIndex = b("value", "value", objectSchemaInfo);
            this.employeePnrIndex = b("employeePnr", "employeePnr", objectSchemaInfo);
            this.partnerIndex = b("partner", "partner", objectSchemaInfo);
            this.executedIndex = b("executed", "executed", objectSchemaInfo);
            this.originIndex = b("origin", "origin", objectSchemaInfo);
            this.syncedIndex = b("synced", "synced", objectSchemaInfo);
            this.activeIndex = b("active", "active", objectSchemaInfo);
            a(schemaInfo, "_box", "SecurityBoxEntry", "activeStates");
        }

        /**
         * Copies every index from src to dst. A field left out here would keep its old index in
         * dst after the copy, so new columns must be added to this method as well.
         */
        @Override
        protected final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SecurityBoxStateEntryColumnInfo src = (SecurityBoxStateEntryColumnInfo) rawSrc;
            final SecurityBoxStateEntryColumnInfo dst = (SecurityBoxStateEntryColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.boxIdIndex = src.boxIdIndex;
            dst.typeIndex = src.typeIndex;
            dst.requestIdIndex = src.requestIdIndex;
            dst.timestampIndex = src.timestampIndex;
            dst.targetTypeIndex = src.targetTypeIndex;
            dst.valueIndex = src.valueIndex;
            dst.employeePnrIndex = src.employeePnrIndex;
            dst.partnerIndex = src.partnerIndex;
            dst.executedIndex = src.executedIndex;
            dst.originIndex = src.originIndex;
            dst.syncedIndex = src.syncedIndex;
            dst.activeIndex = src.activeIndex;
        }
    }
}
