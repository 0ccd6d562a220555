/*
 * Classifies a shared file for its preview: document kinds hold a drawable resource id, and Video
 * holds a nullable bitmap.
 */
package de.velnenia.scaffolding.app.ui.share.dialog

import android.graphics.Bitmap

import de.velnenia.scaffolding.R

sealed class FileType {

    data class PDF(val iconRes: Int = R.drawable.ic_pdf_file) : FileType()
    data class Word(val iconRes: Int = R.drawable.ic_doc_file) : FileType()
    data class Excel(val iconRes: Int = R.drawable.ic_excel_file) : FileType()
    data class Dgw(val iconRes: Int = R.drawable.ic_dwg_file) : FileType()
    data class Video(val iconRes: Bitmap?) : FileType()

    /**
     * Holds no icon, so its preview comes from the upload item's image URI.
     */
    object Image : FileType()
}
