package marker.key

import org.koin.core.qualifier.Qualifier

/**
 * A key that tells bindings of the same type apart; value is its text form.
 */
interface MarkerKey : Qualifier
