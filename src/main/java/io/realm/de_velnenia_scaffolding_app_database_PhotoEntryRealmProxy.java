/*
 * Maps the PhotoEntry model onto a Realm table. Each realmGet$/realmSet$ accessor reads or writes
 * one column of the row held in the proxy state V, using the column keys cached in U. Static
 * helpers move objects across the managed boundary: h() makes detached copies down to a depth
 * limit, and f() either updates the row with the same uid through u() or creates a new row through
 * e(). l()/n() and o()/r() write objects straight into the table, singly or in batches, and each
 * of these helpers works with a cache map passed in by the caller. That cache stops repeated work
 * and lets the self-referencing unmodifiedImage link close cycles. The 19-column layout, with uid
 * as the key column, is described once by i() and kept in X.
 */
package io.realm;

import de.velnenia.scaffolding.app.database.PhotoEntry;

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
 * Overrides every PhotoEntry field accessor so values come from and go to a table row instead of
 * Java fields. It also carries the static copy and insert helpers that convert between detached
 * PhotoEntry objects and rows.
 */
@SuppressWarnings("all")
public class de_velnenia_scaffolding_app_database_PhotoEntryRealmProxy extends PhotoEntry
        implements RealmObjectProxy {

    /**
     * Holds one column key per PhotoEntry field, so accessors can address a column without a name
     * lookup on each call. The count passed to super, 19, equals the number of key fields declared
     * below.
     */
    static final class PhotoEntryColumnInfo extends ColumnInfo {
        /**
         * Field-to-column mapping in declaration order: e uid, f _filePath, g relType, h relKey, i
         * synced, j sendOnMobile, k description, l uploadTime, m isAnnotated, n latitude, o
         * longitude, p origin, q creationTime, r shapes, s unmodifiedImage, t unmodifiedFid, u
         * fileName, v fileExtension, w labels.
         */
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
        long o;
        long p;
        long q;
        long r;
        long s;
        long t;
        long u;
        long v;
        long w;

        /**
         * Reads the PhotoEntry object schema once and resolves all 19 keys from it by column name,
         * passing the same name twice for every column. The order matches the column order built
         * in i().
         */
        PhotoEntryColumnInfo(OsSchemaInfo schemaInfo) {
            super(19);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("PhotoEntry");
            this.e = b("uid", "uid", objectSchemaInfo);
            this.f = b("_filePath", "_filePath", objectSchemaInfo);
            this.g = b("relType", "relType", objectSchemaInfo);
            this.h = b("relKey", "relKey", objectSchemaInfo);
            this.i = b("synced", "synced", objectSchemaInfo);
            this.j = b("sendOnMobile", "sendOnMobile", objectSchemaInfo);
            this.k = b("description", "description", objectSchemaInfo);
            this.l = b("uploadTime", "uploadTime", objectSchemaInfo);
            this.m = b("isAnnotated", "isAnnotated", objectSchemaInfo);
            this.n = b("latitude", "latitude", objectSchemaInfo);
            this.o = b("longitude", "longitude", objectSchemaInfo);
            this.p = b("origin", "origin", objectSchemaInfo);
            this.q = b("creationTime", "creationTime", objectSchemaInfo);
            this.r = b("shapes", "shapes", objectSchemaInfo);
            this.s = b("unmodifiedImage", "unmodifiedImage", objectSchemaInfo);
            this.t = b("unmodifiedFid", "unmodifiedFid", objectSchemaInfo);
            this.u = b("fileName", "fileName", objectSchemaInfo);
            this.v = b("fileExtension", "fileExtension", objectSchemaInfo);
            this.w = b("labels", "labels", objectSchemaInfo);
        }

        /**
         * Copies all 19 keys from src into dst. Both arguments must be PhotoEntryColumnInfo
         * instances, or the casts throw ClassCastException. A column added to this class must also
         * be copied here, or dst keeps a stale key for it.
         */
        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final PhotoEntryColumnInfo srcInfo = (PhotoEntryColumnInfo) src;
            final PhotoEntryColumnInfo dstInfo = (PhotoEntryColumnInfo) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
            dstInfo.k = srcInfo.k;
            dstInfo.l = srcInfo.l;
            dstInfo.m = srcInfo.m;
            dstInfo.n = srcInfo.n;
            dstInfo.o = srcInfo.o;
            dstInfo.p = srcInfo.p;
            dstInfo.q = srcInfo.q;
            dstInfo.r = srcInfo.r;
            dstInfo.s = srcInfo.s;
            dstInfo.t = srcInfo.t;
            dstInfo.u = srcInfo.u;
            dstInfo.v = srcInfo.v;
            dstInfo.w = srcInfo.w;
        }
    }

    /**
     * Schema description, built once when the class is initialised and handed out unchanged by
     * j().
     */
    private static final OsObjectSchemaInfo X = i();
    /**
     * Column keys for the row in V. They are set in b() from the object context, not in the
     * constructor, and every accessor depends on them.
     */
    private PhotoEntryColumnInfo U;
    /**
     * Per-object state naming the Realm and row this proxy reads from. It stays null until b()
     * runs, and b() uses that null to tell a first call from a repeat.
     */
    private ProxyState<PhotoEntry> V;
    /**
     * Cached wrapper for the labels list. It is created on the first realmGet$labels() call and
     * returned unchanged afterwards.
     */
    private RealmList<Long> W;

    /**
     * The body dereferences V, so V must already be set when it runs; b() is the only method in
     * this class that assigns it.
     */
    de_velnenia_scaffolding_app_database_PhotoEntryRealmProxy() {
        V.p();
    }

    /**
     * Binds this proxy to the current object context at most once, because a non-null V ends the
     * call at once. U and V come from the same context read, and V receives four values from that
     * context before any accessor can use it.
     */
    @Override
    public void b() {
        if (V != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.K.get();
        U = (PhotoEntryColumnInfo) context.c();
        V = new ProxyState<PhotoEntry>(this);
        V.r(context.e());
        V.s(context.f());
        V.o(context.b());
        V.q(context.d());
    }

    /**
     * Returns the shared proxy state. Code that holds this object only as a RealmObjectProxy uses
     * this to reach its row, as realmSet$unmodifiedImage does with its value.
     */
    @Override
    public ProxyState<?> c() {
        return V;
    }

    /**
     * The result is cast to String because uid is declared as a STRING column in i().
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$uid() {
        // Every getter in this class starts with this call before touching the row. Keep it ahead
        // of any row access when adding a field.
        V.f().h();
        return (java.lang.String) V.g().K(U.e);
    }

    /**
     * uid cannot be reassigned. When V.i() is false the call throws RealmException, and when it is
     * true the value is ignored. Writers such as e() and u() therefore put uid into the builder
     * directly instead of going through this setter.
     */
    @Override
    public void realmSet$uid(String value) {
        if (V.i()) {
            // Primary Key
        } else {
            V.f().h();
            throw new RealmException("Primary key field 'uid' cannot be changed after object was created.");
        }
    }

    /**
     * Reads column f as a String; f() and u() copy this value from a source object through this
     * getter.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$_filePath() {
        V.f().h();
        return (java.lang.String) V.g().K(U.f);
    }

    /**
     * String setters share this two-branch shape. When V.i() holds, nothing is written unless
     * V.d() is true, and the write goes through row.f() with row.R() and a trailing true.
     * Otherwise V.f().h() runs first and the row is written directly. In both branches null takes
     * its own call.
     */
    @Override
    public void realmSet$_filePath(String value) {
        if (V.i()) {
            if (!V.d()){
                return;
            }
            Row row = V.g();
            // Null returns right after its own write, so the string call below only ever receives
            // a non-null value.
            if (value == null) {
                row.f().P(U.f, row.R(), true);
                return;
            }
            row.f().Q(U.f, row.R(), value, true);
        } else {
            V.f().h();
            if (value == null) {
                V.g().C(U.f);
                return;
            }
            V.g().d(U.f, value);
        }
    }

    /**
     * relType is kept in column g and read the same way as _filePath.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$relType() {
        V.f().h();
        return (java.lang.String) V.g().K(U.g);
    }

    /**
     * Same two-branch shape as realmSet$_filePath, aimed at column g; only the key differs.
     */
    @Override
    public void realmSet$relType(String value) {
        if (V.i()) {
            if (!V.d()){
                return;
            }
            Row row = V.g();
            if (value == null) {
                row.f().P(U.g, row.R(), true);
                return;
            }
            row.f().Q(U.g, row.R(), value, true);
        } else {
            V.f().h();
            if (value == null) {
                V.g().C(U.g);
                return;
            }
            V.g().d(U.g, value);
        }
    }

    /**
     * relKey is kept in column h; like relType it is a plain STRING column with no link to another
     * table here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$relKey() {
        V.f().h();
        return (java.lang.String) V.g().K(U.h);
    }

    /**
     * Same shape as the other string setters, aimed at column h.
     */
    @Override
    public void realmSet$relKey(String value) {
        if (V.i()) {
            if (!V.d()){
                return;
            }
            Row row = V.g();
            if (value == null) {
                row.f().P(U.h, row.R(), true);
                return;
            }
            row.f().Q(U.h, row.R(), value, true);
        } else {
            V.f().h();
            if (value == null) {
                V.g().C(U.h);
                return;
            }
            V.g().d(U.h, value);
        }
    }

    /**
     * synced is a primitive boolean, so this getter has no null branch, unlike the Double and Long
     * getters.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$synced() {
        V.f().h();
        return (boolean) V.g().n(U.i);
    }

    /**
     * Booleans cannot be null, so neither path has a null branch. The deferred path writes with K,
     * and the direct path writes with g.
     */
    @Override
    public void realmSet$synced(boolean value) {
        if (V.i()) {
            if (!V.d()){
                return;
            }
            Row row = V.g();
            row.f().K(U.i, row.R(), value, true);
        } else {
            V.f().h();
            V.g().g(U.i, value);
        }
    }

    /**
     * sendOnMobile is read like synced, from column j.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$sendOnMobile() {
        V.f().h();
        return (boolean) V.g().n(U.j);
    }

    /**
     * Same boolean pattern as realmSet$synced, aimed at column j.
     */
    @Override
    public void realmSet$sendOnMobile(boolean value) {
        if (V.i()) {
            if (!V.d()){
                return;
            }
            Row row = V.g();
            row.f().K(U.j, row.R(), value, true);
        } else {
            V.f().h();
            V.g().g(U.j, value);
        }
    }

    /**
     * description is kept in column k as a STRING.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$description() {
        V.f().h();
        return (java.lang.String) V.g().K(U.k);
    }

    /**
     * Same shape as the other string setters, aimed at column k.
     */
    @Override
    public void realmSet$description(String value) {
        if (V.i()) {
            if (!V.d()){
                return;
            }
            Row row = V.g();
            if (value == null) {
                row.f().P(U.k, row.R(), true);
                return;
            }
            row.f().Q(U.k, row.R(), value, true);
        } else {
            V.f().h();
            if (value == null) {
                V.g().C(U.k);
                return;
            }
            V.g().d(U.k, value);
        }
    }

    /**
     * uploadTime is stored as a STRING, not a date type, and no parsing happens in this class.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$uploadTime() {
        V.f().h();
        return (java.lang.String) V.g().K(U.l);
    }

    /**
     * Same shape as the other string setters, aimed at column l.
     */
    @Override
    public void realmSet$uploadTime(String value) {
        if (V.i()) {
            if (!V.d()){
                return;
            }
            Row row = V.g();
            if (value == null) {
                row.f().P(U.l, row.R(), true);
                return;
            }
            row.f().Q(U.l, row.R(), value, true);
        } else {
            V.f().h();
            if (value == null) {
                V.g().C(U.l);
                return;
            }
            V.g().d(U.l, value);
        }
    }

    /**
     * isAnnotated is the third boolean column, after synced and sendOnMobile, and has no null
     * branch.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isAnnotated() {
        V.f().h();
        return (boolean) V.g().n(U.m);
    }

    /**
     * Same boolean pattern as realmSet$synced, aimed at column m.
     */
    @Override
    public void realmSet$isAnnotated(boolean value) {
        if (V.i()) {
            if (!V.d()){
                return;
            }
            Row row = V.g();
            row.f().K(U.m, row.R(), value, true);
        } else {
            V.f().h();
            V.g().g(U.m, value);
        }
    }

    /**
     * The v test comes before G, so an empty cell returns null instead of reaching the numeric
     * read. That is why the field type is Double rather than double.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$latitude() {
        V.f().h();
        if (V.g().v(U.n)) {
            return null;
        }
        return (java.lang.Double) V.g().G(U.n);
    }

    /**
     * Null handling matches the string setters. Non-null doubles use L on the deferred path and P
     * on the direct path.
     */
    @Override
    public void realmSet$latitude(Double value) {
        if (V.i()) {
            if (!V.d()){
                return;
            }
            Row row = V.g();
            if (value == null) {
                row.f().P(U.n, row.R(), true);
                return;
            }
            row.f().L(U.n, row.R(), value, true);
        } else {
            V.f().h();
            if (value == null) {
                V.g().C(U.n);
                return;
            }
            V.g().P(U.n, value);
        }
    }

    /**
     * longitude follows latitude exactly, with column o in place of n.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$longitude() {
        V.f().h();
        if (V.g().v(U.o)) {
            return null;
        }
        return (java.lang.Double) V.g().G(U.o);
    }

    /**
     * Same as realmSet$latitude, aimed at column o.
     */
    @Override
    public void realmSet$longitude(Double value) {
        if (V.i()) {
            if (!V.d()){
                return;
            }
            Row row = V.g();
            if (value == null) {
                row.f().P(U.o, row.R(), true);
                return;
            }
            row.f().L(U.o, row.R(), value, true);
        } else {
            V.f().h();
            if (value == null) {
                V.g().C(U.o);
                return;
            }
            V.g().P(U.o, value);
        }
    }

    /**
     * origin is kept in column p as a STRING.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$origin() {
        V.f().h();
        return (java.lang.String) V.g().K(U.p);
    }

    /**
     * Same shape as the other string setters, aimed at column p.
     */
    @Override
    public void realmSet$origin(String value) {
        if (V.i()) {
            if (!V.d()){
                return;
            }
            Row row = V.g();
            if (value == null) {
                row.f().P(U.p, row.R(), true);
                return;
            }
            row.f().Q(U.p, row.R(), value, true);
        } else {
            V.f().h();
            if (value == null) {
                V.g().C(U.p);
                return;
            }
            V.g().d(U.p, value);
        }
    }

    /**
     * creationTime, like uploadTime, is a STRING column read as text.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$creationTime() {
        V.f().h();
        return (java.lang.String) V.g().K(U.q);
    }

    /**
     * Same shape as the other string setters, aimed at column q.
     */
    @Override
    public void realmSet$creationTime(String value) {
        if (V.i()) {
            if (!V.d()){
                return;
            }
            Row row = V.g();
            if (value == null) {
                row.f().P(U.q, row.R(), true);
                return;
            }
            row.f().Q(U.q, row.R(), value, true);
        } else {
            V.f().h();
            if (value == null) {
                V.g().C(U.q);
                return;
            }
            V.g().d(U.q, value);
        }
    }

    /**
     * shapes is kept in column r as one STRING, whatever structure it holds.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$shapes() {
        V.f().h();
        return (java.lang.String) V.g().K(U.r);
    }

    /**
     * Same shape as the other string setters, aimed at column r.
     */
    @Override
    public void realmSet$shapes(String value) {
        if (V.i()) {
            if (!V.d()){
                return;
            }
            Row row = V.g();
            if (value == null) {
                row.f().P(U.r, row.R(), true);
                return;
            }
            row.f().Q(U.r, row.R(), value, true);
        } else {
            V.f().h();
            if (value == null) {
                V.g().C(U.r);
                return;
            }
            V.g().d(U.r, value);
        }
    }

    /**
     * Returns the linked PhotoEntry or null. B is tested on the row first, and only when it is
     * false does V.f().q build a PhotoEntry for the row key read with H. The call passes false and
     * an empty exclusion list.
     */
    @Override
    @SuppressWarnings("cast")
    public PhotoEntry realmGet$unmodifiedImage() {
        V.f().h();
        if (V.g().B(U.s)) {
            return null;
        }
        return V.f().q(PhotoEntry.class, V.g().H(U.s), false, Collections.<String>emptyList());
    }

    /**
     * Link setter. V.f() is cast to Realm here, so this setter needs V's realm to be a Realm and
     * not only a BaseRealm.
     */
    @Override
    public void realmSet$unmodifiedImage(PhotoEntry value) {
        Realm realm = (Realm) V.f();
        if (V.i()) {
            if(!V.d()){
                return;
            }
            // On the deferred path, an exclusion set from V.e() that names unmodifiedImage makes
            // the call return without writing anything.
            if (V.e().contains("unmodifiedImage")){
                return;
            }
            // An object that is not managed yet is replaced by the result of realm.G0 before its
            // row key is read below.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.G0(value);
            }

            Row row = V.g();
            if (value == null) {
                // A null link is cleared with w and returns early, so the cast below never sees
                // null.
                row.w(U.s);
                return;
            }
            V.c(value);
            // The link stores the target's row key, taken through the target's own proxy state.
            // The cast needs value to implement RealmObjectProxy at this point.
            row.f().N(U.s,
                    row.R(),
                    ((RealmObjectProxy) value).c().g().R(),
                    true);
        } else {
            V.f().h();
            if (value == null) {
                V.g().w(U.s);
                return;
            }
            // On the direct path value is not converted, so it must already implement
            // RealmObjectProxy, or the cast on the next line throws ClassCastException.
            V.c(value);
            V.g().q(U.s, ((RealmObjectProxy) value).c().g().R());
        }
    }

    /**
     * unmodifiedFid is a nullable Long. The v test maps an empty cell to null before p reads the
     * number.
     */
    @Override
    @SuppressWarnings("cast")
    public Long realmGet$unmodifiedFid() {
        V.f().h();
        if (V.g().v(U.t)) {
            return null;
        }
        return (java.lang.Long) V.g().p(U.t);
    }

    /**
     * Null handling matches the other nullable setters. Non-null values use O on the deferred path
     * and t on the direct path.
     */
    @Override
    public void realmSet$unmodifiedFid(Long value) {
        if (V.i()) {
            if (!V.d()){
                return;
            }
            Row row = V.g();
            if (value == null) {
                row.f().P(U.t, row.R(), true);
                return;
            }
            row.f().O(U.t, row.R(), value, true);
        } else {
            V.f().h();
            if (value == null) {
                V.g().C(U.t);
                return;
            }
            V.g().t(U.t, value);
        }
    }

    /**
     * fileName is kept in column u, separate from fileExtension in column v.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$fileName() {
        V.f().h();
        return (java.lang.String) V.g().K(U.u);
    }

    /**
     * Same shape as the other string setters, aimed at column u.
     */
    @Override
    public void realmSet$fileName(String value) {
        if (V.i()) {
            if (!V.d()){
                return;
            }
            Row row = V.g();
            if (value == null) {
                row.f().P(U.u, row.R(), true);
                return;
            }
            row.f().Q(U.u, row.R(), value, true);
        } else {
            V.f().h();
            if (value == null) {
                V.g().C(U.u);
                return;
            }
            V.g().d(U.u, value);
        }
    }

    /**
     * fileExtension is read from column v on its own, with no joining with fileName.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$fileExtension() {
        V.f().h();
        return (java.lang.String) V.g().K(U.v);
    }

    /**
     * Same shape as the other string setters, aimed at column v.
     */
    @Override
    public void realmSet$fileExtension(String value) {
        if (V.i()) {
            if (!V.d()){
                return;
            }
            Row row = V.g();
            if (value == null) {
                row.f().P(U.v, row.R(), true);
                return;
            }
            row.f().Q(U.v, row.R(), value, true);
        } else {
            V.f().h();
            if (value == null) {
                V.g().C(U.v);
                return;
            }
            V.g().d(U.v, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<Long> realmGet$labels() {
        V.f().h();
        // use the cached value if available
        if (W != null) {
            return W;
        } else {
            // The first call wraps the row's INTEGER_LIST in a RealmList tied to V.f() and keeps
            // it in W. Later calls return that same instance, so every caller of this proxy shares
            // one list object.
            OsList baseList = V.g().L(U.w, RealmFieldType.INTEGER_LIST);
            RealmList<java.lang.Long> mappedList = new RealmList<java.lang.Long>(Long.class, baseList, V.f());
            W = mappedList;
            return W;
        }
    }

    /**
     * On the deferred path, a false V.d() or an exclusion naming labels skips the write. Otherwise
     * the method falls through to the same code as the direct path, so both paths reach V.f().h().
     */
    @Override
    public void realmSet$labels(RealmList<Long> value) {
        if (V.i()) {
            if (!V.d()){
                return;
            }
            if (V.e().contains("labels")){
                return;
            }
        }
        V.f().h();
        OsList osList = V.g().L(U.w, RealmFieldType.INTEGER_LIST);
        // N() is called before value is checked, so it runs even when value is null.
        osList.N();
        if (value == null) {
            return;
        }
        // Elements are passed in order, with null elements going through j() and all others
        // through i(). Example: [3, null, 7] produces i(3), j(), i(7).
        for (java.lang.Long item : value) {
            if (item == null) {
                osList.j();
            } else {
                osList.i((java.lang.Long) item);
            }
        }
    }

    /**
     * Makes a detached PhotoEntry from a managed one and follows unmodifiedImage down to maxDepth.
     * It returns null for a null source or once currentDepth exceeds maxDepth. With maxDepth 0,
     * the top object is copied and its unmodifiedImage becomes null, because the recursive call
     * runs at depth 1. The cache maps each source to its copy and the depth it was made at.
     */
    @SuppressWarnings("cast")
    public static PhotoEntry h(PhotoEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PhotoEntry unmanagedObject;
        // On a first visit the empty copy is registered before it is filled, so a cycle that leads
        // back to this source finds the copy instead of recursing.
        if (cachedObject == null) {
            unmanagedObject = new PhotoEntry();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (PhotoEntry) cachedObject.b;
            } else {
                unmanagedObject = (PhotoEntry) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        PhotoEntry unmanagedCopy = unmanagedObject;
        PhotoEntry realmSource = realmObject;
        // realmObject must implement RealmObjectProxy, or this cast throws ClassCastException.
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).c().f();

        // Deep copy of uid,
        unmanagedCopy.realmSet$uid(realmSource.realmGet$uid());
        // Deep copy of _filePath,
        unmanagedCopy.realmSet$_filePath(realmSource.realmGet$_filePath());
        // Deep copy of relType,
        unmanagedCopy.realmSet$relType(realmSource.realmGet$relType());
        // Deep copy of relKey,
        unmanagedCopy.realmSet$relKey(realmSource.realmGet$relKey());
        // Deep copy of synced,
        unmanagedCopy.realmSet$synced(realmSource.realmGet$synced());
        // Deep copy of sendOnMobile,
        unmanagedCopy.realmSet$sendOnMobile(realmSource.realmGet$sendOnMobile());
        // Deep copy of description,
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        // Deep copy of uploadTime,
        unmanagedCopy.realmSet$uploadTime(realmSource.realmGet$uploadTime());
        // Deep copy of isAnnotated,
        unmanagedCopy.realmSet$isAnnotated(realmSource.realmGet$isAnnotated());
        // Deep copy of latitude,
        unmanagedCopy.realmSet$latitude(realmSource.realmGet$latitude());
        // Deep copy of longitude,
        unmanagedCopy.realmSet$longitude(realmSource.realmGet$longitude());
        // Deep copy of origin,
        unmanagedCopy.realmSet$origin(realmSource.realmGet$origin());
        // Deep copy of creationTime,
        unmanagedCopy.realmSet$creationTime(realmSource.realmGet$creationTime());
        // Deep copy of shapes,
        unmanagedCopy.realmSet$shapes(realmSource.realmGet$shapes());
        // Deep copy of unmodifiedImage,
        unmanagedCopy.realmSet$unmodifiedImage(de_velnenia_scaffolding_app_database_PhotoEntryRealmProxy.h(realmSource.realmGet$unmodifiedImage(), currentDepth + 1, maxDepth, cache));
        // Deep copy of unmodifiedFid,
        unmanagedCopy.realmSet$unmodifiedFid(realmSource.realmGet$unmodifiedFid());
        // Deep copy of fileName,
        unmanagedCopy.realmSet$fileName(realmSource.realmGet$fileName());
        // Deep copy of fileExtension,
        unmanagedCopy.realmSet$fileExtension(realmSource.realmGet$fileExtension());
        // Deep copy of labels,
        unmanagedCopy.realmSet$labels(new RealmList<java.lang.Long>());
        // labels gets a fresh detached list filled from the source's elements, so the copy does
        // not share the source's list object.
        unmanagedCopy.realmGet$labels().addAll(realmSource.realmGet$labels());

        // unmanagedCopy and unmanagedObject are the same instance, so this returns the filled
        // copy.
        return unmanagedObject;
    }

    /**
     * The update half of f(). It writes every field of newObject into one OsObjectBuilder, applies
     * it with V0, and returns realmObject, the proxy f() already bound to the row with the same
     * uid. realmObject is passed through untouched, so the caller gets the proxy it created.
     */
    static PhotoEntry u(Realm realm, PhotoEntryColumnInfo columnInfo, PhotoEntry realmObject, PhotoEntry newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        PhotoEntry realmObjectSource = newObject;
        Table table = realm.g1(PhotoEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.P0(columnInfo.e, realmObjectSource.realmGet$uid());
        builder.P0(columnInfo.f, realmObjectSource.realmGet$_filePath());
        builder.P0(columnInfo.g, realmObjectSource.realmGet$relType());
        builder.P0(columnInfo.h, realmObjectSource.realmGet$relKey());
        builder.p0(columnInfo.i, realmObjectSource.realmGet$synced());
        builder.p0(columnInfo.j, realmObjectSource.realmGet$sendOnMobile());
        builder.P0(columnInfo.k, realmObjectSource.realmGet$description());
        builder.P0(columnInfo.l, realmObjectSource.realmGet$uploadTime());
        builder.p0(columnInfo.m, realmObjectSource.realmGet$isAnnotated());
        builder.r0(columnInfo.n, realmObjectSource.realmGet$latitude());
        builder.r0(columnInfo.o, realmObjectSource.realmGet$longitude());
        builder.P0(columnInfo.p, realmObjectSource.realmGet$origin());
        builder.P0(columnInfo.q, realmObjectSource.realmGet$creationTime());
        builder.P0(columnInfo.r, realmObjectSource.realmGet$shapes());

        // The link is resolved through the cache when its target was already handled in this call.
        // Otherwise it goes through f() with update set to true, so a target whose uid already has
        // a row is updated instead of inserted twice.
        PhotoEntry unmodifiedImageObj = realmObjectSource.realmGet$unmodifiedImage();
        if (unmodifiedImageObj == null) {
            builder.H0(columnInfo.s);
        } else {
            PhotoEntry cacheunmodifiedImage = (PhotoEntry) cache.get(unmodifiedImageObj);
            if (cacheunmodifiedImage != null){
                builder.K0(columnInfo.s, cacheunmodifiedImage);
            }else {
                PhotoEntryColumnInfo columnInfodatabase_PhotoEntryColumnInfo = (PhotoEntryColumnInfo)realm.A().i(PhotoEntry.class);
                builder.K0(columnInfo.s, f(realm,columnInfodatabase_PhotoEntryColumnInfo,unmodifiedImageObj,
                        true,cache,flags));
            }
        }
        builder.C0(columnInfo.t, realmObjectSource.realmGet$unmodifiedFid());
        builder.P0(columnInfo.u, realmObjectSource.realmGet$fileName());
        builder.P0(columnInfo.v, realmObjectSource.realmGet$fileExtension());
        // labels is handed over whole, so its elements are replaced by the source list's contents
        // in the same builder step.
        builder.G0(columnInfo.w, realmObjectSource.realmGet$labels());

        // V0 runs only after every column, the link included, has been added, so all values go in
        // through that one call.
        builder.V0();
        return realmObject;
    }

    /**
     * Copies newObject into realm, with update choosing whether an existing row with the same uid
     * is reused. An object already tied to a Realm at the same path comes back unchanged. One tied
     * to a Realm whose C differs is rejected with IllegalArgumentException, and frozen objects
     * skip these checks and are copied.
     */
    public static PhotoEntry f(Realm realm, PhotoEntryColumnInfo columnInfo, PhotoEntry newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (newObject instanceof RealmObjectProxy && !RealmObject.isFrozen(newObject) && ((RealmObjectProxy) newObject).c().f() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) newObject).c().f();
            if (otherRealm.C != realm.C) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return newObject;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        // A source already handled in this call returns its earlier result. This keeps a cycle
        // through unmodifiedImage from recursing forever.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PhotoEntry) cachedRealmObject;
        }

        PhotoEntry realmObject = null;
        boolean canUpdate = update;
        // Example: with update true and uid "a1" absent, rowIndex is -1, canUpdate turns false and
        // e() inserts a new row. With "a1" present, a proxy for that row is built and cached, and
        // u() overwrites its fields. A null uid is searched with table.i rather than table.j.
        if (canUpdate) {
            Table table = realm.g1(PhotoEntry.class);
            long pkColumnIndex = columnInfo.e;
            long rowIndex;
            String primaryKeyValue = newObject.realmGet$uid();
            if (primaryKeyValue == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // objectContext.g comes before the proxy constructor, and a() sits in finally, so
                // a() runs even if construction throws.
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new de_velnenia_scaffolding_app_database_PhotoEntryRealmProxy();
                    // The proxy is cached before u() runs, so a link that leads back to newObject
                    // resolves to this same row.
                    cache.put(newObject, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        // e() still receives the original update flag, so links it follows can update existing
        // rows instead of only inserting.
        return (canUpdate) ? u(realm, columnInfo, realmObject, newObject, cache, flags) : e(realm, columnInfo, newObject, update, cache, flags);
    }

    /**
     * Creates a new row for newObject. All plain columns are gathered in a builder, T0 produces
     * the row, and t() wraps it in a new proxy. If newObject was already copied in this call, the
     * cached result comes back instead.
     */
    public static PhotoEntry e(Realm realm, PhotoEntryColumnInfo columnInfo, PhotoEntry newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PhotoEntry) cachedRealmObject;
        }

        PhotoEntry realmObjectSource = newObject;

        Table table = realm.g1(PhotoEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.P0(columnInfo.e, realmObjectSource.realmGet$uid());
        // Every non-link column is added to the builder here, and uid goes in with them, since
        // realmSet$uid refuses changes on a live proxy.
        builder.P0(columnInfo.f, realmObjectSource.realmGet$_filePath());
        builder.P0(columnInfo.g, realmObjectSource.realmGet$relType());
        builder.P0(columnInfo.h, realmObjectSource.realmGet$relKey());
        builder.p0(columnInfo.i, realmObjectSource.realmGet$synced());
        builder.p0(columnInfo.j, realmObjectSource.realmGet$sendOnMobile());
        builder.P0(columnInfo.k, realmObjectSource.realmGet$description());
        builder.P0(columnInfo.l, realmObjectSource.realmGet$uploadTime());
        builder.p0(columnInfo.m, realmObjectSource.realmGet$isAnnotated());
        builder.r0(columnInfo.n, realmObjectSource.realmGet$latitude());
        builder.r0(columnInfo.o, realmObjectSource.realmGet$longitude());
        builder.P0(columnInfo.p, realmObjectSource.realmGet$origin());
        builder.P0(columnInfo.q, realmObjectSource.realmGet$creationTime());
        builder.P0(columnInfo.r, realmObjectSource.realmGet$shapes());
        builder.C0(columnInfo.t, realmObjectSource.realmGet$unmodifiedFid());
        builder.P0(columnInfo.u, realmObjectSource.realmGet$fileName());
        builder.P0(columnInfo.v, realmObjectSource.realmGet$fileExtension());
        builder.G0(columnInfo.w, realmObjectSource.realmGet$labels());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        de_velnenia_scaffolding_app_database_PhotoEntryRealmProxy realmObjectCopy = t(realm, builder.T0());
        // newObject maps to the new proxy from this point, so a link chain that returns to it
        // resolves here.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        PhotoEntry unmodifiedImageObj = realmObjectSource.realmGet$unmodifiedImage();
        // The link is set through realmSet$unmodifiedImage on the new proxy, so that setter's
        // rules apply, including its RealmObjectProxy cast of the value.
        if (unmodifiedImageObj == null) {
            realmObjectCopy.realmSet$unmodifiedImage(null);
        } else {
            PhotoEntry cacheunmodifiedImage = (PhotoEntry) cache.get(unmodifiedImageObj);
            if (cacheunmodifiedImage != null) {
                realmObjectCopy.realmSet$unmodifiedImage(cacheunmodifiedImage);
            } else {
                PhotoEntryColumnInfo columnInfodatabase_PhotoEntryColumnInfo = (PhotoEntryColumnInfo) realm.A().i(PhotoEntry.class);
                // A target not copied yet is passed to f() with the caller's update flag and the
                // shared cache, so a link back to newObject finds the entry made above.
                realmObjectCopy.realmSet$unmodifiedImage(de_velnenia_scaffolding_app_database_PhotoEntryRealmProxy.f(realm, columnInfodatabase_PhotoEntryColumnInfo, unmodifiedImageObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object straight to the table and returns its row key, without building a proxy.
     * An object already managed by a Realm at the same path is not rewritten, and its own row key
     * is returned. Otherwise the row is found by uid, or created with that uid when the search
     * yields -1. Null fields are skipped.
     */
    public static long l(Realm realm, PhotoEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).c().g().R();
        }
        Table table = realm.g1(PhotoEntry.class);
        long tableNativePtr = table.getNativePtr();
        PhotoEntryColumnInfo columnInfo = (PhotoEntryColumnInfo) realm.A().i(PhotoEntry.class);
        long pkColumnIndex = columnInfo.e;
        long rowIndex;
        String primaryKeyValue = object.realmGet$uid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // Table.S is called with the key only when a row with this uid already exists; o() has
            // no such call and overwrites the row.
            Table.S(primaryKeyValue);
        }
        // The row key is cached before any link is written, so a chain through unmodifiedImage
        // that comes back to this object finds its key instead of recursing again.
        cache.put(object, rowIndex);
        String realmGet$_filePath = object.realmGet$_filePath();
        if (realmGet$_filePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$_filePath, false);
        }
        String realmGet$relType = object.realmGet$relType();
        if (realmGet$relType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$relType, false);
        }
        String realmGet$relKey = object.realmGet$relKey();
        if (realmGet$relKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$relKey, false);
        }
        // Primitive booleans are always written, since they have no null to skip.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$synced(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$sendOnMobile(), false);
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$description, false);
        }
        String realmGet$uploadTime = object.realmGet$uploadTime();
        if (realmGet$uploadTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$uploadTime, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$isAnnotated(), false);
        Double realmGet$latitude = object.realmGet$latitude();
        // Null doubles are skipped like null strings, so a new row's latitude column is simply not
        // written.
        if (realmGet$latitude != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.n, rowIndex, realmGet$latitude, false);
        }
        Double realmGet$longitude = object.realmGet$longitude();
        if (realmGet$longitude != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.o, rowIndex, realmGet$longitude, false);
        }
        String realmGet$origin = object.realmGet$origin();
        if (realmGet$origin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$origin, false);
        }
        String realmGet$creationTime = object.realmGet$creationTime();
        if (realmGet$creationTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$creationTime, false);
        }
        String realmGet$shapes = object.realmGet$shapes();
        if (realmGet$shapes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$shapes, false);
        }
        // A linked entry gets its row key from the cache, or from a recursive l() call that
        // inserts it first. A null link leaves column s unwritten.
        PhotoEntry photoEntryrealmGet$unmodifiedImage = object.realmGet$unmodifiedImage();
        if (photoEntryrealmGet$unmodifiedImage != null) {
            Long cacheunmodifiedImage = cache.get(photoEntryrealmGet$unmodifiedImage);
            if (cacheunmodifiedImage == null) {
                cacheunmodifiedImage = l(realm, photoEntryrealmGet$unmodifiedImage, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.s, rowIndex, cacheunmodifiedImage, false);
        }
        Number realmGet$unmodifiedFid = object.realmGet$unmodifiedFid();
        // The boxed number is written with longValue(); null skips the column.
        if (realmGet$unmodifiedFid != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.t, rowIndex, realmGet$unmodifiedFid.longValue(), false);
        }
        String realmGet$fileName = object.realmGet$fileName();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, realmGet$fileName, false);
        }
        String realmGet$fileExtension = object.realmGet$fileExtension();
        if (realmGet$fileExtension != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, realmGet$fileExtension, false);
        }

        // Items go into the row's list without an N() call first, unlike o(). Null items use j()
        // and others use i().
        RealmList<java.lang.Long> labelsList = object.realmGet$labels();
        if (labelsList != null) {
            OsList labelsOsList = new OsList(table.x(rowIndex), columnInfo.w);
            for (java.lang.Long labelsItem : labelsList) {
                if (labelsItem == null) {
                    labelsOsList.j();
                } else {
                    labelsOsList.i(labelsItem);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of l() over an iterator, sharing one table pointer, one column info and one cache
     * for every element. Objects already in the cache are skipped, which covers repeats in the
     * iterator and entries reached earlier as links. Managed objects in a Realm with the same path
     * only have their row key cached, and nothing is written for them.
     */
    public static void n(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.g1(PhotoEntry.class);
        long tableNativePtr = table.getNativePtr();
        PhotoEntryColumnInfo columnInfo = (PhotoEntryColumnInfo) realm.A().i(PhotoEntry.class);
        long pkColumnIndex = columnInfo.e;
        while (objects.hasNext()) {
            PhotoEntry object = (PhotoEntry) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).c().g().R());
                continue;
            }
            long rowIndex;
            String primaryKeyValue = object.realmGet$uid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                // Same existing-key call as in l(); for an existing uid, the writes below follow
                // this call.
                Table.S(primaryKeyValue);
            }
            // Caching before the field writes lets a later element that links here reuse this row
            // key.
            cache.put(object, rowIndex);
            String realmGet$_filePath = object.realmGet$_filePath();
            if (realmGet$_filePath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$_filePath, false);
            }
            String realmGet$relType = object.realmGet$relType();
            if (realmGet$relType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$relType, false);
            }
            String realmGet$relKey = object.realmGet$relKey();
            if (realmGet$relKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$relKey, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$synced(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$sendOnMobile(), false);
            String realmGet$description = object.realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$description, false);
            }
            String realmGet$uploadTime = object.realmGet$uploadTime();
            if (realmGet$uploadTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$uploadTime, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$isAnnotated(), false);
            Double realmGet$latitude = object.realmGet$latitude();
            if (realmGet$latitude != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.n, rowIndex, realmGet$latitude, false);
            }
            Double realmGet$longitude = object.realmGet$longitude();
            if (realmGet$longitude != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.o, rowIndex, realmGet$longitude, false);
            }
            String realmGet$origin = object.realmGet$origin();
            if (realmGet$origin != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$origin, false);
            }
            String realmGet$creationTime = object.realmGet$creationTime();
            if (realmGet$creationTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$creationTime, false);
            }
            String realmGet$shapes = object.realmGet$shapes();
            if (realmGet$shapes != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$shapes, false);
            }

            PhotoEntry photoEntryrealmGet$unmodifiedImage = object.realmGet$unmodifiedImage();
            if (photoEntryrealmGet$unmodifiedImage != null) {
                Long cacheunmodifiedImage = cache.get(photoEntryrealmGet$unmodifiedImage);
                if (cacheunmodifiedImage == null) {
                    // Links still go through the single-object l(), which shares this cache. A
                    // target inserted this way is then skipped when the iterator reaches it.
                    cacheunmodifiedImage = l(realm, photoEntryrealmGet$unmodifiedImage, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.s, rowIndex, cacheunmodifiedImage, false);
            }
            Number realmGet$unmodifiedFid = object.realmGet$unmodifiedFid();
            if (realmGet$unmodifiedFid != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.t, rowIndex, realmGet$unmodifiedFid.longValue(), false);
            }
            String realmGet$fileName = object.realmGet$fileName();
            if (realmGet$fileName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, realmGet$fileName, false);
            }
            String realmGet$fileExtension = object.realmGet$fileExtension();
            if (realmGet$fileExtension != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, realmGet$fileExtension, false);
            }

            RealmList<java.lang.Long> labelsList = object.realmGet$labels();
            // A null labels list leaves the row's list as it is.
            if (labelsList != null) {
                OsList labelsOsList = new OsList(table.x(rowIndex), columnInfo.w);
                for (java.lang.Long labelsItem : labelsList) {
                    if (labelsItem == null) {
                        labelsOsList.j();
                    } else {
                        labelsOsList.i(labelsItem);
                    }
                }
            }
        }
    }

    /**
     * Insert-or-update for one object. Like l(), it finds or creates the row by uid, but it writes
     * every column: nulls are stored explicitly, an absent link is cleared with nativeNullifyLink,
     * and labels gets N() before refilling. Example: a null shapes turns a stored shapes value
     * into null, where l() would leave that column unwritten.
     */
    public static long o(Realm realm, PhotoEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).c().g().R();
        }
        Table table = realm.g1(PhotoEntry.class);
        long tableNativePtr = table.getNativePtr();
        PhotoEntryColumnInfo columnInfo = (PhotoEntryColumnInfo) realm.A().i(PhotoEntry.class);
        long pkColumnIndex = columnInfo.e;
        long rowIndex;
        String primaryKeyValue = object.realmGet$uid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing row is created; an existing one is reused and overwritten, with no
        // Table.S call.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$_filePath = object.realmGet$_filePath();
        if (realmGet$_filePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$_filePath, false);
        } else {
            // Unlike l(), a null value is written as null, so an older stored value is removed.
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$relType = object.realmGet$relType();
        if (realmGet$relType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$relType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$relKey = object.realmGet$relKey();
        if (realmGet$relKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$relKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$synced(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$sendOnMobile(), false);
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        String realmGet$uploadTime = object.realmGet$uploadTime();
        if (realmGet$uploadTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$uploadTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$isAnnotated(), false);
        Double realmGet$latitude = object.realmGet$latitude();
        if (realmGet$latitude != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.n, rowIndex, realmGet$latitude, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
        }
        Double realmGet$longitude = object.realmGet$longitude();
        if (realmGet$longitude != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.o, rowIndex, realmGet$longitude, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
        }
        String realmGet$origin = object.realmGet$origin();
        if (realmGet$origin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$origin, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
        }
        String realmGet$creationTime = object.realmGet$creationTime();
        if (realmGet$creationTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$creationTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
        }
        String realmGet$shapes = object.realmGet$shapes();
        if (realmGet$shapes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$shapes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
        }
        PhotoEntry photoEntryrealmGet$unmodifiedImage = object.realmGet$unmodifiedImage();
        if (photoEntryrealmGet$unmodifiedImage != null) {
            Long cacheunmodifiedImage = cache.get(photoEntryrealmGet$unmodifiedImage);
            if (cacheunmodifiedImage == null) {
                // The link target is written with o(), so linked entries are also fully
                // overwritten rather than partly filled.
                cacheunmodifiedImage = o(realm, photoEntryrealmGet$unmodifiedImage, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.s, rowIndex, cacheunmodifiedImage, false);
        } else {
            // Clearing the link here means a null unmodifiedImage removes any older link instead
            // of keeping it.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.s, rowIndex);
        }
        Number realmGet$unmodifiedFid = object.realmGet$unmodifiedFid();
        if (realmGet$unmodifiedFid != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.t, rowIndex, realmGet$unmodifiedFid.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
        }
        String realmGet$fileName = object.realmGet$fileName();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, realmGet$fileName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.u, rowIndex, false);
        }
        String realmGet$fileExtension = object.realmGet$fileExtension();
        if (realmGet$fileExtension != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, realmGet$fileExtension, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.v, rowIndex, false);
        }

        // N() runs even when labels is null, before any element is added, so only the new elements
        // follow it.
        OsList labelsOsList = new OsList(table.x(rowIndex), columnInfo.w);
        labelsOsList.N();
        RealmList<java.lang.Long> labelsList = object.realmGet$labels();
        if (labelsList != null) {
            for (java.lang.Long labelsItem : labelsList) {
                if (labelsItem == null) {
                    labelsOsList.j();
                } else {
                    labelsOsList.i(labelsItem);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of o(), with the same cache skipping as n(). Each new element is fully written,
     * so running it again with a fresh cache rewrites the same rows, found by uid.
     */
    public static void r(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.g1(PhotoEntry.class);
        long tableNativePtr = table.getNativePtr();
        PhotoEntryColumnInfo columnInfo = (PhotoEntryColumnInfo) realm.A().i(PhotoEntry.class);
        long pkColumnIndex = columnInfo.e;
        while (objects.hasNext()) {
            PhotoEntry object = (PhotoEntry) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            // A managed object in a Realm at the same path only records its row key, so its fields
            // are not rewritten from itself.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).c().g().R());
                continue;
            }
            long rowIndex;
            String primaryKeyValue = object.realmGet$uid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$_filePath = object.realmGet$_filePath();
            if (realmGet$_filePath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$_filePath, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
            }
            String realmGet$relType = object.realmGet$relType();
            if (realmGet$relType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$relType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
            }
            String realmGet$relKey = object.realmGet$relKey();
            if (realmGet$relKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$relKey, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$synced(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$sendOnMobile(), false);
            String realmGet$description = object.realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
            }
            String realmGet$uploadTime = object.realmGet$uploadTime();
            if (realmGet$uploadTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$uploadTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$isAnnotated(), false);
            Double realmGet$latitude = object.realmGet$latitude();
            if (realmGet$latitude != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.n, rowIndex, realmGet$latitude, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
            }
            Double realmGet$longitude = object.realmGet$longitude();
            if (realmGet$longitude != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.o, rowIndex, realmGet$longitude, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
            }
            String realmGet$origin = object.realmGet$origin();
            if (realmGet$origin != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$origin, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
            }
            String realmGet$creationTime = object.realmGet$creationTime();
            if (realmGet$creationTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$creationTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
            }
            String realmGet$shapes = object.realmGet$shapes();
            if (realmGet$shapes != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$shapes, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
            }

            PhotoEntry photoEntryrealmGet$unmodifiedImage = object.realmGet$unmodifiedImage();
            if (photoEntryrealmGet$unmodifiedImage != null) {
                Long cacheunmodifiedImage = cache.get(photoEntryrealmGet$unmodifiedImage);
                if (cacheunmodifiedImage == null) {
                    // Links go through o() with the shared cache, so a target that appears later
                    // in the iterator is skipped when it is reached.
                    cacheunmodifiedImage = o(realm, photoEntryrealmGet$unmodifiedImage, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.s, rowIndex, cacheunmodifiedImage, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.s, rowIndex);
            }
            Number realmGet$unmodifiedFid = object.realmGet$unmodifiedFid();
            if (realmGet$unmodifiedFid != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.t, rowIndex, realmGet$unmodifiedFid.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
            }
            String realmGet$fileName = object.realmGet$fileName();
            if (realmGet$fileName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, realmGet$fileName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.u, rowIndex, false);
            }
            String realmGet$fileExtension = object.realmGet$fileExtension();
            if (realmGet$fileExtension != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, realmGet$fileExtension, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.v, rowIndex, false);
            }

            OsList labelsOsList = new OsList(table.x(rowIndex), columnInfo.w);
            // As in o(), N() precedes the refill, whatever the source list holds.
            labelsOsList.N();
            RealmList<java.lang.Long> labelsList = object.realmGet$labels();
            if (labelsList != null) {
                for (java.lang.Long labelsItem : labelsList) {
                    if (labelsItem == null) {
                        labelsOsList.j();
                    } else {
                        labelsOsList.i(labelsItem);
                    }
                }
            }
        }
    }

    /**
     * Wraps a row in a new proxy. objectContext comes from the same BaseRealm.K.get() that b()
     * reads, and g is called on it with the PhotoEntry column info before the constructor runs,
     * with a() after it.
     */
    static de_velnenia_scaffolding_app_database_PhotoEntryRealmProxy t(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        objectContext.g(realm, row, realm.A().i(PhotoEntry.class), false, Collections.<String> emptyList());
        de_velnenia_scaffolding_app_database_PhotoEntryRealmProxy obj = new de_velnenia_scaffolding_app_database_PhotoEntryRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Builds a new set of column keys from the given schema; each call returns a new instance.
     */
    public static PhotoEntryColumnInfo g(OsSchemaInfo schemaInfo) {
        return new PhotoEntryColumnInfo(schemaInfo);
    }

    // Describes the expected "PhotoEntry" table layout with its 19 columns.
    private static OsObjectSchemaInfo i() {
        // Columns are declared in the same order as the keys in PhotoEntryColumnInfo. uid is the
        // only column with true in the first flag, and the three booleans are the only ones with
        // true in the last. unmodifiedImage is added with b() as an OBJECT column that names
        // PhotoEntry itself, and labels with d() as an INTEGER_LIST.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "PhotoEntry", false, 19, 0);
        builder.c("", "uid", RealmFieldType.STRING, true, false, false);
        builder.c("", "_filePath", RealmFieldType.STRING, false, false, false);
        builder.c("", "relType", RealmFieldType.STRING, false, false, false);
        builder.c("", "relKey", RealmFieldType.STRING, false, false, false);
        builder.c("", "synced", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "sendOnMobile", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "description", RealmFieldType.STRING, false, false, false);
        builder.c("", "uploadTime", RealmFieldType.STRING, false, false, false);
        builder.c("", "isAnnotated", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "latitude", RealmFieldType.DOUBLE, false, false, false);
        builder.c("", "longitude", RealmFieldType.DOUBLE, false, false, false);
        builder.c("", "origin", RealmFieldType.STRING, false, false, false);
        builder.c("", "creationTime", RealmFieldType.STRING, false, false, false);
        builder.c("", "shapes", RealmFieldType.STRING, false, false, false);
        builder.b("", "unmodifiedImage", RealmFieldType.OBJECT, "PhotoEntry");
        builder.c("", "unmodifiedFid", RealmFieldType.INTEGER, false, false, false);
        builder.c("", "fileName", RealmFieldType.STRING, false, false, false);
        builder.c("", "fileExtension", RealmFieldType.STRING, false, false, false);
        builder.d("", "labels", RealmFieldType.INTEGER_LIST, false);
        return builder.e();
    }

    /**
     * Returns the schema built when the class was initialised; every call returns the same object.
     */
    public static OsObjectSchemaInfo j() {
        return X;
    }

    /**
     * Returns "Invalid object" when the proxy is not valid. Otherwise it lists each field in
     * schema order as {name:value}, showing null as the text null. Example: uid "a1" and three
     * labels give "PhotoEntry = proxy[{uid:a1},...,{labels:RealmList<Long>[3]}]".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PhotoEntry = proxy[");
        stringBuilder.append("{uid:");
        stringBuilder.append(realmGet$uid() != null ? realmGet$uid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_filePath:");
        stringBuilder.append(realmGet$_filePath() != null ? realmGet$_filePath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relType:");
        stringBuilder.append(realmGet$relType() != null ? realmGet$relType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relKey:");
        stringBuilder.append(realmGet$relKey() != null ? realmGet$relKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{synced:");
        stringBuilder.append(realmGet$synced());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sendOnMobile:");
        stringBuilder.append(realmGet$sendOnMobile());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uploadTime:");
        stringBuilder.append(realmGet$uploadTime() != null ? realmGet$uploadTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isAnnotated:");
        stringBuilder.append(realmGet$isAnnotated());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latitude:");
        stringBuilder.append(realmGet$latitude() != null ? realmGet$latitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{longitude:");
        stringBuilder.append(realmGet$longitude() != null ? realmGet$longitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{origin:");
        stringBuilder.append(realmGet$origin() != null ? realmGet$origin() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creationTime:");
        stringBuilder.append(realmGet$creationTime() != null ? realmGet$creationTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shapes:");
        stringBuilder.append(realmGet$shapes() != null ? realmGet$shapes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unmodifiedImage:");
        // The link is printed only as the type name, so an entry that links to itself cannot send
        // toString into recursion.
        stringBuilder.append(realmGet$unmodifiedImage() != null ? "PhotoEntry" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unmodifiedFid:");
        stringBuilder.append(realmGet$unmodifiedFid() != null ? realmGet$unmodifiedFid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileName:");
        stringBuilder.append(realmGet$fileName() != null ? realmGet$fileName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileExtension:");
        stringBuilder.append(realmGet$fileExtension() != null ? realmGet$fileExtension() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{labels:");
        // Only the list size is printed, not its elements.
        stringBuilder.append("RealmList<Long>[").append(realmGet$labels().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    public static final class ClassNameHelper {}
}
