/*
 * Calls LoginPresenter and UserInfoPresenter directly, without their screens, against
 * BackendServer, and checks what each presenter hands its view. Recorder implements the view side
 * and keeps the last handleMsg call, and a test blocks in waitForAnswer until one arrives. The
 * first test logs in, copies the returned session id into Constants.sessionid, and only then asks
 * UserInfoPresenter for the member's details, so the second request depends on the first. The
 * second test checks the wrong-password path.
 */
package com.garlebex.qyuxcard;

import android.app.Activity;

import com.garlebex.qyuxcard.base.BasePresenter;
import com.garlebex.qyuxcard.base.BaseView;
import com.garlebex.qyuxcard.base.Constants;
import com.garlebex.qyuxcard.contract.RefreshContract;
import com.garlebex.qyuxcard.contract.RoutePlanContract;
import com.garlebex.qyuxcard.domain.UserInfoModel;
import com.garlebex.qyuxcard.domain.UserModel;
import com.garlebex.qyuxcard.presenter.LoginPresenter;
import com.garlebex.qyuxcard.presenter.UserInfoPresenter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import backend.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** The app's own presenters get real answers from the backend stand-in, over HTTP with the app's encryption. */
public class BackendProtocolTest extends AppTestBase {

    /** A view that keeps the last message its presenter handed it. */
    static class Recorder<P extends BasePresenter> implements BaseView<P> {
        /**
         * Zero means no answer yet: waitForAnswer polls until handleMsg sets a non-zero code, so a
         * message sent with code 0 would never end the wait.
         */
        int what;
        Object data;

        @Override
        public void setPresenter(Object presenter) {
        }

        /**
         * Only the latest message is kept; an earlier one is overwritten.
         */
        @Override
        public <V> void handleMsg(int what, V data) {
            this.what = what;
            this.data = data;
        }

        void waitForAnswer() {
            Screen.waitFor("the presenter's answer", () -> what != 0);
        }
    }

    /**
     * RoutePlanContract.View2 also declares setActivity, which this recorder ignores.
     */
    static class LoginView extends Recorder<RoutePlanContract.Presenter> implements RoutePlanContract.View2 {
        @Override
        public void setActivity(Activity activity) {
        }
    }

    static class InfoView extends Recorder<RefreshContract.Presenter> implements RefreshContract.View2 {
    }

    /**
     * Built but never created, so no lifecycle callbacks run; it only gives LoginPresenter an
     * Activity to hold.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();

    @Test
    public void logInThroughLoginPresenterAndReadTheUserInfoThroughTheSession() {
        server.addMember("13700001111", "secret1", "secret1", "张三", "88.8");
        LoginView login = new LoginView();
        new LoginPresenter(login, activity).login("13700001111", "secret1");
        login.waitForAnswer();
        // 100001 is the code this test expects after a successful login, with the member as a
        // UserModel in data.
        assertEquals(100001, login.what);
        UserModel user = (UserModel) login.data;
        assertNotNull(user.sessionid);
        assertEquals("张三", user.userInfoModel.me_nickname);
        // the decrypted reply (its session id) is not written to the device log
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("QYRequest")) assertFalse(item.msg.contains(user.sessionid));

        // UserInfoPresenter takes the session from Constants, so it must be set from the login
        // reply before refresh; the phone number and the 88.8 balance then come back as addMember
        // stored them.
        Constants.sessionid = user.sessionid;
        InfoView info = new InfoView();
        new UserInfoPresenter(info).refresh();
        info.waitForAnswer();
        assertEquals(100005, info.what);
        UserInfoModel me = (UserInfoModel) info.data;
        assertEquals("13700001111", me.me_userno);
        assertEquals("88.8", me.me_availableValue);
    }

    @Test
    public void aWrongPasswordReachesTheViewAsItsFailCodeAndTheServersMessage() {
        server.addMember("13700001111", "secret1", "secret1", "张三", "0");
        LoginView login = new LoginView();
        new LoginPresenter(login, activity).login("13700001111", "secret2");
        login.waitForAnswer();
        // The wrong password yields 100002, with the server's own message text as data instead of
        // a UserModel.
        assertEquals(100002, login.what);
        assertEquals("手机号或密码错误", login.data);
    }
}
