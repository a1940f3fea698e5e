/*
 * Encrypts and decrypts with AES in CBC mode with PKCS5 padding, using one static key and IV
 * shared by all calls. setKey must run first: it derives key bytes with Pbkdf2Utils and uses the
 * salt's bytes as the IV. The hex helpers turn ciphertext into uppercase hex and back, and
 * encryptToHex and decryptFromHex chain them with UTF-8 text.
 */
package com.garlebex.qyuxcard.utils;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

abstract public class AesHelper {
	private static Key key;
	private static IvParameterSpec iv;

	public static void setKey(String password, int passIterations, String saltValue) {

		try {

			byte[] salt = saltValue.getBytes();

			// CBC needs a 16-byte IV, so the salt must encode to exactly 16 bytes in the default
			// charset, or cipher init throws.
			iv = new IvParameterSpec(salt);

			byte[] aesKeyBytes = Pbkdf2Utils.deriveKey(password, saltValue, passIterations, 128);

			// 128 bytes are derived but only the first 32 are used, giving a 256-bit AES key.
			key = new SecretKeySpec(aesKeyBytes, 0, 32, "AES");

		} catch (Exception ex) {
			throw new RuntimeException("Error initializing setKey class. Cause: " + ex);
		}
	}

	public static byte[] encrypt(byte[] message) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, key, iv);
		return cipher.doFinal(message);
	}

	public static String decryptFromHex(String hex) throws Exception {
		byte[] strBuffer = decrypt(fromHex(hex));
		return new String(strBuffer, "utf-8");
	}

	public static byte[] decrypt(byte[] message) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

		cipher.init(Cipher.DECRYPT_MODE, key, iv);
		return cipher.doFinal(message);
	}

	public static String toHex(byte[] b) {
		String str = null;

		StringBuilder res = new StringBuilder("");
		if (b != null && b.length > 0) {
			for (int i = 0; i < b.length; i++) {
				String h = Integer.toHexString(b[i] & 0xff);
				if (h.length() < 2) {
					// Pads single-digit values: byte 0x0A gives "a" from toHexString and becomes
					// "0A" after uppercasing.
					res.append(0);
				}
				res.append(h);
			}
			str = res.toString().toUpperCase();
		}
		return str;
	}

	public static byte[] fromHex(String hexString) {

		byte[] byteArray = null;
		if (hexString != null && !hexString.equals("")) {
			hexString = hexString.toUpperCase();
			// Odd-length input drops its last character, so "ABC" yields one byte, 0xAB. Null or
			// empty input returns null.
			int length = hexString.length() / 2;
			char[] hexChars = hexString.toCharArray();
			byteArray = new byte[length];
			for (int i = 0; i < length; i++) {
				int pos = i * 2;
				byteArray[i] = (byte) (hexValue(hexChars[pos]) << 4 | hexValue(hexChars[pos + 1]));
			}

		}

		return byteArray;
	}

	public static String encryptToHex(String strIn) throws Exception {

		byte[] strBuffer = strIn.getBytes("utf-8");

		return toHex(encrypt(strBuffer));
	}

	private static byte hexValue(char c) {
		// Characters outside 0-9 and A-F give -1; fromHex uppercases first so that lowercase input
		// maps correctly.
		return (byte) "0123456789ABCDEF".indexOf(c);
	}
}
