/*
 * Maps each MeasureMode ordinal to a case number for switching: DRAWING to 1, LABELING to 2, and
 * every other mode stays at 0.
 */
package app.measure2;

import de.elrevel.measurelib.MeasureMode;

public final class ModeMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[MeasureMode.values().length];

    static {
        $EnumSwitchMapping$0[MeasureMode.DRAWING.ordinal()] = 1;
        $EnumSwitchMapping$0[MeasureMode.LABELING.ordinal()] = 2;
    }
}
