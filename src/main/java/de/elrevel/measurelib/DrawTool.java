package de.elrevel.measurelib;

/**
 * Available drawing tools.
 */
public enum DrawTool {
    /**
     * The trailing comma after the last constant is legal Java and adds no value.
     */
    DRAW_LINE,
    DRAW_ARROW,
    DRAW_RECTANGLE,
    DRAW_FREEHAND,
}
