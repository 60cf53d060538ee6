/*
 * Presents vocabulary data by passing each list request straight through to the model it was built
 * with, with no filtering or caching of its own. The view arrives later through setView and is
 * stored, but no method here reads it.
 */
package com.galreren.scilla.clo_android.vocabulary;

import android.support.annotation.NonNull;

import com.galreren.scilla.clo_android.roomdb.Tables.FlashcardTable;
import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageLessonTable;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageTable;

import java.util.List;

public class VocabularyPresenter implements VocabularyMVP.Presenter {

    @NonNull
    VocabularyMVP.View view;
    VocabularyMVP.Model model;

    @Override
    public void setView(VocabularyMVP.View view) {
        this.view = view;
    }

    @Override
    public List<FlashcardTable> getFlashcardData() {
        return model.getFlashcardData();
    }

    @Override
    public List<LessonTable> getlessonData() {
        return model.getLessonData();
    }

    @Override
    public List<PackageTable> getPackageTableData() {
        return model.getPackageTableData();
    }

    @Override
    public List<PackageLessonTable> getPackageLessonTableData() {
        return model.getPackageLessonTableData();
    }

    /**
     * The constructor is the only place the model is set, so every getter relies on a non-null
     * model being passed in here.
     */
    public VocabularyPresenter(VocabularyMVP.Model model) {
        this.model = model;
    }
}
