/*
 * Maps WorkingOrderFilterEntry objects onto a stored table with a string "id" key column, three
 * single string columns and three string-list columns. Static methods move data into that table in
 * two ways. copyOrUpdate, copy and update go through OsObjectBuilder and hand back proxy objects,
 * while insert and insertOrUpdate write column by column through native Table and OsList calls and
 * hand back row indices. createDetachedCopy goes the other way and builds unmanaged copies of
 * stored objects. Each proxy instance is bound to one row by b(), and its realmGet$/realmSet$
 * accessors reach that row through the column indices held in a WorkingOrderFilterEntryColumnInfo.
 * The cache maps passed into the static methods record each source object's result, so no object
 * is handled twice within one operation.
 */
package io.realm;

import de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterEntry;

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
 * Each instance stands for one stored row rather than holding field values itself. Its accessors
 * read and write that row through proxyState and columnInfo, which are both filled in by b().
 */
public class de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxy
    extends de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterEntry
    implements RealmObjectProxy {

  /**
   * Holds one column index per persisted property, each looked up by name in the
   * "WorkingOrderFilterEntry" object schema. The 7 passed to super matches the seven index fields
   * below and the seven properties declared in createSchemaInfo, so adding a property means
   * updating all three places.
   */
  static final class WorkingOrderFilterEntryColumnInfo extends ColumnInfo {
    /**
     * The static insert methods pass these values straight into native table calls, so they must
     * come from the same schema as the table being written.
     */
    long idIndex;
    long typeIndex;
    long nameENIndex;
    long nameDEIndex;
    long valuesENIndex;
    long valuesDEIndex;
    long logicIndex;

    WorkingOrderFilterEntryColumnInfo(OsSchemaInfo schemaInfo) {
      super(7);
      // This class name must match the one given to the builder in createSchemaInfo, otherwise the
      // lookup targets a different object schema.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("WorkingOrderFilterEntry");
      this.idIndex = b("id", "id", objectSchemaInfo);
      this.typeIndex = b("type", "type", objectSchemaInfo);
      // The stored names keep their leading underscore ("_nameEN") even though the Java field
      // drops it. Both name arguments repeat the stored name.
      this.nameENIndex = b("_nameEN", "_nameEN", objectSchemaInfo);
      this.nameDEIndex = b("_nameDE", "_nameDE", objectSchemaInfo);
      this.valuesENIndex = b("_valuesEN", "_valuesEN", objectSchemaInfo);
      this.valuesDEIndex = b("_valuesDE", "_valuesDE", objectSchemaInfo);
      this.logicIndex = b("logic", "logic", objectSchemaInfo);
    }

    /**
     * Copies every index from src to dst. Both arguments must really be
     * WorkingOrderFilterEntryColumnInfo, or the casts throw ClassCastException. A new column needs
     * a line here too, or copied infos keep a stale index for it.
     */
    @Override
    protected final void c(ColumnInfo src, ColumnInfo dst) {
      final WorkingOrderFilterEntryColumnInfo src1 = (WorkingOrderFilterEntryColumnInfo)src;
      final WorkingOrderFilterEntryColumnInfo dst1 = (WorkingOrderFilterEntryColumnInfo)dst;
      dst1.idIndex = src1.idIndex;
      dst1.typeIndex = src1.typeIndex;
      dst1.nameENIndex = src1.nameENIndex;
      dst1.nameDEIndex = src1.nameDEIndex;
      dst1.valuesENIndex = src1.valuesENIndex;
      dst1.valuesDEIndex = src1.valuesDEIndex;
      dst1.logicIndex = src1.logicIndex;
    }
  }

  /**
   * Built once when the class loads. getSchemaInfo returns this same instance on every call.
   */
  private static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();

  public static final class ClassNameHelper {
  }

  /**
   * Set by b() from the object context. Every accessor reads its column indices from here.
   */
  private WorkingOrderFilterEntryColumnInfo columnInfo;
  /**
   * Null until b() runs. After that it carries the realm and row that every accessor and
   * equals/hashCode go through.
   */
  private ProxyState<de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterEntry> proxyState;
  /**
   * Created lazily on the first realmGet$_valuesEN call. Later calls return this same RealmList
   * instance instead of building a new wrapper.
   */
  private RealmList<java.lang.String> valuesENList;
  private RealmList<java.lang.String> valuesDEList;
  private RealmList<java.lang.String> logicList;

  /**
   * Package-private. Within this file it is constructed only in copyOrUpdate and newProxyInstance,
   * and both call objectContext.g before and objectContext.a after the construction.
   */
  de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxy() {
    this.proxyState.p();
  }

  /**
   * Returns a plain, unmanaged WorkingOrderFilterEntry holding the stored values. It returns null
   * when realmObject is null or when currentDepth is greater than maxDepth; for example, depth 2
   * with max 1 gives null, while depth 0 with max 0 still copies. The cache keys on the managed
   * source, so a source met twice within one call maps to a single copy.
   */
  public static WorkingOrderFilterEntry createDetachedCopy(de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // The first visit creates the copy and records it together with currentDepth. A later visit
    // takes one of the two branches below.
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterEntry unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterEntry();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        // Taken when currentDepth is at least the value stored in cachedObject.a. For example, a
        // copy recorded at depth 1 and met again at depth 2 comes back unchanged and is not
        // refilled.
        return (WorkingOrderFilterEntry) cachedObject.b;
      } else {
        // Taken when the object is met at a smaller depth than the one recorded, for example 0
        // after 2. The same instance is refilled by the code below, and cachedObject.a is lowered
        // to currentDepth.
        unmanagedObject = (de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterEntry) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).c().f();
    io.realm.de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxyInterface unmanagedCopy = (io.realm.de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxyInterface) unmanagedObject;
    io.realm.de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxyInterface realmSource = (io.realm.de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxyInterface) realmObject;
    // The id and the three scalar strings are assigned directly. Strings are immutable, so the
    // copy may share them.
    unmanagedCopy.realmSet$id(realmSource.realmGet$id());
    unmanagedCopy.realmSet$type(realmSource.realmGet$type());
    unmanagedCopy.realmSet$_nameEN(realmSource.realmGet$_nameEN());
    unmanagedCopy.realmSet$_nameDE(realmSource.realmGet$_nameDE());

    // Deep copy of _valuesEN
    unmanagedCopy.realmSet$_valuesEN(new RealmList<java.lang.String>());
    // A fresh list is set before addAll, so the copy holds its own list of the source's elements
    // rather than the source's managed list.
    unmanagedCopy.realmGet$_valuesEN().addAll(realmSource.realmGet$_valuesEN());

    // Deep copy of _valuesDE
    unmanagedCopy.realmSet$_valuesDE(new RealmList<java.lang.String>());
    unmanagedCopy.realmGet$_valuesDE().addAll(realmSource.realmGet$_valuesDE());

    // Deep copy of logic
    unmanagedCopy.realmSet$logic(new RealmList<java.lang.String>());
    unmanagedCopy.realmGet$logic().addAll(realmSource.realmGet$logic());

    return unmanagedObject;
  }

  /**
   * Returns a managed object for the given one. With update false, or when no row has the object's
   * id, it creates a new row through copy. With update true and an existing row, it binds a proxy
   * to that row and overwrites its columns through update.
   */
  public static de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterEntry copyOrUpdate(Realm realm, WorkingOrderFilterEntryColumnInfo columnInfo, de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Only unfrozen objects that already carry a realm reach these checks. Frozen or unmanaged
    // objects go straight to the cache check below.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).c().f() != null) {
      final BaseRealm otherRealm = ((RealmObjectProxy)object).c().f();
      // When the C values of the two realms differ, the call fails with the exception below. It
      // never falls back to copying the object.
      if (otherRealm.C != realm.C) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other"
            + " threads cannot be copied into this Realm instance.");
      }
      // An object already managed by a realm at this same path is returned unchanged. A managed
      // object from a different path falls through and is copied like an unmanaged one.
      if (otherRealm.getPath().equals(realm.getPath())) {
        return object;
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
    // A source object already handled in this operation returns its earlier result. Neither update
    // nor copy runs a second time for it.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterEntry) cachedRealmObject;
    }

    de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterEntry realmObject = null;
    // canUpdate starts as the update flag and is cleared when no row carries this id. For example,
    // update=true with an id not yet stored still ends in copy, which inserts a new row.
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.g1(de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterEntry.class);
      long pkColumnIndex = columnInfo.idIndex;
      long rowIndex = Table.NO_MATCH;
      String value = null;
      io.realm.de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxyInterface obj = (io.realm.de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxyInterface) object;
      value = obj.realmGet$id();
      // A null id is looked up with table.i and a non-null id with table.j, both on the id column.
      // Either lookup yields Table.NO_MATCH when nothing is found.
      if (value == null) {
        rowIndex = table.i(pkColumnIndex);
      } else {
        rowIndex = table.j(pkColumnIndex, value);
      }
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        // The try/finally ensures objectContext.a runs after objectContext.g even if building the
        // proxy throws. The proxy is constructed between those two calls.
        try {
          objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new io.realm.de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxy();
          // The source is mapped to the bound proxy before update runs. A later lookup of the same
          // source in this operation then finds it in the cache.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.a();
        }
      }
    }

    // The update flag is passed on to copy unchanged, even though copy itself does not read it.
    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Always writes a new row from newObject's seven values, unless newObject is already in the
   * cache. It makes no lookup by id first; that lookup is done by copyOrUpdate.
   */
  public static de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterEntry copy(Realm realm, WorkingOrderFilterEntryColumnInfo columnInfo, de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterEntry newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterEntry) cachedRealmObject;
    }

    Table table = realm.g1(de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterEntry.class);
    // The builder takes the import flags given by the caller. Each value is tied to its column
    // through columnInfo, so the order of the calls below does not decide which column receives a
    // value.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    io.realm.de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxyInterface realmObjectSource = (io.realm.de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxyInterface) newObject;
    // The four scalar strings go through P0 and the three string lists through Q0. The id is
    // included, so the new row is created with its key value already present.
    builder.P0(columnInfo.idIndex, realmObjectSource.realmGet$id());
    builder.P0(columnInfo.typeIndex, realmObjectSource.realmGet$type());
    builder.P0(columnInfo.nameENIndex, realmObjectSource.realmGet$_nameEN());
    builder.P0(columnInfo.nameDEIndex, realmObjectSource.realmGet$_nameDE());
    builder.Q0(columnInfo.valuesENIndex, realmObjectSource.realmGet$_valuesEN());
    builder.Q0(columnInfo.valuesDEIndex, realmObjectSource.realmGet$_valuesDE());
    builder.Q0(columnInfo.logicIndex, realmObjectSource.realmGet$logic());

    // Create the underlying object and cache its proxy
    Row row = builder.T0();
    // The proxy is bound to the row T0 just produced, and it is then cached against the unmanaged
    // source.
    de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    cache.put(newObject, realmObjectCopy);

    return realmObjectCopy;
  }

  /**
   * Writes one object straight into the table and returns its row index. Null scalar strings are
   * skipped instead of being written, and the list columns are not passed through N() first. These
   * two points are where it differs from insertOrUpdate.
   */
  public static long insert(Realm realm, de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterEntry object, Map<RealmModel, Long> cache) {
    // An unfrozen object already managed at this path is not written again. The result comes from
    // its existing row, through R().
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).c().g().R();
    }
    Table table = realm.g1(de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterEntry.class);
    long tableNativePtr = table.getNativePtr();
    WorkingOrderFilterEntryColumnInfo columnInfo = (WorkingOrderFilterEntryColumnInfo) realm.A().i(de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterEntry.class);
    long pkColumnIndex = columnInfo.idIndex;
    String primaryKeyValue = null;
    primaryKeyValue = ((io.realm.de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxyInterface) object).realmGet$id();
    long rowIndex = Table.NO_MATCH;
    // Finds an existing row whose id is null or equal to this id. A new row is created with the
    // key only when nothing matches.
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    } else {
      // Reached only when a row with this id already exists. In that case no row is created, and
      // the key is passed to Table.S before any column is written.
      Table.S(primaryKeyValue);
    }
    // The row index is recorded before the columns are written. The bulk insert uses the cache to
    // skip objects it has already processed.
    cache.put(object, rowIndex);
    String realmGet$type = ((io.realm.de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxyInterface)object).realmGet$type();
    // A null value is skipped here, so the column keeps whatever the row already holds. On a newly
    // created row that is the row's initial value.
    if (realmGet$type != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
    }
    String realmGet$_nameEN = ((io.realm.de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxyInterface)object).realmGet$_nameEN();
    if (realmGet$_nameEN != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameENIndex, rowIndex, realmGet$_nameEN, false);
    }
    String realmGet$_nameDE = ((io.realm.de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxyInterface)object).realmGet$_nameDE();
    if (realmGet$_nameDE != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameDEIndex, rowIndex, realmGet$_nameDE, false);
    }

    RealmList<java.lang.String> realmGet$_valuesEN = ((io.realm.de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxyInterface)object).realmGet$_valuesEN();
    if (realmGet$_valuesEN != null) {
      // The OsList is only built when the source list is non-null. Each element is then passed on:
      // j() is called for a null element and n(item) for any other.
      OsList osList_valuesEN = new OsList(table.x(rowIndex), columnInfo.valuesENIndex);
      for (java.lang.String _valuesENItem : realmGet$_valuesEN) {
        if (_valuesENItem == null) {
          osList_valuesEN.j();
        } else {
          osList_valuesEN.n(_valuesENItem);
        }
      }
    }

    RealmList<java.lang.String> realmGet$_valuesDE = ((io.realm.de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxyInterface)object).realmGet$_valuesDE();
    if (realmGet$_valuesDE != null) {
      OsList osList_valuesDE = new OsList(table.x(rowIndex), columnInfo.valuesDEIndex);
      for (java.lang.String _valuesDEItem : realmGet$_valuesDE) {
        if (_valuesDEItem == null) {
          osList_valuesDE.j();
        } else {
          osList_valuesDE.n(_valuesDEItem);
        }
      }
    }

    RealmList<java.lang.String> realmGet$logic = ((io.realm.de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxyInterface)object).realmGet$logic();
    if (realmGet$logic != null) {
      OsList osList_logic = new OsList(table.x(rowIndex), columnInfo.logicIndex);
      for (java.lang.String logicItem : realmGet$logic) {
        if (logicItem == null) {
          osList_logic.j();
        } else {
          osList_logic.n(logicItem);
        }
      }
    }
    return rowIndex;
  }

  /**
   * Applies the single-object insert steps to every object from the iterator. The table, native
   * pointer and column info are fetched once before the loop.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.g1(de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterEntry.class);
    long tableNativePtr = table.getNativePtr();
    WorkingOrderFilterEntryColumnInfo columnInfo = (WorkingOrderFilterEntryColumnInfo) realm.A().i(de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterEntry.class);
    long pkColumnIndex = columnInfo.idIndex;
    de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterEntry object = null;
    while (objects.hasNext()) {
      object = (de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterEntry) objects.next();
      // Objects already present in the cache are skipped. An object that appears twice in the
      // iterator, or was written earlier with the same cache, is therefore written only once.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
          // A managed object from this same path is not written. It is only recorded in the cache
          // under its existing row's R() value.
          cache.put(object, ((RealmObjectProxy) object).c().g().R());
          continue;
        }
        String primaryKeyValue = null;
        primaryKeyValue = ((io.realm.de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
          // Reached only when a row with this id already exists; no new row is created for it.
          Table.S(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$type = ((io.realm.de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxyInterface)object).realmGet$type();
        if (realmGet$type != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        }
        String realmGet$_nameEN = ((io.realm.de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxyInterface)object).realmGet$_nameEN();
        if (realmGet$_nameEN != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.nameENIndex, rowIndex, realmGet$_nameEN, false);
        }
        String realmGet$_nameDE = ((io.realm.de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxyInterface)object).realmGet$_nameDE();
        if (realmGet$_nameDE != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.nameDEIndex, rowIndex, realmGet$_nameDE, false);
        }

        RealmList<java.lang.String> realmGet$_valuesEN = ((io.realm.de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxyInterface)object).realmGet$_valuesEN();
        if (realmGet$_valuesEN != null) {
          OsList osList_valuesEN = new OsList(table.x(rowIndex), columnInfo.valuesENIndex);
          for (java.lang.String _valuesENItem : realmGet$_valuesEN) {
            if (_valuesENItem == null) {
              osList_valuesEN.j();
            } else {
              osList_valuesEN.n(_valuesENItem);
            }
          }
        }

        RealmList<java.lang.String> realmGet$_valuesDE = ((io.realm.de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxyInterface)object).realmGet$_valuesDE();
        if (realmGet$_valuesDE != null) {
          OsList osList_valuesDE = new OsList(table.x(rowIndex), columnInfo.valuesDEIndex);
          for (java.lang.String _valuesDEItem : realmGet$_valuesDE) {
            if (_valuesDEItem == null) {
              osList_valuesDE.j();
            } else {
              osList_valuesDE.n(_valuesDEItem);
            }
          }
        }

        RealmList<java.lang.String> realmGet$logic = ((io.realm.de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxyInterface)object).realmGet$logic();
        if (realmGet$logic != null) {
          OsList osList_logic = new OsList(table.x(rowIndex), columnInfo.logicIndex);
          for (java.lang.String logicItem : realmGet$logic) {
            if (logicItem == null) {
              osList_logic.j();
            } else {
              osList_logic.n(logicItem);
            }
          }
        }
      }
    }
  }

  /**
   * Writes one object and returns its row index. An existing row with the same id is reused
   * without calling Table.S, and every column is overwritten: null strings become nativeSetNull
   * and each list first gets N(). A matching row is therefore brought fully in line with the
   * source object.
   */
  public static long insertOrUpdate(Realm realm, de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterEntry object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).c().g().R();
    }
    Table table = realm.g1(de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterEntry.class);
    long tableNativePtr = table.getNativePtr();
    WorkingOrderFilterEntryColumnInfo columnInfo = (WorkingOrderFilterEntryColumnInfo) realm.A().i(de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterEntry.class);
    long pkColumnIndex = columnInfo.idIndex;
    String primaryKeyValue = null;
    primaryKeyValue = ((io.realm.de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxyInterface) object).realmGet$id();
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    // There is no else branch here, unlike in insert, so a found row goes straight to being
    // overwritten.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    cache.put(object, rowIndex);
    String realmGet$type = ((io.realm.de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxyInterface)object).realmGet$type();
    if (realmGet$type != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
    } else {
      // A null source value is written explicitly as null, so an older stored value never
      // survives.
      Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
    }
    String realmGet$_nameEN = ((io.realm.de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxyInterface)object).realmGet$_nameEN();
    if (realmGet$_nameEN != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameENIndex, rowIndex, realmGet$_nameEN, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.nameENIndex, rowIndex, false);
    }
    String realmGet$_nameDE = ((io.realm.de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxyInterface)object).realmGet$_nameDE();
    if (realmGet$_nameDE != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameDEIndex, rowIndex, realmGet$_nameDE, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.nameDEIndex, rowIndex, false);
    }

    OsList osList_valuesEN = new OsList(table.x(rowIndex), columnInfo.valuesENIndex);
    RealmList<java.lang.String> realmGet$_valuesEN = ((io.realm.de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxyInterface)object).realmGet$_valuesEN();
    // N() is called whether or not the source list is null. A null source list leaves the column
    // with only that call applied and no elements added.
    osList_valuesEN.N();
    if (realmGet$_valuesEN != null) {
      for (java.lang.String _valuesENItem : realmGet$_valuesEN) {
        if (_valuesENItem == null) {
          osList_valuesEN.j();
        } else {
          osList_valuesEN.n(_valuesENItem);
        }
      }
    }

    OsList osList_valuesDE = new OsList(table.x(rowIndex), columnInfo.valuesDEIndex);
    RealmList<java.lang.String> realmGet$_valuesDE = ((io.realm.de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxyInterface)object).realmGet$_valuesDE();
    osList_valuesDE.N();
    if (realmGet$_valuesDE != null) {
      for (java.lang.String _valuesDEItem : realmGet$_valuesDE) {
        if (_valuesDEItem == null) {
          osList_valuesDE.j();
        } else {
          osList_valuesDE.n(_valuesDEItem);
        }
      }
    }

    OsList osList_logic = new OsList(table.x(rowIndex), columnInfo.logicIndex);
    RealmList<java.lang.String> realmGet$logic = ((io.realm.de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxyInterface)object).realmGet$logic();
    osList_logic.N();
    if (realmGet$logic != null) {
      for (java.lang.String logicItem : realmGet$logic) {
        if (logicItem == null) {
          osList_logic.j();
        } else {
          osList_logic.n(logicItem);
        }
      }
    }
    return rowIndex;
  }

  /**
   * Bulk form of insertOrUpdate. It runs the same find-or-create, null-writing and N()-then-refill
   * steps for each object not yet in the cache.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.g1(de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterEntry.class);
    long tableNativePtr = table.getNativePtr();
    WorkingOrderFilterEntryColumnInfo columnInfo = (WorkingOrderFilterEntryColumnInfo) realm.A().i(de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterEntry.class);
    long pkColumnIndex = columnInfo.idIndex;
    de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterEntry object = null;
    while (objects.hasNext()) {
      object = (de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterEntry) objects.next();
      // The cache check makes a repeated object in the iterator cost nothing after its first
      // write.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy) object).c().g().R());
          continue;
        }
        String primaryKeyValue = null;
        primaryKeyValue = ((io.realm.de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
          // When a row is found, the id is not written again. Only the other six columns are set
          // below.
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$type = ((io.realm.de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxyInterface)object).realmGet$type();
        if (realmGet$type != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        String realmGet$_nameEN = ((io.realm.de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxyInterface)object).realmGet$_nameEN();
        if (realmGet$_nameEN != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.nameENIndex, rowIndex, realmGet$_nameEN, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.nameENIndex, rowIndex, false);
        }
        String realmGet$_nameDE = ((io.realm.de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxyInterface)object).realmGet$_nameDE();
        if (realmGet$_nameDE != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.nameDEIndex, rowIndex, realmGet$_nameDE, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.nameDEIndex, rowIndex, false);
        }

        OsList osList_valuesEN = new OsList(table.x(rowIndex), columnInfo.valuesENIndex);
        RealmList<java.lang.String> realmGet$_valuesEN = ((io.realm.de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxyInterface)object).realmGet$_valuesEN();
        // As in the single form, N() runs before the null check, so a null list still reaches the
        // column through that call.
        osList_valuesEN.N();
        if (realmGet$_valuesEN != null) {
          for (java.lang.String _valuesENItem : realmGet$_valuesEN) {
            if (_valuesENItem == null) {
              osList_valuesEN.j();
            } else {
              osList_valuesEN.n(_valuesENItem);
            }
          }
        }

        OsList osList_valuesDE = new OsList(table.x(rowIndex), columnInfo.valuesDEIndex);
        RealmList<java.lang.String> realmGet$_valuesDE = ((io.realm.de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxyInterface)object).realmGet$_valuesDE();
        osList_valuesDE.N();
        if (realmGet$_valuesDE != null) {
          for (java.lang.String _valuesDEItem : realmGet$_valuesDE) {
            if (_valuesDEItem == null) {
              osList_valuesDE.j();
            } else {
              osList_valuesDE.n(_valuesDEItem);
            }
          }
        }

        OsList osList_logic = new OsList(table.x(rowIndex), columnInfo.logicIndex);
        RealmList<java.lang.String> realmGet$logic = ((io.realm.de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxyInterface)object).realmGet$logic();
        osList_logic.N();
        if (realmGet$logic != null) {
          for (java.lang.String logicItem : realmGet$logic) {
            if (logicItem == null) {
              osList_logic.j();
            } else {
              osList_logic.n(logicItem);
            }
          }
        }
      }
    }
  }

  /**
   * Creates a proxy for an existing row. The column info is taken from the given realm's schema
   * for WorkingOrderFilterEntry. The proxy is constructed between objectContext.g and
   * objectContext.a, the same pairing copyOrUpdate uses.
   */
  static de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxy newProxyInstance(
      BaseRealm realmContext, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
    objectContext.g(realmContext, row, realmContext.A().i(de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterEntry.class), false, Collections.<String>emptyList());
    de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxy obj = new de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxy();
    objectContext.a();
    return obj;
  }

  /**
   * Each call builds a new column info from the given schema. Nothing is cached here.
   */
  public static WorkingOrderFilterEntryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new WorkingOrderFilterEntryColumnInfo(schemaInfo);
  }

  /**
   * Overwrites the stored row behind realmObject with all seven values from newObject, the id
   * included, and applies them through V0. The returned object is the realmObject passed in, not a
   * new proxy.
   */
  static de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterEntry update(
      Realm realm, WorkingOrderFilterEntryColumnInfo columnInfo, de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterEntry realmObject,
      de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterEntry newObject, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    Table table = realm.g1(de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterEntry.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterEntry realmObjectCopy = realmObject;
    io.realm.de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxyInterface realmObjectSource = (io.realm.de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxyInterface) newObject;
    builder.P0(columnInfo.idIndex, realmObjectSource.realmGet$id());
    builder.P0(columnInfo.typeIndex, realmObjectSource.realmGet$type());
    builder.P0(columnInfo.nameENIndex, realmObjectSource.realmGet$_nameEN());
    builder.P0(columnInfo.nameDEIndex, realmObjectSource.realmGet$_nameDE());
    builder.Q0(columnInfo.valuesENIndex, realmObjectSource.realmGet$_valuesEN());
    builder.Q0(columnInfo.valuesDEIndex, realmObjectSource.realmGet$_valuesDE());
    builder.Q0(columnInfo.logicIndex, realmObjectSource.realmGet$logic());
    // Until V0 runs, the values are only held by the builder. Returning before it would leave the
    // row unchanged.
    builder.V0();
    return realmObjectCopy;
  }

  // Binds this proxy to the realm, row and column info held by the current object context.
  @Override
  public void b() {
    // After the first call this returns at once, so a proxy keeps its first binding even if the
    // object context changes later.
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
    // Each value is read from the object context as set by objectContext.g in newProxyInstance or
    // copyOrUpdate.
    this.columnInfo = (WorkingOrderFilterEntryColumnInfo) objectContext.c();
    this.proxyState = new ProxyState<de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterEntry>(this);
    proxyState.r(objectContext.e());
    proxyState.s(objectContext.f());
    proxyState.o(objectContext.b());
    proxyState.q(objectContext.d());
  }

  @Override
  public ProxyState<?> c() {
    return proxyState;
  }

  /**
   * Declares the seven stored properties with their stored names and types. These names must match
   * the lookups in the WorkingOrderFilterEntryColumnInfo constructor. Only "id" passes true as the
   * fourth argument to c.
   */
  private static OsObjectSchemaInfo createSchemaInfo() {
    // The 7 is the number of properties added below. The 0 is passed alongside it as a second
    // count.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "WorkingOrderFilterEntry", false, 7, 0);
    builder.c("", "id", RealmFieldType.STRING, true, false, false);
    builder.c("", "type", RealmFieldType.STRING, false, false, false);
    builder.c("", "_nameEN", RealmFieldType.STRING, false, false, false);
    builder.c("", "_nameDE", RealmFieldType.STRING, false, false, false);
    builder.d("", "_valuesEN", RealmFieldType.STRING_LIST, false);
    builder.d("", "_valuesDE", RealmFieldType.STRING_LIST, false);
    builder.d("", "logic", RealmFieldType.STRING_LIST, false);
    return builder.e();
  }

  public static OsObjectSchemaInfo getSchemaInfo() {
    return schemaInfo;
  }

  /**
   * Two proxies are equal only when their realms have the same path, F() gives the same value for
   * both, and their F version IDs are equal. After that, their rows must also share a table name
   * and an R() value. Proxies read at different versions are never equal, even when they point at
   * the same row.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxy aWorkingOrderFilterEntry = (de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxy)o;

    String path = proxyState.f().getPath();
    String otherPath = aWorkingOrderFilterEntry.proxyState.f().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    if (proxyState.f().F() != aWorkingOrderFilterEntry.proxyState.f().F()) return false;

    if (proxyState.f().F.getVersionID().equals(aWorkingOrderFilterEntry.proxyState.f().F.getVersionID())) {
      String tableName = proxyState.g().f().u();
      String otherTableName = aWorkingOrderFilterEntry.proxyState.g().f().u();
      if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

      if (proxyState.g().R() != aWorkingOrderFilterEntry.proxyState.g().R()) return false;

      return true;
    }

    return false;
  }

  /**
   * Combines path, table name and row index with the usual 17/31 scheme. Every input is also
   * compared in equals, so equal proxies always get equal hashes.
   */
  @Override
  public int hashCode() {
    String path = proxyState.f().getPath();
    String tableName = proxyState.g().f().u();
    long rowIndex = proxyState.g().R();

    int result = 17;
    result = 31 * result + ((path != null) ? path.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // The high and low 32 bits are folded together before the cast. For example, rowIndex 5 gives
    // 5 ^ 0 = 5, and rowIndex 2^32 gives 0 ^ 1 = 1.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // Invalid objects get a fixed text, and none of their columns are read.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Gives, for example, WorkingOrderFilterEntry =
    // proxy[{id:a},{type:null},...,{logic:RealmList<String>[2]}]. Lists show only their size, and
    // null scalars appear as the text "null".
    StringBuilder stringBuilder = new StringBuilder("WorkingOrderFilterEntry = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{type:");
    stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_nameEN:");
    stringBuilder.append(realmGet$_nameEN() != null ? realmGet$_nameEN() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_nameDE:");
    stringBuilder.append(realmGet$_nameDE() != null ? realmGet$_nameDE() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_valuesEN:");
    stringBuilder.append("RealmList<String>[").append(realmGet$_valuesEN().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_valuesDE:");
    stringBuilder.append("RealmList<String>[").append(realmGet$_valuesDE().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{logic:");
    stringBuilder.append("RealmList<String>[").append(realmGet$logic().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  public String realmGet$id() {
    proxyState.f().h();
    // Reads the id column of this proxy's row through the index held in columnInfo.
    return proxyState.g().K(columnInfo.idIndex);
  }

  /**
   * Within the i() branch the call returns without changing anything. In every other case it
   * throws RealmException, whatever the value, so the id can only be given when a row is created,
   * as in copy or insert.
   */
  public void realmSet$id(String value) {
    if (proxyState.i()) {
      // Primary Key
      return;
    }

    proxyState.f().h();
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  public String realmGet$type() {
    proxyState.f().h();
    return proxyState.g().K(columnInfo.typeIndex);
  }

  /**
   * Has two write paths. When i() is true, the write is skipped if d() is false; otherwise a null
   * value goes through P and any other value through Q on the row's table. When i() is false, a
   * null value goes through the row's C and any other value through the row's d.
   */
  public void realmSet$type(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.f().P(columnInfo.typeIndex, row.R(), true);
        return;
      }
      row.f().Q(columnInfo.typeIndex, row.R(), value, true);
      return;
    }

    proxyState.f().h();
    if (value == null) {
      proxyState.g().C(columnInfo.typeIndex);
      return;
    }
    proxyState.g().d(columnInfo.typeIndex, value);
  }

  public String realmGet$_nameEN() {
    proxyState.f().h();
    return proxyState.g().K(columnInfo.nameENIndex);
  }

  /**
   * Has the same two-path structure as realmSet$type, applied to the "_nameEN" column.
   */
  public void realmSet$_nameEN(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.f().P(columnInfo.nameENIndex, row.R(), true);
        return;
      }
      row.f().Q(columnInfo.nameENIndex, row.R(), value, true);
      return;
    }

    proxyState.f().h();
    if (value == null) {
      proxyState.g().C(columnInfo.nameENIndex);
      return;
    }
    proxyState.g().d(columnInfo.nameENIndex, value);
  }

  public String realmGet$_nameDE() {
    proxyState.f().h();
    return proxyState.g().K(columnInfo.nameDEIndex);
  }

  /**
   * Has the same two-path structure as realmSet$type, applied to the "_nameDE" column.
   */
  public void realmSet$_nameDE(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.f().P(columnInfo.nameDEIndex, row.R(), true);
        return;
      }
      row.f().Q(columnInfo.nameDEIndex, row.R(), value, true);
      return;
    }

    proxyState.f().h();
    if (value == null) {
      proxyState.g().C(columnInfo.nameDEIndex);
      return;
    }
    proxyState.g().d(columnInfo.nameDEIndex, value);
  }

  /**
   * The first call wraps this row's "_valuesEN" OsList in a RealmList. Every later call on this
   * proxy returns that same wrapper.
   */
  public RealmList<java.lang.String> realmGet$_valuesEN() {
    proxyState.f().h();
    // use the cached value if available
    if (valuesENList != null) {
      return valuesENList;
    } else {
      OsList osList = proxyState.g().L(columnInfo.valuesENIndex, RealmFieldType.STRING_LIST);
      valuesENList = new RealmList<java.lang.String>(String.class, osList, proxyState.f());
      return valuesENList;
    }
  }

  /**
   * When i() is true, the call returns without writing if d() is false or e() contains
   * "_valuesEN". That string must equal the stored property name. Otherwise N() runs on the
   * column's list before anything else, and each element of value follows: j() for a null element
   * and n(item) for any other. A null value therefore ends after N().
   */
  public void realmSet$_valuesEN(RealmList<java.lang.String> value) {
    if(proxyState.i()){
      if(!proxyState.d() || proxyState.e().contains("_valuesEN")){
        return;
      }
    }
    proxyState.f().h();
    OsList osList = proxyState.g().L(columnInfo.valuesENIndex, RealmFieldType.STRING_LIST);
    osList.N();
    if (value == null)
    {
      return;
    }
    for (java.lang.String linkedObject : value) {
      if (linkedObject == null) {
        osList.j();
      } else {
        osList.n(linkedObject);
      }
    }
  }

  /**
   * Works like realmGet$_valuesEN, but for the "_valuesDE" column, and caches its result in
   * valuesDEList.
   */
  public RealmList<java.lang.String> realmGet$_valuesDE() {
    proxyState.f().h();
    // use the cached value if available
    if (valuesDEList != null) {
      return valuesDEList;
    } else {
      OsList osList = proxyState.g().L(columnInfo.valuesDEIndex, RealmFieldType.STRING_LIST);
      valuesDEList = new RealmList<java.lang.String>(String.class, osList, proxyState.f());
      return valuesDEList;
    }
  }

  /**
   * Has the same guard and fill steps as realmSet$_valuesEN, keyed on the name "_valuesDE".
   */
  public void realmSet$_valuesDE(RealmList<java.lang.String> value) {
    if(proxyState.i()){
      if(!proxyState.d() || proxyState.e().contains("_valuesDE")){
        return;
      }
    }
    proxyState.f().h();
    OsList osList = proxyState.g().L(columnInfo.valuesDEIndex, RealmFieldType.STRING_LIST);
    osList.N();
    if (value == null)
    {
      return;
    }
    for (java.lang.String linkedObject : value) {
      if (linkedObject == null) {
        osList.j();
      } else {
        osList.n(linkedObject);
      }
    }
  }

  /**
   * Works like realmGet$_valuesEN, but for the "logic" column, and caches its result in logicList.
   */
  public RealmList<java.lang.String> realmGet$logic() {
    proxyState.f().h();
    // use the cached value if available
    if (logicList != null) {
      return logicList;
    } else {
      OsList osList = proxyState.g().L(columnInfo.logicIndex, RealmFieldType.STRING_LIST);
      logicList = new RealmList<java.lang.String>(String.class, osList, proxyState.f());
      return logicList;
    }
  }

  /**
   * Has the same guard and fill steps as realmSet$_valuesEN, keyed on the name "logic". Here too a
   * null value ends after N() without adding elements.
   */
  public void realmSet$logic(RealmList<java.lang.String> value) {
    if(proxyState.i()){
      if(!proxyState.d() || proxyState.e().contains("logic")){
        return;
      }
    }
    proxyState.f().h();
    OsList osList = proxyState.g().L(columnInfo.logicIndex, RealmFieldType.STRING_LIST);
    osList.N();
    if (value == null)
    {
      return;
    }
    for (java.lang.String linkedObject : value) {
      if (linkedObject == null) {
        osList.j();
      } else {
        osList.n(linkedObject);
      }
    }
  }
}
