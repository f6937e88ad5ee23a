/*
 * Turns JSON text into an OkHttp request body whose content type is UTF-8 JSON.
 */
package network

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** Request bodies of the report server. */
class RequestPayload {
    companion object {
        /**
         * Parsed once when the companion loads, then shared by every body.
         */
        private val jsonType = "application/json; charset=utf-8".toMediaType()

        /** This JSON text as a request body. */
        fun String.jsonEncode(): RequestBody = toRequestBody(jsonType)
    }
}
