/*
 * Signs a user in and, depending on the access levels the server grants, marks matching lesson
 * packages and downloads their lessons into the local Room database. A click on OK validates the
 * form, shows a progress dialog and posts the credentials through loginAPI; for a successful
 * status the reply picks one of eight dialogs by level. Confirming a level dialog passes the
 * packages whose lessonTo falls in the granted range to updatePackageTable and calls updateLesson.
 * updateLesson asks fatchAPI for the lessons, saves three base paths and hands the payload to
 * AsyncTasKUpdate, which writes lessons, characters and flashcards off the main thread and then
 * closes the screen. The packageTables list, filled in onResume, and the progress dialog pd are
 * the state these steps share.
 */
package com.galreren.scilla.clo_android.loginActivity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galreren.scilla.clo_android.R;
import com.galreren.scilla.clo_android.retrofit.CharactersData;
import com.galreren.scilla.clo_android.retrofit.FatchAPI;
import com.galreren.scilla.clo_android.retrofit.FlashcardData;
import com.galreren.scilla.clo_android.retrofit.LessonData;
import com.galreren.scilla.clo_android.retrofit.LoginAPI;
import com.galreren.scilla.clo_android.retrofit.LoginData;
import com.galreren.scilla.clo_android.retrofit.PackageAndLesson;
import com.galreren.scilla.clo_android.retrofit.PayloadPackageAndLesson;
import com.galreren.scilla.clo_android.roomdb.CLORoomDatabase;
import com.galreren.scilla.clo_android.roomdb.Tables.CharacterTable;
import com.galreren.scilla.clo_android.roomdb.Tables.FlashcardTable;
import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;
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
 * Implements a view contract that declares no methods, so the presenter only ever receives this
 * instance through setView.
 */
public class LoginActivity extends AppCompatActivity implements LoginActivityMVP.View {

    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.about_us)
    TextView aboutUs;
    @BindView(R.id.setting_button)
    ImageView settingButton;

    /**
     * The three injected fields are set by the application component inside onCreate and are null
     * before that call.
     */
    @Inject
    LoginActivityMVP.Presenter presenter;
    @Inject
    LoginAPI loginAPI;
    @Inject
    FatchAPI fatchAPI;

    /**
     * Built in onCreate after binding; it supplies the connection check, email check and
     * preference storage used throughout.
     */
    private UtilityClass utilityClass;
    /**
     * A new dialog is made for each login attempt; the network callbacks, the dialog buttons, the
     * update task and onStop all dismiss it.
     */
    private ProgressDialog pd;
    /**
     * Filled from the presenter in onResume and read by the level dialogs to choose which packages
     * to update.
     */
    private List<PackageTable> packageTables;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Boolean.valueOf is true only for the text "true" in any case, so any other resource
        // value locks the screen to portrait.
        if (Boolean.valueOf(getResources().getString(R.string.is_tablet))) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_login);
        // Created before injection and binding so that onResume, which runs after onCreate, always
        // finds a list to clear.
        packageTables = new ArrayList<>();
        ((App) getApplication()).getComponent().inject(this);

        // Binding needs the layout set just above, since the bound views are looked up in it.
        ButterKnife.bind(this);
        utilityClass = new UtilityClass(this);
        aboutUs.setVisibility(View.GONE);
        settingButton.setVisibility(View.GONE);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The view is handed to the presenter on every resume, not only on creation.
        presenter.setView(this);

        // Clearing before refilling keeps repeated resumes from stacking duplicate packages; if
        // the presenter returns null the list stays empty and the level dialogs update no package.
        packageTables.clear();
        if (presenter.getPackageData() != null) {
            packageTables.addAll(presenter.getPackageData());
        }
    }

    @OnClick(R.id.ok_button)
    public void onViewClicked() {
        // The && short-circuits, so the form is validated only when a connection is present.
        if (utilityClass.checkInternetConnection() && checkValidation()) {
            // Not cancelable, so it stays up until code dismisses it; on the success paths that
            // happens only after the update task or the no-access dialog.
            pd = new ProgressDialog(LoginActivity.this);
            pd.setMessage(getString(R.string.loading));
            pd.setCancelable(false);
            pd.show();
            Call<LoginData> call = loginAPI.getLogindata(username.getText()
                    .toString(), password.getText().toString());
            call.enqueue(new Callback<LoginData>() {
                @Override
                public void onResponse(Call<LoginData> call, Response<LoginData>
                        response) {
                    // An error status brings no body and is refused like a failed login.
                    String status = response.body() != null ? response.body().getStatus() : "";
                    List<Integer> level = response.body() != null ? response.body().getLevel() : null;


                    // all three access levels
                    List li = new ArrayList<Integer>();
                    // li ends as [1, 2, 3], the set the first check compares against.
                    int i = 1;
                    li.add(i);
                    i = 2;
                    li.add(i);
                    i = 3;
                    li.add(i);

                    // With no body the status is the empty string, which never matches, so that
                    // case reaches the failure dialog.
                    if (status.equalsIgnoreCase(Constant.STATUS_OK)) {


                        // The checks run from widest to narrowest, so their order matters: levels
                        // [1, 2, 3] would also satisfy the 1-and-2 check, and [2, 3] fails the
                        // first two checks for lacking 1 before matching the third.
                        if (level.containsAll(li)) {

                            AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                            builder.setMessage(getResources().getString(R.string.one_to_oneeighty_lesson_acess))
                                    .setCancelable(false)
                                    .setNeutralButton(getResources().getString(R.string.ok), (dialog, id) -> {
                                        // Every package whose lessonTo is at most 180 is updated,
                                        // so packages ending at 60, 120 and 180 are all included.
                                        int to = 180;
                                        for (int i1 = 0; i1 < packageTables.size(); i1++) {
                                            if (packageTables.get(i1).getLessonTo() <= to) {
                                                CLORoomDatabase.getInstance(LoginActivity.this).packageTableDao()
                                                        .updatePackageTable(packageTables.get(i1).getAndroidBundleID());
                                            }
                                        }
                                        int start = 4;
                                        // Requests the lessons listed for the range 4 to 180; the
                                        // progress dialog stays open until the update task
                                        // finishes.
                                        updateLesson(start, to);
                                        dialog.cancel();
                                    });
                            AlertDialog alert = builder.create();
                            alert.show();
                        } else if (level.contains(1) && level.contains(2)) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                            builder.setMessage(getResources().getString(R.string.one_to_onetwenty_lesson_acess))
                                    .setCancelable(false)
                                    .setNeutralButton(getResources().getString(R.string.ok), (dialog, id) -> {
                                        int to = 120;
                                        for (int i1 = 0; i1 < packageTables.size(); i1++) {
                                            if (packageTables.get(i1).getLessonTo() <= to) {
                                                CLORoomDatabase.getInstance(LoginActivity.this).packageTableDao()
                                                        .updatePackageTable(packageTables.get(i1).getAndroidBundleID());
                                            }
                                        }
                                        int start = 4;
                                        updateLesson(start, to);
                                        dialog.cancel();
                                    });
                            AlertDialog alert = builder.create();
                            alert.show();

                        } else if (level.contains(2) && level.contains(3)) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                            builder.setMessage(getResources().getString(R.string.sixty_to_oneeighty_lesson_acess))
                                    .setCancelable(false)
                                    .setNeutralButton(getResources().getString(R.string.ok), (dialog, id) -> {
                                        int from = 61;
                                        int to = 180;
                                        for (int i1 = 0; i1 < packageTables.size(); i1++) {
                                            // Keeps packages with lessonTo in the half-open range
                                            // above 60 up to 180: a package ending at 60 is
                                            // skipped, while ones ending at 120 or 180 are
                                            // updated.
                                            if (packageTables.get(i1).getLessonTo() > 60 && packageTables.get(i1)
                                                    .getLessonTo() <= 180) {
                                                CLORoomDatabase.getInstance(LoginActivity.this).packageTableDao()
                                                        .updatePackageTable(packageTables.get(i1).getAndroidBundleID());
                                            }
                                        }

                                        updateLesson(from, to);
                                        dialog.cancel();
                                    });
                            AlertDialog alert = builder.create();
                            alert.show();


                        } else if (level.contains(1) && level.contains(3)) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                            builder.setMessage(getResources().getString(R.string.one_to_sixty_and_onetwenty_to_oneeighty_lesson_acess))
                                    .setCancelable(false)
                                    .setNeutralButton(getResources().getString(R.string.ok), (dialog, id) -> {
                                        int start = 4;
                                        int end = 60;
                                        for (int i1 = 0; i1 < packageTables.size(); i1++) {
                                            // A package ending at 60 or at 150 is updated, one
                                            // ending at 90 is not.
                                            if (packageTables.get(i1).getLessonTo() <= 60 || (packageTables.get(i1)
                                                    .getLessonTo() > 120 && packageTables.get(i1).getLessonTo()
                                                    <= 180)) {
                                                CLORoomDatabase.getInstance(LoginActivity.this).packageTableDao()
                                                        .updatePackageTable(packageTables.get(i1).getAndroidBundleID());
                                            }
                                        }
                                        // Two independent requests follow; each successful reply
                                        // stores base paths and starts its own update task, and
                                        // each task calls finish and dismisses the dialog.
                                        updateLesson(start, end);
                                        start = 121;
                                        end = 180;
                                        updateLesson(start, end);
                                        dialog.cancel();
                                    });
                            AlertDialog alert = builder.create();
                            alert.show();
                        } else if (level.contains(1)) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                            builder.setMessage(getResources().getString(R.string.one_to_sixty_lesson_acess))
                                    .setCancelable(false)
                                    .setNeutralButton(getResources().getString(R.string.ok), (dialog, id) -> {
                                        int start = 4;
                                        int end = 60;
                                        for (int i1 = 0; i1 < packageTables.size(); i1++) {
                                            if (packageTables.get(i1).getLessonTo() <= 60) {
                                                CLORoomDatabase.getInstance(LoginActivity.this).packageTableDao()
                                                        .updatePackageTable(packageTables.get(i1).getAndroidBundleID());
                                            }
                                        }
                                        updateLesson(start, end);
                                        dialog.cancel();

                                    });
                            AlertDialog alert = builder.create();
                            alert.show();
                        } else if (level.contains(2)) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                            builder.setMessage(getResources().getString(R.string.sixty_to_onetwenty_lesson_acess))
                                    .setCancelable(false)
                                    .setNeutralButton(getResources().getString(R.string.ok), (dialog, id) -> {
                                        int start = 61;
                                        int end = 120;
                                        for (int i1 = 0; i1 < packageTables.size(); i1++) {
                                            // A package ending at 90 or 120 is updated; one ending
                                            // at 60 or 150 is not.
                                            if (packageTables.get(i1).getLessonTo() > 60 && packageTables.get(i1)
                                                    .getLessonTo() <= 120) {
                                                CLORoomDatabase.getInstance(LoginActivity.this).packageTableDao()
                                                        .updatePackageTable(packageTables.get(i1).getAndroidBundleID());
                                            }
                                        }

                                        updateLesson(start, end);
                                        dialog.cancel();
                                    });
                            AlertDialog alert = builder.create();
                            alert.show();
                        } else if (level.contains(3)) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                            builder.setMessage(getResources().getString(R.string.onetwenty_to_oneeighty_lesson_acess))
                                    .setCancelable(false)
                                    .setNeutralButton(getResources().getString(R.string.ok), (dialog, id) -> {
                                        int start = 121;
                                        int end = 180;
                                        // Packages ending above 120 up to 180, such as 150, are
                                        // updated.
                                        for (int i1 = 0; i1 < packageTables.size(); i1++) {
                                            if (packageTables.get(i1).getLessonTo() > 120 && packageTables.get(i1)
                                                    .getLessonTo() <= 180) {
                                                CLORoomDatabase.getInstance(LoginActivity.this).packageTableDao()
                                                        .updatePackageTable(packageTables.get(i1).getAndroidBundleID());
                                            }
                                        }
                                        updateLesson(start, end);
                                        dialog.cancel();
                                    });
                            AlertDialog alert = builder.create();
                            alert.show();
                        } else {
                            // A successful login with none of levels 1 to 3 fetches no lessons.
                            AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                            builder.setMessage(getResources().getString(R.string.no_access_please_contact))
                                    .setCancelable(false)
                                    .setNeutralButton(getResources().getString(R.string.ok), (dialog, id) -> {
                                        dialog.cancel();
                                        // The login flag is still stored as true before the screen
                                        // closes.
                                        utilityClass.setPreferenceBooleanData(Constant.PRE_LOGIN_KEY, true);
                                        pd.dismiss();
                                        finish();
                                    });
                            AlertDialog alert = builder.create();
                            alert.show();
                        }
                    } else {
                        // A status other than STATUS_OK, compared case-insensitively, or none,
                        // keeps the user on this screen so the login can be retried.
                        AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                        builder.setMessage(getResources().getString(R.string.auth_failed))
                                .setCancelable(false)
                                .setNeutralButton(getResources().getString(R.string.ok), (dialog, id) -> {
                                    // Closing the progress dialog here leaves the form usable for
                                    // another attempt.
                                    pd.dismiss();
                                    dialog.cancel();
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                }

                @Override
                public void onFailure(Call<LoginData> call, Throwable t) {
                    // A network failure shows no message; only the progress dialog closes and the
                    // screen stays.
                    t.printStackTrace();
                    pd.dismiss();
                }
            });
        }
    }

    /**
     * Returns false at the first failed check, so only one field error is shown at a time.
     */
    private boolean checkValidation() {
        // A username such as "abc" fails here with the required-field error and never reaches the
        // email check.
        if (username.getText().toString().length() < 5) {
            username.requestFocus();
            username.setError(getString(R.string.required_field));
            return false;
        } else if (!utilityClass.isValidEmail(username.getText())) {
            username.requestFocus();
            username.setError(getString(R.string.email_invalid));
            return false;
        } else if (password.getText().toString().length() < 3) {
            password.requestFocus();
            password.setError(getString(R.string.required_field));
            return false;
        }
        return true;
    }

    @OnClick(R.id.back_button)
    public void onBackClicked() {
        // Leaves without touching the dialog; onStop dismisses it if one is showing.
        finish();
    }

    /**
     * Reads the lesson numbers stored for the given range, sends them as one comma-separated text
     * to fatchAPI and, on a reply, starts the background table update.
     */
    private void updateLesson(int start, int end) {

        // This query runs on the calling thread, which for the dialog buttons is the main thread.
        List<Integer> listServer = CLORoomDatabase.getInstance(this).packageTableDao()
                .getLessonListFromIndex(start, end);
        // List.toString gives "[5, 6, 7]"; removing both brackets leaves "5, 6, 7", and an empty
        // list becomes an empty string.
        String finalListserver = listServer.toString().replace("[", "");
        finalListserver = finalListserver.replace("]", "");

        Call<PackageAndLesson> call = fatchAPI.getLessonData(finalListserver, 0L);
        call.enqueue(new Callback<PackageAndLesson>() {
            @Override
            public void onResponse(@NonNull Call<PackageAndLesson> call,
                                   @NonNull Response<PackageAndLesson> response) {
                // Without a body nothing is stored and no AsyncTask runs: as on a failure, the
                // progress dialog closes and the screen stays for another try.
                if (response.body() != null) {
                    // The three base paths are saved before the table update starts, so they are
                    // stored even if that update is still running.
                    utilityClass.setPreferenceStringData(Constant.PRE_LESSON_BASE_PATH,
                            response.body()
                                    .getPayload().getLessonBasePath());
                    utilityClass.setPreferenceStringData(Constant.PRE_CHARACTER_BASE_PATH,
                            response.body()
                                    .getPayload().getCharacterBasePath());
                    utilityClass.setPreferenceStringData(Constant.PRE_FLASHCARD_BASE_PATH,
                            response.body()
                                    .getPayload().getFlashCardBasePath());


                    // The payload is written to the database on a background thread, not inside
                    // this callback.
                    new AsyncTasKUpdate().execute(response.body().getPayload());
                } else {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(@NonNull Call<PackageAndLesson> call, @NonNull Throwable t) {
                t.printStackTrace();
                pd.dismiss();
            }
        });
    }


    /**
     * Inserts or updates each lesson of the payload together with its characters and flashcards,
     * then marks the user as logged in.
     */
    private void updateLessonTable(PayloadPackageAndLesson lessonTables) {

        for (int i = 0; i < lessonTables.getLessonsList().size(); i++) {

            LessonData lessonData = lessonTables.getLessonsList().get(i);
            LessonTable lessonTable = new LessonTable(lessonData.getLessonId(),
                    lessonData.getLessonName(),
                    lessonData.getLessonIndex(),
                    lessonData.getLessonText(), lessonData.getAudioFile(), lessonData.getCreatedDate(),
                    lessonData.getUpdatedDate(), 0, 0, lessonData.getOldStructure(), 0);

            // The DAO lookup is compared with the lesson id; equality means the row exists and is
            // updated, anything else leads to an insert.
            if (CLORoomDatabase.getInstance(this).lessonTableDao().checkLessonExist(lessonData.getLessonId())
                    == lessonData.getLessonId()) {

                CLORoomDatabase.getInstance(this).lessonTableDao().updateLessonTable(lessonTable);
                // Characters and flashcards are each checked by their own id, so a child can be
                // inserted under an updated lesson and updated under a newly inserted one.
                for (int j = 0; j < lessonData.getCharactersList().size(); j++) {
                    CharactersData charactersData = lessonData.getCharactersList().get(j);
                    CharacterTable characterTable = new CharacterTable(charactersData.getCharacterID(), lessonData
                            .getLessonId(), charactersData.getSimplifiedGifFile(), charactersData
                            .getTraditionalGifFile(), charactersData.getEnglish(), charactersData.getPinyin(),
                            charactersData.getCreatedDate(), charactersData.getUpdatedDate(), charactersData.getSortIndex(), 0, 0);
                    if (CLORoomDatabase.getInstance(this).characterTableDao().checkCharacterExist(charactersData
                            .getCharacterID()) == charactersData.getCharacterID()) {
                        CLORoomDatabase.getInstance(this).characterTableDao().updateCharacterTable(characterTable);
                    } else {
                        CLORoomDatabase.getInstance(this).characterTableDao().insert(characterTable);
                    }
                }
                for (int j = 0; j < lessonData.getFlashcardsList().size(); j++) {
                    FlashcardData flashcardsData = lessonData.getFlashcardsList().get(j);
                    FlashcardTable flashcardTable = new FlashcardTable(flashcardsData.
                            getFlashcardID(), lessonData.getLessonId(), flashcardsData.getGroupName(),
                            flashcardsData.getmP3FileName(), flashcardsData.getEnglish(), flashcardsData.
                            getPinyin(), flashcardsData.getSimplify(), flashcardsData.getTraditional(),
                            flashcardsData.getCreatedDate(), flashcardsData
                            .getUpdatedDate(), 0);

                    if (CLORoomDatabase.getInstance(this).flashcardTableDao()
                            .checkFlashcardExist(flashcardsData.
                                    getFlashcardID()) == flashcardsData.getFlashcardID()) {
                        CLORoomDatabase.getInstance(this).flashcardTableDao().updateFlashcardTable(flashcardTable);
                    } else {
                        CLORoomDatabase.getInstance(this).flashcardTableDao().insert(flashcardTable);
                    }
                }
            } else {
                // The lesson row is written before its characters and flashcards, which carry its
                // id.
                CLORoomDatabase.getInstance(this).lessonTableDao().insert(lessonTable);
                for (int j = 0; j < lessonData.getCharactersList().size(); j++) {
                    CharactersData charactersData = lessonData.getCharactersList().get(j);
                    CharacterTable characterTable = new CharacterTable(charactersData.getCharacterID(), lessonData
                            .getLessonId(), charactersData.getSimplifiedGifFile(), charactersData
                            .getTraditionalGifFile(), charactersData.getEnglish(), charactersData.getPinyin(),
                            charactersData.getCreatedDate(), charactersData.getUpdatedDate(),
                            charactersData.getSortIndex(), 0, 0);

                    if (CLORoomDatabase.getInstance(this).characterTableDao().checkCharacterExist(charactersData
                            .getCharacterID()) == charactersData.getCharacterID()) {
                        CLORoomDatabase.getInstance(this).characterTableDao().updateCharacterTable(characterTable);
                    } else {
                        CLORoomDatabase.getInstance(this).characterTableDao().insert(characterTable);
                    }
                }
                for (int j = 0; j < lessonData.getFlashcardsList().size(); j++) {
                    FlashcardData flashcardsData = lessonData.getFlashcardsList().get(j);
                    FlashcardTable flashcardTable = new FlashcardTable(flashcardsData.
                            getFlashcardID(), lessonData.getLessonId(), flashcardsData.getGroupName(),
                            flashcardsData.getmP3FileName(), flashcardsData.getEnglish(), flashcardsData.
                            getPinyin(), flashcardsData.getSimplify(), flashcardsData.getTraditional(),
                            flashcardsData.getCreatedDate(), flashcardsData
                            .getUpdatedDate(), 0);

                    if (CLORoomDatabase.getInstance(this).flashcardTableDao().checkFlashcardExist(flashcardsData
                            .getFlashcardID()) == flashcardsData.getFlashcardID()) {
                        CLORoomDatabase.getInstance(this).flashcardTableDao().updateFlashcardTable(flashcardTable);
                    } else {
                        CLORoomDatabase.getInstance(this).flashcardTableDao().insert(flashcardTable);
                    }
                }
            }
        }
        // The flag is set only after every lesson has been processed; an empty lesson list sets it
        // straight away.
        utilityClass.setPreferenceBooleanData(Constant.PRE_LOGIN_KEY, true);
    }

    /**
     * As a non-static inner class the task holds the activity for as long as it runs; the
     * annotation only silences the lint check for that.
     */
    @SuppressLint("StaticFieldLeak")
    private class AsyncTasKUpdate extends AsyncTask<PayloadPackageAndLesson, PayloadPackageAndLesson, String> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(PayloadPackageAndLesson... params) {

            // Only the first payload is used, matching the single argument passed to execute; the
            // returned string is ignored.
            updateLessonTable(params[0]);
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            // The activity is finished first and the dialog dismissed after, guarded because pd
            // may not have been created.
            finish();

            if (pd != null) {
                pd.dismiss();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissing here keeps the progress dialog from outliving a stopped screen, for example
        // after finish.
        if (pd != null) {
            pd.dismiss();
        }
    }
}
