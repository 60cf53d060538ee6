/*
 * Implements the method-free login DAO and keeps the Room database it receives, though no method
 * here uses it.
 */
package com.galreren.scilla.clo_android.roomdb.Dao;

import android.arch.persistence.room.RoomDatabase;

public class LoginTableDao_Impl implements LoginTableDao {
  private final RoomDatabase __db;

  public LoginTableDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
