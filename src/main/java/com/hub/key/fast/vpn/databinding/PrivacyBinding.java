/*
 * Binds power_f_privacy, a ConstraintLayout root with three children under vpn_bar, vpn_menu and
 * vpn_status. bind looks them up in that order and throws naming the first one missing; otherwise
 * it returns a binding with all three as non-null fields.
 */
package com.hub.key.fast.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hub.key.fast.vpn.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/** View binding of res/layout/power_f_privacy.xml, written by hand because no binding generator runs here. */
public final class PrivacyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View vpnBar;

    @NonNull
    public final AppCompatImageView vpnMenu;

    @NonNull
    public final View vpnStatus;

    /**
     * vpnBar and vpnStatus share the type View, so swapping them here would still compile. bind
     * passes them in field order.
     */
    public PrivacyBinding(@NonNull ConstraintLayout rootView, @NonNull View vpnBar, @NonNull AppCompatImageView vpnMenu, @NonNull View vpnStatus) {
        this.rootView = rootView;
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
     * With attachToParent true, parent must not be null, because the root is added to it after
     * inflation.
     */
    @NonNull
    public static PrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.power_f_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrivacyBinding bind(@NonNull View rootView) {
        // If vpn_bar is found but vpn_menu is not, id holds R.id.vpn_menu at the break and the
        // message names vpn_menu. vpn_status is then never searched.
        int id = R.id.vpn_bar;
        missing: {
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
            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new PrivacyBinding((ConstraintLayout) rootView, vpnBar, vpnMenu, vpnStatus);
        }
        // getResourceName gives the full package:type/entry name of the failing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
