/*
 * Builds and fills parameterized SQL UPDATE statements for nine entity tables, with one adapter
 * class serving every table. The variant fixed at construction selects both the table and the
 * conflict clause. createQuery returns the statement text and bind fills its positional
 * placeholders from an entity object, so the two methods must stay paired: each SET column list
 * and the order of bind calls correspond one to one. In every statement the first SET placeholder
 * is the row key and the final placeholder repeats that key for the WHERE clause, so an update
 * targets the row whose key the entity already carries.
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
import persistence.EntityWriteAdapter;
import sqlite.SqlStatement;

/**
 * Instances are final and stateless apart from the variant, so one instance can be reused for many
 * entities of its table as long as each entity passed to bind has the class that the variant
 * implies.
 */
public final class EntityUpdateAdapter extends EntityWriteAdapter {

    // Two values per entity: the even one updates with REPLACE, the odd one with ABORT.
    public final int variant;

    /**
     * The database is handed to the base class; the variant is only stored here and is read by
     * both createQuery and bind on every call.
     */
    public EntityUpdateAdapter(AppDatabase appDatabase, int variant) {
        super(appDatabase);
        this.variant = variant;
    }

    /**
     * Values 0 to 15 form eight pairs, one per table, in the order Config, Device, Download,
     * DownloadTask, History, Keep, Live, Site; every value outside those cases lands in the Track
     * branch.
     */
    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
            case 1:
                // Config has nine SET placeholders plus one WHERE placeholder, ten in all,
                // matching the ten bind indexes used for Config below; adding a column means
                // adding a placeholder here and a bind call there at the same position, then
                // shifting the WHERE index.
                return "UPDATE OR " + (variant == 0 ? "REPLACE" : "ABORT") + " `Config` SET `id` = ?,`type` = ?,`time` = ?,`url` = ?,`json` = ?,`name` = ?,`logo` = ?,`home` = ?,`parse` = ? WHERE `id` = ?";
            case 2:
            case 3:
                return "UPDATE OR " + (variant == 2 ? "REPLACE" : "ABORT") + " `Device` SET `id` = ?,`uuid` = ?,`name` = ?,`ip` = ?,`type` = ? WHERE `id` = ?";
            case 4:
            case 5:
                return "UPDATE OR " + (variant == 4 ? "REPLACE" : "ABORT") + " `Download` SET `id` = ?,`vodPic` = ?,`vodName` = ?,`folderName` = ?,`url` = ?,`header` = ?,`createTime` = ? WHERE `id` = ?";
            case 6:
            case 7:
                return "UPDATE OR " + (variant == 6 ? "REPLACE" : "ABORT") + " `DownloadTask` SET `id` = ?,`parentId` = ?,`taskId` = ?,`taskStatus` = ?,`fileSize` = ?,`taskType` = ?,`downloadSize` = ?,`downloadSpeed` = ?,`percent` = ?,`url` = ?,`hash` = ?,`file` = ?,`fileName` = ?,`localPath` = ?,`thumbnailPath` = ?,`createTime` = ?,`updateTime` = ? WHERE `id` = ?";
            case 8:
            case 9:
                // History and Keep use `key` rather than `id` as the identifying column, so their
                // WHERE placeholder is bound from getKey.
                return "UPDATE OR " + (variant == 8 ? "REPLACE" : "ABORT") + " `History` SET `key` = ?,`vodPic` = ?,`vodName` = ?,`vodFlag` = ?,`vodRemarks` = ?,`episodeUrl` = ?,`revSort` = ?,`revPlay` = ?,`createTime` = ?,`opening` = ?,`ending` = ?,`position` = ?,`duration` = ?,`speed` = ?,`player` = ?,`scale` = ?,`cid` = ? WHERE `key` = ?";
            case 10:
            case 11:
                return "UPDATE OR " + (variant == 10 ? "REPLACE" : "ABORT") + " `Keep` SET `key` = ?,`siteName` = ?,`vodName` = ?,`vodPic` = ?,`createTime` = ?,`type` = ?,`cid` = ? WHERE `key` = ?";
            case 12:
            case 13:
                // Live and Site have the shortest statements, four placeholders each: the key, two
                // flag columns, then the key again for WHERE.
                return "UPDATE OR " + (variant == 12 ? "REPLACE" : "ABORT") + " `Live` SET `name` = ?,`boot` = ?,`pass` = ? WHERE `name` = ?";
            case 14:
            case 15:
                return "UPDATE OR " + (variant == 14 ? "REPLACE" : "ABORT") + " `Site` SET `key` = ?,`searchable` = ?,`changeable` = ? WHERE `key` = ?";
            default:
                // Variant 16 gives REPLACE and every other value that reaches this branch,
                // including 17, negative numbers or anything above 17, gives ABORT on the Track
                // table.
                return "UPDATE OR " + (variant == 16 ? "REPLACE" : "ABORT") + " `Track` SET `id` = ?,`type` = ?,`group` = ?,`track` = ?,`player` = ?,`key` = ?,`name` = ?,`selected` = ?,`adaptive` = ? WHERE `id` = ?";
        }
    }

    /**
     * Each branch casts the entity to the class for its variant, so passing a different class
     * fails with a ClassCastException before anything is bound. Indexes start at 1, as in SQLite
     * parameter binding, and each branch ends by binding the key again into the last placeholder.
     */
    @Override
    public final void bind(SqlStatement statement, Object entity) {
        switch (variant) {
            case 0:
            case 1:
                Config config = (Config) entity;
                // Values read without a null check are bound straight through bindLong; only
                // getters that can return null are guarded by a bindNull branch.
                statement.bindLong(1, config.getId());
                statement.bindLong(2, config.getType());
                statement.bindLong(3, config.getTime());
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
                if (config.getParse() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, config.getParse());
                }
                // Index 10 repeats the id from index 1, so the SET writes the id back unchanged
                // and the WHERE selects the existing row with that id.
                statement.bindLong(10, config.getId());
                break;
            case 2:
            case 3:
                Device device = (Device) entity;
                // A null id binds NULL to both the SET and the WHERE placeholder; since a
                // comparison with NULL is never true in SQL, such an update matches no row.
                if (device.getId() == null) {
                    statement.bindNull(1);
                } else {
                    // The id is unboxed with intValue and then widened by bindLong, so a stored id
                    // of 42 is bound as the integer 42.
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
                // The device type is bound without a null check, between the three nullable
                // strings and the trailing key.
                statement.bindLong(5, device.getType());
                if (device.getId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, device.getId().intValue());
                }
                break;
            case 4:
            case 5:
                // Download is keyed by a string id, so both index 1 and index 8 use bindString or
                // bindNull rather than bindLong.
                Download download = (Download) entity;
                if (download.getId() == null) {
                    statement.bindNull(1);
                } else {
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
                // createTime sits at index 7, after the six nullable string columns, and is bound
                // as a long.
                statement.bindLong(7, download.getCreateTime());
                if (download.getId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, download.getId());
                }
                break;
            case 6:
            case 7:
                // DownloadTask has seventeen SET columns plus the WHERE key, eighteen
                // placeholders; the eight numeric columns at indexes 2 to 9 are bound in the exact
                // order of the SET list.
                DownloadTask downloadTask = (DownloadTask) entity;
                if (downloadTask.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, downloadTask.getId().intValue());
                }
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
                // The file flag is three-state: null stays NULL, true becomes 1 and false becomes
                // 0, so a task with getFile() returning false is stored as 0 rather than NULL.
                Integer fileFlag = downloadTask.getFile() == null ? null : Integer.valueOf(downloadTask.getFile().booleanValue() ? 1 : 0);
                if (fileFlag == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, fileFlag.intValue());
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
                // The two timestamps take indexes 16 and 17, leaving 18 for the WHERE id bound
                // below.
                statement.bindLong(16, downloadTask.getCreateTime());
                statement.bindLong(17, downloadTask.getUpdateTime());
                if (downloadTask.getId() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, downloadTask.getId().intValue());
                }
                break;
            case 8:
            case 9:
                // History is keyed by a string; a null key binds NULL at indexes 1 and 18 and, as
                // with Device, then updates no row.
                History history = (History) entity;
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
                // Booleans are stored as integers 1 or 0, since SQLite has no separate boolean
                // type; revSort true and revPlay false bind 1 and 0 at indexes 7 and 8.
                statement.bindLong(7, history.isRevSort() ? 1L : 0L);
                statement.bindLong(8, history.isRevPlay() ? 1L : 0L);
                statement.bindLong(9, history.getCreateTime());
                statement.bindLong(10, history.getOpening());
                statement.bindLong(11, history.getEnding());
                statement.bindLong(12, history.getPosition());
                statement.bindLong(13, history.getDuration());
                // Speed is the only value across all variants bound with bindDouble, so it keeps
                // its fractional part, for example 1.5.
                statement.bindDouble(14, history.getSpeed());
                statement.bindLong(15, history.getPlayer());
                statement.bindLong(16, history.getScale());
                statement.bindLong(17, history.getCid());
                // Index 18 repeats the key from index 1 to fill the WHERE clause.
                if (history.getKey() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, history.getKey());
                }
                break;
            case 10:
            case 11:
                // Keep follows the History pattern with a string key, four nullable strings first
                // and three numeric values at indexes 5 to 7.
                Keep keep = (Keep) entity;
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
                // createTime, type and cid are bound with bindLong in that order, matching the SET
                // list.
                statement.bindLong(5, keep.getCreateTime());
                statement.bindLong(6, keep.getType());
                statement.bindLong(7, keep.getCid());
                if (keep.getKey() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, keep.getKey());
                }
                break;
            case 12:
            case 13:
                // Live uses its name as the key, so the name is bound at index 1 for SET and again
                // at index 4 for WHERE.
                Live live = (Live) entity;
                if (live.getName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, live.getName());
                }
                // Both flags become 1 or 0; a live entry with boot true and pass false binds 1 at
                // index 2 and 0 at index 3.
                statement.bindLong(2, live.isBoot() ? 1L : 0L);
                statement.bindLong(3, live.isPass() ? 1L : 0L);
                if (live.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, live.getName());
                }
                break;
            case 14:
            case 15:
                // Site stores searchable and changeable as nullable numbers; null leaves the
                // column NULL, otherwise the value is unboxed with intValue, so a searchable of 1
                // binds 1.
                Site site = (Site) entity;
                if (site.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, site.getKey());
                }
                if (site.getSearchable() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, site.getSearchable().intValue());
                }
                if (site.getChangeable() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, site.getChangeable().intValue());
                }
                if (site.getKey() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, site.getKey());
                }
                break;
            default:
                // Track is reached for every variant not handled above, so the entity must be a
                // Track whenever the variant lies outside 0 to 15.
                Track track = (Track) entity;
                // The id, type, group, track and player values are bound without null checks at
                // indexes 1 to 5.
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
                // The selected and adaptive flags become 1 or 0 at indexes 8 and 9.
                statement.bindLong(8, track.isSelected() ? 1L : 0L);
                statement.bindLong(9, track.isAdaptive() ? 1L : 0L);
                // Index 10 repeats the id from index 1 so the WHERE clause matches the row being
                // updated.
                statement.bindLong(10, track.getId());
                break;
        }
    }
}
