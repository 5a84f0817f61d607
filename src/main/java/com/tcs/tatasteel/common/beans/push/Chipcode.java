package com.tcs.tatasteel.common.beans.push;

/** A tracked runner in the favourites sent to the push middleware. */
public class Chipcode {
    public String chipcode;
}
