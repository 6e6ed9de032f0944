package com.galvonex.zhtv.lan.databinding;

public class ActivityOtherIntroduce9Binding {
}
