/*
 * Two constants, ShowAsActionAlways and ShowAsActionIfRoom, with no fields or methods.
 */
package de.velnenia.scaffolding.app.god;

public enum ToolbarFlag {
    ShowAsActionAlways,
    ShowAsActionIfRoom
}
