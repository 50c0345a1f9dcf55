/*
 * Carries update information, namely content text in three variants, an id, a version and an
 * update flag, and provides compareVersion, which works only on its two arguments and reads no
 * fields.
 */
package com.calvira.salam.bean;

import android.text.TextUtils;

public class UpdataApk {
    private String content;
    private String content_ar;
    private String content_en;

    public String getContent() {
        return content;
    }

    public String getContent_ar() {
        return content_ar;
    }

    public String getContent_en() {
        return content_en;
    }

    public String getId() {
        return id;
    }

    private String id;

    /**
     * True only when is_update is exactly "1"; null or any other text gives false.
     */
    public boolean getIs_update() {
        return "1".equals(is_update);
    }

    private String is_update;

    public String getVersion() {
        return version;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContent_ar(String content_ar) {
        this.content_ar = content_ar;
    }

    public void setContent_en(String content_en) {
        this.content_en = content_en;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_update(String is_update) {
        this.is_update = is_update;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    private String version;


    /**
     * Returns 1, -1 or 0 as currentV is newer, older or equal to serveV, with null or empty
     * strings sorting lowest. Otherwise both are split on dots and compared number by number:
     * "1.2.10" against "1.2.9" returns 1 at the third part, and when the shared parts match the
     * longer version wins, so "1.2" against "1.2.0" returns -1. A part that is not an integer
     * makes Integer.parseInt throw NumberFormatException.
     */
    public int compareVersion(String currentV, String serveV) {
        if (TextUtils.isEmpty(currentV) && TextUtils.isEmpty(serveV)) {
            return 0;
        } else if (TextUtils.isEmpty(currentV) && !TextUtils.isEmpty(serveV)) {
            return -1;
        } else if (!TextUtils.isEmpty(currentV) && TextUtils.isEmpty(serveV)) {
            return 1;
        } else {
            String[] currentArray = currentV.split("\\.");
            String[] serveArray = serveV.split("\\.");
            int idx = currentArray.length > serveArray.length ? serveArray.length : currentArray.length;
            int for1 = 0;
            int for2 = 0;

            for (int i = 0; i < idx; ++i) {
                for1 = Integer.parseInt(currentArray[i]);
                for2 = Integer.parseInt(serveArray[i]);
                if (for1 > for2) {
                    return 1;
                }
                if (for1 < for2) {
                    return -1;
                }
            }
            if (currentArray.length > serveArray.length) {
                return 1;
            } else if (currentArray.length < serveArray.length) {
                return -1;
            } else {
                return 0;
            }
        }
    }
}
