/*
 * Backs DefaultDocument objects with a database row: the realmGet$ and realmSet$ accessors read or
 * write one column each of the row held by the ProxyState in I, using the column keys in the
 * DefaultDocumentColumnInfo in H. The static methods copy plain objects in. f finds an existing
 * row by the string id when asked to update and sends it to u to overwrite, or to e to insert. l
 * and n insert one or many objects by row index; o and r also null out missing strings and rebuild
 * the children list. h goes the other way, copying a managed object into a new DefaultDocument
 * down to a depth limit; every copy path shares a caller-supplied cache keyed by source object, so
 * shared or cyclic children are written once.
 */
package io.realm;

import de.velnenia.scaffolding.app.database.workflowautomation.DefaultDocument;
import de.velnenia.scaffolding.app.database.workflowautomation.DefaultDocumentChild;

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

public class de_velnenia_scaffolding_app_database_workflowautomation_DefaultDocumentRealmProxy extends DefaultDocument
    implements RealmObjectProxy {

    /**
     * Holds one column key per DefaultDocument field, filled from the schema entry named
     * DefaultDocument: e is id, f schemaId, g title, h type, i required and j children. The rest
     * of the class refers to columns only through these letters. The super(6) count, the
     * constructor and c must all change together when a field is added.
     */
    static final class DefaultDocumentColumnInfo extends ColumnInfo {
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;

        DefaultDocumentColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("DefaultDocument");
            this.e = b("id", "id", objectSchemaInfo);
            this.f = b("schemaId", "schemaId", objectSchemaInfo);
            this.g = b("title", "title", objectSchemaInfo);
            this.h = b("type", "type", objectSchemaInfo);
            this.i = b("required", "required", objectSchemaInfo);
            this.j = b("children", "children", objectSchemaInfo);
        }

        /**
         * Copies all six keys from src into dst. Both arguments must be DefaultDocumentColumnInfo
         * or the casts throw ClassCastException, and a key left out here would keep its old value
         * in dst.
         */
        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final DefaultDocumentColumnInfo src_ = (DefaultDocumentColumnInfo) src;
            final DefaultDocumentColumnInfo dst_ = (DefaultDocumentColumnInfo) dst;
            dst_.e = src_.e;
            dst_.f = src_.f;
            dst_.g = src_.g;
            dst_.h = src_.h;
            dst_.i = src_.i;
            dst_.j = src_.j;
        }
    }

    /**
     * Built once when the class loads and handed out by j, so the schema builder in i runs a
     * single time.
     */
    private static final OsObjectSchemaInfo K = i();

    /**
     * Column keys for this proxy, set by b from the shared object context.
     */
    private DefaultDocumentColumnInfo H;
    /**
     * Binds the proxy to its realm and row; b creates it once and every accessor goes through it.
     */
    private ProxyState<DefaultDocument> I;
    /**
     * Cached wrapper around the children list column, created by the first realmGet$children call.
     * No method in this class resets it.
     */
    private RealmList<DefaultDocumentChild> J;

    de_velnenia_scaffolding_app_database_workflowautomation_DefaultDocumentRealmProxy() {
        I.p();
    }

    @Override
    @SuppressWarnings("cast")
    public void b() {
        if (this.I != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.K.get();
        this.H = (DefaultDocumentColumnInfo) context.c();
        this.I = new ProxyState<DefaultDocument>(this);
        I.r(context.e());
        I.s(context.f());
        I.o(context.b());
        I.q(context.d());
    }

    @Override
    public ProxyState<?> c() {
        return I;
    }

    @Override
    public RealmList<DefaultDocumentChild> realmGet$children() {
        I.f().h();
        // use the cached value if available
        if (J != null) {
            return J;
        } else {
            // Only the first call reaches this branch and wraps column j of the row. Later calls
            // return the same RealmList instance from J.
            OsList osList = I.g().s(H.j);
            J = new RealmList<DefaultDocumentChild>(DefaultDocumentChild.class, osList, I.f());
            return J;
        }
    }

    @Override
    public String realmGet$id() {
        I.f().h();
        // Reads the string in column e, the column the copy methods use as the primary key.
        return I.g().K(H.e);
    }

    @Override
    public void realmSet$id(String value) {
        if (I.i()) {
            // Primary Key
            return;
        }

        I.f().h();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public boolean realmGet$required() {
        I.f().h();
        return I.g().n(H.i);
    }

    @Override
    public void realmSet$required(boolean value) {
        if (I.i()) {
            if (!I.d()) {
                return;
            }
            Row row = I.g();
            row.f().K(H.i, row.R(), value, true);
            return;
        }

        I.f().h();
        I.g().g(H.i, value);
    }

    @Override
    public long realmGet$schemaId() {
        I.f().h();
        return I.g().p(H.f);
    }

    @Override
    public void realmSet$schemaId(long value) {
        if (I.i()) {
            if (!I.d()) {
                return;
            }
            Row row = I.g();
            row.f().O(H.f, row.R(), value, true);
            return;
        }

        I.f().h();
        I.g().t(H.f, value);
    }

    @Override
    public String realmGet$title() {
        I.f().h();
        return I.g().K(H.g);
    }

    @Override
    public void realmSet$title(String value) {
        if (I.i()) {
            if (!I.d()) {
                return;
            }
            Row row = I.g();
            if (value == null) {
                row.f().P(H.g, row.R(), true);
            } else {
                row.f().Q(H.g, row.R(), value, true);
            }
            return;
        }

        I.f().h();
        if (value == null) {
            I.g().C(H.g);
        } else {
            I.g().d(H.g, value);
        }
    }

    @Override
    public String realmGet$type() {
        I.f().h();
        return I.g().K(H.h);
    }

    @Override
    public void realmSet$type(String value) {
        if (I.i()) {
            if (!I.d()) {
                return;
            }
            Row row = I.g();
            if (value == null) {
                row.f().P(H.h, row.R(), true);
            } else {
                row.f().Q(H.h, row.R(), value, true);
            }
            return;
        }

        I.f().h();
        if (value == null) {
            I.g().C(H.h);
        } else {
            I.g().d(H.h, value);
        }
    }

    @Override
    public void realmSet$children(RealmList<DefaultDocumentChild> value) {
        if (I.i()) {
            if (!I.d() || I.e().contains("children")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) I.f();
                final RealmList<DefaultDocumentChild> original = value;
                value = new RealmList<DefaultDocumentChild>();
                for (DefaultDocumentChild item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.G0(item));
                    }
                }
            }
        }

        I.f().h();
        OsList osList = I.g().s(H.j);
        // With a current list of 3, a new list of 3 takes the first branch and calls a0 for
        // indexes 0, 1 and 2. A new list of 2 or 4 takes the else branch: N() runs first and then
        // m is called once per element. A null value also reaches N() before returning.
        if (value != null && value.size() == osList.d0()) {
            // Equal length: replace the elements in place instead of clearing the list
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                DefaultDocumentChild linkedObject = value.get(i);
                // I.c runs on each element before the cast to RealmObjectProxy, and that cast
                // needs every element to be a proxy.
                I.c(linkedObject);
                osList.a0(i, ((RealmObjectProxy) linkedObject).c().g().R());
            }
        } else {
            osList.N();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                DefaultDocumentChild linkedObject = value.get(i);
                I.c(linkedObject);
                osList.m(((RealmObjectProxy) linkedObject).c().g().R());
            }
        }
    }

    private static OsObjectSchemaInfo i() {
        // The builder is sized for 6 properties, in the same order as the keys in
        // DefaultDocumentColumnInfo. id is the only entry whose first flag is true, and the other
        // methods treat its column as the primary key. schemaId and required, the primitive long
        // and boolean, are the only ones with the last flag true.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(
            "", "DefaultDocument", false, 6, 0);
        builder.c("", "id", RealmFieldType.STRING, true, false, false);
        builder.c("", "schemaId", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "title", RealmFieldType.STRING, false, false, false);
        builder.c("", "type", RealmFieldType.STRING, false, false, false);
        builder.c("", "required", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "children", RealmFieldType.LIST, "DefaultDocumentChild");
        return builder.e();
    }

    public static OsObjectSchemaInfo j() {
        return K;
    }

    /**
     * Builds new column info each call, resolving the keys from the given schema.
     */
    public static DefaultDocumentColumnInfo g(OsSchemaInfo schemaInfo) {
        return new DefaultDocumentColumnInfo(schemaInfo);
    }

    public static final class ClassNameHelper {
    }

    // Creates a proxy bound to the given row through the thread-local object context
    static de_velnenia_scaffolding_app_database_workflowautomation_DefaultDocumentRealmProxy t(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        // The context is filled with the realm, the row and the DefaultDocument column info before
        // the constructor runs, so the new proxy's b finds them. objectContext.a() then runs once
        // the proxy exists.
        objectContext.g(realm, row, realm.A().i(DefaultDocument.class), false, Collections.<String> emptyList());
        de_velnenia_scaffolding_app_database_workflowautomation_DefaultDocumentRealmProxy proxy = new de_velnenia_scaffolding_app_database_workflowautomation_DefaultDocumentRealmProxy();
        objectContext.a();
        return proxy;
    }

    /**
     * Returns a managed DefaultDocument for object. A non-frozen proxy whose realm has a different
     * C throws IllegalArgumentException, and one at the same realm path is returned unchanged with
     * nothing copied. Frozen objects skip these checks and are copied. When update is true, an
     * existing row with the same id is overwritten through u; in every other case e inserts a new
     * row.
     */
    public static DefaultDocument f(Realm realm, DefaultDocumentColumnInfo columnInfo, DefaultDocument object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.c().f() != null) {
                final BaseRealm otherRealm = proxy.c().f();
                if (otherRealm.C != realm.C) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        // A source already copied in this run maps to its earlier result, which keeps shared or
        // cyclic references from being inserted twice.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (DefaultDocument) cachedRealmObject;
        }

        DefaultDocument realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.g1(DefaultDocument.class);
            long pkColumnIndex = columnInfo.e;
            String value = object.realmGet$id();
            long rowIndex = -1L;
            // A null id is looked up with i and a non-null id with j. A result of -1 means no row
            // has that id.
            if (value == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, value);
            }
            // For example, with update true and id "a" absent, rowIndex stays -1, canUpdate
            // becomes false and e inserts. If "a" is found, a proxy for that row is cached and u
            // fills it. The finally block makes objectContext.a() run even when the constructor
            // throws.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new de_velnenia_scaffolding_app_database_workflowautomation_DefaultDocumentRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // e still receives the original update flag, so children copied during an insert may
        // update their own existing rows.
        return (canUpdate) ? u(realm, columnInfo, realmObject, object, cache, flags) : e(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts a new row. The five scalar columns are set on the builder, T0 yields the row, and t
     * wraps it in a proxy.
     */
    public static DefaultDocument e(Realm realm, DefaultDocumentColumnInfo columnInfo, DefaultDocument newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DefaultDocument) cachedRealmObject;
        }

        Table table = realm.g1(DefaultDocument.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.P0(columnInfo.e, newObject.realmGet$id());
        builder.C0(columnInfo.f, newObject.realmGet$schemaId());
        builder.P0(columnInfo.g, newObject.realmGet$title());
        builder.P0(columnInfo.h, newObject.realmGet$type());
        builder.p0(columnInfo.i, newObject.realmGet$required());

        de_velnenia_scaffolding_app_database_workflowautomation_DefaultDocumentRealmProxy realmObject = t(realm, builder.T0());
        // The new proxy is cached before the children are walked, so a child that links back to
        // this document reaches the cache instead of starting another insert.
        cache.put(newObject, realmObject);

        RealmList<DefaultDocumentChild> childrenList = newObject.realmGet$children();
        // A null children list leaves the new row's list untouched. Otherwise the list is cleared
        // and each child is added either from the cache or as a fresh copy through the child
        // proxy's f with the same update flag.
        if (childrenList != null) {
            RealmList<DefaultDocumentChild> childrenRealmList = realmObject.realmGet$children();
            childrenRealmList.clear();
            for (int i = 0; i < childrenList.size(); i++) {
                DefaultDocumentChild childrenItem = childrenList.get(i);
                DefaultDocumentChild cachechildrenunmanaged = (DefaultDocumentChild) cache.get(childrenItem);
                if (cachechildrenunmanaged != null) {
                    childrenRealmList.add(cachechildrenunmanaged);
                } else {
                    childrenRealmList.add(de_velnenia_scaffolding_app_database_workflowautomation_DefaultDocumentChildRealmProxy.f(realm, (de_velnenia_scaffolding_app_database_workflowautomation_DefaultDocumentChildRealmProxy.DefaultDocumentChildColumnInfo) realm.A().i(DefaultDocumentChild.class), childrenItem, update, cache, flags));
                }
            }
        }

        return realmObject;
    }

    /**
     * Inserts one object using the table's raw calls and returns its row index. A non-frozen proxy
     * from a realm at the same path returns its own row's R() value and writes nothing. If no row
     * has the id, one is created with it; if one exists, Table.S is called with the id.
     */
    public static long l(Realm realm, DefaultDocument object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Ensure identical Realm
            if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                return proxy.c().g().R();
            }
        }
        Table table = realm.g1(DefaultDocument.class);
        long tableNativePtr = table.getNativePtr();
        DefaultDocumentColumnInfo columnInfo = (DefaultDocumentColumnInfo) realm.A().i(DefaultDocument.class);
        long pkColumnIndex = columnInfo.e;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = -1L;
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
        // The row index is cached before children are processed, so a cycle back to this object
        // reuses it.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$schemaId(), false);
        String realmGet$title = object.realmGet$title();
        // A null title or type is skipped rather than written, so the column keeps whatever the
        // row already held.
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$title, false);
        }
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$type, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$required(), false);

        RealmList<DefaultDocumentChild> childrenList = object.realmGet$children();
        // Children are appended with m after any entries already in the list; no N() call comes
        // first as in o. Each child's row comes from the cache or from the child proxy's l.
        if (childrenList != null) {
            OsList childrenOsList = new OsList(table.x(rowIndex), columnInfo.j);
            for (DefaultDocumentChild childrenItem : childrenList) {
                Long cacheItemIndexchildren = cache.get(childrenItem);
                if (cacheItemIndexchildren == null) {
                    cacheItemIndexchildren = de_velnenia_scaffolding_app_database_workflowautomation_DefaultDocumentChildRealmProxy.l(realm, childrenItem, cache);
                }
                childrenOsList.m(cacheItemIndexchildren);
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of l. The cast needs the iterator to yield only DefaultDocument. Objects already
     * in the cache are skipped entirely, and same-realm proxies are only recorded with their row's
     * R() value.
     */
    public static void n(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.g1(DefaultDocument.class);
        long tableNativePtr = table.getNativePtr();
        DefaultDocumentColumnInfo columnInfo = (DefaultDocumentColumnInfo) realm.A().i(DefaultDocument.class);
        long pkColumnIndex = columnInfo.e;
        DefaultDocument object = null;
        while (objects.hasNext()) {
            object = (DefaultDocument) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    // Ensure identical Realm
                    if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.c().g().R());
                        continue;
                    }
                }
                String primaryKeyValue = object.realmGet$id();
                long rowIndex = -1L;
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
                Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$schemaId(), false);
                String realmGet$title = object.realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$title, false);
                }
                String realmGet$type = object.realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$type, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$required(), false);

                RealmList<DefaultDocumentChild> childrenList = object.realmGet$children();
                if (childrenList != null) {
                    OsList childrenOsList = new OsList(table.x(rowIndex), columnInfo.j);
                    for (DefaultDocumentChild childrenItem : childrenList) {
                        Long cacheItemIndexchildren = cache.get(childrenItem);
                        if (cacheItemIndexchildren == null) {
                            cacheItemIndexchildren = de_velnenia_scaffolding_app_database_workflowautomation_DefaultDocumentChildRealmProxy.l(realm, childrenItem, cache);
                        }
                        childrenOsList.m(cacheItemIndexchildren);
                    }
                }
            }
        }
    }

    /**
     * Insert-or-update for one object, returning its row index. Unlike l, a found row goes
     * straight on to be overwritten with no Table.S call, null title and type are written as
     * nulls, and the children list is rebuilt, with each child passed through the child proxy's o.
     */
    public static long o(Realm realm, DefaultDocument object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Ensure identical Realm
            if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                return proxy.c().g().R();
            }
        }
        Table table = realm.g1(DefaultDocument.class);
        long tableNativePtr = table.getNativePtr();
        DefaultDocumentColumnInfo columnInfo = (DefaultDocumentColumnInfo) realm.A().i(DefaultDocument.class);
        long pkColumnIndex = columnInfo.e;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$schemaId(), false);
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$required(), false);

        // The same size rule as realmSet$children applies. With 2 children stored and 2 given, a0
        // writes indexes 0 and 1; with 3 given, N() runs and all 3 are appended with m. A null
        // list also takes the N() branch and adds nothing.
        OsList childrenOsList = new OsList(table.x(rowIndex), columnInfo.j);
        RealmList<DefaultDocumentChild> childrenList = object.realmGet$children();
        if (childrenList != null && childrenList.size() == childrenOsList.d0()) {
            int objectCount = childrenList.size();
            for (int i = 0; i < objectCount; i++) {
                DefaultDocumentChild childrenItem = childrenList.get(i);
                Long cacheItemIndexchildren = cache.get(childrenItem);
                if (cacheItemIndexchildren == null) {
                    cacheItemIndexchildren = de_velnenia_scaffolding_app_database_workflowautomation_DefaultDocumentChildRealmProxy.o(realm, childrenItem, cache);
                }
                childrenOsList.a0(i, cacheItemIndexchildren);
            }
        } else {
            childrenOsList.N();
            if (childrenList != null) {
                for (DefaultDocumentChild childrenItem : childrenList) {
                    Long cacheItemIndexchildren = cache.get(childrenItem);
                    if (cacheItemIndexchildren == null) {
                        cacheItemIndexchildren = de_velnenia_scaffolding_app_database_workflowautomation_DefaultDocumentChildRealmProxy.o(realm, childrenItem, cache);
                    }
                    childrenOsList.m(cacheItemIndexchildren);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of o, with the same cache skip and same-realm shortcut as n.
     */
    public static void r(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.g1(DefaultDocument.class);
        long tableNativePtr = table.getNativePtr();
        DefaultDocumentColumnInfo columnInfo = (DefaultDocumentColumnInfo) realm.A().i(DefaultDocument.class);
        long pkColumnIndex = columnInfo.e;
        DefaultDocument object = null;
        while (objects.hasNext()) {
            object = (DefaultDocument) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    // Ensure identical Realm
                    if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.c().g().R());
                        continue;
                    }
                }
                String primaryKeyValue = object.realmGet$id();
                long rowIndex = -1L;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$schemaId(), false);
                String realmGet$title = object.realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                }
                String realmGet$type = object.realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$required(), false);

                OsList childrenOsList = new OsList(table.x(rowIndex), columnInfo.j);
                RealmList<DefaultDocumentChild> childrenList = object.realmGet$children();
                if (childrenList != null && childrenList.size() == childrenOsList.d0()) {
                    int objectCount = childrenList.size();
                    for (int i = 0; i < objectCount; i++) {
                        DefaultDocumentChild childrenItem = childrenList.get(i);
                        Long cacheItemIndexchildren = cache.get(childrenItem);
                        if (cacheItemIndexchildren == null) {
                            cacheItemIndexchildren = de_velnenia_scaffolding_app_database_workflowautomation_DefaultDocumentChildRealmProxy.o(realm, childrenItem, cache);
                        }
                        childrenOsList.a0(i, cacheItemIndexchildren);
                    }
                } else {
                    childrenOsList.N();
                    if (childrenList != null) {
                        for (DefaultDocumentChild childrenItem : childrenList) {
                            Long cacheItemIndexchildren = cache.get(childrenItem);
                            if (cacheItemIndexchildren == null) {
                                cacheItemIndexchildren = de_velnenia_scaffolding_app_database_workflowautomation_DefaultDocumentChildRealmProxy.o(realm, childrenItem, cache);
                            }
                            childrenOsList.m(cacheItemIndexchildren);
                        }
                    }
                }
            }
        }
    }

    /**
     * Makes an unmanaged copy of a managed object, returning null for a null object or when
     * currentDepth exceeds maxDepth. The cache records, for each managed object, the depth at
     * which it was copied (a) and the copy itself (b). If the object is met again at the same or a
     * greater depth, the copy is returned as is. If it is met at a shallower depth, the same copy
     * is filled again so more levels of children fit under maxDepth.
     */
    public static DefaultDocument h(DefaultDocument realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DefaultDocument unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DefaultDocument();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // For example, with maxDepth 2, an object first reached at depth 2 gets null children.
            // Reaching it again at depth 0 finds a = 2, which is greater than 0, so a is set to 0
            // and its children are copied this time.
            if (currentDepth >= cachedObject.a) {
                return (DefaultDocument) cachedObject.b;
            } else {
                unmanagedObject = (DefaultDocument) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).c().f();

        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$schemaId(realmObject.realmGet$schemaId());
        unmanagedObject.realmSet$title(realmObject.realmGet$title());
        unmanagedObject.realmSet$type(realmObject.realmGet$type());
        unmanagedObject.realmSet$required(realmObject.realmGet$required());

        // Deep copy of children
        if (currentDepth == maxDepth) {
            // At the depth limit children become null rather than an empty list, so a reader
            // cannot tell a cut-off list from a missing one.
            unmanagedObject.realmSet$children(null);
        } else {
            RealmList<DefaultDocumentChild> managedchildrenList = realmObject.realmGet$children();
            RealmList<DefaultDocumentChild> unmanagedchildrenList = new RealmList<DefaultDocumentChild>();
            unmanagedObject.realmSet$children(unmanagedchildrenList);
            int nextDepth = currentDepth + 1;
            // The managed list is read by index, and each child is copied by the child proxy's h
            // one level deeper, sharing the same cache.
            int size = managedchildrenList.size();
            for (int i = 0; i < size; i++) {
                DefaultDocumentChild item = de_velnenia_scaffolding_app_database_workflowautomation_DefaultDocumentChildRealmProxy.h(managedchildrenList.get(i), nextDepth, maxDepth, cache);
                unmanagedchildrenList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row that realmObject is bound to with every field of newObject,
     * including the id. Children are copied with update forced to true. A null children list is
     * written as an empty RealmList rather than skipped. V0 runs after all columns are set, and
     * the proxy passed in is returned.
     */
    static DefaultDocument u(Realm realm, DefaultDocumentColumnInfo columnInfo, DefaultDocument realmObject, DefaultDocument newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.g1(DefaultDocument.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.P0(columnInfo.e, newObject.realmGet$id());
        builder.C0(columnInfo.f, newObject.realmGet$schemaId());
        builder.P0(columnInfo.g, newObject.realmGet$title());
        builder.P0(columnInfo.h, newObject.realmGet$type());
        builder.p0(columnInfo.i, newObject.realmGet$required());

        RealmList<DefaultDocumentChild> childrenList = newObject.realmGet$children();
        if (childrenList != null) {
            RealmList<DefaultDocumentChild> childrenRealmList = new RealmList<DefaultDocumentChild>();
            for (int i = 0; i < childrenList.size(); i++) {
                DefaultDocumentChild childrenItem = childrenList.get(i);
                DefaultDocumentChild cachechildren = (DefaultDocumentChild) cache.get(childrenItem);
                if (cachechildren != null) {
                    childrenRealmList.add(cachechildren);
                } else {
                    childrenRealmList.add(de_velnenia_scaffolding_app_database_workflowautomation_DefaultDocumentChildRealmProxy.f(realm, (de_velnenia_scaffolding_app_database_workflowautomation_DefaultDocumentChildRealmProxy.DefaultDocumentChildColumnInfo) realm.A().i(DefaultDocumentChild.class), childrenItem, true, cache, flags));
                }
            }
            builder.N0(columnInfo.j, childrenRealmList);
        } else {
            builder.N0(columnInfo.j, new RealmList<DefaultDocumentChild>());
        }

        builder.V0();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object gives the fixed text "Invalid object" without reading any column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DefaultDocument = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{schemaId:");
        stringBuilder.append(realmGet$schemaId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{required:");
        stringBuilder.append(realmGet$required());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{children:");
        // Children appear only as a count; for example, three children print as
        // RealmList<DefaultDocumentChild>[3].
        stringBuilder.append("RealmList<DefaultDocumentChild>[").append(realmGet$children().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash combines the realm path, the table name and the row's R() value, matching the
        // checks in equals. Null strings count as 0, and the long is folded into an int by XOR
        // with its upper 32 bits, so a value of 5 adds 5 ^ 0 = 5 to 31 times the running result.
        String realmName = I.f().getPath();
        String tableName = I.g().f().u();
        long rowIndex = I.g().R();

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

        de_velnenia_scaffolding_app_database_workflowautomation_DefaultDocumentRealmProxy aDefaultDocument = (de_velnenia_scaffolding_app_database_workflowautomation_DefaultDocumentRealmProxy)o;

        BaseRealm realm = I.f();
        BaseRealm otherRealm = aDefaultDocument.I.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.F() != otherRealm.F()) return false;
        if (!realm.F.getVersionID().equals(otherRealm.F.getVersionID())) return false;

        String tableName1 = I.g().f().u();
        String tableName2 = aDefaultDocument.I.g().f().u();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        if (I.g().R() != aDefaultDocument.I.g().R()) return false;

        return true;
    }
}
