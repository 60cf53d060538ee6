/*
 * Lists the packages stored in the local Room tables and unlocks a package after an in-app billing
 * purchase. onCreate injects the presenter and API client, binds the views, gives the adapter the
 * packageTables list and starts billing setup. If setup succeeds, getPurchaseList replays every
 * owned purchase. onResume refills the shared lists from the presenter, and updateTables calls it
 * again after a package row changes. A finished or already-owned purchase stores the SKU in
 * preferences, calls updatePackageTable, fetches that package's lessons through fatchAPI, and
 * AsyncTasKUpdate writes them to Room before closing the screen.
 */
package com.galreren.scilla.clo_android.packages;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galreren.scilla.clo_android.R;
import com.galreren.scilla.clo_android.inapppurchase.IabHelper;
import com.galreren.scilla.clo_android.inapppurchase.Purchase;
import com.galreren.scilla.clo_android.retrofit.CharactersData;
import com.galreren.scilla.clo_android.retrofit.FatchAPI;
import com.galreren.scilla.clo_android.retrofit.FlashcardData;
import com.galreren.scilla.clo_android.retrofit.LessonData;
import com.galreren.scilla.clo_android.retrofit.PackageAndLesson;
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
 * Implements the PackagesMVP.View interface, which declares no methods, so the presenter can hold
 * this activity but has nothing to call back on it.
 */
public class PackagesActivity extends Activity implements PackagesMVP.View{

    @BindView(R.id.setting_button)
    ImageView settingButton;
    @BindView(R.id.package_recyclerview)
    RecyclerView packageRecyclerview;
    /**
     * Set by the App component's inject call in onCreate, so it is null until then; onResume
     * relies on it being set.
     */
    @Inject
    PackagesMVP.Presenter presenter;
    /**
     * Holds the binding returned by ButterKnife.bind so onDestroy can release the view fields and
     * the back button's listener.
     */
    Unbinder unbinder;
    /**
     * Injected with the presenter; updateTables is the only place that uses it, to fetch lesson
     * data for a bought package.
     */
    @Inject
    FatchAPI fatchAPI;

    /**
     * The adapter is built over packageTables, so that list must keep its identity: onResume
     * clears and refills the same object instead of replacing it.
     */
    private PackageAdapter packageAdapter;
    private List<PackageTable> packageTables;
    private List<PackageLessonTable> packageLessonTables;
    private List<LessonTable> lessonTables;

    /**
     * Purchases from the latest inventory query; getPurchaseList walks it and unlocks each SKU in
     * turn.
     */
    private List<Purchase> productList;
    private UtilityClass utilityClass;
    private boolean isLessonUpdated = false;


    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_packages);
        // mHelper and utilityClass are created before anything else because the billing setup
        // callback and the purchase listener both use them.
        mHelper = new IabHelper(this, Constant.GOOGLE_BILLING_LICENCE_KEY);
        utilityClass = new UtilityClass(this);
        packageTables = new ArrayList<>();
        packageLessonTables = new ArrayList<>();
        lessonTables = new ArrayList<>();

        ((App) getApplication()).getComponent().inject(this);

        // Boolean.valueOf is true only for the text "true", ignoring case, so any other value of
        // is_tablet locks the screen to portrait.
        if (Boolean.valueOf(getResources().getString(R.string.is_tablet))) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Must run after setContentView, because the bound views are looked up in the inflated
        // layout; settingButton is null before this line.
        unbinder = ButterKnife.bind(this);
        settingButton.setVisibility(View.GONE);

        // The list is still empty here; onResume fills it and notifies the adapter.
        packageAdapter = new PackageAdapter(this, packageTables);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        packageRecyclerview.setLayoutManager(mLayoutManager);
        packageRecyclerview.setItemAnimator(new DefaultItemAnimator());
        packageRecyclerview.setAdapter(packageAdapter);

        // If setup fails, the result is only logged and purchases are never queried, so owned
        // packages are not restored on this screen.
        mHelper.startSetup(result -> {
            if (!result.isSuccess()) {
                Log.d("Constraints", "In-app Billing setup failed: " +
                        result);
            } else {
                Log.d("Constraints", "In-app Billing is set up OK");
                getPurchaseList();
            }
        });
    }

    /**
     * Runs on every return to the screen and is also called directly by updateTables. Each
     * presenter getter is called twice, once for the null check and once to copy, and a null
     * result leaves that list empty after the clear.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.setView(PackagesActivity.this);
        lessonTables.clear();
        packageLessonTables.clear();
        packageTables.clear();
        if (presenter.getlessonData() != null) {
            lessonTables.addAll(presenter.getlessonData());
        }
        if (presenter.getPackageData() != null) {
            packageTables.addAll(presenter.getPackageData());
        }
        if (presenter.getPackageLessonData() != null) {
            packageLessonTables.addAll(presenter.getPackageLessonData());
        }
        packageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields, so no view may be touched after this point.
        unbinder.unbind();
    }

    @OnClick(R.id.back_button)
    public void onViewClicked() {
        // Closes this screen without any further update.
        finish();
    }

    // In-app billing implementation

    public IabHelper mHelper;
    /**
     * SKU of the purchase in progress. buyClick and getPurchaseList overwrite it, and the listener
     * and updateTables read it, so each async callback uses whatever value it holds when it runs.
     */
    private String ITEM_SKU = "android.test.purchased";
    /**
     * A failure with response code 7 is treated as an already-owned item: a toast is shown and the
     * same unlock steps run. Any other failure is only logged. Separately, a non-null purchase
     * whose SKU equals ITEM_SKU also runs the unlock.
     */
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = (result, purchase) -> {
        if (result.isFailure()) {
            if (result.getResponse() == 7) {
                Log.i("Package: ", "Already Purchased");
                Toast.makeText(PackagesActivity.this, "Already Purchased", Toast.LENGTH_SHORT).show();
                if (!utilityClass.getPreferenceStringData(Constant.PRE_BUY_PACKAGE_FROM_PLAY).contentEquals(ITEM_SKU)) {
                    // The value written is the SKU with a trailing comma: buying pkg_a writes
                    // "pkg_a,".
                    utilityClass.setPreferenceStringData(Constant.PRE_BUY_PACKAGE_FROM_PLAY, ITEM_SKU.concat(","));
                }
                updateTables();
            } else {
                Log.i("Package: ", "Transaction Failed");
            }
        }
        if (purchase != null && purchase.getSku().equals(ITEM_SKU)) {
            if (!utilityClass.getPreferenceStringData(Constant.PRE_BUY_PACKAGE_FROM_PLAY).contentEquals(ITEM_SKU)) {
                utilityClass.setPreferenceStringData(Constant.PRE_BUY_PACKAGE_FROM_PLAY, ITEM_SKU.concat(","));
            }
            updateTables();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // IabHelper takes the result of its own purchase flow; any result it does not handle is
        // passed on to the superclass.
        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void buyClick(String packageId) {
        // Stored first, so the purchase listener and updateTables act on the package being bought.
        ITEM_SKU = packageId;
        mHelper.launchPurchaseFlow(this, packageId, 10001, mPurchaseFinishedListener, "mypurchasetoken");
    }

    /**
     * Marks the package row for ITEM_SKU, reloads the lists through onResume so the adapter shows
     * the change, then builds a lesson id string by stripping the brackets from the lesson list's
     * text. For example, [3, 7, 12] becomes "3, 7, 12". That string is sent to getLessonData.
     */
    private void updateTables() {
        CLORoomDatabase.getInstance(PackagesActivity.this)
                .packageTableDao().updatePackageTable(ITEM_SKU);
        // Called right after the package row update so the refreshed lists reflect it before the
        // network request starts.
        onResume();
        String lessonIdString = CLORoomDatabase.getInstance(PackagesActivity.this)
                .packageTableDao().getLessonListOfPackage(ITEM_SKU).toString().replace("[", "").replace("]", "");
        fatchAPI.getLessonData(lessonIdString, 0L).enqueue(new Callback<PackageAndLesson>() {
            @Override
            public void onResponse(@NonNull Call<PackageAndLesson> call, @NonNull Response<PackageAndLesson> response) {
                // A null body, as Retrofit returns for an unsuccessful HTTP status, skips all
                // storing, so the lessons are not written.
                if (response.body() != null) {
                    // The three base paths from the payload are saved before the background write
                    // starts.
                    utilityClass.setPreferenceStringData(Constant.PRE_LESSON_BASE_PATH, response.body().getPayload().getLessonBasePath());
                    utilityClass.setPreferenceStringData(Constant.PRE_CHARACTER_BASE_PATH, response.body().getPayload().getCharacterBasePath());
                    utilityClass.setPreferenceStringData(Constant.PRE_FLASHCARD_BASE_PATH, response.body().getPayload().getFlashCardBasePath());
                    // The Room writes for every lesson, character and flashcard run on the
                    // AsyncTask's worker thread, with the payload as its single argument.
                    new AsyncTasKUpdate().execute(response.body().getPayload());
                }
            }

            @Override
            public void onFailure(@NonNull Call<PackageAndLesson> call, @NonNull Throwable t) {
                // The failure is only printed; the package row updated earlier is not reverted.
                t.printStackTrace();
            }
        });
    }

    /**
     * Inner class holding a reference to the activity; the lint warning for that is suppressed. It
     * writes the lesson payload in the background and then closes the screen.
     */
    @SuppressLint("StaticFieldLeak")
    private class AsyncTasKUpdate extends AsyncTask<PayloadPackageAndLesson, PayloadPackageAndLesson, String> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(PayloadPackageAndLesson... objects) {
            // Writes only the first payload passed to execute; the returned string is not used by
            // onPostExecute.
            updateLessonTable(objects[0]);
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            // Finishes the activity once the write completes, so each successful lesson sync
            // closes this screen.
            PackagesActivity.this.finish();
        }
    }

    /**
     * Upserts each lesson: checkLessonExist returns an id, and if it equals the lesson's id the
     * row is updated, otherwise inserted. For example, an existing lesson 5 gives 5 == 5 and is
     * updated, while a new lesson 9 is inserted. Characters and flashcards are then upserted one
     * by one with the same id check. Lesson rows get 0 for three local fields.
     */
    private void updateLessonTable(PayloadPackageAndLesson lessonData) {
        for (int i = 0; i < lessonData.getLessonsList().size(); i++) {
            LessonData lessonTable = lessonData.getLessonsList().get(i);
            LessonTable table = new LessonTable(lessonTable.getLessonId(), lessonTable.getLessonName(), lessonTable.getLessonIndex(),
                    lessonTable.getLessonText(), lessonTable.getAudioFile(), lessonTable.getCreatedDate(), lessonTable.getUpdatedDate(),
                    0, 0, lessonTable.getOldStructure(), 0);
            if (CLORoomDatabase.getInstance(PackagesActivity.this).lessonTableDao()
                    .checkLessonExist(lessonTable.getLessonId()) == lessonTable.getLessonId()) {
                CLORoomDatabase.getInstance(PackagesActivity.this)
                        .lessonTableDao().updateLessonTable(table);

                for (int y = 0; y < lessonTable.getCharactersList().size(); y++) {
                    CharactersData charactersTable = lessonTable.getCharactersList().get(y);
                    // In this update branch the character's created-date slot is given an empty
                    // string, while the insert branch below passes the server's created date.
                    CharacterTable characterTable = new CharacterTable(charactersTable.getCharacterID(), lessonTable.getLessonId(),
                            charactersTable.getSimplifiedGifFile(), charactersTable.getTraditionalGifFile(), charactersTable.getEnglish(),
                            charactersTable.getPinyin(), "", charactersTable.getUpdatedDate(), charactersTable.getSortIndex(),
                            0, 0);
                    if (CLORoomDatabase.getInstance(PackagesActivity.this).characterTableDao()
                            .checkCharacterExist(charactersTable.getCharacterID()) == charactersTable.getCharacterID()) {
                        CLORoomDatabase.getInstance(PackagesActivity.this)
                                .characterTableDao().updateCharacterTable(characterTable);
                    } else {
                        CLORoomDatabase.getInstance(PackagesActivity.this)
                                .characterTableDao().insert(characterTable);
                    }
                }

                for (int z = 0; z < lessonTable.getFlashcardsList().size(); z++) {
                    FlashcardData flashcardsTable = lessonTable.getFlashcardsList().get(z);
                    FlashcardTable flashcardTable = new FlashcardTable(flashcardsTable.getFlashcardID(), lessonTable.getLessonId(),
                            flashcardsTable.getGroupName(), flashcardsTable.getmP3FileName(), flashcardsTable.getEnglish(),
                            flashcardsTable.getPinyin(), flashcardsTable.getSimplify(), flashcardsTable.getTraditional(),
                            flashcardsTable.getCreatedDate(), flashcardsTable.getUpdatedDate(), 0);
                    if (CLORoomDatabase.getInstance(PackagesActivity.this).flashcardTableDao()
                            .checkFlashcardExist(flashcardsTable.getFlashcardID()) == flashcardsTable.getFlashcardID()) {
                        CLORoomDatabase.getInstance(PackagesActivity.this)
                                .flashcardTableDao().updateFlashcardTable(flashcardTable);
                    } else {
                        CLORoomDatabase.getInstance(PackagesActivity.this)
                                .flashcardTableDao().insert(flashcardTable);
                    }
                }

            } else {
                // New lesson: the lesson is inserted first, and its children still go through the
                // existence check because a character or flashcard id may already be stored.
                CLORoomDatabase.getInstance(PackagesActivity.this)
                        .lessonTableDao().insert(table);
                for (int y = 0; y < lessonTable.getCharactersList().size(); y++) {
                    CharactersData charactersTable = lessonTable.getCharactersList().get(y);
                    CharacterTable characterTable = new CharacterTable(charactersTable.getCharacterID(), lessonTable.getLessonId(),
                            charactersTable.getSimplifiedGifFile(), charactersTable.getTraditionalGifFile(), charactersTable.getEnglish(),
                            charactersTable.getPinyin(), charactersTable.getCreatedDate(), charactersTable.getUpdatedDate(), charactersTable.getSortIndex(),
                            0, 0);
                    if (CLORoomDatabase.getInstance(PackagesActivity.this).characterTableDao()
                            .checkCharacterExist(charactersTable.getCharacterID()) == charactersTable.getCharacterID()) {
                        CLORoomDatabase.getInstance(PackagesActivity.this)
                                .characterTableDao().updateCharacterTable(characterTable);
                    } else {
                        CLORoomDatabase.getInstance(PackagesActivity.this)
                                .characterTableDao().insert(characterTable);
                    }
                }

                for (int z = 0; z < lessonTable.getFlashcardsList().size(); z++) {
                    FlashcardData flashcardsTable = lessonTable.getFlashcardsList().get(z);
                    FlashcardTable flashcardTable = new FlashcardTable(flashcardsTable.getFlashcardID(), lessonTable.getLessonId(),
                            flashcardsTable.getGroupName(), flashcardsTable.getmP3FileName(), flashcardsTable.getEnglish(),
                            flashcardsTable.getPinyin(), flashcardsTable.getSimplify(), flashcardsTable.getTraditional(),
                            flashcardsTable.getCreatedDate(), flashcardsTable.getUpdatedDate(), 0);
                    if (CLORoomDatabase.getInstance(PackagesActivity.this).flashcardTableDao()
                            .checkFlashcardExist(flashcardsTable.getFlashcardID()) == flashcardsTable.getFlashcardID()) {
                        CLORoomDatabase.getInstance(PackagesActivity.this)
                                .flashcardTableDao().updateFlashcardTable(flashcardTable);
                    } else {
                        CLORoomDatabase.getInstance(PackagesActivity.this)
                                .flashcardTableDao().insert(flashcardTable);
                    }
                }
            }
        }
    }

    public void getPurchaseList() {
        try {
            // The true argument is passed through to IabHelper's inventory query. A failed result
            // or a cleared mHelper ends the callback quietly.
            mHelper.queryInventoryAsync(true, (result, inventory) -> {
                if (mHelper == null) return;
                if (result.isFailure()) {
                    return;
                }
                if (inventory != null) {
                    productList = inventory.getAllPurchases();
                    if (productList != null) {
                        for (int i = 0; i < productList.size(); i++) {
                            // ITEM_SKU is overwritten before each updateTables call, so each owned
                            // purchase is processed under its own SKU.
                            ITEM_SKU = productList.get(i).getSku();
                            updateTables();
                        }
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }
}
