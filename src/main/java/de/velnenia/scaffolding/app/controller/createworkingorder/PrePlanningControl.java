/*
 * Contract for an object that owns a ViewPager and two fragments, one for resource pre-planning
 * and one for team pre-planning. Callers read them through non-null getters and can replace either
 * fragment through its setter. The interface holds no state; implementers keep the references.
 */
package de.velnenia.scaffolding.app.controller.createworkingorder;

import androidx.viewpager.widget.ViewPager;

import de.velnenia.scaffolding.app.ui.createworkingorder.ResourcePrePlanningFragment;
import de.velnenia.scaffolding.app.ui.createworkingorder.TeamPrePlanningFragment;

import org.jetbrains.annotations.NotNull;

public interface PrePlanningControl {
    @NotNull
    ViewPager getViewPager();

    @NotNull
    ResourcePrePlanningFragment getResourceFragment();

    void setResourceFragment(@NotNull ResourcePrePlanningFragment resourcePrePlanningFragment);
    @NotNull
    TeamPrePlanningFragment getTeamFragment();
    void setTeamFragment(@NotNull TeamPrePlanningFragment teamPrePlanningFragment);
}
