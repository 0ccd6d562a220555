/*
 * Runs the main working-order screen: a tabbed pager of lists, a toolbar menu with search, sort,
 * QR code and sync, a floating action menu, a navigation drawer and a state bar. onCreate first
 * sends users without a principal or a verified login to another screen and finishes. Otherwise it
 * either builds the list views or hands off to single mode when a single-mode working order is
 * stored in prefs. Most behaviour lives in WorkingOrderListActivityKt helpers, which receive this
 * activity and read its public fields. Receivers, the observer and the sync verifier job are set
 * up in onStart or onResume and undone in onStop or onPause, and the selected tab is saved on
 * pause and restored on resume.
 */
package de.velnenia.scaffolding.app.activity.workingorderlist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.tabs.TabLayout;

import de.velnenia.scaffolding.R;
import de.velnenia.scaffolding.app.activity.createworkingorder.presenters.WOListFloatingActionMenu;
import de.velnenia.scaffolding.app.activity.login.LoginActivity;
import de.velnenia.scaffolding.app.controller.workingorderlist.WorkingOrderListControlKt;
import de.velnenia.scaffolding.app.features.project.ProjectRepository;
import de.velnenia.scaffolding.app.features.workingOrder.WorkingOrderRepository;
import de.velnenia.scaffolding.app.god.ActivityState;
import de.velnenia.scaffolding.app.god.MainActivityKt;
import de.velnenia.scaffolding.app.network.FullBroadcastListener;
import de.velnenia.scaffolding.app.network.Permission;
import de.velnenia.scaffolding.app.network.PermissionsKt;
import de.velnenia.scaffolding.app.network.RefreshActivity;
import de.velnenia.scaffolding.app.prefs.Prefs;
import de.velnenia.scaffolding.app.prefs.PrefsKt;
import de.velnenia.scaffolding.app.prefs.ProjectWo;
import de.velnenia.scaffolding.app.sync.SyncAdapter;
import de.velnenia.scaffolding.app.ui.multiselect.MultiSelectController;
import de.velnenia.scaffolding.app.ui.navigationdrawer.NavigationDrawerActivity;
import de.velnenia.scaffolding.app.ui.workingorderlist.viewmodel.EntityListViewModel;
import de.velnenia.scaffolding.app.ui.workingorderlist.viewmodel.SubtitleOrigin;
import de.velnenia.scaffolding.app.ui.workingorderlist.viewmodel.SubtitleState;
import de.velnenia.scaffolding.app.ui.workingorderlist.viewmodel.WoFilterSortPrefs;
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity;
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.TabPermissions;
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.WorkingOrderListActionMode;
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.WorkingOrderListActivityKt;
import de.velnenia.scaffolding.app.utilities.BroadcastIntents;
import de.velnenia.scaffolding.app.utilities.ContentObserver_;
import de.velnenia.scaffolding.app.utilities.ProjectWoSyncBroadcastReceiver;
import de.velnenia.scaffolding.app.utilities.SoftKeyboardKt;
import de.velnenia.scaffolding.app.utilities.StateBar;
import de.velnenia.scaffolding.app.utilities.StateBarKt;
import de.velnenia.scaffolding.app.utilities.StateBarViews;
import de.velnenia.scaffolding.app.utilities.SyncKt;
import de.velnenia.scaffolding.app.utilities.extensions.ContextExKt;
import de.velnenia.scaffolding.app.utilities.extensions.FloatingActionsMenuExKt;
import de.velnenia.scaffolding.app.utilities.extensions.KoinJava;
import de.velnenia.scaffolding.app.utilities.extensions.ViewPagerExKt;
import de.velnenia.scaffolding.app.views.CustomSwipeViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;

import kotlin.Lazy;

import kotlinx.coroutines.Job;

import org.koin.android.compat.ViewModelCompat;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.androidx.scope.ScopeActivity;

public class WorkingOrderListActivity extends NavigationDrawerActivity implements ViewPager.OnPageChangeListener,
        RefreshActivity, StateBar {

    public static final String IntentSelectTab = "selectTab";
    public static final String IntentSelectProjectWo = "selectProjectWo";
    public static final String IntentForceSync = "forceSync";
    /**
     * Static, so all instances share it. onPause indexes it by the pager's current position, so
     * its entries are expected to follow the tab order.
     */
    public static List<TabPermissions> permissions = new ArrayList<>();
    public ContentObserver_ colorIndicatorObserver;
    public ContentObserver_ hoursObserver;
    public DrawerLayout drawerLayout;
    /**
     * Cancelled and reset to null in onPause, so it is only non-null between a resume and the next
     * pause.
     */
    @Nullable public Job syncVerifierJob;
    public CustomSwipeViewPager pager;
    public FloatingActionsMenu floatingActionMenu;
    public MenuItem sortType;
    public Menu menu;
    public MenuItem qrCode;
    public MenuItem toProject;
    public MenuItem toCustomer;
    @Nullable public SearchView searchView;
    public Toolbar toolbar;
    public SwipeRefreshLayout swipeLayout;
    public ImageButton refreshButton;
    public StateBarViews views;
    @Nullable public Fragment splitViewFragment;
    private final WorkingOrderListActionMode actionMode;
    public final MultiSelectController<BookableEntity> multiSelectController;
    /**
     * Filled only through addTabObserver.
     */
    public final List<Observer<List<TabPermissions>>> tabObservers;
    /**
     * Computed once at construction and passed to slideBackIntoView on every page change.
     */
    public final List<Permission> fabPerms;
    private FrameLayout interceptorLayout;

    /**
     * Both receivers hold this activity from construction. The first is registered in onResume and
     * removed in onPause. The second is registered in onStart and removed in onStop.
     */
    private BroadcastReceiver fullBroadcastListener = new FullBroadcastListener(this);
    private BroadcastReceiver projectWoSyncReceiver = new ProjectWoSyncBroadcastReceiver(this);

    public final HashMap<SubtitleOrigin, SubtitleState> originToSubtitle;
    public final Lazy<EntityListViewModel> viewModel;
    public final Lazy<ProjectRepository> projectRepo;
    public final Lazy<WorkingOrderRepository> woRepo;
    /**
     * viewModel, projectRepo and woRepo are Lazy, so nothing is resolved until getValue is called.
     * For example, the repositories are first resolved in onCreate's state bar setup.
     */
    public WorkingOrderListActivity() {
        // The action mode and the multi-select controller share one lifecycle with this activity.
        actionMode = new WorkingOrderListActionMode(this, () -> onActionModeDone());
        multiSelectController = new MultiSelectController<>(actionMode);
        tabObservers = new ArrayList<>();
        fabPerms = WOListFloatingActionMenu.INSTANCE.permission();
        originToSubtitle = new HashMap<>();

        // The view model is created with a fresh WoFilterSortPrefs as its parameter, supplied by
        // createFilterSortParams.
        viewModel = ViewModelCompat.viewModel(this, EntityListViewModel.class, null, null, () -> createFilterSortParams());
        projectRepo = KoinJava.inject(ProjectRepository.class, getScope());
        woRepo = KoinJava.inject(WorkingOrderRepository.class, getScope());
    }

    /**
     * Both "Project" and "WorkingOrder" must be present, since each defaults to -1. For example,
     * Project=5 without WorkingOrder gives workingOrderId -1, and nothing is selected.
     */
    private void selectBookableFromExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Long projectId = extras.getLong("Project", -1);
            Long workingOrderId = extras.getLong("WorkingOrder", -1);

            if (workingOrderId != -1 && projectId != -1) {
                WorkingOrderListActivityKt.selectBookable(this, projectId, workingOrderId);
            }
        }
    }

    /**
     * Returns Unit because the action mode takes it as a Kotlin function callback.
     */
    private kotlin.Unit onActionModeDone() {
        WorkingOrderListActivityKt.onActionModeFinished(this);
        return kotlin.Unit.INSTANCE;
    }

    private static ParametersHolder createFilterSortParams() {
        return ParametersHolderKt.parametersOf(new WoFilterSortPrefs());
    }

    /**
     * Called from every onResume, and balanced by the unregister in onPause.
     */
    private void registerLocalReceivers() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BroadcastIntents.SyncStarted);
        filter.addAction(BroadcastIntents.SyncFinished);
        filter.addAction(BroadcastIntents.UploadedPhotos);
        filter.addAction(BroadcastIntents.DocumentationUploadSuccess);
        filter.addAction(BroadcastIntents.UploadedMultipleEvents);
        filter.addAction(BroadcastIntents.UploadedSingleEvent);
        filter.addAction(BroadcastIntents.CheckExceededWorkTime);
        filter.addAction(BroadcastIntents.TokenRefreshFailed);
        filter.addAction(BroadcastIntents.PermissionsChanged);
        filter.addAction(BroadcastIntents.UpdateNotesAvailable);

        ContextExKt.registerLocalReceiver(this, fullBroadcastListener, filter);
    }

    /**
     * Registers only when the pref is set at onStart time. onStop unregisters it.
     */
    private void registerProjectWoSyncReceiver() {
        if (Prefs.Companion.getShouldObserveWoProjectSync()) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(BroadcastIntents.ProjectDownloadWorkerFinished);
            filter.addAction(BroadcastIntents.WoDownloadWorkerFinished);

            ContextExKt.registerLocalReceiver(this, projectWoSyncReceiver, filter);
        }
    }

    /**
     * Visibility is applied before the menu is wired to this activity.
     */
    private void setupFloatingActionMenu() {
        floatingActionMenu.setVisibility(WOListFloatingActionMenu.INSTANCE.getVisibility());
        WOListFloatingActionMenu.INSTANCE.setupMenu(floatingActionMenu, this);
    }

    /**
     * Any touch on the interceptor layout collapses an expanded floating action menu. The touch is
     * never consumed, so views beneath still receive it.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupTouchInterceptor() {
        FloatingActionMenuTouchListener listener = new FloatingActionMenuTouchListener();
        interceptorLayout.setOnTouchListener(listener);
    }

    /**
     * NEW_TASK together with CLEAR_TASK clears the current task, so the list becomes its root.
     * forceSync is read back in onCreate to trigger a full sync.
     */
    public static void start(Activity activity, Boolean forceSync) {
        Intent intent = new Intent(activity, WorkingOrderListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(IntentForceSync, forceSync);

        activity.startActivity(intent);
    }

    /**
     * Uses the current intent as well as stored state. It is called in onCreate after the pager is
     * found and again on every onResume.
     */
    void restoreLastWorkingOrderFilter() {
        TabPermissions lastWorkingOrderFilter = WorkingOrderListActivityKt.getSafeLastWorkingOrderFilter(this, getIntent());
        // set last state (start tab)
        pager.setCurrentItem(lastWorkingOrderFilter.toPositionByPermissions());
    }

    /**
     * init toolbar, floating action menu, pager and tabs
     */
    void initViews() {
        // Runs after restoreLastWorkingOrderFilter in onCreate and looks up the pager again before
        // giving it an adapter.
        toolbar = this.findViewById(R.id.toolbar);
        floatingActionMenu = this.findViewById(R.id.floatingActionMenu);
        interceptorLayout = this.findViewById(R.id.interceptor);

        this.setSupportActionBar(toolbar);
        WorkingOrderListActivityKt.setupToolbar(this);
        pager = this.findViewById(R.id.pager);
        pager.setAdapter(new OverviewAdapter(this, getSupportFragmentManager()));
        // With caching disabled, pages are not kept alive beyond what the adapter needs.
        ViewPagerExKt.disableCaching(pager);
        // This activity receives the page callbacks below, which hide the keyboard and slide the
        // floating action menu back in.
        pager.setOnPageChangeListener(this);
        // tabs are only shown if at least one list may be seen
        TabLayout tabLayout = this.findViewById(R.id.tabs);
        // Any one of the four permissions is enough to show the tab strip. Without all four, the
        // pager is still set up but has no visible tabs.
        if (PermissionsKt.can(Permission.wo_show_all) || PermissionsKt.can(Permission.wo_show_mine)
                || PermissionsKt.can(Permission.tab_internal) || PermissionsKt.can(Permission.tab_projects)) {
            tabLayout.setupWithViewPager(pager);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
    }

    public void addTabObserver(Observer<List<TabPermissions>> observer) {
        tabObservers.add(observer);
    }

    /**
     * Requires that onCreateOptionsMenu has already stored the menu and that the abRefresh item
     * has no action view. Otherwise startRefreshAnimation does nothing.
     */
    public boolean canStartAnimation() {
        return this.menu != null && this.menu.findItem(R.id.abRefresh).getActionView() == null;
    }

    @Override
    public void clickedBookable(@NotNull BookableEntity entity) {
        // Passes false as the third argument. Other callers of the helper may pass true.
        WorkingOrderListActivityKt.clickedBookable(this, entity, false);
    }

    @Override
    public void clickedTeamComposer() {
        de.velnenia.scaffolding.app.utilities.StateBarKt.displayTeamInfoDialog(this);
    }

    @NotNull
    @Override
    public ScopeActivity getActivity_() {
        // setActivity_ ignores its argument, so this getter always returns this activity.
        return this;
    }

    @NotNull
    @Override
    public LifecycleCoroutineScope getCoroutineScope() {
        return WorkingOrderListActivityKt.getScope(this);
    }

    @NotNull
    @Override
    public StateBarViews getViews() {
        return views;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        WorkingOrderListActivityKt.onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * Back first closes the drawer, then an open search, then an expanded floating action menu,
     * and only otherwise goes to super. For example, with search open and the menu expanded, the
     * first press clears the search, the second collapses the menu and the third leaves. If the
     * options menu has not created searchView yet, only the floating action menu is checked.
     */
    @Override
    public void onBackPressed() {
        boolean callSuper = true;
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            // close drawer
            drawerLayout.closeDrawers();
            callSuper = false;
        } else if (searchView == null) {
            if (floatingActionMenu.isExpanded()) {
                floatingActionMenu.collapse();
                callSuper = false;
            }
        } else if (!searchView.isIconified()) {
            // restore state, close searchview
            searchView.setQuery("", false);
            searchView.clearFocus();
            searchView.setIconified(true);
            callSuper = false;
        } else if (floatingActionMenu.isExpanded()) {
            // hide floating action menu if expanded
            floatingActionMenu.collapse();
            callSuper = false;
        }
        // default behaviour
        if (callSuper) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Prefs.Companion prefs = Prefs.Companion;

        // Are we logged in?
        if (prefs.getPrincipal().isEmpty()) {
            // finish keeps this activity out of the back stack once the other screen starts.
            MainActivityKt.startAs(this, ActivityState.LandingPageState.INSTANCE);
            finish();
        } else if (!prefs.getLoginVerified()) {
            // start login activity if the login is not verified
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else {

            // Tab permissions are set up before any tab position is computed further down.
            WorkingOrderListActivityKt.setupTabPermissions(this);
            ProjectWo singleModeProject = prefs.getSingleModeWorkingOrder();

            // only setup the views if we do not start single mode
            if (singleModeProject == null) {
                // The split-view setting picks between the large and the normal layout. The same
                // pref later decides the menu and the state bar elevation.
                if (PrefsKt.isSplitViewEnabledInPrefs(this)) {
                    setContentView(R.layout.activity_workorder_list_large);
                } else {
                    setContentView(R.layout.activity_workorder_list);
                }

                drawerLayout = this.findViewById(R.id.drawerLayout);

                pager = this.findViewById(R.id.pager);
                // enable swiping on the pager
                pager.setSwipeEnabled(true);

                swipeLayout = this.findViewById(R.id.swipeLayout);
            }

            // The action bar is set in both modes. In list mode initViews sets it again on the
            // same toolbar id.
            this.setSupportActionBar(findViewById(R.id.toolbar));

            if (getIntent().getBooleanExtra(IntentForceSync, false)) {
                // Triggers a full sync when the activity was started with forceSync true, as start
                // does.
                SyncKt.sync(this, SyncAdapter.SyncType.All, true, null);
            }

            // only init these things if we do not start single mode
            if (singleModeProject == null) {

                // The pager was already found above, so the stored tab can be selected before
                // initViews attaches the adapter.
                restoreLastWorkingOrderFilter();

                initViews();
                setupFloatingActionMenu();
                setupNavigationView(pager);
                setupTouchInterceptor();
                // views is read just below, so it must have been assigned through setViews by this
                // point.
                StateBarKt.setupStateBar(this, null, projectRepo.getValue(), woRepo.getValue());
                WorkingOrderListActivityKt.setupSwipeToRefresh(this);
                // raise the state bar in split view
                if (PrefsKt.isSplitViewEnabledInPrefs(this)) {
                    views.getStateBar().setElevation(10);
                }

                // Runs last, once the pager and state bar exist, so a project and working order
                // passed in extras can be selected.
                selectBookableFromExtras();
            } else {
                WorkingOrderListActivityKt.launchSingleModeProject(this, singleModeProject);
            }

            WorkingOrderListActivityKt.launchHelp(this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        boolean isVisible = super.onCreateOptionsMenu(menu);
        boolean splitViewEnabled = PrefsKt.isSplitViewEnabledInPrefs(this);
        // split view uses a different menu
        getMenuInflater().inflate(splitViewEnabled ? R.menu.working_order_list_large :
                R.menu.working_order_list, menu);
        // Stored for canStartAnimation, which returns false until this runs.
        this.menu = menu;

        searchView =
                (SearchView) menu.findItem(R.id.search).getActionView();
        qrCode = menu.findItem(R.id.qrCode);
        sortType = menu.findItem(R.id.sortType);

        TabPermissions lastWorkingOrderFilter = WorkingOrderListActivityKt.getSafeLastWorkingOrderFilter(this, getIntent());
        // The project and customer items exist only in the split-view menu and start hidden.
        // Outside split view toProject and toCustomer stay unassigned.
        if (splitViewEnabled) {
            toProject = menu.findItem(R.id.toProject);
            toProject.setVisible(false);
            toCustomer = menu.findItem(R.id.toCustomer);
            toCustomer.setVisible(false);
        }

        // Fails fast with a NullPointerException if the search item has no SearchView, before the
        // helpers below use it.
        Objects.requireNonNull(searchView, "SearchView should not be null!");

        WorkingOrderListActivityKt.updateToolbarTitle(this, lastWorkingOrderFilter);
        WorkingOrderListActivityKt.setupSearchView(this);
        WorkingOrderListActivityKt.displayQrCodeMenuItem(this);
        // update sorting and filtering button
        WorkingOrderListActivityKt.updateFilterSortMenuItem(this);

        return isVisible;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // Compares the current page with each tab's position under the present permissions.
            // For example, if the pager is on the internal projects position, isProjectTab is true
            // and isQuotationTab is false.
            case R.id.sortType: {
                // fetch tab indexes used for sort button, if selected project/quotation tabs
                int projectTab = TabPermissions.externalProjects.toPositionByPermissions();
                int projectInternalTab = TabPermissions.internalProjects.toPositionByPermissions();
                int quotationPosition = TabPermissions.quotation_request.toPositionByPermissions();
                boolean isProjectTab = pager.getCurrentItem() == projectTab ||
                                       pager.getCurrentItem() == projectInternalTab;
                boolean isQuotationTab = pager.getCurrentItem() == quotationPosition;
                WorkingOrderListActivityKt.showFilterSortDialog(this, findViewById(id), isProjectTab
                        , isQuotationTab);
                return true;
            }
            // sync with server
            case R.id.abRefresh: {
                WorkingOrderListActivityKt.startSync(this);
                return true;
            }
            case R.id.qrCode:
                WorkingOrderListActivityKt.onQrCodeIconClicked(this);
                return true;
            case R.id.toProject:
                // in split view we can push the project detail page into detail view
                WorkingOrderListActivityKt.openProjectInSplitView(this);
                return true;
            case R.id.toCustomer:
                // in split view we can push the customer detail page into detail view
                WorkingOrderListActivityKt.openCustomerFromSplitView(this);
                return true;
            // The home button opens the drawer from the start edge, the same edge onBackPressed
            // closes.
            case android.R.id.home:
                drawerLayout.openDrawer(Gravity.START);
                return true;
        }

        // Any item not handled above goes to the parent, which may handle navigation items.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // abstract override
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // abstract override
    }

    @Override
    public void onPageSelected(int position) {

        // dismiss the keyboard if switching tabs
        SoftKeyboardKt.hideSoftKeyboard(this);

        // Slides the floating action menu back into view, using the permissions computed in the
        // constructor.
        FloatingActionsMenuExKt.slideBackIntoView(floatingActionMenu, fabPerms);

        WorkingOrderListActivityKt.onPageSelectedWrapper(this, position);
    }

    /**
     * The observer and broadcast receiver are unregistered first, so no updates arrive while the
     * state is saved.
     */
    @Override
    protected void onPause() {
        WorkingOrderListActivityKt.unregisterObserver(this);
        // stop listening for received broadcasts
        ContextExKt.unregisterLocalReceiver(this, this.fullBroadcastListener);

        Prefs.Companion prefs = Prefs.Companion;
        ProjectWo workingOrderAssignment = prefs.getSingleModeWorkingOrder();

        if (syncVerifierJob != null) {
            // After cancelling, the field is cleared so a later pause does not cancel the same job
            // again.
            syncVerifierJob.cancel(new CancellationException());
            syncVerifierJob = null;
        }

        if (workingOrderAssignment == null) {
            // only save filter if not in single mode

            int selectedTab = pager.getCurrentItem();
            // The tab is stored as a permission rather than as an index, so positions that shift
            // with other permissions still restore the same list. For example, with tabs [A, B, C]
            // and the pager at 1, B is saved. An empty list saves nothing.
            if (permissions.size() > 0) {
                // save last selected tab by using selected Permission instead of selected position
                prefs.setLastWorkingOrderFilter(permissions.get(selectedTab));
            }

            // remove possible filter
            getIntent().removeExtra(IntentSelectTab);
        }

        super.onPause();
    }

    /**
     * In split view, this reloads the detail pane for the last filter. A quotation request is
     * reloaded only if one was last selected, which is stored as a value other than -1.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean isReady = super.onPrepareOptionsMenu(menu);

        TabPermissions lastWorkingOrderFilter = WorkingOrderListActivityKt.getSafeLastWorkingOrderFilter(this, getIntent());
        if (PrefsKt.isSplitViewEnabledInPrefs(this)) {
            // When the intent already selects a working order, only a last quotation request is
            // reloaded. Otherwise the last quotation request or the last bookable is loaded,
            // depending on the filter.
            if (WorkingOrderListActivityKt.selectedWorkingOrderFromIntent(this)) {
                if (lastWorkingOrderFilter == TabPermissions.quotation_request && Prefs.Companion.getLastSelectedQuotationRequestInList() !=
                                                                             -1) {
                    WorkingOrderListActivityKt.loadLastQuotationRequest(this);
                }
            } else {
                if (lastWorkingOrderFilter == TabPermissions.quotation_request) {
                    WorkingOrderListActivityKt.loadLastQuotationRequest(this);
                } else {
                    WorkingOrderListActivityKt.loadLastBookable(this);
                }
            }
        }

        // while sync is running display refresh animation in toolbar
        if (Prefs.Companion.getSyncing()) {
            // The menu exists by now, so the animation can be attached to the refresh item.
            WorkingOrderListActivityKt.injectSyncAnimation(this);
        }

        return isReady;
    }

    /**
     * Every registration here has a matching removal in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // receiving broadcasts by other components
        registerLocalReceivers();

        WorkingOrderListActivityKt.registerObserver(this);
        WorkingOrderListControlKt.launchSyncVerifierThread(this);

        // only restore filter if not in single mode
        if (Prefs.Companion.getSingleModeWorkingOrder() == null) {
            restoreLastWorkingOrderFilter();
            de.velnenia.scaffolding.app.utilities.StateBarKt.validateDayStartedViews(this, null);

            WorkingOrderListActivityKt.setIsEnabledSwipeLayout(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Paired with onStop, so sync-finished broadcasts arrive even while the activity is
        // visible but paused.
        registerProjectWoSyncReceiver();
    }

    @Override
    protected void onStop() {
        super.onStop();

        ContextExKt.unregisterLocalReceiver(this, projectWoSyncReceiver);
    }

    /**
     * Intentionally empty. getActivity_ always returns this activity.
     */
    @Override
    public void setActivity_(@NotNull ScopeActivity activity) {

    }

    @Override
    public void setViews(@NotNull StateBarViews stateBarViews) {
        // Assigned by the state bar setup and returned by getViews.
        views = stateBarViews;
    }

    @Override
    public void startRefreshAnimation() {
        // Guarded so the animation is not injected before the menu exists or while the refresh
        // item already has an action view.
        if (canStartAnimation()) {
            WorkingOrderListActivityKt.injectSyncAnimation(this);
        }
    }

    @Override
    public void stopRefreshAnimation() {
        WorkingOrderListActivityKt.stopRefreshAnimationWrapper(this);
    }

    /**
     * An inner class so it can reach floatingActionMenu of the enclosing activity.
     */
    private class FloatingActionMenuTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (floatingActionMenu.isExpanded()) {
                floatingActionMenu.collapse();
            }

            // do not consume the touch event
            return false;
        }

    }
}
