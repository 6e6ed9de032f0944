package com.belvira.enzdlibrary.entity;

/**
 * 场景: a scene of the configuration, performed by its id.
 */
public class SceneEntity {

	private int sceneID;
	private String name;

	public int getSceneID() {
		return sceneID;
	}

	public void setSceneID(int sceneID) {
		this.sceneID = sceneID;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
