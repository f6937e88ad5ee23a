package app.fragment.actions;

import android.animation.ValueAnimator;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.mirevel.AdConfigRegistry;
import androidx.fragment.app.FragmentActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import com.fenvatra.tool.proxy.ads.ADRepository;

@DebugMetadata(c = "com.fenvatra.tool.proxy.main.fragment.PowerLoadingFragment$initView$2$invoke$lambda$1$$inlined$lifecycleNav$1$3$2", f = "PowerLoadingFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadingAdCoroutine extends SuspendLambda implements Function2 {
    public final FragmentActivity activity;
    public final ValueAnimator animator;

    public LoadingAdCoroutine(Continuation continuation, FragmentActivity fragmentActivity, ValueAnimator valueAnimator) {
        super(2, continuation);
        this.activity = fragmentActivity;
        this.animator = valueAnimator;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadingAdCoroutine(continuation, this.activity, this.animator);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadingAdCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ADRepository<InterstitialAd> adRepository = AdConfigRegistry.loadingAdmobAd;
        FragmentActivity activity = this.activity;
        Intrinsics.checkNotNullExpressionValue(activity, "activity");
        adRepository.showAd(activity, NoOpAction.INSTANCE);
        // The animator is cancelled as soon as showAd returns, not when the ad closes.
        this.animator.cancel();
        return Unit.INSTANCE;
    }
}
