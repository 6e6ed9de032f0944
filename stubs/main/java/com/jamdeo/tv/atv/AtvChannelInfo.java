/* Stands in for the Hisense TV framework (com.jamdeo.tv, on the device only): called members only. */
package com.jamdeo.tv.atv;

import com.jamdeo.tv.common.AbstractChannelInfo;

public class AtvChannelInfo extends AbstractChannelInfo {
}
