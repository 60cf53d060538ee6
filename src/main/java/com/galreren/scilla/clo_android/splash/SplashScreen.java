/*
 * Runs at app launch to refresh the local Room database from the server before opening
 * MainActivity. onCreate sets the orientation, fills in default media base paths and calls
 * afterStoreDataPermission. When online, that method asks the server for changes since the stored
 * last-update time, and saveDataInDatabase applies them in order: it starts the billing refresh,
 * deletes removed rows, upserts packages and then upserts lessons. updateLessonTable then either
 * opens the dashboard or asks the user whether to re-download lessons that were already
 * downloaded; a yes leads through updateLesson and AsyncTasKUpdate before the dashboard opens.
 * Shared state lives in preferences reached through utilityClass, mainly the last-update time, the
 * three base paths and the current lesson.
 */
package com.galreren.scilla.clo_android.splash;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.galreren.scilla.clo_android.R;
import com.galreren.scilla.clo_android.activity.MainActivity;
import com.galreren.scilla.clo_android.inapppurchase.IabHelper;
import com.galreren.scilla.clo_android.inapppurchase.Purchase;
import com.galreren.scilla.clo_android.retrofit.CharactersData;
import com.galreren.scilla.clo_android.retrofit.FatchAPI;
import com.galreren.scilla.clo_android.retrofit.FlashcardData;
import com.galreren.scilla.clo_android.retrofit.LessonData;
import com.galreren.scilla.clo_android.retrofit.PackageAndLesson;
import com.galreren.scilla.clo_android.retrofit.PackagesData;
import com.galreren.scilla.clo_android.retrofit.PayloadPackageAndLesson;
import com.galreren.scilla.clo_android.roomdb.CLORoomDatabase;
import com.galreren.scilla.clo_android.roomdb.Tables.CharacterTable;
import com.galreren.scilla.clo_android.roomdb.Tables.FlashcardTable;
import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageLessonTable;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageTable;
import com.galreren.scilla.clo_android.root.App;
import com.galreren.scilla.clo_android.utility.Constant;
import com.galreren.scilla.clo_android.utility.UtilityClass;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the view side of SplashScreenMVP; the injected presenter receives this view in onResume.
 */
public class SplashScreen extends AppCompatActivity implements SplashScreenMVP.View {
    /**
     * Request code for the storage permission prompt, matched again in onRequestPermissionsResult.
     */
    public static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 123;
    /**
     * Filled by the App component's inject call in onCreate and null before it.
     */
    @Inject
    SplashScreenMVP.Presenter presenter;
    /**
     * Retrofit interface used for both the change feed (getCloData) and full lesson downloads
     * (getLessonData).
     */
    @Inject
    FatchAPI fatchAPI;
    private UtilityClass utilityClass;
    /**
     * Kept as a field so the OK and Cancel listeners can dismiss the same dialog they were
     * attached to.
     */
    private Dialog okCancelBtnDialog;
    /**
     * Billing helper created in onCreate; startSetup must report success before getPurchaseList
     * queries the inventory.
     */
    public IabHelper mHelper;
    /**
     * Holds the purchases from the latest successful inventory query.
     */
    private List<Purchase> productList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before any sync starts, so updatePackagePurchaseList can run its setup from a
        // network callback later.
        mHelper = new IabHelper(this, Constant.GOOGLE_BILLING_LICENCE_KEY);

        // The is_tablet resource string is parsed with Boolean.valueOf, so only "true" in any
        // letter case gives landscape; any other text gives portrait.
        if (Boolean.valueOf(getResources().getString(R.string.is_tablet))) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_main);

        ButterKnife.bind(this);

        ((App) getApplication()).getComponent().inject(this);

        utilityClass = new UtilityClass(this);

        // A stored path of three characters or fewer counts as unset and gets the default; the two
        // checks below apply the same rule to the character and flashcard paths, and a successful
        // lesson download overwrites all three with server values.
        if (utilityClass.getPreferenceStringData(Constant.PRE_LESSON_BASE_PATH).length() <= 3)
            utilityClass.setPreferenceStringData(Constant.PRE_LESSON_BASE_PATH, "http://www.lessons.example/iphone/app/uploads/lessonfile/");

        if (utilityClass.getPreferenceStringData(Constant.PRE_CHARACTER_BASE_PATH).length() <= 3)
            utilityClass.setPreferenceStringData(Constant.PRE_CHARACTER_BASE_PATH, "http://www.lessons.example/iphone/app/uploads/characterfile/");

        if (utilityClass.getPreferenceStringData(Constant.PRE_FLASHCARD_BASE_PATH).length() <= 3)
            utilityClass.setPreferenceStringData(Constant.PRE_FLASHCARD_BASE_PATH, "http://www.lessons.example/iphone/app/uploads/flashcardfile/");

        // Runs after injection, because the sync uses the injected fatchAPI.
        afterStoreDataPermission();
    }
    /**
     * fetch updated data from server when online, otherwise open the dashboard after a delay
     */
    private void afterStoreDataPermission() {
        // Sends the stored last-update time so the server returns only later changes; offline, no
        // sync happens and the dashboard opens after SPLASH_TIME_OUT.
        if (utilityClass.checkInternetConnection()) {//check inter net connection
            fatchAPI.getCloData(utilityClass.getPreferenceLongData(Constant.PRE_LAST_UPDATED_TIME)).enqueue(new Callback<PackageAndLesson>() {
                @Override
                public void onResponse(@NonNull Call<PackageAndLesson> call, @NonNull Response<PackageAndLesson> response) {
                    // Retrofit gives a null body for an unsuccessful HTTP response, so that case
                    // skips the database update and opens the dashboard with the data already
                    // stored.
                    if (response.body() != null) {

                        saveDataInDatabase(response.body().getPayload());

                    } else {
                        gotoDashboard();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<PackageAndLesson> call, @NonNull Throwable t) {
                    // A network failure still continues to the dashboard, so the app starts on
                    // whatever the database already holds.
                    t.printStackTrace();
                    gotoDashboard();
                }
            });
        } else {
            // The delayed call to gotoDashboard keeps the splash visible for the timeout even when
            // there is nothing to sync.
            new Handler().postDelayed(this::gotoDashboard, Constant.SPLASH_TIME_OUT);
        }
    }

    /**
     * check the storage permission for write the data
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private boolean checkPermission() {
        // Below API 23 the permission is granted at install, so the method returns true; otherwise
        // it returns false whenever a request is made, and the answer arrives later in
        // onRequestPermissionsResult.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED))) {
            // The rationale flag is true after an earlier refusal; an explanation dialog is shown
            // first and the request fires only from its positive button, so dismissing the
            // cancelable dialog requests nothing.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(true);
                builder.setMessage(getString(R.string.storage_permission_required));
                builder.setPositiveButton(android.R.string.yes, (dialog, which) -> ActivityCompat.requestPermissions(SplashScreen.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE));
                AlertDialog alert = builder.create();
                alert.show();
            } else {
                ActivityCompat.requestPermissions(SplashScreen.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the storage request code is handled; a grant runs the sync flow, while a refusal or
        // an empty result array (an interrupted request) shows a toast and closes the app without
        // opening the dashboard.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    afterStoreDataPermission();
                } else {
                    Toast.makeText(SplashScreen.this, getString(R.string.storage_permission_required), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }
    }

    /**
     * update database
     */
    private void saveDataInDatabase(final PayloadPackageAndLesson payload) {

        // Billing setup finishes asynchronously, so its purchase updates to the package table may
        // land after the steps below have run.
        updatePackagePurchaseList();

        // Deletions run before the upserts, and the lesson step comes last because it ends by
        // navigating or showing the update dialog.
        deleteData(payload);

        //updating package table
        updatePackageTable(payload);

        //updating lesson table
        updateLessonTable(payload);

    }

    /**
     * download the data which is free for all
     */
    private void updateFreeLesson() {
        // Turns the list's text form into a plain comma-separated id string, e.g. [1, 2, 3]
        // becomes "1, 2, 3"; an empty list yields "".
        String lessonTo=CLORoomDatabase.getInstance(this).packageTableDao().getFreeLessonList().toString().replace("[", "").replace("]", "");
        fatchAPI.getLessonData(lessonTo,0).enqueue(new Callback<PackageAndLesson>() {
        @Override
        public void onResponse(@NonNull Call<PackageAndLesson> call, @NonNull Response<PackageAndLesson> response) {
                if (response.body() != null) {
                    // The server's base paths replace the stored ones so later file downloads
                    // build URLs from them.
                    utilityClass.setPreferenceStringData(Constant.PRE_LESSON_BASE_PATH, response.body().getPayload().getLessonBasePath());
                    utilityClass.setPreferenceStringData(Constant.PRE_CHARACTER_BASE_PATH, response.body().getPayload().getCharacterBasePath());
                    utilityClass.setPreferenceStringData(Constant.PRE_FLASHCARD_BASE_PATH, response.body().getPayload().getFlashCardBasePath());
                    updateFreeLessonInTable(response.body().getPayload());
                }
        }
        @Override
        public void onFailure(@NonNull Call<PackageAndLesson> call, @NonNull Throwable t) {
            // Failure here is only logged; this method neither navigates nor retries.
            t.printStackTrace();
        }
    });
    }

    /**
     * update data base whith the lesson which is free for all
     */
    private void updateFreeLessonInTable(PayloadPackageAndLesson payload) {
        // Upserts each lesson with full content, setting the flags that updateSingleLessonTable
        // fills with isfree and updateLessonTable with isAllFileDownloaded to 1.
        for (int i = 0; i < payload.getLessonsList().size(); i++) {
            LessonData lessonData = payload.getLessonsList().get(i);
            LessonTable lessonTable = new LessonTable(lessonData.getLessonId(), lessonData.getLessonName(), lessonData.getLessonIndex(), lessonData.getLessonText(), lessonData.getAudioFile(), lessonData.getCreatedDate(), lessonData.getUpdatedDate(), 1, 0, lessonData.getOldStructure(), 1);
            // The existence check is treated as returning the stored id when the row is present,
            // so any other value means absent and leads to an insert.
            if (CLORoomDatabase.getInstance(this).lessonTableDao().checkLessonExist(lessonData.getLessonId()) == lessonData.getLessonId()) {
                CLORoomDatabase.getInstance(this).lessonTableDao().updateLessonTable(lessonTable);
                for (int j = 0; j < lessonData.getCharactersList().size(); j++) {

                    CharactersData charactersData = lessonData.getCharactersList().get(j);
                    // Characters here always get 1 for both trailing flags, whatever the lesson's
                    // index.
                    CharacterTable characterTable = new CharacterTable(charactersData.getCharacterID(),lessonData.getLessonId(), charactersData.getSimplifiedGifFile(),charactersData.getTraditionalGifFile(), charactersData.getEnglish(),  charactersData.getPinyin(), charactersData.getCreatedDate(), charactersData.getUpdatedDate(), charactersData.getSortIndex(), 1, 1);
                    // Each character is upserted by its own id, so a character already stored
                    // under another lesson is overwritten with this lesson's id.
                    if (CLORoomDatabase.getInstance(this).characterTableDao().checkCharacterExist(lessonData.getCharactersList().get(j).getCharacterID()) == charactersData.getCharacterID()) {
                        CLORoomDatabase.getInstance(this).characterTableDao().updateCharacterTable(characterTable);
                    } else {
                        CLORoomDatabase.getInstance(this).characterTableDao().insert(characterTable);
                    }

                }

                for (int j = 0; j < lessonData.getFlashcardsList().size(); j++) {

                    FlashcardData flashcardData = lessonData.getFlashcardsList().get(j);
                    FlashcardTable flashcardTable = new FlashcardTable(flashcardData.getFlashcardID(), lessonData.getLessonId(), flashcardData.getGroupName(), flashcardData.getmP3FileName(), flashcardData.getEnglish(),
                            flashcardData.getPinyin(), flashcardData.getSimplify(), flashcardData.getTraditional(), flashcardData.getCreatedDate(), flashcardData.getUpdatedDate(), 1);
                    if (CLORoomDatabase.getInstance(this).flashcardTableDao().checkFlashcardExist(lessonData.getFlashcardsList().get(j).getFlashcardID()) == flashcardData.getFlashcardID()) {
                        CLORoomDatabase.getInstance(this).flashcardTableDao().updateFlashcardTable(flashcardTable);
                    } else {
                        CLORoomDatabase.getInstance(this).flashcardTableDao().insert(flashcardTable);
                    }

                }
            } else {
                // Both branches run the same character and flashcard loops; only the lesson write
                // differs between update and insert.
                CLORoomDatabase.getInstance(this).lessonTableDao().insert(lessonTable);
                for (int j = 0; j < lessonData.getCharactersList().size(); j++) {

                    CharactersData charactersData = lessonData.getCharactersList().get(j);
                    CharacterTable characterTable = new CharacterTable(charactersData.getCharacterID(),lessonData.getLessonId(), charactersData.getSimplifiedGifFile(),charactersData.getTraditionalGifFile(), charactersData.getEnglish(),  charactersData.getPinyin(), charactersData.getCreatedDate(), charactersData.getUpdatedDate(), charactersData.getSortIndex(), 1, 1);
                    if (CLORoomDatabase.getInstance(this).characterTableDao().checkCharacterExist(lessonData.getCharactersList().get(j).getCharacterID()) == charactersData.getCharacterID()) {
                        CLORoomDatabase.getInstance(this).characterTableDao().updateCharacterTable(characterTable);
                    } else {
                        CLORoomDatabase.getInstance(this).characterTableDao().insert(characterTable);
                    }
                }

                for (int j = 0; j < lessonData.getFlashcardsList().size(); j++) {

                    FlashcardData flashcardData = lessonData.getFlashcardsList().get(j);
                    FlashcardTable flashcardTable = new FlashcardTable(flashcardData.getFlashcardID(), lessonData.getLessonId(), flashcardData.getGroupName(), flashcardData.getmP3FileName(), flashcardData.getEnglish(),
                            flashcardData.getPinyin(), flashcardData.getSimplify(), flashcardData.getTraditional(), flashcardData.getCreatedDate(), flashcardData.getUpdatedDate(), 1);
                    if (CLORoomDatabase.getInstance(this).flashcardTableDao().checkFlashcardExist(lessonData.getFlashcardsList().get(j).getFlashcardID()) == flashcardData.getFlashcardID()) {
                        CLORoomDatabase.getInstance(this).flashcardTableDao().updateFlashcardTable(flashcardTable);
                    } else {
                        CLORoomDatabase.getInstance(this).flashcardTableDao().insert(flashcardTable);
                    }

                }
            }
        }

    }

    /**
     * updating package purchase list
     */
    public void updatePackagePurchaseList() {

        // On setup failure the result is only logged and the stored purchase flags stay as they
        // were.
        mHelper.startSetup(result -> {
            if (!result.isSuccess()) {
                Log.d("Constraints", "In-app Billing setup failed: " + result);
            } else {
                Log.d("Constraints", "In-app Billing is set up OK");
                getPurchaseList();
            }
        });
    }

    /**
     * update lesson table
     *
     * @param payload how send from server
     */
    private void updateLessonTable(PayloadPackageAndLesson payload) {
        // Collects the id of every lesson in the payload, used below to find which of them were
        // already downloaded.
        List<Integer> updatedLessonList = new ArrayList<>();
        updatedLessonList.clear();

        for (int i = 0; i < payload.getLessonsList().size(); i++) {
            LessonData lessonData = payload.getLessonsList().get(i);
            updatedLessonList.add(lessonData.getLessonId());
            // The stored current lesson is compared with the lesson index, not the id; e.g. if the
            // preference holds 4 and the payload contains a lesson with index 4, the preference
            // becomes -1.
            if (utilityClass.getPreferenceIntData(Constant.PRE_CURRENT_LESSON) == lessonData.getLessonIndex()) {
                utilityClass.setPreferenceIntData(Constant.PRE_CURRENT_LESSON, -1);

            }

            // Reads the stored downloaded flag first so a newly built row carries it over rather
            // than resetting it.
            int isAllFileDownloaded = CLORoomDatabase.getInstance(this).lessonTableDao().isAllFileDownloaded(lessonData.getLessonId());
            // New rows start with empty text, audio and dates and zeroed flags; the full content
            // is written later by updateLesson or another download.
            LessonTable lessonTable = new LessonTable(lessonData.getLessonId(), lessonData.getLessonName(), lessonData.getLessonIndex(), "", "", "","", 0, 0, 0, isAllFileDownloaded);
            if (CLORoomDatabase.getInstance(this).lessonTableDao().checkLessonExist(lessonData.getLessonId()) == lessonData.getLessonId()) {
                // Existing rows get only a new name and index, so their content and flags are
                // untouched.
                CLORoomDatabase.getInstance(this).lessonTableDao().updateLessonRow(lessonData.getLessonId(), lessonData.getLessonName(), lessonData.getLessonIndex());
            } else {
                CLORoomDatabase.getInstance(this).lessonTableDao().insert(lessonTable);
            }
        }

        //displaying dialog for update available files
        if(utilityClass.getPreferenceLongData(Constant.PRE_LAST_UPDATED_TIME)>=1) {
            // Reached only when an earlier sync stored a time of 1 or more.
            List<Integer> downloadedLessonToUpdate = new ArrayList<>();
            boolean deleteFlag = true;
            // With no lessons in the payload there is nothing to offer, so the time is stored and
            // the dashboard opens.
            if (updatedLessonList.size() != 0) {
                for (int i = 0; i < updatedLessonList.size(); i++) {
                    // Only lessons whose isAllFileDownloaded value is 1 are offered for
                    // re-download.
                    if (CLORoomDatabase.getInstance(this).lessonTableDao().isAllFileDownloaded(updatedLessonList.get(i)) == 1) {
                        downloadedLessonToUpdate.add(updatedLessonList.get(i));
                    }
                }
            } else
                deleteFlag = false;

            if (deleteFlag) {
                if (downloadedLessonToUpdate.size() != 0) {
                    okCancelBtnDialog = new Dialog(SplashScreen.this);
                    okCancelBtnDialog.setContentView(R.layout.ok_cancel_button_dialog);
                    okCancelBtnDialog.show();
                    // Made non-cancelable so the user must choose OK or Cancel, and each choice
                    // leads on to navigation.
                    okCancelBtnDialog.setCancelable(false);
                    Button okBtn = okCancelBtnDialog.findViewById(R.id.okBtn);
                    Button cancelBtn = okCancelBtnDialog.findViewById(R.id.cancelBtn);
                    TextView errorMsg = okCancelBtnDialog.findViewById(R.id.errorMessage);
                    errorMsg.setText(R.string.lesson_update_available);
                    okBtn.setOnClickListener(v -> {
                        // The server time is stored only when the update is accepted; Cancel
                        // leaves the old time in place, so the next online launch asks for the
                        // same changes and offers the dialog again.
                        utilityClass.setPreferenceLongData(Constant.PRE_LAST_UPDATED_TIME, payload.getServerTime());
                        // Ids are joined like the free lesson list, e.g. [12, 15] becomes "12,
                        // 15", then saved and sent to the server.
                        String lessonIdList = downloadedLessonToUpdate.toString().replace("[", "").replace("]", "");
                        utilityClass.setPreferenceStringData(Constant.PRE_UPDATION_OF_LESSON_INDEX, lessonIdList);
                        updateLesson(lessonIdList);
                        // The dialog closes right after the request starts; the dashboard opens
                        // from updateLesson's callbacks once it finishes.
                        okCancelBtnDialog.dismiss();
                    });
                    cancelBtn.setOnClickListener(v -> {
                        okCancelBtnDialog.dismiss();
                        gotoDashboard();
                    });
                } else {
                    // No downloaded lesson changed, so the new time is stored and the app
                    // continues without asking.
                    utilityClass.setPreferenceLongData(Constant.PRE_LAST_UPDATED_TIME, payload.getServerTime());
                    gotoDashboard();
                }
            } else {
                utilityClass.setPreferenceLongData(Constant.PRE_LAST_UPDATED_TIME, payload.getServerTime());
                gotoDashboard();
            }
        } else {
            // On the first sync the stored time is below 1, so no dialog is shown and the server
            // time becomes the baseline for later syncs.
            utilityClass.setPreferenceLongData(Constant.PRE_LAST_UPDATED_TIME, payload.getServerTime());
            gotoDashboard();
        }
    }

    /**
     * deleting data from database
     *
     * @param payload how send from server
     */
    private void deleteData(PayloadPackageAndLesson payload) {
        // Ids arrive as strings and are parsed with Integer.parseInt, which throws
        // NumberFormatException on non-numeric text.
        List<String> lessonToDelete = payload.getLessonToDelete();
        for (int i = 0; i < lessonToDelete.size(); i++) {
            // A row is deleted only when the existence check returns the same id.
            if (CLORoomDatabase.getInstance(this).lessonTableDao().checkLessonExist(Integer.parseInt(lessonToDelete.get(i))) == Integer.parseInt(lessonToDelete.get(i))) {
                CLORoomDatabase.getInstance(this).lessonTableDao().delete(Integer.parseInt(lessonToDelete.get(i)));
            }
        }
        // Characters and flashcards below follow the same check-then-delete pattern as lessons.
        List<String> characterList = payload.getCharacterToDelete();
        for (int i = 0; i < characterList.size(); i++) {
            if (CLORoomDatabase.getInstance(this).characterTableDao().checkCharacterExist(Integer.parseInt(characterList.get(i))) == Integer.parseInt(characterList.get(i))) {
                CLORoomDatabase.getInstance(this).characterTableDao().delete(Integer.parseInt(characterList.get(i)));
            }
        }
        List<String> flashcardList = payload.getFlashcardToDelete();
        for (int i = 0; i < flashcardList.size(); i++) {
            if (CLORoomDatabase.getInstance(this).flashcardTableDao().checkFlashcardExist(Integer.parseInt(flashcardList.get(i))) == Integer.parseInt(flashcardList.get(i))) {
                CLORoomDatabase.getInstance(this).flashcardTableDao().delete(Integer.parseInt(flashcardList.get(i)));
            }
        }
    }

    /**
     * update lesson data from server when it is update in table
     *
     * @param lessonIdList list of lesson which are updated in server
     */
    private void updateLesson(String lessonIdList) {
        // Requests full content for the comma-separated lesson ids chosen in the update dialog.
        fatchAPI.getLessonData(lessonIdList, 0).enqueue(new Callback<PackageAndLesson>() {
            @Override
            public void onResponse(@NonNull Call<PackageAndLesson> call, @NonNull Response<PackageAndLesson> response) {
                if (response.body() != null) {
                    utilityClass.setPreferenceStringData(Constant.PRE_LESSON_BASE_PATH, response.body().getPayload().getLessonBasePath());
                    utilityClass.setPreferenceStringData(Constant.PRE_CHARACTER_BASE_PATH, response.body().getPayload().getCharacterBasePath());
                    utilityClass.setPreferenceStringData(Constant.PRE_FLASHCARD_BASE_PATH, response.body().getPayload().getFlashCardBasePath());
                    // The database writes run on the AsyncTask's background thread, and the
                    // dashboard opens only after they finish.
                    new AsyncTasKUpdate().execute(response.body().getPayload());
                } else {
                    // Without a body nothing is written and the app opens the dashboard directly,
                    // as it also does on failure below.
                    gotoDashboard();
                }
            }

            @Override
            public void onFailure(@NonNull Call<PackageAndLesson> call, @NonNull Throwable t) {
                t.printStackTrace();
                gotoDashboard();
            }
        });
    }

    /**
     * update single table for all lesson
     *
     * @param payload -> getting from server
     */
    private void updateSingleLessonTable(PayloadPackageAndLesson payload) {
        for (int i = 0; i < payload.getLessonsList().size(); i++) {
            LessonData lessonData = payload.getLessonsList().get(i);
            // Lessons with index 3 or lower count as free: index 3 gives 1, index 4 gives 0.
            int isfree = lessonData.getLessonIndex() <= 3 ? 1 : 0;
            // The trailing flag is 0 here, where updateLessonTable passes the stored downloaded
            // value.
            LessonTable lessonTable = new LessonTable(lessonData.getLessonId(), lessonData.getLessonName(), lessonData.getLessonIndex(), lessonData.getLessonText(), lessonData.getAudioFile(), lessonData.getCreatedDate(), lessonData.getUpdatedDate(), isfree, 0, lessonData.getOldStructure(), 0);
            if (CLORoomDatabase.getInstance(this).lessonTableDao().checkLessonExist(lessonData.getLessonId()) == lessonData.getLessonId()) {
                CLORoomDatabase.getInstance(this).lessonTableDao().updateLessonTable(lessonTable);
                for (int j = 0; j < lessonData.getCharactersList().size(); j++) {

                    CharactersData charactersData = lessonData.getCharactersList().get(j);
                    // For lessons already stored, characters get isfree for both trailing flags.
                    CharacterTable characterTable = new CharacterTable(charactersData.getCharacterID(),lessonData.getLessonId(), charactersData.getSimplifiedGifFile(),charactersData.getTraditionalGifFile(), charactersData.getEnglish(),  charactersData.getPinyin(), charactersData.getCreatedDate(), charactersData.getUpdatedDate(), charactersData.getSortIndex(), isfree, isfree);
                    if (CLORoomDatabase.getInstance(this).characterTableDao().checkCharacterExist(lessonData.getCharactersList().get(j).getCharacterID()) == charactersData.getCharacterID()) {
                        CLORoomDatabase.getInstance(this).characterTableDao().updateCharacterTable(characterTable);
                    } else {
                        CLORoomDatabase.getInstance(this).characterTableDao().insert(characterTable);
                    }
                }

                for (int j = 0; j < lessonData.getFlashcardsList().size(); j++) {

                    FlashcardData flashcardData = lessonData.getFlashcardsList().get(j);
                    FlashcardTable flashcardTable = new FlashcardTable(flashcardData.getFlashcardID(), lessonData.getLessonId(), flashcardData.getGroupName(), flashcardData.getmP3FileName(), flashcardData.getEnglish(),
                            flashcardData.getPinyin(), flashcardData.getSimplify(), flashcardData.getTraditional(), flashcardData.getCreatedDate(), flashcardData.getUpdatedDate(), isfree);
                    if (CLORoomDatabase.getInstance(this).flashcardTableDao().checkFlashcardExist(lessonData.getFlashcardsList().get(j).getFlashcardID()) == flashcardData.getFlashcardID()) {
                        CLORoomDatabase.getInstance(this).flashcardTableDao().updateFlashcardTable(flashcardTable);
                    } else {
                        CLORoomDatabase.getInstance(this).flashcardTableDao().insert(flashcardTable);
                    }

                }
            } else {
                CLORoomDatabase.getInstance(this).lessonTableDao().insert(lessonTable);
                for (int j = 0; j < lessonData.getCharactersList().size(); j++) {

                    CharactersData charactersData = lessonData.getCharactersList().get(j);
                    // For newly inserted lessons, characters get 0 for both flags whatever isfree
                    // is, while the lesson row itself still uses isfree.
                    CharacterTable characterTable = new CharacterTable(charactersData.getCharacterID(),lessonData.getLessonId(), charactersData.getSimplifiedGifFile(), charactersData.getTraditionalGifFile(), charactersData.getEnglish(),  charactersData.getPinyin(), charactersData.getCreatedDate(), charactersData.getUpdatedDate(), charactersData.getSortIndex(), 0, 0);
                    if (CLORoomDatabase.getInstance(this).characterTableDao().checkCharacterExist(lessonData.getCharactersList().get(j).getCharacterID()) == charactersData.getCharacterID()) {
                        CLORoomDatabase.getInstance(this).characterTableDao().updateCharacterTable(characterTable);
                    } else {
                        CLORoomDatabase.getInstance(this).characterTableDao().insert(characterTable);
                    }
                }

                for (int j = 0; j < lessonData.getFlashcardsList().size(); j++) {

                    FlashcardData flashcardData = lessonData.getFlashcardsList().get(j);
                    // Likewise, flashcards of a newly inserted lesson get 0, where those of an
                    // existing lesson get isfree.
                    FlashcardTable flashcardTable = new FlashcardTable(flashcardData.getFlashcardID(), lessonData.getLessonId(), flashcardData.getGroupName(), flashcardData.getmP3FileName(), flashcardData.getEnglish(),
                            flashcardData.getPinyin(), flashcardData.getSimplify(), flashcardData.getTraditional(), flashcardData.getCreatedDate(), flashcardData.getUpdatedDate(), 0);
                    if (CLORoomDatabase.getInstance(this).flashcardTableDao().checkFlashcardExist(lessonData.getFlashcardsList().get(j).getFlashcardID()) == flashcardData.getFlashcardID()) {
                        CLORoomDatabase.getInstance(this).flashcardTableDao().updateFlashcardTable(flashcardTable);
                    } else {
                        CLORoomDatabase.getInstance(this).flashcardTableDao().insert(flashcardTable);
                    }

                }
            }
        }

    }

    /**
     * update package of lesson in database
     *
     * @param payload how send from server
     */
    private void updatePackageTable(PayloadPackageAndLesson payload) {
        for (int i = 0; i < payload.getPackageList().size(); i++) {
            PackagesData packagesData = payload.getPackageList().get(i);
            // isBuy keeps the purchase state across server refreshes: a package already marked
            // bought stays 1, and an Android price of 0 also gives 1.
            int isBuy = 0;
            if (CLORoomDatabase.getInstance(this).packageTableDao().isPackageBuy(packagesData.getPackageId()) == 1 || packagesData.getAndroidPrice() == 0) {
                isBuy = 1;
            }
            PackageTable packageTable = new PackageTable(packagesData.getPackageId(), packagesData.getPackageName(), packagesData.getiOSBundleID(), packagesData.getAndroidBundleID(), packagesData.getiOSPrice(), packagesData.getAndroidPrice(), packagesData.getLessonFrom(), packagesData.getLessonTo(), packagesData.getPackageSize(), packagesData.getCreatedDate(), packagesData.getUpdatedDate(), isBuy);
            // Same id-echo existence check as for lessons decides between update and insert.
            if (CLORoomDatabase.getInstance(this).packageTableDao().checkPackageExist(packagesData.getPackageId()) == packagesData.getPackageId()) {
                CLORoomDatabase.getInstance(this).packageTableDao().updatePackageTable(packageTable);
                // The package's lesson links are replaced rather than merged: all rows for the
                // package are removed, then one row is inserted per lesson id in the payload.
                CLORoomDatabase.getInstance(this).packageLessonTableDao().deletePackageData(packagesData.getPackageId());
                for (int j = 0; j < packagesData.getLessons().size(); j++) {
                    PackageLessonTable packageLessonTable = new PackageLessonTable(0, packagesData.getPackageId(), packagesData.getLessons().get(j), packagesData.getCreatedDate(), packagesData.getUpdatedDate());
                    CLORoomDatabase.getInstance(this).packageLessonTableDao().insert(packageLessonTable);
                }

            } else {
                CLORoomDatabase.getInstance(this).packageTableDao().insert(packageTable);
                // Runs for new packages too, clearing any links left under this package id before
                // the fresh ones are inserted.
                CLORoomDatabase.getInstance(this).packageLessonTableDao().deletePackageData(packagesData.getPackageId());
                for (int j = 0; j < packagesData.getLessons().size(); j++) {
                    PackageLessonTable packageLessonTable = new PackageLessonTable(0, packagesData.getPackageId(), packagesData.getLessons().get(j), packagesData.getCreatedDate(), packagesData.getUpdatedDate());
                    CLORoomDatabase.getInstance(this).packageLessonTableDao().insert(packageLessonTable);
                }
            }
        }
    }

    /**
     * go to dashboard of application
     */
    private void gotoDashboard() {
        // Finishing after the start takes the splash off the back stack, so Back from the
        // dashboard does not return here.
        startActivity(new Intent(SplashScreen.this, MainActivity.class));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The view is handed to the presenter on each resume, not just once at creation.
        presenter.setView(this);
    }

    /**
     * get the all purchase list for update
     */
    public void getPurchaseList() {
        // Any exception thrown while starting the query is swallowed, leaving the purchase flags
        // as they were.
        try {
            mHelper.queryInventoryAsync(true, (result, inv) -> {
                // Stops if the helper has been cleared before the callback arrives.
                if (mHelper == null) return;

                if (result.isFailure()) {

                    // purchases are left unchanged on failure
                } else {

                    if (inv != null) {
                        productList = inv.getAllPurchases();
                        if (productList != null) {
                            for (int i = 0; i < productList.size(); i++) {
                                // Passes each owned purchase's SKU to the DAO's String overload of
                                // updatePackageTable, which is separate from the PackageTable
                                // overload used in updatePackageTable.
                                CLORoomDatabase.getInstance(this).packageTableDao().updatePackageTable(productList.get(i).getSku());
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * An inner class, so it holds a reference to the activity for its whole run; the lint warning
     * about that is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private class AsyncTasKUpdate extends AsyncTask<PayloadPackageAndLesson, PayloadPackageAndLesson, String> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(PayloadPackageAndLesson... lesson) {
            // Only the first payload is used; updateLesson always passes exactly one.
            updateSingleLessonTable(lesson[0]);
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            // onPostExecute runs on the main thread after all writes, so the dashboard opens only
            // once the lesson data is stored.
            gotoDashboard();
        }
    }
}
