/*
 * Maps ClassificationInfoEntry objects onto a Realm table with an int primary key column, id, and
 * eight string columns, and maps rows back into objects. A nested ColumnInfo class looks up each
 * field's column key by name in the schema, and the accessors, copy routines and insert routines
 * all address columns through those keys. Each instance is a row-backed proxy. The static routines
 * move data from plain objects into rows: copy, copyOrUpdate, insert, insertOrUpdate and their
 * list forms. newProxyFromRow wraps a row in a proxy, and createDetachedCopy turns a proxy back
 * into a plain object. equals and hashCode identify a proxy by realm path, table name and row, not
 * by field values.
 */
package io.realm;

import de.velnenia.scaffolding.app.database.ClassificationInfoEntry;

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
 * Subclass of ClassificationInfoEntry whose realmGet$ and realmSet$ overrides read and write a Row
 * through proxyState instead of Java fields. The nine fields are named by hand in
 * createSchemaInfo, the ColumnInfo class, toString and every copy and insert routine, so adding or
 * renaming a field means touching each of them.
 */
public
class de_velnenia_scaffolding_app_database_ClassificationInfoEntryRealmProxy extends ClassificationInfoEntry
    implements RealmObjectProxy {

    /**
     * Holds one column key per field, looked up by name in the ClassificationInfoEntry object
     * schema. super(9) matches the nine keys, so a new field needs that count raised as well as a
     * key, a lookup in the constructor and a line in c.
     */
    static final class ClassificationInfoEntryColumnInfo extends ColumnInfo {
        /**
         * Column keys filled by the constructor and copied by c; the accessors and insert routines
         * pass one of them to Row or Table to pick the column.
         */
        long idIndex;
        long errorCodeIndex;
        long errorClassIndex;
        long carriageIndex;
        long testTimestampIndex;
        long craftIndex;
        long qmf3Index;
        long installationLocationIndex;
        long assignmentIndex;

        ClassificationInfoEntryColumnInfo(OsSchemaInfo schemaInfo) {
            super(9);
            // This schema name must equal the class name registered in createSchemaInfo, and each
            // field name passed to b below must equal a name registered there, or the lookups will
            // not find the column.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ClassificationInfoEntry");
            this.idIndex = b("id", "id", objectSchemaInfo);
            this.errorCodeIndex = b("errorCode", "errorCode", objectSchemaInfo);
            this.errorClassIndex = b("errorClass", "errorClass", objectSchemaInfo);
            this.carriageIndex = b("carriage", "carriage", objectSchemaInfo);
            this.testTimestampIndex = b("testTimestamp", "testTimestamp", objectSchemaInfo);
            this.craftIndex = b("craft", "craft", objectSchemaInfo);
            this.qmf3Index = b("qmf3", "qmf3", objectSchemaInfo);
            this.installationLocationIndex = b("installationLocation", "installationLocation", objectSchemaInfo);
            this.assignmentIndex = b("assignment", "assignment", objectSchemaInfo);
        }

        /**
         * Copies all nine keys from src to dst. Both casts throw ClassCastException if either
         * argument is a different ColumnInfo subclass, and a key left out here would keep its old
         * value in dst.
         */
        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final ClassificationInfoEntryColumnInfo srcInfo = (ClassificationInfoEntryColumnInfo) src;
            final ClassificationInfoEntryColumnInfo dstInfo = (ClassificationInfoEntryColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.errorCodeIndex = srcInfo.errorCodeIndex;
            dstInfo.errorClassIndex = srcInfo.errorClassIndex;
            dstInfo.carriageIndex = srcInfo.carriageIndex;
            dstInfo.testTimestampIndex = srcInfo.testTimestampIndex;
            dstInfo.craftIndex = srcInfo.craftIndex;
            dstInfo.qmf3Index = srcInfo.qmf3Index;
            dstInfo.installationLocationIndex = srcInfo.installationLocationIndex;
            dstInfo.assignmentIndex = srcInfo.assignmentIndex;
        }
    }

    /**
     * Built once when the class is initialised; getSchemaInfo hands out this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();

    /**
     * Both fields are set only in b, and the accessors dereference them, so they rely on b having
     * run for this instance.
     */
    private ClassificationInfoEntryColumnInfo columnInfo;
    private ProxyState<ClassificationInfoEntry> proxyState;

    /**
     * Within this class it is called by copyOrUpdate and newProxyFromRow, each time right after
     * objectContext.g has been given the realm and row and before objectContext.a is called.
     */
    de_velnenia_scaffolding_app_database_ClassificationInfoEntryRealmProxy() {
        proxyState.p();
    }

    /**
     * Returns at once if proxyState is already set, so only the first call has any effect.
     * Otherwise it takes the RealmObjectContext from BaseRealm.K, casts its c() to this class's
     * ColumnInfo, and feeds the context's e(), f(), b() and d() into a new ProxyState through r,
     * s, o and q.
     */
    @Override
    public void b() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.K.get();
        columnInfo = (ClassificationInfoEntryColumnInfo) context.c();
        proxyState = new ProxyState<ClassificationInfoEntry>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Exposes proxyState. The static routines call c().f() on other proxies to get their BaseRealm
     * and c().g() to get their Row.
     */
    @Override
    public ProxyState<?> c() {
        return proxyState;
    }

    /**
     * Like every getter here, it calls h() on the proxy's realm before reading. The cast narrows
     * the result of p() to the int the model declares.
     */
    @Override
    public int realmGet$id() {
        proxyState.f().h();
        return (int) proxyState.g().p(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(int value) {
        // i() is tested before h(), so on that branch the call returns without running h().
        if (proxyState.i()) {
            // Primary Key
            return;
        }

        proxyState.f().h();
        // Reached whenever i() is false, so a managed proxy's id cannot be changed through this
        // setter; the exception is thrown after h() has run.
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Reads the column with K and the errorCode key; the seven other string getters take the same
     * two steps with their own keys.
     */
    @Override
    public String realmGet$errorCode() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.errorCodeIndex);
    }

    /**
     * Writes take one of two paths, chosen by proxyState.i(), and the seven setters below repeat
     * this shape with their own keys. When i() is true, nothing happens unless d() is also true;
     * then the write goes through the row's table with the row's R() and a trailing true, using P
     * for null and Q for text. When i() is false, h() runs first and the row itself is written,
     * using C for null and d for text.
     */
    @Override
    public void realmSet$errorCode(String value) {
        if (proxyState.i()) {
            // With d() false the new value is discarded without any error.
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.errorCodeIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.errorCodeIndex, row.R(), value, true);
            }
            return;
        }

        // Same guard as the getters: h() runs before the row is touched.
        proxyState.f().h();
        if (value == null) {
            proxyState.g().C(columnInfo.errorCodeIndex);
        } else {
            proxyState.g().d(columnInfo.errorCodeIndex, value);
        }
    }

    @Override
    public String realmGet$errorClass() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.errorClassIndex);
    }

    @Override
    public void realmSet$errorClass(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.errorClassIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.errorClassIndex, row.R(), value, true);
            }
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().C(columnInfo.errorClassIndex);
        } else {
            proxyState.g().d(columnInfo.errorClassIndex, value);
        }
    }

    @Override
    public String realmGet$carriage() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.carriageIndex);
    }

    @Override
    public void realmSet$carriage(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.carriageIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.carriageIndex, row.R(), value, true);
            }
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().C(columnInfo.carriageIndex);
        } else {
            proxyState.g().d(columnInfo.carriageIndex, value);
        }
    }

    @Override
    public String realmGet$testTimestamp() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.testTimestampIndex);
    }

    @Override
    public void realmSet$testTimestamp(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.testTimestampIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.testTimestampIndex, row.R(), value, true);
            }
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().C(columnInfo.testTimestampIndex);
        } else {
            proxyState.g().d(columnInfo.testTimestampIndex, value);
        }
    }

    @Override
    public String realmGet$craft() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.craftIndex);
    }

    @Override
    public void realmSet$craft(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.craftIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.craftIndex, row.R(), value, true);
            }
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().C(columnInfo.craftIndex);
        } else {
            proxyState.g().d(columnInfo.craftIndex, value);
        }
    }

    @Override
    public String realmGet$qmf3() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.qmf3Index);
    }

    @Override
    public void realmSet$qmf3(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.qmf3Index, row.R(), true);
            } else {
                row.f().Q(columnInfo.qmf3Index, row.R(), value, true);
            }
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().C(columnInfo.qmf3Index);
        } else {
            proxyState.g().d(columnInfo.qmf3Index, value);
        }
    }

    @Override
    public String realmGet$installationLocation() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.installationLocationIndex);
    }

    @Override
    public void realmSet$installationLocation(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.installationLocationIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.installationLocationIndex, row.R(), value, true);
            }
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().C(columnInfo.installationLocationIndex);
        } else {
            proxyState.g().d(columnInfo.installationLocationIndex, value);
        }
    }

    @Override
    public String realmGet$assignment() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.assignmentIndex);
    }

    @Override
    public void realmSet$assignment(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.assignmentIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.assignmentIndex, row.R(), value, true);
            }
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().C(columnInfo.assignmentIndex);
        } else {
            proxyState.g().d(columnInfo.assignmentIndex, value);
        }
    }

    /**
     * Registers the class name with the numbers 9 and 0, then one entry per field in declaration
     * order. id is the only INTEGER field and the only one passing true, false, true; each string
     * field passes false three times. e() returns the finished schema, which the static schemaInfo
     * keeps.
     */
    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ClassificationInfoEntry", false, 9, 0);
        builder.c("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.c("", "errorCode", RealmFieldType.STRING, false, false, false);
        builder.c("", "errorClass", RealmFieldType.STRING, false, false, false);
        builder.c("", "carriage", RealmFieldType.STRING, false, false, false);
        builder.c("", "testTimestamp", RealmFieldType.STRING, false, false, false);
        builder.c("", "craft", RealmFieldType.STRING, false, false, false);
        builder.c("", "qmf3", RealmFieldType.STRING, false, false, false);
        builder.c("", "installationLocation", RealmFieldType.STRING, false, false, false);
        builder.c("", "assignment", RealmFieldType.STRING, false, false, false);
        return builder.e();
    }

    /**
     * Returns the shared instance built at class initialisation, never a new one.
     */
    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Builds a new key table from the given schema on each call; unlike getSchemaInfo, nothing is
     * cached.
     */
    public static ClassificationInfoEntryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ClassificationInfoEntryColumnInfo(schemaInfo);
    }

    public static final class ClassNameHelper {
    }

    /**
     * Returns a managed ClassificationInfoEntry for object in realm. If update is set, the row
     * with the same id is looked up: a found row is wrapped and overwritten by updateInstance, and
     * a missing one falls back to copy. Example: update true with id 7 absent, h gives -1, update
     * becomes false, and copy writes a new row with id 7.
     */
    public static ClassificationInfoEntry copyOrUpdate(Realm realm, ClassificationInfoEntryColumnInfo columnInfo, ClassificationInfoEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and plain objects skip this block and are copied from their current
        // values.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.c().f() != null) {
                BaseRealm otherRealm = proxy.c().f();
                // The two realms' C fields are compared by reference; on a mismatch the copy is
                // refused before any row is touched.
                if (otherRealm.C != realm.C) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already held by a realm at the same path is returned as it is, without
                // copying or caching.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // The context is fetched before the cache lookup but is only used when an existing row has
        // to be wrapped.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ClassificationInfoEntry) cachedRealmObject;
        }

        de_velnenia_scaffolding_app_database_ClassificationInfoEntryRealmProxy realmObject = null;
        if (update) {
            Table table = realm.g1(ClassificationInfoEntry.class);
            long pkColumnKey = columnInfo.idIndex;
            long rowIndex = table.h(pkColumnKey, object.realmGet$id());
            // -1L is the no-match result, which turns the call into a plain copy.
            if (rowIndex == -1L) {
                update = false;
            } else {
                try {
                    // The context hands realm, row and column info to the proxy constructor on the
                    // next line. Because a() sits in finally, it runs whether or not the
                    // constructor throws.
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new de_velnenia_scaffolding_app_database_ClassificationInfoEntryRealmProxy();
                    // Caching the source before updateInstance means a later visit to the same
                    // instance with this cache returns this proxy instead of writing the row
                    // again.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (update) ? updateInstance(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all nine values of newObject and returns a proxy for it. If
     * newObject is already in cache, that proxy is returned and no row is written.
     */
    public static ClassificationInfoEntry copy(Realm realm, ClassificationInfoEntryColumnInfo columnInfo, ClassificationInfoEntry newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ClassificationInfoEntry) cachedRealmObject;
        }

        // All values go into the builder first. T0 is then called once, and the Row it returns is
        // wrapped by newProxyFromRow.
        OsObjectBuilder builder = new OsObjectBuilder(realm.g1(ClassificationInfoEntry.class), flags);

        // Add all non-"object reference" fields
        builder.B0(columnInfo.idIndex, newObject.realmGet$id());
        builder.P0(columnInfo.errorCodeIndex, newObject.realmGet$errorCode());
        builder.P0(columnInfo.errorClassIndex, newObject.realmGet$errorClass());
        builder.P0(columnInfo.carriageIndex, newObject.realmGet$carriage());
        builder.P0(columnInfo.testTimestampIndex, newObject.realmGet$testTimestamp());
        builder.P0(columnInfo.craftIndex, newObject.realmGet$craft());
        builder.P0(columnInfo.qmf3Index, newObject.realmGet$qmf3());
        builder.P0(columnInfo.installationLocationIndex, newObject.realmGet$installationLocation());
        builder.P0(columnInfo.assignmentIndex, newObject.realmGet$assignment());

        // Create the underlying object and cache it
        de_velnenia_scaffolding_app_database_ClassificationInfoEntryRealmProxy realmObjectCopy = newProxyFromRow(realm, builder.T0());
        // Keyed by the source instance, so copying the same instance again with this cache yields
        // this same proxy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes object into realm without making a proxy and returns a long for its row. For an
     * object already managed by a realm at the same path, that is R() of its row and nothing is
     * written. Otherwise it is the row found or created for the object's id. Null strings are
     * skipped, and an id that already exists leads to Table.S being called with the key.
     */
    public static long insert(Realm realm, ClassificationInfoEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                    return proxy.c().g().R();
            }
        }
        Table table = realm.g1(ClassificationInfoEntry.class);
        long tableNativePtr = table.getNativePtr();
        // Column keys come from the realm's own ColumnInfo for this class, through A().i, not from
        // a caller-supplied instance as in copyOrUpdate.
        ClassificationInfoEntryColumnInfo columnInfo = (ClassificationInfoEntryColumnInfo) realm.A().i(ClassificationInfoEntry.class);
        long pkColumnKey = columnInfo.idIndex;
        Object primaryKeyValue = object.realmGet$id();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            // nativeFindFirstInt searches the id column; on -1L, createRowWithPrimaryKey makes a
            // row with the id already set.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
        } else {
            Table.S(primaryKeyValue);
        }
        // The row is cached before any string is written.
        cache.put(object, rowIndex);
        String realmGet$errorCode = object.realmGet$errorCode();
        // Only non-null strings are written; for a null field the column keeps whatever the row
        // already holds.
        if (realmGet$errorCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.errorCodeIndex, rowIndex, realmGet$errorCode, false);
        }
        String realmGet$errorClass = object.realmGet$errorClass();
        if (realmGet$errorClass != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.errorClassIndex, rowIndex, realmGet$errorClass, false);
        }
        String realmGet$carriage = object.realmGet$carriage();
        if (realmGet$carriage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carriageIndex, rowIndex, realmGet$carriage, false);
        }
        String realmGet$testTimestamp = object.realmGet$testTimestamp();
        if (realmGet$testTimestamp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.testTimestampIndex, rowIndex, realmGet$testTimestamp, false);
        }
        String realmGet$craft = object.realmGet$craft();
        if (realmGet$craft != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.craftIndex, rowIndex, realmGet$craft, false);
        }
        String realmGet$qmf3 = object.realmGet$qmf3();
        if (realmGet$qmf3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qmf3Index, rowIndex, realmGet$qmf3, false);
        }
        String realmGet$installationLocation = object.realmGet$installationLocation();
        if (realmGet$installationLocation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.installationLocationIndex, rowIndex, realmGet$installationLocation, false);
        }
        String realmGet$assignment = object.realmGet$assignment();
        if (realmGet$assignment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assignmentIndex, rowIndex, realmGet$assignment, false);
        }
        return rowIndex;
    }

    /**
     * Runs the same per-object steps as insert, but fetches the table, native pointer and
     * ColumnInfo once for the whole iterator and returns nothing; results are left in cache. Each
     * element is cast to ClassificationInfoEntry, which throws ClassCastException for any other
     * model type.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.g1(ClassificationInfoEntry.class);
        long tableNativePtr = table.getNativePtr();
        ClassificationInfoEntryColumnInfo columnInfo = (ClassificationInfoEntryColumnInfo) realm.A().i(ClassificationInfoEntry.class);
        long pkColumnKey = columnInfo.idIndex;
        ClassificationInfoEntry object = null;
        while (objects.hasNext()) {
            object = (ClassificationInfoEntry) objects.next();
            // Elements already in cache are skipped, so an instance that appears twice in the
            // iterator is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                        // A proxy from a realm at the same path is recorded with its own row's R()
                        // and is not rewritten.
                        cache.put(object, proxy.c().g().R());
                        continue;
                    }
                }
                Object primaryKeyValue = object.realmGet$id();
                long rowIndex = -1L;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
                } else {
                    Table.S(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$errorCode = object.realmGet$errorCode();
                if (realmGet$errorCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.errorCodeIndex, rowIndex, realmGet$errorCode, false);
                }
                String realmGet$errorClass = object.realmGet$errorClass();
                if (realmGet$errorClass != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.errorClassIndex, rowIndex, realmGet$errorClass, false);
                }
                String realmGet$carriage = object.realmGet$carriage();
                if (realmGet$carriage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.carriageIndex, rowIndex, realmGet$carriage, false);
                }
                String realmGet$testTimestamp = object.realmGet$testTimestamp();
                if (realmGet$testTimestamp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.testTimestampIndex, rowIndex, realmGet$testTimestamp, false);
                }
                String realmGet$craft = object.realmGet$craft();
                if (realmGet$craft != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.craftIndex, rowIndex, realmGet$craft, false);
                }
                String realmGet$qmf3 = object.realmGet$qmf3();
                if (realmGet$qmf3 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.qmf3Index, rowIndex, realmGet$qmf3, false);
                }
                String realmGet$installationLocation = object.realmGet$installationLocation();
                if (realmGet$installationLocation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.installationLocationIndex, rowIndex, realmGet$installationLocation, false);
                }
                String realmGet$assignment = object.realmGet$assignment();
                if (realmGet$assignment != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.assignmentIndex, rowIndex, realmGet$assignment, false);
                }
            }
        }
    }

    /**
     * Like insert, except that a row already holding the same id is reused and overwritten, and
     * every string column is set, nulls included, through nativeSetNull. Example: a row with id 3
     * and errorCode E1, written from an object with id 3 and a null errorCode, keeps id 3, ends
     * with a null errorCode, and its long is returned.
     */
    public static long insertOrUpdate(Realm realm, ClassificationInfoEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                    return proxy.c().g().R();
            }
        }
        Table table = realm.g1(ClassificationInfoEntry.class);
        long tableNativePtr = table.getNativePtr();
        ClassificationInfoEntryColumnInfo columnInfo = (ClassificationInfoEntryColumnInfo) realm.A().i(ClassificationInfoEntry.class);
        long pkColumnKey = columnInfo.idIndex;
        long rowIndex = -1L;
        Object primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
        }
        // There is no Table.S call on this path; an existing row is simply overwritten below.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$errorCode = object.realmGet$errorCode();
        if (realmGet$errorCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.errorCodeIndex, rowIndex, realmGet$errorCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.errorCodeIndex, rowIndex, false);
        }
        String realmGet$errorClass = object.realmGet$errorClass();
        if (realmGet$errorClass != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.errorClassIndex, rowIndex, realmGet$errorClass, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.errorClassIndex, rowIndex, false);
        }
        String realmGet$carriage = object.realmGet$carriage();
        if (realmGet$carriage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carriageIndex, rowIndex, realmGet$carriage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.carriageIndex, rowIndex, false);
        }
        String realmGet$testTimestamp = object.realmGet$testTimestamp();
        if (realmGet$testTimestamp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.testTimestampIndex, rowIndex, realmGet$testTimestamp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.testTimestampIndex, rowIndex, false);
        }
        String realmGet$craft = object.realmGet$craft();
        if (realmGet$craft != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.craftIndex, rowIndex, realmGet$craft, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.craftIndex, rowIndex, false);
        }
        String realmGet$qmf3 = object.realmGet$qmf3();
        if (realmGet$qmf3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qmf3Index, rowIndex, realmGet$qmf3, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.qmf3Index, rowIndex, false);
        }
        String realmGet$installationLocation = object.realmGet$installationLocation();
        if (realmGet$installationLocation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.installationLocationIndex, rowIndex, realmGet$installationLocation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.installationLocationIndex, rowIndex, false);
        }
        String realmGet$assignment = object.realmGet$assignment();
        if (realmGet$assignment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assignmentIndex, rowIndex, realmGet$assignment, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.assignmentIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Applies the steps of insertOrUpdate to each element, looking up the table and ColumnInfo
     * once. Elements already in cache are skipped, and an element that is not a
     * ClassificationInfoEntry makes the cast throw ClassCastException.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.g1(ClassificationInfoEntry.class);
        long tableNativePtr = table.getNativePtr();
        ClassificationInfoEntryColumnInfo columnInfo = (ClassificationInfoEntryColumnInfo) realm.A().i(ClassificationInfoEntry.class);
        long pkColumnKey = columnInfo.idIndex;
        ClassificationInfoEntry object = null;
        while (objects.hasNext()) {
            object = (ClassificationInfoEntry) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.c().g().R());
                        continue;
                    }
                }
                long rowIndex = -1L;
                Object primaryKeyValue = object.realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
                }
                cache.put(object, rowIndex);
                String realmGet$errorCode = object.realmGet$errorCode();
                if (realmGet$errorCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.errorCodeIndex, rowIndex, realmGet$errorCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.errorCodeIndex, rowIndex, false);
                }
                String realmGet$errorClass = object.realmGet$errorClass();
                if (realmGet$errorClass != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.errorClassIndex, rowIndex, realmGet$errorClass, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.errorClassIndex, rowIndex, false);
                }
                String realmGet$carriage = object.realmGet$carriage();
                if (realmGet$carriage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.carriageIndex, rowIndex, realmGet$carriage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.carriageIndex, rowIndex, false);
                }
                String realmGet$testTimestamp = object.realmGet$testTimestamp();
                if (realmGet$testTimestamp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.testTimestampIndex, rowIndex, realmGet$testTimestamp, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.testTimestampIndex, rowIndex, false);
                }
                String realmGet$craft = object.realmGet$craft();
                if (realmGet$craft != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.craftIndex, rowIndex, realmGet$craft, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.craftIndex, rowIndex, false);
                }
                String realmGet$qmf3 = object.realmGet$qmf3();
                if (realmGet$qmf3 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.qmf3Index, rowIndex, realmGet$qmf3, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.qmf3Index, rowIndex, false);
                }
                String realmGet$installationLocation = object.realmGet$installationLocation();
                if (realmGet$installationLocation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.installationLocationIndex, rowIndex, realmGet$installationLocation, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.installationLocationIndex, rowIndex, false);
                }
                String realmGet$assignment = object.realmGet$assignment();
                if (realmGet$assignment != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.assignmentIndex, rowIndex, realmGet$assignment, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.assignmentIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds a plain ClassificationInfoEntry holding realmObject's current values. cache maps each
     * source to a CacheData created from the depth and the copy. Example: with maxDepth 1 a copy
     * is made at depth 0 or 1, and depth 2 returns null.
     */
    public static ClassificationInfoEntry createDetachedCopy(ClassificationInfoEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Null input, or a depth beyond maxDepth, yields null before the cache is touched.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ClassificationInfoEntry unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ClassificationInfoEntry();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A source first copied at this depth or a shallower one returns that copy unchanged.
            // One reached now at a shallower depth keeps the same copy, has a lowered to
            // currentDepth, and falls through to be refilled.
            if (currentDepth >= cachedObject.a) {
                return (ClassificationInfoEntry) cachedObject.b;
            } else {
                unmanagedObject = (ClassificationInfoEntry) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // The cast requires a managed proxy; a plain ClassificationInfoEntry here throws
        // ClassCastException.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).c().f();
        de_velnenia_scaffolding_app_database_ClassificationInfoEntryRealmProxyInterface unmanagedCopy = (de_velnenia_scaffolding_app_database_ClassificationInfoEntryRealmProxyInterface) unmanagedObject;
        de_velnenia_scaffolding_app_database_ClassificationInfoEntryRealmProxyInterface realmSource = (de_velnenia_scaffolding_app_database_ClassificationInfoEntryRealmProxyInterface) realmObject;
        // All nine values are read from the source's getters and passed to the copy's setters in
        // one pass. The model has no object references, so nothing is copied at currentDepth + 1.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$errorCode(realmSource.realmGet$errorCode());
        unmanagedCopy.realmSet$errorClass(realmSource.realmGet$errorClass());
        unmanagedCopy.realmSet$carriage(realmSource.realmGet$carriage());
        unmanagedCopy.realmSet$testTimestamp(realmSource.realmGet$testTimestamp());
        unmanagedCopy.realmSet$craft(realmSource.realmGet$craft());
        unmanagedCopy.realmSet$qmf3(realmSource.realmGet$qmf3());
        unmanagedCopy.realmSet$installationLocation(realmSource.realmGet$installationLocation());
        unmanagedCopy.realmSet$assignment(realmSource.realmGet$assignment());

        return unmanagedObject;
    }

    /**
     * Wraps an existing row in a new proxy. The object context is loaded with the realm, the row
     * and the realm's ColumnInfo for this class through g, the constructor runs, and a() is called
     * afterwards.
     */
    static de_velnenia_scaffolding_app_database_ClassificationInfoEntryRealmProxy newProxyFromRow(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        objectContext.g(realm, row, realm.A().i(ClassificationInfoEntry.class), false, Collections.<String>emptyList());
        de_velnenia_scaffolding_app_database_ClassificationInfoEntryRealmProxy obj = new de_velnenia_scaffolding_app_database_ClassificationInfoEntryRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Overwrites the row behind realmObject with every value of newObject, nulls included, and
     * returns realmObject itself rather than a new proxy. id is passed too; when called from
     * copyOrUpdate it equals the row's id, since the row was found by it.
     */
    static ClassificationInfoEntry updateInstance(Realm realm, ClassificationInfoEntryColumnInfo columnInfo, ClassificationInfoEntry realmObject, ClassificationInfoEntry newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {

        // Add all non-"object reference" fields
        OsObjectBuilder builder = new OsObjectBuilder(realm.g1(ClassificationInfoEntry.class), flags);
        builder.B0(columnInfo.idIndex, newObject.realmGet$id());
        builder.P0(columnInfo.errorCodeIndex, newObject.realmGet$errorCode());
        builder.P0(columnInfo.errorClassIndex, newObject.realmGet$errorClass());
        builder.P0(columnInfo.carriageIndex, newObject.realmGet$carriage());
        builder.P0(columnInfo.testTimestampIndex, newObject.realmGet$testTimestamp());
        builder.P0(columnInfo.craftIndex, newObject.realmGet$craft());
        builder.P0(columnInfo.qmf3Index, newObject.realmGet$qmf3());
        builder.P0(columnInfo.installationLocationIndex, newObject.realmGet$installationLocation());
        builder.P0(columnInfo.assignmentIndex, newObject.realmGet$assignment());

        // Called once, after all nine values have been added to the builder.
        builder.V0();
        return realmObject;
    }

    @Override
    public String toString() {
        // An object that fails RealmObject.isValid is reported without reading any column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example for id 5, errorCode E1 and every other field null: ClassificationInfoEntry =
        // proxy[{id:5},{errorCode:E1},{errorClass:null}, and so on up to {assignment:null}]. A
        // stored null and the text null print alike.
        StringBuilder stringBuilder = new StringBuilder("ClassificationInfoEntry = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{errorCode:");
        stringBuilder.append(realmGet$errorCode() != null ? realmGet$errorCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{errorClass:");
        stringBuilder.append(realmGet$errorClass() != null ? realmGet$errorClass() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{carriage:");
        stringBuilder.append(realmGet$carriage() != null ? realmGet$carriage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{testTimestamp:");
        stringBuilder.append(realmGet$testTimestamp() != null ? realmGet$testTimestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{craft:");
        stringBuilder.append(realmGet$craft() != null ? realmGet$craft() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{qmf3:");
        stringBuilder.append(realmGet$qmf3() != null ? realmGet$qmf3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{installationLocation:");
        stringBuilder.append(realmGet$installationLocation() != null ? realmGet$installationLocation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assignment:");
        stringBuilder.append(realmGet$assignment() != null ? realmGet$assignment() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Two proxies are equal when they are the same class and refer to the same place. Their realm
     * paths must be equal (two nulls count as equal), F() must match, the version IDs of their F
     * fields must be equal, their table names from u() must match, and R() of their rows must be
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        de_velnenia_scaffolding_app_database_ClassificationInfoEntryRealmProxy aClassificationInfoEntry = (de_velnenia_scaffolding_app_database_ClassificationInfoEntryRealmProxy)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aClassificationInfoEntry.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.F() != otherRealm.F()) return false;
        if (!realm.F.getVersionID().equals(otherRealm.F.getVersionID())) return false;

        String tableName = proxyState.g().f().u();
        String otherTableName = aClassificationInfoEntry.proxyState.g().f().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Field values are never compared, so two rows with identical data but different R() are
        // unequal.
        if (proxyState.g().R() != aClassificationInfoEntry.proxyState.g().R()) return false;

        return true;
    }

    /**
     * Combines path, table name and R() with the 17 and 31 multipliers. Because equals requires
     * all three to match, equal proxies always share a hash; the version check in equals plays no
     * part here.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().f().u();
        long rowIndex = proxyState.g().R();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long into an int by xoring its high and low halves. Example: 0x1_0000_0002 xor
        // 0x1 is 0x1_0000_0003, which casts to 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
