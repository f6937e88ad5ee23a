/*
 * Shows connection progress on each animator frame, copying the animated Int into statusCode and
 * rendering msg plus the value and "%", e.g. 42 gives msg + "42%".
 */
package app.fragment.actions

import android.animation.ValueAnimator
import com.fenvatra.tool.proxy.main.fragment.PowerConFragment
import com.hub.key.fast.vpn.databinding.ConBinding

/** 连接状态进度更新 */
class ConProgressListener(
    val fragment: PowerConFragment,
    val binding: ConBinding,
    val msg: String,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // The animator must produce Int values, or this cast throws.
        fragment.statusCode = valueAnimator.animatedValue as Int
        val percent = "%"
        binding.progressText.text = msg + fragment.statusCode.toString() + percent
    }
}
