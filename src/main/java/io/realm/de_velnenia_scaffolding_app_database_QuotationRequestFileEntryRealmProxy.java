/*
 * Maps the QuotationRequestFileEntry model onto a Realm table through three parts: a column-key
 * cache resolved from the schema, static helpers that copy, detach and insert objects, and a proxy
 * subclass whose getters and setters read and write one stored row directly. createProxy puts
 * realm, row and column info into BaseRealm.objectContext, constructs the proxy, and then clears
 * the context; realm$injectObjectContext copies that context into proxyState, so it only works
 * between those two steps. copy and the insert methods write rows column by column using the keys
 * held in QuotationRequestFileEntryColumnInfo. createDetachedCopy goes the other way, reading a
 * managed row into a plain object, and every accessor checks the realm's validity before touching
 * the row.
 */
package io.realm;

import de.velnenia.scaffolding.app.database.QuotationRequestFileEntry;

import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObject;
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
 * Each instance stands for one stored row and keeps no field values of its own. State lives in
 * proxyState (realm and row) and columnInfo (column keys), and every overridden accessor goes
 * through them. Equality and hashing use realm path, table and object key, not field contents.
 */
public class de_velnenia_scaffolding_app_database_QuotationRequestFileEntryRealmProxy extends QuotationRequestFileEntry
    implements RealmObjectProxy {

    public static final class ClassNameHelper {
    }

    // ---- column info classes ----
    static final class QuotationRequestFileEntryColumnInfo extends ColumnInfo {

        //---- fields ----
        long idColumnKey;
        long requestIdColumnKey;
        long filePathColumnKey;
        long thumbPathColumnKey;
        long fileNameColumnKey;
        long descColumnKey;
        long uploaderColumnKey;
        long gpsLatColumnKey;
        long gpsLongColumnKey;
        long uploadTimeColumnKey;
        long mimeTypeColumnKey;

        /**
         * Resolves the column key of each of the 11 persisted properties from the schema entry
         * named QuotationRequestFileEntry. The count passed to super matches the number of
         * addColumnDetails calls, so adding a property means changing both. Each call passes the
         * same string for both name arguments.
         */
        QuotationRequestFileEntryColumnInfo(OsSchemaInfo schemaInfo) {
            super(11);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("QuotationRequestFileEntry");
            idColumnKey = addColumnDetails("id", "id", objectSchemaInfo);
            requestIdColumnKey = addColumnDetails("requestId", "requestId", objectSchemaInfo);
            filePathColumnKey = addColumnDetails("filePath", "filePath", objectSchemaInfo);
            thumbPathColumnKey = addColumnDetails("thumbPath", "thumbPath", objectSchemaInfo);
            fileNameColumnKey = addColumnDetails("fileName", "fileName", objectSchemaInfo);
            descColumnKey = addColumnDetails("desc", "desc", objectSchemaInfo);
            uploaderColumnKey = addColumnDetails("uploader", "uploader", objectSchemaInfo);
            gpsLatColumnKey = addColumnDetails("gpsLat", "gpsLat", objectSchemaInfo);
            gpsLongColumnKey = addColumnDetails("gpsLong", "gpsLong", objectSchemaInfo);
            uploadTimeColumnKey = addColumnDetails("uploadTime", "uploadTime", objectSchemaInfo);
            mimeTypeColumnKey = addColumnDetails("mimeType", "mimeType", objectSchemaInfo);
        }

        /**
         * Copies every column key from src to dst, field by field. Both arguments must be
         * QuotationRequestFileEntryColumnInfo or the casts throw ClassCastException. A column
         * added to the class but left out here would keep its old key in dst after copying.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final QuotationRequestFileEntryColumnInfo src_ = (QuotationRequestFileEntryColumnInfo) src;
            final QuotationRequestFileEntryColumnInfo dst_ = (QuotationRequestFileEntryColumnInfo) dst;

            dst_.idColumnKey = src_.idColumnKey;

            dst_.requestIdColumnKey = src_.requestIdColumnKey;

            dst_.filePathColumnKey = src_.filePathColumnKey;

            dst_.thumbPathColumnKey = src_.thumbPathColumnKey;

            dst_.fileNameColumnKey = src_.fileNameColumnKey;

            dst_.descColumnKey = src_.descColumnKey;

            dst_.uploaderColumnKey = src_.uploaderColumnKey;

            dst_.gpsLatColumnKey = src_.gpsLatColumnKey;

            dst_.gpsLongColumnKey = src_.gpsLongColumnKey;

            dst_.uploadTimeColumnKey = src_.uploadTimeColumnKey;

            dst_.mimeTypeColumnKey = src_.mimeTypeColumnKey;

        }
    }

    // ---- fields ----
    private static final OsObjectSchemaInfo SCHEMA_INFO = createExpectedObjectSchemaInfo();

    /**
     * Column keys used by every accessor. They are set once in realm$injectObjectContext from the
     * shared object context.
     */
    private QuotationRequestFileEntryColumnInfo columnInfo;
    /**
     * Links this proxy to its realm and row. It is null until realm$injectObjectContext runs, and
     * that method uses the null check so it runs only once per instance.
     */
    private ProxyState<QuotationRequestFileEntry> proxyState;

    /**
     * Only marks construction as finished. proxyState must already have been filled by
     * realm$injectObjectContext before this line, or it throws NullPointerException. Until this
     * call proxyState reports being under construction, and that is when the setters take their
     * default-value path.
     */
    de_velnenia_scaffolding_app_database_QuotationRequestFileEntryRealmProxy()
    {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info, the default-value flag and the excluded-field list out of
     * BaseRealm.objectContext into new state. The data it reads is only meaningful between the
     * objectContext.set and clear calls that createProxy makes around construction. A second call
     * returns at once, so existing state is never replaced.
     */
    @Override
    public void realm$injectObjectContext()
    {
        if (proxyState!=null)
        {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was set with this class's column info, as createProxy does.
        columnInfo = (QuotationRequestFileEntryColumnInfo) context.getColumnInfo();
        proxyState=new ProxyState<QuotationRequestFileEntry>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag travels with proxyState; the setters read it while construction
        // is still in progress.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Creates a new row in this realm holding newObject's field values and returns a proxy for it.
     * The cache is checked first and written after creation, so an object met twice in one copy
     * operation maps to a single row. All 11 columns go to one OsObjectBuilder and are written
     * together by createNewObject, rather than set one by one on an existing row.
     */
    public static QuotationRequestFileEntry copy(Realm realm, QuotationRequestFileEntryColumnInfo columnInfo, QuotationRequestFileEntry newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (QuotationRequestFileEntry) cachedRealmObject;
        }

        // The table comes from the target realm, so the new row is created there regardless of
        // where newObject came from.
        Table table = realm.getTable(QuotationRequestFileEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColumnKey, newObject.realmGet$id());
        builder.addInteger(columnInfo.requestIdColumnKey, newObject.realmGet$requestId());
        builder.addString(columnInfo.filePathColumnKey, newObject.realmGet$filePath());
        builder.addString(columnInfo.thumbPathColumnKey, newObject.realmGet$thumbPath());
        builder.addString(columnInfo.fileNameColumnKey, newObject.realmGet$fileName());
        builder.addString(columnInfo.descColumnKey, newObject.realmGet$desc());
        builder.addInteger(columnInfo.uploaderColumnKey, newObject.realmGet$uploader());
        builder.addDouble(columnInfo.gpsLatColumnKey, newObject.realmGet$gpsLat());
        builder.addDouble(columnInfo.gpsLongColumnKey, newObject.realmGet$gpsLong());
        builder.addString(columnInfo.uploadTimeColumnKey, newObject.realmGet$uploadTime());
        builder.addString(columnInfo.mimeTypeColumnKey, newObject.realmGet$mimeType());


        // createNewObject inserts the row and returns it. createProxy then wraps it with column
        // info taken from the realm's schema, not from the columnInfo argument.
        de_velnenia_scaffolding_app_database_QuotationRequestFileEntryRealmProxy realmObject = createProxy(realm, builder.createNewObject());
        cache.put(newObject, realmObject);

        return realmObject;
    }

    /**
     * Returns object unchanged when it is a live proxy already attached to a realm at the same
     * path; otherwise it copies the object into this realm. Unmanaged objects, frozen proxies and
     * proxies without a realm all fall through to the copy.
     */
    public static QuotationRequestFileEntry copyOrUpdate(Realm realm, QuotationRequestFileEntryColumnInfo columnInfo, QuotationRequestFileEntry object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // isFrozen is tested first, so a frozen proxy never reaches the thread check and is
            // never returned as-is.
            if (!RealmObject.isFrozen(object) && proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Thread ids are compared before paths. A realm at the same path but on another
                // thread therefore throws IllegalArgumentException instead of having its object
                // returned unchanged.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file path means the object already lives here, so no copy
                // is made. A live proxy from a different file on the same thread falls through and
                // is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already copied earlier in the same operation resolves to its existing proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (QuotationRequestFileEntry) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Builds an unmanaged QuotationRequestFileEntry holding the current values of a managed one.
     * The cache maps each source to its copy and the smallest depth it was reached at, so repeated
     * references share one copy. Example with maxDepth 1: a call at depth 2 returns null. A source
     * cached at minDepth 0 and reached again at depth 1 returns the cached copy untouched. One
     * cached at minDepth 1 and reached at depth 0 reuses the same copy, lowers minDepth to 0 and
     * copies the fields again.
     */
    public static QuotationRequestFileEntry createDetachedCopy(QuotationRequestFileEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, no copy is made.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        QuotationRequestFileEntry unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new QuotationRequestFileEntry();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reaching the source at the same or a deeper level than before adds nothing, so the
            // cached copy is returned as it is.
            if (currentDepth >= cachedObject.minDepth) {
                return (QuotationRequestFileEntry) cachedObject.object;
            } else {
                unmanagedObject = (QuotationRequestFileEntry) cachedObject.object;
                cachedObject.minDepth = currentDepth; // Reset the cached data for further reuse.
            }
        }
        // realmObject must be a managed proxy; the cast throws ClassCastException for a plain
        // model instance. The field reads below go through the proxy getters, each of which checks
        // the realm's validity.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of realmGet$id
        unmanagedObject.realmSet$id(realmObject.realmGet$id());

        // Deep copy of realmGet$requestId
        unmanagedObject.realmSet$requestId(realmObject.realmGet$requestId());

        // Deep copy of realmGet$filePath
        unmanagedObject.realmSet$filePath(realmObject.realmGet$filePath());

        // Deep copy of realmGet$thumbPath
        unmanagedObject.realmSet$thumbPath(realmObject.realmGet$thumbPath());

        // Deep copy of realmGet$fileName
        unmanagedObject.realmSet$fileName(realmObject.realmGet$fileName());

        // Deep copy of realmGet$desc
        unmanagedObject.realmSet$desc(realmObject.realmGet$desc());

        // Deep copy of realmGet$uploader
        unmanagedObject.realmSet$uploader(realmObject.realmGet$uploader());

        // Deep copy of realmGet$gpsLat
        unmanagedObject.realmSet$gpsLat(realmObject.realmGet$gpsLat());

        // Deep copy of realmGet$gpsLong
        unmanagedObject.realmSet$gpsLong(realmObject.realmGet$gpsLong());

        // Deep copy of realmGet$uploadTime
        unmanagedObject.realmSet$uploadTime(realmObject.realmGet$uploadTime());

        // Deep copy of realmGet$mimeType
        unmanagedObject.realmSet$mimeType(realmObject.realmGet$mimeType());

        // All 11 fields are plain values, so copying needs no recursion and the depth arguments
        // only decide whether this object itself is copied.
        return unmanagedObject;
    }

    /**
     * Sets the shared object context to this realm and row, with the schema's column info, default
     * values not accepted and no excluded fields. It then constructs the proxy and clears the
     * context. The clear must follow construction so that later constructions do not pick up this
     * row. Because acceptDefaultValue is false here, setter calls made while the proxy is under
     * construction are dropped rather than written to the row.
     */
    static de_velnenia_scaffolding_app_database_QuotationRequestFileEntryRealmProxy createProxy(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(QuotationRequestFileEntry.class), false, Collections.<String>emptyList());
        de_velnenia_scaffolding_app_database_QuotationRequestFileEntryRealmProxy obj = new de_velnenia_scaffolding_app_database_QuotationRequestFileEntryRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Writes object as a new row and returns its object key, or returns the existing key when
     * object is a live proxy of a realm at the same path. Unlike copy, it creates no proxy and
     * makes no thread comparison. The key goes into the cache before the columns are filled. id
     * and requestId are always written; each nullable column is written only when its value is
     * non-null, so a null leaves whatever the new row started with.
     */
    public static long insert(Realm realm, QuotationRequestFileEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // Matches by path only; a frozen proxy fails this test and is written again as a new
            // row.
            if (!RealmObject.isFrozen(object) && objectProxy.realmGet$proxyState().getRealm$realm() != null
                && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())
            ) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(QuotationRequestFileEntry.class);
        long tableNativePtr = table.getNativePtr();
        QuotationRequestFileEntryColumnInfo columnInfo = (QuotationRequestFileEntryColumnInfo) realm.getSchema().getColumnInfo(QuotationRequestFileEntry.class);
        // createRow adds an empty row and returns its key. Every nativeSet call below addresses
        // that row by this key through the table's native pointer.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        // The last argument is false on these writes, whereas the setters pass true for writes
        // made during construction with accepted default values.
        Table.nativeSetLong(tableNativePtr, columnInfo.idColumnKey, objKey, object.realmGet$id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.requestIdColumnKey, objKey, object.realmGet$requestId(), false);
        String realmGet$filePath = object.realmGet$filePath();
        if (realmGet$filePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.filePathColumnKey, objKey, realmGet$filePath, false);
        }
        String realmGet$thumbPath = object.realmGet$thumbPath();
        if (realmGet$thumbPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbPathColumnKey, objKey, realmGet$thumbPath, false);
        }
        String realmGet$fileName = object.realmGet$fileName();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileNameColumnKey, objKey, realmGet$fileName, false);
        }
        String realmGet$desc = object.realmGet$desc();
        if (realmGet$desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descColumnKey, objKey, realmGet$desc, false);
        }
        // uploader is read as a Number and stored through longValue().
        Number realmGet$uploader = object.realmGet$uploader();
        if (realmGet$uploader != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.uploaderColumnKey, objKey, realmGet$uploader.longValue(), false);
        }
        Double realmGet$gpsLat = object.realmGet$gpsLat();
        if (realmGet$gpsLat != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.gpsLatColumnKey, objKey, realmGet$gpsLat, false);
        }
        Double realmGet$gpsLong = object.realmGet$gpsLong();
        if (realmGet$gpsLong != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.gpsLongColumnKey, objKey, realmGet$gpsLong, false);
        }
        String realmGet$uploadTime = object.realmGet$uploadTime();
        if (realmGet$uploadTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uploadTimeColumnKey, objKey, realmGet$uploadTime, false);
        }
        String realmGet$mimeType = object.realmGet$mimeType();
        if (realmGet$mimeType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mimeTypeColumnKey, objKey, realmGet$mimeType, false);
        }
        return objKey;
    }

    /**
     * Inserts a sequence of objects, each cast to QuotationRequestFileEntry, so any other model
     * type throws ClassCastException. Table, native pointer and column info are looked up once for
     * the whole loop. Live proxies of a realm at this path are recorded with their existing key
     * instead of getting a row. Nothing is returned; callers read the assigned keys from the
     * cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(QuotationRequestFileEntry.class);
        long tableNativePtr = table.getNativePtr();
        QuotationRequestFileEntryColumnInfo columnInfo = (QuotationRequestFileEntryColumnInfo) realm.getSchema().getColumnInfo(QuotationRequestFileEntry.class);
        QuotationRequestFileEntry object = null;
        while (objects.hasNext()) {
            object = (QuotationRequestFileEntry) objects.next();
            // Objects already in the cache, including ones inserted earlier in this loop, are
            // skipped, so an instance that appears twice yields one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (!RealmObject.isFrozen(object) && objectProxy.realmGet$proxyState().getRealm$realm() != null
                        && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())
                    ) {
                        // continue skips the column writes because the row already exists in this
                        // realm.
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                Table.nativeSetLong(tableNativePtr, columnInfo.idColumnKey, objKey, object.realmGet$id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.requestIdColumnKey, objKey, object.realmGet$requestId(), false);
                String realmGet$filePath = object.realmGet$filePath();
                if (realmGet$filePath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.filePathColumnKey, objKey, realmGet$filePath, false);
                }
                String realmGet$thumbPath = object.realmGet$thumbPath();
                if (realmGet$thumbPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.thumbPathColumnKey, objKey, realmGet$thumbPath, false);
                }
                String realmGet$fileName = object.realmGet$fileName();
                if (realmGet$fileName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fileNameColumnKey, objKey, realmGet$fileName, false);
                }
                String realmGet$desc = object.realmGet$desc();
                if (realmGet$desc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descColumnKey, objKey, realmGet$desc, false);
                }
                Number realmGet$uploader = object.realmGet$uploader();
                if (realmGet$uploader != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.uploaderColumnKey, objKey, realmGet$uploader.longValue(), false);
                }
                Double realmGet$gpsLat = object.realmGet$gpsLat();
                if (realmGet$gpsLat != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.gpsLatColumnKey, objKey, realmGet$gpsLat, false);
                }
                Double realmGet$gpsLong = object.realmGet$gpsLong();
                if (realmGet$gpsLong != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.gpsLongColumnKey, objKey, realmGet$gpsLong, false);
                }
                String realmGet$uploadTime = object.realmGet$uploadTime();
                if (realmGet$uploadTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uploadTimeColumnKey, objKey, realmGet$uploadTime, false);
                }
                String realmGet$mimeType = object.realmGet$mimeType();
                if (realmGet$mimeType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mimeTypeColumnKey, objKey, realmGet$mimeType, false);
                }
            }
        }
    }

    /**
     * Same flow as the single-object insert, with one difference: a null nullable column is set to
     * null explicitly through nativeSetNull instead of being skipped. No existing row is looked up
     * by value. A new row is created each time, unless object is a live proxy at this realm's
     * path, whose key is returned.
     */
    public static long insertOrUpdate(Realm realm, QuotationRequestFileEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (!RealmObject.isFrozen(object) && objectProxy.realmGet$proxyState().getRealm$realm() != null
                && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())
            ) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(QuotationRequestFileEntry.class);
        long tableNativePtr = table.getNativePtr();
        QuotationRequestFileEntryColumnInfo columnInfo = (QuotationRequestFileEntryColumnInfo) realm.getSchema().getColumnInfo(QuotationRequestFileEntry.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.idColumnKey, objKey, object.realmGet$id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.requestIdColumnKey, objKey, object.realmGet$requestId(), false);
        String realmGet$filePath = object.realmGet$filePath();
        long filePathColumnKey = columnInfo.filePathColumnKey;
        if (realmGet$filePath != null) {
            Table.nativeSetString(tableNativePtr, filePathColumnKey, objKey, realmGet$filePath, false);
        } else {
            // The explicit null write leaves the column null whatever value the new row started
            // with.
            Table.nativeSetNull(tableNativePtr, filePathColumnKey, objKey, false);
        }
        String realmGet$thumbPath = object.realmGet$thumbPath();
        long thumbPathColumnKey = columnInfo.thumbPathColumnKey;
        if (realmGet$thumbPath != null) {
            Table.nativeSetString(tableNativePtr, thumbPathColumnKey, objKey, realmGet$thumbPath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, thumbPathColumnKey, objKey, false);
        }
        String realmGet$fileName = object.realmGet$fileName();
        long fileNameColumnKey = columnInfo.fileNameColumnKey;
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, fileNameColumnKey, objKey, realmGet$fileName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, fileNameColumnKey, objKey, false);
        }
        String realmGet$desc = object.realmGet$desc();
        long descColumnKey = columnInfo.descColumnKey;
        if (realmGet$desc != null) {
            Table.nativeSetString(tableNativePtr, descColumnKey, objKey, realmGet$desc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, descColumnKey, objKey, false);
        }
        Number realmGet$uploader = object.realmGet$uploader();
        long uploaderColumnKey = columnInfo.uploaderColumnKey;
        if (realmGet$uploader != null) {
            Table.nativeSetLong(tableNativePtr, uploaderColumnKey, objKey, realmGet$uploader.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, uploaderColumnKey, objKey, false);
        }
        Double realmGet$gpsLat = object.realmGet$gpsLat();
        long gpsLatColumnKey = columnInfo.gpsLatColumnKey;
        if (realmGet$gpsLat != null) {
            Table.nativeSetDouble(tableNativePtr, gpsLatColumnKey, objKey, realmGet$gpsLat, false);
        } else {
            Table.nativeSetNull(tableNativePtr, gpsLatColumnKey, objKey, false);
        }
        Double realmGet$gpsLong = object.realmGet$gpsLong();
        long gpsLongColumnKey = columnInfo.gpsLongColumnKey;
        if (realmGet$gpsLong != null) {
            Table.nativeSetDouble(tableNativePtr, gpsLongColumnKey, objKey, realmGet$gpsLong, false);
        } else {
            Table.nativeSetNull(tableNativePtr, gpsLongColumnKey, objKey, false);
        }
        String realmGet$uploadTime = object.realmGet$uploadTime();
        long uploadTimeColumnKey = columnInfo.uploadTimeColumnKey;
        if (realmGet$uploadTime != null) {
            Table.nativeSetString(tableNativePtr, uploadTimeColumnKey, objKey, realmGet$uploadTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, uploadTimeColumnKey, objKey, false);
        }
        String realmGet$mimeType = object.realmGet$mimeType();
        long mimeTypeColumnKey = columnInfo.mimeTypeColumnKey;
        if (realmGet$mimeType != null) {
            Table.nativeSetString(tableNativePtr, mimeTypeColumnKey, objKey, realmGet$mimeType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, mimeTypeColumnKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate. It has the same cache skipping and same-realm shortcut as the
     * batch insert, plus the explicit null writes of the single insertOrUpdate. Example: entries
     * A, B, A, where B is a live proxy of this realm, give one new row for A and B's existing key
     * in the cache; the second A is skipped because A is already cached.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(QuotationRequestFileEntry.class);
        long tableNativePtr = table.getNativePtr();
        QuotationRequestFileEntryColumnInfo columnInfo = (QuotationRequestFileEntryColumnInfo) realm.getSchema().getColumnInfo(QuotationRequestFileEntry.class);
        QuotationRequestFileEntry object = null;
        while (objects.hasNext()) {
            object = (QuotationRequestFileEntry) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (!RealmObject.isFrozen(object) && objectProxy.realmGet$proxyState().getRealm$realm() != null
                        && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())
                    ) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                Table.nativeSetLong(tableNativePtr, columnInfo.idColumnKey, objKey, object.realmGet$id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.requestIdColumnKey, objKey, object.realmGet$requestId(), false);
                String realmGet$filePath = object.realmGet$filePath();
                long filePathColumnKey = columnInfo.filePathColumnKey;
                if (realmGet$filePath != null) {
                    Table.nativeSetString(tableNativePtr, filePathColumnKey, objKey, realmGet$filePath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, filePathColumnKey, objKey, false);
                }
                String realmGet$thumbPath = object.realmGet$thumbPath();
                long thumbPathColumnKey = columnInfo.thumbPathColumnKey;
                if (realmGet$thumbPath != null) {
                    Table.nativeSetString(tableNativePtr, thumbPathColumnKey, objKey, realmGet$thumbPath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, thumbPathColumnKey, objKey, false);
                }
                String realmGet$fileName = object.realmGet$fileName();
                long fileNameColumnKey = columnInfo.fileNameColumnKey;
                if (realmGet$fileName != null) {
                    Table.nativeSetString(tableNativePtr, fileNameColumnKey, objKey, realmGet$fileName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, fileNameColumnKey, objKey, false);
                }
                String realmGet$desc = object.realmGet$desc();
                long descColumnKey = columnInfo.descColumnKey;
                if (realmGet$desc != null) {
                    Table.nativeSetString(tableNativePtr, descColumnKey, objKey, realmGet$desc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, descColumnKey, objKey, false);
                }
                Number realmGet$uploader = object.realmGet$uploader();
                long uploaderColumnKey = columnInfo.uploaderColumnKey;
                if (realmGet$uploader != null) {
                    Table.nativeSetLong(tableNativePtr, uploaderColumnKey, objKey, realmGet$uploader.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, uploaderColumnKey, objKey, false);
                }
                Double realmGet$gpsLat = object.realmGet$gpsLat();
                long gpsLatColumnKey = columnInfo.gpsLatColumnKey;
                if (realmGet$gpsLat != null) {
                    Table.nativeSetDouble(tableNativePtr, gpsLatColumnKey, objKey, realmGet$gpsLat, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, gpsLatColumnKey, objKey, false);
                }
                Double realmGet$gpsLong = object.realmGet$gpsLong();
                long gpsLongColumnKey = columnInfo.gpsLongColumnKey;
                if (realmGet$gpsLong != null) {
                    Table.nativeSetDouble(tableNativePtr, gpsLongColumnKey, objKey, realmGet$gpsLong, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, gpsLongColumnKey, objKey, false);
                }
                String realmGet$uploadTime = object.realmGet$uploadTime();
                long uploadTimeColumnKey = columnInfo.uploadTimeColumnKey;
                if (realmGet$uploadTime != null) {
                    Table.nativeSetString(tableNativePtr, uploadTimeColumnKey, objKey, realmGet$uploadTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, uploadTimeColumnKey, objKey, false);
                }
                String realmGet$mimeType = object.realmGet$mimeType();
                long mimeTypeColumnKey = columnInfo.mimeTypeColumnKey;
                if (realmGet$mimeType != null) {
                    Table.nativeSetString(tableNativePtr, mimeTypeColumnKey, objKey, realmGet$mimeType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, mimeTypeColumnKey, objKey, false);
                }
            }
        }
    }

    /**
     * Exposes this proxy's state to the static helpers, which read realm and row from it to detect
     * objects already managed at a given path.
     */
    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Returns the schema description built once when the class is initialised, so every call
     * yields the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return SCHEMA_INFO;
    }

    /**
     * Builds a new column-key cache for the given schema on each call; the schema must contain
     * this class's entry.
     */
    public static QuotationRequestFileEntryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new QuotationRequestFileEntryColumnInfo(schemaInfo);
    }

    /**
     * Describes the class as 11 persisted properties and 0 computed ones, matching the counts
     * given to the builder. For addPersistedProperty the three booleans are primary key, indexed
     * and required. No column is a primary key or indexed, and only id and requestId are required,
     * fitting their primitive int accessors; the other nine may hold null, as the nullable getters
     * expect.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "QuotationRequestFileEntry", false, 11, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "requestId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "filePath", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "thumbPath", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "fileName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "desc", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "uploader", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "gpsLat", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "gpsLong", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "uploadTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "mimeType", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Two proxies are equal only when they share class, realm file path, frozen state, realm
     * version, table name and object key; field values are never compared. Example: two separate
     * proxies for key 12 in the same file at the same version are equal. A frozen and a live proxy
     * for that row are not equal, and neither are proxies read at different versions.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;

        de_velnenia_scaffolding_app_database_QuotationRequestFileEntryRealmProxy otherObj = (de_velnenia_scaffolding_app_database_QuotationRequestFileEntryRealmProxy)other;

        // Both proxies must have a realm, since getPath is called on each. The comparison that
        // follows also treats two null paths as equal.
        BaseRealm realm = (BaseRealm)proxyState.getRealm$realm();
        BaseRealm otherRealm = (BaseRealm)otherObj.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing version IDs keeps apart snapshots of the same row taken at different versions
        // of the realm.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        // Table names are compared so that rows with equal keys in different tables stay distinct.
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = otherObj.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared last; they identify the row within its table.
        if (proxyState.getRow$realm().getObjectKey() != otherObj.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Combines realm path, table name and object key with the usual 17/31 scheme, leaving out
     * frozen state and version. Equal proxies agree on all three inputs, so equal objects still
     * hash alike. For object key 5 the last term adds (int)(5 ^ (5 >>> 32)) = 5; the XOR with the
     * upper half folds a 64-bit key into an int.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Every getter first calls checkIfValid on its realm, so a read fails when the realm reports
     * itself invalid instead of touching the row. String columns come back as stored, null
     * included.
     */
    @Override
    public String realmGet$desc() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.descColumnKey);
    }

    @Override
    public String realmGet$fileName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.fileNameColumnKey);
    }

    @Override
    public String realmGet$filePath() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.filePathColumnKey);
    }

    /**
     * getDouble returns a primitive that cannot express null, so isNull is checked first, and a
     * null column comes back as null.
     */
    @Override
    public Double realmGet$gpsLat() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.gpsLatColumnKey)) {
            return null;
        }
        return proxyState.getRow$realm().getDouble(columnInfo.gpsLatColumnKey);
    }

    /**
     * Same null-first read as realmGet$gpsLat, for the gpsLong column.
     */
    @Override
    public Double realmGet$gpsLong() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.gpsLongColumnKey)) {
            return null;
        }
        return proxyState.getRow$realm().getDouble(columnInfo.gpsLongColumnKey);
    }

    /**
     * Stored as a long and narrowed to int. The cast keeps the low 32 bits, so a stored value
     * outside the int range would come back changed; for example, 2^32 + 1 reads as 1.
     */
    @Override
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColumnKey);
    }

    @Override
    public String realmGet$mimeType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.mimeTypeColumnKey);
    }

    /**
     * Same long-to-int narrowing as realmGet$id.
     */
    @Override
    public int realmGet$requestId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.requestIdColumnKey);
    }

    @Override
    public String realmGet$thumbPath() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.thumbPathColumnKey);
    }

    @Override
    public String realmGet$uploadTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.uploadTimeColumnKey);
    }

    /**
     * A nullable Long: isNull is checked before getLong for the same reason as in the gps getters,
     * and a non-null value is boxed.
     */
    @Override
    public Long realmGet$uploader() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.uploaderColumnKey)) {
            return null;
        }
        return proxyState.getRow$realm().getLong(columnInfo.uploaderColumnKey);
    }

    /**
     * Two paths. During construction the write goes through the table with a trailing true
     * argument, and happens only if the context accepts default values. After construction the
     * method checks validity and writes through the row. In both paths null clears the column with
     * setNull.
     */
    @Override
    public void realmSet$desc(String value) {
        // While under construction, only accepted default values are written, through the table.
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, as createProxy passes it, the value is dropped and
            // the row keeps what it was created with.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descColumnKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.descColumnKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descColumnKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.descColumnKey, value);
    }

    /**
     * Same two-path pattern as realmSet$desc, for the fileName column.
     */
    @Override
    public void realmSet$fileName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fileNameColumnKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.fileNameColumnKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fileNameColumnKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.fileNameColumnKey, value);
    }

    /**
     * Same two-path pattern as realmSet$desc, for the filePath column.
     */
    @Override
    public void realmSet$filePath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.filePathColumnKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.filePathColumnKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.filePathColumnKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.filePathColumnKey, value);
    }

    /**
     * Double counterpart of the string setters. After construction the row and column key are held
     * in locals; null goes to setNull, and any other value is unboxed into setDouble.
     */
    @Override
    public void realmSet$gpsLat(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.gpsLatColumnKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.gpsLatColumnKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        Row row = proxyState.getRow$realm();
        long gpsLatColumnKey = columnInfo.gpsLatColumnKey;
        if (value == null) {
            row.setNull(gpsLatColumnKey);
            return;
        }
        row.setDouble(gpsLatColumnKey, value);
    }

    @Override
    public void realmSet$gpsLong(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.gpsLongColumnKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.gpsLongColumnKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        Row row = proxyState.getRow$realm();
        long gpsLongColumnKey = columnInfo.gpsLongColumnKey;
        if (value == null) {
            row.setNull(gpsLongColumnKey);
            return;
        }
        row.setDouble(gpsLongColumnKey, value);
    }

    /**
     * id is a primitive int, so there is no null branch. The int is widened to long for storage
     * (-3 becomes -3L), and realmGet$id narrows it back without loss.
     */
    @Override
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.idColumnKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.idColumnKey, value);
    }

    @Override
    public void realmSet$mimeType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mimeTypeColumnKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.mimeTypeColumnKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mimeTypeColumnKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mimeTypeColumnKey, value);
    }

    /**
     * Same int-to-long write as realmSet$id, with no null case.
     */
    @Override
    public void realmSet$requestId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.requestIdColumnKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.requestIdColumnKey, value);
    }

    /**
     * Same two-path pattern as realmSet$desc, for the thumbPath column.
     */
    @Override
    public void realmSet$thumbPath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.thumbPathColumnKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.thumbPathColumnKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.thumbPathColumnKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.thumbPathColumnKey, value);
    }

    @Override
    public void realmSet$uploadTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.uploadTimeColumnKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.uploadTimeColumnKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.uploadTimeColumnKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.uploadTimeColumnKey, value);
    }

    /**
     * Unlike id, uploader accepts null and stores it with setNull; a non-null Long is unboxed into
     * setLong.
     */
    @Override
    public void realmSet$uploader(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.uploaderColumnKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.uploaderColumnKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        Row row = proxyState.getRow$realm();
        long uploaderColumnKey = columnInfo.uploaderColumnKey;
        if (value == null) {
            row.setNull(uploaderColumnKey);
            return;
        }
        row.setLong(uploaderColumnKey, value);
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid fails, before any getter runs. Otherwise
     * it lists every field as {name:value} pairs separated by commas inside proxy[...], for
     * example QuotationRequestFileEntry = proxy[{id:3},{requestId:7},{filePath:null},...].
     * Nullable fields print the word null when empty. Each nullable getter is called twice, once
     * for the test and once for the value.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("QuotationRequestFileEntry = proxy[");
        {
            stringBuilder.append("{");
            stringBuilder.append("id");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$id());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("requestId");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$requestId());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("filePath");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$filePath() != null ? realmGet$filePath() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("thumbPath");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$thumbPath() != null ? realmGet$thumbPath() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("fileName");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$fileName() != null ? realmGet$fileName() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("desc");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$desc() != null ? realmGet$desc() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("uploader");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$uploader() != null ? realmGet$uploader() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("gpsLat");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$gpsLat() != null ? realmGet$gpsLat() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("gpsLong");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$gpsLong() != null ? realmGet$gpsLong() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("uploadTime");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$uploadTime() != null ? realmGet$uploadTime() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("mimeType");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$mimeType() != null ? realmGet$mimeType() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
