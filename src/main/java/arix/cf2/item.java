/*
 * Models a breakable stage object that can drop a pickup, together with that pickup. m_iLife
 * drives every method. Init sets it to 1 for a breakable kind or 4 for a wall. CheckCrash moves it
 * from 1 to 2 when an attack lands. ProcItem counts state 2 down, then sets 3 if there is a pickup
 * or 0 if not. CheckJoopki moves it from 3 to 0 when a fighter takes the pickup. DrawItem picks
 * the animation slot from the same state, and CheckRange treats states 1 and 4 as solid.
 */
package arix.cf2;

public class item {
    /**
     * Pickup kinds; each value indexes the drawable table in Init and the sound table in
     * CheckJoopki.
     */
    final static public int _ITEM_APPLE = 0;
    final static public int _ITEM_DRINK = 1;
    final static public int _ITEM_PIZZA = 2;
    final static public int _ITEM_MILK = 3;
    final static public int _ITEM_RING = 4;
    final static public int _ITEM_COLA = 5;
    final static public int _ITEM_COIN = 6;
    final static public int _ITEM_HAMMER = 7;
    final static public int _ITEM_HAMBURG = 8;
    final static public int _ITEM_ORANGE = 9;
    final static public int _ITEM_CHICKEN = 10;
    final static public int _ITEM_MAGAZINE = 11;
    final static public int _ITEM_HAT = 12;
    final static public int _ITEM_PAPER = 13;
    final static public int _ITEM_NECK = 14;

    /**
     * Object kinds; values 0 to 6 pick the box sprites in Init and index the break sound table in
     * CheckCrash.
     */
    final static public int _TELEPHONE = 0;
    final static public int _TRASH = 1;
    final static public int _WOODBOX = 2;
    final static public int _DRINKBOX = 3;
    final static public int _SIGNBOX = 4;
    final static public int _DRUM = 5;
    final static public int _TIRE = 6;
    final static public int _WALL = 7;

    /**
     * For box kinds, slot 0 is the intact sprite, slot 1 the broken one and slot 2 the pickup,
     * matching m_iLife 1, 2 and 3 in DrawItem.
     */
    Animation _Ani = new Animation();

    int m_iIndex;
    int m_iType;
    int m_iItemType;

    /**
     * Extents that replace the sprite-based ones in CheckRange when positive.
     */
    int m_iKX;
    int m_iKY;

    /**
     * World position; m_iY is the ground line that every hit box in this class is measured from.
     */
    int m_iX;
    int m_iY;

    /**
     * 0 gone, 1 intact, 2 broken and counting down, 3 pickup waiting, 4 wall.
     */
    int m_iLife;
    /**
     * Frames left in state 2 before ProcItem moves on.
     */
    int m_iTime;

    void Init(int index, int x, int y, int iType, int iItemType, int ikx, int iky) {
        m_iIndex = index;
        m_iX = x;
        m_iY = y;

        // Keep the item inside the walkable band of the background
        if (m_iY < 217)
            m_iY = 217;

        if (m_iY > 265)
            m_iY = 265;

        m_iKX = ikx;
        m_iKY = iky;

        m_iType = iType;

        m_iLife = 1;

        m_iTime = 70;

        m_iItemType = iItemType;

        // Indexed by iItemType, so that argument must be -1 (no pickup) or 0 to 14.
        int[] itemtype = {
                R.drawable.item0, R.drawable.item1,
                R.drawable.item2, R.drawable.item3,
                R.drawable.item4, R.drawable.item5,
                R.drawable.item6, R.drawable.item7,
                R.drawable.item8, R.drawable.item9,
                R.drawable.item10, R.drawable.item11,
                R.drawable.item12, R.drawable.item13,
                R.drawable.item14
        };

        // A wall adds no sprites; DrawItem never draws state 4.
        if (iType == _WALL) {
            m_iLife = 4;
        }

        if (iType == _TELEPHONE) {
            _Ani.Add(R.drawable.itembox0_normal, 1, -41, -121, 0);
            _Ani.Add(R.drawable.itembox0_crash, 1, -41, -122, 0);
        }

        if (iType == _TRASH) {
            _Ani.Add(R.drawable.itembox1_normal, 1, -21, -49, 0);
            _Ani.Add(R.drawable.itembox1_crash, 1, -24, -44, 0);
        }

        if (iType == _WOODBOX) {
            _Ani.Add(R.drawable.itembox2_normal, 1, -38, -87, 0);
            _Ani.Add(R.drawable.itembox2_crash, 1, -38, -35, 0);
        }

        if (iType == _DRINKBOX) {
            _Ani.Add(R.drawable.itembox3_normal, 1, -29, -63, 0);
            _Ani.Add(R.drawable.itembox3_crash, 1, -29, -36, 0);
        }

        if (iType == _SIGNBOX) {
            _Ani.Add(R.drawable.itembox4_normal, 1, -27, -83, 0);
            _Ani.Add(R.drawable.itembox4_crash, 1, -27, -54, 0);
        }

        if (iType == _DRUM) {
            _Ani.Add(R.drawable.itembox5_normal, 1, -27, -65, 0);
            _Ani.Add(R.drawable.itembox5_crash, 1, -29, -75, 0);
        }

        if (iType == _TIRE) {
            _Ani.Add(R.drawable.itembox6_normal, 1, -22, -50, 0);
            _Ani.Add(R.drawable.itembox6_crash, 1, -22, -63, 0);
        }

        // The pickup sprite is passed minus its full width and minus half its height as offsets.
        if (iItemType > -1) {
            _Ani.Add(itemtype[iItemType], 3,
                    -Sprite.GetInstance().GetSpriteWidth(itemtype[iItemType]),
                    -Sprite.GetInstance().GetSpriteHeight(itemtype[iItemType]) / 2,
                    0);
        }

        _Ani.Init();
    }

    /**
     * Only state 2 changes here. m_iTime is tested before it is decremented, so starting from 70
     * the test succeeds on the 72nd call, when it reads -1. The object then vanishes if it has no
     * pickup (m_iItemType -1) or shows its pickup.
     */
    void ProcItem() {
        if (m_iLife == 0) return;

        if (m_iLife == 4) return;

        if (m_iLife == 2) {
            if (m_iTime-- < 0) {
                if (m_iItemType == -1) {
                    m_iLife = 0;
                } else {
                    m_iLife = 3;
                }
            }
        }
    }

    /**
     * iy is a depth row of 16 units: with m_iY clamped to 217 through 265, m_iY >> 4 is 13 to 16,
     * and m_iY 217 draws only when iy is 13.
     */
    void DrawItem(int iy) {
        if (m_iLife != 0 && m_iLife != 4) {
            // Nothing is drawn when the object lies more than 450 past the map scroll offset
            // m_iMONX.
            if (m_iX - Map.GetInstance().m_iMONX > 450) {

            } else {
                // Draw only on the depth row this item belongs to
                if (iy == (m_iY >> 4)) {
                    // Arcade mode draws relative to the scroll offset; other modes use m_iX as is.
                    if (GameMain.GetInstance().m_iGameMode == GameMain.ARCADE_MODE) {
                        if (m_iLife == 1) {
                            _Ani.SetNowAni(0);
                            _Ani.DrawSpr(m_iX - Map.GetInstance().m_iMONX, m_iY, false);
                        }

                        if (m_iLife == 2) {
                            _Ani.SetNowAni(1);
                            _Ani.DrawSprFlash2(m_iX - Map.GetInstance().m_iMONX, m_iY, false);
                        }

                        if (m_iLife == 3) {
                            _Ani.SetNowAni(2);
                            _Ani.DrawSpr(m_iX - Map.GetInstance().m_iMONX, m_iY, false);
                        }
                    } else {
                        if (m_iLife == 1) {
                            _Ani.SetNowAni(0);
                            _Ani.DrawSpr(m_iX, m_iY, false);
                        }

                        if (m_iLife == 2) {
                            _Ani.SetNowAni(1);
                            _Ani.DrawSprFlash2(m_iX, m_iY, false);
                        }

                        if (m_iLife == 3) {
                            _Ani.SetNowAni(2);
                            _Ani.DrawSpr(m_iX, m_iY, false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Tests an attack rectangle against an intact object only. The object box spans half the
     * sprite width on each side of m_iX and rises from m_iY by the sprite height, which is at
     * least 75. For a sprite 49 high the box runs from m_iY-75 to m_iY.
     */
    boolean CheckCrash(int ix1, int iy1, int ix2, int iy2, int ibadaky) {
        if (m_iLife == 1) {
            int ikx = _Ani.GetWidth() / 2;
            int iky = _Ani.GetHeight();
            if (iky < 75) iky = 75;
            if (Define.GetInstance().HITCHECK(ix1, iy1, ix2, iy2,
                    m_iX - ikx,
                    m_iY - iky,
                    m_iX + ikx,
                    m_iY)) {
                // The attacker's ground line ibadaky must also lie strictly within 20 of m_iY, so
                // a hit at a different depth misses.
                if (ibadaky < m_iY + 20 && ibadaky > m_iY - 20) {
                    if (m_iLife == 1) {
                        String[] szText = new String[7];
                        szText[0] = "itembox2";
                        szText[1] = "itembox3";
                        szText[2] = "itembox";
                        szText[3] = "itembox";
                        szText[4] = "itembox2";
                        szText[5] = "itembox3";
                        szText[6] = "itembox4";
                        // Indexed by m_iType; this code runs only in state 1, which a wall never
                        // has, so the index stays within 0 to 6.
                        SoundManager.getInstance().PlaySound(szText[m_iType]);

                        // The spark appears at a random offset inside the attacker rectangle.
                        int ix = ix1 + GameValue.GetInstance().GetRandom(ix2 - ix1);
                        int iy = iy1 + GameValue.GetInstance().GetRandom(iy2 - iy1);

                        EffectManager.GetInstance().AddEffect(1, ix, iy, false);

                        // State 2 makes later calls return false, so a box breaks only once, and
                        // it starts ProcItem's countdown.
                        m_iLife = 2;

                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Blocking test for an intact box or a wall; it changes no state. When m_iKX and m_iKY are
     * both positive, the ground line may lie from m_iY - iky up to m_iY + 5. Otherwise the window
     * is m_iY - 10 to m_iY + 20. An override on one axis alone still replaces that extent but uses
     * the narrow window.
     */
    boolean CheckRange(int ix1, int iy1, int ix2, int iy2, int ibadaky) {
        if (m_iLife == 1 || m_iLife == 4) {
            int ikx = _Ani.GetWidth() / 2;
            int iky = _Ani.GetHeight();

            if (m_iKX > 0) ikx = m_iKX;
            if (m_iKY > 0) iky = m_iKY;

            if (iky < 75) iky = 75;

            if (m_iKX > 0 && m_iKY > 0) {
                if (Define.GetInstance().HITCHECK(ix1, iy1, ix2, iy2,
                        m_iX - ikx,
                        m_iY - iky,
                        m_iX + ikx,
                        m_iY)) {
                    if (ibadaky < m_iY + 5 && ibadaky > m_iY - iky) {
                        return true;
                    }
                }
            } else {
                if (Define.GetInstance().HITCHECK(ix1, iy1, ix2, iy2,
                        m_iX - ikx,
                        m_iY - iky,
                        m_iX + ikx,
                        m_iY)) {
                    if (ibadaky < m_iY + 20 && ibadaky > m_iY - 10) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Same test as CheckJoopki without taking the pickup. The box extends the sprite height both
     * above and below m_iY, and the ground line must lie strictly within 10 of m_iY.
     */
    boolean CheckJoopkiRange(int ix1, int iy1, int ix2, int iy2, int ibadaky) {
        if (m_iLife != 3) return false;

        int ikx = _Ani.GetWidth() / 2;
        int iky = _Ani.GetHeight();

        if (Define.GetInstance().HITCHECK(ix1, iy1, ix2, iy2,
                m_iX - ikx,
                m_iY - iky,
                m_iX + ikx,
                m_iY + iky)) {
            if (ibadaky < m_iY + 10 && ibadaky > m_iY - 10) {
                return true;
            }
        }

        return false;
    }

    /**
     * Takes the pickup when the same test as CheckJoopkiRange passes. An iplayertype of 0 credits
     * the player; any other value credits the enemy.
     */
    boolean CheckJoopki(int ix1, int iy1, int ix2, int iy2, int ibadaky, int iplayertype) {
        if (m_iLife != 3) return false;

        int ikx = _Ani.GetWidth() / 2;
        int iky = _Ani.GetHeight();

        if (Define.GetInstance().HITCHECK(ix1, iy1, ix2, iy2,
                m_iX - ikx,
                m_iY - iky,
                m_iX + ikx,
                m_iY + iky)) {
            if (ibadaky < m_iY + 10 && ibadaky > m_iY - 10) {

                // State 0 is set first so that the same pickup can be taken only once.
                m_iLife = 0;

                String[] szText = new String[15];
                szText[0] = "itemeat";
                szText[1] = "itemeat";
                szText[2] = "itemeat";
                szText[3] = "itemeat";
                szText[4] = "itemeat2";
                szText[5] = "itemeat";
                szText[6] = "itemeat2";
                szText[7] = "itemeat2";
                szText[8] = "itemeat";
                szText[9] = "itemeat";
                szText[10] = "itemeat";
                szText[11] = "itemeat2";
                szText[12] = "itemeat2";
                szText[13] = "itemeat2";
                szText[14] = "itemeat2";

                SoundManager.getInstance().PlaySound(szText[m_iItemType]);

                // Food items restore HP of whoever picked them up
                switch (m_iItemType) {
                    // HP by kind: pizza 200, hamburger 150, chicken 370, orange 70, apple 30,
                    // drink 40, milk 50, cola 20; the other kinds add no HP here but are still
                    // removed.
                    case _ITEM_PIZZA:
                        if (iplayertype == 0) {
                            GameMain.GetInstance().AddPlayerHp(200);
                        } else {
                            GameMain.GetInstance().AddEnemyHp(200);
                        }
                        break;
                    case _ITEM_HAMBURG:
                        if (iplayertype == 0) {
                            GameMain.GetInstance().AddPlayerHp(150);
                        } else {
                            GameMain.GetInstance().AddEnemyHp(150);
                        }
                        break;
                    case _ITEM_CHICKEN:
                        if (iplayertype == 0) {
                            GameMain.GetInstance().AddPlayerHp(370);
                        } else {
                            GameMain.GetInstance().AddEnemyHp(370);
                        }
                        break;
                    case _ITEM_ORANGE:
                        if (iplayertype == 0) {
                            GameMain.GetInstance().AddPlayerHp(70);
                        } else {
                            GameMain.GetInstance().AddEnemyHp(70);
                        }
                        break;
                    case _ITEM_APPLE:
                        if (iplayertype == 0) {
                            GameMain.GetInstance().AddPlayerHp(30);
                        } else {
                            GameMain.GetInstance().AddEnemyHp(30);
                        }
                        break;
                    case _ITEM_DRINK:
                        if (iplayertype == 0) {
                            GameMain.GetInstance().AddPlayerHp(40);
                        } else {
                            GameMain.GetInstance().AddEnemyHp(40);
                        }
                        break;
                    case _ITEM_MILK:
                        if (iplayertype == 0) {
                            GameMain.GetInstance().AddPlayerHp(50);
                        } else {
                            GameMain.GetInstance().AddEnemyHp(50);
                        }
                        break;
                    case _ITEM_COLA:
                        if (iplayertype == 0) {
                            GameMain.GetInstance().AddPlayerHp(20);
                        } else {
                            GameMain.GetInstance().AddEnemyHp(20);
                        }
                        break;
                }

                // True tells the caller that the pickup was consumed.
                return true;
            }
        }

        return false;
    }
}
