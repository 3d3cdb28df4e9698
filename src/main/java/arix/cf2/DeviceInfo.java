package arix.cf2;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * Facts about the phone for FileIO.Init: the model name (sent to the game server) and the
 * phone's own number.
 */
public class DeviceInfo
{
	Context mContext;
	
	/**
	 * Never throws; a null context only means there is no phone number.
	 */
	public DeviceInfo(Context context)
	{
		mContext = null;
		
		try
		{
			if (context != null)
			{
				mContext = context.getApplicationContext();
				if (mContext == null) mContext = context;
			}
		}
		catch (Exception e)
		{
			mContext = context;
		}
	}
	
	/**
	 * Build.MODEL, or Build.DEVICE / "Android" when it is empty; never null.
	 */
	public String GetPhoneModel()
	{
		String szModel = Build.MODEL;
		
		if (szModel == null || szModel.trim().length() == 0)
		{
			szModel = Build.DEVICE;
		}
		if (szModel == null || szModel.trim().length() == 0)
		{
			szModel = "Android";
		}
		
		return szModel.trim();
	}
	
	/**
	 * The line 1 number, or null when it is unknown, there is no telephony service or the
	 * permission is missing (the SecurityException is caught here).
	 */
	public String GetPhoneNumber()
	{
		if (mContext == null) return null;
		
		try
		{
			TelephonyManager tManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
			if (tManager == null) return null;
			
			return tManager.getLine1Number();
		}
		catch (Exception e)
		{
			return null;
		}
	}
}
