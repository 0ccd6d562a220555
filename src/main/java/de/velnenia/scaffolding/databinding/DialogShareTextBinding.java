/*
 * Binds R.layout.dialog_share_text, whose ScrollView root holds the TextViews body and shareText.
 * inflate creates the tree and passes it to bind, which finds both text views and returns the
 * holder, or throws if either is absent.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class DialogShareTextBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView shareText;

  private DialogShareTextBinding(@NonNull ScrollView rootView, @NonNull TextView body,
      @NonNull TextView shareText) {
    this.rootView = rootView;
    this.body = body;
    this.shareText = shareText;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends only layout parameters; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareTextBinding bind(@NonNull View rootView) {
    int id;
    // body is looked up before shareText, so if both are missing, only body is reported.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.shareText;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ScrollView; any other type throws
      // ClassCastException.
      return new DialogShareTextBinding((ScrollView) rootView, body, shareText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
