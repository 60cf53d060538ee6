/*
 * Wraps one private SharedPreferences file and the given context. Each setter writes one key with
 * apply(), and each getter reads it back with a fixed default, so a caller cannot tell a key never
 * set from one set to that default. The other methods ask the system, the Room database or the
 * text widgets directly.
 */
package com.galreren.scilla.clo_android.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Patterns;

import com.galreren.scilla.clo_android.R;
import com.galreren.scilla.clo_android.roomdb.CLORoomDatabase;

/**
 * Shared helpers: the app's preferences (one file; an unset int reads -1, String "", boolean
 * false, long 0), connectivity, input checks, a message dialog and the lesson text highlight.
 */
public class UtilityClass {

    /**
     * Every instance opens this same file, so a value written through one instance is read through
     * any other, as DownloadService does with the base paths.
     */
    private static final String PREFERENCE_NAME = "CLOPreferences";
    private Context context;
    private SharedPreferences sharedPreferences;

    public UtilityClass(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public int getPreferenceIntData(String key) {
        return sharedPreferences.getInt(key, -1);
    }

    public void setPreferenceIntData(String key, int value) {
        // apply() updates memory at once and writes to disk in the background, so a get that
        // follows sees the new value before the disk write ends.
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public String getPreferenceStringData(String key) {
        return sharedPreferences.getString(key, "");
    }

    public void setPreferenceStringData(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public boolean getPreferenceBooleanData(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    public void setPreferenceBooleanData(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public long getPreferenceLongData(String key) {
        return sharedPreferences.getLong(key, 0);
    }

    public void setPreferenceLongData(String key, long value) {
        sharedPreferences.edit().putLong(key, value).apply();
    }

    public boolean checkInternetConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null, which reads as offline; a network that exists but is not
        // yet connected also reads as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    public boolean isValidEmail(CharSequence email) {
        // isEmpty rejects null or empty input before the pattern runs.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * A message with one OK button that closes it.
     */
    public void showCustomDialog(String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setNeutralButton(context.getString(R.string.ok), (dialog, id) -> dialog.dismiss())
                .show();
    }

    /**
     * True when the lesson's audio, every flashcard's audio and both GIFs of every character are
     * flagged as downloaded.
     */
    public boolean isAllFileDwonloaded(int lessonId) {
        CLORoomDatabase database = CLORoomDatabase.getInstance(context);
        // The lesson check must return 0 and both returned lists must be empty; && stops at the
        // first failing check, so later queries run only while the earlier ones pass.
        return database.lessonTableDao().checkLessonDownloaded(lessonId) == 0
                && database.flashcardTableDao().checkAllFileDownloaded(lessonId).isEmpty()
                && database.characterTableDao().checkAllFileDownloaded(lessonId).isEmpty();
    }

    /**
     * The same text with the characters from start (inclusive) to end (exclusive) in bold.
     */
    public SpannableString boldCurrentString(String text, int start, int end) {
        SpannableString spannableString = new SpannableString(text);
        // start and end must lie within text with start <= end, or setSpan throws;
        // EXCLUSIVE_EXCLUSIVE leaves text inserted at either edge unbolded.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
