/*
 * Immutable value holding three int colors for a status bar, a toolbar and an active widget.
 * Equality, hashing and text output are all built from those three fields, so two instances with
 * the same colors are interchangeable, for example as map keys.
 */
package app.measure2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CropColors {
    private final int statusbarColor;
    private final int toolbarColor;
    private final int activeWidgetColor;

    public CropColors(int statusbarColor, int toolbarColor, int activeWidgetColor) {
        this.statusbarColor = statusbarColor;
        this.toolbarColor = toolbarColor;
        this.activeWidgetColor = activeWidgetColor;
    }

    public final int getActiveWidgetColor() {
        return this.activeWidgetColor;
    }

    public final int getStatusbarColor() {
        return this.statusbarColor;
    }

    public final int getToolbarColor() {
        return this.toolbarColor;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // The same reference is equal at once; a null or non-CropColors argument is unequal, and
        // otherwise all three fields must match.
        if (this != o) {
            if (o instanceof CropColors) {
                CropColors other = (CropColors)o;
                if (this.statusbarColor != other.statusbarColor || this.toolbarColor != other.toolbarColor || this.activeWidgetColor != other.activeWidgetColor) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields in order with multiplier 31: colors 1, 2, 3 give (1*31+2)*31+3 =
        // 1026, and overflow simply wraps around.
        return (this.statusbarColor * 31 + this.toolbarColor) * 31 + this.activeWidgetColor;
    }

    @Override
    @NotNull
    public String toString() {
        return "CropColors(statusbarColor=" + this.statusbarColor + ", toolbarColor=" + this.toolbarColor + ", activeWidgetColor=" + this.activeWidgetColor + ")";
    }
}
