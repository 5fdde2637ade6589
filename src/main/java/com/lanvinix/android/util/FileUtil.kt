/*
 * Copies data from content-scheme URIs and HTTP response bodies into files under the app's cache
 * or files directory, and resolves names, extensions and MIME types for them. Names come from
 * getFileName and pass through getFileDisplayNameFromContentUri. copyFileToFolder uses that result
 * as the target name. copyFileToRandomCacheFile keeps only its extension, through
 * getFileExtensionFromUri, and puts it on a random UUID. Both copy paths then hand a target File
 * to copyToFileFromContentUri, which streams the bytes and returns null when anything fails. The
 * helpers keep no state between calls.
 */
package com.lanvinix.android.util

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import com.lanvinix.android.R
import okhttp3.ResponseBody
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID

class FileUtil {
    /**
     * Each constant carries the extension appended after a dot, so JPEG gives names ending in
     * .jpg.
     */
    enum class FileType(val type: String) {
        JPEG("jpg")
    }

    companion object {
        /**
         * This only builds a path in the cache directory and does not create the file; with
         * fileName "avatar" and JPEG it gives cacheDir/avatar.jpg, and by default the name is a
         * fresh random UUID.
         */
        fun createTempFile(
            context: Context,
            fileType: FileType,
            fileName: String = UUID.randomUUID().toString()
        ) = createTempFile(context, "$fileName.${fileType.type}")


        private fun createTempFile(context: Context, displayName: String) = File(context.cacheDir, displayName)

        /**
         * Only the prefix is checked, so any string starting with content: takes the resolver path
         * in getFileName.
         */
        fun checkIsContent(filePath: String) = filePath.startsWith("content:")

        /**
         * File(it).name keeps only the last segment of the reported name, and empty, "." or ".."
         * are rejected so the result cannot name the folder itself or its parent; otherwise the
         * name is a random UUID plus an extension derived from the resolver's MIME type.
         */
        private fun getFileDisplayNameFromContentUri(context: Context, fileUri: Uri): String {
            return getFileName(context, fileUri.toString())
                ?.let { File(it).name }
                ?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
                ?: "${getRandomName()}.${FileExtensionUtil.getExtensionFromMimeType(context.contentResolver.getType(fileUri))}"
        }

        private fun getFileExtensionFromUri(context: Context, fileUri: Uri): String? {
            // The part after the last dot counts as the extension: "photo.backup.jpg" gives jpg,
            // while "README" splits into one piece and gives null.
            val split = getFileDisplayNameFromContentUri(context, fileUri).split(".")
            return if (split.size > 1) split.lastOrNull() else null
        }

        private fun getRandomName(): String = UUID.randomUUID().toString()

        private fun copyToFileFromContentUri(context: Context, sourceUri: Uri, targetFile: File): File? {
            var inputStream: java.io.InputStream? = null
            var outputStream: OutputStream? = null
            try {
                // openInputStream may return null; the !! below then throws at the first read, and
                // the catch turns that into a null result like any other failure.
                inputStream = context.contentResolver.openInputStream(sourceUri)
                outputStream = FileOutputStream(targetFile)
                val buffer = ByteArray(1000)
                while (true) {
                    val read = inputStream!!.read(buffer, 0, buffer.size)
                    if (read < 0) break
                    outputStream.write(buffer, 0, read)
                }
            } catch (e: Exception) {
                Timber.e(e)
                return null
            } finally {
                // Both streams are closed whether or not the copy finished.
                inputStream?.close()
                outputStream?.close()
            }
            return targetFile
        }

        /**
         * The cache copy gets a random UUID name with only the source's extension kept, such as
         * <uuid>.pdf, or no extension when none is found.
         */
        fun copyFileToRandomCacheFile(context: Context, sourceUri: Uri): File? {
            return copyToFileFromContentUri(
                context,
                sourceUri,
                createTempFile(
                    context,
                    "${getRandomName()}${getFileExtensionFromUri(context, sourceUri)?.let { ".$it" } ?: ""}"
                )
            )
        }

        /**
         * The source's display name is kept inside folder, so FileOutputStream overwrites any file
         * of that name already there.
         */
        fun copyFileToFolder(context: Context, sourceUri: Uri, folder: File): File? {
            val uri = folder.absolutePath
            return copyToFileFromContentUri(
                context,
                sourceUri, File(uri, getFileDisplayNameFromContentUri(context, sourceUri))
            )
        }

        fun getMimeType(url: String): String? {
            // The extension is read from the URL text alone, and the result is null when it maps
            // to no known MIME type.
            val extension = MimeTypeMap.getFileExtensionFromUrl(url)

            return extension?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }
        }

        fun getFileName(context: Context, path: String): String? {
            // Get the cursor
            return if (checkIsContent(path)) {
                // Only DISPLAY_NAME is requested, so column 0 is that name; use closes the cursor,
                // and a null cursor or no rows gives null.
                context.contentResolver.query(Uri.parse(path), arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null )?.use {
                    if(it.moveToFirst())
                        it.getString(0)
                    else
                        null
                }
            } else {
                File(path).name
            }
        }

        fun removeFile(localPath: String?): Boolean {
            // A null or empty path returns false without touching the file system; otherwise the
            // result is what File.delete reports.
            return if (localPath?.isNotEmpty() == true) {
                val targetFile = File(localPath)
                targetFile.delete()
            } else false
        }

        fun writeResponseBodyToFile(context: Context, fileName: String, body: ResponseBody): File? {
            try {
                val futureStudioIconFile = createTempFile(context, fileName)
                var inputStream: InputStream? = null
                var outputStream: OutputStream? = null
                try {
                    val fileReader = ByteArray(4096)
                    // contentLength is -1 when the size is unknown, and it is used only in the
                    // progress log.
                    val fileSize = body.contentLength()
                    var fileSizeDownloaded: Long = 0
                    inputStream = body.byteStream()
                    outputStream = FileOutputStream(futureStudioIconFile)
                    while (true) {
                        val read = inputStream.read(fileReader)

                        if (read == -1) {
                            break
                        }
                        outputStream.write(fileReader, 0, read)
                        fileSizeDownloaded += read
                        Timber.d("file download: $fileSizeDownloaded of $fileSize")
                    }
                    outputStream.flush()
                    return futureStudioIconFile
                } catch (e: IOException) {
                    // Any IO failure during the copy gives null, and the finally block still
                    // closes both streams.
                    return null
                } finally {
                    inputStream?.close()
                    outputStream?.close()
                }
            } catch (e: IOException) {
                return null
            }

        }

        /**
         * Each name becomes one nested level under filesDir, so ("wallet", "42") gives
         * filesDir/wallet/42, created with its parents when missing.
         */
        fun getFolderFile(context: Context, vararg folderName: String): File {
            return File(
                context.filesDir,
                folderName.joinToString(File.separator)
            ).also {
                if (!it.exists()) {
                    it.mkdirs()
                }
            }
        }

        fun getFileNameFromFolder(folderPath: String): String? {
            // listFiles is null when the path is not a readable directory; a missing or empty
            // folder gives null, and otherwise the result is the name of whichever entry the
            // listing returns first.
            return File(folderPath).listFiles()?.takeIf { it.isNotEmpty() }?.get(0)?.name
        }

        /**
         * This builds filesDir/<wallet_dir string>/<userId>/ and appends the first file found
         * there to give a full path, or returns null when that folder holds nothing.
         */
        fun getWalletPath(context: Context, userId: Long?): String? {
            val path =
                context.filesDir.absolutePath + "/" + context.getString(R.string.wallet_dir) + "/" + userId + "/"
            return getFileNameFromFolder(path)?.let { "$path$it" }
        }
    }
}
