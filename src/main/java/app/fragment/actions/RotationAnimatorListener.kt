/*
 * Applies each animation frame's value to rotateView as its rotation in degrees; the animator must
 * produce Float values or the cast throws.
 */
package app.fragment.actions

import android.animation.ValueAnimator
import app.databinding.FragmentPowerVpnBinding
import com.fenvatra.tool.proxy.main.fragment.PowerVPNFragment

class RotationAnimatorListener(private val fragment: PowerVPNFragment) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val rotationValue = animation.animatedValue as Float
        (fragment.viewBinding as FragmentPowerVpnBinding).rotateView.rotation = rotationValue
    }

}
