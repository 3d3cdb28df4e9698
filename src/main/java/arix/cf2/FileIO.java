/*
 * Singleton that reads device details, finds external storage, and reads and writes small files
 * under mSdPath plus GameFolder. Init must run first, because every path starts with mSdPath; with
 * no mounted card it becomes "unmounted". SaveString encrypts with CryptoUtil and SecretKey, and
 * the Load methods read the whole file, decrypt it and parse it. Exceptions are caught and dropped
 * throughout, so callers see a failure only as the default value returned.
 */
package arix.cf2;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/////////////////////////////////////////////////////////////////////////////
/////  파일 세이브/로드 클래스
/////////////////////////////////////////////////////////////////////////////

public class FileIO {
	boolean m_bSdCardFlag = false;
	String	 mSdPath;
	String 	 DeviceID = "";
	String 	 DeviceID2 = "";
	String	 DeviceName = "";
	String	 PhoneNum = "";
	private String	MyDeviceID = "";
	 /**
	  * Set by CheckPhoneID: 0 when no stored ID was read, 1 when the stored ID matches DeviceID,
	  * and -1 when it differs.
	  */
	 public int	   m_iMyRegister = 0;
	 public int	   m_iLoadComplete = 0;
	String	 GameFolder = "/CrashFighter2/";       	// 게임세이브 경로.
	private static FileIO m_Instance = new FileIO();
	String	 SecretKey = "CrashFighter";

	public static FileIO GetInstance() { return m_Instance; }

	void Init() {
		DeviceInfo m_device_info = new DeviceInfo(GameView.mContext);
		// Any exception in this block is caught, leaving the identity fields at their empty
		// defaults.
		try {
			TelephonyManager tManager = (TelephonyManager) GameView.mContext
					.getSystemService(Context.TELEPHONY_SERVICE);
			DeviceID2 = Settings.Secure.getString(GameView.mContext
					.getContentResolver(), Settings.Secure.ANDROID_ID);

			DeviceName = m_device_info.GetPhoneModel();
			PhoneNum = m_device_info.GetPhoneNumber();
			if ( m_device_info.GetPhoneNumber() == null ) PhoneNum = "";
		} catch (Exception e) {

		}

		// 외부 저장장치를 읽어온다. ---------------------
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			// 읽고 / 쓸 수 있으면 true
			m_bSdCardFlag = true;
			mSdPath = Environment.getExternalStorageDirectory()
					.getAbsolutePath();
		} else {
			m_bSdCardFlag = false;
			mSdPath = "unmounted";
		}
	}

	// 파일에 데이터 전송
	public void FileSave() {
		File dir = new File(mSdPath + GameFolder);
		dir.mkdir();

		File file = new File(mSdPath + GameFolder + "test.txt");

		FileOutputStream fos;
		try {
			fos = new FileOutputStream(file);
			// FileOutputStream.write(int) writes one byte, the low eight bits of the argument.
			fos.write(123456);
			fos.close();
		} catch (Exception e) {

		}

	}

	// 파일데이터 읽어옴...
	public void FileLoad() {
		File file = new File(mSdPath + GameFolder + "test.txt");

		FileInputStream fis;

		try {
			fis = new FileInputStream(mSdPath + GameFolder + "test.txt");
			// The buffer size comes from available(), and the loop repeats read until it returns 0
			// or -1.
			byte[] data = new byte[fis.available()];

			while (fis.read(data) > 0) {

			}
			fis.close();
			Define.GetInstance().DebugLog(new String(data));
		} catch (Exception e) {

		}
	}
	public void SaveDeviceID()
	{
		File dir = new File(mSdPath + GameFolder);
		dir.mkdir();

		File file = new File(mSdPath + GameFolder + "PhoneID.cfg");

		FileOutputStream fos;
		try {
			fos = new FileOutputStream(file);
			fos.write(DeviceID.getBytes());

			fos.close();
		} catch (Exception e) {

		}
	}

	public void LoadDeviceID()
	{
		File file = new File(mSdPath + GameFolder + "PhoneID.cfg");
		FileInputStream fis;

		try {
			fis = new FileInputStream(mSdPath + GameFolder +"PhoneID.cfg");
			byte[] data = new byte[fis.available()];

			while (fis.read(data) > 0)
			{
				
			}
			fis.close();
			// If the file is missing or unreadable, this stays at its initial empty string, which
			// CheckPhoneID treats as not yet registered.
			MyDeviceID = new String(data);
			
		} catch (Exception e) {
			
		}
	}

	// 파일에 데이터 전송
	public void SaveString(String filename, String value) {
		File dir = new File(mSdPath + GameFolder);
		dir.mkdir();

		File file = new File(mSdPath + GameFolder + filename);

		String szValue;

		FileOutputStream fos;
		try {
			// Encryption runs before the file is opened, so a failure here leaves any existing
			// file unchanged.
			szValue = CryptoUtil.GetInstance()
					.encrypt(SecretKey, value);

			fos = new FileOutputStream(file);
			fos.write(szValue.getBytes());

			fos.close();
		} catch (Exception e) {

		}

	}

	/**
	 * iValue is only assigned after a successful parse, so any read, decrypt or parse error
	 * returns iBase. A stored "0" still returns 0. Example: with no file, LoadValue(name, 5) gives
	 * 5.
	 */
	public int LoadValue(String filename, int iBase) {
		int iValue = 0;
		
		File file = new File(mSdPath + GameFolder +filename);

		FileInputStream fis;

		try {
			fis = new FileInputStream(mSdPath + GameFolder + filename);
			byte[] data = new byte[fis.available()];

			while (fis.read(data) > 0) {

			}
			fis.close();
			
			String str = new String(data);
			
			str =CryptoUtil.GetInstance().decrypt(SecretKey, str);
			iValue = Integer.parseInt(str);
		} catch (Exception e) {
			if ( iValue == 0 ) iValue = iBase;
		}
		return iValue;
	}

	public String LoadString(String filename) {

		File file = new File(mSdPath + GameFolder + filename);

		FileInputStream fis;

		// Stays null on any failure. Unlike the other loaders, this one makes a single read call.
		String str = null;

		try {
			fis = new FileInputStream(mSdPath + GameFolder + filename);
			byte[] data = new byte[fis.available()];

			if (fis.read(data) != -1) {

			}
			fis.close();

			str = new String(data);
			str = CryptoUtil.GetInstance().decrypt(SecretKey, str);

		} catch (Exception e) {
			

		}
		return str;
	}

	

	/**
	 * Works like LoadValue but for a long, returning 0 on any failure.
	 */
	public long LoadValueLong(String filename) {
		long iValue = 0;
		File file = new File(mSdPath + GameFolder + filename);

		FileInputStream fis;

		try {
			fis = new FileInputStream(mSdPath + GameFolder + filename);
			byte[] data = new byte[fis.available()];

			while (fis.read(data) > 0) {

			}
			fis.close();
			
			String str = new String(data);
			str = CryptoUtil.GetInstance().decrypt(SecretKey, str);
			iValue = Long.parseLong(str);
		} catch (Exception e) {
			
		}
		return iValue;
	}
	
	// Resource 파일을 읽어온다.
	String GetRawString( int iRscIndex )
	{
		// openRawResource sits outside the try. The bytes are decoded as EUC-KR, and s stays null
		// on an IOException.
		InputStream fi = GameView.mContext.getResources().openRawResource(iRscIndex);
		String s = null;
		
		try
        {
            byte[] data = new byte[fi.available()];
            fi.read(data);
            fi.close();
            s = new String(data, "EUC-KR");
        } catch (IOException e)
        {
        }
		return s;
	}
	
	// 디바이스 아이디를 읽어와서 base 디바이스 아이디와 맞는지 체크한다.
	void CheckPhoneID()
	{
		LoadDeviceID();							// 단말기에서 아이디를 로드한다.
		
		// Runs when MyDeviceID still holds its initial empty value, as when PhoneID.cfg could not
		// be read; the current DeviceID is then written out.
		if ( MyDeviceID == "" && MyDeviceID.equals(""))	{
			m_iMyRegister = 0;						// 아직 셋팅되지 않은 상태.
			SaveDeviceID();							// 현재 디바이스 아이디를 세팅한다.
		}else {
			if ( DeviceID.equals(MyDeviceID)) {
				 m_iMyRegister = 1; 				// 단말기에 등록되어 있음을 확인.
			}else  m_iMyRegister = -1;				// 다름
		}
	}

	/**
	 * Returns the asset's lines, each followed by '\n', or an empty string if opening or reading
	 * fails. The reader is closed in finally either way.
	 */
	public static  CharSequence  readAsset(String asset, Activity activity) {
	    BufferedReader in = null;

	    try {
	        in = new BufferedReader(new InputStreamReader(activity.getAssets().open(asset)));
	        StringBuilder buf = new StringBuilder();

	        String str = null;
	        while ((str = in.readLine()) != null)
	            buf.append(str).append('\n');

	        return buf;
	    }
	    catch (IOException e) {
	        return "";
	    }
	    finally
	    {
	        if (in != null) {
	            try {
	                in.close();
	            }
	            catch (IOException e) {
	                // Ignore
	            }
	        }
	    }
	}
	

}
