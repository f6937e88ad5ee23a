/*
 * Applies each frame's value to scaleView on both axes, so the view grows and shrinks evenly; the
 * animator must produce Float values or the cast fails.
 */
package app.fragment.actions

import android.animation.ValueAnimator
import app.databinding.FragmentPowerVpnBinding
import com.fenvatra.tool.proxy.main.fragment.PowerVPNFragment

class ScaleAnimatorListener(private val fragment: PowerVPNFragment) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val anim = (animation.animatedValue as Float)
        (fragment.viewBinding as FragmentPowerVpnBinding).scaleView.scaleY = anim
        (fragment.viewBinding as FragmentPowerVpnBinding).scaleView.scaleX = anim
    }

}
