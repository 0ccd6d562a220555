package de.velnenia.scaffolding.app.features.matrixmeasurement.database;

import de.velnenia.scaffolding.app.features.matrixmeasurement.model.anchors.MatrixMeasurementAvailableAnchor;
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.buildingpoints.MatrixMeasurementAvailableBuildingPoint;
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.Anchor;
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.BuildingPoint;
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.Cell;
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.Marker;
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.MatrixMeasurement;
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.MatrixWithCells;
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.parts.MatrixMeasurementAvailablePart;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Local store for matrix measurements, their cells and markers, and the available anchors,
 * building points and parts.
 */
public interface MatrixMeasurementDao {
   @Nullable
   Object deleteById(@NotNull String id, @NotNull Continuation<? super Unit> continuation);

   @Nullable
   Object deleteAllPending(@NotNull Continuation<? super Unit> continuation);

   @Nullable
   Object insert(@NotNull MatrixWithCells matrixWithCells, @NotNull Continuation<? super String> continuation);

   @Nullable
   Object insert(@NotNull MatrixMeasurement matrix, @NotNull Continuation<? super Unit> continuation);

   @Nullable
   Object insert(@NotNull Cell[] cells, @NotNull Continuation<? super List<Long>> continuation);

   @Nullable
   Object insert(@NotNull Marker[] markers, @NotNull Continuation<? super Unit> continuation);

   @Nullable
   Object updatePendingStateById(@NotNull String id, boolean pending, @NotNull Continuation<? super Unit> continuation);

   @Nullable
   Object updateId(@NotNull String oldId, @NotNull String newId, @NotNull Continuation<? super Unit> continuation);

   @Nullable
   Object getById(@NotNull String id, @NotNull Continuation<? super MatrixWithCells> continuation);

   @Nullable
   Object insert(@NotNull MatrixMeasurementAvailableAnchor[] anchors, @NotNull Continuation<? super Unit> continuation);

   @Nullable
   Object getAvailableAnchors(@NotNull Continuation<? super List<de.velnenia.scaffolding.app.features.matrixmeasurement.model.anchors.MatrixMeasurementAvailableAnchor>> continuation);

   @Nullable
   Object insert(@NotNull MatrixMeasurementAvailableBuildingPoint[] buildingPoints, @NotNull Continuation<? super Unit> continuation);

   @Nullable
   Object getAvailableBuildingPoints(@NotNull Continuation<? super List<de.velnenia.scaffolding.app.features.matrixmeasurement.model.buildingpoints.MatrixMeasurementAvailableBuildingPoint>> continuation);

   @Nullable
   Object insert(@NotNull MatrixMeasurementAvailablePart[] parts, @NotNull Continuation<? super Unit> continuation);

   @Nullable
   Object insert(@NotNull Anchor[] anchors, @NotNull Continuation<? super Unit> continuation);

   @Nullable
   Object getAvailableParts(@NotNull Continuation<? super List<de.velnenia.scaffolding.app.features.matrixmeasurement.model.parts.MatrixMeasurementAvailablePart>> continuation);

   @Nullable
   Object insert(@NotNull BuildingPoint[] buildingPoints, @NotNull Continuation<? super Unit> continuation);
}
