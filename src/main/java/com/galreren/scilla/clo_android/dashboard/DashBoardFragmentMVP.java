/*
 * Declares the dashboard's view, presenter and model contracts. The presenter is handed a view and
 * passes lesson and package list requests on to a model.
 */
package com.galreren.scilla.clo_android.dashboard;

import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageTable;

import java.util.List;

public class DashBoardFragmentMVP {

    public interface View{

    }
    public interface Presenter{
        void setView(View view);
        List<LessonTable> getlessonData();
        List<PackageTable> getPackageTableData();

    }
    public interface Model{
        List<LessonTable> getLessonData();
        List<PackageTable> getPackageTableData();
    }
}
