/*
 * On each frame, sets loadingIcon's rotation in degrees from the animated value, which must be a
 * Float or the cast throws.
 */
package app.fragment.actions

import android.animation.ValueAnimator
import com.hub.key.fast.vpn.databinding.FragmentPowerLoadingBinding

class RotationUpdateListener2(
    private val binding: FragmentPowerLoadingBinding
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val rotationAngle = animation.animatedValue as Float
        binding.loadingIcon.rotation = rotationAngle
    }
}
