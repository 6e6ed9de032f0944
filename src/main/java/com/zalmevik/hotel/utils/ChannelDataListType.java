/*
 * Subclasses TypeToken with ArrayList<ChannelData>, keeping that full generic argument recorded in
 * its superclass signature.
 */
package com.zalmevik.hotel.utils;

import com.zalmevik.gson.reflect.TypeToken;
import com.zalmevik.hotel.data.ChannelData;

import java.util.ArrayList;

class ChannelDataListType extends TypeToken<ArrayList<ChannelData>> {
}
