/*
 * Carries the search terms of a SearchAndPlayMusic directive: a free-text query plus optional
 * structured fields for singers, song, album, tags, playlist, chart, sort type, theme and unit.
 * Every field can be set on its own or through the all-argument constructor. With the no-argument
 * constructor, every field starts null. It implements Serializable, so instances can go through
 * Java serialization.
 */
package com.baidu.duer.commons.dcs.module.tv.localaudioplayer.message;

import com.baidu.duer.dcs.util.message.Payload;

import java.io.Serializable;
import java.util.List;

public class SearchAndPlayMusicPayload extends Payload implements Serializable {
	/**
	 * 搜索的关键字。包括歌名如“忘情水”，歌手如“刘德华”，歌曲风格如“流行音乐”等。
	 * 该字段是用户语音指令中去除了关键字之外的剩余部分。
	 * 该字段可以为泛指词，如“点歌”“喜欢的音乐”，或者特指词，如“五月天的歌”“许巍”“广东话的歌曲”
	 */
	private String query;
	/**
	 * 歌手，比如“张学友”“王菲”
	 */
	private List<String> singer;
	/**
	 * 歌曲，比如“忘情水”“下点雨好吗”
	 */
	private String song;
	/**
	 * 专辑，比如“飞行梦想”
	 */
	private String album;
	/**
	 * 标签，比如“广东话”“摇滚”
	 */
	private List<String> tag;
	/**
	 * 歌单，比如“朋友听的歌”“学习英语的歌”
	 */
	public String listName;

	/**
	 * 榜单，比如“飙升榜”“人气榜”
	 */
	public String topName;

	/**
	 * 排序类型，比如“最热”
	 */
	public String sortType;

	/**
	 * 主题分类，比如“经典老歌”“热门”
	 */
	public String themeType;

	/**
	 * 计量单位，和 themeType 共同使用
	 */
	public String unit;

	public SearchAndPlayMusicPayload() {
	}

	public String getAlbum() {
		return album;
	}

	public String getListName() {
		return listName;
	}

	public String getQuery() {
		return query;
	}

	public List<String> getSinger() {
		return singer;
	}

	public String getSong() {
		return song;
	}

	public String getSortType() {
		return sortType;
	}

	public List<String> getTag() {
		return tag;
	}

	public String getThemeType() {
		return themeType;
	}

	public String getTopName() {
		return topName;
	}

	public String getUnit() {
		return unit;
	}

	public void setAlbum(String album) {
		this.album = album;
	}

	public void setListName(String listName) {
		this.listName = listName;
	}

	public void setQuery(String query) {
		this.query = query;
	}

	/**
	 * The list is stored by reference, not copied, so later changes to the caller's list show
	 * through getSinger. The same holds for setTag and for the constructor.
	 */
	public void setSinger(List<String> singer) {
		this.singer = singer;
	}

	public void setSong(String song) {
		this.song = song;
	}

	public void setSortType(String sortType) {
		this.sortType = sortType;
	}

	public void setTag(List<String> tag) {
		this.tag = tag;
	}

	public void setThemeType(String themeType) {
		this.themeType = themeType;
	}

	public void setTopName(String topName) {
		this.topName = topName;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	/**
	 * Arguments are assigned in declaration order. singer and tag are lists and the other eight
	 * are strings, so swapping two string arguments still compiles but puts each value in the
	 * wrong field.
	 */
	public SearchAndPlayMusicPayload(String query, List<String> singer, String song, String album,
							  List<String> tag, String listName, String topName, String sortType,
							  String themeType, String unit) {
		this.query = query;
		this.singer = singer;
		this.song = song;
		this.album = album;
		this.tag = tag;
		this.listName = listName;
		this.topName = topName;
		this.sortType = sortType;
		this.themeType = themeType;
		this.unit = unit;
	}
}
