/*
 * Room data-access contract with one operation: deleting stored history results by result id.
 */
package app.medico.repo.local;

public interface HistoryDao {

    void deleteResult(int id);
}
