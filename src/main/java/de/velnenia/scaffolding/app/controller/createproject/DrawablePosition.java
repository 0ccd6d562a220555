/*
 * Enum with two constants, Left and Right, naming a horizontal side.
 */
package de.velnenia.scaffolding.app.controller.createproject;

public enum DrawablePosition {
    Left,
    Right
}
