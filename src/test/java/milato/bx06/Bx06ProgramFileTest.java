/*
 * Builds 6-series program files from areas and checks that they read back through the BXG6FAU
 * layouts. The first test writes a three-area program and checks the CRC32 trailer on both the
 * program file and its paired data file. It then parses the program file into ND objects and
 * matches each text page's bytes in the data file against the same pages rendered again on their
 * own. The second test renders one red image page in a framed area for each colour type, then
 * checks the frame unit length and the page length against the bits each pixel takes.
 */
package milato.bx06;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.Map;

import org.junit.Test;

import milato.bx06.Bx6GScreenProfile.ScreenColorType;
import milato.bx06.Bx6GScreenProfile.ScreenMatrixType;
import milato.bx06.area.CounterBxArea;
import milato.bx06.area.DateTimeBxArea;
import milato.bx06.area.TextCaptionBxArea;
import milato.bx06.area.TimeStyle;
import milato.bx06.area.page.ImageBxPage;
import milato.bx06.area.page.TextBxPage;
import milato.bx06.file.BxFile;
import milato.bx06.file.ProgramBxFile;
import milato.bx06.file.ProgramDataBxFile;
import milato.bx06.file.nd.BxAreaND;
import milato.bx06.file.nd.ProgramBxFileND;
import milato.bx06.file.nd.TextCaptionBxAreaND;
import milato.bx06.file.nd.TimeClockBxAreaND;
import milato.bx06.message.CRC;
import milato.bx06.message.area.AreaPage;
import milato.bx06.message.area.TextCaptionArea;
import milato.bx06.message.area.TimeClockArea;
import milato.bx06.message.area.unit.CounterUnit;
import milato.bx06.message.common.UnitType;
import milato.bx06.message.file.ProgramFile;
import milato.bx06.series.Bx6E;

import uia.message.DataExFactory;

/**
 * 6-series program files: what the areas write (program file and data file) reads back, for each
 * colour type.
 */
public class Bx06ProgramFileTest {

    @Test
    public void programWithTextClockAndCounterReadsBack() throws Exception {
        Bx6GEnv.initial();
        // A 128x64 double-colour screen; the areas below are built on this profile, and its
        // message context is used for every read.
        Bx6GScreenProfile sp = new Bx6GScreenProfile(128, 64, new Bx6E(), ScreenColorType.DOUBLE,
                ScreenMatrixType.RG);
        // Program number 3 names the files P003 and D003, as the asserts below check.
        ProgramBxFile program = new ProgramBxFile(3, sp);
        // The three areas tile the screen: text at top left, clock at top right (x 64), and
        // counter across the bottom half (y 32, width 128).
        TextCaptionBxArea text = new TextCaptionBxArea(0, 0, 64, 32, sp);
        TextBxPage first = new TextBxPage("AB");
        TextBxPage second = new TextBxPage("CD");
        text.addPage(first);
        text.addPage(second);
        DateTimeBxArea clock = new DateTimeBxArea(64, 0, 64, 32, sp);
        // With a null date style the clock has no year, so the read-back year is null while hour,
        // minute and second are set.
        clock.setDateStyle(null);
        clock.setTimeStyle(TimeStyle.HH_MM_SS_1);
        // GregorianCalendar months count from zero, so month 0 is January; the counter unit reads
        // it back as month 1.
        CounterBxArea counter = new CounterBxArea(0, 32, 128, 32,
                new GregorianCalendar(2030, 0, 2, 3, 4, 5).getTime(), sp);
        program.addArea(text);
        program.addArea(clock);
        program.addArea(counter);

        // generate() returns the program file, and in pair its data file, whose bytes the page
        // offsets and the counter's glyph offset point into.
        BxFile.Binary bin = program.generate();
        byte[] full = bin.full;
        // The last four bytes of each file are the CRC32 of all the bytes before them.
        assertArrayEquals(CRC.crc32(Arrays.copyOf(full, full.length - 4)),
                Arrays.copyOfRange(full, full.length - 4, full.length));
        byte[] data = bin.pair.full;
        assertEquals("D003", bin.pair.fileName);
        assertArrayEquals(CRC.crc32(Arrays.copyOf(data, data.length - 4)),
                Arrays.copyOfRange(data, data.length - 4, data.length));

        Map<String, Object> context = sp.createMessageContext();
        ProgramFile file = DataExFactory.deserialize("BXG6FAU", "file.ProgramFile", full, context);
        ProgramBxFileND read = new ProgramBxFileND(file, sp);
        assertEquals("P003", read.getFileName());
        BxAreaND[] areas = read.getAreas();
        assertEquals(3, areas.length);
        // The counter area reads back as a TimeClockBxAreaND whose counter getter is set, as
        // checked further down.
        assertEquals("TextCaptionBxAreaND(0, 0, 64, 32)", areas[0].toString());
        assertEquals("TimeClockBxAreaND(64, 0, 64, 32)", areas[1].toString());
        assertEquals("TimeClockBxAreaND(0, 32, 128, 32)", areas[2].toString());
        assertEquals(2, ((TextCaptionBxAreaND) areas[0]).getPages().size());

        TextCaptionArea textBack = DataExFactory.deserialize("BXG6FAU", "area.TextCaptionArea",
                file.getAreas().get(0).getData(), context);
        // The pages are rendered again into a fresh area and data file so their bytes can be
        // compared with what D003 holds.
        TextCaptionArea rendered = new TextCaptionArea();
        rendered.setWidth(64);
        rendered.setHeight(32);
        ProgramDataBxFile renderedData = new ProgramDataBxFile("D000", sp);
        first.accept(rendered, sp, renderedData);
        second.accept(rendered, sp, renderedData);
        byte[][] pages = new byte[2][];
        for (int i = 0; i < 2; i++) {
            AreaPage page = textBack.getPages().get(i);
            AreaPage expected = rendered.getPages().get(i);
            // A page's bytes in D003 are located by the offset and length that its read-back area
            // records.
            pages[i] = Arrays.copyOfRange(data, page.getDataOffset(), page.getDataOffset() + page.getDataLen());
            // Offsets in the rendered area run 14 past the index into renderedData.getFull(), so
            // 14 is subtracted; for example, an offset of 20 reads from index 6.
            assertArrayEquals(Arrays.copyOfRange(renderedData.getFull(), expected.getDataOffset() - 14,
                    expected.getDataOffset() - 14 + expected.getDataLen()), pages[i]);
        }
        // "AB" and "CD" must encode differently, so equal slices would mean both pages point at
        // the same bytes.
        assertFalse(Arrays.equals(pages[0], pages[1]));

        TimeClockBxAreaND clockBack = (TimeClockBxAreaND) areas[1];
        assertNotNull(clockBack.getHour());
        assertNotNull(clockBack.getMinute());
        assertNotNull(clockBack.getSecond());
        assertNull(clockBack.getYear());
        // two colour bits per pixel
        assertEquals(64 * 32 * 2 / 8, clockBack.getDataLen());
        assertNotNull(((TimeClockBxAreaND) areas[2]).getCounter());
        TimeClockArea counterBack = DataExFactory.deserialize("BXG6FAU", "area.TimeClockArea",
                file.getAreas().get(2).getData(), context);
        // The counter area's first unit is read as a COUNTER unit to get its target date and glyph
        // position.
        CounterUnit unit = (CounterUnit) UnitType.COUNTER.deserialize(counterBack.getUnits().get(0), context);
        assertEquals(Arrays.asList(2030, 1, 2, 3, 4, 5), Arrays.asList(unit.getDestYear(), unit.getDestMonth(),
                unit.getDestDay(), unit.getDestHour(), unit.getDestMinute(), unit.getDestSecond()));
        // its glyphs are the last bytes before the data file's CRC
        assertEquals(data.length - 4, unit.getDataOffset() + unit.getDataLen());
    }

    @Test
    public void imagePageIsEncodedForEachColourType() throws Exception {
        Bx6GEnv.initial();
        // A solid red 32x8 image, so every colour type encodes one uniform colour.
        BufferedImage red = new BufferedImage(32, 8, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = red.createGraphics();
        g.setColor(Color.red);
        g.fillRect(0, 0, 32, 8);
        // Types and matrices pair up by index with bitsPerPixel; COLOR appears twice, once with
        // the 2-byte matrix at 16 bits and once with the 3-byte matrix at 24.
        ScreenColorType[] types = { ScreenColorType.SINGLE, ScreenColorType.DOUBLE, ScreenColorType.TRIPLE,
                ScreenColorType.COLOR, ScreenColorType.COLOR };
        ScreenMatrixType[] matrices = { ScreenMatrixType.RG, ScreenMatrixType.RG, ScreenMatrixType.RGB,
                ScreenMatrixType.COLOR2BYTE, ScreenMatrixType.COLOR3BYTE };
        int[] bitsPerPixel = { 1, 2, 3, 16, 24 };
        for (int i = 0; i < types.length; i++) {
            Bx6GScreenProfile sp = new Bx6GScreenProfile(128, 32, new Bx6E(), types[i], matrices[i]);
            // inside its 2-pixel frame the 32x8 image starts at x = 32, on a word boundary
            TextCaptionBxArea area = new TextCaptionBxArea(30, 0, 36, 12, sp);
            // With the frame shown, the inner area is 36 - 2*2 = 32 by 12 - 2*2 = 8, the image's
            // own size.
            area.setFrameShow(true);
            ImageBxPage page = new ImageBxPage();
            page.addImage(red);
            area.addPage(page);
            // Each pass gets a fresh D000, so its full length is this one page's bytes alone.
            ProgramDataBxFile dataFile = new ProgramDataBxFile("D000", sp);

            TextCaptionArea back = DataExFactory.deserialize("BXG6FAU", "area.TextCaptionArea",
                    area.generate(dataFile), sp.createMessageContext());
            String mode = types[i] + " " + matrices[i];
            assertEquals(mode, 2, back.getFrameSetting().getUnitWidth());
            // The unit length is 32 pixels at the type's bit depth: 32*1/8 = 4 bytes for SINGLE,
            // 32*2/8 = 8 for DOUBLE, 32*24/8 = 96 for the 3-byte matrix.
            assertEquals(mode, 32 * bitsPerPixel[i] / 8, back.getFrameSetting().getUnitLength());
            // The page is the whole 32x8 image: 32*8*1/8 = 32 bytes for SINGLE, up to 32*8*24/8 =
            // 768 for 24 bits.
            assertEquals(mode, 32 * 8 * bitsPerPixel[i] / 8, back.getPages().get(0).getDataLen());
            assertEquals(mode, dataFile.getFull().length, back.getPages().get(0).getDataLen());
        }
    }
}
