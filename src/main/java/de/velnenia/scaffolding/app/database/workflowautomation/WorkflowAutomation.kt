package de.velnenia.scaffolding.app.database.workflowautomation

import de.velnenia.scaffolding.app.utilities.extensions.awaitAll
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.kotlin.oneOf
import kotlin.io.use
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Entity representing a Workflow Automation.
 *
 * @constructor Creates a WorkflowAutomation
 *
 * @param id Unique id of this automation
 * @param _trigger Trigger which sets off this automation. @see [Trigger]
 * @param finishRelatedWo Whether related working orders should be finished.
 * @param createDefaultDocuments Ids of the documents which should be set to default.
 */
open class WorkflowAutomation(
    @PrimaryKey var id: String = "",
    var _trigger: String = "",
    var finishRelatedWo: Boolean = false,
    var createDefaultDocuments: RealmList<String> = RealmList()
): RealmObject() {
  enum class Trigger(val apiName: String) {
    ON_FINISH("onFinish")
  }

  /**
   * Returns null when _trigger matches no known apiName, for example an empty or unrecognised
   * string.
   */
  fun getTrigger(): Trigger? = Trigger.values().find { it.apiName == _trigger }

  override fun toString(): String {
    // Example output: "a1-ON_FINISH-FINISH-WO:true-CREATE:[d1, d2]". The list is copied with
    // toList so the Realm list prints its contents.
    return "$id-${getTrigger()}-FINISH-WO:$finishRelatedWo-CREATE:${createDefaultDocuments.toList()}"
  }

  companion object {
    /**
     * Queries Realm for automations of the provided ids and trigger type.
     * @param ids List of ids
     * @param trigger Trigger type of returned automations
     */
    suspend fun queryFor(
      ids: List<String>, trigger: Trigger
    ) = withContext(Dispatchers.Main) {
      // The Realm instance is closed when the block ends. The results are filtered into a plain
      // list inside the block, so they are never read from the closed instance.
      Realm.getDefaultInstance().use {
        it.where(WorkflowAutomation::class.java)
            .oneOf("id", ids.toTypedArray())
            .awaitAll()
            .filter { automation -> automation.getTrigger() == trigger }
      }
    }
  }
}
