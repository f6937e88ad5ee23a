/*
 * Animator listener for PowerScanFragment that acts only when an animation ends. At that point it
 * cancels the fragment's spin animator and launches a ScanLifecycleNavCoroutine in the fragment's
 * lifecycle scope. The other three callbacks only check their argument.
 */
package app.fragment.actions;

import android.animation.Animator;

import com.fenvatra.tool.proxy.main.fragment.PowerScanFragment;
import launcher.CoroutineLauncher;
import lifecycle.LifecycleScopes;
import runtime.Checks;

public final class ScanAnimatorListener implements Animator.AnimatorListener {
    public final PowerScanFragment fragment;

    public ScanAnimatorListener(PowerScanFragment powerScanFragment) {
        this.fragment = powerScanFragment;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Checks.checkParameter(animator, "animator");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // On Android animators, cancel also delivers onAnimationEnd after onAnimationCancel, so a
        // cancelled animation reaches the navigation coroutine here too.
        Checks.checkParameter(animator, "animator");
        int defaultProgress = PowerScanFragment.DEFAULT_PROGRESS;
        PowerScanFragment powerScanFragment = this.fragment;
        // The spinner is stopped before the coroutine is launched, so it is no longer running when
        // that coroutine does its work.
        powerScanFragment.getSpinAnimator().cancel();
        CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(powerScanFragment), null, new ScanLifecycleNavCoroutine(powerScanFragment, null, powerScanFragment), 3);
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
