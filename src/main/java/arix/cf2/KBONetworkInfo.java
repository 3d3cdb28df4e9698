/*
 * Reports, from a shared instance, whether Wi-Fi or mobile data is both available and connected,
 * by asking the platform ConnectivityManager.
 */
package arix.cf2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class KBONetworkInfo 
{
	private static KBONetworkInfo m_Instance = new KBONetworkInfo();
	
	public static KBONetworkInfo GetInstance()
	{
		return m_Instance;
	}
	
	public boolean IsWifiAvailable(Context context) 
	{
		boolean bConnect = false;

		ConnectivityManager	m_NetConnectMgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

		// Without the connectivity service the answer stays false.
		if(m_NetConnectMgr != null)
		{
			try
			{
				// Any exception here, such as from a null NetworkInfo, is swallowed and the result
				// stays false.
				NetworkInfo wifiNetwork = m_NetConnectMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				if(wifiNetwork.isAvailable() && wifiNetwork.isConnected())
				{
					bConnect = true;
				}
			}
			catch(Exception e)
			{
				
			}
		}

		return bConnect;
	}
	
	public boolean Is3GAvailable(Context context) 
	{
		boolean bConnect = false;

		ConnectivityManager	m_NetConnectMgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

		if(m_NetConnectMgr != null)
		{
			try
			{
				// Same checks as IsWifiAvailable, for the mobile network type.
				NetworkInfo Mobile3gNetwork = m_NetConnectMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				if(Mobile3gNetwork.isAvailable() && Mobile3gNetwork.isConnected())
				{
					bConnect = true;
				}
			}
			catch(Exception e)
			{
				
			}
		}

		return bConnect;
	}
}
