/*
 * Keeps the user's permissions in Prefs and answers checks against them. syncPermissions fetches
 * the user's permission names by pnr. setPermissions converts them through
 * Permissions.extractFromApi and stores the resulting set. syncPermissionGroups writes fetched
 * permission groups to the database. can, canAny and forbidden read only the stored set, so they
 * reflect the last successful sync.
 */
package de.velnenia.scaffolding.app.network

import android.content.Context
import android.widget.Toast
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.json.jsonDeserializer
import com.github.kittinunf.fuel.json.responseJson
import com.github.kittinunf.result.Result
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.PermissionGroup
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAllAwait
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects
import de.velnenia.scaffolding.app.utilities.extensions.toStringList
import org.json.JSONException

class Permissions {

    companion object {

        /**
         * Names use '-' where enum constants use '_', so "a-b" is looked up as a_b. Names without
         * a matching constant are dropped, and duplicates collapse in the set.
         */
        fun extractFromApi(permissions: Iterable<String>): Set<Permission> =
            permissions.mapNotNull {
                try {
                    Permission.valueOf(it.replace('-', '_'))
                } catch (e: IllegalArgumentException) {
                    null
                }
            }.toSet()
    }

}


/**
 * True only if every given permission is stored. With no arguments it returns true.
 */
fun can(vararg permission: Permission): Boolean {
    for (p in permission) {
        if (!Prefs.permissions.contains(p)) {
            return false
        }
    }
    return true
}

/** Whether this permission is stored, as [can] with this one permission. */
fun Permission.can(): Boolean = can(this)

/**
 * True if at least one given permission is stored. With no arguments it returns false.
 */
fun canAny(vararg permission: Permission): Boolean {
    for (p in permission) {
        if (Prefs.permissions.contains(p)) {
            return true
        }
    }
    return false
}

/**
 * True only when none of the given permissions is held, not merely when one is missing.
 */
fun forbidden(vararg permission: Permission): Boolean {
    permission.forEach {
        if (can(it)) {
            return false
        }
    }
    return true
}

/** Whether this permission is not held, as [forbidden] with this one permission. */
fun Permission.forbidden(): Boolean = forbidden(this)

fun setPermissions(raw: Iterable<String>) {
    val extracted = Permissions.extractFromApi(raw)
    Prefs.permissions = extracted.toSet()
}

suspend fun syncPermissionGroups() {
    val (_, response, result) = Fuel.get("/authorize/groups/0")
            .awaitJson()
    // A failed request or unparsable reply leaves the stored groups unchanged.
    if (response.isSuccessful && result is Result.Success) {
        result.value
                .toArrayWithJsonObjects()
                .map { PermissionGroup.fromJson(it) }
                .insertOrUpdateAllAwait()
    }
}

fun syncPermissions(ctx: Context): Boolean {
    val (_, response, result) = Fuel.get("/authorize/user/perm/${Prefs.pnr}")
            .responseJson()
    if (response.isSuccessful && result is Result.Success) {
        // A missing or malformed permissions array shows an apiError toast and returns false,
        // leaving the stored permissions as they were.
        return try {
            // stash permission list locally
            val permissions: List<String> = result.value
                    .obj().getJSONArray("permissions")
                    .toStringList()

            setPermissions(permissions)

            return true
        } catch (exception: JSONException) {
            Toast.makeText(ctx, R.string.apiError, Toast.LENGTH_SHORT).apply { show() }
            false
        }
    }
    return false
}
