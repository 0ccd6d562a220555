/*
 * Maps the ChatRoomEntry model onto a stored table with seven columns: a long primary key id, link
 * lists to ChatRoomMemberEntry and LiveTickerEntry rows, and four strings. A proxy instance reads
 * and writes each field through the Row held by its ProxyState, using the column keys kept in
 * ChatRoomEntryColumnInfo. copyOrUpdate picks update or copy by looking up id. insert and
 * insertOrUpdate write cells through native Table calls and return row keys. createDetachedCopy
 * builds plain copies down to a depth limit. Each path threads a cache keyed by source object, so
 * shared or cyclic links are handled once.
 */
package io.realm;

import de.velnenia.scaffolding.app.database.ChatRoomEntry;
import de.velnenia.scaffolding.app.database.ChatRoomMemberEntry;
import de.velnenia.scaffolding.app.database.LiveTickerEntry;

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
 * Extends ChatRoomEntry so a managed row can stand wherever the model type is expected. Every
 * realmGet$ and realmSet$ override redirects its field to the row instead of a Java field. The
 * static methods serve the copy, insert and detach paths for this type, recursing into the member
 * and ticker proxies for list items.
 */
public class de_velnenia_scaffolding_app_database_ChatRoomEntryRealmProxy extends ChatRoomEntry
    implements RealmObjectProxy {

    /**
     * Holds one long column key per property of the "ChatRoomEntry" object schema, filled by name
     * in the constructor. Every Row, Table, OsList and OsObjectBuilder call in this file takes its
     * column from these fields, so they must describe the same table the row belongs to.
     */
    static final class ChatRoomEntryColumnInfo extends ColumnInfo {
        long idIndex;
        long currentMembersIndex;
        long commentsIndex;
        long nameIndex;
        long relTypeIndex;
        long relKeyIndex;
        long relKey2Index;

        ChatRoomEntryColumnInfo(OsSchemaInfo schemaInfo) {
            // The 7 matches the seven index fields here and the seven properties declared in
            // createExpectedSchemaInfo; all three have to change together when a property is added
            // or removed.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ChatRoomEntry");
            this.idIndex = b("id", "id", objectSchemaInfo);
            this.currentMembersIndex = b("currentMembers", "currentMembers", objectSchemaInfo);
            this.commentsIndex = b("comments", "comments", objectSchemaInfo);
            this.nameIndex = b("name", "name", objectSchemaInfo);
            this.relTypeIndex = b("relType", "relType", objectSchemaInfo);
            this.relKeyIndex = b("relKey", "relKey", objectSchemaInfo);
            this.relKey2Index = b("relKey2", "relKey2", objectSchemaInfo);
        }

        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final ChatRoomEntryColumnInfo srcInfo = (ChatRoomEntryColumnInfo) src;
            final ChatRoomEntryColumnInfo dstInfo = (ChatRoomEntryColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.currentMembersIndex = srcInfo.currentMembersIndex;
            dstInfo.commentsIndex = srcInfo.commentsIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.relTypeIndex = srcInfo.relTypeIndex;
            dstInfo.relKeyIndex = srcInfo.relKeyIndex;
            dstInfo.relKey2Index = srcInfo.relKey2Index;
        }
    }

    public static final class ClassNameHelper {}

    /**
     * Built once when the class loads and shared; getSchemaInfo returns this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedSchemaInfo = createExpectedSchemaInfo();
    /**
     * Stays null until b() runs. b() returns at once when it is already set, so the state is
     * filled only once per proxy.
     */
    private ProxyState<ChatRoomEntry> proxyState;
    private ChatRoomEntryColumnInfo columnInfo;
    /**
     * Lazily created wrappers returned by the list getters; once built, the same RealmList
     * instance is handed out on later calls. The setters write through a fresh OsList and never
     * touch these fields.
     */
    private RealmList<ChatRoomMemberEntry> currentMembersList;
    private RealmList<LiveTickerEntry> commentsList;

    de_velnenia_scaffolding_app_database_ChatRoomEntryRealmProxy() {
        proxyState.p();
    }

    @Override
    public void b() {
        if (proxyState != null) {
            return;
        }
        // newProxyInstance and copyOrUpdate call g() on this same context with a realm, a row and
        // column info right before constructing a proxy, and a() right after. The cast needs the
        // context's column info to be ChatRoomEntryColumnInfo.
        final BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.K.get();
        columnInfo = (ChatRoomEntryColumnInfo) realmObjectContext.c();
        // From here on, every accessor reaches the owning realm through proxyState.f() and the row
        // through proxyState.g(); where the code stores them, f() is typed BaseRealm and g() is
        // typed Row.
        proxyState = new ProxyState<ChatRoomEntry>(this);
        proxyState.r(realmObjectContext.e());
        proxyState.s(realmObjectContext.f());
        proxyState.o(realmObjectContext.b());
        proxyState.q(realmObjectContext.d());
    }

    @Override
    public ProxyState<?> c() {
        return proxyState;
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$id() {
        // Every getter and every setter that writes to the row calls h() on proxyState.f() before
        // touching the row; keep that call first in any new accessor so all of them behave alike.
        proxyState.f().h();
        return proxyState.g().p(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(long value) {
        // When proxyState.i() is true, the write is dropped with no effect. Otherwise the method
        // always throws after h(). So id can only be given when the row is made: through C0 in
        // copy and update, or through createRowWithPrimaryKey in the insert methods.
        if (proxyState.i()) {
            // Primary Key
            return;
        }
        proxyState.f().h();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<ChatRoomMemberEntry> realmGet$currentMembers() {
        proxyState.f().h();
        // use the cached value if available
        if (currentMembersList != null) {
            return currentMembersList;
        } else {
            // The first call wraps the stored list column together with the realm from
            // proxyState.f(); later calls return that wrapper.
            OsList osList = proxyState.g().s(columnInfo.currentMembersIndex);
            currentMembersList = new RealmList<ChatRoomMemberEntry>(ChatRoomMemberEntry.class, osList, proxyState.f());
            return currentMembersList;
        }
    }

    @Override
    public void realmSet$currentMembers(RealmList<ChatRoomMemberEntry> value) {
        // In the i() branch the assignment is skipped unless d() is true and "currentMembers" is
        // not in e(); only then does it go on to write the links.
        if (proxyState.i()) {
            if (!proxyState.d() || proxyState.e().contains("currentMembers")) {
                return;
            }
            // A list that is not managed is rebuilt. Null items and managed items are kept as they
            // are, and each other item is replaced by the result of realm.G0(item). The caller's
            // list is only read, never changed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.f();
                final RealmList<ChatRoomMemberEntry> original = value;
                value = new RealmList<ChatRoomMemberEntry>();
                for (ChatRoomMemberEntry item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.G0(item));
                    }
                }
            }
        }

        proxyState.f().h();
        OsList osList = proxyState.g().s(columnInfo.currentMembersIndex);
        // Sizes pick the write route. When the new list has as many items as osList.d0() reports,
        // each position i is written with a0(i, key). Otherwise N() is called and each key is
        // passed to m() in order. Example: a stored count of 3 and a new list of 3 gives a0 at 0,
        // 1 and 2; a new list of 2 gives N() and then two m() calls.
        if (value != null && value.size() == osList.d0()) {
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                // proxyState.c(linkedObject) runs on each item before its key is read. The cast to
                // RealmObjectProxy needs every item to be a proxy by this point. The key written
                // is R() of the item's own row.
                this.proxyState.c(linkedObject);
                osList.a0(i, ((RealmObjectProxy) linkedObject).c().g().R());
            }
        } else {
            osList.N();
            // A null value fails the size test above, so it reaches here after N() and writes
            // nothing more.
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                this.proxyState.c(linkedObject);
                osList.m(((RealmObjectProxy) linkedObject).c().g().R());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<LiveTickerEntry> realmGet$comments() {
        proxyState.f().h();
        // use the cached value if available
        if (commentsList != null) {
            return commentsList;
        } else {
            // Same lazy wrapping as currentMembers, for the column holding LiveTickerEntry links.
            OsList osList = proxyState.g().s(columnInfo.commentsIndex);
            commentsList = new RealmList<LiveTickerEntry>(LiveTickerEntry.class, osList, proxyState.f());
            return commentsList;
        }
    }

    @Override
    public void realmSet$comments(RealmList<LiveTickerEntry> value) {
        // Follows the currentMembers setter step for step. The i() gate checks the name
        // "comments", an unmanaged list is rebuilt through realm.G0, and the a0 or N()/m() route
        // is picked by comparing sizes.
        if (proxyState.i()) {
            if (!proxyState.d() || proxyState.e().contains("comments")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.f();
                final RealmList<LiveTickerEntry> original = value;
                value = new RealmList<LiveTickerEntry>();
                for (LiveTickerEntry item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.G0(item));
                    }
                }
            }
        }

        proxyState.f().h();
        OsList osList = proxyState.g().s(columnInfo.commentsIndex);
        // Same size comparison as for currentMembers. For example, 2 stored comments and 5 new
        // ones take the N()/m() route with five m() calls.
        if (value != null && value.size() == osList.d0()) {
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                this.proxyState.c(linkedObject);
                osList.a0(i, ((RealmObjectProxy) linkedObject).c().g().R());
            }
        } else {
            osList.N();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                this.proxyState.c(linkedObject);
                osList.m(((RealmObjectProxy) linkedObject).c().g().R());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.f().h();
        // The result can be null, since the setter below and insertOrUpdate can store null here.
        // copy passes it on to P0, and toString prints it as "null".
        return (java.lang.String) proxyState.g().K(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        // Managed rows have two write routes. In the i() branch, skipped when d() is false, the
        // value goes through the row's table: P for null, Q for text, with the row key R() and
        // true as last argument. Otherwise h() runs first, and the row itself takes C for null or
        // d for text.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.nameIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.nameIndex, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.nameIndex);
            } else {
                proxyState.g().d(columnInfo.nameIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$relType() {
        proxyState.f().h();
        // Reads relType the same way name is read, through its own cached column key.
        return (java.lang.String) proxyState.g().K(columnInfo.relTypeIndex);
    }

    @Override
    public void realmSet$relType(String value) {
        // Same two write routes as realmSet$name, aimed at the relType column.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.relTypeIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.relTypeIndex, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.relTypeIndex);
            } else {
                proxyState.g().d(columnInfo.relTypeIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$relKey() {
        proxyState.f().h();
        // Reads relKey with its own cached column key; null passes through unchanged.
        return (java.lang.String) proxyState.g().K(columnInfo.relKeyIndex);
    }

    @Override
    public void realmSet$relKey(String value) {
        // Same two write routes as realmSet$name, aimed at the relKey column.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.relKeyIndex, row.R(), true);
            } else {
                row.f().Q(columnInfo.relKeyIndex, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.relKeyIndex);
            } else {
                proxyState.g().d(columnInfo.relKeyIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$relKey2() {
        proxyState.f().h();
        // Reads relKey2 with its own cached column key; null passes through unchanged.
        return (java.lang.String) proxyState.g().K(columnInfo.relKey2Index);
    }

    @Override
    public void realmSet$relKey2(String value) {
        // Same two write routes as realmSet$name, aimed at the relKey2 column.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.relKey2Index, row.R(), true);
            } else {
                row.f().Q(columnInfo.relKey2Index, row.R(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().C(columnInfo.relKey2Index);
            } else {
                proxyState.g().d(columnInfo.relKey2Index, value);
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedSchemaInfo() {
        // Declares the seven properties in the same order and under the same names that
        // ChatRoomEntryColumnInfo passes to b(). id is the only INTEGER, the two LIST entries name
        // their target classes, and the four STRING entries share the same flags. Any property
        // change must be mirrored in the column info, its copy method and each static writer
        // below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ChatRoomEntry", false, 7, 0);
        builder.c("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.b("", "currentMembers", RealmFieldType.LIST, "ChatRoomMemberEntry");
        builder.b("", "comments", RealmFieldType.LIST, "LiveTickerEntry");
        builder.c("", "name", RealmFieldType.STRING, false, false, false);
        builder.c("", "relType", RealmFieldType.STRING, false, false, false);
        builder.c("", "relKey", RealmFieldType.STRING, false, false, false);
        builder.c("", "relKey2", RealmFieldType.STRING, false, false, false);
        return builder.e();
    }

    /**
     * Returns the cached expectedSchemaInfo rather than building a new one.
     */
    public static OsObjectSchemaInfo getSchemaInfo() {
        return expectedSchemaInfo;
    }

    /**
     * Unlike getSchemaInfo, builds a fresh ChatRoomEntryColumnInfo against the given schema on
     * each call.
     */
    public static ChatRoomEntryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ChatRoomEntryColumnInfo(schemaInfo);
    }

    public static ChatRoomEntry copyOrUpdate(Realm realm, ChatRoomEntryColumnInfo columnInfo, ChatRoomEntry object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy already attached to a realm is checked first. A different C value raises
        // IllegalArgumentException. A matching path means the object is already stored here, so it
        // is returned unchanged. Frozen objects, and proxies whose f() is null, fall through and
        // are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.c().f() != null) {
                final BaseRealm otherRealm = realmObjectProxy.c().f();
                if (otherRealm.C != realm.C) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        // A hit means this object was already copied or updated earlier in the same operation, for
        // instance when it is reached twice through member or comment links, so that result is
        // reused.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ChatRoomEntry) cachedRealmObject;
        }

        ChatRoomEntry realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.g1(ChatRoomEntry.class);
            long pkColumnKey = columnInfo.idIndex;
            // Looks up the row whose id column equals the object's id. -1 means there is no such
            // row, which turns the update into a plain copy.
            long rowIndex = table.h(pkColumnKey, object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The proxy for the found row is built between g() and a(); the finally makes
                    // a() run even if construction throws. It is cached before update runs, so
                    // links that lead back here resolve to it.
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new de_velnenia_scaffolding_app_database_ChatRoomEntryRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // copy gets the caller's original update flag, not canUpdate. Example: update is true and
        // id 42 is absent, so canUpdate becomes false and copy runs. Linked members and comments
        // are still sent through copyOrUpdate with true and may update their own rows.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static ChatRoomEntry copy(Realm realm, ChatRoomEntryColumnInfo columnInfo, ChatRoomEntry newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the earlier copy when this source object was already handled in the same
        // operation.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ChatRoomEntry) cachedRealmObject;
        }

        Table table = realm.g1(ChatRoomEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Scalar columns are staged in the builder first; the two list columns are filled only
        // after the row exists.
        builder.C0(columnInfo.idIndex, newObject.realmGet$id());
        builder.P0(columnInfo.nameIndex, newObject.realmGet$name());
        builder.P0(columnInfo.relTypeIndex, newObject.realmGet$relType());
        builder.P0(columnInfo.relKeyIndex, newObject.realmGet$relKey());
        builder.P0(columnInfo.relKey2Index, newObject.realmGet$relKey2());

        // T0() yields the row that newProxyInstance wraps. The proxy is cached before the lists
        // are walked, so a link cycle that leads back to newObject reuses it instead of recursing.
        de_velnenia_scaffolding_app_database_ChatRoomEntryRealmProxy realmObjectCopy = newProxyInstance(realm, builder.T0());
        cache.put(newObject, realmObjectCopy);

        RealmList<ChatRoomMemberEntry> currentMembersList = newObject.realmGet$currentMembers();
        // A null source list leaves the new row's list untouched. A non-null one clears the target
        // and appends each item in source order. Cached copies are reused, and the rest go to
        // ChatRoomMemberEntry's copyOrUpdate with the same update flag and cache.
        if (currentMembersList != null) {
            RealmList<ChatRoomMemberEntry> currentMembersRealmList = realmObjectCopy.realmGet$currentMembers();
            currentMembersRealmList.clear();
            for (int i = 0; i < currentMembersList.size(); i++) {
                ChatRoomMemberEntry currentMembersItem = currentMembersList.get(i);
                ChatRoomMemberEntry cachecurrentMembers = (ChatRoomMemberEntry) cache.get(currentMembersItem);
                if (cachecurrentMembers != null) {
                    currentMembersRealmList.add(cachecurrentMembers);
                } else {
                    currentMembersRealmList.add(de_velnenia_scaffolding_app_database_ChatRoomMemberEntryRealmProxy.copyOrUpdate(realm, (de_velnenia_scaffolding_app_database_ChatRoomMemberEntryRealmProxy.ChatRoomMemberEntryColumnInfo) realm.A().i(ChatRoomMemberEntry.class), currentMembersItem, update, cache, flags));
                }
            }
        }

        RealmList<LiveTickerEntry> commentsList = newObject.realmGet$comments();
        // Same pattern for comments, sending uncached items to LiveTickerEntry's copyOrUpdate.
        if (commentsList != null) {
            RealmList<LiveTickerEntry> commentsRealmList = realmObjectCopy.realmGet$comments();
            commentsRealmList.clear();
            for (int i = 0; i < commentsList.size(); i++) {
                LiveTickerEntry commentsItem = commentsList.get(i);
                LiveTickerEntry cachecomments = (LiveTickerEntry) cache.get(commentsItem);
                if (cachecomments != null) {
                    commentsRealmList.add(cachecomments);
                } else {
                    commentsRealmList.add(de_velnenia_scaffolding_app_database_LiveTickerEntryRealmProxy.copyOrUpdate(realm, (de_velnenia_scaffolding_app_database_LiveTickerEntryRealmProxy.LiveTickerEntryColumnInfo) realm.A().i(LiveTickerEntry.class), commentsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    public static long insert(Realm realm, ChatRoomEntry object, Map<RealmModel,Long> cache) {
        // A live proxy already in a realm with this path is not written again; its own row key R()
        // is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.c().f() != null && realmObjectProxy.c().f().getPath().equals(realm.getPath())) {
                return realmObjectProxy.c().g().R();
            }
        }
        Table table = realm.g1(ChatRoomEntry.class);
        long tableNativePtr = table.getNativePtr();
        ChatRoomEntryColumnInfo columnInfo = (ChatRoomEntryColumnInfo) realm.A().i(ChatRoomEntry.class);
        long pkColumnKey = columnInfo.idIndex;
        long rowIndex = -1L;
        Long primaryKeyValue = object.realmGet$id();
        // Looks up an existing row by id. -1 means none, so a new row is created carrying that id.
        // When a row is found, Table.S receives the id and no new row is made.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
        } else {
            Table.S(primaryKeyValue);
        }
        // The row key is cached before the lists are walked, so a member or comment that links
        // back to this object gets this key instead of being inserted again.
        cache.put(object, rowIndex);
        RealmList<ChatRoomMemberEntry> currentMembersList = object.realmGet$currentMembers();
        // Items are appended in source order with m(). Each key comes from the cache, or from
        // inserting the item through ChatRoomMemberEntry's insert with the same cache. A null list
        // writes nothing.
        if (currentMembersList != null) {
            OsList currentMembersOsList = new OsList(table.x(rowIndex), columnInfo.currentMembersIndex);
            for (ChatRoomMemberEntry currentMembersItem : currentMembersList) {
                Long cacheItemIndexcurrentMembers = cache.get(currentMembersItem);
                if (cacheItemIndexcurrentMembers == null) {
                    cacheItemIndexcurrentMembers = de_velnenia_scaffolding_app_database_ChatRoomMemberEntryRealmProxy.insert(realm, currentMembersItem, cache);
                }
                currentMembersOsList.m(cacheItemIndexcurrentMembers);
            }
        }

        RealmList<LiveTickerEntry> commentsList = object.realmGet$comments();
        // Same handling for comments, with uncached items inserted through LiveTickerEntry's
        // insert.
        if (commentsList != null) {
            OsList commentsOsList = new OsList(table.x(rowIndex), columnInfo.commentsIndex);
            for (LiveTickerEntry commentsItem : commentsList) {
                Long cacheItemIndexcomments = cache.get(commentsItem);
                if (cacheItemIndexcomments == null) {
                    cacheItemIndexcomments = de_velnenia_scaffolding_app_database_LiveTickerEntryRealmProxy.insert(realm, commentsItem, cache);
                }
                commentsOsList.m(cacheItemIndexcomments);
            }
        }

        String realmGet$name = object.realmGet$name();
        // Only non-null strings are written; a null field leaves the cell as it is. insertOrUpdate
        // differs here, since it writes null explicitly.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }

        String realmGet$relType = object.realmGet$relType();
        if (realmGet$relType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.relTypeIndex, rowIndex, realmGet$relType, false);
        }

        String realmGet$relKey = object.realmGet$relKey();
        if (realmGet$relKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.relKeyIndex, rowIndex, realmGet$relKey, false);
        }

        String realmGet$relKey2 = object.realmGet$relKey2();
        if (realmGet$relKey2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.relKey2Index, rowIndex, realmGet$relKey2, false);
        }
        // The returned value is the row key, the same long that was stored in the cache for this
        // object.
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Table, native pointer and column info are resolved once for the whole batch. Each
        // element must be a ChatRoomEntry, or the cast throws ClassCastException.
        Table table = realm.g1(ChatRoomEntry.class);
        long tableNativePtr = table.getNativePtr();
        ChatRoomEntryColumnInfo columnInfo = (ChatRoomEntryColumnInfo) realm.A().i(ChatRoomEntry.class);
        long pkColumnKey = columnInfo.idIndex;
        while (objects.hasNext()) {
            ChatRoomEntry object = (ChatRoomEntry) objects.next();
            // Objects already handled are skipped, whether in this batch or through links from an
            // earlier element.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                if (realmObjectProxy.c().f() != null && realmObjectProxy.c().f().getPath().equals(realm.getPath())) {
                    // Live proxies already in this realm are only recorded in the cache with their
                    // row key, so links from later elements resolve to them.
                    cache.put(object, realmObjectProxy.c().g().R());
                    continue;
                }
            }
            // From here, each element gets the same lookup, caching, list and string writes as the
            // single-object insert.
            long rowIndex = -1L;
            Long primaryKeyValue = object.realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
            } else {
                Table.S(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            RealmList<ChatRoomMemberEntry> currentMembersList = object.realmGet$currentMembers();
            if (currentMembersList != null) {
                OsList currentMembersOsList = new OsList(table.x(rowIndex), columnInfo.currentMembersIndex);
                for (ChatRoomMemberEntry currentMembersItem : currentMembersList) {
                    Long cacheItemIndexcurrentMembers = cache.get(currentMembersItem);
                    if (cacheItemIndexcurrentMembers == null) {
                        cacheItemIndexcurrentMembers = de_velnenia_scaffolding_app_database_ChatRoomMemberEntryRealmProxy.insert(realm, currentMembersItem, cache);
                    }
                    currentMembersOsList.m(cacheItemIndexcurrentMembers);
                }
            }

            RealmList<LiveTickerEntry> commentsList = object.realmGet$comments();
            if (commentsList != null) {
                OsList commentsOsList = new OsList(table.x(rowIndex), columnInfo.commentsIndex);
                for (LiveTickerEntry commentsItem : commentsList) {
                    Long cacheItemIndexcomments = cache.get(commentsItem);
                    if (cacheItemIndexcomments == null) {
                        cacheItemIndexcomments = de_velnenia_scaffolding_app_database_LiveTickerEntryRealmProxy.insert(realm, commentsItem, cache);
                    }
                    commentsOsList.m(cacheItemIndexcomments);
                }
            }

            String realmGet$name = object.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            }

            String realmGet$relType = object.realmGet$relType();
            if (realmGet$relType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.relTypeIndex, rowIndex, realmGet$relType, false);
            }

            String realmGet$relKey = object.realmGet$relKey();
            if (realmGet$relKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.relKeyIndex, rowIndex, realmGet$relKey, false);
            }

            String realmGet$relKey2 = object.realmGet$relKey2();
            if (realmGet$relKey2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.relKey2Index, rowIndex, realmGet$relKey2, false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, ChatRoomEntry object, Map<RealmModel,Long> cache) {
        // Same early return as insert for live proxies already stored at this path.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.c().f() != null && realmObjectProxy.c().f().getPath().equals(realm.getPath())) {
                return realmObjectProxy.c().g().R();
            }
        }
        Table table = realm.g1(ChatRoomEntry.class);
        long tableNativePtr = table.getNativePtr();
        ChatRoomEntryColumnInfo columnInfo = (ChatRoomEntryColumnInfo) realm.A().i(ChatRoomEntry.class);
        long pkColumnKey = columnInfo.idIndex;
        long rowIndex = -1L;
        Long primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
        }
        // A found row is reused here: no new row is made and Table.S is not called, so the writes
        // below overwrite its cells.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
        }
        cache.put(object, rowIndex);
        // The stored list is opened even when the object's list is null, because a null list must
        // empty it. That case fails the size test, so N() runs and nothing is appended.
        OsList currentMembersOsList = new OsList(table.x(rowIndex), columnInfo.currentMembersIndex);
        RealmList<ChatRoomMemberEntry> currentMembersList = object.realmGet$currentMembers();
        if (currentMembersList != null && currentMembersList.size() == currentMembersOsList.d0()) {
            int objects = currentMembersList.size();
            for (int i = 0; i < objects; i++) {
                ChatRoomMemberEntry currentMembersItem = currentMembersList.get(i);
                Long cacheItemIndexcurrentMembers = cache.get(currentMembersItem);
                if (cacheItemIndexcurrentMembers == null) {
                    // Children are written with their own insertOrUpdate, sharing this cache, so a
                    // child met twice is written once.
                    cacheItemIndexcurrentMembers = de_velnenia_scaffolding_app_database_ChatRoomMemberEntryRealmProxy.insertOrUpdate(realm, currentMembersItem, cache);
                }
                currentMembersOsList.a0(i, cacheItemIndexcurrentMembers);
            }
        } else {
            currentMembersOsList.N();
            if (currentMembersList != null) {
                for (ChatRoomMemberEntry currentMembersItem : currentMembersList) {
                    Long cacheItemIndexcurrentMembers = cache.get(currentMembersItem);
                    if (cacheItemIndexcurrentMembers == null) {
                        cacheItemIndexcurrentMembers = de_velnenia_scaffolding_app_database_ChatRoomMemberEntryRealmProxy.insertOrUpdate(realm, currentMembersItem, cache);
                    }
                    currentMembersOsList.m(cacheItemIndexcurrentMembers);
                }
            }
        }

        // Same size-based choice for comments. Example: 2 stored links and 5 new items take N()
        // and then five m() calls, while 2 and 2 take a0 at positions 0 and 1.
        OsList commentsOsList = new OsList(table.x(rowIndex), columnInfo.commentsIndex);
        RealmList<LiveTickerEntry> commentsList = object.realmGet$comments();
        if (commentsList != null && commentsList.size() == commentsOsList.d0()) {
            int objects = commentsList.size();
            for (int i = 0; i < objects; i++) {
                LiveTickerEntry commentsItem = commentsList.get(i);
                Long cacheItemIndexcomments = cache.get(commentsItem);
                if (cacheItemIndexcomments == null) {
                    cacheItemIndexcomments = de_velnenia_scaffolding_app_database_LiveTickerEntryRealmProxy.insertOrUpdate(realm, commentsItem, cache);
                }
                commentsOsList.a0(i, cacheItemIndexcomments);
            }
        } else {
            commentsOsList.N();
            if (commentsList != null) {
                for (LiveTickerEntry commentsItem : commentsList) {
                    Long cacheItemIndexcomments = cache.get(commentsItem);
                    if (cacheItemIndexcomments == null) {
                        cacheItemIndexcomments = de_velnenia_scaffolding_app_database_LiveTickerEntryRealmProxy.insertOrUpdate(realm, commentsItem, cache);
                    }
                    commentsOsList.m(cacheItemIndexcomments);
                }
            }
        }

        String realmGet$name = object.realmGet$name();
        // Every string column is written, null included, so afterwards the row's cells match the
        // object. Example: a stored name "a" and an object name of null leave the name cell null.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }

        String realmGet$relType = object.realmGet$relType();
        if (realmGet$relType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.relTypeIndex, rowIndex, realmGet$relType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.relTypeIndex, rowIndex, false);
        }

        String realmGet$relKey = object.realmGet$relKey();
        if (realmGet$relKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.relKeyIndex, rowIndex, realmGet$relKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.relKeyIndex, rowIndex, false);
        }

        String realmGet$relKey2 = object.realmGet$relKey2();
        if (realmGet$relKey2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.relKey2Index, rowIndex, realmGet$relKey2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.relKey2Index, rowIndex, false);
        }
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Batch form of insertOrUpdate. Setup happens once. Then each element gets the cache skip,
        // the early recording of live proxies from this path, and the same writes as the single
        // version.
        Table table = realm.g1(ChatRoomEntry.class);
        long tableNativePtr = table.getNativePtr();
        ChatRoomEntryColumnInfo columnInfo = (ChatRoomEntryColumnInfo) realm.A().i(ChatRoomEntry.class);
        long pkColumnKey = columnInfo.idIndex;
        while (objects.hasNext()) {
            ChatRoomEntry object = (ChatRoomEntry) objects.next();
            // Elements already handled in this batch, or through an earlier element's links, are
            // skipped.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                if (realmObjectProxy.c().f() != null && realmObjectProxy.c().f().getPath().equals(realm.getPath())) {
                    cache.put(object, realmObjectProxy.c().g().R());
                    continue;
                }
            }
            long rowIndex = -1L;
            Long primaryKeyValue = object.realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
            }
            // A found row is reused, as in the single version.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
            }
            cache.put(object, rowIndex);
            // Always opened so a null or resized member list can replace the stored links.
            OsList currentMembersOsList = new OsList(table.x(rowIndex), columnInfo.currentMembersIndex);
            RealmList<ChatRoomMemberEntry> currentMembersList = object.realmGet$currentMembers();
            if (currentMembersList != null && currentMembersList.size() == currentMembersOsList.d0()) {
                int objectsSize = currentMembersList.size();
                for (int i = 0; i < objectsSize; i++) {
                    ChatRoomMemberEntry currentMembersItem = currentMembersList.get(i);
                    Long cacheItemIndexcurrentMembers = cache.get(currentMembersItem);
                    if (cacheItemIndexcurrentMembers == null) {
                        cacheItemIndexcurrentMembers = de_velnenia_scaffolding_app_database_ChatRoomMemberEntryRealmProxy.insertOrUpdate(realm, currentMembersItem, cache);
                    }
                    currentMembersOsList.a0(i, cacheItemIndexcurrentMembers);
                }
            } else {
                currentMembersOsList.N();
                if (currentMembersList != null) {
                    for (ChatRoomMemberEntry currentMembersItem : currentMembersList) {
                        Long cacheItemIndexcurrentMembers = cache.get(currentMembersItem);
                        if (cacheItemIndexcurrentMembers == null) {
                            cacheItemIndexcurrentMembers = de_velnenia_scaffolding_app_database_ChatRoomMemberEntryRealmProxy.insertOrUpdate(realm, currentMembersItem, cache);
                        }
                        currentMembersOsList.m(cacheItemIndexcurrentMembers);
                    }
                }
            }

            // Comment links follow the same in-place or rebuild rule as the member links.
            OsList commentsOsList = new OsList(table.x(rowIndex), columnInfo.commentsIndex);
            RealmList<LiveTickerEntry> commentsList = object.realmGet$comments();
            if (commentsList != null && commentsList.size() == commentsOsList.d0()) {
                int objectsSize = commentsList.size();
                for (int i = 0; i < objectsSize; i++) {
                    LiveTickerEntry commentsItem = commentsList.get(i);
                    Long cacheItemIndexcomments = cache.get(commentsItem);
                    if (cacheItemIndexcomments == null) {
                        cacheItemIndexcomments = de_velnenia_scaffolding_app_database_LiveTickerEntryRealmProxy.insertOrUpdate(realm, commentsItem, cache);
                    }
                    commentsOsList.a0(i, cacheItemIndexcomments);
                }
            } else {
                commentsOsList.N();
                if (commentsList != null) {
                    for (LiveTickerEntry commentsItem : commentsList) {
                        Long cacheItemIndexcomments = cache.get(commentsItem);
                        if (cacheItemIndexcomments == null) {
                            cacheItemIndexcomments = de_velnenia_scaffolding_app_database_LiveTickerEntryRealmProxy.insertOrUpdate(realm, commentsItem, cache);
                        }
                        commentsOsList.m(cacheItemIndexcomments);
                    }
                }
            }

            String realmGet$name = object.realmGet$name();
            // Null strings are written as null, so stale values in a reused row do not survive.
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
            }

            String realmGet$relType = object.realmGet$relType();
            if (realmGet$relType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.relTypeIndex, rowIndex, realmGet$relType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.relTypeIndex, rowIndex, false);
            }

            String realmGet$relKey = object.realmGet$relKey();
            if (realmGet$relKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.relKeyIndex, rowIndex, realmGet$relKey, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.relKeyIndex, rowIndex, false);
            }

            String realmGet$relKey2 = object.realmGet$relKey2();
            if (realmGet$relKey2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.relKey2Index, rowIndex, realmGet$relKey2, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.relKey2Index, rowIndex, false);
            }
        }
    }

    public static ChatRoomEntry createDetachedCopy(ChatRoomEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null past the depth limit or for a null input; depth grows by one for each list
        // hop below.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ChatRoomEntry unmanagedObject;
        // Each source object maps to one plain copy, stored together with the depth at which it
        // was filled.
        if (cachedObject == null) {
            unmanagedObject = new ChatRoomEntry();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy already filled at the same or a shallower depth is returned as it is. A copy
            // first reached deeper is refilled from this shallower depth, so its lists can reach
            // further. Example: with maxDepth 1, an object first met at depth 1 got null lists.
            // Met again at depth 0, its recorded 1 is above 0, so it is refilled with member and
            // comment lists.
            if (currentDepth >= cachedObject.a) {
                return (ChatRoomEntry) cachedObject.b;
            }
            unmanagedObject = (ChatRoomEntry) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).c().f();
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        // At maxDepth both lists are set to null rather than empty; below it, each item is
        // detached one level deeper.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$currentMembers(null);
        } else {
            RealmList<ChatRoomMemberEntry> managedcurrentMembersList = realmObject.realmGet$currentMembers();
            RealmList<ChatRoomMemberEntry> unmanagedcurrentMembersList = new RealmList<ChatRoomMemberEntry>();
            // The empty list is attached before it is filled, so a cycle that returns here through
            // the cache already finds the list on the copy.
            unmanagedObject.realmSet$currentMembers(unmanagedcurrentMembersList);
            int nextDepth = currentDepth + 1;
            int size = managedcurrentMembersList.size();
            for (int i = 0; i < size; i++) {
                ChatRoomMemberEntry item = de_velnenia_scaffolding_app_database_ChatRoomMemberEntryRealmProxy.createDetachedCopy(managedcurrentMembersList.get(i), nextDepth, maxDepth, cache);
                unmanagedcurrentMembersList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$comments(null);
        } else {
            RealmList<LiveTickerEntry> managedcommentsList = realmObject.realmGet$comments();
            RealmList<LiveTickerEntry> unmanagedcommentsList = new RealmList<LiveTickerEntry>();
            unmanagedObject.realmSet$comments(unmanagedcommentsList);
            int nextDepth = currentDepth + 1;
            int size = managedcommentsList.size();
            for (int i = 0; i < size; i++) {
                LiveTickerEntry item = de_velnenia_scaffolding_app_database_LiveTickerEntryRealmProxy.createDetachedCopy(managedcommentsList.get(i), nextDepth, maxDepth, cache);
                unmanagedcommentsList.add(item);
            }
        }
        // Strings are copied last and exactly as read, null included.
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$relType(realmObject.realmGet$relType());
        unmanagedObject.realmSet$relKey(realmObject.realmGet$relKey());
        unmanagedObject.realmSet$relKey2(realmObject.realmGet$relKey2());
        return unmanagedObject;
    }

    static de_velnenia_scaffolding_app_database_ChatRoomEntryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Construction is bracketed by g() and a() on the shared context; b() reads its values
        // back from this same context object.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        objectContext.g(realm, row, realm.A().i(ChatRoomEntry.class), false, Collections.<String> emptyList());
        de_velnenia_scaffolding_app_database_ChatRoomEntryRealmProxy proxyObject = new de_velnenia_scaffolding_app_database_ChatRoomEntryRealmProxy();
        objectContext.a();
        return proxyObject;
    }

    static ChatRoomEntry update(Realm realm, ChatRoomEntryColumnInfo columnInfo, ChatRoomEntry realmObject, ChatRoomEntry newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Stages every column of the existing row in one builder: id, both lists and the four
        // strings. V0() is called only once all of them are staged.
        Table table = realm.g1(ChatRoomEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.C0(columnInfo.idIndex, newObject.realmGet$id());
        RealmList<ChatRoomMemberEntry> currentMembersList = newObject.realmGet$currentMembers();
        // A null source list is staged as an empty list, so an update clears the stored links
        // rather than keeping them. Items are reused from the cache or passed to the child
        // copyOrUpdate with update forced to true.
        if (currentMembersList != null) {
            RealmList<ChatRoomMemberEntry> currentMembersManagedCopy = new RealmList<ChatRoomMemberEntry>();
            for (int i = 0; i < currentMembersList.size(); i++) {
                ChatRoomMemberEntry currentMembersItem = currentMembersList.get(i);
                ChatRoomMemberEntry cachecurrentMembers = (ChatRoomMemberEntry) cache.get(currentMembersItem);
                if (cachecurrentMembers != null) {
                    currentMembersManagedCopy.add(cachecurrentMembers);
                } else {
                    currentMembersManagedCopy.add(de_velnenia_scaffolding_app_database_ChatRoomMemberEntryRealmProxy.copyOrUpdate(realm, (de_velnenia_scaffolding_app_database_ChatRoomMemberEntryRealmProxy.ChatRoomMemberEntryColumnInfo) realm.A().i(ChatRoomMemberEntry.class), currentMembersItem, true, cache, flags));
                }
            }
            builder.N0(columnInfo.currentMembersIndex, currentMembersManagedCopy);
        } else {
            builder.N0(columnInfo.currentMembersIndex, new RealmList<ChatRoomMemberEntry>());
        }
        RealmList<LiveTickerEntry> commentsList = newObject.realmGet$comments();
        // Same rule for comments: null becomes an empty list, and uncached items go through
        // LiveTickerEntry's copyOrUpdate with true.
        if (commentsList != null) {
            RealmList<LiveTickerEntry> commentsManagedCopy = new RealmList<LiveTickerEntry>();
            for (int i = 0; i < commentsList.size(); i++) {
                LiveTickerEntry commentsItem = commentsList.get(i);
                LiveTickerEntry cachecomments = (LiveTickerEntry) cache.get(commentsItem);
                if (cachecomments != null) {
                    commentsManagedCopy.add(cachecomments);
                } else {
                    commentsManagedCopy.add(de_velnenia_scaffolding_app_database_LiveTickerEntryRealmProxy.copyOrUpdate(realm, (de_velnenia_scaffolding_app_database_LiveTickerEntryRealmProxy.LiveTickerEntryColumnInfo) realm.A().i(LiveTickerEntry.class), commentsItem, true, cache, flags));
                }
            }
            builder.N0(columnInfo.commentsIndex, commentsManagedCopy);
        } else {
            builder.N0(columnInfo.commentsIndex, new RealmList<LiveTickerEntry>());
        }
        builder.P0(columnInfo.nameIndex, newObject.realmGet$name());
        builder.P0(columnInfo.relTypeIndex, newObject.realmGet$relType());
        builder.P0(columnInfo.relKeyIndex, newObject.realmGet$relKey());
        builder.P0(columnInfo.relKey2Index, newObject.realmGet$relKey2());
        builder.V0();
        // Returns the proxy passed in, which copyOrUpdate built for the row it found by id.
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object that fails isValid prints "Invalid object", and no field is read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ChatRoomEntry = proxy[");
        {
            stringBuilder.append("{");
            stringBuilder.append("id:");
            stringBuilder.append(realmGet$id());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("currentMembers:");
            // Lists print only their size, for example RealmList<ChatRoomMemberEntry>[3], never
            // their items.
            stringBuilder.append("RealmList<ChatRoomMemberEntry>[").append(realmGet$currentMembers().size()).append("]");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("comments:");
            stringBuilder.append("RealmList<LiveTickerEntry>[").append(realmGet$comments().size()).append("]");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("name:");
            // Null strings print as null. A full result reads like ChatRoomEntry =
            // proxy[{id:5},{currentMembers:RealmList<ChatRoomMemberEntry>[2]},{comments:RealmList<LiveTickerEntry>[0]},{name:null},...].
            stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("relType:");
            stringBuilder.append(realmGet$relType() != null ? realmGet$relType() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("relKey:");
            stringBuilder.append(realmGet$relKey() != null ? realmGet$relKey() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("relKey2:");
            stringBuilder.append(realmGet$relKey2() != null ? realmGet$relKey2() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
