/*
 * Sends one line to a device on TCP port 3001 from a thread the constructor starts, reads one
 * reply of up to 400 bytes, and posts it to the handler. The reply stays null if connecting,
 * sending or reading fails or nothing arrives. Received returns that same text.
 */
package com.quarira.puckconfigurator;

import android.os.Handler;
import android.os.Message;

import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.Socket;

public class PuckCommander implements Runnable
{
  public static final int SERVERPORT = 3001;
  public PuckCommander(Handler replyHandler, InetAddress serverIP, String sTransmit) {
    _replyHandler = replyHandler;
    _serverIP = serverIP;
    _TransmitString = sTransmit;
    Thread currentThread = new Thread(this);
    currentThread.start();
  }

  public void run() {
    RunServer();
  }
  public String Received()
  {
    return _sReceived;
  }
  private void RunServer() {         
    try            {             
     Socket socket = new Socket(_serverIP, SERVERPORT);
     socket.setKeepAlive(true);
     try             {         
     OutputStreamWriter outStream = new OutputStreamWriter(socket.getOutputStream());                      out = new PrintWriter(new BufferedWriter(outStream),true);        
     // The writer flushes on println, so the line goes out at once.
     out.println(_TransmitString);
     InputStream stream = socket.getInputStream();           
     final int Bytebuf = 400;
     byte[] buffer = new byte[Bytebuf];
     int count;
     // Only one read is made, so a reply that arrives in parts keeps only its first part.
     count = stream.read(buffer);
     if (count > 0)
     {	
       _sReceived = new String(buffer);
       // E.g. a 12-byte ASCII reply decodes to a 400-character string cut to its first 12
       // characters.
       _sReceived = _sReceived.substring(0, count); 
     }
    }
    catch(Exception e)
    {
    }
    finally
    {              
      socket.close(); 
    }
    }
    catch (Exception e) {
    }
    // Runs after the socket is closed, also when connecting failed, so the handler then gets a
    // message with a null reply.
    Message msg = _replyHandler.obtainMessage(1, _sReceived);
    msg.sendToTarget(); 
  }     
  private Handler _replyHandler;
  private InetAddress _serverIP;  
  /**
   * Written by the worker thread; Received may see null until the reply is read.
   */
  String _sReceived = null;
  private String _TransmitString;
  PrintWriter out;   
  InputStream in;   
  String _sTransmit;
}
