package fr.fenvitix.library.sdkDigiPush;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class drawable {
        public static final int app_icon=0x7f02000c;
        public static final int bigicon=0x7f02000d;
        public static final int notification=0x7f020011;
        
    }
    public static final class string {
        public static final int activated_push=0x7f060002;
        public static final int app_id=0x7f060001;
        
        public static final int app_name=0x7f060000;
        
    }
    public static final class style {
        public static final int NotificationText=0x7f070001;
        public static final int NotificationTitle=0x7f070002;
    }
}
