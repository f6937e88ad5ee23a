/*
 * Robolectric lifecycle plugin that writes one fixed ANDROID_ID into both settings tables before
 * each test's application state is set up.
 */
package robolectric;

import android.provider.Settings;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Gives Robolectric's device the ANDROID_ID every real device has, before the Application starts. On a
 * device Settings.System answers android_id from Settings.Secure; Robolectric keeps the two apart, so both
 * are set.
 */
public final class DeviceIdPlugin implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f3c9a0d2b7e4c61");
        Settings.System.putString(null, Settings.Secure.ANDROID_ID, "5f3c9a0d2b7e4c61");
    }
}
