/*
 * Holds attack boxes for each frame of an animation, loaded from either a comma-separated raw
 * resource or a binary asset, and answers lookups by frame and motion. Both loaders empty the
 * frame list and create Total_Frame empty StrMain entries. They then append strCol records, each
 * holding ATT and the corners (AX1, AY1)-(AX2, AY2), to each frame's m_ColList. While m_bLoading
 * is set, GetCol and Restore do nothing. SetATTClear zeroes a record's ATT, and Restore copies
 * SAVEATT back into ATT so a cleared box becomes live again.
 */
package arix.cf2;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class col {
    /**
     * One StrMain per frame, indexed by frame number; each holds that frame's records in
     * m_ColList.
     */
    private ArrayList<StrMain> m_MainList = new ArrayList<StrMain>();

    /**
     * Set for the length of a ColLoad call so that GetCol and Restore skip a list that is being
     * rebuilt.
     */
    boolean m_bLoading = false;

    /**
     * Frame count and record slots per frame from the header of the last load; Restore walks both
     * ranges.
     */
    int Total_Frame = 0;
    int LoadAni = 0;

    /**
     * Scratch values for the record being parsed; in the text format they carry across tokens
     * until the fifth value completes a record.
     */
    int iATT = 0;
    int iAX1;
    int iAX2;
    int iAY1;
    int iAY2;

    /**
     * Called at the start of each load so that new frames are appended to an empty list.
     */
    void Release() {
        for (int ii = 0; ii < m_MainList.size(); ii++) {
            m_MainList.remove(ii);
        }
        m_MainList.clear();
    }

    // Comma separated raw resource load
    void ColLoad(int iRawIndex) {
        m_bLoading = true;
        Release();

        String szRsc = FileIO.GetInstance().GetRawString(iRawIndex);

        if (szRsc.length() > 0) {
            int iCount = 0;

            int iTotalFrameCount = 0;
            int iLoadAniCount = 0;
            int iTempCount = 0;
            // Tokens are the frame count, the slots per frame, then groups of five values (ATT,
            // AX1, AY1, AX2, AY2), LoadAni groups per frame in frame order. For
            // "2,1,5,10,20,30,40,0,0,0,0,0" there are two frames with one slot each: frame 0 gets
            // ATT 5 with box (10,20)-(30,40), and frame 1's group has ATT 0 and adds nothing.
            // Tokens are not trimmed, so any non-digit text makes Integer.parseInt throw.
            String[] szParset = szRsc.split(",");
            for (int i = 0; i < szParset.length; i++) {
                if (iCount == 0) {
                    Total_Frame = Integer.parseInt(szParset[i]);
                    iCount++;

                    // Frames are created before any group is read so that later groups can index
                    // m_MainList by iTotalFrameCount.
                    for (int c = 0; c < Total_Frame; c++) {
                        StrMain pObject = new StrMain();
                        m_MainList.add(pObject);
                    }
                } else if (iCount == 1) {
                    LoadAni = Integer.parseInt(szParset[i]);
                    iCount++;
                    continue;
                } else {
                    // iTempCount cycles 0 to 4 to route each token into the matching field of the
                    // current group.
                    if (iTempCount == 0) {
                        iTempCount = 1;

                        if (iLoadAniCount < LoadAni) iATT = Integer.parseInt(szParset[i]);
                    } else if (iTempCount == 1) {
                        iTempCount = 2;

                        if (iLoadAniCount < LoadAni)
                            iAX1 = Integer.parseInt(szParset[i]);

                    } else if (iTempCount == 2) {
                        iTempCount = 3;

                        if (iLoadAniCount < LoadAni)
                            iAY1 = Integer.parseInt(szParset[i]);

                    } else if (iTempCount == 3) {
                        iTempCount = 4;

                        if (iLoadAniCount < LoadAni)
                            iAX2 = Integer.parseInt(szParset[i]);

                    } else if (iTempCount == 4) {
                        if (iLoadAniCount < LoadAni)
                            iAY2 = Integer.parseInt(szParset[i]);

                        // Only groups with a positive ATT become records, so a frame's list can be
                        // shorter than LoadAni and a list position need not equal Motion.
                        if (iATT > 0) {
                            strCol pObject = new strCol();
                            pObject.Motion = iLoadAniCount;
                            pObject.SAVEATT = iATT;
                            pObject.ATT = iATT;
                            pObject.AX1 = iAX1;
                            pObject.AY1 = iAY1;
                            pObject.AX2 = iAX2;
                            pObject.AY2 = iAY2;
                            m_MainList.get(iTotalFrameCount).m_ColList.add(pObject);
                        }
                        //Next
                        iLoadAniCount++;
                        iTempCount = 0;
                    }

                    // After LoadAni groups the counter moves to the next frame, so the token
                    // stream must not hold more than Total_Frame * LoadAni groups.
                    if (iLoadAniCount >= LoadAni) {
                        iLoadAniCount = 0;
                        iTotalFrameCount++;
                    }
                }
            }
        }

        m_bLoading = false;
    }

    //Bin File Open
    void ColLoad(String szFileName) {
        m_bLoading = true;
        Release();

        AssetManager assetMgr = GameView.mContext.getResources().getAssets();

        InputStream fos;
        try {
            fos = assetMgr.open(szFileName);

            long filesize = fos.available();
            byte[] tempdata = new byte[(int) filesize];
            fos.read(tempdata);

            fos.close();

            int idx = 0;

            // Layout is two 16-bit values (frame count, slots per frame) followed by ten bytes per
            // record in frame-major order; Total_Frame 3 and LoadAni 2 need 4 + 3*2*10 = 64 bytes.
            Total_Frame = Parse.GetInstance().GetShort(tempdata, idx);
            idx += 2;
            LoadAni = Parse.GetInstance().GetShort(tempdata, idx);
            idx += 2;

            for (int c = 0; c < Total_Frame; c++) {
                StrMain pObject = new StrMain();
                m_MainList.add(pObject);
            }

            for (int i = 0; i < Total_Frame; i++) {
                for (int j = 0; j < LoadAni; j++) {
                    iATT = Parse.GetInstance().GetShort(tempdata, idx);
                    idx += 2;
                    iAX1 = Parse.GetInstance().GetShort(tempdata, idx);
                    idx += 2;
                    iAY1 = Parse.GetInstance().GetShort(tempdata, idx);
                    idx += 2;
                    iAX2 = Parse.GetInstance().GetShort(tempdata, idx);
                    idx += 2;
                    iAY2 = Parse.GetInstance().GetShort(tempdata, idx);
                    idx += 2;

                    strCol pObject = new strCol();
                    // Every slot becomes a record here, including those with ATT 0, so list
                    // position j equals Motion.
                    pObject.Motion = j;
                    pObject.SAVEATT = iATT;
                    pObject.ATT = iATT;
                    pObject.AX1 = iAX1;
                    pObject.AY1 = iAY1;
                    pObject.AX2 = iAX2;
                    pObject.AY2 = iAY2;
                    m_MainList.get(i).m_ColList.add(pObject);
                }
            }
        } catch (IOException e) {
            // On a read error the list keeps whatever frames were already added, and m_bLoading is
            // still cleared below.
            e.printStackTrace();
        }

        m_bLoading = false;
    }

    /**
     * Restores by list position for the first LoadAni records of each frame; the size check covers
     * text-loaded frames that have fewer records.
     */
    void Restore() {
        if (m_bLoading == false) {
            for (int i = 0; i < Total_Frame; i++) {
                for (int j = 0; j < LoadAni; j++) {
                    if (j < m_MainList.get(i).m_ColList.size())
                        m_MainList.get(i).m_ColList.get(j).ATT =
                                m_MainList.get(i).m_ColList.get(j).SAVEATT;
                }
            }
        }
    }

    /**
     * Searches the frame's list for the record whose Motion matches, because text-loaded lists can
     * skip slots. It returns null while loading, for a frame outside the list, or when no record
     * matches.
     */
    strCol GetCol(int p_iFrame, int p_iMotion) {
        strCol pMotion = null;

        if (m_bLoading == false) {
            if (p_iFrame < 0 || p_iFrame >= m_MainList.size()) {
                return pMotion;
            }

            for (int j = 0; j < m_MainList.get(p_iFrame).m_ColList.size(); j++) {
                pMotion = m_MainList.get(p_iFrame).m_ColList.get(j);

                if (pMotion == null)
                    continue;

                if (pMotion.Motion == p_iMotion)
                    return pMotion;
            }

            pMotion = null;
        }

        return pMotion;
    }

    /**
     * Each getter returns 0 when GetCol finds nothing, so a missing box reads as ATT 0 with all
     * corners 0.
     */
    int GetATT(int now, int nowmotion) {
        strCol pMotion = GetCol(now, nowmotion);
        if (pMotion == null) return 0;

        return pMotion.ATT;
    }

    int GetAX1(int now, int nowmotion) {
        strCol pMotion = GetCol(now, nowmotion);
        if (pMotion == null) return 0;

        return pMotion.AX1;
    }

    int GetAY1(int now, int nowmotion) {
        strCol pMotion = GetCol(now, nowmotion);
        if (pMotion == null) return 0;

        return pMotion.AY1;
    }

    int GetAX2(int now, int nowmotion) {
        strCol pMotion = GetCol(now, nowmotion);
        if (pMotion == null) return 0;

        return pMotion.AX2;
    }

    int GetAY2(int now, int nowmotion) {
        strCol pMotion = GetCol(now, nowmotion);
        if (pMotion == null) return 0;

        return pMotion.AY2;
    }

    /**
     * Turns this box off until Restore runs; SAVEATT keeps the loaded value.
     */
    void SetATTClear(int now, int nowmotion) {
        strCol pMotion = GetCol(now, nowmotion);
        if (pMotion != null) pMotion.ATT = 0;
    }
}
