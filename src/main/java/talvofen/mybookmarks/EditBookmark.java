/*
 * Android screen that edits one stored bookmark, whose id, title and URL text arrive as intent
 * extras, and then returns to MainActivity. onCreate opens BookmarkStore, fills the fields and
 * starts both ad loads, and onDestroy closes the store's helper. Saving has two paths. The update
 * button writes the fields as they are, with the third text view's text in the time slot. The menu
 * save item checks the fields, stamps the current time and then tries to show the interstitial.
 * Deletion likewise happens either straight from the button or after a confirmation dialog in
 * confirmDelete.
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
import android.widget.Button;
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

import app.bookmarks.db.BookmarkStore;
import app.bookmarks.db.EditAdListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class EditBookmark extends AppCompatActivity implements View.OnClickListener{
	public EditText subjectEdit;
	public Button updateButton, deleteButton;
	public long bookmarkId;
	public  EditText descriptionEdit;
	public TextView textView;
	/**
	 * Opened in onCreate and closed through its dbHelper in onDestroy; every update and delete on
	 * this screen goes through it.
	 */
	public BookmarkStore database;

	/**
	 * Null until a load succeeds and set back to null when a load fails; showInterstitialAd uses
	 * it to choose between showing and reloading.
	 */
	public InterstitialAd interstitialAd;
	public RelativeLayout adContainer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		setContentView(R.layout.activity_add_edit);

		database = new BookmarkStore(this);
		database.open();

		subjectEdit = (EditText) findViewById(R.id.subject_edittext);
		descriptionEdit = (EditText) findViewById(R.id.description_edittext);
		textView = (TextView) findViewById(R.id.textview);
		TextView textView2 = (TextView) findViewById(R.id.textView2);
		updateButton = (Button) findViewById(R.id.btn_update);
		adContainer = (RelativeLayout) findViewById(R.id.B_Ad);
		deleteButton = (Button) findViewById(R.id.btn_delete);

		Intent intent = getIntent();
		String id = intent.getStringExtra("id");
		String name = intent.getStringExtra("title");
		String des = intent.getStringExtra("desc");

		// Long.parseLong throws NumberFormatException when the id extra is absent or not numeric,
		// so the starting intent must carry a numeric "id".
		bookmarkId = Long.parseLong(id);

		subjectEdit.setText(name);
		descriptionEdit.setText(des);
		// This text is written back by the update button as the fourth field, the one saveBookmark
		// fills with a timestamp.
		textView.setText(intent.getStringExtra("desc1"));
		updateButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);

		loadBannerAd();
		loadInterstitialAd();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with database.open() in onCreate.
		database.dbHelper.close();
	}

	public void loadBannerAd() {
		View v = findViewById(R.id.bannerad);
		// The banner is added only when a network is up and MainActivity gives a non-empty unit
		// id; otherwise the container is set to GONE, so it takes no layout space.
		if (isNetworkAvailable() && !MainActivity.bannerAdId.equals("")) {
			adContainer.setVisibility(View.VISIBLE);
			BaseAdView adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			adView.setAdUnitId(MainActivity.bannerAdId);
			((RelativeLayout) v).addView(adView);
			AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
			adView.loadAd(adRequestBuilder.build());
		} else adContainer.setVisibility(View.GONE);
	}

	public void loadInterstitialAd() {
		OnInitializationCompleteListener initialisationStatusListener = new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		};
		// Runs on every call, including each reload started by showInterstitialAd; the completion
		// listener does nothing.
		MobileAds.initialize(this, initialisationStatusListener);

		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		AdRequest adRequest = adRequestBuilder.build();
		InterstitialAd.load(
				this,
				MainActivity.interstitialAdId,
				adRequest,
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(InterstitialAd interstitialAd) {
						EditBookmark.this.interstitialAd = interstitialAd;
						// EditAdListener gets this activity and becomes the ad's full-screen
						// content callback.
						EditBookmark.this.interstitialAd.setFullScreenContentCallback(new EditAdListener(EditBookmark.this));
					}

					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						// Here interstitialAd names the outer activity field, because onAdLoaded's
						// parameter is not in scope in this method.
						interstitialAd = null;
					}
				});
	}

	public void showInterstitialAd() {
		// With no ad loaded, nothing is shown now; a new load is started so a later call can show
		// one.
		if (interstitialAd != null) {
			interstitialAd.show(this);
		} else {
			reloadInterstitialAd();
		}
	}



	/**
	 * sv and de have the public void (View) signature that a layout onClick attribute needs; sv
	 * goes through the checked save path.
	 */
	public void sv(View v) {
		saveBookmark();
	}

	public void confirmDelete() {

		String subject = subjectEdit.getText().toString();
		String description = descriptionEdit.getText().toString();

		hideKeyboard();

		// The non-short-circuit & gives the same result as && here; the delete is refused only
		// when both fields are empty.
		if (subject.equals ("") & description.equals ("")) {
			try {
				InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				//Hide Regional Keyboard
				inputManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
			}
			catch (Exception e) {
			}
			Toast.makeText(getBaseContext(), "Nothing To Delete", Toast.LENGTH_SHORT).show();
		} else  {
			//Shows an alert notification to user
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("Are you sure you want to delete?");
			//User Presses yes button
			builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Deletes by the id parsed in onCreate, then returns to MainActivity with
					// FLAG_ACTIVITY_CLEAR_TOP so activities above it are cleared.
					database.deleteBookmark(bookmarkId);
					Log.i("Code2care ", "Deleted");
					//Jump to MainActivity screen1 once delete is clicked
					Intent intent = new Intent(getApplicationContext(),MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					Toast.makeText(getBaseContext(), "Deleted", Toast.LENGTH_SHORT).show();
				}
			});
			//Once notification appears we can click no button also
			builder.setNegativeButton("No", new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Log.i("Code2care ", "No button Clicked!");
					dialog.dismiss();
				}
			});
			AlertDialog alert1 = builder.create();
			alert1.show();
		}
	}

	/**
	 * getCurrentFocus returns null when no view has focus; the exception that follows is caught
	 * and ignored, so the call then does nothing.
	 */
	public void hideKeyboard() {
		try {
			InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			//Hide Regional Keyboard
			inputManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
		}
		catch (Exception e) {
		}
	}

	public boolean isNetworkAvailable() {
		ConnectivityManager cm =
				(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		// A null result means there is no active network; isConnectedOrConnecting also counts a
		// connection still being set up.
		return activeNetwork != null &&
				activeNetwork.isConnectedOrConnecting();
	}

	public void reloadInterstitialAd() {
		loadInterstitialAd();
	}

	public void openMainActivity() {
		//Jump to MainActivity screen1 once saved is clicked
		Intent intent = new Intent(getApplicationContext(),MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}


	public void saveBookmark() {

		// Two-digit day, month and year, then 24-hour time with seconds.
		DateFormat dateFormat = new SimpleDateFormat("dd/MM/yy HH:mm:ss");
		Date date = new Date();

		String subject = subjectEdit.getText().toString();
		String description = descriptionEdit.getText().toString();

		String time = dateFormat.format(date);
		// Checks run in order: both empty, then name empty, then URL empty. For example, name
		// "News" with an empty URL passes the first two checks and shows "Enter URL".
		if(subject.equals ("") & description.equals ("")) {

			hideKeyboard();

			Toast.makeText(getBaseContext(), "Enter Name & URL", Toast.LENGTH_SHORT).show();
		}


		else if(subject.equals(""))
		{
			hideKeyboard();

			Toast.makeText(getBaseContext(), "Enter Name", Toast.LENGTH_SHORT).show();

		}

		else if (description.equals (""))  {

			hideKeyboard();

			Toast.makeText(getBaseContext(), "Enter URL", Toast.LENGTH_SHORT).show();


		}

		else {
			//save to Db
			database.updateBookmark(bookmarkId, subject, description, time);
			//Jump to MainActivity screen1 once saved is clicked
			openMainActivity();
			Toast.makeText(getBaseContext(), "Saved", Toast.LENGTH_SHORT).show();
			// Called after the switch to MainActivity has been requested; if no ad has loaded, it
			// only starts a new load.
			showInterstitialAd();

		}

	}
	public void de(View v) {
		confirmDelete();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.btn_update:
				String title = subjectEdit.getText().toString();
				String desc = descriptionEdit.getText().toString();
				String desc1 = textView.getText().toString();
				// Skips saveBookmark's empty-field checks and passes textView's text in the time
				// slot instead of a new timestamp.
				database.updateBookmark(bookmarkId, title, desc, desc1);
				//Jump to MainActivity screen1 once saved is clicked
				openMainActivity();

				break;
			case R.id.btn_delete:
				// Deletes at once with no confirmation, unlike confirmDelete.
				database.deleteBookmark(bookmarkId);

				//Jump to MainActivity screen1 once saved is clicked
				openMainActivity();
				break;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.edit_note, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The up arrow enabled in onCreate arrives as android.R.id.home and is handled like Back.
		if(item.getItemId()==android.R.id.home) {
			onBackPressed();
		} else if (id == R.id.ad) {
			saveBookmark();
		}
		return super.onOptionsItemSelected(item);
	}
}
