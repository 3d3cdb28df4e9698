/*
 * Holds one short-lived visual effect. Init picks a frame set for one of five effect types and
 * resets position and life, ProcEffect advances it once per frame and clears m_bLife when it ends,
 * and DrawEffect draws it while it is alive. Types 1, 3 and 4 end when their animation reports its
 * end. Type 5 also darkens the background from Init until its animation ends, and type 2 is a
 * drifting dust particle that ends on a frame counter instead. EffectManager makes a fresh Effect
 * for each Init and drops it once m_bLife is false.
 */
package arix.cf2;

///////////////////////////////////////////////
// 이펙트 클래스
///////////////////////////////////////////////
public class Effect {
	/**
	 * Effect kind chosen in Init. A value outside 1 to 5 adds no frames, and no branch of
	 * ProcEffect clears m_bLife for it, so such an effect stays alive.
	 */
	int m_iType;
	int m_iAlpha;
	float m_fX,m_fY;
	double m_fZoom;
	/**
	 * Per-frame drift, nonzero only for dust (type 2); ProcEffect decays it toward zero.
	 */
	float m_fJX,m_fJY;
	/**
	 * Remaining frames for dust; the other types ignore it.
	 */
	int m_iCount;
	
	/**
	 * Built once here; Init appends frames to it, and EffectManager pairs every Init with a new
	 * Effect.
	 */
	Animation _EffectAni;
	
	boolean	m_bDir;
	boolean	m_bLife;
	
	Effect()
	{
		_EffectAni = new Animation();
	}
	
	void Init(float x,float y,int iType,boolean bDir)
	{
		m_fX = x; m_fY = y; m_iType = iType; m_iAlpha = 255;
		m_bLife = true; m_bDir = bDir; m_fJX = 0f; m_fJY = 0f;
		m_iCount = 0;
		m_fZoom = 1;
		
		// 펙화
		if (m_iType == 1) {
			_EffectAni.Add(R.drawable.pak0,1,-12,-11,0);
			_EffectAni.Add(R.drawable.pak1,1,-23,-38,0);
			_EffectAni.Add(R.drawable.pak2,1,-23,-40,0);
			_EffectAni.Add(R.drawable.pak3,1,-23,-45,0);
			_EffectAni.Add(R.drawable.pak4,1,-23,-43,0);
			_EffectAni.Add(R.drawable.pak5,1,-24,-40,0);
			_EffectAni.Add(R.drawable.pak6,1,-15,-34,0);
			_EffectAni.Add(R.drawable.pak7,1,-16,-36,0);
			_EffectAni.Init();
		}
		// 먼지
		if (m_iType == 2) {
			_EffectAni.Add(R.drawable.particle0,0,-4,-3,0);
			_EffectAni.Add(R.drawable.particle1,0,-5,-5,0);
			_EffectAni.Add(R.drawable.particle2,0,-5,-5,0);
			_EffectAni.Add(R.drawable.particle3,0,-3,-3,0);
			_EffectAni.Add(R.drawable.particle4,0,-2,-2,0);
			_EffectAni.Add(R.drawable.particle5,0,-1,-2,0);
			_EffectAni.Add(R.drawable.particle6,0,-2,-2,0);
			_EffectAni.Add(R.drawable.particle7,0,-2,-2,0);
			_EffectAni.Init();
			
			// Each axis is the difference of two GetRandom(6) draws, so the drift can point either
			// way or be zero.
			m_fJX= (float)(GameValue.GetInstance().GetRandom(6)-GameValue.GetInstance().GetRandom(6));
			m_fJY= (float)(GameValue.GetInstance().GetRandom(6)-GameValue.GetInstance().GetRandom(6));
			// Lifetime is 30 plus a GetRandom(34) draw; with m_iCount 30 the particle dies on the
			// 31st ProcEffect, when the count drops to -1.
			m_iCount = GameValue.GetInstance().GetRandom(34)+30;
		}
		// 가드
		if (m_iType == 3) {
			_EffectAni.Add(R.drawable.guard0,1,-15,-13,0);
			_EffectAni.Add(R.drawable.guard1,1,-17,-15,0);
			_EffectAni.Add(R.drawable.guard2,1,-17,-17,0);
			_EffectAni.Add(R.drawable.guard3,1,-23,-17,0);
			_EffectAni.Add(R.drawable.guard4,1,-23,-18,0);
			_EffectAni.Add(R.drawable.guard5,1,-20,-18,0);
			_EffectAni.Init();
		}
		// 펙화(큰거)
		if (m_iType == 4) {
			_EffectAni.Add(R.drawable.bigpak0,1,-19,-35,0);
			_EffectAni.Add(R.drawable.bigpak1,1,-22,-38,0);
			_EffectAni.Add(R.drawable.bigpak2,1,-32,-64,0);
			_EffectAni.Add(R.drawable.bigpak3,1,-32,-103,0);
			_EffectAni.Add(R.drawable.bigpak4,1,-50,-95,0);
			_EffectAni.Add(R.drawable.bigpak5,1,-37,-99,0);
			_EffectAni.Add(R.drawable.bigpak6,1,-32,-54,0);
			_EffectAni.Add(R.drawable.bigpak7,1,-34,-60,0);
			_EffectAni.Add(R.drawable.bigpak8,1,-37,-70,0);
			_EffectAni.Add(R.drawable.bigpak9,1,-34,-78,0);
			_EffectAni.Add(R.drawable.bigpak10,1,-38,-83,0);
			_EffectAni.Init();
		}
		// 초키
		if (m_iType == 5) {
			SoundManager.getInstance().PlaySound("special_effect");
			// ProcEffect clears this black flag again when this animation ends.
			BackGround.GetInstance().m_bBlack = true;
			_EffectAni.Add(R.drawable.choki00,0,-49,-85,0);
			_EffectAni.Add(R.drawable.choki01,0,-68,-96,0);
			_EffectAni.Add(R.drawable.choki02,0,-72,-104,0);
			_EffectAni.Add(R.drawable.choki03,0,-75,-112,0);
			_EffectAni.Add(R.drawable.choki04,0,-77,-119,0);
			_EffectAni.Add(R.drawable.choki05,0,-69,-114,0);
			_EffectAni.Add(R.drawable.choki06,0,-87,-108,0);
			_EffectAni.Add(R.drawable.choki07,0,-107,-114,0);
			_EffectAni.Add(R.drawable.choki08,0,-95,-96,0);
			_EffectAni.Add(R.drawable.choki09,0,-95,-96,0);
			_EffectAni.Add(R.drawable.choki10,0,-80,-69,0);
			_EffectAni.Add(R.drawable.choki11,0,-80,-69,0);
			_EffectAni.Add(R.drawable.choki12,0,-71,-55,0);
			_EffectAni.Add(R.drawable.choki13,0,-61,-55,0);
			_EffectAni.Add(R.drawable.choki14,0,-46,-38,0);
			_EffectAni.Add(R.drawable.choki15,0,-40,-38,0);
			_EffectAni.Add(R.drawable.choki16,0,-27,-27,0);
			_EffectAni.Add(R.drawable.choki17,0,-27,-27,0);
			_EffectAni.Init();
		}
	}
	
	void ProcEffect()
	{
		if (m_bLife) {	
			// 애니가 다 돌았을때
			if (m_iType == 1 || m_iType == 3 || m_iType == 4) {
				// EndAni is the only per-frame animation call for these types; dust calls doAni
				// and counts down by itself instead.
				if (_EffectAni.EndAni()) m_bLife = false;
			}
			// 초키
			if (m_iType == 5) {
				if (_EffectAni.EndAni()) { BackGround.GetInstance().m_bBlack = false; m_bLife = false; }
			}
			// 먼지
			if (m_iType == 2) {
				_EffectAni.doAni();
				m_fX += m_fJX; m_fY += m_fJY;
				// Each axis moves 0.05 toward zero per frame and is clamped so it never crosses
				// zero; a drift of 3 stops after about 60 frames.
				if (m_fJX > 0) {
					m_fJX -= 0.05;
					if (m_fJX < 0) m_fJX = 0f;
				}
				else if (m_fJX < 0) {
					m_fJX += 0.05;
					if (m_fJX > 0) m_fJX = 0f;
				}

				if (m_fJY > 0) {
					m_fJY -= 0.05;
					if (m_fJY < 0) m_fJY = 0f;
				}
				else if (m_fJY < 0) {
					m_fJY += 0.05;
					if (m_fJY > 0) m_fJY = 0f;
				}

				m_iCount--;
				if (m_iCount < 0) m_bLife = false;
			}			
		}
	}
	
	void DrawEffect()
	{
		if (m_bLife) {
			// Arcade mode offsets x by the map's m_iMONX; other modes draw at the stored position.
			if (GameMain.GetInstance().m_iGameMode == GameMain.ARCADE_MODE) _EffectAni.DrawSpr(m_fX - Map.GetInstance().m_iMONX , m_fY, false);
			else _EffectAni.DrawSpr(m_fX, m_fY, false);
		}
	}
}
