/*
 * Robolectric tests cover direct top-ups and their payment by Alipay or WeChat, the stored and
 * direct top-up history lists with their detail screens, and the history's paging, refresh,
 * stale-session handling and fast switching between lists. Most orders are made straight through
 * UCardPresenter with request, skipping the screens, and then checked in the history opened from
 * the Me tab. Tests change the server side between steps with markPaid and answerPauseMillis, and
 * the cashier's result with PayTask's test switch, which the @After method turns off again. In the
 * history, the popup behind the more icon picks the list: item 0 for stored top-ups, item 1 for
 * direct ones.
 */
package com.garlebex.qyuxcard;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alipay.sdk.app.PayTask;
import com.garlebex.qyuxcard.base.Constants;
import com.garlebex.qyuxcard.domain.MemberUcardModel;
import com.garlebex.qyuxcard.domain.UCcardRechargeOrderInfoModel;
import com.garlebex.qyuxcard.domain.UCcardStoredOrderInfoModel;
import com.garlebex.qyuxcard.ui.activitys.BenBenAliPayActivity;
import com.garlebex.qyuxcard.ui.activitys.OilRecharge_ConfirmOrderActivity;
import com.garlebex.qyuxcard.ui.activitys.RechargeHistoryActivity;
import com.garlebex.qyuxcard.ui.activitys.RechargeHistoryDetailActivity;
import com.garlebex.qyuxcard.ui.activitys.RechargeOilCardChooseQuotaActivity;
import com.garlebex.qyuxcard.ui.activitys.StoredHistoryDetailActivity;
import com.garlebex.qyuxcard.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import backend.Screen;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RechargeTest extends OilCardTestBase {

    @After
    public void unpaid() {
        // The paid switch is static, so resetting it after each test keeps a paid cashier from
        // leaking into the next test.
        PayTask.setPaidForTest(false);
    }

    @Test
    public void topsUpAndPaysWithAlipayOrWeChat() {
        loginWith("500");
        addCard(SINOPEC, "张三", "13900001111");
        addCard(PETRO, "李四", "13900002222");
        // The direct top-up row opens the same choose screen as stored top-ups but in direct mode:
        // it shows sale prices and hides the stored-balance row.
        meRow(R.id.rl_me_directRechargeOilCard);
        RechargeOilCardChooseQuotaActivity choose = opens(RechargeOilCardChooseQuotaActivity.class);
        // The out-of-stock mark appearing means the amount grid has loaded.
        waitForText(choose, "暂时缺货");
        waitForText(choose, SINOPEC);
        assertTrue(texts(choose).containsAll(asList("油卡直充", "500", "售价：492.5")));
        assertFalse(choose.findViewById(R.id.rl_rechargeOilCardChooseQuota_me_availableValue).isShown());
        // Position 2 is the 500 amount, sold for 492.5.
        clickItem(choose, R.id.gv_rechargeOilCardChooseQuota_cardValuelist, 2);
        click(choose, R.id.btn_rechargeOilCardChooseQuota_next);
        OilRecharge_ConfirmOrderActivity confirm = opens(OilRecharge_ConfirmOrderActivity.class);
        assertTrue(texts(confirm).containsAll(asList("油卡号：" + SINOPEC, "油卡类型：中石化", "充值金额：500", "支付金额：492.5")));
        // The label is cut off so the bare number can be compared with the server's bdo_order.
        String order = texts(confirm).get(1).substring("订单号：".length());

        click(confirm, R.id.rl_oilRecharge_confirmorder_weixinPay);
        WXPayEntryActivity wx = opens(WXPayEntryActivity.class);
        // Without WeChat installed, the payment screen both toasts and shows the message, and the
        // order stays unpaid on the server.
        assertEquals("未安装微信，无法使用微信支付", toast());
        assertTrue(texts(wx).contains("未安装微信，无法使用微信支付"));
        @SuppressWarnings("unchecked")
        UCcardRechargeOrderInfoModel o = ((List<UCcardRechargeOrderInfoModel>) request(p -> p.getUCcardRechargeOrderList(1, 20))).get(0);
        assertEquals(order, o.bdo_order);
        assertEquals(1, o.bdo_state); // 待支付

        click(confirm, R.id.rl_oilRecharge_confirmorder_alipay);
        BenBenAliPayActivity alipay = opens(BenBenAliPayActivity.class);
        // Before the paid switch is set the cashier fails, and the screen offers to pay again.
        waitForText(alipay, "支付失败，重新支付");
        assertTrue(alipay.findViewById(R.id.btn_alipay_pay).isShown());
        PayTask.setPaidForTest(true); // the cashier now takes the server's order string as paid
        click(alipay, R.id.btn_alipay_pay);
        waitForText(alipay, "支付成功");
        assertFalse(alipay.findViewById(R.id.btn_alipay_pay).isShown());

        server.markPaid(order); // Alipay's notice reaches the server
        click(confirm, R.id.rl_oilRecharge_confirmorder_weixinPay);
        // Once the server records the payment, choosing a payment again is refused with a toast.
        assertEquals("订单已支付，请勿重复支付", toast());
    }

    @Test
    public void showsTheHistoryAndEachOrdersDetails() {
        loginWith("500");
        addCard(SINOPEC, "张三", "13900001111");
        addCard(PETRO, "李四", "13900002222");
        List<MemberUcardModel> cards = cards();
        // The second argument picks the amount: 1 gives 100, 2 gives 200 and 3 gives 500, as the
        // detail screens below show.
        UCcardStoredOrderInfoModel a = (UCcardStoredOrderInfoModel) request(p -> p.createUCcardStoredOrder(cards.get(0).mu_id, 1));
        request(p -> p.confirmUcardStoredOrder(a.muro_id));
        UCcardStoredOrderInfoModel b = (UCcardStoredOrderInfoModel) request(p -> p.createUCcardStoredOrder(cards.get(1).mu_id, 2));
        // Order b is cancelled and c is left unpaid, so the lists hold one order in each state
        // being checked.
        request(p -> p.cancelUcardStoredOrder(b.muro_id));
        UCcardRechargeOrderInfoModel c = (UCcardRechargeOrderInfoModel) request(p -> p.createUCcardRechargeOrder(cards.get(0).mu_id, 3));
        UCcardRechargeOrderInfoModel d = (UCcardRechargeOrderInfoModel) request(p -> p.createUCcardRechargeOrder(cards.get(1).mu_id, 1));
        request(p -> p.confirmUcardRechargeOrderAliPay(d.bdo_order));
        server.markPaid(d.bdo_order);

        meRow(R.id.rl_me_rechargeHistory);
        RechargeHistoryActivity history = opens(RechargeHistoryActivity.class);
        // The end-of-list footer appearing means the whole stored list has loaded.
        waitForText(history, "没有更多了");
        waitForText(history, "401.5"); // 500 less the price of the confirmed 100, 98.5
        // The list runs newest first after the balance header: b, then a.
        assertEquals(asList("401.5", "订单号：" + b.muro_order, "放弃支付", "订单号：" + a.muro_order, "待充值"),
                pick(texts(history), "401.5", "订单号：", "放弃支付", "待充值"));
        RecyclerView rv = recycler(history.getWindow().getDecorView());
        // Adapter position 0 is the header, so position 1 is order b and position 2 is order a.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        StoredHistoryDetailActivity stored = opens(StoredHistoryDetailActivity.class);
        waitForText(stored, "订单号：" + b.muro_order);
        assertTrue(texts(stored).containsAll(asList("放弃支付", "油卡号：" + PETRO, "油卡类型：中石油", "持卡人姓名：李四",
                "充值金额：200", "备注：用户取消订单")));
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitForText(opens(StoredHistoryDetailActivity.class), "支付成功");

        click(history, R.id.iv_common_more);
        PopupWindow more = shadowOf(app).getLatestPopupWindow();
        assertEquals(asList("油卡充值记录", "油卡直充记录"), Screen.texts(more.getContentView()));
        ((ViewGroup) more.getContentView()).getChildAt(1).performClick();
        waitForText(history, "订单号：" + d.bdo_order);
        assertTrue(texts(history).containsAll(asList("订单号：" + c.bdo_order, "492.5", "98.5")));
        assertEquals(asList("订单号：" + d.bdo_order, "待充值", "订单号：" + c.bdo_order, "待充值"),
                pick(texts(history), "订单号：", "待充值", "未知", "充值成功", "充值失败"));
        // Position 1 is the newer order d, position 2 is c.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        RechargeHistoryDetailActivity direct = opens(RechargeHistoryDetailActivity.class);
        waitForText(direct, "订单号：" + d.bdo_order);
        // The two texts right after the order number are the payment and recharge step labels.
        assertEquals(asList("支付成功", "充值"), texts(direct).subList(1, 3));
        // paid, the top-up itself not yet done: the recharging step still shows its open mark
        assertEquals(R.mipmap.qy_undo_icon, shadowOf(direct.findViewById(R.id.iv_rechargehistorydetail_rechargeLoading).getBackground()).getCreatedFromResId());
        assertTrue(texts(direct).containsAll(asList("油卡号：" + PETRO, "充值金额：100", "支付金额：98.5", "支付方式：支付宝支付")));
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        direct = opens(RechargeHistoryDetailActivity.class);
        waitForText(direct, "订单号：" + c.bdo_order);
        assertTrue(texts(direct).containsAll(asList("待支付", "支付方式：暂未支付", "支付金额：492.5")));
    }

    @Test
    public void theHistoryPagesRefreshesAndShowsTheServersRefusal() throws Exception {
        loginWith("500");
        addCard(SINOPEC, "张三", "13900001111");
        int card = cards().get(0).mu_id;
        // 21 orders are one more than the first page holds, so exactly one is left for the second
        // page.
        for (int i = 0; i < 21; i++) request(p -> p.createUCcardRechargeOrder(card, 1));
        meRow(R.id.rl_me_rechargeHistory);
        RechargeHistoryActivity history = opens(RechargeHistoryActivity.class);
        click(history, R.id.iv_common_more);
        ((ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView()).getChildAt(1).performClick();
        RecyclerView rv = recycler(history.getWindow().getDecorView());
        // The adapter count is the header, 20 orders and the footer: 1 + 20 + 1 = 22.
        Screen.waitFor("the first page", () -> rv.getAdapter().getItemCount() == 1 + 20 + 1);
        // Scrolling to the footer at position 21 loads the next page, which adds its one order: 1
        // + 21 + 1 = 23.
        rv.scrollToPosition(21);
        Screen.waitFor("the second page", () -> rv.getAdapter().getItemCount() == 1 + 21 + 1);
        rv.scrollToPosition(22);
        waitForText(history, "没有更多了");

        UCcardRechargeOrderInfoModel latest = (UCcardRechargeOrderInfoModel) request(p -> p.createUCcardRechargeOrder(card, 2));
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) rv.getParent();
        // The refresh listener is read from SwipeRefreshLayout's private field and called
        // directly, as a pull-down gesture would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        waitForText(history, "订单号：" + latest.bdo_order);
        // A refresh reloads only the first page: the newest 20 of the 22 orders plus header and
        // footer give 22 again.
        assertEquals(1 + 20 + 1, rv.getAdapter().getItemCount());

        Constants.sessionid = "expired";
        // The refresh is not triggered by the click helper, so the toast is reset here to read
        // only the new one.
        ShadowToast.reset();
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        assertEquals("登录已失效，请重新登录", toast());
        waitForText(history, "加载失败，点击重试");
    }

    @Test
    public void aListChosenWhileTheOtherIsStillLoadingShowsOnlyItsOwnOrders() {
        loginWith("500");
        addCard(SINOPEC, "张三", "13900001111");
        int card = cards().get(0).mu_id;
        UCcardRechargeOrderInfoModel order = (UCcardRechargeOrderInfoModel) request(p -> p.createUCcardRechargeOrder(card, 1));
        // Each server answer is delayed so all three list choices below are made before the first
        // answer arrives.
        server.answerPauseMillis = 300;
        meRow(R.id.rl_me_rechargeHistory);
        RechargeHistoryActivity history = opens(RechargeHistoryActivity.class);
        // the direct top-ups, the stored ones and the direct ones again, each chosen before the server answers
        for (int item : new int[]{1, 0, 1}) {
            click(history, R.id.iv_common_more);
            ((ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView()).getChildAt(item).performClick();
        }
        waitForText(history, "没有更多了");
        // Exactly one order row shows: answers for lists chosen earlier, arriving late, add no
        // rows to the list chosen last.
        assertEquals(asList("订单号：" + order.bdo_order), pick(texts(history), "订单号："));
    }

    /** The texts that start with one of the prefixes, in order. */
    private static List<String> pick(List<String> texts, String... prefixes) {
        // Each text is kept at most once even when several prefixes match it, and screen order is
        // preserved.
        return texts.stream().filter(t -> asList(prefixes).stream().anyMatch(t::startsWith))
                .collect(java.util.stream.Collectors.toList());
    }
}
