/*
 * Stand-in for the chain gateway, which can't be had: an HTTP server on the JDK's
 * com.sun.net.httpserver, bound to 127.0.0.1 on a free port, that serves every path StoClient and
 * WalletClient name. It refuses a request whose merchant id or signature does not verify (code
 * "401"), decrypts the body, and answers from what was posted before: each write is recorded under
 * its id as the one record of the next block height; a query for an unknown id answers "404". Each
 * answer is encrypted with the AES key and signed with the chain's private key, as HttpFacade reads it.
 */
package com.solmenex.gateway;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solmenex.client.StoClient;
import com.solmenex.client.WalletClient;
import com.solmenex.sdk.crypto.GspECKey;
import com.solmenex.sdk.http.HttpFacade;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class ChainGatewayStub {

    private final GspECKey chainKey;

    private final String merchantId;

    private final GspECKey merchantKey;

    private final String aesKey;

    /**
     * Every write in block order: the record at height h is blocks.get(h - 1).
     */
    private final List<JSONObject> blocks = new ArrayList<>();

    /**
     * The records of each write path, by their id, in the order they were posted.
     */
    private final Map<String, Map<String, JSONObject>> records = new HashMap<>();

    /**
     * What each path answers for a decrypted body; null means not found.
     */
    private final Map<String, Function<JSONObject, Object>> routes = new HashMap<>();

    private HttpServer server;

    public ChainGatewayStub(String chainPriKey, String merchantId, String merchantPubKey, String aesKey) {
        this.chainKey = GspECKey.fromPrivate(chainPriKey);
        this.merchantId = merchantId;
        this.merchantKey = GspECKey.fromPublic(merchantPubKey);
        this.aesKey = aesKey;

        write(StoClient.V_1_CURRENCY_CREATE, "txId");
        query(StoClient.V_1_CURRENCY_CREATE_RESULT_QUERY, StoClient.V_1_CURRENCY_CREATE, "txId");
        write(StoClient.V_1_SUBSCRIBE_REQUEST, "reqId");
        query(StoClient.V_1_SUBSCRIBE_REQUEST_QUERY, StoClient.V_1_SUBSCRIBE_REQUEST, "reqId");
        write(StoClient.V_1_ACCOUNT_FROZE, "txId");
        query(StoClient.V_1_ACCOUNT_FROZE_RESULT, StoClient.V_1_ACCOUNT_FROZE, "txId");
        write(StoClient.V_1_STO_PRIVILEGE_ADD_ADDRESS, "txId");
        query(StoClient.V_1_STO_PRIVILEGE_ADD_ADDRESS_RESULT, StoClient.V_1_STO_PRIVILEGE_ADD_ADDRESS, "txId");
        write(StoClient.V_1_SETTL_REQUEST, "settlId");
        query(StoClient.V_1_SETTL_REQUEST_QUERY, StoClient.V_1_SETTL_REQUEST, "settlId");
        write(StoClient.V_1_SETTL_INTEREST, "txId");
        query(StoClient.V_1_SETTL_INTEREST_QUERY, StoClient.V_1_SETTL_INTEREST, "txId");
        write(WalletClient.V_1_TRANSFER, "txId");
        query(WalletClient.V_1_QUERY_TX_BY_TXID, WalletClient.V_1_TRANSFER, "txId");

        routes.put(StoClient.V_1_SETTL_QUERY, body -> {
            JSONObject request = records.get(StoClient.V_1_SETTL_REQUEST).get(body.getString("settlId"));
            if (request == null) {
                return null;
            }
            JSONObject bill = new JSONObject(request);
            bill.put("interests", matching(StoClient.V_1_SETTL_INTEREST,
                    r -> Objects.equals(r.getString("tokenSymbol"), body.getString("tokenSymbol"))));
            return bill;
        });
        routes.put(WalletClient.V_1_BALANCE_QUERY, body -> {
            String address = body.getString("address");
            String currency = body.getString("currency");
            BigDecimal balance = sum(StoClient.V_1_CURRENCY_CREATE, "ownerAddress", address, currency)
                    .add(sum(WalletClient.V_1_TRANSFER, "toAddr", address, currency))
                    .subtract(sum(WalletClient.V_1_TRANSFER, "fromAddr", address, currency));
            JSONObject answer = single("address", address);
            answer.put("currency", currency);
            answer.put("balance", balance.toPlainString());
            return answer;
        });
        routes.put(WalletClient.V_1_QUERY_TXS_BY_ADDR_CURRENCY, body -> single("txs", matching(WalletClient.V_1_TRANSFER,
                r -> Objects.equals(r.getString("currency"), body.getString("currency"))
                        && (Objects.equals(r.getString("fromAddr"), body.getString("address"))
                        || Objects.equals(r.getString("toAddr"), body.getString("address"))))));
        routes.put(WalletClient.V_1_QUERY_TXS_BY_HEIGHT, body -> single("txs", blocks.stream()
                .filter(r -> r.getLongValue("height") == body.getLongValue("height"))
                .collect(Collectors.toList())));
        routes.put(WalletClient.V_1_QUERY_MAX_HEIGHT, body -> single("height", blocks.size()));
    }

    /**
     * Binds 127.0.0.1 on a free port and returns the base url that the clients take.
     */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void write(String path, String idKey) {
        records.put(path, new LinkedHashMap<>());
        routes.put(path, body -> {
            body.put("height", blocks.size() + 1);
            blocks.add(body);
            records.get(path).put(body.getString(idKey), body);
            JSONObject answer = single(idKey, body.getString(idKey));
            answer.put("height", body.get("height"));
            return answer;
        });
    }

    private static JSONObject single(String key, Object value) {
        JSONObject answer = new JSONObject();
        answer.put(key, value);
        return answer;
    }

    private void query(String path, String writePath, String idKey) {
        routes.put(path, body -> records.get(writePath).get(body.getString(idKey)));
    }

    private List<JSONObject> matching(String writePath, Predicate<JSONObject> test) {
        return records.get(writePath).values().stream().filter(test).collect(Collectors.toList());
    }

    private BigDecimal sum(String writePath, String addressKey, String address, String currency) {
        return matching(writePath, r -> Objects.equals(r.getString(addressKey), address)
                && Objects.equals(r.getString("currency"), currency)).stream()
                .map(r -> new BigDecimal(r.getString("amount")))
                .reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Function<JSONObject, Object> route = routes.get(exchange.getRequestURI().getPath());
        if (route == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        JSONObject request = JSON.parseObject(HttpFacade.readAll(exchange.getRequestBody()));
        String sender = request.getString("merchantId");
        String data = request.getString("data");
        JSONObject answer;
        if (!merchantId.equals(sender) || !merchantKey.verifyMessage(sender + data, request.getString("signature"))) {
            answer = answer("401", "merchant or signature refused", null);
        } else {
            Object result = route.apply(JSON.parseObject(HttpFacade.decrypt(aesKey, data)));
            answer = result == null ? answer("404", "not found", null) : answer("0", "success", result);
        }
        byte[] bytes = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JSONObject answer(String code, String msg, Object result) {
        String data = HttpFacade.encrypt(aesKey, JSON.toJSONString(result));
        JSONObject answer = new JSONObject();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", data);
        answer.put("signature", chainKey.signMessage(code + msg + data));
        return answer;
    }
}
