/*
 * Holds app-wide values as static members, grouped by screen. These are string keys, integer codes
 * that tell which fragment made a call, a splash delay value and one mutable back-press flag. Most
 * fields are not final.
 */
package com.galreren.scilla.clo_android.utility;

/**
 * Application Constant
 */

public class Constant
{

    /**
     * Only this field and PRE_UPDATION_OF_LESSON_INDEX are final. Every other field is plain
     * static, so any code that writes one changes it for all readers in the process.
     */
    public static final long SPLASH_TIME_OUT = 3000;
    public static String GOOGLE_BILLING_LICENCE_KEY = "YOUR_GOOGLE_BILLING_LICENCE_KEY";

    /**
     * All Variable Related  To DashBoard
     */

    public static String FLASHCARD_DATA = "flashcardData";
    /**
     * What matters is the string text, not the field name. Renaming a field is harmless, but
     * changing the text means anything already keyed by the old text is no longer found.
     */
    public static String CHARACTER_DATA = "charcterData";
    public static String LESSON_DATA = "lessonData";
    public static String PRE_LOGIN_KEY = "preLoginKey";
    public static String LESSON_ID = "lessonID";
    /**
     * The three codes 0, 1 and 2 are distinct so a receiver can tell its caller apart, and a new
     * code needs an unused value.
     */
    public static int CALL_FROM_LESSON_FRAGMENT = 0;
    public static int CALL_FROM_FLASHCARD_FRAGMENT = 1;
    public static int CALL_FROM_VOCABULARY_FRAGMENT = 2;

    /**
     * All Variable Related To Settings Home
     */

    static public String STATUS_OK = "OK";

    /**
     * All variable Related TO Memory Detail
     */

    public static String DOWNLOAD_DATA = "downlooadData";
    /**
     * The keys in this group follow the same rule: keep the text stable once values have been
     * stored under it.
     */
    public static String PRE_LESSON_BASE_PATH = "lessonBasePath";
    public static String PRE_CHARACTER_BASE_PATH = "characterBasePath";
    public static String PRE_FLASHCARD_BASE_PATH = "flashCardBasePath";
    public static String PRE_SYNC_AUDIO = "preSyncAudio";
    public static String PRE_LAST_UPDATED_TIME = "preLastUpdatedTime";

    /**
     * All Variable Related To all Fragment
     */

    public static String IS_DOWNLOADING = "isDownloading";

    /**
     * All Variable Related To Lesson Detail
     */

    public static String PRE_CURRENT_LESSON = "preCurrentLesson";
    /**
     * Each lesson display setting has its own key, so each one is read and written on its own.
     */
    public static String PRE_LESSON_TEXT_MODE = "preLessonTextMode";
    public static String PRE_BACKGROUND_COLOR = "preBackgroundColor";
    public static String PRE_LESSON_TEXT_SIZE = "preLessonTextSize";
    public static String PRE_LESSON_TEXT_BRIGHTNESS = "preLessonTextBrightness";
    public static String PRE_LESSON_VOLUME = "preLessonVolume";
    public static String PRE_LESSON_CURRENT_POSITION = "preLessonCurrentPosition";

    /**
     * All Varible Related To Character Practice
     */

    public static String PRE_CHAR_HINT_SHOW_ENLGISH = "preCharHintShowEnglish";
    public static String PRE_CHAR_HINT_SHOW_PINYIN = "preCharHintShowPinyin";
    public static String PRE_CURRENT_CHARACTER_INDEX_GIF = "preCharacterIndex";


    /**
     * All Variable Related to Flashcard
     */

    public static String PRE_FLASH_QUESTION_LIST="preQuesList";
    /**
     * The index, selection list and correct-question keys each hold separate flashcard progress
     * values.
     */
    public static String PRE_FLASH_INDEX_QUESTION = "preFlashIndex";
    public static String PRE_FLASH_SELECTION_LIST = "preFlashSelectionList";
    public static String PRE_FLASH_CORRECT_QUESTION = "preFlashCorrectQues";

    /**
     * All Variable Related To Flashcard List
     */

    public static String PRE_FLASH_LIST_QUESTION_LIST="preQuesList";
    /**
     * Distinct text from the PRE_FLASH_INDEX_QUESTION key, so list progress and flashcard progress
     * are kept apart.
     */
    public static String PRE_FLASH_LIST_INDEX_QUESTION = "preFlashListIndex";
    public static String PRE_FLASH_LIST_CORRECT_QUESTION = "preFlashListCorrectQues";

    /**
     * All Variable Related To Vocab
     */

    public static String PRE_VOCAB_INDEX_QUESTION = "preVocabIndex";
    /**
     * The vocab keys use texts different from the flashcard keys, so the two progress sets do not
     * overwrite each other.
     */
    public static String PRE_VOCAB_SELECTION_LIST = "preVocabSelectionList";

    /**
     * All Variable Related To Vocab List
     */

    public static String PRE_VOCAB_LIST_INDEX_QUESTION = "preVocabListIndex";
    /**
     * Final, so it cannot be reassigned at run time, unlike the keys around it.
     */
    public static final String PRE_UPDATION_OF_LESSON_INDEX = "preUpdationOfLessonId";

    /**
     * Starts false and lasts as long as the process. Nothing here resets it, so whoever sets it
     * must clear it.
     */
    public static boolean isFragmentBackPress = false;

    /**
     * Non-final string key, like the other keys in this group.
     */
    public static String PRE_FLASH_HINT_MODE = "preFlashHintMode";
    public static String PRE_BUY_PACKAGE_FROM_PLAY = "preBuyPackageFromPlay";

}
