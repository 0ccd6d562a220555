/*
 * Backs DynamicDocumentationSchemaEntry with a Realm table row: each realmGet$/realmSet$ accessor
 * reads or writes the Row from proxyState.g() at a column key held in
 * DynamicDocumentationSchemaEntryColumnInfo, instead of using Java fields. Static helpers describe
 * the expected table layout (twelve properties, with id used as the lookup key), copy unmanaged
 * objects into a Realm through OsObjectBuilder, bulk-write rows through native Table calls, and
 * build detached copies. A proxy instance takes its realm, row and column info from the
 * BaseRealm.RealmObjectContext in BaseRealm.K, which callers fill with g(...) before constructing
 * it and clear with a() afterwards. Identity (equals, hashCode) depends on realm path, table name
 * and row index, not on field values.
 */
package io.realm;

import de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationSchemaEntry;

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

/** Realm proxy for {@link DynamicDocumentationSchemaEntry}. **/
public class de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationSchemaEntryRealmProxy extends DynamicDocumentationSchemaEntry
    implements RealmObjectProxy {

    /**
     * Holds one column key per persisted property, looked up by name in the
     * "DynamicDocumentationSchemaEntry" object schema; every accessor and static writer in the
     * outer class indexes the row through these fields, so adding a property means adding a field,
     * a lookup in the constructor and a line in c.
     */
    static final class DynamicDocumentationSchemaEntryColumnInfo extends ColumnInfo {
        long idIndex;
        long nameIndex;
        long descriptionIndex;
        long statusIndex;
        long createdByIndex;
        long createdOnIndex;
        long editedByIndex;
        long editedOnIndex;
        long applicableForIndex;
        long virtualAssistantImageIndex;
        long virtualAssistantTextIndex;
        long availableActionsIndex;

        DynamicDocumentationSchemaEntryColumnInfo(OsSchemaInfo schemaInfo) {
            // The 12 passed here must match the twelve b(...) lookups below and the twelve
            // properties declared in createExpectedObjectSchemaInfo.
            super(12);
            // Every lookup below reads from this one object schema, so all column keys come from
            // the same table description.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("DynamicDocumentationSchemaEntry");
            this.idIndex = b("id", "id", objectSchemaInfo);
            this.nameIndex = b("name", "name", objectSchemaInfo);
            this.descriptionIndex = b("description", "description", objectSchemaInfo);
            this.statusIndex = b("status", "status", objectSchemaInfo);
            this.createdByIndex = b("createdBy", "createdBy", objectSchemaInfo);
            this.createdOnIndex = b("createdOn", "createdOn", objectSchemaInfo);
            this.editedByIndex = b("editedBy", "editedBy", objectSchemaInfo);
            this.editedOnIndex = b("editedOn", "editedOn", objectSchemaInfo);
            this.applicableForIndex = b("applicableFor", "applicableFor", objectSchemaInfo);
            this.virtualAssistantImageIndex = b("virtualAssistantImage", "virtualAssistantImage", objectSchemaInfo);
            this.virtualAssistantTextIndex = b("virtualAssistantText", "virtualAssistantText", objectSchemaInfo);
            this.availableActionsIndex = b("availableActions", "availableActions", objectSchemaInfo);
        }

        /**
         * Copies all twelve column keys from src to dst; both arguments are cast to this class, so
         * passing a ColumnInfo of another type throws ClassCastException, and a field left out
         * here would keep its old key in dst.
         */
        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final DynamicDocumentationSchemaEntryColumnInfo src1 = (DynamicDocumentationSchemaEntryColumnInfo) src;
            final DynamicDocumentationSchemaEntryColumnInfo dst1 = (DynamicDocumentationSchemaEntryColumnInfo) dst;
            dst1.idIndex = src1.idIndex;
            dst1.nameIndex = src1.nameIndex;
            dst1.descriptionIndex = src1.descriptionIndex;
            dst1.statusIndex = src1.statusIndex;
            dst1.createdByIndex = src1.createdByIndex;
            dst1.createdOnIndex = src1.createdOnIndex;
            dst1.editedByIndex = src1.editedByIndex;
            dst1.editedOnIndex = src1.editedOnIndex;
            dst1.applicableForIndex = src1.applicableForIndex;
            dst1.virtualAssistantImageIndex = src1.virtualAssistantImageIndex;
            dst1.virtualAssistantTextIndex = src1.virtualAssistantTextIndex;
            dst1.availableActionsIndex = src1.availableActionsIndex;
        }
    }

    /**
     * Built once when the class is initialised and handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set in b() from the object context; every accessor reads column keys from it, so it must be
     * set before any realmGet$ or realmSet$ call.
     */
    private DynamicDocumentationSchemaEntryColumnInfo columnInfo;
    /**
     * Null until b() runs; b() uses that null as its signal that the proxy still needs its
     * context, and every accessor and static helper reaches the realm and row through it.
     */
    private ProxyState<DynamicDocumentationSchemaEntry> proxyState;
    /**
     * Caches the RealmList wrapper built on the first realmGet$availableActions call, so later
     * calls return the same instance rather than a new wrapper each time.
     */
    private RealmList<String> availableActionsList;

    /**
     * Takes no arguments and reads nothing itself; the realm, row and column info come from the
     * object context, which newProxyInstance and copyOrUpdate fill before calling this and clear
     * after.
     */
    de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationSchemaEntryRealmProxy() {
        // Requires proxyState to be set already through b(); with proxyState still null this line
        // throws NullPointerException.
        proxyState.p();
    }

    /**
     * Wires the proxy to its storage from the current BaseRealm.RealmObjectContext: column info
     * from c(), then four values from e(), f(), b() and d() handed to the new ProxyState through
     * r, s, o and q.
     */
    @Override
    public void b() {
        // A second call finds proxyState set and returns at once, so the context read below
        // happens at most once per instance.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.K.get();
        // The cast means the context must carry a DynamicDocumentationSchemaEntryColumnInfo;
        // newProxyInstance supplies the one registered for this class through realm.A().i(...).
        this.columnInfo = (DynamicDocumentationSchemaEntryColumnInfo) context.c();
        this.proxyState = new ProxyState<DynamicDocumentationSchemaEntry>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Reads the id column as an integer through p(...) on the Row; like every getter here it first
     * calls h() on the BaseRealm from proxyState.f().
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$id() {
        this.proxyState.f().h();
        return (long) this.proxyState.g().p(columnInfo.idIndex);
    }

    /**
     * The id column is only accepted while proxyState.i() is true; in that case the method does
     * nothing, because copy and insert put the key on the row when it is created, and at any other
     * time it throws RealmException.
     */
    @Override
    public void realmSet$id(long value) {
        if (!this.proxyState.i()) {
            // Primary Key
            this.proxyState.f().h();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Reads the name column as a String through K(...) on the Row; a stored null comes back as
     * null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        this.proxyState.f().h();
        return (java.lang.String) this.proxyState.g().K(columnInfo.nameIndex);
    }

    /**
     * Same two-branch pattern as every nullable String setter in this class: when proxyState.i()
     * is true the write goes through the table from row.f(), using the row index from row.R();
     * otherwise it goes straight to the Row after h().
     */
    @Override
    public void realmSet$name(String value) {
        if (this.proxyState.i()) {
            // When proxyState.d() is false the new value is dropped silently rather than written
            // or rejected.
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                // Null is written with P(...) and a non-null value with Q(...), both given the
                // column key, row index and a trailing true.
                row.f().P(columnInfo.nameIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.nameIndex, row.R(), value, true);
            }
        } else {
            // This branch calls h() on the BaseRealm first, then clears the column with C(...) for
            // null or stores the text with d(...).
            this.proxyState.f().h();
            if (value == null) {
                this.proxyState.g().C(columnInfo.nameIndex);
            } else {
                this.proxyState.g().d(columnInfo.nameIndex, value);
            }
        }
    }

    /**
     * Reads the description column with K(...); null when nothing was stored.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$description() {
        this.proxyState.f().h();
        return (java.lang.String) this.proxyState.g().K(columnInfo.descriptionIndex);
    }

    /**
     * Follows the realmSet$name pattern for the description column, including the silent return
     * when proxyState.d() is false.
     */
    @Override
    public void realmSet$description(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.descriptionIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.descriptionIndex, row.R(), value, true);
            }
        } else {
            this.proxyState.f().h();
            if (value == null) {
                this.proxyState.g().C(columnInfo.descriptionIndex);
            } else {
                this.proxyState.g().d(columnInfo.descriptionIndex, value);
            }
        }
    }

    /**
     * Reads the status column as a String with K(...).
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$status() {
        this.proxyState.f().h();
        return (java.lang.String) this.proxyState.g().K(columnInfo.statusIndex);
    }

    /**
     * Follows the realmSet$name pattern for the status column; null clears the cell instead of
     * storing an empty string.
     */
    @Override
    public void realmSet$status(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.statusIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.statusIndex, row.R(), value, true);
            }
        } else {
            this.proxyState.f().h();
            if (value == null) {
                this.proxyState.g().C(columnInfo.statusIndex);
            } else {
                this.proxyState.g().d(columnInfo.statusIndex, value);
            }
        }
    }

    /**
     * Reads createdBy through p(...) like id; the column is an integer column, so there is no null
     * case.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$createdBy() {
        this.proxyState.f().h();
        return (long) this.proxyState.g().p(columnInfo.createdByIndex);
    }

    /**
     * Integer setter: there is no null branch because the value is a primitive long; O(...) is
     * used through the table while i() is true, t(...) on the Row otherwise.
     */
    @Override
    public void realmSet$createdBy(long value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            // Writes through the table with the row index from R() and a trailing true, as the
            // String setters do.
            row.f().O(columnInfo.createdByIndex, row.R(), value, true);
        } else {
            this.proxyState.f().h();
            this.proxyState.g().t(columnInfo.createdByIndex, value);
        }
    }

    /**
     * Reads the createdOn column as a String; the column type is STRING, so any date format is
     * whatever the caller stored.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$createdOn() {
        this.proxyState.f().h();
        return (java.lang.String) this.proxyState.g().K(columnInfo.createdOnIndex);
    }

    /**
     * Follows the realmSet$name pattern for createdOn.
     */
    @Override
    public void realmSet$createdOn(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.createdOnIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.createdOnIndex, row.R(), value, true);
            }
        } else {
            this.proxyState.f().h();
            if (value == null) {
                this.proxyState.g().C(columnInfo.createdOnIndex);
            } else {
                this.proxyState.g().d(columnInfo.createdOnIndex, value);
            }
        }
    }

    /**
     * Reads editedBy through p(...), an integer column like createdBy.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$editedBy() {
        this.proxyState.f().h();
        return (long) this.proxyState.g().p(columnInfo.editedByIndex);
    }

    /**
     * Mirrors realmSet$createdBy for the editedBy column: O(...) through the table while i() is
     * true, t(...) on the Row otherwise.
     */
    @Override
    public void realmSet$editedBy(long value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            row.f().O(columnInfo.editedByIndex, row.R(), value, true);
        } else {
            this.proxyState.f().h();
            this.proxyState.g().t(columnInfo.editedByIndex, value);
        }
    }

    /**
     * Reads the editedOn column as a String with K(...).
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$editedOn() {
        this.proxyState.f().h();
        return (java.lang.String) this.proxyState.g().K(columnInfo.editedOnIndex);
    }

    /**
     * Follows the realmSet$name pattern for editedOn.
     */
    @Override
    public void realmSet$editedOn(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.editedOnIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.editedOnIndex, row.R(), value, true);
            }
        } else {
            this.proxyState.f().h();
            if (value == null) {
                this.proxyState.g().C(columnInfo.editedOnIndex);
            } else {
                this.proxyState.g().d(columnInfo.editedOnIndex, value);
            }
        }
    }

    /**
     * Reads the applicableFor column as a String with K(...).
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$applicableFor() {
        this.proxyState.f().h();
        return (java.lang.String) this.proxyState.g().K(columnInfo.applicableForIndex);
    }

    /**
     * Follows the realmSet$name pattern for applicableFor.
     */
    @Override
    public void realmSet$applicableFor(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.applicableForIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.applicableForIndex, row.R(), value, true);
            }
        } else {
            this.proxyState.f().h();
            if (value == null) {
                this.proxyState.g().C(columnInfo.applicableForIndex);
            } else {
                this.proxyState.g().d(columnInfo.applicableForIndex, value);
            }
        }
    }

    /**
     * Reads the virtualAssistantImage column as a String with K(...).
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$virtualAssistantImage() {
        this.proxyState.f().h();
        return (java.lang.String) this.proxyState.g().K(columnInfo.virtualAssistantImageIndex);
    }

    /**
     * Follows the realmSet$name pattern for virtualAssistantImage.
     */
    @Override
    public void realmSet$virtualAssistantImage(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.virtualAssistantImageIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.virtualAssistantImageIndex, row.R(), value, true);
            }
        } else {
            this.proxyState.f().h();
            if (value == null) {
                this.proxyState.g().C(columnInfo.virtualAssistantImageIndex);
            } else {
                this.proxyState.g().d(columnInfo.virtualAssistantImageIndex, value);
            }
        }
    }

    /**
     * Reads the virtualAssistantText column as a String with K(...).
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$virtualAssistantText() {
        this.proxyState.f().h();
        return (java.lang.String) this.proxyState.g().K(columnInfo.virtualAssistantTextIndex);
    }

    /**
     * Follows the realmSet$name pattern for virtualAssistantText.
     */
    @Override
    public void realmSet$virtualAssistantText(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.virtualAssistantTextIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.virtualAssistantTextIndex, row.R(), value, true);
            }
        } else {
            this.proxyState.f().h();
            if (value == null) {
                this.proxyState.g().C(columnInfo.virtualAssistantTextIndex);
            } else {
                this.proxyState.g().d(columnInfo.virtualAssistantTextIndex, value);
            }
        }
    }

    /**
     * Returns a RealmList<String> that wraps the stored string list column rather than a snapshot
     * copy, built once and then reused from availableActionsList.
     */
    @Override
    public RealmList<String> realmGet$availableActions() {
        this.proxyState.f().h();
        // The h() call above still runs on every call, even when the cached list is returned.
        if (availableActionsList != null) {
            return availableActionsList;
        } else {
            // L(...) is asked for the column as STRING_LIST, matching the d(...) declaration in
            // createExpectedObjectSchemaInfo.
            OsList osList = this.proxyState.g().L(columnInfo.availableActionsIndex, RealmFieldType.STRING_LIST);
            availableActionsList = new RealmList<String>(String.class, osList, this.proxyState.f());
            return availableActionsList;
        }
    }

    /**
     * Replaces the stored list with the items of value in iteration order; it does not keep a
     * reference to value itself.
     */
    @Override
    public void realmSet$availableActions(RealmList<String> value) {
        if (this.proxyState.i()) {
            // As in the scalar setters, a false proxyState.d() drops the assignment silently.
            if (!this.proxyState.d()) {
                return;
            }
            // If the collection from proxyState.e() names "availableActions", the assignment is
            // skipped entirely and the stored list is left as it is.
            if (this.proxyState.e().contains("availableActions")) {
                return;
            }
        }
        this.proxyState.f().h();
        OsList osList = this.proxyState.g().L(columnInfo.availableActionsIndex, RealmFieldType.STRING_LIST);
        // N() runs before the null check, so a null value still goes through this call and then
        // returns with nothing appended.
        osList.N();
        if (value == null) {
            return;
        }
        // Each item is appended in order: a null item through j() and a non-null one through
        // n(item), so ["a", null] appends "a" then a null entry.
        for (String item : value) {
            if (item == null) {
                osList.j();
            } else {
                osList.n(item);
            }
        }
    }

    /**
     * Lists the properties this class expects in the table, in the same order as the column info
     * lookups; the Builder receives 12 and 0, and the 12 matches the eleven c(...) calls plus the
     * one d(...) call.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DynamicDocumentationSchemaEntry", false, 12, 0);
        // id is the only property whose first flag is true, matching its use as the key searched
        // by copyOrUpdate, insert and insertOrUpdate.
        builder.c("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.c("", "name", RealmFieldType.STRING, false, false, false);
        builder.c("", "description", RealmFieldType.STRING, false, false, false);
        builder.c("", "status", RealmFieldType.STRING, false, false, false);
        // Integer columns (id, createdBy, editedBy) pass true as the last flag, while every String
        // column passes false.
        builder.c("", "createdBy", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "createdOn", RealmFieldType.STRING, false, false, false);
        builder.c("", "editedBy", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "editedOn", RealmFieldType.STRING, false, false, false);
        builder.c("", "applicableFor", RealmFieldType.STRING, false, false, false);
        builder.c("", "virtualAssistantImage", RealmFieldType.STRING, false, false, false);
        builder.c("", "virtualAssistantText", RealmFieldType.STRING, false, false, false);
        // The list is declared with d(...) rather than c(...), as a STRING_LIST column with a
        // single flag.
        builder.d("", "availableActions", RealmFieldType.STRING_LIST, false);
        return builder.e();
    }

    /**
     * Returns the instance built once into schemaInfo; it does not build a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Resolves all twelve column keys against the given OsSchemaInfo, so it needs the
     * "DynamicDocumentationSchemaEntry" object schema to be present there.
     */
    public static DynamicDocumentationSchemaEntryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DynamicDocumentationSchemaEntryColumnInfo(schemaInfo);
    }

    /**
     * Wraps an existing Row in a new proxy: the object context is filled first, the constructor
     * path reads it through b(), and a() is called once the instance exists.
     */
    static de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationSchemaEntryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        // Column info comes from realm.A().i(...) for this class, and the empty list is passed
        // where copyOrUpdate also passes one.
        objectContext.g(realm, row, realm.A().i(DynamicDocumentationSchemaEntry.class), false, Collections.<String>emptyList());
        de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationSchemaEntryRealmProxy obj = new de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationSchemaEntryRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Returns a managed object for object: the object itself if it already lives in a Realm at the
     * same path, a cached proxy if this import saw it before, the existing row updated if update
     * is set and its id is found, or a fresh copy otherwise.
     */
    public static DynamicDocumentationSchemaEntry copyOrUpdate(Realm realm, DynamicDocumentationSchemaEntryColumnInfo columnInfo, DynamicDocumentationSchemaEntry object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only non-frozen proxies that are attached to a BaseRealm take this shortcut; unmanaged
        // and frozen objects fall through to the copy or update logic.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).c().f();
            // Realms whose C values differ are rejected with IllegalArgumentException before any
            // path comparison.
            if (otherRealm.C != realm.C) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same path means the object is already stored where it is being copied, so it is
            // returned unchanged and nothing is written.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        // The cache maps source objects to proxies already made in this import, so an object seen
        // twice yields the same proxy and is written only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DynamicDocumentationSchemaEntry) cachedRealmObject;
        }

        de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationSchemaEntryRealmProxy obj = null;
        boolean canUpdate = update;
        // canUpdate starts as update and is cleared when no row with this id exists, so
        // update(...) is chosen only for a row that is really there.
        if (canUpdate) {
            Table table = realm.g1(DynamicDocumentationSchemaEntry.class);
            long pkColumnIndex = columnInfo.idIndex;
            // Looks up the row by id; for example, with id 42 at row index 7 this returns 7 and
            // the proxy below wraps row 7, while an id not in the table gives Table.NO_MATCH.
            long rowIndex = table.h(pkColumnIndex, object.realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The try/finally makes sure a() runs on the object context even if building
                    // the proxy throws.
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    obj = new de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationSchemaEntryRealmProxy();
                    // The proxy is cached before update(...) runs, so later lookups of the same
                    // source object in this import get this proxy.
                    cache.put(object, (RealmObjectProxy) obj);
                } finally {
                    objectContext.a();
                }
            }
        }
        // With update true and id 42 found, existing row 7 is overwritten through update; with
        // update false or id 42 absent, copy creates a new row.
        return (canUpdate) ? update(realm, columnInfo, obj, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged object's current values and returns a proxy over it; a
     * source already in the cache returns its earlier proxy and writes nothing.
     */
    public static DynamicDocumentationSchemaEntry copy(Realm realm, DynamicDocumentationSchemaEntryColumnInfo columnInfo, DynamicDocumentationSchemaEntry newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DynamicDocumentationSchemaEntry) cachedRealmObject;
        }

        Table table = realm.g1(DynamicDocumentationSchemaEntry.class);
        // The flags are passed to OsObjectBuilder unchanged, so any import options apply to every
        // column written below.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.C0(columnInfo.idIndex, newObject.realmGet$id());
        builder.P0(columnInfo.nameIndex, newObject.realmGet$name());
        builder.P0(columnInfo.descriptionIndex, newObject.realmGet$description());
        builder.P0(columnInfo.statusIndex, newObject.realmGet$status());
        builder.C0(columnInfo.createdByIndex, newObject.realmGet$createdBy());
        builder.P0(columnInfo.createdOnIndex, newObject.realmGet$createdOn());
        builder.C0(columnInfo.editedByIndex, newObject.realmGet$editedBy());
        builder.P0(columnInfo.editedOnIndex, newObject.realmGet$editedOn());
        builder.P0(columnInfo.applicableForIndex, newObject.realmGet$applicableFor());
        builder.P0(columnInfo.virtualAssistantImageIndex, newObject.realmGet$virtualAssistantImage());
        builder.P0(columnInfo.virtualAssistantTextIndex, newObject.realmGet$virtualAssistantText());
        // Q0 takes the whole source list; the item values are written when the builder creates the
        // row.
        builder.Q0(columnInfo.availableActionsIndex, newObject.realmGet$availableActions());

        // Create the underlying object and cache it
        Row row = builder.T0();
        // The row only exists after T0(), so the proxy must be made here, after every column has
        // been added to the builder.
        de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationSchemaEntryRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Recorded under the source object so a repeated copy of the same object in this import
        // returns this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table through native calls and returns its row index,
     * without building a proxy; an object already managed by a Realm at the same path just returns
     * its current row index.
     */
    public static long insert(Realm realm, DynamicDocumentationSchemaEntry object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).c().g().R();
        }
        Table table = realm.g1(DynamicDocumentationSchemaEntry.class);
        long tableNativePtr = table.getNativePtr();
        DynamicDocumentationSchemaEntryColumnInfo columnInfo = (DynamicDocumentationSchemaEntryColumnInfo) realm.A().i(DynamicDocumentationSchemaEntry.class);
        long pkColumnIndex = columnInfo.idIndex;
        // realmGet$id returns a primitive long, so the boxed value is never null and the search
        // below always runs.
        Long primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // A new row is created with the id already set, which is why realmSet$id never needs
            // to write the key later.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            // An id already in the table is passed to Table.S here, whereas insertOrUpdate simply
            // reuses that row.
            Table.S(primaryKeyValue);
        }
        // Cached before the column writes, so insertList skips this object if it appears again.
        cache.put(object, rowIndex);
        // Null Strings are skipped rather than written as null, so a null field leaves the cell as
        // the row creation set it.
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        }
        String realmGet$status = object.realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
        }
        // Integer columns are always written, since a primitive long has no missing case.
        Table.nativeSetLong(tableNativePtr, columnInfo.createdByIndex, rowIndex, object.realmGet$createdBy(), false);
        String realmGet$createdOn = object.realmGet$createdOn();
        if (realmGet$createdOn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdOnIndex, rowIndex, realmGet$createdOn, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.editedByIndex, rowIndex, object.realmGet$editedBy(), false);
        String realmGet$editedOn = object.realmGet$editedOn();
        if (realmGet$editedOn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.editedOnIndex, rowIndex, realmGet$editedOn, false);
        }
        String realmGet$applicableFor = object.realmGet$applicableFor();
        if (realmGet$applicableFor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.applicableForIndex, rowIndex, realmGet$applicableFor, false);
        }
        String realmGet$virtualAssistantImage = object.realmGet$virtualAssistantImage();
        if (realmGet$virtualAssistantImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.virtualAssistantImageIndex, rowIndex, realmGet$virtualAssistantImage, false);
        }
        String realmGet$virtualAssistantText = object.realmGet$virtualAssistantText();
        if (realmGet$virtualAssistantText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.virtualAssistantTextIndex, rowIndex, realmGet$virtualAssistantText, false);
        }

        // Items are appended without first calling N(), unlike insertOrUpdate, and a null list
        // leaves the column untouched.
        RealmList<String> availableActionsList = object.realmGet$availableActions();
        if (availableActionsList != null) {
            // Opens the string list of the row just written, addressed by table.x(rowIndex) and
            // the list column key.
            OsList availableActionsOsList = new OsList(table.x(rowIndex), columnInfo.availableActionsIndex);
            for (String availableActionsItem : availableActionsList) {
                if (availableActionsItem == null) {
                    availableActionsOsList.j();
                } else {
                    availableActionsOsList.n(availableActionsItem);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Applies the insert logic to each object from the iterator, reusing one table handle and one
     * column info for the whole run.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.g1(DynamicDocumentationSchemaEntry.class);
        long tableNativePtr = table.getNativePtr();
        DynamicDocumentationSchemaEntryColumnInfo columnInfo = (DynamicDocumentationSchemaEntryColumnInfo) realm.A().i(DynamicDocumentationSchemaEntry.class);
        long pkColumnIndex = columnInfo.idIndex;
        DynamicDocumentationSchemaEntry object = null;
        while (objects.hasNext()) {
            object = (DynamicDocumentationSchemaEntry) objects.next();
            // Objects already in the cache, including repeats in the same iterator, are skipped,
            // so each source object produces at most one row.
            if(!cache.containsKey(object)) {
                // Objects managed by a Realm at the same path are only cached with their existing
                // row index and are not rewritten.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).c().g().R());
                    continue;
                }
                Long primaryKeyValue = object.realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
                } else {
                    Table.S(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$name = object.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                String realmGet$description = object.realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
                }
                String realmGet$status = object.realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.createdByIndex, rowIndex, object.realmGet$createdBy(), false);
                String realmGet$createdOn = object.realmGet$createdOn();
                if (realmGet$createdOn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createdOnIndex, rowIndex, realmGet$createdOn, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.editedByIndex, rowIndex, object.realmGet$editedBy(), false);
                String realmGet$editedOn = object.realmGet$editedOn();
                if (realmGet$editedOn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.editedOnIndex, rowIndex, realmGet$editedOn, false);
                }
                String realmGet$applicableFor = object.realmGet$applicableFor();
                if (realmGet$applicableFor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.applicableForIndex, rowIndex, realmGet$applicableFor, false);
                }
                String realmGet$virtualAssistantImage = object.realmGet$virtualAssistantImage();
                if (realmGet$virtualAssistantImage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.virtualAssistantImageIndex, rowIndex, realmGet$virtualAssistantImage, false);
                }
                String realmGet$virtualAssistantText = object.realmGet$virtualAssistantText();
                if (realmGet$virtualAssistantText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.virtualAssistantTextIndex, rowIndex, realmGet$virtualAssistantText, false);
                }

                RealmList<String> availableActionsList = object.realmGet$availableActions();
                if (availableActionsList != null) {
                    OsList availableActionsOsList = new OsList(table.x(rowIndex), columnInfo.availableActionsIndex);
                    for (String availableActionsItem : availableActionsList) {
                        if (availableActionsItem == null) {
                            availableActionsOsList.j();
                        } else {
                            availableActionsOsList.n(availableActionsItem);
                        }
                    }
                }
            }
        }
    }

    /**
     * Creates or overwrites the row for object's id and returns its row index; unlike insert, an
     * existing id is reused and every column, including the list, is set to exactly the object's
     * values.
     */
    public static long insertOrUpdate(Realm realm, DynamicDocumentationSchemaEntry object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).c().g().R();
        }
        Table table = realm.g1(DynamicDocumentationSchemaEntry.class);
        long tableNativePtr = table.getNativePtr();
        DynamicDocumentationSchemaEntryColumnInfo columnInfo = (DynamicDocumentationSchemaEntryColumnInfo) realm.A().i(DynamicDocumentationSchemaEntry.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        // Typed as Object, but it holds a boxed long, so it is never null and the search always
        // runs.
        Object primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        // No row for this id means a new one with that key; a found row is simply written over
        // below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            // Null values are written as null here, so a field cleared on the object is cleared in
            // the stored row as well.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }
        String realmGet$status = object.realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.createdByIndex, rowIndex, object.realmGet$createdBy(), false);
        String realmGet$createdOn = object.realmGet$createdOn();
        if (realmGet$createdOn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdOnIndex, rowIndex, realmGet$createdOn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdOnIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.editedByIndex, rowIndex, object.realmGet$editedBy(), false);
        String realmGet$editedOn = object.realmGet$editedOn();
        if (realmGet$editedOn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.editedOnIndex, rowIndex, realmGet$editedOn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.editedOnIndex, rowIndex, false);
        }
        String realmGet$applicableFor = object.realmGet$applicableFor();
        if (realmGet$applicableFor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.applicableForIndex, rowIndex, realmGet$applicableFor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.applicableForIndex, rowIndex, false);
        }
        String realmGet$virtualAssistantImage = object.realmGet$virtualAssistantImage();
        if (realmGet$virtualAssistantImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.virtualAssistantImageIndex, rowIndex, realmGet$virtualAssistantImage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.virtualAssistantImageIndex, rowIndex, false);
        }
        String realmGet$virtualAssistantText = object.realmGet$virtualAssistantText();
        if (realmGet$virtualAssistantText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.virtualAssistantTextIndex, rowIndex, realmGet$virtualAssistantText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.virtualAssistantTextIndex, rowIndex, false);
        }
        // The list is opened even when the source list is null, so N() below always runs for the
        // row.
        OsList availableActionsOsList = new OsList(table.x(rowIndex), columnInfo.availableActionsIndex);
        // N() runs before any append, so the stored list ends up holding only the items from the
        // object; for a null source list nothing is appended.
        availableActionsOsList.N();
        RealmList<String> availableActionsList = object.realmGet$availableActions();
        if (availableActionsList != null) {
            for (String availableActionsItem : availableActionsList) {
                if (availableActionsItem == null) {
                    availableActionsOsList.j();
                } else {
                    availableActionsOsList.n(availableActionsItem);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Applies the insertOrUpdate logic to each object from the iterator, with one table handle and
     * column info shared by the whole run.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.g1(DynamicDocumentationSchemaEntry.class);
        long tableNativePtr = table.getNativePtr();
        DynamicDocumentationSchemaEntryColumnInfo columnInfo = (DynamicDocumentationSchemaEntryColumnInfo) realm.A().i(DynamicDocumentationSchemaEntry.class);
        long pkColumnIndex = columnInfo.idIndex;
        DynamicDocumentationSchemaEntry object = null;
        while (objects.hasNext()) {
            object = (DynamicDocumentationSchemaEntry) objects.next();
            // Duplicates and objects processed earlier in this run are skipped through the cache,
            // so each source object is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).c().g().R());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = object.realmGet$id();
                if (primaryKeyValue != null) {
                   rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
                }
                cache.put(object, rowIndex);
                String realmGet$name = object.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$description = object.realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
                }
                String realmGet$status = object.realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.createdByIndex, rowIndex, object.realmGet$createdBy(), false);
                String realmGet$createdOn = object.realmGet$createdOn();
                if (realmGet$createdOn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createdOnIndex, rowIndex, realmGet$createdOn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdOnIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.editedByIndex, rowIndex, object.realmGet$editedBy(), false);
                String realmGet$editedOn = object.realmGet$editedOn();
                if (realmGet$editedOn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.editedOnIndex, rowIndex, realmGet$editedOn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.editedOnIndex, rowIndex, false);
                }
                String realmGet$applicableFor = object.realmGet$applicableFor();
                if (realmGet$applicableFor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.applicableForIndex, rowIndex, realmGet$applicableFor, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.applicableForIndex, rowIndex, false);
                }
                String realmGet$virtualAssistantImage = object.realmGet$virtualAssistantImage();
                if (realmGet$virtualAssistantImage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.virtualAssistantImageIndex, rowIndex, realmGet$virtualAssistantImage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.virtualAssistantImageIndex, rowIndex, false);
                }
                String realmGet$virtualAssistantText = object.realmGet$virtualAssistantText();
                if (realmGet$virtualAssistantText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.virtualAssistantTextIndex, rowIndex, realmGet$virtualAssistantText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.virtualAssistantTextIndex, rowIndex, false);
                }
                OsList availableActionsOsList = new OsList(table.x(rowIndex), columnInfo.availableActionsIndex);
                availableActionsOsList.N();
                RealmList<String> availableActionsList = object.realmGet$availableActions();
                if (availableActionsList != null) {
                    for (String availableActionsItem : availableActionsList) {
                        if (availableActionsItem == null) {
                            availableActionsOsList.j();
                        } else {
                            availableActionsOsList.n(availableActionsItem);
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies a managed object into a new unmanaged DynamicDocumentationSchemaEntry, with depth
     * tracking through the cache; returns null for a null object or when currentDepth exceeds
     * maxDepth, for example currentDepth 4 with maxDepth 3.
     */
    public static DynamicDocumentationSchemaEntry createDetachedCopy(DynamicDocumentationSchemaEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DynamicDocumentationSchemaEntry unmanagedObject;
        // First visit: the new copy is cached together with the depth at which it was reached,
        // before its fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new DynamicDocumentationSchemaEntry();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (DynamicDocumentationSchemaEntry) cachedObject.b;
            } else {
                // Seen before at a deeper level: for example, cached at depth 2 and now reached at
                // depth 0, the same object is refilled and its recorded depth drops to 0.
                unmanagedObject = (DynamicDocumentationSchemaEntry) cachedObject.b;
                // Lowering the stored depth means a later visit at depth 0 or more returns the
                // cached copy without refilling it.
                cachedObject.a = currentDepth;
            }
        }
        DynamicDocumentationSchemaEntry unmanagedCopy = unmanagedObject;
        DynamicDocumentationSchemaEntry realmSource = realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmSource).c().f();
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$createdBy(realmSource.realmGet$createdBy());
        unmanagedCopy.realmSet$createdOn(realmSource.realmGet$createdOn());
        unmanagedCopy.realmSet$editedBy(realmSource.realmGet$editedBy());
        unmanagedCopy.realmSet$editedOn(realmSource.realmGet$editedOn());
        unmanagedCopy.realmSet$applicableFor(realmSource.realmGet$applicableFor());
        unmanagedCopy.realmSet$virtualAssistantImage(realmSource.realmGet$virtualAssistantImage());
        unmanagedCopy.realmSet$virtualAssistantText(realmSource.realmGet$virtualAssistantText());

        // The copy gets its own new RealmList, filled by addAll, so changing the copy's list does
        // not touch the managed list it came from.
        unmanagedCopy.realmSet$availableActions(new RealmList<String>());
        unmanagedCopy.realmGet$availableActions().addAll(realmSource.realmGet$availableActions());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with all twelve values from newObject and
     * returns realmObject; it reads cache but does not change it.
     */
    static DynamicDocumentationSchemaEntry update(Realm realm, DynamicDocumentationSchemaEntryColumnInfo columnInfo, DynamicDocumentationSchemaEntry realmObject, DynamicDocumentationSchemaEntry newObject, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.g1(DynamicDocumentationSchemaEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.C0(columnInfo.idIndex, newObject.realmGet$id());
        builder.P0(columnInfo.nameIndex, newObject.realmGet$name());
        builder.P0(columnInfo.descriptionIndex, newObject.realmGet$description());
        builder.P0(columnInfo.statusIndex, newObject.realmGet$status());
        builder.C0(columnInfo.createdByIndex, newObject.realmGet$createdBy());
        builder.P0(columnInfo.createdOnIndex, newObject.realmGet$createdOn());
        builder.C0(columnInfo.editedByIndex, newObject.realmGet$editedBy());
        builder.P0(columnInfo.editedOnIndex, newObject.realmGet$editedOn());
        builder.P0(columnInfo.applicableForIndex, newObject.realmGet$applicableFor());
        builder.P0(columnInfo.virtualAssistantImageIndex, newObject.realmGet$virtualAssistantImage());
        builder.P0(columnInfo.virtualAssistantTextIndex, newObject.realmGet$virtualAssistantText());
        builder.Q0(columnInfo.availableActionsIndex, newObject.realmGet$availableActions());
        // The values collected above are applied to the table only when V0() is called.
        builder.V0();
        return realmObject;
    }

    /**
     * Describes the object's fields in a fixed order, for example DynamicDocumentationSchemaEntry
     * = proxy[{id:1},{name:null},...,{availableActions:RealmList<String>[2]}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // For an object that RealmObject.isValid rejects, this returns a fixed text without
        // reading any column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DynamicDocumentationSchemaEntry = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdBy:");
        stringBuilder.append(realmGet$createdBy());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdOn:");
        stringBuilder.append(realmGet$createdOn() != null ? realmGet$createdOn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{editedBy:");
        stringBuilder.append(realmGet$editedBy());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{editedOn:");
        stringBuilder.append(realmGet$editedOn() != null ? realmGet$editedOn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{applicableFor:");
        stringBuilder.append(realmGet$applicableFor() != null ? realmGet$applicableFor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{virtualAssistantImage:");
        stringBuilder.append(realmGet$virtualAssistantImage() != null ? realmGet$virtualAssistantImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{virtualAssistantText:");
        stringBuilder.append(realmGet$virtualAssistantText() != null ? realmGet$virtualAssistantText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{availableActions:");
        // The list appears only by its size, never by its items.
        stringBuilder.append("RealmList<String>[").append(realmGet$availableActions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the static helpers and other code access to this proxy's ProxyState, through which
     * they reach the realm with f() and the row with g().
     */
    @Override
    public ProxyState<?> c() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and row index with the usual 17 and 31 multipliers, so two
     * proxies for the same row in the same Realm file hash alike whatever their field values.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().f().u();
        long rowIndex = proxyState.g().R();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high and low halves; for row index
        // 5 the high half is 0, so this adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share realm path, the value of F(), the version ID of F, the
     * table name and the row index; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so a plain unmanaged DynamicDocumentationSchemaEntry is
        // never equal to a proxy, even with identical values.
        if (o == null || getClass() != o.getClass()) return false;

        de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationSchemaEntryRealmProxy aDynamicDocumentationSchemaEntry = (de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationSchemaEntryRealmProxy)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aDynamicDocumentationSchemaEntry.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Compares paths with a null-aware test, so two null paths count as equal while a null and
        // a non-null path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.F() != otherRealm.F()) return false;
        // Proxies read at different version IDs are treated as unequal even when they point at the
        // same row.
        if (!realm.F.getVersionID().equals(otherRealm.F.getVersionID())) return false;

        String tableName = proxyState.g().f().u();
        String otherTableName = aDynamicDocumentationSchemaEntry.proxyState.g().f().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With realm, version and table matched, the row index from R() alone decides equality.
        return proxyState.g().R() == aDynamicDocumentationSchemaEntry.proxyState.g().R();
    }

    public static final class ClassNameHelper {
    }
}
