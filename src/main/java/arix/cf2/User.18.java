package arix.cf2;

/**
 * One fighter: position, facing, movement flags, damage state and one projectile (the "Jang"
 * fields). m_fX/m_fY start at 120, 250.
 */
public class User {

  int m_cDamageType;
  int m_cDir;

  int m_cJangBan;

  float m_fX = 120.0F;
  float m_fY = 250.0F;

  float m_fJangPower;

  float m_fJangX;
  float m_fJangY;

  boolean m_bDamageFlag;
  boolean m_bDashFlag;
  boolean m_bBackDashFlag;

  int m_iBADAKY;
  int m_iAniNumber = 0;

  boolean m_bSkyFlag;
  boolean m_bJumpFlag;

  boolean m_bJangLife;

  int m_iDamageCount = 0;

  boolean m_bGuardFlag;

  AniMgr _PlayerAni = new AniMgr();
  col[] _Col = new col[3];


  /**
   * Checks whether the fighter at m_pUser[m_iPlayerSun] hits this fighter, first with its body
   * attack box and then with its projectile. Nothing is checked once this fighter's m_cDamageType
   * is 5 or higher, once it has taken more than 10 counted hits, or while the attacker is itself
   * being damaged.
   */
  void CheckEnemyCrash3()
  {
    if (m_cDamageType >= 5)
      return;

    if (m_iDamageCount > 10)
      return;

    int iAni;
    int iNowMotion;
    int AttackX1, AttackX2, AttackY1, AttackY2;
    int Attack;

    if(GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_bDamageFlag == true)
      return;

    // 피격확인을 한다..
    iAni =  GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_iAniNumber;
    iNowMotion= GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun]._PlayerAni.GetNow_Motion();

    // When facing 1 the attack box offsets are added to the attacker's position. Otherwise they
    // are mirrored: AX2 is subtracted to get the left edge and AX1 to get the right edge. With
    // m_fX=100, AX1=10 and AX2=40, facing 1 gives 110..140 and the other facing gives 60..90.
    if(GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].GetDir()==1)
    {
      AttackX1=(int) GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX+GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun]._PlayerCol.GetAX1(iAni,iNowMotion);
      AttackX2=(int) GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX+GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun]._PlayerCol.GetAX2(iAni,iNowMotion);
      AttackY1=(int) GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fY+GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun]._PlayerCol.GetAY1(iAni,iNowMotion);
      AttackY2=(int) GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fY+GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun]._PlayerCol.GetAY2(iAni,iNowMotion);
    }
    else
    {
      AttackX1=(int) GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX-GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun]._PlayerCol.GetAX2(iAni,iNowMotion);
      AttackX2=(int) GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX-GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun]._PlayerCol.GetAX1(iAni,iNowMotion);
      AttackY1=(int) GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fY+GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun]._PlayerCol.GetAY1(iAni,iNowMotion);
      AttackY2=(int) GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fY+GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun]._PlayerCol.GetAY2(iAni,iNowMotion);
    }



    Attack=GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun]._PlayerCol.GetATT(iAni,iNowMotion);

    // Body box is 84 wide and 100 tall, with m_fX at its horizontal center and m_fY at its bottom
    // edge; all three body tests in this file use it. A hit needs both the box overlap and Attack
    // > 0.
    if(Define.GetInstance().HITCHECK(AttackX1, AttackY1, AttackX2, AttackY2, m_fX-42, m_fY-100, m_fX+42, m_fY)&&Attack>0)
    {
      // 다음부터는 실제 거리를 Check한다..

      if(GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_iBADAKY<(m_iBADAKY+20)&&GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_iBADAKY>(m_iBADAKY-20))
      {

        // The attack value for this frame is cleared as soon as it connects, so later calls in the
        // same frame do not count the hit twice, even when it is guarded.
        GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun]._PlayerCol.SetATTClear(iAni,iNowMotion);

        // 때리 공격인가..?

        if(m_bGuardFlag==true&&m_cDir!=GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_cDir)
        {
          // 방어 사운드를 준다..
          PlayWave("defense");
          int ix,iy;

          // The spark lands at a random spot over the defender's body, 60 wide and 100 tall,
          // starting 32 left of center and 100 above the feet.
          ix=GameValue.GetInstance().GetRandom(60)+(int) m_fX-32;
          iy=GameValue.GetInstance().GetRandom(100)+(int) m_fY-100;

          EffectManager.GetInstance().AddEffect(3,ix,iy,false);

          // Both fighters get a hit pause, 150 on a guard and 200 on a hit, so they stay in step.
          GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].SetHitTime(150);
          SetHitTime(150);

          // 가드에 대한 Packet을 날린다..
          SendGuard((char)1);

        }
        else
        {

          // Attack values outside 1..5 skip the damage call, but both fighters still get the 200
          // hit pause.
          switch(Attack)
          {
            case 1: // 일반타격시
                    CheckEnemyHP(10);

                    // On a plain hit, a defender that is airborne, dashing, back-dashing, jumping,
                    // already knocked down (type 2 or more), or whose listed enemy has no HP left
                    // takes the stronger reaction 1 and adds to m_iDamageCount. A grounded
                    // defender takes reaction 0 without adding to the count.
                    if(m_fY<GetBadak()||m_cDamageType>=2||m_bDashFlag==true||m_bSkyFlag==true||m_bJumpFlag==true||m_bBackDashFlag==true||m_bJumpFlag==true||GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fHP<=0)
                    {
                      m_iDamageCount++;

                      // The second SetDamage argument follows the attacker's facing: 2 when it
                      // faces 1, otherwise 1.
                      if(GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].GetDir()==1)
                        SetDamage(1,2,0,true,0);
                      else
                        SetDamage(1,1,0,true,0);
                    }
                    else
                    {
                      if(GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].GetDir()==1)
                        SetDamage(0,2,0,true,0);
                      else
                        SetDamage(0,1,0,true,0);

                    }
                    break;

            case 2 : // 강타시..
                    CheckEnemyHP(10);
                    // Attack types 2 to 5 always add to the damage count. Each maps to reaction
                    // type Attack-1.
                    m_iDamageCount++;

                    if(GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].GetDir()==1)
                      SetDamage(1,2,0,true,0);
                    else
                      SetDamage(1,1,0,true,0);
                    break;

            case 3 : // 떨어치기일때
                    CheckEnemyHP(10);
                    m_iDamageCount++;

                    if(GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].GetDir()==1)
                      SetDamage(2,2,0,true,0);
                    else
                      SetDamage(2,1,0,true,0);
                    break;

            case 4 : // 대쉬및 Jump시
                    CheckEnemyHP(10);
                    m_iDamageCount++;

                    if(GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].GetDir()==1)
                      SetDamage(3,2,0,true,0);
                    else
                      SetDamage(3,1,0,true,0);
                    break;

            case 5 : // 끊어치기 1단
                    CheckEnemyHP(10);
                    m_iDamageCount++;

                    if(GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].GetDir()==1)
                      SetDamage(4,2,0,true,0);
                    else
                      SetDamage(4,1,0,true,0);
                    break;
          }

          GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].SetHitTime(200);
          SetHitTime(200);

        }
      }
    }// if(EnemyCrash)...

    // 잔검확인..
    if(GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_bJangLife==true)
    {
      // The projectile box is 60 wide and 32 tall, centered on m_fJangX/m_fJangY. Unlike the body
      // attack, it ignores the attacker's facing.
      AttackX1=(int) GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fJangX-30;
      AttackX2=(int) GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fJangX+30;

      AttackY1=(int) GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fJangY-16;
      AttackY2=(int) GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fJangY+16;

      if(Define.GetInstance().HITCHECK(AttackX1, AttackY1, AttackX2, AttackY2, m_fX-42, m_fY-100, m_fX+42, m_fY))
      {
        if(GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_iBADAKY<(m_iBADAKY+20)&&GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_iBADAKY>(m_iBADAKY-20))
        {

          if(m_bGuardFlag==true&&m_cDir!=GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_cDir)
          {
            // 방어 사운드를 준다..
            PlayWave("defense");

            int ix,iy;

            ix=GameValue.GetInstance().GetRandom(60)+(int) m_fX-32;
            iy=GameValue.GetInstance().GetRandom(100)+(int) m_fY-100;

            EffectManager.GetInstance().AddEffect(3,ix,iy,false);

            // 가드에 대한 Packet을 날린다..
            SendGuard((char)0);
          }
          else
          {
            // 먼저 치는 유저임..
            CheckEnemyHP(10);


            if(m_bJumpFlag==true||m_bDashFlag==true||m_bSkyFlag==true||m_cDamageType>=2||m_bBackDashFlag==true||GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fHP<=0)
            {
              m_iDamageCount++;

              // Knock direction comes from m_cJangBan, not from the attacker's facing, so the
              // projectile pushes the way it was fired. Its damage is m_fJangPower instead of 0.
              if(GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_cJangBan==1)
                SetDamage(1,2,GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fJangPower,true,0);
              else
                SetDamage(1,1,GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fJangPower,true,0);
            }
            else
            {
              if(GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_cJangBan==1)
                SetDamage(0,2,GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fJangPower,true,0);
              else
                SetDamage(0,1,GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fJangPower,true,0);
            }

            // 허직기를 Setting 한다..
            GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].SetHitTime(200);
            SetHitTime(200);

          }

          // The projectile disappears after any hit within ground range, whether guarded or not.
          GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_bJangLife=false;

          // 여기서 packet을 보내야 한다..
          SendJangCrash((char)0);

        }

      }// if(EnemyCrash)..

      // This reuses the projectile box from above. The projectile's own box is 60 wide and 112
      // tall (±56), so two projectiles collide more easily than a projectile and a body.
      if(m_bJangLife==true)
      {
        if(Define.GetInstance().HITCHECK(AttackX1, AttackY1, AttackX2, AttackY2, m_fJangX-30, m_fJangY-56, m_fJangX+30, m_fJangY+56))
        {
          if(GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_iBADAKY<(m_iBADAKY+20)&&GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_iBADAKY>(m_iBADAKY-20))
          {
            // 잔끼리의 싸움사운드를 준다..
            SoundManager.getInstance().PlaySound("jangcrash");

            // Two projectiles on close enough ground lines cancel each other, and both disappear.
            GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_bJangLife=false;
            m_bJangLife=false;

            SendJangCrash((char)1);
          }
        }
      }

    }// 잔검이 있는지 확인한다..

  }

  // - ipnum 번째 캐릭터가 공격한다면 값을 주어라..
  // iennum 번째 캐릭터가 피격되서 처리되어라..
  // 기본적으로 뒤의 두값은 -1이 넘어오는것이 들어온다..
  // 인자가 config로 값이 주어진다면 class변수를 대치한다음 처리한다..

  void CheckEnemyCrashGroup(int ipnum, int ienum)
  {
    int ipsun = GameMain.GetInstance().m_iPlayerSun;
    int isun  = GameMain.GetInstance().m_iEnemySun;

    if(ipnum>-1)
      ipsun = ipnum;
    if(ienum>-1)
      isun  = ienum;

    if(GameMain.GetInstance().m_pEnemy[isun].m_cDamageType >= 5)
      return;

		// A target with m_iLifeTime above 0, or one playing animation 25, cannot be hit.
		if(GameMain.GetInstance().m_pEnemy[isun].m_iLifeTime > 0)
			return;

    if(GameMain.GetInstance().m_pEnemy[isun].m_iDamageCount > 10)
      return;

    if(GameMain.GetInstance().m_pEnemy[isun].m_iAniNumber == 25)
      return;

    // 공격하는 자신이 데미지를 입고 있으면 리턴..
    if(m_bDamageFlag == true)
      return;

    int iAni;
    int iNowMotion;
    int AttackX1, AttackX2, AttackY1, AttackY2;
    int Attack;

    // 피격확인을 한다..
    iAni =  m_iAniNumber;
    iNowMotion= _PlayerAni.GetNow_Motion();

    if(GetDir()==1)
    {
      // _Col is picked by the enemy index isun, not by the attacker, so isun must be 0..2 for this
      // 3-slot array.
      AttackX1=(int) m_fX + _Col[isun].GetAX1(iAni,iNowMotion);
      AttackX2=(int) m_fX + _Col[isun].GetAX2(iAni,iNowMotion);
      AttackY1=(int) m_fY + _Col[isun].GetAY1(iAni,iNowMotion);
      AttackY2=(int) m_fY + _Col[isun].GetAY2(iAni,iNowMotion);
    }
    else
    {
      AttackX1=(int) m_fX-_Col[isun].GetAX2(iAni,iNowMotion);
      AttackX2=(int) m_fX-_Col[isun].GetAX1(iAni,iNowMotion);
      AttackY1=(int) m_fY + _Col[isun].GetAY1(iAni,iNowMotion);
      AttackY2=(int) m_fY + _Col[isun].GetAY2(iAni,iNowMotion);
    }
    Attack=_Col[isun].GetATT(iAni,iNowMotion);

    // 피격처리 루틴인데 Enemy를 쫓아가는 Enemy의 m_iEnemySun이 상대방을 가리켜야 되는데 그러면서 피격처리가 좀 껄끄러운데..

    if(Define.GetInstance().HITCHECK(AttackX1, AttackY1, AttackX2, AttackY2, GameMain.GetInstance().m_pEnemy[isun].m_fX-42, GameMain.GetInstance().m_pEnemy[isun].m_fY-100, GameMain.GetInstance().m_pEnemy[isun].m_fX+42, GameMain.GetInstance().m_pEnemy[isun].m_fY)&&Attack>0)
    {
        {
          {


            // 때리 공격인가..?
            _Col[isun].SetATTClear(iAni,iNowMotion);

            if(GameMain.GetInstance().m_pEnemy[isun].m_bGuardFlag == true && GameMain.GetInstance().m_pUser[ipsun].m_cDir != GameMain.GetInstance().m_pEnemy[isun].m_cDir)
            {
              // 방어 사운드를 준다..
              PlayWave("defense");
              int ix,iy;

              ix=GameValue.GetInstance().GetRandom(60)+(int) GameMain.GetInstance().m_pEnemy[isun].m_fX-32;
              iy=GameValue.GetInstance().GetRandom(100)+(int) GameMain.GetInstance().m_pEnemy[isun].m_fY-100;

              EffectManager.GetInstance().AddEffect(3,ix,iy,false);

              SetHitTime(150);
              GameMain.GetInstance().m_pEnemy[isun].SetHitTime(150);
            }
            else
            {

              switch(Attack)
              {
                case 1: // 일반타격시
                        // A plain hit always adds a combo. Every other attack, including
                        // projectile hits, adds one only when ipsun is 0.
                        GameMain.GetInstance().AddCombo();

                        // The knock-down test looks at this attacker's own m_cDamageType, not the
                        // target's. The projectile branch below uses the target's.
                        if(GameMain.GetInstance().m_pEnemy[isun].m_fY<GetBadak()||m_cDamageType>=2||GameMain.GetInstance().m_pEnemy[isun].m_bSkyFlag==true||GameMain.GetInstance().m_pEnemy[isun].m_bDashFlag==true||GameMain.GetInstance().m_pEnemy[isun].m_bBackDashFlag==true||GameMain.GetInstance().m_pEnemy[isun].m_bJumpFlag==true||GameMain.GetInstance().m_pEnemy[isun].m_fHP<=0)
                        {
                          GameMain.GetInstance().m_pEnemy[isun].m_iDamageCount++;

                          if(GetDir()==1)
                            GameMain.GetInstance().m_pEnemy[isun].SetDamage(1,2,0,true, ipsun);
                          else
                            GameMain.GetInstance().m_pEnemy[isun].SetDamage(1,1,0,true, ipsun);
                        }
                        else
                        {
                          if(GetDir()==1)
                            GameMain.GetInstance().m_pEnemy[isun].SetDamage(0,2,0,true, ipsun);
                          else
                            GameMain.GetInstance().m_pEnemy[isun].SetDamage(0,1,0,true, ipsun);

                        }
                        break;

                case 2 : // 강타시..
                        if(ipsun == 0)
                        GameMain.GetInstance().AddCombo();

                        GameMain.GetInstance().m_pEnemy[isun].m_iDamageCount++;

                        if(GetDir()==1)
                          GameMain.GetInstance().m_pEnemy[isun].SetDamage(1,2,0,true, ipsun);
                        else
                          GameMain.GetInstance().m_pEnemy[isun].SetDamage(1,1,0,true, ipsun);
                        break;

                case 3 : // 떨어치기일때
                        if(ipsun == 0)
                        GameMain.GetInstance().AddCombo();

                        GameMain.GetInstance().m_pEnemy[isun].m_iDamageCount++;

                        if(GetDir()==1)
                          GameMain.GetInstance().m_pEnemy[isun].SetDamage(2,2,0,true, ipsun);
                        else
                          GameMain.GetInstance().m_pEnemy[isun].SetDamage(2,1,0,true, ipsun);
                        break;

                case 4 : // 대쉬및 Jump시
                        if(ipsun == 0)
                        GameMain.GetInstance().AddCombo();

                        GameMain.GetInstance().m_pEnemy[isun].m_iDamageCount++;

                        if(GetDir()==1)
                          GameMain.GetInstance().m_pEnemy[isun].SetDamage(3,2,0,true, ipsun);
                        else
                          GameMain.GetInstance().m_pEnemy[isun].SetDamage(3,1,0,true, ipsun);
                        break;

                case 5 : // 끊어치기 1단
                        if(ipsun == 0)
                        GameMain.GetInstance().AddCombo();

                        GameMain.GetInstance().m_pEnemy[isun].m_iDamageCount++;

                        if(GetDir()==1)
                          GameMain.GetInstance().m_pEnemy[isun].SetDamage(4,2,0,true, ipsun);
                        else
                          GameMain.GetInstance().m_pEnemy[isun].SetDamage(4,1,0,true, ipsun);
                        break;
              }

              SetHitTime(200);
              GameMain.GetInstance().m_pEnemy[isun].SetHitTime(200);

            }
          }
        }
      }
    
    // 잔검확인..
    if(m_bJangLife ==true)
    {
      AttackX1=(int) m_fJangX-30;
      AttackX2=(int) m_fJangX+30;

      AttackY1=(int) m_fJangY-16;
      AttackY2=(int) m_fJangY+16;

      if(Define.GetInstance().HITCHECK(AttackX1, AttackY1, AttackX2, AttackY2, GameMain.GetInstance().m_pEnemy[isun].m_fX-42, GameMain.GetInstance().m_pEnemy[isun].m_fY-100, GameMain.GetInstance().m_pEnemy[isun].m_fX+42, GameMain.GetInstance().m_pEnemy[isun].m_fY))
      {
        {

          if(GameMain.GetInstance().m_pEnemy[isun].m_bGuardFlag == true && GameMain.GetInstance().m_pUser[ipsun].m_cDir != GameMain.GetInstance().m_pEnemy[isun].m_cDir)
          {
            // 방어 사운드를 준다..
            PlayWave("defense");

            // Projectile guards and hits here give only the target a hit pause of 50. The attacker
            // gets no pause.
            GameMain.GetInstance().m_pEnemy[isun].SetHitTime(50);

            int ix,iy;

            ix=GameValue.GetInstance().GetRandom(60)+(int) GameMain.GetInstance().m_pEnemy[isun].m_fX-32;
            iy=GameValue.GetInstance().GetRandom(100)+(int) GameMain.GetInstance().m_pEnemy[isun].m_fY-100;

            EffectManager.GetInstance().AddEffect(3,ix,iy,false);
          }
          else
          {
            // 먼저 치는 유저임..
            if(ipsun == 0)
            GameMain.GetInstance().AddCombo();

            if(GameMain.GetInstance().m_pEnemy[isun].m_bJumpFlag==true||GameMain.GetInstance().m_pEnemy[isun].m_bDashFlag==true||GameMain.GetInstance().m_pEnemy[isun].m_bSkyFlag==true||GameMain.GetInstance().m_pEnemy[isun].m_cDamageType>=2||GameMain.GetInstance().m_pEnemy[isun].m_bBackDashFlag==true||GameMain.GetInstance().m_pEnemy[isun].m_fHP<=0)
            {
              GameMain.GetInstance().m_pEnemy[isun].m_iDamageCount++;

              if(m_cJangBan==1)
                GameMain.GetInstance().m_pEnemy[isun].SetDamage(1,2,m_fJangPower,true, ipsun);
              else
                GameMain.GetInstance().m_pEnemy[isun].SetDamage(1,1,m_fJangPower,true, ipsun);
            }
            else
            {
              if(m_cJangBan==1)
                GameMain.GetInstance().m_pEnemy[isun].SetDamage(0,2,m_fJangPower,true, ipsun);
              else
                GameMain.GetInstance().m_pEnemy[isun].SetDamage(0,1,m_fJangPower,true, ipsun);
            }

            // 허직기를 Setting 한다..
            GameMain.GetInstance().m_pEnemy[isun].SetHitTime(50);
          }

          // The projectile is used up on any overlap, whether guarded or not.
          m_bJangLife=false;
        }

      }// if(EnemyCrash)..

      if(GameMain.GetInstance().m_pEnemy[isun].m_bJangLife==true)
      {
        // Projectile against projectile is only checked while this fighter's projectile is still
        // active. A projectile that just hit a body was switched off above and skips this test.
        if(Define.GetInstance().HITCHECK(AttackX1, AttackY1, AttackX2, AttackY2, GameMain.GetInstance().m_pEnemy[isun].m_fJangX-30, GameMain.GetInstance().m_pEnemy[isun].m_fJangY-56, GameMain.GetInstance().m_pEnemy[isun].m_fJangX+30, GameMain.GetInstance().m_pEnemy[isun].m_fJangY+56))
        {
          // 잔끼리의 싸움사운드를 준다..
          SoundManager.getInstance().PlaySound("jangcrash");

          m_bJangLife=false;
          GameMain.GetInstance().m_pEnemy[isun].m_bJangLife=false;

        }
      }

    }// 잔검이 있는지 확인한다..


  }

}
