/* Stands in for the Hisense TV framework (com.jamdeo.tv, on the device only): called members only. */
package com.jamdeo.tv.common;

/** Parameters of a DTV callback; the hotel layer passes it on unread. */
public class AdmCallBackParaClass {
}
