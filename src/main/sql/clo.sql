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
