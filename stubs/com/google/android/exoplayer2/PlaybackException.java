// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, not served). A playback failure with its error code.
package com.google.android.exoplayer2;

public class PlaybackException extends Exception {

    public static final int ERROR_CODE_UNSPECIFIED = 1000;
    public static final int ERROR_CODE_IO_NETWORK_CONNECTION_FAILED = 2001;

    public final int errorCode;

    public PlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
