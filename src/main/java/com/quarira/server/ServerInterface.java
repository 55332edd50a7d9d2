package com.quarira.server;

import com.calvonor.elink.iLINK;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.Socket;

/**
 * Client for the data server on port 3000. Each received message is parsed as JSON and stored
 * through JSONParser.
 */
public class ServerInterface implements Runnable
{
  private JSONParser jp;
	public static final int SERVERPORT = 3000;
	int counter = 0;
	boolean disconnected = false;
	public ServerInterface(String strServerIP, iLINK icon)
	{   
	  _icon = icon;
	  _strServerIP = strServerIP;
	  jp = new JSONParser();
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

	private void RunServer()
	{   
		_bMore = true;   
		try            
		{           
			int nNotHeardTime = 0;   
			InetAddress serverAddr = InetAddress.getByName(_strServerIP);  
			// Counts connect attempts since the last success. From the 21st attempt on,
			// DisableCommunication(false) is called on every attempt.
			counter++;
			if (counter > 20)
			  {
			    disconnected = true;
			    _icon.DisableCommunication(false);
			  }
			Socket socket = new Socket(serverAddr, SERVERPORT);
			
			socket.setKeepAlive(true);
			try             
			{   
				OutputStreamWriter outStream = new OutputStreamWriter(socket.getOutputStream());	            	        
				out = new PrintWriter(new BufferedWriter(outStream),true);	            		           
				out.println("start\r\n");	           	
			    // Reaching here means connected, so the counter resets. After an outage the puck
			    // is reconnected and communication re-enabled.
			    counter = 0;
			    if (disconnected) 
			      {
			        _icon.ReconectPuck();
		              _icon.DisableCommunication(true);
		              disconnected = false;
			      } 
				InputStream stream = socket.getInputStream();
				final int Bytebuf = 300;
				byte[] buffer = new byte[Bytebuf];
				// A message may be longer than the buffer or come over several reads, so its bytes
				// are gathered here until its JSON array is closed.
				ByteArrayOutputStream message = new ByteArrayOutputStream();
				int count;
				while (_bMore && !_bStopped)                
				{   
					if (!socket.isConnected()) _bMore = false;
					// Only empty reads add 2 each; about 1500 of them end the session.
					if (nNotHeardTime > 3000) _bMore = false;
					count = stream.read(buffer);
					if (count > 0)
					{   
          message.write(buffer, 0, count);
          // Drops the last byte of the message, which ends it, and parses the rest as one whole
          // JSON text.
          String decoded = new String(message.toByteArray(), 0, message.size() - 1, "UTF-8");
          if (decoded.trim().endsWith("]"))
          {
            jp.ParseJSON(decoded);
            message.reset();
          }
					}
					else {Thread.sleep(2); nNotHeardTime = nNotHeardTime + 2;}
				}   

				out.println("stop\r\n");
				Thread.sleep(1000);   
			}
			catch (Exception e) 
			{   
			}
			finally 
			{   
					socket.close();              
			}
		}    
		catch (Exception e) 
		{           
			// The server could not be reached: run() tries again after a second, as after a session.
			try { Thread.sleep(1000); } catch (InterruptedException ie) { }
		} 
	}    
	         	                                 
	public String GetJSONValuebyID(String labelID)
	{
	  return jp.GetJSONValuebyLabel(labelID);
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
	iLINK _icon;
}
