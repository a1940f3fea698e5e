/*
 * Observable transformers for network calls, applied with Observable.compose. handleRxThread puts
 * the subscription on the IO scheduler and delivery on the Android main thread. The three result
 * handlers turn a server answer into either one stream item or a ServerException error. They
 * differ only in where the code and message are read from and in what is emitted.
 */
package com.garlebex.qyuxcard.network.rx;

import com.garlebex.qyuxcard.domain.SimpleModel;
import com.garlebex.qyuxcard.network.BaseHttpResponse;
import com.garlebex.qyuxcard.network.exception.ServerException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RxUtils {

    /**
     * 在 IO 线程请求，在主线程处理结果
     */
    public static <T> Observable.Transformer<T, T> handleRxThread() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // subscribeOn runs the request itself on an IO thread, and observeOn then delivers
                // onNext and onError on the main thread, so subscribers may touch views.
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * code == 1 时取出 data，否则转成 ServerException
     */
    public static <T> Observable.Transformer<BaseHttpResponse<T>, T> handleResult() {
        return new Observable.Transformer<BaseHttpResponse<T>, T>() {
            @Override
            public Observable<T> call(Observable<BaseHttpResponse<T>> observable) {
                // flatMap swaps each response for a one-item stream. Code 1 emits getData(); any
                // other code, for example 0 with msg "busy", becomes onError(ServerException(0,
                // "busy")) and ends the stream, so onNext never sees a failed response.
                return observable.flatMap(new Func1<BaseHttpResponse<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(BaseHttpResponse<T> response) {
                        if (response.getCode() == 1) {
                            return createData(response.getData());
                        }
                        return Observable.error(new ServerException(response.getCode(), response.getMsg()));
                    }
                });
            }
        };
    }

    /**
     * code == 1 时原样传下去，否则转成 ServerException
     */
    public static <T extends SimpleModel> Observable.Transformer<T, T> handleSimpleResult() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.flatMap(new Func1<T, Observable<T>>() {
                    @Override
                    public Observable<T> call(T model) {
                        // Reads the public code and msg fields of SimpleModel and passes the whole
                        // model on, not a payload.
                        if (model.code == 1) {
                            return createData(model);
                        }
                        return Observable.error(new ServerException(model.code, model.msg));
                    }
                });
            }
        };
    }

    /**
     * 响应本身就是数据（BaseHttpResponse 的子类）：code == 1 时原样传下去，否则转成 ServerException
     */
    public static <T extends BaseHttpResponse> Observable.Transformer<T, T> handleResponseResult() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.flatMap(new Func1<T, Observable<T>>() {
                    @Override
                    public Observable<T> call(T response) {
                        // The raw BaseHttpResponse bound supplies getCode and getMsg, and the
                        // response object itself is the emitted item.
                        if (response.getCode() == 1) {
                            return createData(response);
                        }
                        return Observable.error(new ServerException(response.getCode(), response.getMsg()));
                    }
                });
            }
        };
    }

    /**
     * 发出一个数据后结束
     */
    public static <T> Observable<T> createData(T t) {
        // Observable.just completes right after its single item, so each response yields exactly
        // one item downstream.
        return Observable.just(t);
    }
}
