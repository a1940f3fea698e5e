package com.garlebex.qyuxcard.widget;

import android.content.Context;

import com.flyco.dialog.d.a_2;
import com.flyco.dialog.d.b_2;
import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.widget.dialog.QYSingleEditDialog;

public class DialogFactory {
    public static a_2 createPhotoDialog(Context context){
        final String[] stringItems = {"拍照", "从相册选一张"};
        a_2 photoDialog = new a_2(context, stringItems, null);
        photoDialog.a(false);
        return photoDialog;
    }

    public static b_2 createUpgradeDialog(Context context,String version){
        b_2 commonDialog = new b_2(context);
        commonDialog
                .a("新版本提示")
                .c(14)
                .b(version)
                .d(12)
                .a(1)
                .a(new String[]{"稍后再说", "立即升级"})
                .a(new int[]{context.getResources().getColor(R.color.gray), context.getResources().getColor(R.color.orange)})
                .a(new float[]{12, 12})
                .a(new com.flyco.a.a.a()).b(new com.flyco.a.b.a());
        return commonDialog;
    }


    public static b_2 createConfirmDialog(Context context,String titleStr,String messageStr,String leftText,String rigthText){
        b_2 commonDialog = new b_2(context);
        commonDialog
                .a(titleStr)
                .c(14)
                .b(messageStr)
                .d(12)
                .a(1)
                .a(new String[]{leftText, rigthText})
                .a(new int[]{context.getResources().getColor(R.color.gray), context.getResources().getColor(R.color.orange)})
                .a(new float[]{12, 12})
                .a(new com.flyco.a.a.a()).b(new com.flyco.a.b.a());
        return commonDialog;
    }

    public static QYSingleEditDialog createSingleEditDialog(Context context, String hint, String title){

        QYSingleEditDialog editDialog = new QYSingleEditDialog(context,hint,title);
        editDialog.setCanceledOnTouchOutside(false);
        return editDialog;

    }

    public static a_2 createMapNavDialog(Context context){
        final String[] stringItems = {"使用百度地图导航", "使用高德地图导航"};
        a_2 photoDialog = new a_2(context, stringItems, null);
        photoDialog.a(false);
        return photoDialog;
    }

}
