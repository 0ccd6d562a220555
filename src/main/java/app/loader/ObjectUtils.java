/*
 * Null-safe equality: true for the same reference or two nulls, otherwise a.equals(b).
 */
package app.loader;

public final class ObjectUtils {
    public static boolean areEqual(Object a, Object b) {
        if (a != b) {
            return a != null && a.equals(b);
        }
        return true;
    }
}
