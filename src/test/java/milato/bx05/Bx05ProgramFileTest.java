/*
 * Builds 5-series program files and single areas, serializes them, and parses the bytes back with
 * DataExFactory's "BXG5FAU" layouts. The checks cover area geometry, page bitmaps, clock units and
 * counter targets. Each test calls Bx5GEnv.initial() first and passes the screen profile's
 * createMessageConst() map as the parse context, so reading uses the same profile that writing
 * did. The image test runs one area through all four colour types. For each type it compares frame
 * size, page size and the first encoded pixel against tables indexed in step with the types array.
 */
package milato.bx05;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import milato.bx05.Bx5GScreenProfile.ScreenColorType;
import milato.bx05.area.CounterBxArea;
import milato.bx05.area.DateTimeBxArea;
import milato.bx05.area.TemperatureBxArea;
import milato.bx05.area.TextCaptionBxArea;
import milato.bx05.area.TimeStyle;
import milato.bx05.area.page.ImageBxPage;
import milato.bx05.area.page.ImageFileBxPage;
import milato.bx05.area.page.TextBxPage;
import milato.bx05.file.ProgramBxFile;
import milato.bx05.message.CRC;
import milato.bx05.message.area.TextCaptionArea;
import milato.bx05.message.area.TimeClockArea;
import milato.bx05.message.area.unit.CounterUnit;
import milato.bx05.message.common.AreaType;
import milato.bx05.message.common.UnitType;
import milato.bx05.message.file.AreaInfo;
import milato.bx05.message.file.ProgramFile;
import milato.bx05.series.Bx5G;

import uia.message.DataExFactory;

/**
 * 5-series program files: what the areas write reads back, for each colour type.
 */
public class Bx05ProgramFileTest {

    @Test
    public void programWithTextClockAndCounterReadsBack() throws Exception {
        Bx5GEnv.initial();
        Bx5GScreenProfile sp = new Bx5GScreenProfile(128, 64, new Bx5G(), ScreenColorType.DOUBLE);
        // Program number 3 becomes the file name "P003", which is checked after parsing and again
        // on the rebuilt program.
        ProgramBxFile program = new ProgramBxFile(3, sp);
        // The three areas tile the 128x64 screen: text top left, clock top right, counter across
        // the whole bottom half. They are added in that order, and getAreas() gives them back in
        // that order.
        TextCaptionBxArea text = new TextCaptionBxArea(0, 0, 64, 32, sp);
        TextBxPage first = new TextBxPage("AB");
        TextBxPage second = new TextBxPage("CD");
        text.addPage(first);
        text.addPage(second);
        DateTimeBxArea clock = new DateTimeBxArea(64, 0, 64, 32, sp);
        // With no date style the clock holds only time units, so exactly three units (hour,
        // minute, second) are expected back.
        clock.setDateStyle(null);
        clock.setTimeStyle(TimeStyle.HH_MM_SS_1);
        CounterBxArea counter = new CounterBxArea(0, 32, 128, 32,
                new GregorianCalendar(2030, 0, 2, 3, 4, 5).getTime(), sp);
        program.addArea(text);
        program.addArea(clock);
        program.addArea(counter);

        byte[] full = program.generate();
        // The last two bytes of the generated file are the CRC16 of every byte before them.
        assertArrayEquals(CRC.crc16(Arrays.copyOf(full, full.length - 2)),
                Arrays.copyOfRange(full, full.length - 2, full.length));

        Map<String, Object> context = sp.createMessageConst();
        ProgramFile file = DataExFactory.deserialize("BXG5FAU", "file.ProgramFile", full, context);
        assertEquals("P003", file.getProgramName());
        List<AreaInfo> areas = file.getAreas();
        assertEquals(3, areas.size());

        // Each AreaInfo carries its own AreaType, so the first area is decoded through that type
        // rather than a fixed one.
        TextCaptionArea textBack = (TextCaptionArea) areas.get(0).getType().deserialize(areas.get(0).getData(), context);
        assertEquals(Arrays.asList(0, 0, 64, 32), Arrays.asList(textBack.getX(), textBack.getY(),
                textBack.getWidth(), textBack.getHeight()));
        // Expected page bitmaps come from rendering the same two pages into a fresh caption area
        // of the same 64x32 size, then comparing them byte for byte with what was parsed.
        TextCaptionArea rendered = new TextCaptionArea();
        rendered.setWidth(64);
        rendered.setHeight(32);
        first.accept(rendered, sp);
        second.accept(rendered, sp);
        assertEquals(2, textBack.getPages().size());
        for (int i = 0; i < 2; i++) {
            assertArrayEquals(rendered.getPages().get(i).getPageData(), textBack.getPages().get(i).getPageData());
        }
        // Fails if both pages render to one bitmap, which would let the per-page comparison pass
        // even with the pages mixed up.
        assertFalse(Arrays.equals(textBack.getPages().get(0).getPageData(), textBack.getPages().get(1).getPageData()));

        TimeClockArea clockBack = (TimeClockArea) AreaType.TIME_CLOCK.deserialize(areas.get(1).getData(), context);
        assertEquals(Arrays.asList(64, 0, 64, 32), Arrays.asList(clockBack.getX(), clockBack.getY(),
                clockBack.getWidth(), clockBack.getHeight()));
        // two colour bits per pixel
        assertEquals(64 * 32 * 2 / 8, clockBack.getBackgroundPic().length);
        // Byte 4 of each raw unit holds its unit type code, which UnitType.typeOf maps back.
        assertEquals(Arrays.asList(UnitType.HOUR, UnitType.MINUTE, UnitType.SECOND), Arrays.asList(
                UnitType.typeOf(clockBack.getUnits().get(0)[4]), UnitType.typeOf(clockBack.getUnits().get(1)[4]),
                UnitType.typeOf(clockBack.getUnits().get(2)[4])));

        // The counter is also stored as a time-clock area, with its target date in the first unit.
        TimeClockArea counterBack = (TimeClockArea) AreaType.TIME_CLOCK.deserialize(areas.get(2).getData(), context);
        assertEquals(128, counterBack.getWidth());
        CounterUnit unit = DataExFactory.deserialize("BXG5FAU", "unit.CounterUnit", counterBack.getUnits().get(0), context);
        assertEquals(Arrays.asList(2030, 1, 2, 3, 4, 5), Arrays.asList(unit.getDestYear(), unit.getDestMonth(),
                unit.getDestDay(), unit.getDestHour(), unit.getDestMinute(), unit.getDestSecond()));

        // Rebuilding from the parsed file keeps the name but yields one area, and that area
        // regenerates exactly the bytes stored for the first, text area.
        ProgramBxFile read = new ProgramBxFile(file, sp);
        assertEquals("P003", read.getFileName());
        assertEquals(1, read.getAreas().size());
        assertArrayEquals(areas.get(0).getData(), read.getAreas().get(0).generate());
    }

    @Test
    public void temperatureAreaReadsBackUnchanged() throws Exception {
        Bx5GEnv.initial();
        Bx5GScreenProfile sp = new Bx5GScreenProfile(128, 64, new Bx5G(), ScreenColorType.DOUBLE);
        ProgramBxFile program = new ProgramBxFile(4, sp);
        TemperatureBxArea temperature = new TemperatureBxArea(0, 0, 64, 16, sp);
        // A negative threshold and a polarity flag make the round trip cover a signed byte.
        temperature.setThresh((byte) -5);
        temperature.setThreshPolar((byte) 1);
        program.addArea(temperature);

        ProgramFile file = DataExFactory.deserialize("BXG5FAU", "file.ProgramFile", program.generate(),
                sp.createMessageConst());
        ProgramBxFile read = new ProgramBxFile(file, sp);
        assertEquals(1, read.getAreas().size());
        // The rebuilt area must regenerate the stored bytes unchanged.
        assertArrayEquals(file.getAreas().get(0).getData(), read.getAreas().get(0).generate());
    }

    @Test
    public void imagePageIsEncodedForEachColourType() throws Exception {
        Bx5GEnv.initial();
        BufferedImage red = new BufferedImage(16, 8, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = red.createGraphics();
        g.setColor(Color.red);
        g.fillRect(0, 0, 16, 8);
        ScreenColorType[] types = { ScreenColorType.SINGLE, ScreenColorType.DOUBLE, ScreenColorType.COLOR_GRAY,
                ScreenColorType.COLOR };
        // In step with types: SINGLE packs 1 bit per pixel, DOUBLE 2, and both colour types 16.
        int[] bitsPerPixel = { 1, 2, 16, 16 };
        // Frame bytes per row; each row is 32 pixels at every depth, e.g. 4 bytes x 8 / 1 bit = 32
        // and 64 x 8 / 16 bits = 32. With a frame unit width of 2, the frame data is two such
        // rows.
        int[] frameRowBytes = { 4, 8, 64, 64 };
        // a red pixel: unlit, red plane lit, BGR565, RGB565 (low byte first)
        byte[][] firstBytes = { { 0, 0 }, { 0, (byte) 0xff }, { 0x1f, 0 }, { 0, (byte) 0xf8 } };
        for (int i = 0; i < types.length; i++) {
            Bx5GScreenProfile sp = new Bx5GScreenProfile(64, 32, new Bx5G(), types[i]);
            // inside its 2-pixel frame the 16x8 image starts at x = 8, on a byte boundary
            TextCaptionBxArea area = new TextCaptionBxArea(6, 0, 20, 12, sp);
            area.setFrameShow(true);
            ImageBxPage page = new ImageBxPage();
            page.addImage(red);
            area.addPage(page);

            TextCaptionArea back = (TextCaptionArea) AreaType.TEXT_CAPTION.deserialize(area.generate(),
                    sp.createMessageConst());
            assertEquals(types[i].name(), 2, back.getFrameSetting().getUnitWidth());
            assertEquals(types[i].name(), 2 * frameRowBytes[i], back.getFrameSetting().getUnitData().length);
            byte[] data = back.getPages().get(0).getPageData();
            // The page holds only the 16x8 image: 128 pixels times bits per pixel over 8. That
            // gives 16 bytes for SINGLE, 32 for DOUBLE and 256 for the colour types.
            assertEquals(types[i].name(), 16 * 8 * bitsPerPixel[i] / 8, data.length);
            assertArrayEquals(types[i].name(), firstBytes[i], Arrays.copyOf(data, 2));
        }
        // an image file that is not there fails the area instead of leaving its page out
        TextCaptionBxArea missing = new TextCaptionBxArea(0, 0, 16, 8,
                new Bx5GScreenProfile(64, 32, new Bx5G(), ScreenColorType.SINGLE));
        // The page names a path with no file behind it.
        missing.addPage(new ImageFileBxPage("no-such-image.png"));
        assertThrows(Bx5GException.class, missing::generate);
    }
}
