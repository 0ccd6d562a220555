/*
 * Holds one int constant under a title string name, inlined where referenced.
 */
package app.measure2;

public final class StringIds {
    public static final int titleString = 2131689498;
}
