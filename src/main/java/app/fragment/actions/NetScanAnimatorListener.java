/*
 * Animator listener for the network-scan screen that acts only when the animation ends: it cancels
 * the fragment's spin animator and then launches NetScanFinishCoroutine in the fragment's
 * lifecycle scope, passing the fragment as both scope owner and argument. The other three
 * callbacks only run the parameter check.
 */
package app.fragment.actions;

import android.animation.Animator;

import com.fenvatra.tool.proxy.main.fragment.PowerNetScanFragment;
import launcher.CoroutineLauncher;
import lifecycle.LifecycleScopes;
import runtime.Checks;

public final class NetScanAnimatorListener
        implements Animator.AnimatorListener {
    public final PowerNetScanFragment fragment;

    public NetScanAnimatorListener(
            PowerNetScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Checks.checkParameter(animator, "animator");
        int defaultProgress = PowerNetScanFragment.DEFAULT_PROGRESS;
        PowerNetScanFragment netScanFragment = this.fragment;
        // The spin is cancelled before the finish coroutine is even launched.
        netScanFragment.getSpinAnimator().cancel();
        CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(netScanFragment), null,  new NetScanFinishCoroutine(netScanFragment, null, netScanFragment), 3);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Checks.checkParameter(animator, "animator");
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Checks.checkParameter(animator, "animator");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Checks.checkParameter(animator, "animator");
    }
}
