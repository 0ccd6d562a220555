/*
 * Maps ContactPersonEntry objects onto a table of fourteen string columns keyed by id. A static
 * schema description is built once, a nested column-info type resolves the column keys, and each
 * proxy instance reads and writes its row through those keys (P) and a ProxyState (Q). Static
 * helpers copy plain objects in, creating or overwriting rows by id, and insert them with or
 * without writing nulls, singly or in bulk; another makes detached copies back out. The copy and
 * insert helpers share a caller-supplied identity map so each source object is handled once per
 * call chain, and b() must have set P and Q before any getter or setter runs.
 */
package io.realm;

import de.velnenia.scaffolding.app.database.ContactPersonEntry;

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
 * Each instance stands for one row of the ContactPersonEntry table; the inherited accessors are
 * overridden so reads and writes go to that row through P's column keys and Q.
 */
public class de_velnenia_scaffolding_app_database_ContactPersonEntryRealmProxy extends ContactPersonEntry
        implements RealmObjectProxy {

    /**
     * Built once, when the class is initialised, by i(); j() hands out this same instance, so
     * every caller sees one schema description.
     */
    private static final OsObjectSchemaInfo R = i();

    /**
     * Column keys for this proxy's table; null until b() assigns it from the context, and every
     * getter and setter dereferences it.
     */
    private ContactPersonEntryColumnInfo P;
    /**
     * Per-instance state for the bound row; b() creates it and treats a non-null value as already
     * initialised, and c() exposes it to the static helpers, which read its f() and g() results.
     */
    private ProxyState<ContactPersonEntry> Q;

    /**
     * Holds the resolved key of each of the fourteen columns, looked up by property name when
     * built; accessors and the static copy and insert helpers address cells only through these
     * keys.
     */
    static final class ContactPersonEntryColumnInfo extends ColumnInfo {
        /**
         * Key of the id column, which every lookup and row-creation helper below uses as the
         * primary key column.
         */
        long e;
        /**
         * f through r hold the keys of the other thirteen string columns, in the constructor's
         * order: f personalTitle, g firstName, h lastName, i jobTitle, j phone, k cell, l fax, m
         * email, n notes, o postalCode, p city, q street, r organization.
         */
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

        ContactPersonEntryColumnInfo(OsSchemaInfo schemaInfo) {
            // The 14 here must match the number of b(...) calls below and the column count given
            // to the schema builder in i(); adding or removing a field means changing all three
            // together.
            super(14);
            // Every lookup below goes against the ContactPersonEntry entry taken from the given
            // schema, so that schema must contain the class under this exact name.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ContactPersonEntry");
            this.e = this.b("id", "id", objectSchemaInfo);
            this.f = this.b("personalTitle", "personalTitle", objectSchemaInfo);
            this.g = this.b("firstName", "firstName", objectSchemaInfo);
            this.h = this.b("lastName", "lastName", objectSchemaInfo);
            this.i = this.b("jobTitle", "jobTitle", objectSchemaInfo);
            this.j = this.b("phone", "phone", objectSchemaInfo);
            this.k = this.b("cell", "cell", objectSchemaInfo);
            this.l = this.b("fax", "fax", objectSchemaInfo);
            this.m = this.b("email", "email", objectSchemaInfo);
            this.n = this.b("notes", "notes", objectSchemaInfo);
            this.o = this.b("postalCode", "postalCode", objectSchemaInfo);
            this.p = this.b("city", "city", objectSchemaInfo);
            this.q = this.b("street", "street", objectSchemaInfo);
            this.r = this.b("organization", "organization", objectSchemaInfo);
        }

        /**
         * Copies all fourteen keys from src into dst. Both arguments are cast to
         * ContactPersonEntryColumnInfo, so any other ColumnInfo subtype throws ClassCastException;
         * a new column field must also be copied here or dst keeps its old key for it.
         */
        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final ContactPersonEntryColumnInfo srcInfo = (ContactPersonEntryColumnInfo) src;
            final ContactPersonEntryColumnInfo dstInfo = (ContactPersonEntryColumnInfo) dst;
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
        }
    }

    /**
     * The body calls Q.p(), so Q must already be non-null when it runs; b() is the method here
     * that assigns Q, and both t() and f() call g(...) on the context from BaseRealm.K.get()
     * before constructing this class and a() after.
     */
    de_velnenia_scaffolding_app_database_ContactPersonEntryRealmProxy() {
        Q.p();
    }

    /**
     * Initialises P and Q from the context returned by BaseRealm.K.get(); the early return makes
     * repeated calls harmless, so a second call keeps the first P and Q instead of rebinding the
     * proxy to another row.
     */
    @Override
    public void b() {
        if (Q != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.K.get();
        // The cast requires the context's c() to hold a ContactPersonEntryColumnInfo; any other
        // ColumnInfo type fails here with ClassCastException.
        P = (ContactPersonEntryColumnInfo) context.c();
        // Four further values from the same context are copied into the new ProxyState, so the
        // context must be filled before this method runs.
        Q = new ProxyState<ContactPersonEntry>(this);
        Q.r(context.e());
        Q.s(context.f());
        Q.o(context.b());
        Q.q(context.d());
    }

    /**
     * Returns Q as it is, which is null until b() has run; the static helpers below call c().f()
     * and c().g() on proxies they receive.
     */
    @Override
    public ProxyState<?> c() {
        return Q;
    }

    /**
     * Like every getter here, calls Q.f().h() before reading the cell through Q.g().K with this
     * field's column key; if b() has not set P and Q this throws NullPointerException.
     */
    @Override
    public String realmGet$id() {
        Q.f().h();
        return Q.g().K(P.e);
    }

    /**
     * The id column is the primary key, so this setter never writes: when Q.i() is true it returns
     * without effect, and otherwise it throws RealmException after Q.f().h(). For example,
     * realmSet$id("B") on a proxy whose Q.i() is false always throws, whatever the current id is.
     */
    @Override
    public void realmSet$id(String value) {
        if (Q.i()) {
            // Primary Key
            return;
        }
        Q.f().h();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$personalTitle() {
        Q.f().h();
        return Q.g().K(P.f);
    }

    /**
     * Every string setter below follows this shape. When Q.i() is true the write happens only if
     * Q.d() is also true, and then goes through the row's f() at row key R() with a final true
     * argument; null goes to P(...) and text to Q(...). When Q.i() is false, Q.f().h() runs first
     * and the row is written with d(...), or C(...) for null.
     */
    @Override
    public void realmSet$personalTitle(String value) {
        if (Q.i()) {
            // With Q.i() true and Q.d() false the call returns at once, so this method stores
            // nothing and reports nothing to the caller.
            if (!Q.d()) {
                return;
            }
            final Row row = Q.g();
            // Null is routed to P(...) rather than Q(...), so Q(...) only ever receives a non-null
            // string; the other branch splits the same way between C(...) and d(...).
            if (value == null) {
                row.f().P(P.f, row.R(), true);
            } else {
                row.f().Q(P.f, row.R(), value, true);
            }
        } else {
            Q.f().h();
            if (value == null) {
                Q.g().C(P.f);
            } else {
                Q.g().d(P.f, value);
            }
        }
    }

    /**
     * The getters for the remaining columns differ from realmGet$id only in which key they read
     * from P.
     */
    @Override
    public String realmGet$firstName() {
        Q.f().h();
        return Q.g().K(P.g);
    }

    /**
     * Same two-branch write as realmSet$personalTitle, against firstName's key P.g; null takes
     * P(...) or C(...), never the text-writing call.
     */
    @Override
    public void realmSet$firstName(String value) {
        if (Q.i()) {
            if (!Q.d()) {
                return;
            }
            final Row row = Q.g();
            if (value == null) {
                row.f().P(P.g, row.R(), true);
            } else {
                row.f().Q(P.g, row.R(), value, true);
            }
        } else {
            Q.f().h();
            if (value == null) {
                Q.g().C(P.g);
            } else {
                Q.g().d(P.g, value);
            }
        }
    }

    @Override
    public String realmGet$lastName() {
        Q.f().h();
        return Q.g().K(P.h);
    }

    /**
     * Writes lastName under key P.h with the shared setter pattern; when Q.i() is true but Q.d()
     * is false the new value is dropped.
     */
    @Override
    public void realmSet$lastName(String value) {
        if (Q.i()) {
            if (!Q.d()) {
                return;
            }
            final Row row = Q.g();
            if (value == null) {
                row.f().P(P.h, row.R(), true);
            } else {
                row.f().Q(P.h, row.R(), value, true);
            }
        } else {
            Q.f().h();
            if (value == null) {
                Q.g().C(P.h);
            } else {
                Q.g().d(P.h, value);
            }
        }
    }

    @Override
    public String realmGet$jobTitle() {
        Q.f().h();
        return Q.g().K(P.i);
    }

    /**
     * Writes jobTitle under key P.i; the row key passed in the Q.i() branch is row.R(), taken from
     * the same row Q.g() returns.
     */
    @Override
    public void realmSet$jobTitle(String value) {
        if (Q.i()) {
            if (!Q.d()) {
                return;
            }
            final Row row = Q.g();
            if (value == null) {
                row.f().P(P.i, row.R(), true);
            } else {
                row.f().Q(P.i, row.R(), value, true);
            }
        } else {
            Q.f().h();
            if (value == null) {
                Q.g().C(P.i);
            } else {
                Q.g().d(P.i, value);
            }
        }
    }

    @Override
    public String realmGet$phone() {
        Q.f().h();
        return Q.g().K(P.j);
    }

    /**
     * Writes phone under key P.j with the shared pattern; any string is accepted as is, with no
     * format check in this method.
     */
    @Override
    public void realmSet$phone(String value) {
        if (Q.i()) {
            if (!Q.d()) {
                return;
            }
            final Row row = Q.g();
            if (value == null) {
                row.f().P(P.j, row.R(), true);
            } else {
                row.f().Q(P.j, row.R(), value, true);
            }
        } else {
            Q.f().h();
            if (value == null) {
                Q.g().C(P.j);
            } else {
                Q.g().d(P.j, value);
            }
        }
    }

    @Override
    public String realmGet$cell() {
        Q.f().h();
        return Q.g().K(P.k);
    }

    /**
     * Writes cell under key P.k; as in the other setters, Q.f().h() is reached only on the branch
     * where Q.i() is false.
     */
    @Override
    public void realmSet$cell(String value) {
        if (Q.i()) {
            if (!Q.d()) {
                return;
            }
            final Row row = Q.g();
            if (value == null) {
                row.f().P(P.k, row.R(), true);
            } else {
                row.f().Q(P.k, row.R(), value, true);
            }
        } else {
            Q.f().h();
            if (value == null) {
                Q.g().C(P.k);
            } else {
                Q.g().d(P.k, value);
            }
        }
    }

    @Override
    public String realmGet$fax() {
        Q.f().h();
        return Q.g().K(P.l);
    }

    /**
     * Writes fax under key P.l with the shared two-branch pattern and the same null routing.
     */
    @Override
    public void realmSet$fax(String value) {
        if (Q.i()) {
            if (!Q.d()) {
                return;
            }
            final Row row = Q.g();
            if (value == null) {
                row.f().P(P.l, row.R(), true);
            } else {
                row.f().Q(P.l, row.R(), value, true);
            }
        } else {
            Q.f().h();
            if (value == null) {
                Q.g().C(P.l);
            } else {
                Q.g().d(P.l, value);
            }
        }
    }

    @Override
    public String realmGet$email() {
        Q.f().h();
        return Q.g().K(P.m);
    }

    /**
     * Writes email under key P.m; the text is stored as given, with no validation in this method.
     */
    @Override
    public void realmSet$email(String value) {
        if (Q.i()) {
            if (!Q.d()) {
                return;
            }
            final Row row = Q.g();
            if (value == null) {
                row.f().P(P.m, row.R(), true);
            } else {
                row.f().Q(P.m, row.R(), value, true);
            }
        } else {
            Q.f().h();
            if (value == null) {
                Q.g().C(P.m);
            } else {
                Q.g().d(P.m, value);
            }
        }
    }

    @Override
    public String realmGet$notes() {
        Q.f().h();
        return Q.g().K(P.n);
    }

    /**
     * Writes notes under key P.n with the shared pattern; the true final argument is passed only
     * on the Q.i() branch.
     */
    @Override
    public void realmSet$notes(String value) {
        if (Q.i()) {
            if (!Q.d()) {
                return;
            }
            final Row row = Q.g();
            if (value == null) {
                row.f().P(P.n, row.R(), true);
            } else {
                row.f().Q(P.n, row.R(), value, true);
            }
        } else {
            Q.f().h();
            if (value == null) {
                Q.g().C(P.n);
            } else {
                Q.g().d(P.n, value);
            }
        }
    }

    @Override
    public String realmGet$postalCode() {
        Q.f().h();
        return Q.g().K(P.o);
    }

    /**
     * Writes postalCode under key P.o; the column is a string, so codes with leading zeros or
     * letters pass through unchanged.
     */
    @Override
    public void realmSet$postalCode(String value) {
        if (Q.i()) {
            if (!Q.d()) {
                return;
            }
            final Row row = Q.g();
            if (value == null) {
                row.f().P(P.o, row.R(), true);
            } else {
                row.f().Q(P.o, row.R(), value, true);
            }
        } else {
            Q.f().h();
            if (value == null) {
                Q.g().C(P.o);
            } else {
                Q.g().d(P.o, value);
            }
        }
    }

    @Override
    public String realmGet$city() {
        Q.f().h();
        return Q.g().K(P.p);
    }

    /**
     * Writes city under key P.p with the shared two-branch pattern.
     */
    @Override
    public void realmSet$city(String value) {
        if (Q.i()) {
            if (!Q.d()) {
                return;
            }
            final Row row = Q.g();
            if (value == null) {
                row.f().P(P.p, row.R(), true);
            } else {
                row.f().Q(P.p, row.R(), value, true);
            }
        } else {
            Q.f().h();
            if (value == null) {
                Q.g().C(P.p);
            } else {
                Q.g().d(P.p, value);
            }
        }
    }

    @Override
    public String realmGet$street() {
        Q.f().h();
        return Q.g().K(P.q);
    }

    /**
     * Writes street under key P.q with the shared two-branch pattern and the same null routing.
     */
    @Override
    public void realmSet$street(String value) {
        if (Q.i()) {
            if (!Q.d()) {
                return;
            }
            final Row row = Q.g();
            if (value == null) {
                row.f().P(P.q, row.R(), true);
            } else {
                row.f().Q(P.q, row.R(), value, true);
            }
        } else {
            Q.f().h();
            if (value == null) {
                Q.g().C(P.q);
            } else {
                Q.g().d(P.q, value);
            }
        }
    }

    @Override
    public String realmGet$organization() {
        Q.f().h();
        return Q.g().K(P.r);
    }

    /**
     * Writes organization under key P.r, the last of the fourteen columns; it follows the same
     * pattern as the other setters.
     */
    @Override
    public void realmSet$organization(String value) {
        if (Q.i()) {
            if (!Q.d()) {
                return;
            }
            final Row row = Q.g();
            if (value == null) {
                row.f().P(P.r, row.R(), true);
            } else {
                row.f().Q(P.r, row.R(), value, true);
            }
        } else {
            Q.f().h();
            if (value == null) {
                Q.g().C(P.r);
            } else {
                Q.g().d(P.r, value);
            }
        }
    }

    /**
     * Builds the schema for class ContactPersonEntry with fourteen string properties, declared in
     * the same order as the keys in ContactPersonEntryColumnInfo. Only id gets true as its fourth
     * flag, matching its use as the primary key column in f(), l(), n(), o() and r().
     */
    private static OsObjectSchemaInfo i() {
        // The 14 sizes the builder for the fourteen c(...) calls that follow; keep it equal to
        // their count and to super(14) in the column-info constructor.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ContactPersonEntry", false, 14, 0);
        builder.c("", "id", RealmFieldType.STRING, true, false, false);
        builder.c("", "personalTitle", RealmFieldType.STRING, false, false, false);
        builder.c("", "firstName", RealmFieldType.STRING, false, false, false);
        builder.c("", "lastName", RealmFieldType.STRING, false, false, false);
        builder.c("", "jobTitle", RealmFieldType.STRING, false, false, false);
        builder.c("", "phone", RealmFieldType.STRING, false, false, false);
        builder.c("", "cell", RealmFieldType.STRING, false, false, false);
        builder.c("", "fax", RealmFieldType.STRING, false, false, false);
        builder.c("", "email", RealmFieldType.STRING, false, false, false);
        builder.c("", "notes", RealmFieldType.STRING, false, false, false);
        builder.c("", "postalCode", RealmFieldType.STRING, false, false, false);
        builder.c("", "city", RealmFieldType.STRING, false, false, false);
        builder.c("", "street", RealmFieldType.STRING, false, false, false);
        builder.c("", "organization", RealmFieldType.STRING, false, false, false);
        return builder.e();
    }

    /**
     * Returns the shared R built at class initialisation, never a fresh description.
     */
    public static OsObjectSchemaInfo j() {
        return R;
    }

    /**
     * Creates a new column-info object on every call and does not cache it, so a caller that needs
     * one per schema must keep the result itself.
     */
    public static ContactPersonEntryColumnInfo g(OsSchemaInfo schemaInfo) {
        return new ContactPersonEntryColumnInfo(schemaInfo);
    }

    /**
     * Copies a ContactPersonEntry into realm, or with update true overwrites the row that already
     * has the same id, and returns a managed object. Control passes to u() when a matching row is
     * found and to e() otherwise; both share the same cache, so an object met twice in one call
     * chain is copied once.
     */
    public static ContactPersonEntry f(Realm realm, ContactPersonEntryColumnInfo columnInfo, ContactPersonEntry object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only a non-frozen proxy is checked against its owning realm here; frozen objects,
        // objects that are not proxies and proxies with no realm skip this block and are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.c().f() != null) {
                BaseRealm otherRealm = proxy.c().f();
                // Field C of the two realms must be the same reference, or the
                // IllegalArgumentException is thrown. With equal C and the same path the object is
                // returned unchanged; with equal C but a different path it falls through and is
                // copied.
                if (otherRealm.C != realm.C) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext localContext = BaseRealm.K.get();
        // The cache maps source objects to proxies already produced in this call chain; a hit
        // returns that proxy without touching the table again.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ContactPersonEntry) cachedRealmObject;
        }

        de_velnenia_scaffolding_app_database_ContactPersonEntryRealmProxy realmObject = null;
        boolean canUpdate = update;
        // With update false this block is skipped and e() always creates a new row.
        if (canUpdate) {
            Table table = realm.g1(ContactPersonEntry.class);
            long pkColumnIndex = columnInfo.e;
            String value = object.realmGet$id();
            long rowIndex;
            // A null id is searched with table.i(...) and a non-null one with table.j(...), both
            // on the id column, and -1 marks that no row matched.
            if (value == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, value);
            }
            // Example: update true and id "A" found at row key 5 gives a proxy for row 5 whose
            // fields u() then overwrites; id "B" not found gives -1, canUpdate becomes false and
            // e() inserts a new row instead.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The context is filled with g(...) just before the proxy is constructed, and a()
                // sits in finally, so the pair stays matched even if the constructor throws.
                try {
                    localContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new de_velnenia_scaffolding_app_database_ContactPersonEntryRealmProxy();
                    // Cached before u() runs, so any later lookup of object in this call chain
                    // finds this proxy.
                    cache.put(object, realmObject);
                } finally {
                    localContext.a();
                }
            }
        }

        return (canUpdate) ? u(realm, columnInfo, realmObject, object, cache, flags) : e(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's fourteen values and returns a proxy for it. Every value,
     * null or not, is handed to the builder in column order, and the result is cached under
     * newObject so repeated references to it map to one row.
     */
    public static ContactPersonEntry e(Realm realm, ContactPersonEntryColumnInfo columnInfo, ContactPersonEntry newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ContactPersonEntry) cachedRealmObject;
        }

        Table table = realm.g1(ContactPersonEntry.class);
        // The caller's flags go straight to the builder and are not examined in this method.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.P0(columnInfo.e, newObject.realmGet$id());
        builder.P0(columnInfo.f, newObject.realmGet$personalTitle());
        builder.P0(columnInfo.g, newObject.realmGet$firstName());
        builder.P0(columnInfo.h, newObject.realmGet$lastName());
        builder.P0(columnInfo.i, newObject.realmGet$jobTitle());
        builder.P0(columnInfo.j, newObject.realmGet$phone());
        builder.P0(columnInfo.k, newObject.realmGet$cell());
        builder.P0(columnInfo.l, newObject.realmGet$fax());
        builder.P0(columnInfo.m, newObject.realmGet$email());
        builder.P0(columnInfo.n, newObject.realmGet$notes());
        builder.P0(columnInfo.o, newObject.realmGet$postalCode());
        builder.P0(columnInfo.p, newObject.realmGet$city());
        builder.P0(columnInfo.q, newObject.realmGet$street());
        builder.P0(columnInfo.r, newObject.realmGet$organization());

        // T0() produces the row from the collected values and t() wraps it in a proxy bound to
        // realm.
        de_velnenia_scaffolding_app_database_ContactPersonEntryRealmProxy realmObject = t(realm, builder.T0());
        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * Inserts one object by id and returns its row key, writing only non-null fields. A non-frozen
     * proxy whose realm has the same path is not copied; its existing row key is returned and
     * nothing is added to cache.
     */
    public static long l(Realm realm, ContactPersonEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            if (objProxy.c().f() != null && objProxy.c().f().getPath().equals(realm.getPath())) {
                return objProxy.c().g().R();
            }
        }
        Table table = realm.g1(ContactPersonEntry.class);
        long tableNativePtr = table.getNativePtr();
        ContactPersonEntryColumnInfo columnInfo = (ContactPersonEntryColumnInfo) realm.A().i(ContactPersonEntry.class);
        long primaryKeyColumnIndex = columnInfo.e;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex;
        // Rows are found by id: nativeFindFirstNull for a null id, nativeFindFirstString
        // otherwise, with -1 meaning no match.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
        }
        // No match creates a row already carrying the key; a match keeps that row and calls
        // Table.S with the key before any field is written.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
        } else {
            Table.S(primaryKeyValue);
        }
        // The row key is cached before the field writes, so the object is already recorded against
        // its row while they run.
        cache.put(object, rowIndex);
        // Null values are skipped, not written: with an existing row whose city is "X" and an
        // object whose city is null, the row keeps "X". o() differs here by writing nulls.
        String realmGet$personalTitle = object.realmGet$personalTitle();
        if (realmGet$personalTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$personalTitle, false);
        }
        String realmGet$firstName = object.realmGet$firstName();
        if (realmGet$firstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$firstName, false);
        }
        String realmGet$lastName = object.realmGet$lastName();
        if (realmGet$lastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$lastName, false);
        }
        String realmGet$jobTitle = object.realmGet$jobTitle();
        if (realmGet$jobTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$jobTitle, false);
        }
        String realmGet$phone = object.realmGet$phone();
        if (realmGet$phone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$phone, false);
        }
        String realmGet$cell = object.realmGet$cell();
        if (realmGet$cell != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$cell, false);
        }
        String realmGet$fax = object.realmGet$fax();
        if (realmGet$fax != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$fax, false);
        }
        String realmGet$email = object.realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$email, false);
        }
        String realmGet$notes = object.realmGet$notes();
        if (realmGet$notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$notes, false);
        }
        String realmGet$postalCode = object.realmGet$postalCode();
        if (realmGet$postalCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$postalCode, false);
        }
        String realmGet$city = object.realmGet$city();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$city, false);
        }
        String realmGet$street = object.realmGet$street();
        if (realmGet$street != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$street, false);
        }
        String realmGet$organization = object.realmGet$organization();
        if (realmGet$organization != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$organization, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of l() for any number of objects, with the table pointer, column info and key
     * column resolved once before the loop. Objects already in cache are skipped, so the same
     * object repeated in the iterator is written only once, and each processed object is cached
     * with its row key.
     */
    public static void n(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.g1(ContactPersonEntry.class);
        long tableNativePtr = table.getNativePtr();
        ContactPersonEntryColumnInfo columnInfo = (ContactPersonEntryColumnInfo) realm.A().i(ContactPersonEntry.class);
        long primaryKeyColumnIndex = columnInfo.e;
        ContactPersonEntry object = null;
        while (objects.hasNext()) {
            // Each element is cast to ContactPersonEntry, so an element of another model type
            // throws ClassCastException and stops the loop partway.
            object = (ContactPersonEntry)objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy)object;
                    // Same-path proxies are recorded with their current row key and skipped,
                    // unlike l(), which returns that key without caching it.
                    if (objProxy.c().f() != null && objProxy.c().f().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.c().g().R());
                        continue;
                    }
                }
                String primaryKeyValue = object.realmGet$id();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
                }
                // The same find-or-create and Table.S step as in l(); the null-skipping field
                // writes that follow also match l().
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
                } else {
                    Table.S(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$personalTitle = object.realmGet$personalTitle();
                if (realmGet$personalTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$personalTitle, false);
                }
                String realmGet$firstName = object.realmGet$firstName();
                if (realmGet$firstName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$firstName, false);
                }
                String realmGet$lastName = object.realmGet$lastName();
                if (realmGet$lastName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$lastName, false);
                }
                String realmGet$jobTitle = object.realmGet$jobTitle();
                if (realmGet$jobTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$jobTitle, false);
                }
                String realmGet$phone = object.realmGet$phone();
                if (realmGet$phone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$phone, false);
                }
                String realmGet$cell = object.realmGet$cell();
                if (realmGet$cell != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$cell, false);
                }
                String realmGet$fax = object.realmGet$fax();
                if (realmGet$fax != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$fax, false);
                }
                String realmGet$email = object.realmGet$email();
                if (realmGet$email != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$email, false);
                }
                String realmGet$notes = object.realmGet$notes();
                if (realmGet$notes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$notes, false);
                }
                String realmGet$postalCode = object.realmGet$postalCode();
                if (realmGet$postalCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$postalCode, false);
                }
                String realmGet$city = object.realmGet$city();
                if (realmGet$city != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$city, false);
                }
                String realmGet$street = object.realmGet$street();
                if (realmGet$street != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$street, false);
                }
                String realmGet$organization = object.realmGet$organization();
                if (realmGet$organization != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$organization, false);
                }
            }
        }
    }

    /**
     * Insert-or-update of one object by id, returning the row key. Unlike l(), a matched row is
     * reused without the Table.S call, and every field is written: with a row whose city is "X"
     * and an object whose city is null, the row ends with city null.
     */
    public static long o(Realm realm, ContactPersonEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            if (objProxy.c().f() != null && objProxy.c().f().getPath().equals(realm.getPath())) {
                return objProxy.c().g().R();
            }
        }
        Table table = realm.g1(ContactPersonEntry.class);
        long tableNativePtr = table.getNativePtr();
        ContactPersonEntryColumnInfo columnInfo = (ContactPersonEntryColumnInfo) realm.A().i(ContactPersonEntry.class);
        long primaryKeyColumnIndex = columnInfo.e;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
        }
        // A row is created only when the id has no match; otherwise the matched row's fields are
        // overwritten in place.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
        }
        // Cached before the field writes, as in l().
        cache.put(object, rowIndex);
        String realmGet$personalTitle = object.realmGet$personalTitle();
        if (realmGet$personalTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$personalTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$firstName = object.realmGet$firstName();
        if (realmGet$firstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$firstName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$lastName = object.realmGet$lastName();
        if (realmGet$lastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$lastName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        String realmGet$jobTitle = object.realmGet$jobTitle();
        if (realmGet$jobTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$jobTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        String realmGet$phone = object.realmGet$phone();
        if (realmGet$phone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$phone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        String realmGet$cell = object.realmGet$cell();
        if (realmGet$cell != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$cell, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        String realmGet$fax = object.realmGet$fax();
        if (realmGet$fax != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$fax, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        String realmGet$email = object.realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$email, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
        }
        String realmGet$notes = object.realmGet$notes();
        if (realmGet$notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$notes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
        }
        String realmGet$postalCode = object.realmGet$postalCode();
        if (realmGet$postalCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$postalCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
        }
        String realmGet$city = object.realmGet$city();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$city, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
        }
        String realmGet$street = object.realmGet$street();
        if (realmGet$street != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$street, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
        }
        String realmGet$organization = object.realmGet$organization();
        if (realmGet$organization != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$organization, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of o(): per object it skips cached ones, records same-path proxies by row key, and
     * otherwise finds or creates the row by id and writes the thirteen other fields, nulls
     * included. Two distinct objects with id "A" reach the same row and the later one's values
     * win, since cache is keyed by object, not by id.
     */
    public static void r(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.g1(ContactPersonEntry.class);
        long tableNativePtr = table.getNativePtr();
        ContactPersonEntryColumnInfo columnInfo = (ContactPersonEntryColumnInfo) realm.A().i(ContactPersonEntry.class);
        long primaryKeyColumnIndex = columnInfo.e;
        ContactPersonEntry object = null;
        while (objects.hasNext()) {
            // The cast makes an element of another model type throw ClassCastException, leaving
            // earlier elements already written.
            object = (ContactPersonEntry) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy)object;
                if (objProxy.c().f() != null && objProxy.c().f().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.c().g().R());
                    continue;
                }
            }
            String primaryKeyValue = object.realmGet$id();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$personalTitle = object.realmGet$personalTitle();
            if (realmGet$personalTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$personalTitle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
            }
            String realmGet$firstName = object.realmGet$firstName();
            if (realmGet$firstName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$firstName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
            }
            String realmGet$lastName = object.realmGet$lastName();
            if (realmGet$lastName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$lastName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
            }
            String realmGet$jobTitle = object.realmGet$jobTitle();
            if (realmGet$jobTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$jobTitle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
            }
            String realmGet$phone = object.realmGet$phone();
            if (realmGet$phone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$phone, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
            }
            String realmGet$cell = object.realmGet$cell();
            if (realmGet$cell != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$cell, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
            }
            String realmGet$fax = object.realmGet$fax();
            if (realmGet$fax != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$fax, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
            }
            String realmGet$email = object.realmGet$email();
            if (realmGet$email != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$email, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
            }
            String realmGet$notes = object.realmGet$notes();
            if (realmGet$notes != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$notes, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
            }
            String realmGet$postalCode = object.realmGet$postalCode();
            if (realmGet$postalCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$postalCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
            }
            String realmGet$city = object.realmGet$city();
            if (realmGet$city != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$city, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
            }
            String realmGet$street = object.realmGet$street();
            if (realmGet$street != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$street, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
            }
            String realmGet$organization = object.realmGet$organization();
            if (realmGet$organization != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$organization, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged ContactPersonEntry holding realmObject's fourteen values, honouring a
     * depth limit and a cache keyed by the managed source. Each cache entry records the shallowest
     * depth at which its source was met, and an existing copy is refilled only when reached at a
     * lower depth.
     */
    public static ContactPersonEntry h(ContactPersonEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: currentDepth 3 with maxDepth 2 returns null; a null source also returns null at
        // any depth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ContactPersonEntry unmanagedObject;
        if (cachedObject == null) {
            // A first visit creates the copy and caches it with this depth before its fields are
            // filled.
            unmanagedObject = new ContactPersonEntry();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (ContactPersonEntry) cachedObject.b;
            } else {
                unmanagedObject = (ContactPersonEntry) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }

        // The cast requires realmObject to be a RealmObjectProxy; any other ContactPersonEntry
        // throws ClassCastException here, before any field is copied.
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).c().f();

        // Values are read through the source's getters and set on the plain copy; all fourteen are
        // strings, so no nested object is followed and currentDepth matters only for the cache.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$personalTitle(realmObject.realmGet$personalTitle());
        unmanagedObject.realmSet$firstName(realmObject.realmGet$firstName());
        unmanagedObject.realmSet$lastName(realmObject.realmGet$lastName());
        unmanagedObject.realmSet$jobTitle(realmObject.realmGet$jobTitle());
        unmanagedObject.realmSet$phone(realmObject.realmGet$phone());
        unmanagedObject.realmSet$cell(realmObject.realmGet$cell());
        unmanagedObject.realmSet$fax(realmObject.realmGet$fax());
        unmanagedObject.realmSet$email(realmObject.realmGet$email());
        unmanagedObject.realmSet$notes(realmObject.realmGet$notes());
        unmanagedObject.realmSet$postalCode(realmObject.realmGet$postalCode());
        unmanagedObject.realmSet$city(realmObject.realmGet$city());
        unmanagedObject.realmSet$street(realmObject.realmGet$street());
        unmanagedObject.realmSet$organization(realmObject.realmGet$organization());

        return unmanagedObject;
    }

    /**
     * Wraps an existing row in a new proxy: the context from BaseRealm.K.get() is filled with
     * realm, the row and the ContactPersonEntry column info from realm.A(), the constructor runs,
     * then a() is called.
     */
    static de_velnenia_scaffolding_app_database_ContactPersonEntryRealmProxy t(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        objectContext.g(realm, row, realm.A().i(ContactPersonEntry.class), false, Collections.<String> emptyList());
        de_velnenia_scaffolding_app_database_ContactPersonEntryRealmProxy proxy = new de_velnenia_scaffolding_app_database_ContactPersonEntryRealmProxy();
        objectContext.a();
        return proxy;
    }

    /**
     * Overwrites the row behind realmObject with all fourteen values of newObject and returns
     * realmObject itself, the proxy f() built for the matched row, not a new one. P0 collects the
     * values in column order and V0() applies them.
     */
    static ContactPersonEntry u(Realm realm, ContactPersonEntryColumnInfo columnInfo, ContactPersonEntry realmObject, ContactPersonEntry newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.g1(ContactPersonEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id passed here equals the one f() used to find this row, so the key column receives
        // its current value.
        builder.P0(columnInfo.e, newObject.realmGet$id());
        builder.P0(columnInfo.f, newObject.realmGet$personalTitle());
        builder.P0(columnInfo.g, newObject.realmGet$firstName());
        builder.P0(columnInfo.h, newObject.realmGet$lastName());
        builder.P0(columnInfo.i, newObject.realmGet$jobTitle());
        builder.P0(columnInfo.j, newObject.realmGet$phone());
        builder.P0(columnInfo.k, newObject.realmGet$cell());
        builder.P0(columnInfo.l, newObject.realmGet$fax());
        builder.P0(columnInfo.m, newObject.realmGet$email());
        builder.P0(columnInfo.n, newObject.realmGet$notes());
        builder.P0(columnInfo.o, newObject.realmGet$postalCode());
        builder.P0(columnInfo.p, newObject.realmGet$city());
        builder.P0(columnInfo.q, newObject.realmGet$street());
        builder.P0(columnInfo.r, newObject.realmGet$organization());

        builder.V0();
        return realmObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid(this) is false; otherwise lists every
     * field in schema order as {name:value}, joined by commas, with a null field shown as the text
     * null. Example: id "A" and firstName "Z", all else null, gives ContactPersonEntry =
     * proxy[{id:A},{personalTitle:null},{firstName:Z},...]. Each non-null field is read twice,
     * once for the test and once to append.
     */
    @Override
    public String toString() {
        // The validity check comes first, so no getter is called on a proxy that
        // RealmObject.isValid rejects.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ContactPersonEntry = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{personalTitle:");
        stringBuilder.append(realmGet$personalTitle() != null ? realmGet$personalTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firstName:");
        stringBuilder.append(realmGet$firstName() != null ? realmGet$firstName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastName:");
        stringBuilder.append(realmGet$lastName() != null ? realmGet$lastName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{jobTitle:");
        stringBuilder.append(realmGet$jobTitle() != null ? realmGet$jobTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phone:");
        stringBuilder.append(realmGet$phone() != null ? realmGet$phone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cell:");
        stringBuilder.append(realmGet$cell() != null ? realmGet$cell() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fax:");
        stringBuilder.append(realmGet$fax() != null ? realmGet$fax() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notes:");
        stringBuilder.append(realmGet$notes() != null ? realmGet$notes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{postalCode:");
        stringBuilder.append(realmGet$postalCode() != null ? realmGet$postalCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city:");
        stringBuilder.append(realmGet$city() != null ? realmGet$city() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{street:");
        stringBuilder.append(realmGet$street() != null ? realmGet$street() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{organization:");
        stringBuilder.append(realmGet$organization() != null ? realmGet$organization() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    public static final class ClassNameHelper {}
}
