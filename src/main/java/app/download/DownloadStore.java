package app.download;

import com.tornerix.android.tv.bean.DownloadTask;
import com.tornerix.android.tv.db.AppDatabase;

public final class DownloadStore {
    public static final DownloadStore instance = new DownloadStore();

    public void remove(DownloadTask task) {
        AppDatabase db = AppDatabase.get();
        db.run(db.getDownloadTaskDao().__preparedStmtOfDeleteById, task.getId());
    }
}
