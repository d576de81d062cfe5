package com.example.adminschool;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int black=0x7f050021;
    public static int colorAccent=0x7f05002e;

    public static int colorAccentP=0x7f05002f;
    public static int colorBlack=0x7f050030;
    public static int colorBlue=0x7f050031;
    public static int colorDark=0x7f050032;
    public static int colorDarkGrey=0x7f050033;
    public static int colorGray=0x7f050034;
    public static int colorGray4=0x7f050035;
    public static int colorGreen=0x7f050036;
    public static int colorGrey=0x7f050037;
    public static int colorLightGrey=0x7f050038;
    public static int colorOrange=0x7f050039;
    public static int colorOrangeDark=0x7f05003a;
    public static int colorPrimary=0x7f05003b;
    public static int colorPrimaryDark=0x7f05003c;
    public static int colorRed=0x7f05003d;
    public static int colorTransparentGreen=0x7f05003e;
    public static int colorWhite=0x7f05003f;
    public static int colorYellow=0x7f050040;

    public static int design_default_color_background=0x7f050050;

    public static int design_default_color_on_primary=0x7f050054;

    public static int design_default_color_on_secondary=0x7f050055;

    public static int design_default_color_primary=0x7f050057;

    public static int gray_background=0x7f05006f;
    public static int purple_200=0x7f050307;
    public static int purple_500=0x7f050308;
    public static int purple_700=0x7f050309;

    public static int static_black=0x7f050310;
    public static int static_grey=0x7f050311;

    public static int static_main=0x7f050312;

    public static int static_transparent=0x7f050313;

    public static int static_white=0x7f050314;

    public static int teal_200=0x7f05031b;

    public static int teal_700=0x7f05031c;

    public static int transparent=0x7f05031f;
    public static int white=0x7f050320;
    public static int yellow=0x7f050321;
  }

  public static final class dimen {
    private dimen() {}

    public static int activity_horizontal_margin=0x7f060051;

    public static int activity_vertical_margin=0x7f060052;
    public static int fab_margin=0x7f060092;

    public static int list_item_height=0x7f0600a0;

    public static int list_item_padding_sides=0x7f0600a1;

    public static int nav_header_height=0x7f06030a;

    public static int nav_header_vertical_spacing=0x7f06030b;

    public static int x_0=0x7f060323;
    public static int x_1=0x7f060324;

    public static int x_10=0x7f060325;

    public static int x_100=0x7f060326;

    public static int x_105=0x7f060327;

    public static int x_10_minus=0x7f060328;

    public static int x_11=0x7f060329;

    public static int x_110=0x7f06032a;

    public static int x_115=0x7f06032b;

    public static int x_11_minus=0x7f06032c;

    public static int x_12=0x7f06032d;

    public static int x_120=0x7f06032e;

    public static int x_125=0x7f06032f;

    public static int x_12_minus=0x7f060330;

    public static int x_13=0x7f060331;

    public static int x_130=0x7f060332;

    public static int x_135=0x7f060333;

    public static int x_13_minus=0x7f060334;

    public static int x_14=0x7f060335;

    public static int x_140=0x7f060336;

    public static int x_145=0x7f060337;

    public static int x_14_minus=0x7f060338;

    public static int x_15=0x7f060339;

    public static int x_150=0x7f06033a;

    public static int x_155=0x7f06033b;

    public static int x_15_minus=0x7f06033c;

    public static int x_16=0x7f06033d;

    public static int x_160=0x7f06033e;

    public static int x_165=0x7f06033f;

    public static int x_16_minus=0x7f060340;

    public static int x_17=0x7f060341;

    public static int x_170=0x7f060342;

    public static int x_175=0x7f060343;

    public static int x_17_minus=0x7f060344;

    public static int x_18=0x7f060345;

    public static int x_180=0x7f060346;

    public static int x_185=0x7f060347;

    public static int x_18_minus=0x7f060348;

    public static int x_19=0x7f060349;

    public static int x_190=0x7f06034a;

    public static int x_195=0x7f06034b;

    public static int x_19_minus=0x7f06034c;
    public static int x_1_minus=0x7f06034d;

    public static int x_2=0x7f06034e;

    public static int x_20=0x7f06034f;

    public static int x_200=0x7f060350;

    public static int x_205=0x7f060351;

    public static int x_20_minus=0x7f060352;

    public static int x_210=0x7f060353;

    public static int x_215=0x7f060354;

    public static int x_220=0x7f060355;

    public static int x_225=0x7f060356;

    public static int x_230=0x7f060357;

    public static int x_235=0x7f060358;

    public static int x_240=0x7f060359;

    public static int x_245=0x7f06035a;

    public static int x_25=0x7f06035b;

    public static int x_250=0x7f06035c;

    public static int x_260=0x7f06035d;
    public static int x_2_minus=0x7f06035e;

    public static int x_3=0x7f06035f;

    public static int x_30=0x7f060360;

    public static int x_300=0x7f060361;

    public static int x_31=0x7f060362;

    public static int x_32=0x7f060363;

    public static int x_33=0x7f060364;

    public static int x_34=0x7f060365;

    public static int x_340=0x7f060366;

    public static int x_345=0x7f060367;

    public static int x_35=0x7f060368;

    public static int x_350=0x7f060369;
    public static int x_3_minus=0x7f06036a;

    public static int x_4=0x7f06036b;

    public static int x_40=0x7f06036c;

    public static int x_400=0x7f06036d;

    public static int x_45=0x7f06036e;

    public static int x_450=0x7f06036f;
    public static int x_4_minus=0x7f060370;

    public static int x_5=0x7f060371;

    public static int x_50=0x7f060372;

    public static int x_500=0x7f060373;

    public static int x_55=0x7f060374;
    public static int x_5_minus=0x7f060375;

    public static int x_60=0x7f060376;

    public static int x_65=0x7f060377;
    public static int x_6_minus=0x7f060378;

    public static int x_70=0x7f060379;

    public static int x_75=0x7f06037a;
    public static int x_7_minus=0x7f06037b;

    public static int x_80=0x7f06037c;

    public static int x_85=0x7f06037d;
    public static int x_8_minus=0x7f06037e;

    public static int x_90=0x7f06037f;

    public static int x_95=0x7f060380;
    public static int x_9_minus=0x7f060381;
  }

  public static final class drawable {
    private drawable() {}

    public static int aboutus=0x7f070078;

    public static int ac_gray_24dp=0x7f070079;

    public static int academicprogram=0x7f07007a;

    public static int account=0x7f07007b;

    public static int add=0x7f07007c;

    public static int add_24px=0x7f07007d;

    public static int admissionprocedure=0x7f07007e;

    public static int appback=0x7f07007f;

    public static int arrow_bottom_24px=0x7f070080;

    public static int atten_gray_24dp=0x7f070081;

    public static int attendence=0x7f070082;

    public static int bal_sheet_gray_24dp=0x7f070085;

    public static int banner=0x7f070086;

    public static int baseline_event_24=0x7f070087;

    public static int baseline_home_24=0x7f070088;

    public static int baseline_login_24=0x7f070089;

    public static int baseline_menu_open_24=0x7f07008a;

    public static int baseline_notifications_none_24=0x7f07008b;

    public static int baseline_person_24=0x7f07008c;

    public static int baseline_settings_24=0x7f07008d;

    public static int baseline_speaker_notes_24=0x7f07008e;

    public static int bell=0x7f07008f;

    public static int bg_blue_10=0x7f070090;

    public static int bg_dark_grey_10=0x7f070091;

    public static int bg_light_grey_10=0x7f070092;

    public static int bg_red_10=0x7f070093;

    public static int bg_white_10=0x7f070094;

    public static int bg_yellow_10=0x7f070095;

    public static int bill_generate_24px=0x7f070096;

    public static int border=0x7f070097;

    public static int border_all=0x7f070098;

    public static int border_all_accent_p=0x7f070099;

    public static int border_all_gray=0x7f07009a;

    public static int border_bottom=0x7f07009b;

    public static int border_right_bold_gray=0x7f07009c;

    public static int border_right_gray=0x7f07009d;

    public static int border_spinner=0x7f07009e;

    public static int border_top_bottom_gray=0x7f07009f;

    public static int close_24px=0x7f0700a8;

    public static int complain=0x7f0700a9;

    public static int contact=0x7f0700aa;

    public static int curveheader=0x7f0700ab;

    public static int custom_textbox=0x7f0700ac;

    public static int delete=0x7f0700ad;

    public static int done_24px=0x7f0700b3;

    public static int droparrow=0x7f0700b4;

    public static int dues_gray_24dp=0x7f0700b5;

    public static int edit=0x7f0700b6;

    public static int ellipsis_24px=0x7f0700b7;

    public static int facuties=0x7f0700b8;

    public static int feedback=0x7f0700b9;

    public static int footerbar=0x7f0700ba;

    public static int gallery=0x7f0700bb;

    public static int gradient_1=0x7f0700bc;

    public static int hirarchy=0x7f0700bd;

    public static int holiday=0x7f0700be;

    public static int hw=0x7f0700bf;

    public static int hw_gray_24dp=0x7f0700c0;

    public static int ic_home=0x7f0700c4;

    public static int ic_launcher_background=0x7f0700c6;

    public static int ic_launcher_foreground=0x7f0700c7;

    public static int ic_menu_send=0x7f0700cb;

    public static int ic_menu_share=0x7f0700cc;

    public static int ic_spinner_24dp=0x7f0700d2;

    public static int iconkey=0x7f0700d3;

    public static int iconpassword=0x7f0700d4;

    public static int inc_exp_gray_24dp=0x7f0700d5;

    public static int iq=0x7f0700d6;

    public static int leaveapp=0x7f0700d7;

    public static int leftarrow=0x7f0700d8;

    public static int lg_border_bottom=0x7f0700d9;

    public static int location=0x7f0700da;

    public static int logo=0x7f0700db;

    public static int logout_24px=0x7f0700dc;

    public static int marksheet_gray_24dp=0x7f0700e8;

    public static int message=0x7f0700f3;

    public static int mini_stmt_gray_24dp=0x7f0700f4;

    public static int notification=0x7f07011b;

    public static int padlock=0x7f070128;

    public static int pastevents=0x7f070129;

    public static int person_24=0x7f07012a;

    public static int pl_gray_24dp=0x7f07012b;

    public static int print_24px=0x7f07012c;

    public static int privacypolicy=0x7f07012d;

    public static int qrcode=0x7f07012e;

    public static int receipt_24px=0x7f07012f;

    public static int receipt_gray_24dp=0x7f070130;

    public static int reportcard=0x7f070131;

    public static int rightarrow=0x7f070132;

    public static int ripple_bg_blue_10=0x7f070133;

    public static int ripple_bg_dark_grey_10=0x7f070134;

    public static int ripple_bg_light_grey_10=0x7f070135;

    public static int ripple_bg_red_10=0x7f070136;

    public static int ripple_bg_white_10=0x7f070137;

    public static int ripple_bg_yellow_10=0x7f070138;

    public static int roundedrectangle=0x7f070139;

    public static int routine=0x7f07013a;

    public static int save_24px=0x7f07013b;

    public static int school_gray_24dp=0x7f07013c;

    public static int search_gray=0x7f07013d;

    public static int side_nav_bar=0x7f07013e;

    public static int titlebackground=0x7f070140;

    public static int titlebar=0x7f070141;

    public static int trial_bal_gray_24dp=0x7f070144;

    public static int upcommingevents=0x7f070145;

    public static int visionstat=0x7f070146;

    public static int webpay=0x7f070147;
  }

  public static final class font {
    private font() {}

    public static int arial_narrow=0x7f080000;

    public static int bold=0x7f080001;

    public static int cooper=0x7f080002;

    public static int medium=0x7f080003;

    public static int regular=0x7f080004;
  }

  public static final class id {
    private id() {}

    public static int Ec=0x7f090004;

    public static int aboutus=0x7f09000f;

    public static int ac_statement=0x7f090010;
    public static int acad_roll=0x7f090011;
    public static int academicprogram=0x7f090012;
    public static int acc_id=0x7f090013;

    public static int addComplainForm=0x7f09004d;
    public static int addLeaveForm=0x7f09004e;
    public static int adm_id=0x7f09004f;
    public static int appBarLayout=0x7f090059;
    public static int appbar=0x7f09005a;
    public static int apphd=0x7f09005b;

    public static int application_date_bs=0x7f09005c;
    public static int balance=0x7f090065;

    public static int billno=0x7f09006b;

    public static int bnSrch=0x7f09006d;

    public static int bnView=0x7f09006e;
    public static int boxAc=0x7f090074;
    public static int boxAt=0x7f090075;
    public static int boxHw=0x7f090076;
    public static int boxRc=0x7f090077;
    public static int boxRo=0x7f090078;
    public static int btnCancel=0x7f090079;

    public static int btnClose=0x7f09007a;
    public static int btnLogin=0x7f09007b;

    public static int btnSave=0x7f09007c;

    public static int btnScanToLogin=0x7f09007d;

    public static int btnSearch=0x7f09007e;

    public static int btnSkip1=0x7f09007f;

    public static int btn_check=0x7f090080;

    public static int btn_dismiss=0x7f090081;

    public static int btn_negative=0x7f090082;

    public static int btn_positive=0x7f090083;

    public static int button=0x7f090084;

    public static int chkStatus=0x7f090094;

    public static int cl_sec=0x7f090097;

    public static int className=0x7f090098;

    public static int complain_date=0x7f09009f;

    public static int complain_text=0x7f0900a0;

    public static int contact=0x7f0900a4;

    public static int container=0x7f0900a5;

    public static int credentials=0x7f0900ae;
    public static int credit=0x7f0900af;

    public static int date=0x7f0900b4;

    public static int dateBs=0x7f0900b5;

    public static int date_container=0x7f0900b6;

    public static int debit=0x7f0900b8;

    public static int department=0x7f0900be;

    public static int department_id=0x7f0900bf;

    public static int description=0x7f0900c1;

    public static int division=0x7f0900cf;
    public static int drcr=0x7f0900d8;

    public static int dt=0x7f0900da;

    public static int editPassword=0x7f0900e0;
    public static int editUsername=0x7f0900e1;

    public static int edtComplainDate=0x7f0900e3;

    public static int edtComplainText=0x7f0900e4;
    public static int eventhd=0x7f0900eb;
    public static int exam=0x7f0900ec;
    public static int examination=0x7f0900ed;
    public static int examtype=0x7f0900ee;

    public static int facilitis=0x7f0900f2;

    public static int facility=0x7f0900f3;

    public static int fm=0x7f090101;

    public static int fromdate=0x7f090104;

    public static int ftr=0x7f090106;
    public static int ftr1=0x7f090107;
    public static int ftr2=0x7f090108;

    public static int hdr=0x7f090113;

    public static int header=0x7f090114;

    public static int holiday=0x7f090117;

    public static int holidayhd=0x7f090118;

    public static int hwDt=0x7f09011d;

    public static int hwImage=0x7f09011e;

    public static int hwQuestion=0x7f09011f;

    public static int hwSubject=0x7f090120;

    public static int id=0x7f090123;

    public static int idBtnAdmin=0x7f090124;
    public static int imageBox=0x7f090129;
    public static int imageView2=0x7f09012a;
    public static int image_hd=0x7f09012b;

    public static int image_view=0x7f09012c;
    public static int imgAc=0x7f09012d;
    public static int imgAttendence=0x7f09012e;
    public static int imgBellLeft=0x7f09012f;
    public static int imgBellRight=0x7f090130;
    public static int imgBtnDelete=0x7f090131;
    public static int imgBtnEdit=0x7f090132;
    public static int imgEclass=0x7f090133;
    public static int imgHomework=0x7f090134;
    public static int imgHw=0x7f090135;
    public static int imgMenu=0x7f090136;
    public static int imgReportcard=0x7f090137;
    public static int imgRoutine=0x7f090138;
    public static int imgView=0x7f090139;

    public static int iv_icon=0x7f090142;
    public static int lblAc=0x7f090147;
    public static int lblAcDtl=0x7f090148;
    public static int lblAcadYear=0x7f090149;
    public static int lblAttendence=0x7f09014a;
    public static int lblAttendenceDtl=0x7f09014b;
    public static int lblClassId=0x7f09014c;
    public static int lblClassName=0x7f09014d;
    public static int lblDate=0x7f09014e;
    public static int lblHw=0x7f09014f;
    public static int lblHwDtl=0x7f090150;
    public static int lblIq=0x7f090151;
    public static int lblIqDtl=0x7f090152;
    public static int lblMenuname=0x7f090153;
    public static int lblOrgAddress=0x7f090154;
    public static int lblOrgName=0x7f090155;
    public static int lblReportcard=0x7f090156;
    public static int lblReportcardDtl=0x7f090157;
    public static int lblRollNo=0x7f090158;
    public static int lblRoutine=0x7f090159;
    public static int lblRoutineDtl=0x7f09015a;
    public static int lblSubmenu=0x7f09015b;
    public static int lblTitle=0x7f09015c;

    public static int leaveApplication=0x7f09015d;

    public static int leave_applied_days=0x7f09015e;

    public static int leave_start_from=0x7f09015f;

    public static int leave_status=0x7f090160;
    public static int linearLayout=0x7f090167;
    public static int linearLayout2=0x7f090168;
    public static int listView=0x7f09016a;

    public static int ln1=0x7f09016c;
    public static int ln2=0x7f09016d;
    public static int ln3=0x7f09016e;
    public static int ln4=0x7f09016f;
    public static int ln5=0x7f090170;
    public static int ln6=0x7f090171;
    public static int ln7=0x7f090172;
    public static int location=0x7f090173;
    public static int lottie_animation_view=0x7f090174;
    public static int lottie_icon=0x7f090175;

    public static int lv=0x7f090177;

    public static int lvDailhAttenence=0x7f090178;

    public static int lvEvent=0x7f090179;

    public static int lvHoliday=0x7f09017a;

    public static int lvHw=0x7f09017b;

    public static int main=0x7f09017d;

    public static int mask=0x7f09017f;

    public static int messangerPost=0x7f090199;

    public static int myComplain=0x7f0901bb;

    public static int narration=0x7f0901bc;

    public static int navHome=0x7f0901bd;

    public static int navMenu=0x7f0901be;

    public static int navNotices=0x7f0901bf;

    public static int navNotification=0x7f0901c0;

    public static int noticeDescription=0x7f0901d0;

    public static int noticeDt=0x7f0901d1;

    public static int noticeImage=0x7f0901d2;

    public static int noticeTitle=0x7f0901d3;

    public static int noticeTitle1=0x7f0901d4;

    public static int ourMessage=0x7f0901e9;

    public static int pageTitle=0x7f0901ee;

    public static int pastevent=0x7f0901f5;

    public static int percentage=0x7f0901fa;

    public static int pm=0x7f0901fc;

    public static int pr=0x7f0901ff;

    public static int progress_bar=0x7f090201;

    public static int qrcode=0x7f090204;

    public static int question=0x7f090205;

    public static int radio_gradesheet=0x7f090207;

    public static int radio_marksheet=0x7f090208;

    public static int rank=0x7f090209;

    public static int reason_for_leave=0x7f09020b;

    public static int recordtype=0x7f09020c;

    public static int report_card_list=0x7f09020e;

    public static int result=0x7f090211;

    public static int root_layout=0x7f090218;

    public static int section=0x7f09022f;

    public static int skiprow=0x7f09023c;
    public static int slide_left=0x7f09023e;
    public static int slide_right=0x7f09023f;
    public static int slider_layout=0x7f090240;

    public static int sn=0x7f090241;

    public static int snackbar_text=0x7f090243;

    public static int spnrDepartment=0x7f09024c;

    public static int spnrMonth=0x7f09024d;

    public static int spnrStatus=0x7f09024e;

    public static int srchPanel=0x7f090256;

    public static int status=0x7f09025e;
    public static int status_id=0x7f09025f;
    public static int std=0x7f090260;

    public static int std1=0x7f090261;
    public static int stdClass=0x7f090262;

    public static int stdName=0x7f090263;

    public static int stdRegNo=0x7f090264;

    public static int stdRollNo=0x7f090265;

    public static int student_id=0x7f090268;

    public static int subject=0x7f090269;

    public static int subject_name=0x7f09026a;

    public static int tblHd=0x7f09027c;

    public static int tblHw=0x7f09027d;

    public static int tblhdr=0x7f09027e;

    public static int teacher=0x7f09027f;

    public static int textView10=0x7f090287;

    public static int textView11=0x7f090288;

    public static int textView12=0x7f090289;

    public static int textView13=0x7f09028a;

    public static int textView14=0x7f09028b;

    public static int textView3=0x7f09028c;

    public static int textView4=0x7f09028d;

    public static int textView5=0x7f09028e;

    public static int textView6=0x7f09028f;

    public static int textView9=0x7f090290;

    public static int th=0x7f09029a;

    public static int todate=0x7f09029f;

    public static int total=0x7f0902a3;

    public static int totalFM=0x7f0902a4;

    public static int totalPM=0x7f0902a5;

    public static int totalPR=0x7f0902a6;

    public static int totalTH=0x7f0902a7;

    public static int totalTOTAL=0x7f0902a8;

    public static int tv_description=0x7f0902b2;

    public static int tv_heading=0x7f0902b3;

    public static int txtAcadYear=0x7f0902b4;

    public static int txtAcademicProgram=0x7f0902b5;

    public static int txtAdmId=0x7f0902b6;

    public static int txtClassSecRoll=0x7f0902b7;

    public static int txtDate=0x7f0902b8;

    public static int txtDateBs=0x7f0902b9;

    public static int txtDepartmentId=0x7f0902ba;

    public static int txtDesc=0x7f0902bb;

    public static int txtHoliday=0x7f0902bc;

    public static int txtId=0x7f0902bd;

    public static int txtName=0x7f0902be;

    public static int txtStatus=0x7f0902bf;

    public static int txtStatusId=0x7f0902c0;

    public static int txtUserId=0x7f0902c1;

    public static int txtUserName=0x7f0902c2;

    public static int upcomingevent=0x7f0902c7;

    public static int userLogo=0x7f0902c9;

    public static int usrpwd=0x7f0902ca;

    public static int v_divider=0x7f0902cb;

    public static int view_pager=0x7f0902ce;

    public static int visionstatementimage=0x7f0902d6;

    public static int vwHdr=0x7f0902d7;

    public static int webView=0x7f0902d8;

    public static int window_close=0x7f0902da;
  }

  public static final class layout {
    private layout() {}

    public static int ac_listview_adapter_table=0x7f0c001c;

    public static int activity_aboutus=0x7f0c001d;

    public static int activity_academicprogram=0x7f0c001e;

    public static int activity_account=0x7f0c001f;

    public static int activity_attendence=0x7f0c0020;

    public static int activity_complain=0x7f0c0021;

    public static int activity_complain_form_window=0x7f0c0022;

    public static int activity_event=0x7f0c0023;

    public static int activity_facility=0x7f0c0024;

    public static int activity_holiday=0x7f0c0025;

    public static int activity_homework_detail_window=0x7f0c0026;

    public static int activity_hw=0x7f0c0027;

    public static int activity_leaveapp=0x7f0c0028;

    public static int activity_leaveapp_form_window=0x7f0c0029;

    public static int activity_login=0x7f0c002a;

    public static int activity_main=0x7f0c002b;

    public static int activity_marksheet=0x7f0c002c;

    public static int activity_marksheetreport=0x7f0c002d;

    public static int activity_mess=0x7f0c002e;

    public static int activity_notice_detail_window=0x7f0c002f;

    public static int activity_progressreport=0x7f0c0030;

    public static int activity_reportcard=0x7f0c0031;

    public static int activity_routine=0x7f0c0032;

    public static int activity_services=0x7f0c0033;

    public static int activity_vmo=0x7f0c0034;
    public static int app_bar=0x7f0c0035;
    public static int app_bar_user=0x7f0c0036;
    public static int attendenceformat=0x7f0c0037;
    public static int complain_format=0x7f0c0038;

    public static int dialog_ios=0x7f0c0049;

    public static int dialog_lottie=0x7f0c004a;

    public static int dialog_progress=0x7f0c004b;

    public static int dialog_standard=0x7f0c004c;

    public static int dialog_success_failed_alert=0x7f0c004d;

    public static int event_format=0x7f0c004e;

    public static int facility_format=0x7f0c004f;

    public static int fragment_home=0x7f0c0050;

    public static int fragment_menu=0x7f0c0051;

    public static int fragment_notice=0x7f0c0052;

    public static int fragment_notification=0x7f0c0053;

    public static int holiday_format=0x7f0c0054;

    public static int hwtable=0x7f0c0055;

    public static int leave_format=0x7f0c0056;

    public static int menu_design=0x7f0c006a;

    public static int noticetable=0x7f0c008b;

    public static int reportcard_adapter_table=0x7f0c0092;

    public static int routinetable=0x7f0c0093;

    public static int swipe_layout=0x7f0c0098;
  }

  public static final class menu {
    private menu() {}

    public static int service_menu=0x7f0e0000;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher=0x7f0f0000;
    public static int ic_launcher_round=0x7f0f0001;
  }

  public static final class raw {
    private raw() {}

    public static int failed=0x7f110000;
    public static int success=0x7f110001;
    public static int warning=0x7f110002;
  }

  public static final class string {
    private string() {}

    public static int ac_reports_title=0x7f12001b;

    public static int action_settings=0x7f12001c;

    public static int admId=0x7f12001d;

    public static int app_name=0x7f12001f;
    public static int atten=0x7f120022;
    public static int bal_sheet=0x7f120023;
    public static int cash_recpt=0x7f12002a;
    public static int claimbill=0x7f12002e;

    public static int className=0x7f12002f;

    public static int dismiss=0x7f120032;

    public static int enterpassword=0x7f120033;

    public static int enterusername=0x7f120034;

    public static int fatherName=0x7f12003a;

    public static int hello_blank_fragment=0x7f12003b;

    public static int home=0x7f12003d;

    public static int hw_analysis_title=0x7f12003e;

    public static int imagename=0x7f120040;

    public static int inc_exp_title=0x7f120041;

    public static int login=0x7f12004c;

    public static int marksheet=0x7f12005d;

    public static int menu=0x7f120074;

    public static int menu_gallery=0x7f120075;

    public static int menu_home=0x7f120076;

    public static int menu_send=0x7f120077;

    public static int menu_share=0x7f120078;

    public static int menu_slideshow=0x7f120079;

    public static int menu_tools=0x7f12007a;

    public static int mini_stmt=0x7f12007b;

    public static int mrk_sheet=0x7f12007c;

    public static int nav_header_contact=0x7f1200bb;

    public static int nav_header_desc=0x7f1200bc;

    public static int nav_header_subtitle=0x7f1200bd;
    public static int nav_header_title=0x7f1200be;

    public static int navigation_drawer_close=0x7f1200bf;

    public static int navigation_drawer_open=0x7f1200c0;

    public static int negative=0x7f1200c1;

    public static int notices=0x7f1200c2;

    public static int notifications=0x7f1200c3;

    public static int or=0x7f1200c4;

    public static int password=0x7f1200c5;

    public static int pl=0x7f1200cb;

    public static int positive=0x7f1200cc;

    public static int recpt=0x7f1200cd;

    public static int scantologin=0x7f1200ce;

    public static int sch_due_title=0x7f1200cf;

    public static int schoolAddress=0x7f1200d0;

    public static int schoolName=0x7f1200d1;

    public static int section=0x7f1200d6;

    public static int show_deus=0x7f1200d7;

    public static int skip=0x7f1200da;
    public static int std_info_title=0x7f1200dc;
    public static int std_wise_due_title=0x7f1200dd;

    public static int student_name=0x7f1200de;

    public static int title_activity_billing=0x7f1200df;

    public static int todo=0x7f1200e0;

    public static int trial_bal=0x7f1200e1;

    public static int username=0x7f1200e2;
  }

  public static final class style {
    private style() {}

    public static int Base_Theme_AdminSchool=0x7f13004b;

    public static int Theme_AdminSchool=0x7f13020c;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules=0x7f150000;
    public static int data_extraction_rules=0x7f150001;

    public static int network_security_config=0x7f150002;
  }
}
