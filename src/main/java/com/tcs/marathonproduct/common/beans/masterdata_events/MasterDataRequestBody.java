/*
 * Carries a marathon name as the only field of a request body.
 */
package com.tcs.marathonproduct.common.beans.masterdata_events;

public class MasterDataRequestBody
{

    public MasterDataRequestBody(String marathonName) {
        this.marathonName = marathonName;
    }

    public String marathonName;

}
