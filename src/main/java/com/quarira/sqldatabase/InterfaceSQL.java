/*
 * Keeps an app's settings and two sets of trip values as one row of text columns in an on-device
 * SQLite table, through Android's SQLiteOpenHelper. Building the helper opens the database, which
 * lets the framework create the table or rebuild it after a version change. It then seeds a row of
 * placeholder defaults when the table is empty. Reads go through fetchVaues, which returns one
 * column of the row whose id is 1, or through dbGetConfig, which copies all 29 values. Writes go
 * through updateColumnValue, which sets one column on every row, and numbers are turned into
 * strings before storage and parsed back by getters such as getSysLanguage.
 */
package com.quarira.sqldatabase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds no state of its own beyond what SQLiteOpenHelper keeps. The helper caches one open
 * database connection, which the closing calls here shut and the next getReadableDatabase or
 * getWritableDatabase call reopens.
 */
public class InterfaceSQL extends SQLiteOpenHelper {
// Versão da informação guardada na tabela
    private static final int DATABASE_VERSION = 2;
    // Nome do ficheiro da tabela
    private static final String DATABASE_NAME = "settingsApplication";
    // Nomes das tabelas da base de dados
    private static final String CONFIGURATION_SELECT_TABLE = "Configurations";
    // Nome das chaves (normais) da base de dados
    private static final String KEY_ID = "id";
    /**
     * The 29 value columns keep the same order in the CREATE TABLE statement, the dbInjectConf
     * parameters and the dbGetConfig array indexes 0 to 28, so a new column has to be added in all
     * four places.
     */
    private static final String USREMAIL_COLUMN = "userEmailColumn";
    private static final String USRPHONE_COLUMN = "userPhoneColumn";
    private static final String USRHULLS_COLUMN = "userhullsColumn";
    private static final String USRENGSR_COLUMN = "userEngSrColumn";
    private static final String USRTECHE_COLUMN = "techEmailColumn";
    private static final String USRSSIDS_COLUMN = "userssidsColumn";
    private static final String INFRASTR_COLUMN = "infrastruColumn";
    private static final String NUMOFENG_COLUMN = "numbofengColumn";
    private static final String SYSUNITS_COLUMN = "systunitsColumn";
    private static final String SYSNAUTI_COLUMN = "systnautiColumn";
    private static final String SYSLANGU_COLUMN = "systlanguColumn";
    private static final String SYSDEPTH_COLUMN = "systdepthColumn";
    private static final String SYSMINDP_COLUMN = "systmindpColumn";
    private static final String SYSKEELO_COLUMN = "systkeeloColumn";
    private static final String ECOTIMER_COLUMN = "ecotimersColumn";
    /**
     * Two groups of seven columns, with suffix 1 and 2 in the stored names, hold parallel values
     * that the setTrip1 and setTrip2 methods write.
     */
    private static final String TIMERDISA_COLUMN = "timerdist1Column";
    private static final String TIMERCHRA_COLUMN = "timerchro1Column";
    private static final String TIMEAVGSA_COLUMN = "timeravgs1Column";
    private static final String TIMEMAXSA_COLUMN = "timermaxs1Column";
    private static final String TIMEAVGFA_COLUMN = "timeravgf1Column";
    private static final String TIMEFCONA_COLUMN = "timerfcon1Column";
    private static final String TIMESTRTA_COLUMN = "timerastt1Column";
    private static final String TIMERDISB_COLUMN = "timerdist2Column";
    private static final String TIMERCHRB_COLUMN = "timerchro2Column";
    private static final String TIMEAVGSB_COLUMN = "timeravgs2Column";
    private static final String TIMEMAXSB_COLUMN = "timermaxs2Column";
    private static final String TIMEAVGFB_COLUMN = "timeravgf2Column";
    private static final String TIMEFCONB_COLUMN = "timerfcon2Column";
    private static final String TIMESTRTB_COLUMN = "timerbstt2Column";
    // Criação das tabelas na base de dados
    private static final String CREATE_CONFIGURATION_SELECT_TABLE = "CREATE TABLE " + CONFIGURATION_SELECT_TABLE + "("
            + KEY_ID + " INTEGER PRIMARY KEY," + USREMAIL_COLUMN + " TEXT," + USRPHONE_COLUMN + " TEXT,"
            + USRHULLS_COLUMN + " TEXT," + USRENGSR_COLUMN + " TEXT,"
            + USRTECHE_COLUMN + " TEXT," + USRSSIDS_COLUMN + " TEXT,"
            + INFRASTR_COLUMN + " TEXT," + NUMOFENG_COLUMN + " TEXT,"
            + SYSUNITS_COLUMN + " TEXT," + SYSNAUTI_COLUMN + " TEXT,"
            + SYSLANGU_COLUMN + " TEXT," + SYSDEPTH_COLUMN + " TEXT,"
            + SYSMINDP_COLUMN + " TEXT," + SYSKEELO_COLUMN + " TEXT,"
            + ECOTIMER_COLUMN + " TEXT," + TIMERDISA_COLUMN + " TEXT,"
            + TIMERCHRA_COLUMN + " TEXT," + TIMEAVGSA_COLUMN + " TEXT,"
            + TIMEMAXSA_COLUMN + " TEXT," + TIMEAVGFA_COLUMN + " TEXT,"
            + TIMEFCONA_COLUMN + " TEXT," + TIMESTRTA_COLUMN + " TEXT,"
            + TIMERDISB_COLUMN + " TEXT," + TIMERCHRB_COLUMN + " TEXT,"
            + TIMEAVGSB_COLUMN + " TEXT," + TIMEMAXSB_COLUMN + " TEXT,"
            + TIMEAVGFB_COLUMN + " TEXT," + TIMEFCONB_COLUMN + " TEXT,"
            + TIMESTRTB_COLUMN + " TEXT )";

    /**
     * The super call only records the name and version. The file is opened lazily by the
     * getReadableDatabase call inside configSet, which is where onCreate or onUpgrade runs. The
     * seeding check therefore sees the table after any rebuild, so raising the version also
     * restores the defaults.
     */
    public InterfaceSQL(Context applicationContext) {
        super(applicationContext, DATABASE_NAME, null, DATABASE_VERSION);
        // Insere a configuração por omissão quando a tabela está vazia
        if(!configSet())dbInjectConf("userEmail@domain.com", "(XXX) XXX-XXXX", "XXXXXXXX",
                "XXXXXXXXXX", "techEmail@domain.com", "Wi-Fi NETWORK NAME",
                "false", "1", "0", "0", "0",
                "0", "0.0", "0", "120", "0.0", "00:00:00",
                "0.0", "0.0", "0.0","0.0","0.0","0.0",
                "00:00:00","0.0", "0.0", "0.0","0.0","0.0");
        // Called after seeding, so the table holds a row by the time it runs.
        referenceInterfaceSQL();
    }

    /**
     * Declared native with no Java body. The JVM binds it at first call to a matching symbol from
     * a loaded native library, and throws UnsatisfiedLinkError if none is found.
     */
    public native void referenceInterfaceSQL();

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs once, when the database file has no schema yet. It creates only the empty table;
        // the default row is added afterwards by the constructor.
        db.execSQL(CREATE_CONFIGURATION_SELECT_TABLE);
    }

    /**
     * Runs when the stored version is lower than DATABASE_VERSION. Dropping and recreating the
     * table discards every saved setting and trip value, and the constructor then reseeds the
     * defaults.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + CONFIGURATION_SELECT_TABLE);

        // Create tables again
        onCreate(db);
    }

    // INJECTION DE DADOS NA BASE DE DADOS
    private void dbInjectConf(String usrEmail, String usrPhone, String usrHulls,
                              String usrEngSr, String techEmail, String usrSsids,
                              String infrastruc, String numofEng, String sysunits ,
                              String sysnaut, String syslang, String sysdepth ,
                              String sysmindepth, String syskeel, String ecoperiod,
                              String timerDistA, String timerChrA, String timerAvgSA,
                              String timerMaxSA, String timerAvgFA, String timerFConsA,String timerStartA,
                              String timerDistB, String timerChrB, String timerAvgSB,
                              String timerMaxSB, String timerAvgFB, String timerFConsB,String timerStartB){
        // Inserts one new row. With id left out, the INTEGER PRIMARY KEY column takes the next
        // rowid, which is 1 in an empty table, the id that fetchVaues asks for. Parameters map
        // positionally onto the columns; for example, the constructor's 15th argument "120" lands
        // in the ECOTIMER column.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues configValues = new ContentValues();
        configValues.put(USREMAIL_COLUMN, usrEmail);
        configValues.put(USRPHONE_COLUMN, usrPhone);
        configValues.put(USRHULLS_COLUMN, usrHulls);
        configValues.put(USRENGSR_COLUMN, usrEngSr);
        configValues.put(USRTECHE_COLUMN, techEmail);
        configValues.put(USRSSIDS_COLUMN, usrSsids);
        configValues.put(INFRASTR_COLUMN, infrastruc);
        configValues.put(NUMOFENG_COLUMN, numofEng);
        configValues.put(SYSUNITS_COLUMN, sysunits);
        configValues.put(SYSNAUTI_COLUMN, sysnaut);
        configValues.put(SYSLANGU_COLUMN, syslang);
        configValues.put(SYSDEPTH_COLUMN, sysdepth);
        configValues.put(SYSMINDP_COLUMN, sysmindepth);
        configValues.put(SYSKEELO_COLUMN, syskeel);
        configValues.put(ECOTIMER_COLUMN, ecoperiod);
        configValues.put(TIMERDISA_COLUMN, timerDistA);
        configValues.put(TIMERCHRA_COLUMN, timerChrA);
        configValues.put(TIMEAVGSA_COLUMN, timerAvgSA);
        configValues.put(TIMEMAXSA_COLUMN, timerMaxSA);
        configValues.put(TIMEAVGFA_COLUMN, timerAvgFA);
        configValues.put(TIMEFCONA_COLUMN, timerFConsA);
        configValues.put(TIMESTRTA_COLUMN, timerStartA);
        configValues.put(TIMERDISB_COLUMN, timerDistB);
        configValues.put(TIMERCHRB_COLUMN, timerChrA);
        configValues.put(TIMEAVGSB_COLUMN, timerAvgSB);
        configValues.put(TIMEMAXSB_COLUMN, timerMaxSB);
        configValues.put(TIMEAVGFB_COLUMN, timerAvgFB);
        configValues.put(TIMEFCONB_COLUMN, timerFConsB);
        configValues.put(TIMESTRTB_COLUMN, timerStartB);
        db.insert(CONFIGURATION_SELECT_TABLE,null,configValues);
        // Closes the helper's shared connection; later calls to getReadableDatabase or
        // getWritableDatabase open a fresh one.
        db.close();
    }
    // FUNCOES DE ALTERACAO DA CONFIGURAÇÃO
    private void setUsrEmail(String usrEmail){
        // Each setter below delegates to updateColumnValue, so it changes that column in every row
        // of the table.
        updateColumnValue(USREMAIL_COLUMN, usrEmail);
    }
    private void setUsrPhone(String usrPhone){
        updateColumnValue(USRPHONE_COLUMN, usrPhone);
    }
    private void setUsrHulls(String usrHulls){
        updateColumnValue(USRHULLS_COLUMN, usrHulls);
    }
    private void setUsrEngSr(String usrEngSr){
        updateColumnValue(USRENGSR_COLUMN, usrEngSr);
    }
    private void setUsrTechE(String usrTech){
        updateColumnValue(USRTECHE_COLUMN, usrTech);
    }
    private void setUsrSsids(String usrSsid){
        updateColumnValue(USRSSIDS_COLUMN, usrSsid);
    }
    private void setInfrastr(String usrSsid){
        updateColumnValue(INFRASTR_COLUMN, usrSsid);
    }
    private void setNumbofEng(String numofEng){
        updateColumnValue(NUMOFENG_COLUMN, numofEng);
    }
    /**
     * Integer settings are stored as decimal text, so 2 becomes "2", which getSysLanguage later
     * turns back into an int with Integer.parseInt.
     */
    private void setSystemUnit(int sysUnits){
        updateColumnValue(SYSUNITS_COLUMN, Integer.toString(sysUnits));
    }
    private void setSysNautical(int sysNaut){
        updateColumnValue(SYSNAUTI_COLUMN, Integer.toString(sysNaut));
    }
    private void setSysLanguage(int sysLang){
        updateColumnValue(SYSLANGU_COLUMN, Integer.toString(sysLang));
    }
    private void setSysDepthAlarm(int sysDepthAlm){
        updateColumnValue(SYSDEPTH_COLUMN, Integer.toString(sysDepthAlm));
    }
    /**
     * Min depth and keel offset store the caller's text as given, unlike the int setters around
     * them, so the caller decides the format.
     */
    private void setSysMinDepth(String sysMinDepth){
        updateColumnValue(SYSMINDP_COLUMN, sysMinDepth);
    }
    private void setSysKeelOffset(String sysKeel){
        updateColumnValue(SYSKEELO_COLUMN, sysKeel);
    }
    private void setSysEcoPeriod(int ecoPeriod){
        updateColumnValue(ECOTIMER_COLUMN, Integer.toString(ecoPeriod));
    }
    private void setTrip1Distance(double tripDistance){
        // String concatenation uses Double.toString, so 12.5 is stored as "12.5" and a whole 3.0
        // as "3.0", the same form as the "0.0" defaults.
        updateColumnValue(TIMERDISA_COLUMN, ""+tripDistance);
    }
    /**
     * The chrono value is stored as the caller's string; the seeded default uses the "00:00:00"
     * form.
     */
    private void setTrip1Chrono(String tripChrono){
        updateColumnValue(TIMERCHRA_COLUMN, tripChrono);
    }
    private void setTrip1AvgSpeed(double tripAvgSpeed){
        updateColumnValue(TIMEAVGSA_COLUMN, ""+tripAvgSpeed);
    }
    private void setTrip1MaxSpeed(double maxSpeed){
        updateColumnValue(TIMEMAXSA_COLUMN, ""+maxSpeed);
    }
    private void setTrip1AvgFuelEcon(double avgFuelEcon){
        updateColumnValue(TIMEAVGFA_COLUMN, ""+avgFuelEcon);
    }
    private void setTrip1FuelCons(double fuelCons){
        updateColumnValue(TIMEFCONA_COLUMN, ""+fuelCons);
    }
    private void setTrip1CurrTime(double currTime){
        updateColumnValue(TIMESTRTA_COLUMN, ""+currTime);
    }
    /**
     * The trip 2 setters mirror trip 1 but write the second group of columns.
     */
    private void setTrip2Distance(double tripDistance){
        updateColumnValue(TIMERDISB_COLUMN, ""+tripDistance);
    }
    private void setTrip2Chrono(String tripChrono){
        updateColumnValue(TIMERCHRB_COLUMN, tripChrono);
    }
    private void setTrip2AvgSpeed(double tripAvgSpeed){
        updateColumnValue(TIMEAVGSB_COLUMN, ""+tripAvgSpeed);
    }
    private void setTrip2MaxSpeed(double maxSpeed){
        updateColumnValue(TIMEMAXSB_COLUMN, ""+maxSpeed);
    }
    private void setTrip2AvgFuelEcon(double avgFuelEcon){
        updateColumnValue(TIMEAVGFB_COLUMN, ""+avgFuelEcon);
    }
    private void setTrip2FuelCons(double fuelCons){
        updateColumnValue(TIMEFCONB_COLUMN, ""+fuelCons);
    }
    private void setTrip2CurrTime(double currTime){
        updateColumnValue(TIMESTRTB_COLUMN, ""+currTime);
    }
// API de recolha de informação da configuração
    private String getUsrEmail(){
        // Each getter returns the raw stored text of one column from the row with id 1, with no
        // conversion.
        return fetchVaues(USREMAIL_COLUMN);
    }
    private String getUsrPhone(){
        return fetchVaues(USRPHONE_COLUMN);
    }
    public String getUsrHulls(){
        return fetchVaues(USRHULLS_COLUMN);
    }
    public String getUsrEngSR(){
        return fetchVaues(USRENGSR_COLUMN);
    }
    public String getUsrTechE(){
        return fetchVaues(USRTECHE_COLUMN);
    }
    private String getUsrSsids(){
        return fetchVaues(USRSSIDS_COLUMN);
    }
    public String getInfrastr(){
        return fetchVaues(INFRASTR_COLUMN);
    }
    public String getNumOfEng(){ return fetchVaues(NUMOFENG_COLUMN);}
    /**
     * Parses the stored text as an int, so the seeded "0" gives 0. Text that is not a whole number
     * makes parseInt throw NumberFormatException.
     */
    public int getSysLanguage(){  return Integer.parseInt(fetchVaues(SYSLANGU_COLUMN));}

    /**
     * Writes one column with a null WHERE clause, so every row is updated. The constructor seeds
     * only an empty table, which keeps this to the single settings row. Unlike the insert and
     * delete paths, it leaves the connection open.
     */
    private void updateColumnValue(String configColumn, String configValue ){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(configColumn ,configValue);
        // updating row
        db.update(CONFIGURATION_SELECT_TABLE ,values , null,null);
    }
    /**
     * Reads the whole row with id 1 and returns one column of it as text, with getColumnIndex
     * resolving the name to its position in the SELECT * result. It depends on that row existing,
     * which the constructor's seeding provides.
     */
    private String fetchVaues(String configColum){
        String str = null;
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT  * FROM " + CONFIGURATION_SELECT_TABLE +" WHERE id = 1";
        Cursor c = db.rawQuery(selectQuery, null);
        if (c != null) {
            c.moveToFirst();
            str = c.getString(c.getColumnIndex(configColum));
            // Closing the cursor releases its data; the string already copied into str stays
            // valid.
            c.close();
        }
        return str;
    }
    //FUNCOES DE EDICAO DA BASE DE DADOS
    private void dbDeleteConfig(){
        // Removes every row, since the WHERE clause is null. The next construction of this helper
        // then finds the table empty and reinserts the defaults, again with id 1.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(CONFIGURATION_SELECT_TABLE,null, null);
        db.close();
    }
    //FUNCOES DE OBTENCAO DE INFORMACAO DA BASE DE DADOS
    private String[] dbGetConfig(){
        // Returns the values in column order, from index 0 for the user email to 28 for the last
        // trip 2 column. If the table is empty the cursor has no first row, and every slot stays
        // null.
        String[] config = new String[29] ;
        // There is no ORDER BY and no id filter, so this reads whichever row SQLite returns first,
        // which is the seeded row when only one exists.
        String selectQuery = "SELECT  * FROM " + CONFIGURATION_SELECT_TABLE;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        if(c.moveToFirst()){
            config[0] = c.getString(c.getColumnIndex(USREMAIL_COLUMN));
            config[1] = c.getString(c.getColumnIndex(USRPHONE_COLUMN));
            config[2] = c.getString(c.getColumnIndex(USRHULLS_COLUMN));
            config[3] = c.getString(c.getColumnIndex(USRENGSR_COLUMN));
            config[4] = c.getString(c.getColumnIndex(USRTECHE_COLUMN));
            config[5] = c.getString(c.getColumnIndex(USRSSIDS_COLUMN));
            config[6] = c.getString(c.getColumnIndex(INFRASTR_COLUMN));
            config[7] = c.getString(c.getColumnIndex(NUMOFENG_COLUMN));
            config[8] = c.getString(c.getColumnIndex(SYSUNITS_COLUMN));
            config[9] = c.getString(c.getColumnIndex(SYSNAUTI_COLUMN));
            config[10] = c.getString(c.getColumnIndex(SYSLANGU_COLUMN));
            config[11] = c.getString(c.getColumnIndex(SYSDEPTH_COLUMN));
            config[12] = c.getString(c.getColumnIndex(SYSMINDP_COLUMN));
            config[13] = c.getString(c.getColumnIndex(SYSKEELO_COLUMN));
            config[14] = c.getString(c.getColumnIndex(ECOTIMER_COLUMN));
            config[15] = c.getString(c.getColumnIndex(TIMERDISA_COLUMN));
            config[16] = c.getString(c.getColumnIndex(TIMERCHRA_COLUMN));
            config[17] = c.getString(c.getColumnIndex(TIMEAVGSA_COLUMN));
            config[18] = c.getString(c.getColumnIndex(TIMEMAXSA_COLUMN));
            config[19] = c.getString(c.getColumnIndex(TIMEAVGFA_COLUMN));
            config[20] = c.getString(c.getColumnIndex(TIMEFCONA_COLUMN));
            config[21] = c.getString(c.getColumnIndex(TIMESTRTA_COLUMN));
            config[22] = c.getString(c.getColumnIndex(TIMERDISB_COLUMN));
            config[23] = c.getString(c.getColumnIndex(TIMERCHRB_COLUMN));
            config[24] = c.getString(c.getColumnIndex(TIMEAVGSB_COLUMN));
            config[25] = c.getString(c.getColumnIndex(TIMEMAXSB_COLUMN));
            config[26] = c.getString(c.getColumnIndex(TIMEAVGFB_COLUMN));
            config[27] = c.getString(c.getColumnIndex(TIMEFCONB_COLUMN));
            config[28] = c.getString(c.getColumnIndex(TIMESTRTB_COLUMN));
        }
        c.close();
        return config;
    }

    /**
     * Reports whether the table holds at least one row. The constructor uses this check before
     * seeding, and the read also triggers table creation or upgrade on first use.
     */
    public boolean configSet(){
        boolean config = false;
        String selectQuery = "SELECT  * FROM " + CONFIGURATION_SELECT_TABLE;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        if(c.moveToFirst()){
            config = true;
        }
        c.close();
        return config;
    }

    /**
     * Gets the cached connection, opening one if none is open, and closes it; the next read or
     * write through this helper reopens the file.
     */
    public void closeDB(){
        SQLiteDatabase db = this.getReadableDatabase();
        if (db != null && db.isOpen())
            db.close();
    }
}
