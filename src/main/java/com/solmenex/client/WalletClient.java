/*
 * Calls the wallet endpoints through HttpFacade.post, passing the inherited merchant and chain
 * keys and posting to url plus a path constant. Only transfer signs anything: it signs the
 * transaction's sign text with the caller's GspECKey and stores the result on the same object
 * before posting. Every other method posts its query object as given and returns the post result
 * unchanged.
 */
package com.solmenex.client;

import com.solmenex.client.bo.AccountBalanceBO;
import com.solmenex.client.bo.CurrencyQueryBO;
import com.solmenex.client.bo.TransactionInfoBO;
import com.solmenex.client.bo.TxIdBO;
import com.solmenex.client.bo.TxQueryWithHeightBO;
import com.solmenex.sdk.crypto.GspECKey;
import com.solmenex.sdk.http.HttpFacade;
import com.solmenex.sdk.wallet.dock.bo.CasDecryptReponse;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WalletClient extends AbstractClient{

    private static final Logger log = LoggerFactory.getLogger(WalletClient.class);

    public WalletClient(String chainPubKey, String merchantPriKey, String aesKey, String merchantId, String url) {
        super(chainPubKey, merchantPriKey, aesKey, merchantId, url);
    }

    /**
     *  1、转账操作
     */
    public  static final String V_1_TRANSFER = "/v1/transfer";

    /**
     * The signed text covers fromAddr, toAddr, currency, amount and fee and ends with txId, so all
     * of these must be final before the call. The caller's object is left holding the new
     * signature.
     */
    public CasDecryptReponse transfer(TransactionInfoBO transactionInfoBO, GspECKey signKey) throws IOException {
        String signature = signKey.signMessage(transactionInfoBO.getSignMessage());
        transactionInfoBO.setSignature(signature);

        return HttpFacade.post(merchantId, transactionInfoBO, merchantPriKey, chainPubKey, aesKey, url + V_1_TRANSFER);
    }


    /**
     *  2、查询余额
     */
    public  static final String V_1_BALANCE_QUERY = "/v1/balance/query";

    public CasDecryptReponse queryBalance(AccountBalanceBO accountBalanceBO) throws IOException {
        return HttpFacade.post(merchantId, accountBalanceBO, merchantPriKey, chainPubKey, aesKey, url + V_1_BALANCE_QUERY);
    }


    /**
     *  3、通过交易txId查询交易
     */
    public  static final String V_1_QUERY_TX_BY_TXID = "/v1/queryTxByTxId";

    /**
     * Takes the TxIdBO directly, unlike the StoClient query methods, which build one from a
     * String.
     */
    public CasDecryptReponse queryTxByTxId(TxIdBO bo) throws IOException {
        return HttpFacade.post(merchantId, bo, merchantPriKey, chainPubKey, aesKey, url + V_1_QUERY_TX_BY_TXID);
    }


    /**
     *  4、通过地址和币种查询交易详情
     */
    public  static final String V_1_QUERY_TXS_BY_ADDR_CURRENCY = "/v1/queryTxsByAddrCurrency";

    public CasDecryptReponse queryTxsByAddrCurrency(CurrencyQueryBO walletQueryVO) throws IOException {
        return HttpFacade.post(merchantId, walletQueryVO, merchantPriKey, chainPubKey, aesKey, url + V_1_QUERY_TXS_BY_ADDR_CURRENCY);
    }


    /**
     *  5、通过块高信息查询交易记录
     */
    public  static final String V_1_QUERY_TXS_BY_HEIGHT = "/v1/queryTxsByHeight";

    public CasDecryptReponse queryTxsByHeight(TxQueryWithHeightBO walletQueryVO) throws IOException {
        return HttpFacade.post(merchantId, walletQueryVO, merchantPriKey, chainPubKey, aesKey, url + V_1_QUERY_TXS_BY_HEIGHT);
    }


    /**
     *  6、查询区块链最新一个区块块高
     */
    public  static final String V_1_QUERY_MAX_HEIGHT = "/v1/queryMaxHeight";

    /**
     * This endpoint takes no parameters, so a bare new Object() is passed as the request body.
     */
    public CasDecryptReponse queryMaxHeight() throws IOException {
        return HttpFacade.post(merchantId, new Object(), merchantPriKey, chainPubKey, aesKey, url + V_1_QUERY_MAX_HEIGHT);
    }

}
