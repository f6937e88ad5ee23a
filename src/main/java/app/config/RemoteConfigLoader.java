/*
 * Passes the constructor's collaborators, plus a LinkedHashSet of listeners that it creates
 * itself, to a new d_2 object. fetchNow forwards to that object's e(0L) only when the listener set
 * is not empty. The set checked by fetchNow is the same instance that was handed to the d_2
 * constructor.
 */
package app.config;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.concurrent.ScheduledExecutorService;

import analytics.AnalyticsProvider;
import appcore.AppInstance;

public final class RemoteConfigLoader {
    public final AnalyticsProvider analytics;
    public final LinkedHashSet listeners;
    public final com.google.firebase.remoteconfig.internal.d_2 configFetcher;

    /**
     * Synchronized on the instance; with an empty listener set it returns without calling e.
     */
    public final synchronized void fetchNow() {
        if (!this.listeners.isEmpty()) {
            this.configFetcher.e(0L);
        }
    }

    public RemoteConfigLoader(AppInstance firebaseApp, AnalyticsProvider analyticsDeferred, com.google.firebase.remoteconfig.internal.b_2 fetchedCache, ConfigStorage configStorage, Context context, com.google.firebase.remoteconfig.internal.c_2 fetchSettings, ScheduledExecutorService executorService) {
        // Created before d_2 so that the d_2 constructor can receive this exact set.
        listeners = new LinkedHashSet();
        this.configFetcher = new com.google.firebase.remoteconfig.internal.d_2(
                firebaseApp,
                analyticsDeferred,
                fetchedCache,
                configStorage,
                context,
                listeners,
                fetchSettings,
                executorService
        );
        this.analytics = analyticsDeferred;
    }
}
