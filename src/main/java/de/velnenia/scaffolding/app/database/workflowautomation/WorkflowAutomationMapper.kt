package de.velnenia.scaffolding.app.database.workflowautomation

import de.velnenia.scaffolding.app.database.Mapper
import de.velnenia.scaffolding.app.utilities.extensions.asRealmList
import com.squareup.moshi.JsonClass

/**
 * Implements a Mapper of WorkflowAutomation
 *
 * @param id ID of this WorkflowAutomation
 * @param trigger Trigger of this WorkflowAutomation
 *
 * @see WorkflowAutomation
 * @see Mapper
 */
@JsonClass(generateAdapter = true)
data class WorkflowAutomationMapper(
    val id: String,
    val trigger: String,
    val finishRelatedWorkingOrder: Boolean?,
    val createDefaultDocument: List<String>?
): Mapper<WorkflowAutomation> {
  /**
   * A missing finishRelatedWorkingOrder becomes false. The trigger string is stored unchecked, so
   * an unknown value later yields a null getTrigger().
   */
  override fun mapped() = WorkflowAutomation(
      id, trigger, finishRelatedWorkingOrder ?: false, createDefaultDocument.asRealmList()
  )
}
