/*
 * Keeps a list of active alarm entries built from hex status strings, and two cursors over it for
 * display. Each DecodeAlarms method splits its string into single-bit keys. Its
 * BRPAlarmDescriptors switch maps each key to an AlarmAttributes constant and a source label.
 * insertAlarm then adds the entry, or refreshes the time of a matching one, and re-sorts the list
 * by priority key with ties broken by alarm code. removeAlarmTimeOut drops entries older than
 * TIMEOUTVALUE and keeps both cursors in range. The traverse methods move ARRAYINDEX past color-2
 * entries while ARRAYINDEXMENU steps over every entry, and cursor moves are passed to native
 * methods. Text lookups use the language index in _selectLang.
 */
package com.quarira.alarmdescript;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * All state belongs to the instance: one alarm list, two cursors and a language index. The native
 * methods take an index into that list, so any change to the list's order or length changes which
 * entry a given index names.
 */
public class AlarmDescript {
    /**
     * The one store of active entries. insertAlarm keeps it sorted by priority key, then alarm
     * code, after each add, and only removeAlarmTimeOut and removeAlarms shrink it. Both cursors
     * and every index-based getter refer to positions in this list, so an index is only meaningful
     * against the list's current order.
     */
    private ArrayList<AlarmType> alarmList;
    /**
     * Language index passed to each AlarmAttributes text getter at the moment text is read.
     * Entries hold no text of their own, so a change through setLanguageAlarm also applies to
     * entries already in the list. It starts as the constructor's sysLanguage.
     */
    private int _selectLang = 0;
    /**
     * Public detail cursor into alarmList. The traverse methods move it past color-2 entries and
     * then pass it to AlarmTypeInf. It is a usable index only while the list is non-empty; on an
     * empty list it stays at 0, and the bounds-checked getters answer that with their default
     * value.
     */
    public int ARRAYINDEX = 0;
    /**
     * Public menu cursor into the same list. Unlike ARRAYINDEX it steps one entry at a time over
     * every color, and it is reported through AlarmTypeInfMenu. removeAlarmTimeOut moves it back
     * when entries expire, and removeAlarms sets it to 0.
     */
    public int ARRAYINDEXMENU = 0;

    /**
     * Maximum age of an entry, in the units of the regTime values callers pass. removeAlarmTimeOut
     * removes an entry only when the age is strictly greater. With an entry registered at 10.0, a
     * sweep at 10.85 keeps it and a sweep at 10.9 removes it (age 0.9).
     */
    private double TIMEOUTVALUE = 0.85;

    /**
     * Stores the language index and creates the empty list before calling referenceAlarmDescript,
     * so both fields hold their values by the time the native call runs.
     */
    public AlarmDescript(int sysLanguage) {
        this._selectLang = sysLanguage;
        alarmList = new ArrayList<>();
        // Native call made last in construction; its body runs outside the JVM through JNI. No
        // result from it is read here.
        referenceAlarmDescript();
    }

    /**
     * Adds one entry unless searchAlarm finds one with the same alarm code and label; in that case
     * searchAlarm has refreshed the time instead, and nothing is added or re-sorted. An existing
     * entry keeps the priority key it was created with, because pkey is only used to build a new
     * AlarmType. Every BRPAlarmDescriptors method reaches the list through here.
     */
    private void insertAlarm(double regTime, AlarmAttributes byteAlarm, String engNumb, int pkey) {
        // searchAlarm is called for its side effect as well as its answer: true means it has
        // already passed regTime to setUpdateRegTime on the matching entry.
        if(!searchAlarm(byteAlarm.getAlarmCode(), regTime, engNumb)){
            this.alarmList.add(new AlarmType(regTime, byteAlarm, engNumb, pkey));
            // Two full sorts run after every add. Collections.sort is stable, so sorting by alarm
            // code first and by priority key second leaves the list ordered by priority key, with
            // ties kept in alarm-code order. Example: (pkey 2, code 40), (pkey 1, code 8) and
            // (pkey 2, code 4) end as (1, 8), (2, 4), (2, 40). Swapping the two calls would make
            // alarm code the primary order. The cursors are not adjusted, so after an insert
            // ARRAYINDEX may name a different entry.
            sortArrayAlarm();
            sortArrayPriorityKey();
        }
    }

    /**
     * Matches on alarm code and label together, so one code from two sources (for example "EMM 1"
     * and "EMM 2") gives two entries. regTime plays no part in matching. The loop does not stop at
     * the first hit and refreshes every match, although insertAlarm never adds a second entry with
     * the same pair. An empty list returns false.
     */
    private boolean searchAlarm(int alarmKey, double regTime, String engNumb){
        boolean foundKey = false;
        for (AlarmType myAlarm:alarmList){
            // compareTo returning 0 means the strings are equal. The labels built by the
            // BRPAlarmDescriptors methods come from string concatenation and so are never null.
            if(myAlarm.getAlarmAttr().getAlarmCode() == alarmKey && myAlarm.getEngNumb().compareTo(engNumb) == 0){
                // The new time goes to setUpdateRegTime; removeAlarmTimeOut measures age from
                // getRegTime.
                myAlarm.setUpdateRegTime(regTime);
                foundKey = true;

            }
        }
        return foundKey;
    }

    /**
     * Checks every entry once against the current time regTime. It removes each entry older than
     * TIMEOUTVALUE while more than one entry remains, and repairs both cursors after each single
     * removal. It does not sort, so the remaining entries keep their order. An empty list skips
     * the loop.
     */
    private void removeAlarmTimeOut(double regTime){

        // Walking from the end means a removal only shifts entries that were already visited, so
        // no index is skipped. Example: size 3 with entries 2 and 1 stale; i=2 removes the last
        // entry, i=1 removes the next, and entry 0 never moves.
        for (int i = alarmList.size() - 1; i >= 0; i--) {
            // The size check is evaluated again on each pass, so the sweep never empties the list.
            // With size 2 and both entries stale, i=1 is removed, the size becomes 1, and entry 0
            // stays although it is stale.
            if((regTime - alarmList.get(i).getRegTime()) > TIMEOUTVALUE && alarmList.size() > 1 ){
                alarmList.remove(i);
                // Removing the entry under ARRAYINDEX, other than index 0, moves the cursor one
                // step left onto the preceding entry without skipping color 2. ARRAYINDEXMENU
                // steps left too if it pointed at the same index or a later one, so it stays in
                // range. Example: size 4, both cursors at 3, entry 3 stale, so both become 2.
                if (ARRAYINDEX == i && ARRAYINDEX != 0){
                    ARRAYINDEXMENU = ARRAYINDEXMENU >= ARRAYINDEX ? ARRAYINDEXMENU-1:ARRAYINDEXMENU;
                    ARRAYINDEX--;
                    // Each removal reports both cursors. A sweep that removes three entries makes
                    // three pairs of native calls, and the last pair carries the final positions.
                    AlarmTypeInf(ARRAYINDEX);
                    AlarmTypeInfMenu(ARRAYINDEXMENU);
                }
                else {
                    // Reached for any stale entry that is not under ARRAYINDEX, or when ARRAYINDEX
                    // is 0. Both cursors go to 0 even if the removed entry lay after them, which
                    // keeps them inside the shrunken list. Example: size 3, ARRAYINDEX 1, entry 2
                    // stale; after removal both cursors are 0. This branch does not skip a color-2
                    // entry at index 0 the way traversal does.
                    ARRAYINDEX = 0;
                    ARRAYINDEXMENU = 0;
                    AlarmTypeInf(ARRAYINDEX);
                    AlarmTypeInfMenu(ARRAYINDEXMENU);
                }
            }

        }

    }

    /**
     * Sorts ascending by alarm code using the difference of the two codes, where a negative result
     * puts x first. Example: codes 40 and 8 give 32, so 8 sorts before 40. After the later sort by
     * priority key, this order survives only among entries with equal priority keys.
     */
    private void sortArrayAlarm(){
        Collections.sort(alarmList, new Comparator<AlarmType>() {
            @Override
            public int compare(AlarmType x, AlarmType y) {
                return x.getAlarmAttr().getAlarmCode() - y.getAlarmAttr().getAlarmCode();
            }

        });
    }

    /**
     * Sorts ascending by priority key, so the smallest pkey sits at index 0. As the last sort it
     * sets the final order, and ties keep the alarm-code order from sortArrayAlarm because the
     * sort is stable.
     */
    private void sortArrayPriorityKey(){
        Collections.sort(alarmList, new Comparator<AlarmType>() {
            @Override
            public int compare(AlarmType x, AlarmType y) {
                return x.getPriorityKey() - y.getPriorityKey();
            }

        });
    }

    /**
     * Counts every entry, color 2 included, unlike totalDiagAlarm, which counts only colors 0 and
     * 1.
     */
    private int totalAlarm(){
        return this.alarmList.size();
    }

    /**
     * Moves ARRAYINDEX toward index 0, onto the nearest earlier entry that is not color 2, and
     * stays put when there is none. It calls alarmList.get at the cursor, so it needs a non-empty
     * list and an in-range cursor. AlarmTypeInf is called afterwards whether or not the cursor
     * moved.
     */
    private void traverseLeft(){
       // No code in this class sets ARRAYINDEX below 0, so this check passes whenever the cursor
       // was last set here.
       if (ARRAYINDEX >= 0 ){
           // peekNextLeft counts color-2 entries over indices 0..ARRAYINDEX inclusive, so
           // ARRAYINDEX minus that count is the number of other entries in that range, less one.
           // When the current entry is not color 2, this is the number of usable entries before
           // it. Example: colors [2, 0, 1] at ARRAYINDEX 2 give 2 - 1 = 1, so the cursor moves; at
           // ARRAYINDEX 1 they give 1 - 1 = 0, so it stays rather than landing on entry 0.
           if(ARRAYINDEX - peekNextLeft(ARRAYINDEX) != 0){
               // At index 0 the difference is 0, or -1 when entry 0 is color 2. In the -1 case the
               // decrement is skipped and the cursor stays at 0.
               if (ARRAYINDEX != 0)
                    ARRAYINDEX--;
                // Keeps stepping left over color-2 entries. The ARRAYINDEX != 0 guard stops it at
                // 0 whatever that entry's color. For example, colors [2, 2] at index 1 give 1 - 2
                // = -1, so the cursor moves to 0 and stops there.
                while (alarmList.get(ARRAYINDEX).getAlarmAttr().getAlarmColor() == 2 && ARRAYINDEX != 0) {
                    ARRAYINDEX--;
                }
           }
           // Reports the final cursor even when it did not move, so each call with a non-negative
           // cursor makes one AlarmTypeInf call.
           AlarmTypeInf(ARRAYINDEX);
       }

    }

    /**
     * Counterpart of traverseLeft toward the end of the list.
     * Expects a non-empty list with ARRAYINDEX in range.
     */
    private void traverseRight() {
        // On an empty list ARRAYINDEX is 0 and 0 < 0 fails, so nothing happens and AlarmTypeInf is
        // not called.
        if (ARRAYINDEX < this.alarmList.size()){
            // size - ARRAYINDEX - 1 - (color-2 count over ARRAYINDEX + 1..end) is the number of
            // entries after the cursor not of color 2. The cursor moves whenever that is at least
            // 1, so it never ends on a color-2 entry at the end of the list. Example: colors
            // [0, 1, 2] with ARRAYINDEX 1 gives 3 - 1 - 1 - 1 = 0, and it stays.
            if (this.alarmList.size() - ARRAYINDEX - 1 - peekNextRight(ARRAYINDEX + 1) != 0 ){
                // Inside this branch the cursor is always below the last index, because at the
                // last index the difference above is 0 - 0 = 0: size - ARRAYINDEX - 1 is 0, and
                // peekNextRight(size) returns 0.
                if (ARRAYINDEX != this.alarmList.size() - 1)
                    ARRAYINDEX++;
                // Skips color-2 entries; the check above leaves one not of color 2 to stop on.
                while (this.alarmList.get(ARRAYINDEX).getAlarmAttr().getAlarmColor() == 2 && ARRAYINDEX != this.alarmList.size() - 1) {
                    ARRAYINDEX++;
                }
            }
           // As in traverseLeft, the cursor is reported whether or not it moved, provided the
           // outer check passed.
           AlarmTypeInf(ARRAYINDEX);
        }
    }

    /**
     * If the entry at index is color 2, moves ARRAYINDEX right with traverseRight. The move starts
     * from ARRAYINDEX, not from index, so the two agree only when the caller passes the current
     * cursor. index must be in range because get is called on it without a check. When the entry
     * is not color 2, nothing moves and nothing is reported.
     */
    private void initialGrayAlarm(int index){
        if (this.alarmList.get(index).getAlarmAttr().getAlarmColor() == 2)
            traverseRight();
    }

    /**
     * Counts color-2 entries from index to the end, inclusive. An index equal to the list size
     * runs no iteration and gives 0, which is the value traverseRight gets when the cursor is on
     * the last entry. Example: colors [0, 2, 1, 2] from index 1 give 2.
     */
    private int peekNextRight(int index){
        int counter = 0;
        for (int i = index; i < this.alarmList.size(); i++){
            if (this.alarmList.get(i).getAlarmAttr().getAlarmColor() == 2)
                counter++;
        }
        return counter;
    }

    /**
     * Counts color-2 entries from index down to 0, inclusive; index must be below the list size or
     * get throws. Example: colors [2, 0, 2] give 2 from index 2 and 1 from index 1.
     */
    private int peekNextLeft(int index){
        int counter = 0;
        for (int i = index; i >= 0; i--){
            if (this.alarmList.get(i).getAlarmAttr().getAlarmColor() == 2)
                counter++;
        }
        return counter;
    }

    /**
     * Moves the menu cursor one entry left with no color skipping and stops at 0. AlarmTypeInfMenu
     * is called only when the cursor actually moved, unlike AlarmTypeInf in traverseLeft.
     */
    private void traverseLeftMenu(){
        if(ARRAYINDEXMENU != 0) {
            ARRAYINDEXMENU--;
            AlarmTypeInfMenu(ARRAYINDEXMENU);
        }
    }

    /**
     * Moves the menu cursor one entry right and stops at the last index. On an empty list size - 1
     * is -1, so the check fails and nothing happens. The cursor is reported only after a move.
     */
    private void traverseRightMenu(){
        if(ARRAYINDEXMENU < alarmList.size() - 1){
            ARRAYINDEXMENU++;
            AlarmTypeInfMenu(ARRAYINDEXMENU);
        }
    }

    /**
     * Returns the 1-based position of index among entries that are not color 2, counting from the
     * front. It counts color-2 entries in 0..index and subtracts that count from index + 1.
     * Example: colors [0, 2, 1] with index 2 give 3 - 1 = 2, the second such entry. When the entry
     * at index is itself color 2, the result is the number of other-colored entries before it.
     * index must be in range.
     */
    private int currentIndex(int index){
        int tempConuter = 0;
        for(int i = 0; i <= index; i++){
            if (this.alarmList.get(i).getAlarmAttr().getAlarmColor() ==2){
                tempConuter++;
            }
        }
        return (index + 1 - tempConuter);
    }

    /**
     * Returns the description text of the entry at index in the current language, or "---" when
     * the list is empty or index is past the end. Only the upper bound is checked, so a negative
     * index reaches get and throws IndexOutOfBoundsException.
     */
    private String AlarmDescription(int index){
        String result = "---";
        if (!this.alarmList.isEmpty() && (this.alarmList.size()-1) >= index)
            result = this.alarmList.get(index).getAlarmAttr().getAlarmDescription(getLanguageAlarm());
        return result;
    }


    /**
     * Same bounds rule and "---" default as AlarmDescription, but returns the diagnostics text.
     * stackAlarmDescription reads the same text without the bounds check.
     */
    private String getDiagPageDiagnostics(int index){
        String result = "---";
        if (!alarmList.isEmpty() && (alarmList.size()-1) >= index)
            result = alarmList.get(index).getAlarmAttr().getAlarmDiagnostics(getLanguageAlarm());
        return result;
    }

    /**
     * Returns the action text for the entry at index in the language set at call time, with "---"
     * for an empty list or an index past the end; a negative index throws.
     */
    private String getDiagPageActiontoTake(int index){
        String result = "---";
        if (!alarmList.isEmpty() && (alarmList.size()-1) >= index)
            result = alarmList.get(index).getAlarmAttr().getAlarmActionToTake(getLanguageAlarm());
        return result;
    }

    /**
     * Returns the label built by the BRPAlarmDescriptors method, such as "EMM 3" for engine number
     * 3 in groups b1 to b7, "CH 3" for ch1 and ch2, or "MCM 3" for mcm1. Returns "---" when index
     * is out of range.
     */
    private String getDiagPageEngNumb(int index){
        String result = "---";
        if (!alarmList.isEmpty() && (alarmList.size()-1) >= index)
            result = this.alarmList.get(index).getEngNumb();
        return result;
    }

    /**
     * Returns 0 when the list is empty or index is past the end, which is the same value redAlarms
     * counts, so this result alone does not tell an out-of-range index from a color-0 entry.
     */
    private int getDiagPageAlarmColor(int index){
        int alarmColor = 0;
        if (!this.alarmList.isEmpty() && (this.alarmList.size()-1) >= index)
            alarmColor = this.alarmList.get(index).getAlarmAttr().getAlarmColor();
        return alarmColor;
    }

    /**
     * Counts entries whose color is 0. Example: colors [0, 1, 2, 0] give 2.
     */
    private int redAlarms(){
        int totalRedAlarms = 0;
        for (AlarmType myAlarm : this.alarmList){
            if (myAlarm.getAlarmAttr().getAlarmColor() == 0)
                ++totalRedAlarms;
            }
        return totalRedAlarms;
    }

    /**
     * Counts entries whose color is 1; colors [0, 1, 2, 0] give 1.
     */
    private int yellowAlarms(){
        int totalYellowAlarms = 0;
        for (AlarmType myAlarm : this.alarmList){
            if (myAlarm.getAlarmAttr().getAlarmColor() == 1)
                ++totalYellowAlarms;
        }
        return totalYellowAlarms;
    }

    /**
     * Sum of the color-0 and color-1 counts, so entries of color 2 or any other value are left
     * out. Colors [0, 1, 2, 0] give 3, while totalAlarm gives 4. The list is walked twice.
     */
    private int totalDiagAlarm(){
        return redAlarms() + yellowAlarms();
    }

    /**
     * Counts entries whose AlarmAttributes type equals alarmType. Type is a separate attribute
     * from color, so an entry counts here whatever its color; an empty list gives 0.
     */
    private int getAlarmTypeActive(int alarmType){
        int totalTypeAlarms = 0;
        for(AlarmType myAlarm: this.alarmList){
            if(myAlarm.getAlarmAttr().getAlarmType() == alarmType )
                ++totalTypeAlarms;
        }
        return totalTypeAlarms;
    }

    /**
     * Empties the list and puts both cursors at 0 without calling AlarmTypeInf or
     * AlarmTypeInfMenu, unlike removeAlarmTimeOut, which reports after each removal.
     */
    private void removeAlarms(){
        alarmList.clear();
        this.ARRAYINDEXMENU = 0;
        this.ARRAYINDEX = 0;
    }

    /**
     * Takes effect on the next text lookup for every entry, old or new, because text is fetched by
     * language each time it is read.
     */
    private void setLanguageAlarm(int selectLang){
        this._selectLang = selectLang;
    }

    /**
     * Read at call time by each text getter and by stackAlarmDescription.
     */
    private int getLanguageAlarm(){
        return this._selectLang;
    }

    /**
     * traverseLeft, currentIndex and stackAlarmDescription read entries by index without guarding
     * against an empty list, so callers can check this first.
     */
    public boolean isEmpty(){
        return this.alarmList.isEmpty();
    }

    /**
     * Same count as totalAlarm, color-2 entries included; valid indices for stackAlarmDescription
     * run from 0 to this value minus one.
     */
    public int stackSize(){
        return this.alarmList.size();
    }

    /**
     * Builds one HTML fragment: the label in bold tags, a space, the alarm code, a bar between
     * spaces, the diagnostics text in the current language, and a line-break tag. Example: label
     * "EMM 2" with code 40 gives the bold "EMM 2", then "40 | ", then the text. There is no bounds
     * check, so index must lie in 0..stackSize() - 1.
     */
    public String stackAlarmDescription(int index){
        return   "<b>" + alarmList.get(index).getEngNumb() + "</b>" + " " +
                alarmList.get(index).getAlarmAttr().getAlarmCode() + " | " +
                alarmList.get(index).getAlarmAttr().getAlarmDiagnostics(getLanguageAlarm()) + "<br>";
    }

    /**
     * Maps a single-bit key from DecodeAlarmsB1 to its B1 attribute constant and inserts it under
     * "EMM " plus engNumb. Keys with no case, among them 100, 200 and 40000, fall to default and
     * add nothing. The argument order here (code, time, engine, key) differs from the DecodeAlarms
     * methods (bits, engine, time, key).
     */
    public void BRPAlarmDescriptors_b1(int alarmCode, double regTime, int engNumb, int pkey) {
        // Each case label is the value of one bit of the hex string, written with decimal digits
        // as DecodeAlarmsB1 builds it. For example, a '4' in the seventh character of an
        // eight-character string arrives as 40.
        switch (alarmCode){
            case 1:
                // Every branch passes the same regTime, label and pkey and differs only in the
                // attribute constant, so several keys from one call become entries with one pkey,
                // ordered by their alarm codes.
                insertAlarm(regTime, AlarmAttributes.B1_BYTE1, "EMM " + engNumb, pkey);
                break;
            case 2:
                insertAlarm(regTime, AlarmAttributes.B1_BYTE2, "EMM " + engNumb, pkey);
                break;
            case 4:
                insertAlarm(regTime, AlarmAttributes.B1_BYTE4, "EMM " + engNumb, pkey);
                break;
            case 8:
                insertAlarm(regTime, AlarmAttributes.B1_BYTE8, "EMM " + engNumb, pkey);
                break;
            case 10:
                insertAlarm(regTime, AlarmAttributes.B1_BYTE10, "EMM " + engNumb, pkey);
                break;
            case 20:
                insertAlarm(regTime, AlarmAttributes.B1_BYTE20, "EMM " + engNumb, pkey);
                break;
            case 40:
                insertAlarm(regTime, AlarmAttributes.B1_BYTE40, "EMM " + engNumb, pkey);
                break;
            case 80:
                insertAlarm(regTime, AlarmAttributes.B1_BYTE80, "EMM " + engNumb, pkey);
                break;
            case 4000:
                insertAlarm(regTime, AlarmAttributes.B1_BYTE4000, "EMM " + engNumb, pkey);
                break;
            case 8000:
                insertAlarm(regTime, AlarmAttributes.B1_BYTE8000, "EMM " + engNumb, pkey);
                break;
            case 10000:
                insertAlarm(regTime, AlarmAttributes.B1_BYTE10000, "EMM " + engNumb, pkey);
                break;
            case 20000:
                insertAlarm(regTime, AlarmAttributes.B1_BYTE20000, "EMM " + engNumb, pkey);
                break;
            case 80000:
                insertAlarm(regTime, AlarmAttributes.B1_BYTE80000, "EMM " + engNumb, pkey);
                break;
            case 100000:
                insertAlarm(regTime, AlarmAttributes.B1_BYTE100000, "EMM " + engNumb, pkey);
                break;
            case 400000:
                insertAlarm(regTime, AlarmAttributes.B1_BYTE400000, "EMM " + engNumb, pkey);
                break;
            case 800000:
                insertAlarm(regTime, AlarmAttributes.B1_BYTE800000, "EMM " + engNumb, pkey);
                break;
            case 1000000:
                insertAlarm(regTime, AlarmAttributes.B1_BYTE1000000, "EMM " + engNumb, pkey);
                break;
            case 2000000:
                insertAlarm(regTime, AlarmAttributes.B1_BYTE2000000, "EMM " + engNumb, pkey);
                break;
            case 4000000:
                insertAlarm(regTime, AlarmAttributes.B1_BYTE4000000, "EMM " + engNumb, pkey);
                break;
            case 10000000:
                insertAlarm(regTime, AlarmAttributes.B1_BYTE10000000, "EMM " + engNumb, pkey);
                break;
            case 40000000:
                insertAlarm(regTime, AlarmAttributes.B1_BYTE40000000, "EMM " + engNumb, pkey);
                break;
            // Unlisted keys are dropped here, so a set bit with no case never reaches the list.
            default:
                break;
        }
    }

    /**
     * Same role as the b1 switch, for the B2 constants and with the same "EMM " prefix. A b1 and a
     * b2 alarm from one engine therefore share a label, and searchAlarm tells them apart only by
     * alarm code.
     */
    public void BRPAlarmDescriptors_b2(int alarmCode, double regTime, int engNumb, int pkey) {
        // Keys 4, 20 and 40 have no case here. A '4' in the last character, or a '2' or '4' in the
        // seventh, adds nothing for this group.
        switch (alarmCode){
            case 1:
                insertAlarm(regTime, AlarmAttributes.B2_BYTE1, "EMM " + engNumb, pkey);
                break;
            case 2:
                insertAlarm(regTime, AlarmAttributes.B2_BYTE2, "EMM " + engNumb, pkey);
                break;
            case 8:
                insertAlarm(regTime, AlarmAttributes.B2_BYTE8, "EMM " + engNumb, pkey);
                break;
            case 10:
                insertAlarm(regTime, AlarmAttributes.B2_BYTE10, "EMM " + engNumb, pkey);
                break;
            case 80:
                insertAlarm(regTime, AlarmAttributes.B2_BYTE80, "EMM " + engNumb, pkey);
                break;
            case 100:
                insertAlarm(regTime, AlarmAttributes.B2_BYTE100, "EMM " + engNumb, pkey);
                break;
            case 200:
                insertAlarm(regTime, AlarmAttributes.B2_BYTE200, "EMM " + engNumb, pkey);
                break;
            case 400:
                insertAlarm(regTime, AlarmAttributes.B2_BYTE400, "EMM " + engNumb, pkey);
                break;
            case 800:
                insertAlarm(regTime, AlarmAttributes.B2_BYTE800, "EMM " + engNumb, pkey);
                break;
            case 1000:
                insertAlarm(regTime, AlarmAttributes.B2_BYTE1000, "EMM " + engNumb, pkey);
                break;
            case 2000:
                insertAlarm(regTime, AlarmAttributes.B2_BYTE2000, "EMM " + engNumb, pkey);
                break;
            case 4000:
                insertAlarm(regTime, AlarmAttributes.B2_BYTE4000, "EMM " + engNumb, pkey);
                break;
            case 8000:
                insertAlarm(regTime, AlarmAttributes.B2_BYTE8000, "EMM " + engNumb, pkey);
                break;
            case 10000:
                insertAlarm(regTime, AlarmAttributes.B2_BYTE10000, "EMM " + engNumb, pkey);
                break;
            case 40000:
                insertAlarm(regTime, AlarmAttributes.B2_BYTE40000, "EMM " + engNumb, pkey);
                break;
            case 80000:
                insertAlarm(regTime, AlarmAttributes.B2_BYTE80000, "EMM " + engNumb, pkey);
                break;
            case 100000:
                insertAlarm(regTime, AlarmAttributes.B2_BYTE100000, "EMM " + engNumb, pkey);
                break;
            case 200000:
                insertAlarm(regTime, AlarmAttributes.B2_BYTE200000, "EMM " + engNumb, pkey);
                break;
            case 400000:
                insertAlarm(regTime, AlarmAttributes.B2_BYTE400000, "EMM " + engNumb, pkey);
                break;
            case 800000:
                insertAlarm(regTime, AlarmAttributes.B2_BYTE800000, "EMM " + engNumb, pkey);
                break;
            case 1000000:
                insertAlarm(regTime, AlarmAttributes.B2_BYTE1000000, "EMM " + engNumb, pkey);
                break;
            case 2000000:
                insertAlarm(regTime, AlarmAttributes.B2_BYTE2000000, "EMM " + engNumb, pkey);
                break;
            case 4000000:
                insertAlarm(regTime, AlarmAttributes.B2_BYTE4000000, "EMM " + engNumb, pkey);
                break;
            // Any key without a case ends here and nothing is inserted.
            default:
                break;
        }
    }

    /**
     * Inserts B3 constants under "EMM " plus engNumb. Keys 1 and 2 have no case, so the last
     * character of the string contributes only through its 4 and 8 bits.
     */
    public void BRPAlarmDescriptors_b3(int alarmCode, double regTime, int engNumb, int pkey) {
        // Example: DecodeAlarmsB3 given "00000300" sends 100 and 200; 100 has no case, and 200
        // inserts B3_BYTE200.
        switch (alarmCode){
            case 4:
                insertAlarm(regTime, AlarmAttributes.B3_BYTE4, "EMM " + engNumb, pkey);
                break;
            case 8:
                insertAlarm(regTime, AlarmAttributes.B3_BYTE8, "EMM " + engNumb, pkey);
                break;
            case 10:
                insertAlarm(regTime, AlarmAttributes.B3_BYTE10, "EMM " + engNumb, pkey);
                break;
            case 20:
                insertAlarm(regTime, AlarmAttributes.B3_BYTE20, "EMM " + engNumb, pkey);
                break;
            case 200:
                insertAlarm(regTime, AlarmAttributes.B3_BYTE200, "EMM " + engNumb, pkey);
                break;
            case 400:
                insertAlarm(regTime, AlarmAttributes.B3_BYTE400, "EMM " + engNumb, pkey);
                break;
            case 800:
                insertAlarm(regTime, AlarmAttributes.B3_BYTE800, "EMM " + engNumb, pkey);
                break;
            case 1000:
                insertAlarm(regTime, AlarmAttributes.B3_BYTE1000, "EMM " + engNumb, pkey);
                break;
            case 2000:
                insertAlarm(regTime, AlarmAttributes.B3_BYTE2000, "EMM " + engNumb, pkey);
                break;
            case 4000:
                insertAlarm(regTime, AlarmAttributes.B3_BYTE4000, "EMM " + engNumb, pkey);
                break;
            case 10000:
                insertAlarm(regTime, AlarmAttributes.B3_BYTE10000, "EMM " + engNumb, pkey);
                break;
            case 20000:
                insertAlarm(regTime, AlarmAttributes.B3_BYTE20000, "EMM " + engNumb, pkey);
                break;
            case 40000:
                insertAlarm(regTime, AlarmAttributes.B3_BYTE40000, "EMM " + engNumb, pkey);
                break;
            case 80000:
                insertAlarm(regTime, AlarmAttributes.B3_BYTE80000, "EMM " + engNumb, pkey);
                break;
            case 100000:
                insertAlarm(regTime, AlarmAttributes.B3_BYTE100000, "EMM " + engNumb, pkey);
                break;
            case 200000:
                insertAlarm(regTime, AlarmAttributes.B3_BYTE200000, "EMM " + engNumb, pkey);
                break;
            case 400000:
                insertAlarm(regTime, AlarmAttributes.B3_BYTE400000, "EMM " + engNumb, pkey);
                break;
            case 800000:
                insertAlarm(regTime, AlarmAttributes.B3_BYTE800000, "EMM " + engNumb, pkey);
                break;
            case 1000000:
                insertAlarm(regTime, AlarmAttributes.B3_BYTE1000000, "EMM " + engNumb, pkey);
                break;
            case 2000000:
                insertAlarm(regTime, AlarmAttributes.B3_BYTE2000000, "EMM " + engNumb, pkey);
                break;
            case 4000000:
                insertAlarm(regTime, AlarmAttributes.B3_BYTE4000000, "EMM " + engNumb, pkey);
                break;
            case 8000000:
                insertAlarm(regTime, AlarmAttributes.B3_BYTE8000000, "EMM " + engNumb, pkey);
                break;
            case 10000000:
                insertAlarm(regTime, AlarmAttributes.B3_BYTE10000000, "EMM " + engNumb, pkey);
                break;
            case 20000000:
                insertAlarm(regTime, AlarmAttributes.B3_BYTE20000000, "EMM " + engNumb, pkey);
                break;
            // Keys 1, 2, 40, 80, 100 and 8000, among others, end here without an entry.
            default:
                break;
        }
    }

    /**
     * Inserts B4 constants under "EMM " plus engNumb. With thirteen keys it has the fewest of the
     * b groups and none above 100000, so the first two characters of an eight-character string
     * never add a B4 entry.
     */
    public void BRPAlarmDescriptors_b4(int alarmCode, double regTime, int engNumb, int pkey) {
        // Example: "00010000" has '1' as the fourth character, giving key 10000 and an entry for
        // B4_BYTE10000.
        switch (alarmCode){
            case 2:
                insertAlarm(regTime, AlarmAttributes.B4_BYTE2, "EMM " + engNumb, pkey);
                break;
            case 4:
                insertAlarm(regTime, AlarmAttributes.B4_BYTE4, "EMM " + engNumb, pkey);
                break;
            case 10:
                insertAlarm(regTime, AlarmAttributes.B4_BYTE10, "EMM " + engNumb, pkey);
                break;
            case 20:
                insertAlarm(regTime, AlarmAttributes.B4_BYTE20, "EMM " + engNumb, pkey);
                break;
            case 40:
                insertAlarm(regTime, AlarmAttributes.B4_BYTE40, "EMM " + engNumb, pkey);
                break;
            case 80:
                insertAlarm(regTime, AlarmAttributes.B4_BYTE80, "EMM " + engNumb, pkey);
                break;
            case 100:
                insertAlarm(regTime, AlarmAttributes.B4_BYTE100, "EMM " + engNumb, pkey);
                break;
            case 200:
                insertAlarm(regTime, AlarmAttributes.B4_BYTE200, "EMM " + engNumb, pkey);
                break;
            case 8000:
                insertAlarm(regTime, AlarmAttributes.B4_BYTE8000, "EMM " + engNumb, pkey);
                break;
            case 10000:
                insertAlarm(regTime, AlarmAttributes.B4_BYTE10000, "EMM " + engNumb, pkey);
                break;
            case 20000:
                insertAlarm(regTime, AlarmAttributes.B4_BYTE20000, "EMM " + engNumb, pkey);
                break;
            case 40000:
                insertAlarm(regTime, AlarmAttributes.B4_BYTE40000, "EMM " + engNumb, pkey);
                break;
            case 100000:
                insertAlarm(regTime, AlarmAttributes.B4_BYTE100000, "EMM " + engNumb, pkey);
                break;
            // Keys such as 1, 8, 400 and 1000 have no B4 case and stop here.
            default:
                break;
        }
    }

    /**
     * Inserts B5 constants under "EMM " plus engNumb. Its keys come only from the last four
     * characters and the first two of an eight-character string; keys 2000 through 800000 have no
     * case.
     */
    public void BRPAlarmDescriptors_b5(int alarmCode, double regTime, int engNumb, int pkey) {
        // Example: "F0000000" puts 'F' first, giving keys 10000000, 20000000, 40000000 and
        // 80000000, and all four have cases.
        switch (alarmCode){

            case 8:
                insertAlarm(regTime, AlarmAttributes.B5_BYTE8, "EMM " + engNumb, pkey);
                break;
            case 10:
                insertAlarm(regTime, AlarmAttributes.B5_BYTE10, "EMM " + engNumb, pkey);
                break;
            case 20:
                insertAlarm(regTime, AlarmAttributes.B5_BYTE20, "EMM " + engNumb, pkey);
                break;
            case 40:
                insertAlarm(regTime, AlarmAttributes.B5_BYTE40, "EMM " + engNumb, pkey);
                break;
            case 80:
                insertAlarm(regTime, AlarmAttributes.B5_BYTE80, "EMM " + engNumb, pkey);
                break;
            case 100:
                insertAlarm(regTime, AlarmAttributes.B5_BYTE100, "EMM " + engNumb, pkey);
                break;
            case 800:
                insertAlarm(regTime, AlarmAttributes.B5_BYTE800, "EMM " + engNumb, pkey);
                break;
            case 1000:
                insertAlarm(regTime, AlarmAttributes.B5_BYTE1000, "EMM " + engNumb, pkey);
                break;
            case 1000000:
                insertAlarm(regTime, AlarmAttributes.B5_BYTE1000000, "EMM " + engNumb, pkey);
                break;
            case 2000000:
                insertAlarm(regTime, AlarmAttributes.B5_BYTE2000000, "EMM " + engNumb, pkey);
                break;
            case 4000000:
                insertAlarm(regTime, AlarmAttributes.B5_BYTE4000000, "EMM " + engNumb, pkey);
                break;
            case 8000000:
                insertAlarm(regTime, AlarmAttributes.B5_BYTE8000000, "EMM " + engNumb, pkey);
                break;
            case 10000000:
                insertAlarm(regTime, AlarmAttributes.B5_BYTE10000000, "EMM " + engNumb, pkey);
                break;
            case 20000000:
                insertAlarm(regTime, AlarmAttributes.B5_BYTE20000000, "EMM " + engNumb, pkey);
                break;
            case 40000000:
                insertAlarm(regTime, AlarmAttributes.B5_BYTE40000000, "EMM " + engNumb, pkey);
                break;
            case 80000000:
                insertAlarm(regTime, AlarmAttributes.B5_BYTE80000000, "EMM " + engNumb, pkey);
                break;
            // Keys 1, 2, 4 and 200, among others, end here without an entry.
            default:
                break;
        }
    }

    /**
     * Inserts B6 constants under "EMM " plus engNumb; keys 100, 200, 400, 8000, 10000, 1000000 to
     * 8000000, and 80000000 have no case.
     */
    public void BRPAlarmDescriptors_b6(int alarmCode, double regTime, int engNumb, int pkey) {
        // Example: "0000C000" has 'C' as the fifth character, giving 4000 and 8000. 4000 inserts
        // B6_BYTE4000, and 8000 falls to default.
        switch (alarmCode){
            case 1:
                insertAlarm(regTime, AlarmAttributes.B6_BYTE1, "EMM " + engNumb, pkey);
                break;
            case 2:
                insertAlarm(regTime, AlarmAttributes.B6_BYTE2, "EMM " + engNumb, pkey);
                break;
            case 4:
                insertAlarm(regTime, AlarmAttributes.B6_BYTE4, "EMM " + engNumb, pkey);
                break;
            case 8:
                insertAlarm(regTime, AlarmAttributes.B6_BYTE8, "EMM " + engNumb, pkey);
                break;
            case 10:
                insertAlarm(regTime, AlarmAttributes.B6_BYTE10, "EMM " + engNumb, pkey);
                break;
            case 20:
                insertAlarm(regTime, AlarmAttributes.B6_BYTE20, "EMM " + engNumb, pkey);
                break;
            case 40:
                insertAlarm(regTime, AlarmAttributes.B6_BYTE40, "EMM " + engNumb, pkey);
                break;
            case 80:
                insertAlarm(regTime, AlarmAttributes.B6_BYTE80, "EMM " + engNumb, pkey);
                break;
            case 800:
                insertAlarm(regTime, AlarmAttributes.B6_BYTE800, "EMM " + engNumb, pkey);
                break;
            case 1000:
                insertAlarm(regTime, AlarmAttributes.B6_BYTE1000, "EMM " + engNumb, pkey);
                break;
            case 2000:
                insertAlarm(regTime, AlarmAttributes.B6_BYTE2000, "EMM " + engNumb, pkey);
                break;
            case 4000:
                insertAlarm(regTime, AlarmAttributes.B6_BYTE4000, "EMM " + engNumb, pkey);
                break;
            case 20000:
                insertAlarm(regTime, AlarmAttributes.B6_BYTE20000, "EMM " + engNumb, pkey);
                break;
            case 40000:
                insertAlarm(regTime, AlarmAttributes.B6_BYTE40000, "EMM " + engNumb, pkey);
                break;
            case 80000:
                insertAlarm(regTime, AlarmAttributes.B6_BYTE80000, "EMM " + engNumb, pkey);
                break;
            case 100000:
                insertAlarm(regTime, AlarmAttributes.B6_BYTE100000, "EMM " + engNumb, pkey);
                break;
            case 200000:
                insertAlarm(regTime, AlarmAttributes.B6_BYTE200000, "EMM " + engNumb, pkey);
                break;
            case 400000:
                insertAlarm(regTime, AlarmAttributes.B6_BYTE400000, "EMM " + engNumb, pkey);
                break;
            case 800000:
                insertAlarm(regTime, AlarmAttributes.B6_BYTE800000, "EMM " + engNumb, pkey);
                break;
            case 10000000:
                insertAlarm(regTime, AlarmAttributes.B6_BYTE10000000, "EMM " + engNumb, pkey);
                break;
            case 20000000:
                insertAlarm(regTime, AlarmAttributes.B6_BYTE20000000, "EMM " + engNumb, pkey);
                break;
            case 40000000:
                insertAlarm(regTime, AlarmAttributes.B6_BYTE40000000, "EMM " + engNumb, pkey);
                break;
            // Unlisted keys add nothing; a call whose keys all land here leaves the list
            // untouched.
            default:
                break;
        }
    }

    /**
     * Inserts B7 constants under "EMM " plus engNumb. It covers every key from 4 up to 10000000;
     * only 1, 2 and the three keys above 10000000 have no case.
     */
    public void BRPAlarmDescriptors_b7(int alarmCode, double regTime, int engNumb, int pkey) {
        // Example: "00000003" gives keys 1 and 2, both without a case, so no entry is created for
        // this string.
        switch (alarmCode){
            case 4:
                insertAlarm(regTime, AlarmAttributes.B7_BYTE4, "EMM " + engNumb, pkey);
                break;
            case 8:
                insertAlarm(regTime, AlarmAttributes.B7_BYTE8, "EMM " + engNumb, pkey);
                break;
            case 10:
                insertAlarm(regTime, AlarmAttributes.B7_BYTE10, "EMM " + engNumb, pkey);
                break;
            case 20:
                insertAlarm(regTime, AlarmAttributes.B7_BYTE20, "EMM " + engNumb, pkey);
                break;
            case 40:
                insertAlarm(regTime, AlarmAttributes.B7_BYTE40, "EMM " + engNumb, pkey);
                break;
            case 80:
                insertAlarm(regTime, AlarmAttributes.B7_BYTE80, "EMM " + engNumb, pkey);
                break;
            case 100:
                insertAlarm(regTime, AlarmAttributes.B7_BYTE100, "EMM " + engNumb, pkey);
                break;
            case 200:
                insertAlarm(regTime, AlarmAttributes.B7_BYTE200, "EMM " + engNumb, pkey);
                break;
            case 400:
                insertAlarm(regTime, AlarmAttributes.B7_BYTE400, "EMM " + engNumb, pkey);
                break;
            case 800:
                insertAlarm(regTime, AlarmAttributes.B7_BYTE800, "EMM " + engNumb, pkey);
                break;
            case 1000:
                insertAlarm(regTime, AlarmAttributes.B7_BYTE1000, "EMM " + engNumb, pkey);
                break;
            case 2000:
                insertAlarm(regTime, AlarmAttributes.B7_BYTE2000, "EMM " + engNumb, pkey);
                break;
            case 4000:
                insertAlarm(regTime, AlarmAttributes.B7_BYTE4000, "EMM " + engNumb, pkey);
                break;
            case 8000:
                insertAlarm(regTime, AlarmAttributes.B7_BYTE8000, "EMM " + engNumb, pkey);
                break;
            case 10000:
                insertAlarm(regTime, AlarmAttributes.B7_BYTE10000, "EMM " + engNumb, pkey);
                break;
            case 20000:
                insertAlarm(regTime, AlarmAttributes.B7_BYTE20000, "EMM " + engNumb, pkey);
                break;
            case 40000:
                insertAlarm(regTime, AlarmAttributes.B7_BYTE40000, "EMM " + engNumb, pkey);
                break;
            case 80000:
                insertAlarm(regTime, AlarmAttributes.B7_BYTE80000, "EMM " + engNumb, pkey);
                break;
            case 100000:
                insertAlarm(regTime, AlarmAttributes.B7_BYTE100000, "EMM " + engNumb, pkey);
                break;
            case 200000:
                insertAlarm(regTime, AlarmAttributes.B7_BYTE200000, "EMM " + engNumb, pkey);
                break;
            case 400000:
                insertAlarm(regTime, AlarmAttributes.B7_BYTE400000, "EMM " + engNumb, pkey);
                break;
            case 800000:
                insertAlarm(regTime, AlarmAttributes.B7_BYTE800000, "EMM " + engNumb, pkey);
                break;
            case 1000000:
                insertAlarm(regTime, AlarmAttributes.B7_BYTE1000000, "EMM " + engNumb, pkey);
                break;
            case 2000000:
                insertAlarm(regTime, AlarmAttributes.B7_BYTE2000000, "EMM " + engNumb, pkey);
                break;
            case 4000000:
                insertAlarm(regTime, AlarmAttributes.B7_BYTE4000000, "EMM " + engNumb, pkey);
                break;
            case 8000000:
                insertAlarm(regTime, AlarmAttributes.B7_BYTE8000000, "EMM " + engNumb, pkey);
                break;
            case 10000000:
                insertAlarm(regTime, AlarmAttributes.B7_BYTE10000000, "EMM " + engNumb, pkey);
                break;
            // Keys 1, 2, 20000000, 40000000 and 80000000 end here.
            default:
                break;
        }
    }

    /**
     * Inserts CH1 constants under "CH " plus engNumb. That label never equals an "EMM " or "MCM "
     * label, so searchAlarm never matches a CH entry against those groups.
     */
    public void BRPAlarmDescriptors_ch1(int alarmCode, double regTime, int engNumb, int pkey) {
        // This switch has a case for all 32 single-bit keys, so every set bit of an
        // eight-character string adds or refreshes an entry.
        switch (alarmCode){
            case 1:
                insertAlarm(regTime, AlarmAttributes.CH1_BYTE1, "CH " + engNumb, pkey);
                break;
            case 2:
                insertAlarm(regTime, AlarmAttributes.CH1_BYTE2, "CH " + engNumb, pkey);
                break;
            case 4:
                insertAlarm(regTime, AlarmAttributes.CH1_BYTE4, "CH " + engNumb, pkey);
                break;
            case 8:
                insertAlarm(regTime, AlarmAttributes.CH1_BYTE8, "CH " + engNumb, pkey);
                break;
            case 10:
                insertAlarm(regTime, AlarmAttributes.CH1_BYTE10, "CH " + engNumb, pkey);
                break;
            case 20:
                insertAlarm(regTime, AlarmAttributes.CH1_BYTE20, "CH " + engNumb, pkey);
                break;
            case 40:
                insertAlarm(regTime, AlarmAttributes.CH1_BYTE40, "CH " + engNumb, pkey);
                break;
            case 80:
                insertAlarm(regTime, AlarmAttributes.CH1_BYTE80, "CH " + engNumb, pkey);
                break;
            case 100:
                insertAlarm(regTime, AlarmAttributes.CH1_BYTE100, "CH " + engNumb, pkey);
                break;
            case 200:
                insertAlarm(regTime, AlarmAttributes.CH1_BYTE200, "CH " + engNumb, pkey);
                break;
            case 400:
                insertAlarm(regTime, AlarmAttributes.CH1_BYTE400, "CH " + engNumb, pkey);
                break;
            case 800:
                insertAlarm(regTime, AlarmAttributes.CH1_BYTE800, "CH " + engNumb, pkey);
                break;
            case 1000:
                insertAlarm(regTime, AlarmAttributes.CH1_BYTE1000, "CH " + engNumb, pkey);
                break;
            case 2000:
                insertAlarm(regTime, AlarmAttributes.CH1_BYTE2000, "CH " + engNumb, pkey);
                break;
            case 4000:
                insertAlarm(regTime, AlarmAttributes.CH1_BYTE4000, "CH " + engNumb, pkey);
                break;
            case 8000:
                insertAlarm(regTime, AlarmAttributes.CH1_BYTE8000, "CH " + engNumb, pkey);
                break;
            case 10000:
                insertAlarm(regTime, AlarmAttributes.CH1_BYTE10000, "CH " + engNumb, pkey);
                break;
            case 20000:
                insertAlarm(regTime, AlarmAttributes.CH1_BYTE20000, "CH " + engNumb, pkey);
                break;
            case 40000:
                insertAlarm(regTime, AlarmAttributes.CH1_BYTE40000, "CH " + engNumb, pkey);
                break;
            case 80000:
                insertAlarm(regTime, AlarmAttributes.CH1_BYTE80000, "CH " + engNumb, pkey);
                break;
            case 100000:
                insertAlarm(regTime, AlarmAttributes.CH1_BYTE100000, "CH " + engNumb, pkey);
                break;
            case 200000:
                insertAlarm(regTime, AlarmAttributes.CH1_BYTE200000, "CH " + engNumb, pkey);
                break;
            case 400000:
                insertAlarm(regTime, AlarmAttributes.CH1_BYTE400000, "CH " + engNumb, pkey);
                break;
            case 800000:
                insertAlarm(regTime, AlarmAttributes.CH1_BYTE800000, "CH " + engNumb, pkey);
                break;
            case 1000000:
                insertAlarm(regTime, AlarmAttributes.CH1_BYTE1000000, "CH " + engNumb, pkey);
                break;
            case 2000000:
                insertAlarm(regTime, AlarmAttributes.CH1_BYTE2000000, "CH " + engNumb, pkey);
                break;
            case 4000000:
                insertAlarm(regTime, AlarmAttributes.CH1_BYTE4000000, "CH " + engNumb, pkey);
                break;
            case 8000000:
                insertAlarm(regTime, AlarmAttributes.CH1_BYTE8000000, "CH " + engNumb, pkey);
                break;
            case 10000000:
                insertAlarm(regTime, AlarmAttributes.CH1_BYTE10000000, "CH " + engNumb, pkey);
                break;
            case 20000000:
                insertAlarm(regTime, AlarmAttributes.CH1_BYTE20000000, "CH " + engNumb, pkey);
                break;
            case 40000000:
                insertAlarm(regTime, AlarmAttributes.CH1_BYTE40000000, "CH " + engNumb, pkey);
                break;
            case 80000000:
                insertAlarm(regTime, AlarmAttributes.CH1_BYTE80000000, "CH " + engNumb, pkey);
                break;
            // DecodeAlarmsCH1 builds only keys listed above, so only a direct caller passing some
            // other value gets here.
            default:
                break;
        }
    }    

    /**
     * Inserts CH2 constants under "CH " plus engNumb, the same prefix as ch1, so a ch1 and a ch2
     * alarm from one source are told apart only by alarm code.
     */
    public void BRPAlarmDescriptors_ch2(int alarmCode, double regTime, int engNumb, int pkey) {
        // Only keys 1, 2, 4 and 8 have cases, and DecodeAlarmsCH2 builds those only from the
        // eighth character, so the first seven characters of an eight-character string add nothing
        // here.
        switch (alarmCode){
            case 1:
                insertAlarm(regTime, AlarmAttributes.CH2_BYTE1, "CH " + engNumb, pkey);
                break;
            case 2:
                insertAlarm(regTime, AlarmAttributes.CH2_BYTE2, "CH " + engNumb, pkey);
                break;
            case 4:
                insertAlarm(regTime, AlarmAttributes.CH2_BYTE4, "CH " + engNumb, pkey);
                break;
            case 8:
                insertAlarm(regTime, AlarmAttributes.CH2_BYTE8, "CH " + engNumb, pkey);
                break;
            // Every key of 10 or more ends here.
            default:
                break;
        }
    }

    /**
     * Inserts MCM1 constants under "MCM " plus engNumb; keys 8000, 40000, 40000000 and 80000000
     * have no case.
     */
    public void BRPAlarmDescriptors_mcm1(int alarmCode, double regTime, int engNumb, int pkey) {
        // Example: "00000009" gives keys 1 and 8, inserting MCM1_BYTE1 and MCM1_BYTE8.
        switch (alarmCode){
            case 1:
                insertAlarm(regTime, AlarmAttributes.MCM1_BYTE1, "MCM " + engNumb, pkey);
                break;
            case 2:
                insertAlarm(regTime, AlarmAttributes.MCM1_BYTE2, "MCM " + engNumb, pkey);
                break;
            case 4:
                insertAlarm(regTime, AlarmAttributes.MCM1_BYTE4, "MCM " + engNumb, pkey);
                break;
            case 8:
                insertAlarm(regTime, AlarmAttributes.MCM1_BYTE8, "MCM " + engNumb, pkey);
                break;
            case 10:
                insertAlarm(regTime, AlarmAttributes.MCM1_BYTE10, "MCM " + engNumb, pkey);
                break;
            case 20:
                insertAlarm(regTime, AlarmAttributes.MCM1_BYTE20, "MCM " + engNumb, pkey);
                break;
            case 40:
                insertAlarm(regTime, AlarmAttributes.MCM1_BYTE40, "MCM " + engNumb, pkey);
                break;
            case 80:
                insertAlarm(regTime, AlarmAttributes.MCM1_BYTE80, "MCM " + engNumb, pkey);
                break;
            case 100:
                insertAlarm(regTime, AlarmAttributes.MCM1_BYTE100, "MCM " + engNumb, pkey);
                break;
            case 200:
                insertAlarm(regTime, AlarmAttributes.MCM1_BYTE200, "MCM " + engNumb, pkey);
                break;
            case 400:
                insertAlarm(regTime, AlarmAttributes.MCM1_BYTE400, "MCM " + engNumb, pkey);
                break;
            case 800:
                insertAlarm(regTime, AlarmAttributes.MCM1_BYTE800, "MCM " + engNumb, pkey);
                break;
            case 1000:
                insertAlarm(regTime, AlarmAttributes.MCM1_BYTE1000, "MCM " + engNumb, pkey);
                break;
            case 2000:
                insertAlarm(regTime, AlarmAttributes.MCM1_BYTE2000, "MCM " + engNumb, pkey);
                break;
            case 4000:
                insertAlarm(regTime, AlarmAttributes.MCM1_BYTE4000, "MCM " + engNumb, pkey);
                break;
            case 10000:
                insertAlarm(regTime, AlarmAttributes.MCM1_BYTE10000, "MCM " + engNumb, pkey);
                break;
            case 20000:
                insertAlarm(regTime, AlarmAttributes.MCM1_BYTE20000, "MCM " + engNumb, pkey);
                break;
            case 80000:
                insertAlarm(regTime, AlarmAttributes.MCM1_BYTE80000, "MCM " + engNumb, pkey);
                break;
            case 100000:
                insertAlarm(regTime, AlarmAttributes.MCM1_BYTE100000, "MCM " + engNumb, pkey);
                break;
            case 200000:
                insertAlarm(regTime, AlarmAttributes.MCM1_BYTE200000, "MCM " + engNumb, pkey);
                break;
            case 400000:
                insertAlarm(regTime, AlarmAttributes.MCM1_BYTE400000, "MCM " + engNumb, pkey);
                break;
            case 800000:
                insertAlarm(regTime, AlarmAttributes.MCM1_BYTE800000, "MCM " + engNumb, pkey);
                break;
            case 1000000:
                insertAlarm(regTime, AlarmAttributes.MCM1_BYTE1000000, "MCM " + engNumb, pkey);
                break;
            case 2000000:
                insertAlarm(regTime, AlarmAttributes.MCM1_BYTE2000000, "MCM " + engNumb, pkey);
                break;
            case 4000000:
                insertAlarm(regTime, AlarmAttributes.MCM1_BYTE4000000, "MCM " + engNumb, pkey);
                break;
            case 8000000:
                insertAlarm(regTime, AlarmAttributes.MCM1_BYTE8000000, "MCM " + engNumb, pkey);
                break;
            case 10000000:
                insertAlarm(regTime, AlarmAttributes.MCM1_BYTE10000000, "MCM " + engNumb, pkey);
                break;
            case 20000000:
                insertAlarm(regTime, AlarmAttributes.MCM1_BYTE20000000, "MCM " + engNumb, pkey);
                break;
            // Unlisted keys stop here without an entry.
            default:
                break;
        }
    }

    // -------------------------- Functions -------------------------------

    // Each hex digit at position i is split into its set bits; the bit value followed by
    // (7 - i) zeros forms the decimal key passed to the descriptor switch.
    public void DecodeAlarmsB1(String bits, int engNumb, double regTime, int pkey){
        // Eight zeros, one more than a key ever needs. substring(i, 7) takes 7 - i of them, so
        // index 0 gets seven zeros and index 7 gets none.
        String lgn  = "00000000";
        // Characters are read left to right and positioned by their index from the left, so the
        // string is taken as left-aligned: a one-character "4" yields 40000000, not 4. An empty
        // string adds nothing. A string longer than eight characters throws
        // StringIndexOutOfBoundsException at its first nonzero hex digit after the eighth, because
        // substring(8, 7) has its begin after its end.
        for(int i = 0; i < bits.length(); i++){
            // Only '0' to '9' and uppercase 'A' to 'F' have cases, and there is no default, so
            // lowercase hex digits and any other character are skipped without effect.
            switch (bits.charAt(i)){
                case '0':
                    break;
                case '1':
                    // Example: "00000010" has '1' at index 6, so b1 is "1" plus one zero,
                    // Integer.valueOf gives 10, and BRPAlarmDescriptors_b1 inserts B1_BYTE10.
                    String b1 = "1" + lgn.substring(i, 7);
                    // Integer.valueOf returns an Integer that is unboxed for the int parameter;
                    // the largest key, 80000000, fits in an int.
                    BRPAlarmDescriptors_b1(Integer.valueOf(b1), regTime, engNumb, pkey);
                    break;
                case '2':
                    String b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b1(Integer.valueOf(b2), regTime, engNumb, pkey);
                    break;
                // b1 and b2 are declared under earlier case labels, but the whole switch block is
                // their scope, so this case may assign them. Moving a case above the case that
                // declares a variable it uses would stop it compiling.
                case '3':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b1(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b1(Integer.valueOf(b2), regTime, engNumb, pkey);
                    break;
                case '4':
                    String b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b1(Integer.valueOf(b4), regTime, engNumb, pkey);
                    break;
                case '5':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b1(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b1(Integer.valueOf(b4), regTime, engNumb, pkey);
                    break;
                case '6':
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b1(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b1(Integer.valueOf(b4), regTime, engNumb, pkey);
                    break;
                case '7':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b1(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b1(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b1(Integer.valueOf(b4), regTime, engNumb, pkey);
                    break;
                case '8':
                    String b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b1(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case '9':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b1(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b1(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'A':
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b1(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b1(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'B':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b1(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b1(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b1(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'C':
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b1(Integer.valueOf(b4), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b1(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'D':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b1(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b1(Integer.valueOf(b4), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b1(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'E':
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b1(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b1(Integer.valueOf(b4), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b1(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                // 'F' sets all four bits, so it makes four calls. Each insert re-sorts the list
                // and the four share one pkey, so they end up ordered by their alarm codes rather
                // than by the order of these calls.
                case 'F':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b1(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b1(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b1(Integer.valueOf(b4), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b1(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
            }
        }
    }

    /**
     * Same digit-to-key expansion as DecodeAlarmsB1, feeding BRPAlarmDescriptors_b2. Example:
     * "00000005" has '5' at index 7, giving keys 1 and 4. Key 1 inserts B2_BYTE1 and key 4 has no
     * B2 case, so one entry results.
     */
    public void DecodeAlarmsB2(String bits, int engNumb, double regTime, int pkey){
        String lgn  = "00000000";
        // Every entry made from one string shares engNumb, regTime and pkey. Calling again with
        // the same bits and engNumb but a later regTime adds nothing and only refreshes the times
        // of the matching entries through searchAlarm.
        for(int i = 0; i < bits.length(); i++){
            switch (bits.charAt(i)){
                case '0':
                    break;
                case '1':
                    String b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b2(Integer.valueOf(b1), regTime, engNumb, pkey);
                    break;
                case '2':
                    String b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b2(Integer.valueOf(b2), regTime, engNumb, pkey);
                    break;
                case '3':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b2(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b2(Integer.valueOf(b2), regTime, engNumb, pkey);
                    break;
                case '4':
                    String b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b2(Integer.valueOf(b4), regTime, engNumb, pkey);
                    break;
                // '5' is 1 plus 4, so only the keys led by 1 and 4 are built, in that order.
                case '5':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b2(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b2(Integer.valueOf(b4), regTime, engNumb, pkey);
                    break;
                case '6':
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b2(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b2(Integer.valueOf(b4), regTime, engNumb, pkey);
                    break;
                case '7':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b2(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b2(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b2(Integer.valueOf(b4), regTime, engNumb, pkey);
                    break;
                case '8':
                    String b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b2(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case '9':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b2(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b2(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'A':
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b2(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b2(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'B':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b2(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b2(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b2(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'C':
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b2(Integer.valueOf(b4), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b2(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'D':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b2(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b2(Integer.valueOf(b4), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b2(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'E':
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b2(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b2(Integer.valueOf(b4), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b2(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'F':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b2(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b2(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b2(Integer.valueOf(b4), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b2(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
            }
        }
    }

    /**
     * Same expansion feeding BRPAlarmDescriptors_b3. Example: "000000C0" has 'C' at index 6,
     * giving keys 40 and 80; neither has a B3 case, so this string adds nothing.
     */
    public void DecodeAlarmsB3(String bits, int engNumb, double regTime, int pkey){
        String lgn  = "00000000";
        // A string of eight '0' characters visits every index without building any key, so the
        // list and both cursors are left as they were.
        for(int i = 0; i < bits.length(); i++){
            switch (bits.charAt(i)){
                case '0':
                    break;
                case '1':
                    String b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b3(Integer.valueOf(b1), regTime, engNumb, pkey);
                    break;
                case '2':
                    String b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b3(Integer.valueOf(b2), regTime, engNumb, pkey);
                    break;
                case '3':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b3(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b3(Integer.valueOf(b2), regTime, engNumb, pkey);
                    break;
                case '4':
                    String b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b3(Integer.valueOf(b4), regTime, engNumb, pkey);
                    break;
                case '5':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b3(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b3(Integer.valueOf(b4), regTime, engNumb, pkey);
                    break;
                case '6':
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b3(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b3(Integer.valueOf(b4), regTime, engNumb, pkey);
                    break;
                case '7':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b3(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b3(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b3(Integer.valueOf(b4), regTime, engNumb, pkey);
                    break;
                case '8':
                    String b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b3(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case '9':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b3(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b3(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'A':
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b3(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b3(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'B':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b3(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b3(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b3(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'C':
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b3(Integer.valueOf(b4), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b3(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'D':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b3(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b3(Integer.valueOf(b4), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b3(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'E':
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b3(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b3(Integer.valueOf(b4), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b3(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                // 'F' builds the four keys for this position; with B3, 'F' in the last character
                // gives only two entries, since keys 1 and 2 have no case.
                case 'F':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b3(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b3(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b3(Integer.valueOf(b4), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b3(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
            }
        }
    }

    /**
     * Same expansion feeding BRPAlarmDescriptors_b4. Example: "0000000E" has 'E' at index 7,
     * giving keys 2, 4 and 8; 2 and 4 insert B4 entries and 8 has no case.
     */
    public void DecodeAlarmsB4(String bits, int engNumb, double regTime, int pkey){
        String lgn  = "00000000";
        // The string positions depend only on index, so callers must pass the hex digits in the
        // same fixed width each time for a bit to map to the same key.
        for(int i = 0; i < bits.length(); i++){
            switch (bits.charAt(i)){
                case '0':
                    break;
                case '1':
                    String b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b4(Integer.valueOf(b1), regTime, engNumb, pkey);
                    break;
                case '2':
                    String b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b4(Integer.valueOf(b2), regTime, engNumb, pkey);
                    break;
                case '3':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b4(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b4(Integer.valueOf(b2), regTime, engNumb, pkey);
                    break;
                case '4':
                    String b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b4(Integer.valueOf(b4), regTime, engNumb, pkey);
                    break;
                case '5':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b4(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b4(Integer.valueOf(b4), regTime, engNumb, pkey);
                    break;
                case '6':
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b4(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b4(Integer.valueOf(b4), regTime, engNumb, pkey);
                    break;
                case '7':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b4(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b4(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b4(Integer.valueOf(b4), regTime, engNumb, pkey);
                    break;
                case '8':
                    String b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b4(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case '9':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b4(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b4(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'A':
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b4(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b4(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'B':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b4(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b4(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b4(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'C':
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b4(Integer.valueOf(b4), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b4(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'D':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b4(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b4(Integer.valueOf(b4), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b4(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'E':
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b4(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b4(Integer.valueOf(b4), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b4(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'F':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b4(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b4(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b4(Integer.valueOf(b4), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b4(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
            }
        }
    }

    /**
     * Same expansion feeding BRPAlarmDescriptors_b5. Example: "00000880" has '8' at index 5 and at
     * index 6, giving keys 800 and 80, and both insert B5 entries.
     */
    public void DecodeAlarmsB5(String bits, int engNumb, double regTime, int pkey){
        String lgn  = "00000000";
        // No state is kept between calls; each call starts from lgn and the given string alone.
        for(int i = 0; i < bits.length(); i++){
            switch (bits.charAt(i)){
                case '0':
                    break;
                case '1':
                    String b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b5(Integer.valueOf(b1), regTime, engNumb, pkey);
                    break;
                case '2':
                    String b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b5(Integer.valueOf(b2), regTime, engNumb, pkey);
                    break;
                case '3':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b5(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b5(Integer.valueOf(b2), regTime, engNumb, pkey);
                    break;
                case '4':
                    String b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b5(Integer.valueOf(b4), regTime, engNumb, pkey);

                    break;
                case '5':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b5(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b5(Integer.valueOf(b4), regTime, engNumb, pkey);
                    break;
                case '6':
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b5(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b5(Integer.valueOf(b4), regTime, engNumb, pkey);
                    break;
                case '7':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b5(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b5(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b5(Integer.valueOf(b4), regTime, engNumb, pkey);
                    break;
                case '8':
                    String b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b5(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case '9':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b5(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b5(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'A':
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b5(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b5(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'B':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b5(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b5(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b5(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'C':
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b5(Integer.valueOf(b4), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b5(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'D':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b5(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b5(Integer.valueOf(b4), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b5(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'E':
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b5(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b5(Integer.valueOf(b4), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b5(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'F':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b5(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b5(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b5(Integer.valueOf(b4), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b5(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
            }
        }
    }

    /**
     * Same expansion feeding BRPAlarmDescriptors_b6. Example: "00000011" gives key 10 from index 6
     * and key 1 from index 7, and both have B6 cases.
     */
    public void DecodeAlarmsB6(String bits, int engNumb, double regTime, int pkey){
        String lgn  = "00000000";
        // pkey and regTime are passed through unchanged to each insert made for this string.
        for(int i = 0; i < bits.length(); i++){
            switch (bits.charAt(i)){
                case '0':
                    break;
                case '1':
                    String b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b6(Integer.valueOf(b1), regTime, engNumb, pkey);
                    break;
                case '2':
                    String b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b6(Integer.valueOf(b2), regTime, engNumb, pkey);
                    break;
                case '3':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b6(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b6(Integer.valueOf(b2), regTime, engNumb, pkey);
                    break;
                case '4':
                    String b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b6(Integer.valueOf(b4), regTime, engNumb, pkey);
                    break;
                case '5':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b6(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b6(Integer.valueOf(b4), regTime, engNumb, pkey);
                    break;
                case '6':
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b6(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b6(Integer.valueOf(b4), regTime, engNumb, pkey);
                    break;
                case '7':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b6(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b6(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b6(Integer.valueOf(b4), regTime, engNumb, pkey);
                    break;
                case '8':
                    String b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b6(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case '9':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b6(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b6(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'A':
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b6(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b6(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'B':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b6(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b6(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b6(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'C':
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b6(Integer.valueOf(b4), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b6(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'D':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b6(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b6(Integer.valueOf(b4), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b6(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'E':
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b6(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b6(Integer.valueOf(b4), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b6(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'F':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b6(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b6(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b6(Integer.valueOf(b4), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b6(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
            }
        }
    }

    /**
     * Same expansion feeding BRPAlarmDescriptors_b7. Example: "1000000F" gives 10000000 from index
     * 0 and 1, 2, 4, 8 from index 7; 10000000, 4 and 8 insert entries, while 1 and 2 have no case,
     * so three entries result.
     */
    public void DecodeAlarmsB7(String bits, int engNumb, double regTime, int pkey){
        // Same eight-zero source as the other decoders; substring(i, 7) reads no more than seven
        // of its zeros.
        String lgn  = "00000000";

        for(int i = 0; i < bits.length(); i++){
            switch (bits.charAt(i)){
                case '0':
                    break;
                case '1':
                    String b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b7(Integer.valueOf(b1), regTime, engNumb, pkey);
                    break;
                case '2':
                    String b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b7(Integer.valueOf(b2), regTime, engNumb, pkey);
                    break;
                case '3':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b7(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b7(Integer.valueOf(b2), regTime, engNumb, pkey);
                    break;
                case '4':
                    String b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b7(Integer.valueOf(b4), regTime, engNumb, pkey);
                    break;
                case '5':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b7(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b7(Integer.valueOf(b4), regTime, engNumb, pkey);
                    break;
                case '6':
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b7(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b7(Integer.valueOf(b4), regTime, engNumb, pkey);
                    break;
                case '7':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b7(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b7(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b7(Integer.valueOf(b4), regTime, engNumb, pkey);
                    break;
                case '8':
                    String b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b7(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case '9':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b7(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b7(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'A':
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b7(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b7(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'B':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b7(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b7(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b7(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'C':
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b7(Integer.valueOf(b4), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b7(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'D':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b7(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b7(Integer.valueOf(b4), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b7(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'E':
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b7(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b7(Integer.valueOf(b4), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b7(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'F':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b7(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b7(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b7(Integer.valueOf(b4), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_b7(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
            }
        }
    }  

    /**
     * Same expansion feeding BRPAlarmDescriptors_ch1, whose switch has a case for every key.
     * Example: "00000101" yields keys 100 and 1, so two CH1 entries labelled "CH " plus engNumb.
     */
    public void DecodeAlarmsCH1(String bits, int engNumb, double regTime, int pkey){
        String lgn  = "00000000";

        for(int i = 0; i < bits.length(); i++){
            switch (bits.charAt(i)){
                case '0':
                    break;
                case '1':
                    String b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch1(Integer.valueOf(b1), regTime, engNumb, pkey);
                    break;
                case '2':
                    String b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch1(Integer.valueOf(b2), regTime, engNumb, pkey);
                    break;
                case '3':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch1(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch1(Integer.valueOf(b2), regTime, engNumb, pkey);
                    break;
                case '4':
                    String b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch1(Integer.valueOf(b4), regTime, engNumb, pkey);
                    break;
                case '5':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch1(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch1(Integer.valueOf(b4), regTime, engNumb, pkey);
                    break;
                case '6':
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch1(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch1(Integer.valueOf(b4), regTime, engNumb, pkey);
                    break;
                case '7':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch1(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch1(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch1(Integer.valueOf(b4), regTime, engNumb, pkey);
                    break;
                case '8':
                    String b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch1(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case '9':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch1(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch1(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'A':
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch1(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch1(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'B':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch1(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch1(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch1(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'C':
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch1(Integer.valueOf(b4), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch1(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'D':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch1(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch1(Integer.valueOf(b4), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch1(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'E':
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch1(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch1(Integer.valueOf(b4), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch1(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'F':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch1(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch1(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch1(Integer.valueOf(b4), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch1(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
            }
        }
    } 

    /**
     * Same expansion feeding BRPAlarmDescriptors_ch2. Only the eighth character can add CH2
     * entries: "00000001" yields CH2_BYTE1, while "10000000" yields 10000000, which has no case.
     */
    public void DecodeAlarmsCH2(String bits, int engNumb, double regTime, int pkey){
        String lgn  = "00000000";

        for(int i = 0; i < bits.length(); i++){
            switch (bits.charAt(i)){
                case '0':
                    break;
                case '1':
                    String b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch2(Integer.valueOf(b1), regTime, engNumb, pkey);
                    break;
                case '2':
                    String b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch2(Integer.valueOf(b2), regTime, engNumb, pkey);
                    break;
                case '3':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch2(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch2(Integer.valueOf(b2), regTime, engNumb, pkey);
                    break;
                case '4':
                    String b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch2(Integer.valueOf(b4), regTime, engNumb, pkey);
                    break;
                case '5':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch2(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch2(Integer.valueOf(b4), regTime, engNumb, pkey);
                    break;
                case '6':
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch2(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch2(Integer.valueOf(b4), regTime, engNumb, pkey);
                    break;
                case '7':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch2(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch2(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch2(Integer.valueOf(b4), regTime, engNumb, pkey);
                    break;
                case '8':
                    String b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch2(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case '9':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch2(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch2(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'A':
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch2(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch2(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'B':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch2(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch2(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch2(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'C':
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch2(Integer.valueOf(b4), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch2(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'D':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch2(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch2(Integer.valueOf(b4), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch2(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'E':
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch2(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch2(Integer.valueOf(b4), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch2(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'F':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch2(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch2(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch2(Integer.valueOf(b4), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_ch2(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
            }
        }
    } 

    /**
     * Same expansion feeding BRPAlarmDescriptors_mcm1. Example: "00004000" gives 4000, which
     * inserts MCM1_BYTE4000, while "00008000" gives 8000, which has no case.
     */
    public void DecodeAlarmsMCM1(String bits, int engNumb, double regTime, int pkey){
        String lgn  = "00000000";
        // Entries made here carry the "MCM " label, so they are never matched against EMM or CH
        // entries in searchAlarm.
        for(int i = 0; i < bits.length(); i++){
            switch (bits.charAt(i)){
                case '0':
                    break;
                case '1':
                    String b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_mcm1(Integer.valueOf(b1), regTime, engNumb, pkey);
                    break;
                case '2':
                    String b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_mcm1(Integer.valueOf(b2), regTime, engNumb, pkey);
                    break;
                case '3':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_mcm1(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_mcm1(Integer.valueOf(b2), regTime, engNumb, pkey);
                    break;
                case '4':
                    String b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_mcm1(Integer.valueOf(b4), regTime, engNumb, pkey);
                    break;
                case '5':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_mcm1(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_mcm1(Integer.valueOf(b4), regTime, engNumb, pkey);
                    break;
                case '6':
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_mcm1(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_mcm1(Integer.valueOf(b4), regTime, engNumb, pkey);
                    break;
                case '7':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_mcm1(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_mcm1(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_mcm1(Integer.valueOf(b4), regTime, engNumb, pkey);
                    break;
                case '8':
                    String b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_mcm1(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case '9':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_mcm1(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_mcm1(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'A':
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_mcm1(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_mcm1(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'B':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_mcm1(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_mcm1(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_mcm1(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'C':
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_mcm1(Integer.valueOf(b4), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_mcm1(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'D':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_mcm1(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_mcm1(Integer.valueOf(b4), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_mcm1(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'E':
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_mcm1(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_mcm1(Integer.valueOf(b4), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_mcm1(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
                case 'F':
                    b1 = "1" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_mcm1(Integer.valueOf(b1), regTime, engNumb, pkey);
                    b2 = "2" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_mcm1(Integer.valueOf(b2), regTime, engNumb, pkey);
                    b4 = "4" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_mcm1(Integer.valueOf(b4), regTime, engNumb, pkey);
                    b8 = "8" + lgn.substring(i, 7);
                    BRPAlarmDescriptors_mcm1(Integer.valueOf(b8), regTime, engNumb, pkey);
                    break;
            }
        }

    }

    /**
     * Native method run through JNI. It is called with the new ARRAYINDEX after traverseLeft and
     * traverseRight, and after each removal in removeAlarmTimeOut.
     */
    private native void AlarmTypeInf(int index);

    /**
     * Native method for the menu cursor. It is called with ARRAYINDEXMENU by traverseLeftMenu and
     * traverseRightMenu when they move, and after each removal in removeAlarmTimeOut.
     */
    private native void AlarmTypeInfMenu(int index);

    /**
     * Native method with no argument and no result, called once at the end of the constructor.
     */
    private  native void referenceAlarmDescript();


}
