/*
 * Runs the game on a worker thread tied to the surface's lifecycle. surfaceCreated sets the run
 * flags, sets up frame timing from GameMain's speed and starts a GameThread; surfaceDestroyed
 * clears the flags, pauses play, stops music and waits for the thread. On each pass the loop
 * services both sockets and updates the timer. Once a frame's worth of milliseconds has built up,
 * it runs one game step and, if the timer says to draw, locks the canvas, hands it to GameDraw
 * through Define and posts it.
 */
package arix.cf2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

public class GameView extends SurfaceView  implements SurfaceHolder.Callback{	
	GameThread	mThread;
	static Context mContext;
	/**
	 * Static, so every GameView shares it; the loop stops when either this or m_bGame is false.
	 */
	static volatile boolean canRun = false;
	private volatile boolean m_bGame	= true;
	SurfaceHolder mHolder; 
		
	public GameView(Context context, AttributeSet attrs) throws IOException {
		super(context,attrs);
		/* 이 화면에서 키 입력을 일어나게 하겠다. */
		setFocusable(true);
		
		SurfaceHolder holder = getHolder();
		holder.addCallback(this);
		
		mHolder = holder;
		mContext = context;
	}

	class GameThread  extends Thread 
	{
		public GameThread() throws IOException {
		}
		
		public void run() {
			

			while (canRun && m_bGame == true ) {
				
				GameSocket.GetInstance().SendQue();
				GameSocket.GetInstance().ReadPacket();
				
				GameSocket2.GetInstance().ProcSendLive();
				GameSocket2.GetInstance().ProcSendLiveUDP();
				GameSocket2.GetInstance().SendQue();
					
				GameTimer.GetInstance().UpdateTime();
				
				// Subtracting keeps the leftover time: with 50 ms per frame and 70 elapsed, one
				// step runs and 20 carries into later passes.
				if(GameTimer.GetInstance().m_lElapsedTime >= GameTimer.GetInstance().m_lMillisecPerFrame) 
				{
					GameTimer.GetInstance().m_lElapsedTime -= GameTimer.GetInstance().m_lMillisecPerFrame;
				
					synchronized( mHolder ) 
					{	
						// 게임 경과 시간 갱신
						
						GameTimer.GetInstance().Update();

						GameMain.GetInstance().GameProc();
						// GameDraw reads the canvas from Define, so it is cleared after every step
						// and set only when this frame is drawn.
						Define.GetInstance().canvas	= null;
						
						if(GameTimer.GetInstance().Frame()==true)//화면 그리기
						{					
							Define.GetInstance().canvas	= mHolder.lockCanvas();
							// A null canvas ends run, so the thread stops instead of skipping one
							// frame.
							if(Define.GetInstance().canvas==null) return;
							synchronized( mHolder )
							{	
								GameMain.GetInstance().GameDraw();
							}
						
							if(Define.GetInstance().canvas != null)
							{
								mHolder.unlockCanvasAndPost(Define.GetInstance().canvas);						
							}
						}
					}
				}
			
			}
		}		
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			mThread = new GameThread();
			
		} catch (IOException e) {
		}
		
		// The flags are set before the thread starts, so its first check of the loop condition sees them.
		canRun = true;
		GameTimer.GetInstance().InitFrame(GameMain.GetInstance().m_iGameSpeed);
		m_bGame	= true;
		mThread.start();
		
		if(MusicPlayer.getInstance().m_iSaveBGM > -1)MusicPlayer.getInstance().BgmPlay(MusicPlayer.getInstance().m_iSaveBGM);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		canRun = false;
		m_bGame	= false;
		
		// Only the game and arcade states are paused when the surface goes away.
		if(GameMain.m_iGameState == GameMain.STATE_GAME || GameMain.m_iGameState == GameMain.STATE_ARCADEGAME)	GameMain.GetInstance().m_bPause = true;
		
		MusicPlayer.getInstance().BgmStop();
		
		// join is retried until it returns, so this method does not return while the thread can
		// still lock the canvas.
		while( true )
		{
			try
			{
				mThread.join();
				break;
			}
			catch( Exception e )
			{
			
			}
		}
	}
}
