/*
 * Callbacks for a shape being added, which is non-null, and for removal or selection, which may
 * pass null.
 */
package app.measure2;

import annotation.MeasureShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ShapeListener {

    void onItemAdded(@NotNull MeasureShape shape);

    void onItemRemoved(@Nullable MeasureShape shape);

    void onShapeSelected(@Nullable MeasureShape shape);

}
