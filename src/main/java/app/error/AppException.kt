package app.error

/**
 * Carries only a message; no cause is attached.
 */
class AppException(s: String) : Throwable(s) {}
