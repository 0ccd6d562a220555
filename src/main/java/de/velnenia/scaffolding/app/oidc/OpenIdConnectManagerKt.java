/*
 * Empty final class with no fields or methods.
 */
package de.velnenia.scaffolding.app.oidc;

public final class OpenIdConnectManagerKt
{

}
