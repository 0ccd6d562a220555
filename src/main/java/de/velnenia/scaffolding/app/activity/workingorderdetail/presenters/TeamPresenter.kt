/*
 * Builds the team list adapter from an initial list of names; later lists go through the adapter's
 * update.
 */
package de.velnenia.scaffolding.app.activity.workingorderdetail.presenters

import de.velnenia.scaffolding.app.activity.workingorderdetail.adapters.TeamRecyclerViewAdapter

class TeamPresenter {
  companion object {
    fun initialize(names: List<String>): TeamRecyclerViewAdapter {
      return TeamRecyclerViewAdapter(names)
    }
  }
}
