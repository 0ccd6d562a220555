/*
 * Maps DynamicDocumentationEntry objects onto rows of a Realm table with 17 columns: one string
 * primary key (compoundKey), two string lists, and one list that links back to the same type. The
 * nested column-info class resolves each field name to a column index from the schema. Each proxy
 * instance holds that info, a ProxyState and lazily created list views, and its
 * realmGet$/realmSet$ overrides read or write its row through them. Static methods work in the
 * other direction. copyOrUpdate, copy and update build rows through OsObjectBuilder. insert,
 * insertOrUpdate and their list forms write columns directly through native Table calls.
 * createDetachedCopy builds an unmanaged object graph down to a depth limit, and every traversal
 * consults a caller-supplied cache map before recursing into headerChildren.
 */
package io.realm;

import de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry;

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
 * Extends the model class, so a proxy can be handed out wherever a DynamicDocumentationEntry is
 * expected, while every field accessor is overridden to work on the underlying row instead of Java
 * fields.
 */
public class de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy extends DynamicDocumentationEntry
    implements RealmObjectProxy {

    /**
     * Holds one column index per persisted field, all resolved by name when the schema is read;
     * accessors and static writers use these indices to address a column, so the order and names
     * here must match the schema built in createExpectedObjectSchemaInfo.
     */
    static final class DynamicDocumentationEntryColumnInfo extends ColumnInfo {
        /**
         * Column index for the long id field; like every index below, it is assigned in the
         * constructor and copied in c, and is not otherwise changed in this class.
         */
        long idIndex;
        long compoundKeyIndex;
        long titleIndex;
        long rawTypeIndex;
        long parentIdIndex;
        long requiredIndex;
        long valuesIndex;
        long reportedValuesIndex;
        long defaultValueIndex;
        long skipMessageIndex;
        long hintIndex;
        long indentationLevelIndex;
        long collapsedIndex;
        long displayInsideIndex;
        long headerChildrenIndex;
        long virtualAssistantImageIndex;
        long virtualAssistantTextIndex;

        /**
         * Looks up the object schema named "DynamicDocumentationEntry" and asks b for the index of
         * each of the 17 properties, passing the same string twice for every one, so each Java
         * field name equals its stored property name.
         */
        DynamicDocumentationEntryColumnInfo(OsSchemaInfo schemaInfo) {
            // The 17 passed to the superclass equals the number of index fields declared above and
            // the number of properties added in createExpectedObjectSchemaInfo.
            super(17);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("DynamicDocumentationEntry");
            this.idIndex = this.b("id", "id", objectSchemaInfo);
            this.compoundKeyIndex = this.b("compoundKey", "compoundKey", objectSchemaInfo);
            this.titleIndex = this.b("title", "title", objectSchemaInfo);
            this.rawTypeIndex = this.b("rawType", "rawType", objectSchemaInfo);
            this.parentIdIndex = this.b("parentId", "parentId", objectSchemaInfo);
            this.requiredIndex = this.b("required", "required", objectSchemaInfo);
            this.valuesIndex = this.b("values", "values", objectSchemaInfo);
            this.reportedValuesIndex = this.b("reportedValues", "reportedValues", objectSchemaInfo);
            this.defaultValueIndex = this.b("defaultValue", "defaultValue", objectSchemaInfo);
            this.skipMessageIndex = this.b("skipMessage", "skipMessage", objectSchemaInfo);
            this.hintIndex = this.b("hint", "hint", objectSchemaInfo);
            this.indentationLevelIndex = this.b("indentationLevel", "indentationLevel", objectSchemaInfo);
            this.collapsedIndex = this.b("collapsed", "collapsed", objectSchemaInfo);
            this.displayInsideIndex = this.b("displayInside", "displayInside", objectSchemaInfo);
            this.headerChildrenIndex = this.b("headerChildren", "headerChildren", objectSchemaInfo);
            this.virtualAssistantImageIndex = this.b("virtualAssistantImage", "virtualAssistantImage", objectSchemaInfo);
            this.virtualAssistantTextIndex = this.b("virtualAssistantText", "virtualAssistantText", objectSchemaInfo);
        }

        /**
         * Copies all 17 indices from one column-info object to another; both arguments are cast to
         * this class, so passing any other ColumnInfo subtype fails with a ClassCastException.
         */
        @Override
        protected final void c(final ColumnInfo rawSrc, final ColumnInfo rawDst) {
            final DynamicDocumentationEntryColumnInfo src = (DynamicDocumentationEntryColumnInfo) rawSrc;
            final DynamicDocumentationEntryColumnInfo dst = (DynamicDocumentationEntryColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.compoundKeyIndex = src.compoundKeyIndex;
            dst.titleIndex = src.titleIndex;
            dst.rawTypeIndex = src.rawTypeIndex;
            dst.parentIdIndex = src.parentIdIndex;
            dst.requiredIndex = src.requiredIndex;
            dst.valuesIndex = src.valuesIndex;
            dst.reportedValuesIndex = src.reportedValuesIndex;
            dst.defaultValueIndex = src.defaultValueIndex;
            dst.skipMessageIndex = src.skipMessageIndex;
            dst.hintIndex = src.hintIndex;
            dst.indentationLevelIndex = src.indentationLevelIndex;
            dst.collapsedIndex = src.collapsedIndex;
            dst.displayInsideIndex = src.displayInsideIndex;
            dst.headerChildrenIndex = src.headerChildrenIndex;
            dst.virtualAssistantImageIndex = src.virtualAssistantImageIndex;
            dst.virtualAssistantTextIndex = src.virtualAssistantTextIndex;
        }
    }

    /**
     * Assigned only in b(), from the object context; every accessor reads its indices, so no
     * accessor can run before b() has been called.
     */
    private DynamicDocumentationEntryColumnInfo columnInfo;
    /**
     * Stays null until b() runs; b() treats a non-null value as already initialized and returns
     * early, which makes a second call a no-op.
     */
    private ProxyState<DynamicDocumentationEntry> proxyState;
    /**
     * Cached view of the values column, created on the first realmGet$values call and returned
     * unchanged afterwards for this proxy instance.
     */
    private RealmList<String> valuesRealmList;
    /**
     * Cached view of the reportedValues column, filled lazily by realmGet$reportedValues in the
     * same way as valuesRealmList.
     */
    private RealmList<String> reportedValuesRealmList;
    /**
     * Cached view of the headerChildren link list, created on the first realmGet$headerChildren
     * call; it wraps the OsList obtained through s rather than L.
     */
    private RealmList<DynamicDocumentationEntry> headerChildrenRealmList;

    /**
     * Built once when the class is initialized; getExpectedObjectSchemaInfo hands out this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * The body calls p() on proxyState, so proxyState must already be non-null when this line
     * runs; b() is the only method here that assigns it, reading from the object context prepared
     * by newProxyFromRow or copyOrUpdate.
     */
    de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy() {
        proxyState.p();
    }

    /**
     * Fills columnInfo and proxyState from the current object context; the null check makes
     * repeated calls leave the first initialization in place.
     */
    @Override
    public void b() {
        if (proxyState != null) {
            return;
        }
        // The context comes from BaseRealm.K.get(); newProxyFromRow and copyOrUpdate call g on
        // that same context just before constructing a proxy, which is how the values read below
        // reach this instance.
        final BaseRealm.RealmObjectContext context = BaseRealm.K.get();
        // The cast requires context.c() to be a DynamicDocumentationEntryColumnInfo; the callers
        // in this class pass realm.A().i(DynamicDocumentationEntry.class) or the column info given
        // to copyOrUpdate.
        columnInfo = (DynamicDocumentationEntryColumnInfo) context.c();
        proxyState = new ProxyState<DynamicDocumentationEntry>(this);
        // Four more values (e, f, b and d of the context) are copied into the new ProxyState in a
        // fixed sequence; the getters later use proxyState.f() and proxyState.g().
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$id() {
        // Every getter and setter first calls h() on proxyState.f() before it touches the row, so
        // any failure raised there stops the access before a column is read.
        proxyState.f().h();
        // Reads column idIndex of the row returned by g() through p, the same call used for the
        // other integer columns parentId, indentationLevel and displayInside.
        return (long) proxyState.g().p(columnInfo.idIndex);
    }

    /**
     * Setters have two paths: when proxyState.i() is true they write through the row's table with
     * the row key, otherwise they call h() and write through the Row itself.
     */
    @Override
    public void realmSet$id(long value) {
        // In the i() branch, a false d() drops the value silently; otherwise O receives the
        // column, the row key from R() and the value, with a final true.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            Row row = proxyState.g();
            row.f().O(columnInfo.idIndex, row.R(), value, true);
            return;
        }

        // Outside the i() branch, the long is written with t on the row after the usual h() check,
        // the same pair used for parentId and indentationLevel.
        proxyState.f().h();
        proxyState.g().t(columnInfo.idIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$compoundKey() {
        proxyState.f().h();
        // compoundKey is the column marked in the schema by the only true second flag, and the
        // static writers use compoundKeyIndex as pkColumnIndex when looking rows up.
        return (java.lang.String) proxyState.g().K(columnInfo.compoundKeyIndex);
    }

    /**
     * Changing the primary key of an existing row is refused: in the i() branch the call returns
     * without writing, and otherwise it always throws after h(), even when value equals the stored
     * key.
     */
    @Override
    public void realmSet$compoundKey(String value) {
        if (proxyState.i()) {
            // Primary Key
            return;
        }

        proxyState.f().h();
        throw new RealmException("Primary key field 'compoundKey' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$title() {
        proxyState.f().h();
        // title is a string column whose last schema flag is false, unlike the primitive columns,
        // and the setter below can store null in it.
        return (java.lang.String) proxyState.g().K(columnInfo.titleIndex);
    }

    /**
     * Null and non-null strings take different calls in both paths: P or C clear the cell, while Q
     * or d store the text, so passing null never stores the literal word "null".
     */
    @Override
    public void realmSet$title(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            Row row = proxyState.g();
            // In the i() branch, null goes to P with the row key and true, and a non-null value
            // goes to Q with the same extra arguments.
            if (value == null) {
                row.f().P(columnInfo.titleIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.titleIndex, row.R(), value, true);
            }
            return;
        }

        proxyState.f().h();
        // After h(), C(column) is used for null and returns at once, so d is reached only with a
        // non-null string.
        if (value == null) {
            proxyState.g().C(columnInfo.titleIndex);
            return;
        }
        proxyState.g().d(columnInfo.titleIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$rawType() {
        proxyState.f().h();
        // rawType follows the same nullable-string layout as title; the getter returns whatever K
        // yields for the column, cast to String.
        return (java.lang.String) proxyState.g().K(columnInfo.rawTypeIndex);
    }

    /**
     * Same two-path null handling as realmSet$title, applied to rawTypeIndex.
     */
    @Override
    public void realmSet$rawType(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.rawTypeIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.rawTypeIndex, row.R(), value, true);
            }
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().C(columnInfo.rawTypeIndex);
            return;
        }
        proxyState.g().d(columnInfo.rawTypeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$parentId() {
        proxyState.f().h();
        // parentId is a plain long column; its schema entry has the last flag true, like the other
        // Java primitive fields.
        return (long) proxyState.g().p(columnInfo.parentIdIndex);
    }

    /**
     * Mirrors realmSet$id for parentIdIndex, using O in the i() branch and t otherwise.
     */
    @Override
    public void realmSet$parentId(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            Row row = proxyState.g();
            row.f().O(columnInfo.parentIdIndex, row.R(), value, true);
            return;
        }

        proxyState.f().h();
        proxyState.g().t(columnInfo.parentIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$required() {
        proxyState.f().h();
        // Boolean columns are read with n and written with K (i() branch) or g (direct path);
        // required and collapsed are the only two.
        return (boolean) proxyState.g().n(columnInfo.requiredIndex);
    }

    /**
     * Same guard structure as the long setters, with K on the table in the i() branch and g on the
     * row otherwise.
     */
    @Override
    public void realmSet$required(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            Row row = proxyState.g();
            row.f().K(columnInfo.requiredIndex, row.R(), value, true);
            return;
        }

        proxyState.f().h();
        proxyState.g().g(columnInfo.requiredIndex, value);
    }

    @Override
    public RealmList<String> realmGet$values() {
        // Calls h() first, even on a cache hit, so a cached list is still returned only after the
        // same check as every other accessor.
        proxyState.f().h();
        // use the cached value if available
        if (valuesRealmList != null) {
            return valuesRealmList;
        } else {
            // The OsList is fetched with L and the STRING_LIST type, then wrapped with
            // String.class and the realm from proxyState.f(); the wrapper is kept in
            // valuesRealmList for later calls.
            OsList osList = proxyState.g().L(columnInfo.valuesIndex,
                    RealmFieldType.STRING_LIST);
            valuesRealmList = new RealmList<String>(java.lang.String.class, osList, proxyState.f());
            return valuesRealmList;
        }
    }

    /**
     * Replaces the stored string list with the given elements, or with nothing but the effect of
     * N() when value is null.
     */
    @Override
    public void realmSet$values(RealmList<String> value) {
        if (proxyState.i()) {
            // In the i() branch the setter also returns early when e() contains "values", so that
            // field name acts as a per-field skip switch alongside d().
            if (!proxyState.d() || proxyState.e().contains("values")) {
                return;
            }
        }
        proxyState.f().h();
        OsList osList = proxyState.g().L(columnInfo.valuesIndex, RealmFieldType.STRING_LIST);
        // N() runs before any element is appended, so the result depends only on the new value and
        // what N() leaves, and it runs even when value is null.
        osList.N();
        if (value == null) {
            return;
        }

        // Each element goes through j() when null and n(element) otherwise. For example, ["a",
        // null, "b"] makes the calls n("a"), j(), n("b") in that order.
        for (String element: value) {
            if (element == null) {
                osList.j();
            } else {
                osList.n((String) element);
            }
        }
    }

    @Override
    public RealmList<String> realmGet$reportedValues() {
        // Same lazy caching as realmGet$values, but backed by reportedValuesIndex and the
        // reportedValuesRealmList field.
        proxyState.f().h();
        // use the cached value if available
        if (reportedValuesRealmList != null) {
            return reportedValuesRealmList;
        } else {
            OsList osList = proxyState.g().L(columnInfo.reportedValuesIndex,
                    RealmFieldType.STRING_LIST);
            reportedValuesRealmList = new RealmList<String>(java.lang.String.class, osList, proxyState.f());
            return reportedValuesRealmList;
        }
    }

    @Override
    public void realmSet$reportedValues(RealmList<String> value) {
        if (proxyState.i()) {
            // The skip check here looks for the string "reportedValues" in e(), so the two string
            // lists can be skipped independently.
            if (!proxyState.d() || proxyState.e().contains("reportedValues")) {
                return;
            }
        }
        proxyState.f().h();
        OsList osList = proxyState.g().L(columnInfo.reportedValuesIndex, RealmFieldType.STRING_LIST);
        // As in realmSet$values, N() runs first, and a null argument returns right after it.
        osList.N();
        if (value == null) {
            return;
        }

        for (String element: value) {
            if (element == null) {
                osList.j();
            } else {
                osList.n((String) element);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$defaultValue() {
        proxyState.f().h();
        // defaultValue is another nullable string column read with K and cast to String.
        return (java.lang.String) proxyState.g().K(columnInfo.defaultValueIndex);
    }

    /**
     * Same null handling as realmSet$title, targeting defaultValueIndex.
     */
    @Override
    public void realmSet$defaultValue(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.defaultValueIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.defaultValueIndex, row.R(), value, true);
            }
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().C(columnInfo.defaultValueIndex);
            return;
        }
        proxyState.g().d(columnInfo.defaultValueIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$skipMessage() {
        proxyState.f().h();
        // skipMessage is stored as a nullable string column, read with K.
        return (java.lang.String) proxyState.g().K(columnInfo.skipMessageIndex);
    }

    /**
     * Same null handling as realmSet$title, targeting skipMessageIndex.
     */
    @Override
    public void realmSet$skipMessage(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.skipMessageIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.skipMessageIndex, row.R(), value, true);
            }
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().C(columnInfo.skipMessageIndex);
            return;
        }
        proxyState.g().d(columnInfo.skipMessageIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$hint() {
        proxyState.f().h();
        // hint is stored as a nullable string column, read with K.
        return (java.lang.String) proxyState.g().K(columnInfo.hintIndex);
    }

    /**
     * Same null handling as realmSet$title, targeting hintIndex.
     */
    @Override
    public void realmSet$hint(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.hintIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.hintIndex, row.R(), value, true);
            }
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().C(columnInfo.hintIndex);
            return;
        }
        proxyState.g().d(columnInfo.hintIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$indentationLevel() {
        proxyState.f().h();
        // indentationLevel is a non-nullable long column, read with p like id.
        return (long) proxyState.g().p(columnInfo.indentationLevelIndex);
    }

    /**
     * Mirrors realmSet$id for indentationLevelIndex.
     */
    @Override
    public void realmSet$indentationLevel(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            Row row = proxyState.g();
            row.f().O(columnInfo.indentationLevelIndex, row.R(), value, true);
            return;
        }

        proxyState.f().h();
        proxyState.g().t(columnInfo.indentationLevelIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$collapsed() {
        proxyState.f().h();
        // collapsed is the second boolean column, read with n.
        return (boolean) proxyState.g().n(columnInfo.collapsedIndex);
    }

    /**
     * Mirrors realmSet$required for collapsedIndex.
     */
    @Override
    public void realmSet$collapsed(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            Row row = proxyState.g();
            row.f().K(columnInfo.collapsedIndex, row.R(), value, true);
            return;
        }

        proxyState.f().h();
        proxyState.g().g(columnInfo.collapsedIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Long realmGet$displayInside() {
        proxyState.f().h();
        // v(column) is checked before p; when it is true the getter returns null instead of a
        // number. Otherwise the long from p is autoboxed.
        if (proxyState.g().v(columnInfo.displayInsideIndex)) {
            return null;
        }
        return (long) proxyState.g().p(columnInfo.displayInsideIndex);
    }

    /**
     * Combines the integer and nullable patterns: null goes to P or C, and a number goes to O or
     * t, so a stored 0 and a stored null stay distinct.
     */
    @Override
    public void realmSet$displayInside(Long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.displayInsideIndex, row.R(), true);
            } else {
                row.f().O(columnInfo.displayInsideIndex, row.R(), value, true);
            }
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().C(columnInfo.displayInsideIndex);
            return;
        }
        // The explicit (long) cast unboxes value; this line is reached only after the null case
        // has returned, so unboxing here cannot meet null.
        proxyState.g().t(columnInfo.displayInsideIndex, (long) value);
    }

    @Override
    public RealmList<DynamicDocumentationEntry> realmGet$headerChildren() {
        // Cached like the string lists, but the OsList comes from s(column) with no type argument,
        // and the wrapper is typed with DynamicDocumentationEntry.class.
        proxyState.f().h();
        // use the cached value if available
        if (headerChildrenRealmList != null) {
            return headerChildrenRealmList;
        } else {
            OsList osList = proxyState.g().s(columnInfo.headerChildrenIndex);
            headerChildrenRealmList = new RealmList<DynamicDocumentationEntry>(DynamicDocumentationEntry.class, osList, proxyState.f());
            return headerChildrenRealmList;
        }
    }

    /**
     * Writes the link list, reusing existing positions when the lengths match; unmanaged items are
     * first passed through realm.G0 when i() is true.
     */
    @Override
    public void realmSet$headerChildren(RealmList<DynamicDocumentationEntry> value) {
        if (proxyState.i()) {
            // Guarded like the string-list setters: a false d() or "headerChildren" in e() ends
            // the call without writing.
            if (!proxyState.d() || proxyState.e().contains("headerChildren")) {
                return;
            }

            // Only an unmanaged list is rebuilt: null items and items that RealmObject.isManaged
            // accepts are kept, and every other item is replaced by the result of realm.G0(item),
            // in the same order.
            if (value != null && !value.isManaged()) {
                // The cast to Realm assumes proxyState.f() returns a Realm, not just a BaseRealm;
                // a different BaseRealm subtype would fail here with a ClassCastException.
                final Realm realm = (Realm) proxyState.f();
                final RealmList<DynamicDocumentationEntry> original = value;
                value = new RealmList<DynamicDocumentationEntry>();
                for (DynamicDocumentationEntry item: original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.G0(item));
                    }
                }
            }
        }
        proxyState.f().h();
        OsList osList = proxyState.g().s(columnInfo.headerChildrenIndex);
        // Two strategies depend on length. With 3 stored links and a 3-element value, position i
        // is overwritten through a0(i, key) and N() is not called; with a 2-element value, N()
        // runs and two keys are appended with m.
        if (value != null && value.size() == osList.d0()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each linked object is passed to proxyState.c before use, and it is then cast to
                // RealmObjectProxy to obtain the row key R() of its own row, so every element must
                // be a proxy by this point.
                this.proxyState.c(linkedObject);
                osList.a0(i, ((RealmObjectProxy) linkedObject).c().g().R());
            }
        } else {
            // Otherwise, insert the new list entries by appending them
            osList.N();
            // A null value reaches this branch because the length test needs a non-null list, so
            // null ends the call right after N().
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.c(linkedObject);
                osList.m(((RealmObjectProxy) linkedObject).c().g().R());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$virtualAssistantImage() {
        proxyState.f().h();
        // virtualAssistantImage is a nullable string column read with K, like title.
        return (java.lang.String) proxyState.g().K(columnInfo.virtualAssistantImageIndex);
    }

    /**
     * Same null handling as realmSet$title, targeting virtualAssistantImageIndex.
     */
    @Override
    public void realmSet$virtualAssistantImage(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.virtualAssistantImageIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.virtualAssistantImageIndex, row.R(), value, true);
            }
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().C(columnInfo.virtualAssistantImageIndex);
            return;
        }
        proxyState.g().d(columnInfo.virtualAssistantImageIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$virtualAssistantText() {
        proxyState.f().h();
        // virtualAssistantText is the last of the nullable string columns, read with K.
        return (java.lang.String) proxyState.g().K(columnInfo.virtualAssistantTextIndex);
    }

    /**
     * Same null handling as realmSet$title, targeting virtualAssistantTextIndex.
     */
    @Override
    public void realmSet$virtualAssistantText(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.virtualAssistantTextIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.virtualAssistantTextIndex, row.R(), value, true);
            }
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().C(columnInfo.virtualAssistantTextIndex);
            return;
        }
        proxyState.g().d(columnInfo.virtualAssistantTextIndex, value);
    }

    /**
     * Describes the 17 properties this proxy expects, in the order they are added, for comparison
     * against the schema actually stored.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 17 equals the properties added below: 14 through c, the two string lists through d,
        // and the single link list through b.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DynamicDocumentationEntry", false, 17, 0);
        // In the c calls, the last flag is true exactly for the five fields whose getters return
        // Java primitives (id, parentId, required, indentationLevel, collapsed) and false for the
        // nullable ones.
        builder.c("", "id", RealmFieldType.INTEGER, false, false, true);
        // compoundKey is the only property with a true second flag, and it is the column every
        // static lookup uses as pkColumnIndex.
        builder.c("", "compoundKey", RealmFieldType.STRING, true, false, false);
        builder.c("", "title", RealmFieldType.STRING, false, false, false);
        builder.c("", "rawType", RealmFieldType.STRING, false, false, false);
        builder.c("", "parentId", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "required", RealmFieldType.BOOLEAN, false, false, true);
        builder.d("", "values", RealmFieldType.STRING_LIST, false);
        builder.d("", "reportedValues", RealmFieldType.STRING_LIST, false);
        builder.c("", "defaultValue", RealmFieldType.STRING, false, false, false);
        builder.c("", "skipMessage", RealmFieldType.STRING, false, false, false);
        builder.c("", "hint", RealmFieldType.STRING, false, false, false);
        builder.c("", "indentationLevel", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "collapsed", RealmFieldType.BOOLEAN, false, false, true);
        // displayInside is an INTEGER with the last flag false, matching its boxed Long getter
        // that can return null.
        builder.c("", "displayInside", RealmFieldType.INTEGER, false, false, false);
        {
            OsObjectSchemaInfo.Builder _innerBuilder = builder;
            RealmFieldType _innerFieldType = RealmFieldType.LIST;
            String _innerLinkedTableName = "DynamicDocumentationEntry";
            // The link target is this same type's table name, so entries can list other entries,
            // and even themselves, under headerChildren.
            _innerBuilder.b("", "headerChildren", _innerFieldType, _innerLinkedTableName);
        }
        builder.c("", "virtualAssistantImage", RealmFieldType.STRING, false, false, false);
        builder.c("", "virtualAssistantText", RealmFieldType.STRING, false, false, false);
        return builder.e();
    }

    /**
     * Returns the instance built once at class initialization rather than a fresh builder result.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a new column-info object resolved against the given schema; the constructor looks
     * the class up by the fixed name "DynamicDocumentationEntry".
     */
    public static DynamicDocumentationEntryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DynamicDocumentationEntryColumnInfo(schemaInfo);
    }

    /**
     * Declares no members; nothing in this class refers to it.
     */
    public static final class ClassNameHelper {
    }

    /**
     * Returns a managed object for the given entry. It returns the object as-is when it is already
     * in this realm, returns a cached copy when the cache has one, updates the row with the same
     * primary key when update is true and such a row exists, and copies it otherwise.
     */
    public static DynamicDocumentationEntry copyOrUpdate(Realm realm, DynamicDocumentationEntryColumnInfo columnInfo, DynamicDocumentationEntry object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and plain unmanaged objects skip this block, so only live proxies are
        // checked for ownership.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.c().f() != null) {
                final BaseRealm otherRealm = proxy.c().f();
                // A proxy whose realm's C field differs from this realm's C is rejected with
                // IllegalArgumentException before any path comparison or cache lookup.
                if (otherRealm.C != realm.C) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A proxy from a realm with the same path is returned unchanged and the cache is
                // not touched; with a different path, the method goes on to copy or update it.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        // A cache hit means this object was already handled earlier in the same traversal, which
        // keeps cycles through headerChildren from recursing forever.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DynamicDocumentationEntry) cachedRealmObject;
        } else {
            DynamicDocumentationEntry realmObject = null;
            boolean canUpdate = update;
            // Only with update requested does the method search for an existing row; otherwise
            // canUpdate stays false and copy is chosen below.
            if (canUpdate) {
                Table table = realm.g1(DynamicDocumentationEntry.class);
                long pkColumnIndex = columnInfo.compoundKeyIndex;
                long rowIndex;
                String value = object.realmGet$compoundKey();
                // A null key is looked up with table.i, a non-null key with table.j; either
                // returns -1 when no row holds that key.
                if (value == null) {
                    rowIndex = table.i(pkColumnIndex);
                } else {
                    rowIndex = table.j(pkColumnIndex, value);
                }
                // No matching row turns the request into a plain copy, which creates the row, even
                // though update was requested.
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    // The context is filled through g with the found row before the proxy is
                    // constructed, so the constructor's b() picks up that row; a() runs in
                    // finally, even if construction throws.
                    try {
                        objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy();
                        // The new proxy is cached before update runs, so children reached through
                        // headerChildren that refer back to this object resolve to it.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.a();
                    }
                }
            }
            if (canUpdate) {
                // update writes every field of object into the existing row and returns the proxy
                // created just above.
                return update(realm, columnInfo, realmObject, object, cache, flags);
            } else {
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    /**
     * Creates a new row from newObject's field values, then fills headerChildren recursively; the
     * returned proxy is cached under newObject.
     */
    public static DynamicDocumentationEntry copy(Realm realm, DynamicDocumentationEntryColumnInfo columnInfo, DynamicDocumentationEntry newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DynamicDocumentationEntry) cachedRealmObject;
        }

        // The builder is bound to this type's table and carries the caller's import flags into the
        // row creation.
        OsObjectBuilder builder = new OsObjectBuilder(realm.g1(DynamicDocumentationEntry.class), flags);

        // Add all non-"object reference" fields
        builder.C0(columnInfo.idIndex, newObject.realmGet$id());
        // The primary key is set with the other scalar fields, so the row is created with its
        // compoundKey already in place.
        builder.P0(columnInfo.compoundKeyIndex, newObject.realmGet$compoundKey());
        builder.P0(columnInfo.titleIndex, newObject.realmGet$title());
        builder.P0(columnInfo.rawTypeIndex, newObject.realmGet$rawType());
        builder.C0(columnInfo.parentIdIndex, newObject.realmGet$parentId());
        builder.p0(columnInfo.requiredIndex, newObject.realmGet$required());
        // The two string lists go to Q0 as whole lists; headerChildren is left out here and filled
        // only after the row exists.
        builder.Q0(columnInfo.valuesIndex, newObject.realmGet$values());
        builder.Q0(columnInfo.reportedValuesIndex, newObject.realmGet$reportedValues());
        builder.P0(columnInfo.defaultValueIndex, newObject.realmGet$defaultValue());
        builder.P0(columnInfo.skipMessageIndex, newObject.realmGet$skipMessage());
        builder.P0(columnInfo.hintIndex, newObject.realmGet$hint());
        builder.C0(columnInfo.indentationLevelIndex, newObject.realmGet$indentationLevel());
        builder.p0(columnInfo.collapsedIndex, newObject.realmGet$collapsed());
        builder.C0(columnInfo.displayInsideIndex, newObject.realmGet$displayInside());
        builder.P0(columnInfo.virtualAssistantImageIndex, newObject.realmGet$virtualAssistantImage());
        builder.P0(columnInfo.virtualAssistantTextIndex, newObject.realmGet$virtualAssistantText());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.T0();
        // newProxyFromRow wraps the row created by T0 in a proxy bound to this realm; that proxy
        // is the return value.
        de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy realmObjectCopy = newProxyFromRow(realm, row);
        // Caching happens before the references are resolved. For example, if entry A lists A
        // under headerChildren, the loop below finds A in the cache and adds this same copy
        // instead of recursing.
        cache.put(newObject, realmObjectCopy);

        // Finally add all references
        RealmList<DynamicDocumentationEntry> headerChildrenList = newObject.realmGet$headerChildren();
        // A null source list leaves the managed list in whatever state the new row has; an empty
        // list clears it and adds nothing.
        if (headerChildrenList != null) {
            RealmList<DynamicDocumentationEntry> headerChildrenManagedList = realmObjectCopy.realmGet$headerChildren();
            // The managed list is cleared first, so the copy ends up with exactly the source's
            // children, in source order.
            headerChildrenManagedList.clear();
            for (int i = 0; i < headerChildrenList.size(); i++) {
                DynamicDocumentationEntry headerChildrenItem = headerChildrenList.get(i);
                // Children already seen in this traversal are added as their cached managed
                // proxies; the cast assumes the cached RealmObjectProxy is a
                // DynamicDocumentationEntry.
                DynamicDocumentationEntry cacheheaderChildren = (DynamicDocumentationEntry) cache.get(headerChildrenItem);
                if (cacheheaderChildren != null) {
                    headerChildrenManagedList.add(cacheheaderChildren);
                } else {
                    // Uncached children go through copyOrUpdate with the same update flag and
                    // cache, using column info fetched from realm.A() rather than the columnInfo
                    // parameter.
                    headerChildrenManagedList.add(de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy.copyOrUpdate(realm, (DynamicDocumentationEntryColumnInfo) realm.A().i(DynamicDocumentationEntry.class), headerChildrenItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object into the table by its primary key and returns the row key. Objects already
     * in this realm return their own row key with no writes, and nested headerChildren are
     * inserted recursively.
     */
    public static long insert(Realm realm, DynamicDocumentationEntry object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            // Same-path live proxies are not copied; R() of their row is returned, and the cache
            // is not updated for them.
            if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                return proxy.c().g().R();
            }
        }
        Table table = realm.g1(DynamicDocumentationEntry.class);
        // The raw native pointer is used for the nativeSet and nativeFind calls below, which take
        // column indices and row keys directly.
        long tableNativePtr = table.getNativePtr();
        DynamicDocumentationEntryColumnInfo columnInfo = (DynamicDocumentationEntryColumnInfo) realm.A().i(DynamicDocumentationEntry.class);
        long pkColumnIndex = columnInfo.compoundKeyIndex;
        long rowIndex;
        String primaryKeyValue = object.realmGet$compoundKey();
        // A null key is searched with nativeFindFirstNull and a string key with
        // nativeFindFirstString; -1 from either means no row yet.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            // A missing key creates a new row holding primaryKeyValue, and its key becomes
            // rowIndex for every write below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // When a row with the key already exists, the key is passed to Table.S instead of
            // creating a row; if that call returns, the writes below go to the existing row.
            Table.S(primaryKeyValue);
        }
        // The row key is cached before headerChildren is processed, so a child that points back to
        // this object reuses rowIndex instead of inserting it again.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.realmGet$id(), false);
        String realmGet$title = object.realmGet$title();
        // Null strings are skipped rather than written as null, so the cell keeps whatever value
        // the row already has; insertOrUpdate writes nativeSetNull in the same case.
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$rawType = object.realmGet$rawType();
        if (realmGet$rawType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rawTypeIndex, rowIndex, realmGet$rawType, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.parentIdIndex, rowIndex, object.realmGet$parentId(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.requiredIndex, rowIndex, object.realmGet$required(), false);

        RealmList<String> valuesList = object.realmGet$values();
        // The string list is appended to without calling N() first, and a null list writes
        // nothing; each element goes through j() when null and n otherwise.
        if (valuesList != null) {
            OsList valuesOsList = new OsList(table.x(rowIndex), columnInfo.valuesIndex);
            for (String valuesItem : valuesList) {
                if (valuesItem == null) {
                    valuesOsList.j();
                } else {
                    valuesOsList.n((String) valuesItem);
                }
            }
        }

        RealmList<String> reportedValuesList = object.realmGet$reportedValues();
        if (reportedValuesList != null) {
            OsList reportedValuesOsList = new OsList(table.x(rowIndex), columnInfo.reportedValuesIndex);
            for (String reportedValuesItem : reportedValuesList) {
                if (reportedValuesItem == null) {
                    reportedValuesOsList.j();
                } else {
                    reportedValuesOsList.n((String) reportedValuesItem);
                }
            }
        }

        String realmGet$defaultValue = object.realmGet$defaultValue();
        if (realmGet$defaultValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.defaultValueIndex, rowIndex, realmGet$defaultValue, false);
        }
        String realmGet$skipMessage = object.realmGet$skipMessage();
        if (realmGet$skipMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.skipMessageIndex, rowIndex, realmGet$skipMessage, false);
        }
        String realmGet$hint = object.realmGet$hint();
        if (realmGet$hint != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hintIndex, rowIndex, realmGet$hint, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.indentationLevelIndex, rowIndex, object.realmGet$indentationLevel(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.collapsedIndex, rowIndex, object.realmGet$collapsed(), false);
        // displayInside is read as a Number and written with longValue only when non-null, so a
        // null Long leaves the cell untouched.
        Number realmGet$displayInside = object.realmGet$displayInside();
        if (realmGet$displayInside != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.displayInsideIndex, rowIndex, realmGet$displayInside.longValue(), false);
        }

        RealmList<DynamicDocumentationEntry> headerChildrenList = object.realmGet$headerChildren();
        // Each child's row key comes from the cache or from a recursive insert and is appended
        // with m, so a child listed twice appears twice but is inserted once.
        if (headerChildrenList != null) {
            OsList headerChildrenOsList = new OsList(table.x(rowIndex), columnInfo.headerChildrenIndex);
            for (DynamicDocumentationEntry headerChildrenItem : headerChildrenList) {
                Long cacheItemIndexheaderChildren = cache.get(headerChildrenItem);
                if (cacheItemIndexheaderChildren == null) {
                    cacheItemIndexheaderChildren = de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy.insert(realm, headerChildrenItem, cache);
                }
                headerChildrenOsList.m(cacheItemIndexheaderChildren);
            }
        }

        String realmGet$virtualAssistantImage = object.realmGet$virtualAssistantImage();
        if (realmGet$virtualAssistantImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.virtualAssistantImageIndex, rowIndex, realmGet$virtualAssistantImage, false);
        }
        String realmGet$virtualAssistantText = object.realmGet$virtualAssistantText();
        if (realmGet$virtualAssistantText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.virtualAssistantTextIndex, rowIndex, realmGet$virtualAssistantText, false);
        }
        // The returned key is the same value stored in the cache for object.
        return rowIndex;
    }

    /**
     * Bulk form of insert with no return value; callers read each object's row key from the cache,
     * and table lookups are done once for the whole iteration.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.g1(DynamicDocumentationEntry.class);
        long tableNativePtr = table.getNativePtr();
        DynamicDocumentationEntryColumnInfo columnInfo = (DynamicDocumentationEntryColumnInfo) realm.A().i(DynamicDocumentationEntry.class);
        long pkColumnIndex = columnInfo.compoundKeyIndex;
        DynamicDocumentationEntry object = null;
        while (objects.hasNext()) {
            // Every element is cast to DynamicDocumentationEntry, so the iterator must yield only
            // this type.
            object = (DynamicDocumentationEntry) objects.next();
            // Objects already in the cache are skipped, so an object that appears twice in the
            // iterator, or was inserted earlier as someone's child, is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                        // A same-realm live proxy gets its own row key cached and is skipped;
                        // unlike insert, this records it in the cache.
                        cache.put(object, proxy.c().g().R());
                        continue;
                    }
                }
                long rowIndex;
                String primaryKeyValue = object.realmGet$compoundKey();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // As in insert, an existing key is handed to Table.S instead of creating a
                    // row.
                    Table.S(primaryKeyValue);
                }
                // Caching precedes the field writes, for the same reason as in insert: children
                // pointing back here reuse this row key.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.realmGet$id(), false);
                String realmGet$title = object.realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                }
                String realmGet$rawType = object.realmGet$rawType();
                if (realmGet$rawType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rawTypeIndex, rowIndex, realmGet$rawType, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.parentIdIndex, rowIndex, object.realmGet$parentId(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.requiredIndex, rowIndex, object.realmGet$required(), false);

                RealmList<String> valuesList = object.realmGet$values();
                if (valuesList != null) {
                    OsList valuesOsList = new OsList(table.x(rowIndex), columnInfo.valuesIndex);
                    for (String valuesItem : valuesList) {
                        if (valuesItem == null) {
                            valuesOsList.j();
                        } else {
                            valuesOsList.n((String) valuesItem);
                        }
                    }
                }

                RealmList<String> reportedValuesList = object.realmGet$reportedValues();
                if (reportedValuesList != null) {
                    OsList reportedValuesOsList = new OsList(table.x(rowIndex), columnInfo.reportedValuesIndex);
                    for (String reportedValuesItem : reportedValuesList) {
                        if (reportedValuesItem == null) {
                            reportedValuesOsList.j();
                        } else {
                            reportedValuesOsList.n((String) reportedValuesItem);
                        }
                    }
                }

                String realmGet$defaultValue = object.realmGet$defaultValue();
                if (realmGet$defaultValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.defaultValueIndex, rowIndex, realmGet$defaultValue, false);
                }
                String realmGet$skipMessage = object.realmGet$skipMessage();
                if (realmGet$skipMessage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.skipMessageIndex, rowIndex, realmGet$skipMessage, false);
                }
                String realmGet$hint = object.realmGet$hint();
                if (realmGet$hint != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hintIndex, rowIndex, realmGet$hint, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.indentationLevelIndex, rowIndex, object.realmGet$indentationLevel(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.collapsedIndex, rowIndex, object.realmGet$collapsed(), false);
                Number realmGet$displayInside = object.realmGet$displayInside();
                if (realmGet$displayInside != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.displayInsideIndex, rowIndex, realmGet$displayInside.longValue(), false);
                }

                RealmList<DynamicDocumentationEntry> headerChildrenList = object.realmGet$headerChildren();
                if (headerChildrenList != null) {
                    OsList headerChildrenOsList = new OsList(table.x(rowIndex), columnInfo.headerChildrenIndex);
                    for (DynamicDocumentationEntry headerChildrenItem : headerChildrenList) {
                        Long cacheItemIndexheaderChildren = cache.get(headerChildrenItem);
                        if (cacheItemIndexheaderChildren == null) {
                            cacheItemIndexheaderChildren = de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy.insert(realm, headerChildrenItem, cache);
                        }
                        headerChildrenOsList.m(cacheItemIndexheaderChildren);
                    }
                }

                String realmGet$virtualAssistantImage = object.realmGet$virtualAssistantImage();
                if (realmGet$virtualAssistantImage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.virtualAssistantImageIndex, rowIndex, realmGet$virtualAssistantImage, false);
                }
                String realmGet$virtualAssistantText = object.realmGet$virtualAssistantText();
                if (realmGet$virtualAssistantText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.virtualAssistantTextIndex, rowIndex, realmGet$virtualAssistantText, false);
                }
            }
        }
    }

    /**
     * Upsert by primary key. Unlike insert, an existing row is reused without the Table.S call,
     * and every nullable column and list is overwritten, so stale values from the previous row
     * contents do not survive.
     */
    public static long insertOrUpdate(Realm realm, DynamicDocumentationEntry object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            // Same-path live proxies return their row key without any write, as in insert.
            if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                return proxy.c().g().R();
            }
        }
        Table table = realm.g1(DynamicDocumentationEntry.class);
        long tableNativePtr = table.getNativePtr();
        DynamicDocumentationEntryColumnInfo columnInfo = (DynamicDocumentationEntryColumnInfo) realm.A().i(DynamicDocumentationEntry.class);
        long pkColumnIndex = columnInfo.compoundKeyIndex;
        long rowIndex;
        String primaryKeyValue = object.realmGet$compoundKey();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row; a found row is reused directly.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Caching before the nested writes lets cyclic headerChildren resolve to this row key
        // rather than recurse.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.realmGet$id(), false);
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            // Null is written explicitly, so upserting an object whose title is null clears a
            // title previously stored in that row.
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGet$rawType = object.realmGet$rawType();
        if (realmGet$rawType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rawTypeIndex, rowIndex, realmGet$rawType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rawTypeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.parentIdIndex, rowIndex, object.realmGet$parentId(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.requiredIndex, rowIndex, object.realmGet$required(), false);

        // N() runs before appending, and it runs even when the source list is null, so the stored
        // list never carries over elements from the previous contents.
        OsList valuesOsList = new OsList(table.x(rowIndex), columnInfo.valuesIndex);
        valuesOsList.N();
        RealmList<String> valuesList = object.realmGet$values();
        if (valuesList != null) {
            for (String valuesItem : valuesList) {
                if (valuesItem == null) {
                    valuesOsList.j();
                } else {
                    valuesOsList.n((String) valuesItem);
                }
            }
        }

        OsList reportedValuesOsList = new OsList(table.x(rowIndex), columnInfo.reportedValuesIndex);
        reportedValuesOsList.N();
        RealmList<String> reportedValuesList = object.realmGet$reportedValues();
        if (reportedValuesList != null) {
            for (String reportedValuesItem : reportedValuesList) {
                if (reportedValuesItem == null) {
                    reportedValuesOsList.j();
                } else {
                    reportedValuesOsList.n((String) reportedValuesItem);
                }
            }
        }

        String realmGet$defaultValue = object.realmGet$defaultValue();
        if (realmGet$defaultValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.defaultValueIndex, rowIndex, realmGet$defaultValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.defaultValueIndex, rowIndex, false);
        }
        String realmGet$skipMessage = object.realmGet$skipMessage();
        if (realmGet$skipMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.skipMessageIndex, rowIndex, realmGet$skipMessage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.skipMessageIndex, rowIndex, false);
        }
        String realmGet$hint = object.realmGet$hint();
        if (realmGet$hint != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hintIndex, rowIndex, realmGet$hint, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hintIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.indentationLevelIndex, rowIndex, object.realmGet$indentationLevel(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.collapsedIndex, rowIndex, object.realmGet$collapsed(), false);
        Number realmGet$displayInside = object.realmGet$displayInside();
        if (realmGet$displayInside != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.displayInsideIndex, rowIndex, realmGet$displayInside.longValue(), false);
        } else {
            // A null displayInside becomes a null cell, which the getter then reports as null
            // rather than 0.
            Table.nativeSetNull(tableNativePtr, columnInfo.displayInsideIndex, rowIndex, false);
        }

        OsList headerChildrenOsList = new OsList(table.x(rowIndex), columnInfo.headerChildrenIndex);
        RealmList<DynamicDocumentationEntry> headerChildrenList = object.realmGet$headerChildren();
        // The equal-length path overwrites links in place. For example, with 2 stored links and 2
        // new children, a0(0, k0) and a0(1, k1) are called and N() is not.
        if (headerChildrenList != null && headerChildrenList.size() == headerChildrenOsList.d0()) {
            // For lists of equal lengths, set each element directly
            int objectCount = headerChildrenList.size();
            for (int i = 0; i < objectCount; i++) {
                DynamicDocumentationEntry headerChildrenItem = headerChildrenList.get(i);
                Long cacheItemIndexheaderChildren = cache.get(headerChildrenItem);
                if (cacheItemIndexheaderChildren == null) {
                    // Missing children are upserted recursively with the same cache, so each
                    // child's own fields are refreshed too, not just linked.
                    cacheItemIndexheaderChildren = de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy.insertOrUpdate(realm, headerChildrenItem, cache);
                }
                headerChildrenOsList.a0(i, cacheItemIndexheaderChildren);
            }
        } else {
            // Otherwise, delete the existing list and populate it from scratch
            headerChildrenOsList.N();
            if (headerChildrenList != null) {
                for (DynamicDocumentationEntry headerChildrenItem : headerChildrenList) {
                    Long cacheItemIndexheaderChildren = cache.get(headerChildrenItem);
                    if (cacheItemIndexheaderChildren == null) {
                        cacheItemIndexheaderChildren = de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy.insertOrUpdate(realm, headerChildrenItem, cache);
                    }
                    headerChildrenOsList.m(cacheItemIndexheaderChildren);
                }
            }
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
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same per-object writes; objects already in the cache
     * are skipped, and same-realm proxies only record their row key.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.g1(DynamicDocumentationEntry.class);
        long tableNativePtr = table.getNativePtr();
        DynamicDocumentationEntryColumnInfo columnInfo = (DynamicDocumentationEntryColumnInfo) realm.A().i(DynamicDocumentationEntry.class);
        long pkColumnIndex = columnInfo.compoundKeyIndex;
        DynamicDocumentationEntry object = null;
        while (objects.hasNext()) {
            object = (DynamicDocumentationEntry) objects.next();
            // The containsKey test makes duplicates in the iterator and objects already upserted
            // as children of earlier elements cost nothing further.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.c().g().R());
                        continue;
                    }
                }
                long rowIndex;
                String primaryKeyValue = object.realmGet$compoundKey();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    // As in insertOrUpdate, an existing row is reused, with no Table.S call on
                    // that path.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.realmGet$id(), false);
                String realmGet$title = object.realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
                }
                String realmGet$rawType = object.realmGet$rawType();
                if (realmGet$rawType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rawTypeIndex, rowIndex, realmGet$rawType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.rawTypeIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.parentIdIndex, rowIndex, object.realmGet$parentId(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.requiredIndex, rowIndex, object.realmGet$required(), false);

                OsList valuesOsList = new OsList(table.x(rowIndex), columnInfo.valuesIndex);
                // Rebuilt from scratch for every object, so the stored list ends up equal to the
                // source's list, or with nothing appended when the source list is null.
                valuesOsList.N();
                RealmList<String> valuesList = object.realmGet$values();
                if (valuesList != null) {
                    for (String valuesItem : valuesList) {
                        if (valuesItem == null) {
                            valuesOsList.j();
                        } else {
                            valuesOsList.n((String) valuesItem);
                        }
                    }
                }

                OsList reportedValuesOsList = new OsList(table.x(rowIndex), columnInfo.reportedValuesIndex);
                reportedValuesOsList.N();
                RealmList<String> reportedValuesList = object.realmGet$reportedValues();
                if (reportedValuesList != null) {
                    for (String reportedValuesItem : reportedValuesList) {
                        if (reportedValuesItem == null) {
                            reportedValuesOsList.j();
                        } else {
                            reportedValuesOsList.n((String) reportedValuesItem);
                        }
                    }
                }

                String realmGet$defaultValue = object.realmGet$defaultValue();
                if (realmGet$defaultValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.defaultValueIndex, rowIndex, realmGet$defaultValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.defaultValueIndex, rowIndex, false);
                }
                String realmGet$skipMessage = object.realmGet$skipMessage();
                if (realmGet$skipMessage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.skipMessageIndex, rowIndex, realmGet$skipMessage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.skipMessageIndex, rowIndex, false);
                }
                String realmGet$hint = object.realmGet$hint();
                if (realmGet$hint != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hintIndex, rowIndex, realmGet$hint, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.hintIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.indentationLevelIndex, rowIndex, object.realmGet$indentationLevel(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.collapsedIndex, rowIndex, object.realmGet$collapsed(), false);
                Number realmGet$displayInside = object.realmGet$displayInside();
                if (realmGet$displayInside != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.displayInsideIndex, rowIndex, realmGet$displayInside.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.displayInsideIndex, rowIndex, false);
                }

                OsList headerChildrenOsList = new OsList(table.x(rowIndex), columnInfo.headerChildrenIndex);
                RealmList<DynamicDocumentationEntry> headerChildrenList = object.realmGet$headerChildren();
                // Same in-place or rebuild choice as in insertOrUpdate, decided per object by
                // comparing lengths with d0().
                if (headerChildrenList != null && headerChildrenList.size() == headerChildrenOsList.d0()) {
                    // For lists of equal lengths, set each element directly
                    int objectCount = headerChildrenList.size();
                    for (int i = 0; i < objectCount; i++) {
                        DynamicDocumentationEntry headerChildrenItem = headerChildrenList.get(i);
                        Long cacheItemIndexheaderChildren = cache.get(headerChildrenItem);
                        if (cacheItemIndexheaderChildren == null) {
                            cacheItemIndexheaderChildren = de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy.insertOrUpdate(realm, headerChildrenItem, cache);
                        }
                        headerChildrenOsList.a0(i, cacheItemIndexheaderChildren);
                    }
                } else {
                    // Otherwise, delete the existing list and populate it from scratch
                    headerChildrenOsList.N();
                    if (headerChildrenList != null) {
                        for (DynamicDocumentationEntry headerChildrenItem : headerChildrenList) {
                            Long cacheItemIndexheaderChildren = cache.get(headerChildrenItem);
                            if (cacheItemIndexheaderChildren == null) {
                                cacheItemIndexheaderChildren = de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy.insertOrUpdate(realm, headerChildrenItem, cache);
                            }
                            headerChildrenOsList.m(cacheItemIndexheaderChildren);
                        }
                    }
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
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed entry, descending into headerChildren until maxDepth;
     * the cache maps each source object to its copy and to the depth at which it was copied.
     */
    public static DynamicDocumentationEntry createDetachedCopy(DynamicDocumentationEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth beyond the limit, or a null source, yields null. With maxDepth 1, a root at depth
        // 0 is copied, its children at depth 1 are copied, and their own children are never
        // visited.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DynamicDocumentationEntry unmanagedObject;
        // First encounter: a fresh unmanaged instance is created and cached with currentDepth
        // before the fields are copied, so cycles back to this object find it in the cache.
        if (cachedObject == null) {
            unmanagedObject = new DynamicDocumentationEntry();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // Seen before at the same or a smaller depth: the earlier copy is returned as-is,
                // since it was filled with at least as much depth below it.
                return (DynamicDocumentationEntry) cachedObject.b;
            } else {
                // Seen before but deeper: the same instance is reused, its recorded depth is
                // lowered, and its fields are copied again. For example, with maxDepth 2, an entry
                // first seen at depth 2 has null children, and meeting it at depth 1 refills them
                // at depth 2.
                unmanagedObject = (DynamicDocumentationEntry) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        DynamicDocumentationEntry unmanagedCopy = unmanagedObject;
        DynamicDocumentationEntry realmSource = realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).c().f();

        // Deep copy of all fields - including lists and objects
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        // The copy is a plain DynamicDocumentationEntry, so its own realmSet$compoundKey runs
        // here, not this proxy's rejecting setter.
        unmanagedCopy.realmSet$compoundKey(realmSource.realmGet$compoundKey());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$rawType(realmSource.realmGet$rawType());
        unmanagedCopy.realmSet$parentId(realmSource.realmGet$parentId());
        unmanagedCopy.realmSet$required(realmSource.realmGet$required());

        // Deep copy of values
        unmanagedCopy.realmSet$values(new RealmList<String>());
        // A new empty list is set first and the source strings are then added to it, so the copy's
        // list does not share the managed list instance.
        unmanagedCopy.realmGet$values().addAll(realmSource.realmGet$values());

        // Deep copy of reportedValues
        unmanagedCopy.realmSet$reportedValues(new RealmList<String>());
        unmanagedCopy.realmGet$reportedValues().addAll(realmSource.realmGet$reportedValues());

        unmanagedCopy.realmSet$defaultValue(realmSource.realmGet$defaultValue());
        unmanagedCopy.realmSet$skipMessage(realmSource.realmGet$skipMessage());
        unmanagedCopy.realmSet$hint(realmSource.realmGet$hint());
        unmanagedCopy.realmSet$indentationLevel(realmSource.realmGet$indentationLevel());
        unmanagedCopy.realmSet$collapsed(realmSource.realmGet$collapsed());
        unmanagedCopy.realmSet$displayInside(realmSource.realmGet$displayInside());

        // Deep copy of headerChildren
        if (currentDepth == maxDepth) {
            // At exactly maxDepth the link list is set to null rather than to an empty list, so
            // callers can distinguish "not loaded" from "no children".
            unmanagedCopy.realmSet$headerChildren(null);
        } else {
            // Below maxDepth, a new list is attached before its elements are copied, so a cycle
            // that revisits this object through the cache sees the list already in place.
            RealmList<DynamicDocumentationEntry> managedheaderChildrenList = realmSource.realmGet$headerChildren();
            RealmList<DynamicDocumentationEntry> unmanagedheaderChildrenList = new RealmList<DynamicDocumentationEntry>();
            unmanagedCopy.realmSet$headerChildren(unmanagedheaderChildrenList);
            int nextDepth = currentDepth + 1;
            int size = managedheaderChildrenList.size();
            for (int i = 0; i < size; i++) {
                // Each child is copied one level deeper with the shared cache; because nextDepth
                // never exceeds maxDepth here, only a null source item yields a null entry.
                DynamicDocumentationEntry item = de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy.createDetachedCopy(managedheaderChildrenList.get(i), nextDepth, maxDepth, cache);
                unmanagedheaderChildrenList.add(item);
            }
        }

        unmanagedCopy.realmSet$virtualAssistantImage(realmSource.realmGet$virtualAssistantImage());
        unmanagedCopy.realmSet$virtualAssistantText(realmSource.realmGet$virtualAssistantText());

        // unmanagedCopy and unmanagedObject are the same reference; this is the instance stored in
        // the cache for realmObject.
        return unmanagedObject;
    }

    /**
     * Wraps an existing row in a new proxy by putting the realm, row and this type's column info
     * on the shared object context, constructing the proxy whose b() reads them, and then calling
     * a().
     */
    static de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy newProxyFromRow(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        // g must run before the constructor, since b() inside construction reads the context; an
        // empty list and false are passed with the row.
        objectContext.g(realm, row, realm.A().i(DynamicDocumentationEntry.class), false, Collections.<String> emptyList());
        de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy proxyObject = new de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy();
        // Unlike copyOrUpdate, a() is not inside a finally here, so it runs only when construction
        // returns normally.
        objectContext.a();
        return proxyObject;
    }

    /**
     * Overwrites every column of an existing row, primary key included, with newObject's values
     * through one OsObjectBuilder, then returns the proxy passed in as realmObject.
     */
    static DynamicDocumentationEntry update(Realm realm, DynamicDocumentationEntryColumnInfo columnInfo, DynamicDocumentationEntry realmObject, DynamicDocumentationEntry newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        OsObjectBuilder builder = new OsObjectBuilder(realm.g1(DynamicDocumentationEntry.class), flags);
        builder.C0(columnInfo.idIndex, newObject.realmGet$id());
        builder.P0(columnInfo.compoundKeyIndex, newObject.realmGet$compoundKey());
        builder.P0(columnInfo.titleIndex, newObject.realmGet$title());
        builder.P0(columnInfo.rawTypeIndex, newObject.realmGet$rawType());
        builder.C0(columnInfo.parentIdIndex, newObject.realmGet$parentId());
        builder.p0(columnInfo.requiredIndex, newObject.realmGet$required());
        builder.Q0(columnInfo.valuesIndex, newObject.realmGet$values());
        builder.Q0(columnInfo.reportedValuesIndex, newObject.realmGet$reportedValues());
        builder.P0(columnInfo.defaultValueIndex, newObject.realmGet$defaultValue());
        builder.P0(columnInfo.skipMessageIndex, newObject.realmGet$skipMessage());
        builder.P0(columnInfo.hintIndex, newObject.realmGet$hint());
        builder.C0(columnInfo.indentationLevelIndex, newObject.realmGet$indentationLevel());
        builder.p0(columnInfo.collapsedIndex, newObject.realmGet$collapsed());
        builder.C0(columnInfo.displayInsideIndex, newObject.realmGet$displayInside());

        RealmList<DynamicDocumentationEntry> headerChildrenList = newObject.realmGet$headerChildren();
        // Children are resolved through the cache or copyOrUpdate with update fixed to true,
        // whatever update flag the outer call had, so nested entries with existing keys are
        // updated as well.
        if (headerChildrenList != null) {
            RealmList<DynamicDocumentationEntry> headerChildrenManagedCopy = new RealmList<DynamicDocumentationEntry>();
            for (int i = 0; i < headerChildrenList.size(); i++) {
                DynamicDocumentationEntry headerChildrenItem = headerChildrenList.get(i);
                DynamicDocumentationEntry cacheheaderChildren = (DynamicDocumentationEntry) cache.get(headerChildrenItem);
                if (cacheheaderChildren != null) {
                    headerChildrenManagedCopy.add(cacheheaderChildren);
                } else {
                    headerChildrenManagedCopy.add(de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy.copyOrUpdate(realm, (DynamicDocumentationEntryColumnInfo) realm.A().i(DynamicDocumentationEntry.class), headerChildrenItem, true, cache, flags));
                }
            }
            builder.N0(columnInfo.headerChildrenIndex, headerChildrenManagedCopy);
        } else {
            // A null source list is passed to N0 as an empty list, so the stored links are
            // replaced by nothing rather than left as they were.
            builder.N0(columnInfo.headerChildrenIndex, new RealmList<DynamicDocumentationEntry>());
        }
        builder.P0(columnInfo.virtualAssistantImageIndex, newObject.realmGet$virtualAssistantImage());
        builder.P0(columnInfo.virtualAssistantTextIndex, newObject.realmGet$virtualAssistantText());

        // The builder's values are applied by V0 only here, after every field, including
        // headerChildren, has been added.
        builder.V0();

        return realmObject;
    }

    /**
     * Exposes the proxy state, which the static methods reach through proxy.c() to get the realm
     * via f() and the row via g().
     */
    @Override
    public ProxyState<?> c() {
        return proxyState;
    }

    /**
     * Two proxies are equal only when they point to the same row of the same table, in realms with
     * the same path, with equal F() results and equal version IDs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class is compared, so an unmanaged DynamicDocumentationEntry never equals a
        // proxy even if all its fields match.
        if (o == null || getClass() != o.getClass()) return false;

        de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy aDynamicDocumentationEntry = (de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aDynamicDocumentationEntry.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared null-safely: two null paths match, and a null path never matches a
        // non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.F() != otherRealm.F()) return false;
        // The version IDs reached through each realm's F field must be equal, so the same row seen
        // from two different versions is not equal.
        if (!realm.F.getVersionID().equals(otherRealm.F.getVersionID())) return false;

        String tableName = proxyState.g().f().u();
        String otherTableName = aDynamicDocumentationEntry.proxyState.g().f().u();
        // The table name comes from u() on the row's table f(), compared null-safely like the
        // path.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().R() != aDynamicDocumentationEntry.proxyState.g().R()) return false;

        return true;
    }

    /**
     * Combines path, table name and row key; all three are also compared by equals, so equal
     * proxies always produce equal hashes, while the version ID is left out of the hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().f().u();
        long rowIndex = proxyState.g().R();

        // Starts from 17 and multiplies by 31 before each component is added; a null path or table
        // name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row key into an int by XOR-ing its high half into the low half. For
        // example, rowIndex 5 gives 5 ^ 0 = 5, and 2^32 + 1 gives 1 ^ 1 = 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // An object that fails RealmObject.isValid is rendered as "Invalid object" and none of its
        // fields are read.
        if (!RealmObject.isValid(de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy.this)) return "Invalid object";
        // Produces, for example, "DynamicDocumentationEntry =
        // proxy[{id:1},{compoundKey:null},...]", with each field in its own braces, in schema
        // order.
        StringBuilder stringBuilder = new StringBuilder("DynamicDocumentationEntry = proxy[");
        {
            stringBuilder.append("{id:");
            stringBuilder.append(realmGet$id());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{compoundKey:");
            stringBuilder.append(realmGet$compoundKey() != null ? realmGet$compoundKey() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{title:");
            stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{rawType:");
            stringBuilder.append(realmGet$rawType() != null ? realmGet$rawType() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{parentId:");
            stringBuilder.append(realmGet$parentId());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{required:");
            stringBuilder.append(realmGet$required());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{values:");
            // Lists are shown only by their size, as "RealmList<String>[3]"; the elements are not
            // printed.
            stringBuilder.append("RealmList<String>[").append(realmGet$values().size()).append("]");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{reportedValues:");
            stringBuilder.append("RealmList<String>[").append(realmGet$reportedValues().size()).append("]");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{defaultValue:");
            stringBuilder.append(realmGet$defaultValue() != null ? realmGet$defaultValue() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{skipMessage:");
            stringBuilder.append(realmGet$skipMessage() != null ? realmGet$skipMessage() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{hint:");
            stringBuilder.append(realmGet$hint() != null ? realmGet$hint() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{indentationLevel:");
            stringBuilder.append(realmGet$indentationLevel());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{collapsed:");
            stringBuilder.append(realmGet$collapsed());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{displayInside:");
            // The cast to Object lets the conditional mix a Long with the String "null", since
            // displayInside is the only boxed number in the output.
            stringBuilder.append(realmGet$displayInside() != null ? (Object) realmGet$displayInside() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{headerChildren:");
            // The link list is summarized by size like the string lists, which also keeps
            // self-references from recursing through toString.
            stringBuilder.append("RealmList<DynamicDocumentationEntry>[").append(realmGet$headerChildren().size()).append("]");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{virtualAssistantImage:");
            stringBuilder.append(realmGet$virtualAssistantImage() != null ? realmGet$virtualAssistantImage() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{virtualAssistantText:");
            stringBuilder.append(realmGet$virtualAssistantText() != null ? realmGet$virtualAssistantText() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
