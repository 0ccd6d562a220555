/*
 * Fetches the task list and stores it. syncTasks makes the request, taskFromJson builds each
 * TaskEntry, and the whole list is written in one call.
 */
package de.velnenia.scaffolding.app.network

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.result.Result

import de.velnenia.scaffolding.app.database.TaskEntry
import de.velnenia.scaffolding.app.sync.SyncAdapter
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAllAwait
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects

import org.json.JSONObject

/**
 * getString and getInt throw on a missing key, so one incomplete object aborts the sync before
 * anything is stored.
 */
private fun taskFromJson(json: JSONObject): TaskEntry = TaskEntry().also { entry ->
    entry.name = json.getString("task")
    entry.title = json.getString("title")
    entry.desc = json.getString("description")
    entry.wageType = json.getString("wageType")
    entry.sortValue = json.getInt("sort")
}

suspend fun SyncAdapter.syncTasks() {
    val (_, response, result) = Fuel.get("/tasks/select").awaitJson()
    // On failure this returns quietly and leaves the stored tasks unchanged.
    if (!response.isSuccessful || result !is Result.Success) return
    result.value.toArrayWithJsonObjects().map { taskFromJson(it) }.insertOrUpdateAllAwait()
}
