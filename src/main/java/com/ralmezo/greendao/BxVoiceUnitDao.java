/*
 * Maps BxVoiceUnit objects to and from rows of the SQLite table BX_VOICE_UNIT through the greenDAO
 * AbstractDao base class. createTable and dropTable manage the schema. The two bindValues
 * overloads copy an entity's fields into a prepared statement for inserts and updates. readKey and
 * both readEntity variants turn cursor rows back into objects. One column order is shared by the
 * Properties ordinals, the CREATE TABLE column list, the bind indexes (ordinal plus one) and the
 * cursor offsets (ordinal), so a column can only be added or moved by changing all four places in
 * step.
 */
package com.ralmezo.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralmezo.ledapp.entity.db.BxVoiceUnit;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BX_VOICE_UNIT".
*/
public class BxVoiceUnitDao extends AbstractDao<BxVoiceUnit, Long> {

    /**
     * Table name used by the base class and by callers; createTable and dropTable spell the same
     * name out literally, so a rename has to be made in all three places.
     */
    public static final String TABLENAME = "BX_VOICE_UNIT";

    /**
     * Properties of entity BxVoiceUnit.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes its ordinal, its Java type, the entity field name, whether it is the
         * primary key, and the SQL column name. Id is the only key and the only boxed Long, so it
         * can be null before the first insert; its column is "_id" at ordinal 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive long, so the column is declared NOT NULL and is always bound and always read
         * without a null check.
         */
        public final static Property TextId = new Property(1, long.class, "textId", false, "TEXT_ID");
        /**
         * ORDER is an SQL keyword, which is why createTable wraps every column name in double
         * quotes; any raw SQL that touches this column must quote it as well.
         */
        public final static Property Order = new Property(2, int.class, "order", false, "ORDER");
        /**
         * String properties such as this one map to TEXT columns that allow NULL. A null field is
         * simply left unbound on write and is tested with isNull on read.
         */
        public final static Property FontName = new Property(3, String.class, "fontName", false, "FONT_NAME");
        public final static Property ContentText = new Property(4, String.class, "contentText", false, "CONTENT_TEXT");
        /**
         * Boolean properties are stored as INTEGER 0 or 1, because SQLite has no separate boolean
         * type.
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
        public final static Property StayTime = new Property(16, int.class, "stayTime", false, "STAY_TIME");
        public final static Property DisplayEffects = new Property(17, int.class, "displayEffects", false, "DISPLAY_EFFECTS");
        public final static Property DisplaySpeed = new Property(18, int.class, "displaySpeed", false, "DISPLAY_SPEED");
        public final static Property ClearEffects = new Property(19, int.class, "clearEffects", false, "CLEAR_EFFECTS");
        public final static Property ClearSpeed = new Property(20, int.class, "clearSpeed", false, "CLEAR_SPEED");
        public final static Property PixelSpeed = new Property(21, int.class, "pixelSpeed", false, "PIXEL_SPEED");
        public final static Property FontSize = new Property(22, int.class, "fontSize", false, "FONT_SIZE");
        public final static Property SingleLine = new Property(23, boolean.class, "singleLine", false, "SINGLE_LINE");
        public final static Property FileType = new Property(24, int.class, "fileType", false, "FILE_TYPE");
        /**
         * Float properties map to REAL columns. They are widened to double when bound and narrowed
         * back with getFloat when read.
         */
        public final static Property RowSpacing = new Property(25, float.class, "rowSpacing", false, "ROW_SPACING");
        public final static Property Letterspacing = new Property(26, int.class, "letterspacing", false, "LETTERSPACING");
        public final static Property Linespacing = new Property(27, int.class, "linespacing", false, "LINESPACING");
        public final static Property Rotate = new Property(28, int.class, "rotate", false, "ROTATE");
        public final static Property Voice = new Property(29, int.class, "voice", false, "VOICE");
        public final static Property Speed = new Property(30, int.class, "speed", false, "SPEED");
        /**
         * Highest ordinal, 58, so the table has 59 columns and the statement parameters run from 1
         * to 59.
         */
        public final static Property Volume = new Property(31, int.class, "volume", false, "VOLUME");
        public final static Property Time = new Property(32, int.class, "time", false, "TIME");
        public final static Property Interval = new Property(33, int.class, "interval", false, "INTERVAL");
        public final static Property NumberRead = new Property(34, int.class, "numberRead", false, "NUMBER_READ");
        public final static Property Language = new Property(35, int.class, "language", false, "LANGUAGE");
        public final static Property LetterRead = new Property(36, int.class, "letterRead", false, "LETTER_READ");
        public final static Property PlayMode = new Property(37, int.class, "playMode", false, "PLAY_MODE");
        public final static Property CustomContent = new Property(38, String.class, "customContent", false, "CUSTOM_CONTENT");
        public final static Property MoveY = new Property(39, float.class, "moveY", false, "MOVE_Y");
        public final static Property MoveX = new Property(40, float.class, "moveX", false, "MOVE_X");
        public final static Property IsUp = new Property(41, boolean.class, "isUp", false, "IS_UP");
        public final static Property IsDown = new Property(42, boolean.class, "isDown", false, "IS_DOWN");
        public final static Property IsStretch = new Property(43, boolean.class, "isStretch", false, "IS_STRETCH");
        public final static Property IsCompress = new Property(44, boolean.class, "isCompress", false, "IS_COMPRESS");
        public final static Property IsMoveFlag = new Property(45, boolean.class, "isMoveFlag", false, "IS_MOVE_FLAG");
        public final static Property IsStretchFlag = new Property(46, boolean.class, "isStretchFlag", false, "IS_STRETCH_FLAG");
        public final static Property Scale = new Property(47, float.class, "scale", false, "SCALE");
        public final static Property HeightScale = new Property(48, float.class, "heightScale", false, "HEIGHT_SCALE");
        public final static Property MSelectBgColorPos = new Property(49, int.class, "mSelectBgColorPos", false, "M_SELECT_BG_COLOR_POS");
        public final static Property MBackgroundType = new Property(50, int.class, "mBackgroundType", false, "M_BACKGROUND_TYPE");
        public final static Property MBackgroundZoomMode = new Property(51, int.class, "mBackgroundZoomMode", false, "M_BACKGROUND_ZOOM_MODE");
        public final static Property MCoolBgPaths = new Property(52, String.class, "mCoolBgPaths", false, "M_COOL_BG_PATHS");
        public final static Property MSimpleBgColor = new Property(53, int.class, "mSimpleBgColor", false, "M_SIMPLE_BG_COLOR");
        public final static Property MIsDazzleOpen = new Property(54, boolean.class, "mIsDazzleOpen", false, "M_IS_DAZZLE_OPEN");
        public final static Property MDazzleType = new Property(55, int.class, "mDazzleType", false, "M_DAZZLE_TYPE");
        public final static Property MSimpleLineSpacing = new Property(56, int.class, "mSimpleLineSpacing", false, "M_SIMPLE_LINE_SPACING");
        public final static Property MSimpleColumnSpacing = new Property(57, int.class, "mSimpleColumnSpacing", false, "M_SIMPLE_COLUMN_SPACING");
        public final static Property MSelectSimplePaths = new Property(58, String.class, "mSelectSimplePaths", false, "M_SELECT_SIMPLE_PATHS");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no owning session.
     */
    public BxVoiceUnitDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the other constructor, but also links the DAO to the DaoSession that creates it.
     */
    public BxVoiceUnitDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // on a database that already has the table does nothing. When it is false, a table that
        // already exists makes the SQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order. _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite
        // picks the key when NULL is inserted. Primitive fields get NOT NULL. The five String
        // fields get plain nullable TEXT columns.
        db.execSQL("CREATE TABLE " + constraint + "\"BX_VOICE_UNIT\" (" + //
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
                "\"STAY_TIME\" INTEGER NOT NULL ," + // 16: stayTime
                "\"DISPLAY_EFFECTS\" INTEGER NOT NULL ," + // 17: displayEffects
                "\"DISPLAY_SPEED\" INTEGER NOT NULL ," + // 18: displaySpeed
                "\"CLEAR_EFFECTS\" INTEGER NOT NULL ," + // 19: clearEffects
                "\"CLEAR_SPEED\" INTEGER NOT NULL ," + // 20: clearSpeed
                "\"PIXEL_SPEED\" INTEGER NOT NULL ," + // 21: pixelSpeed
                "\"FONT_SIZE\" INTEGER NOT NULL ," + // 22: fontSize
                "\"SINGLE_LINE\" INTEGER NOT NULL ," + // 23: singleLine
                "\"FILE_TYPE\" INTEGER NOT NULL ," + // 24: fileType
                "\"ROW_SPACING\" REAL NOT NULL ," + // 25: rowSpacing
                "\"LETTERSPACING\" INTEGER NOT NULL ," + // 26: letterspacing
                "\"LINESPACING\" INTEGER NOT NULL ," + // 27: linespacing
                "\"ROTATE\" INTEGER NOT NULL ," + // 28: rotate
                "\"VOICE\" INTEGER NOT NULL ," + // 29: voice
                "\"SPEED\" INTEGER NOT NULL ," + // 30: speed
                "\"VOLUME\" INTEGER NOT NULL ," + // 31: volume
                "\"TIME\" INTEGER NOT NULL ," + // 32: time
                "\"INTERVAL\" INTEGER NOT NULL ," + // 33: interval
                "\"NUMBER_READ\" INTEGER NOT NULL ," + // 34: numberRead
                "\"LANGUAGE\" INTEGER NOT NULL ," + // 35: language
                "\"LETTER_READ\" INTEGER NOT NULL ," + // 36: letterRead
                "\"PLAY_MODE\" INTEGER NOT NULL ," + // 37: playMode
                "\"CUSTOM_CONTENT\" TEXT," + // 38: customContent
                "\"MOVE_Y\" REAL NOT NULL ," + // 39: moveY
                "\"MOVE_X\" REAL NOT NULL ," + // 40: moveX
                "\"IS_UP\" INTEGER NOT NULL ," + // 41: isUp
                "\"IS_DOWN\" INTEGER NOT NULL ," + // 42: isDown
                "\"IS_STRETCH\" INTEGER NOT NULL ," + // 43: isStretch
                "\"IS_COMPRESS\" INTEGER NOT NULL ," + // 44: isCompress
                "\"IS_MOVE_FLAG\" INTEGER NOT NULL ," + // 45: isMoveFlag
                "\"IS_STRETCH_FLAG\" INTEGER NOT NULL ," + // 46: isStretchFlag
                "\"SCALE\" REAL NOT NULL ," + // 47: scale
                "\"HEIGHT_SCALE\" REAL NOT NULL ," + // 48: heightScale
                "\"M_SELECT_BG_COLOR_POS\" INTEGER NOT NULL ," + // 49: mSelectBgColorPos
                "\"M_BACKGROUND_TYPE\" INTEGER NOT NULL ," + // 50: mBackgroundType
                "\"M_BACKGROUND_ZOOM_MODE\" INTEGER NOT NULL ," + // 51: mBackgroundZoomMode
                "\"M_COOL_BG_PATHS\" TEXT," + // 52: mCoolBgPaths
                "\"M_SIMPLE_BG_COLOR\" INTEGER NOT NULL ," + // 53: mSimpleBgColor
                "\"M_IS_DAZZLE_OPEN\" INTEGER NOT NULL ," + // 54: mIsDazzleOpen
                "\"M_DAZZLE_TYPE\" INTEGER NOT NULL ," + // 55: mDazzleType
                "\"M_SIMPLE_LINE_SPACING\" INTEGER NOT NULL ," + // 56: mSimpleLineSpacing
                "\"M_SIMPLE_COLUMN_SPACING\" INTEGER NOT NULL ," + // 57: mSimpleColumnSpacing
                "\"M_SELECT_SIMPLE_PATHS\" TEXT);"); // 58: mSelectSimplePaths
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is missing is a no-op; with it false, the SQL
        // errors. All rows are lost either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BX_VOICE_UNIT\"";
        // Runs the DROP statement built on the line above.
        db.execSQL(sql);
    }

    /**
     * Fills the statement used for inserts and updates. Parameter index is always the Property
     * ordinal plus one, because SQL parameters count from 1 while ordinals count from 0. The order
     * of the calls does not matter, but the indexes do.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BxVoiceUnit entity) {
        // The statement is reused across entities, and a null field below is skipped rather than
        // bound. Clearing first resets every parameter to NULL; without it a previous entity's
        // text would leak into this row.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, which makes SQLite assign a new row id on insert.
        // A non-null id writes the row under that key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive values are bound without checks. Int getters are widened to long for bindLong.
        stmt.bindLong(2, entity.getTextId());
        stmt.bindLong(3, entity.getOrder());
 
        // Nullable text. Parameter 4 stays NULL when the name is null, matching the nullable
        // FONT_NAME column.
        String fontName = entity.getFontName();
        if (fontName != null) {
            stmt.bindString(4, fontName);
        }
 
        String contentText = entity.getContentText();
        if (contentText != null) {
            stmt.bindString(5, contentText);
        }
        // Booleans are encoded as 1L for true and 0L for false. readEntity decodes any nonzero
        // value as true.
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
        stmt.bindLong(17, entity.getStayTime());
        stmt.bindLong(18, entity.getDisplayEffects());
        stmt.bindLong(19, entity.getDisplaySpeed());
        stmt.bindLong(20, entity.getClearEffects());
        stmt.bindLong(21, entity.getClearSpeed());
        stmt.bindLong(22, entity.getPixelSpeed());
        stmt.bindLong(23, entity.getFontSize());
        stmt.bindLong(24, entity.getSingleLine() ? 1L: 0L);
        stmt.bindLong(25, entity.getFileType());
        // The float is widened to double for binding. For example 0.1f becomes 0.10000000149011612
        // in the REAL column and reads back as exactly 0.1f through getFloat.
        stmt.bindDouble(26, entity.getRowSpacing());
        stmt.bindLong(27, entity.getLetterspacing());
        stmt.bindLong(28, entity.getLinespacing());
        stmt.bindLong(29, entity.getRotate());
        stmt.bindLong(30, entity.getVoice());
        stmt.bindLong(31, entity.getSpeed());
        stmt.bindLong(32, entity.getVolume());
        stmt.bindLong(33, entity.getTime());
        stmt.bindLong(34, entity.getInterval());
        stmt.bindLong(35, entity.getNumberRead());
        stmt.bindLong(36, entity.getLanguage());
        stmt.bindLong(37, entity.getLetterRead());
        stmt.bindLong(38, entity.getPlayMode());
 
        // Parameter 39 for ordinal 38. It is left NULL when customContent is null.
        String customContent = entity.getCustomContent();
        if (customContent != null) {
            stmt.bindString(39, customContent);
        }
        stmt.bindDouble(40, entity.getMoveY());
        stmt.bindDouble(41, entity.getMoveX());
        stmt.bindLong(42, entity.getIsUp() ? 1L: 0L);
        stmt.bindLong(43, entity.getIsDown() ? 1L: 0L);
        stmt.bindLong(44, entity.getIsStretch() ? 1L: 0L);
        stmt.bindLong(45, entity.getIsCompress() ? 1L: 0L);
        stmt.bindLong(46, entity.getIsMoveFlag() ? 1L: 0L);
        stmt.bindLong(47, entity.getIsStretchFlag() ? 1L: 0L);
        stmt.bindDouble(48, entity.getScale());
        stmt.bindDouble(49, entity.getHeightScale());
        stmt.bindLong(50, entity.getMSelectBgColorPos());
        stmt.bindLong(51, entity.getMBackgroundType());
        stmt.bindLong(52, entity.getMBackgroundZoomMode());
 
        // Nullable path text at parameter 53 (ordinal 52). It is left NULL when absent.
        String mCoolBgPaths = entity.getMCoolBgPaths();
        if (mCoolBgPaths != null) {
            stmt.bindString(53, mCoolBgPaths);
        }
        stmt.bindLong(54, entity.getMSimpleBgColor());
        stmt.bindLong(55, entity.getMIsDazzleOpen() ? 1L: 0L);
        stmt.bindLong(56, entity.getMDazzleType());
        stmt.bindLong(57, entity.getMSimpleLineSpacing());
        stmt.bindLong(58, entity.getMSimpleColumnSpacing());
 
        // Last parameter, 59. Ordinal 58 is the final column in createTable.
        String mSelectSimplePaths = entity.getMSelectSimplePaths();
        if (mSelectSimplePaths != null) {
            stmt.bindString(59, mSelectSimplePaths);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but against the Android SQLiteStatement
     * type. The two bodies must stay identical in indexes and encodings, or rows would differ
     * depending on which path the base class takes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BxVoiceUnit entity) {
        // Resets all 59 parameters to NULL so that skipped null strings do not keep values from
        // the previous entity.
        stmt.clearBindings();
 
        // A null id binds nothing, so the key stays NULL and SQLite generates it on insert.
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
        // Booleans are written as 1L or 0L, the same as the other overload.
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
        stmt.bindLong(17, entity.getStayTime());
        stmt.bindLong(18, entity.getDisplayEffects());
        stmt.bindLong(19, entity.getDisplaySpeed());
        stmt.bindLong(20, entity.getClearEffects());
        stmt.bindLong(21, entity.getClearSpeed());
        stmt.bindLong(22, entity.getPixelSpeed());
        stmt.bindLong(23, entity.getFontSize());
        stmt.bindLong(24, entity.getSingleLine() ? 1L: 0L);
        stmt.bindLong(25, entity.getFileType());
        // The float is widened to double, as in the other overload.
        stmt.bindDouble(26, entity.getRowSpacing());
        stmt.bindLong(27, entity.getLetterspacing());
        stmt.bindLong(28, entity.getLinespacing());
        stmt.bindLong(29, entity.getRotate());
        stmt.bindLong(30, entity.getVoice());
        stmt.bindLong(31, entity.getSpeed());
        stmt.bindLong(32, entity.getVolume());
        stmt.bindLong(33, entity.getTime());
        stmt.bindLong(34, entity.getInterval());
        stmt.bindLong(35, entity.getNumberRead());
        stmt.bindLong(36, entity.getLanguage());
        stmt.bindLong(37, entity.getLetterRead());
        stmt.bindLong(38, entity.getPlayMode());
 
        // Nullable string. It is only bound when present.
        String customContent = entity.getCustomContent();
        if (customContent != null) {
            stmt.bindString(39, customContent);
        }
        stmt.bindDouble(40, entity.getMoveY());
        stmt.bindDouble(41, entity.getMoveX());
        stmt.bindLong(42, entity.getIsUp() ? 1L: 0L);
        stmt.bindLong(43, entity.getIsDown() ? 1L: 0L);
        stmt.bindLong(44, entity.getIsStretch() ? 1L: 0L);
        stmt.bindLong(45, entity.getIsCompress() ? 1L: 0L);
        stmt.bindLong(46, entity.getIsMoveFlag() ? 1L: 0L);
        stmt.bindLong(47, entity.getIsStretchFlag() ? 1L: 0L);
        stmt.bindDouble(48, entity.getScale());
        stmt.bindDouble(49, entity.getHeightScale());
        stmt.bindLong(50, entity.getMSelectBgColorPos());
        stmt.bindLong(51, entity.getMBackgroundType());
        stmt.bindLong(52, entity.getMBackgroundZoomMode());
 
        String mCoolBgPaths = entity.getMCoolBgPaths();
        if (mCoolBgPaths != null) {
            stmt.bindString(53, mCoolBgPaths);
        }
        stmt.bindLong(54, entity.getMSimpleBgColor());
        stmt.bindLong(55, entity.getMIsDazzleOpen() ? 1L: 0L);
        stmt.bindLong(56, entity.getMDazzleType());
        stmt.bindLong(57, entity.getMSimpleLineSpacing());
        stmt.bindLong(58, entity.getMSimpleColumnSpacing());
 
        // Final parameter 59. It is only bound when not null.
        String mSelectSimplePaths = entity.getMSelectSimplePaths();
        if (mSelectSimplePaths != null) {
            stmt.bindString(59, mSelectSimplePaths);
        }
    }

    /**
     * offset is the cursor column where this entity's columns begin; it is nonzero when the row
     * comes from a join. With offset 3, for example, the key is read from column 3. A NULL key
     * yields null instead of 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BxVoiceUnit readEntity(Cursor cursor, int offset) {
        // Builds a new object from the cursor row. Each argument reads column offset plus its
        // ordinal, in ordinal order, and that order has to match the entity constructor's
        // parameter order. Only the id and the five string columns are checked with isNull.
        // Booleans are decoded as getShort != 0, so a stored 2 also reads as true.
        BxVoiceUnit entity = new BxVoiceUnit( //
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
            cursor.getInt(offset + 16), // stayTime
            cursor.getInt(offset + 17), // displayEffects
            cursor.getInt(offset + 18), // displaySpeed
            cursor.getInt(offset + 19), // clearEffects
            cursor.getInt(offset + 20), // clearSpeed
            cursor.getInt(offset + 21), // pixelSpeed
            cursor.getInt(offset + 22), // fontSize
            cursor.getShort(offset + 23) != 0, // singleLine
            cursor.getInt(offset + 24), // fileType
            cursor.getFloat(offset + 25), // rowSpacing
            cursor.getInt(offset + 26), // letterspacing
            cursor.getInt(offset + 27), // linespacing
            cursor.getInt(offset + 28), // rotate
            cursor.getInt(offset + 29), // voice
            cursor.getInt(offset + 30), // speed
            cursor.getInt(offset + 31), // volume
            cursor.getInt(offset + 32), // time
            cursor.getInt(offset + 33), // interval
            cursor.getInt(offset + 34), // numberRead
            cursor.getInt(offset + 35), // language
            cursor.getInt(offset + 36), // letterRead
            cursor.getInt(offset + 37), // playMode
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // customContent
            cursor.getFloat(offset + 39), // moveY
            cursor.getFloat(offset + 40), // moveX
            cursor.getShort(offset + 41) != 0, // isUp
            cursor.getShort(offset + 42) != 0, // isDown
            cursor.getShort(offset + 43) != 0, // isStretch
            cursor.getShort(offset + 44) != 0, // isCompress
            cursor.getShort(offset + 45) != 0, // isMoveFlag
            cursor.getShort(offset + 46) != 0, // isStretchFlag
            cursor.getFloat(offset + 47), // scale
            cursor.getFloat(offset + 48), // heightScale
            cursor.getInt(offset + 49), // mSelectBgColorPos
            cursor.getInt(offset + 50), // mBackgroundType
            cursor.getInt(offset + 51), // mBackgroundZoomMode
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // mCoolBgPaths
            cursor.getInt(offset + 53), // mSimpleBgColor
            cursor.getShort(offset + 54) != 0, // mIsDazzleOpen
            cursor.getInt(offset + 55), // mDazzleType
            cursor.getInt(offset + 56), // mSimpleLineSpacing
            cursor.getInt(offset + 57), // mSimpleColumnSpacing
            cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58) // mSelectSimplePaths
        );
        // Returns a fresh object; the caller owns it.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BxVoiceUnit entity, int offset) {
        // Fills an existing instance in place rather than creating one, using the same offset and
        // ordinal mapping as the constructor variant. Any change to one variant has to be mirrored
        // in the other.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTextId(cursor.getLong(offset + 1));
        entity.setOrder(cursor.getInt(offset + 2));
        entity.setFontName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContentText(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // A nonzero short means true, the inverse of the 1L/0L encoding in bindValues.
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
        entity.setStayTime(cursor.getInt(offset + 16));
        entity.setDisplayEffects(cursor.getInt(offset + 17));
        entity.setDisplaySpeed(cursor.getInt(offset + 18));
        entity.setClearEffects(cursor.getInt(offset + 19));
        entity.setClearSpeed(cursor.getInt(offset + 20));
        entity.setPixelSpeed(cursor.getInt(offset + 21));
        entity.setFontSize(cursor.getInt(offset + 22));
        entity.setSingleLine(cursor.getShort(offset + 23) != 0);
        entity.setFileType(cursor.getInt(offset + 24));
        // REAL read back as float. Values that came from a float round-trip exactly.
        entity.setRowSpacing(cursor.getFloat(offset + 25));
        entity.setLetterspacing(cursor.getInt(offset + 26));
        entity.setLinespacing(cursor.getInt(offset + 27));
        entity.setRotate(cursor.getInt(offset + 28));
        entity.setVoice(cursor.getInt(offset + 29));
        entity.setSpeed(cursor.getInt(offset + 30));
        entity.setVolume(cursor.getInt(offset + 31));
        entity.setTime(cursor.getInt(offset + 32));
        entity.setInterval(cursor.getInt(offset + 33));
        entity.setNumberRead(cursor.getInt(offset + 34));
        entity.setLanguage(cursor.getInt(offset + 35));
        entity.setLetterRead(cursor.getInt(offset + 36));
        entity.setPlayMode(cursor.getInt(offset + 37));
        // Nullable text. A NULL column sets the field to null rather than an empty string.
        entity.setCustomContent(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setMoveY(cursor.getFloat(offset + 39));
        entity.setMoveX(cursor.getFloat(offset + 40));
        entity.setIsUp(cursor.getShort(offset + 41) != 0);
        entity.setIsDown(cursor.getShort(offset + 42) != 0);
        entity.setIsStretch(cursor.getShort(offset + 43) != 0);
        entity.setIsCompress(cursor.getShort(offset + 44) != 0);
        entity.setIsMoveFlag(cursor.getShort(offset + 45) != 0);
        entity.setIsStretchFlag(cursor.getShort(offset + 46) != 0);
        entity.setScale(cursor.getFloat(offset + 47));
        entity.setHeightScale(cursor.getFloat(offset + 48));
        entity.setMSelectBgColorPos(cursor.getInt(offset + 49));
        entity.setMBackgroundType(cursor.getInt(offset + 50));
        entity.setMBackgroundZoomMode(cursor.getInt(offset + 51));
        // Nullable path text at ordinal 52.
        entity.setMCoolBgPaths(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setMSimpleBgColor(cursor.getInt(offset + 53));
        entity.setMIsDazzleOpen(cursor.getShort(offset + 54) != 0);
        entity.setMDazzleType(cursor.getInt(offset + 55));
        entity.setMSimpleLineSpacing(cursor.getInt(offset + 56));
        entity.setMSimpleColumnSpacing(cursor.getInt(offset + 57));
        // Last column, ordinal 58. Reading past it would go beyond this entity's columns when the
        // cursor holds more than this table.
        entity.setMSelectSimplePaths(cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BxVoiceUnit entity, long rowId) {
        // After an insert, copies the row id SQLite assigned back into the entity. This lets later
        // updates and deletes find the row by key, and the same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BxVoiceUnit entity) {
        // A null entity gives a null key instead of failing. Otherwise the result is whatever id
        // the entity holds, which is null before its first insert.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(BxVoiceUnit entity) {
        // True once an id has been set, either by the caller or by updateKeyAfterInsert. An entity
        // that has never been saved still has a null id.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run update operations for this table and refresh
        // entities in place through the second readEntity.
        return true;
    }
    
}
