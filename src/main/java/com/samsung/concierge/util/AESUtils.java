/*
 * Encrypts and decrypts strings with an AES key tied to the AndroidKeyStore alias mySSAuthV2, and
 * separately encrypts voucher strings with a key built from a string constant. Each public call
 * builds a new AES helper, whose constructor loads the keystore and makes sure key material
 * exists. On API 23 and later that material is an AES-GCM key held in the keystore. On older
 * releases it is an RSA pair in the keystore plus a random 16-byte AES key, RSA-encrypted and kept
 * Base64 in shared preferences. Whenever that preference entry exists, getSecretKey and decrypt
 * use the wrapped key; encrypt on newer releases first replaces it with a keystore key.
 */
package com.samsung.concierge.util;

import static android.content.Context.MODE_PRIVATE;
import static android.os.Build.VERSION.SDK_INT;
import static android.security.keystore.KeyProperties.PURPOSE_DECRYPT;
import static android.security.keystore.KeyProperties.PURPOSE_ENCRYPT;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Calendar;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

public class AESUtils {

    /**
     * One 12-byte GCM nonce shared by every encrypt and decrypt call. decrypt must use the same
     * bytes that encrypt used, so changing this array makes existing ciphertexts undecryptable.
     */
    private static final byte[] FIXED_IV = new byte[12];

    /**
     * This preference file and the key on the next line hold the Base64, RSA-encrypted AES key of
     * the older scheme. The existence of that entry is the only thing isEncryptedInPreM tests.
     */
    private static final String SHARED_PREFERENCE_NAME = "SHARED_PREFERENCE_NAME";
    private static final String PREF_ENCRYPTED_KEY = "PREF_ENCRYPTED_KEY";

    /**
     * Each call loads the keystore and may generate keys before encrypting, so the first call on a
     * device also performs key setup. Any failure propagates as one of the declared checked
     * exceptions.
     */
    public static String encrypt(Context context, String stringToEncode)
            throws CertificateException, IOException, NoSuchPaddingException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, UnrecoverableEntryException, NoSuchProviderException,
            InvalidAlgorithmParameterException, KeyStoreException {

        AES aes = new AES(context);
        return aes.encrypt(stringToEncode);
    }

    /**
     * Expects the NO_WRAP Base64 output of encrypt, made with the key this device currently holds.
     * A different key or altered text fails in doFinal with a BadPaddingException, for GCM the
     * AEADBadTagException subclass.
     */
    public static String decrypt(Context context, String encryptedString)
            throws CertificateException,
            IOException, NoSuchPaddingException, InvalidKeyException,
            NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, UnrecoverableEntryException,
            NoSuchProviderException, InvalidAlgorithmParameterException, KeyStoreException {

       AES aes = new AES(context);
       return aes.decrypt(encryptedString);
    }

    /**
     * The constructor still runs key setup, but the output depends only on the input and the
     * constant key inside AES.voucher_encrypt.
     */
    public static String voucher_encrypt(Context context, String stringToEncode)
            throws CertificateException, IOException, NoSuchPaddingException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, UnrecoverableEntryException, NoSuchProviderException,
            InvalidAlgorithmParameterException, KeyStoreException {

        AES aes = new AES(context);
        return aes.voucher_encrypt(stringToEncode);
    }

    /**
     * Holds the context and a loaded AndroidKeyStore for a single operation. A new instance is
     * created per public call, so no key object is reused between calls.
     */
    private static final class AES {

        private final Context mContext;
        private final KeyStore mKeyStore;

        AES(Context context)
                throws CertificateException, IOException, NoSuchPaddingException,
                InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
                IllegalBlockSizeException, UnrecoverableEntryException, NoSuchProviderException,
                InvalidAlgorithmParameterException, KeyStoreException {


            mContext = context;

            mKeyStore = KeyStore.getInstance("AndroidKeyStore");
            // load(null) must run before any alias lookup. The AndroidKeyStore takes no stream or
            // password.
            mKeyStore.load(null);


            // Runs on every construction, but the containsAlias checks mean keys are created only
            // when the alias is absent.
            generateSecretKey(mContext, mKeyStore);
        }


        private void generateSecretKey(Context context, KeyStore keyStore)
                throws CertificateException, IOException, NoSuchPaddingException,
                InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
                IllegalBlockSizeException, UnrecoverableEntryException, NoSuchProviderException,
                InvalidAlgorithmParameterException, KeyStoreException {

            // From API 23 the keystore can hold the AES key itself. Below that, only an RSA pair
            // is kept there, and it wraps an AES key that the app generates.
            if (SDK_INT >= Build.VERSION_CODES.M) {

                if (!keyStore.containsAlias("mySSAuthV2")) {
                    KeyGenerator keyGenerator = KeyGenerator
                            .getInstance("AES", "AndroidKeyStore");

                    // Randomized encryption is disabled because encrypt passes its own nonce. With
                    // it enabled, the keystore rejects a caller-supplied IV in ENCRYPT_MODE.
                    keyGenerator.init(
                            new KeyGenParameterSpec.Builder("mySSAuthV2",
                                    PURPOSE_ENCRYPT | PURPOSE_DECRYPT)
                                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                                    .setRandomizedEncryptionRequired(false)
                                    .build());

                    keyGenerator.generateKey();
                }
            } else {

                if (!keyStore.containsAlias("mySSAuthV2")) {
                    Calendar start = Calendar.getInstance();
                    Calendar end = Calendar.getInstance();
                    // The pair's self-signed certificate is valid from now until thirty years
                    // ahead. The spec builder needs both the start and end dates.
                    end.add(Calendar.YEAR, 30);

                    KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                            .setAlias("mySSAuthV2")
                            .setSubject(new X500Principal("CN=mySSAuthV2"))
                            .setSerialNumber(BigInteger.TEN)
                            .setStartDate(start.getTime())
                            .setEndDate(end.getTime())
                            .build();

                    KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA",
                            "AndroidKeyStore");
                    keyPairGenerator.initialize(spec);

                    keyPairGenerator.generateKeyPair();
                }

                SharedPreferences pref = context.getSharedPreferences(SHARED_PREFERENCE_NAME, MODE_PRIVATE);
                String base64EncodedEncryptedKey = pref.getString(PREF_ENCRYPTED_KEY, null);

                // The AES key is created only when no stored key exists, either on first run or
                // after removeEncryptedKey. It is 16 random bytes (AES-128), RSA-encrypted and
                // stored as Base64 with the DEFAULT flags, which getSecretKey decodes with the
                // same flags.
                if (base64EncodedEncryptedKey == null) {
                    byte[] key = new byte[16];
                    SecureRandom secureRandom = new SecureRandom();
                    secureRandom.nextBytes(key);
                    byte[] encryptedKey = rsaEncrypt(key);

                    base64EncodedEncryptedKey = Base64.encodeToString(encryptedKey, Base64.DEFAULT);
                    SharedPreferences.Editor edit = pref.edit();
                    edit.putString(PREF_ENCRYPTED_KEY, base64EncodedEncryptedKey);
                    // apply writes to disk asynchronously, but the in-memory preferences already
                    // hold the new value, so a getSecretKey call right after this in the same
                    // process finds it.
                    edit.apply();
                }
            }
        }


        private String encrypt(String stringToEncode) throws CertificateException,
                UnrecoverableEntryException,
                NoSuchProviderException, KeyStoreException, IOException,
                NoSuchPaddingException, InvalidKeyException, BadPaddingException,
                IllegalBlockSizeException, NoSuchAlgorithmException,
                InvalidAlgorithmParameterException {

            if (SDK_INT >= Build.VERSION_CODES.M) {

                // M 미만에서 암호화했었다면 그걸 삭제하고 다시 암호화해야 함.
                if (isEncryptedInPreM()) {
                    deleteSecretKey();
                    removeEncryptedKey();
                    // Order matters here. Deleting the alias first makes containsAlias false, so
                    // generateSecretKey creates a new keystore AES key. Removing the preference
                    // makes the getSecretKey call below choose that keystore key.
                    generateSecretKey(mContext, mKeyStore);
                }

                final Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                        + KeyProperties.BLOCK_MODE_GCM + "/"
                        + KeyProperties.ENCRYPTION_PADDING_NONE);

                // GCM with a 128-bit tag adds 16 bytes to the output. For example, a 5-byte string
                // becomes 21 bytes, which NO_WRAP Base64 turns into 28 characters.
                cipher.init(Cipher.ENCRYPT_MODE, getSecretKey(true),
                        new GCMParameterSpec(128, FIXED_IV));

                // getBytes here and new String in decrypt both use the platform default charset,
                // which is UTF-8 on Android, so the two methods round-trip the text.
                byte[] encodedBytes = cipher.doFinal(stringToEncode.getBytes());
                return Base64.encodeToString(encodedBytes, Base64.NO_WRAP);
            } else {

                // Below API 23 the cipher comes from the BC provider and takes the nonce as an
                // IvParameterSpec. The key is the preference-held AES key returned by
                // getSecretKey.
                final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding", "BC");

                cipher.init(Cipher.ENCRYPT_MODE, getSecretKey(true), new IvParameterSpec(FIXED_IV));

                byte[] encodedBytes = cipher.doFinal(stringToEncode.getBytes());
                return Base64.encodeToString(encodedBytes, Base64.NO_WRAP);
            }
        }


        private String decrypt(String encryptedString) throws CertificateException,
                NoSuchProviderException,
                KeyStoreException,
                IOException, NoSuchPaddingException, InvalidKeyException,
                NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
                UnrecoverableEntryException, InvalidAlgorithmParameterException {

            // This branch must match the one encrypt used. API 23 or later with no preference key
            // uses the keystore key. Every other case uses the preference key, including newer
            // releases holding data from the older scheme that has not been re-encrypted yet.
            if (SDK_INT >= Build.VERSION_CODES.M && !isEncryptedInPreM()) {

                Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                        + KeyProperties.BLOCK_MODE_GCM + "/"
                        + KeyProperties.ENCRYPTION_PADDING_NONE);

                cipher.init(Cipher.DECRYPT_MODE, getSecretKey(true),
                        new GCMParameterSpec(128, FIXED_IV));

                // Decodes with the same NO_WRAP flag that encrypt used. A tag mismatch throws here
                // instead of returning wrong text.
                byte[] decodeBytes = cipher.doFinal(Base64.decode(encryptedString, Base64.NO_WRAP));
                return new String(decodeBytes);
            } else {

                final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding", "BC");

                cipher.init(Cipher.DECRYPT_MODE, getSecretKey(true), new IvParameterSpec(FIXED_IV));

                byte[] decodeBytes = cipher.doFinal(Base64.decode(encryptedString, Base64.NO_WRAP));
                return new String(decodeBytes);
            }
        }

        private String voucher_encrypt(String stringToEncode) throws CertificateException,
                UnrecoverableEntryException,
                NoSuchProviderException, KeyStoreException, IOException,
                NoSuchPaddingException, InvalidKeyException, BadPaddingException,
                IllegalBlockSizeException, NoSuchAlgorithmException,
                InvalidAlgorithmParameterException {

            String key = "VOUCHER_AES_KEY_PLACEHOLDER";
            byte[] keyBytes = key.getBytes();

            // No nonce is involved, so the same plaintext always produces the same output.
            Key key1 = new SecretKeySpec(keyBytes, "AES");
            // PKCS5 padding fills out whole 16-byte blocks. A 5-byte input gives 16 bytes (24
            // Base64 characters), and a 16-byte input gives 32 bytes because a full padding block
            // is added.
            final Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding", "BC");

            cipher.init(Cipher.ENCRYPT_MODE, key1);

            byte[] encodedBytes = cipher.doFinal(stringToEncode.getBytes());

            return Base64.encodeToString(encodedBytes, Base64.NO_WRAP);
        }

        /**
         * retry allows a single recovery. If the keystore key cannot be recovered, the entry is
         * deleted, a new key is generated, and the lookup repeats with retry false, so a second
         * failure is thrown instead of looping. Text encrypted with the lost key stays unreadable.
         */
        private Key getSecretKey(boolean retry) throws CertificateException,
                NoSuchProviderException, KeyStoreException, IOException,
                NoSuchPaddingException, InvalidKeyException,
                NoSuchAlgorithmException, BadPaddingException,
                IllegalBlockSizeException, UnrecoverableEntryException,
                InvalidAlgorithmParameterException {
            if (SDK_INT >= Build.VERSION_CODES.M && !isEncryptedInPreM()) {
                try {
                    // Keys in AndroidKeyStore have no password, hence the null.
                    return mKeyStore.getKey("mySSAuthV2", null);
                } catch (UnrecoverableKeyException e) {
                    if (retry) {
                        mKeyStore.deleteEntry("mySSAuthV2");
                        generateSecretKey(mContext, mKeyStore);
                        return getSecretKey(false);
                    } else {
                        throw e;
                    }
                }
            } else {
                // This branch runs only when the preference entry exists, or below API 23, where
                // the constructor has already stored it. The RSA private key then unwraps the 16
                // bytes used as the AES key.
                SharedPreferences pref = mContext.getSharedPreferences(SHARED_PREFERENCE_NAME, MODE_PRIVATE);
                String base64EncodedEncryptedKey = pref.getString(PREF_ENCRYPTED_KEY, null);
                byte[] encryptedKey = Base64.decode(base64EncodedEncryptedKey, Base64.DEFAULT);
                byte[] key = rsaDecrypt(encryptedKey);
                return new SecretKeySpec(key, "AES");
            }

        }


        private void removeEncryptedKey() {
            // Clearing this entry turns isEncryptedInPreM false, which moves getSecretKey and
            // decrypt over to the keystore key.
            SharedPreferences pref = mContext.getSharedPreferences(SHARED_PREFERENCE_NAME, MODE_PRIVATE);
            // PREF_ENCRYPTED_KEY key의 값을 삭제.
            pref.edit().remove(PREF_ENCRYPTED_KEY).apply();
        }

        /**
         * Delete the AES key from the keystore.
         */

        private void deleteSecretKey() throws KeyStoreException {
            // Removes whatever entry the alias holds. When encrypt calls this after the older
            // scheme, that entry is the RSA pair.
            mKeyStore.deleteEntry("mySSAuthV2");
        }


        private boolean isEncryptedInPreM() {
            SharedPreferences pref = mContext.getSharedPreferences(SHARED_PREFERENCE_NAME, MODE_PRIVATE);
            // Only checks whether the preference entry exists; no ciphertext is inspected.
            String base64EncodedEncryptedKey = pref.getString(PREF_ENCRYPTED_KEY, null);

            // 기존에 값이 있었다면 true, 없었다면 false.
            return base64EncodedEncryptedKey == null ? false : true;
        }

        private byte[] rsaEncrypt(byte[] secret)
                throws CertificateException, UnrecoverableEntryException,
                NoSuchProviderException, KeyStoreException, IOException,
                NoSuchPaddingException, InvalidKeyException, BadPaddingException,
                IllegalBlockSizeException, NoSuchAlgorithmException,
                InvalidAlgorithmParameterException {
            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) mKeyStore.getEntry("mySSAuthV2", null);

            // M 미만 아래
            Cipher inputCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidOpenSSL");
            // Encryption needs only the public key from the pair's stored certificate, while
            // rsaDecrypt uses the private key.
            inputCipher.init(Cipher.ENCRYPT_MODE, privateKeyEntry.getCertificate().getPublicKey());

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            CipherOutputStream cipherOutputStream = new CipherOutputStream(
                    outputStream, inputCipher);
            cipherOutputStream.write(secret);
            // Closing the CipherOutputStream finishes the cipher, so outputStream holds the
            // encrypted bytes only after this line.
            cipherOutputStream.close();

            return outputStream.toByteArray();
        }


        private byte[] rsaDecrypt(byte[] encrypted)
                throws CertificateException, UnrecoverableEntryException,
                NoSuchProviderException, KeyStoreException, IOException,
                NoSuchPaddingException, InvalidKeyException, BadPaddingException,
                IllegalBlockSizeException, NoSuchAlgorithmException,
                InvalidAlgorithmParameterException {
            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) mKeyStore.getEntry("mySSAuthV2", null);

            // M 미만일 때
            Cipher output = Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidOpenSSL");
            output.init(Cipher.DECRYPT_MODE, privateKeyEntry.getPrivateKey());

            CipherInputStream cipherInputStream = new CipherInputStream(
                    new ByteArrayInputStream(encrypted), output);
            ArrayList<Byte> values = new ArrayList<>();
            int nextByte;
            // Reads decrypted bytes one at a time until end of stream, then copies the boxed list
            // into a primitive array. For the wrapped key this yields the original 16 bytes.
            while ((nextByte = cipherInputStream.read()) != -1) {
                values.add((byte) nextByte);
            }

            byte[] bytes = new byte[values.size()];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = values.get(i).byteValue();
            }

            return bytes;
        }
    }
}
