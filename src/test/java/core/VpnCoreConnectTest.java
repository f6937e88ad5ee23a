/*
 * Drives a whole connect, switch and stop cycle against the in-process VpnService and checks what
 * a ServiceConnector callback sees. Two profiles are saved in the profile database, and the
 * service's binder is handed to Robolectric's bind. The start contract's consent steps are run,
 * and the started-service intent is delivered by hand. A RELOAD broadcast then switches profiles,
 * and NetStatsTracker.stop ends the session. A Recorder appends each report to the shared reports
 * list; the test compares that list with the exact expected order and then reads the saved rows
 * back. NetStatsTracker.setApp comes first because the profile database opens with
 * NetStatsTracker.app as its context.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.github.shadowsocks.bg.VpnService;
import com.github.shadowsocks.database.PrivateDatabase;
import com.github.shadowsocks.database.Profile;

import connection.ConnectionStats;
import connection.ServiceBinder;
import connection.ServiceConnector;
import connection.VpnConnectionState;
import contract.StartServiceContract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VpnCoreConnectTest {
    /**
     * Written only by Recorder, in the order the callbacks arrive; it is a field rather than a
     * local so the inner class can reach it.
     */
    private final List<String> reports = new ArrayList<>();

    @Test
    public void savedProfileConnectsWithItsNameSwitchesOnReloadThenStops() {
        Application app = RuntimeEnvironment.getApplication();
        NetStatsTracker.INSTANCE.setApp(app);
        Profile tokyo = profile("Tokyo");
        Profile paris = profile("Paris");
        // On a fresh table the inserts give Tokyo id 1 and Paris id 2, and create writes each id
        // back into the profile's v field.
        PrivateDatabase.a().create(tokyo);
        PrivateDatabase.a().create(paris);
        // Tokyo is also the first row, which connect falls back to when no id matches, so it is
        // the later switch to Paris that proves the chosen id is honoured.
        NetStatsTracker.setProfileId(tokyo.v);

        // The system's part: the bind hands out the running service's binder.
        ServiceController<VpnService> service = Robolectric.buildService(VpnService.class).create();
        // Robolectric answers a bindService for this component with the given binder; onBind hands
        // out the ServiceBinder only for ACTION_SERVICE, so that action is set on the intent.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VpnService.class),
                service.get().onBind(new Intent(VpnService.ACTION_SERVICE)));
        ServiceConnector connector = new ServiceConnector();
        connector.register(app, new Recorder());
        // The connection is delivered on the main looper; idling it records "bound Idle", because
        // the service has not been started yet.
        shadowOf(Looper.getMainLooper()).idle();

        // Consent is asked for first; once granted the contract starts the service.
        StartServiceContract contract = new StartServiceContract();
        // A null synchronous result makes an ActivityResultLauncher launch createIntent's intent
        // rather than return a value at once.
        assertNull(contract.getSynchronousResult(app, null));
        contract.createIntent(app, null);
        // A granted consent (RESULT_OK) parses to FALSE; the service start it leads to is then
        // read back from the shadow.
        assertEquals(Boolean.FALSE, contract.parseResult(Activity.RESULT_OK, null));
        // Robolectric records startService without running it, so the intent is replayed into
        // onStartCommand. That call registers the RELOAD/CLOSE receiver and reports Connecting
        // Tokyo, then Connected Tokyo.
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
        NetStatsTracker.setProfileId(paris.v);
        // The service is Connected, so the RELOAD receiver reports Stopping while the profile is
        // still Tokyo. Connect then picks Paris and reports Connecting and Connected Paris once
        // the looper is idled.
        app.sendBroadcast(new Intent("com.github.shadowsocks.RELOAD").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        // The last two reports come from the service's stop path: Stopping still carries Paris,
        // then the profile is cleared, so Stopped arrives with a null name.
        NetStatsTracker.stop();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("bound Idle", "Connecting Tokyo", "Connected Tokyo", "Stopping Tokyo",
                "Connecting Paris", "Connected Paris", "Stopping Paris", "Stopped null"), reports);
        List<String> names = new ArrayList<>();
        // Reads the rows back in id order, so the expected list also checks that Tokyo was saved
        // before Paris.
        for (Profile saved : PrivateDatabase.a().d()) {
            names.add(saved.w + " " + saved.host + ":" + saved.remotePort);
        }
        assertEquals(Arrays.asList("Tokyo vpn.test:8388", "Paris vpn.test:8388"), names);
    }

    /**
     * Sets every column the table declares NOT NULL; the selected flag defaults to false and is
     * stored as 0, so insertOrThrow does not fail.
     */
    private static Profile profile(String name) {
        Profile profile = new Profile();
        profile.w = name;
        profile.host = "vpn.test";
        profile.remotePort = 8388;
        profile.password = "secret";
        profile.method = "aes-256-gcm";
        return profile;
    }

    /**
     * Only bind and state reports are recorded; the other callbacks are left empty so they cannot
     * add entries to the compared list.
     */
    private class Recorder implements ServiceConnector.Callback {
        @Override public void onServiceConnected(ServiceBinder service) {
            // getState is used as an ordinal of VpnConnectionState; a service that was never
            // started is Idle.
            reports.add("bound " + VpnConnectionState.values()[service.getState()]);
        }
        @Override public void onStateChanged(VpnConnectionState state, String profileName) {
            // A cleared profile gives a null name, which string concatenation prints as null,
            // hence "Stopped null".
            reports.add(state + " " + profileName);
        }
        @Override public void onStatsChanged(ConnectionStats stats) { }
        @Override public void onServiceReconnect() { }
        @Override public void onEmpty() { }
        @Override public void onIdle() { }
    }
}
