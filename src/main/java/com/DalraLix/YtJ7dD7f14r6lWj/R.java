package com.DalraLix.YtJ7dD7f14r6lWj;

public final class R {
    private R() {
    }

    public static final class array {
        public static int difficulty_levels = 2130903040;

        private array() {
        }
    }

    public static final class color {
        public static int accent = 2131099673;
        public static int background_color = 2131099678;
        public static int black = 2131099683;
        public static int button_color = 2131099690;
        public static int button_pressed_color = 2131099693;
        public static int button_text_color = 2131099694;
        public static int info_text_color = 2131099749;
        public static int primary = 2131100406;
        public static int primary_dark = 2131100407;
        public static int purple_200 = 2131100416;
        public static int purple_500 = 2131100417;
        public static int purple_700 = 2131100418;
        public static int score_color = 2131100421;
        public static int teal_200 = 2131100432;
        public static int teal_700 = 2131100433;
        public static int text_color_primary = 2131100434;
        public static int text_color_secondary = 2131100435;
        public static int tile_back_color = 2131100436;
        public static int tile_background = 2131100437;
        public static int timer_color = 2131100438;
        public static int title_text_color = 2131100439;
        public static int white = 2131100442;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131165265;
        public static int activity_vertical_margin = 2131165266;
        public static int button_height = 2131165268;
        public static int button_width = 2131165269;
        public static int text_size_large = 2131165983;
        public static int text_size_medium = 2131165984;
        public static int text_size_small = 2131165985;
        public static int text_size_xlarge = 2131165986;
        public static int tile_size = 2131165987;
        public static int tile_size_medium = 2131165988;
        public static int tile_size_normal = 2131165989;
        public static int tile_size_small = 2131165990;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int back_button = 2131230841;
        public static int background_ocean = 2131230842;
        public static int button_background = 2131230851;
        public static int fish1 = 2131230857;
        public static int fish2 = 2131230858;
        public static int fish3 = 2131230859;
        public static int fish4 = 2131230860;
        public static int fish5 = 2131230861;
        public static int fish6 = 2131230862;
        public static int fish7 = 2131230863;
        public static int fish8 = 2131230864;
        public static int fish_back = 2131230865;
        public static int game_background = 2131230866;
        public static int ic_launcher = 2131230877;
        public static int info_bar_bg = 2131230887;
        public static int logo = 2131230888;
        public static int pause_button = 2131230961;
        public static int play_button = 2131230962;
        public static int score_background = 2131230963;
        public static int score_card_bg = 2131230964;
        public static int settings_background = 2131230965;
        public static int settings_panel_bg = 2131230966;
        public static int trophy = 2131230970;

        private drawable() {
        }
    }

    public static final class id {
        public static int btn_back = 2131296344;
        public static int btn_cancel = 2131296345;
        public static int btn_exit = 2131296346;
        public static int btn_high_scores = 2131296347;
        public static int btn_pause = 2131296348;
        public static int btn_save = 2131296349;
        public static int btn_settings = 2131296350;
        public static int btn_start_game = 2131296351;
        public static int cb_music = 2131296354;
        public static int cb_sound_effects = 2131296355;
        public static int controls_container = 2131296378;
        public static int game_grid = 2131296443;
        public static int img_logo = 2131296463;
        public static int info_bar = 2131296466;
        public static int level_grid = 2131296478;
        public static int sb_difficulty = 2131296606;
        public static int scores_container = 2131296608;
        public static int tv_difficulty_value = 2131296709;
        public static int tv_level = 2131296710;
        public static int tv_time = 2131296711;
        public static int tv_title = 2131296712;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_game = 2131492892;
        public static int activity_level = 2131492893;
        public static int activity_main = 2131492894;
        public static int activity_score = 2131492895;
        public static int activity_settings = 2131492896;

        private layout() {
        }
    }

    public static final class string {
        public static int app_logo = 2131689500;
        public static int app_name = 2131689501;
        public static int back_to_menu = 2131689503;
        public static int background_music = 2131689504;
        public static int cancel = 2131689518;
        public static int choose_level = 2131689522;
        public static int copyright = 2131689524;
        public static int difficulty = 2131689525;
        public static int easy = 2131689526;
        public static int exit = 2131689529;
        public static int game_over = 2131689533;
        public static int game_paused = 2131689534;
        public static int game_resumed = 2131689535;
        public static int game_won = 2131689536;
        public static int hard = 2131689537;
        public static int high_score_value = 2131689539;
        public static int high_scores = 2131689540;
        public static int level = 2131689543;
        public static int level_1 = 2131689544;
        public static int level_2 = 2131689545;
        public static int level_3 = 2131689546;
        public static int level_4 = 2131689547;
        public static int level_5 = 2131689548;
        public static int level_6 = 2131689549;
        public static int level_complete = 2131689550;
        public static int level_locked = 2131689551;
        public static int level_score = 2131689552;
        public static int medium = 2131689591;
        public static int pause_game = 2131689659;
        public static int save = 2131689660;
        public static int score = 2131689661;
        public static int settings = 2131689666;
        public static int sound_effects = 2131689669;
        public static int start_game = 2131689670;
        public static int time = 2131689672;
        public static int time_bonus = 2131689673;
        public static int trophy_desc = 2131689674;
        public static int your_best_score = 2131689675;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131755019;
        public static int GameButton = 2131755299;
        public static int GameTitle = 2131755300;
        public static int InfoText = 2131755301;
        public static int Theme_MatchFish = 2131755563;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131886080;
        public static int data_extraction_rules = 2131886081;

        private xml() {
        }
    }
}
