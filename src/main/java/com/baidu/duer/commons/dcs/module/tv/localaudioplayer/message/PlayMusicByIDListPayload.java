/*
 * Carries the id, player name and url for the PlayMusicByIDList directive. The fields can be set
 * one at a time after the no-argument constructor, or all at once through the three-argument
 * constructor.
 */
package com.baidu.duer.commons.dcs.module.tv.localaudioplayer.message;

import com.baidu.duer.dcs.util.message.Payload;

public class PlayMusicByIDListPayload extends Payload {

	private String id;
	private String playerName;
	private String url;

	/**
	 * Leaves all three fields null until their setters are called.
	 */
	public PlayMusicByIDListPayload() {
	}

	public String getId() {
		return id;
	}

	public String getPlayerName() {
		return playerName;
	}

	public String getUrl() {
		return url;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public PlayMusicByIDListPayload(String id, String playerName, String url) {
		this.id = id;
		this.playerName = playerName;
		this.url = url;
	}
}
