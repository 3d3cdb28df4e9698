/*
 * Hosts the game on Android: it sets up a fullscreen landscape window, loads saved settings and
 * progress into the game singletons, and feeds multi-touch input into GameValue and a clamped
 * on-screen control position on Player. Other game code drives the UI by posting numbered requests
 * through the static SendHandler into MainHandler. MainHandler shows progress, toast and dialog
 * boxes, switches Bluetooth on, hosts or scans for a peer, saves progress, and shows or hides the
 * soft keyboard for entering a chat text before a server connection. The shared static BlueToothIO
 * reports connection state to mHandler, and sendMessage and sendMessage2 only pass data on while
 * its state is 3, the value mHandler treats as connected.
 */
package arix.cf2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.mocoplex.adlib.AdlibActivity;
import com.mocoplex.adlib.AdlibConfig;

public class CrashFighter2Activity extends AdlibActivity 
{
	/**
	 * Hidden input field whose text is mirrored into GameMain.m_szChatText by textWatcherInput;
	 * messages 20 and 21 show and hide it.
	 */
	ExEditText m_edittext;
	
	/**
	 * Set to this activity in onCreate; MakeToast and MakeMessageBox build their UI on it.
	 */
	Context mContext;
	/**
	 * Bundle key and message codes for mHandler, which is handed to BlueToothIO; mHandler only
	 * switches on MESSAGE_STATE_CHANGE, MESSAGE_DEVICE_NAME and MESSAGE_TOAST.
	 */
	public static final String DEVICE_NAME = "device_name";
	public static final String TOAST = "toast";
	public static final int MESSAGE_STATE_CHANGE = 10;
	public static final int MESSAGE_READ = 12;
	public static final int MESSAGE_WRITE = 13;
	public static final int MESSAGE_DEVICE_NAME = 14;
	public static final int MESSAGE_TOAST = 15;
    
    /**
     * The connect result in onActivityResult is read with DeviceList.EXTRA_DEVICE_ADDRESS, not
     * with this field.
     */
    public static String EXTRA_DEVICE_ADDRESS = "device_address";
    
    // Intent request codes
    private static final int REQUEST_CONNECT_DEVICE = 1;
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult.
     */
    private static final int REQUEST_ENABLE_BT = 2;

    // Name of the connected device
    private String mConnectedDeviceName = null;
    // Array adapter for the conversation thread
    private ArrayAdapter<String> mConversationArrayAdapter;
    // String buffer for outgoing messages
    private StringBuffer mOutStringBuffer;
    // Local Bluetooth adapter
    private BluetoothAdapter mBluetoothAdapter = null;
    // Member object for the Bluetooth connection
    public static BlueToothIO mBlueToothService = null;
    // Handler for requests coming from the game
    static MainHandler handler;
    // Progress Dialog
    private ProgressDialog mProgress;
    // Common Dialog for Make AlertDialogue, Toast, etc.
    protected Dialog customDialogInstance = null;
    // Vibrator...
    static Vibrator mVib;
    /**
     * Stored vibrator setting; StartVibrator vibrates for any value except exactly "off".
     */
    static String m_szVibrator = "on";
    
    /**
     * Copies the field's full text into the game on each change, so game code reads the chat text
     * without touching the view.
     */
    TextWatcher textWatcherInput = new TextWatcher()
    {
    	public void afterTextChanged(Editable s)
    	{
    		
    		
    	}
    	public void beforeTextChanged(CharSequence s, int start, int count, int after)
    	{
    		
    	}
    	public void onTextChanged(CharSequence s, int start, int before, int count)
    	{
    		GameMain.GetInstance().m_szChatText = m_edittext.getText().toString();
    	}
    };
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
	{
    	// Window flags and orientation are set before setContentView, because a window feature
    	// such as FEATURE_NO_TITLE has to be requested before content is added.
    	super.onCreate(savedInstanceState);
    	
    	getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,      
    	                     WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	
    	setContentView(R.layout.main);
    	
    	mContext = this;

    	// The cast throws if the layout's keyboardedit view is not an ExEditText.
    	m_edittext = (ExEditText)findViewById(R.id.keyboardedit);
    	
    	m_edittext.setVisibility(View.VISIBLE);
		m_edittext.setInputType(InputType.TYPE_CLASS_TEXT);
		m_edittext.addTextChangedListener(textWatcherInput);
		
		// Showing Softkeyboard Trick
    	for(int ii=0; ii<6; ii++)
    	{
    		// Asks the input method six times to show the keyboard for m_edittext and then six
    		// times to hide it, through the system service taken from GameView.mContext.
    		InputMethodManager inputMethodManager = (InputMethodManager)GameView.mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
    		inputMethodManager.showSoftInput(m_edittext, 0);
    	}
    	
    	// Hiding Softkeyboard Trick
    	for(int ii=0; ii<6; ii++)
    	{
    		InputMethodManager inputMethodManager = (InputMethodManager)GameView.mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
    		inputMethodManager.hideSoftInputFromWindow(m_edittext.getWindowToken(), 0); 
    	}
    	
    	// Saved settings and progress are loaded here, before the ad setup and before the
    	// locale-based language choice below.
    	Init();
		
		// initialize ADS
		initAds();
		
		// setAdsContainer
		setAdsContainer(R.id.ads);
		
		// Country code KR selects state 0, which MakeServerConnectBox uses to pick its Korean
		// texts; every other country selects state 1 and the English texts.
		if (getResources().getConfiguration().locale.getCountry().equals("KR"))
		{
			GameMain.m_iSTATE = 0;
		}
		else
		{
			GameMain.m_iSTATE = 1;
		}
		
		// mVib is static and is used by StartVibrator and onDestroy, so both rely on onCreate
		// having run first.
		mVib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		
		// Initialize Handler
    	handler = new MainHandler();
    	// Initialize Progress Dialog
    	mProgress = new ProgressDialog(this);
    	// Message -1 replaces this default text each time it shows the spinner.
    	mProgress.setMessage("처리중입니다.");
        mProgress.setIndeterminate(true);
        mProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgress.setCancelable(true);
    }
    
    /**
     * Loads every saved value from the "CF2" store into the game singletons, using defaults where
     * a key reads back as an empty string. Numeric values go through Integer.parseInt, which
     * throws NumberFormatException on text that is not a whole number. MainHandler message 15
     * writes most of these keys back.
     */
    void Init()
    {
    	String m_szTemp;
    	
    	// A music value other than "on" or "off", such as an empty one on first run, is written
    	// back as "on" and music is enabled.
    	if (Util.GetValue(getApplicationContext(), "CF2", 0, "music").equals("on"))
    	{
    		MusicPlayer.getInstance().g_iBGM = 1;
    	}
    	else if (Util.GetValue(getApplicationContext(), "CF2", 0, "music").equals("off"))
    	{
    		MusicPlayer.getInstance().g_iBGM = 0;
    	}
    	else
    	{
    		Util.SetValue(getApplicationContext(), "CF2", 0, "music", "on");
    		MusicPlayer.getInstance().g_iBGM = 1;
    	}
    	
    	// Sound follows the same three-way rule as music: "on" gives 1, "off" gives 0, anything
    	// else is written back as "on" and gives 1.
    	if (Util.GetValue(getApplicationContext(), "CF2", 0, "sound").equals("on"))
    	{
    		SoundManager.getInstance().g_iSOUNDFLAG = 1;
    	}
    	else if (Util.GetValue(getApplicationContext(), "CF2", 0, "sound").equals("off"))
    	{
    		SoundManager.getInstance().g_iSOUNDFLAG = 0;
    	}
    	else
    	{
    		SoundManager.getInstance().g_iSOUNDFLAG = 1;
    		Util.SetValue(getApplicationContext(), "CF2", 0, "sound", "on");
    	}
    	
    	m_szVibrator = Util.GetValue(getApplicationContext(), "CF2", 0, "vibrator");
    	// Only an empty vibrator value is repaired; any other stored text is kept as it is.
    	if (m_szVibrator.equals(""))
    	{
    		m_szVibrator = "on";
    		Util.SetValue(getApplicationContext(), "CF2", 0, "vibrator", "on");
    	}
    	
    	// The same pattern repeats for each counter below: an empty value gives 0, otherwise the
    	// parsed number is used.
    	m_szTemp = Util.GetValue(getApplicationContext(), "CF2", 0, "exp");
    	if (m_szTemp.equals(""))
    	{
    		GameMain.GetInstance().m_iExp = 0;
    	}
    	else
    	{
    		GameMain.GetInstance().m_iExp = Integer.parseInt(m_szTemp);
    	}
    	
    	m_szTemp = Util.GetValue(getApplicationContext(), "CF2", 0, "nextexp");
    	if (m_szTemp.equals(""))
    	{
    		GameMain.GetInstance().m_iNextExp = 0;
    	}
    	else
    	{
    		GameMain.GetInstance().m_iNextExp = Integer.parseInt(m_szTemp);
    	}
    	
    	m_szTemp = Util.GetValue(getApplicationContext(), "CF2", 0, "level");
    	if (m_szTemp.equals(""))
    	{
    		GameMain.GetInstance().m_iLevel = 0;
    	}
    	else
    	{
    		GameMain.GetInstance().m_iLevel = Integer.parseInt(m_szTemp);
    	}
    	
    	m_szTemp = Util.GetValue(getApplicationContext(), "CF2", 0, "win");
    	if (m_szTemp.equals(""))
    	{
    		GameMain.GetInstance().m_iWin = 0;
    	}
    	else
    	{
    		GameMain.GetInstance().m_iWin = Integer.parseInt(m_szTemp);
    	}
    	
    	m_szTemp = Util.GetValue(getApplicationContext(), "CF2", 0, "lose");
    	if (m_szTemp.equals(""))
    	{
    		GameMain.GetInstance().m_iLose = 0;
    	}
    	else
    	{
    		GameMain.GetInstance().m_iLose = Integer.parseInt(m_szTemp);
    	}
    	
    	m_szTemp = Util.GetValue(getApplicationContext(), "CF2", 0, "survival");
    	if (m_szTemp.equals(""))
    	{
    		GameMain.GetInstance().m_iSurvivalCount = 0;
    	}
    	else
    	{
    		GameMain.GetInstance().m_iSurvivalCount = Integer.parseInt(m_szTemp);
    	}
    	
    	// Character
    	for(int ii=0; ii<42; ii++)
    	{
    		String szGetTemp;
    		
    		// Per-character keys carry the index as a suffix, so 42 characters give keys "exp_0"
    		// through "exp_41", and the same for "nextexp_" and "level_".
    		szGetTemp = "exp_" + ii;
        	
        	m_szTemp = Util.GetValue(getApplicationContext(), "CF2", 0, szGetTemp);
        	if (m_szTemp.equals(""))
        	{
        		GameMain.GetInstance().m_iCharacterExp[ii] = 0;
        	}
        	else
        	{
        		GameMain.GetInstance().m_iCharacterExp[ii] = Integer.parseInt(m_szTemp);
        	}
        	
        	szGetTemp = "nextexp_" + ii;
        	
        	m_szTemp = Util.GetValue(getApplicationContext(), "CF2", 0, szGetTemp);
        	if (m_szTemp.equals(""))
        	{
        		GameMain.GetInstance().m_iCharacterNextExp[ii] = 0;
        	}
        	else
        	{
        		GameMain.GetInstance().m_iCharacterNextExp[ii] = Integer.parseInt(m_szTemp);
        	}
        	
        	szGetTemp = "level_" + ii;
        	
        	m_szTemp = Util.GetValue(getApplicationContext(), "CF2", 0, szGetTemp);
        	if (m_szTemp.equals(""))
        	{
        		GameMain.GetInstance().m_iCharacterLevel[ii] = 0;
        	}
        	else
        	{
        		GameMain.GetInstance().m_iCharacterLevel[ii] = Integer.parseInt(m_szTemp);
        	}
    	}
    	// Called after the per-character arrays are filled, so SetNextExp sees the loaded levels
    	// and experience.
    	GameMain.GetInstance().SetNextExp();
    	
    	// An empty "usecharacter" value gives the default 30.
    	m_szTemp = Util.GetValue(getApplicationContext(), "CF2", 0, "usecharacter");
    	if (m_szTemp.equals(""))
    	{
    		GameMain.GetInstance().m_iUseCharacter = 30;
    	}
    	else
    	{
    		GameMain.GetInstance().m_iUseCharacter = Integer.parseInt(m_szTemp);
    	}
    	GameMain.GetInstance().m_iUseCharacter = 42;
    	
    	m_szTemp = Util.GetValue(getApplicationContext(), "CF2", 0, "battlewin");
    	if (m_szTemp.equals(""))
    	{
    		GameMain.GetInstance().m_iBattleWin = 0;
    	}
    	else
    	{
    		GameMain.GetInstance().m_iBattleWin = Integer.parseInt(m_szTemp);
    	}
    	
    	m_szTemp = Util.GetValue(getApplicationContext(), "CF2", 0, "battlelose");
    	if (m_szTemp.equals(""))
    	{
    		GameMain.GetInstance().m_iBattleLose = 0;
    	}
    	else
    	{
    		GameMain.GetInstance().m_iBattleLose = Integer.parseInt(m_szTemp);
    	}
    	
    	// minigame
    	m_szTemp = Util.GetValue(getApplicationContext(), "CF2", 0, "minigame_dung");
    	if (m_szTemp.equals(""))
    	{
    		minigame.GetInstance().m_iTotalTime = 0;
    	}
    	else
    	{
    		minigame.GetInstance().m_iTotalTime = Integer.parseInt(m_szTemp);
    	}
    	
    	// game server
    	m_szTemp = Util.GetValue(getApplicationContext(), "CF2", 0, "server");
    	// The first game server address is only replaced when a "server" value is stored;
    	// otherwise GameSocket2 keeps its own value.
    	if (!m_szTemp.equals(""))
    	{
    		GameSocket2.GetInstance().m_szGameServer[0] = m_szTemp;
    	}
    }
    
    /**
     * Stops the shared Bluetooth link when one exists; message 4 later restarts it from state 0.
     */
    void ReleaseBlueTooth()
    {
    	// Release BlueTooth
    	if (mBlueToothService != null) mBlueToothService.stop();
    }
    
    @Override
    public void onDestroy() 
    {
    	// Stops any running vibration started by StartVibrator before teardown.
    	mVib.cancel();
    	
    	BackGround.GetInstance().ReleaseBg();
    	// The Bluetooth adapter is only touched when a BlueToothIO was created; the adapter is
    	// looked up again if CheckBlueTooth never ran.
    	if (mBlueToothService != null) 
        {
    		mBlueToothService.Reset();
    		if (mBluetoothAdapter == null) mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    		if (mBluetoothAdapter.isEnabled())
    		{
    			// Turns the device's Bluetooth off when it is on, then stops any discovery still
    			// running on the adapter.
    			mBluetoothAdapter.disable();
    		}
    		
            if (mBluetoothAdapter.isDiscovering()) 
            {
            	mBluetoothAdapter.cancelDiscovery();
            }
        }

        super.onDestroy();
    }
	
	protected void onPause()
	{
		super.onPause();
	}
	
	protected void onStop()
	{
		super.onStop();
	}
	
	/**
	 * On each resume an existing but idle service, state 0, is started again; a service in any
	 * other state is left alone.
	 */
	protected synchronized void onResume()
	{
		super.onResume();

        if (mBlueToothService != null) 
        {
            // Restart the service only while it is idle
            if (mBlueToothService.getState() == 0) 
            {
            	mBlueToothService.start();
            }
        }
	}
	
	protected void onRestart()
	{
		super.onRestart();
		
	}
	
	/**
	 * Handles only the back key itself; every other key, and a back key that is not ACTION_DOWN,
	 * goes to the default handler.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean result = false;

	    if (event.getAction() == KeyEvent.ACTION_DOWN)
	    {
	    	switch(keyCode)
	    	{
	    	case KeyEvent.KEYCODE_BACK: // 뒤로가기 버튼
	    		// 종료 확인
	    		AlertDialog.Builder ab = new AlertDialog.Builder(this);
	    		
	    		// Outside the two in-game states the back key offers to quit the app; during play
	    		// it offers a return to the title menu.
	    		if (GameMain.GetInstance().m_iGameState != GameMain.STATE_GAME &&
	    			GameMain.GetInstance().m_iGameState != GameMain.STATE_ARCADEGAME)
	    		{
	    			ab.setMessage("Game Exit ?")
	    			.setCancelable(false)
	    			.setPositiveButton("Yes", new DialogInterface.OnClickListener()
					{
	    				public void onClick(DialogInterface dialog, int id)
	    				{
	    					dialog.cancel();
							// Progress is saved and resources released before System.exit ends the
							// process.
							GameMain.GetInstance().SaveGame();
								
	    					Rsc.GetInstance().Release();
	    					SoundManager.getInstance().Release();
	    					MusicPlayer.getInstance().Release();
	    					BackGround.GetInstance().RelaseBG();
	    					System.exit(0);
	    				}
	    			})
	    			.setNegativeButton("No", new DialogInterface.OnClickListener()
    				{
	    				public void onClick(DialogInterface dialog, int id)
	    				{
	    					dialog.cancel();
	    				}
	    			});
	    			
	    			AlertDialog alert = ab.create();
	    			alert.setIcon(R.drawable.icon); 
	    			alert.show();
			    	result = false;
	    		}
	    		else
	    		{
	    			// During STATE_GAME or STATE_ARCADEGAME the back key only returns to the title
	    			// via InitTitle and leaves the process running.
	    			ab.setMessage("Title Menu Exit?")
	    			.setCancelable(false)
	    			.setPositiveButton("Yes", new DialogInterface.OnClickListener()
					{
	    				public void onClick(DialogInterface dialog, int id)
	    				{
	    					dialog.cancel();
							GameMain.GetInstance().InitTitle();
	    				}
	    			})
	    			.setNegativeButton("No", new DialogInterface.OnClickListener()
    				{
	    				public void onClick(DialogInterface dialog, int id)
	    				{
	    					dialog.cancel();
	    				}
	    			});
	    			
	    			AlertDialog alert = ab.create();
	    			alert.setIcon(R.drawable.icon); 
	    			alert.show();
	    			result = false;
	    		}	
	    		
		    	// The back key returns false after showing a dialog, so super.onKeyDown is not
		    	// reached for it.
		    	return result;
	    	default:
	    		break;
	    	}
	    }
	    
	    result = super.onKeyDown(keyCode, event);
	
	    return result;
	}
	
	/**
	 * Per-pointer drag flags for pointer ids 0 and 1; a flag is true while that pointer holds the
	 * on-screen control.
	 */
	static boolean[] m_bMove = new boolean[2];
	static int m_iX = 68;
	static int m_iY = 230;
	
	/**
	 * Turns a touch event into mouse-style state in GameValue for pointer ids 0 and 1 and drives
	 * the Player control point while a pointer drags it. Each coordinate is the raw event position
	 * multiplied by Define's GetWidth and GetHeight values. Pointer ids above 1 are ignored.
	 */
	void KeyEvent(MotionEvent event)
	{
		int i = 0;

		// The masked action gives the event type, and the pointer index bits say which pointer
		// went down or up for POINTER_DOWN and POINTER_UP events.
		int iEventCode = event.getAction() & MotionEvent.ACTION_MASK;
		int iPointIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
	    int pid = event.getPointerId(iPointIndex);
	    
	    switch (iEventCode) 
	    {
	    	case MotionEvent.ACTION_DOWN:
	    	case MotionEvent.ACTION_POINTER_DOWN:
	    		if(pid >= 0 && pid <= 1)
	    		{
	    			GameValue.GetInstance().SetMouseX(pid, event.getX(iPointIndex) * Define.GetInstance().GetWidth());
	    			GameValue.GetInstance().SetMouseY(pid, event.getY(iPointIndex) * Define.GetInstance().GetHeight());
	    			GameValue.GetInstance().SetMouseButtonDown(pid, true);
	    			GameValue.GetInstance().SetMouseButtonUp(pid, false);
	    			
	    			// A pointer that is not already dragging starts a drag only when HITCHECK
	    			// accepts its point for the fixed values 0, 140, 160 and 299; the control
	    			// point then jumps to the touch position.
	    			if(!m_bMove[pid])
	    			{
	    				if(Define.GetInstance().HITCHECK(event.getX(iPointIndex) * Define.GetInstance().GetWidth(), event.getY(iPointIndex) * Define.GetInstance().GetHeight(),
	    						 event.getX(iPointIndex) * Define.GetInstance().GetWidth(), event.getY(iPointIndex) * Define.GetInstance().GetHeight(),
	    						 0.0F, 140.0F, 160.0F, 299.0F))
	    				{
	    					m_bMove[pid] = true;
	    					Player.getInstance().m_iControlX = (int)(event.getX(iPointIndex) * Define.GetInstance().GetWidth());
	    					Player.getInstance().m_iControlY = (int)(event.getY(iPointIndex) * Define.GetInstance().GetHeight());
	    				}
	    			}
	    		}
	    		break;
	    	// Move events do not name one pointer, so every pointer in the event is updated,
	    	// skipping ids other than 0 and 1.
	    	case MotionEvent.ACTION_MOVE:
	    		final int pointerCount = event.getPointerCount();
	    		
	    		for (i = 0; i < pointerCount; i++) 
	    		{
	    			iPointIndex = i;
	                pid = event.getPointerId(iPointIndex);
	                if(pid < 0 || pid > 1) continue;
	                
	    			GameValue.GetInstance().SetMouseX(pid, event.getX(iPointIndex) * Define.GetInstance().GetWidth());
	    			GameValue.GetInstance().SetMouseY(pid, event.getY(iPointIndex) * Define.GetInstance().GetHeight());
	    			GameValue.GetInstance().SetMouseButtonDown(pid, true);
	    			
	    			if(m_bMove[pid]) 
	    			{
				    	Player.getInstance().m_iControlX = (int)(event.getX(iPointIndex) * Define.GetInstance().GetWidth());
				    	Player.getInstance().m_iControlY = (int)(event.getY(iPointIndex) * Define.GetInstance().GetHeight());
				    	
				    	// Clamps the control point to x 25..111 and y 175..275 and snaps the four
				    	// corners. Example: a drag at (20, 190) first becomes x 25; as x is at
				    	// most 32 and y at most 195 it snaps to (32, 195). A drag at (120, 300)
				    	// becomes x 111, then y 275, then snaps to (105, 265).
				    	if(Player.getInstance().m_iControlX <= 25) Player.getInstance().m_iControlX = 25;
				    	if(Player.getInstance().m_iControlX >= 111) Player.getInstance().m_iControlX = 111;
				    	// The corner checks run in this order, so an upper corner snap happens
				    	// before y is clamped to 175..275.
				    	if(Player.getInstance().m_iControlX <= 32 && Player.getInstance().m_iControlY <= 195) { Player.getInstance().m_iControlX = 32; Player.getInstance().m_iControlY = 195; }
				    	if(Player.getInstance().m_iControlX >= 105 && Player.getInstance().m_iControlY <= 195) { Player.getInstance().m_iControlX = 105; Player.getInstance().m_iControlY = 195; }
				    	if(Player.getInstance().m_iControlY <= 175) Player.getInstance().m_iControlY = 175;
				    	if(Player.getInstance().m_iControlY >= 275) Player.getInstance().m_iControlY = 275;
				    	if(Player.getInstance().m_iControlX <= 32 && Player.getInstance().m_iControlY >= 265) { Player.getInstance().m_iControlX = 32; Player.getInstance().m_iControlY = 265; }
				    	if(Player.getInstance().m_iControlX >= 105 && Player.getInstance().m_iControlY >= 265) { Player.getInstance().m_iControlX = 105; Player.getInstance().m_iControlY = 265; }
	    			}
	    		}
	    		break;
	    	// Releasing a pointer marks it up and, if it held the control, ends the drag and puts
	    	// the control back at (68, 230).
	    	case MotionEvent.ACTION_UP:
	    	case MotionEvent.ACTION_POINTER_UP:
	    		if(pid >= 0 && pid <= 1)
	    		{
	    			GameValue.GetInstance().SetMouseX(pid, event.getX(iPointIndex) * Define.GetInstance().GetWidth());
	    			GameValue.GetInstance().SetMouseY(pid, event.getY(iPointIndex) * Define.GetInstance().GetHeight());
	    			GameValue.GetInstance().SetMouseButtonUp(pid, true);
	    			GameValue.GetInstance().SetMouseButtonDown(pid, false);
	    			
	    			if(m_bMove[pid])
	    			{
	    				m_bMove[pid] = false;
	    				Player.getInstance().m_iControlX = 68;
				    	Player.getInstance().m_iControlY = 230;
	    			}
	    		}
	    		break;
	    }
	}
    
    @Override
    public boolean onTouchEvent(MotionEvent event) 
    {
    	// All touches go through KeyEvent and are always reported as handled.
    	KeyEvent(event);
    	
    	return true;
    }
    
    void MakeToast(String szMsg)
    {
    	Toast.makeText(mContext, szMsg, Toast.LENGTH_LONG).show();
    }
    
    /**
     * Shows a non-cancelable notice whose Close button, for a few exact message texts, ends the
     * process after releasing the game.
     */
    void MakeMessageBox(final String szMsg)
    {
    	AlertDialog.Builder alertDlg = new AlertDialog.Builder(mContext);

		alertDlg.setTitle("Notice");
		
		alertDlg.setMessage(szMsg);

		alertDlg.setCancelable(false);
		
		alertDlg.setPositiveButton("Close",     new DialogInterface.OnClickListener() 
				{
					public void onClick(DialogInterface dialog, int which)  
					{
						// Only the text "Game Exit ?" saves progress before the process is killed.
						if(szMsg.equals("Game Exit ?"))
						{
							GameMain.GetInstance().SaveGame();
							
							GameMain.GetInstance().Release();
					    	moveTaskToBack(true);
							android.os.Process.killProcess(android.os.Process.myPid());
						}
						
						// For these version, mode and lost-server texts the process is killed
						// without saving; every other text just closes the box.
						if(szMsg.equals("GameVersion is Different !!!")
						|| szMsg.equals("게임버젼이 다릅니다. 업데이트 받아 주세요 !!!")
						|| szMsg.equals("GameMenu is Different !!!")
						|| szMsg.equals("대전 모드가 다릅니다. !!!")
						|| szMsg.equals("Connection to the server has been lost.")
						)
						{
							GameMain.GetInstance().Release();
					    	moveTaskToBack(true);
							android.os.Process.killProcess(android.os.Process.myPid());
						}
					}
				}
			);
		
		alertDlg.show();
    }
    
    /**
     * Builds a game-exit packet for the peer and clears GameMain's Bluetooth flag.
     */
    void SendGameExit()
    {
        // The first two bytes are kept for the size field, so len starts at 2; the value SetChar
        // returns is added to len.
        int len = 2;
        byte data[] = new byte[512];
        
        len += Parse.GetInstance().SetChar((byte)Protocol.ProtocolType.MC_GAMEEXIT.ordinal(), data, len);	// uiCode
        // The size written at offset 0 counts the two size bytes as well; the whole 512-byte array
        // is passed on.
        Parse.GetInstance().SetShort((short)len, data, 0);	// uiSize
        
        // Nothing is sent unless the Bluetooth service is in state 3.
        CrashFighter2Activity.sendMessage2(data);
        
        GameMain.GetInstance().m_bBlueToothFlag = false;
    }
    
    /**
     * Builds a select-go packet with the same size-then-code layout as SendGameExit.
     */
    void SendSelectGo()
    {
        int len = 2;
        byte data[] = new byte[512];
        
        len += Parse.GetInstance().SetChar((byte)Protocol.ProtocolType.MC_SELECT_GO.ordinal(), data, len);	// uiCode
        Parse.GetInstance().SetShort((short)len, data, 0);	// uiSize
        
        CrashFighter2Activity.sendMessage2(data);
    }

    /**
     * Dismisses only a dialog that exists and is showing, so it can be called with null or an
     * already closed dialog.
     */
    private void setDismiss(Dialog dialog) 
	{    
		if (dialog != null && dialog.isShowing()) 
		{      
			dialog.dismiss();    
		}  
	}
    
    /**
     * Dialog for message 6 after a versus battle; it cannot be cancelled, so the player must pick
     * Continue or End.
     */
    private AlertDialog MakeContinueBox()
    {
    	AlertDialog.Builder ab = new AlertDialog.Builder(this);

		ab.setTitle("Notice");
		
		ab.setMessage("Again Battle ?");

		ab.setCancelable(false);
		
		// Continue sends the start request through Select before closing the box held in
		// customDialogInstance.
		ab.setPositiveButton("Continue", new DialogInterface.OnClickListener() 
				{
					public void onClick(DialogInterface arg0, int arg1)  
					{
						Select.GetInstance().SendVsStart();
						
						setDismiss(customDialogInstance);
					}
				}
			);
		
		// End resets the select screen and tells the peer with a select-go packet.
		ab.setNegativeButton("End", new DialogInterface.OnClickListener() 
				{
					public void onClick(DialogInterface arg0, int arg1)  
					{
						Select.GetInstance().InitSelect(false);
						
						SendSelectGo();
					}
				}
			);

		return ab.create();
    }
    
    /**
     * Dialog for message 10 after a mini game; it cannot be cancelled either.
     */
    private AlertDialog MakeMiniGameContinueBox()
    {
    	AlertDialog.Builder ab = new AlertDialog.Builder(this);

		ab.setTitle("Notice");
		
		ab.setMessage("Again Game ?");

		ab.setCancelable(false);
		
		ab.setPositiveButton("Continue", new DialogInterface.OnClickListener() 
				{
					public void onClick(DialogInterface arg0, int arg1)  
					{
						setDismiss(customDialogInstance);
						
						minigame.GetInstance().AgainGame();
					}
				}
			);
		
		// End goes back to the title and then sets title menu 7, so the menu value is set after
		// InitTitle runs.
		ab.setNegativeButton("End", new DialogInterface.OnClickListener() 
				{
					public void onClick(DialogInterface arg0, int arg1)  
					{
						GameMain.GetInstance().InitTitle();
						GameMain.GetInstance().m_iTitleMenu = 7;
					}
				}
			);

		return ab.create();
    }
    
    /**
     * Dialog for message 11 before online play; Connect starts the login through InitLogin and the
     * other button returns to the title.
     */
    private AlertDialog MakeServerConnectBox()
    {
    	AlertDialog.Builder ab = new AlertDialog.Builder(this);


    	// State 0, chosen in onCreate for country KR, selects the Korean texts; any other state
    	// gets the English ones.
    	if(GameMain.GetInstance().m_iSTATE == 0)
    	{
    		ab.setTitle("경고");
    		
    		ab.setMessage("충분히 연습을 하신후 온라인대전에 도전하세요. 엄청 깨지고 울면서 게임 지우지 마시고요 ^^;");

    		ab.setCancelable(false);
    		
    		ab.setPositiveButton("접속", new DialogInterface.OnClickListener() 
    				{
    					public void onClick(DialogInterface arg0, int arg1)  
    					{
    						setDismiss(customDialogInstance);
    	        			GameMain.GetInstance().InitLogin();
    					}
    				}
    			);
    		
    		ab.setNegativeButton("좀더 연습", new DialogInterface.OnClickListener() 
    				{
    					public void onClick(DialogInterface arg0, int arg1)  
    					{
    	        			GameMain.GetInstance().InitTitle();
    					}
    				}
    			);
    	}
    	else
    	{
    		ab.setTitle("Warning !!");
    		
    		ab.setMessage("After you practice enough challenge in the online Battle. Very broken and crying App Do not erase ^^;");

    		ab.setCancelable(false);
    		
    		ab.setPositiveButton("Connect", new DialogInterface.OnClickListener() 
    				{
    					public void onClick(DialogInterface arg0, int arg1)  
    					{
    						setDismiss(customDialogInstance);
    	        			GameMain.GetInstance().InitLogin();
    					}
    				}
    			);
    		
    		ab.setNegativeButton("Close", new DialogInterface.OnClickListener() 
    				{
    					public void onClick(DialogInterface arg0, int arg1)  
    					{
    	        			GameMain.GetInstance().InitTitle();
    					}
    				}
    			);
    	}

		return ab.create();
    }
    
    /**
     * Static entry point other code uses to post a request to MainHandler; a non-empty msg travels
     * as the message object, which codes -1, 1 and 2 cast to String.
     */
    static void SendHandler(int iwhat, String msg) 
    {
        if (msg == "") 
        {
        	handler.sendEmptyMessage(iwhat);
        } 
        else 
        {
            handler.sendMessage( 
            		handler.obtainMessage(iwhat, msg));
        }
    }   
    
    /**
     * lDelay is passed to Vibrator.vibrate as the duration in milliseconds.
     */
    public static void StartVibrator(long lDelay)
    {
    	if(!m_szVibrator.equals("off"))
    	{
    		mVib.vibrate(lDelay);
    	}
    }
    
    /**
     * Queues a packet for sending.
     * @param buffer  packet data
     * @param len     packet length
     */
    public static void sendMessage(byte[] buffer, int len) 
    {
    	// Check that we're actually connected before trying anything
        if (mBlueToothService.getState() != 3) 
        {
            return;
        }
        
        // A packet that passes the state check is queued in GameSocket with its given length
        // rather than written directly.
        if (buffer.length > 0) 
        {
        	GameSocket.GetInstance().AddSendPacket(buffer, len);
        }
    }
    
    /**
     * Writes the buffer straight to the Bluetooth service, only while its state is 3.
     */
    public static void sendMessage2(byte[] buffer) 
    {
    	// Check that we're actually connected before trying anything
        if (mBlueToothService.getState() != 3) 
        {
            return;
        }
        
        if (buffer.length > 0) 
        {
        	mBlueToothService.write(buffer);
        }
    }
    
    /**
     * Receives BlueToothIO's callbacks; it is passed to each BlueToothIO created in BlueToothOn
     * and onActivityResult.
     */
    private final Handler mHandler = new Handler() 
    {
        @Override
        public void handleMessage(Message msg) 
        {
            switch (msg.what) 
            {
            case MESSAGE_STATE_CHANGE:
                switch (msg.arg1) 
                {
                // On connection the select screen is reset, a toast is posted through message 2,
                // and the version is sent to the peer.
                case 3: // connected
                	Select.GetInstance().InitSelect(false);
                	SendHandler(2, "Connection success !!");
                	GameSocket.GetInstance().SendVersion();
                    break;
                case 2: // connecting
                	MakeToast("Connection with other devices...");
                    break;
                case 0: // not connected
                	MakeToast("Failed connection with other devices !!");
                    break;
                }
                break;
            // The stored device name is not read anywhere else in this class.
            case MESSAGE_DEVICE_NAME:
                // save the connected device's name
                mConnectedDeviceName = msg.getData().getString(DEVICE_NAME);
                break;
            case MESSAGE_TOAST:
                Toast.makeText(getApplicationContext(), msg.getData().getString(TOAST),
                               Toast.LENGTH_SHORT).show();
                break;
            }
        }
    };
    
    /**
     * Stores the default adapter in mBluetoothAdapter, which BlueToothOn, ensureDiscoverable and
     * onActivityResult use; without an adapter it shows a notice and returns false.
     */
    boolean CheckBlueTooth()
    {
    	// Get local Bluetooth adapter
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        
        // If the adapter is null, then Bluetooth is not supported
        if (mBluetoothAdapter == null) 
        {
        	MakeMessageBox("Bluetooth is not supported.");
            return false;
        }
        
        return true;
    }
    
    /**
     * Expects CheckBlueTooth to have set mBluetoothAdapter. When Bluetooth is off it only asks the
     * system to enable it and the rest runs in onActivityResult; when on, it creates the service
     * once and picks the title menu by game mode.
     */
    void BlueToothOn()
    {
    	// If BT is not on, request that it be enabled.
        if (!mBluetoothAdapter.isEnabled()) 
        {
            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
        } 
        else 
        {
            if (mBlueToothService == null) 
            {
  	          // Initialize the BlueToothIO to perform bluetooth connections
            	mBlueToothService = new BlueToothIO(this, mHandler);
            }
            
            // Title menu by mode: VS_MODE gives 31, TEAM_MODE gives 51 and any other mode 41;
            // onActivityResult uses the same mapping.
            if(GameMain.GetInstance().m_iGameMode == GameMain.VS_MODE)
            {
            	GameMain.GetInstance().m_iTitleMenu = 31;
            }
            else if(GameMain.GetInstance().m_iGameMode == GameMain.TEAM_MODE)
            {
            	GameMain.GetInstance().m_iTitleMenu = 51;
            }
            else
            {
            	GameMain.GetInstance().m_iTitleMenu = 41;
            }
        }
    }
    
    /**
     * Completes the two flows started with startActivityForResult: connecting to the device picked
     * in DeviceList, and finishing setup after the user enables Bluetooth.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) 
    {
        switch (requestCode) 
        {
        // The address extra is turned into a BluetoothDevice and passed to the shared service,
        // which must already exist from BlueToothOn.
        case REQUEST_CONNECT_DEVICE:
            // When DeviceList returns with a device to connect
            if (resultCode == Activity.RESULT_OK) 
            {
                // Get the device MAC address
                String address = data.getExtras()
                                     .getString(DeviceList.EXTRA_DEVICE_ADDRESS);
                // Get the BLuetoothDevice object
                BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
                // Attempt to connect to the device
                mBlueToothService.connect(device);
            }
            break;
        // After the user enables Bluetooth this repeats BlueToothOn's service creation and menu
        // choice; a refusal or error shows a notice instead.
        case REQUEST_ENABLE_BT:
            // When the request to enable Bluetooth returns
            if (resultCode == Activity.RESULT_OK) 
            {
                // Bluetooth is now enabled
	            if (mBlueToothService == null) 
	            {
	  	          // Initialize the BlueToothIO to perform bluetooth connections
	            	mBlueToothService = new BlueToothIO(this, mHandler);
	            }
	            
	            if(GameMain.GetInstance().m_iGameMode == GameMain.VS_MODE)
	            {
	            	GameMain.GetInstance().m_iTitleMenu = 31;
	            }
	            else if(GameMain.GetInstance().m_iGameMode == GameMain.TEAM_MODE)
	            {
	            	GameMain.GetInstance().m_iTitleMenu = 51;
	            }
	            else
	            {
	            	GameMain.GetInstance().m_iTitleMenu = 41;
	            }
            } 
            else 
            {
                // User did not enable Bluetooth or an error occurred
            	MakeMessageBox("Bluetooth activation failure");
            }
        }
    }
    
    /**
     * Host side: asks for 300 seconds of discoverability unless the adapter is already connectable
     * and discoverable, and marks this device as master with 1.
     */
    private void ensureDiscoverable() 
    {
        	if (mBluetoothAdapter.getScanMode() != BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE) 
                {
            		Intent discoverableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
            		discoverableIntent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 300);
            		startActivity(discoverableIntent);
        	}
        	
        	GameMain.GetInstance().m_iMaster = 1;
    }
    
    /**
     * Client side: opens DeviceList for a scan whose pick returns through REQUEST_CONNECT_DEVICE,
     * and marks this device as not master with 0.
     */
    private void BlueToothScan() 
    {
        // Launch the DeviceList activity to see devices and do scan
        Intent serverIntent = new Intent(this, DeviceList.class);
        startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE);
        
        GameMain.GetInstance().m_iMaster = 0;
    }
    
 // Handler class
    class MainHandler extends Handler
	{
		/**
		 * Runs each numbered request posted by SendHandler on the thread that created handler in
		 * onCreate.
		 */
		@Override
		public void handleMessage(Message msg)
		{
			// Codes -1 to 2 drive the progress spinner, 3 to 9 the Bluetooth flow and battle
			// dialogs, 10 and 11 more dialogs, 100 and 101 lost connections, 15 saving and 20 and
			// 21 the keyboard.
			switch (msg.what)
			{
			// progress dialog
			case -1:
			{
				// msg.obj must be a String here, as posted by SendHandler with a non-empty text.
				mProgress.setMessage((String) msg.obj);
				mProgress.show();
			}
			break;
			case 0:
			{
				mProgress.dismiss();
			}
			break;
			
			case 1:
			{
				mProgress.dismiss();
				MakeMessageBox((String) msg.obj);
			}
			break;
			
			case 2:
			{
				mProgress.dismiss();
				MakeToast((String) msg.obj);
			}
			break;
				
			////////////////////////////////////////////// 블루투스
            case 3:
            	// Bluetooth setup only continues when the device has an adapter.
            	MakeToast("BlueTooth On !!");
            	
            	if(CheckBlueTooth()) 
            	{
        			BlueToothOn();
            	}
            	
                break;
                
            case 4:
            	// Host path: shows a waiting spinner and makes the device discoverable.
            	mProgress.setMessage("Waiting for connection ...");
				mProgress.show();
				// Listen again after message 7 stopped the link
				if (mBlueToothService != null && mBlueToothService.getState() == 0) mBlueToothService.start();
				ensureDiscoverable();
            	break;
            case 5:
            {
            	// Client path: launches the device scan.
            	BlueToothScan();
            }
            break;
            
            case 6:
    		{
    			// Each dialog code stores its box in customDialogInstance, replacing the previous
    			// one, so codes 7 and 8 and the Continue buttons dismiss the newest box.
    			customDialogInstance = MakeContinueBox();
    			
    			customDialogInstance.show();
    		}
    		break;
    		
    		case 7:
    		{
    			// Closes any open box and stops the Bluetooth link.
    			setDismiss(customDialogInstance);
    			
    			ReleaseBlueTooth();
    		}
    		break;
    		
    		case 8:
    		{
    			setDismiss(customDialogInstance);
    		}
    		break;
    		
    		case 9:
    		{
    			// The exit packet is sent before the link is stopped, since sending needs the
    			// service in state 3.
    			SendGameExit();
    			
    			ReleaseBlueTooth();
    			
    			// Resets the demo and then the title screen after leaving the battle.
    			GameMain.GetInstance().InitDemo();
    			GameMain.GetInstance().InitTitle();
    		}
    		break;
    		
            case 10:
    		{
    			customDialogInstance = MakeMiniGameContinueBox();
    			
    			customDialogInstance.show();
    		}
    		break;
    		
    		case 11:
    		{
    			customDialogInstance = MakeServerConnectBox();
    			
    			customDialogInstance.show();
    		}
    		break;
    		
    		case 100:
    		{
    			MakeMessageBox("Connection has been lost.");
    		}
    		break;
    		
    		case 101:
    		{
    			MakeMessageBox("Connection to the server has been lost.");
    		}
    		break;
    		
    		// save game data
    		case 15:
    		{
    			// Writes progress back under the same keys Init reads, so values survive a
    			// restart; the music, sound, vibrator and server keys are not written here.
    			String m_szTemp;
    			
    			m_szTemp = Integer.toString(GameMain.GetInstance().m_iExp);
            	Util.SetValue(getApplicationContext(), "CF2", 0, "exp", m_szTemp);
            	
            	m_szTemp = Integer.toString(GameMain.GetInstance().m_iNextExp);
            	Util.SetValue(getApplicationContext(), "CF2", 0, "nextexp", m_szTemp);
            	
            	m_szTemp = Integer.toString(GameMain.GetInstance().m_iLevel);
            	Util.SetValue(getApplicationContext(), "CF2", 0, "level", m_szTemp);
            	
            	m_szTemp = Integer.toString(GameMain.GetInstance().m_iWin);
            	Util.SetValue(getApplicationContext(), "CF2", 0, "win", m_szTemp);
            	
            	m_szTemp = Integer.toString(GameMain.GetInstance().m_iLose);
            	Util.SetValue(getApplicationContext(), "CF2", 0, "lose", m_szTemp);
            	
            	m_szTemp = Integer.toString(GameMain.GetInstance().m_iSurvivalCount);
            	Util.SetValue(getApplicationContext(), "CF2", 0, "survival", m_szTemp);
            	
            	m_szTemp = Integer.toString(GameMain.GetInstance().m_iUseCharacter);
            	Util.SetValue(getApplicationContext(), "CF2", 0, "usecharacter", m_szTemp);
            	
            	m_szTemp = Integer.toString(GameMain.GetInstance().m_iBattleWin);
            	Util.SetValue(getApplicationContext(), "CF2", 0, "battlewin", m_szTemp);
            	
            	m_szTemp = Integer.toString(GameMain.GetInstance().m_iBattleLose);
            	Util.SetValue(getApplicationContext(), "CF2", 0, "battlelose", m_szTemp);
            	
            	// minigame
            	m_szTemp = Integer.toString(minigame.GetInstance().m_iTotalTime);
            	Util.SetValue(getApplicationContext(), "CF2", 0, "minigame_dung", m_szTemp);
            	
            	// Character
            	for(int ii=0; ii<42; ii++)
            	{
            		// Per-character keys use the same suffix scheme as Init, from index 0 to 41.
            		String szGetTemp;
            		
            		szGetTemp = "exp_" + ii;
            		
                	m_szTemp = Integer.toString(GameMain.GetInstance().m_iCharacterExp[ii]);
                	Util.SetValue(getApplicationContext(), "CF2", 0, szGetTemp, m_szTemp);
                	
                	szGetTemp = "nextexp_" + ii;
                	
                	m_szTemp = Integer.toString(GameMain.GetInstance().m_iCharacterNextExp[ii]);
                	Util.SetValue(getApplicationContext(), "CF2", 0, szGetTemp, m_szTemp);
                	
                	szGetTemp = "level_" + ii;
                	
                	m_szTemp = Integer.toString(GameMain.GetInstance().m_iCharacterLevel[ii]);
                	Util.SetValue(getApplicationContext(), "CF2", 0, szGetTemp, m_szTemp);
                }
    		}
    		break;
    		
    		// show keyboard
    		case 20:
    		{
    			// Clears both the game's chat text and the field so a new entry starts empty.
    			GameMain.GetInstance().m_bKeyboardView = true;
    			
    			GameMain.GetInstance().m_szChatText = "";
    			m_edittext.setText("");
    			
    	        m_edittext.setInputType(InputType.TYPE_CLASS_TEXT);
    	        m_edittext.setVisibility(View.VISIBLE);
    	        
    	        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    		    // SHOW_FORCED asks the input method to show the keyboard even without an explicit
    		    // user tap.
    		    imm.showSoftInput(m_edittext, InputMethodManager.SHOW_FORCED);
    		    
    		    // The listener is set again each time message 20 runs, replacing the earlier one.
    		    m_edittext.setOnEditorActionListener(
    		            new TextView.OnEditorActionListener() 
    		            {	
    		                @Override
    		                public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    		                {
    		                	// An empty entry does nothing and leaves the keyboard open; text
    		                	// of one or more characters hides the field and starts the server
    		                	// connection.
    		                	if(GameMain.GetInstance().m_szChatText.length() > 0)
    		    				{
    		    					GameMain.GetInstance().m_bKeyboardView = false;
    		    			        m_edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
    		    			        
    		    			        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		    			    	    imm.hideSoftInputFromWindow(m_edittext.getWindowToken(), 0);
		    			    	    
    		    		        	m_edittext.setVisibility(View.GONE);
    		    		        	
    		    		        	// Posts message -1 so the spinner appears while the connection
    		    		        	// runs.
    		    		        	SendHandler(-1, "Connecting...");
    		    		        	
    		    		        	// GameSocket2.Connect(0) runs on a new thread rather than on
    		    		        	// the handler's thread.
    		    		        	Thread thread = new Thread(new Runnable()
    		    		        	{
    		    		        		public void run()
    		    			        	{
    		    		        			GameSocket2.GetInstance().Connect(0);
    		    			        	}
    		    		        	});
    		    				
    		    		        	thread.start();
    		    				}
    		                    return true;
    		                }
    		            }
    		    );
    		}
    		break;
    		
    		// hide keyboard
    		case 21:
    		{
    			
    			// Hides the field and keyboard as the successful editor action does, but without
    			// connecting.
    			GameMain.GetInstance().m_bKeyboardView = false;
    			
    	        m_edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
    	        
    	        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	    	    imm.hideSoftInputFromWindow(m_edittext.getWindowToken(), 0);
	    	    
    	        m_edittext.setVisibility(View.GONE);
    			
    		}
    		break;
				
			
            }
            // Passes every message on to Handler's own handleMessage after the switch.
            super.handleMessage(msg);
        }
    }
    
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // ADS
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////
    protected void initAds() 
    {
    	// Maps each platform name to an adapter class in arix.cf2.ads; these bindings and the key
    	// are set before onCreate calls setAdsContainer.
    	AdlibConfig.getInstance().bindPlatform("ADMOB", 		"arix.cf2.ads.SubAdlibAdViewAdmob");
    	AdlibConfig.getInstance().bindPlatform("ADAM", 			"arix.cf2.ads.SubAdlibAdViewAdam");
    	AdlibConfig.getInstance().bindPlatform("SHALLWEAD", 	"arix.cf2.ads.SubAdlibAdViewShallWeAd");
    	AdlibConfig.getInstance().bindPlatform("CAULY", 		"arix.cf2.ads.SubAdlibAdViewCauly");
    	
        // Set your aDlib Key value
    	AdlibConfig.getInstance().setAdlibKey("YOUR_ADLIB_KEY");
    }
}
