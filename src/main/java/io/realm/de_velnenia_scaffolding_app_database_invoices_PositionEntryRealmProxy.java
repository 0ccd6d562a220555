/*
 * Maps PositionEntry objects onto rows of a "PositionEntry" table with twelve columns: four ints,
 * five strings and three doubles. The nested column-info class looks up each column's index from
 * the schema. Every getter and setter on the proxy then reads or writes its row through those
 * indexes, via the ProxyState that b() builds. copyOrUpdate and copy build a new row with
 * OsObjectBuilder and wrap it with newProxyInstance. The insert and insertOrUpdate variants write
 * fields straight into the native table, and createDetachedCopy fills a plain PositionEntry from a
 * stored one.
 */
package io.realm;

import de.velnenia.scaffolding.app.database.invoices.PositionEntry;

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
 * Subclass of PositionEntry whose realmGet$ and realmSet$ overrides go to a stored row instead of
 * plain fields. proxyState and columnInfo stay null until b() runs, and every accessor
 * dereferences them.
 */
public class de_velnenia_scaffolding_app_database_invoices_PositionEntryRealmProxy extends PositionEntry
    implements RealmObjectProxy {

  /**
   * Holds the column index of each of the twelve fields, resolved once per schema, so accessors
   * pass a plain long index instead of a column name.
   */
  static final class PositionEntryColumnInfo extends ColumnInfo {
    long uidIndex;
    long invoiceIdIndex;
    long yearIndex;
    long projectIndex;
    long titleIndex;
    long descriptionIndex;
    long posNoIndex;
    long typeIndex;
    long amountIndex;
    long entityIndex;
    long singlePriceIndex;
    long totalPriceIndex;

    PositionEntryColumnInfo(OsSchemaInfo schemaInfo) {
      // The 12 passed here equals the number of index fields assigned below.
      super(12);
      // Every lookup that follows is made against this one object schema, and each index is
      // assigned from b(...) with the field name given twice.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("PositionEntry");
      this.uidIndex = b("uid", "uid", objectSchemaInfo);
      this.invoiceIdIndex = b("invoiceId", "invoiceId", objectSchemaInfo);
      this.yearIndex = b("year", "year", objectSchemaInfo);
      this.projectIndex = b("project", "project", objectSchemaInfo);
      this.titleIndex = b("title", "title", objectSchemaInfo);
      this.descriptionIndex = b("description", "description", objectSchemaInfo);
      this.posNoIndex = b("posNo", "posNo", objectSchemaInfo);
      this.typeIndex = b("type", "type", objectSchemaInfo);
      this.amountIndex = b("amount", "amount", objectSchemaInfo);
      this.entityIndex = b("entity", "entity", objectSchemaInfo);
      this.singlePriceIndex = b("singlePrice", "singlePrice", objectSchemaInfo);
      this.totalPriceIndex = b("totalPrice", "totalPrice", objectSchemaInfo);
    }

    /**
     * Copies every index from src to dst field by field. Both arguments are cast to
     * PositionEntryColumnInfo, so any other ColumnInfo subclass throws ClassCastException. An
     * index field left out of this list would keep dst's old value.
     */
    @Override
    protected final void c(ColumnInfo src, ColumnInfo dst) {
      final PositionEntryColumnInfo srcInfo = (PositionEntryColumnInfo) src;
      final PositionEntryColumnInfo dstInfo = (PositionEntryColumnInfo) dst;
      dstInfo.uidIndex = srcInfo.uidIndex;
      dstInfo.invoiceIdIndex = srcInfo.invoiceIdIndex;
      dstInfo.yearIndex = srcInfo.yearIndex;
      dstInfo.projectIndex = srcInfo.projectIndex;
      dstInfo.titleIndex = srcInfo.titleIndex;
      dstInfo.descriptionIndex = srcInfo.descriptionIndex;
      dstInfo.posNoIndex = srcInfo.posNoIndex;
      dstInfo.typeIndex = srcInfo.typeIndex;
      dstInfo.amountIndex = srcInfo.amountIndex;
      dstInfo.entityIndex = srcInfo.entityIndex;
      dstInfo.singlePriceIndex = srcInfo.singlePriceIndex;
      dstInfo.totalPriceIndex = srcInfo.totalPriceIndex;
    }
  }

  /**
   * Built once when the class is initialised, and handed out as the same instance by
   * getExpectedSchemaInfo.
   */
  private static final OsObjectSchemaInfo schemaInfo = createExpectedSchemaInfo();

  /**
   * Both fields stay null until b() assigns them.
   */
  private PositionEntryColumnInfo columnInfo;
  private ProxyState<PositionEntry> proxyState;

  de_velnenia_scaffolding_app_database_invoices_PositionEntryRealmProxy() {
    this.proxyState.p();
  }

  /**
   * Initialises the proxy at most once: a non-null proxyState makes any later call return at once.
   * The column info and the four values fed into ProxyState all come from the context returned by
   * BaseRealm.K.get(). They therefore reflect whatever context is current at the first call, and
   * newProxyInstance fills that context before it creates a proxy.
   */
  @Override
  public void b() {
    if (proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.K.get();
    this.columnInfo = (PositionEntryColumnInfo) context.c();
    this.proxyState = new ProxyState<PositionEntry>(this);
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  /**
   * Exposes the shared state. The static helpers below read the owning realm through c().f() and
   * the Row through c().g().
   */
  @Override
  public ProxyState<?> c() {
    return proxyState;
  }

  /**
   * Each getter first calls h() on the realm from proxyState.f(), then reads its column from the
   * Row that proxyState.g() yields. The int getters cast the value read through p to int.
   */
  @Override
  public int realmGet$uid() {
    proxyState.f().h();
    return (int) proxyState.g().p(columnInfo.uidIndex);
  }

  /**
   * Setters take one of two paths. When proxyState.i() is true and proxyState.d() is false, the
   * call returns without writing anything. When both are true, the value goes through the row's
   * table, row.f(), at row.R(), with a trailing true. When i() is false, h() is called on the
   * realm first and the value is written on the Row itself. Every setter below follows this shape.
   */
  @Override
  public void realmSet$uid(int value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.f().O(columnInfo.uidIndex, row.R(), value, true);
    } else {
      proxyState.f().h();
      this.proxyState.g().t(columnInfo.uidIndex, value);
    }
  }

  @Override
  public int realmGet$invoiceId() {
    proxyState.f().h();
    return (int) proxyState.g().p(columnInfo.invoiceIdIndex);
  }

  @Override
  public void realmSet$invoiceId(int value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.f().O(columnInfo.invoiceIdIndex, row.R(), value, true);
    } else {
      proxyState.f().h();
      this.proxyState.g().t(columnInfo.invoiceIdIndex, value);
    }
  }

  @Override
  public int realmGet$year() {
    proxyState.f().h();
    return (int) proxyState.g().p(columnInfo.yearIndex);
  }

  @Override
  public void realmSet$year(int value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.f().O(columnInfo.yearIndex, row.R(), value, true);
    } else {
      proxyState.f().h();
      this.proxyState.g().t(columnInfo.yearIndex, value);
    }
  }

  @Override
  public int realmGet$project() {
    proxyState.f().h();
    return (int) proxyState.g().p(columnInfo.projectIndex);
  }

  @Override
  public void realmSet$project(int value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.f().O(columnInfo.projectIndex, row.R(), value, true);
    } else {
      proxyState.f().h();
      this.proxyState.g().t(columnInfo.projectIndex, value);
    }
  }

  /**
   * The String from K is returned unchanged, so a column holding no value reaches the caller as
   * null.
   */
  @Override
  public String realmGet$title() {
    proxyState.f().h();
    return proxyState.g().K(columnInfo.titleIndex);
  }

  /**
   * Unlike the int and double columns, string columns accept null. A null value goes through P on
   * the first path or C on the second; any other string goes through Q or d. Example:
   * realmSet$title(null) on the second path calls C(titleIndex).
   */
  @Override
  public void realmSet$title(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.f().P(columnInfo.titleIndex, row.R(), true);
      } else {
        row.f().Q(columnInfo.titleIndex, row.R(), value, true);
      }
    } else {
      proxyState.f().h();
      if (value == null) {
        this.proxyState.g().C(columnInfo.titleIndex);
      } else {
        this.proxyState.g().d(columnInfo.titleIndex, value);
      }
    }
  }

  @Override
  public String realmGet$description() {
    proxyState.f().h();
    return proxyState.g().K(columnInfo.descriptionIndex);
  }

  @Override
  public void realmSet$description(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.f().P(columnInfo.descriptionIndex, row.R(), true);
      } else {
        row.f().Q(columnInfo.descriptionIndex, row.R(), value, true);
      }
    } else {
      proxyState.f().h();
      if (value == null) {
        this.proxyState.g().C(columnInfo.descriptionIndex);
      } else {
        this.proxyState.g().d(columnInfo.descriptionIndex, value);
      }
    }
  }

  @Override
  public String realmGet$posNo() {
    proxyState.f().h();
    return proxyState.g().K(columnInfo.posNoIndex);
  }

  @Override
  public void realmSet$posNo(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.f().P(columnInfo.posNoIndex, row.R(), true);
      } else {
        row.f().Q(columnInfo.posNoIndex, row.R(), value, true);
      }
    } else {
      proxyState.f().h();
      if (value == null) {
        this.proxyState.g().C(columnInfo.posNoIndex);
      } else {
        this.proxyState.g().d(columnInfo.posNoIndex, value);
      }
    }
  }

  @Override
  public String realmGet$type() {
    proxyState.f().h();
    return proxyState.g().K(columnInfo.typeIndex);
  }

  @Override
  public void realmSet$type(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.f().P(columnInfo.typeIndex, row.R(), true);
      } else {
        row.f().Q(columnInfo.typeIndex, row.R(), value, true);
      }
    } else {
      proxyState.f().h();
      if (value == null) {
        this.proxyState.g().C(columnInfo.typeIndex);
      } else {
        this.proxyState.g().d(columnInfo.typeIndex, value);
      }
    }
  }

  /**
   * Double columns are read through G and written through L on the first path or P on the second.
   * There is no null branch because the Java type is the primitive double.
   */
  @Override
  public double realmGet$amount() {
    proxyState.f().h();
    return proxyState.g().G(columnInfo.amountIndex);
  }

  @Override
  public void realmSet$amount(double value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.f().L(columnInfo.amountIndex, row.R(), value, true);
    } else {
      proxyState.f().h();
      this.proxyState.g().P(columnInfo.amountIndex, value);
    }
  }

  @Override
  public String realmGet$entity() {
    proxyState.f().h();
    return proxyState.g().K(columnInfo.entityIndex);
  }

  /**
   * Same null and non-null handling as the other four string setters, applied to entityIndex.
   */
  @Override
  public void realmSet$entity(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.f().P(columnInfo.entityIndex, row.R(), true);
      } else {
        row.f().Q(columnInfo.entityIndex, row.R(), value, true);
      }
    } else {
      proxyState.f().h();
      if (value == null) {
        this.proxyState.g().C(columnInfo.entityIndex);
      } else {
        this.proxyState.g().d(columnInfo.entityIndex, value);
      }
    }
  }

  @Override
  public double realmGet$singlePrice() {
    proxyState.f().h();
    return proxyState.g().G(columnInfo.singlePriceIndex);
  }

  @Override
  public void realmSet$singlePrice(double value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.f().L(columnInfo.singlePriceIndex, row.R(), value, true);
    } else {
      proxyState.f().h();
      this.proxyState.g().P(columnInfo.singlePriceIndex, value);
    }
  }

  @Override
  public double realmGet$totalPrice() {
    proxyState.f().h();
    return proxyState.g().G(columnInfo.totalPriceIndex);
  }

  @Override
  public void realmSet$totalPrice(double value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.f().L(columnInfo.totalPriceIndex, row.R(), value, true);
    } else {
      proxyState.f().h();
      this.proxyState.g().P(columnInfo.totalPriceIndex, value);
    }
  }

  /**
   * Describes the table as this class expects it: twelve properties in the same order as the index
   * fields. The four int and three double columns pass true as the last flag, and the five string
   * columns pass false. This matches the setters, where only the string columns have a null
   * branch. The 12 given to the Builder equals the number of c(...) calls.
   */
  private static OsObjectSchemaInfo createExpectedSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "PositionEntry", false, 12, 0);
    builder.c("", "uid", RealmFieldType.INTEGER, false, false, true);
    builder.c("", "invoiceId", RealmFieldType.INTEGER, false, false, true);
    builder.c("", "year", RealmFieldType.INTEGER, false, false, true);
    builder.c("", "project", RealmFieldType.INTEGER, false, false, true);
    builder.c("", "title", RealmFieldType.STRING, false, false, false);
    builder.c("", "description", RealmFieldType.STRING, false, false, false);
    builder.c("", "posNo", RealmFieldType.STRING, false, false, false);
    builder.c("", "type", RealmFieldType.STRING, false, false, false);
    builder.c("", "amount", RealmFieldType.DOUBLE, false, false, true);
    builder.c("", "entity", RealmFieldType.STRING, false, false, false);
    builder.c("", "singlePrice", RealmFieldType.DOUBLE, false, false, true);
    builder.c("", "totalPrice", RealmFieldType.DOUBLE, false, false, true);
    return builder.e();
  }

  /**
   * Returns the instance built at class initialisation, so repeated calls share one object.
   */
  public static OsObjectSchemaInfo getExpectedSchemaInfo() {
    return schemaInfo;
  }

  /**
   * Creates a new PositionEntryColumnInfo on each call, resolving all twelve indexes against the
   * given schema.
   */
  public static PositionEntryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new PositionEntryColumnInfo(schemaInfo);
  }

  public static final class ClassNameHelper {
  }

  /**
   * Returns the argument itself when it is a non-frozen proxy already stored in a realm at the
   * same path. Throws IllegalArgumentException when that proxy's realm has a different C from the
   * target. Otherwise it reuses a copy already made in this call from cache, and only then calls
   * copy, passing update and flags through.
   */
  public static PositionEntry copyOrUpdate(Realm realm, PositionEntryColumnInfo columnInfo, PositionEntry object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.c().f() != null) {
        BaseRealm otherRealm = ((RealmObjectProxy) object).c().f();
        if (otherRealm.C != realm.C) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
    // The cache is keyed by the source object, so two references to one entry within one operation
    // produce a single stored copy.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (PositionEntry) cachedRealmObject;
    }
    return copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Reads all twelve values through the source's getters and collects them in one OsObjectBuilder
   * created with the given flags. A source already in cache returns its earlier copy without
   * building a row.
   */
  public static PositionEntry copy(Realm realm, PositionEntryColumnInfo columnInfo, PositionEntry newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (PositionEntry) cachedRealmObject;
    }

    Table table = realm.g1(PositionEntry.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.B0(columnInfo.uidIndex, newObject.realmGet$uid());
    // B0 receives the int columns, P0 the string columns and r0 the double columns.
    builder.B0(columnInfo.invoiceIdIndex, newObject.realmGet$invoiceId());
    builder.B0(columnInfo.yearIndex, newObject.realmGet$year());
    builder.B0(columnInfo.projectIndex, newObject.realmGet$project());
    builder.P0(columnInfo.titleIndex, newObject.realmGet$title());
    builder.P0(columnInfo.descriptionIndex, newObject.realmGet$description());
    builder.P0(columnInfo.posNoIndex, newObject.realmGet$posNo());
    builder.P0(columnInfo.typeIndex, newObject.realmGet$type());
    builder.r0(columnInfo.amountIndex, newObject.realmGet$amount());
    builder.P0(columnInfo.entityIndex, newObject.realmGet$entity());
    builder.r0(columnInfo.singlePriceIndex, newObject.realmGet$singlePrice());
    builder.r0(columnInfo.totalPriceIndex, newObject.realmGet$totalPrice());

    // T0 yields the Row that newProxyInstance wraps. The cache entry is added only after that, so
    // if T0 or newProxyInstance throws, no entry is left behind.
    de_velnenia_scaffolding_app_database_invoices_PositionEntryRealmProxy realmObjectCopy = newProxyInstance(realm, builder.T0());
    cache.put(newObject, realmObjectCopy);
    return realmObjectCopy;
  }

  /**
   * Returns the existing row's R() value without writing when the object is a non-frozen proxy
   * already stored in a realm at this path. Otherwise it creates a new row, fills it column by
   * column through the native table pointer, and returns its index. Unlike the batch form, this
   * method writes the cache but never reads it, so two calls with the same unmanaged object create
   * two rows.
   */
  public static long insert(Realm realm, PositionEntry object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).c().g().R();
    }
    Table table = realm.g1(PositionEntry.class);
    long tableNativePtr = table.getNativePtr();
    // Column indexes come from the realm via A().i(...), not from a ColumnInfo supplied by the
    // caller as in copy.
    PositionEntryColumnInfo columnInfo = (PositionEntryColumnInfo) realm.A().i(PositionEntry.class);
    long rowIndex = OsObject.createRow(table);
    // The row is recorded in cache before its fields are written, so the mapping exists even if a
    // later native call throws.
    cache.put(object, rowIndex);
    // Int values are widened to long for nativeSetLong. Every native setter in this class is
    // passed false as its last argument.
    Table.nativeSetLong(tableNativePtr, columnInfo.uidIndex, rowIndex, (long) object.realmGet$uid(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.invoiceIdIndex, rowIndex, (long) object.realmGet$invoiceId(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.yearIndex, rowIndex, (long) object.realmGet$year(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.projectIndex, rowIndex, (long) object.realmGet$project(), false);
    String realmGet$title = object.realmGet$title();
    // A null string is skipped rather than written, leaving the new row's column with whatever
    // value createRow gave it.
    if (realmGet$title != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
    }
    String realmGet$description = object.realmGet$description();
    if (realmGet$description != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
    }
    String realmGet$posNo = object.realmGet$posNo();
    if (realmGet$posNo != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.posNoIndex, rowIndex, realmGet$posNo, false);
    }
    String realmGet$type = object.realmGet$type();
    if (realmGet$type != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
    }
    Table.nativeSetDouble(tableNativePtr, columnInfo.amountIndex, rowIndex, object.realmGet$amount(), false);
    String realmGet$entity = object.realmGet$entity();
    if (realmGet$entity != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.entityIndex, rowIndex, realmGet$entity, false);
    }
    Table.nativeSetDouble(tableNativePtr, columnInfo.singlePriceIndex, rowIndex, object.realmGet$singlePrice(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.totalPriceIndex, rowIndex, object.realmGet$totalPrice(), false);
    return rowIndex;
  }

  /**
   * Resolves the table and column info once, then handles each object in turn. An object already
   * in cache is skipped, so a duplicate in the iterator yields a single row. A proxy stored at
   * this realm's path is recorded under its existing row index and skipped. Every other object
   * gets a new row, filled as in the single-object insert.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.g1(PositionEntry.class);
    long tableNativePtr = table.getNativePtr();
    PositionEntryColumnInfo columnInfo = (PositionEntryColumnInfo) realm.A().i(PositionEntry.class);
    PositionEntry object = null;
    while (objects.hasNext()) {
      object = (PositionEntry) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy) object).c().g().R());
          continue;
        }
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.uidIndex, rowIndex, (long) object.realmGet$uid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.invoiceIdIndex, rowIndex, (long) object.realmGet$invoiceId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.yearIndex, rowIndex, (long) object.realmGet$year(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.projectIndex, rowIndex, (long) object.realmGet$project(), false);
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        }
        String realmGet$posNo = object.realmGet$posNo();
        if (realmGet$posNo != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.posNoIndex, rowIndex, realmGet$posNo, false);
        }
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.amountIndex, rowIndex, object.realmGet$amount(), false);
        String realmGet$entity = object.realmGet$entity();
        if (realmGet$entity != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.entityIndex, rowIndex, realmGet$entity, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.singlePriceIndex, rowIndex, object.realmGet$singlePrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalPriceIndex, rowIndex, object.realmGet$totalPrice(), false);
      }
    }
  }

  /**
   * Same flow as the single insert, except that a null string column gets an explicit
   * nativeSetNull instead of being skipped. A new row is created for each object not already
   * stored at this path; no existing row is looked up here.
   */
  public static long insertOrUpdate(Realm realm, PositionEntry object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).c().g().R();
    }
    Table table = realm.g1(PositionEntry.class);
    long tableNativePtr = table.getNativePtr();
    PositionEntryColumnInfo columnInfo = (PositionEntryColumnInfo) realm.A().i(PositionEntry.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.uidIndex, rowIndex, (long) object.realmGet$uid(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.invoiceIdIndex, rowIndex, (long) object.realmGet$invoiceId(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.yearIndex, rowIndex, (long) object.realmGet$year(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.projectIndex, rowIndex, (long) object.realmGet$project(), false);
    String realmGet$title = object.realmGet$title();
    if (realmGet$title != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
    } else {
      // Writing null explicitly makes the column null whatever value createRow gave it.
      Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
    }
    String realmGet$description = object.realmGet$description();
    if (realmGet$description != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
    }
    String realmGet$posNo = object.realmGet$posNo();
    if (realmGet$posNo != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.posNoIndex, rowIndex, realmGet$posNo, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.posNoIndex, rowIndex, false);
    }
    String realmGet$type = object.realmGet$type();
    if (realmGet$type != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
    }
    Table.nativeSetDouble(tableNativePtr, columnInfo.amountIndex, rowIndex, object.realmGet$amount(), false);
    String realmGet$entity = object.realmGet$entity();
    if (realmGet$entity != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.entityIndex, rowIndex, realmGet$entity, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.entityIndex, rowIndex, false);
    }
    Table.nativeSetDouble(tableNativePtr, columnInfo.singlePriceIndex, rowIndex, object.realmGet$singlePrice(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.totalPriceIndex, rowIndex, object.realmGet$totalPrice(), false);
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate. It uses the same cache check and same-path check as the batch
   * insert and differs per object only in the explicit nativeSetNull for null strings.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.g1(PositionEntry.class);
    long tableNativePtr = table.getNativePtr();
    PositionEntryColumnInfo columnInfo = (PositionEntryColumnInfo) realm.A().i(PositionEntry.class);
    PositionEntry object = null;
    while (objects.hasNext()) {
      object = (PositionEntry) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy) object).c().g().R());
          continue;
        }
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.uidIndex, rowIndex, (long) object.realmGet$uid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.invoiceIdIndex, rowIndex, (long) object.realmGet$invoiceId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.yearIndex, rowIndex, (long) object.realmGet$year(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.projectIndex, rowIndex, (long) object.realmGet$project(), false);
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }
        String realmGet$posNo = object.realmGet$posNo();
        if (realmGet$posNo != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.posNoIndex, rowIndex, realmGet$posNo, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.posNoIndex, rowIndex, false);
        }
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.amountIndex, rowIndex, object.realmGet$amount(), false);
        String realmGet$entity = object.realmGet$entity();
        if (realmGet$entity != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.entityIndex, rowIndex, realmGet$entity, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.entityIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.singlePriceIndex, rowIndex, object.realmGet$singlePrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalPriceIndex, rowIndex, object.realmGet$totalPrice(), false);
      }
    }
  }

  /**
   * Builds a plain PositionEntry holding the same twelve values as the stored one. Returns null
   * when realmObject is null or currentDepth exceeds maxDepth; for example, depth 2 with maxDepth
   * 1 gives null. The cache pairs each source with its copy and the depth it was made at, so one
   * source yields at most one copy per cache.
   */
  public static PositionEntry createDetachedCopy(PositionEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    PositionEntry unmanagedObject;
    if (cachedObject != null) {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (PositionEntry) cachedObject.b;
      } else {
        unmanagedObject = (PositionEntry) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    } else {
      unmanagedObject = new PositionEntry();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    }
    // This cast requires realmObject to be a RealmObjectProxy; any other PositionEntry that
    // reaches this line throws ClassCastException.
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).c().f();
    // Values are moved one at a time through the copy's setters. With no object-reference columns,
    // maxDepth only matters for the check at the top.
    unmanagedObject.realmSet$uid(realmObject.realmGet$uid());
    unmanagedObject.realmSet$invoiceId(realmObject.realmGet$invoiceId());
    unmanagedObject.realmSet$year(realmObject.realmGet$year());
    unmanagedObject.realmSet$project(realmObject.realmGet$project());
    unmanagedObject.realmSet$title(realmObject.realmGet$title());
    unmanagedObject.realmSet$description(realmObject.realmGet$description());
    unmanagedObject.realmSet$posNo(realmObject.realmGet$posNo());
    unmanagedObject.realmSet$type(realmObject.realmGet$type());
    unmanagedObject.realmSet$amount(realmObject.realmGet$amount());
    unmanagedObject.realmSet$entity(realmObject.realmGet$entity());
    unmanagedObject.realmSet$singlePrice(realmObject.realmGet$singlePrice());
    unmanagedObject.realmSet$totalPrice(realmObject.realmGet$totalPrice());
    return unmanagedObject;
  }

  /**
   * Calls g(...) on the BaseRealm.K context with the realm, the row, the PositionEntry column
   * info, false and an empty list before running the constructor. It then calls a() on that
   * context once the proxy exists. b() takes its column info and ProxyState inputs from this same
   * context.
   */
  static de_velnenia_scaffolding_app_database_invoices_PositionEntryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
    objectContext.g(realm, row, realm.A().i(PositionEntry.class), false, Collections.emptyList());
    de_velnenia_scaffolding_app_database_invoices_PositionEntryRealmProxy obj = new de_velnenia_scaffolding_app_database_invoices_PositionEntryRealmProxy();
    objectContext.a();
    return obj;
  }

  /**
   * Returns "Invalid object" when RealmObject.isValid fails. Otherwise it lists every field in
   * schema order, e.g. PositionEntry = proxy[{uid:1},{invoiceId:7},...,{totalPrice:12.5}]. A null
   * string prints as the word null.
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("PositionEntry = proxy[");
    stringBuilder.append("{uid:");
    stringBuilder.append(realmGet$uid());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{invoiceId:");
    stringBuilder.append(realmGet$invoiceId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{year:");
    stringBuilder.append(realmGet$year());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{project:");
    stringBuilder.append(realmGet$project());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{title:");
    stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{description:");
    stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{posNo:");
    stringBuilder.append(realmGet$posNo() != null ? realmGet$posNo() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{type:");
    stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{amount:");
    stringBuilder.append(realmGet$amount());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{entity:");
    stringBuilder.append(realmGet$entity() != null ? realmGet$entity() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{singlePrice:");
    stringBuilder.append(realmGet$singlePrice());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{totalPrice:");
    stringBuilder.append(realmGet$totalPrice());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public int hashCode() {
    // Built only from where the row lives (the realm path, the table name from f().u() and the R()
    // row index), so the hash does not change when field values change. Example: rowIndex 5 folds
    // to 5 ^ (5 >>> 32) = 5, the high and low halves of the long XORed into one int.
    String realmName = proxyState.f().getPath();
    String tableName = proxyState.g().f().u();
    long rowIndex = proxyState.g().R();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal only if they share the class, realm path, F() result, version ID from
   * the F field, table name and row index; field values are not compared. The path and table-name
   * checks treat two nulls as equal. Since hashCode uses a subset of these inputs, equal proxies
   * get equal hashes.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    de_velnenia_scaffolding_app_database_invoices_PositionEntryRealmProxy aPositionEntry = (de_velnenia_scaffolding_app_database_invoices_PositionEntryRealmProxy)o;

    BaseRealm realm = proxyState.f();
    BaseRealm otherRealm = aPositionEntry.proxyState.f();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    // The F() results are compared with != rather than equals.
    if (realm.F() != otherRealm.F()) return false;
    // A version mismatch makes two proxies of the same row unequal, even though hashCode ignores
    // the version.
    if (!realm.F.getVersionID().equals(otherRealm.F.getVersionID())) {
      return false;
    }

    String tableName = proxyState.g().f().u();
    String otherTableName = aPositionEntry.proxyState.g().f().u();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.g().R() != aPositionEntry.proxyState.g().R()) return false;

    return true;
  }
}
