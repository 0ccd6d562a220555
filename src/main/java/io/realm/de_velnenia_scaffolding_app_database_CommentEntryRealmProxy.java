/*
 * Maps CommentEntry objects onto rows of a thirteen-column "CommentEntry" table and back. There
 * are three kinds of static entry point. copyOrUpdate and copy copy plain objects into a Realm
 * through an object builder. insert, insertOrUpdate and their list forms write plain objects with
 * native table setters. createDetachedCopy turns a managed object back into a plain CommentEntry.
 * Managed instances come from newProxyInstance, which prepares the shared object context that b()
 * then reads to fill the column indexes and proxy state used by the getters and setters. Every
 * bulk method takes a caller-owned cache from source object to result, so a source object met
 * twice maps to the same row or copy.
 */
package io.realm;

import de.velnenia.scaffolding.app.database.CommentEntry;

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
 * Subclasses CommentEntry so that a managed row can be used wherever a CommentEntry is expected.
 * The overridden realmGet$ and realmSet$ methods send field access to the row through the indexes
 * in CommentEntryColumnInfo instead of to the superclass implementations.
 */
public class de_velnenia_scaffolding_app_database_CommentEntryRealmProxy extends CommentEntry
        implements RealmObjectProxy {

    /**
     * Built once at class load, so every call to getExpectedObjectSchemaInfo returns this same
     * instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column indexes for this proxy's table. b() sets them from the object context, and every
     * getter and setter in this class reads them.
     */
    private CommentEntryColumnInfo columnInfo;
    /**
     * Stays null until b() runs. b() uses that null as its run-once guard, and c() hands the value
     * to the copy and insert methods, which reach this proxy's realm and row through it.
     */
    private ProxyState<CommentEntry> proxyState;

    de_velnenia_scaffolding_app_database_CommentEntryRealmProxy() {
        proxyState.p();
    }

    /**
     * Creates one new row holding all thirteen values of newObject and returns a managed proxy for
     * it. The new row and proxy are recorded in cache so that the same source object is not copied
     * twice in one operation.
     */
    public static CommentEntry copy(Realm realm, CommentEntryColumnInfo columnInfo, CommentEntry newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the proxy made earlier for this object. Without this check, an object reached
        // twice would produce two rows. For example, copying A, then B, then A again yields two
        // rows, and the second call for A returns the first proxy.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CommentEntry) cachedRealmObject;
        }

        // Looks up the table with the same realm.g1(CommentEntry.class) call that the insert
        // methods use.
        Table table = realm.g1(CommentEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.C0(columnInfo.idIndex, newObject.realmGet$id());
        builder.C0(columnInfo.targetIdIndex, newObject.realmGet$targetId());
        builder.C0(columnInfo.parentIdIndex, newObject.realmGet$parentId());
        builder.C0(columnInfo.parentFidIndex, newObject.realmGet$parentFid());
        // String columns go through P0 and the long and Long columns through C0. This matches the
        // STRING and INTEGER types declared in createExpectedObjectSchemaInfo.
        builder.P0(columnInfo.textIndex, newObject.realmGet$text());
        builder.C0(columnInfo.createdByIndex, newObject.realmGet$createdBy());
        builder.P0(columnInfo.createdOnIndex, newObject.realmGet$createdOn());
        builder.P0(columnInfo.syncStatusIndex, newObject.realmGet$_syncStatus());
        builder.P0(columnInfo.commentTypeIndex, newObject.realmGet$commentType());
        builder.P0(columnInfo.relTypeIndex, newObject.realmGet$relType());
        builder.C0(columnInfo.relKey1Index, newObject.realmGet$relKey1());
        builder.C0(columnInfo.relKey2Index, newObject.realmGet$relKey2());
        builder.P0(columnInfo.editedOnIndex, newObject.realmGet$editedOn());

        // T0 is called only after all thirteen values are given to the builder. This method writes
        // nothing to the row after this call.
        Row row = builder.T0();
        de_velnenia_scaffolding_app_database_CommentEntryRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Stored after the row exists, so later lookups of newObject in this cache return this
        // proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Returns object itself when it is an unfrozen proxy whose Realm has the same C value and the
     * same path as realm. It throws IllegalArgumentException when that Realm's C differs.
     * Otherwise it returns a cached proxy or calls copy. Frozen proxies skip these checks and are
     * handled like plain objects.
     */
    public static CommentEntry copyOrUpdate(Realm realm, CommentEntryColumnInfo columnInfo, CommentEntry object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.c().f() != null) {
                final BaseRealm otherRealm = proxy.c().f();
                // Runs before the path comparison, so an object from a Realm with the same path is
                // still rejected when C differs.
                if (otherRealm.C != realm.C) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same C and same path means the object is already stored where it would be
                // copied, so it is returned unchanged and no row is created.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        // A hit returns the proxy recorded by an earlier copy in the same operation. copy repeats
        // this check.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CommentEntry) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Each column index is found by looking up its field name in osSchemaInfo. See the
     * CommentEntryColumnInfo constructor.
     */
    public static CommentEntryColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new CommentEntryColumnInfo((osSchemaInfo));
    }

    /**
     * Produces an unmanaged CommentEntry with the same thirteen values. It returns null for a null
     * object or when currentDepth exceeds maxDepth. The cache stores each managed object with its
     * standalone copy and the depth at which that copy was made, so repeated visits reuse one
     * copy.
     */
    public static CommentEntry createDetachedCopy(CommentEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0, a call at depth 0 copies the object, while a call at depth 1
        // returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CommentEntry standaloneObject;
        // On the first visit the standalone object is created and recorded before its fields are
        // copied, so any later visit finds it in the cache.
        if (cachedObject == null) {
            standaloneObject = new CommentEntry();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // Example: an object first copied at depth 2 and met again at depth 2 or 3 returns the
            // cached copy untouched. Met at depth 1, it reuses the same object, records depth 1
            // and copies the fields again below.
            if (currentDepth >= cachedObject.a) {
                //noinspection unchecked
                return (CommentEntry) cachedObject.b;
            }
            standaloneObject = (CommentEntry) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).c().f();
        // Each value is read through this object's getters and passed to the standalone object's
        // setters. Null Long and String values are passed through as null.
        standaloneObject.realmSet$id(realmObject.realmGet$id());
        standaloneObject.realmSet$targetId(realmObject.realmGet$targetId());
        standaloneObject.realmSet$parentId(realmObject.realmGet$parentId());
        standaloneObject.realmSet$parentFid(realmObject.realmGet$parentFid());
        standaloneObject.realmSet$text(realmObject.realmGet$text());
        standaloneObject.realmSet$createdBy(realmObject.realmGet$createdBy());
        standaloneObject.realmSet$createdOn(realmObject.realmGet$createdOn());
        standaloneObject.realmSet$_syncStatus(realmObject.realmGet$_syncStatus());
        standaloneObject.realmSet$commentType(realmObject.realmGet$commentType());
        standaloneObject.realmSet$relType(realmObject.realmGet$relType());
        standaloneObject.realmSet$relKey1(realmObject.realmGet$relKey1());
        standaloneObject.realmSet$relKey2(realmObject.realmGet$relKey2());
        standaloneObject.realmSet$editedOn(realmObject.realmGet$editedOn());
        return standaloneObject;
    }

    /**
     * Declares the thirteen persisted columns in the same order that CommentEntryColumnInfo looks
     * them up. The last boolean is true only for id, targetId, createdBy and relKey1, the four
     * columns whose getters return primitive long. It is false for the Long columns parentId,
     * parentFid and relKey2 and for every String column.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 13 here matches the thirteen c calls below and the super(13) in
        // CommentEntryColumnInfo. A change to the column set must change all three.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CommentEntry", false, 13, 0);
        builder.c("", "id", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "targetId", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "parentId", RealmFieldType.INTEGER, false, false, false);
        builder.c("", "parentFid", RealmFieldType.INTEGER, false, false, false);
        builder.c("", "text", RealmFieldType.STRING, false, false, false);
        builder.c("", "createdBy", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "createdOn", RealmFieldType.STRING, false, false, false);
        // The column is named _syncStatus, while the Java index field that holds its position is
        // syncStatusIndex.
        builder.c("", "_syncStatus", RealmFieldType.STRING, false, false, false);
        builder.c("", "commentType", RealmFieldType.STRING, false, false, false);
        builder.c("", "relType", RealmFieldType.STRING, false, false, false);
        builder.c("", "relKey1", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "relKey2", RealmFieldType.INTEGER, false, false, false);
        builder.c("", "editedOn", RealmFieldType.STRING, false, false, false);
        return builder.e();
    }

    /**
     * Returns the instance built at class load, never a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Writes object into a new row with native setters, returns the value from createRow and
     * stores that value in cache. When a Long or String value is null, nothing is written, so that
     * column keeps whatever createRow left. insertOrUpdate differs here by writing explicit nulls.
     */
    public static long insert(Realm realm, CommentEntry object, Map<RealmModel, Long> cache) {
        // An unfrozen proxy already in a Realm at this path is not written again. The long from
        // proxy.c().g().R() on its own row is returned, and on this path the cache is not updated.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                return proxy.c().g().R();
            }
        }
        Table table = realm.g1(CommentEntry.class);
        long tableNativePtr = table.getNativePtr();
        // The cast expects realm.A().i to return this class's column info. Any other type throws
        // ClassCastException.
        CommentEntryColumnInfo columnInfo = (CommentEntryColumnInfo) realm.A().i(CommentEntry.class);
        long rowIndex = OsObject.createRow(table);
        // Recorded before any column is set, so the cache already holds the value if a later
        // setter throws.
        cache.put(object, rowIndex);
        long idIndex = columnInfo.idIndex;
        long objKey = rowIndex;
        // The primitive columns id, targetId, createdBy and relKey1 are always written, because a
        // long getter has no null case to skip.
        Table.nativeSetLong(tableNativePtr, idIndex, objKey, object.realmGet$id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.targetIdIndex, objKey, object.realmGet$targetId(), false);
        // For a nullable Long column, a null value means no write at all, which leaves the column
        // as createRow made it.
        Number parentId = object.realmGet$parentId();
        if (parentId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.parentIdIndex, objKey, parentId.longValue(), false);
        }
        Number parentFid = object.realmGet$parentFid();
        if (parentFid != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.parentFidIndex, objKey, parentFid.longValue(), false);
        }
        String realmGet$text = object.realmGet$text();
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textIndex, objKey, realmGet$text, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.createdByIndex, objKey, object.realmGet$createdBy(), false);
        String realmGet$createdOn = object.realmGet$createdOn();
        if (realmGet$createdOn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdOnIndex, objKey, realmGet$createdOn, false);
        }
        String realmGet$_syncStatus = object.realmGet$_syncStatus();
        if (realmGet$_syncStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.syncStatusIndex, objKey, realmGet$_syncStatus, false);
        }
        String realmGet$commentType = object.realmGet$commentType();
        if (realmGet$commentType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.commentTypeIndex, objKey, realmGet$commentType, false);
        }
        String realmGet$relType = object.realmGet$relType();
        if (realmGet$relType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.relTypeIndex, objKey, realmGet$relType, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.relKey1Index, objKey, object.realmGet$relKey1(), false);
        Number relKey2 = object.realmGet$relKey2();
        if (relKey2 != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.relKey2Index, objKey, relKey2.longValue(), false);
        }
        String realmGet$editedOn = object.realmGet$editedOn();
        if (realmGet$editedOn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.editedOnIndex, objKey, realmGet$editedOn, false);
        }
        return rowIndex;
    }

    /**
     * Inserts each CommentEntry from the iterator as insert does, but fetches the table, its
     * native pointer and the column info once for the whole batch. Objects already in cache are
     * skipped. For example, an iterator giving A, B, A creates two rows, and cache ends up mapping
     * A and B.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.g1(CommentEntry.class);
        long tableNativePtr = table.getNativePtr();
        CommentEntryColumnInfo columnInfo = (CommentEntryColumnInfo) realm.A().i(CommentEntry.class);
        CommentEntry object = null;
        while (objects.hasNext()) {
            // Throws ClassCastException if the iterator yields a model that is not a CommentEntry.
            object = (CommentEntry) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // Unlike insert, this path records the proxy's existing value in cache before
                // moving on, so a later repeat of the same proxy hits the containsKey check.
                if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.c().g().R());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            // Recorded right after the row is created, so the same object met later in this
            // iterator is skipped.
            cache.put(object, rowIndex);
            long idIndex = columnInfo.idIndex;
            CommentEntry proxyinterface = object;
            long objKey = rowIndex;
            Table.nativeSetLong(tableNativePtr, idIndex, objKey, proxyinterface.realmGet$id(), false);
            long targetIdIndex = columnInfo.targetIdIndex;
            Table.nativeSetLong(tableNativePtr, targetIdIndex, objKey, proxyinterface.realmGet$targetId(), false);
            // Null Long and String values are skipped, exactly as in insert.
            Number parentId = proxyinterface.realmGet$parentId();
            if (parentId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.parentIdIndex, objKey, parentId.longValue(), false);
            }
            Number parentFid = proxyinterface.realmGet$parentFid();
            if (parentFid != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.parentFidIndex, objKey, parentFid.longValue(), false);
            }
            String realmGet$text = proxyinterface.realmGet$text();
            if (realmGet$text != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.textIndex, objKey, realmGet$text, false);
            }
            long createdByIndex = columnInfo.createdByIndex;
            Table.nativeSetLong(tableNativePtr, createdByIndex, objKey, proxyinterface.realmGet$createdBy(), false);
            String realmGet$createdOn = proxyinterface.realmGet$createdOn();
            if (realmGet$createdOn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createdOnIndex, objKey, realmGet$createdOn, false);
            }
            String realmGet$_syncStatus = proxyinterface.realmGet$_syncStatus();
            if (realmGet$_syncStatus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.syncStatusIndex, objKey, realmGet$_syncStatus, false);
            }
            String realmGet$commentType = proxyinterface.realmGet$commentType();
            if (realmGet$commentType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.commentTypeIndex, objKey, realmGet$commentType, false);
            }
            String realmGet$relType = proxyinterface.realmGet$relType();
            if (realmGet$relType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.relTypeIndex, objKey, realmGet$relType, false);
            }
            long relKey1Index = columnInfo.relKey1Index;
            Table.nativeSetLong(tableNativePtr, relKey1Index, objKey, proxyinterface.realmGet$relKey1(), false);
            Number relKey2 = proxyinterface.realmGet$relKey2();
            if (relKey2 != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.relKey2Index, objKey, relKey2.longValue(), false);
            }
            String realmGet$editedOn = proxyinterface.realmGet$editedOn();
            if (realmGet$editedOn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.editedOnIndex, objKey, realmGet$editedOn, false);
            }
        }
    }

    /**
     * Follows the same flow as insert, including the early return for an unfrozen proxy at the
     * same path and a new row from createRow for everything else. The difference is null handling:
     * each of the nine nullable columns gets nativeSetNull when its value is null, so no column is
     * left as createRow set it.
     */
    public static long insertOrUpdate(Realm realm, CommentEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                return proxy.c().g().R();
            }
        }
        Table table = realm.g1(CommentEntry.class);
        long tableNativePtr = table.getNativePtr();
        CommentEntryColumnInfo columnInfo = (CommentEntryColumnInfo) realm.A().i(CommentEntry.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        long objKey = rowIndex;
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, objKey, object.realmGet$id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.targetIdIndex, objKey, object.realmGet$targetId(), false);
        Number parentId = object.realmGet$parentId();
        // Read into a local because both the value branch and the null branch use it.
        long parentIdIndex = columnInfo.parentIdIndex;
        if (parentId != null) {
            Table.nativeSetLong(tableNativePtr, parentIdIndex, objKey, parentId.longValue(), false);
        } else {
            // Explicit null write. insert would leave this column untouched instead.
            Table.nativeSetNull(tableNativePtr, parentIdIndex, objKey, false);
        }
        Number parentFid = object.realmGet$parentFid();
        long parentFidIndex = columnInfo.parentFidIndex;
        if (parentFid != null) {
            Table.nativeSetLong(tableNativePtr, parentFidIndex, objKey, parentFid.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, parentFidIndex, objKey, false);
        }
        String realmGet$text = object.realmGet$text();
        long textIndex = columnInfo.textIndex;
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, textIndex, objKey, realmGet$text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, textIndex, objKey, false);
        }
        // The long columns have no null branch, since a primitive long value is always present.
        Table.nativeSetLong(tableNativePtr, columnInfo.createdByIndex, objKey, object.realmGet$createdBy(), false);
        String realmGet$createdOn = object.realmGet$createdOn();
        long createdOnIndex = columnInfo.createdOnIndex;
        if (realmGet$createdOn != null) {
            Table.nativeSetString(tableNativePtr, createdOnIndex, objKey, realmGet$createdOn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, createdOnIndex, objKey, false);
        }
        String realmGet$_syncStatus = object.realmGet$_syncStatus();
        long syncStatusIndex = columnInfo.syncStatusIndex;
        if (realmGet$_syncStatus != null) {
            Table.nativeSetString(tableNativePtr, syncStatusIndex, objKey, realmGet$_syncStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, syncStatusIndex, objKey, false);
        }
        String realmGet$commentType = object.realmGet$commentType();
        long commentTypeIndex = columnInfo.commentTypeIndex;
        if (realmGet$commentType != null) {
            Table.nativeSetString(tableNativePtr, commentTypeIndex, objKey, realmGet$commentType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, commentTypeIndex, objKey, false);
        }
        String realmGet$relType = object.realmGet$relType();
        long relTypeIndex = columnInfo.relTypeIndex;
        if (realmGet$relType != null) {
            Table.nativeSetString(tableNativePtr, relTypeIndex, objKey, realmGet$relType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, relTypeIndex, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.relKey1Index, objKey, object.realmGet$relKey1(), false);
        Number relKey2 = object.realmGet$relKey2();
        long relKey2Index = columnInfo.relKey2Index;
        if (relKey2 != null) {
            Table.nativeSetLong(tableNativePtr, relKey2Index, objKey, relKey2.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, relKey2Index, objKey, false);
        }
        String realmGet$editedOn = object.realmGet$editedOn();
        long editedOnIndex = columnInfo.editedOnIndex;
        if (realmGet$editedOn != null) {
            Table.nativeSetString(tableNativePtr, editedOnIndex, objKey, realmGet$editedOn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, editedOnIndex, objKey, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same skipping rules as insertList. Cached objects are
     * skipped, and unfrozen proxies at the same path only record their existing value. Every other
     * object gets a new row with explicit nulls for its null values.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.g1(CommentEntry.class);
        long tableNativePtr = table.getNativePtr();
        CommentEntryColumnInfo columnInfo = (CommentEntryColumnInfo) realm.A().i(CommentEntry.class);
        CommentEntry object = null;
        while (objects.hasNext()) {
            object = (CommentEntry) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.c().g().R());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            // Stored before the columns are written, so a duplicate later in the iterator hits
            // containsKey and is skipped.
            cache.put(object, rowIndex);
            long objKey = rowIndex;
            long idIndex = columnInfo.idIndex;
            CommentEntry proxyinterface = object;
            // Primitive columns are written unconditionally. The nullable columns below choose
            // between a value write and nativeSetNull.
            Table.nativeSetLong(tableNativePtr, idIndex, objKey, proxyinterface.realmGet$id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.targetIdIndex, objKey, proxyinterface.realmGet$targetId(), false);
            Number parentId = proxyinterface.realmGet$parentId();
            long parentIdIndex = columnInfo.parentIdIndex;
            if (parentId != null) {
                Table.nativeSetLong(tableNativePtr, parentIdIndex, objKey, parentId.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, parentIdIndex, objKey, false);
            }
            Number parentFid = proxyinterface.realmGet$parentFid();
            long parentFidIndex = columnInfo.parentFidIndex;
            if (parentFid != null) {
                Table.nativeSetLong(tableNativePtr, parentFidIndex, objKey, parentFid.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, parentFidIndex, objKey, false);
            }
            String realmGet$text = proxyinterface.realmGet$text();
            long textIndex = columnInfo.textIndex;
            if (realmGet$text != null) {
                Table.nativeSetString(tableNativePtr, textIndex, objKey, realmGet$text, false);
            } else {
                Table.nativeSetNull(tableNativePtr, textIndex, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.createdByIndex, objKey, proxyinterface.realmGet$createdBy(), false);
            String realmGet$createdOn = proxyinterface.realmGet$createdOn();
            long createdOnIndex = columnInfo.createdOnIndex;
            if (realmGet$createdOn != null) {
                Table.nativeSetString(tableNativePtr, createdOnIndex, objKey, realmGet$createdOn, false);
            } else {
                Table.nativeSetNull(tableNativePtr, createdOnIndex, objKey, false);
            }
            String realmGet$_syncStatus = proxyinterface.realmGet$_syncStatus();
            long syncStatusIndex = columnInfo.syncStatusIndex;
            if (realmGet$_syncStatus != null) {
                Table.nativeSetString(tableNativePtr, syncStatusIndex, objKey, realmGet$_syncStatus, false);
            } else {
                Table.nativeSetNull(tableNativePtr, syncStatusIndex, objKey, false);
            }
            String realmGet$commentType = proxyinterface.realmGet$commentType();
            long commentTypeIndex = columnInfo.commentTypeIndex;
            if (realmGet$commentType != null) {
                Table.nativeSetString(tableNativePtr, commentTypeIndex, objKey, realmGet$commentType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, commentTypeIndex, objKey, false);
            }
            String realmGet$relType = proxyinterface.realmGet$relType();
            long relTypeIndex = columnInfo.relTypeIndex;
            if (realmGet$relType != null) {
                Table.nativeSetString(tableNativePtr, relTypeIndex, objKey, realmGet$relType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, relTypeIndex, objKey, false);
            }
            long relKey1Index = columnInfo.relKey1Index;
            Table.nativeSetLong(tableNativePtr, relKey1Index, objKey, proxyinterface.realmGet$relKey1(), false);
            Number relKey2 = proxyinterface.realmGet$relKey2();
            long relKey2Index = columnInfo.relKey2Index;
            if (relKey2 != null) {
                Table.nativeSetLong(tableNativePtr, relKey2Index, objKey, relKey2.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, relKey2Index, objKey, false);
            }
            String realmGet$editedOn = proxyinterface.realmGet$editedOn();
            long editedOnIndex = columnInfo.editedOnIndex;
            if (realmGet$editedOn != null) {
                Table.nativeSetString(tableNativePtr, editedOnIndex, objKey, realmGet$editedOn, false);
            } else {
                Table.nativeSetNull(tableNativePtr, editedOnIndex, objKey, false);
            }
        }
    }

    /**
     * Loads the object context from BaseRealm.K with realm, row and the CommentEntry column info,
     * constructs the proxy, then calls objectContext.a(). b() reads its values from this same
     * context, so the context must be loaded before b() runs for this proxy.
     */
    static de_velnenia_scaffolding_app_database_CommentEntryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        // The column info comes from realm.A().i(CommentEntry.class), the same lookup that the
        // insert methods cast to CommentEntryColumnInfo. b() later casts objectContext.c() to that
        // type.
        objectContext.g(realm, row, realm.A().i(CommentEntry.class), false, Collections.emptyList());
        de_velnenia_scaffolding_app_database_CommentEntryRealmProxy obj = new de_velnenia_scaffolding_app_database_CommentEntryRealmProxy();
        objectContext.a();
        return obj;
    }

    @Override
    @SuppressWarnings("cast")
    public void b() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        // Throws ClassCastException if the context holds column info of another model.
        this.columnInfo = (CommentEntryColumnInfo) objectContext.c();
        // Must be created before the four calls below, which each copy one value from the context
        // into it.
        this.proxyState = new ProxyState<CommentEntry>(this);
        proxyState.r(objectContext.e());
        proxyState.s(objectContext.f());
        proxyState.o(objectContext.b());
        proxyState.q(objectContext.d());
    }

    @Override
    public ProxyState<?> c() {
        return proxyState;
    }

    @Override
    public String realmGet$_syncStatus() {
        // Getters call proxyState.f().h() before touching the row. String columns are read with K,
        // and long columns with p.
        proxyState.f().h();
        return proxyState.g().K(columnInfo.syncStatusIndex);
    }

    @Override
    public String realmGet$commentType() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.commentTypeIndex);
    }

    @Override
    public long realmGet$createdBy() {
        proxyState.f().h();
        // Primitive long column, returned directly with no null test.
        return proxyState.g().p(columnInfo.createdByIndex);
    }

    @Override
    public String realmGet$createdOn() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.createdOnIndex);
    }

    @Override
    public String realmGet$editedOn() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.editedOnIndex);
    }

    @Override
    public long realmGet$id() {
        proxyState.f().h();
        // Returns the stored long directly. The schema declares id with the same last flag as the
        // other primitive columns.
        return proxyState.g().p(columnInfo.idIndex);
    }

    @Override
    public Long realmGet$parentFid() {
        // Nullable column: when v reports true for the index the getter returns null, and
        // otherwise the long from p is boxed into a Long.
        proxyState.f().h();
        if (proxyState.g().v(columnInfo.parentFidIndex)) {
            return null;
        }
        return (long) proxyState.g().p(columnInfo.parentFidIndex);
    }

    @Override
    public Long realmGet$parentId() {
        proxyState.f().h();
        // Same null-first read as realmGet$parentFid, applied to the parentId column.
        if (proxyState.g().v(columnInfo.parentIdIndex)) {
            return null;
        }
        return (long) proxyState.g().p(columnInfo.parentIdIndex);
    }

    @Override
    public long realmGet$relKey1() {
        proxyState.f().h();
        return proxyState.g().p(columnInfo.relKey1Index);
    }

    @Override
    public Long realmGet$relKey2() {
        proxyState.f().h();
        // Same null-first read as realmGet$parentFid, applied to the relKey2 column.
        if (proxyState.g().v(columnInfo.relKey2Index)) {
            return null;
        }
        return (long) proxyState.g().p(columnInfo.relKey2Index);
    }

    @Override
    public String realmGet$relType() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.relTypeIndex);
    }

    @Override
    public long realmGet$targetId() {
        proxyState.f().h();
        return proxyState.g().p(columnInfo.targetIdIndex);
    }

    @Override
    public String realmGet$text() {
        proxyState.f().h();
        // String getters return K's result without a separate null test. toString relies on null
        // being a possible result.
        return proxyState.g().K(columnInfo.textIndex);
    }

    @Override
    public void realmSet$_syncStatus(String value) {
        if (proxyState.i()) {
            // Returning here drops the value silently, with no exception.
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            // Null goes to P, and any other string to Q, both with the same column index and
            // row.R().
            if (value == null) {
                row.f().P(columnInfo.syncStatusIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.syncStatusIndex, row.R(), value, true);
            }
            return;
        }
        proxyState.f().h();
        // On the direct path, null goes to C and a string to d.
        if (value == null) {
            proxyState.g().C(columnInfo.syncStatusIndex);
            return;
        }
        proxyState.g().d(columnInfo.syncStatusIndex, value);
    }

    @Override
    public void realmSet$commentType(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.commentTypeIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.commentTypeIndex, row.R(), value, true);
            }
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().C(columnInfo.commentTypeIndex);
            return;
        }
        proxyState.g().d(columnInfo.commentTypeIndex, value);
    }

    @Override
    public void realmSet$createdBy(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.f().O(columnInfo.createdByIndex, row.R(), value, true);
            return;
        }
        proxyState.f().h();
        proxyState.g().t(columnInfo.createdByIndex, value);
    }

    @Override
    public void realmSet$createdOn(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.createdOnIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.createdOnIndex, row.R(), value, true);
            }
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().C(columnInfo.createdOnIndex);
            return;
        }
        proxyState.g().d(columnInfo.createdOnIndex, value);
    }

    @Override
    public void realmSet$editedOn(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.editedOnIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.editedOnIndex, row.R(), value, true);
            }
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().C(columnInfo.editedOnIndex);
            return;
        }
        proxyState.g().d(columnInfo.editedOnIndex, value);
    }

    @Override
    public void realmSet$id(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.f().O(columnInfo.idIndex, row.R(), value, true);
            return;
        }
        proxyState.f().h();
        proxyState.g().t(columnInfo.idIndex, value);
    }

    @Override
    public void realmSet$parentFid(Long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.parentFidIndex, row.R(), true);
            } else {
                row.f().O(columnInfo.parentFidIndex, row.R(), value, true);
            }
            return;
        }
        proxyState.f().h();
        // Fetched once into a local that either branch uses.
        final Row row = proxyState.g();
        if (value == null) {
            row.C(columnInfo.parentFidIndex);
        } else {
            row.t(columnInfo.parentFidIndex, value);
        }
    }

    @Override
    public void realmSet$parentId(Long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.parentIdIndex, row.R(), true);
            } else {
                row.f().O(columnInfo.parentIdIndex, row.R(), value, true);
            }
            return;
        }
        proxyState.f().h();
        final Row row = proxyState.g();
        if (value == null) {
            row.C(columnInfo.parentIdIndex);
        } else {
            row.t(columnInfo.parentIdIndex, value);
        }
    }

    @Override
    public void realmSet$relKey1(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.f().O(columnInfo.relKey1Index, row.R(), value, true);
            return;
        }
        proxyState.f().h();
        proxyState.g().t(columnInfo.relKey1Index, value);
    }

    @Override
    public void realmSet$relKey2(Long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.relKey2Index, row.R(), true);
            } else {
                row.f().O(columnInfo.relKey2Index, row.R(), value, true);
            }
            return;
        }
        proxyState.f().h();
        final Row row = proxyState.g();
        if (value == null) {
            row.C(columnInfo.relKey2Index);
        } else {
            row.t(columnInfo.relKey2Index, value);
        }
    }

    @Override
    public void realmSet$relType(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.relTypeIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.relTypeIndex, row.R(), value, true);
            }
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().C(columnInfo.relTypeIndex);
            return;
        }
        proxyState.g().d(columnInfo.relTypeIndex, value);
    }

    @Override
    public void realmSet$targetId(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.f().O(columnInfo.targetIdIndex, row.R(), value, true);
            return;
        }
        proxyState.f().h();
        proxyState.g().t(columnInfo.targetIdIndex, value);
    }

    @Override
    public void realmSet$text(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.textIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.textIndex, row.R(), value, true);
            }
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().C(columnInfo.textIndex);
            return;
        }
        proxyState.g().d(columnInfo.textIndex, value);
    }

    @SuppressWarnings("ArrayToString")
    @Override
    public String toString() {
        // Checked first, so an invalid object never reaches the getters below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CommentEntry = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetId:");
        stringBuilder.append(realmGet$targetId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentId:");
        // Nullable values call their getter twice, once for the null test and once to append. A
        // null value is shown as the text null.
        stringBuilder.append(realmGet$parentId() != null ? realmGet$parentId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentFid:");
        stringBuilder.append(realmGet$parentFid() != null ? realmGet$parentFid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text:");
        stringBuilder.append(realmGet$text() != null ? realmGet$text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdBy:");
        stringBuilder.append(realmGet$createdBy());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdOn:");
        stringBuilder.append(realmGet$createdOn() != null ? realmGet$createdOn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_syncStatus:");
        stringBuilder.append(realmGet$_syncStatus() != null ? realmGet$_syncStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{commentType:");
        stringBuilder.append(realmGet$commentType() != null ? realmGet$commentType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relType:");
        stringBuilder.append(realmGet$relType() != null ? realmGet$relType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relKey1:");
        stringBuilder.append(realmGet$relKey1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relKey2:");
        stringBuilder.append(realmGet$relKey2() != null ? realmGet$relKey2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{editedOn:");
        stringBuilder.append(realmGet$editedOn() != null ? realmGet$editedOn() : "null");
        stringBuilder.append("}");
        // Each field except the last is followed by a comma, so the bracket closes directly after
        // editedOn.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    public static final class ClassNameHelper {
    }

    /**
     * Holds the table column index of each of the thirteen fields. The getters, the setters and
     * the insert methods use these longs instead of looking columns up by name.
     */
    static final class CommentEntryColumnInfo extends ColumnInfo {
        long idIndex;
        long targetIdIndex;
        long parentIdIndex;
        long parentFidIndex;
        long textIndex;
        long createdByIndex;
        long createdOnIndex;
        long syncStatusIndex;
        long commentTypeIndex;
        long relTypeIndex;
        long relKey1Index;
        long relKey2Index;
        long editedOnIndex;

        /**
         * super(13) matches the thirteen lookups below. Each lookup passes the same column name
         * twice to b, together with the "CommentEntry" object schema taken from osSchemaInfo.
         */
        CommentEntryColumnInfo(OsSchemaInfo osSchemaInfo) {
            super(13);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.b("CommentEntry");
            this.idIndex = this.b("id", "id", objectSchemaInfo);
            this.targetIdIndex = this.b("targetId", "targetId", objectSchemaInfo);
            this.parentIdIndex = this.b("parentId", "parentId", objectSchemaInfo);
            this.parentFidIndex = this.b("parentFid", "parentFid", objectSchemaInfo);
            this.textIndex = this.b("text", "text", objectSchemaInfo);
            this.createdByIndex = this.b("createdBy", "createdBy", objectSchemaInfo);
            this.createdOnIndex = this.b("createdOn", "createdOn", objectSchemaInfo);
            // The Java field syncStatusIndex gets the index of the column named _syncStatus.
            this.syncStatusIndex = this.b("_syncStatus", "_syncStatus", objectSchemaInfo);
            this.commentTypeIndex = this.b("commentType", "commentType", objectSchemaInfo);
            this.relTypeIndex = this.b("relType", "relType", objectSchemaInfo);
            this.relKey1Index = this.b("relKey1", "relKey1", objectSchemaInfo);
            this.relKey2Index = this.b("relKey2", "relKey2", objectSchemaInfo);
            this.editedOnIndex = this.b("editedOn", "editedOn", objectSchemaInfo);
        }

        @Override
        @SuppressWarnings("unchecked")
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final CommentEntryColumnInfo src1 = (CommentEntryColumnInfo) src;
            final CommentEntryColumnInfo dst1 = (CommentEntryColumnInfo) dst;
            dst1.idIndex = src1.idIndex;
            dst1.targetIdIndex = src1.targetIdIndex;
            dst1.parentIdIndex = src1.parentIdIndex;
            dst1.parentFidIndex = src1.parentFidIndex;
            dst1.textIndex = src1.textIndex;
            dst1.createdByIndex = src1.createdByIndex;
            dst1.createdOnIndex = src1.createdOnIndex;
            dst1.syncStatusIndex = src1.syncStatusIndex;
            dst1.commentTypeIndex = src1.commentTypeIndex;
            dst1.relTypeIndex = src1.relTypeIndex;
            dst1.relKey1Index = src1.relKey1Index;
            dst1.relKey2Index = src1.relKey2Index;
            dst1.editedOnIndex = src1.editedOnIndex;
        }
    }
}
