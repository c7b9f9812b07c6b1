package com.pelsatix;

public final class R {
    private R() {}

    public static final class array {
        private array() {}

        public static final int balance_tab_array = 0x7f030000;

        public static final int maritalStatus = 0x7f030001;
    }

    public static final class attr {
        private attr() {}

        public static final int border_color = 0x7f040048;

        public static final int border_width = 0x7f040049;

        public static final int centered = 0x7f040073;

        public static final int cpv_autoTextColor = 0x7f0400d5;

        public static final int cpv_autoTextSize = 0x7f0400d6;

        public static final int cpv_barColor = 0x7f0400d7;

        public static final int cpv_barColor1 = 0x7f0400d8;

        public static final int cpv_barColor2 = 0x7f0400d9;

        public static final int cpv_barColor3 = 0x7f0400da;

        public static final int cpv_barWidth = 0x7f0400db;

        public static final int cpv_blockCount = 0x7f0400dc;

        public static final int cpv_blockScale = 0x7f0400dd;

        public static final int cpv_contourColor = 0x7f0400de;

        public static final int cpv_contourSize = 0x7f0400df;

        public static final int cpv_fillColor = 0x7f0400e0;

        public static final int cpv_maxValue = 0x7f0400e1;

        public static final int cpv_rimColor = 0x7f0400e2;

        public static final int cpv_rimWidth = 0x7f0400e3;

        public static final int cpv_seekMode = 0x7f0400e4;

        public static final int cpv_showTextInSpinningMode = 0x7f0400e5;

        public static final int cpv_showUnit = 0x7f0400e6;

        public static final int cpv_spinBarLength = 0x7f0400e7;

        public static final int cpv_spinColor = 0x7f0400e8;

        public static final int cpv_spinSpeed = 0x7f0400e9;

        public static final int cpv_startAngle = 0x7f0400ea;

        public static final int cpv_text = 0x7f0400eb;

        public static final int cpv_textColor = 0x7f0400ec;

        public static final int cpv_textMode = 0x7f0400ed;

        public static final int cpv_textScale = 0x7f0400ee;

        public static final int cpv_textSize = 0x7f0400ef;

        public static final int cpv_unit = 0x7f0400f0;

        public static final int cpv_unitColor = 0x7f0400f1;

        public static final int cpv_unitScale = 0x7f0400f2;

        public static final int cpv_unitSize = 0x7f0400f3;

        public static final int fillColor = 0x7f040126;

        public static final int fontPath = 0x7f04012d;

        public static final int matProg_barColor = 0x7f0401ce;

        public static final int matProg_barSpinCycleTime = 0x7f0401cf;

        public static final int matProg_barWidth = 0x7f0401d0;

        public static final int matProg_circleRadius = 0x7f0401d1;

        public static final int matProg_fillRadius = 0x7f0401d2;

        public static final int matProg_linearProgress = 0x7f0401d3;

        public static final int matProg_progressIndeterminate = 0x7f0401d4;

        public static final int matProg_rimColor = 0x7f0401d5;

        public static final int matProg_rimWidth = 0x7f0401d6;

        public static final int matProg_spinSpeed = 0x7f0401d7;

        public static final int pageColor = 0x7f0401ed;

        public static final int radius = 0x7f040200;

        public static final int selectedColor = 0x7f040212;

        public static final int snap = 0x7f040226;

        public static final int strokeColor = 0x7f04023d;

        public static final int strokeWidth = 0x7f04023e;

        public static final int unselectedColor = 0x7f0402a7;

        public static final int vpiCirclePageIndicatorStyle = 0x7f0402ad;

        public static final int vpiIconPageIndicatorStyle = 0x7f0402ae;
    }

    public static final class bool {
        private bool() {}

        public static final int isTablet = 0x7f050003;
    }

    public static final class color {
        private color() {}

        public static final int black = 0x7f06002e;

        public static final int black99 = 0x7f06002f;

        public static final int black_222222 = 0x7f060030;

        public static final int black_66000000 = 0x7f060031;

        public static final int blue_003B53 = 0x7f060032;

        public static final int blue_103854 = 0x7f060034;

        public static final int blue_123854 = 0x7f060035;

        public static final int blue_133853 = 0x7f060036;

        public static final int blue_677B96 = 0x7f06003d;

        public static final int c8d9e3 = 0x7f060066;

        public static final int colorAccent = 0x7f06006b;

        public static final int colorPrimary = 0x7f06006c;

        public static final int colorPrimaryDark = 0x7f06006d;

        public static final int color_001240 = 0x7f06006e;

        public static final int color_0a0a44 = 0x7f06006f;

        public static final int color_0c7c7e = 0x7f060070;

        public static final int color_0f767c = 0x7f060071;

        public static final int color_1a1a1a = 0x7f060072;

        public static final int color_202020 = 0x7f060073;

        public static final int color_2d3265 = 0x7f060074;

        public static final int color_302b63 = 0x7f060075;

        public static final int color_393939 = 0x7f060076;

        public static final int color_454545 = 0x7f060077;

        public static final int color_484848 = 0x7f060078;

        public static final int color_4f000000 = 0x7f060079;

        public static final int color_595959 = 0x7f06007a;

        public static final int color_5b74a8 = 0x7f06007b;

        public static final int color_78f4f4f4 = 0x7f06007c;

        public static final int color_9c393939 = 0x7f06007d;

        public static final int color_a0a0a0 = 0x7f06007e;

        public static final int color_a4a4a4 = 0x7f06007f;

        public static final int color_cfcfcf = 0x7f060080;

        public static final int color_e2e2e2 = 0x7f060081;

        public static final int color_e8ffffff = 0x7f060082;

        public static final int color_eeeeee = 0x7f060083;

        public static final int color_f4f4f4 = 0x7f060084;

        public static final int dark_slate_blue = 0x7f0600bd;

        public static final int gray = 0x7f0600f8;

        public static final int gray_555555 = 0x7f0600f9;

        public static final int gray_767676 = 0x7f0600fa;

        public static final int green = 0x7f0600fb;

        public static final int grey2 = 0x7f06010a;

        public static final int grey_500 = 0x7f060110;

        public static final int info_background = 0x7f060126;

        public static final int light_gray = 0x7f060138;

        public static final int light_grey = 0x7f060147;

        public static final int rating_bg = 0x7f060321;

        public static final int theme_color = 0x7f060370;

        public static final int theme_color_trans = 0x7f060371;

        public static final int theme_color_trans_semi = 0x7f060372;

        public static final int transparent = 0x7f060375;

        public static final int white = 0x7f060376;

        public static final int white_66ffffff = 0x7f060377;

        public static final int white_90A3B4 = 0x7f060378;

        public static final int white_c0d3e3 = 0x7f060379;

        public static final int white_f5FFFF = 0x7f06037a;
    }

    public static final class dimen {
        private dimen() {}

        public static final int activity_horizontal_margin = 0x7f07004b;

        public static final int activity_vertical_margin = 0x7f07004c;

        public static final int back_padding10 = 0x7f07004e;

        public static final int back_padding20 = 0x7f07004f;

        public static final int drawyer_size = 0x7f0700cb;

        public static final int margin_1 = 0x7f0700d9;

        public static final int margin_10 = 0x7f0700da;

        public static final int margin_100 = 0x7f0700db;

        public static final int margin_104 = 0x7f0700dc;

        public static final int margin_11 = 0x7f0700dd;

        public static final int margin_115 = 0x7f0700de;

        public static final int margin_12 = 0x7f0700df;

        public static final int margin_120 = 0x7f0700e0;

        public static final int margin_13 = 0x7f0700e1;

        public static final int margin_130 = 0x7f0700e2;

        public static final int margin_14 = 0x7f0700e3;

        public static final int margin_147 = 0x7f0700e4;

        public static final int margin_148 = 0x7f0700e5;

        public static final int margin_15 = 0x7f0700e6;

        public static final int margin_150 = 0x7f0700e7;

        public static final int margin_16 = 0x7f0700e8;

        public static final int margin_160 = 0x7f0700e9;

        public static final int margin_17 = 0x7f0700ea;

        public static final int margin_18 = 0x7f0700eb;

        public static final int margin_19 = 0x7f0700ec;

        public static final int margin_2 = 0x7f0700ed;

        public static final int margin_20 = 0x7f0700ee;

        public static final int margin_200 = 0x7f0700ef;

        public static final int margin_21 = 0x7f0700f0;

        public static final int margin_210 = 0x7f0700f1;

        public static final int margin_22 = 0x7f0700f2;

        public static final int margin_225 = 0x7f0700f3;

        public static final int margin_23 = 0x7f0700f4;

        public static final int margin_230 = 0x7f0700f5;

        public static final int margin_24 = 0x7f0700f6;

        public static final int margin_25 = 0x7f0700f7;

        public static final int margin_250 = 0x7f0700f8;

        public static final int margin_26 = 0x7f0700f9;

        public static final int margin_27 = 0x7f0700fa;

        public static final int margin_28 = 0x7f0700fb;

        public static final int margin_29 = 0x7f0700fc;

        public static final int margin_3 = 0x7f0700fd;

        public static final int margin_30 = 0x7f0700fe;

        public static final int margin_300 = 0x7f0700ff;

        public static final int margin_31 = 0x7f070100;

        public static final int margin_316 = 0x7f070101;

        public static final int margin_32 = 0x7f070102;

        public static final int margin_34 = 0x7f070103;

        public static final int margin_35 = 0x7f070104;

        public static final int margin_350 = 0x7f070105;

        public static final int margin_38 = 0x7f070106;

        public static final int margin_4 = 0x7f070107;

        public static final int margin_40 = 0x7f070108;

        public static final int margin_420 = 0x7f070109;

        public static final int margin_43 = 0x7f07010a;

        public static final int margin_45 = 0x7f07010b;

        public static final int margin_48 = 0x7f07010c;

        public static final int margin_5 = 0x7f07010d;

        public static final int margin_50 = 0x7f07010e;

        public static final int margin_51 = 0x7f07010f;

        public static final int margin_55 = 0x7f070110;

        public static final int margin_56 = 0x7f070111;

        public static final int margin_58 = 0x7f070112;

        public static final int margin_60 = 0x7f070113;

        public static final int margin_63 = 0x7f070114;

        public static final int margin_64 = 0x7f070115;

        public static final int margin_7 = 0x7f070116;

        public static final int margin_74 = 0x7f070117;

        public static final int margin_8 = 0x7f070118;

        public static final int margin_80 = 0x7f070119;

        public static final int margin_86 = 0x7f07011a;

        public static final int margin_9 = 0x7f07011b;

        public static final int margin_91 = 0x7f07011c;

        public static final int margin_minus_40 = 0x7f07011d;

        public static final int padding_10 = 0x7f07015d;

        public static final int padding_12 = 0x7f07015e;

        public static final int padding_2 = 0x7f07015f;

        public static final int padding_4 = 0x7f070160;

        public static final int padding_5 = 0x7f070161;

        public static final int text_size_10 = 0x7f0701bc;

        public static final int text_size_11 = 0x7f0701bd;

        public static final int text_size_12 = 0x7f0701be;

        public static final int text_size_13 = 0x7f0701bf;

        public static final int text_size_14 = 0x7f0701c0;

        public static final int text_size_15 = 0x7f0701c1;

        public static final int text_size_16 = 0x7f0701c2;

        public static final int text_size_17 = 0x7f0701c3;

        public static final int text_size_18 = 0x7f0701c4;

        public static final int text_size_19 = 0x7f0701c5;

        public static final int text_size_20 = 0x7f0701c6;

        public static final int text_size_21 = 0x7f0701c7;

        public static final int text_size_22 = 0x7f0701c8;

        public static final int text_size_23 = 0x7f0701c9;

        public static final int text_size_24 = 0x7f0701ca;

        public static final int text_size_26 = 0x7f0701cb;

        public static final int text_size_30 = 0x7f0701cc;

        public static final int text_size_50 = 0x7f0701cd;
    }

    public static final class drawable {
        private drawable() {}

        public static final int address_book = 0x7f08005b;

        public static final int app_icon_new = 0x7f08005c;

        public static final int arrow_front = 0x7f08005d;

        public static final int back_arrow = 0x7f080060;

        public static final int back_icon = 0x7f080061;

        public static final int background_no_cursor = 0x7f080062;

        public static final int background_scan_image = 0x7f080063;

        public static final int bank_card = 0x7f080066;

        public static final int birth_date_icon = 0x7f080067;

        public static final int btn_background = 0x7f080069;

        public static final int btn_background_cancel = 0x7f08006a;

        public static final int btn_background_deselect = 0x7f08006b;

        public static final int btn_background_done = 0x7f08006c;

        public static final int btn_background_done_with_border = 0x7f08006d;

        public static final int btn_background_dselect = 0x7f08006e;

        public static final int btn_background_gray = 0x7f08006f;

        public static final int btn_background_orange = 0x7f080070;

        public static final int btn_background_submit = 0x7f080071;

        public static final int btn_background_transaction = 0x7f080072;

        public static final int btn_bg = 0x7f080073;

        public static final int btn_bg_white = 0x7f080074;

        public static final int btn_bg_white_with_border = 0x7f080075;

        public static final int btn_red_bg = 0x7f080077;

        public static final int btn_transfer_cancel = 0x7f080079;

        public static final int btn_transfer_continue = 0x7f08007a;

        public static final int bullet = 0x7f08007b;

        public static final int button_shape_dialogue = 0x7f08007c;

        public static final int calender = 0x7f08007d;

        public static final int camera_focus = 0x7f08007e;

        public static final int cancel_icon = 0x7f08007f;

        public static final int card = 0x7f080080;

        public static final int card_image = 0x7f080081;

        public static final int caution = 0x7f080082;

        public static final int chat_bubble_left = 0x7f080083;

        public static final int chat_bubble_right = 0x7f080084;

        public static final int check_box_button = 0x7f080085;

        public static final int check_icon = 0x7f080086;

        public static final int circle_bg = 0x7f080089;

        public static final int circle_shape = 0x7f08008a;

        public static final int circle_shape_bal = 0x7f08008b;

        public static final int circular_progress_bar = 0x7f08008c;

        public static final int city = 0x7f08008d;

        public static final int city_icon = 0x7f08008e;

        public static final int cloud = 0x7f08008f;

        public static final int cloud_2 = 0x7f080090;

        public static final int cloud_3 = 0x7f080091;

        public static final int condor = 0x7f0800b7;

        public static final int condor_card = 0x7f0800b8;

        public static final int confirmation_tick = 0x7f0800b9;

        public static final int contact = 0x7f0800ba;

        public static final int contact_icons = 0x7f0800bb;

        public static final int contact_us_selector = 0x7f0800bc;

        public static final int continue_btn = 0x7f0800bd;

        public static final int country_icon = 0x7f0800be;

        public static final int coupon_card = 0x7f0800bf;

        public static final int cross = 0x7f0800c7;

        public static final int cursor_black = 0x7f0800c8;

        public static final int custom_rounded_dialog = 0x7f0800c9;

        public static final int dashboard = 0x7f0800cc;

        public static final int date_circle = 0x7f0800cd;

        public static final int delete_icon = 0x7f0800ce;

        public static final int demo = 0x7f0800cf;

        public static final int detail_page_rating_image = 0x7f0800d6;

        public static final int detail_page_rating_image_grey = 0x7f0800d7;

        public static final int dialog_bg_balance_rounded_corner = 0x7f0800d8;

        public static final int dialog_bg_gradient_rounded_corner = 0x7f0800d9;

        public static final int down_arrow = 0x7f0800e9;

        public static final int download = 0x7f0800ea;

        public static final int download_app = 0x7f0800eb;

        public static final int download_complete = 0x7f0800ec;

        public static final int download_icon = 0x7f0800ed;

        public static final int edit = 0x7f0800ee;

        public static final int edit_icon = 0x7f0800ef;

        public static final int edit_icon2 = 0x7f0800f0;

        public static final int edit_pic_icon = 0x7f0800f1;

        public static final int edit_txt_background = 0x7f0800f2;

        public static final int edt_txt_background2 = 0x7f0800f3;

        public static final int email = 0x7f0800f4;

        public static final int email_icon = 0x7f0800f5;

        public static final int facebook_icon = 0x7f0800f6;

        public static final int female = 0x7f0800f7;

        public static final int female_active_icon = 0x7f0800f8;

        public static final int female_btn_bg = 0x7f0800f9;

        public static final int female_inactive_icon = 0x7f0800fa;

        public static final int female_selected = 0x7f0800fb;

        public static final int flag = 0x7f0800fc;

        public static final int gdpr_img = 0x7f0800fe;

        public static final int gradient = 0x7f080101;

        public static final int green_no = 0x7f080102;

        public static final int home_icon = 0x7f080105;

        public static final int ic_launcher = 0x7f08010c;

        public static final int icon = 0x7f080119;

        public static final int info = 0x7f08011a;

        public static final int instagram = 0x7f08011b;

        public static final int language_btn_background = 0x7f08011c;

        public static final int lay_background = 0x7f08011d;

        public static final int left_side_arrow = 0x7f08011e;

        public static final int lock = 0x7f080122;

        public static final int logo = 0x7f080123;

        public static final int logo_blue = 0x7f080124;

        public static final int logo_white = 0x7f080125;

        public static final int male = 0x7f080126;

        public static final int male_active_icon = 0x7f080127;

        public static final int male_btn_bg = 0x7f080128;

        public static final int male_inactive_icon = 0x7f080129;

        public static final int male_selected = 0x7f08012a;

        public static final int martial_status_icon = 0x7f08012b;

        public static final int menu = 0x7f08012c;

        public static final int menu_icon = 0x7f08012d;

        public static final int message_icon = 0x7f08012e;

        public static final int mobile_credit = 0x7f080138;

        public static final int mobile_no = 0x7f080139;

        public static final int money = 0x7f08013a;

        public static final int name_icon = 0x7f08013f;

        public static final int nvert = 0x7f08014e;

        public static final int off_button = 0x7f08014f;

        public static final int ok_btn = 0x7f080150;

        public static final int on_button = 0x7f080151;

        public static final int password = 0x7f080153;

        public static final int password_icon = 0x7f080154;

        public static final int phone_book = 0x7f080156;

        public static final int phone_icon = 0x7f080157;

        public static final int privacy_switch = 0x7f080162;

        public static final int profile = 0x7f080163;

        public static final int profile_image_holder = 0x7f080164;

        public static final int profile_small = 0x7f080165;

        public static final int profile_with_bg = 0x7f080166;

        public static final int progress_animation = 0x7f080167;

        public static final int progress_image = 0x7f080168;

        public static final int qr = 0x7f080169;

        public static final int radio_btn_text = 0x7f08016e;

        public static final int rate_comment_btn = 0x7f08016f;

        public static final int recharge = 0x7f080178;

        public static final int recieve_update_selector = 0x7f080179;

        public static final int rectangle_background = 0x7f08017a;

        public static final int referesh = 0x7f08017b;

        public static final int ring = 0x7f08017c;

        public static final int rounded_corner_bg_download = 0x7f08017d;

        public static final int rounded_corner_button_66ffffff = 0x7f08017e;

        public static final int rounded_corner_button_ffffff = 0x7f08017f;

        public static final int rounded_corner_button_setting = 0x7f080180;

        public static final int rounded_corner_filled_background = 0x7f080181;

        public static final int rounded_corner_transparent = 0x7f080182;

        public static final int rounded_drawable = 0x7f080183;

        public static final int search = 0x7f08018a;

        public static final int see_add = 0x7f08018b;

        public static final int selected_icon = 0x7f08018c;

        public static final int send_icon = 0x7f08018d;

        public static final int send_money = 0x7f08018e;

        public static final int settings = 0x7f08018f;

        public static final int settings_2 = 0x7f080190;

        public static final int settings_icon = 0x7f080191;

        public static final int shadow_border = 0x7f080192;

        public static final int shadow_circle = 0x7f080193;

        public static final int shadow_rectangle = 0x7f080194;

        public static final int side_arrow = 0x7f080195;

        public static final int side_menu_logo = 0x7f080196;

        public static final int sign_up_logo = 0x7f080197;

        public static final int signin_backgroung_gradient = 0x7f080198;

        public static final int social_share = 0x7f080199;

        public static final int sos = 0x7f08019a;

        public static final int sos_icon = 0x7f08019b;

        public static final int sos_shape = 0x7f08019c;

        public static final int speaker = 0x7f08019d;

        public static final int splash = 0x7f08019e;

        public static final int splash_bg = 0x7f08019f;

        public static final int splash_passport = 0x7f0801a0;

        public static final int start_screen = 0x7f0801a1;

        public static final int support = 0x7f0801a2;

        public static final int sync = 0x7f0801a3;

        public static final int thumbsup_icon = 0x7f0801a6;

        public static final int txt_background_with_border = 0x7f0801aa;

        public static final int uncheck_icon = 0x7f0801ac;

        public static final int unselected_icon = 0x7f0801ae;

        public static final int upper_logo = 0x7f0801af;

        public static final int viewing_ads = 0x7f0801b1;

        public static final int wallet = 0x7f0801b2;

        public static final int watch_video = 0x7f0801b3;

        public static final int waves = 0x7f0801b4;

        public static final int white_circle = 0x7f0801b5;

        public static final int white_circle_transparent = 0x7f0801b6;

        public static final int white_rounded_btn_bg = 0x7f0801b8;
    }

    public static final class id {
        private id() {}

        public static final int Percent = 0x7f090007;

        public static final int Text = 0x7f09000a;

        public static final int Value = 0x7f09000c;

        public static final int about = 0x7f09000d;

        public static final int about_us_webview = 0x7f09000e;

        public static final int account = 0x7f090030;

        public static final int acti_verify_otp_edtxt = 0x7f090031;

        public static final int acti_verify_otp_resend_txt = 0x7f090032;

        public static final int acti_verify_otp_verify_txt = 0x7f090033;

        public static final int action_settings = 0x7f090049;

        public static final int activity_advertisement_list_recycler_view = 0x7f09004c;

        public static final int activity_enter_mobile_progress_wheel = 0x7f09004e;

        public static final int activity_product_list_recycler_view = 0x7f09004f;

        public static final int add_image = 0x7f090051;

        public static final int addmore = 0x7f090052;

        public static final int admin_reply_layout = 0x7f090055;

        public static final int admin_response = 0x7f090056;

        public static final int admin_response_time = 0x7f090057;

        public static final int advertisement_detail_image = 0x7f090058;

        public static final int already_member = 0x7f09005c;

        public static final int amount_to_be_transferred = 0x7f09005f;

        public static final int app_description = 0x7f090060;

        public static final int app_image = 0x7f090061;

        public static final int app_name = 0x7f090062;

        public static final int auto_backup = 0x7f09006a;

        public static final int back_arrow = 0x7f090070;

        public static final int back_arrow_account = 0x7f090071;

        public static final int back_arrow_change_language = 0x7f090072;

        public static final int back_arrow_change_password = 0x7f090073;

        public static final int back_arrow_devices = 0x7f090074;

        public static final int back_arrow_storage = 0x7f090075;

        public static final int backup_over_wifi = 0x7f090078;

        public static final int balance_icon = 0x7f09007a;

        public static final int balance_icon_arabic = 0x7f09007b;

        public static final int balance_transaction_date = 0x7f09007c;

        public static final int balance_txtvw = 0x7f09007d;

        public static final int bank_card = 0x7f09007e;

        public static final int banner_image = 0x7f09007f;

        public static final int banner_relative_layout = 0x7f090080;

        public static final int cancel_button = 0x7f090098;

        public static final int cancel_signUp = 0x7f090099;

        public static final int change_lang = 0x7f09009f;

        public static final int change_password = 0x7f0900a0;

        public static final int change_password_btn = 0x7f0900a1;

        public static final int change_profile_pic = 0x7f0900a2;

        public static final int change_trans_password_btn = 0x7f0900a3;

        public static final int character_label = 0x7f0900a5;

        public static final int character_value = 0x7f0900a6;

        public static final int characteristic_layout = 0x7f0900a7;

        public static final int checkBalance = 0x7f0900aa;

        public static final int close_tv = 0x7f0900b0;

        public static final int cloudLayout = 0x7f0900b1;

        public static final int cloud_account = 0x7f0900b2;

        public static final int cloud_icon = 0x7f0900b3;

        public static final int cloud_icon_arabic = 0x7f0900b4;

        public static final int cloud_storage_txt = 0x7f0900b5;

        public static final int coin_count_text = 0x7f0900b6;

        public static final int comment_date = 0x7f0900c1;

        public static final int comment_label = 0x7f0900c2;

        public static final int comment_value = 0x7f0900c3;

        public static final int comments_layout = 0x7f0900c4;

        public static final int condor_card = 0x7f0900c5;

        public static final int condor_points = 0x7f0900c6;

        public static final int confirm_user_password = 0x7f0900c7;

        public static final int cont = 0x7f0900c8;

        public static final int contact_dimelo = 0x7f0900c9;

        public static final int contact_icon = 0x7f0900ca;

        public static final int contact_us_dialer_img_vw = 0x7f0900cb;

        public static final int contact_us_url_txtvw = 0x7f0900cc;

        public static final int contactlyt = 0x7f0900cd;

        public static final int contacts_list = 0x7f0900ce;

        public static final int container = 0x7f0900cf;

        public static final int containerTextView = 0x7f0900d0;

        public static final int content_frame = 0x7f0900d5;

        public static final int continue_button = 0x7f0900d6;

        public static final int coordinatorLayout = 0x7f0900d8;

        public static final int country_city_tv = 0x7f0900d9;

        public static final int country_code = 0x7f0900da;

        public static final int country_codes = 0x7f0900db;

        public static final int country_recycler = 0x7f0900dc;

        public static final int coupon_code = 0x7f0900dd;

        public static final int credit = 0x7f0900e0;

        public static final int credit_point = 0x7f0900e1;

        public static final int credit_transfer_from = 0x7f0900e2;

        public static final int current_language = 0x7f0900e4;

        public static final int current_user_password = 0x7f0900e5;

        public static final int cus_comm_dia_iv = 0x7f0900e6;

        public static final int custom_dialogue_text1 = 0x7f0900e9;

        public static final int dashboard = 0x7f0900eb;

        public static final int data_Used = 0x7f0900ec;

        public static final int data_total = 0x7f0900ed;

        public static final int date_circle = 0x7f0900ef;

        public static final int delete_user = 0x7f0900f4;

        public static final int delete_user_data = 0x7f0900f5;

        public static final int desc = 0x7f0900f6;

        public static final int device_name = 0x7f0900fc;

        public static final int dialogue = 0x7f0900fe;

        public static final int done_btn = 0x7f09010d;

        public static final int download_app = 0x7f09010e;

        public static final int download_contacts = 0x7f09010f;

        public static final int download_messages = 0x7f090110;

        public static final int drawer_layout = 0x7f090111;

        public static final int editProfile = 0x7f090112;

        public static final int editProfile1 = 0x7f090113;

        public static final int edit_profile = 0x7f090114;

        public static final int edt_transaction_confirm_new_pwd = 0x7f090116;

        public static final int edt_transaction_confirm_password = 0x7f090117;

        public static final int edt_transaction_confirm_pwd = 0x7f090118;

        public static final int edt_transaction_new_password = 0x7f090119;

        public static final int edt_transaction_new_password1 = 0x7f09011a;

        public static final int edt_transaction_old_password = 0x7f09011b;

        public static final int edt_transaction_otp = 0x7f09011c;

        public static final int edt_transaction_password = 0x7f09011d;

        public static final int edt_transaction_password2 = 0x7f09011e;

        public static final int email = 0x7f09011f;

        public static final int email_area = 0x7f090120;

        public static final int enable_autBackup = 0x7f090121;

        public static final int enable_backup_over_wifi = 0x7f090122;

        public static final int feedback = 0x7f09012a;

        public static final int female_radio_btn = 0x7f09012b;

        public static final int first_name_edtTxt = 0x7f090131;

        public static final int footer = 0x7f090136;

        public static final int force_sync = 0x7f090138;

        public static final int forgettv = 0x7f09013a;

        public static final int forgot_btn = 0x7f09013b;

        public static final int forgot_pwd = 0x7f09013c;

        public static final int frag = 0x7f09013d;

        public static final int fragment_refill = 0x7f09013e;

        public static final int fragment_spent = 0x7f09013f;

        public static final int go_to_fb_pageImgVw = 0x7f090148;

        public static final int have_read_and_agree_cb = 0x7f09014e;

        public static final int header = 0x7f09014f;

        public static final int header_message = 0x7f090151;

        public static final int header_message_transfer = 0x7f090152;

        public static final int header_message_update = 0x7f090153;

        public static final int header_text_vw = 0x7f090154;

        public static final int hide_overlay = 0x7f090155;

        public static final int home_toolbar = 0x7f090158;

        public static final int imageView = 0x7f090162;

        public static final int imageView2 = 0x7f090163;

        public static final int imageView3 = 0x7f090164;

        public static final int imageView6 = 0x7f090165;

        public static final int imageView9 = 0x7f090166;

        public static final int image_download = 0x7f090169;

        public static final int image_placeHolder = 0x7f09016b;

        public static final int image_series_layout = 0x7f09016c;

        public static final int image_view = 0x7f09016d;

        public static final int imv_qrcode = 0x7f090177;

        public static final int imv_qrcode_background = 0x7f090178;

        public static final int install_app = 0x7f09017b;

        public static final int is_installed = 0x7f09017d;

        public static final int iv_refresh = 0x7f090183;

        public static final int label_current_balance = 0x7f090184;

        public static final int last_login = 0x7f090188;

        public static final int last_name_edtTxt = 0x7f090189;

        public static final int last_transaction = 0x7f09018a;

        public static final int lay_for_transac_pwd = 0x7f09018b;

        public static final int lay_otp_shared = 0x7f09018c;

        public static final int lay_transaction_password = 0x7f09018d;

        public static final int layout = 0x7f09018e;

        public static final int layoutBottom = 0x7f09018f;

        public static final int layoutTop = 0x7f090190;

        public static final int layout_input = 0x7f090191;

        public static final int left_side = 0x7f090193;

        public static final int like_us_on_facebook = 0x7f090195;

        public static final int line = 0x7f090196;

        public static final int linearLayout = 0x7f090199;

        public static final int linearLayout2 = 0x7f09019a;

        public static final int linearlayout = 0x7f09019b;

        public static final int listview_background_shape = 0x7f09019e;

        public static final int llUserCountry = 0x7f0901a0;

        public static final int lnr_layout = 0x7f0901a1;

        public static final int lny_layout = 0x7f0901a2;

        public static final int load_more_character = 0x7f0901a3;

        public static final int logout = 0x7f0901a4;

        public static final int lyt_contactUs = 0x7f0901a5;

        public static final int lyt_credit = 0x7f0901a6;

        public static final int lyt_dashboard = 0x7f0901a7;

        public static final int lyt_privacy = 0x7f0901a8;

        public static final int lyt_promotions = 0x7f0901a9;

        public static final int lyt_setting = 0x7f0901aa;

        public static final int lyt_transaction = 0x7f0901ab;

        public static final int mail_area = 0x7f0901ac;

        public static final int male_radio_btn = 0x7f0901ad;

        public static final int marital_status_user = 0x7f0901af;

        public static final int media_card_view = 0x7f0901b2;

        public static final int menu = 0x7f0901b3;

        public static final int message_count = 0x7f0901b5;

        public static final int message_overlay = 0x7f0901b7;

        public static final int mobileID = 0x7f0901bb;

        public static final int mobile_credit = 0x7f0901bc;

        public static final int mobile_email_address = 0x7f0901bd;

        public static final int nametv = 0x7f0901c3;

        public static final int new_user_password = 0x7f0901c7;

        public static final int next = 0x7f0901c8;

        public static final int no_data_found = 0x7f0901ca;

        public static final int note_msg_tv = 0x7f0901cd;

        public static final int notv = 0x7f0901d1;

        public static final int ok_btn = 0x7f0901d3;

        public static final int ok_button = 0x7f0901d4;

        public static final int openGallery = 0x7f0901d5;

        public static final int options_header = 0x7f0901d8;

        public static final int options_layout = 0x7f0901d9;

        public static final int overlayLayout = 0x7f0901db;

        public static final int parent = 0x7f0901e0;

        public static final int parent_layout = 0x7f0901e3;

        public static final int privacy_setting = 0x7f090205;

        public static final int product_detail_desc = 0x7f090206;

        public static final int product_detail_family = 0x7f090207;

        public static final int product_detail_image = 0x7f090208;

        public static final int product_detail_rate_btn = 0x7f090209;

        public static final int product_detail_reference = 0x7f09020a;

        public static final int product_detail_title = 0x7f09020b;

        public static final int product_detail_title2 = 0x7f09020c;

        public static final int profile_image = 0x7f09020d;

        public static final int progress = 0x7f09020e;

        public static final int progressBar = 0x7f09020f;

        public static final int progressBar_cyclic = 0x7f090210;

        public static final int progress_contact = 0x7f090212;

        public static final int promotions = 0x7f090215;

        public static final int rate1 = 0x7f090219;

        public static final int rate2 = 0x7f09021a;

        public static final int rate3 = 0x7f09021b;

        public static final int rate4 = 0x7f09021c;

        public static final int rate5 = 0x7f09021d;

        public static final int rating_layout_linear = 0x7f09021e;

        public static final int recharge_area = 0x7f090223;

        public static final int recharge_icon = 0x7f090224;

        public static final int recharge_icon_arabic = 0x7f090225;

        public static final int recieve_notifications = 0x7f090226;

        public static final int recycler_view = 0x7f090227;

        public static final int referenceNumber = 0x7f090229;

        public static final int refill = 0x7f09022a;

        public static final int refill_list = 0x7f09022b;

        public static final int relativelyt = 0x7f09022c;

        public static final int remember = 0x7f09022e;

        public static final int resendtextview = 0x7f09022f;

        public static final int reset_default_app = 0x7f090230;

        public static final int reset_view = 0x7f090231;

        public static final int retry_button = 0x7f090233;

        public static final int reviews_count = 0x7f090234;

        public static final int rl1 = 0x7f090238;

        public static final int rlGdpr = 0x7f090239;

        public static final int rl_refresh = 0x7f09023a;

        public static final int rl_serach = 0x7f09023b;

        public static final int rlback = 0x7f09023c;

        public static final int rootView = 0x7f09023d;

        public static final int root_view = 0x7f09023e;

        public static final int row_list_item_country_name = 0x7f090240;

        public static final int save_button = 0x7f090245;

        public static final int save_forgetbtn = 0x7f090246;

        public static final int save_transaction_btn = 0x7f09024a;

        public static final int scanner = 0x7f09024b;

        public static final int search = 0x7f090252;

        public static final int searchView = 0x7f090253;

        public static final int see_adds = 0x7f090260;

        public static final int select_photo = 0x7f090262;

        public static final int send_area = 0x7f090264;

        public static final int send_button = 0x7f090265;

        public static final int send_feedback = 0x7f090266;

        public static final int send_money = 0x7f090267;

        public static final int settings = 0x7f090269;

        public static final int show_qr = 0x7f090270;

        public static final int side_arrow_account = 0x7f090271;

        public static final int side_arrow_change_language = 0x7f090272;

        public static final int side_arrow_change_password = 0x7f090273;

        public static final int side_arrow_devices = 0x7f090274;

        public static final int side_arrow_storage = 0x7f090275;

        public static final int signUp = 0x7f090276;

        public static final int signin = 0x7f090277;

        public static final int signup = 0x7f090278;

        public static final int size_contacts = 0x7f09027a;

        public static final int size_messages = 0x7f09027b;

        public static final int skip_this_step = 0x7f09027c;

        public static final int sliding_tabs = 0x7f09027d;

        public static final int social_share = 0x7f090285;

        public static final int spent = 0x7f090289;

        public static final int spent_list = 0x7f09028a;

        public static final int srchHint = 0x7f090291;

        public static final int storage_layout = 0x7f090295;

        public static final int swiperefresh = 0x7f09029c;

        public static final int switch_language = 0x7f09029d;

        public static final int switch_language_arabic = 0x7f09029e;

        public static final int switch_location_arabic = 0x7f09029f;

        public static final int sync_contacts = 0x7f0902a0;

        public static final int sync_contacts_img = 0x7f0902a1;

        public static final int sync_sms = 0x7f0902a2;

        public static final int sync_sms_img = 0x7f0902a3;

        public static final int takePhoto = 0x7f0902ad;

        public static final int textView2 = 0x7f0902b5;

        public static final int timer = 0x7f0902bf;

        public static final int title = 0x7f0902c0;

        public static final int title_name = 0x7f0902c2;

        public static final int title_tv = 0x7f0902c5;

        public static final int toggle = 0x7f0902c6;

        public static final int total_amount = 0x7f0902cb;

        public static final int total_refill_spent_label = 0x7f0902cc;

        public static final int transactionAmount = 0x7f0902ce;

        public static final int transactionDetails = 0x7f0902cf;

        public static final int transaction_Confirm_new_password1 = 0x7f0902d0;

        public static final int transaction_confirm_pwd = 0x7f0902d1;

        public static final int transaction_new_password1 = 0x7f0902d2;

        public static final int transaction_old_password = 0x7f0902d3;

        public static final int transaction_password_1 = 0x7f0902d4;

        public static final int transfer = 0x7f0902d5;

        public static final int transfer_button = 0x7f0902d6;

        public static final int turn_location = 0x7f0902dc;

        public static final int turn_locationImv = 0x7f0902dd;

        public static final int tv_and = 0x7f0902de;

        public static final int tv_contacts_message = 0x7f0902df;

        public static final int tv_have_read_and_agree = 0x7f0902e0;

        public static final int tv_privacy_policy = 0x7f0902e1;

        public static final int tv_terms_of_use = 0x7f0902e2;

        public static final int tvmobile = 0x7f0902e3;

        public static final int txtCondorPrivacy = 0x7f0902e4;

        public static final int txtConrols = 0x7f0902e5;

        public static final int txtGdpr = 0x7f0902e7;

        public static final int txtOkay = 0x7f0902e8;

        public static final int txtViewCondorPrivacy = 0x7f0902e9;

        public static final int txt_cancell = 0x7f0902ec;

        public static final int txt_gallery = 0x7f0902ed;

        public static final int txt_help_improve = 0x7f0902ee;

        public static final int txt_label_contact = 0x7f0902ef;

        public static final int txt_photo = 0x7f0902f0;

        public static final int txtmsg = 0x7f0902f2;

        public static final int txtviewTitle = 0x7f0902f3;

        public static final int updateProfile = 0x7f0902f8;

        public static final int update_button = 0x7f0902f9;

        public static final int userName = 0x7f0902fc;

        public static final int user_address = 0x7f0902fd;

        public static final int user_amount = 0x7f0902fe;

        public static final int user_balance = 0x7f0902ff;

        public static final int user_balance_send_points = 0x7f090300;

        public static final int user_city = 0x7f090301;

        public static final int user_comment_layout = 0x7f090302;

        public static final int user_country = 0x7f090303;

        public static final int user_current_address = 0x7f090304;

        public static final int user_current_balance = 0x7f090305;

        public static final int user_detials = 0x7f090306;

        public static final int user_devices = 0x7f090307;

        public static final int user_dob = 0x7f090308;

        public static final int user_email_address = 0x7f090309;

        public static final int user_email_txtVw = 0x7f09030a;

        public static final int user_feedback_edtText = 0x7f09030b;

        public static final int user_first_name = 0x7f09030c;

        public static final int user_gender = 0x7f09030d;

        public static final int user_gender_female = 0x7f09030e;

        public static final int user_gender_male = 0x7f09030f;

        public static final int user_language_arabic = 0x7f090310;

        public static final int user_language_arabic_layout = 0x7f090311;

        public static final int user_language_english = 0x7f090312;

        public static final int user_language_english_layout = 0x7f090313;

        public static final int user_language_french = 0x7f090314;

        public static final int user_language_french_layout = 0x7f090315;

        public static final int user_last_name = 0x7f090316;

        public static final int user_name = 0x7f090317;

        public static final int user_password = 0x7f090318;

        public static final int user_phone = 0x7f090319;

        public static final int user_phone_btn = 0x7f09031a;

        public static final int user_pic = 0x7f09031b;

        public static final int user_profile_picture = 0x7f09031c;

        public static final int user_question = 0x7f09031d;

        public static final int user_question_time = 0x7f09031e;

        public static final int user_state = 0x7f09031f;

        public static final int usernametv = 0x7f090320;

        public static final int usr_address_edtTxt = 0x7f090321;

        public static final int usr_email_txtVw = 0x7f090322;

        public static final int usr_image_container = 0x7f090323;

        public static final int usr_imgVw = 0x7f090324;

        public static final int usr_phn_txtVw = 0x7f090325;

        public static final int version_number = 0x7f090327;

        public static final int view_all_transaction = 0x7f090329;

        public static final int view_pager = 0x7f09032b;

        public static final int viewing_ads = 0x7f09032c;

        public static final int viewing_ads_video = 0x7f09032d;

        public static final int watch_video = 0x7f090331;

        public static final int webView = 0x7f090332;

        public static final int welcome_textvw = 0x7f090333;
    }

    public static final class integer {
        private integer() {}

        public static final int address_length = 0x7f0a0002;

        public static final int city_name_length = 0x7f0a0006;

        public static final int email_length = 0x7f0a000a;

        public static final int force_sync_builder_id = 0x7f0a000b;

        public static final int max_lenth_no = 0x7f0a000e;

        public static final int name_length = 0x7f0a0013;

        public static final int padding_15 = 0x7f0a0014;

        public static final int telephone_length = 0x7f0a0017;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_add_mob_video = 0x7f0c001c;

        public static final int activity_advertisement = 0x7f0c001d;

        public static final int activity_app_info = 0x7f0c001e;

        public static final int activity_balance = 0x7f0c001f;

        public static final int activity_balance_new = 0x7f0c0020;

        public static final int activity_base = 0x7f0c0021;

        public static final int activity_base_gps_ads = 0x7f0c0022;

        public static final int activity_change_language = 0x7f0c0024;

        public static final int activity_change_password = 0x7f0c0025;

        public static final int activity_cloud = 0x7f0c0026;

        public static final int activity_cloud_settings = 0x7f0c0027;

        public static final int activity_cloud_storage = 0x7f0c0028;

        public static final int activity_condor_privacy = 0x7f0c0029;

        public static final int activity_condor_term_privacy = 0x7f0c002a;

        public static final int activity_contact_us = 0x7f0c002b;

        public static final int activity_dashboard = 0x7f0c002c;

        public static final int activity_dashboard_new = 0x7f0c002d;

        public static final int activity_download_apps = 0x7f0c002e;

        public static final int activity_edit_profile_activity_part1 = 0x7f0c002f;

        public static final int activity_edit_profile_part2 = 0x7f0c0030;

        public static final int activity_feedback = 0x7f0c0031;

        public static final int activity_forgot_password = 0x7f0c0032;

        public static final int activity_forgot_verify_otp = 0x7f0c0033;

        public static final int activity_full_screen_add_view = 0x7f0c0034;

        public static final int activity_install_app_list_items = 0x7f0c0035;

        public static final int activity_interstitial_add = 0x7f0c0036;

        public static final int activity_product_detail = 0x7f0c003a;

        public static final int activity_promotions = 0x7f0c003b;

        public static final int activity_promotionsdesc = 0x7f0c003c;

        public static final int activity_recharge_options = 0x7f0c003d;

        public static final int activity_recharge_part1 = 0x7f0c003e;

        public static final int activity_recharge_part2 = 0x7f0c003f;

        public static final int activity_reset_password = 0x7f0c0040;

        public static final int activity_scanner = 0x7f0c0041;

        public static final int activity_send_money = 0x7f0c0042;

        public static final int activity_send_point = 0x7f0c0043;

        public static final int activity_settings = 0x7f0c0044;

        public static final int activity_show_qr_code = 0x7f0c0045;

        public static final int activity_sign_up2_new = 0x7f0c0046;

        public static final int activity_sign_up_part1 = 0x7f0c0047;

        public static final int activity_sign_up_part2 = 0x7f0c0048;

        public static final int activity_sing_in = 0x7f0c0049;

        public static final int activity_splash = 0x7f0c004a;

        public static final int activity_transaction1 = 0x7f0c004b;

        public static final int activity_transaction2 = 0x7f0c004c;

        public static final int activity_transaction_change_pwd = 0x7f0c004d;

        public static final int activity_transaction_forget = 0x7f0c004e;

        public static final int activity_user_devices = 0x7f0c004f;

        public static final int activity_verify_otp = 0x7f0c0050;

        public static final int activity_verify_otp_new = 0x7f0c0051;

        public static final int activity_viewing_adds = 0x7f0c0055;

        public static final int activity_webloader = 0x7f0c0056;

        public static final int advertisement_list_item = 0x7f0c0057;

        public static final int app_toolbar = 0x7f0c0059;

        public static final int back_header = 0x7f0c005a;

        public static final int back_header_forget_password = 0x7f0c005b;

        public static final int balance_item = 0x7f0c005c;

        public static final int balance_list_items = 0x7f0c005d;

        public static final int balance_spent_items = 0x7f0c005e;

        public static final int bottom_layout_storage = 0x7f0c005f;

        public static final int characteristics_cell = 0x7f0c0062;

        public static final int cloud_bottom_layout = 0x7f0c0063;

        public static final int cloud_top_layout = 0x7f0c0064;

        public static final int comment_cell = 0x7f0c0068;

        public static final int contact_list_item = 0x7f0c0069;

        public static final int contact_list_view = 0x7f0c006a;

        public static final int custom_dialogue_one_button = 0x7f0c006e;

        public static final int custom_dialogue_with_buttons = 0x7f0c006f;

        public static final int custom_notification = 0x7f0c0070;

        public static final int dialog_message = 0x7f0c007f;

        public static final int dialog_otp_verified = 0x7f0c0080;

        public static final int dialog_show_image = 0x7f0c0081;

        public static final int dialog_transfer = 0x7f0c0082;

        public static final int dialog_update = 0x7f0c0083;

        public static final int dialog_yes_no = 0x7f0c0084;

        public static final int download_themes_adater_cell_layout = 0x7f0c0097;

        public static final int feedback_cell_layout = 0x7f0c0098;

        public static final int footer_layout = 0x7f0c0099;

        public static final int fragment_refill = 0x7f0c009a;

        public static final int fragment_spent = 0x7f0c009b;

        public static final int gdpr_dialog = 0x7f0c009e;

        public static final int header = 0x7f0c009f;

        public static final int image_picker_dialogue = 0x7f0c00a2;

        public static final int interstitial_video_layout = 0x7f0c00a4;

        public static final int layout_dialog_container = 0x7f0c00a5;

        public static final int layout_popup_row = 0x7f0c00a6;

        public static final int promotion_items = 0x7f0c00cd;

        public static final int promotion_list_item = 0x7f0c00ce;

        public static final int rating_layout = 0x7f0c00cf;

        public static final int row_list_item = 0x7f0c00d8;

        public static final int separator = 0x7f0c00dd;

        public static final int temp = 0x7f0c00df;

        public static final int user_devices_layout = 0x7f0c00e2;

        public static final int welcome_screen_layout = 0x7f0c00e4;
    }

    public static final class menu {
        private menu() {}

        public static final int edit_profile_icon = 0x7f0d0001;

        public static final int menu_app_info = 0x7f0d0002;

        public static final int menu_balance = 0x7f0d0003;

        public static final int menu_base = 0x7f0d0004;

        public static final int menu_base_gps_ads = 0x7f0d0005;

        public static final int menu_change_language = 0x7f0d0007;

        public static final int menu_dashboard = 0x7f0d0009;

        public static final int menu_edit_profile_activity_part1 = 0x7f0d000a;

        public static final int menu_edit_profile_part2 = 0x7f0d000b;

        public static final int menu_feedback = 0x7f0d000c;

        public static final int menu_forgot_password = 0x7f0d000d;

        public static final int menu_promotions = 0x7f0d000f;

        public static final int menu_promotionsdesc = 0x7f0d0010;

        public static final int menu_recharge_part1 = 0x7f0d0011;

        public static final int menu_recharge_part2 = 0x7f0d0012;

        public static final int menu_settings = 0x7f0d0013;

        public static final int menu_sign_up_part1 = 0x7f0d0014;

        public static final int menu_sign_up_part2 = 0x7f0d0015;

        public static final int menu_sing_in = 0x7f0d0016;

        public static final int menu_splash = 0x7f0d0017;

        public static final int my_cloud_menu = 0x7f0d001a;

        public static final int signup_toolbar_menu = 0x7f0d001b;

        public static final int signup_toolbar_menu_new = 0x7f0d001c;
    }

    public static final class string {
        private string() {}

        public static final int Checked_text = 0x7f0f0000;

        public static final int Close = 0x7f0f0001;

        public static final int Coming_soon = 0x7f0f0002;

        public static final int Condor_card = 0x7f0f0003;

        public static final int OK = 0x7f0f0004;

        public static final int Refill = 0x7f0f0005;

        public static final int Reset_default_message_app = 0x7f0f0006;

        public static final int Spent = 0x7f0f0007;

        public static final int Syncing_complete = 0x7f0f0008;

        public static final int Syncing_contacts = 0x7f0f0009;

        public static final int Syncing_message_comple = 0x7f0f000a;

        public static final int _100_condor_points_are_offered = 0x7f0f000b;

        public static final int abc = 0x7f0f000c;

        public static final int about_us = 0x7f0f0034;

        public static final int access_app_features = 0x7f0f0035;

        public static final int account = 0x7f0f0036;

        public static final int account_deactivated = 0x7f0f0037;

        public static final int action_settings = 0x7f0f0038;

        public static final int add_id = 0x7f0f0039;

        public static final int add_more_balance = 0x7f0f003a;

        public static final int add_more_condor_points = 0x7f0f003b;

        public static final int add_more_recharge = 0x7f0f003c;

        public static final int add_not_available_please_wait = 0x7f0f003d;

        public static final int add_photo = 0x7f0f003e;

        public static final int adverstiment = 0x7f0f003f;

        public static final int all_new_condor_news = 0x7f0f0041;

        public static final int already_member = 0x7f0f0042;

        public static final int amount = 0x7f0f0043;

        public static final int and = 0x7f0f0044;

        public static final int app_id_facebook = 0x7f0f0045;

        public static final int app_id_gcm = 0x7f0f0046;

        public static final int app_info_txt = 0x7f0f0047;

        public static final int app_name = 0x7f0f0048;

        public static final int arabic = 0x7f0f004a;

        public static final int arabic_lang = 0x7f0f004b;

        public static final int assistance_and_services_exclusive_to_members = 0x7f0f004c;

        public static final int autoBackup = 0x7f0f004d;

        public static final int autoBackup_to_cloud = 0x7f0f004e;

        public static final int available_recharge_cards = 0x7f0f004f;

        public static final int backpOverWifi = 0x7f0f0050;

        public static final int balance = 0x7f0f0051;

        public static final int balancee = 0x7f0f0052;

        public static final int bank_card = 0x7f0f0053;

        public static final int benfits_and_exclusive_promotions = 0x7f0f0054;

        public static final int btn_cancel = 0x7f0f0056;

        public static final int btn_ok = 0x7f0f0057;

        public static final int camera_permission_deny = 0x7f0f005b;

        public static final int cancel = 0x7f0f005d;

        public static final int change_language = 0x7f0f005e;

        public static final int change_language_new = 0x7f0f005f;

        public static final int change_password = 0x7f0f0060;

        public static final int change_password_trans = 0x7f0f0061;

        public static final int change_pw_lbl = 0x7f0f0062;

        public static final int change_transaction_password_label2 = 0x7f0f0063;

        public static final int chat_with_technical_support = 0x7f0f0066;

        public static final int city = 0x7f0f0067;

        public static final int cloud = 0x7f0f0068;

        public static final int cloud_account_arabic_text = 0x7f0f0069;

        public static final int cloud_settings = 0x7f0f006a;

        public static final int code = 0x7f0f006b;

        public static final int condor_passport_balance = 0x7f0f008e;

        public static final int condor_points_arabic = 0x7f0f008f;

        public static final int condor_points_message = 0x7f0f0090;

        public static final int condor_privacy = 0x7f0f0091;

        public static final int condor_privacy_policy = 0x7f0f0092;

        public static final int condor_privacy_settings = 0x7f0f0093;

        public static final int condor_sacratch_card = 0x7f0f0094;

        public static final int condor_term_and_privacy = 0x7f0f0095;

        public static final int confirm_new_password = 0x7f0f0096;

        public static final int confirm_password = 0x7f0f0097;

        public static final int confirm_password_new = 0x7f0f0098;

        public static final int congrats_otp_verified = 0x7f0f0099;

        public static final int cont = 0x7f0f009a;

        public static final int contact = 0x7f0f009b;

        public static final int contact_list = 0x7f0f009c;

        public static final int contact_sync_tag = 0x7f0f009d;

        public static final int contact_syncing = 0x7f0f009e;

        public static final int contacts = 0x7f0f009f;

        public static final int contacts_us = 0x7f0f00a0;

        public static final int content_provider = 0x7f0f00a1;

        public static final int continuee = 0x7f0f00a2;

        public static final int countries = 0x7f0f00a3;

        public static final int country = 0x7f0f00a4;

        public static final int coupon_code_empty = 0x7f0f00a5;

        public static final int credit_space_point = 0x7f0f00a6;

        public static final int credit_transfer_from = 0x7f0f00a7;

        public static final int currency_sign = 0x7f0f00ad;

        public static final int currency_sign_arabic = 0x7f0f00ae;

        public static final int current_address = 0x7f0f00af;

        public static final int current_balance = 0x7f0f00b0;

        public static final int current_balance_new = 0x7f0f00b1;

        public static final int current_date_selection = 0x7f0f00b2;

        public static final int dashboard = 0x7f0f00b3;

        public static final int data_and_sync = 0x7f0f00b4;

        public static final int date_of_birth = 0x7f0f00b5;

        public static final int default_coin_text = 0x7f0f00b6;

        public static final int default_condor_points_string = 0x7f0f00b7;

        public static final int delete_all_user_data = 0x7f0f00b9;

        public static final int delete_cloud_data = 0x7f0f00ba;

        public static final int delete_device = 0x7f0f00bb;

        public static final int delete_device_confirm = 0x7f0f00bc;

        public static final int delete_title = 0x7f0f00bd;

        public static final int delete_user_data = 0x7f0f00be;

        public static final int detail = 0x7f0f00bf;

        public static final int details = 0x7f0f00c0;

        public static final int devices = 0x7f0f00c1;

        public static final int devices_new = 0x7f0f00c2;

        public static final int dimelo_secret_key = 0x7f0f00c3;

        public static final int dimelo_support = 0x7f0f00c4;

        public static final int dismiss = 0x7f0f00c6;

        public static final int divorced = 0x7f0f00c7;

        public static final int don_t_recieve_otp = 0x7f0f00c8;

        public static final int don_t_recieve_otp_resend = 0x7f0f00c9;

        public static final int download_app = 0x7f0f00cc;

        public static final int download_label2 = 0x7f0f00cd;

        public static final int email_address = 0x7f0f00ce;

        public static final int email_address_forget_password = 0x7f0f00cf;

        public static final int email_confirmation = 0x7f0f00d0;

        public static final int email_label = 0x7f0f00d1;

        public static final int email_phone = 0x7f0f00d2;

        public static final int empty_address = 0x7f0f00d3;

        public static final int empty_amount = 0x7f0f00d4;

        public static final int empty_confirm_password = 0x7f0f00d5;

        public static final int empty_country = 0x7f0f00d6;

        public static final int empty_current_password = 0x7f0f00d7;

        public static final int empty_dob = 0x7f0f00d8;

        public static final int empty_email = 0x7f0f00d9;

        public static final int empty_email_phone = 0x7f0f00da;

        public static final int empty_first_name = 0x7f0f00db;

        public static final int empty_gender = 0x7f0f00dc;

        public static final int empty_last_name = 0x7f0f00dd;

        public static final int empty_marital_address = 0x7f0f00de;

        public static final int empty_new_password = 0x7f0f00df;

        public static final int empty_otp = 0x7f0f00e0;

        public static final int empty_password = 0x7f0f00e1;

        public static final int empty_phone_number = 0x7f0f00e2;

        public static final int empty_state = 0x7f0f00e3;

        public static final int english = 0x7f0f00e4;

        public static final int english_lang = 0x7f0f00e5;

        public static final int enter_amount = 0x7f0f00e6;

        public static final int enter_country = 0x7f0f00e7;

        public static final int enter_mobil = 0x7f0f00e8;

        public static final int enter_mobile_number_email = 0x7f0f00e9;

        public static final int enter_mobile_number_email_id = 0x7f0f00ea;

        public static final int enter_new_password = 0x7f0f00eb;

        public static final int enter_old_password = 0x7f0f00ec;

        public static final int enter_phone = 0x7f0f00ed;

        public static final int enter_scratch_code_here = 0x7f0f00ee;

        public static final int enter_the_amount = 0x7f0f00ef;

        public static final int enter_the_otp_sent_on_your_registered_email_address = 0x7f0f00f0;

        public static final int enter_the_promo_code = 0x7f0f00f1;

        public static final int erase_user_data = 0x7f0f00f2;

        public static final int err_check_internet_connection = 0x7f0f00f3;

        public static final int err_confirm_password_length = 0x7f0f00f4;

        public static final int err_confirm_transaction_password_length = 0x7f0f00f5;

        public static final int err_contacts_permission = 0x7f0f00f6;

        public static final int err_current_password_length = 0x7f0f00f7;

        public static final int err_current_transaction_password_length = 0x7f0f00f8;

        public static final int err_has_occured = 0x7f0f00f9;

        public static final int err_has_occured_login_again = 0x7f0f00fa;

        public static final int err_mobile_length = 0x7f0f00fb;

        public static final int err_new_password_length = 0x7f0f00fc;

        public static final int err_password_length = 0x7f0f00fd;

        public static final int err_select_country_first = 0x7f0f00fe;

        public static final int err_sharing_not_possible = 0x7f0f00ff;

        public static final int explicit_call = 0x7f0f0100;

        public static final int extra_message_sync = 0x7f0f0101;

        public static final int facebook_sharing_message = 0x7f0f0104;

        public static final int facebook_sharing_title = 0x7f0f0105;

        public static final int family = 0x7f0f0106;

        public static final int feature_coming_soon = 0x7f0f0108;

        public static final int feedback = 0x7f0f0109;

        public static final int feedback_small = 0x7f0f010a;

        public static final int female = 0x7f0f010b;

        public static final int file_provider_authority = 0x7f0f010c;

        public static final int first_name = 0x7f0f010d;

        public static final int first_name_contains_digit_msg = 0x7f0f010e;

        public static final int first_name_new = 0x7f0f010f;

        public static final int forceSync = 0x7f0f0110;

        public static final int force_sync = 0x7f0f0111;

        public static final int force_sync_info_message = 0x7f0f0112;

        public static final int force_sync_progress = 0x7f0f0113;

        public static final int forget_password_tran = 0x7f0f0114;

        public static final int forget_password_transaction = 0x7f0f0115;

        public static final int forget_transaction_password_text = 0x7f0f0116;

        public static final int forgot_password = 0x7f0f0117;

        public static final int forgot_pwd = 0x7f0f0118;

        public static final int fran_ais_lang = 0x7f0f0119;

        public static final int free = 0x7f0f011a;

        public static final int french = 0x7f0f011b;

        public static final int french_lang = 0x7f0f011c;

        public static final int from_notification = 0x7f0f011d;

        public static final int gallery = 0x7f0f011e;

        public static final int gcm_token_error = 0x7f0f0120;

        public static final int gdpr = 0x7f0f0121;

        public static final int go_settings_grant_permission = 0x7f0f0122;

        public static final int gps_not_enabled_dialogue_body_message = 0x7f0f0123;

        public static final int gps_not_enabled_dialogue_title_message = 0x7f0f0124;

        public static final int grant_access = 0x7f0f0125;

        public static final int hello_world = 0x7f0f0126;

        public static final int help_improve_condor_products = 0x7f0f0127;

        public static final int i_have_read_and_agree_to_the = 0x7f0f0129;

        public static final int information = 0x7f0f012a;

        public static final int information_bullet1 = 0x7f0f012b;

        public static final int information_bullet2 = 0x7f0f012c;

        public static final int information_bullet3 = 0x7f0f012d;

        public static final int instagram_share = 0x7f0f012e;

        public static final int install = 0x7f0f012f;

        public static final int install_applications = 0x7f0f0130;

        public static final int installed = 0x7f0f0131;

        public static final int invalid_date = 0x7f0f0132;

        public static final int invalid_email = 0x7f0f0133;

        public static final int just_now = 0x7f0f0134;

        public static final int label_Show_QR = 0x7f0f0135;

        public static final int label_characteristics = 0x7f0f0136;

        public static final int label_fb = 0x7f0f0137;

        public static final int label_get_started = 0x7f0f0138;

        public static final int label_more = 0x7f0f0139;

        public static final int label_options = 0x7f0f013a;

        public static final int label_product_detail = 0x7f0f013b;

        public static final int label_rateandcomment = 0x7f0f013c;

        public static final int label_reviews = 0x7f0f013d;

        public static final int label_send_money = 0x7f0f013e;

        public static final int label_welcome = 0x7f0f013f;

        public static final int label_wheretobuy = 0x7f0f0140;

        public static final int landline_in_algeria = 0x7f0f0141;

        public static final int language_ara = 0x7f0f0142;

        public static final int language_eng = 0x7f0f0143;

        public static final int language_french = 0x7f0f0144;

        public static final int last_login = 0x7f0f0145;

        public static final int last_name = 0x7f0f0146;

        public static final int last_name_contains_digit_msg = 0x7f0f0147;

        public static final int last_name_new = 0x7f0f0148;

        public static final int lbl_enter_email_address = 0x7f0f0149;

        public static final int lbl_forgot_password = 0x7f0f014a;

        public static final int lbl_verification = 0x7f0f014b;

        public static final int like_us_on_facebook = 0x7f0f014c;

        public static final int loading = 0x7f0f014d;

        public static final int location_is_fetching = 0x7f0f014e;

        public static final int log_out = 0x7f0f014f;

        public static final int logout = 0x7f0f0150;

        public static final int logoutText = 0x7f0f0151;

        public static final int logout_confirmation = 0x7f0f0152;

        public static final int male = 0x7f0f0153;

        public static final int manage_devices = 0x7f0f0154;

        public static final int married = 0x7f0f0155;

        public static final int martial_status = 0x7f0f0156;

        public static final int message_sync_tag = 0x7f0f0157;

        public static final int mobile_credit = 0x7f0f0159;

        public static final int mobile_email_empty = 0x7f0f015a;

        public static final int mobile_label = 0x7f0f015b;

        public static final int mobile_number_email_id = 0x7f0f015c;

        public static final int model_location_task = 0x7f0f015d;

        public static final int msg_address = 0x7f0f015e;

        public static final int msg_dob = 0x7f0f015f;

        public static final int msg_enter_received_code = 0x7f0f0160;

        public static final int msg_get_condor_points = 0x7f0f0161;

        public static final int msg_marital_status = 0x7f0f0162;

        public static final int msg_otp_sent = 0x7f0f0165;

        public static final int my_cloud = 0x7f0f0168;

        public static final int my_last_transaction = 0x7f0f0169;

        public static final int newHere_singup = 0x7f0f016a;

        public static final int new_password = 0x7f0f016b;

        public static final int next = 0x7f0f016c;

        public static final int next_product = 0x7f0f016d;

        public static final int no = 0x7f0f016e;

        public static final int no_browser_available = 0x7f0f016f;

        public static final int no_contacts_show = 0x7f0f0170;

        public static final int no_data_found = 0x7f0f0171;

        public static final int no_details_exist = 0x7f0f0172;

        public static final int no_record_exist = 0x7f0f0174;

        public static final int of_registered_points = 0x7f0f0175;

        public static final int okay = 0x7f0f0176;

        public static final int old_password = 0x7f0f0177;

        public static final int oneOffContactSync = 0x7f0f0178;

        public static final int oneOffMessageSync = 0x7f0f0179;

        public static final int or = 0x7f0f017a;

        public static final int or_enter_mobile_number = 0x7f0f017b;

        public static final int otpLength = 0x7f0f017c;

        public static final int password = 0x7f0f017d;

        public static final int password_choose = 0x7f0f017e;

        public static final int passwords_not_same = 0x7f0f0180;

        public static final int passwords_not_same_new_confirm = 0x7f0f0181;

        public static final int pay_to_username = 0x7f0f0186;

        public static final int permission_click_picture = 0x7f0f0187;

        public static final int permission_not_granted = 0x7f0f0188;

        public static final int phone = 0x7f0f0189;

        public static final int please_enable_gdpr = 0x7f0f0194;

        public static final int please_enter_correct_otp = 0x7f0f0195;

        public static final int please_purchase_condor_product = 0x7f0f0196;

        public static final int please_recharge = 0x7f0f0197;

        public static final int please_wait = 0x7f0f0198;

        public static final int points = 0x7f0f0199;

        public static final int points_offered = 0x7f0f019a;

        public static final int press_back_button_to_exit = 0x7f0f019b;

        public static final int prev_product = 0x7f0f019c;

        public static final int privacy_controls = 0x7f0f019e;

        public static final int privacy_policy = 0x7f0f019f;

        public static final int promotions = 0x7f0f01a0;

        public static final int promotions_caps = 0x7f0f01a1;

        public static final int promotions_small = 0x7f0f01a2;

        public static final int read_our_terms_of_use_privacy_policy = 0x7f0f01bf;

        public static final int recharge = 0x7f0f01c0;

        public static final int recieve_notifications = 0x7f0f01c1;

        public static final int recover_password = 0x7f0f01c2;

        public static final int reference = 0x7f0f01c3;

        public static final int reference_text_balance = 0x7f0f01c4;

        public static final int refill_caps = 0x7f0f01c5;

        public static final int register_reminder = 0x7f0f01c6;

        public static final int remember_me = 0x7f0f01c7;

        public static final int resend_confirmation_code = 0x7f0f01c8;

        public static final int reset_default_app = 0x7f0f01c9;

        public static final int reset_message_app_info = 0x7f0f01ca;

        public static final int retry_button_text = 0x7f0f01cb;

        public static final int scan_qr_code = 0x7f0f01d3;

        public static final int scan_text = 0x7f0f01d4;

        public static final int see_adds = 0x7f0f01d7;

        public static final int select_privacy_policy = 0x7f0f01d8;

        public static final int send_money = 0x7f0f01da;

        public static final int send_points = 0x7f0f01db;

        public static final int september_text_balance = 0x7f0f01dc;

        public static final int server_error = 0x7f0f01dd;

        public static final int settings = 0x7f0f01de;

        public static final int settings_small = 0x7f0f01df;

        public static final int share_device_and_user_data = 0x7f0f01e0;

        public static final int sign_in = 0x7f0f01e1;

        public static final int sign_in_caps = 0x7f0f01e2;

        public static final int sign_up = 0x7f0f01e3;

        public static final int single = 0x7f0f01e4;

        public static final int skip_this_step = 0x7f0f01e5;

        public static final int sms = 0x7f0f01e6;

        public static final int social_share = 0x7f0f01e7;

        public static final int some_thing_went_wrong = 0x7f0f01e8;

        public static final int spent_caps = 0x7f0f01e9;

        public static final int stay_up_to_date_with_news_and_offers_from_the_condor_store = 0x7f0f01eb;

        public static final int storage = 0x7f0f01ec;

        public static final int submit = 0x7f0f01ef;

        public static final int success = 0x7f0f01f0;

        public static final int sync_contact = 0x7f0f01f1;

        public static final int sync_data = 0x7f0f01f2;

        public static final int sync_settings = 0x7f0f01f3;

        public static final int syncing_contact_in_progress = 0x7f0f01f4;

        public static final int syncing_messages = 0x7f0f01f5;

        public static final int syncing_messages_in_progress = 0x7f0f01f6;

        public static final int take_photo = 0x7f0f01f7;

        public static final int terms_and_conditions = 0x7f0f01f8;

        public static final int terms_of_use = 0x7f0f01f9;

        public static final int title_activity_base_gps_ads = 0x7f0f01fa;

        public static final int title_activity_edit_profile_part2 = 0x7f0f01fb;

        public static final int title_activity_sign_up_part1 = 0x7f0f01fc;

        public static final int total_amount = 0x7f0f01fd;

        public static final int total_cloud_size = 0x7f0f01fe;

        public static final int total_refill = 0x7f0f01ff;

        public static final int total_size = 0x7f0f0200;

        public static final int total_size_total = 0x7f0f0201;

        public static final int total_size_used = 0x7f0f0202;

        public static final int total_spent = 0x7f0f0203;

        public static final int total_used = 0x7f0f0204;

        public static final int town = 0x7f0f0205;

        public static final int tranfer_message = 0x7f0f0206;

        public static final int tranfer_msg = 0x7f0f0207;

        public static final int transaction_confirm_edit_view = 0x7f0f0208;

        public static final int transaction_confirm_password_text_view = 0x7f0f0209;

        public static final int transaction_confirm_text_view = 0x7f0f020a;

        public static final int transaction_forget_password = 0x7f0f020b;

        public static final int transaction_new_password_text_view = 0x7f0f020c;

        public static final int transaction_old_pwd = 0x7f0f020d;

        public static final int transaction_password = 0x7f0f020e;

        public static final int transaction_password1 = 0x7f0f020f;

        public static final int transaction_password_btn_text = 0x7f0f0210;

        public static final int transaction_password_label1 = 0x7f0f0211;

        public static final int transaction_password_label2 = 0x7f0f0212;

        public static final int transaction_password_text_view = 0x7f0f0213;

        public static final int transaction_status = 0x7f0f0214;

        public static final int transfer_button = 0x7f0f0215;

        public static final int transfer_condor_points = 0x7f0f0216;

        public static final int transfer_dialog_header_txt = 0x7f0f0217;

        public static final int transfer_money = 0x7f0f0218;

        public static final int turn_on_gps = 0x7f0f0219;

        public static final int unauthorized_access = 0x7f0f021a;

        public static final int update = 0x7f0f021b;

        public static final int update_header_txt = 0x7f0f021c;

        public static final int update_location = 0x7f0f021d;

        public static final int verify = 0x7f0f021e;

        public static final int verify_account_first = 0x7f0f021f;

        public static final int verify_otp = 0x7f0f0220;

        public static final int version_number = 0x7f0f0221;

        public static final int video_limit_reached = 0x7f0f0225;

        public static final int view_add = 0x7f0f0227;

        public static final int view_all_transactions = 0x7f0f0228;

        public static final int view_banner_advertissments = 0x7f0f0229;

        public static final int view_condor_s_privacy_policy = 0x7f0f022a;

        public static final int view_video_advertisements = 0x7f0f022b;

        public static final int viewing_adds = 0x7f0f022c;

        public static final int visit_condor_website = 0x7f0f022d;

        public static final int watch_video = 0x7f0f022e;

        public static final int watch_video_button_text = 0x7f0f022f;

        public static final int web_site = 0x7f0f0230;

        public static final int welcome_message = 0x7f0f0231;

        public static final int widow = 0x7f0f0232;

        public static final int write_massages = 0x7f0f0233;

        public static final int yes = 0x7f0f0234;

        public static final int you_cannot_send = 0x7f0f0235;

        public static final int your_device_is_not_supported = 0x7f0f0236;
    }

    public static final class style {
        private style() {}

        public static final int AlertDialogCustom = 0x7f100002;

        public static final int AppTheme = 0x7f100008;

        public static final int AppTheme_BrandedLaunch = 0x7f10000a;

        public static final int CustomDialog_Layout = 0x7f1000d1;

        public static final int MyCustomTabLayout = 0x7f1000e4;

        public static final int MyCustomTextAppearance = 0x7f1000e5;

        public static final int PrivacyTheme = 0x7f1000f8;

        public static final int ProfileTextView = 0x7f1000f9;

        public static final int RechargeAppTheme = 0x7f1000fa;

        public static final int TextLabel = 0x7f100160;

        public static final int Theme_MyTheme = 0x7f100192;

        public static final int grey_line = 0x7f100227;

        public static final int homepage_drawertext_style = 0x7f100228;

        public static final int inputStyle = 0x7f100229;

        public static final int inputTextStyle = 0x7f10022a;

        public static final int recharge_layout = 0x7f10022c;

        public static final int recharge_layout_image = 0x7f10022d;

        public static final int recharge_layout_text = 0x7f10022e;

        public static final int roundedButtonStyle = 0x7f10022f;

        public static final int roundedViewProfileStyle = 0x7f100230;

        public static final int roundedViewStyle = 0x7f100231;

        public static final int roundedViewStyleChangePassword = 0x7f100232;

        public static final int settings_screen_view = 0x7f100233;

        public static final int signUpTextView = 0x7f100234;

        public static final int splash_theme = 0x7f100235;

        public static final int transaction_screen_view = 0x7f100238;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] CircleImageView = {0x7f040048, 0x7f040049, 0x7f04008e, 0x7f04008f, 0x7f040090,
                0x7f040091, 0x7f040092};

        public static final int CircleImageView_border_color = 0;

        public static final int CircleImageView_border_width = 1;

        public static final int CircleImageView_civ_border_color = 2;

        public static final int CircleImageView_civ_border_overlay = 3;

        public static final int CircleImageView_civ_border_width = 4;

        public static final int CircleImageView_civ_circle_background_color = 5;

        public static final int CircleImageView_civ_fill_color = 6;

        public static final int[] CirclePageIndicator = {0x010100c4, 0x010100d4, 0x7f040073,
                0x7f040126, 0x7f0401ed, 0x7f040200, 0x7f040226, 0x7f04023d, 0x7f04023e};

        public static final int CirclePageIndicator_android_background = 1;

        public static final int CirclePageIndicator_android_orientation = 0;

        public static final int CirclePageIndicator_centered = 2;

        public static final int CirclePageIndicator_fillColor = 3;

        public static final int CirclePageIndicator_pageColor = 4;

        public static final int CirclePageIndicator_radius = 5;

        public static final int CirclePageIndicator_snap = 6;

        public static final int CirclePageIndicator_strokeColor = 7;

        public static final int CirclePageIndicator_strokeWidth = 8;

        public static final int[] CircleProgressView = {0x7f0400d5, 0x7f0400d6, 0x7f0400d7, 0x7f0400d8, 0x7f0400d9,
                0x7f0400da, 0x7f0400db, 0x7f0400dc, 0x7f0400dd, 0x7f0400de, 0x7f0400df, 0x7f0400e0, 0x7f0400e1,
                0x7f0400e2, 0x7f0400e3, 0x7f0400e4, 0x7f0400e5, 0x7f0400e6, 0x7f0400e7, 0x7f0400e8, 0x7f0400e9,
                0x7f0400ea, 0x7f0400eb, 0x7f0400ec, 0x7f0400ed, 0x7f0400ee, 0x7f0400ef, 0x7f0400f0, 0x7f0400f1,
                0x7f0400f2, 0x7f0400f3};

        public static final int CircleProgressView_cpv_autoTextColor = 0;

        public static final int CircleProgressView_cpv_autoTextSize = 1;

        public static final int CircleProgressView_cpv_barColor = 2;

        public static final int CircleProgressView_cpv_barColor1 = 3;

        public static final int CircleProgressView_cpv_barColor2 = 4;

        public static final int CircleProgressView_cpv_barColor3 = 5;

        public static final int CircleProgressView_cpv_barWidth = 6;

        public static final int CircleProgressView_cpv_blockCount = 7;

        public static final int CircleProgressView_cpv_blockScale = 8;

        public static final int CircleProgressView_cpv_contourColor = 9;

        public static final int CircleProgressView_cpv_contourSize = 10;

        public static final int CircleProgressView_cpv_fillColor = 11;

        public static final int CircleProgressView_cpv_maxValue = 12;

        public static final int CircleProgressView_cpv_rimColor = 13;

        public static final int CircleProgressView_cpv_rimWidth = 14;

        public static final int CircleProgressView_cpv_seekMode = 15;

        public static final int CircleProgressView_cpv_showTextInSpinningMode = 16;

        public static final int CircleProgressView_cpv_showUnit = 17;

        public static final int CircleProgressView_cpv_spinBarLength = 18;

        public static final int CircleProgressView_cpv_spinColor = 19;

        public static final int CircleProgressView_cpv_spinSpeed = 20;

        public static final int CircleProgressView_cpv_startAngle = 21;

        public static final int CircleProgressView_cpv_text = 22;

        public static final int CircleProgressView_cpv_textColor = 23;

        public static final int CircleProgressView_cpv_textMode = 24;

        public static final int CircleProgressView_cpv_textScale = 25;

        public static final int CircleProgressView_cpv_textSize = 26;

        public static final int CircleProgressView_cpv_unit = 27;

        public static final int CircleProgressView_cpv_unitColor = 28;

        public static final int CircleProgressView_cpv_unitScale = 29;

        public static final int CircleProgressView_cpv_unitSize = 30;

        public static final int[] ProgressWheel = {0x7f0401ce, 0x7f0401cf, 0x7f0401d0, 0x7f0401d1, 0x7f0401d2,
                0x7f0401d3, 0x7f0401d4, 0x7f0401d5, 0x7f0401d6, 0x7f0401d7};

        public static final int ProgressWheel_matProg_barColor = 0;

        public static final int ProgressWheel_matProg_barSpinCycleTime = 1;

        public static final int ProgressWheel_matProg_barWidth = 2;

        public static final int ProgressWheel_matProg_circleRadius = 3;

        public static final int ProgressWheel_matProg_fillRadius = 4;

        public static final int ProgressWheel_matProg_linearProgress = 5;

        public static final int ProgressWheel_matProg_progressIndeterminate = 6;

        public static final int ProgressWheel_matProg_rimColor = 7;

        public static final int ProgressWheel_matProg_rimWidth = 8;

        public static final int ProgressWheel_matProg_spinSpeed = 9;

        public static final int[] ViewPagerIndicator = {0x7f0402ad, 0x7f0402ae};

        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;

        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
    }

    public static final class xml {
        private xml() {}

        public static final int network_security_config = 0x7f120001;

        public static final int provider_paths = 0x7f120002;
    }
}
