/*
 * Binds item_live_ticker_spinner, a FrameLayout root holding a ProgressBar. The root also appears
 * as the public field bottom, so callers can reach it without getRoot. bind looks up progressBar
 * and throws if it is missing.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class ItemLiveTickerSpinnerBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout bottom;

  @NonNull
  public final ProgressBar progressBar;

  private ItemLiveTickerSpinnerBinding(@NonNull FrameLayout root, @NonNull FrameLayout bottom,
      @NonNull ProgressBar progressBar) {
    this.root = root;
    this.bottom = bottom;
    this.progressBar = progressBar;
  }

  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLiveTickerSpinnerBinding bind(@NonNull View rootView) {
    // The root layout itself is the "bottom" view.
    FrameLayout bottom = (FrameLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException before progressBar is checked.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // root and bottom refer to the same FrameLayout, so changes through either field affect the
      // same view.
      return new ItemLiveTickerSpinnerBinding((FrameLayout) rootView, bottom, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemLiveTickerSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveTickerSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the layout root as the result. attachToParent true then adds it via
    // addView and needs a parent.
    View root = inflater.inflate(R.layout.item_live_ticker_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
