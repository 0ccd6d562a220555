/*
 * Holds references to the R.layout.dialog_scan_explanation views: a LinearLayout root with the
 * TextViews principal and principalInfo and a CameraSourcePreview. inflate expands the layout, and
 * bind finds the three children by id in that order. bind returns a holder with final fields, or
 * throws for the first id it cannot find.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.velnenia.scaffolding.R;

import libs.qrcodescanner.CameraSourcePreview;

import androidx.viewbinding.ViewBindings;

public final class DialogScanExplanationBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView principal;

  @NonNull
  public final TextView principalInfo;

  @NonNull
  public final CameraSourcePreview scannerView;

  private DialogScanExplanationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView principal, @NonNull TextView principalInfo,
      @NonNull CameraSourcePreview scannerView) {
    this.rootView = rootView;
    this.principal = principal;
    this.principalInfo = principalInfo;
    this.scannerView = scannerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true, the explicit addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_scan_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanExplanationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, and a null result breaks out so that id names the
    // missing view. For example, with principalInfo absent, the message names R.id.principalInfo
    // and scannerView is never searched.
    missingId: {
      id = R.id.principal;
      TextView principal = ViewBindings.findChildViewById(rootView, id);
      if (principal == null) {
        break missingId;
      }

      id = R.id.principalInfo;
      TextView principalInfo = ViewBindings.findChildViewById(rootView, id);
      if (principalInfo == null) {
        break missingId;
      }

      id = R.id.scannerView;
      CameraSourcePreview scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException here
      // instead of the NullPointerException below.
      return new DialogScanExplanationBinding((LinearLayout) rootView, principal, principalInfo,
          scannerView);
    }
    // getResourceName gives the failed id's name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
