/*
 * AES in CBC mode with PKCS7 padding. makeKey and makeIv turn strings into a key spec and an IV
 * spec. Each encrypt or decrypt call builds both again and runs a single doFinal on a new Cipher.
 * The String and Base64 helpers only convert their input and pass it to encrypt or decrypt. Cipher
 * errors therefore come back as a null result with a printed stack trace, not as an exception, and
 * no state is kept between calls.
 */
package app.geo;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {
    public static final String TRANSFORMATION = "AES/CBC/PKCS7Padding";

    /**
     * The IV bytes are the UTF-8 bytes of iv after a null is replaced. AES/CBC needs exactly 16 of
     * them; any other length makes init fail, and encrypt or decrypt then returns null.
     */
    public static IvParameterSpec makeIv(String iv) {
        if (iv == null) {
            iv = "";
        }

        final StringBuffer ivStringBuffer = new StringBuffer(16);
        ivStringBuffer.append(iv);
        while (ivStringBuffer.length() < 16) {
            ivStringBuffer.append(" ");
        }
        ivStringBuffer.substring(0, 16);

        byte[] ivParams = null;
        try {
            ivParams = iv.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return new IvParameterSpec(ivParams);
    }

    /**
     * The key bytes are the UTF-8 bytes of password after a null is replaced. AES takes only 16,
     * 24 or 32 bytes, so any other length makes init throw, and the callers return null.
     */
    public static SecretKeySpec makeKey(String password) {
        if (password == null) {
            password = "";
        }

        final StringBuffer keyStringBuffer = new StringBuffer();
        keyStringBuffer.append(password);
        while (keyStringBuffer.length() < 32) {
            keyStringBuffer.append(" ");
        }
        keyStringBuffer.substring(0, 16);

        byte[] keyParams = null;
        try {
            keyParams = password.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return new SecretKeySpec(keyParams, "AES");
    }

    /**
     * Builds the key and IV from the strings on every call and encrypts the whole input in one
     * doFinal. Any failure, including a bad key or IV length, gives null.
     */
    public static byte[] encrypt(byte[] input, String key, String iv) {
        try {
            SecretKeySpec keySpec = makeKey(key);
            Cipher c = Cipher.getInstance(TRANSFORMATION);
            c.init(Cipher.ENCRYPT_MODE, keySpec, makeIv(iv));
            return c.doFinal(input);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A null source throws inside the try and leaves input null, and that null is still handed to
     * encrypt.
     */
    public static byte[] encryptUtf8(String source, String key, String iv) {
        byte[] input = null;
        try {
            input = source.getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encrypt(input, key, iv);
    }

    /**
     * Treats the UTF-8 bytes of source as the ciphertext itself. Base64 text goes through
     * decryptBase64 instead.
     */
    public static byte[] decryptUtf8(String source, String key, String iv) {
        byte[] input = null;
        try {
            input = source.getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decrypt(input, key, iv);
    }


    /**
     * Mirrors encrypt in DECRYPT_MODE and needs the same key and IV strings. A wrong key typically
     * ends in a padding exception that is caught here and gives null.
     */
    public static byte[] decrypt(byte[] encrypted, String key, String iv) {
        try {
            SecretKeySpec keySpec = makeKey(key);
            Cipher c = Cipher.getInstance(TRANSFORMATION);
            c.init(Cipher.DECRYPT_MODE, keySpec, makeIv(iv));
            return c.doFinal(encrypted);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decodes the plaintext with the platform default charset; a failed decrypt gives null.
     */
    public static String decryptToString(byte[] encrypted, String key, String iv) {
        byte[] decrypted = decrypt(encrypted, key, iv);
        return decrypted == null ? null : new String(decrypted);
    }

    /**
     * Base64.decode sits outside any try here, so malformed Base64 throws to the caller, unlike in
     * decryptBase64.
     */
    public static String decryptBase64ToString(String encrypted, String key, String iv) {
        byte[] decoded = Base64.decode(encrypted, Base64.DEFAULT);
        return decryptToString(decoded, key, iv);
    }

    /**
     * A decoding failure is caught and leaves decoded null, which is then passed on to decrypt.
     */
    public static byte[] decryptBase64(String encrypted, String key, String iv) {
        byte[] decoded = null;
        try {
            decoded = Base64.decode(encrypted, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decrypt(decoded, key, iv);
    }
}
