/*
 * Forwards both list requests to the repository given in its constructor and keeps no state of its
 * own; getLessonData maps onto the repository's getLessionList.
 */
package com.galreren.scilla.clo_android.characters;

import com.galreren.scilla.clo_android.roomdb.Tables.CharacterTable;
import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;

import java.util.List;

public class CharactersModel implements CharactersMVP.Model {

    private CharactersRepository charactersRepository;

    /**
     * The repository is stored as given, so a null one fails only at the first data request.
     */
    public CharactersModel(CharactersRepository charactersRepository) {
       this.charactersRepository = charactersRepository;
    }

    @Override
    public List<CharacterTable> getCharacterData() {
        return charactersRepository.getCharacterData();
    }

    @Override
    public List<LessonTable> getLessonData() {
        return charactersRepository.getLessionList();
    }
}
