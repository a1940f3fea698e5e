// Stand-in for FlycoDialog's com.flyco.dialog.listener.OnOperItemClickL (not served by any registry).
package com.flyco.dialog.listener;

import android.widget.AdapterView;
import android.view.View;

/**
 * Hears a click on an item of an ActionSheetDialog. The stand-in lays its items out without an AdapterView,
 * so parent is null; view is the clicked item, position and id are the item's index.
 */
public interface OnOperItemClickL {
    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
