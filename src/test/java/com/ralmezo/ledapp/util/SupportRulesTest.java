/*
 * Runs on the plain JVM without Robolectric, calling static helpers directly: date and time
 * parsing, comparison and formatting, IP, email, mobile-number, code and Wi-Fi password checks, a
 * bounded queue and a CRC. Each assertion pins one accepted or refused input.
 */
package com.ralmezo.ledapp.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;

/**
 * Rules the schedule, cloud, Wi-Fi, IP and scan-file jobs rest on.
 */
public class SupportRulesTest {

    @Test
    public void dateAndTimeCompareAndFormat() {
        // A start later than the end is refused; an equal or earlier one, or an unset end, is not.
        assertTrue(DataUtil.compareToTime("08:00:01", "08:00:00"));
        // `compareToTime` is true only when the start is strictly later, so equal times give
        // false.
        assertFalse(DataUtil.compareToTime("08:00:00", "08:00:00"));
        assertFalse(DataUtil.compareToTime("07:00:00", "21:00:00"));
        assertFalse(DataUtil.compareToTime("07:00:00", ""));
        // Month and day need not be zero-padded: 2024-03-08 compares as later than 2024-3-7.
        assertTrue(DataUtil.compareToData("2024-03-08", "2024-3-7"));
        assertFalse(DataUtil.compareToData("2024-3-7", "2034-3-7"));

        // `strToCal` accepts the unpadded form, and `dataToStr` writes it back padded to two
        // digits.
        Calendar unpadded = DataUtil.strToCal("2024-3-7");
        assertEquals("2024-03-07", DataUtil.dataToStr(unpadded.getTime()));
        Calendar time = DataUtil.strToCal2("23:05:09");
        assertEquals("23:05:09", DataUtil.dataToStr2(time.getTime()));
        // `dataToStr3` drops the seconds: 23:05:09 becomes 23:05.
        assertEquals("23:05", DataUtil.dataToStr3(time.getTime()));
        assertEquals("06:00", DataUtil.dataToStr3(DataUtil.strToCal3("06:00").getTime()));

        // 2024-03-07 is a Thursday.
        assertEquals("Thursday", DataUtil.getWeekOfDate(unpadded.getTime(), "Monday"));
        // The second argument is a sample name, and the weekday comes back in the same style: full
        // English, abbreviated, or Chinese.
        assertEquals("Thu", DataUtil.getWeekOfDate(unpadded.getTime(), "Mon"));
        assertEquals("星期四", DataUtil.getWeekOfDate(unpadded.getTime(), "星期一"));
    }

    @Test
    public void inputCheckersAcceptAndReject() {
        assertTrue(CheckIPUtil.isIP("10.0.0.15"));
        assertTrue(CheckIPUtil.isIP("255.255.255.0"));
        // Refused in turn: null, empty, three parts, a part over 255, a leading zero, a trailing
        // space, and letters.
        for (String bad : new String[]{null, "", "10.0.0", "10.0.0.256", "10.0.0.015", "10.0.0.1 ", "a.b.c.d"}) {
            assertFalse(bad, CheckIPUtil.isIP(bad));
        }

        assertTrue(StringChecker.isEmail("user.name@example.com"));
        assertFalse(StringChecker.isEmail("user@example"));
        assertFalse(StringChecker.isEmail("13812345678"));
        // A mobile number needs exactly 11 digits, and a leading 12 is refused where 13 is
        // accepted; a verification code is exactly six digits.
        assertTrue(StringChecker.isMobile("13812345678"));
        assertFalse(StringChecker.isMobile("12812345678"));
        assertFalse(StringChecker.isMobile("1381234567"));
        assertTrue(StringChecker.isVcode("012345"));
        assertFalse(StringChecker.isVcode("12345"));
        assertFalse(StringChecker.isVcode("12a456"));

        // Wi-Fi passwords are accepted from 8 to 16 characters; commas and spaces are refused.
        assertTrue(PasswordChecker.isLegalWifiPwd("abcD1234"));
        assertTrue(PasswordChecker.isLegalWifiPwd("abcdefgh12345678"));
        assertFalse(PasswordChecker.isLegalWifiPwd("abc1234"));
        assertFalse(PasswordChecker.isLegalWifiPwd("abcdefgh123456789"));
        assertFalse(PasswordChecker.isLegalWifiPwd("abcd,1234"));
        assertFalse(PasswordChecker.isLegalWifiPwd("abcd 1234"));
        // Repeated characters and ascending or descending runs count as simple; mixed letters and
        // digits do not.
        assertTrue(PasswordChecker.isSimple("aaaaaaaa"));
        assertTrue(PasswordChecker.isSimple("12345678"));
        assertTrue(PasswordChecker.isSimple("hgfedcba"));
        assertFalse(PasswordChecker.isSimple("a1b2c3d4"));
    }

    @Test
    public void limitQueueKeepsTheNewest() {
        // With room for six, offering 1 to 8 drops the two oldest, 1 and 2.
        LimitQueue<Integer> queue = new LimitQueue<>(6);
        for (int i = 1; i <= 8; i++) {
            queue.offer(i);
        }
        assertEquals(Arrays.asList(3, 4, 5, 6, 7, 8), new ArrayList<>(queue));
    }

    @Test
    public void crc16MatchesItsCheckValue() {
        // CRC-16 (reflected 0xA001, start 0xFFFF) of "123456789" is 0x4B37, sent low byte first.
        byte[] data = "123456789".getBytes(StandardCharsets.US_ASCII);
        assertArrayEquals(new byte[]{0x37, 0x4B}, CrcUtils.getCRCBytes(data));
    }
}
