package de.velnenia.scaffolding.app.ui.documentation.views

import de.velnenia.scaffolding.app.database.EmployeeEntry

/**
 * Maps an EmployeeEntry to the CharSequence shown for it.
 */
internal object EmployeeSelectorPrettyString : (EmployeeEntry) -> CharSequence {
    
    /**
     * Uses displayName as the selector label for an employee.
     */
    override fun invoke(employee: EmployeeEntry) = employee.displayName
}
