/*
 * Maps a numeric style id to a StylePage and caches one page at a time in a static field. Callers
 * go through getInstant, which keeps the cached page while its getStyleId equals the requested
 * style, and otherwise drops it and builds a new one through createInstance. Building happens
 * under a lock on the class, with a second null check inside. A style with no case yields null,
 * and nothing is cached for it.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.Nullable;

public class StylePageManager {
    /**
     * Holds the single current page; it is replaced whenever a different style is requested, so
     * only one style's page lives here at a time.
     */
    private static StylePage mInstance;

    /**
     * No instances; all access goes through the static getInstant.
     */
    private StylePageManager() {}

    /**
     * Builds a new page for a style id; each call allocates a fresh object, and getInstant is its
     * only caller.
     */
    private static StylePage createInstance(int style) {
        StylePage stylePage = null;
        // Case labels are the ids pages report from getStyleId; for example, 35 builds
        // HotelVeniceStylePage, whose getStyleId also returns 35. Label order does not matter, but
        // each id may appear only once or the class will not compile. Ids without a case, such as
        // 3, 6, 44 or 70, fall through with stylePage still null.
        switch (style) {
            case 52:
                stylePage = new HotelTwStylePage();
                break;
            case 4:
                stylePage = new HotelSimpleV1StylePage();
                break;
            case 5:
                stylePage = new HotelSimpleV2StylePage();
                break;
            case 54:
                stylePage = new HotelSimpleV3StylePage();
                break;
            case 18:
                stylePage = new HotelRomeStylePage();
                break;
            case 19:
                stylePage = new HotelParisStylePage();
                break;
            case 21:
                stylePage = new HotelLondonStylePage();
                break;
            case 15:
                stylePage = new FamilyEnjoyStylePage();
                break;
            case 47:
                stylePage = new FamilyGuiStylePage();
                break;
            case 16:
                stylePage = new FamilyMinimalismStylePage();
                break;
            case 17:
                stylePage = new FamilyYueStylePage();
                break;
            case 58:
                stylePage = new KunLunMountainStylePage();
                break;
            case 42:
                stylePage = new FamilySofiaStylePage();
                break;
            case 7:
                stylePage = new FamilySimpleStylePage();
                break;
            case 9:
                stylePage = new FamilyDreamLikeStylePage();
                break;
            case 1:
                stylePage = new Family3ScreenStylePage();

                break;
            case 20:
                stylePage = new HotelNetherlandsStylePage();
                break;
            case 27:
                stylePage = new HotelNetherlandsV2StylePage();
                break;
            case 24:
                stylePage = new HotelBerlinStylePage();
                break;
            case 25:
                stylePage = new HotelRomeV2StylePage();
                break;
            case 38:
                stylePage = new HotelRomeV3StylePage();
                break;
            case 48:
                stylePage = new HotelRomeV4StylePage();
                break;
            case 53:
                stylePage = new HotelRomeV5StylePage();
                break;
            case 28:
                stylePage = new HotelPragueStylePage();
                break;
            case 40:
                stylePage = new HotelGreeceStylePage();
                break;
            case 41:
                stylePage = new HotelSofiaStylePage();
                break;
            case 29:
                stylePage = new HotelViennaStylePage();
                break;
            case 51:
                stylePage = new HotelViennaV2StylePage();
                break;
            case 30:
                stylePage = new HotelMilanStylePage();
                break;
            case 36:
                stylePage = new HotelJieKeStylePage();
                break;
            case 33:
                stylePage = new HotelXierdunStylePage();
                break;
            case 37:
                stylePage = new HotelBelgiumStylePage();
                break;
            case 35:
                stylePage = new HotelVeniceStylePage();
                break;
            case 10:
                stylePage = new HotelLuxuryStylePage();
                break;
            case 2:
                stylePage = new Hotel3ScreenStylePage();
                break;
            case 26:
                stylePage = new Hotel3ScreenV2StylePage();
                break;
            case 22:
                stylePage = new HospitalS1StylePage();
                break;
            case 23:
                stylePage = new HospitalS2StylePage();
                break;
            case 31:
                stylePage = new HospitalS3StylePage();
                break;
            case 49:
                stylePage = new HospitalS4StylePage();
                break;
            case 50:
                stylePage = new HospitalS5StylePage();
                break;
            case 8:
                stylePage = new ClubDreamLikeStylePage();
                break;
            case 39:
                stylePage = new MilitaryAcademyStylePage();
                break;
            case 32:
                stylePage = new ConfinementCenterStylePage();
                break;
            case 46:
                stylePage = new HotelXieZhuStylePage();
                break;
            case 56:
                stylePage = new HuaiJiangMountainStylePage();
                break;
            case 59:
                stylePage = new HotelBuZhouMountainStylePage();
                break;
            case 65:
                stylePage = new TianDiMountainStylePage();
                break;
            case 60:
                stylePage = new HotelZhaoYaoMountainStylePage();
                break;
            case 61:
                stylePage = new ChangLiuMountainStylePage();
                break;
            case 57:
                stylePage = new XiHeKingdomStylePage();
                break;
            case 62:
                stylePage = new HotelQingQiuStylePage();
                break;
            case 63:
                stylePage = new FamilyDanXueStylePage();
                break;
            case 64:
                stylePage = new HotelZhangWeiStylePage();
                break;
            case 66:
                stylePage = new LeYouMountainStylePage();
                break;
            case 68:
                stylePage = new HotelLuTaiStylePage();
                break;
            case 69:
                stylePage = new HotelWangWuMountainStylePage();
                break;
            case 74:
                stylePage = new HotelKunWuStylePage();
                break;
            case 71:
                stylePage = new HotelNiuYangMountainStylePage();
                break;
            case 67:
                stylePage = new HotelFuYuMountainStylePage();
                break;
            case 72:
                stylePage = new HotelFaJiuMountainStylePage();
                break;
            case 75:
                stylePage = new HotelZhuoGuangMountainStylePage();
                break;
            case 76:
                stylePage = new HotelWelLongMountainStylePage();
                break;
            case 77:
                stylePage = new HotelJiuWeiMountainStylePage();
                break;
            case 78:
                stylePage = new HotelShouYangMountainStylePage();
                break;
            case 79:
                stylePage = new HotelHuWeiMountainStylePage();
                break;
            case 34:
                stylePage = new PrisonStylePage();
                break;
            case 73:
                stylePage = new HotelTaiHuaMountainStylePage();
                break;
            case 43:
                stylePage = new BankStylePage();
                break;
        }

        // Null when no case matched, for example for style 3.
        return stylePage;
    }

    /**
     * Returns the cached page for the style, creating it if needed; null when createInstance has
     * no case for it.
     */
    @Nullable
    public static StylePage getInstant(int style) {
        // Drops a page built for another style. Example: with HotelTwStylePage cached (id 52),
        // getInstant(35) sees 52 != 35, clears the field and builds HotelVeniceStylePage; a later
        // getInstant(52) rebuilds the Tw page. If a page reported an id other than its case label,
        // this check would fail on every call and a new page would be built each time.
        if (mInstance != null && mInstance.getStyleId() != style) {
            mInstance = null;
        }

        // The first check skips the lock when the cached page already matches.
        if (mInstance == null) {
            synchronized (StylePageManager.class) {
                // Rechecked under the lock so a thread that waited while another created the page
                // does not build a second one and overwrite it.
                if(mInstance == null) {
                    // If createInstance returns null, the field stays null and the next call for
                    // the same style runs the switch again.
                    mInstance = createInstance(style);
                }
            }
        }

        // May be null for a style id with no case, so callers must handle the @Nullable result.
        return mInstance;
    }
}
