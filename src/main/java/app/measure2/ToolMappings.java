package app.measure2;

import de.elrevel.measurelib.DrawTool;
import de.elrevel.measurelib.MeasureMode;

public final class ToolMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[MeasureMode.values().length];
    /**
     * Left without an initializer; the static block below assigns each of these exactly once, as a
     * final field requires.
     */
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;
    public static final int[] $EnumSwitchMapping$4;
    public static final int[] $EnumSwitchMapping$5;

    static {
        MeasureMode drawing = MeasureMode.DRAWING;
        $EnumSwitchMapping$0[drawing.ordinal()] = 1;
        MeasureMode labeling = MeasureMode.LABELING;
        $EnumSwitchMapping$0[labeling.ordinal()] = 2;
        $EnumSwitchMapping$1 = new int[MeasureMode.values().length];
        $EnumSwitchMapping$1[drawing.ordinal()] = 1;
        $EnumSwitchMapping$1[labeling.ordinal()] = 2;
        // Tool tables are sized by DrawTool.values(), so a newly added tool fits in the array but
        // is mapped to 0.
        $EnumSwitchMapping$2 = new int[DrawTool.values().length];
        DrawTool line = DrawTool.DRAW_LINE;
        $EnumSwitchMapping$2[line.ordinal()] = 1;
        DrawTool arrow = DrawTool.DRAW_ARROW;
        $EnumSwitchMapping$2[arrow.ordinal()] = 2;
        DrawTool rectangle = DrawTool.DRAW_RECTANGLE;
        $EnumSwitchMapping$2[rectangle.ordinal()] = 3;
        DrawTool freehand = DrawTool.DRAW_FREEHAND;
        $EnumSwitchMapping$2[freehand.ordinal()] = 4;
        $EnumSwitchMapping$3 = new int[MeasureMode.values().length];
        $EnumSwitchMapping$3[drawing.ordinal()] = 1;
        $EnumSwitchMapping$3[labeling.ordinal()] = 2;
        $EnumSwitchMapping$4 = new int[DrawTool.values().length];
        $EnumSwitchMapping$4[line.ordinal()] = 1;
        $EnumSwitchMapping$4[arrow.ordinal()] = 2;
        $EnumSwitchMapping$4[rectangle.ordinal()] = 3;
        $EnumSwitchMapping$4[freehand.ordinal()] = 4;
        $EnumSwitchMapping$5 = new int[MeasureMode.values().length];
        $EnumSwitchMapping$5[drawing.ordinal()] = 1;
        $EnumSwitchMapping$5[labeling.ordinal()] = 2;
    }
}
