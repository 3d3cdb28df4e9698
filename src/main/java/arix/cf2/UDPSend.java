/*
 * Sends and receives game datagrams over one shared UDP socket and applies the received messages
 * to the game state. Init or SendFirst creates the socket and starts a background RecvUDP thread,
 * and SendUDP then reuses that socket for outgoing data. The thread appends each datagram to
 * m_szPacket through AddPacket; ReadPacket then cuts the buffer into length-prefixed frames and
 * passes each one to PacketProc. PacketProc picks a branch by the frame's header byte and writes
 * into GameMain, GameSocket2, Select and other singletons, choosing enemy or player slots by
 * whether this side is master. EndThread closes the socket and waits for the receiver to exit.
 */
package arix.cf2;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * Used as a process-wide singleton through GetInstance, so the socket, the receive buffer and the
 * thread flag are shared by every caller.
 */
public class UDPSend {
	public static final int INET4ADDRESS = 1;
	public static final int INET6ADDRESS = 2;
	
	/**
	 * Created eagerly when the class loads, so GetInstance never returns null.
	 */
	private static UDPSend m_Instance = new UDPSend();
	DatagramSocket socket = null;
	/**
	 * Keeps the receiver loop running and keeps Init and SendFirst from starting a second receiver
	 * while one is alive.
	 */
	boolean onThread = false;
	/**
	 * Reassembly buffer that holds received bytes until ReadPacket has removed whole frames from
	 * its front.
	 */
	byte [] m_szPacket = new byte[100000];
	int length = 0;
	/**
	 * Number of valid bytes at the start of m_szPacket; AddPacket raises it and ReadPacket lowers
	 * it by each consumed frame.
	 */
	int alen = 0;
	
	String m_szIP = "";
	String m_szRealIP = "";

	RecvUDP recv = new RecvUDP();
	/**
	 * Receiver loop that blocks on the shared socket and feeds every datagram into the reassembly
	 * buffer.
	 */
	public class RecvUDP extends Thread
	{
		public void run()
		{	     
            // 2048 bytes is the largest datagram read per receive; a longer datagram is cut to
            // this size.
            byte[] msg = new byte[2048];  // 패킷에 데이터를 담기위한 byte형의 변수
            // 패킷이 UDP 패킷이란것을 나타내기 위해 DatagramPacket형의 변수를 인스턴스.
            DatagramPacket inDataPacket = new DatagramPacket(msg, msg.length);              
			
            // The flag is checked only between receives, so the loop can exit only after receive
            // returns or throws.
            while(onThread)
			{                
				try {
					// 패킷을 받는 준비를 한다.
					synchronized(this)
					{
						// Blocks until a datagram arrives; when the socket is closed this throws,
						// and the catch below lets the loop test onThread again.
						socket.receive(inDataPacket);
		                
		                InetAddress clientAddr = inDataPacket.getAddress();
		                int port = inDataPacket.getPort();
	                	// The datagram is appended before parsing, so a frame split across several
	                	// datagrams is completed by later ones.
	                	AddPacket(inDataPacket.getData(), inDataPacket.getLength());
	                	// The sender address and port are passed through so each parsed frame
	                	// knows where it came from.
	                	ReadPacket(clientAddr, port);			                
					}
	                
	                
				} catch (IOException e) {
					e.printStackTrace();
				}				
			}
		}
	}
	
    public static UDPSend GetInstance()
    {
    	return m_Instance;
    }
    
	void 		AddPacket(byte [] packet, int nread)
	{
		// A negative count or one larger than the whole buffer is dropped, and the buffer is left
		// as it was.
		if(nread < 0 || nread > m_szPacket.length)
		{
			return;
		}
		// If the new bytes would not fit after the pending ones, the pending bytes are discarded
		// and writing starts at 0. Example: alen 99000 and nread 2000 gives 99000 > 98000, so alen
		// becomes 0.
		if(alen < 0 || alen > m_szPacket.length - nread)
		{
			alen = 0;
		}
		for(int i=0;i<nread;i++)
		{
			m_szPacket[alen + i] = packet[i];
		}
		alen += nread;
	}
	
	void    ReadPacket(InetAddress recvaddr, int port)
	{
		short len;
		
		// Each frame starts with a 2-byte length that counts the whole frame, prefix included, so
		// at least 2 bytes are needed to read it.
		while(alen >= 2)
		{
			len = Parse.GetInstance().GetShort(m_szPacket, 0);
			
			// A length of 2 or less, including a negative short, cannot hold a header byte, so the
			// whole buffer is discarded rather than left stuck on it.
			if(len <= 2)
			{
				alen = 0;
				break;
			}
			
			// The frame is not complete yet; the bytes stay and the next datagram continues it.
			if(alen < len)
			{
				break;
			}
			
			// The body starts after the 2-byte length, so PacketProc reads the header byte at
			// offset 2.
			PacketProc(m_szPacket, 2, recvaddr, port);
			
			// The bytes after the consumed frame are moved to the front. Example: alen 10 with len
			// 6 moves bytes 6 to 9 to 0 to 3, and alen becomes 4.
			if(alen > len)
			{
				for(int i=len;i<alen;i++)
				{
					m_szPacket[i-len] = m_szPacket[i];
				}
			}
			
			alen -= len;
		}		
	}
	
	/**
	 * Binds a socket to a fixed local port, closing any previous one first so that port can be
	 * reused.
	 */
	void Init(int port)
	{
		try
		{
			Close();
			socket = new DatagramSocket(port);	
			// Starts the receiver only when none is running; an existing one keeps reading from
			// the new socket field on its next loop.
			if(onThread == false)
			{
				onThread = true;
				recv = new RecvUDP();
				recv.start();
			}
		}
		catch(Exception e)
		{

		}
	}
	
	
	/**
	 * Walks the interfaces and their addresses in enumeration order and returns the text of the
	 * first non-loopback address of the requested family. It returns null when none matches, when
	 * type is neither constant, or when the interface list cannot be read.
	 */
	public static String getLocalIpAddress(int type) {
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf
						.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress()) {
						switch(type)
						{
						case INET4ADDRESS:
							if (inetAddress instanceof Inet4Address) { 
								return inetAddress.getHostAddress().toString();
							}
							break;
						case INET6ADDRESS:
							if (inetAddress instanceof Inet6Address) { 
								return inetAddress.getHostAddress().toString();
							}
							break;
						}
					}
				}
			}
		} catch (SocketException ex) {
		}
		return null;
	}
	
	/**
	 * Same walk as the family-specific version, but it takes the first non-loopback address of
	 * either family, so the result can be IPv4 or IPv6 depending on enumeration order.
	 */
	public String getLocalIpAddress() {
	    try {
	        for (Enumeration en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
	            NetworkInterface interf = (NetworkInterface) en.nextElement();
	            for (Enumeration ips = interf.getInetAddresses(); ips.hasMoreElements();) {               
	                InetAddress inetAddress = (InetAddress) ips.nextElement();
	                if (!inetAddress.isLoopbackAddress()) {
	                    return inetAddress.getHostAddress().toString();
	                }
	            }
	        }
	    } catch (SocketException ex) {
	    }
	    return null;
	}
	
	void InitSocket(String ip)
	{
		try
		{
			InetAddress svrAddr;
			svrAddr = InetAddress.getByName(ip);
			// The socket gets a system-chosen local port, not a fixed one as in Init.
			socket  = new DatagramSocket();
		}
		catch(Exception e)
		{

		}		
	}
	
	/**
	 * Opens a fresh socket on a system-chosen port, makes sure the receiver is running, then sends
	 * the first datagram.
	 */
	void SendFirst(String ip, int port, byte [] data, int len)
	{
		try
		{
			InetAddress svrAddr;
			svrAddr = InetAddress.getByName(ip);
			socket = new DatagramSocket();
			 
			DatagramPacket packet = new DatagramPacket(data, len, svrAddr, port);
			
			// The receiver is started before sending, so a reply to this socket's port can be read
			// as soon as it arrives.
			if(onThread == false)
			{
				onThread = true;
				recv = new RecvUDP();
				recv.start();
			}
			
			// The send comes last; any failure here or above is caught with no further action.
			socket.send(packet);
		}
		catch(Exception e)
		{

		}		
	}
	
	/**
	 * Stops the receiver and waits for it to finish.
	 */
	public void EndThread()
	{
		synchronized(this)
		{	
			// Closing first wakes a receive that is blocked on the socket; without it the thread
			// could stay blocked and join would not return.
			Close();
			onThread = false;
		}	
		while(true)
		{
			try
			{
				// Waits for the receiver to end, trying again if the join is interrupted.
				recv.join();
				break;
			}
			catch(Exception e)
			{
				continue;
			}
		}		
	}
	
	void Close()
	{
		if(socket != null)
		{
			// The field keeps pointing at the closed socket; Init, InitSocket and SendFirst
			// replace it.
			socket.close();
		}		
	}
	
	/**
	 * Needs a socket already made by Init, InitSocket or SendFirst. The host name is resolved on
	 * every call.
	 */
	void SendUDP(String ip, int port, byte [] data, int len)
	{
		try
		{
			InetAddress svrAddr;
			svrAddr = InetAddress.getByName(ip);
			
			DatagramPacket packet = new DatagramPacket(data, len, svrAddr, port);
			socket.send(packet);
		}
		catch(Exception e)
		{

		}		
	}
	
    /**
     * Decodes one frame whose header byte is at idx. Each branch reads its fields in a fixed order
     * and moves pos by each field's width: 1 for a char, 2 for a short, 4 for an integer, and 2
     * plus the string's byte count for a string. With m_iMaster equal to 1, data about the remote
     * side goes to the enemy slots; otherwise it goes to the player slots.
     */
    void    PacketProc(byte [] packet, int idx, InetAddress recvaddr, int port)
    {
    	int				inum;
    	int				ix,iy,isun,ichar;
    	char			cDir, ctype;
    	short			smove, sx, sy, sattacktype, saninumber, sattackcount;
    	char			sdamagetype, cAniNumber;
    	int				ilen;
    	String			szRealIp;
    	String			szLocalIp;
    	int				iport, iport2;
    	short			hp;
    	int            ipingresult,iping;
    	
    	int pos = idx;
    	
    	// The header is compared with ProtocolType ordinals, so reordering that enum changes which
    	// branch each header selects.
    	byte cHeader = packet[pos];
    	pos++;
    	
		// Live message: the peer index and two one-byte ping values.
		if(cHeader == Protocol.ProtocolType.MC_LIVE.ordinal())
		{
			inum = Parse.GetInstance().GetShort(packet, pos);
			pos += 2;
			
			ipingresult = Parse.GetInstance().GetChar(packet, pos);
			pos += 1;		
			iping = Parse.GetInstance().GetChar(packet, pos);
			pos += 1;			
			
			if(GameMain.GetInstance().m_iMaster == 1)
			{
				// The index is compared with this side's own index, so the values are stored for
				// the local or the remote side, and m_bSendPing is cleared only when they concern
				// this side.
				if(inum == GameMain.GetInstance().m_iMyIndex)
				{
					GameMain.GetInstance().m_iPlayerPingResult = ipingresult;
					GameMain.GetInstance().m_iPlayerPing       = iping;
					GameMain.GetInstance().m_bSendPing        = false;
				}
				else
				{
					GameMain.GetInstance().m_iEnemyPingResult = ipingresult;
					GameMain.GetInstance().m_iEnemyPing       = iping;
				}			
			}
			else 
			{
				// Mirror of the master branch: here this side's own values belong in the enemy
				// slots.
				if(inum == GameMain.GetInstance().m_iMyIndex)
				{
					GameMain.GetInstance().m_iEnemyPingResult = ipingresult;
					GameMain.GetInstance().m_iEnemyPing       = iping;
					GameMain.GetInstance().m_bSendPing        = false;
				}
				else
				{
					GameMain.GetInstance().m_iPlayerPingResult = ipingresult;
					GameMain.GetInstance().m_iPlayerPing       = iping;
				}
			}
		}
    	else if(cHeader == Protocol.ProtocolType.MC_PING.ordinal())
    	{
    		// Ping message: the sender reports its measured result, and this side answers right
    		// away with SendPingRequset.
    		inum = Parse.GetInstance().GetShort(packet, pos);
    		pos += 2;
    		
    		ilen = Parse.GetInstance().GetShort(packet, pos);
    		pos += 2;
    		
    		if(GameMain.GetInstance().m_iMaster == 1)
    		{
        		// The reported value goes in the remote side's slot: enemy for the master, player
        		// otherwise.
        		GameMain.GetInstance().m_iEnemyPingResult = ilen;
    		}
    		else
    		{
        		GameMain.GetInstance().m_iPlayerPingResult = ilen;
    		}    		
       		GameSocket2.GetInstance().SendPingRequset();
    	}
       	else if(cHeader == Protocol.ProtocolType.MC_PING_REQUEST.ordinal())
    	{
    		// Ping reply: the round trip is measured against the send time GameSocket2 recorded
    		// for this side.
    		inum  = Parse.GetInstance().GetShort(packet, pos);
    		pos += 2;
    		
    		if(GameMain.GetInstance().m_iMaster == 1)
    		{
    			GameMain.GetInstance().m_iPlayerPingResult = (int)(System.currentTimeMillis() - GameSocket2.GetInstance().m_lSendPingCheckTimePlayer);
    			// The measured time is capped at 63. Example: sent at 1000 and answered at 1080
    			// gives 80, which is stored as 63.
    			if(GameMain.GetInstance().m_iPlayerPingResult > 63)
    			{
    				GameMain.GetInstance().m_iPlayerPingResult = 63;
    			}
    			
        		// Any ping reply also marks the UDP link as up and resets the time used to pace
        		// live messages.
        		GameSocket2.GetInstance().m_iUDPConnect   = 1;
        		GameSocket2.GetInstance().m_lSendLiveTimeUDP = System.currentTimeMillis();
    		}
    		else
    		{
    			GameMain.GetInstance().m_iEnemyPingResult = (int)(System.currentTimeMillis() - GameSocket2.GetInstance().m_lSendPingCheckTimeEnemy);
    			if(GameMain.GetInstance().m_iEnemyPingResult > 63)
    			{
    				GameMain.GetInstance().m_iEnemyPingResult = 63;
    			}
    			
        		GameSocket2.GetInstance().m_iUDPConnect   = 1;
        		GameSocket2.GetInstance().m_lSendLiveTimeUDP = System.currentTimeMillis();
    		}    		
    	}
    	else if(cHeader == Protocol.ProtocolType.MC_LOG.ordinal())
    	{
    		// Log message: user count, room count and this client's public IP string, read in that
    		// order.
    		GameMain.GetInstance().m_iTotalUser = Parse.GetInstance().GetShort(packet, pos);
    		pos += 2;    		
    		GameMain.GetInstance().m_iTotalRoom = Parse.GetInstance().GetShort(packet, pos);
    		pos += 2;    		
    		GameMain.GetInstance().m_szRealIP = Parse.GetInstance().GetString(packet, pos);
    		pos += 2;    		
    		// The string is read with a 2-byte length prefix, so pos moves past the prefix and
    		// then past the string's bytes.
    		pos += GameMain.GetInstance().m_szRealIP.getBytes().length;  				

    		// After the counts are stored, the login flag is cleared, the activity is notified and
    		// the client returns to the waiting room with no room selected.
    		GameSocket2.GetInstance().m_bLoginFlag = false;
    		CrashFighter2Activity.SendHandler(0, "");
			GameMain.GetInstance().m_iMyRoom = -1; 
			WaitRoom.GetInstance().InitWaitRoom(-1);
    	}
    	else if(cHeader == Protocol.ProtocolType.MC_USERCONNECT.ordinal())
    	{
			inum = Parse.GetInstance().GetShort(packet, pos);
			pos += 2;
			
			// The flag makes sure the completion reply is sent only once, however many
			// user-connect messages arrive.
			if(GameSocket2.GetInstance().m_bUDPUserConnect == false)
			{
				GameSocket2.GetInstance().SendUdpComplete();
				GameSocket2.GetInstance().m_bUDPUserConnect = true;
			}
    	}
    	else if(cHeader == (byte)Protocol.ProtocolType.MC_UDPGAME.ordinal())
    	{
			// Connection data for the peer: public IP, local IP, then two 4-byte ports, read in
			// that order.
			szRealIp = Parse.GetInstance().GetString(packet, pos);
			pos += 2;
			pos += szRealIp.getBytes().length;

			szLocalIp = Parse.GetInstance().GetString(packet, pos);
			pos += 2;
			pos += szLocalIp.getBytes().length;
			
			iport = Parse.GetInstance().GetInteger(packet, pos);
			pos += 4;
			
			iport2 = Parse.GetInstance().GetInteger(packet, pos);
			pos += 4;
			
			// The peer's addresses go to the enemy fields on the master and to the player fields
			// otherwise.
			if(GameMain.GetInstance().m_iMaster == 1)
			{
				GameMain.GetInstance().m_szEnemyIP  = szRealIp;
				GameMain.GetInstance().m_szEnemyIP2 = szLocalIp;
				GameMain.GetInstance().m_iEnemyPort = iport;
				GameMain.GetInstance().m_iEnemyPort2 = iport2;
			}
			else
			{
				GameMain.GetInstance().m_szPlayerIP = szRealIp;
				GameMain.GetInstance().m_szPlayerIP2 = szLocalIp;
				GameMain.GetInstance().m_iPlayerPort = iport;
				GameMain.GetInstance().m_iPlayerPort2 = iport2;
			}	
			
			GameSocket2.GetInstance().m_iUDPConnect = 1;

    	}
		else if(cHeader == Protocol.ProtocolType.MC_UDPCONNECT_COMPLETE.ordinal())
		{
			// nothing to do for this packet
		}
    	else if(cHeader == (byte)Protocol.ProtocolType.MC_TEAMSELECT.ordinal())
    	{
    		inum = Parse.GetInstance().GetShort(packet, pos);
    		pos += 2;
    		
    		// isun is the team slot being chosen and ichar the character for that slot.
    		isun = Parse.GetInstance().GetShort(packet, pos);
    		pos += 2;
    		
    		ichar = Parse.GetInstance().GetShort(packet, pos);
    		pos += 2;    		
    		
    		if(GameMain.GetInstance().m_iMaster == 1)
    		{
    			// An out-of-range slot ends processing without changing anything, so a bad index
    			// cannot reach the arrays.
    			if(isun < 0 || isun >= GameMain.GetInstance().m_pEnemy.length
    					|| isun >= GameMain.GetInstance().m_iEnemyCharacter.length)
    			{
    				return;
    			}
    			GameMain.GetInstance().m_pEnemy[isun].InitUser(1, ichar, isun);
    			GameMain.GetInstance().m_iEnemyCharacter[isun] = ichar;
    			
				// Slot 2 is the last one chosen, so filling it marks the remote side's selection
				// as complete.
				if(isun == 2)
				{
					Select.GetInstance().m_bEnemySelectComplete = true;
				}    			
    		}
    		else
    		{
    			if(isun < 0 || isun >= GameMain.GetInstance().m_pUser.length
    					|| isun >= GameMain.GetInstance().m_iUserCharacter.length)
    			{
    				return;
    			}
    			GameMain.GetInstance().m_pUser[isun].InitUser(0, ichar, isun);
    			GameMain.GetInstance().m_iUserCharacter[isun] = ichar;
    			
				// Same completion rule for the non-master side, where the remote team is stored in
				// the user arrays.
				if(isun == 2)
				{
					Select.GetInstance().m_bPlayerSelectComplete = true;
				} 
    		}
    	}
    	else if(cHeader == (byte)Protocol.ProtocolType.MC_MOVE.ordinal())
    	{
    		inum = Parse.GetInstance().GetShort(packet, pos);
    		pos += 2;
    		
    		// smove is a movement code that is passed to AIProc2 once the position and direction
    		// are set.
    		smove = Parse.GetInstance().GetShort(packet, pos);
    		pos += 2;
    		
    		cDir = (char)Parse.GetInstance().GetChar(packet, pos);
    		pos += 1;
    		
    		sx = Parse.GetInstance().GetShort(packet, pos);
    		pos += 2;
    		// The background's float x is added and the result is cut back to a short. Example: sx
    		// 100 with m_fX -20.5 gives 79.5, stored as 79.
    		sx += BackGround.GetInstance().m_fX;
    		
    		sy = Parse.GetInstance().GetShort(packet, pos);
    		pos += 2;
    		
    		// Only the remote side's active character, picked by m_iEnemySun or m_iPlayerSun, is
    		// moved.
    		if(GameMain.GetInstance().m_iMaster == 1) 
    		{
    			GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fX = sx;
    			GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fY = sy;
    			
    			GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_cDir = cDir;
    			GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].AIProc2(smove);
    		}
    		else
    		{
    			GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX    = sx;
    			GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fY    = sy;
    			
    			GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_cDir = cDir;
    			GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].AIProc2(smove);
    		}
    	}
    	else if(cHeader == (byte)Protocol.ProtocolType.MC_ATTACK.ordinal())
    	{
    		// Attack message: position, direction, attack type, animation number and attack count.
    		inum = Parse.GetInstance().GetShort(packet, pos);
    		pos += 2;
    		
    		sx = Parse.GetInstance().GetShort(packet, pos);
    		pos += 2;
    		
    		sy = Parse.GetInstance().GetShort(packet, pos);
    		pos += 2;
    		
    		cDir = (char)Parse.GetInstance().GetChar(packet, pos);
    		pos += 1;

    		sattacktype = Parse.GetInstance().GetShort(packet, pos);
    		pos += 2;
    		
    		saninumber = Parse.GetInstance().GetShort(packet, pos);
    		pos += 2;
    		
    		sattackcount = Parse.GetInstance().GetShort(packet, pos);
    		pos += 2;    		
    		
    		if(GameMain.GetInstance().m_iMaster == 1) 
    		{
    			GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fX = sx;
    			GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fY = sy;
    			
    			GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_cDir = cDir;
    			GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_iAniNumber = saninumber; 
    			// The move state is set to 8 and the attack count is stored before SetAttack is
    			// called, so SetAttack sees the values from the packet.
    			GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_iAIMove = 8;
    			
    			GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_iAttackCount = sattackcount;
    			GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].SetAttack(sattacktype, false); 
    		}
    		else
    		{
    			GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX    = sx;
    			GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fY    = sy;
    			
    			GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_cDir = cDir;  
    			
    			GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_iAniNumber = saninumber; 
    			GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_iAIMove = 8;
    			GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_iAttackCount = sattackcount;
    			GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].SetAttack(sattacktype, false); 
    		}    		
    	}
    	else if(cHeader == (byte)Protocol.ProtocolType.MC_JUMPATTACK.ordinal())
    	{
    		inum = Parse.GetInstance().GetShort(packet, pos);
    		pos += 2;    		
    		
    		// Jump attack carries only a direction and an animation number, and sets the same move
    		// state 8 as a normal attack.
    		cDir = (char)Parse.GetInstance().GetChar(packet, pos);
    		pos += 1;

    		saninumber = Parse.GetInstance().GetShort(packet, pos);
    		pos += 2;
    		
    		if(GameMain.GetInstance().m_iMaster == 1) 
    		{
    			GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_iAniNumber = saninumber;   
    			GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_cDir = cDir;
    			GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_iAIMove = 8;
    		}
    		else
    		{
    			GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_iAniNumber = saninumber;   
    			GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_cDir = cDir;
    			GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_iAIMove = 8;
    		}    		
    	}
    	else if(cHeader == (byte)Protocol.ProtocolType.MC_GUARD.ordinal())
    	{
    		inum = Parse.GetInstance().GetShort(packet, pos);
    		pos += 2;
        		
    		// The guard sound plays before the guard type is read, so it plays for every guard
    		// message.
    		SoundManager.getInstance().PlaySound("defense");  

    		
    		ctype = (char)Parse.GetInstance().GetChar(packet, pos);
    		pos += 1;
    		
    		if(GameMain.GetInstance().m_iMaster == 1) 
    		{
    			// The effect is drawn near this side's own active character, offset by
    			// GetRandom(60) minus 32 across and GetRandom(100) minus 100 up.
    			ix = GameValue.GetInstance().GetRandom(60) + (int)GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX - 32;
    			iy = GameValue.GetInstance().GetRandom(100) + (int)GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fY - 100;
    			
    			EffectManager.GetInstance().AddEffect(3, ix, iy, false);
    			
        		// Guard type 1 also sets a 150 hit time on both active characters.
        		if(ctype == (char)1)
        		{
        			GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].SetHitTime(150);
        			GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].SetHitTime(150);  			         			        		
        		}    			
    		}
    		else
    		{
    			// On the non-master side, this side's own character is the enemy slot, so the
    			// effect is drawn there.
    			ix = GameValue.GetInstance().GetRandom(60) + (int)GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fX - 32;
    			iy = GameValue.GetInstance().GetRandom(100) + (int)GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fY - 100;

    			EffectManager.GetInstance().AddEffect(3, ix, iy, false);
    			
        		if(ctype == (char)1)
        		{
        			GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].SetHitTime(150);
        			GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].SetHitTime(150);  			         			        		
        		}
    			
    		}      		
    	}
    	else if(cHeader == (byte)Protocol.ProtocolType.MC_DAMAGE.ordinal())
    	{
    		inum = Parse.GetInstance().GetShort(packet, pos);
    		pos += 2;
    		
    		// Damage message: position, damage type, animation number, direction and the HP the
    		// sender computed.
    		sx = Parse.GetInstance().GetShort(packet, pos);
    		pos += 2;
    		
    		sy = Parse.GetInstance().GetShort(packet, pos);
    		pos += 2;
    		
    		sdamagetype = (char)Parse.GetInstance().GetChar(packet, pos);
    		pos += 1;
    		
    		cAniNumber = (char)Parse.GetInstance().GetChar(packet, pos);
    		pos += 1;
    		
    		cDir = (char)Parse.GetInstance().GetChar(packet, pos);
    		pos += 1;
  
    		hp = Parse.GetInstance().GetShort(packet, pos);
    		pos += 2;
    		
    		// One effect of kind 1 and five of kind 2 are drawn at random offsets around the
    		// reported position.
    		ix = GameValue.GetInstance().GetRandom(60) + sx - 32;
    		iy = GameValue.GetInstance().GetRandom(100) + sy - 100;
    		
			EffectManager.GetInstance().AddEffect(1, ix, iy, false);
			
			for(int ii=0;ii<5;ii++)
			{
				ix = GameValue.GetInstance().GetRandom(60) + sx - 32;
				iy = GameValue.GetInstance().GetRandom(100) + sy - 100;				
				EffectManager.GetInstance().AddEffect(2, ix, iy, false);
			}
			
    		if(GameMain.GetInstance().m_iMaster == 1) 
    		{
    			// Combos are counted only in VS and team modes.
    			if(GameMain.GetInstance().m_iGameMode == GameMain.VS_MODE
    		    		|| GameMain.GetInstance().m_iGameMode == GameMain.TEAM_MODE)
    		    	{
    		    		GameMain.GetInstance().AddCombo();

    		    	}
    			
       			// Plays the damage sound named by the local character, on the side that is not
       			// being hit.
       			SoundManager.getInstance().PlaySound(GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_szDamage);
    			
    			GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fX = sx;
    			GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fY = sy;
    			GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_iAniNumber = cAniNumber;
    			// Move state 9 is set together with the reported position and animation before
    			// SetDamage runs.
    			GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_iAIMove = 9;   
    			
    			GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].SetDamage(sdamagetype, cDir, 10.0f, false, 0);
    			
    			GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].SetHitTime(200);
    			GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].SetHitTime(200);
    			// HP is overwritten with the sender's value, so both sides show the same number
    			// rather than each applying its own damage.
    			GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fHP = hp;
    			
    			// Called with 0.0f after the HP has already been taken from the packet.
    			GameMain.GetInstance().SubEnemyHP(0.0f);
    		}
    		else
    		{
    			if(GameMain.GetInstance().m_iGameMode == GameMain.VS_MODE
    		    		|| GameMain.GetInstance().m_iGameMode == GameMain.TEAM_MODE)
    		    	{
    		    		GameMain.GetInstance().AddCombo();

    		    	}    			
    			
       			SoundManager.getInstance().PlaySound(GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_szDamage);
    			
    			GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX = sx;
    			GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fY = sy;
    			GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_iAniNumber = cAniNumber;
    			GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_iAIMove = 9;   
       			
    			GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].SetDamage(sdamagetype, cDir, 10.0f, false, 0);
    			
    			GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].SetHitTime(200);
    			GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].SetHitTime(200);
       		
    			GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fHP = hp;			
    			
    			// Same HP handling for the non-master side, where the hit character is in the user
    			// slots.
    			GameMain.GetInstance().SubPlayerHP(0.0f);
    		} 
    		
    		   		
    	}
    	else if(cHeader == (byte)Protocol.ProtocolType.MC_JANGCRASH.ordinal())
    	{
    		// ctype chooses whether one side's jang or both sides' jang are cleared.
    		inum = Parse.GetInstance().GetShort(packet, pos);
    		pos += 2;
    		
    		ctype = (char)Parse.GetInstance().GetChar(packet, pos);
    		pos += 1;
    		
    		if(GameMain.GetInstance().m_iMaster == 1)
    		{
    			// The master always clears its own character's jang, and clears the remote one too
    			// when ctype is 1.
    			GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_bJangLife = false;
    			if(ctype == (char)1)
    			{
    				GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bJangLife = false;
    			}
    		}
    		else
    		{
    			// Mirror for the non-master side: the enemy slot is this side's own character.
    			GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bJangLife = false;
    			if(ctype == (char)1)
    			{
    				GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_bJangLife = false;
    			}
    		}
    	}
    }
}
