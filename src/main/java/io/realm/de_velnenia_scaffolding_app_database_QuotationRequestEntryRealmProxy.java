/*
 * Maps the QuotationRequestEntry model onto a table of 21 columns: it declares the schema,
 * resolves the column indexes, and overrides every realmGet$ and realmSet$ accessor so that it
 * goes through the Row from proxyState instead of plain Java fields. Copying into a realm runs
 * through f(). f() either returns an object that already lives in the same realm, overwrites the
 * row holding the same id through u(), or creates a row through e(), which binds it with t().
 * Before constructing a proxy, both the update path and t() pass the realm, row and column info to
 * objectContext.g, and b() reads that same context object back. h() works in the opposite
 * direction and turns a managed entry into a plain object. l(), n(), o() and r() write rows by id
 * without building proxies: the first two keep columns whose new value is null, and the last two
 * clear them.
 */
package io.realm;

import de.velnenia.scaffolding.app.database.QuotationRequestEntry;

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
 * Subclasses the model so that a managed entry can be handed out wherever a QuotationRequestEntry
 * is expected, and implements RealmObjectProxy through b() and c(). The static methods are the
 * entry points for copying, inserting and detaching entries; the instance methods serve the single
 * row this proxy is bound to.
 */
public class de_velnenia_scaffolding_app_database_QuotationRequestEntryRealmProxy
        extends QuotationRequestEntry
        implements RealmObjectProxy {

    /**
     * Holds one long per model property, each assigned from ColumnInfo.b() for that property's
     * name. Every read and write in this class addresses its column through one of these fields. A
     * property added to the schema therefore needs a field here, an assignment in the constructor,
     * a line in c(), and matching lines in every static writer below.
     */
    static final class QuotationRequestEntryColumnInfo extends ColumnInfo {
        /**
         * Column the code treats as the key: f() searches rows by it, and l(), n(), o() and r()
         * both search and create rows by it.
         */
        long idIndex;
        long objectDescriptionIndex;
        long detailDescriptionIndex;
        long matchCodeIndex;
        /**
         * Despite its name, the date column is declared STRING in buildSchemaInfo and moves as a
         * String through every accessor, so no date parsing or formatting happens anywhere in this
         * class.
         */
        long dateIndex;
        /**
         * One of the three int properties, together with id and persistState; its getter never
         * returns null and the writers always set it.
         */
        long statusValueIndex;
        long addressPhoneIndex;
        long addressSalutationIndex;
        long addressNameIndex;
        long addressStreetIndex;
        long addressPostalCodeIndex;
        long addressCityIndex;
        long contactNameIndex;
        long contactPhoneIndex;
        long contactCellPhoneIndex;
        long contactEmailIndex;
        /**
         * First of four Long properties, with responsibleEmployeeNo, customerNo and projectNo.
         * Their getters return null when g().v() is true for the column, and the setters accept
         * null.
         */
        long technicalContactKeyIndex;
        long responsibleEmployeeNoIndex;
        long customerNoIndex;
        long projectNoIndex;
        /**
         * The last int column. It is written unconditionally by l(), n(), o() and r() because an
         * int value can't be null.
         */
        long persistStateIndex;

        /**
         * super(21) agrees with the 21 index fields assigned below and with the count given to the
         * schema builder. schemaInfo.b is asked for the QuotationRequestEntry class once, and that
         * result serves every per-column lookup.
         */
        QuotationRequestEntryColumnInfo(OsSchemaInfo schemaInfo) {
            super(21);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("QuotationRequestEntry");
            // Each lookup passes the property name twice along with the same object schema. The
            // long it returns is kept and later handed to Row and Table calls as the column index,
            // so a misspelt name here points every accessor for that property at the wrong lookup.
            this.idIndex = this.b("id", "id", objectSchemaInfo);
            this.objectDescriptionIndex = this.b("objectDescription", "objectDescription", objectSchemaInfo);
            this.detailDescriptionIndex = this.b("detailDescription", "detailDescription", objectSchemaInfo);
            this.matchCodeIndex = this.b("matchCode", "matchCode", objectSchemaInfo);
            this.dateIndex = this.b("date", "date", objectSchemaInfo);
            this.statusValueIndex = this.b("statusValue", "statusValue", objectSchemaInfo);
            this.addressPhoneIndex = this.b("addressPhone", "addressPhone", objectSchemaInfo);
            this.addressSalutationIndex = this.b("addressSalutation", "addressSalutation", objectSchemaInfo);
            this.addressNameIndex = this.b("addressName", "addressName", objectSchemaInfo);
            this.addressStreetIndex = this.b("addressStreet", "addressStreet", objectSchemaInfo);
            this.addressPostalCodeIndex = this.b("addressPostalCode", "addressPostalCode", objectSchemaInfo);
            this.addressCityIndex = this.b("addressCity", "addressCity", objectSchemaInfo);
            this.contactNameIndex = this.b("contactName", "contactName", objectSchemaInfo);
            this.contactPhoneIndex = this.b("contactPhone", "contactPhone", objectSchemaInfo);
            this.contactCellPhoneIndex = this.b("contactCellPhone", "contactCellPhone", objectSchemaInfo);
            this.contactEmailIndex = this.b("contactEmail", "contactEmail", objectSchemaInfo);
            this.technicalContactKeyIndex = this.b("technicalContactKey", "technicalContactKey", objectSchemaInfo);
            this.responsibleEmployeeNoIndex = this.b("responsibleEmployeeNo", "responsibleEmployeeNo", objectSchemaInfo);
            this.customerNoIndex = this.b("customerNo", "customerNo", objectSchemaInfo);
            this.projectNoIndex = this.b("projectNo", "projectNo", objectSchemaInfo);
            this.persistStateIndex = this.b("persistState", "persistState", objectSchemaInfo);
        }

        /**
         * Copies all 21 index fields from src to dst. Both arguments are cast to this class, so
         * any other ColumnInfo subtype throws ClassCastException. A field added to the class but
         * left out here would keep its previous value in dst after the copy.
         */
        @Override
        protected final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final QuotationRequestEntryColumnInfo src = (QuotationRequestEntryColumnInfo) rawSrc;
            final QuotationRequestEntryColumnInfo dst = (QuotationRequestEntryColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.objectDescriptionIndex = src.objectDescriptionIndex;
            dst.detailDescriptionIndex = src.detailDescriptionIndex;
            dst.matchCodeIndex = src.matchCodeIndex;
            dst.dateIndex = src.dateIndex;
            dst.statusValueIndex = src.statusValueIndex;
            dst.addressPhoneIndex = src.addressPhoneIndex;
            dst.addressSalutationIndex = src.addressSalutationIndex;
            dst.addressNameIndex = src.addressNameIndex;
            dst.addressStreetIndex = src.addressStreetIndex;
            dst.addressPostalCodeIndex = src.addressPostalCodeIndex;
            dst.addressCityIndex = src.addressCityIndex;
            dst.contactNameIndex = src.contactNameIndex;
            dst.contactPhoneIndex = src.contactPhoneIndex;
            dst.contactCellPhoneIndex = src.contactCellPhoneIndex;
            dst.contactEmailIndex = src.contactEmailIndex;
            dst.technicalContactKeyIndex = src.technicalContactKeyIndex;
            dst.responsibleEmployeeNoIndex = src.responsibleEmployeeNoIndex;
            dst.customerNoIndex = src.customerNoIndex;
            dst.projectNoIndex = src.projectNoIndex;
            dst.persistStateIndex = src.persistStateIndex;
        }
    }

    /**
     * Assigned once during class initialization and returned by j() from then on, so
     * buildSchemaInfo() runs a single time per loaded class rather than on each schema request.
     */
    private static final OsObjectSchemaInfo SCHEMA_INFO = buildSchemaInfo();

    public static final class ClassNameHelper {
    }

    /**
     * Declares the 21 properties in the same order as the column info fields. id is the only call
     * whose first flag is true. The last flag is true only for id, statusValue and persistState,
     * the three properties with int accessors; every String and Long property, which the setters
     * allow to be null, gets false there.
     */
    private static OsObjectSchemaInfo buildSchemaInfo() {
        // The count 21 equals the number of c() calls below and the value passed to super() in the
        // column info, so all three change together when a property is added or removed.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "QuotationRequestEntry", false, 21, 0);
        // fieldType is reassigned only where the type changes, so each c() call takes whatever
        // type was set last. A property inserted at the wrong position would silently take its
        // neighbour's type, for example INTEGER instead of STRING.
        RealmFieldType fieldType = RealmFieldType.INTEGER;
        builder.c("", "id", fieldType, true, false, true);
        fieldType = RealmFieldType.STRING;
        builder.c("", "objectDescription", fieldType, false, false, false);
        builder.c("", "detailDescription", fieldType, false, false, false);
        builder.c("", "matchCode", fieldType, false, false, false);
        builder.c("", "date", fieldType, false, false, false);
        fieldType = RealmFieldType.INTEGER;
        // statusValue switches back to INTEGER and ends in true, matching its int getter, which
        // reads the column without a null test.
        builder.c("", "statusValue", fieldType, false, false, true);
        fieldType = RealmFieldType.STRING;
        builder.c("", "addressPhone", fieldType, false, false, false);
        builder.c("", "addressSalutation", fieldType, false, false, false);
        builder.c("", "addressName", fieldType, false, false, false);
        builder.c("", "addressStreet", fieldType, false, false, false);
        builder.c("", "addressPostalCode", fieldType, false, false, false);
        builder.c("", "addressCity", fieldType, false, false, false);
        builder.c("", "contactName", fieldType, false, false, false);
        builder.c("", "contactPhone", fieldType, false, false, false);
        builder.c("", "contactCellPhone", fieldType, false, false, false);
        builder.c("", "contactEmail", fieldType, false, false, false);
        fieldType = RealmFieldType.INTEGER;
        // The four Long properties share INTEGER with statusValue but end in false, which
        // corresponds to their getters checking g().v() and returning null.
        builder.c("", "technicalContactKey", fieldType, false, false, false);
        builder.c("", "responsibleEmployeeNo", fieldType, false, false, false);
        builder.c("", "customerNo", fieldType, false, false, false);
        builder.c("", "projectNo", fieldType, false, false, false);
        builder.c("", "persistState", fieldType, false, false, true);
        // The builder's result becomes SCHEMA_INFO.
        return builder.e();
    }

    // Returns the schema of this model class.
    public static OsObjectSchemaInfo j() {
        // Hands out the one shared instance built at class initialization, so repeated calls see
        // the same object.
        return SCHEMA_INFO;
    }

    /**
     * Set by b() from the object context and read by every getter and setter except realmSet$id.
     * It stays null until b() has run.
     */
    private QuotationRequestEntryColumnInfo columnInfo;
    /**
     * Reached by the static methods through c(): its f() is used as the proxy's BaseRealm and its
     * g() as the Row. b() assigns it at most once, because it returns early when the field is
     * already set.
     */
    private ProxyState<QuotationRequestEntry> proxyState;

    de_velnenia_scaffolding_app_database_QuotationRequestEntryRealmProxy() {
        // The field has no initializer, so proxyState must already be non-null when this body
        // runs, or the call throws NullPointerException. b() is the only code here that assigns
        // it, so b() has to run before this line.
        this.proxyState.p();
    }

    // Creates a new managed row holding the values of the given entry.
    public static QuotationRequestEntry e(Realm realm, QuotationRequestEntryColumnInfo columnInfo, QuotationRequestEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied in the current operation returns the proxy recorded for it. This
        // way one source object yields one row even if the copy reaches it twice through the same
        // cache map.
        RealmObjectProxy existingObject = cache.get(object);
        if (existingObject != null) {
            return (QuotationRequestEntry) existingObject;
        }

        // A fresh table lookup and builder per call; flags goes to the builder unchanged, and the
        // update argument plays no part in this method's steps.
        Table table = realm.g1(QuotationRequestEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.B0(columnInfo.idIndex, object.realmGet$id());
        // Each value goes to the builder method for its Java type, keyed by its column index: B0
        // for the int properties, P0 for String and C0 for Long. A new property must use the
        // method matching its type here and in u().
        builder.P0(columnInfo.objectDescriptionIndex, object.realmGet$objectDescription());
        builder.P0(columnInfo.detailDescriptionIndex, object.realmGet$detailDescription());
        builder.P0(columnInfo.matchCodeIndex, object.realmGet$matchCode());
        builder.P0(columnInfo.dateIndex, object.realmGet$date());
        builder.B0(columnInfo.statusValueIndex, object.realmGet$statusValue());
        builder.P0(columnInfo.addressPhoneIndex, object.realmGet$addressPhone());
        builder.P0(columnInfo.addressSalutationIndex, object.realmGet$addressSalutation());
        builder.P0(columnInfo.addressNameIndex, object.realmGet$addressName());
        builder.P0(columnInfo.addressStreetIndex, object.realmGet$addressStreet());
        builder.P0(columnInfo.addressPostalCodeIndex, object.realmGet$addressPostalCode());
        builder.P0(columnInfo.addressCityIndex, object.realmGet$addressCity());
        builder.P0(columnInfo.contactNameIndex, object.realmGet$contactName());
        builder.P0(columnInfo.contactPhoneIndex, object.realmGet$contactPhone());
        builder.P0(columnInfo.contactCellPhoneIndex, object.realmGet$contactCellPhone());
        builder.P0(columnInfo.contactEmailIndex, object.realmGet$contactEmail());
        builder.C0(columnInfo.technicalContactKeyIndex, object.realmGet$technicalContactKey());
        builder.C0(columnInfo.responsibleEmployeeNoIndex, object.realmGet$responsibleEmployeeNo());
        builder.C0(columnInfo.customerNoIndex, object.realmGet$customerNo());
        builder.C0(columnInfo.projectNoIndex, object.realmGet$projectNo());
        builder.B0(columnInfo.persistStateIndex, object.realmGet$persistState());

        // builder.T0() produces the Row that t() binds to a new proxy. The proxy is cached under
        // the source object before returning, so later lookups for the same source in this
        // operation reuse it instead of writing another row.
        de_velnenia_scaffolding_app_database_QuotationRequestEntryRealmProxy realmObject = t(realm, builder.T0());
        cache.put(object, realmObject);

        return realmObject;
    }

    // Copies the entry into the realm; with update set, an existing row with the same id is overwritten.
    public static QuotationRequestEntry f(Realm realm, QuotationRequestEntryColumnInfo columnInfo, QuotationRequestEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only unfrozen proxies are inspected here. A frozen proxy, like a plain object, falls
        // through to the cache and copy steps and is written as new data.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).c().f();
            if (otherRealm != null) {
                // A proxy whose BaseRealm has a different C from this realm's C is rejected with
                // IllegalArgumentException before anything is looked up or written.
                if (otherRealm.C != realm.C) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A matching path means the object already belongs to this realm. It is returned
                // as it is, with no row written and no cache entry made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        // The cache is consulted only after the realm checks, so an object from this realm is
        // returned even when the cache holds nothing for it.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (QuotationRequestEntry) cachedRealmObject;
        }

        de_velnenia_scaffolding_app_database_QuotationRequestEntryRealmProxy realmObject = null;
        // canUpdate starts as the caller's flag and drops to false when no row has the object's
        // id, which routes the call to e() to create that row instead of overwriting one.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.g1(QuotationRequestEntry.class);
            long pkColumnIndex = columnInfo.idIndex;
            // table.h receives the id column and the object's id, and the result -1 counts as no
            // matching row. With update set, id 42 and no such row, rowIndex is -1 and e() creates
            // the row; if a row with id 42 exists, u() overwrites it.
            long rowIndex = table.h(pkColumnIndex, object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The found row reaches objectContext.g before the proxy is constructed. a()
                    // sits in finally, so it runs even if construction or cache.put throws.
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new de_velnenia_scaffolding_app_database_QuotationRequestEntryRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // u() receives the proxy built above and writes every column from object into that row;
        // e() receives the caller's original update flag.
        return (canUpdate) ? u(realm, columnInfo, realmObject, object, cache, flags) : e(realm, columnInfo, object, update, cache, flags);
    }

    // Creates the column info of this model class.
    public static QuotationRequestEntryColumnInfo g(OsSchemaInfo schemaInfo) {
        // Builds a new instance on each call; nothing here caches it.
        return new QuotationRequestEntryColumnInfo(schemaInfo);
    }

    // Creates an unmanaged copy of a managed entry.
    public static QuotationRequestEntry h(QuotationRequestEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null entry, or a depth past maxDepth, yields null instead of a copy, which stops
        // descent. With maxDepth 0, only a call at depth 0 produces an object.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed entry to its copy together with the depth kept in the
        // CacheData's a. One managed entry thus becomes one unmanaged object per detach operation,
        // however often it is reached.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        QuotationRequestEntry unmanagedObject;
        if (cachedObject == null) {
            // A first encounter records the new object at currentDepth before its fields are
            // filled, so a repeat visit during the copy finds it.
            unmanagedObject = new QuotationRequestEntry();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // Example: an entry cached at depth 2 and met again at depth 3 returns the cached
                // copy untouched, because 3 >= 2.
                return (QuotationRequestEntry) cachedObject.b;
            } else {
                // Example: an entry cached at depth 2 and met again at depth 1 keeps the same
                // object, lowers a to 1, and recopies every field below.
                unmanagedObject = (QuotationRequestEntry) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).c().f();
        QuotationRequestEntry managed = realmObject;
        QuotationRequestEntry unmanaged = unmanagedObject;
        // All 21 properties go through the plain object's setters. The schema has only INTEGER and
        // STRING columns, so no nested call is made and currentDepth matters only for the checks
        // above.
        unmanaged.realmSet$id(managed.realmGet$id());
        unmanaged.realmSet$objectDescription(managed.realmGet$objectDescription());
        unmanaged.realmSet$detailDescription(managed.realmGet$detailDescription());
        unmanaged.realmSet$matchCode(managed.realmGet$matchCode());
        unmanaged.realmSet$date(managed.realmGet$date());
        unmanaged.realmSet$statusValue(managed.realmGet$statusValue());
        unmanaged.realmSet$addressPhone(managed.realmGet$addressPhone());
        unmanaged.realmSet$addressSalutation(managed.realmGet$addressSalutation());
        unmanaged.realmSet$addressName(managed.realmGet$addressName());
        unmanaged.realmSet$addressStreet(managed.realmGet$addressStreet());
        unmanaged.realmSet$addressPostalCode(managed.realmGet$addressPostalCode());
        unmanaged.realmSet$addressCity(managed.realmGet$addressCity());
        unmanaged.realmSet$contactName(managed.realmGet$contactName());
        unmanaged.realmSet$contactPhone(managed.realmGet$contactPhone());
        unmanaged.realmSet$contactCellPhone(managed.realmGet$contactCellPhone());
        unmanaged.realmSet$contactEmail(managed.realmGet$contactEmail());
        unmanaged.realmSet$technicalContactKey(managed.realmGet$technicalContactKey());
        unmanaged.realmSet$responsibleEmployeeNo(managed.realmGet$responsibleEmployeeNo());
        unmanaged.realmSet$customerNo(managed.realmGet$customerNo());
        unmanaged.realmSet$projectNo(managed.realmGet$projectNo());
        unmanaged.realmSet$persistState(managed.realmGet$persistState());

        // Returns the same instance that is stored in the cache, so a later lookup of this managed
        // entry hands back this object.
        return unmanagedObject;
    }

    // Creates a proxy bound to the given row.
    static de_velnenia_scaffolding_app_database_QuotationRequestEntryRealmProxy t(BaseRealm realm, Row row) {
        // The column info passed to objectContext.g comes from
        // realm.A().i(QuotationRequestEntry.class) rather than from a caller, so t() needs only
        // the realm and the row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        objectContext.g(realm, row, realm.A().i(QuotationRequestEntry.class), false, Collections.<String>emptyList());
        de_velnenia_scaffolding_app_database_QuotationRequestEntryRealmProxy realmObject = new de_velnenia_scaffolding_app_database_QuotationRequestEntryRealmProxy();
        // The context is given to g() before the constructor and a() after it, the same order f()
        // uses when it binds an existing row.
        objectContext.a();
        return realmObject;
    }

    // Writes the values of newObject into the existing row of realmObject.
    static QuotationRequestEntry u(Realm realm, QuotationRequestEntryColumnInfo columnInfo, QuotationRequestEntry realmObject, QuotationRequestEntry newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Unlike e(), u() neither consults nor fills the cache; f() has already cached realmObject
        // under the source before calling it.
        Table table = realm.g1(QuotationRequestEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.B0(columnInfo.idIndex, newObject.realmGet$id());
        // The id is written too, with the value f() found the row by. String and Long nulls are
        // passed to P0 and C0 as they are, not skipped as l() skips them.
        builder.P0(columnInfo.objectDescriptionIndex, newObject.realmGet$objectDescription());
        builder.P0(columnInfo.detailDescriptionIndex, newObject.realmGet$detailDescription());
        builder.P0(columnInfo.matchCodeIndex, newObject.realmGet$matchCode());
        builder.P0(columnInfo.dateIndex, newObject.realmGet$date());
        builder.B0(columnInfo.statusValueIndex, newObject.realmGet$statusValue());
        builder.P0(columnInfo.addressPhoneIndex, newObject.realmGet$addressPhone());
        builder.P0(columnInfo.addressSalutationIndex, newObject.realmGet$addressSalutation());
        builder.P0(columnInfo.addressNameIndex, newObject.realmGet$addressName());
        builder.P0(columnInfo.addressStreetIndex, newObject.realmGet$addressStreet());
        builder.P0(columnInfo.addressPostalCodeIndex, newObject.realmGet$addressPostalCode());
        builder.P0(columnInfo.addressCityIndex, newObject.realmGet$addressCity());
        builder.P0(columnInfo.contactNameIndex, newObject.realmGet$contactName());
        builder.P0(columnInfo.contactPhoneIndex, newObject.realmGet$contactPhone());
        builder.P0(columnInfo.contactCellPhoneIndex, newObject.realmGet$contactCellPhone());
        builder.P0(columnInfo.contactEmailIndex, newObject.realmGet$contactEmail());
        builder.C0(columnInfo.technicalContactKeyIndex, newObject.realmGet$technicalContactKey());
        builder.C0(columnInfo.responsibleEmployeeNoIndex, newObject.realmGet$responsibleEmployeeNo());
        builder.C0(columnInfo.customerNoIndex, newObject.realmGet$customerNo());
        builder.C0(columnInfo.projectNoIndex, newObject.realmGet$projectNo());
        builder.B0(columnInfo.persistStateIndex, newObject.realmGet$persistState());

        // V0() is called where e() calls T0(). Its result is not used; the proxy f() bound to the
        // existing row is what the caller gets back.
        builder.V0();
        return realmObject;
    }

    /**
     * Runs at most once per proxy, because a non-null proxyState ends it at once. It takes the
     * column info and four further values from the object context; t() and f() call
     * objectContext.g with the realm, row and column info right before constructing a proxy, and
     * call a() only afterwards.
     */
    @Override
    public void b() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        // The cast throws ClassCastException if the context's column info is not this model's
        // type.
        this.columnInfo = (QuotationRequestEntryColumnInfo) objectContext.c();
        this.proxyState = new ProxyState<QuotationRequestEntry>(this);
        this.proxyState.r(objectContext.e());
        this.proxyState.s(objectContext.f());
        this.proxyState.o(objectContext.b());
        this.proxyState.q(objectContext.d());
    }

    /**
     * Returns null until b() has run. The static writers call c() on other proxies to reach their
     * BaseRealm through f() and their Row through g().
     */
    @Override
    public ProxyState<?> c() {
        return this.proxyState;
    }

    /**
     * Like every getter here, it calls proxyState.f().h() before touching the Row, then returns
     * the String that g().K yields at the addressCity column; a new getter should keep that order.
     */
    @Override
    public String realmGet$addressCity() {
        this.proxyState.f().h();
        return this.proxyState.g().K(columnInfo.addressCityIndex);
    }

    /**
     * Returns the String that g().K yields for addressName. toString(), l() and o() each test the
     * result for null before using it.
     */
    @Override
    public String realmGet$addressName() {
        this.proxyState.f().h();
        return this.proxyState.g().K(columnInfo.addressNameIndex);
    }

    /**
     * addressPhone is a STRING column with a false last flag in the schema, like every String
     * property here, so this getter may return null.
     */
    @Override
    public String realmGet$addressPhone() {
        this.proxyState.f().h();
        return this.proxyState.g().K(columnInfo.addressPhoneIndex);
    }

    /**
     * The postal code is kept and returned as text, in line with its STRING declaration, not as a
     * number.
     */
    @Override
    public String realmGet$addressPostalCode() {
        this.proxyState.f().h();
        return this.proxyState.g().K(columnInfo.addressPostalCodeIndex);
    }

    /**
     * Same read pattern as the other String getters; only the column index differs, taken from the
     * columnInfo that b() set.
     */
    @Override
    public String realmGet$addressSalutation() {
        this.proxyState.f().h();
        return this.proxyState.g().K(columnInfo.addressSalutationIndex);
    }

    /**
     * Both proxyState and columnInfo are dereferenced here, so calling it before b() has run
     * throws NullPointerException.
     */
    @Override
    public String realmGet$addressStreet() {
        this.proxyState.f().h();
        return this.proxyState.g().K(columnInfo.addressStreetIndex);
    }

    /**
     * Called by h() when detaching and by toString(), which calls it twice: once for the null test
     * and once for the value.
     */
    @Override
    public String realmGet$contactCellPhone() {
        this.proxyState.f().h();
        return this.proxyState.g().K(columnInfo.contactCellPhoneIndex);
    }

    /**
     * A null result is skipped by l() and n() but stored as null by o() and r().
     */
    @Override
    public String realmGet$contactEmail() {
        this.proxyState.f().h();
        return this.proxyState.g().K(columnInfo.contactEmailIndex);
    }

    /**
     * Same two-step read as the other String getters: f().h(), then K() at this column.
     */
    @Override
    public String realmGet$contactName() {
        this.proxyState.f().h();
        return this.proxyState.g().K(columnInfo.contactNameIndex);
    }

    /**
     * Returns the contactPhone text, or null when none is stored.
     */
    @Override
    public String realmGet$contactPhone() {
        this.proxyState.f().h();
        return this.proxyState.g().K(columnInfo.contactPhoneIndex);
    }

    /**
     * The Long getters test g().v() first and return null when it is true. Only otherwise is p()
     * called and its long boxed into a Long, which is how the nullable INTEGER columns reach the
     * nullable Long properties.
     */
    @Override
    public Long realmGet$customerNo() {
        this.proxyState.f().h();
        if (this.proxyState.g().v(columnInfo.customerNoIndex)) {
            return null;
        }
        return this.proxyState.g().p(columnInfo.customerNoIndex);
    }

    /**
     * Returns the stored text of the date column; no conversion to a date type happens here.
     */
    @Override
    public String realmGet$date() {
        this.proxyState.f().h();
        return this.proxyState.g().K(columnInfo.dateIndex);
    }

    /**
     * Same pattern as the other String getters, reading the detailDescription column.
     */
    @Override
    public String realmGet$detailDescription() {
        this.proxyState.f().h();
        return this.proxyState.g().K(columnInfo.detailDescriptionIndex);
    }

    /**
     * p() yields a long that is narrowed to int, so a stored value outside int range wraps:
     * 4294967297 becomes 1. There is no null test, matching the id column's true last flag.
     */
    @Override
    public int realmGet$id() {
        this.proxyState.f().h();
        return (int) this.proxyState.g().p(columnInfo.idIndex);
    }

    /**
     * Returns the matchCode text as stored, or null.
     */
    @Override
    public String realmGet$matchCode() {
        this.proxyState.f().h();
        return this.proxyState.g().K(columnInfo.matchCodeIndex);
    }

    /**
     * Read first among the Strings in toString(), which follows schema order.
     */
    @Override
    public String realmGet$objectDescription() {
        this.proxyState.f().h();
        return this.proxyState.g().K(columnInfo.objectDescriptionIndex);
    }

    /**
     * Narrowed to int like realmGet$id. There is no null branch because the column's last schema
     * flag is true.
     */
    @Override
    public int realmGet$persistState() {
        this.proxyState.f().h();
        return (int) this.proxyState.g().p(columnInfo.persistStateIndex);
    }

    /**
     * Same null test as realmGet$customerNo, applied to the projectNo column.
     */
    @Override
    public Long realmGet$projectNo() {
        this.proxyState.f().h();
        if (this.proxyState.g().v(columnInfo.projectNoIndex)) {
            return null;
        }
        return this.proxyState.g().p(columnInfo.projectNoIndex);
    }

    /**
     * Null when g().v() is true for the column; otherwise p()'s long is boxed.
     */
    @Override
    public Long realmGet$responsibleEmployeeNo() {
        this.proxyState.f().h();
        if (this.proxyState.g().v(columnInfo.responsibleEmployeeNoIndex)) {
            return null;
        }
        return this.proxyState.g().p(columnInfo.responsibleEmployeeNoIndex);
    }

    /**
     * Narrowed from long to int without a null test, like the other two int getters.
     */
    @Override
    public int realmGet$statusValue() {
        this.proxyState.f().h();
        return (int) this.proxyState.g().p(columnInfo.statusValueIndex);
    }

    /**
     * Last of the four nullable Long getters, using the same v()-then-p() sequence.
     */
    @Override
    public Long realmGet$technicalContactKey() {
        this.proxyState.f().h();
        if (this.proxyState.g().v(columnInfo.technicalContactKeyIndex)) {
            return null;
        }
        return this.proxyState.g().p(columnInfo.technicalContactKeyIndex);
    }

    /**
     * Two paths are chosen by proxyState.i(). When it is true, the write goes to the table of the
     * Row with row.R() and a true last argument, or is dropped when d() is false. Otherwise
     * f().h() runs first and the Row itself takes the value, with C() used for null.
     */
    @Override
    public void realmSet$addressCity(String value) {
        if (this.proxyState.i()) {
            // With i() true and d() false the assignment is ignored and the method returns
            // normally, so the caller gets no sign that nothing was written.
            if (!this.proxyState.d()) {
                return;
            }
            final Row row = this.proxyState.g();
            if (value == null) {
                // Null goes to P() rather than Q(), so clearing a String column uses a different
                // table call from setting one.
                row.f().P(this.columnInfo.addressCityIndex, row.R(), true);
                return;
            }
            row.f().Q(this.columnInfo.addressCityIndex, row.R(), value, true);
            return;
        }
        // This path calls f().h() before writing, just as the getters do before reading.
        this.proxyState.f().h();
        if (value == null) {
            this.proxyState.g().C(columnInfo.addressCityIndex);
            return;
        }
        this.proxyState.g().d(columnInfo.addressCityIndex, value);
    }

    /**
     * Same two paths as realmSet$addressCity, using the addressName column.
     */
    @Override
    public void realmSet$addressName(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            final Row row = this.proxyState.g();
            if (value == null) {
                row.f().P(this.columnInfo.addressNameIndex, row.R(), true);
                return;
            }
            row.f().Q(this.columnInfo.addressNameIndex, row.R(), value, true);
            return;
        }
        this.proxyState.f().h();
        if (value == null) {
            this.proxyState.g().C(columnInfo.addressNameIndex);
            return;
        }
        this.proxyState.g().d(columnInfo.addressNameIndex, value);
    }

    /**
     * Mirrors the other String setters: null goes through P() or C(), a value through Q() or d().
     */
    @Override
    public void realmSet$addressPhone(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            final Row row = this.proxyState.g();
            if (value == null) {
                row.f().P(this.columnInfo.addressPhoneIndex, row.R(), true);
                return;
            }
            row.f().Q(this.columnInfo.addressPhoneIndex, row.R(), value, true);
            return;
        }
        this.proxyState.f().h();
        if (value == null) {
            this.proxyState.g().C(columnInfo.addressPhoneIndex);
            return;
        }
        this.proxyState.g().d(columnInfo.addressPhoneIndex, value);
    }

    /**
     * Same structure again; a postal code is written as text on both paths.
     */
    @Override
    public void realmSet$addressPostalCode(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            final Row row = this.proxyState.g();
            if (value == null) {
                row.f().P(this.columnInfo.addressPostalCodeIndex, row.R(), true);
                return;
            }
            row.f().Q(this.columnInfo.addressPostalCodeIndex, row.R(), value, true);
            return;
        }
        this.proxyState.f().h();
        if (value == null) {
            this.proxyState.g().C(columnInfo.addressPostalCodeIndex);
            return;
        }
        this.proxyState.g().d(columnInfo.addressPostalCodeIndex, value);
    }

    /**
     * The addressSalutation column is written through the same i()/d() branching as every String
     * setter.
     */
    @Override
    public void realmSet$addressSalutation(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            final Row row = this.proxyState.g();
            if (value == null) {
                row.f().P(this.columnInfo.addressSalutationIndex, row.R(), true);
                return;
            }
            row.f().Q(this.columnInfo.addressSalutationIndex, row.R(), value, true);
            return;
        }
        this.proxyState.f().h();
        if (value == null) {
            this.proxyState.g().C(columnInfo.addressSalutationIndex);
            return;
        }
        this.proxyState.g().d(columnInfo.addressSalutationIndex, value);
    }

    /**
     * On the i() path the value is dropped when d() is false; otherwise the Row's table or the Row
     * itself takes it.
     */
    @Override
    public void realmSet$addressStreet(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            final Row row = this.proxyState.g();
            if (value == null) {
                row.f().P(this.columnInfo.addressStreetIndex, row.R(), true);
                return;
            }
            row.f().Q(this.columnInfo.addressStreetIndex, row.R(), value, true);
            return;
        }
        this.proxyState.f().h();
        if (value == null) {
            this.proxyState.g().C(columnInfo.addressStreetIndex);
            return;
        }
        this.proxyState.g().d(columnInfo.addressStreetIndex, value);
    }

    /**
     * Same two-path write, addressed by contactCellPhoneIndex.
     */
    @Override
    public void realmSet$contactCellPhone(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            final Row row = this.proxyState.g();
            if (value == null) {
                row.f().P(this.columnInfo.contactCellPhoneIndex, row.R(), true);
                return;
            }
            row.f().Q(this.columnInfo.contactCellPhoneIndex, row.R(), value, true);
            return;
        }
        this.proxyState.f().h();
        if (value == null) {
            this.proxyState.g().C(columnInfo.contactCellPhoneIndex);
            return;
        }
        this.proxyState.g().d(columnInfo.contactCellPhoneIndex, value);
    }

    /**
     * Null on either path clears the contactEmail column through P() or C().
     */
    @Override
    public void realmSet$contactEmail(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            final Row row = this.proxyState.g();
            if (value == null) {
                row.f().P(this.columnInfo.contactEmailIndex, row.R(), true);
                return;
            }
            row.f().Q(this.columnInfo.contactEmailIndex, row.R(), value, true);
            return;
        }
        this.proxyState.f().h();
        if (value == null) {
            this.proxyState.g().C(columnInfo.contactEmailIndex);
            return;
        }
        this.proxyState.g().d(columnInfo.contactEmailIndex, value);
    }

    /**
     * Another String setter with the shared structure; only the column index differs.
     */
    @Override
    public void realmSet$contactName(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            final Row row = this.proxyState.g();
            if (value == null) {
                row.f().P(this.columnInfo.contactNameIndex, row.R(), true);
                return;
            }
            row.f().Q(this.columnInfo.contactNameIndex, row.R(), value, true);
            return;
        }
        this.proxyState.f().h();
        if (value == null) {
            this.proxyState.g().C(columnInfo.contactNameIndex);
            return;
        }
        this.proxyState.g().d(columnInfo.contactNameIndex, value);
    }

    /**
     * Writes contactPhone through the same calls as the other String setters.
     */
    @Override
    public void realmSet$contactPhone(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            final Row row = this.proxyState.g();
            if (value == null) {
                row.f().P(this.columnInfo.contactPhoneIndex, row.R(), true);
                return;
            }
            row.f().Q(this.columnInfo.contactPhoneIndex, row.R(), value, true);
            return;
        }
        this.proxyState.f().h();
        if (value == null) {
            this.proxyState.g().C(columnInfo.contactPhoneIndex);
            return;
        }
        this.proxyState.g().d(columnInfo.contactPhoneIndex, value);
    }

    /**
     * The Long setters mirror the String ones but use O() on the table path and t() on the Row
     * path for a value. Null is handled through P() or C(), exactly as for Strings.
     */
    @Override
    public void realmSet$customerNo(Long value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            final Row row = this.proxyState.g();
            if (value == null) {
                row.f().P(this.columnInfo.customerNoIndex, row.R(), true);
                return;
            }
            row.f().O(this.columnInfo.customerNoIndex, row.R(), value, true);
            return;
        }
        this.proxyState.f().h();
        if (value == null) {
            this.proxyState.g().C(columnInfo.customerNoIndex);
            return;
        }
        this.proxyState.g().t(columnInfo.customerNoIndex, value);
    }

    /**
     * date is written as a plain String; nothing here checks its format.
     */
    @Override
    public void realmSet$date(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            final Row row = this.proxyState.g();
            if (value == null) {
                row.f().P(this.columnInfo.dateIndex, row.R(), true);
                return;
            }
            row.f().Q(this.columnInfo.dateIndex, row.R(), value, true);
            return;
        }
        this.proxyState.f().h();
        if (value == null) {
            this.proxyState.g().C(columnInfo.dateIndex);
            return;
        }
        this.proxyState.g().d(columnInfo.dateIndex, value);
    }

    /**
     * Same String setter pattern for detailDescription.
     */
    @Override
    public void realmSet$detailDescription(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            final Row row = this.proxyState.g();
            if (value == null) {
                row.f().P(this.columnInfo.detailDescriptionIndex, row.R(), true);
                return;
            }
            row.f().Q(this.columnInfo.detailDescriptionIndex, row.R(), value, true);
            return;
        }
        this.proxyState.f().h();
        if (value == null) {
            this.proxyState.g().C(columnInfo.detailDescriptionIndex);
            return;
        }
        this.proxyState.g().d(columnInfo.detailDescriptionIndex, value);
    }

    /**
     * When proxyState.i() is true the call returns without storing anything. Otherwise it throws
     * after f().h(), so an id can't be changed through a proxy, and a different id means a
     * different row, created by e(), l() or o() from a source object.
     */
    @Override
    public void realmSet$id(int value) {
        if (this.proxyState.i()) {
            return;
        }
        this.proxyState.f().h();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Same String setter pattern for matchCode.
     */
    @Override
    public void realmSet$matchCode(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            final Row row = this.proxyState.g();
            if (value == null) {
                row.f().P(this.columnInfo.matchCodeIndex, row.R(), true);
                return;
            }
            row.f().Q(this.columnInfo.matchCodeIndex, row.R(), value, true);
            return;
        }
        this.proxyState.f().h();
        if (value == null) {
            this.proxyState.g().C(columnInfo.matchCodeIndex);
            return;
        }
        this.proxyState.g().d(columnInfo.matchCodeIndex, value);
    }

    /**
     * Writes objectDescription through the shared i()/d() branching.
     */
    @Override
    public void realmSet$objectDescription(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            final Row row = this.proxyState.g();
            if (value == null) {
                row.f().P(this.columnInfo.objectDescriptionIndex, row.R(), true);
                return;
            }
            row.f().Q(this.columnInfo.objectDescriptionIndex, row.R(), value, true);
            return;
        }
        this.proxyState.f().h();
        if (value == null) {
            this.proxyState.g().C(columnInfo.objectDescriptionIndex);
            return;
        }
        this.proxyState.g().d(columnInfo.objectDescriptionIndex, value);
    }

    /**
     * There is no null branch: the int goes through O() on the table path and t() on the Row path,
     * the same calls the Long setters use for non-null values.
     */
    @Override
    public void realmSet$persistState(int value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            final Row row = this.proxyState.g();
            row.f().O(this.columnInfo.persistStateIndex, row.R(), value, true);
            return;
        }
        this.proxyState.f().h();
        this.proxyState.g().t(columnInfo.persistStateIndex, value);
    }

    /**
     * Same Long setter structure for projectNo.
     */
    @Override
    public void realmSet$projectNo(Long value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            final Row row = this.proxyState.g();
            if (value == null) {
                row.f().P(this.columnInfo.projectNoIndex, row.R(), true);
                return;
            }
            row.f().O(this.columnInfo.projectNoIndex, row.R(), value, true);
            return;
        }
        this.proxyState.f().h();
        if (value == null) {
            this.proxyState.g().C(columnInfo.projectNoIndex);
            return;
        }
        this.proxyState.g().t(columnInfo.projectNoIndex, value);
    }

    /**
     * A null clears responsibleEmployeeNo through P() or C(); a value goes through O() or t().
     */
    @Override
    public void realmSet$responsibleEmployeeNo(Long value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            final Row row = this.proxyState.g();
            if (value == null) {
                row.f().P(this.columnInfo.responsibleEmployeeNoIndex, row.R(), true);
                return;
            }
            row.f().O(this.columnInfo.responsibleEmployeeNoIndex, row.R(), value, true);
            return;
        }
        this.proxyState.f().h();
        if (value == null) {
            this.proxyState.g().C(columnInfo.responsibleEmployeeNoIndex);
            return;
        }
        this.proxyState.g().t(columnInfo.responsibleEmployeeNoIndex, value);
    }

    /**
     * An int setter like realmSet$persistState, so every call writes a value and none clears the
     * column.
     */
    @Override
    public void realmSet$statusValue(int value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            final Row row = this.proxyState.g();
            row.f().O(this.columnInfo.statusValueIndex, row.R(), value, true);
            return;
        }
        this.proxyState.f().h();
        this.proxyState.g().t(columnInfo.statusValueIndex, value);
    }

    /**
     * Last of the four Long setters; its null and value paths match realmSet$customerNo.
     */
    @Override
    public void realmSet$technicalContactKey(Long value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            final Row row = this.proxyState.g();
            if (value == null) {
                row.f().P(this.columnInfo.technicalContactKeyIndex, row.R(), true);
                return;
            }
            row.f().O(this.columnInfo.technicalContactKeyIndex, row.R(), value, true);
            return;
        }
        this.proxyState.f().h();
        if (value == null) {
            this.proxyState.g().C(columnInfo.technicalContactKeyIndex);
            return;
        }
        this.proxyState.g().t(columnInfo.technicalContactKeyIndex, value);
    }

    /**
     * Returns Invalid object when RealmObject.isValid is false, before any getter runs, so its row
     * is not read. Otherwise each property appears in schema order as {name:value}, joined by
     * commas inside QuotationRequestEntry = proxy[ and ], with nulls printed as the word null.
     * Example: QuotationRequestEntry =
     * proxy[{id:7},{objectDescription:null},...,{persistState:0}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("QuotationRequestEntry = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("id");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("objectDescription");
        stringBuilder.append(":");
        // Each nullable getter is called twice, once for the null test and once for the value; the
        // int properties are appended directly.
        stringBuilder.append(realmGet$objectDescription() != null ? realmGet$objectDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("detailDescription");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$detailDescription() != null ? realmGet$detailDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("matchCode");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$matchCode() != null ? realmGet$matchCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("date");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("statusValue");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$statusValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("addressPhone");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$addressPhone() != null ? realmGet$addressPhone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("addressSalutation");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$addressSalutation() != null ? realmGet$addressSalutation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("addressName");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$addressName() != null ? realmGet$addressName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("addressStreet");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$addressStreet() != null ? realmGet$addressStreet() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("addressPostalCode");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$addressPostalCode() != null ? realmGet$addressPostalCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("addressCity");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$addressCity() != null ? realmGet$addressCity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("contactName");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$contactName() != null ? realmGet$contactName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("contactPhone");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$contactPhone() != null ? realmGet$contactPhone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("contactCellPhone");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$contactCellPhone() != null ? realmGet$contactCellPhone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("contactEmail");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$contactEmail() != null ? realmGet$contactEmail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("technicalContactKey");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$technicalContactKey() != null ? realmGet$technicalContactKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("responsibleEmployeeNo");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$responsibleEmployeeNo() != null ? realmGet$responsibleEmployeeNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("customerNo");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$customerNo() != null ? realmGet$customerNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("projectNo");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$projectNo() != null ? realmGet$projectNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("persistState");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$persistState());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    // Writes the entry into its row by primary key; null values leave existing columns untouched.
    public static long l(Realm realm, QuotationRequestEntry object, Map<RealmModel, Long> cache) {
        // An unfrozen proxy already stored at this realm's path returns its own row's R() at once.
        // Nothing is written and, unlike n(), nothing is put into the cache.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                return proxy.c().g().R();
            }
        }
        // Table, native pointer and column info are fetched on every call; n() fetches them once
        // for a whole batch.
        Table table = realm.g1(QuotationRequestEntry.class);
        long tableNativePtr = table.getNativePtr();
        QuotationRequestEntryColumnInfo columnInfo = (QuotationRequestEntryColumnInfo) realm.A().i(QuotationRequestEntry.class);
        long pkColumnIndex = columnInfo.idIndex;
        Integer primaryKeyValue = object.realmGet$id();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            // A result of -1 from nativeFindFirstInt counts as no row with this id.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        if (rowIndex == -1L) {
            // A missing id gets a new row from createRowWithPrimaryKey, and the index it returns
            // is the one every write below uses.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            // When the id already has a row, Table.S is called with the key, and that same row is
            // then overwritten column by column; no second row is created on this path.
            Table.S(primaryKeyValue);
        }
        // The row index is cached under the source object before the columns are written, so
        // callers can map each source to its row.
        cache.put(object, rowIndex);

        // Add all non-"object reference" fields
        String realmGet$objectDescription = object.realmGet$objectDescription();
        // Null Strings and Longs are skipped. For a row whose matchCode holds M1, writing an
        // object with a null matchCode leaves M1 in place, whereas o() would store null there.
        if (realmGet$objectDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.objectDescriptionIndex, rowIndex, realmGet$objectDescription, false);
        }
        String realmGet$detailDescription = object.realmGet$detailDescription();
        if (realmGet$detailDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.detailDescriptionIndex, rowIndex, realmGet$detailDescription, false);
        }
        String realmGet$matchCode = object.realmGet$matchCode();
        if (realmGet$matchCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.matchCodeIndex, rowIndex, realmGet$matchCode, false);
        }
        String realmGet$date = object.realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date, false);
        }
        // statusValue is written without a test because an int can't be null; persistState at the
        // end is handled the same way.
        Table.nativeSetLong(tableNativePtr, columnInfo.statusValueIndex, rowIndex, object.realmGet$statusValue(), false);
        String realmGet$addressPhone = object.realmGet$addressPhone();
        if (realmGet$addressPhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressPhoneIndex, rowIndex, realmGet$addressPhone, false);
        }
        String realmGet$addressSalutation = object.realmGet$addressSalutation();
        if (realmGet$addressSalutation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressSalutationIndex, rowIndex, realmGet$addressSalutation, false);
        }
        String realmGet$addressName = object.realmGet$addressName();
        if (realmGet$addressName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressNameIndex, rowIndex, realmGet$addressName, false);
        }
        String realmGet$addressStreet = object.realmGet$addressStreet();
        if (realmGet$addressStreet != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressStreetIndex, rowIndex, realmGet$addressStreet, false);
        }
        String realmGet$addressPostalCode = object.realmGet$addressPostalCode();
        if (realmGet$addressPostalCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressPostalCodeIndex, rowIndex, realmGet$addressPostalCode, false);
        }
        String realmGet$addressCity = object.realmGet$addressCity();
        if (realmGet$addressCity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressCityIndex, rowIndex, realmGet$addressCity, false);
        }
        String realmGet$contactName = object.realmGet$contactName();
        if (realmGet$contactName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contactNameIndex, rowIndex, realmGet$contactName, false);
        }
        String realmGet$contactPhone = object.realmGet$contactPhone();
        if (realmGet$contactPhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contactPhoneIndex, rowIndex, realmGet$contactPhone, false);
        }
        String realmGet$contactCellPhone = object.realmGet$contactCellPhone();
        if (realmGet$contactCellPhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contactCellPhoneIndex, rowIndex, realmGet$contactCellPhone, false);
        }
        String realmGet$contactEmail = object.realmGet$contactEmail();
        if (realmGet$contactEmail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contactEmailIndex, rowIndex, realmGet$contactEmail, false);
        }
        Long realmGet$technicalContactKey = object.realmGet$technicalContactKey();
        if (realmGet$technicalContactKey != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.technicalContactKeyIndex, rowIndex, realmGet$technicalContactKey, false);
        }
        Long realmGet$responsibleEmployeeNo = object.realmGet$responsibleEmployeeNo();
        if (realmGet$responsibleEmployeeNo != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.responsibleEmployeeNoIndex, rowIndex, realmGet$responsibleEmployeeNo, false);
        }
        Long realmGet$customerNo = object.realmGet$customerNo();
        if (realmGet$customerNo != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.customerNoIndex, rowIndex, realmGet$customerNo, false);
        }
        Long realmGet$projectNo = object.realmGet$projectNo();
        if (realmGet$projectNo != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.projectNoIndex, rowIndex, realmGet$projectNo, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.persistStateIndex, rowIndex, object.realmGet$persistState(), false);
        // The index returned is that of the row found or created above, the same value stored in
        // the cache.
        return rowIndex;
    }

    // Writes all entries like l(), skipping entries already in the cache.
    public static void n(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Table, pointer and column info are looked up once before the loop, so every object in
        // the batch is written with the same column indexes.
        Table table = realm.g1(QuotationRequestEntry.class);
        long tableNativePtr = table.getNativePtr();
        QuotationRequestEntryColumnInfo columnInfo = (QuotationRequestEntryColumnInfo) realm.A().i(QuotationRequestEntry.class);
        long pkColumnIndex = columnInfo.idIndex;
        QuotationRequestEntry object;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields another model type.
            object = (QuotationRequestEntry) objects.next();
            // An object already in the cache is skipped, so one instance listed twice is written
            // once. Two distinct objects with the same id both reach the row lookup, and the
            // second overwrites the non-null columns of the row the first created.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                    // Unlike l(), a proxy already in this realm is recorded in the cache with its
                    // row index before being skipped.
                    cache.put(object, proxy.c().g().R());
                    continue;
                }
            }
            Integer primaryKeyValue = object.realmGet$id();
            long rowIndex = -1L;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
            } else {
                // As in l(), an existing id triggers Table.S and then reuse of the found row.
                Table.S(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            // From here each object is written exactly as l() writes one: nulls leave existing
            // column values in place.
            String realmGet$objectDescription = object.realmGet$objectDescription();
            if (realmGet$objectDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.objectDescriptionIndex, rowIndex, realmGet$objectDescription, false);
            }
            String realmGet$detailDescription = object.realmGet$detailDescription();
            if (realmGet$detailDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.detailDescriptionIndex, rowIndex, realmGet$detailDescription, false);
            }
            String realmGet$matchCode = object.realmGet$matchCode();
            if (realmGet$matchCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.matchCodeIndex, rowIndex, realmGet$matchCode, false);
            }
            String realmGet$date = object.realmGet$date();
            if (realmGet$date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.statusValueIndex, rowIndex, object.realmGet$statusValue(), false);
            String realmGet$addressPhone = object.realmGet$addressPhone();
            if (realmGet$addressPhone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressPhoneIndex, rowIndex, realmGet$addressPhone, false);
            }
            String realmGet$addressSalutation = object.realmGet$addressSalutation();
            if (realmGet$addressSalutation != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressSalutationIndex, rowIndex, realmGet$addressSalutation, false);
            }
            String realmGet$addressName = object.realmGet$addressName();
            if (realmGet$addressName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressNameIndex, rowIndex, realmGet$addressName, false);
            }
            String realmGet$addressStreet = object.realmGet$addressStreet();
            if (realmGet$addressStreet != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressStreetIndex, rowIndex, realmGet$addressStreet, false);
            }
            String realmGet$addressPostalCode = object.realmGet$addressPostalCode();
            if (realmGet$addressPostalCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressPostalCodeIndex, rowIndex, realmGet$addressPostalCode, false);
            }
            String realmGet$addressCity = object.realmGet$addressCity();
            if (realmGet$addressCity != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressCityIndex, rowIndex, realmGet$addressCity, false);
            }
            String realmGet$contactName = object.realmGet$contactName();
            if (realmGet$contactName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contactNameIndex, rowIndex, realmGet$contactName, false);
            }
            String realmGet$contactPhone = object.realmGet$contactPhone();
            if (realmGet$contactPhone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contactPhoneIndex, rowIndex, realmGet$contactPhone, false);
            }
            String realmGet$contactCellPhone = object.realmGet$contactCellPhone();
            if (realmGet$contactCellPhone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contactCellPhoneIndex, rowIndex, realmGet$contactCellPhone, false);
            }
            String realmGet$contactEmail = object.realmGet$contactEmail();
            if (realmGet$contactEmail != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contactEmailIndex, rowIndex, realmGet$contactEmail, false);
            }
            Long realmGet$technicalContactKey = object.realmGet$technicalContactKey();
            if (realmGet$technicalContactKey != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.technicalContactKeyIndex, rowIndex, realmGet$technicalContactKey, false);
            }
            Long realmGet$responsibleEmployeeNo = object.realmGet$responsibleEmployeeNo();
            if (realmGet$responsibleEmployeeNo != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.responsibleEmployeeNoIndex, rowIndex, realmGet$responsibleEmployeeNo, false);
            }
            Long realmGet$customerNo = object.realmGet$customerNo();
            if (realmGet$customerNo != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.customerNoIndex, rowIndex, realmGet$customerNo, false);
            }
            Long realmGet$projectNo = object.realmGet$projectNo();
            if (realmGet$projectNo != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.projectNoIndex, rowIndex, realmGet$projectNo, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.persistStateIndex, rowIndex, object.realmGet$persistState(), false);
        }
    }

    // Writes the entry into its row by primary key; null values clear the columns.
    public static long o(Realm realm, QuotationRequestEntry object, Map<RealmModel, Long> cache) {
        // Same early return as l() for an unfrozen proxy already at this realm's path; nothing is
        // cached there either.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                return proxy.c().g().R();
            }
        }
        Table table = realm.g1(QuotationRequestEntry.class);
        long tableNativePtr = table.getNativePtr();
        QuotationRequestEntryColumnInfo columnInfo = (QuotationRequestEntryColumnInfo) realm.A().i(QuotationRequestEntry.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = -1L;
        Integer primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        if (rowIndex == -1L) {
            // The id is boxed explicitly with Integer.valueOf, the same value l() passes by
            // autoboxing.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Integer.valueOf(object.realmGet$id()));
        }
        // Unlike l(), a found row is reused without calling Table.S; the index is cached before
        // any column is written.
        cache.put(object, rowIndex);

        String realmGet$objectDescription = object.realmGet$objectDescription();
        // Every nullable column is written either way, because a null calls nativeSetNull. After
        // o() the row holds exactly the object's values: a stored matchCode M1 becomes null when
        // the object's matchCode is null.
        if (realmGet$objectDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.objectDescriptionIndex, rowIndex, realmGet$objectDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.objectDescriptionIndex, rowIndex, false);
        }
        String realmGet$detailDescription = object.realmGet$detailDescription();
        if (realmGet$detailDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.detailDescriptionIndex, rowIndex, realmGet$detailDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.detailDescriptionIndex, rowIndex, false);
        }
        String realmGet$matchCode = object.realmGet$matchCode();
        if (realmGet$matchCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.matchCodeIndex, rowIndex, realmGet$matchCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.matchCodeIndex, rowIndex, false);
        }
        String realmGet$date = object.realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
        }
        // statusValue and, at the end, persistState are written unconditionally, as in l().
        Table.nativeSetLong(tableNativePtr, columnInfo.statusValueIndex, rowIndex, object.realmGet$statusValue(), false);
        String realmGet$addressPhone = object.realmGet$addressPhone();
        if (realmGet$addressPhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressPhoneIndex, rowIndex, realmGet$addressPhone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressPhoneIndex, rowIndex, false);
        }
        String realmGet$addressSalutation = object.realmGet$addressSalutation();
        if (realmGet$addressSalutation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressSalutationIndex, rowIndex, realmGet$addressSalutation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressSalutationIndex, rowIndex, false);
        }
        String realmGet$addressName = object.realmGet$addressName();
        if (realmGet$addressName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressNameIndex, rowIndex, realmGet$addressName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressNameIndex, rowIndex, false);
        }
        String realmGet$addressStreet = object.realmGet$addressStreet();
        if (realmGet$addressStreet != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressStreetIndex, rowIndex, realmGet$addressStreet, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressStreetIndex, rowIndex, false);
        }
        String realmGet$addressPostalCode = object.realmGet$addressPostalCode();
        if (realmGet$addressPostalCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressPostalCodeIndex, rowIndex, realmGet$addressPostalCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressPostalCodeIndex, rowIndex, false);
        }
        String realmGet$addressCity = object.realmGet$addressCity();
        if (realmGet$addressCity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressCityIndex, rowIndex, realmGet$addressCity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressCityIndex, rowIndex, false);
        }
        String realmGet$contactName = object.realmGet$contactName();
        if (realmGet$contactName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contactNameIndex, rowIndex, realmGet$contactName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contactNameIndex, rowIndex, false);
        }
        String realmGet$contactPhone = object.realmGet$contactPhone();
        if (realmGet$contactPhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contactPhoneIndex, rowIndex, realmGet$contactPhone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contactPhoneIndex, rowIndex, false);
        }
        String realmGet$contactCellPhone = object.realmGet$contactCellPhone();
        if (realmGet$contactCellPhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contactCellPhoneIndex, rowIndex, realmGet$contactCellPhone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contactCellPhoneIndex, rowIndex, false);
        }
        String realmGet$contactEmail = object.realmGet$contactEmail();
        if (realmGet$contactEmail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contactEmailIndex, rowIndex, realmGet$contactEmail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contactEmailIndex, rowIndex, false);
        }
        Long realmGet$technicalContactKey = object.realmGet$technicalContactKey();
        if (realmGet$technicalContactKey != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.technicalContactKeyIndex, rowIndex, realmGet$technicalContactKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.technicalContactKeyIndex, rowIndex, false);
        }
        Long realmGet$responsibleEmployeeNo = object.realmGet$responsibleEmployeeNo();
        if (realmGet$responsibleEmployeeNo != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.responsibleEmployeeNoIndex, rowIndex, realmGet$responsibleEmployeeNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.responsibleEmployeeNoIndex, rowIndex, false);
        }
        Long realmGet$customerNo = object.realmGet$customerNo();
        if (realmGet$customerNo != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.customerNoIndex, rowIndex, realmGet$customerNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customerNoIndex, rowIndex, false);
        }
        Long realmGet$projectNo = object.realmGet$projectNo();
        if (realmGet$projectNo != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.projectNoIndex, rowIndex, realmGet$projectNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.projectNoIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.persistStateIndex, rowIndex, object.realmGet$persistState(), false);
        // Returns the found or created row index, which is also the value stored in the cache.
        return rowIndex;
    }

    // Writes all entries like o(), skipping entries already in the cache.
    public static void r(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Batch form of o(). Table, pointer and column info are fetched once, then each object is
        // handled as o() handles one, with nulls clearing columns.
        Table table = realm.g1(QuotationRequestEntry.class);
        long tableNativePtr = table.getNativePtr();
        QuotationRequestEntryColumnInfo columnInfo = (QuotationRequestEntryColumnInfo) realm.A().i(QuotationRequestEntry.class);
        long pkColumnIndex = columnInfo.idIndex;
        QuotationRequestEntry object;
        while (objects.hasNext()) {
            object = (QuotationRequestEntry) objects.next();
            // Skipping cached objects keeps one instance from being written twice. A proxy already
            // in this realm is cached with its row index and skipped, as in n().
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.c().g().R());
                    continue;
                }
            }
            long rowIndex = -1L;
            Integer primaryKeyValue = object.realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
            }
            // No Table.S call is made when the id exists; the found row is simply overwritten.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
            }
            cache.put(object, rowIndex);
            // With two objects sharing an id in one batch, the second overwrites every column of
            // the first, nulls included, since no column is skipped.
            String realmGet$objectDescription = object.realmGet$objectDescription();
            if (realmGet$objectDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.objectDescriptionIndex, rowIndex, realmGet$objectDescription, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.objectDescriptionIndex, rowIndex, false);
            }
            String realmGet$detailDescription = object.realmGet$detailDescription();
            if (realmGet$detailDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.detailDescriptionIndex, rowIndex, realmGet$detailDescription, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.detailDescriptionIndex, rowIndex, false);
            }
            String realmGet$matchCode = object.realmGet$matchCode();
            if (realmGet$matchCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.matchCodeIndex, rowIndex, realmGet$matchCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.matchCodeIndex, rowIndex, false);
            }
            String realmGet$date = object.realmGet$date();
            if (realmGet$date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
            }
            // The int columns need no null branch and are set for every object in the batch.
            Table.nativeSetLong(tableNativePtr, columnInfo.statusValueIndex, rowIndex, object.realmGet$statusValue(), false);
            String realmGet$addressPhone = object.realmGet$addressPhone();
            if (realmGet$addressPhone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressPhoneIndex, rowIndex, realmGet$addressPhone, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.addressPhoneIndex, rowIndex, false);
            }
            String realmGet$addressSalutation = object.realmGet$addressSalutation();
            if (realmGet$addressSalutation != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressSalutationIndex, rowIndex, realmGet$addressSalutation, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.addressSalutationIndex, rowIndex, false);
            }
            String realmGet$addressName = object.realmGet$addressName();
            if (realmGet$addressName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressNameIndex, rowIndex, realmGet$addressName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.addressNameIndex, rowIndex, false);
            }
            String realmGet$addressStreet = object.realmGet$addressStreet();
            if (realmGet$addressStreet != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressStreetIndex, rowIndex, realmGet$addressStreet, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.addressStreetIndex, rowIndex, false);
            }
            String realmGet$addressPostalCode = object.realmGet$addressPostalCode();
            if (realmGet$addressPostalCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressPostalCodeIndex, rowIndex, realmGet$addressPostalCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.addressPostalCodeIndex, rowIndex, false);
            }
            String realmGet$addressCity = object.realmGet$addressCity();
            if (realmGet$addressCity != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressCityIndex, rowIndex, realmGet$addressCity, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.addressCityIndex, rowIndex, false);
            }
            String realmGet$contactName = object.realmGet$contactName();
            if (realmGet$contactName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contactNameIndex, rowIndex, realmGet$contactName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.contactNameIndex, rowIndex, false);
            }
            String realmGet$contactPhone = object.realmGet$contactPhone();
            if (realmGet$contactPhone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contactPhoneIndex, rowIndex, realmGet$contactPhone, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.contactPhoneIndex, rowIndex, false);
            }
            String realmGet$contactCellPhone = object.realmGet$contactCellPhone();
            if (realmGet$contactCellPhone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contactCellPhoneIndex, rowIndex, realmGet$contactCellPhone, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.contactCellPhoneIndex, rowIndex, false);
            }
            String realmGet$contactEmail = object.realmGet$contactEmail();
            if (realmGet$contactEmail != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contactEmailIndex, rowIndex, realmGet$contactEmail, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.contactEmailIndex, rowIndex, false);
            }
            Long realmGet$technicalContactKey = object.realmGet$technicalContactKey();
            if (realmGet$technicalContactKey != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.technicalContactKeyIndex, rowIndex, realmGet$technicalContactKey, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.technicalContactKeyIndex, rowIndex, false);
            }
            Long realmGet$responsibleEmployeeNo = object.realmGet$responsibleEmployeeNo();
            if (realmGet$responsibleEmployeeNo != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.responsibleEmployeeNoIndex, rowIndex, realmGet$responsibleEmployeeNo, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.responsibleEmployeeNoIndex, rowIndex, false);
            }
            Long realmGet$customerNo = object.realmGet$customerNo();
            if (realmGet$customerNo != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.customerNoIndex, rowIndex, realmGet$customerNo, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.customerNoIndex, rowIndex, false);
            }
            Long realmGet$projectNo = object.realmGet$projectNo();
            if (realmGet$projectNo != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.projectNoIndex, rowIndex, realmGet$projectNo, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.projectNoIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.persistStateIndex, rowIndex, object.realmGet$persistState(), false);
        }
    }
}
