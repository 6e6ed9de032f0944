package com.baidu.duer.core;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int fade_in = 0x7f01001c;
        public static final int fade_out = 0x7f01001d;
        public static final int window_anim_in = 0x7f01002f;
        public static final int window_anim_out = 0x7f010030;

        private anim() {
        }

    }

    public static final class attr {
        public static final int bodyTextAppearance = 0x7f04005f;
        public static final int labelTextAppearance = 0x7f04015e;
        public static final int microTextAppearance = 0x7f0401d4;
        public static final int normalTextAppearance = 0x7f0401f9;
        public static final int smallTextAppearance = 0x7f040269;
        public static final int superTextAppearance = 0x7f040289;
        public static final int titleTextAppearance = 0x7f0402de;
        public static final int windTextAppearance = 0x7f040334;

        private attr() {
        }

    }

    public static final class color {
        public static final int common_ui_input_recognize;
        public static final int common_ui_input_reject;
        public static final int common_ui_white = 0x7f060048;
        public static final int common_ui_white_60 = 0x7f060049;
        public static final int common_ui_white_80 = 0x7f06004a;
        public static final int color_transparent = 0x7f060044;
        public static final int default_image_color = 0x7f06004c;
        public static final int lable_text_color = 0x7f060069;
        public static final int light_white_color;
        public static final int text_color = 0x7f0600b1;
        public static final int white;
        public static final int white_color;
        public static final int gradient_end = 0x7f06005e;
        public static final int gradient_start = 0x7f06005f;
        public static final int slide_text_card_back_ground_color = 0x7f0600a6;

        public static final int movie_background = 0x7f060078;
        public static final int movie_guide_color_a = 0x7f060079;
        public static final int movie_guide_color_b = 0x7f06007a;
        public static final int recycleItem_itemTextRecycle_color = 0x7f06008f;

        public static final int star_background = 0x7f0600a7;
        public static final int star_card_press_button = 0x7f0600a8;

        public static final int stock_trend_down_color;
        public static final int stock_trend_up_color;
        public static final int distinguish_button_focus = 0x7f060051;
        public static final int distinguish_button_text_able = 0x7f060052;
        public static final int captcha_item_border_color = 0x7f06003a;

        private color() {
        }

        static {
            common_ui_input_recognize = 0x7f060046;
            common_ui_input_reject = 0x7f060047;
            light_white_color = 0x7f06006b;
            white_color = 0x7f0600bc;
            white = 0x7f0600ba;
            stock_trend_down_color = 0x7f0600a9;
            stock_trend_up_color = 0x7f0600aa;
        }
    }

    public static final class dimen {
        public static final int AirQualityViewModel_corner;
        public static final int AssistantWindowHelper_animStartHeight = 0x7f070001;
        public static final int AssistantWindowHelper_normalHeight;
        public static final int AssistantWindowHelper_resultWindowHeight;

        public static final int voice_bar_text_size;
        public static final int SlidesViewModel_SlidesImageText_leftSpace;
        public static final int SlidesViewModel_SlidesImageText_topSpace;
        public static final int SlidesViewModel_SlidesImage_leftSpace;
        public static final int SlidesViewModel_SlidesImage_topSpace;
        public static final int SlidesViewModel_SlidesText_leftSpace;
        public static final int SlidesViewModel_SlidesText_topSpace;
        public static final int WeatherViewModel_corner;
        public static final int airQuality_helper_height = 0x7f07005c;
        public static final int airQuality_helper_marginTop = 0x7f07005d;
        public static final int airQuality_helper_width = 0x7f07005e;
        public static final int airQuality_locCity_marginStart = 0x7f07005f;
        public static final int airQuality_locIcon_height = 0x7f070060;
        public static final int airQuality_locIcon_marginTop = 0x7f070061;
        public static final int airQuality_locIcon_width = 0x7f070062;
        public static final int airQuality_qualityGrade_marginStart = 0x7f070063;
        public static final int airQuality_quality_marginTop = 0x7f070064;
        public static final int airQuality_timeCurrent_marginStar = 0x7f070065;
        public static final int airQuality_timeDay_marginStart = 0x7f070066;
        public static final int airQuality_time_marginStart = 0x7f070067;
        public static final int airQuality_time_marginTop = 0x7f070068;
        public static final int airQuality_tipsContent_marginStart = 0x7f070069;
        public static final int airQuality_tips_marginBottom = 0x7f07006a;
        public static final int baidu_voice_view_click_area_height;
        public static final int baidu_voice_view_height;
        public static final int baidu_voice_view_margin_bottom;
        public static final int baidu_voice_view_margin_start;
        public static final int baidu_voice_view_render_text_height = 0x7f07006f;
        public static final int baidu_voice_view_render_text_margin_end = 0x7f070070;
        public static final int baidu_voice_view_render_text_margin_start = 0x7f070071;
        public static final int baidu_voice_view_render_text_size = 0x7f070072;
        public static final int basic_content_paddingTop = 0x7f070073;
        public static final int basic_image_height = 0x7f070074;
        public static final int basic_image_marginEnd = 0x7f070075;
        public static final int basic_image_marginStart;
        public static final int basic_radius;
        public static final int basic_title_marginTop = 0x7f070078;
        public static final int big_card_portrait_height;
        public static final int big_card_portrait_width;
        public static final int big_pic_marginLeft;
        public static final int big_pic_marginbottom;
        public static final int big_pic_margintop;
        public static final int big_size = 0x7f07007e;
        public static final int captcha_item3_margin_center = 0x7f07007f;
        public static final int captcha_item_height = 0x7f070080;
        public static final int captcha_item_marginTop = 0x7f070081;
        public static final int captcha_item_margin_item = 0x7f070082;
        public static final int captcha_item_size = 0x7f070083;
        public static final int captcha_item_width = 0x7f070084;
        public static final int captcha_title_height = 0x7f070085;
        public static final int captcha_title_marginTop = 0x7f070086;
        public static final int captcha_title_text_size = 0x7f070087;
        public static final int captcha_title_width = 0x7f070088;
        public static final int card_portrait_height;
        public static final int card_portrait_width;
        public static final int content_margin_end = 0x7f070092;
        public static final int content_margin_start = 0x7f070093;
        public static final int date_timeTime_marginEnd = 0x7f070094;
        public static final int date_timeWeek_marginTop = 0x7f070095;
        public static final int dlp_info_drawable_padding = 0x7f070098;
        public static final int dlp_speaker_bg_height = 0x7f070099;
        public static final int dlp_speaker_bg_width = 0x7f07009a;
        public static final int dlp_speaker_size = 0x7f07009b;
        public static final int dlp_speaker_small_size = 0x7f07009c;
        public static final int dp_10 = 0x7f07009e;
        public static final int dp_100_5 = 0x7f0700a0;
        public static final int dp_105 = 0x7f0700a1;
        public static final int dp_10_5;
        public static final int dp_118 = 0x7f0700a2;
        public static final int dp_14 = 0x7f0700a3;
        public static final int dp_14_5 = 0x7f0700a4;
        public static final int dp_15 = 0x7f0700a5;
        public static final int dp_17 = 0x7f0700a6;
        public static final int dp_18 = 0x7f0700a7;
        public static final int dp_183 = 0x7f0700a8;
        public static final int dp_193 = 0x7f0700a9;
        public static final int dp_1_5 = 0x7f07009d;
        public static final int dp_20;
        public static final int dp_21 = 0x7f0700ab;
        public static final int dp_219 = 0x7f0700ac;
        public static final int dp_3 = 0x7f0700ad;
        public static final int dp_33 = 0x7f0700ae;
        public static final int dp_33_5 = 0x7f0700af;
        public static final int dp_4 = 0x7f0700b0;
        public static final int dp_40 = 0x7f0700b2;
        public static final int dp_42 = 0x7f0700b3;
        public static final int dp_46_5 = 0x7f0700b4;
        public static final int dp_48 = 0x7f0700b5;
        public static final int dp_49_5 = 0x7f0700b6;
        public static final int dp_4_5 = 0x7f0700b1;
        public static final int dp_5 = 0x7f0700b7;
        public static final int dp_60 = 0x7f0700b8;
        public static final int dp_66 = 0x7f0700b9;
        public static final int dp_7 = 0x7f0700ba;
        public static final int dp_8;
        public static final int dp_90 = 0x7f0700bc;
        public static final int gallery_page_margin;
        public static final int guide_default_hight_light_text_size;
        public static final int guide_default_norma_text_size;
        public static final int guide_default_tag_big_text_size;
        public static final int guide_default_title_height;
        public static final int guide_default_title_size;
        public static final int guide_guideText_marginStart = 0x7f0700c6;
        public static final int guide_img_height = 0x7f0700c7;
        public static final int guide_img_width = 0x7f0700c8;
        public static final int guide_logoImg_height = 0x7f0700c9;
        public static final int guide_logoImg_width = 0x7f0700ca;
        public static final int guide_style_size_a = 0x7f0700cb;
        public static final int guide_style_size_b = 0x7f0700cc;
        public static final int guide_tag_distance_border;
        public static final int guide_tag_distance_center;
        public static final int guide_tag_distance_x;
        public static final int guide_text_gap;
        public static final int limitForecast_forecastDay_marginBottom = 0x7f0700dd;
        public static final int limitForecast_forecastRestriction_marginTop = 0x7f0700de;
        public static final int limit_big_text_size = 0x7f0700df;
        public static final int limit_divider_height = 0x7f0700e0;
        public static final int limit_divider_marginEnd = 0x7f0700e1;
        public static final int limit_divider_marginStart = 0x7f0700e2;
        public static final int limit_divider_marginTop = 0x7f0700e3;
        public static final int limit_divider_width = 0x7f0700e4;
        public static final int limit_firstAnd_marginEnd = 0x7f0700e5;
        public static final int limit_firstAnd_marginStart = 0x7f0700e6;
        public static final int limit_forecast_marginEnd = 0x7f0700e7;
        public static final int limit_secondAnd_marginEnd = 0x7f0700e8;
        public static final int limit_secondAnd_marginStart = 0x7f0700e9;
        public static final int micro_size = 0x7f0700ea;
        public static final int micro_text_size = 0x7f0700eb;
        public static final int movie_name_size = 0x7f0700ec;
        public static final int movie_top_margin = 0x7f0700ed;
        public static final int name_bottom_margin = 0x7f0700ee;
        public static final int name_start_margin = 0x7f0700ef;
        public static final int name_text_height = 0x7f0700f0;
        public static final int name_text_height1 = 0x7f0700f1;
        public static final int name_text_padding = 0x7f0700f2;
        public static final int name_text_size = 0x7f0700f3;
        public static final int name_text_width = 0x7f0700f4;
        public static final int name_text_width1 = 0x7f0700f5;
        public static final int normal_text_size;
        public static final int normal_size = 0x7f0700f6;
        public static final int recycleItem_itemImgRecycle_height = 0x7f071008;
        public static final int recycleItem_itemImgRecycle_width = 0x7f071009;
        public static final int recycleItem_width = 0x7f07100a;
        public static final int shape_gradient = 0x7f07100d;

        public static final int slideImageText_cardView_height = 0x7f07100e;
        public static final int slideImageText_slideText_height = 0x7f07100f;
        public static final int slideImageText_slideText_marginTop = 0x7f071010;
        public static final int slideImage_cardView_corner_card_height = 0x7f071011;
        public static final int slideImage_cardView_height = 0x7f071012;
        public static final int slideImage_cardView_width = 0x7f071013;
        public static final int slideTexts_cardView_height = 0x7f071014;
        public static final int slideTexts_cardView_width = 0x7f071015;
        public static final int slideTexts_helperLayout_paddingLeft = 0x7f071016;
        public static final int slideTexts_helperLayout_paddingright = 0x7f071017;
        public static final int slideTexts_slideText1_marginTop = 0x7f071018;
        public static final int slideTexts_slideText1_testSize = 0x7f071019;
        public static final int slideTexts_slideText2_marginTop = 0x7f07101a;
        public static final int slides_slides_paddingLeft = 0x7f07101b;
        public static final int small_size = 0x7f07101c;
        public static final int small_text_size = 0x7f07101d;
        public static final int sp_15 = 0x7f07101e;
        public static final int sp_24 = 0x7f07101f;
        public static final int splash_icon_height = 0x7f071020;
        public static final int splash_icon_width = 0x7f071021;
        public static final int splash_text_marginStart = 0x7f071022;

        public static final int star_text_size = 0x7f071023;
        public static final int stockForecast_helper_width = 0x7f071024;
        public static final int stockForecast_stockForecastValue_marginTop = 0x7f071025;
        public static final int stock_item_gap = 0x7f071026;
        public static final int stock_item_width = 0x7f071027;
        public static final int stock_stockForecasts_marginTop = 0x7f071028;
        public static final int stock_stockTrendDirect_height = 0x7f071029;
        public static final int stock_stockTrendDirect_marginStart = 0x7f07102a;
        public static final int stock_stockTrendDirect_marginTop = 0x7f07102b;
        public static final int stock_stockTrendDirect_width = 0x7f07102c;
        public static final int stock_stockTrendRadio_marginStart = 0x7f07102d;
        public static final int stock_stockTrendTime_marginLeft = 0x7f07102e;
        public static final int stock_stockTrendValue_marginTop = 0x7f07102f;
        public static final int stock_stockType_marginBottom = 0x7f071030;
        public static final int stock_stockType_marginStart = 0x7f071031;
        public static final int stock_stockType_marginTop = 0x7f071032;
        public static final int stock_stockType_paddingLeft = 0x7f071033;
        public static final int stock_stockType_paddingRight = 0x7f071034;
        public static final int stock_stockType_textSize = 0x7f071035;
        public static final int stock_stock_paddingTop = 0x7f071036;
        public static final int super_text_size = 0x7f07103b;
        public static final int switch_page_textsize = 0x7f07103c;
        public static final int swith_margin_bottom = 0x7f07103d;
        public static final int tips_image_height = 0x7f071041;
        public static final int tips_image_marginEnd = 0x7f071042;
        public static final int tips_image_width = 0x7f071043;
        public static final int title_text_size;
        public static final int tv_text = 0x7f07104d;

        public static final int voice_bar_height;
        public static final int voice_bar_icon_height = 0x7f07104f;
        public static final int voice_bar_icon_left_margin = 0x7f071050;
        public static final int voice_bar_icon_width = 0x7f071051;
        public static final int voice_bar_img_height;
        public static final int voice_bar_img_width;
        public static final int voice_bar_logo_bottom_margin = 0x7f071054;
        public static final int voice_bar_logo_height = 0x7f071055;
        public static final int voice_bar_logo_width = 0x7f071056;
        public static final int weatherForecast_icon_height = 0x7f071058;
        public static final int weatherForecast_icon_marginTop = 0x7f071059;
        public static final int weatherForecast_icon_width = 0x7f07105a;
        public static final int weatherForecast_temp_marginBottom = 0x7f07105b;
        public static final int weatherForecast_weatherForecastWind = 0x7f07105c;
        public static final int weather_airQualityLabel_marginStart = 0x7f07105d;
        public static final int weather_airQuality_marginStart = 0x7f07105e;
        public static final int weather_airQuality_paddingLeft = 0x7f07105f;
        public static final int weather_airQuality_paddingRight = 0x7f071060;
        public static final int weather_assistWeather_marginEnd = 0x7f071061;
        public static final int weather_currentWeatherIcon_height = 0x7f071062;
        public static final int weather_currentWeatherIcon_width = 0x7f071063;
        public static final int weather_currentWeather_marginStart = 0x7f071064;
        public static final int weather_currentWeather_marginTop = 0x7f071065;
        public static final int weather_item_width = 0x7f071066;
        public static final int weather_locCity_marginStart = 0x7f071067;
        public static final int weather_locIcon_height = 0x7f071068;
        public static final int weather_locIcon_width = 0x7f071069;
        public static final int weather_weatherCondition_marginStart = 0x7f07106a;

        public static final int widow_normal_height = 0x7f07106b;
        public static final int widow_result_height = 0x7f07106c;

        private dimen() {
        }

        static {
            AirQualityViewModel_corner = 0x7f070000;
            AssistantWindowHelper_normalHeight = 0x7f070002;
            AssistantWindowHelper_resultWindowHeight = 0x7f070003;
            voice_bar_text_size = 0x7f071057;
            SlidesViewModel_SlidesImageText_leftSpace = 0x7f070004;
            SlidesViewModel_SlidesImageText_topSpace = 0x7f070005;
            SlidesViewModel_SlidesImage_leftSpace = 0x7f070006;
            SlidesViewModel_SlidesImage_topSpace = 0x7f070007;
            SlidesViewModel_SlidesText_leftSpace = 0x7f070008;
            SlidesViewModel_SlidesText_topSpace = 0x7f070009;
            WeatherViewModel_corner = 0x7f07000a;
            baidu_voice_view_click_area_height = 0x7f07006b;
            baidu_voice_view_height = 0x7f07006c;
            baidu_voice_view_margin_bottom = 0x7f07006d;
            baidu_voice_view_margin_start = 0x7f07006e;
            basic_image_marginStart = 0x7f070076;
            basic_radius = 0x7f070077;
            big_card_portrait_height = 0x7f070079;
            big_card_portrait_width = 0x7f07007a;
            big_pic_marginLeft = 0x7f07007b;
            big_pic_marginbottom = 0x7f07007c;
            big_pic_margintop = 0x7f07007d;
            card_portrait_height = 0x7f070089;
            card_portrait_width = 0x7f07008a;
            dp_10_5 = 0x7f07009f;
            dp_20 = 0x7f0700aa;
            dp_8 = 0x7f0700bb;
            gallery_page_margin = 0x7f0700c0;
            guide_default_hight_light_text_size = 0x7f0700c1;
            guide_default_norma_text_size = 0x7f0700c2;
            guide_default_tag_big_text_size = 0x7f0700c3;
            guide_default_title_height = 0x7f0700c4;
            guide_default_title_size = 0x7f0700c5;
            guide_tag_distance_border = 0x7f0700cd;
            guide_tag_distance_center = 0x7f0700ce;
            guide_tag_distance_x = 0x7f0700cf;
            guide_text_gap = 0x7f0700d0;
            normal_text_size = 0x7f0700f7;
            title_text_size = 0x7f071044;
            voice_bar_height = 0x7f07104e;
            voice_bar_img_height = 0x7f071052;
            voice_bar_img_width = 0x7f071053;
        }

    }

    public static final class drawable {
        public static final int assistant_captcha_item_shape = 0x7f080055;
        public static final int assistant_cover_blur = 0x7f080056;
        public static final int assistant_cover_blur1;
        public static final int assistant_dlp_speaker_bg = 0x7f080058;
        public static final int assistant_dlp_speaker_big = 0x7f080059;
        public static final int assistant_dlp_speaker_cancel;
        public static final int assistant_dlp_speaker_connected;
        public static final int assistant_dlp_speaker_info = 0x7f08005c;
        public static final int assistant_dlp_speaker_ok;
        public static final int assistant_dlp_speaker_small;
        public static final int assistant_ic_location = 0x7f08005f;
        public static final int assistant_shape_corner = 0x7f080060;
        public static final int assistant_stock_down;
        public static final int assistant_stock_up;
        public static final int common_ui_full_duplex_eye_bg = 0x7f0800a5;
        public static final int common_ui_full_duplex_xinqipao = 0x7f0800a6;

        public static final int common_ui_pressed_text_selector = 0x7f0800a8;
        public static final int gallery_avatar_place_holder = 0x7f0800d7;
        public static final int gallery_big_pic_bg;
        public static final int guide_analysis_00 = 0x7f0800de;
        public static final int guide_analysis_02 = 0x7f0800df;
        public static final int guide_analysis_04 = 0x7f0800e0;
        public static final int guide_analysis_06 = 0x7f0800e1;
        public static final int guide_analysis_08 = 0x7f0800e2;
        public static final int guide_analysis_09 = 0x7f0800e3;
        public static final int guide_analysis_11 = 0x7f0800e4;
        public static final int guide_analysis_13 = 0x7f0800e5;
        public static final int guide_analysis_14 = 0x7f0800e6;
        public static final int guide_analysis_16 = 0x7f0800e7;
        public static final int guide_analysis_18 = 0x7f0800e8;
        public static final int guide_analysis_20 = 0x7f0800e9;
        public static final int guide_analysis_22 = 0x7f0800ea;
        public static final int guide_analysis_24 = 0x7f0800eb;
        public static final int guide_analysis_26 = 0x7f0800ec;
        public static final int guide_analysis_28 = 0x7f0800ed;
        public static final int guide_analysis_30 = 0x7f0800ee;
        public static final int guide_analysis_32 = 0x7f0800ef;
        public static final int guide_back = 0x7f0800f0;
        public static final int guide_default_00 = 0x7f0800f1;
        public static final int guide_default_02 = 0x7f0800f2;
        public static final int guide_default_04 = 0x7f0800f3;
        public static final int guide_default_06 = 0x7f0800f4;
        public static final int guide_default_08 = 0x7f0800f5;
        public static final int guide_default_10 = 0x7f0800f6;
        public static final int guide_default_12 = 0x7f0800f7;
        public static final int guide_default_14 = 0x7f0800f8;
        public static final int guide_default_16 = 0x7f0800f9;
        public static final int guide_default_18 = 0x7f0800fa;
        public static final int guide_default_20 = 0x7f0800fb;
        public static final int guide_default_22 = 0x7f0800fc;
        public static final int guide_default_24 = 0x7f0800fd;
        public static final int guide_feed_fail_00 = 0x7f0800fe;
        public static final int guide_feed_fail_02 = 0x7f0800ff;
        public static final int guide_feed_fail_04 = 0x7f080100;
        public static final int guide_feed_fail_06 = 0x7f080101;
        public static final int guide_feed_fail_08 = 0x7f080102;
        public static final int guide_feed_fail_10 = 0x7f080103;
        public static final int guide_feed_fail_12 = 0x7f080104;
        public static final int guide_feed_fail_14 = 0x7f080105;
        public static final int guide_feed_fail_16 = 0x7f080106;
        public static final int guide_feed_fail_18 = 0x7f080107;
        public static final int guide_feed_fail_20 = 0x7f080108;
        public static final int guide_feed_fail_22 = 0x7f080109;
        public static final int guide_feed_fail_24 = 0x7f08010a;
        public static final int guide_feed_fail_26 = 0x7f08010b;
        public static final int guide_feed_fail_28 = 0x7f08010c;
        public static final int guide_feed_suc_00 = 0x7f08010d;
        public static final int guide_feed_suc_02 = 0x7f08010e;
        public static final int guide_feed_suc_04 = 0x7f08010f;
        public static final int guide_feed_suc_06 = 0x7f080110;
        public static final int guide_feed_suc_08 = 0x7f080111;
        public static final int guide_feed_suc_10 = 0x7f080112;
        public static final int guide_feed_suc_12 = 0x7f080113;
        public static final int guide_feed_suc_14 = 0x7f080114;
        public static final int guide_feed_suc_16 = 0x7f080115;
        public static final int guide_feed_suc_18 = 0x7f080116;
        public static final int guide_feed_suc_20 = 0x7f080117;
        public static final int guide_feed_suc_22 = 0x7f080118;
        public static final int guide_feed_suc_24 = 0x7f080119;
        public static final int guide_ic_logo = 0x7f08011a;
        public static final int guide_listen_00 = 0x7f08011b;
        public static final int guide_listen_02 = 0x7f08011c;
        public static final int guide_listen_04 = 0x7f08011d;
        public static final int guide_listen_06 = 0x7f08011e;
        public static final int guide_listen_08 = 0x7f08011f;
        public static final int guide_listen_10 = 0x7f080120;
        public static final int guide_listen_12 = 0x7f080121;
        public static final int guide_listen_13 = 0x7f080122;
        public static final int guide_listen_14 = 0x7f080123;
        public static final int guide_listen_15 = 0x7f080124;
        public static final int guide_listen_16 = 0x7f080125;
        public static final int guide_listen_17 = 0x7f080126;
        public static final int guide_listen_18 = 0x7f080127;
        public static final int guide_listen_19 = 0x7f080128;
        public static final int guide_listen_20 = 0x7f080129;
        public static final int guide_listen_21 = 0x7f08012a;
        public static final int guide_listen_22 = 0x7f08012b;
        public static final int guide_listen_23 = 0x7f08012c;
        public static final int guide_loading_0 = 0x7f08012d;
        public static final int guide_loading_1 = 0x7f08012e;
        public static final int guide_loading_10 = 0x7f08012f;
        public static final int guide_loading_11 = 0x7f080130;
        public static final int guide_loading_12 = 0x7f080131;
        public static final int guide_loading_13 = 0x7f080132;
        public static final int guide_loading_14 = 0x7f080133;
        public static final int guide_loading_15 = 0x7f080134;
        public static final int guide_loading_16 = 0x7f080135;
        public static final int guide_loading_17 = 0x7f080136;
        public static final int guide_loading_18 = 0x7f080137;
        public static final int guide_loading_19 = 0x7f080138;
        public static final int guide_loading_2 = 0x7f080139;
        public static final int guide_loading_20 = 0x7f08013a;
        public static final int guide_loading_21 = 0x7f08013b;
        public static final int guide_loading_22 = 0x7f08013c;
        public static final int guide_loading_23 = 0x7f08013d;
        public static final int guide_loading_24 = 0x7f08013e;
        public static final int guide_loading_25 = 0x7f08013f;
        public static final int guide_loading_26 = 0x7f080140;
        public static final int guide_loading_27 = 0x7f080141;
        public static final int guide_loading_28 = 0x7f080142;
        public static final int guide_loading_29 = 0x7f080143;
        public static final int guide_loading_3 = 0x7f080144;
        public static final int guide_loading_4 = 0x7f080145;
        public static final int guide_loading_5 = 0x7f080146;
        public static final int guide_loading_6 = 0x7f080147;
        public static final int guide_loading_7 = 0x7f080148;
        public static final int guide_loading_8 = 0x7f080149;
        public static final int guide_loading_9 = 0x7f08014a;

        public static final int image_loader_placeholder;
        public static final int launchpad_ic_qsb_duer;
        public static final int signal_0 = 0x7f0804f1;
        public static final int signal_2 = 0x7f0804f2;
        public static final int signal_3 = 0x7f0804f3;
        public static final int signal_4 = 0x7f0804f4;
        public static final int signal_wire;
        public static final int video_list_down_select = 0x7f080532;
        public static final int video_list_down_unselect = 0x7f080533;
        public static final int video_list_grid_cardbg = 0x7f080534;
        public static final int video_list_location_bg = 0x7f080535;
        public static final int video_list_selector_item_movie = 0x7f080536;
        public static final int video_list_shape_gradient = 0x7f080537;
        public static final int video_list_stroke;
        public static final int video_list_switch_next_page_selector = 0x7f080539;
        public static final int video_list_switch_pre_page_selector = 0x7f08053a;
        public static final int video_list_tv_round = 0x7f08053b;
        public static final int video_list_up_select = 0x7f08053c;
        public static final int video_list_up_unselect = 0x7f08053d;
        public static final int video_list_viplog = 0x7f08053e;
        public static final int voice_bar_bg;
        public static final int voice_bar_feed_nonet = 0x7f080542;
        public static final int voice_bar_feed_suc_00 = 0x7f080543;
        public static final int voice_bar_feed_suc_02 = 0x7f080544;
        public static final int voice_bar_feed_suc_04 = 0x7f080545;
        public static final int voice_bar_feed_suc_06 = 0x7f080546;
        public static final int voice_bar_feed_suc_08 = 0x7f080547;
        public static final int voice_bar_feed_suc_10 = 0x7f080548;
        public static final int voice_bar_feed_suc_12 = 0x7f080549;
        public static final int voice_bar_feed_suc_14 = 0x7f08054a;
        public static final int voice_bar_feed_suc_16 = 0x7f08054b;
        public static final int voice_bar_feed_suc_18 = 0x7f08054c;
        public static final int voice_bar_feed_suc_20 = 0x7f08054d;
        public static final int voice_bar_feed_suc_22 = 0x7f08054e;
        public static final int voice_bar_feed_suc_24 = 0x7f08054f;
        public static final int voice_bar_logo = 0x7f080550;
        public static final int voice_hint_background = 0x7f080551;
        public static final int voice_hint_background_new;
        public static final int voice_tips_background = 0x7f080553;

        private drawable() {
        }

        static {
            assistant_cover_blur1 = 0x7f080057;
            assistant_dlp_speaker_cancel = 0x7f08005a;
            assistant_dlp_speaker_connected = 0x7f08005b;
            assistant_dlp_speaker_ok = 0x7f08005d;
            assistant_dlp_speaker_small = 0x7f08005e;
            assistant_stock_down = 0x7f080061;
            assistant_stock_up = 0x7f080062;
            gallery_big_pic_bg = 0x7f0800d8;
            image_loader_placeholder = 0x7f080273;
            launchpad_ic_qsb_duer = 0x7f0802bb;
            signal_wire = 0x7f0804f5;
            video_list_stroke = 0x7f080538;
            voice_bar_bg = 0x7f080541;
            voice_hint_background_new = 0x7f080552;
        }

    }

    public static final class id {
        public static final int air_day;
        public static final int air_helper;
        public static final int air_loc_city;
        public static final int air_loc_icon;
        public static final int air_quality;
        public static final int air_quality_grade;
        public static final int air_quality_label;
        public static final int air_quality_rel = 0x7f090096;
        public static final int air_time;
        public static final int air_time_current;
        public static final int air_time_date;
        public static final int air_tips;
        public static final int air_tips_content;
        public static final int air_tips_label;
        public static final int assist_weather_info1;
        public static final int assist_weather_info2;
        public static final int assist_weather_info3;
        public static final int assist_weather_info4;
        public static final int assist_weather_info5;
        public static final int basic = 0x7f0900e3;
        public static final int captcha_num_1;
        public static final int captcha_num_2;
        public static final int captcha_num_3;
        public static final int captcha_num_4;
        public static final int captcha_num_5;
        public static final int captcha_num_6;
        public static final int captcha_rel = 0x7f090145;
        public static final int card_ad;
        public static final int card_imageview;
        public static final int cardContainer;
        public static final int center;
        public static final int center_base_line;
        public static final int container = 0x7f090171;
        public static final int content;
        public static final int countdown;
        public static final int currentTemperature;
        public static final int currentTemperature1;
        public static final int currentWeather;
        public static final int currentWeatherIcon;
        public static final int date;
        public static final int divider;
        public static final int dlp_info;
        public static final int dlp_list;
        public static final int eyeTip;
        public static final int first_and;
        public static final int first_date;
        public static final int first_first;
        public static final int first_no_limit;
        public static final int first_second;
        public static final int forecast0;
        public static final int forecast1;
        public static final int forecast2;
        public static final int forecast3;
        public static final int forecast4;
        public static final int forecast5;
        public static final int forecast6;
        public static final int forecast_0;
        public static final int forecast_1;
        public static final int forecast_2;
        public static final int forecast_3;
        public static final int forecast_4;
        public static final int forecast_5;
        public static final int forecast_6;
        public static final int forecast_day;
        public static final int forecast_restriction;
        public static final int gallery_item;
        public static final int grid_bg;
        public static final int guide = 0x7f090251;
        public static final int guide_img;
        public static final int guide_scroll_view;
        public static final int guide_text;
        public static final int helper = 0x7f090272;
        public static final int helper_layout;
        public static final int icon;
        public static final int image;
        public static final int item7 = 0x7f09029f;
        public static final int iv;
        public static final int label_img;
        public static final int label_tv;
        public static final int listenView;
        public static final int listenViewContainer;
        public static final int loading_img;
        public static final int loc_city;
        public static final int loc_icon;
        public static final int location;
        public static final int location_bg;
        public static final int logo_img;
        public static final int movies_guide_a;
        public static final int movies_guide_b;
        public static final int name;
        public static final int next_page;
        public static final int page_text;

        public static final int pre_page;
        public static final int renderText;
        public static final int scrollview;
        public static final int second_and;
        public static final int second_date;
        public static final int second_first;
        public static final int second_no_limit;
        public static final int second_second;
        public static final int silde_group;
        public static final int slide_img;
        public static final int slide_text;
        public static final int slide_text1;
        public static final int slide_text2;
        public static final int slides = 0x7f090549;
        public static final int speaker_image;
        public static final int speaker_name;
        public static final int speaker_selected;
        public static final int speaker_small_image;
        public static final int star;
        public static final int stock = 0x7f090568;
        public static final int stock_forecast_title;
        public static final int stock_forecast_value;
        public static final int stock_forecasts;
        public static final int stock_name;
        public static final int stock_trend_direct;
        public static final int stock_trend_ratio;
        public static final int stock_trend_time;
        public static final int stock_trend_value;
        public static final int stock_type;
        public static final int stock_value;

        public static final int switch_page;
        public static final int text = 0x7f0905a2;
        public static final int time = 0x7f0905aa;
        public static final int time_date;
        public static final int time_time;
        public static final int time_week;
        public static final int tips = 0x7f0905af;
        public static final int title;
        public static final int traffic_limit = 0x7f0905c0;
        public static final int tvCity;
        public static final int tvContent;
        public static final int tvDescription;
        public static final int tvTips;
        public static final int tvTitle;
        public static final int tv_clock;
        public static final int vertical_viewpager;
        public static final int video;
        public static final int video_play;
        public static final int video_stop;

        public static final int view_holder_tag;
        public static final int voiceBarGuide;
        public static final int voiceBarHint;
        public static final int voiceBarIcon;
        public static final int voiceBarLogo;
        public static final int voiceBarStatus = 0x7f0907f1;
        public static final int voice_hint_item_four;
        public static final int voice_hint_item_one;
        public static final int voice_hint_item_three;
        public static final int voice_hint_item_two;
        public static final int voice_hint_title;
        public static final int weather = 0x7f0907f7;
        public static final int weatherCondition;
        public static final int weather_forecast_day;
        public static final int weather_forecast_temp;
        public static final int weather_forecast_wind;
        public static final int wifi_signal;
        public static final int wind;

        private id() {
        }

        static {
            air_day = 0x7f09008f;
            air_helper = 0x7f090090;
            air_loc_city = 0x7f090091;
            air_loc_icon = 0x7f090092;
            air_quality = 0x7f090093;
            air_quality_grade = 0x7f090094;
            air_quality_label = 0x7f090095;
            air_time = 0x7f090097;
            air_time_current = 0x7f090098;
            air_time_date = 0x7f090099;
            air_tips = 0x7f09009a;
            air_tips_content = 0x7f09009b;
            air_tips_label = 0x7f09009c;
            assist_weather_info1 = 0x7f0900b5;
            assist_weather_info2 = 0x7f0900b6;
            assist_weather_info3 = 0x7f0900b7;
            assist_weather_info4 = 0x7f0900b8;
            assist_weather_info5 = 0x7f0900b9;
            captcha_num_1 = 0x7f09013f;
            captcha_num_2 = 0x7f090140;
            captcha_num_3 = 0x7f090141;
            captcha_num_4 = 0x7f090142;
            captcha_num_5 = 0x7f090143;
            captcha_num_6 = 0x7f090144;
            cardContainer = 0x7f090146;
            card_ad = 0x7f090147;
            card_imageview = 0x7f090148;
            center = 0x7f09014c;
            center_base_line = 0x7f09014d;
            content = 0x7f090172;
            countdown = 0x7f09017a;
            currentTemperature = 0x7f09017d;
            currentTemperature1 = 0x7f09017e;
            currentWeather = 0x7f09017f;
            currentWeatherIcon = 0x7f090180;
            date = 0x7f09018b;
            divider = 0x7f0901a7;
            dlp_info = 0x7f0901b1;
            dlp_list = 0x7f0901b2;
            eyeTip = 0x7f0901e3;
            first_and = 0x7f0901e8;
            first_date = 0x7f0901e9;
            first_first = 0x7f0901ea;
            first_no_limit = 0x7f0901eb;
            first_second = 0x7f0901ec;
            forecast0 = 0x7f090225;
            forecast1 = 0x7f090226;
            forecast2 = 0x7f090227;
            forecast3 = 0x7f090228;
            forecast4 = 0x7f090229;
            forecast5 = 0x7f09022a;
            forecast6 = 0x7f09022b;
            forecast_0 = 0x7f09022c;
            forecast_1 = 0x7f09022d;
            forecast_2 = 0x7f09022e;
            forecast_3 = 0x7f09022f;
            forecast_4 = 0x7f090230;
            forecast_5 = 0x7f090231;
            forecast_6 = 0x7f090232;
            forecast_day = 0x7f090233;
            forecast_restriction = 0x7f090234;
            gallery_item = 0x7f090239;
            grid_bg = 0x7f090244;
            guide_img = 0x7f090253;
            guide_scroll_view = 0x7f090254;
            guide_text = 0x7f090255;
            helper_layout = 0x7f090273;
            icon = 0x7f090289;
            image = 0x7f090291;
            iv = 0x7f0902a4;
            label_img = 0x7f090390;
            label_tv = 0x7f090391;
            listenView = 0x7f09039e;
            listenViewContainer = 0x7f09039f;
            loading_img = 0x7f090402;
            loc_city = 0x7f090406;
            loc_icon = 0x7f090407;
            location = 0x7f09040b;
            location_bg = 0x7f09040c;
            logo_img = 0x7f09040e;
            movies_guide_a = 0x7f09043e;
            movies_guide_b = 0x7f09043f;
            name = 0x7f090441;
            next_page = 0x7f09044a;
            page_text = 0x7f09045c;
            pre_page = 0x7f0904a2;
            renderText = 0x7f0904be;
            scrollview = 0x7f090502;
            second_and = 0x7f09050e;
            second_date = 0x7f09050f;
            second_first = 0x7f090510;
            second_no_limit = 0x7f090511;
            second_second = 0x7f090512;
            silde_group = 0x7f090542;
            slide_img = 0x7f090545;
            slide_text = 0x7f090546;
            slide_text1 = 0x7f090547;
            slide_text2 = 0x7f090548;
            speaker_image = 0x7f09054e;
            speaker_name = 0x7f09054f;
            speaker_selected = 0x7f090550;
            speaker_small_image = 0x7f090551;
            star = 0x7f09055e;
            stock_forecast_title = 0x7f090569;
            stock_forecast_value = 0x7f09056a;
            stock_forecasts = 0x7f09056b;
            stock_name = 0x7f09056c;
            stock_trend_direct = 0x7f09056d;
            stock_trend_ratio = 0x7f09056e;
            stock_trend_time = 0x7f09056f;
            stock_trend_value = 0x7f090570;
            stock_type = 0x7f090571;
            stock_value = 0x7f090572;
            switch_page = 0x7f090586;
            time_date = 0x7f0905ab;
            time_time = 0x7f0905ad;
            time_week = 0x7f0905ae;
            title = 0x7f0905b0;
            tvCity = 0x7f0905c4;
            tvContent = 0x7f0905c5;
            tvDescription = 0x7f0905c6;
            tvTips = 0x7f0905c7;
            tvTitle = 0x7f0905c8;
            tv_clock = 0x7f09060e;
            vertical_viewpager = 0x7f090790;
            video = 0x7f090791;
            video_play = 0x7f0907a5;
            video_stop = 0x7f0907a8;
            view_holder_tag = 0x7f0907b9;
            voiceBarGuide = 0x7f0907ed;
            voiceBarHint = 0x7f0907ee;
            voiceBarIcon = 0x7f0907ef;
            voiceBarLogo = 0x7f0907f0;
            voice_hint_item_four = 0x7f0907f2;
            voice_hint_item_one = 0x7f0907f3;
            voice_hint_item_three = 0x7f0907f4;
            voice_hint_item_two = 0x7f0907f5;
            voice_hint_title = 0x7f0907f6;
            weatherCondition = 0x7f0907f8;
            weather_forecast_day = 0x7f0907f9;
            weather_forecast_temp = 0x7f0907fa;
            weather_forecast_wind = 0x7f0907fb;
            wifi_signal = 0x7f090807;
            wind = 0x7f090808;
        }

    }

    public static final class layout {
        public static final int dlp_connect;
        public static final int dlp_result;

        public static final int assistant_air_quality;
        public static final int assistant_date;

        public static final int assistant_basic;
        public static final int assistant_captcha;

        public static final int assistant_limit;
        public static final int assistant_limit_forecast;
        public static final int assistant_tips_text;
        public static final int assistant_qr_code;
        public static final int assistant_slides;
        public static final int assistant_slide_texts;
        public static final int assistant_slide_image;
        public static final int assistant_stock;
        public static final int assistant_stock_forecast;
        public static final int assistant_text;
        public static final int assistant_weather;
        public static final int assistant_weather_forecast;
        public static final int assistant_guide;
        public static final int assistant_slide_image_text;

        public static final int common_ui_voice_hint_view;
        public static final int voice_bar_item;
        public static final int gallery_item_image;
        public static final int common_ui_full_duplex_layout;
        public static final int dlp_speaker_item;

        /*moudle of guide*/

        public static final int guide_home_page_layout;
        public static final int guide_video_layout;

         /*moudle of video*/
        public static final int video_list_activity_movies;
        public static final int video_list_item_movie;
        public static final int video_list_switch_page;

        private layout() {
        }

        static {
            dlp_connect = 0x7f0c011a;
            dlp_result = 0x7f0c011b;
            assistant_air_quality = 0x7f0c00ee;
            assistant_date = 0x7f0c00f1;
            assistant_basic = 0x7f0c00ef;
            assistant_captcha = 0x7f0c00f0;
            assistant_limit = 0x7f0c00f3;
            assistant_limit_forecast = 0x7f0c00f4;
            assistant_tips_text = 0x7f0c00fd;
            assistant_qr_code = 0x7f0c00f5;
            assistant_slides = 0x7f0c00f9;
            assistant_slide_texts = 0x7f0c00f8;
            assistant_slide_image = 0x7f0c00f6;
            assistant_stock = 0x7f0c00fa;
            assistant_stock_forecast = 0x7f0c00fb;
            assistant_text = 0x7f0c00fc;
            assistant_weather = 0x7f0c00fe;
            assistant_weather_forecast = 0x7f0c00ff;
            assistant_guide = 0x7f0c00f2;
            assistant_slide_image_text = 0x7f0c00f7;
            common_ui_voice_hint_view = 0x7f0c0109;
            voice_bar_item = 0x7f0c0238;
            gallery_item_image = 0x7f0c0139;
            common_ui_full_duplex_layout = 0x7f0c0108;
            dlp_speaker_item = 0x7f0c011c;
            guide_home_page_layout = 0x7f0c013a;
            guide_video_layout = 0x7f0c013b;
            video_list_activity_movies = 0x7f0c0226;
            video_list_item_movie = 0x7f0c0227;
            video_list_switch_page = 0x7f0c0228;
        }
    }

    public static final class string {
        public static final int air_quality = 0x7f0f0045;
        public static final int and = 0x7f0f0046;
        public static final int app_name = 0x7f0f004c;
        public static final int baidu_mtj_id = 0x7f0f004e;
        public static final int captcha_title = 0x7f0f007f;
        public static final int dlp_connected_hint = 0x7f0f00a2;
        public static final int eye_timeout_tip = 0x7f0f00b5;
        public static final int real_time = 0x7f0f0193;
        public static final int recycleItem_itemTextRecycle_text = 0x7f0f0197;
        public static final int time_format = 0x7f0f01f0;
        public static final int tip = 0x7f0f01f1;
        public static final int traffic_limited;

        private string() {
        }

        static {
            traffic_limited = 0x7f0f0203;
        }

    }

    public static final class style {
        public static final int AssistantTheme;
        public static final int AssistantTheme_TextAppearance = 0x7f100007;
        public static final int AssistantTheme_TextAppearance_Body = 0x7f100008;
        public static final int AssistantTheme_TextAppearance_Label = 0x7f100009;
        public static final int AssistantTheme_TextAppearance_Micro = 0x7f10000a;
        public static final int AssistantTheme_TextAppearance_Normal = 0x7f10000b;
        public static final int AssistantTheme_TextAppearance_Small = 0x7f10000c;
        public static final int AssistantTheme_TextAppearance_Super = 0x7f10000d;
        public static final int AssistantTheme_TextAppearance_Title = 0x7f10000e;
        public static final int AssistantTheme_TextAppearance_Wind = 0x7f10000f;

        public static final int FadeInOutWindowAnimation;
        public static final int SlideBottomWindowAnimation;
        public static final int TransparentTheme = 0x7f10015f;

        private style() {
        }

        static {
            SlideBottomWindowAnimation = 0x7f1000d2;
            FadeInOutWindowAnimation = 0x7f1000ad;

            AssistantTheme = 0x7f100006;
        }

    }
}
