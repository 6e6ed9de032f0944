// Stand-in for com.facebook.view.BorderRadiusUnit (React Native background-drawable copy, not served):
// a radius is a length in px or a percentage of the box's width (x) or height (y).
package com.facebook.view;

public enum BorderRadiusUnit {
    LENGTH, PERCENTAGE
}
