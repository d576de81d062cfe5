/*
 * Checks DateConverter against fixed Gregorian-to-Bikram Sambat pairs: each case sets an English
 * date and compares the Nepali year, month and day the converter then reports.
 */
package com.example.adminschool.converters.date;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DateConverterTest {

    /**
     * Uses a new converter for each case, so no state carries between checks; the parts are joined
     * unpadded, so 2025/1/1 must read "2081/9/17".
     */
    private static String bs(int year, int month, int day) {
        DateConverter converter = new DateConverter();
        converter.setEnglishDate(year, month, day);
        return converter.getNepaliYear() + "/" + converter.getNepaliMonth() + "/" + converter.getNepaliDate();
    }

    // the checks named in shared/bs-calendar.tsv
    @Test
    public void convertsTheCalendarsCheckedDates() {
        assertEquals("2000/1/1", bs(1943, 4, 14));
        assertEquals("2080/1/1", bs(2023, 4, 14));
        assertEquals("2081/1/1", bs(2024, 4, 13));
        assertEquals("2082/1/1", bs(2025, 4, 14));
        assertEquals("2083/1/1", bs(2026, 4, 14));
        assertEquals("2081/9/17", bs(2025, 1, 1));
        assertEquals("2083/8/24", bs(2026, 12, 10));
        // the day before a new BS year is the last of Chaitra
        assertEquals("2082/12/30", bs(2026, 4, 13));
    }
}
