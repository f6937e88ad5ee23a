/*
 * Runs a timed progress screen for a connect or stop action. setupViews starts an endless spin
 * animation on the shared ConBinding and requests several ads. It shows a native ad in flAd and
 * runs a 25-second 0 to 100 progress animator, whose ConProgressListener gets the binding and a
 * status text chosen from the STATE_TYPE argument. Both animators are created on first access
 * through their getters and then reused for the fragment's lifetime. Back presses go to
 * ConBackPressed while the fragment's lifecycle allows it.
 */
package com.fenvatra.tool.proxy.main.fragment;

import android.animation.ValueAnimator;
import android.os.BaseBundle;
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
import app.fragment.actions.ConAnimationRestart;
import app.fragment.actions.ConBackPressed;
import app.fragment.actions.ConProgressListener;
import app.mirevel.AdConfigRegistry;
import app.mirevel.AdLoader;
import com.hub.key.fast.vpn.databinding.ConBinding;
import app.fragment.actions.RotationUpdateListener;
import viewmodel.Presenter;

import kotlin.Lazy;
import androidx.viewbinding.ViewBinding;
import kotlin.LazyKt;

public final class PowerConFragment extends BindingFragment {
    public static final int STABLE = 0;
    public static final int DEFAULT_STATE = 0;
    public int statusCode;
    public final Lazy spinAnimatorLazy;
    public final Lazy progressAnimatorLazy;

    public PowerConFragment() {
        // 0 to 360 degrees every 800 ms, repeating forever; the linear interpolator keeps the
        // turning speed constant across the wrap from 360 back to 0.
        spinAnimatorLazy = LazyKt.lazy(() -> {
            ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 360.0F);
            animator.setDuration(800L);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            return animator;
        });
        // A single pass from 0 to 100 over 25000 ms with ValueAnimator's default interpolator, so
        // the values do not advance evenly over time.
        progressAnimatorLazy = LazyKt.lazy(() -> {
            ValueAnimator animator = ValueAnimator.ofInt(0, 100);
            animator.setDuration(25000L);
            return animator;
        });
    }

    @Override
    public final void onDestroy() {
        // Listeners are removed before cancel(), so the cancel and end callbacks that cancel()
        // fires reach no listener after the fragment is gone.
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

        BaseBundle arguments = getArguments();
        Integer value;
        if (arguments != null) {
            // getInt returns 0 when the key is absent, so a missing key and an explicit 0 behave
            // the same.
            value = arguments.getInt("STATE_TYPE", 0);
        } else {
            value = null;
        }
        String message;
        // Only STATE_TYPE == 1 selects the connecting text; for example, 0, any other number, or
        // no arguments at all show the stopping text.
        if (value == null || value.intValue() != 1) {
            message = getString(R.string.stopping);
        } else {
            message = getString(R.string.connecting);
        }

        ADRepository.fillAnimation(adConfig, this, 0L, new ConAnimationRestart(this), 6);

        // The text chosen above is handed to the listener here, so it must be computed before the
        // progress animator starts.
        getProgressAnimator().addUpdateListener(new ConProgressListener(this, binding, message));
        getProgressAnimator().start();
        AdLoader.requestAd(1, AdConfigRegistry.finishInterstitialAd);

        ADRepository connectNativeAd = AdConfigRegistry.conDoNativeAdmobAd;
        AdLoader.requestAd(2, connectNativeAd);
        AdLoader.requestAd(2, AdConfigRegistry.conNativeAdmobAd);

        FrameLayout flAd = binding.flAd;
        // The native ad is placed into the flAd container from the same binding the animators
        // update.
        connectNativeAd.showNative(flAd, this, false);

        ComponentActivity activity = getActivity();
        // With no activity attached, no back callback is registered and back handling stays with
        // whatever else is installed.
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                OnBackPressedDispatcherKt.addCallback(dispatcher, this, true, new ConBackPressed(this));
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
        // No presenter backs this screen.
        return null;
    }

    public final ValueAnimator getSpinAnimator() {
        return (ValueAnimator) spinAnimatorLazy.getValue();
    }

    public final ValueAnimator getProgressAnimator() {
        return (ValueAnimator) progressAnimatorLazy.getValue();
    }
}
