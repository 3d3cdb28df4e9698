/*
 * Static helpers that read and write string values in Android SharedPreferences files.
 */
package arix.cf2;

import android.content.Context;
import android.content.SharedPreferences;

public class Util {
	
	/**
	 * A missing key yields the default "".
	 */
	public static String GetValue(Context con,String sFileName,int iFlag,String sKey){
		SharedPreferences Save = con.getSharedPreferences(sFileName, iFlag);  
	    return Save.getString(sKey, "");
	}
	
	/**
	 * commit writes synchronously and returns whether the write succeeded.
	 */
	public static boolean SetValue(Context con,String sFileName,int iFlag,String sKey,String sData){
		SharedPreferences Save = con.getSharedPreferences(sFileName, iFlag); 
        SharedPreferences.Editor editor = Save.edit(); 
        editor.putString(sKey, sData); 
        
        return editor.commit(); 
	}

}
