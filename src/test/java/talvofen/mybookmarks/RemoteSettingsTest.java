/*
 * Checks how MainActivity takes remote settings. homeFetching writes key=value lines to a temp
 * file, points the remoteconfig.values system property at it, starts the screen, and idles so the
 * fetch completes. Fetched values are cached in the Fetchv preferences. Some of them, such as the
 * share link and the update banner, take effect only two seconds later, which afterTwoSeconds
 * advances the clock for. Other tests set MainActivity's static fields by hand and call its
 * refresh and load methods directly.
 */
package talvofen.mybookmarks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

public class RemoteSettingsTest extends Screens {

    MainActivity homeFetching(String... values) throws Exception {
        File file = File.createTempFile("remote", ".properties");
        file.deleteOnExit();
        Files.write(file.toPath(), Arrays.asList(values));
        // Screens clears this property after each test, so later screens do not see these values.
        System.setProperty("remoteconfig.values", file.getPath());
        MainActivity home = start(MainActivity.class, null);
        idle();
        return home;
    }

    SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, 0);
    }

    static void afterTwoSeconds() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void fetchedValuesAreCachedAndYesHandsTheLinksOn() throws Exception {
        MainActivity home = homeFetching("Fetching=YES", "UpdateApp_Version=1.4", "UpdateApp_Link=https://u.example",
                "App_Share_Link=https://share.example", "More_Apps=https://more.example");
        SharedPreferences cache = prefs("Fetchv");
        assertEquals("YES", cache.getString("SPfetch", null));
        assertEquals("1.4", cache.getString("SPupdate_version", null));
        assertEquals("https://u.example", cache.getString("SPupdate_link", null));
        // A key missing from the file is cached as an empty string rather than left out.
        assertEquals("", cache.getString("SPupdate_name", null));
        afterTwoSeconds();
        // The share link reaches the higher preferences only after the delay.
        assertEquals("https://share.example", prefs("higher").getString("appsharelink", null));
        shadowOf(home).clickMenuItem(R.id.ma);
        assertEquals("https://more.example", started(home).getDataString());
    }

    @Test
    public void failedFetchReloadsTheCachedValues() {
        prefs("Fetchv").edit().putString("SPupdate_version", "1.2").commit();
        // No values property is set here. The static is overwritten before idling, so the check
        // shows the cached 1.2 being loaded back over it.
        Robolectric.buildActivity(MainActivity.class).create();
        MainActivity.updateVersion = "changed";
        idle();
        assertEquals("1.2", MainActivity.updateVersion);
    }

    @Test
    public void updateBannerShowsTheUpdateAndOpensItsLink() throws Exception {
        MainActivity home = homeFetching("UpdateApp_Version=1.6", "UpdateApp_Name=Get 1.6",
                "UpdateApp_Link=https://update.example");
        // The version is newer, but the banner stays hidden until the two seconds pass.
        assertEquals(View.GONE, home.updateLayout.getVisibility());
        afterTwoSeconds();
        assertEquals(View.VISIBLE, home.updateLayout.getVisibility());
        Button update = home.findViewById(R.id.bupdate);
        assertEquals("Get 1.6", update.getText().toString());
        update.performClick();
        Intent view = started(home);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://update.example", view.getDataString());
    }

    @Test
    public void updateBannerNeedsAVersionAbove15AndTheNetwork() {
        MainActivity home = start(MainActivity.class, null);
        // Only a version above the app's 1.5 shows the banner. Equal, lower and empty versions
        // hide it.
        for (String version : new String[]{"1.6", "1.5", "1.4", ""}) {
            MainActivity.updateVersion = version;
            home.refreshUpdateBanner();
            assertEquals(version, version.equals("1.6") ? View.VISIBLE : View.GONE, home.updateLayout.getVisibility());
        }
        // When offline, the banner stays hidden even for a newer version.
        offline();
        MainActivity.updateVersion = "1.6";
        home.refreshUpdateBanner();
        assertEquals(View.GONE, home.updateLayout.getVisibility());
    }

    @Test
    public void onlyYesReplacesTheStoredLinksAndStringsServeWhenNoneAre() {
        MainActivity home = start(MainActivity.class, null);
        // With nothing stored, both links come from string resources.
        assertEquals(home.getString(R.string.d_moreapps), home.moreAppsUrl);
        assertEquals(home.getString(R.string.d_appsharelink), home.appShareUrl);

        prefs("higher").edit().putString("moreapps", "https://stored.example").commit();
        // Any fetch state other than YES keeps the stored link over the fetched static one.
        MainActivity.fetchState = "NO";
        MainActivity.moreAppsLink = "https://fetched.example";
        home.loadMoreAppsPrefs();
        assertEquals("https://stored.example", home.moreAppsUrl);

        MainActivity.fetchState = "YES";
        home.loadMoreAppsPrefs();
        assertEquals("https://fetched.example", home.moreAppsUrl);
    }
}
