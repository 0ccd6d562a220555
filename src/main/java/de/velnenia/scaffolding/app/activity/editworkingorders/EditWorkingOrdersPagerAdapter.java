/*
 * Four fixed pages for editing a working order. The PAGES array fixes each page's position, its
 * tab order and the type the activity filters by. getItem builds a page the first time and wires
 * it into the activity, while instantiateItem does the same wiring for pages the fragment manager
 * already holds. The details page gets the downloaded order copied into its arguments.
 */
package de.velnenia.scaffolding.app.activity.editworkingorders;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import de.velnenia.scaffolding.R;
import de.velnenia.scaffolding.app.activity.manageworkingorders.PickWorkingOrderDetailsFragment;
import de.velnenia.scaffolding.app.network.WorkingOrderFromSelect;
import de.velnenia.scaffolding.app.ui.createworkingorder.FragmentType;
import de.velnenia.scaffolding.app.ui.createworkingorder.ResourcePrePlanningFragment;
import de.velnenia.scaffolding.app.ui.createworkingorder.TeamPrePlanningFragment;
import de.velnenia.scaffolding.app.ui.photos.MemoryPhotoFragment;
import de.velnenia.scaffolding.app.utilities.extensions.NumbersExKt;

/**
 * The pages of the working order edit: details (filled from the downloaded order), team,
 * resources and photos.
 */
public class EditWorkingOrdersPagerAdapter extends FragmentPagerAdapter {

    /**
     * The index here is the page position; for example, position 2 is Resources. Reordering this
     * array moves tabs, titles and filter targets together.
     */
    private static final FragmentType[] PAGES = {
            FragmentType.Detail, FragmentType.Team, FragmentType.Resources, FragmentType.Photos
    };

    private final EditWorkingOrdersActivity activity;

    public EditWorkingOrdersPagerAdapter(EditWorkingOrdersActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return PAGES.length;
    }

    public FragmentType getItemType(int position) {
        // A position outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        return PAGES[position];
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only for a position whose fragment the manager does not
        // hold yet.
        switch (PAGES[position]) {
            case Detail: {
                PickWorkingOrderDetailsFragment fragment = new PickWorkingOrderDetailsFragment();
                // activity.downloadedWo must be set, because detailArguments reads it without a
                // null check.
                fragment.setArguments(detailArguments(activity.downloadedWo));
                activity.workingOrderDetails = fragment;
                return fragment;
            }
            case Team: {
                // workingOrder must be set, as its preplanned staff is read here; the resources
                // page below needs it too.
                TeamPrePlanningFragment fragment = TeamPrePlanningFragment.Companion.init(activity.workingOrder.getPreplannedStaff());
                activity.setTeamFragment(fragment);
                return fragment;
            }
            case Resources: {
                ResourcePrePlanningFragment fragment = ResourcePrePlanningFragment.Companion.init(activity.workingOrder.getPreplannedResources());
                activity.setResourceFragment(fragment);
                return fragment;
            }
            // The default branch builds the photos page, the last entry of PAGES.
            default: {
                MemoryPhotoFragment fragment = new MemoryPhotoFragment();
                activity.initializePhotoView(fragment);
                return fragment;
            }
        }
    }

    /**
     * Pages restored by the fragment manager after a recreation skip getItem, so the activity's
     * handles to them are also set here.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // super returns either the fragment the manager holds or a new one from getItem, so for
        // new pages the handles are set twice to the same object.
        Object item = super.instantiateItem(container, position);
        if (item instanceof PickWorkingOrderDetailsFragment) activity.workingOrderDetails = (PickWorkingOrderDetailsFragment) item;
        else if (item instanceof TeamPrePlanningFragment) activity.setTeamFragment((TeamPrePlanningFragment) item);
        else if (item instanceof ResourcePrePlanningFragment) activity.setResourceFragment((ResourcePrePlanningFragment) item);
        else if (item instanceof MemoryPhotoFragment) activity.initializePhotoView((MemoryPhotoFragment) item);
        return item;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles follow PAGES in the same order as getItem, with photos again as the default.
        switch (PAGES[position]) {
            case Detail:
                return NumbersExKt.stringFor(R.string.title_workorder_detail, activity);
            case Team:
                return NumbersExKt.stringFor(R.string.team, activity);
            case Resources:
                return NumbersExKt.stringFor(R.string.resources, activity);
            default:
                return NumbersExKt.stringFor(R.string.photos, activity);
        }
    }

    /**
     * The keys PickWorkingOrderDetailsFragment restores an existing order from.
     */
    private static Bundle detailArguments(WorkingOrderFromSelect wo) {
        // The getters are read without a null check on wo, and the strings are passed on as the
        // order holds them, null included.
        Bundle args = new Bundle();
        args.putString(PickWorkingOrderDetailsFragment.SHORT_TEXT, wo.getShortDesc());
        args.putString(PickWorkingOrderDetailsFragment.LONG_TEXT, wo.getLongDesc());
        args.putSerializable(PickWorkingOrderDetailsFragment.API_STATE, wo.getStatus());
        args.putString(PickWorkingOrderDetailsFragment.TASK, wo.getTask());
        args.putString(PickWorkingOrderDetailsFragment.PLAN_DATE, wo.getPlannedDate());
        args.putString(PickWorkingOrderDetailsFragment.PLAN_START_TIME, wo.getPlannedStartTime());
        args.putString(PickWorkingOrderDetailsFragment.PLAN_END_TIME, wo.getPlannedEndTime());
        // putDouble takes a primitive, so a null travel time would fail on unboxing; the key is
        // left out instead.
        if (wo.getPlannedTravelTime() != null) {
            args.putDouble(PickWorkingOrderDetailsFragment.PLAN_TRAVEL_TIME, wo.getPlannedTravelTime());
        }
        return args;
    }
}
