/*
 * Stand-in for Firebase Remote Config, which no registry here serves. The fetch handler l fetches
 * values; activating makes the fetched values the active ones; a key that they lack takes its
 * default, and "" when it has none.
 */
package c.b.d.s;

import android.content.Context;

import c.b.b.a.k.i;
import c.b.d.s.q.l;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class j {

    public final Executor b_4 = i.MAIN;
    public final l f;
    private final Map<String, Object> defaults = new HashMap<>();
    private Map<String, String> active = new HashMap<>();

    public j(Context context) {
        f = new l(context);
    }

    /** setConfigSettings */
    public Void a(o settings) {
        f.h.a.edit().putLong("minimum_fetch_interval_in_seconds", settings.b).apply();
        return null;
    }

    /** setDefaults */
    public void a(Map<String, Object> defaults) {
        this.defaults.putAll(defaults);
    }

    /** The last step of fetch: the handler has already cached the response. */
    public static i<Void> a(l.a_2 response) {
        return i.forResult(null);
    }

    /** activate: true when the fetched values differ from the active ones. */
    public i<Boolean> a(Void unused) {
        l.a_2 fetched = f.f.b().b();
        if (fetched == null || fetched.b.equals(active)) {
            return i.forResult(false);
        }
        active = fetched.b;
        return i.forResult(true);
    }

    /** getString */
    public String a(String key) {
        if (active.containsKey(key)) {
            return active.get(key);
        }
        Object value = defaults.get(key);
        return value == null ? "" : String.valueOf(value);
    }
}
