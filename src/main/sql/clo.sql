-- The database the app ships (src/main/assets/databases/clo.db, made from this file by
-- scripts/android-build.sh): CLORoomDatabase_Impl's schema at version 1, with its identity hash,
-- so Room opens it as its own.
PRAGMA user_version = 1;

CREATE TABLE IF NOT EXISTS `tblFlashcard` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `LessonID` INTEGER NOT NULL, `GroupName` TEXT NOT NULL, `MP3FileName` TEXT NOT NULL, `English` TEXT NOT NULL, `Pinyin` TEXT NOT NULL, `Simplify` TEXT NOT NULL, `Traditional` TEXT NOT NULL, `CreatedDate` TEXT NOT NULL, `UpdatedDate` TEXT NOT NULL, `isDownloaded` INTEGER NOT NULL);
CREATE TABLE IF NOT EXISTS `tblCharacter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `LessonID` INTEGER NOT NULL, `SimplifiedGifFile` TEXT NOT NULL, `TraditionalGifFile` TEXT NOT NULL, `English` TEXT NOT NULL, `Pinyin` TEXT NOT NULL, `CreatedDate` TEXT NOT NULL, `UpdatedDate` TEXT NOT NULL, `SortIndex` INTEGER NOT NULL, `isSGifDownloaded` INTEGER NOT NULL, `isTGifDownloaded` INTEGER NOT NULL);
CREATE TABLE IF NOT EXISTS `tblLesson` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `LessonName` TEXT NOT NULL, `LessonIndex` INTEGER NOT NULL, `LessonText` TEXT NOT NULL, `AudioFile` TEXT NOT NULL, `CreatedDate` TEXT NOT NULL, `UpdatedDate` TEXT NOT NULL, `isDownloaded` INTEGER NOT NULL, `progressStatus` INTEGER NOT NULL, `OldStructure` INTEGER NOT NULL, `isAllDownloaded` INTEGER NOT NULL);
CREATE TABLE IF NOT EXISTS `tblPackageLesson` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `PackageID` INTEGER NOT NULL, `LessonID` INTEGER NOT NULL, `CreatedDate` TEXT NOT NULL, `UpdatedDate` TEXT NOT NULL);
CREATE TABLE IF NOT EXISTS `tblPackage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `PackageName` TEXT NOT NULL, `iOSBundleID` TEXT NOT NULL, `AndroidBundleID` TEXT NOT NULL, `iOSPrice` REAL NOT NULL, `AndroidPrice` REAL NOT NULL, `LessonFrom` INTEGER NOT NULL, `LessonTo` INTEGER NOT NULL, `PackageSize` INTEGER NOT NULL, `CreatedDate` TEXT NOT NULL, `UpdatedDate` TEXT NOT NULL, `isBuy` INTEGER NOT NULL);
CREATE TABLE IF NOT EXISTS `tblLogin` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `UserName` TEXT NOT NULL, `Password` TEXT NOT NULL);
CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT);
INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, "8cecd2adc8e4ff5e4c4e6f2df3dbd020");

-- The free package and the lessons that come with the app (LessonIndex 1 to 3), as the
-- stand-in server's catalogue has them, with every file flagged as downloaded.
INSERT INTO tblPackage VALUES (1, 'Free lessons', 'com.galreren.clo.free', 'com.galreren.clo.free', 0, 0, 1, 3, 3, '2026-11-02 09:00:00', '2026-11-20 09:00:00', 1);
INSERT INTO tblPackageLesson (PackageID, LessonID, CreatedDate, UpdatedDate) VALUES (1, 1, '2026-11-02 09:00:00', '2026-11-20 09:00:00');
INSERT INTO tblPackageLesson (PackageID, LessonID, CreatedDate, UpdatedDate) VALUES (1, 2, '2026-11-02 09:00:00', '2026-11-20 09:00:00');
INSERT INTO tblPackageLesson (PackageID, LessonID, CreatedDate, UpdatedDate) VALUES (1, 3, '2026-11-02 09:00:00', '2026-11-20 09:00:00');

INSERT INTO tblLesson VALUES (1, 'Greetings', 1, '@00:00[translatex]Nǐ hǎo:Hello:你好:你好[/translatex]!\r\n@00:03[translatex]Nǐ hǎo ma:How are you:你好嗎:你好吗[/translatex]?\r\n@00:07[translatex]Wǒ hěn hǎo, xièxie:I am fine, thank you:我很好，謝謝:我很好，谢谢[/translatex].\r\n@00:12[translatex]Zàijiàn:Goodbye:再見:再见[/translatex]!', 'lesson1.mp3', '2026-11-02 09:00:00', '2026-11-20 09:00:00', 1, 100, 0, 1);
INSERT INTO tblCharacter VALUES (101, 1, 's_ni.gif', 't_ni.gif', 'you', 'nǐ', '2026-11-02 09:00:00', '2026-11-20 09:00:00', 1, 1, 1);
INSERT INTO tblCharacter VALUES (102, 1, 's_hao.gif', 't_hao.gif', 'good', 'hǎo', '2026-11-02 09:00:00', '2026-11-20 09:00:00', 2, 1, 1);
INSERT INTO tblCharacter VALUES (103, 1, 's_xie.gif', 't_xie.gif', 'thank', 'xiè', '2026-11-02 09:00:00', '2026-11-20 09:00:00', 3, 1, 1);
INSERT INTO tblFlashcard VALUES (101, 1, 'Greetings', 'l1_nihao.mp3', 'hello', 'nǐ hǎo', '你好', '你好', '2026-11-02 09:00:00', '2026-11-20 09:00:00', 1);
INSERT INTO tblFlashcard VALUES (102, 1, 'Greetings', 'l1_xiexie.mp3', 'thank you', 'xièxie', '谢谢', '謝謝', '2026-11-02 09:00:00', '2026-11-20 09:00:00', 1);
INSERT INTO tblFlashcard VALUES (103, 1, 'Greetings', 'l1_zaijian.mp3', 'goodbye', 'zàijiàn', '再见', '再見', '2026-11-02 09:00:00', '2026-11-20 09:00:00', 1);
INSERT INTO tblFlashcard VALUES (104, 1, 'Greetings', 'l1_zaoshanghao.mp3', 'good morning', 'zǎoshang hǎo', '早上好', '早上好', '2026-11-02 09:00:00', '2026-11-20 09:00:00', 1);
INSERT INTO tblFlashcard VALUES (105, 1, 'Greetings', 'l1_wanan.mp3', 'good night', 'wǎn''ān', '晚安', '晚安', '2026-11-02 09:00:00', '2026-11-20 09:00:00', 1);

INSERT INTO tblLesson VALUES (2, 'Introductions', 2, '@00:00{0:Wǒ jiào Lǐ Míng:My name is Li Ming:我叫李明:我叫李明}.\r\n@00:05{0:Nǐ jiào shénme míngzi:What is your name:你叫什麼名字:你叫什么名字}?\r\n@00:10{0:Wǒ shì xuésheng:I am a student:我是學生:我是学生}.', 'lesson2.mp3', '2026-11-02 09:00:00', '2026-11-20 09:00:00', 1, 100, 1, 1);
INSERT INTO tblCharacter VALUES (201, 2, 's_wo.gif', 't_wo.gif', 'I, me', 'wǒ', '2026-11-02 09:00:00', '2026-11-20 09:00:00', 1, 1, 1);
INSERT INTO tblCharacter VALUES (202, 2, 's_jiao.gif', 't_jiao.gif', 'to be called', 'jiào', '2026-11-02 09:00:00', '2026-11-20 09:00:00', 2, 1, 1);
INSERT INTO tblCharacter VALUES (203, 2, 's_ming.gif', 't_ming.gif', 'name', 'míng', '2026-11-02 09:00:00', '2026-11-20 09:00:00', 3, 1, 1);
INSERT INTO tblFlashcard VALUES (201, 2, 'People', 'l2_wo.mp3', 'I, me', 'wǒ', '我', '我', '2026-11-02 09:00:00', '2026-11-20 09:00:00', 1);
INSERT INTO tblFlashcard VALUES (202, 2, 'People', 'l2_mingzi.mp3', 'name', 'míngzi', '名字', '名字', '2026-11-02 09:00:00', '2026-11-20 09:00:00', 1);
INSERT INTO tblFlashcard VALUES (203, 2, 'People', 'l2_laoshi.mp3', 'teacher', 'lǎoshī', '老师', '老師', '2026-11-02 09:00:00', '2026-11-20 09:00:00', 1);
INSERT INTO tblFlashcard VALUES (204, 2, 'People', 'l2_xuesheng.mp3', 'student', 'xuésheng', '学生', '學生', '2026-11-02 09:00:00', '2026-11-20 09:00:00', 1);
INSERT INTO tblFlashcard VALUES (205, 2, 'People', 'l2_pengyou.mp3', 'friend', 'péngyou', '朋友', '朋友', '2026-11-02 09:00:00', '2026-11-20 09:00:00', 1);

INSERT INTO tblLesson VALUES (3, 'Numbers', 3, '@00:00[translatex]Yī, èr, sān:One, two, three:一，二，三:一，二，三[/translatex].\r\n@00:05[translatex]Sì, wǔ:Four, five:四，五:四，五[/translatex].\r\n@00:09[translatex]Wǒ yǒu liǎng ge péngyou:I have two friends:我有兩個朋友:我有两个朋友[/translatex].', 'lesson3.mp3', '2026-11-02 09:00:00', '2026-11-20 09:00:00', 1, 100, 0, 1);
INSERT INTO tblCharacter VALUES (301, 3, 's_yi.gif', 't_yi.gif', 'one', 'yī', '2026-11-02 09:00:00', '2026-11-20 09:00:00', 1, 1, 1);
INSERT INTO tblCharacter VALUES (302, 3, 's_er.gif', 't_er.gif', 'two', 'èr', '2026-11-02 09:00:00', '2026-11-20 09:00:00', 2, 1, 1);
INSERT INTO tblCharacter VALUES (303, 3, 's_san.gif', 't_san.gif', 'three', 'sān', '2026-11-02 09:00:00', '2026-11-20 09:00:00', 3, 1, 1);
INSERT INTO tblFlashcard VALUES (301, 3, 'Numbers', 'l3_yi.mp3', 'one', 'yī', '一', '一', '2026-11-02 09:00:00', '2026-11-20 09:00:00', 1);
INSERT INTO tblFlashcard VALUES (302, 3, 'Numbers', 'l3_er.mp3', 'two', 'èr', '二', '二', '2026-11-02 09:00:00', '2026-11-20 09:00:00', 1);
INSERT INTO tblFlashcard VALUES (303, 3, 'Numbers', 'l3_san.mp3', 'three', 'sān', '三', '三', '2026-11-02 09:00:00', '2026-11-20 09:00:00', 1);
INSERT INTO tblFlashcard VALUES (304, 3, 'Numbers', 'l3_si.mp3', 'four', 'sì', '四', '四', '2026-11-02 09:00:00', '2026-11-20 09:00:00', 1);
INSERT INTO tblFlashcard VALUES (305, 3, 'Numbers', 'l3_wu.mp3', 'five', 'wǔ', '五', '五', '2026-11-02 09:00:00', '2026-11-20 09:00:00', 1);
