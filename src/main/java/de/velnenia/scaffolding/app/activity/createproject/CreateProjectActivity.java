/*
 * The project being built lives in projectParameters, and every edit replaces it with the result
 * of a with-call. The pager's pages provide the form, the working order details and the photos.
 * Field taps open input, date or state dialogs whose answers come back through onInput or the
 * picker callbacks and are echoed into createProjectView; address edits also geocode on a
 * background thread to move the map. Most of the work is done by CreateProjectControlKt functions
 * that receive this activity, so the public fields are the state the two share. createProjectView
 * is set by the pager adapter when it builds the form page, so the form callbacks rely on that
 * page existing.
 */
package de.velnenia.scaffolding.app.activity.createproject;

import android.app.DatePickerDialog;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;

import de.velnenia.scaffolding.R;
import de.velnenia.scaffolding.app.activity.createproject.interfaces.Control;
import de.velnenia.scaffolding.app.activity.createproject.interfaces.CreateProjectView;
import de.velnenia.scaffolding.app.activity.createworkingorder.interfaces.DetailsCommunicator;
import de.velnenia.scaffolding.app.activity.manageworkingorders.PickWorkingOrderDetailsFragment;
import de.velnenia.scaffolding.app.activity.photos.PlainPhotoActivity;
import de.velnenia.scaffolding.app.controller.createproject.CreateProjectControlKt;
import de.velnenia.scaffolding.app.controller.customer.CreateEditCustomerControlKt;
import de.velnenia.scaffolding.app.database.CustomerEntry;
import de.velnenia.scaffolding.app.database.PartnerRelationEntry;
import de.velnenia.scaffolding.app.database.ProjectEntry;
import de.velnenia.scaffolding.app.features.label.LabelRepository;
import de.velnenia.scaffolding.app.ui.photos.MemoryPhotoFragment;
import de.velnenia.scaffolding.app.utilities.DateKt;
import de.velnenia.scaffolding.app.utilities.DisplayOption;
import de.velnenia.scaffolding.app.utilities.Optional;
import de.velnenia.scaffolding.app.utilities.dialogs.InputDialog;
import de.velnenia.scaffolding.databinding.ActivityCreateProjectBinding;

import org.joda.time.DateTime;
import org.koin.java.KoinJavaComponent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.realm.Realm;
import kotlin.Lazy;
import timber.log.Timber;

/**
 * Creates a project for a customer (preselected with the extra "knr", otherwise picked from the
 * downloaded customers), optionally with a working order and photos. The result carries the new
 * project's "id", "name" and "customerName".
 */
public class CreateProjectActivity extends PlainPhotoActivity implements Control, DetailsCommunicator {

    /**
     * Koin resolves the repository on the first getValue, not when the activity is created.
     */
    public final Lazy<LabelRepository> labelRepo = KoinJavaComponent.inject(LabelRepository.class);
    public CustomerEntry preselectedCustomer;
    /**
     * Stays empty when a customer is preselected, because no customer list is downloaded in that
     * case.
     */
    public List<CustomerEntry> customers = Collections.emptyList();
    /**
     * Never changed in place here; each edit assigns back the result of a with-call.
     */
    public ProjectParameters projectParameters = new ProjectParameters();
    /**
     * This field and the page handles below are set by CreateProjectPagerAdapter while it builds
     * or restores the pages, and stay null until then.
     */
    public CreateProjectFragment createProjectFragment;
    public CreateProjectView createProjectView;
    public PickWorkingOrderDetailsFragment detailFragment;
    public MemoryPhotoFragment photoFragment;
    public ViewPager viewPager;
    public boolean couldFetchLocation = false;
    public boolean cancelledRequest = false;
    /**
     * Starts empty and is replaced as a whole by selectedContactPersons.
     */
    private List<PartnerRelationEntry> contactPersons = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCreateProjectBinding binding = ActivityCreateProjectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            // The up button and the title below require a theme that provides an action bar.
            throw new RuntimeException("ActionBar is required for CreateProjectActivity!");
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.createProject);

        // The customer number arrives as an int and is widened to long for the lookup; -1 means
        // none was given.
        int knr = getIntent().getIntExtra("knr", -1);
        if (knr != -1) {
            // try-with-resources closes the Realm instance after the lookup.
            try (Realm realm = Realm.getDefaultInstance()) {
                // Stays null when no stored customer has that number, which leads to the customer
                // download below.
                preselectedCustomer = CustomerEntry.Companion.fetchByKnr((long) knr, realm);
            }
        }

        viewPager = binding.viewPager;
        // All pages stay alive, since posting reads the form, the details and the photos.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new CreateProjectPagerAdapter(this, getSupportFragmentManager()));
        binding.tabs.setupWithViewPager(viewPager);
        // The listener is attached after the adapter, so the pager already has its pages.
        CreateProjectControlKt.setupOnPageChangeListener(this);

        // A preselected customer needs no customer list.
        if (preselectedCustomer == null) {
            CreateProjectControlKt.downloadCustomers(this, null);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.done, Menu.NONE, R.string.createProject)
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // Up closes the screen without setting a result.
            finish();
            return true;
        } else if (itemId == R.id.done) {
            // Validation and posting, including the result with id, name and customerName, happen
            // in the control function.
            CreateProjectControlKt.validateAndPostProjectCreation(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void clickedCustomer(CustomerEntry customer) {
        // The customer's address is taken over at once; the project list only adds a choice of
        // other addresses.
        CreateProjectControlKt.inheritAddressFromCustomer(this, customer);
        // The customer's projects of this and last year are offered as address templates.
        new Thread(() -> {
            // The download runs on a plain thread to keep it off the main thread, and the dialog
            // is built back on the UI thread.
            List<ProjectEntry> projects = CreateProjectControlKt.downloadProjects(this, customer.getKnr());
            runOnUiThread(() -> showProjectAddresses(customer, projects));
        }).start();
    }

    private void showProjectAddresses(CustomerEntry customer, List<ProjectEntry> projects) {
        // Nothing is shown when no projects came back or the activity is already finishing when
        // the download returns, so no dialog opens over a closing screen.
        if (projects.isEmpty() || isFinishing()) return;
        // The address list stays index-aligned with projects, and both are passed side by side to
        // setupRecyclerView.
        List<String> addresses = new ArrayList<>(projects.size());
        for (ProjectEntry project : projects) {
            addresses.add(project.getAddress());
        }
        RecyclerView recyclerView = new RecyclerView(this);
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(R.string.address)
                .customView(recyclerView, false)
                .negativeText(R.string.cancel)
                .build();
        CreateProjectControlKt.setupRecyclerView(this, recyclerView, customer, addresses, projects, dialog);
        dialog.show();
    }

    @Override
    public void clickedField(CreateProjectFragment.Field field) {
        // Text fields capitalise the first letter of each sentence; Info adds multi-line input
        // below.
        int textInputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
        switch (field) {
            case Name:
                // Name is prefilled from the form's current text, while the other fields are
                // prefilled from projectParameters.
                CreateProjectControlKt.setupInputDialog(this, field, textInputType, createProjectView.getTextViewName(), InputDialog.NO_LIMIT, R.string.projectName, false);
                break;
            case Street:
                CreateProjectControlKt.setupInputDialog(this, field, textInputType, projectParameters.getStreet(), InputDialog.NO_LIMIT, R.string.street, false);
                break;
            case PostalCode:
                // Postal codes get a number keyboard.
                CreateProjectControlKt.setupInputDialog(this, field, InputType.TYPE_CLASS_NUMBER, projectParameters.getPostalCode(), InputDialog.NO_LIMIT, R.string.postalCode, false);
                break;
            case City:
                CreateProjectControlKt.setupInputDialog(this, field, textInputType, projectParameters.getCity(), InputDialog.NO_LIMIT, R.string.city, false);
                break;
            case Info:
                CreateProjectControlKt.setupInputDialog(this, field, textInputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE, projectParameters.getInfo(), InputDialog.NO_LIMIT, R.string.info, true);
                break;
            case Start: {
                // DatePickerDialog counts months from 0 and Joda-Time from 1, hence the -1 here
                // and the +1 in the callback. For example, 15 March is shown as month 2, comes
                // back as 2 and is stored as month 3.
                DateTime start = projectParameters.getStartDate();
                new DatePickerDialog(this, (view, year, month, day) -> {
                    // The start date is stored at midnight of the picked day.
                    projectParameters = projectParameters.withStartDate(new DateTime(year, month + 1, day, 0, 0));
                    showStartDate();
                }, start.getYear(), start.getMonthOfYear() - 1, start.getDayOfMonth()).show();
                break;
            }
            case State: {
                // The dialog lists the names in State.values() order, so which indexes straight
                // back into states.
                ProjectEntry.State[] states = ProjectEntry.State.values();
                List<String> names = new ArrayList<>(states.length);
                for (ProjectEntry.State state : states) {
                    names.add(state.asString());
                }
                new MaterialDialog.Builder(this)
                        .items(names)
                        .itemsCallback((dialog, view, which, name) -> {
                            projectParameters = projectParameters.withState(states[which]);
                            createProjectView.setText(CreateProjectFragment.Field.State, name.toString());
                        })
                        .show();
                break;
            }
            // Other fields open no dialog here.
            default:
                break;
        }
    }

    /** Takes the text entered for [field]; the project name is read from the form when posting. */
    public void onInput(String input, CreateProjectFragment.Field field) {
        // Name falls through to default: it is only echoed into the form below.
        switch (field) {
            case Street:
                projectParameters = projectParameters.withStreet(input);
                break;
            case PostalCode:
                projectParameters = projectParameters.withPostalCode(input);
                break;
            case City:
                projectParameters = projectParameters.withCity(input);
                break;
            case Info:
                projectParameters = projectParameters.withInfo(input);
                break;
            default:
                break;
        }
        createProjectView.setText(field, input);
        // Only address fields re-geocode. The query joins street, postal code and city with
        // spaces, so "Main St 1", "12345" and "Berlin" give "Main St 1 12345 Berlin"; trim removes
        // only the outer spaces.
        if (field == CreateProjectFragment.Field.Street || field == CreateProjectFragment.Field.PostalCode
                || field == CreateProjectFragment.Field.City) {
            String address = projectParameters.getStreet() + " " + projectParameters.getPostalCode() + " " + projectParameters.getCity();
            toGoogleMapsAddress(projectParameters.getCity(), address.trim());
        }
    }

    /**
     * Hides the keyboard again when an input dialog's window closes; a null window is ignored.
     */
    public void onDismissed(Window window) {
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    @Override
    public void clickedSetCurrentLocation() {
        CreateProjectControlKt.setAddressToCurrentLocationWithConfirmation(this);
    }

    @Override
    public void createProjectViewReady() {
        // Runs when the form page is ready. It fills state and start date from projectParameters,
        // hands over the customers if the download has already filled the list, and applies a
        // preselected customer's address.
        createProjectView.setText(CreateProjectFragment.Field.State, projectParameters.getState().asString());
        showStartDate();
        if (!customers.isEmpty()) {
            createProjectView.initializeCustomers(customers);
        }
        if (preselectedCustomer != null) {
            CreateProjectControlKt.inheritAddressFromCustomer(this, preselectedCustomer);
        }
    }

    private void showStartDate() {
        // The date is shown in the ReportDay display format.
        createProjectView.setText(CreateProjectFragment.Field.Start, DateKt.convert(projectParameters.getStartDate(), DisplayOption.ReportDay));
    }

    @Override
    public void requestedCustomerCreate(String customerName) {
        CreateProjectControlKt.showCustomerCreateDialog(this, customerName);
    }

    @Override
    public List<PartnerRelationEntry> getContactPersons() {
        // Returns the held list itself, not a copy.
        return contactPersons;
    }

    @Override
    public void selectedContactPersons(List<PartnerRelationEntry> contactPersons) {
        // Keeps the caller's list by reference.
        this.contactPersons = contactPersons;
    }

    @Override
    public void selectedLabels(List<Long> labelIds) {
        projectParameters = projectParameters.withLabelIds(labelIds);
    }

    /** The downloaded customer whose display name is [name], if any. */
    public Optional<CustomerEntry> fetchCustomer(String name) {
        // Linear search by exact, case-sensitive display name; the first match wins when names
        // repeat.
        for (CustomerEntry customer : customers) {
            if (customer.getDisplayName().equals(name)) {
                return Optional.of(customer);
            }
        }
        return Optional.empty();
    }

    /**
     * Shows [address] on the map; when it cannot be found, the [city] is shown less zoomed in.
     */
    public void toGoogleMapsAddress(String city, String address) {
        // Geocoder lookups block, so each call runs on its own plain thread and only the map
        // update goes back to the UI thread.
        new Thread(() -> {
            Geocoder geocoder = new Geocoder(this);
            try {
                // Only the best match is requested.
                List<Address> found = geocoder.getFromLocationName(address, 1);
                // Records whether the full address matched; the map zooms in only then. The
                // variable is fixed before the lambda below captures it.
                boolean zoomedIn = found != null && !found.isEmpty();
                // Falls back to the city alone when the full address finds nothing; an empty city
                // skips the second lookup.
                if (!zoomedIn && !TextUtils.isEmpty(city)) {
                    found = geocoder.getFromLocationName(city, 1);
                }
                // When neither lookup finds anything, the map stays where it was.
                if (found == null || found.isEmpty()) return;
                Address location = found.get(0);
                runOnUiThread(() -> createProjectView.setMapPosition(location.getLatitude(), location.getLongitude(), zoomedIn));
            } catch (IOException e) {
                // A geocoder failure, such as having no network, is only logged.
                Timber.w(e);
            }
        }).start();
    }

    /** Fills street, postal code and city from an address line such as "Main St 1, 12345 Berlin, Germany". */
    public void processGoogleAddressString(String addressString) {
        // A null address line is ignored.
        if (addressString == null) return;
        de.velnenia.scaffolding.app.controller.customer.Address address =
                CreateEditCustomerControlKt.processGoogleAddressString(addressString);
        // A line the parser cannot split gives null and leaves all three fields unchanged.
        if (address == null) return;
        // All three fields are taken from the parsed address together, then echoed into the form.
        projectParameters = projectParameters.withStreet(address.getStreet())
                .withPostalCode(address.getPostalCode())
                .withCity(address.getCity());
        createProjectView.setText(CreateProjectFragment.Field.Street, address.getStreet());
        createProjectView.setText(CreateProjectFragment.Field.PostalCode, address.getPostalCode());
        createProjectView.setText(CreateProjectFragment.Field.City, address.getCity());
    }

    @Override
    public List<String> oldShortTexts() {
        // A new project has no earlier texts to offer, so both lists are empty.
        return Collections.emptyList();
    }

    @Override
    public List<String> oldLongTexts() {
        return Collections.emptyList();
    }
}
