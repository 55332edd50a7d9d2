/*
 * Service that, on each start command, builds an alarm-server client whose constructor starts its
 * own connection thread; that client calls launchActivity to open the iLINK screen.
 */
package com.quarira.alarm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.calvonor.elink.iLINK;

public class NotifyingAlarmService extends Service 
{
	@Override
  public IBinder onBind(Intent intent) 
	{
	   return null;
	}
 
	@Override
  public int onStartCommand(Intent pIntent, int flags, int startId) 
	{
		int i;
		for (i=0; i<=30000; i++){}
    fariaAlarmServerThread = new Thread(new ServerInterface(System.getProperty("ilink.server", "192.168.1.3"), this));
		return super.onStartCommand(pIntent, flags, startId);
	}
	
	public void launchActivity()
	{
		Intent intent = new Intent(this, iLINK.class);
		// Needed because the activity is started from a service, not from an activity's task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}
	
  private Thread fariaAlarmServerThread;
}
