/*
 * Serves lesson, package, package-lesson, character and flashcard lists to many feature
 * repositories from one Room database. The constructor fetches the five DAOs and starts a
 * background thread that loads characters. Each getter then queries its DAO on the caller's
 * thread, stores the list in a field and returns it.
 */
package com.galreren.scilla.clo_android.dashboard;

import android.app.Application;

import com.galreren.scilla.clo_android.characters.CharactersRepository;
import com.galreren.scilla.clo_android.flashcard.FlashcardDetailRepository;
import com.galreren.scilla.clo_android.lessons.LessonRepository;
import com.galreren.scilla.clo_android.lessons.lessonDetail.LessonDetailRepository;
import com.galreren.scilla.clo_android.loginActivity.LoginRepository;
import com.galreren.scilla.clo_android.packages.PackagesRepository;
import com.galreren.scilla.clo_android.roomdb.CLORoomDatabase;
import com.galreren.scilla.clo_android.roomdb.Dao.CharacterTableDao;
import com.galreren.scilla.clo_android.roomdb.Dao.FlashcardTableDao;
import com.galreren.scilla.clo_android.roomdb.Dao.LessonTableDao;
import com.galreren.scilla.clo_android.roomdb.Dao.PackageLessonTableDao;
import com.galreren.scilla.clo_android.roomdb.Dao.PackageTableDao;
import com.galreren.scilla.clo_android.roomdb.Tables.CharacterTable;
import com.galreren.scilla.clo_android.roomdb.Tables.FlashcardTable;
import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageLessonTable;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageTable;
import com.galreren.scilla.clo_android.splash.SplashScreenRepository;
import com.galreren.scilla.clo_android.vocabulary.VocabularyRepository;
import com.galreren.scilla.clo_android.vocabulary.vocabularyDetail.VocabularyDetailRepository;

import java.util.List;

public class MemoryDetailRepository implements DashBoardRepository, LoginRepository, LessonRepository, FlashcardDetailRepository,LessonDetailRepository,VocabularyRepository,VocabularyDetailRepository,CharactersRepository, PackagesRepository, SplashScreenRepository {
    /**
     * Each list field holds the latest result of its getter and is overwritten on every call,
     * never reused.
     */
    private List<LessonTable> lessonTables;
    private List<CharacterTable> characterTables;
    private List<PackageTable> packageTables;
    private List<PackageLessonTable> packagesLessonTables;
    private List<FlashcardTable> flashcardTables;
    /**
     * The DAOs are fetched once in the constructor and reused by every getter.
     */
    private LessonTableDao lessonTableDao;
    private PackageTableDao packageTableDao;
    private PackageLessonTableDao packageLessonTableDao;
    private CharacterTableDao characterTableDao;
    private FlashcardTableDao flashcardTableDao;

    public MemoryDetailRepository(Application application) {
        CLORoomDatabase clRoomDatabase = CLORoomDatabase.getDatabase(application);
        characterTableDao = clRoomDatabase.characterTableDao();
        flashcardTableDao = clRoomDatabase.flashcardTableDao();
        lessonTableDao=clRoomDatabase.lessonTableDao();
        packageLessonTableDao=clRoomDatabase.packageLessonTableDao();
        packageTableDao=clRoomDatabase.packageTableDao();
        // Only characters are preloaded. The thread writes characterTables when its query
        // finishes, and the constructor returns without waiting for it.
        Thread thread =new Thread(() -> {
            characterTables = characterTableDao.getAllCharacter();
        });
        thread.start();
    }

    @Override
    public List<CharacterTable> getCharacterData() {
        // Runs the query again on the calling thread, replacing whatever the constructor's thread
        // stored.
        characterTables = characterTableDao.getAllCharacter();
        return characterTables;
    }

    @Override
    public List<LessonTable> getLessionList() {
        // Like every getter here, each result comes straight from the DAO with nothing kept
        // between calls.
        lessonTables=lessonTableDao.getLessonData();
        return lessonTables;
    }

    @Override
    public List<FlashcardTable> getFlashcardData() {
        flashcardTables = flashcardTableDao.getAllFlashcard();

        return flashcardTables;

    }

    @Override
    public List<PackageTable> getPackageData() {
        // Backs getPackageData, which the dashboard model uses for its package list.
        packageTables=packageTableDao.getPackageTable();
        return packageTables;
    }

    @Override
    public List<PackageLessonTable> getPackageLessonData() {
        // Package-lesson rows are loaded whole; no filtering by package happens here.
        packagesLessonTables=packageLessonTableDao.getPackageLessonTable();
        return packagesLessonTables;
    }
}
