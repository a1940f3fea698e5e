/*
 * Groups account operations on one presenter: editing nickname, real name, phone and email,
 * fetching version info from a URL, uploading a head picture, logging out and loading user info.
 * The view adds nothing.
 */
package com.garlebex.qyuxcard.contract;

import com.garlebex.qyuxcard.base.BasePresenter;
import com.garlebex.qyuxcard.base.BaseView;

/**
 * 记录接口
 */
public interface HistoryContract {

    interface Presenter extends BasePresenter {
        /**
         * 编辑用户信息
         *
         * @param nickName
         */
        void editUserInfo(String nickName, String realName, String phoneNo, String email);

        void getApkVersionInfo(String url);

        void uploadHeadPic(String headPic);

        void loginOut();

        void getUserInfo();

    }

    interface View2 extends BaseView<Presenter> {


    }
}
