/*
 * Starts a thread on construction that repeatedly formats the current 12-hour time as
 * hours:minutes and passes it to a native method.
 */
package com.quarira.time;

import java.util.Calendar;

public class TimeInterface implements Runnable {
	public TimeInterface() {
        // Create the thread supplying it with the runnable object and start it.
        Thread currentThread = new Thread(this);
        currentThread.start();
	}

	public void run() {
        while (true) {
                RunTimer();
        }

	}

	public native void setTimeAndroid(String time);

	private void RunTimer() {
      Calendar c = Calendar.getInstance(); 
      int hours = c.get(Calendar.HOUR);
      int minutes = c.get(Calendar.MINUTE);
      String min;
      // Calendar.HOUR runs 0 to 11, so noon and midnight show as 12.
      if (hours == 0) {hours = 12;};

      // Pads minutes below 10, so hour 3 and minute 5 give "3:05".
      if ((minutes >= 0) && (minutes < 10)) {
       min = "0" + minutes;
    } else {
       min = Integer.toString(minutes);
    }
      String curTime = hours + ":" + min;
      
      this.setTimeAndroid(curTime);

	}
}
