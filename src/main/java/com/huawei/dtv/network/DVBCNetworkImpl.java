/*
 * Base for a cable delivery system: it keeps the id, country, selection flag, tuner id and a scan
 * list, and forwards storage work to PMCommandExecutor and scan control to FECommandExecutor.
 * Multiplex lists are read from the executor in pages of 200 rather than held here, while the scan
 * list is whatever setScanMultiplexes last stored. The id also acts as a readiness flag: while it
 * is -1, getMultiplexes and getTuner both return null. The tuner and scan status objects are
 * created on first request and then reused. Subclasses supply multiplex creation and removal, the
 * network type and the scan start.
 */
package com.huawei.dtv.network;

import android.util.Log;

import com.selnelor.dtv.hardware.Tuner;
import com.selnelor.dtv.network.DVBCNetwork;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.ScanStatus;
import com.selnelor.dtv.network.ScanType;
import com.huawei.dtv.channel.EnTableType;
import com.huawei.dtv.commandexecutor.FECommandExecutor;
import com.huawei.dtv.commandexecutor.PMCommandExecutor;
import com.huawei.dtv.hardware.LocalTuner;

import java.util.ArrayList;
import java.util.List;

abstract public class DVBCNetworkImpl extends DVBCNetwork {
    protected static String logTag = "ATSCC";

    protected LocalTuner tuner = null;
    /**
     * Defaults to 0; exactly -1 turns off getScanStatues, and any negative value turns off
     * getTuner.
     */
    protected int tunerId = 0;

    protected ScanStatus scanStatus = null;

    protected int id = -1;
    protected String country = null;
    protected boolean selected = false;

    /**
     * getScanMultiplexes returns this field itself, so callers share the list rather than a copy.
     */
    protected List<Multiplex> scanMultiplexes = new ArrayList<Multiplex>();

    protected FECommandExecutor feExecutor = null;
    protected PMCommandExecutor pmExecutor = null;

    public DVBCNetworkImpl() {
        feExecutor = new FECommandExecutor();
        pmExecutor = new PMCommandExecutor();
    }

    @Override
    public String getCountry() {
        return country;
    }

    @Override
    public int getID() {
        return id;
    }

    @Override
    public Multiplex getMultiplexById(int nMultiplexId) {
        // A negative id returns null without calling the executor; 0 is passed through.
        if (nMultiplexId >= 0) {
            return pmExecutor.getTPByID(nMultiplexId);
        }
        return null;
    }

    @Override
    public List<Multiplex> getMultiplexes() {

        List<Multiplex> tpList = new ArrayList<>();

        // With no id (-1) the result is null, not an empty list; a count of 0 or less gives an
        // empty list.
        if (id > -1) {
            Log.i(logTag, "getMultiplexes deliver id =" + id);
            int nCount = pmExecutor.getTPCountByDeliverID(id);

            Log.i(logTag, "getMultiplexes nCount =" + nCount);
            // The count only gates the fetch; the loop stops on a null or empty page, not at
            // nCount. Example: 450 stored multiplexes give pages of 200, 200 and 50 at starts 0,
            // 200 and 400, then an empty page at start 450 ends the loop.
            if (nCount > 0) {
                // fetch page by page until an empty page comes back
                int nStart = 0;
                int nToCount = 200;
                List<Multiplex> listTmp = pmExecutor.getTPList(getNetworkType(), this, nStart, nToCount);
                while (listTmp != null && listTmp.size() > 0) {
                    tpList.addAll(listTmp);

                    nStart = tpList.size();
                    listTmp = pmExecutor.getTPList(getNetworkType(), this, nStart, nToCount);
                }
            }

            return tpList;
        }
        return null;
    }

    @Override
    public List<Multiplex> getPresetMultiplexes() {

        List<Multiplex> tpList = new ArrayList<>();

        Log.i(logTag, "getPresetMultiplexes deliver id =" + id);
        // The preset list depends only on the network type, so unlike getMultiplexes it runs even
        // when id is -1 and never returns null.
        int nCount = pmExecutor.getPresetTPCount(getNetworkType());

        Log.i(logTag, "getPresetMultiplexes nCount =" + nCount);
        if (nCount > 0) {
            // fetch page by page until an empty page comes back
            int nStart = 0;
            int nToCount = 200;
            List<Multiplex> listTmp = pmExecutor.getPresetTPList(getNetworkType(), this, nStart,
                    nToCount);
            while (listTmp != null && listTmp.size() > 0) {
                tpList.addAll(listTmp);

                nStart = tpList.size();
                listTmp = pmExecutor.getPresetTPList(getNetworkType(), this, nStart, nToCount);
            }
        }

        return tpList;
    }

    @Override
    public List<Multiplex> getScanMultiplexes() {
        return scanMultiplexes;
    }

    @Override
    public ScanStatus getScanStatues() {
        // Only exactly -1 blocks creation; the status object is built from the tuner id current at
        // the first call and then cached.
        if (tunerId == -1) {
            return null;
        }

        if (scanStatus == null) {
            scanStatus = new LocalScanStatus(tunerId);
        }

        return scanStatus;

    }

    @Override
    public Tuner getTuner() {
        // Both the tuner id and the delivery id must be set; the tuner is built from tunerId alone
        // and cached after the first call.
        if (tunerId > -1 && -1 != id) {
            if (tuner == null) {
                tuner = new LocalTuner(tunerId);
            }

            return tuner;
        } else {
            return null;
        }
    }

    public int getTunerID() {
        return tunerId;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public int pauseScan() {
        return feExecutor.fePauseSearch();
    }

    @Override
    public int recoverMultiplexes() {
        // Restores all tables, the same call recoveryScanResult makes.
        return pmExecutor.restoreTable(EnTableType.ALL);
    }

    @Override
    public int recoveryScanResult() {
        Log.d(logTag, "==recoveryScanResult==");
        return pmExecutor.restoreTable(EnTableType.ALL);
    }

    @Override
    public int resumeScan() {
        return feExecutor.feResumeSearch();
    }

    @Override
    public int saveMultiplexes() {
        // Saves only the transponder table, whereas saveScanResult saves every table.
        return pmExecutor.saveTable(EnTableType.TP);
    }

    @Override
    public int saveScanResult() {
        Log.d(logTag, "==saveScanResult==");
        return pmExecutor.saveTable(EnTableType.ALL);
    }

    @Override
    abstract public Multiplex createMultiplex();

    @Override
    abstract public Multiplex createTmpMultiplex();

    @Override
    public ArrayList<String> getNetworkNameList(int nMultiplexId) {
        // The cable base has no network name list here and always returns null, whatever the
        // multiplex id.
        return null;
    }

    @Override
    abstract public EnNetworkType getNetworkType();

    @Override
    abstract public int removeMultiplex(Multiplex multiplex);

    public void setID(int id) {
        this.id = id;
    }

    @Override
    public void setScanMultiplexes(List<Multiplex> tpLists) {
        // A null list is logged and ignored, keeping the previous scan list.
        if (tpLists == null) {
            Log.e(logTag, "setScanMultiplexes tpLists is null");
            return;
        }

        scanMultiplexes = tpLists;
    }

    @Override
    public int setSelect(boolean bSelect) {
        // An unchanged selection returns 0 with no executor call; otherwise the flag flips only
        // when editDeliverSystem returns 0.
        if (bSelect == selected) {
            return 0;
        }

        int nRet = pmExecutor.editDeliverSystem(getNetworkType(), getID(), bSelect, getCountry());
        if (nRet == 0) {
            selected = bSelect;
        }

        return nRet;

    }

    @Override
    abstract public int startScan(final ScanType scanType);

    @Override
    public int stopScan(boolean bSync) {
        Log.d(logTag, "stopScan== bSync=" + bSync);
        return feExecutor.feStopSearch(bSync);
    }

    /**
     * Leaves tunerId at its default 0, so the tuner and scan status remain available once id is
     * not -1.
     */
    public DVBCNetworkImpl(int id, String country, boolean selected) {
        this.id = id;
        this.country = country;
        this.selected = selected;
        feExecutor = new FECommandExecutor();
        pmExecutor = new PMCommandExecutor();
    }

    public DVBCNetworkImpl(int id, int tunerID, String country, boolean selected) {
        this.id = id;
        this.tunerId = tunerID;
        this.country = country;
        this.selected = selected;
        feExecutor = new FECommandExecutor();
        pmExecutor = new PMCommandExecutor();
    }

}
