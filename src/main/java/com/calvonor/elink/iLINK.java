/*
 * Runs a full-screen activity that first shows an update screen and, once the continue button is
 * pressed, replaces it with a GL surface view, opens the configuration database and starts device
 * discovery through FindPuck. Discovery results reach the static PuckFinderHandler, which keeps
 * the first device found and sets the static flags that every engine command checks before it
 * records a state number and sends a JSON string through PuckCommander. Several methods are
 * declared native and are implemented outside Java. Extra-engine data is cached by
 * setEngineDataInstace and merged by sendDiagnosticsEmail into an HTML email sent through the
 * system chooser.
 */
package com.calvonor.elink;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pridalin.glstudio.DeviceOrientationListener;
import com.pridalin.glstudio.GLStudioES;
import com.pridalin.glstudio.GlsSurfaceView;
import com.quarira.alarmdescript.AlarmDescript;
import com.quarira.puckconfigurator.FindPuck;
import com.quarira.puckconfigurator.PuckCommander;
import com.quarira.server.ServerInterface;
import com.quarira.sqldatabase.InterfaceSQL;
import com.quarira.time.TimeInterface;

import java.io.File;

import org.json.simple.JSONObject;

public class iLINK extends Activity {
	
	private static final String TAG = "GlsActivity";
	private GlsSurfaceView myView;
	private DeviceOrientationListener _orientationListener;
	/**
	 * Guards onPause and onResume, because myView and _orientationListener stay null until
	 * continue_button_onClick has built them.
	 */
	private boolean myViewShown = false;
	/**
	 * Static so the static PuckFinderHandler can read the discovery list without an activity
	 * reference.
	 */
	private static FindPuck _findPuck;
	private static InterfaceSQL dbConfig;
	private AlarmDescript alrmDescriptor;
	/**
	 * Default Wi-Fi credentials that BuildJSONToSetCfg sends to a device; setSSID and setPSW can
	 * replace them.
	 */
	private String SSID = "MaestroBase";
	private String PSW  = "<PUCK_WIFI_PASSWORD>";
	private static Thread fariaServerThread = null;
	/**
	 * True only after the latest discovery result held at least one device; each engine command
	 * needs this and disconnected to both be true.
	 */
	private static boolean cmd = false;
	/**
	 * Number of the last engine command sent (0 to 9), written just before each send so that
	 * PuckCommsHandler can tell which reply it receives.
	 */
	private static int state = 0;
	/**
	 * First device from the last non-empty discovery result; it stays null until such a result
	 * arrives, and an empty result does not clear it.
	 */
	private static FindPuck.Puck server = null;
	/**
	 * Set true by a non-empty discovery result and set to any value by DisableCommunication;
	 * engine commands are sent only while it is true.
	 */
	private static boolean disconnected = false;
	/**
	 * HTML fragments for engines 2 to 4, built by setEngineDataInstace and read back by
	 * sendDiagnosticsEmail; each stays null until that instance is set.
	 */
	private String eng2;
	private String eng3;
	private String eng4;
	public int off = 0;  
	
	/**
	 * Opens the app's store page through a market: URI; if no installed app handles that scheme,
	 * startActivity throws ActivityNotFoundException.
	 */
	public void update_button_onClick(View view)
    {
		final Intent goToMarket = new Intent(Intent.ACTION_VIEW);
    	goToMarket.setData(Uri.parse("market://details?id=com.calvonor.ilink"));
    	startActivity(goToMarket); 		
    }
	
	/**
	 * Switches from the update screen to the live view; the asset path is registered with
	 * GLStudioES before the surface view is built, and dbConfig must exist before AlarmDescript
	 * because it supplies the language.
	 */
	public void continue_button_onClick(View view)
	{
		setupAssetPath();
		myView = new GlsSurfaceView(this);
		setContentView(myView);
		
		_orientationListener = new DeviceOrientationListener(this);			
		dbConfig = new InterfaceSQL(this);
		alrmDescriptor = new AlarmDescript(dbConfig.getSysLanguage());
		
        // Native call made only after the view, orientation listener and database are in place.
        refereceToActivity();
   		
   		/* Start the Faria Time Thread */            
   		new TimeInterface();
   		/* Start the Faria Server Thread */
           
   		fariaServerThread = new Thread(new ServerInterface(System.getProperty("ilink.server", "192.168.1.3"), this));
		// Passing the static handler means discovery results are delivered to PuckFinderHandler.
		_findPuck = new FindPuck(PuckFinderHandler);			
		// Set last so that the lifecycle callbacks touch the view and listener only once both
		// exist.
		myViewShown = true;
	}
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content is set, so the title bar is removed
        // before setContentView. Only the update screen is shown here; the GL view appears after
        // continue is pressed.
        super.onCreate(savedInstanceState);
    	
		/* remove title bar */
        requestWindowFeature(Window.FEATURE_NO_TITLE); 
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN); 
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.update_screen);
    }
    
    /**
     * Stops the current finder before making a new one on the same handler, so two searches do not
     * report at once. It requires continue_button_onClick to have run, or _findPuck is null.
     */
    public void ReconectPuck()
    {
    	_findPuck.Stop();
    	_findPuck = new FindPuck(PuckFinderHandler);
    }
    
    /**
     * Stores the flag and tells native code 0 for false and 1 for true; setting it false blocks
     * every engine command, since they all require disconnected to be true.
     */
    public void DisableCommunication(boolean newState)
    {
    	disconnected = newState;
    	
    	if(newState == false){
    		timeoutConnection(0);
    	}
    	else{
    		timeoutConnection(1);
    	}
    }

    /**
     * Native methods; calling them needs a loaded library that provides them, or the JVM throws
     * UnsatisfiedLinkError.
     */
    public native void refereceToActivity();
    public native void timeoutConnection(int state);
    private native void SwitchPrevScreen();
    
    public static native void DisplayPuckStatus(String message);
    
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that initializes this
     * class. Each message ignores its contents and rereads the finder's list: a non-empty list
     * selects entry 0 and sets cmd and disconnected, while an empty list clears only cmd.
     */
    static Handler PuckFinderHandler = new Handler() {
		public void handleMessage(Message msg) {
			if(_findPuck.SSIDCount() > 0){
				server = _findPuck.get_Puck(0);
				cmd = true;
				disconnected = true;
			}
			else{
				cmd = false;
			}
		}
	};
	
	/**
	 * Receives PuckCommander replies and switches on the stored command number; the switch has
	 * only a default branch, so every message returns with no action.
	 */
	private static Handler PuckCommsHandler = new Handler() {
		public void handleMessage(Message msg) {
			 switch(getStateFSM()) {
		    	default:	    		
		    		return;
			}
		}
	};
	
	/**
	 * Sends the Wi-Fi configuration to the first discovered device; unlike the engine commands it
	 * checks only the list size, not cmd or disconnected, and does nothing when the list is empty.
	 */
	private void OnClick_InstallInPuck()
	{
		if(_findPuck.SSIDCount() > 0){
			FindPuck.Puck pp = _findPuck.get_Puck(0);
			new PuckCommander(PuckCommsHandler, pp.IPAddress, BuildJSONToSetCfg());
		}
	}
	
	/**
	 * Same pattern as OnClick_InstallInPuck, but the payload asks the device to force access-point
	 * mode.
	 */
	private void OnClick_ForceSoftAP()
	{
		if(_findPuck.SSIDCount() > 0){
			FindPuck.Puck pp = _findPuck.get_Puck(0);
			new PuckCommander(PuckCommsHandler, pp.IPAddress, BuildJSONToForceSoftAP());
		}
	}
	
	/**
	 * Engine commands share one pattern: check both flags, record the command number, then send to
	 * the stored server. For example, OnClick_iTrimOn records 2 and sends op cmd with engine itrim
	 * set to on.
	 */
	private void OnClick_PortWinterize()
	{
		if(cmd && disconnected){
			setStateFSM(0);
			new PuckCommander(PuckCommsHandler, server.IPAddress, BuildJSONToEngineCmd("cmd","winterize","start"));
		}
	}
	
	private void OnClick_iTrimOff()
	{
		if(cmd && disconnected){
			setStateFSM(1);
			new PuckCommander(PuckCommsHandler, server.IPAddress, BuildJSONToEngineCmd("cmd","itrim","off"));
		}
	}
	
	private void OnClick_iTrimOn()
	{
		if(cmd && disconnected){
			setStateFSM(2);
			new PuckCommander(PuckCommsHandler, server.IPAddress, BuildJSONToEngineCmd("cmd","itrim","on"));
		}
	}
	
	private void OnClick_pAssistHigh()
	{
		if(cmd && disconnected){
			setStateFSM(3);
			new PuckCommander(PuckCommsHandler, server.IPAddress, BuildJSONToEngineCmd("cmd","ps","high"));
		}
	}
	
	private void OnClick_pAssistLow()
	{
		if(cmd && disconnected){
			setStateFSM(4);
			new PuckCommander(PuckCommsHandler, server.IPAddress, BuildJSONToEngineCmd("cmd","ps","low"));
		}
	}

	private void OnClick_pAssistMid()
	{
		if(cmd && disconnected){
			setStateFSM(5);
			new PuckCommander(PuckCommsHandler, server.IPAddress, BuildJSONToEngineCmd("cmd","ps","med"));
		}
	}

	private void OnClick_TrimCalLower()
	{
		if(cmd && disconnected){
			setStateFSM(6);
			new PuckCommander(PuckCommsHandler, server.IPAddress, BuildJSONToEngineCmd("cmd","trimcal","lower"));
		}
	}

	private void OnClick_TrimCalUpper()
	{
		if(cmd && disconnected){
			setStateFSM(7);
			new PuckCommander(PuckCommsHandler, server.IPAddress, BuildJSONToEngineCmd("cmd","trimcal","upper"));
		}
	}

	private void OnClick_TrimCalMax()
	{
		if(cmd && disconnected){
			setStateFSM(8);
			new PuckCommander(PuckCommsHandler, server.IPAddress, BuildJSONToEngineCmd("cmd","tilt","max"));
		}
	}

	/**
	 * The instance number is sent as text under op set; for example, 3 gives an engine object
	 * whose instance is "3".
	 */
	private void OnClick_ChangeEngineInstace(int instace)
	{
		if(cmd && disconnected){
			setStateFSM(9);
			new PuckCommander(PuckCommsHandler, server.IPAddress, BuildJSONToEngineCmd("set","instance",Integer.toString(instace)));
		}
	}
    
	private void setStateFSM(int state)
	{
		this.state = state;
	}
	
	private static int getStateFSM()
	{
		return state;
	}	
    
	  
   /**
    * The nested wifi object is put into obj before it is filled; since obj keeps the reference,
    * the later ssid and password puts still show up in the output.
    */
   private String BuildJSONToSetCfg(){
	   
		JSONObject obj=new JSONObject();
		obj.put("op", "set");

		JSONObject obj2=new JSONObject();
		obj.put("wifi", obj2);
		obj2.put("ssid", getSSID());
		obj2.put("password", getPSW());
		
		return obj.toString();
   }
   
   @SuppressWarnings("unchecked")
	private String BuildJSONToReset(){    
	
		JSONObject obj=new JSONObject();
		obj.put("op", "cmd");
	
		JSONObject obj2=new JSONObject();
		obj.put("reboot", obj2);
		obj2.put("r", "q");		
		
		return obj.toString();
	}
   
   @SuppressWarnings("unchecked")
   private String BuildJSONToForceSoftAP(){
	   
		JSONObject obj=new JSONObject();
		obj.put("op", "set");

		JSONObject obj2=new JSONObject();
		obj.put("wifi", obj2);
		obj2.put("forceAP", "1");
		
		return obj.toString();
   }
   
   @SuppressWarnings("unchecked")
   private String BuildJSONToEngineCmd(String function, String subSystem, String cmd){
	   
		JSONObject obj=new JSONObject();
		obj.put("op", function);

		JSONObject obj2=new JSONObject();
		obj.put("engine", obj2);
		obj2.put(subSystem, cmd);	
		
		return obj.toString();
  }
	
	private void setSSID(String SSID)
	{
		this.SSID = SSID;
	}
	
	private void setPSW(String PSW)
	{
		this.PSW = PSW;
	}
	
	private String getSSID()
	{
		return this.SSID;
	}
	
	private String getPSW()
	{
		return this.PSW;
	}
	
	/**
	 * Builds the fault text first: each alarm on the descriptor stack is appended, in index order,
	 * after a leading space, or NO FAULTS is used when the stack is empty.
	 */
	private void sendDiagnosticsEmail(int instanceEngine, double lat, double lon, int speedMPH, int updateRPM, double engHrs, int fuelLevel, double fuelEconMPG, double fuelConsGPH, String gear, int throttle, int mainTrim, double voltage, int oilLevel, int waterTemp, int waterPress, int itrimEne, int dpsInstall, int dpsStat, String betaEmail)
	{
		// iTrimA has no initial value but is assigned in both branches below before it is read.
		String messageStr = " ", dpsI = "False", dpsA = "Unknown", iTrimE = "False", iTrimA;
		
		if (!alrmDescriptor.isEmpty())
        {               
        	for (int i=0; i<=alrmDescriptor.stackSize()-1; i++ )
        	{
        		messageStr = messageStr + alrmDescriptor.stackAlarmDescription(i);
        	}
        }
        else
        {
        	messageStr = "NO FAULTS";
        }
		
		// The sentinel value means no DPS data, which leaves Installed False and Assist Unknown. A
		// value of 1 gives False. Any other value gives True, with dpsStat 3, 2 and 0 mapped to
		// High, Medium and Low; other values keep Unknown.
		if ( dpsInstall != 0x2160EC0)
	    {
	        if ( dpsInstall == 1 )
	        {
	        	dpsI = "False";
	        }
	        else
	        {
	        	dpsI = "True";
	        	if ( dpsStat == 3 )
	        	{
	        		dpsA = "High";
	        	}
	        	else if ( dpsStat == 2 )
	            {
	        		dpsA = "Medium";
	            }
	        	else if ( dpsStat == 0 )
	            {
	                dpsA = "Low";
	            }
	        }
	    }
		// With the sentinel, both iTrim fields read False. Otherwise Armed is True and Enabled is
		// True only for 0; for example, itrimEne 5 gives Enabled False and Armed True.
		if ( itrimEne == 0x2160EC0)
	    {
			iTrimA = "False";
		}
		else
	    {
			iTrimA ="True";
	    }
		if ( itrimEne != 0x2160EC0)
	    {
	        if ( itrimEne == 0 )
	        {
	        	iTrimE = "True";
	        }
	        else
	        {
	        	iTrimE = "False";
	        }
	    }
		
		// The recipient is the technician address stored in the configuration database.
		final String[] TO = {dbConfig.getUsrTechE()};
		 
        final String BOF = "<!DOCTYPE html> <html> <body>", EOF = "</body> </html>";
        String all_data = "";
        
        // instanceEngine picks the layout: 1 shows one engine, and 2 to 4 add cached fragments for
        // engines 2 to 4. Any other value leaves all_data empty, so the email holds only the
        // faults section.
        switch (instanceEngine)
       	{
	        case 1:
	        	// Every numeric field equal to its sentinel prints as ---; int sentinels are
	        	// promoted when compared with the double fields. A gear of OFF, in any case, also
	        	// prints ---, and a null gear would throw.
	        	all_data = "<h1><u>Engine Diagnostics</u></h1><p>Serial No: <b>"+ dbConfig.getUsrEngSR()+"</b> Model No: <b>"+ dbConfig.getUsrHulls() +"</b><br>"+
	    		"Lat: <b>"+ convertDecimalToDegree(lat) +"</b> Lon: <b>" + convertDecimalToDegree(lon) + "</b><br>" +
	    		"Speed (MPH): <b>" + (speedMPH == 0x2160EC0 ? "---" : speedMPH) +"</b> Velocity (RPM): <b>" + (updateRPM == 0x2160EC0 ? "---" : updateRPM) +"</b> Engine Hrs: <b>" + (engHrs == 35000000 ? "---" : String.format("%.1f", engHrs)) +"</b><br>"+
	    		"Fuel Level (%): <b>" + (fuelLevel == 0x2160EC0 ? "---" : fuelLevel) +"</b> Fuel Econ (MPG): <b>" + (fuelEconMPG == 0x2160EC0 ? "---" : String.format("%.1f", fuelEconMPG)) + "</b> Fuel Cons (GPH): <b>" + (fuelConsGPH == 0x2160EC0 ? "---" : String.format("%.1f", fuelConsGPH)) + "</b><br>" +
	    		"Gear Position: <b>" + (gear.compareToIgnoreCase("OFF") == 0 ? "---" : gear) +"</b> Throttle Position (%): <b>" + (throttle == 0x2160EC0 ? "---" : throttle) +"</b> Trim (%): <b>" + (mainTrim == 0x2160EC0 ? "---" : mainTrim) + "</b><br>" +
	    		"Battery (VDC): <b>" + (voltage == 35000000 ? "---" : String.format("%.1f", voltage)) +"</b> Oil Level (%): <b>" + (oilLevel == 0x2160EC0 ? "---" : oilLevel) + "</b><br>" +
	    		"Water Temp (&deg;F) : <b>" + (waterTemp == 0x2160EC0 ? "---" : waterTemp) +"</b> Water Press (PSI): <b>" + (waterPress == 0x2160EC0 ? "---" : waterPress) +"</b><br>" +
	    		"DPS Installed: <b>" + dpsI +"</b> DPS Enabled: <b>" + dpsI + "</b> DPS Assist Level: <b>" + dpsA +"</b><br>" +
	    		"iTrim Enabled: <b>" + iTrimE +"</b> iTrim Armed: <b>" + iTrimA + "</b><br>" +
	    		"</p>";
	            break;
	            
	        case 2:
	        	all_data = "<h1><u>Engine Diagnostics</u></h1><p>Serial No: <b>"+ dbConfig.getUsrEngSR()+"</b> Model No: <b>"+ dbConfig.getUsrHulls() +"</b><br>"+
	    		"Lat: <b>"+ convertDecimalToDegree(lat) +"</b> Lon: <b>" + convertDecimalToDegree(lon) + "</b><br>" +
	    		"Speed (MPH): <b>" + (speedMPH == 0x2160EC0 ? "---" : speedMPH) +"</b> Gear Position: <b>" + (gear.compareToIgnoreCase("OFF") == 0 ? "---" : gear) +"</b><br>" +
	    		"Fuel Level (%): <b>" + (fuelLevel == 0x2160EC0 ? "---" : fuelLevel) +"</b> Fuel Econ (MPG): <b>" + (fuelEconMPG == 0x2160EC0 ? "---" : String.format("%.1f", fuelEconMPG)) + "</b><br>" +
	    		"DPS Installed: <b>" + dpsI +"</b> DPS Enabled: <b>" + dpsI + "</b> DPS Assist Level: <b>" + dpsA +"</b><br>" +
	    		"iTrim Enabled: <b>" + iTrimE +"</b> iTrim Armed: <b>" + iTrimA + "</b><br>" +
	    		"<b><u>Engine 1</u></b><br>" +
	    		"Velocity (RPM): <b>" + (updateRPM == 0x2160EC0 ? "---" : updateRPM) +"</b> Engine Hrs: <b>" + (engHrs == 35000000 ? "---" : String.format("%.1f", engHrs)) +"</b><br>" +
	    		"Fuel Cons (GPH): <b>" + (fuelConsGPH == 0x2160EC0 ? "---" : String.format("%.1f", fuelConsGPH)) + "</b> Throttle Position (%): <b>" + (throttle == 0x2160EC0 ? "---" : throttle) + "</b> Trim (%): <b>" + (mainTrim == 0x2160EC0 ? "---" : mainTrim) + "</b><br>" +
	    		"Battery (VDC): <b>" + (voltage == 35000000 ? "---" : String.format("%.1f", voltage)) +"</b> Oil Level (%): <b>" + (oilLevel == 0x2160EC0 ? "---" : oilLevel) + "</b><br>" +
	    		"Water Temp (&deg;F) : <b>" + (waterTemp == 0x2160EC0 ? "---" : waterTemp) +"</b> Water Press (PSI): <b>" + (waterPress == 0x2160EC0 ? "---" : waterPress) +"</b><br>" +
	    		"<b><u>Engine 2</u></b><br>" + getEngineInstace2() + "</p>";
	        	break;
 
	        case 3:
	        	all_data = "<h1><u>Engine Diagnostics</u></h1><p>Serial No: <b>"+ dbConfig.getUsrEngSR()+"</b> Model No: <b>"+ dbConfig.getUsrHulls() +"</b><br>"+
	    		"Lat: <b>"+ convertDecimalToDegree(lat) +"</b> Lon: <b>" + convertDecimalToDegree(lon) + "</b><br>" +
	    		"Speed (MPH): <b>" + (speedMPH == 0x2160EC0 ? "---" : speedMPH) +"</b> Gear Position: <b>" + (gear.compareToIgnoreCase("OFF") == 0 ? "---" : gear) +"</b><br>" +
	    		"Fuel Level (%): <b>" + (fuelLevel == 0x2160EC0 ? "---" : fuelLevel) +"</b> Fuel Econ (MPG): <b>" + (fuelEconMPG == 0x2160EC0 ? "---" : String.format("%.1f", fuelEconMPG)) + "</b><br>" +
	    		"DPS Installed: <b>" + dpsI +"</b> DPS Enabled: <b>" + dpsI + "</b> DPS Assist Level: <b>" + dpsA +"</b><br>" +
	    		"iTrim Enabled: <b>" + iTrimE +"</b> iTrim Armed: <b>" + iTrimA + "</b><br>" +
	    		"<b><u>Engine 1</u></b><br>" +
	    		"Velocity (RPM): <b>" + (updateRPM == 0x2160EC0 ? "---" : updateRPM) +"</b> Engine Hrs: <b>" + (engHrs == 35000000 ? "---" : String.format("%.1f", engHrs)) +"</b><br>" +
	    		"Fuel Cons (GPH): <b>" + (fuelConsGPH == 0x2160EC0 ? "---" : String.format("%.1f", fuelConsGPH)) + "</b> Throttle Position (%): <b>" + (throttle == 0x2160EC0 ? "---" : throttle) + "</b> Trim (%): <b>" + (mainTrim == 0x2160EC0 ? "---" : mainTrim) + "</b><br>" +
	    		"Battery (VDC): <b>" + (voltage == 35000000 ? "---" : String.format("%.1f", voltage)) +"</b> Oil Level (%): <b>" + (oilLevel == 0x2160EC0 ? "---" : oilLevel) + "</b><br>" +
	    		"Water Temp (&deg;F) : <b>" + (waterTemp == 0x2160EC0 ? "---" : waterTemp) +"</b> Water Press (PSI): <b>" + (waterPress == 0x2160EC0 ? "---" : waterPress) +"</b><br>" +
	    		"<b><u>Engine 2</u></b><br>" + getEngineInstace2() +
	    		"<b><u>Engine 3</u></b><br>" + getEngineInstace3() + "</p>";
	        	break;
	        	
	        case 4:
	        	all_data = "<h1><u>Engine Diagnostics</u></h1><p>Serial No: <b>"+ dbConfig.getUsrEngSR()+"</b> Model No: <b>"+ dbConfig.getUsrHulls() +"</b><br>"+
	    		"Lat: <b>"+ convertDecimalToDegree(lat) +"</b> Lon: <b>" + convertDecimalToDegree(lon) + "</b><br>" +
	    		"Speed (MPH): <b>" + (speedMPH == 0x2160EC0 ? "---" : speedMPH) +"</b> Gear Position: <b>" + (gear.compareToIgnoreCase("OFF") == 0 ? "---" : gear) +"</b><br>" +
	    		"Fuel Level (%): <b>" + (fuelLevel == 0x2160EC0 ? "---" : fuelLevel) +"</b> Fuel Econ (MPG): <b>" + (fuelEconMPG == 0x2160EC0 ? "---" : String.format("%.1f", fuelEconMPG)) + "</b><br>" +
	    		"DPS Installed: <b>" + dpsI +"</b> DPS Enabled: <b>" + dpsI + "</b> DPS Assist Level: <b>" + dpsA +"</b><br>" +
	    		"iTrim Enabled: <b>" + iTrimE +"</b> iTrim Armed: <b>" + iTrimA + "</b><br>" +
	    		"<b><u>Engine 1</u></b><br>" +
	    		"Velocity (RPM): <b>" + (updateRPM == 0x2160EC0 ? "---" : updateRPM) +"</b> Engine Hrs: <b>" + (engHrs == 35000000 ? "---" : String.format("%.1f", engHrs)) +"</b><br>" +
	    		"Fuel Cons (GPH): <b>" + (fuelConsGPH == 0x2160EC0 ? "---" : String.format("%.1f", fuelConsGPH)) + "</b> Throttle Position (%): <b>" + (throttle == 0x2160EC0 ? "---" : throttle) + "</b> Trim (%): <b>" + (mainTrim == 0x2160EC0 ? "---" : mainTrim) + "</b><br>" +
	    		"Battery (VDC): <b>" + (voltage == 35000000 ? "---" : String.format("%.1f",voltage)) +"</b> Oil Level (%): <b>" + (oilLevel == 0x2160EC0 ? "---" : oilLevel) + "</b><br>" +
	    		"Water Temp (&deg;F) : <b>" + (waterTemp == 0x2160EC0 ? "---" : waterTemp) +"</b> Water Press (PSI): <b>" + (waterPress == 0x2160EC0 ? "---" : waterPress) +"</b><br>" +
	    		"<b><u>Engine 2</u></b><br>" + getEngineInstace2() +
	    		"<b><u>Engine 3</u></b><br>" + getEngineInstace3() + 
	    		"<b><u>Engine 4</u></b><br>" + getEngineInstace4() + "</p>";
	        	break; 
       	}
        
        // The faults section always follows the engine section inside the same HTML body.
        final String FAULTS = "<h1><u>Current Engine Faults</u></h1><p>" + messageStr + "</p>";
        
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

        emailIntent.setType("text/html");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, TO);
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Evinrude iLINK Engine Diagnostics");
        // Html.fromHtml turns the markup into styled text. betaEmail is appended after the closing
        // tags and is parsed as part of the same string.
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(BOF + all_data + FAULTS + EOF + betaEmail)); 

        // The chooser lets the user pick which installed app sends the email.
        startActivity(Intent.createChooser(emailIntent, "Email:"));
	}
	
	/**
	 * Caches one engine's fragment with the same sentinel-to-dash rules as the main report; each
	 * call overwrites the previous fragment for that instance, and instances other than 2, 3 and 4
	 * are ignored.
	 */
	private void setEngineDataInstace(int engineInstace, int tach, double engHrs, double fuelConsGPH, int throttle, int mainTrim, double voltage, int oilLevel, int waterTemp, int waterPress)
	{
		switch (engineInstace)
       	{
	        case 2:
	        	eng2 = "Velocity (RPM): <b>" + (tach == 0x2160EC0 ? "---" : tach) +"</b> Engine Hrs: <b>" + (engHrs == 35000000 ? "---" : String.format("%.1f", engHrs)) +"</b><br>" +
	    		"Fuel Cons (GPH): <b>" + (fuelConsGPH == 0x2160EC0 ? "---" : String.format("%.1f", fuelConsGPH)) + "</b> Throttle Position (%): <b>" + (throttle == 0x2160EC0 ? "---" : throttle) + "</b> Trim (%): <b>" + (mainTrim == 0x2160EC0 ? "---" : mainTrim) + "</b><br>" +
	    		"Battery (VDC): <b>" + (voltage == 35000000 ? "---" : String.format("%.1f",voltage)) +"</b> Oil Level (%): <b>" + (oilLevel == 0x2160EC0 ? "---" : oilLevel) + "</b><br>" +
	    		"Water Temp (&deg;F) : <b>" + (waterTemp == 0x2160EC0 ? "---" : waterTemp) +"</b> Water Press (PSI): <b>" + (waterPress == 0x2160EC0 ? "---" : waterPress) +"</b><br>";
	        	break;
 
	        case 3:
	        	eng3 = "Velocity (RPM): <b>" + (tach == 0x2160EC0 ? "---" : tach) +"</b> Engine Hrs: <b>" + (engHrs == 35000000 ? "---" : String.format("%.1f", engHrs)) +"</b><br>" +
	    		"Fuel Cons (GPH): <b>" + (fuelConsGPH == 0x2160EC0 ? "---" : String.format("%.1f", fuelConsGPH)) + "</b> Throttle Position (%): <b>" + (throttle == 0x2160EC0 ? "---" : throttle) + "</b> Trim (%): <b>" + (mainTrim == 0x2160EC0 ? "---" : mainTrim) + "</b><br>" +
	    		"Battery (VDC): <b>" + (voltage == 35000000 ? "---" : String.format("%.1f",voltage)) +"</b> Oil Level (%): <b>" + (oilLevel == 0x2160EC0 ? "---" : oilLevel) + "</b><br>" +
	    		"Water Temp (&deg;F) : <b>" + (waterTemp == 0x2160EC0 ? "---" : waterTemp) +"</b> Water Press (PSI): <b>" + (waterPress == 0x2160EC0 ? "---" : waterPress) +"</b><br>";
	        	break;
	        	
	        case 4:
	        	eng4 = "Velocity (RPM): <b>" + (tach == 0x2160EC0 ? "---" : tach) +"</b> Engine Hrs: <b>" + (engHrs == 35000000 ? "---" : String.format("%.1f", engHrs)) +"</b><br>" +
	    		"Fuel Cons (GPH): <b>" + (fuelConsGPH == 0x2160EC0 ? "---" : String.format("%.1f", fuelConsGPH)) + "</b> Throttle Position (%): <b>" + (throttle == 0x2160EC0 ? "---" : throttle) + "</b> Trim (%): <b>" + (mainTrim == 0x2160EC0 ? "---" : mainTrim) + "</b><br>" +
	    		"Battery (VDC): <b>" + (voltage == 35000000 ? "---" : String.format("%.1f",voltage)) +"</b> Oil Level (%): <b>" + (oilLevel == 0x2160EC0 ? "---" : oilLevel) + "</b><br>" +
	    		"Water Temp (&deg;F) : <b>" + (waterTemp == 0x2160EC0 ? "---" : waterTemp) +"</b> Water Press (PSI): <b>" + (waterPress == 0x2160EC0 ? "---" : waterPress) +"</b><br>";
	        	break;
       	}
	}
	
	private String getEngineInstace2()
	{
		return this.eng2;
	}
	
	private String getEngineInstace3()
	{
		return this.eng3;
	}
	
	private String getEngineInstace4()
	{
		return this.eng4;
	}
	
	/**
	 * These three helpers open fixed web pages in whatever app handles ACTION_VIEW for http links.
	 */
	private void eNation()
	{
		final Intent eNationIntent = new Intent(Intent.ACTION_VIEW,
        		Uri.parse("http://community.vendor.example/"));
        startActivity(eNationIntent);
	}
	
	private void findDealer()
	{
		final Intent findDealerIntent = new Intent(Intent.ACTION_VIEW, 
				Uri.parse("http://www.vendor.example/en-US/find-a-dealer.html"));	
		startActivity(findDealerIntent);
	}
	
	private void entelNet()
	{
		final Intent entelNetIntent = new Intent(Intent.ACTION_VIEW, 
				Uri.parse("http://diagnostics.vendor.example/"));
		startActivity(entelNetIntent);
	}
	
	/**
	 * Splits decimal degrees into degrees, minutes and seconds, or returns --- for the sentinel.
	 * For example, 45.5125 gives deg 45, min (int)30.75 = 30 and sec (0.5125 - 0.5) * 3600 = 45.0,
	 * which renders as 45&deg;30'45.000".
	 */
	private String convertDecimalToDegree(double num) {
		String result = "---";
		
		if(num != 35000000){
			// The int cast truncates toward zero, so for -45.5125 deg is -45 and min is -30; the
			// Math.abs calls below keep the sign on the degrees alone.
			int deg = (int)num;
			int min = (int)(60 * (num - deg));
			double sec = (num - deg - min / 60.0) * 60.0 * 60.0;
			
			// &deg; is an HTML entity, so this string renders as a degree sign once it passes
			// through Html.fromHtml in sendDiagnosticsEmail.
			result = deg + "&deg;" + Math.abs(min) + "'" + String.format("%.3f", Math.abs(sec)) + "\"";
		}
		
		return result;
	}
	
	/**
	 * Sends the feedback text as HTML to a fixed feedback address through the system chooser.
	 */
	private void sendBetaTestEmail(String betaFeedBack)
	{
		  final String[] TO = {"beta.feedback@vendor.example"};
		        
		  final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

		  emailIntent.setType("text/html");
		  emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, TO);
		  emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Evinrude iLINK Beta Tester Feedback");
		  emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(betaFeedBack)); 

		  startActivity(Intent.createChooser(emailIntent, "Email:"));
	}
	  
    @Override
    protected void onPause()
    {
        // Pauses the orientation listener before the superclass and the GL view after it; onResume
        // reverses this order.
        if (myViewShown) _orientationListener.onPause();
        super.onPause();
        if (myViewShown) myView.onPause();
    }
 
    @Override
    protected void onResume()
    {
        super.onResume();
        if (myViewShown) 
        {
            myView.onResume();
            _orientationListener.onResume();
        }
    }
    
    @Override
    public boolean onKeyLongPress (int keyCode, KeyEvent event)
	{
		// A long press on Back is consumed by returning true, so it is never passed on; other keys
		// get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			return true;
		return super.onKeyLongPress(keyCode,event);
	}
	
	@Override 
    public void onConfigurationChanged(Configuration newConfig) 
    {
            super.onConfigurationChanged(newConfig);
    }
    
    public void setupAssetPath() 
	{
		// Uses the app-specific external files directory only when storage is mounted read-write;
		// read-only and all other states fall through to internal storage.
		String state = Environment.getExternalStorageState();
		File extDir = null;
		if (Environment.MEDIA_MOUNTED.equals(state))
		{
			extDir = getExternalFilesDir(null);
		}
		else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) 
		{
			// Read-only media is not used; internal storage is taken below
		}
		else 
		{
			// Something else is wrong. It may be 
			// one of many other states, but all we need to 
			// know is we can neither read nor write
		}
		String FSpath = null;
		// getExternalFilesDir can also return null, which likewise falls back to getFilesDir.
		if (extDir != null)
			FSpath = extDir.getAbsolutePath();
		else
			FSpath = getFilesDir().getAbsolutePath();

		// Registers the asset manager and the chosen writable path with the GL runtime before any
		// view is created.
		GLStudioES.SetResourcesPath(getAssets(), FSpath);
	}
}
