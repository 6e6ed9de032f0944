/*
 * Splits a list into pages of twelve, where the first page also holds dataDraftSize extra slots
 * and so keeps only 12 - dataDraftSize items. Each public method except getCount first asks
 * isOnePage, and if the items plus the extra slots fit into twelve, everything is treated as page
 * one. For example, 30 items with 2 extra slots give pages of 10, 12 and 8 items, starting at
 * positions 0, 10 and 22.
 */
package com.baidu.duer.modules.videolist.utils;

import com.baidu.duer.modules.videolist.BaseData;

import java.util.List;

/**
 * 分页计算，每页12条，第一页还需容纳dataDraftSize个占位项
 */
public class DataPagingUtils {

    public static int getCount(List<BaseData> dataAll) {
        return (dataAll == null) ? 0 : dataAll.size();
    }

    public static int getFirstPageCount(List<BaseData> dataAll, int dataDraftSize) {
        // A null or empty list throws here. Through the other methods, a null or empty list
        // usually never gets this far, because isOnePage counts it as 0 items.
        if (dataAll == null || dataAll.size() < 1) {
            throw new RuntimeException("please input correct dataAll");
        }
        if (isOnePage(dataAll, dataDraftSize)) {
            return dataAll.size();
        } else {
            return 12 - dataDraftSize;
        }
    }

    public static int getLastPageCount(List<BaseData> dataAll, int dataDraftSize) {
        if (isOnePage(dataAll, dataDraftSize)) {
            return dataAll.size();
        } else {
            int allCount = getCount(dataAll);
            // Adding one here and one again after the modulo makes a full last page give 12
            // instead of 0. With 30 items and 2 extra slots, (30 - 11) % 12 + 1 = 8; with 34 items
            // it gives 12.
            int allFirstPageCount = getFirstPageCount(dataAll, dataDraftSize) + 1;

            return ((allCount - allFirstPageCount) % 12) + 1;
        }
    }

    public static int getPageCount(List<BaseData> dataAll, int dataDraftSize) {
        if (isOnePage(dataAll, dataDraftSize)) {
            return 1;
        } else {
            int allCount = getCount(dataAll);
            int remains = allCount - getFirstPageCount(dataAll, dataDraftSize);
            // Float division followed by ceil counts a partly filled page as a whole one: 20 items
            // left over give 2 pages, and adding the first page makes 3.
            int pageCount = (int) Math.ceil(remains / 12.0F);
            pageCount += 1;
            return pageCount;
        }
    }

    public static int getPageStartIndex(List<BaseData> dataAll, int dataDraftSize, int page) {
        if (isOnePage(dataAll, dataDraftSize)) {
            return 0;
        } else {
            int firstPageCount = getFirstPageCount(dataAll, dataDraftSize);
            // page counts from 1 and is meant for pages 2 and up. Page 2 starts right after the
            // first page, so with 10 items on page one, page 3 starts at 10 + 12 = 22.
            return firstPageCount + (page - 2) * 12;
        }
    }

    public static boolean isOnePage(List<BaseData> dataAll, int dataDraftSize) {
        // The boundary counts as one page: 10 items plus 2 extra slots make exactly 12, which
        // still fits.
        return (dataDraftSize + getCount(dataAll) <= 12);
    }
}
