/*
 * Holds one marathon name string, which the constructor assigns.
 */
package com.tcs.marathonproduct.common.beans;

public class MarathonName {
    public String marathonName;

   public MarathonName(String name){
       this.marathonName=name;
   }
}
