/*
 * Binds power_f_state, a ConstraintLayout whose children include a MaterialCardView under bt_net,
 * an ad container, a state icon and its text, and the vpn_bar, vpn_menu and vpn_status views. bind
 * checks seven ids in order and throws naming the first one missing. bt_net is only checked, not
 * stored, so it can be reached only through getRoot; the other six views become public fields.
 */
package com.hub.key.fast.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.hub.key.fast.vpn.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/** View binding of res/layout/power_f_state.xml, written by hand because no binding generator runs here. */
public final class PowerStateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flAd;

    @NonNull
    public final AppCompatImageView icState;

    @NonNull
    public final AppCompatTextView tvState;

    /**
     * vpn_bar, vpn_menu and vpn_status are also looked up under the same ids by other bindings in
     * this package. Each binding keeps its own references, found from its own root.
     */
    @NonNull
    public final View vpnBar;

    @NonNull
    public final AppCompatImageView vpnMenu;

    @NonNull
    public final View vpnStatus;

    /**
     * Stores the views without checking them. Only bind guarantees that each one was found under
     * the given root.
     */
    public PowerStateBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flAd, @NonNull AppCompatImageView icState, @NonNull AppCompatTextView tvState, @NonNull View vpnBar, @NonNull AppCompatImageView vpnMenu, @NonNull View vpnStatus) {
        this.rootView = rootView;
        this.flAd = flAd;
        this.icState = icState;
        this.tvState = tvState;
        this.vpnBar = vpnBar;
        this.vpnMenu = vpnMenu;
        this.vpnStatus = vpnStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true. The inflater is passed false so that it
     * returns the inflated root itself, which bind then searches.
     */
    @NonNull
    public static PowerStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.power_f_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PowerStateBinding bind(@NonNull View rootView) {
        int id = R.id.bt_net;
        missing: {
            // Fetched only to prove that bt_net is present. If it is absent, id is still
            // R.id.bt_net and the exception names it before any other view is searched.
            MaterialCardView hasBtNet = ViewBindings.findChildViewById(rootView, id);
            if (hasBtNet == null) {
                break missing;
            }
            id = R.id.fl_ad;
            FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
            if (flAd == null) {
                break missing;
            }
            id = R.id.ic_state;
            AppCompatImageView icState = ViewBindings.findChildViewById(rootView, id);
            if (icState == null) {
                break missing;
            }
            id = R.id.tv_state;
            AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missing;
            }
            id = R.id.vpn_bar;
            View vpnBar = ViewBindings.findChildViewById(rootView, id);
            if (vpnBar == null) {
                break missing;
            }
            id = R.id.vpn_menu;
            AppCompatImageView vpnMenu = ViewBindings.findChildViewById(rootView, id);
            if (vpnMenu == null) {
                break missing;
            }
            id = R.id.vpn_status;
            View vpnStatus = ViewBindings.findChildViewById(rootView, id);
            if (vpnStatus == null) {
                break missing;
            }
            // Throws ClassCastException if the root is not a ConstraintLayout. The argument order
            // must follow the constructor, because vpnBar and vpnStatus share the type View.
            return new PowerStateBinding((ConstraintLayout) rootView, flAd, icState, tvState, vpnBar, vpnMenu, vpnStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps every field of a returned binding non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
