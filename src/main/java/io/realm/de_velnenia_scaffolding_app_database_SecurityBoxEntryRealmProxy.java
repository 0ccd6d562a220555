/*
 * Backs SecurityBoxEntry objects with rows of a Realm table. The proxy subclass reads and writes
 * each field straight from its row, and static helpers copy, insert, update or detach whole
 * objects together with their two lists of SecurityBoxStateEntry links. Column keys come from
 * SecurityBoxEntryColumnInfo, which is built from the schema that i() describes. The copy, insert
 * and detach paths share an identity map (cache) keyed by the source object, so an object reached
 * twice is written once and cyclic links resolve to one row. Each list item is handed to the
 * matching static method of the SecurityBoxStateEntry proxy. In this file a proxy is built only in
 * t() and f(); both fill the shared BaseRealm.K context before construction and clear it with a()
 * after.
 */
package io.realm;

import de.velnenia.scaffolding.app.database.SecurityBoxEntry;
import de.velnenia.scaffolding.app.database.SecurityBoxStateEntry;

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
 * Managed form of SecurityBoxEntry. Every field accessor goes to the row held by K instead of to
 * Java fields, and the two list getters wrap the row's link lists.
 */
public class de_velnenia_scaffolding_app_database_SecurityBoxEntryRealmProxy extends SecurityBoxEntry
    implements RealmObjectProxy {

  /**
   * Schema description built once at class load by i() and handed out unchanged by j().
   */
  private static final OsObjectSchemaInfo N = i();

  /**
   * Column keys for this table, set in b() from the shared context and used by every accessor to
   * address a column.
   */
  private SecurityBoxEntryColumnInfo J;
  /**
   * Per-instance state. K.g() yields the Row and K.f() yields the BaseRealm that every accessor
   * works on. b() creates it and c() exposes it.
   */
  private ProxyState<SecurityBoxEntry> K;
  /**
   * Wrapper for the activeStates link list, made on the first read and reused afterwards. M plays
   * the same role for log.
   */
  private RealmList<SecurityBoxStateEntry> L;
  private RealmList<SecurityBoxStateEntry> M;

  /**
   * K must already be non-null when this body runs, or the call to p() throws
   * NullPointerException; b() is the method that assigns K.
   */
  de_velnenia_scaffolding_app_database_SecurityBoxEntryRealmProxy() {
    K.p();
  }

  @Override
  public void b() {
    // Returns early once K is set, so the column info and state are filled at most once per
    // instance.
    if (K != null) {
      return;
    }
    // Reads the context that t() and f() fill with context.g(...) right before they construct a
    // proxy, and clear with context.a() right after.
    final BaseRealm.RealmObjectContext context = BaseRealm.K.get();
    // The cast requires the context to hold a SecurityBoxEntryColumnInfo; any other ColumnInfo
    // subtype throws ClassCastException here.
    J = (SecurityBoxEntryColumnInfo) context.c();
    K = new ProxyState<SecurityBoxEntry>(this);
    K.r(context.e());
    K.s(context.f());
    K.o(context.b());
    K.q(context.d());
  }

  @Override
  public int realmGet$id() {
    // Each getter first runs the realm's h() check and only then reads its column from the row.
    K.f().h();
    // The column is read as a long and narrowed to int, so a stored value outside the int range
    // would keep only its low 32 bits.
    return (int) K.g().p(J.e);
  }

  @Override
  public void realmSet$id(int value) {
    // When K.i() is true the call is ignored and the key given at creation stays. Otherwise every
    // call, even one with the current value, runs the realm check and then throws.
    if (K.i()) {
      // Primary Key
      return;
    }
    K.f().h();
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  public String realmGet$name() {
    K.f().h();
    return K.g().K(J.f);
  }

  @Override
  public void realmSet$name(String value) {
    // When K.i() is true, the write goes through the row's table with a trailing true argument
    // instead of through the row setters. It is dropped entirely when K.d() is false.
    if (K.i()) {
      if (!K.d()) {
        return;
      }
      final Row row = K.g();
      // A null string is written with P and any other string with Q; both take the column key and
      // the row key from R().
      if (value == null) {
        row.f().P(J.f, row.R(), true);
      } else {
        row.f().Q(J.f, row.R(), value, true);
      }
      return;
    }
    K.f().h();
    // Outside that branch, null is stored through the row's C and any other value through d.
    if (value == null) {
      K.g().C(J.f);
      return;
    }
    K.g().d(J.f, value);
  }

  @Override
  public String realmGet$description() {
    K.f().h();
    return K.g().K(J.g);
  }

  @Override
  public void realmSet$description(String value) {
    // Same two-branch write as realmSet$name, applied to the description column in J.g.
    if (K.i()) {
      if (!K.d()) {
        return;
      }
      final Row row = K.g();
      if (value == null) {
        row.f().P(J.g, row.R(), true);
      } else {
        row.f().Q(J.g, row.R(), value, true);
      }
      return;
    }
    K.f().h();
    if (value == null) {
      K.g().C(J.g);
      return;
    }
    K.g().d(J.g, value);
  }

  @Override
  public String realmGet$creationDate() {
    K.f().h();
    return K.g().K(J.h);
  }

  @Override
  public void realmSet$creationDate(String value) {
    // Same two-branch write as realmSet$name, applied to the creationDate column in J.h.
    if (K.i()) {
      if (!K.d()) {
        return;
      }
      final Row row = K.g();
      if (value == null) {
        row.f().P(J.h, row.R(), true);
      } else {
        row.f().Q(J.h, row.R(), value, true);
      }
      return;
    }
    K.f().h();
    if (value == null) {
      K.g().C(J.h);
      return;
    }
    K.g().d(J.h, value);
  }

  @Override
  public long realmGet$creatorPnr() {
    K.f().h();
    return K.g().p(J.i);
  }

  @Override
  public void realmSet$creatorPnr(long value) {
    // Same pattern as the string setters, but a long has no null case: the table branch always
    // uses O and the row branch always uses t.
    if (K.i()) {
      if (!K.d()) {
        return;
      }
      final Row row = K.g();
      row.f().O(J.i, row.R(), value, true);
      return;
    }
    K.f().h();
    K.g().t(J.i, value);
  }

  @Override
  public String realmGet$qrCodes() {
    K.f().h();
    return K.g().K(J.j);
  }

  @Override
  public void realmSet$qrCodes(String value) {
    // Same two-branch write as realmSet$name, applied to the qrCodes column in J.j.
    if (K.i()) {
      if (!K.d()) {
        return;
      }
      final Row row = K.g();
      if (value == null) {
        row.f().P(J.j, row.R(), true);
      } else {
        row.f().Q(J.j, row.R(), value, true);
      }
      return;
    }
    K.f().h();
    if (value == null) {
      K.g().C(J.j);
      return;
    }
    K.g().d(J.j, value);
  }

  @Override
  public RealmList<SecurityBoxStateEntry> realmGet$activeStates() {
    // The wrapper over the row's link list is built once and cached in L. Later calls return that
    // same RealmList, whose changes go to the stored list.
    K.f().h();
    if (L != null) {
      return L;
    }
    OsList osList = K.g().s(J.k);
    L = new RealmList<SecurityBoxStateEntry>(SecurityBoxStateEntry.class, osList, K.f());
    return L;
  }

  @Override
  public void realmSet$activeStates(RealmList<SecurityBoxStateEntry> value) {
    // In the K.i() branch the call returns early when K.d() is false or when K.e() contains
    // "activeStates". Otherwise it copies unmanaged items and then falls through to the same write
    // code as the plain branch.
    if (K.i()) {
      if (!K.d()) {
        return;
      }
      if (K.e().contains("activeStates")) {
        return;
      }

      // Unmanaged items are copied into the Realm before they are linked.
      if (value != null && !value.isManaged()) {
        // A new list is built, so the caller's list is not modified. Null items and already
        // managed items are kept as they are; every other item is replaced by what realm.F0
        // returns for it.
        final Realm realm = (Realm) K.f();
        final RealmList<SecurityBoxStateEntry> original = value;
        value = new RealmList<SecurityBoxStateEntry>();
        for (SecurityBoxStateEntry item: original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.F0(item));
          }
        }
      }
    }

    // From here the given items replace the stored link list, keeping their order.
    K.f().h();
    OsList osList = K.g().s(J.k);
    int objs;
    // When the sizes match, each slot is overwritten in place with a0; otherwise the list is
    // emptied with N and refilled with m. Example: with 3 stored links, a new list of 3 gives
    // three a0 calls, a new list of 2 gives N and then two m calls, and null only empties the
    // list.
    if (value != null && value.size() == osList.d0()) {
      objs = value.size();
      for (int i = 0; i < objs; i++) {
        RealmModel linkedObject = value.get(i);
        // K.c runs on each item before the item's own row key is read through its proxy state; the
        // cast requires every item to be a RealmObjectProxy.
        K.c(linkedObject);
        osList.a0((i), ((RealmObjectProxy) linkedObject).c().g().R());
      }
    } else {
      osList.N();
      if (value == null) {
        return;
      }
      objs = value.size();
      for (int i = 0; i < objs; i++) {
        RealmModel linkedObject = value.get(i);
        K.c(linkedObject);
        osList.m(((RealmObjectProxy) linkedObject).c().g().R());
      }
    }
  }

  @Override
  public RealmList<SecurityBoxStateEntry> realmGet$log() {
    // Same lazy wrapper as realmGet$activeStates, built over the log column and cached in M.
    K.f().h();
    if (M != null) {
      return M;
    }
    OsList osList = K.g().s(J.l);
    M = new RealmList<SecurityBoxStateEntry>(SecurityBoxStateEntry.class, osList, K.f());
    return M;
  }

  @Override
  public void realmSet$log(RealmList<SecurityBoxStateEntry> value) {
    // Same flow as realmSet$activeStates, using the log column J.l and checking for the name "log"
    // in K.e().
    if (K.i()) {
      if (!K.d()) {
        return;
      }
      if (K.e().contains("log")) {
        return;
      }

      // Unmanaged items are copied into the Realm before they are linked.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) K.f();
        final RealmList<SecurityBoxStateEntry> original = value;
        value = new RealmList<SecurityBoxStateEntry>();
        for (SecurityBoxStateEntry item: original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.F0(item));
          }
        }
      }
    }

    K.f().h();
    OsList osList = K.g().s(J.l);
    int objs;
    if (value != null && value.size() == osList.d0()) {
      objs = value.size();
      for (int i = 0; i < objs; i++) {
        RealmModel linkedObject = value.get(i);
        K.c(linkedObject);
        osList.a0((i), ((RealmObjectProxy) linkedObject).c().g().R());
      }
    } else {
      // A null value leaves the stored log list empty after N.
      osList.N();
      if (value == null) {
        return;
      }
      objs = value.size();
      for (int i = 0; i < objs; i++) {
        RealmModel linkedObject = value.get(i);
        K.c(linkedObject);
        osList.m(((RealmObjectProxy) linkedObject).c().g().R());
      }
    }
  }

  @Override
  public ProxyState<?> c() {
    // Lets static helpers and equals() reach another object's realm and row through its state.
    return K;
  }

  public static de_velnenia_scaffolding_app_database_SecurityBoxEntryRealmProxy.SecurityBoxEntryColumnInfo g(
      OsSchemaInfo schemaInfo) {
    // Looks up the column keys of SecurityBoxEntry in the given schema; see
    // SecurityBoxEntryColumnInfo for the mapping.
    return new SecurityBoxEntryColumnInfo(schemaInfo);
  }

  /**
   * Creates a new row from an object that is not yet in this realm and returns the proxy for that
   * row.
   */
  public static SecurityBoxEntry e(Realm realm,
      SecurityBoxEntryColumnInfo columnInfo,
      SecurityBoxEntry object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // An object already copied during this pass returns its earlier copy, so duplicates and cycles
    // produce one row.
    RealmObjectProxy objectProxy = cache.get(object);
    if (objectProxy != null) {
      return (SecurityBoxEntry) objectProxy;
    }

    Table table = realm.g1(SecurityBoxEntry.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    // All six scalar fields, id included, go into one builder. T0() creates the row and t() wraps
    // it in a proxy.
    builder.B0(columnInfo.e, object.realmGet$id());
    builder.P0(columnInfo.f, object.realmGet$name());
    builder.P0(columnInfo.g, object.realmGet$description());
    builder.P0(columnInfo.h, object.realmGet$creationDate());
    builder.C0(columnInfo.i, object.realmGet$creatorPnr());
    builder.P0(columnInfo.j, object.realmGet$qrCodes());

    de_velnenia_scaffolding_app_database_SecurityBoxEntryRealmProxy realmObjectCopy = t(realm, builder.T0());
    // The copy is cached before the lists are walked, so an item that links back to this object
    // resolves to the copy instead of recursing again.
    cache.put(object, realmObjectCopy);

    // A null list on the source leaves the copy's list untouched. Otherwise the list is cleared,
    // and each item is taken from the cache or copied through the SecurityBoxStateEntry proxy's f
    // with the same update flag and cache.
    RealmList<SecurityBoxStateEntry> activeStatesList = object.realmGet$activeStates();
    if (activeStatesList != null) {
      RealmList<SecurityBoxStateEntry> activeStatesRealmList = realmObjectCopy.realmGet$activeStates();
      activeStatesRealmList.clear();
      for (int i = 0; i < activeStatesList.size(); i++) {
        SecurityBoxStateEntry activeStatesItem = activeStatesList.get(i);
        SecurityBoxStateEntry cacheitem = (SecurityBoxStateEntry) cache.get(activeStatesItem);
        if (cacheitem != null) {
          activeStatesRealmList.add(cacheitem);
        } else {
          activeStatesRealmList.add(de_velnenia_scaffolding_app_database_SecurityBoxStateEntryRealmProxy.f(realm, (de_velnenia_scaffolding_app_database_SecurityBoxStateEntryRealmProxy.SecurityBoxStateEntryColumnInfo) realm.A()
            .i(SecurityBoxStateEntry.class), activeStatesItem, update, cache, flags));
        }
      }
    }

    RealmList<SecurityBoxStateEntry> logList = object.realmGet$log();
    if (logList != null) {
      RealmList<SecurityBoxStateEntry> logRealmList = realmObjectCopy.realmGet$log();
      logRealmList.clear();
      for (int i = 0; i < logList.size(); i++) {
        SecurityBoxStateEntry logItem = logList.get(i);
        SecurityBoxStateEntry cacheitem = (SecurityBoxStateEntry) cache.get(logItem);
        if (cacheitem != null) {
          logRealmList.add(cacheitem);
        } else {
          logRealmList.add(de_velnenia_scaffolding_app_database_SecurityBoxStateEntryRealmProxy.f(realm, (de_velnenia_scaffolding_app_database_SecurityBoxStateEntryRealmProxy.SecurityBoxStateEntryColumnInfo) realm.A()
            .i(SecurityBoxStateEntry.class), logItem, update, cache, flags));
        }
      }
    }
    return realmObjectCopy;
  }

  /**
   * Copies an object into this realm or, when update is true and a row with the same id exists,
   * overwrites that row. Returns the managed result.
   */
  public static SecurityBoxEntry f(Realm realm,
      SecurityBoxEntryColumnInfo columnInfo,
      SecurityBoxEntry object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // An object that is managed, not frozen and bound to a realm is checked first. A realm with a
    // different C value throws, and one with the same path returns the object unchanged. A managed
    // object from a different path falls through and is copied.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null) {
      final BaseRealm otherRealm = ((RealmObjectProxy) object).c().f();
      if (otherRealm.C != realm.C) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      }
      if (otherRealm.getPath().equals(realm.getPath())) {
        return object;
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
    // A cache hit returns the result already produced in this pass.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (SecurityBoxEntry) cachedRealmObject;
    }

    de_velnenia_scaffolding_app_database_SecurityBoxEntryRealmProxy realmObject = null;
    // canUpdate stays true only if update was requested and a row with this id is found.
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.g1(SecurityBoxEntry.class);
      // table.h looks up the id. The result -1 means no row exists, so the call ends in e() and a
      // new row is created.
      long rowKey = table.h(columnInfo.e, object.realmGet$id());
      if (rowKey == -1) {
        canUpdate = false;
      } else {
        // The shared context is filled just for the proxy constructor. The finally clause clears
        // it with a() even if construction throws, so the next proxy does not see these values.
        try {
          objectContext.g(realm, table.x(rowKey), columnInfo, false, Collections.<String> emptyList());
          realmObject = new de_velnenia_scaffolding_app_database_SecurityBoxEntryRealmProxy();
          // Cached before u() walks the lists, so links back to this object reach this proxy.
          cache.put(object, realmObject);
        } finally {
          objectContext.a();
        }
      }
    }

    // Example: with update true and id 7 already stored, the call goes to u() on that row. With
    // update false, or with no row holding id 7, it goes to e() and builds a new row.
    return canUpdate ? u(realm, columnInfo, realmObject, object, cache, flags) : e(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Inserts one object without building proxies and returns its row key. The cache maps each
   * written object to its row key.
   */
  public static long l(Realm realm, SecurityBoxEntry object,
      Map<RealmModel, Long> cache) {
    // An object already managed in a realm with this path returns its own row key, and nothing is
    // written.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)  && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).c().g().R();
    }
    Table table = realm.g1(SecurityBoxEntry.class);
    long tableNativePtr = table.getNativePtr();
    SecurityBoxEntryColumnInfo columnInfo = (SecurityBoxEntryColumnInfo) realm.A().i(SecurityBoxEntry.class);
    long pkColumnKey = columnInfo.e;
    long rowKey = -1;
    // id is an int, so the boxed value here is never null and the lookup always runs.
    Integer primaryKeyValue = object.realmGet$id();
    if (primaryKeyValue != null) {
      rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
    }
    // No match creates a row with this id. A match takes the other branch, which passes the key to
    // Table.S.
    if (rowKey == -1) {
      rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
    } else {
      Table.S(primaryKeyValue);
    }
    // Cached before any links are written, so a list item that points back here reuses this row
    // key.
    cache.put(object, rowKey);
    // Null strings are skipped, leaving the column as it is; creatorPnr is written every time.
    String realmGet$name = object.realmGet$name();
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.f, rowKey, realmGet$name, false);
    }
    String realmGet$description = object.realmGet$description();
    if (realmGet$description != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.g, rowKey, realmGet$description, false);
    }
    String realmGet$creationDate = object.realmGet$creationDate();
    if (realmGet$creationDate != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.h, rowKey, realmGet$creationDate, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.i, rowKey, object.realmGet$creatorPnr(), false);
    String realmGet$qrCodes = object.realmGet$qrCodes();
    if (realmGet$qrCodes != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.j, rowKey, realmGet$qrCodes, false);
    }

    // Items are appended with m() to the row's list without clearing it first. Each item's row key
    // comes from the cache or from the SecurityBoxStateEntry proxy's l.
    RealmList<SecurityBoxStateEntry> activeStatesList = object.realmGet$activeStates();
    if (activeStatesList != null) {
      OsList activeStatesOsList = new OsList(table.x(rowKey), columnInfo.k);
      for (SecurityBoxStateEntry activeStatesItem : activeStatesList) {
        Long cacheItemIndexactiveStates = cache.get(activeStatesItem);
        if (cacheItemIndexactiveStates == null) {
          cacheItemIndexactiveStates = de_velnenia_scaffolding_app_database_SecurityBoxStateEntryRealmProxy.l(realm, activeStatesItem, cache);
        }
        activeStatesOsList.m(cacheItemIndexactiveStates);
      }
    }

    RealmList<SecurityBoxStateEntry> logList = object.realmGet$log();
    if (logList != null) {
      OsList logOsList = new OsList(table.x(rowKey), columnInfo.l);
      for (SecurityBoxStateEntry logItem : logList) {
        Long cacheItemIndexlog = cache.get(logItem);
        if (cacheItemIndexlog == null) {
          cacheItemIndexlog = de_velnenia_scaffolding_app_database_SecurityBoxStateEntryRealmProxy.l(realm, logItem, cache);
        }
        logOsList.m(cacheItemIndexlog);
      }
    }
    return rowKey;
  }

  /**
   * Performs the same insert as l() for many objects, using one table, one native pointer and one
   * column info for the whole run.
   */
  public static void n(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.g1(SecurityBoxEntry.class);
    long tableNativePtr = table.getNativePtr();
    SecurityBoxEntryColumnInfo columnInfo = (SecurityBoxEntryColumnInfo) realm.A().i(SecurityBoxEntry.class);
    long pkColumnKey = columnInfo.e;
    SecurityBoxEntry object = null;
    while (objects.hasNext()) {
      object = (SecurityBoxEntry) objects.next();
      // Objects already in the cache are skipped, whether they were added in this run or by an
      // earlier call that shared the map.
      if(cache.containsKey(object)) {
        continue;
      }
      // A managed object of this realm is only recorded with its row key; none of its columns are
      // written.
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)  && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy) object).c().g().R());
        continue;
      }
      long rowKey = -1;
      Integer primaryKeyValue = object.realmGet$id();
      if (primaryKeyValue != null) {
        rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
      }
      if (rowKey == -1) {
        rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
      } else {
        Table.S(primaryKeyValue);
      }
      cache.put(object, rowKey);
      String realmGet$name = object.realmGet$name();
      if (realmGet$name != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.f, rowKey, realmGet$name, false);
      }
      String realmGet$description = object.realmGet$description();
      if (realmGet$description != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.g, rowKey, realmGet$description, false);
      }
      String realmGet$creationDate = object.realmGet$creationDate();
      if (realmGet$creationDate != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.h, rowKey, realmGet$creationDate, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.i, rowKey, object.realmGet$creatorPnr(), false);
      String realmGet$qrCodes = object.realmGet$qrCodes();
      if (realmGet$qrCodes != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.j, rowKey, realmGet$qrCodes, false);
      }

      RealmList<SecurityBoxStateEntry> activeStatesList = object.realmGet$activeStates();
      if (activeStatesList != null) {
        OsList activeStatesOsList = new OsList(table.x(rowKey), columnInfo.k);
        for (SecurityBoxStateEntry activeStatesItem : activeStatesList) {
          Long cacheItemIndexactiveStates = cache.get(activeStatesItem);
          if (cacheItemIndexactiveStates == null) {
            cacheItemIndexactiveStates = de_velnenia_scaffolding_app_database_SecurityBoxStateEntryRealmProxy.l(realm, activeStatesItem, cache);
          }
          activeStatesOsList.m(cacheItemIndexactiveStates);
        }
      }

      RealmList<SecurityBoxStateEntry> logList = object.realmGet$log();
      if (logList != null) {
        OsList logOsList = new OsList(table.x(rowKey), columnInfo.l);
        for (SecurityBoxStateEntry logItem : logList) {
          Long cacheItemIndexlog = cache.get(logItem);
          if (cacheItemIndexlog == null) {
            cacheItemIndexlog = de_velnenia_scaffolding_app_database_SecurityBoxStateEntryRealmProxy.l(realm, logItem, cache);
          }
          logOsList.m(cacheItemIndexlog);
        }
      }
    }
  }

  /**
   * Insert-or-update for one object. Unlike l(), an existing row with the same id is reused
   * without the Table.S call, null strings are stored as null, and both lists are replaced instead
   * of appended to.
   */
  public static long o(Realm realm, SecurityBoxEntry object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).c().g().R();
    }
    Table table = realm.g1(SecurityBoxEntry.class);
    long tableNativePtr = table.getNativePtr();
    SecurityBoxEntryColumnInfo columnInfo = (SecurityBoxEntryColumnInfo) realm.A().i(SecurityBoxEntry.class);
    long pkColumnKey = columnInfo.e;
    long rowKey = -1;
    Integer primaryKeyValue = object.realmGet$id();
    if (primaryKeyValue != null) {
      rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
    }
    // Either the row found for this id or a newly created one is used; both paths continue with
    // the same writes.
    if (rowKey == -1) {
      rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
    }
    cache.put(object, rowKey);
    String realmGet$name = object.realmGet$name();
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.f, rowKey, realmGet$name, false);
    } else {
      // A null field clears the stored value, so every column of the row ends up matching the
      // object.
      Table.nativeSetNull(tableNativePtr, columnInfo.f, rowKey, false);
    }
    String realmGet$description = object.realmGet$description();
    if (realmGet$description != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.g, rowKey, realmGet$description, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.g, rowKey, false);
    }
    String realmGet$creationDate = object.realmGet$creationDate();
    if (realmGet$creationDate != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.h, rowKey, realmGet$creationDate, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.h, rowKey, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.i, rowKey, object.realmGet$creatorPnr(), false);
    String realmGet$qrCodes = object.realmGet$qrCodes();
    if (realmGet$qrCodes != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.j, rowKey, realmGet$qrCodes, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.j, rowKey, false);
    }

    // Uses the same rule as the list setters. Equal sizes overwrite slot by slot with a0; other
    // sizes clear with N and append with m; a null list leaves the stored list empty. Item row
    // keys come from the cache or from the SecurityBoxStateEntry proxy's o.
    OsList activeStatesOsList = new OsList(table.x(rowKey), columnInfo.k);
    RealmList<SecurityBoxStateEntry> activeStatesList = object.realmGet$activeStates();
    if (activeStatesList != null && activeStatesList.size() == activeStatesOsList.d0()) {
      int objectCount = activeStatesList.size();
      for (int i = 0; i < objectCount; i++) {
        SecurityBoxStateEntry activeStatesItem = activeStatesList.get(i);
        Long cacheItemIndexactiveStates = cache.get(activeStatesItem);
        if (cacheItemIndexactiveStates == null) {
          cacheItemIndexactiveStates = de_velnenia_scaffolding_app_database_SecurityBoxStateEntryRealmProxy.o(realm, activeStatesItem, cache);
        }
        activeStatesOsList.a0(i,cacheItemIndexactiveStates);
      }
    } else {
      activeStatesOsList.N();
      if (activeStatesList != null) {
        for (SecurityBoxStateEntry activeStatesItem : activeStatesList) {
          Long cacheItemIndexactiveStates = cache.get(activeStatesItem);
          if (cacheItemIndexactiveStates == null) {
            cacheItemIndexactiveStates = de_velnenia_scaffolding_app_database_SecurityBoxStateEntryRealmProxy.o(realm, activeStatesItem, cache);
          }
          activeStatesOsList.m(cacheItemIndexactiveStates);
        }
      }
    }

    OsList logOsList = new OsList(table.x(rowKey), columnInfo.l);
    RealmList<SecurityBoxStateEntry> logList = object.realmGet$log();
    if (logList != null && logList.size() == logOsList.d0()) {
      int objectCount = logList.size();
      for (int i = 0; i < objectCount; i++) {
        SecurityBoxStateEntry logItem = logList.get(i);
        Long cacheItemIndexlog = cache.get(logItem);
        if (cacheItemIndexlog == null) {
          cacheItemIndexlog = de_velnenia_scaffolding_app_database_SecurityBoxStateEntryRealmProxy.o(realm, logItem, cache);
        }
        logOsList.a0(i,cacheItemIndexlog);
      }
    } else {
      logOsList.N();
      if (logList != null) {
        for (SecurityBoxStateEntry logItem : logList) {
          Long cacheItemIndexlog = cache.get(logItem);
          if (cacheItemIndexlog == null) {
            cacheItemIndexlog = de_velnenia_scaffolding_app_database_SecurityBoxStateEntryRealmProxy.o(realm, logItem, cache);
          }
          logOsList.m(cacheItemIndexlog);
        }
      }
    }
    return rowKey;
  }

  /**
   * Batch form of o(), with the same skip rules as n() for objects already cached and for objects
   * managed by this realm.
   */
  public static void r(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.g1(SecurityBoxEntry.class);
    long tableNativePtr = table.getNativePtr();
    SecurityBoxEntryColumnInfo columnInfo = (SecurityBoxEntryColumnInfo) realm.A().i(SecurityBoxEntry.class);
    long pkColumnKey = columnInfo.e;
    SecurityBoxEntry object = null;
    while (objects.hasNext()) {
      object = (SecurityBoxEntry) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)  && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy) object).c().g().R());
        continue;
      }
      long rowKey = -1;
      Integer primaryKeyValue = object.realmGet$id();
      if (primaryKeyValue != null) {
        rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
      }
      if (rowKey == -1) {
        rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
      }
      cache.put(object, rowKey);
      String realmGet$name = object.realmGet$name();
      if (realmGet$name != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.f, rowKey, realmGet$name, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.f, rowKey, false);
      }
      String realmGet$description = object.realmGet$description();
      if (realmGet$description != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.g, rowKey, realmGet$description, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.g, rowKey, false);
      }
      String realmGet$creationDate = object.realmGet$creationDate();
      if (realmGet$creationDate != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.h, rowKey, realmGet$creationDate, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.h, rowKey, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.i, rowKey, object.realmGet$creatorPnr(), false);
      String realmGet$qrCodes = object.realmGet$qrCodes();
      if (realmGet$qrCodes != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.j, rowKey, realmGet$qrCodes, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.j, rowKey, false);
      }

      OsList activeStatesOsList = new OsList(table.x(rowKey), columnInfo.k);
      RealmList<SecurityBoxStateEntry> activeStatesList = object.realmGet$activeStates();
      if (activeStatesList != null && activeStatesList.size() == activeStatesOsList.d0()) {
        int objectCount = activeStatesList.size();
        for (int i = 0; i < objectCount; i++) {
          SecurityBoxStateEntry activeStatesItem = activeStatesList.get(i);
          Long cacheItemIndexactiveStates = cache.get(activeStatesItem);
          if (cacheItemIndexactiveStates == null) {
            cacheItemIndexactiveStates = de_velnenia_scaffolding_app_database_SecurityBoxStateEntryRealmProxy.o(realm, activeStatesItem, cache);
          }
          activeStatesOsList.a0(i,cacheItemIndexactiveStates);
        }
      } else {
        activeStatesOsList.N();
        if (activeStatesList != null) {
          for (SecurityBoxStateEntry activeStatesItem : activeStatesList) {
            Long cacheItemIndexactiveStates = cache.get(activeStatesItem);
            if (cacheItemIndexactiveStates == null) {
              cacheItemIndexactiveStates = de_velnenia_scaffolding_app_database_SecurityBoxStateEntryRealmProxy.o(realm, activeStatesItem, cache);
            }
            activeStatesOsList.m(cacheItemIndexactiveStates);
          }
        }
      }

      OsList logOsList = new OsList(table.x(rowKey), columnInfo.l);
      RealmList<SecurityBoxStateEntry> logList = object.realmGet$log();
      if (logList != null && logList.size() == logOsList.d0()) {
        int objectCount = logList.size();
        for (int i = 0; i < objectCount; i++) {
          SecurityBoxStateEntry logItem = logList.get(i);
          Long cacheItemIndexlog = cache.get(logItem);
          if (cacheItemIndexlog == null) {
            cacheItemIndexlog = de_velnenia_scaffolding_app_database_SecurityBoxStateEntryRealmProxy.o(realm, logItem, cache);
          }
          logOsList.a0(i,cacheItemIndexlog);
        }
      } else {
        logOsList.N();
        if (logList != null) {
          for (SecurityBoxStateEntry logItem : logList) {
            Long cacheItemIndexlog = cache.get(logItem);
            if (cacheItemIndexlog == null) {
              cacheItemIndexlog = de_velnenia_scaffolding_app_database_SecurityBoxStateEntryRealmProxy.o(realm, logItem, cache);
            }
            logOsList.m(cacheItemIndexlog);
          }
        }
      }
    }
  }

  /**
   * Wraps an existing row in a new proxy. The context is filled with the realm, the row and this
   * class's column info, the constructor runs, and then a() clears the context.
   */
  static de_velnenia_scaffolding_app_database_SecurityBoxEntryRealmProxy t(
      BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext context = BaseRealm.K.get();
    context.g(realm, row,
        realm.A().i(SecurityBoxEntry.class), false, Collections.<String> emptyList());
    de_velnenia_scaffolding_app_database_SecurityBoxEntryRealmProxy obj = new de_velnenia_scaffolding_app_database_SecurityBoxEntryRealmProxy();
    context.a();
    return obj;
  }

  /**
   * Builds an unmanaged copy of a managed object, following links down to maxDepth. The cache maps
   * each managed object to its copy and the depth at which that copy was made.
   */
  public static SecurityBoxEntry h(SecurityBoxEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // Past maxDepth, or for a null object, the result is null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    SecurityBoxEntry unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new SecurityBoxEntry();
      // The new copy is cached before its fields and lists are filled, so a cycle back to this
      // object returns the same copy.
      cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // A copy made at the same or a shallower depth is returned as it is. A copy made deeper is
      // refilled here and its depth lowered, because its lists may have been cut off. Example:
      // with maxDepth 2, an object first met at depth 2 gets null lists; met again at depth 0, its
      // cached depth 2 is greater than 0, so it is refilled with lists.
      if (currentDepth >= cachedObject.a) {
        return (SecurityBoxEntry) cachedObject.b;
      }
      unmanagedObject = (SecurityBoxEntry) cachedObject.b;
      cachedObject.a = currentDepth;
    }
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).c().f();
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    unmanagedObject.realmSet$name(realmObject.realmGet$name());
    unmanagedObject.realmSet$description(realmObject.realmGet$description());
    unmanagedObject.realmSet$creationDate(realmObject.realmGet$creationDate());
    unmanagedObject.realmSet$creatorPnr(realmObject.realmGet$creatorPnr());
    unmanagedObject.realmSet$qrCodes(realmObject.realmGet$qrCodes());

    // Deep copy of activeStates
    if (currentDepth == maxDepth) {
      // At the depth limit the copy gets a null list, not an empty one.
      unmanagedObject.realmSet$activeStates(null);
    } else {
      RealmList<SecurityBoxStateEntry> managedactiveStatesList = realmObject.realmGet$activeStates();
      RealmList<SecurityBoxStateEntry> unmanagedactiveStatesList = new RealmList<SecurityBoxStateEntry>();
      // The empty list is attached before it is filled. Each item is copied one level deeper by
      // the SecurityBoxStateEntry proxy's h, and a null item stays a null entry.
      unmanagedObject.realmSet$activeStates(unmanagedactiveStatesList);
      int nextDepth = currentDepth + 1;
      int size = managedactiveStatesList.size();
      for (int i = 0; i < size; i++) {
        SecurityBoxStateEntry item = de_velnenia_scaffolding_app_database_SecurityBoxStateEntryRealmProxy.h(managedactiveStatesList.get(i), nextDepth, maxDepth, cache);
        unmanagedactiveStatesList.add(item);
      }
    }

    // Deep copy of log
    if (currentDepth == maxDepth) {
      // Same depth rule as activeStates: at maxDepth the log list is null, not empty.
      unmanagedObject.realmSet$log(null);
    } else {
      RealmList<SecurityBoxStateEntry> managedlogList = realmObject.realmGet$log();
      RealmList<SecurityBoxStateEntry> unmanagedlogList = new RealmList<SecurityBoxStateEntry>();
      unmanagedObject.realmSet$log(unmanagedlogList);
      int nextDepth = currentDepth + 1;
      int size = managedlogList.size();
      for (int i = 0; i < size; i++) {
        SecurityBoxStateEntry item = de_velnenia_scaffolding_app_database_SecurityBoxStateEntryRealmProxy.h(managedlogList.get(i), nextDepth, maxDepth, cache);
        unmanagedlogList.add(item);
      }
    }

    return unmanagedObject;
  }

  /**
   * Overwrites an existing row with every field of newObject and returns the proxy that f() made
   * for that row.
   */
  static SecurityBoxEntry u(Realm realm,
      SecurityBoxEntryColumnInfo columnInfo, SecurityBoxEntry realmObject,
      SecurityBoxEntry newObject, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    Table table = realm.g1(SecurityBoxEntry.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.B0(columnInfo.e, newObject.realmGet$id());
    builder.P0(columnInfo.f, newObject.realmGet$name());
    builder.P0(columnInfo.g, newObject.realmGet$description());
    builder.P0(columnInfo.h, newObject.realmGet$creationDate());
    builder.C0(columnInfo.i, newObject.realmGet$creatorPnr());
    builder.P0(columnInfo.j, newObject.realmGet$qrCodes());

    // Items are taken from the cache or copied through the SecurityBoxStateEntry proxy's f, with
    // update passed as true whatever the caller passed.
    RealmList<SecurityBoxStateEntry> activeStatesList = newObject.realmGet$activeStates();
    if (activeStatesList != null) {
      RealmList<SecurityBoxStateEntry> activeStatesManagedCopy = new RealmList<SecurityBoxStateEntry>();
      for (int i = 0; i < activeStatesList.size(); i++) {
        SecurityBoxStateEntry activeStatesItem = activeStatesList.get(i);
        SecurityBoxStateEntry cacheitem = (SecurityBoxStateEntry) cache.get(activeStatesItem);
        if (cacheitem != null) {
          activeStatesManagedCopy.add(cacheitem);
        } else {
          activeStatesManagedCopy.add(de_velnenia_scaffolding_app_database_SecurityBoxStateEntryRealmProxy.f(realm, (de_velnenia_scaffolding_app_database_SecurityBoxStateEntryRealmProxy.SecurityBoxStateEntryColumnInfo) realm.A()
            .i(SecurityBoxStateEntry.class), activeStatesItem, true, cache, flags));
        }
      }
      builder.N0(columnInfo.k, activeStatesManagedCopy);
    } else {
      // A null list on newObject is written as an empty list, so the stored list is emptied.
      builder.N0(columnInfo.k, new RealmList<SecurityBoxStateEntry>());
    }

    RealmList<SecurityBoxStateEntry> logList = newObject.realmGet$log();
    if (logList != null) {
      RealmList<SecurityBoxStateEntry> logManagedCopy = new RealmList<SecurityBoxStateEntry>();
      for (int i = 0; i < logList.size(); i++) {
        SecurityBoxStateEntry logItem = logList.get(i);
        SecurityBoxStateEntry cacheitem = (SecurityBoxStateEntry) cache.get(logItem);
        if (cacheitem != null) {
          logManagedCopy.add(cacheitem);
        } else {
          logManagedCopy.add(de_velnenia_scaffolding_app_database_SecurityBoxStateEntryRealmProxy.f(realm, (de_velnenia_scaffolding_app_database_SecurityBoxStateEntryRealmProxy.SecurityBoxStateEntryColumnInfo) realm.A()
            .i(SecurityBoxStateEntry.class), logItem, true, cache, flags));
        }
      }
      builder.N0(columnInfo.l, logManagedCopy);
    } else {
      builder.N0(columnInfo.l, new RealmList<SecurityBoxStateEntry>());
    }

    // The values above are only gathered on the builder; V0() is called last to apply them.
    builder.V0();
    return realmObject;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    de_velnenia_scaffolding_app_database_SecurityBoxEntryRealmProxy aSecurityBoxEntry = (de_velnenia_scaffolding_app_database_SecurityBoxEntryRealmProxy)o;

    BaseRealm realm = K.f();
    BaseRealm otherRealm = aSecurityBoxEntry.K.f();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.F() != otherRealm.F()) return false;
    if (!realm.F.getVersionID().equals(otherRealm.F.getVersionID())) {
      return false;
    }

    String tableName = K.g().f().u();
    String otherTableName = aSecurityBoxEntry.K.g().f().u();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    return K.g().R() == aSecurityBoxEntry.K.g().R();
  }

  @Override
  public int hashCode() {
    // Mixes path, table name and row key with the usual 17 and 31 scheme. It leaves out the
    // version and F() checks of equals, so equal proxies still hash alike.
    String realmName = K.f().getPath();
    String tableName = K.g().f().u();
    long rowIndex = K.g().R();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the long row key to an int by XOR of its high and low halves. For example, key 5 gives
    // 5 and key 2^32 gives 1.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public String toString() {
    // An object that RealmObject.isValid rejects prints a fixed marker, and none of its fields are
    // read.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("SecurityBoxEntry = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{name:");
    // Null strings print as the word null rather than being skipped.
    stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{description:");
    stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{creationDate:");
    stringBuilder.append(realmGet$creationDate() != null ? realmGet$creationDate() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{creatorPnr:");
    stringBuilder.append(realmGet$creatorPnr());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{qrCodes:");
    stringBuilder.append(realmGet$qrCodes() != null ? realmGet$qrCodes() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{activeStates:");
    // Lists show only their size, e.g. RealmList<SecurityBoxStateEntry>[3], and never their items.
    stringBuilder.append("RealmList<SecurityBoxStateEntry>[").append(realmGet$activeStates().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{log:");
    stringBuilder.append("RealmList<SecurityBoxStateEntry>[").append(realmGet$log().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Describes the SecurityBoxEntry table: six scalar columns added with c() and two link lists to
   * SecurityBoxStateEntry added with b(). The 8 passed to the builder equals the eight properties
   * added. The class name is the same one that SecurityBoxEntryColumnInfo looks up.
   */
  private static OsObjectSchemaInfo i() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "SecurityBoxEntry", false, 8, 0);
    builder.c("", "id", RealmFieldType.INTEGER, true, false, true);
    builder.c("", "name", RealmFieldType.STRING, false, false, false);
    builder.c("", "description", RealmFieldType.STRING, false, false, false);
    builder.c("", "creationDate", RealmFieldType.STRING, false, false, false);
    builder.c("", "creatorPnr", RealmFieldType.INTEGER, false, false, true);
    builder.c("", "qrCodes", RealmFieldType.STRING, false, false, false);
    builder.b("", "activeStates", RealmFieldType.LIST, "SecurityBoxStateEntry");
    builder.b("", "log", RealmFieldType.LIST, "SecurityBoxStateEntry");
    return builder.e();
  }

  /**
   * Returns the schema built once at class load rather than building a new one per call.
   */
  public static OsObjectSchemaInfo j() {
    return N;
  }

  public static final class ClassNameHelper {}

  /**
   * Holds the column key of each of the eight properties: e for id, f for name, g for description,
   * h for creationDate, i for creatorPnr, j for qrCodes, k for activeStates and l for log.
   */
  static final class SecurityBoxEntryColumnInfo extends ColumnInfo {
    long e;
    long f;
    long g;
    long h;
    long i;
    long j;
    long k;
    long l;

    SecurityBoxEntryColumnInfo(OsSchemaInfo schemaInfo) {
      // The 8 matches the number of column keys looked up below by property name.
      super(8);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("SecurityBoxEntry");
      this.e = b("id", "id", objectSchemaInfo);
      this.f = b("name", "name", objectSchemaInfo);
      this.g = b("description", "description", objectSchemaInfo);
      this.h = b("creationDate", "creationDate", objectSchemaInfo);
      this.i = b("creatorPnr", "creatorPnr", objectSchemaInfo);
      this.j = b("qrCodes", "qrCodes", objectSchemaInfo);
      this.k = b("activeStates", "activeStates", objectSchemaInfo);
      this.l = b("log", "log", objectSchemaInfo);
    }

    @Override
    protected final void c(ColumnInfo src, ColumnInfo dst) {
      final SecurityBoxEntryColumnInfo srcInfo = (SecurityBoxEntryColumnInfo) src;
      final SecurityBoxEntryColumnInfo dstInfo = (SecurityBoxEntryColumnInfo) dst;
      dstInfo.e = srcInfo.e;
      dstInfo.f = srcInfo.f;
      dstInfo.g = srcInfo.g;
      dstInfo.h = srcInfo.h;
      dstInfo.i = srcInfo.i;
      dstInfo.j = srcInfo.j;
      dstInfo.k = srcInfo.k;
      dstInfo.l = srcInfo.l;
    }
  }
}
