/*
 * Holds one registered alarm: its attributes, a registration time that can be updated later, an
 * engine string and a priority key.
 */
package com.quarira.alarmdescript;

public class AlarmType
{
	public AlarmType(double regTime, AlarmAttributes alarmAttr, String engNumb, int pkey)
	{
		_regTime = regTime;
		_alarmAttr = alarmAttr;
		_engNumb = engNumb;
		_pkey = pkey;
	}

	public double getRegTime()
	{
		return _regTime;
	}

	public void setUpdateRegTime(double regTime)
	{
		_regTime = regTime;
	}
	public String getEngNumb()
	{
		return _engNumb;
	}
	public int getPriorityKey()
	{
		return _pkey;
	}
	public AlarmAttributes getAlarmAttr()
	{
		return _alarmAttr;
	}

	@Override
	public String toString()
	{
		// Reads the alarm code through the attributes, so an AlarmType built with null attributes
		// throws here.
		return "[ Alarm Code: " + _alarmAttr.getAlarmCode() 
				 + "; Time: " + _regTime
				 + "; Engine: " + _engNumb
				 + "; pKey: " + _pkey
           + " ]";
	}

	/*
	 * PRIVATE
	 */
	private double _regTime;
	private AlarmAttributes _alarmAttr;
	private String _engNumb;
	private int _pkey;
}
