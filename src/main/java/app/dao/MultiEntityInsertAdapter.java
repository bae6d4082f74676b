package app.dao;

import com.tornerix.android.tv.bean.Config;
import com.tornerix.android.tv.bean.Device;
import com.tornerix.android.tv.bean.Download;
import com.tornerix.android.tv.bean.DownloadTask;
import com.tornerix.android.tv.bean.History;
import com.tornerix.android.tv.bean.Keep;
import com.tornerix.android.tv.bean.Live;
import com.tornerix.android.tv.bean.Site;
import com.tornerix.android.tv.bean.Track;
import com.tornerix.android.tv.db.AppDatabase;

/**
 * Room-style insert adapter serving nine entity tables from one class; the statement text from d()
 * and the bindings in k() must agree on entity type, column order and placeholder count.
 */
public final class MultiEntityInsertAdapter extends H1.d {

    /** Selects the entity and statement: 0..8 insert-or-ignore per entity, anything else replaces a Track. */
    public final int entityType;

    @Override
    public final String d() {
        switch (this.entityType) {
            case 0:
                // nullif(?, 0) turns a bound id of 0 into NULL, so a new Config with the default
                // id 0 gets a generated id; any non-zero id is inserted as given and ignored if it
                // already exists.
                return "INSERT OR IGNORE INTO `Config` (`id`,`type`,`time`,`url`,`json`,`name`,`logo`,`home`,`parse`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR IGNORE INTO `Device` (`id`,`uuid`,`name`,`ip`,`type`) VALUES (?,?,?,?,?)";
            case 2:
                return "INSERT OR IGNORE INTO `Download` (`id`,`vodPic`,`vodName`,`folderName`,`url`,`header`,`createTime`) VALUES (?,?,?,?,?,?,?)";
            case 3:
                return "INSERT OR IGNORE INTO `DownloadTask` (`id`,`parentId`,`taskId`,`taskStatus`,`fileSize`,`taskType`,`downloadSize`,`downloadSpeed`,`percent`,`url`,`hash`,`file`,`fileName`,`localPath`,`thumbnailPath`,`createTime`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 4:
                return "INSERT OR IGNORE INTO `History` (`key`,`vodPic`,`vodName`,`vodFlag`,`vodRemarks`,`episodeUrl`,`revSort`,`revPlay`,`createTime`,`opening`,`ending`,`position`,`duration`,`speed`,`player`,`scale`,`cid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 5:
                return "INSERT OR IGNORE INTO `Keep` (`key`,`siteName`,`vodName`,`vodPic`,`createTime`,`type`,`cid`) VALUES (?,?,?,?,?,?,?)";
            case 6:
                return "INSERT OR IGNORE INTO `Live` (`name`,`boot`,`pass`) VALUES (?,?,?)";
            case 7:
                return "INSERT OR IGNORE INTO `Site` (`key`,`searchable`,`changeable`) VALUES (?,?,?)";
            case 8:
                // Same nullif rule as Config: binding id 0 yields NULL so the database assigns the
                // id.
                return "INSERT OR IGNORE INTO `Track` (`id`,`type`,`group`,`track`,`player`,`key`,`name`,`selected`,`adaptive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            // Only this branch uses OR REPLACE: an existing Track row with a clashing key is
            // deleted and rewritten rather than kept, unlike types 0 through 8.
            default:
                return "INSERT OR REPLACE INTO `Track` (`id`,`type`,`group`,`track`,`player`,`key`,`name`,`selected`,`adaptive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void k(sqlite.SqlStatement statement, Object entity) {
        switch (this.entityType) {
            case 0:
                Config config = (Config) entity;
                // Primitive id is bound as is; when it is 0, nullif in the statement converts it
                // to NULL.
                statement.q(1, config.getId());
                statement.q(2, config.getType());
                statement.q(3, config.getTime());
                // Nullable strings are bound as SQL NULL through l() rather than passed to d().
                if (config.getUrl() == null) {
                    statement.l(4);
                } else {
                    statement.d(4, config.getUrl());
                }
                if (config.getJson() == null) {
                    statement.l(5);
                } else {
                    statement.d(5, config.getJson());
                }
                if (config.getName() == null) {
                    statement.l(6);
                } else {
                    statement.d(6, config.getName());
                }
                if (config.getLogo() == null) {
                    statement.l(7);
                } else {
                    statement.d(7, config.getLogo());
                }
                if (config.getHome() == null) {
                    statement.l(8);
                } else {
                    statement.d(8, config.getHome());
                }
                if (config.getParse() == null) {
                    // Each branch binds the last column and then returns; no case falls through to
                    // the next.
                    statement.l(9);
                    return;
                } else {
                    statement.d(9, config.getParse());
                    return;
                }
            case 1:
                Device device = (Device) entity;
                // Device id is a boxed number: null is bound as NULL, otherwise as its int value.
                if (device.getId() == null) {
                    statement.l(1);
                } else {
                    statement.q(1, device.getId().intValue());
                }
                if (device.getUuid() == null) {
                    statement.l(2);
                } else {
                    statement.d(2, device.getUuid());
                }
                if (device.getName() == null) {
                    statement.l(3);
                } else {
                    statement.d(3, device.getName());
                }
                if (device.getIp() == null) {
                    statement.l(4);
                } else {
                    statement.d(4, device.getIp());
                }
                statement.q(5, device.getType());
                return;
            case 2:
                Download download = (Download) entity;
                // Download id is a string key, so a null id binds NULL.
                if (download.getId() == null) {
                    statement.l(1);
                } else {
                    statement.d(1, download.getId());
                }
                if (download.getVodPic() == null) {
                    statement.l(2);
                } else {
                    statement.d(2, download.getVodPic());
                }
                if (download.getVodName() == null) {
                    statement.l(3);
                } else {
                    statement.d(3, download.getVodName());
                }
                if (download.getFolderName() == null) {
                    statement.l(4);
                } else {
                    statement.d(4, download.getFolderName());
                }
                if (download.getUrl() == null) {
                    statement.l(5);
                } else {
                    statement.d(5, download.getUrl());
                }
                if (download.getHeader() == null) {
                    statement.l(6);
                } else {
                    statement.d(6, download.getHeader());
                }
                statement.q(7, download.getCreateTime());
                return;
            case 3:
                DownloadTask downloadTask = (DownloadTask) entity;
                // DownloadTask id is boxed like Device: null binds NULL instead of unboxing.
                if (downloadTask.getId() == null) {
                    statement.l(1);
                } else {
                    statement.q(1, downloadTask.getId().intValue());
                }
                statement.q(2, downloadTask.getParentId());
                statement.q(3, downloadTask.getTaskId());
                statement.q(4, downloadTask.getTaskStatus());
                statement.q(5, downloadTask.getFileSize());
                statement.q(6, downloadTask.getTaskType());
                statement.q(7, downloadTask.getDownloadSize());
                statement.q(8, downloadTask.getDownloadSpeed());
                statement.q(9, downloadTask.getPercent());
                if (downloadTask.getUrl() == null) {
                    statement.l(10);
                } else {
                    statement.d(10, downloadTask.getUrl());
                }
                if (downloadTask.getHash() == null) {
                    statement.l(11);
                } else {
                    statement.d(11, downloadTask.getHash());
                }
                // Boolean file is stored as a nullable integer with three states: null becomes
                // NULL, true becomes 1 and false becomes 0.
                Boolean file = downloadTask.getFile();
                Integer valueOf = file == null ? null : Integer.valueOf(file.booleanValue() ? 1 : 0);
                if (valueOf == null) {
                    statement.l(12);
                } else {
                    statement.q(12, valueOf.intValue());
                }
                if (downloadTask.getFileName() == null) {
                    statement.l(13);
                } else {
                    statement.d(13, downloadTask.getFileName());
                }
                if (downloadTask.getLocalPath() == null) {
                    statement.l(14);
                } else {
                    statement.d(14, downloadTask.getLocalPath());
                }
                if (downloadTask.getThumbnailPath() == null) {
                    statement.l(15);
                } else {
                    statement.d(15, downloadTask.getThumbnailPath());
                }
                statement.q(16, downloadTask.getCreateTime());
                statement.q(17, downloadTask.getUpdateTime());
                return;
            case 4:
                History history = (History) entity;
                if (history.getKey() == null) {
                    statement.l(1);
                } else {
                    statement.d(1, history.getKey());
                }
                if (history.getVodPic() == null) {
                    statement.l(2);
                } else {
                    statement.d(2, history.getVodPic());
                }
                if (history.getVodName() == null) {
                    statement.l(3);
                } else {
                    statement.d(3, history.getVodName());
                }
                if (history.getVodFlag() == null) {
                    statement.l(4);
                } else {
                    statement.d(4, history.getVodFlag());
                }
                if (history.getVodRemarks() == null) {
                    statement.l(5);
                } else {
                    statement.d(5, history.getVodRemarks());
                }
                if (history.getEpisodeUrl() == null) {
                    statement.l(6);
                } else {
                    statement.d(6, history.getEpisodeUrl());
                }
                // Primitive booleans are stored as 1 or 0 and never as NULL.
                statement.q(7, history.isRevSort() ? 1L : 0L);
                statement.q(8, history.isRevPlay() ? 1L : 0L);
                statement.q(9, history.getCreateTime());
                statement.q(10, history.getOpening());
                statement.q(11, history.getEnding());
                statement.q(12, history.getPosition());
                statement.q(13, history.getDuration());
                // Speed is bound with n(), unlike the other numeric History columns bound with
                // q().
                statement.n(14, history.getSpeed());
                statement.q(15, history.getPlayer());
                statement.q(16, history.getScale());
                statement.q(17, history.getCid());
                return;
            case 5:
                Keep keep = (Keep) entity;
                if (keep.getKey() == null) {
                    statement.l(1);
                } else {
                    statement.d(1, keep.getKey());
                }
                if (keep.getSiteName() == null) {
                    statement.l(2);
                } else {
                    statement.d(2, keep.getSiteName());
                }
                if (keep.getVodName() == null) {
                    statement.l(3);
                } else {
                    statement.d(3, keep.getVodName());
                }
                if (keep.getVodPic() == null) {
                    statement.l(4);
                } else {
                    statement.d(4, keep.getVodPic());
                }
                statement.q(5, keep.getCreateTime());
                statement.q(6, keep.getType());
                statement.q(7, keep.getCid());
                return;
            case 6:
                Live live = (Live) entity;
                if (live.getName() == null) {
                    statement.l(1);
                } else {
                    statement.d(1, live.getName());
                }
                // Boot and pass are primitive booleans, so they always store 1 or 0.
                statement.q(2, live.isBoot() ? 1L : 0L);
                statement.q(3, live.isPass() ? 1L : 0L);
                return;
            case 7:
                Site site = (Site) entity;
                if (site.getKey() == null) {
                    statement.l(1);
                } else {
                    statement.d(1, site.getKey());
                }
                // Searchable and changeable are boxed, so null stays NULL instead of defaulting to
                // 0.
                if (site.getSearchable() == null) {
                    statement.l(2);
                } else {
                    statement.q(2, site.getSearchable().intValue());
                }
                if (site.getChangeable() == null) {
                    statement.l(3);
                    return;
                } else {
                    statement.q(3, site.getChangeable().intValue());
                    return;
                }
            case 8:
                Track track = (Track) entity;
                // Track id is primitive: 0 becomes NULL via nullif, so the row gets a generated
                // id.
                statement.q(1, track.getId());
                statement.q(2, track.getType());
                statement.q(3, track.getGroup());
                statement.q(4, track.getTrack());
                statement.q(5, track.getPlayer());
                if (track.getKey() == null) {
                    statement.l(6);
                } else {
                    statement.d(6, track.getKey());
                }
                if (track.getName() == null) {
                    statement.l(7);
                } else {
                    statement.d(7, track.getName());
                }
                // Selected and adaptive are stored as 1 or 0.
                statement.q(8, track.isSelected() ? 1L : 0L);
                statement.q(9, track.isAdaptive() ? 1L : 0L);
                return;
            // Same bindings as case 8; only the conflict clause in the statement differs.
            default:
                Track track2 = (Track) entity;
                statement.q(1, track2.getId());
                statement.q(2, track2.getType());
                statement.q(3, track2.getGroup());
                statement.q(4, track2.getTrack());
                statement.q(5, track2.getPlayer());
                if (track2.getKey() == null) {
                    statement.l(6);
                } else {
                    statement.d(6, track2.getKey());
                }
                if (track2.getName() == null) {
                    statement.l(7);
                } else {
                    statement.d(7, track2.getName());
                }
                statement.q(8, track2.isSelected() ? 1L : 0L);
                statement.q(9, track2.isAdaptive() ? 1L : 0L);
                return;
        }
    }

    /**
     * The one-argument constructor sets type 9, which falls to the default branch, so it always
     * builds the INSERT OR REPLACE statement for Track.
     */
    public MultiEntityInsertAdapter(AppDatabase appDatabase) {
        super(appDatabase);
        this.entityType = 9;
    }

    /**
     * entityType chooses the table: 0 Config, 1 Device, 2 Download, 3 DownloadTask, 4 History, 5
     * Keep, 6 Live, 7 Site, 8 Track with ignore, and any other value Track with replace.
     */
    public MultiEntityInsertAdapter(AppDatabase appDatabase, int entityType) {
        super(appDatabase);
        this.entityType = entityType;
    }
}
