/*
 * Stores downloaded content as files in a cache subdirectory, naming each file from a key plus an
 * extension. buildCacheFileName derives the name, getCacheDirectory ensures the subdirectory
 * exists, findCachedFile probes the final names, and writeToCache streams data into a file with
 * the temporary name. findCachedFile checks only non-temp names, so it does not return a file that
 * writeToCache wrote under the same key.
 */
package app.network;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import text.StringHelper;

public final class FileCache {
    public final CacheProvider cacheDir;

    public FileCache(@NonNull CacheProvider cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static String buildCacheFileName(String key, FileExtension fileExtension, boolean isTemp) {
        String extension = isTemp ? ".temp" + fileExtension.extension : fileExtension.extension;
        // Removes every run of non-word characters, so a key like a:b/c-d becomes abcd. Keys that
        // differ only in punctuation therefore share a file name.
        String sanitizedKey = key.replaceAll("\\W+", "");
        // A key longer than 242 minus the extension length is replaced by its 32-character MD5 hex
        // digest. For example, with a 10-character extension the limit is 232, so a 300-character
        // key becomes 32 hex characters.
        if (sanitizedKey.length() > 242 - extension.length()) {
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                byte[] bytes = digest.digest(sanitizedKey.getBytes());
                StringBuilder stringBuilder = new StringBuilder();
                for (byte b2 : bytes) {
                    stringBuilder.append(String.format("%02x", b2));
                }
                sanitizedKey = stringBuilder.toString();
            } catch (NoSuchAlgorithmException e2) {
                // If MD5 is unavailable, the key is cut to exactly the length limit instead.
                int end = 242 - extension.length();
                sanitizedKey = sanitizedKey.substring(0, end);
            }
        }

        return StringHelper.concat("lottie_cache_", sanitizedKey, extension);
    }

    public File getCacheDirectory() {
        // cacheDir must be of this cast type or the call throws ClassCastException. The directory
        // is resolved again on every call.
        androidx.work.impl.d d2 = (androidx.work.impl.d) cacheDir;
        File file = new File(d2.a.getCacheDir(), "lottie_network_cache");
        // A plain file that already has the directory's name is deleted, so that mkdirs can create
        // the directory there.
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public File findCachedFile(String url) {
        // Probes the JSON, ZIP and GZIP names for the key in that order and returns the first that
        // exists, or null when none does.
        File file = new File(getCacheDirectory(), buildCacheFileName(url, FileExtension.JSON, false));
        if (file.exists()) {
            return file;
        }
        file = new File(getCacheDirectory(), buildCacheFileName(url, FileExtension.ZIP, false));
        if (file.exists()) {
            return file;
        }
        file = new File(getCacheDirectory(), buildCacheFileName(url, FileExtension.GZIP, false));
        if (file.exists()) {
            return file;
        }
        return null;
    }

    public File writeToCache(String url, InputStream inputStream, FileExtension fileExtension) throws IOException {
        String fileName = buildCacheFileName(url, fileExtension, true);
        File file = new File(getCacheDirectory(), fileName);

        try {
            // FileOutputStream truncates any existing file of that name. Both the output and input
            // streams are closed even if a read or write fails, and the exception still
            // propagates.
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                int len;
                while ((len = inputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, len);
                }
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
        } finally {
            inputStream.close();
        }

        return file;
    }
}
