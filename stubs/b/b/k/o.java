/*
 * Stand-in for the app-compat activity base (AppCompatActivity), which no registry here serves:
 * a plain framework Activity with the two members that the screens call.
 */
package b.b.k;

import android.app.ActionBar;
import android.app.Activity;

public class o extends Activity {

    /** The back-press dispatcher: a() does the default back without calling onBackPressed again. */
    public final Back h = new Back();

    /** The support action bar. */
    public Bar z() {
        return new Bar(getActionBar());
    }

    public class Back {
        public void a() {
            finish();
        }
    }

    public static class Bar {
        private final ActionBar actionBar;

        Bar(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        /** setDisplayHomeAsUpEnabled: shows the Up arrow. */
        public void c(boolean showHomeAsUp) {
            actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }
    }
}
