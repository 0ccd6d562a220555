// Stand-in for com.yalantis.ucrop.util.BitmapLoadUtils (uCrop, not served): decodes a picture from a
// URI off the main thread, down-sampled to the requested size and turned upright by its EXIF
// orientation, and works out the largest bitmap worth decoding on this screen.
package com.yalantis.ucrop.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import androidx.exifinterface.media.ExifInterface;

import com.yalantis.ucrop.callback.BitmapLoadCallback;
import com.yalantis.ucrop.model.ExifInfo;

import java.io.IOException;
import java.io.InputStream;

public class BitmapLoadUtils {

    private BitmapLoadUtils() {
    }

    /**
     * Unlike uCrop's own loader, this one decodes only once, with no retry on OutOfMemoryError.
     * That error is not an Exception, so it escapes the catch below and onFailure is never called.
     */
    public static void decodeBitmapInBackground(Context context, Uri imageInputUri, Uri imageOutputUri,
                                                int requiredWidth, int requiredHeight, BitmapLoadCallback callback) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                try (InputStream in = open(app, imageInputUri)) {
                    BitmapFactory.decodeStream(in, null, options);
                }
                options.inSampleSize = calculateInSampleSize(options, requiredWidth, requiredHeight);
                options.inJustDecodeBounds = false;
                Bitmap bitmap;
                try (InputStream in = open(app, imageInputUri)) {
                    bitmap = BitmapFactory.decodeStream(in, null, options);
                }
                if (bitmap == null) throw new IOException("Bitmap could not be decoded from the Uri: [" + imageInputUri + "]");
                int orientation;
                try (InputStream in = open(app, imageInputUri)) {
                    orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                }
                int degrees = exifToDegrees(orientation);
                int translation = orientation == ExifInterface.ORIENTATION_FLIP_HORIZONTAL
                        || orientation == ExifInterface.ORIENTATION_FLIP_VERTICAL
                        || orientation == ExifInterface.ORIENTATION_TRANSPOSE
                        || orientation == ExifInterface.ORIENTATION_TRANSVERSE ? -1 : 1;
                Matrix matrix = new Matrix();
                if (degrees != 0) matrix.preRotate(degrees);
                if (translation != 1) matrix.postScale(translation, 1);
                Bitmap upright = matrix.isIdentity() ? bitmap
                        : Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                ExifInfo exif = new ExifInfo(orientation, degrees, translation);
                String inputPath = "file".equals(imageInputUri.getScheme()) ? imageInputUri.getPath() : imageInputUri.toString();
                String outputPath = imageOutputUri == null ? null : imageOutputUri.getPath();
                main.post(() -> callback.onBitmapLoaded(upright, exif, inputPath, outputPath));
            } catch (Exception e) {
                main.post(() -> callback.onFailure(e));
            }
        }, "ucrop-bitmap-load").start();
    }

    private static InputStream open(Context context, Uri uri) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("No input stream for " + uri);
        return in;
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        // A zero or negative bound returns 1 here. uCrop has no such guard, so a zero bound there
        // keeps doubling the sample size until the dimension divides down to zero.
        if (reqWidth <= 0 || reqHeight <= 0) return inSampleSize;
        while (options.outHeight / inSampleSize > reqHeight || options.outWidth / inSampleSize > reqWidth) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    public static int exifToDegrees(int exifOrientation) {
        switch (exifOrientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
            case ExifInterface.ORIENTATION_TRANSPOSE:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
            case ExifInterface.ORIENTATION_TRANSVERSE:
                return 270;
            default:
                return 0;
        }
    }

    /** The screen diagonal in pixels, capped by the largest bitmap a canvas can draw. */
    public static int calculateMaxBitmapSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int maxBitmapSize = (int) Math.sqrt(Math.pow(metrics.widthPixels, 2) + Math.pow(metrics.heightPixels, 2));
        Canvas canvas = new Canvas();
        int maxCanvasSize = Math.min(canvas.getMaximumBitmapWidth(), canvas.getMaximumBitmapHeight());
        // uCrop also caps this value by the GL maximum texture size; only the canvas cap is
        // applied here.
        if (maxCanvasSize > 0) maxBitmapSize = Math.min(maxBitmapSize, maxCanvasSize);
        return maxBitmapSize;
    }
}
