package app.medico.repo.local;

import c.x.i_2;
import c.x.m_2;
import c.z.a.f_2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class HistoryDaoImpl implements HistoryDao {

    public final i_2 database;

    public final m_2 deleteResultStatement;


    public HistoryDaoImpl(i_2 database) {
        this.database = database;
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        // The query has one placeholder, which is bound with the result id on each call.
        deleteResultStatement = new m_2(database) {

            @Override
            public String c() {
                return "DELETE FROM history_table WHERE _result_id = ? ";
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public void deleteResult(int i) {
        database.b();
        f_2 statement = deleteResultStatement.a();
        // Bind indexes start at 1, matching the single placeholder.
        statement.h0(1, i);
        database.c();
        try {
            statement.I();
            database.n();
        } finally {
            // The finally block runs even when the delete throws, so the statement below is always
            // handed back.
            database.f();
            m_2 sharedStatement = deleteResultStatement;
            // Hand the shared statement back for reuse
            if (statement == sharedStatement.c_4) {
                sharedStatement.a_4.set(false);
            }
        }
    }

}
