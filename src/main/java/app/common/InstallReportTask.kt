/*
 * Sends one install-referrer report: device fields from CommonHelper.buildEventParams are extended
 * with referrer details, the source tag and install times, then posted as JSON through
 * ReferrerApi. Any error is caught. If the body text had already been built, the record is stored
 * in the ObjectBox box with its count raised.
 */
package app.common

import android.content.pm.PackageManager
import android.os.Build

import app.AppContextProvider

import com.android.installreferrer.api.ReferrerDetails
import com.fenvatra.tool.proxy.model.DBBean

import java.util.UUID

import okhttp3.RequestBody.Companion.toRequestBody

class InstallReportTask(
    private val details: ReferrerDetails,
    private val sourceTag: String
) {

    /**
     * Set only once the body text exists, so a failure before that point leaves it null and
     * nothing is stored.
     */
    private var state: DBBean? = null

    /**
     * Every error is caught here, so callers never see an exception from building or posting the
     * report.
     */
    suspend fun run() {
        var failure: Throwable? = null

        runCatching {
            val timestamp = System.currentTimeMillis()
            val eventId = UUID.randomUUID().toString()

            val params = CommonHelper.buildEventParams(timestamp, eventId).apply {
                addProperty("gwyn", "dramatic")
                addProperty("lame", details.installReferrer)
                addProperty("laureate", details.installVersion)
                addProperty("compose", "build/" + Build.ID)
                addProperty("pinhole", sourceTag)
                addProperty("silica", "venusian")
                addProperty("deficit", details.referrerClickTimestampSeconds)
                addProperty("robinson", details.installBeginTimestampSeconds)
                addProperty("barkeep", details.referrerClickTimestampServerSeconds)
                addProperty("farmland", details.installBeginTimestampServerSeconds)
            }

            // Install and update times fall back to the current time if the package info is unavailable
            runCatching {
                // Android 13 and later need the PackageInfoFlags overload; earlier versions take
                // the plain int flag.
                val pkg = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    AppContextProvider.get().packageManager.getPackageInfo(
                        AppContextProvider.get().packageName,
                        PackageManager.PackageInfoFlags.of(PackageManager.GET_CONFIGURATIONS.toLong())
                    )
                } else {
                    AppContextProvider.get().packageManager.getPackageInfo(
                        AppContextProvider.get().packageName,
                        PackageManager.GET_CONFIGURATIONS
                    )
                }

                params.apply {
                    addProperty("design", pkg.firstInstallTime)
                    addProperty("import", pkg.lastUpdateTime)
                }
            }.getOrElse {
                params.apply {
                    addProperty("design", System.currentTimeMillis())
                    addProperty("import", System.currentTimeMillis())
                }
            }

            // The text is taken after every field has been added, so the stored record matches
            // what is posted.
            val bodyText = params.toString()

            state = DBBean(timestamp, bodyText)

            val endpoint = CommonHelper.getEndpointPath()
            val requestBody = bodyText.toRequestBody()
            // The cached URL-encoded ANDROID_ID and OS version go along with the body on the post.
            val headers = CommonHelper.getEncodedParams()

            ReferrerApi.post(endpoint, requestBody, headers)
        }.onFailure { error ->
            failure = error
        }

        // On failure the record is stored with its count raised
        if (failure != null) {
            state?.let {
                // The count is raised on the bean built in this run, then put writes it to the
                // box.
                it.count += 1
                CommonHelper.getDbBox().put(it)
            }
        }
    }
}
