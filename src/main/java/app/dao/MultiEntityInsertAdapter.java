/*
 * Turns nine kinds of app entity into SQLite insert statements through one adapter whose behaviour
 * is fixed at construction by entityType. createQuery() picks the SQL text for that type, and
 * bind() fills that statement's numbered placeholders from an entity object of the matching class.
 * Both methods switch only on entityType, which is final, so one instance always pairs one
 * statement with one entity class. Handing an instance an object of another class fails at the
 * cast in bind(). Types 0 to 8 skip conflicting rows, while the default branch overwrites Track
 * rows.
 */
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
 * Room-style insert adapter serving nine entity tables from one class; the statement text from createQuery()
 * and the bindings in bind() must agree on entity type, column order and placeholder count.
 */
public final class MultiEntityInsertAdapter extends androidx.room.EntityInsertionAdapter {

    /** Selects the entity and statement: 0..8 insert-or-ignore per entity, anything else replaces a Track. */
    public final int entityType;

    /**
     * Returns one fixed string per entityType and reads nothing else, so the placeholder count is
     * set here: 9 for Config and both Track forms, 5 for Device, 7 for Download and Keep, 17 for
     * DownloadTask and History, and 3 for Live and Site. INSERT OR IGNORE makes SQLite silently
     * skip a row that would break a constraint and keeps the stored row. The default INSERT OR
     * REPLACE instead deletes a row with a uniqueness conflict and writes the new one.
     */
    @Override
    public final String createQuery() {
        switch (this.entityType) {
            case 0:
                // nullif(?, 0) turns a bound id of 0 into SQL NULL, so a Config whose id was left
                // at 0 is inserted with a NULL id rather than 0, while an id of 5 passes through
                // as 5.
                return "INSERT OR IGNORE INTO `Config` (`id`,`type`,`time`,`url`,`json`,`name`,`logo`,`home`,`parse`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            case 1:
                // From here through Site the first parameter is bound directly with no nullif, so
                // an id or key is stored as given and only a Java null becomes NULL.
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
                // Same columns and nullif id as the default branch; only the conflict clause
                // differs, so type 8 leaves an existing Track row untouched where the default
                // would overwrite it.
                return "INSERT OR IGNORE INTO `Track` (`id`,`type`,`group`,`track`,`player`,`key`,`name`,`selected`,`adaptive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            default:
                // Reached for the value 9 set by the one-argument constructor and for every other
                // value outside 0..8, negatives included.
                return "INSERT OR REPLACE INTO `Track` (`id`,`type`,`group`,`track`,`player`,`key`,`name`,`selected`,`adaptive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
        }
    }

    /**
     * Fills the statement built from createQuery() text using the same switch on entityType, so
     * each case must stay paired with its SQL. Parameter indexes start at 1, as SQLite requires.
     * Swapping two bind calls whose types fit would put values in the wrong columns with no error.
     * Every case ends in a return, because falling through would recast the same entity to the
     * next case's class and throw ClassCastException.
     */
    @Override
    public final void bind(sqlite.SqlStatement statement, Object entity) {
        switch (this.entityType) {
            case 0:
                // The cast is the only type check here: an entity of another class throws
                // ClassCastException before any parameter is bound.
                Config config = (Config) entity;
                // Id, type and time have no null branch and always bind as numbers; an id of 0 is
                // then turned into NULL by the nullif in the SQL.
                statement.bindLong(1, config.getId());
                statement.bindLong(2, config.getType());
                statement.bindLong(3, config.getTime());
                // Nullable strings are bound as SQL NULL through bindNull() rather than passed to bindString().
                if (config.getUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, config.getUrl());
                }
                if (config.getJson() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, config.getJson());
                }
                if (config.getName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, config.getName());
                }
                if (config.getLogo() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, config.getLogo());
                }
                if (config.getHome() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, config.getHome());
                }
                // Both branches of the last parameter return directly, which ends this case.
                if (config.getParse() == null) {
                    statement.bindNull(9);
                    return;
                } else {
                    statement.bindString(9, config.getParse());
                    return;
                }
            case 1:
                Device device = (Device) entity;
                // The id is a boxed value that may be null; a present one is bound through
                // intValue() and widened to long, so id 42 binds 42 and a null id binds NULL.
                if (device.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, device.getId().intValue());
                }
                if (device.getUuid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, device.getUuid());
                }
                if (device.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, device.getName());
                }
                if (device.getIp() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, device.getIp());
                }
                // Type has no null branch and always binds as a number.
                statement.bindLong(5, device.getType());
                return;
            case 2:
                Download download = (Download) entity;
                if (download.getId() == null) {
                    statement.bindNull(1);
                } else {
                    // Unlike the Device and DownloadTask ids, the Download id is text and goes
                    // through bindString().
                    statement.bindString(1, download.getId());
                }
                if (download.getVodPic() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, download.getVodPic());
                }
                if (download.getVodName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, download.getVodName());
                }
                if (download.getFolderName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, download.getFolderName());
                }
                if (download.getUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, download.getUrl());
                }
                if (download.getHeader() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, download.getHeader());
                }
                // createTime binds as a long with no null branch.
                statement.bindLong(7, download.getCreateTime());
                return;
            case 3:
                DownloadTask downloadTask = (DownloadTask) entity;
                if (downloadTask.getId() == null) {
                    statement.bindNull(1);
                } else {
                    // As with Device, a present boxed id is bound through intValue() and a null
                    // one as NULL.
                    statement.bindLong(1, downloadTask.getId().intValue());
                }
                // Parent id, task id, status, sizes, speed and percent fill positions 2 to 9 as
                // numbers with no null branch.
                statement.bindLong(2, downloadTask.getParentId());
                statement.bindLong(3, downloadTask.getTaskId());
                statement.bindLong(4, downloadTask.getTaskStatus());
                statement.bindLong(5, downloadTask.getFileSize());
                statement.bindLong(6, downloadTask.getTaskType());
                statement.bindLong(7, downloadTask.getDownloadSize());
                statement.bindLong(8, downloadTask.getDownloadSpeed());
                statement.bindLong(9, downloadTask.getPercent());
                if (downloadTask.getUrl() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, downloadTask.getUrl());
                }
                if (downloadTask.getHash() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, downloadTask.getHash());
                }
                // The nullable Boolean is mapped in two steps to keep three states: TRUE gives 1
                // and FALSE gives 0, both bound as longs, while null stays null and binds SQL NULL
                // rather than 0.
                Boolean file = downloadTask.getFile();
                Integer valueOf = file == null ? null : Integer.valueOf(file.booleanValue() ? 1 : 0);
                if (valueOf == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, valueOf.intValue());
                }
                if (downloadTask.getFileName() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, downloadTask.getFileName());
                }
                if (downloadTask.getLocalPath() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, downloadTask.getLocalPath());
                }
                if (downloadTask.getThumbnailPath() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, downloadTask.getThumbnailPath());
                }
                // The two timestamps take the last positions, 16 and 17.
                statement.bindLong(16, downloadTask.getCreateTime());
                statement.bindLong(17, downloadTask.getUpdateTime());
                return;
            case 4:
                History history = (History) entity;
                // History is keyed by text bound first, followed by six nullable string columns.
                if (history.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, history.getKey());
                }
                if (history.getVodPic() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, history.getVodPic());
                }
                if (history.getVodName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, history.getVodName());
                }
                if (history.getVodFlag() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, history.getVodFlag());
                }
                if (history.getVodRemarks() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, history.getVodRemarks());
                }
                if (history.getEpisodeUrl() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, history.getEpisodeUrl());
                }
                // Primitive booleans become 1 or 0, so revSort true binds 1 and revPlay false
                // binds 0; these columns never receive NULL.
                statement.bindLong(7, history.isRevSort() ? 1L : 0L);
                statement.bindLong(8, history.isRevPlay() ? 1L : 0L);
                // Creation time, opening, ending, position and duration fill positions 9 to 13 as
                // longs with no null checks.
                statement.bindLong(9, history.getCreateTime());
                statement.bindLong(10, history.getOpening());
                statement.bindLong(11, history.getEnding());
                statement.bindLong(12, history.getPosition());
                statement.bindLong(13, history.getDuration());
                // Speed is bound with bindDouble(), unlike the other numeric History columns bound with
                // bindLong().
                statement.bindDouble(14, history.getSpeed());
                // player, scale and cid fill the last three positions, 15 to 17.
                statement.bindLong(15, history.getPlayer());
                statement.bindLong(16, history.getScale());
                statement.bindLong(17, history.getCid());
                return;
            case 5:
                Keep keep = (Keep) entity;
                // Keep binds four nullable strings, then createTime, type and cid as numbers at
                // positions 5 to 7.
                if (keep.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, keep.getKey());
                }
                if (keep.getSiteName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, keep.getSiteName());
                }
                if (keep.getVodName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, keep.getVodName());
                }
                if (keep.getVodPic() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, keep.getVodPic());
                }
                statement.bindLong(5, keep.getCreateTime());
                statement.bindLong(6, keep.getType());
                statement.bindLong(7, keep.getCid());
                return;
            case 6:
                Live live = (Live) entity;
                if (live.getName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, live.getName());
                }
                // Live stores its two flags as 1 or 0 and never NULL; only the name may be NULL.
                statement.bindLong(2, live.isBoot() ? 1L : 0L);
                statement.bindLong(3, live.isPass() ? 1L : 0L);
                return;
            case 7:
                Site site = (Site) entity;
                if (site.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, site.getKey());
                }
                // Unlike Live's flags, searchable and changeable are boxed and nullable, so a Site
                // column can hold NULL as well as the integer from intValue().
                if (site.getSearchable() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, site.getSearchable().intValue());
                }
                if (site.getChangeable() == null) {
                    statement.bindNull(3);
                    return;
                } else {
                    statement.bindLong(3, site.getChangeable().intValue());
                    return;
                }
            case 8:
                Track track = (Track) entity;
                // The id binds as a number even when it is 0; the nullif in the SQL then stores
                // NULL, so Track id 0 is inserted as NULL while id 3 stays 3.
                statement.bindLong(1, track.getId());
                statement.bindLong(2, track.getType());
                statement.bindLong(3, track.getGroup());
                statement.bindLong(4, track.getTrack());
                statement.bindLong(5, track.getPlayer());
                if (track.getKey() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, track.getKey());
                }
                if (track.getName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, track.getName());
                }
                statement.bindLong(8, track.isSelected() ? 1L : 0L);
                statement.bindLong(9, track.isAdaptive() ? 1L : 0L);
                return;
            default:
                // Binding is identical to case 8; only the statement text chosen by createQuery()
                // differs.
                Track track2 = (Track) entity;
                statement.bindLong(1, track2.getId());
                statement.bindLong(2, track2.getType());
                statement.bindLong(3, track2.getGroup());
                statement.bindLong(4, track2.getTrack());
                statement.bindLong(5, track2.getPlayer());
                if (track2.getKey() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, track2.getKey());
                }
                if (track2.getName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, track2.getName());
                }
                statement.bindLong(8, track2.isSelected() ? 1L : 0L);
                statement.bindLong(9, track2.isAdaptive() ? 1L : 0L);
                return;
        }
    }

    /**
     * Sets entityType to 9, which matches no numbered case, so this instance writes Track rows
     * with INSERT OR REPLACE.
     */
    public MultiEntityInsertAdapter(AppDatabase appDatabase) {
        super(appDatabase);
        this.entityType = 9;
    }

    /**
     * entityType is stored as given with no range check, and every entity later passed to bind()
     * must be of the class that value selects.
     */
    public MultiEntityInsertAdapter(AppDatabase appDatabase, int entityType) {
        super(appDatabase);
        this.entityType = entityType;
    }
}
