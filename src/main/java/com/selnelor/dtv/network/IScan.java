package com.selnelor.dtv.network;

import com.selnelor.dtv.hardware.Tuner;

/**
 * This interface definitions can be used to satisfy the scan business requirements
 * need to satisfy the requirements of users need to use the business to provide three modules,
 * namely: tuning, tuning ended and save channel.
 *
 */
public interface IScan {
    /**
     * User tuning.
     *
     * @return Tuner used for scanning.
     */
    Tuner getTuner();

    /**
     * Requires the user to provide channel to launch.
     *
     * @param scanType Scan type has been set good
     * @return Possible values:0(success),-1(failure).
     */
    int startScan(final ScanType scanType);

    /**
     * Pause channel search, support to continue to scan.
     *
     * @return Possible values:0(success),-1(failure).
     */
    int pauseScan();

    /**
     * Continue to search to achieve and require user to use this method pause the same.
     *
     * @return Possible values:0(success),-1(failure).
     */
    int resumeScan();

    /**
     * Initiative to stop auto scan, if isStopNow is true then stop now.
     * Otherwise, not stop until save scanning result.
     * In order to preserve the search results. Prompt the user to set good search results, if he save,
     * through the subsequent operations to save, do not save, don't modify it.
     *
     * @param isStopNow whether stop now
     * @return Possible values:0(stop success),0(stop failure),1(can't stop now).
     */
    int stopScan(boolean isStopNow);

    /**
     * Get scan status.
     *
     * @return Scan status.
     */
    ScanStatus getScanStatues();

    /**
     * If need to save the search results: the channel set in the second frequency point,
     * delete the channel, channel number of information to update the database, etc.
     * Completed in this method.
     *
     * @return Possible values:0(save scan result success),-1(failure).
     */
    int saveScanResult();

    /**
     * If the user has made a search results, but did not save the restore, these search results,
     * do not participate in subsequent business.
     * Specifically such as the program number and frequency for editing,
     * etc. Should not participate in business.
     *
     * @return Possible values param:0(recovery success),-1(failure).
     */
    int recoveryScanResult();
}
