/*
 * Pairs a logic value string with its list of Parameter entries; the list is null until
 * setParameters runs, and it holds the same reference the caller passed.
 */
package com.belvira.icontrol.entities;

import java.util.List;

public class EventLogic {
	private String logicValue;
	private List<Parameter> parameters;

	public String getLogicValue() {
		return logicValue;
	}

	public List<Parameter> getParameters() {
		return parameters;
	}

	public void setLogicValue(String logicValue) {
		this.logicValue = logicValue;
	}

	public void setParameters(List<Parameter> parameters) {
		this.parameters = parameters;
	}

}
