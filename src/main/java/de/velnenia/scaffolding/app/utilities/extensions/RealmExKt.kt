package de.velnenia.scaffolding.app.utilities.extensions

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import de.velnenia.scaffolding.app.database.migrations.updateRealmDatabase
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.asyn
import io.realm.DynamicRealmObject
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmList
import io.realm.RealmModel
import io.realm.RealmObject
import io.realm.RealmObjectSchema
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.RealmSchema
import io.realm.Sort
import io.realm.kotlin.oneOf
import io.realm.kotlin.toFlow
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData
import timber.log.Timber

/**
 * Returns an open [Realm] instance for the given [Context].
 * Initializes and migrates the db before opening it.
 * Only allowed to be called from the main-thread, otherwise null is returned.
 */
internal fun openRealm(context: Context): Realm? {
    val thread = Thread.currentThread()
    // Only the main thread may open this instance. Any other thread gets an exception report and
    // null, and Realm is not initialised.
    if (thread == Looper.getMainLooper().thread) {
        Realm.init(context)
        // The migration runs before the default instance is opened, so the opened instance sees
        // the migrated schema.
        updateRealmDatabase()

        val realm = Realm.getDefaultInstance()
        Timber.d("Opened Realm($realm)")

        return realm
    } else {
        val message = "Tried opening Realm on invalid thread: $thread"
        Analytics.reportException(message)
    }

    return null
}

/**
 * Close the specified [Realm] and **remove listeners**.
 */
internal fun closeRealmSafely(realm: Realm) {
    try {
        Timber.tag("aoe").d("Closing Realm($realm)")
        // Listeners are removed before closing. A failure here is caught inside, so close still
        // runs.
        realm.removeAllChangeListenersSafe()
        realm.close()
    } catch (e: Exception) {
        Timber.e("Failed closing realm: $e")
    }
}

@Deprecated("")
fun <T : RealmObject> T.insertOrUpdate() {
    // Running on the main thread is only reported, not blocked; the transaction still runs.
    if (Thread.currentThread() == Looper.getMainLooper().thread) {
        val message = "Realm transaction on main-thread"
        Analytics.reportException(IllegalStateException(message))
    }
    Realm.getDefaultInstance().use { realm ->
        if (!realm.isInTransaction) {
            realm.executeTransaction { realm ->
                realm.insertOrUpdate(this)
            }
        } else {
            val message = "Realm is already in write mode"
            Analytics.reportException(IllegalStateException(message))
        }
    }
}

/**
 * [RealmObject] extension function to insert objects not already in db or update objects that are already in db (by primary key).
 */
suspend fun <T : RealmObject> T.insertOrUpdateAwait(realm: Realm? = null) {
    if (realm == null) {
        // Switching to Main gives the instance a looper thread, which asynchronous transactions
        // require. The write itself runs on a background thread.
        withContext(Dispatchers.Main) {
            // The instance stays open until the async transaction reports success or failure,
            // because the suspension happens inside use.
            Realm.getDefaultInstance().use { realm ->
                insertOrUpdateInTransaction(this@insertOrUpdateAwait, realm)
            }
        }
    } else {
        withContext(Dispatchers.Main) {
            insertOrUpdateInTransaction(this@insertOrUpdateAwait, realm)
        }
    }
}

private suspend fun <T : RealmObject> insertOrUpdateInTransaction(obj: T, realm: Realm) {
    // Cancelling the coroutine does not stop a transaction that has already been queued.
    suspendCancellableCoroutine<Unit> { cont ->
        realm.executeTransactionAsync(
            Realm.Transaction { realm ->
                realm.insertOrUpdate(obj)
            },
            Realm.Transaction.OnSuccess { cont.resume(Unit) },
            Realm.Transaction.OnError { cont.resumeWithException(it) }
        )
    }
}

@Deprecated("")
fun <T : RealmObject> List<T>.insertOrUpdateAll() {
    // The write runs through asyn, so this call returns before the data is stored.
    asyn {
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            val message = "Realm transaction on main-thread"
            Analytics.reportException(IllegalStateException(message))
        }
        Realm.getDefaultInstance().use { realm ->
            if (!realm.isInTransaction) {
                realm.executeTransaction { realm ->
                    realm.insertOrUpdate(this@insertOrUpdateAll)
                }
            } else {
                val message = "Realm is already in write mode"
                Analytics.reportException(IllegalStateException(message))
            }
        }
    }
}

/**
 * [List] extension function to insert objects not already in db or update objects that are already in db (by primary key).
 */
suspend fun <T : RealmObject> List<T>.insertOrUpdateAllAwait(realm: Realm? = null) {
    if (realm == null) {
        withContext(Dispatchers.Main) {
            Realm.getDefaultInstance().use { realm ->
                insertOrUpdateAllInTransaction(this@insertOrUpdateAllAwait, realm)
            }
        }
    } else {
        withContext(Dispatchers.Main) {
            insertOrUpdateAllInTransaction(this@insertOrUpdateAllAwait, realm)
        }
    }
}

private suspend fun <T : RealmObject> insertOrUpdateAllInTransaction(list: List<T>, realm: Realm) {
    suspendCancellableCoroutine<Unit> { cont ->
        realm.executeTransactionAsync(
            Realm.Transaction { realm ->
                realm.insertOrUpdate(list)
            },
            Realm.Transaction.OnSuccess { cont.resume(Unit) },
            Realm.Transaction.OnError { cont.resumeWithException(it) }
        )
    }
}

/**
 * Executes [body] inside a realm transaction.
 */
@Deprecated("")
inline fun inRealmTransaction(crossinline body: (Realm) -> Unit) {
    if (Thread.currentThread() == Looper.getMainLooper().thread) {
        val message = "Realm transaction on main-thread"
        Analytics.reportException(IllegalStateException(message))
    }
    Realm.getDefaultInstance().use { realm ->
        if (!realm.isInTransaction) {
            realm.executeTransaction { body(it) }
        } else {
            val message = "Realm is already in write mode"
            Analytics.reportException(IllegalStateException(message))
        }
    }
}

/**
 * Executes [body] inside an async realm transaction and suspends until it has finished.
 */
suspend fun <R> inRealmTransactAwait(body: (Realm) -> R) {
    withContext(Dispatchers.Main) {
        // The instance is closed only after the async transaction finishes. Whatever body returns
        // is discarded.
        Realm.getDefaultInstance().use { realm ->
            suspendCancellableCoroutine<Unit> { cont ->
                realm.executeTransactionAsync(
                    Realm.Transaction { body(it) },
                    Realm.Transaction.OnSuccess { cont.resume(Unit) },
                    Realm.Transaction.OnError { cont.resumeWithException(it) }
                )
            }
        }
    }
}

/**
 * Executes [body] with the default [Realm] and closes it afterwards.
 */
suspend inline fun <R> inRealmAwait(crossinline body: suspend (Realm) -> R): R {
    return withContext(Dispatchers.Main) {
        // The realm is closed once body returns, so managed objects from it must not be used after
        // this call.
        Realm.getDefaultInstance().use {
            body(it)
        }
    }
}

/**
 * Executes [block] with the default [Realm] and closes it afterwards.
 */
@Deprecated("")
inline fun <R> inRealm(block: (Realm) -> R): R {
    Realm.getDefaultInstance().use {
        // The return inside use still closes the realm before returning.
        return block(it)
    }
}

/**
 * Add bool field to realm object schema.
 */
fun RealmObjectSchema.addBooleanField(name: String, value: Boolean = false): RealmObjectSchema {
    // Adding a field that already exists is skipped, so running the same migration step twice
    // leaves existing values untouched.
    if (!this.hasField(name)) {
        addField(name, java.lang.Boolean.TYPE)
        transform {
            setBooleanField(name, value, it)
        }
    }

    return this
}

/**
 * Add double field to realm object schema.
 */
fun RealmObjectSchema.addDoubleField(
    name: String,
    value: Double = 0.0
): RealmObjectSchema {
    if (!this.hasField(name)) {
        addField(name, java.lang.Double.TYPE)
        transform {
            setDoubleField(name, value, it)
        }
    }

    return this
}

/**
 * Add float field to realm object schema.
 */
fun RealmObjectSchema.addFloatField(name: String, value: Float = 0.0F): RealmObjectSchema {
    if (!this.hasField(name)) {
        addField(name, java.lang.Float.TYPE)
        transform {
            setFloatField(name, value, it)
        }
    }

    return this
}

/**
 * Add int field to realm object schema.
 */
fun RealmObjectSchema.addIntField(name: String, value: Int = 0): RealmObjectSchema {
    if (!this.hasField(name)) {
        addField(name, java.lang.Integer.TYPE)
        transform {
            setIntField(name, value, it)
        }
    }

    return this
}

/**
 * Add int field with dynamic default value to realm object schema.
 */
fun RealmObjectSchema.addIntField(
    name: String,
    default: DynamicRealmObject.() -> Int
): RealmObjectSchema {
    if (!this.hasField(name)) {
        addField(name, java.lang.Integer.TYPE)
        transform {
            setIntFieldFromDefault(name, default, it)
        }
    }

    return this
}

/**
 * Add int list field to realm object schema.
 */
fun RealmObjectSchema.addIntList(
    name: String,
    default: RealmList<Int> = RealmList()
): RealmObjectSchema {
    if (!this.hasField(name)) {
        // The list is made nullable right after it is created, so it can hold null elements.
        addRealmListField(name, java.lang.Integer.TYPE).setNullable(name, true)
        transform {
            setIntList(name, default, it)
        }
    }

    return this
}

/**
 * Add long field to realm object schema.
 */
fun RealmObjectSchema.addLongField(name: String, value: Long = 0L): RealmObjectSchema {
    if (!this.hasField(name)) {
        addField(name, java.lang.Long.TYPE)
        transform {
            setLongField(name, value, it)
        }
    }

    return this
}

/**
 * Add long list field to realm object schema.
 */
fun RealmObjectSchema.addLongList(
    name: String,
    default: RealmList<Long> = RealmList()
): RealmObjectSchema {
    if (!this.hasField(name)) {
        addRealmListField(name, java.lang.Long.TYPE).setNullable(name, true)
        transform {
            setLongList(name, default, it)
        }
    }

    return this
}

/**
 * Add a nullable double field to realm object schema.
 */
fun RealmObjectSchema.addNullableDoubleField(
    name: String,
    value: Double? = null
): RealmObjectSchema {
    if (!this.hasField(name)) {
        // The field is created as a primitive double and then made nullable, so objects can hold
        // null.
        addField(name, java.lang.Double.TYPE)
        setNullable(name, true)
        transform {
            setNullableDoubleField(value, name, it)
        }
    }

    return this
}

/**
 * Add a nullable int field to realm object schema.
 */
fun RealmObjectSchema.addNullableIntField(name: String, value: Int? = null): RealmObjectSchema {
    if (!this.hasField(name)) {
        addField(name, java.lang.Integer.TYPE)
        setNullable(name, true)
        transform {
            setNullableIntField(value, name, it)
        }
    }

    return this
}

/**
 * Add a nullable long field to realm object schema.
 */
fun RealmObjectSchema.addNullableLongField(name: String, value: Long? = null): RealmObjectSchema {
    if (!this.hasField(name)) {
        addField(name, java.lang.Long.TYPE)
        setNullable(name, true)
        transform {
            setNullableLongField(value, name, it)
        }
    }

    return this
}

/**
 * Add realm object list field to realm object schema.
 */
inline fun <reified T : RealmObject> RealmObjectSchema.addRealmList(
    name: String,
    schema: RealmSchema,
    default: RealmList<T> = RealmList()
): RealmObjectSchema {
    // If no schema exists for T under its simple class name, nothing is added and this schema is
    // returned unchanged.
    schema.get(T::class.java.simpleName)?.let { objectSchema ->
        if (!this.hasField(name)) {
            addRealmListField(name, objectSchema)
            transform {
                it.setList(name, default)
            }
        }
    }

    return this
}

/**
 * Add string field to realm object schema.
 */
fun RealmObjectSchema.addStringField(name: String, value: String? = ""): RealmObjectSchema {
    if (!this.hasField(name)) {
        addField(name, String::class.java)
        transform {
            setStringField(name, value, it)
        }
    }

    return this
}

/**
 * Add string field with dynamic default value to realm object schema.
 */
fun RealmObjectSchema.addStringField(
    name: String,
    default: DynamicRealmObject.() -> String
): RealmObjectSchema {
    if (!this.hasField(name)) {
        addField(name, String::class.java)
        transform {
            setStringFieldFromDefault(name, default, it)
        }
    }

    return this
}

/**
 * Add string list field.
 */
fun RealmObjectSchema.addStringList(
    name: String,
    default: RealmList<String> = RealmList()
): RealmObjectSchema {
    if (!this.hasField(name)) {
        addRealmListField(name, String::class.java)
        transform {
            setStringList(name, default, it)
        }
    }

    return this
}

/**
 * Add UUID field using Java UUID to realm object schema.
 */
fun RealmObjectSchema.addUUIDField(name: String): RealmObjectSchema {
    if (!this.hasField(name)) {
        addField(name, String::class.java)
        transform {
            // Every existing object gets its own random UUID string, not one value shared by all.
            setUuidField(name, it)
        }
    }

    return this
}

/**
 * Migrates field name from Int to Long.
 */
fun RealmObjectSchema.changeFieldFromIntToLong(name: String): RealmObjectSchema {
    // Realm cannot change a field's type in place, so the value is copied into a temporary field,
    // the original is removed and the temporary one takes its name. The order matters: the
    // transform must run while both fields still exist.
    val tempName = "tmp_$name"

    addField(tempName, java.lang.Long.TYPE)

    transform {
        migrateIntToLong(name, it)
    }

    removeField(name)
    renameField(tempName, name)

    return this
}

/**
 * Migrates field name from Int to Double.
 */
fun RealmObjectSchema.changeFieldFromIntToDouble(name: String): RealmObjectSchema {
    val tempName = "tmp_$name"

    addField(tempName, java.lang.Double.TYPE)

    transform {
        migrateIntToDouble(name, it)
    }

    removeField(name)
    renameField(tempName, name)

    return this
}

/**
 * Migrates field from Int to Int List.
 */
fun RealmObjectSchema.changeFieldFromIntToIntList(name: String): RealmObjectSchema {
    val tempName = "tmp_$name"

    addRealmListField(tempName, java.lang.Integer.TYPE)
        .setNullable(tempName, true)

    transform {
        migrateIntToIntList(name, it)
    }

    removeField(name)
    renameField(tempName, name)

    return this
}

/**
 * Migrates field from String to Integer.
 */
fun RealmObjectSchema.changeFieldFromStringToInt(name: String): RealmObjectSchema {
    val tempName = "tmp_$name"

    addField(tempName, java.lang.Integer.TYPE)

    transform {
        migrateStringToInt(name, it)
    }

    removeField(name)
    renameField(tempName, name)

    return this
}

/**
 * Migrates field from String to Long.
 */
fun RealmObjectSchema.changeFieldFromStringToLong(name: String): RealmObjectSchema {
    val tempName = "tmp_$name"

    addField(tempName, java.lang.Long.TYPE)

    transform {
        migrateStringToLong(name, it)
    }

    removeField(name)
    renameField(tempName, name)

    return this
}

/**
 * Migrates field from String to Long List.
 */
fun RealmObjectSchema.changeFieldFromStringToLongList(name: String): RealmObjectSchema {
    val tempName = "tmp_$name"

    addRealmListField(tempName, java.lang.Long.TYPE)
        .setNullable(tempName, true)

    transform {
        migrateStringToLongList(name, it)
    }

    removeField(name)
    renameField(tempName, name)

    return this
}

/**
 * Migrates field name from String to String List.
 */
fun RealmObjectSchema.changeFieldFromStringToStringList(name: String): RealmObjectSchema {
    val tempName = "tmp_$name"

    addRealmListField(tempName, String::class.java)

    transform {
        migrateStringToStringList(name, it)
    }

    removeField(name)
    renameField(tempName, name)

    return this
}

/**
 * Migrates field from Long to String.
 */
fun RealmObjectSchema.changeFieldFromLongToString(
    name: String
): RealmObjectSchema {
    val tempName = "tmp_$name"
    // The index flag is read before the original field is removed, so it can be put back on the
    // renamed field at the end.
    val hasIndex = hasIndex(name)

    addField(tempName, String::class.java)

    transform {
        migrateLongToString(name, it)
    }

    removeField(name)

    renameField(tempName, name)

    if (hasIndex) {
        addIndex(name)
    }

    return this
}

/**
 * Returns an unmanaged copy of these results, or an empty list if there is no realm.
 */
fun <E : RealmModel> RealmResults<E>?.copyFromRealm(): List<E> =
    this?.realm?.copyFromRealm(this) ?: emptyList()

/**
 * Returns an unmanaged copy of this object, or null if it is null or no longer valid.
 */
fun <T : RealmObject> T?.copyFromRealmOrNull(): T? {
    // Objects that have been deleted or whose realm is closed are treated as absent and give null.
    if (this != null && isValid) {
        return realm?.copyFromRealm(this)
    }
    return null
}

/**
 * Adds an equalTo condition only if [value] is not null.
 */
fun <E : RealmModel> RealmQuery<E>.equalToIfNotNull(field: String, value: Int?): RealmQuery<E> {
    var query = this
    if (value != null) {
        // Without this check a null value would give an equalTo on null; instead the query is left
        // unchanged.
        query = query.equalTo(field, value)!!
    }
    return query
}

/**
 * Adds an equalTo condition only if [value] is not null.
 */
fun <E : RealmModel> RealmQuery<E>.equalToIfNotNull(field: String, value: String?): RealmQuery<E> {
    var query = this
    if (value != null) {
        query = query.equalTo(field, value)!!
    }
    return query
}

/**
 * Returns unmanaged copies of all objects of type [E].
 */
inline fun <reified E : RealmModel> fetchAll(realm: Realm): List<E> {
    return realm.copyFromRealm(realm.where(E::class.java).findAll())
}

/**
 * Returns an unmanaged copy of the first object of type [E] matching [query].
 */
inline fun <reified E : RealmModel> fetchFirst(
    realm: Realm,
    query: RealmQuery<E>.() -> RealmQuery<E>
): E? {
    return realm.where(E::class.java).query().firstOrNull(realm)
}

/**
 * Observes the results of this query as [LiveData] of unmanaged copies.
 */
fun <E : RealmModel> RealmQuery<E>?.findAllLiveData(): LiveData<List<E>> =
    this?.findAllAsync()
        ?.toFlow()
        ?.map { results -> results.copyFromRealmIfManaged() }
        ?.asLiveData()
        ?: MutableLiveData()

/**
 * Sorts this query by [field] and returns all results.
 */
fun <E : RealmModel> RealmQuery<E>.findAllSorted(
    field: String,
    sortOrder: Sort = Sort.ASCENDING
): RealmResults<E> {
    return sort(field, sortOrder).findAll()!!
}

/**
 * Observes the first result of this query as [LiveData] of an unmanaged copy.
 */
fun <E : RealmModel> RealmQuery<E>?.findFirstLiveData(): LiveData<E?> =
    this?.limit(1)
        ?.findAllAsync()
        ?.toFlow()
        ?.map { results -> results.copyFromRealmIfManaged().firstOrNull() }
        ?.asLiveData()
        ?: MutableLiveData()

/**
 * Returns an unmanaged copy of the first result, or null if there is none.
 */
fun <E : RealmModel> RealmQuery<E>.firstOrNull(realm: Realm): E? {
    val model = findFirst()
    return if (model == null) null else realm.copyFromRealm(model)
}

/**
 * Adds a condition that [field] is none of [values].
 */
fun <E : RealmModel> RealmQuery<E>.notIn(field: String, values: Array<Int>): RealmQuery<E> {
    // not() negates only the next condition, the oneOf that follows.
    return not().oneOf(field, values)
}

/**
 * Adds a oneOf condition only if [values] is not null.
 */
fun <E : RealmModel> RealmQuery<E>.oneOfIfNotNull(field: String, values: Collection<Long>?): RealmQuery<E> {
    var query = this
    if (values != null) {
        // A null collection leaves the query unchanged. An empty collection still adds the oneOf
        // condition.
        query = query.oneOf(field, values.toTypedArray())
    }
    return query
}

fun Realm.removeAllChangeListenersSafe() {
    try {
        removeAllChangeListeners()
    } catch (e: Exception) {
        Timber.e("Failed removing change listeners: $e")
    }
}

fun <E : RealmModel> RealmResults<E>.removeAllChangeListenersSafe() {
    try {
        removeAllChangeListeners()
    } catch (e: Exception) {
        Timber.e("Failed removing change listeners: $e")
    }
}

fun <E : RealmModel> RealmResults<E>.removeChangeListenerSafe(listener: RealmChangeListener<RealmResults<E>>) {
    try {
        removeChangeListener(listener)
    } catch (e: Exception) {
        Timber.e("Failed removing change listener: $e")
    }
}

/**
 * Replaces the content of this list with [elements].
 */
fun <T> RealmList<T>.update(elements: List<T>) {
    // The list is cleared before adding, so passing this list's own contents as elements leaves it
    // empty.
    clear()
    addAll(elements)
}

// Managed results are copied out of the realm, unmanaged ones are returned as they are.
private fun <E : RealmModel> RealmResults<E>.copyFromRealmIfManaged(): List<E> =
    if (isManaged) copyFromRealm() else this

private fun setBooleanField(name: String, value: Boolean, it: DynamicRealmObject) {
    it.setBoolean(name, value)
}

private fun setDoubleField(name: String, value: Double, it: DynamicRealmObject) {
    it.setDouble(name, value)
}

private fun setFloatField(name: String, value: Float, it: DynamicRealmObject) {
    it.setFloat(name, value)
}

private fun setIntField(name: String, value: Int, it: DynamicRealmObject) {
    it.setInt(name, value)
}

private fun setIntFieldFromDefault(
    name: String,
    defaultValue: DynamicRealmObject.() -> Int,
    it: DynamicRealmObject
) {
    it.setInt(name, defaultValue(it))
}

private fun setIntList(name: String, list: RealmList<Int>, it: DynamicRealmObject) {
    it.setList(name, list)
}

private fun migrateIntToLong(name: String, it: DynamicRealmObject) {
    val originalValue = it.getInt(name)
    it.setLong("tmp_$name", originalValue.toLong())
}

private fun migrateIntToDouble(name: String, it: DynamicRealmObject) {
    val originalValue = it.getInt(name)
    it.setDouble("tmp_$name", originalValue.toDouble())
}

private fun migrateIntToIntList(name: String, it: DynamicRealmObject) {
    val originalValue = it.getInt(name)
    // Each object gets a one-element list holding its former value.
    it.setList("tmp_$name", RealmList(originalValue))
}

private fun migrateStringToInt(name: String, it: DynamicRealmObject) {
    val originalValue = it.getString(name)
    // Throws NumberFormatException for text that is not an Int, which aborts the transform for the
    // whole migration.
    it.setInt("tmp_$name", originalValue.toInt())
}

private fun migrateStringToLong(name: String, it: DynamicRealmObject) {
    val originalValue = it.getString(name)
    // Throws NumberFormatException for text that is not a Long, which aborts the transform for the
    // whole migration.
    it.setLong("tmp_$name", originalValue.toLong())
}

private fun migrateStringToLongList(name: String, it: DynamicRealmObject) {
    val originalValue = it.getString(name)

    val list = mutableListOf<Long>()
    // Parts that do not parse as Long are dropped, so "1, 2,x,3" becomes [1, 3]: " 2" fails
    // because of the space. An empty string yields an empty list.
    originalValue.split(',').forEach { value ->
        value.toLongOrNull()?.let { longValue ->
            list.add(longValue)
        }
    }

    it.setList("tmp_$name", list.asRealmList())
}

private fun migrateStringToStringList(name: String, it: DynamicRealmObject) {
    val originalValue = it.getString(name)
    // Each object gets a one-element list holding its former string.
    it.setList("tmp_$name", RealmList(originalValue))
}

private fun migrateLongToString(name: String, it: DynamicRealmObject) {
    val originalValue = it.getLong(name)
    // A stored -1 becomes an empty string; any other value becomes its decimal text, for example
    // 42 becomes "42".
    val stringValue = if (originalValue == -1L) "" else originalValue.toString()

    it.setString("tmp_$name", stringValue)
}

private fun setLongField(name: String, value: Long, it: DynamicRealmObject) {
    it.setLong(name, value)
}

private fun setLongList(name: String, list: RealmList<Long>, it: DynamicRealmObject) {
    it.setList(name, list)
}

private fun setNullableDoubleField(
    value: Double?,
    name: String,
    it: DynamicRealmObject
) {
    when {
        value == null -> it.setNull(name)
        else -> it.setDouble(name, value)
    }
}

private fun setNullableIntField(value: Int?, name: String, it: DynamicRealmObject) {
    when {
        value == null -> it.setNull(name)
        else -> it.setInt(name, value)
    }
}

private fun setNullableLongField(value: Long?, name: String, it: DynamicRealmObject) {
    when {
        value == null -> it.setNull(name)
        else -> it.setLong(name, value)
    }
}

private fun setStringField(name: String, value: String?, it: DynamicRealmObject) {
    it.setString(name, value)
}

private fun setStringFieldFromDefault(
    name: String,
    defaultValue: DynamicRealmObject.() -> String,
    it: DynamicRealmObject
) {
    it.setString(name, defaultValue(it))
}

private fun setStringList(name: String, list: RealmList<String>, it: DynamicRealmObject) {
    it.setList(name, list)
}

private fun setUuidField(name: String, it: DynamicRealmObject) {
    it.setString(name, UUID.randomUUID().toString())
}
