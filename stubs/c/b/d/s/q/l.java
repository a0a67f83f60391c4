/*
 * Stand-in for Remote Config's fetch handler. This machine has no Remote Config server: a fetch
 * reads the key=value file that the system property remoteconfig.values names, and fails when
 * none is named or it can't be read.
 */
package c.b.d.s.q;

import android.content.Context;
import android.content.SharedPreferences;

import c.b.b.a.k.i;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

public class l {

    /** The default minimum fetch interval: 12 hours. */
    public static final long j = 43200L;

    public final Executor c_4 = i.MAIN;
    public final FetchedCache f = new FetchedCache();
    public final Metadata h;

    public l(Context context) {
        h = new Metadata(context.getSharedPreferences("frc_metadata", Context.MODE_PRIVATE));
    }

    /** Fetches, unless the cached values are younger than the minimum interval. */
    public i<a_2> a(long minimumFetchIntervalInSeconds, i<a_2> cached) {
        a_2 last = cached.b();
        if (last != null && System.currentTimeMillis() - last.a < minimumFetchIntervalInSeconds * 1000) {
            return i.forResult(last);
        }
        String path = System.getProperty("remoteconfig.values");
        if (path == null) {
            return i.forException(new IOException("no Remote Config values file is set"));
        }
        Properties file = new Properties();
        try (Reader in = new FileReader(path)) {
            file.load(in);
        } catch (IOException e) {
            return i.forException(e);
        }
        Map<String, String> values = new HashMap<>();
        for (String key : file.stringPropertyNames()) {
            values.put(key, file.getProperty(key));
        }
        f.latest = new a_2(System.currentTimeMillis(), values);
        return i.forResult(f.latest);
    }

    /** A fetch's response: when it was fetched, and the values. */
    public static class a_2 {
        public final long a;
        public final Map<String, String> b;

        a_2(long fetchTimeMillis, Map<String, String> values) {
            a = fetchTimeMillis;
            b = values;
        }
    }

    /** The cache of the last fetched values. */
    public static class FetchedCache {
        private a_2 latest;

        public i<a_2> b() {
            return i.forResult(latest);
        }
    }

    /** Remote Config's metadata: settings and fetch state in shared preferences. */
    public static class Metadata {
        public final SharedPreferences a;

        Metadata(SharedPreferences preferences) {
            a = preferences;
        }
    }
}
