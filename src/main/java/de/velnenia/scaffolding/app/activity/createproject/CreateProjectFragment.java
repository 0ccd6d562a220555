/*
 * Fragment that shows the create-project form: a customer autocomplete, eight summary text fields,
 * a map with a position circle and a current-location button. The host activity acts as both
 * CreateProjectActivity and Control. User clicks and editor actions go to Control, which answers
 * through the CreateProjectView methods to set texts, move the map and toggle location fetching.
 * Calls run in a fixed order: onAttach stores the activity and control, and onCreateView builds
 * the listeners and the binding. onViewCreated then runs setupViews, which fills summaryViews and
 * reports ready, before setupListeners. The binding is null after onDestroyView, so view methods
 * only work between these points.
 */
package de.velnenia.scaffolding.app.activity.createproject;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;

import de.velnenia.scaffolding.R;
import de.velnenia.scaffolding.app.activity.createproject.interfaces.Control;
import de.velnenia.scaffolding.app.activity.createproject.interfaces.CreateProjectView;
import de.velnenia.scaffolding.app.controller.createproject.CreateProjectControlKt;
import de.velnenia.scaffolding.app.database.CustomerEntry;
import de.velnenia.scaffolding.app.ui.createworkingorder.ChooseCustomerAdapter;
import de.velnenia.scaffolding.app.utilities.SoftKeyboardKt;
import de.velnenia.scaffolding.app.utilities.ToastKt;
import de.velnenia.scaffolding.app.utilities.ToastShortDuration;
import de.velnenia.scaffolding.app.utilities.ViewKt;
import de.velnenia.scaffolding.databinding.FragmentCreateProjectBinding;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CreateProjectFragment extends Fragment implements CreateProjectView, OnMapReadyCallback {

    /**
     * Set in onCreateView and cleared to null in onDestroyView; every method that reads it assumes
     * a live view.
     */
    public FragmentCreateProjectBinding binding;
    /**
     * Circle drawn by the last successful setMapPosition call; removed before a new one is drawn
     * so at most one shows.
     */
    private Circle circle;
    /**
     * Null until onMapReady delivers the map, which happens asynchronously after setupViews adds
     * the map fragment.
     */
    private GoogleMap googleMap;
    public Control control;
    public CreateProjectActivity activity;

    private TextViewOnClickListener textViewListener;
    private ImageViewOnClickListener imageViewListener;
    private EditorActionListener editorListener;
    /**
     * Indexed by Field.ordinal(); the length 8 matches the eight Field constants, and
     * initSummaryViews fills every slot, so setText and resetText need setupViews to have run
     * first.
     */
    private TextView[] summaryViews = new TextView[8];

    private void showCustomerDropDown(View view) {
        binding.autoCompleteTextViewCustomer.showDropDown();
    }

    /**
     * Matches by the text now in the field rather than by the clicked index: the first customer
     * whose display name equals it goes to Control, and if none match nothing is sent.
     */
    private void onCustomerSelected(List<CustomerEntry> customers, AdapterView<?> adapterView,
                                    View view, int index, long id) {
        SoftKeyboardKt.hideSoftKeyboard(binding.autoCompleteTextViewCustomer);
        for (CustomerEntry customer : customers) {
            String displayName = binding.autoCompleteTextViewCustomer.getText().toString();
            if (customer.getDisplayName().equals(displayName)) {
                control.clickedCustomer(customer);
                break;
            }
        }
    }

    /**
     * Caps zoom at 17.5, the same level setMapPosition uses when zoomed in; for example a zoom of
     * 19 animates back to 17.5, while 17.5 itself is left alone.
     */
    private void limitZoom(CameraPosition cameraPosition) {
        float maxZoom = 17.5f;
        if (cameraPosition.zoom > maxZoom) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(maxZoom);
            googleMap.animateCamera(cameraUpdate);
        }
    }

    /**
     * Returns false, reporting the long click as not consumed.
     */
    private boolean onCurrentLocationLongClick(View view) {
        ToastKt.displayToast(activity, R.string.currentLocation, new ToastShortDuration(), false);
        return false;
    }

    private void setEditorListener(EditorActionListener listener) {
        binding.autoCompleteTextViewCustomer.setOnEditorActionListener(listener);
    }

    private void setCurrentLocationListener(ImageViewOnClickListener listener) {
        binding.imageButtonCurrentLocation.setOnClickListener(listener);
        binding.imageButtonCurrentLocation.setOnLongClickListener((View view) -> onCurrentLocationLongClick(view));
    }

    /**
     * Uses the three listener fields, so it must run after onCreateView has created them; the
     * Kotlin helpers receive this fragment to wire contact person, color code, frame contract row
     * and labels.
     */
    private void setupListeners() {
        setFieldClickListeners(textViewListener);
        setCurrentLocationListener(imageViewListener);
        setEditorListener(editorListener);
        CreateProjectControlKt.setupContactPersonOnClick(this);
        CreateProjectControlKt.setUpColorCodeOnClick(this);
        CreateProjectControlKt.setUpOnFrameContractRowListener(this);
        CreateProjectControlKt.setUpLabelsOnClick(this);
    }

    /**
     * One shared listener serves all these views and tells them apart by view id.
     */
    private void setFieldClickListeners(TextViewOnClickListener listener) {
        binding.city.setOnClickListener(listener);
        binding.street.setOnClickListener(listener);
        binding.date.setOnClickListener(listener);
        binding.postalCode.setOnClickListener(listener);
        binding.state.setOnClickListener(listener);
        binding.contactPerson.setOnClickListener(listener);
        binding.projectName.setOnClickListener(listener);
        binding.projectInfo.setOnClickListener(listener);
    }

    /**
     * Info and ColorCode map to body views rather than summary views; every Field constant gets a
     * slot.
     */
    private void initSummaryViews() {
        summaryViews[Field.Name.ordinal()] = binding.textViewProjectNameSummary;
        summaryViews[Field.Start.ordinal()] = binding.textViewProjectDateSummary;
        summaryViews[Field.State.ordinal()] = binding.textViewProjectStateSummary;
        summaryViews[Field.Street.ordinal()] = binding.textViewProjectStreetSummary;
        summaryViews[Field.PostalCode.ordinal()] = binding.textViewPostalCodeSummary;
        summaryViews[Field.City.ordinal()] = binding.textViewCitySummary;
        summaryViews[Field.Info.ordinal()] = binding.projectInfoBody;
        summaryViews[Field.ColorCode.ordinal()] = binding.colorCodeBody;
    }

    /**
     * Returns whether the action counted as a return, so the event is consumed only then; on a
     * return the current text is sent to Control as the name of a new customer.
     */
    protected boolean actionOnCustomerName(int actionId, KeyEvent event) {
        boolean isReturn = ViewKt.isEventReturn(actionId, event);
        if (isReturn) {
            String customerName = binding.autoCompleteTextViewCustomer.getText().toString();
            control.requestedCustomerCreate(customerName);
        }
        return isReturn;
    }

    protected void clickedCity() {
        control.clickedField(Field.City);
    }

    protected void clickedFrom() {
        control.clickedField(Field.Start);
    }

    protected void clickedInfo() {
        control.clickedField(Field.Info);
    }

    protected void clickedName() {
        control.clickedField(Field.Name);
    }

    protected void clickedPostalCode() {
        control.clickedField(Field.PostalCode);
    }

    protected void clickedSetCurrentLocation() {
        control.clickedSetCurrentLocation();
    }

    protected void clickedState() {
        control.clickedField(Field.State);
    }

    protected void clickedStreet() {
        control.clickedField(Field.Street);
    }

    /**
     * Reverses startLocationFetching: hides the progress bar, shows the button again and
     * re-enables the three address fields.
     */
    @Override
    public void endLocationFetching() {
        binding.progressBar.setVisibility(View.GONE);
        binding.imageButtonCurrentLocation.setVisibility(View.VISIBLE);
        binding.textViewProjectStreetSummary.setEnabled(true);
        binding.textViewPostalCodeSummary.setEnabled(true);
        binding.textViewCitySummary.setEnabled(true);
    }

    @Override
    public String getCustomerName() {
        return binding.autoCompleteTextViewCustomer.getText().toString();
    }

    @Override
    public String getTextViewName() {
        return binding.textViewProjectNameSummary.getText().toString();
    }

    @Override
    public void hideOwnLocationButton() {
        binding.imageButtonCurrentLocation.setVisibility(View.GONE);
    }

    /**
     * A click on the field opens the drop-down through showCustomerDropDown without waiting for
     * typing, and the item listener captures this same list so onCustomerSelected searches the
     * entries the adapter was built from.
     */
    @Override
    public void initializeCustomers(List<CustomerEntry> customers) {
        ChooseCustomerAdapter adapter = new ChooseCustomerAdapter(activity, customers);
        binding.autoCompleteTextViewCustomer.setHorizontallyScrolling(false);
        binding.autoCompleteTextViewCustomer.setMaxLines(Integer.MAX_VALUE);
        binding.autoCompleteTextViewCustomer.setAdapter(adapter);
        binding.autoCompleteTextViewCustomer.setThreshold(0);
        binding.autoCompleteTextViewCustomer.setOnClickListener(view -> showCustomerDropDown(view));
        binding.autoCompleteTextViewCustomer.setOnItemClickListener((adapterView, view, index, id) -> {
            onCustomerSelected(customers, adapterView, view, index, id);
        });
    }

    /**
     * A host that is not a CreateProjectActivity implementing Control fails here with a
     * ClassCastException.
     */
    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        this.activity = (CreateProjectActivity) context;
        this.control = (Control) context;
        // A page restored after a recreation skips the adapter's getItem, so the activity's
        // handles to it are set here, before the view reports ready.
        activity.createProjectFragment = this;
        activity.createProjectView = this;
    }

    /**
     * The listeners are created before inflation so setupListeners in onViewCreated finds them
     * non-null.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        textViewListener = new TextViewOnClickListener();
        imageViewListener = new ImageViewOnClickListener();
        editorListener = new EditorActionListener();

        binding = FragmentCreateProjectBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Starts the camera at latitude 51, longitude 9, zoom 4, and runs limitZoom on every camera
     * change so users cannot zoom past 17.5.
     */
    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;

        map.setBuildingsEnabled(true);

        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        googleMap.getUiSettings().setZoomControlsEnabled(true);

        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(51, 9), 4);
        googleMap.moveCamera(cameraUpdate);

        googleMap.setOnCameraChangeListener((CameraPosition position) -> limitZoom(position));
    }

    /**
     * setupViews must come first: it fills summaryViews and tells Control the view is ready before
     * the listeners are wired.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        setupListeners();
    }

    @Override
    public void resetText(Field field) {
        summaryViews[field.ordinal()].setText("");
    }

    /**
     * Only non-empty values overwrite; TextUtils.isEmpty treats null as empty too, so a customer
     * with an empty street and a set city replaces only the city text.
     */
    @Override
    public void setCustomerAddress(CustomerEntry customer) {
        String street = customer.getAddress();
        String postalCode = customer.getPostalCode();
        String city = customer.getCity();
        if (!TextUtils.isEmpty(street)) {
            binding.textViewProjectStreetSummary.setText(street);
        }
        if (!TextUtils.isEmpty(postalCode)) {
            binding.textViewPostalCodeSummary.setText(postalCode);
        }
        if (!TextUtils.isEmpty(city)) {
            binding.textViewCitySummary.setText(city);
        }
    }

    /**
     * Zoom is 17.5 when zoomedIn and 10 otherwise. The old circle is removed before the move, so
     * when the map is still null the move throws, the method returns early, and no circle stays on
     * screen.
     */
    @Override
    public void setMapPosition(double latitude, double longitude, boolean zoomedIn) {
        if (circle != null) {
            circle.remove();
        }

        LatLng latLng = new LatLng(latitude, longitude);
        float zoom = zoomedIn ? 17.5f : 10;
        try {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, zoom);
            googleMap.moveCamera(cameraUpdate);

        } catch (NullPointerException exception) {
            return;
        }

        // The radius is in meters as CircleOptions defines it, giving a 7.5 m circle with a 5 px
        // stroke.
        CircleOptions circleOptions = new CircleOptions()
                .center(latLng)
                .strokeWidth(5)
                .fillColor(Color.parseColor("#4285F4"))
                .strokeColor(Color.parseColor("#FFFFFF"))
                .radius(7.5f);

        circle = googleMap.addCircle(circleOptions);
    }

    @Override
    public void setText(Field field, int textId) {
        summaryViews[field.ordinal()].setText(textId);
    }

    @Override
    public void setText(Field field, String text) {
        summaryViews[field.ordinal()].setText(text);
    }

    /**
     * With a preselected customer the field is locked and shows that name. The map fragment goes
     * into the R.id.fragment container with this fragment as callback, and createProjectViewReady
     * may run before onMapReady, so early setMapPosition calls take the null path.
     */
    void setupViews() {
        if (activity.preselectedCustomer != null) {
            binding.autoCompleteTextViewCustomer.setEnabled(false);
            binding.autoCompleteTextViewCustomer.setText(activity.preselectedCustomer.getDisplayName());
        }
        SupportMapFragment mapFragment = new SupportMapFragment();
        mapFragment.getMapAsync(this);
        getChildFragmentManager().beginTransaction()
                .add(R.id.fragment, mapFragment)
                .commit();

        initSummaryViews();
        control.createProjectViewReady();
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space in the layout while the progress bar
     * shows, and the address fields stay disabled until endLocationFetching.
     */
    @Override
    public void startLocationFetching() {
        binding.imageButtonCurrentLocation.setVisibility(View.INVISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.textViewProjectStreetSummary.setEnabled(false);
        binding.textViewPostalCodeSummary.setEnabled(false);
        binding.textViewCitySummary.setEnabled(false);
    }

    /**
     * Only the customer field triggers a customer creation; any other view just reports whether
     * the action was a return.
     */
    private class EditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            return view.getId() == R.id.autoCompleteTextView_customer
                    ? actionOnCustomerName(actionId, event)
                    : ViewKt.isEventReturn(actionId, event);
        }
    }

    private class ImageViewOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            clickedSetCurrentLocation();
        }
    }

    /**
     * Ids without a case fall through with no action.
     */
    private class TextViewOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.city: {
                    clickedCity();
                    break;
                }
                case R.id.date: {
                    clickedFrom();
                    break;
                }
                case R.id.postalCode: {
                    clickedPostalCode();
                    break;
                }
                case R.id.projectInfo: {
                    clickedInfo();
                    break;
                }
                case R.id.projectName: {
                    clickedName();
                    break;
                }
                case R.id.state: {
                    clickedState();
                    break;
                }
                case R.id.street: {
                    clickedStreet();
                    break;
                }
            }
        }
    }

    /**
     * Constant order fixes the summaryViews index, so adding a constant also needs the array
     * length and initSummaryViews changed; Start belongs to the date view.
     */
    public enum Field {
        Name,
        Start,
        State,
        Street,
        PostalCode,
        City,
        Info,
        ColorCode
    }
}
