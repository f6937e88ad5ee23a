/*
 * Sets up the privacy screen: setupViews wires the menu icon to a DebouncedPrivacyClick and
 * registers a BackPressHandler built from the binding, and createBinding inflates power_f_privacy
 * and checks that its three required children exist. It starts no animators and requests no ads.
 */
package com.fenvatra.tool.proxy.main.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hub.key.fast.vpn.R;

import com.hub.key.fast.vpn.databinding.PrivacyBinding;

import runtime.Checks;

import app.fragment.actions.BackPressHandler;
import app.fragment.actions.BindingFragment;
import app.fragment.actions.DebouncedPrivacyClick;

import androidx.viewbinding.ViewBinding;
import viewmodel.Presenter;
import views.ViewFinder;

public final class PowerPrivacyFragment extends BindingFragment {

    @Override
    public final void setupViews(ViewBinding viewBinding) {
        PrivacyBinding privacyBinding = (PrivacyBinding) viewBinding;
        AppCompatImageView appCompatImageView = privacyBinding.vpnMenu;
        Checks.checkExpression(appCompatImageView, "vpnMenu");
        // The click wrapper receives both the icon and this fragment.
        appCompatImageView.setOnClickListener(new DebouncedPrivacyClick(appCompatImageView, this));
        ComponentActivity activity = getActivity();
        if (activity != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                // Unlike the scan screens, the back handler is given the binding, not the
                // fragment; it is still scoped to this fragment's lifecycle and enabled at once,
                // and skipped when there is no activity.
                OnBackPressedDispatcherKt.addCallback(onBackPressedDispatcher, this, true, new BackPressHandler(privacyBinding));
            }
        }
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Checks.checkParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.power_f_privacy, viewGroup, false);
        // i10 is set before each lookup so the exception names the first missing id. vpn_menu is
        // cast to AppCompatImageView, so a view of another type under that id throws
        // ClassCastException instead.
        int i10 = R.id.vpn_bar;
        View childViewById = ViewFinder.findChildView(view, R.id.vpn_bar);
        if (childViewById != null) {
            i10 = R.id.vpn_menu;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildView(view, R.id.vpn_menu);
            if (appCompatImageView != null) {
                i10 = R.id.vpn_status;
                View childViewById2 = ViewFinder.findChildView(view, R.id.vpn_status);
                if (childViewById2 != null) {
                    return new PrivacyBinding((ConstraintLayout) view, childViewById, appCompatImageView, childViewById2);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i10);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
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
