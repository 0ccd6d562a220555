package de.velnenia.scaffolding.app.ui.documentation.views

import de.velnenia.scaffolding.app.database.EmployeeEntry

/**
 * Maps an EmployeeEntry to the CharSequence shown for it.
 */
internal object TeamSelectorPrettyString : (EmployeeEntry) -> CharSequence {
    
    /**
     * Uses displayName as the selector label for a team member.
     */
    override fun invoke(employee: EmployeeEntry) = employee.displayName
}
