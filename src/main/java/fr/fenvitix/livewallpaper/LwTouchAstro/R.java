package fr.fenvitix.livewallpaper.LwTouchAstro;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int anim=0x7f020000;
        public static final int anim10=0x7f020001;
        public static final int anim11=0x7f020002;
        public static final int anim12=0x7f020003;
        public static final int anim2=0x7f020004;
        public static final int anim3=0x7f020005;
        public static final int anim4=0x7f020006;
        public static final int anim5=0x7f020007;
        public static final int anim6=0x7f020008;
        public static final int anim7=0x7f020009;
        public static final int anim8=0x7f02000a;
        public static final int anim9=0x7f02000b;
        public static final int app_icon=0x7f02000c;
        public static final int bigicon=0x7f02000d;
        public static final int ic_action_search=0x7f02000e;
        public static final int ic_launcher=0x7f02000f;
        public static final int icon=0x7f020010;
        public static final int notification=0x7f020011;
    }
    public static final class id {
        public static final int banner=0x7f080001;
        public static final int pref=0x7f080000;
    }
    public static final class layout {
        public static final int pref=0x7f030000;
    }
    public static final class raw {
        public static final int son1=0x7f050000;
    }
    public static final class string {
        public static final int activated_push=0x7f060002;
        public static final int app_id=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int disabled=0x7f060008;
        public static final int enabled=0x7f060007;
        public static final int image_animated_loop=0x7f060006;
        public static final int sound=0x7f060005;
        public static final int text_install=0x7f060009;
        public static final int wallpaper_description=0x7f060003;
        public static final int wallpaper_settings=0x7f060004;
    }
    public static final class style {
        public static final int AppTheme=0x7f070000;
        public static final int NotificationText=0x7f070001;
        public static final int NotificationTitle=0x7f070002;
        public static final int Theme_Dialog_Custom=0x7f070004;
        public static final int Theme_NoBackground=0x7f070003;
        public static final int TranslucentDialog=0x7f070005;
    }
    public static final class xml {
        public static final int wallpaper=0x7f040000;
        public static final int wallpaper_settings=0x7f040001;
    }
}
