package com.brilero.mathtutor;

public final class R {
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f010000;
        public static final int activity_vertical_margin=0x7f010001;
        /**  font sizes 
         */
        public static final int font_size_game_over=0x7f010002;
        public static final int font_size_help=0x7f010003;
        public static final int font_size_help_titlu=0x7f010004;
        public static final int font_size_points_big=0x7f010005;
        public static final int font_size_pop_up=0x7f010006;
        public static final int font_size_ver=0x7f010007;
        public static final int myFontSize=0x7f010008;
        public static final int text_font_general=0x7f010009;
    }
    public static final class drawable {
        public static final int arrow_left=0x7f020000;
        public static final int arrow_right=0x7f020001;
        public static final int btn_help=0x7f020002;
        public static final int btn_help_b=0x7f020003;
        public static final int btn_new=0x7f020004;
        public static final int btn_new_b=0x7f020005;
        public static final int btn_oper_all=0x7f020006;
        public static final int btn_oper_all_b=0x7f020007;
        public static final int btn_oper_div=0x7f020008;
        public static final int btn_oper_div_b=0x7f020009;
        public static final int btn_oper_minus=0x7f02000a;
        public static final int btn_oper_minus_b=0x7f02000b;
        public static final int btn_oper_multip=0x7f02000c;
        public static final int btn_oper_multip_b=0x7f02000d;
        public static final int btn_oper_plus=0x7f02000e;
        public static final int btn_oper_plus_b=0x7f02000f;
        public static final int btn_oper_sub=0x7f020010;
        public static final int btn_play_up=0x7f020011;
        public static final int colors_cube_xor=0x7f020012;
        public static final int help_mech=0x7f020013;
        public static final int help_pg1=0x7f020014;
        public static final int help_pg2=0x7f020015;
        public static final int help_pg3=0x7f020016;
        public static final int help_pg4=0x7f020017;
        public static final int help_pg5=0x7f020018;
        public static final int help_pg6=0x7f020019;
        public static final int help_pg7=0x7f02001a;
        public static final int help_pg8=0x7f02001b;
        public static final int help_pg9=0x7f02001c;
        public static final int hight_light=0x7f02001d;
        public static final int ic_launcher=0x7f02001e;
        public static final int icon=0x7f02001f;
        public static final int oper_add=0x7f020020;
        public static final int oper_and=0x7f020021;
        public static final int oper_div=0x7f020022;
        public static final int oper_mul=0x7f020023;
        public static final int oper_nand=0x7f020024;
        public static final int oper_nor=0x7f020025;
        public static final int oper_or=0x7f020026;
        public static final int oper_result=0x7f020027;
        public static final int oper_sub=0x7f020028;
        public static final int oper_xnor=0x7f020029;
        public static final int oper_xor=0x7f02002a;
        public static final int brilero=0x7f02002b;
        public static final int play_button_down=0x7f02002c;
        public static final int play_button_up=0x7f02002d;
        public static final int tile_grid_gray_x=0x7f02002e;
        public static final int tile_grid_gray_x1=0x7f02002f;
        public static final int tile_grid_gray_x_in=0x7f020030;
        public static final int tile_grid_l_gray_x=0x7f020031;
        public static final int tile_val_0=0x7f020032;
        public static final int tile_val_1=0x7f020033;
        public static final int tile_val_2=0x7f020034;
        public static final int tile_val_3=0x7f020035;
        public static final int tile_val_4=0x7f020036;
        public static final int tile_val_5=0x7f020037;
        public static final int tile_val_6=0x7f020038;
        public static final int tile_val_7=0x7f020039;
        public static final int tile_val_8=0x7f02003a;
        public static final int tile_val_9=0x7f02003b;
    }
    public static final class layout {
        public static final int activity_main=0x7f040000;
        public static final int fragment_main=0x7f040001;
    }
    public static final class string {
        public static final int action_settings=0x7f060000;
        public static final int app_name=0x7f060001;
        /** confirm alerts
         */
        public static final int confirm_load_anuleaza=0x7f060002;
        public static final int confirm_load_incarca=0x7f060003;
        public static final int confirm_load_titlu=0x7f060004;
        public static final int confirm_new_anuleaza=0x7f060005;
        public static final int confirm_new_incarca=0x7f060006;
        public static final int confirm_new_titlu=0x7f060007;
        public static final int confirm_save_anuleaza=0x7f060008;
        public static final int confirm_save_asteptare=0x7f060009;
        public static final int confirm_save_salveaza=0x7f06000a;
        public static final int confirm_save_titlu=0x7f06000b;
        public static final int hello_world=0x7f06000c;
        /** help strings
         */
        public static final int help_pagina_09_01=0x7f06000d;
        public static final int help_pagina_09_010=0x7f06000e;
        public static final int help_pagina_09_011=0x7f06000f;
        public static final int help_pagina_09_012=0x7f060010;
        public static final int help_pagina_09_02=0x7f060011;
        public static final int help_pagina_09_03=0x7f060012;
        public static final int help_pagina_09_05=0x7f060013;
        public static final int help_pagina_09_06=0x7f060014;
        public static final int help_pagina_09_07=0x7f060015;
        public static final int help_pagina_09_08=0x7f060016;
        public static final int help_pagina_09_09=0x7f060017;
        public static final int help_pagina_10=0x7f060018;
        public static final int help_pagina_11=0x7f060019;
        public static final int help_pagina_11_0=0x7f06001a;
        public static final int help_pagina_11_1=0x7f06001b;
        public static final int help_pagina_11_2=0x7f06001c;
        public static final int help_pagina_11_21=0x7f06001d;
        public static final int help_pagina_11_3=0x7f06001e;
        public static final int help_pagina_12=0x7f06001f;
        public static final int help_pagina_13=0x7f060020;
        public static final int help_pagina_14=0x7f060021;
        public static final int help_pagina_21=0x7f060022;
        public static final int help_pagina_22=0x7f060023;
        public static final int help_pagina_31=0x7f060024;
        public static final int help_pagina_32=0x7f060025;
        public static final int help_pagina_33=0x7f060026;
        public static final int help_pagina_34=0x7f060027;
        public static final int help_pagina_41=0x7f060028;
        public static final int help_pagina_42=0x7f060029;
        public static final int help_pagina_51=0x7f06002a;
        public static final int help_pagina_52=0x7f06002b;
        public static final int help_pagina_61=0x7f06002c;
        public static final int help_pagina_62=0x7f06002d;
        public static final int help_pagina_71=0x7f06002e;
        public static final int help_pagina_72=0x7f06002f;
        public static final int help_pagina_73=0x7f060030;
        public static final int help_pagina_81=0x7f060031;
        public static final int help_pagina_811=0x7f060032;
        public static final int help_pagina_82=0x7f060033;
        public static final int help_pagina_83=0x7f060034;
        public static final int help_pagina_90=0x7f060035;
        public static final int help_pagina_901=0x7f060036;
        public static final int help_pagina_91=0x7f060037;
        public static final int help_pagina_92=0x7f060038;
        public static final int help_pagina_93=0x7f060039;
        public static final int help_pagina_94=0x7f06003a;
        public static final int help_pagina_95=0x7f06003b;
        public static final int help_pagina_96=0x7f06003c;
        public static final int msg_ver_comerciala_1=0x7f06003d;
        public static final int msg_ver_comerciala_11=0x7f06003e;
        public static final int msg_ver_comerciala_2=0x7f06003f;
        public static final int msg_ver_comerciala_3=0x7f060040;
        public static final int msg_ver_comerciala_31=0x7f060041;
        public static final int nivel=0x7f060042;
        /** pop-up messages
         */
        public static final int pop_up_nivel_1=0x7f060043;
        public static final int pop_up_nivel_11=0x7f060044;
        public static final int pop_up_nivel_111=0x7f060045;
        public static final int pop_up_nivel_2=0x7f060046;
        public static final int pop_up_nivel_21=0x7f060047;
        public static final int pop_up_nivel_2s=0x7f060048;
        public static final int pop_up_nivel_3=0x7f060049;
        public static final int pop_up_nivel_31=0x7f06004a;
        public static final int pop_up_nivel_3s=0x7f06004b;
        public static final int pop_up_nivel_4=0x7f06004c;
        public static final int pop_up_nivel_41=0x7f06004d;
        public static final int pop_up_nivel_4s=0x7f06004e;
        public static final int pop_up_nivel_5=0x7f06004f;
        public static final int pop_up_nivel_5s=0x7f060050;
        public static final int rec_left=0x7f060051;
        public static final int rec_right=0x7f060052;
        public static final int txt_elemente=0x7f060053;
        public static final int txt_grup=0x7f060054;
        public static final int txt_terminatie_grup=0x7f060055;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
    public static final class menu {
        public static final int main=0x7f050000;
    }
    public static final class id {
        public static final int action_settings=0x7f030000;
        public static final int container=0x7f030001;
    }
}
