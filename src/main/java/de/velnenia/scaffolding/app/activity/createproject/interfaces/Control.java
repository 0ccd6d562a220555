/*
 * Calls from the create-project form into its screen: the user's clicks, the signal that the
 * form's view is ready, and the contact persons and labels the user picked, which the form can
 * read back.
 */
package de.velnenia.scaffolding.app.activity.createproject.interfaces;

import de.velnenia.scaffolding.app.activity.createproject.CreateProjectFragment;
import de.velnenia.scaffolding.app.database.CustomerEntry;
import de.velnenia.scaffolding.app.database.PartnerRelationEntry;

import java.util.List;

/**
 * The create-project screen as seen by its form fragment.
 */
public interface Control {

    void clickedCustomer(CustomerEntry customer);

    void clickedField(CreateProjectFragment.Field field);

    void clickedSetCurrentLocation();

    void createProjectViewReady();

    void requestedCustomerCreate(String customerName);

    /** The contact persons picked so far, or null when none were picked. */
    List<PartnerRelationEntry> getContactPersons();

    void selectedContactPersons(List<PartnerRelationEntry> contactPersons);

    /**
     * Labels travel as ids, the same List<Long> form that ProjectParameters keeps in labelIds.
     */
    void selectedLabels(List<Long> labelIds);
}
