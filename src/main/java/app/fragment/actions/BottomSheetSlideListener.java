/*
 * Ties the bottom sheet's drag to the VPN screen. Each slide callback sets the sheet layout's
 * opacity and the arrow's rotation from the offset, and sets the layout's visibility. While the
 * sheet is above its resting point, each callback also refreshes the profile list. State-change
 * callbacks are accepted and ignored, so only the slide offset drives these views.
 */
package app.fragment.actions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.fenvatra.tool.proxy.main.fragment.PowerVPNFragment;

import com.hub.key.fast.vpn.databinding.FragmentPowerVpnBinding;

public final class BottomSheetSlideListener extends BottomSheetBehavior.BottomSheetCallback {
    public final FragmentPowerVpnBinding binding;
    public final PowerVPNFragment fragment;

    public BottomSheetSlideListener(FragmentPowerVpnBinding fragmentPowerVpnBinding, PowerVPNFragment powerVPNFragment) {
        this.binding = fragmentPowerVpnBinding;
        this.fragment = powerVPNFragment;
    }

    // Follows the slide offset: fades the sheet, turns the arrow and hides the sheet at offset 0 or below.
    @Override
    public final void onSlide(View view, float f) {
        FragmentPowerVpnBinding fragmentPowerVpnBinding = binding;
        fragmentPowerVpnBinding.sheetLayout.setAlpha(f);
        // Rotation is 90 − 90·f: an offset of 1 gives 0°, 0.5 gives 45° and 0 gives 90°. The
        // visibility value 0 is View.VISIBLE and 4 is View.INVISIBLE.
        float f2 = 90;
        fragmentPowerVpnBinding.arrowIcon.setRotation(f2 - (f2 * f));
        int i = 0;
        if (f <= 0.0f) {
            i = 4;
        } else {
            PowerVPNFragment powerVPNFragment = fragment;
            PowerVPNFragment.getProfiles(powerVPNFragment);
            powerVPNFragment.getProfileAdapter().notifyDataSetChanged();
        }
        fragmentPowerVpnBinding.sheetLayout.setVisibility(i);
    }

    @Override
    public final void onStateChanged(View view, int newState) {
    }
}
