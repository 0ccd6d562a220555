/*
 * Binds the dialog_team_info layout to typed fields: two RecyclerViews, their headers, a
 * placeholder text, a divider and two DrawableTextView controls, under a ScrollView with a team
 * section and a vehicle section. The inflate overloads build the tree and pass the root to bind,
 * which checks all nine children by id in a fixed order before constructing the instance. The
 * first absent id stops bind with a NullPointerException carrying that id's resource name, so a
 * returned binding has every field filled.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.velnenia.scaffolding.R;
import de.velnenia.scaffolding.app.views.DrawableTextView;

public final class DialogTeamInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View divider;

  /**
   * bind expects the views under editTeam and editVehicles to be DrawableTextView instances; any
   * other class makes the typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final DrawableTextView editTeam;

  @NonNull
  public final DrawableTextView editVehicles;

  @NonNull
  public final TextView teamHeadSubheader;

  @NonNull
  public final TextView teamHeader;

  @NonNull
  public final RecyclerView teamList;

  @NonNull
  public final TextView vehicleHeader;

  @NonNull
  public final RecyclerView vehicleList;

  @NonNull
  public final TextView vehiclePlaceholder;

  private DialogTeamInfoBinding(@NonNull ScrollView rootView, @NonNull View divider,
      @NonNull DrawableTextView editTeam, @NonNull DrawableTextView editVehicles,
      @NonNull TextView teamHeadSubheader, @NonNull TextView teamHeader,
      @NonNull RecyclerView teamList, @NonNull TextView vehicleHeader,
      @NonNull RecyclerView vehicleList, @NonNull TextView vehiclePlaceholder) {
    this.rootView = rootView;
    this.divider = divider;
    this.editTeam = editTeam;
    this.editVehicles = editVehicles;
    this.teamHeadSubheader = teamHeadSubheader;
    this.teamHeader = teamHeader;
    this.teamList = teamList;
    this.vehicleHeader = vehicleHeader;
    this.vehicleList = vehicleList;
    this.vehiclePlaceholder = vehiclePlaceholder;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeamInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null or addView throws NullPointerException; the
   * inflater gets parent only for layout params, so the returned root stays the inflated view.
   */
  @NonNull
  public static DialogTeamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_team_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView, which the cast at the end checks; a missing child is reported
   * before any wrong root type.
   */
  @NonNull
  public static DialogTeamInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // Children are checked in declaration order, so if both divider and teamList are missing,
      // the message names divider.
      id = R.id.divider;
      // Typed as plain View, so any view class under this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.editTeam;
      DrawableTextView editTeam = ViewBindings.findChildViewById(rootView, id);
      if (editTeam == null) {
        break missingId;
      }

      id = R.id.editVehicles;
      DrawableTextView editVehicles = ViewBindings.findChildViewById(rootView, id);
      if (editVehicles == null) {
        break missingId;
      }

      id = R.id.teamHeadSubheader;
      TextView teamHeadSubheader = ViewBindings.findChildViewById(rootView, id);
      if (teamHeadSubheader == null) {
        break missingId;
      }

      id = R.id.teamHeader;
      TextView teamHeader = ViewBindings.findChildViewById(rootView, id);
      if (teamHeader == null) {
        break missingId;
      }

      id = R.id.teamList;
      // A view under teamList that is not a RecyclerView fails here with ClassCastException,
      // because the inferred return type is checked at the assignment.
      RecyclerView teamList = ViewBindings.findChildViewById(rootView, id);
      if (teamList == null) {
        break missingId;
      }

      id = R.id.vehicleHeader;
      TextView vehicleHeader = ViewBindings.findChildViewById(rootView, id);
      if (vehicleHeader == null) {
        break missingId;
      }

      id = R.id.vehicleList;
      RecyclerView vehicleList = ViewBindings.findChildViewById(rootView, id);
      if (vehicleList == null) {
        break missingId;
      }

      id = R.id.vehiclePlaceholder;
      TextView vehiclePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vehiclePlaceholder == null) {
        break missingId;
      }

      return new DialogTeamInfoBinding((ScrollView) rootView, divider, editTeam, editVehicles,
          teamHeadSubheader, teamHeader, teamList, vehicleHeader, vehicleList, vehiclePlaceholder);
    }
    // Resolves the id left by the break into its resource name; the message then reads "Missing
    // required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
