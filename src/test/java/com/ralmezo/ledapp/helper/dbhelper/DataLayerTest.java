/*
 * Stores a screen, a program under it and one area of each kind under that program, plus text,
 * voice and picture units and a module, all through the singleton helpers and the Robolectric
 * application context. The DAO session is cleared before each read so values come from the
 * database. The helpers `store` and `fill` give every field of an entity its own value before
 * insert, and `assertSameColumns` compares the read copy field by field. The write order matters:
 * each row id returned by `addEntity` becomes the link of the next row, from screen to program to
 * areas to units.
 */
package com.ralmezo.ledapp.helper.dbhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ralmezo.ledapp.application.MyApp;
import com.ralmezo.ledapp.entity.db.BxBasePartition;
import com.ralmezo.ledapp.entity.db.BxCount;
import com.ralmezo.ledapp.entity.db.BxDial;
import com.ralmezo.ledapp.entity.db.BxHumidity;
import com.ralmezo.ledapp.entity.db.BxModule;
import com.ralmezo.ledapp.entity.db.BxPicUnit;
import com.ralmezo.ledapp.entity.db.BxPicture;
import com.ralmezo.ledapp.entity.db.BxProgram;
import com.ralmezo.ledapp.entity.db.BxScreen;
import com.ralmezo.ledapp.entity.db.BxTemp;
import com.ralmezo.ledapp.entity.db.BxText;
import com.ralmezo.ledapp.entity.db.BxTextUnit;
import com.ralmezo.ledapp.entity.db.BxTime;
import com.ralmezo.ledapp.entity.db.BxVoice;
import com.ralmezo.ledapp.entity.db.BxVoiceUnit;
import com.ralmezo.ledapp.module.moduleArea.data.ModuleAreaParam;
import com.ralmezo.ledapp.protocol.BxDeviceType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's database through its own dbhelper classes: a screen with one program holding one area
 * of each kind is stored, read back by program id, updated and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * One test for the whole lifecycle, since each phase uses the ids and objects made by the
     * phase before: insert, read, update, then delete and check nothing is left.
     */
    @Test
    public void screenProgramAndEveryAreaKindRoundTrip() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        BxScreenDB screens = BxScreenDB.getInstance(context);
        BxScreen screen = new BxScreen();
        screen.setScreenName("screen");
        screen.setDeviceType(BxDeviceType.BX6E3);
        // The row id returned here is the only source of `screenId`; the program is linked to it,
        // and it is later used for lookup and deletion.
        long screenId = screens.addEntity(screen);
        BxProgram program = new BxProgram();
        program.setName("program");
        program.setScreenId(screenId);
        program.setScreenIndex(screenId);
        long programId = BxProgramDB.getInstance(context).addEntity(program);
        // The id is copied back so that the program list stored with the screen holds the inserted
        // row; the read-back check expects this same id from `getBxProgramList`.
        program.setId(programId);
        screen.setBxProgramList(new ArrayList<>(Collections.singletonList(program)));
        screens.updateEntity(screen);

        // Each call fills every column, links the area to `programId` and keeps the id the insert
        // returned, which the unit links and the later `getEntity` calls need.
        BxText text = store(BxTextDB.getInstance(context), new BxText(), programId);
        BxTime time = store(BxTimeDB.getInstance(context), new BxTime(), programId);
        BxCount count = store(BxCountDB.getInstance(context), new BxCount(), programId);
        BxDial dial = store(BxDialDB.getInstance(context), new BxDial(), programId);
        BxTemp temp = store(BxTempDB.getInstance(context), new BxTemp(), programId);
        BxHumidity humidity = store(BxHumidityDB.getInstance(context), new BxHumidity(), programId);
        BxVoice voice = store(BxVoiceDB.getInstance(context), new BxVoice(), programId);
        BxPicture picture = store(BxPictureDB.getInstance(context), new BxPicture(), programId);
        // Units are not filled: only their link is checked, by the empty lookups after the delete.
        // The voice unit uses the same `setTextId` setter, given the voice area's id.
        BxTextUnit textUnit = new BxTextUnit();
        textUnit.setTextId(text.getId());
        BxTextUnitDB.getInstance(context).addEntity(textUnit);
        BxVoiceUnit voiceUnit = new BxVoiceUnit();
        voiceUnit.setTextId(voice.getId());
        BxVoiceUnitDB.getInstance(context).addEntity(voiceUnit);
        // The link is set after `fill`, because `fill` writes every primitive long field and would
        // otherwise overwrite `pictureId` with a counter value; the module's `programId` follows
        // the same order.
        BxPicUnit picUnit = fill(new BxPicUnit());
        picUnit.setPictureId(picture.getId());
        BxPicUnitDB.getInstance(context).addEntity(picUnit);
        BxModule module = fill(new BxModule());
        module.setProgramId(programId);
        module.setMAreaParams(new ArrayList<>(Collections.singletonList(
                new ModuleAreaParam(1, 2, 3, 4, 5, 6, true, 7))));
        BxModuleDB.getInstance(context).addEntity(module);

        // Read back from the database file, not from the session's entity cache.
        MyApp.getDaoSession(context).clear();
        // Because `fill` gave each field a distinct value, a column read back into the wrong
        // field, or not stored at all, fails here and names the field.
        assertSameColumns(text, only(BxTextDB.getInstance(context).getByProgramId(programId)));
        assertSameColumns(time, only(BxTimeDB.getInstance(context).getByProgramId(programId)));
        assertSameColumns(count, only(BxCountDB.getInstance(context).getByProgramId(programId)));
        assertSameColumns(dial, only(BxDialDB.getInstance(context).getByProgramId(programId)));
        assertSameColumns(temp, only(BxTempDB.getInstance(context).getByProgramId(programId)));
        assertSameColumns(humidity, only(BxHumidityDB.getInstance(context).getByProgramId(programId)));
        assertSameColumns(voice, only(BxVoiceDB.getInstance(context).getByProgramId(programId)));
        assertSameColumns(picture, only(BxPictureDB.getInstance(context).getByProgramId(programId)));
        assertSameColumns(picUnit, only(BxPicUnitDB.getInstance(context).getByPictureId(picture.getId())));
        BxModule readModule = only(BxModuleDB.getInstance(context).getByProgramId(programId));
        // The area parameter list is checked by its contents: height 5 and selected true, both as
        // passed to the constructor.
        ModuleAreaParam param = only(readModule.getMAreaParams());
        assertEquals(5, param.getHeight());
        assertTrue(param.isSelected());
        // Nulled on both copies so that the field-by-field comparison covers the remaining columns
        // only, the list having been checked just above.
        readModule.setMAreaParams(null);
        module.setMAreaParams(null);
        assertSameColumns(module, readModule);

        BxScreen readScreen = screens.getEntity(screenId);
        // `assertSame` holds because the stored device type comes back as the same enum constant.
        assertSame(BxDeviceType.BX6E3, readScreen.getDeviceType());
        // The cast selects the `long` overload of `assertEquals`.
        assertEquals(programId, (long) only(readScreen.getBxProgramList()).getId());
        assertEquals("program", only(BxProgramDB.getInstance(context).getByScreenId(screenId)).getName());

        // Update: move every area, then read each back by its id.
        updateX(BxTextDB.getInstance(context), text);
        updateX(BxTimeDB.getInstance(context), time);
        updateX(BxCountDB.getInstance(context), count);
        updateX(BxDialDB.getInstance(context), dial);
        updateX(BxTempDB.getInstance(context), temp);
        updateX(BxHumidityDB.getInstance(context), humidity);
        updateX(BxVoiceDB.getInstance(context), voice);
        updateX(BxPictureDB.getInstance(context), picture);
        // `readScreen` is the copy loaded after the session was cleared, so this update writes
        // that instance back.
        readScreen.setDeviceType(BxDeviceType.XW3);
        screens.updateEntity(readScreen);
        // Cleared again so that the loop below reads the updated rows from the database, not the
        // instances `updateX` changed in memory.
        MyApp.getDaoSession(context).clear();
        // The array is typed as the shared base, so `getX` is read the same way for every area
        // kind.
        for (BxBasePartition area : new BxBasePartition[]{
                BxTextDB.getInstance(context).getEntity(text.getId()),
                BxTimeDB.getInstance(context).getEntity(time.getId()),
                BxCountDB.getInstance(context).getEntity(count.getId()),
                BxDialDB.getInstance(context).getEntity(dial.getId()),
                BxTempDB.getInstance(context).getEntity(temp.getId()),
                BxHumidityDB.getInstance(context).getEntity(humidity.getId()),
                BxVoiceDB.getInstance(context).getEntity(voice.getId()),
                BxPictureDB.getInstance(context).getEntity(picture.getId())}) {
            // `fill` only writes counters from 11 upward, so -7 can only come from the update.
            assertEquals(-7, area.getX());
        }
        assertSame(BxDeviceType.XW3, screens.getEntity(screenId).getDeviceType());

        // Delete: the areas of the program go with their units, the screen with its programs.
        BxTextDB.getInstance(context).deleteByProgramId(programId);
        BxTimeDB.getInstance(context).deleteByProgramId(programId);
        BxCountDB.getInstance(context).deleteByProgramId(programId);
        BxDialDB.getInstance(context).deleteByProgramId(programId);
        BxTempDB.getInstance(context).deleteByProgramId(programId);
        BxHumidityDB.getInstance(context).deleteByProgramId(programId);
        BxVoiceDB.getInstance(context).deleteByProgramId(programId);
        BxPictureDB.getInstance(context).deleteByProgramId(programId);
        // The module is removed by its id, the areas by their program id.
        BxModuleDB.getInstance(context).deleteEntity(readModule.getId());
        screens.deleteEntity(screenId);
        // Each lookup is expected to return an empty list after the delete, not null.
        assertTrue(BxTextDB.getInstance(context).getByProgramId(programId).isEmpty());
        assertTrue(BxTimeDB.getInstance(context).getByProgramId(programId).isEmpty());
        assertTrue(BxCountDB.getInstance(context).getByProgramId(programId).isEmpty());
        assertTrue(BxDialDB.getInstance(context).getByProgramId(programId).isEmpty());
        assertTrue(BxTempDB.getInstance(context).getByProgramId(programId).isEmpty());
        assertTrue(BxHumidityDB.getInstance(context).getByProgramId(programId).isEmpty());
        assertTrue(BxVoiceDB.getInstance(context).getByProgramId(programId).isEmpty());
        assertTrue(BxPictureDB.getInstance(context).getByProgramId(programId).isEmpty());
        assertTrue(BxModuleDB.getInstance(context).getByProgramId(programId).isEmpty());
        // The units were never deleted directly, so an empty result here means deleting their area
        // also removed them.
        assertTrue(BxTextUnitDB.getInstance(context).getByTextIdNone(text.getId()).isEmpty());
        assertTrue(BxVoiceUnitDB.getInstance(context).getByTextIdNone(voice.getId()).isEmpty());
        assertTrue(BxPicUnitDB.getInstance(context).getByPictureId(picture.getId()).isEmpty());
        // `getEntity` is expected to return null for an id that no longer exists.
        assertNull(screens.getEntity(screenId));
        // Only the screen was deleted, so its programs are expected to be removed with it.
        assertTrue(BxProgramDB.getInstance(context).getByScreenId(screenId).isEmpty());
    }

    /**
     * Calls `fill` first, then sets `programId` through reflection on the concrete class, so the
     * link survives `fill`. The lookup throws `NoSuchMethodException` if the class has no
     * `setProgramId(long)`.
     */
    private static <T extends BxBasePartition> T store(MyBaseDB<T> db, T area, long programId)
            throws Exception {
        fill(area);
        area.getClass().getMethod("setProgramId", long.class).invoke(area, programId);
        area.setId(db.addEntity(area));
        return area;
    }

    /**
     * Only writes; the caller clears the session before reading the new x back.
     */
    private static <T extends BxBasePartition> void updateX(MyBaseDB<T> db, T area) {
        area.setX(-7);
        db.updateEntity(area);
    }

    /**
     * Asserts the size before `get(0)`, so an empty list fails with a size message rather than an
     * index exception.
     */
    private static <T> T only(List<T> list) {
        assertEquals(1, list.size());
        return list.get(0);
    }

    /** Gives every column field its own value, so a column read into the wrong field shows. */
    private static <T> T fill(T entity) throws IllegalAccessException {
        // The counter starts at 11 and moves on once per filled field. For example, fields of
        // types int, long, float and boolean in that order get 11, 12, 13.5 and true (14 is even).
        // Fields of any other type, such as boxed numbers, enums or lists, keep their value.
        int n = 11;
        for (Field f : columns(entity)) {
            Class<?> t = f.getType();
            if (t == int.class) {
                f.setInt(entity, n++);
            } else if (t == long.class) {
                f.setLong(entity, n++);
            } else if (t == float.class) {
                f.setFloat(entity, n++ + 0.5f);
            } else if (t == boolean.class) {
                f.setBoolean(entity, n++ % 2 == 0);
            } else if (t == String.class) {
                f.set(entity, "s" + n++);
            }
        }
        return entity;
    }

    /**
     * Reads each field of the expected object's class from both objects; `actual` must be of that
     * class, or `Field.get` throws. The field name is used as the failure message.
     */
    private static void assertSameColumns(Object expected, Object actual) throws IllegalAccessException {
        assertNotNull(actual);
        for (Field f : columns(expected)) {
            assertEquals(f.getName(), f.get(expected), f.get(actual));
        }
    }

    /**
     * `getDeclaredFields` lists only the class's own fields, so inherited fields are neither
     * filled nor compared. Static and final fields are skipped, and `setAccessible` lets private
     * fields be read and written.
     */
    private static List<Field> columns(Object entity) {
        List<Field> fields = new ArrayList<>();
        for (Field f : entity.getClass().getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }
}
