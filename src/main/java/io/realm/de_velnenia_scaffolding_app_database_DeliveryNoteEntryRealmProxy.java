/*
 * Stores DeliveryNoteEntry objects as rows of an eight-column "DeliveryNoteEntry" Realm table,
 * keyed by the integer id. Each proxy instance is tied to one row through the ProxyState in K and
 * the column keys in J. b() fills both from the BaseRealm.K context, so every accessor below needs
 * b() to have run first. The static methods copy unmanaged objects into the table through
 * OsObjectBuilder (f, e, u), write them with raw Table calls (l, n, o, r), or copy a managed row
 * back into a plain object (h). DeliveryNoteEntryColumnInfo resolves column keys from the schema
 * that i() describes and j() returns.
 */
package io.realm;

import de.velnenia.scaffolding.app.database.DeliveryNoteEntry;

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
 * Subclasses the model so a proxy can stand wherever a DeliveryNoteEntry is expected. Its
 * realmGet$/realmSet$ overrides then go to the bound row instead of to plain fields.
 */
public class de_velnenia_scaffolding_app_database_DeliveryNoteEntryRealmProxy extends DeliveryNoteEntry
    implements RealmObjectProxy {

    /**
     * Built once when the class is initialised and only read afterwards, through j().
     */
    private static final OsObjectSchemaInfo L = i();

    // Builds the schema of the "DeliveryNoteEntry" table.
    private static OsObjectSchemaInfo i() {
        // The 8 matches the eight column calls that follow. Each call gives a column name, a type
        // and three flags.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DeliveryNoteEntry", false, 8, 0);
        // id is the only column whose first flag is true. It is also the column every lookup below
        // searches by id and the one realmSet$id refuses to change.
        builder.c("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.c("", "type", RealmFieldType.STRING, false, false, false);
        builder.c("", "number", RealmFieldType.STRING, false, false, false);
        builder.c("", "creationDate", RealmFieldType.STRING, false, false, false);
        builder.c("", "date", RealmFieldType.STRING, false, false, false);
        // The three INTEGER columns have their third flag set and the STRING columns do not. Only
        // the string columns are ever written as null by the setters and insert methods below.
        builder.c("", "projectId", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "supplierId", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "description", RealmFieldType.STRING, false, false, false);
        return builder.e();
    }

    /**
     * Column keys for this table, read by every accessor. Set only in b(), from the context's
     * column info.
     */
    private DeliveryNoteEntryColumnInfo J;
    /**
     * Null until b() runs. The early return in b() keeps the first value, so a proxy stays tied to
     * one row.
     */
    private ProxyState<DeliveryNoteEntry> K;

    /**
     * Package-private, so instances come from t() and f() in this class, which fill the
     * BaseRealm.K context just before calling new.
     */
    de_velnenia_scaffolding_app_database_DeliveryNoteEntryRealmProxy() {
        // K has no field initializer, so b() must already have assigned it by the time this body
        // runs. If it has not, this call fails with a NullPointerException.
        K.p();
    }

    @Override
    public void b() {
        // Repeat calls do nothing, so the context is read only once per instance.
        if (K != null) {
            return;
        }
        // Reads the context that t() and f() fill with objectContext.g(...) just before
        // constructing a proxy and clear with a() just after. Calling b() outside that window sees
        // whatever the context holds at that moment.
        final BaseRealm.RealmObjectContext context = BaseRealm.K.get();
        // The cast requires the context to hold column info of this class's type. Both t() and f()
        // pass DeliveryNoteEntry column info.
        J = (DeliveryNoteEntryColumnInfo) context.c();
        // The four setters that follow copy the rest of the context into the new state. They must
        // run before any getter or setter uses K.
        K = new ProxyState<DeliveryNoteEntry>(this);
        K.r(context.e());
        K.s(context.f());
        K.o(context.b());
        K.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$id() {
        // Every getter calls h() on the realm returned by K.f() before touching the row, then
        // reads by the key stored in J.
        K.f().h();
        // The row read returns the stored integer under the id column key.
        return (long) K.g().p(J.e);
    }

    @Override
    public void realmSet$id(long value) {
        // When K.i() is true the call returns without writing anything.
        if (K.i()) {
            // Primary Key
            return;
        }
        // Past the check above, the setter always throws after h(). A bound object's id never
        // changes through this method, so to move data to another id, create a new row.
        K.f().h();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$type() {
        K.f().h();
        // Returns the stored string as is; a null column comes back as null.
        return (java.lang.String) K.g().K(J.f);
    }

    @Override
    public void realmSet$type(java.lang.String value) {
        // The same two-path pattern is used by every non-key setter below. When K.i() is true, the
        // value is written only if K.d() is true, through the row's table with the row key R() and
        // a final true. Otherwise it is written straight on the row after h().
        if (K.i()) {
            if (!K.d()) {
                return;
            }
            Row row = K.g();
            // A null value must take the separate P/C null calls, because the Q/d string calls
            // take the value itself.
            if (value == null) {
                row.f().P(J.f, row.R(), true);
            } else {
                row.f().Q(J.f, row.R(), value, true);
            }
            return;
        }

        K.f().h();
        // Direct path: C clears the column and d stores the string, both keyed by J.f.
        if (value == null) {
            K.g().C(J.f);
        } else {
            K.g().d(J.f, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$number() {
        K.f().h();
        return (java.lang.String) K.g().K(J.g);
    }

    @Override
    public void realmSet$number(java.lang.String value) {
        // Same pattern as realmSet$type, applied to the number column J.g.
        if (K.i()) {
            if (!K.d()) {
                return;
            }
            Row row = K.g();
            if (value == null) {
                row.f().P(J.g, row.R(), true);
            } else {
                row.f().Q(J.g, row.R(), value, true);
            }
            return;
        }

        K.f().h();
        if (value == null) {
            K.g().C(J.g);
        } else {
            K.g().d(J.g, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$creationDate() {
        K.f().h();
        return (java.lang.String) K.g().K(J.h);
    }

    @Override
    public void realmSet$creationDate(java.lang.String value) {
        // Same pattern as realmSet$type, applied to the creationDate column J.h.
        if (K.i()) {
            if (!K.d()) {
                return;
            }
            Row row = K.g();
            if (value == null) {
                row.f().P(J.h, row.R(), true);
            } else {
                row.f().Q(J.h, row.R(), value, true);
            }
            return;
        }

        K.f().h();
        if (value == null) {
            K.g().C(J.h);
        } else {
            K.g().d(J.h, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$date() {
        K.f().h();
        return (java.lang.String) K.g().K(J.i);
    }

    @Override
    public void realmSet$date(java.lang.String value) {
        // Same pattern as realmSet$type, applied to the date column J.i.
        if (K.i()) {
            if (!K.d()) {
                return;
            }
            Row row = K.g();
            if (value == null) {
                row.f().P(J.i, row.R(), true);
            } else {
                row.f().Q(J.i, row.R(), value, true);
            }
            return;
        }

        K.f().h();
        if (value == null) {
            K.g().C(J.i);
        } else {
            K.g().d(J.i, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$projectId() {
        K.f().h();
        // Returns the long stored under projectId. The column is INTEGER and this setter never
        // writes null to it.
        return (long) K.g().p(J.j);
    }

    @Override
    public void realmSet$projectId(long value) {
        // Integer setters skip the null branch: a primitive long cannot be null, so O on the table
        // or t on the row always stores the value.
        if (K.i()) {
            if (!K.d()) {
                return;
            }
            Row row = K.g();
            row.f().O(J.j, row.R(), value, true);
            return;
        }

        K.f().h();
        K.g().t(J.j, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$supplierId() {
        K.f().h();
        return (long) K.g().p(J.k);
    }

    @Override
    public void realmSet$supplierId(long value) {
        // Same integer pattern as realmSet$projectId, applied to the supplierId column J.k.
        if (K.i()) {
            if (!K.d()) {
                return;
            }
            Row row = K.g();
            row.f().O(J.k, row.R(), value, true);
            return;
        }

        K.f().h();
        K.g().t(J.k, value);
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$description() {
        K.f().h();
        return (java.lang.String) K.g().K(J.l);
    }

    @Override
    public void realmSet$description(java.lang.String value) {
        // Same string pattern as realmSet$type, applied to the description column J.l.
        if (K.i()) {
            if (!K.d()) {
                return;
            }
            Row row = K.g();
            if (value == null) {
                row.f().P(J.l, row.R(), true);
            } else {
                row.f().Q(J.l, row.R(), value, true);
            }
            return;
        }

        K.f().h();
        if (value == null) {
            K.g().C(J.l);
        } else {
            K.g().d(J.l, value);
        }
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first so that no getter runs on an object that is no longer valid; such an
        // object prints only this fixed text.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example: id 5, type "A", number null, projectId 2, supplierId 3 and the other strings
        // null gives "DeliveryNoteEntry =
        // proxy[{id:5},{type:A},{number:null},…,{projectId:2},{supplierId:3},{description:null}]".
        StringBuilder stringBuilder = new StringBuilder("DeliveryNoteEntry = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        // A non-null string getter is called twice here, once for the test and once for the
        // append, so each call repeats the h() check.
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{number:");
        stringBuilder.append(realmGet$number() != null ? realmGet$number() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creationDate:");
        stringBuilder.append(realmGet$creationDate() != null ? realmGet$creationDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{projectId:");
        stringBuilder.append(realmGet$projectId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{supplierId:");
        stringBuilder.append(realmGet$supplierId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> c() {
        // The static helpers below reach a proxy's realm and row through this method, for example
        // c().f().getPath() and c().g().R().
        return K;
    }

    @Override
    public int hashCode() {
        // The hash is made from the realm path, the table name and the row key, the same three
        // values equals() compares. Equal proxies therefore get equal hashes.
        String realmName = K.f().getPath();
        String tableName = K.g().f().u();
        long rowIndex = K.g().R();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row key into 32 bits by XOR-ing its high half into its low half. For
        // example, key 0x100000002 becomes 0x100000003, and the cast keeps 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires the exact proxy class, so a plain DeliveryNoteEntry or a subclass is never
        // equal to a proxy.
        if (getClass() != o.getClass()) return false;

        de_velnenia_scaffolding_app_database_DeliveryNoteEntryRealmProxy aDeliveryNoteEntry = (de_velnenia_scaffolding_app_database_DeliveryNoteEntryRealmProxy)o;

        BaseRealm realm = K.f();
        BaseRealm otherRealm = aDeliveryNoteEntry.K.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared null-safely: two null paths count as equal, and one null path does
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Beyond the path, both realms must agree on F() and on the version id of their F. Two
        // proxies of the same row read at different versions are therefore not equal, even though
        // their hashes match.
        if (realm.F() != otherRealm.F()) return false;
        if (!realm.F.getVersionID().equals(otherRealm.F.getVersionID())) return false;

        String tableName = K.g().f().u();
        String otherTableName = aDeliveryNoteEntry.K.g().f().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last test: the same row key in the same table.
        if (K.g().R() != aDeliveryNoteEntry.K.g().R()) return false;

        return true;
    }

    public static OsObjectSchemaInfo j() {
        // Returns the shared schema object built by i(), not a new one per call.
        return L;
    }

    public static final class ClassNameHelper {
    }

    // Copies an unmanaged object into the Realm, or updates the existing row with the same id.
    public static DeliveryNoteEntry f(Realm realm, DeliveryNoteEntryColumnInfo columnInfo, DeliveryNoteEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only a proxy that is not frozen and is tied to a realm can skip the copy. A proxy tied
        // to another realm with the same C is copied like an unmanaged object.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.c().f() != null) {
                final BaseRealm otherRealm = objectProxy.c().f();
                // Refuses proxies whose realm differs from the target in C, before any cache or
                // table work.
                if (otherRealm.C != realm.C) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already in this realm file is returned as is; nothing is written and
                // the cache is not touched.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        // The cache maps each source object to its managed copy, so an object reached twice in one
        // operation gives one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DeliveryNoteEntry) cachedRealmObject;
        }

        de_velnenia_scaffolding_app_database_DeliveryNoteEntryRealmProxy realmObject = null;
        boolean canUpdate = update;
        // With update false, e() always creates a row. With update true, the id decides. Example:
        // id 7 found at row 3 means u() overwrites row 3; id 7 not found (-1) turns canUpdate off
        // and e() creates a new row.
        if (canUpdate) {
            Table table = realm.g1(DeliveryNoteEntry.class);
            long rowIndex = table.h(columnInfo.e, object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The try/finally makes sure a() clears the context even if the proxy constructor
                // throws. The proxy is cached before u() fills it.
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new de_velnenia_scaffolding_app_database_DeliveryNoteEntryRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? u(realm, columnInfo, realmObject, object, cache, flags) : e(realm, columnInfo, object, update, cache, flags);
    }

    // Creates a new managed row from an unmanaged object.
    public static DeliveryNoteEntry e(Realm realm, DeliveryNoteEntryColumnInfo columnInfo, DeliveryNoteEntry newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the copy made earlier in this operation, if any, so a repeated object is not
        // inserted twice.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DeliveryNoteEntry) cachedRealmObject;
        }

        Table table = realm.g1(DeliveryNoteEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // All eight columns are set, id included. Null strings are passed through to the builder
        // as null.
        builder.C0(columnInfo.e, newObject.realmGet$id());
        builder.P0(columnInfo.f, newObject.realmGet$type());
        builder.P0(columnInfo.g, newObject.realmGet$number());
        builder.P0(columnInfo.h, newObject.realmGet$creationDate());
        builder.P0(columnInfo.i, newObject.realmGet$date());
        builder.C0(columnInfo.j, newObject.realmGet$projectId());
        builder.C0(columnInfo.k, newObject.realmGet$supplierId());
        builder.P0(columnInfo.l, newObject.realmGet$description());

        // T0() produces the row, and t() binds a new proxy to it. The result is cached so later
        // references to newObject reuse this proxy.
        de_velnenia_scaffolding_app_database_DeliveryNoteEntryRealmProxy managedCopy = t(realm, builder.T0());
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    // Inserts the object without overwriting null fields; returns the row key.
    public static long l(Realm realm, DeliveryNoteEntry object, Map<RealmModel, Long> cache) {
        // A proxy already in this realm file gives its existing row key; none of its fields are
        // written again.
        if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).c().g().R();
        }
        Table table = realm.g1(DeliveryNoteEntry.class);
        long tableNativePtr = table.getNativePtr();
        DeliveryNoteEntryColumnInfo columnInfo = (DeliveryNoteEntryColumnInfo) realm.A().i(DeliveryNoteEntry.class);
        long pkColumnKey = columnInfo.e;
        Object primaryKeyValue = (Object) object.realmGet$id();
        // Looks up the id directly on the native table; -1 means no row has that id yet.
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
        if (rowIndex == -1L) {
            // A new row is created with the id already set, so the field writes below only fill
            // the other columns.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
        } else {
            // When the id already exists, the id is passed to Table.S and no new row is made.
            Table.S(primaryKeyValue);
        }
        // The row key is cached before the fields are written, so the caller can map the object to
        // its row.
        cache.put(object, rowIndex);
        String realmGet$type = object.realmGet$type();
        // Null strings are skipped, not written, so the row keeps whatever that column already
        // holds. For a new row, that is its initial value.
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$type, false);
        }
        String realmGet$number = object.realmGet$number();
        if (realmGet$number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$number, false);
        }
        String realmGet$creationDate = object.realmGet$creationDate();
        if (realmGet$creationDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$creationDate, false);
        }
        String realmGet$date = object.realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$date, false);
        }
        // The two integer columns are always written because a long has no null.
        Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$projectId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$supplierId(), false);
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$description, false);
        }
        return rowIndex;
    }

    // Inserts all objects without overwriting null fields.
    public static void n(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.g1(DeliveryNoteEntry.class);
        long tableNativePtr = table.getNativePtr();
        DeliveryNoteEntryColumnInfo columnInfo = (DeliveryNoteEntryColumnInfo) realm.A().i(DeliveryNoteEntry.class);
        long pkColumnKey = columnInfo.e;
        DeliveryNoteEntry object = null;
        while (objects.hasNext()) {
            object = (DeliveryNoteEntry) objects.next();
            // Objects already in the cache are skipped, so an object that appears twice in the
            // iterator is written once.
            if(cache.containsKey(object)) {
                continue;
            }
            if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
                // A proxy already in this realm is recorded with its own row key, and no fields
                // are written.
                cache.put(object, ((RealmObjectProxy) object).c().g().R());
                continue;
            }
            // From here each object follows the same lookup, create and write steps as l().
            Object primaryKeyValue = (Object) object.realmGet$id();
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
            } else {
                Table.S(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$type = object.realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$type, false);
            }
            String realmGet$number = object.realmGet$number();
            if (realmGet$number != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$number, false);
            }
            String realmGet$creationDate = object.realmGet$creationDate();
            if (realmGet$creationDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$creationDate, false);
            }
            String realmGet$date = object.realmGet$date();
            if (realmGet$date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$date, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$projectId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$supplierId(), false);
            String realmGet$description = object.realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$description, false);
            }
        }
    }

    // Inserts or updates the object, writing nulls as well; returns the row key.
    public static long o(Realm realm, DeliveryNoteEntry object, Map<RealmModel, Long> cache) {
        // Returns the existing row key for a proxy already in this realm, as l() does.
        if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).c().g().R();
        }
        Table table = realm.g1(DeliveryNoteEntry.class);
        long tableNativePtr = table.getNativePtr();
        DeliveryNoteEntryColumnInfo columnInfo = (DeliveryNoteEntryColumnInfo) realm.A().i(DeliveryNoteEntry.class);
        long pkColumnKey = columnInfo.e;
        long rowIndex = -1L;
        // id is a primitive long, so the boxed value is non-null and the lookup always runs.
        Object primaryKeyValue = (Object) object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
        }
        // Unlike l(), a found id is simply reused: the row is overwritten, not handed to Table.S.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, (Object)object.realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$type, false);
        } else {
            // Nulls are written explicitly, so a null in the object clears the stored value.
            // Example: stored description "x" and object description null leaves "x" after l() but
            // clears it after o().
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$number = object.realmGet$number();
        if (realmGet$number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$number, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$creationDate = object.realmGet$creationDate();
        if (realmGet$creationDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$creationDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        String realmGet$date = object.realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$projectId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$supplierId(), false);
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        return rowIndex;
    }

    // Inserts or updates all objects, writing nulls as well.
    public static void r(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.g1(DeliveryNoteEntry.class);
        long tableNativePtr = table.getNativePtr();
        DeliveryNoteEntryColumnInfo columnInfo = (DeliveryNoteEntryColumnInfo) realm.A().i(DeliveryNoteEntry.class);
        long pkColumnKey = columnInfo.e;
        DeliveryNoteEntry object = null;
        while (objects.hasNext()) {
            object = (DeliveryNoteEntry) objects.next();
            // Cached objects are skipped as in n(). Each remaining object is then written with the
            // same reuse-or-create and null-clearing rules as o().
            if(cache.containsKey(object)) {
                continue;
            }
            if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).c().g().R());
                continue;
            }
            long rowIndex = -1L;
            Object primaryKeyValue = (Object) object.realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, (Object)object.realmGet$id());
            }
            cache.put(object, rowIndex);
            String realmGet$type = object.realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
            }
            String realmGet$number = object.realmGet$number();
            if (realmGet$number != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$number, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
            }
            String realmGet$creationDate = object.realmGet$creationDate();
            if (realmGet$creationDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$creationDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
            }
            String realmGet$date = object.realmGet$date();
            if (realmGet$date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$date, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$projectId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$supplierId(), false);
            String realmGet$description = object.realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
            }
        }
    }

    // Creates an unmanaged copy of a managed object.
    public static DeliveryNoteEntry h(DeliveryNoteEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null beyond maxDepth and for a null input, so callers get null, not a partial
        // copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DeliveryNoteEntry unmanagedObject;
        // The first visit makes a fresh unmanaged object and records the depth it was first
        // reached at.
        if (cachedObject == null) {
            unmanagedObject = new DeliveryNoteEntry();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A repeat visit at the same or greater depth returns the earlier copy unchanged. One
            // at a smaller depth refills the same copy and records the smaller depth. Example:
            // cached at depth 2, reached at 1 means refill and record 1; reached at 3 means return
            // as is.
            if (currentDepth >= cachedObject.a) {
                return (DeliveryNoteEntry) cachedObject.b;
            } else {
                unmanagedObject = (DeliveryNoteEntry) cachedObject.b;
                cachedObject.a = currentDepth; // Reset current depth as we encountered and updated the object again.
            }
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).c().f();
        DeliveryNoteEntry unmanagedCopy = unmanagedObject;
        DeliveryNoteEntry realmSource = realmObject;
        // Each value is read through the managed getters, so every read passes the source realm's
        // h() check.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$number(realmSource.realmGet$number());
        unmanagedCopy.realmSet$creationDate(realmSource.realmGet$creationDate());
        unmanagedCopy.realmSet$date(realmSource.realmGet$date());
        unmanagedCopy.realmSet$projectId(realmSource.realmGet$projectId());
        unmanagedCopy.realmSet$supplierId(realmSource.realmGet$supplierId());
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        return unmanagedObject;
    }

    // Creates a proxy bound to the given row.
    static de_velnenia_scaffolding_app_database_DeliveryNoteEntryRealmProxy t(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        // Fills the context with this realm, the row and the column info looked up by class. The
        // constructor on the next line comes between this call and a(), the same sequence f()
        // wraps in try/finally.
        objectContext.g(realm, row, realm.A().i(DeliveryNoteEntry.class), false, Collections.<String>emptyList());
        de_velnenia_scaffolding_app_database_DeliveryNoteEntryRealmProxy obj = new de_velnenia_scaffolding_app_database_DeliveryNoteEntryRealmProxy();
        objectContext.a();
        return obj;
    }

    // Writes the values of newObject into the existing row of realmObject.
    static DeliveryNoteEntry u(Realm realm, DeliveryNoteEntryColumnInfo columnInfo, DeliveryNoteEntry realmObject, DeliveryNoteEntry newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The builder holds all eight columns. id is included, but it is the value the row was
        // found by in f().
        Table table = realm.g1(DeliveryNoteEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.C0(columnInfo.e, newObject.realmGet$id());
        builder.P0(columnInfo.f, newObject.realmGet$type());
        builder.P0(columnInfo.g, newObject.realmGet$number());
        builder.P0(columnInfo.h, newObject.realmGet$creationDate());
        builder.P0(columnInfo.i, newObject.realmGet$date());
        builder.C0(columnInfo.j, newObject.realmGet$projectId());
        builder.C0(columnInfo.k, newObject.realmGet$supplierId());
        builder.P0(columnInfo.l, newObject.realmGet$description());

        // V0() applies the values to the existing row, not creating one as T0() does in e(). The
        // method returns the proxy it was given.
        builder.V0();
        return realmObject;
    }

    public static DeliveryNoteEntryColumnInfo g(OsSchemaInfo schemaInfo) {
        // Builds a fresh set of column keys on each call from the given schema.
        return new DeliveryNoteEntryColumnInfo(schemaInfo);
    }

    /**
     * Holds one column key per field, in the same order the columns are declared in i().
     */
    static final class DeliveryNoteEntryColumnInfo extends ColumnInfo {
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;

        DeliveryNoteEntryColumnInfo(OsSchemaInfo schemaInfo) {
            // The 8 matches the eight keys resolved below.
            super(8);
            // Keys are looked up by column name in the "DeliveryNoteEntry" table, so a renamed
            // column changes its key, not this code.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("DeliveryNoteEntry");
            this.e = b("id", "id", objectSchemaInfo);
            this.f = b("type", "type", objectSchemaInfo);
            this.g = b("number", "number", objectSchemaInfo);
            this.h = b("creationDate", "creationDate", objectSchemaInfo);
            this.i = b("date", "date", objectSchemaInfo);
            this.j = b("projectId", "projectId", objectSchemaInfo);
            this.k = b("supplierId", "supplierId", objectSchemaInfo);
            this.l = b("description", "description", objectSchemaInfo);
        }

        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            // Both arguments must be DeliveryNoteEntryColumnInfo, or the casts throw
            // ClassCastException.
            final DeliveryNoteEntryColumnInfo src1 = (DeliveryNoteEntryColumnInfo) src;
            final DeliveryNoteEntryColumnInfo dst1 = (DeliveryNoteEntryColumnInfo) dst;
            // Copies all eight keys, so dst matches src column for column after the call.
            dst1.e = src1.e;
            dst1.f = src1.f;
            dst1.g = src1.g;
            dst1.h = src1.h;
            dst1.i = src1.i;
            dst1.j = src1.j;
            dst1.k = src1.k;
            dst1.l = src1.l;
        }
    }
}
