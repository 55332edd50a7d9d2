/*
 * Tests AlarmDescript the way the display uses it. Hex strings are decoded into alarm entries,
 * with an engine number that appears in the label, a registration time and a priority key. The
 * list is ordered and pruned by age, cursors walk it, and page text is read in five languages.
 * Cursor moves are reported to ShadowAlarmDescript's static lists, which are cleared before each
 * test along with a new descriptor. Private members are reached through DisplayCalls.
 */
package com.quarira.alarmdescript;

import static com.calvonor.elink.DisplayCalls.call;
import static com.calvonor.elink.DisplayCalls.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import display.ShadowAlarmDescript;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** AlarmDescript driven as the display drives it; the display stand-in keeps the cursor reports. */
@RunWith(RobolectricTestRunner.class)
public class AlarmDescriptTest {
    private AlarmDescript alarms;

    @Before
    public void newDescriptor() {
        // The cursor lists are static, so they are cleared to keep reports from earlier tests out.
        ShadowAlarmDescript.cursor.clear();
        ShadowAlarmDescript.menuCursor.clear();
        alarms = new AlarmDescript(0);
    }

    /** Each entry as "label code", in list order. */
    private List<String> entries() {
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < alarms.stackSize(); i++)
            entries.add(alarms.stackAlarmDescription(i).replaceAll("<b>(.*)</b> (\\d+) \\|.*", "$1 $2"));
        return entries;
    }

    @Test
    public void decodesTheSetBitsThatHaveAnEntry() {
        // 0x0A01 sets bits 0, 9 and 11; only bit 0 has an entry, giving code 1.
        alarms.DecodeAlarmsB1("00000A01", 1, 1.0, 1);
        assertEquals(Collections.singletonList("EMM 1 1"), entries());
    }

    @Test
    public void eachTableDecodesUnderItsLabel() {
        alarms.DecodeAlarmsB1("00000002", 1, 1.0, 1);
        alarms.DecodeAlarmsB2("00000008", 1, 1.0, 2);
        alarms.DecodeAlarmsB3("00000004", 1, 1.0, 3);
        alarms.DecodeAlarmsB4("00000002", 1, 1.0, 4);
        alarms.DecodeAlarmsB5("00000008", 1, 1.0, 5);
        alarms.DecodeAlarmsB6("00800000", 1, 1.0, 6);
        alarms.DecodeAlarmsB7("00000004", 1, 1.0, 7);
        alarms.DecodeAlarmsCH1("00000001", 2, 1.0, 8);
        alarms.DecodeAlarmsCH2("00000004", 2, 1.0, 9);
        alarms.DecodeAlarmsMCM1("00000010", 3, 1.0, 10);
        // Each B table adds its bit to 32 codes per table: B2 bit 3 is 32 + 4 = 36 and B6 bit 23
        // is 160 + 24 = 184; CH2 and MCM follow the same rule, and the rising keys give this
        // order.
        assertEquals(Arrays.asList("EMM 1 2", "EMM 1 36", "EMM 1 67", "EMM 1 98", "EMM 1 132", "EMM 1 184",
                "EMM 1 195", "CH 2 1", "CH 2 35", "MCM 3 5"), entries());
    }

    @Test
    public void everyTitleCarriesItsCode() {
        for (AlarmAttributes alarm : AlarmAttributes.values())
            for (int language = 0; language < 5; language++) {
                String title = alarm.getAlarmDescription(language);
                assertTrue(alarm + ": " + title, title.isBlank() || title.startsWith("CODE " + alarm.getAlarmCode() + " "));
            }
    }

    @Test
    public void ignoresLowercaseAndRefreshesARepeat() throws Exception {
        // Lowercase hex is not decoded, so nothing is added.
        alarms.DecodeAlarmsB1("0000000a", 1, 1.0, 1);
        assertTrue(alarms.isEmpty());
        alarms.DecodeAlarmsB1("00000001", 1, 1.0, 1);
        alarms.DecodeAlarmsB1("00000001", 1, 2.0, 1);
        assertEquals(1, alarms.stackSize());
        // The repeat does not add an entry but updates the registration time to 2.0.
        assertEquals(2.0, ((List<AlarmType>) field(AlarmDescript.class, alarms, "alarmList")).get(0).getRegTime(), 0);
    }

    @Test
    public void ordersByPriorityKeyThenCode() {
        alarms.DecodeAlarmsB1("00000080", 1, 1.0, 2);
        alarms.DecodeAlarmsB2("00000080", 1, 1.0, 1);
        alarms.DecodeAlarmsB1("00000008", 1, 1.0, 1);
        // Code 8 has key 2, while codes 4 and 40 share key 1, so key decides first and code
        // second.
        assertEquals(Arrays.asList("EMM 1 4", "EMM 1 40", "EMM 1 8"), entries());
    }

    @Test
    public void timeOutDropsStaleEntriesButNeverTheLast() throws Exception {
        // Codes 1, 2 and 3 are registered at 1.0 and code 4 at 0.0.
        alarms.DecodeAlarmsB1("00000007", 1, 1.0, 1);
        alarms.DecodeAlarmsB1("00000008", 1, 0.0, 1);
        alarms.ARRAYINDEX = 1;
        alarms.ARRAYINDEXMENU = 1;
        // Code 4 is stale and not under the cursor: both cursors go back to 0.
        call(alarms, "removeAlarmTimeOut", 1.5);
        // At 1.5 the entry from 0.0 is dropped and those from 1.0 are kept.
        assertEquals(Arrays.asList("EMM 1 1", "EMM 1 2", "EMM 1 3"), entries());
        alarms.ARRAYINDEX = 2;
        alarms.ARRAYINDEXMENU = 1;
        // All stale: the cursor steps left with each removal under it, the menu follows when equal.
        call(alarms, "removeAlarmTimeOut", 5.0);
        // At 5.0 every entry is stale, yet code 1 stays as the one entry left.
        assertEquals(Collections.singletonList("EMM 1 1"), entries());
        // The first 0 is the reset from the earlier call; 1 and 0 come from the two removals here.
        assertEquals(Arrays.asList(0, 1, 0), ShadowAlarmDescript.cursor);
        assertEquals(Arrays.asList(0, 1, 0), ShadowAlarmDescript.menuCursor);
    }

    @Test
    public void timeOutUnderTheCursorKeepsTheMenuCursorOnItsEntry() throws Exception {
        alarms.DecodeAlarmsB1("00000005", 1, 1.0, 1);
        alarms.DecodeAlarmsB1("00000002", 1, 0.0, 1);
        alarms.ARRAYINDEX = 1;
        alarms.ARRAYINDEXMENU = 2;
        call(alarms, "removeAlarmTimeOut", 1.5);
        assertEquals(Arrays.asList("EMM 1 1", "EMM 1 3"), entries());
        // Code 2 under the cursor goes; code 3, the menu entry, moves from index 2 to 1, and the
        // menu cursor follows it there.
        assertEquals(Collections.singletonList(1), ShadowAlarmDescript.menuCursor);
    }

    /** Colours 1, 2, 0, 1: MCM codes 5, 27, 9 and 20 under rising priority keys. */
    private void fourPages() {
        alarms.DecodeAlarmsMCM1("00000010", 1, 1.0, 1);
        alarms.DecodeAlarmsMCM1("04000000", 1, 1.0, 2);
        alarms.DecodeAlarmsMCM1("00000100", 1, 1.0, 3);
        alarms.DecodeAlarmsMCM1("00080000", 1, 1.0, 4);
    }

    @Test
    public void cursorWalksSkipColourTwoAndMenuWalkStopsAtTheEnds() throws Exception {
        fourPages();
        for (String step : new String[] {"traverseRight", "traverseRight", "traverseRight", "traverseLeft", "traverseLeft", "traverseLeft"})
            call(alarms, step);
        // From 0 the walk right skips index 1 (colour 2), then stays at 3; the walk left skips 1
        // again and stays at 0, with the repeats still reported.
        assertEquals(Arrays.asList(2, 3, 3, 2, 0, 0), ShadowAlarmDescript.cursor);

        for (String step : new String[] {"traverseLeftMenu", "traverseRightMenu", "traverseRightMenu", "traverseRightMenu", "traverseRightMenu", "traverseLeftMenu"})
            call(alarms, step);
        // The menu walk visits index 1 and reports nothing when a step would pass either end: six
        // steps give four reports.
        assertEquals(Arrays.asList(1, 2, 3, 2), ShadowAlarmDescript.menuCursor);
        assertEquals(3, call(alarms, "currentIndex", 3));
        assertEquals(1, call(alarms, "currentIndex", 1));

        // With a colour-2 entry last, the walk right still ends on the last entry not of colour 2.
        alarms.DecodeAlarmsMCM1("04000000", 2, 1.0, 5);
        ShadowAlarmDescript.cursor.clear();
        for (int i = 0; i < 3; i++)
            call(alarms, "traverseRight");
        // The cursor starts again from 0 and stops at 3, not at the colour-2 entry at 4.
        assertEquals(Arrays.asList(2, 3, 3), ShadowAlarmDescript.cursor);
    }

    @Test
    public void pageTextsInEachLanguageAndCounts() throws Exception {
        fourPages();
        String[] titles = {"CODE 5 LEVER SENSOR FAULT", "CODE 5 ANOMALIE DE CAPTEUR DE MANETTE", "CODE 5 HEBELSENSOR-ST\u00D6RUNG",
                "CODE 5 FALLA SENSOR DE PALANCA", "CODE 5 GUASTO AL SENSORE LEVA"};
        String[] diagnostics = {"SPS A MALFUNCTION LOW", "DYSFONCTIONNEMENT DE BROCHE A SPS BASSE", "SPS A-ST\u00D6RUNG, NIEDRIG",
                "AVER\u00CDA DE SPS A BAJA", "SPS A DIFETTOSO BASSO"};
        String[] actions = {"SERVICE SOON", "R\u00C9PARER RAPIDEMENT", "SERVICE ERFORDERLICH", "MANTENIMIENTO PRONTO", "INTERVENIRE A BREVE"};
        for (int language = 0; language < 5; language++) {
            call(alarms, "setLanguageAlarm", language);
            assertEquals(titles[language], call(alarms, "AlarmDescription", 0));
            assertEquals(diagnostics[language], call(alarms, "getDiagPageDiagnostics", 0));
            assertEquals(actions[language], call(alarms, "getDiagPageActiontoTake", 0));
            // The stack line joins the engine label, the code and the diagnostic text of the
            // current language.
            assertEquals("<b>MCM 1</b> 5 | " + diagnostics[language] + "<br>", alarms.stackAlarmDescription(0));
        }
        assertEquals("MCM 1", call(alarms, "getDiagPageEngNumb", 0));
        assertEquals(1, call(alarms, "getDiagPageAlarmColor", 0));
        for (String page : new String[] {"AlarmDescription", "getDiagPageDiagnostics", "getDiagPageActiontoTake", "getDiagPageEngNumb"})
            assertEquals("---", call(alarms, page, 4));

        assertEquals(1, call(alarms, "redAlarms"));
        assertEquals(2, call(alarms, "yellowAlarms"));
        // With colours 1, 2, 0, 1, these counts equal the colour-2 count, the colour-1 count and
        // their sum.
        assertEquals(3, call(alarms, "totalDiagAlarm"));
        assertEquals(1, call(alarms, "getAlarmTypeActive", 4));
        assertEquals(3, call(alarms, "getAlarmTypeActive", 0));

        call(alarms, "removeAlarms");
        assertTrue(alarms.isEmpty());
        assertEquals(0, alarms.ARRAYINDEXMENU);
        // Clearing resets the menu cursor to 0 and reports no cursor move.
        assertTrue(ShadowAlarmDescript.cursor.isEmpty());
    }
}
