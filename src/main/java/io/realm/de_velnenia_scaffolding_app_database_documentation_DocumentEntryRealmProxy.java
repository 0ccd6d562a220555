/*
 * Maps the DocumentEntry model onto a Realm table and back. DocumentEntryColumnInfo resolves one
 * column key per property by name, and each realmGet$/realmSet$ override reads or writes that
 * column through the Row held in proxyState. The static methods move whole objects: f, e and u
 * copy an unmanaged DocumentEntry in, l, n, o and r write rows straight through Table, and h
 * builds a detached copy. Every one of them threads a caller-supplied cache map through recursive
 * calls into the DynamicDocumentationEntry and PrintOptionEntry proxies, so each source object is
 * handled once per operation. Before an instance is constructed, the object context from
 * BaseRealm.K.get() has to be primed, because b() reads its state from there.
 */
package io.realm;

import de.velnenia.scaffolding.app.database.WorkingOrderEntry;
import de.velnenia.scaffolding.app.database.documentation.DocumentEntry;
import de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry;
import de.velnenia.scaffolding.app.database.documentation.PrintOptionEntry;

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
 * Subclasses DocumentEntry and implements RealmObjectProxy, so every property accessor is replaced
 * by one that goes through proxyState and its Row instead of the Java fields of the model.
 * Instances come only from the package-private constructor, which t() and f() call after preparing
 * the object context.
 */
@SuppressWarnings("all")
public class de_velnenia_scaffolding_app_database_documentation_DocumentEntryRealmProxy extends DocumentEntry
    implements RealmObjectProxy {

  /**
   * Holds one long key per persisted property, looked up once by property name. Accessors and
   * every static writer index rows with these keys. A property added to the schema in i()
   * therefore needs a field here, a lookup in the constructor and a copy line in c(), or its reads
   * and writes go to whatever key the field holds.
   */
  static final class DocumentEntryColumnInfo extends ColumnInfo {
    /**
     * Key of the column that f, l, n, o and r search as pkColumnIndex when they look for an
     * existing row.
     */
    long idIndex;
    long offlineIdIndex;
    long localIdIndex;
    long schemaIdIndex;
    long authorIndex;
    long originDocumentIdIndex;
    long templateTitleIndex;
    /**
     * Key of the link list holding DynamicDocumentationEntry objects; printOptionsIndex plays the
     * same part for PrintOptionEntry.
     */
    long childrenIndex;
    long createdOnIndex;
    long relTypeIndex;
    long relKey1Index;
    long relKey2Index;
    long syncedIndex;
    long activeIndex;
    long printOptionsIndex;
    long summaryIndex;
    long isInnerDocumentIndex;
    long outerDocumentOfflineIdIndex;
    /**
     * Key of a list of Long values; the accessors open it with Row.L and INTEGER_LIST rather than
     * Row.s, which is used for the object lists.
     */
    long labelIdsIndex;
    long groupIdsIndex;
    /**
     * The Java field drops the leading underscore, but the lookup below and the schema in i() use
     * the name "_containsAllSignatures".
     */
    long containsAllSignaturesIndex;
    long containsAllNonRequiredSignaturesIndex;
    long availableActionsIndex;
    long tagIndex;

    /**
     * Resolves every key from the "DocumentEntry" entry of schemaInfo by property name. The
     * strings here must match those declared in i() exactly, including the leading underscore on
     * the two signature flags, because a name that matches nothing leaves its field with whatever
     * key the lookup returns for it.
     */
    DocumentEntryColumnInfo(OsSchemaInfo schemaInfo) {
      super(24);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("DocumentEntry");
      this.idIndex = b("id", "id", objectSchemaInfo);
      this.offlineIdIndex = b("offlineId", "offlineId", objectSchemaInfo);
      this.localIdIndex = b("localId", "localId", objectSchemaInfo);
      this.schemaIdIndex = b("schemaId", "schemaId", objectSchemaInfo);
      this.authorIndex = b("author", "author", objectSchemaInfo);
      this.originDocumentIdIndex = b("originDocumentId", "originDocumentId", objectSchemaInfo);
      this.templateTitleIndex = b("templateTitle", "templateTitle", objectSchemaInfo);
      this.childrenIndex = b("children", "children", objectSchemaInfo);
      this.createdOnIndex = b("createdOn", "createdOn", objectSchemaInfo);
      this.relTypeIndex = b("relType", "relType", objectSchemaInfo);
      this.relKey1Index = b("relKey1", "relKey1", objectSchemaInfo);
      this.relKey2Index = b("relKey2", "relKey2", objectSchemaInfo);
      this.syncedIndex = b("synced", "synced", objectSchemaInfo);
      this.activeIndex = b("active", "active", objectSchemaInfo);
      this.printOptionsIndex = b("printOptions", "printOptions", objectSchemaInfo);
      this.summaryIndex = b("summary", "summary", objectSchemaInfo);
      this.isInnerDocumentIndex = b("isInnerDocument", "isInnerDocument", objectSchemaInfo);
      this.outerDocumentOfflineIdIndex = b("outerDocumentOfflineId", "outerDocumentOfflineId", objectSchemaInfo);
      this.labelIdsIndex = b("labelIds", "labelIds", objectSchemaInfo);
      this.groupIdsIndex = b("groupIds", "groupIds", objectSchemaInfo);
      this.containsAllSignaturesIndex = b("_containsAllSignatures", "_containsAllSignatures", objectSchemaInfo);
      this.containsAllNonRequiredSignaturesIndex = b("_containsAllNonRequiredSignatures", "_containsAllNonRequiredSignatures", objectSchemaInfo);
      this.availableActionsIndex = b("availableActions", "availableActions", objectSchemaInfo);
      this.tagIndex = b("tag", "tag", objectSchemaInfo);
      // Registers workingOrder with the same three names that i() passes to builder.a. No index
      // field is kept for it, and realmGet$workingOrder finds its results by class and the
      // "documents" name instead.
      a(schemaInfo, "workingOrder", "WorkingOrderEntry", "documents");
    }

    /**
     * Copies every key from src into dst. Both must be DocumentEntryColumnInfo instances or the
     * casts throw ClassCastException. A key left out of this list would keep dst's previous value.
     */
    @Override
    protected final void c(ColumnInfo src, ColumnInfo dst) {
      final DocumentEntryColumnInfo src1 = (DocumentEntryColumnInfo) src;
      final DocumentEntryColumnInfo dst1 = (DocumentEntryColumnInfo) dst;
      dst1.idIndex = src1.idIndex;
      dst1.offlineIdIndex = src1.offlineIdIndex;
      dst1.localIdIndex = src1.localIdIndex;
      dst1.schemaIdIndex = src1.schemaIdIndex;
      dst1.authorIndex = src1.authorIndex;
      dst1.originDocumentIdIndex = src1.originDocumentIdIndex;
      dst1.templateTitleIndex = src1.templateTitleIndex;
      dst1.childrenIndex = src1.childrenIndex;
      dst1.createdOnIndex = src1.createdOnIndex;
      dst1.relTypeIndex = src1.relTypeIndex;
      dst1.relKey1Index = src1.relKey1Index;
      dst1.relKey2Index = src1.relKey2Index;
      dst1.syncedIndex = src1.syncedIndex;
      dst1.activeIndex = src1.activeIndex;
      dst1.printOptionsIndex = src1.printOptionsIndex;
      dst1.summaryIndex = src1.summaryIndex;
      dst1.isInnerDocumentIndex = src1.isInnerDocumentIndex;
      dst1.outerDocumentOfflineIdIndex = src1.outerDocumentOfflineIdIndex;
      dst1.labelIdsIndex = src1.labelIdsIndex;
      dst1.groupIdsIndex = src1.groupIdsIndex;
      dst1.containsAllSignaturesIndex = src1.containsAllSignaturesIndex;
      dst1.containsAllNonRequiredSignaturesIndex = src1.containsAllNonRequiredSignaturesIndex;
      dst1.availableActionsIndex = src1.availableActionsIndex;
      dst1.tagIndex = src1.tagIndex;
    }
  }

  /**
   * Built once when the class initialises, by calling i(); j() hands out this same instance on
   * every call.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = i();

  /**
   * Assigned only in b(). Every accessor reads its column key from here, so b() must have run
   * before any realmGet$ or realmSet$ call.
   */
  private DocumentEntryColumnInfo columnInfo;
  /**
   * Stays null until b() assigns it, and b() uses that null as its run-once guard.
   */
  private ProxyState<DocumentEntry> proxyState;
  /**
   * Created on the first realmGet$children call and returned unchanged afterwards; nothing in this
   * class resets it. The fields below follow the same pattern for their own properties.
   */
  private RealmList<DynamicDocumentationEntry> childrenList;
  private RealmList<PrintOptionEntry> printOptionsList;
  private RealmList<Long> labelIdsList;
  private RealmList<Long> groupIdsList;
  private RealmList<String> availableActionsList;
  /**
   * Built on the first realmGet$workingOrder call and reused by later calls.
   */
  private RealmResults<WorkingOrderEntry> workingOrderResults;

  /**
   * Package-private, so only code in io.realm such as t() and f() can create proxies. proxyState
   * has no field initializer, so a value assigned through b() before this body runs is kept; if it
   * were still null here, the p() call would throw NullPointerException.
   */
  de_velnenia_scaffolding_app_database_documentation_DocumentEntryRealmProxy() {
    proxyState.p();
  }

  /**
   * Runs its body at most once per instance, because a non-null proxyState returns immediately. It
   * casts context.c() to DocumentEntryColumnInfo, which throws ClassCastException if the context
   * holds another type's column info, and then passes four further context values into the new
   * ProxyState. t() and f() set the context up with objectContext.g(...) just before calling new,
   * so this must run while that setup is still in place.
   */
  @Override
  public void b() {
    if (proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.K.get();
    columnInfo = (DocumentEntryColumnInfo) context.c();
    proxyState = new ProxyState<DocumentEntry>(this);
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  /**
   * Every getter runs in the same order: proxyState.f().h() first, then a read of this column key
   * from the Row returned by proxyState.g(). String columns are read with K, long columns with p
   * and boolean columns with n.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$id() {
    proxyState.f().h();
    return (java.lang.String) proxyState.g().K(columnInfo.idIndex);
  }

  /**
   * Makes id write-once on a managed object. When proxyState.i() is true the value is ignored
   * without a write. On the other path proxyState.f().h() runs and a RealmException is always
   * thrown, so no branch ever stores a new id. The copy and insert methods below find rows by this
   * column.
   */
  @Override
  public void realmSet$id(String value) {
    if (proxyState.i()) {
      return;
    }

    proxyState.f().h();
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$offlineId() {
    proxyState.f().h();
    return (java.lang.String) proxyState.g().K(columnInfo.offlineIdIndex);
  }

  /**
   * Setters choose between two write paths. If proxyState.i() is true, the call returns without
   * writing when proxyState.d() is false; otherwise it writes through the Table from row.f(),
   * using the row key row.R() and a trailing true. If i() is false, proxyState.f().h() runs first
   * and the value goes straight into the Row.
   */
  @Override
  public void realmSet$offlineId(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      // Null never reaches the string write: it takes P here and C on the direct path, while
      // non-null values go through Q or d.
      if (value == null) {
        row.f().P(columnInfo.offlineIdIndex, row.R(), true);
      } else {
        row.f().Q(columnInfo.offlineIdIndex, row.R(), value, true);
      }
      return;
    }

    proxyState.f().h();
    if (value == null) {
      proxyState.g().C(columnInfo.offlineIdIndex);
      return;
    }
    proxyState.g().d(columnInfo.offlineIdIndex, value);
  }

  /**
   * localId is a primitive long, so the getter never returns null, and 0 is what an unset value
   * reads as in the unmanaged model.
   */
  @Override
  @SuppressWarnings("cast")
  public long realmGet$localId() {
    proxyState.f().h();
    return (long) proxyState.g().p(columnInfo.localIdIndex);
  }

  /**
   * A long has no null case, so there is a single write in each path: O through the Table, or t on
   * the Row. Zero and negative values are stored as given.
   */
  @Override
  public void realmSet$localId(long value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.f().O(columnInfo.localIdIndex, row.R(), value, true);
      return;
    }

    proxyState.f().h();
    proxyState.g().t(columnInfo.localIdIndex, value);
  }

  /**
   * Read as a plain long from the schemaId column, like localId and author.
   */
  @Override
  @SuppressWarnings("cast")
  public long realmGet$schemaId() {
    proxyState.f().h();
    return (long) proxyState.g().p(columnInfo.schemaIdIndex);
  }

  /**
   * Same two-path write as realmSet$localId, with schemaIdIndex as the column key.
   */
  @Override
  public void realmSet$schemaId(long value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.f().O(columnInfo.schemaIdIndex, row.R(), value, true);
      return;
    }

    proxyState.f().h();
    proxyState.g().t(columnInfo.schemaIdIndex, value);
  }

  /**
   * author is stored as a long, not as a link to another object, so no related object is loaded or
   * checked here.
   */
  @Override
  @SuppressWarnings("cast")
  public long realmGet$author() {
    proxyState.f().h();
    return (long) proxyState.g().p(columnInfo.authorIndex);
  }

  /**
   * Same two-path long write, aimed at authorIndex; nothing checks that the number refers to an
   * existing record.
   */
  @Override
  public void realmSet$author(long value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.f().O(columnInfo.authorIndex, row.R(), value, true);
      return;
    }

    proxyState.f().h();
    proxyState.g().t(columnInfo.authorIndex, value);
  }

  /**
   * originDocumentId is a free String column; nothing here checks that it matches the id of any
   * other DocumentEntry.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$originDocumentId() {
    proxyState.f().h();
    return (java.lang.String) proxyState.g().K(columnInfo.originDocumentIdIndex);
  }

  /**
   * Nullable string with both write paths; null is sent through P or C, as in realmSet$offlineId.
   */
  @Override
  public void realmSet$originDocumentId(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.f().P(columnInfo.originDocumentIdIndex, row.R(), true);
      } else {
        row.f().Q(columnInfo.originDocumentIdIndex, row.R(), value, true);
      }
      return;
    }

    proxyState.f().h();
    if (value == null) {
      proxyState.g().C(columnInfo.originDocumentIdIndex);
      return;
    }
    proxyState.g().d(columnInfo.originDocumentIdIndex, value);
  }

  /**
   * Returns the stored string unchanged, or whatever K returns for a column that holds null.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$templateTitle() {
    proxyState.f().h();
    return (java.lang.String) proxyState.g().K(columnInfo.templateTitleIndex);
  }

  /**
   * Same pattern as the other string setters, aimed at templateTitleIndex.
   */
  @Override
  public void realmSet$templateTitle(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.f().P(columnInfo.templateTitleIndex, row.R(), true);
      } else {
        row.f().Q(columnInfo.templateTitleIndex, row.R(), value, true);
      }
      return;
    }

    proxyState.f().h();
    if (value == null) {
      proxyState.g().C(columnInfo.templateTitleIndex);
      return;
    }
    proxyState.g().d(columnInfo.templateTitleIndex, value);
  }

  /**
   * The first call wraps the OsList from Row.s(childrenIndex) in a RealmList bound to
   * proxyState.f(). Later calls return that same instance, so every caller shares one list object.
   */
  @Override
  @SuppressWarnings("cast")
  public RealmList<DynamicDocumentationEntry> realmGet$children() {
    proxyState.f().h();
    // use the cached value if available
    if (childrenList != null) {
      return childrenList;
    } else {
      OsList osList = proxyState.g().s(columnInfo.childrenIndex);
      childrenList = new RealmList<DynamicDocumentationEntry>(DynamicDocumentationEntry.class, osList, proxyState.f());
      return childrenList;
    }
  }

  /**
   * Replaces the whole children list. In the proxyState.i() path the call returns early when
   * proxyState.d() is false or when "children" is in the collection from proxyState.e(), and an
   * unmanaged list is first rebuilt item by item. Both paths then run proxyState.f().h() and write
   * the links into the OsList for childrenIndex.
   */
  @Override
  public void realmSet$children(RealmList<DynamicDocumentationEntry> value) {
    if (proxyState.i()) {
      if (!proxyState.d() || proxyState.e().contains("children")) {
        return;
      }
      // if the list contains unmanaged RealmObjects, convert them to managed.
      if (value != null && !value.isManaged()) {
        final Realm realm1 = (Realm) proxyState.f();
        final RealmList<DynamicDocumentationEntry> original = value;
        // A fresh list takes the place of value, so the caller's list is never modified. Null
        // items and items that RealmObject.isManaged reports as managed are added unchanged. Each
        // other item is passed to realm1.G0 and its result is added in its place, so positions are
        // preserved.
        value = new RealmList<DynamicDocumentationEntry>();
        for (DynamicDocumentationEntry item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm1.G0(item));
          }
        }
      }
    }
    proxyState.f().h();
    OsList osList = proxyState.g().s(columnInfo.childrenIndex);
    // Equal sizes take the per-index path. With 3 items in value and d0() reporting 3, positions
    // 0, 1 and 2 each get a0 with the row key of value.get(i). Any other size, or a null value,
    // calls N() first; a null value then returns, so assigning null stops after N().
    if (value != null && value.size() == osList.d0()) {
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        DynamicDocumentationEntry linkedObject = value.get(i);
        // proxyState.c(linkedObject) runs before the cast. The cast then needs every item to be a
        // RealmObjectProxy, or it throws ClassCastException.
        proxyState.c(linkedObject);
        osList.a0(i, ((RealmObjectProxy) linkedObject).c().g().R());
      }
    } else {
      osList.N();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        DynamicDocumentationEntry linkedObject = value.get(i);
        proxyState.c(linkedObject);
        // Appends keys in value's order, so a list of 4 items yields 4 m calls, with item 0 first.
        osList.m(((RealmObjectProxy) linkedObject).c().g().R());
      }
    }
  }

  /**
   * createdOn is a plain String column. No date parsing or format check happens in either
   * direction, and any string is stored exactly as given.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$createdOn() {
    proxyState.f().h();
    return (java.lang.String) proxyState.g().K(columnInfo.createdOnIndex);
  }

  /**
   * Nullable string with the usual two write paths, aimed at createdOnIndex.
   */
  @Override
  public void realmSet$createdOn(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.f().P(columnInfo.createdOnIndex, row.R(), true);
      } else {
        row.f().Q(columnInfo.createdOnIndex, row.R(), value, true);
      }
      return;
    }

    proxyState.f().h();
    if (value == null) {
      proxyState.g().C(columnInfo.createdOnIndex);
      return;
    }
    proxyState.g().d(columnInfo.createdOnIndex, value);
  }

  /**
   * relType, relKey1 and relKey2 are three independent string columns; nothing in this class
   * requires them to be set together.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$relType() {
    proxyState.f().h();
    return (java.lang.String) proxyState.g().K(columnInfo.relTypeIndex);
  }

  /**
   * Same two-path string write as offlineId, with relTypeIndex as the key.
   */
  @Override
  public void realmSet$relType(String value) {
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
      return;
    }

    proxyState.f().h();
    if (value == null) {
      proxyState.g().C(columnInfo.relTypeIndex);
      return;
    }
    proxyState.g().d(columnInfo.relTypeIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$relKey1() {
    proxyState.f().h();
    return (java.lang.String) proxyState.g().K(columnInfo.relKey1Index);
  }

  /**
   * relKey1 is written on its own; setting it does not touch relType or relKey2.
   */
  @Override
  public void realmSet$relKey1(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.f().P(columnInfo.relKey1Index, row.R(), true);
      } else {
        row.f().Q(columnInfo.relKey1Index, row.R(), value, true);
      }
      return;
    }

    proxyState.f().h();
    if (value == null) {
      proxyState.g().C(columnInfo.relKey1Index);
      return;
    }
    proxyState.g().d(columnInfo.relKey1Index, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$relKey2() {
    proxyState.f().h();
    return (java.lang.String) proxyState.g().K(columnInfo.relKey2Index);
  }

  /**
   * Same as realmSet$relKey1, with relKey2Index as the key.
   */
  @Override
  public void realmSet$relKey2(String value) {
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
      return;
    }

    proxyState.f().h();
    if (value == null) {
      proxyState.g().C(columnInfo.relKey2Index);
      return;
    }
    proxyState.g().d(columnInfo.relKey2Index, value);
  }

  /**
   * Boolean read through Row.n. A primitive boolean cannot be null, so callers always get true or
   * false.
   */
  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$synced() {
    proxyState.f().h();
    return (boolean) proxyState.g().n(columnInfo.syncedIndex);
  }

  /**
   * No null branch for a primitive boolean: K writes through the Table, or g writes on the Row
   * directly.
   */
  @Override
  public void realmSet$synced(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.f().K(columnInfo.syncedIndex, row.R(), value, true);
      return;
    }

    proxyState.f().h();
    proxyState.g().g(columnInfo.syncedIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$active() {
    proxyState.f().h();
    return (boolean) proxyState.g().n(columnInfo.activeIndex);
  }

  /**
   * Same two-path boolean write as realmSet$synced, aimed at activeIndex.
   */
  @Override
  public void realmSet$active(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.f().K(columnInfo.activeIndex, row.R(), value, true);
      return;
    }

    proxyState.f().h();
    proxyState.g().g(columnInfo.activeIndex, value);
  }

  /**
   * Same lazy caching as realmGet$children, but it builds a RealmList of PrintOptionEntry over
   * printOptionsIndex.
   */
  @Override
  @SuppressWarnings("cast")
  public RealmList<PrintOptionEntry> realmGet$printOptions() {
    proxyState.f().h();
    // use the cached value if available
    if (printOptionsList != null) {
      return printOptionsList;
    } else {
      OsList osList = proxyState.g().s(columnInfo.printOptionsIndex);
      printOptionsList = new RealmList<PrintOptionEntry>(PrintOptionEntry.class, osList, proxyState.f());
      return printOptionsList;
    }
  }

  /**
   * Mirrors realmSet$children for PrintOptionEntry. The name checked against proxyState.e() is
   * "printOptions", and unmanaged items again pass through realm1.G0 before the size comparison
   * picks a0 or N() followed by m.
   */
  @Override
  public void realmSet$printOptions(RealmList<PrintOptionEntry> value) {
    if (proxyState.i()) {
      if (!proxyState.d() || proxyState.e().contains("printOptions")) {
        return;
      }
      // if the list contains unmanaged RealmObjects, convert them to managed.
      if (value != null && !value.isManaged()) {
        final Realm realm1 = (Realm) proxyState.f();
        final RealmList<PrintOptionEntry> original = value;
        value = new RealmList<PrintOptionEntry>();
        for (PrintOptionEntry item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm1.G0(item));
          }
        }
      }
    }
    proxyState.f().h();
    OsList osList = proxyState.g().s(columnInfo.printOptionsIndex);
    if (value != null && value.size() == osList.d0()) {
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        PrintOptionEntry linkedObject = value.get(i);
        proxyState.c(linkedObject);
        osList.a0(i, ((RealmObjectProxy) linkedObject).c().g().R());
      }
    } else {
      osList.N();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        PrintOptionEntry linkedObject = value.get(i);
        proxyState.c(linkedObject);
        osList.m(((RealmObjectProxy) linkedObject).c().g().R());
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$summary() {
    proxyState.f().h();
    return (java.lang.String) proxyState.g().K(columnInfo.summaryIndex);
  }

  /**
   * Nullable string setter for summary, with no length limit applied here.
   */
  @Override
  public void realmSet$summary(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.f().P(columnInfo.summaryIndex, row.R(), true);
      } else {
        row.f().Q(columnInfo.summaryIndex, row.R(), value, true);
      }
      return;
    }

    proxyState.f().h();
    if (value == null) {
      proxyState.g().C(columnInfo.summaryIndex);
      return;
    }
    proxyState.g().d(columnInfo.summaryIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$isInnerDocument() {
    proxyState.f().h();
    return (boolean) proxyState.g().n(columnInfo.isInnerDocumentIndex);
  }

  /**
   * Boolean setter. Nothing here checks it against outerDocumentOfflineId, so the two can
   * disagree.
   */
  @Override
  public void realmSet$isInnerDocument(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.f().K(columnInfo.isInnerDocumentIndex, row.R(), value, true);
      return;
    }

    proxyState.f().h();
    proxyState.g().g(columnInfo.isInnerDocumentIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$outerDocumentOfflineId() {
    proxyState.f().h();
    return (java.lang.String) proxyState.g().K(columnInfo.outerDocumentOfflineIdIndex);
  }

  /**
   * String key stored independently of isInnerDocument; no lookup of the referenced document
   * happens here.
   */
  @Override
  public void realmSet$outerDocumentOfflineId(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.f().P(columnInfo.outerDocumentOfflineIdIndex, row.R(), true);
      } else {
        row.f().Q(columnInfo.outerDocumentOfflineIdIndex, row.R(), value, true);
      }
      return;
    }

    proxyState.f().h();
    if (value == null) {
      proxyState.g().C(columnInfo.outerDocumentOfflineIdIndex);
      return;
    }
    proxyState.g().d(columnInfo.outerDocumentOfflineIdIndex, value);
  }

  /**
   * Uses Row.L with INTEGER_LIST, unlike the object lists, and wraps the result as a RealmList of
   * Long. It is cached after the first call, like the other list getters.
   */
  @Override
  @SuppressWarnings("cast")
  public RealmList<Long> realmGet$labelIds() {
    proxyState.f().h();
    // use the cached value if available
    if (labelIdsList != null) {
      return labelIdsList;
    } else {
      OsList osList = proxyState.g().L(columnInfo.labelIdsIndex, RealmFieldType.INTEGER_LIST);
      labelIdsList = new RealmList<Long>(Long.class, osList, proxyState.f());
      return labelIdsList;
    }
  }

  /**
   * Primitive lists skip the managed-object step because their items are Longs. The early return
   * covers the same proxyState conditions as the object lists, using the name "labelIds".
   */
  @Override
  public void realmSet$labelIds(RealmList<Long> value) {
    if (proxyState.i()) {
      if (!proxyState.d() || proxyState.e().contains("labelIds")) {
        return;
      }
    }
    proxyState.f().h();
    OsList osList = proxyState.g().L(columnInfo.labelIdsIndex, RealmFieldType.INTEGER_LIST);
    // N() runs before value is checked, so a null value returns only after N() has been called.
    osList.N();
    if (value == null) {
      return;
    }
    // Items are appended in order, with null ones through j() and the rest through i(long). For
    // example, [5, null, 7] issues i(5), j(), i(7).
    Iterator<Long> it = value.iterator();
    while (it.hasNext()) {
      Long item = it.next();
      if (item == null) {
        osList.j();
      } else {
        osList.i((long) item);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public RealmList<Long> realmGet$groupIds() {
    proxyState.f().h();
    // use the cached value if available
    if (groupIdsList != null) {
      return groupIdsList;
    } else {
      OsList osList = proxyState.g().L(columnInfo.groupIdsIndex, RealmFieldType.INTEGER_LIST);
      groupIdsList = new RealmList<Long>(Long.class, osList, proxyState.f());
      return groupIdsList;
    }
  }

  /**
   * Identical to realmSet$labelIds apart from the key and the name "groupIds" checked against
   * proxyState.e().
   */
  @Override
  public void realmSet$groupIds(RealmList<Long> value) {
    if (proxyState.i()) {
      if (!proxyState.d() || proxyState.e().contains("groupIds")) {
        return;
      }
    }
    proxyState.f().h();
    OsList osList = proxyState.g().L(columnInfo.groupIdsIndex, RealmFieldType.INTEGER_LIST);
    osList.N();
    if (value == null) {
      return;
    }
    Iterator<Long> it = value.iterator();
    while (it.hasNext()) {
      Long item = it.next();
      if (item == null) {
        osList.j();
      } else {
        osList.i((long) item);
      }
    }
  }

  /**
   * Accessor names keep the underscore of the property "_containsAllSignatures", while the column
   * key field drops it.
   */
  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$_containsAllSignatures() {
    proxyState.f().h();
    return (boolean) proxyState.g().n(columnInfo.containsAllSignaturesIndex);
  }

  @Override
  public void realmSet$_containsAllSignatures(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.f().K(columnInfo.containsAllSignaturesIndex, row.R(), value, true);
      return;
    }

    proxyState.f().h();
    proxyState.g().g(columnInfo.containsAllSignaturesIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$_containsAllNonRequiredSignatures() {
    proxyState.f().h();
    return (boolean) proxyState.g().n(columnInfo.containsAllNonRequiredSignaturesIndex);
  }

  /**
   * Same boolean write as realmSet$_containsAllSignatures, aimed at
   * containsAllNonRequiredSignaturesIndex.
   */
  @Override
  public void realmSet$_containsAllNonRequiredSignatures(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.f().K(columnInfo.containsAllNonRequiredSignaturesIndex, row.R(), value, true);
      return;
    }

    proxyState.f().h();
    proxyState.g().g(columnInfo.containsAllNonRequiredSignaturesIndex, value);
  }

  /**
   * Opens the list with STRING_LIST rather than INTEGER_LIST, so it is read as a RealmList of
   * String.
   */
  @Override
  @SuppressWarnings("cast")
  public RealmList<String> realmGet$availableActions() {
    proxyState.f().h();
    // use the cached value if available
    if (availableActionsList != null) {
      return availableActionsList;
    } else {
      OsList osList = proxyState.g().L(columnInfo.availableActionsIndex, RealmFieldType.STRING_LIST);
      availableActionsList = new RealmList<String>(String.class, osList, proxyState.f());
      return availableActionsList;
    }
  }

  /**
   * Same flow as the integer-list setters. Null elements go through j() and strings through
   * n(String); for ["a", null] that means n("a") and then j().
   */
  @Override
  public void realmSet$availableActions(RealmList<String> value) {
    if (proxyState.i()) {
      if (!proxyState.d() || proxyState.e().contains("availableActions")) {
        return;
      }
    }
    proxyState.f().h();
    OsList osList = proxyState.g().L(columnInfo.availableActionsIndex, RealmFieldType.STRING_LIST);
    osList.N();
    if (value == null) {
      return;
    }
    Iterator<String> it = value.iterator();
    while (it.hasNext()) {
      String item = it.next();
      if (item == null) {
        osList.j();
      } else {
        osList.n((String) item);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$tag() {
    proxyState.f().h();
    return (java.lang.String) proxyState.g().K(columnInfo.tagIndex);
  }

  /**
   * Last string setter, aimed at tagIndex, with the same null split.
   */
  @Override
  public void realmSet$tag(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.f().P(columnInfo.tagIndex, row.R(), true);
      } else {
        row.f().Q(columnInfo.tagIndex, row.R(), value, true);
      }
      return;
    }

    proxyState.f().h();
    if (value == null) {
      proxyState.g().C(columnInfo.tagIndex);
      return;
    }
    proxyState.g().d(columnInfo.tagIndex, value);
  }

  /**
   * Returns the WorkingOrderEntry objects reached through their "documents" property, the same
   * names registered in i() and in the column-info constructor. There is no setter for it.
   * realm.h() and the Row's F() run on every call, cached or not, and RealmResults.m builds the
   * results only the first time.
   */
  @Override
  @SuppressWarnings("cast")
  public RealmResults<WorkingOrderEntry> realmGet$workingOrder() {
    final BaseRealm realm = proxyState.f();
    realm.h();
    proxyState.g().F();
    if (workingOrderResults == null) {
      workingOrderResults = RealmResults.m(realm,
          proxyState.g(), WorkingOrderEntry.class, "documents");
    }
    return workingOrderResults;
  }

  /**
   * Declares 24 properties in the same order the column-info constructor looks them up. children
   * and printOptions go through b with the name of the linked class, the three list properties
   * through d with their list type, and the rest through c. id is the only property given true in
   * the first flag. Every INTEGER and BOOLEAN property gets true as the last flag and every STRING
   * property false.
   */
  private static OsObjectSchemaInfo i() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DocumentEntry", false, 24, 1);
    builder.c("", "id", RealmFieldType.STRING, true, false, false);
    builder.c("", "offlineId", RealmFieldType.STRING, false, false, false);
    builder.c("", "localId", RealmFieldType.INTEGER, false, false, true);
    builder.c("", "schemaId", RealmFieldType.INTEGER, false, false, true);
    builder.c("", "author", RealmFieldType.INTEGER, false, false, true);
    builder.c("", "originDocumentId", RealmFieldType.STRING, false, false, false);
    builder.c("", "templateTitle", RealmFieldType.STRING, false, false, false);
    builder.b("", "children", RealmFieldType.LIST, "DynamicDocumentationEntry");
    builder.c("", "createdOn", RealmFieldType.STRING, false, false, false);
    builder.c("", "relType", RealmFieldType.STRING, false, false, false);
    builder.c("", "relKey1", RealmFieldType.STRING, false, false, false);
    builder.c("", "relKey2", RealmFieldType.STRING, false, false, false);
    builder.c("", "synced", RealmFieldType.BOOLEAN, false, false, true);
    builder.c("", "active", RealmFieldType.BOOLEAN, false, false, true);
    builder.b("", "printOptions", RealmFieldType.LIST, "PrintOptionEntry");
    builder.c("", "summary", RealmFieldType.STRING, false, false, false);
    builder.c("", "isInnerDocument", RealmFieldType.BOOLEAN, false, false, true);
    builder.c("", "outerDocumentOfflineId", RealmFieldType.STRING, false, false, false);
    builder.d("", "labelIds", RealmFieldType.INTEGER_LIST, false);
    builder.d("", "groupIds", RealmFieldType.INTEGER_LIST, false);
    builder.c("", "_containsAllSignatures", RealmFieldType.BOOLEAN, false, false, true);
    builder.c("", "_containsAllNonRequiredSignatures", RealmFieldType.BOOLEAN, false, false, true);
    builder.d("", "availableActions", RealmFieldType.STRING_LIST, false);
    builder.c("", "tag", RealmFieldType.STRING, false, false, false);
    // The one extra entry: workingOrder, tied to WorkingOrderEntry and its "documents" property,
    // which realmGet$workingOrder reads.
    builder.a("workingOrder", "WorkingOrderEntry", "documents");
    return builder.e();
  }

  /**
   * Returns the instance built once by i(); every call yields the same object.
   */
  public static OsObjectSchemaInfo j() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Builds fresh column info from the given schemaInfo on every call, with no caching in this
   * class.
   */
  public static DocumentEntryColumnInfo g(OsSchemaInfo schemaInfo) {
    return new DocumentEntryColumnInfo(schemaInfo);
  }

  public static final class ClassNameHelper {
  }

  /**
   * Copies a DocumentEntry into realm, or updates the row that has the same id. An object already
   * managed by a realm at the same path comes back unchanged. Otherwise, when update is true and a
   * row with the id exists, a proxy for that row is made and filled by u(); in every other case
   * e() creates a new row.
   */
  public static DocumentEntry f(Realm realm, DocumentEntryColumnInfo columnInfo, DocumentEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Only live proxies tied to a realm are checked here. Frozen objects, plain DocumentEntry
    // instances and proxies whose c().f() is null fall through and get copied.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null) {
      final BaseRealm otherRealm = ((RealmObjectProxy) object).c().f();
      // The call throws when the C fields of the two realms differ, using the message about other
      // threads, before any path comparison.
      if (otherRealm.C != realm.C) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      }
      // Same path means the object already lives in this file, so it is returned rather than
      // duplicated. A different path with equal C values goes on to be copied.
      if (otherRealm.getPath().equals(realm.getPath())) {
        return object;
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
    // A source object met earlier in the same operation maps to the result already made, so an
    // object shared by two parents ends up as one managed object.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (DocumentEntry) cachedRealmObject;
    }

    de_velnenia_scaffolding_app_database_documentation_DocumentEntryRealmProxy realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.g1(DocumentEntry.class);
      long pkColumnIndex = columnInfo.idIndex;
      String value = object.realmGet$id();
      long rowIndex;
      // A null id is searched with table.i and any other id with table.j, both over the id column.
      if (value == null) {
        rowIndex = table.i(pkColumnIndex);
      } else {
        rowIndex = table.j(pkColumnIndex, value);
      }
      // -1L is treated as no match. canUpdate drops to false, so an update request for an id that
      // is not stored, such as "A" in an empty table, is handed to e() and inserted.
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          // Prepares the object context with the found row table.x(rowIndex) before constructing,
          // so the new proxy's b() runs against it. The proxy goes into cache before u() runs, so
          // nested copies that reach this object get it back. a() sits in a finally block and runs
          // even if construction throws.
          objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.emptyList());
          realmObject = new de_velnenia_scaffolding_app_database_documentation_DocumentEntryRealmProxy();
          cache.put(object, realmObject);
        } finally {
          objectContext.a();
        }
      }
    }

    // u() writes onto the proxy found above; e() creates a new row. Both receive the same cache
    // and flags.
    return canUpdate ? u(realm, columnInfo, realmObject, object, cache, flags) : e(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Inserts newObject as a new row. Scalar and primitive-list values go into an OsObjectBuilder,
   * the row and its proxy are created through t(), and the two link lists are filled afterwards,
   * item by item.
   */
  public static DocumentEntry e(Realm realm, DocumentEntryColumnInfo columnInfo, DocumentEntry newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Returns the earlier result when this object was already copied during the current operation.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (DocumentEntry) cachedRealmObject;
    }

    Table table = realm.g1(DocumentEntry.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Strings go through P0, longs through C0, booleans through p0, Long lists through G0 and the
    // String list through Q0. Link lists are absent here because they need the row created below.
    builder.P0(columnInfo.idIndex, newObject.realmGet$id());
    builder.P0(columnInfo.offlineIdIndex, newObject.realmGet$offlineId());
    builder.C0(columnInfo.localIdIndex, newObject.realmGet$localId());
    builder.C0(columnInfo.schemaIdIndex, newObject.realmGet$schemaId());
    builder.C0(columnInfo.authorIndex, newObject.realmGet$author());
    builder.P0(columnInfo.originDocumentIdIndex, newObject.realmGet$originDocumentId());
    builder.P0(columnInfo.templateTitleIndex, newObject.realmGet$templateTitle());
    builder.P0(columnInfo.createdOnIndex, newObject.realmGet$createdOn());
    builder.P0(columnInfo.relTypeIndex, newObject.realmGet$relType());
    builder.P0(columnInfo.relKey1Index, newObject.realmGet$relKey1());
    builder.P0(columnInfo.relKey2Index, newObject.realmGet$relKey2());
    builder.p0(columnInfo.syncedIndex, newObject.realmGet$synced());
    builder.p0(columnInfo.activeIndex, newObject.realmGet$active());
    builder.P0(columnInfo.summaryIndex, newObject.realmGet$summary());
    builder.p0(columnInfo.isInnerDocumentIndex, newObject.realmGet$isInnerDocument());
    builder.P0(columnInfo.outerDocumentOfflineIdIndex, newObject.realmGet$outerDocumentOfflineId());
    builder.G0(columnInfo.labelIdsIndex, newObject.realmGet$labelIds());
    builder.G0(columnInfo.groupIdsIndex, newObject.realmGet$groupIds());
    builder.p0(columnInfo.containsAllSignaturesIndex, newObject.realmGet$_containsAllSignatures());
    builder.p0(columnInfo.containsAllNonRequiredSignaturesIndex, newObject.realmGet$_containsAllNonRequiredSignatures());
    builder.Q0(columnInfo.availableActionsIndex, newObject.realmGet$availableActions());
    builder.P0(columnInfo.tagIndex, newObject.realmGet$tag());

    // builder.T0() produces the row, and t() binds a new proxy to it with this realm's column
    // info.
    de_velnenia_scaffolding_app_database_documentation_DocumentEntryRealmProxy managedCopy = t(realm, builder.T0());
    // The cache entry is stored before any child is copied. If a nested copy reaches newObject
    // again, the lookup at the top of this method returns managedCopy instead of recursing a
    // second time.
    cache.put(newObject, managedCopy);

    RealmList<DynamicDocumentationEntry> childrenUnmanagedList = newObject.realmGet$children();
    if (childrenUnmanagedList != null) {
      RealmList<DynamicDocumentationEntry> childrenManagedList = managedCopy.realmGet$children();
      // The managed list is cleared and then refilled in source order, so it ends with the same
      // items in the same order as the source.
      childrenManagedList.clear();
      for (int i = 0; i < childrenUnmanagedList.size(); i++) {
        DynamicDocumentationEntry childrenUnmanagedItem = childrenUnmanagedList.get(i);
        // Each item is taken from cache, or else copied through the DynamicDocumentationEntry
        // proxy's g, with the caller's update flag passed on.
        DynamicDocumentationEntry cachechildren = (DynamicDocumentationEntry) cache.get(childrenUnmanagedItem);
        if (cachechildren == null) {
          cachechildren = de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy.g(realm, (de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy.DynamicDocumentationEntryColumnInfo) realm.A().i(DynamicDocumentationEntry.class), childrenUnmanagedItem, update, cache, flags);
        }
        childrenManagedList.add(cachechildren);
      }
    }

    // Same scheme for printOptions, with new items copied through the PrintOptionEntry proxy's f.
    RealmList<PrintOptionEntry> printOptionsUnmanagedList = newObject.realmGet$printOptions();
    if (printOptionsUnmanagedList != null) {
      RealmList<PrintOptionEntry> printOptionsManagedList = managedCopy.realmGet$printOptions();
      printOptionsManagedList.clear();
      for (int i = 0; i < printOptionsUnmanagedList.size(); i++) {
        PrintOptionEntry printOptionsUnmanagedItem = printOptionsUnmanagedList.get(i);
        PrintOptionEntry cacheprintOptions = (PrintOptionEntry) cache.get(printOptionsUnmanagedItem);
        if (cacheprintOptions == null) {
          cacheprintOptions = de_velnenia_scaffolding_app_database_documentation_PrintOptionEntryRealmProxy.f(realm, (de_velnenia_scaffolding_app_database_documentation_PrintOptionEntryRealmProxy.PrintOptionEntryColumnInfo) realm.A().i(PrintOptionEntry.class), printOptionsUnmanagedItem, update, cache, flags);
        }
        printOptionsManagedList.add(cacheprintOptions);
      }
    }

    return managedCopy;
  }

  /**
   * Writes one object through the low-level Table calls and returns its row key. Rows are found or
   * created by id. Null strings and null lists are skipped rather than written, and list items are
   * only appended.
   */
  public static long l(Realm realm, DocumentEntry object, Map<RealmModel, Long> cache) {
    // An object already managed at the same path returns its own row key at once; nothing is
    // written, and unlike n() the cache is not updated.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).c().g().R();
    }
    Table table = realm.g1(DocumentEntry.class);
    long tableNativePtr = table.getNativePtr();
    DocumentEntryColumnInfo columnInfo = (DocumentEntryColumnInfo) realm.A().i(DocumentEntry.class);
    long pkColumnIndex = columnInfo.idIndex;
    String primaryKeyValue = object.realmGet$id();
    long rowIndex;
    // A null id is searched with nativeFindFirstNull, any other id with nativeFindFirstString.
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    // -1L means no row, so one is created carrying the key. When a row is found,
    // Table.S(primaryKeyValue) is called before any field is written.
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    } else {
      Table.S(primaryKeyValue);
    }
    // Recorded before the link lists are written, so nested n() and l() calls that come back to
    // this object find its row key in cache.
    cache.put(object, rowIndex);
    // A null string leads to no call at all, so this method leaves that column untouched; o()
    // writes null there instead.
    String realmGet$offlineId = object.realmGet$offlineId();
    if (realmGet$offlineId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.offlineIdIndex, rowIndex, realmGet$offlineId, false);
    }
    // Long and boolean values are always written, defaults included, because primitives have no
    // null case.
    Table.nativeSetLong(tableNativePtr, columnInfo.localIdIndex, rowIndex, object.realmGet$localId(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.schemaIdIndex, rowIndex, object.realmGet$schemaId(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.authorIndex, rowIndex, object.realmGet$author(), false);
    String realmGet$originDocumentId = object.realmGet$originDocumentId();
    if (realmGet$originDocumentId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.originDocumentIdIndex, rowIndex, realmGet$originDocumentId, false);
    }
    String realmGet$templateTitle = object.realmGet$templateTitle();
    if (realmGet$templateTitle != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.templateTitleIndex, rowIndex, realmGet$templateTitle, false);
    }
    RealmList<DynamicDocumentationEntry> realmGet$children = object.realmGet$children();
    if (realmGet$children != null) {
      // Opens the row's children list and appends with m, with no N() call first.
      OsList childrenOsList = new OsList(table.x(rowIndex), columnInfo.childrenIndex);
      for (DynamicDocumentationEntry childrenItem : realmGet$children) {
        Long cacheitemIndexchildren = cache.get(childrenItem);
        if (cacheitemIndexchildren == null) {
          // Child rows come from the DynamicDocumentationEntry proxy's n, which receives the same
          // cache, so a child shared by two parents is written once.
          cacheitemIndexchildren = de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy.n(realm, childrenItem, cache);
        }
        childrenOsList.m(cacheitemIndexchildren);
      }
    }
    String realmGet$createdOn = object.realmGet$createdOn();
    if (realmGet$createdOn != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.createdOnIndex, rowIndex, realmGet$createdOn, false);
    }
    String realmGet$relType = object.realmGet$relType();
    if (realmGet$relType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.relTypeIndex, rowIndex, realmGet$relType, false);
    }
    String realmGet$relKey1 = object.realmGet$relKey1();
    if (realmGet$relKey1 != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.relKey1Index, rowIndex, realmGet$relKey1, false);
    }
    String realmGet$relKey2 = object.realmGet$relKey2();
    if (realmGet$relKey2 != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.relKey2Index, rowIndex, realmGet$relKey2, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.syncedIndex, rowIndex, object.realmGet$synced(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.activeIndex, rowIndex, object.realmGet$active(), false);
    RealmList<PrintOptionEntry> realmGet$printOptions = object.realmGet$printOptions();
    if (realmGet$printOptions != null) {
      OsList printOptionsOsList = new OsList(table.x(rowIndex), columnInfo.printOptionsIndex);
      for (PrintOptionEntry printOptionsItem : realmGet$printOptions) {
        Long cacheitemIndexprintOptions = cache.get(printOptionsItem);
        if (cacheitemIndexprintOptions == null) {
          // PrintOptionEntry rows come from that proxy's l, again with the shared cache.
          cacheitemIndexprintOptions = de_velnenia_scaffolding_app_database_documentation_PrintOptionEntryRealmProxy.l(realm, printOptionsItem, cache);
        }
        printOptionsOsList.m(cacheitemIndexprintOptions);
      }
    }
    String realmGet$summary = object.realmGet$summary();
    if (realmGet$summary != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.summaryIndex, rowIndex, realmGet$summary, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isInnerDocumentIndex, rowIndex, object.realmGet$isInnerDocument(), false);
    String realmGet$outerDocumentOfflineId = object.realmGet$outerDocumentOfflineId();
    if (realmGet$outerDocumentOfflineId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.outerDocumentOfflineIdIndex, rowIndex, realmGet$outerDocumentOfflineId, false);
    }
    RealmList<Long> realmGet$labelIds = object.realmGet$labelIds();
    if (realmGet$labelIds != null) {
      // Long items are appended one by one: null through j(), others through i(long).
      OsList labelIdsOsList = new OsList(table.x(rowIndex), columnInfo.labelIdsIndex);
      for (Long labelIdsItem : realmGet$labelIds) {
        if (labelIdsItem == null) {
          labelIdsOsList.j();
        } else {
          labelIdsOsList.i((long) labelIdsItem);
        }
      }
    }
    RealmList<Long> realmGet$groupIds = object.realmGet$groupIds();
    if (realmGet$groupIds != null) {
      OsList groupIdsOsList = new OsList(table.x(rowIndex), columnInfo.groupIdsIndex);
      for (Long groupIdsItem : realmGet$groupIds) {
        if (groupIdsItem == null) {
          groupIdsOsList.j();
        } else {
          groupIdsOsList.i((long) groupIdsItem);
        }
      }
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.containsAllSignaturesIndex, rowIndex, object.realmGet$_containsAllSignatures(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.containsAllNonRequiredSignaturesIndex, rowIndex, object.realmGet$_containsAllNonRequiredSignatures(), false);
    RealmList<String> realmGet$availableActions = object.realmGet$availableActions();
    if (realmGet$availableActions != null) {
      // String items follow the same rule, with n(String) for non-null entries.
      OsList availableActionsOsList = new OsList(table.x(rowIndex), columnInfo.availableActionsIndex);
      for (String availableActionsItem : realmGet$availableActions) {
        if (availableActionsItem == null) {
          availableActionsOsList.j();
        } else {
          availableActionsOsList.n((String) availableActionsItem);
        }
      }
    }
    String realmGet$tag = object.realmGet$tag();
    if (realmGet$tag != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.tagIndex, rowIndex, realmGet$tag, false);
    }
    // Returns the row key, either the one found by id or the one just created.
    return rowIndex;
  }

  /**
   * Batch form of l(). It resolves the table, column info and key column once, then handles each
   * object in the iterator the same way. The cache is shared across the whole batch.
   */
  public static void n(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.g1(DocumentEntry.class);
    long tableNativePtr = table.getNativePtr();
    DocumentEntryColumnInfo columnInfo = (DocumentEntryColumnInfo) realm.A().i(DocumentEntry.class);
    long pkColumnIndex = columnInfo.idIndex;
    DocumentEntry object = null;
    while (objects.hasNext()) {
      object = (DocumentEntry) objects.next();
      // Objects already in cache are skipped, so for an iterator yielding A, B, A the second A
      // writes nothing.
      if(cache.containsKey(object)) {
        continue;
      }
      // Managed objects at the same path only record their existing row key and are not rewritten;
      // l() returns in this case without touching cache.
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy) object).c().g().R());
        continue;
      }
      // From here each object is handled exactly as in l(): lookup by id, Table.S on a found row,
      // and writes that skip null strings.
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
      String realmGet$offlineId = object.realmGet$offlineId();
      if (realmGet$offlineId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.offlineIdIndex, rowIndex, realmGet$offlineId, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.localIdIndex, rowIndex, object.realmGet$localId(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.schemaIdIndex, rowIndex, object.realmGet$schemaId(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.authorIndex, rowIndex, object.realmGet$author(), false);
      String realmGet$originDocumentId = object.realmGet$originDocumentId();
      if (realmGet$originDocumentId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.originDocumentIdIndex, rowIndex, realmGet$originDocumentId, false);
      }
      String realmGet$templateTitle = object.realmGet$templateTitle();
      if (realmGet$templateTitle != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.templateTitleIndex, rowIndex, realmGet$templateTitle, false);
      }
      RealmList<DynamicDocumentationEntry> realmGet$children = object.realmGet$children();
      if (realmGet$children != null) {
        OsList childrenOsList = new OsList(table.x(rowIndex), columnInfo.childrenIndex);
        for (DynamicDocumentationEntry childrenItem : realmGet$children) {
          Long cacheitemIndexchildren = cache.get(childrenItem);
          if (cacheitemIndexchildren == null) {
            cacheitemIndexchildren = de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy.n(realm, childrenItem, cache);
          }
          childrenOsList.m(cacheitemIndexchildren);
        }
      }
      String realmGet$createdOn = object.realmGet$createdOn();
      if (realmGet$createdOn != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.createdOnIndex, rowIndex, realmGet$createdOn, false);
      }
      String realmGet$relType = object.realmGet$relType();
      if (realmGet$relType != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.relTypeIndex, rowIndex, realmGet$relType, false);
      }
      String realmGet$relKey1 = object.realmGet$relKey1();
      if (realmGet$relKey1 != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.relKey1Index, rowIndex, realmGet$relKey1, false);
      }
      String realmGet$relKey2 = object.realmGet$relKey2();
      if (realmGet$relKey2 != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.relKey2Index, rowIndex, realmGet$relKey2, false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.syncedIndex, rowIndex, object.realmGet$synced(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.activeIndex, rowIndex, object.realmGet$active(), false);
      RealmList<PrintOptionEntry> realmGet$printOptions = object.realmGet$printOptions();
      if (realmGet$printOptions != null) {
        OsList printOptionsOsList = new OsList(table.x(rowIndex), columnInfo.printOptionsIndex);
        for (PrintOptionEntry printOptionsItem : realmGet$printOptions) {
          Long cacheitemIndexprintOptions = cache.get(printOptionsItem);
          if (cacheitemIndexprintOptions == null) {
            cacheitemIndexprintOptions = de_velnenia_scaffolding_app_database_documentation_PrintOptionEntryRealmProxy.l(realm, printOptionsItem, cache);
          }
          printOptionsOsList.m(cacheitemIndexprintOptions);
        }
      }
      String realmGet$summary = object.realmGet$summary();
      if (realmGet$summary != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.summaryIndex, rowIndex, realmGet$summary, false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isInnerDocumentIndex, rowIndex, object.realmGet$isInnerDocument(), false);
      String realmGet$outerDocumentOfflineId = object.realmGet$outerDocumentOfflineId();
      if (realmGet$outerDocumentOfflineId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.outerDocumentOfflineIdIndex, rowIndex, realmGet$outerDocumentOfflineId, false);
      }
      RealmList<Long> realmGet$labelIds = object.realmGet$labelIds();
      if (realmGet$labelIds != null) {
        OsList labelIdsOsList = new OsList(table.x(rowIndex), columnInfo.labelIdsIndex);
        for (Long labelIdsItem : realmGet$labelIds) {
          if (labelIdsItem == null) {
            labelIdsOsList.j();
          } else {
            labelIdsOsList.i((long) labelIdsItem);
          }
        }
      }
      RealmList<Long> realmGet$groupIds = object.realmGet$groupIds();
      if (realmGet$groupIds != null) {
        OsList groupIdsOsList = new OsList(table.x(rowIndex), columnInfo.groupIdsIndex);
        for (Long groupIdsItem : realmGet$groupIds) {
          if (groupIdsItem == null) {
            groupIdsOsList.j();
          } else {
            groupIdsOsList.i((long) groupIdsItem);
          }
        }
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.containsAllSignaturesIndex, rowIndex, object.realmGet$_containsAllSignatures(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.containsAllNonRequiredSignaturesIndex, rowIndex, object.realmGet$_containsAllNonRequiredSignatures(), false);
      RealmList<String> realmGet$availableActions = object.realmGet$availableActions();
      if (realmGet$availableActions != null) {
        OsList availableActionsOsList = new OsList(table.x(rowIndex), columnInfo.availableActionsIndex);
        for (String availableActionsItem : realmGet$availableActions) {
          if (availableActionsItem == null) {
            availableActionsOsList.j();
          } else {
            availableActionsOsList.n((String) availableActionsItem);
          }
        }
      }
      String realmGet$tag = object.realmGet$tag();
      if (realmGet$tag != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.tagIndex, rowIndex, realmGet$tag, false);
      }
    }
  }

  /**
   * Insert-or-update of one object. Unlike l(), every column is written, including null strings,
   * and the link lists are overwritten rather than only appended to.
   */
  public static long o(Realm realm, DocumentEntry object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).c().g().R();
    }
    Table table = realm.g1(DocumentEntry.class);
    long tableNativePtr = table.getNativePtr();
    DocumentEntryColumnInfo columnInfo = (DocumentEntryColumnInfo) realm.A().i(DocumentEntry.class);
    long pkColumnIndex = columnInfo.idIndex;
    String primaryKeyValue = object.realmGet$id();
    long rowIndex;
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    // A found row goes on to the writes with no Table.S call, unlike l().
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    cache.put(object, rowIndex);
    String realmGet$offlineId = object.realmGet$offlineId();
    // A null string is written with nativeSetNull, so the column matches the object even when the
    // row already held a value.
    if (realmGet$offlineId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.offlineIdIndex, rowIndex, realmGet$offlineId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.offlineIdIndex, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.localIdIndex, rowIndex, object.realmGet$localId(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.schemaIdIndex, rowIndex, object.realmGet$schemaId(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.authorIndex, rowIndex, object.realmGet$author(), false);
    String realmGet$originDocumentId = object.realmGet$originDocumentId();
    if (realmGet$originDocumentId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.originDocumentIdIndex, rowIndex, realmGet$originDocumentId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.originDocumentIdIndex, rowIndex, false);
    }
    String realmGet$templateTitle = object.realmGet$templateTitle();
    if (realmGet$templateTitle != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.templateTitleIndex, rowIndex, realmGet$templateTitle, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.templateTitleIndex, rowIndex, false);
    }
    // The children list is opened before it is compared. Equal sizes, for example 2 items against
    // d0() of 2, set each index with a0. Other sizes or a null source call N(), then append when
    // the source is not null.
    OsList childrenOsList = new OsList(table.x(rowIndex), columnInfo.childrenIndex);
    RealmList<DynamicDocumentationEntry> realmGet$children = object.realmGet$children();
    if (realmGet$children != null && realmGet$children.size() == childrenOsList.d0()) {
      int objects = realmGet$children.size();
      for (int i = 0; i < objects; i++) {
        DynamicDocumentationEntry childrenItem = realmGet$children.get(i);
        Long cacheItemIndexchildren = cache.get(childrenItem);
        if (cacheItemIndexchildren == null) {
          // Nested children go through the DynamicDocumentationEntry proxy's r, its own
          // insert-or-update, rather than the n used by l().
          cacheItemIndexchildren = de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy.r(realm, childrenItem, cache);
        }
        childrenOsList.a0(i, cacheItemIndexchildren);
      }
    } else {
      childrenOsList.N();
      if (realmGet$children != null) {
        for (DynamicDocumentationEntry childrenItem : realmGet$children) {
          Long cacheItemIndexchildren = cache.get(childrenItem);
          if (cacheItemIndexchildren == null) {
            cacheItemIndexchildren = de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy.r(realm, childrenItem, cache);
          }
          childrenOsList.m(cacheItemIndexchildren);
        }
      }
    }
    String realmGet$createdOn = object.realmGet$createdOn();
    if (realmGet$createdOn != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.createdOnIndex, rowIndex, realmGet$createdOn, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.createdOnIndex, rowIndex, false);
    }
    String realmGet$relType = object.realmGet$relType();
    if (realmGet$relType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.relTypeIndex, rowIndex, realmGet$relType, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.relTypeIndex, rowIndex, false);
    }
    String realmGet$relKey1 = object.realmGet$relKey1();
    if (realmGet$relKey1 != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.relKey1Index, rowIndex, realmGet$relKey1, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.relKey1Index, rowIndex, false);
    }
    String realmGet$relKey2 = object.realmGet$relKey2();
    if (realmGet$relKey2 != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.relKey2Index, rowIndex, realmGet$relKey2, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.relKey2Index, rowIndex, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.syncedIndex, rowIndex, object.realmGet$synced(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.activeIndex, rowIndex, object.realmGet$active(), false);
    OsList printOptionsOsList = new OsList(table.x(rowIndex), columnInfo.printOptionsIndex);
    RealmList<PrintOptionEntry> realmGet$printOptions = object.realmGet$printOptions();
    if (realmGet$printOptions != null && realmGet$printOptions.size() == printOptionsOsList.d0()) {
      int objects = realmGet$printOptions.size();
      for (int i = 0; i < objects; i++) {
        PrintOptionEntry printOptionsItem = realmGet$printOptions.get(i);
        Long cacheItemIndexprintOptions = cache.get(printOptionsItem);
        if (cacheItemIndexprintOptions == null) {
          // PrintOptionEntry items go through that proxy's o, in line with this method's overwrite
          // behaviour.
          cacheItemIndexprintOptions = de_velnenia_scaffolding_app_database_documentation_PrintOptionEntryRealmProxy.o(realm, printOptionsItem, cache);
        }
        printOptionsOsList.a0(i, cacheItemIndexprintOptions);
      }
    } else {
      printOptionsOsList.N();
      if (realmGet$printOptions != null) {
        for (PrintOptionEntry printOptionsItem : realmGet$printOptions) {
          Long cacheItemIndexprintOptions = cache.get(printOptionsItem);
          if (cacheItemIndexprintOptions == null) {
            cacheItemIndexprintOptions = de_velnenia_scaffolding_app_database_documentation_PrintOptionEntryRealmProxy.o(realm, printOptionsItem, cache);
          }
          printOptionsOsList.m(cacheItemIndexprintOptions);
        }
      }
    }
    String realmGet$summary = object.realmGet$summary();
    if (realmGet$summary != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.summaryIndex, rowIndex, realmGet$summary, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.summaryIndex, rowIndex, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isInnerDocumentIndex, rowIndex, object.realmGet$isInnerDocument(), false);
    String realmGet$outerDocumentOfflineId = object.realmGet$outerDocumentOfflineId();
    if (realmGet$outerDocumentOfflineId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.outerDocumentOfflineIdIndex, rowIndex, realmGet$outerDocumentOfflineId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.outerDocumentOfflineIdIndex, rowIndex, false);
    }
    OsList labelIdsOsList = new OsList(table.x(rowIndex), columnInfo.labelIdsIndex);
    // N() runs before anything is appended, whether or not the source list is null; l() never
    // calls it.
    labelIdsOsList.N();
    RealmList<Long> realmGet$labelIds = object.realmGet$labelIds();
    if (realmGet$labelIds != null) {
      for (Long labelIdsItem : realmGet$labelIds) {
        if (labelIdsItem == null) {
          labelIdsOsList.j();
        } else {
          labelIdsOsList.i((long) labelIdsItem);
        }
      }
    }
    OsList groupIdsOsList = new OsList(table.x(rowIndex), columnInfo.groupIdsIndex);
    groupIdsOsList.N();
    RealmList<Long> realmGet$groupIds = object.realmGet$groupIds();
    if (realmGet$groupIds != null) {
      for (Long groupIdsItem : realmGet$groupIds) {
        if (groupIdsItem == null) {
          groupIdsOsList.j();
        } else {
          groupIdsOsList.i((long) groupIdsItem);
        }
      }
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.containsAllSignaturesIndex, rowIndex, object.realmGet$_containsAllSignatures(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.containsAllNonRequiredSignaturesIndex, rowIndex, object.realmGet$_containsAllNonRequiredSignatures(), false);
    OsList availableActionsOsList = new OsList(table.x(rowIndex), columnInfo.availableActionsIndex);
    availableActionsOsList.N();
    RealmList<String> realmGet$availableActions = object.realmGet$availableActions();
    if (realmGet$availableActions != null) {
      for (String availableActionsItem : realmGet$availableActions) {
        if (availableActionsItem == null) {
          availableActionsOsList.j();
        } else {
          availableActionsOsList.n((String) availableActionsItem);
        }
      }
    }
    String realmGet$tag = object.realmGet$tag();
    if (realmGet$tag != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.tagIndex, rowIndex, realmGet$tag, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.tagIndex, rowIndex, false);
    }
    // Returns the row key that was found or created for this id.
    return rowIndex;
  }

  /**
   * Batch form of o(). It has the same cache and managed-object skipping as n(), then the full
   * overwrite of o() for each remaining object.
   */
  public static void r(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.g1(DocumentEntry.class);
    long tableNativePtr = table.getNativePtr();
    DocumentEntryColumnInfo columnInfo = (DocumentEntryColumnInfo) realm.A().i(DocumentEntry.class);
    long pkColumnIndex = columnInfo.idIndex;
    DocumentEntry object = null;
    while (objects.hasNext()) {
      object = (DocumentEntry) objects.next();
      // Skips objects already handled in this batch or in nested calls that shared the cache.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).c().f() != null && ((RealmObjectProxy) object).c().f().getPath().equals(realm.getPath())) {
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
        // No Table.S call on a found row, matching o().
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
      }
      cache.put(object, rowIndex);
      String realmGet$offlineId = object.realmGet$offlineId();
      if (realmGet$offlineId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.offlineIdIndex, rowIndex, realmGet$offlineId, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.offlineIdIndex, rowIndex, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.localIdIndex, rowIndex, object.realmGet$localId(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.schemaIdIndex, rowIndex, object.realmGet$schemaId(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.authorIndex, rowIndex, object.realmGet$author(), false);
      String realmGet$originDocumentId = object.realmGet$originDocumentId();
      if (realmGet$originDocumentId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.originDocumentIdIndex, rowIndex, realmGet$originDocumentId, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.originDocumentIdIndex, rowIndex, false);
      }
      String realmGet$templateTitle = object.realmGet$templateTitle();
      if (realmGet$templateTitle != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.templateTitleIndex, rowIndex, realmGet$templateTitle, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.templateTitleIndex, rowIndex, false);
      }
      OsList childrenOsList = new OsList(table.x(rowIndex), columnInfo.childrenIndex);
      RealmList<DynamicDocumentationEntry> realmGet$children = object.realmGet$children();
      if (realmGet$children != null && realmGet$children.size() == childrenOsList.d0()) {
        // Named objectsCount because the iterator parameter already uses the name objects.
        int objectsCount = realmGet$children.size();
        for (int i = 0; i < objectsCount; i++) {
          DynamicDocumentationEntry childrenItem = realmGet$children.get(i);
          Long cacheItemIndexchildren = cache.get(childrenItem);
          if (cacheItemIndexchildren == null) {
            cacheItemIndexchildren = de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy.r(realm, childrenItem, cache);
          }
          childrenOsList.a0(i, cacheItemIndexchildren);
        }
      } else {
        childrenOsList.N();
        if (realmGet$children != null) {
          for (DynamicDocumentationEntry childrenItem : realmGet$children) {
            Long cacheItemIndexchildren = cache.get(childrenItem);
            if (cacheItemIndexchildren == null) {
              cacheItemIndexchildren = de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy.r(realm, childrenItem, cache);
            }
            childrenOsList.m(cacheItemIndexchildren);
          }
        }
      }
      String realmGet$createdOn = object.realmGet$createdOn();
      if (realmGet$createdOn != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.createdOnIndex, rowIndex, realmGet$createdOn, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.createdOnIndex, rowIndex, false);
      }
      String realmGet$relType = object.realmGet$relType();
      if (realmGet$relType != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.relTypeIndex, rowIndex, realmGet$relType, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.relTypeIndex, rowIndex, false);
      }
      String realmGet$relKey1 = object.realmGet$relKey1();
      if (realmGet$relKey1 != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.relKey1Index, rowIndex, realmGet$relKey1, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.relKey1Index, rowIndex, false);
      }
      String realmGet$relKey2 = object.realmGet$relKey2();
      if (realmGet$relKey2 != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.relKey2Index, rowIndex, realmGet$relKey2, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.relKey2Index, rowIndex, false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.syncedIndex, rowIndex, object.realmGet$synced(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.activeIndex, rowIndex, object.realmGet$active(), false);
      OsList printOptionsOsList = new OsList(table.x(rowIndex), columnInfo.printOptionsIndex);
      RealmList<PrintOptionEntry> realmGet$printOptions = object.realmGet$printOptions();
      if (realmGet$printOptions != null && realmGet$printOptions.size() == printOptionsOsList.d0()) {
        int objectsCount = realmGet$printOptions.size();
        for (int i = 0; i < objectsCount; i++) {
          PrintOptionEntry printOptionsItem = realmGet$printOptions.get(i);
          Long cacheItemIndexprintOptions = cache.get(printOptionsItem);
          if (cacheItemIndexprintOptions == null) {
            cacheItemIndexprintOptions = de_velnenia_scaffolding_app_database_documentation_PrintOptionEntryRealmProxy.o(realm, printOptionsItem, cache);
          }
          printOptionsOsList.a0(i, cacheItemIndexprintOptions);
        }
      } else {
        printOptionsOsList.N();
        if (realmGet$printOptions != null) {
          for (PrintOptionEntry printOptionsItem : realmGet$printOptions) {
            Long cacheItemIndexprintOptions = cache.get(printOptionsItem);
            if (cacheItemIndexprintOptions == null) {
              cacheItemIndexprintOptions = de_velnenia_scaffolding_app_database_documentation_PrintOptionEntryRealmProxy.o(realm, printOptionsItem, cache);
            }
            printOptionsOsList.m(cacheItemIndexprintOptions);
          }
        }
      }
      String realmGet$summary = object.realmGet$summary();
      if (realmGet$summary != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.summaryIndex, rowIndex, realmGet$summary, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.summaryIndex, rowIndex, false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isInnerDocumentIndex, rowIndex, object.realmGet$isInnerDocument(), false);
      String realmGet$outerDocumentOfflineId = object.realmGet$outerDocumentOfflineId();
      if (realmGet$outerDocumentOfflineId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.outerDocumentOfflineIdIndex, rowIndex, realmGet$outerDocumentOfflineId, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.outerDocumentOfflineIdIndex, rowIndex, false);
      }
      OsList labelIdsOsList = new OsList(table.x(rowIndex), columnInfo.labelIdsIndex);
      labelIdsOsList.N();
      RealmList<Long> realmGet$labelIds = object.realmGet$labelIds();
      if (realmGet$labelIds != null) {
        for (Long labelIdsItem : realmGet$labelIds) {
          if (labelIdsItem == null) {
            labelIdsOsList.j();
          } else {
            labelIdsOsList.i((long) labelIdsItem);
          }
        }
      }
      OsList groupIdsOsList = new OsList(table.x(rowIndex), columnInfo.groupIdsIndex);
      groupIdsOsList.N();
      RealmList<Long> realmGet$groupIds = object.realmGet$groupIds();
      if (realmGet$groupIds != null) {
        for (Long groupIdsItem : realmGet$groupIds) {
          if (groupIdsItem == null) {
            groupIdsOsList.j();
          } else {
            groupIdsOsList.i((long) groupIdsItem);
          }
        }
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.containsAllSignaturesIndex, rowIndex, object.realmGet$_containsAllSignatures(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.containsAllNonRequiredSignaturesIndex, rowIndex, object.realmGet$_containsAllNonRequiredSignatures(), false);
      OsList availableActionsOsList = new OsList(table.x(rowIndex), columnInfo.availableActionsIndex);
      availableActionsOsList.N();
      RealmList<String> realmGet$availableActions = object.realmGet$availableActions();
      if (realmGet$availableActions != null) {
        for (String availableActionsItem : realmGet$availableActions) {
          if (availableActionsItem == null) {
            availableActionsOsList.j();
          } else {
            availableActionsOsList.n((String) availableActionsItem);
          }
        }
      }
      String realmGet$tag = object.realmGet$tag();
      if (realmGet$tag != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.tagIndex, rowIndex, realmGet$tag, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.tagIndex, rowIndex, false);
      }
    }
  }

  /**
   * Builds an unmanaged copy of a managed DocumentEntry, following links down to maxDepth. The
   * cache maps each managed object to its copy and the depth it was made at: cachedObject.a is
   * compared with and set to depths, and cachedObject.b is returned as the copy.
   */
  public static DocumentEntry h(DocumentEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Past maxDepth, or for a null object, the result is null; with maxDepth 0, children of the
    // root become null entries.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    DocumentEntry unmanagedObject;
    // The new copy is registered before its fields are filled, so a cycle that leads back here
    // returns this same object instead of recursing.
    if (cachedObject == null) {
      unmanagedObject = new DocumentEntry();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        // Reached at the same or a greater depth than before, the existing copy is returned as it
        // is. Reached at a smaller depth, say 1 after 3, the same object is refilled below and its
        // depth lowered to 1, so its links are followed further.
        return (DocumentEntry) cachedObject.b;
      } else {
        unmanagedObject = (DocumentEntry) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    // Requires realmObject to be a RealmObjectProxy; the cast throws ClassCastException otherwise.
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).c().f();
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    unmanagedObject.realmSet$offlineId(realmObject.realmGet$offlineId());
    unmanagedObject.realmSet$localId(realmObject.realmGet$localId());
    unmanagedObject.realmSet$schemaId(realmObject.realmGet$schemaId());
    unmanagedObject.realmSet$author(realmObject.realmGet$author());
    unmanagedObject.realmSet$originDocumentId(realmObject.realmGet$originDocumentId());
    unmanagedObject.realmSet$templateTitle(realmObject.realmGet$templateTitle());
    // At exactly maxDepth the link lists are set to null rather than to empty lists. For maxDepth
    // 1 the root's children are copied, but each child's own lists are null.
    if (currentDepth == maxDepth) {
      unmanagedObject.realmSet$children(null);
    } else {
      RealmList<DynamicDocumentationEntry> managedchildrenList = realmObject.realmGet$children();
      RealmList<DynamicDocumentationEntry> unmanagedchildrenList = new RealmList<DynamicDocumentationEntry>();
      unmanagedObject.realmSet$children(unmanagedchildrenList);
      // Children are copied one level deeper through the DynamicDocumentationEntry proxy's i,
      // sharing the same cache.
      int nextDepth = currentDepth + 1;
      int size = managedchildrenList.size();
      for (int i = 0; i < size; i++) {
        DynamicDocumentationEntry item = managedchildrenList.get(i);
        DynamicDocumentationEntry unmanagedCopy = de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy.i(item, nextDepth, maxDepth, cache);
        unmanagedchildrenList.add(unmanagedCopy);
      }
    }
    unmanagedObject.realmSet$createdOn(realmObject.realmGet$createdOn());
    unmanagedObject.realmSet$relType(realmObject.realmGet$relType());
    unmanagedObject.realmSet$relKey1(realmObject.realmGet$relKey1());
    unmanagedObject.realmSet$relKey2(realmObject.realmGet$relKey2());
    unmanagedObject.realmSet$synced(realmObject.realmGet$synced());
    unmanagedObject.realmSet$active(realmObject.realmGet$active());
    if (currentDepth == maxDepth) {
      unmanagedObject.realmSet$printOptions(null);
    } else {
      RealmList<PrintOptionEntry> managedprintOptionsList = realmObject.realmGet$printOptions();
      RealmList<PrintOptionEntry> unmanagedprintOptionsList = new RealmList<PrintOptionEntry>();
      unmanagedObject.realmSet$printOptions(unmanagedprintOptionsList);
      // printOptions items go through the PrintOptionEntry proxy's h, using the same depth rule as
      // children.
      int nextDepth = currentDepth + 1;
      int size = managedprintOptionsList.size();
      for (int i = 0; i < size; i++) {
        PrintOptionEntry item = managedprintOptionsList.get(i);
        PrintOptionEntry unmanagedCopy = de_velnenia_scaffolding_app_database_documentation_PrintOptionEntryRealmProxy.h(item, nextDepth, maxDepth, cache);
        unmanagedprintOptionsList.add(unmanagedCopy);
      }
    }
    unmanagedObject.realmSet$summary(realmObject.realmGet$summary());
    unmanagedObject.realmSet$isInnerDocument(realmObject.realmGet$isInnerDocument());
    unmanagedObject.realmSet$outerDocumentOfflineId(realmObject.realmGet$outerDocumentOfflineId());
    // Primitive lists are copied at every depth, maxDepth included, into fresh RealmLists through
    // addAll, so the copy does not share list objects with the managed one.
    unmanagedObject.realmSet$labelIds(new RealmList<Long>());
    unmanagedObject.realmGet$labelIds().addAll(realmObject.realmGet$labelIds());
    unmanagedObject.realmSet$groupIds(new RealmList<Long>());
    unmanagedObject.realmGet$groupIds().addAll(realmObject.realmGet$groupIds());
    unmanagedObject.realmSet$_containsAllSignatures(realmObject.realmGet$_containsAllSignatures());
    unmanagedObject.realmSet$_containsAllNonRequiredSignatures(realmObject.realmGet$_containsAllNonRequiredSignatures());
    unmanagedObject.realmSet$availableActions(new RealmList<String>());
    unmanagedObject.realmGet$availableActions().addAll(realmObject.realmGet$availableActions());
    unmanagedObject.realmSet$tag(realmObject.realmGet$tag());
    return unmanagedObject;
  }

  /**
   * Binds a new proxy to an existing row. The context is prepared with this realm's DocumentEntry
   * column info, the constructor runs while it is in place, and a() follows afterwards.
   */
  static de_velnenia_scaffolding_app_database_documentation_DocumentEntryRealmProxy t(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
    objectContext.g(realm, row, realm.A().i(DocumentEntry.class), false, Collections.emptyList());
    de_velnenia_scaffolding_app_database_documentation_DocumentEntryRealmProxy proxyObject = new de_velnenia_scaffolding_app_database_documentation_DocumentEntryRealmProxy();
    objectContext.a();
    return proxyObject;
  }

  /**
   * Overwrites the row behind realmObject with every value of newObject and returns realmObject
   * itself, not a new proxy. It runs only after f() has found the row by id.
   */
  static DocumentEntry u(Realm realm, DocumentEntryColumnInfo columnInfo, DocumentEntry realmObject, DocumentEntry newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.g1(DocumentEntry.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    builder.P0(columnInfo.idIndex, newObject.realmGet$id());
    builder.P0(columnInfo.offlineIdIndex, newObject.realmGet$offlineId());
    builder.C0(columnInfo.localIdIndex, newObject.realmGet$localId());
    builder.C0(columnInfo.schemaIdIndex, newObject.realmGet$schemaId());
    builder.C0(columnInfo.authorIndex, newObject.realmGet$author());
    builder.P0(columnInfo.originDocumentIdIndex, newObject.realmGet$originDocumentId());
    builder.P0(columnInfo.templateTitleIndex, newObject.realmGet$templateTitle());
    // A null source list becomes an empty RealmList, so the builder always receives a children
    // list. Items come from cache or are copied through the DynamicDocumentationEntry proxy's g
    // with update fixed to true, whatever the caller passed to f().
    RealmList<DynamicDocumentationEntry> childrenList = newObject.realmGet$children();
    if (childrenList != null) {
      RealmList<DynamicDocumentationEntry> childrenManagedCopy = new RealmList<DynamicDocumentationEntry>();
      for (int i = 0; i < childrenList.size(); i++) {
        DynamicDocumentationEntry childrenItem = childrenList.get(i);
        DynamicDocumentationEntry cachechildren = (DynamicDocumentationEntry) cache.get(childrenItem);
        if (cachechildren != null) {
          childrenManagedCopy.add(cachechildren);
        } else {
          childrenManagedCopy.add(de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy.g(realm, (de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy.DynamicDocumentationEntryColumnInfo) realm.A().i(DynamicDocumentationEntry.class), childrenItem, true, cache, flags));
        }
      }
      builder.N0(columnInfo.childrenIndex, childrenManagedCopy);
    } else {
      builder.N0(columnInfo.childrenIndex, new RealmList<DynamicDocumentationEntry>());
    }
    builder.P0(columnInfo.createdOnIndex, newObject.realmGet$createdOn());
    builder.P0(columnInfo.relTypeIndex, newObject.realmGet$relType());
    builder.P0(columnInfo.relKey1Index, newObject.realmGet$relKey1());
    builder.P0(columnInfo.relKey2Index, newObject.realmGet$relKey2());
    builder.p0(columnInfo.syncedIndex, newObject.realmGet$synced());
    builder.p0(columnInfo.activeIndex, newObject.realmGet$active());
    // Same treatment for printOptions, through the PrintOptionEntry proxy's f, also with true.
    RealmList<PrintOptionEntry> printOptionsList = newObject.realmGet$printOptions();
    if (printOptionsList != null) {
      RealmList<PrintOptionEntry> printOptionsManagedCopy = new RealmList<PrintOptionEntry>();
      for (int i = 0; i < printOptionsList.size(); i++) {
        PrintOptionEntry printOptionsItem = printOptionsList.get(i);
        PrintOptionEntry cacheprintOptions = (PrintOptionEntry) cache.get(printOptionsItem);
        if (cacheprintOptions != null) {
          printOptionsManagedCopy.add(cacheprintOptions);
        } else {
          printOptionsManagedCopy.add(de_velnenia_scaffolding_app_database_documentation_PrintOptionEntryRealmProxy.f(realm, (de_velnenia_scaffolding_app_database_documentation_PrintOptionEntryRealmProxy.PrintOptionEntryColumnInfo) realm.A().i(PrintOptionEntry.class), printOptionsItem, true, cache, flags));
        }
      }
      builder.N0(columnInfo.printOptionsIndex, printOptionsManagedCopy);
    } else {
      builder.N0(columnInfo.printOptionsIndex, new RealmList<PrintOptionEntry>());
    }
    builder.P0(columnInfo.summaryIndex, newObject.realmGet$summary());
    builder.p0(columnInfo.isInnerDocumentIndex, newObject.realmGet$isInnerDocument());
    builder.P0(columnInfo.outerDocumentOfflineIdIndex, newObject.realmGet$outerDocumentOfflineId());
    builder.G0(columnInfo.labelIdsIndex, newObject.realmGet$labelIds());
    builder.G0(columnInfo.groupIdsIndex, newObject.realmGet$groupIds());
    builder.p0(columnInfo.containsAllSignaturesIndex, newObject.realmGet$_containsAllSignatures());
    builder.p0(columnInfo.containsAllNonRequiredSignaturesIndex, newObject.realmGet$_containsAllNonRequiredSignatures());
    builder.Q0(columnInfo.availableActionsIndex, newObject.realmGet$availableActions());
    builder.P0(columnInfo.tagIndex, newObject.realmGet$tag());
    // V0 applies the collected values; e(), by contrast, calls T0 and wraps the result in a new
    // proxy.
    builder.V0();
    return realmObject;
  }

  /**
   * Returns proxyState. The static methods reach other objects' realm and Row through this same
   * c() on RealmObjectProxy.
   */
  @Override
  public ProxyState<?> c() {
    return proxyState;
  }

  /**
   * For an object that RealmObject.isValid rejects, this returns "Invalid object" without reading
   * any column. Otherwise it lists each property in schema order, for example "DocumentEntry =
   * proxy[{id:A},{offlineId:null},...]".
   */
  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("DocumentEntry = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{offlineId:");
    stringBuilder.append(realmGet$offlineId() != null ? realmGet$offlineId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{localId:");
    stringBuilder.append(realmGet$localId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{schemaId:");
    stringBuilder.append(realmGet$schemaId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{author:");
    stringBuilder.append(realmGet$author());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{originDocumentId:");
    stringBuilder.append(realmGet$originDocumentId() != null ? realmGet$originDocumentId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{templateTitle:");
    stringBuilder.append(realmGet$templateTitle() != null ? realmGet$templateTitle() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{children:");
    // Lists are shown by size only, so three children appear as
    // RealmList<DynamicDocumentationEntry>[3] and their contents are never read.
    stringBuilder.append("RealmList<DynamicDocumentationEntry>[").append(realmGet$children().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{createdOn:");
    stringBuilder.append(realmGet$createdOn() != null ? realmGet$createdOn() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{relType:");
    stringBuilder.append(realmGet$relType() != null ? realmGet$relType() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{relKey1:");
    stringBuilder.append(realmGet$relKey1() != null ? realmGet$relKey1() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{relKey2:");
    stringBuilder.append(realmGet$relKey2() != null ? realmGet$relKey2() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{synced:");
    stringBuilder.append(realmGet$synced());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{active:");
    stringBuilder.append(realmGet$active());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{printOptions:");
    stringBuilder.append("RealmList<PrintOptionEntry>[").append(realmGet$printOptions().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{summary:");
    stringBuilder.append(realmGet$summary() != null ? realmGet$summary() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isInnerDocument:");
    stringBuilder.append(realmGet$isInnerDocument());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{outerDocumentOfflineId:");
    stringBuilder.append(realmGet$outerDocumentOfflineId() != null ? realmGet$outerDocumentOfflineId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{labelIds:");
    // Primitive lists are shown the same way, for example RealmList<Long>[0] when no label ids are
    // stored.
    stringBuilder.append("RealmList<Long>[").append(realmGet$labelIds().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{groupIds:");
    stringBuilder.append("RealmList<Long>[").append(realmGet$groupIds().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_containsAllSignatures:");
    stringBuilder.append(realmGet$_containsAllSignatures());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_containsAllNonRequiredSignatures:");
    stringBuilder.append(realmGet$_containsAllNonRequiredSignatures());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{availableActions:");
    stringBuilder.append("RealmList<String>[").append(realmGet$availableActions().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{tag:");
    stringBuilder.append(realmGet$tag() != null ? realmGet$tag() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }
}
