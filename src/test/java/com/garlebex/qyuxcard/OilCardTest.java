/*
 * Robolectric tests drive the oil-card screens end to end: adding, editing and deleting cards from
 * the list, the add form's checks, and stored-balance top-ups from choosing a card and amount
 * through the confirm screen to the history. Each test logs in a new member with a given balance,
 * reaches screens from the Me tab, and picks up each started activity with opens, or with follows
 * when the caller must drive its lifecycle. When a screen opens over the card list, the list's
 * controller is paused and stopped, then restarted and resumed on return, so the list reloads as
 * it would on a device.
 */
package com.garlebex.qyuxcard;

import android.content.Intent;
import android.widget.EditText;

import com.garlebex.qyuxcard.ui.activitys.AddOilCardActivity;
import com.garlebex.qyuxcard.ui.activitys.OilCardListActivity;
import com.garlebex.qyuxcard.ui.activitys.OilStored_ConfirmOrderActivity;
import com.garlebex.qyuxcard.ui.activitys.RechargeHistoryActivity;
import com.garlebex.qyuxcard.ui.activitys.RechargeOilCardChooseQuotaActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import backend.Screen;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OilCardTest extends OilCardTestBase {

    /**
     * Ids of the card list, the amount grid and the next button, shared by several tests.
     */
    private static final int LIST = R.id.lv_doilcardlist_list, VALUES = R.id.gv_rechargeOilCardChooseQuota_cardValuelist,
            NEXT = R.id.btn_rechargeOilCardChooseQuota_next;

    @Test
    public void managesOilCards() {
        loginWith("500");
        meRow(R.id.rl_me_manageOilCard);
        // follows keeps the controller, not just the activity, because the list's lifecycle is
        // stepped by hand below.
        ActivityController<OilCardListActivity> listCtl = follows(OilCardListActivity.class);
        OilCardListActivity list = listCtl.get();
        click(list, R.id.btn_doilcardlist_add);
        // The list goes to the background while the form is on top; without the restart at the end
        // of this step it would not reload and miss the new cards.
        listCtl.pause().stop();
        AddOilCardActivity add = opens(AddOilCardActivity.class);
        assertEquals("油卡添加成功", fillCard(add, SINOPEC, SINOPEC, "张三", "13900001111"));
        assertTrue(add.isFinishing());
        // The second card is added through a separate form while the list is stopped, so only the
        // reload can make it appear.
        addCard(PETRO, "李四", "13900002222");
        listCtl.restart().start().resume();
        // The reload is asynchronous, so the test waits for the newest card before checking the
        // first one.
        waitForText(list, PETRO);
        assertTrue(texts(list).contains(SINOPEC));

        // Row 1 is the second card added, which the prefilled edit form then shows.
        clickItem(list, LIST, 1);
        listCtl.pause().stop();
        AddOilCardActivity edit = opens(AddOilCardActivity.class);
        // A form opened from a row is filled with the card's data and offers deletion, unlike the
        // empty add form.
        assertTrue(texts(edit).containsAll(asList(PETRO, "李四", "13900002222", "删除油卡")));
        ((EditText) edit.findViewById(R.id.et_addoilcard_userName)).setText("王五");
        click(edit, R.id.btn_addoilcard_add);
        assertEquals("油卡修改成功", toast());
        listCtl.restart().start().resume();

        // Row 0 is the first card added, which is deleted next.
        clickItem(list, LIST, 0);
        listCtl.pause().stop();
        AddOilCardActivity del = opens(AddOilCardActivity.class);
        assertTrue(texts(del).contains(SINOPEC));
        click(del, R.id.btn_addoilcard_del);
        assertEquals("油卡已删除", toast());
        listCtl.restart().start().resume();
        // After the deletion the remaining card is row 0, so reopening it checks that the name
        // change made earlier was saved.
        Screen.waitFor("the deleted card gone", () -> !texts(list).contains(SINOPEC));
        assertTrue(texts(list).contains(PETRO));
        clickItem(list, LIST, 0);
        assertTrue(texts(opens(AddOilCardActivity.class)).contains("王五"));
    }

    @Test
    public void theAddFormChecksItsFieldsAndShowsTheServersRefusal() {
        loginWith("500");
        // One form instance serves every case, because each failed check leaves the form open, as
        // the final assertion confirms.
        AddOilCardActivity add = Robolectric.buildActivity(AddOilCardActivity.class).setup().get();
        assertEquals("请输入卡号", fillCard(add, "", "", "张三", "13900001111"));
        assertEquals("请确认卡号", fillCard(add, SINOPEC, "", "张三", "13900001111"));
        assertEquals("两次输入的卡号不一致", fillCard(add, SINOPEC, PETRO, "张三", "13900001111"));
        assertEquals("请输入持卡人手机号", fillCard(add, SINOPEC, SINOPEC, "张三", ""));
        // Matching numbers pass the local checks above, so this case reaches the card-number
        // refusal; only the start of the message is compared.
        assertTrue(fillCard(add, "12345", "12345", "张三", "13900001111").startsWith("油卡号有误"));
        assertFalse(add.isFinishing());
    }

    @Test
    public void topsUpFromTheStoredBalance() {
        loginWith("500");
        addCard(SINOPEC, "张三", "13900001111");
        addCard(PETRO, "李四", "13900002222");
        // The first card added is the one selected by default.
        RechargeOilCardChooseQuotaActivity choose = storedScreen("500", SINOPEC);

        click(choose, R.id.rl_rechargeOilCardChooseQuota_ucard);
        // The request intent is peeked, not consumed, so opens can still take it and the result
        // can later be routed back with it.
        Intent pick = shadowOf(choose).peekNextStartedActivityForResult().intent;
        OilCardListActivity cards = opens(OilCardListActivity.class);
        clickItem(cards, LIST, 1);
        assertTrue(cards.isFinishing());
        // The result intent goes through a Parcel, as between processes, before being delivered to
        // the choose screen.
        shadowOf(choose).receiveResult(pick, shadowOf(cards).getResultCode(), parceled(shadowOf(cards).getResultIntent()));
        assertTrue(texts(choose).contains(PETRO));

        // Position 1 is the 200 amount, as the confirm screen's texts then show.
        clickItem(choose, VALUES, 1);
        click(choose, NEXT);
        OilStored_ConfirmOrderActivity confirm = opens(OilStored_ConfirmOrderActivity.class);
        assertTrue(texts(confirm).containsAll(asList("油卡号：" + PETRO, "油卡类型：中石油", "持卡人姓名：李四",
                "持卡人手机：13900002222", "充值金额：200")));
        // The order-number line, with its label, is kept to find the same order in the history.
        String orderNo = texts(confirm).get(1);
        assertTrue(orderNo.startsWith("订单号："));
        click(confirm, R.id.btn_oilstored_confirmorder_confirm);
        RechargeHistoryActivity history = opens(RechargeHistoryActivity.class);
        waitForText(history, orderNo);
        waitForText(history, "303"); // 500 less the price of 200, 197
        assertTrue(texts(history).contains("待充值"));
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void storedTopUpChecksTheCardValueAndBalanceAndCanBeCancelled() {
        loginWith("98.5");
        // With no card yet, the card row shows the add-a-card prompt instead of a number.
        RechargeOilCardChooseQuotaActivity choose = storedScreen("98.5", "添加加油卡");
        click(choose, NEXT);
        assertEquals("请先添加加油卡", toast());

        addCard(SINOPEC, "张三", "13900001111");
        choose = storedScreen("98.5", SINOPEC);
        click(choose, NEXT);
        assertEquals("请选择充值金额", toast());
        // Position 3 is an amount that is out of stock.
        clickItem(choose, VALUES, 3);
        click(choose, NEXT);
        assertEquals("当前充值金额缺货，请选择其他金额", toast());
        // Position 1 costs more than the 98.5 balance.
        clickItem(choose, VALUES, 1);
        click(choose, NEXT);
        assertEquals("可用油卡余额不足", toast());

        // Position 0 is an amount the 98.5 balance covers.
        clickItem(choose, VALUES, 0);
        click(choose, NEXT);
        OilStored_ConfirmOrderActivity confirm = opens(OilStored_ConfirmOrderActivity.class);
        click(confirm, R.id.btn_oilstored_confirmorder_cancel);
        // Polled, since the screen may close only after the cancel request is answered.
        Screen.waitFor("the cancelled order's screen closed", confirm::isFinishing);

        choose = storedScreen("98.5", SINOPEC);
        clickItem(choose, VALUES, 0);
        click(choose, NEXT);
        // This confirmed order uses the whole 98.5, so the balance later shows 0; the cancelled
        // order appears in the history as abandoned.
        click(opens(OilStored_ConfirmOrderActivity.class), R.id.btn_oilstored_confirmorder_confirm);
        RechargeHistoryActivity history = opens(RechargeHistoryActivity.class);
        waitForText(history, "放弃支付");
        assertTrue(texts(history).contains("待充值"));

        choose = storedScreen("0", SINOPEC);
        click(choose, NEXT);
        // With a zero balance the next button refuses even before any amount is chosen.
        assertEquals("可用油卡余额为0", toast());
    }

    /** Me tab -> 油卡充值 (Stored), once the balance and the card show. */
    private RechargeOilCardChooseQuotaActivity storedScreen(String balance, String card) {
        meRow(R.id.rl_me_rechargeOilCard);
        RechargeOilCardChooseQuotaActivity choose = opens(RechargeOilCardChooseQuotaActivity.class);
        // Waiting for both texts makes sure the balance and the card list have both loaded before
        // any click.
        waitForText(choose, balance);
        waitForText(choose, card);
        return choose;
    }
}
