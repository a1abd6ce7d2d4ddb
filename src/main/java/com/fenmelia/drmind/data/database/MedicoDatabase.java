package com.fenmelia.drmind.data.database;

import c.x.i_2;

import app.medico.repo.local.HistoryDao;

/**
 * Database with a single DAO; MedicoDatabase_Impl builds its schema.
 */
public abstract class MedicoDatabase extends i_2 {

    public abstract HistoryDao historyDao();

    public static MedicoDatabase instance;
}
