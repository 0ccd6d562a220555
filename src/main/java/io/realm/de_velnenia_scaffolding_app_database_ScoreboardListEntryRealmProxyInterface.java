/*
 * Declares the getter and setter pairs for ScoreboardListEntry's six properties, with the same
 * names and types the proxy's schema registers: a long pnr, a String date and four doubles.
 */
package io.realm;

public interface de_velnenia_scaffolding_app_database_ScoreboardListEntryRealmProxyInterface {
    public long realmGet$pnr();
    public void realmSet$pnr(long value);
    public String realmGet$date();
    public void realmSet$date(String value);
    public double realmGet$timeTrackEvents();
    public void realmSet$timeTrackEvents(double value);
    public double realmGet$media();
    public void realmSet$media(double value);
    public double realmGet$incomingInvoices();
    public void realmSet$incomingInvoices(double value);
    public double realmGet$documentation();
    public void realmSet$documentation(double value);
}
