package de.velnenia.scaffolding.app.utilities.extensions

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import java.io.Serializable
import timber.log.Timber

/**
 * Creates an Intent using a lambda block with `this` as the intent instance.
 */
fun intentOf(block: Intent.() -> Unit): Intent {
    return Intent().apply(block)
}

/**
 * Extracts non-null URIs from an Intent.
 */
fun Intent.extractUris(): List<Uri> {
    return try {
        // clipData (several items) takes priority; data is used only when clipData is absent.
        val uriList = clipData?.map { it.uri }
        (uriList ?: listOf(data))
            .filterNotNull()
            .mapNotNull { it.writeTempCopy() }
    } catch (ex: Exception) {
        // Any failure, including a failed temp copy, yields an empty list rather than a partial
        // one.
        Timber.tag(Intent::class.java.simpleName).e("Failed to extract Uris from $this: $ex")
        listOf()
    }
}

// --- Boolean ---

fun Intent.getBoolean(key: String, default: Boolean = false): Boolean {
    return getBooleanExtra(key, default)
}

// --- Int ---

fun Intent.getInt(key: String, default: Int = 0): Int {
    return getIntExtra(key, default)
}

// --- Long ---

fun Intent.getLong(key: String, default: Long = 0L): Long {
    return getLongExtra(key, default)
}

fun Intent.getLongOrNull(key: String): Long? {
    // Returns null both when the key is missing and when the value is not a Long, unlike getLong,
    // which falls back to 0.
    return extras?.get(key) as? Long
}

// --- Long Array ---

fun Intent.getLongArray(key: String, default: LongArray = longArrayOf()): LongArray {
    return getLongArrayExtra(key) ?: default
}

// --- String ---

fun Intent.getString(key: String, default: String = ""): String {
    return getStringExtra(key) ?: default
}

fun Intent.getStringOrNull(key: String): String? {
    return extras?.get(key) as? String
}

// --- Serializable ---

fun Intent.getSerializable(key: String): Serializable? {
    return getSerializableExtra(key)
}

// --- Generic Map<K, V> ---
fun <K, V> Intent?.getMap(key: String, default: Map<K, V> = hashMapOf()): Map<K, V> {
    // The element types are not checked, so a wrongly typed entry fails later, where it is read.
    @Suppress("UNCHECKED_CAST")
    return this?.getSerializableExtra(key) as? Map<K, V> ?: default
}

// --- Safe extension for putting a map (Java-style API with HashMap) ---
fun <K, V> Intent.putMap(key: String, map: Map<K, V>?): Intent {
    // A null map is stored as an empty HashMap, so readers get an empty map rather than the
    // default.
    val hashMap = hashMapOf<K, V>().apply {
        putAll(map.orEmpty())
    }
    return putExtra(key, hashMap)
}

// --- Safe putExtras if not null ---
fun Intent.putExtrasIfNotNull(bundle: Bundle?): Intent? {
    // Returns null, and adds nothing, when bundle is null.
    return bundle?.let { putExtras(it) }
}
