/*
 * Holds the sixteen child views of the table cell layout, each found once by id and typed as its
 * field declares. inflate passes the parent only for layout params, attaches the root itself when
 * asked and then calls bind. bind looks the views up one after another and either builds the
 * holder or throws an exception naming the first id it could not find. Callers reach every part of
 * the cell through these fields instead of searching the view tree again.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.velnenia.scaffolding.R;

public final class TableCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView board;

  @NonNull
  public final ImageView boardLogo;

  @NonNull
  public final ImageView bottomBorder;

  /**
   * A field typed only as View accepts whatever view class the layout uses for that id; the typed
   * fields need a matching class.
   */
  @NonNull
  public final View bottomBorderOverlay;

  @NonNull
  public final View cellOverlay;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final View disabledView;

  @NonNull
  public final TextView label;

  @NonNull
  public final ConstraintLayout leftArea;

  @NonNull
  public final ImageView leftBorder;

  @NonNull
  public final View leftBorderOverlay;

  @NonNull
  public final TextView markersBorder;

  @NonNull
  public final TextView markersCell;

  @NonNull
  public final ConstraintLayout rightArea;

  @NonNull
  public final ImageView rightBorder;

  @NonNull
  public final ImageView topBorder;

  /**
   * Called only from bind, after every view was found. Its parameter order must match that call,
   * so adding a view means a new field, parameter, assignment and lookup.
   */
  private TableCellBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView board, @NonNull ImageView boardLogo, @NonNull ImageView bottomBorder, @NonNull View bottomBorderOverlay, @NonNull View cellOverlay, @NonNull FrameLayout content, @NonNull View disabledView, @NonNull TextView label, @NonNull ConstraintLayout leftArea, @NonNull ImageView leftBorder, @NonNull View leftBorderOverlay, @NonNull TextView markersBorder, @NonNull TextView markersCell, @NonNull ConstraintLayout rightArea, @NonNull ImageView rightBorder, @NonNull ImageView topBorder) {
    this.rootView = rootView;
    this.board = board;
    this.boardLogo = boardLogo;
    this.bottomBorder = bottomBorder;
    this.bottomBorderOverlay = bottomBorderOverlay;
    this.cellOverlay = cellOverlay;
    this.content = content;
    this.disabledView = disabledView;
    this.label = label;
    this.leftArea = leftArea;
    this.leftBorder = leftBorder;
    this.leftBorderOverlay = leftBorderOverlay;
    this.markersBorder = markersBorder;
    this.markersCell = markersCell;
    this.rightArea = rightArea;
    this.rightBorder = rightBorder;
    this.topBorder = topBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets parent supply the root's layout params without
    // adding the view yet.
    View root = inflater.inflate(R.layout.table_cell, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableCellBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, any failed lookup breaks out with id naming that view and skips the
    // return, so only the first missing view is reported even when several are absent.
    missingId: {
      // Lookups run in alphabetical order of id name, which decides which missing view is
      // reported: with board and topBorder both absent, the message names board.
      id = R.id.board;
      ImageView board = ViewBindings.findChildViewById(rootView, id);
      if (board == null) {
        break missingId;
      }

      id = R.id.boardLogo;
      ImageView boardLogo = ViewBindings.findChildViewById(rootView, id);
      if (boardLogo == null) {
        break missingId;
      }

      id = R.id.bottomBorder;
      ImageView bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      id = R.id.bottomBorderOverlay;
      View bottomBorderOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorderOverlay == null) {
        break missingId;
      }

      id = R.id.cellOverlay;
      View cellOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cellOverlay == null) {
        break missingId;
      }

      id = R.id.content;
      // findChildViewById is generic, so the assignment casts to FrameLayout; a view of another
      // class under this id throws ClassCastException here instead of yielding null.
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.disabledView;
      View disabledView = ViewBindings.findChildViewById(rootView, id);
      if (disabledView == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.leftArea;
      ConstraintLayout leftArea = ViewBindings.findChildViewById(rootView, id);
      if (leftArea == null) {
        break missingId;
      }

      id = R.id.leftBorder;
      ImageView leftBorder = ViewBindings.findChildViewById(rootView, id);
      if (leftBorder == null) {
        break missingId;
      }

      id = R.id.leftBorderOverlay;
      View leftBorderOverlay = ViewBindings.findChildViewById(rootView, id);
      if (leftBorderOverlay == null) {
        break missingId;
      }

      id = R.id.markersBorder;
      TextView markersBorder = ViewBindings.findChildViewById(rootView, id);
      if (markersBorder == null) {
        break missingId;
      }

      id = R.id.markersCell;
      TextView markersCell = ViewBindings.findChildViewById(rootView, id);
      if (markersCell == null) {
        break missingId;
      }

      id = R.id.rightArea;
      ConstraintLayout rightArea = ViewBindings.findChildViewById(rootView, id);
      if (rightArea == null) {
        break missingId;
      }

      id = R.id.rightBorder;
      ImageView rightBorder = ViewBindings.findChildViewById(rootView, id);
      if (rightBorder == null) {
        break missingId;
      }

      id = R.id.topBorder;
      ImageView topBorder = ViewBindings.findChildViewById(rootView, id);
      if (topBorder == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root itself must be a
      // ConstraintLayout or the cast throws ClassCastException.
      return new TableCellBinding((ConstraintLayout) rootView, board, boardLogo, bottomBorder, bottomBorderOverlay, cellOverlay, content, disabledView, label, leftArea, leftBorder, leftBorderOverlay, markersBorder, markersCell, rightArea, rightBorder, topBorder);
    }
    // getResourceName turns the numeric id into its package:type/name text, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
