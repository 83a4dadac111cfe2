/*
 * Runs one full session from main: it starts a ChainGatewayStub with fresh keys, then makes each
 * StoClient and WalletClient call once, ordered so that every query finds an earlier write, and
 * prints the code, msg and data of each answer. The writes take heights in order: issue 1,
 * transfer 2, subscribe 3, froze 4, privilege 5, settlRequest 6, interest 7. The gateway is
 * stopped in finally, so its port is freed even if a call throws.
 */
package com.solmenex.example;

import com.solmenex.client.StoClient;
import com.solmenex.client.WalletClient;
import com.solmenex.client.bo.AccountBalanceBO;
import com.solmenex.client.bo.AddSubPrivilegeBO;
import com.solmenex.client.bo.CurrencyQueryBO;
import com.solmenex.client.bo.FrozeBO;
import com.solmenex.client.bo.FrozeEnum;
import com.solmenex.client.bo.IssueCoinRequestBO;
import com.solmenex.client.bo.IssueTypeEnum;
import com.solmenex.client.bo.SettlDetailBO;
import com.solmenex.client.bo.SettlInterestBO;
import com.solmenex.client.bo.SettlQueryRequest;
import com.solmenex.client.bo.SubscribeBO;
import com.solmenex.client.bo.TransactionInfoBO;
import com.solmenex.client.bo.TxIdBO;
import com.solmenex.client.bo.TxQueryWithHeightBO;
import com.solmenex.gateway.ChainGatewayStub;
import com.solmenex.sdk.crypto.GspECKey;
import com.solmenex.sdk.wallet.dock.bo.CasDecryptReponse;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Collections;

/**
 * Runs every job once against the stand-in chain gateway and prints each answer.
 */
public class ClientExample {

    public static void main(String[] args) throws Exception {
        // Three key pairs with separate roles: the gateway holds the chain private key and
        // merchant public key, the clients hold the opposite halves, and signKey only signs
        // requests.
        GspECKey chainKey = new GspECKey();
        GspECKey merchantKey = new GspECKey();
        GspECKey signKey = new GspECKey();
        // Sixteen random bytes, Base64-encoded, make the AES key that both sides share.
        byte[] aes = new byte[16];
        new SecureRandom().nextBytes(aes);
        String aesKey = Base64.getEncoder().encodeToString(aes);
        String merchantId = "M0001";

        ChainGatewayStub gateway = new ChainGatewayStub(chainKey.getPrivateKey(), merchantId, merchantKey.getPublicKey(), aesKey);
        // The url is known only after start binds a free port, so both clients are built after
        // this call.
        String url = gateway.start();
        StoClient sto = new StoClient(chainKey.getPublicKey(), merchantKey.getPrivateKey(), aesKey, merchantId, url);
        WalletClient wallet = new WalletClient(chainKey.getPublicKey(), merchantKey.getPrivateKey(), aesKey, merchantId, url);
        try {
            IssueCoinRequestBO coin = new IssueCoinRequestBO();
            coin.setTxId("issue-1");
            // Looks the code up through the enum; an unknown code would give null and then throw
            // on getCode.
            coin.setType(IssueTypeEnum.getByCode("BONDS").getCode());
            coin.setIssueAddress("alice");
            coin.setOwnerAddress("alice");
            coin.setCurrency("GOLD");
            coin.setAmount("1000");
            print("issueCoin", sto.issueCoin(coin, signKey));
            print("issueQuery", sto.issueQuery("issue-1"));

            TransactionInfoBO transfer = new TransactionInfoBO();
            transfer.setTxId("tx-1");
            transfer.setCurrency("GOLD");
            transfer.setFromAddr("alice");
            transfer.setToAddr("bob");
            transfer.setAmount("250");
            // This is the second write, so it lands at height 2, which queryTxsByHeight later asks
            // for.
            print("transfer", wallet.transfer(transfer, signKey));
            print("queryTxByTxId", wallet.queryTxByTxId(new TxIdBO("tx-1")));
            // Alice holds 1000 from the issue, so the gateway reports 750 for her and 250 for bob.
            for (String address : new String[]{"alice", "bob"}) {
                AccountBalanceBO balance = new AccountBalanceBO();
                balance.setAddress(address);
                balance.setCurrency("GOLD");
                print("queryBalance " + address, wallet.queryBalance(balance));
            }
            CurrencyQueryBO history = new CurrencyQueryBO();
            history.setAddress("bob");
            history.setCurrency("GOLD");
            // Bob's GOLD history holds only tx-1, because the issue is not a transfer.
            print("queryTxsByAddrCurrency", wallet.queryTxsByAddrCurrency(history));
            TxQueryWithHeightBO atHeight = new TxQueryWithHeightBO();
            atHeight.setHeight(2);
            print("queryTxsByHeight", wallet.queryTxsByHeight(atHeight));

            SubscribeBO subscribe = new SubscribeBO();
            subscribe.setReqId("req-1");
            subscribe.setTokenCode("GOLD");
            subscribe.setTokenNum(10);
            subscribe.setCurrency("USD");
            subscribe.setTokenAmount(new BigDecimal("100.00"));
            subscribe.setAddress("carol");
            print("subscribe", sto.subscribe(subscribe, signKey));
            print("subscribeQuery", sto.subscribeQuery("req-1"));

            FrozeBO froze = new FrozeBO();
            froze.setTxId("froze-1");
            froze.setFromAddress("alice");
            froze.setAddress("bob");
            froze.setCurrency("GOLD");
            // Only prints the lookup; the froze request is not given its result.
            System.out.println("FrozeEnum.fromType(\"STO\"): " + FrozeEnum.fromType("STO"));
            // No endTime is set, so it enters the sign text as null.
            print("frozeAccount", sto.frozeAccount(froze, signKey));
            print("frozeQuery", sto.frozeQuery("froze-1"));

            AddSubPrivilegeBO privilege = new AddSubPrivilegeBO();
            privilege.setTxId("priv-1");
            privilege.setStoCode("GOLD");
            privilege.setAddress("carol");
            print("privilege", sto.privilege(privilege, signKey));
            print("privilegeQuery", sto.privilegeQuery("priv-1"));

            // settlRequest takes just an id; settlQuery later returns this record with the GOLD
            // interest payments attached.
            print("settlRequest", sto.settlRequest("settl-1"));
            print("settlRequestQuery", sto.settlRequestQuery("settl-1"));
            SettlDetailBO detail = new SettlDetailBO();
            detail.setAddress("bob");
            detail.setAmount("5");
            SettlInterestBO interest = new SettlInterestBO();
            interest.setTxId("interest-1");
            interest.setTokenSymbol("GOLD");
            interest.setPayAddr("alice");
            interest.setInterestCurrency("USD");
            interest.setSize(1);
            interest.setTotalAmount("5");
            interest.setInterests(Collections.singletonList(detail));
            print("settlInterest", sto.settlInterest(interest, signKey));
            print("settlInterestQuery", sto.settlInterestQuery("interest-1"));
            SettlQueryRequest bill = new SettlQueryRequest();
            bill.setSettlId("settl-1");
            bill.setTokenSymbol("GOLD");
            // The bill lists interest-1 because its tokenSymbol GOLD matches the query.
            print("settlQuery", sto.settlQuery(bill));

            // Seven writes came before, so the max height is 7.
            print("queryMaxHeight", wallet.queryMaxHeight());
            // An unwritten id comes back as code 404 with msg not found and is printed like any
            // other answer, not thrown.
            print("issueQuery unknown", sto.issueQuery("no-such-tx"));
        } finally {
            gateway.stop();
        }
    }

    private static void print(String call, CasDecryptReponse response) {
        System.out.println(call + ": code=" + response.getCode() + " msg=" + response.getMsg() + " data=" + response.getData());
    }
}
