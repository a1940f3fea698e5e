package com.garlebex.qyuxcard.base;

/**
 * 所有 View 接口的父接口
 */
public interface BaseView<T extends BasePresenter> {

    /**
     * Presenter 在构造时把自己交给 View
     */
    void setPresenter(Object presenter);

    /**
     * 类型化的 Presenter 绑定，需要的 View 自己覆写
     */
    default void bindPresenter(T presenter) {
    }

    /**
     * 处理 Presenter 发来的消息
     *
     * @param what 消息码（见 MsgCode）
     * @param data 数据或错误信息
     */
    <V> void handleMsg(int what, V data);
}
