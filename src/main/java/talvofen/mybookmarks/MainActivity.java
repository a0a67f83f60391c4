/*
 * Main screen of a bookmark list. It opens a BookmarkStore and binds every bookmark to a ListView
 * through a SimpleCursorAdapter. A row tap offers a dialog to open the stored URL in Web_Activity
 * or an external viewer, edit it in EditBookmark, delete it or share it. Search text swaps the
 * adapter's cursor for bookmarkStore.searchBookmarks results. It also pulls update and link values
 * from Firebase Remote Config, caches them in the "Fetchv" preferences and in static fields, and
 * uses them for the update banner and the share and more-apps links.
 */
package talvofen.mybookmarks;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import app.bookmarks.db.BookmarkStore;

import java.io.File;
import java.util.HashMap;

public class MainActivity extends AppCompatActivity {

    /**
     * Holds the latest search result; each query replaces it through changeCursor, which closes
     * the cursor it replaces.
     */
    public Cursor searchCursor;
    public BookmarkStore bookmarkStore;
    public ListView listView;
    public SimpleCursorAdapter cursorAdapter;
    public TextView titleView, descView, desc1View, idView;
    /**
     * Row id parsed from the tapped row's id text when Delete is chosen; the confirm dialog's Yes
     * handler reads it later, after the click handler has returned.
     */
    public long selectedId;
    public String moreAppsUrl, appShareUrl;
    /**
     * Static, so the remote-config completion callback, the delayed runnable and the other methods
     * share one copy. loadFetchedValues fills them first from the "Fetchv" preferences, and a
     * successful fetch overwrites them.
     */
    public static String fetchState, updateVersion, updateLink, updateName, shareLink, moreAppsLink;
    public RelativeLayout updateLayout;
    public Button updateButton;
    public FirebaseRemoteConfig mFirebaseRemoteConfig;
    public static final String TAG = MainActivity.class.getName();
    public static String bannerAdId = "ca-app-pub-0000000000000000/0000000000";
    public static String interstitialAdId = "ca-app-pub-0000000000000000/1111111111";

    /**
     * Paired by index with viewIds: _id goes to R.id.id, subject to R.id.title, description to
     * R.id.desc and description1 to R.id.desc1. CursorAdapter requires the _id column to be
     * present.
     */
    public final String[] columnNames = new String[]{"_id", "subject", "description", "description1"};
    public final int[] viewIds =  new int[] { R.id.id, R.id.title, R.id.desc, R.id.desc1 };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAddBookmark();
            }
        });

        //DB open
        bookmarkStore = new BookmarkStore(this);
        // Must be open before fetch, search or delete are called on bookmarkStore.
        bookmarkStore.open();
        // Setup the listview
        listView = (ListView) findViewById(R.id.list_view);
        // R.id.empty is shown whenever the adapter has no rows, including an empty search result.
        listView.setEmptyView(findViewById(R.id.empty));

        // These first point at views in the activity layout; the row click handler replaces them
        // with the tapped row's views.
        idView = (TextView) findViewById(R.id.id);
        titleView = (TextView) findViewById(R.id.title);
        descView = (TextView) findViewById(R.id.desc);
        desc1View=(TextView)findViewById(R.id.desc1);

        updateLayout = (RelativeLayout)findViewById(R.id.updatee);
        updateButton = (Button)findViewById(R.id.bupdate);

        RelativeLayout adLayout = (RelativeLayout)findViewById(R.id.B_Ad);
        Button button = (Button)findViewById(R.id.button);

        // Gets the default Remote Config instance from the default FirebaseApp; checkNotDeleted
        // throws if that app has been deleted.
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        firebaseApp.checkNotDeleted();
        mFirebaseRemoteConfig = firebaseApp.get(RemoteConfigComponent.class).getDefault();
        FirebaseRemoteConfigSettings.Builder configSettingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // Allows at most one network fetch per 3600 seconds; inside that window the chain below
        // works from cached values.
        configSettingsBuilder.setMinimumFetchIntervalInSeconds(3600L);
        FirebaseRemoteConfigSettings configSettings = configSettingsBuilder.build();
        Tasks.call(mFirebaseRemoteConfig.executor, () -> mFirebaseRemoteConfig.setConfigSettings(configSettings));
        // Every key defaults to an empty string, so getString returns "" when the backend has no
        // value; refreshUpdateBanner treats an empty UpdateApp_Version as no update.
        HashMap<String, Object> defaultConfigMap = new HashMap<>();
        defaultConfigMap.put("Fetching", "");
        defaultConfigMap.put("UpdateApp_Version", "");
        defaultConfigMap.put("UpdateApp_Link", "");
        defaultConfigMap.put("UpdateApp_Name", "");
        defaultConfigMap.put("App_Share_Link", "");
        defaultConfigMap.put("More_Apps", "");
        mFirebaseRemoteConfig.setDefaultsAsync(defaultConfigMap);

        // Fetch remote values and cache them in preferences
        final ConfigFetchHandler fetchHandler = mFirebaseRemoteConfig.fetchHandler;
        final long minimumFetchInterval = fetchHandler.frcMetadata.getMinimumFetchIntervalInSeconds();
        // The chain reads the fetched-config cache and fetches from the network only if that cache
        // is older than minimumFetchInterval and not throttled. It post-processes the response
        // with afterFetch, then activates the values so getString sees them. The activity-bound
        // listener runs on the main thread.
        fetchHandler.fetchedConfigsCache.get().continueWithTask(fetchHandler.executor, cacheTask -> fetchHandler.fetchIfCacheExpiredAndNotThrottled(minimumFetchInterval, cacheTask))
                .onSuccessTask((SuccessContinuation<ConfigFetchHandler.FetchResponse, ?>) FirebaseRemoteConfig::afterFetch)
                .onSuccessTask(mFirebaseRemoteConfig.executor, (SuccessContinuation<Void, Object>) fetchResult -> {
                    return mFirebaseRemoteConfig.activate(fetchResult);
                }).addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                // On success the six values are copied into the static fields and stored under
                // SP-prefixed keys, so a later loadFetchedValues starts from them; apply writes
                // asynchronously.
                if (task.isSuccessful()) {
                    task.getResult().booleanValue();
                    fetchState = mFirebaseRemoteConfig.getString("Fetching");
                    updateVersion = mFirebaseRemoteConfig.getString("UpdateApp_Version");
                    updateLink = mFirebaseRemoteConfig.getString("UpdateApp_Link");
                    updateName = mFirebaseRemoteConfig.getString("UpdateApp_Name");
                    shareLink = mFirebaseRemoteConfig.getString("App_Share_Link");
                    moreAppsLink = mFirebaseRemoteConfig.getString("More_Apps");
                    SharedPreferences prefs = getSharedPreferences("Fetchv", MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("SPfetch", String.valueOf(fetchState));
                    editor.putString("SPupdate_version", String.valueOf(updateVersion));
                    editor.putString("SPupdate_link", String.valueOf(updateLink));
                    editor.putString("SPupdate_name", String.valueOf(updateName));
                    editor.putString("SPapp_share_link", String.valueOf(shareLink));
                    editor.putString("SPmore_apps", String.valueOf(moreAppsLink));
                    editor.apply();
                } else {
                    // On failure the statics fall back to whatever the last successful fetch
                    // stored.
                    loadFetchedValues();
                }
            }
        });

        // The fetch above completes asynchronously, so on this pass the calls that follow see the
        // values from this synchronous preference read. It also guarantees the statics are
        // non-null before loadMoreAppsPrefs and refreshUpdateBanner run.
        loadFetchedValues();

        hideKeyboard();
        // The first pass uses cached values; the rerun 2000 ms later picks up a fetch that
        // finished in the meantime. A fetch finishing after that does not change the banner until
        // onCreate runs again.
        refreshUpdateBanner();
        loadMoreAppsPrefs();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                refreshUpdateBanner();
                loadMoreAppsPrefs();
            }
        }, 2000);

        // Retrive Records from db and assign to cursor
        Cursor cursor = bookmarkStore.getAllBookmarks();

        // Flags 0 means no automatic requery: the list changes only through changeCursor or by
        // restarting this activity.
        cursorAdapter =new SimpleCursorAdapter(this, R.layout.activity_view_record, cursor, columnNames, viewIds, 0);
        listView.setAdapter(cursorAdapter); //Assign adapter to ListView

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, final int arg2, long arg3) {
                idView = (TextView) arg1.findViewById(R.id.id);
                titleView = (TextView) arg1.findViewById(R.id.title);
                descView = (TextView) arg1.findViewById(R.id.desc);
                desc1View=(TextView)arg1.findViewById(R.id.desc1);

                // A new dialog is built for each tap. Each button dismisses it after acting,
                // except dgoo, which leaves it open when there is no network.
                final Dialog dialog = new Dialog(MainActivity.this);
                dialog.setContentView(R.layout.custom_dialog);
                dialog.setTitle("Choose an Action");
                dialog.show();

                Button dgoo = (Button) dialog.findViewById(R.id.dgoo);
                dgoo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isNetworkAvailable()) {
                            hideKeyboard();
                            Toast.makeText(MainActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        } else {
                            String url = descView.getText().toString();
                            Intent webIntent = new Intent(getApplicationContext(),Web_Activity.class);
                            webIntent.putExtra("url",url);
                            startActivity(webIntent);
                            dialog.dismiss();
                        }
                    }
                });
                Button dedit = (Button) dialog.findViewById(R.id.dedit);
                dedit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id travels as a String extra, not a long, so EditBookmark receives
                        // exactly the text shown in the row.
                        String idLong = idView.getText().toString();
                        String ttl = titleView.getText().toString();
                        String dsc = descView.getText().toString();
                        String d1sc = desc1View.getText().toString();
                        Intent r = new Intent(getApplicationContext(),EditBookmark.class);
                        r.putExtra("title",ttl);
                        r.putExtra("desc",dsc);
                        r.putExtra("id",idLong);
                        r.putExtra("desc1",d1sc);
                        startActivity(r);
                        dialog.dismiss();
                    }
                });
                Button ddelete = (Button) dialog.findViewById(R.id.ddelete);
                ddelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String idLong = idView.getText().toString();
                        String ttl = titleView.getText().toString();
                        String dsc = descView.getText().toString();
                        String d1sc = desc1View.getText().toString();
                        // Parses the row's _id text into the field that the confirm dialog's Yes
                        // handler reads.
                        selectedId = Long.parseLong(idLong); //set id of to be deleted row

                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this);
                        alertDialogBuilder.setTitle(ttl);
                        alertDialogBuilder.setMessage("Are you sure you want to delete?");
                        alertDialogBuilder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                // The adapter does not requery, so the deleted row stays on screen
                                // until the list is rebuilt. The intent below starts MainActivity
                                // again with FLAG_ACTIVITY_CLEAR_TOP for that.
                                bookmarkStore.deleteBookmark(selectedId);//delete record
                                Log.i("Code2care ", "Deleted");
                                Intent i = new Intent(getApplicationContext(), MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i);
                                Toast.makeText(getBaseContext(), "Deleted", Toast.LENGTH_SHORT).show();
                            }
                        });
                        alertDialogBuilder.setNegativeButton("No",new DialogInterface.OnClickListener(){
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Do nothing but close the dialog
                                Log.i("Code2care ", "No button Clicked!");
                                dialog.dismiss();
                            }
                        });
                        AlertDialog alert = alertDialogBuilder.create();
                        alert.show();

                        // The action dialog closes at once, while the confirm dialog stays up on
                        // its own.
                        dialog.dismiss();
                    }
                });
                Button dsnd = (Button) dialog.findViewById(R.id.dsnd);
                dsnd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String Url = descView.getText().toString();
                        hideKeyboard();
                        // An empty description only shows a toast. Any other text, with or without
                        // a scheme, is shared as it stands.
                        if (Url.equals("")) {
                            hideKeyboard();
                            Toast.makeText(getBaseContext(), "Enter URL", Toast.LENGTH_SHORT).show();
                        } else {
                            try {
                                Intent sharer = new Intent(android.content.Intent.ACTION_SEND);
                                sharer.setType("text/plain");
                                sharer.putExtra(android.content.Intent.EXTRA_TEXT, descView.getText()
                                        .toString());
                                // A failure to start the chooser is swallowed, and the dialog is
                                // still dismissed.
                                startActivity(Intent.createChooser(sharer, "Share with.."));
                            } catch (Exception e) {
                            }
                        }
                        dialog.dismiss();
                    }
                });
                Button ol = (Button) dialog.findViewById(R.id.ol);
                ol.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String o_l = descView.getText().toString();

                        if (!isNetworkAvailable()) {
                            hideKeyboard();
                            Toast.makeText(MainActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        } else {
                            if (o_l.startsWith("http://") || o_l.startsWith("https://")) {
                                Uri uri = Uri.parse(o_l);
                                Intent websiteIntent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(websiteIntent);
                            } else {
                                o_l = "http://" + o_l;
                                Uri uri = Uri.parse(o_l);
                                Intent websiteIntent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(websiteIntent);
                            }
                        }
                        dialog.dismiss();
                    }
                });
            }

        });

    }

    /**
     * Deletes depth-first because File.delete fails on a non-empty directory. It stops at the
     * first child that cannot be deleted and returns false, leaving the remaining entries in
     * place.
     */
    static public boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory())
            for (String child:fileOrDirectory.list())
                if (!deleteRecursive(new File(fileOrDirectory, child)))
                    return false;

        return fileOrDirectory.delete();
    }

    /**
     * Every key defaults to "", so after this call the six statics are non-null even if no fetch
     * has ever succeeded.
     */
    public void loadFetchedValues(){
        SharedPreferences prefs = getSharedPreferences("Fetchv", MODE_PRIVATE);
        fetchState = prefs.getString("SPfetch", "");
        updateVersion = prefs.getString("SPupdate_version", "");
        updateLink = prefs.getString("SPupdate_link", "");
        updateName = prefs.getString("SPupdate_name", "");
        shareLink = prefs.getString("SPapp_share_link", "");
        moreAppsLink = prefs.getString("SPmore_apps", "");
    }

    /**
     * When nothing has focus, getCurrentFocus returns null and the resulting exception is
     * swallowed, so the call does nothing.
     */
    public void hideKeyboard() {
        try {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    0);
        } catch (Exception e) {
        }
    }

    /**
     * A network that is still connecting counts as available; this checks link state, not whether
     * a server is reachable.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public void openAddBookmark() {
        Intent r = new Intent(MainActivity.this,AddBookmark.class);
        startActivity(r);
    }

    /**
     * Only when the last fetch reported Fetching as exactly "YES" are the fetched links saved to
     * the "higher" preferences, with a synchronous commit. Otherwise those preferences keep what
     * they already hold. Either way both URLs are read back, falling back to the d_moreapps and
     * d_appsharelink string resources for a key that was never written.
     */
    public void loadMoreAppsPrefs() {
        SharedPreferences prefs;
        if (fetchState.equals("YES")) {
            prefs = getApplicationContext().getSharedPreferences("higher", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("moreapps", moreAppsLink);
            editor.putString("appsharelink", shareLink);
            editor.commit();
        } else {
            prefs = getApplicationContext().getSharedPreferences("higher", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
        }
        moreAppsUrl = prefs.getString("moreapps", getString(R.string.d_moreapps));
        appShareUrl = prefs.getString("appsharelink", getString(R.string.d_appsharelink));
    }

    /**
     * Shows the update banner only when a network is available and the remote UpdateApp_Version is
     * numerically above this build's 1.5. With "1.6", v1 is 1.6; 1.5 > 1.6 is false and 1.5 !=
     * 1.6, so the banner shows. "1.5" hides it. With "", v1 stays 0.0 and 1.5 > 0.0 hides it. A
     * non-numeric value makes Double.parseDouble throw NumberFormatException.
     */
    public void refreshUpdateBanner() {
        double version = 1.5;
        double v1 = 0.0;

        double v2 = Double.parseDouble(String.valueOf(version));

        if (updateVersion.equals("")) {
            updateLayout.setVisibility(View.GONE);
        }else {
            v1 = Double.parseDouble(updateVersion);
        }

        if (isNetworkAvailable() && !(v2 > v1) && v2 != v1) {
            updateLayout.setVisibility(View.VISIBLE);
            // The label is the remote UpdateApp_Name value.
            updateButton.setText(updateName);
        } else {
            updateLayout.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the database helper of the store opened in onCreate.
        bookmarkStore.dbHelper.close();
    }

    @Override
    public void onBackPressed() {
        hideKeyboard();
        // Finishes this activity and every activity below it in the task with the same affinity,
        // rather than returning to a previous screen.
        finishAffinity();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView =(SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(("Search..."));

        // Every keystroke runs a new search and swaps the adapter's cursor. Returning false from
        // both callbacks leaves SearchView's default handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                Log.d(TAG, "onQueryTextChange ");
                searchCursor=bookmarkStore.searchBookmarks(newText);
                cursorAdapter.changeCursor(searchCursor);

                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                Log.d(TAG, "onQueryTextSubmit ");
                searchCursor=bookmarkStore.searchBookmarks(query);
                cursorAdapter.changeCursor(searchCursor);
                return false;
            }
        });
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home (Up) goes through onBackPressed, which closes all activities of the same affinity.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.About) {
            hideKeyboard();
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this);
            alertDialog.setTitle("About");
            // Html.fromHtml renders the br and b tags. The version text 1.5 is also hardcoded in
            // refreshUpdateBanner and in the feedback subject, so all three must change together.
            alertDialog.setMessage(Html.fromHtml("App Name:<br><b>" + getString(R.string.app_name) + "</b><br><br>Version:<br><b>" + "1.5" + "</b><br><br>Developer:<br><b>Alex Morgan</b>"));
            alertDialog.setPositiveButton("OK",null);
            alertDialog.show();
        }else if(id==R.id.DeleteAll){
            // Counts rows in the adapter's current cursor, so after a search only matching rows
            // are counted.
            if (listView.getAdapter().getCount() != 0) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setMessage("Are you sure you want to delete all bookmarks permanently?");
                alertDialogBuilder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {

                        // Removes every entry in the app's data directory, the parent of the cache
                        // directory, except lib. Everything the app keeps there goes, including
                        // both preference files, not only bookmarks.
                        File cache = getCacheDir();
                        File appDir = new File(cache.getParent());
                        if (appDir.exists()) {
                            String[] children = appDir.list();
                            for (String s : children) {
                                if (!s.equals("lib")) {
                                    deleteRecursive(new File(appDir, s));
                                    Log.i("TAG", "File /data/data/APP_PACKAGE/" + s + " DELETED");
                                }
                            }
                            Activity activity = MainActivity.this;
                            // Starting a new instance with the same intent and then finishing this
                            // one gives a fresh onCreate and list.
                            activity.startActivity(activity.getIntent());
                            activity.finish();
                            Toast.makeText(getBaseContext(), "All Bookmarks Deleted", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                alertDialogBuilder.setNegativeButton("No",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Do nothing but close the dialog
                        Log.i("Code2care ", "No button Clicked!");
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = alertDialogBuilder.create();
                alert.show();
            } else {
                Toast toast = Toast.makeText(this.getBaseContext(), "Nothing To Delete", Toast.LENGTH_SHORT);
                toast.show();
            }
        } else if (id == R.id.Share) {
            hideKeyboard();
            if (!isNetworkAvailable()) {
                Toast.makeText(MainActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            } else {
                try {
                    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    // appShareUrl is set by loadMoreAppsPrefs; returning true below skips the
                    // super call.
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, getString(R.string.app_name) + " App" + "\n@\n" + appShareUrl);
                    startActivity(Intent.createChooser(sharingIntent, "Share with.."));
                } catch (Exception e) {
                }
            }
            return true;
        } else if (id == R.id.ma) {
            hideKeyboard();
            if (isNetworkAvailable()) {
                hideKeyboard();
                // moreAppsUrl comes from loadMoreAppsPrefs and is handed to whatever app handles
                // ACTION_VIEW.
                Uri uri = Uri.parse(moreAppsUrl);
                Intent mAs = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(mAs);
            } else {
                Toast toast = Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT);
                toast.show();
            }
        } else if (id == R.id.fb) {
            hideKeyboard();
            if (isNetworkAvailable()) {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps; the
                // subject carries the app name and the hardcoded version.
                Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setData(Uri.parse("mailto:"));
                String[] to = { "feedback@apps.example", "feedback@apps.example" };
                email.putExtra(Intent.EXTRA_EMAIL, to);
                email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " App v1.5");
                startActivity(Intent.createChooser(email, "Send Feedback:"));
            } else {
                Toast toast = Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT);
                toast.show();
            }
        }
        // Every branch except Share reaches this super call.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the remote UpdateApp_Link. The public void method taking a View is the signature a
     * layout android:onClick attribute requires.
     */
    public void uplinkk(View view) {
        hideKeyboard();
        Uri uri = Uri.parse(updateLink);
        Intent websiteIntent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(websiteIntent);

    }
}
