/*
 * Supplies the SQL text for Room shared delete statements used by the DAOs. Each instance is fixed
 * at construction to one of sixteen DELETE queries over the Config, Device, Download,
 * DownloadTask, History, Keep and Track tables, and the owning DAO binds the ? placeholders before
 * running it.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;

import com.tornerix.android.tv.db.AppDatabase;

public final class DeleteStatement extends SharedSQLiteStatement {
    /**
     * Set once in the constructor and never changed, so createQuery() returns the same text for
     * the life of the instance.
     */
    public final int index;

    public DeleteStatement(AppDatabase appDatabase, int i) {
        super(appDatabase);
        this.index = i;
    }

    // The index picks which delete statement this instance runs.
    @Override
    public final String createQuery() {
        switch (this.index) {
            case 0:
                return "DELETE FROM Config WHERE url = ? AND type = ?";
            case 1:
                return "DELETE FROM Config WHERE url = ?";
            case 2:
                return "DELETE FROM Config WHERE type = ?";
            case 3:
                return "DELETE FROM Device";
            case 4:
                return "DELETE FROM Download WHERE id = ?";
            case 5:
                return "DELETE FROM Download";
            case 6:
                return "DELETE FROM DownloadTask WHERE id = ?";
            case 7:
                return "DELETE FROM DownloadTask";
            case 8:
                return "DELETE FROM History WHERE cid = ? AND `key` = ?";
            case 9:
                return "DELETE FROM History WHERE cid = ?";
            case 10:
                return "DELETE FROM History";
            case 11:
                return "DELETE FROM Keep WHERE type = 1 AND `key` = ?";
            case 12:
                return "DELETE FROM Keep WHERE type = 0 AND cid = ? AND `key` = ?";
            case 13:
                return "DELETE FROM Keep WHERE type = 0 AND cid = ?";
            case 14:
                return "DELETE FROM Keep WHERE type = 0";
            default:
                // Every index outside 0 to 14, including negatives, lands here; for example 15 and
                // 99 both delete from Track by key.
                return "DELETE FROM Track WHERE `key` = ?";
        }
    }
}
