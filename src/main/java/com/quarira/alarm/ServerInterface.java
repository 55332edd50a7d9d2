package com.quarira.alarm;

import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.Socket;

/**
 * Client for the alarm server on port 4000: it sends "start", reads frames and launches the
 * activity when an alarm flag arrives.
 */
public class ServerInterface implements Runnable
{
	private static final int SERVERPORT = 4000;
	/**
	 * Set to 1 once the activity is launched. It blocks further launches until a frame with byte 9
	 * = 0 arrives.
	 */
	int displayedOnce = 0;

	public ServerInterface(String strServerIP, NotifyingAlarmService notifyingAlarmService)
	{   
		_strServerIP = strServerIP; 
		this.notifyingAlarmService = notifyingAlarmService;
		Thread currentThread = new Thread(this);
    currentThread.start();   
	}   

	public void Stop()
	{
		_bStopped = true;
		_bMore = false;
	}

	public void run()
	{
		while (!_bStopped) RunServer();
	}

	/**
	 * Any exception ends this session silently, and run() reconnects.
	 */
	private void RunServer()
	{   
		_bMore = true;   
		try            
		{           
			int nNotHeardTime = 0;   
			InetAddress serverAddr = InetAddress.getByName(_strServerIP);    
			Socket socket = new Socket(serverAddr, SERVERPORT);
			socket.setKeepAlive(true);
			try             
			{   
				OutputStreamWriter outStream = new OutputStreamWriter(socket.getOutputStream());	            	        
				out = new PrintWriter(new BufferedWriter(outStream),true);	            		           
				out.println("start\r\n");	           			 
				InputStream stream = socket.getInputStream();	           
				byte[] buffer = new byte[64];
				int count;
				int i;
				while (_bMore && !_bStopped)                
				{   
					if (!socket.isConnected()) _bMore = false;
					// Only empty reads add to this, 2 per read. About 1500 of them (roughly 3
					// seconds) end the session. At end of stream read returns -1, which counts as
					// empty.
					if (nNotHeardTime > 3000) _bMore = false;
					count = stream.read(buffer);
					if (count > 0)
					{  
						// A read of fewer than 10 bytes has no byte 9 of its own: the buffer still holds
						// an earlier frame's bytes there, so it is not checked.
						if (count >= 10)
						for (i=0; i<count; i++)
						  {
							    // Bytes 3 and 4 must match fixed values. Byte 9 = 1 launches the
							    // activity once, and byte 9 = 0 re-arms it.
							    if ((String.format("0x%02X",buffer[3]).compareTo("0x10") == 0) && 
							          (String.format("0x%02X",buffer[4]).compareTo("0x04") == 0) &&
							          (String.format("0x%02X",buffer[9]).compareTo("0x01") == 0) && (displayedOnce == 0))
							      {
							        notifyingAlarmService.launchActivity();
							        displayedOnce = 1;
							      }
							    else if ((String.format("0x%02X",buffer[3]).compareTo("0x10") == 0) && 
	                                 (String.format("0x%02X",buffer[4]).compareTo("0x04") == 0) &&
	                                 (String.format("0x%02X",buffer[9]).compareTo("0x00") == 0))
							      {
							        displayedOnce = 0;
							      }
						  }
						}
					else  {Thread.sleep(2); nNotHeardTime = nNotHeardTime + 2;}   
					}     
				out.println("stop\r\n");   
				Thread.sleep(1000);   
				}
			catch (Exception e) 
			{   
				}
			finally              {            	     
			  socket.close();              }
			}    
		catch (Exception e) 
		{           
			// The server could not be reached: run() tries again after a second, as after a session.
			try { Thread.sleep(1000); } catch (InterruptedException ie) { }
			} 
	}    
	
	/**   
	 * String indicating server's IP address   
	 */  
	
	protected String _strServerIP;   

	/**   
	 * Indicates whether the client's Thread should continue to run   
	 */  
	boolean _bMore;    

	/**
	 * Set by Stop(): ends the session and keeps run() from reconnecting.
	 */
	volatile boolean _bStopped;

 /**   
 * Provides a way to talk to the running server   
 */   
	PrintWriter out;   
	InputStream in;   
	private NotifyingAlarmService notifyingAlarmService;
}
