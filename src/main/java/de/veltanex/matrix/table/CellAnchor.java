/*
 * Six cell anchor positions, each turned into a Decoration.Border that wraps that constant.
 */
package de.veltanex.matrix.table;

import marker.view.Decoration;

import org.jetbrains.annotations.NotNull;

public enum CellAnchor {
    Left,
    Top,
    Right,
    Bottom,
    TopRight,
    BottomLeft;

    public @NotNull Decoration toAnchor() {
        return new Decoration.Border(this);
    }
}
