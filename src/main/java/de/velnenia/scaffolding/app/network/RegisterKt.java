/*
 * Empty final class with no fields, methods or state.
 */
package de.velnenia.scaffolding.app.network;

public final class RegisterKt {
}
