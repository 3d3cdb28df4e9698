/*
 * Runs the character-select screen, single-pick or three-member team, as a singleton driven each
 * frame by ProcSelect for logic and DrawSelect for drawing. InitSelect (or InitSelect2) must run
 * first: it resets the pick slots on GameMain, loads music and background, and switches GameMain
 * into STATE_SELECT. ProcSelect fades the screen in, turns taps on a character grid into picks,
 * and hands off to GameMain.InitGame, InitGame2, InitPractice or Stage.InitStage once picks are
 * done. When GameMain.m_bBlueToothFlag is set, picks and start commands also go out as
 * length-prefixed packets through CrashFighter2Activity.sendMessage2.
 */
package arix.cf2;

/**
 * Holds the state of one select session in package-private fields that GameMain, Stage and others
 * can read; nearly all character data lives on GameMain's m_pUser, m_pEnemy, m_iUserCharacter and
 * m_iEnemyCharacter arrays.
 */
public class Select {
    /**
     * Created eagerly when the class loads, so GetInstance never returns null and every caller
     * shares this one session state.
     */
    private static Select m_Instance = new Select();

    public static Select GetInstance() {
        return m_Instance;
    }

    /**
     * Fade-in level of the grid faces, raised by 4 per ProcSelect call; input is accepted only
     * once it reaches 255, and ProcSelect then pins it at 255.
     */
    int m_iAlpha;
    int m_iCharacter;
    int m_iEnemyCharacter;
    int m_iVSAlpha;
    /**
     * Confirm flags for the two sides: index 0 is set by the side with GameMain.m_iMaster == 1,
     * index 1 by the other side; a start packet goes out only when the sender finds the other
     * index already true.
     */
    boolean[] m_bReady;

    /**
     * Timestamp in milliseconds, reset when a side finishes picking and at each timed computer
     * pick, so the offline computer waits 2000 ms between locking team members.
     */
    long m_lSelectDelay;
    boolean m_bPlayerSelectComplete;
    boolean m_bEnemySelectComplete;

    /**
     * Number of team slots locked so far (0 to 3) for the user and enemy sides; the current value
     * is also the slot index the next pick goes into.
     */
    int m_iPlayerSelectCount;
    int m_iEnemySelectCount;
    /**
     * Separate timer that throttles the random preview faces shown for the computer's open slot to
     * one change per 100 ms.
     */
    long m_lSelectDelay2;
    /*
	 **********************************************
	 * BackGround
	 **********************************************
	 */
    float m_fAngle;
    float m_fZoom;
    /**
     * Fade level for the background; ProcSelect subtracts 5 per frame and starts rotating and
     * pulsing the backdrop only once this reaches 0.
     */
    int m_iBgAlpha;
    /**
     * Alpha of the rotating backdrop sprite; ProcSelect swings it between about 100 and 200, one
     * step per frame, with m_bAlphaFlag giving the direction.
     */
    int m_iAlpha2;
    boolean m_bAlphaFlag;
    /**
     * Backdrop zoom, swung between 1.4 and 1.8 by 0.001 per frame; m_bZoomFlag true means it is
     * growing.
     */
    float m_fZoom2;
    boolean m_bZoomFlag;

    /**
     * Sets both picked-character markers to -1 so no grid cell counts as highlighted until
     * InitSelect sets them.
     */
    public Select() {
        m_iAlpha = 0;
        m_iCharacter = 0;
        m_iEnemyCharacter = 0;
        m_iVSAlpha = 0;
        m_bReady = new boolean[2];

        m_bPlayerSelectComplete = false;
        m_bEnemySelectComplete = false;
        m_bNextGame = false;

        m_iSelectCharacter = -1;
        m_iSelectCharacter2 = -1;

        m_iPlayerSelectCount = 0;
        m_iEnemySelectCount = 0;
    }

    /**
     * With bNextGame false this starts a fresh select: all user and enemy slots go to -1 and user
     * slot 0 gets character 0. With bNextGame true the user's team is kept (player side marked
     * complete, count 3) and only enemy slots are cleared, so ProcSelect moves straight to the
     * computer's picks and later auto-starts the next match.
     */
    void InitSelect(boolean bNextGame) {
        m_bPlayerSelectComplete = bNextGame;
        m_bEnemySelectComplete = false;
        m_fAngle = 0.0f;
        m_iAlpha = 0;
        m_iAlpha2 = 0;
        m_fZoom2 = 1.4f;

        m_bNextGame = bNextGame;

        // Walks the length of m_iUserCharacter and clears enemy slots on every pass; user slots
        // are cleared only for a fresh select so a kept team survives.
        for (int ii = 0; ii < GameMain.GetInstance().m_iUserCharacter.length; ii++) {
            if (bNextGame == false)
                GameMain.GetInstance().m_iUserCharacter[ii] = -1;
            GameMain.GetInstance().m_iEnemyCharacter[ii] = -1;
        }

        if (bNextGame == false)
            GameMain.GetInstance().m_iUserCharacter[0] = 0;

        // Resets animation state before InitUser so the preview fighter starts from animation 0.
        GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].ClearFlag();
        GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_iAniNumber = 0;

        // In TEAM_MODE or GROUP_MODE the fighter is rebuilt only on a fresh select, keeping the
        // team's fighters across matches; other modes always rebuild with m_iCharacter.
        if (GameMain.GetInstance().m_iGameMode == GameMain.TEAM_MODE || GameMain.GetInstance().m_iGameMode == GameMain.GROUP_MODE) {
            if (bNextGame == false)
                GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].InitUser(0, 0, GameMain.GetInstance().m_iPlayerSun);
        } else {
            GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].InitUser(0, m_iCharacter, GameMain.GetInstance().m_iPlayerSun);
        }
        // Fixed preview positions: the user fighter at (200,200) and the enemy at x 380;
        // ProcSelect reapplies these each frame during fade-in in non-team modes.
        GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX = 200.0f;
        GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fY = 200.0f;
        GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fX = 380;
        GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_bJangLife = false;
        GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bJangLife = false;

        m_iAlpha = 0;

        MusicPlayer.getInstance().BgmPlay(R.raw.select);
        // Team modes call GameMain.InitStage2 on a fresh select instead of loading the
        // playerselect background; other modes load that background directly.
        if (GameMain.GetInstance().m_iGameMode == GameMain.TEAM_MODE || GameMain.GetInstance().m_iGameMode == GameMain.GROUP_MODE) {
            if (m_bNextGame == false) {
                GameMain.GetInstance().InitStage2();
            }
        } else {
            Rsc.GetInstance().LoadBG(R.drawable.playerselect);
        }
        m_bReady[0] = false;
        m_bReady[1] = false;
        GameMain.GetInstance().SetGameState(GameMain.STATE_SELECT);

        // Highlights cell 0 so the first tap on character 0 confirms at once, while a tap on any
        // other cell only previews it.
        if (bNextGame == false) {
            m_iSelectCharacter = 0;
            GameMain.GetInstance().m_iUserCharacter[0] = 0;
        }
        m_iSelectCharacter2 = 0;

        // With m_bBlueToothFlag set, enemy slot 0 gets a default character 0 fighter so the other
        // side's preview has something to show before its picks arrive.
        if (GameMain.GetInstance().m_bBlueToothFlag) {
            GameMain.GetInstance().m_iEnemyCharacter[0] = 0;
            GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].ClearFlag();
            GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_iAniNumber = 0;
            GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].InitUser(1, 0, GameMain.GetInstance().m_iEnemySun);
            GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bJangLife = false;
        }

        // Starting at 3 when bNextGame is true satisfies every "count < 3" guard in ProcSelect, so
        // the user cannot repick a kept team.
        m_iPlayerSelectCount = bNextGame ? 3 : 0;
        m_iEnemySelectCount = 0;

        m_lSelectDelay = System.currentTimeMillis();

        // The VS sprite starts four times larger and fully transparent; ProcSelect shrinks it to
        // 1.0 while fading it in once both sides are complete.
        m_fZoom = 4.0f;
        m_iVSAlpha = 0;
        m_iVsDelay = 0;
    }

    /**
     * Frame counter for the automatic start after a next-game VS screen; ProcSelect calls
     * InitGame2 once it passes 101, about 102 frames after the VS banner settles.
     */
    int m_iVsDelay;
    boolean m_bNextGame;
    /**
     * Grid index currently highlighted for the user side; a tap on a different index only previews
     * it, a tap on the same index confirms it. The -2 suffixed field does the same for the enemy
     * side.
     */
    int m_iSelectCharacter;
    int m_iSelectCharacter2;

    /**
     * Re-enters the select state for non-team modes without touching picks, counters or fade
     * values, so a previous selection and m_iCharacter carry over; it only rebuilds the user
     * fighter, music, background and ready flags.
     */
    void InitSelect2() {
        GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].ClearFlag();
        GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_iAniNumber = 0;
        GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].InitUser(0, m_iCharacter, GameMain.GetInstance().m_iPlayerSun);
        GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX = 200.0f;
        GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fY = 200.0f;
        GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fX = 380;

        MusicPlayer.getInstance().BgmPlay(R.raw.select);
        Rsc.GetInstance().LoadBG(R.drawable.playerselect);

        m_bReady[0] = false;
        m_bReady[1] = false;
        GameMain.GetInstance().SetGameState(GameMain.STATE_SELECT);
    }

    /**
     * Sends the confirmed single-mode character; it does nothing unless m_bBlueToothFlag is set.
     */
    void SendCharacter(short schar) {
        if (!GameMain.GetInstance().m_bBlueToothFlag)
            return;
        // Offset 2 leaves room for the length header; each Parse setter returns the bytes it
        // wrote, which are added to len so writes are laid out back to back.
        int len = 2;
        byte[] data = new byte[512];
        len += Parse.GetInstance().SetChar((byte) Protocol.ProtocolType.MC_SELECT.ordinal(), data, len);
        len += Parse.GetInstance().SetShort(schar, data, len);

        // The length is written last into bytes 0 and 1, once the full packet size is known, and
        // counts the header itself because len started at 2.
        Parse.GetInstance().SetShort((short) len, data, 0);
        CrashFighter2Activity.sendMessage2(data);
    }

    /**
     * Picks a random background index, sends it in an MC_VSSTART packet, then starts the local
     * match with that same index, so the value sent and the value used match.
     */
    void SendVsStart() {
        if (!GameMain.GetInstance().m_bBlueToothFlag)
            return;
        // GetRandom is given the count of m_ibg entries, so the index is meant to fall inside that
        // array.
        int ibgtype = GameValue.GetInstance().GetRandom(BackGround.GetInstance().m_ibg.length);
        int len = 2;
        byte[] data = new byte[512];
        len += Parse.GetInstance().SetChar((byte) Protocol.ProtocolType.MC_VSSTART.ordinal(), data, len);
        len += Parse.GetInstance().SetShort((short) ibgtype, data, len);

        Parse.GetInstance().SetShort((short) len, data, 0);
        CrashFighter2Activity.sendMessage2(data);

        GameMain.GetInstance().InitGame(ibgtype);
    }

    /**
     * Sends an MC_ARCADESTART packet with only the type byte and no payload, then starts the
     * arcade stage locally.
     */
    void SendArcadeStart() {
        if (!GameMain.GetInstance().m_bBlueToothFlag)
            return;
        int len = 2;
        byte[] data = new byte[512];
        len += Parse.GetInstance().SetChar((byte) Protocol.ProtocolType.MC_ARCADESTART.ordinal(), data, len);

        Parse.GetInstance().SetShort((short) len, data, 0);
        CrashFighter2Activity.sendMessage2(data);

        // The side with m_iMaster == 1 passes m_iCharacter first; the other side swaps the two
        // arguments, so both orderings put the master's side in the same position.
        if (GameMain.GetInstance().m_iMaster == 1) {
            Stage.GetInstance().InitStage(GetInstance().m_iCharacter, GetInstance().m_iEnemyCharacter);
        } else {
            Stage.GetInstance().InitStage(GetInstance().m_iEnemyCharacter, GetInstance().m_iCharacter);
        }
    }

    /**
     * Advances one frame: backdrop animation, fade-in, then (once m_iAlpha reaches 255) grid taps,
     * the offline computer's picks, the VS transition, the back button and fighter animation. It
     * must be paired with DrawSelect, which reads the same fields.
     */
    void ProcSelect() {
        // Backdrop motion starts only after this fade has run out; the angle then steps 0.1 per
        // frame and wraps to 0 past 360.
        m_iBgAlpha -= 5;
        if (m_iBgAlpha <= 0) {
            m_iBgAlpha = 0;
            m_fAngle += 0.1;
            if (m_fAngle > 360.0f) m_fAngle = 0.0f;
            if (m_bZoomFlag == true) {
                m_fZoom2 += 0.001;
                if (m_fZoom2 > 1.8f) m_bZoomFlag = false;
            } else {
                m_fZoom2 -= 0.001;
                if (m_fZoom2 < 1.4f) m_bZoomFlag = true;
            }
        }
        if (m_bAlphaFlag == true) {
            m_iAlpha2++;
            if (m_iAlpha2 > 200) m_bAlphaFlag = false;
        } else {
            m_iAlpha2--;
            if (m_iAlpha2 < 100) m_bAlphaFlag = true;
        }
        // From m_iAlpha 0, 64 calls reach 256, so input opens on the 64th frame after InitSelect.
        m_iAlpha += 4;
        // During the fade all fighters are held in a neutral pose: team modes reset the three user
        // fighters facing with SetDir(1) and the three enemies with SetDir(2), other modes reset
        // position only.
        if (m_iAlpha < 255) {
            if (GameMain.GetInstance().m_iGameMode == GameMain.TEAM_MODE || GameMain.GetInstance().m_iGameMode == GameMain.GROUP_MODE) {
                for (int ic = 0; ic < 3; ic++) {
                    GameMain.GetInstance().m_pUser[ic].ClearFlag();
                    GameMain.GetInstance().m_pUser[ic].m_iAniNumber = 0;
                    GameMain.GetInstance().m_pUser[ic].SetDir(1);
                    GameMain.GetInstance().m_pEnemy[ic].ClearFlag();
                    GameMain.GetInstance().m_pEnemy[ic].m_iAniNumber = 0;
                    GameMain.GetInstance().m_pEnemy[ic].SetDir(2);
                }
            } else {
                GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].ClearFlag();
                GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_iAniNumber = 0;
                GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX = 200.0f;
                GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fY = 200.0f;
                GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fX = 380;
            }
        }
        if (m_iAlpha >= 255) {
            if (GameMain.GetInstance().m_iGameMode == GameMain.TEAM_MODE || GameMain.GetInstance().m_iGameMode == GameMain.GROUP_MODE) {
                // Grid layout shared with DrawSelect: cells are 25 by 25, 30 apart, starting at
                // (8,50) and wrapping to a new row when x reaches 390. That gives 13 per row, so
                // character i sits at x = 8 + 30*(i%13), y = 50 + 30*(i/13); for example i = 14 is
                // at (38,80).
                int ix = 8, iy = 50;
                for (int i = 0; i < GameMain.GetInstance().m_iUseCharacter; i++) {
                    if (Player.getInstance().CheckButtonDown(0, ix, iy, ix + 25, iy + 25)) {

                        // With m_bBlueToothFlag set, the m_iMaster == 1 side fills m_pUser slots
                        // with m_iPlayerSelectCount and the other side fills m_pEnemy slots with
                        // m_iEnemySelectCount, each sending every confirmed slot with
                        // SendTeamCharacter.
                        if (GameMain.GetInstance().m_bBlueToothFlag) {
                            if (GameMain.GetInstance().m_iMaster == 1) {
                                if (m_iPlayerSelectCount < 3) {
                                    // First tap on a new cell previews it by rebuilding the
                                    // current slot's fighter; the slot does not advance until the
                                    // same cell is tapped again.
                                    if (m_iSelectCharacter != i) {
                                        SoundManager.getInstance().PlaySound("select_char");
                                        m_iSelectCharacter = i;
                                        GameMain.GetInstance().m_pUser[m_iPlayerSelectCount].InitUser(0, i, m_iPlayerSelectCount);
                                        GameMain.GetInstance().m_iUserCharacter[m_iPlayerSelectCount] = i;
                                    } else {
                                        if (m_iSelectCharacter == i) {
                                            SoundManager.getInstance().PlaySound("select_complete");
                                            GameMain.GetInstance().m_pUser[m_iPlayerSelectCount].InitUser(0, i, m_iPlayerSelectCount);
                                            GameMain.GetInstance().m_iUserCharacter[m_iPlayerSelectCount] = i;
                                            SendTeamCharacter((short) m_iPlayerSelectCount, (short) i);

                                            // Advancing the count moves input to the next slot;
                                            // the next slot is preset to character 0 with cell 0
                                            // highlighted, so the same two-tap rule applies from
                                            // scratch.
                                            m_iPlayerSelectCount++;

                                            if (m_iPlayerSelectCount < 3) {
                                                GameMain.GetInstance().m_iUserCharacter[m_iPlayerSelectCount] = 0;
                                                GameMain.GetInstance().m_pUser[m_iPlayerSelectCount].InitUser(0, 0, m_iPlayerSelectCount);
                                                m_iSelectCharacter = 0;
                                            } else {
                                                // Setting the side complete and restarting
                                                // m_lSelectDelay starts the VS sequence once the
                                                // other side is also complete.
                                                m_bPlayerSelectComplete = true;
                                                m_lSelectDelay = System.currentTimeMillis();
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Mirror of the master branch for the enemy side, using the -2
                                // suffixed highlight field and enemy slot arrays with side id 1 in
                                // InitUser.
                                if (m_iEnemySelectCount < 3) {
                                    if (m_iSelectCharacter2 != i) {
                                        SoundManager.getInstance().PlaySound("select_char");
                                        m_iSelectCharacter2 = i;
                                        GameMain.GetInstance().m_pEnemy[m_iEnemySelectCount].InitUser(1, i, m_iEnemySelectCount);
                                        GameMain.GetInstance().m_iEnemyCharacter[m_iEnemySelectCount] = i;
                                    } else {
                                        if (m_iSelectCharacter2 == i) {
                                            SoundManager.getInstance().PlaySound("select_complete");
                                            GameMain.GetInstance().m_pEnemy[m_iEnemySelectCount].InitUser(1, i, m_iEnemySelectCount);
                                            GameMain.GetInstance().m_iEnemyCharacter[m_iEnemySelectCount] = i;
                                            SendTeamCharacter((short) m_iEnemySelectCount, (short) i);

                                            m_iEnemySelectCount++;

                                            if (m_iEnemySelectCount < 3) {
                                                GameMain.GetInstance().m_iEnemyCharacter[m_iEnemySelectCount] = 0;
                                                GameMain.GetInstance().m_pEnemy[m_iEnemySelectCount].InitUser(1, 0, m_iEnemySelectCount);
                                                m_iSelectCharacter2 = 0;
                                            } else {
                                                m_bEnemySelectComplete = true;
                                                m_lSelectDelay = System.currentTimeMillis();
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // Offline team pick: same two-tap rule as the master branch, but
                            // nothing is sent.
                            if (m_iPlayerSelectCount < 3) {
                                if (m_iSelectCharacter != i) {
                                    SoundManager.getInstance().PlaySound("select_char");
                                    m_iSelectCharacter = i;
                                    GameMain.GetInstance().m_pUser[m_iPlayerSelectCount].InitUser(0, i, m_iPlayerSelectCount);
                                    GameMain.GetInstance().m_iUserCharacter[m_iPlayerSelectCount] = i;
                                } else {
                                    if (m_iSelectCharacter == i) {
                                        SoundManager.getInstance().PlaySound("select_complete");
                                        GameMain.GetInstance().m_pUser[m_iPlayerSelectCount].InitUser(0, i, m_iPlayerSelectCount);
                                        GameMain.GetInstance().m_iUserCharacter[m_iPlayerSelectCount] = i;

                                        m_iPlayerSelectCount++;

                                        if (m_iPlayerSelectCount < 3) {
                                            GameMain.GetInstance().m_iUserCharacter[m_iPlayerSelectCount] = 0;
                                            GameMain.GetInstance().m_pUser[m_iPlayerSelectCount].InitUser(0, 0, m_iPlayerSelectCount);
                                            m_iSelectCharacter = 0;
                                        } else {
                                            m_bPlayerSelectComplete = true;
                                            m_lSelectDelay = System.currentTimeMillis();
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Offline: the computer picks its team one member at a time after the player is done
                    if (GameMain.GetInstance().m_bBlueToothFlag == false) {
                        // This block sits inside the grid loop, so it is checked once per grid
                        // cell each frame; the timer reset on a lock-in keeps more than one lock
                        // from happening in the same 2000 ms window.
                        if (m_bPlayerSelectComplete == true) {
                            // Every 2000 ms one more enemy slot is locked from the stage's fixed
                            // lineup m_iStage2[m_iStageCount]; the slot after it is preset from
                            // the same row. After three locks the next expiry marks the enemy side
                            // complete.
                            if (System.currentTimeMillis() - m_lSelectDelay >= 2000) {
                                m_lSelectDelay = System.currentTimeMillis();
                                if (m_iEnemySelectCount < 3) {
                                    SoundManager.getInstance().PlaySound("select_complete");
                                    GameMain.GetInstance().m_pEnemy[m_iEnemySelectCount].InitUser(1, GameMain.GetInstance().m_iStage2[GameMain.GetInstance().m_iStageCount][m_iEnemySelectCount], m_iEnemySelectCount);
                                    GameMain.GetInstance().m_iEnemyCharacter[m_iEnemySelectCount] = GameMain.GetInstance().m_iStage2[GameMain.GetInstance().m_iStageCount][m_iEnemySelectCount];

                                    m_iEnemySelectCount++;

                                    if (m_iEnemySelectCount < 3) {
                                        GameMain.GetInstance().m_iEnemyCharacter[m_iEnemySelectCount] = GameMain.GetInstance().m_iStage2[GameMain.GetInstance().m_iStageCount][m_iEnemySelectCount];

                                        GameMain.GetInstance().m_pEnemy[m_iEnemySelectCount].InitUser(1, GameMain.GetInstance().m_iEnemyCharacter[m_iEnemySelectCount], m_iEnemySelectCount);
                                    }
                                } else {
                                    m_bEnemySelectComplete = true;
                                }
                            } else {
                                // Between lock-ins, the open enemy slot shows random characters
                                // from GetRandom(42), changing at most once per 100 ms.
                                if (m_iEnemySelectCount < 3) {
                                    if (System.currentTimeMillis() - m_lSelectDelay2 >= 100) {
                                        m_lSelectDelay2 = System.currentTimeMillis();
                                        SoundManager.getInstance().PlaySound("select_char");
                                        GameMain.GetInstance().m_pEnemy[m_iEnemySelectCount].InitUser(1, GameValue.GetInstance().GetRandom(42), m_iEnemySelectCount);
                                        GameMain.GetInstance().m_iEnemyCharacter[m_iEnemySelectCount] = GameValue.GetInstance().GetRandom(42);
                                    }
                                }
                            }
                        }
                    }
                    // Same wrap rule as the start of the loop, keeping tap areas aligned with the
                    // faces DrawSelect draws.
                    ix += 30;
                    if (ix >= 390) {
                        ix = 8;
                        iy += 30;
                    }
                }

                // The VS banner advances only when both sides are complete: alpha +4 and zoom
                // -0.08 per frame. Zoom reaches 1.0 from 4.0 in 38 frames and alpha reaches 255 in
                // 64, so alpha decides when the banner settles.
                if (m_bPlayerSelectComplete == true) {
                    if (m_bEnemySelectComplete) {
                        m_iVSAlpha += 4;
                        m_fZoom -= 0.08f;
                        if (m_fZoom <= 1.0f) m_fZoom = 1.0f;
                        if (m_iVSAlpha >= 255 && m_fZoom <= 1.0f) {
                            m_iVSAlpha = 255;
                            if (m_bNextGame) {
                                m_iVsDelay++;
                                // After a kept-team next game the match starts by itself once the
                                // counter passes 101, instead of waiting for a touch.
                                if (m_iVsDelay > 101) {
                                    m_iVsDelay = 0;
                                    GameMain.GetInstance().InitGame2(-1);
                                }
                            } else {
                                // A touch anywhere in the 400 by 300 area starts the match; with
                                // m_bBlueToothFlag set only the m_iMaster == 1 side can start, and
                                // m_bReady[0] stops a second send.
                                if (Player.getInstance().CheckButtonDown(0, 0, 0, 400, 300)) {
                                    SoundManager.getInstance().PlaySound("selectplayer");
                                    if (GameMain.GetInstance().m_bBlueToothFlag == true) {
                                        if (GameMain.GetInstance().m_iMaster == 1 && m_bReady[0] == false) {
                                            m_bReady[0] = true;
                                            SendTeamModeStart();
                                        }
                                    } else {
                                        GameMain.GetInstance().InitGame(-1);
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                int ix = 8, iy = 50;
                // Single-pick mode: same grid and two-tap rule, but the pick always goes into user
                // slot 0 and into m_iCharacter, which DrawSelect uses for the name label.
                for (int i = 0; i < GameMain.GetInstance().m_iUseCharacter; i++) {
                    if (Player.getInstance().CheckButtonDown(0, ix, iy, ix + 25, iy + 25)) {
                        if (m_iSelectCharacter != i) {
                            SoundManager.getInstance().PlaySound("select_char");
                            m_iCharacter = i;
                            m_iSelectCharacter = i;
                            GameMain.GetInstance().m_pUser[0].InitUser(0, i, 0);
                            GameMain.GetInstance().m_iUserCharacter[0] = i;
                        } else {
                            if (m_iSelectCharacter == i) {
                                m_iCharacter = i;
                                SoundManager.getInstance().PlaySound("select_complete");
                                // With m_bBlueToothFlag set, confirming marks this side ready and
                                // sends the character; whichever side confirms second, finding the
                                // other ready flag true, sends the start packet for arcade or VS.
                                if (GameMain.GetInstance().m_bBlueToothFlag) {
                                    if (GameMain.GetInstance().m_iMaster == 1) {
                                        if (m_bReady[0] == false) {
                                            m_bReady[0] = true;
                                            SendCharacter((short) m_iCharacter);
                                            // Start needs both flags; if the other side has not
                                            // confirmed yet, this side waits.
                                            if (m_bReady[1]) {
                                                if (GameMain.GetInstance().m_iGameMode == GameMain.ARCADE_MODE) {
                                                    SendArcadeStart();
                                                } else {
                                                    SendVsStart();
                                                }
                                            }
                                        }
                                    } else {
                                        if (m_bReady[1] == false) {
                                            m_bReady[1] = true;
                                            SendCharacter((short) m_iCharacter);
                                            if (m_bReady[0]) {
                                                if (GameMain.GetInstance().m_iGameMode == GameMain.ARCADE_MODE) {
                                                    SendArcadeStart();
                                                } else {
                                                    SendVsStart();
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Offline: arcade mode starts a stage with -1 as the second
                                    // argument, and otherwise m_bPractice chooses InitPractice
                                    // over InitGame(-1).
                                    if (GameMain.GetInstance().m_iGameMode == GameMain.ARCADE_MODE) {
                                        Stage.GetInstance().InitStage(m_iCharacter, -1);
                                    } else {
                                        if (GameMain.GetInstance().m_bPractice == true) {
                                            GameMain.GetInstance().InitPractice();
                                        } else {
                                            GameMain.GetInstance().InitGame(-1);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    ix += 30;
                    if (ix >= 390) {
                        ix = 8;
                        iy += 30;
                    }
                }
            }

            // The back button is checked only after fade-in; with m_bBlueToothFlag set it posts
            // handler message 9 to CrashFighter2Activity, otherwise it runs InitDemo and then
            // InitTitle.
            if (GameMain.GetInstance().m_pBackButton.ProcButton(-1, -1) == true) {
                if (GameMain.GetInstance().m_bBlueToothFlag) {
                    CrashFighter2Activity.SendHandler(9, "");
                } else {
                    GameMain.GetInstance().InitDemo();
                    GameMain.GetInstance().InitTitle();
                }
            }

            // Clamps the fade so later += 4 steps cannot overflow past 255 and DrawSelect always
            // gets a valid alpha.
            m_iAlpha = 255;

            // Team modes animate only slots holding a character, since -1 marks an empty slot;
            // other modes animate the single user fighter.
            if (GameMain.GetInstance().m_iGameMode == GameMain.TEAM_MODE || GameMain.GetInstance().m_iGameMode == GameMain.GROUP_MODE) {
                for (int ic = 0; ic < 3; ic++) {
                    if (GameMain.GetInstance().m_iUserCharacter[ic] > -1)
                        GameMain.GetInstance().m_pUser[ic].ProcUser();
                    if (GameMain.GetInstance().m_iEnemyCharacter[ic] > -1)
                        GameMain.GetInstance().m_pEnemy[ic].ProcUser();
                }
            } else {
                GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].ProcUser();
            }
        }
    }

    /**
     * Draws the frame ProcSelect has prepared; it reads only Select and GameMain state and changes
     * nothing.
     */
    void DrawSelect() {
        // While fading in, the previous screen (the last match for a next game, else the title) is
        // drawn beneath so the grid fades in over it.
        if (m_iAlpha < 255) {
            if (m_bNextGame) {
                GameMain.GetInstance().DrawGame();
            } else {
                GameMain.GetInstance().PutTitle();
            }
        }

        // Non-team modes show the backdrop, the grid, and after fade-in the single user fighter
        // with its name.
        if (GameMain.GetInstance().m_iGameMode != GameMain.TEAM_MODE && GameMain.GetInstance().m_iGameMode != GameMain.GROUP_MODE) {
            Sprite.GetInstance().PutSpriteZoomRotate(200, 150, R.drawable.space, m_iAlpha2, m_fZoom2, m_fAngle);

            int ix = 8, iy = 50;

            for (int i = 0; i < GameMain.GetInstance().m_iUseCharacter; i++) {
                Sprite.GetInstance().PutSprite(ix, iy, BackGround.GetInstance().m_iPlayerFace + i, m_iAlpha);

                // Characters at level 15 or more show "Max" under their face; others show "Lv."
                // followed by the level.
                if (GameMain.GetInstance().m_iCharacterLevel[i] >= 15) {
                    GameMain.GetInstance().PutText(ix + 12, iy + 20, "Max", 8, true);
                } else {
                    GameMain.GetInstance().PutText(ix + 12, iy + 20, "Lv." + GameMain.GetInstance().m_iCharacterLevel[i], 8, true);
                }

                ix += 30;
                if (ix >= 390) {
                    ix = 8;
                    iy += 30;
                }
            }

            if (m_iAlpha >= 255) {
                GameMain.GetInstance().m_pBackButton.DrawButton(-1, -1);
                GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].PutUser(200, 270, 255);
                GameMain.GetInstance().PutText(200, 280, BackGround.GetInstance().m_szPlayerName[GameMain.m_iSTATE][m_iCharacter], 14, true);
            }
        } else {
            Sprite.GetInstance().PutSpriteZoomRotate(200, 150, R.drawable.space, m_iAlpha2, m_fZoom2, m_fAngle);

            int ix = 8, iy = 50;

            for (int i = 0; i < GameMain.GetInstance().m_iUseCharacter; i++) {
                Sprite.GetInstance().PutSprite(ix, iy, BackGround.GetInstance().m_iPlayerFace + i, m_iAlpha);

                if (GameMain.GetInstance().m_iCharacterLevel[i] >= 15) {
                    GameMain.GetInstance().PutText(ix + 12, iy + 20, "Max", 8, true);
                } else {
                    GameMain.GetInstance().PutText(ix + 12, iy + 20, "Lv." + GameMain.GetInstance().m_iCharacterLevel[i], 8, true);
                }

                ix += 30;
                if (ix >= 390) {
                    ix = 8;
                    iy += 30;
                }
            }

            // Team rows after fade-in: user fighters run rightward from x 30 and enemy fighters
            // leftward from x 370, 50 apart, skipping empty slots so filled ones stay packed.
            if (m_iAlpha >= 255) {
                ix = 30;

                for (int ic = 0; ic < 3; ic++) {
                    if (GameMain.GetInstance().m_iUserCharacter[ic] > -1) {
                        GameMain.GetInstance().m_pUser[ic].PutUser(ix, 270, 255);
                        GameMain.GetInstance().PutText(ix, 280, BackGround.GetInstance().m_szPlayerName[GameMain.m_iSTATE][GameMain.GetInstance().m_iUserCharacter[ic]], 14, true);
                        ix += 50;
                    }
                }

                ix = 370;

                for (int ic = 0; ic < 3; ic++) {
                    if (GameMain.GetInstance().m_iEnemyCharacter[ic] > -1) {
                        GameMain.GetInstance().m_pEnemy[ic].PutUser(ix, 270, 255);
                        GameMain.GetInstance().PutText(ix, 280, BackGround.GetInstance().m_szPlayerName[GameMain.m_iSTATE][GameMain.GetInstance().m_iEnemyCharacter[ic]], 14, true);
                        ix -= 50;
                    }
                }
            }

            // The VS banner and stage number are drawn only offline; "TOUCH TO START" shows only
            // to the side ProcSelect lets start, which is the master when linked, or offline
            // unless a next game will start by itself.
            if (m_bPlayerSelectComplete == true) {
                if (m_bEnemySelectComplete == true) {
                    if (m_iVSAlpha >= 255 && m_fZoom <= 1.0f) {
                        if (GameMain.GetInstance().m_bBlueToothFlag == true) {
                            if (GameMain.GetInstance().m_iMaster == 1) {
                                GameMain.GetInstance().PutText(200, 260, "TOUCH TO START", 20, true);
                            }
                        } else {
                            if (!m_bNextGame) {
                                GameMain.GetInstance().PutText(200, 260, "TOUCH TO START", 20, true);
                            }
                        }
                    }

                    // The stage label is m_iStageCount plus one, so stage index 0 shows as "STAGE
                    // 1".
                    if (GameMain.GetInstance().m_bBlueToothFlag == false) {
                        int istage = GameMain.GetInstance().m_iStageCount + 1;
                        GameMain.GetInstance().PutText(200, 250, "STAGE " + istage, 20, true);
                        Sprite.GetInstance().PutSpriteZoomRotate(200, 150, R.drawable.vs, m_iVSAlpha, m_fZoom, 0);
                    }
                }
            }
        }

        // The back button and this side's ready marker are drawn last so they sit above
        // everything; m_iMaster chooses which ready flag belongs to this side.
        GameMain.GetInstance().m_pBackButton.DrawButton(-1, -1);
        if (GameMain.GetInstance().m_iMaster == 1) {
            if (m_bReady[0] == true) {
                Sprite.GetInstance().PutSprite(200, 150, R.drawable.ready, 255, false, true, false, true);
            }
        } else {
            if (m_bReady[1] == true) {
                Sprite.GetInstance().PutSprite(200, 150, R.drawable.ready, 255, false, true, false, true);
            }
        }
    }

    /**
     * Sends one confirmed team pick as the slot index followed by the character, both as shorts
     * after the type byte.
     */
    void SendTeamCharacter(short ssun, short schar) {
        if (!GameMain.GetInstance().m_bBlueToothFlag)
            return;
        int len = 2;
        byte[] data = new byte[512];
        len += Parse.GetInstance().SetChar((byte) Protocol.ProtocolType.MC_TEAMSELECT.ordinal(), data, len);
        len += Parse.GetInstance().SetShort(ssun, data, len);
        len += Parse.GetInstance().SetShort(schar, data, len);

        Parse.GetInstance().SetShort((short) len, data, 0);
        CrashFighter2Activity.sendMessage2(data);
    }

    /**
     * Team counterpart of SendVsStart: sends a random background index in an MC_TEAMMODESTART
     * packet and starts the local match with the same index.
     */
    void SendTeamModeStart() {
        if (!GameMain.GetInstance().m_bBlueToothFlag)
            return;
        int ibgtype = GameValue.GetInstance().GetRandom(BackGround.GetInstance().m_ibg.length);
        int len = 2;
        byte[] data = new byte[512];
        len += Parse.GetInstance().SetChar((byte) Protocol.ProtocolType.MC_TEAMMODESTART.ordinal(), data, len);
        len += Parse.GetInstance().SetShort((short) ibgtype, data, len);

        Parse.GetInstance().SetShort((short) len, data, 0);
        CrashFighter2Activity.sendMessage2(data);

        GameMain.GetInstance().InitGame(ibgtype);
    }
}
