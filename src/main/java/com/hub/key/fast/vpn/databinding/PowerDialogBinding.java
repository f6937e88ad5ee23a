/*
 * Binds the power_dialog_dis layout, a ConstraintLayout root with a confirm button and a close
 * icon. bind checks five child ids in order: icon_logo, tv_msg, tv_title, bt_confirm, then
 * icon_close. It throws naming the first one absent. Only the button and the close icon are kept
 * as fields, so the logo and both text views can be reached only through getRoot. inflate always
 * inflates without attaching, then adds the root to parent itself when asked.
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
import com.google.android.material.button.MaterialButton;
import com.hub.key.fast.vpn.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/** View binding of res/layout/power_dialog_dis.xml, written by hand because no binding generator runs here. */
public final class PowerDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btConfirm;

    @NonNull
    public final AppCompatImageView iconClose;

    public PowerDialogBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btConfirm, @NonNull AppCompatImageView iconClose) {
        this.rootView = rootView;
        this.btConfirm = btConfirm;
        this.iconClose = iconClose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must not be null, because addView is called on it.
     */
    @NonNull
    public static PowerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.power_dialog_dis, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PowerDialogBinding bind(@NonNull View rootView) {
        int id = R.id.icon_logo;
        missing: {
            // These first three views are fetched only to confirm that the layout contains them.
            // If tv_msg is the first one absent, id holds R.id.tv_msg at the break and the message
            // names it.
            AppCompatImageView hasIconLogo = ViewBindings.findChildViewById(rootView, id);
            if (hasIconLogo == null) {
                break missing;
            }
            id = R.id.tv_msg;
            AppCompatTextView hasTvMsg = ViewBindings.findChildViewById(rootView, id);
            if (hasTvMsg == null) {
                break missing;
            }
            id = R.id.tv_title;
            AppCompatTextView hasTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (hasTvTitle == null) {
                break missing;
            }
            id = R.id.bt_confirm;
            // A view under bt_confirm that is not a MaterialButton fails at this assignment with
            // ClassCastException, not with the missing-view exception.
            MaterialButton btConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btConfirm == null) {
                break missing;
            }
            id = R.id.icon_close;
            AppCompatImageView iconClose = ViewBindings.findChildViewById(rootView, id);
            if (iconClose == null) {
                break missing;
            }
            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new PowerDialogBinding((ConstraintLayout) rootView, btConfirm, iconClose);
        }
        // The name comes from whichever id was last written before the break, so the first missing
        // view in the fixed order is the one reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
