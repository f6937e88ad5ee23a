/*
 * Updates the net fragment's upload and download speed labels every 500 ms until the scope is
 * cancelled. Each pass reads both byte counters and subtracts the readings held in the two
 * caller-owned Ref.LongRef holders. It stores the new readings back for the next pass, then writes
 * the formatted rates on the main thread. The class only forwards its constructor values to the
 * extension function.
 */
package app.fragment.actions

import android.net.TrafficStats
import android.text.format.Formatter
import com.fenvatra.tool.proxy.main.fragment.PowerNetFragment
import com.hub.key.fast.vpn.databinding.FragmentPowerNetBinding
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.PowerNetTrafficCoroutine(
    fragment: PowerNetFragment,
    lastTxBytes: Ref.LongRef,
    lastRxBytes: Ref.LongRef,
    binding: FragmentPowerNetBinding
) {
    // 流量监控协程实现，定期更新流量数据
    while (isActive) {
        // The per-uid counter is only compared with UNSUPPORTED: if it is unsupported, the reading
        // is 0, and otherwise the device-wide total from TrafficStats is used.
        val currentTxBytes: Long = TrafficStats.getUidTxBytes(fragment.requireActivity().applicationInfo.uid).let {
            if (it == TrafficStats.UNSUPPORTED.toLong()) 0 else TrafficStats.getTotalTxBytes()
        }
        val currentRxBytes: Long = TrafficStats.getUidRxBytes(fragment.requireActivity().applicationInfo.uid).let {
            if (it == TrafficStats.UNSUPPORTED.toLong()) 0 else TrafficStats.getTotalRxBytes()
        }

        // Bytes since the previous pass. On the first pass this is measured against whatever the
        // Ref initially holds.
        // Passes are 500 ms apart, so twice the bytes of one pass is the rate per second shown.
        val txSpeed = (currentTxBytes - lastTxBytes.element) * 2
        // Example: a download reading of 1,000,000 after 800,000 gives 200,000 times 2, so 400,000
        // bytes go to formatFileSize.
        val rxSpeed = (currentRxBytes - lastRxBytes.element) * 2

        // Saving the readings here makes the next pass measure only the bytes counted after this
        // one.
        lastTxBytes.element = currentTxBytes
        lastRxBytes.element = currentRxBytes
        // requireContext and requireActivity throw if the fragment is detached when a pass runs.
        withContext(Dispatchers.Main) {
            binding.downloadSpeedText.text = "${
                Formatter.formatFileSize(
                    fragment.requireContext(),
                    rxSpeed
                )
            }/s"
            binding.uploadSpeedText.text = "${
                Formatter.formatFileSize(
                    fragment.requireContext(),
                    txSpeed
                )
            }/s"
        }
        delay(500)
    }

}

/** The form Java launches: `new PowerNetTrafficCoroutine(fragment, lastTx, lastRx, binding, null)`. */
class PowerNetTrafficCoroutine(
    private val fragment: PowerNetFragment,
    private val lastTxBytes: Ref.LongRef,
    private val lastRxBytes: Ref.LongRef,
    private val binding: FragmentPowerNetBinding,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        scope.PowerNetTrafficCoroutine(fragment, lastTxBytes, lastRxBytes, binding)
}
