/*
 * Coroutine body that shows the loading ad from AdConfigRegistry in the stored activity and then
 * cancels the stored animator. a builds a fresh copy bound to a new continuation, k creates that
 * copy and runs its f with the unit value, and f performs the work in a single step without
 * suspending.
 */
package app.fragment.actions;

import android.animation.ValueAnimator;

import adunit.AdPlacementConfig;
import app.mirevel.AdConfigRegistry;
import com.google.android.gms.internal.ads.k9_2;
import com.fenvatra.tool.proxy.ads.ADRepository;

@ac.e_2(c = "com.fenvatra.tool.proxy.main.fragment.PowerLoadingFragment$initView$2$invoke$lambda$1$$inlined$lifecycleNav$1$3$2", f = "PowerLoadingFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadingAdCoroutine extends ac.i_2 implements fc.p_2 {
    // Activity the ad is shown in; every copy made by a reuses this same instance.
    public final androidx.fragment.app.w_2 activity;
    // Animator stopped once the ad call returns; it is shared by all copies.
    public final ValueAnimator animator;

    public LoadingAdCoroutine(yb.d_2 continuation, androidx.fragment.app.w_2 fragmentActivity, ValueAnimator valueAnimator) {
        super(2, continuation);
        this.activity = fragmentActivity;
        this.animator = valueAnimator;
    }

    @Override
    public final yb.d_2<tb.m_2> a(Object obj, yb.d_2<?> continuation) {
        return (yb.d_2<tb.m_2>) (yb.d_2) new LoadingAdCoroutine(continuation, this.activity, this.animator);
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((LoadingAdCoroutine) (Object) a((kotlinx.coroutines.b0_2) obj, (yb.d_2) obj2)).f(tb.m_2.a);
    }

    @Override
    public final Object f(Object obj) {
        k9_2.r(obj);
        ADRepository<AdPlacementConfig> adRepository = AdConfigRegistry.loadingAdmobAd;
        androidx.fragment.app.w_2 activity = this.activity;
        gc.k_2.e(activity, "activity");
        // NoOpAction.INSTANCE is passed as the second argument, a function that does nothing.
        adRepository.showAd(activity, NoOpAction.INSTANCE);
        // Cancelling happens as soon as showAd returns, not at any later ad event.
        this.animator.cancel();
        return tb.m_2.a;
    }
}
