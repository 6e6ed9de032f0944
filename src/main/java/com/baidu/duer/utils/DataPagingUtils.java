/*
 * Splits a list into pages of 12 where the first page has offset slots already taken. It gives the
 * page count, page sizes and start positions.
 */
package com.baidu.duer.utils;

import com.baidu.duer.tv.videolist.BaseData;

import java.util.List;

public class DataPagingUtils {

    public static int getCount(List<BaseData> dataAll) {
        return dataAll == null ? 0 : dataAll.size();
    }

    /**
     * 第一页的数据条数，每页12条，offset 为第一页已占用的位置数
     */
    public static int getFirstPageCount(List<BaseData> dataAll, int offset) {
        if (dataAll == null || dataAll.size() < 1) {
            throw new RuntimeException("please input correct dataAll");
        }
        if (isOnePage(dataAll, offset)) {
            return dataAll.size();
        }
        // For example, 30 items with offset 4 need more than one page, so the first page holds 12
        // - 4 = 8.
        return 12 - offset;
    }

    public static int getLastPageCount(List<BaseData> dataAll, int offset) {
        if (isOnePage(dataAll, offset)) {
            return dataAll.size();
        }
        int checkCount = (getCount(dataAll) - getFirstPageCount(dataAll, offset)) % 12;
        // In that example, (30 - 8) % 12 = 10 items fall on the last page, and an exact multiple
        // yields a full 12.
        return checkCount == 0 ? 12 : checkCount;
    }

    public static int getPageCount(List<BaseData> dataAll, int offset) {
        if (isOnePage(dataAll, offset)) {
            return 1;
        }

        int firstPageCount = getFirstPageCount(dataAll, offset);
        int remain = getCount(dataAll) - firstPageCount;
        // The rest is rounded up to whole pages, so ceil(22 / 12) + 1 = 3.
        return (int) Math.ceil(remain / 12f) + 1;
    }

    public static int getPageStartIndex(List<BaseData> dataAll, int offset, int page) {
        if (isOnePage(dataAll, offset)) {
            return 0;
        }
        int next2PageIndex = getFirstPageCount(dataAll, offset);
        // Pages are 1-based, so page 2 starts at 8 and page 3 at 8 + 12 = 20.
        return next2PageIndex + (page - 2) * 12;
    }

    public static boolean isOnePage(List<BaseData> dataAll, int offset) {
        if (offset + getCount(dataAll) <= 12) {
            return true;
        }
        return false;
    }

}
