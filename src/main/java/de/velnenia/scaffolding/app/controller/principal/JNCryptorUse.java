/*
 * Marker interface with no members, so implementing it adds nothing.
 */
package de.velnenia.scaffolding.app.controller.principal;

public interface JNCryptorUse {

}
