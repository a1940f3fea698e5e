// Stand-in for MobSDK (MobTech's SDK core; not served by any registry): holds the application context given to init.
package com.mob;

import android.content.Context;

public class MobSDK {

    private static Context context;

    public static void init(Context appContext) {
        Context application = appContext.getApplicationContext();
        context = application != null ? application : appContext;
    }

    /** The context given to init, or null before init. */
    public static Context getContext() {
        return context;
    }
}
