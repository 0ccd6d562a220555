/*
 * Maps one WorkingOrderFileEntry onto a row of the Realm table of that name, which has 27
 * persisted columns: scalar values, two nullable integer value lists, and a nullable string
 * primary key, compoundKey. A proxy is bound to its row through the thread-local
 * BaseRealm.objectContext. copyOrUpdate and newProxyInstance fill that context just before
 * constructing a proxy and clear it afterwards; realm$injectObjectContext copies it into
 * proxyState and columnInfo. Every accessor then reads or writes the row through the column keys
 * held in WorkingOrderFileEntryColumnInfo. The static methods move plain objects into a Realm,
 * matched by compoundKey, or back out as detached copies, using caller-supplied caches so each
 * source object is handled once per call.
 */
package io.realm;

import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry;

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
 * Managed Realm proxy of a single {@link WorkingOrderFileEntry}.
 */
@SuppressWarnings("all")
public class de_velnenia_scaffolding_app_database_WorkingOrderFileEntryRealmProxy extends WorkingOrderFileEntry
    implements RealmObjectProxy {

    /**
     * Built once when the class loads, from createExpectedObjectSchemaInfo, and handed out
     * unchanged by getExpectedObjectSchemaInfo; every call sees the same instance.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();


    /**
     * Binds this proxy to the Realm, row, column keys and construction flags stored in the
     * thread-local object context. It returns early once proxyState exists, so a second call
     * cannot rebind an object that is already live. It must run while the context is filled, which
     * is why newProxyInstance and copyOrUpdate set the context before `new` and clear it after.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        // The context is per thread, so this only sees the values set by the caller that is
        // constructing the proxy on the same thread.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with column info for this class, as both
        // newProxyInstance and copyOrUpdate do.
        columnInfo = (WorkingOrderFileEntryColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<WorkingOrderFileEntry>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue and excludeFields decide what the setters do while construction is
        // still in progress; see the realmSet$ methods.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Exposes the binding so the static helpers can tell whether an object is managed, which Realm
     * it belongs to, and which row key it has.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static final class ClassNameHelper {}

    /**
     * Holds one column key per persisted field, looked up by field name. The names must match
     * those used in createExpectedObjectSchemaInfo, or the lookup in the constructor will not find
     * the column. Despite the "Index" suffix, each field stores whatever addColumnDetails returns,
     * and every accessor passes that value as the column argument.
     */
    static final class WorkingOrderFileEntryColumnInfo extends ColumnInfo {
        long idIndex;
        long projectIndex;
        long workingOrderIndex;
        long chatRoomIdIndex;
        long relTypeIndex;
        long relKeyIndex;
        long filePathIndex;
        long thumbPathIndex;
        long fileNameIndex;
        long descIndex;
        long uploaderIndex;
        long categoryIndex;
        long gpsLatIndex;
        long gpsLongIndex;
        long scaffoldIndex;
        long groupsIndex;
        long isVisibleIndex;
        long workingOrderNameIndex;
        long workingOrderDateIndex;
        long uploadTimeIndex;
        long creationTimeIndex;
        long mimeTypeIndex;
        long projectNameIndex;
        long labelIdsIndex;
        long rotationDegreesIndex;
        long workingOrderTaskIndex;
        long compoundKeyIndex;

        /**
         * Resolves all 27 column keys from the live schema of an opened Realm, so the keys reflect
         * the file actually on disk rather than assumed positions.
         */
        WorkingOrderFileEntryColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity matches the 27 addColumnDetails calls below and the 27 properties
            // declared in createExpectedObjectSchemaInfo; adding a field means raising all three
            // together.
            super(27);
            // The lookup is by the class name string, so a renamed model class would need this
            // literal changed to match.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("WorkingOrderFileEntry");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.projectIndex = addColumnDetails("project", "project", objectSchemaInfo);
            this.workingOrderIndex = addColumnDetails("workingOrder", "workingOrder", objectSchemaInfo);
            this.chatRoomIdIndex = addColumnDetails("chatRoomId", "chatRoomId", objectSchemaInfo);
            this.relTypeIndex = addColumnDetails("relType", "relType", objectSchemaInfo);
            this.relKeyIndex = addColumnDetails("relKey", "relKey", objectSchemaInfo);
            this.filePathIndex = addColumnDetails("filePath", "filePath", objectSchemaInfo);
            this.thumbPathIndex = addColumnDetails("thumbPath", "thumbPath", objectSchemaInfo);
            this.fileNameIndex = addColumnDetails("fileName", "fileName", objectSchemaInfo);
            this.descIndex = addColumnDetails("desc", "desc", objectSchemaInfo);
            this.uploaderIndex = addColumnDetails("uploader", "uploader", objectSchemaInfo);
            this.categoryIndex = addColumnDetails("category", "category", objectSchemaInfo);
            this.gpsLatIndex = addColumnDetails("gpsLat", "gpsLat", objectSchemaInfo);
            this.gpsLongIndex = addColumnDetails("gpsLong", "gpsLong", objectSchemaInfo);
            this.scaffoldIndex = addColumnDetails("scaffold", "scaffold", objectSchemaInfo);
            this.groupsIndex = addColumnDetails("groups", "groups", objectSchemaInfo);
            this.isVisibleIndex = addColumnDetails("isVisible", "isVisible", objectSchemaInfo);
            this.workingOrderNameIndex = addColumnDetails("workingOrderName", "workingOrderName", objectSchemaInfo);
            this.workingOrderDateIndex = addColumnDetails("workingOrderDate", "workingOrderDate", objectSchemaInfo);
            this.uploadTimeIndex = addColumnDetails("uploadTime", "uploadTime", objectSchemaInfo);
            this.creationTimeIndex = addColumnDetails("creationTime", "creationTime", objectSchemaInfo);
            this.mimeTypeIndex = addColumnDetails("mimeType", "mimeType", objectSchemaInfo);
            this.projectNameIndex = addColumnDetails("projectName", "projectName", objectSchemaInfo);
            this.labelIdsIndex = addColumnDetails("labelIds", "labelIds", objectSchemaInfo);
            this.rotationDegreesIndex = addColumnDetails("rotationDegrees", "rotationDegrees", objectSchemaInfo);
            this.workingOrderTaskIndex = addColumnDetails("workingOrderTask", "workingOrderTask", objectSchemaInfo);
            this.compoundKeyIndex = addColumnDetails("compoundKey", "compoundKey", objectSchemaInfo);
        }

        /**
         * Overwrites every column key in the destination with the source's keys, field by field.
         * Any new column field must be added here too, or a refreshed column info would keep a
         * stale key for it.
         */
        @Override
        protected final void copy(ColumnInfo rawInfo, ColumnInfo rawNativeInfo) {
            final WorkingOrderFileEntryColumnInfo src = (WorkingOrderFileEntryColumnInfo) rawInfo;
            final WorkingOrderFileEntryColumnInfo dst = (WorkingOrderFileEntryColumnInfo) rawNativeInfo;
            dst.idIndex = src.idIndex;
            dst.projectIndex = src.projectIndex;
            dst.workingOrderIndex = src.workingOrderIndex;
            dst.chatRoomIdIndex = src.chatRoomIdIndex;
            dst.relTypeIndex = src.relTypeIndex;
            dst.relKeyIndex = src.relKeyIndex;
            dst.filePathIndex = src.filePathIndex;
            dst.thumbPathIndex = src.thumbPathIndex;
            dst.fileNameIndex = src.fileNameIndex;
            dst.descIndex = src.descIndex;
            dst.uploaderIndex = src.uploaderIndex;
            dst.categoryIndex = src.categoryIndex;
            dst.gpsLatIndex = src.gpsLatIndex;
            dst.gpsLongIndex = src.gpsLongIndex;
            dst.scaffoldIndex = src.scaffoldIndex;
            dst.groupsIndex = src.groupsIndex;
            dst.isVisibleIndex = src.isVisibleIndex;
            dst.workingOrderNameIndex = src.workingOrderNameIndex;
            dst.workingOrderDateIndex = src.workingOrderDateIndex;
            dst.uploadTimeIndex = src.uploadTimeIndex;
            dst.creationTimeIndex = src.creationTimeIndex;
            dst.mimeTypeIndex = src.mimeTypeIndex;
            dst.projectNameIndex = src.projectNameIndex;
            dst.labelIdsIndex = src.labelIdsIndex;
            dst.rotationDegreesIndex = src.rotationDegreesIndex;
            dst.workingOrderTaskIndex = src.workingOrderTaskIndex;
            dst.compoundKeyIndex = src.compoundKeyIndex;
        }
    }

    /**
     * Set only by realm$injectObjectContext; every accessor dereferences it without a null check.
     */
    private WorkingOrderFileEntryColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. The constructor and every accessor assume it has
     * already been filled.
     */
    private ProxyState<WorkingOrderFileEntry> proxyState;
    /**
     * Lazily created wrapper over the row's groups list, reused by later calls to realmGet$groups;
     * it is a live view, so caching it does not go stale when the list changes.
     */
    private RealmList<Integer> groupsRealmList;
    /**
     * Lazily created wrapper over the labelIds list, kept for the same reason as groupsRealmList.
     */
    private RealmList<Long> labelIdsRealmList;

    /**
     * Only marks construction as finished. proxyState must already be set at this point, so
     * realm$injectObjectContext has to have run during superclass construction; otherwise this
     * line throws a NullPointerException. Until this runs, setters follow the under-construction
     * rules.
     */
    de_velnenia_scaffolding_app_database_WorkingOrderFileEntryRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * checkIfValid throws if the Realm is closed or used from another thread, so every getter
     * calls it before touching the row. The column is the primary key and is nullable, so this may
     * return null.
     */
    @Override
    public String realmGet$compoundKey() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.compoundKeyIndex);
    }

    /**
     * Setters called from the model's own constructor are ignored, because the key was already
     * fixed when the row was created. Any later call always throws.
     */
    @Override
    public void realmSet$compoundKey(String value) {
        if (proxyState.isUnderConstruction()) {
            // the primary key is assigned when the object is created
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Reached for every call after construction, whatever the value, even one equal to the
        // current key.
        throw new RealmException("Primary key field 'compoundKey' cannot be changed after object was created.");
    }

    /**
     * chatRoomId is a required integer column, so it is never null and reads 0 on a row that was
     * never given a value.
     */
    @Override
    public long realmGet$chatRoomId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.chatRoomIdIndex);
    }

    /**
     * Pattern shared by every scalar setter. During construction, the value is ignored unless the
     * context accepts default values; if it does, it is written through the table with the
     * trailing true flag, marking it as a default-value write. After construction, the Realm is
     * validated and the row is written directly.
     */
    @Override
    public void realmSet$chatRoomId(long value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, initial values assigned by the model's constructor
            // never reach the row, so columns keep whatever the row already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.chatRoomIdIndex, row.getObjectKey(), value, true);
        } else {
            // Writes on a managed object need the Realm to be open and on the right thread; the
            // write itself also needs an active transaction in the Realm.
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.chatRoomIdIndex, value);
        }
    }

    /**
     * filePath is a nullable string column; getString returns null for a stored null, so no
     * separate isNull check is needed.
     */
    @Override
    public String realmGet$filePath() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.filePathIndex);
    }

    /**
     * For nullable string columns, null is written as an explicit setNull rather than passed to
     * setString. The same two-way split appears in both the construction branch and the normal
     * branch.
     */
    @Override
    public void realmSet$desc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null description during construction still counts as a default-value write, so the
            // column ends up null rather than untouched.
            if (value == null) {
                row.getTable().setNull(columnInfo.descIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.descIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // Outside construction, passing null clears a previously stored description.
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.descIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.descIndex, value);
            }
        }
    }

    /**
     * Checks isNull first, because a numeric read cannot express a missing value; a stored null
     * comes back as null instead of 0.
     */
    @Override
    public Long realmGet$uploader() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.uploaderIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getLong(columnInfo.uploaderIndex);
    }

    /**
     * Boxed Long setter: null clears the column, and any other value is unboxed and stored as a
     * 64-bit integer. For example, 17L is stored as 17, and a later realmGet$uploader returns 17L.
     */
    @Override
    public void realmSet$uploader(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.uploaderIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.uploaderIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.uploaderIndex);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.uploaderIndex, value);
            }
        }
    }

    /**
     * Nullable string column; null is returned as is.
     */
    @Override
    public String realmGet$category() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.categoryIndex);
    }

    /**
     * Follows the nullable-string pattern used by realmSet$desc.
     */
    @Override
    public void realmSet$category(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.categoryIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.categoryIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.categoryIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.categoryIndex, value);
            }
        }
    }

    /**
     * Latitude is a nullable double; the isNull test separates "no coordinate" from a stored 0.0.
     */
    @Override
    public Double realmGet$gpsLat() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.gpsLatIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDouble(columnInfo.gpsLatIndex);
    }

    /**
     * A null Double clears the column, and any other value is unboxed. For example, 52.5 is stored
     * and read back as 52.5, while null makes realmGet$gpsLat return null.
     */
    @Override
    public void realmSet$gpsLat(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.gpsLatIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.gpsLatIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.gpsLatIndex);
            } else {
                proxyState.getRow$realm().setDouble(columnInfo.gpsLatIndex, value);
            }
        }
    }

    /**
     * Same null handling as realmGet$gpsLat, applied to the longitude column.
     */
    @Override
    public Double realmGet$gpsLong() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.gpsLongIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDouble(columnInfo.gpsLongIndex);
    }

    /**
     * Mirrors realmSet$gpsLat for the longitude column; the two columns are written independently,
     * so one may be null while the other holds a value.
     */
    @Override
    public void realmSet$gpsLong(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.gpsLongIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.gpsLongIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.gpsLongIndex);
            } else {
                proxyState.getRow$realm().setDouble(columnInfo.gpsLongIndex, value);
            }
        }
    }

    /**
     * Nullable string column, read without an isNull check.
     */
    @Override
    public String realmGet$scaffold() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.scaffoldIndex);
    }

    /**
     * Nullable-string setter following the same construction and null rules as realmSet$desc.
     */
    @Override
    public void realmSet$scaffold(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.scaffoldIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.scaffoldIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.scaffoldIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.scaffoldIndex, value);
            }
        }
    }

    /**
     * Returns a live RealmList backed by the row's integer list. The first call builds it and
     * later calls return the same instance, so changes made through it write straight to the
     * Realm.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<Integer> realmGet$groups() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (groupsRealmList != null) {
            return groupsRealmList;
        } else {
            java.lang.Class<Integer> primitiveType = Integer.class;
            // The column is an INTEGER_LIST; wrapping it with Integer.class makes elements read
            // back as Integer rather than Long.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.groupsIndex, RealmFieldType.INTEGER_LIST);
            groupsRealmList = new RealmList<Integer>(primitiveType, osList, proxyState.getRealm$realm());
            return groupsRealmList;
        }
    }

    /**
     * Replaces the whole stored list with the given one. During construction, the call is skipped
     * if default values are not accepted or if "groups" appears in the excluded fields. Otherwise
     * it falls through to the normal write path, unlike the scalar setters, which use the
     * table-level default write.
     */
    @Override
    public void realmSet$groups(RealmList<Integer> list) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("groups")) {
                return;
            }
        }
        // Reached both after construction and for an accepted construction-time default; both
        // paths need a valid Realm.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.groupsIndex, RealmFieldType.INTEGER_LIST);
        // Clears the stored list before copying, so the result equals the argument rather than
        // being appended to the old contents.
        osList.removeAll();
        // A null argument leaves the stored list empty, because it has already been cleared.
        if (list == null) {
            return;
        }
        // Each element is widened to long, and null elements are kept as nulls, which the list
        // column allows. For example, [3, null, 7] becomes addLong(3), addNull(), addLong(7).
        for (Integer item: (RealmList<Integer>)list) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addLong(item.longValue());
            }
        }
    }

    /**
     * Nullable-string setter for filePath, with the same construction and null rules as
     * realmSet$desc.
     */
    @Override
    public void realmSet$filePath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.filePathIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.filePathIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.filePathIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.filePathIndex, value);
            }
        }
    }

    /**
     * Nullable string column holding the thumbnail path; returns null when unset.
     */
    @Override
    public String realmGet$thumbPath() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.thumbPathIndex);
    }

    /**
     * Null clears the thumbnail path; otherwise the string is stored as given.
     */
    @Override
    public void realmSet$thumbPath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.thumbPathIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.thumbPathIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.thumbPathIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.thumbPathIndex, value);
            }
        }
    }

    /**
     * Nullable string column; a stored null comes back as null.
     */
    @Override
    public String realmGet$fileName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.fileNameIndex);
    }

    /**
     * Nullable-string setter for fileName, following the realmSet$desc pattern.
     */
    @Override
    public void realmSet$fileName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fileNameIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.fileNameIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.fileNameIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.fileNameIndex, value);
            }
        }
    }

    /**
     * isVisible is a required boolean column, so it reads false on a row that was never given a
     * value.
     */
    @Override
    public boolean realmGet$isVisible() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isVisibleIndex);
    }

    /**
     * The cast narrows the stored 64-bit value to int. Values written through realmSet$id, copy,
     * update and the insert methods all start as an int, so they round-trip unchanged.
     */
    @Override
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }


    /**
     * rotationDegrees is a required float column and is never null.
     */
    @Override
    public float realmGet$rotationDegrees() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getFloat(columnInfo.rotationDegreesIndex);
    }

    /**
     * Stores the float as given, with no range check, so values such as 450 or -90 are kept
     * unchanged.
     */
    @Override
    public void realmSet$rotationDegrees(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.rotationDegreesIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setFloat(columnInfo.rotationDegreesIndex, value);
        }
    }

    /**
     * id is an ordinary required integer column, not the primary key, so unlike compoundKey it can
     * be changed after creation. The int is widened to long when stored.
     */
    @Override
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.idIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.idIndex, value);
        }
    }

    /**
     * Primitive boolean setter; there is no null case, so both branches write the value directly.
     */
    @Override
    public void realmSet$isVisible(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isVisibleIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isVisibleIndex, value);
        }
    }

    /**
     * Nullable integer column. A stored null is returned as null, and other values are narrowed
     * from long to int.
     */
    @Override
    public Integer realmGet$workingOrder() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.workingOrderIndex)) {
            return null;
        }
        // Values written by realmSet$workingOrder come from an int, so the narrowing cast gives
        // back the same number.
        return (int) proxyState.getRow$realm().getLong(columnInfo.workingOrderIndex);
    }

    /**
     * Boxed Integer setter. null clears the column; otherwise intValue() is widened to long, so 42
     * is stored as 42.
     */
    @Override
    public void realmSet$workingOrder(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.workingOrderIndex, row.getObjectKey(), true);
            } else {
                // intValue() unboxes before widening, so the stored value is exactly the int
                // passed in.
                row.getTable().setLong(columnInfo.workingOrderIndex, row.getObjectKey(), value.intValue(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.workingOrderIndex);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.workingOrderIndex, value.intValue());
            }
        }
    }

    /**
     * project is a required integer column, narrowed from long to int on read.
     */
    @Override
    public int realmGet$project() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.projectIndex);
    }

    /**
     * Widens the int to long when storing; with no null case, both branches write directly.
     */
    @Override
    public void realmSet$project(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.projectIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.projectIndex, value);
        }
    }

    /**
     * Nullable description column; getString gives null when nothing is stored.
     */
    @Override
    public String realmGet$desc() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.descIndex);
    }

    /**
     * Nullable string column; null is passed through.
     */
    @Override
    public String realmGet$workingOrderName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.workingOrderNameIndex);
    }

    /**
     * Nullable-string setter for workingOrderName, using the same rules as realmSet$desc.
     */
    @Override
    public void realmSet$workingOrderName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.workingOrderNameIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.workingOrderNameIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.workingOrderNameIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.workingOrderNameIndex, value);
            }
        }
    }

    /**
     * workingOrderDate is stored as a plain nullable string; no date parsing happens here.
     */
    @Override
    public String realmGet$workingOrderDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.workingOrderDateIndex);
    }

    /**
     * Stores the string exactly as given, since no date format is checked; null clears the column.
     */
    @Override
    public void realmSet$workingOrderDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.workingOrderDateIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.workingOrderDateIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.workingOrderDateIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.workingOrderDateIndex, value);
            }
        }
    }

    /**
     * uploadTime is kept as a nullable string column and returned unchanged.
     */
    @Override
    public String realmGet$uploadTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.uploadTimeIndex);
    }

    /**
     * Writes the raw string or a null, following the realmSet$desc pattern.
     */
    @Override
    public void realmSet$uploadTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.uploadTimeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.uploadTimeIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.uploadTimeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.uploadTimeIndex, value);
            }
        }
    }

    /**
     * creationTime is a nullable string column, returned without conversion.
     */
    @Override
    public String realmGet$creationTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.creationTimeIndex);
    }

    /**
     * Null clears creationTime; any other string is stored verbatim.
     */
    @Override
    public void realmSet$creationTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.creationTimeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.creationTimeIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.creationTimeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.creationTimeIndex, value);
            }
        }
    }

    /**
     * Nullable string column; returned as stored.
     */
    @Override
    public String realmGet$mimeType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.mimeTypeIndex);
    }

    /**
     * Nullable-string setter for mimeType, with the same construction and null rules as
     * realmSet$desc.
     */
    @Override
    public void realmSet$mimeType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mimeTypeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.mimeTypeIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.mimeTypeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.mimeTypeIndex, value);
            }
        }    }

    /**
     * Nullable string column; returned as stored.
     */
    @Override
    public String realmGet$projectName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.projectNameIndex);
    }

    /**
     * Nullable-string setter for projectName, following the same pattern as realmSet$desc.
     */
    @Override
    public void realmSet$projectName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.projectNameIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.projectNameIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.projectNameIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.projectNameIndex, value);
            }
        }    }

    /**
     * Live Long list over the labelIds column, cached after the first call just like
     * realmGet$groups.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<Long> realmGet$labelIds() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (labelIdsRealmList != null) {
            return labelIdsRealmList;
        } else {
            java.lang.Class<Long> primitiveType = Long.class;
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.labelIdsIndex, RealmFieldType.INTEGER_LIST);
            labelIdsRealmList = new RealmList<Long>(primitiveType, osList, proxyState.getRealm$realm());
            return labelIdsRealmList;
        }
    }

    /**
     * Same replace-all behaviour as realmSet$groups. It is skipped during construction when
     * defaults are not accepted or "labelIds" is excluded; otherwise it clears the stored list and
     * copies the Long elements, keeping any nulls.
     */
    @Override
    public void realmSet$labelIds(RealmList<Long> list) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("labelIds")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.labelIdsIndex, RealmFieldType.INTEGER_LIST);
        osList.removeAll();
        if (list == null) {
            return;
        }
        for (Long item: (RealmList<Long>)list) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addLong(item.longValue());
            }
        }
    }

    /**
     * Nullable string column; returned as stored.
     */
    @Override
    public String realmGet$relType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.relTypeIndex);
    }

    /**
     * Nullable-string setter for relType, following the realmSet$desc pattern.
     */
    @Override
    public void realmSet$relType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.relTypeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.relTypeIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.relTypeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.relTypeIndex, value);
            }
        }
    }

    /**
     * Nullable string column; returned as stored.
     */
    @Override
    public String realmGet$relKey() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.relKeyIndex);
    }

    /**
     * Nullable-string setter for relKey, using the same construction and null rules as
     * realmSet$desc.
     */
    @Override
    public void realmSet$relKey(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.relKeyIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.relKeyIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.relKeyIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.relKeyIndex, value);
            }
        }
    }

    /**
     * Nullable string column; returned as stored.
     */
    @Override
    public String realmGet$workingOrderTask() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.workingOrderTaskIndex);
    }

    /**
     * Nullable-string setter for workingOrderTask, following the realmSet$desc pattern.
     */
    @Override
    public void realmSet$workingOrderTask(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.workingOrderTaskIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.workingOrderTaskIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.workingOrderTaskIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.workingOrderTaskIndex, value);
            }
        }
    }


    /**
     * Declares the schema this class expects: 27 persisted properties and no computed ones. The
     * trailing flags of each addPersistedProperty call are primary key, indexed and required.
     * Required columns (id, project, chatRoomId, isVisible, rotationDegrees) never hold null; the
     * rest accept null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The two counts size the builder for 27 persisted and 0 computed properties; the false
        // marks the class as not embedded.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "WorkingOrderFileEntry", false, 27, 0);
        // Required integer: matches the primitive int accessors, which have no null case.
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "project", RealmFieldType.INTEGER, false, false, true);
        // Not required, so the boxed Integer accessors can store and return null.
        builder.addPersistedProperty("", "workingOrder", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "chatRoomId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "relType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "relKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "filePath", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "thumbPath", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "fileName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "desc", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "uploader", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "category", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "gpsLat", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "gpsLong", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "scaffold", RealmFieldType.STRING, false, false, false);
        // Value-list column of integers; the final false lets elements be null, which is why the
        // list setters and insert methods call addNull.
        builder.addPersistedValueListProperty("", "groups", RealmFieldType.INTEGER_LIST, false);
        builder.addPersistedProperty("", "isVisible", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "workingOrderName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "workingOrderDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "uploadTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "creationTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "mimeType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "projectName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedValueListProperty("", "labelIds", RealmFieldType.INTEGER_LIST, false);
        // Required float, matching the primitive float accessors.
        builder.addPersistedProperty("", "rotationDegrees", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("", "workingOrderTask", RealmFieldType.STRING, false, false, false);
        // The only property flagged as primary key. It is not required, so a single row may have a
        // null key; the lookups in copyOrUpdate and the insert methods search for null explicitly.
        builder.addPersistedProperty("", "compoundKey", RealmFieldType.STRING, true, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load; no new schema is created per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Builds fresh column info against a given schema; see WorkingOrderFileEntryColumnInfo for how
     * keys are resolved.
     */
    public static WorkingOrderFileEntryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new WorkingOrderFileEntryColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed object equal to the given one. A live proxy already in this Realm file is
     * returned as is. Otherwise, when update is true and a row with the same compoundKey exists,
     * that row is overwritten through update; in every other case a new row is created through
     * copy. The cache maps each source object to its managed result for the current call.
     */
    public static WorkingOrderFileEntry copyOrUpdate(Realm realm, WorkingOrderFileEntryColumnInfo columnInfo, WorkingOrderFileEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and unmanaged objects skip these checks and are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // A live object from a Realm on another thread is rejected outright rather than
            // copied.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // A proxy from the same file needs no copy. One from a different file on the same
            // thread falls through and is copied as new data.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The context is fetched before the search, so the proxy created for an existing row can
        // be bound to it.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Returns the managed result already produced for this source object earlier in the same
        // operation, so it is not written twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (WorkingOrderFileEntry) cachedRealmObject;
        }
        de_velnenia_scaffolding_app_database_WorkingOrderFileEntryRealmProxy realmObject = null;
        // Starts from the caller's flag and drops to false when no matching row is found, sending
        // the object to copy instead.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(WorkingOrderFileEntry.class);
            long primaryKeyColumnIndex = columnInfo.compoundKeyIndex;
            java.lang.String primaryKeyValue = object.realmGet$compoundKey();
            long rowIndex;
            // A null key can match at most one row, the one whose key is null, so it is searched
            // with findFirstNull.
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(primaryKeyColumnIndex);
            } else {
                rowIndex = table.findFirstString(primaryKeyColumnIndex, primaryKeyValue);
            }
            // -1 means no row has this key. For example, with update true and key "k1" absent,
            // canUpdate becomes false and copy inserts a new row.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // Binds the about-to-be-constructed proxy to the found row, with defaults
                    // rejected and no excluded fields. The finally block clears the context even
                    // if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new de_velnenia_scaffolding_app_database_WorkingOrderFileEntryRealmProxy();
                    // Recorded before update runs, so later lookups in the same call map this
                    // source object to the existing row's proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // update overwrites the found row and returns the proxy built above; copy creates a new
        // row.
        return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding every field of newObject, compoundKey included, and returns a
     * proxy over it. A cached result for newObject is returned instead, if one exists. The update
     * argument has no effect here.
     */
    public static WorkingOrderFileEntry copy(Realm realm, WorkingOrderFileEntryColumnInfo columnInfo, WorkingOrderFileEntry newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Skips a second insert when the same source object shows up again within one operation.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (WorkingOrderFileEntry) cachedRealmObject;
        }
        Table table = realm.getTable(WorkingOrderFileEntry.class);
        // The builder collects all values first and creates the row in one step in
        // createNewObject; the flags are passed on to it.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.idIndex, newObject.realmGet$id());
        builder.addInteger(columnInfo.projectIndex, newObject.realmGet$project());
        // The boxed getters are passed straight through, so a null workingOrder, uploader, gpsLat
        // or gpsLong becomes a null column.
        builder.addInteger(columnInfo.workingOrderIndex, newObject.realmGet$workingOrder());
        builder.addInteger(columnInfo.chatRoomIdIndex, newObject.realmGet$chatRoomId());
        builder.addString(columnInfo.relTypeIndex, newObject.realmGet$relType());
        builder.addString(columnInfo.relKeyIndex, newObject.realmGet$relKey());
        builder.addString(columnInfo.filePathIndex, newObject.realmGet$filePath());
        builder.addString(columnInfo.thumbPathIndex, newObject.realmGet$thumbPath());
        builder.addString(columnInfo.fileNameIndex, newObject.realmGet$fileName());
        builder.addString(columnInfo.descIndex, newObject.realmGet$desc());
        builder.addInteger(columnInfo.uploaderIndex, newObject.realmGet$uploader());
        builder.addString(columnInfo.categoryIndex, newObject.realmGet$category());
        builder.addDouble(columnInfo.gpsLatIndex, newObject.realmGet$gpsLat());
        builder.addDouble(columnInfo.gpsLongIndex, newObject.realmGet$gpsLong());
        builder.addString(columnInfo.scaffoldIndex, newObject.realmGet$scaffold());
        // Lists are handed to the builder whole, so the new row's lists start with exactly these
        // elements.
        builder.addIntegerList(columnInfo.groupsIndex, newObject.realmGet$groups());
        builder.addBoolean(columnInfo.isVisibleIndex, newObject.realmGet$isVisible());
        builder.addString(columnInfo.workingOrderNameIndex, newObject.realmGet$workingOrderName());
        builder.addString(columnInfo.workingOrderDateIndex, newObject.realmGet$workingOrderDate());
        builder.addString(columnInfo.uploadTimeIndex, newObject.realmGet$uploadTime());
        builder.addString(columnInfo.creationTimeIndex, newObject.realmGet$creationTime());
        builder.addString(columnInfo.mimeTypeIndex, newObject.realmGet$mimeType());
        builder.addString(columnInfo.projectNameIndex, newObject.realmGet$projectName());
        builder.addLongList(columnInfo.labelIdsIndex, newObject.realmGet$labelIds());
        builder.addFloat(columnInfo.rotationDegreesIndex, newObject.realmGet$rotationDegrees());
        builder.addString(columnInfo.workingOrderTaskIndex, newObject.realmGet$workingOrderTask());
        // The primary key is supplied through the builder as well. A key that already exists in
        // the table makes createNewObject fail rather than overwrite the row.
        builder.addString(columnInfo.compoundKeyIndex, newObject.realmGet$compoundKey());
        // Wraps the freshly created row in a proxy through newProxyInstance, which fills the
        // object context first.
        de_velnenia_scaffolding_app_database_WorkingOrderFileEntryRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached under the source object, so later references in the same operation reuse this
        // managed copy.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Constructs a proxy for an existing row. It sets the thread-local context, with defaults
     * rejected and no excluded fields, immediately before `new`, and clears it right after, so
     * realm$injectObjectContext picks up this row.
     */
    static de_velnenia_scaffolding_app_database_WorkingOrderFileEntryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Column info comes from the Realm's schema, so keys match the opened file rather than the
        // static expected schema.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(WorkingOrderFileEntry.class), false, Collections.<String>emptyList());
        de_velnenia_scaffolding_app_database_WorkingOrderFileEntryRealmProxy proxyObject = new de_velnenia_scaffolding_app_database_WorkingOrderFileEntryRealmProxy();
        // Clearing leaves no stale row in the context for the next proxy built on this thread.
        objectContext.clear();
        return proxyObject;
    }

    /**
     * Writes one object straight into the table without creating a proxy, and returns the new
     * row's key. A live object already in this Realm returns its own key and nothing is written. A
     * compoundKey that is already present throws instead of updating.
     */
    public static long insert(Realm realm, WorkingOrderFileEntry object, Map<RealmModel,Long> cache) {
        // This check only compares paths, so a live object from another thread's Realm on the same
        // file is also treated as already present.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(WorkingOrderFileEntry.class);
        // Raw table pointer used by the static native setters below, which skip the per-call
        // checks of the Row API.
        long tableNativePtr = table.getNativePtr();
        WorkingOrderFileEntryColumnInfo columnInfo = (WorkingOrderFileEntryColumnInfo) realm.getSchema().getColumnInfo(WorkingOrderFileEntry.class);
        long primaryKeyColumnIndex = columnInfo.compoundKeyIndex;
        java.lang.String primaryKeyValue = object.realmGet$compoundKey();
        long rowIndex;
        // Key lookup mirrors copyOrUpdate: a null key is searched with nativeFindFirstNull, any
        // other key with nativeFindFirstString.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
        }
        // createRowWithPrimaryKey creates the row with its key already set, which is why
        // compoundKey is not written again among the fields below.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
        } else {
            // An existing key ends the insert with a duplicate-key exception, so rowIndex is never
            // reused for an overwrite here.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the fields are written, so the caller can map the source object to its row
        // key.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.realmGet$id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.projectIndex, rowIndex, object.realmGet$project(), false);
        // Nullable fields are written only when non-null, because a freshly created row already
        // holds null in those columns; the same holds for every null-guarded field below.
        java.lang.Integer workingOrderId = object.realmGet$workingOrder();
        if (workingOrderId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.workingOrderIndex, rowIndex, workingOrderId.longValue(), false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.chatRoomIdIndex, rowIndex, object.realmGet$chatRoomId(), false);
        java.lang.String realmGet$relType = object.realmGet$relType();
        if (realmGet$relType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.relTypeIndex, rowIndex, realmGet$relType, false);
        }
        java.lang.String realmGet$relKey = object.realmGet$relKey();
        if (realmGet$relKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.relKeyIndex, rowIndex, realmGet$relKey, false);
        }
        java.lang.String realmGet$filePath = object.realmGet$filePath();
        if (realmGet$filePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.filePathIndex, rowIndex, realmGet$filePath, false);
        }
        java.lang.String realmGet$thumbPath = object.realmGet$thumbPath();
        if (realmGet$thumbPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbPathIndex, rowIndex, realmGet$thumbPath, false);
        }
        java.lang.String realmGet$fileName = object.realmGet$fileName();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileNameIndex, rowIndex, realmGet$fileName, false);
        }
        java.lang.String realmGet$desc = object.realmGet$desc();
        if (realmGet$desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descIndex, rowIndex, realmGet$desc, false);
        }
        java.lang.Long uploaderId = object.realmGet$uploader();
        if (uploaderId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.uploaderIndex, rowIndex, uploaderId.longValue(), false);
        }
        java.lang.String realmGet$category = object.realmGet$category();
        if (realmGet$category != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryIndex, rowIndex, realmGet$category, false);
        }
        Double gpsLat = object.realmGet$gpsLat();
        if (gpsLat != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.gpsLatIndex, rowIndex, gpsLat, false);
        }
        Double gpsLong = object.realmGet$gpsLong();
        if (gpsLong != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.gpsLongIndex, rowIndex, gpsLong, false);
        }
        java.lang.String realmGet$scaffold = object.realmGet$scaffold();
        if (realmGet$scaffold != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scaffoldIndex, rowIndex, realmGet$scaffold, false);
        }
        // A null list is skipped, leaving the new row's list empty. A non-null list is appended
        // element by element, keeping nulls.
        RealmList<Integer> groups = object.realmGet$groups();
        if (groups != null) {
            // The OsList is opened on the new row's groups column; appending to it modifies the
            // stored list directly.
            OsList osGroupIdsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.groupsIndex);
            for (Integer groupIdsItem : groups) {
                if (groupIdsItem == null) {
                    osGroupIdsList.addNull();
                } else {
                    osGroupIdsList.addLong(groupIdsItem.longValue());
                }
            }
        }
        // isVisible and rotationDegrees are primitives, so they are always written, even when
        // false or 0.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isVisibleIndex, rowIndex, object.realmGet$isVisible(), false);
        java.lang.String realmGet$workingOrderName = object.realmGet$workingOrderName();
        if (realmGet$workingOrderName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.workingOrderNameIndex, rowIndex, realmGet$workingOrderName, false);
        }
        java.lang.String workingOrderDate = object.realmGet$workingOrderDate();
        if (workingOrderDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.workingOrderDateIndex, rowIndex, workingOrderDate, false);
        }
        java.lang.String uploadTime = object.realmGet$uploadTime();
        if (uploadTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uploadTimeIndex, rowIndex, uploadTime, false);
        }
        java.lang.String creationTime = object.realmGet$creationTime();
        if (creationTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creationTimeIndex, rowIndex, creationTime, false);
        }
        java.lang.String mimeType = object.realmGet$mimeType();
        if (mimeType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mimeTypeIndex, rowIndex, mimeType, false);
        }
        java.lang.String projectName = object.realmGet$projectName();
        if (projectName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.projectNameIndex, rowIndex, projectName, false);
        }
        RealmList<Long> labelIds = object.realmGet$labelIds();
        if (labelIds != null) {
            OsList osLabelIdsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.labelIdsIndex);
            for (Long labelIdsItem : labelIds) {
                if (labelIdsItem == null) {
                    osLabelIdsList.addNull();
                } else {
                    osLabelIdsList.addLong(labelIdsItem.longValue());
                }
            }
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.rotationDegreesIndex, rowIndex, object.realmGet$rotationDegrees(), false);
        java.lang.String workingOrderTask = object.realmGet$workingOrderTask();
        if (workingOrderTask != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.workingOrderTaskIndex, rowIndex, workingOrderTask, false);
        }
        // Returns the key of the newly created row; callers use the same value that was cached
        // above.
        return rowIndex;
    }

    /**
     * Does what insert does for each object the iterator yields. Objects already in the cache are
     * skipped, so a repeated object is handled once. Live objects from this Realm are only
     * recorded with their existing key. The table, pointer and column info are looked up once for
     * the whole batch.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(WorkingOrderFileEntry.class);
        long tableNativePtr = table.getNativePtr();
        WorkingOrderFileEntryColumnInfo columnInfo = (WorkingOrderFileEntryColumnInfo) realm.getSchema().getColumnInfo(WorkingOrderFileEntry.class);
        long primaryKeyColumnIndex = columnInfo.compoundKeyIndex;
        WorkingOrderFileEntry object = null;
        while (objects.hasNext()) {
            object = (WorkingOrderFileEntry) objects.next();
            // The cache check comes first, so an object seen earlier in the batch is neither
            // rewritten nor checked for a duplicate key.
            if(!cache.containsKey(object)) {
                // A live object from the same file is cached with its current row key and not
                // written again.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                java.lang.String primaryKeyValue = object.realmGet$compoundKey();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
                } else {
                    // A key already in the table throws, and the rest of the iterator is not
                    // processed. Rows written for earlier objects in the batch remain.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before writing fields, so a later occurrence of this object in the
                // iterator is skipped.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.realmGet$id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.projectIndex, rowIndex, object.realmGet$project(), false);
                java.lang.Integer workingOrderId = object.realmGet$workingOrder();
                if (workingOrderId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.workingOrderIndex, rowIndex, workingOrderId.longValue(), false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.chatRoomIdIndex, rowIndex, object.realmGet$chatRoomId(), false);
                java.lang.String realmGet$relType = object.realmGet$relType();
                if (realmGet$relType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.relTypeIndex, rowIndex, realmGet$relType, false);
                }
                java.lang.String realmGet$relKey = object.realmGet$relKey();
                if (realmGet$relKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.relKeyIndex, rowIndex, realmGet$relKey, false);
                }
                java.lang.String realmGet$filePath = object.realmGet$filePath();
                if (realmGet$filePath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.filePathIndex, rowIndex, realmGet$filePath, false);
                }
                java.lang.String realmGet$thumbPath = object.realmGet$thumbPath();
                if (realmGet$thumbPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.thumbPathIndex, rowIndex, realmGet$thumbPath, false);
                }
                java.lang.String realmGet$fileName = object.realmGet$fileName();
                if (realmGet$fileName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fileNameIndex, rowIndex, realmGet$fileName, false);
                }
                java.lang.String realmGet$desc = object.realmGet$desc();
                if (realmGet$desc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descIndex, rowIndex, realmGet$desc, false);
                }
                java.lang.Long uploaderId = object.realmGet$uploader();
                if (uploaderId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.uploaderIndex, rowIndex, uploaderId.longValue(), false);
                }
                java.lang.String realmGet$category = object.realmGet$category();
                if (realmGet$category != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.categoryIndex, rowIndex, realmGet$category, false);
                }
                Double gpsLat = object.realmGet$gpsLat();
                if (gpsLat != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.gpsLatIndex, rowIndex, gpsLat, false);
                }
                Double gpsLong = object.realmGet$gpsLong();
                if (gpsLong != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.gpsLongIndex, rowIndex, gpsLong, false);
                }
                java.lang.String realmGet$scaffold = object.realmGet$scaffold();
                if (realmGet$scaffold != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.scaffoldIndex, rowIndex, realmGet$scaffold, false);
                }
                RealmList<Integer> groups = object.realmGet$groups();
                if (groups != null) {
                    OsList osGroupIdsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.groupsIndex);
                    for (Integer groupIdsItem : groups) {
                        if (groupIdsItem == null) {
                            osGroupIdsList.addNull();
                        } else {
                            osGroupIdsList.addLong(groupIdsItem.longValue());
                        }
                    }
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isVisibleIndex, rowIndex, object.realmGet$isVisible(), false);
                java.lang.String realmGet$workingOrderName = object.realmGet$workingOrderName();
                if (realmGet$workingOrderName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.workingOrderNameIndex, rowIndex, realmGet$workingOrderName, false);
                }
                java.lang.String workingOrderDate = object.realmGet$workingOrderDate();
                if (workingOrderDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.workingOrderDateIndex, rowIndex, workingOrderDate, false);
                }
                java.lang.String uploadTime = object.realmGet$uploadTime();
                if (uploadTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uploadTimeIndex, rowIndex, uploadTime, false);
                }
                java.lang.String creationTime = object.realmGet$creationTime();
                if (creationTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.creationTimeIndex, rowIndex, creationTime, false);
                }
                java.lang.String mimeType = object.realmGet$mimeType();
                if (mimeType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mimeTypeIndex, rowIndex, mimeType, false);
                }
                java.lang.String projectName = object.realmGet$projectName();
                if (projectName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.projectNameIndex, rowIndex, projectName, false);
                }
                RealmList<Long> labelIds = object.realmGet$labelIds();
                if (labelIds != null) {
                    OsList osLabelIdsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.labelIdsIndex);
                    for (Long labelIdsItem : labelIds) {
                        if (labelIdsItem == null) {
                            osLabelIdsList.addNull();
                        } else {
                            osLabelIdsList.addLong(labelIdsItem.longValue());
                        }
                    }
                }
                Table.nativeSetFloat(tableNativePtr, columnInfo.rotationDegreesIndex, rowIndex, object.realmGet$rotationDegrees(), false);
                java.lang.String workingOrderTask = object.realmGet$workingOrderTask();
                if (workingOrderTask != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.workingOrderTaskIndex, rowIndex, workingOrderTask, false);
                }
            }
        }
    }

    /**
     * Like insert, but a matching compoundKey overwrites the existing row instead of throwing.
     * Every column is written, including explicit nulls, so the row ends up exactly matching the
     * source object. Returns the row key.
     */
    public static long insertOrUpdate(Realm realm, WorkingOrderFileEntry object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(WorkingOrderFileEntry.class);
        long tableNativePtr = table.getNativePtr();
        WorkingOrderFileEntryColumnInfo columnInfo = (WorkingOrderFileEntryColumnInfo) realm.getSchema().getColumnInfo(WorkingOrderFileEntry.class);
        long primaryKeyColumnIndex = columnInfo.compoundKeyIndex;
        java.lang.String primaryKeyValue = object.realmGet$compoundKey();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row; a found key keeps rowIndex pointing at the existing
        // row, which the writes below overwrite.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
        }
        // Recorded whether the row was created or found.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.realmGet$id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.projectIndex, rowIndex, object.realmGet$project(), false);
        java.lang.Integer workingOrderId = object.realmGet$workingOrder();
        if (workingOrderId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.workingOrderIndex, rowIndex, workingOrderId.longValue(), false);
        } else {
            // Unlike insert, null is written explicitly, because an existing row may still hold an
            // old value. For example, if the stored workingOrder is 5 and the new object has null,
            // the column becomes null.
            Table.nativeSetNull(tableNativePtr, columnInfo.workingOrderIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.chatRoomIdIndex, rowIndex, object.realmGet$chatRoomId(), false);
        java.lang.String realmGet$relType = object.realmGet$relType();
        if (realmGet$relType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.relTypeIndex, rowIndex, realmGet$relType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.relTypeIndex, rowIndex, false);
        }
        java.lang.String realmGet$relKey = object.realmGet$relKey();
        if (realmGet$relKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.relKeyIndex, rowIndex, realmGet$relKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.relKeyIndex, rowIndex, false);
        }
        java.lang.String realmGet$filePath = object.realmGet$filePath();
        if (realmGet$filePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.filePathIndex, rowIndex, realmGet$filePath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.filePathIndex, rowIndex, false);
        }
        java.lang.String realmGet$thumbPath = object.realmGet$thumbPath();
        if (realmGet$thumbPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbPathIndex, rowIndex, realmGet$thumbPath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thumbPathIndex, rowIndex, false);
        }
        java.lang.String realmGet$fileName = object.realmGet$fileName();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileNameIndex, rowIndex, realmGet$fileName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileNameIndex, rowIndex, false);
        }
        java.lang.String realmGet$desc = object.realmGet$desc();
        if (realmGet$desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descIndex, rowIndex, realmGet$desc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descIndex, rowIndex, false);
        }
        java.lang.Long uploaderId = object.realmGet$uploader();
        if (uploaderId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.uploaderIndex, rowIndex, uploaderId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uploaderIndex, rowIndex, false);
        }
        java.lang.String realmGet$category = object.realmGet$category();
        if (realmGet$category != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryIndex, rowIndex, realmGet$category, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.categoryIndex, rowIndex, false);
        }
        Double gpsLat = object.realmGet$gpsLat();
        if (gpsLat != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.gpsLatIndex, rowIndex, gpsLat, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.gpsLatIndex, rowIndex, false);
        }
        Double gpsLong = object.realmGet$gpsLong();
        if (gpsLong != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.gpsLongIndex, rowIndex, gpsLong, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.gpsLongIndex, rowIndex, false);
        }
        java.lang.String realmGet$scaffold = object.realmGet$scaffold();
        if (realmGet$scaffold != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scaffoldIndex, rowIndex, realmGet$scaffold, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.scaffoldIndex, rowIndex, false);
        }
        // Lists are replaced rather than appended, since the row may already have elements.
        OsList osGroupIdsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.groupsIndex);
        // Clearing happens even when the new list is null, so a null source list leaves the stored
        // list empty.
        osGroupIdsList.removeAll();
        RealmList<Integer> groups = object.realmGet$groups();
        if (groups != null) {
            for (Integer groupIdsItem : groups) {
                if (groupIdsItem == null) {
                    osGroupIdsList.addNull();
                } else {
                    osGroupIdsList.addLong(groupIdsItem.longValue());
                }
            }
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isVisibleIndex, rowIndex, object.realmGet$isVisible(), false);
        java.lang.String realmGet$workingOrderName = object.realmGet$workingOrderName();
        if (realmGet$workingOrderName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.workingOrderNameIndex, rowIndex, realmGet$workingOrderName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.workingOrderNameIndex, rowIndex, false);
        }
        java.lang.String workingOrderDate = object.realmGet$workingOrderDate();
        if (workingOrderDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.workingOrderDateIndex, rowIndex, workingOrderDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.workingOrderDateIndex, rowIndex, false);
        }
        java.lang.String uploadTime = object.realmGet$uploadTime();
        if (uploadTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uploadTimeIndex, rowIndex, uploadTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uploadTimeIndex, rowIndex, false);
        }
        java.lang.String creationTime = object.realmGet$creationTime();
        if (creationTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creationTimeIndex, rowIndex, creationTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creationTimeIndex, rowIndex, false);
        }
        java.lang.String mimeType = object.realmGet$mimeType();
        if (mimeType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mimeTypeIndex, rowIndex, mimeType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mimeTypeIndex, rowIndex, false);
        }
        java.lang.String projectName = object.realmGet$projectName();
        if (projectName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.projectNameIndex, rowIndex, projectName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.projectNameIndex, rowIndex, false);
        }
        // Same clear-then-fill sequence for labelIds: old elements are dropped before the new ones
        // are added.
        OsList osLabelIdsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.labelIdsIndex);
        osLabelIdsList.removeAll();
        RealmList<Long> labelIds = object.realmGet$labelIds();
        if (labelIds != null) {
            for (Long labelIdsItem : labelIds) {
                if (labelIdsItem == null) {
                    osLabelIdsList.addNull();
                } else {
                    osLabelIdsList.addLong(labelIdsItem.longValue());
                }
            }
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.rotationDegreesIndex, rowIndex, object.realmGet$rotationDegrees(), false);
        java.lang.String workingOrderTask = object.realmGet$workingOrderTask();
        if (workingOrderTask != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.workingOrderTaskIndex, rowIndex, workingOrderTask, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.workingOrderTaskIndex, rowIndex, false);
        }
        // Returns the key of the created or updated row.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: each uncached object creates or overwrites the row matching
     * its compoundKey. Objects already in the cache and live objects from this Realm are skipped,
     * as in insertList. Duplicate keys never throw; the last object in the iterator with a given
     * key decides the row's final values.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(WorkingOrderFileEntry.class);
        long tableNativePtr = table.getNativePtr();
        WorkingOrderFileEntryColumnInfo columnInfo = (WorkingOrderFileEntryColumnInfo) realm.getSchema().getColumnInfo(WorkingOrderFileEntry.class);
        long primaryKeyColumnIndex = columnInfo.compoundKeyIndex;
        WorkingOrderFileEntry object = null;
        while (objects.hasNext()) {
            object = (WorkingOrderFileEntry) objects.next();
            // Skips objects already handled in this batch, so the same instance is written only
            // once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                java.lang.String primaryKeyValue = object.realmGet$compoundKey();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
                }
                // An existing key reuses the row, and all columns are then overwritten below.
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.realmGet$id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.projectIndex, rowIndex, object.realmGet$project(), false);
                java.lang.Integer workingOrderId = object.realmGet$workingOrder();
                if (workingOrderId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.workingOrderIndex, rowIndex, workingOrderId.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.workingOrderIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.chatRoomIdIndex, rowIndex, object.realmGet$chatRoomId(), false);
                java.lang.String realmGet$relType = object.realmGet$relType();
                if (realmGet$relType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.relTypeIndex, rowIndex, realmGet$relType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.relTypeIndex, rowIndex, false);
                }
                java.lang.String realmGet$relKey = object.realmGet$relKey();
                if (realmGet$relKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.relKeyIndex, rowIndex, realmGet$relKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.relKeyIndex, rowIndex, false);
                }
                java.lang.String realmGet$filePath = object.realmGet$filePath();
                if (realmGet$filePath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.filePathIndex, rowIndex, realmGet$filePath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.filePathIndex, rowIndex, false);
                }
                java.lang.String realmGet$thumbPath = object.realmGet$thumbPath();
                if (realmGet$thumbPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.thumbPathIndex, rowIndex, realmGet$thumbPath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.thumbPathIndex, rowIndex, false);
                }
                java.lang.String realmGet$fileName = object.realmGet$fileName();
                if (realmGet$fileName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fileNameIndex, rowIndex, realmGet$fileName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fileNameIndex, rowIndex, false);
                }
                java.lang.String realmGet$desc = object.realmGet$desc();
                if (realmGet$desc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descIndex, rowIndex, realmGet$desc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descIndex, rowIndex, false);
                }
                java.lang.Long uploaderId = object.realmGet$uploader();
                if (uploaderId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.uploaderIndex, rowIndex, uploaderId.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.uploaderIndex, rowIndex, false);
                }
                java.lang.String realmGet$category = object.realmGet$category();
                if (realmGet$category != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.categoryIndex, rowIndex, realmGet$category, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.categoryIndex, rowIndex, false);
                }
                Double gpsLat = object.realmGet$gpsLat();
                if (gpsLat != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.gpsLatIndex, rowIndex, gpsLat, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.gpsLatIndex, rowIndex, false);
                }
                Double gpsLong = object.realmGet$gpsLong();
                if (gpsLong != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.gpsLongIndex, rowIndex, gpsLong, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.gpsLongIndex, rowIndex, false);
                }
                java.lang.String realmGet$scaffold = object.realmGet$scaffold();
                if (realmGet$scaffold != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.scaffoldIndex, rowIndex, realmGet$scaffold, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.scaffoldIndex, rowIndex, false);
                }
                // Clearing first makes the stored groups equal to this object's list, or empty if
                // it is null.
                OsList osGroupIdsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.groupsIndex);
                osGroupIdsList.removeAll();
                RealmList<Integer> groups = object.realmGet$groups();
                if (groups != null) {
                    for (Integer groupIdsItem : groups) {
                        if (groupIdsItem == null) {
                            osGroupIdsList.addNull();
                        } else {
                            osGroupIdsList.addLong(groupIdsItem.longValue());
                        }
                    }
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isVisibleIndex, rowIndex, object.realmGet$isVisible(), false);
                java.lang.String realmGet$workingOrderName = object.realmGet$workingOrderName();
                if (realmGet$workingOrderName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.workingOrderNameIndex, rowIndex, realmGet$workingOrderName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.workingOrderNameIndex, rowIndex, false);
                }
                java.lang.String workingOrderDate = object.realmGet$workingOrderDate();
                if (workingOrderDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.workingOrderDateIndex, rowIndex, workingOrderDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.workingOrderDateIndex, rowIndex, false);
                }
                java.lang.String uploadTime = object.realmGet$uploadTime();
                if (uploadTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uploadTimeIndex, rowIndex, uploadTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.uploadTimeIndex, rowIndex, false);
                }
                java.lang.String creationTime = object.realmGet$creationTime();
                if (creationTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.creationTimeIndex, rowIndex, creationTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.creationTimeIndex, rowIndex, false);
                }
                java.lang.String mimeType = object.realmGet$mimeType();
                if (mimeType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mimeTypeIndex, rowIndex, mimeType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mimeTypeIndex, rowIndex, false);
                }
                java.lang.String projectName = object.realmGet$projectName();
                if (projectName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.projectNameIndex, rowIndex, projectName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.projectNameIndex, rowIndex, false);
                }
                // Replaces labelIds the same way groups was replaced above.
                OsList osLabelIdsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.labelIdsIndex);
                osLabelIdsList.removeAll();
                RealmList<Long> labelIds = object.realmGet$labelIds();
                if (labelIds != null) {
                    for (Long labelIdsItem : labelIds) {
                        if (labelIdsItem == null) {
                            osLabelIdsList.addNull();
                        } else {
                            osLabelIdsList.addLong(labelIdsItem.longValue());
                        }
                    }
                }
                Table.nativeSetFloat(tableNativePtr, columnInfo.rotationDegreesIndex, rowIndex, object.realmGet$rotationDegrees(), false);
                java.lang.String workingOrderTask = object.realmGet$workingOrderTask();
                if (workingOrderTask != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.workingOrderTaskIndex, rowIndex, workingOrderTask, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.workingOrderTaskIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged WorkingOrderFileEntry holding the managed object's current values.
     * Returns null when realmObject is null or currentDepth exceeds maxDepth. The cache maps each
     * managed object to its copy and to the shallowest depth at which it was copied.
     */
    public static WorkingOrderFileEntry createDetachedCopy(WorkingOrderFileEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // For example, with maxDepth 0 a call at depth 0 produces a copy, while a call at depth 1
        // returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        WorkingOrderFileEntry unmanagedObject;
        // First encounter: a new unmanaged object is created and cached with the current depth
        // before any field is copied.
        if (cachedObject == null) {
            unmanagedObject = new WorkingOrderFileEntry();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy already made at the same depth or a shallower one is reused as is. For
            // example, one cached at depth 0 is returned unchanged for a request at depth 2.
            if (currentDepth >= cachedObject.minDepth) {
                return (WorkingOrderFileEntry) cachedObject.object;
            } else {
                // Seen before only at a deeper level: the existing copy is refilled and its
                // recorded minimum depth is lowered to this level.
                unmanagedObject = (WorkingOrderFileEntry) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$project(realmObject.realmGet$project());
        unmanagedObject.realmSet$workingOrder(realmObject.realmGet$workingOrder());
        unmanagedObject.realmSet$chatRoomId(realmObject.realmGet$chatRoomId());
        unmanagedObject.realmSet$relType(realmObject.realmGet$relType());
        unmanagedObject.realmSet$relKey(realmObject.realmGet$relKey());
        unmanagedObject.realmSet$filePath(realmObject.realmGet$filePath());
        unmanagedObject.realmSet$thumbPath(realmObject.realmGet$thumbPath());
        unmanagedObject.realmSet$fileName(realmObject.realmGet$fileName());
        unmanagedObject.realmSet$desc(realmObject.realmGet$desc());
        unmanagedObject.realmSet$uploader(realmObject.realmGet$uploader());
        unmanagedObject.realmSet$category(realmObject.realmGet$category());
        unmanagedObject.realmSet$gpsLat(realmObject.realmGet$gpsLat());
        unmanagedObject.realmSet$gpsLong(realmObject.realmGet$gpsLong());
        unmanagedObject.realmSet$scaffold(realmObject.realmGet$scaffold());
        // Each list gets a fresh unmanaged RealmList filled with addAll, so the detached copy
        // holds its own elements rather than a view of the stored list.
        unmanagedObject.realmSet$groups(new RealmList<Integer>());
        unmanagedObject.realmGet$groups().addAll(realmObject.realmGet$groups());
        unmanagedObject.realmSet$isVisible(realmObject.realmGet$isVisible());
        unmanagedObject.realmSet$workingOrderName(realmObject.realmGet$workingOrderName());
        unmanagedObject.realmSet$workingOrderDate(realmObject.realmGet$workingOrderDate());
        unmanagedObject.realmSet$uploadTime(realmObject.realmGet$uploadTime());
        unmanagedObject.realmSet$creationTime(realmObject.realmGet$creationTime());
        unmanagedObject.realmSet$mimeType(realmObject.realmGet$mimeType());
        unmanagedObject.realmSet$projectName(realmObject.realmGet$projectName());
        unmanagedObject.realmSet$labelIds(new RealmList<Long>());
        unmanagedObject.realmGet$labelIds().addAll(realmObject.realmGet$labelIds());
        unmanagedObject.realmSet$rotationDegrees(realmObject.realmGet$rotationDegrees());
        unmanagedObject.realmSet$workingOrderTask(realmObject.realmGet$workingOrderTask());
        // On an unmanaged object, this setter simply assigns the key, so the copy keeps the same
        // compoundKey.
        unmanagedObject.realmSet$compoundKey(realmObject.realmGet$compoundKey());
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row that holds newObject's compoundKey with every field of
     * newObject, then returns realmObject, the proxy copyOrUpdate built for that row. All columns
     * are written, so nulls and lists in newObject replace the stored values.
     */
    static WorkingOrderFileEntry update(Realm realm, WorkingOrderFileEntryColumnInfo columnInfo, WorkingOrderFileEntry realmObject, WorkingOrderFileEntry newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(WorkingOrderFileEntry.class);
        // The flags passed in by the caller control how the builder applies the update.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.idIndex, newObject.realmGet$id());
        builder.addInteger(columnInfo.projectIndex, newObject.realmGet$project());
        builder.addInteger(columnInfo.workingOrderIndex, newObject.realmGet$workingOrder());
        builder.addInteger(columnInfo.chatRoomIdIndex, newObject.realmGet$chatRoomId());
        builder.addString(columnInfo.relTypeIndex, newObject.realmGet$relType());
        builder.addString(columnInfo.relKeyIndex, newObject.realmGet$relKey());
        builder.addString(columnInfo.filePathIndex, newObject.realmGet$filePath());
        builder.addString(columnInfo.thumbPathIndex, newObject.realmGet$thumbPath());
        builder.addString(columnInfo.fileNameIndex, newObject.realmGet$fileName());
        builder.addString(columnInfo.descIndex, newObject.realmGet$desc());
        builder.addInteger(columnInfo.uploaderIndex, newObject.realmGet$uploader());
        builder.addString(columnInfo.categoryIndex, newObject.realmGet$category());
        builder.addDouble(columnInfo.gpsLatIndex, newObject.realmGet$gpsLat());
        builder.addDouble(columnInfo.gpsLongIndex, newObject.realmGet$gpsLong());
        builder.addString(columnInfo.scaffoldIndex, newObject.realmGet$scaffold());
        builder.addIntegerList(columnInfo.groupsIndex, newObject.realmGet$groups());
        builder.addBoolean(columnInfo.isVisibleIndex, newObject.realmGet$isVisible());
        builder.addString(columnInfo.workingOrderNameIndex, newObject.realmGet$workingOrderName());
        builder.addString(columnInfo.workingOrderDateIndex, newObject.realmGet$workingOrderDate());
        builder.addString(columnInfo.uploadTimeIndex, newObject.realmGet$uploadTime());
        builder.addString(columnInfo.creationTimeIndex, newObject.realmGet$creationTime());
        builder.addString(columnInfo.mimeTypeIndex, newObject.realmGet$mimeType());
        builder.addString(columnInfo.projectNameIndex, newObject.realmGet$projectName());
        builder.addLongList(columnInfo.labelIdsIndex, newObject.realmGet$labelIds());
        builder.addFloat(columnInfo.rotationDegreesIndex, newObject.realmGet$rotationDegrees());
        builder.addString(columnInfo.workingOrderTaskIndex, newObject.realmGet$workingOrderTask());
        // The key is included so the builder can identify which existing row to overwrite.
        builder.addString(columnInfo.compoundKeyIndex, newObject.realmGet$compoundKey());
        // Writes all collected values onto the existing top-level object instead of creating a new
        // row.
        builder.updateExistingTopLevelObject();
        // The returned proxy is the one already bound to the updated row, so its getters show the
        // new values.
        return realmObject;
    }

}
