/*
 * Prepares a photo file for upload. It decodes the file, rotates it according to its EXIF
 * orientation, and shrinks it to at most 1080 px on the longer side unless
 * Prefs.fullResolutionUploads is set. The result is encoded as JPEG at quality 90 and returned as
 * single-line Base64. A failed decode gives an empty string, and writeTo saves a bitmap as JPEG at
 * quality 100.
 */
package de.velnenia.scaffolding.app.utilities

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.util.Base64
import de.velnenia.scaffolding.app.prefs.Prefs
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

fun Bitmap.convertToCorrectOrientation(degree: Int): Bitmap {
    val matrix = Matrix()
    matrix.preRotate(degree.toFloat())
    // Rotating through the matrix yields a new bitmap; a 90 or 270 degree turn swaps width and
    // height.
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, false)
}

fun decodeBitmapAsBase64(filePath: String): String {
    // FileInputStream throws for a missing file, so only an undecodable file reaches the
    // empty-string fallback.
    return loadBitmap(File(filePath))?.run {
        rotateByExif(filePath).processBeforeUpload()
    }?.run {
        val outputStream = ByteArrayOutputStream()
        compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
        // The processed bitmap is recycled once its bytes are captured, since only the encoded
        // string is returned.
        recycle()
        Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP)
    } ?: ""
}

private fun loadBitmap(file: File): Bitmap? {
    return FileInputStream(file).use { inputStream ->

        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = false
        }

        return@use BitmapFactory.decodeStream(inputStream, null, options)
    }
}

fun Bitmap.processBeforeUpload(): Bitmap {
    val bmp = this
    return if (Prefs.fullResolutionUploads) {
        bmp
    } else {
        bmp.resizeIfNecessary(maxSize = 1080)
    }
}

fun Bitmap.resizeIfNecessary(maxSize: Int): Bitmap {
    val bmp = this
    return if (bmp.width > maxSize || bmp.height > maxSize) {
        // For example, 4000x3000 has a ratio of 1.333 and becomes 1080x810, while 3000x4000
        // becomes 810x1080. A square image takes the else branch and becomes 1080x1080.
        val aspectRatio = bmp.width / bmp.height.toFloat()
        val (width, height) = if (aspectRatio > 1f) {
            maxSize to (maxSize / aspectRatio).toInt()
        } else {
            (maxSize * aspectRatio).toInt() to maxSize
        }
        Bitmap.createScaledBitmap(bmp, width, height, true)
    } else {
        bmp
    }
}

fun Bitmap.rotateByExif(filePath: String) = ExifInterface(filePath).let {
    // A file without an orientation tag counts as normal and gets no rotation.
    val orientation = it.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
    val degree = exifToDegrees(orientation)
    if (degree != 0) {
        convertToCorrectOrientation(degree)
    } else {
        this
    }
}

/**
 * Mirrored and transposed orientations map to 0, so they are left unchanged.
 */
fun exifToDegrees(exifOrientation: Int): Int {
    return when (exifOrientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> 90
        ExifInterface.ORIENTATION_ROTATE_180 -> 180
        ExifInterface.ORIENTATION_ROTATE_270 -> 270
        else -> 0
    }
}

fun Bitmap.writeTo(file: File) = FileOutputStream(file).use { compress(Bitmap.CompressFormat.JPEG, 100, it) }
