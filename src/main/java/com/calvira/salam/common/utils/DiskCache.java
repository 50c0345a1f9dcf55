package com.calvira.salam.common.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A simple disk cache.
 * It can store or retrieve string data, optionally along with an expiry timestamp.
 */
public class DiskCache {
    /**
     * One instance per absolute directory path plus process id, so each process keeps its own size
     * and count totals.
     */
    private static Map<String, DiskCache> instanceCache = new HashMap<>();
    private DiskLruStore diskCache;

    /**
     * Creates the directory if it is absent. If it cannot be created, this throws instead of
     * returning a cache that cannot write.
     */
    private DiskCache(File cacheDir, long size, int nbCacheFiles) {
        if (!cacheDir.exists()) {
            if (!cacheDir.mkdirs()) {
                throw new RuntimeException("can't make dirs in " + cacheDir.getAbsolutePath());
            }
        }

        diskCache = new DiskLruStore(cacheDir, size, nbCacheFiles);
    }

    /**
     * Return the cache with the default directory name ("SalamACache")
     * @param context used to find the directory where the cache is stored
     * @return the cache
     */
    public static DiskCache getInstance(Context context) {
        return getInstance(context, "SalamACache");
    }

    /**
     * Return the cache with a user-defined directory
     * @param context used to find the directory where the cache is stored
     * @param name of the cache directory
     * @return the cache
     */
    public static DiskCache getInstance(Context context, String name) {
        // Defaults are 50,000,000 bytes in total and Integer.MAX_VALUE files, which leaves size as
        // the only working limit.
        return getInstance(new File(context.getCacheDir(), name), 50 * 1000 * 1000L, Integer.MAX_VALUE);
    }

    /**
     * Return the cache that is making use of the specified folder
     * @param cacheDir folder to use to store the cached files
     * @param maxFolderSizeInMbytes maximum size of the cache in bytes
     * @param maxFiles maximum number of cached files
     * @return the cache
     */
    public static DiskCache getInstance(File cacheDir, long maxFolderSizeInMbytes, int maxFiles) {
        // The lookup key is the absolute path followed by "_" and the pid, e.g. "<dir>_1234". The
        // same string is used when storing.
        DiskCache dc = instanceCache.get(cacheDir.getAbsoluteFile() + getProcessSuffix());
        if (dc == null) {
            dc = new DiskCache(cacheDir, maxFolderSizeInMbytes, maxFiles);
            instanceCache.put(cacheDir.getAbsolutePath() + getProcessSuffix(), dc);
        }
        return dc;
    }

    private static String getProcessSuffix() {
        return "_" + android.os.Process.myPid();
    }

    /**
     * Retrieve a string from the cache which was smaller than "timeout" seconds
     * @param key the key to read from the file name
     * @return an empty string if the requested data cannot be found, or that was cached more than "timeout" seconds ago;
     * the cached string otherwise
     */
    public String getAsString(String key) {
        // Reading counts as a use. The file's time is refreshed before the read, which moves it to
        // the back of the eviction order.
        File file = diskCache.touchFileForKey(key);
        if (!file.exists())
            return "";

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            StringBuilder sb = new StringBuilder("");
            char[] buffer = new char[1024];
            int read;
            // The file is read as raw characters, so line breaks in the stored value are kept.
            while ((read = reader.read(buffer)) != -1) {
                sb.append(buffer, 0, read);
            }
            // A value with no timestamp header is never treated as expired and is returned whole.
            if (!CacheEntryCodec.isExpired(sb.toString())) {
                return CacheEntryCodec.stripHeader(sb.toString());
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only when the entry has expired. Its file is deleted and an empty string is
        // returned, the same as for a missing key.
        remove(key);
        return "";
    }
    /**
     * Retrieve an object from the cache which was smaller than "timeout" seconds
     * @param key the key to read from the file name
     * @param clazz the type to parse the cached JSON into
     * @return the parsed object, or null if it could not be parsed
     */
    public <T> T getAsObject(String key, Class<T> clazz) {
        // A missing or expired key gives an empty string here, and whatever Gson makes of it is
        // returned.
        String strResult = getAsString(key);
        try {
            return GsonUtils.createGson().fromJson(strResult, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Retrieve a list from the cache which was smaller than "timeout" seconds
     * @param key the key to read from the file name
     * @param clazz the element type to parse the cached JSON into
     * @return the parsed list, or null if it could not be parsed
     */
    public <T> List<T> getAsList(String key, Class<T> clazz) {
        String strResult = getAsString(key);
        try {
            ListOfType type = new ListOfType(clazz);
            return GsonUtils.createGson().fromJson(strResult, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Values are stored as JSON. A String argument selects the String overload instead and is
     * stored as-is, without JSON quoting.
     */
    public void put(String key, Object value) {
        String json = GsonUtils.createGson().toJson(value);
        put(key, json);
    }

    public void put(String key, List list) {
        String json = GsonUtils.createGson().toJson(list);
        put(key, json);
    }

    /**
     * Store some data in the cache
     * @param key the key to make use of for writing to a file
     * @param value the data to store
     */
    public void put(String key, String value) {
        // Keys with the same hashCode share one file, so a later put overwrites the earlier value.
        // Each write replaces the whole file.
        File file = diskCache.getFileForKey(key);
        diskCache.forget(file);
        BufferedWriter out = null;
        boolean failed = false;
        try {
            out = new BufferedWriter(new FileWriter(file), 1024);
            out.write(value);
        } catch (IOException e) {
            e.printStackTrace();
            failed = true;
        } finally {
            if (out != null) {
                try {
                    try {
                        out.flush();
                    } finally {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    failed = true;
                }
            }
            // Runs after close. A failed write deletes the file instead of recording it; otherwise
            // the recorded size is the file's length on disk at that point.
            if (failed) {
                file.delete();
            } else {
                diskCache.recordFile(file);
            }
        }
    }

    /**
     * Store some data in the cache
     * @param key the key to make use of for writing to a file
     * @param value the data to store
     * @param expireSeconds expire time of the value
     */
    public void put(String key, String value, int expireSeconds) {
        // Stored form is a 13-digit zero-padded write time in milliseconds, then '-',
        // expireSeconds, a space and the value. For example, a write at 1000 ms with 60 gives
        // "0000000001000-60 value".
        String tmp = CacheEntryCodec.addTimestamp(expireSeconds, value);
        put(key, tmp);
    }

    /**
     * Attempt to remove a file from the cache
     * @param key the key to retrieve the file name
     * @return true if the file was removed with success, false otherwise
     */
    public boolean remove(String key) {
        // Also refreshes the file's timestamp first. Returns false when no file exists for the
        // key.
        return diskCache.remove(key);
    }

    /**
     * Tracks file count and total bytes, and evicts the least recently touched file when a limit
     * would be exceeded.
     */
    public class DiskLruStore {
        private final Map<File, Long> fileTimestamps = Collections.synchronizedMap(new HashMap<File, Long>());
        protected File cacheDir;

        private final AtomicLong currentSize;
        private final AtomicInteger currentCount;
        private final long maxSize;
        private final int maxCount;

        private DiskLruStore(File cacheDir, long maxSizeInBytes, int maxFileCount) {
            this.cacheDir = cacheDir;
            maxSize = maxSizeInBytes;
            maxCount = maxFileCount;

            currentSize = new AtomicLong();

            currentCount = new AtomicInteger();

            // Existing files are scanned on a background thread. Until it finishes, count and size
            // cover only files recorded since start, and nothing waits for the scan.
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    File[] file = cacheDir.listFiles();
                    if (file != null) {
                        int count = 0;
                        int size = 0;

                        for (File value : file) {
                            if (fileTimestamps.containsKey(value))
                                continue;
                            size += getFileSize(value);
                            count++;
                            fileTimestamps.put(value, value.lastModified());
                        }

                        currentSize.addAndGet(size);
                        currentCount.addAndGet(count);
                    }
                }
            });
            t.start();
        }

        /**
         * Record a written file, evicting the oldest files to stay within the count and size limits
         */
        private void recordFile(File file) {
            int count = currentCount.get();

            // Make room for one more file before counting it.
            while (count + 1 > maxCount) {
                long sizeInBytes = evictOldest();
                currentSize.addAndGet(-sizeInBytes);
                count = currentCount.addAndGet(-1);
            }
            currentCount.addAndGet(1);
            // Evict until the new file's bytes fit under maxSize. For example, with maxSize 100,
            // 80 bytes used and a 30-byte file, files are removed until at most 70 bytes remain.
            long modulo = getFileSize(file);
            long size = currentSize.get();

            while (size + modulo > maxSize) {
                long freed = evictOldest();
                if (freed == 0)
                    break;
                size = currentSize.addAndGet(-freed);
            }
            currentSize.addAndGet(modulo);

            // Stamping both the file and the map keeps the disk time and the eviction order in
            // step.
            Long now = System.currentTimeMillis();
            file.setLastModified(now);
            fileTimestamps.put(file, now);
        }

        /**
         * @return size of the file
         */
        private long getFileSize(File file) {
            return file.length();
        }

        /**
         * Stop tracking a file, taking its current size and one file off the totals
         */
        private void forget(File file) {
            long length = getFileSize(file);
            if (fileTimestamps.remove(file) != null) {
                currentSize.addAndGet(-length);
                currentCount.addAndGet(-1);
            }
        }

        /**
         * Delete the least recently used file
         * @return the size of the deleted file
         */
        private long evictOldest() {
            if (fileTimestamps.isEmpty())
                return 0;

            Set<Map.Entry<File, Long>> timestampsEntries = fileTimestamps.entrySet();

            Long oldestValue = null;
            File oldestKey = null;

            // Iterating a synchronizedMap view requires holding the map's own lock.
            synchronized (fileTimestamps) {
                for (Map.Entry<File, Long> entry : timestampsEntries) {
                    if (oldestKey == null) {
                        oldestKey = entry.getKey();
                        oldestValue = entry.getValue();
                    } else {
                        Long storedValueForKey = entry.getValue();
                        if (storedValueForKey < oldestValue) {
                            oldestKey = entry.getKey();
                            oldestValue = storedValueForKey;
                        }
                    }
                }
            }

            long fileSize = getFileSize(oldestKey);
            // If the delete fails the entry stays tracked, but its size is still returned and
            // subtracted.
            if (oldestKey.delete()) {
                fileTimestamps.remove(oldestKey);
            }
            return fileSize;
        }

        /**
         * Touch a file in order to make it the most recently used, and returns a File
         * @param key the key of the cached entry
         * @return the touched file
         */
        private File touchFileForKey(String key) {
            File file = getFileForKey(key);
            Long now = System.currentTimeMillis();
            file.setLastModified(now);
            synchronized (fileTimestamps) {
                if (fileTimestamps.containsKey(file)) {
                    fileTimestamps.put(file, now);
                }
            }
            return file;
        }

        /**
         * Returns a file (without creating it) for the required key
         * @param key the key that will be hashed, and created as filename and returned as a File
         * @return a File that makes use of cacheDir as a directory and the key's hash as a file name
         */
        private File getFileForKey(String key) {
            // The file name is the key's decimal hashCode and may be negative, e.g. "-1234".
            int name = key.hashCode();
            return new File(cacheDir, "" + name);
        }

        private boolean remove(String key) {
            File input = touchFileForKey(key);
            forget(input);
            return input.delete();
        }
    }

    /**
     * Reads and writes the optional header "<13-digit millis>-<seconds> " placed in front of
     * cached values.
     */
    private static class CacheEntryCodec {
        private static int indexOfChar(byte[] buffer, char chr) {
            for (int i = 0; i < buffer.length; i++) {
                if (buffer[i] == chr)
                    return i;
            }
            return -1;
        }

        private static String createTimestampHeader(int timeoutInSeconds) {
            String time = "" + System.currentTimeMillis();
            // Padding to 13 digits keeps '-' at index 13, which hasHeader and splitHeader rely on.
            while (time.length() < 13) {
                time = "0" + time;
            }

            time += "-" + timeoutInSeconds + " ";
            return time;
        }
        /**
         * Copies bytes start..end-1. If end passes the array's end, the missing tail stays zero.
         */
        private static byte[] copyRange(byte[] original, int start, int end) {
            int length = end - start;
            if (length < 0)
                throw new IllegalArgumentException(start + " > " + end);
            byte[] results = new byte[length];
            System.arraycopy(original, start, results, 0, Math.min(original.length - start, length));
            return results;
        }

        private static String[] splitHeader(byte[] response) {
            if (CacheEntryCodec.hasHeader(response)) {
                byte[] timestamp = CacheEntryCodec.copyRange(response, 0, 13);
                byte[] timeout = CacheEntryCodec.copyRange(response, 14, CacheEntryCodec.indexOfChar(response, ' '));
                return new String[]{new String(timestamp), new String(timeout)};
            }
            return null;
        }

        private static String addTimestamp(int expirationTimeInSeconds, String str) {
            String header = createTimestampHeader(expirationTimeInSeconds);
            header += str;
            return header;
        }

        /**
         * A header needs more than 15 bytes, '-' at index 13, and the first space after index 14,
         * so the timeout has at least one digit.
         */
        private static boolean hasHeader(byte[] bytes) {
            return !(bytes == null
                    || bytes.length <= 15
                            || bytes[13] != '-'
                            || indexOfChar(bytes, ' ') <= 14);
        }

        private static String stripHeader(String str) {
            if (str != null) {
                if (hasHeader(str.getBytes())) {
                    // Cuts at the first space, which for a valid header is the one that ends it.
                    return str.substring(str.indexOf((char) ' ') + 1, str.length());
                }
            }
            return str;
        }
        private static boolean isExpired(byte[] str) {
            String[] parts = splitHeader(str);
            if (parts != null) {
                if (parts.length == 2) {
                    long timestamp = 0;
                    String temp = parts[0];
                    while (temp.startsWith("0")) {
                        temp = temp.substring(1, temp.length());
                    }
                    timestamp = Long.valueOf(temp);
                    long _timeoutInSeconds = Long.valueOf(parts[1]);

                    // Expired once now passes write time plus timeout. For example, written at
                    // 1000 ms with 60 s, it expires after 61000 ms.
                    return System.currentTimeMillis() > timestamp + _timeoutInSeconds * 1000;
                }
            }
            return false;
        }

        private static boolean isExpired(String str) {
            return isExpired(str.getBytes());
        }
    }
}
