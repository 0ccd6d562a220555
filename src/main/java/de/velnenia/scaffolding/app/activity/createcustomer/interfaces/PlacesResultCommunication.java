/*
 * Callback contract for adding one place string or clearing all places.
 */
package de.velnenia.scaffolding.app.activity.createcustomer.interfaces;

public interface PlacesResultCommunication {
    void addPlace(String place);

    void clearPlaces();
}
