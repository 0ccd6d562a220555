/*
 * Holds a workflow state and its allowed actions as received in JSON, and maps them into the
 * database model types. mapped builds the state and passes the state's own id to each action's
 * mapped so that every action records which state it belongs to. Each action replaces a missing
 * flag or limit with false or 0.
 */
package de.velnenia.scaffolding.app.features.oversizes.repository.api

import de.velnenia.scaffolding.app.database.Mapper
import de.velnenia.scaffolding.app.database.MapperWithId
import de.velnenia.scaffolding.app.features.oversizes.repository.model.OversizesState
import de.velnenia.scaffolding.app.features.oversizes.repository.model.OversizesStateAction
import de.velnenia.scaffolding.app.features.oversizes.repository.model.OversizesStateWithActions

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OversizesStateResponse(
  val id: Long,
  val state: String,
  val displayText: String,
  val colorCode: String,
  val actions: List<Action>
) : Mapper<OversizesStateWithActions> {

  /**
   * OversizesState takes colorCode before displayText, which is the reverse of this class's
   * property order.
   */
  override fun mapped(): OversizesStateWithActions {
    return OversizesStateWithActions(
      OversizesState(id, state, colorCode, displayText),
      actions.map { it.mapped(id) }
    )
  }

  @JsonClass(generateAdapter = true)
  data class Action(
    val id: Long,
    val enum: String,
    val displayText: String,
    val targetState: String,
    val setReportedQuantity: Boolean?,
    val maxNumberOfWorkers: Int?,
    val maxNumberOfCoWorkers: Int?
  ) : MapperWithId<OversizesStateAction, Long> {

    // The given id is the id of the state this action belongs to.
    override fun mapped(id: Long): OversizesStateAction {
      // this.id is the action's own id; the parameter id is the owning state's id. A null
      // setReportedQuantity becomes false, and a null worker limit becomes 0.
      return OversizesStateAction(
        this.id,
        id,
        enum,
        targetState,
        displayText,
        setReportedQuantity ?: false,
        maxNumberOfWorkers ?: 0,
        maxNumberOfCoWorkers ?: 0
      )
    }
  }
}
