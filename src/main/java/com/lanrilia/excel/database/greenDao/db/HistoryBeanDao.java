/*
 * Maps HistoryBean objects to rows of the HISTORY_BEAN table for greenDAO. createTable and
 * dropTable manage the schema, bindValues writes an entity's five fields into an insert or update
 * statement, and readKey and readEntity read them back from a cursor. All of these share one
 * column order: position as column 0 and the _id key, then name, content, cover and click volume.
 * After an insert, updateKeyAfterInsert copies the new row id into the entity's position.
 */
package com.lanrilia.excel.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lanrilia.excel.bean.HistoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class HistoryBeanDao extends AbstractDao<HistoryBean, Long> {

    public static final String TABLENAME = "HISTORY_BEAN";

    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, whether it is the primary key,
         * and the column name. The ordinal must match the column's place in createTable and its
         * cursor offset, and these constants can be used to build query conditions.
         */
        public final static Property Position = new Property(0, long.class, "position", true, "_id");
        public final static Property MaterialName = new Property(1, String.class, "materialName", false, "MATERIAL_NAME");
        public final static Property MaterialContent = new Property(2, String.class, "materialContent", false, "MATERIAL_CONTENT");
        public final static Property MaterialCover = new Property(3, String.class, "materialCover", false, "MATERIAL_COVER");
        public final static Property MaterialClickVolume = new Property(4, String.class, "materialClickVolume", false, "MATERIAL_CLICK_VOLUME");
    };


    public HistoryBeanDao(DaoConfig config) {
        super(config);
    }
    
    public HistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, calling this on an existing table does nothing instead of
        // failing with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite never reuse the id of a deleted row. Every text column is NOT
        // NULL, so a row cannot be stored with any of these strings null.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: position
                "\"MATERIAL_NAME\" TEXT NOT NULL ," + // 1: materialName
                "\"MATERIAL_CONTENT\" TEXT NOT NULL ," + // 2: materialContent
                "\"MATERIAL_COVER\" TEXT NOT NULL ," + // 3: materialCover
                "\"MATERIAL_CLICK_VOLUME\" TEXT NOT NULL );"); // 4: materialClickVolume
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryBean entity) {
        // Bind indexes start at 1 while cursor columns start at 0, so bind index 1 fills column 0
        // (_id). Clearing first drops values left over from the previous entity on this reused
        // statement.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getPosition());
        stmt.bindString(2, entity.getMaterialName());
        stmt.bindString(3, entity.getMaterialContent());
        stmt.bindString(4, entity.getMaterialCover());
        stmt.bindString(5, entity.getMaterialClickVolume());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryBean entity) {
        // This variant binds the same values to a raw Android statement, whose bindString throws
        // IllegalArgumentException when given null.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getPosition());
        stmt.bindString(2, entity.getMaterialName());
        stmt.bindString(3, entity.getMaterialContent());
        stmt.bindString(4, entity.getMaterialCover());
        stmt.bindString(5, entity.getMaterialClickVolume());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; with offset 3, the key comes
        // from column 3 and materialName from column 4.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HistoryBean readEntity(Cursor cursor, int offset) {
        HistoryBean entity = new HistoryBean( //
            cursor.getLong(offset + 0), // position
            cursor.getString(offset + 1), // materialName
            cursor.getString(offset + 2), // materialContent
            cursor.getString(offset + 3), // materialCover
            cursor.getString(offset + 4) // materialClickVolume
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HistoryBean entity, int offset) {
        // Overwrites all five fields of an existing object in place instead of building a new one,
        // which is what lets an entity be refreshed from the database.
        entity.setPosition(cursor.getLong(offset + 0));
        entity.setMaterialName(cursor.getString(offset + 1));
        entity.setMaterialContent(cursor.getString(offset + 2));
        entity.setMaterialCover(cursor.getString(offset + 3));
        entity.setMaterialClickVolume(cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(HistoryBean entity, long rowId) {
        // rowId is the id SQLite assigned to the new row; writing it into position gives the
        // caller the new key on the same object.
        entity.setPosition(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HistoryBean entity) {
        // Only a null entity gives a null key.
        if(entity != null) {
            return entity.getPosition();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(HistoryBean entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh entities of this type in place.
        return true;
    }
    
}
