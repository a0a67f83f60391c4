/*
 * Stand-in for the Firebase app object, which no registry here serves: one per running
 * application, holding the components that the app asks for by class (Remote Config's alone).
 */
package c.b.d;

import android.app.ActivityThread;
import android.app.Application;

import c.b.d.s.p;

public class f {

    private static f instance;

    private final Application application;
    public final Components d;

    private f(Application application) {
        this.application = application;
        d = new Components(new p(application));
    }

    /** getInstance: the app object of the running application. */
    public static synchronized f d() {
        Application current = ActivityThread.currentApplication();
        if (instance == null || instance.application != current) {
            instance = new f(current);
        }
        return instance;
    }

    /** The check that the app object is still in use; nothing here deletes it. */
    public void a() {
    }

    public static class Components {
        private final p remoteConfig;

        Components(p remoteConfig) {
            this.remoteConfig = remoteConfig;
        }

        public <T> T a(Class<T> type) {
            return type.cast(remoteConfig);
        }
    }
}
