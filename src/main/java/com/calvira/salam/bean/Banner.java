/*
 * Serializable holder for one banner entry: id, texts, image, redirect type and the target room,
 * URL, password and share data. Most string getters turn a null field into an empty string, so
 * callers can test isEmpty without a null check. getShareInfo builds on those getters to decide
 * whether the banner can be shared, and pairs thumb and share into an inner ShareInfo.
 */
package com.calvira.salam.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Banner implements Serializable {
    private String id;
    private String name;
    private String title;
    private String image;
    private int redirect_type;
    private String room_id;
    private String url;
    private String content;
    private String text_room;
    private String password;
    private String share;
    private String thumb;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        if (password == null) {
            return "";
        }
        return password;
    }

    public int getRedirect_type() {
        return redirect_type;
    }

    public String getRoom_id() {
        if (room_id == null) {
            return "";
        }
        return room_id;
    }

    public String getShare() {
        if (share == null) {
            return "";
        }
        return share;
    }

    public ShareInfo getShareInfo() {
        // Share info exists only when both thumb and share are non-empty. For example, thumb
        // "a.png" with share null gives null, because getShare maps null to "". The share string
        // is passed as ShareInfo's content, and the raw title field is passed as its title.
        boolean isCanShre = !getThumb().isEmpty() && !getShare().isEmpty();
        return isCanShre ? new ShareInfo(title, getThumb(), getShare()) : null;
    }

    public String getText_room() {
        if (text_room == null) {
            return "";
        }
        return text_room;
    }

    public String getThumb() {
        if (thumb == null) {
            return "";
        }
        return thumb;
    }

    public String getTitle() {
        if (title == null) {
            return "";
        }
        return title;
    }

    public String getUrl() {
        if (url == null) {
            return "";
        }
        return url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRedirect_type(int redirect_type) {
        this.redirect_type = redirect_type;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    /**
     * Non-static inner class, so each instance keeps a reference to its Banner. Gson's
     * SerializedName maps share_img to the JSON name "thumb". Each getter maps null to "".
     */
    public class ShareInfo implements Serializable {
        String title;
        @SerializedName(value = "thumb")
        String share_img;
        String content;

        public ShareInfo(String title, String share_img, String content) {
            this.title = title;
            this.share_img = share_img;
            this.content = content;
        }

        public String getContent() {
            if (content == null) {
                return "";
            }
            return content;
        }

        public String getShare_img() {
            if (share_img == null) {
                return "";
            }
            return share_img;
        }

        public String getTitle() {
            if (title == null) {
                return "";
            }
            return title;
        }
    }
}
