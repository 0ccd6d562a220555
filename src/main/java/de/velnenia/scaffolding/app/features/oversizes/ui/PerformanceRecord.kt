/*
 * Models the rows of a performance-record list as a sealed hierarchy: `Item` holds quantities and
 * the actions allowed on it, and `Header` holds a group title. Both carry a raw state string and a
 * color code. `state` turns the raw string into the `State` enum, and `Action` holds the string
 * form of each action. `DIFF_CALLBACK` lets a list adapter diff `AdapterItem` lists by id first
 * and then by full equality.
 */
package de.velnenia.scaffolding.app.features.oversizes.ui

import androidx.recyclerview.widget.DiffUtil
import de.velnenia.scaffolding.app.features.oversizes.repository.model.OversizesStateAction

sealed class PerformanceRecord(
    open val stateRaw: String,
    open val colorCode: String
) {

    data class Item(
        val id: String,
        override val stateRaw: String,
        val title: String,
        val subtitle: String,
        override val colorCode: String,
        val quantity: Double,
        val reportedQuantity: Double,
        val measuringUnitKey: String,
        val availableActions: List<OversizesStateAction>,
        val isChecked: Boolean
    ) : PerformanceRecord(stateRaw, colorCode) {

        /**
         * True only when at least one action is available, so an item with an empty action list
         * cannot be checked. It is computed once at construction, and it stays consistent with
         * `equals` because it derives from a constructor property.
         */
        val isCheckable: Boolean = availableActions.isNotEmpty()
    }

    data class Header(
        override val stateRaw: String,
        val title: String,
        override val colorCode: String
    ) : PerformanceRecord(stateRaw, colorCode)

    /**
     * `apiString` must match `stateRaw` exactly, including case, for the lookup in `state` to
     * succeed.
     */
    enum class State(val apiString: String, val order: Int) {
        OPEN("OPEN", 0),
        ORDER("ORDER", 1),
        REPORTED("REPORTED", 2),
        APPROVED("APPROVED", 3)
    }

    /**
     * Scans all four values on each access. Any unmatched string, such as "open" in lower case or
     * an empty value, resolves to `OPEN`.
     */
    val state: State get() {
        return State.values().find { it.apiString == stateRaw } ?: State.OPEN
    }

    enum class Action(val apiString: String) {
        AmountOk("AMOUNT_OK"),
        AmountNotOk("AMOUNT_NOT_OK"),
        AmountPartial("AMOUNT_PARTIAL"),
        Reset("RESET")
    }

    companion object {
        /**
         * Matching on id makes an edited row count as the same row, so it is rebound in place
         * rather than removed and re-inserted. `areContentsTheSame` then relies on `equals` to
         * decide whether a rebind is needed.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<AdapterItem> =
            object : DiffUtil.ItemCallback<AdapterItem>() {
                override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: AdapterItem,
                    newItem: AdapterItem
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
