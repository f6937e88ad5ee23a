/*
 * Runs a network-test progress screen on the same ConBinding layout as the connect screen.
 * setupViews starts an endless spin animation, requests several ads, and shows a native ad in
 * flAd. It also runs a 25-second 0 to 100 progress animator whose NetTestProgressListener gets
 * this fragment and the binding, with no status text. The two animators are created on first
 * access and reused. onDestroy detaches and cancels only the spin animator. Back presses go to
 * NetDoBackPressed.
 */
package com.fenvatra.tool.proxy.main.fragment;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;

import com.hub.key.fast.vpn.R;
import com.fenvatra.tool.proxy.ads.ADRepository;

import app.fragment.actions.BindingFragment;
import app.fragment.actions.NetDoAnimationRestart;
import app.fragment.actions.NetDoBackPressed;
import app.fragment.actions.NetTestProgressListener;
import app.fragment.actions.RotationUpdateListener;
import app.mirevel.AdConfigRegistry;
import app.mirevel.AdLoader;
import com.hub.key.fast.vpn.databinding.ConBinding;
import viewmodel.Presenter;

import kotlin.Lazy;
import androidx.viewbinding.ViewBinding;
import kotlin.LazyKt;

public final class PowerNetDoFragment extends BindingFragment {
    public static final int STABLE = 0;
    public static final int DEFAULT_STATE = 0;
    public int statusCode;
    public final Lazy spinAnimatorLazy;
    public final Lazy progressAnimatorLazy;

    public PowerNetDoFragment() {
        // One turn every 800 ms, repeating forever; the linear interpolator avoids slowing down at
        // each wrap.
        spinAnimatorLazy = LazyKt.lazy(() -> {
            ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 360.0F);
            animator.setDuration(800L);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            return animator;
        });
        // One pass from 0 to 100 over 25000 ms; the listener receives each intermediate value.
        progressAnimatorLazy = LazyKt.lazy(() -> {
            ValueAnimator animator = ValueAnimator.ofInt(0, 100);
            animator.setDuration(25000L);
            return animator;
        });
    }

    @Override
    public final void onDestroy() {
        // Removing listeners first means the callbacks fired by cancel() do not touch a destroyed
        // view.
        getSpinAnimator().removeAllUpdateListeners();
        getSpinAnimator().removeAllListeners();
        getSpinAnimator().cancel();
        super.onDestroy();
    }

    @Override
    public final void setupViews(ViewBinding viewBinding) {
        ConBinding binding = (ConBinding) viewBinding;

        getSpinAnimator().addUpdateListener(new RotationUpdateListener(binding));
        getSpinAnimator().start();

        ADRepository adConfig = AdConfigRegistry.connectAdmobAd;
        AdLoader.requestAd(1, adConfig);

        // The connect ad config is requested just above, before fillAnimation receives it together
        // with the NetDoAnimationRestart callback.
        ADRepository.fillAnimation(adConfig, this, 0L, new NetDoAnimationRestart(this), 6);

        // Unlike the connect screen, no status message is passed; the listener works only from the
        // fragment and the binding.
        getProgressAnimator().addUpdateListener(new NetTestProgressListener(this, binding));
        getProgressAnimator().start();
        AdLoader.requestAd(1, AdConfigRegistry.finishInterstitialAd);

        ADRepository conNativeAd = AdConfigRegistry.conDoNativeAdmobAd;
        AdLoader.requestAd(2, conNativeAd);
        AdLoader.requestAd(2, AdConfigRegistry.conNativeAdmobAd);

        FrameLayout flAd = binding.flAd;
        // The native ad is shown in the binding's flAd container with the false flag.
        conNativeAd.showNative(flAd, this, false);

        ComponentActivity activity = getActivity();
        // If the fragment is detached, no back callback is added.
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                OnBackPressedDispatcherKt.addCallback(dispatcher, this, true, new NetDoBackPressed(this));
            }
        }
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ConBinding.inflate(inflater, container);
    }

    @Override
    public final Integer getStatusViewId() {
        return R.id.vpn_status;
    }

    @Override
    public final Presenter getViewModel() {
        return null;
    }

    public final ValueAnimator getSpinAnimator() {
        return (ValueAnimator) spinAnimatorLazy.getValue();
    }

    public final ValueAnimator getProgressAnimator() {
        return (ValueAnimator) progressAnimatorLazy.getValue();
    }
}
