package de.velnenia.scaffolding.app.workers;

import org.jetbrains.annotations.NotNull;

/**
 * Holds only the tag constant for working order upload work.
 */
public final class WorkingOrderWorkerKt {
   /**
    * Tag used to find or cancel upload work requests for working orders.
    */
   @NotNull
   public static final String UPLOAD_WORKING_ORDER_WORKER_TAG = "workerUploadTag";
}
