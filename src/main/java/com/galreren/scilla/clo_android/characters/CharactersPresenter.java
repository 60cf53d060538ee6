/*
 * Presenter for the characters screen. The model arrives through the constructor and the view
 * later through setView, and both getters forward straight to the model.
 */
package com.galreren.scilla.clo_android.characters;

import com.galreren.scilla.clo_android.roomdb.Tables.CharacterTable;
import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;

import java.util.List;

import javax.annotation.Nullable;

public class CharactersPresenter implements CharactersMVP.Presenter {
    /**
     * Stays null until setView runs, and neither getter reads it.
     */
    @Nullable
    CharactersMVP.View view;
    CharactersMVP.Model model;

    @Override
    public void setView(CharactersMVP.View view) {
        this.view = view;
    }

    @Override
    public List<CharacterTable> getCharacterData() {
        return model.getCharacterData();
    }

    @Override
    public List<LessonTable> getlessonData() {
        return model.getLessonData();
    }


    public CharactersPresenter(CharactersMVP.Model model) {
        this.model = model;
    }
}
