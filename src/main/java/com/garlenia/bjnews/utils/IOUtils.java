package com.garlenia.bjnews.utils;

import java.io.Closeable;
import java.io.IOException;

/**
 * 流的关闭
 */
public class IOUtils {

    /**
     * Closes the stream and ignores a failure. A null stream is skipped.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
