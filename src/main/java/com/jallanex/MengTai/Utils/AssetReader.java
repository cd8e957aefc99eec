/*
 * Reads a whole file from the app's assets into memory and returns it as a String. Bytes are
 * copied in 1 KB chunks into a growing buffer, then decoded in one step with the platform default
 * charset.
 */
package com.jallanex.MengTai.Utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取assets中的文件内容为字符串
 */

public class AssetReader {

    public static String readAsset(Context context, String fileName) {
        InputStream inputStream = null;
        BufferedInputStream bufferedInputStream;
        byte[] tempBuffer = new byte[1024];
        int readLength = 0;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            AssetManager assetManager = context.getAssets();
            inputStream = assetManager.open(fileName);
            bufferedInputStream = new BufferedInputStream(inputStream);
            // read returns -1 only at end of stream, and each pass writes just the bytes read, so
            // a short final chunk of 300 bytes adds 300, not 1024.
            while ((readLength = bufferedInputStream.read(tempBuffer)) != -1) {
                stream.write(tempBuffer, 0, readLength);
            }
        } catch (IOException e) {
            // The method still returns after a failure: an empty string if open failed, otherwise
            // the bytes that arrived before the error.
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return stream.toString();
    }
}
