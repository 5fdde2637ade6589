/*
 * Callbacks the hosting activity provides: open a local file, start a download-then-open flow, or
 * close the screen.
 */
package com.lanvinix.android.screens.apply.details

import com.lanvinix.android.model.api.apply.LocalIngoingDocument

interface FileDownloadingNavigation {
    fun openFile(localPath: String?)
    fun downloadAndOpenFile(
            id: Long,
            type: LocalIngoingDocument.Type,
            fileName: String,
            updatedAt: Long?
    )

    fun close()
}
