/*
 * Maps ProfilePictureEntry objects onto rows of a Realm table keyed by the long field pnr. It does
 * this through a proxy subclass whose realmGet$ and realmSet$ overrides read and write row columns
 * instead of Java fields. Column indexes live in ProfilePictureEntryColumnInfo, resolved against
 * the static schema that j() builds. A new proxy's b() takes those indexes and its ProxyState
 * values from the context returned by BaseRealm.K.get(), so g() and u() fill that context with
 * context.g(...) just before constructing a proxy. g() and f() copy a plain object in, updating
 * the row with the same pnr through v() or inserting a new one; n(), o(), r() and t() write rows
 * directly with native calls and record row indexes; i() copies a managed object back out to a
 * plain one up to a depth limit.
 */
package io.realm;

import de.velnenia.scaffolding.app.database.ProfilePictureEntry;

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
 * The accessors below all go through proxyState and columnInfo, which are assigned only in b();
 * until then both fields are null.
 */
public class de_velnenia_scaffolding_app_database_ProfilePictureEntryRealmProxy extends ProfilePictureEntry
        implements RealmObjectProxy
{

    public static final class ClassNameHelper
    {
    }

    /**
     * Holds the column index of each of the eight persisted fields; the 8 passed to super matches
     * that count and the eight fields j() declares.
     */
    static final class ProfilePictureEntryColumnInfo extends ColumnInfo
    {
        long pnrIndex;
        long fidIndex;
        long pathIndex;
        long uploadTimeIndex;
        long syncedIndex;
        long descriptionIndex;
        long fileNameIndex;
        long fileExtensionIndex;

        ProfilePictureEntryColumnInfo(OsSchemaInfo schemaInfo)
        {
            super(8);
            // Every index is resolved by field name in the schema entry "ProfilePictureEntry", the
            // class name j() registers; note the Java-side path field is stored in the column
            // "_path", held here as pathIndex.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ProfilePictureEntry");
            this.pnrIndex = b("pnr", "pnr", objectSchemaInfo);
            this.fidIndex = b("fid", "fid", objectSchemaInfo);
            this.pathIndex = b("_path", "_path", objectSchemaInfo);
            this.uploadTimeIndex = b("uploadTime", "uploadTime", objectSchemaInfo);
            this.syncedIndex = b("synced", "synced", objectSchemaInfo);
            this.descriptionIndex = b("description", "description", objectSchemaInfo);
            this.fileNameIndex = b("fileName", "fileName", objectSchemaInfo);
            this.fileExtensionIndex = b("fileExtension", "fileExtension", objectSchemaInfo);
        }

        /**
         * Copies all eight indexes from src into dst. Both arguments must really be
         * ProfilePictureEntryColumnInfo, or the casts throw ClassCastException. A field added to
         * this class must also be copied here, or dst keeps its old index for it.
         */
        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst)
        {
            final ProfilePictureEntryColumnInfo srcInfo = (ProfilePictureEntryColumnInfo) src;
            final ProfilePictureEntryColumnInfo dstInfo = (ProfilePictureEntryColumnInfo) dst;
            dstInfo.pnrIndex = srcInfo.pnrIndex;
            dstInfo.fidIndex = srcInfo.fidIndex;
            dstInfo.pathIndex = srcInfo.pathIndex;
            dstInfo.uploadTimeIndex = srcInfo.uploadTimeIndex;
            dstInfo.syncedIndex = srcInfo.syncedIndex;
            dstInfo.descriptionIndex = srcInfo.descriptionIndex;
            dstInfo.fileNameIndex = srcInfo.fileNameIndex;
            dstInfo.fileExtensionIndex = srcInfo.fileExtensionIndex;
        }
    }

    /**
     * Built once when the class is initialised, so j() runs a single time and l() hands every
     * caller this same instance.
     */
    private static final OsObjectSchemaInfo schemaInfo = j();
    private ProfilePictureEntryColumnInfo columnInfo;
    private ProxyState<ProfilePictureEntry> proxyState;

    de_velnenia_scaffolding_app_database_ProfilePictureEntryRealmProxy()
    {
        proxyState.p();
    }

    @Override
    public void b()
    {
        if (proxyState != null)
        {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.K.get();
        columnInfo = (ProfilePictureEntryColumnInfo) context.c();
        proxyState = new ProxyState<>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public ProxyState<?> c()
    {
        return proxyState;
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$pnr()
    {
        // Every getter and setter runs proxyState.f().h() before touching the row. The getters
        // then read their column, by index, from the row that proxyState.g() returns.
        proxyState.f().h();
        return (long) proxyState.g().p(columnInfo.pnrIndex);
    }

    @Override
    public void realmSet$pnr(long value)
    {
        // When proxyState.i() is true, the new key is dropped silently. Otherwise the call always
        // ends in a RealmException, so pnr only gets its value when a row is built, as f(), v(),
        // n() and r() do.
        if (proxyState.i())
        {
            return;
        }
        proxyState.f().h();
        throw new RealmException("Primary key field 'pnr' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$fid()
    {
        proxyState.f().h();
        return (long) proxyState.g().p(columnInfo.fidIndex);
    }

    @Override
    public void realmSet$fid(long value)
    {
        // Two write paths. When proxyState.i() is true, the value is written only if
        // proxyState.d() is also true, through the row's table f() with row.R() as the row key and
        // a trailing true. When proxyState.i() is false, the value goes straight to the row
        // through t().
        if (proxyState.i())
        {
            if (!proxyState.d())
            {
                return;
            }
            Row row = proxyState.g();
            row.f().O(columnInfo.fidIndex, row.R(), value, true);
            return;
        }
        proxyState.f().h();
        proxyState.g().t(columnInfo.fidIndex, value);
    }

    @Override
    public String realmGet$_path()
    {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.pathIndex);
    }

    @Override
    public void realmSet$_path(String value)
    {
        if (proxyState.i())
        {
            if (!proxyState.d())
            {
                return;
            }
            Row row = proxyState.g();
            // A null takes a separate table call (P) from a non-null value (Q). j() declares this
            // column with its last flag clear, like the other string columns, which is what lets
            // the setters store null at all.
            if (value == null)
            {
                row.f().P(columnInfo.pathIndex, row.R(), true);
                return;
            }
            row.f().Q(columnInfo.pathIndex, row.R(), value, true);
            return;
        }
        proxyState.f().h();
        // Outside the i() branch, the same split applies: null goes through the row's C and any
        // other value through d.
        if (value == null)
        {
            proxyState.g().C(columnInfo.pathIndex);
        }
        else
        {
            proxyState.g().d(columnInfo.pathIndex, value);
        }
    }

    @Override
    public String realmGet$uploadTime()
    {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.uploadTimeIndex);
    }

    @Override
    public void realmSet$uploadTime(String value)
    {
        // Same two-path pattern as realmSet$_path, applied to the uploadTime column.
        if (proxyState.i())
        {
            if (!proxyState.d())
            {
                return;
            }
            Row row = proxyState.g();
            if (value == null)
            {
                row.f().P(columnInfo.uploadTimeIndex, row.R(), true);
                return;
            }
            row.f().Q(columnInfo.uploadTimeIndex, row.R(), value, true);
            return;
        }
        proxyState.f().h();
        if (value == null)
        {
            proxyState.g().C(columnInfo.uploadTimeIndex);
        }
        else
        {
            proxyState.g().d(columnInfo.uploadTimeIndex, value);
        }
    }

    @Override
    public boolean realmGet$synced()
    {
        proxyState.f().h();
        // The synced column is declared in j() with the same last flag set as the long columns,
        // and it is read as a primitive boolean through n, so the getter has no null case.
        return proxyState.g().n(columnInfo.syncedIndex);
    }

    @Override
    public void realmSet$synced(boolean value)
    {
        // Same two paths as realmSet$fid, but with the boolean write calls K and g. There is no
        // null branch because the parameter is a primitive.
        if (proxyState.i())
        {
            if (!proxyState.d())
            {
                return;
            }
            Row row = proxyState.g();
            row.f().K(columnInfo.syncedIndex, row.R(), value, true);
            return;
        }
        proxyState.f().h();
        proxyState.g().g(columnInfo.syncedIndex, value);
    }

    @Override
    public String realmGet$description()
    {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.descriptionIndex);
    }

    @Override
    public void realmSet$description(String value)
    {
        // Same two-path, null-split pattern as realmSet$_path, applied to the description column.
        if (proxyState.i())
        {
            if (!proxyState.d())
            {
                return;
            }
            Row row = proxyState.g();
            if (value == null)
            {
                row.f().P(columnInfo.descriptionIndex, row.R(), true);
                return;
            }
            row.f().Q(columnInfo.descriptionIndex, row.R(), value, true);
            return;
        }
        proxyState.f().h();
        if (value == null)
        {
            proxyState.g().C(columnInfo.descriptionIndex);
        }
        else
        {
            proxyState.g().d(columnInfo.descriptionIndex, value);
        }
    }

    @Override
    public String realmGet$fileName()
    {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.fileNameIndex);
    }

    @Override
    public void realmSet$fileName(String value)
    {
        // Same two-path, null-split pattern as realmSet$_path, applied to the fileName column.
        if (proxyState.i())
        {
            if (!proxyState.d())
            {
                return;
            }
            Row row = proxyState.g();
            if (value == null)
            {
                row.f().P(columnInfo.fileNameIndex, row.R(), true);
                return;
            }
            row.f().Q(columnInfo.fileNameIndex, row.R(), value, true);
            return;
        }
        proxyState.f().h();
        if (value == null)
        {
            proxyState.g().C(columnInfo.fileNameIndex);
        }
        else
        {
            proxyState.g().d(columnInfo.fileNameIndex, value);
        }
    }

    @Override
    public String realmGet$fileExtension()
    {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.fileExtensionIndex);
    }

    @Override
    public void realmSet$fileExtension(String value)
    {
        // Same two-path, null-split pattern as realmSet$_path, applied to the fileExtension
        // column.
        if (proxyState.i())
        {
            if (!proxyState.d())
            {
                return;
            }
            Row row = proxyState.g();
            if (value == null)
            {
                row.f().P(columnInfo.fileExtensionIndex, row.R(), true);
                return;
            }
            row.f().Q(columnInfo.fileExtensionIndex, row.R(), value, true);
            return;
        }
        proxyState.f().h();
        if (value == null)
        {
            proxyState.g().C(columnInfo.fileExtensionIndex);
        }
        else
        {
            proxyState.g().d(columnInfo.fileExtensionIndex, value);
        }
    }

    /**
     * Declares the table schema: the class name "ProfilePictureEntry", then one c call per
     * persisted field, in the same order as the indexes kept in ProfilePictureEntryColumnInfo.
     */
    private static OsObjectSchemaInfo j()
    {
        // The 8 here matches the eight c calls below; if a field is added, this count, super(8)
        // and both copy lists must change together.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ProfilePictureEntry", false, 8, 0);
        // Only pnr has its first flag set, matching its role as the unchangeable primary key in
        // realmSet$pnr. The last flag is set for the three primitive fields (pnr, fid, synced) and
        // clear for the five strings, which the setters allow to be null.
        builder.c("", "pnr", RealmFieldType.INTEGER, true, false, true);
        builder.c("", "fid", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "_path", RealmFieldType.STRING, false, false, false);
        builder.c("", "uploadTime", RealmFieldType.STRING, false, false, false);
        builder.c("", "synced", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "description", RealmFieldType.STRING, false, false, false);
        builder.c("", "fileName", RealmFieldType.STRING, false, false, false);
        builder.c("", "fileExtension", RealmFieldType.STRING, false, false, false);
        return builder.e();
    }

    @SuppressWarnings("all")
    public static OsObjectSchemaInfo l()
    {
        return schemaInfo;
    }

    /**
     * Resolves fresh column indexes against the supplied OsSchemaInfo. Unlike the static schema,
     * this result depends on the schema it is given.
     */
    public static ProfilePictureEntryColumnInfo h(OsSchemaInfo schemaInfo)
    {
        return new ProfilePictureEntryColumnInfo(schemaInfo);
    }

    /**
     * Wraps an existing row in a new proxy. The context is filled with the realm, the row, the
     * column info that realm.A() holds for ProfilePictureEntry, false and an empty list. The
     * constructor then runs while the context holds those values, and context.a() is called
     * afterwards.
     */
    static de_velnenia_scaffolding_app_database_ProfilePictureEntryRealmProxy u(BaseRealm realm, Row row)
    {
        final BaseRealm.RealmObjectContext context = BaseRealm.K.get();
        context.g(realm, row, realm.A().i(ProfilePictureEntry.class), false, Collections.emptyList());
        de_velnenia_scaffolding_app_database_ProfilePictureEntryRealmProxy proxy = new de_velnenia_scaffolding_app_database_ProfilePictureEntryRealmProxy();
        context.a();
        return proxy;
    }

    /**
     * Copies object into realm, or updates the existing row when update is true and a row with the
     * same pnr exists. The result is always a proxy bound to realm, or object itself when it
     * already lives there. Example: with update true and pnr 42 stored at row 3, a proxy for row 3
     * is cached and v() rewrites it. With pnr 42 absent, or with update false, f() inserts a new
     * row.
     */
    public static ProfilePictureEntry g(Realm realm, ProfilePictureEntryColumnInfo columnInfo,
            ProfilePictureEntry object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags)
    {
        // An unfrozen proxy that already has a realm is either rejected, when otherRealm.C differs
        // from realm.C, or returned unchanged when both realms share a path. Every other object,
        // frozen ones included, falls through to copying.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object))
        {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.c().f() != null)
            {
                final BaseRealm otherRealm = proxy.c().f();
                if (otherRealm.C != realm.C)
                {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath()))
                {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.K.get();
        // The identity cache returns a proxy already made earlier in this pass, so an object
        // reached twice maps to a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null)
        {
            return (ProfilePictureEntry) cachedRealmObject;
        }
        de_velnenia_scaffolding_app_database_ProfilePictureEntryRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate)
        {
            Table table = realm.g1(ProfilePictureEntry.class);
            // The lookup uses the pnr value of the incoming object; a result of -1 means no row
            // carries that key.
            long rowIndex = table.h(columnInfo.pnrIndex, object.realmGet$pnr());
            if (rowIndex == -1L)
            {
                // No existing row with this primary key: fall back to a plain copy
                canUpdate = false;
            }
            else
            {
                try
                {
                    // The context must hold the found row while the constructor runs. The finally
                    // block makes context.a() run even when construction throws.
                    context.g(realm, table.x(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new de_velnenia_scaffolding_app_database_ProfilePictureEntryRealmProxy();
                    // The cache entry is added before v() runs, keyed by the incoming plain object
                    // and pointing at the proxy for the existing row.
                    cache.put(object, realmObject);
                }
                finally
                {
                    context.a();
                }
            }
        }
        // update is passed on to f() unchanged, but f() never reads it.
        return canUpdate ? v(realm, columnInfo, realmObject, object, cache, flags) : f(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts a new row. Every field of newObject, pnr included, is handed to an OsObjectBuilder
     * together with its column index. builder.T0() yields the row and u() wraps it in a proxy. The
     * result is cached under newObject, so later lookups in the same pass reuse it.
     */
    public static ProfilePictureEntry f(Realm realm, ProfilePictureEntryColumnInfo columnInfo,
            ProfilePictureEntry newObject, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags)
    {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null)
        {
            return (ProfilePictureEntry) cachedRealmObject;
        }
        Table table = realm.g1(ProfilePictureEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.C0(columnInfo.pnrIndex, newObject.realmGet$pnr());
        builder.C0(columnInfo.fidIndex, newObject.realmGet$fid());
        builder.P0(columnInfo.pathIndex, newObject.realmGet$_path());
        builder.P0(columnInfo.uploadTimeIndex, newObject.realmGet$uploadTime());
        builder.p0(columnInfo.syncedIndex, newObject.realmGet$synced());
        builder.P0(columnInfo.descriptionIndex, newObject.realmGet$description());
        builder.P0(columnInfo.fileNameIndex, newObject.realmGet$fileName());
        builder.P0(columnInfo.fileExtensionIndex, newObject.realmGet$fileExtension());
        de_velnenia_scaffolding_app_database_ProfilePictureEntryRealmProxy managedCopy = u(realm, builder.T0());
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Writes one object straight into the table and returns its row index, without making a proxy.
     * An unfrozen proxy already in a realm with the same path just returns its own row key R(),
     * and nothing is written. Otherwise the row is found by pnr with nativeFindFirstInt or made
     * with createRowWithPrimaryKey. Null strings are skipped rather than written; r() writes them
     * as null instead.
     */
    public static long n(Realm realm, ProfilePictureEntry object,
            Map<RealmModel, Long> cache)
    {
        if (object instanceof RealmObjectProxy &&
                !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null &&
                ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath()))
        {
            return ((RealmObjectProxy) object).c().g().R();
        }
        Table table = realm.g1(ProfilePictureEntry.class);
        long tableNativePtr = table.getNativePtr();
        ProfilePictureEntryColumnInfo columnInfo = (ProfilePictureEntryColumnInfo) realm.A().i(ProfilePictureEntry.class);
        long pkColumnIndex = columnInfo.pnrIndex;
        long rowIndex = -1L;
        Long primaryKeyValue = object.realmGet$pnr();
        if (primaryKeyValue != null)
        {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$pnr());
        }
        if (rowIndex == -1L)
        {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$pnr());
        }
        else
        {
            // The row already existed, so primaryKeyValue is passed to Table.S before any column
            // writes; r() has no such call.
            Table.S(primaryKeyValue);
        }
        // The row index is recorded under the source object before the field writes, so o() and
        // t() skip the object if it turns up again with the same cache.
        cache.put(object, rowIndex);
        // fid and synced are primitives, so they are written on every call; only the string
        // columns depend on null checks.
        Table.nativeSetLong(tableNativePtr, columnInfo.fidIndex, rowIndex, object.realmGet$fid(), false);
        String realmGet$_path = object.realmGet$_path();
        if (realmGet$_path != null)
        {
            Table.nativeSetString(tableNativePtr, columnInfo.pathIndex, rowIndex, realmGet$_path, false);
        }
        String realmGet$uploadTime = object.realmGet$uploadTime();
        if (realmGet$uploadTime != null)
        {
            Table.nativeSetString(tableNativePtr, columnInfo.uploadTimeIndex, rowIndex, realmGet$uploadTime, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.syncedIndex, rowIndex, object.realmGet$synced(), false);
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null)
        {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        }
        String realmGet$fileName = object.realmGet$fileName();
        if (realmGet$fileName != null)
        {
            Table.nativeSetString(tableNativePtr, columnInfo.fileNameIndex, rowIndex, realmGet$fileName, false);
        }
        String realmGet$fileExtension = object.realmGet$fileExtension();
        if (realmGet$fileExtension != null)
        {
            Table.nativeSetString(tableNativePtr, columnInfo.fileExtensionIndex, rowIndex, realmGet$fileExtension, false);
        }
        return rowIndex;
    }

    /**
     * Runs the per-object steps of n() for each object from the iterator. The table, its native
     * pointer and the column info are looked up once, before the loop. An empty iterator writes
     * nothing, and unlike n() nothing is returned: the cache is the only output.
     */
    public static void o(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel, Long> cache)
    {
        Table table = realm.g1(ProfilePictureEntry.class);
        long tableNativePtr = table.getNativePtr();
        ProfilePictureEntryColumnInfo columnInfo = (ProfilePictureEntryColumnInfo) realm.A().i(ProfilePictureEntry.class);
        long pkColumnIndex = columnInfo.pnrIndex;
        ProfilePictureEntry object = null;
        while (objects.hasNext())
        {
            object = (ProfilePictureEntry) objects.next();
            // A duplicate object in the iterator, or one already handled by an earlier call
            // sharing this cache, is written only once.
            if (cache.containsKey(object))
            {
                continue;
            }
            if (object instanceof RealmObjectProxy &&
                    !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null &&
                    ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath()))
            {
                // A managed proxy from a realm with the same path only has its row key recorded;
                // its columns are not rewritten.
                cache.put(object, ((RealmObjectProxy) object).c().g().R());
                continue;
            }
            long rowIndex = -1L;
            Long primaryKeyValue = object.realmGet$pnr();
            if (primaryKeyValue != null)
            {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$pnr());
            }
            if (rowIndex == -1L)
            {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$pnr());
            }
            else
            {
                Table.S(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.fidIndex, rowIndex, object.realmGet$fid(), false);
            String realmGet$_path = object.realmGet$_path();
            if (realmGet$_path != null)
            {
                Table.nativeSetString(tableNativePtr, columnInfo.pathIndex, rowIndex, realmGet$_path, false);
            }
            String realmGet$uploadTime = object.realmGet$uploadTime();
            if (realmGet$uploadTime != null)
            {
                Table.nativeSetString(tableNativePtr, columnInfo.uploadTimeIndex, rowIndex, realmGet$uploadTime, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.syncedIndex, rowIndex, object.realmGet$synced(), false);
            String realmGet$description = object.realmGet$description();
            if (realmGet$description != null)
            {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
            }
            String realmGet$fileName = object.realmGet$fileName();
            if (realmGet$fileName != null)
            {
                Table.nativeSetString(tableNativePtr, columnInfo.fileNameIndex, rowIndex, realmGet$fileName, false);
            }
            String realmGet$fileExtension = object.realmGet$fileExtension();
            if (realmGet$fileExtension != null)
            {
                Table.nativeSetString(tableNativePtr, columnInfo.fileExtensionIndex, rowIndex, realmGet$fileExtension, false);
            }
        }
    }

    /**
     * Insert-or-update for one object. It works like n(), but a row found by pnr is reused without
     * calling Table.S, and every string column is written even when null. Example: an object with
     * a null description clears that column here, where n() leaves the column untouched.
     */
    public static long r(Realm realm, ProfilePictureEntry object,
            Map<RealmModel, Long> cache)
    {
        if (object instanceof RealmObjectProxy &&
                !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null &&
                ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath()))
        {
            return ((RealmObjectProxy) object).c().g().R();
        }
        Table table = realm.g1(ProfilePictureEntry.class);
        long tableNativePtr = table.getNativePtr();
        ProfilePictureEntryColumnInfo columnInfo = (ProfilePictureEntryColumnInfo) realm.A().i(ProfilePictureEntry.class);
        long pkColumnIndex = columnInfo.pnrIndex;
        long rowIndex = -1L;
        Object primaryKeyValue = object.realmGet$pnr();
        if (primaryKeyValue != null)
        {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$pnr());
        }
        if (rowIndex == -1L)
        {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$pnr());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.fidIndex, rowIndex, object.realmGet$fid(), false);
        String realmGet$_path = object.realmGet$_path();
        // The index is read into a local because both branches, the set and the clear, use it.
        long pathIndex = columnInfo.pathIndex;
        if (realmGet$_path != null)
        {
            Table.nativeSetString(tableNativePtr, pathIndex, rowIndex, realmGet$_path, false);
        }
        else
        {
            Table.nativeSetNull(tableNativePtr, pathIndex, rowIndex, false);
        }
        String realmGet$uploadTime = object.realmGet$uploadTime();
        long uploadTimeIndex = columnInfo.uploadTimeIndex;
        if (realmGet$uploadTime != null)
        {
            Table.nativeSetString(tableNativePtr, uploadTimeIndex, rowIndex, realmGet$uploadTime, false);
        }
        else
        {
            Table.nativeSetNull(tableNativePtr, uploadTimeIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.syncedIndex, rowIndex, object.realmGet$synced(), false);
        String realmGet$description = object.realmGet$description();
        long descriptionIndex = columnInfo.descriptionIndex;
        if (realmGet$description != null)
        {
            Table.nativeSetString(tableNativePtr, descriptionIndex, rowIndex, realmGet$description, false);
        }
        else
        {
            Table.nativeSetNull(tableNativePtr, descriptionIndex, rowIndex, false);
        }
        String realmGet$fileName = object.realmGet$fileName();
        long fileNameIndex = columnInfo.fileNameIndex;
        if (realmGet$fileName != null)
        {
            Table.nativeSetString(tableNativePtr, fileNameIndex, rowIndex, realmGet$fileName, false);
        }
        else
        {
            Table.nativeSetNull(tableNativePtr, fileNameIndex, rowIndex, false);
        }
        String realmGet$fileExtension = object.realmGet$fileExtension();
        long fileExtensionIndex = columnInfo.fileExtensionIndex;
        if (realmGet$fileExtension != null)
        {
            Table.nativeSetString(tableNativePtr, fileExtensionIndex, rowIndex, realmGet$fileExtension, false);
        }
        else
        {
            Table.nativeSetNull(tableNativePtr, fileExtensionIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of r(): for each object not already in the cache it finds or creates the row by
     * pnr and writes every column, nulls included. The table, pointer and column info are resolved
     * once before the loop.
     */
    public static void t(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel, Long> cache)
    {
        Table table = realm.g1(ProfilePictureEntry.class);
        long tableNativePtr = table.getNativePtr();
        ProfilePictureEntryColumnInfo columnInfo = (ProfilePictureEntryColumnInfo) realm.A().i(ProfilePictureEntry.class);
        long pkColumnIndex = columnInfo.pnrIndex;
        ProfilePictureEntry object = null;
        while (objects.hasNext())
        {
            object = (ProfilePictureEntry) objects.next();
            // Objects already present in the cache, whether from this loop or an earlier call, are
            // skipped so they are written once.
            if (cache.containsKey(object))
            {
                continue;
            }
            if (object instanceof RealmObjectProxy &&
                    !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null &&
                    ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath()))
            {
                cache.put(object, ((RealmObjectProxy) object).c().g().R());
                continue;
            }
            long rowIndex = -1L;
            Object primaryKeyValue = object.realmGet$pnr();
            if (primaryKeyValue != null)
            {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$pnr());
            }
            if (rowIndex == -1L)
            {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$pnr());
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.fidIndex, rowIndex, object.realmGet$fid(), false);
            String realmGet$_path = object.realmGet$_path();
            long pathIndex = columnInfo.pathIndex;
            if (realmGet$_path != null)
            {
                Table.nativeSetString(tableNativePtr, pathIndex, rowIndex, realmGet$_path, false);
            }
            else
            {
                Table.nativeSetNull(tableNativePtr, pathIndex, rowIndex, false);
            }
            String realmGet$uploadTime = object.realmGet$uploadTime();
            long uploadTimeIndex = columnInfo.uploadTimeIndex;
            if (realmGet$uploadTime != null)
            {
                Table.nativeSetString(tableNativePtr, uploadTimeIndex, rowIndex, realmGet$uploadTime, false);
            }
            else
            {
                Table.nativeSetNull(tableNativePtr, uploadTimeIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.syncedIndex, rowIndex, object.realmGet$synced(), false);
            String realmGet$description = object.realmGet$description();
            long descriptionIndex = columnInfo.descriptionIndex;
            if (realmGet$description != null)
            {
                Table.nativeSetString(tableNativePtr, descriptionIndex, rowIndex, realmGet$description, false);
            }
            else
            {
                Table.nativeSetNull(tableNativePtr, descriptionIndex, rowIndex, false);
            }
            String realmGet$fileName = object.realmGet$fileName();
            long fileNameIndex = columnInfo.fileNameIndex;
            if (realmGet$fileName != null)
            {
                Table.nativeSetString(tableNativePtr, fileNameIndex, rowIndex, realmGet$fileName, false);
            }
            else
            {
                Table.nativeSetNull(tableNativePtr, fileNameIndex, rowIndex, false);
            }
            String realmGet$fileExtension = object.realmGet$fileExtension();
            long fileExtensionIndex = columnInfo.fileExtensionIndex;
            if (realmGet$fileExtension != null)
            {
                Table.nativeSetString(tableNativePtr, fileExtensionIndex, rowIndex, realmGet$fileExtension, false);
            }
            else
            {
                Table.nativeSetNull(tableNativePtr, fileExtensionIndex, rowIndex, false);
            }
        }
    }

    /**
     * Makes an unmanaged ProfilePictureEntry holding the field values of realmObject, sharing one
     * copy per source object through cache. The depth arguments bound how far nested copies go;
     * this class has no link fields, so only the top-level check matters here.
     */
    public static ProfilePictureEntry i(ProfilePictureEntry realmObject,
            int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache)
    {
        // Example: with maxDepth 1, a call at currentDepth 2 returns null. A null object also
        // returns null at any depth.
        if (currentDepth > maxDepth || realmObject == null)
        {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ProfilePictureEntry unmanagedObject;
        if (cachedObject == null)
        {
            unmanagedObject = new ProfilePictureEntry();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        else
        {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a)
            {
                // Example: a copy cached at depth 1 and reached again at depth 2 gives 2 >= 1, so
                // the cached copy returns unchanged.
                return (ProfilePictureEntry) cachedObject.b;
            }
            else
            {
                // Example: a copy cached at depth 3 and reached at depth 1 keeps the same plain
                // object, lowers cachedObject.a to 1, and refills its fields below.
                unmanagedObject = (ProfilePictureEntry) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).c().f();
        // unmanagedObject is a plain ProfilePictureEntry, not this proxy, so these calls reach the
        // base class setters. The proxy's pnr setter, which throws, is never involved.
        unmanagedObject.realmSet$pnr(realmObject.realmGet$pnr());
        unmanagedObject.realmSet$fid(realmObject.realmGet$fid());
        unmanagedObject.realmSet$_path(realmObject.realmGet$_path());
        unmanagedObject.realmSet$uploadTime(realmObject.realmGet$uploadTime());
        unmanagedObject.realmSet$synced(realmObject.realmGet$synced());
        unmanagedObject.realmSet$description(realmObject.realmGet$description());
        unmanagedObject.realmSet$fileName(realmObject.realmGet$fileName());
        unmanagedObject.realmSet$fileExtension(realmObject.realmGet$fileExtension());
        return unmanagedObject;
    }

    /**
     * Hands every value of newObject, pnr included, to an OsObjectBuilder on the
     * ProfilePictureEntry table. It then calls builder.V0() instead of the T0() that f() uses. No
     * new proxy is made: the realmObject that g() bound to the matched row is returned.
     */
    static ProfilePictureEntry v(Realm realm, ProfilePictureEntryColumnInfo columnInfo,
            ProfilePictureEntry realmObject, ProfilePictureEntry newObject,
            Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags)
    {
        Table table = realm.g1(ProfilePictureEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.C0(columnInfo.pnrIndex, newObject.realmGet$pnr());
        builder.C0(columnInfo.fidIndex, newObject.realmGet$fid());
        builder.P0(columnInfo.pathIndex, newObject.realmGet$_path());
        builder.P0(columnInfo.uploadTimeIndex, newObject.realmGet$uploadTime());
        builder.p0(columnInfo.syncedIndex, newObject.realmGet$synced());
        builder.P0(columnInfo.descriptionIndex, newObject.realmGet$description());
        builder.P0(columnInfo.fileNameIndex, newObject.realmGet$fileName());
        builder.P0(columnInfo.fileExtensionIndex, newObject.realmGet$fileExtension());
        builder.V0();
        return realmObject;
    }

    /**
     * Equal only when both objects are this exact proxy class and share the realm path, the realm
     * F() value, F's version ID, the table name and the row key R(). The same row seen at two
     * different version IDs therefore compares unequal.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        de_velnenia_scaffolding_app_database_ProfilePictureEntryRealmProxy aProfilePictureEntry = (de_velnenia_scaffolding_app_database_ProfilePictureEntryRealmProxy) o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aProfilePictureEntry.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.F() != otherRealm.F()) return false;
        if (!realm.F.getVersionID().equals(otherRealm.F.getVersionID())) return false;

        String tableName = proxyState.g().f().u();
        String otherTableName = aProfilePictureEntry.proxyState.g().f().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().R() != aProfilePictureEntry.proxyState.g().R()) return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        // Hashes the same realm path, table name and row key that equals compares, so equal
        // proxies produce equal hashes. A null path or name contributes 0.
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().f().u();
        long rowIndex = proxyState.g().R();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The two halves of the row key are folded with XOR before truncation. Example: row key 5
        // contributes 5, and row key 4294967297, which is 2^32 + 1, becomes 0x100000000, which
        // truncates to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString()
    {
        // An invalid object returns before any getter touches its row. A valid one prints, for
        // example: ProfilePictureEntry =
        // proxy[{pnr:3},{fid:7},{_path:null},{uploadTime:null},{synced:false},{description:null},{fileName:null},{fileExtension:null}].
        if (!RealmObject.isValid(this))
        {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ProfilePictureEntry = proxy[");
        stringBuilder.append("{pnr:");
        stringBuilder.append(realmGet$pnr());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fid:");
        stringBuilder.append(realmGet$fid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_path:");
        // A null string prints as the text null. Each string getter is called twice here: once for
        // the null test and once for the value.
        stringBuilder.append(realmGet$_path() != null ? realmGet$_path() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uploadTime:");
        stringBuilder.append(realmGet$uploadTime() != null ? realmGet$uploadTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{synced:");
        stringBuilder.append(realmGet$synced());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileName:");
        stringBuilder.append(realmGet$fileName() != null ? realmGet$fileName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileExtension:");
        stringBuilder.append(realmGet$fileExtension() != null ? realmGet$fileExtension() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
