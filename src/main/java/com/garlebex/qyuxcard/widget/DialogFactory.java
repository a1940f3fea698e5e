/*
 * Builds preconfigured dialogs from the flyco dialog library and from the app's own
 * QYSingleEditDialog. Each static method creates a new instance, styles it and returns it without
 * showing it, so callers attach their listeners and call show themselves. No state is shared
 * between calls.
 */
package com.garlebex.qyuxcard.widget;

import android.content.Context;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.widget.dialog.QYSingleEditDialog;

public class DialogFactory {
    public static ActionSheetDialog createPhotoDialog(Context context){
        final String[] stringItems = {"拍照", "从相册选一张"};
        // The position of each string is the position an item listener reports, so the camera
        // entry is 0 and the album entry is 1.
        ActionSheetDialog photoDialog = new ActionSheetDialog(context, stringItems, null);
        // Hides the title bar so that only the option list appears.
        photoDialog.isTitleShow(false);
        return photoDialog;
    }

    /**
     * The version string is used verbatim as the body text, so the caller must format it before
     * passing it in.
     */
    public static NormalDialog createUpgradeDialog(Context context,String version){
        NormalDialog commonDialog = new NormalDialog(context);
        commonDialog
                .title("新版本提示")
                .titleTextSize(14)
                .content(version)
                .contentTextSize(12)
                .style(NormalDialog.STYLE_TWO)
                .btnText(new String[]{"稍后再说", "立即升级"})
                .btnTextColor(new int[]{context.getResources().getColor(R.color.gray), context.getResources().getColor(R.color.orange)})
                .btnTextSize(new float[]{12, 12})
                .showAnim(new BounceTopEnter()).dismissAnim(new SlideBottomExit());
        return commonDialog;
    }


    /**
     * Uses the same styling as the upgrade dialog; leftText gets the gray color and rightText gets
     * the orange one.
     */
    public static NormalDialog createConfirmDialog(Context context,String titleStr,String messageStr,String leftText,String rightText){
        NormalDialog commonDialog = new NormalDialog(context);
        commonDialog
                .title(titleStr)
                .titleTextSize(14)
                .content(messageStr)
                .contentTextSize(12)
                .style(NormalDialog.STYLE_TWO)
                .btnText(new String[]{leftText, rightText})
                .btnTextColor(new int[]{context.getResources().getColor(R.color.gray), context.getResources().getColor(R.color.orange)})
                .btnTextSize(new float[]{12, 12})
                .showAnim(new BounceTopEnter()).dismissAnim(new SlideBottomExit());
        return commonDialog;
    }

    public static QYSingleEditDialog createSingleEditDialog(Context context, String hint, String title){

        QYSingleEditDialog editDialog = new QYSingleEditDialog(context,hint,title);
        // Touching outside the dialog does not dismiss it, so the user has to close it with its
        // own controls.
        editDialog.setCanceledOnTouchOutside(false);
        return editDialog;

    }

    public static ActionSheetDialog createMapNavDialog(Context context){
        // As in the photo dialog, item positions are fixed: the first navigation option is 0 and
        // the second is 1.
        final String[] stringItems = {"使用百度地图导航", "使用高德地图导航"};
        ActionSheetDialog mapNavDialog = new ActionSheetDialog(context, stringItems, null);
        mapNavDialog.isTitleShow(false);
        return mapNavDialog;
    }

}
