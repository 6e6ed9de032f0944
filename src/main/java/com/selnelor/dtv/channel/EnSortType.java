/*
 * Enumerates channel sort orders, each tied to an int code from 0 to 6. getValue and valueOf
 * convert between a constant and its code, and toString prints the code rather than the name.
 */
package com.selnelor.dtv.channel;

/**
* 频道排序方式过滤
*/
public enum EnSortType{
    /**
     * 默认排序方式
     */
    DEFAULT                                     (0x0),
    /**
     * 频道名称升序
     */
    SERVICE_NAME                                (0x1),
    /**
     * 免费在前，频道名升序
     */
    FTA                                         (0x2),
    /**
     * 频道ToneID,频道ID,ID升序
     */
    SRVCIDTSID                                  (0x3),
    /**
     * 频道LCN升序
     */
    LCN                                         (0x4),
    /**
     * 频点ID升序
     */
    TPID                                        (0x5),
    /**
     * 频道加扰标记，频道名称升序
     */
    LOCK                                        (0x6);

    private int mIndex = 0;

    private EnSortType(int index){
        mIndex = index;
    }

    public int getValue(){
        return mIndex;
    }

    /**
     * Yields a space followed by the code, so LCN prints as " 4". The generated valueOf(String)
     * still looks constants up by name.
     */
    public String toString(){
        return " " + mIndex;
    }

    /**
     * Tests codes 0 to 5 in turn. Any other value, including 6 and negative or larger numbers,
     * returns LOCK.
     */
    public static EnSortType valueOf(int value) {
        if (value == DEFAULT.getValue()) {
            return DEFAULT;
        }else if (value == SERVICE_NAME.getValue()) {
            return SERVICE_NAME;
        }else if (value == FTA.getValue()) {
            return FTA;
        }else if (value == SRVCIDTSID.getValue()) {
            return SRVCIDTSID;
        }else if (value == LCN.getValue()) {
            return LCN;
        }else if (value == TPID.getValue()) {
            return TPID;
        }else {
            return LOCK;
        }
     }
}
