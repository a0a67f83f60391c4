/* Stand-in for Remote Config's component: hands out the default Remote Config. */
package com.google.firebase.remoteconfig;

import android.content.Context;

public class RemoteConfigComponent {

    private final FirebaseRemoteConfig defaultConfig;

    public RemoteConfigComponent(Context context) {
        defaultConfig = new FirebaseRemoteConfig(context);
    }

    public FirebaseRemoteConfig getDefault() {
        return defaultConfig;
    }
}
