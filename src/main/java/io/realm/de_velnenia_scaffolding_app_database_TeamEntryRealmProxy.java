/*
 * Maps TeamEntry objects onto rows of the "TeamEntry" table. The realmGet$/realmSet$ accessors
 * read and write the current row through the proxy state H, using the column keys held in G.
 * Static methods move whole objects in and out: j chooses between updating a row found by its
 * leader value (y) and creating a new one (i), t/u and v/w write objects straight to the table and
 * record row keys, and n builds an unmanaged copy down to a chosen depth. Each of these passes one
 * cache map on to the TeamResourceEntry proxy, so an object already in the map is reused rather
 * than written again. The schema is built once into J by o(), and l derives column keys from a
 * live schema.
 */
package io.realm;

import de.velnenia.scaffolding.app.database.TeamEntry;
import de.velnenia.scaffolding.app.database.TeamResourceEntry;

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

public class de_velnenia_scaffolding_app_database_TeamEntryRealmProxy extends TeamEntry
    implements RealmObjectProxy {

    /**
     * Holds one long key per persisted field, read from the "TeamEntry" entry of a schema, in the
     * fixed order leader, name, members, creationTime, resources.
     */
    static final class TeamEntryColumnInfo extends ColumnInfo {
        /**
         * e is the key used wherever leader is read, written or searched as the primary key. f, g
         * and h serve name, members and creationTime, and i serves the resources list.
         */
        long e;
        long f;
        long g;
        long h;
        long i;

        /**
         * Each key comes from this.b, with the field name given twice and the schema entry for
         * "TeamEntry". The count of 5 passed to super matches the five calls below.
         */
        TeamEntryColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("TeamEntry");
            this.e = this.b("leader", "leader", objectSchemaInfo);
            this.f = this.b("name", "name", objectSchemaInfo);
            this.g = this.b("members", "members", objectSchemaInfo);
            this.h = this.b("creationTime", "creationTime", objectSchemaInfo);
            this.i = this.b("resources", "resources", objectSchemaInfo);
        }

        /**
         * Copies all five keys from one column info to another. Both arguments are cast, so any
         * other ColumnInfo subclass throws ClassCastException. A field added to this class must
         * also be copied here, or the destination keeps its old key.
         */
        @Override
        protected final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TeamEntryColumnInfo src = (TeamEntryColumnInfo) rawSrc;
            final TeamEntryColumnInfo dst = (TeamEntryColumnInfo) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by every call to r().
     */
    private static final OsObjectSchemaInfo J = de_velnenia_scaffolding_app_database_TeamEntryRealmProxy.o();

    private TeamEntryColumnInfo G;
    private ProxyState<TeamEntry> H;
    private RealmList<TeamResourceEntry> I;

    de_velnenia_scaffolding_app_database_TeamEntryRealmProxy() {
        H.p();
    }

    /**
     * Runs its body only while H is null, so repeat calls change nothing. It takes column info,
     * realm, row and the other settings from the context object returned by BaseRealm.K.get(), the
     * same object that j and x pass to objectContext.g just before creating a proxy.
     */
    @Override
    public void b() {
        if (H != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.K.get();
        G = (TeamEntryColumnInfo) context.c();
        H = new ProxyState<TeamEntry>(this);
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
     * Calls H.f().h() before every read, then reads the long at key G.e from the row that H.g()
     * returns. The string getters follow the same two steps with their own keys.
     */
    @Override
    public long realmGet$leader() {
        H.f().h();
        return H.g().p(G.e);
    }

    /**
     * Never stores the value. When H.i() is false it throws after H.f().h(), and when H.i() is
     * true it returns without writing, so leader keeps whatever the row was created with.
     */
    @Override
    public void realmSet$leader(long value) {
        if (!H.i()) {
            H.f().h();
            throw new RealmException("Primary key field 'leader' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        H.f().h();
        return (java.lang.String) H.g().K(G.f);
    }

    /**
     * H.i() chooses between two write paths. In the first, nothing is written unless H.d() is
     * true, and the value goes through the row's table with row.R() as the row key. In the second,
     * H.f().h() runs first and the row itself is written. In both paths a null takes a separate
     * call (P or C) from a string (Q or d). realmSet$members and realmSet$creationTime repeat this
     * with keys G.g and G.h.
     */
    @Override
    public void realmSet$name(String value) {
        if (H.i()) {
            if (!H.d()) {
                return;
            }
            Row row = H.g();
            if (value == null) {
                row.f().P(G.f, row.R(), true);
            } else {
                row.f().Q(G.f, row.R(), value, true);
            }
        } else {
            H.f().h();
            if (value == null) {
                H.g().C(G.f);
            } else {
                H.g().d(G.f, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$members() {
        H.f().h();
        return (java.lang.String) H.g().K(G.g);
    }

    @Override
    public void realmSet$members(String value) {
        if (H.i()) {
            if (!H.d()) {
                return;
            }
            Row row = H.g();
            if (value == null) {
                row.f().P(G.g, row.R(), true);
            } else {
                row.f().Q(G.g, row.R(), value, true);
            }
        } else {
            H.f().h();
            if (value == null) {
                H.g().C(G.g);
            } else {
                H.g().d(G.g, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$creationTime() {
        H.f().h();
        return (java.lang.String) H.g().K(G.h);
    }

    @Override
    public void realmSet$creationTime(String value) {
        if (H.i()) {
            if (!H.d()) {
                return;
            }
            Row row = H.g();
            if (value == null) {
                row.f().P(G.h, row.R(), true);
            } else {
                row.f().Q(G.h, row.R(), value, true);
            }
        } else {
            H.f().h();
            if (value == null) {
                H.g().C(G.h);
            } else {
                H.g().d(G.h, value);
            }
        }
    }

    /**
     * Builds the RealmList over the OsList for key G.i only once and keeps it in I, so later calls
     * return the same list object. H.f().h() still runs on every call.
     */
    @Override
    public RealmList<TeamResourceEntry> realmGet$resources() {
        H.f().h();
        if (I != null) {
            return I;
        } else {
            OsList osList = H.g().s(G.i);
            I = new RealmList<TeamResourceEntry>(TeamResourceEntry.class, osList, H.f());
            return I;
        }
    }

    @Override
    public void realmSet$resources(RealmList<TeamResourceEntry> value) {
        if (H.i()) {
            // Returns without writing when H.d() is false or when H.e() contains "resources".
            if (!H.d() || H.e().contains("resources")) {
                return;
            }
            // An unmanaged list is rebuilt first. Null and managed items are kept as they are, and
            // every other item is replaced by what realm.G0 returns for it, so the loops below
            // read row keys only from managed items.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) H.f();
                RealmList<TeamResourceEntry> original = value;
                value = new RealmList<TeamResourceEntry>();
                for (TeamResourceEntry item: original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.G0(item));
                    }
                }
            }
        }

        H.f().h();
        OsList osList = H.g().s(G.i);
        // When the sizes match, existing positions are overwritten in place with a0. For example,
        // 3 items over a list whose d0() is 3 set positions 0, 1 and 2. Any other size, such as 3
        // items against 5, goes through N() and then appends all 3 with m.
        if (value != null && value.size() == osList.d0()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                TeamResourceEntry linkedObject = value.get(i);
                // H.c receives each linked object before its row key is read through that object's
                // own proxy state. The item must be a RealmObjectProxy, or the cast throws.
                H.c(linkedObject);
                osList.a0(i, ((RealmObjectProxy) linkedObject).c().g().R());
            }
        } else {
            osList.N();
            // A null value stops after N(), with nothing appended.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                TeamResourceEntry linkedObject = value.get(i);
                H.c(linkedObject);
                osList.m(((RealmObjectProxy) linkedObject).c().g().R());
            }
        }
    }

    /**
     * Entry point for copying an object in. A live proxy from a Realm whose C differs throws, a
     * live proxy from a Realm with the same path is returned unchanged, and an object already in
     * the cache returns its earlier copy. With update true, the table is searched by leader: a hit
     * wraps that row in a new proxy and hands off to y, while a miss or update false falls through
     * to i, which creates a row.
     */
    public static TeamEntry j(Realm realm, TeamEntryColumnInfo columnInfo, TeamEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip these checks, so they are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).c().f();
            if (otherRealm != null) {
                if (otherRealm.C != realm.C) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TeamEntry) cachedRealmObject;
        }

        de_velnenia_scaffolding_app_database_TeamEntryRealmProxy realmObjectCopy = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.g1(TeamEntry.class);
            long pkColumnIndex = columnInfo.e;
            long rowIndex = table.h(pkColumnIndex, object.realmGet$leader());
            // A row key of -1 means no row holds this leader value. On a hit, the context is given
            // the realm, the found row and the column info before the constructor runs, because
            // b() takes its values from this same context object. The finally block calls a() even
            // if construction throws.
            if (rowIndex != -1L) {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObjectCopy = new de_velnenia_scaffolding_app_database_TeamEntryRealmProxy();
                    // The cache entry is made before y runs, so a nested copy that reaches this
                    // same source object gets the existing proxy.
                    cache.put(object, (RealmObjectProxy) realmObjectCopy);
                } finally {
                    objectContext.a();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return y(realm, columnInfo, realmObjectCopy, object, cache, flags);
        } else {
            return i(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row. The four scalar fields go through an OsObjectBuilder, T0() yields the row
     * that x wraps, and the resources list is filled afterwards.
     */
    public static TeamEntry i(Realm realm, TeamEntryColumnInfo columnInfo, TeamEntry newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TeamEntry) cachedRealmObject;
        }

        TeamEntry realmObjectSource = newObject;

        Table table = realm.g1(TeamEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.C0(columnInfo.e, realmObjectSource.realmGet$leader());
        builder.P0(columnInfo.f, realmObjectSource.realmGet$name());
        builder.P0(columnInfo.g, realmObjectSource.realmGet$members());
        builder.P0(columnInfo.h, realmObjectSource.realmGet$creationTime());

        de_velnenia_scaffolding_app_database_TeamEntryRealmProxy realmObjectCopy = x(realm, builder.T0());
        // The copy is cached before the list is walked, so a resource that leads back to this
        // source object resolves to the new copy instead of a second one.
        cache.put(newObject, realmObjectCopy);

        RealmList<TeamResourceEntry> resourcesList = realmObjectSource.realmGet$resources();
        if (resourcesList != null) {
            RealmList<TeamResourceEntry> resourcesRealmList = realmObjectCopy.realmGet$resources();
            // The new row's list is cleared and then refilled in source order. Each item is either
            // its cached copy or the result of the TeamResourceEntry proxy's f, called with the
            // same update flag and the shared cache.
            resourcesRealmList.clear();
            for (int i = 0; i < resourcesList.size(); i++) {
                TeamResourceEntry resourcesItem = resourcesList.get(i);
                TeamResourceEntry cacheresources = (TeamResourceEntry) cache.get(resourcesItem);
                if (cacheresources != null) {
                    resourcesRealmList.add(cacheresources);
                } else {
                    resourcesRealmList.add(de_velnenia_scaffolding_app_database_TeamResourceEntryRealmProxy.f(realm, (de_velnenia_scaffolding_app_database_TeamResourceEntryRealmProxy.TeamResourceEntryColumnInfo) realm.A().i(TeamResourceEntry.class), resourcesItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    // Wraps an existing row in a new proxy instance.
    static de_velnenia_scaffolding_app_database_TeamEntryRealmProxy x(BaseRealm realm, Row row) {
        // Column info comes from the realm's schema through realm.A().i rather than from the
        // caller, so callers need only the realm and the row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        objectContext.g(realm, row, realm.A().i(TeamEntry.class), false, Collections.<String>emptyList());
        de_velnenia_scaffolding_app_database_TeamEntryRealmProxy proxyObject = new de_velnenia_scaffolding_app_database_TeamEntryRealmProxy();
        objectContext.a();
        return proxyObject;
    }

    /**
     * Writes one object straight to the table and returns its row key. A live object from a Realm
     * with the same path returns its own row key with nothing written. Otherwise the row is found
     * by leader or created with that key, and only non-null strings are written, so a null field
     * leaves what the row already holds.
     */
    public static long t(Realm realm, TeamEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.c().f() != null && objectProxy.c().f().getPath().equals(realm.getPath())) {
                return objectProxy.c().g().R();
            }
        }
        Table table = realm.g1(TeamEntry.class);
        long tableNativePtr = table.getNativePtr();
        TeamEntryColumnInfo columnInfo = (TeamEntryColumnInfo) realm.A().i(TeamEntry.class);
        long pkColumnIndex = columnInfo.e;
        long rowIndex = -1L;
        Long primaryKeyValue = object.realmGet$leader();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$leader());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$leader());
        } else {
            // Table.S is called with the leader value only when a row for it already existed. The
            // writes below still run in that case.
            Table.S(primaryKeyValue);
        }
        // Cached before the list is walked, so a resource that points back here reuses this row
        // key.
        cache.put(object, rowIndex);
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$name, false);
        }
        String realmGet$members = object.realmGet$members();
        if (realmGet$members != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$members, false);
        }
        String realmGet$creationTime = object.realmGet$creationTime();
        if (realmGet$creationTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$creationTime, false);
        }

        RealmList<TeamResourceEntry> resourcesList = object.realmGet$resources();
        if (resourcesList != null) {
            // Items are appended to the row's list with m in iteration order. An item missing from
            // the cache is first written through the TeamResourceEntry proxy's l, and the row key
            // it returns is appended.
            OsList resourcesOsList = new OsList(table.x(rowIndex), columnInfo.i);
            for (TeamResourceEntry resourcesItem : resourcesList) {
                Long cacheItemIndexresources = cache.get(resourcesItem);
                if (cacheItemIndexresources == null) {
                    cacheItemIndexresources = de_velnenia_scaffolding_app_database_TeamResourceEntryRealmProxy.l(realm, resourcesItem, cache);
                }
                resourcesOsList.m(cacheItemIndexresources);
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of t over an iterator, returning nothing. Objects already keyed in the cache are
     * skipped, so a duplicate in the input is written once. Every element must be a TeamEntry, or
     * the cast throws.
     */
    public static void u(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.g1(TeamEntry.class);
        long tableNativePtr = table.getNativePtr();
        TeamEntryColumnInfo columnInfo = (TeamEntryColumnInfo) realm.A().i(TeamEntry.class);
        long pkColumnIndex = columnInfo.e;
        TeamEntry object = null;
        while (objects.hasNext()) {
            object = (TeamEntry) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.c().f() != null && objectProxy.c().f().getPath().equals(realm.getPath())) {
                        // A live object of a Realm with the same path only records its existing
                        // row key and is not written.
                        cache.put(object, objectProxy.c().g().R());
                        continue;
                    }
                }
                long rowIndex = -1L;
                Long primaryKeyValue = object.realmGet$leader();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$leader());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$leader());
                } else {
                    Table.S(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$name = object.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$name, false);
                }
                String realmGet$members = object.realmGet$members();
                if (realmGet$members != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$members, false);
                }
                String realmGet$creationTime = object.realmGet$creationTime();
                if (realmGet$creationTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$creationTime, false);
                }

                RealmList<TeamResourceEntry> resourcesList = object.realmGet$resources();
                if (resourcesList != null) {
                    OsList resourcesOsList = new OsList(table.x(rowIndex), columnInfo.i);
                    for (TeamResourceEntry resourcesItem : resourcesList) {
                        Long cacheItemIndexresources = cache.get(resourcesItem);
                        if (cacheItemIndexresources == null) {
                            cacheItemIndexresources = de_velnenia_scaffolding_app_database_TeamResourceEntryRealmProxy.l(realm, resourcesItem, cache);
                        }
                        resourcesOsList.m(cacheItemIndexresources);
                    }
                }

            }
        }
    }

    /**
     * Like t, but it overwrites every field. A null string is written as null through
     * nativeSetNull, and Table.S is not called when the leader already has a row. The resources
     * list is made to match the source, and missing items go through the TeamResourceEntry proxy's
     * o instead of l.
     */
    public static long v(Realm realm, TeamEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.c().f() != null && objectProxy.c().f().getPath().equals(realm.getPath())) {
                return objectProxy.c().g().R();
            }
        }
        Table table = realm.g1(TeamEntry.class);
        long tableNativePtr = table.getNativePtr();
        TeamEntryColumnInfo columnInfo = (TeamEntryColumnInfo) realm.A().i(TeamEntry.class);
        long pkColumnIndex = columnInfo.e;
        long rowIndex = -1L;
        Long primaryKeyValue = object.realmGet$leader();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$leader());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$leader());
        }
        cache.put(object, rowIndex);
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$members = object.realmGet$members();
        if (realmGet$members != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$members, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$creationTime = object.realmGet$creationTime();
        if (realmGet$creationTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$creationTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }

        OsList resourcesOsList = new OsList(table.x(rowIndex), columnInfo.i);
        RealmList<TeamResourceEntry> resourcesList = object.realmGet$resources();
        // Same-size lists are overwritten in place with a0. Any other size, or a null source list,
        // first goes through N(), after which a null list appends nothing.
        if (resourcesList != null && resourcesList.size() == resourcesOsList.d0()) {
            int objects = resourcesList.size();
            for (int i = 0; i < objects; i++) {
                TeamResourceEntry resourcesItem = resourcesList.get(i);
                Long cacheItemIndexresources = cache.get(resourcesItem);
                if (cacheItemIndexresources == null) {
                    cacheItemIndexresources = de_velnenia_scaffolding_app_database_TeamResourceEntryRealmProxy.o(realm, resourcesItem, cache);
                }
                resourcesOsList.a0(i, cacheItemIndexresources);
            }
        } else {
            resourcesOsList.N();
            if (resourcesList != null) {
                for (TeamResourceEntry resourcesItem : resourcesList) {
                    Long cacheItemIndexresources = cache.get(resourcesItem);
                    if (cacheItemIndexresources == null) {
                        cacheItemIndexresources = de_velnenia_scaffolding_app_database_TeamResourceEntryRealmProxy.o(realm, resourcesItem, cache);
                    }
                    resourcesOsList.m(cacheItemIndexresources);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of v, with the same skipping rules as u: cached objects are passed over, and live
     * objects of a Realm with the same path only record their row key.
     */
    public static void w(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.g1(TeamEntry.class);
        long tableNativePtr = table.getNativePtr();
        TeamEntryColumnInfo columnInfo = (TeamEntryColumnInfo) realm.A().i(TeamEntry.class);
        long pkColumnIndex = columnInfo.e;
        TeamEntry object = null;
        while (objects.hasNext()) {
            object = (TeamEntry) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.c().f() != null && objectProxy.c().f().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.c().g().R());
                        continue;
                    }
                }
                long rowIndex = -1L;
                Long primaryKeyValue = object.realmGet$leader();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$leader());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$leader());
                }
                cache.put(object, rowIndex);
                String realmGet$name = object.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
                }
                String realmGet$members = object.realmGet$members();
                if (realmGet$members != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$members, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                }
                String realmGet$creationTime = object.realmGet$creationTime();
                if (realmGet$creationTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$creationTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
                }

                OsList resourcesOsList = new OsList(table.x(rowIndex), columnInfo.i);
                RealmList<TeamResourceEntry> resourcesList = object.realmGet$resources();
                if (resourcesList != null && resourcesList.size() == resourcesOsList.d0()) {
                    // Named apart from the parameter objects, since a local of that name would
                    // clash with it and fail to compile.
                    int objectsSize = resourcesList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        TeamResourceEntry resourcesItem = resourcesList.get(i);
                        Long cacheItemIndexresources = cache.get(resourcesItem);
                        if (cacheItemIndexresources == null) {
                            cacheItemIndexresources = de_velnenia_scaffolding_app_database_TeamResourceEntryRealmProxy.o(realm, resourcesItem, cache);
                        }
                        resourcesOsList.a0(i, cacheItemIndexresources);
                    }
                } else {
                    resourcesOsList.N();
                    if (resourcesList != null) {
                        for (TeamResourceEntry resourcesItem : resourcesList) {
                            Long cacheItemIndexresources = cache.get(resourcesItem);
                            if (cacheItemIndexresources == null) {
                                cacheItemIndexresources = de_velnenia_scaffolding_app_database_TeamResourceEntryRealmProxy.o(realm, resourcesItem, cache);
                            }
                            resourcesOsList.m(cacheItemIndexresources);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged TeamEntry from a managed one, following resources no deeper than
     * maxDepth. Returns null when realmObject is null or currentDepth is past maxDepth. With
     * maxDepth 0 and currentDepth 0, the scalar fields are copied but resources is set to null.
     */
    public static TeamEntry n(TeamEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records the shallowest depth at which an object was copied. Met again at the
        // same or a greater depth, the stored copy is returned as it is. Met at a smaller depth,
        // say 1 after 2, the stored copy is refilled and its depth lowered, so its list gets one
        // more level.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TeamEntry unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new TeamEntry();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (TeamEntry) cachedObject.b;
            } else {
                unmanagedObject = (TeamEntry) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        TeamEntry unmanagedCopy = unmanagedObject;
        TeamEntry realmSource = realmObject;
        // The cast requires realmObject to be a RealmObjectProxy, so an unmanaged TeamEntry passed
        // here throws ClassCastException.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).c().f();
        unmanagedCopy.realmSet$leader(realmSource.realmGet$leader());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$members(realmSource.realmGet$members());
        unmanagedCopy.realmSet$creationTime(realmSource.realmGet$creationTime());

        // At the depth limit the list is set to null rather than left empty, so a copy cut off at
        // maxDepth differs from one whose list really was empty.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$resources(null);
        } else {
            RealmList<TeamResourceEntry> managedresourcesList = realmSource.realmGet$resources();
            // The new list is attached before it is filled. Each item is copied by the
            // TeamResourceEntry proxy's h at currentDepth + 1 with the same cache.
            RealmList<TeamResourceEntry> unmanagedresourcesList = new RealmList<TeamResourceEntry>();
            unmanagedCopy.realmSet$resources(unmanagedresourcesList);
            int nextDepth = currentDepth + 1;
            int size = managedresourcesList.size();
            for (int i = 0; i < size; i++) {
                TeamResourceEntry item = de_velnenia_scaffolding_app_database_TeamResourceEntryRealmProxy.h(managedresourcesList.get(i), nextDepth, maxDepth, cache);
                unmanagedresourcesList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites an existing row from newObject and returns realmObject, the proxy already
     * wrapping that row, rather than a new one. All four scalars are passed to the builder. The
     * resources list is rebuilt from cached copies or from copies made with update forced to true,
     * and a null source list is written as an empty list.
     */
    static TeamEntry y(Realm realm, TeamEntryColumnInfo columnInfo, TeamEntry realmObject, TeamEntry newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        TeamEntry realmObjectSource = newObject;
        Table table = realm.g1(TeamEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.C0(columnInfo.e, realmObjectSource.realmGet$leader());
        builder.P0(columnInfo.f, realmObjectSource.realmGet$name());
        builder.P0(columnInfo.g, realmObjectSource.realmGet$members());
        builder.P0(columnInfo.h, realmObjectSource.realmGet$creationTime());

        RealmList<TeamResourceEntry> resourcesList = realmObjectSource.realmGet$resources();
        if (resourcesList != null) {
            RealmList<TeamResourceEntry> resourcesManagedCopy = new RealmList<TeamResourceEntry>();
            for (int i = 0; i < resourcesList.size(); i++) {
                TeamResourceEntry resourcesItem = resourcesList.get(i);
                TeamResourceEntry cacheresources = (TeamResourceEntry) cache.get(resourcesItem);
                if (cacheresources != null) {
                    resourcesManagedCopy.add(cacheresources);
                } else {
                    resourcesManagedCopy.add(de_velnenia_scaffolding_app_database_TeamResourceEntryRealmProxy.f(realm, (de_velnenia_scaffolding_app_database_TeamResourceEntryRealmProxy.TeamResourceEntryColumnInfo) realm.A().i(TeamResourceEntry.class), resourcesItem, true, cache, flags));
                }
            }
            builder.N0(columnInfo.i, resourcesManagedCopy);
        } else {
            builder.N0(columnInfo.i, new RealmList<TeamResourceEntry>());
        }

        // builder.V0() is the last call and runs only after every value, the list included, has
        // been passed to the builder.
        builder.V0();
        return realmObject;
    }

    @Override
    public String toString() {
        // An object that is no longer valid yields "Invalid object". Otherwise each field is
        // listed in braces, with "null" for null strings and only the count for resources, for
        // example RealmList<TeamResourceEntry>[3].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TeamEntry = proxy[");
        stringBuilder.append("{leader:");
        stringBuilder.append(realmGet$leader());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{members:");
        stringBuilder.append(realmGet$members() != null ? realmGet$members() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creationTime:");
        stringBuilder.append(realmGet$creationTime() != null ? realmGet$creationTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resources:");
        stringBuilder.append("RealmList<TeamResourceEntry>[").append(realmGet$resources().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Combines the realm path, the table name and the row key with the multipliers 17 and 31.
        // The row key is folded by xoring its high and low halves, so row 5 adds 5 and row
        // 4294967297 adds 0. Field values play no part, which matches equals.
        String realmName = H.f().getPath();
        String tableName = H.g().f().u();
        long rowIndex = H.g().R();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal only when both are this class and match on realm path, F() result,
        // version ID, table name and row key. Field values are never compared.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        de_velnenia_scaffolding_app_database_TeamEntryRealmProxy aTeamEntry = (de_velnenia_scaffolding_app_database_TeamEntryRealmProxy)o;

        BaseRealm realm = H.f();
        BaseRealm otherRealm = aTeamEntry.H.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.F() != otherRealm.F()) return false;
        if (!realm.F.getVersionID().equals(otherRealm.F.getVersionID())) return false;

        String tableName = H.g().f().u();
        String otherTableName = aTeamEntry.H.g().f().u();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (H.g().R() != aTeamEntry.H.g().R()) return false;

        return true;
    }

    /**
     * Declares the five persisted properties in the same order the column info reads them. leader
     * is the INTEGER property used as the key in the lookups above, the three strings share one
     * flag pattern, and resources is a LIST linked to TeamResourceEntry.
     */
    private static OsObjectSchemaInfo o() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "TeamEntry", false, 5, 0);
        builder.c("", "leader", RealmFieldType.INTEGER, true, false, true);
        builder.c("", "name", RealmFieldType.STRING, false, false, false);
        builder.c("", "members", RealmFieldType.STRING, false, false, false);
        builder.c("", "creationTime", RealmFieldType.STRING, false, false, false);
        builder.b("", "resources", RealmFieldType.LIST, "TeamResourceEntry");
        return builder.e();
    }

    /**
     * Returns the schema held in J, the same instance on every call.
     */
    public static OsObjectSchemaInfo r() {
        return J;
    }

    /**
     * Each call returns a new TeamEntryColumnInfo read from schemaInfo.
     */
    public static TeamEntryColumnInfo l(OsSchemaInfo schemaInfo) {
        return new TeamEntryColumnInfo(schemaInfo);
    }

    public static final class ClassNameHelper {
    }

}
