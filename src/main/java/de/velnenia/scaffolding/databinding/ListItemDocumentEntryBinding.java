/*
 * Binds the document-entry list item to typed fields: caption, a chip container, a layout
 * guideline, a header, an icon inside a wrapper, a count view and three subheaders, all under a
 * ConstraintLayout root. The inflate overloads create the tree and pass its root to bind. bind
 * resolves the ten children by id in declaration order and either builds the holder or throws,
 * naming the first id it could not find.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.chip.ChipGroup;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class ListItemDocumentEntryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ChipGroup chipContainer;

  /**
   * A Guideline positions other views and is not drawn, but bind still requires it, so removing it
   * from the layout makes binding fail.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout iconWrapper;

  /**
   * Unlike the plain TextView fields, this one is typed as AppCompatTextView, so the layout must
   * use that class (or a subclass) under this id.
   */
  @NonNull
  public final AppCompatTextView pdfCount;

  @NonNull
  public final TextView subheader1;

  @NonNull
  public final TextView subheader2;

  @NonNull
  public final TextView subheader3;

  /**
   * Every field is filled from bind's lookups, and nothing here checks the arguments.
   */
  private ListItemDocumentEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView caption, @NonNull ChipGroup chipContainer, @NonNull Guideline guideline,
      @NonNull TextView header, @NonNull ImageView icon, @NonNull FrameLayout iconWrapper,
      @NonNull AppCompatTextView pdfCount, @NonNull TextView subheader1,
      @NonNull TextView subheader2, @NonNull TextView subheader3) {
    this.rootView = rootView;
    this.caption = caption;
    this.chipContainer = chipContainer;
    this.guideline = guideline;
    this.header = header;
    this.icon = icon;
    this.iconWrapper = iconWrapper;
    this.pdfCount = pdfCount;
    this.subheader1 = subheader1;
    this.subheader2 = subheader2;
    this.subheader3 = subheader3;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDocumentEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes from the XML are not applied against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDocumentEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, or the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.list_item_document_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDocumentEntryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each lookup first records its id. When one returns null, the break carries that id out. For
    // example, with header missing, caption, chipContainer and guideline have already been
    // checked, and id ends as R.id.header.
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.chipContainer;
      ChipGroup chipContainer = ViewBindings.findChildViewById(rootView, id);
      if (chipContainer == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The lookup is typed to Guideline, so another view class under this id throws
      // ClassCastException instead of returning null.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconWrapper;
      FrameLayout iconWrapper = ViewBindings.findChildViewById(rootView, id);
      if (iconWrapper == null) {
        break missingId;
      }

      id = R.id.pdfCount;
      AppCompatTextView pdfCount = ViewBindings.findChildViewById(rootView, id);
      if (pdfCount == null) {
        break missingId;
      }

      id = R.id.subheader1;
      TextView subheader1 = ViewBindings.findChildViewById(rootView, id);
      if (subheader1 == null) {
        break missingId;
      }

      id = R.id.subheader2;
      TextView subheader2 = ViewBindings.findChildViewById(rootView, id);
      if (subheader2 == null) {
        break missingId;
      }

      id = R.id.subheader3;
      TextView subheader3 = ViewBindings.findChildViewById(rootView, id);
      if (subheader3 == null) {
        break missingId;
      }

      // Runs only after all ten lookups returned views. The root cast throws ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new ListItemDocumentEntryBinding((ConstraintLayout) rootView, caption, chipContainer,
          guideline, header, icon, iconWrapper, pdfCount, subheader1, subheader2, subheader3);
    }
    // Reached only via break. It turns the stored numeric id into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
