/*
 * Maps WorkingOrderEntry objects onto a Realm table of 47 columns: a String primary key id, plain
 * values, one link to ClassificationInfoEntry, a link list to DocumentEntry and five value lists.
 * Each proxy instance stands for one stored row, and its realmGet$ and realmSet$ methods reach
 * that row through proxyState, using column keys from columnInfo; b() sets both. The static
 * methods move whole objects: copy, update and createOrUpdate build rows through OsObjectBuilder,
 * insert, insertOrUpdate and their list forms write with native table calls, and
 * createDetachedCopy copies data back out. All of them share a caller's cache map keyed by source
 * object.
 */
package io.realm;

import de.velnenia.scaffolding.app.database.ClassificationInfoEntry;
import de.velnenia.scaffolding.app.database.WorkingOrderEntry;
import de.velnenia.scaffolding.app.database.documentation.DocumentEntry;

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

public class de_velnenia_scaffolding_app_database_WorkingOrderEntryRealmProxy extends WorkingOrderEntry
        implements RealmObjectProxy {

    public static final class ClassNameHelper {

    }

    /**
     * Built once when the class initialises and never replaced; getExpectedObjectSchemaInfo hands
     * back this same instance on every call instead of building a new description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Cache for realmGet$documents: null until that getter first runs, then the RealmList built
     * over the row's link list, returned as is on every later call. Nothing in this class sets it
     * back to null, and realmSet$documents writes through a fresh OsList without touching this
     * field.
     */
    private RealmList<DocumentEntry> documents;
    /**
     * Lazy cache for the workflowAutomationIds String list, filled on the first
     * realmGet$workflowAutomationIds call; realmSet$workflowAutomationIds writes through its own
     * OsList and leaves this field as it is.
     */
    private RealmList<String> workflowAutomationIds;
    /**
     * Lazy cache for the associatedWorkingOrders String list, filled on the first
     * realmGet$associatedWorkingOrders call and reused afterwards.
     */
    private RealmList<String> associatedWorkingOrders;
    /**
     * Lazy cache for the driverIds Long list, filled on the first realmGet$driverIds call and
     * reused afterwards.
     */
    private RealmList<Long> driverIds;
    /**
     * Column keys for this model, taken by b() from the context's c() value. Every accessor hands
     * one of its fields to the row or table, so this must be set before any realmGet$ or realmSet$
     * runs, or the access throws NullPointerException.
     */
    private WorkingOrderEntryColumnInfo columnInfo;
    /**
     * Null until b() runs, and b() uses exactly that null check to act only once. Through f() it
     * gives the owning BaseRealm and through g() the Row, and c() passes it to the static methods,
     * which read the realm and row key from it.
     */
    private ProxyState<WorkingOrderEntry> proxyState;
    /**
     * Lazy cache for the preplannedResources Long list, filled on the first
     * realmGet$preplannedResources call and reused afterwards.
     */
    private RealmList<Long> preplannedResources;
    /**
     * Lazy cache for the schemaIds Long list, filled on the first realmGet$schemaIds call and
     * reused afterwards.
     */
    private RealmList<Long> schemaIds;

    /**
     * Package-private, so only code in the io.realm package can call it directly; createOrUpdate
     * and newProxyInstance do so while the shared object context is filled. The body dereferences
     * proxyState, which has no initializer in this class, so proxyState has to be non-null by the
     * time the body runs.
     */
    de_velnenia_scaffolding_app_database_WorkingOrderEntryRealmProxy() {
        proxyState.p();
    }

    /**
     * Creates a new row from a WorkingOrderEntry and returns a proxy over it. Order: return a
     * proxy already cached for this source; otherwise hand every non-link column to an
     * OsObjectBuilder, take the Row from T0(), wrap it with newProxyInstance, cache the proxy,
     * then attach classificationInfo and documents. The update flag does not affect this row; it
     * is only passed on to the copies of related objects.
     */
    @SuppressWarnings("cast")
    public static WorkingOrderEntry copy(Realm realm, WorkingOrderEntryColumnInfo columnInfo,
            WorkingOrderEntry realmObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // A hit means this source was already turned into a row earlier in the same call tree, for
        // example when one instance is reached twice; returning the earlier proxy keeps that
        // instance to one row.
        RealmObjectProxy cachedRealmObject = cache.get(realmObject);
        if (cachedRealmObject != null) {
            return (WorkingOrderEntry) cachedRealmObject;
        }

        // The table is looked up with the WorkingOrderEntry class, and the builder receives it
        // plus the caller's flags; every plain column value is handed to the builder before T0()
        // is called for the Row.
        Table table = realm.g1(WorkingOrderEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.P0(columnInfo.id, realmObject.realmGet$id());
        builder.B0(columnInfo.apiState, realmObject.realmGet$apiState());
        builder.B0(columnInfo.customerId, realmObject.realmGet$customerId());
        builder.P0(columnInfo.activeStaff, realmObject.realmGet$activeStaff());
        builder.P0(columnInfo.preplannedStaff, realmObject.realmGet$preplannedStaff());
        // Value lists go to the builder as whole RealmList objects together with the plain
        // columns, whereas the link list documents is left out and filled after the row exists.
        builder.G0(columnInfo.preplannedResources, realmObject.realmGet$preplannedResources());
        builder.P0(columnInfo.task, realmObject.realmGet$task());
        builder.C0(columnInfo.scaffoldListNo, realmObject.realmGet$scaffoldListNo());
        builder.P0(columnInfo.color, realmObject.realmGet$color());
        builder.P0(columnInfo.date, realmObject.realmGet$date());
        builder.P0(columnInfo.lastSynced, realmObject.realmGet$lastSynced());
        builder.P0(columnInfo.lastMediaSynced, realmObject.realmGet$lastMediaSynced());
        builder.P0(columnInfo.projectName, realmObject.realmGet$projectName());
        builder.P0(columnInfo.customerName, realmObject.realmGet$customerName());
        builder.P0(columnInfo.workingOrderTitle, realmObject.realmGet$workingOrderTitle());
        builder.P0(columnInfo.externalWorkingOrderNo, realmObject.realmGet$externalWorkingOrderNo());
        builder.P0(columnInfo.contactPersonName, realmObject.realmGet$contactPersonName());
        builder.P0(columnInfo.contactPersonMobile, realmObject.realmGet$contactPersonMobile());
        builder.P0(columnInfo.contactPersonPhone, realmObject.realmGet$contactPersonPhone());
        builder.P0(columnInfo.startTime, realmObject.realmGet$startTime());
        builder.P0(columnInfo.endTime, realmObject.realmGet$endTime());
        builder.B0(columnInfo.persistState, realmObject.realmGet$persistState());
        builder.P0(columnInfo.workingOrderDescription, realmObject.realmGet$workingOrderDescription());
        builder.P0(columnInfo.shortDesc, realmObject.realmGet$shortDesc());
        builder.P0(columnInfo.constructionSiteName, realmObject.realmGet$constructionSiteName());
        builder.P0(columnInfo.constructionSiteZip, realmObject.realmGet$constructionSiteZip());
        builder.P0(columnInfo.constructionSiteCity, realmObject.realmGet$constructionSiteCity());
        builder.P0(columnInfo.address, realmObject.realmGet$address());
        builder.P0(columnInfo.customerPhone, realmObject.realmGet$customerPhone());
        builder.P0(columnInfo.customerCity, realmObject.realmGet$customerCity());
        builder.P0(columnInfo.customerZip, realmObject.realmGet$customerZip());
        builder.P0(columnInfo.customerAddress, realmObject.realmGet$customerAddress());
        // position is the one Integer handed to B0, so unlike apiState, customerId and
        // persistState it can carry null into the builder.
        builder.B0(columnInfo.position, realmObject.realmGet$position());
        builder.G0(columnInfo.schemaIds, realmObject.realmGet$schemaIds());
        builder.Q0(columnInfo.workflowAutomationIds, realmObject.realmGet$workflowAutomationIds());
        builder.P0(columnInfo.updatedAt, realmObject.realmGet$updatedAt());
        builder.Q0(columnInfo.associatedWorkingOrders, realmObject.realmGet$associatedWorkingOrders());
        builder.r0(columnInfo.plannedTravelTime, realmObject.realmGet$plannedTravelTime());
        builder.G0(columnInfo.driverIds, realmObject.realmGet$driverIds());
        builder.P0(columnInfo.lastRating, realmObject.realmGet$lastRating());
        builder.C0(columnInfo.lastCommentPnr, realmObject.realmGet$lastCommentPnr());
        builder.P0(columnInfo.lastCommentName, realmObject.realmGet$lastCommentName());
        builder.P0(columnInfo.lastCommentText, realmObject.realmGet$lastCommentText());
        builder.P0(columnInfo.lastCommentType, realmObject.realmGet$lastCommentType());
        builder.P0(columnInfo.lastCommentTimestamp, realmObject.realmGet$lastCommentTimestamp());

        // T0() yields the Row for the new object. classificationInfo and documents are not part of
        // the builder; they are attached afterwards through the new proxy's own setter and list.
        Row row = builder.T0();
        de_velnenia_scaffolding_app_database_WorkingOrderEntryRealmProxy managedCopy = newProxyInstance(realm, row);
        // The proxy is cached before any link is followed, so if the nested copies lead back to
        // this same source, a repeated copy() call returns this proxy at its cache check instead
        // of building a second row.
        cache.put(realmObject, managedCopy);

        ClassificationInfoEntry classificationInfoObj = realmObject.realmGet$classificationInfo();
        // A null link is still set explicitly, as null, through realmSet$classificationInfo on the
        // new proxy.
        if (classificationInfoObj == null) {
            managedCopy.realmSet$classificationInfo(null);
        } else {
            // A related object already copied in this call tree is reused from cache. Otherwise
            // the ClassificationInfoEntry proxy's f gets that class's column info from
            // realm.A().i, the same update flag, cache and flags, and whatever it returns is
            // linked.
            ClassificationInfoEntry cachedclassificationInfo = (ClassificationInfoEntry) cache.get(classificationInfoObj);
            if (cachedclassificationInfo != null) {
                managedCopy.realmSet$classificationInfo(cachedclassificationInfo);
            } else {
                managedCopy.realmSet$classificationInfo(de_velnenia_scaffolding_app_database_ClassificationInfoEntryRealmProxy.f(realm, (de_velnenia_scaffolding_app_database_ClassificationInfoEntryRealmProxy.ClassificationInfoEntryColumnInfo) realm.A().i(ClassificationInfoEntry.class), classificationInfoObj, update, cache, flags));
            }
        }

        // A null documents list in the source leaves the new row's list as it was when the row was
        // made; a non-null one is mirrored into the managed list in the same order.
        RealmList<DocumentEntry> documentsList = realmObject.realmGet$documents();
        if (documentsList != null) {
            RealmList<DocumentEntry> documentsManagedCopy = managedCopy.realmGet$documents();
            // clear() runs first so the managed list ends up holding exactly the source items; a
            // source list naming the same document twice yields two entries.
            documentsManagedCopy.clear();
            for (int i = 0; i < documentsList.size(); i++) {
                DocumentEntry documentsItem = documentsList.get(i);
                // When cache already maps this document, the cached object is added and f is not
                // called again for that item.
                DocumentEntry cachedcustomer_documents = (DocumentEntry) cache.get(documentsItem);
                if (cachedcustomer_documents != null) {
                    documentsManagedCopy.add(cachedcustomer_documents);
                } else {
                    documentsManagedCopy.add(de_velnenia_scaffolding_app_database_documentation_DocumentEntryRealmProxy.f(realm, (de_velnenia_scaffolding_app_database_documentation_DocumentEntryRealmProxy.DocumentEntryColumnInfo) realm.A().i(DocumentEntry.class), documentsItem, update, cache, flags));
                }
            }
        }

        // The managed proxy is returned; the caller's source object is only read here, never
        // written.
        return managedCopy;
    }

    /**
     * Brings one WorkingOrderEntry into this realm with an optional update. A live proxy already
     * stored in this realm file comes back unchanged, a proxy whose realm has a different C value
     * is rejected, and anything else is either merged into the row with the same id (update true
     * and that id found) or copied into a new row by copy.
     */
    @SuppressWarnings("cast")
    public static WorkingOrderEntry createOrUpdate(Realm realm, WorkingOrderEntryColumnInfo columnInfo,
            WorkingOrderEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // Only live proxies are checked here; a frozen proxy or a plain instance goes straight on
        // to the cache and key lookup and is handled like unmanaged input.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy localProxy = (RealmObjectProxy) object;
            // c().f() is the BaseRealm the proxy is tied to; a proxy without one falls through to
            // the same path as unmanaged input.
            if (localProxy.c().f() != null) {
                BaseRealm otherRealm = localProxy.c().f();
                // The C values of the two realms are compared, and when they differ the method
                // throws before touching cache or the table, with the message naming other
                // threads.
                if (otherRealm.C != realm.C) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path as the target realm means the object already lives here, so it is
                // returned as is with no write. A proxy from another file with an equal C value
                // continues below and is copied like unmanaged input.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // objectContext is the shared context that b() also reads; here it is filled only around
        // constructing a proxy for an existing row.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        // A source already handled in this call tree gets its earlier result back, with no key
        // lookup and no write.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (WorkingOrderEntry) cachedRealmObject;
        }

        io.realm.de_velnenia_scaffolding_app_database_WorkingOrderEntryRealmProxy realmObjectCopy = null;
        // canUpdate starts equal to update and drops to false when no row matches the id, so the
        // last branch calls update only when a matching row exists.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.g1(WorkingOrderEntry.class);
            long pkColumnIndex = columnInfo.id;
            long rowIndex;
            // id is the primary key: a null id is searched with i(), a non-null one with j(), and
            // -1 from either is read as no such row.
            String value = object.realmGet$id();
            if (value == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, value);
            }
            // Example: update true and id "A7" with no row holding "A7" gives -1, so canUpdate
            // turns false and copy creates the row; with a matching row, the existing one is
            // rewritten by update.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context receives the found row from x(rowIndex), columnInfo, false and
                    // an empty list just before the proxy is constructed, and a() is called in
                    // finally so it runs even if construction throws.
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObjectCopy = new io.realm.de_velnenia_scaffolding_app_database_WorkingOrderEntryRealmProxy();
                    // Cached before update runs, so any later lookup of this source during the
                    // same call finds the proxy for the existing row.
                    cache.put(object, (RealmObjectProxy) realmObjectCopy);
                } finally {
                    objectContext.a();
                }
            }
        }

        if (canUpdate) {
            // update rewrites every column of the existing row from object and returns that proxy;
            // copy gets the original update flag so related objects still see it.
            return update(realm, columnInfo, realmObjectCopy, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Builds a fresh set of column keys from the given schema; the WorkingOrderEntryColumnInfo
     * constructor does the per-field lookups by name.
     */
    public static WorkingOrderEntryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new WorkingOrderEntryColumnInfo(schemaInfo);
    }

    /**
     * Turns a stored WorkingOrderEntry into a plain WorkingOrderEntry, copying plain columns and
     * value lists at every depth and following links only while depth allows. currentDepth counts
     * link hops from where copying started and maxDepth caps it: past the cap the method returns
     * null, and at the cap documents becomes null. cache maps each stored object to its copy and
     * the shallowest depth it was copied at.
     */
    public static WorkingOrderEntry createDetachedCopy(WorkingOrderEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Null input or a depth beyond maxDepth yields null. With maxDepth 0 only the starting
        // object is filled: its documents list becomes null and classificationInfo is requested
        // from h at depth 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        WorkingOrderEntry unmanagedObject;
        // First visit: a new plain object is made and cached with this depth before any field is
        // read, so a later call for the same stored object during this walk hits the cache check
        // above instead of making a second copy.
        if (cachedObject == null) {
            unmanagedObject = new WorkingOrderEntry();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy recorded at the same or a shallower depth (a) is returned untouched, since it
            // already holds at least as much of the graph.
            if (currentDepth >= cachedObject.a) {
                return (WorkingOrderEntry) cachedObject.b;
            } else {
                // A copy first made deeper is reused but refilled from this shallower depth, with
                // its recorded depth lowered. Example: first reached at depth 3 with maxDepth 3,
                // its documents were null; reached again at depth 1, a becomes 1 and documents are
                // copied at depth 2.
                unmanagedObject = (WorkingOrderEntry) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).c().f();
        // Plain columns are copied value for value through the plain class's setters, since
        // unmanagedObject is a new WorkingOrderEntry and not a proxy; the primitive ones cannot be
        // null, while the Strings and position may be.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$apiState(realmObject.realmGet$apiState());
        unmanagedObject.realmSet$customerId(realmObject.realmGet$customerId());
        unmanagedObject.realmSet$activeStaff(realmObject.realmGet$activeStaff());
        unmanagedObject.realmSet$preplannedStaff(realmObject.realmGet$preplannedStaff());
        // Each value list gets a new RealmList filled by addAll from the stored list, so the copy
        // does not share the stored list object; value lists are copied even at the depth cap,
        // because only links consume depth.
        unmanagedObject.realmSet$preplannedResources(new RealmList<Long>());
        unmanagedObject.realmGet$preplannedResources().addAll(realmObject.realmGet$preplannedResources());
        unmanagedObject.realmSet$task(realmObject.realmGet$task());
        unmanagedObject.realmSet$scaffoldListNo(realmObject.realmGet$scaffoldListNo());
        unmanagedObject.realmSet$color(realmObject.realmGet$color());
        unmanagedObject.realmSet$date(realmObject.realmGet$date());
        unmanagedObject.realmSet$lastSynced(realmObject.realmGet$lastSynced());
        unmanagedObject.realmSet$lastMediaSynced(realmObject.realmGet$lastMediaSynced());
        unmanagedObject.realmSet$projectName(realmObject.realmGet$projectName());
        unmanagedObject.realmSet$customerName(realmObject.realmGet$customerName());
        unmanagedObject.realmSet$workingOrderTitle(realmObject.realmGet$workingOrderTitle());
        unmanagedObject.realmSet$externalWorkingOrderNo(realmObject.realmGet$externalWorkingOrderNo());
        unmanagedObject.realmSet$contactPersonName(realmObject.realmGet$contactPersonName());
        unmanagedObject.realmSet$contactPersonMobile(realmObject.realmGet$contactPersonMobile());
        unmanagedObject.realmSet$contactPersonPhone(realmObject.realmGet$contactPersonPhone());
        unmanagedObject.realmSet$startTime(realmObject.realmGet$startTime());
        unmanagedObject.realmSet$endTime(realmObject.realmGet$endTime());
        unmanagedObject.realmSet$persistState(realmObject.realmGet$persistState());
        unmanagedObject.realmSet$workingOrderDescription(realmObject.realmGet$workingOrderDescription());
        unmanagedObject.realmSet$shortDesc(realmObject.realmGet$shortDesc());
        unmanagedObject.realmSet$constructionSiteName(realmObject.realmGet$constructionSiteName());
        unmanagedObject.realmSet$constructionSiteZip(realmObject.realmGet$constructionSiteZip());
        unmanagedObject.realmSet$constructionSiteCity(realmObject.realmGet$constructionSiteCity());
        unmanagedObject.realmSet$address(realmObject.realmGet$address());
        unmanagedObject.realmSet$customerPhone(realmObject.realmGet$customerPhone());
        unmanagedObject.realmSet$customerCity(realmObject.realmGet$customerCity());
        unmanagedObject.realmSet$customerZip(realmObject.realmGet$customerZip());
        unmanagedObject.realmSet$customerAddress(realmObject.realmGet$customerAddress());
        unmanagedObject.realmSet$position(realmObject.realmGet$position());

        // Deep copy of classificationInfo
        unmanagedObject.realmSet$classificationInfo(de_velnenia_scaffolding_app_database_ClassificationInfoEntryRealmProxy.h(realmObject.realmGet$classificationInfo(), currentDepth + 1, maxDepth, cache));

        // schemaIds is copied the same way as preplannedResources: a new list, then addAll from
        // the stored one.
        unmanagedObject.realmSet$schemaIds(new RealmList<Long>());
        unmanagedObject.realmGet$schemaIds().addAll(realmObject.realmGet$schemaIds());

        // Deep copy of documents
        if (currentDepth == maxDepth) {
            // At the cap the documents list is set to null rather than to an empty list, so a
            // detached copy shows null where the walk stopped.
            unmanagedObject.realmSet$documents(null);
        } else {
            RealmList<DocumentEntry> manageddocumentsList = realmObject.realmGet$documents();
            RealmList<DocumentEntry> unmanageddocumentsList = new RealmList<DocumentEntry>();
            // The empty list is attached to the copy before it is filled, so the copy already
            // holds it while the nested h calls run.
            unmanagedObject.realmSet$documents(unmanageddocumentsList);
            // Each document is requested from the DocumentEntry proxy's h one level deeper, with
            // the same cache, and added in stored order; whatever h returns, including null, is
            // added.
            int nextDepth = currentDepth + 1;
            int size = manageddocumentsList.size();
            for (int i = 0; i < size; i++) {
                DocumentEntry item = de_velnenia_scaffolding_app_database_documentation_DocumentEntryRealmProxy.h(manageddocumentsList.get(i), nextDepth, maxDepth, cache);
                unmanageddocumentsList.add(item);
            }
        }

        // The two String lists and driverIds follow the same new-list-plus-addAll pattern as the
        // Long lists above.
        unmanagedObject.realmSet$workflowAutomationIds(new RealmList<String>());
        unmanagedObject.realmGet$workflowAutomationIds().addAll(realmObject.realmGet$workflowAutomationIds());
        unmanagedObject.realmSet$updatedAt(realmObject.realmGet$updatedAt());
        unmanagedObject.realmSet$associatedWorkingOrders(new RealmList<String>());
        unmanagedObject.realmGet$associatedWorkingOrders().addAll(realmObject.realmGet$associatedWorkingOrders());
        unmanagedObject.realmSet$plannedTravelTime(realmObject.realmGet$plannedTravelTime());
        unmanagedObject.realmSet$driverIds(new RealmList<Long>());
        unmanagedObject.realmGet$driverIds().addAll(realmObject.realmGet$driverIds());
        unmanagedObject.realmSet$lastRating(realmObject.realmGet$lastRating());
        unmanagedObject.realmSet$lastCommentPnr(realmObject.realmGet$lastCommentPnr());
        unmanagedObject.realmSet$lastCommentName(realmObject.realmGet$lastCommentName());
        unmanagedObject.realmSet$lastCommentText(realmObject.realmGet$lastCommentText());
        unmanagedObject.realmSet$lastCommentType(realmObject.realmGet$lastCommentType());
        unmanagedObject.realmSet$lastCommentTimestamp(realmObject.realmGet$lastCommentTimestamp());
        // May be an instance that was already in cache and has just been refilled; within one walk
        // each stored object is represented by the object recorded in cache for it.
        return unmanagedObject;
    }

    /**
     * Describes the table layout expected for WorkingOrderEntry: 47 properties in the same order
     * as the fields of WorkingOrderEntryColumnInfo. Plain columns are added with c(), value lists
     * with d(), and links with b() plus the target class name.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 47 equals the number of properties added below and the count given to super in
        // WorkingOrderEntryColumnInfo; both change together when a property is added or removed.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "WorkingOrderEntry", false, 47, 0);
        // id is the only entry whose first boolean is true; it is also the column every insert,
        // update and lookup in this class searches rows by.
        builder.c("", "id", RealmFieldType.STRING, true, false, false);
        // In the c() calls the last flag is true exactly for the columns with a primitive
        // accessor: apiState, customerId, scaffoldListNo, persistState, plannedTravelTime and
        // lastCommentPnr. Strings and the Integer position have it false, and those are the
        // columns the insert methods skip, or set with nativeSetNull, when the value is null.
        builder.c("", "apiState", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "customerId", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "activeStaff", RealmFieldType.STRING, false, false, false);
        builder.c("", "preplannedStaff", RealmFieldType.STRING, false, false, false);
        // Long lists are declared as INTEGER_LIST and String lists as STRING_LIST, each through
        // d() with a false flag; the setters and insert methods send null elements of these lists
        // to j() rather than dropping them.
        builder.d("", "preplannedResources", RealmFieldType.INTEGER_LIST, false);
        builder.c("", "task", RealmFieldType.STRING, false, false, false);
        builder.c("", "scaffoldListNo", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "color", RealmFieldType.STRING, false, false, false);
        builder.c("", "date", RealmFieldType.STRING, false, false, false);
        builder.c("", "lastSynced", RealmFieldType.STRING, false, false, false);
        builder.c("", "lastMediaSynced", RealmFieldType.STRING, false, false, false);
        builder.c("", "projectName", RealmFieldType.STRING, false, false, false);
        builder.c("", "customerName", RealmFieldType.STRING, false, false, false);
        builder.c("", "workingOrderTitle", RealmFieldType.STRING, false, false, false);
        builder.c("", "externalWorkingOrderNo", RealmFieldType.STRING, false, false, false);
        builder.c("", "contactPersonName", RealmFieldType.STRING, false, false, false);
        builder.c("", "contactPersonMobile", RealmFieldType.STRING, false, false, false);
        builder.c("", "contactPersonPhone", RealmFieldType.STRING, false, false, false);
        builder.c("", "startTime", RealmFieldType.STRING, false, false, false);
        builder.c("", "endTime", RealmFieldType.STRING, false, false, false);
        builder.c("", "persistState", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "workingOrderDescription", RealmFieldType.STRING, false, false, false);
        builder.c("", "shortDesc", RealmFieldType.STRING, false, false, false);
        builder.c("", "constructionSiteName", RealmFieldType.STRING, false, false, false);
        builder.c("", "constructionSiteZip", RealmFieldType.STRING, false, false, false);
        builder.c("", "constructionSiteCity", RealmFieldType.STRING, false, false, false);
        builder.c("", "address", RealmFieldType.STRING, false, false, false);
        builder.c("", "customerPhone", RealmFieldType.STRING, false, false, false);
        builder.c("", "customerCity", RealmFieldType.STRING, false, false, false);
        builder.c("", "customerZip", RealmFieldType.STRING, false, false, false);
        builder.c("", "customerAddress", RealmFieldType.STRING, false, false, false);
        // position is INTEGER like apiState but with last flag false, matching its Integer
        // accessor that returns null when v() reports the column as null.
        builder.c("", "position", RealmFieldType.INTEGER, false, false, false);
        // The single link to ClassificationInfoEntry is declared as OBJECT with b() and the target
        // class name; documents, two lines down, is a LIST of links to DocumentEntry.
        builder.b("", "classificationInfo", RealmFieldType.OBJECT, "ClassificationInfoEntry");
        builder.d("", "schemaIds", RealmFieldType.INTEGER_LIST, false);
        builder.b("", "documents", RealmFieldType.LIST, "DocumentEntry");
        builder.d("", "workflowAutomationIds", RealmFieldType.STRING_LIST, false);
        builder.c("", "updatedAt", RealmFieldType.STRING, false, false, false);
        builder.d("", "associatedWorkingOrders", RealmFieldType.STRING_LIST, false);
        // plannedTravelTime is the only DOUBLE column; insert and update write it unconditionally
        // since its accessor returns a primitive double.
        builder.c("", "plannedTravelTime", RealmFieldType.DOUBLE, false, false, true);
        builder.d("", "driverIds", RealmFieldType.INTEGER_LIST, false);
        builder.c("", "lastRating", RealmFieldType.STRING, false, false, false);
        builder.c("", "lastCommentPnr", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "lastCommentName", RealmFieldType.STRING, false, false, false);
        builder.c("", "lastCommentText", RealmFieldType.STRING, false, false, false);
        builder.c("", "lastCommentType", RealmFieldType.STRING, false, false, false);
        builder.c("", "lastCommentTimestamp", RealmFieldType.STRING, false, false, false);
        // What e() returns is the value this method gives back and what expectedObjectSchemaInfo
        // keeps for the life of the class.
        return builder.e();
    }

    /**
     * Returns the instance built once when the class initialised; no new schema description is
     * made per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Writes one object straight into the table with native setters and returns its row key as a
     * long. A proxy already held by this realm file is not written and its own key comes back.
     * Otherwise the row with the same id is found or created, the object is cached, plain columns
     * are written, and links and lists are appended. Null Strings and a null position are skipped,
     * and lists get no N() call before appending.
     */
    public static long insert(Realm realm, WorkingOrderEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                // R() of the proxy's row is returned, the same kind of long this method returns as
                // rowIndex after a write.
                return proxy.c().g().R();
            }
        }
        // The table, its native pointer and the column keys from realm.A().i are looked up on each
        // call here; insertList looks them up once for a whole batch.
        Table table = realm.g1(WorkingOrderEntry.class);
        long tableNativePtr = table.getNativePtr();
        WorkingOrderEntryColumnInfo columnInfo = (WorkingOrderEntryColumnInfo) realm.A().i(WorkingOrderEntry.class);
        long pkColumnIndex = columnInfo.id;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex;
        // A null id is searched with nativeFindFirstNull and any other with nativeFindFirstString;
        // -1 from either means no row has that key.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No match creates a new row carrying the key. A match does not create a row; Table.S is
        // called with the key instead, a call insertOrUpdate does not make.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.S(primaryKeyValue);
        }
        // The object's row key is cached before links and lists are written, so the nested l calls
        // below receive a map that already holds it.
        cache.put(object, rowIndex);
        // Primitive columns are written unconditionally, so a default int such as 0 is stored as 0
        // rather than skipped.
        Table.nativeSetLong(tableNativePtr, columnInfo.apiState, rowIndex, object.realmGet$apiState(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.customerId, rowIndex, object.realmGet$customerId(), false);
        // Nullable Strings are written only when non-null; for a row that already existed, a null
        // in the object leaves the stored value in place, whereas insertOrUpdate writes null.
        String realmGet$activeStaff = object.realmGet$activeStaff();
        if (realmGet$activeStaff != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.activeStaff, rowIndex, realmGet$activeStaff, false);
        }
        String realmGet$preplannedStaff = object.realmGet$preplannedStaff();
        if (realmGet$preplannedStaff != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.preplannedStaff, rowIndex, realmGet$preplannedStaff, false);
        }

        // Each Long list is appended to an OsList bound to this row and column, with nulls going
        // to j() and other values to i(); a list [4, null, 9] reaches the column as three appends
        // in that order.
        RealmList<Long> preplannedResourcesList = object.realmGet$preplannedResources();
        if (preplannedResourcesList != null) {
            OsList preplannedResourcesOsList = new OsList(table.x(rowIndex), columnInfo.preplannedResources);
            for (Long preplannedResourcesItem : preplannedResourcesList) {
                if (preplannedResourcesItem == null) {
                    preplannedResourcesOsList.j();
                } else {
                    preplannedResourcesOsList.i(preplannedResourcesItem);
                }
            }
        }

        String realmGet$task = object.realmGet$task();
        if (realmGet$task != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.task, rowIndex, realmGet$task, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.scaffoldListNo, rowIndex, object.realmGet$scaffoldListNo(), false);
        String realmGet$color = object.realmGet$color();
        if (realmGet$color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.color, rowIndex, realmGet$color, false);
        }
        String realmGet$date = object.realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.date, rowIndex, realmGet$date, false);
        }
        String realmGet$lastSynced = object.realmGet$lastSynced();
        if (realmGet$lastSynced != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastSynced, rowIndex, realmGet$lastSynced, false);
        }
        String realmGet$lastMediaSynced = object.realmGet$lastMediaSynced();
        if (realmGet$lastMediaSynced != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastMediaSynced, rowIndex, realmGet$lastMediaSynced, false);
        }
        String realmGet$projectName = object.realmGet$projectName();
        if (realmGet$projectName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.projectName, rowIndex, realmGet$projectName, false);
        }
        String realmGet$customerName = object.realmGet$customerName();
        if (realmGet$customerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerName, rowIndex, realmGet$customerName, false);
        }
        String realmGet$workingOrderTitle = object.realmGet$workingOrderTitle();
        if (realmGet$workingOrderTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.workingOrderTitle, rowIndex, realmGet$workingOrderTitle, false);
        }
        String realmGet$externalWorkingOrderNo = object.realmGet$externalWorkingOrderNo();
        if (realmGet$externalWorkingOrderNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externalWorkingOrderNo, rowIndex, realmGet$externalWorkingOrderNo, false);
        }
        String realmGet$contactPersonName = object.realmGet$contactPersonName();
        if (realmGet$contactPersonName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contactPersonName, rowIndex, realmGet$contactPersonName, false);
        }
        String realmGet$contactPersonMobile = object.realmGet$contactPersonMobile();
        if (realmGet$contactPersonMobile != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contactPersonMobile, rowIndex, realmGet$contactPersonMobile, false);
        }
        String realmGet$contactPersonPhone = object.realmGet$contactPersonPhone();
        if (realmGet$contactPersonPhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contactPersonPhone, rowIndex, realmGet$contactPersonPhone, false);
        }
        String realmGet$startTime = object.realmGet$startTime();
        if (realmGet$startTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startTime, rowIndex, realmGet$startTime, false);
        }
        String realmGet$endTime = object.realmGet$endTime();
        if (realmGet$endTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endTime, rowIndex, realmGet$endTime, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.persistState, rowIndex, object.realmGet$persistState(), false);
        String realmGet$workingOrderDescription = object.realmGet$workingOrderDescription();
        if (realmGet$workingOrderDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.workingOrderDescription, rowIndex, realmGet$workingOrderDescription, false);
        }
        String realmGet$shortDesc = object.realmGet$shortDesc();
        if (realmGet$shortDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shortDesc, rowIndex, realmGet$shortDesc, false);
        }
        String realmGet$constructionSiteName = object.realmGet$constructionSiteName();
        if (realmGet$constructionSiteName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.constructionSiteName, rowIndex, realmGet$constructionSiteName, false);
        }
        String realmGet$constructionSiteZip = object.realmGet$constructionSiteZip();
        if (realmGet$constructionSiteZip != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.constructionSiteZip, rowIndex, realmGet$constructionSiteZip, false);
        }
        String realmGet$constructionSiteCity = object.realmGet$constructionSiteCity();
        if (realmGet$constructionSiteCity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.constructionSiteCity, rowIndex, realmGet$constructionSiteCity, false);
        }
        String realmGet$address = object.realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.address, rowIndex, realmGet$address, false);
        }
        String realmGet$customerPhone = object.realmGet$customerPhone();
        if (realmGet$customerPhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerPhone, rowIndex, realmGet$customerPhone, false);
        }
        String realmGet$customerCity = object.realmGet$customerCity();
        if (realmGet$customerCity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerCity, rowIndex, realmGet$customerCity, false);
        }
        String realmGet$customerZip = object.realmGet$customerZip();
        if (realmGet$customerZip != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerZip, rowIndex, realmGet$customerZip, false);
        }
        String realmGet$customerAddress = object.realmGet$customerAddress();
        if (realmGet$customerAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerAddress, rowIndex, realmGet$customerAddress, false);
        }
        // position is written only when non-null, unboxed from Integer and widened for
        // nativeSetLong; a null position leaves the column untouched.
        Integer realmGet$position = object.realmGet$position();
        if (realmGet$position != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.position, rowIndex, realmGet$position, false);
        }

        // A null link is skipped. Otherwise the target's row key comes from cache if that object
        // was already written in this run, or else from the ClassificationInfoEntry proxy's l, and
        // nativeSetLink points this row at it.
        ClassificationInfoEntry classificationInfoObj = object.realmGet$classificationInfo();
        if (classificationInfoObj != null) {
            Long cacheclassificationInfo = cache.get(classificationInfoObj);
            if (cacheclassificationInfo == null) {
                cacheclassificationInfo = de_velnenia_scaffolding_app_database_ClassificationInfoEntryRealmProxy.l(realm, classificationInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.classificationInfo, rowIndex, cacheclassificationInfo, false);
        }

        RealmList<Long> schemaIdsList = object.realmGet$schemaIds();
        if (schemaIdsList != null) {
            OsList schemaIdsOsList = new OsList(table.x(rowIndex), columnInfo.schemaIds);
            for (Long schemaIdsItem : schemaIdsList) {
                if (schemaIdsItem == null) {
                    schemaIdsOsList.j();
                } else {
                    schemaIdsOsList.i(schemaIdsItem);
                }
            }
        }

        // Each document's row key is found the same way as for classificationInfo and appended
        // with m(); a document listed twice is appended twice.
        RealmList<DocumentEntry> documentsList = object.realmGet$documents();
        if (documentsList != null) {
            OsList documentsOsList = new OsList(table.x(rowIndex), columnInfo.documents);
            for (DocumentEntry documentsItem : documentsList) {
                Long cachedocuments = cache.get(documentsItem);
                if (cachedocuments == null) {
                    cachedocuments = de_velnenia_scaffolding_app_database_documentation_DocumentEntryRealmProxy.l(realm, documentsItem, cache);
                }
                documentsOsList.m(cachedocuments);
            }
        }

        // String list elements go to n(), nulls to j(), in the order of the object's list.
        RealmList<String> workflowAutomationIdsList = object.realmGet$workflowAutomationIds();
        if (workflowAutomationIdsList != null) {
            OsList workflowAutomationIdsOsList = new OsList(table.x(rowIndex), columnInfo.workflowAutomationIds);
            for (String workflowAutomationIdsItem : workflowAutomationIdsList) {
                if (workflowAutomationIdsItem == null) {
                    workflowAutomationIdsOsList.j();
                } else {
                    workflowAutomationIdsOsList.n(workflowAutomationIdsItem);
                }
            }
        }

        String realmGet$updatedAt = object.realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAt, rowIndex, realmGet$updatedAt, false);
        }

        RealmList<String> associatedWorkingOrdersList = object.realmGet$associatedWorkingOrders();
        if (associatedWorkingOrdersList != null) {
            OsList associatedWorkingOrdersOsList = new OsList(table.x(rowIndex), columnInfo.associatedWorkingOrders);
            for (String associatedWorkingOrdersItem : associatedWorkingOrdersList) {
                if (associatedWorkingOrdersItem == null) {
                    associatedWorkingOrdersOsList.j();
                } else {
                    associatedWorkingOrdersOsList.n(associatedWorkingOrdersItem);
                }
            }
        }
        // plannedTravelTime is written unconditionally as a double, like the other primitive
        // columns.
        Table.nativeSetDouble(tableNativePtr, columnInfo.plannedTravelTime, rowIndex, object.realmGet$plannedTravelTime(), false);

        RealmList<Long> driverIdsList = object.realmGet$driverIds();
        if (driverIdsList != null) {
            OsList driverIdsOsList = new OsList(table.x(rowIndex), columnInfo.driverIds);
            for (Long driverIdsItem : driverIdsList) {
                if (driverIdsItem == null) {
                    driverIdsOsList.j();
                } else {
                    driverIdsOsList.i(driverIdsItem);
                }
            }
        }

        String realmGet$lastRating = object.realmGet$lastRating();
        if (realmGet$lastRating != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastRating, rowIndex, realmGet$lastRating, false);
        }
        // lastCommentPnr is a long and is written even when 0.
        Table.nativeSetLong(tableNativePtr, columnInfo.lastCommentPnr, rowIndex, object.realmGet$lastCommentPnr(), false);
        String realmGet$lastCommentName = object.realmGet$lastCommentName();
        if (realmGet$lastCommentName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastCommentName, rowIndex, realmGet$lastCommentName, false);
        }
        String realmGet$lastCommentText = object.realmGet$lastCommentText();
        if (realmGet$lastCommentText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastCommentText, rowIndex, realmGet$lastCommentText, false);
        }
        String realmGet$lastCommentType = object.realmGet$lastCommentType();
        if (realmGet$lastCommentType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastCommentType, rowIndex, realmGet$lastCommentType, false);
        }
        String realmGet$lastCommentTimestamp = object.realmGet$lastCommentTimestamp();
        if (realmGet$lastCommentTimestamp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastCommentTimestamp, rowIndex, realmGet$lastCommentTimestamp, false);
        }
        // rowIndex is the key of the row just written, the same value stored in cache for this
        // object.
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, native pointer and column keys are fetched once, then each
     * object from the iterator goes through the same steps as insert. Nothing is returned; each
     * object's row key is left in cache.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.g1(WorkingOrderEntry.class);
        long tableNativePtr = table.getNativePtr();
        WorkingOrderEntryColumnInfo columnInfo = (WorkingOrderEntryColumnInfo) realm.A().i(WorkingOrderEntry.class);
        long pkColumnIndex = columnInfo.id;
        // The cast throws ClassCastException if the iterator yields any other RealmModel type.
        WorkingOrderEntry object = null;
        while (objects.hasNext()) {
            object = (WorkingOrderEntry) objects.next();
            // An object already in cache, from an earlier item of this batch or from a nested
            // write, is skipped, so an iterator yielding the same instance twice writes it once.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // A proxy already held by this realm file is not written; its existing row key is
                // put in cache so later links to it resolve, and the loop moves on.
                if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.c().g().R());
                    continue;
                }
            }
            // Key lookup and row creation match insert: -1 creates the row with its key, a found
            // row leads to Table.S with the key.
            String primaryKeyValue = object.realmGet$id();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                Table.S(primaryKeyValue);
            }
            // The row key is cached before this item's columns and links are written, as in
            // insert.
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.apiState, rowIndex, object.realmGet$apiState(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.customerId, rowIndex, object.realmGet$customerId(), false);
            // Null Strings are skipped here as in insert, so a row that already existed keeps its
            // stored value for those columns.
            String realmGet$activeStaff = object.realmGet$activeStaff();
            if (realmGet$activeStaff != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.activeStaff, rowIndex, realmGet$activeStaff, false);
            }
            String realmGet$preplannedStaff = object.realmGet$preplannedStaff();
            if (realmGet$preplannedStaff != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.preplannedStaff, rowIndex, realmGet$preplannedStaff, false);
            }

            // Value lists are appended without an N() call first, as in insert.
            RealmList<Long> preplannedResourcesList = object.realmGet$preplannedResources();
            if (preplannedResourcesList != null) {
                OsList preplannedResourcesOsList = new OsList(table.x(rowIndex), columnInfo.preplannedResources);
                for (Long preplannedResourcesItem : preplannedResourcesList) {
                    if (preplannedResourcesItem == null) {
                        preplannedResourcesOsList.j();
                    } else {
                        preplannedResourcesOsList.i(preplannedResourcesItem);
                    }
                }
            }

            String realmGet$task = object.realmGet$task();
            if (realmGet$task != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.task, rowIndex, realmGet$task, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.scaffoldListNo, rowIndex, object.realmGet$scaffoldListNo(), false);
            String realmGet$color = object.realmGet$color();
            if (realmGet$color != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.color, rowIndex, realmGet$color, false);
            }
            String realmGet$date = object.realmGet$date();
            if (realmGet$date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.date, rowIndex, realmGet$date, false);
            }
            String realmGet$lastSynced = object.realmGet$lastSynced();
            if (realmGet$lastSynced != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastSynced, rowIndex, realmGet$lastSynced, false);
            }
            String realmGet$lastMediaSynced = object.realmGet$lastMediaSynced();
            if (realmGet$lastMediaSynced != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastMediaSynced, rowIndex, realmGet$lastMediaSynced, false);
            }
            String realmGet$projectName = object.realmGet$projectName();
            if (realmGet$projectName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.projectName, rowIndex, realmGet$projectName, false);
            }
            String realmGet$customerName = object.realmGet$customerName();
            if (realmGet$customerName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.customerName, rowIndex, realmGet$customerName, false);
            }
            String realmGet$workingOrderTitle = object.realmGet$workingOrderTitle();
            if (realmGet$workingOrderTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.workingOrderTitle, rowIndex, realmGet$workingOrderTitle, false);
            }
            String realmGet$externalWorkingOrderNo = object.realmGet$externalWorkingOrderNo();
            if (realmGet$externalWorkingOrderNo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.externalWorkingOrderNo, rowIndex, realmGet$externalWorkingOrderNo, false);
            }
            String realmGet$contactPersonName = object.realmGet$contactPersonName();
            if (realmGet$contactPersonName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contactPersonName, rowIndex, realmGet$contactPersonName, false);
            }
            String realmGet$contactPersonMobile = object.realmGet$contactPersonMobile();
            if (realmGet$contactPersonMobile != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contactPersonMobile, rowIndex, realmGet$contactPersonMobile, false);
            }
            String realmGet$contactPersonPhone = object.realmGet$contactPersonPhone();
            if (realmGet$contactPersonPhone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contactPersonPhone, rowIndex, realmGet$contactPersonPhone, false);
            }
            String realmGet$startTime = object.realmGet$startTime();
            if (realmGet$startTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.startTime, rowIndex, realmGet$startTime, false);
            }
            String realmGet$endTime = object.realmGet$endTime();
            if (realmGet$endTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.endTime, rowIndex, realmGet$endTime, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.persistState, rowIndex, object.realmGet$persistState(), false);
            String realmGet$workingOrderDescription = object.realmGet$workingOrderDescription();
            if (realmGet$workingOrderDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.workingOrderDescription, rowIndex, realmGet$workingOrderDescription, false);
            }
            String realmGet$shortDesc = object.realmGet$shortDesc();
            if (realmGet$shortDesc != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.shortDesc, rowIndex, realmGet$shortDesc, false);
            }
            String realmGet$constructionSiteName = object.realmGet$constructionSiteName();
            if (realmGet$constructionSiteName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.constructionSiteName, rowIndex, realmGet$constructionSiteName, false);
            }
            String realmGet$constructionSiteZip = object.realmGet$constructionSiteZip();
            if (realmGet$constructionSiteZip != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.constructionSiteZip, rowIndex, realmGet$constructionSiteZip, false);
            }
            String realmGet$constructionSiteCity = object.realmGet$constructionSiteCity();
            if (realmGet$constructionSiteCity != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.constructionSiteCity, rowIndex, realmGet$constructionSiteCity, false);
            }
            String realmGet$address = object.realmGet$address();
            if (realmGet$address != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.address, rowIndex, realmGet$address, false);
            }
            String realmGet$customerPhone = object.realmGet$customerPhone();
            if (realmGet$customerPhone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.customerPhone, rowIndex, realmGet$customerPhone, false);
            }
            String realmGet$customerCity = object.realmGet$customerCity();
            if (realmGet$customerCity != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.customerCity, rowIndex, realmGet$customerCity, false);
            }
            String realmGet$customerZip = object.realmGet$customerZip();
            if (realmGet$customerZip != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.customerZip, rowIndex, realmGet$customerZip, false);
            }
            String realmGet$customerAddress = object.realmGet$customerAddress();
            if (realmGet$customerAddress != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.customerAddress, rowIndex, realmGet$customerAddress, false);
            }
            // position is written only when non-null, as in insert.
            Integer realmGet$position = object.realmGet$position();
            if (realmGet$position != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.position, rowIndex, realmGet$position, false);
            }

            // The link target's row key comes from cache or from l, the same method insert uses.
            ClassificationInfoEntry classificationInfoObj = object.realmGet$classificationInfo();
            if (classificationInfoObj != null) {
                Long cacheclassificationInfo = cache.get(classificationInfoObj);
                if (cacheclassificationInfo == null) {
                    cacheclassificationInfo = de_velnenia_scaffolding_app_database_ClassificationInfoEntryRealmProxy.l(realm, classificationInfoObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.classificationInfo, rowIndex, cacheclassificationInfo, false);
            }

            RealmList<Long> schemaIdsList = object.realmGet$schemaIds();
            if (schemaIdsList != null) {
                OsList schemaIdsOsList = new OsList(table.x(rowIndex), columnInfo.schemaIds);
                for (Long schemaIdsItem : schemaIdsList) {
                    if (schemaIdsItem == null) {
                        schemaIdsOsList.j();
                    } else {
                        schemaIdsOsList.i(schemaIdsItem);
                    }
                }
            }

            // Documents are appended in list order with m(), each resolved through cache or l.
            RealmList<DocumentEntry> documentsList = object.realmGet$documents();
            if (documentsList != null) {
                OsList documentsOsList = new OsList(table.x(rowIndex), columnInfo.documents);
                for (DocumentEntry documentsItem : documentsList) {
                    Long cachedocuments = cache.get(documentsItem);
                    if (cachedocuments == null) {
                        cachedocuments = de_velnenia_scaffolding_app_database_documentation_DocumentEntryRealmProxy.l(realm, documentsItem, cache);
                    }
                    documentsOsList.m(cachedocuments);
                }
            }

            // The String lists follow the same null-to-j(), value-to-n() rule as in insert.
            RealmList<String> workflowAutomationIdsList = object.realmGet$workflowAutomationIds();
            if (workflowAutomationIdsList != null) {
                OsList workflowAutomationIdsOsList = new OsList(table.x(rowIndex), columnInfo.workflowAutomationIds);
                for (String workflowAutomationIdsItem : workflowAutomationIdsList) {
                    if (workflowAutomationIdsItem == null) {
                        workflowAutomationIdsOsList.j();
                    } else {
                        workflowAutomationIdsOsList.n(workflowAutomationIdsItem);
                    }
                }
            }

            String realmGet$updatedAt = object.realmGet$updatedAt();
            if (realmGet$updatedAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updatedAt, rowIndex, realmGet$updatedAt, false);
            }

            RealmList<String> associatedWorkingOrdersList = object.realmGet$associatedWorkingOrders();
            if (associatedWorkingOrdersList != null) {
                OsList associatedWorkingOrdersOsList = new OsList(table.x(rowIndex), columnInfo.associatedWorkingOrders);
                for (String associatedWorkingOrdersItem : associatedWorkingOrdersList) {
                    if (associatedWorkingOrdersItem == null) {
                        associatedWorkingOrdersOsList.j();
                    } else {
                        associatedWorkingOrdersOsList.n(associatedWorkingOrdersItem);
                    }
                }
            }
            // The double is written for every item, whatever its value.
            Table.nativeSetDouble(tableNativePtr, columnInfo.plannedTravelTime, rowIndex, object.realmGet$plannedTravelTime(), false);

            RealmList<Long> driverIdsList = object.realmGet$driverIds();
            if (driverIdsList != null) {
                OsList driverIdsOsList = new OsList(table.x(rowIndex), columnInfo.driverIds);
                for (Long driverIdsItem : driverIdsList) {
                    if (driverIdsItem == null) {
                        driverIdsOsList.j();
                    } else {
                        driverIdsOsList.i(driverIdsItem);
                    }
                }
            }

            String realmGet$lastRating = object.realmGet$lastRating();
            if (realmGet$lastRating != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastRating, rowIndex, realmGet$lastRating, false);
            }
            // lastCommentPnr is written for every item, including 0.
            Table.nativeSetLong(tableNativePtr, columnInfo.lastCommentPnr, rowIndex, object.realmGet$lastCommentPnr(), false);
            String realmGet$lastCommentName = object.realmGet$lastCommentName();
            if (realmGet$lastCommentName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastCommentName, rowIndex, realmGet$lastCommentName, false);
            }
            String realmGet$lastCommentText = object.realmGet$lastCommentText();
            if (realmGet$lastCommentText != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastCommentText, rowIndex, realmGet$lastCommentText, false);
            }
            String realmGet$lastCommentType = object.realmGet$lastCommentType();
            if (realmGet$lastCommentType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastCommentType, rowIndex, realmGet$lastCommentType, false);
            }
            String realmGet$lastCommentTimestamp = object.realmGet$lastCommentTimestamp();
            if (realmGet$lastCommentTimestamp != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastCommentTimestamp, rowIndex, realmGet$lastCommentTimestamp, false);
            }
        }
    }

    /**
     * Like insert, but every column of the target row is set from the object, and a found row is
     * reused with no Table.S call. Null Strings and a null position become nativeSetNull, a null
     * link goes to nativeNullifyLink, and each value list gets an N() call before its items are
     * appended, even when the object's list is null. Related objects go through o rather than l.
     */
    public static long insertOrUpdate(Realm realm, WorkingOrderEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                return proxy.c().g().R();
            }
        }
        // Table, native pointer and column keys are fetched per call, as in insert.
        Table table = realm.g1(WorkingOrderEntry.class);
        long tableNativePtr = table.getNativePtr();
        WorkingOrderEntryColumnInfo columnInfo = (WorkingOrderEntryColumnInfo) realm.A().i(WorkingOrderEntry.class);
        long pkColumnIndex = columnInfo.id;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Unlike insert, a found row gets no further call; it is reused and every column is
        // written below.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached before the links, so the nested o calls receive a map that already holds this
        // object's row key.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.apiState, rowIndex, object.realmGet$apiState(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.customerId, rowIndex, object.realmGet$customerId(), false);
        // A null String is written with nativeSetNull, replacing any value the reused row held;
        // insert would leave the column alone.
        String realmGet$activeStaff = object.realmGet$activeStaff();
        if (realmGet$activeStaff != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.activeStaff, rowIndex, realmGet$activeStaff, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.activeStaff, rowIndex, false);
        }
        String realmGet$preplannedStaff = object.realmGet$preplannedStaff();
        if (realmGet$preplannedStaff != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.preplannedStaff, rowIndex, realmGet$preplannedStaff, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.preplannedStaff, rowIndex, false);
        }

        // The list is bound and N() is called before the object's list is even read, so a null
        // list in the object still reaches N() and nothing is appended.
        OsList preplannedResourcesOsList = new OsList(table.x(rowIndex), columnInfo.preplannedResources);
        preplannedResourcesOsList.N();
        RealmList<Long> preplannedResourcesList = object.realmGet$preplannedResources();
        if (preplannedResourcesList != null) {
            for (Long preplannedResourcesItem : preplannedResourcesList) {
                if (preplannedResourcesItem == null) {
                    preplannedResourcesOsList.j();
                } else {
                    preplannedResourcesOsList.i(preplannedResourcesItem);
                }
            }
        }

        String realmGet$task = object.realmGet$task();
        if (realmGet$task != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.task, rowIndex, realmGet$task, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.task, rowIndex, false);
        }
        // Primitive columns are written unconditionally, the same as in insert.
        Table.nativeSetLong(tableNativePtr, columnInfo.scaffoldListNo, rowIndex, object.realmGet$scaffoldListNo(), false);
        String realmGet$color = object.realmGet$color();
        if (realmGet$color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.color, rowIndex, realmGet$color, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.color, rowIndex, false);
        }
        String realmGet$date = object.realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.date, rowIndex, realmGet$date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.date, rowIndex, false);
        }
        String realmGet$lastSynced = object.realmGet$lastSynced();
        if (realmGet$lastSynced != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastSynced, rowIndex, realmGet$lastSynced, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastSynced, rowIndex, false);
        }
        String realmGet$lastMediaSynced = object.realmGet$lastMediaSynced();
        if (realmGet$lastMediaSynced != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastMediaSynced, rowIndex, realmGet$lastMediaSynced, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastMediaSynced, rowIndex, false);
        }
        String realmGet$projectName = object.realmGet$projectName();
        if (realmGet$projectName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.projectName, rowIndex, realmGet$projectName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.projectName, rowIndex, false);
        }
        String realmGet$customerName = object.realmGet$customerName();
        if (realmGet$customerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerName, rowIndex, realmGet$customerName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customerName, rowIndex, false);
        }
        String realmGet$workingOrderTitle = object.realmGet$workingOrderTitle();
        if (realmGet$workingOrderTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.workingOrderTitle, rowIndex, realmGet$workingOrderTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.workingOrderTitle, rowIndex, false);
        }
        String realmGet$externalWorkingOrderNo = object.realmGet$externalWorkingOrderNo();
        if (realmGet$externalWorkingOrderNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externalWorkingOrderNo, rowIndex, realmGet$externalWorkingOrderNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.externalWorkingOrderNo, rowIndex, false);
        }
        String realmGet$contactPersonName = object.realmGet$contactPersonName();
        if (realmGet$contactPersonName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contactPersonName, rowIndex, realmGet$contactPersonName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contactPersonName, rowIndex, false);
        }
        String realmGet$contactPersonMobile = object.realmGet$contactPersonMobile();
        if (realmGet$contactPersonMobile != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contactPersonMobile, rowIndex, realmGet$contactPersonMobile, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contactPersonMobile, rowIndex, false);
        }
        String realmGet$contactPersonPhone = object.realmGet$contactPersonPhone();
        if (realmGet$contactPersonPhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contactPersonPhone, rowIndex, realmGet$contactPersonPhone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contactPersonPhone, rowIndex, false);
        }
        String realmGet$startTime = object.realmGet$startTime();
        if (realmGet$startTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startTime, rowIndex, realmGet$startTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startTime, rowIndex, false);
        }
        String realmGet$endTime = object.realmGet$endTime();
        if (realmGet$endTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endTime, rowIndex, realmGet$endTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endTime, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.persistState, rowIndex, object.realmGet$persistState(), false);
        String realmGet$workingOrderDescription = object.realmGet$workingOrderDescription();
        if (realmGet$workingOrderDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.workingOrderDescription, rowIndex, realmGet$workingOrderDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.workingOrderDescription, rowIndex, false);
        }
        String realmGet$shortDesc = object.realmGet$shortDesc();
        if (realmGet$shortDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shortDesc, rowIndex, realmGet$shortDesc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shortDesc, rowIndex, false);
        }
        String realmGet$constructionSiteName = object.realmGet$constructionSiteName();
        if (realmGet$constructionSiteName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.constructionSiteName, rowIndex, realmGet$constructionSiteName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.constructionSiteName, rowIndex, false);
        }
        String realmGet$constructionSiteZip = object.realmGet$constructionSiteZip();
        if (realmGet$constructionSiteZip != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.constructionSiteZip, rowIndex, realmGet$constructionSiteZip, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.constructionSiteZip, rowIndex, false);
        }
        String realmGet$constructionSiteCity = object.realmGet$constructionSiteCity();
        if (realmGet$constructionSiteCity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.constructionSiteCity, rowIndex, realmGet$constructionSiteCity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.constructionSiteCity, rowIndex, false);
        }
        String realmGet$address = object.realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.address, rowIndex, realmGet$address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.address, rowIndex, false);
        }
        String realmGet$customerPhone = object.realmGet$customerPhone();
        if (realmGet$customerPhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerPhone, rowIndex, realmGet$customerPhone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customerPhone, rowIndex, false);
        }
        String realmGet$customerCity = object.realmGet$customerCity();
        if (realmGet$customerCity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerCity, rowIndex, realmGet$customerCity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customerCity, rowIndex, false);
        }
        String realmGet$customerZip = object.realmGet$customerZip();
        if (realmGet$customerZip != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerZip, rowIndex, realmGet$customerZip, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customerZip, rowIndex, false);
        }
        String realmGet$customerAddress = object.realmGet$customerAddress();
        if (realmGet$customerAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerAddress, rowIndex, realmGet$customerAddress, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customerAddress, rowIndex, false);
        }
        // A null position becomes nativeSetNull here, where insert would skip it.
        Integer realmGet$position = object.realmGet$position();
        if (realmGet$position != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.position, rowIndex, realmGet$position, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.position, rowIndex, false);
        }

        // The target's row key comes from cache or from the ClassificationInfoEntry proxy's o, the
        // method the update paths call, where insert calls l.
        ClassificationInfoEntry classificationInfoObj = object.realmGet$classificationInfo();
        if (classificationInfoObj != null) {
            Long cacheclassificationInfo = cache.get(classificationInfoObj);
            if (cacheclassificationInfo == null) {
                cacheclassificationInfo = de_velnenia_scaffolding_app_database_ClassificationInfoEntryRealmProxy.o(realm, classificationInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.classificationInfo, rowIndex, cacheclassificationInfo, false);
        } else {
            // A null link is cleared with nativeNullifyLink so a reused row no longer points at an
            // earlier target.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.classificationInfo, rowIndex);
        }

        // schemaIds gets N() before any append, exactly like preplannedResources.
        OsList schemaIdsOsList = new OsList(table.x(rowIndex), columnInfo.schemaIds);
        schemaIdsOsList.N();
        RealmList<Long> schemaIdsList = object.realmGet$schemaIds();
        if (schemaIdsList != null) {
            for (Long schemaIdsItem : schemaIdsList) {
                if (schemaIdsItem == null) {
                    schemaIdsOsList.j();
                } else {
                    schemaIdsOsList.i(schemaIdsItem);
                }
            }
        }

        OsList documentsOsList = new OsList(table.x(rowIndex), columnInfo.documents);
        RealmList<DocumentEntry> documentsList = object.realmGet$documents();
        // d0() is compared with the object's list size: equal sizes replace each position with a0,
        // anything else, including a null list, takes N() and appends. Example: 3 stored links and
        // 3 new ones call a0 for 0, 1 and 2; 3 stored and 2 new call N() then m() twice.
        if (documentsList != null && documentsList.size() == documentsOsList.d0()) {
            // Same size: overwrite the links in place.
            int size = documentsList.size();
            for (int i = 0; i < size; i++) {
                DocumentEntry documentsItem = documentsList.get(i);
                Long cachedocuments = cache.get(documentsItem);
                if (cachedocuments == null) {
                    cachedocuments = de_velnenia_scaffolding_app_database_documentation_DocumentEntryRealmProxy.o(realm, documentsItem, cache);
                }
                documentsOsList.a0(i, cachedocuments);
            }
        } else {
            // A null object list ends here, after N(), with nothing appended.
            documentsOsList.N();
            if (documentsList != null) {
                for (DocumentEntry documentsItem : documentsList) {
                    Long cachedocuments = cache.get(documentsItem);
                    if (cachedocuments == null) {
                        cachedocuments = de_velnenia_scaffolding_app_database_documentation_DocumentEntryRealmProxy.o(realm, documentsItem, cache);
                    }
                    documentsOsList.m(cachedocuments);
                }
            }
        }

        // The String list gets N() before any append, with nulls going to j() and values to n().
        OsList workflowAutomationIdsOsList = new OsList(table.x(rowIndex), columnInfo.workflowAutomationIds);
        workflowAutomationIdsOsList.N();
        RealmList<String> workflowAutomationIdsList = object.realmGet$workflowAutomationIds();
        if (workflowAutomationIdsList != null) {
            for (String workflowAutomationIdsItem : workflowAutomationIdsList) {
                if (workflowAutomationIdsItem == null) {
                    workflowAutomationIdsOsList.j();
                } else {
                    workflowAutomationIdsOsList.n(workflowAutomationIdsItem);
                }
            }
        }

        // updatedAt is set to null with nativeSetNull when the object holds null, like every other
        // nullable String here.
        String realmGet$updatedAt = object.realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAt, rowIndex, realmGet$updatedAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAt, rowIndex, false);
        }

        // associatedWorkingOrders follows the same N()-then-append pattern as
        // workflowAutomationIds.
        OsList associatedWorkingOrdersOsList = new OsList(table.x(rowIndex), columnInfo.associatedWorkingOrders);
        associatedWorkingOrdersOsList.N();
        RealmList<String> associatedWorkingOrdersList = object.realmGet$associatedWorkingOrders();
        if (associatedWorkingOrdersList != null) {
            for (String associatedWorkingOrdersItem : associatedWorkingOrdersList) {
                if (associatedWorkingOrdersItem == null) {
                    associatedWorkingOrdersOsList.j();
                } else {
                    associatedWorkingOrdersOsList.n(associatedWorkingOrdersItem);
                }
            }
        }
        // The double is written unconditionally.
        Table.nativeSetDouble(tableNativePtr, columnInfo.plannedTravelTime, rowIndex, object.realmGet$plannedTravelTime(), false);

        // driverIds gets N() before any append, even when the object's list is null.
        OsList driverIdsOsList = new OsList(table.x(rowIndex), columnInfo.driverIds);
        driverIdsOsList.N();
        RealmList<Long> driverIdsList = object.realmGet$driverIds();
        if (driverIdsList != null) {
            for (Long driverIdsItem : driverIdsList) {
                if (driverIdsItem == null) {
                    driverIdsOsList.j();
                } else {
                    driverIdsOsList.i(driverIdsItem);
                }
            }
        }

        String realmGet$lastRating = object.realmGet$lastRating();
        if (realmGet$lastRating != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastRating, rowIndex, realmGet$lastRating, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastRating, rowIndex, false);
        }
        // lastCommentPnr is written for every call, including 0.
        Table.nativeSetLong(tableNativePtr, columnInfo.lastCommentPnr, rowIndex, object.realmGet$lastCommentPnr(), false);
        String realmGet$lastCommentName = object.realmGet$lastCommentName();
        if (realmGet$lastCommentName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastCommentName, rowIndex, realmGet$lastCommentName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastCommentName, rowIndex, false);
        }
        String realmGet$lastCommentText = object.realmGet$lastCommentText();
        if (realmGet$lastCommentText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastCommentText, rowIndex, realmGet$lastCommentText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastCommentText, rowIndex, false);
        }
        String realmGet$lastCommentType = object.realmGet$lastCommentType();
        if (realmGet$lastCommentType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastCommentType, rowIndex, realmGet$lastCommentType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastCommentType, rowIndex, false);
        }
        String realmGet$lastCommentTimestamp = object.realmGet$lastCommentTimestamp();
        if (realmGet$lastCommentTimestamp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastCommentTimestamp, rowIndex, realmGet$lastCommentTimestamp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastCommentTimestamp, rowIndex, false);
        }
        // Returns the key of the reused or new row, the value also stored in cache for this
        // object.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same skip rules as insertList: items already in cache
     * or already held by this realm file are not written again, and the table, pointer and column
     * keys are fetched once for the batch. Each remaining item has every column set, with nulls
     * written as null.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel, Long> cache) {
        Table table = realm.g1(WorkingOrderEntry.class);
        long tableNativePtr = table.getNativePtr();
        WorkingOrderEntryColumnInfo columnInfo = (WorkingOrderEntryColumnInfo) realm.A().i(WorkingOrderEntry.class);
        long pkColumnIndex = columnInfo.id;
        WorkingOrderEntry object = null;
        while (objects.hasNext()) {
            object = (WorkingOrderEntry) objects.next();
            // Skipping cached items means an iterator yielding the same instance twice writes it
            // only once, even though this is the overwriting path.
            if (cache.containsKey(object)) {
                continue;
            }
            // A proxy from this realm file only has its row key recorded in cache; none of its
            // columns are written.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.c().f() != null && proxy.c().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.c().g().R());
                    continue;
                }
            }
            String primaryKeyValue = object.realmGet$id();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            // A found row is reused with no further call, as in insertOrUpdate; only a missing key
            // creates a row.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            // Cached before this item's columns and links are written.
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.apiState, rowIndex, object.realmGet$apiState(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.customerId, rowIndex, object.realmGet$customerId(), false);
            // Null Strings become nativeSetNull for every item, so a reused row loses values the
            // item does not carry.
            String realmGet$activeStaff = object.realmGet$activeStaff();
            if (realmGet$activeStaff != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.activeStaff, rowIndex, realmGet$activeStaff, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.activeStaff, rowIndex, false);
            }
            String realmGet$preplannedStaff = object.realmGet$preplannedStaff();
            if (realmGet$preplannedStaff != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.preplannedStaff, rowIndex, realmGet$preplannedStaff, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.preplannedStaff, rowIndex, false);
            }

            // Each value list gets N() before any append, also when the item's list is null.
            OsList preplannedResourcesOsList = new OsList(table.x(rowIndex), columnInfo.preplannedResources);
            preplannedResourcesOsList.N();
            RealmList<Long> preplannedResourcesList = object.realmGet$preplannedResources();
            if (preplannedResourcesList != null) {
                for (Long preplannedResourcesItem : preplannedResourcesList) {
                    if (preplannedResourcesItem == null) {
                        preplannedResourcesOsList.j();
                    } else {
                        preplannedResourcesOsList.i(preplannedResourcesItem);
                    }
                }
            }

            String realmGet$task = object.realmGet$task();
            if (realmGet$task != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.task, rowIndex, realmGet$task, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.task, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.scaffoldListNo, rowIndex, object.realmGet$scaffoldListNo(), false);
            String realmGet$color = object.realmGet$color();
            if (realmGet$color != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.color, rowIndex, realmGet$color, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.color, rowIndex, false);
            }
            String realmGet$date = object.realmGet$date();
            if (realmGet$date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.date, rowIndex, realmGet$date, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.date, rowIndex, false);
            }
            String realmGet$lastSynced = object.realmGet$lastSynced();
            if (realmGet$lastSynced != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastSynced, rowIndex, realmGet$lastSynced, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastSynced, rowIndex, false);
            }
            String realmGet$lastMediaSynced = object.realmGet$lastMediaSynced();
            if (realmGet$lastMediaSynced != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastMediaSynced, rowIndex, realmGet$lastMediaSynced, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastMediaSynced, rowIndex, false);
            }
            String realmGet$projectName = object.realmGet$projectName();
            if (realmGet$projectName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.projectName, rowIndex, realmGet$projectName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.projectName, rowIndex, false);
            }
            String realmGet$customerName = object.realmGet$customerName();
            if (realmGet$customerName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.customerName, rowIndex, realmGet$customerName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.customerName, rowIndex, false);
            }
            String realmGet$workingOrderTitle = object.realmGet$workingOrderTitle();
            if (realmGet$workingOrderTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.workingOrderTitle, rowIndex, realmGet$workingOrderTitle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.workingOrderTitle, rowIndex, false);
            }
            String realmGet$externalWorkingOrderNo = object.realmGet$externalWorkingOrderNo();
            if (realmGet$externalWorkingOrderNo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.externalWorkingOrderNo, rowIndex, realmGet$externalWorkingOrderNo, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.externalWorkingOrderNo, rowIndex, false);
            }
            String realmGet$contactPersonName = object.realmGet$contactPersonName();
            if (realmGet$contactPersonName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contactPersonName, rowIndex, realmGet$contactPersonName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.contactPersonName, rowIndex, false);
            }
            String realmGet$contactPersonMobile = object.realmGet$contactPersonMobile();
            if (realmGet$contactPersonMobile != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contactPersonMobile, rowIndex, realmGet$contactPersonMobile, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.contactPersonMobile, rowIndex, false);
            }
            String realmGet$contactPersonPhone = object.realmGet$contactPersonPhone();
            if (realmGet$contactPersonPhone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contactPersonPhone, rowIndex, realmGet$contactPersonPhone, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.contactPersonPhone, rowIndex, false);
            }
            String realmGet$startTime = object.realmGet$startTime();
            if (realmGet$startTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.startTime, rowIndex, realmGet$startTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.startTime, rowIndex, false);
            }
            String realmGet$endTime = object.realmGet$endTime();
            if (realmGet$endTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.endTime, rowIndex, realmGet$endTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.endTime, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.persistState, rowIndex, object.realmGet$persistState(), false);
            String realmGet$workingOrderDescription = object.realmGet$workingOrderDescription();
            if (realmGet$workingOrderDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.workingOrderDescription, rowIndex, realmGet$workingOrderDescription, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.workingOrderDescription, rowIndex, false);
            }
            String realmGet$shortDesc = object.realmGet$shortDesc();
            if (realmGet$shortDesc != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.shortDesc, rowIndex, realmGet$shortDesc, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.shortDesc, rowIndex, false);
            }
            String realmGet$constructionSiteName = object.realmGet$constructionSiteName();
            if (realmGet$constructionSiteName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.constructionSiteName, rowIndex, realmGet$constructionSiteName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.constructionSiteName, rowIndex, false);
            }
            String realmGet$constructionSiteZip = object.realmGet$constructionSiteZip();
            if (realmGet$constructionSiteZip != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.constructionSiteZip, rowIndex, realmGet$constructionSiteZip, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.constructionSiteZip, rowIndex, false);
            }
            String realmGet$constructionSiteCity = object.realmGet$constructionSiteCity();
            if (realmGet$constructionSiteCity != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.constructionSiteCity, rowIndex, realmGet$constructionSiteCity, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.constructionSiteCity, rowIndex, false);
            }
            String realmGet$address = object.realmGet$address();
            if (realmGet$address != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.address, rowIndex, realmGet$address, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.address, rowIndex, false);
            }
            String realmGet$customerPhone = object.realmGet$customerPhone();
            if (realmGet$customerPhone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.customerPhone, rowIndex, realmGet$customerPhone, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.customerPhone, rowIndex, false);
            }
            String realmGet$customerCity = object.realmGet$customerCity();
            if (realmGet$customerCity != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.customerCity, rowIndex, realmGet$customerCity, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.customerCity, rowIndex, false);
            }
            String realmGet$customerZip = object.realmGet$customerZip();
            if (realmGet$customerZip != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.customerZip, rowIndex, realmGet$customerZip, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.customerZip, rowIndex, false);
            }
            String realmGet$customerAddress = object.realmGet$customerAddress();
            if (realmGet$customerAddress != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.customerAddress, rowIndex, realmGet$customerAddress, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.customerAddress, rowIndex, false);
            }
            // A null position is written as null for each item.
            Integer realmGet$position = object.realmGet$position();
            if (realmGet$position != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.position, rowIndex, realmGet$position, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.position, rowIndex, false);
            }

            // Link targets come from cache or o, and a null link is cleared with
            // nativeNullifyLink.
            ClassificationInfoEntry classificationInfoObj = object.realmGet$classificationInfo();
            if (classificationInfoObj != null) {
                Long cacheclassificationInfo = cache.get(classificationInfoObj);
                if (cacheclassificationInfo == null) {
                    cacheclassificationInfo = de_velnenia_scaffolding_app_database_ClassificationInfoEntryRealmProxy.o(realm, classificationInfoObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.classificationInfo, rowIndex, cacheclassificationInfo, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.classificationInfo, rowIndex);
            }

            OsList schemaIdsOsList = new OsList(table.x(rowIndex), columnInfo.schemaIds);
            schemaIdsOsList.N();
            RealmList<Long> schemaIdsList = object.realmGet$schemaIds();
            if (schemaIdsList != null) {
                for (Long schemaIdsItem : schemaIdsList) {
                    if (schemaIdsItem == null) {
                        schemaIdsOsList.j();
                    } else {
                        schemaIdsOsList.i(schemaIdsItem);
                    }
                }
            }

            OsList documentsOsList = new OsList(table.x(rowIndex), columnInfo.documents);
            RealmList<DocumentEntry> documentsList = object.realmGet$documents();
            // Same size check with d0() as in insertOrUpdate: equal sizes go through a0 position
            // by position, other sizes through N() and m().
            if (documentsList != null && documentsList.size() == documentsOsList.d0()) {
                // Same size: overwrite the links in place.
                int size = documentsList.size();
                for (int i = 0; i < size; i++) {
                    DocumentEntry documentsItem = documentsList.get(i);
                    Long cachedocuments = cache.get(documentsItem);
                    if (cachedocuments == null) {
                        cachedocuments = de_velnenia_scaffolding_app_database_documentation_DocumentEntryRealmProxy.o(realm, documentsItem, cache);
                    }
                    documentsOsList.a0(i, cachedocuments);
                }
            } else {
                // A null documents list stops after N() with nothing appended.
                documentsOsList.N();
                if (documentsList != null) {
                    for (DocumentEntry documentsItem : documentsList) {
                        Long cachedocuments = cache.get(documentsItem);
                        if (cachedocuments == null) {
                            cachedocuments = de_velnenia_scaffolding_app_database_documentation_DocumentEntryRealmProxy.o(realm, documentsItem, cache);
                        }
                        documentsOsList.m(cachedocuments);
                    }
                }
            }

            // The String lists follow the same N()-then-append pattern for each item.
            OsList workflowAutomationIdsOsList = new OsList(table.x(rowIndex), columnInfo.workflowAutomationIds);
            workflowAutomationIdsOsList.N();
            RealmList<String> workflowAutomationIdsList = object.realmGet$workflowAutomationIds();
            if (workflowAutomationIdsList != null) {
                for (String workflowAutomationIdsItem : workflowAutomationIdsList) {
                    if (workflowAutomationIdsItem == null) {
                        workflowAutomationIdsOsList.j();
                    } else {
                        workflowAutomationIdsOsList.n(workflowAutomationIdsItem);
                    }
                }
            }

            String realmGet$updatedAt = object.realmGet$updatedAt();
            if (realmGet$updatedAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updatedAt, rowIndex, realmGet$updatedAt, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updatedAt, rowIndex, false);
            }

            OsList associatedWorkingOrdersOsList = new OsList(table.x(rowIndex), columnInfo.associatedWorkingOrders);
            associatedWorkingOrdersOsList.N();
            RealmList<String> associatedWorkingOrdersList = object.realmGet$associatedWorkingOrders();
            if (associatedWorkingOrdersList != null) {
                for (String associatedWorkingOrdersItem : associatedWorkingOrdersList) {
                    if (associatedWorkingOrdersItem == null) {
                        associatedWorkingOrdersOsList.j();
                    } else {
                        associatedWorkingOrdersOsList.n(associatedWorkingOrdersItem);
                    }
                }
            }
            // plannedTravelTime is written for each item unconditionally.
            Table.nativeSetDouble(tableNativePtr, columnInfo.plannedTravelTime, rowIndex, object.realmGet$plannedTravelTime(), false);

            OsList driverIdsOsList = new OsList(table.x(rowIndex), columnInfo.driverIds);
            driverIdsOsList.N();
            RealmList<Long> driverIdsList = object.realmGet$driverIds();
            if (driverIdsList != null) {
                for (Long driverIdsItem : driverIdsList) {
                    if (driverIdsItem == null) {
                        driverIdsOsList.j();
                    } else {
                        driverIdsOsList.i(driverIdsItem);
                    }
                }
            }

            String realmGet$lastRating = object.realmGet$lastRating();
            if (realmGet$lastRating != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastRating, rowIndex, realmGet$lastRating, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastRating, rowIndex, false);
            }
            // lastCommentPnr is written for each item unconditionally.
            Table.nativeSetLong(tableNativePtr, columnInfo.lastCommentPnr, rowIndex, object.realmGet$lastCommentPnr(), false);
            String realmGet$lastCommentName = object.realmGet$lastCommentName();
            if (realmGet$lastCommentName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastCommentName, rowIndex, realmGet$lastCommentName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastCommentName, rowIndex, false);
            }
            String realmGet$lastCommentText = object.realmGet$lastCommentText();
            if (realmGet$lastCommentText != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastCommentText, rowIndex, realmGet$lastCommentText, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastCommentText, rowIndex, false);
            }
            String realmGet$lastCommentType = object.realmGet$lastCommentType();
            if (realmGet$lastCommentType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastCommentType, rowIndex, realmGet$lastCommentType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastCommentType, rowIndex, false);
            }
            String realmGet$lastCommentTimestamp = object.realmGet$lastCommentTimestamp();
            if (realmGet$lastCommentTimestamp != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastCommentTimestamp, rowIndex, realmGet$lastCommentTimestamp, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastCommentTimestamp, rowIndex, false);
            }
        }
    }

    /**
     * Wraps an existing Row of the realm in a new proxy: the context is filled with the realm, the
     * row, the WorkingOrderEntry column info from realm.A().i, false and an empty list, the proxy
     * is constructed, and a() is called before returning. copy uses it for each row it builds.
     */
    static de_velnenia_scaffolding_app_database_WorkingOrderEntryRealmProxy newProxyInstance(
            BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        // The context has to be filled before the constructor runs; b() reads columnInfo and
        // proxyState from this same context.
        objectContext.g(realm, row, realm.A().i(WorkingOrderEntry.class), false, Collections.<String> emptyList());
        io.realm.de_velnenia_scaffolding_app_database_WorkingOrderEntryRealmProxy obj = new io.realm.de_velnenia_scaffolding_app_database_WorkingOrderEntryRealmProxy();
        // a() is called only after construction returns.
        objectContext.a();
        return obj;
    }

    /**
     * Rewrites every column of the row behind realmObject from newObject in one builder pass, and
     * returns realmObject, the proxy that was already there. The id goes into the builder too;
     * createOrUpdate found this row by newObject's id, so the key value is unchanged. Related
     * objects come from cache or are passed to f with update forced to true.
     */
    static WorkingOrderEntry update(Realm realm, WorkingOrderEntryColumnInfo columnInfo,
            WorkingOrderEntry realmObject, WorkingOrderEntry newObject,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.g1(WorkingOrderEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Plain values go to the builder grouped by Java type, with the same methods as in copy.
        builder.P0(columnInfo.id, newObject.realmGet$id());
        builder.B0(columnInfo.apiState, newObject.realmGet$apiState());
        builder.B0(columnInfo.customerId, newObject.realmGet$customerId());
        builder.P0(columnInfo.activeStaff, newObject.realmGet$activeStaff());
        builder.P0(columnInfo.preplannedStaff, newObject.realmGet$preplannedStaff());
        builder.G0(columnInfo.preplannedResources, newObject.realmGet$preplannedResources());
        builder.P0(columnInfo.task, newObject.realmGet$task());
        builder.C0(columnInfo.scaffoldListNo, newObject.realmGet$scaffoldListNo());
        builder.P0(columnInfo.color, newObject.realmGet$color());
        builder.P0(columnInfo.date, newObject.realmGet$date());
        builder.P0(columnInfo.lastSynced, newObject.realmGet$lastSynced());
        builder.P0(columnInfo.lastMediaSynced, newObject.realmGet$lastMediaSynced());
        builder.P0(columnInfo.projectName, newObject.realmGet$projectName());
        builder.P0(columnInfo.customerName, newObject.realmGet$customerName());
        builder.P0(columnInfo.workingOrderTitle, newObject.realmGet$workingOrderTitle());
        builder.P0(columnInfo.externalWorkingOrderNo, newObject.realmGet$externalWorkingOrderNo());
        builder.P0(columnInfo.contactPersonName, newObject.realmGet$contactPersonName());
        builder.P0(columnInfo.contactPersonMobile, newObject.realmGet$contactPersonMobile());
        builder.P0(columnInfo.contactPersonPhone, newObject.realmGet$contactPersonPhone());
        builder.P0(columnInfo.startTime, newObject.realmGet$startTime());
        builder.P0(columnInfo.endTime, newObject.realmGet$endTime());
        builder.B0(columnInfo.persistState, newObject.realmGet$persistState());
        builder.P0(columnInfo.workingOrderDescription, newObject.realmGet$workingOrderDescription());
        builder.P0(columnInfo.shortDesc, newObject.realmGet$shortDesc());
        builder.P0(columnInfo.constructionSiteName, newObject.realmGet$constructionSiteName());
        builder.P0(columnInfo.constructionSiteZip, newObject.realmGet$constructionSiteZip());
        builder.P0(columnInfo.constructionSiteCity, newObject.realmGet$constructionSiteCity());
        builder.P0(columnInfo.address, newObject.realmGet$address());
        builder.P0(columnInfo.customerPhone, newObject.realmGet$customerPhone());
        builder.P0(columnInfo.customerCity, newObject.realmGet$customerCity());
        builder.P0(columnInfo.customerZip, newObject.realmGet$customerZip());
        builder.P0(columnInfo.customerAddress, newObject.realmGet$customerAddress());
        // position may be null here, the only nullable value passed to B0.
        builder.B0(columnInfo.position, newObject.realmGet$position());

        ClassificationInfoEntry classificationInfoObj = newObject.realmGet$classificationInfo();
        if (classificationInfoObj == null) {
            // A null link in newObject goes to H0 with the link's column key; otherwise K0
            // receives the linked object, either cached or returned by f with update true.
            builder.H0(columnInfo.classificationInfo);
        } else {
            ClassificationInfoEntry cacheclassificationInfo = (ClassificationInfoEntry) cache.get(classificationInfoObj);
            if (cacheclassificationInfo != null) {
                builder.K0(columnInfo.classificationInfo, cacheclassificationInfo);
            } else {
                builder.K0(columnInfo.classificationInfo, de_velnenia_scaffolding_app_database_ClassificationInfoEntryRealmProxy.f(realm, (de_velnenia_scaffolding_app_database_ClassificationInfoEntryRealmProxy.ClassificationInfoEntryColumnInfo) realm.A().i(ClassificationInfoEntry.class), classificationInfoObj, true, cache, flags));
            }
        }
        // schemaIds goes in as a whole list through G0, alongside the other value lists.
        builder.G0(columnInfo.schemaIds, newObject.realmGet$schemaIds());

        RealmList<DocumentEntry> documentsList = newObject.realmGet$documents();
        if (documentsList != null) {
            // Documents are gathered into a new RealmList holding each cached or f-returned
            // target, in order, and handed to N0 as a whole.
            RealmList<DocumentEntry> documentsManagedCopy = new RealmList<DocumentEntry>();
            for (int i = 0; i < documentsList.size(); i++) {
                DocumentEntry documentsItem = documentsList.get(i);
                DocumentEntry cachecustomer_documents = (DocumentEntry) cache.get(documentsItem);
                if (cachecustomer_documents != null) {
                    documentsManagedCopy.add(cachecustomer_documents);
                } else {
                    documentsManagedCopy.add(de_velnenia_scaffolding_app_database_documentation_DocumentEntryRealmProxy.f(realm, (de_velnenia_scaffolding_app_database_documentation_DocumentEntryRealmProxy.DocumentEntryColumnInfo) realm.A().i(DocumentEntry.class), documentsItem,
                            true, cache, flags));
                }
            }
            builder.N0(columnInfo.documents, documentsManagedCopy);
        } else {
            // A null documents list in newObject is handed to N0 as a new empty RealmList, not as
            // null.
            builder.N0(columnInfo.documents, new RealmList<DocumentEntry>());
        }
        // The String lists go through Q0 and driverIds through G0, as in copy.
        builder.Q0(columnInfo.workflowAutomationIds, newObject.realmGet$workflowAutomationIds());
        builder.P0(columnInfo.updatedAt, newObject.realmGet$updatedAt());
        builder.Q0(columnInfo.associatedWorkingOrders, newObject.realmGet$associatedWorkingOrders());
        builder.r0(columnInfo.plannedTravelTime, newObject.realmGet$plannedTravelTime());
        builder.G0(columnInfo.driverIds, newObject.realmGet$driverIds());
        builder.P0(columnInfo.lastRating, newObject.realmGet$lastRating());
        builder.C0(columnInfo.lastCommentPnr, newObject.realmGet$lastCommentPnr());
        builder.P0(columnInfo.lastCommentName, newObject.realmGet$lastCommentName());
        builder.P0(columnInfo.lastCommentText, newObject.realmGet$lastCommentText());
        builder.P0(columnInfo.lastCommentType, newObject.realmGet$lastCommentType());
        builder.P0(columnInfo.lastCommentTimestamp, newObject.realmGet$lastCommentTimestamp());
        // All column values above only go into builder; V0() is called once, after the last of
        // them.
        builder.V0();
        // The existing proxy is returned rather than newObject, so the caller works with the
        // managed instance.
        return realmObject;
    }

    /**
     * Sets columnInfo and proxyState from the context at BaseRealm.K. The early return on a
     * non-null proxyState makes repeated calls do nothing, so the first context seen stays in
     * effect for this proxy.
     */
    @Override
    public void b() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        // The context's c() value is cast to this class's column info; a context filled for
        // another model class would throw ClassCastException here.
        columnInfo = (WorkingOrderEntryColumnInfo) objectContext.c();
        proxyState = new ProxyState<WorkingOrderEntry>(this);
        // Four more context values, e(), f(), b() and d(), are handed to the new ProxyState
        // through r, s, o and q, in that pairing.
        proxyState.r(objectContext.e());
        proxyState.s(objectContext.f());
        proxyState.o(objectContext.b());
        proxyState.q(objectContext.d());
    }

    /**
     * Exposes proxyState; the static methods read the owning BaseRealm through c().f() and the Row
     * through c().g(), checking only the realm for null first.
     */
    @Override
    public ProxyState<?> c() {
        return proxyState;
    }

    /**
     * Like every accessor in this class, calls h() on the owning realm before touching the row;
     * the value is the String read by K at the activeStaff column key of proxyState's row.
     */
    @Override
    public String realmGet$activeStaff() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.activeStaff);
    }

    /**
     * String read of the address column through K, after h() on the realm.
     */
    @Override
    public String realmGet$address() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.address);
    }

    /**
     * The column is read as a long by p and narrowed to int by the cast: 7 stays 7, but a stored
     * 4294967303 would come back as 7, because only the low 32 bits survive.
     */
    @Override
    public int realmGet$apiState() {
        proxyState.f().h();
        return (int) proxyState.g().p(columnInfo.apiState);
    }

    /**
     * First call builds a RealmList of String over the column's OsList, obtained with L and
     * STRING_LIST, and caches it; later calls return that same list after h(), so changes made
     * through it reach the row.
     */
    @Override
    public RealmList<String> realmGet$associatedWorkingOrders() {
        proxyState.f().h();
        // use the cached value if available
        if (associatedWorkingOrders != null) {
            return associatedWorkingOrders;
        } else {
            OsList osList = proxyState.g().L(columnInfo.associatedWorkingOrders, RealmFieldType.STRING_LIST);
            associatedWorkingOrders = new RealmList<String>(String.class, osList, proxyState.f());
            return associatedWorkingOrders;
        }
    }

    /**
     * Returns null when B reports the link column empty; otherwise asks the realm's q for a
     * ClassificationInfoEntry at the key from H. Nothing is cached in a field, so each call goes
     * through q again.
     */
    @Override
    public ClassificationInfoEntry realmGet$classificationInfo() {
        proxyState.f().h();
        if (proxyState.g().B(columnInfo.classificationInfo)) {
            return null;
        }
        return proxyState.f().q(ClassificationInfoEntry.class, proxyState.g().H(columnInfo.classificationInfo), false, Collections.<String>emptyList());
    }

    /**
     * String read of the color column through K.
     */
    @Override
    public String realmGet$color() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.color);
    }

    /**
     * String read of the constructionSiteCity column through K.
     */
    @Override
    public String realmGet$constructionSiteCity() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.constructionSiteCity);
    }

    /**
     * String read of the constructionSiteName column through K.
     */
    @Override
    public String realmGet$constructionSiteName() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.constructionSiteName);
    }

    /**
     * String read of the constructionSiteZip column; it is a STRING column, so leading zeros in a
     * value stay as stored.
     */
    @Override
    public String realmGet$constructionSiteZip() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.constructionSiteZip);
    }

    /**
     * String read of the contactPersonMobile column through K.
     */
    @Override
    public String realmGet$contactPersonMobile() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.contactPersonMobile);
    }

    /**
     * String read of the contactPersonName column through K.
     */
    @Override
    public String realmGet$contactPersonName() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.contactPersonName);
    }

    /**
     * String read of the contactPersonPhone column through K.
     */
    @Override
    public String realmGet$contactPersonPhone() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.contactPersonPhone);
    }

    /**
     * String read of the customerAddress column through K.
     */
    @Override
    public String realmGet$customerAddress() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.customerAddress);
    }

    /**
     * String read of the customerCity column through K.
     */
    @Override
    public String realmGet$customerCity() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.customerCity);
    }

    /**
     * Narrowed from long to int like apiState: a stored 2147483648 comes back as -2147483648,
     * while -1 stays -1.
     */
    @Override
    public int realmGet$customerId() {
        proxyState.f().h();
        return (int) proxyState.g().p(columnInfo.customerId);
    }

    /**
     * String read of the customerName column through K.
     */
    @Override
    public String realmGet$customerName() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.customerName);
    }

    /**
     * String read of the customerPhone column through K.
     */
    @Override
    public String realmGet$customerPhone() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.customerPhone);
    }

    /**
     * String read of the customerZip column through K.
     */
    @Override
    public String realmGet$customerZip() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.customerZip);
    }

    /**
     * String read of the date column; the schema stores it as STRING, so no parsing happens here.
     */
    @Override
    public String realmGet$date() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.date);
    }

    /**
     * The link list is taken with s rather than L and wrapped as a RealmList of DocumentEntry
     * bound to the realm; it is cached like the value lists, so one proxy always hands out the
     * same list.
     */
    @Override
    public RealmList<DocumentEntry> realmGet$documents() {
        proxyState.f().h();
        // use the cached value if available
        if (documents != null) {
            return documents;
        } else {
            OsList osList = proxyState.g().s(columnInfo.documents);
            documents = new RealmList<DocumentEntry>(DocumentEntry.class, osList, proxyState.f());
            return documents;
        }
    }

    /**
     * Cached RealmList of Long over the driverIds column, obtained with L and INTEGER_LIST.
     */
    @Override
    public RealmList<Long> realmGet$driverIds() {
        proxyState.f().h();
        // use the cached value if available
        if (driverIds != null) {
            return driverIds;
        } else {
            OsList osList = proxyState.g().L(columnInfo.driverIds, RealmFieldType.INTEGER_LIST);
            driverIds = new RealmList<Long>(Long.class, osList, proxyState.f());
            return driverIds;
        }
    }

    /**
     * String read of the endTime column through K.
     */
    @Override
    public String realmGet$endTime() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.endTime);
    }

    /**
     * String read of the externalWorkingOrderNo column through K.
     */
    @Override
    public String realmGet$externalWorkingOrderNo() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.externalWorkingOrderNo);
    }

    /**
     * Reads the primary key, the value createOrUpdate and the insert methods search rows by;
     * realmSet$id never changes it.
     */
    @Override
    public String realmGet$id() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.id);
    }

    /**
     * String read of the lastCommentName column through K.
     */
    @Override
    public String realmGet$lastCommentName() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.lastCommentName);
    }

    /**
     * Returned as a long straight from p with no cast, unlike the int columns, so the full stored
     * value comes back.
     */
    @Override
    public long realmGet$lastCommentPnr() {
        proxyState.f().h();
        return proxyState.g().p(columnInfo.lastCommentPnr);
    }

    /**
     * String read of the lastCommentText column through K.
     */
    @Override
    public String realmGet$lastCommentText() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.lastCommentText);
    }

    /**
     * String read of the lastCommentTimestamp column; it is stored as STRING, not as a date type.
     */
    @Override
    public String realmGet$lastCommentTimestamp() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.lastCommentTimestamp);
    }

    /**
     * String read of the lastCommentType column through K.
     */
    @Override
    public String realmGet$lastCommentType() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.lastCommentType);
    }

    /**
     * String read of the lastMediaSynced column through K.
     */
    @Override
    public String realmGet$lastMediaSynced() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.lastMediaSynced);
    }

    /**
     * String read of the lastRating column; stored as STRING even though the name suggests a
     * number.
     */
    @Override
    public String realmGet$lastRating() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.lastRating);
    }

    /**
     * String read of the lastSynced column through K.
     */
    @Override
    public String realmGet$lastSynced() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.lastSynced);
    }

    /**
     * Narrowed from long to int by the cast, the same way as apiState and customerId.
     */
    @Override
    public int realmGet$persistState() {
        proxyState.f().h();
        return (int) proxyState.g().p(columnInfo.persistState);
    }

    /**
     * Read as a double through G; no null case exists because the accessor is primitive.
     */
    @Override
    public double realmGet$plannedTravelTime() {
        proxyState.f().h();
        return proxyState.g().G(columnInfo.plannedTravelTime);
    }

    /**
     * v reports whether the column holds null, and then null is returned; otherwise the long from
     * p is cast to int and boxed, so 12 comes back as Integer 12.
     */
    @Override
    public Integer realmGet$position() {
        proxyState.f().h();
        if (proxyState.g().v(columnInfo.position)) {
            return null;
        }
        return (int) proxyState.g().p(columnInfo.position);
    }

    /**
     * Cached RealmList of Long over the preplannedResources column, obtained with L and
     * INTEGER_LIST on first use.
     */
    @Override
    public RealmList<Long> realmGet$preplannedResources() {
        proxyState.f().h();
        // use the cached value if available
        if (preplannedResources != null) {
            return preplannedResources;
        } else {
            OsList osList = proxyState.g().L(columnInfo.preplannedResources, RealmFieldType.INTEGER_LIST);
            preplannedResources = new RealmList<Long>(Long.class, osList, proxyState.f());
            return preplannedResources;
        }
    }

    /**
     * String read of the preplannedStaff column through K.
     */
    @Override
    public String realmGet$preplannedStaff() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.preplannedStaff);
    }

    /**
     * String read of the projectName column through K.
     */
    @Override
    public String realmGet$projectName() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.projectName);
    }

    /**
     * Returned as a long with no cast, like lastCommentPnr.
     */
    @Override
    public long realmGet$scaffoldListNo() {
        proxyState.f().h();
        return proxyState.g().p(columnInfo.scaffoldListNo);
    }

    /**
     * Cached RealmList of Long over the schemaIds column, built on first use.
     */
    @Override
    public RealmList<Long> realmGet$schemaIds() {
        proxyState.f().h();
        // use the cached value if available
        if (schemaIds != null) {
            return schemaIds;
        } else {
            OsList osList = proxyState.g().L(columnInfo.schemaIds, RealmFieldType.INTEGER_LIST);
            schemaIds = new RealmList<Long>(Long.class, osList, proxyState.f());
            return schemaIds;
        }
    }

    /**
     * String read of the shortDesc column through K.
     */
    @Override
    public String realmGet$shortDesc() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.shortDesc);
    }

    /**
     * String read of the startTime column; stored as STRING, like endTime.
     */
    @Override
    public String realmGet$startTime() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.startTime);
    }

    /**
     * String read of the task column through K.
     */
    @Override
    public String realmGet$task() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.task);
    }

    /**
     * String read of the updatedAt column through K.
     */
    @Override
    public String realmGet$updatedAt() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.updatedAt);
    }

    /**
     * Cached RealmList of String over the workflowAutomationIds column, built with STRING_LIST on
     * first use.
     */
    @Override
    public RealmList<String> realmGet$workflowAutomationIds() {
        proxyState.f().h();
        // use the cached value if available
        if (workflowAutomationIds != null) {
            return workflowAutomationIds;
        } else {
            OsList osList = proxyState.g().L(columnInfo.workflowAutomationIds, RealmFieldType.STRING_LIST);
            workflowAutomationIds = new RealmList<String>(String.class, osList, proxyState.f());
            return workflowAutomationIds;
        }
    }

    /**
     * String read of the workingOrderDescription column through K.
     */
    @Override
    public String realmGet$workingOrderDescription() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.workingOrderDescription);
    }

    /**
     * String read of the workingOrderTitle column through K.
     */
    @Override
    public String realmGet$workingOrderTitle() {
        proxyState.f().h();
        return proxyState.g().K(columnInfo.workingOrderTitle);
    }

    /**
     * Two paths chosen by proxyState.i(). When i() is true the call does nothing unless d() is
     * true, and then writes through the row's table, row.f(), at the row key R(), with P for null
     * and Q for text, each with a final true. When i() is false, h() runs on the realm first and
     * the row itself takes the value, C for null and d for text.
     */
    @Override
    public void realmSet$activeStaff(String value) {
        if (proxyState.i()) {
            // With d() false on this path the value is dropped without any error.
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                // A null argument takes its own call rather than being passed as a value.
                row.f().P(columnInfo.activeStaff, row.R(), true);
            } else {
                row.f().Q(columnInfo.activeStaff, row.R(), value, true);
            }
        } else {
            // h() runs before the write on this path, the same guard every getter uses.
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.activeStaff);
            } else {
                proxyState.g().d(columnInfo.activeStaff, value);
            }
        }
    }

    /**
     * Same two paths as realmSet$activeStaff, for the address column.
     */
    @Override
    public void realmSet$address(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.address, row.R(), true);
            } else {
                row.f().Q(columnInfo.address, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.address);
            } else {
                proxyState.g().d(columnInfo.address, value);
            }
        }
    }

    /**
     * An int is written with O on the table path and t on the row path, widened to long; being
     * primitive, it has no null case.
     */
    @Override
    public void realmSet$apiState(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.f().O(columnInfo.apiState, row.R(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().t(columnInfo.apiState, value);
        }
    }

    /**
     * On the i() path the call is dropped when d() is false or when proxyState.e() lists
     * associatedWorkingOrders. Both paths then call h(), bind the column's OsList, call N(), and
     * for a non-null value append each element, nulls through j() and others through n(); a null
     * argument stops right after N().
     */
    @Override
    public void realmSet$associatedWorkingOrders(RealmList<String> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("associatedWorkingOrders")) {
                return;
            }
        }
        proxyState.f().h();
        OsList osList = proxyState.g().L(columnInfo.associatedWorkingOrders, RealmFieldType.STRING_LIST);
        osList.N();
        if (value == null) {
            return;
        }
        for (String item : value) {
            if (item == null) {
                osList.j();
            } else {
                osList.n(item);
            }
        }
    }

    /**
     * The realm is cast to Realm before either path. On the i() path the call is dropped when d()
     * is false or e() lists classificationInfo, and an unmanaged value is first passed to
     * realm.G0. null then goes to w; otherwise c(value) runs and the target's row key R() is
     * written, through the table's N on the i() path or the row's q on the other.
     */
    @Override
    public void realmSet$classificationInfo(ClassificationInfoEntry value) {
        Realm realm = (Realm) proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // For objects that are already managed, we go directly to the field.
            // For unmanaged objects, we find or create the related objects.
            if (proxyState.e().contains("classificationInfo")) {
                return;
            }
            // Only the i() path converts an unmanaged value; on the other path the value is cast
            // to RealmObjectProxy as it is, so it must already be a proxy or the cast throws
            // ClassCastException.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.G0(value);
            }

            Row row = proxyState.g();
            if (value == null) {
                row.w(columnInfo.classificationInfo);
            } else {
                // c(value) runs before the link is written, on both paths.
                proxyState.c(value);
                row.f().N(columnInfo.classificationInfo, row.R(), ((RealmObjectProxy) value).c().g().R(), true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().w(columnInfo.classificationInfo);
            } else {
                proxyState.c(value);
                proxyState.g().q(columnInfo.classificationInfo, ((RealmObjectProxy) value).c().g().R());
            }
        }
    }

    /**
     * Same two paths as realmSet$activeStaff, for the color column.
     */
    @Override
    public void realmSet$color(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.color, row.R(), true);
            } else {
                row.f().Q(columnInfo.color, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.color);
            } else {
                proxyState.g().d(columnInfo.color, value);
            }
        }
    }

    /**
     * Same two paths as realmSet$activeStaff, for the constructionSiteCity column.
     */
    @Override
    public void realmSet$constructionSiteCity(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.constructionSiteCity, row.R(), true);
            } else {
                row.f().Q(columnInfo.constructionSiteCity, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.constructionSiteCity);
            } else {
                proxyState.g().d(columnInfo.constructionSiteCity, value);
            }
        }
    }

    /**
     * Same two paths as realmSet$activeStaff, for the constructionSiteName column.
     */
    @Override
    public void realmSet$constructionSiteName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.constructionSiteName, row.R(), true);
            } else {
                row.f().Q(columnInfo.constructionSiteName, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.constructionSiteName);
            } else {
                proxyState.g().d(columnInfo.constructionSiteName, value);
            }
        }
    }

    /**
     * Same two paths as realmSet$activeStaff, for the constructionSiteZip column.
     */
    @Override
    public void realmSet$constructionSiteZip(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.constructionSiteZip, row.R(), true);
            } else {
                row.f().Q(columnInfo.constructionSiteZip, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.constructionSiteZip);
            } else {
                proxyState.g().d(columnInfo.constructionSiteZip, value);
            }
        }
    }

    /**
     * Same two paths as realmSet$activeStaff, for the contactPersonMobile column.
     */
    @Override
    public void realmSet$contactPersonMobile(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.contactPersonMobile, row.R(), true);
            } else {
                row.f().Q(columnInfo.contactPersonMobile, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.contactPersonMobile);
            } else {
                proxyState.g().d(columnInfo.contactPersonMobile, value);
            }
        }
    }

    /**
     * Same two paths as realmSet$activeStaff, for the contactPersonName column.
     */
    @Override
    public void realmSet$contactPersonName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.contactPersonName, row.R(), true);
            } else {
                row.f().Q(columnInfo.contactPersonName, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.contactPersonName);
            } else {
                proxyState.g().d(columnInfo.contactPersonName, value);
            }
        }
    }

    /**
     * Same two paths as realmSet$activeStaff, for the contactPersonPhone column.
     */
    @Override
    public void realmSet$contactPersonPhone(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.contactPersonPhone, row.R(), true);
            } else {
                row.f().Q(columnInfo.contactPersonPhone, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.contactPersonPhone);
            } else {
                proxyState.g().d(columnInfo.contactPersonPhone, value);
            }
        }
    }

    /**
     * Same two paths as realmSet$activeStaff, for the customerAddress column.
     */
    @Override
    public void realmSet$customerAddress(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.customerAddress, row.R(), true);
            } else {
                row.f().Q(columnInfo.customerAddress, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.customerAddress);
            } else {
                proxyState.g().d(columnInfo.customerAddress, value);
            }
        }
    }

    /**
     * Same two paths as realmSet$activeStaff, for the customerCity column.
     */
    @Override
    public void realmSet$customerCity(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.customerCity, row.R(), true);
            } else {
                row.f().Q(columnInfo.customerCity, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.customerCity);
            } else {
                proxyState.g().d(columnInfo.customerCity, value);
            }
        }
    }

    /**
     * Same int handling as realmSet$apiState: O on the table path, t on the row path, no null
     * case.
     */
    @Override
    public void realmSet$customerId(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.f().O(columnInfo.customerId, row.R(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().t(columnInfo.customerId, value);
        }
    }

    /**
     * Same two paths as realmSet$activeStaff, for the customerName column.
     */
    @Override
    public void realmSet$customerName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.customerName, row.R(), true);
            } else {
                row.f().Q(columnInfo.customerName, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.customerName);
            } else {
                proxyState.g().d(columnInfo.customerName, value);
            }
        }
    }

    /**
     * Same two paths as realmSet$activeStaff, for the customerPhone column.
     */
    @Override
    public void realmSet$customerPhone(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.customerPhone, row.R(), true);
            } else {
                row.f().Q(columnInfo.customerPhone, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.customerPhone);
            } else {
                proxyState.g().d(columnInfo.customerPhone, value);
            }
        }
    }

    /**
     * Same two paths as realmSet$activeStaff, for the customerZip column.
     */
    @Override
    public void realmSet$customerZip(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.customerZip, row.R(), true);
            } else {
                row.f().Q(columnInfo.customerZip, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.customerZip);
            } else {
                proxyState.g().d(columnInfo.customerZip, value);
            }
        }
    }

    /**
     * Same two paths as realmSet$activeStaff, for the date column.
     */
    @Override
    public void realmSet$date(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.date, row.R(), true);
            } else {
                row.f().Q(columnInfo.date, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.date);
            } else {
                proxyState.g().d(columnInfo.date, value);
            }
        }
    }

    /**
     * copy reaches the documents list through the getter instead, so this setter is for callers
     * assigning a whole list. On the i() path the call is dropped when d() is false or e() lists
     * documents, and an unmanaged list is rebuilt with each unmanaged item passed through
     * realm.G0. Then h() runs and the column's OsList is filled: in place with a0 when sizes match
     * d0(), otherwise with N() and m().
     */
    @Override
    public void realmSet$documents(RealmList<DocumentEntry> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("documents")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.f();
                RealmList<DocumentEntry> original = value;
                value = new RealmList<DocumentEntry>();
                for (DocumentEntry item : original) {
                    // Items that are null or already managed are kept as they are; only unmanaged
                    // ones go through G0.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.G0(item));
                    }
                }
            }
        }
        proxyState.f().h();
        OsList osList = proxyState.g().s(columnInfo.documents);
        // Example: 2 stored links and 2 new items replace positions 0 and 1 with a0; 2 stored and
        // 3 new call N() and then m() three times.
        if (value != null && value.size() == osList.d0()) {
            // Same size: overwrite the links in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                DocumentEntry linkedObject = value.get(i);
                // c(linkedObject) runs for each item before its row key R() is read through the
                // RealmObjectProxy cast, so every item has to be a proxy by this point.
                proxyState.c(linkedObject);
                osList.a0(i, ((RealmObjectProxy) linkedObject).c().g().R());
            }
        } else {
            osList.N();
            // A null value stops after N() with nothing appended.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                DocumentEntry linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.m(((RealmObjectProxy)linkedObject).c().g().R());
            }
        }
    }

    /**
     * Same list handling as realmSet$associatedWorkingOrders, for Long values: after N(), nulls go
     * to j() and values to i().
     */
    @Override
    public void realmSet$driverIds(RealmList<Long> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("driverIds")) {
                return;
            }
        }
        proxyState.f().h();
        OsList osList = proxyState.g().L(columnInfo.driverIds, RealmFieldType.INTEGER_LIST);
        osList.N();
        if (value == null) {
            return;
        }
        for (Long item : value) {
            if (item == null) {
                osList.j();
            } else {
                osList.i(item);
            }
        }
    }

    /**
     * Same two paths as realmSet$activeStaff, for the endTime column.
     */
    @Override
    public void realmSet$endTime(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.endTime, row.R(), true);
            } else {
                row.f().Q(columnInfo.endTime, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.endTime);
            } else {
                proxyState.g().d(columnInfo.endTime, value);
            }
        }
    }

    /**
     * Same two paths as realmSet$activeStaff, for the externalWorkingOrderNo column.
     */
    @Override
    public void realmSet$externalWorkingOrderNo(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.externalWorkingOrderNo, row.R(), true);
            } else {
                row.f().Q(columnInfo.externalWorkingOrderNo, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.externalWorkingOrderNo);
            } else {
                proxyState.g().d(columnInfo.externalWorkingOrderNo, value);
            }
        }
    }

    /**
     * The primary key cannot be set on a stored object: on the i() path the call returns silently,
     * and on the other path h() runs and then a RealmException is thrown for any value, even the
     * current id.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.i()) {
            // Primary Key
            return;
        }
        proxyState.f().h();
        // Primary Key
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Same two paths as realmSet$activeStaff, for the lastCommentName column.
     */
    @Override
    public void realmSet$lastCommentName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.lastCommentName, row.R(), true);
            } else {
                row.f().Q(columnInfo.lastCommentName, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.lastCommentName);
            } else {
                proxyState.g().d(columnInfo.lastCommentName, value);
            }
        }
    }

    /**
     * A long goes through O or t with no widening needed, and 0 is stored like any other value.
     */
    @Override
    public void realmSet$lastCommentPnr(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.f().O(columnInfo.lastCommentPnr, row.R(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().t(columnInfo.lastCommentPnr, value);
        }
    }

    /**
     * Same two paths as realmSet$activeStaff, for the lastCommentText column.
     */
    @Override
    public void realmSet$lastCommentText(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.lastCommentText, row.R(), true);
            } else {
                row.f().Q(columnInfo.lastCommentText, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.lastCommentText);
            } else {
                proxyState.g().d(columnInfo.lastCommentText, value);
            }
        }
    }

    /**
     * Same two paths as realmSet$activeStaff, for the lastCommentTimestamp column.
     */
    @Override
    public void realmSet$lastCommentTimestamp(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.lastCommentTimestamp, row.R(), true);
            } else {
                row.f().Q(columnInfo.lastCommentTimestamp, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.lastCommentTimestamp);
            } else {
                proxyState.g().d(columnInfo.lastCommentTimestamp, value);
            }
        }
    }

    /**
     * Same two paths as realmSet$activeStaff, for the lastCommentType column.
     */
    @Override
    public void realmSet$lastCommentType(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.lastCommentType, row.R(), true);
            } else {
                row.f().Q(columnInfo.lastCommentType, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.lastCommentType);
            } else {
                proxyState.g().d(columnInfo.lastCommentType, value);
            }
        }
    }

    /**
     * Same two paths as realmSet$activeStaff, for the lastMediaSynced column.
     */
    @Override
    public void realmSet$lastMediaSynced(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.lastMediaSynced, row.R(), true);
            } else {
                row.f().Q(columnInfo.lastMediaSynced, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.lastMediaSynced);
            } else {
                proxyState.g().d(columnInfo.lastMediaSynced, value);
            }
        }
    }

    /**
     * Same two paths as realmSet$activeStaff, for the lastRating column.
     */
    @Override
    public void realmSet$lastRating(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.lastRating, row.R(), true);
            } else {
                row.f().Q(columnInfo.lastRating, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.lastRating);
            } else {
                proxyState.g().d(columnInfo.lastRating, value);
            }
        }
    }

    /**
     * Same two paths as realmSet$activeStaff, for the lastSynced column.
     */
    @Override
    public void realmSet$lastSynced(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.lastSynced, row.R(), true);
            } else {
                row.f().Q(columnInfo.lastSynced, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.lastSynced);
            } else {
                proxyState.g().d(columnInfo.lastSynced, value);
            }
        }
    }

    /**
     * Same int handling as realmSet$apiState, for the persistState column.
     */
    @Override
    public void realmSet$persistState(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.f().O(columnInfo.persistState, row.R(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().t(columnInfo.persistState, value);
        }
    }

    /**
     * A double goes to the table's L on the i() path and the row's P on the other; there is no
     * null case.
     */
    @Override
    public void realmSet$plannedTravelTime(double value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.f().L(columnInfo.plannedTravelTime, row.R(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().P(columnInfo.plannedTravelTime, value);
        }
    }

    /**
     * Combines the two patterns: null goes to P or C as for the Strings, a number to O or t as for
     * apiState, unboxed from Integer.
     */
    @Override
    public void realmSet$position(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.position, row.R(), true);
            } else {
                row.f().O(columnInfo.position, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            Row row = proxyState.g();
            if (value == null) {
                row.C(columnInfo.position);
            } else {
                row.t(columnInfo.position, value);
            }
        }
    }

    /**
     * Same list handling as realmSet$driverIds, for preplannedResources.
     */
    @Override
    public void realmSet$preplannedResources(RealmList<Long> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("preplannedResources")) {
                return;
            }
        }
        proxyState.f().h();
        OsList osList = proxyState.g().L(columnInfo.preplannedResources, RealmFieldType.INTEGER_LIST);
        osList.N();
        if (value == null) {
            return;
        }
        for (Long item : value) {
            if (item == null) {
                osList.j();
            } else {
                osList.i(item);
            }
        }
    }

    /**
     * Same two paths as realmSet$activeStaff, for the preplannedStaff column.
     */
    @Override
    public void realmSet$preplannedStaff(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.preplannedStaff, row.R(), true);
            } else {
                row.f().Q(columnInfo.preplannedStaff, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.preplannedStaff);
            } else {
                proxyState.g().d(columnInfo.preplannedStaff, value);
            }
        }
    }

    /**
     * Same two paths as realmSet$activeStaff, for the projectName column.
     */
    @Override
    public void realmSet$projectName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.projectName, row.R(), true);
            } else {
                row.f().Q(columnInfo.projectName, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.projectName);
            } else {
                proxyState.g().d(columnInfo.projectName, value);
            }
        }
    }

    /**
     * Same long handling as realmSet$lastCommentPnr, for the scaffoldListNo column.
     */
    @Override
    public void realmSet$scaffoldListNo(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.f().O(columnInfo.scaffoldListNo, row.R(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().t(columnInfo.scaffoldListNo, value);
        }
    }

    /**
     * Same list handling as realmSet$driverIds, for schemaIds.
     */
    @Override
    public void realmSet$schemaIds(RealmList<Long> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("schemaIds")) {
                return;
            }
        }
        proxyState.f().h();
        OsList osList = proxyState.g().L(columnInfo.schemaIds, RealmFieldType.INTEGER_LIST);
        osList.N();
        if (value == null) {
            return;
        }
        for (Long item : value) {
            if (item == null) {
                osList.j();
            } else {
                osList.i(item);
            }
        }
    }

    /**
     * Same two paths as realmSet$activeStaff, for the shortDesc column.
     */
    @Override
    public void realmSet$shortDesc(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.shortDesc, row.R(), true);
            } else {
                row.f().Q(columnInfo.shortDesc, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.shortDesc);
            } else {
                proxyState.g().d(columnInfo.shortDesc, value);
            }
        }
    }

    /**
     * Same two paths as realmSet$activeStaff, for the startTime column.
     */
    @Override
    public void realmSet$startTime(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.startTime, row.R(), true);
            } else {
                row.f().Q(columnInfo.startTime, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.startTime);
            } else {
                proxyState.g().d(columnInfo.startTime, value);
            }
        }
    }

    /**
     * Same two paths as realmSet$activeStaff, for the task column.
     */
    @Override
    public void realmSet$task(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.task, row.R(), true);
            } else {
                row.f().Q(columnInfo.task, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.task);
            } else {
                proxyState.g().d(columnInfo.task, value);
            }
        }
    }

    /**
     * Same two paths as realmSet$activeStaff, for the updatedAt column.
     */
    @Override
    public void realmSet$updatedAt(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.updatedAt, row.R(), true);
            } else {
                row.f().Q(columnInfo.updatedAt, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.updatedAt);
            } else {
                proxyState.g().d(columnInfo.updatedAt, value);
            }
        }
    }

    /**
     * Same list handling as realmSet$associatedWorkingOrders, for workflowAutomationIds.
     */
    @Override
    public void realmSet$workflowAutomationIds(RealmList<String> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("workflowAutomationIds")) {
                return;
            }
        }
        proxyState.f().h();
        OsList osList = proxyState.g().L(columnInfo.workflowAutomationIds, RealmFieldType.STRING_LIST);
        osList.N();
        if (value == null) {
            return;
        }
        for (String item : value) {
            if (item == null) {
                osList.j();
            } else {
                osList.n(item);
            }
        }
    }

    /**
     * Same two paths as realmSet$activeStaff, for the workingOrderDescription column.
     */
    @Override
    public void realmSet$workingOrderDescription(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.workingOrderDescription, row.R(), true);
            } else {
                row.f().Q(columnInfo.workingOrderDescription, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.workingOrderDescription);
            } else {
                proxyState.g().d(columnInfo.workingOrderDescription, value);
            }
        }
    }

    /**
     * Same two paths as realmSet$activeStaff, for the workingOrderTitle column.
     */
    @Override
    public void realmSet$workingOrderTitle(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.workingOrderTitle, row.R(), true);
            } else {
                row.f().Q(columnInfo.workingOrderTitle, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.workingOrderTitle);
            } else {
                proxyState.g().d(columnInfo.workingOrderTitle, value);
            }
        }
    }

    /**
     * Lists each of the 47 properties as {name:value} inside "WorkingOrderEntry = proxy[...]",
     * separated by commas. Lists print only their type and size and the link only its class name,
     * for example
     * {documents:RealmList<DocumentEntry>[2]},{classificationInfo:ClassificationInfoEntry}.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object returns this fixed text before any column is read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("WorkingOrderEntry = proxy[");
        stringBuilder.append("{id:");
        // Each nullable getter is called twice, once for the null check and once for the value, so
        // each such column is read twice from the row.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{apiState:");
        stringBuilder.append(realmGet$apiState());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customerId:");
        stringBuilder.append(realmGet$customerId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{activeStaff:");
        stringBuilder.append(realmGet$activeStaff() != null ? realmGet$activeStaff() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{preplannedStaff:");
        stringBuilder.append(realmGet$preplannedStaff() != null ? realmGet$preplannedStaff() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{preplannedResources:");
        // Only the size is printed, so a list [4, 9] shows as RealmList<Long>[2] with none of its
        // elements.
        stringBuilder.append("RealmList<Long>[").append(realmGet$preplannedResources().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{task:");
        stringBuilder.append(realmGet$task() != null ? realmGet$task() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scaffoldListNo:");
        stringBuilder.append(realmGet$scaffoldListNo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{color:");
        stringBuilder.append(realmGet$color() != null ? realmGet$color() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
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
        stringBuilder.append("{projectName:");
        stringBuilder.append(realmGet$projectName() != null ? realmGet$projectName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customerName:");
        stringBuilder.append(realmGet$customerName() != null ? realmGet$customerName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workingOrderTitle:");
        stringBuilder.append(realmGet$workingOrderTitle() != null ? realmGet$workingOrderTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{externalWorkingOrderNo:");
        stringBuilder.append(realmGet$externalWorkingOrderNo() != null ? realmGet$externalWorkingOrderNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contactPersonName:");
        stringBuilder.append(realmGet$contactPersonName() != null ? realmGet$contactPersonName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contactPersonMobile:");
        stringBuilder.append(realmGet$contactPersonMobile() != null ? realmGet$contactPersonMobile() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contactPersonPhone:");
        stringBuilder.append(realmGet$contactPersonPhone() != null ? realmGet$contactPersonPhone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startTime:");
        stringBuilder.append(realmGet$startTime() != null ? realmGet$startTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endTime:");
        stringBuilder.append(realmGet$endTime() != null ? realmGet$endTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{persistState:");
        stringBuilder.append(realmGet$persistState());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workingOrderDescription:");
        stringBuilder.append(realmGet$workingOrderDescription() != null ? realmGet$workingOrderDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shortDesc:");
        stringBuilder.append(realmGet$shortDesc() != null ? realmGet$shortDesc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{constructionSiteName:");
        stringBuilder.append(realmGet$constructionSiteName() != null ? realmGet$constructionSiteName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{constructionSiteZip:");
        stringBuilder.append(realmGet$constructionSiteZip() != null ? realmGet$constructionSiteZip() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{constructionSiteCity:");
        stringBuilder.append(realmGet$constructionSiteCity() != null ? realmGet$constructionSiteCity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        stringBuilder.append(realmGet$address() != null ? realmGet$address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customerPhone:");
        stringBuilder.append(realmGet$customerPhone() != null ? realmGet$customerPhone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customerCity:");
        stringBuilder.append(realmGet$customerCity() != null ? realmGet$customerCity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customerZip:");
        stringBuilder.append(realmGet$customerZip() != null ? realmGet$customerZip() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customerAddress:");
        stringBuilder.append(realmGet$customerAddress() != null ? realmGet$customerAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{position:");
        stringBuilder.append(realmGet$position() != null ? realmGet$position() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{classificationInfo:");
        // The linked object is not expanded, so printing cannot recurse into
        // ClassificationInfoEntry.
        stringBuilder.append(realmGet$classificationInfo() != null ? "ClassificationInfoEntry" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{schemaIds:");
        stringBuilder.append("RealmList<Long>[").append(realmGet$schemaIds().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{documents:");
        stringBuilder.append("RealmList<DocumentEntry>[").append(realmGet$documents().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workflowAutomationIds:");
        stringBuilder.append("RealmList<String>[").append(realmGet$workflowAutomationIds().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt() != null ? realmGet$updatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{associatedWorkingOrders:");
        stringBuilder.append("RealmList<String>[").append(realmGet$associatedWorkingOrders().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{plannedTravelTime:");
        stringBuilder.append(realmGet$plannedTravelTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{driverIds:");
        stringBuilder.append("RealmList<Long>[").append(realmGet$driverIds().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastRating:");
        stringBuilder.append(realmGet$lastRating() != null ? realmGet$lastRating() : "null");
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
        // The closing bracket follows the last field with no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Holds one column key per WorkingOrderEntry property, looked up by name from the schema; the
     * proxy accessors and every static write path address columns only through these keys.
     */
    static final class WorkingOrderEntryColumnInfo extends ColumnInfo {
        long id;
        long apiState;
        long customerId;
        long activeStaff;
        long preplannedStaff;
        long preplannedResources;
        long task;
        long scaffoldListNo;
        long color;
        long date;
        long lastSynced;
        long lastMediaSynced;
        long projectName;
        long customerName;
        long workingOrderTitle;
        long externalWorkingOrderNo;
        long contactPersonName;
        long contactPersonMobile;
        long contactPersonPhone;
        long startTime;
        long endTime;
        long persistState;
        long workingOrderDescription;
        long shortDesc;
        long constructionSiteName;
        long constructionSiteZip;
        long constructionSiteCity;
        long address;
        long customerPhone;
        long customerCity;
        long customerZip;
        long customerAddress;
        long position;
        long classificationInfo;
        long schemaIds;
        long documents;
        long workflowAutomationIds;
        long updatedAt;
        long associatedWorkingOrders;
        long plannedTravelTime;
        long driverIds;
        long lastRating;
        long lastCommentPnr;
        long lastCommentName;
        long lastCommentText;
        long lastCommentType;
        long lastCommentTimestamp;

        /**
         * 47 is passed to ColumnInfo, the same count as the fields here and the properties added
         * in createExpectedObjectSchemaInfo.
         */
        WorkingOrderEntryColumnInfo(OsSchemaInfo schemaInfo) {
            super(47);
            // The WorkingOrderEntry entry of the schema is fetched once with b, and each key is
            // then read with b, passing the property name twice and that entry.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("WorkingOrderEntry");
            this.id = b("id", "id", objectSchemaInfo);
            this.apiState = b("apiState", "apiState", objectSchemaInfo);
            this.customerId = b("customerId", "customerId", objectSchemaInfo);
            this.activeStaff = b("activeStaff", "activeStaff", objectSchemaInfo);
            this.preplannedStaff = b("preplannedStaff", "preplannedStaff", objectSchemaInfo);
            this.preplannedResources = b("preplannedResources", "preplannedResources", objectSchemaInfo);
            this.task = b("task", "task", objectSchemaInfo);
            this.scaffoldListNo = b("scaffoldListNo", "scaffoldListNo", objectSchemaInfo);
            this.color = b("color", "color", objectSchemaInfo);
            this.date = b("date", "date", objectSchemaInfo);
            this.lastSynced = b("lastSynced", "lastSynced", objectSchemaInfo);
            this.lastMediaSynced = b("lastMediaSynced", "lastMediaSynced", objectSchemaInfo);
            this.projectName = b("projectName", "projectName", objectSchemaInfo);
            this.customerName = b("customerName", "customerName", objectSchemaInfo);
            this.workingOrderTitle = b("workingOrderTitle", "workingOrderTitle", objectSchemaInfo);
            this.externalWorkingOrderNo = b("externalWorkingOrderNo", "externalWorkingOrderNo", objectSchemaInfo);
            this.contactPersonName = b("contactPersonName", "contactPersonName", objectSchemaInfo);
            this.contactPersonMobile = b("contactPersonMobile", "contactPersonMobile", objectSchemaInfo);
            this.contactPersonPhone = b("contactPersonPhone", "contactPersonPhone", objectSchemaInfo);
            this.startTime = b("startTime", "startTime", objectSchemaInfo);
            this.endTime = b("endTime", "endTime", objectSchemaInfo);
            this.persistState = b("persistState", "persistState", objectSchemaInfo);
            this.workingOrderDescription = b("workingOrderDescription", "workingOrderDescription", objectSchemaInfo);
            this.shortDesc = b("shortDesc", "shortDesc", objectSchemaInfo);
            this.constructionSiteName = b("constructionSiteName", "constructionSiteName", objectSchemaInfo);
            this.constructionSiteZip = b("constructionSiteZip", "constructionSiteZip", objectSchemaInfo);
            this.constructionSiteCity = b("constructionSiteCity", "constructionSiteCity", objectSchemaInfo);
            this.address = b("address", "address", objectSchemaInfo);
            this.customerPhone = b("customerPhone", "customerPhone", objectSchemaInfo);
            this.customerCity = b("customerCity", "customerCity", objectSchemaInfo);
            this.customerZip = b("customerZip", "customerZip", objectSchemaInfo);
            this.customerAddress = b("customerAddress", "customerAddress", objectSchemaInfo);
            this.position = b("position", "position", objectSchemaInfo);
            this.classificationInfo = b("classificationInfo", "classificationInfo", objectSchemaInfo);
            this.schemaIds = b("schemaIds", "schemaIds", objectSchemaInfo);
            this.documents = b("documents", "documents", objectSchemaInfo);
            this.workflowAutomationIds = b("workflowAutomationIds", "workflowAutomationIds", objectSchemaInfo);
            this.updatedAt = b("updatedAt", "updatedAt", objectSchemaInfo);
            this.associatedWorkingOrders = b("associatedWorkingOrders", "associatedWorkingOrders", objectSchemaInfo);
            this.plannedTravelTime = b("plannedTravelTime", "plannedTravelTime", objectSchemaInfo);
            this.driverIds = b("driverIds", "driverIds", objectSchemaInfo);
            this.lastRating = b("lastRating", "lastRating", objectSchemaInfo);
            this.lastCommentPnr = b("lastCommentPnr", "lastCommentPnr", objectSchemaInfo);
            this.lastCommentName = b("lastCommentName", "lastCommentName", objectSchemaInfo);
            this.lastCommentText = b("lastCommentText", "lastCommentText", objectSchemaInfo);
            this.lastCommentType = b("lastCommentType", "lastCommentType", objectSchemaInfo);
            this.lastCommentTimestamp = b("lastCommentTimestamp", "lastCommentTimestamp", objectSchemaInfo);
        }

        /**
         * Copies every key from src to dst field by field. Both arguments are cast to this class,
         * so column info for another model throws ClassCastException; a property added to the
         * class needs its own line here, or dst keeps its old key for it.
         */
        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final WorkingOrderEntryColumnInfo srcInfo = (WorkingOrderEntryColumnInfo) src;
            final WorkingOrderEntryColumnInfo dstInfo = (WorkingOrderEntryColumnInfo) dst;
            dstInfo.id = srcInfo.id;
            dstInfo.apiState = srcInfo.apiState;
            dstInfo.customerId = srcInfo.customerId;
            dstInfo.activeStaff = srcInfo.activeStaff;
            dstInfo.preplannedStaff = srcInfo.preplannedStaff;
            dstInfo.preplannedResources = srcInfo.preplannedResources;
            dstInfo.task = srcInfo.task;
            dstInfo.scaffoldListNo = srcInfo.scaffoldListNo;
            dstInfo.color = srcInfo.color;
            dstInfo.date = srcInfo.date;
            dstInfo.lastSynced = srcInfo.lastSynced;
            dstInfo.lastMediaSynced = srcInfo.lastMediaSynced;
            dstInfo.projectName = srcInfo.projectName;
            dstInfo.customerName = srcInfo.customerName;
            dstInfo.workingOrderTitle = srcInfo.workingOrderTitle;
            dstInfo.externalWorkingOrderNo = srcInfo.externalWorkingOrderNo;
            dstInfo.contactPersonName = srcInfo.contactPersonName;
            dstInfo.contactPersonMobile = srcInfo.contactPersonMobile;
            dstInfo.contactPersonPhone = srcInfo.contactPersonPhone;
            dstInfo.startTime = srcInfo.startTime;
            dstInfo.endTime = srcInfo.endTime;
            dstInfo.persistState = srcInfo.persistState;
            dstInfo.workingOrderDescription = srcInfo.workingOrderDescription;
            dstInfo.shortDesc = srcInfo.shortDesc;
            dstInfo.constructionSiteName = srcInfo.constructionSiteName;
            dstInfo.constructionSiteZip = srcInfo.constructionSiteZip;
            dstInfo.constructionSiteCity = srcInfo.constructionSiteCity;
            dstInfo.address = srcInfo.address;
            dstInfo.customerPhone = srcInfo.customerPhone;
            dstInfo.customerCity = srcInfo.customerCity;
            dstInfo.customerZip = srcInfo.customerZip;
            dstInfo.customerAddress = srcInfo.customerAddress;
            dstInfo.position = srcInfo.position;
            dstInfo.classificationInfo = srcInfo.classificationInfo;
            dstInfo.schemaIds = srcInfo.schemaIds;
            dstInfo.documents = srcInfo.documents;
            dstInfo.workflowAutomationIds = srcInfo.workflowAutomationIds;
            dstInfo.updatedAt = srcInfo.updatedAt;
            dstInfo.associatedWorkingOrders = srcInfo.associatedWorkingOrders;
            dstInfo.plannedTravelTime = srcInfo.plannedTravelTime;
            dstInfo.driverIds = srcInfo.driverIds;
            dstInfo.lastRating = srcInfo.lastRating;
            dstInfo.lastCommentPnr = srcInfo.lastCommentPnr;
            dstInfo.lastCommentName = srcInfo.lastCommentName;
            dstInfo.lastCommentText = srcInfo.lastCommentText;
            dstInfo.lastCommentType = srcInfo.lastCommentType;
            dstInfo.lastCommentTimestamp = srcInfo.lastCommentTimestamp;
        }
    }
}
