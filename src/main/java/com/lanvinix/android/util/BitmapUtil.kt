package com.lanvinix.android.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream

class BitmapUtil {
    companion object {

        /**
         * Longest side, in pixels, of a prepared photo.
         */
        private const val MAX_SIDE = 1920
        private const val JPEG_QUALITY = 90

        /**
         * Turns a picked or captured photo into an upright, downscaled JPEG in the cache folder and
         * hands its path to onReady on the main thread. path is a file path (camera temp file) or
         * a content uri string (gallery). The work runs on a background thread; when the photo
         * can't be read (a null path, or the text "null"), the error is logged and onReady is not
         * called.
         */
        @SuppressLint("CheckResult")
        fun preparePhotoPath(context: Context, path: String?, onReady: (String) -> Unit) {
            val appContext = context.applicationContext
            Single.fromCallable { preparePhoto(appContext, path) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onReady(it) }, { Timber.e(it, "Can't prepare photo $path") })
        }

        private fun preparePhoto(context: Context, path: String?): String {
            if (path.isNullOrEmpty() || path == "null") throw IllegalArgumentException("No photo path")
            // Content uris are copied first, so EXIF and decoding work on a plain file.
            val source = if (FileUtil.checkIsContent(path)) {
                FileUtil.copyFileToRandomCacheFile(context, Uri.parse(path))
                        ?: throw IllegalStateException("Can't copy $path")
            } else {
                File(path)
            }

            try {
                val bitmap = decodeScaled(source.absolutePath)
                val rotated = rotate(bitmap, readRotation(source.absolutePath))

                val target = FileUtil.createTempFile(context, FileUtil.FileType.JPEG)
                FileOutputStream(target).use { rotated.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
                rotated.recycle()
                return target.absolutePath
            } finally {
                // The copy of a content uri is only an intermediate file.
                if (FileUtil.checkIsContent(path)) source.delete()
            }
        }

        /**
         * Decodes with the largest power-of-two subsampling that keeps the longest side at or above
         * MAX_SIDE, then scales the rest of the way down.
         */
        private fun decodeScaled(filePath: String): Bitmap {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(filePath, bounds)
            val longest = Math.max(bounds.outWidth, bounds.outHeight)
            if (longest <= 0) throw IllegalArgumentException("Not an image: $filePath")

            var sampleSize = 1
            while (longest / (sampleSize * 2) >= MAX_SIDE) sampleSize *= 2
            val bitmap = BitmapFactory.decodeFile(filePath, BitmapFactory.Options().apply { inSampleSize = sampleSize })
                    ?: throw IllegalArgumentException("Can't decode $filePath")

            val decodedLongest = Math.max(bitmap.width, bitmap.height)
            if (decodedLongest <= MAX_SIDE) return bitmap
            val scale = MAX_SIDE.toFloat() / decodedLongest
            val scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.round(bitmap.width * scale), Math.round(bitmap.height * scale), true)
            if (scaled != bitmap) bitmap.recycle()
            return scaled
        }

        private fun readRotation(filePath: String): Int = try {
            when (ExifInterface(filePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: Exception) {
            Timber.w(e)
            0
        }

        private fun rotate(bitmap: Bitmap, degrees: Int): Bitmap {
            if (degrees == 0) return bitmap
            val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
            val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            if (rotated != bitmap) bitmap.recycle()
            return rotated
        }
    }
}
