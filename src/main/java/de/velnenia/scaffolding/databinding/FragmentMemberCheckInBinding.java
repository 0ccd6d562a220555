/*
 * Holds typed references to the fragment_member_check_in layout: a RelativeLayout root holding a
 * RecyclerView, a CameraSourcePreview and a TextView. The inflate overloads produce the tree and
 * hand its root to bind. bind resolves the three children in order and constructs the instance
 * only when all are found. It throws a NullPointerException with the missing view's resource name
 * otherwise.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import de.velnenia.scaffolding.R;

import libs.qrcodescanner.CameraSourcePreview;

import androidx.viewbinding.ViewBindings;

public final class FragmentMemberCheckInBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CameraSourcePreview scannerView;

  @NonNull
  public final TextView textViewEmpty;

  private FragmentMemberCheckInBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull CameraSourcePreview scannerView,
      @NonNull TextView textViewEmpty) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.scannerView = scannerView;
    this.textViewEmpty = textViewEmpty;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gets layout params from parent without attaching. Attaching is left to addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_member_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberCheckInBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Order is recyclerView, scannerView, then textView_empty. The first null result breaks out
    // with id still set to that view's ID.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scannerView;
      CameraSourcePreview scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      // The resource ID is textView_empty while the field is textViewEmpty, so an error for this
      // view shows the underscored name.
      id = R.id.textView_empty;
      TextView textViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmpty == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout, otherwise ClassCastException is thrown.
      return new FragmentMemberCheckInBinding((RelativeLayout) rootView, recyclerView, scannerView,
          textViewEmpty);
    }
    // Looks up the package:type/entry name of the ID recorded before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
