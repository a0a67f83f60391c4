/*
 * Starts Web_Activity with a url extra and inspects its WebView through ShadowWebView. The tests
 * check which URL was loaded, how the WebChromeClient drives progress_bar, and how back uses the
 * page history. When offline, the screen only toasts and loads nothing.
 */
package talvofen.mybookmarks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

public class WebActivityTest extends Screens {

    static Web_Activity web(String url) {
        return start(Web_Activity.class, new Intent().putExtra("url", url));
    }

    @Test
    public void loadsTheUrlWithASchemeAndTheBarFollowsLoading() {
        assertEquals("https://b.example", shadowOf(web("https://b.example").webView).getLastLoadedUrl());
        Web_Activity page = web("a.example");
        assertEquals("http://a.example", shadowOf(page.webView).getLastLoadedUrl());
        WebChromeClient chrome = shadowOf(page.webView).getWebChromeClient();
        chrome.onProgressChanged(page.webView, 40);
        assertEquals(40, page.progress_bar.getProgress());
        chrome.onProgressChanged(page.webView, 100);
        // Reaching 100 hides the bar, and any later, lower progress shows it again.
        assertEquals(View.GONE, page.progress_bar.getVisibility());
        chrome.onProgressChanged(page.webView, 10);
        assertEquals(View.VISIBLE, page.progress_bar.getVisibility());
    }

    @Test
    public void offlineSaysNoInternetAndLoadsNothing() {
        offline();
        Web_Activity page = web("a.example");
        assertEquals("No Internet Connection", toast());
        assertNull(shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void backGoesBackInHistoryAndASecondBackWithinTwoSecondsCloses() {
        Web_Activity page = web("a.example");
        ShadowWebView history = shadowOf(page.webView);
        // With history available, back goes back in the page instead of closing the screen.
        history.setCanGoBack(true);
        page.onBackPressed();
        assertEquals(1, history.getGoBackInvocations());
        // Waiting out the two-second window makes the next back count as a fresh first press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        page.onBackPressed();
        assertEquals(2, history.getGoBackInvocations());
        assertFalse(page.isFinishing());
        // A back within two seconds of the previous one finishes the screen without going back,
        // even though history remains.
        page.onBackPressed();
        assertTrue(page.isFinishing());
        assertEquals(2, history.getGoBackInvocations());
    }
}
