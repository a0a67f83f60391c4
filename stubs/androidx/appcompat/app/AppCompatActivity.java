/*
 * Stand-in for AppCompat's AppCompatActivity, which no registry here serves: a plain framework
 * Activity with the two members that the screens call.
 */
package androidx.appcompat.app;

import android.app.Activity;

import androidx.activity.OnBackPressedDispatcher;

public class AppCompatActivity extends Activity {

    private final OnBackPressedDispatcher onBackPressedDispatcher = new OnBackPressedDispatcher(this::finish);

    /** Does the default back, which finishes the activity, without calling onBackPressed again. */
    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }

    /**
     * This stub never returns null, unlike AppCompat, which returns null when there is no action
     * bar.
     */
    public ActionBar getSupportActionBar() {
        return new ActionBar(getActionBar());
    }
}
