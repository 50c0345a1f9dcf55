/*
 * Loads the device's external audio catalogue through a ContentResolver, keeps the entries whose
 * display name contains ".mp3" in lists shared by every instance, and marks those whose media IDs
 * appear in a favourites list stored as JSON under the preference key "my_music_list". Favourite
 * IDs are added and removed directly in preferences, while the in-memory lists and each track's
 * favourite state change only on the next loadMusic call. The next and previous lookups walk the
 * favourites list from the last load, wrapping at either end. MusicInfo carries one track's
 * metadata as a Parcelable.
 */
package com.calvira.salam.view.salamRoom.helper;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import com.google.gson.reflect.TypeToken;
import com.calvira.salam.callback.ResultCallback;
import com.calvira.salam.common.utils.GsonUtils;
import com.calvira.salam.common.utils.SharedPrefUtils;

import java.util.ArrayList;
import java.util.List;

public class MusicLoader {
    /**
     * Static, so the selected track is shared process-wide regardless of which MusicLoader
     * instance is used; null until setCurrentMusic runs.
     */
    private static   MusicInfo   currentMusic;
    /**
     * Static and shared by every instance; loadMusic clears and refills these same list objects,
     * so lists returned earlier by the getters show the new contents.
     */
    private static   List<MusicInfo> musicList = new ArrayList<>();
    private static   List<MusicInfo> favoriteList = new ArrayList<>();
    private          ContentResolver contentResolver;
    private          String[]        projection     = {
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DATA,
    };

    public MusicLoader(ContentResolver contentResolver) {
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        this.contentResolver = contentResolver;
    }

    public static void setCurrentMusic(MusicInfo currentMusic) {
        MusicLoader.currentMusic = currentMusic;
    }

    public static MusicInfo getCurrentMusic() {
        return currentMusic;
    }

    public List<MusicInfo> getMusicList() {
        return musicList;
    }

    /**
     * Appends the ID and rewrites the whole JSON array only when it is not already stored. Neither
     * favoriteList nor any MusicInfo favourite flag changes here.
     */
    public void addFavorite(long id) {
        List<Long> list = getFavoriteIds();
        for (Long aLong : list) {
            if (aLong == id) {
                return;
            }
        }
        list.add(id);
        SharedPrefUtils.putString("my_music_list", GsonUtils.createGson().toJson(list));
    }

    /**
     * Queries MediaStore synchronously, sorted by title key, and rebuilds both shared lists. With
     * all true the callback gets the full list, otherwise only favourites. If the resolver returns
     * no cursor, the lists stay empty and the callback is never called.
     */
    public void loadMusic(ResultCallback<List<MusicInfo>> callback, boolean all) {
        musicList.clear();
        favoriteList.clear();
        List<Long> favoriteIds = getFavoriteIds();
        Cursor query = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                MediaStore.Audio.Media.TITLE_KEY);
        if (query != null) {
            if (query.moveToFirst()) {
                int nameIndex = query.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME);
                int albumIndex = query.getColumnIndex(MediaStore.Audio.Media.ALBUM);
                int idIndex = query.getColumnIndex(MediaStore.Audio.Media._ID);
                int durationIndex = query.getColumnIndex(MediaStore.Audio.Media.DURATION);
                int sizeIndex = query.getColumnIndex(MediaStore.Audio.Media.SIZE);
                int artistIndex = query.getColumnIndex(MediaStore.Audio.Media.ARTIST);
                int dataIndex = query.getColumnIndex(MediaStore.Audio.Media.DATA);
                do {
                    String name = query.getString(nameIndex);
                    String album = query.getString(albumIndex);
                    long id = query.getLong(idIndex);
                    int duration = query.getInt(durationIndex);
                    long size = query.getLong(sizeIndex);
                    String artist = query.getString(artistIndex);
                    String data = query.getString(dataIndex);
                    MusicInfo mus = new MusicInfo(id, name);
                    mus.setAlbum(album);
                    mus.setDuration(duration);
                    mus.setSize(size);
                    mus.setArtist(artist);
                    mus.setPath(data);
                    // The ".mp3" check is case-sensitive, so "song.MP3" is skipped. A kept track
                    // whose ID is stored gets state 1 and also joins favoriteList, in the same
                    // title order as musicList.
                    if (name != null && name.contains(".mp3")) {
                        for (Long aLong : favoriteIds) {
                            if (aLong == id) {
                                mus.setFavoriteState(1);
                                favoriteList.add(mus);
                            }
                        }
                        musicList.add(mus);
                    }
                } while (query.moveToNext());
            }
            query.close();
            if (callback != null) {
                callback.onResult(all ? musicList : favoriteList);
            }
        }
    }

    /**
     * A missing preference parses as "[]", and any parse failure yields an empty list, so callers
     * get a list they can modify and write back.
     */
    public List<Long> getFavoriteIds() {
        List<Long> list;
        try {
            list = GsonUtils.createGson().fromJson(SharedPrefUtils.getString("my_music_list", "[]"), new TypeToken<List<Long>>() {
            }.getType());
        } catch (Exception e) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Removes only the first matching ID and writes back only when one was found; the loaded lists
     * are left as they are.
     */
    public void removeFavorite(long id) {
        List<Long> list = getFavoriteIds();
        int idx = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == id) {
                idx = i;
                break;
            }
        }
        if (idx >= 0) {
            list.remove(idx);
            SharedPrefUtils.putString("my_music_list", GsonUtils.createGson().toJson(list));
        }
    }

    /**
     * Linear search by media ID over favoriteList as of the last loadMusic; returns -1 when the ID
     * is absent or nothing has been loaded yet.
     */
    public int indexOfFavorite(long id) {
        for (int i = 0; i < favoriteList.size(); i++) {
            if (favoriteList.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    public List<MusicInfo> getFavoriteList() {
        return favoriteList;
    }

    /**
     * An ID not in the list is treated as index 0 and so yields the last entry. With three
     * favourites, index 0 gives index 2 and index 2 gives index 1. Returns null when favoriteList
     * is empty.
     */
    public MusicInfo getPreviousMusic(long id) {
        int idx = indexOfFavorite(id);
        if (idx < 0 && favoriteList.size() > 0) {
            idx = 0;
        }
        if (idx >= 0 && favoriteList.size() > 0) {
            idx--;
            if (idx < 0) {
                idx = favoriteList.size() - 1;
            }
            if (idx >= favoriteList.size() - 1) {
                idx = favoriteList.size() - 1;
            }
            return favoriteList.get(idx);
        }
        return null;
    }

    /**
     * With three favourites, index 2 wraps to 0. An unknown ID starts from index 0 and yields
     * index 1, or index 0 when only one favourite exists. Returns null when favoriteList is empty.
     */
    public MusicInfo getNextMusic(long id) {
        int idx = indexOfFavorite(id);
        if (idx < 0 && favoriteList.size() > 0) {
            idx = 0;
        }
        if (idx >= 0 && favoriteList.size() > 0) {
            idx++;
            if (idx > favoriteList.size() - 1) {
                idx = 0;
            }
            return favoriteList.get(idx);
        }
        return null;
    }

    public static class MusicInfo implements Parcelable {
        public static final Parcelable.Creator<MusicInfo> CREATOR
                = new Parcelable.Creator<MusicInfo>() {
            @Override
            public MusicInfo createFromParcel(Parcel in) {
                // Reads fields in exactly the order writeToParcel writes them: id, title, album,
                // artist, path, duration, size, favourite state. Any field added or moved must
                // change both methods together.
                MusicInfo ext = new MusicInfo();
                ext.setId(in.readLong());
                ext.setTitle(in.readString());
                ext.setAlbum(in.readString());
                ext.setArtist(in.readString());
                ext.setPath(in.readString());
                ext.setDuration(in.readInt());
                ext.setSize(in.readLong());
                ext.setFavoriteState(in.readInt());
                return ext;
            }

            @Override
            public MusicInfo[] newArray(int size) {
                return new MusicInfo[size];
            }
        };
        private long id;
        private String album;
        private String artist;
        private int duration;
        private long size;
        private String title;
        /**
         * 0 means not a favourite; loadMusic sets 1, the only value isFavorite treats as true.
         */
        private int favoriteState = 0;
        private String path;

        public MusicInfo() {
        }

        public MusicInfo(long id, String title) {
            this.id = id;
            this.title = title;
        }

        public String getArtist() {
            return artist;
        }

        public void setFavoriteState(int favoriteState) {
            this.favoriteState = favoriteState;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setAlbum(String albumName) {
            this.album = albumName;
        }

        public long getId() {
            return id;
        }

        public void setArtist(String artist) {
            this.artist = artist;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public boolean isFavorite() {
            return favoriteState == 1;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            dest.writeString(title);
            dest.writeString(album);
            dest.writeString(artist);
            dest.writeString(path);
            dest.writeInt(duration);
            dest.writeLong(size);
            dest.writeInt(favoriteState);
        }
    }
}
