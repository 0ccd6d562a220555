/*
 * Declares an empty final class with no fields or methods.
 */
package de.velnenia.scaffolding.app.ui.addEdithours.list;

public final class AddEditHoursListAdapterKt {

}
