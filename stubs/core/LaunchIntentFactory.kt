// Stand-in for the VPN core's configure-intent factory (the lambda shadowsocks Core.init builds for
// Core.configureIntent): a PendingIntent that opens the given activity.
package core

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import kotlin.reflect.KClass

class LaunchIntentFactory(private val target: KClass<out Activity>) : (Context) -> PendingIntent {
    override fun invoke(context: Context): PendingIntent = PendingIntent.getActivity(
        context, 0, Intent(context, target.java).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),
        PendingIntent.FLAG_IMMUTABLE
    )
}
