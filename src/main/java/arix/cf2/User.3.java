package arix.cf2;

import arix.cf2.Protocol.ProtocolType;

public class User {
	int m_cCharacterType, m_cDamageType, m_cDir;
	short m_sMove, m_sMove2;
	int m_iSpecialCount=0;
	float m_fX=120, m_fY=250;
	int m_iAniNumber=0;
	
	/**
	 * Sends a damage packet only when the Bluetooth flag is set. Over the socket the packet also
	 * carries this player's index and the HP of the current fighter chosen by master role; over
	 * the other path those fields are left out.
	 */
	void SendDamage()
	{	
		if (GameMain.GetInstance().m_bBlueToothFlag == false) {
			return;
		}
		
		// Both movement values are cleared before sending, so a damage report always stops this
		// user's movement even if the send path fails.
		m_sMove2 = m_sMove = 0;
	
			if(GameSocket2.GetInstance().m_bConnect)
			{
				// Packet layout: two-byte total length at offset 0, then the type byte, then
				// fields. len starts at 2 to reserve that header, and each Set call returns the
				// bytes it wrote.
				int len=2;
				byte[] data=new byte[512];
				// The type byte is the enum ordinal, so reordering ProtocolType changes the wire
				// value and breaks peers built from the old order.
				len += Parse.GetInstance().SetChar((byte)ProtocolType.MC_DAMAGE.ordinal(), data, len);
				len += Parse.GetInstance().SetShort((short)GameMain.GetInstance().m_iMyIndex, data, len);
				// Coordinates are truncated from float to short; fractions are dropped and values
				// outside the short range wrap.
				len += Parse.GetInstance().SetShort((short)m_fX, data, len);
				len += Parse.GetInstance().SetShort((short)m_fY, data, len);
				len += Parse.GetInstance().SetChar((byte)m_cDamageType, data, len);
				len += Parse.GetInstance().SetChar((byte)m_iAniNumber, data, len);
				len += Parse.GetInstance().SetChar((byte)m_cDir, data, len);
				
				// Master sends the HP of its own current fighter from m_pUser; the other side
				// sends it from m_pEnemy, indexed by the matching current-fighter index.
				if(GameMain.GetInstance().m_iMaster == 1)
					len += Parse.GetInstance().SetShort((short)GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fHP, data, len);
				else
					len += Parse.GetInstance().SetShort((short)GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fHP, data, len);
				
				// The length is written last because it is only known once every field has been
				// appended; for the socket damage packet it is 2+1+2+2+2+1+1+1+2 = 14 if SetChar
				// writes 1 byte and SetShort writes 2.
				Parse.GetInstance().SetShort((short)len, data, 0);
				// Only the first len bytes are sent on the socket path, while sendMessage2
				// receives the whole 512-byte buffer and must rely on the length header.
				GameSocket2.GetInstance().SendUserPacket(data, len);
			}
			else
			{
				int len=2;
				byte[] data=new byte[512];
				len += Parse.GetInstance().SetChar((byte)ProtocolType.MC_DAMAGE.ordinal(), data, len);
				len += Parse.GetInstance().SetShort((short)m_fX, data, len);
				len += Parse.GetInstance().SetShort((short)m_fY, data, len);
				len += Parse.GetInstance().SetChar((byte)m_cDamageType, data, len);
				len += Parse.GetInstance().SetChar((byte)m_iAniNumber, data, len);
				len += Parse.GetInstance().SetChar((byte)m_cDir, data, len);
				Parse.GetInstance().SetShort((short)len, data, 0);

				CrashFighter2Activity.sendMessage2(data);
			}
	}
	
	/**
	 * Same framing as SendDamage: the socket packet includes this player's index, the other path
	 * does not. guardtype is narrowed to one byte, so values above 255 lose their high bits.
	 */
	void SendGuard(char guardtype)
	{	
		if (GameMain.GetInstance().m_bBlueToothFlag == false) {
			return;
		}
		
		if(GameSocket2.GetInstance().m_bConnect)
		{
			int len=2;
			byte[] data=new byte[512];
			len += Parse.GetInstance().SetChar((byte)ProtocolType.MC_GUARD.ordinal(), data, len);
			len += Parse.GetInstance().SetShort((short)GameMain.GetInstance().m_iMyIndex, data, len);
			len += Parse.GetInstance().SetChar((byte)guardtype, data, len);
			Parse.GetInstance().SetShort((short)len, data, 0);
			GameSocket2.GetInstance().SendUserPacket(data, len);
		}
		else
		{
			int len=2;
			byte[] data=new byte[512];
			len += Parse.GetInstance().SetChar((byte)ProtocolType.MC_GUARD.ordinal(), data, len);
			len += Parse.GetInstance().SetChar((byte)guardtype, data, len);
			Parse.GetInstance().SetShort((short)len, data, 0);
			CrashFighter2Activity.sendMessage2(data);
		}
	}
	
	/**
	 * Same framing as SendGuard, with ctype sent as a single byte.
	 */
	void SendJangCrash(char ctype)
	{	
		if (GameMain.GetInstance().m_bBlueToothFlag == false) {
			return;
		}
		
		if(GameSocket2.GetInstance().m_bConnect)
		{
			int len=2;
			byte[] data=new byte[512];
			len += Parse.GetInstance().SetChar((byte)ProtocolType.MC_JANGCRASH.ordinal(), data, len);
			len += Parse.GetInstance().SetShort((short)GameMain.GetInstance().m_iMyIndex, data, len);
			len += Parse.GetInstance().SetChar((byte)ctype, data, len);
			Parse.GetInstance().SetShort((short)len, data, 0);
			GameSocket2.GetInstance().SendUserPacket(data, len);
		}
		else
		{
			int len=2;
			byte[] data=new byte[512];
			len += Parse.GetInstance().SetChar((byte)ProtocolType.MC_JANGCRASH.ordinal(), data, len);
			len += Parse.GetInstance().SetChar((byte)ctype, data, len);
			Parse.GetInstance().SetShort((short)len, data, 0);
			CrashFighter2Activity.sendMessage2(data);
		}
	}
	
	
	/**
	 * Chooses the special-attack animation and attack by character type and remaining special
	 * count. It returns true whenever the count is positive and the type is listed, even if no
	 * count branch matched (for example a count of 5), in which case nothing is changed. Unlisted
	 * types and a count of zero or less return false.
	 */
	boolean ProcSpecial()
	{
		if(m_iSpecialCount > 0){
			
			if(m_cCharacterType == 0 || m_cCharacterType == 23 || m_cCharacterType == 27 || m_cCharacterType == 40 ){
				// Each branch sets m_iAniNumber before SetAttack, so the attack starts with the
				// animation already chosen.
				if(m_iSpecialCount == 2)
				{
					m_iAniNumber = 17;
					SetAttack(13, true);
				}
				else if(m_iSpecialCount == 1)
					{
						m_iAniNumber = 16;
						SetAttack(11, true);
					}
				return true;
			}
			if(m_cCharacterType == 38) {			
				if(m_iSpecialCount == 3)
				{
					m_iAniNumber = 17;
					SetAttack(12, true);
				}
				else if(m_iSpecialCount == 2)
				{
					m_iAniNumber = 18;
					SetAttack(14, true);
				}
				else if(m_iSpecialCount == 1)
				{
					m_iAniNumber = 16;
					SetAttack(11, true);
				}
				return true;
			}
			if(m_cCharacterType == 1) {
				if(m_iSpecialCount == 2)
				{
					 m_iAniNumber = 16;
					 SetAttack(11, true);
				}
				else if(m_iSpecialCount == 1)
				{
					m_iAniNumber = 19;
					SetAttack(17, true);
				}
				return true;
			}
			if(m_cCharacterType == 2) {				
				if(m_iSpecialCount == 2)
				{
					 m_iAniNumber = 17;
					 SetAttack(13, true);
				}
				else if(m_iSpecialCount == 1)
				{
					m_iAniNumber = 16;
					SetAttack(11, true);
				}
				return true;
			}
			if(m_cCharacterType == 3) {
				if(m_iSpecialCount == 2)
				{
					m_iAniNumber = 17;
					SetAttack(13, true);
				}
				else if(m_iSpecialCount == 1)
				{
					m_iAniNumber = 18;
					SetAttack(15, true );
				}
				return true;
				
			}
			if( m_cCharacterType == 4 || m_cCharacterType == 20 || m_cCharacterType == 37){					
				if(m_iSpecialCount == 3 || m_iSpecialCount == 2)
				{
				    
					m_iAniNumber = 17;
					SetAttack(13, true);
				}	
				else if(m_iSpecialCount == 1)
					{
						m_iAniNumber = 16;
						SetAttack(11, true);
					}
				return true;
			}
			if(m_cCharacterType == 6 || m_cCharacterType == 8 || m_cCharacterType == 10 || m_cCharacterType == 11 || m_cCharacterType == 12 || m_cCharacterType == 19){						
					if(m_iSpecialCount == 2)
					{
						m_iAniNumber = 17;
						SetAttack(13, true);
					}	
					else if(m_iSpecialCount == 1)
					{
						m_iAniNumber = 16;
						SetAttack(11, true);
					}
				return true;
			}
			
			if(m_cCharacterType == 5 || m_cCharacterType == 29 || m_cCharacterType == 35 || m_cCharacterType == 36){					
					if(m_iSpecialCount == 2)
					{
						m_iAniNumber = 18;
						SetAttack(15, true );
					}	
					else if(m_iSpecialCount == 1)
					{
						m_iAniNumber = 16;
						SetAttack(11, true);
					}
					
					return true;
			}									
			
			if(m_cCharacterType == 7) {	
				// For type 7, any count from 2 to 4 repeats the same attack, and only the last
				// count switches to the finishing one.
				if(m_iSpecialCount == 4 || m_iSpecialCount == 3 || m_iSpecialCount == 2)
				{
					m_iAniNumber = 15;
					SetAttack(9, true);
				}	
				else if(m_iSpecialCount == 1)
				{
					m_iAniNumber = 16;
					SetAttack(11, true);
				}
				
				return true;
			}			
			
			if(m_cCharacterType == 9) {	
				if(m_iSpecialCount == 2)
				{
					m_iAniNumber = 16;
					SetAttack(11, true);
				}	
				else if(m_iSpecialCount == 1)
				{
					m_iAniNumber = 17;
					SetAttack(13, true );
				}
				
				return true;
			}				
			
			
			if(m_cCharacterType == 14) {		
				if(m_iSpecialCount == 3 || m_iSpecialCount == 2)
				{
					m_iAniNumber = 17;
					SetAttack(12, true);
				}	
				else if(m_iSpecialCount == 1)
				{
					m_iAniNumber = 16;
					SetAttack(11, true);
				}
				
				return true;
			}			
			
			if(m_cCharacterType == 18) {		
				if(m_iSpecialCount == 2)
				{
					m_iAniNumber = 18;
					SetAttack(15, true);
				}	
				else if(m_iSpecialCount == 1)
				{
					m_iAniNumber = 16;
					SetAttack(11, true);
				}
				
				return true;
			}				
			
			if(m_cCharacterType == 21 || m_cCharacterType == 26) {		
				if(m_iSpecialCount == 2)
				{
					m_iAniNumber = 15;
					SetAttack(9, true);
				}	
				else if(m_iSpecialCount == 1)
				{
					m_iAniNumber = 16;
					SetAttack(11, true);
				}
				
				return true;
			}				
			
			if(m_cCharacterType == 22 || m_cCharacterType == 30) {		
				if(m_iSpecialCount == 2)
				{
					m_iAniNumber = 18;
					SetAttack(15, true );
				}	
				else if(m_iSpecialCount == 1)
				{
					m_iAniNumber = 17;
					SetAttack(13, true );
				}
				
				return true;
			}				
			
			if(m_cCharacterType == 24 || m_cCharacterType == 39) {		
				if(m_iSpecialCount == 2)
				{
					m_iAniNumber = 15;
					SetAttack(9, true );
				}	
				else if(m_iSpecialCount == 1)
				{
					m_iAniNumber = 16;
					SetAttack(11, true );
				}
				
				return true;
			}	
			
		}
		
		return false;
	}

}
