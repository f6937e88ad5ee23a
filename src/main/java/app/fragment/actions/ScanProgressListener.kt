/*
 * Shows scan progress on each animator frame, saving the animated Int as scanStep and rendering
 * the scan_msg string plus the value and "%", e.g. 7 becomes label + "7%".
 */
package app.fragment.actions

import android.animation.ValueAnimator
import com.hub.key.fast.vpn.R
import com.fenvatra.tool.proxy.main.fragment.PowerScanFragment
import com.hub.key.fast.vpn.databinding.ScanBinding

/** 扫描进度更新 */
class ScanProgressListener(
    val fragment: PowerScanFragment,
    val binding: ScanBinding,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // Needs an Int animator; other value types fail this cast.
        fragment.scanStep = valueAnimator.animatedValue as Int
        val percent = "%"
        val label = fragment.getString(R.string.scan_msg)
        binding.progressText.text = label + fragment.scanStep.toString() + percent
    }
}
