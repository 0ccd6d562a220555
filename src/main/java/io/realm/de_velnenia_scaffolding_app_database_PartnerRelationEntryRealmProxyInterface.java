/*
 * Declares getter and setter pairs for partnerId, role and displayName, which the proxy's copy
 * helpers cast model objects to.
 */
package io.realm;

public interface de_velnenia_scaffolding_app_database_PartnerRelationEntryRealmProxyInterface {
    public String realmGet$partnerId();
    public void realmSet$partnerId(String value);
    public String realmGet$role();
    public void realmSet$role(String value);
    public String realmGet$displayName();
    public void realmSet$displayName(String value);
}
