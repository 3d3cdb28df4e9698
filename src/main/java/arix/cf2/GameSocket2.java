/*
 * Manages the game client's TCP link to the game server and its UDP traffic to that server and to
 * the other player in a room. Outgoing TCP messages are queued by AddSendPacket and written one
 * per SendQue call. Incoming bytes arrive through the easySocket callback, are gathered by
 * AddPacket, split into length-prefixed messages by ReadPacket, and handled by PacketProc, which
 * updates the shared GameMain and WaitRoom singletons. ProcSendLive and ProcSendLiveUDP are polled
 * to send keep-alives, login retries, connect retries and pings on timers. Team slot arrays follow
 * the master's view: the user arrays hold the master's side and the enemy arrays hold the joining
 * player's side.
 */
package arix.cf2;

public class GameSocket2 {
	/**
	 * Single shared instance, created when the class loads. Every handler reaches this object
	 * through GetInstance.
	 */
	private static GameSocket2 m_Instance = new GameSocket2();

	public static GameSocket2 GetInstance() {
		return m_Instance;
	}
	/**
	 * MAX_BUFFER is the byte size of one send-queue slot, so a queued message longer than this
	 * cannot be copied in. MAX_COUNT is the number of slots in the ring.
	 */
	public static final int MAX_BUFFER = 2048 ;
	public static final int MAX_COUNT = 100 ;
	/**
	 * Base UDP port for each server choice, indexed by m_iServerSelect. GetUDPPort adds the
	 * room-based offset m_iUdpIndex to this value.
	 */
	int[] UDP_PORT = {
			 8750,
			 9750,
			10750,
			} ;
	/**
	 * TCP port for each server choice. It uses the same index as UDP_PORT and m_szGameServer.
	 */
	int[] SERVER_PORT ={
			18725,
			1895,
			1901,
			};

	/**
	 * Index of the chosen server, set by Connect. It selects the address and ports for every later
	 * TCP and UDP send.
	 */
	int m_iServerSelect = 0 ;

	String[] m_szGameServer = {
			"203.0.113.10",
			"203.0.113.10",
			"203.0.113.10",
			};

	/**
	 * TCP socket created by the first Connect call. DisConnect, SendQue and a second Connect call
	 * all use it.
	 */
	public easySocket socket = null ;

	/**
	 * Offset added to the UDP base port. It is set to 10 * (room % 10) when a room is made or
	 * joined, so rooms 7 and 17 share offset 70.
	 */
	int m_iUdpIndex = 0;

	/**
	 * Receive accumulation buffer. alen counts its valid bytes from index 0, and ReadPacket
	 * consumes whole messages from the front.
	 */
	byte[] m_szPacket = new byte[100000];
	int length = 0;
	int alen = 0;
	/**
	 * True once the TCP connection has succeeded. ProcSendLive does nothing while it is false.
	 */
	boolean m_bConnect = false ;
	boolean m_bVersionNot = false ;
	
	String m_szSendPacket = "" ;

	boolean m_bVersionCheck = true ;
	/**
	 * Ring of outgoing TCP messages. A slot whose sendLen is 0 is empty. sendTotalCount is the
	 * next slot to fill and sendCount is the next slot to send.
	 */
	byte[][] sendPacket 	= new byte[MAX_COUNT][MAX_BUFFER] ;
	int[] 	 sendLen 		= new int [MAX_COUNT] ;
	int 	 sendCount 		= 0 ;
	int 	 sendTotalCount = 0 ;
	/**
	 * Set after a successful MC_GAMELOG reply. While it is true, ProcSendLiveUDP re-sends
	 * SendUDPLogin every 2 seconds.
	 */
	boolean  m_bLoginFlag 	= false ;

	
	/**
	 * m_iUDPConnect is 0 when idle, 1 after MC_UDPCONNECT_COMPLETE, and 2 once connect retries are
	 * used up. The long fields are timestamps in milliseconds from System.currentTimeMillis.
	 */
	int 	m_iUDPConnect 			;
	long 	m_lSendLiveTime 		;
	long    m_lSendLiveTimeUDP		;
	long 	m_lSendPingCheckTimePlayer  ;
	long    m_lSendPingCheckTimeEnemy	;
	long	m_lLoginDelay			;

	
	/**
	 * Counts UDP connect cycles that ended in state 2, and is reset to 0 by MC_ROOMIN.
	 * SendUserPacket switches to relaying through the server once it passes 20.
	 */
	int m_iUDPConnectTotalCount ;
	int  m_iUserConnectCount ;
	int  m_iUserConnectAgainCount ;
	
	
	/**
	 * m_bUDPUserConnectComplete decides whether ProcSendLiveUDP pings the peer or keeps retrying
	 * the connect.
	 */
	boolean m_bUDPUserConnect = false ;
	boolean m_bUDPUserConnectComplete = false ;
	int m_iUDPConnectionCount ;
	
	
	/**
	 * Clears the per-attempt retry counters and the connection flags so that a new UDP connect
	 * attempt starts from state 0. It does not reset m_iUDPConnectTotalCount, so failed cycles
	 * keep adding up.
	 */
	void InitConnection() {
		m_iUserConnectCount = 0 ;
		m_iUserConnectAgainCount = 0 ;
		m_iUDPConnectionCount = 0 ;
		m_iUDPConnect = 0 ;
		m_bUDPUserConnect = false ;
		m_bUDPUserConnectComplete = false ;
	}
	
	/**
	 * Polled timer step for UDP. It re-sends the UDP login, restarts a failed connect, and either
	 * retries the peer connect every 100 ms or pings every 2500 ms, depending on
	 * m_bUDPUserConnectComplete.
	 */
	void ProcSendLiveUDP() {

		if( m_bLoginFlag == true ) {
			if (System.currentTimeMillis() - m_lLoginDelay >= 2000 ) {
				m_lLoginDelay = System.currentTimeMillis();
				SendUDPLogin() ;
			}
			
		}
		// Read once after the login step, so every later check in this call compares against the
		// same instant.
		long lNowTime = System.currentTimeMillis();
		// State 2 means the retries are used up. The cycle is counted, the counters are cleared,
		// and a fresh MC_UDPGAME login is sent to the server.
		if (m_iUDPConnect == 2 ) {
			m_iUDPConnect = 0 ;
			m_lSendLiveTimeUDP = lNowTime ;
			m_iUDPConnectTotalCount ++ ;
			if (m_iUDPConnectTotalCount > 2) {
				InitConnection() ;
				SendUDPGameLogin();
			}
			else {
				InitConnection() ;
				SendUDPGameLogin();
			}

		}
		
		// Nothing in this block runs against an NPC opponent, because there is no peer to reach.
		if (GameMain.GetInstance().m_bNPCMode == false) {
			if (m_bUDPUserConnectComplete == true) {
				if (GameMain.m_iGameState == GameMain.STATE_WAITROOM) {
					if (m_iUDPConnect == 1) {
						// ping check.
						if (lNowTime - m_lSendLiveTimeUDP >= 2500) {
							// The state drops back to 0 after a ping, so the next ping waits until
							// something sets m_iUDPConnect to 1 again. Either role records its own
							// send time before pinging.
							m_iUDPConnect = 0 ;
							m_lSendLiveTimeUDP = lNowTime ;
							if (GameMain.GetInstance().m_iMaster == 1 ) {
								m_lSendPingCheckTimePlayer = lNowTime ;
								SendPing();
							}
							else {
								m_lSendPingCheckTimeEnemy = lNowTime ;
								SendPing();
							}
						}
					}
				}
			}
			else {
				if (m_iUDPConnect == 1) {
					if (GameMain.m_iGameState == GameMain.STATE_WAITROOM) {
						// Retries are spaced 100 ms apart. The 11th retry pushes the count past 10
						// and sets state 2, so about 1.1 s of failures triggers a restart on the
						// next call.
						if (lNowTime - m_lSendLiveTimeUDP >= 100) {
							m_lSendLiveTimeUDP = lNowTime ;
							m_iUserConnectAgainCount ++ ;
							SendUserC_Connect();
							if (m_iUserConnectAgainCount > 10) {
								m_iUDPConnect = 2 ;
							}
						}
					}
				}
			}
		}

	}

	/**
	 * Sends a TCP keep-alive after 30 s without outgoing traffic. SendQue also refreshes
	 * m_lSendLiveTime, so any send postpones the keep-alive.
	 */
	void ProcSendLive() {
		if (m_bConnect == false)
			return;
		
	
		long lNowTime = System.currentTimeMillis();
		if (lNowTime - m_lSendLiveTime >= 1000 * 30 ) {
			m_lSendLiveTime = lNowTime;
			SendLive();
		}
		

	}
	
	/**
	 * Connects to server iserver. The first call builds the socket, and only that path queues
	 * SendLogin. Later calls reuse the existing socket and just reconnect.
	 */
	void Connect(int iserver) {
		m_iServerSelect = iserver ;
		if( m_bConnect == false ) {
			
			// Each received chunk is appended to m_szPacket and then parsed, so a message split
			// across chunks is handled once its last bytes arrive.
			easySocket.Callback callback = new easySocket.Callback() {
				public void receive( int size, byte[] packet)
				{
					AddPacket(packet, size);
					ReadPacket();
				}
			};
			socket = new easySocket(this, callback);
			// On success the keep-alive timer starts from now and the login request is queued. It
			// is only sent when SendQue runs.
			if( socket.connection(m_szGameServer[iserver], SERVER_PORT[iserver] ) ){
				m_lSendLiveTime = System.currentTimeMillis();
				m_bConnect = true ;
				SendLogin() ;
			}		
			else {
				GameMain.GetInstance().InitTitle();
				CrashFighter2Activity.SendHandler(1, "Could not connect to the server.");
			}
		}
		else {
			// Reconnecting reuses the socket from the first call and does not queue another login.
			if( socket.connection(m_szGameServer[iserver], SERVER_PORT[iserver] ) ){
				m_bConnect = true ;
			}		
			else {
				GameMain.GetInstance().InitTitle();
				CrashFighter2Activity.SendHandler(1, "Could not connect to the server.");
			}
		}
	}
	
	/**
	 * Requires that Connect has run, since the socket is created there.
	 */
	void DisConnect() {
		socket.disconnection();
		m_bConnect = false ;
	}
	
	/**
	 * For example, server 1 in room 23 gives 9750 + 10 * 3 = 9780.
	 */
	int GetUDPPort() {
		return  UDP_PORT[m_iServerSelect] + m_iUdpIndex ;
	}
	
	/**
	 * Leaves the send ring empty, with every length 0 and both indices at 0. It also starts the
	 * keep-alive clock at construction time.
	 */
	GameSocket2() {
		for (int i = 0 ; i< MAX_COUNT ; i ++ ) {
			sendLen[i] = 0 ;
			for (int j = 0 ; j< MAX_BUFFER ; j ++ ) {
				sendPacket[i][j] = 0 ;
			}
		}
		sendCount 		= 0 ;
		sendTotalCount = 0 ;;
		m_bLoginFlag 	= false ;

		m_iUDPConnect 			= 0 ;
		m_lSendLiveTime 		= System.currentTimeMillis();
		
		m_bUDPUserConnect 		= false ;
		m_bUDPUserConnectComplete = false ;
	}
	
	/**
	 * Copies len bytes into the slot at sendTotalCount and advances the index with wraparound at
	 * MAX_COUNT. There is no check that the slot has been sent yet or that len fits MAX_BUFFER.
	 */
	void AddSendPacket(byte[] data, int len) { // SENDING!!!
		for (int i = 0 ; i < len ; i ++ ) {
			sendPacket[sendTotalCount][i] = data[i] ;
		}
		sendLen[sendTotalCount] = len ;
		sendTotalCount ++ ;
		if (sendTotalCount >= MAX_COUNT)
			sendTotalCount = 0 ;
	}
	/**
	 * Sends at most one queued message per call, so a caller must poll it repeatedly to drain the
	 * ring. A zero length marks the slot free again after sending.
	 */
	void SendQue() {
		if (sendLen[sendCount] > 0 ) {
			m_lSendLiveTime = System.currentTimeMillis();
			socket.send(sendPacket[sendCount], sendLen[sendCount]);
			sendLen[sendCount] = 0 ;
			sendCount ++ ;
			if (sendCount >= MAX_COUNT)
				sendCount = 0 ;
		}
	}
	/**
	 * Appends nread bytes at offset alen. A negative count, a count larger than the chunk, or an
	 * overflow past 100000 bytes discards everything buffered by setting alen to 0.
	 */
	void AddPacket(byte[] packet, int nread) {
		if( nread < 0 || nread > packet.length || alen + nread > m_szPacket.length ){
			alen = 0;
			return;
		}
		for( int i = 0; i < nread; i++ ){
			m_szPacket[alen + i] = packet[i];
		}
		alen += nread;
	}

	/**
	 * Handles every complete message in the buffer. For example, with alen 10 and a first length
	 * of 6, one message is handled, 4 bytes move to the front, and alen becomes 4. If those bytes
	 * announce more than 4, parsing waits for the next chunk.
	 */
	void ReadPacket() {
		while(true) {
			if( alen < 2 ){
				break;
			}
			// the first two bytes hold the length of the whole packet
			short len = Parse.GetInstance().GetShort(m_szPacket, 0);

			// A length below 3 cannot hold the length field plus a type byte, so the buffer is
			// dropped rather than looping on bad data.
			if( len < 3 ){
				alen = 0;
				break;
			}
			if( alen < len ){ // wait until the whole packet has arrived
				break;
			}
			// Handling always starts at offset 2, the type byte just past the length field,
			// because consumed messages are shifted to the front.
			PacketProc(m_szPacket,2);
			if( alen > len ){ // move the remaining bytes to the front
				for( int i = len; i < alen; i++ ){
					m_szPacket[i-len] = m_szPacket[i];
				}
			}
			alen -= len;
		}
	}

	/**
	 * Dispatches on the type byte and reads that type's fields in order, advancing idx by 1 per
	 * char, 2 per short, 4 per integer, and the string's byte count plus 2 per string.
	 */
	void PacketProc(byte[] packet, int idx) {
		byte cHeader ;

		cHeader = packet[idx];
		idx ++ ;
		
		if( cHeader == (byte)Protocol.ProtocolType.MC_GAMELOG.ordinal() ) { // LOGIN
			int inum = Parse.GetInstance().GetShort(packet, idx ) ;
			idx += 2 ;
			int iVersion = Parse.GetInstance().GetShort(packet, idx ) ;
			idx += 2 ;
			// A version mismatch only sets m_bVersionNot and shows a message. No UDP setup
			// follows.
			if( iVersion != GameSocket.GetInstance().GAME_VERSION ) {
				m_bVersionNot = true ;
				CrashFighter2Activity.SendHandler(1, "GameVersion is Different !!!" );
			}
			else {
				// The UDP port is 8750 plus the server-assigned index, so index 5 gives 8755. The
				// sender is initialised on that port before the first UDP login, and m_bLoginFlag
				// then keeps re-sending it.
				GameMain.GetInstance().m_iMyUDPPort = (inum+ 8750);
				GameMain.GetInstance().m_iMyIndex = inum ;
				UDPSend.GetInstance().Init(GameMain.GetInstance().m_iMyUDPPort);
				m_bLoginFlag = true ;
				m_lLoginDelay = System.currentTimeMillis();
				SendUDPLogin() ;
			}
		}
		else if( cHeader == (byte)Protocol.ProtocolType.MC_LOG.ordinal() ) { // LOGIN
			int iFlag = Parse.GetInstance().GetChar(packet, idx ) ;
			idx += 1 ;
			// Flag 0 restarts login. Flag 1 stores the address the server reports for this client,
			// which SendUserPacket compares with the peer's, and enters the lobby with no room
			// (-1).
			if( iFlag == 0 ) {
				GameMain.GetInstance().InitLogin();
			}
			else if (iFlag == 1 ) {
				GameMain.GetInstance().m_szRealIP = Parse.GetInstance().GetString(packet, idx) ;
				idx += ( GameMain.GetInstance().m_szRealIP.getBytes().length+ 2 ) ;
				CrashFighter2Activity.SendHandler(0, "");
				GameMain.GetInstance().m_iMyRoom = -1 ;
			    WaitRoom.GetInstance().InitWaitRoom(-1);
			}
		}
		else if( cHeader == (byte)Protocol.ProtocolType.MC_MAKEROOM.ordinal() ) {
			int iflag = Parse.GetInstance().GetChar(packet, idx ) ;
			idx += 1 ;
			// Only the creator's own confirmation matters. It becomes master of the room, takes
			// its UDP offset, uses its own nickname for all three team slots, and starts the NPC
			// wait timer.
			if (iflag == 1 ) {
				int iroom = Parse.GetInstance().GetShort(packet, idx ) ;
				idx += 2 ;
				int inum = Parse.GetInstance().GetShort(packet, idx ) ;
				idx += 2 ;
				GameMain.GetInstance().m_iGameMode = GameMain.TEAM_MODE ;
				if ( inum == GameMain.GetInstance().m_iMyIndex) {
					GameMain.GetInstance().m_bUserConnect = false ;
					GameMain.GetInstance().m_iMaster = 1 ;
					GameMain.GetInstance().m_iMyRoom = iroom ;
					m_iUdpIndex = 10 * (iroom % 10) ;
					WaitRoom.GetInstance().InitWaitRoom(1);
					GameMain.GetInstance().m_pUser[0].InitUser(0, 0, 0);
					GameMain.GetInstance().m_pUser[0].m_szNick = GameMain.GetInstance().m_szChatText ;
					GameMain.GetInstance().m_pUser[1].m_szNick = GameMain.GetInstance().m_szChatText ;
					GameMain.GetInstance().m_pUser[2].m_szNick = GameMain.GetInstance().m_szChatText ;
					m_lSendLiveTimeUDP = System.currentTimeMillis() ;
					m_iUDPConnect = 0 ;
					GameMain.GetInstance().m_iPlayerPingResult = 0 ;
					GameMain.GetInstance().m_iEnemyPingResult = 0 ;
					GameMain.GetInstance().m_bNPCMode = false ;
					GameMain.GetInstance().m_bNPCWaitFlag = true ;
					WaitRoom.GetInstance().m_lNpcChallengeDelay = System.currentTimeMillis();
					
					
				}
			}

		}
		else if( cHeader == (byte)Protocol.ProtocolType.MC_ROOMIN.ordinal() ) {

			// Field order is index, room, one skipped byte, master flag, two skipped integers,
			// then the nickname.
			int iflag = Parse.GetInstance().GetChar(packet, idx ) ;
			idx += 1 ;
			if (iflag == 1 ) {
				int inum = Parse.GetInstance().GetShort(packet, idx ) ;
				idx += 2 ;
				
				int iroom = Parse.GetInstance().GetShort(packet, idx );
				idx += 2 ;
				Parse.GetInstance().GetChar(packet, idx );
				idx += 1 ;
				int imaster = Parse.GetInstance().GetChar(packet, idx );
				idx += 1 ;

				Parse.GetInstance().GetInteger(packet, idx );
				idx += 4 ;
			
				Parse.GetInstance().GetInteger(packet, idx );
				idx += 4 ;
				
				
				String szNick = Parse.GetInstance().GetString(packet, idx );
				idx += ( szNick.getBytes().length+ 2 ) ;
				GameMain.GetInstance().m_bNPCMode = false ;
				GameMain.GetInstance().m_bNPCWaitFlag = false ;
				// The nickname fills the other side's three slots based on m_iMaster before this
				// packet changes it. Slots 1 and 2 of that side are marked unselected with -1.
				if (GameMain.GetInstance().m_iMaster == 1 )  {
					GameMain.GetInstance().m_iEnemyCharacter[0] =  0 ;
					GameMain.GetInstance().m_iEnemyCharacter[1] =  -1 ;
					GameMain.GetInstance().m_iEnemyCharacter[2] =  -1 ;
					GameMain.GetInstance().m_pEnemy[0].m_szNick = szNick ;
					GameMain.GetInstance().m_pEnemy[1].m_szNick = szNick ;
					GameMain.GetInstance().m_pEnemy[2].m_szNick = szNick ;
				}
				else  {
					GameMain.GetInstance().m_iUserCharacter[0] = 0 ;
					GameMain.GetInstance().m_iUserCharacter[1] = -1 ;
					GameMain.GetInstance().m_iUserCharacter[2] = -1 ;
					GameMain.GetInstance().m_pUser[0].m_szNick = szNick ;
					GameMain.GetInstance().m_pUser[1].m_szNick = szNick ;
					GameMain.GetInstance().m_pUser[2].m_szNick = szNick ;
				}
				GameMain.GetInstance().m_bUserConnect = false ;
				m_iUDPConnectTotalCount = 0 ;
				// Our own join adopts the server's master flag and the room's UDP offset. A join
				// by the other player instead resets the first slot of the opposite side to
				// character 0.
				if ( inum == GameMain.GetInstance().m_iMyIndex) {
					GameMain.GetInstance().m_iMaster = imaster ;
					
					m_lSendLiveTimeUDP = System.currentTimeMillis() ;


					GameMain.GetInstance().m_iMyRoom = iroom ;
					m_iUdpIndex = 10 * (iroom % 10) ;
				   WaitRoom.GetInstance().InitWaitRoom(imaster);
				   
					InitConnection() ;
					CrashFighter2Activity.SendHandler(0, "");
				}
				else {
					if (GameMain.GetInstance().m_iMaster == 1 )  {
						    GameMain.GetInstance().m_iEnemyCharacter[0] = 0 ;
					        GameMain.GetInstance().m_pEnemy[0].InitUser(1, 0, 0);
					}
					else  {
					    GameMain.GetInstance().m_iUserCharacter[0] = 0 ;
					    GameMain.GetInstance().m_pUser[0].InitUser(0, 0, 0);
					}
					CrashFighter2Activity.SendHandler(0, "");
				    InitConnection() ;

				}
			}
			else if (iflag == 3 ) {
				CrashFighter2Activity.SendHandler(1, "Room Create Failed !!" );
			    GameMain.m_iGameState = GameMain.STATE_WAITROOM ;
			}
	
		}
		else if( cHeader == (byte)Protocol.ProtocolType.MC_UDPGAME.ordinal() ) { 
			    // The server asks for a new UDP game login, so the per-attempt counters are
			    // cleared before it is sent.
			    m_iUserConnectCount = 0 ;
			    m_iUserConnectAgainCount = 0 ;
				m_bUDPUserConnect = false ;
			    SendUDPGameLogin() ;
		}
		else if( cHeader == Protocol.ProtocolType.MC_UDPCONNECT_COMPLETE.ordinal() ) { 
			    // Setting state 1 with the complete flag switches ProcSendLiveUDP to the 2500 ms
			    // ping path.
			    m_bUDPUserConnectComplete = true ;
			    m_iUDPConnect = 1 ;
		}
		else if( cHeader == (byte)Protocol.ProtocolType.MC_TEAMSELECT.ordinal() ) { 
			// Fields are sender index (skipped), slot, character and level. A level above 15 is
			// treated as 0.
			Parse.GetInstance().GetShort(packet, idx);
			idx += 2 ;
			int isun = Parse.GetInstance().GetShort(packet, idx);
			idx += 2 ;
			int ichar = Parse.GetInstance().GetShort(packet, idx);
			idx += 2 ;
			int ilv  = Parse.GetInstance().GetShort(packet, idx);
		    idx += 2 ;
			if (ilv > 15) {
				ilv = 0 ;
			}
			// Any slot or character outside the arrays ends handling, so a malformed message
			// cannot index past them.
			if (isun < 0
					|| isun >= GameMain.GetInstance().m_pUser.length
					|| isun >= GameMain.GetInstance().m_pEnemy.length
					|| isun >= GameMain.GetInstance().m_iUserCharacter.length
					|| isun >= GameMain.GetInstance().m_iEnemyCharacter.length
					|| ichar < 0
					|| ichar >= GameMain.GetInstance().m_iCharacterLevel.length) {
				return ;
			}
		    
			// The master stores the other player's pick in the enemy arrays, and the joiner stores
			// it in the user arrays. The pick for slot 2 marks that side's selection as finished.
			if (GameMain.GetInstance().m_iMaster == 1)  {
				GameMain.GetInstance().m_pEnemy[isun].InitUser(1, ichar, isun) ; 
				GameMain.GetInstance().m_pEnemy[isun].SetPlusPower(ilv) ;
				GameMain.GetInstance().m_iEnemyCharacter[isun] = ichar  ;
			    if (isun == 2) {
			    	WaitRoom.GetInstance().m_bEnemySelectComplete = true ;
			    }
			}
			else {
				GameMain.GetInstance().m_pUser[isun].InitUser(0, ichar, isun) ; 
				GameMain.GetInstance().m_pUser[isun].SetPlusPower(ilv) ;
				GameMain.GetInstance().m_iUserCharacter[isun] = ichar  ;
			    if (isun == 2) {
			    	WaitRoom.GetInstance().m_bPlayerSelectComplete = true ;
			    }
			}
		}
		else if( cHeader == (byte)Protocol.ProtocolType.MC_TEAMMODESTART.ordinal() ) { 
			// Setting m_iUDPConnect to 0 stops the waiting-room ping and retry paths before
			// InitGame starts the match with the received background.
			int ibgtype = Parse.GetInstance().GetShort(packet, idx);
			idx += 2 ;
			GameMain.GetInstance().m_iGameMode = GameMain.TEAM_MODE ;
			GameMain.GetInstance().m_bBlueToothFlag = true ;
			m_iUDPConnect = 0 ;
			GameMain.GetInstance().InitGame(ibgtype);
		} 
		else if( cHeader == (byte)Protocol.ProtocolType.MC_WINNER.ordinal() ) { 
			int inum = Parse.GetInstance().GetShort(packet, idx);
			idx += 2 ;
			// The result screen is chosen from the sent index. If it is not ours we get the winner
			// image, and if it is ours we get the game-over image.
			if (inum != GameMain.GetInstance().m_iMyIndex) {
				GameMain.GetInstance().InitFinish(R.drawable.winner);
			}
			else {
				GameMain.GetInstance().InitFinish(R.drawable.gameover);
			}
		} 
		else if( cHeader == (byte)Protocol.ProtocolType.MC_MASTER.ordinal() ) { 
			GameMain.GetInstance().m_iMaster = 1 ;
		} 
		else if( cHeader == (byte)Protocol.ProtocolType.MC_ROOMEXIT.ordinal() ) { 
			int inum = Parse.GetInstance().GetShort(packet, idx);
			idx += 2 ;
			// When the other player leaves, this client returns to waiting for an NPC challenge
			// and clears the UDP peer state. The departed side's character choices become -1.
			if( inum != GameMain.GetInstance().m_iMyIndex ) { // the other player left the room
				GameMain.GetInstance().m_bNPCMode = false ;
				GameMain.GetInstance().m_bNPCWaitFlag = true ;
				WaitRoom.GetInstance().m_lNpcChallengeDelay = System.currentTimeMillis();
				GameSocket2.GetInstance().m_iUDPConnect = 0 ;
				GameSocket2.GetInstance().m_bUDPUserConnectComplete = false ;
				// Only slot 0 of our own side is kept. Slots 1 and 2 are cleared so team selection
				// starts again.
				if (GameMain.GetInstance().m_iMaster == 1 )
				{
					for (int ii = 0 ; ii < GameMain.GetInstance().m_iUserCharacter.length; ii ++ ) {
						GameMain.GetInstance().m_iEnemyCharacter[ii] = -1 ;
					}
					GameMain.GetInstance().m_iEnemyPingResult = 69 ;
					GameMain.GetInstance().m_iUserCharacter[1] = -1 ;
					GameMain.GetInstance().m_iUserCharacter[2] = -1 ;
					WaitRoom.GetInstance().m_iPlayerSelectCount = 0 ;
				}
				else {
					for (int ii = 0 ; ii < GameMain.GetInstance().m_iUserCharacter.length; ii ++ ) {
						GameMain.GetInstance().m_iUserCharacter[ii] = -1 ;
					}
					GameMain.GetInstance().m_iPlayerPingResult = 69 ;
					GameMain.GetInstance().m_iEnemyCharacter[1] = -1 ;
					GameMain.GetInstance().m_iEnemyCharacter[2] = -1 ;
					WaitRoom.GetInstance().m_iEnemySelectCount = 0 ;
				}

			}
			else {
				// When we leave, the room becomes -1 and the lobby is shown.
				GameMain.GetInstance().m_iMyRoom = -1 ;
			    WaitRoom.GetInstance().InitWaitRoom(-1);
			}
		} 
		
	}

	/**
	 * Appends szSend to m_szSendPacket. Nothing is sent by this method.
	 */
	void SendPacket(String szSend) {
		
		m_szSendPacket =  m_szSendPacket + szSend ;
	}
	
	/**
	 * Keep-alive over TCP. The length is written last, after idx has passed every field, so it
	 * counts the two length bytes too.
	 */
	void SendLive() { // LIVE
		int idx = 2 ;
		byte[] data = new byte[32] ;
		
		idx += Parse.GetInstance().SetChar((byte)(Protocol.ProtocolType.MC_LIVE.ordinal()), data, idx) ;
		
		Parse.GetInstance().SetShort((short)idx, data, 0) ;
		AddSendPacket(data, idx) ;
	}
	/**
	 * UDP keep-alive to the server carrying our index plus our side's ping result and ping, taken
	 * from the player values when master and the enemy values otherwise.
	 */
	void SendUDPLive() {
		int idx = 2 ;
		byte[] data = new byte[32] ;
		
		idx += Parse.GetInstance().SetChar((byte)(Protocol.ProtocolType.MC_LIVE.ordinal()), data, idx) ;
		idx += Parse.GetInstance().SetShort((short)GameMain.GetInstance().m_iMyIndex, data, idx) ;
		
		if (GameMain.GetInstance().m_iMaster == 1) {
			idx += Parse.GetInstance().SetChar((byte)GameMain.GetInstance().m_iPlayerPingResult, data, idx) ;
			idx += Parse.GetInstance().SetChar((byte)GameMain.GetInstance().m_iPlayerPing, data, idx) ;
		}
		else {
			idx += Parse.GetInstance().SetChar((byte)GameMain.GetInstance().m_iEnemyPingResult, data, idx) ;
			idx += Parse.GetInstance().SetChar((byte)GameMain.GetInstance().m_iEnemyPing, data, idx) ;
		}

		Parse.GetInstance().SetShort((short)idx, data, 0) ;
		UDPSend.GetInstance().SendUDP(m_szGameServer[m_iServerSelect], GetUDPPort(), data, idx);
	}
	/**
	 * Refreshes the local address first so the login carries the current one, followed by the
	 * device name. The message is queued, not sent.
	 */
	void SendLogin() { // LOGIN
		UDPSend.GetInstance().m_szIP = UDPSend.GetInstance().getLocalIpAddress();
		int idx = 2 ;
		byte[] data = new byte[1024] ;
		
		idx += Parse.GetInstance().SetChar((byte)(Protocol.ProtocolType.MC_GAMELOG.ordinal()), data, idx) ;
		idx += Parse.GetInstance().SetString(FileIO.GetInstance().DeviceName, data, idx) ;
		idx += Parse.GetInstance().SetString(UDPSend.GetInstance().m_szIP, data, idx) ;
		
		Parse.GetInstance().SetShort((short)idx, data, 0) ;
		AddSendPacket(data, idx) ;
		
	}
	void SendQuickJoin() { // QUICKJOIN
      // The game state changes to -2 immediately, before the request leaves the queue.
      GameMain.m_iGameState = -2 ;
		int idx = 2 ;
		byte[] data = new byte[1024] ;
		
		idx += Parse.GetInstance().SetChar((byte)(Protocol.ProtocolType.MC_QUICKJOIN.ordinal()), data, idx) ;
		
		Parse.GetInstance().SetShort((short)idx, data, 0) ;
		AddSendPacket(data, idx) ;
		
	}
	
	/**
	 * Sent to the server's UDP port, which includes the room offset, with the index as a four-byte
	 * integer, the local address from getLocalIpAddress(1), and the nickname. ProcSendLiveUDP
	 * repeats it every 2 s.
	 */
	void SendUDPLogin() { // UDP

  		UDPSend.GetInstance().m_szIP = UDPSend.GetInstance().getLocalIpAddress(1);
		int idx = 2 ;
		byte[] data = new byte[420] ;
		
		idx += Parse.GetInstance().SetChar((byte)(Protocol.ProtocolType.MC_UDPLOG.ordinal()), data, idx) ;
		idx += Parse.GetInstance().SetInteger(GameMain.GetInstance().m_iMyIndex, data, idx) ;
		idx += Parse.GetInstance().SetString(UDPSend.GetInstance().m_szIP, data, idx) ;
		idx += Parse.GetInstance().SetString(GameMain.GetInstance().m_szChatText, data, idx) ;
		
		Parse.GetInstance().SetShort((short)idx, data, 0) ;
		UDPSend.GetInstance().SendUDP(m_szGameServer[m_iServerSelect], GetUDPPort(), data, idx);
	}
	
	/**
	 * Asks the server to start the UDP game link. It is sent at each connect restart and on
	 * MC_UDPGAME.
	 */
	void SendUDPGameLogin() { // UDP
	
		int idx = 2 ;
		byte[] data = new byte[32] ;
		
		idx += Parse.GetInstance().SetChar((byte)(Protocol.ProtocolType.MC_UDPGAME.ordinal()), data, idx) ;
		idx += Parse.GetInstance().SetInteger(GameMain.GetInstance().m_iMyIndex, data, idx) ;
		
		Parse.GetInstance().SetShort((short)idx, data, 0) ;
		UDPSend.GetInstance().SendUDP(m_szGameServer[m_iServerSelect], GetUDPPort(), data, idx);
		
	}
	
	/**
	 * Unlike SendUDPLive, this keep-alive carries only the type byte, with no index.
	 */
	void SendLiveUDP() { // UDP
		int idx = 2 ;
		byte[] data = new byte[32] ;
		
		idx += Parse.GetInstance().SetChar((byte)(Protocol.ProtocolType.MC_LIVE.ordinal()), data, idx) ;
		Parse.GetInstance().SetShort((short)idx, data, 0) ;
		UDPSend.GetInstance().SendUDP(m_szGameServer[m_iServerSelect], GetUDPPort(), data, idx);
		
	}
	// sends a UDP packet to the other player, or through the server after many failed attempts
	void SendUserPacket(byte[] data, int idx) { // UDP
		
		// No UDP goes to a peer in NPC mode.
		if (GameMain.GetInstance().m_bNPCMode == true ) return ;
		    if( m_iUDPConnectTotalCount > 20) {
		    	UDPSend.GetInstance().SendUDP(m_szGameServer[m_iServerSelect], GetUDPPort(), data, idx);
		    }
		    else {
				if (GameMain.GetInstance().m_iMaster == 1) {
					// If the peer reports the same address as ours, the peer's alternate address
					// and port fields are used instead.
					if (GameMain.GetInstance().m_szRealIP.equals(GameMain.GetInstance().m_szEnemyIP)) {
						UDPSend.GetInstance().SendUDP(GameMain.GetInstance().m_szEnemyIP2, GameMain.GetInstance().m_iEnemyPort2, data, idx);
					}
					else {
						UDPSend.GetInstance().SendUDP(GameMain.GetInstance().m_szEnemyIP, GameMain.GetInstance().m_iEnemyPort, data, idx);
					}
					
				}
				else {
					if (GameMain.GetInstance().m_szRealIP.equals(GameMain.GetInstance().m_szPlayerIP)) {
						UDPSend.GetInstance().SendUDP(GameMain.GetInstance().m_szPlayerIP2, GameMain.GetInstance().m_iPlayerPort2, data, idx);
					}
					else {
						UDPSend.GetInstance().SendUDP(GameMain.GetInstance().m_szPlayerIP, GameMain.GetInstance().m_iPlayerPort, data, idx);
					}
	
				}
			}
			
	}
	
	/**
	 * Ping to the peer with our index and our side's ping result as a two-byte value. SendUDPLive
	 * writes the same result as one byte.
	 */
	void SendPing() {
		int idx = 2 ;
		byte[] data = new byte[32] ;
		
		idx += Parse.GetInstance().SetChar((byte)(Protocol.ProtocolType.MC_PING.ordinal()), data, idx) ;
		idx += Parse.GetInstance().SetShort((short)GameMain.GetInstance().m_iMyIndex, data, idx) ;
		if (GameMain.GetInstance().m_iMaster == 1) {
			idx += Parse.GetInstance().SetShort((short)GameMain.GetInstance().m_iPlayerPingResult, data, idx) ;
		}
		else {
			idx += Parse.GetInstance().SetShort((short)GameMain.GetInstance().m_iEnemyPingResult, data, idx) ;
		}
		
		Parse.GetInstance().SetShort((short)idx, data, 0) ;

	    SendUserPacket(data, idx) ;
	}
	
	/**
	 * Asks the peer to reply with a ping. It carries only our index.
	 */
	void SendPingRequset() {
		int idx = 2 ;
		byte[] data = new byte[32] ;
		
		idx += Parse.GetInstance().SetChar((byte)(Protocol.ProtocolType.MC_PING_REQUEST.ordinal()), data, idx) ;
		idx += Parse.GetInstance().SetShort((short)GameMain.GetInstance().m_iMyIndex, data, idx) ;
		
		Parse.GetInstance().SetShort((short)idx, data, 0) ;
		SendUserPacket(data, idx) ;
	}
	/**
	 * Connect attempt to the peer, repeated every 100 ms by ProcSendLiveUDP until the link is
	 * complete or retries run out.
	 */
	void SendUserC_Connect() {
		int idx = 2 ;
		byte[] data = new byte[32] ;
		
		idx += Parse.GetInstance().SetChar((byte)(Protocol.ProtocolType.MC_USERCONNECT.ordinal()), data, idx) ;
		idx += Parse.GetInstance().SetShort((short)GameMain.GetInstance().m_iMyIndex, data, idx) ;
		
		Parse.GetInstance().SetShort((short)idx, data, 0) ;
		SendUserPacket(data, idx) ;
	}
	/**
	 * Tells the peer over UDP that the link is up. SendUdpComplete sends the same type to the
	 * server over TCP.
	 */
	void SendUserC_Connect_Complete() {
		int idx = 2 ;
		byte[] data = new byte[32] ;
		
		idx += Parse.GetInstance().SetChar((byte)(Protocol.ProtocolType.MC_UDPCONNECT_COMPLETE.ordinal()), data, idx) ;
		idx += Parse.GetInstance().SetShort((short)GameMain.GetInstance().m_iMyIndex, data, idx) ;
		
		Parse.GetInstance().SetShort((short)idx, data, 0) ;
		SendUserPacket(data, idx) ;
	}
	
	/**
	 * Returns the joining player's index on either side: m_iOtherIndex for the master, our own
	 * index otherwise.
	 */
	short GetUserNum() {
		if (GameMain.GetInstance().m_iMaster == 1) {
			return (short)GameMain.GetInstance().m_iOtherIndex ;
		}
		else {
			return (short)GameMain.GetInstance().m_iMyIndex ;
		}
	}
	/**
	 * schar must be a valid index into m_iCharacterLevel, because its level is both sent and
	 * applied locally.
	 */
	void SendTeamCharacter(short ssun,  short schar) {
		int idx = 2 ;
		byte[] data = new byte[512] ;
		
		idx += Parse.GetInstance().SetChar((byte)(Protocol.ProtocolType.MC_TEAMSELECT.ordinal()), data, idx) ;
		idx += Parse.GetInstance().SetShort((short)GameMain.GetInstance().m_iMyIndex, data, idx) ;
		idx += Parse.GetInstance().SetShort(ssun, data, idx) ;
		idx += Parse.GetInstance().SetShort(schar, data, idx) ;
		idx += Parse.GetInstance().SetShort((short)GameMain.GetInstance().m_iCharacterLevel[schar], data, idx) ;
		Parse.GetInstance().SetShort((short)idx, data, 0) ;
		AddSendPacket(data, idx) ;
		// Our own side's slot gets the level bonus at once: user slots for the master, enemy slots
		// for the joiner, matching how MC_TEAMSELECT stores the other side.
		if (GameMain.GetInstance().m_iMaster == 1) 
			GameMain.GetInstance().m_pUser[ssun].SetPlusPower(GameMain.GetInstance().m_iCharacterLevel[schar]) ;
		else 
			GameMain.GetInstance().m_pEnemy[ssun].SetPlusPower(GameMain.GetInstance().m_iCharacterLevel[schar]) ;
		
	}
	
	void SendTeamModeStart() {
		// The background is chosen once here and sent in MC_TEAMMODESTART, so both players build
		// the same stage from it.
		int ibgtype = GameValue.GetInstance().GetRandom(BackGround.GetInstance().m_ibg.length) ;
		int idx = 2 ;
		byte[] data = new byte[512] ;
		
		idx += Parse.GetInstance().SetChar((byte)(Protocol.ProtocolType.MC_TEAMMODESTART.ordinal()), data, idx) ;
		idx += Parse.GetInstance().SetShort((short)ibgtype, data, idx) ;
		
		Parse.GetInstance().SetShort((short)idx, data, 0) ;
		AddSendPacket(data, idx) ;
	}
	
	/**
	 * A kill report with only the type byte, queued over TCP.
	 */
	void SendMyKill() {
		int idx = 2 ;
		byte[] data = new byte[512] ;
		
		idx += Parse.GetInstance().SetChar((byte)(Protocol.ProtocolType.MC_MYKILL.ordinal()), data, idx) ;
		
		Parse.GetInstance().SetShort((short)idx, data, 0) ;
		AddSendPacket(data, idx) ;
	}
	
   /**
    * Room-end notice with only the type byte.
    */
   void SendRoomEnd() {
		int idx = 2 ;
		byte[] data = new byte[512] ;
		idx += Parse.GetInstance().SetChar((byte)(Protocol.ProtocolType.MC_ROOMEND.ordinal()), data, idx) ;
		
		Parse.GetInstance().SetShort((short)idx, data, 0) ;
		AddSendPacket(data, idx) ;
	}
   
	/**
	 * Sets the game state to -2 before queueing, as SendQuickJoin does. The room is only cleared
	 * when MC_ROOMEXIT comes back with our own index.
	 */
	void SendRoomExit() {
		GameMain.m_iGameState = -2 ;
		int idx = 2 ;
		byte[] data = new byte[512] ;
		idx += Parse.GetInstance().SetChar((byte)(Protocol.ProtocolType.MC_ROOMEXIT.ordinal()), data, idx) ;
		Parse.GetInstance().SetShort((short)idx, data, 0) ;
		AddSendPacket(data, idx) ;
	}
	/**
	 * Reports the finished UDP link to the server over TCP, with no index field.
	 */
	void SendUdpComplete() {
		int idx = 2 ;
		byte[] data = new byte[512] ;
		
		idx += Parse.GetInstance().SetChar((byte)(Protocol.ProtocolType.MC_UDPCONNECT_COMPLETE.ordinal()), data, idx) ;
		
		Parse.GetInstance().SetShort((short)idx, data, 0) ;
		AddSendPacket(data, idx) ;
	}
}
