/*
 * Plain data carrier for the flat filter form exchanged with PMCommandExecutor.
 * LocalChannelManager.getLocalFilter writes it and getChannelFilter reads it, treating zero and
 * empty fields as unset.
 */
package com.huawei.dtv.channel;

import com.selnelor.dtv.channel.EnTVRadioFilter;

public class LocalFilter {
    public int baseGroupType = 0;
    public EnTVRadioFilter enTVRadioFilter = EnTVRadioFilter.ALL;
    public int editTagFilter = 0;
    public int CAFilter = 0;
    /**
     * Bit n stands for the favourite tag whose ordinal is n + 1; 0xFFFF means all favourites.
     */
    public int favFilter = 0;
    public String firstChar = "";
    public boolean bServiceNameFilter = false;
    public String firstNumber ="";
    public String otherFirstChar="";
    public String serviceName ="";
    public int signalType = 0;
    public int deliverySystemRowID = 0;
    public int TunerID = 0;
    public int mtpRowID = 0;
    public int networkID = 0;
    public int ciType = 0;
    public int ciOpRowId = 0;

    /**
     * Constructor of Class LocalFilter.
     */
    public LocalFilter() {
    }

}
