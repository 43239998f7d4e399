/*
 * Maps LikeBean objects to rows of the LIKE_BEAN table for greenDAO, following the same
 * five-column layout and read/bind steps as the history table. Position is column 0 and the _id
 * primary key, followed by name, content, cover and click volume. createTable and dropTable manage
 * the schema, and bindValues and readEntity move values between an entity and a statement or
 * cursor by that column order. updateKeyAfterInsert writes the id SQLite assigns back into the
 * entity.
 */
package com.lanrilia.excel.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lanrilia.excel.bean.LikeBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class LikeBeanDao extends AbstractDao<LikeBean, Long> {

    public static final String TABLENAME = "LIKE_BEAN";

    public static class Properties {
        /**
         * Each Property's ordinal must equal the column's position in createTable and the cursor
         * offset used in readEntity; these constants can be used to build query conditions on
         * LIKE_BEAN.
         */
        public final static Property Position = new Property(0, long.class, "position", true, "_id");
        public final static Property MaterialName = new Property(1, String.class, "materialName", false, "MATERIAL_NAME");
        public final static Property MaterialContent = new Property(2, String.class, "materialContent", false, "MATERIAL_CONTENT");
        public final static Property MaterialCover = new Property(3, String.class, "materialCover", false, "MATERIAL_COVER");
        public final static Property MaterialClickVolume = new Property(4, String.class, "materialClickVolume", false, "MATERIAL_CLICK_VOLUME");
    };


    public LikeBeanDao(DaoConfig config) {
        super(config);
    }
    
    public LikeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // If ifNotExists is true, an already existing LIKE_BEAN table leaves this call as a no-op
        // instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Unlike HISTORY_BEAN, _id has no AUTOINCREMENT, so as a plain INTEGER PRIMARY KEY SQLite
        // may hand out again an id freed by deleting the highest row. Every text column rejects
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"LIKE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: position
                "\"MATERIAL_NAME\" TEXT NOT NULL ," + // 1: materialName
                "\"MATERIAL_CONTENT\" TEXT NOT NULL ," + // 2: materialContent
                "\"MATERIAL_COVER\" TEXT NOT NULL ," + // 3: materialCover
                "\"MATERIAL_CLICK_VOLUME\" TEXT NOT NULL );"); // 4: materialClickVolume
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LIKE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LikeBean entity) {
        // Statement slots are 1-based: slot 1 takes position for column _id and slot 5 takes click
        // volume. Clearing first removes values bound for a previous entity.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getPosition());
        stmt.bindString(2, entity.getMaterialName());
        stmt.bindString(3, entity.getMaterialContent());
        stmt.bindString(4, entity.getMaterialCover());
        stmt.bindString(5, entity.getMaterialClickVolume());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LikeBean entity) {
        // This is the same binding for a raw Android statement; its bindString throws
        // IllegalArgumentException for a null string.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getPosition());
        stmt.bindString(2, entity.getMaterialName());
        stmt.bindString(3, entity.getMaterialContent());
        stmt.bindString(4, entity.getMaterialCover());
        stmt.bindString(5, entity.getMaterialClickVolume());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is always the first of this entity's columns; for a cursor whose LIKE_BEAN
        // columns begin at offset 2, it is read from column 2.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LikeBean readEntity(Cursor cursor, int offset) {
        LikeBean entity = new LikeBean( //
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
    public void readEntity(Cursor cursor, LikeBean entity, int offset) {
        // Refills an existing LikeBean from the cursor instead of allocating a new one, so
        // references held elsewhere see the refreshed values.
        entity.setPosition(cursor.getLong(offset + 0));
        entity.setMaterialName(cursor.getString(offset + 1));
        entity.setMaterialContent(cursor.getString(offset + 2));
        entity.setMaterialCover(cursor.getString(offset + 3));
        entity.setMaterialClickVolume(cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LikeBean entity, long rowId) {
        // The row id assigned by SQLite becomes the entity's position, so the object carries its
        // key after the insert.
        entity.setPosition(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LikeBean entity) {
        // A null entity yields a null key; any other entity yields its position.
        if(entity != null) {
            return entity.getPosition();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(LikeBean entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows greenDAO to update and refresh LikeBean objects in place.
        return true;
    }
    
}
