package io.realm;

import de.velnenia.scaffolding.app.database.ScoreboardListEntry;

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
 * Extending ScoreboardListEntry lets the proxy be used wherever the model type is expected, while
 * the overrides below route each field access through the row in I.
 */
public class de_velnenia_scaffolding_app_database_ScoreboardListEntryRealmProxy extends ScoreboardListEntry
    implements RealmObjectProxy {

    /**
     * super(6) matches the six columns; the class name passed to schemaInfo.b is the same one the
     * schema in i() is built with.
     */
    static final class ScoreboardListEntryColumnInfo extends ColumnInfo {
        /**
         * e through j belong to pnr, date, timeTrackEvents, media, incomingInvoices and
         * documentation in that order; the accessors and insert helpers address columns only
         * through these fields.
         */
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;

        ScoreboardListEntryColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ScoreboardListEntry");
            this.e = b("pnr", "pnr", objectSchemaInfo);
            this.f = b("date", "date", objectSchemaInfo);
            this.g = b("timeTrackEvents", "timeTrackEvents", objectSchemaInfo);
            this.h = b("media", "media", objectSchemaInfo);
            this.i = b("incomingInvoices", "incomingInvoices", objectSchemaInfo);
            this.j = b("documentation", "documentation", objectSchemaInfo);
        }

        /**
         * Copies all six column values; both arguments must be ScoreboardListEntryColumnInfo or
         * the casts throw ClassCastException.
         */
        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final ScoreboardListEntryColumnInfo srcInfo = (ScoreboardListEntryColumnInfo) src;
            final ScoreboardListEntryColumnInfo dstInfo = (ScoreboardListEntryColumnInfo) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
        }
    }

    private ScoreboardListEntryColumnInfo H;
    private ProxyState<ScoreboardListEntry> I;

    de_velnenia_scaffolding_app_database_ScoreboardListEntryRealmProxy() {
        // I has already been set up by b() while the superclass was constructed
        I.p();
    }

    // Binds this proxy to the object context that is currently being set up.
    @Override
    public void b() {
        // A second call returns here, so the state and column info from the first binding are
        // never replaced.
        if (this.I != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.K.get();
        // The cast assumes the context holds a ScoreboardListEntryColumnInfo; any other type
        // throws ClassCastException here.
        this.H = (ScoreboardListEntryColumnInfo) context.c();
        this.I = new ProxyState<ScoreboardListEntry>(this);
        I.r(context.e());
        I.s(context.f());
        I.o(context.b());
        I.q(context.d());
    }


    @Override
    public ProxyState<?> c() {
        return I;
    }

    /**
     * Returns the argument itself when it is an unfrozen proxy attached to a Realm with the same
     * path, and throws IllegalArgumentException when that Realm's C differs from this one's; a
     * proxy with equal C but a different path falls through and is copied. Next, a copy already in
     * cache is returned, and only then does e build a new row. Frozen and unmanaged objects always
     * take the copy path.
     */
    public static ScoreboardListEntry f(Realm realm, ScoreboardListEntryColumnInfo columnInfo,
                                                                 ScoreboardListEntry object, boolean update,
                                                                 Map<RealmModel, RealmObjectProxy> cache,
                                                                 Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).c().f() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).c().f();
            if (otherRealm.C != realm.C) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        // The cache maps source objects to their copies, so an object reached twice during one
        // copy yields one row, not two.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (ScoreboardListEntry) cachedRealmObject;
        }

        return e(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Checks the cache again, since e can be called without f, then builds one row from all six
     * getter values and records the resulting proxy in cache before returning it.
     */
    public static ScoreboardListEntry e(
            Realm realm,
            ScoreboardListEntryColumnInfo columnInfo,
            ScoreboardListEntry newObject,
            boolean update,
            Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ScoreboardListEntry) cachedRealmObject;
        }

        Table table = realm.g1(ScoreboardListEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.C0(columnInfo.e, newObject.realmGet$pnr());
        builder.P0(columnInfo.f, newObject.realmGet$date());
        builder.r0(columnInfo.g, newObject.realmGet$timeTrackEvents());
        builder.r0(columnInfo.h, newObject.realmGet$media());
        builder.r0(columnInfo.i, newObject.realmGet$incomingInvoices());
        builder.r0(columnInfo.j, newObject.realmGet$documentation());

        // The row from builder.T0() is wrapped by t, which sets up the object context the
        // constructor needs.
        de_velnenia_scaffolding_app_database_ScoreboardListEntryRealmProxy realmObjectCopy = t(realm, builder.T0());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes one object's columns natively and returns its row index. An unfrozen proxy already in
     * a Realm with the same path is not copied: its existing R() is returned and cache is left
     * alone. Otherwise the row is created and cached before any column is set; pnr and the four
     * doubles are always written, date only when non-null. For example, an unmanaged object with
     * pnr 7 and a null date gets a new row with pnr 7 and no write to the date column.
     */
    public static long l(Realm realm, ScoreboardListEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).c().f() != null
                && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).c().g().R();
        }
        Table table = realm.g1(ScoreboardListEntry.class);
        long tableNativePtr = table.getNativePtr();
        ScoreboardListEntryColumnInfo columnInfo = (ScoreboardListEntryColumnInfo) realm.A().i(ScoreboardListEntry.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$pnr(), false);
        String realmGet$date = object.realmGet$date();
        // Skipping a null date instead of writing null is the one way l and n differ from o and r.
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$date, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$timeTrackEvents(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$media(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$incomingInvoices(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$documentation(), false);
        return rowIndex;
    }

    /**
     * Batch form of l with one extra rule: any object already in cache, including one met earlier
     * in the same iterator, is skipped. Example: an iterator yielding unmanaged A, A, B creates
     * two rows and leaves cache holding A and B. Unlike l, an already-managed object is recorded
     * in cache with its existing row. The cast throws ClassCastException for any other model type.
     */
    public static void n(Realm realm, Iterator<? extends RealmModel> objects,
                                 Map<RealmModel, Long> cache) {
        Table table = realm.g1(ScoreboardListEntry.class);
        long tableNativePtr = table.getNativePtr();
        ScoreboardListEntryColumnInfo columnInfo = (ScoreboardListEntryColumnInfo) realm.A().i(ScoreboardListEntry.class);
        ScoreboardListEntry object = null;
        while (objects.hasNext()) {
            object = (ScoreboardListEntry) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).c().f() != null
                    && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).c().g().R());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$pnr(), false);
            String realmGet$date = object.realmGet$date();
            if (realmGet$date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$date, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$timeTrackEvents(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$media(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$incomingInvoices(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$documentation(), false);
        }
    }

    /**
     * Same as l except a null date is written explicitly with nativeSetNull, so all six columns
     * receive a value on the new row.
     */
    public static long o(Realm realm, ScoreboardListEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).c().f() != null
                && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).c().g().R();
        }
        Table table = realm.g1(ScoreboardListEntry.class);
        long tableNativePtr = table.getNativePtr();
        ScoreboardListEntryColumnInfo columnInfo = (ScoreboardListEntryColumnInfo) realm.A().i(ScoreboardListEntry.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$pnr(), false);
        String realmGet$date = object.realmGet$date();
        long dateColumnIndex = columnInfo.f;
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, dateColumnIndex, rowIndex, realmGet$date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, dateColumnIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$timeTrackEvents(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$media(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$incomingInvoices(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$documentation(), false);
        return rowIndex;
    }

    /**
     * Batch form of o, with the same cache skip and recording of already-managed objects as n;
     * only the null-date branch differs from n.
     */
    public static void r(Realm realm, Iterator<? extends RealmModel> objects,
                                         Map<RealmModel, Long> cache) {
        Table table = realm.g1(ScoreboardListEntry.class);
        long tableNativePtr = table.getNativePtr();
        ScoreboardListEntryColumnInfo columnInfo = (ScoreboardListEntryColumnInfo) realm.A().i(ScoreboardListEntry.class);
        ScoreboardListEntry object = null;
        while (objects.hasNext()) {
            object = (ScoreboardListEntry) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).c().f() != null
                    && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).c().g().R());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$pnr(), false);
            String realmGet$date = object.realmGet$date();
            long dateColumnIndex = columnInfo.f;
            if (realmGet$date != null) {
                Table.nativeSetString(tableNativePtr, dateColumnIndex, rowIndex, realmGet$date, false);
            } else {
                Table.nativeSetNull(tableNativePtr, dateColumnIndex, rowIndex, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$timeTrackEvents(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$media(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$incomingInvoices(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$documentation(), false);
        }
    }

    // The proxy constructor picks up the row and column info from the current object context.
    static de_velnenia_scaffolding_app_database_ScoreboardListEntryRealmProxy t(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        objectContext.g(realm, row, realm.A().i(ScoreboardListEntry.class), false, Collections.emptyList());
        // The constructor call has to sit between objectContext.g and objectContext.a, because b()
        // reads the context that g was given realm, row and column info through.
        de_velnenia_scaffolding_app_database_ScoreboardListEntryRealmProxy obj = new de_velnenia_scaffolding_app_database_ScoreboardListEntryRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Copies a managed row into a new unmanaged ScoreboardListEntry, returning null for null input
     * or when currentDepth exceeds maxDepth. If the object is cached with a at or below
     * currentDepth, that copy is returned unchanged; if cached deeper, the same copy is refilled
     * and a lowered. Example: cached at 3 and now reached at 1, the copy is refilled and a becomes
     * 1; reached later at 2, it is returned as is.
     */
    public static ScoreboardListEntry h(ScoreboardListEntry realmObject, int currentDepth,
                                                         int maxDepth, Map<RealmModel,
            CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ScoreboardListEntry unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ScoreboardListEntry();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (ScoreboardListEntry) cachedObject.b;
            } else {
                unmanagedObject = (ScoreboardListEntry) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).c().f();
        unmanagedObject.realmSet$pnr(realmObject.realmGet$pnr());
        unmanagedObject.realmSet$date(realmObject.realmGet$date());
        unmanagedObject.realmSet$timeTrackEvents(realmObject.realmGet$timeTrackEvents());
        unmanagedObject.realmSet$media(realmObject.realmGet$media());
        unmanagedObject.realmSet$incomingInvoices(realmObject.realmGet$incomingInvoices());
        unmanagedObject.realmSet$documentation(realmObject.realmGet$documentation());
        return unmanagedObject;
    }

    /**
     * Each getter calls I.f().h() first, then reads from the row in I.g() at the column value held
     * in H.
     */
    @Override
    public long realmGet$pnr() {
        I.f().h();
        return I.g().p(H.e);
    }

    /**
     * When I.i() is true the write happens only if I.d() also holds, going through the row's table
     * with index R(); otherwise I.f().h() is called and the value is set on the row itself. The
     * other five setters branch the same way.
     */
    @Override
    public void realmSet$pnr(long value) {
        if (I.i()) {
            if (!I.d()) {
                return;
            }
            Row row = I.g();
            row.f().O(H.e, row.R(), value, true);
        } else {
            I.f().h();
            I.g().t(H.e, value);
        }

    }


    @Override
    public String realmGet$date() {
        I.f().h();
        return I.g().K(H.f);
    }

    /**
     * date is the only field whose setters accept null: a null goes through P on the table or C on
     * the row instead of a string write.
     */
    @Override
    public void realmSet$date(String value) {
        if (I.i()) {
            if (!I.d()) {
                return;
            }
            Row row = I.g();
            if (value == null) {
                row.f().P(H.f, row.R(), true);
            } else {
                row.f().Q(H.f, row.R(), value, true);
            }
        } else {
            I.f().h();
            if (value == null) {
                I.g().C(H.f);
            } else {
                I.g().d(H.f, value);
            }
        }

    }


    @Override
    public double realmGet$timeTrackEvents() {
        I.f().h();
        return I.g().G(H.g);
    }

    @Override
    public void realmSet$timeTrackEvents(double value) {
        if (I.i()) {
            if (!I.d()) {
                return;
            }
            Row row = I.g();
            row.f().L(H.g, row.R(), value, true);
        } else {
            I.f().h();
            I.g().P(H.g, value);
        }

    }


    @Override
    public double realmGet$media() {
        I.f().h();
        return I.g().G(H.h);
    }

    @Override
    public void realmSet$media(double value) {
        if (I.i()) {
            if (!I.d()) {
                return;
            }
            Row row = I.g();
            row.f().L(H.h, row.R(), value, true);
        } else {
            I.f().h();
            I.g().P(H.h, value);
        }

    }


    @Override
    public double realmGet$incomingInvoices() {
        I.f().h();
        return I.g().G(H.i);
    }

    @Override
    public void realmSet$incomingInvoices(double value) {
        if (I.i()) {
            if (!I.d()) {
                return;
            }
            Row row = I.g();
            row.f().L(H.i, row.R(), value, true);
        } else {
            I.f().h();
            I.g().P(H.i, value);
        }

    }


    @Override
    public double realmGet$documentation() {
        I.f().h();
        return I.g().G(H.j);
    }

    @Override
    public void realmSet$documentation(double value) {
        if (I.i()) {
            if (!I.d()) {
                return;
            }
            Row row = I.g();
            row.f().L(H.j, row.R(), value, true);
        } else {
            I.f().h();
            I.g().P(H.j, value);
        }

    }


    /**
     * The count 6 matches the six builder.c calls; date is the only property given false as the
     * last argument, matching it being the one nullable field in the accessors.
     */
    private static OsObjectSchemaInfo i() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ScoreboardListEntry", false, 6, 0);
        builder.c("", "pnr", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "date", RealmFieldType.STRING, false, false, false);
        builder.c("", "timeTrackEvents", RealmFieldType.DOUBLE, false, false, true);
        builder.c("", "media", RealmFieldType.DOUBLE, false, false, true);
        builder.c("", "incomingInvoices", RealmFieldType.DOUBLE, false, false, true);
        builder.c("", "documentation", RealmFieldType.DOUBLE, false, false, true);
        return builder.e();
    }

    /**
     * J is built once when the class loads, so j() returns the same schema instance on every call,
     * while g() builds a new column info each time.
     */
    private static final OsObjectSchemaInfo J = i();

    public static ScoreboardListEntryColumnInfo g(OsSchemaInfo schemaInfo) {
        return new ScoreboardListEntryColumnInfo(schemaInfo);
    }

    public static OsObjectSchemaInfo j() {
        return J;
    }


    /**
     * Returns "Invalid object" before any getter runs when the object is not valid; otherwise,
     * e.g. pnr 5, a null date and zeros give ScoreboardListEntry =
     * proxy[{pnr:5},{date:null},{timeTrackEvents:0.0},{media:0.0},{incomingInvoices:0.0},{documentation:0.0}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ScoreboardListEntry = proxy[");
        stringBuilder.append("{pnr:");
        stringBuilder.append(realmGet$pnr());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeTrackEvents:");
        stringBuilder.append(realmGet$timeTrackEvents());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{media:");
        stringBuilder.append(realmGet$media());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{incomingInvoices:");
        stringBuilder.append(realmGet$incomingInvoices());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{documentation:");
        stringBuilder.append(realmGet$documentation());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines Realm path, table name and row index with the 17/31 scheme, folding the long index
     * by XOR of its high and low halves; for index 5 that term is 5. equals compares these same
     * three values, so equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = I.f().getPath();
        String tableName = I.g().f().u();
        long rowIndex = I.g().R();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only when class, Realm path, F(), the version ID from F, table name and row index all
     * match, so the same row seen through Realms at different version IDs compares unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        de_velnenia_scaffolding_app_database_ScoreboardListEntryRealmProxy aScoreboardListEntry = (de_velnenia_scaffolding_app_database_ScoreboardListEntryRealmProxy)o;

        BaseRealm realm = I.f();
        BaseRealm otherRealm = aScoreboardListEntry.I.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.F() != otherRealm.F()) return false;
        if (!realm.F.getVersionID().equals(otherRealm.F.getVersionID())) return false;

        String tableName1 = I.g().f().u();
        String tableName2 = aScoreboardListEntry.I.g().f().u();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        if (I.g().R() != aScoreboardListEntry.I.g().R()) return false;

        return true;
    }

    public static final class ClassNameHelper {
    }
}
