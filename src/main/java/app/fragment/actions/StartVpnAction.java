/*
 * Connect action for the VPN screen. It collapses the bottom sheet, then either asks a running
 * tunnel to reload or starts the host activity's permission launcher, and sets VpnFlags.toggling.
 * Finally it shows the connecting state or hands over to the scan flow, depending on the ad
 * configuration.
 */
package app.fragment.actions;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.hub.key.fast.vpn.R;
import com.fenvatra.tool.proxy.main.activity.MainActivity;
import com.fenvatra.tool.proxy.main.fragment.PowerVPNFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.fenvatra.tool.proxy.main.fragment.VpnFlags;

import app.mirevel.AdConfigRegistry;
import com.hub.key.fast.vpn.databinding.FragmentPowerVpnBinding;
import connection.VpnConnectionState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import core.NetStatsTracker;
import app.vpn.VpnState;

public final class StartVpnAction extends Lambda implements Function0 {
    public final PowerVPNFragment fragment;
    public final FragmentPowerVpnBinding binding;

    public StartVpnAction(FragmentPowerVpnBinding fragmentPowerVpnBinding, PowerVPNFragment powerVPNFragment) {
        super(0);
        this.fragment = powerVPNFragment;
        this.binding = fragmentPowerVpnBinding;
    }

    @Override
    public final Object invoke() {
        int i = PowerVPNFragment.INDEX_ZERO;
        PowerVPNFragment powerVPNFragment = fragment;
        powerVPNFragment.getClass();
        FragmentPowerVpnBinding fragmentPowerVpnBinding = binding;
        // Collapse the bottom sheet (4).
        powerVPNFragment.getBottomSheet().setState(BottomSheetBehavior.STATE_COLLAPSED);
        // When already connected, it sends a com.github.shadowsocks.RELOAD broadcast instead of a
        // new start; setPackage limits that broadcast to this app's own package.
        if (VpnState.state == VpnConnectionState.Connected) {
            NetStatsTracker netStatsTracker = NetStatsTracker.INSTANCE;
            NetStatsTracker.getContext().sendBroadcast(new Intent("com.github.shadowsocks.RELOAD").setPackage(NetStatsTracker.getContext().getPackageName()));
        } else {
            // The host activity is cast to MainActivity, so hosting this fragment in another
            // activity throws ClassCastException. With no activity attached, the launch is
            // skipped.
            FragmentActivity activity = powerVPNFragment.getActivity();
            if (activity != null) {
                ((MainActivity) activity).permissionLauncher.launch(null);
            }
        }
        // toggling is set on both branches; VpnStateChangeAction reads it to decide how the next
        // connection state is shown.
        VpnFlags.toggling = true;
        if (!AdConfigRegistry.isScanShowEnabled()) {
            fragmentPowerVpnBinding.powerState.setText(powerVPNFragment.getResources().getString(R.string.connecting));
            PowerVPNFragment.showConnecting(fragmentPowerVpnBinding, powerVPNFragment);
        } else {
            // With scan display on, the connect flow goes through the scan screen instead.
            powerVPNFragment.connectThroughScan();
        }
        return Unit.INSTANCE;
    }
}
