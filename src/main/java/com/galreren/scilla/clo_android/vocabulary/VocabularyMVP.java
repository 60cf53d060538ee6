/*
 * Declares the three roles of the vocabulary screen: an empty View marker that the fragment
 * implements, a Presenter that the fragment calls for lesson and package data, and a Model that
 * the presenter reads from. Presenter's getlessonData pairs with Model's getLessonData.
 */
package com.galreren.scilla.clo_android.vocabulary;

import com.galreren.scilla.clo_android.roomdb.Tables.FlashcardTable;
import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageLessonTable;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageTable;

import java.util.List;

/**
 * VocabularyMVP is interface which manage the view,presenter and model relation
 */
public class VocabularyMVP {
    public interface View {
    }

    public interface Presenter {
        void setView(VocabularyMVP.View view);

        List<LessonTable> getlessonData();

        List<PackageTable> getPackageTableData();

        List<PackageLessonTable> getPackageLessonTableData();

        List<FlashcardTable> getFlashcardData();

    }

    public interface Model {
        List<LessonTable> getLessonData();

        List<PackageTable> getPackageTableData();

        List<PackageLessonTable> getPackageLessonTableData();

        List<FlashcardTable> getFlashcardData();

    }
}
