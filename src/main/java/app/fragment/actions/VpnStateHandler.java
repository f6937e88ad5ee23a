/*
 * Decides what a connect request does for PowerVPNFragment, based on attachment and
 * VpnState.state. If the fragment is detached, it only clears VpnFlags.clickLocked. If the state
 * is Connected, it shows the lazily created PowerDialogFragment when that dialog is not resumed,
 * and attaches a ToggleVpnAction as its onResult. In any other state it marks a user start, begins
 * connecting, records the start, updates the view or hands off to the scan path, and launches the
 * activity's permissionLauncher.
 */
package app.fragment.actions;

import app.mirevel.AdConfigRegistry;
import com.hub.key.fast.vpn.R;
import com.fenvatra.tool.proxy.main.activity.MainActivity;
import com.fenvatra.tool.proxy.main.fragment.PowerVPNFragment;
import com.fenvatra.tool.proxy.main.fragment.VpnFlags;
import com.hub.key.fast.vpn.databinding.FragmentPowerVpnBinding;
import app.vpn.VpnState;
import stats.ConnectStats;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import connection.VpnConnectionState;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VpnStateHandler extends Lambda implements Function0 {
    public final FragmentPowerVpnBinding binding;
    public final PowerVPNFragment fragment;

    public VpnStateHandler(FragmentPowerVpnBinding fragmentPowerVpnBinding, PowerVPNFragment powerVPNFragment) {
        super(0);
        this.fragment = powerVPNFragment;
        this.binding = fragmentPowerVpnBinding;
    }

    @Override
    public final Object invoke() {
        int indexZero = PowerVPNFragment.INDEX_ZERO;
        PowerVPNFragment powerVPNFragment = this.fragment;
        // getClass throws NullPointerException when the fragment is null, before any flag is
        // touched.
        powerVPNFragment.getClass();
        if (powerVPNFragment.getActivity() != null) {
            // The state is read once, so a change after this read does not alter which branch
            // runs.
            VpnConnectionState vpnConnectionState = VpnState.state;
            VpnConnectionState connected = VpnConnectionState.Connected;
            FragmentPowerVpnBinding fragmentPowerVpnBinding = this.binding;
            if (vpnConnectionState == connected) {
                // The same Lazy holder is used throughout, so every getValue call here returns one
                // shared dialog instance.
                Lazy lazyHolder = powerVPNFragment.powerDialogLazy;
                // The dialog is added only while it is not resumed. Otherwise nothing runs and
                // clickLocked is left set.
                boolean resumed = ((PowerDialogFragment) lazyHolder.getValue()).isResumed();
                if (!resumed) {
                    PowerDialogFragment powerDialogFragment = (PowerDialogFragment) lazyHolder.getValue();
                    FragmentManager childFragmentManager = powerVPNFragment.getChildFragmentManager();
                    childFragmentManager.getClass();
                        // showNow commits the dialog transaction immediately, so the dialog is
                        // already added by the time onResult is assigned below.
                        powerDialogFragment.showNow(childFragmentManager, "");
                        PowerDialogFragment powerDialogFragment2 = (PowerDialogFragment) lazyHolder.getValue();
                        ToggleVpnAction toggleVpnAction = new ToggleVpnAction(fragmentPowerVpnBinding, powerVPNFragment);
                        powerDialogFragment2.getClass();
                        // onResult is overwritten on every show, so the dialog holds only the
                        // ToggleVpnAction from the latest press.
                        powerDialogFragment2.onResult = toggleVpnAction;
                        VpnFlags.clickLocked = false;
                }
            } else {
                // Set before startConnecting, so it is already true while that call and the rest
                // of this branch run.
                VpnFlags.startedByUser = true;
                powerVPNFragment.startConnecting();
                // The start is recorded right after connecting begins, before any view change or
                // permission request.
                ConnectStats.onConnectStart();
                // The image is marked selected before either of the two display paths below runs.
                fragmentPowerVpnBinding.imageState.setSelected(true);
                // Example: when isScanShowEnabled is false, the label becomes the connecting
                // string and showConnecting runs; when it is true, only connectThroughScan runs.
                if (!AdConfigRegistry.isScanShowEnabled()) {
                    fragmentPowerVpnBinding.powerState.setText(powerVPNFragment.getResources().getString(R.string.connecting));
                    PowerVPNFragment.showConnecting(fragmentPowerVpnBinding, powerVPNFragment);
                } else {
                    // With scan display on, the connect flow goes through the scan screen instead.
                    powerVPNFragment.connectThroughScan();
                }
                FragmentActivity activity = powerVPNFragment.getActivity();
                // A detached fragment skips the permission launch. An attached host is cast to
                // MainActivity, so any other host type throws ClassCastException.
                if (activity != null) {
                    ((MainActivity) activity).permissionLauncher.launch(null);
                }
                // Cleared only after every step of the connect branch, so an exception thrown
                // above leaves clickLocked set.
                VpnFlags.clickLocked = false;
            }
        } else {
            // The fragment is detached, so only the lock is released and no other work is done.
            VpnFlags.clickLocked = false;
        }
        return Unit.INSTANCE;
    }
}
