/*
 * Two measure modes, labeling and drawing, as plain enum constants.
 */
package de.elrevel.measurelib;

public enum MeasureMode {
    LABELING,
    DRAWING
}
