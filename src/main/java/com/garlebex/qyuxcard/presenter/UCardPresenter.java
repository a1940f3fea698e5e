/*
 * Sends card-related requests and reports each outcome to a single view through handleMsg. The
 * requests cover user info, card and value lists, stored and recharge orders, payment
 * confirmation, and installment orders and history. Each public method builds a parameter map with
 * UCardParamsHelper, calls IUserApi or IUCardApi from RetrofitHelper, and applies
 * RxUtils.handleRxThread. It then either applies an RxUtils result transformer or switches on
 * model.code inline, and subscribes a MyObserver. Success posts the payload under a *_success
 * MsgCode and failure posts the display message under the matching *_faild code. The view field is
 * the only state the methods share, and every subscription goes to addSubscrebe in RxPresenter.
 */
package com.garlebex.qyuxcard.presenter;

import com.google.common.base.Preconditions;
import com.garlebex.qyuxcard.base.RxPresenter;
import com.garlebex.qyuxcard.contract.OilCardListContract;
import com.garlebex.qyuxcard.domain.IinstallmentOrderModel;
import com.garlebex.qyuxcard.domain.InstallmentHistoryModel;
import com.garlebex.qyuxcard.domain.InstallmentOrderListModel;
import com.garlebex.qyuxcard.domain.MemberUcardModel;
import com.garlebex.qyuxcard.domain.SimpleModel;
import com.garlebex.qyuxcard.domain.UCardItemModel;
import com.garlebex.qyuxcard.domain.UCardValueModel;
import com.garlebex.qyuxcard.domain.UCcardRechargeOrderInfoModel;
import com.garlebex.qyuxcard.domain.UCcardRechargeOrderModel;
import com.garlebex.qyuxcard.domain.UCcardStoredOrderInfoModel;
import com.garlebex.qyuxcard.domain.UCcardStoredOrderModel;
import com.garlebex.qyuxcard.domain.UcardRechargeOrderAliPayModel;
import com.garlebex.qyuxcard.domain.UcardRechargeOrderWeiXinPayModel;
import com.garlebex.qyuxcard.domain.UserInfoModel;
import com.garlebex.qyuxcard.domain.UserModel;
import com.garlebex.qyuxcard.network.MsgCode;
import com.garlebex.qyuxcard.network.UCardParamsHelper;
import com.garlebex.qyuxcard.network.api.IUCardApi;
import com.garlebex.qyuxcard.network.api.IUserApi;
import com.garlebex.qyuxcard.network.exception.ApiException;
import com.garlebex.qyuxcard.network.exception.ServerException;
import com.garlebex.qyuxcard.network.rx.HttpExceptionFunc;
import com.garlebex.qyuxcard.network.rx.MyObserver;
import com.garlebex.qyuxcard.network.rx.RetrofitHelper;
import com.garlebex.qyuxcard.network.rx.RxUtils;

import java.util.List;

import rx.functions.Func1;
import rx.Observable;

    /**
     * U卡相关请求：用户信息、U卡列表、储值订单、充值订单、分期订单
     */
    public class UCardPresenter extends RxPresenter implements OilCardListContract.Presenter {

        private static final String TAG = UCardPresenter.class.getSimpleName();

        /**
         * The view that receives every success and failure message. It is assigned once in the
         * constructor and read from each observer callback, which can fire well after the method
         * that started the request has returned.
         */
        OilCardListContract.View2 view;

        public UCardPresenter(OilCardListContract.View2 view) {
            // A null view throws NullPointerException here, before setPresenter runs. After
            // construction the view holds this presenter and the presenter holds the view.
            this.view = Preconditions.checkNotNull(view);
            this.view.setPresenter(this);
        }


        /**
         * Fetches the current user's profile with a parameter map built from no arguments. Unlike
         * register, only the nested userInfoModel reaches the view, not the UserModel wrapper.
         */
        @Override
        public void getUserInfo(){

            addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUserApi.class)
                    .getUserInfo(UCardParamsHelper.getUserInfoMap())
                   .compose(RxUtils.handleRxThread())
                     .flatMap(new Func1<UserModel, Observable<UserInfoModel>>() {
                         @Override
                         public Observable<UserInfoModel> call(UserModel model) {
                          // Code 1 emits model.userInfoModel. Any other code becomes
                          // ServerException(model.code, model.msg), for example ServerException(0,
                          // msg) for code 0, and after HttpExceptionFunc it reaches onError as
                          // getUserInfo_faild.
                          switch (model.code) {
                              case 1:
                                  return RxUtils.createData(model.userInfoModel);
                              default:
                                  return Observable.error(new ServerException(model.code, model.msg));
                          }
                         }
                     }).onErrorResumeNext(new HttpExceptionFunc())
                    .subscribe(new MyObserver<UserInfoModel>() {
                        @Override
                        protected void onSuccess(UserInfoModel data) {
                            // This onSuccess, like the one in every observer in this class, only
                            // delegates to onData, a protected hook declared in the anonymous
                            // class.
                            onData(data);
                        }
                        protected void onData(UserInfoModel data) {
                            view.handleMsg(MsgCode.BenBenUser.getUserInfo_success, data);
                        }
                        @Override
                        protected void onError(ApiException e) {
                            // Failure delivers a String and success delivers a UserInfoModel, so
                            // the view must pick the payload type from the MsgCode.
                            view.handleMsg(MsgCode.BenBenUser.getUserInfo_faild, e.getDisplayMessage());
                        }
                    }));

        }

        /**
         * Confirms a stored-value order identified by its int id. The reply is checked by
         * handleSimpleResult, and the SimpleModel itself is posted on success.
         */
        @Override
        public void confirmUcardStoredOrder(int id){

            addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUCardApi.class)
                            .confirmUcardStoredOrder(UCardParamsHelper.confirmUcardStoredOrderMap(id))
                           .compose(RxUtils.handleRxThread())
                            .compose(RxUtils.handleSimpleResult())
                            .subscribe(new MyObserver<SimpleModel>() {
                                @Override
                                protected void onSuccess(SimpleModel data) {
                                    onData(data);
                                }
                                protected void onData(SimpleModel data) {
                                    view.handleMsg(MsgCode.BenBenUCard.confirmUcardStoredOrder_success, data);
                                }
                                @Override
                                protected void onError(ApiException e) {
                                    // The failure code pairs with confirmUcardStoredOrder_success
                                    // above, so the view can tell which request ended.
                                    view.handleMsg(MsgCode.BenBenUCard.confirmUcardStoredOrder_faild, e.getDisplayMessage());
                                }
                            }));

        }

        /**
         * Requests one page of the member's cards. pageIndex and pageSize go unchanged into the
         * parameter map, and the observer type shows that handleResult yields a
         * List<MemberUcardModel>.
         */
        @Override
        public void getMemberUcardList(int pageIndex, int pageSize){

            addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUCardApi.class)
                            .getMemberUcardList(UCardParamsHelper.getMemberUcardListMap(pageIndex, pageSize))
                            .compose(RxUtils.handleRxThread())
                            .compose(RxUtils.handleResult())
                            .onErrorResumeNext(new HttpExceptionFunc())
                            .subscribe(new MyObserver<List<MemberUcardModel>>() {
                                @Override
                                protected void onSuccess(List<MemberUcardModel> data) {
                                    onData(data);
                                }
                                protected void onData(List<MemberUcardModel> data) {
                                    // The list goes to the view as handleResult delivers it, with
                                    // no filtering or merging with earlier pages, so any paging
                                    // state lives outside this presenter.
                                    view.handleMsg(MsgCode.BenBenUCard.getMemberUcardList_success, data);
                                }
                                @Override
                                protected void onError(ApiException e) {
                                    view.handleMsg(MsgCode.BenBenUCard.getMemberUcardList_faild, e.getDisplayMessage());
                                }
                            }));

        }

        /**
         * Creates an installment order from an item id plus the applicant's bank card number,
         * phone, ID card number and name. This is the only call that uses handleResponseResult,
         * which here yields a single IinstallmentOrderModel.
         */
        @Override
        public void createIinstallmentOrder(int itemId, String bankCardNo, String phone, String idCard, String name){

            addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUCardApi.class)
                            .createIinstallmentOrder(UCardParamsHelper.createIinstallmentOrderMap(itemId, bankCardNo, phone, idCard, name))
                            .compose(RxUtils.handleRxThread())
                            .compose(RxUtils.handleResponseResult())
                            .onErrorResumeNext(new HttpExceptionFunc())
                            .subscribe(new MyObserver<IinstallmentOrderModel>() {
                                @Override
                                protected void onSuccess(IinstallmentOrderModel data) {
                                    onData(data);
                                }
                                protected void onData(IinstallmentOrderModel data){
                                    view.handleMsg(MsgCode.BenBenUCard.createIinstallmentOrder_success, data);
                                }
                                @Override
                                protected void onError(ApiException e) {
                                    // Only the display message reaches the view on failure. The
                                    // input values are not echoed back, so the view must keep them
                                    // if it needs to retry.
                                    view.handleMsg(MsgCode.BenBenUCard.createIinstallmentOrder_faild, e.getDisplayMessage());
                                }
                            }));

        }

        /**
         * Confirms a recharge order by its order number string, not an int id, using the
         * "weixinpay" channel string. The same map builder serves the "alipay" variant below, so
         * the channel string is the only parameter difference between them.
         */
        @Override
        public void confirmUcardRechargeOrderWeiXinPay(String orderNo){

            addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUCardApi.class)
                           .confirmUcardRechargeOrderWeiXinPay(UCardParamsHelper.confirmUcardRechargeOrderMap(orderNo, "weixinpay"))
                           .compose(RxUtils.handleRxThread())

                            .flatMap(new Func1<UcardRechargeOrderWeiXinPayModel, Observable<UcardRechargeOrderWeiXinPayModel>>() {
                                @Override
                                public Observable<UcardRechargeOrderWeiXinPayModel> call(UcardRechargeOrderWeiXinPayModel model) {
                                    // Unlike the create and detail flows, code 1 here forwards the
                                    // whole pay model rather than a nested field, so the view
                                    // receives the reply object itself. Any other code becomes
                                    // ServerException(model.code, model.msg).
                                    switch (model.code) {
                                        case 1:
                                            return RxUtils.createData(model);
                                        default:
                                            return Observable.error(new ServerException(model.code, model.msg));
                                    }
                                }
                            }).onErrorResumeNext(new HttpExceptionFunc())
                            .subscribe(new MyObserver<UcardRechargeOrderWeiXinPayModel>() {
                                @Override
                                protected void onSuccess(UcardRechargeOrderWeiXinPayModel data) {
                                    onData(data);
                                }
                                protected void onData(UcardRechargeOrderWeiXinPayModel data){
                                    // The payload passed here is the same
                                    // UcardRechargeOrderWeiXinPayModel instance that the flatMap
                                    // checked.
                                    view.handleMsg(MsgCode.BenBenUCard.confirmUcardRechargeOrderWeiXinPay_success, data);
                                }
                                @Override
                                protected void onError(ApiException e) {
                                    view.handleMsg(MsgCode.BenBenUCard.confirmUcardRechargeOrderWeiXinPay_faild, e.getDisplayMessage());
                                }
                            }));

        }

        /**
         * Loads the list of recharge values with a parameter map built from no arguments. The list
         * goes to the view as handleResult returns it.
         */
        @Override
        public void getUCardValueList(){

            addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUCardApi.class)
                            .getUCardValueList(UCardParamsHelper.getUCardValueListMap())
                            .compose(RxUtils.handleRxThread())
                            .compose(RxUtils.handleResult())
                            .onErrorResumeNext(new HttpExceptionFunc())
                            .subscribe(new MyObserver<List<UCardValueModel>>() {
                                @Override
                                protected void onSuccess(List<UCardValueModel> data) {
                                    onData(data);
                                }
                                protected void onData(List<UCardValueModel> data) {
                                    view.handleMsg(MsgCode.BenBenUCard.getUCardValueList_success, data);
                                }
                                @Override
                                protected void onError(ApiException e) {
                                    view.handleMsg(MsgCode.BenBenUCard.getUCardValueList_faild, e.getDisplayMessage());
                                }
                            }));

        }

        /**
         * Cancels a stored-value order by id. It mirrors confirmUcardStoredOrder in its chain and
         * differs only in the API method and the cancel MsgCode pair.
         */
        @Override
        public void cancelUcardStoredOrder(int id){

            addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUCardApi.class)
                            .cancelUcardStoredOrder(UCardParamsHelper.cancelUcardStoredOrderMap(id))
                            .compose(RxUtils.handleRxThread())
                            .compose(RxUtils.handleSimpleResult())
                            .subscribe(new MyObserver<SimpleModel>() {
                                @Override
                                protected void onSuccess(SimpleModel data) {
                                    onData(data);
                                }
                                protected void onData(SimpleModel data){
                                    view.handleMsg(MsgCode.BenBenUCard.cancelUcardStoredOrder_success, data);
                                }
                                @Override
                                protected void onError(ApiException e) {
                                    view.handleMsg(MsgCode.BenBenUCard.cancelUcardStoredOrder_faild, e.getDisplayMessage());
                                }
                            }));

        }

        /**
         * Creates a stored-value order for a card and a chosen recharge value id. On success the
         * reply's orderInfoModel, not the wrapper, is posted.
         */
        @Override
        public void createUCcardStoredOrder(int cardId, int rechargeValueId){

            addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUCardApi.class)
                            .createUCcardStoredOrder(UCardParamsHelper.createUCcardStoredOrderMap(cardId, rechargeValueId))
                            .compose(RxUtils.handleRxThread())

                            .flatMap(new Func1<UCcardStoredOrderModel, Observable<UCcardStoredOrderInfoModel>>() {
                                @Override
                                public Observable<UCcardStoredOrderInfoModel> call(UCcardStoredOrderModel model) {
                                    // This is the same check as the other flatMaps: code 1 emits
                                    // the nested order info and any other code an error that
                                    // carries the server's code and msg. For example, a reply with
                                    // code 2 ends in onError, and the view gets
                                    // createUCcardStoredOrder_faild with the resulting display
                                    // text.
                                    switch (model.code) {
                                        case 1:
                                            return RxUtils.createData(model.orderInfoModel);
                                        default:
                                            return Observable.error(new ServerException(model.code, model.msg));
                                    }
                                }
                            }).onErrorResumeNext(new HttpExceptionFunc())
                            .subscribe(new MyObserver<UCcardStoredOrderInfoModel>() {
                                @Override
                                protected void onSuccess(UCcardStoredOrderInfoModel data) {
                                    onData(data);
                                }
                                protected void onData(UCcardStoredOrderInfoModel data){
                                    view.handleMsg(MsgCode.BenBenUCard.createUCcardStoredOrder_success, data);
                                }
                                @Override
                                protected void onError(ApiException e) {
                                    view.handleMsg(MsgCode.BenBenUCard.createUCcardStoredOrder_faild, e.getDisplayMessage());
                                }
                            }));

        }

        /**
         * The counterpart of the confirmation above, using the "alipay" channel string. Only that
         * string, the API method, the model type and the MsgCode pair differ.
         */
        @Override
        public void confirmUcardRechargeOrderAliPay(String orderNo){

            addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUCardApi.class)
                            .confirmUcardRechargeOrderAliPay(UCardParamsHelper.confirmUcardRechargeOrderMap(orderNo, "alipay"))
                            .compose(RxUtils.handleRxThread())

                            .flatMap(new Func1<UcardRechargeOrderAliPayModel, Observable<UcardRechargeOrderAliPayModel>>() {
                                @Override
                                public Observable<UcardRechargeOrderAliPayModel> call(UcardRechargeOrderAliPayModel model) {
                                    // Code 1 passes the whole UcardRechargeOrderAliPayModel to the
                                    // view, and anything else becomes a ServerException.
                                    switch (model.code) {
                                        case 1:
                                            return RxUtils.createData(model);
                                        default:
                                            return Observable.error(new ServerException(model.code, model.msg));
                                    }
                                }
                            }).onErrorResumeNext(new HttpExceptionFunc())
                            .subscribe(new MyObserver<UcardRechargeOrderAliPayModel>() {
                                @Override
                                protected void onSuccess(UcardRechargeOrderAliPayModel data) {
                                    onData(data);
                                }
                                protected void onData(UcardRechargeOrderAliPayModel data){
                                    view.handleMsg(MsgCode.BenBenUCard.confirmUcardRechargeOrderAliPay_success, data);
                                }
                                @Override
                                protected void onError(ApiException e) {
                                    view.handleMsg(MsgCode.BenBenUCard.confirmUcardRechargeOrderAliPay_faild, e.getDisplayMessage());
                                }
                            }));

        }

        /**
         * Loads one stored-value order by id. It shares UCcardStoredOrderModel and the
         * nested-orderInfoModel switch with createUCcardStoredOrder, so both deliver the same
         * UCcardStoredOrderInfoModel type under different codes.
         */
        @Override
        public void getUcardStoredOrderDetail(int id){

            addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUCardApi.class)
                            .getUcardStoredOrderDetail(UCardParamsHelper.getUcardStoredOrderDetailMap(id))
                            .compose(RxUtils.handleRxThread())

                            .flatMap(new Func1<UCcardStoredOrderModel, Observable<UCcardStoredOrderInfoModel>>() {
                                @Override
                                public Observable<UCcardStoredOrderInfoModel> call(UCcardStoredOrderModel model) {
                                    switch (model.code) {
                                        case 1:
                                            return RxUtils.createData(model.orderInfoModel);
                                        default:
                                            return Observable.error(new ServerException(model.code, model.msg));
                                    }
                                }
                            }).onErrorResumeNext(new HttpExceptionFunc())
                            .subscribe(new MyObserver<UCcardStoredOrderInfoModel>() {
                                @Override
                                protected void onSuccess(UCcardStoredOrderInfoModel data) {
                                    onData(data);
                                }
                                protected void onData(UCcardStoredOrderInfoModel data){
                                    view.handleMsg(MsgCode.BenBenUCard.getUcardStoredOrderDetail_success, data);
                                }
                                @Override
                                protected void onError(ApiException e) {
                                    view.handleMsg(MsgCode.BenBenUCard.getUcardStoredOrderDetail_faild, e.getDisplayMessage());
                                }
                            }));

        }

        /**
         * Pages through stored-value orders with handleResult instead of an inline switch. The
         * list element type is the same UCcardStoredOrderInfoModel that the detail and create
         * calls post.
         */
        @Override
        public void getUcardStoredOrderList(int pageIndex, int pageSize){

            addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUCardApi.class)
                            .getUcardStoredOrderList(UCardParamsHelper.getUcardStoredOrderListMap(pageIndex, pageSize))
                            .compose(RxUtils.handleRxThread())
                            .compose(RxUtils.handleResult())
                            .onErrorResumeNext(new HttpExceptionFunc())
                            .subscribe(new MyObserver<List<UCcardStoredOrderInfoModel>>() {
                                @Override
                                protected void onSuccess(List<UCcardStoredOrderInfoModel> data) {
                                    onData(data);
                                }
                                protected void onData(List<UCcardStoredOrderInfoModel> data) {
                                    view.handleMsg(MsgCode.BenBenUCard.getUcardStoredOrderList_success, data);
                                }
                                @Override
                                protected void onError(ApiException e) {
                                    view.handleMsg(MsgCode.BenBenUCard.getUcardStoredOrderList_faild, e.getDisplayMessage());
                                }
                            }));

        }

        /**
         * Loads one recharge order by id, and on code 1 posts its nested orderInfoModel.
         */
        @Override
        public void getUCcardRechargeOrderDetail(int id){

            addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUCardApi.class)
                            .getUCcardRechargeOrderDetail(UCardParamsHelper.getUCcardRechargeOrderDetailMap(id))
                            .compose(RxUtils.handleRxThread())

                            .flatMap(new Func1<UCcardRechargeOrderModel, Observable<UCcardRechargeOrderInfoModel>>() {
                                @Override
                                public Observable<UCcardRechargeOrderInfoModel> call(UCcardRechargeOrderModel model) {
                                    // Any code other than 1 becomes ServerException(model.code,
                                    // model.msg), so the detail view never receives a
                                    // UCcardRechargeOrderModel wrapper.
                                    switch (model.code) {
                                        case 1:
                                            return RxUtils.createData(model.orderInfoModel);
                                        default:
                                            return Observable.error(new ServerException(model.code, model.msg));
                                    }
                                }
                            }).onErrorResumeNext(new HttpExceptionFunc())
                            .subscribe(new MyObserver<UCcardRechargeOrderInfoModel>() {
                                @Override
                                protected void onSuccess(UCcardRechargeOrderInfoModel data) {
                                    onData(data);
                                }
                                protected void onData(UCcardRechargeOrderInfoModel data){
                                    view.handleMsg(MsgCode.BenBenUCard.getUCcardRechargeOrderDetail_success, data);
                                }
                                @Override
                                protected void onError(ApiException e) {
                                    view.handleMsg(MsgCode.BenBenUCard.getUCcardRechargeOrderDetail_faild, e.getDisplayMessage());
                                }
                            }));

        }

        /**
         * Creates a recharge order from the same two ids that createUCcardStoredOrder takes, but
         * through a different endpoint, model type and MsgCode pair.
         */
        @Override
        public void createUCcardRechargeOrder(int cardId, int rechargeValueId){

            addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUCardApi.class)
                            .createUCcardRechargeOrder(UCardParamsHelper.createUCcardRechargeOrderMap(cardId, rechargeValueId))
                            .compose(RxUtils.handleRxThread())

                            .flatMap(new Func1<UCcardRechargeOrderModel, Observable<UCcardRechargeOrderInfoModel>>() {
                                @Override
                                public Observable<UCcardRechargeOrderInfoModel> call(UCcardRechargeOrderModel model) {
                                    // Code 1 emits the nested order info, and other codes become
                                    // errors, as in getUCcardRechargeOrderDetail.
                                    switch (model.code) {
                                        case 1:
                                            return RxUtils.createData(model.orderInfoModel);
                                        default:
                                            return Observable.error(new ServerException(model.code, model.msg));
                                    }
                                }
                            }).onErrorResumeNext(new HttpExceptionFunc())
                            .subscribe(new MyObserver<UCcardRechargeOrderInfoModel>() {
                                @Override
                                protected void onSuccess(UCcardRechargeOrderInfoModel data) {
                                    onData(data);
                                }
                                protected void onData(UCcardRechargeOrderInfoModel data){
                                    view.handleMsg(MsgCode.BenBenUCard.createUCcardRechargeOrder_success, data);
                                }
                                @Override
                                protected void onError(ApiException e) {
                                    view.handleMsg(MsgCode.BenBenUCard.createUCcardRechargeOrder_faild, e.getDisplayMessage());
                                }
                            }));

        }

        /**
         * Pages through recharge orders, with pageIndex and pageSize passed through unchanged. Its
         * elements share a type with the recharge detail result.
         */
        @Override
        public void getUCcardRechargeOrderList(int pageIndex, int pageSize){

            addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUCardApi.class)
                            .getUCcardRechargeOrderList(UCardParamsHelper.getUCcardRechargeOrderListMap(pageIndex, pageSize))
                            .compose(RxUtils.handleRxThread())
                            .compose(RxUtils.handleResult())
                            .onErrorResumeNext(new HttpExceptionFunc())
                            .subscribe(new MyObserver<List<UCcardRechargeOrderInfoModel>>() {
                                @Override
                                protected void onSuccess(List<UCcardRechargeOrderInfoModel> data) {
                                    onData(data);
                                }
                                protected void onData(List<UCcardRechargeOrderInfoModel> data) {
                                    view.handleMsg(MsgCode.BenBenUCard.getUCcardRechargeOrderList_success, data);
                                }
                                @Override
                                protected void onError(ApiException e) {
                                    view.handleMsg(MsgCode.BenBenUCard.getUCcardRechargeOrderList_faild, e.getDisplayMessage());
                                }
                            }));

        }

        /**
         * Pages through card items, and handleResult yields a List<UCardItemModel>.
         */
        @Override
        public void getUCardItemList(int pageIndex, int pageSize){

            addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUCardApi.class)
                           .getUCardItemList(UCardParamsHelper.getUCardItemListMap(pageIndex, pageSize))
                           .compose(RxUtils.handleRxThread())
                           .compose(RxUtils.handleResult())
                           .onErrorResumeNext(new HttpExceptionFunc())
                           .subscribe(new MyObserver<List<UCardItemModel>>() {
                               @Override
                               protected void onSuccess(List<UCardItemModel> data) {
                                   onData(data);
                               }
                               protected void onData(List<UCardItemModel> data) {
                                   view.handleMsg(MsgCode.BenBenUCard.getUCardItemList_success, data);
                               }
                               @Override
                               protected void onError(ApiException e) {
                                   // As in the other list calls, a failure posts only a message,
                                   // and no empty list is sent, so the view keeps whatever it
                                   // showed before.
                                   view.handleMsg(MsgCode.BenBenUCard.getUCardItemList_faild, e.getDisplayMessage());
                               }
                           }));

        }

        /**
         * Pages through installment orders. Its elements are InstallmentOrderListModel, a
         * different type from the IinstallmentOrderModel returned by createIinstallmentOrder.
         */
        @Override
        public void getInstallmentOrderList(int pageIndex, int pageSize){

            addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUCardApi.class)
                           .getInstallmentOrderList(UCardParamsHelper.getInstallmentOrderListMap(pageIndex, pageSize))
                           .compose(RxUtils.handleRxThread())
                           .compose(RxUtils.handleResult())
                           .onErrorResumeNext(new HttpExceptionFunc())
                           .subscribe(new MyObserver<List<InstallmentOrderListModel>>() {
                               @Override
                               protected void onSuccess(List<InstallmentOrderListModel> data) {
                                   onData(data);
                               }
                               protected void onData(List<InstallmentOrderListModel> data) {
                                   view.handleMsg(MsgCode.BenBenUCard.getInstallmentOrderList_success, data);
                               }
                               @Override
                               protected void onError(ApiException e) {
                                   view.handleMsg(MsgCode.BenBenUCard.getInstallmentOrderList_faild, e.getDisplayMessage());
                               }
                           }));

        }

        /**
         * Pages through installment history records. It follows the same handleResult chain as the
         * other list requests and reports under the installment history MsgCode pair.
         */
        @Override
        public void getInstallmentHistoryList(int pageIndex, int pageSize){

            addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUCardApi.class)
                            .getInstallmentHistoryList(UCardParamsHelper.getInstallmentHistoryListMap(pageIndex, pageSize))
                            .compose(RxUtils.handleRxThread())
                            .compose(RxUtils.handleResult())
                            .onErrorResumeNext(new HttpExceptionFunc())
                            .subscribe(new MyObserver<List<InstallmentHistoryModel>>() {
                                @Override
                                protected void onSuccess(List<InstallmentHistoryModel> data) {
                                    onData(data);
                                }
                                protected void onData(List<InstallmentHistoryModel> data) {
                                    view.handleMsg(MsgCode.BenBenUCard.getInstallmentHistoryList_success, data);
                                }
                                @Override
                                protected void onError(ApiException e) {
                                    // The failure code pairs with
                                    // getInstallmentHistoryList_success above.
                                    view.handleMsg(MsgCode.BenBenUCard.getInstallmentHistoryList_faild, e.getDisplayMessage());
                                }
                            }));

        }
}
