/*
 * Maps the ProjectEntry model onto a Realm table row. A nested column-info class resolves each
 * property name to a column index, and the realmGet$ and realmSet$ overrides read and write the
 * bound row through proxyState. Whole object graphs are written by static helpers along one of
 * three routes. copy, copyOrUpdate and update go through an OsObjectBuilder and return managed
 * proxies; insert, insertOrUpdate and their list forms write through Table native calls and return
 * row indexes; createDetachedCopy goes the other way and builds plain ProjectEntry objects up to a
 * depth limit. Every graph walk shares a caller-supplied identity map, so an object reached twice
 * in one walk, including a project listed among its own children, is handled once.
 */
package io.realm;

import de.velnenia.scaffolding.app.database.ParticipantEntry;
import de.velnenia.scaffolding.app.database.PartnerRelationEntry;
import de.velnenia.scaffolding.app.database.ProjectEntry;
import de.velnenia.scaffolding.app.database.ProjectQrCodeEntry;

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
 * Subclasses ProjectEntry and implements RealmObjectProxy so that every realmGet$ and realmSet$
 * accessor of the model reads or writes a table row instead of a Java field. In this class,
 * instances are created in copyOrUpdate and newProxyInstance. Each time, the BaseRealm.K context
 * that b() reads is filled just before construction, and a() is called on it right after.
 */
public class de_velnenia_scaffolding_app_database_ProjectEntryRealmProxy extends ProjectEntry
    implements RealmObjectProxy {

    /**
     * Caches the column index of each ProjectEntry property so accessors can index straight into
     * the row without looking up names. A proxy keeps the instance it receives in b() and reads
     * every index field from it. Each field name is the property name plus Index, except
     * projectTypeIndex, whose column is "_projectType".
     */
    static final class ProjectEntryColumnInfo extends ColumnInfo {
        /**
         * Column of the integer id. copyOrUpdate, insert, insertOrUpdate and both list variants
         * search this column to decide between reusing a row and creating one. It is also the one
         * column that realmSet$id never writes.
         */
        long idIndex;
        long nameIndex;
        long startDateIndex;
        long knrIndex;
        long addressIndex;
        long postalCodeIndex;
        long cityIndex;
        long siteNameIndex;
        long salutationIndex;
        long knameIndex;
        long customerNameIndex;
        long contactPersonIndex;
        long phoneIndex;
        long mobileIndex;
        /**
         * Boolean column. The insert paths write it with nativeSetBoolean, the builder paths with
         * p0 and the setter with K or g, and the getter reads it back with n().
         */
        long isFrameContractIndex;
        long infoIndex;
        /**
         * Integer column that the getter narrows from long to int, like knr.
         */
        long stateIndex;
        long externalProjectNumberIndex;
        long colorIndex;
        long preplannedStaffIndex;
        long activeStaffIndex;
        /**
         * Long column: it is read and written at full 64-bit width, with no narrowing to int.
         */
        long lastCommentPnrIndex;
        long lastCommentNameIndex;
        long lastCommentTextIndex;
        long lastCommentTypeIndex;
        long lastCommentTimestampIndex;
        /**
         * Link-list column pointing at PartnerRelationEntry rows. No scalar getter reads it:
         * realmGet$partners wraps it in a RealmList, and the insert paths open it as an OsList on
         * the row.
         */
        long partnersIndex;
        long hasSubProjectsIndex;
        long hasActiveSubProjectsIndex;
        long lastSyncedIndex;
        long lastMediaSyncedIndex;
        long technicalContactKeyIndex;
        long participantsIndex;
        /**
         * Plain integer column. It is stored and read independently of the "parent" results that
         * realmGet$parent computes from children links.
         */
        long parentIdIndex;
        /**
         * Link-list column whose targets are rows of this same ProjectEntry table.
         */
        long childrenIndex;
        long lastEditedOnIndex;
        long chatMessagesCountIndex;
        long filesCountIndex;
        long documentsCountIndex;
        /**
         * List of Long values, opened with RealmFieldType.INTEGER_LIST in the accessors. Its
         * elements may be null, and every writer handles a null element with a separate call from
         * the one used for a value.
         */
        long labelIdsIndex;
        /**
         * List of String values, opened with RealmFieldType.STRING_LIST. Like labelIds, every
         * setter and insertOrUpdate write it whole, with no element-by-element overwrite path.
         */
        long codesIndex;
        /**
         * Link-list column to ProjectQrCodeEntry rows, handled by every method exactly like
         * partners.
         */
        long subProjectCodesIndex;
        /**
         * Nullable Double column. The getter returns null before reading a value when v() is true
         * for it, and the schema flags it like the String columns rather than like the primitive
         * ones.
         */
        long gpsLatIndex;
        long gpsLongIndex;
        long fiscalYearIndex;
        /**
         * Points at the column named "_projectType", with a leading underscore. Code that derives
         * column names from these field names must add the underscore back for this one field.
         */
        long projectTypeIndex;
        long statusEnumIndex;

        /**
         * Resolves every index from the "ProjectEntry" object schema in the given OsSchemaInfo.
         * The 47 passed to super equals the count of index fields declared above. Adding a
         * property to the model therefore means adding a field, a lookup here, a copy line in c()
         * and raising that count.
         */
        ProjectEntryColumnInfo(OsSchemaInfo schemaInfo) {
            super(47);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ProjectEntry");
            // Each returned long is stored in the matching field, and the scalar accessors never
            // look a name up again. A field left unassigned here keeps the Java default of 0.
            this.idIndex = this.b("id", "id", objectSchemaInfo);
            this.nameIndex = this.b("name", "name", objectSchemaInfo);
            this.startDateIndex = this.b("startDate", "startDate", objectSchemaInfo);
            this.knrIndex = this.b("knr", "knr", objectSchemaInfo);
            this.addressIndex = this.b("address", "address", objectSchemaInfo);
            this.postalCodeIndex = this.b("postalCode", "postalCode", objectSchemaInfo);
            this.cityIndex = this.b("city", "city", objectSchemaInfo);
            this.siteNameIndex = this.b("siteName", "siteName", objectSchemaInfo);
            this.salutationIndex = this.b("salutation", "salutation", objectSchemaInfo);
            this.knameIndex = this.b("kname", "kname", objectSchemaInfo);
            this.customerNameIndex = this.b("customerName", "customerName", objectSchemaInfo);
            this.contactPersonIndex = this.b("contactPerson", "contactPerson", objectSchemaInfo);
            this.phoneIndex = this.b("phone", "phone", objectSchemaInfo);
            this.mobileIndex = this.b("mobile", "mobile", objectSchemaInfo);
            this.isFrameContractIndex = this.b("isFrameContract", "isFrameContract", objectSchemaInfo);
            this.infoIndex = this.b("info", "info", objectSchemaInfo);
            this.stateIndex = this.b("state", "state", objectSchemaInfo);
            this.externalProjectNumberIndex = this.b("externalProjectNumber", "externalProjectNumber", objectSchemaInfo);
            this.colorIndex = this.b("color", "color", objectSchemaInfo);
            this.preplannedStaffIndex = this.b("preplannedStaff", "preplannedStaff", objectSchemaInfo);
            this.activeStaffIndex = this.b("activeStaff", "activeStaff", objectSchemaInfo);
            this.lastCommentPnrIndex = this.b("lastCommentPnr", "lastCommentPnr", objectSchemaInfo);
            this.lastCommentNameIndex = this.b("lastCommentName", "lastCommentName", objectSchemaInfo);
            this.lastCommentTextIndex = this.b("lastCommentText", "lastCommentText", objectSchemaInfo);
            this.lastCommentTypeIndex = this.b("lastCommentType", "lastCommentType", objectSchemaInfo);
            this.lastCommentTimestampIndex = this.b("lastCommentTimestamp", "lastCommentTimestamp", objectSchemaInfo);
            this.partnersIndex = this.b("partners", "partners", objectSchemaInfo);
            this.hasSubProjectsIndex = this.b("hasSubProjects", "hasSubProjects", objectSchemaInfo);
            this.hasActiveSubProjectsIndex = this.b("hasActiveSubProjects", "hasActiveSubProjects", objectSchemaInfo);
            this.lastSyncedIndex = this.b("lastSynced", "lastSynced", objectSchemaInfo);
            this.lastMediaSyncedIndex = this.b("lastMediaSynced", "lastMediaSynced", objectSchemaInfo);
            this.technicalContactKeyIndex = this.b("technicalContactKey", "technicalContactKey", objectSchemaInfo);
            this.participantsIndex = this.b("participants", "participants", objectSchemaInfo);
            this.parentIdIndex = this.b("parentId", "parentId", objectSchemaInfo);
            this.childrenIndex = this.b("children", "children", objectSchemaInfo);
            this.lastEditedOnIndex = this.b("lastEditedOn", "lastEditedOn", objectSchemaInfo);
            this.chatMessagesCountIndex = this.b("chatMessagesCount", "chatMessagesCount", objectSchemaInfo);
            this.filesCountIndex = this.b("filesCount", "filesCount", objectSchemaInfo);
            this.documentsCountIndex = this.b("documentsCount", "documentsCount", objectSchemaInfo);
            this.labelIdsIndex = this.b("labelIds", "labelIds", objectSchemaInfo);
            this.codesIndex = this.b("codes", "codes", objectSchemaInfo);
            this.subProjectCodesIndex = this.b("subProjectCodes", "subProjectCodes", objectSchemaInfo);
            this.gpsLatIndex = this.b("gpsLat", "gpsLat", objectSchemaInfo);
            this.gpsLongIndex = this.b("gpsLong", "gpsLong", objectSchemaInfo);
            this.fiscalYearIndex = this.b("fiscalYear", "fiscalYear", objectSchemaInfo);
            // The only column whose name differs from its field name: the string keeps the
            // underscore of the realmGet$_projectType accessor.
            this.projectTypeIndex = this.b("_projectType", "_projectType", objectSchemaInfo);
            this.statusEnumIndex = this.b("statusEnum", "statusEnum", objectSchemaInfo);
            // Registers a "parent" entry tied to the "children" property of ProjectEntry instead
            // of resolving an index. realmGet$parent queries through "children" for it, and there
            // is no parentIndex field, no realmSet$parent and no line for it in c().
            this.a(schemaInfo, "parent", "ProjectEntry", "children");
        }

        @Override
        protected final void c(final ColumnInfo src, final ColumnInfo dst) {
            final ProjectEntryColumnInfo srcInfo = (ProjectEntryColumnInfo) src;
            final ProjectEntryColumnInfo dstInfo = (ProjectEntryColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.startDateIndex = srcInfo.startDateIndex;
            dstInfo.knrIndex = srcInfo.knrIndex;
            dstInfo.addressIndex = srcInfo.addressIndex;
            dstInfo.postalCodeIndex = srcInfo.postalCodeIndex;
            dstInfo.cityIndex = srcInfo.cityIndex;
            dstInfo.siteNameIndex = srcInfo.siteNameIndex;
            dstInfo.salutationIndex = srcInfo.salutationIndex;
            dstInfo.knameIndex = srcInfo.knameIndex;
            dstInfo.customerNameIndex = srcInfo.customerNameIndex;
            dstInfo.contactPersonIndex = srcInfo.contactPersonIndex;
            dstInfo.phoneIndex = srcInfo.phoneIndex;
            dstInfo.mobileIndex = srcInfo.mobileIndex;
            dstInfo.isFrameContractIndex = srcInfo.isFrameContractIndex;
            dstInfo.infoIndex = srcInfo.infoIndex;
            dstInfo.stateIndex = srcInfo.stateIndex;
            dstInfo.externalProjectNumberIndex = srcInfo.externalProjectNumberIndex;
            dstInfo.colorIndex = srcInfo.colorIndex;
            dstInfo.preplannedStaffIndex = srcInfo.preplannedStaffIndex;
            dstInfo.activeStaffIndex = srcInfo.activeStaffIndex;
            dstInfo.lastCommentPnrIndex = srcInfo.lastCommentPnrIndex;
            dstInfo.lastCommentNameIndex = srcInfo.lastCommentNameIndex;
            dstInfo.lastCommentTextIndex = srcInfo.lastCommentTextIndex;
            dstInfo.lastCommentTypeIndex = srcInfo.lastCommentTypeIndex;
            dstInfo.lastCommentTimestampIndex = srcInfo.lastCommentTimestampIndex;
            dstInfo.partnersIndex = srcInfo.partnersIndex;
            dstInfo.hasSubProjectsIndex = srcInfo.hasSubProjectsIndex;
            dstInfo.hasActiveSubProjectsIndex = srcInfo.hasActiveSubProjectsIndex;
            dstInfo.lastSyncedIndex = srcInfo.lastSyncedIndex;
            dstInfo.lastMediaSyncedIndex = srcInfo.lastMediaSyncedIndex;
            dstInfo.technicalContactKeyIndex = srcInfo.technicalContactKeyIndex;
            dstInfo.participantsIndex = srcInfo.participantsIndex;
            dstInfo.parentIdIndex = srcInfo.parentIdIndex;
            dstInfo.childrenIndex = srcInfo.childrenIndex;
            dstInfo.lastEditedOnIndex = srcInfo.lastEditedOnIndex;
            dstInfo.chatMessagesCountIndex = srcInfo.chatMessagesCountIndex;
            dstInfo.filesCountIndex = srcInfo.filesCountIndex;
            dstInfo.documentsCountIndex = srcInfo.documentsCountIndex;
            dstInfo.labelIdsIndex = srcInfo.labelIdsIndex;
            dstInfo.codesIndex = srcInfo.codesIndex;
            dstInfo.subProjectCodesIndex = srcInfo.subProjectCodesIndex;
            dstInfo.gpsLatIndex = srcInfo.gpsLatIndex;
            dstInfo.gpsLongIndex = srcInfo.gpsLongIndex;
            dstInfo.fiscalYearIndex = srcInfo.fiscalYearIndex;
            dstInfo.projectTypeIndex = srcInfo.projectTypeIndex;
            dstInfo.statusEnumIndex = srcInfo.statusEnumIndex;
        }
    }

    /**
     * Column indexes for this proxy's table. They are taken from the context in b() and never
     * reassigned afterwards, because b() returns early once proxyState is set.
     */
    private ProjectEntryColumnInfo columnInfo;
    /**
     * Null until b() runs, and b() uses that null as its run-once guard. Every accessor
     * dereferences this field without a check, so an accessor called while it is still null throws
     * NullPointerException.
     */
    private ProxyState<ProjectEntry> proxyState;
    /**
     * RealmList over the partners link list, created on first use. The first realmGet$partners
     * call stores it and every later call returns the same instance. Nothing in this class resets
     * it, so it stays tied to the OsList obtained on that first call.
     */
    private RealmList<PartnerRelationEntry> partnersCache;
    /**
     * Same lazy, never-reset cache as partnersCache, for the participants link list.
     */
    private RealmList<ParticipantEntry> participantsCache;
    /**
     * Lazy cache for the children link list. realmSet$children writes through an OsList fetched
     * from the row on each call, not through this field.
     */
    private RealmList<ProjectEntry> childrenCache;
    /**
     * Results of the "parent" query. They are created on the first realmGet$parent call and
     * returned on every later one.
     */
    private RealmResults<ProjectEntry> parentResults;
    /**
     * Lazy cache for the integer list. realmSet$labelIds writes through an OsList fetched from the
     * row on each call instead of updating this field.
     */
    private RealmList<Long> labelIdsCache;
    /**
     * Lazy cache for the string list, built like labelIdsCache but with
     * RealmFieldType.STRING_LIST.
     */
    private RealmList<String> codesCache;
    /**
     * Lazy cache for the ProjectQrCodeEntry link list, built the same way as partnersCache.
     */
    private RealmList<ProjectQrCodeEntry> subProjectCodesCache;
    /**
     * Built once, when the class is initialised, by createExpectedObjectSchemaInfo.
     * getExpectedObjectSchemaInfo returns it unchanged, and it does not depend on any realm
     * instance.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * proxyState has no field initializer, so a value assigned by b() before this body runs
     * survives into it. If the field is still null here, p() throws NullPointerException and the
     * object is never usable.
     */
    de_velnenia_scaffolding_app_database_ProjectEntryRealmProxy() {
        proxyState.p();
    }

    /**
     * Binds this proxy to the context currently held in BaseRealm.K. It takes the column info,
     * creates a ProxyState for this object and copies four more context values into it. The early
     * return makes every later call a no-op, so the state from the first call is kept for the
     * object's whole life.
     */
    @Override
    public void b() {
        if (proxyState != null) {
            return;
        }
        // K is read on each call and must already hold the values for this object. The callers in
        // this class fill it with g(...) just before the constructor and call a() on it right
        // after.
        final BaseRealm.RealmObjectContext context = BaseRealm.K.get();
        // The cast assumes the context carries a ProjectEntryColumnInfo; a context prepared for
        // another model class makes it throw ClassCastException.
        columnInfo = (ProjectEntryColumnInfo) context.c();
        proxyState = new ProxyState<ProjectEntry>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$id() {
        // Each getter first calls h() on the BaseRealm from proxyState.f() and only then reads the
        // Row from proxyState.g(), so no column is read if h() throws. Integer columns are read as
        // long through p(), and the id is returned at full width.
        proxyState.f().h();
        return (long) proxyState.g().p(columnInfo.idIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$name() {
        proxyState.f().h();
        // String values are read through K with the column index. No null check is made here;
        // toString guards every String getter against null itself.
        return proxyState.g().K(columnInfo.nameIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$startDate() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().K(columnInfo.startDateIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$knr() {
        proxyState.f().h();
        // The column is read as a long and narrowed to int, which keeps only the low 32 bits: a
        // stored 4294967297 comes back as 1. The same narrowing applies to state,
        // chatMessagesCount, filesCount, documentsCount, fiscalYear and _projectType.
        return (int) proxyState.g().p(columnInfo.knrIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$address() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().K(columnInfo.addressIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$postalCode() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().K(columnInfo.postalCodeIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$city() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().K(columnInfo.cityIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$siteName() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().K(columnInfo.siteNameIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$salutation() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().K(columnInfo.salutationIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$kname() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().K(columnInfo.knameIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$customerName() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().K(columnInfo.customerNameIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$contactPerson() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().K(columnInfo.contactPersonIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$phone() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().K(columnInfo.phoneIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$mobile() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().K(columnInfo.mobileIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isFrameContract() {
        proxyState.f().h();
        // Booleans are read through n() rather than p(); the (boolean) cast only restates the
        // type.
        return (boolean) proxyState.g().n(columnInfo.isFrameContractIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$info() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().K(columnInfo.infoIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$state() {
        proxyState.f().h();
        // Narrowed from long like knr, so only values that fit in 32 bits come back exactly as
        // stored.
        return (int) proxyState.g().p(columnInfo.stateIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$externalProjectNumber() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().K(columnInfo.externalProjectNumberIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$color() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().K(columnInfo.colorIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$preplannedStaff() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().K(columnInfo.preplannedStaffIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$activeStaff() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().K(columnInfo.activeStaffIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$lastCommentPnr() {
        proxyState.f().h();
        // Returned as the full long from p(), with no narrowing, as are technicalContactKey and
        // parentId.
        return (long) proxyState.g().p(columnInfo.lastCommentPnrIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$lastCommentName() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().K(columnInfo.lastCommentNameIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$lastCommentText() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().K(columnInfo.lastCommentTextIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$lastCommentType() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().K(columnInfo.lastCommentTypeIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$lastCommentTimestamp() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().K(columnInfo.lastCommentTimestampIndex);
    }

    @Override
    public RealmList<PartnerRelationEntry> realmGet$partners() {
        // h() runs before the cache is consulted, so even a cached list is never returned without
        // that call.
        proxyState.f().h();
        // use the cached value if available
        if (partnersCache != null) {
            return partnersCache;
        } else {
            // Reached only on the first call. The OsList comes from the row's s() for the partners
            // index and is wrapped with the element class and the BaseRealm from f(). The wrapper
            // is kept in partnersCache for later calls.
            OsList osList = proxyState.g().s(columnInfo.partnersIndex);
            partnersCache = new RealmList<PartnerRelationEntry>(PartnerRelationEntry.class, osList, proxyState.f());
            return partnersCache;
        }
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$hasSubProjects() {
        proxyState.f().h();
        // Read through n() like isFrameContract; nothing in this class derives it from the
        // children list.
        return (boolean) proxyState.g().n(columnInfo.hasSubProjectsIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$hasActiveSubProjects() {
        proxyState.f().h();
        return (boolean) proxyState.g().n(columnInfo.hasActiveSubProjectsIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$lastSynced() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().K(columnInfo.lastSyncedIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$lastMediaSynced() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().K(columnInfo.lastMediaSyncedIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$technicalContactKey() {
        proxyState.f().h();
        return (long) proxyState.g().p(columnInfo.technicalContactKeyIndex);
    }

    @Override
    public RealmList<ParticipantEntry> realmGet$participants() {
        // Same build-once pattern as realmGet$partners. h() runs first, then the cached RealmList
        // is returned if present, otherwise a new wrapper over g().s(participantsIndex) with
        // ParticipantEntry as the element class.
        proxyState.f().h();
        // use the cached value if available
        if (participantsCache != null) {
            return participantsCache;
        } else {
            OsList osList = proxyState.g().s(columnInfo.participantsIndex);
            participantsCache = new RealmList<ParticipantEntry>(ParticipantEntry.class, osList, proxyState.f());
            return participantsCache;
        }
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$parentId() {
        proxyState.f().h();
        // Plain integer column, read without any reference to the "parent" results or the children
        // lists.
        return (long) proxyState.g().p(columnInfo.parentIdIndex);
    }

    @Override
    public RealmList<ProjectEntry> realmGet$children() {
        proxyState.f().h();
        // use the cached value if available
        if (childrenCache != null) {
            return childrenCache;
        } else {
            // The element class is ProjectEntry itself, so a project's children are rows of this
            // same table. Nothing here prevents the list from containing this very project.
            OsList osList = proxyState.g().s(columnInfo.childrenIndex);
            childrenCache = new RealmList<ProjectEntry>(ProjectEntry.class, osList, proxyState.f());
            return childrenCache;
        }
    }

    @Override
    public RealmResults<ProjectEntry> realmGet$parent() {
        // Unlike the other getters, this one keeps the BaseRealm in a local because it is needed
        // both for h() and for building the results. F() is called on the row on every call, even
        // when the results are already cached.
        final BaseRealm realm$realm = proxyState.f();
        realm$realm.h();
        proxyState.g().F();
        if (parentResults == null) {
            // Built once from the realm, this row, the ProjectEntry class and the property name
            // "children", matching the "parent" entry registered in the column info and in the
            // schema. Later calls return the same RealmResults.
            parentResults = RealmResults.m(realm$realm, proxyState.g(), ProjectEntry.class, "children");
        }
        return parentResults;
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$lastEditedOn() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().K(columnInfo.lastEditedOnIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$chatMessagesCount() {
        proxyState.f().h();
        // Read as long and narrowed to int like knr; filesCount and documentsCount below follow
        // the same pattern.
        return (int) proxyState.g().p(columnInfo.chatMessagesCountIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$filesCount() {
        proxyState.f().h();
        return (int) proxyState.g().p(columnInfo.filesCountIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$documentsCount() {
        proxyState.f().h();
        return (int) proxyState.g().p(columnInfo.documentsCountIndex);
    }

    @Override
    public RealmList<Long> realmGet$labelIds() {
        // Built with L() and RealmFieldType.INTEGER_LIST instead of s(), since the elements are
        // Long values rather than links. The wrapper is typed with Long.class and cached in
        // labelIdsCache.
        proxyState.f().h();
        // use the cached value if available
        if (labelIdsCache != null) {
            return labelIdsCache;
        } else {
            OsList osList = proxyState.g().L(columnInfo.labelIdsIndex, RealmFieldType.INTEGER_LIST);
            labelIdsCache = new RealmList<Long>(Long.class, osList, proxyState.f());
            return labelIdsCache;
        }
    }

    @Override
    public RealmList<String> realmGet$codes() {
        proxyState.f().h();
        // use the cached value if available
        if (codesCache != null) {
            return codesCache;
        } else {
            // Opened with RealmFieldType.STRING_LIST and wrapped with String.class; like the other
            // lists it is created once and then cached.
            OsList osList = proxyState.g().L(columnInfo.codesIndex, RealmFieldType.STRING_LIST);
            codesCache = new RealmList<String>(String.class, osList, proxyState.f());
            return codesCache;
        }
    }

    @Override
    public RealmList<ProjectQrCodeEntry> realmGet$subProjectCodes() {
        proxyState.f().h();
        // use the cached value if available
        if (subProjectCodesCache != null) {
            return subProjectCodesCache;
        } else {
            // A link list like partners, wrapped with ProjectQrCodeEntry.class and cached in
            // subProjectCodesCache.
            OsList osList = proxyState.g().s(columnInfo.subProjectCodesIndex);
            subProjectCodesCache = new RealmList<ProjectQrCodeEntry>(ProjectQrCodeEntry.class, osList, proxyState.f());
            return subProjectCodesCache;
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Double realmGet$gpsLat() {
        proxyState.f().h();
        // When v() is true for the column, the getter returns null and G() is not called.
        // Otherwise G() supplies the value, boxed to Double.
        if (proxyState.g().v(columnInfo.gpsLatIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.g().G(columnInfo.gpsLatIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public Double realmGet$gpsLong() {
        proxyState.f().h();
        // Same two-step read as gpsLat: v() decides the null case before G() is called.
        if (proxyState.g().v(columnInfo.gpsLongIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.g().G(columnInfo.gpsLongIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$fiscalYear() {
        proxyState.f().h();
        // Narrowed from long to int like knr.
        return (int) proxyState.g().p(columnInfo.fiscalYearIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$_projectType() {
        proxyState.f().h();
        // Reads through projectTypeIndex, the column named "_projectType".
        return (int) proxyState.g().p(columnInfo.projectTypeIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$statusEnum() {
        proxyState.f().h();
        // Last String column; like the others, it is returned without a null check.
        return (java.lang.String) proxyState.g().K(columnInfo.statusEnumIndex);
    }

    @Override
    public void realmSet$id(long value) {
        // The value is never stored. When i() is true the call returns without doing anything.
        // When i() is false, h() runs and then a RealmException is thrown, because id is the
        // primary key that copyOrUpdate and the insert paths match rows on.
        if (!proxyState.i()) {
            proxyState.f().h();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public void realmSet$name(String value) {
        // Picks one of two write routes by proxyState.i(). When i() is true, the write is skipped
        // if d() is false; otherwise it goes through row.f() with the row index from R() and a
        // final true. When i() is false, h() runs first and the write goes through the Row itself.
        // In both routes a null value takes its own call, P() or C(), instead of Q() or d().
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // The Row is fetched once and used twice: for row.f() and for its R() index.
            final Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.nameIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.nameIndex, row.R(), value, true);
            }
        } else {
            // The same h() call the getters make, placed before the write so the column is left
            // unchanged if h() throws.
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.nameIndex);
            } else {
                proxyState.g().d(columnInfo.nameIndex, value);
            }
        }
    }

    @Override
    public void realmSet$startDate(String value) {
        // Same two routes as realmSet$name, for the startDate column. Null goes through P() or
        // C(), and any other string through Q() or d().
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.startDateIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.startDateIndex, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.startDateIndex);
            } else {
                proxyState.g().d(columnInfo.startDateIndex, value);
            }
        }
    }

    @Override
    public void realmSet$knr(int value) {
        // An int has no null case, so each route makes a single write: O() on row.f() when i() is
        // true, t() on the Row when it is false. Zero is written as the number 0, like any other
        // value.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.f().O(columnInfo.knrIndex, row.R(), value, true);
        } else {
            proxyState.f().h();
            // When i() is false, h() runs first and then the Row's own t() stores the value.
            proxyState.g().t(columnInfo.knrIndex, value);
        }
    }

    @Override
    public void realmSet$address(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.addressIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.addressIndex, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.addressIndex);
            } else {
                proxyState.g().d(columnInfo.addressIndex, value);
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
                row.f().P(columnInfo.postalCodeIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.postalCodeIndex, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.postalCodeIndex);
            } else {
                proxyState.g().d(columnInfo.postalCodeIndex, value);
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
                row.f().P(columnInfo.cityIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.cityIndex, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.cityIndex);
            } else {
                proxyState.g().d(columnInfo.cityIndex, value);
            }
        }
    }

    @Override
    public void realmSet$siteName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.siteNameIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.siteNameIndex, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.siteNameIndex);
            } else {
                proxyState.g().d(columnInfo.siteNameIndex, value);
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
                row.f().P(columnInfo.salutationIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.salutationIndex, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.salutationIndex);
            } else {
                proxyState.g().d(columnInfo.salutationIndex, value);
            }
        }
    }

    @Override
    public void realmSet$kname(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.knameIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.knameIndex, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.knameIndex);
            } else {
                proxyState.g().d(columnInfo.knameIndex, value);
            }
        }
    }

    @Override
    public void realmSet$customerName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.customerNameIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.customerNameIndex, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.customerNameIndex);
            } else {
                proxyState.g().d(columnInfo.customerNameIndex, value);
            }
        }
    }

    @Override
    public void realmSet$contactPerson(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.contactPersonIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.contactPersonIndex, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.contactPersonIndex);
            } else {
                proxyState.g().d(columnInfo.contactPersonIndex, value);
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
                row.f().P(columnInfo.phoneIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.phoneIndex, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.phoneIndex);
            } else {
                proxyState.g().d(columnInfo.phoneIndex, value);
            }
        }
    }

    @Override
    public void realmSet$mobile(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.mobileIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.mobileIndex, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.mobileIndex);
            } else {
                proxyState.g().d(columnInfo.mobileIndex, value);
            }
        }
    }

    @Override
    public void realmSet$isFrameContract(boolean value) {
        // Boolean version of the same two routes: K() on row.f() or g() on the Row, with no null
        // branch because the parameter is a primitive.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.f().K(columnInfo.isFrameContractIndex, row.R(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().g(columnInfo.isFrameContractIndex, value);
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
                row.f().P(columnInfo.infoIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.infoIndex, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.infoIndex);
            } else {
                proxyState.g().d(columnInfo.infoIndex, value);
            }
        }
    }

    @Override
    public void realmSet$state(int value) {
        // Same single-write pattern as realmSet$knr; any int is accepted, with no range check.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.f().O(columnInfo.stateIndex, row.R(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().t(columnInfo.stateIndex, value);
        }
    }

    @Override
    public void realmSet$externalProjectNumber(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.externalProjectNumberIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.externalProjectNumberIndex, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.externalProjectNumberIndex);
            } else {
                proxyState.g().d(columnInfo.externalProjectNumberIndex, value);
            }
        }
    }

    @Override
    public void realmSet$color(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.colorIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.colorIndex, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.colorIndex);
            } else {
                proxyState.g().d(columnInfo.colorIndex, value);
            }
        }
    }

    @Override
    public void realmSet$preplannedStaff(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.preplannedStaffIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.preplannedStaffIndex, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.preplannedStaffIndex);
            } else {
                proxyState.g().d(columnInfo.preplannedStaffIndex, value);
            }
        }
    }

    @Override
    public void realmSet$activeStaff(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.activeStaffIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.activeStaffIndex, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.activeStaffIndex);
            } else {
                proxyState.g().d(columnInfo.activeStaffIndex, value);
            }
        }
    }

    @Override
    public void realmSet$lastCommentPnr(long value) {
        // Takes a long, so unlike the int setters the full 64-bit value reaches O() or t(), and
        // realmGet$lastCommentPnr returns it unchanged.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.f().O(columnInfo.lastCommentPnrIndex, row.R(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().t(columnInfo.lastCommentPnrIndex, value);
        }
    }

    @Override
    public void realmSet$lastCommentName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.lastCommentNameIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.lastCommentNameIndex, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.lastCommentNameIndex);
            } else {
                proxyState.g().d(columnInfo.lastCommentNameIndex, value);
            }
        }
    }

    @Override
    public void realmSet$lastCommentText(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.lastCommentTextIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.lastCommentTextIndex, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.lastCommentTextIndex);
            } else {
                proxyState.g().d(columnInfo.lastCommentTextIndex, value);
            }
        }
    }

    @Override
    public void realmSet$lastCommentType(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.lastCommentTypeIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.lastCommentTypeIndex, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.lastCommentTypeIndex);
            } else {
                proxyState.g().d(columnInfo.lastCommentTypeIndex, value);
            }
        }
    }

    @Override
    public void realmSet$lastCommentTimestamp(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.lastCommentTimestampIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.lastCommentTimestampIndex, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.lastCommentTimestampIndex);
            } else {
                proxyState.g().d(columnInfo.lastCommentTimestampIndex, value);
            }
        }
    }

    @Override
    public void realmSet$partners(RealmList<PartnerRelationEntry> value) {
        // When i() is true, the call returns early if d() is false or e() contains "partners".
        // Otherwise an unmanaged list is rebuilt: null items and managed items are kept as they
        // are, and every other item is replaced by what G0 on the realm returns for it. In both
        // routes, h() then runs and the stored list is written.
        if (proxyState.i()) {
            if (!proxyState.d() || proxyState.e().contains("partners")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                // The cast requires the proxy's realm to be a Realm; any other BaseRealm subtype
                // throws ClassCastException here.
                final Realm realm1 = (Realm) proxyState.f();
                final RealmList<PartnerRelationEntry> original = value;
                // A new list is built instead of changing the caller's list in place, so the
                // caller's unmanaged RealmList keeps its original items.
                value = new RealmList<PartnerRelationEntry>();
                for (PartnerRelationEntry item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm1.G0(item));
                    }
                }
            }
        }

        proxyState.f().h();
        OsList osList = proxyState.g().s(columnInfo.partnersIndex);
        // Example: with 3 stored links and 3 new items, positions 0, 1 and 2 are each replaced
        // through a0. With 3 stored and 2 new, or with a null value, the else branch calls N() and
        // then appends each item with m(). A null value returns right after N() and appends
        // nothing.
        if (value != null && value.size() == osList.d0()) {
            // Lists of equal length are overwritten element by element
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                PartnerRelationEntry linkedObject = value.get(i);
                // Each element goes through proxyState.c and is then cast to RealmObjectProxy to
                // read its row index, so every element must be a non-null proxy. A null or plain
                // object ends in an exception, after the items before it have already been
                // written.
                proxyState.c(linkedObject);
                // The value written is R() of the element's own Row, the same row index that
                // insert returns for an object that is already managed.
                osList.a0((long) i, ((RealmObjectProxy) linkedObject).c().g().R());
            }
        } else {
            osList.N();
            if (value == null) {
                return;
            }
            int objects = value.size();
            // m() is called once per element, in source order, after N() has run on the stored
            // list.
            for (int i = 0; i < objects; i++) {
                PartnerRelationEntry linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.m(((RealmObjectProxy) linkedObject).c().g().R());
            }
        }
    }

    @Override
    public void realmSet$hasSubProjects(boolean value) {
        // Stored as given; no code in this class computes this flag from the children list.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.f().K(columnInfo.hasSubProjectsIndex, row.R(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().g(columnInfo.hasSubProjectsIndex, value);
        }
    }

    @Override
    public void realmSet$hasActiveSubProjects(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.f().K(columnInfo.hasActiveSubProjectsIndex, row.R(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().g(columnInfo.hasActiveSubProjectsIndex, value);
        }
    }

    @Override
    public void realmSet$lastSynced(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.lastSyncedIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.lastSyncedIndex, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.lastSyncedIndex);
            } else {
                proxyState.g().d(columnInfo.lastSyncedIndex, value);
            }
        }
    }

    @Override
    public void realmSet$lastMediaSynced(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.lastMediaSyncedIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.lastMediaSyncedIndex, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.lastMediaSyncedIndex);
            } else {
                proxyState.g().d(columnInfo.lastMediaSyncedIndex, value);
            }
        }
    }

    @Override
    public void realmSet$technicalContactKey(long value) {
        // Full-width long like lastCommentPnr; no narrowing on either side.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.f().O(columnInfo.technicalContactKeyIndex, row.R(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().t(columnInfo.technicalContactKeyIndex, value);
        }
    }

    @Override
    public void realmSet$participants(RealmList<ParticipantEntry> value) {
        // Same guard, rebuild and write steps as realmSet$partners, applied to the participants
        // column and checked against the name "participants" in e().
        if (proxyState.i()) {
            if (!proxyState.d() || proxyState.e().contains("participants")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm1 = (Realm) proxyState.f();
                final RealmList<ParticipantEntry> original = value;
                value = new RealmList<ParticipantEntry>();
                for (ParticipantEntry item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm1.G0(item));
                    }
                }
            }
        }

        proxyState.f().h();
        OsList osList = proxyState.g().s(columnInfo.participantsIndex);
        if (value != null && value.size() == osList.d0()) {
            // Lists of equal length are overwritten element by element
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ParticipantEntry linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.a0((long) i, ((RealmObjectProxy) linkedObject).c().g().R());
            }
        } else {
            osList.N();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ParticipantEntry linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.m(((RealmObjectProxy) linkedObject).c().g().R());
            }
        }
    }

    @Override
    public void realmSet$parentId(long value) {
        // Writes only the integer column. The children lists of other projects, from which
        // realmGet$parent is computed, are left untouched.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.f().O(columnInfo.parentIdIndex, row.R(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().t(columnInfo.parentIdIndex, value);
        }
    }

    @Override
    public void realmSet$children(RealmList<ProjectEntry> value) {
        // Same steps as realmSet$partners, for the children column. Items are rows of this same
        // table, and nothing here rejects this project appearing in its own children.
        if (proxyState.i()) {
            if (!proxyState.d() || proxyState.e().contains("children")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm1 = (Realm) proxyState.f();
                final RealmList<ProjectEntry> original = value;
                value = new RealmList<ProjectEntry>();
                for (ProjectEntry item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm1.G0(item));
                    }
                }
            }
        }

        proxyState.f().h();
        OsList osList = proxyState.g().s(columnInfo.childrenIndex);
        if (value != null && value.size() == osList.d0()) {
            // Lists of equal length are overwritten element by element
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ProjectEntry linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.a0((long) i, ((RealmObjectProxy) linkedObject).c().g().R());
            }
        } else {
            osList.N();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ProjectEntry linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.m(((RealmObjectProxy) linkedObject).c().g().R());
            }
        }
    }

    @Override
    public void realmSet$lastEditedOn(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.lastEditedOnIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.lastEditedOnIndex, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.lastEditedOnIndex);
            } else {
                proxyState.g().d(columnInfo.lastEditedOnIndex, value);
            }
        }
    }

    @Override
    public void realmSet$chatMessagesCount(int value) {
        // Counts are stored as given, with no range check; a negative value is written as it is.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.f().O(columnInfo.chatMessagesCountIndex, row.R(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().t(columnInfo.chatMessagesCountIndex, value);
        }
    }

    @Override
    public void realmSet$filesCount(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.f().O(columnInfo.filesCountIndex, row.R(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().t(columnInfo.filesCountIndex, value);
        }
    }

    @Override
    public void realmSet$documentsCount(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.f().O(columnInfo.documentsCountIndex, row.R(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().t(columnInfo.documentsCountIndex, value);
        }
    }

    @Override
    public void realmSet$labelIds(RealmList<Long> value) {
        // Only the d() and e() guard applies when i() is true. No rebuild step is needed because
        // the elements are Long values, not objects to convert.
        if (proxyState.i()) {
            if (!proxyState.d() || proxyState.e().contains("labelIds")) {
                return;
            }
        }
        proxyState.f().h();
        OsList osList = proxyState.g().L(columnInfo.labelIdsIndex, RealmFieldType.INTEGER_LIST);
        // N() is called before any append, so there is no position-by-position overwrite as in the
        // link-list setters. For example, setting [1, null, 3] calls N(), then i(1), j() and i(3),
        // in that order.
        osList.N();
        // A null argument returns right after N(). An empty list reaches the loop and appends
        // nothing, so both cases end after the N() call.
        if (value == null) {
            return;
        }
        for (Long value1 : value) {
            if (value1 == null) {
                osList.j();
            } else {
                // The cast unboxes the Long; null elements never reach it because they go to j()
                // instead.
                osList.i((long) value1);
            }
        }
    }

    @Override
    public void realmSet$codes(RealmList<String> value) {
        // String version of realmSet$labelIds: N() first, then j() for each null element and n()
        // for each string, in list order.
        if (proxyState.i()) {
            if (!proxyState.d() || proxyState.e().contains("codes")) {
                return;
            }
        }
        proxyState.f().h();
        OsList osList = proxyState.g().L(columnInfo.codesIndex, RealmFieldType.STRING_LIST);
        osList.N();
        if (value == null) {
            return;
        }
        for (String value1 : value) {
            if (value1 == null) {
                osList.j();
            } else {
                osList.n(value1);
            }
        }
    }

    @Override
    public void realmSet$subProjectCodes(RealmList<ProjectQrCodeEntry> value) {
        // Same steps as realmSet$partners, for ProjectQrCodeEntry items and the name
        // "subProjectCodes".
        if (proxyState.i()) {
            if (!proxyState.d() || proxyState.e().contains("subProjectCodes")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm1 = (Realm) proxyState.f();
                final RealmList<ProjectQrCodeEntry> original = value;
                value = new RealmList<ProjectQrCodeEntry>();
                for (ProjectQrCodeEntry item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm1.G0(item));
                    }
                }
            }
        }

        proxyState.f().h();
        OsList osList = proxyState.g().s(columnInfo.subProjectCodesIndex);
        if (value != null && value.size() == osList.d0()) {
            // Lists of equal length are overwritten element by element
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ProjectQrCodeEntry linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.a0((long) i, ((RealmObjectProxy) linkedObject).c().g().R());
            }
        } else {
            osList.N();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ProjectQrCodeEntry linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.m(((RealmObjectProxy) linkedObject).c().g().R());
            }
        }
    }

    @Override
    public void realmSet$gpsLat(Double value) {
        // Nullable Double. When i() is true, a null goes to P() on row.f() and a number to L().
        // When i() is false, h() runs and the Row's own C() or P() is used. P() on the Row writes
        // the number, while P() on row.f() handles the null case.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.gpsLatIndex, row.R(), true);
            } else {
                row.f().L(columnInfo.gpsLatIndex, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            final Row row = proxyState.g();
            if (value == null) {
                row.C(columnInfo.gpsLatIndex);
            } else {
                row.P(columnInfo.gpsLatIndex, value);
            }
        }
    }

    @Override
    public void realmSet$gpsLong(Double value) {
        // Same split as realmSet$gpsLat, for the gpsLong column.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.gpsLongIndex, row.R(), true);
            } else {
                row.f().L(columnInfo.gpsLongIndex, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            final Row row = proxyState.g();
            if (value == null) {
                row.C(columnInfo.gpsLongIndex);
            } else {
                row.P(columnInfo.gpsLongIndex, value);
            }
        }
    }

    @Override
    public void realmSet$fiscalYear(int value) {
        // Single int write like realmSet$knr; no check on the year's range.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.f().O(columnInfo.fiscalYearIndex, row.R(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().t(columnInfo.fiscalYearIndex, value);
        }
    }

    @Override
    public void realmSet$_projectType(int value) {
        // Writes through projectTypeIndex, the field without the underscore, to the "_projectType"
        // column.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.f().O(columnInfo.projectTypeIndex, row.R(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().t(columnInfo.projectTypeIndex, value);
        }
    }

    @Override
    public void realmSet$statusEnum(String value) {
        // Same two String routes as realmSet$name; null goes through P() or C().
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.statusEnumIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.statusEnumIndex, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.statusEnumIndex);
            } else {
                proxyState.g().d(columnInfo.statusEnumIndex, value);
            }
        }
    }

    /**
     * Describes the table layout this class expects: the 47 properties in the order the fields are
     * declared, then the "parent" entry. Each property entry carries its type and flags.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 47 and the 1 match the 47 property calls below and the single "parent" entry added
        // at the end.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ProjectEntry", false, 47, 1);
        // id is the only property whose first flag is true, and it is the column that every lookup
        // by primary key uses.
        builder.c("", "id", RealmFieldType.INTEGER, true, false, true);
        // The third flag is false for every String and Double property and true for every int,
        // long and boolean one.
        builder.c("", "name", RealmFieldType.STRING, false, false, false);
        builder.c("", "startDate", RealmFieldType.STRING, false, false, false);
        builder.c("", "knr", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "address", RealmFieldType.STRING, false, false, false);
        builder.c("", "postalCode", RealmFieldType.STRING, false, false, false);
        builder.c("", "city", RealmFieldType.STRING, false, false, false);
        builder.c("", "siteName", RealmFieldType.STRING, false, false, false);
        builder.c("", "salutation", RealmFieldType.STRING, false, false, false);
        builder.c("", "kname", RealmFieldType.STRING, false, false, false);
        builder.c("", "customerName", RealmFieldType.STRING, false, false, false);
        builder.c("", "contactPerson", RealmFieldType.STRING, false, false, false);
        builder.c("", "phone", RealmFieldType.STRING, false, false, false);
        builder.c("", "mobile", RealmFieldType.STRING, false, false, false);
        builder.c("", "isFrameContract", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "info", RealmFieldType.STRING, false, false, false);
        builder.c("", "state", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "externalProjectNumber", RealmFieldType.STRING, false, false, false);
        builder.c("", "color", RealmFieldType.STRING, false, false, false);
        builder.c("", "preplannedStaff", RealmFieldType.STRING, false, false, false);
        builder.c("", "activeStaff", RealmFieldType.STRING, false, false, false);
        builder.c("", "lastCommentPnr", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "lastCommentName", RealmFieldType.STRING, false, false, false);
        builder.c("", "lastCommentText", RealmFieldType.STRING, false, false, false);
        builder.c("", "lastCommentType", RealmFieldType.STRING, false, false, false);
        builder.c("", "lastCommentTimestamp", RealmFieldType.STRING, false, false, false);
        // Link lists are declared with b() and name their target class instead of taking flags.
        // Four are declared: partners, participants, children and subProjectCodes.
        builder.b("", "partners", RealmFieldType.LIST, "PartnerRelationEntry");
        builder.c("", "hasSubProjects", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "hasActiveSubProjects", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "lastSynced", RealmFieldType.STRING, false, false, false);
        builder.c("", "lastMediaSynced", RealmFieldType.STRING, false, false, false);
        builder.c("", "technicalContactKey", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "participants", RealmFieldType.LIST, "ParticipantEntry");
        builder.c("", "parentId", RealmFieldType.INTEGER, false, false, true);
        // children targets ProjectEntry, making it a link from this table back into itself.
        builder.b("", "children", RealmFieldType.LIST, "ProjectEntry");
        builder.c("", "lastEditedOn", RealmFieldType.STRING, false, false, false);
        builder.c("", "chatMessagesCount", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "filesCount", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "documentsCount", RealmFieldType.INTEGER, false, false, true);
        // Lists of primitive values use d() with the list type and one flag, which is false for
        // both labelIds and codes.
        builder.d("", "labelIds", RealmFieldType.INTEGER_LIST, false);
        builder.d("", "codes", RealmFieldType.STRING_LIST, false);
        builder.b("", "subProjectCodes", RealmFieldType.LIST, "ProjectQrCodeEntry");
        builder.c("", "gpsLat", RealmFieldType.DOUBLE, false, false, false);
        builder.c("", "gpsLong", RealmFieldType.DOUBLE, false, false, false);
        builder.c("", "fiscalYear", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "_projectType", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "statusEnum", RealmFieldType.STRING, false, false, false);
        // Declares "parent" as tied to "children" of ProjectEntry, mirroring the a(...) call in
        // the column-info constructor; it has no column type or flags.
        builder.a("parent", "ProjectEntry", "children");
        return builder.e();
    }

    /**
     * Returns the static schemaInfo built when the class was initialised, so every caller receives
     * the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Builds a new column info on each call; its constructor resolves all 47 indexes against the
     * given schema.
     */
    public static ProjectEntryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProjectEntryColumnInfo(schemaInfo);
    }

    public static final class ClassNameHelper {
    }

    /**
     * Returns a managed ProjectEntry for object. If object already belongs to a realm at this
     * path, it is returned itself; if the cache already holds a result for it, that result is
     * returned. Otherwise, when update is true and a row with the same id exists, the call goes to
     * update; in every other case it goes to copy.
     */
    public static ProjectEntry copyOrUpdate(Realm realm, ProjectEntryColumnInfo columnInfo, ProjectEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut even when they are proxies, and are then copied or
        // updated like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.c().f() != null) {
                BaseRealm otherRealm = realmObjectProxy.c().f();
                // Throws IllegalArgumentException when the C fields of the two realms differ,
                // before any path comparison or write.
                if (otherRealm.C != realm.C) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // The same path means the object already lives in this realm's file, so it is
                // returned unchanged and nothing is written, even with update true.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        // Keyed by the source object. A hit means this object was already copied or bound earlier
        // in the current walk, and that result is reused, so a project reached twice does not
        // produce two rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ProjectEntry) cachedRealmObject;
        }

        ProjectEntry realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            // Looks up the row by id through table.h. A result of -1 is treated as no match and
            // sends the call to copy.
            Table table = realm.g1(ProjectEntry.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = table.h(pkColumnIndex, object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // Fills the per-thread context with the realm, the found row and the column
                    // info before constructing the proxy, because the proxy's b() reads them from
                    // that context.
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new de_velnenia_scaffolding_app_database_ProjectEntryRealmProxy();
                    // The new proxy enters the cache before update runs. A child list that leads
                    // back to this object therefore gets this proxy instead of starting another
                    // update.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Runs in finally, so a() is called whether or not the construction or the
                    // cache put throws.
                    objectContext.a();
                }
            }
        }

        // canUpdate is true only when update was requested and a row was found. In every other
        // case copy runs with the original update flag, which it passes on to nested objects.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row for newObject. Scalar columns go into an OsObjectBuilder, the row comes
     * from T0(), and a proxy is bound to it. Only then are the four link lists filled, each item
     * taken from the cache or copied in turn.
     */
    public static ProjectEntry copy(Realm realm, ProjectEntryColumnInfo columnInfo, ProjectEntry newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy is public and can be called without going through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ProjectEntry) cachedRealmObject;
        }

        Table table = realm.g1(ProjectEntry.class);
        // The values added below are only handed to the builder. The row passed to
        // newProxyInstance is the one T0() returns after all of them.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Long-valued columns (id, lastCommentPnr, technicalContactKey, parentId) use C0 and
        // int-valued ones B0. Strings use P0, booleans p0, Doubles r0, and the two primitive lists
        // G0 and Q0.
        builder.C0(columnInfo.idIndex, newObject.realmGet$id());
        builder.P0(columnInfo.nameIndex, newObject.realmGet$name());
        builder.P0(columnInfo.startDateIndex, newObject.realmGet$startDate());
        builder.B0(columnInfo.knrIndex, newObject.realmGet$knr());
        builder.P0(columnInfo.addressIndex, newObject.realmGet$address());
        builder.P0(columnInfo.postalCodeIndex, newObject.realmGet$postalCode());
        builder.P0(columnInfo.cityIndex, newObject.realmGet$city());
        builder.P0(columnInfo.siteNameIndex, newObject.realmGet$siteName());
        builder.P0(columnInfo.salutationIndex, newObject.realmGet$salutation());
        builder.P0(columnInfo.knameIndex, newObject.realmGet$kname());
        builder.P0(columnInfo.customerNameIndex, newObject.realmGet$customerName());
        builder.P0(columnInfo.contactPersonIndex, newObject.realmGet$contactPerson());
        builder.P0(columnInfo.phoneIndex, newObject.realmGet$phone());
        builder.P0(columnInfo.mobileIndex, newObject.realmGet$mobile());
        builder.p0(columnInfo.isFrameContractIndex, newObject.realmGet$isFrameContract());
        builder.P0(columnInfo.infoIndex, newObject.realmGet$info());
        builder.B0(columnInfo.stateIndex, newObject.realmGet$state());
        builder.P0(columnInfo.externalProjectNumberIndex, newObject.realmGet$externalProjectNumber());
        builder.P0(columnInfo.colorIndex, newObject.realmGet$color());
        builder.P0(columnInfo.preplannedStaffIndex, newObject.realmGet$preplannedStaff());
        builder.P0(columnInfo.activeStaffIndex, newObject.realmGet$activeStaff());
        builder.C0(columnInfo.lastCommentPnrIndex, newObject.realmGet$lastCommentPnr());
        builder.P0(columnInfo.lastCommentNameIndex, newObject.realmGet$lastCommentName());
        builder.P0(columnInfo.lastCommentTextIndex, newObject.realmGet$lastCommentText());
        builder.P0(columnInfo.lastCommentTypeIndex, newObject.realmGet$lastCommentType());
        builder.P0(columnInfo.lastCommentTimestampIndex, newObject.realmGet$lastCommentTimestamp());
        builder.p0(columnInfo.hasSubProjectsIndex, newObject.realmGet$hasSubProjects());
        builder.p0(columnInfo.hasActiveSubProjectsIndex, newObject.realmGet$hasActiveSubProjects());
        builder.P0(columnInfo.lastSyncedIndex, newObject.realmGet$lastSynced());
        builder.P0(columnInfo.lastMediaSyncedIndex, newObject.realmGet$lastMediaSynced());
        builder.C0(columnInfo.technicalContactKeyIndex, newObject.realmGet$technicalContactKey());
        builder.C0(columnInfo.parentIdIndex, newObject.realmGet$parentId());
        builder.P0(columnInfo.lastEditedOnIndex, newObject.realmGet$lastEditedOn());
        builder.B0(columnInfo.chatMessagesCountIndex, newObject.realmGet$chatMessagesCount());
        builder.B0(columnInfo.filesCountIndex, newObject.realmGet$filesCount());
        builder.B0(columnInfo.documentsCountIndex, newObject.realmGet$documentsCount());
        // The two primitive lists go in with the scalars; the link lists are handled only after
        // the row exists.
        builder.G0(columnInfo.labelIdsIndex, newObject.realmGet$labelIds());
        builder.Q0(columnInfo.codesIndex, newObject.realmGet$codes());
        builder.r0(columnInfo.gpsLatIndex, newObject.realmGet$gpsLat());
        builder.r0(columnInfo.gpsLongIndex, newObject.realmGet$gpsLong());
        builder.B0(columnInfo.fiscalYearIndex, newObject.realmGet$fiscalYear());
        builder.B0(columnInfo.projectTypeIndex, newObject.realmGet$_projectType());
        builder.P0(columnInfo.statusEnumIndex, newObject.realmGet$statusEnum());

        // T0() hands back the row that newProxyInstance binds the new proxy to.
        de_velnenia_scaffolding_app_database_ProjectEntryRealmProxy realmObjectCopy = newProxyInstance(realm, builder.T0());
        // Cached before any list is filled. A list item that is newObject itself, or that links
        // back to it, then resolves to realmObjectCopy instead of recursing without end.
        cache.put(newObject, realmObjectCopy);

        // A null source list leaves the new row's list as T0() made it. A non-null list is written
        // after clear(), in source order.
        RealmList<PartnerRelationEntry> partnersList = newObject.realmGet$partners();
        if (partnersList != null) {
            // Uses the proxy's own getter, which also stores the list in realmObjectCopy's
            // partnersCache.
            RealmList<PartnerRelationEntry> partnersRealmList = realmObjectCopy.realmGet$partners();
            partnersRealmList.clear();
            for (int i = 0; i < partnersList.size(); i++) {
                PartnerRelationEntry partnersItem = partnersList.get(i);
                // Cache hits are linked as they are. Other items go to the PartnerRelationEntry
                // proxy's f with the same realm, update flag, cache and flags, and whatever it
                // returns is added.
                PartnerRelationEntry cachepartners = (PartnerRelationEntry) cache.get(partnersItem);
                if (cachepartners != null) {
                    partnersRealmList.add(cachepartners);
                } else {
                    partnersRealmList.add(de_velnenia_scaffolding_app_database_PartnerRelationEntryRealmProxy.f(realm, (de_velnenia_scaffolding_app_database_PartnerRelationEntryRealmProxy.PartnerRelationEntryColumnInfo) realm.A().i(PartnerRelationEntry.class), partnersItem, update, cache, flags));
                }
            }
        }

        RealmList<ParticipantEntry> participantsList = newObject.realmGet$participants();
        if (participantsList != null) {
            RealmList<ParticipantEntry> participantsRealmList = realmObjectCopy.realmGet$participants();
            participantsRealmList.clear();
            for (int i = 0; i < participantsList.size(); i++) {
                ParticipantEntry participantsItem = participantsList.get(i);
                ParticipantEntry cacheparticipants = (ParticipantEntry) cache.get(participantsItem);
                if (cacheparticipants != null) {
                    participantsRealmList.add(cacheparticipants);
                } else {
                    participantsRealmList.add(de_velnenia_scaffolding_app_database_ParticipantEntryRealmProxy.f(realm, (de_velnenia_scaffolding_app_database_ParticipantEntryRealmProxy.ParticipantEntryColumnInfo) realm.A().i(ParticipantEntry.class), participantsItem, update, cache, flags));
                }
            }
        }

        // Children go through this class's own copyOrUpdate. When update is true, a child whose id
        // already has a row is sent to update there instead of getting a new row.
        RealmList<ProjectEntry> childrenList = newObject.realmGet$children();
        if (childrenList != null) {
            RealmList<ProjectEntry> childrenRealmList = realmObjectCopy.realmGet$children();
            childrenRealmList.clear();
            for (int i = 0; i < childrenList.size(); i++) {
                ProjectEntry childrenItem = childrenList.get(i);
                ProjectEntry cachechildren = (ProjectEntry) cache.get(childrenItem);
                if (cachechildren != null) {
                    childrenRealmList.add(cachechildren);
                } else {
                    childrenRealmList.add(copyOrUpdate(realm, (ProjectEntryColumnInfo) realm.A().i(ProjectEntry.class), childrenItem, update, cache, flags));
                }
            }
        }

        RealmList<ProjectQrCodeEntry> subProjectCodesList = newObject.realmGet$subProjectCodes();
        if (subProjectCodesList != null) {
            RealmList<ProjectQrCodeEntry> subProjectCodesRealmList = realmObjectCopy.realmGet$subProjectCodes();
            subProjectCodesRealmList.clear();
            for (int i = 0; i < subProjectCodesList.size(); i++) {
                ProjectQrCodeEntry subProjectCodesItem = subProjectCodesList.get(i);
                ProjectQrCodeEntry cachesubProjectCodes = (ProjectQrCodeEntry) cache.get(subProjectCodesItem);
                if (cachesubProjectCodes != null) {
                    subProjectCodesRealmList.add(cachesubProjectCodes);
                } else {
                    subProjectCodesRealmList.add(de_velnenia_scaffolding_app_database_ProjectQrCodeEntryRealmProxy.f(realm, (de_velnenia_scaffolding_app_database_ProjectQrCodeEntryRealmProxy.ProjectQrCodeEntryColumnInfo) realm.A().i(ProjectQrCodeEntry.class), subProjectCodesItem, update, cache, flags));
                }
            }
        }

        // Returns the new managed proxy, never newObject, even when every source list was null.
        return realmObjectCopy;
    }

    /**
     * Binds a new proxy to an existing row. g() loads the realm, the row and ProjectEntry's column
     * info into the per-thread context; the constructor's b() reads them, and a() is called once
     * the proxy exists.
     */
    static de_velnenia_scaffolding_app_database_ProjectEntryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        // The column info comes from realm.A().i for ProjectEntry rather than from a parameter, so
        // callers supply only the realm and the row.
        objectContext.g(realm, row, realm.A().i(ProjectEntry.class), false, Collections.<String> emptyList());
        de_velnenia_scaffolding_app_database_ProjectEntryRealmProxy proxyObject = new de_velnenia_scaffolding_app_database_ProjectEntryRealmProxy();
        objectContext.a();
        return proxyObject;
    }

    /**
     * Writes object and everything it links to straight into the table with native calls, and
     * returns its row index. Null String and Double fields are skipped rather than written, and
     * lists are only appended to. insertOrUpdate is the variant that writes nulls and replaces
     * list contents.
     */
    public static long insert(Realm realm, ProjectEntry object, Map<RealmModel, Long> cache) {
        // A non-frozen proxy already stored at this realm's path is not written again; its own row
        // index is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.c().f() != null && objectProxy.c().f().getPath().equals(realm.getPath())) {
                return objectProxy.c().g().R();
            }
        }
        Table table = realm.g1(ProjectEntry.class);
        long tableNativePtr = table.getNativePtr();
        ProjectEntryColumnInfo columnInfo = (ProjectEntryColumnInfo) realm.A().i(ProjectEntry.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = -1L;
        // Boxing a long never gives null, so the check always passes and nativeFindFirstInt always
        // runs. A result of -1 means no row has this id yet.
        Object primaryKeyValue = (Object) object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        if (rowIndex == -1L) {
            // The new row is created with the id already set, so the primary-key column is filled
            // before any other column.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            // When a row with this id already exists, the boxed key is passed to Table.S. If S
            // returns, the writes below target that existing row.
            Table.S(primaryKeyValue);
        }
        // Recorded before any link list is written. A child or partner that links back to this
        // project then finds this row index in the cache instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$name = object.realmGet$name();
        // A null String is not written, so the column keeps whatever the row already holds. This
        // is the main difference from insertOrUpdate, which calls nativeSetNull.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$startDate = object.realmGet$startDate();
        if (realmGet$startDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$startDate, false);
        }
        // Primitive getters have no null case, so these columns are written on every insert.
        Table.nativeSetLong(tableNativePtr, columnInfo.knrIndex, rowIndex, object.realmGet$knr(), false);
        String realmGet$address = object.realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
        }
        String realmGet$postalCode = object.realmGet$postalCode();
        if (realmGet$postalCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.postalCodeIndex, rowIndex, realmGet$postalCode, false);
        }
        String realmGet$city = object.realmGet$city();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, realmGet$city, false);
        }
        String realmGet$siteName = object.realmGet$siteName();
        if (realmGet$siteName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.siteNameIndex, rowIndex, realmGet$siteName, false);
        }
        String realmGet$salutation = object.realmGet$salutation();
        if (realmGet$salutation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.salutationIndex, rowIndex, realmGet$salutation, false);
        }
        String realmGet$kname = object.realmGet$kname();
        if (realmGet$kname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.knameIndex, rowIndex, realmGet$kname, false);
        }
        String realmGet$customerName = object.realmGet$customerName();
        if (realmGet$customerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerNameIndex, rowIndex, realmGet$customerName, false);
        }
        String realmGet$contactPerson = object.realmGet$contactPerson();
        if (realmGet$contactPerson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contactPersonIndex, rowIndex, realmGet$contactPerson, false);
        }
        String realmGet$phone = object.realmGet$phone();
        if (realmGet$phone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneIndex, rowIndex, realmGet$phone, false);
        }
        String realmGet$mobile = object.realmGet$mobile();
        if (realmGet$mobile != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mobileIndex, rowIndex, realmGet$mobile, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFrameContractIndex, rowIndex, object.realmGet$isFrameContract(), false);
        String realmGet$info = object.realmGet$info();
        if (realmGet$info != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.infoIndex, rowIndex, realmGet$info, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.stateIndex, rowIndex, object.realmGet$state(), false);
        String realmGet$externalProjectNumber = object.realmGet$externalProjectNumber();
        if (realmGet$externalProjectNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externalProjectNumberIndex, rowIndex, realmGet$externalProjectNumber, false);
        }
        String realmGet$color = object.realmGet$color();
        if (realmGet$color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.colorIndex, rowIndex, realmGet$color, false);
        }
        String realmGet$preplannedStaff = object.realmGet$preplannedStaff();
        if (realmGet$preplannedStaff != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.preplannedStaffIndex, rowIndex, realmGet$preplannedStaff, false);
        }
        String realmGet$activeStaff = object.realmGet$activeStaff();
        if (realmGet$activeStaff != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.activeStaffIndex, rowIndex, realmGet$activeStaff, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.lastCommentPnrIndex, rowIndex, object.realmGet$lastCommentPnr(), false);
        String realmGet$lastCommentName = object.realmGet$lastCommentName();
        if (realmGet$lastCommentName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastCommentNameIndex, rowIndex, realmGet$lastCommentName, false);
        }
        String realmGet$lastCommentText = object.realmGet$lastCommentText();
        if (realmGet$lastCommentText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastCommentTextIndex, rowIndex, realmGet$lastCommentText, false);
        }
        String realmGet$lastCommentType = object.realmGet$lastCommentType();
        if (realmGet$lastCommentType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastCommentTypeIndex, rowIndex, realmGet$lastCommentType, false);
        }
        String realmGet$lastCommentTimestamp = object.realmGet$lastCommentTimestamp();
        if (realmGet$lastCommentTimestamp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastCommentTimestampIndex, rowIndex, realmGet$lastCommentTimestamp, false);
        }
        RealmList<PartnerRelationEntry> partnersList = object.realmGet$partners();
        if (partnersList != null) {
            // The OsList is opened on the row that table.x returns for rowIndex, in the partners
            // column. Items are appended with m(), and N() is not called first.
            OsList partnersOsList = new OsList(table.x(rowIndex), columnInfo.partnersIndex);
            for (PartnerRelationEntry partnersItem : partnersList) {
                // A cached Long is the row index of an item already written in this walk.
                // Otherwise the PartnerRelationEntry proxy's l writes the item, and its result is
                // used.
                Long cacheItemIndexpartners = cache.get(partnersItem);
                if (cacheItemIndexpartners == null) {
                    cacheItemIndexpartners = de_velnenia_scaffolding_app_database_PartnerRelationEntryRealmProxy.l(realm, partnersItem, cache);
                }
                partnersOsList.m(cacheItemIndexpartners);
            }
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasSubProjectsIndex, rowIndex, object.realmGet$hasSubProjects(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasActiveSubProjectsIndex, rowIndex, object.realmGet$hasActiveSubProjects(), false);
        String realmGet$lastSynced = object.realmGet$lastSynced();
        if (realmGet$lastSynced != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastSyncedIndex, rowIndex, realmGet$lastSynced, false);
        }
        String realmGet$lastMediaSynced = object.realmGet$lastMediaSynced();
        if (realmGet$lastMediaSynced != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastMediaSyncedIndex, rowIndex, realmGet$lastMediaSynced, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.technicalContactKeyIndex, rowIndex, object.realmGet$technicalContactKey(), false);
        RealmList<ParticipantEntry> participantsList = object.realmGet$participants();
        if (participantsList != null) {
            OsList participantsOsList = new OsList(table.x(rowIndex), columnInfo.participantsIndex);
            for (ParticipantEntry participantsItem : participantsList) {
                Long cacheItemIndexparticipants = cache.get(participantsItem);
                if (cacheItemIndexparticipants == null) {
                    cacheItemIndexparticipants = de_velnenia_scaffolding_app_database_ParticipantEntryRealmProxy.l(realm, participantsItem, cache);
                }
                participantsOsList.m(cacheItemIndexparticipants);
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.parentIdIndex, rowIndex, object.realmGet$parentId(), false);
        RealmList<ProjectEntry> childrenList = object.realmGet$children();
        if (childrenList != null) {
            OsList childrenOsList = new OsList(table.x(rowIndex), columnInfo.childrenIndex);
            for (ProjectEntry childrenItem : childrenList) {
                Long cacheItemIndexchildren = cache.get(childrenItem);
                if (cacheItemIndexchildren == null) {
                    // Children recurse into this same insert with the shared cache, so a tree is
                    // written depth-first. A child that leads back to an ancestor stops at the
                    // cache entry that was put before the lists.
                    cacheItemIndexchildren = insert(realm, childrenItem, cache);
                }
                childrenOsList.m(cacheItemIndexchildren);
            }
        }
        String realmGet$lastEditedOn = object.realmGet$lastEditedOn();
        if (realmGet$lastEditedOn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastEditedOnIndex, rowIndex, realmGet$lastEditedOn, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.chatMessagesCountIndex, rowIndex, object.realmGet$chatMessagesCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.filesCountIndex, rowIndex, object.realmGet$filesCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.documentsCountIndex, rowIndex, object.realmGet$documentsCount(), false);
        RealmList<Long> labelIdsList = object.realmGet$labelIds();
        if (labelIdsList != null) {
            OsList labelIdsOsList = new OsList(table.x(rowIndex), columnInfo.labelIdsIndex);
            for (Long labelIdsItem : labelIdsList) {
                // Null elements are written with j() and values with i(), one call per element in
                // list order.
                if (labelIdsItem == null) {
                    labelIdsOsList.j();
                } else {
                    labelIdsOsList.i(labelIdsItem);
                }
            }
        }
        RealmList<String> codesList = object.realmGet$codes();
        if (codesList != null) {
            OsList codesOsList = new OsList(table.x(rowIndex), columnInfo.codesIndex);
            for (String codesItem : codesList) {
                if (codesItem == null) {
                    codesOsList.j();
                } else {
                    codesOsList.n(codesItem);
                }
            }
        }
        RealmList<ProjectQrCodeEntry> subProjectCodesList = object.realmGet$subProjectCodes();
        if (subProjectCodesList != null) {
            OsList subProjectCodesOsList = new OsList(table.x(rowIndex), columnInfo.subProjectCodesIndex);
            for (ProjectQrCodeEntry subProjectCodesItem : subProjectCodesList) {
                Long cacheItemIndexsubProjectCodes = cache.get(subProjectCodesItem);
                if (cacheItemIndexsubProjectCodes == null) {
                    cacheItemIndexsubProjectCodes = de_velnenia_scaffolding_app_database_ProjectQrCodeEntryRealmProxy.l(realm, subProjectCodesItem, cache);
                }
                subProjectCodesOsList.m(cacheItemIndexsubProjectCodes);
            }
        }
        // gpsLat and gpsLong follow the String rule: null is skipped, and a number goes through
        // nativeSetDouble.
        Double realmGet$gpsLat = object.realmGet$gpsLat();
        if (realmGet$gpsLat != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.gpsLatIndex, rowIndex, realmGet$gpsLat, false);
        }
        Double realmGet$gpsLong = object.realmGet$gpsLong();
        if (realmGet$gpsLong != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.gpsLongIndex, rowIndex, realmGet$gpsLong, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.fiscalYearIndex, rowIndex, object.realmGet$fiscalYear(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.projectTypeIndex, rowIndex, object.realmGet$_projectType(), false);
        String realmGet$statusEnum = object.realmGet$statusEnum();
        if (realmGet$statusEnum != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusEnumIndex, rowIndex, realmGet$statusEnum, false);
        }
        // Returns the row index that was written, whether the row was created here or found by id.
        return rowIndex;
    }

    /**
     * Runs the insert steps for each object from the iterator, sharing one table, native pointer
     * and column info across the batch. Unlike insert it returns nothing. An object already in the
     * cache is skipped before any other check.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.g1(ProjectEntry.class);
        long tableNativePtr = table.getNativePtr();
        ProjectEntryColumnInfo columnInfo = (ProjectEntryColumnInfo) realm.A().i(ProjectEntry.class);
        long pkColumnIndex = columnInfo.idIndex;
        ProjectEntry object = null;
        while (objects.hasNext()) {
            object = (ProjectEntry) objects.next();
            // A hit means this object was written earlier in the batch, possibly as another
            // project's child, so it is skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.c().f() != null && objectProxy.c().f().getPath().equals(realm.getPath())) {
                    // A managed object from this realm is not rewritten. Its row index is still
                    // recorded, so later items that link to it find it in the cache.
                    cache.put(object, objectProxy.c().g().R());
                    continue;
                }
            }
            long rowIndex = -1L;
            // As in insert, the boxed id is never null, so the lookup runs for every object.
            Object primaryKeyValue = (Object) object.realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
            } else {
                // Same Table.S call as insert makes for an id that already has a row.
                Table.S(primaryKeyValue);
            }
            // Put in the cache before any link list, as in insert, so a child that links back
            // finds this row.
            cache.put(object, rowIndex);
            String realmGet$name = object.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            }
            String realmGet$startDate = object.realmGet$startDate();
            if (realmGet$startDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$startDate, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.knrIndex, rowIndex, object.realmGet$knr(), false);
            String realmGet$address = object.realmGet$address();
            if (realmGet$address != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
            }
            String realmGet$postalCode = object.realmGet$postalCode();
            if (realmGet$postalCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.postalCodeIndex, rowIndex, realmGet$postalCode, false);
            }
            String realmGet$city = object.realmGet$city();
            if (realmGet$city != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, realmGet$city, false);
            }
            String realmGet$siteName = object.realmGet$siteName();
            if (realmGet$siteName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.siteNameIndex, rowIndex, realmGet$siteName, false);
            }
            String realmGet$salutation = object.realmGet$salutation();
            if (realmGet$salutation != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.salutationIndex, rowIndex, realmGet$salutation, false);
            }
            String realmGet$kname = object.realmGet$kname();
            if (realmGet$kname != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.knameIndex, rowIndex, realmGet$kname, false);
            }
            String realmGet$customerName = object.realmGet$customerName();
            if (realmGet$customerName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.customerNameIndex, rowIndex, realmGet$customerName, false);
            }
            String realmGet$contactPerson = object.realmGet$contactPerson();
            if (realmGet$contactPerson != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contactPersonIndex, rowIndex, realmGet$contactPerson, false);
            }
            String realmGet$phone = object.realmGet$phone();
            if (realmGet$phone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.phoneIndex, rowIndex, realmGet$phone, false);
            }
            String realmGet$mobile = object.realmGet$mobile();
            if (realmGet$mobile != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mobileIndex, rowIndex, realmGet$mobile, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isFrameContractIndex, rowIndex, object.realmGet$isFrameContract(), false);
            String realmGet$info = object.realmGet$info();
            if (realmGet$info != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.infoIndex, rowIndex, realmGet$info, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.stateIndex, rowIndex, object.realmGet$state(), false);
            String realmGet$externalProjectNumber = object.realmGet$externalProjectNumber();
            if (realmGet$externalProjectNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.externalProjectNumberIndex, rowIndex, realmGet$externalProjectNumber, false);
            }
            String realmGet$color = object.realmGet$color();
            if (realmGet$color != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.colorIndex, rowIndex, realmGet$color, false);
            }
            String realmGet$preplannedStaff = object.realmGet$preplannedStaff();
            if (realmGet$preplannedStaff != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.preplannedStaffIndex, rowIndex, realmGet$preplannedStaff, false);
            }
            String realmGet$activeStaff = object.realmGet$activeStaff();
            if (realmGet$activeStaff != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.activeStaffIndex, rowIndex, realmGet$activeStaff, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.lastCommentPnrIndex, rowIndex, object.realmGet$lastCommentPnr(), false);
            String realmGet$lastCommentName = object.realmGet$lastCommentName();
            if (realmGet$lastCommentName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastCommentNameIndex, rowIndex, realmGet$lastCommentName, false);
            }
            String realmGet$lastCommentText = object.realmGet$lastCommentText();
            if (realmGet$lastCommentText != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastCommentTextIndex, rowIndex, realmGet$lastCommentText, false);
            }
            String realmGet$lastCommentType = object.realmGet$lastCommentType();
            if (realmGet$lastCommentType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastCommentTypeIndex, rowIndex, realmGet$lastCommentType, false);
            }
            String realmGet$lastCommentTimestamp = object.realmGet$lastCommentTimestamp();
            if (realmGet$lastCommentTimestamp != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastCommentTimestampIndex, rowIndex, realmGet$lastCommentTimestamp, false);
            }
            // Link lists are appended as in insert. Partners go through the PartnerRelationEntry
            // proxy's l, and children through the single-object insert rather than back through
            // insertList.
            RealmList<PartnerRelationEntry> partnersList = object.realmGet$partners();
            if (partnersList != null) {
                OsList partnersOsList = new OsList(table.x(rowIndex), columnInfo.partnersIndex);
                for (PartnerRelationEntry partnersItem : partnersList) {
                    Long cacheItemIndexpartners = cache.get(partnersItem);
                    if (cacheItemIndexpartners == null) {
                        cacheItemIndexpartners = de_velnenia_scaffolding_app_database_PartnerRelationEntryRealmProxy.l(realm, partnersItem, cache);
                    }
                    partnersOsList.m(cacheItemIndexpartners);
                }
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hasSubProjectsIndex, rowIndex, object.realmGet$hasSubProjects(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hasActiveSubProjectsIndex, rowIndex, object.realmGet$hasActiveSubProjects(), false);
            String realmGet$lastSynced = object.realmGet$lastSynced();
            if (realmGet$lastSynced != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastSyncedIndex, rowIndex, realmGet$lastSynced, false);
            }
            String realmGet$lastMediaSynced = object.realmGet$lastMediaSynced();
            if (realmGet$lastMediaSynced != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastMediaSyncedIndex, rowIndex, realmGet$lastMediaSynced, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.technicalContactKeyIndex, rowIndex, object.realmGet$technicalContactKey(), false);
            RealmList<ParticipantEntry> participantsList = object.realmGet$participants();
            if (participantsList != null) {
                OsList participantsOsList = new OsList(table.x(rowIndex), columnInfo.participantsIndex);
                for (ParticipantEntry participantsItem : participantsList) {
                    Long cacheItemIndexparticipants = cache.get(participantsItem);
                    if (cacheItemIndexparticipants == null) {
                        cacheItemIndexparticipants = de_velnenia_scaffolding_app_database_ParticipantEntryRealmProxy.l(realm, participantsItem, cache);
                    }
                    participantsOsList.m(cacheItemIndexparticipants);
                }
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.parentIdIndex, rowIndex, object.realmGet$parentId(), false);
            RealmList<ProjectEntry> childrenList = object.realmGet$children();
            if (childrenList != null) {
                OsList childrenOsList = new OsList(table.x(rowIndex), columnInfo.childrenIndex);
                for (ProjectEntry childrenItem : childrenList) {
                    Long cacheItemIndexchildren = cache.get(childrenItem);
                    if (cacheItemIndexchildren == null) {
                        // Each uncached child is written by the single-object insert, which shares
                        // this cache. A child that also appears later in the iterator is therefore
                        // skipped when the loop reaches it.
                        cacheItemIndexchildren = insert(realm, childrenItem, cache);
                    }
                    childrenOsList.m(cacheItemIndexchildren);
                }
            }
            String realmGet$lastEditedOn = object.realmGet$lastEditedOn();
            if (realmGet$lastEditedOn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastEditedOnIndex, rowIndex, realmGet$lastEditedOn, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.chatMessagesCountIndex, rowIndex, object.realmGet$chatMessagesCount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.filesCountIndex, rowIndex, object.realmGet$filesCount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.documentsCountIndex, rowIndex, object.realmGet$documentsCount(), false);
            // Primitive lists are appended element by element, nulls through j(), exactly as in
            // insert.
            RealmList<Long> labelIdsList = object.realmGet$labelIds();
            if (labelIdsList != null) {
                OsList labelIdsOsList = new OsList(table.x(rowIndex), columnInfo.labelIdsIndex);
                for (Long labelIdsItem : labelIdsList) {
                    if (labelIdsItem == null) {
                        labelIdsOsList.j();
                    } else {
                        labelIdsOsList.i(labelIdsItem);
                    }
                }
            }
            RealmList<String> codesList = object.realmGet$codes();
            if (codesList != null) {
                OsList codesOsList = new OsList(table.x(rowIndex), columnInfo.codesIndex);
                for (String codesItem : codesList) {
                    if (codesItem == null) {
                        codesOsList.j();
                    } else {
                        codesOsList.n(codesItem);
                    }
                }
            }
            RealmList<ProjectQrCodeEntry> subProjectCodesList = object.realmGet$subProjectCodes();
            if (subProjectCodesList != null) {
                OsList subProjectCodesOsList = new OsList(table.x(rowIndex), columnInfo.subProjectCodesIndex);
                for (ProjectQrCodeEntry subProjectCodesItem : subProjectCodesList) {
                    Long cacheItemIndexsubProjectCodes = cache.get(subProjectCodesItem);
                    if (cacheItemIndexsubProjectCodes == null) {
                        cacheItemIndexsubProjectCodes = de_velnenia_scaffolding_app_database_ProjectQrCodeEntryRealmProxy.l(realm, subProjectCodesItem, cache);
                    }
                    subProjectCodesOsList.m(cacheItemIndexsubProjectCodes);
                }
            }
            Double realmGet$gpsLat = object.realmGet$gpsLat();
            if (realmGet$gpsLat != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.gpsLatIndex, rowIndex, realmGet$gpsLat, false);
            }
            Double realmGet$gpsLong = object.realmGet$gpsLong();
            if (realmGet$gpsLong != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.gpsLongIndex, rowIndex, realmGet$gpsLong, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.fiscalYearIndex, rowIndex, object.realmGet$fiscalYear(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.projectTypeIndex, rowIndex, object.realmGet$_projectType(), false);
            String realmGet$statusEnum = object.realmGet$statusEnum();
            if (realmGet$statusEnum != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusEnumIndex, rowIndex, realmGet$statusEnum, false);
            }
        }
    }

    /**
     * Same walk as insert, but the row ends up mirroring object. A null String or Double is
     * written with nativeSetNull, link lists are overwritten position by position or rebuilt, and
     * primitive lists are always rebuilt. An existing id is reused without the Table.S call that
     * insert makes.
     */
    public static long insertOrUpdate(Realm realm, ProjectEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.c().f() != null && objectProxy.c().f().getPath().equals(realm.getPath())) {
                return objectProxy.c().g().R();
            }
        }
        Table table = realm.g1(ProjectEntry.class);
        long tableNativePtr = table.getNativePtr();
        ProjectEntryColumnInfo columnInfo = (ProjectEntryColumnInfo) realm.A().i(ProjectEntry.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = -1L;
        Object primaryKeyValue = (Object) object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        // A row found by id is reused as it is; only a missing id creates a new row.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        // Cached before the lists, so links back to this project resolve to rowIndex without
        // another call.
        cache.put(object, rowIndex);
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            // An explicit null write: a field that is null in object becomes null in the row too,
            // instead of keeping an earlier value.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$startDate = object.realmGet$startDate();
        if (realmGet$startDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$startDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startDateIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.knrIndex, rowIndex, object.realmGet$knr(), false);
        String realmGet$address = object.realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressIndex, rowIndex, false);
        }
        String realmGet$postalCode = object.realmGet$postalCode();
        if (realmGet$postalCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.postalCodeIndex, rowIndex, realmGet$postalCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.postalCodeIndex, rowIndex, false);
        }
        String realmGet$city = object.realmGet$city();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, realmGet$city, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cityIndex, rowIndex, false);
        }
        String realmGet$siteName = object.realmGet$siteName();
        if (realmGet$siteName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.siteNameIndex, rowIndex, realmGet$siteName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.siteNameIndex, rowIndex, false);
        }
        String realmGet$salutation = object.realmGet$salutation();
        if (realmGet$salutation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.salutationIndex, rowIndex, realmGet$salutation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.salutationIndex, rowIndex, false);
        }
        String realmGet$kname = object.realmGet$kname();
        if (realmGet$kname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.knameIndex, rowIndex, realmGet$kname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.knameIndex, rowIndex, false);
        }
        String realmGet$customerName = object.realmGet$customerName();
        if (realmGet$customerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerNameIndex, rowIndex, realmGet$customerName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customerNameIndex, rowIndex, false);
        }
        String realmGet$contactPerson = object.realmGet$contactPerson();
        if (realmGet$contactPerson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contactPersonIndex, rowIndex, realmGet$contactPerson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contactPersonIndex, rowIndex, false);
        }
        String realmGet$phone = object.realmGet$phone();
        if (realmGet$phone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneIndex, rowIndex, realmGet$phone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.phoneIndex, rowIndex, false);
        }
        String realmGet$mobile = object.realmGet$mobile();
        if (realmGet$mobile != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mobileIndex, rowIndex, realmGet$mobile, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mobileIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFrameContractIndex, rowIndex, object.realmGet$isFrameContract(), false);
        String realmGet$info = object.realmGet$info();
        if (realmGet$info != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.infoIndex, rowIndex, realmGet$info, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.infoIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.stateIndex, rowIndex, object.realmGet$state(), false);
        String realmGet$externalProjectNumber = object.realmGet$externalProjectNumber();
        if (realmGet$externalProjectNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externalProjectNumberIndex, rowIndex, realmGet$externalProjectNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.externalProjectNumberIndex, rowIndex, false);
        }
        String realmGet$color = object.realmGet$color();
        if (realmGet$color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.colorIndex, rowIndex, realmGet$color, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.colorIndex, rowIndex, false);
        }
        String realmGet$preplannedStaff = object.realmGet$preplannedStaff();
        if (realmGet$preplannedStaff != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.preplannedStaffIndex, rowIndex, realmGet$preplannedStaff, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.preplannedStaffIndex, rowIndex, false);
        }
        String realmGet$activeStaff = object.realmGet$activeStaff();
        if (realmGet$activeStaff != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.activeStaffIndex, rowIndex, realmGet$activeStaff, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.activeStaffIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.lastCommentPnrIndex, rowIndex, object.realmGet$lastCommentPnr(), false);
        String realmGet$lastCommentName = object.realmGet$lastCommentName();
        if (realmGet$lastCommentName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastCommentNameIndex, rowIndex, realmGet$lastCommentName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastCommentNameIndex, rowIndex, false);
        }
        String realmGet$lastCommentText = object.realmGet$lastCommentText();
        if (realmGet$lastCommentText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastCommentTextIndex, rowIndex, realmGet$lastCommentText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastCommentTextIndex, rowIndex, false);
        }
        String realmGet$lastCommentType = object.realmGet$lastCommentType();
        if (realmGet$lastCommentType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastCommentTypeIndex, rowIndex, realmGet$lastCommentType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastCommentTypeIndex, rowIndex, false);
        }
        String realmGet$lastCommentTimestamp = object.realmGet$lastCommentTimestamp();
        if (realmGet$lastCommentTimestamp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastCommentTimestampIndex, rowIndex, realmGet$lastCommentTimestamp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastCommentTimestampIndex, rowIndex, false);
        }
        // The OsList is opened before the source list is read, so that its current size from d0()
        // can be compared with the new list's size.
        OsList partnersOsList = new OsList(table.x(rowIndex), columnInfo.partnersIndex);
        RealmList<PartnerRelationEntry> partnersList = object.realmGet$partners();
        // Example: with 2 stored partners and 2 new ones, a0 replaces index 0 and index 1. With 2
        // stored and 3 new, or a null source list, the else branch calls N() and then appends with
        // m(); for a null list nothing follows N().
        if (partnersList != null && partnersList.size() == partnersOsList.d0()) {
            // Lists of equal length are overwritten element by element
            int objectCount = partnersList.size();
            for (int i = 0; i < objectCount; i++) {
                PartnerRelationEntry partnersItem = partnersList.get(i);
                Long cacheItemIndexpartners = cache.get(partnersItem);
                if (cacheItemIndexpartners == null) {
                    // Uncached partners are written through the PartnerRelationEntry proxy's o,
                    // used here where insert calls l.
                    cacheItemIndexpartners = de_velnenia_scaffolding_app_database_PartnerRelationEntryRealmProxy.o(realm, partnersItem, cache);
                }
                partnersOsList.a0((long) i, cacheItemIndexpartners);
            }
        } else {
            partnersOsList.N();
            if (partnersList != null) {
                for (PartnerRelationEntry partnersItem : partnersList) {
                    Long cacheItemIndexpartners = cache.get(partnersItem);
                    if (cacheItemIndexpartners == null) {
                        cacheItemIndexpartners = de_velnenia_scaffolding_app_database_PartnerRelationEntryRealmProxy.o(realm, partnersItem, cache);
                    }
                    partnersOsList.m(cacheItemIndexpartners);
                }
            }
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasSubProjectsIndex, rowIndex, object.realmGet$hasSubProjects(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasActiveSubProjectsIndex, rowIndex, object.realmGet$hasActiveSubProjects(), false);
        String realmGet$lastSynced = object.realmGet$lastSynced();
        if (realmGet$lastSynced != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastSyncedIndex, rowIndex, realmGet$lastSynced, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastSyncedIndex, rowIndex, false);
        }
        String realmGet$lastMediaSynced = object.realmGet$lastMediaSynced();
        if (realmGet$lastMediaSynced != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastMediaSyncedIndex, rowIndex, realmGet$lastMediaSynced, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastMediaSyncedIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.technicalContactKeyIndex, rowIndex, object.realmGet$technicalContactKey(), false);
        OsList participantsOsList = new OsList(table.x(rowIndex), columnInfo.participantsIndex);
        RealmList<ParticipantEntry> participantsList = object.realmGet$participants();
        if (participantsList != null && participantsList.size() == participantsOsList.d0()) {
            // Lists of equal length are overwritten element by element
            int objectCount = participantsList.size();
            for (int i = 0; i < objectCount; i++) {
                ParticipantEntry participantsItem = participantsList.get(i);
                Long cacheItemIndexparticipants = cache.get(participantsItem);
                if (cacheItemIndexparticipants == null) {
                    cacheItemIndexparticipants = de_velnenia_scaffolding_app_database_ParticipantEntryRealmProxy.o(realm, participantsItem, cache);
                }
                participantsOsList.a0((long) i, cacheItemIndexparticipants);
            }
        } else {
            participantsOsList.N();
            if (participantsList != null) {
                for (ParticipantEntry participantsItem : participantsList) {
                    Long cacheItemIndexparticipants = cache.get(participantsItem);
                    if (cacheItemIndexparticipants == null) {
                        cacheItemIndexparticipants = de_velnenia_scaffolding_app_database_ParticipantEntryRealmProxy.o(realm, participantsItem, cache);
                    }
                    participantsOsList.m(cacheItemIndexparticipants);
                }
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.parentIdIndex, rowIndex, object.realmGet$parentId(), false);
        OsList childrenOsList = new OsList(table.x(rowIndex), columnInfo.childrenIndex);
        RealmList<ProjectEntry> childrenList = object.realmGet$children();
        if (childrenList != null && childrenList.size() == childrenOsList.d0()) {
            // Lists of equal length are overwritten element by element
            int objectCount = childrenList.size();
            for (int i = 0; i < objectCount; i++) {
                ProjectEntry childrenItem = childrenList.get(i);
                Long cacheItemIndexchildren = cache.get(childrenItem);
                if (cacheItemIndexchildren == null) {
                    // Children recurse into insertOrUpdate, so each child row is likewise brought
                    // in line with its source object.
                    cacheItemIndexchildren = insertOrUpdate(realm, childrenItem, cache);
                }
                childrenOsList.a0((long) i, cacheItemIndexchildren);
            }
        } else {
            childrenOsList.N();
            if (childrenList != null) {
                for (ProjectEntry childrenItem : childrenList) {
                    Long cacheItemIndexchildren = cache.get(childrenItem);
                    if (cacheItemIndexchildren == null) {
                        cacheItemIndexchildren = insertOrUpdate(realm, childrenItem, cache);
                    }
                    childrenOsList.m(cacheItemIndexchildren);
                }
            }
        }
        String realmGet$lastEditedOn = object.realmGet$lastEditedOn();
        if (realmGet$lastEditedOn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastEditedOnIndex, rowIndex, realmGet$lastEditedOn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastEditedOnIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.chatMessagesCountIndex, rowIndex, object.realmGet$chatMessagesCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.filesCountIndex, rowIndex, object.realmGet$filesCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.documentsCountIndex, rowIndex, object.realmGet$documentsCount(), false);
        // labelIds has no equal-size path: N() is called every time, and then each element is
        // appended.
        OsList labelIdsOsList = new OsList(table.x(rowIndex), columnInfo.labelIdsIndex);
        labelIdsOsList.N();
        RealmList<Long> labelIdsList = object.realmGet$labelIds();
        if (labelIdsList != null) {
            for (Long labelIdsItem : labelIdsList) {
                if (labelIdsItem == null) {
                    labelIdsOsList.j();
                } else {
                    labelIdsOsList.i(labelIdsItem);
                }
            }
        }
        OsList codesOsList = new OsList(table.x(rowIndex), columnInfo.codesIndex);
        codesOsList.N();
        RealmList<String> codesList = object.realmGet$codes();
        if (codesList != null) {
            for (String codesItem : codesList) {
                if (codesItem == null) {
                    codesOsList.j();
                } else {
                    codesOsList.n(codesItem);
                }
            }
        }
        // subProjectCodes follows the same equal-size rule as partners, using the
        // ProjectQrCodeEntry proxy's o for uncached items.
        OsList subProjectCodesOsList = new OsList(table.x(rowIndex), columnInfo.subProjectCodesIndex);
        RealmList<ProjectQrCodeEntry> subProjectCodesList = object.realmGet$subProjectCodes();
        if (subProjectCodesList != null && subProjectCodesList.size() == subProjectCodesOsList.d0()) {
            // Lists of equal length are overwritten element by element
            int objectCount = subProjectCodesList.size();
            for (int i = 0; i < objectCount; i++) {
                ProjectQrCodeEntry subProjectCodesItem = subProjectCodesList.get(i);
                Long cacheItemIndexsubProjectCodes = cache.get(subProjectCodesItem);
                if (cacheItemIndexsubProjectCodes == null) {
                    cacheItemIndexsubProjectCodes = de_velnenia_scaffolding_app_database_ProjectQrCodeEntryRealmProxy.o(realm, subProjectCodesItem, cache);
                }
                subProjectCodesOsList.a0((long) i, cacheItemIndexsubProjectCodes);
            }
        } else {
            subProjectCodesOsList.N();
            if (subProjectCodesList != null) {
                for (ProjectQrCodeEntry subProjectCodesItem : subProjectCodesList) {
                    Long cacheItemIndexsubProjectCodes = cache.get(subProjectCodesItem);
                    if (cacheItemIndexsubProjectCodes == null) {
                        cacheItemIndexsubProjectCodes = de_velnenia_scaffolding_app_database_ProjectQrCodeEntryRealmProxy.o(realm, subProjectCodesItem, cache);
                    }
                    subProjectCodesOsList.m(cacheItemIndexsubProjectCodes);
                }
            }
        }
        Double realmGet$gpsLat = object.realmGet$gpsLat();
        if (realmGet$gpsLat != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.gpsLatIndex, rowIndex, realmGet$gpsLat, false);
        } else {
            // A null gpsLat is written as null here, where insert would skip it.
            Table.nativeSetNull(tableNativePtr, columnInfo.gpsLatIndex, rowIndex, false);
        }
        Double realmGet$gpsLong = object.realmGet$gpsLong();
        if (realmGet$gpsLong != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.gpsLongIndex, rowIndex, realmGet$gpsLong, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.gpsLongIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.fiscalYearIndex, rowIndex, object.realmGet$fiscalYear(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.projectTypeIndex, rowIndex, object.realmGet$_projectType(), false);
        String realmGet$statusEnum = object.realmGet$statusEnum();
        if (realmGet$statusEnum != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusEnumIndex, rowIndex, realmGet$statusEnum, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusEnumIndex, rowIndex, false);
        }
        // Returns the row index of the created or reused row.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with one table, pointer and column info for all objects.
     * Objects already in the cache are skipped, and managed objects of this realm are recorded by
     * their row index. All others are written with the null and list rules of insertOrUpdate.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.g1(ProjectEntry.class);
        long tableNativePtr = table.getNativePtr();
        ProjectEntryColumnInfo columnInfo = (ProjectEntryColumnInfo) realm.A().i(ProjectEntry.class);
        long pkColumnIndex = columnInfo.idIndex;
        ProjectEntry object = null;
        while (objects.hasNext()) {
            object = (ProjectEntry) objects.next();
            // An object handled earlier in the batch, directly or as another project's child, is
            // not written twice.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                // Recording the existing row lets later objects in the batch link to this one
                // through the cache.
                if (objectProxy.c().f() != null && objectProxy.c().f().getPath().equals(realm.getPath())) {
                    cache.put(object, objectProxy.c().g().R());
                    continue;
                }
            }
            long rowIndex = -1L;
            Object primaryKeyValue = (Object) object.realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
            }
            // There is no Table.S call here: a row found by id is simply overwritten.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
            }
            cache.put(object, rowIndex);
            String realmGet$name = object.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            } else {
                // Each null source field is written with nativeSetNull, as in insertOrUpdate.
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
            }
            String realmGet$startDate = object.realmGet$startDate();
            if (realmGet$startDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$startDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.startDateIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.knrIndex, rowIndex, object.realmGet$knr(), false);
            String realmGet$address = object.realmGet$address();
            if (realmGet$address != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.addressIndex, rowIndex, false);
            }
            String realmGet$postalCode = object.realmGet$postalCode();
            if (realmGet$postalCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.postalCodeIndex, rowIndex, realmGet$postalCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.postalCodeIndex, rowIndex, false);
            }
            String realmGet$city = object.realmGet$city();
            if (realmGet$city != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, realmGet$city, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cityIndex, rowIndex, false);
            }
            String realmGet$siteName = object.realmGet$siteName();
            if (realmGet$siteName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.siteNameIndex, rowIndex, realmGet$siteName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.siteNameIndex, rowIndex, false);
            }
            String realmGet$salutation = object.realmGet$salutation();
            if (realmGet$salutation != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.salutationIndex, rowIndex, realmGet$salutation, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.salutationIndex, rowIndex, false);
            }
            String realmGet$kname = object.realmGet$kname();
            if (realmGet$kname != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.knameIndex, rowIndex, realmGet$kname, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.knameIndex, rowIndex, false);
            }
            String realmGet$customerName = object.realmGet$customerName();
            if (realmGet$customerName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.customerNameIndex, rowIndex, realmGet$customerName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.customerNameIndex, rowIndex, false);
            }
            String realmGet$contactPerson = object.realmGet$contactPerson();
            if (realmGet$contactPerson != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contactPersonIndex, rowIndex, realmGet$contactPerson, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.contactPersonIndex, rowIndex, false);
            }
            String realmGet$phone = object.realmGet$phone();
            if (realmGet$phone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.phoneIndex, rowIndex, realmGet$phone, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.phoneIndex, rowIndex, false);
            }
            String realmGet$mobile = object.realmGet$mobile();
            if (realmGet$mobile != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mobileIndex, rowIndex, realmGet$mobile, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mobileIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isFrameContractIndex, rowIndex, object.realmGet$isFrameContract(), false);
            String realmGet$info = object.realmGet$info();
            if (realmGet$info != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.infoIndex, rowIndex, realmGet$info, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.infoIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.stateIndex, rowIndex, object.realmGet$state(), false);
            String realmGet$externalProjectNumber = object.realmGet$externalProjectNumber();
            if (realmGet$externalProjectNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.externalProjectNumberIndex, rowIndex, realmGet$externalProjectNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.externalProjectNumberIndex, rowIndex, false);
            }
            String realmGet$color = object.realmGet$color();
            if (realmGet$color != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.colorIndex, rowIndex, realmGet$color, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.colorIndex, rowIndex, false);
            }
            String realmGet$preplannedStaff = object.realmGet$preplannedStaff();
            if (realmGet$preplannedStaff != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.preplannedStaffIndex, rowIndex, realmGet$preplannedStaff, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.preplannedStaffIndex, rowIndex, false);
            }
            String realmGet$activeStaff = object.realmGet$activeStaff();
            if (realmGet$activeStaff != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.activeStaffIndex, rowIndex, realmGet$activeStaff, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.activeStaffIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.lastCommentPnrIndex, rowIndex, object.realmGet$lastCommentPnr(), false);
            String realmGet$lastCommentName = object.realmGet$lastCommentName();
            if (realmGet$lastCommentName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastCommentNameIndex, rowIndex, realmGet$lastCommentName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastCommentNameIndex, rowIndex, false);
            }
            String realmGet$lastCommentText = object.realmGet$lastCommentText();
            if (realmGet$lastCommentText != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastCommentTextIndex, rowIndex, realmGet$lastCommentText, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastCommentTextIndex, rowIndex, false);
            }
            String realmGet$lastCommentType = object.realmGet$lastCommentType();
            if (realmGet$lastCommentType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastCommentTypeIndex, rowIndex, realmGet$lastCommentType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastCommentTypeIndex, rowIndex, false);
            }
            String realmGet$lastCommentTimestamp = object.realmGet$lastCommentTimestamp();
            if (realmGet$lastCommentTimestamp != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastCommentTimestampIndex, rowIndex, realmGet$lastCommentTimestamp, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastCommentTimestampIndex, rowIndex, false);
            }
            // Link lists use the same overwrite-or-rebuild rule as insertOrUpdate, comparing the
            // source size with d0() of the stored list.
            OsList partnersOsList = new OsList(table.x(rowIndex), columnInfo.partnersIndex);
            RealmList<PartnerRelationEntry> partnersList = object.realmGet$partners();
            if (partnersList != null && partnersList.size() == partnersOsList.d0()) {
                // Lists of equal length are overwritten element by element
                int objectCount = partnersList.size();
                for (int i = 0; i < objectCount; i++) {
                    PartnerRelationEntry partnersItem = partnersList.get(i);
                    Long cacheItemIndexpartners = cache.get(partnersItem);
                    if (cacheItemIndexpartners == null) {
                        cacheItemIndexpartners = de_velnenia_scaffolding_app_database_PartnerRelationEntryRealmProxy.o(realm, partnersItem, cache);
                    }
                    partnersOsList.a0((long) i, cacheItemIndexpartners);
                }
            } else {
                partnersOsList.N();
                if (partnersList != null) {
                    for (PartnerRelationEntry partnersItem : partnersList) {
                        Long cacheItemIndexpartners = cache.get(partnersItem);
                        if (cacheItemIndexpartners == null) {
                            cacheItemIndexpartners = de_velnenia_scaffolding_app_database_PartnerRelationEntryRealmProxy.o(realm, partnersItem, cache);
                        }
                        partnersOsList.m(cacheItemIndexpartners);
                    }
                }
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hasSubProjectsIndex, rowIndex, object.realmGet$hasSubProjects(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hasActiveSubProjectsIndex, rowIndex, object.realmGet$hasActiveSubProjects(), false);
            String realmGet$lastSynced = object.realmGet$lastSynced();
            if (realmGet$lastSynced != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastSyncedIndex, rowIndex, realmGet$lastSynced, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastSyncedIndex, rowIndex, false);
            }
            String realmGet$lastMediaSynced = object.realmGet$lastMediaSynced();
            if (realmGet$lastMediaSynced != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastMediaSyncedIndex, rowIndex, realmGet$lastMediaSynced, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastMediaSyncedIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.technicalContactKeyIndex, rowIndex, object.realmGet$technicalContactKey(), false);
            OsList participantsOsList = new OsList(table.x(rowIndex), columnInfo.participantsIndex);
            RealmList<ParticipantEntry> participantsList = object.realmGet$participants();
            if (participantsList != null && participantsList.size() == participantsOsList.d0()) {
                // Lists of equal length are overwritten element by element
                int objectCount = participantsList.size();
                for (int i = 0; i < objectCount; i++) {
                    ParticipantEntry participantsItem = participantsList.get(i);
                    Long cacheItemIndexparticipants = cache.get(participantsItem);
                    if (cacheItemIndexparticipants == null) {
                        cacheItemIndexparticipants = de_velnenia_scaffolding_app_database_ParticipantEntryRealmProxy.o(realm, participantsItem, cache);
                    }
                    participantsOsList.a0((long) i, cacheItemIndexparticipants);
                }
            } else {
                participantsOsList.N();
                if (participantsList != null) {
                    for (ParticipantEntry participantsItem : participantsList) {
                        Long cacheItemIndexparticipants = cache.get(participantsItem);
                        if (cacheItemIndexparticipants == null) {
                            cacheItemIndexparticipants = de_velnenia_scaffolding_app_database_ParticipantEntryRealmProxy.o(realm, participantsItem, cache);
                        }
                        participantsOsList.m(cacheItemIndexparticipants);
                    }
                }
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.parentIdIndex, rowIndex, object.realmGet$parentId(), false);
            OsList childrenOsList = new OsList(table.x(rowIndex), columnInfo.childrenIndex);
            RealmList<ProjectEntry> childrenList = object.realmGet$children();
            if (childrenList != null && childrenList.size() == childrenOsList.d0()) {
                // Lists of equal length are overwritten element by element
                int objectCount = childrenList.size();
                for (int i = 0; i < objectCount; i++) {
                    ProjectEntry childrenItem = childrenList.get(i);
                    Long cacheItemIndexchildren = cache.get(childrenItem);
                    if (cacheItemIndexchildren == null) {
                        cacheItemIndexchildren = insertOrUpdate(realm, childrenItem, cache);
                    }
                    childrenOsList.a0((long) i, cacheItemIndexchildren);
                }
            } else {
                childrenOsList.N();
                if (childrenList != null) {
                    for (ProjectEntry childrenItem : childrenList) {
                        Long cacheItemIndexchildren = cache.get(childrenItem);
                        if (cacheItemIndexchildren == null) {
                            // Uncached children are written by the single-object insertOrUpdate,
                            // which shares this cache with the rest of the batch.
                            cacheItemIndexchildren = insertOrUpdate(realm, childrenItem, cache);
                        }
                        childrenOsList.m(cacheItemIndexchildren);
                    }
                }
            }
            String realmGet$lastEditedOn = object.realmGet$lastEditedOn();
            if (realmGet$lastEditedOn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastEditedOnIndex, rowIndex, realmGet$lastEditedOn, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastEditedOnIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.chatMessagesCountIndex, rowIndex, object.realmGet$chatMessagesCount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.filesCountIndex, rowIndex, object.realmGet$filesCount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.documentsCountIndex, rowIndex, object.realmGet$documentsCount(), false);
            OsList labelIdsOsList = new OsList(table.x(rowIndex), columnInfo.labelIdsIndex);
            // Primitive lists are rebuilt every time: N() first, then each element in order.
            labelIdsOsList.N();
            RealmList<Long> labelIdsList = object.realmGet$labelIds();
            if (labelIdsList != null) {
                for (Long labelIdsItem : labelIdsList) {
                    if (labelIdsItem == null) {
                        labelIdsOsList.j();
                    } else {
                        labelIdsOsList.i(labelIdsItem);
                    }
                }
            }
            OsList codesOsList = new OsList(table.x(rowIndex), columnInfo.codesIndex);
            codesOsList.N();
            RealmList<String> codesList = object.realmGet$codes();
            if (codesList != null) {
                for (String codesItem : codesList) {
                    if (codesItem == null) {
                        codesOsList.j();
                    } else {
                        codesOsList.n(codesItem);
                    }
                }
            }
            OsList subProjectCodesOsList = new OsList(table.x(rowIndex), columnInfo.subProjectCodesIndex);
            RealmList<ProjectQrCodeEntry> subProjectCodesList = object.realmGet$subProjectCodes();
            if (subProjectCodesList != null && subProjectCodesList.size() == subProjectCodesOsList.d0()) {
                // Lists of equal length are overwritten element by element
                int objectCount = subProjectCodesList.size();
                for (int i = 0; i < objectCount; i++) {
                    ProjectQrCodeEntry subProjectCodesItem = subProjectCodesList.get(i);
                    Long cacheItemIndexsubProjectCodes = cache.get(subProjectCodesItem);
                    if (cacheItemIndexsubProjectCodes == null) {
                        cacheItemIndexsubProjectCodes = de_velnenia_scaffolding_app_database_ProjectQrCodeEntryRealmProxy.o(realm, subProjectCodesItem, cache);
                    }
                    subProjectCodesOsList.a0((long) i, cacheItemIndexsubProjectCodes);
                }
            } else {
                subProjectCodesOsList.N();
                if (subProjectCodesList != null) {
                    for (ProjectQrCodeEntry subProjectCodesItem : subProjectCodesList) {
                        Long cacheItemIndexsubProjectCodes = cache.get(subProjectCodesItem);
                        if (cacheItemIndexsubProjectCodes == null) {
                            cacheItemIndexsubProjectCodes = de_velnenia_scaffolding_app_database_ProjectQrCodeEntryRealmProxy.o(realm, subProjectCodesItem, cache);
                        }
                        subProjectCodesOsList.m(cacheItemIndexsubProjectCodes);
                    }
                }
            }
            Double realmGet$gpsLat = object.realmGet$gpsLat();
            if (realmGet$gpsLat != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.gpsLatIndex, rowIndex, realmGet$gpsLat, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.gpsLatIndex, rowIndex, false);
            }
            Double realmGet$gpsLong = object.realmGet$gpsLong();
            if (realmGet$gpsLong != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.gpsLongIndex, rowIndex, realmGet$gpsLong, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.gpsLongIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.fiscalYearIndex, rowIndex, object.realmGet$fiscalYear(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.projectTypeIndex, rowIndex, object.realmGet$_projectType(), false);
            String realmGet$statusEnum = object.realmGet$statusEnum();
            if (realmGet$statusEnum != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusEnumIndex, rowIndex, realmGet$statusEnum, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.statusEnumIndex, rowIndex, false);
            }
        }
    }

    /**
     * Builds a plain ProjectEntry holding the values of a managed one, following link lists while
     * currentDepth is below maxDepth. The cache maps each source to its copy and to the depth it
     * was filled at. An object met twice yields one copy, and an object first met deep in the
     * graph is refilled when it is met again at a shallower depth.
     */
    public static ProjectEntry createDetachedCopy(ProjectEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null when the starting depth is already past maxDepth or the source is null.
        // Recursive calls from this method never pass maxDepth, because lists are followed only
        // while currentDepth is below it.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The entry's a is compared with currentDepth and its b is the copy, so the same source
        // can be revisited at a smaller depth.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ProjectEntry unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ProjectEntry();
            // Cached before any field is copied. A source that reaches itself through its children
            // then gets back this same, partly filled instance instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example with maxDepth 2: a project first copied at depth 2 got null link lists. Met
            // again at depth 1, 1 is below 2, so the same instance is refilled and its lists are
            // followed this time. Met again at depth 2 or deeper, it is returned as it is.
            if (currentDepth >= cachedObject.a) {
                return (ProjectEntry) cachedObject.b;
            }
            unmanagedObject = (ProjectEntry) cachedObject.b;
            // The smaller depth is stored before refilling, so later visits at this depth or
            // deeper return the copy without further work.
            cachedObject.a = currentDepth;
        }
        ProjectEntry unmanagedCopy = unmanagedObject;
        ProjectEntry realmSource = realmObject;
        // realmObject must be a RealmObjectProxy whose realm is a Realm; otherwise this cast
        // throws ClassCastException.
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).c().f();

        // unmanagedCopy is a plain ProjectEntry created with new, not an instance of this class.
        // These calls therefore reach ProjectEntry's own accessors, not the overrides here.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$startDate(realmSource.realmGet$startDate());
        unmanagedCopy.realmSet$knr(realmSource.realmGet$knr());
        unmanagedCopy.realmSet$address(realmSource.realmGet$address());
        unmanagedCopy.realmSet$postalCode(realmSource.realmGet$postalCode());
        unmanagedCopy.realmSet$city(realmSource.realmGet$city());
        unmanagedCopy.realmSet$siteName(realmSource.realmGet$siteName());
        unmanagedCopy.realmSet$salutation(realmSource.realmGet$salutation());
        unmanagedCopy.realmSet$kname(realmSource.realmGet$kname());
        unmanagedCopy.realmSet$customerName(realmSource.realmGet$customerName());
        unmanagedCopy.realmSet$contactPerson(realmSource.realmGet$contactPerson());
        unmanagedCopy.realmSet$phone(realmSource.realmGet$phone());
        unmanagedCopy.realmSet$mobile(realmSource.realmGet$mobile());
        unmanagedCopy.realmSet$isFrameContract(realmSource.realmGet$isFrameContract());
        unmanagedCopy.realmSet$info(realmSource.realmGet$info());
        unmanagedCopy.realmSet$state(realmSource.realmGet$state());
        unmanagedCopy.realmSet$externalProjectNumber(realmSource.realmGet$externalProjectNumber());
        unmanagedCopy.realmSet$color(realmSource.realmGet$color());
        unmanagedCopy.realmSet$preplannedStaff(realmSource.realmGet$preplannedStaff());
        unmanagedCopy.realmSet$activeStaff(realmSource.realmGet$activeStaff());
        unmanagedCopy.realmSet$lastCommentPnr(realmSource.realmGet$lastCommentPnr());
        unmanagedCopy.realmSet$lastCommentName(realmSource.realmGet$lastCommentName());
        unmanagedCopy.realmSet$lastCommentText(realmSource.realmGet$lastCommentText());
        unmanagedCopy.realmSet$lastCommentType(realmSource.realmGet$lastCommentType());
        unmanagedCopy.realmSet$lastCommentTimestamp(realmSource.realmGet$lastCommentTimestamp());
        // At the depth limit, every link list is set to null rather than to an empty list, so a
        // null list in a detached copy marks where the walk stopped.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$partners(null);
        } else {
            RealmList<PartnerRelationEntry> managedpartnersList = realmSource.realmGet$partners();
            RealmList<PartnerRelationEntry> unmanagedpartnersList = new RealmList<PartnerRelationEntry>();
            // The empty list is attached before it is filled, so the copy is already reachable
            // through this list if an item's copy recurses back to this project.
            unmanagedCopy.realmSet$partners(unmanagedpartnersList);
            int nextDepth = currentDepth + 1;
            int size = managedpartnersList.size();
            for (int i = 0; i < size; i++) {
                // Each partner is copied by the PartnerRelationEntry proxy's h at depth
                // currentDepth + 1 with the same cache, so a partner shared by several projects
                // becomes one detached instance.
                PartnerRelationEntry item = de_velnenia_scaffolding_app_database_PartnerRelationEntryRealmProxy.h(managedpartnersList.get(i), nextDepth, maxDepth, cache);
                unmanagedpartnersList.add(item);
            }
        }
        unmanagedCopy.realmSet$hasSubProjects(realmSource.realmGet$hasSubProjects());
        unmanagedCopy.realmSet$hasActiveSubProjects(realmSource.realmGet$hasActiveSubProjects());
        unmanagedCopy.realmSet$lastSynced(realmSource.realmGet$lastSynced());
        unmanagedCopy.realmSet$lastMediaSynced(realmSource.realmGet$lastMediaSynced());
        unmanagedCopy.realmSet$technicalContactKey(realmSource.realmGet$technicalContactKey());
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$participants(null);
        } else {
            RealmList<ParticipantEntry> managedparticipantsList = realmSource.realmGet$participants();
            RealmList<ParticipantEntry> unmanagedparticipantsList = new RealmList<ParticipantEntry>();
            unmanagedCopy.realmSet$participants(unmanagedparticipantsList);
            int nextDepth = currentDepth + 1;
            int size = managedparticipantsList.size();
            for (int i = 0; i < size; i++) {
                ParticipantEntry item = de_velnenia_scaffolding_app_database_ParticipantEntryRealmProxy.h(managedparticipantsList.get(i), nextDepth, maxDepth, cache);
                unmanagedparticipantsList.add(item);
            }
        }
        unmanagedCopy.realmSet$parentId(realmSource.realmGet$parentId());
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$children(null);
        } else {
            RealmList<ProjectEntry> managedchildrenList = realmSource.realmGet$children();
            RealmList<ProjectEntry> unmanagedchildrenList = new RealmList<ProjectEntry>();
            unmanagedCopy.realmSet$children(unmanagedchildrenList);
            int nextDepth = currentDepth + 1;
            int size = managedchildrenList.size();
            for (int i = 0; i < size; i++) {
                // Children recurse into this method at the next depth. A child that is also an
                // ancestor was cached at a smaller depth, so the cached copy is returned for it.
                ProjectEntry item = createDetachedCopy(managedchildrenList.get(i), nextDepth, maxDepth, cache);
                unmanagedchildrenList.add(item);
            }
        }
        unmanagedCopy.realmSet$lastEditedOn(realmSource.realmGet$lastEditedOn());
        unmanagedCopy.realmSet$chatMessagesCount(realmSource.realmGet$chatMessagesCount());
        unmanagedCopy.realmSet$filesCount(realmSource.realmGet$filesCount());
        unmanagedCopy.realmSet$documentsCount(realmSource.realmGet$documentsCount());
        // Primitive lists are copied with addAll at every depth, maxDepth included, since they
        // hold values and lead to no further objects.
        unmanagedCopy.realmSet$labelIds(new RealmList<Long>());
        unmanagedCopy.realmGet$labelIds().addAll(realmSource.realmGet$labelIds());
        unmanagedCopy.realmSet$codes(new RealmList<String>());
        unmanagedCopy.realmGet$codes().addAll(realmSource.realmGet$codes());
        // subProjectCodes follows the same depth rule as the other link lists.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$subProjectCodes(null);
        } else {
            RealmList<ProjectQrCodeEntry> managedsubProjectCodesList = realmSource.realmGet$subProjectCodes();
            RealmList<ProjectQrCodeEntry> unmanagedsubProjectCodesList = new RealmList<ProjectQrCodeEntry>();
            unmanagedCopy.realmSet$subProjectCodes(unmanagedsubProjectCodesList);
            int nextDepth = currentDepth + 1;
            int size = managedsubProjectCodesList.size();
            for (int i = 0; i < size; i++) {
                ProjectQrCodeEntry item = de_velnenia_scaffolding_app_database_ProjectQrCodeEntryRealmProxy.h(managedsubProjectCodesList.get(i), nextDepth, maxDepth, cache);
                unmanagedsubProjectCodesList.add(item);
            }
        }
        unmanagedCopy.realmSet$gpsLat(realmSource.realmGet$gpsLat());
        unmanagedCopy.realmSet$gpsLong(realmSource.realmGet$gpsLong());
        unmanagedCopy.realmSet$fiscalYear(realmSource.realmGet$fiscalYear());
        unmanagedCopy.realmSet$_projectType(realmSource.realmGet$_projectType());
        unmanagedCopy.realmSet$statusEnum(realmSource.realmGet$statusEnum());

        // unmanagedObject and unmanagedCopy refer to the same instance, so returning either gives
        // the filled copy.
        return unmanagedObject;
    }

    /**
     * Rewrites the existing row behind realmObject with every value of newObject. All scalar
     * columns and all four link lists are passed to an OsObjectBuilder, nested objects are copied
     * or updated with update set to true, and V0() is called at the end. The managed realmObject
     * is returned, not newObject.
     */
    static ProjectEntry update(Realm realm, ProjectEntryColumnInfo columnInfo, ProjectEntry realmObject, ProjectEntry newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        ProjectEntry realmObjectSource = newObject;
        Table table = realm.g1(ProjectEntry.class);
        // The builder is for ProjectEntry's table, and every value below is addressed by an index
        // from columnInfo.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id is given as well: the same value that copyOrUpdate used to find this row.
        builder.C0(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.P0(columnInfo.nameIndex, realmObjectSource.realmGet$name());
        builder.P0(columnInfo.startDateIndex, realmObjectSource.realmGet$startDate());
        builder.B0(columnInfo.knrIndex, realmObjectSource.realmGet$knr());
        builder.P0(columnInfo.addressIndex, realmObjectSource.realmGet$address());
        builder.P0(columnInfo.postalCodeIndex, realmObjectSource.realmGet$postalCode());
        builder.P0(columnInfo.cityIndex, realmObjectSource.realmGet$city());
        builder.P0(columnInfo.siteNameIndex, realmObjectSource.realmGet$siteName());
        builder.P0(columnInfo.salutationIndex, realmObjectSource.realmGet$salutation());
        builder.P0(columnInfo.knameIndex, realmObjectSource.realmGet$kname());
        builder.P0(columnInfo.customerNameIndex, realmObjectSource.realmGet$customerName());
        builder.P0(columnInfo.contactPersonIndex, realmObjectSource.realmGet$contactPerson());
        builder.P0(columnInfo.phoneIndex, realmObjectSource.realmGet$phone());
        builder.P0(columnInfo.mobileIndex, realmObjectSource.realmGet$mobile());
        builder.p0(columnInfo.isFrameContractIndex, realmObjectSource.realmGet$isFrameContract());
        builder.P0(columnInfo.infoIndex, realmObjectSource.realmGet$info());
        builder.B0(columnInfo.stateIndex, realmObjectSource.realmGet$state());
        builder.P0(columnInfo.externalProjectNumberIndex, realmObjectSource.realmGet$externalProjectNumber());
        builder.P0(columnInfo.colorIndex, realmObjectSource.realmGet$color());
        builder.P0(columnInfo.preplannedStaffIndex, realmObjectSource.realmGet$preplannedStaff());
        builder.P0(columnInfo.activeStaffIndex, realmObjectSource.realmGet$activeStaff());
        builder.C0(columnInfo.lastCommentPnrIndex, realmObjectSource.realmGet$lastCommentPnr());
        builder.P0(columnInfo.lastCommentNameIndex, realmObjectSource.realmGet$lastCommentName());
        builder.P0(columnInfo.lastCommentTextIndex, realmObjectSource.realmGet$lastCommentText());
        builder.P0(columnInfo.lastCommentTypeIndex, realmObjectSource.realmGet$lastCommentType());
        builder.P0(columnInfo.lastCommentTimestampIndex, realmObjectSource.realmGet$lastCommentTimestamp());

        RealmList<PartnerRelationEntry> partnersList = realmObjectSource.realmGet$partners();
        // A non-null source list is converted item by item into managed objects before being
        // handed to the builder with N0.
        if (partnersList != null) {
            RealmList<PartnerRelationEntry> partnersManagedCopy = new RealmList<PartnerRelationEntry>();
            for (int i = 0; i < partnersList.size(); i++) {
                PartnerRelationEntry partnersItem = partnersList.get(i);
                PartnerRelationEntry cachepartners = (PartnerRelationEntry) cache.get(partnersItem);
                if (cachepartners != null) {
                    partnersManagedCopy.add(cachepartners);
                } else {
                    // Nested partners always go through f with update true, whatever the outer
                    // call's flag was.
                    partnersManagedCopy.add(de_velnenia_scaffolding_app_database_PartnerRelationEntryRealmProxy.f(realm, (de_velnenia_scaffolding_app_database_PartnerRelationEntryRealmProxy.PartnerRelationEntryColumnInfo) realm.A().i(PartnerRelationEntry.class), partnersItem, true, cache, flags));
                }
            }
            builder.N0(columnInfo.partnersIndex, partnersManagedCopy);
        } else {
            // A null source list is replaced by an empty RealmList, so the builder always receives
            // a list for this column.
            builder.N0(columnInfo.partnersIndex, new RealmList<PartnerRelationEntry>());
        }

        builder.p0(columnInfo.hasSubProjectsIndex, realmObjectSource.realmGet$hasSubProjects());
        builder.p0(columnInfo.hasActiveSubProjectsIndex, realmObjectSource.realmGet$hasActiveSubProjects());
        builder.P0(columnInfo.lastSyncedIndex, realmObjectSource.realmGet$lastSynced());
        builder.P0(columnInfo.lastMediaSyncedIndex, realmObjectSource.realmGet$lastMediaSynced());
        builder.C0(columnInfo.technicalContactKeyIndex, realmObjectSource.realmGet$technicalContactKey());

        RealmList<ParticipantEntry> participantsList = realmObjectSource.realmGet$participants();
        if (participantsList != null) {
            RealmList<ParticipantEntry> participantsManagedCopy = new RealmList<ParticipantEntry>();
            for (int i = 0; i < participantsList.size(); i++) {
                ParticipantEntry participantsItem = participantsList.get(i);
                ParticipantEntry cacheparticipants = (ParticipantEntry) cache.get(participantsItem);
                if (cacheparticipants != null) {
                    participantsManagedCopy.add(cacheparticipants);
                } else {
                    participantsManagedCopy.add(de_velnenia_scaffolding_app_database_ParticipantEntryRealmProxy.f(realm, (de_velnenia_scaffolding_app_database_ParticipantEntryRealmProxy.ParticipantEntryColumnInfo) realm.A().i(ParticipantEntry.class), participantsItem, true, cache, flags));
                }
            }
            builder.N0(columnInfo.participantsIndex, participantsManagedCopy);
        } else {
            builder.N0(columnInfo.participantsIndex, new RealmList<ParticipantEntry>());
        }

        builder.C0(columnInfo.parentIdIndex, realmObjectSource.realmGet$parentId());

        RealmList<ProjectEntry> childrenList = realmObjectSource.realmGet$children();
        if (childrenList != null) {
            RealmList<ProjectEntry> childrenManagedCopy = new RealmList<ProjectEntry>();
            for (int i = 0; i < childrenList.size(); i++) {
                ProjectEntry childrenItem = childrenList.get(i);
                ProjectEntry cachechildren = (ProjectEntry) cache.get(childrenItem);
                if (cachechildren != null) {
                    childrenManagedCopy.add(cachechildren);
                } else {
                    // Children recurse through copyOrUpdate with update true, which may reach
                    // update again for a child whose id already has a row.
                    childrenManagedCopy.add(copyOrUpdate(realm, (ProjectEntryColumnInfo) realm.A().i(ProjectEntry.class), childrenItem, true, cache, flags));
                }
            }
            builder.N0(columnInfo.childrenIndex, childrenManagedCopy);
        } else {
            builder.N0(columnInfo.childrenIndex, new RealmList<ProjectEntry>());
        }

        builder.P0(columnInfo.lastEditedOnIndex, realmObjectSource.realmGet$lastEditedOn());
        builder.B0(columnInfo.chatMessagesCountIndex, realmObjectSource.realmGet$chatMessagesCount());
        builder.B0(columnInfo.filesCountIndex, realmObjectSource.realmGet$filesCount());
        builder.B0(columnInfo.documentsCountIndex, realmObjectSource.realmGet$documentsCount());
        // Primitive lists are handed over as they are, with no conversion and no null replacement,
        // unlike the link lists.
        builder.G0(columnInfo.labelIdsIndex, realmObjectSource.realmGet$labelIds());
        builder.Q0(columnInfo.codesIndex, realmObjectSource.realmGet$codes());

        RealmList<ProjectQrCodeEntry> subProjectCodesList = realmObjectSource.realmGet$subProjectCodes();
        if (subProjectCodesList != null) {
            RealmList<ProjectQrCodeEntry> subProjectCodesManagedCopy = new RealmList<ProjectQrCodeEntry>();
            for (int i = 0; i < subProjectCodesList.size(); i++) {
                ProjectQrCodeEntry subProjectCodesItem = subProjectCodesList.get(i);
                ProjectQrCodeEntry cachesubProjectCodes = (ProjectQrCodeEntry) cache.get(subProjectCodesItem);
                if (cachesubProjectCodes != null) {
                    subProjectCodesManagedCopy.add(cachesubProjectCodes);
                } else {
                    subProjectCodesManagedCopy.add(de_velnenia_scaffolding_app_database_ProjectQrCodeEntryRealmProxy.f(realm, (de_velnenia_scaffolding_app_database_ProjectQrCodeEntryRealmProxy.ProjectQrCodeEntryColumnInfo) realm.A().i(ProjectQrCodeEntry.class), subProjectCodesItem, true, cache, flags));
                }
            }
            builder.N0(columnInfo.subProjectCodesIndex, subProjectCodesManagedCopy);
        } else {
            builder.N0(columnInfo.subProjectCodesIndex, new RealmList<ProjectQrCodeEntry>());
        }

        // Nullable Doubles are passed to r0 as they are, null included.
        builder.r0(columnInfo.gpsLatIndex, realmObjectSource.realmGet$gpsLat());
        builder.r0(columnInfo.gpsLongIndex, realmObjectSource.realmGet$gpsLong());
        builder.B0(columnInfo.fiscalYearIndex, realmObjectSource.realmGet$fiscalYear());
        builder.B0(columnInfo.projectTypeIndex, realmObjectSource.realmGet$_projectType());
        builder.P0(columnInfo.statusEnumIndex, realmObjectSource.realmGet$statusEnum());

        // V0() is called once, after every column has been given to the builder.
        builder.V0();
        return realmObject;
    }

    /**
     * Returns the ProxyState set in b(). copyOrUpdate, insert and the other static helpers read a
     * proxy's realm and row through this method.
     */
    @Override
    public ProxyState<?> c() {
        return proxyState;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid is false. Otherwise it prints every
     * property in schema order as {name:value} groups joined by commas inside "ProjectEntry =
     * proxy[...]". Lists show only their type and size, for example
     * {partners:RealmList<PartnerRelationEntry>[2]}, and a null String or Double prints as null.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example start for an object with id 7 and no name: ProjectEntry =
        // proxy[{id:7},{name:null},{startDate:...
        StringBuilder stringBuilder = new StringBuilder("ProjectEntry = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        // Each String getter is called twice, once for the null test and once for the value, so
        // h() runs twice for each of these fields.
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startDate:");
        stringBuilder.append(realmGet$startDate() != null ? realmGet$startDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{knr:");
        stringBuilder.append(realmGet$knr());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        stringBuilder.append(realmGet$address() != null ? realmGet$address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{postalCode:");
        stringBuilder.append(realmGet$postalCode() != null ? realmGet$postalCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city:");
        stringBuilder.append(realmGet$city() != null ? realmGet$city() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{siteName:");
        stringBuilder.append(realmGet$siteName() != null ? realmGet$siteName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{salutation:");
        stringBuilder.append(realmGet$salutation() != null ? realmGet$salutation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kname:");
        stringBuilder.append(realmGet$kname() != null ? realmGet$kname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customerName:");
        stringBuilder.append(realmGet$customerName() != null ? realmGet$customerName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contactPerson:");
        stringBuilder.append(realmGet$contactPerson() != null ? realmGet$contactPerson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phone:");
        stringBuilder.append(realmGet$phone() != null ? realmGet$phone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mobile:");
        stringBuilder.append(realmGet$mobile() != null ? realmGet$mobile() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFrameContract:");
        stringBuilder.append(realmGet$isFrameContract());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{info:");
        stringBuilder.append(realmGet$info() != null ? realmGet$info() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state:");
        stringBuilder.append(realmGet$state());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{externalProjectNumber:");
        stringBuilder.append(realmGet$externalProjectNumber() != null ? realmGet$externalProjectNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{color:");
        stringBuilder.append(realmGet$color() != null ? realmGet$color() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{preplannedStaff:");
        stringBuilder.append(realmGet$preplannedStaff() != null ? realmGet$preplannedStaff() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{activeStaff:");
        stringBuilder.append(realmGet$activeStaff() != null ? realmGet$activeStaff() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastCommentPnr:");
        stringBuilder.append(realmGet$lastCommentPnr());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastCommentName:");
        stringBuilder.append(realmGet$lastCommentName() != null ? realmGet$lastCommentName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastCommentText:");
        stringBuilder.append(realmGet$lastCommentText() != null ? realmGet$lastCommentText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastCommentType:");
        stringBuilder.append(realmGet$lastCommentType() != null ? realmGet$lastCommentType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastCommentTimestamp:");
        stringBuilder.append(realmGet$lastCommentTimestamp() != null ? realmGet$lastCommentTimestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partners:");
        // Calling realmGet$partners here builds and caches the list on first use, so printing an
        // object can create partnersCache.
        stringBuilder.append("RealmList<PartnerRelationEntry>[").append(realmGet$partners().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasSubProjects:");
        stringBuilder.append(realmGet$hasSubProjects());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasActiveSubProjects:");
        stringBuilder.append(realmGet$hasActiveSubProjects());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastSynced:");
        stringBuilder.append(realmGet$lastSynced() != null ? realmGet$lastSynced() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastMediaSynced:");
        stringBuilder.append(realmGet$lastMediaSynced() != null ? realmGet$lastMediaSynced() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{technicalContactKey:");
        stringBuilder.append(realmGet$technicalContactKey());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{participants:");
        stringBuilder.append("RealmList<ParticipantEntry>[").append(realmGet$participants().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentId:");
        stringBuilder.append(realmGet$parentId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{children:");
        stringBuilder.append("RealmList<ProjectEntry>[").append(realmGet$children().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastEditedOn:");
        stringBuilder.append(realmGet$lastEditedOn() != null ? realmGet$lastEditedOn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chatMessagesCount:");
        stringBuilder.append(realmGet$chatMessagesCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{filesCount:");
        stringBuilder.append(realmGet$filesCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{documentsCount:");
        stringBuilder.append(realmGet$documentsCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{labelIds:");
        stringBuilder.append("RealmList<Long>[").append(realmGet$labelIds().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codes:");
        stringBuilder.append("RealmList<String>[").append(realmGet$codes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subProjectCodes:");
        stringBuilder.append("RealmList<ProjectQrCodeEntry>[").append(realmGet$subProjectCodes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gpsLat:");
        // gpsLat is read twice, like the String fields, and a null value prints as null.
        stringBuilder.append(realmGet$gpsLat() != null ? (Object) realmGet$gpsLat() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gpsLong:");
        stringBuilder.append(realmGet$gpsLong() != null ? (Object) realmGet$gpsLong() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fiscalYear:");
        stringBuilder.append(realmGet$fiscalYear());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_projectType:");
        stringBuilder.append(realmGet$_projectType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{statusEnum:");
        stringBuilder.append(realmGet$statusEnum() != null ? realmGet$statusEnum() : "null");
        stringBuilder.append("}");
        // Closes the bracket opened by the "ProjectEntry = proxy[" prefix; the last group has no
        // trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
