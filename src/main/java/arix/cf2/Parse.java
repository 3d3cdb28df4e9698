/*
 * Reads and writes little-endian integers, shorts, longs and length-prefixed strings in a byte
 * array at an offset the caller supplies. Each Set method returns the number of bytes it wrote so
 * the caller can advance its offset, and each Get method reads back the layout of its Set
 * counterpart.
 */
package arix.cf2;

public class Parse {

	private static Parse m_Instance = new Parse();
	
	public static Parse GetInstance() { return m_Instance; }

	
	public int SetChar(byte cCh, byte[] data, int len)
	{
		data[len] = cCh;
		return 1;
	}
	
	public byte GetChar(byte[] data, int len)
	{
		byte c = (byte)(data[len]&0xFF);
		
		return c;
	}
	
	public int SetInteger(int val, byte[] data, int idx) 
	{
		// Least significant byte first: 0x01020304 is written as 04 03 02 01.
		data[idx + 0] = (byte)val;
		data[idx + 1] = (byte)(val >> 8);
		data[idx + 2] = (byte)(val >> 16);
		data[idx + 3] = (byte)(val >> 24);
		
		return 4;
	}
	
	public int GetInteger(byte[] data, int idx)
	{
		int[] buff;
		buff=new int[4];
		
		for(int i=0; i<4; i++)
		{
			// Masking with 0xFF stops sign extension, so byte 0x80 contributes 128 rather than
			// -128 to the shifted sum.
			buff[i]=data[idx+i]&0xFF;
		}
		
		return buff[0]|buff[1]<<8|buff[2]<<16|buff[3]<<24;
	}
	
	public int SetLong(long val, byte[] data, int idx)
	{
		data[idx+0] = (byte)(val);
    	data[idx+1] = (byte)(val >> 8);
    	data[idx+2]= (byte)(val >> 16);
    	data[idx+3]= (byte)(val >> 24);
    	data[idx+4]= (byte)(val >> 32);
    	data[idx+5]= (byte)(val >> 40);
    	data[idx+6]= (byte)(val >> 48);
    	data[idx+7]= (byte)(val >> 56);
		
		return 8;
	}
	
	public long GetLong(byte[] data, int idx)
	{
		long val;
		int[] buff;
		buff=new int[8];
		
		for(int i=0;i<8;i++)
		{
			buff[i]=data[idx+i]&0xFF;
		}
		val=(long)buff[0]|(long)buff[1]<<8|(long)buff[2]<<16|(long)buff[3]<<24|(long)buff[4]<<32|(long)buff[5]<<40|(long)buff[6]<<48|(long)buff[7]<<56;

		return val;
	}
	
	public short GetShort(byte[] data, int idx)
	{
		short val;
		int[] buff;
		buff=new int[2];
		
		for(int i=0;i<2;i++)
		{
			buff[i]=data[idx+i]&0xFF;
		}
		val=(short)(buff[0]|buff[1]<<8);

		return val;
	}
	
	public int SetShort(short ni, byte[] data, int len)
	{
		data[len]=(byte)(ni);
		data[len+1]=(byte)(ni>>8);
		
		return 2;
	}
	
	public String GetString(byte[] data, int idx)
	{
		
		int					len;
		int					istart,i;

		byte[] szStr = new byte[2048];

		// The length comes from a signed short, so prefix bytes FF FF read as -1 and are clamped
		// to 0; it is also capped at the 2048-byte buffer and at the bytes left after the prefix.
		len=GetShort(data,idx);
		istart=idx+2;
		if(len<0)
			len=0;
		if(len>szStr.length)
			len=szStr.length;
		if(len>data.length-istart)
			len=Math.max(0,data.length-istart);
		for(i=0;i<len;i++)
		{
			szStr[i]=data[istart];
			istart++;
		}
		return new String(szStr,0,len);
	}
	
	public int SetString(String szString, byte[] data, int idx)
	{	
		int ii;
		int ilen;

		// The 2-byte prefix counts encoded bytes in the platform default charset, not characters,
		// which is the same charset GetString decodes with.
		byte[] szTemp=szString.getBytes();
		
		ilen=idx;
		int ni=szTemp.length;
		data[ilen]=(byte)(ni);
		data[ilen+1]=(byte)(ni>>8);
		ilen+=2;
		
		for(ii=0;ii<szTemp.length;ii++)
		{
			data[ilen]=szTemp[ii];
			ilen++;
		}	
		
		return szTemp.length+2;
			
	}
}
