/*
 * Gets a local copy of an ingoing document or contract and downloads it only when no current copy
 * is cached. doWork checks its input, looks up the cached row by a key built from type and id, and
 * reuses the path when the file exists and updatedAt matches. Otherwise it removes the stale file
 * and row and runs again. downloadAndSave fetches the body synchronously, chooses a file name and
 * writes it through FileUtil. The path is returned as FILE_PATH.
 */
package com.lanvinix.android.screens.apply.details

import androidx.work.Data
import androidx.work.Worker
import com.lanvinix.android.App
import com.lanvinix.android.data.repository.ApartmentApplyRepository
import com.lanvinix.android.model.api.apply.LocalIngoingDocument
import com.lanvinix.android.util.FileUtil
import java.io.File
import java.util.UUID

class FileDownloadingWorker : Worker() {
    override fun doWork(): Result {
        val context = applicationContext
        // The defaults mark missing input: id 0 and type -1 both fail the check below and end in
        // FAILURE, and a missing updatedAt reads as 0.
        val id = inputData.getLong(ID, 0)
        val typeIndex = inputData.getInt(TYPE, -1)
        val updatedAt = inputData.getLong(UPDATED_AT, 0)
        val fileName = inputData.getString(FILE_NAME)
        // The context must be App to reach its component; any other context makes the work fail.
        if (id > 0 && typeIndex != -1 && fileName != null && context is App) {

            val repository = context.applicationComponent.apartmentApplyRepository()
            val dao = context.applicationComponent.localIngoingDocument()
            // An ordinal outside the enum's range throws here instead of returning FAILURE.
            val type = LocalIngoingDocument.Type.values()[typeIndex]
            val key =
                    if (type == LocalIngoingDocument.Type.DOCUMENT) LocalIngoingDocument.getDocumentKey(
                            id
                    )
                    else LocalIngoingDocument.getContractKey(id)

            val document = dao.getDocument(key)
            val filePath = if (document == null) {
                downloadAndSave(context, id, type, fileName, repository)?.also { path ->
                    dao.insertOrReplace(
                            LocalIngoingDocument(key, type, path, updatedAt)
                    )
                }
            } else {
                val path = document.path
                val file = File(path)
                // if already exists and version is same - return path and not download
                if (file.exists() && document.updatedAt == updatedAt) {
                    path
                } else {
                    // if file is missing or version is different - delete file and from db
                    if (file.exists()) file.delete()
                    // With the row gone, the repeated doWork call below finds no cached document
                    // and downloads a fresh copy.
                    dao.delete(document)
                    // call recursive
                    return doWork()
                }
            }

            // A failed download leaves filePath null, so nothing is stored in the DAO and the work
            // fails with no output.
            if (filePath != null) {
                setOutputData(
                        Data.Builder()
                                .putAll(mapOf(FILE_PATH to filePath))
                                .build()
                )
                return Result.SUCCESS
            }
        }
        return Result.FAILURE
    }

    private fun downloadAndSave(
            context: App,
            id: Long,
            type: LocalIngoingDocument.Type,
            fileName: String,
            repository: ApartmentApplyRepository
    ): String? {
        // download
        val loader =
                if (LocalIngoingDocument.Type.DOCUMENT == type) repository.downloadDocumentSync(id)
                else repository.downloadContractSync(id)

        // Kotlin's split always returns at least one element. The result is the text after the
        // last dot, or the whole name when there is none: "lease.pdf" gives "pdf", "lease" gives
        // "lease".
        val localFileName =
                fileName.split(".").takeIf { it.isNotEmpty() }?.last()
        // execute
        val response = loader.execute()
        val responseBody = response.body()
        // check header for value from server and parse it
        var resultFileName = localFileName
        // Only parameters starting with filename* are read, and a plain filename= is ignored. A
        // match overrides the extension taken from fileName.
        response.headers()["Content-Disposition"]?.let { header ->
            header.split(";").forEach { str ->
                if (str.trim().startsWith("filename*")) {
                    // The second '='-separated piece is used with its quotes removed and then cut
                    // at dots: filename*=UTF-8''contract.pdf gives "UTF-8''contract.pdf" and then
                    // "pdf".
                    str.split("=").let {
                        if (it.size >= 2) it[1].replace("\"", "").split(".").takeIf { parts ->
                            parts.isNotEmpty()
                        }?.let { parts ->
                            resultFileName = parts.last()
                        }
                    }
                }
            }
        }

        // a known extension gets a generated uuid name, otherwise the original name is kept
        return if (response.isSuccessful && responseBody != null) {
            // With resultFileName "pdf", the file is written as a random UUID plus ".pdf", and
            // File(...).name drops any directory part. The function returns null on an
            // unsuccessful response, a missing body, or a null result from FileUtil.
            FileUtil.writeResponseBodyToFile(
                    context,
                    if (resultFileName.isNullOrEmpty()) File(fileName).name
                    else "${UUID.randomUUID()}.${File(resultFileName.orEmpty()).name}",
                    responseBody
            )?.absolutePath
        } else null
    }


    /**
     * These keys are shared with FileDownloadingFragment, which writes the input and reads
     * FILE_PATH.
     */
    companion object {
        const val ID = "ID"
        const val TYPE = "TYPE"
        const val FILE_PATH = "FILE_PATH"
        const val FILE_NAME = "FILE_NAME"
        const val UPDATED_AT = "UPDATED_AT"
    }
}
