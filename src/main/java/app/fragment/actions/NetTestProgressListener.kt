/*
 * Mirrors an integer progress animation into PowerNetDoFragment.statusCode and the progress label.
 */
package app.fragment.actions

import android.animation.ValueAnimator
import com.hub.key.fast.vpn.R
import com.fenvatra.tool.proxy.main.fragment.PowerNetDoFragment
import com.hub.key.fast.vpn.databinding.ConBinding

internal class NetTestProgressListener(
    private val fragment: PowerNetDoFragment,
    private val binding: ConBinding
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast needs an Int-valued animator such as ofInt; a frame value of 42 shows the
        // net_test text followed by 42%.
        fragment.statusCode = animation.animatedValue as Int
        binding.progressText.text = (fragment.getString(R.string.net_test) + fragment.statusCode + "%")
    }
}
