/*
 * Opens a bookmark editor whose URL field is filled from the Intent that started it, so the user
 * only adds a name before saving through BookmarkStore. It uses the same layout and the same save,
 * prompt and delete flow as AddBookmark, but it hides the banner area, loads no ads, and on save
 * only inserts the row, starts MainActivity and shows a toast. handleIncomingIntent runs last in
 * onCreate because it writes into descriptionEdit, which must already be bound.
 */
package talvofen.mybookmarks;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

import app.bookmarks.db.BookmarkStore;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AddToMyBookmarks extends AppCompatActivity {

    public EditText subjectEdit, descriptionEdit;
    public BookmarkStore bookmarkStore;
    /**
     * Not assigned in this class, so it holds 0 unless other code sets it; confirmDelete deletes
     * the row with this id.
     */
    public long bookmarkId;

    public TextView statusText;
    public RelativeLayout bannerAdLayout;

    @Override
    public void onBackPressed() {
        showSaveDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setContentView(R.layout.activity_add_edit);
        bookmarkStore = new BookmarkStore(this);
        bookmarkStore.open();

        descriptionEdit = (EditText) findViewById(R.id.description_edittext);
        subjectEdit = (EditText) findViewById(R.id.subject_edittext);

        descriptionEdit = (EditText) findViewById(R.id.description_edittext);
        statusText = (TextView) findViewById(R.id.textview);
        TextView charCount = (TextView) findViewById(R.id.textView2);

        bannerAdLayout = (RelativeLayout) findViewById(R.id.B_Ad);
        // Hidden on every start, since this screen requests no banner.
        bannerAdLayout.setVisibility(View.GONE);

        // Must follow the findViewById calls, because it sets descriptionEdit's text.
        handleIncomingIntent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the helper created by open() in onCreate.
        bookmarkStore.dbHelper.close();
    }

    /**
     * Uses the dispatcher so that the framework's back handling closes the screen, bypassing the
     * overridden onBackPressed and its prompt.
     */
    private void closeEditor() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    public void sv(View view) {
        saveBookmark();
    }

    public void saveBookmark() {

        // The save date is stored as two-digit day/month/year text in the third column.
        DateFormat df = new SimpleDateFormat("dd/MM/yy");

        //----------Current Date----------------------------
        Date date = new Date();

        String txtSubject = subjectEdit.getText().toString();
        String txtDescription = descriptionEdit.getText().toString();
        String txtTime = df.format(date);


        // The checks run in order: both fields empty, then name, then URL, and a row is written
        // only when both fields are non-empty. After a share has filled the URL, a save without a
        // name shows Enter Name and the screen stays open.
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


                    // Inserts and then clears back to an existing MainActivity with
                    // FLAG_ACTIVITY_CLEAR_TOP; unlike AddBookmark, no ad step follows.
                    bookmarkStore.insertBookmark(txtSubject, txtDescription, txtTime);
                    Intent i = new Intent(this, MainActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    Toast.makeText(getBaseContext(), "Saved", Toast.LENGTH_SHORT).show();

                }
            }


        }
    }

    /**
     * A share that filled the URL makes the fields non-empty, so back always asks Save ? in that
     * case; No closes without storing anything.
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

    public void de(View v) {

        confirmDelete();

    }

    /**
     * Yes deletes the row whose id is bookmarkId, not one matching the typed text, and then
     * returns to MainActivity.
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

        // The up arrow goes through the same save prompt as back, while R.id.ad saves at once.
        if (item.getItemId() == android.R.id.home) {


            onBackPressed();

        } else if (id == R.id.ad) {
            saveBookmark();

        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.add_note, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Does nothing when no view has focus, because the resulting exception is caught and ignored.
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
     * Relies on the starting Intent having a non-null action, and a non-null type when the action
     * is ACTION_SEND, since both are called on directly. Any other action leaves the fields empty.
     */
    public void handleIncomingIntent() {
        Intent i = getIntent();
        String action = i.getAction();
        String type = i.getType();


        if (action.equals(Intent.ACTION_SEND)) {


            // Any text/ subtype is taken, and EXTRA_TEXT goes into the URL field as is, so a
            // shared message with words around a link is stored whole unless edited. image/ shares
            // leave both fields empty.
            if (type.startsWith("text/")) {
                String txtFromIntent = i.getStringExtra(Intent.EXTRA_TEXT);

                if (txtFromIntent != null) {

                    descriptionEdit.setText(txtFromIntent);


                } else {
                    // A send with no text extra leaves the URL field empty.
                    descriptionEdit.setText("");
                }


            } else if (type.startsWith("image/")) {

            }
        } else if (action.equals(Intent.ACTION_MAIN)) {

            // ACTION_MAIN opens AddBookmark on top of this screen without finishing it, so this
            // screen stays in the back stack behind it.
            Intent home = new Intent(this, AddBookmark.class);
            startActivity(home);
        }

    }
}
