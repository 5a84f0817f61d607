/*
 * Wraps a single marathon name as a request body object.
 */
package com.tcs.tatasteel.common.beans;

public class TimerRequestBody {

    public TimerRequestBody(String marathonName) {
        this.marathonName = marathonName;
    }

    public String marathonName;
}
