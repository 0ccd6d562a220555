/*
 * Declares the getter and setter pairs for compoundKey (String), employeeNo (long) and role
 * (String), with the same signatures the proxy overrides.
 */
package io.realm;

public interface de_velnenia_scaffolding_app_database_ParticipantEntryRealmProxyInterface {
    public String realmGet$compoundKey();
    public void realmSet$compoundKey(String value);
    public long realmGet$employeeNo();
    public void realmSet$employeeNo(long value);
    public String realmGet$role();
    public void realmSet$role(String value);
}
