/*
 * Brings up the app the way a device would at launch and reports on the home screen it reaches.
 * launch() runs the startup initializers, routes bindService to one created VpnService, and
 * resolves and starts the launcher activity. It then hands over to idleUntil(), which plays the
 * system's side on every round. The two static fields are how launch() passes the service
 * controller and the activity to idleUntil(), so launch() must set them first.
 */
package app.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.startup.InitializationProvider;

import com.fenvatra.tool.proxy.main.fragment.PowerVPNFragment;
import com.github.shadowsocks.bg.VpnService;
import com.github.shadowsocks.database.Profile;
import com.hub.key.fast.vpn.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowVpnService;

/**
 * The start command (README, "Start"): runs the app in Robolectric with the Application and the launcher activity
 * of the manifest, idles until the loading screen hands over to the home screen, prints what the screen shows and
 * saves it as target/home-screen.png. Not matched by surefire's test patterns; run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * Set by launch() and read by idleUntil() to deliver start commands.
     */
    private static ServiceController<VpnService> vpnService;
    /**
     * The activity whose started-for-result intents idleUntil() polls; start() keeps its own local
     * copy.
     */
    private static Activity activity;

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        NavController nav = Navigation.findNavController(activity, R.id.nav_power);
        View root = activity.getWindow().getDecorView();
        // The resource entry name of the current destination, which launch() has ensured is
        // fragment_vpn.
        System.out.println("Destination:     " + activity.getResources().getResourceEntryName(nav.getCurrentDestination().getId()));
        System.out.println("Status:          " + ((TextView) root.findViewById(R.id.power_state)).getText());
        CharSequence selected = ((TextView) root.findViewById(R.id.profile_name)).getText();
        System.out.println("Selected server: " + (selected.length() > 0 ? selected : "(none chosen yet)"));
        StringBuilder servers = new StringBuilder();
        // The profiles come from the fragment currently shown in the nav host at nav_power.
        for (Profile profile : PowerVPNFragment.getProfiles((PowerVPNFragment) ((FragmentActivity) activity)
                .getSupportFragmentManager().findFragmentById(R.id.nav_power).getChildFragmentManager()
                .getPrimaryNavigationFragment())) {
            servers.append(servers.length() > 0 ? ", " : "").append(profile.w).append(profile.S ? " (selected)" : "");
        }
        System.out.println("Server list:     " + servers);
        // The Config qualifiers give a 360×640 dp screen at xhdpi's 2× density, so the decor view
        // and the image are 720×1280 pixels. NATIVE graphics mode makes draw() produce real
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so target must already exist or opening
        // the stream throws.
        File png = new File("target/home-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so a quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png.getAbsolutePath());
    }

    /** Starts the manifest's launcher activity and idles until the home screen is shown. */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Runs the androidx.startup initializers, as the provider does when a real process starts.
        // The authority is the package name plus .androidx-startup.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.hub.key.fast.vpn.androidx-startup");
        // The system's part: binding the VPN service hands out the running stand-in's binder.
        vpnService = Robolectric.buildService(VpnService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VpnService.class),
                vpnService.get().onBind(new Intent(VpnService.ACTION_SERVICE)));
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Finds the activity that the manifest marks MAIN and LAUNCHER in this package, looked up
        // by intent rather than by class.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launcher.activityInfo.name);
        activity = Robolectric.buildActivity(type, main).setup().get();
        NavController nav = Navigation.findNavController(activity, R.id.nav_power);
        idleUntil(() -> nav.getCurrentDestination() != null && nav.getCurrentDestination().getId() == R.id.fragment_vpn);
        return activity;
    }

    /**
     * Runs the main looper until the condition holds, for at most 30 s of real time: the app also waits on
     * background threads (ad gates of 5 s and more), whose delays run on the real clock.
     */
    public static void idleUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        // i counts the rounds and also serves as each start command's start id.
        for (int i = 0; System.currentTimeMillis() < end && !condition.getAsBoolean(); i++) {
            // The system's part: the user grants the VPN consent the app asks for, and a started VPN service gets
            // its start command.
            ShadowActivity.IntentForResult consent = shadowOf(activity).getNextStartedActivityForResult();
            if (consent != null) {
                // With a null prepare result, VpnService.prepare() reports consent as already
                // given, so the app does not ask again.
                ShadowVpnService.setPrepareResult(null);
                shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, null);
            }
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            // getNextStartedService removes the intent from the queue, so a start with an action
            // is dropped; only starts without an action reach the service.
            if (started != null && started.getAction() == null) vpnService.withIntent(started).startCommand(0, i);
            // Advances the paused looper clock by 50 ms each round.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // One last idle runs anything already due before the final check.
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) throw new AssertionError("the app did not get there within 30 s");
    }
}
