/*
 * Maps CustomerEntry objects onto a Realm table with eighteen columns: the integer key knr,
 * fourteen string columns, the nullable integer debNum, and the required integers type and
 * activeProjectsCount. Proxy instances read and write their fields through the Row held in
 * proxyState, using column indexes cached in a CustomerEntryColumnInfo. The static methods move
 * plain objects into a Realm: copyOrUpdate picks copy or update by looking up knr, while insert
 * and insertOrUpdate write to the native table and return the row index. createDetachedCopy turns
 * a managed object back into a plain CustomerEntry, and the cache maps passed in let repeated
 * objects reuse earlier results.
 */
package io.realm;

import de.velnenia.scaffolding.app.database.CustomerEntry;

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
 * Managed subclass of CustomerEntry whose accessors go to the database row instead of Java fields;
 * it is built only inside this class, by copyOrUpdate and createProxyFromRow, after the
 * thread-local object context has been filled.
 */
public class de_velnenia_scaffolding_app_database_CustomerEntryRealmProxy extends de.velnenia.scaffolding.app.database.CustomerEntry
    implements RealmObjectProxy {

    /**
     * Holds one column index per persisted field, resolved by name from the realm's schema; every
     * getter, setter and static writer below addresses its column through one of these values.
     */
    static final class CustomerEntryColumnInfo extends ColumnInfo {
        /**
         * Each index is set once in the constructor and only overwritten by c, which copies the
         * whole set from another instance.
         */
        long knrColumnIndex;
        long salutationColumnIndex;
        long nameColumnIndex;
        long searchNameColumnIndex;
        long addressColumnIndex;
        long cityColumnIndex;
        long postalCodeColumnIndex;
        long phoneColumnIndex;
        long debNumColumnIndex;
        long displayNameColumnIndex;
        long typeColumnIndex;
        long countryCodeColumnIndex;
        long infoColumnIndex;
        long currencyColumnIndex;
        long homepageColumnIndex;
        long emailColumnIndex;
        long faxColumnIndex;
        long activeProjectsCountColumnIndex;

        /**
         * Looks up the CustomerEntry schema through schemaInfo.b, then stores the value b returns
         * for each field name as that field's index; the field names here must match the ones used
         * in createExpectedObjectSchemaInfo.
         */
        CustomerEntryColumnInfo(OsSchemaInfo schemaInfo) {
            // The count passed up is eighteen, the same as the number of index fields and of
            // properties declared in createExpectedObjectSchemaInfo.
            super(18);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("CustomerEntry");
            this.knrColumnIndex = b("knr", "knr", objectSchemaInfo);
            this.salutationColumnIndex = b("salutation", "salutation", objectSchemaInfo);
            this.nameColumnIndex = b("name", "name", objectSchemaInfo);
            this.searchNameColumnIndex = b("searchName", "searchName", objectSchemaInfo);
            this.addressColumnIndex = b("address", "address", objectSchemaInfo);
            this.cityColumnIndex = b("city", "city", objectSchemaInfo);
            this.postalCodeColumnIndex = b("postalCode", "postalCode", objectSchemaInfo);
            this.phoneColumnIndex = b("phone", "phone", objectSchemaInfo);
            this.debNumColumnIndex = b("debNum", "debNum", objectSchemaInfo);
            this.displayNameColumnIndex = b("displayName", "displayName", objectSchemaInfo);
            this.typeColumnIndex = b("type", "type", objectSchemaInfo);
            this.countryCodeColumnIndex = b("countryCode", "countryCode", objectSchemaInfo);
            this.infoColumnIndex = b("info", "info", objectSchemaInfo);
            this.currencyColumnIndex = b("currency", "currency", objectSchemaInfo);
            this.homepageColumnIndex = b("homepage", "homepage", objectSchemaInfo);
            this.emailColumnIndex = b("email", "email", objectSchemaInfo);
            this.faxColumnIndex = b("fax", "fax", objectSchemaInfo);
            this.activeProjectsCountColumnIndex = b("activeProjectsCount", "activeProjectsCount", objectSchemaInfo);
        }

        /**
         * Copies all eighteen indexes from src into dst field by field; both arguments are cast,
         * so passing column info of another model class throws ClassCastException.
         */
        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final CustomerEntryColumnInfo srcInfo = (CustomerEntryColumnInfo) src;
            final CustomerEntryColumnInfo dstInfo = (CustomerEntryColumnInfo) dst;
            dstInfo.knrColumnIndex = srcInfo.knrColumnIndex;
            dstInfo.salutationColumnIndex = srcInfo.salutationColumnIndex;
            dstInfo.nameColumnIndex = srcInfo.nameColumnIndex;
            dstInfo.searchNameColumnIndex = srcInfo.searchNameColumnIndex;
            dstInfo.addressColumnIndex = srcInfo.addressColumnIndex;
            dstInfo.cityColumnIndex = srcInfo.cityColumnIndex;
            dstInfo.postalCodeColumnIndex = srcInfo.postalCodeColumnIndex;
            dstInfo.phoneColumnIndex = srcInfo.phoneColumnIndex;
            dstInfo.debNumColumnIndex = srcInfo.debNumColumnIndex;
            dstInfo.displayNameColumnIndex = srcInfo.displayNameColumnIndex;
            dstInfo.typeColumnIndex = srcInfo.typeColumnIndex;
            dstInfo.countryCodeColumnIndex = srcInfo.countryCodeColumnIndex;
            dstInfo.infoColumnIndex = srcInfo.infoColumnIndex;
            dstInfo.currencyColumnIndex = srcInfo.currencyColumnIndex;
            dstInfo.homepageColumnIndex = srcInfo.homepageColumnIndex;
            dstInfo.emailColumnIndex = srcInfo.emailColumnIndex;
            dstInfo.faxColumnIndex = srcInfo.faxColumnIndex;
            dstInfo.activeProjectsCountColumnIndex = srcInfo.activeProjectsCountColumnIndex;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Stays null until b() runs; every accessor dereferences it, so no getter or setter may be
     * called before b() has completed.
     */
    private CustomerEntryColumnInfo columnInfo;
    /**
     * Set only in b(); the getters and setters take the row (g) and the realm (f) from here, and
     * other proxies' states are inspected through c().
     */
    private ProxyState<CustomerEntry> proxyState;

    de_velnenia_scaffolding_app_database_CustomerEntryRealmProxy() {
        proxyState.p();
    }

    /**
     * Initialises the proxy from the thread-local context returned by BaseRealm.K.get(): the
     * column info comes from context.c() and four more context values are copied into a new
     * ProxyState. The caller must have filled the context for this model with g(...) first, as
     * createProxyFromRow and copyOrUpdate do, or the cast to CustomerEntryColumnInfo fails.
     */
    @Override
    public void b() {
        // Returns early once proxyState exists, so a second call keeps the first row and column
        // info instead of taking whatever the context holds now.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.K.get();
        this.columnInfo = (CustomerEntryColumnInfo) context.c();
        this.proxyState = new ProxyState<>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Exposes the proxy state; copyOrUpdate, insert and the list methods call c().f() on other
     * objects to compare realms and c().g().R() to take an existing row index.
     */
    @Override
    public ProxyState<?> c() {
        return proxyState;
    }

    /**
     * Every getter follows the same two steps: it calls h() on the realm from proxyState.f(), then
     * reads the row from proxyState.g() at this field's column index. Integer columns are read
     * with p and narrowed from long to int, so a stored value outside the int range keeps only its
     * low 32 bits, for example 4294967297 comes back as 1.
     */
    @Override
    public int realmGet$activeProjectsCount() {
        proxyState.f().h();
        return (int) proxyState.g().p(columnInfo.activeProjectsCountColumnIndex);
    }

    /**
     * String columns are read with K and returned as they come; fourteen getters use this pattern
     * and their callers here treat null as a possible result.
     */
    @Override
    public String realmGet$address() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.addressColumnIndex);
    }

    @Override
    public String realmGet$city() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.cityColumnIndex);
    }

    @Override
    public String realmGet$countryCode() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.countryCodeColumnIndex);
    }

    @Override
    public String realmGet$currency() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.currencyColumnIndex);
    }

    /**
     * The only integer getter that can return null: v is checked first, and when it is true null
     * is returned before p is read, so the nullable debNum column never turns into a number.
     */
    @Override
    public Integer realmGet$debNum() {
        proxyState.f().h();
        if (proxyState.g().v(columnInfo.debNumColumnIndex)) {
            return null;
        }
        return (int) proxyState.g().p(columnInfo.debNumColumnIndex);
    }

    @Override
    public String realmGet$displayName() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.displayNameColumnIndex);
    }

    @Override
    public String realmGet$email() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.emailColumnIndex);
    }

    @Override
    public String realmGet$fax() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.faxColumnIndex);
    }

    @Override
    public String realmGet$homepage() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.homepageColumnIndex);
    }

    @Override
    public String realmGet$info() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.infoColumnIndex);
    }

    /**
     * Reads the primary key column; knr is an int, so this getter never yields null.
     */
    @Override
    public int realmGet$knr() {
        proxyState.f().h();
        return (int) proxyState.g().p(columnInfo.knrColumnIndex);
    }

    @Override
    public String realmGet$name() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.nameColumnIndex);
    }

    @Override
    public String realmGet$phone() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.phoneColumnIndex);
    }

    @Override
    public String realmGet$postalCode() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.postalCodeColumnIndex);
    }

    @Override
    public String realmGet$salutation() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.salutationColumnIndex);
    }

    @Override
    public String realmGet$searchName() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.searchNameColumnIndex);
    }

    /**
     * Same integer read as activeProjectsCount; type is declared required in the schema, so it
     * always has a number.
     */
    @Override
    public int realmGet$type() {
        proxyState.f().h();
        return (int) proxyState.g().p(columnInfo.typeColumnIndex);
    }

    /**
     * Every setter branches on proxyState.i(). When i() is true, the write goes through the table
     * obtained from the row's f(), addressed by row.R() with a trailing true, and nothing happens
     * at all unless d() is also true. Otherwise h() is called on the realm first and the value is
     * set directly on the row.
     */
    @Override
    public void realmSet$activeProjectsCount(int value) {
        if (proxyState.i()) {
            // When d() is false the new value is dropped without any error, so callers see no sign
            // that nothing was written.
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            // O is the table call for integer values; the int is widened to long when passed.
            row.f().O(columnInfo.activeProjectsCountColumnIndex, row.R(), value, true);
        } else {
            // h() runs before the row write in this branch, just as it does before every read in
            // the getters.
            proxyState.f().h();
            proxyState.g().t(columnInfo.activeProjectsCountColumnIndex, value);
        }
    }

    /**
     * String setters pick the call from the null check: null goes to P on the table or C on the
     * row, any other value to Q or d, so an empty string is stored as text and not as null.
     */
    @Override
    public void realmSet$address(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.addressColumnIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.addressColumnIndex, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.addressColumnIndex);
            } else {
                proxyState.g().d(columnInfo.addressColumnIndex, value);
            }
        }
    }

    @Override
    public void realmSet$city(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.cityColumnIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.cityColumnIndex, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.cityColumnIndex);
            } else {
                proxyState.g().d(columnInfo.cityColumnIndex, value);
            }
        }
    }

    @Override
    public void realmSet$countryCode(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.countryCodeColumnIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.countryCodeColumnIndex, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.countryCodeColumnIndex);
            } else {
                proxyState.g().d(columnInfo.countryCodeColumnIndex, value);
            }
        }
    }

    @Override
    public void realmSet$currency(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.currencyColumnIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.currencyColumnIndex, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.currencyColumnIndex);
            } else {
                proxyState.g().d(columnInfo.currencyColumnIndex, value);
            }
        }
    }

    /**
     * Like the string setters, but a non-null Integer is unboxed with intValue only after the null
     * check, so a null argument never unboxes and never throws NullPointerException here.
     */
    @Override
    public void realmSet$debNum(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.debNumColumnIndex, row.R(), true);
            } else {
                // The unboxed int is widened to long for O, matching how activeProjectsCount and
                // type are written.
                row.f().O(columnInfo.debNumColumnIndex, row.R(), value.intValue(), true);
            }
        } else {
            // This branch keeps the row in a local, unlike the string setters, but performs the
            // same C-or-t choice.
            proxyState.f().h();
            final Row row = proxyState.g();
            if (value == null) {
                row.C(columnInfo.debNumColumnIndex);
            } else {
                row.t(columnInfo.debNumColumnIndex, value.intValue());
            }
        }
    }

    @Override
    public void realmSet$displayName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.displayNameColumnIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.displayNameColumnIndex, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.displayNameColumnIndex);
            } else {
                proxyState.g().d(columnInfo.displayNameColumnIndex, value);
            }
        }
    }

    @Override
    public void realmSet$email(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.emailColumnIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.emailColumnIndex, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.emailColumnIndex);
            } else {
                proxyState.g().d(columnInfo.emailColumnIndex, value);
            }
        }
    }

    @Override
    public void realmSet$fax(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.faxColumnIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.faxColumnIndex, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.faxColumnIndex);
            } else {
                proxyState.g().d(columnInfo.faxColumnIndex, value);
            }
        }
    }

    @Override
    public void realmSet$homepage(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.homepageColumnIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.homepageColumnIndex, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.homepageColumnIndex);
            } else {
                proxyState.g().d(columnInfo.homepageColumnIndex, value);
            }
        }
    }

    @Override
    public void realmSet$info(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.infoColumnIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.infoColumnIndex, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.infoColumnIndex);
            } else {
                proxyState.g().d(columnInfo.infoColumnIndex, value);
            }
        }
    }

    /**
     * The primary key cannot be set through a proxy: when i() is false, h() runs and then a
     * RealmException is always thrown, and when i() is true the call does nothing. knr gets its
     * value only when a row is created, in copy, update, insert and insertOrUpdate.
     */
    @Override
    public void realmSet$knr(int value) {
        if (!proxyState.i()) {
            proxyState.f().h();
            throw new RealmException("Primary key field 'knr' cannot be changed after object was created.");
        }
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.nameColumnIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.nameColumnIndex, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.nameColumnIndex);
            } else {
                proxyState.g().d(columnInfo.nameColumnIndex, value);
            }
        }
    }

    @Override
    public void realmSet$phone(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.phoneColumnIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.phoneColumnIndex, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.phoneColumnIndex);
            } else {
                proxyState.g().d(columnInfo.phoneColumnIndex, value);
            }
        }
    }

    @Override
    public void realmSet$postalCode(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.postalCodeColumnIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.postalCodeColumnIndex, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.postalCodeColumnIndex);
            } else {
                proxyState.g().d(columnInfo.postalCodeColumnIndex, value);
            }
        }
    }

    @Override
    public void realmSet$salutation(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.salutationColumnIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.salutationColumnIndex, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.salutationColumnIndex);
            } else {
                proxyState.g().d(columnInfo.salutationColumnIndex, value);
            }
        }
    }

    @Override
    public void realmSet$searchName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.searchNameColumnIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.searchNameColumnIndex, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.searchNameColumnIndex);
            } else {
                proxyState.g().d(columnInfo.searchNameColumnIndex, value);
            }
        }
    }

    /**
     * Same pattern as activeProjectsCount: a plain int, so there is no null branch, and the value
     * is written with O on the table or t on the row.
     */
    @Override
    public void realmSet$type(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.f().O(columnInfo.typeColumnIndex, row.R(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().t(columnInfo.typeColumnIndex, value);
        }
    }

    /**
     * Declares the schema the realm file must match: the builder is told eighteen properties, and
     * exactly eighteen c calls follow, each with a field name, a column type and three flags.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CustomerEntry", false, 18, 0);
        final RealmFieldType fieldTypeInteger = RealmFieldType.INTEGER;
        final RealmFieldType fieldTypeString = RealmFieldType.STRING;
        // knr is the only property with the first flag set; it is also the first column that copy,
        // update and insert fill.
        builder.c("", "knr", fieldTypeInteger, true, false, true);
        // String columns, like this one, pass all three flags false, which matches their setters
        // accepting null and the writers storing null.
        builder.c("", "salutation", fieldTypeString, false, false, false);
        builder.c("", "name", fieldTypeString, false, false, false);
        builder.c("", "searchName", fieldTypeString, false, false, false);
        builder.c("", "address", fieldTypeString, false, false, false);
        builder.c("", "city", fieldTypeString, false, false, false);
        builder.c("", "postalCode", fieldTypeString, false, false, false);
        builder.c("", "phone", fieldTypeString, false, false, false);
        // debNum is an integer column with all flags false, unlike the three int fields, matching
        // the getter that returns null and the setters that accept it.
        builder.c("", "debNum", fieldTypeInteger, false, false, false);
        builder.c("", "displayName", fieldTypeString, false, false, false);
        // The last flag is set for exactly three properties, knr, type and activeProjectsCount,
        // which are the three fields held as Java int and never null.
        builder.c("", "type", fieldTypeInteger, false, false, true);
        builder.c("", "countryCode", fieldTypeString, false, false, false);
        builder.c("", "info", fieldTypeString, false, false, false);
        builder.c("", "currency", fieldTypeString, false, false, false);
        builder.c("", "homepage", fieldTypeString, false, false, false);
        builder.c("", "email", fieldTypeString, false, false, false);
        builder.c("", "fax", fieldTypeString, false, false, false);
        builder.c("", "activeProjectsCount", fieldTypeInteger, false, false, true);
        // Finishes the builder; the result is stored once in expectedObjectSchemaInfo.
        return builder.e();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh column info on each call, resolving every index again from the given schema
     * info.
     */
    public static CustomerEntryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CustomerEntryColumnInfo(schemaInfo);
    }

    public static final class ClassNameHelper {
    }

    /**
     * Creates a new row holding all eighteen values of newObject and returns a proxy for it. If
     * newObject was already copied during this operation, the cached proxy is returned and no
     * second row is made. Integer values go to the builder through B0 and strings through P0; T0
     * produces the row, which createProxyFromRow wraps.
     */
    public static CustomerEntry copy(Realm realm, CustomerEntryColumnInfo columnInfo, CustomerEntry newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CustomerEntry) cachedRealmObject;
        }
        // The table comes from the realm, while the column indexes come from the columnInfo
        // argument, so both must describe the same schema.
        Table table = realm.g1(CustomerEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.B0(columnInfo.knrColumnIndex, newObject.realmGet$knr());
        builder.P0(columnInfo.salutationColumnIndex, newObject.realmGet$salutation());
        builder.P0(columnInfo.nameColumnIndex, newObject.realmGet$name());
        builder.P0(columnInfo.searchNameColumnIndex, newObject.realmGet$searchName());
        builder.P0(columnInfo.addressColumnIndex, newObject.realmGet$address());
        builder.P0(columnInfo.cityColumnIndex, newObject.realmGet$city());
        builder.P0(columnInfo.postalCodeColumnIndex, newObject.realmGet$postalCode());
        builder.P0(columnInfo.phoneColumnIndex, newObject.realmGet$phone());
        // debNum is passed as a boxed Integer, so a null value reaches the builder as null rather
        // than as a number.
        builder.B0(columnInfo.debNumColumnIndex, newObject.realmGet$debNum());
        builder.P0(columnInfo.displayNameColumnIndex, newObject.realmGet$displayName());
        builder.B0(columnInfo.typeColumnIndex, newObject.realmGet$type());
        builder.P0(columnInfo.countryCodeColumnIndex, newObject.realmGet$countryCode());
        builder.P0(columnInfo.infoColumnIndex, newObject.realmGet$info());
        builder.P0(columnInfo.currencyColumnIndex, newObject.realmGet$currency());
        builder.P0(columnInfo.homepageColumnIndex, newObject.realmGet$homepage());
        builder.P0(columnInfo.emailColumnIndex, newObject.realmGet$email());
        builder.P0(columnInfo.faxColumnIndex, newObject.realmGet$fax());
        builder.B0(columnInfo.activeProjectsCountColumnIndex, newObject.realmGet$activeProjectsCount());

        // T0 yields the row that now holds the data; the proxy is bound to it through the
        // thread-local context in createProxyFromRow.
        de_velnenia_scaffolding_app_database_CustomerEntryRealmProxy managedCopy = createProxyFromRow(realm, builder.T0());
        // Caching the proxy under the source object lets any later reference to the same object in
        // this operation reuse this row instead of creating another.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Returns a managed CustomerEntry for object in this realm. A proxy already in this same realm
     * file is returned as it is, a proxy from another thread is rejected, and everything else is
     * either overwritten onto an existing row with the same knr when update is true, or copied
     * into a new row.
     */
    public static CustomerEntry copyOrUpdate(Realm realm, CustomerEntryColumnInfo columnInfo, CustomerEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The check applies only to live managed proxies: frozen objects and plain objects skip it
        // and are always copied or updated.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).c().f();
            // Comparing the C values of both realms rejects objects owned by a realm on another
            // thread with IllegalArgumentException before anything is written.
            if (otherRealm.C != realm.C) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file path means the object already lives in this database, so it is returned
            // unchanged; a proxy from a different file falls through and is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        // An object already handled in this operation returns its earlier proxy, so copy and
        // update each run at most once per source object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CustomerEntry) cachedRealmObject;
        }
        de_velnenia_scaffolding_app_database_CustomerEntryRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.g1(CustomerEntry.class);
            // Looks up the row whose knr equals the object's key; -1 means no such row, and the
            // method then falls back to copy. For example, with update true and knr 42 stored at
            // row 7, a proxy for row 7 is built and update overwrites its columns; with knr 42
            // absent, copy creates a new row.
            long rowIndex = table.h(columnInfo.knrColumnIndex, object.realmGet$knr());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context must hold the realm, row and column info before the proxy is
                    // constructed, because the proxy's b() reads them from the context.
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new de_velnenia_scaffolding_app_database_CustomerEntryRealmProxy();
                    // The proxy is cached before update runs, under the same key that copy would
                    // use.
                    cache.put(object, realmObject);
                } finally {
                    // a() sits in a finally block, so it runs even when constructing the proxy
                    // throws.
                    objectContext.a();
                }
            }
        }
        // canUpdate is true only when update was requested and the row was found; both update and
        // copy receive the same cache and flags.
        return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes one object straight into the native table and returns its row index, without creating
     * a proxy. A proxy already in this realm file returns its own row index and nothing is
     * written.
     */
    public static long insert(Realm realm, CustomerEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).c().g().R();
        }
        Table table = realm.g1(CustomerEntry.class);
        long tableNativePtr = table.getNativePtr();
        // Column indexes are taken from the realm's own schema here, not passed in as in copy.
        CustomerEntryColumnInfo columnInfo = (CustomerEntryColumnInfo) realm.A().i(CustomerEntry.class);
        long primaryKeyColumnIndex = columnInfo.knrColumnIndex;
        long rowIndex = -1L;
        Integer primaryKeyValue = null;
        // knr is an int, so boxing it gives a non-null value and the key lookup below runs for
        // every object.
        Object primaryKeyValueTemp = (Object) object.realmGet$knr();
        if (primaryKeyValueTemp != null) {
            primaryKeyValue = Integer.valueOf(object.realmGet$knr());
        }
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumnIndex, object.realmGet$knr());
        }
        // With no row for this knr a new row is created holding the key; when a row already
        // exists, Table.S receives the key value instead of a row being created, which is where
        // insert differs from insertOrUpdate.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, object.realmGet$knr());
        } else {
            Table.S(primaryKeyValue);
        }
        // The row index is cached before the columns are written, under the source object.
        cache.put(object, rowIndex);
        // Null strings are skipped, so on this path a null field leaves its column as it already
        // is instead of writing null; every nullable field below follows the same rule.
        String realmGet$salutation = object.realmGet$salutation();
        if (realmGet$salutation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.salutationColumnIndex, rowIndex, realmGet$salutation, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColumnIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$searchName = object.realmGet$searchName();
        if (realmGet$searchName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.searchNameColumnIndex, rowIndex, realmGet$searchName, false);
        }
        String realmGet$address = object.realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressColumnIndex, rowIndex, realmGet$address, false);
        }
        String realmGet$city = object.realmGet$city();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityColumnIndex, rowIndex, realmGet$city, false);
        }
        String realmGet$postalCode = object.realmGet$postalCode();
        if (realmGet$postalCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.postalCodeColumnIndex, rowIndex, realmGet$postalCode, false);
        }
        String realmGet$phone = object.realmGet$phone();
        if (realmGet$phone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneColumnIndex, rowIndex, realmGet$phone, false);
        }
        Integer realmGet$debNum = object.realmGet$debNum();
        if (realmGet$debNum != null) {
            // The boxed debNum is unboxed only after the null check, so a null value never throws
            // here.
            Table.nativeSetLong(tableNativePtr, columnInfo.debNumColumnIndex, rowIndex, realmGet$debNum, false);
        }
        String realmGet$displayName = object.realmGet$displayName();
        if (realmGet$displayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameColumnIndex, rowIndex, realmGet$displayName, false);
        }
        // type and activeProjectsCount are plain ints and are always written, with no null check.
        Table.nativeSetLong(tableNativePtr, columnInfo.typeColumnIndex, rowIndex, object.realmGet$type(), false);
        String realmGet$countryCode = object.realmGet$countryCode();
        if (realmGet$countryCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryCodeColumnIndex, rowIndex, realmGet$countryCode, false);
        }
        String realmGet$info = object.realmGet$info();
        if (realmGet$info != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.infoColumnIndex, rowIndex, realmGet$info, false);
        }
        String realmGet$currency = object.realmGet$currency();
        if (realmGet$currency != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currencyColumnIndex, rowIndex, realmGet$currency, false);
        }
        String realmGet$homepage = object.realmGet$homepage();
        if (realmGet$homepage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.homepageColumnIndex, rowIndex, realmGet$homepage, false);
        }
        String realmGet$email = object.realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailColumnIndex, rowIndex, realmGet$email, false);
        }
        String realmGet$fax = object.realmGet$fax();
        if (realmGet$fax != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.faxColumnIndex, rowIndex, realmGet$fax, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.activeProjectsCountColumnIndex, rowIndex, object.realmGet$activeProjectsCount(), false);
        return rowIndex;
    }

    /**
     * Writes each object from the iterator the same way insert does, but looks up the table, its
     * native pointer and the column info only once for the whole loop. Each element is cast to
     * CustomerEntry, so an element of another model type throws ClassCastException.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.g1(CustomerEntry.class);
        long tableNativePtr = table.getNativePtr();
        CustomerEntryColumnInfo columnInfo = (CustomerEntryColumnInfo) realm.A().i(CustomerEntry.class);
        long primaryKeyColumnIndex = columnInfo.knrColumnIndex;
        CustomerEntry object = null;
        while (objects.hasNext()) {
            object = (CustomerEntry) objects.next();
            // Objects already in the cache are skipped, including ones added earlier in this loop,
            // so an object that appears twice in the iterator is written once.
            if(cache.containsKey(object)) {
                continue;
            }
            // A proxy already in this realm file records its existing row index in the cache and
            // is not written again.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).c().g().R());
                continue;
            }
            long rowIndex = -1L;
            Integer primaryKeyValue = null;
            Object primaryKeyValueTemp = (Object) object.realmGet$knr();
            if (primaryKeyValueTemp != null) {
                primaryKeyValue = Integer.valueOf(object.realmGet$knr());
            }
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumnIndex, object.realmGet$knr());
            }
            // Same create-or-S choice as in insert: a key already present is handed to Table.S and
            // no new row is made.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, object.realmGet$knr());
            } else {
                Table.S(primaryKeyValue);
            }
            // The cache entry is added before the fields are written, so the duplicate check at
            // the top of the loop sees this object on any later turn.
            cache.put(object, rowIndex);
            String realmGet$salutation = object.realmGet$salutation();
            if (realmGet$salutation != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.salutationColumnIndex, rowIndex, realmGet$salutation, false);
            }
            String realmGet$name = object.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColumnIndex, rowIndex, realmGet$name, false);
            }
            String realmGet$searchName = object.realmGet$searchName();
            if (realmGet$searchName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.searchNameColumnIndex, rowIndex, realmGet$searchName, false);
            }
            String realmGet$address = object.realmGet$address();
            if (realmGet$address != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressColumnIndex, rowIndex, realmGet$address, false);
            }
            String realmGet$city = object.realmGet$city();
            if (realmGet$city != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cityColumnIndex, rowIndex, realmGet$city, false);
            }
            String realmGet$postalCode = object.realmGet$postalCode();
            if (realmGet$postalCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.postalCodeColumnIndex, rowIndex, realmGet$postalCode, false);
            }
            String realmGet$phone = object.realmGet$phone();
            if (realmGet$phone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.phoneColumnIndex, rowIndex, realmGet$phone, false);
            }
            Integer realmGet$debNum = object.realmGet$debNum();
            if (realmGet$debNum != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.debNumColumnIndex, rowIndex, realmGet$debNum, false);
            }
            String realmGet$displayName = object.realmGet$displayName();
            if (realmGet$displayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.displayNameColumnIndex, rowIndex, realmGet$displayName, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.typeColumnIndex, rowIndex, object.realmGet$type(), false);
            String realmGet$countryCode = object.realmGet$countryCode();
            if (realmGet$countryCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.countryCodeColumnIndex, rowIndex, realmGet$countryCode, false);
            }
            String realmGet$info = object.realmGet$info();
            if (realmGet$info != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.infoColumnIndex, rowIndex, realmGet$info, false);
            }
            String realmGet$currency = object.realmGet$currency();
            if (realmGet$currency != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.currencyColumnIndex, rowIndex, realmGet$currency, false);
            }
            String realmGet$homepage = object.realmGet$homepage();
            if (realmGet$homepage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.homepageColumnIndex, rowIndex, realmGet$homepage, false);
            }
            String realmGet$email = object.realmGet$email();
            if (realmGet$email != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.emailColumnIndex, rowIndex, realmGet$email, false);
            }
            String realmGet$fax = object.realmGet$fax();
            if (realmGet$fax != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.faxColumnIndex, rowIndex, realmGet$fax, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.activeProjectsCountColumnIndex, rowIndex, object.realmGet$activeProjectsCount(), false);
        }
    }

    /**
     * Like insert, but a row that already has this knr is reused and overwritten, and every null
     * field is written as null instead of skipped. For example, if the row with knr 5 has city set
     * and the object with knr 5 has city null, the city column is cleared to null.
     */
    public static long insertOrUpdate(Realm realm, CustomerEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).c().g().R();
        }
        Table table = realm.g1(CustomerEntry.class);
        long tableNativePtr = table.getNativePtr();
        CustomerEntryColumnInfo columnInfo = (CustomerEntryColumnInfo) realm.A().i(CustomerEntry.class);
        long primaryKeyColumnIndex = columnInfo.knrColumnIndex;
        long rowIndex = -1L;
        Integer primaryKeyValue = null;
        Object primaryKeyValueTemp = (Object) object.realmGet$knr();
        if (primaryKeyValueTemp != null) {
            primaryKeyValue = Integer.valueOf(object.realmGet$knr());
        }
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumnIndex, object.realmGet$knr());
        }
        // Only a missing key creates a row; an existing row index from nativeFindFirstInt is kept
        // and its columns are overwritten below.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, object.realmGet$knr());
        }
        cache.put(object, rowIndex);
        String realmGet$salutation = object.realmGet$salutation();
        if (realmGet$salutation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.salutationColumnIndex, rowIndex, realmGet$salutation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.salutationColumnIndex, rowIndex, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColumnIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColumnIndex, rowIndex, false);
        }
        String realmGet$searchName = object.realmGet$searchName();
        if (realmGet$searchName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.searchNameColumnIndex, rowIndex, realmGet$searchName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.searchNameColumnIndex, rowIndex, false);
        }
        String realmGet$address = object.realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressColumnIndex, rowIndex, realmGet$address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressColumnIndex, rowIndex, false);
        }
        String realmGet$city = object.realmGet$city();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityColumnIndex, rowIndex, realmGet$city, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cityColumnIndex, rowIndex, false);
        }
        String realmGet$postalCode = object.realmGet$postalCode();
        if (realmGet$postalCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.postalCodeColumnIndex, rowIndex, realmGet$postalCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.postalCodeColumnIndex, rowIndex, false);
        }
        String realmGet$phone = object.realmGet$phone();
        if (realmGet$phone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneColumnIndex, rowIndex, realmGet$phone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.phoneColumnIndex, rowIndex, false);
        }
        Integer realmGet$debNum = object.realmGet$debNum();
        if (realmGet$debNum != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.debNumColumnIndex, rowIndex, realmGet$debNum, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.debNumColumnIndex, rowIndex, false);
        }
        String realmGet$displayName = object.realmGet$displayName();
        if (realmGet$displayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameColumnIndex, rowIndex, realmGet$displayName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.displayNameColumnIndex, rowIndex, false);
        }
        // type is always written, so an existing row takes the object's value even when it is 0.
        Table.nativeSetLong(tableNativePtr, columnInfo.typeColumnIndex, rowIndex, object.realmGet$type(), false);
        String realmGet$countryCode = object.realmGet$countryCode();
        if (realmGet$countryCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryCodeColumnIndex, rowIndex, realmGet$countryCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.countryCodeColumnIndex, rowIndex, false);
        }
        String realmGet$info = object.realmGet$info();
        if (realmGet$info != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.infoColumnIndex, rowIndex, realmGet$info, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.infoColumnIndex, rowIndex, false);
        }
        String realmGet$currency = object.realmGet$currency();
        if (realmGet$currency != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currencyColumnIndex, rowIndex, realmGet$currency, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.currencyColumnIndex, rowIndex, false);
        }
        String realmGet$homepage = object.realmGet$homepage();
        if (realmGet$homepage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.homepageColumnIndex, rowIndex, realmGet$homepage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.homepageColumnIndex, rowIndex, false);
        }
        String realmGet$email = object.realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailColumnIndex, rowIndex, realmGet$email, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.emailColumnIndex, rowIndex, false);
        }
        String realmGet$fax = object.realmGet$fax();
        if (realmGet$fax != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.faxColumnIndex, rowIndex, realmGet$fax, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.faxColumnIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.activeProjectsCountColumnIndex, rowIndex, object.realmGet$activeProjectsCount(), false);
        return rowIndex;
    }

    /**
     * Applies insertOrUpdate's rules to every object from the iterator, with the table, pointer
     * and column info looked up once. Cached objects are skipped, and proxies in this realm file
     * only record their row index.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.g1(CustomerEntry.class);
        long tableNativePtr = table.getNativePtr();
        CustomerEntryColumnInfo columnInfo = (CustomerEntryColumnInfo) realm.A().i(CustomerEntry.class);
        long primaryKeyColumnIndex = columnInfo.knrColumnIndex;
        CustomerEntry object = null;
        while (objects.hasNext()) {
            object = (CustomerEntry) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).c().g().R());
                continue;
            }
            long rowIndex = -1L;
            Integer primaryKeyValue = null;
            Object primaryKeyValueTemp = (Object) object.realmGet$knr();
            if (primaryKeyValueTemp != null) {
                primaryKeyValue = Integer.valueOf(object.realmGet$knr());
            }
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumnIndex, object.realmGet$knr());
            }
            // As in insertOrUpdate, an existing key keeps its row, so the assignments below
            // overwrite every column of that row.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, object.realmGet$knr());
            }
            // Cached before any column is written, so a repeat of this object later in the
            // iterator is skipped.
            cache.put(object, rowIndex);
            String realmGet$salutation = object.realmGet$salutation();
            if (realmGet$salutation != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.salutationColumnIndex, rowIndex, realmGet$salutation, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.salutationColumnIndex, rowIndex, false);
            }
            String realmGet$name = object.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColumnIndex, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColumnIndex, rowIndex, false);
            }
            String realmGet$searchName = object.realmGet$searchName();
            if (realmGet$searchName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.searchNameColumnIndex, rowIndex, realmGet$searchName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.searchNameColumnIndex, rowIndex, false);
            }
            String realmGet$address = object.realmGet$address();
            if (realmGet$address != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressColumnIndex, rowIndex, realmGet$address, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.addressColumnIndex, rowIndex, false);
            }
            String realmGet$city = object.realmGet$city();
            if (realmGet$city != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cityColumnIndex, rowIndex, realmGet$city, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cityColumnIndex, rowIndex, false);
            }
            String realmGet$postalCode = object.realmGet$postalCode();
            if (realmGet$postalCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.postalCodeColumnIndex, rowIndex, realmGet$postalCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.postalCodeColumnIndex, rowIndex, false);
            }
            String realmGet$phone = object.realmGet$phone();
            if (realmGet$phone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.phoneColumnIndex, rowIndex, realmGet$phone, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.phoneColumnIndex, rowIndex, false);
            }
            Integer realmGet$debNum = object.realmGet$debNum();
            if (realmGet$debNum != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.debNumColumnIndex, rowIndex, realmGet$debNum, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.debNumColumnIndex, rowIndex, false);
            }
            String realmGet$displayName = object.realmGet$displayName();
            if (realmGet$displayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.displayNameColumnIndex, rowIndex, realmGet$displayName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.displayNameColumnIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.typeColumnIndex, rowIndex, object.realmGet$type(), false);
            String realmGet$countryCode = object.realmGet$countryCode();
            if (realmGet$countryCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.countryCodeColumnIndex, rowIndex, realmGet$countryCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.countryCodeColumnIndex, rowIndex, false);
            }
            String realmGet$info = object.realmGet$info();
            if (realmGet$info != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.infoColumnIndex, rowIndex, realmGet$info, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.infoColumnIndex, rowIndex, false);
            }
            String realmGet$currency = object.realmGet$currency();
            if (realmGet$currency != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.currencyColumnIndex, rowIndex, realmGet$currency, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.currencyColumnIndex, rowIndex, false);
            }
            String realmGet$homepage = object.realmGet$homepage();
            if (realmGet$homepage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.homepageColumnIndex, rowIndex, realmGet$homepage, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.homepageColumnIndex, rowIndex, false);
            }
            String realmGet$email = object.realmGet$email();
            if (realmGet$email != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.emailColumnIndex, rowIndex, realmGet$email, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.emailColumnIndex, rowIndex, false);
            }
            String realmGet$fax = object.realmGet$fax();
            if (realmGet$fax != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.faxColumnIndex, rowIndex, realmGet$fax, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.faxColumnIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.activeProjectsCountColumnIndex, rowIndex, object.realmGet$activeProjectsCount(), false);
        }
    }

    /**
     * Builds a plain CustomerEntry holding the values of a managed one. Returns null when
     * realmObject is null or currentDepth is past maxDepth; the cache holds, per source object,
     * the depth a at which it was copied and the copy b.
     */
    public static CustomerEntry createDetachedCopy(CustomerEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CustomerEntry unmanagedObject;
        // The first visit creates the copy and caches it, with the current depth, before any field
        // is filled in.
        if (cachedObject == null) {
            unmanagedObject = new CustomerEntry();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A later visit at the same or a deeper level returns the earlier copy as it is. A
            // shallower visit reuses that copy, lowers its stored depth and fills the fields
            // again; for example, cached at depth 2 and now visited at depth 1, 1 is less than 2,
            // so a becomes 1 and the fields are refilled, while a visit at depth 3 simply returns
            // the cached copy.
            if (currentDepth >= cachedObject.a) {
                return (CustomerEntry) cachedObject.b;
            } else {
                unmanagedObject = (CustomerEntry) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // The cast needs realmObject to be a RealmObjectProxy; passing a plain CustomerEntry
        // throws ClassCastException.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).c().f();
        CustomerEntry unmanagedCopy = unmanagedObject;
        CustomerEntry realmSource = realmObject;
        // Every field is copied one to one, knr included, so the detached copy keeps the same key
        // as its source row.
        unmanagedCopy.realmSet$knr(realmSource.realmGet$knr());
        unmanagedCopy.realmSet$salutation(realmSource.realmGet$salutation());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$searchName(realmSource.realmGet$searchName());
        unmanagedCopy.realmSet$address(realmSource.realmGet$address());
        unmanagedCopy.realmSet$city(realmSource.realmGet$city());
        unmanagedCopy.realmSet$postalCode(realmSource.realmGet$postalCode());
        unmanagedCopy.realmSet$phone(realmSource.realmGet$phone());
        unmanagedCopy.realmSet$debNum(realmSource.realmGet$debNum());
        unmanagedCopy.realmSet$displayName(realmSource.realmGet$displayName());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$countryCode(realmSource.realmGet$countryCode());
        unmanagedCopy.realmSet$info(realmSource.realmGet$info());
        unmanagedCopy.realmSet$currency(realmSource.realmGet$currency());
        unmanagedCopy.realmSet$homepage(realmSource.realmGet$homepage());
        unmanagedCopy.realmSet$email(realmSource.realmGet$email());
        unmanagedCopy.realmSet$fax(realmSource.realmGet$fax());
        unmanagedCopy.realmSet$activeProjectsCount(realmSource.realmGet$activeProjectsCount());

        return unmanagedObject;
    }

    /**
     * Binds a new proxy to row: the thread-local context is filled with the realm, the row and the
     * CustomerEntry column info from the realm's schema, the constructor then lets b() read them,
     * and a() runs afterwards. The order matters, because b() reads the context and keeps what it
     * finds first.
     */
    static de_velnenia_scaffolding_app_database_CustomerEntryRealmProxy createProxyFromRow(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext realmObjectContext2 = BaseRealm.K.get();
        realmObjectContext2.g(realm, row, realm.A().i(CustomerEntry.class), false, Collections.<String>emptyList());
        de_velnenia_scaffolding_app_database_CustomerEntryRealmProxy realmObjectContext = new de_velnenia_scaffolding_app_database_CustomerEntryRealmProxy();
        realmObjectContext2.a();
        return realmObjectContext;
    }

    /**
     * Overwrites the existing row with all eighteen values of newObject and returns realmObject,
     * the proxy that copyOrUpdate built for that row, rather than a new object. knr is written
     * too; because copyOrUpdate found the row by that key, it is the same value the row already
     * holds. The builder is finished with V0 here, where copy uses T0 and wraps the new row.
     */
    static CustomerEntry update(Realm realm, CustomerEntryColumnInfo columnInfo, CustomerEntry realmObject, CustomerEntry newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        CustomerEntry realmObjectSource = newObject;
        Table table = realm.g1(CustomerEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.B0(columnInfo.knrColumnIndex, realmObjectSource.realmGet$knr());
        builder.P0(columnInfo.salutationColumnIndex, realmObjectSource.realmGet$salutation());
        builder.P0(columnInfo.nameColumnIndex, realmObjectSource.realmGet$name());
        builder.P0(columnInfo.searchNameColumnIndex, realmObjectSource.realmGet$searchName());
        builder.P0(columnInfo.addressColumnIndex, realmObjectSource.realmGet$address());
        builder.P0(columnInfo.cityColumnIndex, realmObjectSource.realmGet$city());
        builder.P0(columnInfo.postalCodeColumnIndex, realmObjectSource.realmGet$postalCode());
        builder.P0(columnInfo.phoneColumnIndex, realmObjectSource.realmGet$phone());
        // As in copy, debNum goes in boxed, so a null value is passed to the builder as null.
        builder.B0(columnInfo.debNumColumnIndex, realmObjectSource.realmGet$debNum());
        builder.P0(columnInfo.displayNameColumnIndex, realmObjectSource.realmGet$displayName());
        builder.B0(columnInfo.typeColumnIndex, realmObjectSource.realmGet$type());
        builder.P0(columnInfo.countryCodeColumnIndex, realmObjectSource.realmGet$countryCode());
        builder.P0(columnInfo.infoColumnIndex, realmObjectSource.realmGet$info());
        builder.P0(columnInfo.currencyColumnIndex, realmObjectSource.realmGet$currency());
        builder.P0(columnInfo.homepageColumnIndex, realmObjectSource.realmGet$homepage());
        builder.P0(columnInfo.emailColumnIndex, realmObjectSource.realmGet$email());
        builder.P0(columnInfo.faxColumnIndex, realmObjectSource.realmGet$fax());
        builder.B0(columnInfo.activeProjectsCountColumnIndex, realmObjectSource.realmGet$activeProjectsCount());

        builder.V0();
        return realmObject;
    }


    /**
     * Returns the literal text Invalid object when the proxy is not valid; otherwise every field
     * appears in schema order as {name:value}, joined by commas inside CustomerEntry = proxy[...],
     * for example CustomerEntry = proxy[{knr:42},{salutation:null},...,{activeProjectsCount:3}].
     */
    @Override
    public String toString() {
        // The validity check comes first because every getter below goes through proxyState and
        // the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CustomerEntry = proxy[");
        {
            stringBuilder.append("{knr:");
            stringBuilder.append(realmGet$knr());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{salutation:");
            // A null string is printed as the word null; for non-null values the getter is called
            // twice, once for the test and once for the value.
            stringBuilder.append(realmGet$salutation() != null ? realmGet$salutation() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{name:");
            stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{searchName:");
            stringBuilder.append(realmGet$searchName() != null ? realmGet$searchName() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{address:");
            stringBuilder.append(realmGet$address() != null ? realmGet$address() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{city:");
            stringBuilder.append(realmGet$city() != null ? realmGet$city() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{postalCode:");
            stringBuilder.append(realmGet$postalCode() != null ? realmGet$postalCode() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{phone:");
            stringBuilder.append(realmGet$phone() != null ? realmGet$phone() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{debNum:");
            // debNum is boxed, so it uses the same null test as the strings, while the int fields
            // knr, type and activeProjectsCount are appended directly.
            stringBuilder.append(realmGet$debNum() != null ? realmGet$debNum() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{displayName:");
            stringBuilder.append(realmGet$displayName() != null ? realmGet$displayName() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{type:");
            stringBuilder.append(realmGet$type());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{countryCode:");
            stringBuilder.append(realmGet$countryCode() != null ? realmGet$countryCode() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{info:");
            stringBuilder.append(realmGet$info() != null ? realmGet$info() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{currency:");
            stringBuilder.append(realmGet$currency() != null ? realmGet$currency() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{homepage:");
            stringBuilder.append(realmGet$homepage() != null ? realmGet$homepage() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{email:");
            stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{fax:");
            stringBuilder.append(realmGet$fax() != null ? realmGet$fax() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{activeProjectsCount:");
            stringBuilder.append(realmGet$activeProjectsCount());
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
