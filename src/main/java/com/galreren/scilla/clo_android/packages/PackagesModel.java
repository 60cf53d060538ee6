/*
 * Forwards each of the three list requests to the PackagesRepository given to its constructor and
 * returns the lists unchanged. It keeps no state of its own.
 */
package com.galreren.scilla.clo_android.packages;

import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageLessonTable;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageTable;

import java.util.List;

public class PackagesModel implements PackagesMVP.Model {

    /**
     * Set only by the constructor; a null repository fails on the first data call.
     */
    private PackagesRepository packagesRepository;

    @Override
    public List<PackageTable> getPackageData() {
        return packagesRepository.getPackageData();
    }

    @Override
    public List<LessonTable> getLessonData() {
        // The lesson list comes from the repository method spelled getLessionList.
        return packagesRepository.getLessionList();
    }

    @Override
    public List<PackageLessonTable> getPackageLessonData() {
        return packagesRepository.getPackageLessonData();
    }

    public PackagesModel(PackagesRepository packagesRepository) {
        this.packagesRepository = packagesRepository;
    }
}
