/*
 * Coroutine-scope callback that, when the fragment is still attached to an activity, pauses the
 * loading animator and starts LoadingAdResultCoroutine in the fragment's lifecycle scope, handing
 * it that activity and the same animator. The second argument is cast to a number but its value is
 * discarded. With no activity the call does nothing beyond the parameter check and still returns
 * Unit.
 */
package app.fragment.actions;

import android.animation.ValueAnimator;

import com.fenvatra.tool.proxy.main.fragment.PowerLoadingFragment;
import kotlin.jvm.functions.Function2;
import launcher.CoroutineLauncher;
import lifecycle.LifecycleScopes;
import kotlin.Unit;
import runtime.Checks;
import kotlin.jvm.internal.Lambda;

public final class LoadingAnimationLambda
        extends Lambda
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
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        ((Number) obj2).intValue();
        Checks.checkParameter(scope, "$this$getAdResult");
        PowerLoadingFragment powerLoadingFragment = this.fragment;
        androidx.fragment.app.FragmentActivity activity = powerLoadingFragment.getActivity();
        // Pausing happens before the launch, so the coroutine receives an animator that is already
        // paused.
        if (activity != null) {
            ValueAnimator valueAnimator = this.animator;
            valueAnimator.pause();
            CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(powerLoadingFragment), null,
                    new LoadingAdResultCoroutine(powerLoadingFragment, null, activity, valueAnimator), 3);
        }
        return Unit.INSTANCE;
    }
}
