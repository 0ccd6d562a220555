/*
 * A preference read once when the adapter is built decides the layout: with a working order the
 * photos are page 2, otherwise page 1. Each page is handed to the activity's fields as it is
 * created, which is how the activity reaches its fragments. getItem, instantiateItem and
 * getPageTitle must agree on the same position mapping.
 */
package de.velnenia.scaffolding.app.activity.createproject;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import de.velnenia.scaffolding.R;
import de.velnenia.scaffolding.app.activity.manageworkingorders.PickWorkingOrderDetailsFragment;
import de.velnenia.scaffolding.app.prefs.Prefs;
import de.velnenia.scaffolding.app.ui.photos.MemoryPhotoFragment;
import de.velnenia.scaffolding.app.utilities.extensions.NumbersExKt;

/**
 * The pages of the project creation: the project form, the working order details when a working
 * order is created with the project, and the photos.
 */
public class CreateProjectPagerAdapter extends FragmentPagerAdapter {

    private final CreateProjectActivity activity;
    /**
     * Read once, so changing the preference while this screen is open does not change the page
     * count.
     */
    private final boolean withWorkingOrder = Prefs.Companion.getCreateWorkingOrderWithProject();

    public CreateProjectPagerAdapter(CreateProjectActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return withWorkingOrder ? 3 : 2;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            CreateProjectFragment fragment = new CreateProjectFragment();
            activity.createProjectFragment = fragment;
            activity.createProjectView = fragment;
            return fragment;
        } else if (position == 1 && withWorkingOrder) {
            PickWorkingOrderDetailsFragment fragment = new PickWorkingOrderDetailsFragment();
            activity.detailFragment = fragment;
            return fragment;
        } else {
            // Covers the photos page at position 2 with a working order or position 1 without.
            MemoryPhotoFragment fragment = new MemoryPhotoFragment();
            activity.photoFragment = fragment;
            // The photo page is handed to the activity, which sets it up as its photo view.
            activity.initializePhotoView(fragment);
            return fragment;
        }
    }

    /**
     * Pages restored by the fragment manager after a recreation skip getItem, so the activity's
     * handles to them are also set here.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        // The form page is not handled here, so only getItem sets createProjectFragment and
        // createProjectView.
        if (item instanceof PickWorkingOrderDetailsFragment) activity.detailFragment = (PickWorkingOrderDetailsFragment) item;
        else if (item instanceof MemoryPhotoFragment) {
            activity.photoFragment = (MemoryPhotoFragment) item;
            activity.initializePhotoView((MemoryPhotoFragment) item);
        }
        return item;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            // Titles follow the same position mapping as getItem, so tabs and pages line up.
            return NumbersExKt.stringFor(R.string.createProject, activity);
        } else if (position == 1 && withWorkingOrder) {
            return NumbersExKt.stringFor(R.string.title_workorder_detail, activity);
        } else {
            return NumbersExKt.stringFor(R.string.photos, activity);
        }
    }
}
