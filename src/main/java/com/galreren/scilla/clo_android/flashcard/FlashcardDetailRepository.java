/*
 * Data source for the flashcard detail chain, returning the flashcard list and the lesson list.
 */
package com.galreren.scilla.clo_android.flashcard;

import com.galreren.scilla.clo_android.roomdb.Tables.FlashcardTable;
import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;

import java.util.List;

public interface FlashcardDetailRepository {

    public List<FlashcardTable> getFlashcardData();

    public List<LessonTable> getLessionList();
}
