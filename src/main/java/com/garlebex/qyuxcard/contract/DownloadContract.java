package com.garlebex.qyuxcard.contract;

import java.io.File;

/**
 * 下载相关接口
 */
public interface DownloadContract {

    interface Callback {
        /**
         * 下载进度
         *
         * @param soFar
         * @param total
         */
        void onProgress(long soFar, long total);

        /**
         * 下载成功
         *
         * @param file
         */
        void onSuccess(File file);

        /**
         * 下载错误
         *
         * @param msg
         */
        void onError(String msg);

    }

}
