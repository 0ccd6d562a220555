/*
 * Maps ResourceEntry objects onto a 19-column table. A nested holder resolves each field name to a
 * column index. The proxy subclass overrides every realmGet$/realmSet$ accessor so that it reads
 * or writes one table row through proxyState. The static helpers move data in the other direction.
 * copy and update fill an OsObjectBuilder from a source object, and copyOrUpdate picks between
 * them by searching the id column. insert and insertOrUpdate write directly into the table through
 * its native pointer, and createDetachedCopy copies a row's values back into a new ResourceEntry.
 * A proxy works only after b() has filled columnInfo and proxyState from the BaseRealm.K context,
 * which newProxyInstance and copyOrUpdate fill with g(...) before constructing a proxy and call
 * a() on afterwards.
 */
package io.realm;

import de.velnenia.scaffolding.app.database.ResourceEntry;

import io.realm.exceptions.RealmException;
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
 * Managed view of a single ResourceEntry row. Every accessor takes the row from proxyState.g() and
 * the column from a field of columnInfo. Both fields stay null until b() runs, so no accessor may
 * be called on an instance before that.
 */
@SuppressWarnings("all")
public class de_velnenia_scaffolding_app_database_ResourceEntryRealmProxy extends ResourceEntry
    implements RealmObjectProxy {

  /**
   * Holds one column index per persisted field, 19 in all, resolved once from the schema.
   * Accessors and the static writers then pass plain long values to the Row and Table calls.
   */
  static final class ResourceEntryColumnInfo extends ColumnInfo {
    /**
     * Column of id, the only property created with the first flag set in
     * createExpectedObjectSchemaInfo, and the column that copyOrUpdate, insert and insertOrUpdate
     * search to find an existing row.
     */
    long idColumnIndex;
    long gruppeColumnIndex;
    long kurznameColumnIndex;
    long langtextColumnIndex;
    long infoColumnIndex;
    long sortColumnIndex;
    long lagerortColumnIndex;
    long lteartikelColumnIndex;
    long gb1ColumnIndex;
    long bleGroupEnumColumnIndex;
    long vondatColumnIndex;
    long bisdatColumnIndex;
    long huColumnIndex;
    long asuColumnIndex;
    long fuelConsumptionColumnIndex;
    long profilePictureUrlColumnIndex;
    long thumbPathUrlColumnIndex;
    /**
     * ownerId is written unconditionally by every writer because its getter returns a primitive
     * long; userId, the next field, is the only integer column whose getter can yield null.
     */
    long ownerIdColumnIndex;
    long userIdColumnIndex;

    ResourceEntryColumnInfo(OsSchemaInfo schemaInfo) {
      // The 19 given to the superclass equals the number of b(...) lookups below; adding a
      // persisted field means raising it together with the count passed to the builder in
      // createExpectedObjectSchemaInfo.
      super(19);
      // All lookups read from the object schema registered under ResourceEntry, the same class
      // name given to the builder in createExpectedObjectSchemaInfo.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ResourceEntry");
      // Each call passes the property name as both of its first two arguments and stores the
      // returned long; the lines are independent, each result landing in its own field, so their
      // order has no effect.
      this.idColumnIndex = b("id", "id", objectSchemaInfo);
      this.gruppeColumnIndex = b("gruppe", "gruppe", objectSchemaInfo);
      this.kurznameColumnIndex = b("kurzname", "kurzname", objectSchemaInfo);
      this.langtextColumnIndex = b("langtext", "langtext", objectSchemaInfo);
      this.infoColumnIndex = b("info", "info", objectSchemaInfo);
      this.sortColumnIndex = b("sort", "sort", objectSchemaInfo);
      this.lagerortColumnIndex = b("lagerort", "lagerort", objectSchemaInfo);
      this.lteartikelColumnIndex = b("lteartikel", "lteartikel", objectSchemaInfo);
      this.gb1ColumnIndex = b("gb1", "gb1", objectSchemaInfo);
      this.bleGroupEnumColumnIndex = b("bleGroupEnum", "bleGroupEnum", objectSchemaInfo);
      this.vondatColumnIndex = b("vondat", "vondat", objectSchemaInfo);
      this.bisdatColumnIndex = b("bisdat", "bisdat", objectSchemaInfo);
      this.huColumnIndex = b("hu", "hu", objectSchemaInfo);
      this.asuColumnIndex = b("asu", "asu", objectSchemaInfo);
      this.fuelConsumptionColumnIndex = b("fuelConsumption", "fuelConsumption", objectSchemaInfo);
      this.profilePictureUrlColumnIndex = b("profilePictureUrl", "profilePictureUrl", objectSchemaInfo);
      this.thumbPathUrlColumnIndex = b("thumbPathUrl", "thumbPathUrl", objectSchemaInfo);
      this.ownerIdColumnIndex = b("ownerId", "ownerId", objectSchemaInfo);
      this.userIdColumnIndex = b("userId", "userId", objectSchemaInfo);
    }

    /**
     * Copies all 19 indices from src into dst. Both must be ResourceEntryColumnInfo instances or
     * the casts throw ClassCastException. A field added to this class must also be copied here, or
     * dst keeps its previous index for it.
     */
    @Override
    protected final void c(ColumnInfo src, ColumnInfo dst) {
      final ResourceEntryColumnInfo src1 = (ResourceEntryColumnInfo) src;
      final ResourceEntryColumnInfo dst1 = (ResourceEntryColumnInfo) dst;
      dst1.idColumnIndex = src1.idColumnIndex;
      dst1.gruppeColumnIndex = src1.gruppeColumnIndex;
      dst1.kurznameColumnIndex = src1.kurznameColumnIndex;
      dst1.langtextColumnIndex = src1.langtextColumnIndex;
      dst1.infoColumnIndex = src1.infoColumnIndex;
      dst1.sortColumnIndex = src1.sortColumnIndex;
      dst1.lagerortColumnIndex = src1.lagerortColumnIndex;
      dst1.lteartikelColumnIndex = src1.lteartikelColumnIndex;
      dst1.gb1ColumnIndex = src1.gb1ColumnIndex;
      dst1.bleGroupEnumColumnIndex = src1.bleGroupEnumColumnIndex;
      dst1.vondatColumnIndex = src1.vondatColumnIndex;
      dst1.bisdatColumnIndex = src1.bisdatColumnIndex;
      dst1.huColumnIndex = src1.huColumnIndex;
      dst1.asuColumnIndex = src1.asuColumnIndex;
      dst1.fuelConsumptionColumnIndex = src1.fuelConsumptionColumnIndex;
      dst1.profilePictureUrlColumnIndex = src1.profilePictureUrlColumnIndex;
      dst1.thumbPathUrlColumnIndex = src1.thumbPathUrlColumnIndex;
      dst1.ownerIdColumnIndex = src1.ownerIdColumnIndex;
      dst1.userIdColumnIndex = src1.userIdColumnIndex;
    }
  }

  /**
   * Built once, when the class initialises this static field; getExpectedObjectSchemaInfo hands
   * out this same instance on every call.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
  /**
   * Assigned only in b(), from the context's c(); b() stores the returned reference and does not
   * copy it.
   */
  private ResourceEntryColumnInfo columnInfo;
  /**
   * Null until b() runs; b() uses that null as its only test for whether setup is still needed,
   * and every accessor dereferences it without a check.
   */
  private ProxyState<ResourceEntry> proxyState;

  /**
   * proxyState is assigned only inside b(), so this p() call needs b() to have run on this
   * instance already when the constructor body executes; the constructor is invoked from
   * newProxyInstance and copyOrUpdate.
   */
  de_velnenia_scaffolding_app_database_ResourceEntryRealmProxy() {
    proxyState.p();
  }

  /**
   * Sets up the proxy exactly once: the null check makes every later call return at once, so state
   * captured the first time is never replaced. It reads the column info and four further values
   * from the context returned by BaseRealm.K.get(). That is the same context object that
   * newProxyInstance and copyOrUpdate fill with g(...) right before they construct a proxy.
   */
  @Override
  public void b() {
    if (proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.K.get();
    columnInfo = (ResourceEntryColumnInfo) context.c();
    proxyState = new ProxyState<ResourceEntry>(this);
    // The context's e(), f(), b() and d() go into the new state through r, s, o and q, in that
    // order.
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  /**
   * Gives the static helpers access to another object's state; they reach its realm through
   * c().f() and its row number through c().g().R().
   */
  @Override
  public ProxyState<?> c() {
    return proxyState;
  }

  /**
   * Every getter follows this pattern. proxyState.f().h() runs first, then a single read happens
   * on the row from proxyState.g() at this property's column. String columns are read through K,
   * the long columns id and ownerId through p, and userId tests v before using p.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$asu() {
    proxyState.f().h();
    return (java.lang.String) proxyState.g().K(columnInfo.asuColumnIndex);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$bisdat() {
    proxyState.f().h();
    return (java.lang.String) proxyState.g().K(columnInfo.bisdatColumnIndex);
  }

  /**
   * Returns a String read from a STRING column; nothing here restricts it to a fixed set of
   * values.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$bleGroupEnum() {
    proxyState.f().h();
    return (java.lang.String) proxyState.g().K(columnInfo.bleGroupEnumColumnIndex);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$fuelConsumption() {
    proxyState.f().h();
    return (java.lang.String) proxyState.g().K(columnInfo.fuelConsumptionColumnIndex);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$gb1() {
    proxyState.f().h();
    return (java.lang.String) proxyState.g().K(columnInfo.gb1ColumnIndex);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$gruppe() {
    proxyState.f().h();
    return (java.lang.String) proxyState.g().K(columnInfo.gruppeColumnIndex);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$hu() {
    proxyState.f().h();
    return (java.lang.String) proxyState.g().K(columnInfo.huColumnIndex);
  }

  /**
   * id is a primitive long with no null test. copy and update read it through this getter to fill
   * the id column when the source is a proxy.
   */
  @SuppressWarnings("cast")
  @Override
  public long realmGet$id() {
    proxyState.f().h();
    return (long) proxyState.g().p(columnInfo.idColumnIndex);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$info() {
    proxyState.f().h();
    return (java.lang.String) proxyState.g().K(columnInfo.infoColumnIndex);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$kurzname() {
    proxyState.f().h();
    return (java.lang.String) proxyState.g().K(columnInfo.kurznameColumnIndex);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$lagerort() {
    proxyState.f().h();
    return (java.lang.String) proxyState.g().K(columnInfo.lagerortColumnIndex);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$langtext() {
    proxyState.f().h();
    return (java.lang.String) proxyState.g().K(columnInfo.langtextColumnIndex);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$lteartikel() {
    proxyState.f().h();
    return (java.lang.String) proxyState.g().K(columnInfo.lteartikelColumnIndex);
  }

  /**
   * Same read as id through p, again with no null test; the schema gives ownerId the third flag
   * true, the same flag value as id.
   */
  @SuppressWarnings("cast")
  @Override
  public long realmGet$ownerId() {
    proxyState.f().h();
    return (long) proxyState.g().p(columnInfo.ownerIdColumnIndex);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$profilePictureUrl() {
    proxyState.f().h();
    return (java.lang.String) proxyState.g().K(columnInfo.profilePictureUrlColumnIndex);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$sort() {
    proxyState.f().h();
    return (java.lang.String) proxyState.g().K(columnInfo.sortColumnIndex);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$thumbPathUrl() {
    proxyState.f().h();
    return (java.lang.String) proxyState.g().K(columnInfo.thumbPathUrlColumnIndex);
  }

  /**
   * The only getter that can return null. When v reports true for the userId column the result is
   * null; otherwise p's long is boxed into a Long. Example: a row whose userId was cleared by
   * realmSet$userId(null) takes the first return.
   */
  @SuppressWarnings("cast")
  @Override
  public Long realmGet$userId() {
    proxyState.f().h();
    if (proxyState.g().v(columnInfo.userIdColumnIndex)) {
      return null;
    }
    return (long) proxyState.g().p(columnInfo.userIdColumnIndex);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$vondat() {
    proxyState.f().h();
    return (java.lang.String) proxyState.g().K(columnInfo.vondatColumnIndex);
  }

  /**
   * Setters split on proxyState.i(). When it is true, the write goes through the row's f() with
   * the row number R() and a trailing true, and it is dropped silently if proxyState.d() is false.
   * Otherwise proxyState.f().h() runs first and the value is written through the row itself. In
   * both branches null takes its own call, P or C, so the string writers Q and d only ever receive
   * a non-null value.
   */
  @Override
  public void realmSet$asu(String value) {
    if (proxyState.i()) {
      // Returning here means the value is neither stored nor reported back; the caller sees a
      // normal return.
      if (!proxyState.d()) {
        return;
      }

      Row row = proxyState.g();
      // The null check must come first, since Q is only reached with an actual string.
      if (value == null) {
        row.f().P(columnInfo.asuColumnIndex, row.R(), true);
        return;
      }
      row.f().Q(columnInfo.asuColumnIndex, row.R(), value, true);
    } else {
      // This branch makes the same f().h() call that every getter makes before it touches the row.
      proxyState.f().h();
      if (value == null) {
        proxyState.g().C(columnInfo.asuColumnIndex);
        return;
      }
      proxyState.g().d(columnInfo.asuColumnIndex, value);
    }
  }

  /**
   * Writes the bisdat column. A null argument takes P or C, a string takes Q or d, and nothing is
   * written when i() is true but d() is false.
   */
  @Override
  public void realmSet$bisdat(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }

      Row row = proxyState.g();
      if (value == null) {
        row.f().P(columnInfo.bisdatColumnIndex, row.R(), true);
        return;
      }
      row.f().Q(columnInfo.bisdatColumnIndex, row.R(), value, true);
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().C(columnInfo.bisdatColumnIndex);
        return;
      }
      proxyState.g().d(columnInfo.bisdatColumnIndex, value);
    }
  }

  /**
   * Stored in a STRING column, so this setter accepts any string, null included, without checking
   * its content.
   */
  @Override
  public void realmSet$bleGroupEnum(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }

      Row row = proxyState.g();
      if (value == null) {
        row.f().P(columnInfo.bleGroupEnumColumnIndex, row.R(), true);
        return;
      }
      row.f().Q(columnInfo.bleGroupEnumColumnIndex, row.R(), value, true);
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().C(columnInfo.bleGroupEnumColumnIndex);
        return;
      }
      proxyState.g().d(columnInfo.bleGroupEnumColumnIndex, value);
    }
  }

  /**
   * Held as a STRING column, so there is no numeric parsing here; text such as "7.5" is written
   * exactly as given.
   */
  @Override
  public void realmSet$fuelConsumption(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }

      Row row = proxyState.g();
      if (value == null) {
        row.f().P(columnInfo.fuelConsumptionColumnIndex, row.R(), true);
        return;
      }
      row.f().Q(columnInfo.fuelConsumptionColumnIndex, row.R(), value, true);
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().C(columnInfo.fuelConsumptionColumnIndex);
        return;
      }
      proxyState.g().d(columnInfo.fuelConsumptionColumnIndex, value);
    }
  }

  /**
   * Writes only to the gb1 column of the current row; copy, update and the insert helpers reach
   * that same column through gb1ColumnIndex.
   */
  @Override
  public void realmSet$gb1(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }

      Row row = proxyState.g();
      if (value == null) {
        row.f().P(columnInfo.gb1ColumnIndex, row.R(), true);
        return;
      }
      row.f().Q(columnInfo.gb1ColumnIndex, row.R(), value, true);
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().C(columnInfo.gb1ColumnIndex);
        return;
      }
      proxyState.g().d(columnInfo.gb1ColumnIndex, value);
    }
  }

  /**
   * A null argument clears gruppe in the row rather than being ignored, and it does so in both
   * branches.
   */
  @Override
  public void realmSet$gruppe(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }

      Row row = proxyState.g();
      if (value == null) {
        row.f().P(columnInfo.gruppeColumnIndex, row.R(), true);
        return;
      }
      row.f().Q(columnInfo.gruppeColumnIndex, row.R(), value, true);
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().C(columnInfo.gruppeColumnIndex);
        return;
      }
      proxyState.g().d(columnInfo.gruppeColumnIndex, value);
    }
  }

  /**
   * Like the other string setters, this must not run before b(), because both branches dereference
   * proxyState and columnInfo.
   */
  @Override
  public void realmSet$hu(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }

      Row row = proxyState.g();
      if (value == null) {
        row.f().P(columnInfo.huColumnIndex, row.R(), true);
        return;
      }
      row.f().Q(columnInfo.huColumnIndex, row.R(), value, true);
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().C(columnInfo.huColumnIndex);
        return;
      }
      proxyState.g().d(columnInfo.huColumnIndex, value);
    }
  }

  /**
   * Unlike the other setters, this one never writes. In the i() branch the value is ignored.
   * Otherwise the method calls proxyState.f().h() and then always throws RealmException, so a
   * proxy's id cannot change through this method. copy and update set id through the builder
   * instead.
   */
  @Override
  public void realmSet$id(long value) {
    if (proxyState.i()) {
      // Do nothing.
    } else {
      proxyState.f().h();
      throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }
  }

  /**
   * In the i() branch P and Q get true as their last argument, whereas insert and insertOrUpdate
   * pass false to the native setters.
   */
  @Override
  public void realmSet$info(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }

      Row row = proxyState.g();
      if (value == null) {
        row.f().P(columnInfo.infoColumnIndex, row.R(), true);
        return;
      }
      row.f().Q(columnInfo.infoColumnIndex, row.R(), value, true);
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().C(columnInfo.infoColumnIndex);
        return;
      }
      proxyState.g().d(columnInfo.infoColumnIndex, value);
    }
  }

  /**
   * proxyState.i() is evaluated on every call, so the branch is chosen per write rather than fixed
   * when the proxy is built.
   */
  @Override
  public void realmSet$kurzname(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }

      Row row = proxyState.g();
      if (value == null) {
        row.f().P(columnInfo.kurznameColumnIndex, row.R(), true);
        return;
      }
      row.f().Q(columnInfo.kurznameColumnIndex, row.R(), value, true);
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().C(columnInfo.kurznameColumnIndex);
        return;
      }
      proxyState.g().d(columnInfo.kurznameColumnIndex, value);
    }
  }

  /**
   * Both branches write to the row from proxyState.g(), the row that realmGet$lagerort reads.
   */
  @Override
  public void realmSet$lagerort(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }

      Row row = proxyState.g();
      if (value == null) {
        row.f().P(columnInfo.lagerortColumnIndex, row.R(), true);
        return;
      }
      row.f().Q(columnInfo.lagerortColumnIndex, row.R(), value, true);
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().C(columnInfo.lagerortColumnIndex);
        return;
      }
      proxyState.g().d(columnInfo.lagerortColumnIndex, value);
    }
  }

  /**
   * The string is passed on unchanged, with no trimming or length check.
   */
  @Override
  public void realmSet$langtext(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }

      Row row = proxyState.g();
      if (value == null) {
        row.f().P(columnInfo.langtextColumnIndex, row.R(), true);
        return;
      }
      row.f().Q(columnInfo.langtextColumnIndex, row.R(), value, true);
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().C(columnInfo.langtextColumnIndex);
        return;
      }
      proxyState.g().d(columnInfo.langtextColumnIndex, value);
    }
  }

  /**
   * Returns without writing when i() is true and d() is false; the caller gets no signal that the
   * value was dropped.
   */
  @Override
  public void realmSet$lteartikel(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }

      Row row = proxyState.g();
      if (value == null) {
        row.f().P(columnInfo.lteartikelColumnIndex, row.R(), true);
        return;
      }
      row.f().Q(columnInfo.lteartikelColumnIndex, row.R(), value, true);
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().C(columnInfo.lteartikelColumnIndex);
        return;
      }
      proxyState.g().d(columnInfo.lteartikelColumnIndex, value);
    }
  }

  /**
   * ownerId is a primitive long, so there is no null branch. The i() path writes through O and the
   * other path through t, the same two calls realmSet$userId uses for a non-null value.
   */
  @Override
  public void realmSet$ownerId(long value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }

      Row row = proxyState.g();
      row.f().O(columnInfo.ownerIdColumnIndex, row.R(), value, true);
    } else {
      proxyState.f().h();
      proxyState.g().t(columnInfo.ownerIdColumnIndex, value);
    }
  }

  /**
   * Nothing here checks the form of the value, so any text or null reaches the column.
   */
  @Override
  public void realmSet$profilePictureUrl(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }

      Row row = proxyState.g();
      if (value == null) {
        row.f().P(columnInfo.profilePictureUrlColumnIndex, row.R(), true);
        return;
      }
      row.f().Q(columnInfo.profilePictureUrlColumnIndex, row.R(), value, true);
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().C(columnInfo.profilePictureUrlColumnIndex);
        return;
      }
      proxyState.g().d(columnInfo.profilePictureUrlColumnIndex, value);
    }
  }

  /**
   * The schema declares this column STRING, so numeric values must be passed as text.
   */
  @Override
  public void realmSet$sort(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }

      Row row = proxyState.g();
      if (value == null) {
        row.f().P(columnInfo.sortColumnIndex, row.R(), true);
        return;
      }
      row.f().Q(columnInfo.sortColumnIndex, row.R(), value, true);
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().C(columnInfo.sortColumnIndex);
        return;
      }
      proxyState.g().d(columnInfo.sortColumnIndex, value);
    }
  }

  /**
   * Writes only thumbPathUrl; profilePictureUrl is a separate column and is left unchanged.
   */
  @Override
  public void realmSet$thumbPathUrl(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }

      Row row = proxyState.g();
      if (value == null) {
        row.f().P(columnInfo.thumbPathUrlColumnIndex, row.R(), true);
        return;
      }
      row.f().Q(columnInfo.thumbPathUrlColumnIndex, row.R(), value, true);
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().C(columnInfo.thumbPathUrlColumnIndex);
        return;
      }
      proxyState.g().d(columnInfo.thumbPathUrlColumnIndex, value);
    }
  }

  /**
   * Mirrors the string setters but uses O and t for the value. The Long is unboxed only when
   * handed to O or t, which happens after the null check, so a null Long is never unboxed.
   */
  @Override
  public void realmSet$userId(Long value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }

      Row row = proxyState.g();
      if (value == null) {
        row.f().P(columnInfo.userIdColumnIndex, row.R(), true);
        return;
      }
      row.f().O(columnInfo.userIdColumnIndex, row.R(), value, true);
    } else {
      proxyState.f().h();
      Row row = proxyState.g();
      long column = columnInfo.userIdColumnIndex;
      if (value == null) {
        row.C(column);
        return;
      }
      row.t(column, value);
    }
  }

  /**
   * No relation to bisdat is checked here: each is its own STRING column, written independently.
   */
  @Override
  public void realmSet$vondat(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }

      Row row = proxyState.g();
      if (value == null) {
        row.f().P(columnInfo.vondatColumnIndex, row.R(), true);
        return;
      }
      row.f().Q(columnInfo.vondatColumnIndex, row.R(), value, true);
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().C(columnInfo.vondatColumnIndex);
        return;
      }
      proxyState.g().d(columnInfo.vondatColumnIndex, value);
    }
  }

  /**
   * Declares the table layout that the column lookups resolve against later. The 19 passed to the
   * builder equals the number of c(...) calls. Each call names a property, its RealmFieldType and
   * three flags. Property order matches ResourceEntryColumnInfo, copy and update.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ResourceEntry", false, 19, 0);
    // id is the only property with the first flag set. Its third flag is true, as it is for
    // ownerId; these are the two properties whose getters return a primitive long.
    builder.c("", "id", RealmFieldType.INTEGER, true, false, true);
    builder.c("", "gruppe", RealmFieldType.STRING, false, false, false);
    builder.c("", "kurzname", RealmFieldType.STRING, false, false, false);
    builder.c("", "langtext", RealmFieldType.STRING, false, false, false);
    builder.c("", "info", RealmFieldType.STRING, false, false, false);
    builder.c("", "sort", RealmFieldType.STRING, false, false, false);
    builder.c("", "lagerort", RealmFieldType.STRING, false, false, false);
    builder.c("", "lteartikel", RealmFieldType.STRING, false, false, false);
    builder.c("", "gb1", RealmFieldType.STRING, false, false, false);
    builder.c("", "bleGroupEnum", RealmFieldType.STRING, false, false, false);
    builder.c("", "vondat", RealmFieldType.STRING, false, false, false);
    builder.c("", "bisdat", RealmFieldType.STRING, false, false, false);
    builder.c("", "hu", RealmFieldType.STRING, false, false, false);
    builder.c("", "asu", RealmFieldType.STRING, false, false, false);
    builder.c("", "fuelConsumption", RealmFieldType.STRING, false, false, false);
    builder.c("", "profilePictureUrl", RealmFieldType.STRING, false, false, false);
    builder.c("", "thumbPathUrl", RealmFieldType.STRING, false, false, false);
    // ownerId shares id's INTEGER type and third flag, but not its first flag, so it is not the
    // column copyOrUpdate searches.
    builder.c("", "ownerId", RealmFieldType.INTEGER, false, false, true);
    // userId keeps the third flag false like the string columns, matching that its getter is the
    // only integer getter able to return null.
    builder.c("", "userId", RealmFieldType.INTEGER, false, false, false);
    // e() yields the finished object schema, which the static field stores.
    return builder.e();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Builds a new index holder on each call; the schema info given must contain the ResourceEntry
   * object schema, because the constructor reads all 19 lookups from it.
   */
  public static ResourceEntryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new ResourceEntryColumnInfo(schemaInfo);
  }

  public static final class ClassNameHelper {}

  /**
   * Wraps an existing row in a proxy. The context is filled through g with the realm, the row, the
   * column info from realm.A().i(ResourceEntry.class), false and an empty list. The constructor
   * runs while the context holds those values, and then a() is called on it.
   */
  static de_velnenia_scaffolding_app_database_ResourceEntryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
    objectContext.g(realm, row, realm.A().i(ResourceEntry.class), false, Collections.emptyList());
    de_velnenia_scaffolding_app_database_ResourceEntryRealmProxy proxyObject = new de_velnenia_scaffolding_app_database_ResourceEntryRealmProxy();
    objectContext.a();
    return proxyObject;
  }

  /**
   * Returns a proxy for object in this realm. An object already attached to a realm is checked
   * first. A different C value from this realm's raises IllegalArgumentException, and the same
   * path returns object unchanged. Otherwise the cache is consulted. When update is true, the id
   * is then searched with table.h. Example: with id 42 stored at row 7, a proxy on row 7 is built
   * and update() overwrites it; with id 42 absent, h gives -1, canUpdate becomes false and copy()
   * adds a row.
   */
  public static ResourceEntry copyOrUpdate(io.realm.Realm realm, ResourceEntryColumnInfo columnInfo, ResourceEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Frozen objects, and proxies whose state has no realm, skip both checks and are copied as if
    // unmanaged.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null) {
      final BaseRealm otherRealm = ((RealmObjectProxy) object).c().f();
      if (otherRealm.C != realm.C) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      }
      // Same realm path means object already lives here, so it is returned rather than copied into
      // itself; a different path with the same C falls through to be copied.
      if (otherRealm.getPath().equals(realm.getPath())) {
        return object;
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
    // The cache lookup comes after the realm checks, so an object from a realm with a different C
    // is rejected even when the cache already maps it.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ResourceEntry) cachedRealmObject;
    }

    de_velnenia_scaffolding_app_database_ResourceEntryRealmProxy realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.g1(ResourceEntry.class);
      long rowIndex = table.h(columnInfo.idColumnIndex, object.realmGet$id());
      if (rowIndex == -1) {
        canUpdate = false;
      } else {
        try {
          // As in newProxyInstance, the context holds the found row while the constructor runs;
          // the finally makes a() run even if construction or the cache put throws.
          objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.emptyList());
          realmObject = new de_velnenia_scaffolding_app_database_ResourceEntryRealmProxy();
          // The cache entry exists before update() runs, so this source object, met again with the
          // same cache, maps to this proxy.
          cache.put(object, realmObject);
        } finally {
          objectContext.a();
        }
      }
    }

    // copy receives the caller's original update flag even when canUpdate was cleared because no
    // row matched.
    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates a new row from newObject's 19 values through an OsObjectBuilder, in schema order. T0
   * then yields the row that newProxyInstance wraps. A cache hit returns the earlier copy, so a
   * source object reached twice produces a single row.
   */
  public static ResourceEntry copy(io.realm.Realm realm, ResourceEntryColumnInfo columnInfo, ResourceEntry newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (ResourceEntry) cachedRealmObject;
    }

    Table table = realm.g1(ResourceEntry.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Integer columns go through C0 and strings through P0; userId's Long goes to C0 as it is,
    // null or not.
    builder.C0(columnInfo.idColumnIndex, newObject.realmGet$id());
    builder.P0(columnInfo.gruppeColumnIndex, newObject.realmGet$gruppe());
    builder.P0(columnInfo.kurznameColumnIndex, newObject.realmGet$kurzname());
    builder.P0(columnInfo.langtextColumnIndex, newObject.realmGet$langtext());
    builder.P0(columnInfo.infoColumnIndex, newObject.realmGet$info());
    builder.P0(columnInfo.sortColumnIndex, newObject.realmGet$sort());
    builder.P0(columnInfo.lagerortColumnIndex, newObject.realmGet$lagerort());
    builder.P0(columnInfo.lteartikelColumnIndex, newObject.realmGet$lteartikel());
    builder.P0(columnInfo.gb1ColumnIndex, newObject.realmGet$gb1());
    builder.P0(columnInfo.bleGroupEnumColumnIndex, newObject.realmGet$bleGroupEnum());
    builder.P0(columnInfo.vondatColumnIndex, newObject.realmGet$vondat());
    builder.P0(columnInfo.bisdatColumnIndex, newObject.realmGet$bisdat());
    builder.P0(columnInfo.huColumnIndex, newObject.realmGet$hu());
    builder.P0(columnInfo.asuColumnIndex, newObject.realmGet$asu());
    builder.P0(columnInfo.fuelConsumptionColumnIndex, newObject.realmGet$fuelConsumption());
    builder.P0(columnInfo.profilePictureUrlColumnIndex, newObject.realmGet$profilePictureUrl());
    builder.P0(columnInfo.thumbPathUrlColumnIndex, newObject.realmGet$thumbPathUrl());
    builder.C0(columnInfo.ownerIdColumnIndex, newObject.realmGet$ownerId());
    builder.C0(columnInfo.userIdColumnIndex, newObject.realmGet$userId());

    de_velnenia_scaffolding_app_database_ResourceEntryRealmProxy managedCopy = newProxyInstance(realm, builder.T0());
    // Cached after the row exists, keyed by the source, so later copy or copyOrUpdate calls with
    // this cache return this managed proxy.
    cache.put(newObject, managedCopy);
    return managedCopy;
  }

  /**
   * Writes one object directly into the table and returns its row number, without creating a
   * proxy. An object already managed by a realm at this path is not written; its current row
   * number is returned. Otherwise the id is searched with nativeFindFirstInt. On -1, a row with
   * that id is created by createRowWithPrimaryKey; on any other result, Table.S(primaryKeyValue)
   * is called.
   */
  public static long insert(io.realm.Realm realm, ResourceEntry object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).c().g().R();
    }
    Table table = realm.g1(ResourceEntry.class);
    long tableNativePtr = table.getNativePtr();
    ResourceEntryColumnInfo columnInfo = (ResourceEntryColumnInfo) realm.A().i(ResourceEntry.class);
    long columnIndex = columnInfo.idColumnIndex;
    // primaryKeyValue is the boxed id, kept for the Table.S call below.
    Long primaryKeyValue = object.realmGet$id();
    long rowIndex = -1;
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, columnIndex, object.realmGet$id());
    }
    if (rowIndex == -1) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, columnIndex, object.realmGet$id());
    } else {
      Table.S(primaryKeyValue);
    }
    // The row number is cached, keyed by the source object, before any column is filled.
    cache.put(object, rowIndex);
    // Null strings are skipped rather than written, so those columns keep whatever the row holds;
    // insertOrUpdate instead writes nulls explicitly.
    String realmGet$gruppe = object.realmGet$gruppe();
    if (realmGet$gruppe != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.gruppeColumnIndex, rowIndex, realmGet$gruppe, false);
    }
    String realmGet$kurzname = object.realmGet$kurzname();
    if (realmGet$kurzname != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.kurznameColumnIndex, rowIndex, realmGet$kurzname, false);
    }
    String realmGet$langtext = object.realmGet$langtext();
    if (realmGet$langtext != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.langtextColumnIndex, rowIndex, realmGet$langtext, false);
    }
    String realmGet$info = object.realmGet$info();
    if (realmGet$info != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.infoColumnIndex, rowIndex, realmGet$info, false);
    }
    String realmGet$sort = object.realmGet$sort();
    if (realmGet$sort != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.sortColumnIndex, rowIndex, realmGet$sort, false);
    }
    String realmGet$lagerort = object.realmGet$lagerort();
    if (realmGet$lagerort != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.lagerortColumnIndex, rowIndex, realmGet$lagerort, false);
    }
    String realmGet$lteartikel = object.realmGet$lteartikel();
    if (realmGet$lteartikel != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.lteartikelColumnIndex, rowIndex, realmGet$lteartikel, false);
    }
    String realmGet$gb1 = object.realmGet$gb1();
    if (realmGet$gb1 != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.gb1ColumnIndex, rowIndex, realmGet$gb1, false);
    }
    String realmGet$bleGroupEnum = object.realmGet$bleGroupEnum();
    if (realmGet$bleGroupEnum != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.bleGroupEnumColumnIndex, rowIndex, realmGet$bleGroupEnum, false);
    }
    String realmGet$vondat = object.realmGet$vondat();
    if (realmGet$vondat != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.vondatColumnIndex, rowIndex, realmGet$vondat, false);
    }
    String realmGet$bisdat = object.realmGet$bisdat();
    if (realmGet$bisdat != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.bisdatColumnIndex, rowIndex, realmGet$bisdat, false);
    }
    String realmGet$hu = object.realmGet$hu();
    if (realmGet$hu != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.huColumnIndex, rowIndex, realmGet$hu, false);
    }
    String realmGet$asu = object.realmGet$asu();
    if (realmGet$asu != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.asuColumnIndex, rowIndex, realmGet$asu, false);
    }
    String realmGet$fuelConsumption = object.realmGet$fuelConsumption();
    if (realmGet$fuelConsumption != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.fuelConsumptionColumnIndex, rowIndex, realmGet$fuelConsumption, false);
    }
    String realmGet$profilePictureUrl = object.realmGet$profilePictureUrl();
    if (realmGet$profilePictureUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.profilePictureUrlColumnIndex, rowIndex, realmGet$profilePictureUrl, false);
    }
    String realmGet$thumbPathUrl = object.realmGet$thumbPathUrl();
    if (realmGet$thumbPathUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.thumbPathUrlColumnIndex, rowIndex, realmGet$thumbPathUrl, false);
    }
    // ownerId is written with no null check because its getter returns a primitive long; userId is
    // written only when its Long is non-null.
    Table.nativeSetLong(tableNativePtr, columnInfo.ownerIdColumnIndex, rowIndex, object.realmGet$ownerId(), false);
    Number realmGet$userId = object.realmGet$userId();
    if (realmGet$userId != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.userIdColumnIndex, rowIndex, realmGet$userId.longValue(), false);
    }
    return rowIndex;
  }

  /**
   * Runs the single-object insert steps for each element, fetching the table pointer and column
   * info once before the loop. An element already present as a key in cache is skipped, so an
   * object listed twice is written once. A managed object at this realm's path is only mapped to
   * its existing row number. Each element is cast to ResourceEntry, so the iterator must yield
   * that type only.
   */
  public static void insert(io.realm.Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.g1(ResourceEntry.class);
    long tableNativePtr = table.getNativePtr();
    ResourceEntryColumnInfo columnInfo = (ResourceEntryColumnInfo) realm.A().i(ResourceEntry.class);
    long columnIndex = columnInfo.idColumnIndex;
    ResourceEntry object = null;
    while (objects.hasNext()) {
      object = (ResourceEntry) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy) object).c().g().R());
        continue;
      }
      // The row number starts at -1 so that a failed search and a skipped search both lead to row
      // creation below.
      long rowIndex = -1;
      Long primaryKeyValue = object.realmGet$id();
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, columnIndex, object.realmGet$id());
      }
      if (rowIndex == -1) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, columnIndex, object.realmGet$id());
      } else {
        Table.S(primaryKeyValue);
      }
      cache.put(object, rowIndex);
      String realmGet$gruppe = object.realmGet$gruppe();
      if (realmGet$gruppe != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.gruppeColumnIndex, rowIndex, realmGet$gruppe, false);
      }
      String realmGet$kurzname = object.realmGet$kurzname();
      if (realmGet$kurzname != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.kurznameColumnIndex, rowIndex, realmGet$kurzname, false);
      }
      String realmGet$langtext = object.realmGet$langtext();
      if (realmGet$langtext != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.langtextColumnIndex, rowIndex, realmGet$langtext, false);
      }
      String realmGet$info = object.realmGet$info();
      if (realmGet$info != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.infoColumnIndex, rowIndex, realmGet$info, false);
      }
      String realmGet$sort = object.realmGet$sort();
      if (realmGet$sort != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.sortColumnIndex, rowIndex, realmGet$sort, false);
      }
      String realmGet$lagerort = object.realmGet$lagerort();
      if (realmGet$lagerort != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.lagerortColumnIndex, rowIndex, realmGet$lagerort, false);
      }
      String realmGet$lteartikel = object.realmGet$lteartikel();
      if (realmGet$lteartikel != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.lteartikelColumnIndex, rowIndex, realmGet$lteartikel, false);
      }
      String realmGet$gb1 = object.realmGet$gb1();
      if (realmGet$gb1 != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.gb1ColumnIndex, rowIndex, realmGet$gb1, false);
      }
      String realmGet$bleGroupEnum = object.realmGet$bleGroupEnum();
      if (realmGet$bleGroupEnum != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.bleGroupEnumColumnIndex, rowIndex, realmGet$bleGroupEnum, false);
      }
      String realmGet$vondat = object.realmGet$vondat();
      if (realmGet$vondat != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.vondatColumnIndex, rowIndex, realmGet$vondat, false);
      }
      String realmGet$bisdat = object.realmGet$bisdat();
      if (realmGet$bisdat != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.bisdatColumnIndex, rowIndex, realmGet$bisdat, false);
      }
      String realmGet$hu = object.realmGet$hu();
      if (realmGet$hu != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.huColumnIndex, rowIndex, realmGet$hu, false);
      }
      String realmGet$asu = object.realmGet$asu();
      if (realmGet$asu != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.asuColumnIndex, rowIndex, realmGet$asu, false);
      }
      String realmGet$fuelConsumption = object.realmGet$fuelConsumption();
      if (realmGet$fuelConsumption != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.fuelConsumptionColumnIndex, rowIndex, realmGet$fuelConsumption, false);
      }
      String realmGet$profilePictureUrl = object.realmGet$profilePictureUrl();
      if (realmGet$profilePictureUrl != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.profilePictureUrlColumnIndex, rowIndex, realmGet$profilePictureUrl, false);
      }
      String realmGet$thumbPathUrl = object.realmGet$thumbPathUrl();
      if (realmGet$thumbPathUrl != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.thumbPathUrlColumnIndex, rowIndex, realmGet$thumbPathUrl, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.ownerIdColumnIndex, rowIndex, object.realmGet$ownerId(), false);
      Number realmGet$userId = object.realmGet$userId();
      if (realmGet$userId != null) {
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdColumnIndex, rowIndex, realmGet$userId.longValue(), false);
      }
    }
  }

  /**
   * Works like insert with two differences. An id already stored reuses its row, with no Table.S
   * call. Every nullable column is written even when the value is null. Example: stored row with
   * id 42 and info "old"; the object has id 42 and info null. The row ends with info set through
   * nativeSetNull and every other column replaced by the object's values, and that row's number is
   * returned.
   */
  public static long insertOrUpdate(io.realm.Realm realm, ResourceEntry object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).c().g().R();
    }
    Table table = realm.g1(ResourceEntry.class);
    long tableNativePtr = table.getNativePtr();
    ResourceEntryColumnInfo columnInfo = (ResourceEntryColumnInfo) realm.A().i(ResourceEntry.class);
    long columnIndex = columnInfo.idColumnIndex;
    long rowIndex = -1;
    if (Long.valueOf(object.realmGet$id()) != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, columnIndex, object.realmGet$id());
    }
    if (rowIndex == -1) {
      // Reached only when no row carries this id, so each id gets at most one row from this
      // method.
      rowIndex = OsObject.createRowWithPrimaryKey(table, columnIndex, object.realmGet$id());
    }
    cache.put(object, rowIndex);
    String realmGet$gruppe = object.realmGet$gruppe();
    if (realmGet$gruppe != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.gruppeColumnIndex, rowIndex, realmGet$gruppe, false);
    } else {
      // Writing null here is what clears a value left in a reused row; insert skips this step,
      // leaving earlier values in place.
      Table.nativeSetNull(tableNativePtr, columnInfo.gruppeColumnIndex, rowIndex, false);
    }
    String realmGet$kurzname = object.realmGet$kurzname();
    if (realmGet$kurzname != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.kurznameColumnIndex, rowIndex, realmGet$kurzname, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.kurznameColumnIndex, rowIndex, false);
    }
    String realmGet$langtext = object.realmGet$langtext();
    if (realmGet$langtext != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.langtextColumnIndex, rowIndex, realmGet$langtext, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.langtextColumnIndex, rowIndex, false);
    }
    String realmGet$info = object.realmGet$info();
    if (realmGet$info != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.infoColumnIndex, rowIndex, realmGet$info, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.infoColumnIndex, rowIndex, false);
    }
    String realmGet$sort = object.realmGet$sort();
    if (realmGet$sort != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.sortColumnIndex, rowIndex, realmGet$sort, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.sortColumnIndex, rowIndex, false);
    }
    String realmGet$lagerort = object.realmGet$lagerort();
    if (realmGet$lagerort != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.lagerortColumnIndex, rowIndex, realmGet$lagerort, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.lagerortColumnIndex, rowIndex, false);
    }
    String realmGet$lteartikel = object.realmGet$lteartikel();
    if (realmGet$lteartikel != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.lteartikelColumnIndex, rowIndex, realmGet$lteartikel, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.lteartikelColumnIndex, rowIndex, false);
    }
    String realmGet$gb1 = object.realmGet$gb1();
    if (realmGet$gb1 != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.gb1ColumnIndex, rowIndex, realmGet$gb1, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.gb1ColumnIndex, rowIndex, false);
    }
    String realmGet$bleGroupEnum = object.realmGet$bleGroupEnum();
    if (realmGet$bleGroupEnum != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.bleGroupEnumColumnIndex, rowIndex, realmGet$bleGroupEnum, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.bleGroupEnumColumnIndex, rowIndex, false);
    }
    String realmGet$vondat = object.realmGet$vondat();
    if (realmGet$vondat != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.vondatColumnIndex, rowIndex, realmGet$vondat, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.vondatColumnIndex, rowIndex, false);
    }
    String realmGet$bisdat = object.realmGet$bisdat();
    if (realmGet$bisdat != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.bisdatColumnIndex, rowIndex, realmGet$bisdat, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.bisdatColumnIndex, rowIndex, false);
    }
    String realmGet$hu = object.realmGet$hu();
    if (realmGet$hu != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.huColumnIndex, rowIndex, realmGet$hu, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.huColumnIndex, rowIndex, false);
    }
    String realmGet$asu = object.realmGet$asu();
    if (realmGet$asu != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.asuColumnIndex, rowIndex, realmGet$asu, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.asuColumnIndex, rowIndex, false);
    }
    String realmGet$fuelConsumption = object.realmGet$fuelConsumption();
    if (realmGet$fuelConsumption != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.fuelConsumptionColumnIndex, rowIndex, realmGet$fuelConsumption, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.fuelConsumptionColumnIndex, rowIndex, false);
    }
    String realmGet$profilePictureUrl = object.realmGet$profilePictureUrl();
    if (realmGet$profilePictureUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.profilePictureUrlColumnIndex, rowIndex, realmGet$profilePictureUrl, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.profilePictureUrlColumnIndex, rowIndex, false);
    }
    String realmGet$thumbPathUrl = object.realmGet$thumbPathUrl();
    if (realmGet$thumbPathUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.thumbPathUrlColumnIndex, rowIndex, realmGet$thumbPathUrl, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.thumbPathUrlColumnIndex, rowIndex, false);
    }
    // ownerId is overwritten every time; userId falls back to nativeSetNull below when its Long is
    // null.
    Table.nativeSetLong(tableNativePtr, columnInfo.ownerIdColumnIndex, rowIndex, object.realmGet$ownerId(), false);
    Number realmGet$userId = object.realmGet$userId();
    if (realmGet$userId != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.userIdColumnIndex, rowIndex, realmGet$userId.longValue(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.userIdColumnIndex, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Repeats the single insertOrUpdate steps for each element, with the table pointer and column
   * info resolved once. Elements already in cache are skipped, and managed objects at this path
   * are cached with their own row number. Two distinct objects sharing an id both reach the same
   * row, and the later one overwrites every column the earlier one wrote.
   */
  public static void insertOrUpdate(io.realm.Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.g1(ResourceEntry.class);
    long tableNativePtr = table.getNativePtr();
    ResourceEntryColumnInfo columnInfo = (ResourceEntryColumnInfo) realm.A().i(ResourceEntry.class);
    long columnIndex = columnInfo.idColumnIndex;
    ResourceEntry object = null;
    while (objects.hasNext()) {
      object = (ResourceEntry) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy) object).c().g().R());
        continue;
      }
      long rowIndex = -1;
      if (Long.valueOf(object.realmGet$id()) != null) {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, columnIndex, object.realmGet$id());
      }
      if (rowIndex == -1) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, columnIndex, object.realmGet$id());
      }
      // Cached before the columns are written, keyed by the source object, so a repeat of this
      // instance later in the iterator is skipped.
      cache.put(object, rowIndex);
      String realmGet$gruppe = object.realmGet$gruppe();
      if (realmGet$gruppe != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.gruppeColumnIndex, rowIndex, realmGet$gruppe, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.gruppeColumnIndex, rowIndex, false);
      }
      String realmGet$kurzname = object.realmGet$kurzname();
      if (realmGet$kurzname != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.kurznameColumnIndex, rowIndex, realmGet$kurzname, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.kurznameColumnIndex, rowIndex, false);
      }
      String realmGet$langtext = object.realmGet$langtext();
      if (realmGet$langtext != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.langtextColumnIndex, rowIndex, realmGet$langtext, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.langtextColumnIndex, rowIndex, false);
      }
      String realmGet$info = object.realmGet$info();
      if (realmGet$info != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.infoColumnIndex, rowIndex, realmGet$info, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.infoColumnIndex, rowIndex, false);
      }
      String realmGet$sort = object.realmGet$sort();
      if (realmGet$sort != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.sortColumnIndex, rowIndex, realmGet$sort, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.sortColumnIndex, rowIndex, false);
      }
      String realmGet$lagerort = object.realmGet$lagerort();
      if (realmGet$lagerort != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.lagerortColumnIndex, rowIndex, realmGet$lagerort, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.lagerortColumnIndex, rowIndex, false);
      }
      String realmGet$lteartikel = object.realmGet$lteartikel();
      if (realmGet$lteartikel != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.lteartikelColumnIndex, rowIndex, realmGet$lteartikel, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.lteartikelColumnIndex, rowIndex, false);
      }
      String realmGet$gb1 = object.realmGet$gb1();
      if (realmGet$gb1 != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.gb1ColumnIndex, rowIndex, realmGet$gb1, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.gb1ColumnIndex, rowIndex, false);
      }
      String realmGet$bleGroupEnum = object.realmGet$bleGroupEnum();
      if (realmGet$bleGroupEnum != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.bleGroupEnumColumnIndex, rowIndex, realmGet$bleGroupEnum, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.bleGroupEnumColumnIndex, rowIndex, false);
      }
      String realmGet$vondat = object.realmGet$vondat();
      if (realmGet$vondat != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.vondatColumnIndex, rowIndex, realmGet$vondat, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.vondatColumnIndex, rowIndex, false);
      }
      String realmGet$bisdat = object.realmGet$bisdat();
      if (realmGet$bisdat != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.bisdatColumnIndex, rowIndex, realmGet$bisdat, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.bisdatColumnIndex, rowIndex, false);
      }
      String realmGet$hu = object.realmGet$hu();
      if (realmGet$hu != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.huColumnIndex, rowIndex, realmGet$hu, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.huColumnIndex, rowIndex, false);
      }
      String realmGet$asu = object.realmGet$asu();
      if (realmGet$asu != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.asuColumnIndex, rowIndex, realmGet$asu, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.asuColumnIndex, rowIndex, false);
      }
      String realmGet$fuelConsumption = object.realmGet$fuelConsumption();
      if (realmGet$fuelConsumption != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.fuelConsumptionColumnIndex, rowIndex, realmGet$fuelConsumption, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.fuelConsumptionColumnIndex, rowIndex, false);
      }
      String realmGet$profilePictureUrl = object.realmGet$profilePictureUrl();
      if (realmGet$profilePictureUrl != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.profilePictureUrlColumnIndex, rowIndex, realmGet$profilePictureUrl, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.profilePictureUrlColumnIndex, rowIndex, false);
      }
      String realmGet$thumbPathUrl = object.realmGet$thumbPathUrl();
      if (realmGet$thumbPathUrl != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.thumbPathUrlColumnIndex, rowIndex, realmGet$thumbPathUrl, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.thumbPathUrlColumnIndex, rowIndex, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.ownerIdColumnIndex, rowIndex, object.realmGet$ownerId(), false);
      Number realmGet$userId = object.realmGet$userId();
      if (realmGet$userId != null) {
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdColumnIndex, rowIndex, realmGet$userId.longValue(), false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.userIdColumnIndex, rowIndex, false);
      }
    }
  }

  /**
   * Copies a managed object's values into a plain ResourceEntry, under a depth limit and a cache
   * shared across one copying run. Returns null when realmObject is null or currentDepth exceeds
   * maxDepth, for example currentDepth 1 with maxDepth 0.
   */
  public static ResourceEntry createDetachedCopy(ResourceEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // The cache maps each source object to a CacheData built from the depth it was first met at
    // and its new unmanaged copy.
    CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
    ResourceEntry unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new ResourceEntry();
      cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        // Example: an entry whose a is 2, reached again at depth 3, returns the earlier copy
        // unchanged. Reached at depth 1, it takes the else branch, a becomes 1, and the fields
        // below are copied again into the same object.
        return (ResourceEntry) cachedObject.b;
      } else {
        unmanagedObject = (ResourceEntry) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    // Casting realmObject to RealmObjectProxy means the argument must be a proxy; a plain
    // ResourceEntry would throw ClassCastException here.
    Realm realm = (Realm) ((RealmObjectProxy) realmObject).c().f();
    // unmanagedObject was made with new ResourceEntry(), so these calls run ResourceEntry's own
    // setters, not this class's overrides; the throwing proxy realmSet$id is therefore not
    // involved.
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    unmanagedObject.realmSet$gruppe(realmObject.realmGet$gruppe());
    unmanagedObject.realmSet$kurzname(realmObject.realmGet$kurzname());
    unmanagedObject.realmSet$langtext(realmObject.realmGet$langtext());
    unmanagedObject.realmSet$info(realmObject.realmGet$info());
    unmanagedObject.realmSet$sort(realmObject.realmGet$sort());
    unmanagedObject.realmSet$lagerort(realmObject.realmGet$lagerort());
    unmanagedObject.realmSet$lteartikel(realmObject.realmGet$lteartikel());
    unmanagedObject.realmSet$gb1(realmObject.realmGet$gb1());
    unmanagedObject.realmSet$bleGroupEnum(realmObject.realmGet$bleGroupEnum());
    unmanagedObject.realmSet$vondat(realmObject.realmGet$vondat());
    unmanagedObject.realmSet$bisdat(realmObject.realmGet$bisdat());
    unmanagedObject.realmSet$hu(realmObject.realmGet$hu());
    unmanagedObject.realmSet$asu(realmObject.realmGet$asu());
    unmanagedObject.realmSet$fuelConsumption(realmObject.realmGet$fuelConsumption());
    unmanagedObject.realmSet$profilePictureUrl(realmObject.realmGet$profilePictureUrl());
    unmanagedObject.realmSet$thumbPathUrl(realmObject.realmGet$thumbPathUrl());
    unmanagedObject.realmSet$ownerId(realmObject.realmGet$ownerId());
    unmanagedObject.realmSet$userId(realmObject.realmGet$userId());
    return unmanagedObject;
  }

  /**
   * Overwrites the row behind realmObject with all of newObject's values, id included, using the
   * same builder calls as copy. It ends with V0 instead of T0, and returns the proxy it was given
   * rather than a new one. copyOrUpdate calls it only after table.h found a row with newObject's
   * id, so the id written equals the one stored.
   */
  static ResourceEntry update(io.realm.Realm realm, ResourceEntryColumnInfo columnInfo, ResourceEntry realmObject, ResourceEntry newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.g1(ResourceEntry.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    builder.C0(columnInfo.idColumnIndex, newObject.realmGet$id());
    builder.P0(columnInfo.gruppeColumnIndex, newObject.realmGet$gruppe());
    builder.P0(columnInfo.kurznameColumnIndex, newObject.realmGet$kurzname());
    builder.P0(columnInfo.langtextColumnIndex, newObject.realmGet$langtext());
    builder.P0(columnInfo.infoColumnIndex, newObject.realmGet$info());
    builder.P0(columnInfo.sortColumnIndex, newObject.realmGet$sort());
    builder.P0(columnInfo.lagerortColumnIndex, newObject.realmGet$lagerort());
    builder.P0(columnInfo.lteartikelColumnIndex, newObject.realmGet$lteartikel());
    builder.P0(columnInfo.gb1ColumnIndex, newObject.realmGet$gb1());
    builder.P0(columnInfo.bleGroupEnumColumnIndex, newObject.realmGet$bleGroupEnum());
    builder.P0(columnInfo.vondatColumnIndex, newObject.realmGet$vondat());
    builder.P0(columnInfo.bisdatColumnIndex, newObject.realmGet$bisdat());
    builder.P0(columnInfo.huColumnIndex, newObject.realmGet$hu());
    builder.P0(columnInfo.asuColumnIndex, newObject.realmGet$asu());
    builder.P0(columnInfo.fuelConsumptionColumnIndex, newObject.realmGet$fuelConsumption());
    builder.P0(columnInfo.profilePictureUrlColumnIndex, newObject.realmGet$profilePictureUrl());
    builder.P0(columnInfo.thumbPathUrlColumnIndex, newObject.realmGet$thumbPathUrl());
    builder.C0(columnInfo.ownerIdColumnIndex, newObject.realmGet$ownerId());
    builder.C0(columnInfo.userIdColumnIndex, newObject.realmGet$userId());
    // V0 is the call that separates this path from copy, which finishes with T0 and wraps the
    // resulting row.
    builder.V0();
    return realmObject;
  }
}
