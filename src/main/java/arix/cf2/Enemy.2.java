package arix.cf2;

public class Enemy 
{
    	Animation _Wait1Ani = new Animation();//기다리기
    	Animation _Wait2Ani = new Animation();//기다리기
    	Animation _Wait3Ani = new Animation();//기다리기
    	
    	Animation _StandAni = new Animation();//기다리기
    	Animation _WalkAni = new Animation();	//걷기
    	Animation _Attack1Ani = new Animation();//공격1
    	Animation _Attack2Ani = new Animation();//공격2
    	Animation _Attack3Ani = new Animation();//공격3
    	Animation _Attack4Ani = new Animation();//공격4
    	
    	Animation _JumpAttackReadyAni = new Animation();// 첨프공격준비
    	Animation _JumpAttackAni = new Animation();//첨프공격
    	
    	Animation _DashReadyAni = new Animation();//대쉬 준비
    	Animation _DashAni = new Animation();//대쉬
    	
    	Animation _Damage1Ani = new Animation();//공격받기1
    	Animation _Damage2Ani = new Animation();//공격받기2
    	Animation _Damage3Ani = new Animation();//공격받기3
    	Animation _NoopkiAni = new Animation();//넉아웃준비
    	Animation _StandUpAni = new Animation();//넉아웃준비 + 기절
    	Animation _JapkiAni = new Animation();//잡기
    	Animation _DefenseAni = new Animation();//방어
    	
    	col m_pCol = new col();
    	
    	int m_iType;
    	int m_iX, m_iY,m_iBADAKY ,m_iHP, m_iHPMAX;
    	boolean m_bDir;
    	int m_iPower;
    	
    	int   m_iMove = 0;//움직인거리
    	
    	int m_iIndex;
    	
    	int	m_cLife;//0은 죽음 . 1이면 살아있음.
    	int	m_cLifeTime;

    	int m_iFaceIndex;
    	
    	int m_iWaitType;//이동형0 , 정지형1
    	
    	long m_lLiveTime;
    	
/**
 * Sets up this enemy for one type: position, HP, power, portrait, collision data and every
 * animation. Each type's block only appends frames to the animations that type uses; the others
 * stay as the empty Animation objects created with the fields. Any itype outside 0 to 18 matches
 * no block, so m_iPower and m_iFaceIndex stay 0 and no collision data or frames are loaded.
 */
void Init(int index, int ix,int iy,int itype,int ihp,int imove,int iwaittype,boolean bDir)
{

	 
    // The spawn time is taken first, before any resources are loaded, so the time spent loading
    // frames counts toward this enemy's lifetime.
    m_lLiveTime = System.currentTimeMillis(); 
    
     m_iIndex=index;
	
     m_iType=itype;
     m_iX=ix ;  
     m_iY=iy ;
	//바닥 Y 범위 제한
	if( m_iY<217)m_iY=217;
	// The Y range is clamped to 217..265 before it is copied into m_iBADAKY, so the stored floor
	// line is always inside that band. For example, iy 300 gives both m_iY and m_iBADAKY the value
	// 265.
	if(m_iY>265)m_iY=265;
	// m_iBADAKY keeps the clamped starting Y as this enemy's floor line; m_iY can change later
	// while this stays put.
	m_iBADAKY=  m_iY;
	m_iHP=ihp;
	
	if(GameMain.GetInstance( ).m_bBlueToothFlag )
	{
		// With the flag set, starting HP is twice ihp while m_iHPMAX below stays at ihp. For
		// example, ihp 100 gives m_iHP 200 and m_iHPMAX 100, so HP can start above the stored
		// maximum.
		m_iHP+= ihp;	
	}
	 
	m_iHPMAX=ihp;
	m_bDir=bDir; 
    // 1 marks the enemy alive; the lifetime counter is reset so a reused Enemy starts from zero.
    m_cLife = 1; 
    
    m_cLifeTime=0;
    
	m_iMove=imove;

	m_iWaitType=iwaittype;
	// The blocks are separate ifs rather than else-ifs, but itype is one value, so at most one
	// block runs.
	if(itype==0)//악동
	{
		m_iPower=10;
		m_iFaceIndex=R.drawable.en01_face;
		  
		 	// The collision data for the type is loaded before the frames; each type loads its own
		 	// raw col resource.
		 	m_pCol.ColLoad(R.raw.en01_col);
		// The stand animation has one frame with 0 in the second argument, unlike the 3 used for
		// moving frames.
		_StandAni.Add(R.drawable.en01_0, 0, -19, -89,0 );//대기
		_StandAni.Init(); 
		
		_WalkAni.Add(R.drawable.en01_1, 3, -19, -89,0);//걷기
		_WalkAni.Add(R.drawable.en01_2, 3, -25, -87,0);
		
		_WalkAni.Add(R.drawable.en01_1, 3, -19, -89,0);//걷기
		_WalkAni.Add(R.drawable.en01_0, 3, -19, -90,0);
		_WalkAni.Init();

		_Attack1Ani.Add(R.drawable.en01_2, 3, -25, -87,0);//공격
		_Attack1Ani.Add(R.drawable.en01_3, 3, -26, -83,0);
		_Attack1Ani.Add(R.drawable.en01_4, 3, -29, -99,1);
		_Attack1Ani.Add(R.drawable.en01_3, 3, -26, -83,0);
		_Attack1Ani.Init();
		
		 
		_Damage1Ani.Add(R.drawable.en01_5, 3, -26, -84,0);//쳐맞음^^
		_Damage1Ani.Add(R.drawable.en01_0, 3, -19, -90,0);
		_Damage1Ani.Init();


		_Damage2Ani.Add(R.drawable.en01_6, 3, -15, -74,0);
		_Damage2Ani.Add(R.drawable.en01_7, 3, -37, -65,0);
		_Damage2Ani.Add(R.drawable.en01_8, 3, -41, -62,0);
		_Damage2Ani.Init();
		
		// Damage3 repeats the last two frames of Damage2, so it plays as the tail of that same
		// fall.
		_Damage3Ani.Add(R.drawable.en01_7, 3, -37, -65,0);
		_Damage3Ani.Add(R.drawable.en01_8, 3, -41, -62,0);
		_Damage3Ani.Init();
		
		
		_NoopkiAni.Add(R.drawable.en01_9, 15, -48, -24,0);
		_NoopkiAni.Init();
		
		// The first stand-up frame repeats the knock-down frame and offset, so getting up starts
		// from the pose the enemy is lying in.
		_StandUpAni.Add(R.drawable.en01_9, 7, -48, -24,0);
		_StandUpAni.Add(R.drawable.en01_10, 4, -32, -49,0);//일어나기
		_StandUpAni.Add(R.drawable.en01_12, 4, -30, -48,0);
		_StandUpAni.Add(R.drawable.en01_11, 4, -31, -49,0);
		_StandUpAni.Add(R.drawable.en01_12, 4, -30, -48,0);
		_StandUpAni.Add(R.drawable.en01_10, 4, -32, -49,0);
		_StandUpAni.Add(R.drawable.en01_12, 4, -30, -48,0);
		_StandUpAni.Add(R.drawable.en01_11, 4, -31, -49,0);
		_StandUpAni.Init(); 
		
		_JapkiAni.Add(R.drawable.en01_13, 3, 17, -94,0);//잡힘
		_JapkiAni.Add(R.drawable.en01_14, 3, -29, -113,0);
		_JapkiAni.Add(R.drawable.en01_14, 3, -44, -116,0);
		_JapkiAni.Add(R.drawable.en01_14, 3, -65, -116,0);
		_JapkiAni.Add(R.drawable.en01_15, 3, -56, -141,0);
		_JapkiAni.Add(R.drawable.en01_15, 3, -76, -130,0);
		_JapkiAni.Init();

	}
	
	
	if(itype==1)//함졎
	{
		m_iPower=10;
		m_iFaceIndex=R.drawable.en02_face;
		 
		m_pCol.ColLoad(R.raw.en02_col);
		_StandAni.Add(R.drawable.en02_0, 0, -15, -84,0 );//대기
		_StandAni.Init(); 
		
		_WalkAni.Add(R.drawable.en02_0, 3, -15, -84,0 );//걷기
		_WalkAni.Add(R.drawable.en02_1, 3, -25, -84,0 );
		
		_WalkAni.Add(R.drawable.en02_2, 3, -25, -83,0 );
		_WalkAni.Add(R.drawable.en02_1, 3, -25, -84,0 );
		_WalkAni.Init();

		_Attack1Ani.Add(R.drawable.en02_3, 3, -26, -76,0 );//공격
		_Attack1Ani.Add(R.drawable.en02_4, 3, -32, -72,0 );
		_Attack1Ani.Add(R.drawable.en02_3, 3, -26, -76,1 );
		_Attack1Ani.Init();
		

		_Damage1Ani.Add(R.drawable.en02_5, 3, -29, -85,0 );//쳐맞음^^
		_Damage1Ani.Add(R.drawable.en02_0, 3, -14, -85,0 );
		_Damage1Ani.Init();


		_Damage2Ani.Add(R.drawable.en02_6, 3, -13, -74,0 );
		_Damage2Ani.Add(R.drawable.en02_7, 3, -44, -62,0 );
		_Damage2Ani.Add(R.drawable.en02_8, 3, -44, -62,0 );
		_Damage2Ani.Init();
		
		_Damage3Ani.Add(R.drawable.en02_7, 3, -44, -62,0 );
		_Damage3Ani.Add(R.drawable.en02_8, 3, -44, -62,0 );
		_Damage3Ani.Init();
		
		
		_NoopkiAni.Add(R.drawable.en02_9, 15, -53, -24,0 );
		_NoopkiAni.Init();
		
		// As with the other types, the stand-up sequence opens on the knock-down frame so the two
		// animations join without a jump.
		_StandUpAni.Add(R.drawable.en02_9, 7, -53, -24,0 );
		_StandUpAni.Add(R.drawable.en02_10, 4, -22, -50,0 );//일어나기
		_StandUpAni.Add(R.drawable.en02_11, 4, -22, -50,0 );//일어나기
		_StandUpAni.Add(R.drawable.en02_10, 4, -22, -50,0 );//일어나기
		_StandUpAni.Add(R.drawable.en02_11, 4, -22, -50,0 );//일어나기
		_StandUpAni.Init();
		
		_JapkiAni.Add(R.drawable.en02_12, 3, 10, -90,0 );//잡힘
		_JapkiAni.Add(R.drawable.en02_13, 3, 10, -110,0 );
		_JapkiAni.Add(R.drawable.en02_13, 3, 1, -116,0 );
		_JapkiAni.Add(R.drawable.en02_13, 3, -19, -121,0 );
		_JapkiAni.Add(R.drawable.en02_14, 3, -71, -139,0 );
		_JapkiAni.Add(R.drawable.en02_14, 3, -89, -132,0 );
		_JapkiAni.Init();

	
	}
	
	
	if(itype==2)//함졎
	{
		m_iPower=10;
		m_iFaceIndex=R.drawable.en03_face;
		 
		m_pCol.ColLoad(R.raw.en03_col);
		_StandAni.Add(R.drawable.en03_0, 0, -15, -84,0 );//대기
		_StandAni.Init(); 
		
		_WalkAni.Add(R.drawable.en03_0, 3, -15, -84,0 );//걷기
		_WalkAni.Add(R.drawable.en03_1, 3, -25, -84,0 );
		
		_WalkAni.Add(R.drawable.en03_2, 3, -25, -83,0 );
		_WalkAni.Add(R.drawable.en03_1, 3, -25, -84,0 );
		_WalkAni.Init();

		_Attack1Ani.Add(R.drawable.en03_3, 3, -26, -76,0 );//공격
		_Attack1Ani.Add(R.drawable.en03_4, 3, -32, -72,0 );
		_Attack1Ani.Add(R.drawable.en03_3, 3, -26, -76,1 );
		_Attack1Ani.Init();
		

		_Damage1Ani.Add(R.drawable.en03_5, 3, -29, -83,0);//쳐맞음^^
		_Damage1Ani.Add(R.drawable.en03_0, 3, -14, -85,0);
		_Damage1Ani.Init();


		_Damage2Ani.Add(R.drawable.en03_6, 3, -13, -74,0);
		_Damage2Ani.Add(R.drawable.en03_7, 3, -44, -62,0);
		_Damage2Ani.Add(R.drawable.en03_8, 3, -44, -62,0);
		_Damage2Ani.Init();
		
		_Damage3Ani.Add(R.drawable.en03_7, 3, -44, -62,0);
		_Damage3Ani.Add(R.drawable.en03_8, 3, -44, -62,0);
		_Damage3Ani.Init();
		
		
		_NoopkiAni.Add(R.drawable.en03_9, 15, -53, -24,0);
		_NoopkiAni.Init();
		
		_StandUpAni.Add(R.drawable.en03_9, 7, -53, -24,0);
		_StandUpAni.Add(R.drawable.en03_10, 4, -22, -50,0);//일어나기
		_StandUpAni.Add(R.drawable.en03_11, 4, -22, -50,0);//일어나기
		_StandUpAni.Add(R.drawable.en03_10, 4, -22, -50,0);//일어나기
		_StandUpAni.Add(R.drawable.en03_11, 4, -22, -50,0);//일어나기
		_StandUpAni.Init();
		
		_JapkiAni.Add(R.drawable.en03_12, 3, 10, -90,0);//잡힘
		_JapkiAni.Add(R.drawable.en03_13, 3, 10, -110,0);
		_JapkiAni.Add(R.drawable.en03_13, 3, 1, -116,0);
		_JapkiAni.Add(R.drawable.en03_13, 3, -19, -121,0);
		_JapkiAni.Add(R.drawable.en03_14, 3, -71, -139,0);
		_JapkiAni.Add(R.drawable.en03_14, 3, -89, -132,0);
		_JapkiAni.Init();

	
	}
	if(itype==3)//두목
	{
		m_iPower=10;
		m_iFaceIndex=R.drawable.en04_face;
		
		m_pCol.ColLoad(R.raw.en04_col);
		 	
		_StandAni.Add(R.drawable.en04_0, 0, -31, -92,0);//대기
		_StandAni.Init(); 
		
		_WalkAni.Add(R.drawable.en04_0, 3, -31, -92,0);//걷기
		_WalkAni.Add(R.drawable.en04_1, 3, -16, -93,0);
		
		_WalkAni.Add(R.drawable.en04_2, 3, -20, -93,0);
		_WalkAni.Init();

		_Attack1Ani.Add(R.drawable.en04_3, 3, -45, -95,0);//공격
		_Attack1Ani.Add(R.drawable.en04_4, 3, -35, -91,0);
		_Attack1Ani.Add(R.drawable.en04_3, 3, -45, -95,1);
		_Attack1Ani.Init();
		
		// Attack2 is filled only for some types. Types 0 to 2 and 4 leave it empty.
		_Attack2Ani.Add(R.drawable.en04_5, 3, -36, -90,0);//공격
		_Attack2Ani.Add(R.drawable.en04_6, 3, -40, -122,0);
		_Attack2Ani.Add(R.drawable.en04_5, 3, -36, -90,1);
		_Attack2Ani.Init();
		
		_Damage1Ani.Add(R.drawable.en04_7, 3, -47, -88,0);//쳐맞음^^
		_Damage1Ani.Add(R.drawable.en04_0, 3, -31, -92,0);
		_Damage1Ani.Init();

		_Damage2Ani.Add(R.drawable.en04_8, 3,  -23, -81,0);
		_Damage2Ani.Add(R.drawable.en04_9, 3, -53, -83,0);
		_Damage2Ani.Add(R.drawable.en04_10, 3, -53, -68,0);
		_Damage2Ani.Init();
		
		_Damage3Ani.Add(R.drawable.en04_9, 3, -53, -83,0);
		_Damage3Ani.Add(R.drawable.en04_10, 3, -53, -68,0);
		_Damage3Ani.Init();
		
		
		_NoopkiAni.Add(R.drawable.en04_11, 15, -54, -33,0);
		_NoopkiAni.Init();
		
		// The stand-up sequence opens on the knock-down frame with the same offset.
		_StandUpAni.Add(R.drawable.en04_11, 7, -54, -33,0);
		_StandUpAni.Add(R.drawable.en04_12, 4, -37, -56,0);//일어나기
		_StandUpAni.Add(R.drawable.en04_13, 4, -38, -59,0);//일어나기
		_StandUpAni.Add(R.drawable.en04_12, 4, -37, -56,0);//일어나기
		_StandUpAni.Add(R.drawable.en04_13, 4, -38, -59,0);//일어나기
		_StandUpAni.Init();
		
		_JapkiAni.Add(R.drawable.en04_14, 3, 1, -94,0);//잡힘
		_JapkiAni.Add(R.drawable.en04_15, 3, 11, -160,0);
		_JapkiAni.Add(R.drawable.en04_15, 3, -5, -160,0);
		_JapkiAni.Add(R.drawable.en04_15, 3, -30, -162,0);
		_JapkiAni.Add(R.drawable.en04_16, 3, -75, -140,0);
		_JapkiAni.Add(R.drawable.en04_16, 3, -91, -133,0);
		_JapkiAni.Init();

	
	}
	if(itype==4)//보바
	{
		m_iPower=10;
		m_iFaceIndex=R.drawable.en05_face;
		 
		m_pCol.ColLoad(R.raw.en05_col);
		 	
		_StandAni.Add(R.drawable.en05_0, 0, -22, -88,0);//대기
		_StandAni.Init(); 
	 
		_WalkAni.Add(R.drawable.en05_2, 3, -37, -87,0);//걷기
		_WalkAni.Add(R.drawable.en05_3, 3, -44, -88,0);
		_WalkAni.Add(R.drawable.en05_0, 3, -25, -89,0);
		_WalkAni.Init();

		_Attack1Ani.Add(R.drawable.en05_4, 3, -37, -87,0);//공격
		_Attack1Ani.Add(R.drawable.en05_5, 3, -36, -89,0);
		_Attack1Ani.Add(R.drawable.en05_4, 3, -37, -87,0);
		_Attack1Ani.Init();
		
		 
		_Damage1Ani.Add(R.drawable.en05_6, 3, -31, -88,0);//쳐맞음^^
		_Damage1Ani.Add(R.drawable.en05_0, 3, -22, -88,0);
		_Damage1Ani.Init();

		_Damage2Ani.Add(R.drawable.en05_7, 3,  -24, -74,0);
		_Damage2Ani.Add(R.drawable.en05_8, 3, -51, -64,0);
		_Damage2Ani.Init();
		
		_Damage3Ani.Add(R.drawable.en05_8, 3, -51, -64,0);
		_Damage3Ani.Init();
		
		
		_NoopkiAni.Add(R.drawable.en05_9, 15, -63, -22,0);
		_NoopkiAni.Init();
		
		_StandUpAni.Add(R.drawable.en05_9, 7, -63, -22,0);
		_StandUpAni.Add(R.drawable.en05_10, 4, -37, -54,0);//일어나기
		_StandUpAni.Add(R.drawable.en05_11, 4, -38, -49,0);//일어나기
		_StandUpAni.Add(R.drawable.en05_12, 4, -38, -52,0);//일어나기
		_StandUpAni.Add(R.drawable.en05_11, 4, -38, -49,0);//일어나기
		_StandUpAni.Add(R.drawable.en05_10, 4, -37, -54,0);//일어나기
		_StandUpAni.Add(R.drawable.en05_11, 4, -38, -49,0);//일어나기
		_StandUpAni.Add(R.drawable.en05_12, 4, -38, -52,0);//일어나기
		_StandUpAni.Init();
		
		_JapkiAni.Add(R.drawable.en05_13, 3, 2, -89,0);//잡힘
		_JapkiAni.Add(R.drawable.en05_13, 3, 4, -92,0);
		_JapkiAni.Add(R.drawable.en05_14, 3, -7, -127,0);
		_JapkiAni.Add(R.drawable.en05_14, 3, -31, -131,0);
		_JapkiAni.Add(R.drawable.en05_15, 3, -84, -132,0);
		_JapkiAni.Add(R.drawable.en05_15, 3, -101, -135,0);
		_JapkiAni.Init();
		
		// Only some types fill the Wait animations: 4, 5, 6, 7, 8 and 13. Types 7 and 8 fill Wait1
		// and Wait2 but leave Wait3 empty, so code that picks a wait pose must allow for empty
		// animations.
		_Wait1Ani.Add(R.drawable.en05_16, 3, -27, -88,0);//기다림
		_Wait1Ani.Init();
		
		_Wait2Ani.Add(R.drawable.en05_17, 3, -33, -48,0);
		_Wait2Ani.Init();
		
		_Wait3Ani.Add(R.drawable.en05_18, 3, -25, -74,0);
		_Wait3Ani.Init();
	}
	if(itype==5)//보스
	{
		// Power differs per type: 10 for types 0 to 4, then a separate value for each later type,
		// up to 100 for type 8.
		m_iPower=12;
		m_iFaceIndex=R.drawable.en06_face;
		 
		m_pCol.ColLoad(R.raw.en06_col);
		 	
		_StandAni.Add(R.drawable.en06_0, 0, -22, -87,0);//대기
		_StandAni.Init(); 
		
		_WalkAni.Add(R.drawable.en06_2, 3, -34, -88,0);//걷기
		_WalkAni.Add(R.drawable.en06_1, 3, -23, -89,0);
		
		_WalkAni.Add(R.drawable.en06_4, 3, -41, -88,0);
		_WalkAni.Add(R.drawable.en06_5, 3, -40, -87,0);
		_WalkAni.Add(R.drawable.en06_1, 3, -24, -89,0);
		_WalkAni.Init();

		_Attack1Ani.Add(R.drawable.en06_6, 3, -34, -88,0);//공격
		_Attack1Ani.Add(R.drawable.en06_7, 3, -35, -90,0);
		_Attack1Ani.Add(R.drawable.en06_6, 3, -34, -88,0);
		_Attack1Ani.Init();
		
		_Attack2Ani.Add(R.drawable.en06_8, 3, -29, -92,0);//공격
		_Attack2Ani.Add(R.drawable.en06_9, 3, -18, -92,0);
		_Attack2Ani.Add(R.drawable.en06_8, 3, -29, -92,0);
		_Attack2Ani.Init();
		
		_Damage1Ani.Add(R.drawable.en06_10, 3, -28, -89,0);//쳐맞음^^
		_Damage1Ani.Add(R.drawable.en06_0, 3, -22, -88,0);
		_Damage1Ani.Init();

		_Damage2Ani.Add(R.drawable.en06_11, 3,  -25, -77,0);
		_Damage2Ani.Add(R.drawable.en06_12, 3, -51, -72,0);
		_Damage2Ani.Init();
		
		_Damage3Ani.Add(R.drawable.en06_12, 3, -51, -72,0);
		_Damage3Ani.Init();
		
		
		_NoopkiAni.Add(R.drawable.en06_13, 15, -66, -23,0);
		_NoopkiAni.Init();
		
		_StandUpAni.Add(R.drawable.en06_13, 7, -66, -23,0);
		_StandUpAni.Add(R.drawable.en06_14, 4, -34, -51,0);//일어나기
		_StandUpAni.Add(R.drawable.en06_15, 4, -33, -49,0);//일어나기
		_StandUpAni.Add(R.drawable.en06_16, 4, -31, -49,0);//일어나기
		_StandUpAni.Add(R.drawable.en06_15, 4, -38, -49,0);//일어나기
		_StandUpAni.Add(R.drawable.en06_14, 4, -34, -51,0);//일어나기
		_StandUpAni.Add(R.drawable.en06_15, 4, -33, -49,0);//일어나기
		_StandUpAni.Add(R.drawable.en06_16, 4, -31, -49,0);//일어나기
		_StandUpAni.Init();
		
		_JapkiAni.Add(R.drawable.en06_17, 3, 5, -87,0);//잡힘
		_JapkiAni.Add(R.drawable.en06_17, 3, 5, -89,0);
		_JapkiAni.Add(R.drawable.en06_18, 3, -2, -130,0);
		_JapkiAni.Add(R.drawable.en06_18, 3, -26, -130,0);
		_JapkiAni.Add(R.drawable.en06_19, 3, -82, -138,0);
		_JapkiAni.Add(R.drawable.en06_19, 3, -100, -128,0);
		_JapkiAni.Init();
		
		_Wait1Ani.Add(R.drawable.en06_20, 3, -25, -86,0);
		_Wait1Ani.Init();
		
		_Wait2Ani.Add(R.drawable.en06_21, 3, -29, -49,0);
		_Wait2Ani.Init();
		
		_Wait3Ani.Add(R.drawable.en06_22, 3, -25, -72,0);
		_Wait3Ani.Init();
	}
	if(itype==6)//요괴
	{
		m_iPower=20;
		m_iFaceIndex=R.drawable.en07_face;
		 
		m_pCol.ColLoad(R.raw.en07_col);
		
		_StandAni.Add(R.drawable.en07_0, 0, -33, -88,0);//대기
		_StandAni.Init(); 
		
		_WalkAni.Add(R.drawable.en07_0, 3, -33, -88,0);//걷기
		_WalkAni.Add(R.drawable.en07_1, 3, -37, -89,0);
		
		_WalkAni.Add(R.drawable.en07_2, 3, -20, -90,0);
		_WalkAni.Add(R.drawable.en07_3, 3,  -37, -90,0);
		_WalkAni.Add(R.drawable.en07_4, 3, -40, -90,0);
		_WalkAni.Init();

		_Attack1Ani.Add(R.drawable.en07_6, 3, -33, -88,0);//공격
		_Attack1Ani.Add(R.drawable.en07_7, 3, -33, -88,0);
		_Attack1Ani.Add(R.drawable.en07_6, 3, -33, -88,0);
		_Attack1Ani.Init();
		
		_Attack2Ani.Add(R.drawable.en07_8, 3, -25, -92,0);//공격
		_Attack2Ani.Add(R.drawable.en07_9, 3, -14, -92,0);
		_Attack2Ani.Add(R.drawable.en07_8, 3, -25, -92,0);
		_Attack2Ani.Init();
		
		// Attack3 runs longer than the other attacks, with frame values of 15 and 7 where most
		// attack frames use 3.
		_Attack3Ani.Add(R.drawable.en07_10, 15, -32, -69,0);//공격
		_Attack3Ani.Add(R.drawable.en07_11, 7, -32, -69,0);
		_Attack3Ani.Add(R.drawable.en07_10, 3, -32, -69,0);
		_Attack3Ani.Init();
		
		_Damage1Ani.Add(R.drawable.en07_12, 3, -28, -89,0);//쳐맞음^^
		_Damage1Ani.Add(R.drawable.en07_2, 3, -19, -89,0);
		_Damage1Ani.Init();

		_Damage2Ani.Add(R.drawable.en07_13, 3,  -24, -74,0);
		_Damage2Ani.Add(R.drawable.en07_14, 3, -51, -66,0);
		_Damage2Ani.Init();
		
		_Damage3Ani.Add(R.drawable.en07_14, 3, -51, -66,0);
		_Damage3Ani.Init();
		
		_NoopkiAni.Add(R.drawable.en07_15, 15, -59, -23,0);
		_NoopkiAni.Init();
		
		_StandUpAni.Add(R.drawable.en07_15, 7, -59, -23,0);
		_StandUpAni.Add(R.drawable.en07_17, 4, -32, -49,0);//일어나기
		_StandUpAni.Add(R.drawable.en07_18, 4, -32, -52,0);//일어나기
		_StandUpAni.Add(R.drawable.en07_17, 4, -32, -49,0);//일어나기
		_StandUpAni.Add(R.drawable.en07_16, 4, -32, -54,0);//일어나기
		_StandUpAni.Add(R.drawable.en07_17, 4, -32, -49,0);//일어나기
		_StandUpAni.Add(R.drawable.en07_18, 4, -32, -52,0);//일어나기
		_StandUpAni.Init();
		
		_JapkiAni.Add(R.drawable.en07_19, 3, 13, -86,0);//잡힘
		_JapkiAni.Add(R.drawable.en07_19, 3, 9, -92,0);
		_JapkiAni.Add(R.drawable.en07_20, 3, -2, -129,0);
		_JapkiAni.Add(R.drawable.en07_20, 3, -26, -132,0);
		_JapkiAni.Add(R.drawable.en07_21, 3, -86, -136,0);
		_JapkiAni.Add(R.drawable.en07_21, 3, -100, -134,0);
		_JapkiAni.Init();
		
		_Wait1Ani.Add(R.drawable.en07_22, 3, -25, -90,0);
		_Wait1Ani.Init();
	
		_Wait2Ani.Add(R.drawable.en07_23, 3, -32, -50,0);
		_Wait2Ani.Init();
		
		_Wait3Ani.Add(R.drawable.en07_24, 3, -24, -75,0);
		_Wait3Ani.Init();

		
	}
	
	if(itype==7)//마귀
	{
		m_iPower=13;
		m_iFaceIndex=R.drawable.en08_face;
		
		m_pCol.ColLoad(R.raw.en08_col);
	
		
		_StandAni.Add(R.drawable.en08_0, 0, -23, -88,0);//대기
		_StandAni.Init(); 
		
		_WalkAni.Add(R.drawable.en08_0, 3, -23, -88,0);//걷기
		_WalkAni.Add(R.drawable.en08_2, 3, -37, -88,0);
		
		_WalkAni.Add(R.drawable.en08_0, 3, -23, -88,0);
		_WalkAni.Add(R.drawable.en08_1, 3, -20, -89,0);
		_WalkAni.Init();

		_Attack1Ani.Add(R.drawable.en08_3, 3, -33, -86,0);//공격
		_Attack1Ani.Add(R.drawable.en08_4, 3, -33, -85,0);
		_Attack1Ani.Init();
		
		_Damage1Ani.Add(R.drawable.en08_5, 3, -27, -89,0);//쳐맞음^^
		_Damage1Ani.Add(R.drawable.en08_0, 3, -23, -88,0);
		_Damage1Ani.Init();

		_Damage2Ani.Add(R.drawable.en08_6, 3, -28, -81,0);
		_Damage2Ani.Add(R.drawable.en08_7, 3, -53, -63,0);
		_Damage2Ani.Init();
		
		_Damage3Ani.Add(R.drawable.en08_7, 3, -53, -63,0);
		_Damage3Ani.Init();
		
		_NoopkiAni.Add(R.drawable.en08_8, 15, -60, -21,0);
		_NoopkiAni.Init();
		
		_StandUpAni.Add(R.drawable.en08_8, 7, -60, -21,0);
		_StandUpAni.Add(R.drawable.en08_9, 4, -28, -51,0);//일어나기
		
		_StandUpAni.Init();
		
		_JapkiAni.Add(R.drawable.en08_10, 3, 14, -90,0);//잡힘
		_JapkiAni.Add(R.drawable.en08_10, 3, 9, -100,0);
		_JapkiAni.Add(R.drawable.en08_11, 3, 0, -127,0);
		_JapkiAni.Add(R.drawable.en08_11, 3, -25, -124,0);
		_JapkiAni.Add(R.drawable.en08_12, 3, -91, -137,0);
		_JapkiAni.Add(R.drawable.en08_12, 3, -104, -134,0);
		_JapkiAni.Init();
		
		_Wait1Ani.Add(R.drawable.en08_13, 3, -34, -61,0);
		_Wait1Ani.Init();
	
		_Wait2Ani.Add(R.drawable.en08_14, 3, -32, -63,0);
		_Wait2Ani.Init();
		
	}
	
	if(itype==8)//거북
	{
		// This type has the highest power set anywhere in Init.
		m_iPower=100;
		m_iFaceIndex=R.drawable.en09_face;
		
		m_pCol.ColLoad(R.raw.en09_col);
	
		_StandAni.Add(R.drawable.en09_0, 0, -29, -98,0);//대기
		_StandAni.Init(); 
		
		_WalkAni.Add(R.drawable.en09_0, 3, -29, -98,0);//걷기
		_WalkAni.Add(R.drawable.en09_1, 3, -32, -96,0);
		
		_WalkAni.Add(R.drawable.en09_2, 3, -36, -95,0);
		_WalkAni.Add(R.drawable.en09_3, 3,  -29, -96,0);
		_WalkAni.Add(R.drawable.en09_4, 3, -29, -96,0);
		_WalkAni.Init();

		_Attack1Ani.Add(R.drawable.en09_5, 7, -31, -103,0);//공격
		_Attack1Ani.Add(R.drawable.en09_6, 7, -31, -113,0);
		_Attack1Ani.Add(R.drawable.en09_7, 7, -31, -87,0);//공격
		_Attack1Ani.Add(R.drawable.en09_8, 7, -31, -83,0);
		
		_Attack1Ani.Init();
		
		_Attack2Ani.Add(R.drawable.en09_9, 8, -17, -91,0);//공격
		_Attack2Ani.Add(R.drawable.en09_10, 7, -23, -85,0);
		_Attack2Ani.Add(R.drawable.en09_9, 7, -17, -91,0);//공격
		
		_Attack2Ani.Init();
		
		_Damage1Ani.Add(R.drawable.en09_11, 3, -33, -99,0);//쳐맞음^^
		_Damage1Ani.Add(R.drawable.en09_0, 3, -29, -98,0);
		_Damage1Ani.Init();

		_Damage2Ani.Add(R.drawable.en09_12, 3, -26, -84,0);
		_Damage2Ani.Add(R.drawable.en09_13, 3,-56, -73,0);
		_Damage2Ani.Init();
		
		_Damage3Ani.Add(R.drawable.en09_13, 3, -56, -73,0);
		_Damage3Ani.Init();
		
		_NoopkiAni.Add(R.drawable.en09_14, 15, -61, -23,0);
		_NoopkiAni.Init();
		
		_StandUpAni.Add(R.drawable.en09_14, 7, -61, -23,0);
		_StandUpAni.Add(R.drawable.en09_15, 4, -29, -52,0);//일어나기
		_StandUpAni.Init();
		
		_JapkiAni.Add(R.drawable.en09_16, 3, 11, -93,0);//잡힘
		_JapkiAni.Add(R.drawable.en09_16, 3, 13, -99,0);
		_JapkiAni.Add(R.drawable.en09_17, 3, -6, -132,0);
		_JapkiAni.Add(R.drawable.en09_17, 3, -31, -131,0);
		_JapkiAni.Add(R.drawable.en09_18, 3, -81, -138,0);
		_JapkiAni.Add(R.drawable.en09_18, 3, -92, -134,0);
		_JapkiAni.Init();
		
		_Wait1Ani.Add(R.drawable.en09_19, 3, -24, -100,0);
		_Wait1Ani.Init();
	
		_Wait2Ani.Add(R.drawable.en09_20, 3, -32, -62,0);
		_Wait2Ani.Init();
		
		// DefenseAni is filled only for types 8 and 12.
		_DefenseAni.Add(R.drawable.en09_21, 3, -28, -89,0);
		
	}
	if(itype==9)//송이
	{
		m_iPower=30;
		m_iFaceIndex=R.drawable.en10_face;
		 
		m_pCol.ColLoad(R.raw.en10_col);
		 	
		_StandAni.Add(R.drawable.en10_1, 0, -26, -90,0);//대기
		_StandAni.Init(); 
		
		_WalkAni.Add(R.drawable.en10_1, 3, -26, -90,0);//걷기
		_WalkAni.Add(R.drawable.en10_2, 3, -30, -90,0);
		
		_WalkAni.Add(R.drawable.en10_1, 3, -25, -90,0);
		_WalkAni.Add(R.drawable.en10_0, 3, -27, -91,0);
		_WalkAni.Init();

		_Attack1Ani.Add(R.drawable.en10_4, 3, -30, -87,0);//공격
		_Attack1Ani.Add(R.drawable.en10_5, 3, -34, -83,0);
		_Attack1Ani.Add(R.drawable.en10_4, 3, -30, -87,0);
		_Attack1Ani.Init();
		
		_Attack2Ani.Add(R.drawable.en10_6, 7, -65, -95,0);//공격
		_Attack2Ani.Add(R.drawable.en10_7, 5, -23, -94,0);
		_Attack2Ani.Add(R.drawable.en10_8, 10, -36, -90,0);//공격
		_Attack2Ani.Init();
		
		_Attack3Ani.Add(R.drawable.en10_9, 10, -27, -60,0);//공격
		_Attack3Ani.Add(R.drawable.en10_10, 3, -63, -37,0);
		_Attack3Ani.Init();
		
		// The jump-attack animations are filled only for type 9; every other type leaves them
		// empty.
		_JumpAttackReadyAni.Add(R.drawable.en10_11, 3, -41, -72,0);//공격
		_JumpAttackReadyAni.Add(R.drawable.en10_12, 3, -52, -95,0);
		_JumpAttackReadyAni.Init();
		
		_JumpAttackAni.Add(R.drawable.en10_13, 3, -25, -127,0);//공격
		_JumpAttackAni.Add(R.drawable.en10_14, 3, -38, -127,0);
		_JumpAttackAni.Init();
		
		_Damage1Ani.Add(R.drawable.en10_15, 3, -34, -94,0);//쳐맞음^^
		_Damage1Ani.Add(R.drawable.en10_0, 3, -27, -92,0);
		_Damage1Ani.Init();

		_Damage2Ani.Add(R.drawable.en10_16, 3,  -22, -78,0);
		_Damage2Ani.Add(R.drawable.en10_17, 3, -52, -71,0);
		_Damage2Ani.Init();
		
		_Damage3Ani.Add(R.drawable.en10_17, 3, -52, -71,0);
		_Damage3Ani.Init();
		
		
		_NoopkiAni.Add(R.drawable.en10_18, 15,  -58, -19,0);
		_NoopkiAni.Init();
		
		_StandUpAni.Add(R.drawable.en10_18, 7, -58, -19,0);
		_StandUpAni.Add(R.drawable.en10_9, 4, -23, -60,0);//일어나기
		_StandUpAni.Init();
		
		_JapkiAni.Add(R.drawable.en10_19, 3, 13, -84,0);//잡힘
		_JapkiAni.Add(R.drawable.en10_19, 3, 6, -92,0);
		_JapkiAni.Add(R.drawable.en10_20, 3, -3, -131,0);
		_JapkiAni.Add(R.drawable.en10_20, 3, -25, -130,0);
		_JapkiAni.Add(R.drawable.en10_21, 3, -82, -136,0);
		_JapkiAni.Add(R.drawable.en10_21, 3, -95, -134,0);
		_JapkiAni.Init();
		
	}
	
	if(itype==10)//은행
	{
		m_iPower=50;
		m_iFaceIndex=R.drawable.en11_face;
		 
		m_pCol.ColLoad(R.raw.en11_col);
		 	
		_StandAni.Add(R.drawable.en11_1, 0, -20, -110,0);//대기
		_StandAni.Init(); 
		
		_WalkAni.Add(R.drawable.en11_0, 3, -36, -110,0);//걷기
		_WalkAni.Add(R.drawable.en11_1, 3, -20, -110,0);
		
		_WalkAni.Add(R.drawable.en11_2, 3, -28, -110,0);
		_WalkAni.Init();

		_Attack1Ani.Add(R.drawable.en11_9, 3, -38, -107,0);//공격
		_Attack1Ani.Add(R.drawable.en11_10, 3, -33, -109,0);
		_Attack1Ani.Add(R.drawable.en11_9, 3, -38, -107,0);
		_Attack1Ani.Init();
		
		_Attack2Ani.Add(R.drawable.en11_3, 10, -24, -94,0);//기모으기
		_Attack2Ani.Add(R.drawable.en11_4, 3, -25, -96,0);
		_Attack2Ani.Init();
		
		// DashAni is filled only for types 10 and 11, and DashReadyAni only for type 11.
		_DashAni.Add(R.drawable.en11_5, 3, -55, -106,0);//대쉬
		_DashAni.Add(R.drawable.en11_6, 3, -35, -104,0);
		_DashAni.Add(R.drawable.en11_7, 3, -52, -106,0);//대쉬
		_DashAni.Add(R.drawable.en11_6, 3, -35, -104,0);
		_DashAni.Init();
		
		// A single frame with 0 in the second argument, the same form used for the stand
		// animations.
		_Attack3Ani.Add(R.drawable.en11_8, 0, -32, -110,0);//드릴어택
		_Attack3Ani.Init();
		
		_Damage1Ani.Add(R.drawable.en11_11, 3, -34, -89,0);//쳐맞음^^
		_Damage1Ani.Add(R.drawable.en11_1, 3, -20, -110,0);
		_Damage1Ani.Init();

		_Damage2Ani.Add(R.drawable.en11_12, 3,  -43, -75,0);
		_Damage2Ani.Init();
		
		_Damage3Ani.Add(R.drawable.en11_12, 3, -43, -75,0);
		_Damage3Ani.Init();
		
		
		_NoopkiAni.Add(R.drawable.en11_13, 15, -63, -25,0);
		_NoopkiAni.Init();
		
		_StandUpAni.Add(R.drawable.en11_13, 7, -63, -25,0);
		_StandUpAni.Add(R.drawable.en11_3, 4, -24, -94,0);//일어나기
		_StandUpAni.Init();
		
		_JapkiAni.Add(R.drawable.en11_14, 3, 17, -93,0);//잡힘
		_JapkiAni.Add(R.drawable.en11_14, 3, 12, -103,0);
		_JapkiAni.Add(R.drawable.en11_15, 3, -1, -143,0);
		_JapkiAni.Add(R.drawable.en11_15, 3, -25, -144,0);
		_JapkiAni.Add(R.drawable.en11_16, 3, -83, -152,0);
		_JapkiAni.Add(R.drawable.en11_16, 3, -100, -143,0);
		_JapkiAni.Init();
		
	}
	
	
	if(itype==11)//구계장
	{
		m_iPower=60;
		m_iFaceIndex=R.drawable.en12_face;
		
		m_pCol.ColLoad(R.raw.en12_col);
		 	
		_StandAni.Add(R.drawable.en12_0, 0, -36, -89,0);//대기
		_StandAni.Init(); 
		
		_WalkAni.Add(R.drawable.en12_0, 3, -36, -89,0);//걷기
		_WalkAni.Add(R.drawable.en12_1, 3, -31, -89,0);
		
		_WalkAni.Add(R.drawable.en12_2, 3, -31, -89,0);
		_WalkAni.Add(R.drawable.en12_3, 3, -31, -89,0);
		_WalkAni.Init();

		_Attack1Ani.Add(R.drawable.en12_4, 3, -40, -92,0);//기모으기
		_Attack1Ani.Add(R.drawable.en12_5, 3, -32, -100,0);
		_Attack1Ani.Add(R.drawable.en12_4, 3, -40, -92,0);//기모으기
		_Attack1Ani.Init();
		
		// The dash wind-up is one frame held longer, with a value of 10, before DashAni plays.
		_DashReadyAni.Add(R.drawable.en12_6, 10, -43, -87,0);//대쉬
		_DashReadyAni.Init();
		
		_DashAni.Add(R.drawable.en12_7, 3, -47, -69,0);//대쉬
		_DashAni.Add(R.drawable.en12_8, 3, -30, -69,0);
		_DashAni.Add(R.drawable.en12_9, 3, -36, -69,0);
		_DashAni.Add(R.drawable.en12_10, 3, -28, -69,0);
		_DashAni.Init();
		
		_Damage1Ani.Add(R.drawable.en12_11, 3, -36, -81,0);//쳐맞음^^
		_Damage1Ani.Add(R.drawable.en12_0, 3, -36, -89,0);
		_Damage1Ani.Init();

		_Damage2Ani.Add(R.drawable.en12_12, 3,  -30, -84,0);
		_Damage2Ani.Add(R.drawable.en12_13, 3, -47, -74,0);
		_Damage2Ani.Init();
		
		_Damage3Ani.Add(R.drawable.en12_13, 3, -47, -74,0);
		_Damage3Ani.Init();
		
		_NoopkiAni.Add(R.drawable.en12_14, 15, -55, -31,0);
		_NoopkiAni.Init();
		
		_StandUpAni.Add(R.drawable.en12_14, 7, -55, -31,0);
		_StandUpAni.Add(R.drawable.en12_15, 4, -54, -33,0);//일어나기
		_StandUpAni.Add(R.drawable.en12_16, 4, -32, -53,0);//일어나기
		_StandUpAni.Init();
		
		_JapkiAni.Add(R.drawable.en12_17, 3, 25, -93,0);//잡힘
		_JapkiAni.Add(R.drawable.en12_17, 3, 19, -103,0);
		_JapkiAni.Add(R.drawable.en12_18, 3, -2, -137,0);
		_JapkiAni.Add(R.drawable.en12_18, 3, -24, -133,0);
		_JapkiAni.Add(R.drawable.en12_19, 3, -86, -139,0);
		_JapkiAni.Add(R.drawable.en12_19, 3, -102, -131,0);
		_JapkiAni.Init();
		
	}
	
	
	if(itype==12)//나스비
	{
		m_iPower=30;
		m_iFaceIndex=R.drawable.en13_face;
		 
		m_pCol.ColLoad(R.raw.en13_col);
		 	
		_StandAni.Add(R.drawable.en13_0, 0, -22, -89,0);//대기
		_StandAni.Init(); 
		
		_WalkAni.Add(R.drawable.en13_0, 3, -22, -89,0);//걷기
		_WalkAni.Add(R.drawable.en13_1, 3, -16, -89,0);
		
		_WalkAni.Add(R.drawable.en13_2, 3, -16, -89,0);
		_WalkAni.Init();

		_Attack1Ani.Add(R.drawable.en13_3, 3, -45, -95,0);//손걸음
		_Attack1Ani.Add(R.drawable.en13_4, 3, -32, -80,0);
		_Attack1Ani.Add(R.drawable.en13_5, 3, -32, -79,0);//공격
		_Attack1Ani.Add(R.drawable.en13_4, 3, -32, -80,0);
		_Attack1Ani.Add(R.drawable.en13_3, 3, -45, -95,0);
		_Attack1Ani.Init();
		
		_Attack2Ani.Add(R.drawable.en13_6, 3, -25, -89,0);//공격
		_Attack2Ani.Add(R.drawable.en13_7, 3, -29, -83,0);
		_Attack2Ani.Add(R.drawable.en13_6, 3, -25, -89,0);//공격
		
		_Attack2Ani.Init();
		
		_Attack3Ani.Add(R.drawable.en13_8, 3, -20, -58,0);//공격
		_Attack3Ani.Add(R.drawable.en13_9, 3, -63, -77,0);
		_Attack3Ani.Add(R.drawable.en13_10, 3, -64, -90,0);//공격
		
		_Attack3Ani.Add(R.drawable.en13_11, 3, -77, -104,0);
		_Attack3Ani.Add(R.drawable.en13_12, 3, -31, -59,0);
		_Attack3Ani.Add(R.drawable.en13_13, 3, -39, -40,0);
		_Attack3Ani.Add(R.drawable.en13_14, 3, -26, -53,0);
		_Attack3Ani.Add(R.drawable.en13_15, 3, -35, -54,0);
		_Attack3Ani.Init();
		
		// Defense plays the Attack3 frames en13_11 to en13_8 in reverse order and ends on en13_8
		// held longer, so it returns to Attack3's first pose.
		_DefenseAni.Add(R.drawable.en13_16, 5, -35, -72,0);//방어
		_DefenseAni.Add(R.drawable.en13_17, 5, -35, -90,0);
		_DefenseAni.Add(R.drawable.en13_11, 5, -82, -103,0);
		_DefenseAni.Add(R.drawable.en13_10, 5, -56, -84,0);
		_DefenseAni.Add(R.drawable.en13_9, 5, -50, -72,0);
		_DefenseAni.Add(R.drawable.en13_8, 10, -24, -58,0);
		_DefenseAni.Init();
		
		_Damage1Ani.Add(R.drawable.en13_18, 3, -20, -86,0);//쳐맞음^^
		_Damage1Ani.Add(R.drawable.en13_2, 3, -11, -91,0);
		_Damage1Ani.Init();

		_Damage2Ani.Add(R.drawable.en13_19, 3,  -20, -89,0);
		_Damage2Ani.Add(R.drawable.en13_20, 3, -50, -62,0);
		_Damage2Ani.Init();
		
		_Damage3Ani.Add(R.drawable.en13_20, 3, -50, -62,0);
		_Damage3Ani.Init();
		
		_NoopkiAni.Add(R.drawable.en13_21, 15, -53, -15,0);
		_NoopkiAni.Init();
		
		_StandUpAni.Add(R.drawable.en13_21, 7, -53, -15,0);
		// The stand-up sequence ends on en13_8, the first frame of Attack3 and the last frame of
		// Defense.
		_StandUpAni.Add(R.drawable.en13_8, 7, -20, -58,0);//일어나기
		
		_StandUpAni.Init();
		
		_JapkiAni.Add(R.drawable.en13_22, 3, 15, -99,0);//잡힘
		_JapkiAni.Add(R.drawable.en13_22, 3, 10, -102,0);
		_JapkiAni.Add(R.drawable.en13_23, 3, -1, -116,0);
		_JapkiAni.Add(R.drawable.en13_23, 3, -24, -117,0);
		_JapkiAni.Add(R.drawable.en13_24, 3, -75, -131,0);
		_JapkiAni.Add(R.drawable.en13_24, 3, -92, -127,0);
		_JapkiAni.Init();
		
	}
	
	
	if(itype==13)//실실초딩
	{
		m_iPower=20;
		m_iFaceIndex=R.drawable.en14_face;
		
		m_pCol.ColLoad(R.raw.en14_col);
		 	
		_StandAni.Add(R.drawable.en14_0, 0, -22, -88,0);//대기
		_StandAni.Init(); 
		
		_WalkAni.Add(R.drawable.en14_0, 3, -22, -88,0);//걷기
		_WalkAni.Add(R.drawable.en14_1, 3, -39, -88,0);
		
		_WalkAni.Add(R.drawable.en14_2, 3, -35, -88,0);
		_WalkAni.Add(R.drawable.en14_1, 3,  -39, -88,0);
		_WalkAni.Add(R.drawable.en14_3, 3, -39, -88,0);
		_WalkAni.Init();

		_Attack1Ani.Add(R.drawable.en14_4, 3, -30, -91,0);//때리기
		_Attack1Ani.Add(R.drawable.en14_5, 3, -23, -91,0);
		_Attack1Ani.Init();
		
		_Attack2Ani.Add(R.drawable.en14_8, 3, -36, -89,0);//발길질
		_Attack2Ani.Add(R.drawable.en14_9, 3, -34, -90,0);
			
		_Attack2Ani.Init();
		
		_Attack3Ani.Add(R.drawable.en14_6, 15, -31, -67,0);//주문거는 모션.
		_Attack3Ani.Add(R.drawable.en14_7, 7, -31, -67,0);
		_Attack3Ani.Add(R.drawable.en14_6, 3, -31, -67,0);
		
		_Attack3Ani.Init();
		
		_Damage1Ani.Add(R.drawable.en14_10, 3, -31, -89,0);//쳐맞음^^
		_Damage1Ani.Add(R.drawable.en14_0, 3, -22, -88,0);
		_Damage1Ani.Init();

		_Damage2Ani.Add(R.drawable.en14_11, 3,  -27, -74,0);
		_Damage2Ani.Add(R.drawable.en14_12, 3, -58, -64,0);
		_Damage2Ani.Init();
		
		_Damage3Ani.Add(R.drawable.en14_12, 3, -58, -64,0);
		_Damage3Ani.Init();
		
		_NoopkiAni.Add(R.drawable.en14_13, 15, -67, -23,0);
		_NoopkiAni.Init();
		
		_StandUpAni.Add(R.drawable.en14_13, 7, -67, -23,0);//일어나서 기절.
		_StandUpAni.Add(R.drawable.en14_14, 7, -37, -54,0);
		_StandUpAni.Add(R.drawable.en14_15, 7, -37, -49,0);
		_StandUpAni.Add(R.drawable.en14_16, 7, -37, -52,0);
		_StandUpAni.Add(R.drawable.en14_15, 7, -37, -49,0);
		_StandUpAni.Add(R.drawable.en14_14, 7, -37, -54,0);
		_StandUpAni.Add(R.drawable.en14_15, 7, -37, -49,0);
		_StandUpAni.Add(R.drawable.en14_16, 7, -37, -52,0);
		_StandUpAni.Init();
		
		_JapkiAni.Add(R.drawable.en14_17, 3, 12, -83,0);//잡힘
		_JapkiAni.Add(R.drawable.en14_17, 3, 11, -91,0);
		_JapkiAni.Add(R.drawable.en14_18, 3, -3, -125,0);
		_JapkiAni.Add(R.drawable.en14_18, 3, -24, -127,0);
		_JapkiAni.Add(R.drawable.en14_19, 3, -82, -136,0);
		_JapkiAni.Add(R.drawable.en14_19, 3, -98, -133,0);
		_JapkiAni.Init();
		
		_Wait1Ani.Add(R.drawable.en14_20, 3, -25, -89,0);
		_Wait1Ani.Init();
		
		_Wait2Ani.Add(R.drawable.en14_21, 3, -31, -50,0);
		_Wait2Ani.Init();
		
		_Wait3Ani.Add(R.drawable.en14_22, 3, -26, -74,0);
		_Wait3Ani.Init(); 
		
	}
	
	//여기부터는 보스다.
	
	
	if(itype==14)//레인져스
	{
		// Types 14 to 18 follow the comment above marking the bosses. They are the only types that
		// fill Attack4, and their stand animations have several timed frames instead of one held
		// frame.
		m_iPower=40;
		m_iFaceIndex=R.drawable.boss1_face;
		 
		m_pCol.ColLoad(R.raw.boss1_col);
		 	
		  
		// Unlike types 0 to 13, the stand animation here loops through several frames,
		// 0-1-2-3-2-1, instead of holding one frame.
		_StandAni.Add(R.drawable.boss1_0, 3, -33, -105,0);
		_StandAni.Add(R.drawable.boss1_1, 3, -33, -104,0);
		_StandAni.Add(R.drawable.boss1_2, 3, -33, -103,0);
		_StandAni.Add(R.drawable.boss1_3, 3, -33, -102,0);
		_StandAni.Add(R.drawable.boss1_2, 3, -33, -103,0);
		_StandAni.Add(R.drawable.boss1_1, 3, -33, -104,0);
		_StandAni.Init(); 

		_WalkAni.Add(R.drawable.boss1_4, 3, -33, -103,0);
		_WalkAni.Add(R.drawable.boss1_5, 3, -33, -102,0);
		_WalkAni.Add(R.drawable.boss1_6, 3, -33, -104,0);
		_WalkAni.Add(R.drawable.boss1_7, 3, -33, -103,0);
		_WalkAni.Init();

		_Attack1Ani.Add(R.drawable.boss1_8, 3, -33, -105,0);
		_Attack1Ani.Add(R.drawable.boss1_9, 3, -33, -103,0);
		_Attack1Ani.Add(R.drawable.boss1_8, 3, -33, -105,0);
		_Attack1Ani.Init();
		
		_Attack2Ani.Add(R.drawable.boss1_10, 3, -33, -96,0);
		_Attack2Ani.Add(R.drawable.boss1_11, 3, -33, -91,0);
		_Attack2Ani.Add(R.drawable.boss1_12, 3, -33, -126,0);
		_Attack2Ani.Add(R.drawable.boss1_11, 3, -33, -91,0);
		_Attack2Ani.Add(R.drawable.boss1_10, 3, -33, -96,0);
		_Attack2Ani.Init();
		
		// These frames use 1 in the second argument instead of the usual 3, except boss1_18 which
		// uses 5.
		_Attack3Ani.Add(R.drawable.boss1_13, 1, -33, -89,0);
		_Attack3Ani.Add(R.drawable.boss1_14, 1, -25, -98,0);
		_Attack3Ani.Add(R.drawable.boss1_15, 1, -24, -98,0);
		_Attack3Ani.Add(R.drawable.boss1_16, 1, -24, -98,0);
		_Attack3Ani.Add(R.drawable.boss1_17, 1, -21, -111,0);
		_Attack3Ani.Add(R.drawable.boss1_18, 5, -22, -111,0);
		_Attack3Ani.Add(R.drawable.boss1_19, 1, -21, -111,0);
		_Attack3Ani.Add(R.drawable.boss1_16, 1, -25, -98,0);
		_Attack3Ani.Init();
		
		
		_Attack4Ani.Add(R.drawable.boss1_20, 7, -47, -100,0);
		_Attack4Ani.Add(R.drawable.boss1_21, 3, -53, -101,0);
		_Attack4Ani.Add(R.drawable.boss1_22, 3, -74, -89,0);
		_Attack4Ani.Add(R.drawable.boss1_23, 3, -33, -104,0);
		
		_Attack4Ani.Init();
		
		_Damage1Ani.Add(R.drawable.boss1_24, 3, -38, -94,0);//쳐맞음^^
		_Damage1Ani.Add(R.drawable.boss1_0, 3, -33, -105,0);
		_Damage1Ani.Init();
		
		_Damage2Ani.Add(R.drawable.boss1_24, 3, -38, -94,0);//쳐맞음^^
		_Damage2Ani.Add(R.drawable.boss1_25, 3, -34, -92,0);
		_Damage2Ani.Init();
		
		_Damage3Ani.Add(R.drawable.boss1_25, 3, -34, -92,0);
		_Damage3Ani.Init();
		
		// For the boss types the stand-up sequence also opens on this knock-down frame.
		_NoopkiAni.Add(R.drawable.boss1_26, 15, -53, -31,0);//기절
		_NoopkiAni.Init();
		
		_StandUpAni.Add(R.drawable.boss1_26, 7, -53, -31,0);
		_StandUpAni.Add(R.drawable.boss1_27, 7, -52, -42,0);//일어나기
		_StandUpAni.Add(R.drawable.boss1_28, 7, -49, -50,0);//일어나기
		_StandUpAni.Init();
		
		_JapkiAni.Add(R.drawable.boss1_29, 3, 16, -96,0);//잡힘
		_JapkiAni.Add(R.drawable.boss1_29, 3, 8, -103,0);
		_JapkiAni.Add(R.drawable.boss1_30, 3, 1, -163,0);
		_JapkiAni.Add(R.drawable.boss1_30, 3, -26, -167,0);
		_JapkiAni.Add(R.drawable.boss1_31, 3, -81, -154,0);
		_JapkiAni.Add(R.drawable.boss1_31, 3, -97, -151,0);
		_JapkiAni.Init();
		
	}
	if(itype==15)//레인져스2
	{
		m_iPower=40;
		m_iFaceIndex=R.drawable.boss2_face;
		 
		m_pCol.ColLoad(R.raw.boss2_col);
		 	
		  
		_StandAni.Add(R.drawable.boss2_0, 3, -43, -105,0);
		_StandAni.Add(R.drawable.boss2_1, 3, -43, -103,0);
		_StandAni.Add(R.drawable.boss2_2, 3, -43, -102,0);
		_StandAni.Add(R.drawable.boss2_1, 3, -43, -103,0);
		_StandAni.Init(); 

		_WalkAni.Add(R.drawable.boss2_3, 3, -43, -101,0);
		_WalkAni.Add(R.drawable.boss2_4, 3, -41, -107,0);
		_WalkAni.Add(R.drawable.boss2_5, 3, -41, -112,0);
		_WalkAni.Add(R.drawable.boss2_6, 3, -41, -115,0);
		_WalkAni.Add(R.drawable.boss2_5, 3, -41, -112,0);
		_WalkAni.Add(R.drawable.boss2_4, 3, -41, -107,0);
		_WalkAni.Init();

		_Attack1Ani.Add(R.drawable.boss2_7, 3, -43, -88,0);
		_Attack1Ani.Add(R.drawable.boss2_8, 3, -43, -80,0);
		_Attack1Ani.Add(R.drawable.boss2_9, 3, -43, -73,0);
		_Attack1Ani.Add(R.drawable.boss2_8, 3, -43, -80,0);
		_Attack1Ani.Init();
		
		_Attack2Ani.Add(R.drawable.boss2_10, 3, -43, -80,0);
		_Attack2Ani.Add(R.drawable.boss2_11, 3, -57, -58,0);
		_Attack2Ani.Add(R.drawable.boss2_12, 3, -52, -94,0);
		_Attack2Ani.Add(R.drawable.boss2_13, 3, -46, -91,0);
		
		_Attack2Ani.Add(R.drawable.boss2_14, 3, -55, -76,0);
		_Attack2Ani.Add(R.drawable.boss2_15, 3, -43, -69,0);
		_Attack2Ani.Add(R.drawable.boss2_16, 3, -43, -66,0);
		_Attack2Ani.Add(R.drawable.boss2_17, 3, -43, -69,0);
		_Attack2Ani.Add(R.drawable.boss2_18, 3, -43, -87,0);
		_Attack2Ani.Init();
		
		_Attack3Ani.Add(R.drawable.boss2_19, 10, -43, -49,0);
		_Attack3Ani.Add(R.drawable.boss2_20, 7, -43, -47,0);
		_Attack3Ani.Add(R.drawable.boss2_21, 3, -43, -53,0);
		_Attack3Ani.Add(R.drawable.boss2_22, 3, -53, -52,0);
		_Attack3Ani.Add(R.drawable.boss2_23, 3, -44, -60,0);
		_Attack3Ani.Init();
		
		
		_Attack4Ani.Add(R.drawable.boss2_23, 3, -44, -60,0);
		// The middle frame carries 25 in the second argument, the largest value in this method.
		_Attack4Ani.Add(R.drawable.boss2_24, 25, -18, -115,0);
		_Attack4Ani.Add(R.drawable.boss2_25, 3, -73, -70,0);
		_Attack4Ani.Init();
		
		_Damage1Ani.Add(R.drawable.boss2_26, 3, -48, -88,0);//쳐맞음^^
		_Damage1Ani.Add(R.drawable.boss2_0, 3, -42, -105,0);
		_Damage1Ani.Init();
		
		_Damage2Ani.Add(R.drawable.boss2_26, 3, -48, -88,0);//쳐맞음^^
		_Damage2Ani.Add(R.drawable.boss2_27, 3, -55, -87,0);
		_Damage2Ani.Init();
		
		_Damage3Ani.Add(R.drawable.boss2_27, 3, -55, -87,0);
		_Damage3Ani.Init();
		
		_NoopkiAni.Add(R.drawable.boss2_28, 15, -57, -35,0);//기절
		_NoopkiAni.Init();
		
		_StandUpAni.Add(R.drawable.boss2_28, 7, -57, -35,0);
		_StandUpAni.Add(R.drawable.boss2_29, 7, -53, -55,0);//일어나기
		_StandUpAni.Add(R.drawable.boss2_30, 7, -41, -63,0);//일어나기
		_StandUpAni.Init();
		
		_JapkiAni.Add(R.drawable.boss2_31, 3, 2, -99,0);//잡힘
		_JapkiAni.Add(R.drawable.boss2_31, 3, -4, -104,0);
		_JapkiAni.Add(R.drawable.boss2_32, 3, -3, -136,0);
		_JapkiAni.Add(R.drawable.boss2_32, 3, -26, -140,0);
		_JapkiAni.Add(R.drawable.boss2_33, 3, -77, -150,0);
		_JapkiAni.Add(R.drawable.boss2_33, 3, -91, -148,0);
		_JapkiAni.Init(); 
		
	}
	
	if(itype==16)//밍글
	{
		m_iPower=40;
		m_iFaceIndex=R.drawable.boss3_face;
		 
		m_pCol.ColLoad(R.raw.boss3_col);
		 	
		  
		_StandAni.Add(R.drawable.boss3_0, 7, -38, -93,0);
		_StandAni.Add(R.drawable.boss3_1, 7, -38, -88,0);
		_StandAni.Add(R.drawable.boss3_2, 7, -38, -87,0);
		_StandAni.Add(R.drawable.boss3_3, 7, -38, -91,0);
		
		_StandAni.Add(R.drawable.boss3_4, 7, -38, -97,0);
		_StandAni.Add(R.drawable.boss3_5, 7, -38, -97,0);
		_StandAni.Init(); 

		_WalkAni.Add(R.drawable.boss3_6, 6, -38, -95,0);
		_WalkAni.Add(R.drawable.boss3_7, 6, -44, -92,0);
		_WalkAni.Add(R.drawable.boss3_6, 6, -37, -95,0);
		_WalkAni.Add(R.drawable.boss3_8, 6, -37, -98,0);
		_WalkAni.Add(R.drawable.boss3_9, 6, -37, -97,0);
		_WalkAni.Add(R.drawable.boss3_10, 6, -37, -95,0);
		_WalkAni.Add(R.drawable.boss3_11, 6, -37, -94,0);
		_WalkAni.Add(R.drawable.boss3_10, 6, -37, -95,0);
		_WalkAni.Add(R.drawable.boss3_9, 6, -37, -97,0);
		_WalkAni.Add(R.drawable.boss3_8, 6, -37, -98,0);
		_WalkAni.Init();

		_Attack1Ani.Add(R.drawable.boss3_12, 5, -47, -97,0);
		_Attack1Ani.Add(R.drawable.boss3_13, 5, -38, -75,0);
		_Attack1Ani.Add(R.drawable.boss3_14, 5, -38, -44,0);
		_Attack1Ani.Add(R.drawable.boss3_15, 5, -38, -44,0);
		_Attack1Ani.Add(R.drawable.boss3_14, 5, -38, -44,0);
		_Attack1Ani.Add(R.drawable.boss3_13, 5, -38, -75,0);
		_Attack1Ani.Init();
		
		_Attack2Ani.Add(R.drawable.boss3_16, 5, -38, -95,0);
		_Attack2Ani.Add(R.drawable.boss3_17, 5, -38, -105,0);
		_Attack2Ani.Add(R.drawable.boss3_18, 5, -38, -103,0);
		_Attack2Ani.Add(R.drawable.boss3_19, 5, -38, -101,0);
		_Attack2Ani.Add(R.drawable.boss3_20, 5, -38, -106,0);
		_Attack2Ani.Add(R.drawable.boss3_19, 5, -38, -101,0);
		_Attack2Ani.Add(R.drawable.boss3_21, 5, -38, -90,0);
		_Attack2Ani.Init();
		
		_Attack3Ani.Add(R.drawable.boss3_22, 10, -38, -60,0);
		_Attack3Ani.Add(R.drawable.boss3_23, 7, -74, -40,0);
		_Attack3Ani.Init();
		
		
		_Attack4Ani.Add(R.drawable.boss3_24, 6, -38, -92,0);
		_Attack4Ani.Add(R.drawable.boss3_25, 6, -47, -94,0);
		_Attack4Ani.Add(R.drawable.boss3_26, 6, -63, -94,0);
		_Attack4Ani.Add(R.drawable.boss3_27, 6, -38, -92,0);
		_Attack4Ani.Add(R.drawable.boss3_28, 6, -38, -86,0);
		_Attack4Ani.Add(R.drawable.boss3_29, 16, -38, -90,0);
		_Attack4Ani.Init();
		
		_Damage1Ani.Add(R.drawable.boss3_24, 3, -38, -92,0);//쳐맞음^^
		_Damage1Ani.Add(R.drawable.boss3_0, 3, -38, -93,0);
		_Damage1Ani.Init();
		
		_Damage2Ani.Add(R.drawable.boss3_30, 3, -53, -61,0);//쳐맞음^^
		_Damage2Ani.Init();
		
		_Damage3Ani.Add(R.drawable.boss3_30, 3, -53, -61,0);
		_Damage3Ani.Init();
		
		// This knock-down frame uses an x offset of -104, much further left than any other type.
		_NoopkiAni.Add(R.drawable.boss3_31, 15, -104, -28,0);//기절
		_NoopkiAni.Init();
		
		_StandUpAni.Add(R.drawable.boss3_31, 7, -104, -28,0);
		_StandUpAni.Add(R.drawable.boss3_32, 7, -95, -44,0);//일어나기
		_StandUpAni.Add(R.drawable.boss3_33, 7, -89, -68,0);//일어나기
		_StandUpAni.Add(R.drawable.boss3_34, 7, -57, -99,0);
		// The stand-up sequence ends on boss3_0 with the stand offset, the same frame that starts
		// the stand animation.
		_StandUpAni.Add(R.drawable.boss3_0, 7, -38, -93,0);
		_StandUpAni.Init();
		
		_JapkiAni.Add(R.drawable.boss3_35, 3, -5, -93,0);//잡힘
		_JapkiAni.Add(R.drawable.boss3_35, 3, -6, -96,0);
		_JapkiAni.Add(R.drawable.boss3_36, 3, 3, -117,0);
		_JapkiAni.Add(R.drawable.boss3_36, 3, -19, -117,0);
		_JapkiAni.Add(R.drawable.boss3_37, 3, -72, -150,0);
		_JapkiAni.Add(R.drawable.boss3_37, 3, -84, -147,0);
		_JapkiAni.Init();
		
		
		
	}
	
	
	if(itype==17)//프리지아수장
	{
		m_iPower=40;
		m_iFaceIndex=R.drawable.boss4_face;
		 
		m_pCol.ColLoad(R.raw.boss4_col);
		 	
		  
		_StandAni.Add(R.drawable.boss4_0, 7, -25, -108,0);
		_StandAni.Add(R.drawable.boss4_1, 7, -25, -106,0);
		_StandAni.Add(R.drawable.boss4_2, 7, -25, -105,0);
		_StandAni.Add(R.drawable.boss4_1, 7, -25, -106,0);
		_StandAni.Init(); 

		_WalkAni.Add(R.drawable.boss4_3, 3, -35, -106,0);
		_WalkAni.Add(R.drawable.boss4_0, 3, -25, -108,0);
		_WalkAni.Add(R.drawable.boss4_4, 3, -15, -111,0);
		_WalkAni.Add(R.drawable.boss4_0, 3, -25, -108,0);
		_WalkAni.Init();

		_Attack1Ani.Add(R.drawable.boss4_5, 5, -30, -96,0);
		_Attack1Ani.Add(R.drawable.boss4_6, 5, -41, -81,0);
		_Attack1Ani.Add(R.drawable.boss4_7, 5, -40, -85,0);
		_Attack1Ani.Add(R.drawable.boss4_6, 5, -41, -81,0);
		_Attack1Ani.Init();
		
		_Attack2Ani.Add(R.drawable.boss4_8, 5, -35, -99,0);
		_Attack2Ani.Add(R.drawable.boss4_9, 5, -33, -106,0);
		_Attack2Ani.Add(R.drawable.boss4_10, 5, -49, -111,0);
		_Attack2Ani.Add(R.drawable.boss4_11, 5, -44, -116,0);
		_Attack2Ani.Add(R.drawable.boss4_12, 5, -35, -103,0);
		
		_Attack2Ani.Init();
		
		_Attack3Ani.Add(R.drawable.boss4_13, 7, -57, -138,0);
		_Attack3Ani.Add(R.drawable.boss4_14, 7, -51, -106,0);
		_Attack3Ani.Add(R.drawable.boss4_15, 7, -28, -104,0);
		_Attack3Ani.Add(R.drawable.boss4_16, 7, -28, -103,0);
		_Attack3Ani.Add(R.drawable.boss4_17, 7, -28, -106,0);
		_Attack3Ani.Init();
		
		
		// The first frame is held at 20 before the two shorter frames.
		_Attack4Ani.Add(R.drawable.boss4_20, 20, -48, -119,0);
		_Attack4Ani.Add(R.drawable.boss4_21, 7, -54, -104,0);
		_Attack4Ani.Add(R.drawable.boss4_22, 7, -30, -96,0);
		_Attack4Ani.Init();
		
		
		_Damage1Ani.Add(R.drawable.boss4_23, 3, -35, -105,0);//쳐맞음^^
		_Damage1Ani.Add(R.drawable.boss4_0, 3, -25, -108,0);
		_Damage1Ani.Init();
		
		_Damage2Ani.Add(R.drawable.boss4_24, 3, -37, -102,0);//쳐맞음^^
		_Damage2Ani.Add(R.drawable.boss4_25, 3, -52, -90,0);
		_Damage2Ani.Init();
		
		_Damage3Ani.Add(R.drawable.boss4_25, 3, -52, -90,0);
		_Damage3Ani.Init();
		
		_NoopkiAni.Add(R.drawable.boss4_26, 15, -73, -24,0);//기절
		_NoopkiAni.Init();
		
		_StandUpAni.Add(R.drawable.boss4_26, 7, -73, -24,0);
		_StandUpAni.Add(R.drawable.boss4_27, 7, -45, -65,0);//일어나기
		_StandUpAni.Add(R.drawable.boss4_28, 7, -35, -62,0);
		_StandUpAni.Init();
		
		_JapkiAni.Add(R.drawable.boss4_29, 3, 3, -103,0);//잡힘
		_JapkiAni.Add(R.drawable.boss4_29, 3, -2, -108,0);
		_JapkiAni.Add(R.drawable.boss4_30, 3, -20, -112,0);
		_JapkiAni.Add(R.drawable.boss4_30, 3, -44, -117,0);
		_JapkiAni.Add(R.drawable.boss4_31, 3, -70, -159,0);
		_JapkiAni.Add(R.drawable.boss4_31, 3, -80, -150,0);
		_JapkiAni.Init();
		
		
		
	}
	
	if(itype==18)//더블엑스
	{
		m_iPower=50;
		m_iFaceIndex=R.drawable.boss5_face;
		 
		m_pCol.ColLoad(R.raw.boss5_col);
		 	
		  
		_StandAni.Add(R.drawable.boss5_0, 7, -30, -104,0);
		_StandAni.Add(R.drawable.boss5_1, 7, -30, -103,0);
		_StandAni.Add(R.drawable.boss5_2, 7, -30, -102,0);
		_StandAni.Add(R.drawable.boss5_1, 7, -30, -103,0);
		_StandAni.Init(); 

		_WalkAni.Add(R.drawable.boss5_5, 3, -30, -107,0);
		_WalkAni.Add(R.drawable.boss5_3, 3, -30, -107,0);
		_WalkAni.Add(R.drawable.boss5_4, 3, -29, -109,0);
		_WalkAni.Add(R.drawable.boss5_3, 3, -30, -107,0);
		_WalkAni.Init();

		_Attack1Ani.Add(R.drawable.boss5_6, 3, -31, -106,0);
		_Attack1Ani.Add(R.drawable.boss5_7, 3, -31, -106,0);
		_Attack1Ani.Add(R.drawable.boss5_6, 3, -31, -106,0);
		_Attack1Ani.Init();
		
		_Attack2Ani.Add(R.drawable.boss5_8, 5, -36, -99,0);
		_Attack2Ani.Add(R.drawable.boss5_9, 5, -18, -107,0);
		_Attack2Ani.Add(R.drawable.boss5_10, 5, -27, -109,0);
		_Attack2Ani.Add(R.drawable.boss5_9, 5, -18, -107,0);
		
		_Attack2Ani.Init();
		
		_Attack3Ani.Add(R.drawable.boss5_11, 5, -36, -104,0);
		_Attack3Ani.Add(R.drawable.boss5_12, 5, -55, -103,0);
		_Attack3Ani.Add(R.drawable.boss5_13, 5, -26, -110,0);
		_Attack3Ani.Add(R.drawable.boss5_14, 5, -25, -106,0);
		_Attack3Ani.Add(R.drawable.boss5_15, 5, -24, -107,0);
		_Attack3Ani.Add(R.drawable.boss5_16, 5, -27, -101,0);
		_Attack3Ani.Add(R.drawable.boss5_17, 5, -30, -90,0);
		_Attack3Ani.Init();
		
		
		_Attack4Ani.Add(R.drawable.boss5_18, 7, -35, -127,0);
		_Attack4Ani.Add(R.drawable.boss5_19, 7, -34, -87,0);
		_Attack4Ani.Add(R.drawable.boss5_20, 7, -65, -144,0);
		_Attack4Ani.Add(R.drawable.boss5_21, 7, -25, -102,0);
		_Attack4Ani.Init();
		
		_Damage1Ani.Add(R.drawable.boss5_22, 3, -30, -86,0);//쳐맞음^^
		_Damage1Ani.Add(R.drawable.boss5_0, 3, -30, -104,0);
		_Damage1Ani.Init();
		
		_Damage2Ani.Add(R.drawable.boss5_23, 3, -40, -109,0);//쳐맞음^^
		_Damage2Ani.Add(R.drawable.boss5_24, 3, -54, -83,0);
		_Damage2Ani.Init();
		
		_Damage3Ani.Add(R.drawable.boss5_24, 3, -54, -83,0);
		_Damage3Ani.Init();
		
		_NoopkiAni.Add(R.drawable.boss5_25, 15, -58, -25,0);//기절
		_NoopkiAni.Init();
		
		_StandUpAni.Add(R.drawable.boss5_25, 7, -58, -25,0);
		_StandUpAni.Add(R.drawable.boss5_26, 7, -39, -52,0);//일어나기
		_StandUpAni.Add(R.drawable.boss5_27, 7, -30, -62,0);
		_StandUpAni.Add(R.drawable.boss5_28, 7, -29, -88,0);
		_StandUpAni.Init();
		
		_JapkiAni.Add(R.drawable.boss5_29, 3, 19, -88,0);//잡힘
		_JapkiAni.Add(R.drawable.boss5_29, 3, 13, -98,0);
		_JapkiAni.Add(R.drawable.boss5_30, 3, -1, -109,0);
		_JapkiAni.Add(R.drawable.boss5_30, 3, -24, -110,0);
		_JapkiAni.Add(R.drawable.boss5_31, 3, -86, -149,0);
		_JapkiAni.Add(R.drawable.boss5_31, 3, -97, -147,0);
		_JapkiAni.Init();
		
		
		
	}
	

}



}
