/*
 * Backs a WOColorIndicatorEntry with a stored row. Each realmGet$ and realmSet$ override reads or
 * writes one of four columns (id, sortOrder, colorCode, logic) through the ProxyState G, using the
 * column keys held in F. Both fields are filled by b() from the per-thread context BaseRealm.K,
 * which t() and f() load just before constructing a proxy and then pass to a(). The static methods
 * build the schema once (i), copy an object into a Realm by reusing the row with the same id (u)
 * or creating a new one (e), write rows directly by primary key (l, n, o, r), and copy a managed
 * object back into a plain one (h).
 */
package io.realm;

import de.velnenia.scaffolding.app.database.workingordercolorindicator.WOColorIndicatorEntry;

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

public class de_velnenia_scaffolding_app_database_workingordercolorindicator_WOColorIndicatorEntryRealmProxy extends WOColorIndicatorEntry
        implements RealmObjectProxy {

    /**
     * Holds the long that b() returns for each field name in the WOColorIndicatorEntry schema: e
     * for id, f for sortOrder, g for colorCode and h for logic. Every accessor and static helper
     * below addresses row values with these four numbers.
     */
    static final class WOColorIndicatorEntryColumnInfo extends ColumnInfo {
        long e;
        long f;
        long g;
        long h;

        WOColorIndicatorEntryColumnInfo(OsSchemaInfo schemaInfo) {
            // The 4 matches the number of fields looked up below and declared in i().
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("WOColorIndicatorEntry");
            this.e = b("id", "id", objectSchemaInfo);
            this.f = b("sortOrder", "sortOrder", objectSchemaInfo);
            this.g = b("colorCode", "colorCode", objectSchemaInfo);
            this.h = b("logic", "logic", objectSchemaInfo);
        }

        @Override
        protected final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final WOColorIndicatorEntryColumnInfo src = (WOColorIndicatorEntryColumnInfo) rawSrc;
            final WOColorIndicatorEntryColumnInfo dst = (WOColorIndicatorEntryColumnInfo) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
        }
    }

    public static final class ClassNameHelper {}

    /**
     * Built once when the class loads and returned by j(), so every caller shares one schema
     * description.
     */
    private static final OsObjectSchemaInfo I = i();

    /**
     * Column keys for this object's table, taken from the thread-local context in b().
     */
    private WOColorIndicatorEntryColumnInfo F;
    /**
     * Per-object state used by every accessor. It is null until b() runs, and b() relies on that
     * null to run its setup only once.
     */
    private ProxyState<WOColorIndicatorEntry> G;
    /**
     * Cached list for logic, created on the first realmGet$logic call and returned unchanged
     * afterwards.
     */
    private RealmList<String> H;

    de_velnenia_scaffolding_app_database_workingordercolorindicator_WOColorIndicatorEntryRealmProxy() {
        G.p();
    }

    /**
     * Runs its setup at most once per proxy, because the null check on G makes later calls return
     * at once. It reads the context that t() or f() stored in BaseRealm.K just before constructing
     * this proxy, so it depends on that context being set at the time.
     */
    @Override
    public void b() {
        if (this.G != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.K.get();
        this.F = (WOColorIndicatorEntryColumnInfo) context.c();
        this.G = new ProxyState<WOColorIndicatorEntry>(this);
        G.r(context.e());
        G.s(context.f());
        G.o(context.b());
        G.q(context.d());
    }

    @Override
    public String realmGet$id() {
        G.f().h();
        return G.g().K(F.e);
    }

    @Override
    public void realmSet$id(String value) {
        // When G.i() is true the call is ignored, which lets id pass on that path. Otherwise the
        // call always ends in the RealmException below, so id cannot change once the object
        // exists.
        if (G.i()) {
            // Primary Key
            return;
        }
        G.f().h();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public int realmGet$sortOrder() {
        G.f().h();
        // The row value is narrowed to int to match the field type.
        return (int) G.g().p(F.f);
    }

    @Override
    public void realmSet$sortOrder(int value) {
        // Setters take one of two paths. When G.i() is true, the value goes through the row's f()
        // object, addressed by the row index R(), and nothing is written unless G.d() is also
        // true. Otherwise the row is written directly, after G.f().h().
        if (G.i()) {
            if (!G.d()) return;
            Row row = G.g();
            row.f().O(F.f, row.R(), value, true);
        } else {
            G.f().h();
            G.g().t(F.f, value);
        }
    }

    @Override
    public String realmGet$colorCode() {
        G.f().h();
        return G.g().K(F.g);
    }

    @Override
    public void realmSet$colorCode(String value) {
        if (G.i()) {
            if (!G.d()) return;
            Row row = G.g();
            // Null and non-null values use separate calls on both paths: P or C for null, Q or d
            // for a string.
            if (value == null) {
                row.f().P(F.g, row.R(), true);
            } else {
                row.f().Q(F.g, row.R(), value, true);
            }
        } else {
            G.f().h();
            if (value == null) {
                G.g().C(F.g);
            } else {
                G.g().d(F.g, value);
            }
        }
    }

    @Override
    public RealmList<String> realmGet$logic() {
        G.f().h();
        // use the cached value if available
        if (H != null) {
            return H;
        } else {
            OsList osList = G.g().L(F.h, RealmFieldType.STRING_LIST);
            H = new RealmList<String>(String.class, osList, G.f());
            return H;
        }
    }

    @Override
    public void realmSet$logic(RealmList<String> value) {
        if (G.i()) {
            if (!G.d()) return;
            // On the G.i() path, logic is left untouched when G.d() is false or when G.e()
            // contains "logic".
            if (G.e().contains("logic")) {
                return;
            }
        }
        G.f().h();
        OsList osList = G.g().L(F.h, RealmFieldType.STRING_LIST);
        // N() runs before the null check, so a null value still reaches it. After that, each
        // element is added in order, null elements through j() and all others through n().
        osList.N();
        if (value == null) {
            return;
        }
        for (String linkedObject : value) {
            if (linkedObject == null) {
                osList.j();
            } else {
                osList.n(linkedObject);
            }
        }
    }

    /**
     * Declares the WOColorIndicatorEntry schema with four fields. Only id has true as its fourth
     * c() argument, and logic is added through d() as a STRING_LIST.
     */
    private static OsObjectSchemaInfo i() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "WOColorIndicatorEntry", false, 4, 0);
        builder.c("", "id", RealmFieldType.STRING, true, false, false);
        builder.c("", "sortOrder", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "colorCode", RealmFieldType.STRING, false, false, false);
        builder.d("", "logic", RealmFieldType.STRING_LIST, false);
        return builder.e();
    }

    public static OsObjectSchemaInfo j() {
        return I;
    }

    /**
     * Looks up this class's column keys in the given schema info, through the constructor above.
     */
    public static WOColorIndicatorEntryColumnInfo g(OsSchemaInfo schemaInfo) {
        return new WOColorIndicatorEntryColumnInfo(schemaInfo);
    }

    /**
     * Wraps an existing row in a new proxy. The context is loaded with the realm, the row and this
     * class's column info so that the constructor and b() can read it, and objectContext.a() is
     * called once the proxy exists.
     */
    static de_velnenia_scaffolding_app_database_workingordercolorindicator_WOColorIndicatorEntryRealmProxy t(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        objectContext.g(realm, row, realm.A().i(WOColorIndicatorEntry.class), false, Collections.<String>emptyList());
        de_velnenia_scaffolding_app_database_workingordercolorindicator_WOColorIndicatorEntryRealmProxy proxyObject = new de_velnenia_scaffolding_app_database_workingordercolorindicator_WOColorIndicatorEntryRealmProxy();
        objectContext.a();
        return proxyObject;
    }

    /**
     * Returns a managed object for the given one. A non-frozen proxy whose Realm has a different C
     * is rejected with IllegalArgumentException, and one already in a Realm with the same path is
     * returned as is. An object already in cache returns its earlier copy. With update true, the
     * id is looked up: a matching row is wrapped and overwritten by u(). No match, or update
     * false, goes to e() to create a row.
     */
    public static WOColorIndicatorEntry f(Realm realm, WOColorIndicatorEntryColumnInfo columnInfo, WOColorIndicatorEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {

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
        BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (WOColorIndicatorEntry) cachedRealmObject;
        }

        de_velnenia_scaffolding_app_database_workingordercolorindicator_WOColorIndicatorEntryRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.g1(WOColorIndicatorEntry.class);
            long pkColumnIndex = columnInfo.e;
            String value = object.realmGet$id();
            long rowIndex;
            // A null id is searched with i() and a non-null id with j(). A result of -1 is treated
            // as no match, which turns the call into an insert through e().
            if (value == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new de_velnenia_scaffolding_app_database_workingordercolorindicator_WOColorIndicatorEntryRealmProxy();
                    // Cached before u() runs, so the same source object maps to this proxy if it
                    // is reached again during the copy.
                    cache.put(object, realmObject);
                } finally {
                    // a() runs in finally, so it is called even if table.x() or the constructor
                    // throws.
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? u(realm, columnInfo, realmObject, object, cache, flags) : e(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from all four fields of newObject through OsObjectBuilder and wraps it
     * with t(). The copy is recorded in cache, so passing the same object again returns it instead
     * of making a second row.
     */
    public static WOColorIndicatorEntry e(Realm realm, WOColorIndicatorEntryColumnInfo columnInfo, WOColorIndicatorEntry newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (WOColorIndicatorEntry) cachedRealmObject;
        }

        Table table = realm.g1(WOColorIndicatorEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.P0(columnInfo.e, newObject.realmGet$id());
        builder.B0(columnInfo.f, newObject.realmGet$sortOrder());
        builder.P0(columnInfo.g, newObject.realmGet$colorCode());
        builder.Q0(columnInfo.h, newObject.realmGet$logic());

        // T0() yields the Row that t() wraps into the managed copy.
        de_velnenia_scaffolding_app_database_workingordercolorindicator_WOColorIndicatorEntryRealmProxy managedCopy = t(realm, builder.T0());
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Finds or creates the row for object by primary key and returns its row index, writing fields
     * straight through the native Table calls. A proxy already in a Realm with this path returns
     * its own row index and writes nothing. Example: the first call with id "a" finds no row and
     * creates one with createRowWithPrimaryKey; a second call with id "a" finds that row and calls
     * Table.S("a") instead.
     */
    public static long l(Realm realm, WOColorIndicatorEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                return proxy.c().g().R();
            }
        }
        Table table = realm.g1(WOColorIndicatorEntry.class);
        long tableNativePtr = table.getNativePtr();
        WOColorIndicatorEntryColumnInfo columnInfo = (WOColorIndicatorEntryColumnInfo) realm.A().i(WOColorIndicatorEntry.class);
        long pkColumnIndex = columnInfo.e;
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
        // Recorded before the fields are written, so that n() can skip objects already in cache.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$sortOrder(), false);
        String realmGet$colorCode = object.realmGet$colorCode();
        // A null colorCode is skipped, leaving the column as it was; o() writes null here instead.
        if (realmGet$colorCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$colorCode, false);
        }

        RealmList<String> logicList = object.realmGet$logic();
        // Elements are added to the row's list without calling N() first, unlike o(). A null list
        // adds nothing.
        if (logicList != null) {
            OsList logicOsList = new OsList(table.x(rowIndex), columnInfo.h);
            for (String str : logicList) {
                if (str == null) {
                    logicOsList.j();
                } else {
                    logicOsList.n(str);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of l() over an iterator. Objects already in cache are skipped, and same-path
     * proxies record their own row index. The rest go through the same find-or-create step and
     * field writes. The table, native pointer and column info are fetched once, before the loop.
     */
    public static void n(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.g1(WOColorIndicatorEntry.class);
        long tableNativePtr = table.getNativePtr();
        WOColorIndicatorEntryColumnInfo columnInfo = (WOColorIndicatorEntryColumnInfo) realm.A().i(WOColorIndicatorEntry.class);
        long pkColumnIndex = columnInfo.e;
        WOColorIndicatorEntry object = null;
        while (objects.hasNext()) {
            object = (WOColorIndicatorEntry) objects.next();
            if (!cache.containsKey(object)) {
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
                Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$sortOrder(), false);
                String realmGet$colorCode = object.realmGet$colorCode();
                if (realmGet$colorCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$colorCode, false);
                }

                RealmList<String> logicList = object.realmGet$logic();
                if (logicList != null) {
                    OsList logicOsList = new OsList(table.x(rowIndex), columnInfo.h);
                    for (String str : logicList) {
                        if (str == null) {
                            logicOsList.j();
                        } else {
                            logicOsList.n(str);
                        }
                    }
                }
            }
        }
    }

    /**
     * Like l(), but it sets every field. No Table.S() call is made for an existing row, and a null
     * colorCode is written through nativeSetNull. N() is called on the logic list before the
     * elements are added, even when the object's list is null.
     */
    public static long o(Realm realm, WOColorIndicatorEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                return proxy.c().g().R();
            }
        }
        Table table = realm.g1(WOColorIndicatorEntry.class);
        long tableNativePtr = table.getNativePtr();
        WOColorIndicatorEntryColumnInfo columnInfo = (WOColorIndicatorEntryColumnInfo) realm.A().i(WOColorIndicatorEntry.class);
        long pkColumnIndex = columnInfo.e;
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
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$sortOrder(), false);
        String realmGet$colorCode = object.realmGet$colorCode();
        if (realmGet$colorCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$colorCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }

        OsList logicOsList = new OsList(table.x(rowIndex), columnInfo.h);
        logicOsList.N();
        RealmList<String> logicList = object.realmGet$logic();
        if (logicList != null) {
            for (String str : logicList) {
                if (str == null) {
                    logicOsList.j();
                } else {
                    logicOsList.n(str);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of o(), with the same cache skip and same-path shortcut as n().
     */
    public static void r(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.g1(WOColorIndicatorEntry.class);
        long tableNativePtr = table.getNativePtr();
        WOColorIndicatorEntryColumnInfo columnInfo = (WOColorIndicatorEntryColumnInfo) realm.A().i(WOColorIndicatorEntry.class);
        long pkColumnIndex = columnInfo.e;
        WOColorIndicatorEntry object = null;
        while (objects.hasNext()) {
            object = (WOColorIndicatorEntry) objects.next();
            if (!cache.containsKey(object)) {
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
                Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$sortOrder(), false);
                String realmGet$colorCode = object.realmGet$colorCode();
                if (realmGet$colorCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$colorCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                }

                OsList logicOsList = new OsList(table.x(rowIndex), columnInfo.h);
                logicOsList.N();
                RealmList<String> logicList = object.realmGet$logic();
                if (logicList != null) {
                    for (String str : logicList) {
                        if (str == null) {
                            logicOsList.j();
                        } else {
                            logicOsList.n(str);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy down to maxDepth, returning null past that depth or for null input.
     * The cache maps each source to its copy and the shallowest depth it was copied at. A hit at
     * the same or a deeper depth returns the existing copy, while a hit at a shallower depth
     * refills that copy and records the new depth. Example: an object copied first at depth 2 and
     * reached again at depth 1 is refilled, and its depth is set to 1; reached at depth 3, it is
     * returned as is.
     */
    public static WOColorIndicatorEntry h(WOColorIndicatorEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        WOColorIndicatorEntry unmanagedObject;
        if (cachedObject == null) {

            unmanagedObject = new WOColorIndicatorEntry();

            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (WOColorIndicatorEntry) cachedObject.b;
            } else {
                unmanagedObject = (WOColorIndicatorEntry) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }

        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).c().f();
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$sortOrder(realmObject.realmGet$sortOrder());
        unmanagedObject.realmSet$colorCode(realmObject.realmGet$colorCode());

        // logic gets a fresh RealmList holding the source's elements, so the copy does not share
        // the source's list object.
        unmanagedObject.realmSet$logic(new RealmList<String>());
        unmanagedObject.realmGet$logic().addAll(realmObject.realmGet$logic());

        return unmanagedObject;
    }

    /**
     * Sets the four fields of newObject on an OsObjectBuilder for this table and finishes with
     * V0(). It then returns the realmObject that f() already wrapped, rather than a new proxy.
     */
    static WOColorIndicatorEntry u(Realm realm, WOColorIndicatorEntryColumnInfo columnInfo, WOColorIndicatorEntry realmObject, WOColorIndicatorEntry newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.g1(WOColorIndicatorEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.P0(columnInfo.e, newObject.realmGet$id());
        builder.B0(columnInfo.f, newObject.realmGet$sortOrder());
        builder.P0(columnInfo.g, newObject.realmGet$colorCode());
        RealmList<String> logicRealmList = newObject.realmGet$logic();
        builder.Q0(columnInfo.h, logicRealmList);

        builder.V0();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("WOColorIndicatorEntry = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sortOrder:");
        stringBuilder.append(realmGet$sortOrder());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{colorCode:");
        stringBuilder.append(realmGet$colorCode() != null ? realmGet$colorCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logic:");
        stringBuilder.append("RealmList<String>[").append(realmGet$logic().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> c() {
        return G;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        de_velnenia_scaffolding_app_database_workingordercolorindicator_WOColorIndicatorEntryRealmProxy aWOColorIndicatorEntry = (de_velnenia_scaffolding_app_database_workingordercolorindicator_WOColorIndicatorEntryRealmProxy)o;

        BaseRealm realm = G.f();
        BaseRealm otherRealm = aWOColorIndicatorEntry.G.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (realm.F() != otherRealm.F()) return false;
        if (!realm.F.getVersionID().equals(otherRealm.F.getVersionID())) return false;

        String tableName = G.g().f().u();
        String otherTableName = aWOColorIndicatorEntry.G.g().f().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return G.g().R() == aWOColorIndicatorEntry.G.g().R();
    }

    @Override
    public int hashCode() {
        String realmName = G.f().getPath();
        String tableName = G.g().f().u();
        long rowIndex = G.g().R();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
