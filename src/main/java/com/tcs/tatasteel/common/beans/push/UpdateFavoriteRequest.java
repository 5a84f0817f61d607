/*
 * Wraps one Favorites object as the single favorites field of a request.
 */
package com.tcs.tatasteel.common.beans.push;

public class UpdateFavoriteRequest {

    public Favorites favorites;

    public Favorites getFavorites() {
        return favorites;
    }

    public void setFavorites(Favorites favorites) {
        this.favorites = favorites;
    }
}
