/*
 * Passes lesson and package list requests to a LessonRepository, which LessonModule supplies as a
 * MemoryDetailRepository built on the App. Results, empty lists included, are returned unchanged.
 */
package com.galreren.scilla.clo_android.lessons;

import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageTable;

import java.util.List;

public class LessonModel implements LessonFragmentMVP.Model {

    private LessonRepository lessonRepository;

    public LessonModel(LessonRepository lessonRepository) {
        this.lessonRepository = lessonRepository;
    }

    @Override
    public List<LessonTable> getLessonData() {
        return lessonRepository.getLessionList();
    }

    @Override
    public List<PackageTable> getPackageTableData() {
        return lessonRepository.getPackageData();
    }
}
