/*
 * Covers the application start under Robolectric, which creates the application and runs its
 * onCreate before each test. The first test checks that this start stored the Android id and a
 * non-empty UU_ID in CounterStore, and that a second onCreate leaves both unchanged. The second
 * test walks the release_config XML and checks that each key's value is returned by
 * RemoteConfigProvider. It then waits on the provider's executor before reading the fetch interval
 * from its settings. The third test builds a RemoteConfigLoader on its own single-thread executor
 * and checks whether a fetch time is recorded, with and without a listener.
 */
package com.fenvatra.tool.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.XmlResourceParser;

import app.config.ConfigStorage;
import app.config.RemoteConfigLoader;
import app.storage.CounterStore;

import analytics.AnalyticsProvider;
import appcore.AppInstance;

import com.google.firebase.remoteconfig.internal.b_2;
import com.google.firebase.remoteconfig.internal.c_2;
import com.hub.key.fast.vpn.R;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import remote.RemoteConfigProvider;

@RunWith(RobolectricTestRunner.class)
public class KeyProxyAppStartTest {
    @Test
    public void idsAreStoredOnceAndKeptAcrossTwoStarts() {
        KeyProxyAPP app = (KeyProxyAPP) RuntimeEnvironment.getApplication();
        // Read before the explicit onCreate call, so these values come from the start Robolectric
        // already ran.
        String androidId = CounterStore.get("", "ANDROID_ID");
        String uuId = CounterStore.get("", "UU_ID");
        assertEquals("5f3c9a0d2b7e4c61", androidId);
        assertFalse(uuId.isEmpty());
        // A second start must not overwrite either stored id.
        app.onCreate();
        assertEquals(androidId, CounterStore.get("", "ANDROID_ID"));
        assertEquals(uuId, CounterStore.get("", "UU_ID"));
    }

    @Test
    public void releaseConfigDefaultsAreReadableFromTheRemoteConfig() throws Exception {
        RemoteConfigProvider config = RemoteConfigProvider.get();
        XmlResourceParser xml = RuntimeEnvironment.getApplication().getResources().getXml(R.xml.release_config);
        int entries = 0;
        String key = null;
        // Each key element's text is remembered, and the value element that follows is compared
        // with the config's string for that key, so every value must come after its key.
        for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
            if (event != XmlPullParser.START_TAG) continue;
            if (xml.getName().equals("key")) key = xml.nextText();
            if (xml.getName().equals("value")) {
                // The key is passed as the assertion message, so a mismatch names the entry that
                // failed.
                assertEquals(key, xml.nextText(), config.getString(key));
                entries++;
            }
        }
        // Keeps an empty or unparsed resource from passing without checking anything.
        assertTrue(entries > 0);
        CountDownLatch settingsApplied = new CountDownLatch(1);
        // The latch is counted down by a task on the config's executor, and the check waits up to
        // five seconds for it before reading the settings.
        config.getExecutor().execute(settingsApplied::countDown);
        assertTrue(settingsApplied.await(5, TimeUnit.SECONDS));
        assertEquals(1200L, config.getSettings().getFetchInterval());
    }

    @Test
    public void fetchNowFetchesOnlyWhileAListenerIsRegistered() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The same c_2 instance goes to b_2 and to the loader, and its getLastFetchTime is what
        // shows whether a fetch happened.
        c_2 metadata = new c_2();
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        RemoteConfigLoader loader = new RemoteConfigLoader(new AppInstance(context), new AnalyticsProvider(),
                new b_2(metadata), new ConfigStorage(), context, metadata, executor);
        loader.fetchNow();
        // Waiting for an empty task on the single-thread executor lets any work fetchNow queued
        // there finish before the check.
        executor.submit(() -> null).get(5, TimeUnit.SECONDS);
        // With no listener registered, no fetch time is recorded.
        assertNull(metadata.getLastFetchTime());
        // Any object works as a listener here; only a non-empty listener list is needed to make
        // fetchNow fetch.
        loader.listeners.add(new Object());
        loader.fetchNow();
        executor.submit(() -> null).get(5, TimeUnit.SECONDS);
        assertNotNull(metadata.getLastFetchTime());
        executor.shutdown();
    }
}
