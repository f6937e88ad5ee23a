/*
 * Back-press handler for the VPN screen, receiving the OnBackPressedCallback as its receiver. It
 * closes an open menu popup first. Failing that, it collapses an expanded bottom sheet and shows
 * the finish interstitial. In any other state it does nothing.
 */
package app.fragment.actions;

import android.widget.PopupWindow;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;

import com.fenvatra.tool.proxy.main.fragment.PowerVPNFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.mirevel.AdConfigRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PowerVpnBackHandler extends Lambda implements Function1 {
    public final PowerVPNFragment fragment;

    public PowerVpnBackHandler(PowerVPNFragment powerVPNFragment) {
        super(1);
        this.fragment = powerVPNFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        OnBackPressedCallback onBackPressedCallback = (OnBackPressedCallback) obj;
        Intrinsics.checkNotNullParameter(onBackPressedCallback, "$this$addCallback");
        PowerVPNFragment powerVPNFragment = fragment;
        // menuPopup must be set before back is pressed; a null field throws Kotlin's
        // uninitialized-property exception under the name menuPop.
        PopupWindow popupWindow = powerVPNFragment.menuPopup;
        if (popupWindow == null) {
            Intrinsics.throwUninitializedPropertyAccessException("menuPop");
            throw null;
        } else if (popupWindow.isShowing()) {
            PopupWindow popupWindow2 = powerVPNFragment.menuPopup;
            if (popupWindow2 != null) {
                popupWindow2.dismiss();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("menuPop");
                throw null;
            }
        } else if (powerVPNFragment.getBottomSheet().getState() == BottomSheetBehavior.STATE_EXPANDED) {
            // An expanded sheet (3) is collapsed (4) instead of leaving.
            powerVPNFragment.getBottomSheet().setState(BottomSheetBehavior.STATE_COLLAPSED);
            // The ad is shown only while the fragment is attached to an activity; the collapse
            // happens either way.
            FragmentActivity activity = powerVPNFragment.getActivity();
            if (activity != null) {
                AdConfigRegistry.finishInterstitialAd.showAd(activity, null);
            }
        }
        return Unit.INSTANCE;
    }
}
