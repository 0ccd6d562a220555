/*
 * Maps each InvoiceEntry field to a column of the "InvoiceEntry" table and copies whole object
 * graphs into and out of a Realm. The nested column-info class resolves the 22 column keys once
 * per schema. The proxy's realmGet$ and realmSet$ accessors then read and write the current row
 * through proxyState, using those keys. copyOrUpdate, copy and update turn a plain InvoiceEntry
 * into a managed proxy; insert, insertWithKey and their list forms write rows by table key without
 * building proxies; createDetachedCopy goes the other way, into plain objects, up to a depth
 * limit. Every copy and insert path shares a caller-supplied cache map, so an object reached
 * twice, directly or through the customer, media or positions links, maps to one row, and idYear
 * is the value by which an existing row is found.
 */
package io.realm;

import de.velnenia.scaffolding.app.database.CustomerEntry;
import de.velnenia.scaffolding.app.database.invoices.InvoiceEntry;
import de.velnenia.scaffolding.app.database.invoices.InvoiceMediaEntry;
import de.velnenia.scaffolding.app.database.invoices.PositionEntry;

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
 * Extends InvoiceEntry so that a proxy can be returned wherever the model type is expected, and
 * implements RealmObjectProxy, whose c() the copy and insert paths call on other objects to reach
 * their state and row.
 */
@SuppressWarnings("all")
public class de_velnenia_scaffolding_app_database_invoices_InvoiceEntryRealmProxy extends InvoiceEntry
    implements RealmObjectProxy {

    /**
     * Holds the key of each InvoiceEntry column as returned by b(...) for its name, so the
     * accessors pass a number on every read and write instead of looking up a name each time.
     */
    static final class InvoiceEntryColumnInfo extends ColumnInfo {
        /**
         * Key of the idYear column, which copyOrUpdate, insert, insertWithKey and both list
         * inserts use to look up an existing row.
         */
        long idYearColumn;
        long idColumn;
        long yearColumn;
        long monthColumn;
        long creationDateColumn;
        long projectColumn;
        long paidColumn;
        long bookedColumn;
        long customerColumn;
        long invoiceDateColumn;
        long invoiceNoColumn;
        long descriptionColumn;
        long netAmountColumn;
        long grossAmountColumn;
        long vatPercentColumn;
        long vatTotalColumn;
        long taxKeyColumn;
        long currencyColumn;
        long currencySymbolColumn;
        long mediaColumn;
        long positionsColumn;
        long typeColumn;

        /**
         * The 22 passed to super matches the 22 column fields assigned below. Adding a column
         * means adding a field, a lookup here, a line in c() and a bump of this count.
         */
        InvoiceEntryColumnInfo(OsSchemaInfo schemaInfo) {
            super(22);
            // Every lookup below runs against the object schema fetched here for "InvoiceEntry",
            // passing the same column name as both string arguments.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("InvoiceEntry");
            this.idYearColumn = this.b("idYear", "idYear", objectSchemaInfo);
            this.idColumn = this.b("id", "id", objectSchemaInfo);
            this.yearColumn = this.b("year", "year", objectSchemaInfo);
            this.monthColumn = this.b("month", "month", objectSchemaInfo);
            this.creationDateColumn = this.b("creationDate", "creationDate", objectSchemaInfo);
            this.projectColumn = this.b("project", "project", objectSchemaInfo);
            this.paidColumn = this.b("paid", "paid", objectSchemaInfo);
            this.bookedColumn = this.b("booked", "booked", objectSchemaInfo);
            this.customerColumn = this.b("customer", "customer", objectSchemaInfo);
            this.invoiceDateColumn = this.b("invoiceDate", "invoiceDate", objectSchemaInfo);
            this.invoiceNoColumn = this.b("invoiceNo", "invoiceNo", objectSchemaInfo);
            this.descriptionColumn = this.b("description", "description", objectSchemaInfo);
            this.netAmountColumn = this.b("netAmount", "netAmount", objectSchemaInfo);
            this.grossAmountColumn = this.b("grossAmount", "grossAmount", objectSchemaInfo);
            this.vatPercentColumn = this.b("vatPercent", "vatPercent", objectSchemaInfo);
            this.vatTotalColumn = this.b("vatTotal", "vatTotal", objectSchemaInfo);
            this.taxKeyColumn = this.b("taxKey", "taxKey", objectSchemaInfo);
            this.currencyColumn = this.b("currency", "currency", objectSchemaInfo);
            this.currencySymbolColumn = this.b("currencySymbol", "currencySymbol", objectSchemaInfo);
            this.mediaColumn = this.b("media", "media", objectSchemaInfo);
            this.positionsColumn = this.b("positions", "positions", objectSchemaInfo);
            this.typeColumn = this.b("type", "type", objectSchemaInfo);
        }

        /**
         * Copies every column key from src into dst. Both must be InvoiceEntryColumnInfo or the
         * casts throw ClassCastException, and a field left out here would keep dst's previous key.
         */
        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final InvoiceEntryColumnInfo srcInfo = (InvoiceEntryColumnInfo) src;
            final InvoiceEntryColumnInfo dstInfo = (InvoiceEntryColumnInfo) dst;
            dstInfo.idYearColumn = srcInfo.idYearColumn;
            dstInfo.idColumn = srcInfo.idColumn;
            dstInfo.yearColumn = srcInfo.yearColumn;
            dstInfo.monthColumn = srcInfo.monthColumn;
            dstInfo.creationDateColumn = srcInfo.creationDateColumn;
            dstInfo.projectColumn = srcInfo.projectColumn;
            dstInfo.paidColumn = srcInfo.paidColumn;
            dstInfo.bookedColumn = srcInfo.bookedColumn;
            dstInfo.customerColumn = srcInfo.customerColumn;
            dstInfo.invoiceDateColumn = srcInfo.invoiceDateColumn;
            dstInfo.invoiceNoColumn = srcInfo.invoiceNoColumn;
            dstInfo.descriptionColumn = srcInfo.descriptionColumn;
            dstInfo.netAmountColumn = srcInfo.netAmountColumn;
            dstInfo.grossAmountColumn = srcInfo.grossAmountColumn;
            dstInfo.vatPercentColumn = srcInfo.vatPercentColumn;
            dstInfo.vatTotalColumn = srcInfo.vatTotalColumn;
            dstInfo.taxKeyColumn = srcInfo.taxKeyColumn;
            dstInfo.currencyColumn = srcInfo.currencyColumn;
            dstInfo.currencySymbolColumn = srcInfo.currencySymbolColumn;
            dstInfo.mediaColumn = srcInfo.mediaColumn;
            dstInfo.positionsColumn = srcInfo.positionsColumn;
            dstInfo.typeColumn = srcInfo.typeColumn;
        }
    }

    /**
     * Assigned only in b(), from the context object, and read by every accessor, so it has to be
     * set before any realmGet$ or realmSet$ call.
     */
    private InvoiceEntryColumnInfo columnInfo;
    /**
     * Stays null until b() runs; b() treats a non-null value as proof that it already ran and
     * returns early.
     */
    private ProxyState<InvoiceEntry> proxyState;
    /**
     * Filled by the first realmGet$media call and returned unchanged by later ones, so every
     * caller of one proxy gets the same RealmList object.
     */
    private RealmList<InvoiceMediaEntry> mediaList;
    /**
     * Same lazy per-proxy holder as mediaList, for the positions column.
     */
    private RealmList<PositionEntry> positionsList;
    /**
     * Built once, when the class is initialised, by createExpectedSchemaInfo;
     * getExpectedObjectSchemaInfo hands out this single instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedSchemaInfo();

    /**
     * The body dereferences proxyState, so b() has to have set it by the time this line runs.
     * newProxyInstance and copyOrUpdate call g(...) on the shared context just before constructing
     * and a() just after, and b() reads from that same context.
     */
    de_velnenia_scaffolding_app_database_invoices_InvoiceEntryRealmProxy() {
        this.proxyState.p();
    }

    @Override
    public void b() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.K.get();
        // The cast needs the context's column info to be the InvoiceEntry kind; newProxyInstance
        // and copyOrUpdate put that kind into the context through g(...) before construction.
        this.columnInfo = (InvoiceEntryColumnInfo) context.c();
        this.proxyState = new ProxyState<InvoiceEntry>(this);
        this.proxyState.r(context.e());
        this.proxyState.s(context.f());
        this.proxyState.o(context.b());
        this.proxyState.q(context.d());
    }

    @Override
    public ProxyState<?> c() {
        return this.proxyState;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$idYear() {
        this.proxyState.f().h();
        return (java.lang.String) this.proxyState.g().K(this.columnInfo.idYearColumn);
    }

    @Override
    public void realmSet$idYear(String value) {
        // Only while proxyState.i() is true does the call return quietly. In any other case it
        // runs f().h() and then throws RealmException, even when the new value equals the current
        // one, since nothing compares them.
        if (this.proxyState.i()) {
            // the primary key is written by the object builder while the object is constructed
            return;
        }
        this.proxyState.f().h();
        throw new RealmException("Primary key field 'idYear' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        this.proxyState.f().h();
        return (int) this.proxyState.g().p(this.columnInfo.idColumn);
    }

    @Override
    public void realmSet$id(int value) {
        // Two write paths. When i() is true the write goes through row.f().O(column, row.R(),
        // value, true), but only if d() is also true; if d() is false the call does nothing. When
        // i() is false, f().h() runs first and the row is written directly with t(...).
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            // The row is fetched once and used for both the f() call and its own key R(), so both
            // refer to the same object.
            Row row = this.proxyState.g();
            row.f().O(this.columnInfo.idColumn, row.R(), value, true);
        }
        else {
            // Every direct-path setter runs f().h() before touching the row, matching the order
            // used by the getters.
            this.proxyState.f().h();
            this.proxyState.g().t(this.columnInfo.idColumn, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$year() {
        this.proxyState.f().h();
        return (int) this.proxyState.g().p(this.columnInfo.yearColumn);
    }

    @Override
    public void realmSet$year(int value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            row.f().O(this.columnInfo.yearColumn, row.R(), value, true);
        }
        else {
            this.proxyState.f().h();
            this.proxyState.g().t(this.columnInfo.yearColumn, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$month() {
        this.proxyState.f().h();
        return (int) this.proxyState.g().p(this.columnInfo.monthColumn);
    }

    @Override
    public void realmSet$month(int value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            row.f().O(this.columnInfo.monthColumn, row.R(), value, true);
        }
        else {
            this.proxyState.f().h();
            this.proxyState.g().t(this.columnInfo.monthColumn, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$creationDate() {
        this.proxyState.f().h();
        return (java.lang.String) this.proxyState.g().K(this.columnInfo.creationDateColumn);
    }

    @Override
    public void realmSet$creationDate(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.f().P(this.columnInfo.creationDateColumn, row.R(), true);
            }
            else {
                row.f().Q(this.columnInfo.creationDateColumn, row.R(), value, true);
            }
        }
        else {
            this.proxyState.f().h();
            if (value == null) {
                this.proxyState.g().C(this.columnInfo.creationDateColumn);
            }
            else {
                this.proxyState.g().d(this.columnInfo.creationDateColumn, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$project() {
        this.proxyState.f().h();
        return (int) this.proxyState.g().p(this.columnInfo.projectColumn);
    }

    @Override
    public void realmSet$project(int value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            row.f().O(this.columnInfo.projectColumn, row.R(), value, true);
        }
        else {
            this.proxyState.f().h();
            this.proxyState.g().t(this.columnInfo.projectColumn, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$paid() {
        // Boolean columns are read through n(...); paid and booked share this shape.
        this.proxyState.f().h();
        return (boolean) this.proxyState.g().n(this.columnInfo.paidColumn);
    }

    @Override
    public void realmSet$paid(boolean value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            row.f().K(this.columnInfo.paidColumn, row.R(), value, true);
        }
        else {
            this.proxyState.f().h();
            this.proxyState.g().g(this.columnInfo.paidColumn, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$booked() {
        this.proxyState.f().h();
        return (boolean) this.proxyState.g().n(this.columnInfo.bookedColumn);
    }

    @Override
    public void realmSet$booked(boolean value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            row.f().K(this.columnInfo.bookedColumn, row.R(), value, true);
        }
        else {
            this.proxyState.f().h();
            this.proxyState.g().g(this.columnInfo.bookedColumn, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public CustomerEntry realmGet$customer() {
        // When B(...) reports true for the customer column the getter returns null. Otherwise it
        // asks f().q(...) for a CustomerEntry using the key that H(...) returns; no field keeps
        // the result, unlike the list getters, so every call goes back to q(...).
        this.proxyState.f().h();
        if (this.proxyState.g().B(this.columnInfo.customerColumn)) {
            return null;
        }
        return this.proxyState.f().q(CustomerEntry.class, this.proxyState.g().H(this.columnInfo.customerColumn), false, Collections.<String> emptyList());
    }

    @Override
    public void realmSet$customer(CustomerEntry value) {
        Realm realm = (Realm) this.proxyState.f();
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            // In the i() path, a field whose name appears in e() is skipped entirely; the media
            // and positions setters check e() the same way for their own names.
            if (this.proxyState.e().contains("customer")) {
                return; }
            // Only in the i() path is an unmanaged CustomerEntry passed through realm.G0 before
            // linking; the direct path casts value to RealmObjectProxy as it is.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.G0(value);
            }
            Row row = this.proxyState.g();
            if (value == null) {
                // A null value goes to w(...) on the row on both paths, so removing the link never
                // needs a linked object.
                row.w(this.columnInfo.customerColumn);
            }
            else {
                // c(value) is called on proxyState before the linked object's key is read, on both
                // paths.
                this.proxyState.c(value);
                row.f().N(this.columnInfo.customerColumn, row.R(), ((RealmObjectProxy) value).c().g().R(), true);
            }
        }
        else {
            this.proxyState.f().h();
            if (value == null) {
                this.proxyState.g().w(this.columnInfo.customerColumn);
            }
            else {
                this.proxyState.c(value);
                // On the direct path the link is set with q(...) on the row itself, instead of
                // through row.f() with a trailing true.
                this.proxyState.g().q(this.columnInfo.customerColumn, ((RealmObjectProxy) value).c().g().R());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$invoiceDate() {
        // String getter for invoiceDate; as with creationDate, a stored null comes back as null.
        this.proxyState.f().h();
        return (java.lang.String) this.proxyState.g().K(this.columnInfo.invoiceDateColumn);
    }

    @Override
    public void realmSet$invoiceDate(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.f().P(this.columnInfo.invoiceDateColumn, row.R(), true);
            }
            else {
                row.f().Q(this.columnInfo.invoiceDateColumn, row.R(), value, true);
            }
        }
        else {
            this.proxyState.f().h();
            if (value == null) {
                this.proxyState.g().C(this.columnInfo.invoiceDateColumn);
            }
            else {
                this.proxyState.g().d(this.columnInfo.invoiceDateColumn, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$invoiceNo() {
        this.proxyState.f().h();
        return (java.lang.String) this.proxyState.g().K(this.columnInfo.invoiceNoColumn);
    }

    @Override
    public void realmSet$invoiceNo(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.f().P(this.columnInfo.invoiceNoColumn, row.R(), true);
            }
            else {
                row.f().Q(this.columnInfo.invoiceNoColumn, row.R(), value, true);
            }
        }
        else {
            this.proxyState.f().h();
            if (value == null) {
                this.proxyState.g().C(this.columnInfo.invoiceNoColumn);
            }
            else {
                this.proxyState.g().d(this.columnInfo.invoiceNoColumn, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$description() {
        this.proxyState.f().h();
        return (java.lang.String) this.proxyState.g().K(this.columnInfo.descriptionColumn);
    }

    @Override
    public void realmSet$description(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.f().P(this.columnInfo.descriptionColumn, row.R(), true);
            }
            else {
                row.f().Q(this.columnInfo.descriptionColumn, row.R(), value, true);
            }
        }
        else {
            this.proxyState.f().h();
            if (value == null) {
                this.proxyState.g().C(this.columnInfo.descriptionColumn);
            }
            else {
                this.proxyState.g().d(this.columnInfo.descriptionColumn, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$netAmount() {
        this.proxyState.f().h();
        return (double) this.proxyState.g().G(this.columnInfo.netAmountColumn);
    }

    @Override
    public void realmSet$netAmount(double value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            row.f().L(this.columnInfo.netAmountColumn, row.R(), value, true);
        }
        else {
            this.proxyState.f().h();
            this.proxyState.g().P(this.columnInfo.netAmountColumn, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$grossAmount() {
        this.proxyState.f().h();
        return (double) this.proxyState.g().G(this.columnInfo.grossAmountColumn);
    }

    @Override
    public void realmSet$grossAmount(double value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            row.f().L(this.columnInfo.grossAmountColumn, row.R(), value, true);
        }
        else {
            this.proxyState.f().h();
            this.proxyState.g().P(this.columnInfo.grossAmountColumn, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$vatPercent() {
        this.proxyState.f().h();
        return (double) this.proxyState.g().G(this.columnInfo.vatPercentColumn);
    }

    @Override
    public void realmSet$vatPercent(double value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            row.f().L(this.columnInfo.vatPercentColumn, row.R(), value, true);
        }
        else {
            this.proxyState.f().h();
            this.proxyState.g().P(this.columnInfo.vatPercentColumn, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$vatTotal() {
        this.proxyState.f().h();
        return (double) this.proxyState.g().G(this.columnInfo.vatTotalColumn);
    }

    @Override
    public void realmSet$vatTotal(double value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            row.f().L(this.columnInfo.vatTotalColumn, row.R(), value, true);
        }
        else {
            this.proxyState.f().h();
            this.proxyState.g().P(this.columnInfo.vatTotalColumn, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$taxKey() {
        this.proxyState.f().h();
        return (int) this.proxyState.g().p(this.columnInfo.taxKeyColumn);
    }

    @Override
    public void realmSet$taxKey(int value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            row.f().O(this.columnInfo.taxKeyColumn, row.R(), value, true);
        }
        else {
            this.proxyState.f().h();
            this.proxyState.g().t(this.columnInfo.taxKeyColumn, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$currency() {
        this.proxyState.f().h();
        return (java.lang.String) this.proxyState.g().K(this.columnInfo.currencyColumn);
    }

    @Override
    public void realmSet$currency(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.f().P(this.columnInfo.currencyColumn, row.R(), true);
            }
            else {
                row.f().Q(this.columnInfo.currencyColumn, row.R(), value, true);
            }
        }
        else {
            this.proxyState.f().h();
            if (value == null) {
                this.proxyState.g().C(this.columnInfo.currencyColumn);
            }
            else {
                this.proxyState.g().d(this.columnInfo.currencyColumn, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$currencySymbol() {
        this.proxyState.f().h();
        return (java.lang.String) this.proxyState.g().K(this.columnInfo.currencySymbolColumn);
    }

    @Override
    public void realmSet$currencySymbol(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.f().P(this.columnInfo.currencySymbolColumn, row.R(), true);
            }
            else {
                row.f().Q(this.columnInfo.currencySymbolColumn, row.R(), value, true);
            }
        }
        else {
            this.proxyState.f().h();
            if (value == null) {
                this.proxyState.g().C(this.columnInfo.currencySymbolColumn);
            }
            else {
                this.proxyState.g().d(this.columnInfo.currencySymbolColumn, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<InvoiceMediaEntry> realmGet$media() {
        this.proxyState.f().h();
        if (mediaList != null) {
            return mediaList;
        }
        OsList osList = this.proxyState.g().s(this.columnInfo.mediaColumn);
        mediaList = new RealmList<InvoiceMediaEntry>(InvoiceMediaEntry.class, osList, this.proxyState.f());
        return mediaList;
    }

    @Override
    public void realmSet$media(RealmList<InvoiceMediaEntry> value) {
        Realm realm;
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            if (this.proxyState.e().contains("media")) {
                return; }
            // A list that is not yet managed is copied into a fresh RealmList. Null items and
            // managed items are kept as they are, the rest go through realm.F0, and the caller's
            // list is left unchanged.
            if (value != null && !value.isManaged()) {
                realm = (Realm) this.proxyState.f();
                final RealmList<InvoiceMediaEntry> original = value;
                value = new RealmList<InvoiceMediaEntry>();
                for (InvoiceMediaEntry item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    }
                    else {
                        value.add(realm.F0(item));
                    }
                }
            }
        }
        this.proxyState.f().h();
        OsList osList = this.proxyState.g().s(this.columnInfo.mediaColumn);
        // When the new list has as many entries as osList.d0() reports, each slot i is rewritten
        // in place with a0. For example, three items against a d0() of 3 give three a0 calls and
        // no N().
        if (value != null && value.size() == osList.d0()) {
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                InvoiceMediaEntry linkedObject = value.get(i);
                this.proxyState.c(linkedObject);
                osList.a0(i, ((RealmObjectProxy) linkedObject).c().g().R());
            }
        }
        else {
            // Any other case, including a null value, runs N() first. A null value returns right
            // after it, so passing null ends with that single call and nothing appended.
            osList.N();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                InvoiceMediaEntry linkedObject = value.get(i);
                this.proxyState.c(linkedObject);
                // Items are appended with m in list order, each by the row key read from its own
                // proxy state after c(...) has been called with it.
                osList.m(((RealmObjectProxy) linkedObject).c().g().R());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<PositionEntry> realmGet$positions() {
        this.proxyState.f().h();
        if (positionsList != null) {
            return positionsList;
        }
        OsList osList = this.proxyState.g().s(this.columnInfo.positionsColumn);
        positionsList = new RealmList<PositionEntry>(PositionEntry.class, osList, this.proxyState.f());
        return positionsList;
    }

    @Override
    public void realmSet$positions(RealmList<PositionEntry> value) {
        Realm realm;
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            if (this.proxyState.e().contains("positions")) {
                return; }
            if (value != null && !value.isManaged()) {
                realm = (Realm) this.proxyState.f();
                final RealmList<PositionEntry> original = value;
                value = new RealmList<PositionEntry>();
                for (PositionEntry item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    }
                    else {
                        value.add(realm.F0(item));
                    }
                }
            }
        }
        this.proxyState.f().h();
        OsList osList = this.proxyState.g().s(this.columnInfo.positionsColumn);
        // Equal sizes rewrite slots in place with a0; any other size, or a null value, runs N()
        // and then appends with m in order.
        if (value != null && value.size() == osList.d0()) {
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                PositionEntry linkedObject = value.get(i);
                this.proxyState.c(linkedObject);
                osList.a0(i, ((RealmObjectProxy) linkedObject).c().g().R());
            }
        }
        else {
            osList.N();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                PositionEntry linkedObject = value.get(i);
                this.proxyState.c(linkedObject);
                osList.m(((RealmObjectProxy) linkedObject).c().g().R());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$type() {
        // String getter for type; like the other strings it may return null.
        this.proxyState.f().h();
        return (java.lang.String) this.proxyState.g().K(this.columnInfo.typeColumn);
    }

    @Override
    public void realmSet$type(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.f().P(this.columnInfo.typeColumn, row.R(), true);
            }
            else {
                row.f().Q(this.columnInfo.typeColumn, row.R(), value, true);
            }
        }
        else {
            this.proxyState.f().h();
            if (value == null) {
                this.proxyState.g().C(this.columnInfo.typeColumn);
            }
            else {
                this.proxyState.g().d(this.columnInfo.typeColumn, value);
            }
        }
    }

    /**
     * Lists all 22 properties in the same order as the column info. idYear is the only entry with
     * true as its first flag, and every INTEGER, DOUBLE and BOOLEAN entry carries true as its last
     * flag while every STRING entry carries false there.
     */
    private static OsObjectSchemaInfo createExpectedSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "InvoiceEntry", false, 22, 0);
        builder.c("", "idYear", RealmFieldType.STRING, true, false, false);
        builder.c("", "id", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "year", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "month", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "creationDate", RealmFieldType.STRING, false, false, false);
        builder.c("", "project", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "paid", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "booked", RealmFieldType.BOOLEAN, false, false, true);
        // Link and list properties go through b(...) with the target class name instead of flags:
        // CustomerEntry here, InvoiceMediaEntry and PositionEntry below.
        builder.b("", "customer", RealmFieldType.OBJECT, "CustomerEntry");
        builder.c("", "invoiceDate", RealmFieldType.STRING, false, false, false);
        builder.c("", "invoiceNo", RealmFieldType.STRING, false, false, false);
        builder.c("", "description", RealmFieldType.STRING, false, false, false);
        builder.c("", "netAmount", RealmFieldType.DOUBLE, false, false, true);
        builder.c("", "grossAmount", RealmFieldType.DOUBLE, false, false, true);
        builder.c("", "vatPercent", RealmFieldType.DOUBLE, false, false, true);
        builder.c("", "vatTotal", RealmFieldType.DOUBLE, false, false, true);
        builder.c("", "taxKey", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "currency", RealmFieldType.STRING, false, false, false);
        builder.c("", "currencySymbol", RealmFieldType.STRING, false, false, false);
        builder.b("", "media", RealmFieldType.LIST, "InvoiceMediaEntry");
        builder.b("", "positions", RealmFieldType.LIST, "PositionEntry");
        builder.c("", "type", RealmFieldType.STRING, false, false, false);
        return builder.e();
    }

    /**
     * Returns the instance built once at class initialisation, never a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new column info on every call, resolving each key against the given schema.
     */
    public static InvoiceEntryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new InvoiceEntryColumnInfo(schemaInfo);
    }

    public static final class ClassNameHelper {
    }

    /**
     * Calls g(...) on the shared context with the realm, the row and this class's column info
     * before running the constructor, and a() after it. The b() that sets proxyState reads the
     * same context.
     */
    static de_velnenia_scaffolding_app_database_invoices_InvoiceEntryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        objectContext.g(realm, row, realm.A().i(InvoiceEntry.class), false, Collections.<String> emptyList());
        de_velnenia_scaffolding_app_database_invoices_InvoiceEntryRealmProxy proxyObject = new de_velnenia_scaffolding_app_database_invoices_InvoiceEntryRealmProxy();
        objectContext.a();
        return proxyObject;
    }

    /**
     * Resolves in this order. A live, unfrozen proxy whose realm has a different C throws; one in
     * a realm with the same path is returned as is; then the cache is checked; then, with update
     * set, a row with the same idYear is looked up. Only when none of these yields a result is a
     * new row made by copy.
     */
    public static InvoiceEntry copyOrUpdate(Realm realm, InvoiceEntryColumnInfo columnInfo, InvoiceEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.c().f() != null) {
                final BaseRealm otherRealm = proxy.c().f();
                // Comparing field C of both realms rejects an object from another Realm instance
                // before anything is written.
                if (otherRealm.C != realm.C) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An equal path means the object already lives in this file, so the caller gets
                // back exactly the object it passed in.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        // The cache maps source objects to proxies already produced during this copy, so an object
        // met twice in the graph ends up as one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (InvoiceEntry) cachedRealmObject;
        }

        de_velnenia_scaffolding_app_database_invoices_InvoiceEntryRealmProxy realmObject = null;
        boolean canUpdate = update;
        // With update false no lookup happens, and copy creates a row even when one with this
        // idYear already exists.
        if (canUpdate) {
            Table table = realm.g1(InvoiceEntry.class);
            long pkColumnKey = columnInfo.idYearColumn;
            String value = object.realmGet$idYear();
            long objKey;
            // A null idYear is looked up with i(...), a non-null one with j(...); a result of -1
            // from either means no match.
            if (value == null) {
                objKey = table.i(pkColumnKey);
            } else {
                objKey = table.j(pkColumnKey, value);
            }
            // With no match, canUpdate drops to false and copy runs instead. It still receives the
            // original update flag, so customer and list items can be updated.
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                // The try/finally pairs a() with the g(...) call even if building the proxy
                // throws.
                try {
                    objectContext.g(realm, table.x(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new de_velnenia_scaffolding_app_database_invoices_InvoiceEntryRealmProxy();
                    // The proxy is cached before update copies fields, so a link that leads back
                    // to this object resolves to this proxy instead of recursing into it again.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // an existing row with the same primary key is updated, otherwise a new one is created
        return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes every non-link column into a new row in one builder pass and wraps the row with
     * newProxyInstance. Only then does it attach customer, media and positions, through the new
     * proxy's own setters, which work on a managed proxy.
     */
    public static InvoiceEntry copy(Realm realm, InvoiceEntryColumnInfo columnInfo, InvoiceEntry newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked here as well because copy is public and can be reached without going through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (InvoiceEntry) cachedRealmObject;
        }

        Table table = realm.g1(InvoiceEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // idYear goes into the builder along with the other plain fields. This is the only point
        // where the key is written, since realmSet$idYear on a finished proxy throws.
        builder.P0(columnInfo.idYearColumn, newObject.realmGet$idYear());
        builder.B0(columnInfo.idColumn, newObject.realmGet$id());
        builder.B0(columnInfo.yearColumn, newObject.realmGet$year());
        builder.B0(columnInfo.monthColumn, newObject.realmGet$month());
        builder.P0(columnInfo.creationDateColumn, newObject.realmGet$creationDate());
        builder.B0(columnInfo.projectColumn, newObject.realmGet$project());
        builder.p0(columnInfo.paidColumn, newObject.realmGet$paid());
        builder.p0(columnInfo.bookedColumn, newObject.realmGet$booked());
        builder.P0(columnInfo.invoiceDateColumn, newObject.realmGet$invoiceDate());
        builder.P0(columnInfo.invoiceNoColumn, newObject.realmGet$invoiceNo());
        builder.P0(columnInfo.descriptionColumn, newObject.realmGet$description());
        builder.r0(columnInfo.netAmountColumn, newObject.realmGet$netAmount());
        builder.r0(columnInfo.grossAmountColumn, newObject.realmGet$grossAmount());
        builder.r0(columnInfo.vatPercentColumn, newObject.realmGet$vatPercent());
        builder.r0(columnInfo.vatTotalColumn, newObject.realmGet$vatTotal());
        builder.B0(columnInfo.taxKeyColumn, newObject.realmGet$taxKey());
        builder.P0(columnInfo.currencyColumn, newObject.realmGet$currency());
        builder.P0(columnInfo.currencySymbolColumn, newObject.realmGet$currencySymbol());
        builder.P0(columnInfo.typeColumn, newObject.realmGet$type());

        // T0() produces the row from the builder, and newProxyInstance wraps it in a proxy bound
        // to this realm.
        de_velnenia_scaffolding_app_database_invoices_InvoiceEntryRealmProxy managedCopy = newProxyInstance(realm, builder.T0());
        // Cached before any link is copied, so a customer, media or position item that refers back
        // to this invoice gets managedCopy rather than a second row.
        cache.put(newObject, managedCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        CustomerEntry customerObj = newObject.realmGet$customer();
        CustomerEntry cachecustomer;
        if (customerObj == null) {
            cachecustomer = null;
        } else {
            // A customer already handled in this run is reused from the cache. Otherwise it goes
            // through CustomerEntry's copyOrUpdate with the same update flag, cache and flags.
            cachecustomer = (CustomerEntry) cache.get(customerObj);
            if (cachecustomer == null) {
                cachecustomer = de_velnenia_scaffolding_app_database_CustomerEntryRealmProxy.copyOrUpdate(realm, (de_velnenia_scaffolding_app_database_CustomerEntryRealmProxy.CustomerEntryColumnInfo) realm.A().i(CustomerEntry.class), customerObj, update, cache, flags);
            }
        }
        // Runs even when cachecustomer is null, which writes null into the link.
        managedCopy.realmSet$customer(cachecustomer);

        RealmList<InvoiceMediaEntry> mediaUnmanagedList = newObject.realmGet$media();
        // A null source list leaves the new row's media list untouched instead of clearing it.
        if (mediaUnmanagedList != null) {
            RealmList<InvoiceMediaEntry> mediaManagedList = managedCopy.realmGet$media();
            // The managed list is cleared before refilling, so it ends up holding one entry per
            // source item in source order; each item is looked up in the cache before being
            // copied.
            mediaManagedList.clear();
            for (int i = 0; i < mediaUnmanagedList.size(); i++) {
                InvoiceMediaEntry mediaUnmanagedItem = mediaUnmanagedList.get(i);
                InvoiceMediaEntry cachemedia = (InvoiceMediaEntry) cache.get(mediaUnmanagedItem);
                if (cachemedia == null) {
                    cachemedia = de_velnenia_scaffolding_app_database_invoices_InvoiceMediaEntryRealmProxy.copyOrUpdate(realm, (de_velnenia_scaffolding_app_database_invoices_InvoiceMediaEntryRealmProxy.InvoiceMediaEntryColumnInfo) realm.A().i(InvoiceMediaEntry.class), mediaUnmanagedItem, update, cache, flags);
                }
                mediaManagedList.add(cachemedia);
            }
        }

        RealmList<PositionEntry> positionsUnmanagedList = newObject.realmGet$positions();
        if (positionsUnmanagedList != null) {
            RealmList<PositionEntry> positionsManagedList = managedCopy.realmGet$positions();
            // Same clear-and-refill as media, for positions; a null source list skips the block.
            positionsManagedList.clear();
            for (int i = 0; i < positionsUnmanagedList.size(); i++) {
                PositionEntry positionsUnmanagedItem = positionsUnmanagedList.get(i);
                PositionEntry cachepositions = (PositionEntry) cache.get(positionsUnmanagedItem);
                if (cachepositions == null) {
                    // Positions not yet in the cache go through PositionEntry's copyOrUpdate with
                    // the caller's update flag.
                    cachepositions = de_velnenia_scaffolding_app_database_invoices_PositionEntryRealmProxy.copyOrUpdate(realm, (de_velnenia_scaffolding_app_database_invoices_PositionEntryRealmProxy.PositionEntryColumnInfo) realm.A().i(PositionEntry.class), positionsUnmanagedItem, update, cache, flags);
                }
                positionsManagedList.add(cachepositions);
            }
        }

        return managedCopy;
    }

    /**
     * Writes the object straight into the table and returns its row key. A managed, unfrozen proxy
     * already in this realm's file is not written at all and just returns its own key.
     */
    public static long insert(Realm realm, InvoiceEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).c().f() != null && ((RealmObjectProxy)object).c().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).c().g().R();
        }
        Table table = realm.g1(InvoiceEntry.class);
        long tableNativePtr = table.getNativePtr();
        // The column info is fetched from the realm for each call, so keys match the schema the
        // realm has open.
        InvoiceEntryColumnInfo columnInfo = (InvoiceEntryColumnInfo) realm.A().i(InvoiceEntry.class);
        long primaryKeyColumnIndex = columnInfo.idYearColumn;
        String primaryKeyValue = object.realmGet$idYear();
        long objKey = -1L;
        // A null idYear is searched with nativeFindFirstNull and any other value with
        // nativeFindFirstString; -1 means no row has it.
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
        }
        // When no row has this idYear, one is created with that key. When a row exists, Table.S is
        // called with the key value instead; insertWithKey is the variant that omits this call and
        // reuses the row.
        if (objKey == -1) {
            objKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
        } else {
            Table.S(primaryKeyValue);
        }
        // The key is cached before any field or link is written, so an object graph that cycles
        // back here reuses objKey instead of inserting again.
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.idColumn, objKey, object.realmGet$id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.yearColumn, objKey, object.realmGet$year(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.monthColumn, objKey, object.realmGet$month(), false);
        // A null string is simply not written here, so the column keeps what the new row holds;
        // insertWithKey writes nulls explicitly.
        String realmGet$creationDate = object.realmGet$creationDate();
        if (realmGet$creationDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creationDateColumn, objKey, realmGet$creationDate, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.projectColumn, objKey, object.realmGet$project(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.paidColumn, objKey, object.realmGet$paid(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.bookedColumn, objKey, object.realmGet$booked(), false);
        CustomerEntry realmGet$customer = object.realmGet$customer();
        // A null customer writes no link. Otherwise the customer comes from the cache or is
        // inserted first, and its returned key becomes the link target.
        if (realmGet$customer != null) {
            Long cacheCustomer = cache.get(realmGet$customer);
            if (cacheCustomer == null) {
                cacheCustomer = de_velnenia_scaffolding_app_database_CustomerEntryRealmProxy.insert(realm, realmGet$customer, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.customerColumn, objKey, cacheCustomer, false);
        }
        String realmGet$invoiceDate = object.realmGet$invoiceDate();
        if (realmGet$invoiceDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.invoiceDateColumn, objKey, realmGet$invoiceDate, false);
        }
        String realmGet$invoiceNo = object.realmGet$invoiceNo();
        if (realmGet$invoiceNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.invoiceNoColumn, objKey, realmGet$invoiceNo, false);
        }
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColumn, objKey, realmGet$description, false);
        }
        // Doubles and ints are written unconditionally, since they have no null case.
        Table.nativeSetDouble(tableNativePtr, columnInfo.netAmountColumn, objKey, object.realmGet$netAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.grossAmountColumn, objKey, object.realmGet$grossAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.vatPercentColumn, objKey, object.realmGet$vatPercent(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.vatTotalColumn, objKey, object.realmGet$vatTotal(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.taxKeyColumn, objKey, object.realmGet$taxKey(), false);
        String realmGet$currency = object.realmGet$currency();
        if (realmGet$currency != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currencyColumn, objKey, realmGet$currency, false);
        }
        String realmGet$currencySymbol = object.realmGet$currencySymbol();
        if (realmGet$currencySymbol != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currencySymbolColumn, objKey, realmGet$currencySymbol, false);
        }
        RealmList<InvoiceMediaEntry> realmGet$media = object.realmGet$media();
        if (realmGet$media != null) {
            // Each item's key is appended with m in iteration order. Items already cached are not
            // inserted again, so an item listed twice is appended twice while having a single row.
            OsList osMediaList = new OsList(table.x(objKey), columnInfo.mediaColumn);
            Iterator<InvoiceMediaEntry> it = realmGet$media.iterator();
            while (it.hasNext()) {
                InvoiceMediaEntry mediaItem = it.next();
                Long cacheItemIndexmedia = cache.get(mediaItem);
                if (cacheItemIndexmedia == null) {
                    cacheItemIndexmedia = de_velnenia_scaffolding_app_database_invoices_InvoiceMediaEntryRealmProxy.insert(realm, mediaItem, cache);
                }
                osMediaList.m(cacheItemIndexmedia);
            }
        }
        RealmList<PositionEntry> realmGet$positions = object.realmGet$positions();
        if (realmGet$positions != null) {
            // The positions list is handled like media: a fresh OsList on the row, with cached or
            // newly inserted keys appended in order.
            OsList osPositionsList = new OsList(table.x(objKey), columnInfo.positionsColumn);
            Iterator<PositionEntry> it = realmGet$positions.iterator();
            while (it.hasNext()) {
                PositionEntry positionsItem = it.next();
                Long cacheItemIndexpositions = cache.get(positionsItem);
                if (cacheItemIndexpositions == null) {
                    cacheItemIndexpositions = de_velnenia_scaffolding_app_database_invoices_PositionEntryRealmProxy.insert(realm, positionsItem, cache);
                }
                osPositionsList.m(cacheItemIndexpositions);
            }
        }
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColumn, objKey, realmGet$type, false);
        }
        return objKey;
    }

    /**
     * Loop form of insert. The table, the column info and the primary-key column are fetched once
     * for all objects, and each object then runs the same steps as insert.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.g1(InvoiceEntry.class);
        long tableNativePtr = table.getNativePtr();
        InvoiceEntryColumnInfo columnInfo = (InvoiceEntryColumnInfo) realm.A().i(InvoiceEntry.class);
        long primaryKeyColumnIndex = columnInfo.idYearColumn;
        InvoiceEntry object = null;
        while (objects.hasNext()) {
            object = (InvoiceEntry) objects.next();
            // Objects already in the cache, whether from earlier in this loop or through links of
            // an earlier object, are skipped entirely.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).c().f() != null && ((RealmObjectProxy)object).c().f().getPath().equals(realm.getPath())) {
                // A proxy already in this realm only has its key recorded, so later links to it
                // resolve without a write.
                cache.put(object, ((RealmObjectProxy)object).c().g().R());
                continue;
            }
            String primaryKeyValue = object.realmGet$idYear();
            long objKey = -1L;
            if (primaryKeyValue == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
            }
            // Same create-or-S choice as insert: a new row for an unseen idYear, otherwise Table.S
            // is called with the key value.
            if (objKey == -1) {
                objKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
            } else {
                Table.S(primaryKeyValue);
            }
            // Cached before fields and links are written, for the same cycle reason as in insert.
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.idColumn, objKey, object.realmGet$id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.yearColumn, objKey, object.realmGet$year(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.monthColumn, objKey, object.realmGet$month(), false);
            String realmGet$creationDate = object.realmGet$creationDate();
            if (realmGet$creationDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.creationDateColumn, objKey, realmGet$creationDate, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.projectColumn, objKey, object.realmGet$project(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.paidColumn, objKey, object.realmGet$paid(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.bookedColumn, objKey, object.realmGet$booked(), false);
            CustomerEntry realmGet$customer = object.realmGet$customer();
            if (realmGet$customer != null) {
                Long cacheCustomer = cache.get(realmGet$customer);
                if (cacheCustomer == null) {
                    cacheCustomer = de_velnenia_scaffolding_app_database_CustomerEntryRealmProxy.insert(realm, realmGet$customer, cache);
                }
                // The customer link is set only when a customer is present; a null customer leaves
                // the link column as the row has it.
                Table.nativeSetLink(tableNativePtr, columnInfo.customerColumn, objKey, cacheCustomer, false);
            }
            String realmGet$invoiceDate = object.realmGet$invoiceDate();
            if (realmGet$invoiceDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.invoiceDateColumn, objKey, realmGet$invoiceDate, false);
            }
            String realmGet$invoiceNo = object.realmGet$invoiceNo();
            if (realmGet$invoiceNo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.invoiceNoColumn, objKey, realmGet$invoiceNo, false);
            }
            String realmGet$description = object.realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColumn, objKey, realmGet$description, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.netAmountColumn, objKey, object.realmGet$netAmount(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.grossAmountColumn, objKey, object.realmGet$grossAmount(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.vatPercentColumn, objKey, object.realmGet$vatPercent(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.vatTotalColumn, objKey, object.realmGet$vatTotal(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.taxKeyColumn, objKey, object.realmGet$taxKey(), false);
            String realmGet$currency = object.realmGet$currency();
            if (realmGet$currency != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.currencyColumn, objKey, realmGet$currency, false);
            }
            String realmGet$currencySymbol = object.realmGet$currencySymbol();
            if (realmGet$currencySymbol != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.currencySymbolColumn, objKey, realmGet$currencySymbol, false);
            }
            RealmList<InvoiceMediaEntry> realmGet$media = object.realmGet$media();
            if (realmGet$media != null) {
                // An OsList is opened only for a non-null media list, and keys are appended to it
                // without clearing first.
                OsList osMediaList = new OsList(table.x(objKey), columnInfo.mediaColumn);
                Iterator<InvoiceMediaEntry> it = realmGet$media.iterator();
                while (it.hasNext()) {
                    InvoiceMediaEntry mediaItem = it.next();
                    Long cacheItemIndexmedia = cache.get(mediaItem);
                    if (cacheItemIndexmedia == null) {
                        cacheItemIndexmedia = de_velnenia_scaffolding_app_database_invoices_InvoiceMediaEntryRealmProxy.insert(realm, mediaItem, cache);
                    }
                    osMediaList.m(cacheItemIndexmedia);
                }
            }
            RealmList<PositionEntry> realmGet$positions = object.realmGet$positions();
            if (realmGet$positions != null) {
                OsList osPositionsList = new OsList(table.x(objKey), columnInfo.positionsColumn);
                Iterator<PositionEntry> it = realmGet$positions.iterator();
                while (it.hasNext()) {
                    PositionEntry positionsItem = it.next();
                    Long cacheItemIndexpositions = cache.get(positionsItem);
                    if (cacheItemIndexpositions == null) {
                        cacheItemIndexpositions = de_velnenia_scaffolding_app_database_invoices_PositionEntryRealmProxy.insert(realm, positionsItem, cache);
                    }
                    osPositionsList.m(cacheItemIndexpositions);
                }
            }
            String realmGet$type = object.realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColumn, objKey, realmGet$type, false);
            }
        }
    }

    /**
     * Insert-or-overwrite form of insert. An existing row with this idYear is reused without any
     * further call, and every column except the key is written, nulls included.
     */
    public static long insertWithKey(Realm realm, InvoiceEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).c().f() != null && ((RealmObjectProxy)object).c().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).c().g().R();
        }
        Table table = realm.g1(InvoiceEntry.class);
        long tableNativePtr = table.getNativePtr();
        InvoiceEntryColumnInfo columnInfo = (InvoiceEntryColumnInfo) realm.A().i(InvoiceEntry.class);
        long primaryKeyColumnIndex = columnInfo.idYearColumn;
        String primaryKeyValue = object.realmGet$idYear();
        long objKey = -1L;
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
        }
        // Unlike insert, an existing row triggers no extra call; the code continues with that
        // row's key.
        if (objKey == -1) {
            objKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
        }
        // Cached before children are handled, so insertOrUpdate on a linked object that leads back
        // here reuses objKey.
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.idColumn, objKey, object.realmGet$id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.yearColumn, objKey, object.realmGet$year(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.monthColumn, objKey, object.realmGet$month(), false);
        String realmGet$creationDate = object.realmGet$creationDate();
        if (realmGet$creationDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creationDateColumn, objKey, realmGet$creationDate, false);
        }
        else {
            // Null is written explicitly so that, in a reused row, any earlier value in this
            // column is replaced.
            Table.nativeSetNull(tableNativePtr, columnInfo.creationDateColumn, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.projectColumn, objKey, object.realmGet$project(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.paidColumn, objKey, object.realmGet$paid(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.bookedColumn, objKey, object.realmGet$booked(), false);
        CustomerEntry realmGet$customer = object.realmGet$customer();
        if (realmGet$customer != null) {
            Long cacheCustomer = cache.get(realmGet$customer);
            if (cacheCustomer == null) {
                // Linked objects go through the insertOrUpdate of their own proxies, the same
                // update form this method uses.
                cacheCustomer = de_velnenia_scaffolding_app_database_CustomerEntryRealmProxy.insertOrUpdate(realm, realmGet$customer, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.customerColumn, objKey, cacheCustomer, false);
        }
        else {
            // A null customer clears the link with nativeNullifyLink, so a reused row keeps no
            // earlier customer.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.customerColumn, objKey);
        }
        String realmGet$invoiceDate = object.realmGet$invoiceDate();
        if (realmGet$invoiceDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.invoiceDateColumn, objKey, realmGet$invoiceDate, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.invoiceDateColumn, objKey, false);
        }
        String realmGet$invoiceNo = object.realmGet$invoiceNo();
        if (realmGet$invoiceNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.invoiceNoColumn, objKey, realmGet$invoiceNo, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.invoiceNoColumn, objKey, false);
        }
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColumn, objKey, realmGet$description, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColumn, objKey, false);
        }
        // The numeric and boolean columns are written the same way as in insert, since there is no
        // null case to handle.
        Table.nativeSetDouble(tableNativePtr, columnInfo.netAmountColumn, objKey, object.realmGet$netAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.grossAmountColumn, objKey, object.realmGet$grossAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.vatPercentColumn, objKey, object.realmGet$vatPercent(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.vatTotalColumn, objKey, object.realmGet$vatTotal(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.taxKeyColumn, objKey, object.realmGet$taxKey(), false);
        String realmGet$currency = object.realmGet$currency();
        if (realmGet$currency != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currencyColumn, objKey, realmGet$currency, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.currencyColumn, objKey, false);
        }
        String realmGet$currencySymbol = object.realmGet$currencySymbol();
        if (realmGet$currencySymbol != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currencySymbolColumn, objKey, realmGet$currencySymbol, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.currencySymbolColumn, objKey, false);
        }
        // The OsList is opened even when the object's list is null, so that the else branch can
        // still run N() on the row's list.
        OsList osMediaList = new OsList(table.x(objKey), columnInfo.mediaColumn);
        RealmList<InvoiceMediaEntry> realmGet$media = object.realmGet$media();
        // Same-size lists are rewritten slot by slot with a0, for example two items against a d0()
        // of 2. Any other size, or a null list, goes to N() and then appends with m.
        if (realmGet$media != null && realmGet$media.size() == osMediaList.d0()) {
            int objectCount = realmGet$media.size();
            for (int i = 0; i < objectCount; i++) {
                InvoiceMediaEntry mediaItem = realmGet$media.get(i);
                Long cacheItemIndexmedia = cache.get(mediaItem);
                if (cacheItemIndexmedia == null) {
                    cacheItemIndexmedia = de_velnenia_scaffolding_app_database_invoices_InvoiceMediaEntryRealmProxy.insertOrUpdate(realm, mediaItem, cache);
                }
                osMediaList.a0(i, cacheItemIndexmedia);
            }
        }
        else {
            osMediaList.N();
            if (realmGet$media != null) {
                Iterator<InvoiceMediaEntry> it = realmGet$media.iterator();
                while (it.hasNext()) {
                    InvoiceMediaEntry mediaItem = it.next();
                    Long cacheItemIndexmedia = cache.get(mediaItem);
                    if (cacheItemIndexmedia == null) {
                        cacheItemIndexmedia = de_velnenia_scaffolding_app_database_invoices_InvoiceMediaEntryRealmProxy.insertOrUpdate(realm, mediaItem, cache);
                    }
                    osMediaList.m(cacheItemIndexmedia);
                }
            }
        }
        // Positions get the same opened-always OsList and the same a0-or-N/m choice as media.
        OsList osPositionsList = new OsList(table.x(objKey), columnInfo.positionsColumn);
        RealmList<PositionEntry> realmGet$positions = object.realmGet$positions();
        if (realmGet$positions != null && realmGet$positions.size() == osPositionsList.d0()) {
            int objectCount = realmGet$positions.size();
            for (int i = 0; i < objectCount; i++) {
                PositionEntry positionsItem = realmGet$positions.get(i);
                Long cacheItemIndexpositions = cache.get(positionsItem);
                if (cacheItemIndexpositions == null) {
                    cacheItemIndexpositions = de_velnenia_scaffolding_app_database_invoices_PositionEntryRealmProxy.insertOrUpdate(realm, positionsItem, cache);
                }
                osPositionsList.a0(i, cacheItemIndexpositions);
            }
        }
        else {
            osPositionsList.N();
            if (realmGet$positions != null) {
                Iterator<PositionEntry> it = realmGet$positions.iterator();
                while (it.hasNext()) {
                    PositionEntry positionsItem = it.next();
                    Long cacheItemIndexpositions = cache.get(positionsItem);
                    if (cacheItemIndexpositions == null) {
                        cacheItemIndexpositions = de_velnenia_scaffolding_app_database_invoices_PositionEntryRealmProxy.insertOrUpdate(realm, positionsItem, cache);
                    }
                    osPositionsList.m(cacheItemIndexpositions);
                }
            }
        }
        // The type column is written last; a null clears it like the other nullable strings.
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColumn, objKey, realmGet$type, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColumn, objKey, false);
        }
        return objKey;
    }

    /**
     * Loop form of insertWithKey, with the same per-object steps. It skips objects already cached
     * and records managed proxies of this realm without writing them.
     */
    public static void insertListWithKeys(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.g1(InvoiceEntry.class);
        long tableNativePtr = table.getNativePtr();
        InvoiceEntryColumnInfo columnInfo = (InvoiceEntryColumnInfo) realm.A().i(InvoiceEntry.class);
        long primaryKeyColumnIndex = columnInfo.idYearColumn;
        while (objects.hasNext()) {
            InvoiceEntry object = (InvoiceEntry) objects.next();
            // An object already in the cache, reached earlier as a link or listed twice, is not
            // written again.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).c().f() != null && ((RealmObjectProxy)object).c().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).c().g().R());
                continue;
            }
            String primaryKeyValue = object.realmGet$idYear();
            long objKey = -1L;
            if (primaryKeyValue == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
            }
            // An existing row is simply reused here; no Table.S call follows, unlike in
            // insertList.
            if (objKey == -1) {
                objKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
            }
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.idColumn, objKey, object.realmGet$id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.yearColumn, objKey, object.realmGet$year(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.monthColumn, objKey, object.realmGet$month(), false);
            String realmGet$creationDate = object.realmGet$creationDate();
            if (realmGet$creationDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.creationDateColumn, objKey, realmGet$creationDate, false);
            }
            else {
                Table.nativeSetNull(tableNativePtr, columnInfo.creationDateColumn, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.projectColumn, objKey, object.realmGet$project(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.paidColumn, objKey, object.realmGet$paid(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.bookedColumn, objKey, object.realmGet$booked(), false);
            CustomerEntry realmGet$customer = object.realmGet$customer();
            if (realmGet$customer != null) {
                Long cacheCustomer = cache.get(realmGet$customer);
                if (cacheCustomer == null) {
                    cacheCustomer = de_velnenia_scaffolding_app_database_CustomerEntryRealmProxy.insertOrUpdate(realm, realmGet$customer, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.customerColumn, objKey, cacheCustomer, false);
            }
            else {
                // A null customer clears the link on each object in turn, just as insertWithKey
                // does.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.customerColumn, objKey);
            }
            String realmGet$invoiceDate = object.realmGet$invoiceDate();
            if (realmGet$invoiceDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.invoiceDateColumn, objKey, realmGet$invoiceDate, false);
            }
            else {
                Table.nativeSetNull(tableNativePtr, columnInfo.invoiceDateColumn, objKey, false);
            }
            String realmGet$invoiceNo = object.realmGet$invoiceNo();
            if (realmGet$invoiceNo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.invoiceNoColumn, objKey, realmGet$invoiceNo, false);
            }
            else {
                Table.nativeSetNull(tableNativePtr, columnInfo.invoiceNoColumn, objKey, false);
            }
            String realmGet$description = object.realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColumn, objKey, realmGet$description, false);
            }
            else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColumn, objKey, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.netAmountColumn, objKey, object.realmGet$netAmount(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.grossAmountColumn, objKey, object.realmGet$grossAmount(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.vatPercentColumn, objKey, object.realmGet$vatPercent(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.vatTotalColumn, objKey, object.realmGet$vatTotal(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.taxKeyColumn, objKey, object.realmGet$taxKey(), false);
            String realmGet$currency = object.realmGet$currency();
            if (realmGet$currency != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.currencyColumn, objKey, realmGet$currency, false);
            }
            else {
                Table.nativeSetNull(tableNativePtr, columnInfo.currencyColumn, objKey, false);
            }
            String realmGet$currencySymbol = object.realmGet$currencySymbol();
            if (realmGet$currencySymbol != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.currencySymbolColumn, objKey, realmGet$currencySymbol, false);
            }
            else {
                Table.nativeSetNull(tableNativePtr, columnInfo.currencySymbolColumn, objKey, false);
            }
            // Media and positions below use the same size check: a0 in place when sizes match,
            // otherwise N() followed by m appends.
            OsList osMediaList = new OsList(table.x(objKey), columnInfo.mediaColumn);
            RealmList<InvoiceMediaEntry> realmGet$media = object.realmGet$media();
            if (realmGet$media != null && realmGet$media.size() == osMediaList.d0()) {
                int objectCount = realmGet$media.size();
                for (int i = 0; i < objectCount; i++) {
                    InvoiceMediaEntry mediaItem = realmGet$media.get(i);
                    Long cacheItemIndexmedia = cache.get(mediaItem);
                    if (cacheItemIndexmedia == null) {
                        cacheItemIndexmedia = de_velnenia_scaffolding_app_database_invoices_InvoiceMediaEntryRealmProxy.insertOrUpdate(realm, mediaItem, cache);
                    }
                    osMediaList.a0(i, cacheItemIndexmedia);
                }
            }
            else {
                osMediaList.N();
                if (realmGet$media != null) {
                    Iterator<InvoiceMediaEntry> it = realmGet$media.iterator();
                    while (it.hasNext()) {
                        InvoiceMediaEntry mediaItem = it.next();
                        Long cacheItemIndexmedia = cache.get(mediaItem);
                        if (cacheItemIndexmedia == null) {
                            cacheItemIndexmedia = de_velnenia_scaffolding_app_database_invoices_InvoiceMediaEntryRealmProxy.insertOrUpdate(realm, mediaItem, cache);
                        }
                        osMediaList.m(cacheItemIndexmedia);
                    }
                }
            }
            OsList osPositionsList = new OsList(table.x(objKey), columnInfo.positionsColumn);
            RealmList<PositionEntry> realmGet$positions = object.realmGet$positions();
            if (realmGet$positions != null && realmGet$positions.size() == osPositionsList.d0()) {
                int objectCount = realmGet$positions.size();
                for (int i = 0; i < objectCount; i++) {
                    PositionEntry positionsItem = realmGet$positions.get(i);
                    Long cacheItemIndexpositions = cache.get(positionsItem);
                    if (cacheItemIndexpositions == null) {
                        cacheItemIndexpositions = de_velnenia_scaffolding_app_database_invoices_PositionEntryRealmProxy.insertOrUpdate(realm, positionsItem, cache);
                    }
                    osPositionsList.a0(i, cacheItemIndexpositions);
                }
            }
            else {
                osPositionsList.N();
                if (realmGet$positions != null) {
                    Iterator<PositionEntry> it = realmGet$positions.iterator();
                    while (it.hasNext()) {
                        PositionEntry positionsItem = it.next();
                        Long cacheItemIndexpositions = cache.get(positionsItem);
                        if (cacheItemIndexpositions == null) {
                            cacheItemIndexpositions = de_velnenia_scaffolding_app_database_invoices_PositionEntryRealmProxy.insertOrUpdate(realm, positionsItem, cache);
                        }
                        osPositionsList.m(cacheItemIndexpositions);
                    }
                }
            }
            String realmGet$type = object.realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColumn, objKey, realmGet$type, false);
            }
            else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeColumn, objKey, false);
            }
        }
    }

    /**
     * Copies a managed object into a new plain InvoiceEntry, following customer, media and
     * positions one level deeper each time. With maxDepth 0, scalars are copied, the customer copy
     * at depth 1 returns null and both lists become null.
     */
    public static InvoiceEntry createDetachedCopy(InvoiceEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for null input, the result is null; this is how links at the depth
        // limit end up empty.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        InvoiceEntry unmanagedObject;
        // On first visit the plain object is created and recorded with currentDepth before any
        // field is copied, so a link cycle back here finds it in the cache.
        if (cachedObject == null) {
            unmanagedObject = new InvoiceEntry();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        else {
            // An object already copied at the same or a smaller depth is returned as is. One first
            // reached deeper is refilled in place at this shallower depth: first seen at depth 2,
            // then at depth 1, 1 >= 2 fails, a becomes 1 and its links are followed further.
            if (currentDepth >= cachedObject.a) {
                return (InvoiceEntry) cachedObject.b;
            }
            unmanagedObject = (InvoiceEntry) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm realm = (Realm)((RealmObjectProxy) realmObject).c().f();
        // Each field is copied through the plain object's own setters, in the same order as the
        // schema.
        unmanagedObject.realmSet$idYear(realmObject.realmGet$idYear());
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$year(realmObject.realmGet$year());
        unmanagedObject.realmSet$month(realmObject.realmGet$month());
        unmanagedObject.realmSet$creationDate(realmObject.realmGet$creationDate());
        unmanagedObject.realmSet$project(realmObject.realmGet$project());
        unmanagedObject.realmSet$paid(realmObject.realmGet$paid());
        unmanagedObject.realmSet$booked(realmObject.realmGet$booked());

        // Deep copy of customer
        unmanagedObject.realmSet$customer(de_velnenia_scaffolding_app_database_CustomerEntryRealmProxy.createDetachedCopy(realmObject.realmGet$customer(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$invoiceDate(realmObject.realmGet$invoiceDate());
        unmanagedObject.realmSet$invoiceNo(realmObject.realmGet$invoiceNo());
        unmanagedObject.realmSet$description(realmObject.realmGet$description());
        unmanagedObject.realmSet$netAmount(realmObject.realmGet$netAmount());
        unmanagedObject.realmSet$grossAmount(realmObject.realmGet$grossAmount());
        unmanagedObject.realmSet$vatPercent(realmObject.realmGet$vatPercent());
        unmanagedObject.realmSet$vatTotal(realmObject.realmGet$vatTotal());
        unmanagedObject.realmSet$taxKey(realmObject.realmGet$taxKey());
        unmanagedObject.realmSet$currency(realmObject.realmGet$currency());
        unmanagedObject.realmSet$currencySymbol(realmObject.realmGet$currencySymbol());

        // Deep copy of media
        if (currentDepth == maxDepth) {
            // At the depth limit both lists are set to null rather than empty; nextDepth below
            // therefore never exceeds maxDepth.
            unmanagedObject.realmSet$media(null);
        } else {
            RealmList<InvoiceMediaEntry> managedmediaList = realmObject.realmGet$media();
            // The new plain list is attached to the copy before it is filled, and each item is
            // copied at currentDepth + 1 with the same cache, keeping the managed list's order.
            RealmList<InvoiceMediaEntry> unmanagedmediaList = new RealmList<InvoiceMediaEntry>();
            unmanagedObject.realmSet$media(unmanagedmediaList);
            int nextDepth = currentDepth + 1;
            int size = managedmediaList.size();
            for (int i = 0; i < size; i++) {
                InvoiceMediaEntry item = de_velnenia_scaffolding_app_database_invoices_InvoiceMediaEntryRealmProxy.createDetachedCopy(managedmediaList.get(i), nextDepth, maxDepth, cache);
                unmanagedmediaList.add(item);
            }
        }

        // Deep copy of positions
        if (currentDepth == maxDepth) {
            // Same depth rule for positions: null at the limit, otherwise a filled plain list.
            unmanagedObject.realmSet$positions(null);
        } else {
            RealmList<PositionEntry> managedpositionsList = realmObject.realmGet$positions();
            RealmList<PositionEntry> unmanagedpositionsList = new RealmList<PositionEntry>();
            unmanagedObject.realmSet$positions(unmanagedpositionsList);
            int nextDepth = currentDepth + 1;
            int size = managedpositionsList.size();
            for (int i = 0; i < size; i++) {
                PositionEntry item = de_velnenia_scaffolding_app_database_invoices_PositionEntryRealmProxy.createDetachedCopy(managedpositionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedpositionsList.add(item);
            }
        }
        // type is copied last but still lands on the same plain object returned below.
        unmanagedObject.realmSet$type(realmObject.realmGet$type());
        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject in one builder, links
     * and lists included, and returns realmObject itself. Linked objects are resolved with update
     * true, whatever flag the original copyOrUpdate caller passed.
     */
    static InvoiceEntry update(Realm realm, InvoiceEntryColumnInfo columnInfo, InvoiceEntry realmObject, InvoiceEntry newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.g1(InvoiceEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // idYear is passed to the builder again; it equals the key that copyOrUpdate used to find
        // this row.
        builder.P0(columnInfo.idYearColumn, newObject.realmGet$idYear());
        builder.B0(columnInfo.idColumn, newObject.realmGet$id());
        builder.B0(columnInfo.yearColumn, newObject.realmGet$year());
        builder.B0(columnInfo.monthColumn, newObject.realmGet$month());
        builder.P0(columnInfo.creationDateColumn, newObject.realmGet$creationDate());
        builder.B0(columnInfo.projectColumn, newObject.realmGet$project());
        builder.p0(columnInfo.paidColumn, newObject.realmGet$paid());
        builder.p0(columnInfo.bookedColumn, newObject.realmGet$booked());
        CustomerEntry customerObj = newObject.realmGet$customer();
        // A null customer goes to H0, a non-null one to K0 with the cached or freshly copied
        // proxy.
        if (customerObj == null) {
            builder.H0(columnInfo.customerColumn);
        } else {
            CustomerEntry cachecustomer = (CustomerEntry) cache.get(customerObj);
            if (cachecustomer != null) {
                builder.K0(columnInfo.customerColumn, cachecustomer);
            } else {
                builder.K0(columnInfo.customerColumn, de_velnenia_scaffolding_app_database_CustomerEntryRealmProxy.copyOrUpdate(realm, (de_velnenia_scaffolding_app_database_CustomerEntryRealmProxy.CustomerEntryColumnInfo) realm.A().i(CustomerEntry.class), customerObj, true, cache, flags));
            }
        }
        builder.P0(columnInfo.invoiceDateColumn, newObject.realmGet$invoiceDate());
        builder.P0(columnInfo.invoiceNoColumn, newObject.realmGet$invoiceNo());
        builder.P0(columnInfo.descriptionColumn, newObject.realmGet$description());
        builder.r0(columnInfo.netAmountColumn, newObject.realmGet$netAmount());
        builder.r0(columnInfo.grossAmountColumn, newObject.realmGet$grossAmount());
        builder.r0(columnInfo.vatPercentColumn, newObject.realmGet$vatPercent());
        builder.r0(columnInfo.vatTotalColumn, newObject.realmGet$vatTotal());
        builder.B0(columnInfo.taxKeyColumn, newObject.realmGet$taxKey());
        builder.P0(columnInfo.currencyColumn, newObject.realmGet$currency());
        builder.P0(columnInfo.currencySymbolColumn, newObject.realmGet$currencySymbol());
        RealmList<InvoiceMediaEntry> mediaList = newObject.realmGet$media();
        // Each item becomes a managed object first, taken from the cache or made through
        // copyOrUpdate with update true, and the collected list is handed to N0.
        if (mediaList != null) {
            RealmList<InvoiceMediaEntry> mediaManagedCopy = new RealmList<InvoiceMediaEntry>();
            for (int i = 0; i < mediaList.size(); i++) {
                InvoiceMediaEntry mediaItem = mediaList.get(i);
                InvoiceMediaEntry cachemedia = (InvoiceMediaEntry) cache.get(mediaItem);
                if (cachemedia != null) {
                    mediaManagedCopy.add(cachemedia);
                } else {
                    mediaManagedCopy.add(de_velnenia_scaffolding_app_database_invoices_InvoiceMediaEntryRealmProxy.copyOrUpdate(realm, (de_velnenia_scaffolding_app_database_invoices_InvoiceMediaEntryRealmProxy.InvoiceMediaEntryColumnInfo) realm.A().i(InvoiceMediaEntry.class), mediaItem, true, cache, flags));
                }
            }
            builder.N0(columnInfo.mediaColumn, mediaManagedCopy);
        } else {
            // A null source list is passed as a new empty RealmList, so N0 is called for the
            // column either way.
            builder.N0(columnInfo.mediaColumn, new RealmList<InvoiceMediaEntry>());
        }
        RealmList<PositionEntry> positionsList = newObject.realmGet$positions();
        if (positionsList != null) {
            RealmList<PositionEntry> positionsManagedCopy = new RealmList<PositionEntry>();
            for (int i = 0; i < positionsList.size(); i++) {
                PositionEntry positionsItem = positionsList.get(i);
                PositionEntry cachepositions = (PositionEntry) cache.get(positionsItem);
                if (cachepositions != null) {
                    positionsManagedCopy.add(cachepositions);
                } else {
                    positionsManagedCopy.add(de_velnenia_scaffolding_app_database_invoices_PositionEntryRealmProxy.copyOrUpdate(realm, (de_velnenia_scaffolding_app_database_invoices_PositionEntryRealmProxy.PositionEntryColumnInfo) realm.A().i(PositionEntry.class), positionsItem, true, cache, flags));
                }
            }
            builder.N0(columnInfo.positionsColumn, positionsManagedCopy);
        } else {
            // Same null handling as media: N0 gets an empty RealmList for positions.
            builder.N0(columnInfo.positionsColumn, new RealmList<PositionEntry>());
        }
        builder.P0(columnInfo.typeColumn, newObject.realmGet$type());
        // V0() runs only after every column is set on the builder; then realmObject is returned,
        // not a new proxy.
        builder.V0();
        return realmObject;
    }

    @Override
    public String toString() {
        // An object that fails RealmObject.isValid prints "Invalid object" without reading any
        // column. Otherwise each field prints as {name:value}, comma-separated, inside
        // "InvoiceEntry = proxy[...]".
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("InvoiceEntry = proxy[");
        stringBuilder.append("{idYear:");
        // String fields are read twice, once for the null test and once for the value, and a null
        // shows as the text null.
        stringBuilder.append(realmGet$idYear() != null ? realmGet$idYear() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{year:");
        stringBuilder.append(realmGet$year());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{month:");
        stringBuilder.append(realmGet$month());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creationDate:");
        stringBuilder.append(realmGet$creationDate() != null ? realmGet$creationDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{project:");
        stringBuilder.append(realmGet$project());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paid:");
        stringBuilder.append(realmGet$paid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{booked:");
        stringBuilder.append(realmGet$booked());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customer:");
        // The customer prints only as its class name or null, so a CustomerEntry's own fields
        // never appear here.
        stringBuilder.append(realmGet$customer() != null ? "CustomerEntry" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{invoiceDate:");
        stringBuilder.append(realmGet$invoiceDate() != null ? realmGet$invoiceDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{invoiceNo:");
        stringBuilder.append(realmGet$invoiceNo() != null ? realmGet$invoiceNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{netAmount:");
        stringBuilder.append(realmGet$netAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{grossAmount:");
        stringBuilder.append(realmGet$grossAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vatPercent:");
        stringBuilder.append(realmGet$vatPercent());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vatTotal:");
        stringBuilder.append(realmGet$vatTotal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{taxKey:");
        stringBuilder.append(realmGet$taxKey());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currency:");
        stringBuilder.append(realmGet$currency() != null ? realmGet$currency() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currencySymbol:");
        stringBuilder.append(realmGet$currencySymbol() != null ? realmGet$currencySymbol() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{media:");
        // Each list prints only its size, for example RealmList<InvoiceMediaEntry>[2], which keeps
        // the output to one level.
        stringBuilder.append("RealmList<InvoiceMediaEntry>[").append(realmGet$media().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{positions:");
        stringBuilder.append("RealmList<PositionEntry>[").append(realmGet$positions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
