package com.talrobex;

public final class R {
    public static final class attr {
        public static final int contentText=0x7f010013;
        public static final int layout_heightPercent=0x7f010001;
        public static final int layout_marginBottomPercent=0x7f010006;
        public static final int layout_marginEndPercent=0x7f010008;
        public static final int layout_marginLeftPercent=0x7f010003;
        public static final int layout_marginPercent=0x7f010002;
        public static final int layout_marginRightPercent=0x7f010005;
        public static final int layout_marginStartPercent=0x7f010007;
        public static final int layout_marginTopPercent=0x7f010004;
        public static final int layout_maxHeightPercent=0x7f01000b;
        public static final int layout_maxWidthPercent=0x7f01000a;
        public static final int layout_minHeightPercent=0x7f01000d;
        public static final int layout_minWidthPercent=0x7f01000c;
        public static final int layout_paddingBottomPercent=0x7f010010;
        public static final int layout_paddingLeftPercent=0x7f010011;
        public static final int layout_paddingPercent=0x7f01000e;
        public static final int layout_paddingRightPercent=0x7f010012;
        public static final int layout_paddingTopPercent=0x7f01000f;
        public static final int layout_textSizePercent=0x7f010009;
        public static final int layout_widthPercent=0x7f010000;
    }
    public static final class color {
        public static final int aliceblue=0x7f05002d;
        public static final int antiquewhite=0x7f050023;
        public static final int aqua=0x7f050083;
        public static final int aquamarine=0x7f050064;
        public static final int azure=0x7f05002b;
        public static final int beige=0x7f050028;
        public static final int bisque=0x7f05000e;
        public static final int black=0x7f050092;
        public static final int blanchedalmond=0x7f05000c;
        public static final int blue=0x7f05008e;
        public static final int blueviolet=0x7f05005c;
        public static final int brown=0x7f050051;
        public static final int burlywood=0x7f050035;
        public static final int cadetblue=0x7f050072;
        public static final int chartreuse=0x7f050065;
        public static final int chocolate=0x7f050040;
        public static final int coral=0x7f050018;
        public static final int cornflowerblue=0x7f050071;
        public static final int cornsilk=0x7f050008;
        public static final int crimson=0x7f050038;
        public static final int cyan=0x7f050084;
        public static final int darkblue=0x7f050090;
        public static final int darkcyan=0x7f05008a;
        public static final int darkgoldenrod=0x7f050048;
        public static final int darkgray=0x7f05004f;
        public static final int darkgreen=0x7f05008d;
        public static final int darkgrey=0x7f050050;
        public static final int darkkhaki=0x7f050045;
        public static final int darkmagenta=0x7f05005a;
        public static final int darkolivegreen=0x7f050073;
        public static final int darkorange=0x7f050017;
        public static final int darkorchid=0x7f050053;
        public static final int darkred=0x7f05005b;
        public static final int darksalmon=0x7f050032;
        public static final int darkseagreen=0x7f050058;
        public static final int darkslateblue=0x7f050076;
        public static final int darkslategray=0x7f05007c;
        public static final int darkslategrey=0x7f05007d;
        public static final int darkturquoise=0x7f050088;
        public static final int darkviolet=0x7f050055;
        public static final int deeppink=0x7f05001c;
        public static final int deepskyblue=0x7f050089;
        public static final int dimgray=0x7f05006e;
        public static final int dimgrey=0x7f05006f;
        public static final int dodgerblue=0x7f050081;
        public static final int firebrick=0x7f050049;
        public static final int floralwhite=0x7f050006;
        public static final int forestgreen=0x7f05007f;
        public static final int fuchsia=0x7f05001d;
        public static final int gainsboro=0x7f050037;
        public static final int ghostwhite=0x7f050025;
        public static final int gold=0x7f050012;
        public static final int goldenrod=0x7f05003a;
        public static final int gray=0x7f05005f;
        public static final int green=0x7f05008c;
        public static final int greenyellow=0x7f05004d;
        public static final int grey=0x7f050060;
        public static final int honeydew=0x7f05002c;
        public static final int hotpink=0x7f050019;
        public static final int hui=0x7f050093;
        public static final int indianred=0x7f050042;
        public static final int indigo=0x7f050074;
        public static final int ivory=0x7f050002;
        public static final int khaki=0x7f05002e;
        public static final int lavender=0x7f050033;
        public static final int lavenderblush=0x7f05000a;
        public static final int lawngreen=0x7f050066;
        public static final int lemonchiffon=0x7f050007;
        public static final int lightblue=0x7f05004e;
        public static final int lightcoral=0x7f05002f;
        public static final int lightcyan=0x7f050034;
        public static final int lightgoldenrodyellow=0x7f050021;
        public static final int lightgray=0x7f05003d;
        public static final int lightgreen=0x7f050057;
        public static final int lightgrey=0x7f05003e;
        public static final int lightpink=0x7f050014;
        public static final int lightsalmon=0x7f050016;
        public static final int lightseagreen=0x7f050080;
        public static final int lightskyblue=0x7f05005d;
        public static final int lightslategray=0x7f050068;
        public static final int lightslategrey=0x7f050069;
        public static final int lightsteelblue=0x7f05004b;
        public static final int lightyellow=0x7f050003;
        public static final int lime=0x7f050086;
        public static final int limegreen=0x7f05007b;
        public static final int linen=0x7f050022;
        public static final int magenta=0x7f05001e;
        public static final int maroon=0x7f050063;
        public static final int mediumaquamarine=0x7f050070;
        public static final int mediumblue=0x7f05008f;
        public static final int mediumorchid=0x7f050047;
        public static final int mediumpurple=0x7f050056;
        public static final int mediumseagreen=0x7f05007a;
        public static final int mediumslateblue=0x7f050067;
        public static final int mediumspringgreen=0x7f050087;
        public static final int mediumturquoise=0x7f050075;
        public static final int mediumvioletred=0x7f050043;
        public static final int midnightblue=0x7f050082;
        public static final int mintcream=0x7f050026;
        public static final int mistyrose=0x7f05000d;
        public static final int moccasin=0x7f05000f;
        public static final int navajowhite=0x7f050010;
        public static final int navy=0x7f050091;
        public static final int oldlace=0x7f050020;
        public static final int olive=0x7f050061;
        public static final int olivedrab=0x7f05006c;
        public static final int orange=0x7f050015;
        public static final int orangered=0x7f05001b;
        public static final int orchid=0x7f05003b;
        public static final int palegoldenrod=0x7f050030;
        public static final int palegreen=0x7f050054;
        public static final int paleturquoise=0x7f05004c;
        public static final int palevioletred=0x7f050039;
        public static final int papayawhip=0x7f05000b;
        public static final int peachpuff=0x7f050011;
        public static final int peru=0x7f050041;
        public static final int pink=0x7f050013;
        public static final int plum=0x7f050036;
        public static final int powderblue=0x7f05004a;
        public static final int purple=0x7f050062;
        public static final int red=0x7f05001f;
        public static final int rosybrown=0x7f050046;
        public static final int royalblue=0x7f050078;
        public static final int saddlebrown=0x7f050059;
        public static final int salmon=0x7f050024;
        public static final int sandybrown=0x7f05002a;
        public static final int seagreen=0x7f05007e;
        public static final int seashell=0x7f050009;
        public static final int sienna=0x7f050052;
        public static final int silver=0x7f050044;
        public static final int skyblue=0x7f05005e;
        public static final int slateblue=0x7f05006d;
        public static final int slategray=0x7f05006a;
        public static final int slategrey=0x7f05006b;
        public static final int snow=0x7f050005;
        public static final int springgreen=0x7f050085;
        public static final int steelblue=0x7f050077;
        public static final int tan=0x7f05003f;
        public static final int teal=0x7f05008b;
        public static final int textColor=0x7f050000;
        public static final int thistle=0x7f05003c;
        public static final int tomato=0x7f05001a;
        public static final int turquoise=0x7f050079;
        public static final int violet=0x7f050031;
        public static final int wheat=0x7f050029;
        public static final int white=0x7f050001;
        public static final int whitesmoke=0x7f050027;
        public static final int yellow=0x7f050004;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int bg_text=0x7f020000;
        public static final int bg_text_lanse=0x7f020001;
        public static final int ex_doc=0x7f020002;
        public static final int ex_folder=0x7f020003;
        public static final int ic_launcher=0x7f020004;
        public static final int linearlayout_biankuang=0x7f020005;
        public static final int njzx160830_07=0x7f020006;
        public static final int njzx160830_08=0x7f020007;
        public static final int njzx160830_09=0x7f020008;
        public static final int njzx160830_10=0x7f020009;
        public static final int njzx160830_11=0x7f02000a;
        public static final int njzx160830_12=0x7f02000b;
        public static final int njzx160901_02=0x7f02000c;
        public static final int njzx160901_17=0x7f02000d;
        public static final int njzx160901_25=0x7f02000e;
        public static final int njzx160901_34=0x7f02000f;
        public static final int njzx160901_35=0x7f020010;
        public static final int njzx160901_36=0x7f020011;
        public static final int njzx160901_37=0x7f020012;
        public static final int pand_member_off=0x7f020013;
        public static final int pand_members_back=0x7f020014;
        public static final int pand_members_bianji=0x7f020015;
        public static final int pand_members_home_jiaoliuquan=0x7f020016;
        public static final int pand_members_home_lvzhixinxi=0x7f020017;
        public static final int pand_members_home_main=0x7f020018;
        public static final int pand_members_home_text=0x7f020019;
        public static final int pand_members_home_tongxunlu=0x7f02001a;
        public static final int pand_members_home_weiyuanxiu=0x7f02001b;
        public static final int pand_members_touxiang=0x7f02001c;
        public static final int pand_members_weiyuanxiu_yuan=0x7f02001d;
        public static final int pand_social_spinner_beijin=0x7f02001e;
        public static final int pand_social_spinner_tuan=0x7f02001f;
        public static final int pand_social_xiangqing=0x7f020020;
        public static final int progress_selector=0x7f020021;
        public static final int rounded_background=0x7f020022;
        public static final int selector_tab=0x7f020023;
        public static final int shape=0x7f020024;
        public static final int shapejlq=0x7f020025;
        public static final int shapejlqred=0x7f020026;
        public static final int table_shape=0x7f020027;
        public static final int table_shape_zuoyou=0x7f020028;
        public static final int table_shape_zuoyou_bg=0x7f020029;
        public static final int table_shape_zuoyouxia=0x7f02002a;
        public static final int text_selector=0x7f02002b;
        public static final int wheel_bg=0x7f02002c;
        public static final int wheel_val=0x7f02002d;
    }
    public static final class id {
        public static final int LL_this=0x7f0a00a8;
        public static final int Lvzixinxi_leibie_hyhd_list=0x7f0a00a7;
        public static final int Lvzixinxi_leibie_jyta_list=0x7f0a00b5;
        public static final int Lvzixinxi_leibie_lzbc_list=0x7f0a00b9;
        public static final int Lvzixinxi_leibie_sqmy_list=0x7f0a00c3;
        public static final int anniu_bao=0x7f0a00e5;
        public static final int anniu_fan=0x7f0a00e4;
        public static final int anniu_shan=0x7f0a00e6;
        public static final int bangzhu=0x7f0a0015;
        public static final int btn=0x7f0a0068;
        public static final int btnlogin_mima=0x7f0a0027;
        public static final int btnlogin_shouji=0x7f0a0022;
        public static final int cbok=0x7f0a0026;
        public static final int cbokdx=0x7f0a0021;
        public static final int comment_content=0x7f0a0094;
        public static final int comment_send=0x7f0a0095;
        public static final int content=0x7f0a0001;
        public static final int contentTextView=0x7f0a00eb;
        public static final int day=0x7f0a0112;
        public static final int dd=0x7f0a002a;
        public static final int dialog_image=0x7f0a001b;
        public static final int didian=0x7f0a0087;
        public static final int duanxin=0x7f0a0020;
        public static final int duanxinma=0x7f0a001f;
        public static final int ed_txlselectname=0x7f0a00d3;
        public static final int editText=0x7f0a000c;
        public static final int fanhui=0x7f0a0010;
        public static final int gallery_item_text=0x7f0a0083;
        public static final int gallery_item_xian=0x7f0a0084;
        public static final int go_back=0x7f0a011c;
        public static final int helpwb=0x7f0a001a;
        public static final int hour=0x7f0a0113;
        public static final int huiyi=0x7f0a0086;
        public static final int huiyileixing=0x7f0a0115;
        public static final int huiyimingchen=0x7f0a0117;
        public static final int huiyinianfen=0x7f0a0116;
        public static final int hyhd_shu=0x7f0a00cc;
        public static final int ibclose=0x7f0a00ae;
        public static final int id_gallery=0x7f0a0081;
        public static final int imageView=0x7f0a000a;
        public static final int image_LL=0x7f0a009d;
        public static final int inquiry_neirong=0x7f0a0008;
        public static final int inquiry_shijian=0x7f0a0009;
        public static final int iv_folder=0x7f0a000d;
        public static final int iv_jyta=0x7f0a002c;
        public static final int iv_lxyd=0x7f0a0019;
        public static final int iv_oa=0x7f0a0030;
        public static final int iv_sqmy=0x7f0a002d;
        public static final int iv_texttitle=0x7f0a000e;
        public static final int iv_wyzj=0x7f0a002e;
        public static final int iv_xwkhd=0x7f0a002f;
        public static final int jiaoliuquan_lv=0x7f0a0088;
        public static final int jindu=0x7f0a0004;
        public static final int jinqihuiyi=0x7f0a006a;
        public static final int jlq_content=0x7f0a009b;
        public static final int jlq_name=0x7f0a009a;
        public static final int jlqdetails_content=0x7f0a008d;
        public static final int jlqdetails_lv=0x7f0a0092;
        public static final int jlqdetails_name=0x7f0a008b;
        public static final int jlqdetails_photo1=0x7f0a008e;
        public static final int jlqdetails_photo2=0x7f0a008f;
        public static final int jlqdetails_photo3=0x7f0a0090;
        public static final int jlqdetails_time=0x7f0a008c;
        public static final int jlqdetails_zannumber=0x7f0a0091;
        public static final int listview=0x7f0a0007;
        public static final int llfanhui=0x7f0a00df;
        public static final int llshouye=0x7f0a00a4;
        public static final int lltxlshouye=0x7f0a0089;
        public static final int lvzhixinxi_viewpager=0x7f0a00a3;
        public static final int lzbc_shu=0x7f0a00d0;
        public static final int lzxx_hyhd_ACTIVITY_ou=0x7f0a00ab;
        public static final int lzxx_hyhd_content=0x7f0a00a9;
        public static final int lzxx_hyhd_et_time=0x7f0a00a5;
        public static final int lzxx_hyhd_hdJieCi=0x7f0a00ad;
        public static final int lzxx_hyhd_hdTime=0x7f0a00ac;
        public static final int lzxx_hyhd_hdType=0x7f0a00aa;
        public static final int lzxx_hyhd_jc=0x7f0a00b0;
        public static final int lzxx_hyhd_lx=0x7f0a00b1;
        public static final int lzxx_hyhd_time=0x7f0a00b3;
        public static final int lzxx_hyhd_title=0x7f0a00af;
        public static final int lzxx_hyhd_unit=0x7f0a00b2;
        public static final int lzxx_jyta_et_time=0x7f0a00b4;
        public static final int lzxx_jyta_lx=0x7f0a00b7;
        public static final int lzxx_jyta_time=0x7f0a00b8;
        public static final int lzxx_jyta_title=0x7f0a00b6;
        public static final int lzxx_lzbc_content=0x7f0a00ba;
        public static final int lzxx_lzbc_fw=0x7f0a00c0;
        public static final int lzxx_lzbc_jl_type=0x7f0a00bd;
        public static final int lzxx_lzbc_lx=0x7f0a00bf;
        public static final int lzxx_lzbc_lz_type=0x7f0a00bc;
        public static final int lzxx_lzbc_lz_year=0x7f0a00bb;
        public static final int lzxx_lzbc_time=0x7f0a00c1;
        public static final int lzxx_lzbc_title=0x7f0a00be;
        public static final int lzxx_sqmy_et_time=0x7f0a00c2;
        public static final int lzxx_sqmy_lx=0x7f0a00c5;
        public static final int lzxx_sqmy_state=0x7f0a00c6;
        public static final int lzxx_sqmy_time=0x7f0a00c7;
        public static final int lzxx_sqmy_title=0x7f0a00c4;
        public static final int lzxx_type_sp=0x7f0a00a6;
        public static final int mcc_details_item_content=0x7f0a0098;
        public static final int mcc_details_item_delete=0x7f0a0099;
        public static final int mcc_details_item_name=0x7f0a0096;
        public static final int mcc_details_item_time=0x7f0a0097;
        public static final int meeting_btn1=0x7f0a006f;
        public static final int meeting_btn2=0x7f0a0073;
        public static final int meeting_btn3=0x7f0a0077;
        public static final int meeting_btn4=0x7f0a007b;
        public static final int meeting_btn5=0x7f0a007f;
        public static final int meeting_content_hycl_liv=0x7f0a0044;
        public static final int meeting_createTime1=0x7f0a006c;
        public static final int meeting_createTime2=0x7f0a0071;
        public static final int meeting_createTime3=0x7f0a0075;
        public static final int meeting_createTime4=0x7f0a0079;
        public static final int meeting_createTime5=0x7f0a007d;
        public static final int meeting_ll1=0x7f0a006b;
        public static final int meeting_ll2=0x7f0a0070;
        public static final int meeting_ll3=0x7f0a0074;
        public static final int meeting_ll4=0x7f0a0078;
        public static final int meeting_ll5=0x7f0a007c;
        public static final int meeting_richeng=0x7f0a006d;
        public static final int meeting_schedule_list=0x7f0a0082;
        public static final int meeting_text1=0x7f0a006e;
        public static final int meeting_text2=0x7f0a0072;
        public static final int meeting_text3=0x7f0a0076;
        public static final int meeting_text4=0x7f0a007a;
        public static final int meeting_text5=0x7f0a007e;
        public static final int meetingcontent_cycl=0x7f0a0038;
        public static final int meetingcontent_cycl_web=0x7f0a003e;
        public static final int meetingcontent_hycl_lv=0x7f0a004a;
        public static final int meetingcontent_hycl_web=0x7f0a0050;
        public static final int meetingcontent_hysc=0x7f0a0056;
        public static final int meetingcontent_hysc_web=0x7f0a005c;
        public static final int meetingcontent_hyyc_web=0x7f0a0062;
        public static final int members_home_jiaoliuquan=0x7f0a00a0;
        public static final int members_home_lvzhixinxi=0x7f0a009e;
        public static final int members_home_shouye=0x7f0a00a2;
        public static final int members_home_tongxunlu=0x7f0a009f;
        public static final int members_home_weiyuanxiu=0x7f0a00a1;
        public static final int members_hyhd=0x7f0a00cd;
        public static final int members_jyta=0x7f0a00c9;
        public static final int members_lvzhixinxi_threeLV=0x7f0a00d2;
        public static final int members_lzbc=0x7f0a00d1;
        public static final int members_sqmy=0x7f0a00cb;
        public static final int members_title=0x7f0a00e0;
        public static final int members_wbjl=0x7f0a00cf;
        public static final int message=0x7f0a0002;
        public static final int mima=0x7f0a0025;
        public static final int min=0x7f0a0114;
        public static final int month=0x7f0a0111;
        public static final int myfiles_all=0x7f0a00f1;
        public static final int myfiles_lv=0x7f0a00f5;
        public static final int myfiles_number_w=0x7f0a00f6;
        public static final int myfiles_number_y=0x7f0a00fc;
        public static final int myfiles_time_w=0x7f0a00f8;
        public static final int myfiles_time_y=0x7f0a00fd;
        public static final int myfiles_title_w=0x7f0a00f9;
        public static final int myfiles_title_y=0x7f0a00fe;
        public static final int myfiles_tvall=0x7f0a00f2;
        public static final int myfiles_tvsubmitted=0x7f0a00f4;
        public static final int myfiles_tvuncommitted=0x7f0a00f3;
        public static final int name1=0x7f0a001e;
        public static final int name2=0x7f0a0024;
        public static final int negativeButton=0x7f0a0006;
        public static final int neirong=0x7f0a0069;
        public static final int pb=0x7f0a0003;
        public static final int restbangzhu=0x7f0a0012;
        public static final int returnfanhui=0x7f0a0016;
        public static final int rl_comment=0x7f0a0093;
        public static final int shouji_denglu=0x7f0a001d;
        public static final int shouye=0x7f0a0011;
        public static final int shuliang=0x7f0a0005;
        public static final int sm_lookdetails_mainbody=0x7f0a010d;
        public static final int sm_lookdetails_manuscripttype=0x7f0a0103;
        public static final int sm_lookdetails_manuscripttypemx=0x7f0a0104;
        public static final int sm_lookdetails_monad=0x7f0a0108;
        public static final int sm_lookdetails_people=0x7f0a010a;
        public static final int sm_lookdetails_pidentity=0x7f0a0109;
        public static final int sm_lookdetails_prioritydescription=0x7f0a0105;
        public static final int sm_lookdetails_shlead=0x7f0a010c;
        public static final int sm_lookdetails_state=0x7f0a0102;
        public static final int sm_lookdetails_subsector=0x7f0a010b;
        public static final int sm_lookdetails_telephone=0x7f0a0107;
        public static final int sm_lookdetails_time=0x7f0a0106;
        public static final int sm_lookdetails_title=0x7f0a0100;
        public static final int sm_lookdetails_tvstate=0x7f0a0101;
        public static final int social_checkbox=0x7f0a00f0;
        public static final int social_myfiles_ll_notsubmit_title=0x7f0a00f7;
        public static final int social_myfiles_tvdelete=0x7f0a00fa;
        public static final int social_myfiles_tvdetails=0x7f0a00ff;
        public static final int social_myfiles_tvsubmit=0x7f0a00fb;
        public static final int social_sp=0x7f0a00ef;
        public static final int social_viewpager=0x7f0a00ee;
        public static final int sqmy_shu=0x7f0a00ca;
        public static final int sqmy_web=0x7f0a010e;
        public static final int ta_shu=0x7f0a00c8;
        public static final int tab_content=0x7f0a0031;
        public static final int tab_cycl_a=0x7f0a0039;
        public static final int tab_cycl_b=0x7f0a003a;
        public static final int tab_cycl_c=0x7f0a003b;
        public static final int tab_cycl_d=0x7f0a003c;
        public static final int tab_cycl_e=0x7f0a003d;
        public static final int tab_cyclweb_a=0x7f0a003f;
        public static final int tab_cyclweb_b=0x7f0a0040;
        public static final int tab_cyclweb_c=0x7f0a0041;
        public static final int tab_cyclweb_d=0x7f0a0042;
        public static final int tab_cyclweb_e=0x7f0a0043;
        public static final int tab_hycl_a=0x7f0a0045;
        public static final int tab_hycl_b=0x7f0a0046;
        public static final int tab_hycl_c=0x7f0a0047;
        public static final int tab_hycl_d=0x7f0a0048;
        public static final int tab_hycl_e=0x7f0a0049;
        public static final int tab_hycllv_a=0x7f0a004b;
        public static final int tab_hycllv_b=0x7f0a004c;
        public static final int tab_hycllv_c=0x7f0a004d;
        public static final int tab_hycllv_d=0x7f0a004e;
        public static final int tab_hycllv_e=0x7f0a004f;
        public static final int tab_hyclweb_a=0x7f0a0051;
        public static final int tab_hyclweb_b=0x7f0a0052;
        public static final int tab_hyclweb_c=0x7f0a0053;
        public static final int tab_hyclweb_d=0x7f0a0054;
        public static final int tab_hyclweb_e=0x7f0a0055;
        public static final int tab_hysc_a=0x7f0a0057;
        public static final int tab_hysc_b=0x7f0a0058;
        public static final int tab_hysc_c=0x7f0a0059;
        public static final int tab_hysc_d=0x7f0a005a;
        public static final int tab_hysc_e=0x7f0a005b;
        public static final int tab_hyscweb_a=0x7f0a005d;
        public static final int tab_hyscweb_b=0x7f0a005e;
        public static final int tab_hyscweb_c=0x7f0a005f;
        public static final int tab_hyscweb_d=0x7f0a0060;
        public static final int tab_hyscweb_e=0x7f0a0061;
        public static final int tab_hyyc_a=0x7f0a0063;
        public static final int tab_hyyc_b=0x7f0a0064;
        public static final int tab_hyyc_c=0x7f0a0065;
        public static final int tab_hyyc_d=0x7f0a0066;
        public static final int tab_hyyc_e=0x7f0a0067;
        public static final int tab_lable=0x7f0a0028;
        public static final int tab_rb_a=0x7f0a0033;
        public static final int tab_rb_b=0x7f0a0034;
        public static final int tab_rb_c=0x7f0a0035;
        public static final int tab_rb_d=0x7f0a0036;
        public static final int tab_rb_e=0x7f0a0037;
        public static final int tabhost=0x7f0a001c;
        public static final int tablable_xian=0x7f0a0029;
        public static final int tabs_rg=0x7f0a0032;
        public static final int textView=0x7f0a000b;
        public static final int texttitle=0x7f0a000f;
        public static final int time=0x7f0a0085;
        public static final int timePicker1=0x7f0a010f;
        public static final int tipTextView=0x7f0a00ec;
        public static final int title=0x7f0a0000;
        public static final int tongxunlu_lv=0x7f0a00d4;
        public static final int tongzhigonggao=0x7f0a011a;
        public static final int top_members_conmm=0x7f0a008a;
        public static final int tuichu=0x7f0a0013;
        public static final int tv_welcomename=0x7f0a0014;
        public static final int tvcellphone=0x7f0a00db;
        public static final int tvemail=0x7f0a00da;
        public static final int tvintro=0x7f0a00d6;
        public static final int tvname=0x7f0a00d5;
        public static final int tvoffice_phone=0x7f0a00dc;
        public static final int tvpolitics_status=0x7f0a00d8;
        public static final int tvsector=0x7f0a00d9;
        public static final int tvsex=0x7f0a00d7;
        public static final int txl_intro=0x7f0a00de;
        public static final int txl_name=0x7f0a00dd;
        public static final int wangqihuigu=0x7f0a0080;
        public static final int wbwxjl_shu=0x7f0a00ce;
        public static final int web=0x7f0a00ed;
        public static final int weixin=0x7f0a0017;
        public static final int weiyanxiu_neirong=0x7f0a00e9;
        public static final int weiyanxiu_nianyue=0x7f0a00e8;
        public static final int weiyanxiu_ri=0x7f0a00e7;
        public static final int weiyuanxiu_bianji=0x7f0a00ea;
        public static final int weiyuanxiu_lv=0x7f0a00e1;
        public static final int weiyuanxiu_neirong=0x7f0a00e3;
        public static final int weiyuanxiu_time=0x7f0a00e2;
        public static final int wenjianleixing=0x7f0a0118;
        public static final int wenjianming=0x7f0a0119;
        public static final int xinlang=0x7f0a0018;
        public static final int year=0x7f0a0110;
        public static final int zhanghao_denglu=0x7f0a0023;
        public static final int zhanshi=0x7f0a009c;
        public static final int zhengxiegengduo=0x7f0a011b;
        public static final int zhengxiehuiyi=0x7f0a002b;
    }
    public static final class layout {
        public static final int dialog_normal_layout=0x7f040000;
        public static final int file_inquiry=0x7f040001;
        public static final int file_inquiry_item=0x7f040002;
        public static final int file_path=0x7f040003;
        public static final int file_path_item=0x7f040004;
        public static final int file_rename_dialog=0x7f040005;
        public static final int fragment_imagelistview_item=0x7f040006;
        public static final int fragment_listview_item=0x7f040007;
        public static final int head_bottom=0x7f040008;
        public static final int head_bottom_main=0x7f040009;
        public static final int head_bottom_renturn=0x7f04000a;
        public static final int head_top=0x7f04000b;
        public static final int help=0x7f04000c;
        public static final int help_head_bottom=0x7f04000d;
        public static final int imagedialog=0x7f04000e;
        public static final int log_tabhost=0x7f04000f;
        public static final int log_tabwidget=0x7f040010;
        public static final int login=0x7f040011;
        public static final int main=0x7f040012;
        public static final int main_committee=0x7f040013;
        public static final int meeting_content=0x7f040014;
        public static final int meeting_content_cycl=0x7f040015;
        public static final int meeting_content_cycl_webview=0x7f040016;
        public static final int meeting_content_hycl=0x7f040017;
        public static final int meeting_content_hycl_listview=0x7f040018;
        public static final int meeting_content_hycl_webview=0x7f040019;
        public static final int meeting_content_hysc=0x7f04001a;
        public static final int meeting_content_hysc_webview=0x7f04001b;
        public static final int meeting_content_hyyc=0x7f04001c;
        public static final int meeting_inquiry=0x7f04001d;
        public static final int meeting_inquiry_item=0x7f04001e;
        public static final int meeting_list=0x7f04001f;
        public static final int meeting_list_item=0x7f040020;
        public static final int meeting_main=0x7f040021;
        public static final int meeting_schedule=0x7f040022;
        public static final int meeting_schedule_gallery_item=0x7f040023;
        public static final int meeting_schedule_listview_item=0x7f040024;
        public static final int members_communication_circle=0x7f040025;
        public static final int members_communication_circle_details=0x7f040026;
        public static final int members_communication_circle_details_input=0x7f040027;
        public static final int members_communication_circle_details_item=0x7f040028;
        public static final int members_communication_circle_input=0x7f040029;
        public static final int members_communication_circle_item=0x7f04002a;
        public static final int members_home=0x7f04002b;
        public static final int members_lvzhixinxi=0x7f04002c;
        public static final int members_lvzhixinxi_leibie_hyhd=0x7f04002d;
        public static final int members_lvzhixinxi_leibie_hyhd_dialog=0x7f04002e;
        public static final int members_lvzhixinxi_leibie_hyhd_item=0x7f04002f;
        public static final int members_lvzhixinxi_leibie_jyta=0x7f040030;
        public static final int members_lvzhixinxi_leibie_jyta_item=0x7f040031;
        public static final int members_lvzhixinxi_leibie_lzbc=0x7f040032;
        public static final int members_lvzhixinxi_leibie_lzbc_dialog=0x7f040033;
        public static final int members_lvzhixinxi_leibie_lzbc_item=0x7f040034;
        public static final int members_lvzhixinxi_leibie_sqmy=0x7f040035;
        public static final int members_lvzhixinxi_leibie_sqmy_item=0x7f040036;
        public static final int members_lvzhixinxi_one=0x7f040037;
        public static final int members_lvzhixinxi_three=0x7f040038;
        public static final int members_lvzhixinxi_three_context=0x7f040039;
        public static final int members_lvzhixinxi_three_item=0x7f04003a;
        public static final int members_lvzhixinxi_two=0x7f04003b;
        public static final int members_tongxunlu=0x7f04003c;
        public static final int members_tongxunlu_dialog=0x7f04003d;
        public static final int members_tongxunlu_item=0x7f04003e;
        public static final int members_top=0x7f04003f;
        public static final int members_weiyuanxiu=0x7f040040;
        public static final int members_weiyuanxiu_bianji=0x7f040041;
        public static final int members_weiyuanxiu_item=0x7f040042;
        public static final int members_weiyuanxiu_newbianji=0x7f040043;
        public static final int members_weiyuanxiu_top=0x7f040044;
        public static final int my_text_view=0x7f040045;
        public static final int notice_content=0x7f040046;
        public static final int notice_list=0x7f040047;
        public static final int notice_list_item=0x7f040048;
        public static final int social_edit=0x7f040049;
        public static final int social_home=0x7f04004a;
        public static final int social_home_one=0x7f04004b;
        public static final int social_home_two=0x7f04004c;
        public static final int social_myfiles=0x7f04004d;
        public static final int social_myfiles_listitems_wei=0x7f04004e;
        public static final int social_myfiles_listitems_yi=0x7f04004f;
        public static final int social_myfiles_lookdetails=0x7f040050;
        public static final int spinner_text=0x7f040051;
        public static final int spinner_text_item=0x7f040052;
        public static final int sqmy_web=0x7f040053;
        public static final int timepicker=0x7f040054;
        public static final int to_review=0x7f040055;
        public static final int todo_list=0x7f040056;
    }
    public static final class menu {
        public static final int main=0x7f090000;
    }
    public static final class mipmap {
        public static final int back=0x7f030000;
        public static final int but=0x7f030001;
        public static final int home=0x7f030002;
        public static final int ic_launcher=0x7f030003;
        public static final int log_guohui=0x7f030004;
        public static final int login_bg=0x7f030005;
        public static final int logo=0x7f030006;
        public static final int mermbers_lvzhixin_bg=0x7f030007;
        public static final int njzx160830_02=0x7f030008;
        public static final int njzx160830_03=0x7f030009;
        public static final int njzx160830_04=0x7f03000a;
        public static final int njzx160830_05=0x7f03000b;
        public static final int njzx160830_06=0x7f03000c;
        public static final int njzx160901_01=0x7f03000d;
        public static final int njzx160901_03=0x7f03000e;
        public static final int njzx160901_04=0x7f03000f;
        public static final int njzx160901_05=0x7f030010;
        public static final int njzx160901_08=0x7f030011;
        public static final int njzx160901_08_2=0x7f030012;
        public static final int njzx160901_16=0x7f030013;
        public static final int njzx160901_18=0x7f030014;
        public static final int njzx160901_19=0x7f030015;
        public static final int njzx160901_20=0x7f030016;
        public static final int njzx160901_24=0x7f030017;
        public static final int njzx160901_26=0x7f030018;
        public static final int njzx160901_27=0x7f030019;
        public static final int njzx160901_28=0x7f03001a;
        public static final int njzx160901_29=0x7f03001b;
        public static final int njzx160901_31=0x7f03001c;
        public static final int njzx160901_32=0x7f03001d;
        public static final int njzx160901_33=0x7f03001e;
        public static final int pand_bgxt=0x7f03001f;
        public static final int pand_huiyiyicheng=0x7f030020;
        public static final int pand_oa=0x7f030021;
        public static final int pand_social_gengduo=0x7f030022;
        public static final int pand_social_myfiles_all=0x7f030023;
        public static final int pand_social_myfiles_delete=0x7f030024;
        public static final int pand_social_myfiles_submit=0x7f030025;
        public static final int pand_social_quxiao=0x7f030026;
        public static final int pand_social_tijiao=0x7f030027;
        public static final int pand_xinwen=0x7f030028;
        public static final int pand_zx=0x7f030029;
        public static final int pand_zxhy=0x7f03002a;
        public static final int password_bg=0x7f03002b;
        public static final int phone_bgxt=0x7f03002c;
        public static final int phone_dian=0x7f03002d;
        public static final int phone_dianyuan=0x7f03002e;
        public static final int phone_guohui_top=0x7f03002f;
        public static final int phone_jiaoliuquan_imgphoto=0x7f030030;
        public static final int phone_jyta=0x7f030031;
        public static final int phone_log_bg=0x7f030032;
        public static final int phone_log_guohui=0x7f030033;
        public static final int phone_log_nav=0x7f030034;
        public static final int phone_main_bg=0x7f030035;
        public static final int phone_mebers_jiaoliuquan_img=0x7f030036;
        public static final int phone_member_lvzhixinxi_three_icon=0x7f030037;
        public static final int phone_member_lvzhixinxi_three_wenjian=0x7f030038;
        public static final int phone_member_off=0x7f030039;
        public static final int phone_members_back=0x7f03003a;
        public static final int phone_members_bianji=0x7f03003b;
        public static final int phone_members_edittext=0x7f03003c;
        public static final int phone_members_fadajing=0x7f03003d;
        public static final int phone_members_home_jiaoliuquan=0x7f03003e;
        public static final int phone_members_home_lvzhixinxi=0x7f03003f;
        public static final int phone_members_home_main=0x7f030040;
        public static final int phone_members_home_tongxunlu=0x7f030041;
        public static final int phone_members_home_top=0x7f030042;
        public static final int phone_members_home_top_text=0x7f030043;
        public static final int phone_members_home_weiyuanxiu=0x7f030044;
        public static final int phone_members_jialiuquan_pinglun=0x7f030045;
        public static final int phone_members_jialiuquandetails_bibi=0x7f030046;
        public static final int phone_members_jialiuquandetails_big=0x7f030047;
        public static final int phone_members_jialiuquandetails_dianzan=0x7f030048;
        public static final int phone_members_jiaoliuquan_hongxinzan=0x7f030049;
        public static final int phone_members_jiaoliuquan_zan=0x7f03004a;
        public static final int phone_members_lvzhixinxi_caozuo=0x7f03004b;
        public static final int phone_members_lvzhixinxi_textbg=0x7f03004c;
        public static final int phone_members_lvzhixinxi_tow_ok=0x7f03004d;
        public static final int phone_members_shousuo=0x7f03004e;
        public static final int phone_members_touxiang=0x7f03004f;
        public static final int phone_members_weiyuanxiu_duihuakuang=0x7f030050;
        public static final int phone_members_weiyuanxiu_xian=0x7f030051;
        public static final int phone_members_weiyuanxiu_yuan=0x7f030052;
        public static final int phone_members_weiyuanxiubianji_baocun=0x7f030053;
        public static final int phone_members_weiyuanxiubianji_delete=0x7f030054;
        public static final int phone_members_weiyuanxiubianji_fanhui=0x7f030055;
        public static final int phone_sjmy=0x7f030056;
        public static final int phone_social_spinner_benjin=0x7f030057;
        public static final int phone_sousuo=0x7f030058;
        public static final int phone_top=0x7f030059;
        public static final int phone_wyzj=0x7f03005a;
        public static final int phone_xiazai=0x7f03005b;
        public static final int phone_xwkhd=0x7f03005c;
        public static final int phone_zxhy=0x7f03005d;
        public static final int phone_zxhy_new=0x7f03005e;
        public static final int user_bg=0x7f03005f;
    }
    public static final class string {
        public static final int MyColor=0x7f070003;
        public static final int action_settings=0x7f070002;
        public static final int app_name=0x7f070000;
        public static final int hello_world=0x7f070001;
        public static final int no_permission=0x7f070004;
        public static final int weiyuanxiu=0x7f070005;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080002;
        public static final int Dialog=0x7f080015;
        public static final int MyDialogStyleBottom=0x7f080016;
        public static final int head_bottom=0x7f080005;
        public static final int head_top=0x7f080004;
        public static final int height_fill_width_weight=0x7f080007;
        public static final int notitle=0x7f080001;
        public static final int size16=0x7f080010;
        public static final int size18=0x7f08000f;
        public static final int size20=0x7f080011;
        public static final int size25=0x7f080017;
        public static final int size30=0x7f080018;
        public static final int small_imageview=0x7f08000b;
        public static final int small_imageview_new=0x7f08000c;
        public static final int tab=0x7f080003;
        public static final int to_review_textSize=0x7f080012;
        public static final int todo_list_size=0x7f080013;
        public static final int todo_list_size_riqi=0x7f080014;
        public static final int view_height0_4=0x7f08000a;
        public static final int view_margin=0x7f080008;
        public static final int view_vertical_shang=0x7f08000d;
        public static final int view_vertical_xia=0x7f08000e;
        public static final int view_width0_4=0x7f080009;
        public static final int width_fill_height_weight=0x7f080006;
    }
    public static final class styleable {
        /** Attributes that can be used with a PercentLayout_Layout.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #PercentLayout_Layout_layout_heightPercent com.talrobex:layout_heightPercent}</code></td><td></td></tr>
           <tr><td><code>{@link #PercentLayout_Layout_layout_marginBottomPercent com.talrobex:layout_marginBottomPercent}</code></td><td></td></tr>
           <tr><td><code>{@link #PercentLayout_Layout_layout_marginEndPercent com.talrobex:layout_marginEndPercent}</code></td><td></td></tr>
           <tr><td><code>{@link #PercentLayout_Layout_layout_marginLeftPercent com.talrobex:layout_marginLeftPercent}</code></td><td></td></tr>
           <tr><td><code>{@link #PercentLayout_Layout_layout_marginPercent com.talrobex:layout_marginPercent}</code></td><td></td></tr>
           <tr><td><code>{@link #PercentLayout_Layout_layout_marginRightPercent com.talrobex:layout_marginRightPercent}</code></td><td></td></tr>
           <tr><td><code>{@link #PercentLayout_Layout_layout_marginStartPercent com.talrobex:layout_marginStartPercent}</code></td><td></td></tr>
           <tr><td><code>{@link #PercentLayout_Layout_layout_marginTopPercent com.talrobex:layout_marginTopPercent}</code></td><td></td></tr>
           <tr><td><code>{@link #PercentLayout_Layout_layout_maxHeightPercent com.talrobex:layout_maxHeightPercent}</code></td><td></td></tr>
           <tr><td><code>{@link #PercentLayout_Layout_layout_maxWidthPercent com.talrobex:layout_maxWidthPercent}</code></td><td></td></tr>
           <tr><td><code>{@link #PercentLayout_Layout_layout_minHeightPercent com.talrobex:layout_minHeightPercent}</code></td><td></td></tr>
           <tr><td><code>{@link #PercentLayout_Layout_layout_minWidthPercent com.talrobex:layout_minWidthPercent}</code></td><td></td></tr>
           <tr><td><code>{@link #PercentLayout_Layout_layout_paddingBottomPercent com.talrobex:layout_paddingBottomPercent}</code></td><td></td></tr>
           <tr><td><code>{@link #PercentLayout_Layout_layout_paddingLeftPercent com.talrobex:layout_paddingLeftPercent}</code></td><td></td></tr>
           <tr><td><code>{@link #PercentLayout_Layout_layout_paddingPercent com.talrobex:layout_paddingPercent}</code></td><td></td></tr>
           <tr><td><code>{@link #PercentLayout_Layout_layout_paddingRightPercent com.talrobex:layout_paddingRightPercent}</code></td><td></td></tr>
           <tr><td><code>{@link #PercentLayout_Layout_layout_paddingTopPercent com.talrobex:layout_paddingTopPercent}</code></td><td></td></tr>
           <tr><td><code>{@link #PercentLayout_Layout_layout_textSizePercent com.talrobex:layout_textSizePercent}</code></td><td></td></tr>
           <tr><td><code>{@link #PercentLayout_Layout_layout_widthPercent com.talrobex:layout_widthPercent}</code></td><td></td></tr>
           </table>
           @see #PercentLayout_Layout_layout_heightPercent
           @see #PercentLayout_Layout_layout_marginBottomPercent
           @see #PercentLayout_Layout_layout_marginEndPercent
           @see #PercentLayout_Layout_layout_marginLeftPercent
           @see #PercentLayout_Layout_layout_marginPercent
           @see #PercentLayout_Layout_layout_marginRightPercent
           @see #PercentLayout_Layout_layout_marginStartPercent
           @see #PercentLayout_Layout_layout_marginTopPercent
           @see #PercentLayout_Layout_layout_maxHeightPercent
           @see #PercentLayout_Layout_layout_maxWidthPercent
           @see #PercentLayout_Layout_layout_minHeightPercent
           @see #PercentLayout_Layout_layout_minWidthPercent
           @see #PercentLayout_Layout_layout_paddingBottomPercent
           @see #PercentLayout_Layout_layout_paddingLeftPercent
           @see #PercentLayout_Layout_layout_paddingPercent
           @see #PercentLayout_Layout_layout_paddingRightPercent
           @see #PercentLayout_Layout_layout_paddingTopPercent
           @see #PercentLayout_Layout_layout_textSizePercent
           @see #PercentLayout_Layout_layout_widthPercent
         */
        public static final int[] PercentLayout_Layout={
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
            0x7f010010, 0x7f010011, 0x7f010012
        };
        /**
          <p>This symbol is the offset where the {@link com.talrobex.R.attr#layout_heightPercent}
          attribute's value can be found in the {@link #PercentLayout_Layout} array.
          @attr name com.talrobex:layout_heightPercent
        */
        public static final int PercentLayout_Layout_layout_heightPercent = 1;
        /**
          <p>This symbol is the offset where the {@link com.talrobex.R.attr#layout_marginBottomPercent}
          attribute's value can be found in the {@link #PercentLayout_Layout} array.
          @attr name com.talrobex:layout_marginBottomPercent
        */
        public static final int PercentLayout_Layout_layout_marginBottomPercent = 6;
        /**
          <p>This symbol is the offset where the {@link com.talrobex.R.attr#layout_marginEndPercent}
          attribute's value can be found in the {@link #PercentLayout_Layout} array.
          @attr name com.talrobex:layout_marginEndPercent
        */
        public static final int PercentLayout_Layout_layout_marginEndPercent = 8;
        /**
          <p>This symbol is the offset where the {@link com.talrobex.R.attr#layout_marginLeftPercent}
          attribute's value can be found in the {@link #PercentLayout_Layout} array.
          @attr name com.talrobex:layout_marginLeftPercent
        */
        public static final int PercentLayout_Layout_layout_marginLeftPercent = 3;
        /**
          <p>This symbol is the offset where the {@link com.talrobex.R.attr#layout_marginPercent}
          attribute's value can be found in the {@link #PercentLayout_Layout} array.
          @attr name com.talrobex:layout_marginPercent
        */
        public static final int PercentLayout_Layout_layout_marginPercent = 2;
        /**
          <p>This symbol is the offset where the {@link com.talrobex.R.attr#layout_marginRightPercent}
          attribute's value can be found in the {@link #PercentLayout_Layout} array.
          @attr name com.talrobex:layout_marginRightPercent
        */
        public static final int PercentLayout_Layout_layout_marginRightPercent = 5;
        /**
          <p>This symbol is the offset where the {@link com.talrobex.R.attr#layout_marginStartPercent}
          attribute's value can be found in the {@link #PercentLayout_Layout} array.
          @attr name com.talrobex:layout_marginStartPercent
        */
        public static final int PercentLayout_Layout_layout_marginStartPercent = 7;
        /**
          <p>This symbol is the offset where the {@link com.talrobex.R.attr#layout_marginTopPercent}
          attribute's value can be found in the {@link #PercentLayout_Layout} array.
          @attr name com.talrobex:layout_marginTopPercent
        */
        public static final int PercentLayout_Layout_layout_marginTopPercent = 4;
        /**
          <p>This symbol is the offset where the {@link com.talrobex.R.attr#layout_maxHeightPercent}
          attribute's value can be found in the {@link #PercentLayout_Layout} array.
          @attr name com.talrobex:layout_maxHeightPercent
        */
        public static final int PercentLayout_Layout_layout_maxHeightPercent = 11;
        /**
          <p>This symbol is the offset where the {@link com.talrobex.R.attr#layout_maxWidthPercent}
          attribute's value can be found in the {@link #PercentLayout_Layout} array.
          @attr name com.talrobex:layout_maxWidthPercent
        */
        public static final int PercentLayout_Layout_layout_maxWidthPercent = 10;
        /**
          <p>This symbol is the offset where the {@link com.talrobex.R.attr#layout_minHeightPercent}
          attribute's value can be found in the {@link #PercentLayout_Layout} array.
          @attr name com.talrobex:layout_minHeightPercent
        */
        public static final int PercentLayout_Layout_layout_minHeightPercent = 13;
        /**
          <p>This symbol is the offset where the {@link com.talrobex.R.attr#layout_minWidthPercent}
          attribute's value can be found in the {@link #PercentLayout_Layout} array.
          @attr name com.talrobex:layout_minWidthPercent
        */
        public static final int PercentLayout_Layout_layout_minWidthPercent = 12;
        /**
          <p>This symbol is the offset where the {@link com.talrobex.R.attr#layout_paddingBottomPercent}
          attribute's value can be found in the {@link #PercentLayout_Layout} array.
          @attr name com.talrobex:layout_paddingBottomPercent
        */
        public static final int PercentLayout_Layout_layout_paddingBottomPercent = 16;
        /**
          <p>This symbol is the offset where the {@link com.talrobex.R.attr#layout_paddingLeftPercent}
          attribute's value can be found in the {@link #PercentLayout_Layout} array.
          @attr name com.talrobex:layout_paddingLeftPercent
        */
        public static final int PercentLayout_Layout_layout_paddingLeftPercent = 17;
        /**
          <p>This symbol is the offset where the {@link com.talrobex.R.attr#layout_paddingPercent}
          attribute's value can be found in the {@link #PercentLayout_Layout} array.
          @attr name com.talrobex:layout_paddingPercent
        */
        public static final int PercentLayout_Layout_layout_paddingPercent = 14;
        /**
          <p>This symbol is the offset where the {@link com.talrobex.R.attr#layout_paddingRightPercent}
          attribute's value can be found in the {@link #PercentLayout_Layout} array.
          @attr name com.talrobex:layout_paddingRightPercent
        */
        public static final int PercentLayout_Layout_layout_paddingRightPercent = 18;
        /**
          <p>This symbol is the offset where the {@link com.talrobex.R.attr#layout_paddingTopPercent}
          attribute's value can be found in the {@link #PercentLayout_Layout} array.
          @attr name com.talrobex:layout_paddingTopPercent
        */
        public static final int PercentLayout_Layout_layout_paddingTopPercent = 15;
        /**
          <p>This symbol is the offset where the {@link com.talrobex.R.attr#layout_textSizePercent}
          attribute's value can be found in the {@link #PercentLayout_Layout} array.
          @attr name com.talrobex:layout_textSizePercent
        */
        public static final int PercentLayout_Layout_layout_textSizePercent = 9;
        /**
          <p>This symbol is the offset where the {@link com.talrobex.R.attr#layout_widthPercent}
          attribute's value can be found in the {@link #PercentLayout_Layout} array.
          @attr name com.talrobex:layout_widthPercent
        */
        public static final int PercentLayout_Layout_layout_widthPercent = 0;
        /** Attributes that can be used with a my_text_view.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #my_text_view_contentText com.talrobex:contentText}</code></td><td></td></tr>
           </table>
           @see #my_text_view_contentText
         */
        public static final int[] my_text_view={
            0x7f010013
        };
        /**
          <p>This symbol is the offset where the {@link com.talrobex.R.attr#contentText}
          attribute's value can be found in the {@link #my_text_view} array.
          @attr name com.talrobex:contentText
        */
        public static final int my_text_view_contentText = 0;
    }
}
