/*
 * Two measure sides, left and right, as plain enum constants.
 */
package de.elrevel.measurelib;

public enum MeasureSide {
    LEFT,
    RIGHT
}
