package arix.cf2;

public class GameSocket {
	private static GameSocket m_Instance = new GameSocket();

	public static GameSocket GetInstance() {
		return m_Instance;
	}
		
	public static final int MAX_BUFFER = 2048;
	public static final int MAX_COUNT = 100;
	
	int GAME_VERSION = 34;
	String m_szVer = "1.2.2.1";
	
	byte[] m_szPacket = new byte[100000];	
	int length = 0;
	int alen = 0;
	
	String m_szSendPacket = "";
	
	byte[][] 	sendPacket;
	int[]		sendLen;
	int			sendCount;
	int			sendTotalCount;
	
	
	boolean		m_bVersionCheck;
	
	GameSocket() {
		sendPacket = new byte[MAX_COUNT][MAX_BUFFER];
		sendLen = new int[MAX_COUNT];
		sendCount = 0;			
		sendTotalCount = 0;
		
		m_bVersionCheck = true;
	}	
	
	synchronized void AddPacket(byte[] packet, int len) {
		if (len < 0 || len > packet.length || len > m_szPacket.length - alen) return;
		for (int i=0; i<len; i++) m_szPacket[alen+i] = packet[i];
		alen += len;
	}	
	
	synchronized void ReadPacket() {
		while (true) {
			if (alen < 2) return;
			short len = Parse.GetInstance().GetShort(m_szPacket, 0);
			
			if (len < 3) {
				alen = 0;
				return;
			}
			
			if (alen < len) return;
			
			PacketProc(m_szPacket, 2);
			
			if (alen > len) {
				for (int i=len; i<alen; i++) {
					m_szPacket[i-len] = m_szPacket[i];
				}
			}
			
			alen -= len;
		}
	}
	
	void AddSendPacket(byte[] data, int len)
	{
		for (int i=0; i<len; i++) sendPacket[sendTotalCount][i] = data[i];
		sendLen[sendTotalCount] = len;			
		
		sendTotalCount ++;
		if (sendTotalCount >= MAX_COUNT) {
			sendTotalCount = 0;
		}
	}	
	
	void SendQue()
	{
		if (sendLen[sendCount] > 0) {
			CrashFighter2Activity.sendMessage(sendPacket[sendCount], sendLen[sendCount]);
			sendLen[sendCount] = 0;
			sendCount ++;
			if (sendCount >= MAX_COUNT) {
				sendCount = 0;
			}
		}
	}
	
	/*
	 *  서버로부터 받은 패킷을 처리한다.
	 */
	void PacketProc(byte[] packet, int len)
	{
		byte cHeader = packet[len]; len+=1;

		if (cHeader == (byte)Protocol.ProtocolType.MC_MOVE.ordinal()) {
			/*	실시간 이동	*/
		
		
			if (GameMain.GetInstance().m_iGameMode == GameMain.VS_MODE || GameMain.GetInstance().m_iGameMode == GameMain.TEAM_MODE) {
				short smove = Parse.GetInstance().GetShort(packet, len); len+=2;
				char cDir = (char)Parse.GetInstance().GetChar(packet,len); len+=1;
				short sx = Parse.GetInstance().GetShort(packet, len); len+=2;				
				sx += BackGround.GetInstance().m_fX;
				short sy = Parse.GetInstance().GetShort(packet, len); len+=2;
											
				if (GameMain.GetInstance().m_iMaster == 1) {
					GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fX = sx;
					GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fY = sy;
					GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_cDir = cDir;
					GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].AIProc2(smove);
				} else {
					GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX = sx;
					GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fY = sy;
					GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_cDir = cDir;
					GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].AIProc2(smove);
				}				
			} else {			
				short smove = Parse.GetInstance().GetShort(packet, len); len+=2;
				char cDir = (char)Parse.GetInstance().GetChar(packet,len); len+=1;
				short sx = Parse.GetInstance().GetShort(packet, len); len+=2;				
				short sy = Parse.GetInstance().GetShort(packet, len); len+=2;
											
				if (GameMain.GetInstance().m_iMaster == 1) {
					GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fX = sx;
					GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fY = sy;
					GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_cDir = cDir;
					GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].AIProc2(smove);
				} else {
					GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX = sx;
					GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fY = sy;
					GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_cDir = cDir;
					GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].AIProc2(smove);
				}
			}
		} else if (cHeader == (byte)Protocol.ProtocolType.MC_SELECT.ordinal()) {
			/*	실시간 선택	*/
			Select.GetInstance().m_iEnemyCharacter = Parse.GetInstance().GetShort(packet,len); len+=2;
			
			if (GameMain.GetInstance().m_iMaster == 1) Select.GetInstance().m_bReady[1] = true;
			else Select.GetInstance().m_bReady[0] = true;
		} else if (cHeader == (byte)Protocol.ProtocolType.MC_TEAMSELECT.ordinal()) {
		
			/*	팀 선택	*/
			
			int isun = Parse.GetInstance().GetShort(packet,len); len+=2;
			int ichar = Parse.GetInstance().GetShort(packet,len); len+=2;
			
			if (GameMain.GetInstance().m_iMaster == 1) {
				if (isun < 0 || isun >= GameMain.GetInstance().m_pEnemy.length || isun >= GameMain.GetInstance().m_iEnemyCharacter.length) return;
				GameMain.GetInstance().m_pEnemy[isun].InitUser(1, ichar, isun);
				GameMain.GetInstance().m_iEnemyCharacter[isun] = ichar;
				
				if (isun == 2) Select.GetInstance().m_bEnemySelectComplete = true;
			} else {
				if (isun < 0 || isun >= GameMain.GetInstance().m_pUser.length || isun >= GameMain.GetInstance().m_iUserCharacter.length) return;
				 GameMain.GetInstance().m_pUser[isun].InitUser(0, ichar, isun);
				 GameMain.GetInstance().m_iUserCharacter[isun] = ichar;
				 
				if (isun == 2) Select.GetInstance().m_bPlayerSelectComplete = true;
			}
		} else if (cHeader == (byte)Protocol.ProtocolType.MC_VSSTART.ordinal() || cHeader == (byte)Protocol.ProtocolType.MC_TEAMMODESTART.ordinal()) {
			
			CrashFighter2Activity.SendHandler(8,"");			
			/*	게임 시작	*/
			
			short sbgtype = Parse.GetInstance().GetShort(packet,len); len+=2;
			
			GameMain.GetInstance().InitGame(sbgtype);
			
		} else if (cHeader == (byte)Protocol.ProtocolType.MC_ARCADESTART.ordinal()) {
			if (GameMain.GetInstance().m_iMaster == 1) Stage.GetInstance().InitStage(Select.GetInstance().m_iCharacter, Select.GetInstance().m_iEnemyCharacter);
			else Stage.GetInstance().InitStage(Select.GetInstance().m_iEnemyCharacter, Select.GetInstance().m_iCharacter);
			
		} else if (cHeader == (byte)Protocol.ProtocolType.MC_ATTACK.ordinal()) {
			/*	공격패킷	*/
			
			short sx = Parse.GetInstance().GetShort(packet,len); len+=2;
			short sy = Parse.GetInstance().GetShort(packet,len); len+=2;
			char cDir = (char)Parse.GetInstance().GetChar(packet,len); len+=1;
			short sattacktype = Parse.GetInstance().GetShort(packet,len); len+=2;
			short saninumber = Parse.GetInstance().GetShort(packet,len); len+=2;
			short sattackcount = Parse.GetInstance().GetShort(packet,len); len+=2;
			
			if (GameMain.GetInstance().m_iMaster == 1) {
				GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fX = sx;
				GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fY = sy;
				GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_cDir = cDir;
				GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_iAniNumber = saninumber;
				GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_iAIMove = 8;
				GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_iAttackCount = sattackcount;
				GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].SetAttack(sattacktype, false);
			} else {
				GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX = sx;
				GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fY = sy;
				GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_cDir = cDir;
				GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_iAniNumber = saninumber;
				GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_iAIMove = 8;
				GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_iAttackCount = sattackcount;
				GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].SetAttack(sattacktype, false);
			}
		} else if (cHeader == (byte)Protocol.ProtocolType.MC_JUMPATTACK.ordinal()) {
			/*	점프 공격패킷	*/
			
			char cDir = (char)Parse.GetInstance().GetChar(packet,len); len+=1;
			short saninumber = Parse.GetInstance().GetShort(packet,len); len+=2;
			
			if (GameMain.GetInstance().m_iMaster == 1) {
				GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_iAniNumber = saninumber;
				GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_cDir = cDir;
				GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_iAIMove = 8;
			} else {
				GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_iAniNumber = saninumber;
				GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_cDir = cDir;
				GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_iAIMove = 8;
			}
		} else if (cHeader == (byte)Protocol.ProtocolType.MC_GUARD.ordinal()) {
			/*	가드 패킷	*/
			SoundManager.getInstance().PlaySound("defense");
		
			char ctype = (char)Parse.GetInstance().GetChar(packet,len); len+=1;
			
			if (GameMain.GetInstance().m_iMaster == 1) {
				int ix = GameValue.GetInstance().GetRandom(60) + (int)GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX - 32;
				int iy = GameValue.GetInstance().GetRandom(100) + (int)GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fY - 100;
				
				EffectManager.GetInstance().AddEffect(3, ix, iy, false);
				
				if (ctype == '\u0001') {
					GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].SetHitTime(150);
					GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].SetHitTime(150);
				}
			} else {
				int ix = GameValue.GetInstance().GetRandom(60) + (int)GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fX - 32;
				int iy = GameValue.GetInstance().GetRandom(100) + (int)GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fY - 100;
				
				EffectManager.GetInstance().AddEffect(3, ix, iy, false);
				
				if (ctype == '\u0001') {
					GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].SetHitTime(150);
					GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].SetHitTime(150);
				}
			}			
		} else if (cHeader == (byte)Protocol.ProtocolType.MC_DAMAGE.ordinal()) {		
			/*	데미지 패킷	*/
			
			
			short sx = Parse.GetInstance().GetShort(packet,len); len+=2;
			short sy = Parse.GetInstance().GetShort(packet,len); len+=2;
			char sdamagetype = (char)Parse.GetInstance().GetChar(packet,len); len+=1;
			char saninumber = (char)Parse.GetInstance().GetChar(packet,len); len+=1;
			char cDir = (char)Parse.GetInstance().GetChar(packet,len); len+=1;

			int ix = GameValue.GetInstance().GetRandom(60) + sx - 32;
			int iy = GameValue.GetInstance().GetRandom(100) + sy - 100;
			EffectManager.GetInstance().AddEffect(1, ix, iy, false);

			for (int ii=0; ii<5; ii++) {
				ix = GameValue.GetInstance().GetRandom(60) + sx - 32;
				iy = GameValue.GetInstance().GetRandom(100) + sy - 100;
				EffectManager.GetInstance().AddEffect(2, ix, iy, false);
			}
			
			if (GameMain.GetInstance().m_iMaster == 1) {
				if (GameMain.GetInstance().m_iGameMode == GameMain.VS_MODE || GameMain.GetInstance().m_iGameMode == GameMain.TEAM_MODE) GameMain.GetInstance().AddCombo();


				SoundManager.getInstance().PlaySound(GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_szDamage);

				GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fX = sx;
				GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fY = sy;
				GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_iAniNumber = saninumber;
				GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_iAIMove = 9;
				GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].SetDamage(sdamagetype, cDir, 10, false, 0);
				
				GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].SetHitTime(200);
				GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].SetHitTime(200);				
				
				GameMain.GetInstance().SubEnemyHP(10);		
			} else {
				if (GameMain.GetInstance().m_iGameMode == GameMain.VS_MODE || GameMain.GetInstance().m_iGameMode == GameMain.TEAM_MODE) GameMain.GetInstance().AddCombo();


				SoundManager.getInstance().PlaySound(GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_szDamage);

				GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX = sx;
				GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fY = sy;
				GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_iAniNumber = saninumber;
				GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_iAIMove = 9;
				GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].SetDamage(sdamagetype, cDir, 10, false, 0);

				GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].SetHitTime(200);
				GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].SetHitTime(200);				
				
				GameMain.GetInstance().SubPlayerHP(10);				
			}
		} else if (cHeader == (byte)Protocol.ProtocolType.MC_JANGCRASH.ordinal()) {
			char ctype = (char)Parse.GetInstance().GetChar(packet,len); len+=1;
			
			if (GameMain.GetInstance().m_iMaster == 1) {
				GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_bJangLife = false;
				
				if (ctype == '\u0001') GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bJangLife = false;
			} else {
				 GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bJangLife = false;
				 
				 if (ctype == '\u0001') GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_bJangLife = false;
			}
		} else if (cHeader == (byte)Protocol.ProtocolType.MC_GAMEEXIT.ordinal()) {
			CrashFighter2Activity.SendHandler(7,"");
			GameMain.GetInstance().m_bBlueToothFlag = false;
			GameMain.GetInstance().InitTitle();
		} else if (cHeader == (byte)Protocol.ProtocolType.MC_ENEMYSHIELD.ordinal()) {
			int index = Parse.GetInstance().GetInteger(packet,len); len+=4;			
			EnemyManager.GetInstance().SetShield(index);
		} else if (cHeader == (byte)Protocol.ProtocolType.MC_ENEMYDEAD.ordinal()) {
			int index = Parse.GetInstance().GetInteger(packet,len); len+=4;			
			EnemyManager.GetInstance().SetDead(index);
		} else if (cHeader == (byte)Protocol.ProtocolType.MC_ENEMYMOVE.ordinal()) {
			int index = Parse.GetInstance().GetInteger(packet,len); len+=4;			
			short sx = Parse.GetInstance().GetShort(packet,len); len+=2;
			short sy = Parse.GetInstance().GetShort(packet,len); len+=2;
			short smoveorder = Parse.GetInstance().GetShort(packet,len); len+=2;
			short smovecount = Parse.GetInstance().GetShort(packet,len); len+=2;
			
			EnemyManager.GetInstance().SetMoveOrder(index, smoveorder, smovecount, sx, sy);
		} else if (cHeader == (byte)Protocol.ProtocolType.MC_ENEMYLIVE.ordinal()) {
			int index = Parse.GetInstance().GetInteger(packet,len); len+=4;			
			
			if (EnemyManager.GetInstance().CheckLive(index)) {
				EnemyManager.GetInstance().SendEnemyLiveRespone(index);			
				
			}
		
		} else if (cHeader == (byte)Protocol.ProtocolType.MC_ENEMYLIVE_RESPONSE.ordinal()) {
			int index = Parse.GetInstance().GetInteger(packet,len); len+=4;			
			
			EnemyManager.GetInstance().SetLive(index);
		} else if (cHeader == (byte)Protocol.ProtocolType.MC_ENEMYADD.ordinal()) {
			int index = Parse.GetInstance().GetInteger(packet,len); len+=4;	
			int type = Parse.GetInstance().GetInteger(packet,len); len+=4;			
			int x = Parse.GetInstance().GetInteger(packet,len); len+=4;	
			int y = Parse.GetInstance().GetInteger(packet,len); len+=4;	
			int ihp = Parse.GetInstance().GetInteger(packet,len); len+=4;	
		
			EnemyManager.GetInstance().AddEnemy2(index, type, x, y, ihp);
		} else if (cHeader == (byte)Protocol.ProtocolType.MC_ENEMYACTION.ordinal()) {
			int index = Parse.GetInstance().GetInteger(packet,len); len+=4;	
			short sx = Parse.GetInstance().GetShort(packet,len); len+=2;
			short sy = Parse.GetInstance().GetShort(packet,len); len+=2;
			short saction = Parse.GetInstance().GetShort(packet,len); len+=2;
			short shp = Parse.GetInstance().GetShort(packet,len); len+=2;
		
			EnemyManager.GetInstance().SetAction(index, sx, sy, saction, shp);
		} else if (cHeader == (byte)Protocol.ProtocolType.MC_BGX.ordinal()) {
			int ibgx = Parse.GetInstance().GetInteger(packet,len); len+=4;	
		
			BackGround.GetInstance().m_iBGX = ibgx;
		} else if (cHeader == (byte)Protocol.ProtocolType.MC_ROUNDREADY.ordinal()) {		
			GameMain.GetInstance().m_bReady[1] = true;
		} else if (cHeader == (byte)Protocol.ProtocolType.MC_ROUNDSTART.ordinal()) {
			GameMain.GetInstance().m_iGameView = GameMain._ROUND_VIEW;
			GameMain.GetInstance().m_dGameProcessTime = System.currentTimeMillis();
			GameMain.GetInstance().m_dGameProcessTimeDelay = 2000;
			
			if (GameMain.GetInstance().m_iRound - 1 == R.drawable.round1) SoundManager.getInstance().PlaySound("round1");
			else  if (GameMain.GetInstance().m_iRound - 1 == R.drawable.round2) SoundManager.getInstance().PlaySound("round2");
			else  if (GameMain.GetInstance().m_iRound - 1 == R.drawable.round3) SoundManager.getInstance().PlaySound("round3");
			else  if (GameMain.GetInstance().m_iRound - 1 == R.drawable.round4) SoundManager.getInstance().PlaySound("round4");
			else  if (GameMain.GetInstance().m_iRound - 1 == R.drawable.round5) SoundManager.getInstance().PlaySound("round5");
			else  if (GameMain.GetInstance().m_iRound - 1 == R.drawable.round6) SoundManager.getInstance().PlaySound("round6");
						
		} else if (cHeader == (byte)Protocol.ProtocolType.MC_VERSION.ordinal()) {		
			int iver = Parse.GetInstance().GetInteger(packet,len); len+=4;	
			int imenu = Parse.GetInstance().GetInteger(packet,len); len+=4;
			
			
			if (GAME_VERSION != iver) {
				if (GameMain.m_iSTATE == 0) CrashFighter2Activity.SendHandler(1,"게임버젼이 다릅니다. 업데이트 받아 주세요 !!!");
				else CrashFighter2Activity.SendHandler(1,"GameVersion is Different !!!");
			}
			
			if (GameMain.GetInstance().m_iTitleMenu != imenu) {
				if (GameMain.m_iSTATE == 0) CrashFighter2Activity.SendHandler(1,"대전 모드가 다릅니다. !!!");
				else CrashFighter2Activity.SendHandler(1,"GameMenu is Different !!!");
				
			}			
		} else if (cHeader == (byte)Protocol.ProtocolType.MC_SELECT_GO.ordinal()) {		
			CrashFighter2Activity.SendHandler(8,"");
			Select.GetInstance().InitSelect(false);
		}
	}
	
	/*
	 *  서버에 버젼을 체크한다.
	 */
	void	SendVersion()
	{
		byte[] data = new byte[512];
		int len = 2;
		
		len += Parse.GetInstance().SetChar((byte)Protocol.ProtocolType.MC_VERSION.ordinal(),data,len);		
		len += Parse.GetInstance().SetInteger(GAME_VERSION,data,len);		
		len += Parse.GetInstance().SetInteger(GameMain.GetInstance().m_iTitleMenu,data,len);
		
		Parse.GetInstance().SetShort((short)len,data,0);
		CrashFighter2Activity.sendMessage2(data);
	}
}
