package arix.cf2;

/**
 * Message kinds for the network game; peers likely match them by ordinal, so insert new entries
 * only at the end.
 */
public class Protocol {

	public static enum ProtocolType{
		 /**
		  * Player position.
		  */
		 MC_MOVE,				// 사용자 위치 패킷
	     /**
	      * Attack.
	      */
	     MC_ATTACK,				// 공격 패킷
	     /**
	      * Game over.
	      */
	     MC_GAMEOVER,			// 게임 종료 패킷
	     MC_SELECT,				// 병사선택
	     MC_VSSTART,			// 대전모드 시작
	     MC_ARCADESTART,		// 아케이드모드 시작
	     MC_DAMAGE,				// 대미지 패킷
	     MC_JANGCRASH,			// 폭파 패킷
	     MC_GUARD,				// 가드 패킷
	     MC_JUMPATTACK,			// 점프 공격 패킷
	     /**
	      * Forfeit.
	      */
	     MC_GAMEEXIT,			// 기권 패킷
	     MC_ENEMYSHIELD,		// 실드 패킷
	     MC_ENEMYMOVE,			// 이동 패킷
	     MC_ENEMYACTION,		// 애니메이션 패킷
	     /**
	      * Versus game waits for the next round.
	      */
	     MC_ROUNDREADY,			// 대전게임 다시 기다리는 패킷.
	     MC_ROUNDSTART,			// 대전게임 다시 시작. 
	     /**
	      * Version check.
	      */
	     MC_VERSION,			// 버전 체크.
	     MC_ENEMYDEAD,			// 상대 죽음.
	     MC_ENEMYLIVE,			// 상대 살아있음.
	     MC_ENEMYADD,			// 떨어진 몬스터 생성의 패킷.
	     MC_ENEMYLIVE_RESPONSE,	// 적군 살아있는 것.
	     MC_TEAMSELECT,			// 대전모드(팀전) 선택하기.
	     MC_TEAMMODESTART,		// 대전모드(팀전) 시작.
	     /**
	      * Team mode selection complete; proceed.
	      */
	     MC_SELECT_GO,			// 팀전모드에 필요한것. 완성되면 go
	     MC_BGX,				// BGX 파일이 바뀌어야 한다.
	     /**
	      * Dedicated login packet.
	      */
	     MC_LOGIN,				// 로긴을 위한 전용 패킷
	     MC_GAMELOG,			// 게임 로그를 남기기 위해서.
	     MC_LIVE,				// Tcp live
	     MC_LOG,				// Tcp log
	     MC_UDPLOG,				// Udp log 
	     MC_SAY,				// 대화에 전용 패킷.
	     MC_ROOMIN,				// 방에 들어갈때 전용 패킷.
	     MC_READY,				// 방에서 레디버튼을 누를때 전용 패킷.
	     MC_STAGE,				// 방 정보를 갱신할때 쓰는 TCP 프로토콜
	     MC_MAKEROOM,			// 방을 만들기 위해서.
	     MC_CHAR,				// 캐릭터 바꾸는 것(방에서 쓰임)
	     MC_WINNER,				// 캐릭터 승리
	     MC_ROOMEXIT,			// 방에서 나갈때 쓰는 TCP 프로토콜
	     MC_ROOMINFO,			// 방의 정보를 위한 것.
	     MC_GAMEEND,			// 게임 최종 종료 패킷(AI 전용)
	     /**
	      * Keeps game speed in step between peers.
	      */
	     MC_UDPGAME,			// 게임의 속도를 일치하기 위한 패킷
	     MC_UDPCONNECT,			// UDP 연결 패킷.
	     MC_HP,					// 새로운 HP 전송
	     MC_PING,				// 핑
	     MC_GAMEMODE,			// 게이모드가 바뀔때
	     MC_ROBOTMOVE,			// 로봇들의 위치
	     MC_ROBOTHP,			// 로봇의 HP를 보낸다.
	     MC_ETC,				// 그외에 패킷
	     MC_MYKILL,				// 대전방에서 자신이 죽었다는 것.
	     MC_USERCONNECT,		// 유저가 다시 들어왔다.
	     MC_TEAM,				// 팀 정보
	     MC_GOAL,				// 축구골
	     MC_BALLMOVE,			// 축구에 공의 위치
	     MC_ENTER,				// 케릭터 자신의 위치
	     MC_COIN,				// 코인을 충전하기 위한
	     MC_EQUIPITEM,			// 아이템 장착.
	     MC_RACE,				// 병종 정보..
	     MC_REMOVE,				// 방에 있는 플레이어 지우기
	     /**
	      * Game information packet; bundling it in one message has no special reason.
	      */
	     MC_GAMEINFO,			// 게임의 정보 패킷(굳이 한번에 나목기 위한 이유는 없다.
	     MC_START,				// 게임 시작 패킷
	     MC_NOTICE,				// 공지
	     MC_MASTER,				// 마스터가 되었을때.
	     MC_CAPTUREWAR,			// 점령 횟수 보내기 패킷
	     MC_ITEMINFO,			// 아이템의 정보 패킷	
	     MC_ITEMLIST,			// 아이템의 리스트
	     MC_QUICKJOIN,			// 빠른 Join.
	     MC_UDPCONNECT_COMPLETE,
	     MC_PING_REQUEST,
	     MC_ROOMEND
	}
	
}
