/*
 * Maps BxTextUnit objects to rows of one 46-column SQLite table through greenDAO's AbstractDao.
 * AbstractDao calls the methods here to create or drop the table, to copy an entity's fields into
 * insert or update statements, and to rebuild entities from query cursors. Each column has one
 * fixed position, and three things must agree with the CREATE TABLE order: the Properties ordinal,
 * the cursor column read at offset plus that ordinal, and the 1-based statement parameter, which
 * is the ordinal plus one. Booleans are stored as INTEGER 1 or 0 and floats as REAL. Only the key
 * and four text columns may hold NULL. After an insert, the row id SQLite generates is copied back
 * into the entity, so later updates and deletes can find that row.
 */
package com.ralmezo.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralmezo.ledapp.entity.db.BxTextUnit;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BX_TEXT_UNIT".
*/
public class BxTextUnitDao extends AbstractDao<BxTextUnit, Long> {

    /**
     * Table name known to greenDAO; the same name is written out, quoted, in createTable and
     * dropTable, so a rename must change all three places.
     */
    public static final String TABLENAME = "BX_TEXT_UNIT";

    /**
     * Properties of entity BxTextUnit.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only primary-key property, stored in the column _id. Its boxed Long type lets an
         * unsaved entity carry null, so SQLite can assign the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1 means cursor column offset+1 and statement parameter 2. The primitive long
         * matches a NOT NULL column, so this value is always bound.
         */
        public final static Property TextId = new Property(1, long.class, "textId", false, "TEXT_ID");
        /**
         * ORDER is a reserved SQL word; createTable can use it as a column name because every
         * identifier there is quoted.
         */
        public final static Property Order = new Property(2, int.class, "order", false, "ORDER");
        /**
         * String properties map to TEXT columns without NOT NULL. FontName, ContentText,
         * MCoolBgPaths and MSelectSimplePaths are the only nullable columns besides the key.
         */
        public final static Property FontName = new Property(3, String.class, "fontName", false, "FONT_NAME");
        public final static Property ContentText = new Property(4, String.class, "contentText", false, "CONTENT_TEXT");
        /**
         * boolean properties are kept in INTEGER columns as 1 or 0; the conversion happens in
         * bindValues and readEntity.
         */
        public final static Property IsBold = new Property(5, boolean.class, "isBold", false, "IS_BOLD");
        public final static Property IsItalic = new Property(6, boolean.class, "isItalic", false, "IS_ITALIC");
        public final static Property IsUnderline = new Property(7, boolean.class, "isUnderline", false, "IS_UNDERLINE");
        public final static Property IsStrikethrough = new Property(8, boolean.class, "isStrikethrough", false, "IS_STRIKETHROUGH");
        public final static Property Alignment = new Property(9, int.class, "alignment", false, "ALIGNMENT");
        public final static Property Alignments = new Property(10, int.class, "alignments", false, "ALIGNMENTS");
        public final static Property FontColor = new Property(11, int.class, "fontColor", false, "FONT_COLOR");
        public final static Property FontColorNum = new Property(12, int.class, "fontColorNum", false, "FONT_COLOR_NUM");
        public final static Property BgColorNum = new Property(13, int.class, "bgColorNum", false, "BG_COLOR_NUM");
        public final static Property IsBgColorOpen = new Property(14, boolean.class, "isBgColorOpen", false, "IS_BG_COLOR_OPEN");
        public final static Property BackColor = new Property(15, int.class, "backColor", false, "BACK_COLOR");
        /**
         * The float properties (HeightScale, RowSpacing, MoveY, MoveX and Scale) map to REAL
         * columns.
         */
        public final static Property HeightScale = new Property(16, float.class, "heightScale", false, "HEIGHT_SCALE");
        public final static Property StayTime = new Property(17, int.class, "stayTime", false, "STAY_TIME");
        public final static Property DisplayEffects = new Property(18, int.class, "displayEffects", false, "DISPLAY_EFFECTS");
        public final static Property DisplaySpeed = new Property(19, int.class, "displaySpeed", false, "DISPLAY_SPEED");
        public final static Property ClearEffects = new Property(20, int.class, "clearEffects", false, "CLEAR_EFFECTS");
        public final static Property ClearSpeed = new Property(21, int.class, "clearSpeed", false, "CLEAR_SPEED");
        public final static Property PixelSpeed = new Property(22, int.class, "pixelSpeed", false, "PIXEL_SPEED");
        public final static Property FontSize = new Property(23, int.class, "fontSize", false, "FONT_SIZE");
        public final static Property SingleLine = new Property(24, boolean.class, "singleLine", false, "SINGLE_LINE");
        public final static Property FileType = new Property(25, int.class, "fileType", false, "FILE_TYPE");
        public final static Property RowSpacing = new Property(26, float.class, "rowSpacing", false, "ROW_SPACING");
        public final static Property Letterspacing = new Property(27, int.class, "letterspacing", false, "LETTERSPACING");
        public final static Property Linespacing = new Property(28, int.class, "linespacing", false, "LINESPACING");
        public final static Property Rotate = new Property(29, int.class, "rotate", false, "ROTATE");
        /**
         * MoveY has ordinal 30 and MoveX has 31, the reverse of the usual x-then-y order. Every
         * method below follows this order, so swapping one position would silently exchange the
         * two values.
         */
        public final static Property MoveY = new Property(30, float.class, "moveY", false, "MOVE_Y");
        public final static Property MoveX = new Property(31, float.class, "moveX", false, "MOVE_X");
        public final static Property IsUp = new Property(32, boolean.class, "isUp", false, "IS_UP");
        public final static Property IsDown = new Property(33, boolean.class, "isDown", false, "IS_DOWN");
        public final static Property IsMoveFlag = new Property(34, boolean.class, "isMoveFlag", false, "IS_MOVE_FLAG");
        public final static Property Scale = new Property(35, float.class, "scale", false, "SCALE");
        public final static Property MSelectBgColorPos = new Property(36, int.class, "mSelectBgColorPos", false, "M_SELECT_BG_COLOR_POS");
        public final static Property MBackgroundType = new Property(37, int.class, "mBackgroundType", false, "M_BACKGROUND_TYPE");
        public final static Property MBackgroundZoomMode = new Property(38, int.class, "mBackgroundZoomMode", false, "M_BACKGROUND_ZOOM_MODE");
        public final static Property MCoolBgPaths = new Property(39, String.class, "mCoolBgPaths", false, "M_COOL_BG_PATHS");
        public final static Property MSimpleBgColor = new Property(40, int.class, "mSimpleBgColor", false, "M_SIMPLE_BG_COLOR");
        public final static Property MDazzleType = new Property(41, int.class, "mDazzleType", false, "M_DAZZLE_TYPE");
        public final static Property MIsDazzleOpen = new Property(42, boolean.class, "mIsDazzleOpen", false, "M_IS_DAZZLE_OPEN");
        public final static Property MSimpleLineSpacing = new Property(43, int.class, "mSimpleLineSpacing", false, "M_SIMPLE_LINE_SPACING");
        public final static Property MSimpleColumnSpacing = new Property(44, int.class, "mSimpleColumnSpacing", false, "M_SIMPLE_COLUMN_SPACING");
        /**
         * This is the last ordinal, 45, so the table has 46 columns and statements take parameters
         * 1 to 46. A new property needs ordinal 46 and an entry at the same position in
         * createTable, in both bindValues overloads and in both readEntity methods.
         */
        public final static Property MSelectSimplePaths = new Property(45, String.class, "mSelectSimplePaths", false, "M_SELECT_SIMPLE_PATHS");
    }


    /**
     * Passes the table configuration to AbstractDao without a session.
     */
    public BxTextUnitDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Hands both the table configuration and the owning session to AbstractDao.
     */
    public BxTextUnitDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here fixes the positions that readEntity reads at offset+N and that
        // bindValues fills at N+1. AUTOINCREMENT on _id makes SQLite never hand out the id of a
        // deleted row again.
        db.execSQL("CREATE TABLE " + constraint + "\"BX_TEXT_UNIT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TEXT_ID\" INTEGER NOT NULL ," + // 1: textId
                "\"ORDER\" INTEGER NOT NULL ," + // 2: order
                "\"FONT_NAME\" TEXT," + // 3: fontName
                "\"CONTENT_TEXT\" TEXT," + // 4: contentText
                "\"IS_BOLD\" INTEGER NOT NULL ," + // 5: isBold
                "\"IS_ITALIC\" INTEGER NOT NULL ," + // 6: isItalic
                "\"IS_UNDERLINE\" INTEGER NOT NULL ," + // 7: isUnderline
                "\"IS_STRIKETHROUGH\" INTEGER NOT NULL ," + // 8: isStrikethrough
                "\"ALIGNMENT\" INTEGER NOT NULL ," + // 9: alignment
                "\"ALIGNMENTS\" INTEGER NOT NULL ," + // 10: alignments
                "\"FONT_COLOR\" INTEGER NOT NULL ," + // 11: fontColor
                "\"FONT_COLOR_NUM\" INTEGER NOT NULL ," + // 12: fontColorNum
                "\"BG_COLOR_NUM\" INTEGER NOT NULL ," + // 13: bgColorNum
                "\"IS_BG_COLOR_OPEN\" INTEGER NOT NULL ," + // 14: isBgColorOpen
                "\"BACK_COLOR\" INTEGER NOT NULL ," + // 15: backColor
                "\"HEIGHT_SCALE\" REAL NOT NULL ," + // 16: heightScale
                "\"STAY_TIME\" INTEGER NOT NULL ," + // 17: stayTime
                "\"DISPLAY_EFFECTS\" INTEGER NOT NULL ," + // 18: displayEffects
                "\"DISPLAY_SPEED\" INTEGER NOT NULL ," + // 19: displaySpeed
                "\"CLEAR_EFFECTS\" INTEGER NOT NULL ," + // 20: clearEffects
                "\"CLEAR_SPEED\" INTEGER NOT NULL ," + // 21: clearSpeed
                "\"PIXEL_SPEED\" INTEGER NOT NULL ," + // 22: pixelSpeed
                "\"FONT_SIZE\" INTEGER NOT NULL ," + // 23: fontSize
                "\"SINGLE_LINE\" INTEGER NOT NULL ," + // 24: singleLine
                "\"FILE_TYPE\" INTEGER NOT NULL ," + // 25: fileType
                "\"ROW_SPACING\" REAL NOT NULL ," + // 26: rowSpacing
                "\"LETTERSPACING\" INTEGER NOT NULL ," + // 27: letterspacing
                "\"LINESPACING\" INTEGER NOT NULL ," + // 28: linespacing
                "\"ROTATE\" INTEGER NOT NULL ," + // 29: rotate
                "\"MOVE_Y\" REAL NOT NULL ," + // 30: moveY
                "\"MOVE_X\" REAL NOT NULL ," + // 31: moveX
                "\"IS_UP\" INTEGER NOT NULL ," + // 32: isUp
                "\"IS_DOWN\" INTEGER NOT NULL ," + // 33: isDown
                "\"IS_MOVE_FLAG\" INTEGER NOT NULL ," + // 34: isMoveFlag
                "\"SCALE\" REAL NOT NULL ," + // 35: scale
                "\"M_SELECT_BG_COLOR_POS\" INTEGER NOT NULL ," + // 36: mSelectBgColorPos
                "\"M_BACKGROUND_TYPE\" INTEGER NOT NULL ," + // 37: mBackgroundType
                "\"M_BACKGROUND_ZOOM_MODE\" INTEGER NOT NULL ," + // 38: mBackgroundZoomMode
                "\"M_COOL_BG_PATHS\" TEXT," + // 39: mCoolBgPaths
                "\"M_SIMPLE_BG_COLOR\" INTEGER NOT NULL ," + // 40: mSimpleBgColor
                "\"M_DAZZLE_TYPE\" INTEGER NOT NULL ," + // 41: mDazzleType
                "\"M_IS_DAZZLE_OPEN\" INTEGER NOT NULL ," + // 42: mIsDazzleOpen
                "\"M_SIMPLE_LINE_SPACING\" INTEGER NOT NULL ," + // 43: mSimpleLineSpacing
                "\"M_SIMPLE_COLUMN_SPACING\" INTEGER NOT NULL ," + // 44: mSimpleColumnSpacing
                "\"M_SELECT_SIMPLE_PATHS\" TEXT);"); // 45: mSelectSimplePaths
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a table that does not exist makes execSQL fail; when it
        // is true, the drop is skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BX_TEXT_UNIT\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BxTextUnit entity) {
        // Clearing first matters because greenDAO reuses statements. A null field skips its bind
        // below, and without this step its slot would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so the INTEGER PRIMARY KEY column gets a new row id
        // from SQLite. A non-null id writes that exact key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Parameter indexes are 1-based and one more than the Properties ordinal: textId has
        // ordinal 1 and binds to 2.
        stmt.bindLong(2, entity.getTextId());
        // int values widen to long for bindLong with no loss.
        stmt.bindLong(3, entity.getOrder());
 
        // Nullable text is bound only when present. An entity with fontName null, for example,
        // leaves parameter 4 NULL after clearBindings.
        String fontName = entity.getFontName();
        if (fontName != null) {
            stmt.bindString(4, fontName);
        }
 
        String contentText = entity.getContentText();
        if (contentText != null) {
            stmt.bindString(5, contentText);
        }
        // Each boolean becomes 1L or 0L; isBold true, for example, binds 1 at parameter 6.
        stmt.bindLong(6, entity.getIsBold() ? 1L: 0L);
        stmt.bindLong(7, entity.getIsItalic() ? 1L: 0L);
        stmt.bindLong(8, entity.getIsUnderline() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsStrikethrough() ? 1L: 0L);
        stmt.bindLong(10, entity.getAlignment());
        stmt.bindLong(11, entity.getAlignments());
        stmt.bindLong(12, entity.getFontColor());
        stmt.bindLong(13, entity.getFontColorNum());
        stmt.bindLong(14, entity.getBgColorNum());
        stmt.bindLong(15, entity.getIsBgColorOpen() ? 1L: 0L);
        stmt.bindLong(16, entity.getBackColor());
        // The float widens exactly to a double for REAL storage. readEntity narrows it back with
        // getFloat, so 1.5f comes back as 1.5f.
        stmt.bindDouble(17, entity.getHeightScale());
        stmt.bindLong(18, entity.getStayTime());
        stmt.bindLong(19, entity.getDisplayEffects());
        stmt.bindLong(20, entity.getDisplaySpeed());
        stmt.bindLong(21, entity.getClearEffects());
        stmt.bindLong(22, entity.getClearSpeed());
        stmt.bindLong(23, entity.getPixelSpeed());
        stmt.bindLong(24, entity.getFontSize());
        stmt.bindLong(25, entity.getSingleLine() ? 1L: 0L);
        stmt.bindLong(26, entity.getFileType());
        stmt.bindDouble(27, entity.getRowSpacing());
        stmt.bindLong(28, entity.getLetterspacing());
        stmt.bindLong(29, entity.getLinespacing());
        stmt.bindLong(30, entity.getRotate());
        // moveY binds before moveX, at parameters 31 and 32, to match column order.
        stmt.bindDouble(31, entity.getMoveY());
        stmt.bindDouble(32, entity.getMoveX());
        stmt.bindLong(33, entity.getIsUp() ? 1L: 0L);
        stmt.bindLong(34, entity.getIsDown() ? 1L: 0L);
        stmt.bindLong(35, entity.getIsMoveFlag() ? 1L: 0L);
        stmt.bindDouble(36, entity.getScale());
        stmt.bindLong(37, entity.getMSelectBgColorPos());
        stmt.bindLong(38, entity.getMBackgroundType());
        stmt.bindLong(39, entity.getMBackgroundZoomMode());
 
        // Same null rule as fontName: a null path list leaves parameter 40 NULL.
        String mCoolBgPaths = entity.getMCoolBgPaths();
        if (mCoolBgPaths != null) {
            stmt.bindString(40, mCoolBgPaths);
        }
        stmt.bindLong(41, entity.getMSimpleBgColor());
        stmt.bindLong(42, entity.getMDazzleType());
        stmt.bindLong(43, entity.getMIsDazzleOpen() ? 1L: 0L);
        stmt.bindLong(44, entity.getMSimpleLineSpacing());
        stmt.bindLong(45, entity.getMSimpleColumnSpacing());
 
        // Parameter 46 is the last slot, matching column 45 in the cursor.
        String mSelectSimplePaths = entity.getMSelectSimplePaths();
        if (mSelectSimplePaths != null) {
            stmt.bindString(46, mSelectSimplePaths);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BxTextUnit entity) {
        // Binds the same values as the DatabaseStatement overload, for AbstractDao code paths that
        // use a raw Android SQLiteStatement. Both overloads must change together, or the two paths
        // will write different columns.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTextId());
        stmt.bindLong(3, entity.getOrder());
 
        String fontName = entity.getFontName();
        if (fontName != null) {
            stmt.bindString(4, fontName);
        }
 
        String contentText = entity.getContentText();
        if (contentText != null) {
            stmt.bindString(5, contentText);
        }
        stmt.bindLong(6, entity.getIsBold() ? 1L: 0L);
        stmt.bindLong(7, entity.getIsItalic() ? 1L: 0L);
        stmt.bindLong(8, entity.getIsUnderline() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsStrikethrough() ? 1L: 0L);
        stmt.bindLong(10, entity.getAlignment());
        stmt.bindLong(11, entity.getAlignments());
        stmt.bindLong(12, entity.getFontColor());
        stmt.bindLong(13, entity.getFontColorNum());
        stmt.bindLong(14, entity.getBgColorNum());
        stmt.bindLong(15, entity.getIsBgColorOpen() ? 1L: 0L);
        stmt.bindLong(16, entity.getBackColor());
        stmt.bindDouble(17, entity.getHeightScale());
        stmt.bindLong(18, entity.getStayTime());
        stmt.bindLong(19, entity.getDisplayEffects());
        stmt.bindLong(20, entity.getDisplaySpeed());
        stmt.bindLong(21, entity.getClearEffects());
        stmt.bindLong(22, entity.getClearSpeed());
        stmt.bindLong(23, entity.getPixelSpeed());
        stmt.bindLong(24, entity.getFontSize());
        stmt.bindLong(25, entity.getSingleLine() ? 1L: 0L);
        stmt.bindLong(26, entity.getFileType());
        stmt.bindDouble(27, entity.getRowSpacing());
        stmt.bindLong(28, entity.getLetterspacing());
        stmt.bindLong(29, entity.getLinespacing());
        stmt.bindLong(30, entity.getRotate());
        stmt.bindDouble(31, entity.getMoveY());
        stmt.bindDouble(32, entity.getMoveX());
        stmt.bindLong(33, entity.getIsUp() ? 1L: 0L);
        stmt.bindLong(34, entity.getIsDown() ? 1L: 0L);
        stmt.bindLong(35, entity.getIsMoveFlag() ? 1L: 0L);
        stmt.bindDouble(36, entity.getScale());
        stmt.bindLong(37, entity.getMSelectBgColorPos());
        stmt.bindLong(38, entity.getMBackgroundType());
        stmt.bindLong(39, entity.getMBackgroundZoomMode());
 
        String mCoolBgPaths = entity.getMCoolBgPaths();
        if (mCoolBgPaths != null) {
            stmt.bindString(40, mCoolBgPaths);
        }
        stmt.bindLong(41, entity.getMSimpleBgColor());
        stmt.bindLong(42, entity.getMDazzleType());
        stmt.bindLong(43, entity.getMIsDazzleOpen() ? 1L: 0L);
        stmt.bindLong(44, entity.getMSimpleLineSpacing());
        stmt.bindLong(45, entity.getMSimpleColumnSpacing());
 
        String mSelectSimplePaths = entity.getMSelectSimplePaths();
        if (mSelectSimplePaths != null) {
            stmt.bindString(46, mSelectSimplePaths);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset+0. isNull is checked first, so a NULL key comes back
        // as null rather than as whatever getLong gives for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BxTextUnit readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the all-fields constructor, whose argument order must match
        // the column order. The offset lets the columns start partway into a wider row; with
        // offset 10, for example, isBold is read from cursor column 15.
        BxTextUnit entity = new BxTextUnit(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // textId
            cursor.getInt(offset + 2), // order
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fontName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // contentText
            cursor.getShort(offset + 5) != 0, // isBold
            cursor.getShort(offset + 6) != 0, // isItalic
            cursor.getShort(offset + 7) != 0, // isUnderline
            cursor.getShort(offset + 8) != 0, // isStrikethrough
            cursor.getInt(offset + 9), // alignment
            cursor.getInt(offset + 10), // alignments
            cursor.getInt(offset + 11), // fontColor
            cursor.getInt(offset + 12), // fontColorNum
            cursor.getInt(offset + 13), // bgColorNum
            cursor.getShort(offset + 14) != 0, // isBgColorOpen
            cursor.getInt(offset + 15), // backColor
            cursor.getFloat(offset + 16), // heightScale
            cursor.getInt(offset + 17), // stayTime
            cursor.getInt(offset + 18), // displayEffects
            cursor.getInt(offset + 19), // displaySpeed
            cursor.getInt(offset + 20), // clearEffects
            cursor.getInt(offset + 21), // clearSpeed
            cursor.getInt(offset + 22), // pixelSpeed
            cursor.getInt(offset + 23), // fontSize
            cursor.getShort(offset + 24) != 0, // singleLine
            cursor.getInt(offset + 25), // fileType
            cursor.getFloat(offset + 26), // rowSpacing
            cursor.getInt(offset + 27), // letterspacing
            cursor.getInt(offset + 28), // linespacing
            cursor.getInt(offset + 29), // rotate
            cursor.getFloat(offset + 30), // moveY
            cursor.getFloat(offset + 31), // moveX
            cursor.getShort(offset + 32) != 0, // isUp
            cursor.getShort(offset + 33) != 0, // isDown
            cursor.getShort(offset + 34) != 0, // isMoveFlag
            cursor.getFloat(offset + 35), // scale
            cursor.getInt(offset + 36), // mSelectBgColorPos
            cursor.getInt(offset + 37), // mBackgroundType
            cursor.getInt(offset + 38), // mBackgroundZoomMode
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // mCoolBgPaths
            cursor.getInt(offset + 40), // mSimpleBgColor
            cursor.getInt(offset + 41), // mDazzleType
            cursor.getShort(offset + 42) != 0, // mIsDazzleOpen
            cursor.getInt(offset + 43), // mSimpleLineSpacing
            cursor.getInt(offset + 44), // mSimpleColumnSpacing
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45) // mSelectSimplePaths
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BxTextUnit entity, int offset) {
        // Overwrites every field of an existing entity in place from the cursor, reading the same
        // positions as the constructor call above. This variant keeps the entity instance and only
        // changes its state.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // NOT NULL columns are read without an isNull check, because the schema stops them from
        // holding NULL. Only the key and the four text columns need the guard.
        entity.setTextId(cursor.getLong(offset + 1));
        entity.setOrder(cursor.getInt(offset + 2));
        entity.setFontName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContentText(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Any non-zero stored value reads as true: 1 gives true and 0 gives false.
        entity.setIsBold(cursor.getShort(offset + 5) != 0);
        entity.setIsItalic(cursor.getShort(offset + 6) != 0);
        entity.setIsUnderline(cursor.getShort(offset + 7) != 0);
        entity.setIsStrikethrough(cursor.getShort(offset + 8) != 0);
        entity.setAlignment(cursor.getInt(offset + 9));
        entity.setAlignments(cursor.getInt(offset + 10));
        entity.setFontColor(cursor.getInt(offset + 11));
        entity.setFontColorNum(cursor.getInt(offset + 12));
        entity.setBgColorNum(cursor.getInt(offset + 13));
        entity.setIsBgColorOpen(cursor.getShort(offset + 14) != 0);
        entity.setBackColor(cursor.getInt(offset + 15));
        entity.setHeightScale(cursor.getFloat(offset + 16));
        entity.setStayTime(cursor.getInt(offset + 17));
        entity.setDisplayEffects(cursor.getInt(offset + 18));
        entity.setDisplaySpeed(cursor.getInt(offset + 19));
        entity.setClearEffects(cursor.getInt(offset + 20));
        entity.setClearSpeed(cursor.getInt(offset + 21));
        entity.setPixelSpeed(cursor.getInt(offset + 22));
        entity.setFontSize(cursor.getInt(offset + 23));
        entity.setSingleLine(cursor.getShort(offset + 24) != 0);
        entity.setFileType(cursor.getInt(offset + 25));
        entity.setRowSpacing(cursor.getFloat(offset + 26));
        entity.setLetterspacing(cursor.getInt(offset + 27));
        entity.setLinespacing(cursor.getInt(offset + 28));
        entity.setRotate(cursor.getInt(offset + 29));
        // Column 30 is moveY and column 31 is moveX, in the same order as the bindings.
        entity.setMoveY(cursor.getFloat(offset + 30));
        entity.setMoveX(cursor.getFloat(offset + 31));
        entity.setIsUp(cursor.getShort(offset + 32) != 0);
        entity.setIsDown(cursor.getShort(offset + 33) != 0);
        entity.setIsMoveFlag(cursor.getShort(offset + 34) != 0);
        entity.setScale(cursor.getFloat(offset + 35));
        entity.setMSelectBgColorPos(cursor.getInt(offset + 36));
        entity.setMBackgroundType(cursor.getInt(offset + 37));
        entity.setMBackgroundZoomMode(cursor.getInt(offset + 38));
        entity.setMCoolBgPaths(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setMSimpleBgColor(cursor.getInt(offset + 40));
        entity.setMDazzleType(cursor.getInt(offset + 41));
        entity.setMIsDazzleOpen(cursor.getShort(offset + 42) != 0);
        entity.setMSimpleLineSpacing(cursor.getInt(offset + 43));
        entity.setMSimpleColumnSpacing(cursor.getInt(offset + 44));
        // The last column, offset+45, is nullable text, so it keeps the isNull guard.
        entity.setMSelectSimplePaths(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BxTextUnit entity, long rowId) {
        // Receives the row id of the row just inserted and stores it in the entity, so hasKey
        // becomes true and later update or delete calls can address the row. For example, rowId 7
        // sets id 7 and returns 7 as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BxTextUnit entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(BxTextUnit entity) {
        // Reads entity directly, so the argument must be non-null. An entity that was never
        // inserted, or was built with a null id, reports false.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that entities of this type may be updated in place.
        return true;
    }
    
}
