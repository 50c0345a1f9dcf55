// Stand-in for TakePhoto (org.devio.takephoto), not served by Maven Central: members the app calls only.
package org.devio.takephoto.model;

import java.io.Serializable;

/**
 * One picked image file. Without compression its compress path is the original file itself, so
 * getCompressPath() always names the file to use.
 */
public class TImage implements Serializable {
    public enum FromType {
        CAMERA, OTHER
    }

    private final String originalPath;
    private String compressPath;
    private boolean compressed;
    private final FromType fromType;

    private TImage(String path, FromType fromType) {
        this.originalPath = path;
        this.compressPath = path;
        this.fromType = fromType;
    }

    public static TImage of(String path, FromType fromType) {
        return new TImage(path, fromType);
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
        this.compressed = true;
    }
}
