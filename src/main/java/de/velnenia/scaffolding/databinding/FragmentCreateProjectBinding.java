/*
 * Inflates or wraps the create-project layout and resolves its named child views once, so callers
 * reach them through final fields instead of repeated id lookups. The inflate overloads build the
 * view tree from R.layout.fragment_create_project, optionally add it to a parent, and hand the
 * root to bind. bind looks up each id in a fixed sequence under that root and builds an instance
 * only when every lookup succeeds. The first absent id stops the sequence and raises a
 * NullPointerException that carries that id's resource name, and the root must be a
 * NestedScrollView because bind casts it after the lookups.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import de.velnenia.scaffolding.R;
import de.velnenia.scaffolding.app.views.DropdownAutoCompleteTextView;

/**
 * Holds one reference per looked-up view plus the root; the constructor is private, so instances
 * come only from bind, and every public field is final and fixed for the life of the instance.
 */
public final class FragmentCreateProjectBinding {
  /**
   * Private and exposed through getRoot, unlike the child views, which are public fields.
   */
  private final NestedScrollView rootView;

  public final LinearLayout address;

  /**
   * Typed as the project's own DropdownAutoCompleteTextView, so the view under this id must be
   * that class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  public final DropdownAutoCompleteTextView autoCompleteTextViewCustomer;

  public final LinearLayout city;

  public final LinearLayout colorCode;

  public final AppCompatTextView colorCodeBody;

  public final TextView colorCodeTitle;

  public final LinearLayout contactPerson;

  public final TextView contactPersonBody;

  public final TextView contactPersonTitle;

  public final LinearLayout date;

  /**
   * Despite the name, this is a RelativeLayout inside the tree, not a Fragment object.
   */
  public final RelativeLayout fragment;

  public final CheckBox frameContractCheckBox;

  public final RelativeLayout frameContractLayout;

  public final TextView frameContractRowSubject;

  public final TextView frameContractTextView;

  public final ImageButton imageButtonCurrentLocation;

  public final LinearLayout labels;

  public final AppCompatTextView labelsBody;

  public final TextView labelsTitle;

  public final LinearLayout location;

  public final LinearLayout postalCode;

  public final ProgressBar progressBar;

  public final LinearLayout projectInfo;

  public final TextView projectInfoBody;

  public final TextView projectInfoTitle;

  public final LinearLayout projectName;

  public final TextView requiredFields;

  public final LinearLayout state;

  public final LinearLayout street;

  public final TextView textViewCity;

  public final TextView textViewCitySummary;

  public final TextView textViewGeneralInformation;

  public final TextView textViewPlaceInformation;

  public final TextView textViewPostalCode;

  public final TextView textViewPostalCodeSummary;

  public final TextView textViewProjectDate;

  public final TextView textViewProjectDateSummary;

  public final TextView textViewProjectName;

  public final TextView textViewProjectNameSummary;

  public final TextView textViewProjectState;

  public final TextView textViewProjectStateSummary;

  public final TextView textViewProjectStreet;

  public final TextView textViewProjectStreetSummary;

  /**
   * Stores each argument without checks; bind, the only caller shown, passes a view only after
   * confirming its lookup returned non-null, so every field is non-null.
   */
  private FragmentCreateProjectBinding(NestedScrollView rootView, LinearLayout address,
      DropdownAutoCompleteTextView autoCompleteTextViewCustomer, LinearLayout city,
      LinearLayout colorCode, AppCompatTextView colorCodeBody, TextView colorCodeTitle,
      LinearLayout contactPerson, TextView contactPersonBody, TextView contactPersonTitle,
      LinearLayout date, RelativeLayout fragment, CheckBox frameContractCheckBox,
      RelativeLayout frameContractLayout, TextView frameContractRowSubject,
      TextView frameContractTextView, ImageButton imageButtonCurrentLocation, LinearLayout labels,
      AppCompatTextView labelsBody, TextView labelsTitle, LinearLayout location,
      LinearLayout postalCode, ProgressBar progressBar, LinearLayout projectInfo,
      TextView projectInfoBody, TextView projectInfoTitle, LinearLayout projectName,
      TextView requiredFields, LinearLayout state, LinearLayout street, TextView textViewCity,
      TextView textViewCitySummary, TextView textViewGeneralInformation,
      TextView textViewPlaceInformation, TextView textViewPostalCode,
      TextView textViewPostalCodeSummary, TextView textViewProjectDate,
      TextView textViewProjectDateSummary, TextView textViewProjectName,
      TextView textViewProjectNameSummary, TextView textViewProjectState,
      TextView textViewProjectStateSummary, TextView textViewProjectStreet,
      TextView textViewProjectStreetSummary) {
    this.rootView = rootView;
    this.address = address;
    this.autoCompleteTextViewCustomer = autoCompleteTextViewCustomer;
    this.city = city;
    this.colorCode = colorCode;
    this.colorCodeBody = colorCodeBody;
    this.colorCodeTitle = colorCodeTitle;
    this.contactPerson = contactPerson;
    this.contactPersonBody = contactPersonBody;
    this.contactPersonTitle = contactPersonTitle;
    this.date = date;
    this.fragment = fragment;
    this.frameContractCheckBox = frameContractCheckBox;
    this.frameContractLayout = frameContractLayout;
    this.frameContractRowSubject = frameContractRowSubject;
    this.frameContractTextView = frameContractTextView;
    this.imageButtonCurrentLocation = imageButtonCurrentLocation;
    this.labels = labels;
    this.labelsBody = labelsBody;
    this.labelsTitle = labelsTitle;
    this.location = location;
    this.postalCode = postalCode;
    this.progressBar = progressBar;
    this.projectInfo = projectInfo;
    this.projectInfoBody = projectInfoBody;
    this.projectInfoTitle = projectInfoTitle;
    this.projectName = projectName;
    this.requiredFields = requiredFields;
    this.state = state;
    this.street = street;
    this.textViewCity = textViewCity;
    this.textViewCitySummary = textViewCitySummary;
    this.textViewGeneralInformation = textViewGeneralInformation;
    this.textViewPlaceInformation = textViewPlaceInformation;
    this.textViewPostalCode = textViewPostalCode;
    this.textViewPostalCodeSummary = textViewPostalCodeSummary;
    this.textViewProjectDate = textViewProjectDate;
    this.textViewProjectDateSummary = textViewProjectDateSummary;
    this.textViewProjectName = textViewProjectName;
    this.textViewProjectNameSummary = textViewProjectNameSummary;
    this.textViewProjectState = textViewProjectState;
    this.textViewProjectStateSummary = textViewProjectStateSummary;
    this.textViewProjectStreet = textViewProjectStreet;
    this.textViewProjectStreetSummary = textViewProjectStreetSummary;
  }

  /**
   * Returns the NestedScrollView handed to bind, the top of the tree; when inflate ran without
   * attaching, this is the view a caller must add to a container itself.
   */
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so nothing is attached, and the caller is responsible for placing
   * getRoot() in a container.
   */
  public static FragmentCreateProjectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with a null parent and true, the addView
   * call below throws a NullPointerException.
   */
  public static FragmentCreateProjectBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with false so LayoutInflater returns the layout's own root rather than
    // parent; passing true would hand parent to bind, and parent is not the NestedScrollView the
    // cast expects. The parent argument still lets LayoutInflater create layout params for the
    // root.
    View root = inflater.inflate(R.layout.fragment_create_project, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same placement as attaching during inflation
      // while keeping root as the returned view.
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout missing a view fails the same way as a direct
    // bind call.
    return bind(root);
  }

  /**
   * Works on any already inflated view, not only one from inflate. Lookups run before the cast at
   * the end, so a tree with a missing id throws a NullPointerException even when its root is the
   * wrong type, while a complete tree under a non-NestedScrollView root throws a
   * ClassCastException.
   */
  public static FragmentCreateProjectBinding bind(View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // A labeled block used as an early exit: any break skips the constructor call and falls
    // through to the error path, where id still holds the lookup that failed. For example, if
    // R.id.city is absent, address and the customer view are found, id becomes R.id.city,
    // findChildViewById returns null, and the exception names city.
    missingId: {
      // Each lookup assigns id before searching, so the error path always reports the most recent
      // lookup; if several views are missing, only the first one in this sequence is named.
      id = R.id.address;
      // The generic result is cast to the local's type on assignment, so a view with this id but a
      // different class raises a ClassCastException here rather than returning null.
      LinearLayout address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // Resource ids with an underscore map to camelCase locals and fields, such as
      // autoCompleteTextView_customer to autoCompleteTextViewCustomer; renaming an id in the
      // layout means changing both this lookup and the field it fills.
      id = R.id.autoCompleteTextView_customer;
      DropdownAutoCompleteTextView autoCompleteTextViewCustomer = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextViewCustomer == null) {
        break missingId;
      }

      id = R.id.city;
      LinearLayout city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.colorCode;
      LinearLayout colorCode = ViewBindings.findChildViewById(rootView, id);
      if (colorCode == null) {
        break missingId;
      }

      id = R.id.colorCodeBody;
      AppCompatTextView colorCodeBody = ViewBindings.findChildViewById(rootView, id);
      if (colorCodeBody == null) {
        break missingId;
      }

      id = R.id.colorCodeTitle;
      TextView colorCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (colorCodeTitle == null) {
        break missingId;
      }

      id = R.id.contactPerson;
      LinearLayout contactPerson = ViewBindings.findChildViewById(rootView, id);
      if (contactPerson == null) {
        break missingId;
      }

      id = R.id.contactPersonBody;
      TextView contactPersonBody = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonBody == null) {
        break missingId;
      }

      id = R.id.contactPersonTitle;
      TextView contactPersonTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonTitle == null) {
        break missingId;
      }

      id = R.id.date;
      LinearLayout date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // Looked up like the others, so the tree must contain a RelativeLayout with this id.
      id = R.id.fragment;
      RelativeLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.frameContractCheckBox;
      CheckBox frameContractCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (frameContractCheckBox == null) {
        break missingId;
      }

      id = R.id.frameContractLayout;
      RelativeLayout frameContractLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameContractLayout == null) {
        break missingId;
      }

      id = R.id.frameContractRowSubject;
      TextView frameContractRowSubject = ViewBindings.findChildViewById(rootView, id);
      if (frameContractRowSubject == null) {
        break missingId;
      }

      id = R.id.frameContractTextView;
      TextView frameContractTextView = ViewBindings.findChildViewById(rootView, id);
      if (frameContractTextView == null) {
        break missingId;
      }

      // Another id whose underscore form differs from the field name; the lookup uses the resource
      // name as declared in the layout.
      id = R.id.imageButton_currentLocation;
      ImageButton imageButtonCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonCurrentLocation == null) {
        break missingId;
      }

      id = R.id.labels;
      LinearLayout labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.labelsBody;
      AppCompatTextView labelsBody = ViewBindings.findChildViewById(rootView, id);
      if (labelsBody == null) {
        break missingId;
      }

      id = R.id.labelsTitle;
      TextView labelsTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelsTitle == null) {
        break missingId;
      }

      id = R.id.location;
      LinearLayout location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.postalCode;
      LinearLayout postalCode = ViewBindings.findChildViewById(rootView, id);
      if (postalCode == null) {
        break missingId;
      }

      // The progress bar is required too; a layout variant without it cannot be bound, even if
      // callers never touch it.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.projectInfo;
      LinearLayout projectInfo = ViewBindings.findChildViewById(rootView, id);
      if (projectInfo == null) {
        break missingId;
      }

      id = R.id.projectInfoBody;
      TextView projectInfoBody = ViewBindings.findChildViewById(rootView, id);
      if (projectInfoBody == null) {
        break missingId;
      }

      id = R.id.projectInfoTitle;
      TextView projectInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (projectInfoTitle == null) {
        break missingId;
      }

      id = R.id.projectName;
      LinearLayout projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      // requiredFields is a plain TextView in this binding; nothing here reads or sets its
      // content.
      id = R.id.requiredFields;
      TextView requiredFields = ViewBindings.findChildViewById(rootView, id);
      if (requiredFields == null) {
        break missingId;
      }

      id = R.id.state;
      LinearLayout state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.street;
      LinearLayout street = ViewBindings.findChildViewById(rootView, id);
      if (street == null) {
        break missingId;
      }

      // The remaining ids share the textView_ prefix and come in pairs with a Summary suffix; each
      // member of a pair is looked up separately and either one missing stops binding.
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

      id = R.id.textView_generalInformation;
      TextView textViewGeneralInformation = ViewBindings.findChildViewById(rootView, id);
      if (textViewGeneralInformation == null) {
        break missingId;
      }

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

      id = R.id.textView_projectDate;
      TextView textViewProjectDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewProjectDate == null) {
        break missingId;
      }

      id = R.id.textView_projectDateSummary;
      TextView textViewProjectDateSummary = ViewBindings.findChildViewById(rootView, id);
      if (textViewProjectDateSummary == null) {
        break missingId;
      }

      id = R.id.textView_projectName;
      TextView textViewProjectName = ViewBindings.findChildViewById(rootView, id);
      if (textViewProjectName == null) {
        break missingId;
      }

      id = R.id.textView_projectNameSummary;
      TextView textViewProjectNameSummary = ViewBindings.findChildViewById(rootView, id);
      if (textViewProjectNameSummary == null) {
        break missingId;
      }

      id = R.id.textView_projectState;
      TextView textViewProjectState = ViewBindings.findChildViewById(rootView, id);
      if (textViewProjectState == null) {
        break missingId;
      }

      id = R.id.textView_projectStateSummary;
      TextView textViewProjectStateSummary = ViewBindings.findChildViewById(rootView, id);
      if (textViewProjectStateSummary == null) {
        break missingId;
      }

      id = R.id.textView_projectStreet;
      TextView textViewProjectStreet = ViewBindings.findChildViewById(rootView, id);
      if (textViewProjectStreet == null) {
        break missingId;
      }

      // Last lookup: reaching the end of the block means all required ids resolved, so only the
      // cast of rootView can still fail.
      id = R.id.textView_projectStreetSummary;
      TextView textViewProjectStreetSummary = ViewBindings.findChildViewById(rootView, id);
      if (textViewProjectStreetSummary == null) {
        break missingId;
      }

      // The cast is unchecked until this point; arguments follow the constructor's parameter
      // order, which matches the field order above, so adding a view means changing the field, the
      // constructor and this call together.
      return new FragmentCreateProjectBinding((NestedScrollView) rootView, address,
          autoCompleteTextViewCustomer, city, colorCode, colorCodeBody, colorCodeTitle,
          contactPerson, contactPersonBody, contactPersonTitle, date, fragment,
          frameContractCheckBox, frameContractLayout, frameContractRowSubject,
          frameContractTextView, imageButtonCurrentLocation, labels, labelsBody, labelsTitle,
          location, postalCode, progressBar, projectInfo, projectInfoBody, projectInfoTitle,
          projectName, requiredFields, state, street, textViewCity, textViewCitySummary,
          textViewGeneralInformation, textViewPlaceInformation, textViewPostalCode,
          textViewPostalCodeSummary, textViewProjectDate, textViewProjectDateSummary,
          textViewProjectName, textViewProjectNameSummary, textViewProjectState,
          textViewProjectStateSummary, textViewProjectStreet, textViewProjectStreetSummary);
    }
    // Reached only through a break, never after the return above. getResourceName turns the
    // numeric id into its full name in the form package:id/entry, which makes the message
    // readable; an id unknown to the resources would make this call itself throw.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time means callers never receive a binding with a null field, instead of
    // meeting the null later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
