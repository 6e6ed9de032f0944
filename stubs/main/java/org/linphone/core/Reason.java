/* Stand-in for the Linphone SDK (org.linphone.core; native, not served): why a call failed or ended. */
package org.linphone.core;

public enum Reason {
    None, NoResponse, Forbidden, Declined, NotFound, NotAnswered, Busy, NotAcceptable, IOError, Unknown;

    /** The reason a SIP final response code stands for. */
    static Reason fromSipCode(int code) {
        switch (code) {
            case 403: return Forbidden;
            case 404: return NotFound;
            case 408: return NoResponse;
            case 480: return NotAnswered;
            case 486:
            case 600: return Busy;
            case 488:
            case 606: return NotAcceptable;
            case 603: return Declined;
            default: return code >= 300 ? Unknown : None;
        }
    }
}
