/*
 * Enumerates five fragment kinds with no fields or behavior; ordinals follow declaration order.
 */
package de.velnenia.scaffolding.app.ui.createworkingorder;

public enum FragmentType {
    ChooseCustomer,
    Detail,
    Team,
    Resources,
    Photos
}
