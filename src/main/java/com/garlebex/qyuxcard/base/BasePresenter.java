package com.garlebex.qyuxcard.base;

/**
 * 所有 Presenter 接口的父接口
 */
public interface BasePresenter {
}
