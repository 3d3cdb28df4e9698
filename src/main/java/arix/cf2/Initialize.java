/*
 * Runs the one-time start-up order from a shared instance: screen, file I/O, resources, sound and
 * key commands are set up before GameMain's init, demo and title.
 */
package arix.cf2;

public class Initialize 
{
	private static Initialize	m_Instance	= new Initialize();
	
	public Initialize() 
	{
		
	}
	
	public static Initialize	GetInstance()
	{
		return m_Instance;
	}
	
	void Init()
	{
		Define.GetInstance().SetScreen();
		
		FileIO.GetInstance().Init();
		Rsc.GetInstance().Init();
		SoundManager.getInstance().InitSound();
				
		KeyCommand.GetInstance().InitKeyCommand();
		
		GameMain.GetInstance().Init();
		GameMain.GetInstance().InitDemo();
		GameMain.GetInstance().InitTitle();
	}
}
