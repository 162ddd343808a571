package nl.elsavan.speelveld.groep4;

public final class R {
    public static final class attr {
        public static final int tileSize=0x7f010000;
    }
    public static final class dimen {
        /** Default screen margins.

    	 */
        public static final int activity_horizontal_margin=0x7f040000;
        /** Default screen margins.

    	 */
        public static final int activity_vertical_margin=0x7f040001;
        public static final int groot=0x7f040002;
    }
    public static final class drawable {
        public static final int achtergrond=0x7f020000;
        public static final int background=0x7f020001;
        public static final int batteries=0x7f020002;
        public static final int blokje1=0x7f020003;
        public static final int blokje10=0x7f020004;
        public static final int blokje11=0x7f020005;
        public static final int blokje12=0x7f020006;
        public static final int blokje13=0x7f020007;
        public static final int blokje14=0x7f020008;
        public static final int blokje15=0x7f020009;
        public static final int blokje16=0x7f02000a;
        public static final int blokje17=0x7f02000b;
        public static final int blokje18=0x7f02000c;
        public static final int blokje19=0x7f02000d;
        public static final int blokje2=0x7f02000e;
        public static final int blokje20=0x7f02000f;
        public static final int blokje3=0x7f020010;
        public static final int blokje4=0x7f020011;
        public static final int blokje5=0x7f020012;
        public static final int blokje6=0x7f020013;
        public static final int blokje7=0x7f020014;
        public static final int blokje8=0x7f020015;
        public static final int blokje9=0x7f020016;
        public static final int bord1=0x7f020017;
        public static final int btn_fakkel=0x7f020018;
        public static final int btn_fakkel_selected=0x7f020019;
        public static final int btn_ladder=0x7f02001a;
        public static final int btn_ladder_selected=0x7f02001b;
        public static final int cell=0x7f02001c;
        public static final int cell2=0x7f02001d;
        public static final int cloud=0x7f02001e;
        public static final int cloud_down=0x7f02001f;
        public static final int cloud_left=0x7f020020;
        public static final int cloud_right=0x7f020021;
        public static final int explanationtestpic1=0x7f020022;
        public static final int explanationtestpic2=0x7f020023;
        public static final int explanationtestpic3=0x7f020024;
        public static final int explanationtestpic4=0x7f020025;
        public static final int fakkel=0x7f020026;
        public static final int fakkel2=0x7f020027;
        public static final int fakkelbutton2=0x7f020028;
        public static final int fieldofview=0x7f020029;
        public static final int fieldofviewwithoutnav=0x7f02002a;
        public static final int goedelaagspel=0x7f02002b;
        public static final int grassground=0x7f02002c;
        public static final int grassground_wallleft=0x7f02002d;
        public static final int grassground_wallleftdown=0x7f02002e;
        public static final int grassground_wallright=0x7f02002f;
        public static final int grassground_wallrightdown=0x7f020030;
        public static final int hartje=0x7f020031;
        public static final int hearth=0x7f020032;
        public static final int hearthnieuw=0x7f020033;
        public static final int helmet=0x7f020034;
        public static final int herbs=0x7f020035;
        public static final int herbs1=0x7f020036;
        public static final int ic_launcher=0x7f020037;
        public static final int ic_launcher2=0x7f020038;
        public static final int instr_deadbyrock=0x7f020039;
        public static final int instr_movement=0x7f02003a;
        public static final int instr_opening=0x7f02003b;
        public static final int instr_shop=0x7f02003c;
        public static final int invscreen=0x7f02003d;
        public static final int invscreen2=0x7f02003e;
        public static final int jack_dead_lives=0x7f02003f;
        public static final int jack_dead_rock=0x7f020040;
        public static final int jack_dead_spikes=0x7f020041;
        public static final int jack_grass_left=0x7f020042;
        public static final int jack_grass_left_boots=0x7f020043;
        public static final int jack_grass_left_boots_helmet=0x7f020044;
        public static final int jack_grass_left_helmet=0x7f020045;
        public static final int jack_grass_right=0x7f020046;
        public static final int jack_grass_right_boots=0x7f020047;
        public static final int jack_grass_right_boots_helmet=0x7f020048;
        public static final int jack_grass_right_helmet=0x7f020049;
        public static final int jack_left=0x7f02004a;
        public static final int jack_left_anim=0x7f02004b;
        public static final int jack_left_boots=0x7f02004c;
        public static final int jack_left_boots_anim=0x7f02004d;
        public static final int jack_left_boots_helmet=0x7f02004e;
        public static final int jack_left_boots_helmet_anim=0x7f02004f;
        public static final int jack_left_helmet=0x7f020050;
        public static final int jack_left_helmet_anim=0x7f020051;
        public static final int jack_right=0x7f020052;
        public static final int jack_right_anim=0x7f020053;
        public static final int jack_right_boots=0x7f020054;
        public static final int jack_right_boots_anim=0x7f020055;
        public static final int jack_right_boots_helmet=0x7f020056;
        public static final int jack_right_boots_helmet_anim=0x7f020057;
        public static final int jack_right_helmet=0x7f020058;
        public static final int jack_right_helmet_anim=0x7f020059;
        public static final int ladder=0x7f02005a;
        public static final int logo=0x7f02005b;
        public static final int miner=0x7f02005c;
        public static final int nieuwlaagspel=0x7f02005d;
        public static final int pickaxe=0x7f02005e;
        public static final int pickaxe1=0x7f02005f;
        public static final int rock2=0x7f020060;
        public static final int rocknieuw=0x7f020061;
        public static final int shopscreen=0x7f020062;
        public static final int sky=0x7f020063;
        public static final int spikes=0x7f020064;
        public static final int steelboots=0x7f020065;
        public static final int torchbutton1=0x7f020066;
        public static final int torchbuttondeselected=0x7f020067;
        public static final int torchbuttonnew=0x7f020068;
        public static final int vieglaagspel=0x7f020069;
        public static final int viewlaagspelnieuw=0x7f02006a;
        public static final int zon=0x7f02006b;
    }
    public static final class id {
        public static final int RelativeLayout1=0x7f080018;
        public static final int ScoreTextView=0x7f08000e;
        public static final int action_settings=0x7f08002b;
        public static final int backInstructionButton=0x7f080004;
        public static final int backScoreButton=0x7f08000c;
        public static final int btnLoad=0x7f08000b;
        public static final int buyItemButton=0x7f080027;
        public static final int coinShopView=0x7f080028;
        public static final int coinsTextView=0x7f080021;
        public static final int explanationTextView=0x7f080005;
        public static final int explanationView=0x7f080001;
        public static final int fakkelBtn=0x7f08001a;
        public static final int fieldOfView=0x7f080007;
        public static final int game=0x7f080019;
        public static final int gridView1=0x7f080006;
        public static final int health1=0x7f080022;
        public static final int hearthView1=0x7f080014;
        public static final int hearthView2=0x7f080015;
        public static final int hearthView3=0x7f080016;
        public static final int highScoreTextView=0x7f08000d;
        public static final int highScoresBtn=0x7f080008;
        public static final int instrBtn=0x7f08000a;
        public static final int invButton=0x7f08001d;
        public static final int itemAmountView=0x7f080025;
        public static final int ladderAmountView=0x7f08001c;
        public static final int ladderBtn=0x7f08001b;
        public static final int leftInstructionButton=0x7f080003;
        public static final int linearLayout1=0x7f080000;
        public static final int newGameButton=0x7f080020;
        public static final int rightInstructionButton=0x7f080002;
        public static final int scoreTextView=0x7f08001e;
        public static final int scoreViewTop1=0x7f08000f;
        public static final int scoreViewTop2=0x7f080010;
        public static final int scoreViewTop3=0x7f080011;
        public static final int scoreViewTop4=0x7f080012;
        public static final int scoreViewTop5=0x7f080013;
        public static final int sellbutton=0x7f080026;
        public static final int shopImageView=0x7f080023;
        public static final int shopListView=0x7f080029;
        public static final int shopNameView=0x7f080024;
        public static final int shopTextView=0x7f080017;
        public static final int startBtn=0x7f080009;
        public static final int titleView=0x7f08002a;
        public static final int torchAmountTextView=0x7f08001f;
    }
    public static final class layout {
        public static final int activity_instructions=0x7f030000;
        public static final int activity_inventory=0x7f030001;
        public static final int activity_main=0x7f030002;
        public static final int activity_score_screen=0x7f030003;
        public static final int health=0x7f030004;
        public static final int item=0x7f030005;
        public static final int main=0x7f030006;
        public static final int shop_item=0x7f030007;
        public static final int shop_main=0x7f030008;
    }
    public static final class menu {
        public static final int craft=0x7f070000;
        public static final int instructions=0x7f070001;
        public static final int inventory=0x7f070002;
        public static final int main=0x7f070003;
        public static final int score_screen=0x7f070004;
    }
    public static final class string {
        public static final int action_settings=0x7f050004;
        public static final int app_name=0x7f050000;
        public static final int hello_world=0x7f050005;
        public static final int newgame=0x7f050001;
        public static final int score=0x7f050002;
        public static final int title_activity_craft=0x7f050008;
        public static final int title_activity_instructions=0x7f050006;
        public static final int title_activity_inventory=0x7f050003;
        public static final int title_activity_score_screen=0x7f050007;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
    public static final class styleable {
        /** Attributes that can be used with a GameBoardView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #GameBoardView_tileSize nl.elsavan.speelveld.groep4:tileSize}</code></td><td></td></tr>
           </table>
           @see #GameBoardView_tileSize
         */
        public static final int[] GameBoardView = {
            0x7f010000
        };
        /**
          <p>This symbol is the offset where the {@link nl.elsavan.speelveld.groep4.R.attr#tileSize}
          attribute's value can be found in the {@link #GameBoardView} array.
          @attr name nl.elsavan.speelveld.groep4:tileSize
        */
        public static final int GameBoardView_tileSize = 0;
    };
}
