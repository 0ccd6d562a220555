/*
 * Groups four int constants under color names; as compile-time constants they are inlined wherever
 * referenced.
 */
package app.measure2;

public final class AppIds {
    public static final int colorFirst = 2131099891;

    public static final int colorSecond = 2131099893;

    public static final int colorThird = 2131099895;

    public static final int colorFourth = 2131099896;
}
