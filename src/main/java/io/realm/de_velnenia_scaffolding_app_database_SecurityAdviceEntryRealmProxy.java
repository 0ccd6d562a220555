/*
 * Binds the SecurityAdviceEntry model to a Realm table whose primary key is the projectWo string
 * and whose seven other columns are strings that may hold null. SecurityAdviceEntryColumnInfo
 * resolves the column keys, and the proxy instance reads and writes its bound row through J and K.
 * The static helpers move data between plain objects and rows: f() routes an object either to e(),
 * which inserts a new row, or to u(), which rewrites an existing one. l() and n() insert rows
 * directly by primary key, o() and r() insert or overwrite them, and h() copies a managed object
 * back into a plain one. A proxy is only built after objectContext.g has filled the context that
 * b() reads, and the cache maps passed through these calls make an object seen twice map to one
 * row or copy.
 */
package io.realm;

import de.velnenia.scaffolding.app.database.SecurityAdviceEntry;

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

/**
 * Subclasses the model so a proxy can be used wherever a SecurityAdviceEntry is expected, with its
 * realmGet$/realmSet$ accessors overridden to go through the bound row instead of plain fields.
 */
public class de_velnenia_scaffolding_app_database_SecurityAdviceEntryRealmProxy extends de.velnenia.scaffolding.app.database.SecurityAdviceEntry
    implements RealmObjectProxy {

    /**
     * Holds one column key per property: e for projectWo, f for constructionSite, g for
     * environment, h for duringWork, i for specialDangers, j for instructions, k for rescue and l
     * for remark. Every accessor and static writer below indexes columns by these letters, so
     * swapping two assignments would silently swap the columns.
     */
    static final class SecurityAdviceEntryColumnInfo extends ColumnInfo {
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;

        SecurityAdviceEntryColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            // The keys are resolved against the schema entry named SecurityAdviceEntry, the same
            // class name i() registers, so both places must change together.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("SecurityAdviceEntry");
            this.e = b("projectWo", "projectWo", objectSchemaInfo);
            this.f = b("constructionSite", "constructionSite", objectSchemaInfo);
            this.g = b("environment", "environment", objectSchemaInfo);
            this.h = b("duringWork", "duringWork", objectSchemaInfo);
            this.i = b("specialDangers", "specialDangers", objectSchemaInfo);
            this.j = b("instructions", "instructions", objectSchemaInfo);
            this.k = b("rescue", "rescue", objectSchemaInfo);
            this.l = b("remark", "remark", objectSchemaInfo);
        }

        @Override
        protected final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SecurityAdviceEntryColumnInfo src = (SecurityAdviceEntryColumnInfo) rawSrc;
            final SecurityAdviceEntryColumnInfo dst = (SecurityAdviceEntryColumnInfo) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
        }
    }

    /**
     * Built once when the class is initialised and then handed out unchanged by j().
     */
    private static final OsObjectSchemaInfo L = i();
    /**
     * Column keys for this proxy's table, taken from the object context in b(). Every getter and
     * setter uses them to address the row.
     */
    private SecurityAdviceEntryColumnInfo J;
    /**
     * Null until b() runs. b() checks for null to tell a first call from a repeated one.
     */
    private ProxyState<de.velnenia.scaffolding.app.database.SecurityAdviceEntry> K;

    de_velnenia_scaffolding_app_database_SecurityAdviceEntryRealmProxy() {
        // This body needs K to be assigned already. In the shown code only b() assigns it, from
        // the context that t() and f() fill with objectContext.g before they construct a proxy.
        K.p();
    }

    @Override
    public void b() {
        if (this.K != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.K.get();
        // The cast needs the context to carry this model's column info, which t() and f() supply
        // when they call objectContext.g.
        this.J = (SecurityAdviceEntryColumnInfo) context.c();
        this.K = new ProxyState<de.velnenia.scaffolding.app.database.SecurityAdviceEntry>(this);
        K.r(context.e());
        K.s(context.f());
        K.o(context.b());
        K.q(context.d());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$projectWo() {
        K.f().h();
        return (java.lang.String) K.g().K(J.e);
    }

    @Override
    public void realmSet$projectWo(String value) {
        // Outside the K.i() case the key cannot be set. After K.f().h(), the call throws
        // RealmException for any value passed, including the current one.
        if (K.i()) {
            // the primary key is not written while the object is under construction
            return;
        }
        K.f().h();
        throw new RealmException("Primary key field 'projectWo' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$constructionSite() {
        // Reads column f. The value comes back as stored, and a null column gives null.
        K.f().h();
        return (java.lang.String) K.g().K(J.f);
    }

    @Override
    public void realmSet$constructionSite(String value) {
        if (K.i()) {
            if (!K.d()) {
                return;
            }
            final Row row = K.g();
            if (value == null) {
                row.f().P(J.f, row.R(), true);
                return;
            }
            row.f().Q(J.f, row.R(), value, true);
            return;
        }
        K.f().h();
        if (value == null) {
            K.g().C(J.f);
            return;
        }
        K.g().d(J.f, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$environment() {
        K.f().h();
        return (java.lang.String) K.g().K(J.g);
    }

    @Override
    public void realmSet$environment(String value) {
        if (K.i()) {
            if (!K.d()) {
                return;
            }
            final Row row = K.g();
            if (value == null) {
                row.f().P(J.g, row.R(), true);
                return;
            }
            row.f().Q(J.g, row.R(), value, true);
            return;
        }
        K.f().h();
        if (value == null) {
            K.g().C(J.g);
            return;
        }
        K.g().d(J.g, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$duringWork() {
        K.f().h();
        return (java.lang.String) K.g().K(J.h);
    }

    @Override
    public void realmSet$duringWork(String value) {
        if (K.i()) {
            if (!K.d()) {
                return;
            }
            final Row row = K.g();
            if (value == null) {
                row.f().P(J.h, row.R(), true);
                return;
            }
            row.f().Q(J.h, row.R(), value, true);
            return;
        }
        K.f().h();
        if (value == null) {
            K.g().C(J.h);
            return;
        }
        K.g().d(J.h, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$specialDangers() {
        K.f().h();
        return (java.lang.String) K.g().K(J.i);
    }

    @Override
    public void realmSet$specialDangers(String value) {
        if (K.i()) {
            if (!K.d()) {
                return;
            }
            final Row row = K.g();
            if (value == null) {
                row.f().P(J.i, row.R(), true);
                return;
            }
            row.f().Q(J.i, row.R(), value, true);
            return;
        }
        K.f().h();
        if (value == null) {
            K.g().C(J.i);
            return;
        }
        K.g().d(J.i, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$instructions() {
        K.f().h();
        return (java.lang.String) K.g().K(J.j);
    }

    @Override
    public void realmSet$instructions(String value) {
        if (K.i()) {
            if (!K.d()) {
                return;
            }
            final Row row = K.g();
            if (value == null) {
                row.f().P(J.j, row.R(), true);
                return;
            }
            row.f().Q(J.j, row.R(), value, true);
            return;
        }
        K.f().h();
        if (value == null) {
            K.g().C(J.j);
            return;
        }
        K.g().d(J.j, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$rescue() {
        K.f().h();
        return (java.lang.String) K.g().K(J.k);
    }

    @Override
    public void realmSet$rescue(String value) {
        if (K.i()) {
            if (!K.d()) {
                return;
            }
            final Row row = K.g();
            if (value == null) {
                row.f().P(J.k, row.R(), true);
                return;
            }
            row.f().Q(J.k, row.R(), value, true);
            return;
        }
        K.f().h();
        if (value == null) {
            K.g().C(J.k);
            return;
        }
        K.g().d(J.k, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$remark() {
        K.f().h();
        return (java.lang.String) K.g().K(J.l);
    }

    @Override
    public void realmSet$remark(String value) {
        if (K.i()) {
            if (!K.d()) {
                return;
            }
            final Row row = K.g();
            if (value == null) {
                row.f().P(J.l, row.R(), true);
                return;
            }
            row.f().Q(J.l, row.R(), value, true);
            return;
        }
        K.f().h();
        if (value == null) {
            K.g().C(J.l);
            return;
        }
        K.g().d(J.l, value);
    }

    private static OsObjectSchemaInfo i() {
        // Declares the eight properties in the order the column info resolves them. projectWo is
        // the only one with true in the first flag slot, which matches the key lookups in f(), l()
        // and o() and the setter that refuses changes.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "SecurityAdviceEntry", false, 8, 0);
        // arguments: primary key, indexed, required
        builder.c("", "projectWo", RealmFieldType.STRING, true, false, false);
        builder.c("", "constructionSite", RealmFieldType.STRING, false, false, false);
        builder.c("", "environment", RealmFieldType.STRING, false, false, false);
        builder.c("", "duringWork", RealmFieldType.STRING, false, false, false);
        builder.c("", "specialDangers", RealmFieldType.STRING, false, false, false);
        builder.c("", "instructions", RealmFieldType.STRING, false, false, false);
        builder.c("", "rescue", RealmFieldType.STRING, false, false, false);
        builder.c("", "remark", RealmFieldType.STRING, false, false, false);
        return builder.e();
    }

    /**
     * Returns the schema built once by i(). No rebuild happens per call.
     */
    public static OsObjectSchemaInfo j() {
        return L;
    }

    /**
     * Creates a new column info on each call. The given schema must already contain
     * SecurityAdviceEntry for the lookups in the constructor to work.
     */
    public static SecurityAdviceEntryColumnInfo g(OsSchemaInfo schemaInfo) {
        return new SecurityAdviceEntryColumnInfo(schemaInfo);
    }

    public static final class ClassNameHelper {
    }

    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> c() {
        return this.K;
    }

    /**
     * Wraps an existing row in a new proxy. The context is filled with the realm, the row and this
     * class's column info from realm.A(), then the proxy is built, then objectContext.a() is
     * called.
     */
    static de_velnenia_scaffolding_app_database_SecurityAdviceEntryRealmProxy t(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        objectContext.g(realm, row, realm.A().i(de.velnenia.scaffolding.app.database.SecurityAdviceEntry.class), false, Collections.<String>emptyList());
        de_velnenia_scaffolding_app_database_SecurityAdviceEntryRealmProxy obj = new de_velnenia_scaffolding_app_database_SecurityAdviceEntryRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Returns a managed entry for object. If object already lives in a realm with the same path,
     * object itself comes back. If it was handled earlier in this call tree, the cached result
     * comes back. With update set and the key found, the existing row is refreshed through u(). In
     * every other case e() inserts a new row.
     */
    public static de.velnenia.scaffolding.app.database.SecurityAdviceEntry f(Realm realm, SecurityAdviceEntryColumnInfo columnInfo, de.velnenia.scaffolding.app.database.SecurityAdviceEntry object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A frozen object, or a proxy with no realm, skips this check and is copied like a plain
        // object.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).c().f();
            // Realms whose C fields differ are rejected with IllegalArgumentException before
            // anything is written.
            if (otherRealm.C != realm.C) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                    " threads cannot be copied into this Realm instance.");
            }
            // If the C check passes and the paths are equal, the object is already managed here
            // and is returned as is. A different path falls through to a copy.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        // The cache maps source objects to the proxies made for them during this call tree, so a
        // graph that reaches one object twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (de.velnenia.scaffolding.app.database.SecurityAdviceEntry) cachedRealmObject;
        }

        de_velnenia_scaffolding_app_database_SecurityAdviceEntryRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.g1(de.velnenia.scaffolding.app.database.SecurityAdviceEntry.class);
            long pkColumnIndex = columnInfo.e;
            long rowIndex;
            String primaryKeyValue = object.realmGet$projectWo();
            // A null key is looked up with table.i and a non-null key with table.j. Both lookups
            // return -1 when no row matches, which sends the object to e().
            if (primaryKeyValue == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context is filled before the proxy is constructed, and objectContext.a()
                    // sits in the finally so it runs even when construction throws.
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.de_velnenia_scaffolding_app_database_SecurityAdviceEntryRealmProxy();
                    // The proxy is cached under the source before u() runs, so a later reference
                    // to the same source in this call tree returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // For example, with update true and key "P1" present, u() rewrites that row and returns
        // its proxy. With update true and "P1" absent, canUpdate becomes false and e() inserts a
        // new row. With update false, e() is used directly.
        return (canUpdate) ? u(realm, columnInfo, realmObject, object, cache, flags) : e(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts a new row holding all eight values of newObject, null ones included, through
     * OsObjectBuilder. It then wraps the Row that T0 returns using t() and caches the proxy under
     * newObject.
     */
    public static de.velnenia.scaffolding.app.database.SecurityAdviceEntry e(Realm realm, SecurityAdviceEntryColumnInfo columnInfo, de.velnenia.scaffolding.app.database.SecurityAdviceEntry newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returning the cached proxy stops a source object that is met twice from creating a
        // second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (de.velnenia.scaffolding.app.database.SecurityAdviceEntry) cachedRealmObject;
        }
        Table table = realm.g1(de.velnenia.scaffolding.app.database.SecurityAdviceEntry.class);
        // The flags are passed to the builder unchanged, so how they affect the write is decided
        // there.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.P0(columnInfo.e, newObject.realmGet$projectWo());
        builder.P0(columnInfo.f, newObject.realmGet$constructionSite());
        builder.P0(columnInfo.g, newObject.realmGet$environment());
        builder.P0(columnInfo.h, newObject.realmGet$duringWork());
        builder.P0(columnInfo.i, newObject.realmGet$specialDangers());
        builder.P0(columnInfo.j, newObject.realmGet$instructions());
        builder.P0(columnInfo.k, newObject.realmGet$rescue());
        builder.P0(columnInfo.l, newObject.realmGet$remark());
        de_velnenia_scaffolding_app_database_SecurityAdviceEntryRealmProxy realmObject = t(realm, builder.T0());
        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * Writes object straight into the table and returns the R() value of its row, without creating
     * a proxy.
     */
    public static long l(Realm realm, de.velnenia.scaffolding.app.database.SecurityAdviceEntry object, Map<RealmModel, Long> cache) {
        // A live, unfrozen object from a realm at the same path is not written again. Its own
        // row's R() value is returned instead.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).c().g().R();
        }
        Table table = realm.g1(de.velnenia.scaffolding.app.database.SecurityAdviceEntry.class);
        long tableNativePtr = table.getNativePtr();
        // The column info comes from realm.A() rather than a parameter, so these helpers use the
        // keys registered for this realm.
        SecurityAdviceEntryColumnInfo columnInfo = (SecurityAdviceEntryColumnInfo) realm.A().i(de.velnenia.scaffolding.app.database.SecurityAdviceEntry.class);
        long pkColumnIndex = columnInfo.e;
        long rowIndex;
        String primaryKeyValue = object.realmGet$projectWo();
        // Same lookup as in f(), through the native calls: the null search for a null key and the
        // string search otherwise, with -1 meaning no row.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // If no row is found, a row is created with the key. If one is found, the key is passed to
        // Table.S, and the existing row is written only if that call returns normally.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.S(primaryKeyValue);
        }
        // The cache entry is recorded before the column writes, mapping object to its row value.
        cache.put(object, rowIndex);
        // Null fields are skipped, not written as null, so a reused row keeps its old value in
        // that column. o() handles this case differently.
        String realmGet$constructionSite = object.realmGet$constructionSite();
        if (realmGet$constructionSite != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$constructionSite, false);
        }
        String realmGet$environment = object.realmGet$environment();
        if (realmGet$environment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$environment, false);
        }
        String realmGet$duringWork = object.realmGet$duringWork();
        if (realmGet$duringWork != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$duringWork, false);
        }
        String realmGet$specialDangers = object.realmGet$specialDangers();
        if (realmGet$specialDangers != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$specialDangers, false);
        }
        String realmGet$instructions = object.realmGet$instructions();
        if (realmGet$instructions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$instructions, false);
        }
        String realmGet$rescue = object.realmGet$rescue();
        if (realmGet$rescue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$rescue, false);
        }
        String realmGet$remark = object.realmGet$remark();
        if (realmGet$remark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$remark, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of l(). The table, native pointer, column info and key column are fetched once
     * before the loop, not once per object.
     */
    public static void n(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.g1(de.velnenia.scaffolding.app.database.SecurityAdviceEntry.class);
        long tableNativePtr = table.getNativePtr();
        SecurityAdviceEntryColumnInfo columnInfo = (SecurityAdviceEntryColumnInfo) realm.A().i(de.velnenia.scaffolding.app.database.SecurityAdviceEntry.class);
        long pkColumnIndex = columnInfo.e;
        de.velnenia.scaffolding.app.database.SecurityAdviceEntry object = null;
        while (objects.hasNext()) {
            object = (de.velnenia.scaffolding.app.database.SecurityAdviceEntry) objects.next();
            // An object already in cache is skipped. A source that appears twice in the iterator,
            // or that an earlier call sharing the map already wrote, is therefore written once.
            if(!cache.containsKey(object)) {
                // A live object from a realm at the same path is recorded with its own row value
                // and nothing is written for it.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).c().g().R());
                    continue;
                }
                long rowIndex;
                String primaryKeyValue = object.realmGet$projectWo();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // Same create-or-Table.S branch as in l(). Only null-valued fields are left
                // untouched below.
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.S(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$constructionSite = object.realmGet$constructionSite();
                if (realmGet$constructionSite != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$constructionSite, false);
                }
                String realmGet$environment = object.realmGet$environment();
                if (realmGet$environment != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$environment, false);
                }
                String realmGet$duringWork = object.realmGet$duringWork();
                if (realmGet$duringWork != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$duringWork, false);
                }
                String realmGet$specialDangers = object.realmGet$specialDangers();
                if (realmGet$specialDangers != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$specialDangers, false);
                }
                String realmGet$instructions = object.realmGet$instructions();
                if (realmGet$instructions != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$instructions, false);
                }
                String realmGet$rescue = object.realmGet$rescue();
                if (realmGet$rescue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$rescue, false);
                }
                String realmGet$remark = object.realmGet$remark();
                if (realmGet$remark != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$remark, false);
                }
            }
        }
    }

    /**
     * Insert-or-update form of l(). A found row is reused without the Table.S call, and every
     * non-key column is set, with null values written through nativeSetNull. The row therefore
     * ends up holding exactly object's eight values.
     */
    public static long o(Realm realm, de.velnenia.scaffolding.app.database.SecurityAdviceEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).c().g().R();
        }
        Table table = realm.g1(de.velnenia.scaffolding.app.database.SecurityAdviceEntry.class);
        long tableNativePtr = table.getNativePtr();
        SecurityAdviceEntryColumnInfo columnInfo = (SecurityAdviceEntryColumnInfo) realm.A().i(de.velnenia.scaffolding.app.database.SecurityAdviceEntry.class);
        long pkColumnIndex = columnInfo.e;
        long rowIndex;
        String primaryKeyValue = object.realmGet$projectWo();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Unlike l(), an existing row with this key is simply reused and overwritten.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        // For example, if the row holds remark "old" and object's remark is null, l() leaves "old"
        // in place while this method sets the column to null.
        String realmGet$constructionSite = object.realmGet$constructionSite();
        if (realmGet$constructionSite != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$constructionSite, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$environment = object.realmGet$environment();
        if (realmGet$environment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$environment, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$duringWork = object.realmGet$duringWork();
        if (realmGet$duringWork != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$duringWork, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        String realmGet$specialDangers = object.realmGet$specialDangers();
        if (realmGet$specialDangers != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$specialDangers, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        String realmGet$instructions = object.realmGet$instructions();
        if (realmGet$instructions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$instructions, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        String realmGet$rescue = object.realmGet$rescue();
        if (realmGet$rescue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$rescue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        String realmGet$remark = object.realmGet$remark();
        if (realmGet$remark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$remark, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of o(), with the same one-time setup and cache skipping as n(). Every unseen
     * object either overwrites or creates the row for its key.
     */
    public static void r(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.g1(de.velnenia.scaffolding.app.database.SecurityAdviceEntry.class);
        long tableNativePtr = table.getNativePtr();
        SecurityAdviceEntryColumnInfo columnInfo = (SecurityAdviceEntryColumnInfo) realm.A().i(de.velnenia.scaffolding.app.database.SecurityAdviceEntry.class);
        long pkColumnIndex = columnInfo.e;
        de.velnenia.scaffolding.app.database.SecurityAdviceEntry object = null;
        while (objects.hasNext()) {
            object = (de.velnenia.scaffolding.app.database.SecurityAdviceEntry) objects.next();
            // Objects already in cache are skipped, so a duplicate in the iterator is written once
            // with the values it had when first reached.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).c().g().R());
                    continue;
                }
                long rowIndex;
                String primaryKeyValue = object.realmGet$projectWo();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // An existing row is reused without complaint, as in o(). That makes repeated
                // batches with the same keys overwrite rows rather than stop.
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$constructionSite = object.realmGet$constructionSite();
                if (realmGet$constructionSite != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$constructionSite, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
                }
                String realmGet$environment = object.realmGet$environment();
                if (realmGet$environment != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$environment, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                }
                String realmGet$duringWork = object.realmGet$duringWork();
                if (realmGet$duringWork != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$duringWork, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
                }
                String realmGet$specialDangers = object.realmGet$specialDangers();
                if (realmGet$specialDangers != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$specialDangers, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
                }
                String realmGet$instructions = object.realmGet$instructions();
                if (realmGet$instructions != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$instructions, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
                }
                String realmGet$rescue = object.realmGet$rescue();
                if (realmGet$rescue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$rescue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
                }
                String realmGet$remark = object.realmGet$remark();
                if (realmGet$remark != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$remark, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed entry into a plain SecurityAdviceEntry. The cache is keyed by the managed
     * object and records the depth at which each copy was made.
     */
    public static de.velnenia.scaffolding.app.database.SecurityAdviceEntry h(de.velnenia.scaffolding.app.database.SecurityAdviceEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A depth above maxDepth or a null input gives null. For example, with maxDepth 0 only a
        // call at depth 0 produces a copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        de.velnenia.scaffolding.app.database.SecurityAdviceEntry unmanagedObject;
        if (cachedObject == null) {
            // The new plain object is cached before its fields are filled, so the cache already
            // holds it while the copy is being built.
            unmanagedObject = new de.velnenia.scaffolding.app.database.SecurityAdviceEntry();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // For example, a copy first made at depth 2 and met again at depth 3 is returned
                // as is, because 3 >= 2. Met at depth 1 instead, the same instance is refilled and
                // its depth is lowered to 1.
                return (de.velnenia.scaffolding.app.database.SecurityAdviceEntry) cachedObject.b;
            }
            unmanagedObject = (de.velnenia.scaffolding.app.database.SecurityAdviceEntry) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).c().f();
        // The eight values are copied through the plain object's setters. A reused cached copy is
        // overwritten with the current values.
        unmanagedObject.realmSet$projectWo(realmObject.realmGet$projectWo());
        unmanagedObject.realmSet$constructionSite(realmObject.realmGet$constructionSite());
        unmanagedObject.realmSet$environment(realmObject.realmGet$environment());
        unmanagedObject.realmSet$duringWork(realmObject.realmGet$duringWork());
        unmanagedObject.realmSet$specialDangers(realmObject.realmGet$specialDangers());
        unmanagedObject.realmSet$instructions(realmObject.realmGet$instructions());
        unmanagedObject.realmSet$rescue(realmObject.realmGet$rescue());
        unmanagedObject.realmSet$remark(realmObject.realmGet$remark());

        return unmanagedObject;
    }

    /**
     * Rewrites the existing row with all eight values of newObject, null ones included, through
     * OsObjectBuilder and V0. It then returns the proxy that f() already bound to that row. The
     * key written is the same value f() used to find the row.
     */
    static de.velnenia.scaffolding.app.database.SecurityAdviceEntry u(Realm realm, SecurityAdviceEntryColumnInfo columnInfo, de.velnenia.scaffolding.app.database.SecurityAdviceEntry realmObject, de.velnenia.scaffolding.app.database.SecurityAdviceEntry newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.g1(de.velnenia.scaffolding.app.database.SecurityAdviceEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.P0(columnInfo.e, newObject.realmGet$projectWo());
        builder.P0(columnInfo.f, newObject.realmGet$constructionSite());
        builder.P0(columnInfo.g, newObject.realmGet$environment());
        builder.P0(columnInfo.h, newObject.realmGet$duringWork());
        builder.P0(columnInfo.i, newObject.realmGet$specialDangers());
        builder.P0(columnInfo.j, newObject.realmGet$instructions());
        builder.P0(columnInfo.k, newObject.realmGet$rescue());
        builder.P0(columnInfo.l, newObject.realmGet$remark());
        builder.V0();
        return realmObject;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        io.realm.de_velnenia_scaffolding_app_database_SecurityAdviceEntryRealmProxy aSecurityAdviceEntry = (io.realm.de_velnenia_scaffolding_app_database_SecurityAdviceEntryRealmProxy)o;

        BaseRealm realm = K.f();
        BaseRealm otherRealm = aSecurityAdviceEntry.K.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // F() is compared with !=, and F's version IDs are compared with equals. Two proxies on
        // the same row can therefore differ if their version IDs differ.
        if (realm.F() != otherRealm.F()) return false;
        if (!realm.F.getVersionID().equals(otherRealm.F.getVersionID())) return false;

        String tableName = K.g().f().u();
        String otherTableName = aSecurityAdviceEntry.K.g().f().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (K.g().R() != aSecurityAdviceEntry.K.g().R()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String realmName = K.f().getPath();
        String tableName = K.g().f().u();
        long rowIndex = K.g().R();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit value into an int. For example, 5 gives 5, and 4294967297 (2^32 + 1)
        // gives (2^32 + 1) ^ 1 = 2^32, which casts to 0. With a null path and table name and a
        // value of 5, the result is ((17*31)*31)*31 + 5 = 506452.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // An invalid object gets the fixed text below, and its columns are not read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For example, with key "P1" and a remark "x", the output starts with SecurityAdviceEntry
        // = proxy[{projectWo:P1},{constructionSite:null}, and ends with {remark:x}].
        StringBuilder stringBuilder = new StringBuilder("SecurityAdviceEntry = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("projectWo:");
        // The getter runs twice when the value is non-null, once for the check and once for the
        // append. A null value prints as the text null.
        stringBuilder.append(realmGet$projectWo() != null ? realmGet$projectWo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("constructionSite:");
        stringBuilder.append(realmGet$constructionSite() != null ? realmGet$constructionSite() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("environment:");
        stringBuilder.append(realmGet$environment() != null ? realmGet$environment() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("duringWork:");
        stringBuilder.append(realmGet$duringWork() != null ? realmGet$duringWork() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("specialDangers:");
        stringBuilder.append(realmGet$specialDangers() != null ? realmGet$specialDangers() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("instructions:");
        stringBuilder.append(realmGet$instructions() != null ? realmGet$instructions() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("rescue:");
        stringBuilder.append(realmGet$rescue() != null ? realmGet$rescue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("remark:");
        stringBuilder.append(realmGet$remark() != null ? realmGet$remark() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
