/*
 * Single process-wide event bus. post pushes any object into one serialised PublishSubject, and
 * doSubscribe filters by class and delivers on the main thread. Subscriptions can be grouped per
 * owner object, so that one unSubscribe call cancels them all. The grouping map is guarded by the
 * instance lock, while post needs no lock because the subject is serialised.
 */
package com.garlebex.qyuxcard.network.download;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

/**
 * 事件总线：下载进度从网络线程发到界面
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    /**
     * SerializedSubject lets several threads post at once. PublishSubject gives each subscriber
     * only the events posted after it subscribed.
     */
    private final Subject<Object, Object> mBus = new SerializedSubject<>(PublishSubject.create());
    private final Map<Object, CompositeSubscription> mSubscriptions = new HashMap<>();

    private RxBus() {
    }

    public static RxBus getInstance() {
        return INSTANCE;
    }

    /**
     * 发送事件
     */
    public void post(Object event) {
        mBus.onNext(event);
    }

    /**
     * 在主线程接收某类事件；来得太快时只取最新的
     */
    public <T> Subscription doSubscribe(Class<T> type, Action1<T> next, Action1<Throwable> error) {
        // onBackpressureLatest drops waiting events when the main thread falls behind; e.g. if
        // progress events for 10%, 11% and 12% queue up, only the newest one is delivered.
        return mBus.ofType(type)
                .onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next, error);
    }

    /**
     * 记下某个对象的订阅，以便一起取消
     */
    public synchronized void addSubscription(Object owner, Subscription subscription) {
        // Owners are map keys compared by equals and hashCode, and each owner stays referenced
        // until unSubscribe removes it.
        CompositeSubscription subscriptions = mSubscriptions.get(owner);
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
            mSubscriptions.put(owner, subscriptions);
        }
        subscriptions.add(subscription);
    }

    /**
     * 取消某个对象的所有订阅
     */
    public synchronized void unSubscribe(Object owner) {
        // Because the entry is removed first, later addSubscription calls for the same owner start
        // a new group.
        CompositeSubscription subscriptions = mSubscriptions.remove(owner);
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }
}
