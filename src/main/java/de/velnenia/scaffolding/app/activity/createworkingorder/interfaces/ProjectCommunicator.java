/*
 * Implemented by CreateWorkingOrderActivity, where displayLoading shows its progress bar and
 * selectedProject hands the pick on.
 */
package de.velnenia.scaffolding.app.activity.createworkingorder.interfaces;

import de.velnenia.scaffolding.app.database.ProjectEntry;

/**
 * The host of the customer and project page: told when a project was picked.
 */
public interface ProjectCommunicator {
    void displayLoading();

    void selectedProject(ProjectEntry project);
}
