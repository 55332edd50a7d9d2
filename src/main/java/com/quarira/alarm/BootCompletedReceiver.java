/*
 * Starts NotifyingAlarmService on any broadcast this receiver gets, without checking the intent's
 * action.
 */
package com.quarira.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootCompletedReceiver extends BroadcastReceiver 
{
	@Override
	public void onReceive(Context context, Intent intent) 
  {
		context.startService(new Intent(context, NotifyingAlarmService.class));
	}
}
