package arix.cf2;

public class Enemy {
   int m_iMoveCount;
   int m_iDistance;
   int m_iDistance1;
   int m_iDistance2;
   int m_iDamageTime = 0;
   int m_iAttackWait = 0;
   int m_iMoveRandom;
   int m_iHP;
   int m_iIndex;
   int m_iType;
   int m_iX;
   int m_iY;
   int m_iMoveOrder;
   int m_iBADAKY;
   boolean m_bAttackFlag = false;
   boolean m_bMoveFlag = false;
   boolean m_bDir;
   boolean m_bJumpFlag;
   boolean m_bShieldFlag = false;
   int m_cLife;
   int m_iAction;

   void SetDead() {
      // A life value of 3 or 0, or an action in 10..16 or 18, means the death is already under
      // way, so a repeated call does nothing and the sound and manager count are not doubled.
      if (this.m_cLife != 3 && this.m_cLife != 0 && this.m_iAction != 10 && this.m_iAction != 18 && this.m_iAction != 11 && this.m_iAction != 12 && this.m_iAction != 13 && this.m_iAction != 14 && this.m_iAction != 15 && this.m_iAction != 16) {
         // Only these types report to EnemyManager on death.
         if (this.m_iType == 14 || this.m_iType == 15 || this.m_iType == 16 || this.m_iType == 17 || this.m_iType == 18) {
            EnemyManager.GetInstance().SetDead();
         }

         // The life value is set before SetAction(10), so a re-entrant call during the action
         // change already sees 3 and returns.
         this.m_cLife = 3;
         this.SetAction(10);
         if (this.m_iType == 12) {
            SoundManager.getInstance().PlaySound("womanak");
         } else {
            String[] szText = new String[]{"u_ak", "u_ak2"};
            // GetRandom(2) must return 0 or 1 to index this two-entry array.
            SoundManager.getInstance().PlaySound(szText[GameValue.GetInstance().GetRandom(2)]);
         }
      }

   }

   void ProcMoveCount() {
      // The post-decrement tests the old value, so with a count of 30 the move runs for 31 more
      // calls and ends when the count goes below zero. Dead enemies (HP 0 or less) keep their
      // action.
      if (this.m_iHP > 0 && this.m_iMoveCount-- < 0) {
         this.ResetAction();
         this.m_bMoveFlag = false;
         this.m_bShieldFlag = false;
      }

   }

   void SetMoveOff() {
      if (this.m_iHP > 0) {
         this.ResetAction();
         this.m_bMoveFlag = false;
         this.m_bShieldFlag = false;
      }

   }

   /**
    * This is the locally decided move: the count is 30..59 frames when GetRandom(30) returns
    * 0..29, and the move is broadcast to the peer.
    */
   void SetMoveOrder(int imove) {
      this.m_bMoveFlag = true;
      this.m_iMoveOrder = imove;
      this.m_iMoveCount = GameValue.GetInstance().GetRandom(30) + 30;
      this.SetAction(1);
      this.SendEenemyMove();
   }

   /**
    * This overload takes a position and count from outside and does not broadcast, so applying a
    * received move does not echo back.
    */
   void SetMoveOrder(int imove, int icount, int sx, int sy) {
      this.m_bMoveFlag = true;
      this.m_iX = sx;
      this.m_iY = sy;
      this.m_iMoveOrder = imove;
      this.m_iMoveCount = icount;
      this.SetAction(1);
   }

   void SendEenemyShield() {
      if (GameMain.GetInstance().m_bBlueToothFlag) {
         // The first two bytes are kept for the total packet length, which is written last once
         // every field has been added.
         int len = 2;
         byte[] data = new byte[512];
         len += Parse.GetInstance().SetChar((byte)Protocol.ProtocolType.MC_ENEMYSHIELD.ordinal(), data, len);
         len += Parse.GetInstance().SetInteger(this.m_iIndex, data, len);
         // The length counts its own two header bytes; for the id byte plus a 4-byte index it
         // comes to 7 if SetChar and SetInteger return 1 and 4.
         Parse.GetInstance().SetShort((short)len, data, 0);
         CrashFighter2Activity.sendMessage2(data);
      }
   }

   void SendEnemyDead() {
      if (GameMain.GetInstance().m_bBlueToothFlag) {
         int len = 2;
         byte[] data = new byte[512];
         len += Parse.GetInstance().SetChar((byte)Protocol.ProtocolType.MC_ENEMYDEAD.ordinal(), data, len);
         len += Parse.GetInstance().SetInteger(this.m_iIndex, data, len);
         Parse.GetInstance().SetShort((short)len, data, 0);
         CrashFighter2Activity.sendMessage2(data);
      }
   }

   void SendEenemyMove() {
      if (GameMain.GetInstance().m_bBlueToothFlag) {
         int len = 2;
         byte[] data = new byte[512];
         len += Parse.GetInstance().SetChar((byte)Protocol.ProtocolType.MC_ENEMYMOVE.ordinal(), data, len);
         len += Parse.GetInstance().SetInteger(this.m_iIndex, data, len);
         // Coordinates, order and count are narrowed to short on the wire, so values outside
         // -32768..32767 wrap.
         len += Parse.GetInstance().SetShort((short)this.m_iX, data, len);
         len += Parse.GetInstance().SetShort((short)this.m_iY, data, len);
         len += Parse.GetInstance().SetShort((short)this.m_iMoveOrder, data, len);
         len += Parse.GetInstance().SetShort((short)this.m_iMoveCount, data, len);
         Parse.GetInstance().SetShort((short)len, data, 0);
         CrashFighter2Activity.sendMessage2(data);
      }
   }

   void SendAction(int iaction) {
      if (GameMain.GetInstance().m_bBlueToothFlag) {
         int len = 2;
         byte[] data = new byte[512];
         len += Parse.GetInstance().SetChar((byte)Protocol.ProtocolType.MC_ENEMYACTION.ordinal(), data, len);
         len += Parse.GetInstance().SetInteger(this.m_iIndex, data, len);
         len += Parse.GetInstance().SetShort((short)this.m_iX, data, len);
         len += Parse.GetInstance().SetShort((short)this.m_iY, data, len);
         len += Parse.GetInstance().SetShort((short)iaction, data, len);
         // HP goes out with the action so the peer can sync health along with the animation
         // change.
         len += Parse.GetInstance().SetShort((short)this.m_iHP, data, len);
         Parse.GetInstance().SetShort((short)len, data, 0);
         CrashFighter2Activity.sendMessage2(data);
      }
   }

   void ProcAi() {
      if (GameMain.GetInstance().m_bBlueToothFlag) {
         // Target whichever of the two players is nearer
         User pUser = GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun];
         // Distance is horizontal only; the vertical band is checked separately through m_iBADAKY
         // further down.
         this.m_iDistance1 = Math.abs(this.m_iX - (int)GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX);
         if (GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bLife) {
            this.m_iDistance2 = Math.abs(this.m_iX - (int)GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fX);
         } else {
            // A dead second player gets a distance far larger than any of the attack ranges below,
            // so the first player is always chosen.
            this.m_iDistance2 = 10000;
         }

         // On a tie the first player is kept as the target.
         if (this.m_iDistance1 > this.m_iDistance2) {
            pUser = GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun];
            this.m_iDistance = this.m_iDistance2;
         } else {
            this.m_iDistance = this.m_iDistance1;
         }

         // Only the master side decides enemy behaviour
         if (GameMain.GetInstance().m_iMaster == 1) {
            // The two shield rolls are independent, but a single type matches at most one of them.
            if (!this.m_bJumpFlag) {
               if ((GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_bAttackFlag || GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bAttackFlag) && GameValue.GetInstance().GetRandom(20) == 1 && this.m_iType == 8 && !this.m_bAttackFlag) {
                  this.m_bShieldFlag = true;
                  this.SendEenemyShield();
               }

               if ((GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_bAttackFlag || GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bAttackFlag) && GameValue.GetInstance().GetRandom(20) == 1 && this.m_iType == 12 && !this.m_bAttackFlag) {
                  this.m_bShieldFlag = true;
                  this.SendEenemyShield();
               }
            }

            // A new decision is made only while the enemy is idle: not moving, not recovering from
            // damage, not jumping and not attacking.
            if (!this.m_bMoveFlag && this.m_iDamageTime <= 0 && !this.m_bJumpFlag && !this.m_bAttackFlag) {
               if (this.m_iHP > 0) {
                  // Indexed by m_iType, so the type must lie in 0..18; a type of 19 or more throws
                  // ArrayIndexOutOfBoundsException. A smaller entry makes a move more likely: type
                  // 12 draws 1..10 each eligible frame, type 0 draws 1..200.
                  int[] iRandom = new int[]{200, 100, 150, 100, 200, 150, 100, 50, 50, 50, 200, 150, 10, 150, 50, 50, 50, 50, 50};
                  // The +1 shifts the roll to start at 1, so the branches below that test 1..7
                  // fire with a chance of one over the table entry each.
                  this.m_iMoveRandom = GameValue.GetInstance().GetRandom(iRandom[this.m_iType]) + 1;
                  int iRand;
                  if (this.m_iType == 0 || this.m_iType == 1 || this.m_iType == 2 || this.m_iType == 3 || this.m_iType == 4 || this.m_iType == 5 || this.m_iType == 6 || this.m_iType == 13 || this.m_iType == 14 || this.m_iType == 16 || this.m_iType == 18) {
                     if (this.m_iMoveRandom == 1 && this.m_bDir) {
                        this.SetMoveOrder(1);
                     }

                     if (this.m_iMoveRandom == 1 && !this.m_bDir) {
                        this.SetMoveOrder(1);
                     }

                     if (this.m_iMoveRandom == 2 && this.m_bDir) {
                        this.SetMoveOrder(2);
                     }

                     if (this.m_iMoveRandom == 2 && !this.m_bDir) {
                        this.SetMoveOrder(4);
                     }
                  }

                  if (this.m_iType == 7) {
                     // The band is asymmetric, from 4 below to 9 above this enemy's m_iBADAKY, and
                     // inclusive here, while the attack checks below use strict bounds.
                     if (pUser.m_iBADAKY >= this.m_iBADAKY - 4 && pUser.m_iBADAKY <= this.m_iBADAKY + 9) {
                        if (this.m_iMoveRandom == 2 && !this.m_bDir && pUser.m_cDir == 2) {
                           this.SetMoveOrder(2);
                        }

                        if (this.m_iMoveRandom == 3 && !this.m_bDir && pUser.m_cDir == 2) {
                           this.SetMoveOrder(3);
                        }

                        if (this.m_iMoveRandom == 4 && this.m_bDir && pUser.m_cDir == 1) {
                           this.SetMoveOrder(3);
                        }

                        if (this.m_iMoveRandom == 5 && this.m_bDir && pUser.m_cDir == 1) {
                           this.SetMoveOrder(2);
                        }

                        if (this.m_iMoveRandom == 6 && !this.m_bDir && pUser.m_cDir == 1) {
                           this.SetMoveOrder(3);
                        }

                        if (this.m_iMoveRandom == 7 && this.m_bDir && pUser.m_cDir == 2) {
                           this.SetMoveOrder(2);
                        }
                     } else if (this.m_iMoveRandom == 1) {
                        this.SetMoveOrder(1);
                     }
                  }

                  if (this.m_iType == 8 || this.m_iType == 12 || this.m_iType == 15 || this.m_iType == 17) {
                     if (this.m_iMoveRandom == 1 && this.m_bDir) {
                        // Each roll picks one of two move orders: 1-2, 3-4, 7-8 or 9-10.
                        this.SetMoveOrder(GameValue.GetInstance().GetRandom(2) + 1);
                     }

                     if (this.m_iMoveRandom == 2 && this.m_bDir) {
                        this.SetMoveOrder(GameValue.GetInstance().GetRandom(2) + 3);
                     }

                     if (this.m_iMoveRandom == 3 && !this.m_bDir) {
                        this.SetMoveOrder(GameValue.GetInstance().GetRandom(2) + 7);
                     }

                     if (this.m_iMoveRandom == 4 && !this.m_bDir) {
                        this.SetMoveOrder(GameValue.GetInstance().GetRandom(2) + 9);
                     }
                  }

                  if (this.m_iType == 9) {
                     if (this.m_iMoveRandom == 1 && pUser.m_cDir == 1 && !this.m_bDir) {
                        this.SetMoveOrder(1);
                     }

                     if (this.m_iMoveRandom == 2 && pUser.m_cDir == 2 && !this.m_bDir) {
                        if (GameValue.GetInstance().GetProbabilty(0.6000000238418579)) {
                           this.SetMoveOrder(GameValue.GetInstance().GetRandom(2) + 2);
                        } else {
                           this.SetMoveOrder(1);
                        }
                     }

                     if (this.m_iMoveRandom == 3 && pUser.m_cDir == 2 && this.m_bDir) {
                        this.SetMoveOrder(4);
                     }

                     if (this.m_iMoveRandom == 4 && pUser.m_cDir == 1 && this.m_bDir) {
                        if (GameValue.GetInstance().GetProbabilty(0.6000000238418579)) {
                           this.SetMoveOrder(GameValue.GetInstance().GetRandom(2) + 5);
                        } else {
                           this.SetMoveOrder(4);
                        }
                     }
                  }

                  if (this.m_iType == 10 && this.m_iMoveRandom == 1) {
                     if (pUser.m_fX < (float)this.m_iX) {
                        this.SetMoveOrder(2);
                     } else {
                        this.SetMoveOrder(1);
                     }
                  }

                  if (this.m_iType == 11 && this.m_iMoveRandom == 1) {
                     if (pUser.m_fX < (float)this.m_iX) {
                        if (GameValue.GetInstance().GetProbabilty(0.6)) {
                           this.SetMoveOrder(2);
                        } else {
                           this.SetMoveOrder(1);
                        }
                     } else if (GameValue.GetInstance().GetProbabilty(0.6)) {
                        this.SetMoveOrder(1);
                     } else {
                        this.SetMoveOrder(2);
                     }
                  }

                  // Attack choices are only made when IsAttack() holds for the chosen target.
                  if (pUser.IsAttack()) {
                     // The counter only advances when every earlier test in the condition passes,
                     // because && short-circuits, so the wait counts frames spent in range and on
                     // the same row, not frames in general. With "> 50" the attack fires on the
                     // 52nd such frame.
                     if ((this.m_iType == 0 || this.m_iType == 1 || this.m_iType == 2 || this.m_iType == 3 || this.m_iType == 4) && this.m_iDistance < 80 && pUser.m_iBADAKY > this.m_iBADAKY - 4 && pUser.m_iBADAKY < this.m_iBADAKY + 9 && this.m_iAttackWait++ > 50) {
                        this.m_iAttackWait = 0;
                        this.SetAction(2);
                     }

                     if ((this.m_iType == 5 || this.m_iType == 6 || this.m_iType == 13) && this.m_iDistance < 80 && pUser.m_iBADAKY > this.m_iBADAKY - 4 && pUser.m_iBADAKY < this.m_iBADAKY + 9 && this.m_iAttackWait++ > 50) {
                        this.m_iAttackWait = 0;
                        if (this.m_iType == 5) {
                           if (GameValue.GetInstance().GetProbabilty(0.5)) {
                              this.SetAction(2);
                           } else {
                              this.SetAction(3);
                           }
                        }

                        if (this.m_iType == 6) {
                           iRand = GameValue.GetInstance().GetRandom(3);
                           if (iRand == 0) {
                              this.SetAction(2);
                           } else if (iRand == 1) {
                              this.SetAction(3);
                           } else {
                              this.SetAction(4);
                           }
                        }

                        if (this.m_iType == 13) {
                           iRand = GameValue.GetInstance().GetRandom(3);
                           if (iRand == 0) {
                              this.SetAction(2);
                           } else if (iRand == 1) {
                              this.SetAction(3);
                           } else {
                              this.SetAction(4);
                           }
                        }
                     }

                     if ((this.m_iType == 7 || this.m_iType == 8) && this.m_iDistance < 80 && pUser.m_iBADAKY > this.m_iBADAKY - 4 && pUser.m_iBADAKY < this.m_iBADAKY + 9 && this.m_iAttackWait++ > 10) {
                        this.m_iAttackWait = 0;
                        if (this.m_iType == 7) {
                           this.SetAction(2);
                        }

                        if (this.m_iType == 8) {
                           iRand = GameValue.GetInstance().GetRandom(2);
                           if (iRand == 0) {
                              this.SetAction(2);
                           } else if (iRand == 1) {
                              this.SetAction(3);
                           }
                        }
                     }

                     if (this.m_iType == 9) {
                        // Each range check below increments the same m_iAttackWait, so in one
                        // frame a type-9 enemy can bump the counter more than once. Changing the
                        // order of these blocks changes which attack wins when two ranges fire.
                        if (this.m_iDistance < 80 && pUser.m_iBADAKY > this.m_iBADAKY - 4 && pUser.m_iBADAKY < this.m_iBADAKY + 9 && this.m_iAttackWait++ > 10) {
                           this.m_iAttackWait = 0;
                           this.SetAction(2);
                        }

                        // Distances of exactly 80, 130, 190 to 200 fall between the ranges and
                        // never trigger a ranged attack here.
                        if (this.m_iDistance > 200 && pUser.m_iBADAKY > this.m_iBADAKY - 4 && pUser.m_iBADAKY < this.m_iBADAKY + 9 && this.m_iAttackWait++ > 30) {
                           this.m_iAttackWait = 0;
                           this.SetAction(3);
                        }

                        if (this.m_iDistance > 80 && this.m_iDistance < 130 && pUser.m_iBADAKY > this.m_iBADAKY - 4 && pUser.m_iBADAKY < this.m_iBADAKY + 9 && this.m_iAttackWait++ > 30) {
                           this.m_iAttackWait = 0;
                           this.SetAction(4);
                        }

                        if (this.m_iDistance > 130 && this.m_iDistance < 190 && pUser.m_iBADAKY > this.m_iBADAKY - 4 && pUser.m_iBADAKY < this.m_iBADAKY + 9 && this.m_iAttackWait++ > 30) {
                           this.m_iAttackWait = 0;
                           this.SetAction(20);
                        }
                     }

                     if (this.m_iType == 10) {
                        if (this.m_iDistance < 80 && this.m_iAction != 7 && pUser.m_iBADAKY > this.m_iBADAKY - 4 && pUser.m_iBADAKY < this.m_iBADAKY + 9 && this.m_iAttackWait++ > 50) {
                           this.m_iAttackWait = 0;
                           this.SetAction(2);
                        }

                        if (this.m_iDistance > 80 && this.m_iDistance < 120 && this.m_iAction != 7 && pUser.m_iBADAKY > this.m_iBADAKY - 4 && pUser.m_iBADAKY < this.m_iBADAKY + 9 && this.m_iAttackWait++ > 30) {
                           this.m_iAttackWait = 0;
                           this.SetAction(3);
                        }

                        // This ranged attack does not check the vertical band, unlike the close
                        // attacks, so it can fire against a target on another row.
                        if (this.m_iDistance > 120 && this.m_iDistance < 250 && this.m_iAttackWait++ > 30) {
                           this.m_iAttackWait = 0;
                           this.SetAction(7);
                        }
                     }

                     if (this.m_iType == 11) {
                        if (this.m_iDistance < 80 && this.m_iAction != 7 && pUser.m_iBADAKY > this.m_iBADAKY - 4 && pUser.m_iBADAKY < this.m_iBADAKY + 9 && this.m_iAttackWait++ > 50) {
                           this.m_iAttackWait = 0;
                           this.SetAction(2);
                        }

                        if (this.m_iDistance > 120 && this.m_iDistance < 250 && this.m_iAttackWait++ > 30) {
                           this.m_iAttackWait = 0;
                           this.SetAction(6);
                        }
                     }

                     if (this.m_iType == 12) {
                        if (this.m_iDistance < 80 && pUser.m_iBADAKY > this.m_iBADAKY - 4 && pUser.m_iBADAKY < this.m_iBADAKY + 9 && this.m_iAttackWait++ > 10) {
                           this.m_iAttackWait = 0;
                           if (GameValue.GetInstance().GetProbabilty(0.5)) {
                              this.SetAction(2);
                           } else {
                              this.SetAction(3);
                           }
                        }

                        if (this.m_iDistance > 80 && this.m_iDistance < 150 && pUser.m_iBADAKY > this.m_iBADAKY - 4 && pUser.m_iBADAKY < this.m_iBADAKY + 9 && this.m_iAttackWait++ > 10) {
                           this.m_iAttackWait = 0;
                           this.SetAction(4);
                        }
                     }

                     if (this.m_iType == 14) {
                        if (this.m_iDistance < 100 && pUser.m_iBADAKY > this.m_iBADAKY - 4 && pUser.m_iBADAKY < this.m_iBADAKY + 9 && this.m_iAttackWait++ > 10) {
                           this.m_iAttackWait = 0;
                           iRand = GameValue.GetInstance().GetRandom(3);
                           if (iRand == 0) {
                              this.SetAction(2);
                           } else if (iRand == 1) {
                              this.SetAction(3);
                           } else {
                              this.SetAction(4);
                           }
                        }

                        if (this.m_iDistance > 100 && this.m_iDistance < 250 && pUser.m_iBADAKY > this.m_iBADAKY - 4 && pUser.m_iBADAKY < this.m_iBADAKY + 9 && this.m_iAttackWait++ > 10) {
                           this.m_iAttackWait = 0;
                           this.SetAction(5);
                        }
                     }

                     if (this.m_iType == 15) {
                        if (this.m_iDistance < 100 && pUser.m_iBADAKY > this.m_iBADAKY - 4 && pUser.m_iBADAKY < this.m_iBADAKY + 9 && this.m_iAttackWait++ > 10) {
                           this.m_iAttackWait = 0;
                           iRand = GameValue.GetInstance().GetRandom(3);
                           if (iRand == 0) {
                              this.SetAction(2);
                           } else if (iRand == 1) {
                              this.SetAction(3);
                           } else if (iRand == 2) {
                              this.SetAction(5);
                           }
                        }

                        if (this.m_iDistance > 100 && this.m_iDistance < 250 && pUser.m_iBADAKY > this.m_iBADAKY - 4 && pUser.m_iBADAKY < this.m_iBADAKY + 9 && this.m_iAttackWait++ > 10) {
                           this.m_iAttackWait = 0;
                           this.SetAction(4);
                        }
                     }

                     if (this.m_iType == 16) {
                        if (this.m_iDistance < 200 && pUser.m_iBADAKY > this.m_iBADAKY - 4 && pUser.m_iBADAKY < this.m_iBADAKY + 9 && this.m_iAttackWait++ > 10) {
                           this.m_iAttackWait = 0;
                           iRand = GameValue.GetInstance().GetRandom(3);
                           if (iRand == 0) {
                              this.SetAction(2);
                           } else if (iRand == 1) {
                              this.SetAction(3);
                           } else {
                              this.SetAction(4);
                           }
                        }

                        if (this.m_iDistance > 200 && this.m_iDistance < 450 && pUser.m_iBADAKY > this.m_iBADAKY - 4 && pUser.m_iBADAKY < this.m_iBADAKY + 9 && this.m_iAttackWait++ > 10) {
                           this.m_iAttackWait = 0;
                           this.SetAction(5);
                        }
                     }

                     if (this.m_iType == 17) {
                        if (this.m_iDistance < 100 && pUser.m_iBADAKY > this.m_iBADAKY - 4 && pUser.m_iBADAKY < this.m_iBADAKY + 9 && this.m_iAttackWait++ > 10) {
                           this.m_iAttackWait = 0;
                           iRand = GameValue.GetInstance().GetRandom(2);
                           if (iRand == 0) {
                              this.SetAction(2);
                           } else if (iRand == 1) {
                              this.SetAction(3);
                           }
                        }

                        if (this.m_iDistance > 100 && this.m_iDistance < 450 && pUser.m_iBADAKY > this.m_iBADAKY - 4 && pUser.m_iBADAKY < this.m_iBADAKY + 9 && this.m_iAttackWait++ > 10) {
                           this.m_iAttackWait = 0;
                           iRand = GameValue.GetInstance().GetRandom(2);
                           if (iRand == 0) {
                              this.SetAction(4);
                           } else if (iRand == 1) {
                              this.SetAction(5);
                           }
                        }
                     }

                     if (this.m_iType == 18) {
                        if (this.m_iDistance < 100 && pUser.m_iBADAKY > this.m_iBADAKY - 4 && pUser.m_iBADAKY < this.m_iBADAKY + 9 && this.m_iAttackWait++ > 10) {
                           this.m_iAttackWait = 0;
                           iRand = GameValue.GetInstance().GetRandom(3);
                           if (iRand == 0) {
                              this.SetAction(2);
                           } else if (iRand == 1) {
                              this.SetAction(3);
                           } else if (iRand == 2) {
                              this.SetAction(4);
                           }
                        }

                        if (this.m_iDistance > 100 && this.m_iDistance < 450 && pUser.m_iBADAKY > this.m_iBADAKY - 4 && pUser.m_iBADAKY < this.m_iBADAKY + 9 && this.m_iAttackWait++ > 10) {
                           this.m_iAttackWait = 0;
                           this.SetAction(5);
                        }
                     }
                  }
               }
            }
         }

      }
   }
}
