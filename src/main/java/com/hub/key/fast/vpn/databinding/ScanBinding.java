/*
 * Binds power_f_scan, a ConstraintLayout root with an ad container, an image and a text view, plus
 * the vpn_bar and vpn_status views. bind checks fl_ad, ic_scan, tv_scan, vpn_bar and vpn_status in
 * that order, and throws naming the first one missing. Two fields do not follow their ids:
 * rotateView holds the ic_scan view and progressText holds the tv_scan view, so searching the
 * layout by field name will not find them.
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

/** View binding of res/layout/power_f_scan.xml, written by hand because no binding generator runs here. */
public final class ScanBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flAd;

    /**
     * Filled from R.id.ic_scan in bind. Renaming that id in the layout means changing the lookup
     * there, not this field name.
     */
    @NonNull
    public final AppCompatImageView rotateView;

    /**
     * Filled from R.id.tv_scan in bind.
     */
    @NonNull
    public final AppCompatTextView progressText;

    @NonNull
    public final View vpnBar;

    @NonNull
    public final View vpnStatus;

    public ScanBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flAd, @NonNull AppCompatImageView rotateView, @NonNull AppCompatTextView progressText, @NonNull View vpnBar, @NonNull View vpnStatus) {
        this.rootView = rootView;
        this.flAd = flAd;
        this.rotateView = rotateView;
        this.progressText = progressText;
        this.vpnBar = vpnBar;
        this.vpnStatus = vpnStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true. The inflater is passed false so that it
     * returns the inflated root for bind.
     */
    @NonNull
    public static ScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.power_f_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScanBinding bind(@NonNull View rootView) {
        int id = R.id.fl_ad;
        missing: {
            FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
            if (flAd == null) {
                break missing;
            }
            id = R.id.ic_scan;
            // A view under ic_scan that is not an AppCompatImageView fails here with
            // ClassCastException, not with the missing-view exception.
            AppCompatImageView rotateView = ViewBindings.findChildViewById(rootView, id);
            if (rotateView == null) {
                break missing;
            }
            id = R.id.tv_scan;
            AppCompatTextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missing;
            }
            id = R.id.vpn_bar;
            View vpnBar = ViewBindings.findChildViewById(rootView, id);
            if (vpnBar == null) {
                break missing;
            }
            id = R.id.vpn_status;
            View vpnStatus = ViewBindings.findChildViewById(rootView, id);
            if (vpnStatus == null) {
                break missing;
            }
            // Throws ClassCastException if the root is not a ConstraintLayout. vpnBar and
            // vpnStatus share a type, so the argument order must match the constructor.
            return new ScanBinding((ConstraintLayout) rootView, flAd, rotateView, progressText, vpnBar, vpnStatus);
        }
        // Reached only after a break, with id naming the first view in the fixed order that was
        // not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
