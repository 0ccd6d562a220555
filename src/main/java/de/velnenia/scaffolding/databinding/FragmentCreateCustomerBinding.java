/*
 * Binds the fragment_create_customer layout to a holder with thirty-eight public view fields,
 * rooted at a ScrollView. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up thirty-seven views by id in alphabetical field order and takes the scroll view
 * from the root itself. The first failed lookup ends the search and raises a NullPointerException
 * naming that id, so a returned holder has every field set. Beyond these view references the class
 * keeps no state and does no work after construction.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances are immutable holders. Nothing in the class changes the views; it only hands out
 * references to them.
 */
public final class FragmentCreateCustomerBinding {
    /**
     * Same object as the public scrollView field. getRoot returns it for callers that need the
     * layout's root.
     */
    private final ScrollView rootLayout;

    /**
     * Every public field is final, set once by the private constructor, and non-null in any
     * instance, since bind checks each lookup before construction.
     */
    public final LinearLayout address;
    public final LinearLayout city;
    public final LinearLayout email;
    public final LinearLayout fax;
    /**
     * fragment is found by id beneath the root, so it is a different view from the ScrollView root
     * despite being a layout container.
     */
    public final RelativeLayout fragment;
    public final LinearLayout homepage;
    public final ImageButton imageButtonCurrentLocation;
    public final LinearLayout location;
    public final LinearLayout name;
    public final LinearLayout phone;
    public final LinearLayout postalCode;
    public final ProgressBar progressBar;
    public final TextView requiredFields;
    public final LinearLayout salutation;
    /**
     * Holds the root itself rather than a looked-up child, so scrollView and getRoot() return one
     * and the same object.
     */
    public final ScrollView scrollView;
    public final LinearLayout street;
    /**
     * The TextView fields are declared in the same alphabetical order in which bind looks them up.
     */
    public final TextView textViewCity;
    public final TextView textViewCitySummary;
    public final TextView textViewEmail;
    public final TextView textViewEmailSummary;
    public final TextView textViewFax;
    public final TextView textViewFaxSummary;
    public final TextView textViewGeneralInformation;
    public final TextView textViewHomepage;
    public final TextView textViewHomepageSummary;
    public final TextView textViewName;
    public final TextView textViewNameSummary;
    public final TextView textViewPhone;
    public final TextView textViewPhoneSummary;
    public final TextView textViewPlaceInformation;
    public final TextView textViewPostalCode;
    public final TextView textViewPostalCodeSummary;
    public final TextView textViewSalutation;
    public final TextView textViewSalutationSummary;
    public final TextView textViewStreet;
    public final TextView textViewStreetSummary;
    /**
     * typeLayout and typeText follow the alphabetical ordering too and are the last two fields to
     * be filled.
     */
    public final LinearLayout typeLayout;
    public final TextView typeText;

    /**
     * Takes thirty-nine arguments by position, many sharing the type TextView or LinearLayout.
     * Swapping two same-typed arguments in the call from bind would still compile but would wire
     * fields to the wrong views, so that call must keep this order.
     */
    private FragmentCreateCustomerBinding(ScrollView rootLayout, LinearLayout address,
            LinearLayout city, LinearLayout email, LinearLayout fax, RelativeLayout fragment,
            LinearLayout homepage, ImageButton imageButtonCurrentLocation, LinearLayout location,
            LinearLayout name, LinearLayout phone, LinearLayout postalCode,
            ProgressBar progressBar, TextView requiredFields, LinearLayout salutation,
            ScrollView scrollView, LinearLayout street, TextView textViewCity,
            TextView textViewCitySummary, TextView textViewEmail, TextView textViewEmailSummary,
            TextView textViewFax, TextView textViewFaxSummary, TextView textViewGeneralInformation,
            TextView textViewHomepage, TextView textViewHomepageSummary, TextView textViewName,
            TextView textViewNameSummary, TextView textViewPhone, TextView textViewPhoneSummary,
            TextView textViewPlaceInformation, TextView textViewPostalCode,
            TextView textViewPostalCodeSummary, TextView textViewSalutation,
            TextView textViewSalutationSummary, TextView textViewStreet,
            TextView textViewStreetSummary, LinearLayout typeLayout, TextView typeText) {
        this.rootLayout = rootLayout;
        this.address = address;
        this.city = city;
        this.email = email;
        this.fax = fax;
        this.fragment = fragment;
        this.homepage = homepage;
        this.imageButtonCurrentLocation = imageButtonCurrentLocation;
        this.location = location;
        this.name = name;
        this.phone = phone;
        this.postalCode = postalCode;
        this.progressBar = progressBar;
        this.requiredFields = requiredFields;
        this.salutation = salutation;
        this.scrollView = scrollView;
        this.street = street;
        this.textViewCity = textViewCity;
        this.textViewCitySummary = textViewCitySummary;
        this.textViewEmail = textViewEmail;
        this.textViewEmailSummary = textViewEmailSummary;
        this.textViewFax = textViewFax;
        this.textViewFaxSummary = textViewFaxSummary;
        this.textViewGeneralInformation = textViewGeneralInformation;
        this.textViewHomepage = textViewHomepage;
        this.textViewHomepageSummary = textViewHomepageSummary;
        this.textViewName = textViewName;
        this.textViewNameSummary = textViewNameSummary;
        this.textViewPhone = textViewPhone;
        this.textViewPhoneSummary = textViewPhoneSummary;
        this.textViewPlaceInformation = textViewPlaceInformation;
        this.textViewPostalCode = textViewPostalCode;
        this.textViewPostalCodeSummary = textViewPostalCodeSummary;
        this.textViewSalutation = textViewSalutation;
        this.textViewSalutationSummary = textViewSalutationSummary;
        this.textViewStreet = textViewStreet;
        this.textViewStreetSummary = textViewStreetSummary;
        this.typeLayout = typeLayout;
        this.typeText = typeText;
    }

    /**
     * Returns the same ScrollView stored in scrollView, which is the view bind was given, cast.
     */
    @NonNull
    public ScrollView getRoot() {
        return rootLayout;
    }

    /**
     * Accepts any view whose tree holds these ids under a ScrollView root, including one inflated
     * elsewhere. Each lookup searches under rootView.
     */
    @NonNull
    public static FragmentCreateCustomerBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // With thirty-seven checks, the id reported is that of the first missing view in this
        // order. For example, if both textView_faxSummary and typeText are absent, the search
        // stops at textView_faxSummary and typeText is never looked up.
        missingId: {
            id = R.id.address;
            LinearLayout address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.city;
            LinearLayout city = ViewBindings.findChildViewById(rootView, id);
            if (city == null) {
                break missingId;
            }

            id = R.id.email;
            LinearLayout email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.fax;
            LinearLayout fax = ViewBindings.findChildViewById(rootView, id);
            if (fax == null) {
                break missingId;
            }

            id = R.id.fragment;
            // The lookup result is typed by the variable it is assigned to, so a view with this id
            // that is not a RelativeLayout throws ClassCastException here instead of the
            // missing-view error.
            RelativeLayout fragment = ViewBindings.findChildViewById(rootView, id);
            if (fragment == null) {
                break missingId;
            }

            id = R.id.homepage;
            LinearLayout homepage = ViewBindings.findChildViewById(rootView, id);
            if (homepage == null) {
                break missingId;
            }

            id = R.id.imageButton_currentLocation;
            // This is the only ImageButton in the holder, and like every other lookup it must
            // exist for bind to succeed.
            ImageButton imageButtonCurrentLocation = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonCurrentLocation == null) {
                break missingId;
            }

            id = R.id.location;
            LinearLayout location = ViewBindings.findChildViewById(rootView, id);
            if (location == null) {
                break missingId;
            }

            id = R.id.name;
            LinearLayout name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.phone;
            LinearLayout phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.postalCode;
            LinearLayout postalCode = ViewBindings.findChildViewById(rootView, id);
            if (postalCode == null) {
                break missingId;
            }

            id = R.id.progressBar;
            // Visibility plays no part here: only the presence of a view with this id under the
            // root is checked.
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.requiredFields;
            TextView requiredFields = ViewBindings.findChildViewById(rootView, id);
            if (requiredFields == null) {
                break missingId;
            }

            id = R.id.salutation;
            LinearLayout salutation = ViewBindings.findChildViewById(rootView, id);
            if (salutation == null) {
                // salutation is the last lookup before the root cast just below, so if it is
                // missing that cast is never reached.
                break missingId;
            }

            // The root view itself is the scroll view.
            ScrollView scrollView = (ScrollView) rootView;

            // The scroll view has no id check, so it can never be the view named in the error. A
            // root of another type instead fails the cast just above with ClassCastException,
            // before street is searched.
            id = R.id.street;
            LinearLayout street = ViewBindings.findChildViewById(rootView, id);
            if (street == null) {
                break missingId;
            }

            // Twenty TextView lookups follow. Most come as a label and its Summary partner, with
            // the plain name checked first.
            id = R.id.textView_city;
            TextView textViewCity = ViewBindings.findChildViewById(rootView, id);
            if (textViewCity == null) {
                break missingId;
            }

            id = R.id.textView_citySummary;
            TextView textViewCitySummary = ViewBindings.findChildViewById(rootView, id);
            if (textViewCitySummary == null) {
                break missingId;
            }

            id = R.id.textView_email;
            TextView textViewEmail = ViewBindings.findChildViewById(rootView, id);
            if (textViewEmail == null) {
                break missingId;
            }

            id = R.id.textView_emailSummary;
            TextView textViewEmailSummary = ViewBindings.findChildViewById(rootView, id);
            if (textViewEmailSummary == null) {
                break missingId;
            }

            id = R.id.textView_fax;
            TextView textViewFax = ViewBindings.findChildViewById(rootView, id);
            if (textViewFax == null) {
                break missingId;
            }

            id = R.id.textView_faxSummary;
            TextView textViewFaxSummary = ViewBindings.findChildViewById(rootView, id);
            if (textViewFaxSummary == null) {
                break missingId;
            }

            id = R.id.textView_generalInformation;
            TextView textViewGeneralInformation = ViewBindings.findChildViewById(rootView, id);
            if (textViewGeneralInformation == null) {
                break missingId;
            }

            id = R.id.textView_homepage;
            TextView textViewHomepage = ViewBindings.findChildViewById(rootView, id);
            if (textViewHomepage == null) {
                break missingId;
            }

            id = R.id.textView_homepageSummary;
            TextView textViewHomepageSummary = ViewBindings.findChildViewById(rootView, id);
            if (textViewHomepageSummary == null) {
                break missingId;
            }

            id = R.id.textView_name;
            TextView textViewName = ViewBindings.findChildViewById(rootView, id);
            if (textViewName == null) {
                break missingId;
            }

            id = R.id.textView_nameSummary;
            TextView textViewNameSummary = ViewBindings.findChildViewById(rootView, id);
            if (textViewNameSummary == null) {
                break missingId;
            }

            id = R.id.textView_phone;
            TextView textViewPhone = ViewBindings.findChildViewById(rootView, id);
            if (textViewPhone == null) {
                break missingId;
            }

            id = R.id.textView_phoneSummary;
            TextView textViewPhoneSummary = ViewBindings.findChildViewById(rootView, id);
            if (textViewPhoneSummary == null) {
                break missingId;
            }

            // placeInformation, like generalInformation, has no Summary partner, so it occupies a
            // single step in the sequence.
            id = R.id.textView_placeInformation;
            TextView textViewPlaceInformation = ViewBindings.findChildViewById(rootView, id);
            if (textViewPlaceInformation == null) {
                break missingId;
            }

            id = R.id.textView_postalCode;
            TextView textViewPostalCode = ViewBindings.findChildViewById(rootView, id);
            if (textViewPostalCode == null) {
                break missingId;
            }

            id = R.id.textView_postalCodeSummary;
            TextView textViewPostalCodeSummary = ViewBindings.findChildViewById(rootView, id);
            if (textViewPostalCodeSummary == null) {
                break missingId;
            }

            id = R.id.textView_salutation;
            TextView textViewSalutation = ViewBindings.findChildViewById(rootView, id);
            if (textViewSalutation == null) {
                break missingId;
            }

            id = R.id.textView_salutationSummary;
            TextView textViewSalutationSummary = ViewBindings.findChildViewById(rootView, id);
            if (textViewSalutationSummary == null) {
                break missingId;
            }

            id = R.id.textView_street;
            TextView textViewStreet = ViewBindings.findChildViewById(rootView, id);
            if (textViewStreet == null) {
                break missingId;
            }

            id = R.id.textView_streetSummary;
            TextView textViewStreetSummary = ViewBindings.findChildViewById(rootView, id);
            if (textViewStreetSummary == null) {
                break missingId;
            }

            // typeLayout and typeText come last alphabetically, so they are reported as missing
            // only when every earlier view was found.
            id = R.id.typeLayout;
            LinearLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
            if (typeLayout == null) {
                break missingId;
            }

            // This is the last lookup. If typeText alone is missing, all thirty-six earlier
            // searches still run before the throw.
            id = R.id.typeText;
            TextView typeText = ViewBindings.findChildViewById(rootView, id);
            if (typeText == null) {
                break missingId;
            }

            // Reached only after all thirty-seven lookups succeed. scrollView fills both the root
            // parameter and the scrollView parameter.
            return new FragmentCreateCustomerBinding(scrollView, address, city, email,
                    fax, fragment, homepage, imageButtonCurrentLocation, location, name, phone,
                    postalCode, progressBar, requiredFields, salutation, scrollView, street,
                    textViewCity, textViewCitySummary, textViewEmail, textViewEmailSummary,
                    textViewFax, textViewFaxSummary, textViewGeneralInformation, textViewHomepage,
                    textViewHomepageSummary, textViewName, textViewNameSummary, textViewPhone,
                    textViewPhoneSummary, textViewPlaceInformation, textViewPostalCode,
                    textViewPostalCodeSummary, textViewSalutation, textViewSalutationSummary,
                    textViewStreet, textViewStreetSummary, typeLayout, typeText);
        }
        // For a missing textView_citySummary, the message reads Missing required view with ID:
        // followed by the full package:id/textView_citySummary resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentCreateCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated ScrollView gets no container layout parameters and is
        // attached to nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateCustomerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build layout parameters. Passing false keeps the returned view
        // the ScrollView root, which bind casts, rather than parent.
        View root = inflater.inflate(R.layout.fragment_create_customer, parent, false);
        if (attachToParent) {
            // Attaching after inflation still leaves bind working on root, not on parent.
            parent.addView(root);
        }
        return bind(root);
    }
}
