/*
 * Groups four int constants under icon names, fixed at compile time and inlined where referenced.
 */
package app.measure2;

public final class DrawableIds {
    public static final int iconFirst = 2131165564;
    public static final int iconSecond = 2131165565;
    public static final int iconThird = 2131165566;
    public static final int iconFourth = 2131165567;
}
