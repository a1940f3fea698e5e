package com.garlebex.qyuxcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.widget.AbsListView;
import android.widget.EditText;

import com.garlebex.qyuxcard.base.Constants;
import com.garlebex.qyuxcard.contract.OilCardListContract;
import com.garlebex.qyuxcard.domain.MemberUcardModel;
import com.garlebex.qyuxcard.presenter.UCardPresenter;
import com.garlebex.qyuxcard.ui.activitys.AddOilCardActivity;
import com.garlebex.qyuxcard.ui.activitys.LoginActivity;
import com.garlebex.qyuxcard.ui.activitys.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.Consumer;

import backend.Screen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the oil card and recharge tests: log in with a balance, reach a Me row, add cards, click, read toasts. */
public abstract class OilCardTestBase extends AppTestBase {

    /**
     * Each number is typed as its own confirmation in addCard.
     */
    static final String SINOPEC = "1000113200000000011", PETRO = "9030000000000022";

    private MainActivity main;

    /** Logs in through the login screen as a new member whose stored balance is the given one. */
    protected void loginWith(String balance) {
        // The phone number is fixed, so this is called once per test.
        server.addMember("13800000007", "abc12345", "abc12345", "油卡用户", balance);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phoneNO)).setText("13800000007");
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText("abc12345");
        login.findViewById(R.id.btn_login).performClick();
        // The wait is on the app's login flag, because the login screen opens nothing the test
        // could follow.
        Screen.waitFor("the login", () -> Constants.isLogin);
    }

    /** The launcher's MainActivity (built once), Me tab selected, the row clicked. */
    protected void meRow(int rowId) {
        // MainActivity is built once per test and reused, so later rows are clicked on the same Me
        // tab.
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.rb_tabbar_me).performClick();
            // Only the first call's row is waited for. Later rows are assumed to be on the same
            // tab.
            Screen.waitFor("the Me tab", () -> main.findViewById(rowId) != null && main.findViewById(rowId).isShown());
        }
        // Earlier starts are dropped so follows() sees only the activity this click starts.
        shadowOf(app).clearNextStartedActivities();
        click(main, rowId);
    }

    /** The activity the app started last, its intent carried through a Parcel as between the phone's processes. */
    protected <T extends Activity> ActivityController<T> follows(Class<T> expected) {
        // A one-cell array lets the lambda hand the intent out.
        Intent[] next = new Intent[1];
        Screen.waitFor("an activity to start", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        // Building from the parceled copy makes any extra that doesn't survive a Parcel fail here,
        // not on a device.
        return Robolectric.buildActivity(expected, parceled(next[0])).setup();
    }

    protected static Intent parceled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // The Parcel is rewound so reading starts at the first written byte.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    protected <T extends Activity> T opens(Class<T> expected) {
        return follows(expected).get();
    }

    /** Fills the add-card form and saves it; returns the toast. */
    protected static String fillCard(AddOilCardActivity add, String no, String confirmNo, String name, String phone) {
        ((EditText) add.findViewById(R.id.et_addoilcard_cardNO)).setText(no);
        ((EditText) add.findViewById(R.id.et_addoilcard_confirmCardNO)).setText(confirmNo);
        ((EditText) add.findViewById(R.id.et_addoilcard_userName)).setText(name);
        ((EditText) add.findViewById(R.id.et_addoilcard_phoneNO)).setText(phone);
        click(add, R.id.btn_addoilcard_add);
        return toast();
    }

    /** Adds a card through the add-card screen. */
    protected static void addCard(String no, String name, String phone) {
        AddOilCardActivity add = Robolectric.buildActivity(AddOilCardActivity.class).setup().get();
        fillCard(add, no, no, name, phone);
        // The screen closes only on success, so a refused card times out here.
        Screen.waitFor("the card added", add::isFinishing);
    }

    /** Sends one request through the app's UCardPresenter; returns its answer. */
    protected static Object request(Consumer<UCardPresenter> call) {
        Object[] got = new Object[1];
        // A bare View2 catches the answer without any screen.
        call.accept(new UCardPresenter(new OilCardListContract.View2() {
            @Override
            public void setPresenter(Object presenter) {
            }

            @Override
            public <V> void handleMsg(int what, V data) {
                // The message code is ignored. Any data, a refusal's included, ends the wait.
                got[0] = data;
            }
        }));
        // A null answer is never seen as arrived and times out.
        Screen.waitFor("the answer", () -> got[0] != null);
        return got[0];
    }

    /** The member's cards as the server lists them. */
    @SuppressWarnings("unchecked")
    protected static List<MemberUcardModel> cards() {
        // Only page 1 of 20 is read, so more than 20 cards would be cut off.
        return (List<MemberUcardModel>) request(p -> p.getMemberUcardList(1, 20));
    }

    /** Clicks as a user does, a moment after the last click (ButterKnife drops a second click in the same frame). */
    protected static void click(Activity activity, int id) {
        // The looper is drained first so this click lands in a later frame than the last one.
        shadowOf(Looper.getMainLooper()).idle();
        // Toasts are cleared so toast() returns only what this click shows.
        ShadowToast.reset();
        AppTestBase.click(activity, id);
    }

    /** Clicks the list's or grid's item once it shows. */
    protected static void clickItem(Activity activity, int listId, int position) {
        AbsListView list = activity.findViewById(listId);
        // The adapter fills asynchronously. getChildAt counts visible children, which match
        // positions only while the list is unscrolled.
        Screen.waitFor("item " + position, () -> list.getChildCount() > position);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
        list.performItemClick(list.getChildAt(position), position, position);
    }

    /** The toast shown since the last click. */
    protected static String toast() {
        // The wait is for the first toast after the reset in click() or clickItem().
        Screen.waitFor("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }
}
