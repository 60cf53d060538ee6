/*
 * Groups the View, Presenter and Model contracts for the lesson detail screen; both Presenter and
 * Model return lists of lesson rows.
 */
package com.galreren.scilla.clo_android.lessons.lessonDetail;

import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;

import java.util.List;

public class LessonDetailMVP {

    public interface View{
    }

    public interface  Presenter{
        void setView(View view);
        List<LessonTable> getlessonData();

    }
    public interface Model{
        List<LessonTable> getLessonData();
    }
}
