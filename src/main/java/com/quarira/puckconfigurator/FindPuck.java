/*
 * Listens on UDP port 47123 on a thread the constructor starts, one datagram per round with a
 * second between rounds. The first ten characters of each datagram are taken as an SSID. Each new
 * SSID is stored with its sender's address, up to four, and posted to the UI handler. Other
 * threads read the stored pucks through get_Puck and SSIDCount.
 */
package com.quarira.puckconfigurator;

import android.os.Handler;
import android.os.Message;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class FindPuck implements Runnable {
  public static final int SERVERPORT = 47123;
  public class Puck
  {
    public String SSID;                        
    public InetAddress IPAddress;
  }
  public FindPuck(Handler HandleToUI) {
    _HandlerToUI = HandleToUI;
    Thread currentThread = new Thread(this);
    currentThread.start();
    _nPuckCount = 0; 
  }

  public void Stop()
  {
    // The worker sees this only after its pending receive returns and its one-second pause ends.
    _bMore = false;
  }
  public void run() {
    while (_bMore) {
      RunServer();
      try {
        Thread.sleep(1000);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
  } 
  private void RunServer() {
    _bMore = true;
    try {
      byte[] message = new byte[100];
      // A fresh socket is bound each round; a bind or receive failure is dropped, and run()
      // retries a second later.
      DatagramSocket socket = new DatagramSocket(SERVERPORT);
      DatagramPacket packet = new DatagramPacket(message, 100);
      socket.receive(packet);
      InetAddress hostIP = packet.getAddress();
      // All 100 bytes are decoded and cut to ten characters; a shorter datagram leaves the rest of
      // the fresh buffer as zero bytes.
      AddPuck((new String(message)).substring(0, 10), hostIP);
      socket.close();
    } catch (Exception e) {
    }
  }
  protected void AddPuck(String s, InetAddress hostIP)
  {
    boolean bFound = false;
    for (int i=0; i<_nPuckCount; i++)
    {
      // Matching is by SSID only, so a repeat from a known puck is ignored and its stored address
      // is kept.
      if (Pucks[i].SSID.equals(s)) bFound = true; 
    }
    // A fifth distinct SSID is dropped without any message.
    if(!bFound && _nPuckCount < Pucks.length)
    {
      Pucks[_nPuckCount] = new Puck();
      Pucks[_nPuckCount].SSID = new String(s);
      Pucks[_nPuckCount].IPAddress = hostIP;
      Message msg = _HandlerToUI.obtainMessage(1, Pucks[_nPuckCount]);
      msg.sendToTarget();
      _nPuckCount++;
    }
  }
  public Puck get_Puck(int nIndex) {
    // The index is not checked against the count: below four an unfilled slot gives null, from
    // four on it throws.
    return Pucks[nIndex];
  }

  public int SSIDCount() {
    return _nPuckCount;
  }
  /**    
   * Indicates whether the client's Thread should continue to run  
   */  
  private boolean _bMore = true;
  private Puck Pucks[] = new Puck[4];
  private int _nPuckCount;
  private Handler _HandlerToUI;
}
