package arix.cf2;

import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import android.util.Base64;

/**
 * Encrypts the game's saved values (FileIO.SaveString / Load*).
 * AES-256/CBC/PKCS5Padding; the AES key is the SHA-256 digest of the key string, a fresh random IV
 * is put in front of the cipher text and the whole is Base64 (ASCII, no line breaks), so FileIO can
 * keep it with getBytes() / new String(bytes). Any failure throws: the callers catch.
 */
public class CryptoUtil
{
	private static CryptoUtil m_Instance = new CryptoUtil();
	
	private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
	private static final int IV_SIZE = 16;
	
	private final SecureRandom m_Random = new SecureRandom();
	
	public static CryptoUtil GetInstance() { return m_Instance; }
	
	private CryptoUtil()
	{
	}
	
	// 256 bit AES key from the key string
	private SecretKeySpec MakeKey(String key) throws Exception
	{
		MessageDigest digest = MessageDigest.getInstance("SHA-256");
		byte[] keyBytes = digest.digest(key.getBytes("UTF-8"));
		
		return new SecretKeySpec(keyBytes, "AES");
	}
	
	/**
	 * Returns Base64(IV | AES(text)).
	 */
	public String encrypt(String key, String text) throws Exception
	{
		byte[] iv = new byte[IV_SIZE];
		synchronized (m_Random)
		{
			m_Random.nextBytes(iv);
		}
		
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.ENCRYPT_MODE, MakeKey(key), new IvParameterSpec(iv));
		byte[] body = cipher.doFinal(text.getBytes("UTF-8"));
		
		byte[] out = new byte[IV_SIZE + body.length];
		System.arraycopy(iv, 0, out, 0, IV_SIZE);
		System.arraycopy(body, 0, out, IV_SIZE, body.length);
		
		return Base64.encodeToString(out, Base64.NO_WRAP);
	}
	
	/**
	 * Reverses encrypt. Surrounding white space and NUL bytes (a short file read) are ignored;
	 * anything that is not a cipher text made with this key throws.
	 */
	public String decrypt(String key, String text) throws Exception
	{
		byte[] in = Base64.decode(text.trim(), Base64.NO_WRAP);
		
		if (in.length <= IV_SIZE || (in.length - IV_SIZE) % IV_SIZE != 0)
		{
			throw new IllegalArgumentException("not a cipher text");
		}
		
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.DECRYPT_MODE, MakeKey(key), new IvParameterSpec(in, 0, IV_SIZE));
		byte[] body = cipher.doFinal(in, IV_SIZE, in.length - IV_SIZE);
		
		return new String(body, "UTF-8");
	}
}
