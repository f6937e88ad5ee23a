/*
 * inflate() creates the power_f_con layout and hands its root to bind(). bind() looks up the four
 * required child views by id and throws as soon as one is absent. The resulting object keeps
 * direct references, so screens do not have to look the views up again.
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

/** View binding of res/layout/power_f_con.xml, written by hand because no binding generator runs here. Shared by the connect and network-test screens. */
public final class ConBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View vpnStatus;

    @NonNull
    public final AppCompatImageView rotateView;

    @NonNull
    public final AppCompatTextView progressText;

    @NonNull
    public final FrameLayout flAd;

    /**
     * Stores the views it is given without checking them; bind() is the usual way to build an
     * instance.
     */
    public ConBinding(@NonNull ConstraintLayout rootView, @NonNull View vpnStatus, @NonNull AppCompatImageView rotateView, @NonNull AppCompatTextView progressText, @NonNull FrameLayout flAd) {
        this.rootView = rootView;
        this.vpnStatus = vpnStatus;
        this.rotateView = rotateView;
        this.progressText = progressText;
        this.flAd = flAd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Never attaches the view, so a null parent is fine with this overload.
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static ConBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Even with false here, parent still supplies the layout params. The root is attached
        // afterwards, so passing true requires a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.power_f_con, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConBinding bind(@NonNull View rootView) {
        // id always holds the view currently being looked for, so after a break it names the first
        // one that was missing.
        int id = R.id.vpn_status;
        missing: {
            View vpnStatus = ViewBindings.findChildViewById(rootView, id);
            if (vpnStatus == null) {
                // break leaves the labeled block and skips the remaining lookups, jumping straight
                // to the throw below.
                break missing;
            }
            id = R.id.ic_con;
            AppCompatImageView rotateView = ViewBindings.findChildViewById(rootView, id);
            if (rotateView == null) {
                break missing;
            }
            id = R.id.tv_con;
            AppCompatTextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missing;
            }
            id = R.id.fl_ad;
            FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
            if (flAd == null) {
                break missing;
            }
            // Reached only when all four views were found; the cast requires the layout's root to
            // be a ConstraintLayout.
            return new ConBinding((ConstraintLayout) rootView, vpnStatus, rotateView, progressText, flAd);
        }
        // getResourceName gives the full name, so a missing tv_con yields "<package>:id/tv_con" in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
