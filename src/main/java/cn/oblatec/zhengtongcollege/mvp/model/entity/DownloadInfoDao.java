/*
 * Maps DownloadInfo objects to and from rows of the DOWNLOAD_INFO table. DaoMaster calls the
 * static createTable and dropTable; bindValues fills reusable insert and update statements from an
 * entity; readKey and readEntity turn cursor columns back into objects; and updateKeyAfterInsert
 * stores the new row id. Every method relies on one column order, with _id at index 0 through
 * IS_COMPLETE at index 10, and each statement bind position is that index plus one.
 */
package cn.oblatec.zhengtongcollege.mvp.model.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DOWNLOAD_INFO", written by hand in the form the greenDAO generator gives (the
 * generator is a Gradle plugin). DaoConfig reads TABLENAME and the Properties class by reflection.
 */
public class DownloadInfoDao extends AbstractDao<DownloadInfo, Long> {

    /**
     * Must match the table name written in the CREATE and DROP strings below; changing only one of
     * them breaks the queries.
     */
    public static final String TABLENAME = "DOWNLOAD_INFO";

    /**
     * Properties of entity DownloadInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * For each Property, the first argument is the column index, the boolean marks the primary
         * key, and the last argument is the SQL column name. For example, Name has index 4, so it
         * is read at cursor offset+4 and bound at position 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DownloadId = new Property(1, int.class, "downloadId", false, "DOWNLOAD_ID");
        public final static Property UserId = new Property(2, int.class, "userId", false, "USER_ID");
        public final static Property CourseId = new Property(3, int.class, "courseId", false, "COURSE_ID");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Url = new Property(5, String.class, "url", false, "URL");
        public final static Property Type = new Property(6, int.class, "type", false, "TYPE");
        public final static Property LocalPath = new Property(7, String.class, "localPath", false, "LOCAL_PATH");
        public final static Property ReadLength = new Property(8, long.class, "readLength", false, "READ_LENGTH");
        public final static Property ContentLength = new Property(9, long.class, "contentLength", false, "CONTENT_LENGTH");
        public final static Property IsComplete = new Property(10, boolean.class, "isComplete", false, "IS_COMPLETE");
    }


    public DownloadInfoDao(DaoConfig config) {
        super(config);
    }

    public DownloadInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is kept and the statement does nothing. With
        // false, SQLite raises an error if the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY AUTOINCREMENT makes SQLite assign a new key when _id is NULL and
        // never reuse old keys. Primitive fields get NOT NULL; String fields allow NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DOWNLOAD_ID\" INTEGER NOT NULL ," + // 1: downloadId
                "\"USER_ID\" INTEGER NOT NULL ," + // 2: userId
                "\"COURSE_ID\" INTEGER NOT NULL ," + // 3: courseId
                "\"NAME\" TEXT," + // 4: name
                "\"URL\" TEXT," + // 5: url
                "\"TYPE\" INTEGER NOT NULL ," + // 6: type
                "\"LOCAL_PATH\" TEXT," + // 7: localPath
                "\"READ_LENGTH\" INTEGER NOT NULL ," + // 8: readLength
                "\"CONTENT_LENGTH\" INTEGER NOT NULL ," + // 9: contentLength
                "\"IS_COMPLETE\" INTEGER NOT NULL );"); // 10: isComplete
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS stops the drop from failing on a database where the table was never created.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadInfo entity) {
        // Statements are reused across entities, and null fields below are skipped rather than
        // bound. Without this clear, a null name would keep the previous entity's name at position
        // 5.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound, so it goes in as NULL and the insert receives a fresh key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDownloadId());
        stmt.bindLong(3, entity.getUserId());
        stmt.bindLong(4, entity.getCourseId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }
        stmt.bindLong(7, entity.getType());

        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(8, localPath);
        }
        stmt.bindLong(9, entity.getReadLength());
        stmt.bindLong(10, entity.getContentLength());
        // The boolean is written as 1 or 0 because SQLite has no boolean type.
        stmt.bindLong(11, entity.getIsComplete() ? 1L : 0L);
    }

    /**
     * Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement. When a
     * column changes, both overloads must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDownloadId());
        stmt.bindLong(3, entity.getUserId());
        stmt.bindLong(4, entity.getCourseId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }
        stmt.bindLong(7, entity.getType());

        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(8, localPath);
        }
        stmt.bindLong(9, entity.getReadLength());
        stmt.bindLong(10, entity.getContentLength());
        stmt.bindLong(11, entity.getIsComplete() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this entity's columns start anywhere in a wider cursor. The key is
        // always the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DownloadInfo readEntity(Cursor cursor, int offset) {
        // The arguments follow the constructor's order. With offset 0, for example, courseId comes
        // from column 3. isComplete uses getShort != 0, so a stored 1 gives true and 0 gives
        // false.
        DownloadInfo entity = new DownloadInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // downloadId
                cursor.getInt(offset + 2), // userId
                cursor.getInt(offset + 3), // courseId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // url
                cursor.getInt(offset + 6), // type
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // localPath
                cursor.getLong(offset + 8), // readLength
                cursor.getLong(offset + 9), // contentLength
                cursor.getShort(offset + 10) != 0 // isComplete
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownloadInfo entity, int offset) {
        // Overwrites every field of an existing object in place, so an instance can be reloaded
        // without creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDownloadId(cursor.getInt(offset + 1));
        entity.setUserId(cursor.getInt(offset + 2));
        entity.setCourseId(cursor.getInt(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.getInt(offset + 6));
        entity.setLocalPath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setReadLength(cursor.getLong(offset + 8));
        entity.setContentLength(cursor.getLong(offset + 9));
        entity.setIsComplete(cursor.getShort(offset + 10) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(DownloadInfo entity, long rowId) {
        // For an INTEGER PRIMARY KEY table, the insert's rowId equals _id. The first insert into
        // an empty table returns 1, so getId() then reads 1, and later updates or deletes of the
        // same object target that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DownloadInfo entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownloadInfo entity) {
        // An entity whose id is still null counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run UPDATE statements for this entity type.
        return true;
    }

}
