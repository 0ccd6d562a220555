/*
 * Maps EmployeeEntry objects onto rows of a Realm table with 23 columns, with pnr as the key that
 * every row lookup uses. Static helpers copy plain objects into a realm, either as new rows or by
 * overwriting the row with the same pnr (f, e, u). Other helpers insert one object or a batch
 * without making proxies (l, n, o, r); the last two also write nulls over existing values. A
 * further helper, h, turns a managed object back into a plain copy. Each proxy instance reaches
 * its row through the ProxyState Z and the column keys in Y, which b() fills from the shared
 * object context that t() and f() prepare just before constructing a proxy.
 */
package io.realm;

import de.velnenia.scaffolding.app.database.EmployeeEntry;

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
 * Proxy class to access a row of object type EmployeeEntry that is managed by Realm.
 */
public class de_velnenia_scaffolding_app_database_EmployeeEntryRealmProxy extends EmployeeEntry
    implements RealmObjectProxy {

    /**
     * Binds this proxy to its row on the first call and does nothing on later ones, because a
     * non-null Z marks the binding as done. The column keys and the four values passed to Z all
     * come from the context returned by BaseRealm.K.get(). So whoever builds a proxy must fill
     * that context first, as t() and f() do by calling g() before the constructor and a() after
     * it.
     */
    @Override
    public void b() {
        if (Z != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.K.get();
        // The cast requires that the context carry this class's column info; column info of
        // another model would fail here with ClassCastException.
        Y = (EmployeeEntryColumnInfo) context.c();
        // The ProxyState wraps this proxy before the context values are copied into it; every
        // accessor below reaches the realm and the row only through Z.
        Z = new ProxyState<EmployeeEntry>(this);
        Z.r(context.e());
        Z.s(context.f());
        Z.o(context.b());
        Z.q(context.d());
    }

    /**
     * Returns Z, so static helpers here can reach another object's BaseRealm through c().f() and
     * its Row through c().g(), as f(), l(), n(), o(), r() and h() do.
     */
    @Override
    public ProxyState<?> c() {
        return Z;
    }

    /**
     * Declares the EmployeeEntry schema with 23 properties. The count passed to the builder
     * matches the 23 c() calls below and the 23 keys in EmployeeEntryColumnInfo. Adding a property
     * therefore means changing all three, plus the copy, insert, detach and toString code. It runs
     * once, through the initializer of a0.
     */
    private static OsObjectSchemaInfo i() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "EmployeeEntry", false, 23, 0);
        // pnr is the only property whose first flag is true; the rest of this class treats pnr as
        // the primary key, creating rows with createRowWithPrimaryKey and refusing changes in
        // realmSet$pnr.
        builder.c("", "pnr", RealmFieldType.INTEGER, true, false, true);
        builder.c("", "firstName", RealmFieldType.STRING, false, false, false);
        builder.c("", "lastName", RealmFieldType.STRING, false, false, false);
        builder.c("", "displayName", RealmFieldType.STRING, false, false, false);
        builder.c("", "address", RealmFieldType.STRING, false, false, false);
        builder.c("", "zipCode", RealmFieldType.STRING, false, false, false);
        builder.c("", "city", RealmFieldType.STRING, false, false, false);
        builder.c("", "phoneNumber", RealmFieldType.STRING, false, false, false);
        builder.c("", "profession", RealmFieldType.STRING, false, false, false);
        builder.c("", "validSince", RealmFieldType.STRING, false, false, false);
        builder.c("", "validUntil", RealmFieldType.STRING, false, false, false);
        builder.c("", "birthDate", RealmFieldType.STRING, false, false, false);
        builder.c("", "nationality", RealmFieldType.STRING, false, false, false);
        builder.c("", "comment", RealmFieldType.STRING, false, false, false);
        // mostRecentContractId is an INTEGER column whose last flag is false. Its getter checks
        // for a null cell and returns Integer, and the insert methods skip it or set it to null
        // when the Java value is null.
        builder.c("", "mostRecentContractId", RealmFieldType.INTEGER, false, false, false);
        builder.c("", "profilePictureUrl", RealmFieldType.STRING, false, false, false);
        builder.c("", "email", RealmFieldType.STRING, false, false, false);
        builder.c("", "mobilePhone", RealmFieldType.STRING, false, false, false);
        builder.c("", "username", RealmFieldType.STRING, false, false, false);
        // The last flag is true only for pnr, chatColor and permissionGroupId, the three
        // properties with primitive Java types; their getters never return null, and the insert
        // methods write them without a null check.
        builder.c("", "chatColor", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "permissionGroupId", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "registerToken", RealmFieldType.STRING, false, false, false);
        builder.c("", "businessUnit", RealmFieldType.STRING, false, false, false);
        return builder.e();
    }

    /**
     * Returns the schema that i() built once when the class was initialized, so every caller gets
     * the same OsObjectSchemaInfo instance.
     */
    public static OsObjectSchemaInfo j() {
        return a0;
    }

    /**
     * Builds a fresh set of column keys by looking up each property name in the given schema; the
     * keys come from that schema, not from a0.
     */
    public static EmployeeEntryColumnInfo g(OsSchemaInfo schemaInfo) {
        return new EmployeeEntryColumnInfo(schemaInfo);
    }

    public static final class ClassNameHelper {
    }

    /**
     * Copies an unmanaged EmployeeEntry into a new row and returns the proxy bound to that row.
     * The cache maps each source object to the proxy already made for it in this copy pass, so an
     * object met twice yields one row. On a cache hit the earlier proxy is returned and the table
     * is not touched.
     */
    public static EmployeeEntry e(Realm realm, EmployeeEntryColumnInfo columnInfo, EmployeeEntry newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (EmployeeEntry) cachedRealmObject;
        }
        Table table = realm.g1(EmployeeEntry.class);
        // The import flags go to the builder; each following call pairs one column key from
        // columnInfo with the value read from newObject, in schema order.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // The builder call depends on the value type: C0 receives the primitive long pnr, B0 the
        // Integer and int values, and P0 every String.
        builder.C0(columnInfo.e, newObject.realmGet$pnr());
        builder.P0(columnInfo.f, newObject.realmGet$firstName());
        builder.P0(columnInfo.g, newObject.realmGet$lastName());
        builder.P0(columnInfo.h, newObject.realmGet$displayName());
        builder.P0(columnInfo.i, newObject.realmGet$address());
        builder.P0(columnInfo.j, newObject.realmGet$zipCode());
        builder.P0(columnInfo.k, newObject.realmGet$city());
        builder.P0(columnInfo.l, newObject.realmGet$phoneNumber());
        builder.P0(columnInfo.m, newObject.realmGet$profession());
        builder.P0(columnInfo.n, newObject.realmGet$validSince());
        builder.P0(columnInfo.o, newObject.realmGet$validUntil());
        builder.P0(columnInfo.p, newObject.realmGet$birthDate());
        builder.P0(columnInfo.q, newObject.realmGet$nationality());
        builder.P0(columnInfo.r, newObject.realmGet$comment());
        builder.B0(columnInfo.s, newObject.realmGet$mostRecentContractId());
        builder.P0(columnInfo.t, newObject.realmGet$profilePictureUrl());
        builder.P0(columnInfo.u, newObject.realmGet$email());
        builder.P0(columnInfo.v, newObject.realmGet$mobilePhone());
        builder.P0(columnInfo.w, newObject.realmGet$username());
        builder.B0(columnInfo.x, newObject.realmGet$chatColor());
        builder.B0(columnInfo.y, newObject.realmGet$permissionGroupId());
        builder.P0(columnInfo.z, newObject.realmGet$registerToken());
        builder.P0(columnInfo.A, newObject.realmGet$businessUnit());

        // T0 yields the Row that t() wraps in a new proxy. The source is cached only after this,
        // so if it shows up again in the same pass it maps to this proxy.
        de_velnenia_scaffolding_app_database_EmployeeEntryRealmProxy managedCopy = t(realm, builder.T0());
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Entry point for copying an object into this realm: it either inserts a row or, when update
     * is true and a row with the same pnr exists, overwrites that row. A managed, non-frozen
     * object from the same file is returned unchanged. A managed object whose realm has a
     * different C is rejected with IllegalArgumentException.
     */
    public static EmployeeEntry f(Realm realm, EmployeeEntryColumnInfo columnInfo, EmployeeEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).c().f() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).c().f();
            // Objects from a realm instance whose C differs from this realm's are rejected before
            // any path check, as the message says for instances on other threads.
            if (otherRealm.C != realm.C) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The same file path means the object already lives in this realm, so it is returned
            // as is and nothing is copied. An object from another file on the same C falls through
            // and is copied by value.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The context is fetched up front because the update branch binds a proxy through it
        // before u() runs.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (EmployeeEntry) cachedRealmObject;
        }

        de_velnenia_scaffolding_app_database_EmployeeEntryRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.g1(EmployeeEntry.class);
            // The result of table.h for the pnr column and this pnr value is used as a row index.
            // A result of -1 counts as no existing row and turns the call into a plain insert
            // through e().
            long rowIndex = table.h(columnInfo.e, object.realmGet$pnr());
            if (rowIndex == -1) {
                canUpdate = false;
            } else {
                try {
                    // The context is filled with the found row before the constructor runs,
                    // because b() reads from it. The finally block makes a() run on both the
                    // normal and the exceptional path.
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new de_velnenia_scaffolding_app_database_EmployeeEntryRealmProxy();
                    // The proxy is cached before u() writes, so a repeat of the same source object
                    // later in this pass resolves to it.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // When a row exists, u() writes every field of object onto it and returns the
        // already-bound proxy; otherwise e() creates a new row.
        return canUpdate ? u(realm, columnInfo, realmObject, object, cache, flags) : e(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts one object without creating a proxy and returns the row index it wrote. A managed,
     * non-frozen object already in this realm's file is not rewritten; its own row index is
     * returned. Otherwise the row for pnr is found or created, the cache maps the object to that
     * index, and each non-null field is written. Null strings and a null mostRecentContractId are
     * skipped, unlike o(), which writes null.
     */
    public static long l(Realm realm, EmployeeEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).c().f() != null
                && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).c().g().R();
        }
        Table table = realm.g1(EmployeeEntry.class);
        long tableNativePtr = table.getNativePtr();
        // The column keys come from the realm's own schema, so l() needs only the realm, the
        // object and the cache.
        EmployeeEntryColumnInfo columnInfo = (EmployeeEntryColumnInfo) realm.A().i(EmployeeEntry.class);
        long pnrIndex = columnInfo.e;
        Object primaryKeyValue = object.realmGet$pnr();
        long rowIndex = -1;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pnrIndex, ((EmployeeEntry) object).realmGet$pnr());
        }
        // No row with this pnr means a new row is created with pnr as its primary key. When a row
        // exists, Table.S receives the key value before any column is written.
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pnrIndex, ((EmployeeEntry) object).realmGet$pnr());
        } else {
            Table.S(primaryKeyValue);
        }
        // The entry records which row this object went to; n() and r() check the same kind of map
        // to skip objects they have already handled.
        cache.put(object, rowIndex);
        // Every nullable field follows one pattern: it is read once into a local, then written
        // with nativeSetString or nativeSetLong only when non-null, so a null leaves that column
        // untouched. The trailing false is the same on every write in this method.
        String realmGet$firstName = ((EmployeeEntry) object).realmGet$firstName();
        if (realmGet$firstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$firstName, false);
        }
        String realmGet$lastName = ((EmployeeEntry) object).realmGet$lastName();
        if (realmGet$lastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$lastName, false);
        }
        String realmGet$displayName = ((EmployeeEntry) object).realmGet$displayName();
        if (realmGet$displayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$displayName, false);
        }
        String realmGet$address = ((EmployeeEntry) object).realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$address, false);
        }
        String realmGet$zipCode = ((EmployeeEntry) object).realmGet$zipCode();
        if (realmGet$zipCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$zipCode, false);
        }
        String realmGet$city = ((EmployeeEntry) object).realmGet$city();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$city, false);
        }
        String realmGet$phoneNumber = ((EmployeeEntry) object).realmGet$phoneNumber();
        if (realmGet$phoneNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$phoneNumber, false);
        }
        String realmGet$profession = ((EmployeeEntry) object).realmGet$profession();
        if (realmGet$profession != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$profession, false);
        }
        String realmGet$validSince = ((EmployeeEntry) object).realmGet$validSince();
        if (realmGet$validSince != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$validSince, false);
        }
        String realmGet$validUntil = ((EmployeeEntry) object).realmGet$validUntil();
        if (realmGet$validUntil != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$validUntil, false);
        }
        String realmGet$birthDate = ((EmployeeEntry) object).realmGet$birthDate();
        if (realmGet$birthDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$birthDate, false);
        }
        String realmGet$nationality = ((EmployeeEntry) object).realmGet$nationality();
        if (realmGet$nationality != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$nationality, false);
        }
        String realmGet$comment = ((EmployeeEntry) object).realmGet$comment();
        if (realmGet$comment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$comment, false);
        }
        // mostRecentContractId arrives as a Number and is converted with longValue() before the
        // write, so an Integer 42 is stored as the long 42.
        Number realmGet$mostRecentContractId = ((EmployeeEntry) object).realmGet$mostRecentContractId();
        if (realmGet$mostRecentContractId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.s, rowIndex, realmGet$mostRecentContractId.longValue(), false);
        }
        String realmGet$profilePictureUrl = ((EmployeeEntry) object).realmGet$profilePictureUrl();
        if (realmGet$profilePictureUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, realmGet$profilePictureUrl, false);
        }
        String realmGet$email = ((EmployeeEntry) object).realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, realmGet$email, false);
        }
        String realmGet$mobilePhone = ((EmployeeEntry) object).realmGet$mobilePhone();
        if (realmGet$mobilePhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, realmGet$mobilePhone, false);
        }
        String realmGet$username = ((EmployeeEntry) object).realmGet$username();
        if (realmGet$username != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, realmGet$username, false);
        }
        // chatColor and permissionGroupId are primitive ints, so they are written on every call,
        // with no null check, widened to long; for example, -1 is stored as -1.
        Table.nativeSetLong(tableNativePtr, columnInfo.x, rowIndex, ((EmployeeEntry) object).realmGet$chatColor(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.y, rowIndex, ((EmployeeEntry) object).realmGet$permissionGroupId(), false);
        String realmGet$registerToken = ((EmployeeEntry) object).realmGet$registerToken();
        if (realmGet$registerToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.z, rowIndex, realmGet$registerToken, false);
        }
        String realmGet$businessUnit = ((EmployeeEntry) object).realmGet$businessUnit();
        if (realmGet$businessUnit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.A, rowIndex, realmGet$businessUnit, false);
        }
        // The index returned is the one now holding the object, whether the row was found or newly
        // created.
        return rowIndex;
    }

    /**
     * Batch form of l() over an iterator. It fetches the table, native pointer and column info
     * once for the whole loop instead of once per object. Objects already in the cache are
     * skipped, so an object repeated in the iterator is written only once. Managed objects in this
     * realm's file are recorded with their own row index and not rewritten. Nothing is returned;
     * the row indexes stay in the cache.
     */
    public static void n(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.g1(EmployeeEntry.class);
        long tableNativePtr = table.getNativePtr();
        EmployeeEntryColumnInfo columnInfo = (EmployeeEntryColumnInfo) realm.A().i(EmployeeEntry.class);
        long pnrIndex = columnInfo.e;
        EmployeeEntry object = null;
        while (objects.hasNext()) {
            // Every element is cast to EmployeeEntry, so an iterator that yields another model
            // type fails here with ClassCastException.
            object = (EmployeeEntry) objects.next();
            // The cache check comes first, so an object already written by this call, or by an
            // earlier call sharing the same map, is not written again.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).c().f() != null
                    && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
                // Recording a managed object's row index lets later lookups in the same map find
                // it, even though no column was written.
                cache.put(object,  ((RealmObjectProxy) object).c().g().R());
                continue;
            }
            Object primaryKeyValue = object.realmGet$pnr();
            long rowIndex = -1;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pnrIndex, ((EmployeeEntry) object).realmGet$pnr());
            }
            // As in l(), a pnr with no row gets a new row, and an existing row's key is passed to
            // Table.S before its columns are written.
            if (rowIndex == -1) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pnrIndex, ((EmployeeEntry) object).realmGet$pnr());
            } else {
                Table.S(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            // Column writes mirror l(): only non-null values are written, so a null on the source
            // leaves that column of the row as it was.
            String realmGet$firstName = ((EmployeeEntry) object).realmGet$firstName();
            if (realmGet$firstName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$firstName, false);
            }
            String realmGet$lastName = ((EmployeeEntry) object).realmGet$lastName();
            if (realmGet$lastName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$lastName, false);
            }
            String realmGet$displayName = ((EmployeeEntry) object).realmGet$displayName();
            if (realmGet$displayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$displayName, false);
            }
            String realmGet$address = ((EmployeeEntry) object).realmGet$address();
            if (realmGet$address != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$address, false);
            }
            String realmGet$zipCode = ((EmployeeEntry) object).realmGet$zipCode();
            if (realmGet$zipCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$zipCode, false);
            }
            String realmGet$city = ((EmployeeEntry) object).realmGet$city();
            if (realmGet$city != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$city, false);
            }
            String realmGet$phoneNumber = ((EmployeeEntry) object).realmGet$phoneNumber();
            if (realmGet$phoneNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$phoneNumber, false);
            }
            String realmGet$profession = ((EmployeeEntry) object).realmGet$profession();
            if (realmGet$profession != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$profession, false);
            }
            String realmGet$validSince = ((EmployeeEntry) object).realmGet$validSince();
            if (realmGet$validSince != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$validSince, false);
            }
            String realmGet$validUntil = ((EmployeeEntry) object).realmGet$validUntil();
            if (realmGet$validUntil != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$validUntil, false);
            }
            String realmGet$birthDate = ((EmployeeEntry) object).realmGet$birthDate();
            if (realmGet$birthDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$birthDate, false);
            }
            String realmGet$nationality = ((EmployeeEntry) object).realmGet$nationality();
            if (realmGet$nationality != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$nationality, false);
            }
            String realmGet$comment = ((EmployeeEntry) object).realmGet$comment();
            if (realmGet$comment != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$comment, false);
            }
            Number realmGet$mostRecentContractId = ((EmployeeEntry) object).realmGet$mostRecentContractId();
            if (realmGet$mostRecentContractId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.s, rowIndex, realmGet$mostRecentContractId.longValue(), false);
            }
            String realmGet$profilePictureUrl = ((EmployeeEntry) object).realmGet$profilePictureUrl();
            if (realmGet$profilePictureUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, realmGet$profilePictureUrl, false);
            }
            String realmGet$email = ((EmployeeEntry) object).realmGet$email();
            if (realmGet$email != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, realmGet$email, false);
            }
            String realmGet$mobilePhone = ((EmployeeEntry) object).realmGet$mobilePhone();
            if (realmGet$mobilePhone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, realmGet$mobilePhone, false);
            }
            String realmGet$username = ((EmployeeEntry) object).realmGet$username();
            if (realmGet$username != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, realmGet$username, false);
            }
            // The two int fields are written unconditionally here as well.
            Table.nativeSetLong(tableNativePtr, columnInfo.x, rowIndex, ((EmployeeEntry) object).realmGet$chatColor(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.y, rowIndex, ((EmployeeEntry) object).realmGet$permissionGroupId(), false);
            String realmGet$registerToken = ((EmployeeEntry) object).realmGet$registerToken();
            if (realmGet$registerToken != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.z, rowIndex, realmGet$registerToken, false);
            }
            String realmGet$businessUnit = ((EmployeeEntry) object).realmGet$businessUnit();
            if (realmGet$businessUnit != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.A, rowIndex, realmGet$businessUnit, false);
            }
        }
    }

    /**
     * Inserts or overwrites one object by pnr without creating a proxy, and returns its row index.
     * Unlike l(), an existing row is reused with no further check. Every column is written: a null
     * string or a null mostRecentContractId is stored as null through nativeSetNull. So a source
     * whose firstName is null clears a stored first name, a value l() would not write.
     */
    public static long o(Realm realm, EmployeeEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).c().f() != null
                && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).c().g().R();
        }
        Table table = realm.g1(EmployeeEntry.class);
        long tableNativePtr = table.getNativePtr();
        EmployeeEntryColumnInfo columnInfo = (EmployeeEntryColumnInfo) realm.A().i(EmployeeEntry.class);
        long pnrIndex = columnInfo.e;
        long rowIndex = -1;
        if (Long.valueOf(((EmployeeEntry) object).realmGet$pnr()) != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pnrIndex, ((EmployeeEntry) object).realmGet$pnr());
        }
        // A pnr with no row gets a new row; a found row is overwritten in place.
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pnrIndex, ((EmployeeEntry) object).realmGet$pnr());
        }
        // The object is mapped to its row before any column is written, matching l().
        cache.put(object, rowIndex);
        // Each nullable column takes the same two-way choice: the value is written when present,
        // and nativeSetNull is called otherwise. The row ends up matching the source field by
        // field.
        String realmGet$firstName = ((EmployeeEntry) object).realmGet$firstName();
        if (realmGet$firstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$firstName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$lastName = ((EmployeeEntry) object).realmGet$lastName();
        if (realmGet$lastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$lastName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$displayName = ((EmployeeEntry) object).realmGet$displayName();
        if (realmGet$displayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$displayName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        String realmGet$address = ((EmployeeEntry) object).realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        String realmGet$zipCode = ((EmployeeEntry) object).realmGet$zipCode();
        if (realmGet$zipCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$zipCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        String realmGet$city = ((EmployeeEntry) object).realmGet$city();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$city, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        String realmGet$phoneNumber = ((EmployeeEntry) object).realmGet$phoneNumber();
        if (realmGet$phoneNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$phoneNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        String realmGet$profession = ((EmployeeEntry) object).realmGet$profession();
        if (realmGet$profession != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$profession, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
        }
        String realmGet$validSince = ((EmployeeEntry) object).realmGet$validSince();
        if (realmGet$validSince != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$validSince, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
        }
        String realmGet$validUntil = ((EmployeeEntry) object).realmGet$validUntil();
        if (realmGet$validUntil != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$validUntil, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
        }
        String realmGet$birthDate = ((EmployeeEntry) object).realmGet$birthDate();
        if (realmGet$birthDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$birthDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
        }
        String realmGet$nationality = ((EmployeeEntry) object).realmGet$nationality();
        if (realmGet$nationality != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$nationality, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
        }
        String realmGet$comment = ((EmployeeEntry) object).realmGet$comment();
        if (realmGet$comment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$comment, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
        }
        // The nullable Integer follows the same rule: it is written with longValue() when set and
        // with nativeSetNull when null.
        Number realmGet$mostRecentContractId = ((EmployeeEntry) object).realmGet$mostRecentContractId();
        if (realmGet$mostRecentContractId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.s, rowIndex, realmGet$mostRecentContractId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.s, rowIndex, false);
        }
        String realmGet$profilePictureUrl = ((EmployeeEntry) object).realmGet$profilePictureUrl();
        if (realmGet$profilePictureUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, realmGet$profilePictureUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
        }
        String realmGet$email = ((EmployeeEntry) object).realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, realmGet$email, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.u, rowIndex, false);
        }
        String realmGet$mobilePhone = ((EmployeeEntry) object).realmGet$mobilePhone();
        if (realmGet$mobilePhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, realmGet$mobilePhone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.v, rowIndex, false);
        }
        String realmGet$username = ((EmployeeEntry) object).realmGet$username();
        if (realmGet$username != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, realmGet$username, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.w, rowIndex, false);
        }
        // Primitive int fields have no null case and are written as longs every time.
        Table.nativeSetLong(tableNativePtr, columnInfo.x, rowIndex, ((EmployeeEntry) object).realmGet$chatColor(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.y, rowIndex, ((EmployeeEntry) object).realmGet$permissionGroupId(), false);
        String realmGet$registerToken = ((EmployeeEntry) object).realmGet$registerToken();
        if (realmGet$registerToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.z, rowIndex, realmGet$registerToken, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.z, rowIndex, false);
        }
        String realmGet$businessUnit = ((EmployeeEntry) object).realmGet$businessUnit();
        if (realmGet$businessUnit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.A, rowIndex, realmGet$businessUnit, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.A, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of o(): for each object not yet in the cache, it finds or creates the row by pnr
     * and overwrites every column, nulls included. As in n(), objects already in the map are
     * skipped, and managed objects from this realm's file are only recorded with their row index.
     */
    public static void r(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.g1(EmployeeEntry.class);
        long tableNativePtr = table.getNativePtr();
        EmployeeEntryColumnInfo columnInfo = (EmployeeEntryColumnInfo) realm.A().i(EmployeeEntry.class);
        long pnrIndex = columnInfo.e;
        EmployeeEntry object = null;
        while (objects.hasNext()) {
            // The same cast as in n(): each element must be an EmployeeEntry.
            object = (EmployeeEntry) objects.next();
            // Skipping cached objects keeps a repeated element from being written twice within one
            // batch.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).c().f() != null
                    && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
                // A managed object in this file keeps its row; only its index goes into the map.
                cache.put(object,  ((RealmObjectProxy) object).c().g().R());
                continue;
            }
            long rowIndex = -1;
            if (Long.valueOf(((EmployeeEntry) object).realmGet$pnr()) != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pnrIndex, ((EmployeeEntry) object).realmGet$pnr());
            }
            // Only a pnr with no row creates one; a found row is overwritten without a Table.S
            // step, as in o().
            if (rowIndex == -1) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pnrIndex, ((EmployeeEntry) object).realmGet$pnr());
            }
            cache.put(object, rowIndex);
            // From here on every column is written, using nativeSetNull for nulls, so a row
            // already present ends up matching this object exactly.
            String realmGet$firstName = ((EmployeeEntry) object).realmGet$firstName();
            if (realmGet$firstName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$firstName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
            }
            String realmGet$lastName = ((EmployeeEntry) object).realmGet$lastName();
            if (realmGet$lastName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$lastName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
            }
            String realmGet$displayName = ((EmployeeEntry) object).realmGet$displayName();
            if (realmGet$displayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$displayName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
            }
            String realmGet$address = ((EmployeeEntry) object).realmGet$address();
            if (realmGet$address != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$address, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
            }
            String realmGet$zipCode = ((EmployeeEntry) object).realmGet$zipCode();
            if (realmGet$zipCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$zipCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
            }
            String realmGet$city = ((EmployeeEntry) object).realmGet$city();
            if (realmGet$city != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$city, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
            }
            String realmGet$phoneNumber = ((EmployeeEntry) object).realmGet$phoneNumber();
            if (realmGet$phoneNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$phoneNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
            }
            String realmGet$profession = ((EmployeeEntry) object).realmGet$profession();
            if (realmGet$profession != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$profession, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
            }
            String realmGet$validSince = ((EmployeeEntry) object).realmGet$validSince();
            if (realmGet$validSince != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$validSince, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
            }
            String realmGet$validUntil = ((EmployeeEntry) object).realmGet$validUntil();
            if (realmGet$validUntil != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$validUntil, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
            }
            String realmGet$birthDate = ((EmployeeEntry) object).realmGet$birthDate();
            if (realmGet$birthDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$birthDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
            }
            String realmGet$nationality = ((EmployeeEntry) object).realmGet$nationality();
            if (realmGet$nationality != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$nationality, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
            }
            String realmGet$comment = ((EmployeeEntry) object).realmGet$comment();
            if (realmGet$comment != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$comment, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
            }
            // The nullable Integer takes longValue() or nativeSetNull, as in o().
            Number realmGet$mostRecentContractId = ((EmployeeEntry) object).realmGet$mostRecentContractId();
            if (realmGet$mostRecentContractId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.s, rowIndex, realmGet$mostRecentContractId.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.s, rowIndex, false);
            }
            String realmGet$profilePictureUrl = ((EmployeeEntry) object).realmGet$profilePictureUrl();
            if (realmGet$profilePictureUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, realmGet$profilePictureUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
            }
            String realmGet$email = ((EmployeeEntry) object).realmGet$email();
            if (realmGet$email != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, realmGet$email, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.u, rowIndex, false);
            }
            String realmGet$mobilePhone = ((EmployeeEntry) object).realmGet$mobilePhone();
            if (realmGet$mobilePhone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, realmGet$mobilePhone, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.v, rowIndex, false);
            }
            String realmGet$username = ((EmployeeEntry) object).realmGet$username();
            if (realmGet$username != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, realmGet$username, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.w, rowIndex, false);
            }
            // The two ints are written on every pass through the loop.
            Table.nativeSetLong(tableNativePtr, columnInfo.x, rowIndex, ((EmployeeEntry) object).realmGet$chatColor(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.y, rowIndex, ((EmployeeEntry) object).realmGet$permissionGroupId(), false);
            String realmGet$registerToken = ((EmployeeEntry) object).realmGet$registerToken();
            if (realmGet$registerToken != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.z, rowIndex, realmGet$registerToken, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.z, rowIndex, false);
            }
            String realmGet$businessUnit = ((EmployeeEntry) object).realmGet$businessUnit();
            if (realmGet$businessUnit != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.A, rowIndex, realmGet$businessUnit, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.A, rowIndex, false);
            }
        }
    }

    /**
     * Makes an unmanaged EmployeeEntry holding the current values of a managed one. It returns
     * null for a null source or when currentDepth exceeds maxDepth. The cache maps each managed
     * source to its copy and to the smallest depth at which it was reached, so one source yields
     * one copy per walk. The schema in i() declares only INTEGER and STRING properties, so depth
     * affects only the cutoff and the cache.
     */
    public static EmployeeEntry h(EmployeeEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0, a call at depth 0 copies the object and a call at depth 1
        // returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in cache.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        EmployeeEntry unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new EmployeeEntry();
            // On a first sighting, the new copy is stored with its depth before its fields are
            // filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // Example: a copy cached at depth 1 is returned unchanged when met again at depth
                // 1 or 2. If it is met at depth 0, the same copy has its depth lowered to 0 and is
                // filled again below.
                return (EmployeeEntry) cachedObject.b;
            } else {
                unmanagedObject = (EmployeeEntry) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // The source must be a proxy whose realm is a Realm; an unmanaged EmployeeEntry fails this
        // cast with ClassCastException.
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).c().f();
        // Values are read from the managed source through the proxy getters and written with the
        // setters of the unmanaged copy, one property at a time in schema order.
        unmanagedObject.realmSet$pnr(realmObject.realmGet$pnr());
        unmanagedObject.realmSet$firstName(realmObject.realmGet$firstName());
        unmanagedObject.realmSet$lastName(realmObject.realmGet$lastName());
        unmanagedObject.realmSet$displayName(realmObject.realmGet$displayName());
        unmanagedObject.realmSet$address(realmObject.realmGet$address());
        unmanagedObject.realmSet$zipCode(realmObject.realmGet$zipCode());
        unmanagedObject.realmSet$city(realmObject.realmGet$city());
        unmanagedObject.realmSet$phoneNumber(realmObject.realmGet$phoneNumber());
        unmanagedObject.realmSet$profession(realmObject.realmGet$profession());
        unmanagedObject.realmSet$validSince(realmObject.realmGet$validSince());
        unmanagedObject.realmSet$validUntil(realmObject.realmGet$validUntil());
        unmanagedObject.realmSet$birthDate(realmObject.realmGet$birthDate());
        unmanagedObject.realmSet$nationality(realmObject.realmGet$nationality());
        unmanagedObject.realmSet$comment(realmObject.realmGet$comment());
        unmanagedObject.realmSet$mostRecentContractId(realmObject.realmGet$mostRecentContractId());
        unmanagedObject.realmSet$profilePictureUrl(realmObject.realmGet$profilePictureUrl());
        unmanagedObject.realmSet$email(realmObject.realmGet$email());
        unmanagedObject.realmSet$mobilePhone(realmObject.realmGet$mobilePhone());
        unmanagedObject.realmSet$username(realmObject.realmGet$username());
        unmanagedObject.realmSet$chatColor(realmObject.realmGet$chatColor());
        unmanagedObject.realmSet$permissionGroupId(realmObject.realmGet$permissionGroupId());
        unmanagedObject.realmSet$registerToken(realmObject.realmGet$registerToken());
        unmanagedObject.realmSet$businessUnit(realmObject.realmGet$businessUnit());
        return unmanagedObject;
    }

    /**
     * Wraps an existing row in a new proxy. The context is filled with the realm, the row and this
     * class's column info, the proxy is constructed against it, and a() is called afterwards.
     */
    static de_velnenia_scaffolding_app_database_EmployeeEntryRealmProxy t(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        // The column info is looked up from the realm rather than passed in, so the proxy's keys
        // come from the schema of the realm that owns the row.
        objectContext.g(realm, row, realm.A().i(EmployeeEntry.class), false, Collections.emptyList());
        de_velnenia_scaffolding_app_database_EmployeeEntryRealmProxy newProxy = new de_velnenia_scaffolding_app_database_EmployeeEntryRealmProxy();
        // a() comes only after the proxy exists, because the constructor needs Z to have been set
        // from this context.
        objectContext.a();
        return newProxy;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject, using the same
     * builder calls as e(), and returns realmObject itself rather than a new proxy. pnr is passed
     * as well, with the same value f() used to find the row. V0 ends the builder sequence here
     * instead of T0, so no new Row or proxy is produced.
     */
    static EmployeeEntry u(Realm realm, EmployeeEntryColumnInfo columnInfo, EmployeeEntry realmObject, EmployeeEntry newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.g1(EmployeeEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.C0(columnInfo.e, newObject.realmGet$pnr());
        builder.P0(columnInfo.f, newObject.realmGet$firstName());
        builder.P0(columnInfo.g, newObject.realmGet$lastName());
        builder.P0(columnInfo.h, newObject.realmGet$displayName());
        builder.P0(columnInfo.i, newObject.realmGet$address());
        builder.P0(columnInfo.j, newObject.realmGet$zipCode());
        builder.P0(columnInfo.k, newObject.realmGet$city());
        builder.P0(columnInfo.l, newObject.realmGet$phoneNumber());
        builder.P0(columnInfo.m, newObject.realmGet$profession());
        builder.P0(columnInfo.n, newObject.realmGet$validSince());
        builder.P0(columnInfo.o, newObject.realmGet$validUntil());
        builder.P0(columnInfo.p, newObject.realmGet$birthDate());
        builder.P0(columnInfo.q, newObject.realmGet$nationality());
        builder.P0(columnInfo.r, newObject.realmGet$comment());
        builder.B0(columnInfo.s, newObject.realmGet$mostRecentContractId());
        builder.P0(columnInfo.t, newObject.realmGet$profilePictureUrl());
        builder.P0(columnInfo.u, newObject.realmGet$email());
        builder.P0(columnInfo.v, newObject.realmGet$mobilePhone());
        builder.P0(columnInfo.w, newObject.realmGet$username());
        builder.B0(columnInfo.x, newObject.realmGet$chatColor());
        builder.B0(columnInfo.y, newObject.realmGet$permissionGroupId());
        builder.P0(columnInfo.z, newObject.realmGet$registerToken());
        builder.P0(columnInfo.A, newObject.realmGet$businessUnit());

        // This call comes only after all 23 columns have been given to the builder.
        builder.V0();
        return realmObject;
    }

    /**
     * Renders every property in schema order as {name:value} pairs inside "EmployeeEntry =
     * proxy[...]", e.g. EmployeeEntry = proxy[{pnr:7},{firstName:null},...,{businessUnit:null}].
     * An object for which RealmObject.isValid is false, such as one whose row was deleted or whose
     * realm was closed, gives "Invalid object" without reading any column.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("EmployeeEntry = proxy[");
        stringBuilder.append("{pnr:");
        // pnr, chatColor and permissionGroupId are primitives and are appended directly, with no
        // null branch.
        stringBuilder.append(realmGet$pnr());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firstName:");
        // Nullable values print as the literal text null when absent; each getter is called twice,
        // once for the test and once for the value.
        stringBuilder.append(realmGet$firstName() != null ? realmGet$firstName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastName:");
        stringBuilder.append(realmGet$lastName() != null ? realmGet$lastName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayName:");
        stringBuilder.append(realmGet$displayName() != null ? realmGet$displayName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        stringBuilder.append(realmGet$address() != null ? realmGet$address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{zipCode:");
        stringBuilder.append(realmGet$zipCode() != null ? realmGet$zipCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city:");
        stringBuilder.append(realmGet$city() != null ? realmGet$city() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phoneNumber:");
        stringBuilder.append(realmGet$phoneNumber() != null ? realmGet$phoneNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profession:");
        stringBuilder.append(realmGet$profession() != null ? realmGet$profession() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{validSince:");
        stringBuilder.append(realmGet$validSince() != null ? realmGet$validSince() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{validUntil:");
        stringBuilder.append(realmGet$validUntil() != null ? realmGet$validUntil() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{birthDate:");
        stringBuilder.append(realmGet$birthDate() != null ? realmGet$birthDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nationality:");
        stringBuilder.append(realmGet$nationality() != null ? realmGet$nationality() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comment:");
        stringBuilder.append(realmGet$comment() != null ? realmGet$comment() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mostRecentContractId:");
        // mostRecentContractId prints as a number, or as null when the column holds null.
        stringBuilder.append(realmGet$mostRecentContractId() != null ? realmGet$mostRecentContractId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profilePictureUrl:");
        stringBuilder.append(realmGet$profilePictureUrl() != null ? realmGet$profilePictureUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mobilePhone:");
        stringBuilder.append(realmGet$mobilePhone() != null ? realmGet$mobilePhone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{username:");
        stringBuilder.append(realmGet$username() != null ? realmGet$username() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chatColor:");
        stringBuilder.append(realmGet$chatColor());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{permissionGroupId:");
        stringBuilder.append(realmGet$permissionGroupId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{registerToken:");
        stringBuilder.append(realmGet$registerToken() != null ? realmGet$registerToken() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{businessUnit:");
        stringBuilder.append(realmGet$businessUnit() != null ? realmGet$businessUnit() : "null");
        stringBuilder.append("}");
        // The closing bracket follows the last pair without a comma, so the output has exactly 22
        // separating commas for 23 pairs.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Every getter calls h() on the proxy's realm, Z.f(), before reading its column from the row
     * Z.g() with the key held in Y. pnr is read as a long, with no null check, matching the
     * primitive field.
     */
    public long realmGet$pnr() {
        Z.f().h();
        return (long) Z.g().p(Y.e);
    }

    /**
     * The primary key is fixed once a row is bound. When Z.i() is false, this setter throws
     * RealmException for any value, even one equal to the current pnr. When Z.i() is true, it
     * returns without writing anything.
     */
    public void realmSet$pnr(long value) {
        if (Z.i()) {
          // Primary Key
          return;
        }

        // h() runs before the throw, so any exception it raises comes first.
        Z.f().h();
        throw new RealmException("Primary key field 'pnr' cannot be changed after object was created.");
    }

    /**
     * firstName is read with key f through the realm-then-row sequence shared by every getter, and
     * the result is cast to String.
     */
    public String realmGet$firstName() {
        Z.f().h();
        return (java.lang.String) Z.g().K(Y.f);
    }

    /**
     * Setters take one of two paths. When Z.i() is true, nothing is written unless Z.d() is also
     * true. In that case the value goes straight to row.f() at the row's own index R(), with null
     * sent to P and strings to Q, and true as the last argument. When Z.i() is false, h() is
     * called on the realm, then null goes to the row's C and any other value to d.
     */
    public void realmSet$firstName(String value) {
        if (Z.i()) {
            if (!Z.d()) {
                return;
            }
            Row row = Z.g();
            if (value == null) {
                row.f().P(Y.f, row.R(), true);
            } else {
                row.f().Q(Y.f, row.R(), value, true);
            }
            return;
        }

        // h() on the realm comes before the row write, the same order every getter uses.
        Z.f().h();
        // Null takes the separate C call instead of d, so d never receives a null String.
        if (value == null) {
            Z.g().C(Y.f);
            return;
        }
        Z.g().d(Y.f, value);
    }

    /**
     * lastName uses key g in both its getter and setter; reads see what writes store only while
     * both use the same key.
     */
    public String realmGet$lastName() {
        Z.f().h();
        return (java.lang.String) Z.g().K(Y.g);
    }

    /**
     * Same two-path write as realmSet$firstName, applied to the lastName key g.
     */
    public void realmSet$lastName(String value) {
        if (Z.i()) {
            if (!Z.d()) {
                return;
            }
            Row row = Z.g();
            if (value == null) {
                row.f().P(Y.g, row.R(), true);
            } else {
                row.f().Q(Y.g, row.R(), value, true);
            }
            return;
        }

        Z.f().h();
        if (value == null) {
            Z.g().C(Y.g);
            return;
        }
        Z.g().d(Y.g, value);
    }

    /**
     * displayName is read with key h and cast to String.
     */
    public String realmGet$displayName() {
        Z.f().h();
        return (java.lang.String) Z.g().K(Y.h);
    }

    /**
     * Same two-path write, on key h; passing null clears the column on either path.
     */
    public void realmSet$displayName(String value) {
        if (Z.i()) {
            if (!Z.d()) {
                return;
            }
            Row row = Z.g();
            if (value == null) {
                row.f().P(Y.h, row.R(), true);
            } else {
                row.f().Q(Y.h, row.R(), value, true);
            }
            return;
        }

        Z.f().h();
        if (value == null) {
            Z.g().C(Y.h);
            return;
        }
        Z.g().d(Y.h, value);
    }

    /**
     * address uses key i.
     */
    public String realmGet$address() {
        Z.f().h();
        return (java.lang.String) Z.g().K(Y.i);
    }

    /**
     * Same two-path write on key i; Z.d() must be true for the Z.i() path to write anything.
     */
    public void realmSet$address(String value) {
        if (Z.i()) {
            if (!Z.d()) {
                return;
            }
            Row row = Z.g();
            if (value == null) {
                row.f().P(Y.i, row.R(), true);
            } else {
                row.f().Q(Y.i, row.R(), value, true);
            }
            return;
        }

        Z.f().h();
        if (value == null) {
            Z.g().C(Y.i);
            return;
        }
        Z.g().d(Y.i, value);
    }

    /**
     * zipCode uses key j and is stored as a String.
     */
    public String realmGet$zipCode() {
        Z.f().h();
        return (java.lang.String) Z.g().K(Y.j);
    }

    /**
     * Same two-path write on key j.
     */
    public void realmSet$zipCode(String value) {
        if (Z.i()) {
            if (!Z.d()) {
                return;
            }
            Row row = Z.g();
            if (value == null) {
                row.f().P(Y.j, row.R(), true);
            } else {
                row.f().Q(Y.j, row.R(), value, true);
            }
            return;
        }

        Z.f().h();
        if (value == null) {
            Z.g().C(Y.j);
            return;
        }
        Z.g().d(Y.j, value);
    }

    /**
     * city uses key k.
     */
    public String realmGet$city() {
        Z.f().h();
        return (java.lang.String) Z.g().K(Y.k);
    }

    /**
     * Same two-path write on key k.
     */
    public void realmSet$city(String value) {
        if (Z.i()) {
            if (!Z.d()) {
                return;
            }
            Row row = Z.g();
            if (value == null) {
                row.f().P(Y.k, row.R(), true);
            } else {
                row.f().Q(Y.k, row.R(), value, true);
            }
            return;
        }

        Z.f().h();
        if (value == null) {
            Z.g().C(Y.k);
            return;
        }
        Z.g().d(Y.k, value);
    }

    /**
     * phoneNumber uses key l and is stored as a String.
     */
    public String realmGet$phoneNumber() {
        Z.f().h();
        return (java.lang.String) Z.g().K(Y.l);
    }

    /**
     * Same two-path write on key l.
     */
    public void realmSet$phoneNumber(String value) {
        if (Z.i()) {
            if (!Z.d()) {
                return;
            }
            Row row = Z.g();
            if (value == null) {
                row.f().P(Y.l, row.R(), true);
            } else {
                row.f().Q(Y.l, row.R(), value, true);
            }
            return;
        }

        Z.f().h();
        if (value == null) {
            Z.g().C(Y.l);
            return;
        }
        Z.g().d(Y.l, value);
    }

    /**
     * profession uses key m.
     */
    public String realmGet$profession() {
        Z.f().h();
        return (java.lang.String) Z.g().K(Y.m);
    }

    /**
     * Same two-path write on key m.
     */
    public void realmSet$profession(String value) {
        if (Z.i()) {
            if (!Z.d()) {
                return;
            }
            Row row = Z.g();
            if (value == null) {
                row.f().P(Y.m, row.R(), true);
            } else {
                row.f().Q(Y.m, row.R(), value, true);
            }
            return;
        }

        Z.f().h();
        if (value == null) {
            Z.g().C(Y.m);
            return;
        }
        Z.g().d(Y.m, value);
    }

    /**
     * validSince is stored as a String under key n and returned without parsing.
     */
    public String realmGet$validSince() {
        Z.f().h();
        return (java.lang.String) Z.g().K(Y.n);
    }

    /**
     * Same two-path write on key n; the stored text is the value as given.
     */
    public void realmSet$validSince(String value) {
        if (Z.i()) {
            if (!Z.d()) {
                return;
            }
            Row row = Z.g();
            if (value == null) {
                row.f().P(Y.n, row.R(), true);
            } else {
                row.f().Q(Y.n, row.R(), value, true);
            }
            return;
        }

        Z.f().h();
        if (value == null) {
            Z.g().C(Y.n);
            return;
        }
        Z.g().d(Y.n, value);
    }

    /**
     * validUntil is stored as a String under key o and returned without parsing.
     */
    public String realmGet$validUntil() {
        Z.f().h();
        return (java.lang.String) Z.g().K(Y.o);
    }

    /**
     * Same two-path write on key o.
     */
    public void realmSet$validUntil(String value) {
        if (Z.i()) {
            if (!Z.d()) {
                return;
            }
            Row row = Z.g();
            if (value == null) {
                row.f().P(Y.o, row.R(), true);
            } else {
                row.f().Q(Y.o, row.R(), value, true);
            }
            return;
        }

        Z.f().h();
        if (value == null) {
            Z.g().C(Y.o);
            return;
        }
        Z.g().d(Y.o, value);
    }

    /**
     * birthDate is a String under key p.
     */
    public String realmGet$birthDate() {
        Z.f().h();
        return (java.lang.String) Z.g().K(Y.p);
    }

    /**
     * Same two-path write on key p.
     */
    public void realmSet$birthDate(String value) {
        if (Z.i()) {
            if (!Z.d()) {
                return;
            }
            Row row = Z.g();
            if (value == null) {
                row.f().P(Y.p, row.R(), true);
            } else {
                row.f().Q(Y.p, row.R(), value, true);
            }
            return;
        }

        Z.f().h();
        if (value == null) {
            Z.g().C(Y.p);
            return;
        }
        Z.g().d(Y.p, value);
    }

    /**
     * nationality uses key q.
     */
    public String realmGet$nationality() {
        Z.f().h();
        return (java.lang.String) Z.g().K(Y.q);
    }

    /**
     * Same two-path write on key q.
     */
    public void realmSet$nationality(String value) {
        if (Z.i()) {
            if (!Z.d()) {
                return;
            }
            Row row = Z.g();
            if (value == null) {
                row.f().P(Y.q, row.R(), true);
            } else {
                row.f().Q(Y.q, row.R(), value, true);
            }
            return;
        }

        Z.f().h();
        if (value == null) {
            Z.g().C(Y.q);
            return;
        }
        Z.g().d(Y.q, value);
    }

    /**
     * comment uses key r.
     */
    public String realmGet$comment() {
        Z.f().h();
        return (java.lang.String) Z.g().K(Y.r);
    }

    /**
     * Same two-path write on key r.
     */
    public void realmSet$comment(String value) {
        if (Z.i()) {
            if (!Z.d()) {
                return;
            }
            Row row = Z.g();
            if (value == null) {
                row.f().P(Y.r, row.R(), true);
            } else {
                row.f().Q(Y.r, row.R(), value, true);
            }
            return;
        }

        Z.f().h();
        if (value == null) {
            Z.g().C(Y.r);
            return;
        }
        Z.g().d(Y.r, value);
    }

    /**
     * The only nullable number. v() on key s is checked first, and a true result returns null.
     * Otherwise the stored long is narrowed to int, so a stored 2147483648 would come back as
     * -2147483648.
     */
    public Integer realmGet$mostRecentContractId() {
        Z.f().h();
        if (Z.g().v(Y.s)) {
            return null;
        }
        return (int) Z.g().p(Y.s);
    }

    /**
     * Like the string setters, except that a non-null Integer goes to O on the Z.i() path and to t
     * on the other path, unboxed and widened to long. Null still goes to P or to C.
     */
    public void realmSet$mostRecentContractId(Integer value) {
        if (Z.i()) {
            if (!Z.d()) {
                return;
            }
            Row row = Z.g();
            if (value == null) {
                row.f().P(Y.s, row.R(), true);
            } else {
                row.f().O(Y.s, row.R(), value, true);
            }
            return;
        }

        Z.f().h();
        if (value == null) {
            Z.g().C(Y.s);
            return;
        }
        // The cast unboxes the Integer and widens it, so 42 is written as the long 42.
        Z.g().t(Y.s, (long) value);
    }

    /**
     * profilePictureUrl is a String under key t.
     */
    public String realmGet$profilePictureUrl() {
        Z.f().h();
        return (java.lang.String) Z.g().K(Y.t);
    }

    /**
     * Same two-path write on key t.
     */
    public void realmSet$profilePictureUrl(String value) {
        if (Z.i()) {
            if (!Z.d()) {
                return;
            }
            Row row = Z.g();
            if (value == null) {
                row.f().P(Y.t, row.R(), true);
            } else {
                row.f().Q(Y.t, row.R(), value, true);
            }
            return;
        }

        Z.f().h();
        if (value == null) {
            Z.g().C(Y.t);
            return;
        }
        Z.g().d(Y.t, value);
    }

    /**
     * email uses key u.
     */
    public String realmGet$email() {
        Z.f().h();
        return (java.lang.String) Z.g().K(Y.u);
    }

    /**
     * Same two-path write on key u.
     */
    public void realmSet$email(String value) {
        if (Z.i()) {
            if (!Z.d()) {
                return;
            }
            Row row = Z.g();
            if (value == null) {
                row.f().P(Y.u, row.R(), true);
            } else {
                row.f().Q(Y.u, row.R(), value, true);
            }
            return;
        }

        Z.f().h();
        if (value == null) {
            Z.g().C(Y.u);
            return;
        }
        Z.g().d(Y.u, value);
    }

    /**
     * mobilePhone uses key v.
     */
    public String realmGet$mobilePhone() {
        Z.f().h();
        return (java.lang.String) Z.g().K(Y.v);
    }

    /**
     * Same two-path write on key v.
     */
    public void realmSet$mobilePhone(String value) {
        if (Z.i()) {
            if (!Z.d()) {
                return;
            }
            Row row = Z.g();
            if (value == null) {
                row.f().P(Y.v, row.R(), true);
            } else {
                row.f().Q(Y.v, row.R(), value, true);
            }
            return;
        }

        Z.f().h();
        if (value == null) {
            Z.g().C(Y.v);
            return;
        }
        Z.g().d(Y.v, value);
    }

    /**
     * username uses key w.
     */
    public String realmGet$username() {
        Z.f().h();
        return (java.lang.String) Z.g().K(Y.w);
    }

    /**
     * Same two-path write on key w.
     */
    public void realmSet$username(String value) {
        if (Z.i()) {
            if (!Z.d()) {
                return;
            }
            Row row = Z.g();
            if (value == null) {
                row.f().P(Y.w, row.R(), true);
            } else {
                row.f().Q(Y.w, row.R(), value, true);
            }
            return;
        }

        Z.f().h();
        if (value == null) {
            Z.g().C(Y.w);
            return;
        }
        Z.g().d(Y.w, value);
    }

    /**
     * The value is read as a long from key x and narrowed to int, with no null branch, since the
     * column backs a primitive int.
     */
    public int realmGet$chatColor() {
        Z.f().h();
        return (int) Z.g().p(Y.x);
    }

    /**
     * An int has no null case, so both paths write the value directly: O when Z.i() and Z.d() are
     * true, and t after h() when Z.i() is false.
     */
    public void realmSet$chatColor(int value) {
        if (Z.i()) {
            if (!Z.d()) {
                return;
            }
            Row row = Z.g();
            row.f().O(Y.x, row.R(), value, true);
            return;
        }

        Z.f().h();
        Z.g().t(Y.x, (long) value);
    }

    /**
     * Read from key y as a long and narrowed to int, like chatColor.
     */
    public int realmGet$permissionGroupId() {
        Z.f().h();
        return (int) Z.g().p(Y.y);
    }

    /**
     * Same null-free two-path write as realmSet$chatColor, on key y.
     */
    public void realmSet$permissionGroupId(int value) {
        if (Z.i()) {
            if (!Z.d()) {
                return;
            }
            Row row = Z.g();
            row.f().O(Y.y, row.R(), value, true);
            return;
        }

        Z.f().h();
        Z.g().t(Y.y, (long) value);
    }

    /**
     * registerToken uses key z.
     */
    public String realmGet$registerToken() {
        Z.f().h();
        return (java.lang.String) Z.g().K(Y.z);
    }

    /**
     * Same two-path write on key z.
     */
    public void realmSet$registerToken(String value) {
        if (Z.i()) {
            if (!Z.d()) {
                return;
            }
            Row row = Z.g();
            if (value == null) {
                row.f().P(Y.z, row.R(), true);
            } else {
                row.f().Q(Y.z, row.R(), value, true);
            }
            return;
        }

        Z.f().h();
        if (value == null) {
            Z.g().C(Y.z);
            return;
        }
        Z.g().d(Y.z, value);
    }

    /**
     * businessUnit uses key A, the last of the 23 keys.
     */
    public String realmGet$businessUnit() {
        Z.f().h();
        return (java.lang.String) Z.g().K(Y.A);
    }

    /**
     * Same two-path write on key A.
     */
    public void realmSet$businessUnit(String value) {
        if (Z.i()) {
            if (!Z.d()) {
                return;
            }
            Row row = Z.g();
            if (value == null) {
                row.f().P(Y.A, row.R(), true);
            } else {
                row.f().Q(Y.A, row.R(), value, true);
            }
            return;
        }

        Z.f().h();
        if (value == null) {
            Z.g().C(Y.A);
            return;
        }
        Z.g().d(Y.A, value);
    }

    /**
     * The body dereferences Z, which has no initializer and is assigned only in b(). So b() must
     * already have run on this instance when the body executes, or this line throws
     * NullPointerException. That is why t() and f() fill the context before calling this
     * constructor.
     */
    de_velnenia_scaffolding_app_database_EmployeeEntryRealmProxy() {
        Z.p();
    }

    /**
     * Built once when the class initializes; j() hands out this same instance.
     */
    private static final OsObjectSchemaInfo a0 = i();

    /**
     * Holds one column key per EmployeeEntry property, looked up by name in the schema. Every read
     * and write in this class addresses a column through these keys, never by position.
     */
    static final class EmployeeEntryColumnInfo extends ColumnInfo {

        /**
         * Keys follow the order of i(): e pnr, f firstName, g lastName, h displayName, i address,
         * j zipCode, k city, l phoneNumber, m profession, n validSince, o validUntil, p birthDate,
         * q nationality, r comment, s mostRecentContractId, t profilePictureUrl, u email, v
         * mobilePhone, w username, x chatColor, y permissionGroupId, z registerToken, A
         * businessUnit.
         */
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;
        long m;
        long n;
        long o;
        long p;
        long q;
        long r;
        long s;
        long t;
        long u;
        long v;
        long w;
        long x;
        long y;
        long z;
        long A;

        /**
         * super(23) matches the 23 lookups below, and the schema passed in must contain an
         * EmployeeEntry class for the lookup by name to succeed.
         */
        EmployeeEntryColumnInfo(OsSchemaInfo schemaInfo) {
            super(23);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("EmployeeEntry");
            // Each key is the result of b() for the property name, given twice, in the schema
            // found above.
            this.e = b("pnr", "pnr", objectSchemaInfo);
            this.f = b("firstName", "firstName", objectSchemaInfo);
            this.g = b("lastName", "lastName", objectSchemaInfo);
            this.h = b("displayName", "displayName", objectSchemaInfo);
            this.i = b("address", "address", objectSchemaInfo);
            this.j = b("zipCode", "zipCode", objectSchemaInfo);
            this.k = b("city", "city", objectSchemaInfo);
            this.l = b("phoneNumber", "phoneNumber", objectSchemaInfo);
            this.m = b("profession", "profession", objectSchemaInfo);
            this.n = b("validSince", "validSince", objectSchemaInfo);
            this.o = b("validUntil", "validUntil", objectSchemaInfo);
            this.p = b("birthDate", "birthDate", objectSchemaInfo);
            this.q = b("nationality", "nationality", objectSchemaInfo);
            this.r = b("comment", "comment", objectSchemaInfo);
            this.s = b("mostRecentContractId", "mostRecentContractId", objectSchemaInfo);
            this.t = b("profilePictureUrl", "profilePictureUrl", objectSchemaInfo);
            this.u = b("email", "email", objectSchemaInfo);
            this.v = b("mobilePhone", "mobilePhone", objectSchemaInfo);
            this.w = b("username", "username", objectSchemaInfo);
            this.x = b("chatColor", "chatColor", objectSchemaInfo);
            this.y = b("permissionGroupId", "permissionGroupId", objectSchemaInfo);
            this.z = b("registerToken", "registerToken", objectSchemaInfo);
            this.A = b("businessUnit", "businessUnit", objectSchemaInfo);
        }

        /**
         * Copies all 23 keys from src to dst; both must be EmployeeEntryColumnInfo, or the casts
         * throw ClassCastException. A new property needs a line here too, or dst keeps its old key
         * for it.
         */
        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final EmployeeEntryColumnInfo srcInfo = (EmployeeEntryColumnInfo) src;
            final EmployeeEntryColumnInfo dstInfo = (EmployeeEntryColumnInfo) dst;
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
        }
    }

    /**
     * Column keys for this proxy's row, set by b() from the context column info.
     */
    private EmployeeEntryColumnInfo Y;
    /**
     * Binding state for this proxy; it stays null until b() runs, and b() uses that null to decide
     * whether to bind.
     */
    private ProxyState<EmployeeEntry> Z;
}
