/*
 * Binds ContactEventEntry objects to a 17-column database table: a static schema description, a
 * per-schema holder of column indices, static paths that copy, insert or update entries, and
 * instance accessors that read and write one bound Row. Writes from an unmanaged ContactEventEntry
 * go either through OsObjectBuilder (copyOrUpdate, insertFromBuilder, update) or through Table
 * native setters keyed by the id column (insert, insertOrUpdate and their list forms), while
 * createDetachedCopy goes the other way, into a plain ContactEventEntry. A proxy takes its state
 * from the shared BaseRealm.RealmObjectContext returned by BaseRealm.K.get(): callers fill it with
 * objectContext.g(...) before constructing a proxy and call objectContext.a() afterwards, and b()
 * copies the staged values into a new ProxyState. Every accessor finds its column through the
 * columnInfo indices, so those indices must match the table the proxy is bound to.
 */
package io.realm;

import de.velnenia.scaffolding.app.database.ContactEventEntry;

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

public class de_velnenia_scaffolding_app_database_ContactEventEntryRealmProxy
        extends ContactEventEntry
        implements RealmObjectProxy {

    /**
     * Built once when the class initializes and returned by every call to
     * getExpectedObjectSchemaInfo; it is made without any realm argument, so it describes the
     * expected columns rather than an opened database.
     */
    private static final OsObjectSchemaInfo EXPECTED_SCHEMA_INFO = createExpectedObjectSchemaInfo();
    /**
     * Column indices used by every accessor of this proxy; null until b() assigns it from the
     * object context, so a getter or setter that runs before b() dereferences null.
     */
    private ContactEventEntryColumnInfo columnInfo;
    /**
     * Reached by the static methods through c(); created only in b(), and the null check there
     * makes b() a one-time initializer.
     */
    private ProxyState<ContactEventEntry> proxyState;

    /**
     * Maps each of the 17 model fields to the long index used by every Row and Table call in this
     * file; adding a field means adding an index here, a line in the constructor, a line in c(), a
     * schema entry, and a write in each insert and copy path.
     */
    static final class ContactEventEntryColumnInfo extends ColumnInfo {
        long idIndex;
        long occasionDescriptionIndex;
        long customerNoIndex;
        long projectNoIndex;
        long requestNoIndex;
        long startDateIndex;
        long endDateIndex;
        long externalParticipantsIndex;
        long internalParticipantsIndex;
        long addressIndex;
        long detailDescriptionIndex;
        long filesIndex;
        long createdByIndex;
        long agreementDescriptionIndex;
        long reminderDateIndex;
        long isIgnoredIndex;
        long ignoreTextIndex;

        /**
         * Fills every index from the "ContactEventEntry" object schema of the given schema info;
         * super(17) matches the 17 lookups below. Each lookup passes the field name twice because
         * the model field and the column carry the same name here.
         */
        ContactEventEntryColumnInfo(OsSchemaInfo schemaInfo) {
            super(17);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ContactEventEntry");
            this.idIndex = b("id", "id", objectSchemaInfo);
            this.occasionDescriptionIndex = b("occasionDescription", "occasionDescription", objectSchemaInfo);
            this.customerNoIndex = b("customerNo", "customerNo", objectSchemaInfo);
            this.projectNoIndex = b("projectNo", "projectNo", objectSchemaInfo);
            this.requestNoIndex = b("requestNo", "requestNo", objectSchemaInfo);
            this.startDateIndex = b("startDate", "startDate", objectSchemaInfo);
            this.endDateIndex = b("endDate", "endDate", objectSchemaInfo);
            this.externalParticipantsIndex = b("externalParticipants", "externalParticipants", objectSchemaInfo);
            this.internalParticipantsIndex = b("internalParticipants", "internalParticipants", objectSchemaInfo);
            this.addressIndex = b("address", "address", objectSchemaInfo);
            this.detailDescriptionIndex = b("detailDescription", "detailDescription", objectSchemaInfo);
            this.filesIndex = b("files", "files", objectSchemaInfo);
            this.createdByIndex = b("createdBy", "createdBy", objectSchemaInfo);
            this.agreementDescriptionIndex = b("agreementDescription", "agreementDescription", objectSchemaInfo);
            this.reminderDateIndex = b("reminderDate", "reminderDate", objectSchemaInfo);
            this.isIgnoredIndex = b("isIgnored", "isIgnored", objectSchemaInfo);
            this.ignoreTextIndex = b("ignoreText", "ignoreText", objectSchemaInfo);
        }

        /**
         * Copies all 17 indices from src to dst; both arguments are cast to
         * ContactEventEntryColumnInfo, so passing any other ColumnInfo subclass throws
         * ClassCastException, and a field left out of this list would keep its old index in dst.
         */
        @Override
        protected final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ContactEventEntryColumnInfo src = (ContactEventEntryColumnInfo) rawSrc;
            final ContactEventEntryColumnInfo dst = (ContactEventEntryColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.occasionDescriptionIndex = src.occasionDescriptionIndex;
            dst.customerNoIndex = src.customerNoIndex;
            dst.projectNoIndex = src.projectNoIndex;
            dst.requestNoIndex = src.requestNoIndex;
            dst.startDateIndex = src.startDateIndex;
            dst.endDateIndex = src.endDateIndex;
            dst.externalParticipantsIndex = src.externalParticipantsIndex;
            dst.internalParticipantsIndex = src.internalParticipantsIndex;
            dst.addressIndex = src.addressIndex;
            dst.detailDescriptionIndex = src.detailDescriptionIndex;
            dst.filesIndex = src.filesIndex;
            dst.createdByIndex = src.createdByIndex;
            dst.agreementDescriptionIndex = src.agreementDescriptionIndex;
            dst.reminderDateIndex = src.reminderDateIndex;
            dst.isIgnoredIndex = src.isIgnoredIndex;
            dst.ignoreTextIndex = src.ignoreTextIndex;
        }
    }

    public static final class ClassNameHelper {}

    /**
     * Describes the expected table as 17 columns declared in the same order as the index fields:
     * five INTEGER columns (id, customerNo, projectNo, requestNo, createdBy), one BOOLEAN
     * (isIgnored) and eleven STRING columns, among them startDate, endDate and reminderDate, which
     * are therefore kept as text.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 17 here matches the 17 column entries that follow.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ContactEventEntry", false, 17, 0);
        // Only id sets the first flag; the last flag is true for each INTEGER and BOOLEAN column
        // and false for each STRING column.
        builder.c("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.c("", "occasionDescription", RealmFieldType.STRING, false, false, false);
        builder.c("", "customerNo", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "projectNo", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "requestNo", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "startDate", RealmFieldType.STRING, false, false, false);
        builder.c("", "endDate", RealmFieldType.STRING, false, false, false);
        builder.c("", "externalParticipants", RealmFieldType.STRING, false, false, false);
        builder.c("", "internalParticipants", RealmFieldType.STRING, false, false, false);
        builder.c("", "address", RealmFieldType.STRING, false, false, false);
        builder.c("", "detailDescription", RealmFieldType.STRING, false, false, false);
        builder.c("", "files", RealmFieldType.STRING, false, false, false);
        builder.c("", "createdBy", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "agreementDescription", RealmFieldType.STRING, false, false, false);
        builder.c("", "reminderDate", RealmFieldType.STRING, false, false, false);
        builder.c("", "isIgnored", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "ignoreText", RealmFieldType.STRING, false, false, false);
        // e() turns the filled builder into the OsObjectSchemaInfo kept in EXPECTED_SCHEMA_INFO.
        return builder.e();
    }

    /**
     * Returns the shared instance rather than rebuilding it, so every caller sees the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return EXPECTED_SCHEMA_INFO;
    }

    /**
     * Each call builds a new ContactEventEntryColumnInfo resolved against the given schema; no
     * instance is cached in this class.
     */
    public static ContactEventEntryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ContactEventEntryColumnInfo(schemaInfo);
    }

    /**
     * Copies a managed entry into a plain ContactEventEntry, honouring a depth limit and a cache
     * keyed by the source object. Returns null when the source is null or currentDepth exceeds
     * maxDepth; with maxDepth 0, for example, a call at depth 0 copies and a call at depth 1
     * returns null.
     */
    @SuppressWarnings("cast")
    public static ContactEventEntry createDetachedCopy(ContactEventEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // A cache entry holds the depth it was made at (read back as a) and the copy (read back as
        // b). A repeat visit at the same or a greater depth returns the existing copy untouched; a
        // visit at a smaller depth reuses the same copy, refills it and records the smaller depth,
        // so an entry made at depth 2 and met again at depth 1 is refilled and its depth becomes
        // 1.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ContactEventEntry unmanagedObject;
        if (cachedObject == null) {
            // The new copy is registered with the current depth before its fields are filled.
            unmanagedObject = new ContactEventEntry();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (ContactEventEntry) cachedObject.b;
            }
            unmanagedObject = (ContactEventEntry) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // The source is cast to RealmObjectProxy here, so an unmanaged ContactEventEntry that
        // reaches this line throws ClassCastException.
        final io.realm.Realm realm = (io.realm.Realm) ((RealmObjectProxy) realmObject).c().f();
        // Every field is copied by value through the source's getters; the schema has no link or
        // list columns, so no nested copies are made at currentDepth + 1.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$occasionDescription(realmObject.realmGet$occasionDescription());
        unmanagedObject.realmSet$customerNo(realmObject.realmGet$customerNo());
        unmanagedObject.realmSet$projectNo(realmObject.realmGet$projectNo());
        unmanagedObject.realmSet$requestNo(realmObject.realmGet$requestNo());
        unmanagedObject.realmSet$startDate(realmObject.realmGet$startDate());
        unmanagedObject.realmSet$endDate(realmObject.realmGet$endDate());
        unmanagedObject.realmSet$externalParticipants(realmObject.realmGet$externalParticipants());
        unmanagedObject.realmSet$internalParticipants(realmObject.realmGet$internalParticipants());
        unmanagedObject.realmSet$address(realmObject.realmGet$address());
        unmanagedObject.realmSet$detailDescription(realmObject.realmGet$detailDescription());
        unmanagedObject.realmSet$files(realmObject.realmGet$files());
        unmanagedObject.realmSet$createdBy(realmObject.realmGet$createdBy());
        unmanagedObject.realmSet$agreementDescription(realmObject.realmGet$agreementDescription());
        unmanagedObject.realmSet$reminderDate(realmObject.realmGet$reminderDate());
        unmanagedObject.realmSet$isIgnored(realmObject.realmGet$isIgnored());
        unmanagedObject.realmSet$ignoreText(realmObject.realmGet$ignoreText());
        return unmanagedObject;
    }

    /**
     * Rewrites the row of an existing entry from newObject: each of the 17 values is staged in an
     * OsObjectBuilder for the ContactEventEntry table with the caller's import flags, then V0() is
     * called. The realmObject passed in is returned as is, so the caller keeps the proxy it
     * already holds.
     */
    static ContactEventEntry update(Realm realm, ContactEventEntryColumnInfo columnInfo, ContactEventEntry realmObject, ContactEventEntry newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final Table table = realm.g1(ContactEventEntry.class);
        // The builder is created against this model's table with the caller's import flags, the
        // same setup insertFromBuilder uses.
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // C0 receives every INTEGER column, P0 every STRING column and p0 the one BOOLEAN column,
        // matching the types declared in createExpectedObjectSchemaInfo; a column whose type
        // changes must move to the matching call.
        builder.C0(columnInfo.idIndex, newObject.realmGet$id());
        builder.P0(columnInfo.occasionDescriptionIndex, newObject.realmGet$occasionDescription());
        builder.C0(columnInfo.customerNoIndex, newObject.realmGet$customerNo());
        builder.C0(columnInfo.projectNoIndex, newObject.realmGet$projectNo());
        builder.C0(columnInfo.requestNoIndex, newObject.realmGet$requestNo());
        builder.P0(columnInfo.startDateIndex, newObject.realmGet$startDate());
        builder.P0(columnInfo.endDateIndex, newObject.realmGet$endDate());
        builder.P0(columnInfo.externalParticipantsIndex, newObject.realmGet$externalParticipants());
        builder.P0(columnInfo.internalParticipantsIndex, newObject.realmGet$internalParticipants());
        builder.P0(columnInfo.addressIndex, newObject.realmGet$address());
        builder.P0(columnInfo.detailDescriptionIndex, newObject.realmGet$detailDescription());
        builder.P0(columnInfo.filesIndex, newObject.realmGet$files());
        builder.C0(columnInfo.createdByIndex, newObject.realmGet$createdBy());
        builder.P0(columnInfo.agreementDescriptionIndex, newObject.realmGet$agreementDescription());
        builder.P0(columnInfo.reminderDateIndex, newObject.realmGet$reminderDate());
        builder.p0(columnInfo.isIgnoredIndex, newObject.realmGet$isIgnored());
        builder.P0(columnInfo.ignoreTextIndex, newObject.realmGet$ignoreText());
        // Called once, after every column has been staged.
        builder.V0();
        return realmObject;
    }

    /**
     * Writes one entry straight into the table and returns its row key. A managed, unfrozen proxy
     * whose realm has the same path as realm gets no writes at all: the value of its c().g().R()
     * is returned instead. Otherwise the row is found or created by id and each column is written
     * with the native setters.
     */
    public static long insert(Realm realm, ContactEventEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).c().f() != null
                && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).c().g().R();
        }
        // The table and the column info come from realm on each call; the native pointer is read
        // once and reused by every setter below.
        Table table = realm.g1(ContactEventEntry.class);
        long tableNativePtr = table.getNativePtr();
        // The cast expects realm.A().i to return this model's ContactEventEntryColumnInfo; its id
        // index is the column searched below.
        ContactEventEntryColumnInfo columnInfo = (ContactEventEntryColumnInfo) realm.A().i(ContactEventEntry.class);
        long pkColumnIndex = columnInfo.idIndex;
        // The id is searched with nativeFindFirstInt; a -1 from the search, or the -1 preset for a
        // null value, leads to createRowWithPrimaryKey, and any other result goes to Table.S with
        // the key value, after which the writes below go to the found row if that call returns.
        Long primaryKeyValue = object.realmGet$id();
        long rowIndex;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        } else {
            rowIndex = -1L;
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            Table.S(primaryKeyValue);
        }
        // The object is recorded against its row key before any column is written, so the cache
        // holds the key even if a later write throws.
        cache.put(object, rowIndex);
        // String columns are written only when the value is non-null; a null field leaves that
        // column as the row already had it, whereas insertOrUpdate writes an explicit null.
        String realmGet$occasionDescription = object.realmGet$occasionDescription();
        if (realmGet$occasionDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.occasionDescriptionIndex, rowIndex, realmGet$occasionDescription, false);
        }
        // The long and boolean columns have no null case and are always written; the trailing
        // false is passed on every native setter in this method.
        Table.nativeSetLong(tableNativePtr, columnInfo.customerNoIndex, rowIndex, object.realmGet$customerNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.projectNoIndex, rowIndex, object.realmGet$projectNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.requestNoIndex, rowIndex, object.realmGet$requestNo(), false);
        String realmGet$startDate = object.realmGet$startDate();
        if (realmGet$startDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$startDate, false);
        }
        String realmGet$endDate = object.realmGet$endDate();
        if (realmGet$endDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endDateIndex, rowIndex, realmGet$endDate, false);
        }
        String realmGet$externalParticipants = object.realmGet$externalParticipants();
        if (realmGet$externalParticipants != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externalParticipantsIndex, rowIndex, realmGet$externalParticipants, false);
        }
        String realmGet$internalParticipants = object.realmGet$internalParticipants();
        if (realmGet$internalParticipants != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.internalParticipantsIndex, rowIndex, realmGet$internalParticipants, false);
        }
        String realmGet$address = object.realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
        }
        String realmGet$detailDescription = object.realmGet$detailDescription();
        if (realmGet$detailDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.detailDescriptionIndex, rowIndex, realmGet$detailDescription, false);
        }
        String realmGet$files = object.realmGet$files();
        if (realmGet$files != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.filesIndex, rowIndex, realmGet$files, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.createdByIndex, rowIndex, object.realmGet$createdBy(), false);
        String realmGet$agreementDescription = object.realmGet$agreementDescription();
        if (realmGet$agreementDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.agreementDescriptionIndex, rowIndex, realmGet$agreementDescription, false);
        }
        String realmGet$reminderDate = object.realmGet$reminderDate();
        if (realmGet$reminderDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reminderDateIndex, rowIndex, realmGet$reminderDate, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isIgnoredIndex, rowIndex, object.realmGet$isIgnored(), false);
        String realmGet$ignoreText = object.realmGet$ignoreText();
        if (realmGet$ignoreText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ignoreTextIndex, rowIndex, realmGet$ignoreText, false);
        }
        // Returns the same key that was stored in the cache for this object.
        return rowIndex;
    }

    /**
     * Runs the insert steps for each object of the iterator, fetching the table, native pointer
     * and column info once before the loop. Objects already present as keys in cache are skipped,
     * so a duplicate in the iterator, or an object written earlier with the same cache, is written
     * once. Nothing is returned; the cache is the only record of the row keys.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.g1(ContactEventEntry.class);
        long tableNativePtr = table.getNativePtr();
        ContactEventEntryColumnInfo columnInfo = (ContactEventEntryColumnInfo) realm.A().i(ContactEventEntry.class);
        long pkColumnIndex = columnInfo.idIndex;
        while (objects.hasNext()) {
            // Each element is cast to ContactEventEntry, so an element of another model type
            // throws ClassCastException at that point, after the earlier elements have been
            // written.
            ContactEventEntry object = (ContactEventEntry) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy) object).c().f() != null
                        && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
                    // A managed proxy of the same realm path only has its existing row key cached;
                    // its columns are not rewritten.
                    cache.put(object, ((RealmObjectProxy) object).c().g().R());
                } else {
                    Long primaryKeyValue = object.realmGet$id();
                    long rowIndex;
                    if (primaryKeyValue != null) {
                        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
                    } else {
                        rowIndex = -1L;
                    }
                    if (rowIndex == -1L) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
                    } else {
                        Table.S(primaryKeyValue);
                    }
                    // As in insert, the key is cached before the columns are written; the field
                    // writes that follow mirror insert one for one, so a change to one must be
                    // made in both.
                    cache.put(object, rowIndex);
                    String realmGet$occasionDescription = object.realmGet$occasionDescription();
                    if (realmGet$occasionDescription != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.occasionDescriptionIndex, rowIndex, realmGet$occasionDescription, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.customerNoIndex, rowIndex, object.realmGet$customerNo(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.projectNoIndex, rowIndex, object.realmGet$projectNo(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.requestNoIndex, rowIndex, object.realmGet$requestNo(), false);
                    String realmGet$startDate = object.realmGet$startDate();
                    if (realmGet$startDate != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$startDate, false);
                    }
                    String realmGet$endDate = object.realmGet$endDate();
                    if (realmGet$endDate != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.endDateIndex, rowIndex, realmGet$endDate, false);
                    }
                    String realmGet$externalParticipants = object.realmGet$externalParticipants();
                    if (realmGet$externalParticipants != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.externalParticipantsIndex, rowIndex, realmGet$externalParticipants, false);
                    }
                    String realmGet$internalParticipants = object.realmGet$internalParticipants();
                    if (realmGet$internalParticipants != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.internalParticipantsIndex, rowIndex, realmGet$internalParticipants, false);
                    }
                    String realmGet$address = object.realmGet$address();
                    if (realmGet$address != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
                    }
                    String realmGet$detailDescription = object.realmGet$detailDescription();
                    if (realmGet$detailDescription != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.detailDescriptionIndex, rowIndex, realmGet$detailDescription, false);
                    }
                    String realmGet$files = object.realmGet$files();
                    if (realmGet$files != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.filesIndex, rowIndex, realmGet$files, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.createdByIndex, rowIndex, object.realmGet$createdBy(), false);
                    String realmGet$agreementDescription = object.realmGet$agreementDescription();
                    if (realmGet$agreementDescription != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.agreementDescriptionIndex, rowIndex, realmGet$agreementDescription, false);
                    }
                    String realmGet$reminderDate = object.realmGet$reminderDate();
                    if (realmGet$reminderDate != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.reminderDateIndex, rowIndex, realmGet$reminderDate, false);
                    }
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isIgnoredIndex, rowIndex, object.realmGet$isIgnored(), false);
                    String realmGet$ignoreText = object.realmGet$ignoreText();
                    if (realmGet$ignoreText != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.ignoreTextIndex, rowIndex, realmGet$ignoreText, false);
                    }
                }
            }
        }
    }

    /**
     * Same routing as insert, but a row that already has the id is reused directly and every
     * non-id column is overwritten, nulls included. For example, a stored row with address "A" and
     * an object with the same id and a null address end with address null here, while insert has
     * no null write for address.
     */
    public static long insertOrUpdate(Realm realm, ContactEventEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).c().f() != null
                && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).c().g().R();
        }
        Table table = realm.g1(ContactEventEntry.class);
        long tableNativePtr = table.getNativePtr();
        ContactEventEntryColumnInfo columnInfo = (ContactEventEntryColumnInfo) realm.A().i(ContactEventEntry.class);
        long pkColumnIndex = columnInfo.idIndex;
        // The id is held as Object here, but it is tested and searched the same way as in insert.
        Object primaryKeyValue = object.realmGet$id();
        long rowIndex;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        } else {
            rowIndex = -1L;
        }
        // There is no else branch as in insert: a found row is written in place.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        // Cached before the writes, so a failure partway through still leaves this object mapped
        // to its row key.
        cache.put(object, rowIndex);
        String realmGet$occasionDescription = object.realmGet$occasionDescription();
        if (realmGet$occasionDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.occasionDescriptionIndex, rowIndex, realmGet$occasionDescription, false);
        } else {
            // A null string is written as an explicit null so the column matches the object's
            // field after the call.
            Table.nativeSetNull(tableNativePtr, columnInfo.occasionDescriptionIndex, rowIndex, false);
        }
        // The integer columns are written unconditionally in both insert paths.
        Table.nativeSetLong(tableNativePtr, columnInfo.customerNoIndex, rowIndex, object.realmGet$customerNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.projectNoIndex, rowIndex, object.realmGet$projectNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.requestNoIndex, rowIndex, object.realmGet$requestNo(), false);
        String realmGet$startDate = object.realmGet$startDate();
        if (realmGet$startDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$startDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startDateIndex, rowIndex, false);
        }
        String realmGet$endDate = object.realmGet$endDate();
        if (realmGet$endDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endDateIndex, rowIndex, realmGet$endDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endDateIndex, rowIndex, false);
        }
        String realmGet$externalParticipants = object.realmGet$externalParticipants();
        if (realmGet$externalParticipants != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externalParticipantsIndex, rowIndex, realmGet$externalParticipants, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.externalParticipantsIndex, rowIndex, false);
        }
        String realmGet$internalParticipants = object.realmGet$internalParticipants();
        if (realmGet$internalParticipants != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.internalParticipantsIndex, rowIndex, realmGet$internalParticipants, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.internalParticipantsIndex, rowIndex, false);
        }
        String realmGet$address = object.realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressIndex, rowIndex, false);
        }
        String realmGet$detailDescription = object.realmGet$detailDescription();
        if (realmGet$detailDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.detailDescriptionIndex, rowIndex, realmGet$detailDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.detailDescriptionIndex, rowIndex, false);
        }
        String realmGet$files = object.realmGet$files();
        if (realmGet$files != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.filesIndex, rowIndex, realmGet$files, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.filesIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.createdByIndex, rowIndex, object.realmGet$createdBy(), false);
        String realmGet$agreementDescription = object.realmGet$agreementDescription();
        if (realmGet$agreementDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.agreementDescriptionIndex, rowIndex, realmGet$agreementDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.agreementDescriptionIndex, rowIndex, false);
        }
        String realmGet$reminderDate = object.realmGet$reminderDate();
        if (realmGet$reminderDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reminderDateIndex, rowIndex, realmGet$reminderDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reminderDateIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isIgnoredIndex, rowIndex, object.realmGet$isIgnored(), false);
        String realmGet$ignoreText = object.realmGet$ignoreText();
        if (realmGet$ignoreText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ignoreTextIndex, rowIndex, realmGet$ignoreText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ignoreTextIndex, rowIndex, false);
        }
        // Returns the key of the created or reused row, the same value stored in cache.
        return rowIndex;
    }

    /**
     * List form of insertOrUpdate with the same cache-based skipping as insertList: each object
     * not yet cached either contributes only its existing row key, when it is a managed proxy of
     * this realm's path, or has its row found or created by id and every non-id column
     * overwritten, nulls included.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.g1(ContactEventEntry.class);
        long tableNativePtr = table.getNativePtr();
        ContactEventEntryColumnInfo columnInfo = (ContactEventEntryColumnInfo) realm.A().i(ContactEventEntry.class);
        long pkColumnIndex = columnInfo.idIndex;
        while (objects.hasNext()) {
            ContactEventEntry object = (ContactEventEntry) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy) object).c().f() != null
                        && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).c().g().R());
                } else {
                    // Same id lookup as the single-object form; a miss creates the row and a hit
                    // is overwritten without any further check.
                    Object primaryKeyValue = object.realmGet$id();
                    long rowIndex;
                    if (primaryKeyValue != null) {
                        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
                    } else {
                        rowIndex = -1L;
                    }
                    if (rowIndex == -1L) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
                    }
                    // As in the single-object form, the key enters the cache before any column is
                    // written.
                    cache.put(object, rowIndex);
                    String realmGet$occasionDescription = object.realmGet$occasionDescription();
                    if (realmGet$occasionDescription != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.occasionDescriptionIndex, rowIndex, realmGet$occasionDescription, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.occasionDescriptionIndex, rowIndex, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.customerNoIndex, rowIndex, object.realmGet$customerNo(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.projectNoIndex, rowIndex, object.realmGet$projectNo(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.requestNoIndex, rowIndex, object.realmGet$requestNo(), false);
                    String realmGet$startDate = object.realmGet$startDate();
                    if (realmGet$startDate != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$startDate, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.startDateIndex, rowIndex, false);
                    }
                    String realmGet$endDate = object.realmGet$endDate();
                    if (realmGet$endDate != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.endDateIndex, rowIndex, realmGet$endDate, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.endDateIndex, rowIndex, false);
                    }
                    String realmGet$externalParticipants = object.realmGet$externalParticipants();
                    if (realmGet$externalParticipants != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.externalParticipantsIndex, rowIndex, realmGet$externalParticipants, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.externalParticipantsIndex, rowIndex, false);
                    }
                    String realmGet$internalParticipants = object.realmGet$internalParticipants();
                    if (realmGet$internalParticipants != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.internalParticipantsIndex, rowIndex, realmGet$internalParticipants, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.internalParticipantsIndex, rowIndex, false);
                    }
                    String realmGet$address = object.realmGet$address();
                    if (realmGet$address != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.addressIndex, rowIndex, false);
                    }
                    String realmGet$detailDescription = object.realmGet$detailDescription();
                    if (realmGet$detailDescription != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.detailDescriptionIndex, rowIndex, realmGet$detailDescription, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.detailDescriptionIndex, rowIndex, false);
                    }
                    String realmGet$files = object.realmGet$files();
                    if (realmGet$files != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.filesIndex, rowIndex, realmGet$files, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.filesIndex, rowIndex, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.createdByIndex, rowIndex, object.realmGet$createdBy(), false);
                    String realmGet$agreementDescription = object.realmGet$agreementDescription();
                    if (realmGet$agreementDescription != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.agreementDescriptionIndex, rowIndex, realmGet$agreementDescription, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.agreementDescriptionIndex, rowIndex, false);
                    }
                    String realmGet$reminderDate = object.realmGet$reminderDate();
                    if (realmGet$reminderDate != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.reminderDateIndex, rowIndex, realmGet$reminderDate, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.reminderDateIndex, rowIndex, false);
                    }
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isIgnoredIndex, rowIndex, object.realmGet$isIgnored(), false);
                    String realmGet$ignoreText = object.realmGet$ignoreText();
                    if (realmGet$ignoreText != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.ignoreTextIndex, rowIndex, realmGet$ignoreText, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.ignoreTextIndex, rowIndex, false);
                    }
                }
            }
        }
    }

    /**
     * Creates a new managed entry from an unmanaged object through OsObjectBuilder and returns its
     * proxy. A source already in cache returns the proxy recorded for it, so the same source is
     * written once per cache. The builder's T0() result is wrapped by newProxyFromRow, and the
     * source is then mapped to the new proxy.
     */
    public static ContactEventEntry insertFromBuilder(Realm realm, ContactEventEntryColumnInfo columnInfo, ContactEventEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ContactEventEntry) cachedRealmObject;
        }
        // realmObject is the same reference as object and is read only through its getters.
        ContactEventEntry realmObject = object;
        final Table table = realm.g1(ContactEventEntry.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // All 17 values, id included, are staged with the caller's import flags, grouped by column
        // type as in update.
        builder.C0(columnInfo.idIndex, realmObject.realmGet$id());
        builder.P0(columnInfo.occasionDescriptionIndex, realmObject.realmGet$occasionDescription());
        builder.C0(columnInfo.customerNoIndex, realmObject.realmGet$customerNo());
        builder.C0(columnInfo.projectNoIndex, realmObject.realmGet$projectNo());
        builder.C0(columnInfo.requestNoIndex, realmObject.realmGet$requestNo());
        builder.P0(columnInfo.startDateIndex, realmObject.realmGet$startDate());
        builder.P0(columnInfo.endDateIndex, realmObject.realmGet$endDate());
        builder.P0(columnInfo.externalParticipantsIndex, realmObject.realmGet$externalParticipants());
        builder.P0(columnInfo.internalParticipantsIndex, realmObject.realmGet$internalParticipants());
        builder.P0(columnInfo.addressIndex, realmObject.realmGet$address());
        builder.P0(columnInfo.detailDescriptionIndex, realmObject.realmGet$detailDescription());
        builder.P0(columnInfo.filesIndex, realmObject.realmGet$files());
        builder.C0(columnInfo.createdByIndex, realmObject.realmGet$createdBy());
        builder.P0(columnInfo.agreementDescriptionIndex, realmObject.realmGet$agreementDescription());
        builder.P0(columnInfo.reminderDateIndex, realmObject.realmGet$reminderDate());
        builder.p0(columnInfo.isIgnoredIndex, realmObject.realmGet$isIgnored());
        builder.P0(columnInfo.ignoreTextIndex, realmObject.realmGet$ignoreText());
        // T0() is called after every column is staged, and its Row result is what newProxyFromRow
        // binds the new proxy to.
        de_velnenia_scaffolding_app_database_ContactEventEntryRealmProxy managedObject = newProxyFromRow(realm, builder.T0());
        // Mapping the unmanaged source to its proxy lets a later copyOrUpdate or insertFromBuilder
        // with the same cache return this proxy instead of writing again.
        cache.put(object, managedObject);
        return managedObject;
    }

    /**
     * Returns a managed entry for object in realm, reusing, updating or inserting. A managed,
     * unfrozen object with the same realm path is returned as is; a cached source returns its
     * cached proxy; with update set and a row already holding the same id, that row is rewritten
     * through update; every other case makes a new row through insertFromBuilder.
     */
    @SuppressWarnings("cast")
    public static ContactEventEntry copyOrUpdate(Realm realm, ContactEventEntryColumnInfo columnInfo, ContactEventEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).c().f();
            // When the source object's realm differs from this one in its C value, the copy is
            // refused with IllegalArgumentException, before the path check could return the object
            // unchanged.
            if (otherRealm.C != realm.C) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        // The cache check comes after the realm check, so a managed object from a realm with
        // another C value throws even if it was cached.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        // recursionUpdate starts as the caller's update flag and is cleared when no row carries
        // the id, which decides between update and insertFromBuilder at the end.
        boolean recursionUpdate = update;
        de_velnenia_scaffolding_app_database_ContactEventEntryRealmProxy realmObject = null;
        if (cachedRealmObject != null) {
            return (ContactEventEntry) cachedRealmObject;
        }
        if (recursionUpdate) {
            Table table = realm.g1(ContactEventEntry.class);
            // Despite its name, pkColumnIndex holds the result of table.h for the id rather than a
            // column index: -1 means no row has this id and switches to the insert path, any other
            // value is handed to table.x for the row the new proxy is built against.
            long pkColumnIndex = table.h(columnInfo.idIndex, object.realmGet$id());
            if (pkColumnIndex == -1L) {
                recursionUpdate = false;
            } else {
                // The context is filled, the proxy is built and cached, and objectContext.a() runs
                // in the finally block even if construction throws.
                try {
                    objectContext.g(realm, table.x(pkColumnIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new io.realm.de_velnenia_scaffolding_app_database_ContactEventEntryRealmProxy();
                    // Caching before update(...) runs means a repeat reference to the same source
                    // with this cache returns this proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        // update(...) rewrites the found row and returns the proxy built above; insertFromBuilder
        // receives update unchanged, so with update set only a missing id turns the request into
        // an insert.
        return (recursionUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : insertFromBuilder(realm, columnInfo, object, update, cache, flags));
    }

    @SuppressWarnings("cast")
    de_velnenia_scaffolding_app_database_ContactEventEntryRealmProxy() {
        proxyState.p();
    }

    /**
     * Initializes the proxy from the shared object context: columnInfo comes from
     * objectContext.c() and four further context values are handed to the new ProxyState. The
     * early return keeps the first state if b() is called again, so a later context cannot rebind
     * an initialized proxy.
     */
    @Override
    public void b() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        this.columnInfo = (ContactEventEntryColumnInfo) objectContext.c();
        this.proxyState = new ProxyState<ContactEventEntry>(this);
        proxyState.r(objectContext.e());
        proxyState.s(objectContext.f());
        proxyState.o(objectContext.b());
        proxyState.q(objectContext.d());
    }

    /**
     * Gives the static methods access to this proxy's state; they use c().f() for its realm and
     * c().g() for its row, and the value of c().g().R() is what the insert paths cache and return
     * for such an object.
     */
    @Override
    public ProxyState<?> c() {
        return proxyState;
    }

    /**
     * Reads id from the bound row with p(...) after calling proxyState.f().h(); every getter in
     * this class follows that same two-step order.
     */
    @Override
    public long realmGet$id() {
        proxyState.f().h();
        return (long) proxyState.g().p(columnInfo.idIndex);
    }

    /**
     * id cannot be changed through this proxy: when proxyState.i() is true the call returns
     * without writing, otherwise proxyState.f().h() is called and RealmException is thrown.
     * Neither branch writes the value.
     */
    @Override
    public void realmSet$id(long value) {
        if (proxyState.i()) {
            // Primary Key
            return;
        } else {
            proxyState.f().h();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * String getters read with K(...) and cast to String; the result may be null, since every
     * writer in this class has a null path for string columns.
     */
    @Override
    public String realmGet$occasionDescription() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().K(columnInfo.occasionDescriptionIndex);
    }

    /**
     * Two write routes: when proxyState.i() is true the value goes through the row's f() with the
     * row key R() and a trailing true, and otherwise proxyState.f().h() is called and the value
     * goes to the row itself. Each route has a separate call for null.
     */
    @Override
    public void realmSet$occasionDescription(String value) {
        if (proxyState.i()) {
            // With proxyState.i() true but proxyState.d() false, the value is dropped without an
            // error.
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            // null and non-null cannot share one call: P receives only the index and key, Q also
            // receives the value.
            if (value == null) {
                row.f().P(columnInfo.occasionDescriptionIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.occasionDescriptionIndex, row.R(), value, true);
            }
        }
        else {
            proxyState.f().h();
            if (value == null) {
                // In the second route a null goes to C with the index alone and a non-null value
                // goes to d with the value.
                proxyState.g().C(columnInfo.occasionDescriptionIndex);
            } else {
                proxyState.g().d(columnInfo.occasionDescriptionIndex, value);
            }
        }
    }

    /**
     * Integer getters read with p(...); no writer in this class has a null path for these columns,
     * so a plain long is returned.
     */
    @Override
    public long realmGet$customerNo() {
        proxyState.f().h();
        return (long) proxyState.g().p(columnInfo.customerNoIndex);
    }

    /**
     * long setters take the same two routes as the string setters but need no null branch: O on
     * the row's f() in the first route, t on the row in the second.
     */
    @Override
    public void realmSet$customerNo(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.f().O(columnInfo.customerNoIndex, row.R(), value, true);
        }
        else {
            proxyState.f().h();
            proxyState.g().t(columnInfo.customerNoIndex, value);
        }
    }

    /**
     * Only projectNoIndex differs from the customerNo getter, so the index is the one thing to
     * check when editing these accessors.
     */
    @Override
    public long realmGet$projectNo() {
        proxyState.f().h();
        return (long) proxyState.g().p(columnInfo.projectNoIndex);
    }

    /**
     * Same structure as realmSet$customerNo, including the silent return when proxyState.d() is
     * false.
     */
    @Override
    public void realmSet$projectNo(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.f().O(columnInfo.projectNoIndex, row.R(), value, true);
        }
        else {
            proxyState.f().h();
            proxyState.g().t(columnInfo.projectNoIndex, value);
        }
    }

    /**
     * createDetachedCopy, update and the insert paths all copy requestNo as a plain long, 0
     * included.
     */
    @Override
    public long realmGet$requestNo() {
        proxyState.f().h();
        return (long) proxyState.g().p(columnInfo.requestNoIndex);
    }

    /**
     * No range check is made: any long, negative values included, reaches the row.
     */
    @Override
    public void realmSet$requestNo(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.f().O(columnInfo.requestNoIndex, row.R(), value, true);
        }
        else {
            proxyState.f().h();
            proxyState.g().t(columnInfo.requestNoIndex, value);
        }
    }

    /**
     * startDate sits in a STRING column, so it comes back as the stored text, with no parsing or
     * date validation in this class.
     */
    @Override
    public String realmGet$startDate() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().K(columnInfo.startDateIndex);
    }

    /**
     * Any string is accepted; nothing here checks that it reads as a date or that it comes before
     * endDate.
     */
    @Override
    public void realmSet$startDate(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.startDateIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.startDateIndex, row.R(), value, true);
            }
        }
        else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.startDateIndex);
            } else {
                proxyState.g().d(columnInfo.startDateIndex, value);
            }
        }
    }

    /**
     * Like startDate, returned as the stored text or null.
     */
    @Override
    public String realmGet$endDate() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().K(columnInfo.endDateIndex);
    }

    /**
     * Passing null clears endDate in either route: through P with the row key in the first,
     * through C on the row in the second.
     */
    @Override
    public void realmSet$endDate(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.endDateIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.endDateIndex, row.R(), value, true);
            }
        }
        else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.endDateIndex);
            } else {
                proxyState.g().d(columnInfo.endDateIndex, value);
            }
        }
    }

    /**
     * Returned as one string; nothing here splits it into individual participants.
     */
    @Override
    public String realmGet$externalParticipants() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().K(columnInfo.externalParticipantsIndex);
    }

    /**
     * Stores the whole string in one column; internalParticipants, address, detailDescription,
     * files, agreementDescription, reminderDate and ignoreText use the same setter shape.
     */
    @Override
    public void realmSet$externalParticipants(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.externalParticipantsIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.externalParticipantsIndex, row.R(), value, true);
            }
        }
        else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.externalParticipantsIndex);
            } else {
                proxyState.g().d(columnInfo.externalParticipantsIndex, value);
            }
        }
    }

    /**
     * internalParticipants is a separate column from externalParticipants; the two are never
     * combined here.
     */
    @Override
    public String realmGet$internalParticipants() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().K(columnInfo.internalParticipantsIndex);
    }

    /**
     * In the first route nothing is written unless proxyState.d() is true; in the second,
     * proxyState.f().h() runs before the write.
     */
    @Override
    public void realmSet$internalParticipants(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.internalParticipantsIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.internalParticipantsIndex, row.R(), value, true);
            }
        }
        else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.internalParticipantsIndex);
            } else {
                proxyState.g().d(columnInfo.internalParticipantsIndex, value);
            }
        }
    }

    /**
     * Returns the address as stored; toString prints the text "null" when it is null.
     */
    @Override
    public String realmGet$address() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().K(columnInfo.addressIndex);
    }

    /**
     * An empty string is not null, so it takes the value branch and is stored as given.
     */
    @Override
    public void realmSet$address(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.addressIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.addressIndex, row.R(), value, true);
            }
        }
        else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.addressIndex);
            } else {
                proxyState.g().d(columnInfo.addressIndex, value);
            }
        }
    }

    /**
     * No length limit is applied in this class; the whole stored text is returned.
     */
    @Override
    public String realmGet$detailDescription() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().K(columnInfo.detailDescriptionIndex);
    }

    /**
     * Each setter call writes exactly one column; changing several fields means several separate
     * writes.
     */
    @Override
    public void realmSet$detailDescription(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.detailDescriptionIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.detailDescriptionIndex, row.R(), value, true);
            }
        }
        else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.detailDescriptionIndex);
            } else {
                proxyState.g().d(columnInfo.detailDescriptionIndex, value);
            }
        }
    }

    /**
     * files is a single STRING column, so whatever the caller packs into it comes back unchanged.
     */
    @Override
    public String realmGet$files() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().K(columnInfo.filesIndex);
    }

    /**
     * The same null split as the other string setters; a null clears the column rather than
     * storing text.
     */
    @Override
    public void realmSet$files(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.filesIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.filesIndex, row.R(), value, true);
            }
        }
        else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.filesIndex);
            } else {
                proxyState.g().d(columnInfo.filesIndex, value);
            }
        }
    }

    /**
     * createdBy is an INTEGER column read as a long; toString prints it as a number.
     */
    @Override
    public long realmGet$createdBy() {
        proxyState.f().h();
        return (long) proxyState.g().p(columnInfo.createdByIndex);
    }

    /**
     * No null branch, since the parameter is a primitive long.
     */
    @Override
    public void realmSet$createdBy(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.f().O(columnInfo.createdByIndex, row.R(), value, true);
        }
        else {
            proxyState.f().h();
            proxyState.g().t(columnInfo.createdByIndex, value);
        }
    }

    /**
     * agreementDescription is read as stored, possibly null.
     */
    @Override
    public String realmGet$agreementDescription() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().K(columnInfo.agreementDescriptionIndex);
    }

    /**
     * Follows the common string-setter routes; the row key passed in the first route comes from
     * row.R() of the bound row.
     */
    @Override
    public void realmSet$agreementDescription(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.agreementDescriptionIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.agreementDescriptionIndex, row.R(), value, true);
            }
        }
        else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.agreementDescriptionIndex);
            } else {
                proxyState.g().d(columnInfo.agreementDescriptionIndex, value);
            }
        }
    }

    /**
     * reminderDate is text like the other date fields; nothing in this class schedules or compares
     * it.
     */
    @Override
    public String realmGet$reminderDate() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().K(columnInfo.reminderDateIndex);
    }

    /**
     * Any text or null is accepted for reminderDate without a format check.
     */
    @Override
    public void realmSet$reminderDate(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.reminderDateIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.reminderDateIndex, row.R(), value, true);
            }
        }
        else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.reminderDateIndex);
            } else {
                proxyState.g().d(columnInfo.reminderDateIndex, value);
            }
        }
    }

    /**
     * The one boolean column, read with n(...) and cast to boolean.
     */
    @Override
    public boolean realmGet$isIgnored() {
        proxyState.f().h();
        return (boolean) proxyState.g().n(columnInfo.isIgnoredIndex);
    }

    /**
     * Boolean writes use K on the row's f() in the first route and g on the row in the second;
     * like the long setters there is no null case.
     */
    @Override
    public void realmSet$isIgnored(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.f().K(columnInfo.isIgnoredIndex, row.R(), value, true);
        }
        else {
            proxyState.f().h();
            proxyState.g().g(columnInfo.isIgnoredIndex, value);
        }
    }

    /**
     * May be null whatever isIgnored holds; the two columns are read and written independently.
     */
    @Override
    public String realmGet$ignoreText() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().K(columnInfo.ignoreTextIndex);
    }

    /**
     * Setting ignoreText leaves isIgnored unchanged, and the reverse; each setter touches only its
     * own column.
     */
    @Override
    public void realmSet$ignoreText(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.ignoreTextIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.ignoreTextIndex, row.R(), value, true);
            }
        }
        else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.ignoreTextIndex);
            } else {
                proxyState.g().d(columnInfo.ignoreTextIndex, value);
            }
        }
    }

    /**
     * Builds a proxy for row: the shared context is filled with realm, the row and the column info
     * realm.A().i returns for ContactEventEntry, the proxy is constructed while that context is in
     * place, and objectContext.a() is called afterwards, the same fill, construct, a() order as in
     * copyOrUpdate.
     */
    static de_velnenia_scaffolding_app_database_ContactEventEntryRealmProxy newProxyFromRow(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        objectContext.g(realm, row, realm.A().i(ContactEventEntry.class), false, Collections.<String>emptyList());
        io.realm.de_velnenia_scaffolding_app_database_ContactEventEntryRealmProxy obj = new io.realm.de_velnenia_scaffolding_app_database_ContactEventEntryRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Two proxies are equal only when their realms share the same path, the same F() value and the
     * same F.getVersionID(), their rows come from tables with the same name, and their row keys
     * R() match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        // getClass() is compared rather than instanceof, so a plain ContactEventEntry or any other
        // class is never equal to this proxy.
        if (o == null || getClass() != o.getClass()) { return false; }

        de_velnenia_scaffolding_app_database_ContactEventEntryRealmProxy aContactEventEntry = (de_velnenia_scaffolding_app_database_ContactEventEntryRealmProxy)o;

        final BaseRealm realm = proxyState.f();
        final BaseRealm otherRealm = aContactEventEntry.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // A null path on both sides counts as a match; a null on one side only does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) { return false; }
        if (realm.F() != otherRealm.F()) { return false; }
        // Two proxies whose F.getVersionID() results differ compare unequal even for the same
        // table and row key.
        if (!realm.F.getVersionID().equals(otherRealm.F.getVersionID())) { return false; }

        String tableName = proxyState.g().f().u();
        String otherTableName = aContactEventEntry.proxyState.g().f().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) { return false; }

        // After realm and table match, the row keys decide.
        return proxyState.g().R() == aContactEventEntry.proxyState.g().R();
    }

    /**
     * Combines the realm path, table name and row key with the usual 17 and 31 scheme; all three
     * are also compared by equals, so equal proxies get equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().f().u();
        long rowIndex = proxyState.g().R();

        int result = 17;
        // A null path or table name contributes 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The key is folded to an int by XOR with its upper 32 bits: a key of 2^32 + 5 gives (2^32
        // + 5) ^ 1 = 2^32 + 4, which the int cast turns into 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Lists all 17 fields in schema order as {name:value} pairs inside "ContactEventEntry =
     * proxy[" and "]", separated by commas; an entry with id 5 and no occasion description starts
     * "ContactEventEntry = proxy[{id:5},{occasionDescription:null},".
     */
    @Override
    public String toString() {
        // Checked first, so an object that fails RealmObject.isValid returns "Invalid object"
        // before any getter is called.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ContactEventEntry = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{occasionDescription:");
        // Each nullable string getter is called twice, once for the test and once for the value,
        // and a null prints as the text "null".
        stringBuilder.append(realmGet$occasionDescription() != null ? realmGet$occasionDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customerNo:");
        stringBuilder.append(realmGet$customerNo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{projectNo:");
        stringBuilder.append(realmGet$projectNo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{requestNo:");
        stringBuilder.append(realmGet$requestNo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startDate:");
        stringBuilder.append(realmGet$startDate() != null ? realmGet$startDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endDate:");
        stringBuilder.append(realmGet$endDate() != null ? realmGet$endDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{externalParticipants:");
        stringBuilder.append(realmGet$externalParticipants() != null ? realmGet$externalParticipants() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{internalParticipants:");
        stringBuilder.append(realmGet$internalParticipants() != null ? realmGet$internalParticipants() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        stringBuilder.append(realmGet$address() != null ? realmGet$address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{detailDescription:");
        stringBuilder.append(realmGet$detailDescription() != null ? realmGet$detailDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{files:");
        stringBuilder.append(realmGet$files() != null ? realmGet$files() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdBy:");
        stringBuilder.append(realmGet$createdBy());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{agreementDescription:");
        stringBuilder.append(realmGet$agreementDescription() != null ? realmGet$agreementDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reminderDate:");
        stringBuilder.append(realmGet$reminderDate() != null ? realmGet$reminderDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isIgnored:");
        stringBuilder.append(realmGet$isIgnored());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ignoreText:");
        stringBuilder.append(realmGet$ignoreText() != null ? realmGet$ignoreText() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
