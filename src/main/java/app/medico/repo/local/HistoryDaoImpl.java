/*
 * Executes the HistoryDao delete against a Room database, reusing one prepared statement across
 * calls. Each deleteResult call acquires the shared statement, binds the id, runs it inside a
 * transaction and then releases it, so release follows acquire even when the update throws.
 */
package app.medico.repo.local;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public final class HistoryDaoImpl implements HistoryDao {

    public final RoomDatabase database;

    public final SharedSQLiteStatement deleteResultStatement;


    public HistoryDaoImpl(RoomDatabase database) {
        this.database = database;
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        deleteResultStatement = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                // Removes every history_table row whose _result_id equals the bound value;
                // matching no row is not an error, and the affected count is discarded.
                return "DELETE FROM history_table WHERE _result_id = ? ";
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public void deleteResult(int i) {
        // Throws if called inside a suspending Room transaction, where this blocking statement
        // must not run.
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteResultStatement.acquire();
        // SQLite parameters are 1-based, so index 1 fills the single ? in the query; the int
        // widens to long.
        statement.bindLong(1, i);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Marking success before endTransaction makes the delete commit; if
            // executeUpdateDelete throws, this is skipped and endTransaction rolls back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Hand the shared statement back for reuse
            deleteResultStatement.release(statement);
        }
    }

}
