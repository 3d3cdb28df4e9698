package arix.cf2;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;

/*
 * 1. connection 메소드는 에러 발생시, this.error 변수에 에러 메시지를 입력하며, Boolean 값을 리턴합니다.
 * 2. 리시브는 별도의 스레드가 가동되어 동작하므로, 리시브하는 데이터를 처리하기 위해서는 해당 데이터 처리를 담당하는 메소드의 호출이 필요합니다.
 * 
 * */

public class easySocket {
	// 통신 타임아웃의 시간을 결정하는 선언
	public int connection_timeout = 5;
	public int polling_timeout = 30;
	public int Interrupt_timeout = 10;
	public String encoding = "EUC-KR";
	public String error = "";

	// 외부의 데이터 수신 처리 메소드를 호출하기 위한 변수 및 메소드 선언
	interface Callback {
		void receive(int size, byte[] data_bytes);
	}

	private Callback callback = null;

	// 소켓 및 출력 스트림 객체를 선언한다.
	private Socket socket = null;
	private PrintWriter out = null;
	private BufferedOutputStream outstream = null;

	// 리시브 스레드를 생성하고, 온오프 플래그를 선언한다.
	private receive_thread receive_thread = new receive_thread();
	/**
	 * The receive loop runs only while this is true; disconnection sets it to false.
	 */
	boolean onThead = true;

	public easySocket(GameSocket2 gameSocket, Callback callback) {
		this.callback = callback;
	}

	// IP와 PORT를 입력 받아 타임아웃을 적용하여 TCP/IP 연결을 시도합니다.
	public Boolean connection(String ip, int port) {
		if (this.socket == null) {
			// 새로운 소켓 객체를 생성합니다.
			this.socket = new Socket();

			// 새로운 주소정보를 생성한후, 이를 이용하여 새로운 타임아웃이 적용된 연결을 소켓에 적용시킵니다.
			try {
				SocketAddress address = new InetSocketAddress(ip, port);
				// Timeouts are given in minutes and converted to milliseconds, so 5 here means
				// 300000 ms.
				socket.connect(address, this.connection_timeout * 60000);
			} catch (IOException e) {
				e.printStackTrace();
				error = "소켓 연결 중 오류가 발생하였습니다.";
				this.socket = null;
				return false;
			}

			// 소켓의 각종 옵션을 설정
			try {
				socket.setKeepAlive(true);
				socket.setSendBufferSize(50 * 1024);
				socket.setReceiveBufferSize(50 * 1024);
				// A read blocks up to 10 minutes. On timeout the loop stops only if the thread has
				// been interrupted, and otherwise reads again.
				socket.setSoTimeout(10 * 60000);
				socket.setTcpNoDelay(true);
			} catch (SocketException e) {
				e.printStackTrace();
				error = "소켓 환경 구성 중 오류가 발생하였습니다.";
				return false;
			}

			// 소켓의 아웃풋 스트림을 생성합니다.
			try {
				outstream = new BufferedOutputStream(socket.getOutputStream());
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				error = "지원하지 않는 인코딩 방식입니다.";
				return false;
			} catch (IOException e) {
				e.printStackTrace();
				error = "입출력 개체 생성중 오류가 발생하였습니다.";
				return false;
			}

			// 리시브 스레드를 가동시킵니다.
			onThead = true;
			receive_thread = new receive_thread();
			receive_thread.start();
		} else {
			// When a socket already exists it is connected again, and errors are only printed; the
			// method still returns true.
			SocketAddress address = new InetSocketAddress(ip, port);
			try {
				socket.connect(address, this.connection_timeout * 60000);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return true;
	}

	// 지정된 데이터를 지정된 소켓을 통해 서버로 전송합니다.
	public void send(byte[] data, int len) {
		// Sends are serialized with disconnection on the same lock, so a write cannot run while
		// the socket is being closed and nulled.
		synchronized (this) {
			if (this.socket != null) {
				try {
					this.outstream.write(data, 0, len);
					this.outstream.flush();
				} catch (IOException e) {
				}
			}
		}
	}

	private void send_data(PrintWriter pw, char[] data, int len) {
		try {
			pw.write(data, 0, len);
			pw.flush();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 지정된 소켓을 해제합니다.
	public void disconnection() {
		synchronized (this) {
			try {
				if (this.socket != null) {
					this.socket.shutdownInput();
					this.socket.shutdownOutput();
					this.socket.close();
					this.socket = null;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			// A Thread object can only be started once, so a later connection() on this instance
			// creates a new receive thread.
			if (receive_thread != null) {
				if (receive_thread.isAlive())
					receive_thread.interrupt();
			}

			onThead = false;
		}
	}

	// 데이터를 수신하는 전용 스레드 클래스
	private class receive_thread extends Thread {
		private byte[] byte_data = new byte[2048];
		private String data = null;
		private int size = 0;

		@Override
		public void run() {
			// 수신 플래그가 온 상태일때 반복
			while (onThead) {
				try {
					// 소켓에서 인풋스트림을 가져와서 데이터를 검사하여, 데이터가 있을 경우 이를 콜백함수를 호출하여 외부에서 처리 가능토록 조치합니다.
					size = socket.getInputStream().read(byte_data, 0, 2048);
					if (size >= 0) {
						callback.receive(size, byte_data);
					} else {
						// End of stream (-1) ends the loop just as an I/O error does.
						break;
					}
				} catch (SocketTimeoutException e) {
					if (Thread.currentThread().isInterrupted())
						break;
				} catch (UnsupportedEncodingException e) {
					break;
				} catch (IOException e) {
					break;
				}
			}

			// On any exit from the loop, handler message 101 is sent unless the wait room has
			// already been marked as exiting.
			WaitRoom pWaitRoom = WaitRoom.GetInstance();
			if (pWaitRoom.m_bExit == false) {
				CrashFighter2Activity.SendHandler(101, "");
			}
		}
	}
}
