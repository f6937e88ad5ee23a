// Stand-in for com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient (Firebase Remote
// Config, not served). e(delay) is makeRealtimeHttpConnection: with no realtime server here, it asks the
// fetch handler to fetch after the delay.
package com.google.firebase.remoteconfig.internal

import analytics.AnalyticsProvider
import android.content.Context
import app.config.ConfigStorage
import appcore.AppInstance
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Only fetchHandler and executor are used; every other argument is ignored here.
 */
class d_2(
    app: AppInstance,
    installations: AnalyticsProvider,
    private val fetchHandler: b_2,
    activatedCache: ConfigStorage,
    context: Context,
    listeners: MutableSet<Any?>,
    metadata: c_2,
    private val executor: ScheduledExecutorService
) {
    fun e(retryMilliseconds: Long) {
        executor.schedule({ fetchHandler.fetch() }, retryMilliseconds, TimeUnit.MILLISECONDS)
    }
}
