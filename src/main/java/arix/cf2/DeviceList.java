package arix.cf2;

import java.util.ArrayList;
import java.util.Set;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lists the paired Bluetooth devices; a tap returns RESULT_OK with the device's address in
 * EXTRA_DEVICE_ADDRESS (CrashFighter2Activity.BlueToothScan / onActivityResult).
 * The view is built in code: there is no layout for it.
 */
public class DeviceList extends Activity
{
	// Return Intent extra
	public static String EXTRA_DEVICE_ADDRESS = "device_address";
	
	// Address of each row; null for a row that is only a note
	private ArrayList<String> mAddresses = new ArrayList<String>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// Backing out returns RESULT_CANCELED
		setResult(Activity.RESULT_CANCELED);
		
		ArrayAdapter<String> pairedDevicesArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		Set<BluetoothDevice> pairedDevices = null;
		
		try
		{
			if (adapter != null) pairedDevices = adapter.getBondedDevices();
		}
		catch (SecurityException e)
		{
			pairedDevices = null;
		}
		
		if (pairedDevices != null)
		{
			for (BluetoothDevice device : pairedDevices)
			{
				String szName = null;
				try
				{
					szName = device.getName();
				}
				catch (SecurityException e)
				{
					szName = null;
				}
				if (szName == null) szName = "Unknown";
				
				pairedDevicesArrayAdapter.add(szName + "\n" + device.getAddress());
				mAddresses.add(device.getAddress());
			}
		}
		
		if (mAddresses.size() == 0)
		{
			pairedDevicesArrayAdapter.add("No devices have been paired");
			mAddresses.add(null);
		}
		
		ListView pairedListView = new ListView(this);
		pairedListView.setAdapter(pairedDevicesArrayAdapter);
		pairedListView.setOnItemClickListener(mDeviceClickListener);
		
		setContentView(pairedListView);
	}
	
	// The on-click listener for the devices in the ListView
	private AdapterView.OnItemClickListener mDeviceClickListener = new AdapterView.OnItemClickListener()
	{
		public void onItemClick(AdapterView<?> av, View v, int position, long id)
		{
			if (position < 0 || position >= mAddresses.size()) return;
			
			String address = mAddresses.get(position);
			if (address == null) return;
			
			// Create the result Intent and include the MAC address
			Intent intent = new Intent();
			intent.putExtra(EXTRA_DEVICE_ADDRESS, address);
			
			// Set result and finish this Activity
			setResult(Activity.RESULT_OK, intent);
			finish();
		}
	};
}
