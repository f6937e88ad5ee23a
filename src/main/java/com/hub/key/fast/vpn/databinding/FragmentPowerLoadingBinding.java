/*
 * Binds the loading screen: inflate() creates the power_f_loading views and bind() checks two
 * children by id, keeping only the spinner icon and the root.
 */
package com.hub.key.fast.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/** View binding of res/layout/power_f_loading.xml, written by hand because no binding generator runs here. */
public final class FragmentPowerLoadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView loadingIcon;

    public FragmentPowerLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView loadingIcon) {
        this.rootView = rootView;
        this.loadingIcon = loadingIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPowerLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies the layout params here. Passing true for attachToParent with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.power_f_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPowerLoadingBinding bind(@NonNull View rootView) {
        // The checks run in order, app_name first, then iv_loading; id names whichever failed, for
        // example "<package>:id/iv_loading" when only the icon is absent.
        int id = R.id.app_name;
        missing: {
            AppCompatTextView hasAppName = ViewBindings.findChildViewById(rootView, id);
            // app_name must exist even though it is not kept, so a layout without it fails right
            // here.
            if (hasAppName == null) {
                break missing;
            }
            id = R.id.iv_loading;
            AppCompatImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
            if (loadingIcon == null) {
                break missing;
            }
            // The root is cast, so the layout's top element must be a ConstraintLayout, or
            // ClassCastException is thrown.
            return new FragmentPowerLoadingBinding((ConstraintLayout) rootView, loadingIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
