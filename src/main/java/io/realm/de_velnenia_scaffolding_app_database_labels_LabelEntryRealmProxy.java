package io.realm;

import de.velnenia.scaffolding.app.database.labels.LabelEntry;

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
 * Realm proxy for the model {@link LabelEntry}.
 */
@SuppressWarnings("all")
public class de_velnenia_scaffolding_app_database_labels_LabelEntryRealmProxy extends LabelEntry
    implements RealmObjectProxy {

    /**
     * Holds the column keys of the LabelEntry table, one per persisted property, so the accessors
     * never look a column up by name on each read or write.
     */
    @SuppressWarnings("unused")
    static final class LabelEntryColumnInfo extends ColumnInfo {
        long labelIdKey;
        long displayTextKey;
        long enumNameKey;
        long parentIdKey;
        long colorCodeKey;
        long childrenKey;
        long baseEntityKey;
        long relatableEntityKey;

        LabelEntryColumnInfo(OsSchemaInfo schemaInfo) {
            // The 8 here matches the eight key fields of this class and the eight properties
            // declared in createExpectedObjectSchemaInfo; adding a property means changing all
            // three.
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("LabelEntry");
            // Every property name string here must match the name given in
            // createExpectedObjectSchemaInfo exactly, including the leading underscore of
            // _baseEntity and _relatableEntity.
            this.labelIdKey = this.b("labelId", "labelId", objectSchemaInfo);
            this.displayTextKey = this.b("displayText", "displayText", objectSchemaInfo);
            this.enumNameKey = this.b("enumName", "enumName", objectSchemaInfo);
            this.parentIdKey = this.b("parentId", "parentId", objectSchemaInfo);
            this.colorCodeKey = this.b("colorCode", "colorCode", objectSchemaInfo);
            this.childrenKey = this.b("children", "children", objectSchemaInfo);
            this.baseEntityKey = this.b("_baseEntity", "_baseEntity", objectSchemaInfo);
            this.relatableEntityKey = this.b("_relatableEntity", "_relatableEntity", objectSchemaInfo);
        }

        /**
         * Copies each of the eight keys from one instance to another; both arguments must be
         * LabelEntryColumnInfo or the casts throw ClassCastException, and a key added to the class
         * but left out here would keep its old value in dst.
         */
        @Override
        protected final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final LabelEntryColumnInfo src = (LabelEntryColumnInfo) rawSrc;
            final LabelEntryColumnInfo dst = (LabelEntryColumnInfo) rawDst;
            dst.labelIdKey = src.labelIdKey;
            dst.displayTextKey = src.displayTextKey;
            dst.enumNameKey = src.enumNameKey;
            dst.parentIdKey = src.parentIdKey;
            dst.colorCodeKey = src.colorCodeKey;
            dst.childrenKey = src.childrenKey;
            dst.baseEntityKey = src.baseEntityKey;
            dst.relatableEntityKey = src.relatableEntityKey;
        }
    }

    public static final class ClassNameHelper {}

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo EXPECTED_OBJECT_SCHEMA_INFO = createExpectedObjectSchemaInfo();

    /**
     * Set only in b() from the per-thread context; every accessor reads its column keys from here.
     */
    private LabelEntryColumnInfo columnInfo;
    /**
     * Null until b() runs; b() uses that null as its signal that the proxy has not yet been given
     * its state.
     */
    private ProxyState<LabelEntry> proxyState;
    /**
     * Lazily filled by realmGet$children and then returned on every later call, so callers share
     * one list object for the life of this proxy.
     */
    private RealmList<LabelEntry> childrenRealmList;

    de_velnenia_scaffolding_app_database_labels_LabelEntryRealmProxy() {
        proxyState.p();
    }

    /**
     * Copies realm, row, column info and two more settings out of the current thread's BaseRealm.K
     * context into a new ProxyState; the context must already be filled, as newProxyInstance and
     * copyOrUpdate do before constructing a proxy.
     */
    @Override
    public void b() {
        // Only the first call takes effect; later calls would otherwise swap the proxy's state for
        // whatever the context holds at that moment.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.K.get();
        this.columnInfo = (LabelEntryColumnInfo) context.c();
        this.proxyState = new ProxyState<LabelEntry>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Every accessor below calls proxyState.f().h() before touching the row, and a new property's
     * getter and setter should keep that same first step.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$labelId() {
        proxyState.f().h();
        return (long) proxyState.g().p(columnInfo.labelIdKey);
    }

    @Override
    public void realmSet$labelId(long value) {
        if (proxyState.i()) {
            // the primary key is only written while the object is being constructed
            return;
        }

        // Outside the branch above this setter always ends in RealmException, so the id of a
        // stored entry cannot be changed through it.
        proxyState.f().h();
        throw new RealmException("Primary key field 'labelId' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$displayText() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().K(columnInfo.displayTextKey);
    }

    /**
     * Like the other nullable setters, this has two write paths: when proxyState.i() is true it
     * writes only if proxyState.d() is also true, through the row's table with the row key from
     * row.R(); otherwise it writes through the row itself.
     */
    @Override
    public void realmSet$displayText(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            // A null value takes a separate call from a non-null string, in both branches, rather
            // than passing null to the string write.
            if (value == null) {
                row.f().P(columnInfo.displayTextKey, row.R(), true);
            } else {
                row.f().Q(columnInfo.displayTextKey, row.R(), value, true);
            }
            return;
        }

        proxyState.f().h();
        // On the ordinary path null goes to C and a value goes to d; the same split appears in
        // every String setter in this class.
        if (value == null) {
            proxyState.g().C(columnInfo.displayTextKey);
        } else {
            proxyState.g().d(columnInfo.displayTextKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$enumName() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().K(columnInfo.enumNameKey);
    }

    @Override
    public void realmSet$enumName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.enumNameKey, row.R(), true);
            } else {
                row.f().Q(columnInfo.enumNameKey, row.R(), value, true);
            }
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().C(columnInfo.enumNameKey);
        } else {
            proxyState.g().d(columnInfo.enumNameKey, value);
        }
    }

    /**
     * parentId is a nullable Long, unlike the primitive labelId, so the getter has to tell an
     * empty cell from a number.
     */
    @Override
    @SuppressWarnings("cast")
    public Long realmGet$parentId() {
        proxyState.f().h();
        // The v() check must come before p(), whose long result has no way to express null.
        if (proxyState.g().v(columnInfo.parentIdKey)) {
            return null;
        }
        return (java.lang.Long) proxyState.g().p(columnInfo.parentIdKey);
    }

    @Override
    public void realmSet$parentId(Long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.parentIdKey, row.R(), true);
            } else {
                // A non-null parentId is written with O here and t below, the integer counterparts
                // of the string writes used for the text columns.
                row.f().O(columnInfo.parentIdKey, row.R(), value, true);
            }
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().C(columnInfo.parentIdKey);
        } else {
            proxyState.g().t(columnInfo.parentIdKey, value);
        }
    }

    /**
     * Returns a live list over the row's link column rather than a snapshot; the first call wraps
     * the OsList from s(childrenKey) and caches it in childrenRealmList.
     */
    @Override
    public RealmList<LabelEntry> realmGet$children() {
        proxyState.f().h();
        // use the cached value if available
        if (childrenRealmList != null) {
            return childrenRealmList;
        } else {
            OsList osList = proxyState.g().s(columnInfo.childrenKey);
            childrenRealmList = new RealmList<LabelEntry>(LabelEntry.class, osList, proxyState.f());
            return childrenRealmList;
        }
    }

    /**
     * Replaces the children links of this row with the entries in value; value may be null, which
     * empties the list.
     */
    @Override
    public void realmSet$children(RealmList<LabelEntry> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // When the construction path is active and "children" appears in proxyState.e(), the
            // list is left untouched.
            if (proxyState.e().contains("children")) {
                return;
            }
            // An unmanaged list cannot be linked directly, so it is rebuilt: null and
            // already-managed items are kept as they are, and every other item is passed through
            // realm.G0 and replaced by its result before linking.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.f();
                final RealmList<LabelEntry> original = value;
                value = new RealmList<LabelEntry>();
                for (LabelEntry item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.G0(item));
                    }
                }
            }
        }

        proxyState.f().h();
        // From here on each element is cast to RealmObjectProxy to read its row key, so every
        // non-null element must be a proxy by now.
        OsList osList = proxyState.g().s(columnInfo.childrenKey);

        // When the new list has the same length as the stored one, slots are overwritten in place
        // with a0; for example 3 stored and 3 given gives three overwrites and no removal.
        if (value != null && value.size() == osList.d0()) {
            int objs = value.size();
            for (int i = 0; i < objs; i++) {
                de.velnenia.scaffolding.app.database.labels.LabelEntry linkedObject = value.get(i);
                proxyState.c(linkedObject);

                long linkedObjectRowIndex = ((RealmObjectProxy)linkedObject).c().g().R();
                osList.a0(i, linkedObjectRowIndex);
            }
        } else {
            // Any size difference clears the stored list with N and appends every element with m,
            // so 3 stored and 2 given ends with exactly the 2 given; a null value stops right
            // after the clear.
            osList.N();
            if (value == null) {
                return;
            }
            int objs = value.size();
            for (int i = 0; i < objs; i++) {
                de.velnenia.scaffolding.app.database.labels.LabelEntry linkedObject = value.get(i);
                proxyState.c(linkedObject);

                long linkedObjectRowIndex = ((RealmObjectProxy)linkedObject).c().g().R();
                osList.m(linkedObjectRowIndex);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$colorCode() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().K(columnInfo.colorCodeKey);
    }

    @Override
    public void realmSet$colorCode(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.colorCodeKey, row.R(), true);
            } else {
                row.f().Q(columnInfo.colorCodeKey, row.R(), value, true);
            }
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().C(columnInfo.colorCodeKey);
        } else {
            proxyState.g().d(columnInfo.colorCodeKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$_baseEntity() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().K(columnInfo.baseEntityKey);
    }

    @Override
    public void realmSet$_baseEntity(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.baseEntityKey, row.R(), true);
            } else {
                row.f().Q(columnInfo.baseEntityKey, row.R(), value, true);
            }
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().C(columnInfo.baseEntityKey);
        } else {
            proxyState.g().d(columnInfo.baseEntityKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$_relatableEntity() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().K(columnInfo.relatableEntityKey);
    }

    @Override
    public void realmSet$_relatableEntity(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.relatableEntityKey, row.R(), true);
            } else {
                row.f().Q(columnInfo.relatableEntityKey, row.R(), value, true);
            }
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().C(columnInfo.relatableEntityKey);
        } else {
            proxyState.g().d(columnInfo.relatableEntityKey, value);
        }
    }

    /**
     * Exposes this proxy's ProxyState to the static helpers, which use c().f() and c().g() to
     * compare realms and read row keys.
     */
    @Override
    public ProxyState<?> c() {
        return proxyState;
    }

    /**
     * Declares the eight persisted properties of LabelEntry in the same order as the column keys;
     * children is the only LIST and it targets LabelEntry itself, which is why the helpers
     * recurse.
     */
    @SuppressWarnings("ArrayToString")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "LabelEntry", false, 8, 0);
        // labelId is the only property given true in the fourth and last flags, and it is the
        // column every helper searches when matching an incoming object to an existing row.
        builder.c("", "labelId", RealmFieldType.INTEGER, true, false, true);
        builder.c("", "displayText", RealmFieldType.STRING, false, false, false);
        builder.c("", "enumName", RealmFieldType.STRING, false, false, false);
        builder.c("", "parentId", RealmFieldType.INTEGER, false, false, false);
        builder.c("", "colorCode", RealmFieldType.STRING, false, false, false);
        builder.b("", "children", RealmFieldType.LIST, "LabelEntry");
        builder.c("", "_baseEntity", RealmFieldType.STRING, false, false, false);
        builder.c("", "_relatableEntity", RealmFieldType.STRING, false, false, false);
        return builder.e();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return EXPECTED_OBJECT_SCHEMA_INFO;
    }

    /**
     * Each call builds a fresh LabelEntryColumnInfo from the given schema.
     */
    public static LabelEntryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LabelEntryColumnInfo(schemaInfo);
    }

    /**
     * Produces an unmanaged LabelEntry copy of a managed one, following children down to maxDepth;
     * cache maps each source object to its copy and the depth at which that copy was filled.
     */
    @SuppressWarnings("cast")
    public static LabelEntry createDetachedCopy(LabelEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null for a null object or once the depth bound is passed, so callers must accept
        // a null result.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        LabelEntry unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new LabelEntry();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (LabelEntry) cachedObject.b;
            } else {
                unmanagedObject = (LabelEntry) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // realmObject is cast to RealmObjectProxy here, so this method expects a managed entry; a
        // plain LabelEntry throws ClassCastException.
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).c().f();
        unmanagedObject.realmSet$labelId(realmObject.realmGet$labelId());
        unmanagedObject.realmSet$displayText(realmObject.realmGet$displayText());
        unmanagedObject.realmSet$enumName(realmObject.realmGet$enumName());
        unmanagedObject.realmSet$parentId(realmObject.realmGet$parentId());
        unmanagedObject.realmSet$colorCode(realmObject.realmGet$colorCode());
        // At the last allowed level children is set to null rather than to an empty list. With
        // maxDepth 1, the root at depth 0 gets its children copied at depth 1, and those copies
        // get null children.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$children(null);
        } else {
            final RealmList<LabelEntry> managedchildrenList = realmObject.realmGet$children();
            final RealmList<LabelEntry> unmanagedchildrenList = new RealmList<LabelEntry>();
            // The new list is attached before it is filled, so if the recursion meets this same
            // entry again through a cycle, it gets back the cached copy with its list already in
            // place.
            unmanagedObject.realmSet$children(unmanagedchildrenList);
            final int nextDepth = currentDepth + 1;
            final int size = managedchildrenList.size();
            for (int i = 0; i < size; i++) {
                LabelEntry item = createDetachedCopy(managedchildrenList.get(i), nextDepth, maxDepth, cache);
                unmanagedchildrenList.add(item);
            }
        }
        unmanagedObject.realmSet$_baseEntity(realmObject.realmGet$_baseEntity());
        unmanagedObject.realmSet$_relatableEntity(realmObject.realmGet$_relatableEntity());
        return unmanagedObject;
    }

    /**
     * Fills the per-thread context with realm, row and the LabelEntry column info before the
     * constructor runs, because b() reads its state from that context; a() is called once the
     * proxy exists.
     */
    static de_velnenia_scaffolding_app_database_labels_LabelEntryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.K.get();
        context.g(realm, row, realm.A().i(LabelEntry.class), false, Collections.<String>emptyList());
        de_velnenia_scaffolding_app_database_labels_LabelEntryRealmProxy obj = new de_velnenia_scaffolding_app_database_labels_LabelEntryRealmProxy();
        context.a();
        return obj;
    }

    /**
     * Returns a managed LabelEntry for object: the same instance if it already belongs to this
     * Realm, a cached proxy if one is recorded, an existing row updated from object when update is
     * true and labelId matches, or else a new row built by copy.
     */
    public static LabelEntry copyOrUpdate(Realm realm, LabelEntryColumnInfo columnInfo, LabelEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only live proxies take this shortcut; a frozen object, even from this Realm, goes on to
        // be copied like an unmanaged one.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).c().f();
            if (otherRealm != null) {
                // Proxies whose realm C field differs from this realm's are refused with
                // IllegalArgumentException rather than copied.
                if (otherRealm.C != realm.C) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Two Realm instances on the same path share the same data, so a proxy from either
                // is returned without copying.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        // A cache hit means this object was already handled in the current call tree, which is how
        // repeated and cyclic references end at one row.
        if (cachedRealmObject != null) {
            return (LabelEntry) cachedRealmObject;
        }

        LabelEntry realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.g1(LabelEntry.class);
            long pkColumnKey = columnInfo.labelIdKey;
            // h returns -1 when no row carries this labelId; in that case update is dropped and
            // the object is inserted as new by copy.
            long rowIndex = table.h(pkColumnKey, object.realmGet$labelId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The proxy for the found row is built through the context, and the finally
                    // block makes sure a() runs even when construction throws.
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new de_velnenia_scaffolding_app_database_labels_LabelEntryRealmProxy();
                    // Caching the proxy before update runs lets children that point back at this
                    // entry resolve to it instead of recursing again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // copy still receives the caller's update flag, so children reached from a newly created
        // entry may themselves update existing rows.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's values and links its children; unlike copyOrUpdate it
     * does not search for an existing row by labelId first.
     */
    public static LabelEntry copy(Realm realm, LabelEntryColumnInfo columnInfo, LabelEntry newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (LabelEntry) cachedRealmObject;
        }

        Table table = realm.g1(LabelEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.C0(columnInfo.labelIdKey, newObject.realmGet$labelId());
        builder.P0(columnInfo.displayTextKey, newObject.realmGet$displayText());
        builder.P0(columnInfo.enumNameKey, newObject.realmGet$enumName());
        builder.C0(columnInfo.parentIdKey, newObject.realmGet$parentId());
        builder.P0(columnInfo.colorCodeKey, newObject.realmGet$colorCode());
        builder.P0(columnInfo.baseEntityKey, newObject.realmGet$_baseEntity());
        builder.P0(columnInfo.relatableEntityKey, newObject.realmGet$_relatableEntity());

        // Create the underlying object and cache it before setting any object/objectlist references
        de_velnenia_scaffolding_app_database_labels_LabelEntryRealmProxy realmObjectCopy = newProxyInstance(realm, builder.T0());
        cache.put(newObject, realmObjectCopy);

        RealmList<LabelEntry> childrenList = newObject.realmGet$children();
        if (childrenList != null) {
            RealmList<LabelEntry> realmListChildren = realmObjectCopy.realmGet$children();
            // The list is cleared before filling so it holds only the entries of childrenList, in
            // order; children that are already in the cache are linked without another copy.
            realmListChildren.clear();
            for (int i = 0; i < childrenList.size(); i++) {
                LabelEntry _childrenItem = childrenList.get(i);
                LabelEntry cachechildren = (LabelEntry) cache.get(_childrenItem);
                if (cachechildren != null) {
                    realmListChildren.add(cachechildren);
                } else {
                    realmListChildren.add(de_velnenia_scaffolding_app_database_labels_LabelEntryRealmProxy.copyOrUpdate(realm, (LabelEntryColumnInfo) realm.A().i(LabelEntry.class), _childrenItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one LabelEntry straight into the table and returns its row key, recursing into
     * children; it does not overwrite columns whose value is null, unlike insertOrUpdate.
     */
    public static long insert(Realm realm, LabelEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An entry already managed by a Realm on this path is not written again; its existing
            // row key is returned.
            if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                return proxy.c().g().R();
            }
        }
        Table table = realm.g1(LabelEntry.class);
        long tableNativePtr = table.getNativePtr();
        LabelEntryColumnInfo columnInfo = (LabelEntryColumnInfo) realm.A().i(LabelEntry.class);
        long pkColumnKey = columnInfo.labelIdKey;
        Long primaryKeyValue = object.realmGet$labelId();
        long rowKey;
        if (primaryKeyValue != null) {
            rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$labelId());
        } else {
            rowKey = -1L;
        }
        // When no row has this labelId a new row is created with it; the else branch covers an id
        // that is already in the table.
        if (rowKey == -1L) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$labelId());
        } else {
            // a row with this primary key already exists
            Table.S(primaryKeyValue);
        }
        // The row key is cached before children are written, so a child list that leads back to
        // this object links to this row instead of inserting it again.
        cache.put(object, rowKey);
        String displayTextValue = object.realmGet$displayText();
        if (displayTextValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayTextKey, rowKey, displayTextValue, false);
        }
        String enumNameValue = object.realmGet$enumName();
        if (enumNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.enumNameKey, rowKey, enumNameValue, false);
        }
        Number parentIdValue = object.realmGet$parentId();
        if (parentIdValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.parentIdKey, rowKey, parentIdValue.longValue(), false);
        }
        String colorCodeValue = object.realmGet$colorCode();
        if (colorCodeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.colorCodeKey, rowKey, colorCodeValue, false);
        }
        RealmList<LabelEntry> childrenList = object.realmGet$children();
        // Children are appended with m, using cached row keys where present and recursive inserts
        // otherwise; nothing is removed from the list first.
        if (childrenList != null) {
            OsList childrenOsList = new OsList(table.x(rowKey), columnInfo.childrenKey);
            for (LabelEntry childrenItem : childrenList) {
                Long cacheItemIndex = cache.get(childrenItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = insert(realm, childrenItem, cache);
                }
                childrenOsList.m(cacheItemIndex);
            }
        }
        String baseEntityValue = object.realmGet$_baseEntity();
        if (baseEntityValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.baseEntityKey, rowKey, baseEntityValue, false);
        }
        String relatableEntityValue = object.realmGet$_relatableEntity();
        if (relatableEntityValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.relatableEntityKey, rowKey, relatableEntityValue, false);
        }
        return rowKey;
    }

    /**
     * Runs the insert logic over a batch, fetching the table, its native pointer and the column
     * info once for the whole iterator instead of once per object.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.g1(LabelEntry.class);
        long tableNativePtr = table.getNativePtr();
        LabelEntryColumnInfo columnInfo = (LabelEntryColumnInfo) realm.A().i(LabelEntry.class);
        long pkColumnKey = columnInfo.labelIdKey;
        while (objects.hasNext()) {
            LabelEntry object = (LabelEntry) objects.next();
            // Objects already in the cache, whether from earlier in this batch or from a recursive
            // child insert, are skipped so each is written once.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                    // Same-path managed objects are recorded in the cache with their own row key,
                    // so later children that reference them link to that row.
                    cache.put(object, proxy.c().g().R());
                    continue;
                }
            }
            Long primaryKeyValue = object.realmGet$labelId();
            long rowKey;
            if (primaryKeyValue != null) {
                rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$labelId());
            } else {
                rowKey = -1L;
            }
            if (rowKey == -1L) {
                rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$labelId());
            } else {
                // a row with this primary key already exists
                Table.S(primaryKeyValue);
            }
            cache.put(object, rowKey);
            String displayTextValue = object.realmGet$displayText();
            if (displayTextValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.displayTextKey, rowKey, displayTextValue, false);
            }
            String enumNameValue = object.realmGet$enumName();
            if (enumNameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.enumNameKey, rowKey, enumNameValue, false);
            }
            Number parentIdValue = object.realmGet$parentId();
            if (parentIdValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.parentIdKey, rowKey, parentIdValue.longValue(), false);
            }
            String colorCodeValue = object.realmGet$colorCode();
            if (colorCodeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.colorCodeKey, rowKey, colorCodeValue, false);
            }
            RealmList<LabelEntry> childrenList = object.realmGet$children();
            if (childrenList != null) {
                OsList childrenOsList = new OsList(table.x(rowKey), columnInfo.childrenKey);
                for (LabelEntry childrenItem : childrenList) {
                    Long cacheItemIndex = cache.get(childrenItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = insert(realm, childrenItem, cache);
                    }
                    childrenOsList.m(cacheItemIndex);
                }
            }
            String baseEntityValue = object.realmGet$_baseEntity();
            if (baseEntityValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.baseEntityKey, rowKey, baseEntityValue, false);
            }
            String relatableEntityValue = object.realmGet$_relatableEntity();
            if (relatableEntityValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.relatableEntityKey, rowKey, relatableEntityValue, false);
            }
        }
    }

    /**
     * Writes one LabelEntry into the row with its labelId, creating that row if none exists, and
     * returns the row key; every column is written, so a null field clears the stored value.
     */
    public static long insertOrUpdate(Realm realm, LabelEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                return proxy.c().g().R();
            }
        }
        Table table = realm.g1(LabelEntry.class);
        long tableNativePtr = table.getNativePtr();
        LabelEntryColumnInfo columnInfo = (LabelEntryColumnInfo) realm.A().i(LabelEntry.class);
        long pkColumnKey = columnInfo.labelIdKey;
        long rowKey;
        // labelId is a primitive long, so the boxed value is never null here and the lookup always
        // runs.
        if (Long.valueOf(object.realmGet$labelId()) != null) {
            rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$labelId());
        } else {
            rowKey = -1L;
        }
        if (rowKey == -1L) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, Long.valueOf(object.realmGet$labelId()));
        }
        // As in insert, the row key is cached before the children are written so cycles end at
        // this row.
        cache.put(object, rowKey);
        String displayTextValue = object.realmGet$displayText();
        if (displayTextValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayTextKey, rowKey, displayTextValue, false);
        } else {
            // Writing null explicitly is what separates this path from insert: a row that had a
            // displayText loses it when the incoming object has none.
            Table.nativeSetNull(tableNativePtr, columnInfo.displayTextKey, rowKey, false);
        }
        String enumNameValue = object.realmGet$enumName();
        if (enumNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.enumNameKey, rowKey, enumNameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.enumNameKey, rowKey, false);
        }
        Number parentIdValue = object.realmGet$parentId();
        if (parentIdValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.parentIdKey, rowKey, parentIdValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.parentIdKey, rowKey, false);
        }
        String colorCodeValue = object.realmGet$colorCode();
        if (colorCodeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.colorCodeKey, rowKey, colorCodeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.colorCodeKey, rowKey, false);
        }
        // The list view is taken before the incoming list is read, so its current length can be
        // compared with the new one.
        OsList childrenOsList = new OsList(table.x(rowKey), columnInfo.childrenKey);
        RealmList<LabelEntry> childrenList = object.realmGet$children();
        // same size: overwrite element by element; otherwise rebuild the list
        if (childrenList != null && childrenList.size() == childrenOsList.d0()) {
            int objects = childrenList.size();
            for (int i = 0; i < objects; i++) {
                LabelEntry childrenItem = childrenList.get(i);
                Long cacheItemIndex = cache.get(childrenItem);
                if (cacheItemIndex == null) {
                    // Uncached children are written with insertOrUpdate rather than insert, so
                    // existing child rows with the same labelId are updated as well.
                    cacheItemIndex = insertOrUpdate(realm, childrenItem, cache);
                }
                childrenOsList.a0(i, cacheItemIndex);
            }
        } else {
            childrenOsList.N();
            if (childrenList != null) {
                for (LabelEntry childrenItem : childrenList) {
                    Long cacheItemIndex = cache.get(childrenItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = insertOrUpdate(realm, childrenItem, cache);
                    }
                    childrenOsList.m(cacheItemIndex);
                }
            }
        }
        String baseEntityValue = object.realmGet$_baseEntity();
        if (baseEntityValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.baseEntityKey, rowKey, baseEntityValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.baseEntityKey, rowKey, false);
        }
        String relatableEntityValue = object.realmGet$_relatableEntity();
        if (relatableEntityValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.relatableEntityKey, rowKey, relatableEntityValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.relatableEntityKey, rowKey, false);
        }
        return rowKey;
    }

    /**
     * Batch form of insertOrUpdate: the table and column info are fetched once, and each object
     * not yet in the cache is matched by labelId, created when missing, and has every column
     * rewritten.
     */
    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.g1(LabelEntry.class);
        long tableNativePtr = table.getNativePtr();
        LabelEntryColumnInfo columnInfo = (LabelEntryColumnInfo) realm.A().i(LabelEntry.class);
        long pkColumnKey = columnInfo.labelIdKey;
        while (objects.hasNext()) {
            LabelEntry object = (LabelEntry) objects.next();
            // A cache entry means the object was already written in this batch, possibly as
            // another object's child, so it is not written twice.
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
            long rowKey;
            if (Long.valueOf(object.realmGet$labelId()) != null) {
                rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$labelId());
            } else {
                rowKey = -1L;
            }
            if (rowKey == -1L) {
                rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$labelId());
            }
            cache.put(object, rowKey);
            String displayTextValue = object.realmGet$displayText();
            if (displayTextValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.displayTextKey, rowKey, displayTextValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.displayTextKey, rowKey, false);
            }
            String enumNameValue = object.realmGet$enumName();
            if (enumNameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.enumNameKey, rowKey, enumNameValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.enumNameKey, rowKey, false);
            }
            Number parentIdValue = object.realmGet$parentId();
            if (parentIdValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.parentIdKey, rowKey, parentIdValue.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.parentIdKey, rowKey, false);
            }
            String colorCodeValue = object.realmGet$colorCode();
            if (colorCodeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.colorCodeKey, rowKey, colorCodeValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.colorCodeKey, rowKey, false);
            }
            // Children follow the same rule as in insertOrUpdate: equal lengths overwrite in
            // place, anything else clears and rebuilds the list.
            OsList childrenOsList = new OsList(table.x(rowKey), columnInfo.childrenKey);
            RealmList<LabelEntry> childrenList = object.realmGet$children();
            // same size: overwrite element by element; otherwise rebuild the list
            if (childrenList != null && childrenList.size() == childrenOsList.d0()) {
                int objectCount = childrenList.size();
                for (int i = 0; i < objectCount; i++) {
                    LabelEntry childrenItem = childrenList.get(i);
                    Long cacheItemIndex = cache.get(childrenItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = insertOrUpdate(realm, childrenItem, cache);
                    }
                    childrenOsList.a0(i, cacheItemIndex);
                }
            } else {
                childrenOsList.N();
                if (childrenList != null) {
                    for (LabelEntry childrenItem : childrenList) {
                        Long cacheItemIndex = cache.get(childrenItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = insertOrUpdate(realm, childrenItem, cache);
                        }
                        childrenOsList.m(cacheItemIndex);
                    }
                }
            }
            String baseEntityValue = object.realmGet$_baseEntity();
            if (baseEntityValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.baseEntityKey, rowKey, baseEntityValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.baseEntityKey, rowKey, false);
            }
            String relatableEntityValue = object.realmGet$_relatableEntity();
            if (relatableEntityValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.relatableEntityKey, rowKey, relatableEntityValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.relatableEntityKey, rowKey, false);
            }
        }
    }

    /**
     * Rewrites the existing row behind realmObject with newObject's values and returns
     * realmObject; every field is given to the builder, so nulls in newObject replace stored
     * values.
     */
    static LabelEntry update(Realm realm, LabelEntryColumnInfo columnInfo, LabelEntry realmObject, LabelEntry newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.g1(LabelEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.C0(columnInfo.labelIdKey, newObject.realmGet$labelId());
        builder.P0(columnInfo.displayTextKey, newObject.realmGet$displayText());
        builder.P0(columnInfo.enumNameKey, newObject.realmGet$enumName());
        builder.C0(columnInfo.parentIdKey, newObject.realmGet$parentId());
        builder.P0(columnInfo.colorCodeKey, newObject.realmGet$colorCode());

        RealmList<LabelEntry> childrenList = newObject.realmGet$children();
        if (childrenList != null) {
            RealmList<LabelEntry> children = new RealmList<LabelEntry>();
            for (int i = 0; i < childrenList.size(); i++) {
                LabelEntry childrenItem = childrenList.get(i);
                LabelEntry cachechildren = (LabelEntry) cache.get(childrenItem);
                if (cachechildren != null) {
                    children.add(cachechildren);
                } else {
                    // Each uncached child goes through copyOrUpdate with update forced to true, so
                    // a child whose labelId exists updates that row rather than adding one.
                    children.add(de_velnenia_scaffolding_app_database_labels_LabelEntryRealmProxy.copyOrUpdate(realm, (LabelEntryColumnInfo) realm.A().i(LabelEntry.class), childrenItem, true, cache, flags));
                }
            }
            builder.N0(columnInfo.childrenKey, children);
        } else {
            // A null incoming list is written as an empty list, which removes every existing link
            // from this row.
            builder.N0(columnInfo.childrenKey, new RealmList<LabelEntry>());
        }

        builder.P0(columnInfo.baseEntityKey, newObject.realmGet$_baseEntity());
        builder.P0(columnInfo.relatableEntityKey, newObject.realmGet$_relatableEntity());

        // V0 is called only after every field, the children list included, has been added to the
        // builder.
        builder.V0();
        return realmObject;
    }

}
