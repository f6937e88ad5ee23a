/*
 * On each animation frame, stores the animator's Int value in the fragment's scanStep and shows it
 * after the scan_msg text. For example, 42 appends "42%" directly, with no space in between.
 */
package app.fragment.actions

import android.animation.ValueAnimator
import com.hub.key.fast.vpn.R
import com.fenvatra.tool.proxy.main.fragment.PowerNetScanFragment
import com.hub.key.fast.vpn.databinding.FragmentPowerNetScanBinding

class ScanProgressUpdateListener(
    private val fragment: PowerNetScanFragment,
    private val binding: FragmentPowerNetScanBinding
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        fragment.scanStep = animation.animatedValue as Int
        binding.scanMessageText.text =
            fragment.getString(R.string.scan_msg) + fragment.scanStep+"%"
    }
}
