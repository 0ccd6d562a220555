/*
 * Maps the ScaffoldEntry model onto a table in a Realm database. Each realmGet$/realmSet$ override
 * reads or writes one column of the row reached through w0, using column keys that
 * ScaffoldEntryColumnInfo looks up by name in the schema that n() describes. The static methods
 * move whole objects the other way. r and t insert rows through Table's native setters, and u and
 * v do the same but also write nulls and resync the link list. i, h and x copy an object in
 * through OsObjectBuilder, and l builds a plain ScaffoldEntry copy limited by depth. Every path
 * that touches linkedMeasurements hands each MeasurementEntry to the matching method of the
 * MeasurementEntry proxy and shares one cache map keyed by the source object, so an object reached
 * twice maps to one row or copy. Rows are found by their offlineId value.
 */
package io.realm;

import de.velnenia.scaffolding.app.database.scaffolds.MeasurementEntry;
import de.velnenia.scaffolding.app.database.scaffolds.ScaffoldEntry;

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
 * Subclass of ScaffoldEntry that implements RealmObjectProxy: its instance methods override every
 * accessor so that calls on a managed instance go to its row, while its static methods accept any
 * ScaffoldEntry, proxy or plain, as input. The instances made in this class come from w(...) and
 * i(...), both of which fill the BaseRealm.K context before calling the constructor.
 */
public class de_velnenia_scaffolding_app_database_scaffolds_ScaffoldEntryRealmProxy extends ScaffoldEntry
        implements RealmObjectProxy {

    /**
     * Built once by n() during class initialisation and handed out by o(); it describes 46 columns
     * in the same order in which ScaffoldEntryColumnInfo resolves their keys.
     */
    private static final OsObjectSchemaInfo y0 = n();

    /**
     * Set once per instance by b(). w0.g() supplies the Row and w0.f() the BaseRealm that every
     * accessor works on, and the static methods reach other proxies' rows and realms the same way
     * through c().
     */
    private ProxyState<ScaffoldEntry> w0;
    /**
     * Column keys for the table behind this proxy, taken from the context in b(); each accessor
     * passes one of its fields to the row, for example v0.e for ktr and v0.R for offlineId.
     */
    private ScaffoldEntryColumnInfo v0;
    /**
     * Cached list wrapper for linkedMeasurements: null until the first realmGet$linkedMeasurements
     * call, then returned by every later call on this instance. The setter works on a fresh native
     * list from the row and never reads or changes this field.
     */
    private RealmList<MeasurementEntry> x0;

    /**
     * Holds one column key per ScaffoldEntry column, resolved by name when the instance is built,
     * so the accessors index rows with stored longs instead of column names. The constructor and
     * c(...) must both cover every field, or a key stays unset or uncopied.
     */
    static final class ScaffoldEntryColumnInfo extends ColumnInfo {
        // Column keys of the ScaffoldEntry table, in schema order
        long e;
        /**
         * Key of the isMounted column, a BOOLEAN column in the schema.
         */
        long f;
        /**
         * Key of the isDismantling column, a BOOLEAN column read and written like isMounted.
         */
        long g;
        /**
         * Key of the itemType column, an INTEGER column that the accessors expose as int.
         */
        long h;
        /**
         * Key of the rvaufnr column, an INTEGER column exposed as int.
         */
        long i;
        /**
         * Key of the rvteilaufnr column, an INTEGER column exposed as int.
         */
        long j;
        /**
         * Key of the rvuaufnr column, an INTEGER column exposed as int.
         */
        long k;
        /**
         * Key of the orderNumber column, the first of the nullable STRING columns.
         */
        long l;
        /**
         * Key of the date column, a nullable STRING column; the value is kept as text, not as a
         * date type.
         */
        long m;
        /**
         * Key of the dateOfMountingStart column, a nullable STRING column.
         */
        long n;
        /**
         * Key of the endDateOfRentalFree column, a nullable STRING column.
         */
        long o;
        /**
         * Key of the endDateOfRent column, a nullable STRING column.
         */
        long p;
        /**
         * Key of the location column, a nullable STRING column.
         */
        long q;
        /**
         * Key of the durationOfRentalFree column, an INTEGER column exposed as int.
         */
        long r;
        /**
         * Key of the typeOfTimeWithoutRent column, an INTEGER column exposed as int.
         */
        long s;
        /**
         * Key of the typeOfTimeIncludingRent column, an INTEGER column exposed as int.
         */
        long t;
        /**
         * Key of the mountingShareForPerformanceReport column, an INTEGER column exposed as int.
         */
        long u;
        /**
         * Key of the mountingShareForBilling column, an INTEGER column exposed as int.
         */
        long v;
        /**
         * Key of the unmountingShareForBilling column, an INTEGER column exposed as int.
         */
        long w;
        /**
         * Key of the shareOfRentForBilling column, an INTEGER column exposed as int.
         */
        long x;
        /**
         * Key of the shareOfMountingSubContractor column, an INTEGER column exposed as int.
         */
        long y;
        /**
         * Key of the shareOfUnmountingSubContractor column, an INTEGER column exposed as int.
         */
        long z;
        /**
         * Key of the scaffoldMachinery column, a BOOLEAN column.
         */
        long A;
        /**
         * Key of the aufmassgenehmigt column, a BOOLEAN column.
         */
        long B;
        /**
         * Key of the subContractorMounting column, an INTEGER column exposed as int.
         */
        long C;
        /**
         * Key of the subContractorUnmounting column, an INTEGER column exposed as int.
         */
        long D;
        /**
         * Key of the partialFinished column, a BOOLEAN column.
         */
        long E;
        /**
         * Key of the allowDifferentMesaurementSubContractor column; the spelling of the name must
         * match the schema exactly, because the lookup is by string.
         */
        long F;
        /**
         * Key of the applySubContractorMountingLaw column, a BOOLEAN column.
         */
        long G;
        /**
         * Key of the applySubContractorUnmountingLaw column, a BOOLEAN column.
         */
        long H;
        /**
         * Key of the description column, a nullable STRING column.
         */
        long I;
        /**
         * Key of the intnr column, an INTEGER column exposed as long, so no narrowing cast is
         * applied.
         */
        long J;
        /**
         * Key of the lvid column, an INTEGER column exposed as long.
         */
        long K;
        /**
         * Key of the aufmtyp column, a BOOLEAN column.
         */
        long L;
        /**
         * Key of the rechdmauf column, a DOUBLE column exposed as a primitive double.
         */
        long M;
        /**
         * Key of the leistauf column, a DOUBLE column exposed as a primitive double.
         */
        long N;
        /**
         * Key of the leistab column, a DOUBLE column exposed as a primitive double.
         */
        long O;
        /**
         * Key of the synced column, a BOOLEAN column.
         */
        long P;
        /**
         * Key of the syncType column, a nullable STRING column.
         */
        long Q;
        /**
         * Key of the offlineId column, the column that r, t, u, v and i search on to find an
         * existing row, and the one the proxy setter refuses to change.
         */
        long R;
        /**
         * Key of the linkedParentScaffoldPart column, a nullable STRING column rather than a link
         * to another object.
         */
        long S;
        /**
         * Key of the linkedMeasurements column, the only LIST column, holding links to
         * MeasurementEntry rows.
         */
        long T;
        /**
         * Key of the id column, a nullable STRING column separate from offlineId.
         */
        long U;
        /**
         * Key of the longitude column, a DOUBLE column exposed as a nullable Double.
         */
        long V;
        /**
         * Key of the latitude column, a DOUBLE column exposed as a nullable Double.
         */
        long W;
        /**
         * Key of the createdBy column, an INTEGER column exposed as int.
         */
        long X;

        /**
         * Looks up the "ScaffoldEntry" object schema in schemaInfo and stores, for each of the 46
         * column names, the key that the inherited b(...) returns for it. The static j(...)
         * creates instances this way.
         */
        ScaffoldEntryColumnInfo(OsSchemaInfo schemaInfo) {
            // 46 is the number of key fields set below and of columns added in n(); adding or
            // removing a column means changing the field list, this count, the lookups, c(...) and
            // n() together.
            super(46);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ScaffoldEntry");
            this.e = this.b("ktr", "ktr", objectSchemaInfo);
            this.f = this.b("isMounted", "isMounted", objectSchemaInfo);
            this.g = this.b("isDismantling", "isDismantling", objectSchemaInfo);
            this.h = this.b("itemType", "itemType", objectSchemaInfo);
            this.i = this.b("rvaufnr", "rvaufnr", objectSchemaInfo);
            this.j = this.b("rvteilaufnr", "rvteilaufnr", objectSchemaInfo);
            this.k = this.b("rvuaufnr", "rvuaufnr", objectSchemaInfo);
            this.l = this.b("orderNumber", "orderNumber", objectSchemaInfo);
            this.m = this.b("date", "date", objectSchemaInfo);
            this.n = this.b("dateOfMountingStart", "dateOfMountingStart", objectSchemaInfo);
            this.o = this.b("endDateOfRentalFree", "endDateOfRentalFree", objectSchemaInfo);
            this.p = this.b("endDateOfRent", "endDateOfRent", objectSchemaInfo);
            this.q = this.b("location", "location", objectSchemaInfo);
            this.r = this.b("durationOfRentalFree", "durationOfRentalFree", objectSchemaInfo);
            this.s = this.b("typeOfTimeWithoutRent", "typeOfTimeWithoutRent", objectSchemaInfo);
            this.t = this.b("typeOfTimeIncludingRent", "typeOfTimeIncludingRent", objectSchemaInfo);
            this.u = this.b("mountingShareForPerformanceReport", "mountingShareForPerformanceReport", objectSchemaInfo);
            this.v = this.b("mountingShareForBilling", "mountingShareForBilling", objectSchemaInfo);
            this.w = this.b("unmountingShareForBilling", "unmountingShareForBilling", objectSchemaInfo);
            this.x = this.b("shareOfRentForBilling", "shareOfRentForBilling", objectSchemaInfo);
            this.y = this.b("shareOfMountingSubContractor", "shareOfMountingSubContractor", objectSchemaInfo);
            this.z = this.b("shareOfUnmountingSubContractor", "shareOfUnmountingSubContractor", objectSchemaInfo);
            this.A = this.b("scaffoldMachinery", "scaffoldMachinery", objectSchemaInfo);
            this.B = this.b("aufmassgenehmigt", "aufmassgenehmigt", objectSchemaInfo);
            this.C = this.b("subContractorMounting", "subContractorMounting", objectSchemaInfo);
            this.D = this.b("subContractorUnmounting", "subContractorUnmounting", objectSchemaInfo);
            this.E = this.b("partialFinished", "partialFinished", objectSchemaInfo);
            this.F = this.b("allowDifferentMesaurementSubContractor", "allowDifferentMesaurementSubContractor", objectSchemaInfo);
            this.G = this.b("applySubContractorMountingLaw", "applySubContractorMountingLaw", objectSchemaInfo);
            this.H = this.b("applySubContractorUnmountingLaw", "applySubContractorUnmountingLaw", objectSchemaInfo);
            this.I = this.b("description", "description", objectSchemaInfo);
            this.J = this.b("intnr", "intnr", objectSchemaInfo);
            this.K = this.b("lvid", "lvid", objectSchemaInfo);
            this.L = this.b("aufmtyp", "aufmtyp", objectSchemaInfo);
            this.M = this.b("rechdmauf", "rechdmauf", objectSchemaInfo);
            this.N = this.b("leistauf", "leistauf", objectSchemaInfo);
            this.O = this.b("leistab", "leistab", objectSchemaInfo);
            this.P = this.b("synced", "synced", objectSchemaInfo);
            this.Q = this.b("syncType", "syncType", objectSchemaInfo);
            this.R = this.b("offlineId", "offlineId", objectSchemaInfo);
            this.S = this.b("linkedParentScaffoldPart", "linkedParentScaffoldPart", objectSchemaInfo);
            this.T = this.b("linkedMeasurements", "linkedMeasurements", objectSchemaInfo);
            this.U = this.b("id", "id", objectSchemaInfo);
            this.V = this.b("longitude", "longitude", objectSchemaInfo);
            this.W = this.b("latitude", "latitude", objectSchemaInfo);
            this.X = this.b("createdBy", "createdBy", objectSchemaInfo);
        }

        /**
         * Copies all 46 keys from src to dst. Both arguments must be ScaffoldEntryColumnInfo, or
         * the casts throw ClassCastException. A key field that is added to the class but not
         * copied here keeps its old value in dst.
         */
        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final ScaffoldEntryColumnInfo srcInfo = (ScaffoldEntryColumnInfo) src;
            final ScaffoldEntryColumnInfo dstInfo = (ScaffoldEntryColumnInfo) dst;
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
            dstInfo.x = srcInfo.x;
            dstInfo.y = srcInfo.y;
            dstInfo.z = srcInfo.z;
            dstInfo.A = srcInfo.A;
            dstInfo.B = srcInfo.B;
            dstInfo.C = srcInfo.C;
            dstInfo.D = srcInfo.D;
            dstInfo.E = srcInfo.E;
            dstInfo.F = srcInfo.F;
            dstInfo.G = srcInfo.G;
            dstInfo.H = srcInfo.H;
            dstInfo.I = srcInfo.I;
            dstInfo.J = srcInfo.J;
            dstInfo.K = srcInfo.K;
            dstInfo.L = srcInfo.L;
            dstInfo.M = srcInfo.M;
            dstInfo.N = srcInfo.N;
            dstInfo.O = srcInfo.O;
            dstInfo.P = srcInfo.P;
            dstInfo.Q = srcInfo.Q;
            dstInfo.R = srcInfo.R;
            dstInfo.S = srcInfo.S;
            dstInfo.T = srcInfo.T;
            dstInfo.U = srcInfo.U;
            dstInfo.V = srcInfo.V;
            dstInfo.W = srcInfo.W;
            dstInfo.X = srcInfo.X;
        }
    }

    /**
     * The body dereferences w0, so w0 must already be non-null when it runs, or it throws
     * NullPointerException. w(...) and i(...) fill the BaseRealm.K context that b() copies into w0
     * before they construct a proxy.
     */
    de_velnenia_scaffolding_app_database_scaffolds_ScaffoldEntryRealmProxy() {
        this.w0.p();
    }

    /**
     * Fills v0 and w0 from the context object held by BaseRealm.K. The null check on w0 turns
     * every later call into a no-op, so an instance is bound to exactly one context.
     */
    @Override
    public void b() {
        if (this.w0 != null) {
            return;
        }
        // The context must already be filled, as w(...) and i(...) do with g(...) before
        // construction. Its c() value is cast to ScaffoldEntryColumnInfo, so it has to be this
        // class's column info or the cast throws.
        final BaseRealm.RealmObjectContext context = BaseRealm.K.get();
        this.v0 = (ScaffoldEntryColumnInfo) context.c();
        // The new state receives four values from the context, through r, s, o and q, before any
        // accessor can use it.
        this.w0 = new ProxyState<ScaffoldEntry>(this);
        this.w0.r(context.e());
        this.w0.s(context.f());
        this.w0.o(context.b());
        this.w0.q(context.d());
    }

    /**
     * Exposes w0 to other code. The static methods below call c().f() to compare realm paths and
     * c().g().R() to obtain an object's row key.
     */
    @SuppressWarnings("all")
    @Override
    public ProxyState<?> c() {
        return this.w0;
    }

    /**
     * Each getter first calls h() on w0.f() and then reads one column of w0.g() by its key in v0.
     * ktr is a long column, so the value from p(key) is returned unchanged.
     */
    @Override
    public long realmGet$ktr() {
        this.w0.f().h();
        return this.w0.g().p(this.v0.e);
    }

    /**
     * Every primitive setter has this shape. If w0.i() is false, it calls w0.f().h() and writes
     * through the row with t(key, value). If w0.i() is true, it writes only when w0.d() is also
     * true, through the row's table f() with the row key R() and true as the last argument. With
     * w0.i() true and w0.d() false, the value is dropped without error.
     */
    @Override
    public void realmSet$ktr(long value) {
        if (!this.w0.i()) {
            this.w0.f().h();
            this.w0.g().t(this.v0.e, value);
        } else if (this.w0.d()) {
            final Row row = this.w0.g();
            row.f().O(this.v0.e, row.R(), value, true);
        }
    }

    /**
     * Booleans are read with n(key) on the row; isMounted is one of the BOOLEAN columns.
     */
    @Override
    public boolean realmGet$isMounted() {
        this.w0.f().h();
        return this.w0.g().n(this.v0.f);
    }

    /**
     * Booleans are written with g(key, value) on the row or K(...) on the table. The rest of the
     * flow matches realmSet$ktr, including the silent drop when w0.i() is true and w0.d() false.
     */
    @Override
    public void realmSet$isMounted(boolean value) {
        if (!this.w0.i()) {
            this.w0.f().h();
            this.w0.g().g(this.v0.f, value);
        } else if (this.w0.d()) {
            final Row row = this.w0.g();
            row.f().K(this.v0.f, row.R(), value, true);
        }
    }

    /**
     * Same read as realmGet$isMounted, but on key g, the isDismantling column.
     */
    @Override
    public boolean realmGet$isDismantling() {
        this.w0.f().h();
        return this.w0.g().n(this.v0.g);
    }

    /**
     * Writes key g. Like every setter here, it does not compare with the stored value, so writing
     * the same value twice issues two writes.
     */
    @Override
    public void realmSet$isDismantling(boolean value) {
        if (!this.w0.i()) {
            this.w0.f().h();
            this.w0.g().g(this.v0.g, value);
        } else if (this.w0.d()) {
            final Row row = this.w0.g();
            row.f().K(this.v0.g, row.R(), value, true);
        }
    }

    /**
     * itemType is stored in an INTEGER column, read through p(key) as a long and then cast to int.
     * A stored 4294967297 would read back as 1, although any value written by realmSet$itemType
     * fits an int.
     */
    @Override
    public int realmGet$itemType() {
        this.w0.f().h();
        return (int) this.w0.g().p(this.v0.h);
    }

    /**
     * The int is widened to long for t(key, value) or O(...) with sign extension, so -1 is stored
     * as -1, not as 4294967295.
     */
    @Override
    public void realmSet$itemType(int value) {
        if (!this.w0.i()) {
            this.w0.f().h();
            this.w0.g().t(this.v0.h, value);
        } else if (this.w0.d()) {
            final Row row = this.w0.g();
            row.f().O(this.v0.h, row.R(), value, true);
        }
    }

    /**
     * Int getter on key i, with the same long-to-int cast as realmGet$itemType.
     */
    @Override
    public int realmGet$rvaufnr() {
        this.w0.f().h();
        return (int) this.w0.g().p(this.v0.i);
    }

    /**
     * Int setter on key i. There is no range check, so zero, negatives and Integer.MAX_VALUE are
     * all stored as given.
     */
    @Override
    public void realmSet$rvaufnr(int value) {
        if (!this.w0.i()) {
            this.w0.f().h();
            this.w0.g().t(this.v0.i, value);
        } else if (this.w0.d()) {
            final Row row = this.w0.g();
            row.f().O(this.v0.i, row.R(), value, true);
        }
    }

    /**
     * Int getter on key j, for rvteilaufnr.
     */
    @Override
    public int realmGet$rvteilaufnr() {
        this.w0.f().h();
        return (int) this.w0.g().p(this.v0.j);
    }

    /**
     * Int setter on key j; same two write paths as realmSet$ktr.
     */
    @Override
    public void realmSet$rvteilaufnr(int value) {
        if (!this.w0.i()) {
            this.w0.f().h();
            this.w0.g().t(this.v0.j, value);
        } else if (this.w0.d()) {
            final Row row = this.w0.g();
            row.f().O(this.v0.j, row.R(), value, true);
        }
    }

    /**
     * Int getter on key k, for rvuaufnr.
     */
    @Override
    public int realmGet$rvuaufnr() {
        this.w0.f().h();
        return (int) this.w0.g().p(this.v0.k);
    }

    /**
     * Int setter on key k; same two write paths as realmSet$ktr.
     */
    @Override
    public void realmSet$rvuaufnr(int value) {
        if (!this.w0.i()) {
            this.w0.f().h();
            this.w0.g().t(this.v0.k, value);
        } else if (this.w0.d()) {
            final Row row = this.w0.g();
            row.f().O(this.v0.k, row.R(), value, true);
        }
    }

    /**
     * String getter: K(key) gives the column's text. The setter below can store null, and toString
     * tests this getter for null, so callers must allow a null result.
     */
    @Override
    public String realmGet$orderNumber() {
        this.w0.f().h();
        return this.w0.g().K(this.v0.l);
    }

    /**
     * String setters split on null. The direct path calls C(key) for null and d(key, value)
     * otherwise; the table path uses P(key, rowKey, true) for null and Q(key, rowKey, value, true)
     * otherwise. An empty string is not null and takes the text branch.
     */
    @Override
    public void realmSet$orderNumber(String value) {
        if (!this.w0.i()) {
            this.w0.f().h();
            if (value == null) {
                this.w0.g().C(this.v0.l);
            } else {
                this.w0.g().d(this.v0.l, value);
            }
        } else if (this.w0.d()) {
            final Row row = this.w0.g();
            if (value == null) {
                row.f().P(this.v0.l, row.R(), true);
            } else {
                row.f().Q(this.v0.l, row.R(), value, true);
            }
        }
    }

    /**
     * Reads the date column as text; no parsing or format check happens here.
     */
    @Override
    public String realmGet$date() {
        this.w0.f().h();
        return this.w0.g().K(this.v0.m);
    }

    /**
     * Stores the text unchanged, so any format check has to happen before this call. Null follows
     * the C/P branch described at realmSet$orderNumber.
     */
    @Override
    public void realmSet$date(String value) {
        if (!this.w0.i()) {
            this.w0.f().h();
            if (value == null) {
                this.w0.g().C(this.v0.m);
            } else {
                this.w0.g().d(this.v0.m, value);
            }
        } else if (this.w0.d()) {
            final Row row = this.w0.g();
            if (value == null) {
                row.f().P(this.v0.m, row.R(), true);
            } else {
                row.f().Q(this.v0.m, row.R(), value, true);
            }
        }
    }

    /**
     * String getter on key n, for dateOfMountingStart.
     */
    @Override
    public String realmGet$dateOfMountingStart() {
        this.w0.f().h();
        return this.w0.g().K(this.v0.n);
    }

    /**
     * String setter on key n; null takes the C/P branch, any other text the d/Q branch.
     */
    @Override
    public void realmSet$dateOfMountingStart(String value) {
        if (!this.w0.i()) {
            this.w0.f().h();
            if (value == null) {
                this.w0.g().C(this.v0.n);
            } else {
                this.w0.g().d(this.v0.n, value);
            }
        } else if (this.w0.d()) {
            final Row row = this.w0.g();
            if (value == null) {
                row.f().P(this.v0.n, row.R(), true);
            } else {
                row.f().Q(this.v0.n, row.R(), value, true);
            }
        }
    }

    /**
     * String getter on key o, for endDateOfRentalFree.
     */
    @Override
    public String realmGet$endDateOfRentalFree() {
        this.w0.f().h();
        return this.w0.g().K(this.v0.o);
    }

    /**
     * String setter on key o; null clears the column through C or P.
     */
    @Override
    public void realmSet$endDateOfRentalFree(String value) {
        if (!this.w0.i()) {
            this.w0.f().h();
            if (value == null) {
                this.w0.g().C(this.v0.o);
            } else {
                this.w0.g().d(this.v0.o, value);
            }
        } else if (this.w0.d()) {
            final Row row = this.w0.g();
            if (value == null) {
                row.f().P(this.v0.o, row.R(), true);
            } else {
                row.f().Q(this.v0.o, row.R(), value, true);
            }
        }
    }

    /**
     * String getter on key p, for endDateOfRent.
     */
    @Override
    public String realmGet$endDateOfRent() {
        this.w0.f().h();
        return this.w0.g().K(this.v0.p);
    }

    /**
     * String setter on key p, with the same null split as realmSet$orderNumber.
     */
    @Override
    public void realmSet$endDateOfRent(String value) {
        if (!this.w0.i()) {
            this.w0.f().h();
            if (value == null) {
                this.w0.g().C(this.v0.p);
            } else {
                this.w0.g().d(this.v0.p, value);
            }
        } else if (this.w0.d()) {
            final Row row = this.w0.g();
            if (value == null) {
                row.f().P(this.v0.p, row.R(), true);
            } else {
                row.f().Q(this.v0.p, row.R(), value, true);
            }
        }
    }

    /**
     * String getter on key q, for location.
     */
    @Override
    public String realmGet$location() {
        this.w0.f().h();
        return this.w0.g().K(this.v0.q);
    }

    /**
     * String setter on key q, with the same null split as realmSet$orderNumber.
     */
    @Override
    public void realmSet$location(String value) {
        if (!this.w0.i()) {
            this.w0.f().h();
            if (value == null) {
                this.w0.g().C(this.v0.q);
            } else {
                this.w0.g().d(this.v0.q, value);
            }
        } else if (this.w0.d()) {
            final Row row = this.w0.g();
            if (value == null) {
                row.f().P(this.v0.q, row.R(), true);
            } else {
                row.f().Q(this.v0.q, row.R(), value, true);
            }
        }
    }

    /**
     * Int getter on key r. As with every int column, the long from p(key) is cast to int.
     */
    @Override
    public int realmGet$durationOfRentalFree() {
        this.w0.f().h();
        return (int) this.w0.g().p(this.v0.r);
    }

    /**
     * Int setter on key r, for durationOfRentalFree; zero and negative values are stored
     * unchanged.
     */
    @Override
    public void realmSet$durationOfRentalFree(int value) {
        if (!this.w0.i()) {
            this.w0.f().h();
            this.w0.g().t(this.v0.r, value);
        } else if (this.w0.d()) {
            final Row row = this.w0.g();
            row.f().O(this.v0.r, row.R(), value, true);
        }
    }

    /**
     * Int getter on key s, for typeOfTimeWithoutRent.
     */
    @Override
    public int realmGet$typeOfTimeWithoutRent() {
        this.w0.f().h();
        return (int) this.w0.g().p(this.v0.s);
    }

    /**
     * Int setter on key s; same two write paths as realmSet$ktr.
     */
    @Override
    public void realmSet$typeOfTimeWithoutRent(int value) {
        if (!this.w0.i()) {
            this.w0.f().h();
            this.w0.g().t(this.v0.s, value);
        } else if (this.w0.d()) {
            final Row row = this.w0.g();
            row.f().O(this.v0.s, row.R(), value, true);
        }
    }

    /**
     * Int getter on key t, for typeOfTimeIncludingRent.
     */
    @Override
    public int realmGet$typeOfTimeIncludingRent() {
        this.w0.f().h();
        return (int) this.w0.g().p(this.v0.t);
    }

    /**
     * Int setter on key t; same two write paths as realmSet$ktr.
     */
    @Override
    public void realmSet$typeOfTimeIncludingRent(int value) {
        if (!this.w0.i()) {
            this.w0.f().h();
            this.w0.g().t(this.v0.t, value);
        } else if (this.w0.d()) {
            final Row row = this.w0.g();
            row.f().O(this.v0.t, row.R(), value, true);
        }
    }

    /**
     * Int getter on key u, for mountingShareForPerformanceReport.
     */
    @Override
    public int realmGet$mountingShareForPerformanceReport() {
        this.w0.f().h();
        return (int) this.w0.g().p(this.v0.u);
    }

    /**
     * Int setter on key u. The value is stored as given, with no bounds such as 0 to 100 applied.
     */
    @Override
    public void realmSet$mountingShareForPerformanceReport(int value) {
        if (!this.w0.i()) {
            this.w0.f().h();
            this.w0.g().t(this.v0.u, value);
        } else if (this.w0.d()) {
            final Row row = this.w0.g();
            row.f().O(this.v0.u, row.R(), value, true);
        }
    }

    /**
     * Int getter on key v, for mountingShareForBilling.
     */
    @Override
    public int realmGet$mountingShareForBilling() {
        this.w0.f().h();
        return (int) this.w0.g().p(this.v0.v);
    }

    /**
     * Int setter on key v; no bounds are applied.
     */
    @Override
    public void realmSet$mountingShareForBilling(int value) {
        if (!this.w0.i()) {
            this.w0.f().h();
            this.w0.g().t(this.v0.v, value);
        } else if (this.w0.d()) {
            final Row row = this.w0.g();
            row.f().O(this.v0.v, row.R(), value, true);
        }
    }

    /**
     * Int getter on key w, for unmountingShareForBilling.
     */
    @Override
    public int realmGet$unmountingShareForBilling() {
        this.w0.f().h();
        return (int) this.w0.g().p(this.v0.w);
    }

    /**
     * Int setter on key w; no bounds are applied.
     */
    @Override
    public void realmSet$unmountingShareForBilling(int value) {
        if (!this.w0.i()) {
            this.w0.f().h();
            this.w0.g().t(this.v0.w, value);
        } else if (this.w0.d()) {
            final Row row = this.w0.g();
            row.f().O(this.v0.w, row.R(), value, true);
        }
    }

    /**
     * Int getter on key x, for shareOfRentForBilling.
     */
    @Override
    public int realmGet$shareOfRentForBilling() {
        this.w0.f().h();
        return (int) this.w0.g().p(this.v0.x);
    }

    /**
     * Int setter on key x; no bounds are applied.
     */
    @Override
    public void realmSet$shareOfRentForBilling(int value) {
        if (!this.w0.i()) {
            this.w0.f().h();
            this.w0.g().t(this.v0.x, value);
        } else if (this.w0.d()) {
            final Row row = this.w0.g();
            row.f().O(this.v0.x, row.R(), value, true);
        }
    }

    /**
     * Int getter on key y, for shareOfMountingSubContractor.
     */
    @Override
    public int realmGet$shareOfMountingSubContractor() {
        this.w0.f().h();
        return (int) this.w0.g().p(this.v0.y);
    }

    /**
     * Int setter on key y; no bounds are applied.
     */
    @Override
    public void realmSet$shareOfMountingSubContractor(int value) {
        if (!this.w0.i()) {
            this.w0.f().h();
            this.w0.g().t(this.v0.y, value);
        } else if (this.w0.d()) {
            final Row row = this.w0.g();
            row.f().O(this.v0.y, row.R(), value, true);
        }
    }

    /**
     * Int getter on key z, for shareOfUnmountingSubContractor.
     */
    @Override
    public int realmGet$shareOfUnmountingSubContractor() {
        this.w0.f().h();
        return (int) this.w0.g().p(this.v0.z);
    }

    /**
     * Int setter on key z; no bounds are applied.
     */
    @Override
    public void realmSet$shareOfUnmountingSubContractor(int value) {
        if (!this.w0.i()) {
            this.w0.f().h();
            this.w0.g().t(this.v0.z, value);
        } else if (this.w0.d()) {
            final Row row = this.w0.g();
            row.f().O(this.v0.z, row.R(), value, true);
        }
    }

    /**
     * Boolean getter on key A, for scaffoldMachinery.
     */
    @Override
    public boolean realmGet$scaffoldMachinery() {
        this.w0.f().h();
        return this.w0.g().n(this.v0.A);
    }

    /**
     * Boolean setter on key A; g(...) on the direct path, K(...) on the table path.
     */
    @Override
    public void realmSet$scaffoldMachinery(boolean value) {
        if (!this.w0.i()) {
            this.w0.f().h();
            this.w0.g().g(this.v0.A, value);
        } else if (this.w0.d()) {
            final Row row = this.w0.g();
            row.f().K(this.v0.A, row.R(), value, true);
        }
    }

    /**
     * Boolean getter on key B, for aufmassgenehmigt.
     */
    @Override
    public boolean realmGet$aufmassgenehmigt() {
        this.w0.f().h();
        return this.w0.g().n(this.v0.B);
    }

    /**
     * Boolean setter on key B; g(...) on the direct path, K(...) on the table path.
     */
    @Override
    public void realmSet$aufmassgenehmigt(boolean value) {
        if (!this.w0.i()) {
            this.w0.f().h();
            this.w0.g().g(this.v0.B, value);
        } else if (this.w0.d()) {
            final Row row = this.w0.g();
            row.f().K(this.v0.B, row.R(), value, true);
        }
    }

    /**
     * Int getter on key C, for subContractorMounting.
     */
    @Override
    public int realmGet$subContractorMounting() {
        this.w0.f().h();
        return (int) this.w0.g().p(this.v0.C);
    }

    /**
     * Int setter on key C; same two write paths as realmSet$ktr.
     */
    @Override
    public void realmSet$subContractorMounting(int value) {
        if (!this.w0.i()) {
            this.w0.f().h();
            this.w0.g().t(this.v0.C, value);
        } else if (this.w0.d()) {
            final Row row = this.w0.g();
            row.f().O(this.v0.C, row.R(), value, true);
        }
    }

    /**
     * Int getter on key D, for subContractorUnmounting.
     */
    @Override
    public int realmGet$subContractorUnmounting() {
        this.w0.f().h();
        return (int) this.w0.g().p(this.v0.D);
    }

    /**
     * Int setter on key D; same two write paths as realmSet$ktr.
     */
    @Override
    public void realmSet$subContractorUnmounting(int value) {
        if (!this.w0.i()) {
            this.w0.f().h();
            this.w0.g().t(this.v0.D, value);
        } else if (this.w0.d()) {
            final Row row = this.w0.g();
            row.f().O(this.v0.D, row.R(), value, true);
        }
    }

    /**
     * Boolean getter on key E, for partialFinished.
     */
    @Override
    public boolean realmGet$partialFinished() {
        this.w0.f().h();
        return this.w0.g().n(this.v0.E);
    }

    /**
     * Boolean setter on key E; g(...) on the direct path, K(...) on the table path.
     */
    @Override
    public void realmSet$partialFinished(boolean value) {
        if (!this.w0.i()) {
            this.w0.f().h();
            this.w0.g().g(this.v0.E, value);
        } else if (this.w0.d()) {
            final Row row = this.w0.g();
            row.f().K(this.v0.E, row.R(), value, true);
        }
    }

    /**
     * Boolean getter on key F; the accessor name carries the same spelling as the column name it
     * reads.
     */
    @Override
    public boolean realmGet$allowDifferentMesaurementSubContractor() {
        this.w0.f().h();
        return this.w0.g().n(this.v0.F);
    }

    /**
     * Boolean setter on key F; g(...) on the direct path, K(...) on the table path.
     */
    @Override
    public void realmSet$allowDifferentMesaurementSubContractor(boolean value) {
        if (!this.w0.i()) {
            this.w0.f().h();
            this.w0.g().g(this.v0.F, value);
        } else if (this.w0.d()) {
            final Row row = this.w0.g();
            row.f().K(this.v0.F, row.R(), value, true);
        }
    }

    /**
     * Boolean getter on key G, for applySubContractorMountingLaw.
     */
    @Override
    public boolean realmGet$applySubContractorMountingLaw() {
        this.w0.f().h();
        return this.w0.g().n(this.v0.G);
    }

    /**
     * Boolean setter on key G; g(...) on the direct path, K(...) on the table path.
     */
    @Override
    public void realmSet$applySubContractorMountingLaw(boolean value) {
        if (!this.w0.i()) {
            this.w0.f().h();
            this.w0.g().g(this.v0.G, value);
        } else if (this.w0.d()) {
            final Row row = this.w0.g();
            row.f().K(this.v0.G, row.R(), value, true);
        }
    }

    /**
     * Boolean getter on key H, for applySubContractorUnmountingLaw.
     */
    @Override
    public boolean realmGet$applySubContractorUnmountingLaw() {
        this.w0.f().h();
        return this.w0.g().n(this.v0.H);
    }

    /**
     * Boolean setter on key H; g(...) on the direct path, K(...) on the table path.
     */
    @Override
    public void realmSet$applySubContractorUnmountingLaw(boolean value) {
        if (!this.w0.i()) {
            this.w0.f().h();
            this.w0.g().g(this.v0.H, value);
        } else if (this.w0.d()) {
            final Row row = this.w0.g();
            row.f().K(this.v0.H, row.R(), value, true);
        }
    }

    /**
     * String getter on key I, for description; it can return null.
     */
    @Override
    public String realmGet$description() {
        this.w0.f().h();
        return this.w0.g().K(this.v0.I);
    }

    /**
     * String setter on key I; null takes the C/P branch, any other text the d/Q branch.
     */
    @Override
    public void realmSet$description(String value) {
        if (!this.w0.i()) {
            this.w0.f().h();
            if (value == null) {
                this.w0.g().C(this.v0.I);
            } else {
                this.w0.g().d(this.v0.I, value);
            }
        } else if (this.w0.d()) {
            final Row row = this.w0.g();
            if (value == null) {
                row.f().P(this.v0.I, row.R(), true);
            } else {
                row.f().Q(this.v0.I, row.R(), value, true);
            }
        }
    }

    /**
     * Long getter on key J. Unlike the int columns, there is no cast, so the full 64-bit value
     * comes back.
     */
    @Override
    public long realmGet$intnr() {
        this.w0.f().h();
        return this.w0.g().p(this.v0.J);
    }

    /**
     * Long setter on key J; the value is passed to t(...) or O(...) as is.
     */
    @Override
    public void realmSet$intnr(long value) {
        if (!this.w0.i()) {
            this.w0.f().h();
            this.w0.g().t(this.v0.J, value);
        } else if (this.w0.d()) {
            final Row row = this.w0.g();
            row.f().O(this.v0.J, row.R(), value, true);
        }
    }

    /**
     * Long getter on key K, for lvid, returned without narrowing.
     */
    @Override
    public long realmGet$lvid() {
        this.w0.f().h();
        return this.w0.g().p(this.v0.K);
    }

    /**
     * Long setter on key K; same two write paths as realmSet$ktr.
     */
    @Override
    public void realmSet$lvid(long value) {
        if (!this.w0.i()) {
            this.w0.f().h();
            this.w0.g().t(this.v0.K, value);
        } else if (this.w0.d()) {
            final Row row = this.w0.g();
            row.f().O(this.v0.K, row.R(), value, true);
        }
    }

    /**
     * Boolean getter on key L, for aufmtyp.
     */
    @Override
    public boolean realmGet$aufmtyp() {
        this.w0.f().h();
        return this.w0.g().n(this.v0.L);
    }

    /**
     * Boolean setter on key L; g(...) on the direct path, K(...) on the table path.
     */
    @Override
    public void realmSet$aufmtyp(boolean value) {
        if (!this.w0.i()) {
            this.w0.f().h();
            this.w0.g().g(this.v0.L, value);
        } else if (this.w0.d()) {
            final Row row = this.w0.g();
            row.f().K(this.v0.L, row.R(), value, true);
        }
    }

    /**
     * Double getter: G(key) returns the column as a primitive double, so there is no null case,
     * unlike longitude and latitude.
     */
    @Override
    public double realmGet$rechdmauf() {
        this.w0.f().h();
        return this.w0.g().G(this.v0.M);
    }

    /**
     * Double setter: P(key, value) on the row, or L(...) on the table with the row key and true. A
     * double has no null, so there is no clearing branch.
     */
    @Override
    public void realmSet$rechdmauf(double value) {
        if (!this.w0.i()) {
            this.w0.f().h();
            this.w0.g().P(this.v0.M, value);
        } else if (this.w0.d()) {
            final Row row = this.w0.g();
            row.f().L(this.v0.M, row.R(), value, true);
        }
    }

    /**
     * Double getter on key N, for leistauf.
     */
    @Override
    public double realmGet$leistauf() {
        this.w0.f().h();
        return this.w0.g().G(this.v0.N);
    }

    /**
     * Double setter on key N; P(...) on the row or L(...) on the table.
     */
    @Override
    public void realmSet$leistauf(double value) {
        if (!this.w0.i()) {
            this.w0.f().h();
            this.w0.g().P(this.v0.N, value);
        } else if (this.w0.d()) {
            final Row row = this.w0.g();
            row.f().L(this.v0.N, row.R(), value, true);
        }
    }

    /**
     * Double getter on key O, for leistab.
     */
    @Override
    public double realmGet$leistab() {
        this.w0.f().h();
        return this.w0.g().G(this.v0.O);
    }

    /**
     * Double setter on key O; P(...) on the row or L(...) on the table.
     */
    @Override
    public void realmSet$leistab(double value) {
        if (!this.w0.i()) {
            this.w0.f().h();
            this.w0.g().P(this.v0.O, value);
        } else if (this.w0.d()) {
            final Row row = this.w0.g();
            row.f().L(this.v0.O, row.R(), value, true);
        }
    }

    /**
     * Boolean getter on key P, for synced.
     */
    @Override
    public boolean realmGet$synced() {
        this.w0.f().h();
        return this.w0.g().n(this.v0.P);
    }

    /**
     * Boolean setter on key P; g(...) on the direct path, K(...) on the table path.
     */
    @Override
    public void realmSet$synced(boolean value) {
        if (!this.w0.i()) {
            this.w0.f().h();
            this.w0.g().g(this.v0.P, value);
        } else if (this.w0.d()) {
            final Row row = this.w0.g();
            row.f().K(this.v0.P, row.R(), value, true);
        }
    }

    /**
     * String getter on key Q, for syncType; it can return null.
     */
    @Override
    public String realmGet$syncType() {
        this.w0.f().h();
        return this.w0.g().K(this.v0.Q);
    }

    /**
     * String setter on key Q; null takes the C/P branch, any other text the d/Q branch.
     */
    @Override
    public void realmSet$syncType(String value) {
        if (!this.w0.i()) {
            this.w0.f().h();
            if (value == null) {
                this.w0.g().C(this.v0.Q);
            } else {
                this.w0.g().d(this.v0.Q, value);
            }
        } else if (this.w0.d()) {
            final Row row = this.w0.g();
            if (value == null) {
                row.f().P(this.v0.Q, row.R(), true);
            } else {
                row.f().Q(this.v0.Q, row.R(), value, true);
            }
        }
    }

    /**
     * Reads offlineId, the column that the insert and copy methods search on to find an existing
     * row.
     */
    @Override
    public String realmGet$offlineId() {
        this.w0.f().h();
        return this.w0.g().K(this.v0.R);
    }

    /**
     * On the direct path, with w0.i() false, this always throws after the h() call. With w0.i()
     * true it returns without writing. A managed row therefore gets its offlineId only from
     * createRowWithPrimaryKey or the builders in h(...) and x(...).
     */
    @Override
    public void realmSet$offlineId(String value) {
        if (!this.w0.i()) {
            this.w0.f().h();
            throw new RealmException("Primary key field 'offlineId' cannot be changed after object was created.");
        }
    }

    /**
     * String getter on key S. linkedParentScaffoldPart is plain text, so no lookup of another
     * object happens here.
     */
    @Override
    public String realmGet$linkedParentScaffoldPart() {
        this.w0.f().h();
        return this.w0.g().K(this.v0.S);
    }

    /**
     * String setter on key S, with the same null split as realmSet$orderNumber.
     */
    @Override
    public void realmSet$linkedParentScaffoldPart(String value) {
        if (!this.w0.i()) {
            this.w0.f().h();
            if (value == null) {
                this.w0.g().C(this.v0.S);
            } else {
                this.w0.g().d(this.v0.S, value);
            }
        } else if (this.w0.d()) {
            final Row row = this.w0.g();
            if (value == null) {
                row.f().P(this.v0.S, row.R(), true);
            } else {
                row.f().Q(this.v0.S, row.R(), value, true);
            }
        }
    }

    /**
     * Calls h() on w0.f() every time, even when x0 is already set, then returns x0 if present.
     * Otherwise it wraps the row's native list for key T, obtained with s(key), in a RealmList of
     * MeasurementEntry tied to the same realm, and keeps it in x0.
     */
    @Override
    public RealmList<MeasurementEntry> realmGet$linkedMeasurements() {
        this.w0.f().h();
        if (this.x0 != null) {
            return this.x0;
        }
        final OsList linkedList = this.w0.g().s(this.v0.T);
        return this.x0 = new RealmList<MeasurementEntry>(MeasurementEntry.class, linkedList, this.w0.f());
    }

    /**
     * Replaces the links stored in the row with the links in value, in order. A null value leaves
     * the row's list after N() with nothing appended.
     */
    @Override
    public void realmSet$linkedMeasurements(RealmList<MeasurementEntry> value) {
        // When w0.i() is true, the list is written only if w0.d() holds and w0.e() does not
        // contain "linkedMeasurements". Otherwise the call returns before touching the row.
        if (this.w0.i()) {
            if (!this.w0.d()) {
                return;
            }
            if (this.w0.e().contains("linkedMeasurements")) {
                return;
            }
            // Only an unmanaged input list is rebuilt; a managed list and a null list are used as
            // they are.
            if (value != null && !value.isManaged()) {
                // The cast requires w0.f() to be a Realm; any other BaseRealm subclass makes it
                // throw ClassCastException.
                final Realm realm = (Realm) this.w0.f();
                final RealmList<MeasurementEntry> original = value;
                // A new list is built rather than changing the caller's list. Null items and
                // managed items are carried over unchanged, and each unmanaged item is replaced by
                // what realm.G0(item) returns.
                value = new RealmList<MeasurementEntry>();
                for (MeasurementEntry item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.G0(item));
                    }
                }
            }
        }

        // Both branches meet here: h() on the realm, then the native list stored under key T on
        // this row.
        this.w0.f().h();
        final OsList linkedList = this.w0.g().s(this.v0.T);
        // Example: with 3 links stored and a 3-item value, a0 overwrites positions 0, 1 and 2.
        // With a 2-item value, N() runs and then m() is called twice, once per item in order.
        if (value != null && value.size() == linkedList.d0()) {
            // Same size: replace each element in place
            for (int i = 0, size = value.size(); i < size; i++) {
                final MeasurementEntry linkedMeasurementsItem = value.get(i);
                // w0.c(item) runs on each item before its key is read. The cast on the next line
                // needs each item to be a RealmObjectProxy, and the value stored is that proxy's
                // row key R().
                this.w0.c(linkedMeasurementsItem);
                linkedList.a0(i, ((RealmObjectProxy) linkedMeasurementsItem).c().g().R());
            }
        } else {
            // Runs when sizes differ or value is null; after N(), a null value ends the method
            // with nothing appended.
            linkedList.N();
            if (value == null) {
                return;
            }
            for (int i = 0, size = value.size(); i < size; i++) {
                final MeasurementEntry linkedMeasurementsItem = value.get(i);
                // Same per-item check as the in-place branch; each key is appended with m().
                this.w0.c(linkedMeasurementsItem);
                linkedList.m(((RealmObjectProxy) linkedMeasurementsItem).c().g().R());
            }
        }
    }

    /**
     * id is an ordinary nullable STRING column; lookups by row use offlineId, not this one.
     */
    @Override
    public String realmGet$id() {
        this.w0.f().h();
        return this.w0.g().K(this.v0.U);
    }

    /**
     * Unlike realmSet$offlineId, id can be changed on a managed object, including to null.
     */
    @Override
    public void realmSet$id(String value) {
        if (!this.w0.i()) {
            this.w0.f().h();
            if (value == null) {
                this.w0.g().C(this.v0.U);
            } else {
                this.w0.g().d(this.v0.U, value);
            }
        } else if (this.w0.d()) {
            final Row row = this.w0.g();
            if (value == null) {
                row.f().P(this.v0.U, row.R(), true);
            } else {
                row.f().Q(this.v0.U, row.R(), value, true);
            }
        }
    }

    /**
     * Returns null when the row's v(key) check is true for this column; otherwise it reads the
     * double with G(key) and autoboxes it. For a row where longitude was never set, the result
     * depends on that check, not on a default of 0.0.
     */
    @Override
    public java.lang.Double realmGet$longitude() {
        this.w0.f().h();
        if (this.w0.g().v(this.v0.V)) {
            return null;
        }
        return this.w0.g().G(this.v0.V);
    }

    /**
     * Null clears the column with C(key) or P(...). Any other value is unboxed and written with
     * P(key, value) or L(...), the same calls the primitive double columns use.
     */
    @Override
    public void realmSet$longitude(java.lang.Double value) {
        if (!this.w0.i()) {
            this.w0.f().h();
            if (value == null) {
                this.w0.g().C(this.v0.V);
            } else {
                this.w0.g().P(this.v0.V, value);
            }
        } else if (this.w0.d()) {
            final Row row = this.w0.g();
            if (value == null) {
                row.f().P(this.v0.V, row.R(), true);
            } else {
                row.f().L(this.v0.V, row.R(), value, true);
            }
        }
    }

    /**
     * Same null handling as realmGet$longitude, on key W.
     */
    @Override
    public java.lang.Double realmGet$latitude() {
        this.w0.f().h();
        if (this.w0.g().v(this.v0.W)) {
            return null;
        }
        return this.w0.g().G(this.v0.W);
    }

    /**
     * Same as realmSet$longitude, on key W; null clears the column, and any other value is
     * unboxed.
     */
    @Override
    public void realmSet$latitude(java.lang.Double value) {
        if (!this.w0.i()) {
            this.w0.f().h();
            if (value == null) {
                this.w0.g().C(this.v0.W);
            } else {
                this.w0.g().P(this.v0.W, value);
            }
        } else if (this.w0.d()) {
            final Row row = this.w0.g();
            if (value == null) {
                row.f().P(this.v0.W, row.R(), true);
            } else {
                row.f().L(this.v0.W, row.R(), value, true);
            }
        }
    }

    /**
     * Int getter on key X, the last column; same long-to-int cast as the other int columns.
     */
    @Override
    public int realmGet$createdBy() {
        this.w0.f().h();
        return (int) this.w0.g().p(this.v0.X);
    }

    /**
     * Int setter on key X; same two write paths as realmSet$ktr.
     */
    @Override
    public void realmSet$createdBy(int value) {
        if (!this.w0.i()) {
            this.w0.f().h();
            this.w0.g().t(this.v0.X, value);
        } else if (this.w0.d()) {
            final Row row = this.w0.g();
            row.f().O(this.v0.X, row.R(), value, true);
        }
    }

    /**
     * Describes the ScaffoldEntry class to the schema builder: 45 value columns through c(...)
     * plus the linkedMeasurements list through b(...), in the order their keys are resolved. The
     * last boolean of each c(...) call is true for every int, long, boolean and primitive double
     * column and false for each String and for the two Double columns, the ones whose getters can
     * return null.
     */
    @SuppressWarnings("all")
    private static OsObjectSchemaInfo n() {
        // The 46 here equals the number of columns added below.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ScaffoldEntry", false, 46, 0);
        RealmFieldType realmFieldType;

        realmFieldType = RealmFieldType.INTEGER;
        // The first argument of each c(...) call is the empty string, the same value passed to the
        // Builder above.
        builder.c("", "ktr", realmFieldType, false, false, true);

        realmFieldType = RealmFieldType.BOOLEAN;
        builder.c("", "isMounted", realmFieldType, false, false, true);

        realmFieldType = RealmFieldType.BOOLEAN;
        builder.c("", "isDismantling", realmFieldType, false, false, true);

        realmFieldType = RealmFieldType.INTEGER;
        builder.c("", "itemType", realmFieldType, false, false, true);

        realmFieldType = RealmFieldType.INTEGER;
        builder.c("", "rvaufnr", realmFieldType, false, false, true);

        realmFieldType = RealmFieldType.INTEGER;
        builder.c("", "rvteilaufnr", realmFieldType, false, false, true);

        realmFieldType = RealmFieldType.INTEGER;
        builder.c("", "rvuaufnr", realmFieldType, false, false, true);

        realmFieldType = RealmFieldType.STRING;
        // The first String column. Like every String column here it passes false as the last flag,
        // and its getter can return null.
        builder.c("", "orderNumber", realmFieldType, false, false, false);

        realmFieldType = RealmFieldType.STRING;
        builder.c("", "date", realmFieldType, false, false, false);

        realmFieldType = RealmFieldType.STRING;
        builder.c("", "dateOfMountingStart", realmFieldType, false, false, false);

        realmFieldType = RealmFieldType.STRING;
        builder.c("", "endDateOfRentalFree", realmFieldType, false, false, false);

        realmFieldType = RealmFieldType.STRING;
        builder.c("", "endDateOfRent", realmFieldType, false, false, false);

        realmFieldType = RealmFieldType.STRING;
        builder.c("", "location", realmFieldType, false, false, false);

        realmFieldType = RealmFieldType.INTEGER;
        builder.c("", "durationOfRentalFree", realmFieldType, false, false, true);

        realmFieldType = RealmFieldType.INTEGER;
        builder.c("", "typeOfTimeWithoutRent", realmFieldType, false, false, true);

        realmFieldType = RealmFieldType.INTEGER;
        builder.c("", "typeOfTimeIncludingRent", realmFieldType, false, false, true);

        realmFieldType = RealmFieldType.INTEGER;
        builder.c("", "mountingShareForPerformanceReport", realmFieldType, false, false, true);

        realmFieldType = RealmFieldType.INTEGER;
        builder.c("", "mountingShareForBilling", realmFieldType, false, false, true);

        realmFieldType = RealmFieldType.INTEGER;
        builder.c("", "unmountingShareForBilling", realmFieldType, false, false, true);

        realmFieldType = RealmFieldType.INTEGER;
        builder.c("", "shareOfRentForBilling", realmFieldType, false, false, true);

        realmFieldType = RealmFieldType.INTEGER;
        builder.c("", "shareOfMountingSubContractor", realmFieldType, false, false, true);

        realmFieldType = RealmFieldType.INTEGER;
        builder.c("", "shareOfUnmountingSubContractor", realmFieldType, false, false, true);

        realmFieldType = RealmFieldType.BOOLEAN;
        builder.c("", "scaffoldMachinery", realmFieldType, false, false, true);

        realmFieldType = RealmFieldType.BOOLEAN;
        builder.c("", "aufmassgenehmigt", realmFieldType, false, false, true);

        realmFieldType = RealmFieldType.INTEGER;
        builder.c("", "subContractorMounting", realmFieldType, false, false, true);

        realmFieldType = RealmFieldType.INTEGER;
        builder.c("", "subContractorUnmounting", realmFieldType, false, false, true);

        realmFieldType = RealmFieldType.BOOLEAN;
        builder.c("", "partialFinished", realmFieldType, false, false, true);

        realmFieldType = RealmFieldType.BOOLEAN;
        builder.c("", "allowDifferentMesaurementSubContractor", realmFieldType, false, false, true);

        realmFieldType = RealmFieldType.BOOLEAN;
        builder.c("", "applySubContractorMountingLaw", realmFieldType, false, false, true);

        realmFieldType = RealmFieldType.BOOLEAN;
        builder.c("", "applySubContractorUnmountingLaw", realmFieldType, false, false, true);

        realmFieldType = RealmFieldType.STRING;
        builder.c("", "description", realmFieldType, false, false, false);

        realmFieldType = RealmFieldType.INTEGER;
        builder.c("", "intnr", realmFieldType, false, false, true);

        realmFieldType = RealmFieldType.INTEGER;
        builder.c("", "lvid", realmFieldType, false, false, true);

        realmFieldType = RealmFieldType.BOOLEAN;
        builder.c("", "aufmtyp", realmFieldType, false, false, true);

        realmFieldType = RealmFieldType.DOUBLE;
        // rechdmauf, leistauf and leistab are primitive doubles and pass true as the last flag,
        // unlike longitude and latitude below.
        builder.c("", "rechdmauf", realmFieldType, false, false, true);

        realmFieldType = RealmFieldType.DOUBLE;
        builder.c("", "leistauf", realmFieldType, false, false, true);

        realmFieldType = RealmFieldType.DOUBLE;
        builder.c("", "leistab", realmFieldType, false, false, true);

        realmFieldType = RealmFieldType.BOOLEAN;
        builder.c("", "synced", realmFieldType, false, false, true);

        realmFieldType = RealmFieldType.STRING;
        builder.c("", "syncType", realmFieldType, false, false, false);

        realmFieldType = RealmFieldType.STRING;
        // offlineId is the only column that passes true as the fourth argument. It is the column
        // that r, t, u, v and i search on, and the one realmSet$offlineId refuses to change.
        builder.c("", "offlineId", realmFieldType, true, false, false);

        realmFieldType = RealmFieldType.STRING;
        builder.c("", "linkedParentScaffoldPart", realmFieldType, false, false, false);

        // Added with b(...) instead of c(...), naming MeasurementEntry as the target class; it
        // takes no nullability flag.
        builder.b("", "linkedMeasurements", RealmFieldType.LIST, "MeasurementEntry");

        realmFieldType = RealmFieldType.STRING;
        builder.c("", "id", realmFieldType, false, false, false);

        realmFieldType = RealmFieldType.DOUBLE;
        // longitude and latitude pass false as the last flag, matching their Double getters that
        // return null.
        builder.c("", "longitude", realmFieldType, false, false, false);

        realmFieldType = RealmFieldType.DOUBLE;
        builder.c("", "latitude", realmFieldType, false, false, false);

        realmFieldType = RealmFieldType.INTEGER;
        builder.c("", "createdBy", realmFieldType, false, false, true);

        // Called once, from the initialiser of y0.
        return builder.e();
    }

    /**
     * Returns the shared schema from y0; every call returns the same instance.
     */
    public static OsObjectSchemaInfo o() {
        return y0;
    }

    /**
     * Creates a new ScaffoldEntryColumnInfo on each call; nothing is cached here.
     */
    public static ScaffoldEntryColumnInfo j(OsSchemaInfo schemaInfo) {
        return new ScaffoldEntryColumnInfo(schemaInfo);
    }

    /**
     * Writes one ScaffoldEntry into realm's table, records object to row key in cache, and returns
     * that key. Nothing is read back as a proxy, so the caller gets only the key.
     */
    @SuppressWarnings("all")
    public static long r(Realm realm, ScaffoldEntry object, Map<RealmModel, Long> cache) {
        // A live proxy of a realm with the same path already has a row, so its key is returned and
        // nothing is written. Frozen objects and proxies of a realm with another path fall through
        // and are written as new data.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).c().g().R();
        }
        final Table table = realm.g1(ScaffoldEntry.class);
        final long tableNativePtr = table.getNativePtr();
        final ScaffoldEntryColumnInfo columnInfo = (ScaffoldEntryColumnInfo) realm.A().i(ScaffoldEntry.class);
        long objKey;
        // R holds the offlineId column key, the column used to find an existing row.
        final long pkColumnKey = columnInfo.R;
        final String obj = object.realmGet$offlineId();
        // A null offlineId is looked up as a null value with nativeFindFirstNull, not skipped.
        if (obj == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, obj);
        }
        // -1 from either search means no row matched. Example: an offlineId not yet in the table
        // creates a new row keyed by that value, while a found key is first passed to
        // Table.S(obj).
        if (objKey == -1) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, obj);
        } else {
            Table.S(obj);
        }
        // The key is cached before linkedMeasurements is processed, so any later lookup of this
        // object during the recursive calls below gets this key instead of writing it again.
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.e, objKey, object.realmGet$ktr(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.f, objKey, object.realmGet$isMounted(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.g, objKey, object.realmGet$isDismantling(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.h, objKey, object.realmGet$itemType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.i, objKey, object.realmGet$rvaufnr(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.j, objKey, object.realmGet$rvteilaufnr(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.k, objKey, object.realmGet$rvuaufnr(), false);
        // A null String is skipped rather than written, so a reused row keeps its earlier content
        // in that column; u and v write null instead.
        final String realmGet$orderNumber = object.realmGet$orderNumber();
        if (realmGet$orderNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, objKey, realmGet$orderNumber, false);
        }
        final String realmGet$date = object.realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, objKey, realmGet$date, false);
        }
        final String realmGet$dateOfMountingStart = object.realmGet$dateOfMountingStart();
        if (realmGet$dateOfMountingStart != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, objKey, realmGet$dateOfMountingStart, false);
        }
        final String realmGet$endDateOfRentalFree = object.realmGet$endDateOfRentalFree();
        if (realmGet$endDateOfRentalFree != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, objKey, realmGet$endDateOfRentalFree, false);
        }
        final String realmGet$endDateOfRent = object.realmGet$endDateOfRent();
        if (realmGet$endDateOfRent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, objKey, realmGet$endDateOfRent, false);
        }
        final String realmGet$location = object.realmGet$location();
        if (realmGet$location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, objKey, realmGet$location, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.r, objKey, object.realmGet$durationOfRentalFree(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.s, objKey, object.realmGet$typeOfTimeWithoutRent(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.t, objKey, object.realmGet$typeOfTimeIncludingRent(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.u, objKey, object.realmGet$mountingShareForPerformanceReport(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.v, objKey, object.realmGet$mountingShareForBilling(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.w, objKey, object.realmGet$unmountingShareForBilling(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.x, objKey, object.realmGet$shareOfRentForBilling(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.y, objKey, object.realmGet$shareOfMountingSubContractor(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.z, objKey, object.realmGet$shareOfUnmountingSubContractor(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.A, objKey, object.realmGet$scaffoldMachinery(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.B, objKey, object.realmGet$aufmassgenehmigt(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.C, objKey, object.realmGet$subContractorMounting(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.D, objKey, object.realmGet$subContractorUnmounting(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.E, objKey, object.realmGet$partialFinished(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.F, objKey, object.realmGet$allowDifferentMesaurementSubContractor(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.G, objKey, object.realmGet$applySubContractorMountingLaw(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.H, objKey, object.realmGet$applySubContractorUnmountingLaw(), false);
        final String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.I, objKey, realmGet$description, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.J, objKey, object.realmGet$intnr(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.K, objKey, object.realmGet$lvid(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.L, objKey, object.realmGet$aufmtyp(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.M, objKey, object.realmGet$rechdmauf(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.N, objKey, object.realmGet$leistauf(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.O, objKey, object.realmGet$leistab(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.P, objKey, object.realmGet$synced(), false);
        final String realmGet$syncType = object.realmGet$syncType();
        if (realmGet$syncType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Q, objKey, realmGet$syncType, false);
        }
        final String realmGet$linkedParentScaffoldPart = object.realmGet$linkedParentScaffoldPart();
        if (realmGet$linkedParentScaffoldPart != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.S, objKey, realmGet$linkedParentScaffoldPart, false);
        }

        // Each linked item reuses its cached key if the same object was already written in this
        // run. Otherwise the MeasurementEntry proxy's l(...) writes it and returns its key, which
        // m() appends to this row's list.
        final RealmList<MeasurementEntry> linkedMeasurementsList = object.realmGet$linkedMeasurements();
        if (linkedMeasurementsList != null) {
            // The list is opened on this row through table.x(objKey) and key T. Items are only
            // appended; N() is not called first.
            final OsList linkedMeasurementsOsList = new OsList(table.x(objKey), columnInfo.T);
            for (MeasurementEntry linkedMeasurementsItem : linkedMeasurementsList) {
                Long cacheItemIndexlinkedMeasurements = cache.get(linkedMeasurementsItem);
                if (cacheItemIndexlinkedMeasurements == null) {
                    // This recursive call receives the same cache, so an object met again deeper
                    // in the graph is not inserted twice.
                    cacheItemIndexlinkedMeasurements = de_velnenia_scaffolding_app_database_scaffolds_MeasurementEntryRealmProxy.l(realm, linkedMeasurementsItem, cache);
                }
                linkedMeasurementsOsList.m(cacheItemIndexlinkedMeasurements);
            }
        }
        final String realmGet$id = object.realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.U, objKey, realmGet$id, false);
        }
        // Nullable Double columns follow the String rule: a null longitude or latitude is not
        // written.
        final java.lang.Double realmGet$longitude = object.realmGet$longitude();
        if (realmGet$longitude != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.V, objKey, realmGet$longitude, false);
        }
        final java.lang.Double realmGet$latitude = object.realmGet$latitude();
        if (realmGet$latitude != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.W, objKey, realmGet$latitude, false);
        }
        // createdBy is written last; the order of these writes has no effect on the returned key.
        Table.nativeSetLong(tableNativePtr, columnInfo.X, objKey, object.realmGet$createdBy(), false);
        return objKey;
    }

    /**
     * Bulk form of r over an iterator. It fetches the table and column info once for the whole
     * batch, returns nothing, and leaves each processed object's key in cache. Every element is
     * cast to ScaffoldEntry, so another model type in the iterator throws ClassCastException.
     */
    @SuppressWarnings("all")
    public static void t(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        final Table table = realm.g1(ScaffoldEntry.class);
        final long tableNativePtr = table.getNativePtr();
        final ScaffoldEntryColumnInfo columnInfo = (ScaffoldEntryColumnInfo) realm.A().i(ScaffoldEntry.class);
        long objKey;
        final long pkColumnKey = columnInfo.R;
        ScaffoldEntry object;
        while (objects.hasNext()) {
            object = (ScaffoldEntry) objects.next();
            // Objects already in cache are skipped, for example the same instance listed twice or
            // one written earlier through another object's links.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
                    // A live proxy of a realm with the same path is only recorded with its own row
                    // key; nothing is written for it.
                    cache.put(object, ((RealmObjectProxy) object).c().g().R());
                    continue;
                }
                final String obj = object.realmGet$offlineId();
                if (obj == null) {
                    objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, obj);
                }
                // Same rule as in r: -1 means a new row is created with this offlineId, and a
                // found key goes to Table.S(obj).
                if (objKey == -1) {
                    objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, obj);
                } else {
                    Table.S(obj);
                }
                cache.put(object, objKey);
                Table.nativeSetLong(tableNativePtr, columnInfo.e, objKey, object.realmGet$ktr(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.f, objKey, object.realmGet$isMounted(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.g, objKey, object.realmGet$isDismantling(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.h, objKey, object.realmGet$itemType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.i, objKey, object.realmGet$rvaufnr(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.j, objKey, object.realmGet$rvteilaufnr(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.k, objKey, object.realmGet$rvuaufnr(), false);
                final String realmGet$orderNumber = object.realmGet$orderNumber();
                // As in r, null Strings and Doubles in this loop are skipped, not cleared.
                if (realmGet$orderNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.l, objKey, realmGet$orderNumber, false);
                }
                final String realmGet$date = object.realmGet$date();
                if (realmGet$date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.m, objKey, realmGet$date, false);
                }
                final String realmGet$dateOfMountingStart = object.realmGet$dateOfMountingStart();
                if (realmGet$dateOfMountingStart != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.n, objKey, realmGet$dateOfMountingStart, false);
                }
                final String realmGet$endDateOfRentalFree = object.realmGet$endDateOfRentalFree();
                if (realmGet$endDateOfRentalFree != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.o, objKey, realmGet$endDateOfRentalFree, false);
                }
                final String realmGet$endDateOfRent = object.realmGet$endDateOfRent();
                if (realmGet$endDateOfRent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.p, objKey, realmGet$endDateOfRent, false);
                }
                final String realmGet$location = object.realmGet$location();
                if (realmGet$location != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.q, objKey, realmGet$location, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.r, objKey, object.realmGet$durationOfRentalFree(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.s, objKey, object.realmGet$typeOfTimeWithoutRent(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.t, objKey, object.realmGet$typeOfTimeIncludingRent(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.u, objKey, object.realmGet$mountingShareForPerformanceReport(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.v, objKey, object.realmGet$mountingShareForBilling(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.w, objKey, object.realmGet$unmountingShareForBilling(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.x, objKey, object.realmGet$shareOfRentForBilling(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.y, objKey, object.realmGet$shareOfMountingSubContractor(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.z, objKey, object.realmGet$shareOfUnmountingSubContractor(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.A, objKey, object.realmGet$scaffoldMachinery(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.B, objKey, object.realmGet$aufmassgenehmigt(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.C, objKey, object.realmGet$subContractorMounting(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.D, objKey, object.realmGet$subContractorUnmounting(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.E, objKey, object.realmGet$partialFinished(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.F, objKey, object.realmGet$allowDifferentMesaurementSubContractor(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.G, objKey, object.realmGet$applySubContractorMountingLaw(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.H, objKey, object.realmGet$applySubContractorUnmountingLaw(), false);
                final String realmGet$description = object.realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.I, objKey, realmGet$description, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.J, objKey, object.realmGet$intnr(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.K, objKey, object.realmGet$lvid(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.L, objKey, object.realmGet$aufmtyp(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.M, objKey, object.realmGet$rechdmauf(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.N, objKey, object.realmGet$leistauf(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.O, objKey, object.realmGet$leistab(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.P, objKey, object.realmGet$synced(), false);
                final String realmGet$syncType = object.realmGet$syncType();
                if (realmGet$syncType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.Q, objKey, realmGet$syncType, false);
                }
                final String realmGet$linkedParentScaffoldPart = object.realmGet$linkedParentScaffoldPart();
                if (realmGet$linkedParentScaffoldPart != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.S, objKey, realmGet$linkedParentScaffoldPart, false);
                }

                final RealmList<MeasurementEntry> linkedMeasurementsList = object.realmGet$linkedMeasurements();
                if (linkedMeasurementsList != null) {
                    // The links are appended to the row's list without N() being called first, as
                    // in r.
                    final OsList linkedMeasurementsOsList = new OsList(table.x(objKey), columnInfo.T);
                    for (MeasurementEntry linkedMeasurementsItem : linkedMeasurementsList) {
                        Long cacheItemIndexlinkedMeasurements = cache.get(linkedMeasurementsItem);
                        if (cacheItemIndexlinkedMeasurements == null) {
                            // Unwritten MeasurementEntry items go through the MeasurementEntry
                            // proxy's l(...), the same call r uses.
                            cacheItemIndexlinkedMeasurements = de_velnenia_scaffolding_app_database_scaffolds_MeasurementEntryRealmProxy.l(realm, linkedMeasurementsItem, cache);
                        }
                        linkedMeasurementsOsList.m(cacheItemIndexlinkedMeasurements);
                    }
                }
                final String realmGet$id = object.realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.U, objKey, realmGet$id, false);
                }
                final java.lang.Double realmGet$longitude = object.realmGet$longitude();
                if (realmGet$longitude != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.V, objKey, realmGet$longitude, false);
                }
                final java.lang.Double realmGet$latitude = object.realmGet$latitude();
                if (realmGet$latitude != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.W, objKey, realmGet$latitude, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.X, objKey, object.realmGet$createdBy(), false);
            }
        }
    }

    /**
     * Like r, but it overwrites. Null Strings and Doubles are written as null, a found row is
     * reused without a Table.S call, and the row's linkedMeasurements list is made to match the
     * object's list. Unwritten linked items go through the MeasurementEntry proxy's o(...) rather
     * than l(...).
     */
    @SuppressWarnings("all")
    public static long u(Realm realm, ScaffoldEntry object, Map<RealmModel, Long> cache) {
        // Same early return as r: a live proxy of a realm with the same path returns its own key
        // and nothing is written.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).c().g().R();
        }
        final Table table = realm.g1(ScaffoldEntry.class);
        final long tableNativePtr = table.getNativePtr();
        final ScaffoldEntryColumnInfo columnInfo = (ScaffoldEntryColumnInfo) realm.A().i(ScaffoldEntry.class);
        long objKey;
        final long pkColumnKey = columnInfo.R;
        final String obj = object.realmGet$offlineId();
        if (obj == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, obj);
        }
        // A found row is reused as it is; only a missing one is created with
        // createRowWithPrimaryKey.
        if (objKey == -1) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, obj);
        }
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.e, objKey, object.realmGet$ktr(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.f, objKey, object.realmGet$isMounted(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.g, objKey, object.realmGet$isDismantling(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.h, objKey, object.realmGet$itemType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.i, objKey, object.realmGet$rvaufnr(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.j, objKey, object.realmGet$rvteilaufnr(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.k, objKey, object.realmGet$rvuaufnr(), false);
        final String realmGet$orderNumber = object.realmGet$orderNumber();
        if (realmGet$orderNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, objKey, realmGet$orderNumber, false);
        } else {
            // An explicit null clears any earlier text in a reused row, so the row ends up
            // matching the object exactly.
            Table.nativeSetNull(tableNativePtr, columnInfo.l, objKey, false);
        }
        final String realmGet$date = object.realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, objKey, realmGet$date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, objKey, false);
        }
        final String realmGet$dateOfMountingStart = object.realmGet$dateOfMountingStart();
        if (realmGet$dateOfMountingStart != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, objKey, realmGet$dateOfMountingStart, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n, objKey, false);
        }
        final String realmGet$endDateOfRentalFree = object.realmGet$endDateOfRentalFree();
        if (realmGet$endDateOfRentalFree != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, objKey, realmGet$endDateOfRentalFree, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o, objKey, false);
        }
        final String realmGet$endDateOfRent = object.realmGet$endDateOfRent();
        if (realmGet$endDateOfRent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, objKey, realmGet$endDateOfRent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.p, objKey, false);
        }
        final String realmGet$location = object.realmGet$location();
        if (realmGet$location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, objKey, realmGet$location, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.q, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.r, objKey, object.realmGet$durationOfRentalFree(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.s, objKey, object.realmGet$typeOfTimeWithoutRent(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.t, objKey, object.realmGet$typeOfTimeIncludingRent(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.u, objKey, object.realmGet$mountingShareForPerformanceReport(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.v, objKey, object.realmGet$mountingShareForBilling(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.w, objKey, object.realmGet$unmountingShareForBilling(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.x, objKey, object.realmGet$shareOfRentForBilling(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.y, objKey, object.realmGet$shareOfMountingSubContractor(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.z, objKey, object.realmGet$shareOfUnmountingSubContractor(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.A, objKey, object.realmGet$scaffoldMachinery(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.B, objKey, object.realmGet$aufmassgenehmigt(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.C, objKey, object.realmGet$subContractorMounting(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.D, objKey, object.realmGet$subContractorUnmounting(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.E, objKey, object.realmGet$partialFinished(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.F, objKey, object.realmGet$allowDifferentMesaurementSubContractor(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.G, objKey, object.realmGet$applySubContractorMountingLaw(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.H, objKey, object.realmGet$applySubContractorUnmountingLaw(), false);
        final String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.I, objKey, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.I, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.J, objKey, object.realmGet$intnr(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.K, objKey, object.realmGet$lvid(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.L, objKey, object.realmGet$aufmtyp(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.M, objKey, object.realmGet$rechdmauf(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.N, objKey, object.realmGet$leistauf(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.O, objKey, object.realmGet$leistab(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.P, objKey, object.realmGet$synced(), false);
        final String realmGet$syncType = object.realmGet$syncType();
        if (realmGet$syncType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Q, objKey, realmGet$syncType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.Q, objKey, false);
        }
        final String realmGet$linkedParentScaffoldPart = object.realmGet$linkedParentScaffoldPart();
        if (realmGet$linkedParentScaffoldPart != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.S, objKey, realmGet$linkedParentScaffoldPart, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.S, objKey, false);
        }
        // The native list is opened before the object's list is read, so its current size can be
        // compared with the new one.
        final OsList linkedMeasurementsOsList = new OsList(table.x(objKey), columnInfo.T);
        final RealmList<MeasurementEntry> linkedMeasurementsList = object.realmGet$linkedMeasurements();
        // Example: with 2 links stored and a 2-item list, positions 0 and 1 are overwritten with
        // a0. With a 4-item list, N() runs and then four keys are appended with m().
        if (linkedMeasurementsList != null && linkedMeasurementsList.size() == linkedMeasurementsOsList.d0()) {
            // Same size: replace each element in place
            for (int i = 0, size = linkedMeasurementsList.size(); i < size; i++) {
                MeasurementEntry linkedMeasurementsItem = linkedMeasurementsList.get(i);
                Long cacheItemIndexlinkedMeasurements = cache.get(linkedMeasurementsItem);
                if (cacheItemIndexlinkedMeasurements == null) {
                    cacheItemIndexlinkedMeasurements = de_velnenia_scaffolding_app_database_scaffolds_MeasurementEntryRealmProxy.o(realm, linkedMeasurementsItem, cache);
                }
                linkedMeasurementsOsList.a0(i, cacheItemIndexlinkedMeasurements);
            }
        } else {
            // A null object list leaves the row's list after N() with nothing appended.
            linkedMeasurementsOsList.N();
            if (linkedMeasurementsList != null) {
                for (MeasurementEntry linkedMeasurementsItem : linkedMeasurementsList) {
                    Long cacheItemIndexlinkedMeasurements = cache.get(linkedMeasurementsItem);
                    if (cacheItemIndexlinkedMeasurements == null) {
                        cacheItemIndexlinkedMeasurements = de_velnenia_scaffolding_app_database_scaffolds_MeasurementEntryRealmProxy.o(realm, linkedMeasurementsItem, cache);
                    }
                    linkedMeasurementsOsList.m(cacheItemIndexlinkedMeasurements);
                }
            }
        }
        final String realmGet$id = object.realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.U, objKey, realmGet$id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.U, objKey, false);
        }
        final java.lang.Double realmGet$longitude = object.realmGet$longitude();
        if (realmGet$longitude != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.V, objKey, realmGet$longitude, false);
        } else {
            // A null longitude clears the column in a reused row instead of keeping the old
            // coordinate.
            Table.nativeSetNull(tableNativePtr, columnInfo.V, objKey, false);
        }
        final java.lang.Double realmGet$latitude = object.realmGet$latitude();
        if (realmGet$latitude != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.W, objKey, realmGet$latitude, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.W, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.X, objKey, object.realmGet$createdBy(), false);
        return objKey;
    }

    /**
     * Bulk form of u over an iterator, with one table and column info lookup for the batch. Null
     * values overwrite, and each row's link list is resynced as in u.
     */
    @SuppressWarnings("all")
    public static void v(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        final Table table = realm.g1(ScaffoldEntry.class);
        final long tableNativePtr = table.getNativePtr();
        final ScaffoldEntryColumnInfo columnInfo = (ScaffoldEntryColumnInfo) realm.A().i(ScaffoldEntry.class);
        long objKey;
        final long pkColumnKey = columnInfo.R;
        ScaffoldEntry object;
        while (objects.hasNext()) {
            object = (ScaffoldEntry) objects.next();
            // Objects already in cache are skipped, so an instance listed twice is written once.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
                    // A live proxy of a realm with the same path is only recorded with its row key
                    // and not rewritten.
                    cache.put(object, ((RealmObjectProxy) object).c().g().R());
                    continue;
                }
                final String obj = object.realmGet$offlineId();
                if (obj == null) {
                    objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, obj);
                }
                // As in u, a found row is reused without a Table.S call.
                if (objKey == -1) {
                    objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, obj);
                }
                cache.put(object, objKey);
                Table.nativeSetLong(tableNativePtr, columnInfo.e, objKey, object.realmGet$ktr(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.f, objKey, object.realmGet$isMounted(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.g, objKey, object.realmGet$isDismantling(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.h, objKey, object.realmGet$itemType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.i, objKey, object.realmGet$rvaufnr(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.j, objKey, object.realmGet$rvteilaufnr(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.k, objKey, object.realmGet$rvuaufnr(), false);
                final String realmGet$orderNumber = object.realmGet$orderNumber();
                if (realmGet$orderNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.l, objKey, realmGet$orderNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.l, objKey, false);
                }
                final String realmGet$date = object.realmGet$date();
                if (realmGet$date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.m, objKey, realmGet$date, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.m, objKey, false);
                }
                final String realmGet$dateOfMountingStart = object.realmGet$dateOfMountingStart();
                if (realmGet$dateOfMountingStart != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.n, objKey, realmGet$dateOfMountingStart, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.n, objKey, false);
                }
                final String realmGet$endDateOfRentalFree = object.realmGet$endDateOfRentalFree();
                if (realmGet$endDateOfRentalFree != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.o, objKey, realmGet$endDateOfRentalFree, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.o, objKey, false);
                }
                final String realmGet$endDateOfRent = object.realmGet$endDateOfRent();
                if (realmGet$endDateOfRent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.p, objKey, realmGet$endDateOfRent, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.p, objKey, false);
                }
                final String realmGet$location = object.realmGet$location();
                if (realmGet$location != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.q, objKey, realmGet$location, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.q, objKey, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.r, objKey, object.realmGet$durationOfRentalFree(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.s, objKey, object.realmGet$typeOfTimeWithoutRent(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.t, objKey, object.realmGet$typeOfTimeIncludingRent(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.u, objKey, object.realmGet$mountingShareForPerformanceReport(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.v, objKey, object.realmGet$mountingShareForBilling(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.w, objKey, object.realmGet$unmountingShareForBilling(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.x, objKey, object.realmGet$shareOfRentForBilling(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.y, objKey, object.realmGet$shareOfMountingSubContractor(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.z, objKey, object.realmGet$shareOfUnmountingSubContractor(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.A, objKey, object.realmGet$scaffoldMachinery(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.B, objKey, object.realmGet$aufmassgenehmigt(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.C, objKey, object.realmGet$subContractorMounting(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.D, objKey, object.realmGet$subContractorUnmounting(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.E, objKey, object.realmGet$partialFinished(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.F, objKey, object.realmGet$allowDifferentMesaurementSubContractor(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.G, objKey, object.realmGet$applySubContractorMountingLaw(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.H, objKey, object.realmGet$applySubContractorUnmountingLaw(), false);
                final String realmGet$description = object.realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.I, objKey, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.I, objKey, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.J, objKey, object.realmGet$intnr(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.K, objKey, object.realmGet$lvid(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.L, objKey, object.realmGet$aufmtyp(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.M, objKey, object.realmGet$rechdmauf(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.N, objKey, object.realmGet$leistauf(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.O, objKey, object.realmGet$leistab(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.P, objKey, object.realmGet$synced(), false);
                final String realmGet$syncType = object.realmGet$syncType();
                if (realmGet$syncType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.Q, objKey, realmGet$syncType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.Q, objKey, false);
                }
                final String realmGet$linkedParentScaffoldPart = object.realmGet$linkedParentScaffoldPart();
                if (realmGet$linkedParentScaffoldPart != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.S, objKey, realmGet$linkedParentScaffoldPart, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.S, objKey, false);
                }
                final OsList linkedMeasurementsOsList = new OsList(table.x(objKey), columnInfo.T);
                final RealmList<MeasurementEntry> linkedMeasurementsList = object.realmGet$linkedMeasurements();
                // Same-size lists are overwritten in place and others go through N() and then m(),
                // exactly as in u.
                if (linkedMeasurementsList != null && linkedMeasurementsList.size() == linkedMeasurementsOsList.d0()) {
                    // Same size: replace each element in place
                    for (int i = 0, size = linkedMeasurementsList.size(); i < size; i++) {
                        MeasurementEntry linkedMeasurementsItem = linkedMeasurementsList.get(i);
                        Long cacheItemIndexlinkedMeasurements = cache.get(linkedMeasurementsItem);
                        if (cacheItemIndexlinkedMeasurements == null) {
                            cacheItemIndexlinkedMeasurements = de_velnenia_scaffolding_app_database_scaffolds_MeasurementEntryRealmProxy.o(realm, linkedMeasurementsItem, cache);
                        }
                        linkedMeasurementsOsList.a0(i, cacheItemIndexlinkedMeasurements);
                    }
                } else {
                    linkedMeasurementsOsList.N();
                    if (linkedMeasurementsList != null) {
                        for (MeasurementEntry linkedMeasurementsItem : linkedMeasurementsList) {
                            Long cacheItemIndexlinkedMeasurements = cache.get(linkedMeasurementsItem);
                            if (cacheItemIndexlinkedMeasurements == null) {
                                cacheItemIndexlinkedMeasurements = de_velnenia_scaffolding_app_database_scaffolds_MeasurementEntryRealmProxy.o(realm, linkedMeasurementsItem, cache);
                            }
                            linkedMeasurementsOsList.m(cacheItemIndexlinkedMeasurements);
                        }
                    }
                }
                final String realmGet$id = object.realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.U, objKey, realmGet$id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.U, objKey, false);
                }
                final java.lang.Double realmGet$longitude = object.realmGet$longitude();
                if (realmGet$longitude != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.V, objKey, realmGet$longitude, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.V, objKey, false);
                }
                final java.lang.Double realmGet$latitude = object.realmGet$latitude();
                if (realmGet$latitude != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.W, objKey, realmGet$latitude, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.W, objKey, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.X, objKey, object.realmGet$createdBy(), false);
            }
        }
    }

    /**
     * Wraps an existing Row in a new proxy. It fills the BaseRealm.K context with realm, row and
     * the ScaffoldEntry column info, plus false and an empty list, and constructs the proxy while
     * the context holds those values. a() is called on the context afterwards.
     */
    static de_velnenia_scaffolding_app_database_scaffolds_ScaffoldEntryRealmProxy w(
        BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        // This must happen before construction, because b() reads v0 and the row state from this
        // same context.
        objectContext.g(realm, row,
            realm.A().i(ScaffoldEntry.class), false, Collections.<String>emptyList());
        de_velnenia_scaffolding_app_database_scaffolds_ScaffoldEntryRealmProxy obj = new de_velnenia_scaffolding_app_database_scaffolds_ScaffoldEntryRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Returns a managed ScaffoldEntry for object. It returns object itself when it already belongs
     * to a realm with the same path; otherwise it updates the row with the same offlineId when
     * update is true and such a row exists, and creates a new row in every other case.
     */
    public static ScaffoldEntry i(Realm realm, ScaffoldEntryColumnInfo columnInfo,
            ScaffoldEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A frozen object, or a proxy of a realm with another path, is copied like a plain object.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.c().f() != null) {
                final BaseRealm otherRealm = realmObjectProxy.c().f();
                // Proxies whose realm has a different C value than this realm are rejected with
                // IllegalArgumentException before any lookup.
                if (otherRealm.C != realm.C) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        // A source already copied in this call tree returns its earlier copy, which keeps a shared
        // or cyclic reference as a single object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ScaffoldEntry) cachedRealmObject;
        }

        de_velnenia_scaffolding_app_database_scaffolds_ScaffoldEntryRealmProxy realmObject = null;
        boolean canUpdate = update;
        // With update true, a row with the same offlineId is searched for; -1L turns the update
        // off and h(...) then creates a new row. With update false, no search is made.
        if (canUpdate) {
            final Table table = realm.g1(ScaffoldEntry.class);
            final long pkColumnKey = columnInfo.R;
            final String value = object.realmGet$offlineId();
            final long objKey;
            if (value == null) {
                objKey = table.i(pkColumnKey);
            } else {
                objKey = table.j(pkColumnKey, value);
            }
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                // The context is filled with the found row so that the constructor binds the new
                // proxy to it. The finally block calls a() even if construction throws.
                try {
                    objectContext.g(realm, table.x(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new de_velnenia_scaffolding_app_database_scaffolds_ScaffoldEntryRealmProxy();
                    // Cached before x(...) copies the linked items, so a cycle back to this object
                    // resolves to this proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // Example: update true and offlineId found leads to x(...) overwriting that row. offlineId
        // not found leads to h(...), with update still passed as true to the linked
        // MeasurementEntry copies.
        return canUpdate ? x(realm, columnInfo, realmObject, object, cache, flags) : h(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's values and returns the proxy over it, or the cached copy
     * if newObject was already copied in this call tree.
     */
    public static ScaffoldEntry h(Realm realm, ScaffoldEntryColumnInfo columnInfo,
            ScaffoldEntry newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ScaffoldEntry) cachedRealmObject;
        }

        final Table table = realm.g1(ScaffoldEntry.class);
        // The builder collects every value column first; builder.T0() then produces the row that
        // w(...) wraps.
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields

        builder.C0(columnInfo.e, newObject.realmGet$ktr());
        builder.p0(columnInfo.f, newObject.realmGet$isMounted());
        builder.p0(columnInfo.g, newObject.realmGet$isDismantling());
        builder.B0(columnInfo.h, newObject.realmGet$itemType());
        builder.B0(columnInfo.i, newObject.realmGet$rvaufnr());
        builder.B0(columnInfo.j, newObject.realmGet$rvteilaufnr());
        builder.B0(columnInfo.k, newObject.realmGet$rvuaufnr());
        builder.P0(columnInfo.l, newObject.realmGet$orderNumber());
        builder.P0(columnInfo.m, newObject.realmGet$date());
        builder.P0(columnInfo.n, newObject.realmGet$dateOfMountingStart());
        builder.P0(columnInfo.o, newObject.realmGet$endDateOfRentalFree());
        builder.P0(columnInfo.p, newObject.realmGet$endDateOfRent());
        builder.P0(columnInfo.q, newObject.realmGet$location());
        builder.B0(columnInfo.r, newObject.realmGet$durationOfRentalFree());
        builder.B0(columnInfo.s, newObject.realmGet$typeOfTimeWithoutRent());
        builder.B0(columnInfo.t, newObject.realmGet$typeOfTimeIncludingRent());
        builder.B0(columnInfo.u, newObject.realmGet$mountingShareForPerformanceReport());
        builder.B0(columnInfo.v, newObject.realmGet$mountingShareForBilling());
        builder.B0(columnInfo.w, newObject.realmGet$unmountingShareForBilling());
        builder.B0(columnInfo.x, newObject.realmGet$shareOfRentForBilling());
        builder.B0(columnInfo.y, newObject.realmGet$shareOfMountingSubContractor());
        builder.B0(columnInfo.z, newObject.realmGet$shareOfUnmountingSubContractor());
        builder.p0(columnInfo.A, newObject.realmGet$scaffoldMachinery());
        builder.p0(columnInfo.B, newObject.realmGet$aufmassgenehmigt());
        builder.B0(columnInfo.C, newObject.realmGet$subContractorMounting());
        builder.B0(columnInfo.D, newObject.realmGet$subContractorUnmounting());
        builder.p0(columnInfo.E, newObject.realmGet$partialFinished());
        builder.p0(columnInfo.F, newObject.realmGet$allowDifferentMesaurementSubContractor());
        builder.p0(columnInfo.G, newObject.realmGet$applySubContractorMountingLaw());
        builder.p0(columnInfo.H, newObject.realmGet$applySubContractorUnmountingLaw());
        builder.P0(columnInfo.I, newObject.realmGet$description());
        builder.C0(columnInfo.J, newObject.realmGet$intnr());
        builder.C0(columnInfo.K, newObject.realmGet$lvid());
        builder.p0(columnInfo.L, newObject.realmGet$aufmtyp());
        builder.r0(columnInfo.M, newObject.realmGet$rechdmauf());
        builder.r0(columnInfo.N, newObject.realmGet$leistauf());
        builder.r0(columnInfo.O, newObject.realmGet$leistab());
        builder.p0(columnInfo.P, newObject.realmGet$synced());
        builder.P0(columnInfo.Q, newObject.realmGet$syncType());
        // offlineId goes into the builder with the other columns. This is how a new row gets its
        // value, since the proxy setter never writes this column.
        builder.P0(columnInfo.R, newObject.realmGet$offlineId());
        builder.P0(columnInfo.S, newObject.realmGet$linkedParentScaffoldPart());
        builder.P0(columnInfo.U, newObject.realmGet$id());
        builder.r0(columnInfo.V, newObject.realmGet$longitude());
        builder.r0(columnInfo.W, newObject.realmGet$latitude());
        builder.B0(columnInfo.X, newObject.realmGet$createdBy());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        de_velnenia_scaffolding_app_database_scaffolds_ScaffoldEntryRealmProxy realmObjectCopy =
            w(realm, builder.T0());
        // Cached right after the row exists and before any link is followed, so a linked object
        // that leads back here finds this copy.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<MeasurementEntry> linkedMeasurementsList = newObject.realmGet$linkedMeasurements();
        // A null source list leaves the new row's list untouched. Otherwise the managed list is
        // cleared and refilled in source order.
        if (linkedMeasurementsList != null) {
            RealmList<MeasurementEntry> linkedMeasurementsManagedList = realmObjectCopy.realmGet$linkedMeasurements();
            linkedMeasurementsManagedList.clear();
            for (int i = 0; i < linkedMeasurementsList.size(); i++) {
                MeasurementEntry linkedMeasurementsItem = linkedMeasurementsList.get(i);
                // A cached copy is reused as is. Otherwise the MeasurementEntry proxy's f(...)
                // copies the item with the same update flag, cache and flags.
                MeasurementEntry cachemeasurements = (MeasurementEntry) cache.get(linkedMeasurementsItem);
                if (cachemeasurements != null) {
                    linkedMeasurementsManagedList.add(cachemeasurements);
                } else {
                    linkedMeasurementsManagedList.add(de_velnenia_scaffolding_app_database_scaffolds_MeasurementEntryRealmProxy.f(realm, (de_velnenia_scaffolding_app_database_scaffolds_MeasurementEntryRealmProxy.MeasurementEntryColumnInfo) realm.A().i(MeasurementEntry.class), linkedMeasurementsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Copies a managed ScaffoldEntry into a new plain ScaffoldEntry, following linkedMeasurements
     * until maxDepth. cache maps each source object to its copy and the depth it was copied at.
     */
    public static ScaffoldEntry l(ScaffoldEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null input, or a depth past maxDepth, gives null. For example, maxDepth 0 copies this
        // object's values but sets its list to null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final ScaffoldEntry unmanagedObject;
        // First visit: a new plain object is created and recorded with the current depth before
        // its fields are copied, so cycles back to it find the entry.
        if (cachedObject == null) {
            unmanagedObject = new ScaffoldEntry();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse object instance if already in the cache.
            // This breaks circular references
            if (currentDepth >= cachedObject.a) {
                // Already copied at this depth or shallower, so the earlier copy is returned
                // without rereading the row.
                return (ScaffoldEntry) cachedObject.b;
            } else {
                unmanagedObject = (ScaffoldEntry) cachedObject.b;
                // Reached now at a shallower depth: the same instance is refilled and its recorded
                // depth lowered, so it can take more levels of links. Example: first seen at depth
                // 2 with maxDepth 2, its list was null; seen again at depth 1, the stored depth
                // becomes 1 and its list is copied with items at depth 2.
                cachedObject.a = currentDepth;
            }
        }

        // Deep copy of all regular fields (except the object reference)
        Realm baseRealm = (Realm) ((RealmObjectProxy) realmObject).c().f();
        // Each value column is copied with one getter on the source and the matching setter on the
        // plain copy.
        unmanagedObject.realmSet$ktr(realmObject.realmGet$ktr());
        unmanagedObject.realmSet$isMounted(realmObject.realmGet$isMounted());
        unmanagedObject.realmSet$isDismantling(realmObject.realmGet$isDismantling());
        unmanagedObject.realmSet$itemType(realmObject.realmGet$itemType());
        unmanagedObject.realmSet$rvaufnr(realmObject.realmGet$rvaufnr());
        unmanagedObject.realmSet$rvteilaufnr(realmObject.realmGet$rvteilaufnr());
        unmanagedObject.realmSet$rvuaufnr(realmObject.realmGet$rvuaufnr());
        unmanagedObject.realmSet$orderNumber(realmObject.realmGet$orderNumber());
        unmanagedObject.realmSet$date(realmObject.realmGet$date());
        unmanagedObject.realmSet$dateOfMountingStart(realmObject.realmGet$dateOfMountingStart());
        unmanagedObject.realmSet$endDateOfRentalFree(realmObject.realmGet$endDateOfRentalFree());
        unmanagedObject.realmSet$endDateOfRent(realmObject.realmGet$endDateOfRent());
        unmanagedObject.realmSet$location(realmObject.realmGet$location());
        unmanagedObject.realmSet$durationOfRentalFree(realmObject.realmGet$durationOfRentalFree());
        unmanagedObject.realmSet$typeOfTimeWithoutRent(realmObject.realmGet$typeOfTimeWithoutRent());
        unmanagedObject.realmSet$typeOfTimeIncludingRent(realmObject.realmGet$typeOfTimeIncludingRent());
        unmanagedObject.realmSet$mountingShareForPerformanceReport(realmObject.realmGet$mountingShareForPerformanceReport());
        unmanagedObject.realmSet$mountingShareForBilling(realmObject.realmGet$mountingShareForBilling());
        unmanagedObject.realmSet$unmountingShareForBilling(realmObject.realmGet$unmountingShareForBilling());
        unmanagedObject.realmSet$shareOfRentForBilling(realmObject.realmGet$shareOfRentForBilling());
        unmanagedObject.realmSet$shareOfMountingSubContractor(realmObject.realmGet$shareOfMountingSubContractor());
        unmanagedObject.realmSet$shareOfUnmountingSubContractor(realmObject.realmGet$shareOfUnmountingSubContractor());
        unmanagedObject.realmSet$scaffoldMachinery(realmObject.realmGet$scaffoldMachinery());
        unmanagedObject.realmSet$aufmassgenehmigt(realmObject.realmGet$aufmassgenehmigt());
        unmanagedObject.realmSet$subContractorMounting(realmObject.realmGet$subContractorMounting());
        unmanagedObject.realmSet$subContractorUnmounting(realmObject.realmGet$subContractorUnmounting());
        unmanagedObject.realmSet$partialFinished(realmObject.realmGet$partialFinished());
        unmanagedObject.realmSet$allowDifferentMesaurementSubContractor(realmObject.realmGet$allowDifferentMesaurementSubContractor());
        unmanagedObject.realmSet$applySubContractorMountingLaw(realmObject.realmGet$applySubContractorMountingLaw());
        unmanagedObject.realmSet$applySubContractorUnmountingLaw(realmObject.realmGet$applySubContractorUnmountingLaw());
        unmanagedObject.realmSet$description(realmObject.realmGet$description());
        unmanagedObject.realmSet$intnr(realmObject.realmGet$intnr());
        unmanagedObject.realmSet$lvid(realmObject.realmGet$lvid());
        unmanagedObject.realmSet$aufmtyp(realmObject.realmGet$aufmtyp());
        unmanagedObject.realmSet$rechdmauf(realmObject.realmGet$rechdmauf());
        unmanagedObject.realmSet$leistauf(realmObject.realmGet$leistauf());
        unmanagedObject.realmSet$leistab(realmObject.realmGet$leistab());
        unmanagedObject.realmSet$synced(realmObject.realmGet$synced());
        unmanagedObject.realmSet$syncType(realmObject.realmGet$syncType());
        // offlineId is copied like any other value. The target is a plain ScaffoldEntry, so the
        // proxy setter that refuses this field is not involved.
        unmanagedObject.realmSet$offlineId(realmObject.realmGet$offlineId());
        unmanagedObject.realmSet$linkedParentScaffoldPart(realmObject.realmGet$linkedParentScaffoldPart());

        // Deep copy of linkedMeasurements
        if (currentDepth == maxDepth) {
            // At the depth limit the copy gets no list at all: null, not an empty list.
            unmanagedObject.realmSet$linkedMeasurements(null);
        } else {
            final RealmList<MeasurementEntry> linkedMeasurements = realmObject.realmGet$linkedMeasurements();
            // The new list is attached before it is filled, so the cached copy already holds it
            // while the items are being copied.
            final RealmList<MeasurementEntry> managedlinkedMeasurementsList = new RealmList<>();
            unmanagedObject.realmSet$linkedMeasurements(managedlinkedMeasurementsList);
            final int nextDepth = currentDepth + 1;
            for (int i = 0, size = linkedMeasurements.size(); i < size; i++) {
                // Items are copied one level deeper by the MeasurementEntry proxy's h(...),
                // sharing the same cache, and are added in source order.
                MeasurementEntry item = de_velnenia_scaffolding_app_database_scaffolds_MeasurementEntryRealmProxy.h(linkedMeasurements.get(i), nextDepth, maxDepth, cache);
                managedlinkedMeasurementsList.add(item);
            }
        }

        // The columns after linkedMeasurements are copied after the list, following schema order.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$longitude(realmObject.realmGet$longitude());
        unmanagedObject.realmSet$latitude(realmObject.realmGet$latitude());
        unmanagedObject.realmSet$createdBy(realmObject.realmGet$createdBy());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every value of newObject, including its
     * linkedMeasurements, and returns realmObject. i(...) calls it only after binding realmObject
     * to the row that shares newObject's offlineId.
     */
    static ScaffoldEntry x(Realm realm, ScaffoldEntryColumnInfo columnInfo,
            ScaffoldEntry realmObject, ScaffoldEntry newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A fresh builder on the same table; unlike h(...), the link list is added to it as a
        // value rather than set on the proxy afterwards.
        final OsObjectBuilder builder = new OsObjectBuilder(realm.g1(ScaffoldEntry.class), flags);

        // Add all non-"object reference" fields
        builder.C0(columnInfo.e, newObject.realmGet$ktr());
        builder.p0(columnInfo.f, newObject.realmGet$isMounted());
        builder.p0(columnInfo.g, newObject.realmGet$isDismantling());
        builder.B0(columnInfo.h, newObject.realmGet$itemType());
        builder.B0(columnInfo.i, newObject.realmGet$rvaufnr());
        builder.B0(columnInfo.j, newObject.realmGet$rvteilaufnr());
        builder.B0(columnInfo.k, newObject.realmGet$rvuaufnr());
        builder.P0(columnInfo.l, newObject.realmGet$orderNumber());
        builder.P0(columnInfo.m, newObject.realmGet$date());
        builder.P0(columnInfo.n, newObject.realmGet$dateOfMountingStart());
        builder.P0(columnInfo.o, newObject.realmGet$endDateOfRentalFree());
        builder.P0(columnInfo.p, newObject.realmGet$endDateOfRent());
        builder.P0(columnInfo.q, newObject.realmGet$location());
        builder.B0(columnInfo.r, newObject.realmGet$durationOfRentalFree());
        builder.B0(columnInfo.s, newObject.realmGet$typeOfTimeWithoutRent());
        builder.B0(columnInfo.t, newObject.realmGet$typeOfTimeIncludingRent());
        builder.B0(columnInfo.u, newObject.realmGet$mountingShareForPerformanceReport());
        builder.B0(columnInfo.v, newObject.realmGet$mountingShareForBilling());
        builder.B0(columnInfo.w, newObject.realmGet$unmountingShareForBilling());
        builder.B0(columnInfo.x, newObject.realmGet$shareOfRentForBilling());
        builder.B0(columnInfo.y, newObject.realmGet$shareOfMountingSubContractor());
        builder.B0(columnInfo.z, newObject.realmGet$shareOfUnmountingSubContractor());
        builder.p0(columnInfo.A, newObject.realmGet$scaffoldMachinery());
        builder.p0(columnInfo.B, newObject.realmGet$aufmassgenehmigt());
        builder.B0(columnInfo.C, newObject.realmGet$subContractorMounting());
        builder.B0(columnInfo.D, newObject.realmGet$subContractorUnmounting());
        builder.p0(columnInfo.E, newObject.realmGet$partialFinished());
        builder.p0(columnInfo.F, newObject.realmGet$allowDifferentMesaurementSubContractor());
        builder.p0(columnInfo.G, newObject.realmGet$applySubContractorMountingLaw());
        builder.p0(columnInfo.H, newObject.realmGet$applySubContractorUnmountingLaw());
        builder.P0(columnInfo.I, newObject.realmGet$description());
        builder.C0(columnInfo.J, newObject.realmGet$intnr());
        builder.C0(columnInfo.K, newObject.realmGet$lvid());
        builder.p0(columnInfo.L, newObject.realmGet$aufmtyp());
        builder.r0(columnInfo.M, newObject.realmGet$rechdmauf());
        builder.r0(columnInfo.N, newObject.realmGet$leistauf());
        builder.r0(columnInfo.O, newObject.realmGet$leistab());
        builder.p0(columnInfo.P, newObject.realmGet$synced());
        builder.P0(columnInfo.Q, newObject.realmGet$syncType());
        // offlineId is written with the value it was found by, so the row keeps the same
        // offlineId.
        builder.P0(columnInfo.R, newObject.realmGet$offlineId());
        builder.P0(columnInfo.S, newObject.realmGet$linkedParentScaffoldPart());

        // Items are taken from cache, or copied with update true by the MeasurementEntry proxy's
        // f(...), and then passed to the builder as one list.
        RealmList<MeasurementEntry> linkedMeasurementsList = newObject.realmGet$linkedMeasurements();
        if (linkedMeasurementsList != null) {
            RealmList<MeasurementEntry> linkedMeasurementsManagedCopy = new RealmList<>();
            for (int i = 0; i < linkedMeasurementsList.size(); i++) {
                MeasurementEntry linkedMeasurementsItem = linkedMeasurementsList.get(i);
                MeasurementEntry cachemeasurements = (MeasurementEntry) cache.get(linkedMeasurementsItem);
                if (cachemeasurements != null) {
                    linkedMeasurementsManagedCopy.add(cachemeasurements);
                } else {
                    linkedMeasurementsManagedCopy.add(de_velnenia_scaffolding_app_database_scaffolds_MeasurementEntryRealmProxy.f(realm, (de_velnenia_scaffolding_app_database_scaffolds_MeasurementEntryRealmProxy.MeasurementEntryColumnInfo) realm.A().i(MeasurementEntry.class), linkedMeasurementsItem, true, cache, flags));
                }
            }
            builder.N0(columnInfo.T, linkedMeasurementsManagedCopy);
        } else {
            // A null source list is passed to the builder as an empty RealmList rather than as
            // null.
            builder.N0(columnInfo.T, new RealmList<MeasurementEntry>());
        }
        builder.P0(columnInfo.U, newObject.realmGet$id());
        builder.r0(columnInfo.V, newObject.realmGet$longitude());
        builder.r0(columnInfo.W, newObject.realmGet$latitude());
        builder.B0(columnInfo.X, newObject.realmGet$createdBy());

        // Runs only after every column, including the list, has been added to the builder.
        builder.V0();

        // Returns the proxy that i(...) bound to the found row, not a new object.
        return realmObject;
    }

    /**
     * Builds a text dump of every column in schema order, in the form "ScaffoldEntry =
     * proxy[{ktr:5},{isMounted:true},...]".
     */
    @Override
    public String toString() {
        // On an invalid object, no getter is called, because they all read the row.
        if (!RealmObject.isValid(this)) return "Invalid object";
        StringBuilder stringBuilder = new StringBuilder("ScaffoldEntry = proxy[");
        stringBuilder.append("{ktr:");
        stringBuilder.append(realmGet$ktr());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isMounted:");
        stringBuilder.append(realmGet$isMounted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDismantling:");
        stringBuilder.append(realmGet$isDismantling());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemType:");
        stringBuilder.append(realmGet$itemType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rvaufnr:");
        stringBuilder.append(realmGet$rvaufnr());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rvteilaufnr:");
        stringBuilder.append(realmGet$rvteilaufnr());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rvuaufnr:");
        stringBuilder.append(realmGet$rvuaufnr());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderNumber:");
        // Each nullable String and Double getter is called twice: once for the null test and once
        // for the value.
        stringBuilder.append(realmGet$orderNumber() != null ? realmGet$orderNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateOfMountingStart:");
        stringBuilder.append(realmGet$dateOfMountingStart() != null ? realmGet$dateOfMountingStart() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endDateOfRentalFree:");
        stringBuilder.append(realmGet$endDateOfRentalFree() != null ? realmGet$endDateOfRentalFree() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endDateOfRent:");
        stringBuilder.append(realmGet$endDateOfRent() != null ? realmGet$endDateOfRent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location:");
        stringBuilder.append(realmGet$location() != null ? realmGet$location() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{durationOfRentalFree:");
        stringBuilder.append(realmGet$durationOfRentalFree());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{typeOfTimeWithoutRent:");
        stringBuilder.append(realmGet$typeOfTimeWithoutRent());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{typeOfTimeIncludingRent:");
        stringBuilder.append(realmGet$typeOfTimeIncludingRent());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mountingShareForPerformanceReport:");
        stringBuilder.append(realmGet$mountingShareForPerformanceReport());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mountingShareForBilling:");
        stringBuilder.append(realmGet$mountingShareForBilling());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unmountingShareForBilling:");
        stringBuilder.append(realmGet$unmountingShareForBilling());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shareOfRentForBilling:");
        stringBuilder.append(realmGet$shareOfRentForBilling());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shareOfMountingSubContractor:");
        stringBuilder.append(realmGet$shareOfMountingSubContractor());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shareOfUnmountingSubContractor:");
        stringBuilder.append(realmGet$shareOfUnmountingSubContractor());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scaffoldMachinery:");
        stringBuilder.append(realmGet$scaffoldMachinery());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{aufmassgenehmigt:");
        stringBuilder.append(realmGet$aufmassgenehmigt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subContractorMounting:");
        stringBuilder.append(realmGet$subContractorMounting());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subContractorUnmounting:");
        stringBuilder.append(realmGet$subContractorUnmounting());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partialFinished:");
        stringBuilder.append(realmGet$partialFinished());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allowDifferentMesaurementSubContractor:");
        stringBuilder.append(realmGet$allowDifferentMesaurementSubContractor());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{applySubContractorMountingLaw:");
        stringBuilder.append(realmGet$applySubContractorMountingLaw());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{applySubContractorUnmountingLaw:");
        stringBuilder.append(realmGet$applySubContractorUnmountingLaw());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{intnr:");
        stringBuilder.append(realmGet$intnr());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lvid:");
        stringBuilder.append(realmGet$lvid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{aufmtyp:");
        stringBuilder.append(realmGet$aufmtyp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rechdmauf:");
        stringBuilder.append(realmGet$rechdmauf());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{leistauf:");
        stringBuilder.append(realmGet$leistauf());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{leistab:");
        stringBuilder.append(realmGet$leistab());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{synced:");
        stringBuilder.append(realmGet$synced());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{syncType:");
        stringBuilder.append(realmGet$syncType() != null ? realmGet$syncType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{offlineId:");
        stringBuilder.append(realmGet$offlineId() != null ? realmGet$offlineId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{linkedParentScaffoldPart:");
        stringBuilder.append(realmGet$linkedParentScaffoldPart() != null ? realmGet$linkedParentScaffoldPart() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{linkedMeasurements:");
        // Only the list size is printed, for example
        // "{linkedMeasurements:RealmList<MeasurementEntry>[3]}" for three links; the linked
        // objects are not expanded.
        stringBuilder.append("RealmList<MeasurementEntry>[").append(realmGet$linkedMeasurements().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{longitude:");
        // The cast to Object lets the ternary mix a Double with the String "null".
        stringBuilder.append(realmGet$longitude() != null ? (Object) realmGet$longitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latitude:");
        stringBuilder.append(realmGet$latitude() != null ? (Object) realmGet$latitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdBy:");
        stringBuilder.append(realmGet$createdBy());
        stringBuilder.append("}");
        // The closing bracket ends the dump after createdBy; there is no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Declares no members, and nothing in this file refers to it.
     */
    public static final class ClassNameHelper {}
}
