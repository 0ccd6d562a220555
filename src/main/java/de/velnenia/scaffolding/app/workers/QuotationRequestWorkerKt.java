/*
 * Holds two public final string constants, named as a unique download name and an upload tag.
 */
package de.velnenia.scaffolding.app.workers;

import org.jetbrains.annotations.NotNull;

public final class QuotationRequestWorkerKt {
   @NotNull
   public static final String requestDownloadUniqueName = "uniqueDownloadRequestWorker";

   @NotNull
   public static final String requestUploadTag = "uploadRequestWorker";
}
