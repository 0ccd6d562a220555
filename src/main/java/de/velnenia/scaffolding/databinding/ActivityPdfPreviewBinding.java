/*
 * Gives typed access to the activity_pdf_preview layout, whose root is a CoordinatorLayout. bind
 * looks up six children in order. Two of them, commentsContainer and pdfContainer, are passed on
 * to their own binding classes, so their inner views are reached through nested binding objects
 * rather than raw views. The inflate overloads build the tree, attach it only when asked, and end
 * in bind.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityPdfPreviewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the nested binding built from the commentsContainer child, not the child view itself;
   * the inner views are reached through it.
   */
  @NonNull
  public final BottomSheetCommentsBinding commentsContainer;

  @NonNull
  public final AppCompatImageButton exitFullScreen;

  @NonNull
  public final PdfViewerBinding pdfContainer;

  @NonNull
  public final FrameLayout pdfLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View shadow;

  private ActivityPdfPreviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomSheetCommentsBinding commentsContainer,
      @NonNull AppCompatImageButton exitFullScreen, @NonNull PdfViewerBinding pdfContainer,
      @NonNull FrameLayout pdfLayout, @NonNull ProgressBar progressBar, @NonNull View shadow) {
    this.rootView = rootView;
    this.commentsContainer = commentsContainer;
    this.exitFullScreen = exitFullScreen;
    this.pdfContainer = pdfContainer;
    this.pdfLayout = pdfLayout;
    this.progressBar = progressBar;
    this.shadow = shadow;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind receives the layout root. The manual addView
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pdf_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfPreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.commentsContainer;
      View commentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentsContainer == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Anything it throws propagates out of
      // this method, and the later children are never searched.
      BottomSheetCommentsBinding binding_commentsContainer = BottomSheetCommentsBinding.bind(commentsContainer);

      id = R.id.exitFullScreen;
      AppCompatImageButton exitFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (exitFullScreen == null) {
        break missingId;
      }

      id = R.id.pdfContainer;
      View pdfContainer = ViewBindings.findChildViewById(rootView, id);
      if (pdfContainer == null) {
        break missingId;
      }
      // The pdfContainer child is handled the same way. The missingId label covers only null
      // lookups here, not failures inside the nested bind.
      PdfViewerBinding binding_pdfContainer = PdfViewerBinding.bind(pdfContainer);

      id = R.id.pdfLayout;
      FrameLayout pdfLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdfLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // The root is cast only here, after every child has been found, so a wrong root type shows
      // up as ClassCastException only for layouts that are otherwise complete.
      return new ActivityPdfPreviewBinding((CoordinatorLayout) rootView, binding_commentsContainer,
          exitFullScreen, binding_pdfContainer, pdfLayout, progressBar, shadow);
    }
    // id holds the last lookup attempted, for example R.id.shadow if only that view is absent, and
    // its resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
