/*
 * Holds one animated emoji as a still image link and an animation link; Gson fills them from the
 * keys face_image and face_svga rather than from the field names.
 */
package com.calvira.salam.bean.salamRoom;

import com.google.gson.annotations.SerializedName;

public class DynamicEmoji {

    @SerializedName("face_image")
    private String faceImage;

    @SerializedName("face_svga")
    private String faceSvga;

    public String getFaceImage() {
        return faceImage;
    }

    public String getFaceSvga() {
        return faceSvga;
    }

    public void setFaceImage(String faceImage) {
        this.faceImage = faceImage;
    }

    public void setFaceSvga(String faceSvga) {
        this.faceSvga = faceSvga;
    }
}
