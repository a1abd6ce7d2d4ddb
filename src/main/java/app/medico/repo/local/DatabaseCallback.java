/*
 * Room lifecycle hook that MedicoRepository attaches when building the database; it only logs on
 * first creation of the database.
 */
package app.medico.repo.local;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import timber.log.Timber;

public class DatabaseCallback extends RoomDatabase.Callback {

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        Timber.i("create");
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {

    }

    @Override
    public void onDestructiveMigration(SupportSQLiteDatabase db) {

    }
}
