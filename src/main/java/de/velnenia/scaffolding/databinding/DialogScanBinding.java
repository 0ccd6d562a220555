/*
 * Binds the R.layout.dialog_scan tree: a RelativeLayout root, a CameraSourcePreview and a TextView
 * named title. inflate passes the new root into bind. bind treats the root itself as scanLayout,
 * finds the other two views by id, and either returns a holder or throws naming the first missing
 * id.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.velnenia.scaffolding.R;

import libs.qrcodescanner.CameraSourcePreview;

import androidx.viewbinding.ViewBindings;

public final class DialogScanBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout scanLayout;

  @NonNull
  public final CameraSourcePreview scannerView;

  @NonNull
  public final TextView title;

  private DialogScanBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout scanLayout,
      @NonNull CameraSourcePreview scannerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.scanLayout = scanLayout;
    this.scannerView = scannerView;
    this.title = title;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // scanLayout is the root, not a child, so it needs no null check, and getRoot() and
      // scanLayout are the same object. A root of any other type fails here with
      // ClassCastException.
      RelativeLayout scanLayout = (RelativeLayout) rootView;

      // id is first assigned here. The cast above cannot break out of the block, so id is always
      // set before any break reaches the code after the block.
      id = R.id.scannerView;
      CameraSourcePreview scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      // A null title leaves id as R.id.title, so the message after the block names it.
      if (title == null) {
        break missingId;
      }

      return new DialogScanBinding((RelativeLayout) rootView, scanLayout, scannerView, title);
    }
    // Runs only after a break, when the scanner view or title was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
