/*
 * Keeps the shared list of enemies. It gives each locally made enemy an index from a counter and
 * finds enemies by that index for removal, remote state changes and queries. AddEnemy with bSend
 * true announces the new enemy over Bluetooth in an MC_ENEMYADD packet. AddEnemy2 takes the same
 * index, type, position and HP fields that packet carries. ProcEnemy steps each enemy and removes
 * those whose m_cLife is 0, and the Check methods test an attack box against the list and stop at
 * the first hit.
 */
package arix.cf2;

import java.util.ArrayList;

public class EnemyManager {
	private static EnemyManager m_Instance = new EnemyManager();
	/**
	 * Next index handed out by AddEnemy; Release sets it back to 0 so indexes start over.
	 */
	int	m_iIndexCounter = 0;
	
	ArrayList<Enemy> _EnemyList = new ArrayList<Enemy>();
	
	public static EnemyManager GetInstance() {
		return m_Instance;
	}
	
	void Release() {
		m_iIndexCounter = 0;
		if (!_EnemyList.isEmpty() ) {
			for (int i = 0;i < _EnemyList.size();i++) {
				_EnemyList.remove(i);
			}
			_EnemyList.clear();			
		}
	}
	
	// 인덱스를 참고해서 삭제
	void Remove(int iIndex)
	{
		// Only the first enemy with a matching index is removed.
		for (int i = 0;i < _EnemyList.size();i++) {
			Enemy pObject = _EnemyList.get(i);
			if (pObject != null && pObject.m_iIndex == iIndex ) {				
				_EnemyList.remove(i);
				break;
			}			
		}		
	}
	
	// 적이 없으면 true return
	boolean	IsEnemyCount()
	{
		// Counts list entries whatever their m_cLife, so an enemy still in the list with m_cLife 0
		// makes this false.
		return _EnemyList.isEmpty();
	}
	
	// 적이 추가되었다는 신호를 보낸다.
	void SendEnemyAdd(int index, int itype, int x, int y, int ihp)
	{
		if (GameMain.GetInstance().m_bBlueToothFlag == true) 
		{
			// Layout: a short total length at offset 0, then from offset 2 the message type byte
			// taken from the protocol ordinal and five integers; curLen sums the byte counts the
			// Parse setters return.
			int len = 2,curLen = 0;
			
			byte[] data = new byte[512];
			curLen += Parse.GetInstance().SetChar((byte)Protocol.ProtocolType.MC_ENEMYADD.ordinal(), data, len+curLen);
			curLen += Parse.GetInstance().SetInteger(index, data, len+curLen);
			curLen += Parse.GetInstance().SetInteger(itype, data, len+curLen);
			curLen += Parse.GetInstance().SetInteger(x, data, len+curLen);
			curLen += Parse.GetInstance().SetInteger(y, data, len+curLen);
			curLen += Parse.GetInstance().SetInteger(ihp, data, len+curLen);
			
			// The length is written last because it covers the 2-byte header plus every field
			// written above.
			Parse.GetInstance().SetShort((short)(len+curLen), data, 0);	
			CrashFighter2Activity.sendMessage2(data);
		}
	}
	
	// 새로운 적 추가
	void AddEnemy(int iType,int x,int y,int iHp,int imove,int iwaittype,boolean bdir,boolean bSend)
	{
		Enemy pObject = new Enemy();		
		// The counter value is both the enemy's index and the index sent in the packet, and it is
		// advanced afterward.
		pObject.Init(m_iIndexCounter,x,y,iType,iHp,imove,iwaittype,bdir);
		
		// 전송 플래그가 있으면 보내줌
		if (bSend == true) SendEnemyAdd(m_iIndexCounter, iType, x,y, iHp);
		
		_EnemyList.add(pObject);
		// 카운터가 최고크기를 넘었으면 처음으로 돌려줌
		if (m_iIndexCounter++ >= Integer.MAX_VALUE) {
			m_iIndexCounter = 0;			
		}
	}

	// 새로운 적 추가
	void AddEnemy2(int index,int iType,int x,int y,int iHp)
	{
		Enemy pObject = new Enemy();		
		// Move 1, wait type 0 and direction false are fixed here, and unlike AddEnemy nothing is
		// sent.
		pObject.Init(index,x,y,iType,iHp,1,0,false);		
		_EnemyList.add(pObject);
	}
	
	// 처리
	void ProcEnemy()
	{
		if (!_EnemyList.isEmpty() ) {
			for (int i = 0;i < _EnemyList.size();i++) {
				Enemy pObject = _EnemyList.get(i);
				
				// An enemy with m_cLife 0 is removed through Remove by its index instead of being
				// stepped.
				if (pObject.m_cLife == 0) { Remove(pObject.m_iIndex); return; }
				pObject.ProcEnemy();
				pObject.ProcAi();
			}			
		}
	}
	
	// 쉴드 쓰게 만들어줌
	void SetShield(int index)
	{
		if (!_EnemyList.isEmpty() ) {
			for (int i = 0;i < _EnemyList.size();i++) {
				Enemy pObject = _EnemyList.get(i);
				
				// Stops at the first match, while SetMoveOrder, SetLive, SetDead(int) and
				// SetAction apply to every enemy that shares the index.
				if (pObject.m_iIndex == index) { pObject.m_bShieldFlag = true; return; }
			}			
		}
	}
	
	// 적이 살아있다고 보내주는함수
	void SendEnemyLive(int index)
	{
		if (GameMain.GetInstance().m_bBlueToothFlag == true) 
		{
			int len = 2,curLen = 0;
			
			byte[] data = new byte[512];
			curLen += Parse.GetInstance().SetChar((byte)Protocol.ProtocolType.MC_ENEMYLIVE.ordinal(), data, len+curLen);
			curLen += Parse.GetInstance().SetInteger(index, data, len+curLen);
			
			Parse.GetInstance().SetShort((short)(len+curLen), data, 0);	
			CrashFighter2Activity.sendMessage2(data);
		}
	}
	
	// 적 Live 응답함수
	void SendEnemyLiveRespone(int index)
	{
		if (GameMain.GetInstance().m_bBlueToothFlag == true) 
		{
			int len = 2,curLen = 0;
			
			byte[] data = new byte[512];
			// Same layout as SendEnemyLive; only the message type differs.
			curLen += Parse.GetInstance().SetChar((byte)Protocol.ProtocolType.MC_ENEMYLIVE_RESPONSE.ordinal(), data, len+curLen);
			curLen += Parse.GetInstance().SetInteger(index, data, len+curLen);
			
			Parse.GetInstance().SetShort((short)(len+curLen), data, 0);	
			CrashFighter2Activity.sendMessage2(data);
		}
	}
	
	// 무브 오더 설정
	void SetMoveOrder(int index,short smoveorder,short smovecount,short sx,short sy)
	{
		if (!_EnemyList.isEmpty() ) {
			for (int i = 0;i < _EnemyList.size();i++) {
				Enemy pObject = _EnemyList.get(i);
				
				if (pObject.m_iIndex == index) { pObject.SetMoveOrder(smoveorder,smovecount,sx,sy); }
			}			
		}		
	}
	
	// 살아있는거 없애줌
	void SetLive(int index)
	{
		if (!_EnemyList.isEmpty() ) {
			for (int i = 0;i < _EnemyList.size();i++) {
				Enemy pObject = _EnemyList.get(i);
				
				if (pObject.m_iIndex == index) { pObject.m_bLive = false; }
			}			
		}		
	}
	
	// 해당 인덱스의 적이 있는지 확인
	boolean CheckLive(int index)
	{
		boolean bCheck = false;
		if (!_EnemyList.isEmpty() ) {
			for (int i = 0;i < _EnemyList.size();i++) {
				Enemy pObject = _EnemyList.get(i);
				
				if (pObject.m_iIndex == index) return true;
			}			
		}				
		return bCheck;
	}
	
	// 죽음
	void SetDead(int index)
	{
		if (!_EnemyList.isEmpty() ) {
			for (int i = 0;i < _EnemyList.size();i++) {
				Enemy pObject = _EnemyList.get(i);
				
				if (pObject.m_iIndex == index) { pObject.SetDead(); }
			}			
		}
	}
	
	// 다른놈이 움직임 액션
	void SetAction(int index,short sx,short sy,short saction,short shp)
	{
		if (!_EnemyList.isEmpty() ) {
			for (int i = 0;i < _EnemyList.size();i++) {
				Enemy pObject = _EnemyList.get(i);
				
				// The received shorts overwrite position and HP before the action is applied.
				if (pObject.m_iIndex == index) { pObject.m_iX = sx; pObject.m_iY = sy; pObject.m_iHP = shp; pObject.SetAction2(saction); }
			}			
		}
	}
	
	// 움직이는 적들에게 데미지를 줌
	void SetDead()
	{
		if (!_EnemyList.isEmpty() ) {
			// Stage 21 is skipped; on other stages only enemies with m_iMove 1 are hit.
			if (BackGround.GetInstance().m_iStage != 21) {			
				for (int i = 0;i < _EnemyList.size();i++) {
					Enemy pObject = _EnemyList.get(i);
					
					// Each hit enemy gets action 10 and loses 50 HP if its type is 14 to 18, or
					// 100 HP for any other type.
					if (pObject.m_iMove == 1) { pObject.SetAction(10); if (pObject.m_iType >= 14 && pObject.m_iType <= 18) { pObject.m_iHP -= 50; } else pObject.m_iHP -= 100; }
				}			
			}
		}		
	}
	
	// 이번스테이지의 적이 남았는지 확인. 스크롤이 멈춰있으면 m_iMove가 1인놈이 있는지 확인하고 아니면 살아있는놈이 있는지 확인
	boolean	IsEnemy()
	{
		// 스크롤이 멈춰있으면 m_iMove가 1인애들만 계산함
		if (BackGround.GetInstance().m_bScrollStop) {
			// Returns false as soon as one remaining enemy is found, so true means none remain.
			// With scrolling stopped only living enemies with m_iMove 1 count; otherwise any enemy
			// with nonzero m_cLife does.
			for (int i = 0;i < _EnemyList.size();i++) {
				Enemy pObject = _EnemyList.get(i);
				if (pObject.m_cLife != 0) {
					if (pObject.m_iMove == 1) return false;
				}
			}
		}
		else {
			for (int i = 0;i < _EnemyList.size();i++) {
				Enemy pObject = _EnemyList.get(i);
				if (pObject.m_cLife != 0) return false;				
			}			
		}
		
		return true;
	}
	
	// 적의 숫자를 반환한다.
	int	 GetEnemyCount()
	{
		int icount = 0;
		for (int i = 0;i < _EnemyList.size();i++) {
			Enemy pObject = _EnemyList.get(i);
			// Only m_cLife 1 is counted, so enemies in state 2 are left out here although
			// CheckEnemyOne still tests them.
			if (pObject.m_cLife == 1) icount++;
		}
		
		return icount;
	}
	
	// 그리기
	void DrawEnemy(int iy)
	{
		if (!_EnemyList.isEmpty() ) {
			for (int i = 0;i < _EnemyList.size();i++) {
				Enemy pObject = _EnemyList.get(i);
				pObject.DrawEnemy(iy);
			}			
		}
	}
	
	// 적들 움직이게 만들기
	void StartMoveEnemy()
	{
		if (!_EnemyList.isEmpty() ) {
			for (int i = 0;i < _EnemyList.size();i++) {
				Enemy pObject = _EnemyList.get(i);
			}			
		}		
	}
	
	// 화면상의 적들을 체크
	boolean CheckEnemy(int ix1,int iy1,int ix2,int iy2,int iAttackType,int ipower,User pUser)
	{
		if (!_EnemyList.isEmpty() ) {
			// Returns at the first enemy whose CheckCrash reports a hit, so enemies after it are
			// not tested in that call.
			for (int i = 0;i < _EnemyList.size();i++) {
				Enemy pObject = _EnemyList.get(i);
				
				// 사망이거나 죽어가는놈은 패스
				if (pObject.m_cLife == 1 && pObject.CheckCrash(ix1,iy1,ix2,iy2,iAttackType,ipower,pUser)) return true;
			}			
		}	
		return false;
	}
	
	// 화면상의 적을 체크하는 함수 (m_cLife가 1 또는 2인 적)
	boolean CheckEnemyOne(int ix1,int iy1,int ix2,int iy2,int iAttackType,int ipower,User pUser)
	{
		if (!_EnemyList.isEmpty() ) {
			for (int i = 0;i < _EnemyList.size();i++) {
				Enemy pObject = _EnemyList.get(i);
				// 사망한놈은 패스
				if ((pObject.m_cLife == 1 || pObject.m_cLife == 2) && pObject.CheckCrashOne(ix1,iy1,ix2,iy2,iAttackType,ipower,pUser)) return true;
			}
		}		
		return false;
	}
	
	// 던질때 체크
	boolean CheckEnemyThrow(int ix1,int iy1,int ix2,int iy2,int iAttackType,int ipower,boolean bDir,User pUser)
	{
		if (!_EnemyList.isEmpty() ) {
			for (int i = 0;i < _EnemyList.size();i++) {
				Enemy pObject = _EnemyList.get(i);
				// 잡힌놈 체크할필요없음.
				if (pObject.m_iAction != 13 && pObject.CheckCrashThrow(ix1,iy1,ix2,iy2,iAttackType,ipower,bDir,pUser)) return true;
			}			
		}
		return false;
	}

	// 모든 적의 데미지 플래그를 설정한다
	void SetDamageFlag(boolean bvalue)
	{
		if (!_EnemyList.isEmpty() ) {
			for (int i = 0;i < _EnemyList.size();i++) {
				Enemy pObject = _EnemyList.get(i);
				pObject.m_bDamageFlag = bvalue;
			}			
		}
	}
	
	// 모든 적의 X좌표를 이동시킨다
	void AddX(int x)
	{
		if (!_EnemyList.isEmpty() ) {
			for (int i = 0;i < _EnemyList.size();i++) {
				Enemy pObject = _EnemyList.get(i);
				// Shifts every enemy by the same amount, as EffectManager.AddfX does for effects.
				pObject.m_iX += x;
			}			
		}				
	}
	
	// 해당하는 타입의 적의 HP를 알아내기위해서 사용함
	int	GetHP(int itype)
	{
		for (int i = 0;i < _EnemyList.size();i++) {
			Enemy pObject = _EnemyList.get(i);
			// The first enemy of that type decides the result, and 0 is returned both when no such
			// enemy exists and when its HP is 0.
			if (pObject.m_iType == itype) return pObject.m_iHP;
		}	
		return 0;
	}
}
