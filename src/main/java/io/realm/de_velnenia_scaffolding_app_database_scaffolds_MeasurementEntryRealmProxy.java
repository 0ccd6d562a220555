/*
 * Binds MeasurementEntry objects to rows of the MeasurementEntry table in a Realm file, and copies
 * them into and out of that table. A proxy instance reads and writes each field through the row
 * and realm held in U, using the column keys held in T; b() fills both from a per-thread context
 * that t() and f() set up around construction. The static side builds the expected schema once
 * into W and resolves column keys into MeasurementEntryColumnInfo. f(), e() and u() copy an object
 * in and return a proxy, l(), n(), o() and r() write rows directly and record row keys, and h()
 * copies a stored object back out as a plain MeasurementEntry. offlineId is the primary key, so
 * the insert methods and the update branch of f() locate rows by that value. Each copy and insert
 * path takes a cache map keyed by the source object, so an object met twice in one operation is
 * handled once.
 */
package io.realm;

import de.velnenia.scaffolding.app.database.scaffolds.MeasurementEntry;
import de.velnenia.scaffolding.app.database.scaffolds.ScaffoldEntry;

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
 * Every accessor dereferences U and T without a null check, so a proxy is usable only after b()
 * has filled both fields.
 */
@SuppressWarnings("all")
public class de_velnenia_scaffolding_app_database_scaffolds_MeasurementEntryRealmProxy extends MeasurementEntry
    implements RealmObjectProxy {

    public static final class ClassNameHelper {}

    // expected schema of the MeasurementEntry table
    private static final OsObjectSchemaInfo W = i();

    // column keys of this object's table
    private MeasurementEntryColumnInfo T;
    // state of the managed object (realm, row, construction flags)
    private ProxyState<MeasurementEntry> U;
    // lazily created backlink results of ScaffoldEntry.linkedMeasurements
    private RealmResults<ScaffoldEntry> V;

    /**
     * Within this file it is called only from t() and f(), each time right after g() has filled
     * the per-thread context that b() reads.
     */
    de_velnenia_scaffolding_app_database_scaffolds_MeasurementEntryRealmProxy() {
        // Needs U to be set before the constructor body runs. U has no initializer, so a value
        // stored earlier in construction, for example by b(), is not reset.
        U.p();
    }

    /**
     * Returns at once if U is already set, so repeated calls keep the first binding. Otherwise it
     * copies the column info and four values from the per-thread context into T and a new
     * ProxyState. t() and f() fill that context with g() just before constructing a proxy and
     * clear it with a() afterwards, so b() gives a correct binding only when it runs between those
     * two calls.
     */
    @Override
    public void b() {
        if (this.U != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.K.get();
        // The cast requires the context to carry a MeasurementEntryColumnInfo; g() in t() and f()
        // always passes one for MeasurementEntry.
        this.T = (MeasurementEntryColumnInfo) context.c();

        // The ProxyState is created and then populated step by step; U is assigned before the
        // setters run, so a second b() call during population returns at once.
        this.U = new ProxyState<>(this);
        U.r(context.e());
        U.s(context.f());
        U.o(context.b());
        U.q(context.d());
    }

    /**
     * Every getter takes the same two steps: h() on the realm held by U, then a read of its column
     * key from T on the row held by U. String getters use K, long getters p, double getters G and
     * the boolean getter n.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        U.f().h();
        return (java.lang.String) U.g().K(T.e);
    }

    /**
     * Setters have two paths. When U.i() is true, the write goes through the row's table,
     * addressed by the row key R() with a trailing true flag, and is dropped entirely if U.d() is
     * false. Otherwise h() is called on the realm and the value is set on the row itself.
     */
    @Override
    public void realmSet$id(String value) {
        if (U.i()) {
            if (!U.d()) {
                return;
            }
            final Row row = U.g();
            // A null String takes the call that stores null on both paths, because id is a String
            // column whose last flag in i() is false, as for every String column there.
            if (value == null) {
                row.f().P(T.e, row.R(), true);
            } else {
                row.f().Q(T.e, row.R(), value, true);
            }
        } else {
            U.f().h();
            if (value == null) {
                U.g().C(T.e);
            } else {
                U.g().d(T.e, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$offlineId() {
        U.f().h();
        return (java.lang.String) U.g().K(T.f);
    }

    /**
     * offlineId is the primary key column. While U.i() is true this setter returns without
     * writing, so the key is stored only by the copy and insert paths. On a constructed proxy it
     * calls h() and then throws in every case, even when the new value equals the stored one.
     */
    @Override
    public void realmSet$offlineId(String value) {
        if (U.i()) {
            return;
        }
        U.f().h();
        // The thrown RealmException is unchecked, so callers of the setter get no compile-time
        // signal that this path always fails.
        throw new io.realm.exceptions.RealmException("Primary key field 'offlineId' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$itemId() {
        U.f().h();
        return (long) U.g().p(T.g);
    }

    /**
     * Same two paths as the String setters but with no null case, since a long cannot be null. The
     * table call O takes the column key, the row key, the value and the true flag.
     */
    @Override
    public void realmSet$itemId(long value) {
        if (U.i()) {
            if (!U.d()) {
                return;
            }
            final Row row = U.g();
            row.f().O(T.g, row.R(), value, true);
        } else {
            U.f().h();
            U.g().t(T.g, value);
        }
    }

    /**
     * projectNo must use key h, the key MeasurementEntryColumnInfo resolves for projectNo; any
     * other key would read a different column of the same row without an error.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$projectNo() {
        U.f().h();
        return (long) U.g().p(T.h);
    }

    @Override
    public void realmSet$projectNo(long value) {
        if (U.i()) {
            if (!U.d()) {
                return;
            }
            final Row row = U.g();
            row.f().O(T.h, row.R(), value, true);
        } else {
            U.f().h();
            U.g().t(T.h, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$contractServiceSheetId() {
        U.f().h();
        return (long) U.g().p(T.i);
    }

    /**
     * Follows the itemId setter exactly, with key i. When U.d() is false during construction, the
     * written value is skipped, not replaced with zero.
     */
    @Override
    public void realmSet$contractServiceSheetId(long value) {
        if (U.i()) {
            if (!U.d()) {
                return;
            }
            final Row row = U.g();
            row.f().O(T.i, row.R(), value, true);
        } else {
            U.f().h();
            U.g().t(T.i, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$itemType() {
        U.f().h();
        return (java.lang.String) U.g().K(T.j);
    }

    /**
     * itemType is a nullable String column like id, so null is stored as a real null rather than
     * as an empty string.
     */
    @Override
    public void realmSet$itemType(String value) {
        if (U.i()) {
            if (!U.d()) {
                return;
            }
            final Row row = U.g();
            if (value == null) {
                row.f().P(T.j, row.R(), true);
            } else {
                row.f().Q(T.j, row.R(), value, true);
            }
        } else {
            U.f().h();
            if (value == null) {
                U.g().C(T.j);
            } else {
                U.g().d(T.j, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$description() {
        U.f().h();
        return (java.lang.String) U.g().K(T.k);
    }

    /**
     * description behaves like itemType. A null passed here clears the stored text on either path.
     */
    @Override
    public void realmSet$description(String value) {
        if (U.i()) {
            if (!U.d()) {
                return;
            }
            final Row row = U.g();
            if (value == null) {
                row.f().P(T.k, row.R(), true);
            } else {
                row.f().Q(T.k, row.R(), value, true);
            }
        } else {
            U.f().h();
            if (value == null) {
                U.g().C(T.k);
            } else {
                U.g().d(T.k, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$serviceItemNo() {
        U.f().h();
        return (java.lang.String) U.g().K(T.l);
    }

    /**
     * serviceItemNo is kept as a String column, not a number, so values with leading zeros or
     * letters survive unchanged.
     */
    @Override
    public void realmSet$serviceItemNo(String value) {
        if (U.i()) {
            if (!U.d()) {
                return;
            }
            final Row row = U.g();
            if (value == null) {
                row.f().P(T.l, row.R(), true);
            } else {
                row.f().Q(T.l, row.R(), value, true);
            }
        } else {
            U.f().h();
            if (value == null) {
                U.g().C(T.l);
            } else {
                U.g().d(T.l, value);
            }
        }
    }

    /**
     * Double columns are read with G and written with L on the table or P on the row. All seven
     * double fields, quantityCount through totalPrice, share this shape and differ only in their
     * keys, m through s.
     */
    @Override
    @SuppressWarnings("cast")
    public double realmGet$quantityCount() {
        U.f().h();
        return (double) U.g().G(T.m);
    }

    @Override
    public void realmSet$quantityCount(double value) {
        if (U.i()) {
            if (!U.d()) {
                return;
            }
            final Row row = U.g();
            row.f().L(T.m, row.R(), value, true);
        } else {
            U.f().h();
            U.g().P(T.m, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$quantityLength() {
        U.f().h();
        return (double) U.g().G(T.n);
    }

    /**
     * quantityLength writes only its own column with key n; no other quantity field is touched or
     * recomputed.
     */
    @Override
    public void realmSet$quantityLength(double value) {
        if (U.i()) {
            if (!U.d()) {
                return;
            }
            final Row row = U.g();
            row.f().L(T.n, row.R(), value, true);
        } else {
            U.f().h();
            U.g().P(T.n, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$quantityDepth() {
        U.f().h();
        return (double) U.g().G(T.o);
    }

    @Override
    public void realmSet$quantityDepth(double value) {
        if (U.i()) {
            if (!U.d()) {
                return;
            }
            final Row row = U.g();
            row.f().L(T.o, row.R(), value, true);
        } else {
            U.f().h();
            U.g().P(T.o, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$quantityHeight() {
        U.f().h();
        return (double) U.g().G(T.p);
    }

    /**
     * quantityHeight, like the other doubles, stores the value as given, including NaN or negative
     * numbers, since nothing here range-checks it.
     */
    @Override
    public void realmSet$quantityHeight(double value) {
        if (U.i()) {
            if (!U.d()) {
                return;
            }
            final Row row = U.g();
            row.f().L(T.p, row.R(), value, true);
        } else {
            U.f().h();
            U.g().P(T.p, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$quantity() {
        U.f().h();
        return (double) U.g().G(T.q);
    }

    /**
     * quantity is stored independently of quantityCount and the three dimensions; nothing in this
     * class derives it from them.
     */
    @Override
    public void realmSet$quantity(double value) {
        if (U.i()) {
            if (!U.d()) {
                return;
            }
            final Row row = U.g();
            row.f().L(T.q, row.R(), value, true);
        } else {
            U.f().h();
            U.g().P(T.q, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$unitPrice() {
        U.f().h();
        return (double) U.g().G(T.r);
    }

    /**
     * unitPrice and totalPrice are separate columns and neither setter updates the other, so a
     * caller that changes one must set the other itself if they are meant to agree.
     */
    @Override
    public void realmSet$unitPrice(double value) {
        if (U.i()) {
            if (!U.d()) {
                return;
            }
            final Row row = U.g();
            row.f().L(T.r, row.R(), value, true);
        } else {
            U.f().h();
            U.g().P(T.r, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$totalPrice() {
        U.f().h();
        return (double) U.g().G(T.s);
    }

    @Override
    public void realmSet$totalPrice(double value) {
        if (U.i()) {
            if (!U.d()) {
                return;
            }
            final Row row = U.g();
            row.f().L(T.s, row.R(), value, true);
        } else {
            U.f().h();
            U.g().P(T.s, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$currency() {
        U.f().h();
        return (java.lang.String) U.g().K(T.t);
    }

    /**
     * currency is a nullable String column like id and follows the same null handling on both
     * setter paths.
     */
    @Override
    public void realmSet$currency(String value) {
        if (U.i()) {
            if (!U.d()) {
                return;
            }
            final Row row = U.g();
            if (value == null) {
                row.f().P(T.t, row.R(), true);
            } else {
                row.f().Q(T.t, row.R(), value, true);
            }
        } else {
            U.f().h();
            if (value == null) {
                U.g().C(T.t);
            } else {
                U.g().d(T.t, value);
            }
        }
    }

    /**
     * The boolean column is read with n, and written with K on the table or g on the row.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$synced() {
        U.f().h();
        return (boolean) U.g().n(T.u);
    }

    @Override
    public void realmSet$synced(boolean value) {
        if (U.i()) {
            if (!U.d()) {
                return;
            }
            final Row row = U.g();
            row.f().K(T.u, row.R(), value, true);
        } else {
            U.f().h();
            U.g().g(T.u, value);
        }
    }

    /**
     * Besides h(), this getter calls F() on the row, and it builds nothing until first use. The
     * first call creates the results of ScaffoldEntry rows whose linkedMeasurements point at this
     * row and stores them in V; later calls return that same instance. This class defines no
     * setter for scaffold, since its contents come from other objects.
     */
    @Override
    @SuppressWarnings("unchecked")
    public RealmResults<ScaffoldEntry> realmGet$scaffold() {
        final BaseRealm realm = U.f();
        realm.h();
        U.g().F();
        // The two checks above still run on every call, so a cached V is returned only after the
        // realm and row have been checked again.
        if (V != null) {
            return V;
        }
        V = RealmResults.m(realm, U.g(), ScaffoldEntry.class, "linkedMeasurements");
        return V;
    }

    /**
     * The builder is sized for 17 persisted columns and 1 computed property, matching the 17 c()
     * calls and the single a() call below. Adding a field means changing both counts and
     * MeasurementEntryColumnInfo. In each c() call the first flag is true only for offlineId, the
     * primary key, and the last flag is true for every long, double and boolean column and false
     * for every String column.
     */
    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo i() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "MeasurementEntry", false, 17, 1);
        builder.c("", "id", RealmFieldType.STRING, false, false, false);
        builder.c("", "offlineId", RealmFieldType.STRING, true, false, false);
        builder.c("", "itemId", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "projectNo", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "contractServiceSheetId", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "itemType", RealmFieldType.STRING, false, false, false);
        builder.c("", "description", RealmFieldType.STRING, false, false, false);
        builder.c("", "serviceItemNo", RealmFieldType.STRING, false, false, false);
        builder.c("", "quantityCount", RealmFieldType.DOUBLE, false, false, true);
        builder.c("", "quantityLength", RealmFieldType.DOUBLE, false, false, true);
        builder.c("", "quantityDepth", RealmFieldType.DOUBLE, false, false, true);
        builder.c("", "quantityHeight", RealmFieldType.DOUBLE, false, false, true);
        builder.c("", "quantity", RealmFieldType.DOUBLE, false, false, true);
        builder.c("", "unitPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.c("", "totalPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.c("", "currency", RealmFieldType.STRING, false, false, false);
        builder.c("", "synced", RealmFieldType.BOOLEAN, false, false, true);
        // Declares scaffold as a computed property over ScaffoldEntry.linkedMeasurements. It gets
        // no column key, which is why realmGet$scaffold runs a query instead of reading a column.
        builder.a("scaffold","ScaffoldEntry", "linkedMeasurements");
        return builder.e();
    }

    public static OsObjectSchemaInfo j() {
        return W;
    }

    /**
     * Resolves column keys against a concrete schema. The result is what f(), e() and u() receive
     * as columnInfo.
     */
    public static MeasurementEntryColumnInfo g(OsSchemaInfo schemaInfo) {
        return new MeasurementEntryColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed MeasurementEntry for object. A non-frozen proxy already in this realm's
     * file is returned unchanged, and one whose realm has a different C is rejected. An object
     * already in cache returns its earlier copy. Otherwise, with update true, the row whose
     * offlineId matches is overwritten through u(); if there is no match, or update is false, e()
     * inserts a new row.
     */
    @SuppressWarnings("cast")
    public static MeasurementEntry f(Realm realm, MeasurementEntryColumnInfo columnInfo, MeasurementEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy)object;
            final BaseRealm otherRealm = proxy.c().f();
            if (otherRealm != null) {
                // C is compared before the path, so an object from another realm instance with a
                // different C is rejected even when both use the same file.
                if (otherRealm.C != realm.C) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A proxy already stored in the same file skips every copy step below, including
                // the cache lookup and insertion.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        // The cache is checked only after the proxy test, so a managed object from another file
        // still goes through the cache and lookup path.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MeasurementEntry) cachedRealmObject;
        }

        de_velnenia_scaffolding_app_database_scaffolds_MeasurementEntryRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.g1(MeasurementEntry.class);
            long pkColumnIndex = columnInfo.f;
            String value = object.realmGet$offlineId();
            long rowIndex;
            // A null offlineId is looked up with i(), which takes no value, and any other key with
            // j(). The code treats -1 from either as "no row"; for example, update true with
            // offlineId "A" absent gives -1, so canUpdate turns false and e() inserts a new row.
            if (value == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The proxy is bound to the found row by filling the per-thread context before
                // construction. The finally block calls a() even if construction throws, and the
                // proxy is cached under the source object before u() copies values into it.
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.de_velnenia_scaffolding_app_database_scaffolds_MeasurementEntryRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        // canUpdate is true here only when update was requested and a matching row exists, so u()
        // always receives a non-null realmObject.
        if (canUpdate) {
            return u(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return e(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Inserts one new row built from every field of newObject, offlineId included, then wraps it
     * with t(). Because of the cache check at entry and the put at the end, the same source object
     * passed twice in one operation gets one row and one proxy, not two.
     */
    public static MeasurementEntry e(Realm realm, MeasurementEntryColumnInfo columnInfo, MeasurementEntry newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MeasurementEntry) cachedRealmObject;
        }

        Table table = realm.g1(MeasurementEntry.class);
        // The flags are handed to the builder unchanged; this method does not inspect them.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.P0(columnInfo.e, newObject.realmGet$id());
        builder.P0(columnInfo.f, newObject.realmGet$offlineId());
        builder.C0(columnInfo.g, newObject.realmGet$itemId());
        builder.C0(columnInfo.h, newObject.realmGet$projectNo());
        builder.C0(columnInfo.i, newObject.realmGet$contractServiceSheetId());
        builder.P0(columnInfo.j, newObject.realmGet$itemType());
        builder.P0(columnInfo.k, newObject.realmGet$description());
        builder.P0(columnInfo.l, newObject.realmGet$serviceItemNo());
        builder.r0(columnInfo.m, newObject.realmGet$quantityCount());
        builder.r0(columnInfo.n, newObject.realmGet$quantityLength());
        builder.r0(columnInfo.o, newObject.realmGet$quantityDepth());
        builder.r0(columnInfo.p, newObject.realmGet$quantityHeight());
        builder.r0(columnInfo.q, newObject.realmGet$quantity());
        builder.r0(columnInfo.r, newObject.realmGet$unitPrice());
        builder.r0(columnInfo.s, newObject.realmGet$totalPrice());
        builder.P0(columnInfo.t, newObject.realmGet$currency());
        builder.p0(columnInfo.u, newObject.realmGet$synced());

        // T0() produces the new row, and the proxy is created only afterwards, so t() binds it to
        // a row that already holds every value.
        Row row = builder.T0();
        de_velnenia_scaffolding_app_database_scaffolds_MeasurementEntryRealmProxy realmObjectCopy = t(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    // Creates an unmanaged copy, reusing cached copies made at the same or a lower depth.
    public static MeasurementEntry h(MeasurementEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null past maxDepth or for a null input. Copies are kept in cache with the depth
        // they were made at. A copy made at depth 2 and met again at depth 3 is returned as is;
        // met again at depth 1, the same instance is filled again and its recorded depth lowered
        // to 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MeasurementEntry unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MeasurementEntry();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (MeasurementEntry) cachedObject.b;
            }
            unmanagedObject = (MeasurementEntry) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // The cast requires realmObject to be a RealmObjectProxy, so only managed objects may be
        // passed here.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).c().f();
        // All 17 copied fields are plain values, so no nested h() call is made and maxDepth only
        // decides whether this object itself is copied. The scaffold backlink is not copied.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$offlineId(realmObject.realmGet$offlineId());
        unmanagedObject.realmSet$itemId(realmObject.realmGet$itemId());
        unmanagedObject.realmSet$projectNo(realmObject.realmGet$projectNo());
        unmanagedObject.realmSet$contractServiceSheetId(realmObject.realmGet$contractServiceSheetId());
        unmanagedObject.realmSet$itemType(realmObject.realmGet$itemType());
        unmanagedObject.realmSet$description(realmObject.realmGet$description());
        unmanagedObject.realmSet$serviceItemNo(realmObject.realmGet$serviceItemNo());
        unmanagedObject.realmSet$quantityCount(realmObject.realmGet$quantityCount());
        unmanagedObject.realmSet$quantityLength(realmObject.realmGet$quantityLength());
        unmanagedObject.realmSet$quantityDepth(realmObject.realmGet$quantityDepth());
        unmanagedObject.realmSet$quantityHeight(realmObject.realmGet$quantityHeight());
        unmanagedObject.realmSet$quantity(realmObject.realmGet$quantity());
        unmanagedObject.realmSet$unitPrice(realmObject.realmGet$unitPrice());
        unmanagedObject.realmSet$totalPrice(realmObject.realmGet$totalPrice());
        unmanagedObject.realmSet$currency(realmObject.realmGet$currency());
        unmanagedObject.realmSet$synced(realmObject.realmGet$synced());
        return unmanagedObject;
    }

    /**
     * Writes object straight into the table without building a proxy, and returns its row key. A
     * non-frozen proxy from the same file reports its current row key and nothing is written.
     * Otherwise the row is found by offlineId or created with createRowWithPrimaryKey; an existing
     * match is passed to Table.S before any field is written.
     */
    public static long l(Realm realm, MeasurementEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.c().f() != null && objectProxy.c().f().getPath().equals(realm.getPath())) {
                return objectProxy.c().g().R();
            }
        }
        Table table = realm.g1(MeasurementEntry.class);
        long tableNativePtr = table.getNativePtr();
        // Column keys come from the realm's own schema via A(), not from a caller-supplied column
        // info as in f().
        MeasurementEntryColumnInfo columnInfo = (MeasurementEntryColumnInfo) realm.A().i(MeasurementEntry.class);
        long pkColumnIndex = columnInfo.f;
        String offlineId = object.realmGet$offlineId();
        long rowIndex;
        if (offlineId == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, offlineId);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, offlineId);
        } else {
            Table.S(offlineId);
        }
        // The row key is cached before the fields are written, so n() called with the same map
        // skips this object.
        cache.put(object, rowIndex);
        // A null String is not written here, so that column keeps whatever the row already holds.
        // o() differs by writing null explicitly.
        String realmGet$id = object.realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$id, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$itemId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$projectNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$contractServiceSheetId(), false);
        String realmGet$itemType = object.realmGet$itemType();
        if (realmGet$itemType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$itemType, false);
        }
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$description, false);
        }
        String realmGet$serviceItemNo = object.realmGet$serviceItemNo();
        if (realmGet$serviceItemNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$serviceItemNo, false);
        }
        // Doubles and longs are written unconditionally, since primitives have no null case to
        // skip.
        Table.nativeSetDouble(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$quantityCount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$quantityLength(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$quantityDepth(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.p, rowIndex, object.realmGet$quantityHeight(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.q, rowIndex, object.realmGet$quantity(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.r, rowIndex, object.realmGet$unitPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.s, rowIndex, object.realmGet$totalPrice(), false);
        String realmGet$currency = object.realmGet$currency();
        if (realmGet$currency != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, realmGet$currency, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.u, rowIndex, object.realmGet$synced(), false);
        return rowIndex;
    }

    /**
     * Batch form of l(). The table, native pointer and column info are fetched once for the whole
     * iterator, and each element is handled like l() except that nothing is returned. Objects
     * already in cache are skipped, so an element that appears twice is written once. Each element
     * must be a MeasurementEntry for the cast.
     */
    public static void n(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.g1(MeasurementEntry.class);
        long tableNativePtr = table.getNativePtr();
        MeasurementEntryColumnInfo columnInfo = (MeasurementEntryColumnInfo) realm.A().i(MeasurementEntry.class);
        long pkColumnIndex = columnInfo.f;
        MeasurementEntry object = null;
        while (objects.hasNext()) {
            object = (MeasurementEntry) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.c().f() != null && objectProxy.c().f().getPath().equals(realm.getPath())) {
                        // A proxy already in this file only records its row key; continue moves to
                        // the next element without touching its columns.
                        cache.put(object, objectProxy.c().g().R());
                        continue;
                    }
                }
                String offlineId = object.realmGet$offlineId();
                long rowIndex;
                if (offlineId == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, offlineId);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, offlineId);
                } else {
                    // As in l(), a found offlineId goes to Table.S, and writing continues only if
                    // that call returns.
                    Table.S(offlineId);
                }
                cache.put(object, rowIndex);
                String realmGet$id = object.realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$id, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$itemId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$projectNo(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$contractServiceSheetId(), false);
                String realmGet$itemType = object.realmGet$itemType();
                if (realmGet$itemType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$itemType, false);
                }
                String realmGet$description = object.realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$description, false);
                }
                String realmGet$serviceItemNo = object.realmGet$serviceItemNo();
                if (realmGet$serviceItemNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$serviceItemNo, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$quantityCount(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$quantityLength(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$quantityDepth(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.p, rowIndex, object.realmGet$quantityHeight(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.q, rowIndex, object.realmGet$quantity(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.r, rowIndex, object.realmGet$unitPrice(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.s, rowIndex, object.realmGet$totalPrice(), false);
                String realmGet$currency = object.realmGet$currency();
                if (realmGet$currency != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, realmGet$currency, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.u, rowIndex, object.realmGet$synced(), false);
            }
        }
    }

    /**
     * Same lookup as l(), but an existing row with the same offlineId is reused and overwritten
     * instead of being passed to Table.S. Every String column is written even when null. For
     * example, if the stored description is "x" and the object's description is null,
     * nativeSetNull clears it, whereas skipping nulls would leave "x" in place.
     */
    public static long o(Realm realm, MeasurementEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.c().f() != null && objectProxy.c().f().getPath().equals(realm.getPath())) {
                return objectProxy.c().g().R();
            }
        }
        Table table = realm.g1(MeasurementEntry.class);
        long tableNativePtr = table.getNativePtr();
        MeasurementEntryColumnInfo columnInfo = (MeasurementEntryColumnInfo) realm.A().i(MeasurementEntry.class);
        long pkColumnIndex = columnInfo.f;
        String offlineId = object.realmGet$offlineId();
        long rowIndex;
        if (offlineId == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, offlineId);
        }
        if (rowIndex == -1L) {
            // Only a missing key creates a row, and the key may be null, matching the null lookup
            // above.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, offlineId);
        }
        cache.put(object, rowIndex);
        String realmGet$id = object.realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$itemId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$projectNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$contractServiceSheetId(), false);
        String realmGet$itemType = object.realmGet$itemType();
        if (realmGet$itemType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$itemType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        String realmGet$serviceItemNo = object.realmGet$serviceItemNo();
        if (realmGet$serviceItemNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$serviceItemNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$quantityCount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$quantityLength(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$quantityDepth(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.p, rowIndex, object.realmGet$quantityHeight(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.q, rowIndex, object.realmGet$quantity(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.r, rowIndex, object.realmGet$unitPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.s, rowIndex, object.realmGet$totalPrice(), false);
        String realmGet$currency = object.realmGet$currency();
        if (realmGet$currency != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, realmGet$currency, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.u, rowIndex, object.realmGet$synced(), false);
        return rowIndex;
    }

    /**
     * Batch form of o(), with the same once-per-call table setup and cache skipping as n().
     * Elements are written in iterator order, each with the null-clearing behaviour of o().
     */
    public static void r(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.g1(MeasurementEntry.class);
        long tableNativePtr = table.getNativePtr();
        MeasurementEntryColumnInfo columnInfo = (MeasurementEntryColumnInfo) realm.A().i(MeasurementEntry.class);
        long pkColumnIndex = columnInfo.f;
        MeasurementEntry object = null;
        while (objects.hasNext()) {
            object = (MeasurementEntry) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.c().f() != null && objectProxy.c().f().getPath().equals(realm.getPath())) {
                        // Same-file proxies are recorded and skipped exactly as in n(); their
                        // stored values are not refreshed from the object.
                        cache.put(object, objectProxy.c().g().R());
                        continue;
                    }
                }
                String offlineId = object.realmGet$offlineId();
                long rowIndex;
                if (offlineId == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, offlineId);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, offlineId);
                }
                cache.put(object, rowIndex);
                String realmGet$id = object.realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$itemId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$projectNo(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$contractServiceSheetId(), false);
                String realmGet$itemType = object.realmGet$itemType();
                if (realmGet$itemType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$itemType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
                }
                String realmGet$description = object.realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
                }
                String realmGet$serviceItemNo = object.realmGet$serviceItemNo();
                if (realmGet$serviceItemNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$serviceItemNo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$quantityCount(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$quantityLength(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$quantityDepth(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.p, rowIndex, object.realmGet$quantityHeight(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.q, rowIndex, object.realmGet$quantity(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.r, rowIndex, object.realmGet$unitPrice(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.s, rowIndex, object.realmGet$totalPrice(), false);
                String realmGet$currency = object.realmGet$currency();
                if (realmGet$currency != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, realmGet$currency, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.u, rowIndex, object.realmGet$synced(), false);
            }
        }
    }

    /**
     * Wraps an existing row in a new proxy. g() fills the per-thread context with the realm, the
     * row and the column info looked up through realm.A(); b() reads exactly this context into T
     * and U. a() is called once the constructor has returned.
     */
    static de_velnenia_scaffolding_app_database_scaffolds_MeasurementEntryRealmProxy t(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        objectContext.g(realm, row, realm.A().i(MeasurementEntry.class), false, Collections.<String> emptyList());
        de_velnenia_scaffolding_app_database_scaffolds_MeasurementEntryRealmProxy obj = new de_velnenia_scaffolding_app_database_scaffolds_MeasurementEntryRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Overwrites the row already bound to realmObject with every field of newObject, including
     * offlineId, which f() matched against that row before calling this. V0() is called once after
     * all values are set. realmObject is returned, so the instance f() cached stays the answer for
     * newObject.
     */
    static MeasurementEntry u(Realm realm, MeasurementEntryColumnInfo columnInfo, MeasurementEntry realmObject, MeasurementEntry newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.g1(MeasurementEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.P0(columnInfo.e, newObject.realmGet$id());
        builder.P0(columnInfo.f, newObject.realmGet$offlineId());
        builder.C0(columnInfo.g, newObject.realmGet$itemId());
        builder.C0(columnInfo.h, newObject.realmGet$projectNo());
        builder.C0(columnInfo.i, newObject.realmGet$contractServiceSheetId());
        builder.P0(columnInfo.j, newObject.realmGet$itemType());
        builder.P0(columnInfo.k, newObject.realmGet$description());
        builder.P0(columnInfo.l, newObject.realmGet$serviceItemNo());
        builder.r0(columnInfo.m, newObject.realmGet$quantityCount());
        builder.r0(columnInfo.n, newObject.realmGet$quantityLength());
        builder.r0(columnInfo.o, newObject.realmGet$quantityDepth());
        builder.r0(columnInfo.p, newObject.realmGet$quantityHeight());
        builder.r0(columnInfo.q, newObject.realmGet$quantity());
        builder.r0(columnInfo.r, newObject.realmGet$unitPrice());
        builder.r0(columnInfo.s, newObject.realmGet$totalPrice());
        builder.P0(columnInfo.t, newObject.realmGet$currency());
        builder.p0(columnInfo.u, newObject.realmGet$synced());

        builder.V0();
        return realmObject;
    }

    /**
     * Produces one {name:value} group per field in schema order, joined by commas inside
     * proxy[...], and prints a null String as the text null. An object with id null, offlineId "A"
     * and itemId 7 begins MeasurementEntry = proxy[{id:null},{offlineId:A},{itemId:7}. The
     * scaffold backlink is not printed.
     */
    @Override
    public String toString() {
        // Checked first because every getter below reads the row; a deleted or closed object
        // prints as Invalid object instead of failing.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MeasurementEntry = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{offlineId:");
        stringBuilder.append(realmGet$offlineId() != null ? realmGet$offlineId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemId:");
        stringBuilder.append(realmGet$itemId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{projectNo:");
        stringBuilder.append(realmGet$projectNo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contractServiceSheetId:");
        stringBuilder.append(realmGet$contractServiceSheetId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemType:");
        stringBuilder.append(realmGet$itemType() != null ? realmGet$itemType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serviceItemNo:");
        stringBuilder.append(realmGet$serviceItemNo() != null ? realmGet$serviceItemNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quantityCount:");
        stringBuilder.append(realmGet$quantityCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quantityLength:");
        stringBuilder.append(realmGet$quantityLength());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quantityDepth:");
        stringBuilder.append(realmGet$quantityDepth());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quantityHeight:");
        stringBuilder.append(realmGet$quantityHeight());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quantity:");
        stringBuilder.append(realmGet$quantity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unitPrice:");
        stringBuilder.append(realmGet$unitPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalPrice:");
        stringBuilder.append(realmGet$totalPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currency:");
        stringBuilder.append(realmGet$currency() != null ? realmGet$currency() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{synced:");
        stringBuilder.append(realmGet$synced());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes U to the static helpers, which reach the realm through c().f() and the row through
     * c().g() to decide whether an object is already stored in a given file.
     */
    @Override
    public ProxyState<?> c() {
        return U;
    }

    /**
     * Combines the file path, the table name and the row key with the usual 17/31 scheme, so
     * proxies on the same row of the same file hash alike, as equals requires.
     */
    @Override
    public int hashCode() {
        String realmName = U.f().getPath();
        String tableName = U.g().f().u();
        long rowIndex = U.g().R();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row key is folded by XOR of its halves: row key 5 gives 5 ^ 0 = 5, and row
        // key 4294967297 (2^32 + 1) gives 1 ^ 1 = 0 in the low bits.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when class, file path, F() result, version ID of F, table name
     * and row key all match. Field values are never compared, so two rows holding identical data
     * are unequal, and so is the same row seen at two different versions.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        de_velnenia_scaffolding_app_database_scaffolds_MeasurementEntryRealmProxy aMeasurementEntry = (de_velnenia_scaffolding_app_database_scaffolds_MeasurementEntryRealmProxy)o;

        BaseRealm otherRealm = aMeasurementEntry.U.f();
        BaseRealm thisRealm = U.f();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.F() != otherRealm.F()) return false;
        if (!thisRealm.F.getVersionID().equals(otherRealm.F.getVersionID())) {
            return false;
        }

        String tableName = U.g().f().u();
        String otherTableName = aMeasurementEntry.U.g().f().u();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (U.g().R() != aMeasurementEntry.U.g().R()) return false;

        return true;
    }

    /**
     * Holds the column key for each persisted field, resolved by name from the live schema rather
     * than assumed from declaration order. The fields are not final because c() overwrites them in
     * place.
     */
    static final class MeasurementEntryColumnInfo extends ColumnInfo {
        long e; // id
        long f; // offlineId (primary key)
        long g; // itemId
        long h; // projectNo
        long i; // contractServiceSheetId
        long j; // itemType
        long k; // description
        long l; // serviceItemNo
        long m; // quantityCount
        long n; // quantityLength
        long o; // quantityDepth
        long p; // quantityHeight
        long q; // quantity
        long r; // unitPrice
        long s; // totalPrice
        long t; // currency
        long u; // synced

        MeasurementEntryColumnInfo(OsSchemaInfo schemaInfo) {
            // 17 matches the number of keys resolved below and the column count passed to the
            // builder in i().
            super(17);
            // Looks the table up under MeasurementEntry, the same name i() gives its builder.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("MeasurementEntry");
            e = b("id", "id", objectSchemaInfo);
            f = b("offlineId", "offlineId", objectSchemaInfo);
            g = b("itemId", "itemId", objectSchemaInfo);
            h = b("projectNo", "projectNo", objectSchemaInfo);
            i = b("contractServiceSheetId", "contractServiceSheetId", objectSchemaInfo);
            j = b("itemType", "itemType", objectSchemaInfo);
            k = b("description", "description", objectSchemaInfo);
            l = b("serviceItemNo", "serviceItemNo", objectSchemaInfo);
            m = b("quantityCount", "quantityCount", objectSchemaInfo);
            n = b("quantityLength", "quantityLength", objectSchemaInfo);
            o = b("quantityDepth", "quantityDepth", objectSchemaInfo);
            p = b("quantityHeight", "quantityHeight", objectSchemaInfo);
            q = b("quantity", "quantity", objectSchemaInfo);
            r = b("unitPrice", "unitPrice", objectSchemaInfo);
            s = b("totalPrice", "totalPrice", objectSchemaInfo);
            t = b("currency", "currency", objectSchemaInfo);
            u = b("synced", "synced", objectSchemaInfo);
            // Records scaffold against ScaffoldEntry.linkedMeasurements, the same triple i()
            // passes to its builder; no field here receives a key for it.
            a(schemaInfo, "scaffold", "ScaffoldEntry", "linkedMeasurements");
        }

        // Copies all column keys from the first column info into the second.
        @Override
        protected final void c(ColumnInfo rawSource, ColumnInfo rawTarget) {
            // Both casts require the two arguments to be MeasurementEntryColumnInfo. A field added
            // to this class must also be copied here, or the target keeps its old key.
            MeasurementEntryColumnInfo source = (MeasurementEntryColumnInfo) rawSource;
            MeasurementEntryColumnInfo target = (MeasurementEntryColumnInfo) rawTarget;
            target.e = source.e;
            target.f = source.f;
            target.g = source.g;
            target.h = source.h;
            target.i = source.i;
            target.j = source.j;
            target.k = source.k;
            target.l = source.l;
            target.m = source.m;
            target.n = source.n;
            target.o = source.o;
            target.p = source.p;
            target.q = source.q;
            target.r = source.r;
            target.s = source.s;
            target.t = source.t;
            target.u = source.u;
        }
    }
}
