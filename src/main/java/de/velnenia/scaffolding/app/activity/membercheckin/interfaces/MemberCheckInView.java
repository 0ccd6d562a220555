/*
 * Lets the screen hand the checked-in members to the list and hide its empty placeholder.
 */
package de.velnenia.scaffolding.app.activity.membercheckin.interfaces;

import de.velnenia.scaffolding.app.database.EmployeeEntry;

import java.util.List;

/**
 * The list of the members checked in so far.
 */
public interface MemberCheckInView {

    void displayMembers(List<EmployeeEntry> members);

    void hideEmptyView();
}
