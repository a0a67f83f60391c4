/*
 * Stand-in for the Firebase app object, which no registry here serves: one per running
 * application, holding the components that the app asks for by class (Remote Config's alone).
 */
package com.google.firebase;

import android.app.ActivityThread;
import android.app.Application;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

public class FirebaseApp {

    private static FirebaseApp instance;

    private final Application application;
    private final RemoteConfigComponent remoteConfig;

    private FirebaseApp(Application application) {
        this.application = application;
        remoteConfig = new RemoteConfigComponent(application);
    }

    /** The app object of the running application. */
    public static synchronized FirebaseApp getInstance() {
        Application current = ActivityThread.currentApplication();
        // Builds the app object on demand, and again when the application changes; Firebase throws
        // IllegalStateException when the default app was never initialized.
        if (instance == null || instance.application != current) {
            instance = new FirebaseApp(current);
        }
        return instance;
    }

    /** Nothing here deletes the app object. */
    public void checkNotDeleted() {
    }

    public <T> T get(Class<T> type) {
        return type.cast(remoteConfig);
    }
}
