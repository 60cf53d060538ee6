/*
 * Contract for any source of lesson rows that the model reads from.
 */
package com.galreren.scilla.clo_android.lessons.lessonDetail;

import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;

import java.util.List;

public interface LessonDetailRepository {
    List<LessonTable> getLessionList();
}
