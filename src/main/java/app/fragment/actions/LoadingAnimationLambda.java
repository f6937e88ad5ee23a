package app.fragment.actions;

import android.animation.ValueAnimator;

import com.fenvatra.tool.proxy.main.fragment.PowerLoadingFragment;
import functions.Function2;
import launcher.CoroutineLauncher;
import lifecycle.LifecycleScopes;
import results.VoidResult;
import runtime.Checks;
import runtime.LambdaBase;

public final class LoadingAnimationLambda
        extends LambdaBase
        implements Function2 {
    public final PowerLoadingFragment fragment;
    public final ValueAnimator animator;

    public LoadingAnimationLambda(PowerLoadingFragment fragment , ValueAnimator valueAnimator) {
        super(2);
        this.fragment = fragment;
        this.animator = valueAnimator;
    }

    @Override
    public final Object invoke(Object obj,
                               Object obj2) {
        kotlinx.coroutines.b0_2 scope = (kotlinx.coroutines.b0_2) obj;
        ((Number) obj2).intValue();
        Checks.checkParameterNotNull(scope, "$this$getAdResult");
        PowerLoadingFragment powerLoadingFragment = this.fragment;
        androidx.fragment.app.FragmentActivity activity = powerLoadingFragment.getActivity();
        // When detached, nothing happens and the animator keeps running.
        if (activity != null) {
            ValueAnimator valueAnimator = this.animator;
            // The animator is paused before the coroutine starts and the same instance goes to
            // LoadingAdResultCoroutine.
            valueAnimator.pause();
            CoroutineLauncher.launch(LifecycleScopes.scopeOf(powerLoadingFragment), null,
                    new LoadingAdResultCoroutine(powerLoadingFragment, null, activity, valueAnimator), 3);
        }
        return VoidResult.INSTANCE;
    }
}
