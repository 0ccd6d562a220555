/*
 * Declares realmGet$ and realmSet$ pairs for SecurityAdviceEntry's eight properties, from the
 * project and site through work, rescue, dangers and environment to a closing remark; every one is
 * a String, and each setter takes the type its getter returns.
 */
package io.realm;

public interface de_velnenia_scaffolding_app_database_SecurityAdviceEntryRealmProxyInterface {
    public String realmGet$projectWo();
    public void realmSet$projectWo(String value);
    public String realmGet$constructionSite();
    public void realmSet$constructionSite(String value);
    public String realmGet$instructions();
    public void realmSet$instructions(String value);
    public String realmGet$duringWork();
    public void realmSet$duringWork(String value);
    public String realmGet$rescue();
    public void realmSet$rescue(String value);
    public String realmGet$specialDangers();
    public void realmSet$specialDangers(String value);
    public String realmGet$environment();
    public void realmSet$environment(String value);
    public String realmGet$remark();
    public void realmSet$remark(String value);
}
