package com.quarira.server;

import com.calvonor.elink.iLINK;

import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.Socket;

/**
 * Client for the data server on port 3000. Each received chunk is parsed as JSON and stored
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
		_bMore = false;
	}

	public void run()
	{
		while (true) RunServer();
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
				int count;
				while (_bMore)                
				{   
					if (!socket.isConnected()) _bMore = false;
					// Only empty reads add 2 each; about 1500 of them end the session.
					if (nNotHeardTime > 3000) _bMore = false;
					count = stream.read(buffer);
					if (count > 0)
					{   
          String decoded = new String(buffer, "UTF-8");
          // Drops the last byte of the read, so 12 bytes read gives 11 characters. Each read is
          // parsed as one whole JSON text.
          decoded = decoded.substring(0, count - 1); 
          jp.ParseJSON(decoded);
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
 * Provides a way to talk to the running server   
 */   
	PrintWriter out;   
	InputStream in;   
	iLINK _icon;
}
