/*
 * Tracks a teletext display state for the TV manager through one lazily created instance. The
 * state is an int that TtxSetToNextState cycles 0 to 1 to 2 to 3 and back to 0, or that
 * TtxSetState sets directly. The other teletext calls return fixed results and neither read nor
 * change it.
 */
package com.bellatra.tv.tvmanager.tpvtvteletextmgr;

import android.content.Context;

import com.bellatra.tv.tvmanager.TVManager;

public class TvTeletextMgr extends TVManager {
	private static TvTeletextMgr instance = null;

	/**
	 * Only the first call's context is used to build the instance. Later calls return the existing
	 * one whatever context they pass.
	 */
	public static TvTeletextMgr getInstance(Context context) {
		if (instance == null) {
			instance = new TvTeletextMgr(context);
		}
		return instance;
	}

	private TvTeletextMgr(Context context) {
	}

	private int ttxState = 0;

	public int TtxGetState() {
		return ttxState;
	}

	public int TtxSetState(int state) {
		ttxState = state;
		return 0;
	}

	public int TtxSetToNextState() {
		// A value outside 0 to 3, set through TtxSetState, matches no case and is left unchanged.
		switch (ttxState) {
		case 0:
			ttxState = 1;
			break;
		case 1:
			ttxState = 2;
			break;
		case 2:
			ttxState = 3;
			break;
		case 3:
			ttxState = 0;
			break;
		}
		// The new value goes back through TtxSetState, so the cycle and the direct setter store
		// the state the same way.
		TtxSetState(ttxState);
		return 0;
	}

	public boolean IsTtxOn() {
		return false;
	}

	public int TtxInit() {
		return 0;
	}

	public int TtxOn() {
		return 0;
	}

	public int TtxOff() {
		return 0;
	}

	public void TtxKbDispatch(int scanCode, int pressType, int extFlag) {

	}

	public int TtxSetExtendScreenColor() {
		return 0;
	}

	public int TtxSetLevel(int lvl) {
		return 0;
	}

	public boolean TtxServiceAvailable() {
		return false;
	}
}
