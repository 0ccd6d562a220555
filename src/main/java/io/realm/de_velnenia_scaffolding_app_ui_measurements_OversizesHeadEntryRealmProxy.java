/*
 * Binds the OversizesHeadEntry model to a Realm table of ten columns: a string id used as primary
 * key, the integers customerId and updatedBy, five more strings, the boolean isPending and the
 * list positions of OversizesPositionEntry links. A proxy instance gets its state M and column
 * keys L from b(), which reads the object context that t and f pass the realm, row and column info
 * to through g just before constructing a proxy; every accessor then goes through M's row. f
 * returns an object already managed by a realm with this path, reuses a row with the same id
 * through u when updating, or inserts through e. l and n write objects straight into the native
 * table and skip null strings, o and r also write nulls and rewrite link lists, and h copies a
 * managed object out to a detached one up to a depth limit. Each of these paths threads a cache
 * map so an object reached twice maps to one row or one copy.
 */
package io.realm;

import de.velnenia.scaffolding.app.ui.measurements.OversizesHeadEntry;
import de.velnenia.scaffolding.app.ui.measurements.OversizesPositionEntry;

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

/**
 * Overrides each realmGet$ and realmSet$ accessor of OversizesHeadEntry so a managed instance
 * reads and writes its row through M and L, while the static helpers below move whole objects into
 * and out of the OversizesHeadEntry table.
 */
public class de_velnenia_scaffolding_app_ui_measurements_OversizesHeadEntryRealmProxy extends OversizesHeadEntry
    implements RealmObjectProxy {

    /**
     * Holds one column key per schema property, filled in schema order: e is id, f customerId, g
     * detailDesc, h evaluationDate, i updatedAt, j updatedBy, k positions, l isPending, m relType
     * and n relKey. Accessors and static helpers reach columns only through these fields.
     */
    static final class OversizesHeadEntryColumnInfo extends ColumnInfo {
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;
        long m;
        long n;

        OversizesHeadEntryColumnInfo(OsSchemaInfo schemaInfo) {
            // The 10 passed here matches the ten properties looked up below and registered in i();
            // a new property has to raise both counts.
            super(10);
            // Every key comes from the schema entry named OversizesHeadEntry, the same class name
            // i() registers, so the two strings have to stay equal.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("OversizesHeadEntry");
            this.e = b("id", "id", objectSchemaInfo);
            this.f = b("customerId", "customerId", objectSchemaInfo);
            this.g = b("detailDesc", "detailDesc", objectSchemaInfo);
            this.h = b("evaluationDate", "evaluationDate", objectSchemaInfo);
            this.i = b("updatedAt", "updatedAt", objectSchemaInfo);
            this.j = b("updatedBy", "updatedBy", objectSchemaInfo);
            this.k = b("positions", "positions", objectSchemaInfo);
            this.l = b("isPending", "isPending", objectSchemaInfo);
            this.m = b("relType", "relType", objectSchemaInfo);
            this.n = b("relKey", "relKey", objectSchemaInfo);
        }

        /**
         * Copies all ten keys from src into dst; both arguments must be
         * OversizesHeadEntryColumnInfo or the casts throw ClassCastException. A field added to the
         * class but left out here would keep dst's old key.
         */
        @Override
        protected final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final OversizesHeadEntryColumnInfo src = (OversizesHeadEntryColumnInfo) rawSrc;
            final OversizesHeadEntryColumnInfo dst = (OversizesHeadEntryColumnInfo) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.m = src.m;
            dst.n = src.n;
        }
    }

    /**
     * Built once by i() when the class loads and handed out unchanged by j().
     */
    private static final OsObjectSchemaInfo O = i();

    /**
     * Column keys for this proxy's table, taken from the context in b(); every accessor picks its
     * column from here.
     */
    private OversizesHeadEntryColumnInfo L;
    /**
     * Per-instance link to the realm and row, assigned only in b(); every getter and setter goes
     * through it.
     */
    private ProxyState<OversizesHeadEntry> M;
    /**
     * List wrapper for positions, created on the first realmGet$positions call and reused on later
     * calls.
     */
    private RealmList<OversizesPositionEntry> N;

    /**
     * The body needs M to exist already, since M has no initializer and b() is its only
     * assignment.
     */
    de_velnenia_scaffolding_app_ui_measurements_OversizesHeadEntryRealmProxy() {
        M.p();
    }

    /**
     * Returns at once when M is set, so only the first call has any effect. Otherwise it takes the
     * column info and four realm-related values from the context that BaseRealm.K.get() returns; t
     * and f call g on that context with the realm, row and column info just before constructing a
     * proxy and call a() right after.
     */
    @Override
    public void b() {
        if (M != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.K.get();
        // The cast requires the context's column info to be an OversizesHeadEntryColumnInfo.
        L = (OversizesHeadEntryColumnInfo) context.c();
        M = new ProxyState<OversizesHeadEntry>(this);
        M.r(context.e());
        M.s(context.f());
        M.o(context.b());
        M.q(context.d());
    }

    @Override
    public ProxyState<?> c() {
        return M;
    }

    /**
     * Every getter calls h() on M's realm before touching the row M.g(); integer columns are read
     * with p, string columns with K and the boolean isPending with n, each keyed by the matching
     * field of L.
     */
    @Override
    public long realmGet$customerId() {
        M.f().h();
        return M.g().p(L.f);
    }

    @Override
    public String realmGet$detailDesc() {
        M.f().h();
        return M.g().K(L.g);
    }

    @Override
    public String realmGet$evaluationDate() {
        M.f().h();
        return M.g().K(L.h);
    }

    @Override
    public String realmGet$id() {
        M.f().h();
        return M.g().K(L.e);
    }

    @Override
    public boolean realmGet$isPending() {
        M.f().h();
        return M.g().n(L.l);
    }

    /**
     * The wrapper is built once over the OsList that s returns for column L.k and bound to M's
     * realm, so repeated calls hand back the same RealmList instance for this proxy.
     */
    @Override
    public RealmList<OversizesPositionEntry> realmGet$positions() {
        M.f().h();
        // Use the cached value if available.
        if (N != null) {
            return N;
        } else {
            OsList osList = M.g().s(L.k);
            N = new RealmList<OversizesPositionEntry>(OversizesPositionEntry.class, osList, M.f());
            return N;
        }
    }

    @Override
    public String realmGet$relKey() {
        M.f().h();
        return M.g().K(L.n);
    }

    @Override
    public String realmGet$relType() {
        M.f().h();
        return M.g().K(L.m);
    }

    @Override
    public String realmGet$updatedAt() {
        M.f().h();
        return M.g().K(L.i);
    }

    @Override
    public long realmGet$updatedBy() {
        M.f().h();
        return M.g().p(L.j);
    }

    /**
     * Setters split on M.i(): in that branch nothing is written unless M.d() is true, and the
     * write goes to the row's table via f() with the row key R() and a trailing true; in the other
     * branch h() is called on M's realm and the value goes straight to the row. updatedBy and
     * isPending follow the same shape.
     */
    @Override
    public void realmSet$customerId(long value) {
        if (M.i()) {
            if (!M.d()) {
                return;
            }
            Row row = M.g();
            row.f().O(L.f, row.R(), value, true);
        } else {
            M.f().h();
            M.g().t(L.f, value);
        }
    }

    /**
     * A null value goes through P or C and a non-null string through Q or d on the same column, so
     * the two cases reach different calls; evaluationDate, relKey, relType and updatedAt repeat
     * this pattern on their own columns.
     */
    @Override
    public void realmSet$detailDesc(String value) {
        if (M.i()) {
            if (!M.d()) {
                return;
            }
            Row row = M.g();
            if (value == null) {
                row.f().P(L.g, row.R(), true);
            } else {
                row.f().Q(L.g, row.R(), value, true);
            }
        } else {
            M.f().h();
            if (value == null) {
                M.g().C(L.g);
            } else {
                M.g().d(L.g, value);
            }
        }
    }

    @Override
    public void realmSet$evaluationDate(String value) {
        if (M.i()) {
            if (!M.d()) {
                return;
            }
            Row row = M.g();
            if (value == null) {
                row.f().P(L.h, row.R(), true);
            } else {
                row.f().Q(L.h, row.R(), value, true);
            }
        } else {
            M.f().h();
            if (value == null) {
                M.g().C(L.h);
            } else {
                M.g().d(L.h, value);
            }
        }
    }

    /**
     * id is the primary key and cannot be reassigned: in the M.i() branch the call returns without
     * writing, and otherwise it throws RealmException after h(), whatever the value.
     */
    @Override
    public void realmSet$id(String value) {
        if (M.i()) {
            return;
        }
        M.f().h();
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public void realmSet$isPending(boolean value) {
        if (M.i()) {
            if (!M.d()) {
                return;
            }
            Row row = M.g();
            row.f().K(L.l, row.R(), value, true);
        } else {
            M.f().h();
            M.g().g(L.l, value);
        }
    }

    /**
     * Replaces the whole positions list. In the M.i() branch it writes nothing unless M.d() holds
     * and M.e() lacks "positions", and an unmanaged incoming list is first rebuilt with managed
     * elements.
     */
    @Override
    public void realmSet$positions(RealmList<OversizesPositionEntry> value) {
        if (M.i()) {
            if (!M.d()) {
                return;
            }
            if (M.e().contains("positions")) {
                return;
            }
            // Builds a new RealmList instead of changing the caller's: null and already managed
            // items go in unchanged, and every other item is replaced by realm.G0(item). The cast
            // needs M's realm to be a Realm.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) M.f();
                final RealmList<OversizesPositionEntry> original = value;
                value = new RealmList<OversizesPositionEntry>();
                for (OversizesPositionEntry item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.G0(item));
                    }
                }
            }
        }

        M.f().h();
        OsList osList = M.g().s(L.k);
        // objects is 0 for a null value, and the size test below also fails for null, so null
        // always reaches the else branch, where N() empties the stored list before the early
        // return.
        int objects = (value == null) ? 0 : value.size();
        // Example: with 3 stored links and 3 new entries, a0 overwrites slots 0, 1 and 2 in place;
        // with 3 stored and 2 new, N() empties the list and m appends the 2 new links in order.
        if (value != null && value.size() == osList.d0()) {
            // Same size: overwrite the elements in place.
            int i = 0;
            for (; i < objects; i++) {
                OversizesPositionEntry linkedObject = value.get(i);
                // Each element is passed to M.c before its row key R() is taken from its own proxy
                // state; the cast to RealmObjectProxy means every element has to be a proxy by
                // this point.
                M.c(linkedObject);
                osList.a0(i, ((RealmObjectProxy)linkedObject).c().g().R());
            }
        } else {
            osList.N();
            if (value == null) {
                return;
            }
            // Otherwise clear the list and append every element.
            for (int i = 0; i < objects; i++) {
                OversizesPositionEntry linkedObject = value.get(i);
                M.c(linkedObject);
                osList.m(((RealmObjectProxy) linkedObject).c().g().R());
            }
        }
    }

    @Override
    public void realmSet$relKey(String value) {
        if (M.i()) {
            if (!M.d()) {
                return;
            }
            Row row = M.g();
            if (value == null) {
                row.f().P(L.n, row.R(), true);
            } else {
                row.f().Q(L.n, row.R(), value, true);
            }
        } else {
            M.f().h();
            if (value == null) {
                M.g().C(L.n);
            } else {
                M.g().d(L.n, value);
            }
        }
    }

    @Override
    public void realmSet$relType(String value) {
        if (M.i()) {
            if (!M.d()) {
                return;
            }
            Row row = M.g();
            if (value == null) {
                row.f().P(L.m, row.R(), true);
            } else {
                row.f().Q(L.m, row.R(), value, true);
            }
        } else {
            M.f().h();
            if (value == null) {
                M.g().C(L.m);
            } else {
                M.g().d(L.m, value);
            }
        }
    }

    @Override
    public void realmSet$updatedAt(String value) {
        if (M.i()) {
            if (!M.d()) {
                return;
            }
            Row row = M.g();
            if (value == null) {
                row.f().P(L.i, row.R(), true);
            } else {
                row.f().Q(L.i, row.R(), value, true);
            }
        } else {
            M.f().h();
            if (value == null) {
                M.g().C(L.i);
            } else {
                M.g().d(L.i, value);
            }
        }
    }

    @Override
    public void realmSet$updatedBy(long value) {
        if (M.i()) {
            if (!M.d()) {
                return;
            }
            Row row = M.g();
            row.f().O(L.j, row.R(), value, true);
        } else {
            M.f().h();
            M.g().t(L.j, value);
        }
    }

    /**
     * Declares the ten properties in the same order as the ColumnInfo fields: id is the only one
     * given true in the first flag position, customerId, updatedBy and isPending carry true in the
     * last position while the six strings carry false there, and positions is a list linking to
     * the OversizesPositionEntry class. e() returns the finished schema.
     */
    private static OsObjectSchemaInfo i() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "OversizesHeadEntry", false, 10, 0);
        builder.c("", "id", RealmFieldType.STRING, true, false, false);
        builder.c("", "customerId", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "detailDesc", RealmFieldType.STRING, false, false, false);
        builder.c("", "evaluationDate", RealmFieldType.STRING, false, false, false);
        builder.c("", "updatedAt", RealmFieldType.STRING, false, false, false);
        builder.c("", "updatedBy", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "positions", RealmFieldType.LIST, "OversizesPositionEntry");
        builder.c("", "isPending", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "relType", RealmFieldType.STRING, false, false, false);
        builder.c("", "relKey", RealmFieldType.STRING, false, false, false);
        return builder.e();
    }

    public static OsObjectSchemaInfo j() {
        return O;
    }

    /**
     * Builds a new column-key set from the given schema on each call; nothing here caches it.
     */
    public static OversizesHeadEntryColumnInfo g(OsSchemaInfo schemaInfo) {
        return new OversizesHeadEntryColumnInfo(schemaInfo);
    }

    public static final class ClassNameHelper {
    }

    /**
     * Returns a managed OversizesHeadEntry for object. An unfrozen proxy is checked first: if its
     * realm's C differs from this realm's C it throws, and if both realms share a path it is
     * returned as is. Otherwise the cache is consulted, and with update set the id is looked up: a
     * hit builds a proxy for the existing row and overwrites it through u, while a miss or
     * update=false inserts a new row through e.
     */
    public static OversizesHeadEntry f(Realm realm, OversizesHeadEntryColumnInfo columnInfo, OversizesHeadEntry object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).c().f();
            if (otherRealm != null) {
                if (otherRealm.C != realm.C) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // The context is needed only when an existing row is found below.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OversizesHeadEntry) cachedRealmObject;
        } else {
            OversizesHeadEntry realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.g1(OversizesHeadEntry.class);
                long pkColumnIndex = columnInfo.e;
                String value = object.realmGet$id();
                // -1 marks not found: i searches for a null id and j for the string id. Example:
                // update=true with id "A7" absent leaves rowIndex at -1, clears canUpdate, and the
                // object is inserted through e, which still receives the original update flag for
                // its positions.
                long rowIndex = -1L;
                if (value == null) {
                    rowIndex = table.i(pkColumnIndex);
                } else {
                    rowIndex = table.j(pkColumnIndex, value);
                }
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // The proxy is constructed between g, which hands this realm, the found
                        // row and the column info to the context that b() reads, and a() in
                        // finally, which runs even when construction throws.
                        objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.de_velnenia_scaffolding_app_ui_measurements_OversizesHeadEntryRealmProxy();
                        // Cached under the source object before u runs, so nested copies that
                        // reach the same object get this proxy back.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.a();
                    }
                }
            }
            return (canUpdate) ? u(realm, columnInfo, realmObject, object, cache, flags) : e(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Inserts newObject as a new row. Scalar fields are collected in an OsObjectBuilder, T0
     * produces the row and t wraps it in a proxy; links are added afterwards through the proxy's
     * managed list.
     */
    public static OversizesHeadEntry e(Realm realm, OversizesHeadEntryColumnInfo columnInfo, OversizesHeadEntry newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OversizesHeadEntry) cachedRealmObject;
        } else {
            OsObjectBuilder builder = new OsObjectBuilder(realm.g1(OversizesHeadEntry.class), flags);
            builder.P0(columnInfo.e, newObject.realmGet$id());
            builder.C0(columnInfo.f, newObject.realmGet$customerId());
            builder.P0(columnInfo.g, newObject.realmGet$detailDesc());
            builder.P0(columnInfo.h, newObject.realmGet$evaluationDate());
            builder.P0(columnInfo.i, newObject.realmGet$updatedAt());
            builder.C0(columnInfo.j, newObject.realmGet$updatedBy());
            builder.p0(columnInfo.l, newObject.realmGet$isPending());
            builder.P0(columnInfo.m, newObject.realmGet$relType());
            builder.P0(columnInfo.n, newObject.realmGet$relKey());

            de_velnenia_scaffolding_app_ui_measurements_OversizesHeadEntryRealmProxy realmObject = t(realm, builder.T0());
            // Caching before the positions loop means any lookup of newObject during the nested
            // copies returns this proxy instead of starting a second insert.
            cache.put(newObject, realmObject);

            RealmList<OversizesPositionEntry> positionsList = newObject.realmGet$positions();
            // A null source list adds no links. Each element is taken from the cache when already
            // copied, otherwise copied by OversizesPositionEntryRealmProxy.f with the same update
            // flag and cache, so one source element reached twice maps to one entry in the cache.
            if (positionsList != null) {
                RealmList<OversizesPositionEntry> positionsRealmList = realmObject.realmGet$positions();
                positionsRealmList.clear();
                for (int i = 0; i < positionsList.size(); i++) {
                    OversizesPositionEntry item = positionsList.get(i);
                    OversizesPositionEntry cachepositions = (OversizesPositionEntry) cache.get(item);
                    if (cachepositions != null) {
                        positionsRealmList.add(cachepositions);
                    } else {
                        positionsRealmList.add(de_velnenia_scaffolding_app_ui_measurements_OversizesPositionEntryRealmProxy.f(realm, (de_velnenia_scaffolding_app_ui_measurements_OversizesPositionEntryRealmProxy.OversizesPositionEntryColumnInfo) realm.A().i(OversizesPositionEntry.class), item, update, cache, flags));
                    }
                }
            }

            return realmObject;
        }
    }

    /**
     * Writes object straight into the native table and returns its row key, without creating a
     * proxy. A proxy already managed by a realm with this path returns its own key. Otherwise the
     * row is found by id or created with that id, recorded in cache before the links, then filled
     * column by column.
     */
    public static long l(Realm realm, OversizesHeadEntry object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).c().g().R();
        }
        Table table = realm.g1(OversizesHeadEntry.class);
        long tableNativePtr = table.getNativePtr();
        OversizesHeadEntryColumnInfo columnInfo = (OversizesHeadEntryColumnInfo) realm.A().i(OversizesHeadEntry.class);
        long pkColumnKey = columnInfo.e;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.S(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$customerId(), false);
        // Null strings are skipped rather than written, so on a row that already existed the old
        // value stays; o writes null in the same case. Example: an existing row with relKey "R1"
        // keeps "R1" when object.realmGet$relKey() is null.
        String realmGet$detailDesc = object.realmGet$detailDesc();
        if (realmGet$detailDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$detailDesc, false);
        }
        String realmGet$evaluationDate = object.realmGet$evaluationDate();
        if (realmGet$evaluationDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$evaluationDate, false);
        }
        String realmGet$updatedAt = object.realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$updatedAt, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$updatedBy(), false);

        RealmList<OversizesPositionEntry> positionsList = object.realmGet$positions();
        if (positionsList != null) {
            // Links are appended with m to the list the row already holds; nothing is cleared
            // first. Each element's row key comes from cache or, when absent, from
            // OversizesPositionEntryRealmProxy.l.
            OsList positionsOsList = new OsList(table.x(rowIndex), columnInfo.k);
            for (OversizesPositionEntry positionsItem : positionsList) {
                Long cacheItemIndexpositions = cache.get(positionsItem);
                if (cacheItemIndexpositions == null) {
                    cacheItemIndexpositions = de_velnenia_scaffolding_app_ui_measurements_OversizesPositionEntryRealmProxy.l(realm, positionsItem, cache);
                }
                positionsOsList.m(cacheItemIndexpositions);
            }
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$isPending(), false);
        String realmGet$relType = object.realmGet$relType();
        if (realmGet$relType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$relType, false);
        }
        String realmGet$relKey = object.realmGet$relKey();
        if (realmGet$relKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$relKey, false);
        }
        return rowIndex;
    }

    /**
     * Runs the l steps for each object in the iterator, sharing one table, column-info lookup and
     * cache. Objects already in cache are skipped, and proxies managed by a realm with this path
     * only record their existing row key. Each element has to be an OversizesHeadEntry or the cast
     * throws.
     */
    public static void n(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.g1(OversizesHeadEntry.class);
        long tableNativePtr = table.getNativePtr();
        OversizesHeadEntryColumnInfo columnInfo = (OversizesHeadEntryColumnInfo) realm.A().i(OversizesHeadEntry.class);
        long pkColumnKey = columnInfo.e;
        OversizesHeadEntry object = null;
        while (objects.hasNext()) {
            object = (OversizesHeadEntry) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).c().g().R());
                    continue;
                }
                String primaryKeyValue = object.realmGet$id();
                long rowIndex = -1L;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.S(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$customerId(), false);
                String realmGet$detailDesc = object.realmGet$detailDesc();
                if (realmGet$detailDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$detailDesc, false);
                }
                String realmGet$evaluationDate = object.realmGet$evaluationDate();
                if (realmGet$evaluationDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$evaluationDate, false);
                }
                String realmGet$updatedAt = object.realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$updatedAt, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$updatedBy(), false);

                RealmList<OversizesPositionEntry> positionsList = object.realmGet$positions();
                if (positionsList != null) {
                    OsList positionsOsList = new OsList(table.x(rowIndex), columnInfo.k);
                    for (OversizesPositionEntry positionsItem : positionsList) {
                        Long cacheItemIndexpositions = cache.get(positionsItem);
                        if (cacheItemIndexpositions == null) {
                            cacheItemIndexpositions = de_velnenia_scaffolding_app_ui_measurements_OversizesPositionEntryRealmProxy.l(realm, positionsItem, cache);
                        }
                        positionsOsList.m(cacheItemIndexpositions);
                    }
                }

                Table.nativeSetBoolean(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$isPending(), false);
                String realmGet$relType = object.realmGet$relType();
                if (realmGet$relType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$relType, false);
                }
                String realmGet$relKey = object.realmGet$relKey();
                if (realmGet$relKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$relKey, false);
                }
            }
        }
    }

    /**
     * Same flow as l but overwrites fully: a found row is reused without the S call, null strings
     * are written as nulls through nativeSetNull, and the positions list is rewritten instead of
     * appended to. Nested elements go through OversizesPositionEntryRealmProxy.o.
     */
    public static long o(Realm realm, OversizesHeadEntry object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).c().g().R();
        }
        Table table = realm.g1(OversizesHeadEntry.class);
        long tableNativePtr = table.getNativePtr();
        OversizesHeadEntryColumnInfo columnInfo = (OversizesHeadEntryColumnInfo) realm.A().i(OversizesHeadEntry.class);
        long pkColumnKey = columnInfo.e;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$customerId(), false);
        String realmGet$detailDesc = object.realmGet$detailDesc();
        if (realmGet$detailDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$detailDesc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$evaluationDate = object.realmGet$evaluationDate();
        if (realmGet$evaluationDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$evaluationDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        String realmGet$updatedAt = object.realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$updatedAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$updatedBy(), false);

        // The OsList is opened before the size check so its current length d0() picks the path:
        // equal sizes overwrite slot by slot, anything else, including a null source, empties it
        // with N() and then appends. Example: 2 stored links and a null list leave the row with
        // none.
        OsList positionsOsList = new OsList(table.x(rowIndex), columnInfo.k);
        RealmList<OversizesPositionEntry> positionsList = object.realmGet$positions();
        if (positionsList != null && positionsList.size() == positionsOsList.d0()) {
            // List sizes are the same, update existing objects.
            int objectCount = positionsList.size();
            for (int i = 0; i < objectCount; i++) {
                OversizesPositionEntry positionsItem = positionsList.get(i);
                Long cacheItemIndexpositions = cache.get(positionsItem);
                if (cacheItemIndexpositions == null) {
                    cacheItemIndexpositions = de_velnenia_scaffolding_app_ui_measurements_OversizesPositionEntryRealmProxy.o(realm, positionsItem, cache);
                }
                positionsOsList.a0(i, cacheItemIndexpositions);
            }
        } else {
            // Remove all existing elements in area of update
            positionsOsList.N();
            if (positionsList != null) {
                for (OversizesPositionEntry positionsItem : positionsList) {
                    Long cacheItemIndexpositions = cache.get(positionsItem);
                    if (cacheItemIndexpositions == null) {
                        cacheItemIndexpositions = de_velnenia_scaffolding_app_ui_measurements_OversizesPositionEntryRealmProxy.o(realm, positionsItem, cache);
                    }
                    positionsOsList.m(cacheItemIndexpositions);
                }
            }
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$isPending(), false);
        String realmGet$relType = object.realmGet$relType();
        if (realmGet$relType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$relType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
        }
        String realmGet$relKey = object.realmGet$relKey();
        if (realmGet$relKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$relKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of o: same per-object writes, skipping objects already in cache and only recording
     * the row key of proxies managed by a realm with this path. Each element has to be an
     * OversizesHeadEntry or the cast throws.
     */
    public static void r(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.g1(OversizesHeadEntry.class);
        long tableNativePtr = table.getNativePtr();
        OversizesHeadEntryColumnInfo columnInfo = (OversizesHeadEntryColumnInfo) realm.A().i(OversizesHeadEntry.class);
        long pkColumnKey = columnInfo.e;
        OversizesHeadEntry object = null;
        while (objects.hasNext()) {
            object = (OversizesHeadEntry) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).c().g().R());
                    continue;
                }
                String primaryKeyValue = object.realmGet$id();
                long rowIndex = -1L;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$customerId(), false);
                String realmGet$detailDesc = object.realmGet$detailDesc();
                if (realmGet$detailDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$detailDesc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                }
                String realmGet$evaluationDate = object.realmGet$evaluationDate();
                if (realmGet$evaluationDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$evaluationDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
                }
                String realmGet$updatedAt = object.realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$updatedAt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$updatedBy(), false);

                OsList positionsOsList = new OsList(table.x(rowIndex), columnInfo.k);
                RealmList<OversizesPositionEntry> positionsList = object.realmGet$positions();
                if (positionsList != null && positionsList.size() == positionsOsList.d0()) {
                    // List sizes are the same, update existing objects.
                    int objectCount = positionsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        OversizesPositionEntry positionsItem = positionsList.get(i);
                        Long cacheItemIndexpositions = cache.get(positionsItem);
                        if (cacheItemIndexpositions == null) {
                            cacheItemIndexpositions = de_velnenia_scaffolding_app_ui_measurements_OversizesPositionEntryRealmProxy.o(realm, positionsItem, cache);
                        }
                        positionsOsList.a0(i, cacheItemIndexpositions);
                    }
                } else {
                    // Remove all existing elements in area of update
                    positionsOsList.N();
                    if (positionsList != null) {
                        for (OversizesPositionEntry positionsItem : positionsList) {
                            Long cacheItemIndexpositions = cache.get(positionsItem);
                            if (cacheItemIndexpositions == null) {
                                cacheItemIndexpositions = de_velnenia_scaffolding_app_ui_measurements_OversizesPositionEntryRealmProxy.o(realm, positionsItem, cache);
                            }
                            positionsOsList.m(cacheItemIndexpositions);
                        }
                    }
                }

                Table.nativeSetBoolean(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$isPending(), false);
                String realmGet$relType = object.realmGet$relType();
                if (realmGet$relType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$relType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
                }
                String realmGet$relKey = object.realmGet$relKey();
                if (realmGet$relKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$relKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
                }
            }
        }
    }

    /**
     * Wraps an existing row in a new proxy. g hands the realm, the row and the column info
     * registered for OversizesHeadEntry in realm.A() to the context b() reads during construction,
     * and a() follows; e gets its proxies here.
     */
    static de_velnenia_scaffolding_app_ui_measurements_OversizesHeadEntryRealmProxy t(BaseRealm realm, Row pnRow) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        objectContext.g(realm, pnRow, realm.A().i(OversizesHeadEntry.class), false, Collections.<String> emptyList());
        de_velnenia_scaffolding_app_ui_measurements_OversizesHeadEntryRealmProxy obj = new io.realm.de_velnenia_scaffolding_app_ui_measurements_OversizesHeadEntryRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject, id included, and
     * returns realmObject itself. A null positions list is stored as an empty list, so such an
     * update clears existing links. Elements not yet in cache are copied through
     * OversizesPositionEntryRealmProxy.f with update forced to true, unlike e, which passes the
     * caller's flag.
     */
    static OversizesHeadEntry u(Realm realm, OversizesHeadEntryColumnInfo columnInfo, OversizesHeadEntry realmObject, OversizesHeadEntry newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        OsObjectBuilder builder = new OsObjectBuilder(realm.g1(OversizesHeadEntry.class), flags);
        // Add all non-"object reference" fields
        builder.P0(columnInfo.e, newObject.realmGet$id());
        builder.C0(columnInfo.f, newObject.realmGet$customerId());
        builder.P0(columnInfo.g, newObject.realmGet$detailDesc());
        builder.P0(columnInfo.h, newObject.realmGet$evaluationDate());
        builder.P0(columnInfo.i, newObject.realmGet$updatedAt());
        builder.C0(columnInfo.j, newObject.realmGet$updatedBy());

        // Add all "object reference" fields
        RealmList<OversizesPositionEntry> positionsList = newObject.realmGet$positions();
        if (positionsList != null) {
            RealmList<OversizesPositionEntry> positionsManagedCopy = new RealmList<OversizesPositionEntry>();
            for (int i = 0; i < positionsList.size(); i++) {
                OversizesPositionEntry positionsItem = positionsList.get(i);
                OversizesPositionEntry cachepositions = (OversizesPositionEntry) cache.get(positionsItem);
                if (cachepositions != null) {
                    positionsManagedCopy.add(cachepositions);
                } else {
                    positionsManagedCopy.add(de_velnenia_scaffolding_app_ui_measurements_OversizesPositionEntryRealmProxy.f(realm, (de_velnenia_scaffolding_app_ui_measurements_OversizesPositionEntryRealmProxy.OversizesPositionEntryColumnInfo) realm.A().i(OversizesPositionEntry.class), positionsItem, true, cache, flags));
                }
            }
            builder.N0(columnInfo.k, positionsManagedCopy);
        } else {
            builder.N0(columnInfo.k, new RealmList<OversizesPositionEntry>());
        }

        builder.p0(columnInfo.l, newObject.realmGet$isPending());
        builder.P0(columnInfo.m, newObject.realmGet$relType());
        builder.P0(columnInfo.n, newObject.realmGet$relKey());
        builder.V0();
        return realmObject;
    }

    /**
     * Returns a detached OversizesHeadEntry holding realmObject's values, copying positions down
     * to maxDepth levels; null input or currentDepth above maxDepth gives null. An object met
     * again at the same or a greater depth than its cached a returns the existing copy, while one
     * met at a smaller depth refills that copy and lowers a to currentDepth, so its links get
     * copied further.
     */
    public static OversizesHeadEntry h(OversizesHeadEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        OversizesHeadEntry standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new OversizesHeadEntry();
            // The new entry holds the current depth and the still empty copy before any field is
            // filled, so a path that leads back to realmObject during the positions copy finds
            // this copy in cache.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (OversizesHeadEntry) cachedObject.b;
            } else {
                // Record the shallower depth on the cached entry
                standaloneObject = (OversizesHeadEntry) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // The cast requires realmObject to be a proxy; a plain OversizesHeadEntry passed here
        // throws ClassCastException.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).c().f();
        standaloneObject.realmSet$id(realmObject.realmGet$id());
        standaloneObject.realmSet$customerId(realmObject.realmGet$customerId());
        standaloneObject.realmSet$detailDesc(realmObject.realmGet$detailDesc());
        standaloneObject.realmSet$evaluationDate(realmObject.realmGet$evaluationDate());
        standaloneObject.realmSet$updatedAt(realmObject.realmGet$updatedAt());
        standaloneObject.realmSet$updatedBy(realmObject.realmGet$updatedBy());

        // Deep copy of positions
        if (currentDepth == maxDepth) {
            standaloneObject.realmSet$positions(null);
        } else {
            RealmList<OversizesPositionEntry> managedpositionsList = realmObject.realmGet$positions();
            RealmList<OversizesPositionEntry> standalonepositionsList = new RealmList<OversizesPositionEntry>();
            standaloneObject.realmSet$positions(standalonepositionsList);
            int nextDepth = currentDepth + 1;
            int size = managedpositionsList.size();
            for (int i = 0; i < size; i++) {
                // Each element goes through OversizesPositionEntryRealmProxy.h one level deeper
                // with the same maxDepth and cache.
                OversizesPositionEntry item = de_velnenia_scaffolding_app_ui_measurements_OversizesPositionEntryRealmProxy.h(managedpositionsList.get(i), nextDepth, maxDepth, cache);
                standalonepositionsList.add(item);
            }
        }

        standaloneObject.realmSet$isPending(realmObject.realmGet$isPending());
        standaloneObject.realmSet$relType(realmObject.realmGet$relType());
        standaloneObject.realmSet$relKey(realmObject.realmGet$relKey());

        return standaloneObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid fails, otherwise every field in schema
     * order as {name:value} pairs, nulls as "null" and positions only as its size, e.g.
     * OversizesHeadEntry =
     * proxy[{id:A1},{customerId:5},...,{positions:RealmList<OversizesPositionEntry>[3]},...]. Each
     * non-null string getter runs twice, once for the null test and once for the append.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("OversizesHeadEntry = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customerId:");
        stringBuilder.append(realmGet$customerId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{detailDesc:");
        stringBuilder.append(realmGet$detailDesc() != null ? realmGet$detailDesc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{evaluationDate:");
        stringBuilder.append(realmGet$evaluationDate() != null ? realmGet$evaluationDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt() != null ? realmGet$updatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedBy:");
        stringBuilder.append(realmGet$updatedBy());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{positions:");
        stringBuilder.append("RealmList<OversizesPositionEntry>[").append(realmGet$positions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPending:");
        stringBuilder.append(realmGet$isPending());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relType:");
        stringBuilder.append(realmGet$relType() != null ? realmGet$relType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relKey:");
        stringBuilder.append(realmGet$relKey() != null ? realmGet$relKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
