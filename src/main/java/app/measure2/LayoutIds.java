/*
 * Holds one int constant under a layout name, inlined where referenced.
 */
package app.measure2;

public final class LayoutIds {
    public static final int layoutMain = 2130903045;
}
