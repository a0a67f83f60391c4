/*
 * Lets the user enter a new bookmark's name and URL, stores it through BookmarkStore and returns
 * to MainActivity, with a banner ad and an interstitial ad around that flow. onCreate opens the
 * store and binds the text fields, then requests the banner and starts loading the interstitial;
 * onDestroy closes the database helper. Leaving by system back or the up arrow goes through
 * showSaveDialog, which closes at once when both fields are empty and otherwise asks whether to
 * save. A successful save inserts the row, starts MainActivity, then shows the loaded interstitial
 * or requests another.
 */
package talvofen.mybookmarks;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.bookmarks.db.AddAdListener;
import app.bookmarks.db.BookmarkStore;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AddBookmark extends AppCompatActivity {

    public EditText subjectEdit, descriptionEdit;
    public BookmarkStore bookmarkStore;
    /**
     * Not assigned in this class, so it holds 0 unless other code sets it; confirmDelete deletes
     * the row with this id.
     */
    public long bookmarkId;
    /**
     * Set when an interstitial finishes loading, and reset to null when loading fails or
     * AddAdListener sees the ad dismissed; showInterstitialOrExit chooses its branch by this null
     * check.
     */
    public InterstitialAd interstitialAd;

    public TextView statusText;
    public RelativeLayout bannerAdLayout;

    /**
     * Back is intercepted so that any typed text leads to the save prompt instead of closing the
     * screen.
     */
    @Override
    public void onBackPressed() {
        showSaveDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the up arrow, whose android.R.id.home item onOptionsItemSelected routes to the
        // same back handling.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setContentView(R.layout.activity_add_edit);
        bookmarkStore = new BookmarkStore(this);
        // open() must run here, before any dialog or save can reach the store, because it creates
        // the database handle that every store call uses.
        bookmarkStore.open();

        descriptionEdit = (EditText) findViewById(R.id.description_edittext);
        subjectEdit = (EditText) findViewById(R.id.subject_edittext);

        descriptionEdit = (EditText) findViewById(R.id.description_edittext);
        statusText = (TextView) findViewById(R.id.textview);
        TextView charCount = (TextView) findViewById(R.id.textView2);

        bannerAdLayout = (RelativeLayout) findViewById(R.id.B_Ad);


        // bannerAdLayout is looked up first because loadBannerAd sets its visibility.
        loadBannerAd();
        loadAds();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the helper created by open(), which also closes the database handle the store got
        // from it.
        bookmarkStore.dbHelper.close();
    }

    /**
     * Goes through the dispatcher instead of this class's onBackPressed, which is overridden to
     * prompt. With no callbacks registered, the androidx dispatcher falls back to the framework's
     * back handling, so the screen closes rather than asking again.
     */
    private void closeEditor() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Takes a View so it can serve as a click handler; it saves exactly as the menu's save item
     * does.
     */
    public void sv(View view) {
        saveBookmark();
    }

    /**
     * Shows the interstitial only when one has finished loading. Otherwise it starts a new load,
     * and nothing is shown this time.
     */
    public void showInterstitialOrExit() {

        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            retryAdLoad();

        }
    }

    public void loadBannerAd() {


        // adContainer is cast to RelativeLayout when the AdView is added, so the view with id
        // bannerad must be one.
        final View adContainer = findViewById(R.id.bannerad);
        // The banner uses MainActivity.bannerAdId as its unit id. If that id is empty, or
        // there is no network, the banner area is hidden.
        if (!isNetworkAvailable() || MainActivity.bannerAdId.equals("")) {

            bannerAdLayout.setVisibility(View.GONE);

        } else {

            bannerAdLayout.setVisibility(View.VISIBLE);

            // Each call builds and attaches a new standard-size AdView, whose unit id comes from
            // MainActivity.
            final BaseAdView mAdView = new AdView(AddBookmark.this);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(MainActivity.bannerAdId);
            ((RelativeLayout) adContainer).addView(mAdView);

            final AdRequest.Builder aBuilder = new AdRequest.Builder();
            final AdRequest adRequest = aBuilder.build();
            mAdView.loadAd(adRequest);

        }


    }

    public void loadAds() {
        // Initialization gets an empty completion callback, and the interstitial request below is
        // sent without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        final AdRequest.Builder aBuilder = new AdRequest.Builder();
        AdRequest request = aBuilder.build();
        // The load is asynchronous, so interstitialAd keeps its old value until one of the two
        // callbacks runs. A save made soon after onCreate can therefore still find it null.
        InterstitialAd.load(AddBookmark.this, MainActivity.interstitialAdId, request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                // With the listener attached, AddAdListener.onAdDismissedFullScreenContent can
                // later clear this field.
                interstitialAd.setFullScreenContentCallback(new AddAdListener(AddBookmark.this));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

                // A failed load leaves the field null, so the next save calls retryAdLoad.
                interstitialAd = null;
            }
        });

    }

    public void saveBookmark() {

        // The save date is stored as two-digit day/month/year text in the third column, using the
        // device's default locale and time zone.
        DateFormat df = new SimpleDateFormat("dd/MM/yy");

        //----------Current Date----------------------------
        Date date = new Date();

        String txtSubject = subjectEdit.getText().toString();
        String txtDescription = descriptionEdit.getText().toString();
        String txtTime = df.format(date);


        // The checks run in order: both fields empty, then name, then URL, so one toast names what
        // is missing, and a row is written only when both fields are non-empty. A field holding
        // only spaces counts as filled.
        if (txtSubject.equals("") & txtDescription.equals("")) {
            hideKeyboard();
            Toast.makeText(getBaseContext(), "Enter Name & URL", Toast.LENGTH_SHORT).show();
        } else {
            if (txtSubject.equals("")) {
                hideKeyboard();
                Toast.makeText(getBaseContext(), "Enter Name", Toast.LENGTH_SHORT).show();

            } else {
                if (txtDescription.equals("")) {
                    hideKeyboard();
                    Toast.makeText(getBaseContext(), "Enter URL", Toast.LENGTH_SHORT).show();

                } else {


                    // If MainActivity is already in the task, FLAG_ACTIVITY_CLEAR_TOP finishes the
                    // activities above it, including this one, instead of stacking a second copy.
                    bookmarkStore.insertBookmark(txtSubject, txtDescription, txtTime);
                    Intent i = new Intent(this, MainActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    Toast.makeText(getBaseContext(), "Saved", Toast.LENGTH_SHORT).show();
                    // Runs after the new screen has been started, once the row is already stored.
                    showInterstitialOrExit();

                }
            }


        }
    }

    /**
     * With both fields empty, nothing is asked and the screen closes. If either field has text,
     * Yes runs saveBookmark, which still rejects a missing name or URL and then stays on this
     * screen, while No closes without saving.
     */
    public void showSaveDialog() {
        String txtSubject = subjectEdit.getText().toString();
        String txtDescription = descriptionEdit.getText().toString();


        String toastMsg = statusText.getText().toString();
        if ((txtSubject.equals("")) & (txtDescription.equals(""))) {

            hideKeyboard();

            closeEditor();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Save ?");
            builder.setPositiveButton("Yes",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            hideKeyboard();
                            saveBookmark();

                        }
                    });
            builder.setNegativeButton("No",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            closeEditor();
                        }
                    });

            AlertDialog alert = builder.create();
            alert.show();

        }
    }

    /**
     * Takes a View so it can serve as a click handler; it only opens the delete confirmation.
     */
    public void de(View v) {

        confirmDelete();

    }

    /**
     * The typed text only decides whether to ask. Yes deletes the row whose id is bookmarkId, not
     * a row matching the text, and then returns to MainActivity; No just dismisses the dialog.
     */
    public void confirmDelete() {
        String txtSubject = subjectEdit.getText().toString();
        String txtDescription = descriptionEdit.getText().toString();


        hideKeyboard();
        if ((txtSubject.equals("")) & (txtDescription.equals(""))) {
            try {
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

            } catch (Exception e) {
            }
            Toast.makeText(getBaseContext(), "Nothing To Delete", Toast.LENGTH_SHORT).show();
        } else {


            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Are you sure you want to delete?");
            builder.setPositiveButton("Yes",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            bookmarkStore.deleteBookmark(bookmarkId);

                            Log.i("Code2care ", "Deleted");

                            Intent homeScreen = new Intent(getApplicationContext(), MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(homeScreen);
                            Toast.makeText(getBaseContext(), "Deleted", Toast.LENGTH_SHORT).show();

                        }


                    });
            builder.setNegativeButton("No",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            Log.i("Code2care ", "No button Clicked!");
                            dialog.dismiss();
                        }
                    });

            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The up arrow goes through the same save prompt as system back, while the R.id.ad item
        // saves at once without a prompt.
        if (item.getItemId() == android.R.id.home) {


            onBackPressed();

        } else if (id == R.id.ad) {
            saveBookmark();

        }

        // The superclass result is returned even for items handled above.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.add_note, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * getCurrentFocus() is null when no view has focus. The empty catch absorbs the exception that
     * follows, so the call then does nothing.
     */
    public void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

        } catch (Exception e) {
        }

    }

    /**
     * True only when an active network exists and is connected or connecting; with no active
     * network the info is null, so the result is false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Repeats all of loadAds, including MobileAds.initialize, not just the interstitial request.
     */
    public void retryAdLoad() {

        loadAds();
    }

}
