/*
 * Lists the accessor pairs through which a scaffold entry's persisted properties are read and
 * written. The realmGet$ methods come first, and the realmSet$ methods follow in the same order,
 * each setter taking the type its getter returns. The properties mix yes/no flags, integer shares
 * and codes, long and double numbers, date values kept as strings, map coordinates and one list of
 * linked measurement entries.
 */
package io.realm;

public interface de_velnenia_scaffolding_app_database_scaffolds_ScaffoldEntryRealmProxyInterface {

    public boolean realmGet$aufmassgenehmigt();
    public boolean realmGet$aufmtyp();
    /**
     * date, dateOfMountingStart, endDateOfRentalFree and endDateOfRent are all typed String, so
     * nothing at this level checks or parses their format.
     */
    public String realmGet$date();
    /**
     * This is the only property that is not a single value: it is a RealmList of MeasurementEntry
     * objects.
     */
    public io.realm.RealmList<de.velnenia.scaffolding.app.database.scaffolds.MeasurementEntry> realmGet$linkedMeasurements();
    public String realmGet$location();
    /**
     * latitude and longitude are boxed Double, unlike the primitive double of leistab, leistauf
     * and rechdmauf, so they alone among the numeric properties can hold null.
     */
    public Double realmGet$latitude();
    public Double realmGet$longitude();
    public String realmGet$id();
    public String realmGet$offlineId();
    public boolean realmGet$isDismantling();
    public boolean realmGet$partialFinished();
    public boolean realmGet$synced();
    public String realmGet$syncType();
    public boolean realmGet$isMounted();
    public int realmGet$typeOfTimeWithoutRent();
    public int realmGet$typeOfTimeIncludingRent();
    public int realmGet$mountingShareForBilling();
    public int realmGet$unmountingShareForBilling();
    public int realmGet$shareOfRentForBilling();
    public int realmGet$subContractorMounting();
    public int realmGet$subContractorUnmounting();
    public int realmGet$shareOfMountingSubContractor();
    public int realmGet$shareOfUnmountingSubContractor();
    public boolean realmGet$applySubContractorMountingLaw();
    public boolean realmGet$applySubContractorUnmountingLaw();
    public boolean realmGet$allowDifferentMesaurementSubContractor();
    public int realmGet$mountingShareForPerformanceReport();
    public boolean realmGet$scaffoldMachinery();
    public String realmGet$dateOfMountingStart();
    public int realmGet$createdBy();
    public int realmGet$rvaufnr();
    public int realmGet$rvuaufnr();
    public int realmGet$rvteilaufnr();
    public String realmGet$linkedParentScaffoldPart();
    /**
     * intnr, ktr and lvid are the only properties typed long; the other whole numbers are int.
     */
    public long realmGet$intnr();
    public long realmGet$ktr();
    public long realmGet$lvid();
    public int realmGet$itemType();
    public double realmGet$leistab();
    public double realmGet$leistauf();
    public double realmGet$rechdmauf();
    public String realmGet$description();
    public int realmGet$durationOfRentalFree();
    public String realmGet$endDateOfRentalFree();
    public String realmGet$endDateOfRent();
    public String realmGet$orderNumber();
    public void realmSet$aufmassgenehmigt(boolean value);
    public void realmSet$aufmtyp(boolean value);
    public void realmSet$date(String value);
    /**
     * Takes a whole RealmList, so the linked measurements are replaced as one list here rather
     * than one entry at a time.
     */
    public void realmSet$linkedMeasurements(io.realm.RealmList<de.velnenia.scaffolding.app.database.scaffolds.MeasurementEntry> value);
    public void realmSet$location(String value);
    /**
     * As with the getters, the latitude and longitude setters accept null because they take
     * Double, while every int, long, double and boolean setter takes a primitive and cannot
     * receive null.
     */
    public void realmSet$latitude(Double value);
    public void realmSet$longitude(Double value);
    public void realmSet$id(String value);
    public void realmSet$offlineId(String value);
    public void realmSet$isDismantling(boolean value);
    public void realmSet$partialFinished(boolean value);
    public void realmSet$synced(boolean value);
    public void realmSet$syncType(String value);
    public void realmSet$isMounted(boolean value);
    public void realmSet$typeOfTimeWithoutRent(int value);
    public void realmSet$typeOfTimeIncludingRent(int value);
    public void realmSet$mountingShareForBilling(int value);
    public void realmSet$unmountingShareForBilling(int value);
    public void realmSet$shareOfRentForBilling(int value);
    public void realmSet$subContractorMounting(int value);
    public void realmSet$subContractorUnmounting(int value);
    public void realmSet$shareOfMountingSubContractor(int value);
    public void realmSet$shareOfUnmountingSubContractor(int value);
    public void realmSet$applySubContractorMountingLaw(boolean value);
    public void realmSet$applySubContractorUnmountingLaw(boolean value);
    public void realmSet$allowDifferentMesaurementSubContractor(boolean value);
    public void realmSet$mountingShareForPerformanceReport(int value);
    public void realmSet$scaffoldMachinery(boolean value);
    public void realmSet$dateOfMountingStart(String value);
    public void realmSet$createdBy(int value);
    public void realmSet$rvaufnr(int value);
    public void realmSet$rvuaufnr(int value);
    public void realmSet$rvteilaufnr(int value);
    public void realmSet$linkedParentScaffoldPart(String value);
    public void realmSet$intnr(long value);
    public void realmSet$ktr(long value);
    public void realmSet$lvid(long value);
    public void realmSet$itemType(int value);
    public void realmSet$leistab(double value);
    public void realmSet$leistauf(double value);
    public void realmSet$rechdmauf(double value);
    public void realmSet$description(String value);
    public void realmSet$durationOfRentalFree(int value);
    public void realmSet$endDateOfRentalFree(String value);
    public void realmSet$endDateOfRent(String value);
    public void realmSet$orderNumber(String value);
}
