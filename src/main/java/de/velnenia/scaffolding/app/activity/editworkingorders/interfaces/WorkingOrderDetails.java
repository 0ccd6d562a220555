/*
 * Defines the working-order values a details screen reports: state, short and long text, plan
 * dates and times, travel time, task, and two creation flags.
 */
package de.velnenia.scaffolding.app.activity.editworkingorders.interfaces;

import de.velnenia.scaffolding.app.database.WorkingOrderEntryApiState;

import java.util.List;

import org.joda.time.DateTime;

public interface WorkingOrderDetails {

	WorkingOrderEntryApiState getState();

	String getShortText();

	String getLongText();

	List<DateTime> getPlanDates();

	DateTime getPlanStartTime();

	DateTime getPlanEndTime();

	Double getPlanTravelTime();

	String getTask();

	boolean getCreateHours();

	Boolean getLinkToScaffoldAfterCreation();
}
