/*
 * Binds power_pop_menu, a LinearLayout holding three text views under the ids tv_privacy,
 * tv_rating and tv_share. bind requires all three, in that order, and throws naming the first one
 * missing. inflate inflates without attaching, then adds the root to parent itself when
 * attachToParent is true; in that case parent must be non-null.
 */
package com.hub.key.fast.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hub.key.fast.vpn.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/** View binding of res/layout/power_pop_menu.xml, written by hand because no binding generator runs here. */
public final class PowerPopMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvPrivacy;

    @NonNull
    public final AppCompatTextView tvRating;

    @NonNull
    public final AppCompatTextView tvShare;

    /**
     * The three text fields share one type, so the order of these parameters must match the order
     * in which bind passes them.
     */
    public PowerPopMenuBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvPrivacy, @NonNull AppCompatTextView tvRating, @NonNull AppCompatTextView tvShare) {
        this.rootView = rootView;
        this.tvPrivacy = tvPrivacy;
        this.tvRating = tvRating;
        this.tvShare = tvShare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PowerPopMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.power_pop_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PowerPopMenuBinding bind(@NonNull View rootView) {
        // If tv_privacy and tv_rating exist but tv_share does not, id is R.id.tv_share when the
        // block is left, and the exception reports that name.
        int id = R.id.tv_privacy;
        missing: {
            AppCompatTextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacy == null) {
                break missing;
            }
            id = R.id.tv_rating;
            AppCompatTextView tvRating = ViewBindings.findChildViewById(rootView, id);
            if (tvRating == null) {
                break missing;
            }
            id = R.id.tv_share;
            AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missing;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new PowerPopMenuBinding((LinearLayout) rootView, tvPrivacy, tvRating, tvShare);
        }
        // Runs only after a break, so id here is always the first id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
