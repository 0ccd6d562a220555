/*
 * Lets the screen drive the create-project form. Fields are addressed by
 * CreateProjectFragment.Field and filled either from an int text id or from plain text. The map
 * position and the location-fetching state are switched from outside.
 */
package de.velnenia.scaffolding.app.activity.createproject.interfaces;

import de.velnenia.scaffolding.app.activity.createproject.CreateProjectFragment;
import de.velnenia.scaffolding.app.database.CustomerEntry;

import java.util.List;

/**
 * The form of the create-project screen.
 */
public interface CreateProjectView {

    void endLocationFetching();

    String getCustomerName();

    String getTextViewName();

    void hideOwnLocationButton();

    void initializeCustomers(List<CustomerEntry> customers);

    void resetText(CreateProjectFragment.Field field);

    void setCustomerAddress(CustomerEntry customer);

    void setMapPosition(double latitude, double longitude, boolean zoomedIn);

    void setText(CreateProjectFragment.Field field, int textId);

    void setText(CreateProjectFragment.Field field, String text);

    void startLocationFetching();
}
