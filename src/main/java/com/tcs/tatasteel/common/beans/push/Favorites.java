/*
 * Groups a user id, platform, language and a list of Chipcode entries; UpdateFavoriteRequest wraps
 * it as its single field.
 */
package com.tcs.tatasteel.common.beans.push;

import java.util.ArrayList;
import java.util.List;

public class Favorites {

    public String uid;
    public String platform;
    public String language;
    /**
     * Starts as an empty list, so getChipcode returns an empty list rather than null until
     * setChipcode replaces it.
     */
    public List<Chipcode> chipcode= new ArrayList<>();

    public List<Chipcode> getChipcode() {
        return chipcode;
    }

    public String getLanguage() {
        return language;
    }

    public String getPlatform() {
        return platform;
    }

    public String getUid() {
        return uid;
    }

    public void setChipcode(List<Chipcode> chipcode) {
        this.chipcode = chipcode;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
