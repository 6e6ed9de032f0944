/*
 * Groups parameter values, parameter states and their SensorItem; both lists are null until set,
 * and the setters store the references they are given.
 */
package com.belvira.icontrol.entities;

import java.util.List;

public class Parameter {
	private List<String> paramValues;
	private List<String> paramStates;
	private SensorItem sensorItem;

	public List<String> getParamStates() {
		return paramStates;
	}

	public List<String> getParamValues() {
		return paramValues;
	}

	public SensorItem getSensorItem() {
		return sensorItem;
	}

	public void setParamStates(List<String> paramStates) {
		this.paramStates = paramStates;
	}

	public void setParamValues(List<String> paramValues) {
		this.paramValues = paramValues;
	}

	public void setSensorItem(SensorItem sensorItem) {
		this.sensorItem = sensorItem;
	}

}
