/*
 * Calls the STO service endpoints. Each public method builds a request body and posts it through
 * HttpFacade.post, passing the inherited merchantId, merchantPriKey, chainPubKey and aesKey, to
 * url joined with the path constant declared just above the method. The create-type methods
 * (issueCoin, subscribe, frozeAccount, privilege, settlInterest) first sign the body's own sign
 * text with the caller's GspECKey and store the result on that same body. Every signed field must
 * therefore be set before the call and left alone after it. The other methods send an id, a map or
 * a query object without signing, and all methods return the post result unchanged and let
 * IOException propagate.
 */
package com.solmenex.client;

import com.solmenex.client.bo.AddSubPrivilegeBO;
import com.solmenex.client.bo.FrozeBO;
import com.solmenex.client.bo.IssueCoinRequestBO;
import com.solmenex.client.bo.RequestIdBO;
import com.solmenex.client.bo.SettlInterestBO;
import com.solmenex.client.bo.SettlQueryRequest;
import com.solmenex.client.bo.SubscribeBO;
import com.solmenex.client.bo.TxIdBO;
import com.solmenex.sdk.crypto.GspECKey;
import com.solmenex.sdk.http.HttpFacade;
import com.solmenex.sdk.wallet.dock.bo.CasDecryptReponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * STO相关操作
 *
 */
public class StoClient extends AbstractClient{

    private static final Logger log = LoggerFactory.getLogger(StoClient.class);

    /**
     * Parameter order here (chain key, merchant key, AES key, merchant id, URL) differs from the
     * order HttpFacade.post takes them in, and swapping two String arguments still compiles.
     */
    public StoClient(String chainPubKey, String merchantPriKey, String aesKey, String merchantId, String url) {
        super(chainPubKey, merchantPriKey, aesKey, merchantId, url);
    }

    /**
     *  1、发行币,查询结果
     */
    public static final String V_1_CURRENCY_CREATE_RESULT_QUERY = "/v1/currency/create/result/query";

    /**
     * Looks up the issue result by txId, wrapped in a TxIdBO as the request body; frozeQuery,
     * privilegeQuery and settlInterestQuery build the same body for their own paths.
     */
    public CasDecryptReponse issueQuery(String txId) throws IOException {
        TxIdBO txIdBO = new TxIdBO(txId);
        return HttpFacade.post(merchantId, txIdBO, merchantPriKey, chainPubKey, aesKey, url + V_1_CURRENCY_CREATE_RESULT_QUERY);
    }

    /**
     *  2、发行币
     */
    public static final String V_1_CURRENCY_CREATE = "/v1/currency/create";

    /**
     * Mutates issueBo: the signature over issueBo.getSignMessage() is written into its signature
     * field before posting, so the posted body carries it. That text covers txId and most issue
     * fields, so they must hold their final values first. Calling again with the same object just
     * overwrites the signature, because the signature is not part of the signed text.
     */
    public CasDecryptReponse issueCoin(IssueCoinRequestBO issueBo, GspECKey signKey) throws IOException {
        String signature = signKey.signMessage(issueBo.getSignMessage());
        issueBo.setSignature(signature);
        return HttpFacade.post(merchantId, issueBo, merchantPriKey, chainPubKey, aesKey, url + V_1_CURRENCY_CREATE);
    }


    /**
     *  3、认购,查询结果
     */
    public static final String V_1_SUBSCRIBE_REQUEST_QUERY = "/v1/subscribe/requestQuery";

    /**
     * Queries by request id rather than txId, wrapped in a RequestIdBO.
     */
    public CasDecryptReponse subscribeQuery(String requestId) throws IOException {
        RequestIdBO requestIdBO = new RequestIdBO(requestId);
        return HttpFacade.post(merchantId, requestIdBO, merchantPriKey, chainPubKey, aesKey, url + V_1_SUBSCRIBE_REQUEST_QUERY);
    }

    /**
     *  4、认购
     */
    public static final String V_1_SUBSCRIBE_REQUEST = "/v1/subscribe/request";

    /**
     * Same sign-then-post order, but the result goes into addressSign, and the signed text is the
     * "&"-joined string from SubscribeBO.getSignMessage().
     */
    public CasDecryptReponse subscribe(SubscribeBO subscribeBO, GspECKey signKey) throws IOException {
        String addressSign = signKey.signMessage(subscribeBO.getSignMessage());
        subscribeBO.setAddressSign(addressSign);
        return HttpFacade.post(merchantId, subscribeBO, merchantPriKey, chainPubKey, aesKey, url + V_1_SUBSCRIBE_REQUEST);
    }

    /**
     *  5、冻结结果
     */
    public  static final String V_1_ACCOUNT_FROZE_RESULT = "/v1/account/frozeResult";

    public CasDecryptReponse frozeQuery(String txId) throws IOException {
        TxIdBO txIdBO = new TxIdBO(txId);
        return HttpFacade.post(merchantId, txIdBO, merchantPriKey, chainPubKey, aesKey, url + V_1_ACCOUNT_FROZE_RESULT);
    }

    /**
     *  6、冻结币种
     */
    public static final String V_1_ACCOUNT_FROZE = "/v1/account/froze";

    /**
     * Signs txId, fromAddress, address, currency and endTime in that order; callBackUrl is posted
     * but not signed.
     */
    public CasDecryptReponse frozeAccount(FrozeBO frozeVO, GspECKey signKey) throws IOException {
        String signature = signKey.signMessage(frozeVO.getSignMessage());
        frozeVO.setSignature(signature);
        return HttpFacade.post(merchantId, frozeVO, merchantPriKey, chainPubKey, aesKey, url + V_1_ACCOUNT_FROZE);
    }

    /**
     *  7、特权地址列表、查询结果
     */
    public static final String V_1_STO_PRIVILEGE_ADD_ADDRESS_RESULT = "/v1/sto/privilege/add/addressResult";

    public CasDecryptReponse privilegeQuery(String txId) throws IOException {
        TxIdBO txIdBO = new TxIdBO(txId);
        return HttpFacade.post(merchantId, txIdBO, merchantPriKey, chainPubKey, aesKey, url + V_1_STO_PRIVILEGE_ADD_ADDRESS_RESULT);
    }

    /**
     *  8、特权地址列表、添加
     */
    public static final String V_1_STO_PRIVILEGE_ADD_ADDRESS = "/v1/sto/privilege/add/address";

    /**
     * Signs only stoCode followed by address, so txId, fromAddress and callBackUrl can change
     * without changing the signature.
     */
    public CasDecryptReponse privilege(AddSubPrivilegeBO privilegeBo, GspECKey signKey) throws IOException {
        String signature = signKey.signMessage(privilegeBo.getSignMessage());
        privilegeBo.setSignature(signature);
        return HttpFacade.post(merchantId, privilegeBo, merchantPriKey, chainPubKey, aesKey, url + V_1_STO_PRIVILEGE_ADD_ADDRESS);
    }


    /**
     * 9、发起结算
     */
    public static final String V_1_SETTL_REQUEST = "/v1/settl/request";

    /**
     * No BO or signature here: the body is a one-entry map whose key is the literal "settlId", and
     * settlRequestQuery sends the same shape to its query path.
     */
    public CasDecryptReponse settlRequest(String settlId) throws IOException {
        Map<String, String> map = new HashMap<>();
        map.put("settlId", settlId);
        return HttpFacade.post(merchantId, map, merchantPriKey, chainPubKey, aesKey, url + V_1_SETTL_REQUEST);
    }


    /**
     * 10、结算结果查询
     */
    public static final String V_1_SETTL_REQUEST_QUERY = "/v1/settl/requestQuery";

    public CasDecryptReponse settlRequestQuery(String settlId) throws IOException {
        Map<String, String> map = new HashMap<>();
        map.put("settlId", settlId);
        return HttpFacade.post(merchantId, map, merchantPriKey, chainPubKey, aesKey, url + V_1_SETTL_REQUEST_QUERY);
    }


    /**
     * 11、查询结算账单
     */
    public static final String V_1_SETTL_QUERY="/v1/settl/query";

    /**
     * The query object is posted as given, with no signing step.
     */
    public CasDecryptReponse settlQuery(SettlQueryRequest request) throws IOException {
        return HttpFacade.post(merchantId,request,merchantPriKey,chainPubKey,aesKey, url+V_1_SETTL_QUERY);
    }


    /**
     * 12、发起付息
     */
    public static final String V_1_SETTL_INTEREST="/v1/settl/interest";
    /**
     * Uses getSignValue and setSign on SettlInterestBO instead of the getSignMessage/setSignature
     * pair, but keeps the same sign-then-post order.
     */
    public CasDecryptReponse settlInterest(SettlInterestBO interestBo, GspECKey signKey) throws IOException {
        String signature = signKey.signMessage(interestBo.getSignValue());
        interestBo.setSign(signature);
        return HttpFacade.post(merchantId,interestBo,merchantPriKey,chainPubKey,aesKey, url+V_1_SETTL_INTEREST);
    }

    /**
     * 13、付息结果查询
     */
    public static final String V_1_SETTL_INTEREST_QUERY="/v1/settl/interestQuery";
    public CasDecryptReponse settlInterestQuery(String txId) throws IOException {
        TxIdBO txIdBO = new TxIdBO(txId);
        return HttpFacade.post(merchantId,txIdBO,merchantPriKey,chainPubKey,aesKey, url+V_1_SETTL_INTEREST_QUERY);
    }
}
