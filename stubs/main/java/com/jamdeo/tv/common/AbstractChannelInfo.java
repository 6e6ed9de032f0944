/* Stands in for the Hisense TV framework (com.jamdeo.tv, on the device only): called members only. */
package com.jamdeo.tv.common;

/** A channel found by a scan; the ATV and DTV channels extend it. */
public abstract class AbstractChannelInfo {
}
