/*
 * Contract for the characters data source: one method returns character table rows and the other
 * returns lesson table rows.
 */
package com.galreren.scilla.clo_android.characters;

import com.galreren.scilla.clo_android.roomdb.Tables.CharacterTable;
import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;

import java.util.List;

public interface CharactersRepository {
    List<CharacterTable> getCharacterData();
    List<LessonTable> getLessionList();
}
