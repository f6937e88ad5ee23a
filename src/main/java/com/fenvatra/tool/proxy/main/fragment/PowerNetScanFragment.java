/*
 * Runs a timed network scan screen. setupViews spins the scan icon, starts a 25-second progress
 * animation whose updates go to ScanProgressUpdateListener and whose lifecycle events go to
 * NetScanAnimatorListener, asks AdLoader for six ad slots, shows the scan native ad and loads the
 * scan ad. It also resets shared FragmentFlags state and registers NetScanBackCallback for back
 * presses. Both animators sit in per-instance lazy fields, are built on first use by the nested
 * factories and are torn down in onDestroy.
 */
package com.fenvatra.tool.proxy.main.fragment;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hub.key.fast.vpn.R;
import com.fenvatra.tool.proxy.ads.ADRepository;

import kotlin.jvm.internal.Lambda;
import runtime.Checks;

import com.hub.key.fast.vpn.databinding.FragmentPowerNetScanBinding;

import app.mirevel.AdConfigRegistry;
import app.mirevel.AdLoader;

import app.fragment.actions.BindingFragment;
import app.fragment.actions.NetScanAnimatorListener;
import app.fragment.actions.NetScanBackCallback;
import app.fragment.actions.NetScanProgressStart;
import app.fragment.actions.ScanProgressUpdateListener;

import androidx.viewbinding.ViewBinding;
import viewmodel.Presenter;
import kotlin.Lazy;
import androidx.viewbinding.ViewBindings;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class PowerNetScanFragment extends BindingFragment {
    /**
     * Built by SpinAnimatorFactory on the first getSpinAnimator call; lazy initializes under
     * synchronization by default, and each fragment instance holds its own animator.
     */
    public final Lazy spinAnimator = LazyKt.lazy(SpinAnimatorFactory.INSTANCE);
    /**
     * Built by ProgressAnimatorFactory on first use; setupViews and onDestroy both get this same
     * instance.
     */
    public final Lazy progressAnimator = LazyKt.lazy(ProgressAnimatorFactory.INSTANCE);
    public static final int DEFAULT_PROGRESS = 0;

    public int scanStep;

    @Override
    public final void setupViews(ViewBinding viewBinding) {
        FragmentPowerNetScanBinding fragmentPowerNetScanBinding = (FragmentPowerNetScanBinding) viewBinding;
        // Remembers whether the screen was opened with arguments.
        FragmentFlags.fromNetScan = getArguments() != null;
        // netScanActive is static, so this reset on every setup is seen by all code that reads
        // FragmentFlags.
        FragmentFlags.netScanActive = false;
        // The animated value is a Float from 0 to 360 used directly as degrees, so each 800 ms
        // cycle is one full turn of icScan.
        getSpinAnimator().addUpdateListener(animation -> fragmentPowerNetScanBinding.icScan.setRotation((Float) animation.getAnimatedValue()));
        getSpinAnimator().start();
        ValueAnimator progressAnimator = getProgressAnimator();
        // The update listener gets this fragment and the binding; NetScanAnimatorListener gets the
        // start, end and cancel events.
        progressAnimator.addUpdateListener(new ScanProgressUpdateListener(this, fragmentPowerNetScanBinding));
        progressAnimator.addListener(new NetScanAnimatorListener(this));
        getProgressAnimator().start();
        // The first argument to requestAd is 1 for scanAdmobAd, connectAdmobAd and
        // finishInterstitialAd, and 2 for the three native repositories.
        ADRepository adRepository = AdConfigRegistry.scanAdmobAd;
        AdLoader.requestAd(1, adRepository);
        AdLoader.requestAd(1, AdConfigRegistry.connectAdmobAd);
        ADRepository nativeRepository = AdConfigRegistry.scanNativeAdmobAd;
        AdLoader.requestAd(2, nativeRepository);
        AdLoader.requestAd(2, AdConfigRegistry.conDoNativeAdmobAd);
        AdLoader.requestAd(2, AdConfigRegistry.netNativeAdmobAd);
        AdLoader.requestAd(1, AdConfigRegistry.finishInterstitialAd);
        FrameLayout frameLayout = fragmentPowerNetScanBinding.flAd;
        Checks.checkExpression(frameLayout, "flAd");
        // Shown at once in flAd with false as the last argument, where PowerStateFragment passes
        // true.
        nativeRepository.showNative(frameLayout, this, false);
        // Loads the same scanAdmobAd requested above, for this fragment, with a
        // NetScanProgressStart that holds this fragment.
        ADRepository.loadAd$default(adRepository, this, 0L, new NetScanProgressStart(this), 6);
        ComponentActivity activity = getActivity();
        // No back handler is added while the fragment has no activity; once added it is scoped to
        // this fragment's lifecycle, so it goes away on destroy, and true enables it at once.
        if (activity != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                OnBackPressedDispatcherKt.addCallback(onBackPressedDispatcher, this, true, new NetScanBackCallback(this));
            }
        }
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Checks.checkParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.power_f_net_scan, viewGroup, false);
        int i10 = R.id.fl_ad;
        FrameLayout frameLayout = ViewBindings.findChildViewById(view, R.id.fl_ad);
        if (frameLayout != null) {
            i10 = R.id.ic_scan;
            AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, R.id.ic_scan);
            if (appCompatImageView != null) {
                i10 = R.id.tv_scan;
                AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(view, R.id.tv_scan);
                if (appCompatTextView != null) {
                    i10 = R.id.vpn_bar;
                    View childViewById = ViewBindings.findChildViewById(view, R.id.vpn_bar);
                    if (childViewById != null) {
                        i10 = R.id.vpn_status;
                        View childViewById2 = ViewBindings.findChildViewById(view, R.id.vpn_status);
                        if (childViewById2 != null) {
                            // The root is cast to ConstraintLayout, so the layout's top element
                            // must be one.
                            return new FragmentPowerNetScanBinding((ConstraintLayout) view, frameLayout, appCompatImageView, appCompatTextView, childViewById, childViewById2);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i10);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final ValueAnimator getSpinAnimator() {
        return (ValueAnimator) spinAnimator.getValue();
    }

    public final ValueAnimator getProgressAnimator() {
        return (ValueAnimator) progressAnimator.getValue();
    }

    // Stops both animators and drops their listeners.
    @Override
    public final void onDestroy() {
        // Listeners are removed first because cancel fires cancel and end events, which would
        // otherwise reach NetScanAnimatorListener during teardown.
        getSpinAnimator().removeAllUpdateListeners();
        getSpinAnimator().removeAllListeners();
        getSpinAnimator().cancel();
        getProgressAnimator().removeAllUpdateListeners();
        getProgressAnimator().removeAllListeners();
        getProgressAnimator().cancel();
        super.onDestroy();
    }

    @Override
    public final Presenter getViewModel() {
        return null;
    }

    @Override
    public final Integer getStatusViewId() {
        // vpn_status is one of the children createBinding requires, so this id is present in any
        // binding it returns.
        return R.id.vpn_status;
    }

    // Endless rotation of the scan icon.
    public static final class SpinAnimatorFactory extends Lambda implements Function0 {
        public static final SpinAnimatorFactory INSTANCE = new SpinAnimatorFactory();

        public SpinAnimatorFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // ofFloat yields Float values, matching the cast in the rotation listener; INFINITE
            // repeats until onDestroy cancels it.
            ValueAnimator anim = ValueAnimator.ofFloat(0f, 360f);
            anim.setDuration(800L);
            anim.setRepeatCount(ValueAnimator.INFINITE);
            anim.setInterpolator(new LinearInterpolator());
            return anim;
        }
    }

    // Drives the scan progress from 0 to 100.
    public static final class ProgressAnimatorFactory extends Lambda implements Function0 {
        public static final ProgressAnimatorFactory INSTANCE = new ProgressAnimatorFactory();

        public ProgressAnimatorFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Integer steps 0 to 100 over 25 s average 4 per second; with the default
            // accelerate-decelerate interpolator the pace is slower at both ends.
            ValueAnimator anim = ValueAnimator.ofInt(0, 100);
            anim.setDuration(25000L);
            return anim;
        }
    }

}
