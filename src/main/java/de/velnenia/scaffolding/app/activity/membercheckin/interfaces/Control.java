/*
 * Callbacks from the check-in fragment and dialogs to the screen, one per finished user step, such
 * as a scan or a picked project.
 */
package de.velnenia.scaffolding.app.activity.membercheckin.interfaces;

import de.velnenia.scaffolding.app.database.ProjectEntry;

/**
 * The member check-in screen as seen by its fragment and dialogs.
 */
public interface Control {

    void abortedProjectPicking();

    void scanned(String pnr);

    void selectedProject(ProjectEntry project);

    void verifiedPassword();
}
