/*
 * Runs as a foreground background worker that syncs one apply session's document list with the
 * server. For the session id passed in the intent, each pass of a loop takes one local file record
 * in LOADING status and uploads it, then takes one record in DELETED status and removes it from
 * the server, the disk and the database. The loop ends when neither query finds a record, or after
 * onDestroy sets the shared interrupted flag. onCreate must post the foreground notification
 * before any intent is handled.
 */
package com.lanvinix.android.screens.apply

import android.app.IntentService
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.lanvinix.android.App
import com.lanvinix.android.R
import com.lanvinix.android.data.fcm.NotificationChannelType
import com.lanvinix.android.extention.createNotification
import com.lanvinix.android.extention.createNotificationChannel
import com.lanvinix.android.model.api.apply.ApplyFile
import com.lanvinix.android.model.api.apply.LocalFileItemStatus
import com.lanvinix.android.model.api.support.Response
import com.lanvinix.android.util.FileUtil
import java.io.IOException

@Suppress("IMPLICIT_CAST_TO_ANY")
class ApplyDocumentLoadingService(private val channelId: String = "UploadingService") : IntentService(channelId) {

    companion object {
        private const val EXTRA_APPLY_SESSION_ID_KEY = "com.lanvinix.android.extras.APPLY_SESSION_ID_KEY"

        /**
         * The session id extra is required: without it onHandleIntent reads null and the loop body
         * never runs.
         */
        fun createIntent(context: Context, applySessionId: String): Intent {
            return Intent(context, ApplyDocumentLoadingService::class.java)
                    .putExtra(EXTRA_APPLY_SESSION_ID_KEY, applySessionId)
        }
    }

    @Volatile
    private var interrupted = false

    /**
     * The channel is created before the notification that references it. The notification id comes
     * from the channel name's hash, so it is the same on every start.
     */
    override fun onCreate() {
        super.onCreate()
        val intent = Intent(this, ApplyActivity::class.java)
        // Tapping the notification opens ApplyActivity.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, 0)
        val title = getString(R.string.apply_add_documents_uploading_notification_title)
        val text = getString(R.string.apply_add_documents_uploading_notification_body)
        val notificationChannelType = NotificationChannelType.DOCUMENT_UPLOADING
        val appContext = applicationContext
        appContext.createNotificationChannel(notificationChannelType)
        val notification = appContext.createNotification(notificationChannelType, title, text, pendingIntent, false)
        startForeground(notificationChannelType.channelName.hashCode(), notification)
    }

    override fun onHandleIntent(intent: Intent?) {
        val repository = (application as App).applicationComponent.apartmentApplyRepository()
        val applySessionId = intent?.getStringExtra(EXTRA_APPLY_SESSION_ID_KEY)
        // Each pass handles at most one file to upload and one file to delete.
        while (!interrupted && applySessionId != null) {
            // LOAD FILES
            val loadingFile = repository.getLocalFileByIdAndStatusFromDbSync(applySessionId, LocalFileItemStatus.LOADING)
            loadingFile?.let { localFile ->
                var response: Response<ApplyFile>? = null
                // isSuccess stays false when the path is empty, the content copy fails, no call is
                // returned, or execute throws IOException; each of these ends as FAILED.
                var isSuccess = false
                (localFile.localPath ?: "")
                        .takeIf { it.isNotEmpty() }
                        ?.let { fileName ->
                            // content:// paths are copied to a cache file before uploading
                            if (FileUtil.checkIsContent(fileName))
                                // A content URI is copied to a cache file, and the record's path
                                // is replaced by the copy's path, so the record saved below points
                                // at the copy. A null copy stops the chain.
                                FileUtil.copyFileToRandomCacheFile(applicationContext, Uri.parse(fileName))?.absolutePath
                                        ?.also { newPath -> localFile.localPath = newPath }
                            else
                                fileName
                        }?.let { path ->
                            repository.submitApplyFileSync(path)
                        }?.let { call ->
                            try { call.execute() } catch (e: IOException) { null }
                        }?.also { result ->
                            isSuccess = result.isSuccessful
                            // The body is read only for a successful response, so response stays
                            // null on an HTTP error.
                            result.takeIf { it.isSuccessful }?.let {
                                response = it.body()
                            }
                        }

                response?.let { response ->
                    localFile.applyFileId = response.body.id
                    repository.saveApplyFileToDbSync(response.body)
                }

                // Setting a status other than LOADING before saving lets the next LOADING query
                // move past this record instead of returning it again.
                localFile.fileItemStatus = if (isSuccess)
                    LocalFileItemStatus.LOADED
                else
                    LocalFileItemStatus.FAILED
                repository.saveLocalFileToDbSync(localFile)
            }

            // REMOVE FILES
            val deletedFile = repository.getLocalFileByIdAndStatusFromDbSync(applySessionId, LocalFileItemStatus.DELETED)
            // Only a record with a non-null, non-zero server id triggers a server removal. A file
            // that was never uploaded gets local cleanup only. An IOException from the call is
            // ignored.
            deletedFile?.let { localFile ->
                localFile
                        .takeIf { localFile.applyFileId != null && localFile.applyFileId != 0.toLong() }
                        ?.let { localFile ->
                            val applyFileId = localFile.applyFileId
                            repository.removeApplyFileSync(applyFileId!!)
                        }?.also { call ->
                            try { call.execute() } catch (e: IOException) { }
                        }

                localFile
                        .takeIf { !localFile.localPath.isNullOrEmpty() }
                        ?.let { localFile ->
                            FileUtil.removeFile(localFile.localPath)
                        }

                // The record is removed even when the server call failed or threw.
                repository.removeLocalFileFromDbSync(localFile)
            }

            // IF NOTHING TO LOAD | REMOVE THAT FINISH WORK
            if (loadingFile == null && deletedFile == null)
                break
        }
    }

    /**
     * Leaves the foreground state and drops its notification. It then sets interrupted, so a
     * running loop exits after its current pass.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopForeground(true)
        interrupted = true
    }
}
