/*
 * Binds the OversizesPositionEntry model to rows of a Realm table. The nested column-info class
 * holds one column key per field, and each realmGet$/realmSet$ accessor reads or writes the
 * proxy's row through proxyState using those keys. proxyState and columnInfo are filled by b()
 * from the object context obtained through BaseRealm.K.get(). newProxyInstance and copyOrUpdate
 * hand that context the realm, row and column info just before they construct a proxy. Unmanaged
 * objects enter the table through copyOrUpdate, which routes to update or copy, or through the
 * insert family, which writes columns directly by primary key. createDetachedCopy turns a managed
 * object back into a plain one.
 */
package io.realm;

import de.velnenia.scaffolding.app.ui.measurements.OversizesHeadEntry;
import de.velnenia.scaffolding.app.ui.measurements.OversizesPositionEntry;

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
 * Extends the model class, so code typed against OversizesPositionEntry can hold a row-backed
 * instance. Every overridden accessor goes to the row through proxyState, and the RealmObjectProxy
 * side exposes that state through c() for the static helpers below.
 */
public class de_velnenia_scaffolding_app_ui_measurements_OversizesPositionEntryRealmProxy extends OversizesPositionEntry
    implements RealmObjectProxy {

  /**
   * Holds the column key of each persisted field of the OversizesPositionEntry table, and every
   * accessor and static helper here uses these keys. A field added to the model needs a key field
   * here, a line in the constructor, a line in c and a matching line in
   * createExpectedObjectSchemaInfo, or its column key stays unset.
   */
  static final class OversizesPositionEntryColumnInfo extends ColumnInfo {
    /**
     * Key of the primary key column; copyOrUpdate, insert and insertOrUpdate look rows up by this
     * column before writing anything.
     */
    long idColumn;
    long descColumn;
    long detailDescColumn;
    long itemTypeColumn;
    long quantityColumn;
    long quantityDepthColumn;
    long quantityHeightColumn;
    long quantityLengthColumn;
    long subItemsAvailableInformationColumn;
    long serviceItemNoColumn;
    long titleHeadIdColumn;
    long stateColumn;
    long colorCodeColumn;
    long measuringKeyColumn;
    long reportedQuantityColumn;
    long reportedWorkersColumn;
    long reportedCoWorkersColumn;

    /**
     * Fills the seventeen key fields, the same count passed to super, by looking each field name
     * up in the schema object for "OversizesPositionEntry". The final a call names _head together
     * with OversizesHeadEntry and its positions field, the same triple used for the computed
     * property in createExpectedObjectSchemaInfo and in realmGet$_head.
     */
    OversizesPositionEntryColumnInfo(OsSchemaInfo schemaInfo) {
      super(17);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("OversizesPositionEntry");
      this.idColumn = b("id", "id", objectSchemaInfo);
      this.descColumn = b("desc", "desc", objectSchemaInfo);
      this.detailDescColumn = b("detailDesc", "detailDesc", objectSchemaInfo);
      this.itemTypeColumn = b("itemType", "itemType", objectSchemaInfo);
      this.quantityColumn = b("quantity", "quantity", objectSchemaInfo);
      this.quantityDepthColumn = b("quantityDepth", "quantityDepth", objectSchemaInfo);
      this.quantityHeightColumn = b("quantityHeight", "quantityHeight", objectSchemaInfo);
      this.quantityLengthColumn = b("quantityLength", "quantityLength", objectSchemaInfo);
      this.subItemsAvailableInformationColumn = b("subItemsAvailableInformation", "subItemsAvailableInformation", objectSchemaInfo);
      this.serviceItemNoColumn = b("serviceItemNo", "serviceItemNo", objectSchemaInfo);
      this.titleHeadIdColumn = b("titleHeadId", "titleHeadId", objectSchemaInfo);
      this.stateColumn = b("state", "state", objectSchemaInfo);
      this.colorCodeColumn = b("colorCode", "colorCode", objectSchemaInfo);
      this.measuringKeyColumn = b("measuringKey", "measuringKey", objectSchemaInfo);
      this.reportedQuantityColumn = b("reportedQuantity", "reportedQuantity", objectSchemaInfo);
      this.reportedWorkersColumn = b("reportedWorkers", "reportedWorkers", objectSchemaInfo);
      this.reportedCoWorkersColumn = b("reportedCoWorkers", "reportedCoWorkers", objectSchemaInfo);
      a(schemaInfo, "_head", "OversizesHeadEntry", "positions");
    }

    /**
     * Copies all seventeen keys from src into dst. Both arguments are cast to this class, so
     * column info of another model fails with ClassCastException, and a key left out of this list
     * would keep its old value in dst.
     */
    @Override
    protected final void c(ColumnInfo src, ColumnInfo dst) {
      final OversizesPositionEntryColumnInfo src1 = (OversizesPositionEntryColumnInfo) src;
      final OversizesPositionEntryColumnInfo dst1 = (OversizesPositionEntryColumnInfo) dst;
      dst1.idColumn = src1.idColumn;
      dst1.descColumn = src1.descColumn;
      dst1.detailDescColumn = src1.detailDescColumn;
      dst1.itemTypeColumn = src1.itemTypeColumn;
      dst1.quantityColumn = src1.quantityColumn;
      dst1.quantityDepthColumn = src1.quantityDepthColumn;
      dst1.quantityHeightColumn = src1.quantityHeightColumn;
      dst1.quantityLengthColumn = src1.quantityLengthColumn;
      dst1.subItemsAvailableInformationColumn = src1.subItemsAvailableInformationColumn;
      dst1.serviceItemNoColumn = src1.serviceItemNoColumn;
      dst1.titleHeadIdColumn = src1.titleHeadIdColumn;
      dst1.stateColumn = src1.stateColumn;
      dst1.colorCodeColumn = src1.colorCodeColumn;
      dst1.measuringKeyColumn = src1.measuringKeyColumn;
      dst1.reportedQuantityColumn = src1.reportedQuantityColumn;
      dst1.reportedWorkersColumn = src1.reportedWorkersColumn;
      dst1.reportedCoWorkersColumn = src1.reportedCoWorkersColumn;
    }
  }

  public static final class ClassNameHelper {}

  /**
   * Built once when the class loads; every caller of getExpectedObjectSchemaInfo gets this one
   * shared object instead of a rebuilt schema.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
  private OversizesPositionEntryColumnInfo columnInfo;
  /**
   * Stays null until b() runs, and b() treats a non-null value as already set up. The constructor
   * and every accessor dereference it, so it must be set before any of them runs.
   */
  private ProxyState<OversizesPositionEntry> proxyState;
  /**
   * Lazily created wrapper for the reportedWorkers list column; once set, realmGet$reportedWorkers
   * returns this same instance on every later call.
   */
  private RealmList<java.lang.Long> reportedWorkersList;
  /**
   * Lazily created wrapper for the reportedCoWorkers list column, kept apart from
   * reportedWorkersList so the two lists never share a wrapper.
   */
  private RealmList<java.lang.Long> reportedCoWorkersList;
  /**
   * Backlink results built by the first realmGet$_head call and reused after that.
   */
  private RealmResults<OversizesHeadEntry> headResults;

  /**
   * Calls p() on proxyState, which has no initializer. b() must therefore already have filled it
   * when this body runs, or the call throws NullPointerException.
   */
  de_velnenia_scaffolding_app_ui_measurements_OversizesPositionEntryRealmProxy() {
    proxyState.p();
  }

  /**
   * Casts the context's c() to this model's column info, then creates a ProxyState bound to this
   * proxy and passes it four more values from the same context through r, s, o and q. The early
   * return keeps whatever a first call installed, so a later call cannot replace the state.
   */
  @Override
  public void b() {
    if (proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.K.get();
    this.columnInfo = (OversizesPositionEntryColumnInfo) context.c();
    this.proxyState = new ProxyState<OversizesPositionEntry>(this);
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  /**
   * Reads the key string at idColumn from the row. The value can be null, since copyOrUpdate and
   * the insert methods also look rows up by a null key.
   */
  @Override
  public String realmGet$id() {
    proxyState.f().h();
    return proxyState.g().K(columnInfo.idColumn);
  }

  /**
   * The primary key cannot be reassigned. While proxyState.i() is true the value is ignored
   * without error; at any other time the method always ends in RealmException, even when value
   * equals the current id.
   */
  @Override
  public void realmSet$id(String value) {
    if (proxyState.i()) {
      // Primary Key
      return;
    }

    proxyState.f().h();
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  public String realmGet$desc() {
    proxyState.f().h();
    return proxyState.g().K(columnInfo.descColumn);
  }

  /**
   * Has two write paths. While proxyState.i() is true, the value is dropped if proxyState.d() is
   * false; otherwise it goes through the row's f() object with the row index R() and a final true
   * flag. Outside that phase the row is written directly. In both paths null takes its own call (P
   * or C) and a non-null string another (Q or d); for example, realmSet$desc(null) on an ordinary
   * managed object ends in C(descColumn).
   */
  @Override
  public void realmSet$desc(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.f().P(columnInfo.descColumn, row.R(), true);
      } else {
        row.f().Q(columnInfo.descColumn, row.R(), value, true);
      }
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().C(columnInfo.descColumn);
      } else {
        proxyState.g().d(columnInfo.descColumn, value);
      }
    }
  }

  @Override
  public String realmGet$detailDesc() {
    proxyState.f().h();
    return proxyState.g().K(columnInfo.detailDescColumn);
  }

  @Override
  public void realmSet$detailDesc(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.f().P(columnInfo.detailDescColumn, row.R(), true);
      } else {
        row.f().Q(columnInfo.detailDescColumn, row.R(), value, true);
      }
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().C(columnInfo.detailDescColumn);
      } else {
        proxyState.g().d(columnInfo.detailDescColumn, value);
      }
    }
  }

  @Override
  public String realmGet$itemType() {
    proxyState.f().h();
    return proxyState.g().K(columnInfo.itemTypeColumn);
  }

  @Override
  public void realmSet$itemType(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.f().P(columnInfo.itemTypeColumn, row.R(), true);
      } else {
        row.f().Q(columnInfo.itemTypeColumn, row.R(), value, true);
      }
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().C(columnInfo.itemTypeColumn);
      } else {
        proxyState.g().d(columnInfo.itemTypeColumn, value);
      }
    }
  }

  /**
   * Returns a primitive double read with G, so an empty value can never come back as null. insert
   * and insertOrUpdate write every double column of each row they touch, so such rows always carry
   * a number here.
   */
  @Override
  public double realmGet$quantity() {
    proxyState.f().h();
    return proxyState.g().G(columnInfo.quantityColumn);
  }

  /**
   * Uses the same two paths as the string setters but has no null branch, because a double cannot
   * be null. L receives the value and the row index R() while proxyState.i() is true; P writes it
   * otherwise.
   */
  @Override
  public void realmSet$quantity(double value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.f().L(columnInfo.quantityColumn, row.R(), value, true);
    } else {
      proxyState.f().h();
      proxyState.g().P(columnInfo.quantityColumn, value);
    }
  }

  @Override
  public double realmGet$quantityDepth() {
    proxyState.f().h();
    return proxyState.g().G(columnInfo.quantityDepthColumn);
  }

  @Override
  public void realmSet$quantityDepth(double value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.f().L(columnInfo.quantityDepthColumn, row.R(), value, true);
    } else {
      proxyState.f().h();
      proxyState.g().P(columnInfo.quantityDepthColumn, value);
    }
  }

  @Override
  public double realmGet$quantityHeight() {
    proxyState.f().h();
    return proxyState.g().G(columnInfo.quantityHeightColumn);
  }

  @Override
  public void realmSet$quantityHeight(double value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.f().L(columnInfo.quantityHeightColumn, row.R(), value, true);
    } else {
      proxyState.f().h();
      proxyState.g().P(columnInfo.quantityHeightColumn, value);
    }
  }

  @Override
  public double realmGet$quantityLength() {
    proxyState.f().h();
    return proxyState.g().G(columnInfo.quantityLengthColumn);
  }

  @Override
  public void realmSet$quantityLength(double value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.f().L(columnInfo.quantityLengthColumn, row.R(), value, true);
    } else {
      proxyState.f().h();
      proxyState.g().P(columnInfo.quantityLengthColumn, value);
    }
  }

  /**
   * The value from p() is cast to int. If p() yields a long, only the low 32 bits survive, so a
   * stored 4294967297 would read back as 1; values written through the int setter always fit.
   */
  @Override
  @SuppressWarnings("cast")
  public int realmGet$subItemsAvailableInformation() {
    proxyState.f().h();
    return (int) proxyState.g().p(columnInfo.subItemsAvailableInformationColumn);
  }

  /**
   * The int goes to O or t without any cast. A value written here therefore always survives the
   * getter's narrowing back to int unchanged.
   */
  @Override
  public void realmSet$subItemsAvailableInformation(int value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.f().O(columnInfo.subItemsAvailableInformationColumn, row.R(), value, true);
    } else {
      proxyState.f().h();
      proxyState.g().t(columnInfo.subItemsAvailableInformationColumn, value);
    }
  }

  @Override
  public String realmGet$serviceItemNo() {
    proxyState.f().h();
    return proxyState.g().K(columnInfo.serviceItemNoColumn);
  }

  @Override
  public void realmSet$serviceItemNo(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.f().P(columnInfo.serviceItemNoColumn, row.R(), true);
      } else {
        row.f().Q(columnInfo.serviceItemNoColumn, row.R(), value, true);
      }
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().C(columnInfo.serviceItemNoColumn);
      } else {
        proxyState.g().d(columnInfo.serviceItemNoColumn, value);
      }
    }
  }

  @Override
  public String realmGet$titleHeadId() {
    proxyState.f().h();
    return proxyState.g().K(columnInfo.titleHeadIdColumn);
  }

  @Override
  public void realmSet$titleHeadId(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.f().P(columnInfo.titleHeadIdColumn, row.R(), true);
      } else {
        row.f().Q(columnInfo.titleHeadIdColumn, row.R(), value, true);
      }
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().C(columnInfo.titleHeadIdColumn);
      } else {
        proxyState.g().d(columnInfo.titleHeadIdColumn, value);
      }
    }
  }

  @Override
  public String realmGet$state() {
    proxyState.f().h();
    return proxyState.g().K(columnInfo.stateColumn);
  }

  @Override
  public void realmSet$state(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.f().P(columnInfo.stateColumn, row.R(), true);
      } else {
        row.f().Q(columnInfo.stateColumn, row.R(), value, true);
      }
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().C(columnInfo.stateColumn);
      } else {
        proxyState.g().d(columnInfo.stateColumn, value);
      }
    }
  }

  @Override
  public String realmGet$colorCode() {
    proxyState.f().h();
    return proxyState.g().K(columnInfo.colorCodeColumn);
  }

  @Override
  public void realmSet$colorCode(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.f().P(columnInfo.colorCodeColumn, row.R(), true);
      } else {
        row.f().Q(columnInfo.colorCodeColumn, row.R(), value, true);
      }
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().C(columnInfo.colorCodeColumn);
      } else {
        proxyState.g().d(columnInfo.colorCodeColumn, value);
      }
    }
  }

  @Override
  public String realmGet$measuringKey() {
    proxyState.f().h();
    return proxyState.g().K(columnInfo.measuringKeyColumn);
  }

  @Override
  public void realmSet$measuringKey(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.f().P(columnInfo.measuringKeyColumn, row.R(), true);
      } else {
        row.f().Q(columnInfo.measuringKeyColumn, row.R(), value, true);
      }
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().C(columnInfo.measuringKeyColumn);
      } else {
        proxyState.g().d(columnInfo.measuringKeyColumn, value);
      }
    }
  }

  @Override
  public double realmGet$reportedQuantity() {
    proxyState.f().h();
    return proxyState.g().G(columnInfo.reportedQuantityColumn);
  }

  @Override
  public void realmSet$reportedQuantity(double value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.f().L(columnInfo.reportedQuantityColumn, row.R(), value, true);
    } else {
      proxyState.f().h();
      proxyState.g().P(columnInfo.reportedQuantityColumn, value);
    }
  }

  /**
   * Builds the wrapper only on the first call: L asks the row for the list at
   * reportedWorkersColumn typed as INTEGER_LIST, and the RealmList is tied to that list and to the
   * BaseRealm from proxyState.f(). Later calls return the cached wrapper without asking the row
   * again, though the f().h() call still runs every time.
   */
  @Override
  public RealmList<java.lang.Long> realmGet$reportedWorkers() {
    proxyState.f().h();
    if (reportedWorkersList != null) {
      return reportedWorkersList;
    } else {
      OsList osList = proxyState.g().L(columnInfo.reportedWorkersColumn, RealmFieldType.INTEGER_LIST);
      reportedWorkersList = new RealmList<java.lang.Long>(java.lang.Long.class, osList, proxyState.f());
      return reportedWorkersList;
    }
  }

  /**
   * While proxyState.i() is true, nothing happens when d() is false or when the name
   * "reportedWorkers" is in the collection from e(). Otherwise a fresh OsList for the column gets
   * N() before the null check, so a null value still passes through N() and then hands over
   * nothing. Elements go over in order, nulls through j and values through i: [3, null, 7] gives
   * i(3), j(), i(7).
   */
  @Override
  public void realmSet$reportedWorkers(RealmList<java.lang.Long> value) {
    if (proxyState.i()) {
      if (!proxyState.d() || proxyState.e().contains("reportedWorkers")) {
        return;
      }
    }
    proxyState.f().h();
    OsList osList = proxyState.g().L(columnInfo.reportedWorkersColumn, RealmFieldType.INTEGER_LIST);
    osList.N();
    if (value == null) {
      return;
    }
    for (java.lang.Long linkedObject : value) {
      if (linkedObject == null) {
        osList.j();
      } else {
        osList.i(linkedObject);
      }
    }
  }

  /**
   * Uses the same lazy scheme as realmGet$reportedWorkers, with its own cache field, so the two
   * list columns never share a wrapper.
   */
  @Override
  public RealmList<java.lang.Long> realmGet$reportedCoWorkers() {
    proxyState.f().h();
    if (reportedCoWorkersList != null) {
      return reportedCoWorkersList;
    } else {
      OsList osList = proxyState.g().L(columnInfo.reportedCoWorkersColumn, RealmFieldType.INTEGER_LIST);
      reportedCoWorkersList = new RealmList<java.lang.Long>(java.lang.Long.class, osList, proxyState.f());
      return reportedCoWorkersList;
    }
  }

  /**
   * Mirrors realmSet$reportedWorkers, except that the name tested against e() is
   * "reportedCoWorkers", so each list can be skipped on its own.
   */
  @Override
  public void realmSet$reportedCoWorkers(RealmList<java.lang.Long> value) {
    if (proxyState.i()) {
      if (!proxyState.d() || proxyState.e().contains("reportedCoWorkers")) {
        return;
      }
    }
    proxyState.f().h();
    OsList osList = proxyState.g().L(columnInfo.reportedCoWorkersColumn, RealmFieldType.INTEGER_LIST);
    osList.N();
    if (value == null) {
      return;
    }
    for (java.lang.Long linkedObject : value) {
      if (linkedObject == null) {
        osList.j();
      } else {
        osList.i(linkedObject);
      }
    }
  }

  /**
   * Returns the OversizesHeadEntry objects linked to this row through their positions field, as
   * the schema declares for _head. RealmResults.m builds the results once from the realm and this
   * proxy's row, and later calls return the same object. The h() and F() calls run on every call,
   * before the cache check.
   */
  @Override
  public RealmResults<OversizesHeadEntry> realmGet$_head() {
    final BaseRealm realm = proxyState.f();
    realm.h();
    proxyState.g().F();
    if (headResults == null) {
      headResults = RealmResults.m(
          realm,
          proxyState.g(),
          OversizesHeadEntry.class,
          "positions"
      );
    }
    return headResults;
  }

  /**
   * Exposes the state to the static helpers, which read c().f() as the object's BaseRealm and
   * c().g() as its Row. It returns null until b() has run.
   */
  @Override
  public ProxyState<?> c() {
    return proxyState;
  }

  // Schema of the OversizesPositionEntry table as this model expects it.
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The builder declares 17 persisted properties and 1 computed one, matching the 17 and 1
    // passed here. id is the only property whose first flag is true. The double and integer
    // properties are the only ones whose last flag is true. The two lists go through d instead of
    // c, and _head is added last through a.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "OversizesPositionEntry", false, 17, 1);
    builder.c("", "id", RealmFieldType.STRING, true, false, false);
    builder.c("", "desc", RealmFieldType.STRING, false, false, false);
    builder.c("", "detailDesc", RealmFieldType.STRING, false, false, false);
    builder.c("", "itemType", RealmFieldType.STRING, false, false, false);
    builder.c("", "quantity", RealmFieldType.DOUBLE, false, false, true);
    builder.c("", "quantityDepth", RealmFieldType.DOUBLE, false, false, true);
    builder.c("", "quantityHeight", RealmFieldType.DOUBLE, false, false, true);
    builder.c("", "quantityLength", RealmFieldType.DOUBLE, false, false, true);
    builder.c("", "subItemsAvailableInformation", RealmFieldType.INTEGER, false, false, true);
    builder.c("", "serviceItemNo", RealmFieldType.STRING, false, false, false);
    builder.c("", "titleHeadId", RealmFieldType.STRING, false, false, false);
    builder.c("", "state", RealmFieldType.STRING, false, false, false);
    builder.c("", "colorCode", RealmFieldType.STRING, false, false, false);
    builder.c("", "measuringKey", RealmFieldType.STRING, false, false, false);
    builder.c("", "reportedQuantity", RealmFieldType.DOUBLE, false, false, true);
    builder.d("", "reportedWorkers", RealmFieldType.INTEGER_LIST, false);
    builder.d("", "reportedCoWorkers", RealmFieldType.INTEGER_LIST, false);
    builder.a("_head", "OversizesHeadEntry", "positions");
    return builder.e();
  }

  /**
   * Returns the instance built at class load, so all callers share one object rather than getting
   * a fresh schema per call.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Creates new column info on every call with no caching here; the result holds keys looked up in
   * the schemaInfo passed in.
   */
  public static OversizesPositionEntryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new OversizesPositionEntryColumnInfo(schemaInfo);
  }

  /**
   * Returns a managed counterpart of object in realm. An object managed by a live, unfrozen proxy
   * on the same path comes back as is. An object already in cache returns its proxy. With update
   * true, a row whose id equals the object's id is overwritten through update, and in every other
   * case copy inserts a new row. The cache keeps one proxy per source object across the whole
   * copy.
   */
  @SuppressWarnings("all")
  public static OversizesPositionEntry copyOrUpdate(Realm realm,
      OversizesPositionEntryColumnInfo columnInfo, OversizesPositionEntry object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Frozen objects, and proxies whose state has no BaseRealm, skip this block and are treated
    // like unmanaged objects below.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
        && ((RealmObjectProxy) object).c().f() != null) {
      final BaseRealm otherRealm = ((RealmObjectProxy)object).c().f();
      // A source realm whose field C differs from the target's stops the copy with
      // IllegalArgumentException before any row is touched. One with equal C but a different path
      // falls through and is copied.
      if (otherRealm.C != realm.C) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
            " threads cannot be copied into this Realm instance.");
      }
      if (otherRealm.getPath().equals(realm.getPath())) {
        return object;
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
    // Checked after the realm test, so a proxy already made for this object earlier in the same
    // copy is reused instead of a second row being created.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (OversizesPositionEntry) cachedRealmObject;
    }

    de_velnenia_scaffolding_app_ui_measurements_OversizesPositionEntryRealmProxy realmObject = null;
    // canUpdate starts as the caller's flag and is cleared when no row has the key. For example,
    // update true with an id absent from the table ends in copy, not update.
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.g1(OversizesPositionEntry.class);
      long pkColumnIndex = columnInfo.idColumn;
      String value = object.realmGet$id();
      long rowIndex;
      // A null id is looked up with i and a non-null one with j; the check below treats -1 from
      // either as no matching row.
      if (value == null) {
        rowIndex = table.i(pkColumnIndex);
      } else {
        rowIndex = table.j(pkColumnIndex, value);
      }
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          // The proxy for the found row is created between g and a on the object context, and a
          // sits in finally so it runs even if construction throws. The cache entry is written
          // before update runs, so later lookups of the same source object in this copy get this
          // proxy.
          objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new io.realm.de_velnenia_scaffolding_app_ui_measurements_OversizesPositionEntryRealmProxy();
          cache.put(object, realmObject);
        } finally {
          objectContext.a();
        }
      }
    }

    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Inserts a new row built from every field of newObject. All seventeen values go into an
   * OsObjectBuilder over the table, T0() yields the Row that newProxyInstance wraps, and the proxy
   * is cached under newObject before it is returned. A repeat call with the same newObject and
   * cache returns the first proxy and adds no row.
   */
  public static OversizesPositionEntry copy(Realm realm, OversizesPositionEntryColumnInfo columnInfo,
      OversizesPositionEntry newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (OversizesPositionEntry) cachedRealmObject;
    }

    Table table = realm.g1(OversizesPositionEntry.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    // The id goes into the builder like any other field, so the new row takes newObject's key.
    // copyOrUpdate only sends an object here with update true when no row holds that key.
    builder.P0(columnInfo.idColumn, newObject.realmGet$id());
    builder.P0(columnInfo.descColumn, newObject.realmGet$desc());
    builder.P0(columnInfo.detailDescColumn, newObject.realmGet$detailDesc());
    builder.P0(columnInfo.itemTypeColumn, newObject.realmGet$itemType());
    builder.r0(columnInfo.quantityColumn, newObject.realmGet$quantity());
    builder.r0(columnInfo.quantityDepthColumn, newObject.realmGet$quantityDepth());
    builder.r0(columnInfo.quantityHeightColumn, newObject.realmGet$quantityHeight());
    builder.r0(columnInfo.quantityLengthColumn, newObject.realmGet$quantityLength());
    builder.B0(columnInfo.subItemsAvailableInformationColumn, newObject.realmGet$subItemsAvailableInformation());
    builder.P0(columnInfo.serviceItemNoColumn, newObject.realmGet$serviceItemNo());
    builder.P0(columnInfo.titleHeadIdColumn, newObject.realmGet$titleHeadId());
    builder.P0(columnInfo.stateColumn, newObject.realmGet$state());
    builder.P0(columnInfo.colorCodeColumn, newObject.realmGet$colorCode());
    builder.P0(columnInfo.measuringKeyColumn, newObject.realmGet$measuringKey());
    builder.r0(columnInfo.reportedQuantityColumn, newObject.realmGet$reportedQuantity());
    builder.G0(columnInfo.reportedWorkersColumn, newObject.realmGet$reportedWorkers());
    builder.G0(columnInfo.reportedCoWorkersColumn, newObject.realmGet$reportedCoWorkers());
    de_velnenia_scaffolding_app_ui_measurements_OversizesPositionEntryRealmProxy realmObject = newProxyInstance(realm, builder.T0());
    cache.put(newObject, realmObject);
    return realmObject;
  }

  /**
   * Writes object straight into the table without creating a proxy and returns its row index. An
   * object already managed on the same path only returns its own index and writes nothing. Null
   * strings are skipped rather than written, and no N() call comes before the list elements; both
   * points set it apart from insertOrUpdate.
   */
  public static long insert(Realm realm, OversizesPositionEntry object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
        && ((RealmObjectProxy) object).c().f() != null
        && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).c().g().R();
    }
    Table table = realm.g1(OversizesPositionEntry.class);
    long tableNativePtr = table.getNativePtr();
    OversizesPositionEntryColumnInfo columnInfo = (OversizesPositionEntryColumnInfo) realm.A().i(OversizesPositionEntry.class);
    long pkColumnIndex = columnInfo.idColumn;
    String primaryKeyValue = object.realmGet$id();
    long rowIndex;
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    // A missing id gets a new row created with the key. When a row already holds the key,
    // Table.S(primaryKeyValue) is called instead, and if that returns, the fields below are
    // written into the existing row.
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    } else {
      Table.S(primaryKeyValue);
    }
    // The index is recorded before any field is written, so it is already in cache even if a later
    // write throws.
    cache.put(object, rowIndex);
    String realmGet$desc = object.realmGet$desc();
    // A null string leaves the column untouched. On a new row the column keeps what
    // createRowWithPrimaryKey gave it; on an existing row it keeps its old value.
    if (realmGet$desc != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.descColumn, rowIndex, realmGet$desc, false);
    }
    String realmGet$detailDesc = object.realmGet$detailDesc();
    if (realmGet$detailDesc != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.detailDescColumn, rowIndex, realmGet$detailDesc, false);
    }
    String realmGet$itemType = object.realmGet$itemType();
    if (realmGet$itemType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.itemTypeColumn, rowIndex, realmGet$itemType, false);
    }
    // The doubles and the int are always written because primitives have no null case. The int
    // widens into nativeSetLong's long argument, so 5 is passed as 5L.
    Table.nativeSetDouble(tableNativePtr, columnInfo.quantityColumn, rowIndex, object.realmGet$quantity(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.quantityDepthColumn, rowIndex, object.realmGet$quantityDepth(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.quantityHeightColumn, rowIndex, object.realmGet$quantityHeight(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.quantityLengthColumn, rowIndex, object.realmGet$quantityLength(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.subItemsAvailableInformationColumn, rowIndex, object.realmGet$subItemsAvailableInformation(), false);
    String realmGet$serviceItemNo = object.realmGet$serviceItemNo();
    if (realmGet$serviceItemNo != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.serviceItemNoColumn, rowIndex, realmGet$serviceItemNo, false);
    }
    String realmGet$titleHeadId = object.realmGet$titleHeadId();
    if (realmGet$titleHeadId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.titleHeadIdColumn, rowIndex, realmGet$titleHeadId, false);
    }
    String realmGet$state = object.realmGet$state();
    if (realmGet$state != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.stateColumn, rowIndex, realmGet$state, false);
    }
    String realmGet$colorCode = object.realmGet$colorCode();
    if (realmGet$colorCode != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.colorCodeColumn, rowIndex, realmGet$colorCode, false);
    }
    String realmGet$measuringKey = object.realmGet$measuringKey();
    if (realmGet$measuringKey != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.measuringKeyColumn, rowIndex, realmGet$measuringKey, false);
    }
    Table.nativeSetDouble(tableNativePtr, columnInfo.reportedQuantityColumn, rowIndex, object.realmGet$reportedQuantity(), false);

    // A null list writes nothing. Otherwise each element is handed, in order, to i, or to j when
    // it is null, on an OsList for this row and column.
    RealmList<java.lang.Long> reportedWorkersList = object.realmGet$reportedWorkers();
    if (reportedWorkersList != null) {
      OsList reportedWorkersOsList = new OsList(table.x(rowIndex), columnInfo.reportedWorkersColumn);
      for (java.lang.Long reportedWorkersItem : reportedWorkersList) {
        if (reportedWorkersItem == null) {
          reportedWorkersOsList.j();
        } else {
          reportedWorkersOsList.i(reportedWorkersItem);
        }
      }
    }

    RealmList<java.lang.Long> reportedCoWorkersList = object.realmGet$reportedCoWorkers();
    if (reportedCoWorkersList != null) {
      OsList reportedCoWorkersOsList = new OsList(table.x(rowIndex), columnInfo.reportedCoWorkersColumn);
      for (java.lang.Long reportedCoWorkersItem : reportedCoWorkersList) {
        if (reportedCoWorkersItem == null) {
          reportedCoWorkersOsList.j();
        } else {
          reportedCoWorkersOsList.i(reportedCoWorkersItem);
        }
      }
    }
    return rowIndex;
  }

  /**
   * Runs the insert steps for each object from the iterator, fetching the table, its native
   * pointer and the column info once before the loop. Objects already in cache are skipped, so a
   * duplicate in the iterator, or one handled by an earlier call sharing the cache, is written
   * once. Every element must be an OversizesPositionEntry or the cast throws ClassCastException.
   * Row indices are reported only through cache.
   */
  public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.g1(OversizesPositionEntry.class);
    long tableNativePtr = table.getNativePtr();
    OversizesPositionEntryColumnInfo columnInfo = (OversizesPositionEntryColumnInfo) realm.A().i(OversizesPositionEntry.class);
    long pkColumnIndex = columnInfo.idColumn;
    OversizesPositionEntry object = null;
    while (objects.hasNext()) {
      object = (OversizesPositionEntry) objects.next();
      if (cache.containsKey(object)) {
        continue;
      }
      // A managed object on the same path is only recorded with its existing row index; none of
      // its columns are written again.
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
          && ((RealmObjectProxy) object).c().f() != null
          && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy) object).c().g().R());
        continue;
      }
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
      cache.put(object, rowIndex);
      String realmGet$desc = object.realmGet$desc();
      if (realmGet$desc != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.descColumn, rowIndex, realmGet$desc, false);
      }
      String realmGet$detailDesc = object.realmGet$detailDesc();
      if (realmGet$detailDesc != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.detailDescColumn, rowIndex, realmGet$detailDesc, false);
      }
      String realmGet$itemType = object.realmGet$itemType();
      if (realmGet$itemType != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.itemTypeColumn, rowIndex, realmGet$itemType, false);
      }
      Table.nativeSetDouble(tableNativePtr, columnInfo.quantityColumn, rowIndex, object.realmGet$quantity(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.quantityDepthColumn, rowIndex, object.realmGet$quantityDepth(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.quantityHeightColumn, rowIndex, object.realmGet$quantityHeight(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.quantityLengthColumn, rowIndex, object.realmGet$quantityLength(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.subItemsAvailableInformationColumn, rowIndex, object.realmGet$subItemsAvailableInformation(), false);
      String realmGet$serviceItemNo = object.realmGet$serviceItemNo();
      if (realmGet$serviceItemNo != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.serviceItemNoColumn, rowIndex, realmGet$serviceItemNo, false);
      }
      String realmGet$titleHeadId = object.realmGet$titleHeadId();
      if (realmGet$titleHeadId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.titleHeadIdColumn, rowIndex, realmGet$titleHeadId, false);
      }
      String realmGet$state = object.realmGet$state();
      if (realmGet$state != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.stateColumn, rowIndex, realmGet$state, false);
      }
      String realmGet$colorCode = object.realmGet$colorCode();
      if (realmGet$colorCode != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.colorCodeColumn, rowIndex, realmGet$colorCode, false);
      }
      String realmGet$measuringKey = object.realmGet$measuringKey();
      if (realmGet$measuringKey != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.measuringKeyColumn, rowIndex, realmGet$measuringKey, false);
      }
      Table.nativeSetDouble(tableNativePtr, columnInfo.reportedQuantityColumn, rowIndex, object.realmGet$reportedQuantity(), false);

      RealmList<java.lang.Long> reportedWorkersList = object.realmGet$reportedWorkers();
      if (reportedWorkersList != null) {
        OsList reportedWorkersOsList = new OsList(table.x(rowIndex), columnInfo.reportedWorkersColumn);
        for (java.lang.Long reportedWorkersItem : reportedWorkersList) {
          if (reportedWorkersItem == null) {
            reportedWorkersOsList.j();
          } else {
            reportedWorkersOsList.i(reportedWorkersItem);
          }
        }
      }

      RealmList<java.lang.Long> reportedCoWorkersList = object.realmGet$reportedCoWorkers();
      if (reportedCoWorkersList != null) {
        OsList reportedCoWorkersOsList = new OsList(table.x(rowIndex), columnInfo.reportedCoWorkersColumn);
        for (java.lang.Long reportedCoWorkersItem : reportedCoWorkersList) {
          if (reportedCoWorkersItem == null) {
            reportedCoWorkersOsList.j();
          } else {
            reportedCoWorkersOsList.i(reportedCoWorkersItem);
          }
        }
      }
    }
  }

  /**
   * Works like insert, but a row that already has the id is reused with no further call and
   * overwritten. Null strings are written as null, and each list goes through N() before the
   * source elements are handed over, even when the source list is null. Example: a stored desc "A"
   * and an object whose desc is null leave desc null here, while insert would not write desc at
   * all.
   */
  public static long insertOrUpdate(Realm realm, OversizesPositionEntry object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
        && ((RealmObjectProxy) object).c().f() != null
        && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).c().g().R();
    }
    Table table = realm.g1(OversizesPositionEntry.class);
    long tableNativePtr = table.getNativePtr();
    OversizesPositionEntryColumnInfo columnInfo = (OversizesPositionEntryColumnInfo) realm.A().i(OversizesPositionEntry.class);
    long pkColumnIndex = columnInfo.idColumn;
    String primaryKeyValue = object.realmGet$id();
    long rowIndex;
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    cache.put(object, rowIndex);
    String realmGet$desc = object.realmGet$desc();
    if (realmGet$desc != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.descColumn, rowIndex, realmGet$desc, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.descColumn, rowIndex, false);
    }
    String realmGet$detailDesc = object.realmGet$detailDesc();
    if (realmGet$detailDesc != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.detailDescColumn, rowIndex, realmGet$detailDesc, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.detailDescColumn, rowIndex, false);
    }
    String realmGet$itemType = object.realmGet$itemType();
    if (realmGet$itemType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.itemTypeColumn, rowIndex, realmGet$itemType, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.itemTypeColumn, rowIndex, false);
    }
    Table.nativeSetDouble(tableNativePtr, columnInfo.quantityColumn, rowIndex, object.realmGet$quantity(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.quantityDepthColumn, rowIndex, object.realmGet$quantityDepth(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.quantityHeightColumn, rowIndex, object.realmGet$quantityHeight(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.quantityLengthColumn, rowIndex, object.realmGet$quantityLength(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.subItemsAvailableInformationColumn, rowIndex, object.realmGet$subItemsAvailableInformation(), false);
    String realmGet$serviceItemNo = object.realmGet$serviceItemNo();
    if (realmGet$serviceItemNo != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.serviceItemNoColumn, rowIndex, realmGet$serviceItemNo, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.serviceItemNoColumn, rowIndex, false);
    }
    String realmGet$titleHeadId = object.realmGet$titleHeadId();
    if (realmGet$titleHeadId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.titleHeadIdColumn, rowIndex, realmGet$titleHeadId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.titleHeadIdColumn, rowIndex, false);
    }
    String realmGet$state = object.realmGet$state();
    if (realmGet$state != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.stateColumn, rowIndex, realmGet$state, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.stateColumn, rowIndex, false);
    }
    String realmGet$colorCode = object.realmGet$colorCode();
    if (realmGet$colorCode != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.colorCodeColumn, rowIndex, realmGet$colorCode, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.colorCodeColumn, rowIndex, false);
    }
    String realmGet$measuringKey = object.realmGet$measuringKey();
    if (realmGet$measuringKey != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.measuringKeyColumn, rowIndex, realmGet$measuringKey, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.measuringKeyColumn, rowIndex, false);
    }
    Table.nativeSetDouble(tableNativePtr, columnInfo.reportedQuantityColumn, rowIndex, object.realmGet$reportedQuantity(), false);

    long reportedWorkersIndex = columnInfo.reportedWorkersColumn;
    // The list is obtained and passed to N() before the source list is read, so that call happens
    // whether or not the object carries a list.
    OsList reportedWorkersOsList = new OsList(table.x(rowIndex), reportedWorkersIndex);
    reportedWorkersOsList.N();
    RealmList<java.lang.Long> reportedWorkersList = object.realmGet$reportedWorkers();
    if (reportedWorkersList != null) {
      for (java.lang.Long reportedWorkersItem : reportedWorkersList) {
        if (reportedWorkersItem == null) {
          reportedWorkersOsList.j();
        } else {
          reportedWorkersOsList.i(reportedWorkersItem);
        }
      }
    }

    long reportedCoWorkersIndex = columnInfo.reportedCoWorkersColumn;
    OsList reportedCoWorkersOsList = new OsList(table.x(rowIndex), reportedCoWorkersIndex);
    reportedCoWorkersOsList.N();
    RealmList<java.lang.Long> reportedCoWorkersList = object.realmGet$reportedCoWorkers();
    if (reportedCoWorkersList != null) {
      for (java.lang.Long reportedCoWorkersItem : reportedCoWorkersList) {
        if (reportedCoWorkersItem == null) {
          reportedCoWorkersOsList.j();
        } else {
          reportedCoWorkersOsList.i(reportedCoWorkersItem);
        }
      }
    }
    return rowIndex;
  }

  /**
   * Applies the insertOrUpdate steps to each iterated object, with the table, pointer and column
   * info looked up once. Objects already in cache are skipped, so within this loop each object is
   * written at most once. Managed objects on the same path are only recorded with their own row
   * index.
   */
  public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.g1(OversizesPositionEntry.class);
    long tableNativePtr = table.getNativePtr();
    OversizesPositionEntryColumnInfo columnInfo = (OversizesPositionEntryColumnInfo) realm.A().i(OversizesPositionEntry.class);
    long pkColumnIndex = columnInfo.idColumn;
    OversizesPositionEntry object = null;
    while (objects.hasNext()) {
      object = (OversizesPositionEntry) objects.next();
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
          && ((RealmObjectProxy) object).c().f() != null
          && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy) object).c().g().R());
        continue;
      }
      String primaryKeyValue = object.realmGet$id();
      long rowIndex;
      if (primaryKeyValue == null) {
        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
      } else {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
      }
      if (rowIndex == -1L) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
      }
      cache.put(object, rowIndex);
      String realmGet$desc = object.realmGet$desc();
      if (realmGet$desc != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.descColumn, rowIndex, realmGet$desc, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.descColumn, rowIndex, false);
      }
      String realmGet$detailDesc = object.realmGet$detailDesc();
      if (realmGet$detailDesc != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.detailDescColumn, rowIndex, realmGet$detailDesc, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.detailDescColumn, rowIndex, false);
      }
      String realmGet$itemType = object.realmGet$itemType();
      if (realmGet$itemType != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.itemTypeColumn, rowIndex, realmGet$itemType, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.itemTypeColumn, rowIndex, false);
      }
      Table.nativeSetDouble(tableNativePtr, columnInfo.quantityColumn, rowIndex, object.realmGet$quantity(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.quantityDepthColumn, rowIndex, object.realmGet$quantityDepth(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.quantityHeightColumn, rowIndex, object.realmGet$quantityHeight(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.quantityLengthColumn, rowIndex, object.realmGet$quantityLength(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.subItemsAvailableInformationColumn, rowIndex, object.realmGet$subItemsAvailableInformation(), false);
      String realmGet$serviceItemNo = object.realmGet$serviceItemNo();
      if (realmGet$serviceItemNo != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.serviceItemNoColumn, rowIndex, realmGet$serviceItemNo, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.serviceItemNoColumn, rowIndex, false);
      }
      String realmGet$titleHeadId = object.realmGet$titleHeadId();
      if (realmGet$titleHeadId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.titleHeadIdColumn, rowIndex, realmGet$titleHeadId, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.titleHeadIdColumn, rowIndex, false);
      }
      String realmGet$state = object.realmGet$state();
      if (realmGet$state != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.stateColumn, rowIndex, realmGet$state, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.stateColumn, rowIndex, false);
      }
      String realmGet$colorCode = object.realmGet$colorCode();
      if (realmGet$colorCode != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.colorCodeColumn, rowIndex, realmGet$colorCode, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.colorCodeColumn, rowIndex, false);
      }
      String realmGet$measuringKey = object.realmGet$measuringKey();
      if (realmGet$measuringKey != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.measuringKeyColumn, rowIndex, realmGet$measuringKey, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.measuringKeyColumn, rowIndex, false);
      }
      Table.nativeSetDouble(tableNativePtr, columnInfo.reportedQuantityColumn, rowIndex, object.realmGet$reportedQuantity(), false);

      long reportedWorkersIndex = columnInfo.reportedWorkersColumn;
      OsList reportedWorkersOsList = new OsList(table.x(rowIndex), reportedWorkersIndex);
      reportedWorkersOsList.N();
      RealmList<java.lang.Long> reportedWorkersList = object.realmGet$reportedWorkers();
      if (reportedWorkersList != null) {
        for (java.lang.Long reportedWorkersItem : reportedWorkersList) {
          if (reportedWorkersItem == null) {
            reportedWorkersOsList.j();
          } else {
            reportedWorkersOsList.i(reportedWorkersItem);
          }
        }
      }

      long reportedCoWorkersIndex = columnInfo.reportedCoWorkersColumn;
      OsList reportedCoWorkersOsList = new OsList(table.x(rowIndex), reportedCoWorkersIndex);
      reportedCoWorkersOsList.N();
      RealmList<java.lang.Long> reportedCoWorkersList = object.realmGet$reportedCoWorkers();
      if (reportedCoWorkersList != null) {
        for (java.lang.Long reportedCoWorkersItem : reportedCoWorkersList) {
          if (reportedCoWorkersItem == null) {
            reportedCoWorkersOsList.j();
          } else {
            reportedCoWorkersOsList.i(reportedCoWorkersItem);
          }
        }
      }
    }
  }

  /**
   * Builds a plain OversizesPositionEntry holding the managed object's values, using depth limits
   * and a cache shared across one detach. It returns null for a null object or when currentDepth
   * exceeds maxDepth: with maxDepth 0, depth 0 copies and depth 1 gives null.
   */
  public static OversizesPositionEntry createDetachedCopy(
      OversizesPositionEntry realmObject, int currentDepth, int maxDepth,
      Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    OversizesPositionEntry unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new OversizesPositionEntry();
      // The copy is cached together with its depth before its fields are filled, so meeting the
      // same object again at a smaller depth can be detected.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        // Reached when the object was cached at the same or a smaller depth, e.g. cached at 1 and
        // met at 2. In the other case, cached at 2 and met at 1, the same instance is kept, its
        // depth is lowered to 1, and its fields are filled again below.
        return (OversizesPositionEntry) cachedObject.b;
      } else {
        unmanagedObject = (OversizesPositionEntry) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    // realmObject must be a RealmObjectProxy, since its state is read through this cast; a plain
    // object fails here with ClassCastException.
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).c().f();
    // unmanagedObject was created with new OversizesPositionEntry(), so this call runs the model
    // class's own setter, not this proxy's override that rejects key changes.
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    unmanagedObject.realmSet$desc(realmObject.realmGet$desc());
    unmanagedObject.realmSet$detailDesc(realmObject.realmGet$detailDesc());
    unmanagedObject.realmSet$itemType(realmObject.realmGet$itemType());
    unmanagedObject.realmSet$quantity(realmObject.realmGet$quantity());
    unmanagedObject.realmSet$quantityDepth(realmObject.realmGet$quantityDepth());
    unmanagedObject.realmSet$quantityHeight(realmObject.realmGet$quantityHeight());
    unmanagedObject.realmSet$quantityLength(realmObject.realmGet$quantityLength());
    unmanagedObject.realmSet$subItemsAvailableInformation(realmObject.realmGet$subItemsAvailableInformation());
    unmanagedObject.realmSet$serviceItemNo(realmObject.realmGet$serviceItemNo());
    unmanagedObject.realmSet$titleHeadId(realmObject.realmGet$titleHeadId());
    unmanagedObject.realmSet$state(realmObject.realmGet$state());
    unmanagedObject.realmSet$colorCode(realmObject.realmGet$colorCode());
    unmanagedObject.realmSet$measuringKey(realmObject.realmGet$measuringKey());
    unmanagedObject.realmSet$reportedQuantity(realmObject.realmGet$reportedQuantity());

    // Deep copy of reportedWorkers
    unmanagedObject.realmSet$reportedWorkers(new RealmList<java.lang.Long>());
    // Each list is copied element by element into a new unmanaged RealmList, so the detached
    // object does not hold the managed list. No setter call is made for _head, so the backlink is
    // not carried over.
    unmanagedObject.realmGet$reportedWorkers().addAll(realmObject.realmGet$reportedWorkers());

    // Deep copy of reportedCoWorkers
    unmanagedObject.realmSet$reportedCoWorkers(new RealmList<java.lang.Long>());
    unmanagedObject.realmGet$reportedCoWorkers().addAll(realmObject.realmGet$reportedCoWorkers());

    return unmanagedObject;
  }

  /**
   * Wraps an existing row in a new proxy. The context from BaseRealm.K.get() receives the realm,
   * the row and the column info found through realm.A().i for this model, then the constructor
   * runs, then a() is called. copy uses this for the Row returned by the builder's T0().
   */
  static de_velnenia_scaffolding_app_ui_measurements_OversizesPositionEntryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
    objectContext.g(realm, row, realm.A().i(OversizesPositionEntry.class), false, Collections.<String>emptyList());
    de_velnenia_scaffolding_app_ui_measurements_OversizesPositionEntryRealmProxy proxyObject = new de_velnenia_scaffolding_app_ui_measurements_OversizesPositionEntryRealmProxy();
    objectContext.a();
    return proxyObject;
  }

  /**
   * Overwrites the existing row with all seventeen values of newObject through a builder on the
   * table and V0(). It returns realmObject, the proxy copyOrUpdate made for the found row, rather
   * than newObject. The id is passed too and equals the key that located the row.
   */
  static OversizesPositionEntry update(Realm realm,
      OversizesPositionEntryColumnInfo columnInfo, OversizesPositionEntry realmObject,
      OversizesPositionEntry newObject, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    Table table = realm.g1(OversizesPositionEntry.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.P0(columnInfo.idColumn, newObject.realmGet$id());
    builder.P0(columnInfo.descColumn, newObject.realmGet$desc());
    builder.P0(columnInfo.detailDescColumn, newObject.realmGet$detailDesc());
    builder.P0(columnInfo.itemTypeColumn, newObject.realmGet$itemType());
    builder.r0(columnInfo.quantityColumn, newObject.realmGet$quantity());
    builder.r0(columnInfo.quantityDepthColumn, newObject.realmGet$quantityDepth());
    builder.r0(columnInfo.quantityHeightColumn, newObject.realmGet$quantityHeight());
    builder.r0(columnInfo.quantityLengthColumn, newObject.realmGet$quantityLength());
    builder.B0(columnInfo.subItemsAvailableInformationColumn, newObject.realmGet$subItemsAvailableInformation());
    builder.P0(columnInfo.serviceItemNoColumn, newObject.realmGet$serviceItemNo());
    builder.P0(columnInfo.titleHeadIdColumn, newObject.realmGet$titleHeadId());
    builder.P0(columnInfo.stateColumn, newObject.realmGet$state());
    builder.P0(columnInfo.colorCodeColumn, newObject.realmGet$colorCode());
    builder.P0(columnInfo.measuringKeyColumn, newObject.realmGet$measuringKey());
    builder.r0(columnInfo.reportedQuantityColumn, newObject.realmGet$reportedQuantity());
    builder.G0(columnInfo.reportedWorkersColumn, newObject.realmGet$reportedWorkers());
    builder.G0(columnInfo.reportedCoWorkersColumn, newObject.realmGet$reportedCoWorkers());
    builder.V0();
    return realmObject;
  }

  /**
   * Returns "Invalid object" when RealmObject.isValid fails, and then reads no field. Otherwise
   * each field appears as {name:value} inside "OversizesPositionEntry = proxy[...]", null strings
   * print as null, and each non-null string getter runs twice, once for the test and once for the
   * value.
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("OversizesPositionEntry = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{desc:");
    stringBuilder.append(realmGet$desc() != null ? realmGet$desc() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{detailDesc:");
    stringBuilder.append(realmGet$detailDesc() != null ? realmGet$detailDesc() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{itemType:");
    stringBuilder.append(realmGet$itemType() != null ? realmGet$itemType() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{quantity:");
    stringBuilder.append(realmGet$quantity());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{quantityDepth:");
    stringBuilder.append(realmGet$quantityDepth());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{quantityHeight:");
    stringBuilder.append(realmGet$quantityHeight());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{quantityLength:");
    stringBuilder.append(realmGet$quantityLength());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{subItemsAvailableInformation:");
    stringBuilder.append(realmGet$subItemsAvailableInformation());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{serviceItemNo:");
    stringBuilder.append(realmGet$serviceItemNo() != null ? realmGet$serviceItemNo() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{titleHeadId:");
    stringBuilder.append(realmGet$titleHeadId() != null ? realmGet$titleHeadId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{state:");
    stringBuilder.append(realmGet$state() != null ? realmGet$state() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{colorCode:");
    stringBuilder.append(realmGet$colorCode() != null ? realmGet$colorCode() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{measuringKey:");
    stringBuilder.append(realmGet$measuringKey() != null ? realmGet$measuringKey() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{reportedQuantity:");
    stringBuilder.append(realmGet$reportedQuantity());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{reportedWorkers:");
    // Only the list size is printed, not the elements; three workers give
    // {reportedWorkers:RealmList<Long>[3]}.
    stringBuilder.append("RealmList<Long>[").append(realmGet$reportedWorkers().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{reportedCoWorkers:");
    stringBuilder.append("RealmList<Long>[").append(realmGet$reportedCoWorkers().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }
}
