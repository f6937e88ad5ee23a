/*
 * Shows one of two states chosen by the STATE_TYPE argument: the icon and text are picked from it,
 * NetStatsTracker.record runs in the 0 case, and the conNativeAdmobAd native ad is shown in flAd
 * whatever the state. The menu icon gets a DebouncedClickListener, the bt_net card navigates to
 * fragment_net_scan with the same arguments, and BackToClickCallback handles back presses.
 * onDestroyView clears the static FragmentFlags.stateActive flag after the base teardown.
 */
package com.fenvatra.tool.proxy.main.fragment;

import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.hub.key.fast.vpn.R;
import com.fenvatra.tool.proxy.ads.ADRepository;

import com.hub.key.fast.vpn.databinding.PowerStateBinding;

import runtime.Checks;

import app.mirevel.AdConfigRegistry;
import app.mirevel.AdLoader;

import app.fragment.actions.BackToClickCallback;
import app.fragment.actions.BindingFragment;
import app.fragment.actions.DebouncedClickListener;

import androidx.viewbinding.ViewBinding;
import viewmodel.Presenter;
import core.NetStatsTracker;
import androidx.viewbinding.ViewBindings;
import util.ClickTracker;
import views.ViewFinder;

public final class PowerStateFragment extends BindingFragment {

    @Override
    public final void setupViews(ViewBinding viewBinding) {
        PowerStateBinding powerStateBinding = (PowerStateBinding) viewBinding;
        // This repository is requested here for every state, again in the non-zero branch, and is
        // the one shown in flAd below.
        ADRepository adRepository = AdConfigRegistry.conNativeAdmobAd;
        AdLoader.requestAd(2, adRepository);
        AdLoader.requestAd(1, AdConfigRegistry.finishInterstitialAd);
        AdLoader.requestAd(1, AdConfigRegistry.inInterstitialAd);
        // With no arguments neither branch runs, so the icon and text keep what the layout sets.
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            // getInt returns 0 when the key is absent, so a bundle without STATE_TYPE takes the
            // first branch; any non-zero value takes the other.
            int i10 = arguments.getInt("STATE_TYPE");
            TextView textView = powerStateBinding.tvState;
            AppCompatImageView appCompatImageView = powerStateBinding.icState;
            // 0 means the VPN is disconnected.
            if (i10 == 0) {
                NetStatsTracker tracker = NetStatsTracker.INSTANCE;
                NetStatsTracker.record();
                Glide.with(appCompatImageView).load(R.mipmap.state_dis).into(appCompatImageView);
                textView.setText(getResources().getString(R.string.state_dis));
            } else {
                Glide.with(appCompatImageView).load(R.mipmap.state_connected).into(appCompatImageView);
                textView.setText(getResources().getString(R.string.state_con));
                // A second request for the same native slot, made only in this branch.
                AdLoader.requestAd(2, adRepository);
            }
        }
        FrameLayout frameLayout = powerStateBinding.flAd;
        Checks.checkExpression(frameLayout, "flAd");
        // Passes true here, where the scan screens pass false.
        adRepository.showNative(frameLayout, this, true);
        AppCompatImageView appCompatImageView2 = powerStateBinding.vpnMenu;
        Checks.checkExpression(appCompatImageView2, "vpnMenu");
        // The click wrapper receives the icon and this fragment.
        appCompatImageView2.setOnClickListener(new DebouncedClickListener(appCompatImageView2, this));
        // The network test card opens the network scan, which passes these arguments on to the
        // network test and the traffic monitor.
        powerStateBinding.getRoot().findViewById(R.id.bt_net).setOnClickListener(view ->
                ViewFinder.findNavController(this).navigate(R.id.fragment_net_scan, getArguments(), ClickTracker.navOptions));
        ComponentActivity activity = getActivity();
        if (activity != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                // The back handler gets the binding; it is scoped to this fragment's lifecycle,
                // enabled at once and skipped when there is no activity.
                OnBackPressedDispatcherKt.addCallback(onBackPressedDispatcher, this, true, new BackToClickCallback(powerStateBinding));
            }
        }
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Checks.checkParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.power_f_state, viewGroup, false);
        int i10 = R.id.bt_net;
        if (((MaterialCardView) ViewBindings.findChildViewById(view, R.id.bt_net)) != null) {
            i10 = R.id.fl_ad;
            FrameLayout frameLayout = ViewBindings.findChildViewById(view, R.id.fl_ad);
            if (frameLayout != null) {
                i10 = R.id.ic_state;
                AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, R.id.ic_state);
                if (appCompatImageView != null) {
                    i10 = R.id.tv_state;
                    AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(view, R.id.tv_state);
                    if (appCompatTextView != null) {
                        i10 = R.id.vpn_bar;
                        View childViewById = ViewBindings.findChildViewById(view, R.id.vpn_bar);
                        if (childViewById != null) {
                            i10 = R.id.vpn_menu;
                            AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(view, R.id.vpn_menu);
                            if (appCompatImageView2 != null) {
                                i10 = R.id.vpn_status;
                                View childViewById2 = ViewBindings.findChildViewById(view, R.id.vpn_status);
                                if (childViewById2 != null) {
                                    // The root must be a ConstraintLayout or this cast throws.
                                    return new PowerStateBinding((ConstraintLayout) view, frameLayout, appCompatImageView, appCompatTextView, childViewById, appCompatImageView2, childViewById2);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i10);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // The base teardown runs first, then stateActive is cleared; the field is static, so the
        // change is visible to every reader of FragmentFlags.
        super.onDestroyView();
        FragmentFlags.stateActive = false;
    }

    @Override
    public final Presenter getViewModel() {
        return null;
    }

    @Override
    public final Integer getStatusViewId() {
        return R.id.vpn_status;
    }

}
