@file:JvmName("MimeTypesKt")

package de.velnenia.scaffolding.app.utilities

import timber.log.Timber

/**
 * These constants are matched by the set-based checks below, so their spelling must stay identical
 * to the values in those sets.
 */
const val JpegMimeType = "image/jpeg"

const val PdfMimeType = "application/pdf"

const val PngMimeType = "image/png"

const val VCardMimeType = "text/x-vcard"

/**
 * All supported image mime types.
 */
val imageMimeTypes = setOf(PngMimeType,
                           JpegMimeType)

/**
 * All supported dwg mime types.
 */
val dwgMimeTypes = setOf("application/acad", "image/vnd.dwg", "image/x-dwg")

/**
 * All supported word mime types.
 */
val wordMimeTypes =
  setOf("application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document")

/**
 * All supported excel mime types.
 */
val excelMimeTypes =
  setOf("application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")

/**
 * All supported power point mime types.
 */
val powerPointMimeTypes =
  setOf("application/vnd.openxmlformats-officedocument.presentationml.presentation",
        "application/vnd.ms-powerpoint")

/**
 * Only subtypes that equal a listed extension are reachable through String.mimeType.
 */
val videoMimeTypes =
  setOf("video/mp4",
        "video/3gpp",
        "video/mpeg",
        "video/ogg",
        "video/quicktime",
        "video/webm",
        "video/x-m4v",
        "video/ms-asf",
        "video/x-ms-wmv",
        "video/x-msvideo")
/**
 * Blacklisted executable file extensions.
 */
val blacklistedExecutableMimeTypes = listOf("action",
                                            "apk",
                                            "app",
                                            "bat",
                                            "bin",
                                            "cmd",
                                            "com",
                                            "command",
                                            "cpl",
                                            "csh",
                                            "exe",
                                            "gadget",
                                            "inf1",
                                            "ins",
                                            "inx",
                                            "ipa",
                                            "isu",
                                            "job",
                                            "jse",
                                            "ksh",
                                            "lnk",
                                            "msc",
                                            "msi",
                                            "msp",
                                            "mst",
                                            "osx",
                                            "out",
                                            "paf",
                                            "pif",
                                            "prg",
                                            "ps1",
                                            "reg",
                                            "rgs",
                                            "run",
                                            "scr",
                                            "sct",
                                            "shb",
                                            "shs",
                                            "u3p",
                                            "vb",
                                            "vbe",
                                            "vbs",
                                            "vbscript",
                                            "workflow",
                                            "ws",
                                            "wsf",
                                            "wsh")

/**
 * Tries to map a file extension to a supported mime type.
 *
 * @return The mime type for supported file extensions or the receiver for all other ones.
 */
val String.mimeType: String
  get() {
    // Maps each video subtype to its full type, e.g. "mp4" to "video/mp4"; extensions without a
    // matching subtype, such as "avi" or "mov", fall back to the receiver.
    val videoMimeTypeMap = videoMimeTypes.map { it.substringAfter("/") to it }
      .toMap()
    // With no dot in the receiver, substringAfterLast returns the whole lowercased string, so a
    // bare "pdf" still maps to PdfMimeType.
    return when (lowercase().substringAfterLast(".")) {
      "png" -> PngMimeType
      "jpeg", "jpg" -> JpegMimeType
      "doc" -> wordMimeTypes.first()
      "docx" -> wordMimeTypes.last()
      "xls" -> excelMimeTypes.first()
      "xlsx" -> excelMimeTypes.last()
      "pdf" -> PdfMimeType
      "dwg" -> dwgMimeTypes.first()
      "qt", "3gp", "asf", "avi", "m1v", "m4a", "m4b", "m4p", "m4r", "m4v", "mp4", "mov", "ogg", "wma", "wmv", "webm" -> videoMimeTypeMap[lowercase().substringAfterLast(".")] ?: this
      else -> {
        // Unknown extensions are logged and the receiver is returned unchanged, so callers receive
        // the file name rather than a mime type.
        Timber.tag(String::class.java.simpleName)
          .e("Unsupported extension type ${substringAfterLast(".")}")
        this
      }
    }
  }

// Function forms of mimeType, under which Kotlin callers read it.
@JvmName("mimeTypeOf")
fun String.getMimeType(): String = mimeType

@JvmName("mimeTypeOfPath")
fun getMimeType(path: String): String = path.mimeType

/**
 * @return `true` if the receiver is an application mime type, `false` otherwise
 */
val String.isApplicationMimeType: Boolean
  get() = startsWith("application/")

/**
 * @return `true` if the receiver is a dwg mime type, `false` otherwise
 */
val String.isDwgMimeType: Boolean
  get() = dwgMimeTypes.contains(this)

/**
 * @return `true` if the receiver is a word mime type, `false` otherwise
 */
val String.isWordMimeType: Boolean
  get() = wordMimeTypes.contains(this)

/**
 * @return `true` if the receiver is an excel mime type, `false` otherwise
 */
val String.isExcelMimeType: Boolean
  get() = excelMimeTypes.contains(this)

/**
 * @return `true` if the receiver is a power point mime type, `false` otherwise
 */
val String.isPowerPointMimeType: Boolean
  get() = powerPointMimeTypes.contains(this)

/**
 * @return `true` if the receiver is a supported image mime type, `false` otherwise
 */
val String.isImageMimeType: Boolean
  get() = imageMimeTypes.contains(this)
