/*
 * Checks WalletClient against a fresh ChainGatewayStub. Transfers are writes that take the next
 * height, and the balance, history and height queries are answered from those writes. The gateway
 * derives a balance from issued coins plus incoming minus outgoing transfers, so one test issues
 * through StoClient before transferring. The helpers build a transfer and read a single balance
 * string.
 */
package com.solmenex.client;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solmenex.client.bo.AccountBalanceBO;
import com.solmenex.client.bo.CurrencyQueryBO;
import com.solmenex.client.bo.IssueCoinRequestBO;
import com.solmenex.client.bo.TransactionInfoBO;
import com.solmenex.client.bo.TxIdBO;
import com.solmenex.client.bo.TxQueryWithHeightBO;
import com.solmenex.sdk.crypto.GspECKey;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class WalletClientTest extends GatewayTest {

    @Test
    void maxHeightIsZeroBeforeAnyTransaction() throws Exception {
        // Nothing has been written yet, so the gateway's block list is empty and the max height,
        // its size, is 0.
        assertEquals(0, ok(wallet.queryMaxHeight()).getIntValue("height"));
    }

    @Test
    void clientWithAnotherMerchantKeyIsRefused() throws Exception {
        // Same merchant id but an unrelated private key: the gateway cannot verify the request
        // signature with the merchant public key it holds, so it answers 401 without running the
        // route.
        WalletClient stranger = new WalletClient(chainKey.getPublicKey(), new GspECKey().getPrivateKey(), aesKey, MERCHANT_ID, url);
        assertEquals("401", stranger.queryMaxHeight().getCode());
    }

    @Test
    void transferIsRecordedWithItsHeight() throws Exception {
        TransactionInfoBO transfer = transfer("tx-1", "GOLD", "alice", "bob", "250");

        assertEquals(1, ok(wallet.transfer(transfer, signKey)).getIntValue("height"));
        JSONObject record = ok(wallet.queryTxByTxId(new TxIdBO("tx-1")));
        assertEquals("bob", record.getString("toAddr"));
        assertEquals("250", record.getString("amount"));
        assertEquals(1, record.getIntValue("height"));
        assertTrue(signKey.verifyMessage(transfer.getSignMessage(), record.getString("signature")));
    }

    @Test
    void balanceIsIssuedPlusInLessOut() throws Exception {
        IssueCoinRequestBO coin = new IssueCoinRequestBO();
        coin.setTxId("issue-1");
        coin.setCurrency("GOLD");
        coin.setAmount("1000");
        coin.setOwnerAddress("alice");
        ok(sto.issueCoin(coin, signKey));
        ok(wallet.transfer(transfer("tx-1", "GOLD", "alice", "bob", "250.5"), signKey));
        ok(wallet.transfer(transfer("tx-2", "SILVER", "bob", "alice", "7"), signKey));

        // Alice: issued 1000 plus 0 in minus 250.5 out gives 749.5; bob has 250.5 in. The SILVER
        // transfer changes neither, because the gateway also filters by currency.
        assertEquals("749.5", balance("alice", "GOLD"));
        assertEquals("250.5", balance("bob", "GOLD"));
    }

    @Test
    void historyByAddressCurrencyAndHeight() throws Exception {
        ok(wallet.transfer(transfer("tx-1", "GOLD", "alice", "bob", "1"), signKey));
        ok(wallet.transfer(transfer("tx-2", "GOLD", "carol", "alice", "2"), signKey));
        ok(wallet.transfer(transfer("tx-3", "SILVER", "alice", "bob", "3"), signKey));

        CurrencyQueryBO byAddress = new CurrencyQueryBO();
        byAddress.setAddress("alice");
        byAddress.setCurrency("GOLD");
        // Alice's GOLD history holds tx-1, which she sends, and tx-2, which she receives, but not
        // SILVER tx-3; the gateway keeps posting order, so tx-2 is second.
        JSONArray txs = ok(wallet.queryTxsByAddrCurrency(byAddress)).getJSONArray("txs");
        assertEquals(2, txs.size());
        assertEquals("tx-2", txs.getJSONObject(1).getString("txId"));

        TxQueryWithHeightBO byHeight = new TxQueryWithHeightBO();
        // The three transfers took heights 1, 2 and 3, so height 3 holds only tx-3 and the max
        // height is 3.
        byHeight.setHeight(3);
        JSONArray atHeight = ok(wallet.queryTxsByHeight(byHeight)).getJSONArray("txs");
        assertEquals(1, atHeight.size());
        assertEquals("tx-3", atHeight.getJSONObject(0).getString("txId"));
        assertEquals(3, ok(wallet.queryMaxHeight()).getIntValue("height"));
    }

    /**
     * Fails the test unless the code is "0"; the balance comes back as a plain decimal string such
     * as 749.5.
     */
    private String balance(String address, String currency) throws Exception {
        AccountBalanceBO query = new AccountBalanceBO();
        query.setAddress(address);
        query.setCurrency(currency);
        return ok(wallet.queryBalance(query)).getString("balance");
    }

    /**
     * randomNum and txCreateTime stay unset, as nothing here reads the original tx id.
     */
    private static TransactionInfoBO transfer(String txId, String currency, String from, String to, String amount) {
        TransactionInfoBO transfer = new TransactionInfoBO();
        transfer.setTxId(txId);
        transfer.setCurrency(currency);
        transfer.setFromAddr(from);
        transfer.setToAddr(to);
        transfer.setAmount(amount);
        return transfer;
    }
}
