package talvofen.mybookmarks;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class Web_Activity extends AppCompatActivity {


    public WebView webView;
    public ProgressBar progress_bar;
    public String pageUrl;

    /**
     * Set by the first back press and cleared 2000 ms later by a posted Runnable.
     */
    public boolean exitPending = false;

    @Override
    public void onBackPressed() {
        if (exitPending) {
            // A second press inside the window hands off to the dispatcher's back handling, which
            // leaves the activity.
            getOnBackPressedDispatcher().onBackPressed();
        } else {
            exitPending = true;
            // goBack does nothing when there is no history, so on the first page the first press
            // only arms the window.
            webView.goBack();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    exitPending = false;
                }
            }, 2000);
        }
    }

    public void hideKeyboard() {
        try {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    0);
        } catch (Exception e) {
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the Up arrow, which onOptionsItemSelected routes to onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_web_);

        progress_bar=(ProgressBar)findViewById(R.id.progress_bar);
        progress_bar.setMax(100);
        progress_bar.setVisibility(View.VISIBLE);



        webView=(WebView)findViewById(R.id.wv1);
        // Setting a WebViewClient makes the WebView load clicked links itself rather than passing
        // them to another app.
        webView.setWebViewClient(new PageClient());

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);


        Intent intent = getIntent();
        pageUrl = intent.getStringExtra("url");

        // With no network nothing is loaded, and the WebView stays blank.
        if (!isNetworkAvailable()) {

            hideKeyboard();
            Toast.makeText(Web_Activity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        } else {

            if (pageUrl.startsWith("http://") || pageUrl.startsWith("https://")) {

                webView.loadUrl(pageUrl);
            } else {
                webView.loadUrl("http://" + pageUrl);

            }

        }


        webView.setWebChromeClient(new WebChromeClient() {
            // Progress runs from 0 to 100. The bar shows for any value below 100 and hides at 100,
            // so it reappears when a new page starts loading.
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                progress_bar.setProgress(progress);
                if(progress<100 && progress_bar.getVisibility()== ProgressBar.GONE){
                    progress_bar.setVisibility(ProgressBar.VISIBLE);
                }
                if (progress == 100) {
                    progress_bar.setVisibility(View.GONE);
                }else {
                        progress_bar.setVisibility(View.VISIBLE);
                    }
            }
        });

    }

    public class PageClient extends WebViewClient {
        public PageClient() {
            super();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    /**
     * The Up arrow goes through onBackPressed, so it follows the same two-press rule as the back
     * key.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(item.getItemId()==android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
