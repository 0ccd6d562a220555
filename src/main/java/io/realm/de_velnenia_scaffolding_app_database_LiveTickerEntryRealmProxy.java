/*
 * Maps LiveTickerEntry objects onto a Realm table of 32 columns whose primary key is the string
 * column id, and gives managed instances accessors that read and write the bound row.
 * LiveTickerEntryColumnInfo resolves each column key from the schema once. A proxy takes its
 * column info and ProxyState from the shared object context in b(), and every realmGet$ and
 * realmSet$ then goes through proxyState and those keys. The static side moves data into the
 * table: copyOrUpdate chooses update or copy after an id lookup, copy and update fill an
 * OsObjectBuilder, and insert and insertOrUpdate write columns through native Table calls.
 * createDetachedCopy goes the other way, into a plain LiveTickerEntry, and both places that
 * construct a proxy do so between context.g and context.a.
 */
package io.realm;

import de.velnenia.scaffolding.app.database.LiveTickerEntry;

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
 * The proxy is a LiveTickerEntry subclass whose instances are bound to one table row, with
 * columnInfo supplying column keys and proxyState the access objects, both set in b(). It
 * overrides the accessors so each read and write reaches that row, so code holding a
 * LiveTickerEntry reference sees stored values without knowing which kind of object it has. The
 * static methods are the entry points for moving data between unmanaged objects and the table.
 */
@SuppressWarnings("all")
public class de_velnenia_scaffolding_app_database_LiveTickerEntryRealmProxy extends LiveTickerEntry
    implements RealmObjectProxy {

    /**
     * Holds the table column key for each LiveTickerEntry field, resolved once from the schema.
     * The proxies' accessors and the static insert, copy and update methods read these fields
     * rather than looking up column names on each call. A new field on LiveTickerEntry needs a
     * field here, an addColumnDetails call in the constructor, a line in c, and a builder.c call
     * in buildSchemaInfo, with the count passed to super and to the Builder raised to match.
     */
    static final class LiveTickerEntryColumnInfo extends ColumnInfo {
        /**
         * Each index field holds the long that addColumnDetails returned for its column, and that
         * long is the column argument to every row read and write. idIndex is also the primary-key
         * column that copyOrUpdate, insert and insertOrUpdate search.
         */
        long idIndex;
        long timestampIndex;
        long creationTimeIndex;
        long employeeNoIndex;
        long actionIndex;
        long descriptionIndex;
        long originIndex;
        long targetIdIndex;
        long relatedProjectIndex;
        /**
         * Stored in an INTEGER column like the other numeric related fields, but its getter
         * narrows the value to int, and copy and update stage it with builder.B0 rather than C0.
         */
        long relatedProjectFiscalYearIndex;
        long relatedWorkingOrderIndex;
        long relatedQuotationRequestIndex;
        long relatedEmployeeIndex;
        long relatedResourceIndex;
        long relatedFileIndex;
        long relatedChatRoomIdIndex;
        long relatedFileUploadTimeIndex;
        long relatedTaskIndex;
        long projectNameIndex;
        long searchNameIndex;
        long filePathIndex;
        long thumbPathIndex;
        long relatedCustomerIndex;
        long fileDescriptionIndex;
        long quotationRequestNameIndex;
        long relatedCommentIndex;
        long clientApplicationIndex;
        long employeeDisplayNameIndex;
        long relatedScaffoldIdIndex;
        long relatedScaffoldNameIndex;
        /**
         * The only BOOLEAN column, so its accessors use n, K and g on the row instead of the
         * string or long calls.
         */
        long isSyncedIndex;
        long mimeTypeIndex;

        /**
         * Resolves the 32 column keys from the given schema info in declaration order.
         * createColumnInfo is the public route to this constructor.
         */
        LiveTickerEntryColumnInfo(OsSchemaInfo schemaInfo) {
            // 32 equals the number of addColumnDetails calls below and the column count given to
            // the schema Builder, and the three have to change together.
            super(32);
            // The object schema that schemaInfo.b returns for the name LiveTickerEntry feeds every
            // column lookup below, so this name must match the one buildSchemaInfo registers.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("LiveTickerEntry");
            // Both name arguments are the same string for every column, so the field name on the
            // class and the stored column name coincide. The returned key goes into the matching
            // field.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.timestampIndex = addColumnDetails("timestamp", "timestamp", objectSchemaInfo);
            this.creationTimeIndex = addColumnDetails("creationTime", "creationTime", objectSchemaInfo);
            this.employeeNoIndex = addColumnDetails("employeeNo", "employeeNo", objectSchemaInfo);
            this.actionIndex = addColumnDetails("action", "action", objectSchemaInfo);
            this.descriptionIndex = addColumnDetails("description", "description", objectSchemaInfo);
            this.originIndex = addColumnDetails("origin", "origin", objectSchemaInfo);
            this.targetIdIndex = addColumnDetails("targetId", "targetId", objectSchemaInfo);
            this.relatedProjectIndex = addColumnDetails("relatedProject", "relatedProject", objectSchemaInfo);
            this.relatedProjectFiscalYearIndex = addColumnDetails("relatedProjectFiscalYear", "relatedProjectFiscalYear", objectSchemaInfo);
            this.relatedWorkingOrderIndex = addColumnDetails("relatedWorkingOrder", "relatedWorkingOrder", objectSchemaInfo);
            this.relatedQuotationRequestIndex = addColumnDetails("relatedQuotationRequest", "relatedQuotationRequest", objectSchemaInfo);
            this.relatedEmployeeIndex = addColumnDetails("relatedEmployee", "relatedEmployee", objectSchemaInfo);
            this.relatedResourceIndex = addColumnDetails("relatedResource", "relatedResource", objectSchemaInfo);
            this.relatedFileIndex = addColumnDetails("relatedFile", "relatedFile", objectSchemaInfo);
            this.relatedChatRoomIdIndex = addColumnDetails("relatedChatRoomId", "relatedChatRoomId", objectSchemaInfo);
            this.relatedFileUploadTimeIndex = addColumnDetails("relatedFileUploadTime", "relatedFileUploadTime", objectSchemaInfo);
            this.relatedTaskIndex = addColumnDetails("relatedTask", "relatedTask", objectSchemaInfo);
            this.projectNameIndex = addColumnDetails("projectName", "projectName", objectSchemaInfo);
            this.searchNameIndex = addColumnDetails("searchName", "searchName", objectSchemaInfo);
            this.filePathIndex = addColumnDetails("filePath", "filePath", objectSchemaInfo);
            this.thumbPathIndex = addColumnDetails("thumbPath", "thumbPath", objectSchemaInfo);
            this.relatedCustomerIndex = addColumnDetails("relatedCustomer", "relatedCustomer", objectSchemaInfo);
            this.fileDescriptionIndex = addColumnDetails("fileDescription", "fileDescription", objectSchemaInfo);
            this.quotationRequestNameIndex = addColumnDetails("quotationRequestName", "quotationRequestName", objectSchemaInfo);
            this.relatedCommentIndex = addColumnDetails("relatedComment", "relatedComment", objectSchemaInfo);
            this.clientApplicationIndex = addColumnDetails("clientApplication", "clientApplication", objectSchemaInfo);
            this.employeeDisplayNameIndex = addColumnDetails("employeeDisplayName", "employeeDisplayName", objectSchemaInfo);
            this.relatedScaffoldIdIndex = addColumnDetails("relatedScaffoldId", "relatedScaffoldId", objectSchemaInfo);
            this.relatedScaffoldNameIndex = addColumnDetails("relatedScaffoldName", "relatedScaffoldName", objectSchemaInfo);
            this.isSyncedIndex = addColumnDetails("isSynced", "isSynced", objectSchemaInfo);
            this.mimeTypeIndex = addColumnDetails("mimeType", "mimeType", objectSchemaInfo);
        }

        /**
         * Copies every column key from one column info to another of this class, one field at a
         * time. A field left out here would keep its old key in the destination while the others
         * change.
         */
        @Override
        protected final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // These casts throw ClassCastException if either argument belongs to another model
            // class, before any key is copied.
            final LiveTickerEntryColumnInfo src = (LiveTickerEntryColumnInfo) rawSrc;
            final LiveTickerEntryColumnInfo dst = (LiveTickerEntryColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.timestampIndex = src.timestampIndex;
            dst.creationTimeIndex = src.creationTimeIndex;
            dst.employeeNoIndex = src.employeeNoIndex;
            dst.actionIndex = src.actionIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.originIndex = src.originIndex;
            dst.targetIdIndex = src.targetIdIndex;
            dst.relatedProjectIndex = src.relatedProjectIndex;
            dst.relatedProjectFiscalYearIndex = src.relatedProjectFiscalYearIndex;
            dst.relatedWorkingOrderIndex = src.relatedWorkingOrderIndex;
            dst.relatedQuotationRequestIndex = src.relatedQuotationRequestIndex;
            dst.relatedEmployeeIndex = src.relatedEmployeeIndex;
            dst.relatedResourceIndex = src.relatedResourceIndex;
            dst.relatedFileIndex = src.relatedFileIndex;
            dst.relatedChatRoomIdIndex = src.relatedChatRoomIdIndex;
            dst.relatedFileUploadTimeIndex = src.relatedFileUploadTimeIndex;
            dst.relatedTaskIndex = src.relatedTaskIndex;
            dst.projectNameIndex = src.projectNameIndex;
            dst.searchNameIndex = src.searchNameIndex;
            dst.filePathIndex = src.filePathIndex;
            dst.thumbPathIndex = src.thumbPathIndex;
            dst.relatedCustomerIndex = src.relatedCustomerIndex;
            dst.fileDescriptionIndex = src.fileDescriptionIndex;
            dst.quotationRequestNameIndex = src.quotationRequestNameIndex;
            dst.relatedCommentIndex = src.relatedCommentIndex;
            dst.clientApplicationIndex = src.clientApplicationIndex;
            dst.employeeDisplayNameIndex = src.employeeDisplayNameIndex;
            dst.relatedScaffoldIdIndex = src.relatedScaffoldIdIndex;
            dst.relatedScaffoldNameIndex = src.relatedScaffoldNameIndex;
            dst.isSyncedIndex = src.isSyncedIndex;
            dst.mimeTypeIndex = src.mimeTypeIndex;
        }
    }

    public static final class ClassNameHelper {}

    /**
     * Built once when the class is initialised, and afterwards returned as the same instance by
     * every getSchemaInfo call.
     */
    private static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();

    /**
     * Describes the LiveTickerEntry table column by column, in the same order as the index fields
     * and the addColumnDetails calls. Only id passes true in the fourth argument. Every INTEGER
     * and BOOLEAN column passes true in the last argument, while every STRING column passes false
     * there.
     */
    private static OsObjectSchemaInfo buildSchemaInfo() {
        // Class name LiveTickerEntry, with 32 columns and 0 in the last argument. The 32 must
        // equal the number of builder.c calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "LiveTickerEntry", false, 32, 0);
        // id is the STRING column that every primary-key lookup in this class searches, and it
        // alone differs from the other STRING columns in the fourth argument.
        builder.c("", "id", RealmFieldType.STRING, true, false, false);
        builder.c("", "timestamp", RealmFieldType.STRING, false, false, false);
        builder.c("", "creationTime", RealmFieldType.STRING, false, false, false);
        // employeeNo is the first of eleven INTEGER columns, and all eleven share this argument
        // pattern.
        builder.c("", "employeeNo", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "action", RealmFieldType.STRING, false, false, false);
        builder.c("", "description", RealmFieldType.STRING, false, false, false);
        builder.c("", "origin", RealmFieldType.STRING, false, false, false);
        builder.c("", "targetId", RealmFieldType.STRING, false, false, false);
        builder.c("", "relatedProject", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "relatedProjectFiscalYear", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "relatedWorkingOrder", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "relatedQuotationRequest", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "relatedEmployee", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "relatedResource", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "relatedFile", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "relatedChatRoomId", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "relatedFileUploadTime", RealmFieldType.STRING, false, false, false);
        builder.c("", "relatedTask", RealmFieldType.STRING, false, false, false);
        builder.c("", "projectName", RealmFieldType.STRING, false, false, false);
        builder.c("", "searchName", RealmFieldType.STRING, false, false, false);
        builder.c("", "filePath", RealmFieldType.STRING, false, false, false);
        builder.c("", "thumbPath", RealmFieldType.STRING, false, false, false);
        builder.c("", "relatedCustomer", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "fileDescription", RealmFieldType.STRING, false, false, false);
        builder.c("", "quotationRequestName", RealmFieldType.STRING, false, false, false);
        builder.c("", "relatedComment", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "clientApplication", RealmFieldType.STRING, false, false, false);
        builder.c("", "employeeDisplayName", RealmFieldType.STRING, false, false, false);
        builder.c("", "relatedScaffoldId", RealmFieldType.STRING, false, false, false);
        builder.c("", "relatedScaffoldName", RealmFieldType.STRING, false, false, false);
        // isSynced is the single BOOLEAN column.
        builder.c("", "isSynced", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "mimeType", RealmFieldType.STRING, false, false, false);
        // The value builder.e() returns is what the static schemaInfo field holds for the life of
        // the class.
        return builder.e();
    }

    /**
     * Returns the instance built at class initialisation rather than building a new description.
     */
    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Column keys for this proxy's table, taken from the shared object context in b(). The field
     * is null until b() has run.
     */
    private LiveTickerEntryColumnInfo columnInfo;
    /**
     * Access to the realm and row behind this proxy. b() uses its nullness to tell whether
     * initialisation has already happened, and every accessor dereferences it, so it must be set
     * before any realmGet$ or realmSet$ call.
     */
    private ProxyState<LiveTickerEntry> proxyState;

    /**
     * Package-private constructor, called by newProxyFromRow and copyOrUpdate, and both fill the
     * shared object context before calling it.
     */
    de_velnenia_scaffolding_app_database_LiveTickerEntryRealmProxy() {
        // proxyState is dereferenced here, so b() must already have run on this instance during
        // construction. The field has no initializer, so a value assigned before this body starts
        // is kept. A proxy built outside that sequence fails with a NullPointerException on this
        // line.
        proxyState.p();
    }

    /**
     * Initialises the proxy once from the object context held in BaseRealm.K. It casts the
     * context's column info to LiveTickerEntryColumnInfo, creates the ProxyState for this
     * instance, and passes that state four values taken from the context. Any later call returns
     * at once.
     */
    @Override
    public void b() {
        // Prevents a second initialisation, which would replace the column info and state of a
        // proxy already in use.
        if (proxyState != null) {
            return;
        }
        // b() depends on this context having been filled for the row being wrapped.
        // newProxyFromRow and copyOrUpdate do that with context.g just before constructing the
        // proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.K.get();
        // The cast throws ClassCastException if the context holds column info of another model
        // class.
        columnInfo = (LiveTickerEntryColumnInfo) context.c();
        // The ProxyState is assigned before its four setter calls run, so proxyState is already
        // non-null while they execute.
        proxyState = new ProxyState<LiveTickerEntry>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Exposes proxyState to the static methods, which use it to compare realms and to read the
     * bound row's key, for example in copyOrUpdate and insert.
     */
    @Override
    public ProxyState<?> c() {
        return proxyState;
    }

    /**
     * Every getter first calls proxyState.f().h() and only then reads the column through
     * proxyState.g() with the key from columnInfo. String columns are read with K.
     */
    @Override
    public String realmGet$id() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.idIndex);
    }

    /**
     * The value argument is never written in either branch. When proxyState.i() is true the method
     * returns with no effect, and otherwise it throws RealmException. Copy, update and the insert
     * methods set id through the builder or createRowWithPrimaryKey instead of through this
     * setter.
     */
    @Override
    public void realmSet$id(String value) {
        // The primary key can only be set while the object is being constructed.
        if (!proxyState.i()) {
            // The f().h() call comes before the throw, just as it comes before the write in the
            // second branch of every other setter.
            proxyState.f().h();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Reads the timestamp string through K. The column can hold null, as the nativeSetNull calls
     * in insertOrUpdate show, and toString guards against a null result.
     */
    @Override
    public String realmGet$timestamp() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.timestampIndex);
    }

    /**
     * Every nullable string setter has this shape. When proxyState.i() is true, the write goes
     * through row.f() against the row key R(), using P for null and Q for a value, each with true
     * as the last argument, and the value is dropped silently if proxyState.d() is false.
     * Otherwise f().h() runs first, and then C handles null while d stores a value.
     */
    @Override
    public void realmSet$timestamp(String value) {
        // This branch never calls f().h(), and it writes through the row's f() rather than through
        // the g() accessors used below.
        if (proxyState.i()) {
            // Returning here discards the value without any error, so the stored timestamp can
            // differ from the value just passed in.
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            // null must take the separate P call, and Q is reached only with a non-null string.
            if (value == null) {
                row.f().P(columnInfo.timestampIndex, row.R(), true);
                return;
            }
            // A non-null value is written with Q, again with the row key from R() and true as the
            // last argument.
            row.f().Q(columnInfo.timestampIndex, row.R(), value, true);
            return;
        }

        // On this branch the f().h() call comes before both the null case and the value case.
        proxyState.f().h();
        // A null value goes to C and never reaches d, which therefore only ever receives non-null
        // strings.
        if (value == null) {
            proxyState.g().C(columnInfo.timestampIndex);
            return;
        }
        // d stores the non-null string in timestampIndex of the bound row.
        proxyState.g().d(columnInfo.timestampIndex, value);
    }

    /**
     * Reads creationTime through K. insert skips this column when the source value is null, while
     * insertOrUpdate writes null into it.
     */
    @Override
    public String realmGet$creationTime() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.creationTimeIndex);
    }

    /**
     * Same two-branch shape as realmSet$timestamp, targeting creationTimeIndex. On both branches
     * null and non-null take separate calls.
     */
    @Override
    public void realmSet$creationTime(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.creationTimeIndex, row.R(), true);
                return;
            }
            row.f().Q(columnInfo.creationTimeIndex, row.R(), value, true);
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().C(columnInfo.creationTimeIndex);
            return;
        }
        proxyState.g().d(columnInfo.creationTimeIndex, value);
    }

    /**
     * Long columns are read with p. The return type is primitive, so this getter has no null case.
     */
    @Override
    public long realmGet$employeeNo() {
        proxyState.f().h();
        return proxyState.g().p(columnInfo.employeeNoIndex);
    }

    /**
     * Long setters have no null case. With i() true they write through row.f().O using the row
     * key, and otherwise through t after f().h(). The d() check can still drop the value silently.
     */
    @Override
    public void realmSet$employeeNo(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            // O takes the long unchanged together with the row key R() and true, the same trailing
            // argument the string writes use.
            row.f().O(columnInfo.employeeNoIndex, row.R(), value, true);
            return;
        }

        proxyState.f().h();
        // t writes the long in employeeNoIndex of the bound row.
        proxyState.g().t(columnInfo.employeeNoIndex, value);
    }

    /**
     * Reads action through K after the f().h() call.
     */
    @Override
    public String realmGet$action() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.actionIndex);
    }

    /**
     * Nullable string setter with the realmSet$timestamp shape, on actionIndex. A null action
     * reaches P on the first branch and C on the second, and never Q or d.
     */
    @Override
    public void realmSet$action(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.actionIndex, row.R(), true);
                return;
            }
            row.f().Q(columnInfo.actionIndex, row.R(), value, true);
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().C(columnInfo.actionIndex);
            return;
        }
        proxyState.g().d(columnInfo.actionIndex, value);
    }

    /**
     * Reads description through K. Because every getter reads the row on each call, two calls can
     * return different values if the row changes in between.
     */
    @Override
    public String realmGet$description() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.descriptionIndex);
    }

    /**
     * Same shape for descriptionIndex. On the first branch a value is dropped whenever
     * proxyState.d() is false, with no exception raised.
     */
    @Override
    public void realmSet$description(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.descriptionIndex, row.R(), true);
                return;
            }
            row.f().Q(columnInfo.descriptionIndex, row.R(), value, true);
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().C(columnInfo.descriptionIndex);
            return;
        }
        proxyState.g().d(columnInfo.descriptionIndex, value);
    }

    /**
     * Reads origin through K with originIndex.
     */
    @Override
    public String realmGet$origin() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.originIndex);
    }

    /**
     * Same shape for originIndex. As in every setter here, f().h() is called only on the second
     * branch, or, for realmSet$id, just before the throw.
     */
    @Override
    public void realmSet$origin(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.originIndex, row.R(), true);
                return;
            }
            row.f().Q(columnInfo.originIndex, row.R(), value, true);
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().C(columnInfo.originIndex);
            return;
        }
        proxyState.g().d(columnInfo.originIndex, value);
    }

    /**
     * Reads targetId through K. Nothing in this class searches this column, since only id is ever
     * looked up.
     */
    @Override
    public String realmGet$targetId() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.targetIdIndex);
    }

    /**
     * Same nullable string shape for targetIdIndex. It is an ordinary column, so writing it never
     * changes which row any primary-key lookup finds.
     */
    @Override
    public void realmSet$targetId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.targetIdIndex, row.R(), true);
                return;
            }
            row.f().Q(columnInfo.targetIdIndex, row.R(), value, true);
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().C(columnInfo.targetIdIndex);
            return;
        }
        proxyState.g().d(columnInfo.targetIdIndex, value);
    }

    /**
     * Reads relatedProject as a long through p.
     */
    @Override
    public long realmGet$relatedProject() {
        proxyState.f().h();
        return proxyState.g().p(columnInfo.relatedProjectIndex);
    }

    /**
     * Long setter like realmSet$employeeNo, on relatedProjectIndex. There is no null branch, so a
     * value of 0 is written like any other.
     */
    @Override
    public void realmSet$relatedProject(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.f().O(columnInfo.relatedProjectIndex, row.R(), value, true);
            return;
        }

        proxyState.f().h();
        proxyState.g().t(columnInfo.relatedProjectIndex, value);
    }

    /**
     * Narrows the stored long to int with a plain cast, which keeps the low 32 bits. A stored
     * 4294967298 (2^32 + 2) reads back as 2. Values written through
     * realmSet$relatedProjectFiscalYear start as int, so they round-trip unchanged.
     */
    @Override
    public int realmGet$relatedProjectFiscalYear() {
        proxyState.f().h();
        return (int) proxyState.g().p(columnInfo.relatedProjectFiscalYearIndex);
    }

    /**
     * The int argument is widened to long for O and t, so every int value is stored exactly.
     */
    @Override
    public void realmSet$relatedProjectFiscalYear(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            // O receives the widened value with the row key R() and true, the same call the long
            // setters use.
            row.f().O(columnInfo.relatedProjectFiscalYearIndex, row.R(), value, true);
            return;
        }

        proxyState.f().h();
        proxyState.g().t(columnInfo.relatedProjectFiscalYearIndex, value);
    }

    /**
     * Reads relatedWorkingOrder as a long through p.
     */
    @Override
    public long realmGet$relatedWorkingOrder() {
        proxyState.f().h();
        return proxyState.g().p(columnInfo.relatedWorkingOrderIndex);
    }

    /**
     * Long setter shape on relatedWorkingOrderIndex, with O on the first branch and t after
     * f().h() on the second.
     */
    @Override
    public void realmSet$relatedWorkingOrder(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.f().O(columnInfo.relatedWorkingOrderIndex, row.R(), value, true);
            return;
        }

        proxyState.f().h();
        proxyState.g().t(columnInfo.relatedWorkingOrderIndex, value);
    }

    /**
     * Reads relatedQuotationRequest as a long through p.
     */
    @Override
    public long realmGet$relatedQuotationRequest() {
        proxyState.f().h();
        return proxyState.g().p(columnInfo.relatedQuotationRequestIndex);
    }

    /**
     * Long setter shape on relatedQuotationRequestIndex. The value is dropped without error when
     * i() is true and d() is false.
     */
    @Override
    public void realmSet$relatedQuotationRequest(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.f().O(columnInfo.relatedQuotationRequestIndex, row.R(), value, true);
            return;
        }

        proxyState.f().h();
        proxyState.g().t(columnInfo.relatedQuotationRequestIndex, value);
    }

    /**
     * Reads relatedEmployee as a long through p.
     */
    @Override
    public long realmGet$relatedEmployee() {
        proxyState.f().h();
        return proxyState.g().p(columnInfo.relatedEmployeeIndex);
    }

    /**
     * Long setter shape on relatedEmployeeIndex. insert and insertOrUpdate write this column with
     * nativeSetLong unconditionally.
     */
    @Override
    public void realmSet$relatedEmployee(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.f().O(columnInfo.relatedEmployeeIndex, row.R(), value, true);
            return;
        }

        proxyState.f().h();
        proxyState.g().t(columnInfo.relatedEmployeeIndex, value);
    }

    /**
     * Reads relatedResource as a long through p.
     */
    @Override
    public long realmGet$relatedResource() {
        proxyState.f().h();
        return proxyState.g().p(columnInfo.relatedResourceIndex);
    }

    /**
     * Long setter shape on relatedResourceIndex, with no null handling because the parameter is
     * primitive.
     */
    @Override
    public void realmSet$relatedResource(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.f().O(columnInfo.relatedResourceIndex, row.R(), value, true);
            return;
        }

        proxyState.f().h();
        proxyState.g().t(columnInfo.relatedResourceIndex, value);
    }

    /**
     * Reads relatedFile as a long through p.
     */
    @Override
    public long realmGet$relatedFile() {
        proxyState.f().h();
        return proxyState.g().p(columnInfo.relatedFileIndex);
    }

    /**
     * Long setter shape on relatedFileIndex. copy and update stage this column with builder.C0.
     */
    @Override
    public void realmSet$relatedFile(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.f().O(columnInfo.relatedFileIndex, row.R(), value, true);
            return;
        }

        proxyState.f().h();
        proxyState.g().t(columnInfo.relatedFileIndex, value);
    }

    /**
     * Reads relatedChatRoomId as a long through p, despite the Id suffix that id itself uses for a
     * string.
     */
    @Override
    public long realmGet$relatedChatRoomId() {
        proxyState.f().h();
        return proxyState.g().p(columnInfo.relatedChatRoomIdIndex);
    }

    /**
     * Long setter shape on relatedChatRoomIdIndex, with O on the first branch and t on the second.
     */
    @Override
    public void realmSet$relatedChatRoomId(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.f().O(columnInfo.relatedChatRoomIdIndex, row.R(), value, true);
            return;
        }

        proxyState.f().h();
        proxyState.g().t(columnInfo.relatedChatRoomIdIndex, value);
    }

    /**
     * A STRING column, unlike most related fields. Only relatedFileUploadTime, relatedTask,
     * relatedScaffoldId and relatedScaffoldName are strings among them.
     */
    @Override
    public String realmGet$relatedFileUploadTime() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.relatedFileUploadTimeIndex);
    }

    /**
     * Same null handling as realmSet$timestamp, on relatedFileUploadTimeIndex. The value is stored
     * as given, with no parsing or format check.
     */
    @Override
    public void realmSet$relatedFileUploadTime(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.relatedFileUploadTimeIndex, row.R(), true);
                return;
            }
            row.f().Q(columnInfo.relatedFileUploadTimeIndex, row.R(), value, true);
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().C(columnInfo.relatedFileUploadTimeIndex);
            return;
        }
        proxyState.g().d(columnInfo.relatedFileUploadTimeIndex, value);
    }

    /**
     * Reads relatedTask through K, so a null result is possible, unlike the long related getters.
     */
    @Override
    public String realmGet$relatedTask() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.relatedTaskIndex);
    }

    /**
     * relatedTask is a string column, so null takes P or C here rather than being turned into a
     * number.
     */
    @Override
    public void realmSet$relatedTask(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.relatedTaskIndex, row.R(), true);
                return;
            }
            row.f().Q(columnInfo.relatedTaskIndex, row.R(), value, true);
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().C(columnInfo.relatedTaskIndex);
            return;
        }
        proxyState.g().d(columnInfo.relatedTaskIndex, value);
    }

    /**
     * Reads projectName through K with projectNameIndex.
     */
    @Override
    public String realmGet$projectName() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.projectNameIndex);
    }

    /**
     * Same nullable string shape for projectNameIndex. copy and update stage this column with
     * builder.P0 like the other strings.
     */
    @Override
    public void realmSet$projectName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.projectNameIndex, row.R(), true);
                return;
            }
            row.f().Q(columnInfo.projectNameIndex, row.R(), value, true);
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().C(columnInfo.projectNameIndex);
            return;
        }
        proxyState.g().d(columnInfo.projectNameIndex, value);
    }

    /**
     * Reads searchName through K with searchNameIndex.
     */
    @Override
    public String realmGet$searchName() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.searchNameIndex);
    }

    /**
     * Same nullable string shape for searchNameIndex. Nothing in this class derives searchName
     * from projectName or any other field, so each is written separately.
     */
    @Override
    public void realmSet$searchName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.searchNameIndex, row.R(), true);
                return;
            }
            row.f().Q(columnInfo.searchNameIndex, row.R(), value, true);
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().C(columnInfo.searchNameIndex);
            return;
        }
        proxyState.g().d(columnInfo.searchNameIndex, value);
    }

    /**
     * Reads filePath through K with filePathIndex.
     */
    @Override
    public String realmGet$filePath() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.filePathIndex);
    }

    /**
     * Same nullable string shape for filePathIndex. The path text is stored as given, without any
     * check against the file system.
     */
    @Override
    public void realmSet$filePath(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.filePathIndex, row.R(), true);
                return;
            }
            row.f().Q(columnInfo.filePathIndex, row.R(), value, true);
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().C(columnInfo.filePathIndex);
            return;
        }
        proxyState.g().d(columnInfo.filePathIndex, value);
    }

    /**
     * Reads thumbPath through K with thumbPathIndex.
     */
    @Override
    public String realmGet$thumbPath() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.thumbPathIndex);
    }

    /**
     * Same nullable string shape for thumbPathIndex, independent of filePath. Setting one never
     * touches the other.
     */
    @Override
    public void realmSet$thumbPath(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.thumbPathIndex, row.R(), true);
                return;
            }
            row.f().Q(columnInfo.thumbPathIndex, row.R(), value, true);
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().C(columnInfo.thumbPathIndex);
            return;
        }
        proxyState.g().d(columnInfo.thumbPathIndex, value);
    }

    /**
     * Reads relatedCustomer as a long through p.
     */
    @Override
    public long realmGet$relatedCustomer() {
        proxyState.f().h();
        return proxyState.g().p(columnInfo.relatedCustomerIndex);
    }

    /**
     * Long setter shape on relatedCustomerIndex, the tenth of the eleven INTEGER columns in schema
     * order.
     */
    @Override
    public void realmSet$relatedCustomer(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.f().O(columnInfo.relatedCustomerIndex, row.R(), value, true);
            return;
        }

        proxyState.f().h();
        proxyState.g().t(columnInfo.relatedCustomerIndex, value);
    }

    /**
     * Reads fileDescription through K with fileDescriptionIndex.
     */
    @Override
    public String realmGet$fileDescription() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.fileDescriptionIndex);
    }

    /**
     * Same nullable string shape for fileDescriptionIndex, separate from the description column.
     */
    @Override
    public void realmSet$fileDescription(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.fileDescriptionIndex, row.R(), true);
                return;
            }
            row.f().Q(columnInfo.fileDescriptionIndex, row.R(), value, true);
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().C(columnInfo.fileDescriptionIndex);
            return;
        }
        proxyState.g().d(columnInfo.fileDescriptionIndex, value);
    }

    /**
     * Reads quotationRequestName through K with quotationRequestNameIndex.
     */
    @Override
    public String realmGet$quotationRequestName() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.quotationRequestNameIndex);
    }

    /**
     * Same nullable string shape for quotationRequestNameIndex, with no tie to the numeric
     * relatedQuotationRequest column.
     */
    @Override
    public void realmSet$quotationRequestName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.quotationRequestNameIndex, row.R(), true);
                return;
            }
            row.f().Q(columnInfo.quotationRequestNameIndex, row.R(), value, true);
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().C(columnInfo.quotationRequestNameIndex);
            return;
        }
        proxyState.g().d(columnInfo.quotationRequestNameIndex, value);
    }

    /**
     * Reads relatedComment as a long through p.
     */
    @Override
    public long realmGet$relatedComment() {
        proxyState.f().h();
        return proxyState.g().p(columnInfo.relatedCommentIndex);
    }

    /**
     * Long setter shape on relatedCommentIndex, the last INTEGER column in schema order.
     */
    @Override
    public void realmSet$relatedComment(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.f().O(columnInfo.relatedCommentIndex, row.R(), value, true);
            return;
        }

        proxyState.f().h();
        proxyState.g().t(columnInfo.relatedCommentIndex, value);
    }

    /**
     * Reads clientApplication through K with clientApplicationIndex.
     */
    @Override
    public String realmGet$clientApplication() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.clientApplicationIndex);
    }

    /**
     * Same nullable string shape for clientApplicationIndex.
     */
    @Override
    public void realmSet$clientApplication(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.clientApplicationIndex, row.R(), true);
                return;
            }
            row.f().Q(columnInfo.clientApplicationIndex, row.R(), value, true);
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().C(columnInfo.clientApplicationIndex);
            return;
        }
        proxyState.g().d(columnInfo.clientApplicationIndex, value);
    }

    /**
     * Reads employeeDisplayName through K, independent of the numeric employeeNo column.
     */
    @Override
    public String realmGet$employeeDisplayName() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.employeeDisplayNameIndex);
    }

    /**
     * Same nullable string shape for employeeDisplayNameIndex. Changing employeeNo does not update
     * this column.
     */
    @Override
    public void realmSet$employeeDisplayName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.employeeDisplayNameIndex, row.R(), true);
                return;
            }
            row.f().Q(columnInfo.employeeDisplayNameIndex, row.R(), value, true);
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().C(columnInfo.employeeDisplayNameIndex);
            return;
        }
        proxyState.g().d(columnInfo.employeeDisplayNameIndex, value);
    }

    /**
     * Reads relatedScaffoldId through K. It is a string, unlike most related fields.
     */
    @Override
    public String realmGet$relatedScaffoldId() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.relatedScaffoldIdIndex);
    }

    /**
     * Same nullable string shape for relatedScaffoldIdIndex. Nothing here searches this column.
     */
    @Override
    public void realmSet$relatedScaffoldId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.relatedScaffoldIdIndex, row.R(), true);
                return;
            }
            row.f().Q(columnInfo.relatedScaffoldIdIndex, row.R(), value, true);
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().C(columnInfo.relatedScaffoldIdIndex);
            return;
        }
        proxyState.g().d(columnInfo.relatedScaffoldIdIndex, value);
    }

    /**
     * Reads relatedScaffoldName through K with relatedScaffoldNameIndex.
     */
    @Override
    public String realmGet$relatedScaffoldName() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.relatedScaffoldNameIndex);
    }

    /**
     * Same nullable string shape for relatedScaffoldNameIndex, written independently of
     * relatedScaffoldId.
     */
    @Override
    public void realmSet$relatedScaffoldName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.relatedScaffoldNameIndex, row.R(), true);
                return;
            }
            row.f().Q(columnInfo.relatedScaffoldNameIndex, row.R(), value, true);
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().C(columnInfo.relatedScaffoldNameIndex);
            return;
        }
        proxyState.g().d(columnInfo.relatedScaffoldNameIndex, value);
    }

    /**
     * Booleans are read with n, on the column declared BOOLEAN in buildSchemaInfo.
     */
    @Override
    public boolean realmGet$isSynced() {
        proxyState.f().h();
        return proxyState.g().n(columnInfo.isSyncedIndex);
    }

    /**
     * Boolean writes use K on the first branch and g after f().h() on the second, with no null
     * case.
     */
    @Override
    public void realmSet$isSynced(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            // K here is the row-level call taking the boolean together with the row key and true,
            // and not the string getter of the same name.
            row.f().K(columnInfo.isSyncedIndex, row.R(), value, true);
            return;
        }

        proxyState.f().h();
        proxyState.g().g(columnInfo.isSyncedIndex, value);
    }

    /**
     * Reads mimeType through K with mimeTypeIndex.
     */
    @Override
    public String realmGet$mimeType() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.mimeTypeIndex);
    }

    /**
     * Same nullable string shape for mimeTypeIndex, the last column in schema order. The value is
     * stored as given, with no format check.
     */
    @Override
    public void realmSet$mimeType(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.mimeTypeIndex, row.R(), true);
                return;
            }
            row.f().Q(columnInfo.mimeTypeIndex, row.R(), value, true);
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().C(columnInfo.mimeTypeIndex);
            return;
        }
        proxyState.g().d(columnInfo.mimeTypeIndex, value);
    }

    /**
     * Wraps an existing row in a new proxy. It loads the shared context with the realm, the row,
     * the LiveTickerEntry column info from realm.A().i, false and an empty list. It then
     * constructs the proxy, whose b() reads that context, and finally calls context.a(). copy uses
     * it on the row from builder.T0().
     */
    static de_velnenia_scaffolding_app_database_LiveTickerEntryRealmProxy newProxyFromRow(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext context = BaseRealm.K.get();
        // Column info is looked up from the realm for LiveTickerEntry, so the proxy uses the same
        // keys as the insert methods.
        context.g(realm, row, realm.A().i(LiveTickerEntry.class), false, Collections.<String>emptyList());
        // The constructor runs b() through the superclass, and that needs the context filled on
        // the line above.
        de_velnenia_scaffolding_app_database_LiveTickerEntryRealmProxy obj = new de_velnenia_scaffolding_app_database_LiveTickerEntryRealmProxy();
        // context.a() follows construction, after b() has taken what it needs from the context.
        context.a();
        return obj;
    }

    /**
     * Creates fresh column info from the given schema, with all 32 keys resolved at once.
     */
    public static LiveTickerEntryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LiveTickerEntryColumnInfo(schemaInfo);
    }

    /**
     * Produces an unmanaged LiveTickerEntry holding a managed entry's values, and cache maps each
     * source to its copy and the depth it was made at. It returns null when realmObject is null or
     * currentDepth exceeds maxDepth: with maxDepth 1, depth 1 is copied and depth 2 gives null.
     * The entry has no object links, so depth only affects this cut-off and the cache check.
     */
    public static LiveTickerEntry createDetachedCopy(LiveTickerEntry realmObject,
                                                     int currentDepth,
                                                     int maxDepth,
                                                     Map<RealmModel, CacheData<RealmModel>> cache) {
        // Both early-out cases return null before the cache is touched, so nothing is recorded for
        // them.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The lookup is keyed by the source object, so the same managed instance reached twice
        // shares one copy.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        LiveTickerEntry unmanagedObject;
        if (cachedObject == null) {
            // Not cached yet: create a fresh unmanaged copy and remember it.
            unmanagedObject = new LiveTickerEntry();
            // The copy is recorded together with the current depth before its fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached copy; refill it when it is now reached at a shallower depth.
            if (currentDepth >= cachedObject.a) {
                // A copy made at the same or a shallower depth is returned as it is. Cached at
                // depth 1 and reached again at depth 2, the test 2 >= 1 holds and no field is
                // reread.
                return (LiveTickerEntry) cachedObject.b;
            } else {
                unmanagedObject = (LiveTickerEntry) cachedObject.b;
                // Cached at depth 2 and reached at depth 1, the entry's depth drops to 1 and the
                // fields below are refilled into the same object, so earlier holders of the copy
                // see the new values.
                cachedObject.a = currentDepth;
            }
        }
        Realm sourceRealm = (Realm) ((RealmObjectProxy) realmObject).c().f();

        // Deep value copy of all fields
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        // Each value is read through the managed getter and written through the plain object's
        // setter, and string columns can carry null across.
        unmanagedObject.realmSet$timestamp(realmObject.realmGet$timestamp());
        unmanagedObject.realmSet$creationTime(realmObject.realmGet$creationTime());
        unmanagedObject.realmSet$employeeNo(realmObject.realmGet$employeeNo());
        unmanagedObject.realmSet$action(realmObject.realmGet$action());
        unmanagedObject.realmSet$description(realmObject.realmGet$description());
        unmanagedObject.realmSet$origin(realmObject.realmGet$origin());
        unmanagedObject.realmSet$targetId(realmObject.realmGet$targetId());
        unmanagedObject.realmSet$relatedProject(realmObject.realmGet$relatedProject());
        // The fiscal year passes as int in both directions, so no narrowing beyond the getter's
        // own cast happens here.
        unmanagedObject.realmSet$relatedProjectFiscalYear(realmObject.realmGet$relatedProjectFiscalYear());
        unmanagedObject.realmSet$relatedWorkingOrder(realmObject.realmGet$relatedWorkingOrder());
        unmanagedObject.realmSet$relatedQuotationRequest(realmObject.realmGet$relatedQuotationRequest());
        unmanagedObject.realmSet$relatedEmployee(realmObject.realmGet$relatedEmployee());
        unmanagedObject.realmSet$relatedResource(realmObject.realmGet$relatedResource());
        unmanagedObject.realmSet$relatedFile(realmObject.realmGet$relatedFile());
        unmanagedObject.realmSet$relatedChatRoomId(realmObject.realmGet$relatedChatRoomId());
        unmanagedObject.realmSet$relatedFileUploadTime(realmObject.realmGet$relatedFileUploadTime());
        unmanagedObject.realmSet$relatedTask(realmObject.realmGet$relatedTask());
        unmanagedObject.realmSet$projectName(realmObject.realmGet$projectName());
        unmanagedObject.realmSet$searchName(realmObject.realmGet$searchName());
        unmanagedObject.realmSet$filePath(realmObject.realmGet$filePath());
        unmanagedObject.realmSet$thumbPath(realmObject.realmGet$thumbPath());
        unmanagedObject.realmSet$relatedCustomer(realmObject.realmGet$relatedCustomer());
        unmanagedObject.realmSet$fileDescription(realmObject.realmGet$fileDescription());
        unmanagedObject.realmSet$quotationRequestName(realmObject.realmGet$quotationRequestName());
        unmanagedObject.realmSet$relatedComment(realmObject.realmGet$relatedComment());
        unmanagedObject.realmSet$clientApplication(realmObject.realmGet$clientApplication());
        unmanagedObject.realmSet$employeeDisplayName(realmObject.realmGet$employeeDisplayName());
        unmanagedObject.realmSet$relatedScaffoldId(realmObject.realmGet$relatedScaffoldId());
        unmanagedObject.realmSet$relatedScaffoldName(realmObject.realmGet$relatedScaffoldName());
        // The boolean and the long fields are copied as primitives, with no null case.
        unmanagedObject.realmSet$isSynced(realmObject.realmGet$isSynced());
        unmanagedObject.realmSet$mimeType(realmObject.realmGet$mimeType());

        // The same object that went into the cache is returned, whether it is new or refilled.
        return unmanagedObject;
    }

    /**
     * Returns a managed entry for object in realm. A non-frozen proxy whose realm has the same
     * path comes back unchanged, and an object already in cache comes back from there. Otherwise,
     * with update true and a row found for object's id, that row is rewritten through update, and
     * in every other case copy creates a new row. Example: with update true and the id found at
     * key 12, the result is a proxy on row 12.
     */
    @SuppressWarnings("cast")
    public static LiveTickerEntry copyOrUpdate(Realm realm, LiveTickerEntryColumnInfo columnInfo, LiveTickerEntry object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block and go on to the cache check and the id lookup like
        // unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxyObject = (RealmObjectProxy) object;
            // A proxy without a realm is handled like an unmanaged object.
            if (proxyObject.c().f() != null) {
                final BaseRealm otherRealm = proxyObject.c().f();
                // When the C fields of the two realms differ, the call throws
                // IllegalArgumentException before anything is written.
                if (otherRealm.C != realm.C) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A matching path means the object already lives in this realm file, so no copy is
                // made. A proxy from another path is copied as data.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        // cache is keyed by the source object, so an object met earlier in the same call returns
        // its earlier result and is not written twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LiveTickerEntry) cachedRealmObject;
        }

        de_velnenia_scaffolding_app_database_LiveTickerEntryRealmProxy realmObject = null;
        // With update false the lookup below is skipped entirely, and copy creates the row.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.g1(LiveTickerEntry.class);
            long pkColumnIndex = columnInfo.idIndex;
            String value = object.realmGet$id();
            // A null id is looked up with table.i on the id column and a non-null id with table.j.
            // Either result is compared with -1 below as the not-found mark.
            long objKey = value == null ? table.i(pkColumnIndex) :table.j(pkColumnIndex, value);
            // Not found means there is nothing to update, so the flag falls back to false and copy
            // runs with the original object.
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                // The try/finally makes objectContext.a() run even when table.x or the proxy
                // constructor throws.
                try {
                    // The context is filled with the found row before the constructor runs,
                    // because b() reads it during construction.
                    objectContext.g(realm, table.x(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new de_velnenia_scaffolding_app_database_LiveTickerEntryRealmProxy();
                    // The proxy is cached before update runs, so later lookups of object in this
                    // call get this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // update receives the proxy built above, while copy receives the original object and
        // creates the row itself.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's 32 values and returns a proxy on it. Values are staged in
     * an OsObjectBuilder by column: strings through P0, longs through C0, the int through B0 and
     * the boolean through p0. builder.T0() then yields the row that newProxyFromRow wraps.
     */
    public static LiveTickerEntry copy(Realm realm, LiveTickerEntryColumnInfo columnInfo, LiveTickerEntry newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Repeats copyOrUpdate's cache check for callers that reach copy directly.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (LiveTickerEntry) cachedRealmObject;
        }

        Table table = realm.g1(LiveTickerEntry.class);
        // The caller's flags go to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.P0(columnInfo.idIndex, newObject.realmGet$id());
        builder.P0(columnInfo.timestampIndex, newObject.realmGet$timestamp());
        builder.P0(columnInfo.creationTimeIndex, newObject.realmGet$creationTime());
        builder.C0(columnInfo.employeeNoIndex, newObject.realmGet$employeeNo());
        builder.P0(columnInfo.actionIndex, newObject.realmGet$action());
        builder.P0(columnInfo.descriptionIndex, newObject.realmGet$description());
        builder.P0(columnInfo.originIndex, newObject.realmGet$origin());
        builder.P0(columnInfo.targetIdIndex, newObject.realmGet$targetId());
        builder.C0(columnInfo.relatedProjectIndex, newObject.realmGet$relatedProject());
        // The fiscal year goes through B0 as the only int column, while the other INTEGER columns
        // take longs through C0.
        builder.B0(columnInfo.relatedProjectFiscalYearIndex, newObject.realmGet$relatedProjectFiscalYear());
        builder.C0(columnInfo.relatedWorkingOrderIndex, newObject.realmGet$relatedWorkingOrder());
        builder.C0(columnInfo.relatedQuotationRequestIndex, newObject.realmGet$relatedQuotationRequest());
        builder.C0(columnInfo.relatedEmployeeIndex, newObject.realmGet$relatedEmployee());
        builder.C0(columnInfo.relatedResourceIndex, newObject.realmGet$relatedResource());
        builder.C0(columnInfo.relatedFileIndex, newObject.realmGet$relatedFile());
        builder.C0(columnInfo.relatedChatRoomIdIndex, newObject.realmGet$relatedChatRoomId());
        builder.P0(columnInfo.relatedFileUploadTimeIndex, newObject.realmGet$relatedFileUploadTime());
        builder.P0(columnInfo.relatedTaskIndex, newObject.realmGet$relatedTask());
        builder.P0(columnInfo.projectNameIndex, newObject.realmGet$projectName());
        builder.P0(columnInfo.searchNameIndex, newObject.realmGet$searchName());
        builder.P0(columnInfo.filePathIndex, newObject.realmGet$filePath());
        builder.P0(columnInfo.thumbPathIndex, newObject.realmGet$thumbPath());
        builder.C0(columnInfo.relatedCustomerIndex, newObject.realmGet$relatedCustomer());
        builder.P0(columnInfo.fileDescriptionIndex, newObject.realmGet$fileDescription());
        builder.P0(columnInfo.quotationRequestNameIndex, newObject.realmGet$quotationRequestName());
        builder.C0(columnInfo.relatedCommentIndex, newObject.realmGet$relatedComment());
        builder.P0(columnInfo.clientApplicationIndex, newObject.realmGet$clientApplication());
        builder.P0(columnInfo.employeeDisplayNameIndex, newObject.realmGet$employeeDisplayName());
        builder.P0(columnInfo.relatedScaffoldIdIndex, newObject.realmGet$relatedScaffoldId());
        builder.P0(columnInfo.relatedScaffoldNameIndex, newObject.realmGet$relatedScaffoldName());
        // isSynced is the only column set through p0.
        builder.p0(columnInfo.isSyncedIndex, newObject.realmGet$isSynced());
        builder.P0(columnInfo.mimeTypeIndex, newObject.realmGet$mimeType());

        // Create the underlying object and cache it
        de_velnenia_scaffolding_app_database_LiveTickerEntryRealmProxy realmObjectCopy = newProxyFromRow(realm, builder.T0());
        // Caching the proxy under the source object means a second copy of the same source in this
        // call returns this proxy instead of creating a second row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes object into realm's table with native calls and returns the row key, without building
     * a proxy. A same-path, non-frozen managed object returns its own key unchanged. Otherwise the
     * id column is searched: a missing key creates a row, and a found one leads to a Table.S call
     * with the key. Null strings are skipped, so for a new row those columns keep the values they
     * were created with.
     */
    public static long insert(Realm realm, LiveTickerEntry object, Map<RealmModel,Long> cache) {
        // The && chain stops at the first false test, so c().f() is only reached for proxies, and
        // getPath only for a non-null realm.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
            // The key read from the proxy's bound row is returned in place of a new row key.
            return ((RealmObjectProxy) object).c().g().R();
        }
        Table table = realm.g1(LiveTickerEntry.class);
        long tableNativePtr = table.getNativePtr();
        // Column info comes from realm.A().i for LiveTickerEntry rather than from a parameter as
        // in copy.
        LiveTickerEntryColumnInfo columnInfo = (LiveTickerEntryColumnInfo) realm.A().i(LiveTickerEntry.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = object.realmGet$id();
        // nativeFindFirstString or nativeFindFirstNull returns -1 when no row has this id. A null
        // id searches for the row whose id is null.
        long rowIndex = (primaryKeyValue != null) ? Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue) : Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        if (rowIndex == -1L) {
            // createRowWithPrimaryKey makes the row with the id already set, which is why id is
            // not written again below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // Reached only when a row with this id already exists, and here the key goes to
            // Table.S instead of creating a row.
            Table.S(primaryKeyValue);
        }
        // Recorded before the field writes, so cache maps object to its row key.
        cache.put(object, rowIndex);
        String realmGet$timestamp = object.realmGet$timestamp();
        // A null timestamp leaves the column untouched, whereas insertOrUpdate writes null in this
        // case.
        if (realmGet$timestamp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timestampIndex, rowIndex, realmGet$timestamp, false);
        }
        String realmGet$creationTime = object.realmGet$creationTime();
        if (realmGet$creationTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creationTimeIndex, rowIndex, realmGet$creationTime, false);
        }
        // Long columns are written unconditionally, so 0 in the object writes 0 to the row.
        Table.nativeSetLong(tableNativePtr, columnInfo.employeeNoIndex, rowIndex, object.realmGet$employeeNo(), false);
        String realmGet$action = object.realmGet$action();
        if (realmGet$action != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actionIndex, rowIndex, realmGet$action, false);
        }
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        }
        String realmGet$origin = object.realmGet$origin();
        if (realmGet$origin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originIndex, rowIndex, realmGet$origin, false);
        }
        String realmGet$targetId = object.realmGet$targetId();
        if (realmGet$targetId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetIdIndex, rowIndex, realmGet$targetId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.relatedProjectIndex, rowIndex, object.realmGet$relatedProject(), false);
        // The int fiscal year widens to long for nativeSetLong.
        Table.nativeSetLong(tableNativePtr, columnInfo.relatedProjectFiscalYearIndex, rowIndex, object.realmGet$relatedProjectFiscalYear(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.relatedWorkingOrderIndex, rowIndex, object.realmGet$relatedWorkingOrder(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.relatedQuotationRequestIndex, rowIndex, object.realmGet$relatedQuotationRequest(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.relatedEmployeeIndex, rowIndex, object.realmGet$relatedEmployee(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.relatedResourceIndex, rowIndex, object.realmGet$relatedResource(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.relatedFileIndex, rowIndex, object.realmGet$relatedFile(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.relatedChatRoomIdIndex, rowIndex, object.realmGet$relatedChatRoomId(), false);
        String realmGet$relatedFileUploadTime = object.realmGet$relatedFileUploadTime();
        if (realmGet$relatedFileUploadTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.relatedFileUploadTimeIndex, rowIndex, realmGet$relatedFileUploadTime, false);
        }
        String realmGet$relatedTask = object.realmGet$relatedTask();
        if (realmGet$relatedTask != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.relatedTaskIndex, rowIndex, realmGet$relatedTask, false);
        }
        String realmGet$projectName = object.realmGet$projectName();
        if (realmGet$projectName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.projectNameIndex, rowIndex, realmGet$projectName, false);
        }
        String realmGet$searchName = object.realmGet$searchName();
        if (realmGet$searchName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.searchNameIndex, rowIndex, realmGet$searchName, false);
        }
        String realmGet$filePath = object.realmGet$filePath();
        if (realmGet$filePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.filePathIndex, rowIndex, realmGet$filePath, false);
        }
        String realmGet$thumbPath = object.realmGet$thumbPath();
        if (realmGet$thumbPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbPathIndex, rowIndex, realmGet$thumbPath, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.relatedCustomerIndex, rowIndex, object.realmGet$relatedCustomer(), false);
        String realmGet$fileDescription = object.realmGet$fileDescription();
        if (realmGet$fileDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileDescriptionIndex, rowIndex, realmGet$fileDescription, false);
        }
        String realmGet$quotationRequestName = object.realmGet$quotationRequestName();
        if (realmGet$quotationRequestName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.quotationRequestNameIndex, rowIndex, realmGet$quotationRequestName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.relatedCommentIndex, rowIndex, object.realmGet$relatedComment(), false);
        String realmGet$clientApplication = object.realmGet$clientApplication();
        if (realmGet$clientApplication != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clientApplicationIndex, rowIndex, realmGet$clientApplication, false);
        }
        String realmGet$employeeDisplayName = object.realmGet$employeeDisplayName();
        if (realmGet$employeeDisplayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.employeeDisplayNameIndex, rowIndex, realmGet$employeeDisplayName, false);
        }
        String realmGet$relatedScaffoldId = object.realmGet$relatedScaffoldId();
        if (realmGet$relatedScaffoldId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.relatedScaffoldIdIndex, rowIndex, realmGet$relatedScaffoldId, false);
        }
        String realmGet$relatedScaffoldName = object.realmGet$relatedScaffoldName();
        if (realmGet$relatedScaffoldName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.relatedScaffoldNameIndex, rowIndex, realmGet$relatedScaffoldName, false);
        }
        // The boolean is written unconditionally, so false in the object stores false.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSyncedIndex, rowIndex, object.realmGet$isSynced(), false);
        String realmGet$mimeType = object.realmGet$mimeType();
        if (realmGet$mimeType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mimeTypeIndex, rowIndex, realmGet$mimeType, false);
        }
        // Returns the row key, whether found or newly created.
        return rowIndex;
    }

    /**
     * Runs the single insert's per-object steps over an iterator, sharing one table pointer,
     * column info and id column key. Nothing is returned, and each object's row key ends up in
     * cache. Every element is cast to LiveTickerEntry, so an element of another class ends the
     * loop with ClassCastException after earlier elements were written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.g1(LiveTickerEntry.class);
        long tableNativePtr = table.getNativePtr();
        LiveTickerEntryColumnInfo columnInfo = (LiveTickerEntryColumnInfo) realm.A().i(LiveTickerEntry.class);
        long pkColumnIndex = columnInfo.idIndex;
        // Declared outside the loop and reassigned for each element.
        LiveTickerEntry object = null;
        while (objects.hasNext()) {
            object = (LiveTickerEntry) objects.next();
            // An object already in cache, whether from earlier in this iterator or from the
            // caller, is skipped, so an instance listed twice is written once.
            if(cache.containsKey(object)) {
                continue;
            }
            // Same-path managed objects only get their existing key recorded, and no column is
            // written for them.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).c().g().R());
                continue;
            }
            String primaryKeyValue = object.realmGet$id();
            // Same id search as the single insert, with -1 meaning no row has this id.
            long rowIndex = (primaryKeyValue != null) ? Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue) : Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                // As in the single insert, a found id leads to Table.S rather than a new row.
                Table.S(primaryKeyValue);
            }
            // Recorded before the writes, so if the iterator yields this instance again the check
            // at the top of the loop skips it.
            cache.put(object, rowIndex);
            String realmGet$timestamp = object.realmGet$timestamp();
            // Null strings are skipped here too, unlike the bulk insertOrUpdate, which writes
            // null.
            if (realmGet$timestamp != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.timestampIndex, rowIndex, realmGet$timestamp, false);
            }
            String realmGet$creationTime = object.realmGet$creationTime();
            if (realmGet$creationTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.creationTimeIndex, rowIndex, realmGet$creationTime, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.employeeNoIndex, rowIndex, object.realmGet$employeeNo(), false);
            String realmGet$action = object.realmGet$action();
            if (realmGet$action != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.actionIndex, rowIndex, realmGet$action, false);
            }
            String realmGet$description = object.realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
            }
            String realmGet$origin = object.realmGet$origin();
            if (realmGet$origin != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.originIndex, rowIndex, realmGet$origin, false);
            }
            String realmGet$targetId = object.realmGet$targetId();
            if (realmGet$targetId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetIdIndex, rowIndex, realmGet$targetId, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.relatedProjectIndex, rowIndex, object.realmGet$relatedProject(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.relatedProjectFiscalYearIndex, rowIndex, object.realmGet$relatedProjectFiscalYear(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.relatedWorkingOrderIndex, rowIndex, object.realmGet$relatedWorkingOrder(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.relatedQuotationRequestIndex, rowIndex, object.realmGet$relatedQuotationRequest(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.relatedEmployeeIndex, rowIndex, object.realmGet$relatedEmployee(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.relatedResourceIndex, rowIndex, object.realmGet$relatedResource(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.relatedFileIndex, rowIndex, object.realmGet$relatedFile(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.relatedChatRoomIdIndex, rowIndex, object.realmGet$relatedChatRoomId(), false);
            String realmGet$relatedFileUploadTime = object.realmGet$relatedFileUploadTime();
            if (realmGet$relatedFileUploadTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.relatedFileUploadTimeIndex, rowIndex, realmGet$relatedFileUploadTime, false);
            }
            String realmGet$relatedTask = object.realmGet$relatedTask();
            if (realmGet$relatedTask != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.relatedTaskIndex, rowIndex, realmGet$relatedTask, false);
            }
            String realmGet$projectName = object.realmGet$projectName();
            if (realmGet$projectName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.projectNameIndex, rowIndex, realmGet$projectName, false);
            }
            String realmGet$searchName = object.realmGet$searchName();
            if (realmGet$searchName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.searchNameIndex, rowIndex, realmGet$searchName, false);
            }
            String realmGet$filePath = object.realmGet$filePath();
            if (realmGet$filePath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.filePathIndex, rowIndex, realmGet$filePath, false);
            }
            String realmGet$thumbPath = object.realmGet$thumbPath();
            if (realmGet$thumbPath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.thumbPathIndex, rowIndex, realmGet$thumbPath, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.relatedCustomerIndex, rowIndex, object.realmGet$relatedCustomer(), false);
            String realmGet$fileDescription = object.realmGet$fileDescription();
            if (realmGet$fileDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileDescriptionIndex, rowIndex, realmGet$fileDescription, false);
            }
            String realmGet$quotationRequestName = object.realmGet$quotationRequestName();
            if (realmGet$quotationRequestName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.quotationRequestNameIndex, rowIndex, realmGet$quotationRequestName, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.relatedCommentIndex, rowIndex, object.realmGet$relatedComment(), false);
            String realmGet$clientApplication = object.realmGet$clientApplication();
            if (realmGet$clientApplication != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.clientApplicationIndex, rowIndex, realmGet$clientApplication, false);
            }
            String realmGet$employeeDisplayName = object.realmGet$employeeDisplayName();
            if (realmGet$employeeDisplayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.employeeDisplayNameIndex, rowIndex, realmGet$employeeDisplayName, false);
            }
            String realmGet$relatedScaffoldId = object.realmGet$relatedScaffoldId();
            if (realmGet$relatedScaffoldId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.relatedScaffoldIdIndex, rowIndex, realmGet$relatedScaffoldId, false);
            }
            String realmGet$relatedScaffoldName = object.realmGet$relatedScaffoldName();
            if (realmGet$relatedScaffoldName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.relatedScaffoldNameIndex, rowIndex, realmGet$relatedScaffoldName, false);
            }
            // Boolean written unconditionally, as in the single insert.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSyncedIndex, rowIndex, object.realmGet$isSynced(), false);
            String realmGet$mimeType = object.realmGet$mimeType();
            if (realmGet$mimeType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mimeTypeIndex, rowIndex, realmGet$mimeType, false);
            }
        }
    }

    /**
     * Like insert, but a found row is reused with no further call and every column is overwritten,
     * null strings included, through nativeSetNull. For a row whose description holds text, a
     * source with a null description leaves that column null after this call. It returns the found
     * or new row key.
     */
    public static long insertOrUpdate(Realm realm, LiveTickerEntry object, Map<RealmModel,Long> cache) {
        // Same shortcut as insert: a same-path, non-frozen managed object returns its key and
        // nothing is written.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).c().g().R();
        }
        Table table = realm.g1(LiveTickerEntry.class);
        long tableNativePtr = table.getNativePtr();
        LiveTickerEntryColumnInfo columnInfo = (LiveTickerEntryColumnInfo) realm.A().i(LiveTickerEntry.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = object.realmGet$id();
        // A null id searches for the row whose id is null, and either search returns -1 when
        // nothing matches.
        long rowIndex = (primaryKeyValue != null) ? Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue) : Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        // There is no Table.S call on a found row, so the existing row becomes the target of the
        // writes below.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Recorded before the writes, mapping object to the row it now fills.
        cache.put(object, rowIndex);
        String realmGet$timestamp = object.realmGet$timestamp();
        if (realmGet$timestamp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timestampIndex, rowIndex, realmGet$timestamp, false);
        } else {
            // These else branches set this method apart from insert, because a null source value
            // overwrites the stored one.
            Table.nativeSetNull(tableNativePtr, columnInfo.timestampIndex, rowIndex, false);
        }
        String realmGet$creationTime = object.realmGet$creationTime();
        if (realmGet$creationTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creationTimeIndex, rowIndex, realmGet$creationTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creationTimeIndex, rowIndex, false);
        }
        // Long columns are overwritten unconditionally, just as insert writes them.
        Table.nativeSetLong(tableNativePtr, columnInfo.employeeNoIndex, rowIndex, object.realmGet$employeeNo(), false);
        String realmGet$action = object.realmGet$action();
        if (realmGet$action != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actionIndex, rowIndex, realmGet$action, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.actionIndex, rowIndex, false);
        }
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }
        String realmGet$origin = object.realmGet$origin();
        if (realmGet$origin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originIndex, rowIndex, realmGet$origin, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.originIndex, rowIndex, false);
        }
        String realmGet$targetId = object.realmGet$targetId();
        if (realmGet$targetId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetIdIndex, rowIndex, realmGet$targetId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.targetIdIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.relatedProjectIndex, rowIndex, object.realmGet$relatedProject(), false);
        // The int fiscal year widens to long for nativeSetLong.
        Table.nativeSetLong(tableNativePtr, columnInfo.relatedProjectFiscalYearIndex, rowIndex, object.realmGet$relatedProjectFiscalYear(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.relatedWorkingOrderIndex, rowIndex, object.realmGet$relatedWorkingOrder(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.relatedQuotationRequestIndex, rowIndex, object.realmGet$relatedQuotationRequest(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.relatedEmployeeIndex, rowIndex, object.realmGet$relatedEmployee(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.relatedResourceIndex, rowIndex, object.realmGet$relatedResource(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.relatedFileIndex, rowIndex, object.realmGet$relatedFile(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.relatedChatRoomIdIndex, rowIndex, object.realmGet$relatedChatRoomId(), false);
        String realmGet$relatedFileUploadTime = object.realmGet$relatedFileUploadTime();
        if (realmGet$relatedFileUploadTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.relatedFileUploadTimeIndex, rowIndex, realmGet$relatedFileUploadTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.relatedFileUploadTimeIndex, rowIndex, false);
        }
        String realmGet$relatedTask = object.realmGet$relatedTask();
        if (realmGet$relatedTask != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.relatedTaskIndex, rowIndex, realmGet$relatedTask, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.relatedTaskIndex, rowIndex, false);
        }
        String realmGet$projectName = object.realmGet$projectName();
        if (realmGet$projectName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.projectNameIndex, rowIndex, realmGet$projectName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.projectNameIndex, rowIndex, false);
        }
        String realmGet$searchName = object.realmGet$searchName();
        if (realmGet$searchName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.searchNameIndex, rowIndex, realmGet$searchName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.searchNameIndex, rowIndex, false);
        }
        String realmGet$filePath = object.realmGet$filePath();
        if (realmGet$filePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.filePathIndex, rowIndex, realmGet$filePath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.filePathIndex, rowIndex, false);
        }
        String realmGet$thumbPath = object.realmGet$thumbPath();
        if (realmGet$thumbPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbPathIndex, rowIndex, realmGet$thumbPath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thumbPathIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.relatedCustomerIndex, rowIndex, object.realmGet$relatedCustomer(), false);
        String realmGet$fileDescription = object.realmGet$fileDescription();
        if (realmGet$fileDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileDescriptionIndex, rowIndex, realmGet$fileDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileDescriptionIndex, rowIndex, false);
        }
        String realmGet$quotationRequestName = object.realmGet$quotationRequestName();
        if (realmGet$quotationRequestName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.quotationRequestNameIndex, rowIndex, realmGet$quotationRequestName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.quotationRequestNameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.relatedCommentIndex, rowIndex, object.realmGet$relatedComment(), false);
        String realmGet$clientApplication = object.realmGet$clientApplication();
        if (realmGet$clientApplication != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clientApplicationIndex, rowIndex, realmGet$clientApplication, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.clientApplicationIndex, rowIndex, false);
        }
        String realmGet$employeeDisplayName = object.realmGet$employeeDisplayName();
        if (realmGet$employeeDisplayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.employeeDisplayNameIndex, rowIndex, realmGet$employeeDisplayName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.employeeDisplayNameIndex, rowIndex, false);
        }
        String realmGet$relatedScaffoldId = object.realmGet$relatedScaffoldId();
        if (realmGet$relatedScaffoldId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.relatedScaffoldIdIndex, rowIndex, realmGet$relatedScaffoldId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.relatedScaffoldIdIndex, rowIndex, false);
        }
        String realmGet$relatedScaffoldName = object.realmGet$relatedScaffoldName();
        if (realmGet$relatedScaffoldName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.relatedScaffoldNameIndex, rowIndex, realmGet$relatedScaffoldName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.relatedScaffoldNameIndex, rowIndex, false);
        }
        // The boolean is overwritten unconditionally.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSyncedIndex, rowIndex, object.realmGet$isSynced(), false);
        String realmGet$mimeType = object.realmGet$mimeType();
        if (realmGet$mimeType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mimeTypeIndex, rowIndex, realmGet$mimeType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mimeTypeIndex, rowIndex, false);
        }
        // Returns the key of the row that now holds object's values.
        return rowIndex;
    }

    /**
     * Runs the single insertOrUpdate's steps over an iterator with one shared table pointer,
     * column info and id column key. Row keys go into cache, and nothing is returned. Elements are
     * cast to LiveTickerEntry, so one of another class throws ClassCastException after the earlier
     * ones were written.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.g1(LiveTickerEntry.class);
        long tableNativePtr = table.getNativePtr();
        LiveTickerEntryColumnInfo columnInfo = (LiveTickerEntryColumnInfo) realm.A().i(LiveTickerEntry.class);
        long pkColumnIndex = columnInfo.idIndex;
        LiveTickerEntry object = null;
        while (objects.hasNext()) {
            object = (LiveTickerEntry) objects.next();
            // A cached object is skipped, so the same instance listed twice is written once.
            if(cache.containsKey(object)) {
                continue;
            }
            // Same-path managed objects only have their existing key recorded.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).c().g().R());
                continue;
            }
            String primaryKeyValue = object.realmGet$id();
            long rowIndex = (primaryKeyValue != null) ? Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue) : Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            // A missing id creates the row, and a found one is reused silently as in the single
            // insertOrUpdate.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            // Recorded before the writes so repeated instances later in the iterator are skipped.
            cache.put(object, rowIndex);
            String realmGet$timestamp = object.realmGet$timestamp();
            if (realmGet$timestamp != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.timestampIndex, rowIndex, realmGet$timestamp, false);
            } else {
                // null overwrites the stored timestamp, matching the single insertOrUpdate.
                Table.nativeSetNull(tableNativePtr, columnInfo.timestampIndex, rowIndex, false);
            }
            String realmGet$creationTime = object.realmGet$creationTime();
            if (realmGet$creationTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.creationTimeIndex, rowIndex, realmGet$creationTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.creationTimeIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.employeeNoIndex, rowIndex, object.realmGet$employeeNo(), false);
            String realmGet$action = object.realmGet$action();
            if (realmGet$action != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.actionIndex, rowIndex, realmGet$action, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.actionIndex, rowIndex, false);
            }
            String realmGet$description = object.realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
            }
            String realmGet$origin = object.realmGet$origin();
            if (realmGet$origin != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.originIndex, rowIndex, realmGet$origin, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.originIndex, rowIndex, false);
            }
            String realmGet$targetId = object.realmGet$targetId();
            if (realmGet$targetId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetIdIndex, rowIndex, realmGet$targetId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.targetIdIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.relatedProjectIndex, rowIndex, object.realmGet$relatedProject(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.relatedProjectFiscalYearIndex, rowIndex, object.realmGet$relatedProjectFiscalYear(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.relatedWorkingOrderIndex, rowIndex, object.realmGet$relatedWorkingOrder(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.relatedQuotationRequestIndex, rowIndex, object.realmGet$relatedQuotationRequest(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.relatedEmployeeIndex, rowIndex, object.realmGet$relatedEmployee(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.relatedResourceIndex, rowIndex, object.realmGet$relatedResource(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.relatedFileIndex, rowIndex, object.realmGet$relatedFile(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.relatedChatRoomIdIndex, rowIndex, object.realmGet$relatedChatRoomId(), false);
            String realmGet$relatedFileUploadTime = object.realmGet$relatedFileUploadTime();
            if (realmGet$relatedFileUploadTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.relatedFileUploadTimeIndex, rowIndex, realmGet$relatedFileUploadTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.relatedFileUploadTimeIndex, rowIndex, false);
            }
            String realmGet$relatedTask = object.realmGet$relatedTask();
            if (realmGet$relatedTask != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.relatedTaskIndex, rowIndex, realmGet$relatedTask, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.relatedTaskIndex, rowIndex, false);
            }
            String realmGet$projectName = object.realmGet$projectName();
            if (realmGet$projectName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.projectNameIndex, rowIndex, realmGet$projectName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.projectNameIndex, rowIndex, false);
            }
            String realmGet$searchName = object.realmGet$searchName();
            if (realmGet$searchName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.searchNameIndex, rowIndex, realmGet$searchName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.searchNameIndex, rowIndex, false);
            }
            String realmGet$filePath = object.realmGet$filePath();
            if (realmGet$filePath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.filePathIndex, rowIndex, realmGet$filePath, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.filePathIndex, rowIndex, false);
            }
            String realmGet$thumbPath = object.realmGet$thumbPath();
            if (realmGet$thumbPath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.thumbPathIndex, rowIndex, realmGet$thumbPath, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.thumbPathIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.relatedCustomerIndex, rowIndex, object.realmGet$relatedCustomer(), false);
            String realmGet$fileDescription = object.realmGet$fileDescription();
            if (realmGet$fileDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileDescriptionIndex, rowIndex, realmGet$fileDescription, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fileDescriptionIndex, rowIndex, false);
            }
            String realmGet$quotationRequestName = object.realmGet$quotationRequestName();
            if (realmGet$quotationRequestName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.quotationRequestNameIndex, rowIndex, realmGet$quotationRequestName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.quotationRequestNameIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.relatedCommentIndex, rowIndex, object.realmGet$relatedComment(), false);
            String realmGet$clientApplication = object.realmGet$clientApplication();
            if (realmGet$clientApplication != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.clientApplicationIndex, rowIndex, realmGet$clientApplication, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.clientApplicationIndex, rowIndex, false);
            }
            String realmGet$employeeDisplayName = object.realmGet$employeeDisplayName();
            if (realmGet$employeeDisplayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.employeeDisplayNameIndex, rowIndex, realmGet$employeeDisplayName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.employeeDisplayNameIndex, rowIndex, false);
            }
            String realmGet$relatedScaffoldId = object.realmGet$relatedScaffoldId();
            if (realmGet$relatedScaffoldId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.relatedScaffoldIdIndex, rowIndex, realmGet$relatedScaffoldId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.relatedScaffoldIdIndex, rowIndex, false);
            }
            String realmGet$relatedScaffoldName = object.realmGet$relatedScaffoldName();
            if (realmGet$relatedScaffoldName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.relatedScaffoldNameIndex, rowIndex, realmGet$relatedScaffoldName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.relatedScaffoldNameIndex, rowIndex, false);
            }
            // The boolean is overwritten unconditionally.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSyncedIndex, rowIndex, object.realmGet$isSynced(), false);
            String realmGet$mimeType = object.realmGet$mimeType();
            if (realmGet$mimeType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mimeTypeIndex, rowIndex, realmGet$mimeType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mimeTypeIndex, rowIndex, false);
            }
        }
    }

    /**
     * Overwrites the row behind realmObject with all 32 values from newObject and returns
     * realmObject itself. Values are staged in a new OsObjectBuilder with the same per-type calls
     * as copy, and builder.V0() then applies them. No new proxy or row is made here, and cache is
     * not touched.
     */
    static LiveTickerEntry update(Realm realm, LiveTickerEntryColumnInfo columnInfo, LiveTickerEntry realmObject, LiveTickerEntry newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.g1(LiveTickerEntry.class);
        // The builder is bound to the table and the caller's flags, as in copy.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // The id is staged as well, with the same value copyOrUpdate used to find the row, so the
        // key does not change.
        builder.P0(columnInfo.idIndex, newObject.realmGet$id());
        builder.P0(columnInfo.timestampIndex, newObject.realmGet$timestamp());
        builder.P0(columnInfo.creationTimeIndex, newObject.realmGet$creationTime());
        builder.C0(columnInfo.employeeNoIndex, newObject.realmGet$employeeNo());
        builder.P0(columnInfo.actionIndex, newObject.realmGet$action());
        builder.P0(columnInfo.descriptionIndex, newObject.realmGet$description());
        builder.P0(columnInfo.originIndex, newObject.realmGet$origin());
        builder.P0(columnInfo.targetIdIndex, newObject.realmGet$targetId());
        builder.C0(columnInfo.relatedProjectIndex, newObject.realmGet$relatedProject());
        builder.B0(columnInfo.relatedProjectFiscalYearIndex, newObject.realmGet$relatedProjectFiscalYear());
        builder.C0(columnInfo.relatedWorkingOrderIndex, newObject.realmGet$relatedWorkingOrder());
        builder.C0(columnInfo.relatedQuotationRequestIndex, newObject.realmGet$relatedQuotationRequest());
        builder.C0(columnInfo.relatedEmployeeIndex, newObject.realmGet$relatedEmployee());
        builder.C0(columnInfo.relatedResourceIndex, newObject.realmGet$relatedResource());
        builder.C0(columnInfo.relatedFileIndex, newObject.realmGet$relatedFile());
        builder.C0(columnInfo.relatedChatRoomIdIndex, newObject.realmGet$relatedChatRoomId());
        builder.P0(columnInfo.relatedFileUploadTimeIndex, newObject.realmGet$relatedFileUploadTime());
        builder.P0(columnInfo.relatedTaskIndex, newObject.realmGet$relatedTask());
        builder.P0(columnInfo.projectNameIndex, newObject.realmGet$projectName());
        builder.P0(columnInfo.searchNameIndex, newObject.realmGet$searchName());
        builder.P0(columnInfo.filePathIndex, newObject.realmGet$filePath());
        builder.P0(columnInfo.thumbPathIndex, newObject.realmGet$thumbPath());
        builder.C0(columnInfo.relatedCustomerIndex, newObject.realmGet$relatedCustomer());
        builder.P0(columnInfo.fileDescriptionIndex, newObject.realmGet$fileDescription());
        builder.P0(columnInfo.quotationRequestNameIndex, newObject.realmGet$quotationRequestName());
        builder.C0(columnInfo.relatedCommentIndex, newObject.realmGet$relatedComment());
        builder.P0(columnInfo.clientApplicationIndex, newObject.realmGet$clientApplication());
        builder.P0(columnInfo.employeeDisplayNameIndex, newObject.realmGet$employeeDisplayName());
        builder.P0(columnInfo.relatedScaffoldIdIndex, newObject.realmGet$relatedScaffoldId());
        builder.P0(columnInfo.relatedScaffoldNameIndex, newObject.realmGet$relatedScaffoldName());
        builder.p0(columnInfo.isSyncedIndex, newObject.realmGet$isSynced());
        builder.P0(columnInfo.mimeTypeIndex, newObject.realmGet$mimeType());

        // The staged values are applied here, with V0 instead of the T0 that copy uses to produce
        // a new row.
        builder.V0();
        // The proxy passed in is returned, bound to the same row copyOrUpdate found.
        return realmObject;
    }

    /**
     * Builds a one-line dump of all 32 fields in schema order, for example LiveTickerEntry =
     * proxy[{id:a1},{timestamp:null},...,{mimeType:null}]. Null strings appear as the text null,
     * and numbers and the boolean appear as Java prints them.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first, so no getter runs on an object that RealmObject.isValid rejects, and such
        // objects print only Invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The prefix is fixed, so the text does not show which realm or row key the proxy is bound
        // to.
        StringBuilder stringBuilder = new StringBuilder("LiveTickerEntry = proxy[");
        stringBuilder.append("{id:");
        // Each string getter is called twice, once for the null test and once for the value, so
        // every string field costs two row reads.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp:");
        stringBuilder.append(realmGet$timestamp() != null ? realmGet$timestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creationTime:");
        stringBuilder.append(realmGet$creationTime() != null ? realmGet$creationTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{employeeNo:");
        // Primitive getters are appended directly, with no null test.
        stringBuilder.append(realmGet$employeeNo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{action:");
        stringBuilder.append(realmGet$action() != null ? realmGet$action() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{origin:");
        stringBuilder.append(realmGet$origin() != null ? realmGet$origin() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetId:");
        stringBuilder.append(realmGet$targetId() != null ? realmGet$targetId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relatedProject:");
        stringBuilder.append(realmGet$relatedProject());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relatedProjectFiscalYear:");
        // The fiscal year prints the int after the getter's narrowing cast, so a stored 4294967298
        // shows as 2.
        stringBuilder.append(realmGet$relatedProjectFiscalYear());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relatedWorkingOrder:");
        stringBuilder.append(realmGet$relatedWorkingOrder());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relatedQuotationRequest:");
        stringBuilder.append(realmGet$relatedQuotationRequest());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relatedEmployee:");
        stringBuilder.append(realmGet$relatedEmployee());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relatedResource:");
        stringBuilder.append(realmGet$relatedResource());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relatedFile:");
        stringBuilder.append(realmGet$relatedFile());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relatedChatRoomId:");
        stringBuilder.append(realmGet$relatedChatRoomId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relatedFileUploadTime:");
        stringBuilder.append(realmGet$relatedFileUploadTime() != null ? realmGet$relatedFileUploadTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relatedTask:");
        stringBuilder.append(realmGet$relatedTask() != null ? realmGet$relatedTask() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{projectName:");
        stringBuilder.append(realmGet$projectName() != null ? realmGet$projectName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{searchName:");
        stringBuilder.append(realmGet$searchName() != null ? realmGet$searchName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{filePath:");
        stringBuilder.append(realmGet$filePath() != null ? realmGet$filePath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thumbPath:");
        stringBuilder.append(realmGet$thumbPath() != null ? realmGet$thumbPath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relatedCustomer:");
        stringBuilder.append(realmGet$relatedCustomer());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileDescription:");
        stringBuilder.append(realmGet$fileDescription() != null ? realmGet$fileDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quotationRequestName:");
        stringBuilder.append(realmGet$quotationRequestName() != null ? realmGet$quotationRequestName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relatedComment:");
        stringBuilder.append(realmGet$relatedComment());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{clientApplication:");
        stringBuilder.append(realmGet$clientApplication() != null ? realmGet$clientApplication() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{employeeDisplayName:");
        stringBuilder.append(realmGet$employeeDisplayName() != null ? realmGet$employeeDisplayName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relatedScaffoldId:");
        stringBuilder.append(realmGet$relatedScaffoldId() != null ? realmGet$relatedScaffoldId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relatedScaffoldName:");
        stringBuilder.append(realmGet$relatedScaffoldName() != null ? realmGet$relatedScaffoldName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSynced:");
        // The boolean prints as true or false.
        stringBuilder.append(realmGet$isSynced());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mimeType:");
        stringBuilder.append(realmGet$mimeType() != null ? realmGet$mimeType() : "null");
        stringBuilder.append("}");
        // The closing bracket follows mimeType with no trailing comma, since commas are appended
        // only between fields.
        stringBuilder.append("]");
        // The string is built fresh on every call, and each field is read from the row at that
        // moment.
        return stringBuilder.toString();
    }
}
