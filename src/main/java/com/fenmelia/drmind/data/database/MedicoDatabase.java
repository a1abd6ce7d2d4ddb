/*
 * Abstract Room database that exposes the history DAO; MedicoDatabase_Impl implements it.
 */
package com.fenmelia.drmind.data.database;

import androidx.room.RoomDatabase;

import app.medico.repo.local.HistoryDao;

public abstract class MedicoDatabase extends RoomDatabase {

    public abstract HistoryDao historyDao();

    public static MedicoDatabase instance;
}
