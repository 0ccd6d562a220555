/*
 * Runs the member check-in screen: onCreate places a MemberCheckInFragment in the layout, keeps it
 * both as the fragment and as the view interface, then passes itself to
 * MemberCheckInControlKt.setupProjects. Later events come back through the Control interface.
 * Choosing a project sets the subtitle and starts the fragment's scanner. Each scanned code goes
 * to handleScannedQrCode, and a verified password goes to verifiedPasswordWrapper. The check-in
 * menu item opens MemberCheckInDialog with the chosen project's name and the number of collected
 * numbers.
 */
package de.velnenia.scaffolding.app.activity.membercheckin;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import de.velnenia.scaffolding.R;
import de.velnenia.scaffolding.app.activity.membercheckin.dialogs.MemberCheckInDialog;
import de.velnenia.scaffolding.app.activity.membercheckin.interfaces.Control;
import de.velnenia.scaffolding.app.activity.membercheckin.interfaces.MemberCheckInView;
import de.velnenia.scaffolding.app.controller.membercheckin.MemberCheckInControlKt;
import de.velnenia.scaffolding.app.database.ProjectEntry;
import de.velnenia.scaffolding.app.permissions.PermissionsManager;

import java.util.ArrayList;
import java.util.List;

public class MemberCheckInActivity extends androidx.appcompat.app.AppCompatActivity implements Control {

    /**
     * The size of this list is the count the check-in dialog shows; 5 is only the starting
     * capacity, and the list grows past it.
     */
    public final ArrayList<Long> scannedPnrs = new ArrayList<>(5);
    public List<ProjectEntry> projects;
    public ProjectEntry selectedProject;
    public MemberCheckInView memberCheckInView;
    public MemberCheckInFragment fragment;
    public MenuItem menuItemCheckIn;
    private ActionBar actionBar;

    @Override
    public void abortedProjectPicking() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_check_in);

        actionBar = getSupportActionBar();
        // The up button and the project subtitle both need the action bar, so the screen fails at
        // once rather than later in selectedProject.
        if (actionBar == null) {
            throw new RuntimeException("ActionBar is required for CreateProjectActivity!");
        }
        actionBar.setDisplayHomeAsUpEnabled(true);

        var fragment = new MemberCheckInFragment();
        var fragmentManager = getSupportFragmentManager();
        var fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment, fragment);
        fragmentTransaction.commit();
        // Both fields hold the same fragment: fragment gives access to its scanner, and
        // memberCheckInView exposes only the view interface.
        this.fragment = fragment;
        memberCheckInView = fragment;

        MemberCheckInControlKt.setupProjects(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.member_check_in, menu);
        menuItemCheckIn = menu.findItem(R.id.checkInMembers);
        // The item starts hidden; its reference is kept in menuItemCheckIn so that it can be shown
        // later.
        menuItemCheckIn.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        var itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
        } else if (itemId == R.id.checkInMembers) {
            // Requires selectedProject to be set already; with three scanned numbers the dialog is
            // built with size 3 and shows the plural text.
            var projectName = selectedProject.getName();
            var size = scannedPnrs.size();
            var memberCheckInDialog = new MemberCheckInDialog(this, projectName, size);
            memberCheckInDialog.show();
        } else {
            // Any menu id other than home or check-in is treated as an error rather than ignored.
            throw new RuntimeException("ActionBar contains unrecognized menu items!");
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // The request code is not used; the permission names and results go to the shared
        // PermissionsManager instance.
        var permissionsManager = PermissionsManager.getInstance();
        permissionsManager.notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    public void scanned(String pnr) {
        MemberCheckInControlKt.handleScannedQrCode(this, pnr);
    }

    @Override
    public void selectedProject(ProjectEntry project) {
        selectedProject = project;
        var projectName = project.getName();
        actionBar.setSubtitle(projectName);
        // Scanning begins only once a project is chosen, and it relies on the fragment's scanner
        // having been set by then.
        fragment.scanner.start();
    }

    @Override
    public void verifiedPassword() {
        MemberCheckInControlKt.verifiedPasswordWrapper(this);
    }
}
