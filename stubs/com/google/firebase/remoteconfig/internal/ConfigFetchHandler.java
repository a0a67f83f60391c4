/*
 * Stand-in for Remote Config's fetch handler. This machine has no Remote Config server: a fetch
 * reads the key=value file that the system property remoteconfig.values names, and fails when
 * none is named or it can't be read.
 */
package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

public class ConfigFetchHandler {

    /** 12 hours. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L;

    public final Executor executor = Task.MAIN;
    public final ConfigCacheClient fetchedConfigsCache = new ConfigCacheClient();
    public final ConfigMetadataClient frcMetadata;

    public ConfigFetchHandler(Context context) {
        frcMetadata = new ConfigMetadataClient(context.getSharedPreferences("frc_metadata", Context.MODE_PRIVATE));
    }

    /** Fetches, unless the cached values are younger than the minimum interval. */
    public Task<FetchResponse> fetchIfCacheExpiredAndNotThrottled(long minimumFetchIntervalInSeconds, Task<FetchResponse> cached) {
        FetchResponse last = cached.getResult();
        if (last != null && System.currentTimeMillis() - last.fetchTimeMillis < minimumFetchIntervalInSeconds * 1000) {
            return Tasks.forResult(last);
        }
        String path = System.getProperty("remoteconfig.values");
        if (path == null) {
            // Failures carry plain IOExceptions here; Remote Config reports fetch failures as
            // FirebaseRemoteConfigException subclasses.
            return Tasks.forException(new IOException("no Remote Config values file is set"));
        }
        Properties file = new Properties();
        try (Reader in = new FileReader(path)) {
            file.load(in);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        Map<String, String> values = new HashMap<>();
        for (String key : file.stringPropertyNames()) {
            values.put(key, file.getProperty(key));
        }
        fetchedConfigsCache.latest = new FetchResponse(System.currentTimeMillis(), values);
        return Tasks.forResult(fetchedConfigsCache.latest);
    }

    /** A fetch's response: when it was fetched, and the values. */
    public static class FetchResponse {
        public final long fetchTimeMillis;
        public final Map<String, String> values;

        FetchResponse(long fetchTimeMillis, Map<String, String> values) {
            this.fetchTimeMillis = fetchTimeMillis;
            this.values = values;
        }
    }

    /** The cache of the last fetched values. */
    public static class ConfigCacheClient {
        /**
         * Held only in memory, so a new process starts with no fetched values; Remote Config also
         * keeps its caches in files.
         */
        private FetchResponse latest;

        public Task<FetchResponse> get() {
            return Tasks.forResult(latest);
        }
    }

    /** Remote Config's metadata: settings and fetch state in shared preferences. */
    public static class ConfigMetadataClient {
        private final SharedPreferences frcMetadata;

        ConfigMetadataClient(SharedPreferences frcMetadata) {
            this.frcMetadata = frcMetadata;
        }

        public long getMinimumFetchIntervalInSeconds() {
            return frcMetadata.getLong("minimum_fetch_interval_in_seconds", DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);
        }

        public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
            frcMetadata.edit().putLong("minimum_fetch_interval_in_seconds", settings.getMinimumFetchIntervalInSeconds()).apply();
        }
    }
}
