/*
 * Binds the item_update_note_text layout, whose ScrollView root is exposed both through getRoot
 * and as the scrollView2 field, together with a PhotoView and a TextView found beneath it. inflate
 * creates the tree and delegates to bind, which throws on the first missing child.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.chrisbanes.photoview.PhotoView;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class ItemUpdateNoteTextBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PhotoView image;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView title;

  private ItemUpdateNoteTextBinding(@NonNull ScrollView rootView, @NonNull PhotoView image,
      @NonNull ScrollView scrollView2, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.scrollView2 = scrollView2;
    this.title = title;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdateNoteTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // image is searched before title. id is not changed for scrollView2, so a later failure
      // still reports R.id.title, never a root id.
      id = R.id.image;
      PhotoView image = (PhotoView) ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      // The root itself serves as scrollView2.
      ScrollView scrollView2 = (ScrollView) rootView;

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // rootView and scrollView2 are the same object here, so both fields of the new instance
      // refer to one ScrollView.
      return new ItemUpdateNoteTextBinding((ScrollView) rootView, image, scrollView2, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemUpdateNoteTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdateNoteTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_update_note_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
