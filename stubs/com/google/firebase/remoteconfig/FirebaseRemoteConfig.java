/*
 * Stand-in for Firebase Remote Config, which no registry here serves. The fetch handler fetches
 * values; activating makes the fetched values the active ones; a key that they lack takes its
 * default, and "" when it has none.
 */
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class FirebaseRemoteConfig {

    public final Executor executor = Task.MAIN;
    public final ConfigFetchHandler fetchHandler;
    private final Map<String, Object> defaults = new HashMap<>();
    private Map<String, String> active = new HashMap<>();

    public FirebaseRemoteConfig(Context context) {
        fetchHandler = new ConfigFetchHandler(context);
    }

    public Void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        fetchHandler.frcMetadata.setConfigSettings(settings);
        return null;
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        // Adds to earlier defaults and keeps keys the new map lacks; Remote Config replaces the
        // whole set of defaults.
        this.defaults.putAll(defaults);
        return Tasks.forResult(null);
    }

    /** The last step of fetch: the handler has already cached the response. */
    public static Task<Void> afterFetch(ConfigFetchHandler.FetchResponse response) {
        return Tasks.forResult(null);
    }

    /** True when the fetched values differ from the active ones. */
    public Task<Boolean> activate(Void unused) {
        ConfigFetchHandler.FetchResponse fetched = fetchHandler.fetchedConfigsCache.get().getResult();
        // Equal values count as nothing new here, while Remote Config activates, and returns true
        // for, any fetch newer than the active one.
        if (fetched == null || fetched.values.equals(active)) {
            return Tasks.forResult(false);
        }
        active = fetched.values;
        return Tasks.forResult(true);
    }

    public String getString(String key) {
        if (active.containsKey(key)) {
            return active.get(key);
        }
        Object value = defaults.get(key);
        return value == null ? "" : String.valueOf(value);
    }
}
