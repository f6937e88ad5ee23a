/*
 * Animator listener for the loading screen whose only real work happens on end: it launches
 * LoadingFinishCoroutine in the fragment's lifecycle scope, passing the fragment as both scope
 * owner and argument. Start, repeat and cancel only pass the animator to the parameter check.
 */
package app.fragment.actions;

import android.animation.Animator;

import com.fenvatra.tool.proxy.main.fragment.PowerLoadingFragment;
import launcher.CoroutineLauncher;
import lifecycle.LifecycleScopes;
import runtime.Checks;

public final class LoadingAnimatorListener
        implements Animator.AnimatorListener {
    public final PowerLoadingFragment fragment;

    public LoadingAnimatorListener(
            PowerLoadingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Checks.checkParameter(animator, "animator");
    }

    /**
     * The platform animator also reports an end after a cancel, so cancelling the animation still
     * starts the finish coroutine.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        Checks.checkParameter(animator, "animator");
        PowerLoadingFragment loadingFragment = this.fragment;
        CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(loadingFragment), null,
                new LoadingFinishCoroutine(loadingFragment, null, loadingFragment), 3);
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
