package com.tallelix.horrorscarywallpapers;

public final class R {

    public static final class color {
        public static int black = 2131034145;
        public static int black_background = 2131034146;
        public static int black_dividers = 2131034147;
        public static int black_hint_text = 2131034148;
        public static int blue = 2131034149;
        public static int color_background = 2131034168;
        public static int color_light_background = 2131034169;
        public static int color_main_text = 2131034170;
        public static int color_primary = 2131034171;
        public static int color_primary_variant = 2131034172;
        public static int color_secondary = 2131034173;
        public static int color_secondary_background = 2131034174;
        public static int color_secondary_text = 2131034175;
        public static int color_secondary_variant = 2131034176;
        public static int color_variant_text = 2131034177;
        public static int cyan = 2131034189;
        public static int dialog_positive_button = 2131034228;
        public static int dialog_positive_button_pressed = 2131034229;
        public static int dialog_positive_button_text = 2131034230;
        public static int favorite_button = 2131034237;
        public static int flag_button = 2131034238;
        public static int grey = 2131034241;
        public static int ic_launcher_background = 2131034244;
        public static int purple_200 = 2131034909;
        public static int purple_500 = 2131034910;
        public static int purple_700 = 2131034911;
        public static int red = 2131034912;
        public static int splash_loading_text = 2131034919;
        public static int tab_indicator_selected = 2131034926;
        public static int tab_indicator_unselected = 2131034927;
        public static int teal_200 = 2131034928;
        public static int teal_700 = 2131034929;
        public static int thumb_button = 2131034930;
        public static int white = 2131034933;
        public static int yellow = 2131034934;

        private color() {
        }
    }

    public static final class dimen {
        public static int size_title = 2131100445;
        public static int snackbar_font_size = 2131100446;
        public static int snackbar_height = 2131100447;
        public static int snackbar_icon_padding = 2131100448;
        public static int snackbar_margin_bottom = 2131100449;
        public static int snackbar_margin_horizontal = 2131100450;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int baseline_arrow_back = 2131165309;
        public static int baseline_error = 2131165310;
        public static int baseline_featured = 2131165311;
        public static int baseline_recent = 2131165312;
        public static int baseline_settings_24 = 2131165313;
        public static int baseline_share = 2131165314;
        public static int baseline_star_rate = 2131165315;
        public static int baseline_wallpaper = 2131165316;
        public static int dialog_background = 2131165349;
        public static int dialog_positive_button = 2131165350;
        public static int ic_launcher_background = 2131165363;
        public static int ic_launcher_foreground = 2131165364;
        public static int ic_onesignal_large_icon_default = 2131165372;
        public static int ic_stat_onesignal_default = 2131165375;
        public static int img_splash_background = 2131165376;
        public static int main_list_item_background_selector = 2131165389;
        public static int outline_chevron_forward_24 = 2131165453;
        public static int outline_chevron_right_24 = 2131165454;
        public static int outline_report_problem_24 = 2131165455;
        public static int rounded_card_snackbar = 2131165456;
        public static int tab_icon_color_selector = 2131165457;
        public static int twotone_favorite_24 = 2131165461;
        public static int twotone_favorite_border_24 = 2131165462;
        public static int twotone_thumb_down_24 = 2131165463;
        public static int twotone_thumb_up_24 = 2131165464;

        private drawable() {
        }
    }

    public static final class font {
        public static int firasans_bold = 2131230720;
        public static int firasans_extrabold = 2131230721;
        public static int firasans_regular = 2131230722;
        public static int firasans_semibold = 2131230723;

        private font() {
        }
    }

    public static final class id {
        public static int animationViewSplashAnimation = 2131296332;
        public static int buttonAcceptPolicy = 2131296353;
        public static int buttonAgree = 2131296354;
        public static int buttonDismiss = 2131296355;
        public static int buttonLaunchPolicy = 2131296356;
        public static int buttonLaunchRate = 2131296357;
        public static int frameLayoutSplashAnimation = 2131296446;
        public static int imageThumbDown = 2131296469;
        public static int imageThumbUp = 2131296470;
        public static int imageViewBack = 2131296471;
        public static int imageViewContact = 2131296472;
        public static int imageViewFavorite = 2131296473;
        public static int imageViewFavoriteBorder = 2131296474;
        public static int imageViewFavoriteFilled = 2131296475;
        public static int imageViewFeaturedItemError = 2131296476;
        public static int imageViewFeaturedItemStar = 2131296477;
        public static int imageViewFeaturedItemThumbnail = 2131296478;
        public static int imageViewFlag = 2131296479;
        public static int imageViewImageThumbnail = 2131296480;
        public static int imageViewLikes = 2131296481;
        public static int imageViewMoreApps = 2131296482;
        public static int imageViewPolicy = 2131296483;
        public static int imageViewRate = 2131296484;
        public static int imageViewRecentItemError = 2131296485;
        public static int imageViewRecentItemThumbnail = 2131296486;
        public static int imageViewSettings = 2131296487;
        public static int imageViewShare = 2131296488;
        public static int imageViewSplashBackground = 2131296489;
        public static int imageViewWallpaper = 2131296490;
        public static int layoutBanner = 2131296501;
        public static int layoutContact = 2131296502;
        public static int layoutCoordinator = 2131296503;
        public static int layoutEmptyList = 2131296504;
        public static int layoutFavorites = 2131296505;
        public static int layoutFeaturedItem = 2131296506;
        public static int layoutFeaturedItemThumbnail = 2131296507;
        public static int layoutHeader = 2131296508;
        public static int layoutImageCount = 2131296509;
        public static int layoutLikes = 2131296510;
        public static int layoutMoreApps = 2131296511;
        public static int layoutParent = 2131296512;
        public static int layoutPolicy = 2131296513;
        public static int layoutRate = 2131296514;
        public static int layoutRecentItem = 2131296515;
        public static int layoutRecentItemThumbnail = 2131296516;
        public static int layoutSettings = 2131296517;
        public static int layoutThumbs = 2131296518;
        public static int recyclerViewVideoList = 2131296648;
        public static int tabLayoutMain = 2131296715;
        public static int textLiked = 2131296733;
        public static int textViewFeaturedItemTitle = 2131296738;
        public static int textViewImageSharesCount = 2131296739;
        public static int textViewImageViewsCount = 2131296740;
        public static int textViewSplashAnimation = 2131296741;
        public static int textViewTitle = 2131296742;
        public static int viewPagerMain = 2131296776;
        public static int webViewPolicy = 2131296784;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_image = 2131492892;
        public static int activity_main = 2131492893;
        public static int activity_policy = 2131492894;
        public static int activity_settings = 2131492895;
        public static int activity_splash = 2131492896;
        public static int fragment_clear_favorites = 2131492916;
        public static int fragment_clear_likes = 2131492917;
        public static int fragment_flag_image = 2131492918;
        public static int fragment_image = 2131492919;
        public static int fragment_main = 2131492920;
        public static int fragment_policy = 2131492921;
        public static int fragment_policy_dialog = 2131492922;
        public static int fragment_rate_dialog = 2131492923;
        public static int fragment_settings = 2131492924;
        public static int fragment_splash = 2131492925;
        public static int layout_main_favourite_item = 2131492928;
        public static int layout_main_featured_item = 2131492929;
        public static int layout_main_recent_item = 2131492930;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foreground = 2131623937;
        public static int ic_launcher_round = 2131623938;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int loading_blue = 2131755012;
        public static int loading_cyan = 2131755013;
        public static int loading_red = 2131755014;
        public static int loading_yellow = 2131755015;

        private raw() {
        }
    }

    public static final class string {
        public static int admob_app_id = 2131820571;
        public static int admob_background_interstitial_id = 2131820572;
        public static int admob_home_banner_id = 2131820573;
        public static int admob_home_interstitial_id = 2131820574;
        public static int admob_splash_interstitial_id = 2131820575;
        public static int app_name = 2131820577;
        public static int app_number = 2131820578;
        public static int app_onesignal_id = 2131820579;
        public static int image_flag_button_agree = 2131820628;
        public static int image_flag_button_dismiss = 2131820629;
        public static int image_flag_content = 2131820630;
        public static int image_flag_email_chooser = 2131820631;
        public static int image_flag_email_content = 2131820632;
        public static int image_flag_email_subject = 2131820633;
        public static int image_flag_title = 2131820634;
        public static int image_liked = 2131820635;
        public static int image_permission_dialog_button = 2131820636;
        public static int image_permission_dialog_content = 2131820637;
        public static int image_permission_dialog_title = 2131820638;
        public static int image_permission_toast = 2131820639;
        public static int image_saving = 2131820640;
        public static int image_unliked = 2131820641;
        public static int image_wallpaper_error = 2131820642;
        public static int image_wallpaper_success = 2131820643;
        public static int main_item_shares_count = 2131820665;
        public static int main_item_views_count = 2131820666;
        public static int main_page_favourites_empty = 2131820667;
        public static int main_page_favourites_title = 2131820668;
        public static int main_page_featured_title = 2131820669;
        public static int main_page_recent_title = 2131820670;
        public static int policy_button_agree = 2131820779;
        public static int policy_button_view = 2131820780;
        public static int policy_content = 2131820781;
        public static int policy_title = 2131820782;
        public static int rate_button_agree = 2131820783;
        public static int rate_button_dismiss = 2131820784;
        public static int rate_content = 2131820785;
        public static int rate_title = 2131820786;
        public static int settings_contact_chooser = 2131820798;
        public static int settings_contact_subject = 2131820799;
        public static int settings_contact_title = 2131820800;
        public static int settings_favorites_button_agree = 2131820801;
        public static int settings_favorites_button_dismiss = 2131820802;
        public static int settings_favorites_content = 2131820803;
        public static int settings_favorites_title = 2131820804;
        public static int settings_likes_button_agree = 2131820805;
        public static int settings_likes_button_dismiss = 2131820806;
        public static int settings_likes_content = 2131820807;
        public static int settings_likes_title = 2131820808;
        public static int settings_more_apps = 2131820809;
        public static int settings_policy = 2131820810;
        public static int settings_rate_us = 2131820811;
        public static int settings_title = 2131820812;
        public static int splash_error = 2131820815;
        public static int splash_loading = 2131820816;
        public static int splash_try_again = 2131820817;
        public static int video_share = 2131820819;

        private string() {
        }
    }

    public static final class style {
        public static int AlertDialogTheme = 2131886082;
        public static int Circular = 2131886371;
        public static int PositiveButtonStyle = 2131886406;
        public static int RoundedSquare = 2131886407;
        public static int TabTextStyle = 2131886487;
        public static int Theme_TalleLixTemplate = 2131886630;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017154;

        private xml() {
        }
    }

    private R() {
    }
}
