/*
 * Holds the views of the network-test screen. inflate() builds power_f_net, and bind() looks up
 * six required children by id in a fixed order, throwing on the first one that is absent. Callers
 * then read the public fields instead of calling findViewById again.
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
import com.hub.key.fast.vpn.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/** View binding of res/layout/power_f_net.xml, written by hand because no binding generator runs here. */
public final class FragmentPowerNetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flAd;

    @NonNull
    public final AppCompatTextView downloadSpeedText;

    @NonNull
    public final AppCompatTextView uploadSpeedText;

    @NonNull
    public final View vpnBar;

    @NonNull
    public final AppCompatImageView vpnMenu;

    @NonNull
    public final View vpnStatus;

    /**
     * The arguments follow the order in which bind() finds the views; they are stored as given,
     * without checks.
     */
    public FragmentPowerNetBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flAd, @NonNull AppCompatTextView downloadSpeedText, @NonNull AppCompatTextView uploadSpeedText, @NonNull View vpnBar, @NonNull AppCompatImageView vpnMenu, @NonNull View vpnStatus) {
        this.rootView = rootView;
        this.flAd = flAd;
        this.downloadSpeedText = downloadSpeedText;
        this.uploadSpeedText = uploadSpeedText;
        this.vpnBar = vpnBar;
        this.vpnMenu = vpnMenu;
        this.vpnStatus = vpnStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPowerNetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated without being attached, so parent only lends layout params. A true
        // flag then adds the root, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.power_f_net, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPowerNetBinding bind(@NonNull View rootView) {
        // The lookup order is fl_ad, tv_down, tv_up, vpn_bar, vpn_menu, vpn_status. id moves
        // forward before each lookup, so the error reports the earliest absent view even when
        // several are missing.
        int id = R.id.fl_ad;
        missing: {
            FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
            if (flAd == null) {
                // break skips all later lookups and jumps straight to the throw below.
                break missing;
            }
            id = R.id.tv_down;
            AppCompatTextView downloadSpeedText = ViewBindings.findChildViewById(rootView, id);
            if (downloadSpeedText == null) {
                break missing;
            }
            id = R.id.tv_up;
            AppCompatTextView uploadSpeedText = ViewBindings.findChildViewById(rootView, id);
            if (uploadSpeedText == null) {
                break missing;
            }
            id = R.id.vpn_bar;
            // vpn_bar and vpn_status are kept as plain View, so a view of any type with that id
            // passes.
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
            // Reached only when all six views were found; the cast requires the inflated root to
            // be a ConstraintLayout.
            return new FragmentPowerNetBinding((ConstraintLayout) rootView, flAd, downloadSpeedText, uploadSpeedText, vpnBar, vpnMenu, vpnStatus);
        }
        // For example, a layout without tv_up yields "Missing required view with ID:
        // <package>:id/tv_up".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
