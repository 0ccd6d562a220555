/*
 * Maps DynamicDocumentationTemplateEntry objects onto a Realm table and back: managed instances
 * read and write their fields through a Row held in proxyState, and static helpers copy, insert or
 * update unmanaged objects and make detached copies. schemaId is the primary key; title is a
 * string column; children links to DynamicDocumentationEntry rows; workflowAutomationIds is a list
 * of strings. The copy, insert and update helpers pass a cache map along and also put entries into
 * it, so an object reached twice, including through a cycle of children, maps to one row. Child
 * entries are handed to the matching helpers of the DynamicDocumentationEntry proxy, which receive
 * the same cache.
 */
package io.realm;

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
 * Managed subclass of the model: each accessor reads or writes its row, never a Java field of the
 * model, so values live only in the database while the object is managed.
 */
public class de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxy extends de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry
    implements RealmObjectProxy {

    /**
     * Holds the column index of each of the four persisted fields, so accessors and helpers look
     * columns up once instead of by name on every call.
     */
    static final class DynamicDocumentationTemplateEntryColumnInfo extends ColumnInfo {
        long schemaIdIndex;
        long titleIndex;
        long childrenIndex;
        long workflowAutomationIdsIndex;

        /**
         * Fills each index by passing the property name to b() with the object schema found under
         * "DynamicDocumentationTemplateEntry"; the names must match those in
         * createExpectedObjectSchemaInfo.
         */
        DynamicDocumentationTemplateEntryColumnInfo(OsSchemaInfo schemaInfo) {
            // 4 is the number of indexed columns, matching the four index fields below.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("DynamicDocumentationTemplateEntry");
            this.schemaIdIndex = b("schemaId", "schemaId", objectSchemaInfo);
            this.titleIndex = b("title", "title", objectSchemaInfo);
            this.childrenIndex = b("children", "children", objectSchemaInfo);
            this.workflowAutomationIdsIndex = b("workflowAutomationIds", "workflowAutomationIds", objectSchemaInfo);
        }

        /**
         * Copies every index from src to dst; both casts throw ClassCastException if either
         * argument is a column info of another model class, and adding a field means adding a line
         * here too.
         */
        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final DynamicDocumentationTemplateEntryColumnInfo src_ = (DynamicDocumentationTemplateEntryColumnInfo) src;
            final DynamicDocumentationTemplateEntryColumnInfo dst_ = (DynamicDocumentationTemplateEntryColumnInfo) dst;
            dst_.schemaIdIndex = src_.schemaIdIndex;
            dst_.titleIndex = src_.titleIndex;
            dst_.childrenIndex = src_.childrenIndex;
            dst_.workflowAutomationIdsIndex = src_.workflowAutomationIdsIndex;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by j().
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by b(); every accessor dereferences it, so the accessors depend on b() having run
     * first.
     */
    private DynamicDocumentationTemplateEntryColumnInfo columnInfo;
    private ProxyState<de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry> proxyState;
    /**
     * Lazily built wrapper for the children column; once built, realmGet$children returns this
     * same instance on every later call.
     */
    private RealmList<de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry> childrenRealmList;
    /**
     * Same lazy caching as childrenRealmList, for the string list column.
     */
    private RealmList<String> workflowAutomationIdsRealmList;

    /**
     * Calls p() on proxyState, so the field must already hold a ProxyState when this line runs;
     * b() is the method here that assigns it.
     */
    de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxy() {
        proxyState.p();
    }

    /**
     * Builds proxyState from the context in BaseRealm.K: the column info comes from context.c()
     * and four further values from the context are passed to r, s, o and q on the new state.
     */
    @Override
    public void b() {
        // A second call does nothing, so proxyState and columnInfo are set once and never
        // replaced.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.K.get();
        columnInfo = (DynamicDocumentationTemplateEntryColumnInfo) context.c();
        proxyState = new ProxyState<de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Exposes the state that static helpers use to reach this object's realm (through f()) and row
     * (through g()).
     */
    @Override
    public ProxyState<?> c() {
        return proxyState;
    }

    /**
     * Checks through h() on the object's realm, then reads the long at schemaId's column; a row
     * without a value cannot be reported as null because the return type is a primitive long.
     */
    @SuppressWarnings("cast")
    @Override
    public long realmGet$schemaId() {
        proxyState.f().h();
        return (long) proxyState.g().p(columnInfo.schemaIdIndex);
    }

    /**
     * Whatever the value, schemaId is never written: if i() on the state is true the call returns
     * silently, otherwise it reaches the throw after h() runs.
     */
    @Override
    public void realmSet$schemaId(long value) {
        if (proxyState.i()) {
            // Primary Key
            return;
        }
        proxyState.f().h();
        // throw an exception, can't change primary key
        throw new io.realm.exceptions.RealmException("Primary key field 'schemaId' cannot be changed after object was created.");
    }

    /**
     * Returns the string at the title column, which may be null since the column is declared with
     * false flags.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$title() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().K(columnInfo.titleIndex);
    }

    /**
     * Two paths depending on i(): when it is false the row is written directly, with C() for null
     * and d() for a string; when it is true the write goes through the row's table with the row
     * key from R().
     */
    @Override
    public void realmSet$title(String value) {
        if (!proxyState.i()) {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.titleIndex);
                return;
            }
            proxyState.g().d(columnInfo.titleIndex, value);
            return;
        }
        // On the i() path nothing is written unless d() on the state is true.
        if (!proxyState.d()) {
            return;
        }
        Row row = proxyState.g();
        if (value == null) {
            // Null goes through P() and a string through Q(); both get the title column, the row
            // key from R() and true.
            row.f().P(columnInfo.titleIndex, row.R(), true);
        } else {
            row.f().Q(columnInfo.titleIndex, row.R(), value, true);
        }
    }

    /**
     * The first call wraps the link list from s(childrenIndex) together with the realm from f();
     * later calls return that same wrapper, so changes through it are seen by every caller.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry> realmGet$children() {
        proxyState.f().h();
        // use the cached value if available
        if (childrenRealmList != null) {
            return childrenRealmList;
        } else {
            OsList osList = proxyState.g().s(columnInfo.childrenIndex);
            childrenRealmList = new RealmList<de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry>(de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry.class, osList, proxyState.f());
            return childrenRealmList;
        }
    }

    /**
     * Replaces the whole children list. With value [a, b, c] and a stored list of length 3, slot 0
     * gets a's row key, slot 1 b's and slot 2 c's in place; with a stored length of 5 the list
     * goes through N() and the three keys are then passed to m() in order.
     */
    @Override
    public void realmSet$children(RealmList<de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry> value) {
        if (proxyState.i()) {
            // On the i() path the call is skipped when d() is false or when the collection from
            // e() names "children".
            if (!proxyState.d() || proxyState.e().contains("children")) {
                return;
            }
            // An unmanaged incoming list is rebuilt: null and already managed items are kept as
            // they are, others are replaced by what realm.G0 returns for them, so every non-null
            // element has a proxy before row keys are read below.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.f();
                final RealmList<de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry> original = value;
                value = new RealmList<de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry>();
                for (de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.G0(item));
                    }
                }
            }
        }

        // From here on each element is cast to RealmObjectProxy; proxyState.c() is called on each
        // element before its row key is taken.
        proxyState.f().h();
        OsList osList = proxyState.g().s(columnInfo.childrenIndex);
        // Compares the new size with d0() on the stored list to choose between in-place slot
        // writes and the N()-then-append path.
        if (value != null && value.size() == osList.d0()) {
            // For lists of equal lengths, we need to set each element directly
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.a0(i, ((RealmObjectProxy) linkedObject).c().g().R());
            }
        } else {
            // N() runs before the null check, so passing null leaves nothing appended and returns.
            osList.N();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.m(((RealmObjectProxy) linkedObject).c().g().R());
            }
        }
    }

    /**
     * Same lazy, cached wrapper as realmGet$children, opened with L() and
     * RealmFieldType.STRING_LIST because the column holds primitive strings, not links.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<String> realmGet$workflowAutomationIds() {
        proxyState.f().h();
        // use the cached value if available
        if (workflowAutomationIdsRealmList != null) {
            return workflowAutomationIdsRealmList;
        } else {
            OsList osList = proxyState.g().L(columnInfo.workflowAutomationIdsIndex, RealmFieldType.STRING_LIST);
            workflowAutomationIdsRealmList = new RealmList<String>(java.lang.String.class, osList, proxyState.f());
            return workflowAutomationIdsRealmList;
        }
    }

    /**
     * Only the i() path has a skip rule: return when d() is false or e() names
     * "workflowAutomationIds". No size comparison is made here, unlike the children setter.
     */
    @Override
    public void realmSet$workflowAutomationIds(RealmList<java.lang.String> value) {
        if (proxyState.i()) {
            if (!proxyState.d() || proxyState.e().contains("workflowAutomationIds")) {
                return;
            }
        }

        proxyState.f().h();
        OsList osList = proxyState.g().L(columnInfo.workflowAutomationIdsIndex, RealmFieldType.STRING_LIST);
        // The list goes through N() first, so with a null value the method returns after only that
        // call.
        osList.N();
        if (value == null) {
            return;
        }
        int objectCount = value.size();
        for (int i = 0; i < objectCount; i++) {
            String item = value.get(i);
            // Null items are written through j() and the rest through n(), so ["x", null] yields
            // one n("x") followed by one j().
            if (item == null) {
                osList.j();
            } else {
                osList.n((String) item);
            }
        }
    }

    /**
     * Schema this proxy expects for its table.
     */
    public static OsObjectSchemaInfo j() {
        return expectedObjectSchemaInfo;
    }

    /**
     * New column info read from the given schema; the constructor resolves all four indexes at
     * once.
     */
    public static DynamicDocumentationTemplateEntryColumnInfo g(OsSchemaInfo schemaInfo) {
        return new DynamicDocumentationTemplateEntryColumnInfo(schemaInfo);
    }

    /**
     * Declares the class with four properties: integer schemaId, string title, a LIST property
     * linking to DynamicDocumentationEntry, and a STRING_LIST property.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 4 matches the four properties added below; adding a property means changing this
        // count as well as the column info.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("",
            "DynamicDocumentationTemplateEntry", false, 4, 0);
        builder.c("", "schemaId", RealmFieldType.INTEGER, true, false, true);
        builder.c("", "title", RealmFieldType.STRING, false, false, false);
        builder.b("", "children", RealmFieldType.LIST, "DynamicDocumentationEntry");
        builder.d("", "workflowAutomationIds", RealmFieldType.STRING_LIST, false);
        return builder.e();
    }

    /**
     * Copy-or-update entry point. An object already managed by a realm with the same path comes
     * back unchanged; a cached object comes back as its cached copy; with update true and an
     * existing row for schemaId, that row is overwritten by update(); all other cases make a new
     * row through e().
     */
    public static de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry f(Realm realm, DynamicDocumentationTemplateEntryColumnInfo columnInfo, de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this check and are always copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.c().f() != null) {
                final BaseRealm otherRealm = proxy.c().f();
                // The C fields of the two realms must match; when they differ, copying throws
                // instead of reading the object across.
                if (otherRealm.C != realm.C) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // Same C and same path means the object already lives here, so no copy is made and
                // the cache is not touched.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        // The cache maps source objects to their managed copies, so an object reached twice in one
        // copy run yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry) cachedRealmObject;
        } else {
            de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.g1(de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry.class);
                long pkColumnIndex = columnInfo.schemaIdIndex;
                // Looks up the row whose schemaId equals the source's; -1 means no such row, and
                // the method then creates one through e() instead.
                long rowIndex = table.h(pkColumnIndex, ((de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxyInterface) object).realmGet$schemaId());
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // Binds the found row and column info into the context so the proxy built
                        // on the next line takes them up in b(); it is cached before update() runs
                        // so children that point back to this object resolve to it.
                        objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        // Calls a() on the context in a finally block, so it runs even if building
                        // the proxy throws.
                        objectContext.a();
                    }
                }
            }
            // e() receives the original update flag, so when no row matched, children copied later
            // may still update their own existing rows.
            return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : e(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from an unmanaged object: the builder gets schemaId, title and the string
     * list, T0() creates the row, and children are linked only after the new proxy is cached.
     */
    public static de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry e(Realm realm, DynamicDocumentationTemplateEntryColumnInfo columnInfo, de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A hit returns the copy made earlier in the same run, so one object is never written
        // twice.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry) cachedRealmObject;
        } else {
            Table table = realm.g1(de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry.class);
            // flags is passed straight to the builder and is passed on again to each child copy
            // below.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.C0(columnInfo.schemaIdIndex, ((de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxyInterface) newObject).realmGet$schemaId());
            builder.P0(columnInfo.titleIndex, ((de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxyInterface) newObject).realmGet$title());
            builder.Q0(columnInfo.workflowAutomationIdsIndex, ((de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxyInterface) newObject).realmGet$workflowAutomationIds());

            // Create the underlying object and cache it before setting any object/objectlist references
            // This will allow us to break any circular dependencies by using the object cache.
            Row row = builder.T0();
            // Wraps the new row in a proxy through newProxyInstance.
            de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            cache.put(newObject, realmObjectCopy);

            // Finally add all fields that reference other Realm Objects, either directly or through a list
            RealmList<de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry> childrenList = ((de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxyInterface) newObject).realmGet$children();
            // A null children list links nothing; an empty one clears the fresh list and adds
            // nothing.
            if (childrenList != null) {
                RealmList<de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry> childrenRealmList = realmObjectCopy.realmGet$children();
                // Clears the new object's list before filling it.
                childrenRealmList.clear();
                for (int i = 0; i < childrenList.size(); i++) {
                    de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry childrenItem = childrenList.get(i);
                    // Children already copied in this run, including this object's own ancestors,
                    // are reused from the cache.
                    de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry cachechildren = (de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry) cache.get(childrenItem);
                    if (cachechildren != null) {
                        childrenRealmList.add(cachechildren);
                    } else {
                        // Other children are copied by the DynamicDocumentationEntry proxy's g()
                        // with this run's column info, update flag, cache and flags.
                        childrenRealmList.add(de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy.g(realm, (de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy.DynamicDocumentationEntryColumnInfo) realm.A().i(de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry.class), childrenItem, update, cache, flags));
                    }
                }
            }

            return realmObjectCopy;
        }
    }

    /**
     * Inserts one object and returns its row key; an object already managed in a realm with the
     * same path returns its existing key without writing anything or touching the cache.
     */
    public static long l(Realm realm, de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                return proxy.c().g().R();
            }
        }

        Table table = realm.g1(de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry.class);
        long tableNativePtr = table.getNativePtr();
        DynamicDocumentationTemplateEntryColumnInfo columnInfo = (DynamicDocumentationTemplateEntryColumnInfo) realm.A().i(de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry.class);
        long pkColumnIndex = columnInfo.schemaIdIndex;
        Long primaryKeyValue = null;
        Object primaryKey = null;
        long rowIndex = -1L;
        // schemaId is a primitive long boxed into Object, so primaryKey is never null here and the
        // lookup below always runs.
        primaryKey = ((de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxyInterface) object).realmGet$schemaId();
        if (primaryKey != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxyInterface) object).realmGet$schemaId());
        }
        // No row with this key: a new one is created with schemaId set. Otherwise primaryKey is
        // passed to Table.S().
        if (rowIndex == -1L) {
            primaryKeyValue = (Long) primaryKey;
            rowIndex = OsObject.createRowWithPrimaryKey(table,pkColumnIndex, (Long) primaryKeyValue);
        } else {
            Table.S(primaryKey);
        }
        long rowIndex_ = rowIndex;
        // The key is cached before children are written, so a child that links back here gets this
        // row key instead of being inserted again.
        cache.put(object, rowIndex_);
        String realmGet$title = ((de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxyInterface) object).realmGet$title();
        // A null title writes nothing, so the title column is left as it was.
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }

        RealmList<de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry> realmGet$children = ((de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxyInterface) object).realmGet$children();
        if (realmGet$children != null) {
            // Children are appended with m(); no clearing is done before appending.
            OsList osList = new OsList(table.x(rowIndex), columnInfo.childrenIndex);
            for (de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry childrenItem : realmGet$children) {
                // Uncached children are inserted by the DynamicDocumentationEntry proxy's n(),
                // which gets the same cache.
                Long cacheItemIndexchildren = cache.get(childrenItem);
                if (cacheItemIndexchildren == null) {
                    cacheItemIndexchildren = de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy.n(realm, childrenItem, cache);
                }
                osList.m(cacheItemIndexchildren);
            }
        }

        // Strings are appended in order; null items go through j().
        RealmList<String> realmGet$workflowAutomationIds = ((de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxyInterface) object).realmGet$workflowAutomationIds();
        if (realmGet$workflowAutomationIds != null) {
            OsList osList = new OsList(table.x(rowIndex), columnInfo.workflowAutomationIdsIndex);
            for (String workflowAutomationIdsItem : realmGet$workflowAutomationIds) {
                if (workflowAutomationIdsItem == null) {
                    osList.j();
                } else {
                    osList.n((String) workflowAutomationIdsItem);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Bulk form of the single-object insert, run for each object the iterator yields; objects
     * already in the cache are skipped, so an object listed twice is written once.
     */
    public static void n(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.g1(de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry.class);
        long tableNativePtr = table.getNativePtr();
        DynamicDocumentationTemplateEntryColumnInfo columnInfo = (DynamicDocumentationTemplateEntryColumnInfo) realm.A().i(de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry.class);
        long pkColumnIndex = columnInfo.schemaIdIndex;
        de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry object = null;
        while (objects.hasNext()) {
            object = (de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry) objects.next();
            // Also skips objects that an earlier iteration reached as a child, since the child
            // helpers share the cache.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    final RealmObjectProxy proxy = (RealmObjectProxy) object;
                    // A managed object in a realm with the same path only records its existing row
                    // key and moves on.
                    if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.c().g().R());
                        continue;
                    }
                }
                long rowIndex = -1L;
                Object primaryKey = null;
                primaryKey = ((de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxyInterface) object).realmGet$schemaId();
                if (primaryKey != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxyInterface) object).realmGet$schemaId());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table,pkColumnIndex, ((de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxyInterface) object).realmGet$schemaId());
                } else {
                    Table.S(primaryKey);
                }
                // Cached before the children below are written, as in the single-object insert.
                cache.put(object, rowIndex);
                String realmGet$title = ((de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                }

                RealmList<de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry> realmGet$children = ((de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxyInterface) object).realmGet$children();
                if (realmGet$children != null) {
                    OsList osList = new OsList(table.x(rowIndex), columnInfo.childrenIndex);
                    for (de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry childrenItem : realmGet$children) {
                        Long cacheItemIndexchildren = cache.get(childrenItem);
                        if (cacheItemIndexchildren == null) {
                            cacheItemIndexchildren = de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy.n(realm, childrenItem, cache);
                        }
                        osList.m(cacheItemIndexchildren);
                    }
                }

                RealmList<String> realmGet$workflowAutomationIds = ((de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxyInterface) object).realmGet$workflowAutomationIds();
                if (realmGet$workflowAutomationIds != null) {
                    OsList osList = new OsList(table.x(rowIndex), columnInfo.workflowAutomationIdsIndex);
                    for (String workflowAutomationIdsItem : realmGet$workflowAutomationIds) {
                        if (workflowAutomationIdsItem == null) {
                            osList.j();
                        } else {
                            osList.n((String) workflowAutomationIdsItem);
                        }
                    }
                }
            }
        }
    }

    /**
     * Insert-or-update for one object: the row with the same schemaId is reused or created, then
     * every field is overwritten, so a null title writes a null and both lists end up holding
     * exactly the object's items.
     */
    public static long o(Realm realm, de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                return proxy.c().g().R();
            }
        }
        Table table = realm.g1(de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry.class);
        long tableNativePtr = table.getNativePtr();
        DynamicDocumentationTemplateEntryColumnInfo columnInfo = (DynamicDocumentationTemplateEntryColumnInfo) realm.A().i(de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry.class);
        long pkColumnIndex = columnInfo.schemaIdIndex;
        long rowIndex = -1L;
        Object primaryKey = null;
        // As in the insert, the boxed primitive is never null, so the lookup always runs.
        primaryKey = ((de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxyInterface) object).realmGet$schemaId();
        if (primaryKey != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxyInterface) object).realmGet$schemaId());
        }
        // A found row is reused as it is; only a missing key creates a new row.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table,pkColumnIndex, ((de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxyInterface) object).realmGet$schemaId());
        }
        cache.put(object, rowIndex);
        String realmGet$title = ((de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxyInterface) object).realmGet$title();
        // Unlike the insert, a null title is written through nativeSetNull, so an old title does
        // not survive the update.
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }

        // The existing list size from d0() decides between overwriting slots with a0() and the
        // N()-then-append path.
        OsList osList = new OsList(table.x(rowIndex), columnInfo.childrenIndex);
        RealmList<de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry> childrenList = ((de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxyInterface) object).realmGet$children();
        // Example: a stored list of 2 links and 2 new children means both slots are overwritten
        // with a0(); 3 new children means N() and three calls to m(); a null list means only N().
        if (childrenList != null && childrenList.size() == osList.d0()) {
            // For lists of equal lengths, we need to set each element directly
            int objectCount = childrenList.size();
            for (int i = 0; i < objectCount; i++) {
                de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry childrenItem = childrenList.get(i);
                Long cacheItemIndexchildren = cache.get(childrenItem);
                if (cacheItemIndexchildren == null) {
                    // Children go through the DynamicDocumentationEntry proxy's r(), so nested
                    // entries are updated rather than only inserted.
                    cacheItemIndexchildren = de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy.r(realm, childrenItem, cache);
                }
                osList.a0(i, cacheItemIndexchildren);
            }
        } else {
            osList.N();
            if (childrenList != null) {
                for (de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry childrenItem : childrenList) {
                    Long cacheItemIndexchildren = cache.get(childrenItem);
                    if (cacheItemIndexchildren == null) {
                        cacheItemIndexchildren = de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy.r(realm, childrenItem, cache);
                    }
                    osList.m(cacheItemIndexchildren);
                }
            }
        }

        // The string list gets no size check: it always goes through N() and is rebuilt, so a null
        // list adds nothing after N().
        OsList workflowAutomationIdsOsList = new OsList(table.x(rowIndex), columnInfo.workflowAutomationIdsIndex);
        workflowAutomationIdsOsList.N();
        RealmList<String> workflowAutomationIdsList = ((de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxyInterface) object).realmGet$workflowAutomationIds();
        if (workflowAutomationIdsList != null) {
            for (String workflowAutomationIdsItem : workflowAutomationIdsList) {
                if (workflowAutomationIdsItem == null) {
                    workflowAutomationIdsOsList.j();
                } else {
                    workflowAutomationIdsOsList.n((String) workflowAutomationIdsItem);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Bulk form of the single-object insert-or-update, run for each object the iterator yields; it
     * skips cached objects and records the row key of managed objects from a realm with the same
     * path without rewriting them.
     */
    public static void r(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.g1(de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry.class);
        long tableNativePtr = table.getNativePtr();
        DynamicDocumentationTemplateEntryColumnInfo columnInfo = (DynamicDocumentationTemplateEntryColumnInfo) realm.A().i(de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry.class);
        long pkColumnIndex = columnInfo.schemaIdIndex;
        de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry object = null;
        while (objects.hasNext()) {
            object = (de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry) objects.next();
            // Objects already cached, for example ones met earlier as children, are not written
            // again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    final RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.c().g().R());
                        continue;
                    }
                }
                long rowIndex = -1L;
                Object primaryKey = null;
                primaryKey = ((de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxyInterface) object).realmGet$schemaId();
                if (primaryKey != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxyInterface) object).realmGet$schemaId());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table,pkColumnIndex, ((de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxyInterface) object).realmGet$schemaId());
                }
                cache.put(object, rowIndex);
                String realmGet$title = ((de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
                }

                OsList osList = new OsList(table.x(rowIndex), columnInfo.childrenIndex);
                RealmList<de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry> childrenList = ((de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxyInterface) object).realmGet$children();
                if (childrenList != null && childrenList.size() == osList.d0()) {
                    // For lists of equal lengths, we need to set each element directly
                    int objectCount = childrenList.size();
                    for (int i = 0; i < objectCount; i++) {
                        de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry childrenItem = childrenList.get(i);
                        Long cacheItemIndexchildren = cache.get(childrenItem);
                        if (cacheItemIndexchildren == null) {
                            cacheItemIndexchildren = de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy.r(realm, childrenItem, cache);
                        }
                        osList.a0(i, cacheItemIndexchildren);
                    }
                } else {
                    osList.N();
                    if (childrenList != null) {
                        for (de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry childrenItem : childrenList) {
                            Long cacheItemIndexchildren = cache.get(childrenItem);
                            if (cacheItemIndexchildren == null) {
                                cacheItemIndexchildren = de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy.r(realm, childrenItem, cache);
                            }
                            osList.m(cacheItemIndexchildren);
                        }
                    }
                }

                OsList workflowAutomationIdsOsList = new OsList(table.x(rowIndex), columnInfo.workflowAutomationIdsIndex);
                workflowAutomationIdsOsList.N();
                RealmList<String> workflowAutomationIdsList = ((de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxyInterface) object).realmGet$workflowAutomationIds();
                if (workflowAutomationIdsList != null) {
                    for (String workflowAutomationIdsItem : workflowAutomationIdsList) {
                        if (workflowAutomationIdsItem == null) {
                            workflowAutomationIdsOsList.j();
                        } else {
                            workflowAutomationIdsOsList.n((String) workflowAutomationIdsItem);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy down to maxDepth. Returns null for a null object or when
     * currentDepth is above maxDepth. With maxDepth 1, the root at depth 0 copies its children at
     * depth 1, and those children get null children lists.
     */
    public static de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry h(de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // The cache maps each managed object to its copy and the smallest depth it was met at.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry unmanagedObject;
        // First visit: a new unmanaged object is cached with the current depth before its fields
        // are filled, so a cycle back to it returns this object.
        if (cachedObject == null) {
            unmanagedObject = new de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // A copy made at the same or a smaller depth already reaches at least as deep, so
                // it is returned as is.
                return (de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry) cachedObject.b;
            }
            unmanagedObject = (de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry) cachedObject.b;
            // Met now at a smaller depth: the same object is refilled from this depth so its
            // children can reach deeper, and anyone holding it sees the result.
            cachedObject.a = currentDepth;
        }
        final Realm mpxy_realm = (Realm) ((RealmObjectProxy) realmObject).c().f();
        de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxyInterface unmanagedCopy = (de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxyInterface) unmanagedObject;
        de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxyInterface realmSource = (de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxyInterface) realmObject;

        // Deep copy of schemaId
        unmanagedCopy.realmSet$schemaId(realmSource.realmGet$schemaId());

        // Deep copy of title
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());

        // Deep copy of children
        final int nextDepth = currentDepth + 1;
        // At the depth limit children are set to null instead of an empty list, so an unmanaged
        // copy tells apart "not copied" and "no children".
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$children(null);
        } else {
            RealmList<de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry> managedchildrenList = ((de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxyInterface) realmObject).realmGet$children();
            RealmList<de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry> unmanagedchildrenList = new RealmList<de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry>();
            unmanagedCopy.realmSet$children(unmanagedchildrenList);
            // Every child is copied at nextDepth by the DynamicDocumentationEntry proxy's i() with
            // the same cache; an entry it returns as null is still added to the list.
            int size = managedchildrenList.size();
            for (int i = 0; i < size; i++) {
                de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry item = managedchildrenList.get(i);
                de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry unmanagedItem = de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy.i(item, nextDepth, maxDepth, cache);
                unmanagedchildrenList.add(unmanagedItem);
            }
        }

        // Deep copy of workflowAutomationIds
        unmanagedCopy.realmSet$workflowAutomationIds(new RealmList<java.lang.String>());
        // The strings are copied into a new unmanaged list, so later changes to the copy do not
        // reach the database.
        unmanagedCopy.realmGet$workflowAutomationIds().addAll(realmSource.realmGet$workflowAutomationIds());

        return unmanagedObject;
    }

    /**
     * Builds a proxy for an existing row: the row and the class's column info are set into the
     * context from BaseRealm.K so that b() takes them up while the constructor runs.
     */
    static de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Bind the row to the context while the proxy is constructed
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        // The last two arguments are false and an empty list, the same as the lookup path in the
        // copy-or-update method.
        objectContext.g(realm, row, realm.A().i(de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry.class), false, Collections.<String> emptyList());
        de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxy proxyObject = new de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxy();
        // a() is called right after construction.
        objectContext.a();
        return proxyObject;
    }

    /**
     * Overwrites the row of the already managed realmObject with the values of newObject through a
     * builder, then returns realmObject; the row is matched on the schemaId column.
     */
    static de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry update(Realm realm, DynamicDocumentationTemplateEntryColumnInfo columnInfo, de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry realmObject, de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.g1(de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.C0(columnInfo.schemaIdIndex, ((de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxyInterface) newObject).realmGet$schemaId());
        // Title is passed even when null, so a null title clears the stored one.
        builder.P0(columnInfo.titleIndex, ((de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxyInterface) newObject).realmGet$title());

        // Add all "object reference" fields
        RealmList<de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry> childrenList = ((de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxyInterface) newObject).realmGet$children();
        // Each child is taken from the cache or copied with update forced to true, so nested
        // entries with existing keys are updated as well.
        if (childrenList != null) {
            RealmList<de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry> childrenManagedCopy = new RealmList<de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry>();
            for (int i = 0; i < childrenList.size(); i++) {
                de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry childrenItem = childrenList.get(i);
                de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry cachechildren = (de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry) cache.get(childrenItem);
                if (cachechildren != null) {
                    childrenManagedCopy.add(cachechildren);
                } else {
                    childrenManagedCopy.add(de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy.g(realm, (de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy.DynamicDocumentationEntryColumnInfo) realm.A().i(de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry.class), childrenItem, true, cache, flags));
                }
            }
            builder.N0(columnInfo.childrenIndex, childrenManagedCopy);
        } else {
            // A null children list is written as an empty list, so old links are dropped.
            builder.N0(columnInfo.childrenIndex, new RealmList<de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry>());
        }
        // The string list is handed to the builder as it is, null included.
        builder.Q0(columnInfo.workflowAutomationIdsIndex, ((de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxyInterface) newObject).realmGet$workflowAutomationIds());

        // V0() runs once all columns are set on the builder.
        builder.V0();

        // The returned object is the proxy that was passed in, not a new one.
        return realmObject;
    }

    /**
     * Two proxies are equal when they share class, realm path, the F() value, the F version ID,
     * table name and row key; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() must match exactly, so an unmanaged model instance is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxy aDynamicDocumentationTemplateEntry = (de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxy)o;

        final BaseRealm realm = proxyState.f();
        final BaseRealm otherRealm = aDynamicDocumentationTemplateEntry.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        // The two realms must also give equal F() results; otherwise the result is false.
        if (realm.F() != otherRealm.F()) return false;
        // The version IDs must match as well, so the same row seen at two different versions is
        // not equal.
        if (!realm.F.getVersionID().equals(otherRealm.F.getVersionID())) return false;

        String tableName = proxyState.g().f().u();
        String otherTableName = aDynamicDocumentationTemplateEntry.proxyState.g().f().u();
        // Table names come from u() on each row's table; equal rows in different tables are not
        // equal.
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Last test: the row keys from R() must be the same.
        if (proxyState.g().R() != aDynamicDocumentationTemplateEntry.proxyState.g().R()) return false;

        return true;
    }

    /**
     * Combines path, table name and row key, the same values that equals tests, so equal proxies
     * get equal hashes.
     */
    @Override
    public int hashCode() {
        String path = proxyState.f().getPath();
        String tableName = proxyState.g().f().u();
        long rowIndex = proxyState.g().R();

        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int: with key 5 this adds 5; with key 4294967297 the high
        // word 1 cancels the low word 1, leaving 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Prints the scalar values and only the sizes of the lists, for example
     * "DynamicDocumentationTemplateEntry =
     * proxy[{schemaId:7},{title:null},{children:RealmList<DynamicDocumentationEntry>[2]},{workflowAutomationIds:RealmList<String>[0]}]".
     */
    @Override
    public String toString() {
        // An object that is no longer valid is reported without touching its row, since reading
        // the fields would require a live row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DynamicDocumentationTemplateEntry = proxy[");
        stringBuilder.append("{schemaId:");
        stringBuilder.append(realmGet$schemaId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{children:");
        // Getting the size builds and caches the list wrapper if it was not built yet.
        stringBuilder.append("RealmList<DynamicDocumentationEntry>[").append(realmGet$children().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workflowAutomationIds:");
        stringBuilder.append("RealmList<String>[").append(realmGet$workflowAutomationIds().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
