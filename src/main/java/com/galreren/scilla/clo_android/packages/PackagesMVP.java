/*
 * Holds the packages screen's contracts: the activity implements View, PackagesPresenter
 * implements Presenter, and PackagesModel implements Model by reading a PackagesRepository.
 */
package com.galreren.scilla.clo_android.packages;

import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageLessonTable;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageTable;

import java.util.List;

public class PackagesMVP {
    /**
     * Declares no methods, so a presenter can store the view but cannot call it.
     */
    public interface View {

    }

    public interface Presenter {
        void setView(PackagesMVP.View view);

        List<PackageTable> getPackageData();

        List<PackageLessonTable> getPackageLessonData();

        /**
         * Spelled getlessonData here, unlike the Model's getLessonData; each implementation must
         * use the spelling of its own interface.
         */
        List<LessonTable> getlessonData();
    }

    public interface Model {

        List<PackageTable> getPackageData();

        List<LessonTable> getLessonData();

        List<PackageLessonTable> getPackageLessonData();
    }
}
