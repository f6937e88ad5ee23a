/*
 * A suspend body launched as a coroutine: it builds the event JSON and posts it, and any exception
 * becomes a stored record instead of escaping the coroutine.
 */
package app.common

import com.fenvatra.tool.proxy.model.DBBean
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The session report, sent when the app comes to the foreground: the common event fields are posted, and a
 * failed post is stored with its count raised, for the upload loop to send later.
 */
class SessionStartTask(completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var state: DBBean? = null
        runCatching {
            val timestamp = System.currentTimeMillis()
            val bodyText = CommonHelper.buildEventParams(timestamp, UUID.randomUUID().toString()).toString()
            // The record exists only once the body text is built, so a failure while building
            // stores nothing. A failed post stores the record with count raised from 0 to 1.
            state = DBBean(timestamp, bodyText)
            ReferrerApi.post(CommonHelper.getEndpointPath(), bodyText.toRequestBody(), CommonHelper.getEncodedParams())
        }.onFailure {
            state?.let {
                it.count += 1
                CommonHelper.getDbBox().put(it)
            }
        }
    }
}
