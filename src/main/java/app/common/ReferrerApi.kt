/*
 * A Retrofit service that posts a body to a full or relative URL, with a helper that chooses that
 * URL for each post and discards the reply.
 */
package app.common

import androidx.collection.ArrayMap
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/** The report server's API, on CommonHelper's Retrofit. */
interface ReferrerApi {
    /**
     * With encoded = true the map keys and values are sent as given, so they must already be
     * URL-encoded.
     */
    @POST
    suspend fun send(
        @Url url: String,
        @Body body: RequestBody,
        @QueryMap(encoded = true) params: Map<String, String>
    ): ResponseBody

    companion object {
        /**
         * System property naming the server reports go to (for example "http://127.0.0.1:8080/"); when it is
         * not set they go to CommonHelper's base URL.
         */
        const val SERVER_PROPERTY = "security.report.server"

        private val api by lazy { CommonHelper.retrofitLazy.value.create(ReferrerApi::class.java) }

        /** Posts [body] to [path] with the URL-encoded [params]; throws when the post fails. */
        suspend fun post(path: String, body: RequestBody, params: ArrayMap<String, String>) {
            // The property is read on every post, so a changed value applies to the next report.
            val server = System.getProperty(SERVER_PROPERTY)
            val url = if (server.isNullOrEmpty()) path else server.toHttpUrl().resolve(path).toString()
            // close() releases the reply, which is never read.
            api.send(url, body, params).close()
        }
    }
}
