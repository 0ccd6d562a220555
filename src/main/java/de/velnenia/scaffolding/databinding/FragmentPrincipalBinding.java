/*
 * Holds typed references to the fragment_principal layout: a RelativeLayout root with six buttons,
 * a TextView and a CameraSourcePreview. Both inflate overloads build the tree and pass its root to
 * bind. bind resolves the eight children by ID in a fixed order and builds the instance only when
 * every one is found. Otherwise it throws a NullPointerException carrying the resource name of the
 * first child not found.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.velnenia.scaffolding.R;

import libs.qrcodescanner.CameraSourcePreview;

import androidx.viewbinding.ViewBindings;

public final class FragmentPrincipalBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonDefaultPrincipal;

  @NonNull
  public final Button buttonVero;

  @NonNull
  public final Button buttonVeroDigitalOcean;

  @NonNull
  public final Button buttonVeroDigitalOceanDev;

  @NonNull
  public final Button buttonVeroEoodHeader;

  @NonNull
  public final Button buttonVeroLand;

  @NonNull
  public final TextView scanInfo;

  @NonNull
  public final CameraSourcePreview scannerView;

  /**
   * The private constructor receives the root and the eight children in bind's lookup order.
   * Callers obtain instances only through bind or inflate.
   */
  private FragmentPrincipalBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonDefaultPrincipal, @NonNull Button buttonVero,
      @NonNull Button buttonVeroDigitalOcean, @NonNull Button buttonVeroDigitalOceanDev,
      @NonNull Button buttonVeroEoodHeader, @NonNull Button buttonVeroLand,
      @NonNull TextView scanInfo, @NonNull CameraSourcePreview scannerView) {
    this.rootView = rootView;
    this.buttonDefaultPrincipal = buttonDefaultPrincipal;
    this.buttonVero = buttonVero;
    this.buttonVeroDigitalOcean = buttonVeroDigitalOcean;
    this.buttonVeroDigitalOceanDev = buttonVeroDigitalOceanDev;
    this.buttonVeroEoodHeader = buttonVeroEoodHeader;
    this.buttonVeroLand = buttonVeroLand;
    this.scanInfo = scanInfo;
    this.scannerView = scannerView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrincipalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrincipalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent for layout params only. The addView below attaches, so a non-null parent is
    // needed when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_principal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrincipalBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups go button_default_principal, button_vero, button_vero_digital_ocean,
    // button_vero_digital_ocean_dev, button_vero_eood_header, button_vero_land, scanInfo,
    // scannerView. A break leaves id at the ID just tried. For example, if button_vero_land and
    // scannerView are both missing, the sixth lookup fails first and only button_vero_land is
    // reported.
    missingId: {
      // Button resource IDs use underscores, while the fields use camel case, so error messages
      // show the underscored names.
      id = R.id.button_default_principal;
      Button buttonDefaultPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (buttonDefaultPrincipal == null) {
        break missingId;
      }

      id = R.id.button_vero;
      Button buttonVero = ViewBindings.findChildViewById(rootView, id);
      if (buttonVero == null) {
        break missingId;
      }

      id = R.id.button_vero_digital_ocean;
      Button buttonVeroDigitalOcean = ViewBindings.findChildViewById(rootView, id);
      if (buttonVeroDigitalOcean == null) {
        break missingId;
      }

      id = R.id.button_vero_digital_ocean_dev;
      Button buttonVeroDigitalOceanDev = ViewBindings.findChildViewById(rootView, id);
      if (buttonVeroDigitalOceanDev == null) {
        break missingId;
      }

      id = R.id.button_vero_eood_header;
      Button buttonVeroEoodHeader = ViewBindings.findChildViewById(rootView, id);
      if (buttonVeroEoodHeader == null) {
        break missingId;
      }

      id = R.id.button_vero_land;
      Button buttonVeroLand = ViewBindings.findChildViewById(rootView, id);
      if (buttonVeroLand == null) {
        break missingId;
      }

      id = R.id.scanInfo;
      TextView scanInfo = ViewBindings.findChildViewById(rootView, id);
      if (scanInfo == null) {
        break missingId;
      }

      id = R.id.scannerView;
      CameraSourcePreview scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      // Reached only once all eight lookups succeed. rootView must be a RelativeLayout, or the
      // cast throws ClassCastException.
      return new FragmentPrincipalBinding((RelativeLayout) rootView, buttonDefaultPrincipal,
          buttonVero, buttonVeroDigitalOcean, buttonVeroDigitalOceanDev, buttonVeroEoodHeader,
          buttonVeroLand, scanInfo, scannerView);
    }
    // Turns the recorded ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
