/*
 * Stores each value by Java serialization in a file named from its key, inside a CacheManager
 * folder in the app's cache directory. Each write replaces the whole file, and each read
 * deserializes it.
 */
package com.jallanex.MengTai.Utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Key/value disk cache in the app's cache folder: one file per key holding the serialized value
 * (a JSON string or a response object). A missing or unreadable entry reads back as null.
 */
public class CacheManager {

    private final File dir;

    private CacheManager(File dir) {
        this.dir = dir;
        // The folder is created on every get, so a cleared cache directory is rebuilt before the
        // next write.
        dir.mkdirs();
    }

    public static CacheManager get(Context context) {
        // A new instance is made on each call; an instance holds nothing but the folder, so any
        // two are interchangeable.
        return new CacheManager(new File(context.getApplicationContext().getCacheDir(), "CacheManager"));
    }

    public void put(String key, Serializable value) {
        File file = file(key);
        // Putting null removes the entry.
        if (value == null) {
            file.delete();
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        } catch (IOException e) {
            // A failed write deletes the file so a half-written entry is never read back.
            file.delete();
        }
    }

    public String getAsString(String key) {
        Object value = getAsObject(key);
        // Also returns null when the entry holds something other than a String.
        return value instanceof String ? (String) value : null;
    }

    public Object getAsObject(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    private File file(String key) {
        // The file name is the key's hashCode in decimal, so key "a" maps to file "97"; keys with
        // equal hash codes share one file.
        return new File(dir, String.valueOf(key.hashCode()));
    }
}
