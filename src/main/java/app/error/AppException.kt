/*
 * A Throwable subclass that carries only a message string.
 */
package app.error

class AppException(message: String) : Throwable(message) {}
