/*
 * Maps VehicleStateEntry objects onto rows of a twelve-column Realm table. A proxy subclass reads
 * and writes each property straight to its row. Static helpers build the expected schema, resolve
 * column keys, copy objects into the Realm, copy managed objects back out as plain objects, and
 * insert or upsert in bulk. A proxy takes its realm, row and column info from the thread-local
 * object context in b(), so u() and g() set that context before constructing a proxy and clear it
 * afterwards. The vehicles column links to VehicleInfoEntry rows, so every copy and insert path
 * recurses into that class's proxy and shares one cache map per call to reuse rows already
 * handled.
 */
package io.realm;

import de.velnenia.scaffolding.app.database.vehicles.VehicleInfoEntry;
import de.velnenia.scaffolding.app.database.vehicles.VehicleStateEntry;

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
 * Proxy subclass of VehicleStateEntry whose overridden accessors go to the backing row instead of
 * the inherited fields; N, O and P are per instance, and O must be in place before any accessor
 * runs.
 */
public class de_velnenia_scaffolding_app_database_vehicles_VehicleStateEntryRealmProxy extends VehicleStateEntry
    implements RealmObjectProxy {

    /**
     * Holds the column keys of the twelve VehicleStateEntry columns; each key is looked up by name
     * once and then used by every accessor, copier and insert method in the outer class.
     */
    static final class VehicleStateEntryColumnInfo extends ColumnInfo {
        /**
         * Fields e to p each hold the key that b() returned for the property named beside it; c()
         * is the only other place they change.
         */
        long e; // uid
        long f; // project
        long g; // workingOrder
        long h; // eventTime
        long i; // latitude
        long j; // longitude
        long k; // fuel
        long l; // vehicles
        long m; // isParentState
        long n; // synced
        long o; // isAcquireState
        long p; // signalStrength

        /**
         * super(12) sizes the info for the twelve columns looked up below; the class name passed
         * to schemaInfo.b must match the name that j() gives the schema.
         */
        VehicleStateEntryColumnInfo(OsSchemaInfo schemaInfo) {
            super(12);
            // Every key below is looked up in this one schema object, so adding a column means
            // adding a field, a lookup here and a copy in c().
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("VehicleStateEntry");
            this.e = this.b("uid", "uid", objectSchemaInfo);
            this.f = this.b("project", "project", objectSchemaInfo);
            this.g = this.b("workingOrder", "workingOrder", objectSchemaInfo);
            this.h = this.b("eventTime", "eventTime", objectSchemaInfo);
            this.i = this.b("latitude", "latitude", objectSchemaInfo);
            this.j = this.b("longitude", "longitude", objectSchemaInfo);
            this.k = this.b("fuel", "fuel", objectSchemaInfo);
            this.l = this.b("vehicles", "vehicles", objectSchemaInfo);
            this.m = this.b("isParentState", "isParentState", objectSchemaInfo);
            this.n = this.b("synced", "synced", objectSchemaInfo);
            this.o = this.b("isAcquireState", "isAcquireState", objectSchemaInfo);
            this.p = this.b("signalStrength", "signalStrength", objectSchemaInfo);
        }

        /**
         * Copies every column key from src to dst so an existing info object can take new keys in
         * place; both arguments must be VehicleStateEntryColumnInfo, or the casts throw
         * ClassCastException.
         */
        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final VehicleStateEntryColumnInfo srcInfo = (VehicleStateEntryColumnInfo) src;
            final VehicleStateEntryColumnInfo dstInfo = (VehicleStateEntryColumnInfo) dst;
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
        }
    }

    // Schema expected for VehicleStateEntry
    private static final OsObjectSchemaInfo Q = j();
    // Column indices
    private VehicleStateEntryColumnInfo N;
    // Managed state of this proxy
    private ProxyState<VehicleStateEntry> O;
    // Cached managed vehicles list
    private RealmList<de.velnenia.scaffolding.app.database.vehicles.VehicleInfoEntry> P;

    /**
     * The body dereferences O, so O must already be non-null when it runs; b() is the method that
     * sets it, from the thread-local context that u() and g() prepare around their calls to new.
     */
    de_velnenia_scaffolding_app_database_vehicles_VehicleStateEntryRealmProxy() {
        this.O.p();
    }

    /**
     * Fills N and O from the thread-local object context; the early return stops a second call
     * from replacing state, so the first call fixes the realm, row and column info for the proxy's
     * whole life.
     */
    @Override
    public void b() {
        if (this.O != null) {
            return;
        }
        // The context is thread-local, so it only holds values if the same thread set them just
        // before, as u() and g() do.
        final BaseRealm.RealmObjectContext context = BaseRealm.K.get();
        this.N = (VehicleStateEntryColumnInfo) context.c();
        this.O = new ProxyState<VehicleStateEntry>(this);
        this.O.r(context.e());
        this.O.s(context.f());
        this.O.o(context.b());
        this.O.q(context.d());
    }

    /**
     * Reads through the row on every call rather than caching; h() runs on the owning realm first,
     * and the stored long is narrowed to int.
     */
    @Override
    public int realmGet$project() {
        this.O.f().h();
        return (int) this.O.g().p(this.N.f);
    }

    /**
     * Two paths: when O.i() is true the value is written through the row's table with the trailing
     * flag true, and is silently dropped when O.d() is false; otherwise h() runs on the realm and
     * the row is set directly. The other scalar setters below follow the same pattern.
     */
    @Override
    public void realmSet$project(int value) {
        if (this.O.i()) {
            if (!this.O.d()) return;
            final Row row = this.O.g();
            row.f().O(this.N.f, row.R(), value, true);
        } else {
            this.O.f().h();
            this.O.g().t(this.N.f, value);
        }
    }

    @Override
    public int realmGet$workingOrder() {
        this.O.f().h();
        return (int) this.O.g().p(this.N.g);
    }

    @Override
    public void realmSet$workingOrder(int value) {
        if (this.O.i()) {
            if (!this.O.d()) return;
            final Row row = this.O.g();
            row.f().O(this.N.g, row.R(), value, true);
        } else {
            this.O.f().h();
            this.O.g().t(this.N.g, value);
        }
    }

    /**
     * eventTime is one of the two nullable columns, so this getter can return null.
     */
    @Override
    public String realmGet$eventTime() {
        this.O.f().h();
        return this.O.g().K(this.N.h);
    }

    /**
     * Null takes its own path in both branches: P or C store null, while Q or d store the string.
     */
    @Override
    public void realmSet$eventTime(String value) {
        if (this.O.i()) {
            if (!this.O.d()) return;
            final Row row = this.O.g();
            if (value == null) {
                row.f().P(this.N.h, row.R(), true);
            } else {
                row.f().Q(this.N.h, row.R(), value, true);
            }
        } else {
            this.O.f().h();
            if (value == null) {
                this.O.g().C(this.N.h);
            } else {
                this.O.g().d(this.N.h, value);
            }
        }
    }

    @Override
    public double realmGet$latitude() {
        this.O.f().h();
        return this.O.g().G(this.N.i);
    }

    @Override
    public void realmSet$latitude(double value) {
        if (this.O.i()) {
            if (!this.O.d()) return;
            final Row row = this.O.g();
            row.f().L(this.N.i, row.R(), value, true);
        } else {
            this.O.f().h();
            this.O.g().P(this.N.i, value);
        }
    }

    @Override
    public double realmGet$longitude() {
        this.O.f().h();
        return this.O.g().G(this.N.j);
    }

    @Override
    public void realmSet$longitude(double value) {
        if (this.O.i()) {
            if (!this.O.d()) return;
            final Row row = this.O.g();
            row.f().L(this.N.j, row.R(), value, true);
        } else {
            this.O.f().h();
            this.O.g().P(this.N.j, value);
        }
    }

    /**
     * fuel is stored and returned as a full long, unlike project and workingOrder, which are
     * narrowed to int on read.
     */
    @Override
    public long realmGet$fuel() {
        this.O.f().h();
        return this.O.g().p(this.N.k);
    }

    @Override
    public void realmSet$fuel(long value) {
        if (this.O.i()) {
            if (!this.O.d()) return;
            final Row row = this.O.g();
            row.f().O(this.N.k, row.R(), value, true);
        } else {
            this.O.f().h();
            this.O.g().t(this.N.k, value);
        }
    }

    /**
     * Builds the RealmList once from the row's OsList and keeps it in P, so later calls return the
     * same list object; h() still runs on every call.
     */
    @Override
    public RealmList<de.velnenia.scaffolding.app.database.vehicles.VehicleInfoEntry> realmGet$vehicles() {
        this.O.f().h();
        if (this.P != null) {
            return this.P;
        }
        final OsList osList = this.O.g().s(this.N.l);
        this.P = new RealmList<de.velnenia.scaffolding.app.database.vehicles.VehicleInfoEntry>(de.velnenia.scaffolding.app.database.vehicles.VehicleInfoEntry.class, osList, this.O.f());
        return this.P;
    }

    /**
     * Replaces the linked VehicleInfoEntry rows with the elements of value, in order; a null value
     * leaves the stored list empty.
     */
    @Override
    public void realmSet$vehicles(RealmList<de.velnenia.scaffolding.app.database.vehicles.VehicleInfoEntry> value) {
        if (this.O.i()) {
            if (!this.O.d()) return;
            // On the O.i() path the write is skipped entirely when the name list from O.e()
            // contains vehicles.
            if (this.O.e().contains("vehicles")) return;
            // unmanaged items are copied into the Realm first
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.O.f();
                final RealmList<de.velnenia.scaffolding.app.database.vehicles.VehicleInfoEntry> original = value;
                value = new RealmList<de.velnenia.scaffolding.app.database.vehicles.VehicleInfoEntry>();
                for (de.velnenia.scaffolding.app.database.vehicles.VehicleInfoEntry item : original) {
                    // Null items and already managed items are kept as they are; the others are
                    // replaced by the result of realm.F0, so value holds only managed objects or
                    // nulls before any row keys are read.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.F0(item));
                    }
                }
            }
        }
        this.O.f().h();
        final OsList osList = this.O.g().s(this.N.l);
        // When the sizes match, each position is overwritten in place with a0 instead of clearing
        // and re-adding. For example, 3 stored links and a value of 3 replace slots 0 to 2, while
        // a value of 2 goes to the else branch, clears the list and appends 2.
        if (value != null && value.size() == osList.d0()) {
            for (int i = 0, size = value.size(); i < size; i++) {
                final RealmModel linkedObject = value.get(i);
                // O.c is applied to every element before its row key is read, and the cast
                // requires each element to be a proxy.
                this.O.c(linkedObject);
                osList.a0(i, ((RealmObjectProxy) linkedObject).c().g().R());
            }
        } else {
            // The list is cleared before the null check, so passing null empties the stored links.
            osList.N();
            if (value == null) {
                return;
            }
            for (int i = 0, size = value.size(); i < size; i++) {
                final RealmModel linkedObject = value.get(i);
                this.O.c(linkedObject);
                osList.m(((RealmObjectProxy) linkedObject).c().g().R());
            }
        }
    }

    /**
     * isParentState, synced and isAcquireState share the same boolean read n and write paths K and
     * g, differing only in column key.
     */
    @Override
    public boolean realmGet$isParentState() {
        this.O.f().h();
        return this.O.g().n(this.N.m);
    }

    @Override
    public void realmSet$isParentState(boolean value) {
        if (this.O.i()) {
            if (!this.O.d()) return;
            final Row row = this.O.g();
            row.f().K(this.N.m, row.R(), value, true);
        } else {
            this.O.f().h();
            this.O.g().g(this.N.m, value);
        }
    }

    @Override
    public boolean realmGet$synced() {
        this.O.f().h();
        return this.O.g().n(this.N.n);
    }

    @Override
    public void realmSet$synced(boolean value) {
        if (this.O.i()) {
            if (!this.O.d()) return;
            final Row row = this.O.g();
            row.f().K(this.N.n, row.R(), value, true);
        } else {
            this.O.f().h();
            this.O.g().g(this.N.n, value);
        }
    }

    /**
     * uid is the primary key column; j() sets the fourth flag only for it.
     */
    @Override
    public long realmGet$uid() {
        this.O.f().h();
        return this.O.g().p(this.N.e);
    }

    /**
     * On the O.i() path the call does nothing; otherwise h() runs and the setter always throws, so
     * the uid of a managed object can only be chosen when its row is created.
     */
    @Override
    public void realmSet$uid(long value) {
        if (this.O.i()) {
        } else {
            this.O.f().h();
            throw new RealmException("Primary key field 'uid' cannot be changed after object was created.");
        }
    }

    @Override
    public boolean realmGet$isAcquireState() {
        this.O.f().h();
        return this.O.g().n(this.N.o);
    }

    @Override
    public void realmSet$isAcquireState(boolean value) {
        if (this.O.i()) {
            if (!this.O.d()) return;
            final Row row = this.O.g();
            row.f().K(this.N.o, row.R(), value, true);
        } else {
            this.O.f().h();
            this.O.g().g(this.N.o, value);
        }
    }

    /**
     * v() reports whether the column holds null, and only then is null returned; otherwise the
     * long is narrowed to int, so a stored 42 comes back as Integer 42.
     */
    @Override
    public Integer realmGet$signalStrength() {
        this.O.f().h();
        if (this.O.g().v(this.N.p)) {
            return null;
        }
        return (int) this.O.g().p(this.N.p);
    }

    /**
     * Null is stored with P or C; any other value is written as a long through intValue().
     */
    @Override
    public void realmSet$signalStrength(Integer value) {
        if (this.O.i()) {
            if (!this.O.d()) return;
            final Row row = this.O.g();
            if (value == null) {
                row.f().P(this.N.p, row.R(), true);
            } else {
                row.f().O(this.N.p, row.R(), value.intValue(), true);
            }
        } else {
            this.O.f().h();
            final Row row = this.O.g();
            if (value == null) {
                row.C(this.N.p);
            } else {
                row.t(this.N.p, value.intValue());
            }
        }
    }

    /**
     * Exposes O so that static helpers and other proxies can reach this object's realm and row, as
     * f, n and the vehicles setter do through c().f() and c().g().
     */
    @Override
    public ProxyState<?> c() {
        return this.O;
    }

    // Builds the expected schema of VehicleStateEntry
    private static OsObjectSchemaInfo j() {
        // The builder is told to expect 12 persisted and 0 computed properties, which matches the
        // twelve calls below and the size given to the column info.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "VehicleStateEntry", false, 12, 0);
        // The fourth flag is true only for uid; the last flag is false only for eventTime and
        // signalStrength, the two columns whose setters accept null.
        builder.c("", "uid", RealmFieldType.INTEGER, true, false, true);
        builder.c("", "project", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "workingOrder", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "eventTime", RealmFieldType.STRING, false, false, false);
        builder.c("", "latitude", RealmFieldType.DOUBLE, false, false, true);
        builder.c("", "longitude", RealmFieldType.DOUBLE, false, false, true);
        builder.c("", "fuel", RealmFieldType.INTEGER, false, false, true);
        // vehicles is added with b rather than c, as a LIST column that links to the
        // VehicleInfoEntry schema.
        builder.b("", "vehicles", RealmFieldType.LIST, "VehicleInfoEntry");
        builder.c("", "isParentState", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "synced", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "isAcquireState", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "signalStrength", RealmFieldType.INTEGER, false, false, false);
        return builder.e();
    }

    // Creates an unmanaged copy down to maxDepth
    public static VehicleStateEntry i(VehicleStateEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A depth past maxDepth or a null source yields null, which ends the recursion through
        // linked VehicleInfoEntry copies.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed source to its unmanaged copy and the shallowest depth at
        // which it was reached, so shared and cyclic references produce a single copy.
        final CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final VehicleStateEntry unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new VehicleStateEntry();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy already made at the same or a shallower depth is reused as is. A copy made
            // deeper, say at depth 2 and now reached at depth 1, is refilled from depth 1 so that
            // more of its links fit within maxDepth.
            if (currentDepth >= cachedObject.a) {
                return (VehicleStateEntry) cachedObject.b;
            }
            unmanagedObject = (VehicleStateEntry) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).c().f();
        unmanagedObject.realmSet$uid(realmObject.realmGet$uid());
        unmanagedObject.realmSet$project(realmObject.realmGet$project());
        unmanagedObject.realmSet$workingOrder(realmObject.realmGet$workingOrder());
        unmanagedObject.realmSet$eventTime(realmObject.realmGet$eventTime());
        unmanagedObject.realmSet$latitude(realmObject.realmGet$latitude());
        unmanagedObject.realmSet$longitude(realmObject.realmGet$longitude());
        unmanagedObject.realmSet$fuel(realmObject.realmGet$fuel());
        // At the depth limit vehicles is set to null rather than to an empty list; with maxDepth
        // 0, for example, the top copy has all scalars but null vehicles.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$vehicles(null);
        } else {
            final RealmList<VehicleInfoEntry> managedvehiclesList = realmObject.realmGet$vehicles();
            final RealmList<VehicleInfoEntry> unmanagedvehiclesList = new RealmList<VehicleInfoEntry>();
            unmanagedObject.realmSet$vehicles(unmanagedvehiclesList);
            // Items are copied one level deeper through the VehicleInfoEntry proxy's h with the
            // same cache; the unmanaged list is attached before it is filled.
            int nextDepth = currentDepth + 1;
            int size = managedvehiclesList.size();
            for (int i = 0; i < size; i++) {
                VehicleInfoEntry item = de_velnenia_scaffolding_app_database_vehicles_VehicleInfoEntryRealmProxy.h(managedvehiclesList.get(i), nextDepth, maxDepth, cache);
                unmanagedvehiclesList.add(item);
            }
        }
        unmanagedObject.realmSet$isParentState(realmObject.realmGet$isParentState());
        unmanagedObject.realmSet$synced(realmObject.realmGet$synced());
        unmanagedObject.realmSet$isAcquireState(realmObject.realmGet$isAcquireState());
        unmanagedObject.realmSet$signalStrength(realmObject.realmGet$signalStrength());
        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" for an invalid proxy, otherwise a one-line dump such as
     * VehicleStateEntry = proxy[{uid:7},{project:2},...]. vehicles prints only its size, as
     * RealmList<VehicleInfoEntry>[3], and the nullable fields print null when empty.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("VehicleStateEntry = proxy[");
        {
            stringBuilder.append("{uid:");
            stringBuilder.append(realmGet$uid());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{project:");
            stringBuilder.append(realmGet$project());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{workingOrder:");
            stringBuilder.append(realmGet$workingOrder());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{eventTime:");
            stringBuilder.append(realmGet$eventTime() != null ? realmGet$eventTime() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{latitude:");
            stringBuilder.append(realmGet$latitude());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{longitude:");
            stringBuilder.append(realmGet$longitude());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{fuel:");
            stringBuilder.append(realmGet$fuel());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{vehicles:");
            stringBuilder.append("RealmList<VehicleInfoEntry>[").append(realmGet$vehicles().size()).append("]");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{isParentState:");
            stringBuilder.append(realmGet$isParentState());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{synced:");
            stringBuilder.append(realmGet$synced());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{isAcquireState:");
            stringBuilder.append(realmGet$isAcquireState());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{signalStrength:");
            stringBuilder.append(realmGet$signalStrength() != null ? realmGet$signalStrength() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines realm path, table name and row key with the usual 17 and 31 scheme, matching the
     * parts that equals compares; field values play no part. The row key is folded to int by XOR
     * of its two halves, so a key of 5 contributes 5 and a key of 2^32 contributes 1.
     */
    @Override
    public int hashCode() {
        String realmName = this.O.f().getPath();
        String tableName = this.O.g().f().u();
        long rowIndex = this.O.g().R();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they share the exact class, realm path, F() flag, version
     * ID, table name and row key, so two proxies of one row at different versions are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        de_velnenia_scaffolding_app_database_vehicles_VehicleStateEntryRealmProxy aVehicleStateEntry = (de_velnenia_scaffolding_app_database_vehicles_VehicleStateEntryRealmProxy)o;

        BaseRealm realm = this.O.f();
        BaseRealm otherRealm = aVehicleStateEntry.O.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (realm.F() != otherRealm.F()) return false;
        if (!realm.F.getVersionID().equals(otherRealm.F.getVersionID())) return false;

        String tableName1 = this.O.g().f().u();
        String tableName2 = aVehicleStateEntry.O.g().f().u();
        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;

        if (this.O.g().R() != aVehicleStateEntry.O.g().R()) return false;

        return true;
    }

    public static final class ClassNameHelper {}

    /**
     * Returns the schema that j() built once when the class was initialised.
     */
    public static OsObjectSchemaInfo l() {
        return Q;
    }

    // Copies an object into the Realm as a new row
    public static VehicleStateEntry f(Realm realm, VehicleStateEntryColumnInfo columnInfo, VehicleStateEntry object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied during this call returns its existing proxy, which stops
        // repeated work and cycles through vehicles.
        RealmObjectProxy objectProxy = cache.get(object);
        if (objectProxy != null) {
            return (VehicleStateEntry) objectProxy;
        }
        Table table = realm.g1(VehicleStateEntry.class);
        // All scalar columns go into the builder; vehicles is not passed here and is filled
        // afterwards through the new proxy's list.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.C0(columnInfo.e, object.realmGet$uid());
        builder.B0(columnInfo.f, object.realmGet$project());
        builder.B0(columnInfo.g, object.realmGet$workingOrder());
        builder.P0(columnInfo.h, object.realmGet$eventTime());
        builder.r0(columnInfo.i, object.realmGet$latitude());
        builder.r0(columnInfo.j, object.realmGet$longitude());
        builder.C0(columnInfo.k, object.realmGet$fuel());
        builder.p0(columnInfo.m, object.realmGet$isParentState());
        builder.p0(columnInfo.n, object.realmGet$synced());
        builder.p0(columnInfo.o, object.realmGet$isAcquireState());
        builder.B0(columnInfo.p, object.realmGet$signalStrength());

        // T0 creates the row and u wraps it. The proxy is cached before the list is filled, so any
        // later lookup of the same source during the recursion gets this copy.
        de_velnenia_scaffolding_app_database_vehicles_VehicleStateEntryRealmProxy realmObjectCopy = u(realm, builder.T0());
        cache.put(object, realmObjectCopy);

        RealmList<VehicleInfoEntry> vehiclesList = object.realmGet$vehicles();
        if (vehiclesList != null) {
            RealmList<VehicleInfoEntry> vehiclesRealmList = realmObjectCopy.realmGet$vehicles();
            // Cleared before adding so that the list holds exactly the source's items in their
            // order.
            vehiclesRealmList.clear();
            for (int i = 0; i < vehiclesList.size(); i++) {
                VehicleInfoEntry vehiclesItem = vehiclesList.get(i);
                // Items already copied in this call are linked through their cached proxy; the
                // others are copied with the VehicleInfoEntry proxy's f, passing update through.
                VehicleInfoEntry cachevehicles = (VehicleInfoEntry) cache.get(vehiclesItem);
                if (cachevehicles != null) {
                    vehiclesRealmList.add(cachevehicles);
                } else {
                    vehiclesRealmList.add(de_velnenia_scaffolding_app_database_vehicles_VehicleInfoEntryRealmProxy.f(realm, (de_velnenia_scaffolding_app_database_vehicles_VehicleInfoEntryRealmProxy.VehicleInfoEntryColumnInfo) realm.A().i(VehicleInfoEntry.class), vehiclesItem, update, cache, flags));
                }
            }
        }
        return realmObjectCopy;
    }

    // Copies an object into the Realm, updating the row with the same uid if asked to
    public static VehicleStateEntry g(Realm realm, VehicleStateEntryColumnInfo columnInfo, VehicleStateEntry object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A non-frozen proxy whose realm has the same path is returned unchanged, and one whose
        // realm's C differs from the target's throws IllegalArgumentException; frozen objects skip
        // these checks and are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).c().f();
            if (otherRealm != null) {
                if (otherRealm.C != realm.C) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (VehicleStateEntry) cachedRealmObject;
        }

        VehicleStateEntry realmObject = null;
        boolean canUpdate = update;
        // With update, the uid column is searched; -1 means no row exists, and the call falls back
        // to a plain create through f.
        if (canUpdate) {
            Table table = realm.g1(VehicleStateEntry.class);
            long pkColumnIndex = columnInfo.e;
            long rowIndex = table.h(pkColumnIndex, object.realmGet$uid());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context is set for the found row just before the constructor runs and
                    // cleared in finally, so a failing constructor does not leave it set for the
                    // next proxy on this thread.
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new de_velnenia_scaffolding_app_database_vehicles_VehicleStateEntryRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        if (canUpdate) {
            // v overwrites the found row's columns with the values of object; otherwise f creates
            // a new row.
            return v(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return f(realm, columnInfo, object, update, cache, flags);
        }
    }

    // Wraps an existing row in a new proxy
    static de_velnenia_scaffolding_app_database_vehicles_VehicleStateEntryRealmProxy u(BaseRealm realm, Row row) {
        // The order g, new, a must hold: the new proxy reads its realm, row and column info from
        // the context while it is set.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        objectContext.g(realm, row, realm.A().i(VehicleStateEntry.class), false, Collections.<String> emptyList());
        de_velnenia_scaffolding_app_database_vehicles_VehicleStateEntryRealmProxy obj = new de_velnenia_scaffolding_app_database_vehicles_VehicleStateEntryRealmProxy();
        objectContext.a();
        return obj;
    }

    // Writes the values of newObject into the existing row of realmObject
    static VehicleStateEntry v(Realm realm, VehicleStateEntryColumnInfo columnInfo, VehicleStateEntry realmObject, VehicleStateEntry newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.g1(VehicleStateEntry.class);
        // Collects every column of newObject, including the vehicles list, and V0 writes them into
        // the existing row in one step.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.C0(columnInfo.e, newObject.realmGet$uid());
        builder.B0(columnInfo.f, newObject.realmGet$project());
        builder.B0(columnInfo.g, newObject.realmGet$workingOrder());
        builder.P0(columnInfo.h, newObject.realmGet$eventTime());
        builder.r0(columnInfo.i, newObject.realmGet$latitude());
        builder.r0(columnInfo.j, newObject.realmGet$longitude());
        builder.C0(columnInfo.k, newObject.realmGet$fuel());
        RealmList<VehicleInfoEntry> vehiclesList = newObject.realmGet$vehicles();
        if (vehiclesList != null) {
            // Items are resolved to managed objects first: cached proxies are reused and the rest
            // are copied with update set to true.
            RealmList<VehicleInfoEntry> vehiclesManagedList = new RealmList<>();
            for (int i = 0; i < vehiclesList.size(); i++) {
                VehicleInfoEntry vehiclesItem = vehiclesList.get(i);
                VehicleInfoEntry cachevehicles = (VehicleInfoEntry) cache.get(vehiclesItem);
                if (cachevehicles != null) {
                    vehiclesManagedList.add(cachevehicles);
                } else {
                    vehiclesManagedList.add(de_velnenia_scaffolding_app_database_vehicles_VehicleInfoEntryRealmProxy.f(realm, (de_velnenia_scaffolding_app_database_vehicles_VehicleInfoEntryRealmProxy.VehicleInfoEntryColumnInfo) realm.A().i(VehicleInfoEntry.class), vehiclesItem, true, cache, flags));
                }
            }
            builder.N0(columnInfo.l, vehiclesManagedList);
        } else {
            // A null source list is written as an empty list rather than skipped.
            builder.N0(columnInfo.l, new RealmList<VehicleInfoEntry>());
        }
        builder.p0(columnInfo.m, newObject.realmGet$isParentState());
        builder.p0(columnInfo.n, newObject.realmGet$synced());
        builder.p0(columnInfo.o, newObject.realmGet$isAcquireState());
        builder.B0(columnInfo.p, newObject.realmGet$signalStrength());
        builder.V0();
        return realmObject;
    }

    /**
     * Builds a fresh column info on each call, with keys taken from the schema passed in.
     */
    public static VehicleStateEntryColumnInfo h(OsSchemaInfo schemaInfo) {
        return new VehicleStateEntryColumnInfo(schemaInfo);
    }

    // Inserts one object; a row with the same uid is a duplicate key error
    public static long n(Realm realm, VehicleStateEntry object, Map<RealmModel, Long> cache) {
        // A non-frozen proxy already in a realm at the same path is not written; its own row key
        // is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = proxy.c().f();
            if (otherRealm != null) {
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return proxy.c().g().R();
                }
            }
        }
        Table table = realm.g1(VehicleStateEntry.class);
        long tableNativePtr = table.getNativePtr();
        // Column keys come from the realm's schema for VehicleStateEntry, and the writes below go
        // straight through the table's native pointer.
        VehicleStateEntryColumnInfo columnInfo = (VehicleStateEntryColumnInfo) realm.A().i(VehicleStateEntry.class);
        long primaryKey = columnInfo.e;
        Long primaryKeyValue = object.realmGet$uid();
        long rowIndex = -1L;
        // The uid is searched first; -1 means no row exists, and one is created with that key,
        // while a found row leads to Table.S being called with the key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, primaryKey, object.realmGet$uid());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKey, object.realmGet$uid());
        } else {
            Table.S(primaryKeyValue);
        }
        // The row key is cached before the list is filled, so a recursion that reaches this object
        // again finds its row.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$project(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$workingOrder(), false);
        // A null eventTime is not written at all, leaving the column as the new row has it; the
        // upsert methods r and t write null explicitly instead.
        String realmGet$eventTime = object.realmGet$eventTime();
        if (realmGet$eventTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$eventTime, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$latitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$longitude(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$fuel(), false);
        RealmList<VehicleInfoEntry> vehiclesList = object.realmGet$vehicles();
        if (vehiclesList != null) {
            // Items are appended in order; each item's row key comes from the cache or from
            // inserting it with the VehicleInfoEntry proxy's l.
            OsList vehiclesOsList = new OsList(table.x(rowIndex), columnInfo.l);
            for (VehicleInfoEntry vehiclesItem : vehiclesList) {
                Long cacheItemIndexvehicles = cache.get(vehiclesItem);
                if (cacheItemIndexvehicles == null) {
                    cacheItemIndexvehicles = de_velnenia_scaffolding_app_database_vehicles_VehicleInfoEntryRealmProxy.l(realm, vehiclesItem, cache);
                }
                vehiclesOsList.m(cacheItemIndexvehicles);
            }
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$isParentState(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$synced(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$isAcquireState(), false);
        Integer realmGet$signalStrength = object.realmGet$signalStrength();
        // signalStrength is likewise written only when it is non-null.
        if (realmGet$signalStrength != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.p, rowIndex, realmGet$signalStrength.longValue(), false);
        }
        // Returns the row key of the row that was written.
        return rowIndex;
    }

    // Inserts many objects; a row with the same uid is a duplicate key error
    public static void o(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // The table, native pointer and column keys are fetched once for the whole iteration.
        Table table = realm.g1(VehicleStateEntry.class);
        long tableNativePtr = table.getNativePtr();
        VehicleStateEntryColumnInfo columnInfo = (VehicleStateEntryColumnInfo) realm.A().i(VehicleStateEntry.class);
        long primaryKey = columnInfo.e;
        VehicleStateEntry object = null;
        while (objects.hasNext()) {
            object = (VehicleStateEntry) objects.next();
            // Objects already in the cache are skipped, so each is written once per call even if
            // the iterator repeats it; a same-path proxy is only recorded with its own row key.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy proxy = (RealmObjectProxy) object;
                final BaseRealm otherRealm = proxy.c().f();
                if (otherRealm != null) {
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.c().g().R());
                        continue;
                    }
                }
            }
            // From here each object is written the same way n writes a single object.
            Long primaryKeyValue = object.realmGet$uid();
            long rowIndex = -1L;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, primaryKey, object.realmGet$uid());
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKey, object.realmGet$uid());
            } else {
                Table.S(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$project(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$workingOrder(), false);
            String realmGet$eventTime = object.realmGet$eventTime();
            if (realmGet$eventTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$eventTime, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$latitude(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$longitude(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$fuel(), false);
            RealmList<VehicleInfoEntry> vehiclesList = object.realmGet$vehicles();
            if (vehiclesList != null) {
                OsList vehiclesOsList = new OsList(table.x(rowIndex), columnInfo.l);
                for (VehicleInfoEntry vehiclesItem : vehiclesList) {
                    Long cacheItemIndexvehicles = cache.get(vehiclesItem);
                    if (cacheItemIndexvehicles == null) {
                        cacheItemIndexvehicles = de_velnenia_scaffolding_app_database_vehicles_VehicleInfoEntryRealmProxy.l(realm, vehiclesItem, cache);
                    }
                    vehiclesOsList.m(cacheItemIndexvehicles);
                }
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$isParentState(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$synced(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$isAcquireState(), false);
            Integer realmGet$signalStrength = object.realmGet$signalStrength();
            if (realmGet$signalStrength != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.p, rowIndex, realmGet$signalStrength.longValue(), false);
            }
        }
    }

    // Inserts one object or overwrites the row with the same uid
    public static long r(Realm realm, VehicleStateEntry object, Map<RealmModel, Long> cache) {
        // The same shortcut as in n applies: a same-path proxy is returned by row key without any
        // write.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = proxy.c().f();
            if (otherRealm != null) {
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return proxy.c().g().R();
                }
            }
        }
        Table table = realm.g1(VehicleStateEntry.class);
        long tableNativePtr = table.getNativePtr();
        VehicleStateEntryColumnInfo columnInfo = (VehicleStateEntryColumnInfo) realm.A().i(VehicleStateEntry.class);
        long primaryKey = columnInfo.e;
        Object primaryKeyValue = object.realmGet$uid();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, primaryKey, object.realmGet$uid());
        }
        // Unlike n, a found row is reused and overwritten rather than passed to Table.S.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKey, object.realmGet$uid());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$project(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$workingOrder(), false);
        String realmGet$eventTime = object.realmGet$eventTime();
        // A null eventTime is written as null, so a value left on a reused row is cleared.
        if (realmGet$eventTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$eventTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$latitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$longitude(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$fuel(), false);
        // The row's current list is opened to compare sizes. Equal sizes overwrite positions in
        // place with a0; otherwise the list is cleared and refilled. For example, 2 stored links
        // and 2 source items replace slots 0 and 1, while 2 stored and 3 source items clear the
        // list and then append 3.
        OsList vehiclesOsList = new OsList(table.x(rowIndex), columnInfo.l);
        RealmList<VehicleInfoEntry> vehiclesList = object.realmGet$vehicles();
        if (vehiclesList != null && vehiclesList.size() == vehiclesOsList.d0()) {
            int objects = vehiclesList.size();
            for (int i = 0; i < objects; i++) {
                VehicleInfoEntry vehiclesItem = vehiclesList.get(i);
                Long cacheItemIndexvehicles = cache.get(vehiclesItem);
                if (cacheItemIndexvehicles == null) {
                    // Missing items are upserted through the VehicleInfoEntry proxy's o, not
                    // inserted with l as in n.
                    cacheItemIndexvehicles = de_velnenia_scaffolding_app_database_vehicles_VehicleInfoEntryRealmProxy.o(realm, vehiclesItem, cache);
                }
                vehiclesOsList.a0(i, cacheItemIndexvehicles);
            }
        } else {
            // A null source list still clears the stored links.
            vehiclesOsList.N();
            if (vehiclesList != null) {
                for (VehicleInfoEntry vehiclesItem : vehiclesList) {
                    Long cacheItemIndexvehicles = cache.get(vehiclesItem);
                    if (cacheItemIndexvehicles == null) {
                        cacheItemIndexvehicles = de_velnenia_scaffolding_app_database_vehicles_VehicleInfoEntryRealmProxy.o(realm, vehiclesItem, cache);
                    }
                    vehiclesOsList.m(cacheItemIndexvehicles);
                }
            }
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$isParentState(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$synced(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$isAcquireState(), false);
        Integer realmGet$signalStrength = object.realmGet$signalStrength();
        // A null signalStrength is written as null as well.
        if (realmGet$signalStrength != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.p, rowIndex, realmGet$signalStrength.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
        }
        return rowIndex;
    }

    // Inserts many objects or overwrites rows with the same uid
    public static void t(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Loop form of r that shares one cache across all objects and skips any object already in
        // it.
        Table table = realm.g1(VehicleStateEntry.class);
        long tableNativePtr = table.getNativePtr();
        VehicleStateEntryColumnInfo columnInfo = (VehicleStateEntryColumnInfo) realm.A().i(VehicleStateEntry.class);
        long primaryKey = columnInfo.e;
        VehicleStateEntry object = null;
        while (objects.hasNext()) {
            object = (VehicleStateEntry) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy proxy = (RealmObjectProxy) object;
                final BaseRealm otherRealm = proxy.c().f();
                if (otherRealm != null) {
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.c().g().R());
                        continue;
                    }
                }
            }
            // For each object the steps match r: find the row by uid or create it, then overwrite
            // every column, including null values and the vehicles list.
            Object primaryKeyValue = object.realmGet$uid();
            long rowIndex = -1L;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, primaryKey, object.realmGet$uid());
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKey, object.realmGet$uid());
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$project(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$workingOrder(), false);
            String realmGet$eventTime = object.realmGet$eventTime();
            if (realmGet$eventTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$eventTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$latitude(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$longitude(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$fuel(), false);
            OsList vehiclesOsList = new OsList(table.x(rowIndex), columnInfo.l);
            RealmList<VehicleInfoEntry> vehiclesList = object.realmGet$vehicles();
            // The size comparison uses the list stored on this object's own row, so the in-place
            // or clear-and-refill choice is made per object.
            if (vehiclesList != null && vehiclesList.size() == vehiclesOsList.d0()) {
                int vehicleStateEntries = vehiclesList.size();
                for (int i = 0; i < vehicleStateEntries; i++) {
                    VehicleInfoEntry vehiclesItem = vehiclesList.get(i);
                    Long cacheItemIndexvehicles = cache.get(vehiclesItem);
                    if (cacheItemIndexvehicles == null) {
                        cacheItemIndexvehicles = de_velnenia_scaffolding_app_database_vehicles_VehicleInfoEntryRealmProxy.o(realm, vehiclesItem, cache);
                    }
                    vehiclesOsList.a0(i, cacheItemIndexvehicles);
                }
            } else {
                vehiclesOsList.N();
                if (vehiclesList != null) {
                    for (VehicleInfoEntry vehiclesItem : vehiclesList) {
                        Long cacheItemIndexvehicles = cache.get(vehiclesItem);
                        if (cacheItemIndexvehicles == null) {
                            cacheItemIndexvehicles = de_velnenia_scaffolding_app_database_vehicles_VehicleInfoEntryRealmProxy.o(realm, vehiclesItem, cache);
                        }
                        vehiclesOsList.m(cacheItemIndexvehicles);
                    }
                }
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$isParentState(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$synced(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$isAcquireState(), false);
            Integer realmGet$signalStrength = object.realmGet$signalStrength();
            if (realmGet$signalStrength != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.p, rowIndex, realmGet$signalStrength.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
            }
        }
    }
}
