/*
 * Checked exception whose only constructor sets errorCode to 1, so getMessage always returns
 * "LoaderException{Package not available}".
 */
package app.loader;

public final class LoaderException extends Exception {
    private final int errorCode;

    public LoaderException() {
        super();
        this.errorCode = 1;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        String text = this.errorCode != 1 ? "Unknown error" : "Package not available";
        // 17 is the prefix's 16 characters plus the closing brace, so 21 + 17 = 38.
        return new StringBuilder(text.length() + 17).append("LoaderException{").append(text).append("}").toString();
    }
}
