/*
 * Applies each frame of a float animation as the rotation of ScanBinding's rotateView.
 */
package app.fragment.actions

import android.animation.ValueAnimator
import com.hub.key.fast.vpn.databinding.ScanBinding

internal class ScanRotationUpdateListener(private val binding: ScanBinding) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Non-Float frame values throw ClassCastException; rotation is in degrees.
        binding.rotateView.rotation = animation.animatedValue as Float
    }
}
