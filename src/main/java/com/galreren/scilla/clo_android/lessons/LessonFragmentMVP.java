/*
 * Groups three interfaces: a view with no methods, and a presenter that mirrors the model's two
 * list queries, which LessonModel answers from a repository.
 */
package com.galreren.scilla.clo_android.lessons;

import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageTable;

import java.util.List;

/**
 * Contract tying the lesson list fragment to its presenter and model.
 */
public class LessonFragmentMVP {

    public interface View {

    }

    public interface Presenter {
        void setView(View view);
        List<LessonTable> getlessonData();
        List<PackageTable> getPackageTableData();
    }

    public interface Model {
        List<LessonTable> getLessonData();
        List<PackageTable> getPackageTableData();
    }
}
