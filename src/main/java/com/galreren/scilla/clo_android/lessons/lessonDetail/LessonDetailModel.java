/*
 * Wraps a LessonDetailRepository as the model, so lesson rows reach the presenter from whichever
 * repository is passed in at construction.
 */
package com.galreren.scilla.clo_android.lessons.lessonDetail;

import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;

import java.util.List;

public class LessonDetailModel implements LessonDetailMVP.Model {
   private LessonDetailRepository lessonDetailRepository;
   public  LessonDetailModel(LessonDetailRepository lessonDetailRepository){
       this.lessonDetailRepository = lessonDetailRepository;
   }

    @Override
    public List<LessonTable> getLessonData() {
        // Returns the repository's list as is, without copying or filtering it.
        return lessonDetailRepository.getLessionList();
    }
}
