/*
 * Request body for the image POST, holding the marathon name and bib.
 */
package com.tcs.marathonproduct.event_images.model;

public class ImagesPOSTJson {
    public String marathonName;
    public String bib;

    public ImagesPOSTJson(String marathonName, String bib){
        this.marathonName = marathonName;
        this.bib =bib;
    }
}
