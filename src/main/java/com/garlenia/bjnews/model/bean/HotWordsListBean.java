/*
 * Hot-word entry holding a uuid, a cover, a key and two long timestamps. equals and hashCode both
 * use hword_uuid alone, so two entries with the same uuid count as duplicates in sets and in
 * contains checks, even if their times or keys differ. isDepread compares the stored currentTime
 * with addTime and never reads the clock, so callers must set currentTime before asking.
 */
package com.garlenia.bjnews.model.bean;

import java.util.Objects;

public class HotWordsListBean   {

    private String hword_uuid;
    private String hword_cover;
    private String hword_key;
    private long addTime;
    private long currentTime;

    public HotWordsListBean(String hword_uuid, String hword_cover, String hword_key, long addTime, long currentTime) {
        this.hword_uuid = hword_uuid;
        this.hword_cover = hword_cover;
        this.hword_key = hword_key;
        this.addTime = addTime;
        this.currentTime = currentTime;
    }

    public HotWordsListBean() {
    }

    public String getHword_uuid() {
        return hword_uuid;
    }

    public void setHword_uuid(String hword_uuid) {
        this.hword_uuid = hword_uuid;
    }

    public String getHword_cover() {
        return hword_cover;
    }

    public void setHword_cover(String hword_cover) {
        this.hword_cover = hword_cover;
    }

    public String getHword_key() {
        return hword_key;
    }

    public void setHword_key(String hword_key) {
        this.hword_key = hword_key;
    }

    // true once at least one day has passed between addTime and currentTime
    public boolean isDepread() {

        // 24*60*60*1000 is 86,400,000, one day in milliseconds, which is small enough for int
        // before it widens to long. For example, addTime 0 with currentTime 86,400,000 gives true,
        // while currentTime 86,399,999 gives false.
        if (currentTime - addTime >= 24 * 60 * 60 * 1000){
            return true;
        }else {
            return false;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HotWordsListBean that = (HotWordsListBean) o;
        return Objects.equals(hword_uuid, that.hword_uuid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(hword_uuid);
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }
}
