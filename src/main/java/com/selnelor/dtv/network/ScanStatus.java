package com.selnelor.dtv.network;

/**
 * This is scan status, to control all elements of scan status.
 */
public abstract class ScanStatus {
    /**
     * Get scan progress.
     *
     * @return int
     */
    public abstract int getProgress();

    /**
     * Get processed multiplexes number in auto search
     *
     * @return The number of multiplexes which has been done
     */
    public abstract int getAlreadyScanMultiplexesNum();

    /**
     * Get multiplexes number which is to be processed
     *
     * @return The number of multiplexes which is going to be done
     */
    public abstract int getHaveServiceMultiplexesNum();

    /**
     * Get the new program number of the channel search
     *
     * @return Get the new program number of the channel search
     */
    public abstract int getTotalServiceNum();

    /**
     * Get the final number of current program
     * @return the final number of current program
     */
    public abstract int getDropServiceNum();

    /**
     * Get the new program number of the  current frequency point
     * @return Get the new program number of the  current frequency point
     */
    public abstract int getCurrentFrequencyNewServiceNum();
}
