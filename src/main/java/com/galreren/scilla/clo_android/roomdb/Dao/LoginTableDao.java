/*
 * Declares a Room DAO interface for login data that has no methods.
 */
package com.galreren.scilla.clo_android.roomdb.Dao;

import android.arch.persistence.room.Dao;

@Dao
public interface LoginTableDao {
}
