/*
 * An OkHttp interceptor that gives request bodies without a type a JSON Content-Type header and
 * passes every other request through unchanged.
 */
package app.common

import okhttp3.Interceptor
import okhttp3.Response

/** Marks each report body as JSON: the install and session reports build theirs without a media type. */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body
        // A body built with toRequestBody() and no media type has contentType() null, so only such
        // a body reaches the step that adds the header.
        if (body == null || body.contentType() != null || request.header("Content-Type") != null) {
            return chain.proceed(request)
        }
        return chain.proceed(
            request.newBuilder().header("Content-Type", "application/json; charset=utf-8").build()
        )
    }
}
