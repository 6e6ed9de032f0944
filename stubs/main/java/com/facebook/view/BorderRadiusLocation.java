// Stand-in for com.facebook.view.BorderRadiusLocation (a React Native background-drawable copy, not served):
// the corner a border radius applies to, one radius per axis.
package com.facebook.view;

public enum BorderRadiusLocation {
    ALL, TOP_LEFT_X, TOP_LEFT_Y, TOP_RIGHT_X, TOP_RIGHT_Y, BOTTOM_RIGHT_X, BOTTOM_RIGHT_Y, BOTTOM_LEFT_X, BOTTOM_LEFT_Y
}
