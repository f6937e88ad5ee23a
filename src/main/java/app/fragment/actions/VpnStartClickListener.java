/*
 * Click handler for the start button that, after a 300 ms per-view debounce and unless
 * VpnFlags.clickLocked is set, clears the fragment's connecting flag and asks the platform whether
 * VPN consent is still needed. If it is, VpnState.isPreparing is set and the consent intent goes
 * to the fragment's permission launcher; otherwise PowerVPNFragment.observeDisconnected runs with
 * the binding and fragment.
 */
package app.fragment.actions;

import android.content.Intent;
import android.net.VpnService;
import android.util.SparseLongArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import util.ClickTracker;
import com.fenvatra.tool.proxy.main.fragment.PowerVPNFragment;
import com.hub.key.fast.vpn.databinding.FragmentPowerVpnBinding;
import app.vpn.VpnState;

public final class VpnStartClickListener
        implements View.OnClickListener {
    public final FragmentPowerVpnBinding binding;
    public final PowerVPNFragment fragment;
    public final View view;

    public VpnStartClickListener(
            AppCompatImageView appCompatImageView , PowerVPNFragment fragment , FragmentPowerVpnBinding fragmentPowerVpnBinding) {
        this.view = appCompatImageView;
        this.fragment = fragment;
        this.binding = fragmentPowerVpnBinding;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        SparseLongArray lastClicks = ClickTracker.getClickTimes();
        View target = this.view;
        // ignore repeated clicks within 300 ms
        if (currentTimeMillis - lastClicks.get(target.getId(), 0) > 300L) {
            ClickTracker.getClickTimes().put(target.getId(), currentTimeMillis);
            // While VpnFlags.clickLocked is set, the click is ignored, but its time has already
            // been recorded.
            if (!com.fenvatra.tool.proxy.main.fragment.VpnFlags.clickLocked) {
                PowerVPNFragment powerVPNFragment = this.fragment;
                // connecting is reset on every unlocked click, before the consent check, whichever
                // branch follows.
                powerVPNFragment.connecting = false;
                Intent prepare = VpnService.prepare(powerVPNFragment.requireActivity());
                // a non-null intent means the user still has to grant VPN permission
                if (prepare != null) {
                    // isPreparing is set before the consent screen is launched, and this path
                    // returns without calling observeDisconnected.
                    VpnState.isPreparing = true;
                    powerVPNFragment.permissionLauncher.launch(prepare);
                    return;
                }
                // Reached only when prepare returns null, which the platform does once the app
                // already holds VPN consent.
                PowerVPNFragment.observeDisconnected(this.binding, powerVPNFragment);
            }
        }
    }
}
