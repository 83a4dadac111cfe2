/*
 * Checks each StoClient write and the query that reads it back, all against a fresh
 * ChainGatewayStub. A write answers with its id and height, and the query by that id returns the
 * body the gateway stored, including a signature that signKey must verify over the request's own
 * sign text. Because the gateway is new for each test, the first write always lands at height 1.
 * The interest helper builds a one-holder payment; the settlement test posts two of them to show
 * that a bill lists only the payments of its token.
 */
package com.solmenex.client;

import com.alibaba.fastjson.JSONObject;
import com.solmenex.client.bo.AddSubPrivilegeBO;
import com.solmenex.client.bo.FrozeBO;
import com.solmenex.client.bo.IssueCoinRequestBO;
import com.solmenex.client.bo.SettlDetailBO;
import com.solmenex.client.bo.SettlInterestBO;
import com.solmenex.client.bo.SettlQueryRequest;
import com.solmenex.client.bo.SubscribeBO;

import java.math.BigDecimal;
import java.util.Collections;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class StoClientTest extends GatewayTest {

    @Test
    void issuedCoinIsRecordedWithItsSignature() throws Exception {
        IssueCoinRequestBO coin = new IssueCoinRequestBO();
        coin.setTxId("issue-1");
        coin.setCurrency("GOLD");
        coin.setAmount("1000");
        coin.setOwnerAddress("owner");
        coin.setIsStable(false);
        coin.setLockDays(30);

        // The gateway gives each write the height blocks size plus one, so the first write of a
        // fresh gateway answers 1, and issueQuery shows the same height stored on the record.
        assertEquals(1, ok(sto.issueCoin(coin, signKey)).getIntValue("height"));
        JSONObject record = ok(sto.issueQuery("issue-1"));
        assertEquals("GOLD", record.getString("currency"));
        assertEquals("1000", record.getString("amount"));
        assertEquals(30, record.getIntValue("lockDays"));
        assertEquals(1, record.getIntValue("height"));
        // The stored signature is checked against getSignMessage of the same object, so a change
        // in either the sign text or the signing key fails here.
        assertTrue(signKey.verifyMessage(coin.getSignMessage(), record.getString("signature")));
    }

    @Test
    void subscriptionIsRecordedUnderItsReqId() throws Exception {
        SubscribeBO subscribe = new SubscribeBO();
        subscribe.setReqId("req-1");
        subscribe.setTokenCode("STO1");
        subscribe.setTokenNum(5);
        subscribe.setTokenAmount(new BigDecimal("10.50"));
        subscribe.setAddress("buyer");

        // This write answers with its reqId, because the gateway keys subscriptions by reqId
        // rather than txId.
        assertEquals("req-1", ok(sto.subscribe(subscribe, signKey)).getString("reqId"));
        JSONObject record = ok(sto.subscribeQuery("req-1"));
        assertEquals("STO1", record.getString("tokenCode"));
        assertEquals(5, record.getLongValue("tokenNum"));
        assertEquals("buyer", record.getString("address"));
        // For subscriptions the signature is stored under addressSign, not under signature as for
        // the other writes.
        assertTrue(signKey.verifyMessage(subscribe.getSignMessage(), record.getString("addressSign")));
    }

    @Test
    void frozenAccountIsRecorded() throws Exception {
        FrozeBO froze = new FrozeBO();
        froze.setTxId("froze-1");
        froze.setAddress("holder");
        froze.setCurrency("GOLD");
        froze.setEndTime(1700000000000L);
        froze.setFromAddress("operator");

        // The answer's data is not examined; ok still fails the test unless the code is "0".
        ok(sto.frozeAccount(froze, signKey));
        JSONObject record = ok(sto.frozeQuery("froze-1"));
        assertEquals("holder", record.getString("address"));
        assertEquals(1700000000000L, record.getLongValue("endTime"));
        assertTrue(signKey.verifyMessage(froze.getSignMessage(), record.getString("signature")));
    }

    @Test
    void privilegeAddressIsRecorded() throws Exception {
        AddSubPrivilegeBO privilege = new AddSubPrivilegeBO();
        privilege.setTxId("priv-1");
        privilege.setStoCode("STO1");
        privilege.setAddress("vip");

        ok(sto.privilege(privilege, signKey));
        JSONObject record = ok(sto.privilegeQuery("priv-1"));
        assertEquals("vip", record.getString("address"));
        assertTrue(signKey.verifyMessage(privilege.getSignMessage(), record.getString("signature")));
    }

    @Test
    void settlementAnswersItsInterestPayments() throws Exception {
        // settl-1 is the first write, so its height is 1; settlRequest takes only an id, which the
        // query returns under settlId.
        assertEquals(1, ok(sto.settlRequest("settl-1")).getIntValue("height"));
        assertEquals("settl-1", ok(sto.settlRequestQuery("settl-1")).getString("settlId"));
        // Two payments with different tokens are posted so that the filter shows: the bill takes
        // only payments whose tokenSymbol equals the query's.
        ok(sto.settlInterest(interest("int-1", "STO1"), signKey));
        ok(sto.settlInterest(interest("int-2", "OTHER"), signKey));

        SettlQueryRequest query = new SettlQueryRequest();
        query.setSettlId("settl-1");
        query.setTokenSymbol("STO1");
        JSONObject bill = ok(sto.settlQuery(query));
        assertEquals("settl-1", bill.getString("settlId"));
        // The bill is the settlement record plus the matching payments under interests, so only
        // int-1 (STO1) of the two remains.
        assertEquals(1, bill.getJSONArray("interests").size());
        assertEquals("int-1", bill.getJSONArray("interests").getJSONObject(0).getString("txId"));
    }

    @Test
    void interestPaymentIsRecordedWithItsSign() throws Exception {
        SettlInterestBO interest = interest("int-1", "STO1");

        ok(sto.settlInterest(interest, signKey));
        JSONObject record = ok(sto.settlInterestQuery("int-1"));
        assertEquals("payer", record.getString("payAddr"));
        assertEquals("holder", record.getJSONArray("interests").getJSONObject(0).getString("address"));
        // A payment is verified against getSignValue, not getSignMessage, and its signature is
        // stored under sign.
        assertTrue(signKey.verifyMessage(interest.getSignValue(), record.getString("sign")));
    }

    @Test
    void queryForAnUnknownIdIsNotFound() throws Exception {
        // An unwritten id makes the gateway's query route give null, which it answers with code
        // "404" inside a normal reply, so the code is read directly instead of through ok.
        assertEquals("404", sto.issueQuery("never-posted").getCode());
    }

    /**
     * One payment of 4 from payer to holder; size 1 and totalAmount 4 match the single detail, and
     * only txId and token vary between calls.
     */
    private static SettlInterestBO interest(String txId, String tokenSymbol) {
        SettlDetailBO detail = new SettlDetailBO();
        detail.setAddress("holder");
        detail.setAmount("4");
        SettlInterestBO interest = new SettlInterestBO();
        interest.setTxId(txId);
        interest.setTokenSymbol(tokenSymbol);
        interest.setPayAddr("payer");
        interest.setInterestCurrency("USD");
        interest.setSize(1);
        interest.setTotalAmount("4");
        interest.setInterests(Collections.singletonList(detail));
        return interest;
    }
}
