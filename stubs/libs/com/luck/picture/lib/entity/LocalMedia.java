// Stand-in for PictureSelector 2.x (com.luck.picture.lib.entity.LocalMedia).
package com.luck.picture.lib.entity;

import java.io.Serializable;

/** A picked picture: the path of a file the app can read. */
public class LocalMedia implements Serializable {

    private String path;
    private String compressPath;

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    /** The file to upload or decode when compress(true) was asked for, else null. */
    public String getCompressPath() {
        return compressPath;
    }
}
