/*
 * Groups the view, presenter and model contracts of the characters screen: the presenter exposes
 * the model's character and lesson lists, and the View contract declares no methods.
 */
package com.galreren.scilla.clo_android.characters;

import com.galreren.scilla.clo_android.roomdb.Tables.CharacterTable;
import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;

import java.util.List;

public class CharactersMVP {

    public interface View {
    }

    public interface Presenter {
        void setView(View view);
        public List<CharacterTable> getCharacterData();
        public List<LessonTable> getlessonData();
    }

    public interface Model {
        public List<CharacterTable> getCharacterData();
        public List<LessonTable> getLessonData();
    }

}
