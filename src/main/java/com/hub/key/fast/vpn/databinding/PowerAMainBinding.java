/*
 * Wraps the power_a_main layout, whose root is a FrameLayout, in a binding that exposes only that
 * root. inflate passes the inflated view to bind. bind checks that a child with id nav_power
 * exists before it builds the binding, and throws with that id's name when the child is absent.
 */
package com.hub.key.fast.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hub.key.fast.vpn.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/** View binding of res/layout/power_a_main.xml, written by hand because no binding generator runs here. */
public final class PowerAMainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public PowerAMainBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PowerAMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PowerAMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.power_a_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PowerAMainBinding bind(@NonNull View rootView) {
        int id = R.id.nav_power;
        missing: {
            // Looked up only to prove the layout contains nav_power. It is not stored, so callers
            // who need it must reach it through getRoot.
            View hasNavPower = ViewBindings.findChildViewById(rootView, id);
            if (hasNavPower == null) {
                break missing;
            }
            // Throws ClassCastException if the root is not a FrameLayout.
            return new PowerAMainBinding((FrameLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
