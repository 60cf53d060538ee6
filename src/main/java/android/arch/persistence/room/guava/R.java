package android.arch.persistence.room.guava;

public final class R {

    private R() {}

    public static final class attr {
        public static final int font = 2130903297;
        public static final int fontProviderAuthority = 2130903299;
        public static final int fontProviderCerts = 2130903300;
        public static final int fontProviderFetchStrategy = 2130903301;
        public static final int fontProviderFetchTimeout = 2130903302;
        public static final int fontProviderPackage = 2130903303;
        public static final int fontProviderQuery = 2130903304;
        public static final int fontStyle = 2130903305;
        public static final int fontWeight = 2130903307;

        private attr() {}
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130968576;

        private bool() {}
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131034227;
        public static final int notification_icon_bg_color = 2131034228;
        public static final int ripple_material_light = 2131034241;
        public static final int secondary_text_default_material_light = 2131034243;

        private color() {}
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131099727;
        public static final int compat_button_inset_vertical_material = 2131099728;
        public static final int compat_button_padding_horizontal_material = 2131099729;
        public static final int compat_button_padding_vertical_material = 2131099730;
        public static final int compat_control_corner_material = 2131099731;
        public static final int notification_action_icon_size = 2131099862;
        public static final int notification_action_text_size = 2131099863;
        public static final int notification_big_circle_margin = 2131099864;
        public static final int notification_content_margin_start = 2131099865;
        public static final int notification_large_icon_height = 2131099866;
        public static final int notification_large_icon_width = 2131099867;
        public static final int notification_main_column_padding_top = 2131099868;
        public static final int notification_media_narrow_margin = 2131099869;
        public static final int notification_right_icon_size = 2131099870;
        public static final int notification_right_side_padding_top = 2131099871;
        public static final int notification_small_icon_background_padding = 2131099872;
        public static final int notification_small_icon_size_as_large = 2131099873;
        public static final int notification_subtext_size = 2131099874;
        public static final int notification_top_pad = 2131099875;
        public static final int notification_top_pad_large_text = 2131099876;

        private dimen() {}
    }

    public static final class drawable {
        public static final int notification_action_background = 2131165340;
        public static final int notification_bg = 2131165341;
        public static final int notification_bg_low = 2131165342;
        public static final int notification_bg_low_normal = 2131165343;
        public static final int notification_bg_low_pressed = 2131165344;
        public static final int notification_bg_normal = 2131165345;
        public static final int notification_bg_normal_pressed = 2131165346;
        public static final int notification_icon_background = 2131165347;
        public static final int notification_template_icon_bg = 2131165348;
        public static final int notification_template_icon_low_bg = 2131165349;
        public static final int notification_tile_bg = 2131165350;
        public static final int notify_panel_notification_icon_bg = 2131165351;

        private drawable() {}
    }

    public static final class id {
        public static final int action_container = 2131230742;
        public static final int action_divider = 2131230745;
        public static final int action_image = 2131230747;
        public static final int action_text = 2131230754;
        public static final int actions = 2131230756;
        public static final int async = 2131230763;
        public static final int blocking = 2131230771;
        public static final int chronometer = 2131230791;
        public static final int forever = 2131230851;
        public static final int icon = 2131230868;
        public static final int icon_group = 2131230869;
        public static final int info = 2131230876;
        public static final int italic = 2131230878;
        public static final int line1 = 2131230892;
        public static final int line3 = 2131230893;
        public static final int normal = 2131230926;
        public static final int notification_background = 2131230927;
        public static final int notification_main_column = 2131230928;
        public static final int notification_main_column_container = 2131230929;
        public static final int right_icon = 2131230966;
        public static final int right_side = 2131230968;
        public static final int text = 2131231079;
        public static final int text2 = 2131231081;
        public static final int time = 2131231092;
        public static final int title = 2131231093;

        private id() {}
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131296270;

        private integer() {}
    }

    public static final class layout {
        public static final int notification_action = 2131427386;
        public static final int notification_action_tombstone = 2131427387;
        public static final int notification_template_custom_big = 2131427394;
        public static final int notification_template_icon_group = 2131427395;
        public static final int notification_template_part_chronometer = 2131427399;
        public static final int notification_template_part_time = 2131427400;

        private layout() {}
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131624080;

        private string() {}
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131689752;
        public static final int TextAppearance_Compat_Notification_Info = 2131689753;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131689755;
        public static final int TextAppearance_Compat_Notification_Time = 2131689758;
        public static final int TextAppearance_Compat_Notification_Title = 2131689760;
        public static final int Widget_Compat_NotificationActionContainer = 2131689928;
        public static final int Widget_Compat_NotificationActionText = 2131689929;

        private style() {}
    }

    public static final class styleable {
        public static final int[] FontFamily = {
                2130903299, 2130903300, 2130903301, 2130903302,
                2130903303, 2130903304
        };
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int[] FontFamilyFont = {
                16844082, 16844083, 16844095,
                16844143, 16844144,
                2130903297, 2130903305, 2130903306,
                2130903307, 2130903606
        };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;

        private styleable() {}
    }
}
