/*
 * Finds a file extension for a MIME type by trying three sources in turn: the platform
 * MimeTypeMap, then a fixed table of extra MIME types, then the extension written at the end of an
 * optional file URI. The first source that gives a non-null value wins, and null comes back when
 * none does.
 */
package com.lanvinix.android.util

import android.webkit.MimeTypeMap

class FileExtensionUtil {

    companion object {

        /**
         * Keys are MIME types and values are extensions without a dot. Several keys share a value,
         * such as the two zip types and the two png types. Values are returned exactly as written,
         * so audio/aac gives upper-case AAC.
         */
        private val map: HashMap<String, String> = hashMapOf(
                Pair("application/fsharp-script", "fsx"),
                Pair("application/msaccess", "adp"),
                Pair("application/msword", "doc"),
                Pair("application/octet-stream", "bin"),
                Pair("application/onenote", "one"),
                Pair("application/postscript", "eps"),
                Pair("application/step", "step"),
                Pair("application/vnd.ms-excel", "xls"),
                Pair("application/vnd.ms-powerpoint", "ppt"),
                Pair("application/vnd.ms-works", "wks"),
                Pair("application/vnd.visio", "vsd"),
                Pair("application/x-director", "dir"),
                Pair("application/x-shockwave-flash", "swf"),
                Pair("application/x-x509-ca-cert", "cer"),
                Pair("application/zip", "zip"),
                Pair("application/x-zip-compressed", "zip"),
                Pair("application/xhtml+xml", "xhtml"),
                Pair("application/xml", "xml"),
                Pair("application/json", "json"),
                Pair("audio/aac", "AAC"),
                Pair("audio/aiff", "aiff"),
                Pair("audio/basic", "snd"),
                Pair("audio/mid", "midi"),
                Pair("audio/wav", "wav"),
                Pair("audio/x-m4a", "m4a"),
                Pair("audio/x-mpegurl", "m3u"),
                Pair("audio/x-pn-realaudio", "ra"),
                Pair("audio/x-smd", "smd"),
                Pair("image/bmp", "bmp"),
                Pair("image/jpeg", "jpg"),
                Pair("image/pict", "pic"),
                Pair("image/png", "png"),
                Pair("image/x-png", "png"),
                Pair("image/tiff", "tiff"),
                Pair("image/x-macpaint", "mac"),
                Pair("image/x-quicktime", "qti"),
                Pair("message/rfc822", "eml"),
                Pair("text/html", "html"),
                Pair("text/plain", "txt"),
                Pair("text/scriptlet", "wsc"),
                Pair("text/xml", "xml"),
                Pair("text/json", "json"),
                Pair("video/3gpp", "3gp"),
                Pair("video/3gpp2", "3gp2"),
                Pair("video/mp4", "mp4"),
                Pair("video/mpeg", "mpg"),
                Pair("video/quicktime", "mov"),
                Pair("video/vnd.dlna.mpeg-tts", "m2t"),
                Pair("video/x-dv", "dv"),
                Pair("video/x-la-asf", "lsf"),
                Pair("video/x-ms-asf", "asf"),
                Pair("x-world/x-vrml", "xof")
        )


        fun getExtensionFromMimeType(mimeType: String?, fileUri: String? = null): String? {
            val fileExtension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
            return fileExtension
                    ?: (map[mimeType]
                    ?: fileUri?.let {
                        // The file name after the last slash, without any query, is split on dots,
                        // for example "scan.final.pdf" gives ["scan", "final", "pdf"] and returns "pdf".
                        val extUri = it.substringBefore('?').substringAfterLast('/').split(".")
                        extUri[extUri.size - 1].let {
                            // More than one piece means the last name held a dot. With none, as in
                            // "/v1.2/readme" whose dots sit only in a directory, the result is
                            // null, while a name ending in a dot, such as "data.", gives an empty
                            // string.
                            if (extUri.size > 1) {
                                it
                            } else null
                        }
                    })
        }

    }

}
