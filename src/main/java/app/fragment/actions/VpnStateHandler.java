package app.fragment.actions;

import app.mirevel.AdConfigRegistry;
import com.hub.key.fast.vpn.R;
import com.fenvatra.tool.proxy.main.activity.MainActivity;
import com.fenvatra.tool.proxy.main.fragment.PowerVPNFragment;
import com.fenvatra.tool.proxy.main.fragment.VpnFlags;
import databinding.FragmentPowerVpnBinding;
import state.VpnState;
import stats.ConnectStats;

/**
 * Connect-button action. When connected it shows PowerDialogFragment with ToggleVpnAction as the
 * result; otherwise it starts connecting and launches the VPN permission request.
 */
public final class VpnStateHandler extends gc.l_2 implements fc.a_2 {
    public final FragmentPowerVpnBinding binding;
    public final PowerVPNFragment fragment;

    public VpnStateHandler(FragmentPowerVpnBinding fragmentPowerVpnBinding, PowerVPNFragment powerVPNFragment) {
        super(0);
        this.fragment = powerVPNFragment;
        this.binding = fragmentPowerVpnBinding;
    }

    @Override
    public final Object o() {
        int indexZero = PowerVPNFragment.INDEX_ZERO;
        PowerVPNFragment powerVPNFragment = this.fragment;
        powerVPNFragment.getClass();
        // With no attached activity, only the click lock is released.
        if (powerVPNFragment.e() != null) {
            z4.h_2 vpnConnectionState = VpnState.current;
            z4.h_2 connected = z4.h_2.Connected;
            FragmentPowerVpnBinding fragmentPowerVpnBinding = this.binding;
            if (vpnConnectionState == connected) {
                tb.j_2 lazyHolder = powerVPNFragment.factoryLazy;
                // The dialog is added only while its v is below 7. Otherwise nothing runs and
                // clickLocked is left set.
                boolean resumed = ((PowerDialogFragment) lazyHolder.getValue()).v >= 7;
                if (!resumed) {
                    PowerDialogFragment powerDialogFragment = (PowerDialogFragment) lazyHolder.getValue();
                    androidx.fragment.app.k0_2 childFragmentManager = powerVPNFragment.f();
                    powerDialogFragment.H0 = false;
                    powerDialogFragment.I0 = true;
                    childFragmentManager.getClass();
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(childFragmentManager);
                    transaction.p = true;
                    transaction.g(0, powerDialogFragment, "", 1);
                    // Committing a transaction already marked for the back stack throws here
                    // instead of adding the dialog.
                    if (!transaction.g) {
                        transaction.h = false;
                        transaction.q.A(transaction, false);
                        PowerDialogFragment powerDialogFragment2 = (PowerDialogFragment) lazyHolder.getValue();
                        ToggleVpnAction toggleVpnAction = new ToggleVpnAction(fragmentPowerVpnBinding, powerVPNFragment);
                        powerDialogFragment2.getClass();
                        // onResult is assigned after the commit call, so it is set on the same
                        // instance the transaction added.
                        powerDialogFragment2.onResult = toggleVpnAction;
                        VpnFlags.clickLocked = false;
                    } else {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                }
            } else {
                // startedByUser is set before startConnecting and the stats call, so anything
                // reading it during the start sees the user start.
                VpnFlags.startedByUser = true;
                powerVPNFragment.startConnecting();
                ConnectStats.onConnectStart();
                fragmentPowerVpnBinding.connectButton.setSelected(true);
                // When scan display is enabled, the connecting text and view are not updated here.
                if (!AdConfigRegistry.isScanShowEnabled()) {
                    String string = powerVPNFragment.j().getString(R.string.connecting);
                    fragmentPowerVpnBinding.connectStateText.setText(string);
                    PowerVPNFragment.showConnecting(fragmentPowerVpnBinding, powerVPNFragment);
                }
                androidx.fragment.app.w_2 activity = powerVPNFragment.e();
                // The permission launcher runs only while an activity is attached, and the cast
                // requires the host to be MainActivity.
                if (activity != null) {
                    ((MainActivity) activity).vpnPermissionLauncher.a(null);
                }
                VpnFlags.clickLocked = false;
            }
        } else {
            VpnFlags.clickLocked = false;
        }
        return tb.m_2.a;
    }
}
