package app.download;

import com.tornerix.android.tv.bean.DownloadTask;
import com.tornerix.android.tv.db.AppDatabase;

import download.DownloadManager;

import okhttp3.Call;

public final class DownloadStore {
    public static final DownloadStore instance = new DownloadStore();

    // A running download is cancelled first, so that its progress saves can't bring the row back.
    public void remove(DownloadTask task) {
        // Keyed by String.valueOf(url), so a null URL looks up "null". The entry is taken out of
        // the map as the call is cancelled.
        Call call = DownloadManager.INSTANCE.calls.remove(String.valueOf(task.getUrl()));
        if (call != null) call.cancel();
        AppDatabase db = AppDatabase.get();
        // Deletes by id, even when no download was running.
        db.run(db.getDownloadTaskDao().__preparedStmtOfDeleteById, task.getId());
    }
}
