/*
 * Dialog fragment with a confirm button and a close icon. onCreate applies the CustomDialog style,
 * and onCreateView inflates power_dialog_dis, checks that its five expected children exist and
 * keeps a binding. onViewCreated reads that binding to attach click handlers, so the two view
 * callbacks must run in that order.
 */
package app.fragment.actions;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.button.MaterialButton;
import com.hub.key.fast.vpn.R;

import com.hub.key.fast.vpn.databinding.PowerDialogBinding;
import androidx.fragment.app.DialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import views.ViewFinder;

public final class PowerDialogFragment extends DialogFragment {
    public PowerDialogBinding binding;
    public Function1<? super Boolean, Unit> onResult;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
            toString();
        }
        // setStyle must be called before the dialog is built, which happens after onCreate, so
        // calling it here lets the style take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.power_dialog_dis, container, false);
        // i always holds the id about to be looked up, so when a lookup returns null the exception
        // names that view. If icon_logo is absent, for example, the message ends with icon_logo's
        // resource name.
        int i = R.id.bt_confirm;
        MaterialButton materialButton = (MaterialButton) ViewFinder.findChildView(inflate, R.id.bt_confirm);
        if (materialButton != null) {
            i = R.id.icon_close;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildView(inflate, R.id.icon_close);
            if (appCompatImageView != null) {
                i = R.id.icon_logo;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.findChildView(inflate, R.id.icon_logo);
                if (appCompatImageView2 != null) {
                    i = R.id.tv_msg;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildView(inflate, R.id.tv_msg);
                    if (appCompatTextView != null) {
                        i = R.id.tv_title;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.findChildView(inflate, R.id.tv_title);
                        if (appCompatTextView2 != null) {
                            // Logo, message and title are only checked for presence; the binding
                            // keeps the root, the confirm button and the close icon. The root is
                            // cast to ConstraintLayout, so a layout with a different root type
                            // fails here with ClassCastException.
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            this.binding = new PowerDialogBinding(constraintLayout, materialButton, appCompatImageView);
                            Intrinsics.checkNotNullExpressionValue(constraintLayout, "mBinding.root");
                            return constraintLayout;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        PowerDialogBinding powerDialogBinding = binding;
        // A null binding means onCreateView never assigned it, which ends in the
        // uninitialized-property exception below.
        if (powerDialogBinding != null) {
            AppCompatImageView appCompatImageView = powerDialogBinding.iconClose;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "iconClose");
            // Both handlers receive their own view and this dialog. What each one does on a click
            // is decided in DebouncedFragmentHideClick and DebouncedFragmentShowClick.
            appCompatImageView.setOnClickListener(new DebouncedFragmentHideClick(appCompatImageView, this));
            MaterialButton materialButton = powerDialogBinding.btConfirm;
            Intrinsics.checkNotNullExpressionValue(materialButton, "btConfirm");
            materialButton.setOnClickListener(new DebouncedFragmentShowClick(materialButton, this));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }
}
