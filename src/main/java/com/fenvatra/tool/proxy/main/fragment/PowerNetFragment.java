/*
 * Shows live traffic figures with a native ad. createBinding inflates the layout and checks, in a
 * fixed order, that all six required child views exist. setupViews clears VpnTrafficScheduler once
 * when FragmentFlags.fromNetScan is set and then resets the flag. It requests ads, shows a native
 * ad, wires the menu and back handling, and records starting byte counters. The coroutine receives
 * those counters in Ref.LongRef holders, together with the binding.
 */
package com.fenvatra.tool.proxy.main.fragment;

import android.net.TrafficStats;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hub.key.fast.vpn.R;
import com.fenvatra.tool.proxy.ads.ADRepository;

import app.fragment.actions.BindingFragment;
import app.fragment.actions.ClickOnBackCallback;
import app.fragment.actions.NetFragmentClickListener;
import app.fragment.actions.PowerNetTrafficCoroutine;
import app.mirevel.AdConfigRegistry;
import app.mirevel.AdLoader;
import com.hub.key.fast.vpn.databinding.FragmentPowerNetBinding;
import traffic.VpnTrafficScheduler;
import viewmodel.Presenter;

import kotlin.jvm.internal.Ref;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import launcher.CoroutineLauncher;
import lifecycle.LifecycleScopes;

public final class PowerNetFragment extends BindingFragment {
    public static final int STABLE = 0;
    public static final int DEFAULT_STATE = 0;

    @Override
    public final Integer getStatusViewId() {
        return R.id.vpn_status;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // The inflater passed in is not used; the fragment's own inflater is used, and a new one
        // is requested if it is null.
        LayoutInflater layoutInflater = getLayoutInflater();
        if (layoutInflater == null) {
            layoutInflater = onGetLayoutInflater(null);
        }
        View view = layoutInflater.inflate(R.layout.power_f_net, container, false);
        // Views are checked as fl_ad, tv_down, tv_up, vpn_bar, vpn_menu, vpn_status, and missingId
        // always names the next one. For example, if tv_up is absent, the exception reports tv_up.
        int missingId = R.id.fl_ad;
        FrameLayout flAd = ViewBindings.findChildViewById(view, R.id.fl_ad);
        if (flAd != null) {
            missingId = R.id.tv_down;
            AppCompatTextView tvDown = ViewBindings.findChildViewById(view, R.id.tv_down);
            if (tvDown != null) {
                missingId = R.id.tv_up;
                AppCompatTextView tvUp = ViewBindings.findChildViewById(view, R.id.tv_up);
                if (tvUp != null) {
                    missingId = R.id.vpn_bar;
                    View vpnBar = ViewBindings.findChildViewById(view, R.id.vpn_bar);
                    if (vpnBar != null) {
                        missingId = R.id.vpn_menu;
                        AppCompatImageView vpnMenu = ViewBindings.findChildViewById(view, R.id.vpn_menu);
                        if (vpnMenu != null) {
                            missingId = R.id.vpn_status;
                            View vpnStatus = ViewBindings.findChildViewById(view, R.id.vpn_status);
                            if (vpnStatus != null) {
                                return new FragmentPowerNetBinding((ConstraintLayout) view, flAd, tvDown, tvUp,
                                        vpnBar, vpnMenu, vpnStatus);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final Presenter getViewModel() {
        return null;
    }

    @Override
    public final void setupViews(ViewBinding viewBinding) {
        FragmentPowerNetBinding binding = (FragmentPowerNetBinding) viewBinding;

        // Reading the flag and then clearing it means the scheduler is cleared only on the first
        // setup after a scan, not on later recreations.
        if (FragmentFlags.fromNetScan) {
            VpnTrafficScheduler.clear();
        }

        FragmentFlags.fromNetScan = false;

        ADRepository nativeAd = AdConfigRegistry.netNativeAdmobAd;
        AdLoader.requestAd(2, nativeAd);

        AdLoader.requestAd(1, AdConfigRegistry.finishInterstitialAd);

        FrameLayout flAd = binding.flAd;
        // The native ad is shown with the true flag, unlike the connect screens.
        nativeAd.showNative(flAd, this, true);

        NetFragmentClickListener menuClickListener = new NetFragmentClickListener(this);

        binding.vpnMenu.setOnClickListener(menuClickListener);

        OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
        // requireActivity() throws if the fragment is not attached, so this step assumes
        // setupViews runs while attached.
        OnBackPressedDispatcherKt.addCallback(dispatcher, this, true, new ClickOnBackCallback(binding));

        Ref.LongRef startRxBytes = new Ref.LongRef();
        // The per-UID counter is only used to test support; the baseline itself is the device-wide
        // total. For example, if the UID query returns TrafficStats.UNSUPPORTED (-1), the baseline
        // is 0.
        startRxBytes.element = TrafficStats.getUidRxBytes(requireActivity().getApplicationInfo().uid) == TrafficStats.UNSUPPORTED
                ? 0L : TrafficStats.getTotalRxBytes();
        Ref.LongRef startTxBytes = new Ref.LongRef();
        // Same rule as the receive counter, with the condition inverted: total bytes sent when
        // supported, otherwise 0.
        startTxBytes.element = TrafficStats.getUidTxBytes(requireActivity().getApplicationInfo().uid) != TrafficStats.UNSUPPORTED
                ? TrafficStats.getTotalTxBytes() : 0L;

        // The coroutine receives the send baseline before the receive baseline, the reverse of the
        // order in which they are declared above.
        CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(this), null, new PowerNetTrafficCoroutine(this, startTxBytes, startRxBytes, binding, null), 3);
    }
}
