package arix.cf2;

public class User {

   float m_fX = 120.0F;
   float m_fY = 250.0F;
   boolean m_bLife;

   AniMgr _PlayerAni = new AniMgr();
   AniMgr _PlayerEffectAni = new AniMgr();
   SprMgr _PlayerSpr = new SprMgr();

   boolean m_bMujukFlag = false;

   void ProcUser() {
      if (m_iSpecialKi >= 149) {
         // m_cFlashKi runs 0..9. When it reads 9 the post-increment makes it 10, which passes the
         // test and resets it to 0. PutSpecialKi draws the full gauge only while it is below 4, so
         // the gauge shows 4 frames out of every 10.
         if (m_cFlashKi++ > 8) {
            m_cFlashKi = 0;
         }
      }
      // m_iLifeTime keeps falling while invincible, even past zero, and m_cFlashTime cycles 0..6.
      // Drawing happens only while it is below 4, which gives the blink during invincibility or
      // remaining life time.
      if (m_iLifeTime > 0 || m_bMujukFlag == true) {
         m_iLifeTime--;
         m_cFlashTime++;
         if (m_cFlashTime > 6)
            m_cFlashTime = 0;
      }
      if (m_bMujukFlag == true
            && (System.currentTimeMillis() - m_lMujukDelay) >= 1500) {
         m_bMujukFlag = false;
      }

      if (_PlayerSpr != null && m_bLife == true) {
         // Hit-stop takes over the whole frame, so no animation, guard, movement or clamping runs
         // until it ends.
         if (m_bHitTimeFlag == true)
            ProcHitTime();
         else {
            if (m_iAniNumber == 0
                  || m_iAniNumber == 1
                  || m_iAniNumber == 4
                  || m_iAniNumber == 2
                  || m_iAniNumber == 3
                  || m_iAniNumber == 13
                  || m_iAniNumber == 14)
               _PlayerAni._Ani(m_iAniNumber);
            // Animation 6 is re-seeded and re-initialised every frame instead of being advanced
            // like the ones in the list above.
            if (m_iAniNumber == 6) {
               _PlayerAni._SetNow2(m_iAniNumber);
               _PlayerAni._Ani(m_iAniNumber);
               _PlayerAni._Init();
            }
            // The effect animation copies the body's frame and motion after the body has advanced,
            // so both draw the same pose this frame.
            _PlayerEffectAni._SetNow2(_PlayerAni._GetNow2());
            _PlayerEffectAni.SetNowMotion(_PlayerAni.GetNow_Motion());
            ProcGuard();
            ProcJang();
            // While guarding, jump, attack, dash, damage and the position rules below are all
            // skipped for this frame.
            if (!m_bGuardFlag) {

               ProcJump();
               ProcSaveBan();
               ProcAttack();
               ProcDashSpeed();
               ProcDash();
               ProcBackDash();
               ProcDamage();


               // Game state 5 forces facing by side: player type 0 faces 1, the other type faces
               // 2.
               if (GameMain.GetInstance().m_iGameState == 5) {
                  if (this.GetPlayerType() == 0)
                     SetDir(1);
                  else
                     SetDir(2);
               } else if (GameMain.GetInstance().m_iGameState == 12) {
                  // Game state 12 keeps X within 0..400 and applies no overlap push or facing.
                  if (m_fX < 0)
                     m_fX = 0;
                  if (m_fX > 400)
                     m_fX = 400;
               } else {
                  if (GameMain.GetInstance().m_iGameMode == 4) {
                     if (this.GetPlayerType() == 0) {

                        // Both bodies are 60-wide, 100-tall boxes with the feet at m_fY. While
                        // they overlap, this user is moved one speed step against its facing,
                        // which separates the two without any change to the opponent.
                        if (Define.GetInstance().HITCHECK((int) m_fX - 30,
                              (int) m_fY - 100, (int) m_fX + 30, (int) m_fY,
                              (int) GameMain.GetInstance().m_pEnemy[m_iIndex].m_fX - 30,
                              (int) GameMain.GetInstance().m_pEnemy[m_iIndex].m_fY - 100,
                              (int) GameMain.GetInstance().m_pEnemy[m_iIndex].m_fX + 30,
                              (int) GameMain.GetInstance().m_pEnemy[m_iIndex].m_fY)) {

                           if (GetDir() == 1) {
                              m_fX -= GetSpeed();
                           } else {
                              m_fX += GetSpeed();
                           }
                        }

                        // Facing turns toward the opponent only while idle on the ground. A user
                        // who is moving, attacking, guarding, hurt or airborne keeps its current
                        // direction.
                        if (m_bMoveFlag == false && m_bAttackFlag == false
                              && m_bGuardFlag == false
                              && m_bDamageFlag == false
                              && m_bJumpFlag == false && m_fY >= GetBadak()) {

                           if (m_fX > GameMain.GetInstance().m_pEnemy[m_iIndex].m_fX) {
                              SetDir(2);
                           } else {
                              SetDir(1);
                           }
                        }
                     } else {


                        // Same push-apart as above, checked against the m_pUser entry at m_iIndex
                        // instead of an enemy.
                        if (Define.GetInstance().HITCHECK(m_fX - 30, m_fY- 100, m_fX+ 30, m_fY,
                              GameMain.GetInstance().m_pUser[m_iIndex].m_fX - 30,
                              GameMain.GetInstance().m_pUser[m_iIndex].m_fY - 100,
                              GameMain.GetInstance().m_pUser[m_iIndex].m_fX + 30,
                              GameMain.GetInstance().m_pUser[m_iIndex].m_fY)) {

                           if (GetDir() == 1) {
                              m_fX -= GetSpeed();
                           } else {
                              m_fX += GetSpeed();
                           }
                        }

                        if (m_bMoveFlag == false && m_bAttackFlag == false
                              && m_bGuardFlag == false
                              && m_bDamageFlag == false
                              && m_bJumpFlag == false && m_fY >= GetBadak()) {

                           if (m_fX > GameMain.GetInstance().m_pUser[m_iIndex].m_fX) {
                              SetDir(2);
                           } else {
                              SetDir(1);
                           }
                        }
                     }
                  } else if (GameMain.GetInstance().m_iGameMode == 2 
                        || GameMain.GetInstance().m_iGameMode == 3 
                        || GameMain.GetInstance().m_iGameMode == 4) {
                     if (this.GetPlayerType() == 0) {

                        // Here the opponent is chosen by m_iEnemySun rather than by this user's
                        // own m_iIndex.
                        if (Define.GetInstance().HITCHECK((int) m_fX - 30,
                              (int) m_fY - 100, (int) m_fX + 30, (int) m_fY,
                              (int) GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fX - 30,
                              (int) GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fY - 100,
                              (int) GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fX + 30,
                              (int) GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fY)) {

                           if (GetDir() == 1) {
                              m_fX -= GetSpeed();
                           } else {
                              m_fX += GetSpeed();
                           }
                        }

                        if (m_bMoveFlag == false && m_bAttackFlag == false
                              && m_bGuardFlag == false
                              && m_bDamageFlag == false
                              && m_bJumpFlag == false && m_fY >= GetBadak()) {

                           if (m_fX > GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fX) {
                              SetDir(2);
                           } else {
                              SetDir(1);
                           }
                        }
                     } else {

                        // Same push-apart against the m_pUser entry chosen by m_iPlayerSun.
                        if (Define.GetInstance().HITCHECK(m_fX - 30, m_fY- 100, m_fX+ 30, m_fY,
                              GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX - 30,
                              GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fY - 100,
                              GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX + 30,
                              GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fY)) {

                           if (GetDir() == 1) {
                              m_fX -= GetSpeed();
                           } else {
                              m_fX += GetSpeed();
                           }
                        }

                        if (m_bMoveFlag == false && m_bAttackFlag == false
                              && m_bGuardFlag == false
                              && m_bDamageFlag == false
                              && m_bJumpFlag == false && m_fY >= GetBadak()) {

                           if (m_fX > GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX) {
                              SetDir(2);
                           } else {
                              SetDir(1);
                           }
                        }
                     }
                  } else {

                     if (GetPlayerType() == 0) {

                        // Item pickup uses a 40-wide box, narrower than the 60-wide body box, plus
                        // the last ground line. The final argument tells the item manager which
                        // player type is picking up.
                        itemmanager
                              .GetInstance()
                              .CheckJoopki((int) m_fX - 20, (int) m_fY - 100,
                                    (int) m_fX + 20, (int) m_fY, m_iBADAKY, 0);
                     } else {

                        itemmanager
                              .GetInstance()
                              .CheckJoopki((int) m_fX - 20, (int) m_fY - 100,
                                    (int) m_fX + 20, (int) m_fY, m_iBADAKY, 1);
                     }

                     // remember the ground line only while standing on it
                     if (m_bJumpFlag == false) {
                        // m_iBADAKY must not follow m_fY in the air, while hurt or while
                        // back-dashing, because the shadow and the draw row in DrawUser are keyed
                        // to it.
                        if (m_bSkyFlag == false)
                        {
                           if (m_bDamageFlag == false)
                           {
                              if (m_bBackDashFlag == false)
                              {
                                 m_iBADAKY = (int) m_fY;
                              }
                           }
                        }
                     }

                     // The left bound follows the scrolling background and the right bound is the
                     // map edge, each with a 10-pixel margin.
                     if (m_fX < BackGround.GetInstance().m_iBGX + 10)
                        m_fX = BackGround.GetInstance().m_iBGX + 10;
                     if (m_fX > Map.GetInstance().MAX_X - 10)
                        m_fX = Map.GetInstance().MAX_X - 10;
                  }
               }
            }
         }
      }
   }

   void PutShadow() {

      // The shadow is drawn at a fixed Y of 250, so it stays on the floor while the user jumps.
      Sprite.GetInstance().PutSprite((int) m_fX, 250, R.drawable.shadow, 120,
            false, true, false, true);
   }

   void PutSpecialKi(int x, int y) {

      if (GameMain.GetInstance().m_iGameMode == 4) {

         // Hp1 is ki as a percentage of 149. Hp2 scales that to a 38-pixel team bar, so ki 75
         // gives 50, then 19 pixels.
         int Hp1 = m_iSpecialKi * 100 / 149;
         int Hp2 = Hp1 * 38 / 100;

         if (m_iSpecialKi >= 149) {
            if (m_cFlashKi < 4) {
               Sprite.GetInstance().PutSpriteHP(0, 0, Hp2, 6,
                     R.drawable.team_ki_bar, x, y, Hp2, 6, false);

               // The full-gauge button sprite shows only for the first, type-0 user in team mode.
               if (m_iIndex == 0 && this.GetPlayerType() == 0) {
                  Sprite.GetInstance().PutSprite(175, 250,
                        R.drawable.powergage_bt, 255);
               }
            }
         }
      } else {
         if (this.GetPlayerType() == 0) {
            // Ki is converted to a percentage and back to pixels out of 149, and integer division
            // loses some width. For example, ki 75 gives 50, then 74 pixels, not 75.
            int Hp1 = m_iSpecialKi * 100 / 149;
            int Hp2 = Hp1 * 149 / 100;
            if (Hp2 > 0) {
               Sprite.GetInstance().PutSpriteHP(0, 0, Hp2, 17,
                     R.drawable.ki_gague, 0, GameMain.GetInstance().m_iInterfaceY2, Hp2, 17, false);
            }
            if (m_iSpecialKi >= 149) {
               if (m_cFlashKi < 4) {

                  Sprite.GetInstance().PutSpriteHP(0, 0, Hp2, 17,
                        R.drawable.ki_gague2, 0, GameMain.GetInstance().m_iInterfaceY2, Hp2,
                        17, false);
                  // Over Bluetooth, only the side whose m_iMaster value matches sees the button: 1
                  // for type 0, 0 for the other.
                  if (GameMain.GetInstance().m_bBlueToothFlag == true) {
                     if (GameMain.GetInstance().m_iMaster == 1) {
                        Sprite.GetInstance().PutSprite(175, 250,
                              R.drawable.powergage_bt, 255);
                     }
                  } else
                     Sprite.GetInstance().PutSprite(175, 250,
                           R.drawable.powergage_bt, 255);

               }
            }
         } else {
            int Hp1 = m_iSpecialKi * 100 / 149;
            int Hp2 = Hp1 * 149 / 100;
            if (Hp2 > 0) {

               // The opponent's bar is cut from the right end of the 149-pixel image and drawn
               // ending at x 400, so it grows leftward.
               Sprite.GetInstance().PutSpriteHP(149 - Hp2, 0, 149, 17,
                     R.drawable.ki_gague3, 400 - Hp2,GameMain.GetInstance().m_iInterfaceY2, Hp2,
                     17, false);
            }
            if (m_iSpecialKi >= 149) {
               if (m_cFlashKi < 4) {

                  Sprite.GetInstance().PutSpriteHP(149 - Hp2, 0, 149, 17,
                        R.drawable.ki_gague4, 400 - Hp2, GameMain.GetInstance().m_iInterfaceY2,
                        Hp2, 17, false);
                  if (GameMain.GetInstance().m_bBlueToothFlag == true) {
                     if (GameMain.GetInstance().m_iMaster == 0) {
                        Sprite.GetInstance().PutSprite(175, 250,
                              R.drawable.powergage_bt, 255);
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * When x and y are both zero or less, the user's own position is used. Otherwise the caller's
    * coordinates override it.
    */
   void PutUser(int x, int y, int ialpha) {

      if (_PlayerSpr != null) {

         if(m_bMujukFlag == true) {
            // While invincible, the sprite is skipped on flash frames 4..6, which makes it blink.
            if (m_cFlashTime < 4) {
               if(x <= 0 && y <= 0) {
                  _PlayerAni.DrawSpr((int) m_fX, (int) m_fY, GetDir(),
                        _PlayerSpr, ialpha);         
                  // Characters whose effect-animation name is empty have no effect layer to draw.
                  if (!szEffectani[m_cCharacterType].equals("")) {
                     _PlayerEffectAni.DrawSpr((int) m_fX, (int) m_fY, GetDir(),
                           _PlayerSpr, ialpha);
                  }
               } else {
                  _PlayerAni.DrawSpr(x, y, GetDir(), _PlayerSpr, ialpha);         
                  if (!szEffectani[m_cCharacterType].equals("")) {
                     _PlayerEffectAni.DrawSpr(x, y, GetDir(), _PlayerSpr, ialpha);
                  }
               }
            }
         } else {
            if(x <= 0 && y <= 0) {
               _PlayerAni.DrawSpr((int) m_fX, (int) m_fY, GetDir(),
                     _PlayerSpr, ialpha);         
               if (!szEffectani[m_cCharacterType].equals("")) {
                  _PlayerEffectAni.DrawSpr((int) m_fX, (int) m_fY, GetDir(),
                        _PlayerSpr, ialpha);
               }
            } else {
               _PlayerAni.DrawSpr(x, y, GetDir(), _PlayerSpr, ialpha);         
               if (!szEffectani[m_cCharacterType].equals("")) {
                  _PlayerEffectAni.DrawSpr(x, y, GetDir(), _PlayerSpr, ialpha);
               }
            }
         }
         
         // The nickname is shown only in game state 8 while the socket is connected.
         if (GameMain.GetInstance().m_iGameState == 8 && GameSocket2.GetInstance().m_bConnect) {
            GameMain.GetInstance().PutText((int) m_fX, (int) m_fY,
                  m_szNick, 12, true);
         }
         
         PutJang();
         
      }
   }

   int m_iSpecialKi = 0;

   /**
    * Each call adds 2 and the total caps at 149. From zero it takes 75 calls to fill: 74 calls
    * reach 148, and the 75th gives 150, which is clamped to 149.
    */
   void AddSpecialKi() {
      m_iSpecialKi += 2;
      if (m_iSpecialKi > 149) {
         m_iSpecialKi = 149;
      }
   }

   String m_szNick = "";
   boolean m_bMoveFlag;
   boolean m_bAttackFlag;
   boolean m_bDamageFlag;
   boolean m_bJumpFlag;
   boolean m_bGuardFlag;

   int m_cDir;

   float m_fTempGravity;

   char m_cFlashKi;
   int m_cFlashTime;
   long m_lMujukDelay;

   float m_fTempJumpPower;
   short m_sMove;
   short m_sMove2;
   int m_iAttackCount = 0;
   int m_iAniNumber = 0;
   int m_iLifeTime;
   boolean m_bHitTimeFlag;
   
   void DrawUser(int iy) {
	   // only draw on the row that matches this user's ground line
	   if (m_bLife && iy == (m_iBADAKY >> 4)) {
           if (m_iLifeTime > 0) {
               if (m_cFlashTime < 4) {
            	   // The shadow sits on the ground line, not at m_fY, so it stays down during
            	   // jumps. X is shifted by the map scroll m_iMONX.
            	   Sprite.GetInstance().PutSprite((int)m_fX - Map.GetInstance().m_iMONX, (int)m_iBADAKY, R.drawable.shadow, 120, false, true, false, true);
            	   _PlayerAni.DrawSpr((int) m_fX - Map.GetInstance().m_iMONX, (int) m_fY, GetDir(), _PlayerSpr, 255);
                   if (!szEffectani[m_cCharacterType].equals("")) {
                       _PlayerEffectAni.DrawSpr((int) m_fX - Map.GetInstance().m_iMONX, (int) m_fY, GetDir(), _PlayerSpr, 255);
                   }
                   DrawJang(iy);
               }
           } else {
               // With no life time left the user is always drawn, with no blinking.
               Sprite.GetInstance().PutSprite((int) m_fX - Map.GetInstance().m_iMONX, (int)m_iBADAKY, R.drawable.shadow, 120, false, true, false, true);
        	   _PlayerAni.DrawSpr((int) m_fX - Map.GetInstance().m_iMONX, (int) m_fY, GetDir(), _PlayerSpr, 255);
               if (!szEffectani[m_cCharacterType].equals("")) {
                   _PlayerEffectAni.DrawSpr((int) m_fX - Map.GetInstance().m_iMONX, (int) m_fY, GetDir(), _PlayerSpr, 255);
               }
               DrawJang(iy);
           }
	   }
   }
   
   int m_cAttackType;
   boolean m_bSkyFlag;

   int m_iBADAKY;
   int m_cCharacterType;

   int m_iIndex;
   boolean m_bBackDashFlag;

   float GetWalkSpeed() {
      return 2.0f;
   }

   float GetDashSpeed() {
      switch (m_cCharacterType) {
      default:
         return 4.0f;
      }
   }

   /**
    * Every character type and attack type currently gets the same dash values.
    */
   void GetDashPower(int cAttackType) {
      switch (m_cCharacterType) {
      case 0:
      case 1:
         if (cAttackType == 0) {
            this.SetDashSpeed(5, 0.5f);
         } else {
            this.SetDashSpeed(5, 0.5f);
         }
         break;
         
      default:
         if (cAttackType == 0) {
            this.SetDashSpeed(5, 0.5f);
         } else {
            this.SetDashSpeed(5, 0.5f);
         }
         break;
      }
   }

   /**
    * Every character currently gets jump power 12.5 and gravity 0.5.
    */
   void GetJumpPower() {
      switch (m_cCharacterType) {
      case 0:
      case 1:
         m_fTempJumpPower = 12.5f;
         m_fTempGravity = 0.5f;
         break;
         
      default:
         m_fTempJumpPower = 12.5f;
         m_fTempGravity = 0.5f;
         break;
      }
   }

   void SendMove()
   {
      if (GameMain.GetInstance().m_bBlueToothFlag == true) {

         if (GameMain.GetInstance().m_iGameMode == 2
               || GameMain.GetInstance().m_iGameMode == 3
               || GameMain.GetInstance().m_iGameMode == 4) {

            if (GameSocket2.GetInstance().m_bConnect) {

               // len starts at 2 to reserve the length header. The total is written into that
               // header only after the body is complete, so the count includes the header itself.
               int len = 2;
               byte data[] = new byte[512];

               len += Parse.GetInstance().SetChar(
                     (byte) Protocol.ProtocolType.MC_MOVE.ordinal(), data, len);
               // A socket connection adds the sender's m_iMyIndex after the type, so this layout
               // differs from the direct-message one below. The receiver must expect whichever
               // layout applies.
               len += Parse.GetInstance().SetShort(
                     (short) GameMain.GetInstance().m_iMyIndex, data, len);
               len += Parse.GetInstance().SetShort(m_sMove, data, len);
               len += Parse.GetInstance().SetChar((byte) m_cDir, data, len);
               // In modes 2..4, X is sent relative to the background scroll, so the peer gets a
               // stage position rather than a screen position. Both coordinates are cast to short.
               len += Parse.GetInstance().SetShort(
                     (short) (m_fX - BackGround.GetInstance().m_fX), data, len);
               len += Parse.GetInstance().SetShort((short) (m_fY), data, len);
               Parse.GetInstance().SetShort((short) len, data, 0);
               GameSocket2.GetInstance().SendUserPacket(data, len);
            } else {

               int len = 2;
               byte data[] = new byte[512];

               len += Parse.GetInstance().SetChar(
                     (byte) Protocol.ProtocolType.MC_MOVE.ordinal(), data, len);
               len += Parse.GetInstance().SetShort(m_sMove, data, len);
               len += Parse.GetInstance().SetChar((byte) m_cDir, data, len);
               len += Parse.GetInstance().SetShort(
                     (short) (m_fX - BackGround.GetInstance().m_fX), data, len);
               len += Parse.GetInstance().SetShort((short) (m_fY), data, len);
               Parse.GetInstance().SetShort((short) len, data, 0);
               CrashFighter2Activity.sendMessage2(data);
            }

         } else {
            int len = 2;
            byte data[] = new byte[512];

            len += Parse.GetInstance().SetChar(
                  (byte) Protocol.ProtocolType.MC_MOVE.ordinal(), data, len);
            len += Parse.GetInstance().SetShort(m_sMove, data, len);
            len += Parse.GetInstance().SetChar((byte) m_cDir, data, len);
            // Outside modes 2..4, raw X is sent with no scroll offset.
            len += Parse.GetInstance().SetShort((short) (m_fX), data, len);
            len += Parse.GetInstance().SetShort((short) (m_fY), data, len);
            Parse.GetInstance().SetShort((short) len, data, 0);
            CrashFighter2Activity.sendMessage2(data);
         }
      }
   }

   void SendAttack()
   {
      if (GameMain.GetInstance().m_bBlueToothFlag == true) {
         // Pending movement is cleared whenever an attack is sent over Bluetooth.
         m_sMove2 = 0;
         m_sMove = 0;
         if (GameSocket2.GetInstance().m_bConnect) {

            int len = 2;
            byte data[] = new byte[512];

            len += Parse.GetInstance().SetChar(
                  (byte) Protocol.ProtocolType.MC_ATTACK.ordinal(), data, len);
            len += Parse.GetInstance().SetShort(
                  (short) GameMain.GetInstance().m_iMyIndex, data, len);
            // Attack packets put X and Y before direction, while move packets put direction first.
            // The field order must match the reader.
            len += Parse.GetInstance().SetShort((short) (m_fX), data, len);
            len += Parse.GetInstance().SetShort((short) (m_fY), data, len);
            len += Parse.GetInstance().SetChar((byte) m_cDir, data, len);
            len += Parse.GetInstance().SetShort((short) m_cAttackType, data,
                  len);
            len += Parse.GetInstance()
                  .SetShort((short) m_iAniNumber, data, len);
            len += Parse.GetInstance()
                  .SetShort((short) m_iAttackCount, data, len);
            Parse.GetInstance().SetShort((short) len, data, 0);
            GameSocket2.GetInstance().SendUserPacket(data, len);
            
         } else {

            int len = 2;
            byte data[] = new byte[512];

            len += Parse.GetInstance().SetChar(
                  (byte) Protocol.ProtocolType.MC_ATTACK.ordinal(), data, len);
            len += Parse.GetInstance().SetShort((short) (m_fX), data, len);
            len += Parse.GetInstance().SetShort((short) (m_fY), data, len);
            len += Parse.GetInstance().SetChar((byte) m_cDir, data, len);
            len += Parse.GetInstance().SetShort((short) m_cAttackType, data,
                  len);
            len += Parse.GetInstance()
                  .SetShort((short) m_iAniNumber, data, len);
            len += Parse.GetInstance()
                  .SetShort((short) m_iAttackCount, data, len);
            Parse.GetInstance().SetShort((short) len, data, 0);
            CrashFighter2Activity.sendMessage2(data);
         }
      }
   }

   void SendJumpAttack()
   {
      if (GameMain.GetInstance().m_bBlueToothFlag == true) {
         if (GameSocket2.GetInstance().m_bConnect) {

            int len = 2;
            byte data[] = new byte[512];

            len += Parse.GetInstance().SetChar(
                  (byte) Protocol.ProtocolType.MC_JUMPATTACK.ordinal(), data,
                  len);
            len += Parse.GetInstance().SetShort(
                  (short) GameMain.GetInstance().m_iMyIndex, data, len);
            // Jump attacks carry only direction and animation, with no position.
            len += Parse.GetInstance().SetChar((byte) m_cDir, data, len);
            len += Parse.GetInstance()
                  .SetShort((short) m_iAniNumber, data, len);
            Parse.GetInstance().SetShort((short) len, data, 0);
            GameSocket2.GetInstance().SendUserPacket(data, len);
         } else {
            int len = 2;
            byte data[] = new byte[512];
            len += Parse.GetInstance().SetChar(
                  (byte) Protocol.ProtocolType.MC_JUMPATTACK.ordinal(), data,
                  len);
            len += Parse.GetInstance().SetChar((byte) m_cDir, data, len);
            len += Parse.GetInstance()
                  .SetShort((short) m_iAniNumber, data, len);
            Parse.GetInstance().SetShort((short) len, data, 0);
            CrashFighter2Activity.sendMessage2(data);
         }
      }
   }

}
