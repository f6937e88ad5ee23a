/*
 * Runs the scan screen: it spins the icon through ScanRotationUpdateListener, drives a 25-second
 * integer progress through ScanProgressListener and ScanAnimatorListener, asks AdLoader for six ad
 * slots, shows the scan native ad and loads the scan ad with a ScanAnimationStart bound to this
 * fragment. ScanBackPressed handles back presses while the fragment lives. Unlike
 * PowerNetScanFragment it touches no FragmentFlags and requests conNativeAdmobAd rather than
 * netNativeAdmobAd. Both animators are built lazily per instance and stopped in onDestroy.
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

import com.hub.key.fast.vpn.databinding.ScanBinding;

import kotlin.jvm.internal.Lambda;
import runtime.Checks;

import app.mirevel.AdConfigRegistry;
import app.mirevel.AdLoader;

import app.fragment.actions.BindingFragment;
import app.fragment.actions.ScanAnimationStart;
import app.fragment.actions.ScanAnimatorListener;
import app.fragment.actions.ScanBackPressed;
import app.fragment.actions.ScanProgressListener;
import app.fragment.actions.ScanRotationUpdateListener;

import androidx.viewbinding.ViewBinding;
import viewmodel.Presenter;
import kotlin.Lazy;
import androidx.viewbinding.ViewBindings;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class PowerScanFragment extends BindingFragment {
    /**
     * Created on the first getSpinAnimator call and kept for this instance; onDestroy reaches it
     * through the same getter.
     */
    public final Lazy spinAnimator = LazyKt.lazy(SpinAnimatorFactory.INSTANCE);
    public final Lazy progressAnimator = LazyKt.lazy(ProgressAnimatorFactory.INSTANCE);
    public static final int DEFAULT_PROGRESS = 0;

    public int scanStep;

    @Override
    public final void setupViews(ViewBinding viewBinding) {
        ScanBinding scanBinding = (ScanBinding) viewBinding;
        // Rotation is applied by ScanRotationUpdateListener, which gets the binding but not the
        // fragment.
        getSpinAnimator().addUpdateListener(new ScanRotationUpdateListener(scanBinding));
        getSpinAnimator().start();
        ValueAnimator progressAnimator = getProgressAnimator();
        // The progress listener gets this fragment and the binding; ScanAnimatorListener gets
        // start, end and cancel events.
        progressAnimator.addUpdateListener(new ScanProgressListener(this, scanBinding));
        progressAnimator.addListener(new ScanAnimatorListener(this));
        // Listeners are attached before start, so they see the first frame.
        getProgressAnimator().start();
        ADRepository scanAdmobAd = AdConfigRegistry.scanAdmobAd;
        // 1 is passed for scanAdmobAd, connectAdmobAd and finishInterstitialAd, and 2 for the
        // three native repositories.
        AdLoader.requestAd(1, scanAdmobAd);
        AdLoader.requestAd(1, AdConfigRegistry.connectAdmobAd);
        ADRepository scanNativeAdmobAd = AdConfigRegistry.scanNativeAdmobAd;
        AdLoader.requestAd(2, scanNativeAdmobAd);
        AdLoader.requestAd(1, AdConfigRegistry.finishInterstitialAd);
        AdLoader.requestAd(2, AdConfigRegistry.conDoNativeAdmobAd);
        AdLoader.requestAd(2, AdConfigRegistry.conNativeAdmobAd);
        FrameLayout frameLayout = scanBinding.flAd;
        Checks.checkExpression(frameLayout, "flAd");
        // Shown in flAd straight away, with false as the last argument.
        scanNativeAdmobAd.showNative(frameLayout, this, false);
        // Loads the scanAdmobAd requested above for this fragment, handing it a ScanAnimationStart
        // that holds this fragment.
        ADRepository.loadAd$default(scanAdmobAd, this, 0L, new ScanAnimationStart(this), 6);
        ComponentActivity activity = getActivity();
        // Skipped when the fragment has no activity; the handler is tied to this fragment's
        // lifecycle and enabled immediately.
        if (activity != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                OnBackPressedDispatcherKt.addCallback(onBackPressedDispatcher, this, true, new ScanBackPressed(this));
            }
        }
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Checks.checkParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.power_f_scan, viewGroup, false);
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
                            // The root must be a ConstraintLayout or this cast throws.
                            return new ScanBinding((ConstraintLayout) view, frameLayout, appCompatImageView, appCompatTextView, childViewById, childViewById2);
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
        // Listeners are dropped before cancel, since cancel would otherwise deliver cancel and end
        // events to ScanAnimatorListener during teardown.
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
        // vpn_status is required by createBinding, so this id is present in any binding it
        // returns.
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
            // A full turn every 800 ms; the Float values match what the rotation listener reads,
            // and INFINITE keeps it running until onDestroy cancels it.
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
            // 0 to 100 over 25 s is 4 steps per second on average, uneven at the ends because the
            // default interpolator accelerates then decelerates.
            ValueAnimator anim = ValueAnimator.ofInt(0, 100);
            anim.setDuration(25000L);
            return anim;
        }
    }

}
