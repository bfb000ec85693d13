/*
 * Encrypts strings into files under a directory on external storage and reads them back, using AES
 * in CBC mode with PKCS5 padding. Every read or write builds a fresh cipher through getCipher,
 * which loads the key file from the same directory, or generates and saves a key first. Storage
 * state is checked only after the cipher is built, so even a read that fails can create the
 * directory and the key file. All failures are swallowed: read returns null and write does
 * nothing.
 */
package unnamed;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class FileCipherStore {
    /**
     * Fixed 16-byte IV, which is the block size CBC needs; the same bytes are used for every
     * encrypt and decrypt, so a file decrypts only with this exact IV.
     */
    private static final byte[] IV = new byte[]{(byte) -24, (byte) 92, (byte) -45, (byte) 42, (byte) 16, (byte) -96, (byte) 108, (byte) -94, (byte) -119, (byte) 123, (byte) -13, (byte) 54, (byte) -103, (byte) -6, (byte) -45, (byte) -62};
    /**
     * Path relative to the external storage root; it holds both the data files and the key file.
     */
    private String directory;

    private Cipher createCipher() {
        try {
            // Returns null if the provider lacks this transformation; getCipher then returns that
            // null.
            return Cipher.getInstance("AES/CBC/PKCS5Padding");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (NoSuchPaddingException e2) {
            e2.printStackTrace();
            return null;
        }
    }

    // The key is kept in the store's directory and created on first use.
    private SecretKey loadOrCreateKey() {
        // The key is stored as a Java-serialized SecretKey in the file named .wk.
        File keyFile = fileFor(".wk");
        if (keyFile.exists()) {
            ObjectInputStream in = null;
            try {
                in = new ObjectInputStream(new FileInputStream(keyFile));
                // Any failure to read or cast the stored key returns null rather than replacing
                // the file, so a damaged key file makes every later read and write fail.
                return (SecretKey) in.readObject();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (StreamCorruptedException e2) {
                e2.printStackTrace();
                return null;
            } catch (IOException e3) {
                e3.printStackTrace();
                return null;
            } catch (ClassNotFoundException e4) {
                e4.printStackTrace();
                return null;
            } catch (ClassCastException e5) {
                e5.printStackTrace();
                return null;
            } finally {
                IoUtils.closeQuietly(in);
            }
        } else {
            ObjectOutputStream out = null;
            try {
                KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
                // Generates a 128-bit key, which is returned only after the key file is written,
                // so a failed write yields null instead of a key that was never saved.
                keyGenerator.init(128, new SecureRandom());
                SecretKey key = keyGenerator.generateKey();
                out = new ObjectOutputStream(new FileOutputStream(keyFile));
                out.writeObject(key);
                return key;
            } catch (NoSuchAlgorithmException e6) {
                e6.printStackTrace();
                return null;
            } catch (FileNotFoundException e7) {
                e7.printStackTrace();
                return null;
            } catch (IOException e8) {
                e8.printStackTrace();
                return null;
            } finally {
                IoUtils.closeQuietly(out);
            }
        }
    }

    private Cipher getCipher(int mode) {
        Cipher cipher = createCipher();
        if (cipher != null) {
            try {
                SecretKey key = loadOrCreateKey();
                IvParameterSpec ivSpec = new IvParameterSpec(IV);
                if (key != null) {
                    // Mode 1 is Cipher.ENCRYPT_MODE and 2 is DECRYPT_MODE; the key is loaded from
                    // disk again on every call.
                    cipher.init(mode, key, ivSpec);
                } else {
                    cipher = null;
                }
            } catch (InvalidKeyException e) {
                Logger.verboseWithError(FileCipherStore.class.getName(), "getCipher failed: invalid key", e);
                cipher = null;
            } catch (InvalidAlgorithmParameterException e2) {
                Logger.verboseWithError(FileCipherStore.class.getName(), "getCipher failed", e2);
                cipher = null;
            }
        }
        return cipher;
    }

    private boolean isReadable() {
        String state = Environment.getExternalStorageState();
        // Reading is allowed on mounted and read-only mounted storage, while writing needs a full
        // mount.
        return state.equals("mounted") || state.equals("mounted_ro");
    }

    private boolean isWritable() {
        return Environment.getExternalStorageState().equals("mounted");
    }

    public FileCipherStore(String directory) {
        this.directory = directory;
    }

    private File fileFor(String filename) {
        // The mkdirs result is ignored; if the directory can't be created, the later stream open
        // throws FileNotFoundException, which the caller handles.
        File dir = new File(Environment.getExternalStorageDirectory(), this.directory);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, filename);
    }

    public String read(String filename) {
        Cipher cipher = getCipher(2);
        if (cipher == null || !isReadable()) {
            return null;
        }
        try {
            File file = fileFor(filename);
            if (file.exists()) {
                CipherInputStream cin = new CipherInputStream(new FileInputStream(file), cipher);
                try {
                    // Decrypts the whole file into one string using the platform default charset,
                    // the same charset that write uses, so content round-trips only while that
                    // default stays the same.
                    String readToString = IoUtils.readToString(cin, Charset.defaultCharset());
                    return readToString;
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                } finally {
                    IoUtils.closeQuietly(cin);
                }
            }
            return null;
        } catch (FileNotFoundException e2) {
            return null;
        }
    }

    public void write(String filename, String content) {
        Cipher cipher = getCipher(1);
        if (cipher != null && isWritable()) {
            try {
                // Opening the stream truncates any existing file, so each write replaces the whole
                // content.
                CipherOutputStream cos = new CipherOutputStream(new FileOutputStream(fileFor(filename)), cipher);
                try {
                    IoUtils.write(content, cos, Charset.defaultCharset());
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Closing the cipher stream writes the final padded block, so the file is only
                    // complete once this runs.
                    IoUtils.closeQuietly(cos);
                }
            } catch (FileNotFoundException e2) {
                e2.printStackTrace();
            }
        }
    }

    public boolean delete(String filename) {
        // Deletes without checking storage state and leaves the key file alone; returns false if
        // the file is absent.
        return fileFor(filename).delete();
    }
}
