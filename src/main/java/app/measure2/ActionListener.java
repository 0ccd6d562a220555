/*
 * Callbacks that receive the current MeasureMode when the mode or the action type changes.
 */
package app.measure2;

import de.elrevel.measurelib.MeasureMode;

import org.jetbrains.annotations.NotNull;

public interface ActionListener {

    void onModeChanged(@NotNull MeasureMode mode);

    void onActionTypeChanged(@NotNull MeasureMode mode);

}
