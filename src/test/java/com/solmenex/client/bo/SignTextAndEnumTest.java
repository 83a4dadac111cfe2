/*
 * Pins the exact sign text of each request type and the code lookups of two enums, with no gateway
 * involved. Each test sets fields, some of which must stay out of the text, and compares the whole
 * string, so any change in field order, separator or number format fails here.
 */
package com.solmenex.client.bo;

import java.math.BigDecimal;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class SignTextAndEnumTest {

    @Test
    void issueCoinSignsSixteenFieldsInOrder() {
        IssueCoinRequestBO coin = new IssueCoinRequestBO();
        coin.setIssueAddress("ia");
        coin.setOwnerAddress("oa");
        coin.setCurrency("cu");
        coin.setAmount("100");
        coin.setEnableExchangeAmount("50");
        coin.setType("BONDS");
        coin.setIssuer("is");
        coin.setAgency("ag");
        coin.setIsStable(false);
        coin.setExchangeCurrency("ec");
        coin.setMaxExchangeAmount("9");
        coin.setMinExchangeAmount("1");
        coin.setExchangeStartDate("s");
        coin.setExchangeEndDate("e");
        coin.setLockDays(30);
        coin.setTxId("tx");
        coin.setVersion("v2");
        coin.setExchangeRatio(BigDecimal.ONE);
        coin.setData("unsigned");
        // Sixteen values concatenated with no separator; version, exchangeRatio and data are set
        // but absent, and the boolean prints as false.
        assertEquals("iaoacu10050BONDSisagfalseec91se30tx", coin.getSignMessage());
    }

    @Test
    void subscribeJoinsNineFieldsWithAmpersands() {
        SubscribeBO subscribe = new SubscribeBO();
        subscribe.setOutOrderNo("o");
        subscribe.setOutOrderSourceCode("src");
        subscribe.setTokenCode("t");
        subscribe.setTokenNum(3);
        subscribe.setCurrency("c");
        subscribe.setTokenAmount(new BigDecimal("10.50"));
        subscribe.setAddress("a");
        subscribe.setMsg("m");
        // Nine values joined by &: the first field, never set, prints as null, and 10.50 keeps its
        // two decimal places.
        assertEquals("null&o&src&t&3&c&10.50&a&m", subscribe.getSignMessage());
    }

    @Test
    void frozeAndPrivilegeSignTheirFieldsInOrder() {
        FrozeBO froze = new FrozeBO();
        froze.setTxId("tx");
        froze.setAddress("a");
        froze.setCurrency("c");
        froze.setFromAddress("f");
        // The order is txId, fromAddress, address, currency, endTime; an unset endTime prints as
        // null, and once set to 5 it prints 5.
        assertEquals("txfacnull", froze.getSignMessage());
        froze.setEndTime(5L);
        assertEquals("txfac5", froze.getSignMessage());

        AddSubPrivilegeBO privilege = new AddSubPrivilegeBO();
        privilege.setStoCode("sto");
        privilege.setAddress("addr");
        privilege.setTxId("unsigned");
        // Only stoCode and address enter the privilege text; the txId set here is left out.
        assertEquals("stoaddr", privilege.getSignMessage());
    }

    @Test
    void interestSignValueFollowsItsExample() {
        SettlInterestBO interest = new SettlInterestBO();
        interest.setTxId("t");
        interest.setTokenSymbol("S");
        interest.setPayAddr("p");
        interest.setInterestCurrency("c");
        interest.setSize(2);
        interest.setTotalAmount("10");
        interest.setInterests(Arrays.asList(detail("a", "4"), detail("b", "6")));
        interest.setCallbackUrl("u");
        // Trace: t, S, p, c, size 2, total 10, then each detail's address and amount (a4, b6), and
        // finally the callback url u.
        assertEquals("tSpc210a4b6u", interest.getSignValue());
    }

    @Test
    void transferSignTextAndOriginalTxIdDiffer() {
        TransactionInfoBO transfer = new TransactionInfoBO();
        transfer.setTxId("tx");
        transfer.setCurrency("c");
        transfer.setFromAddr("f");
        transfer.setToAddr("t");
        transfer.setAmount("1");
        transfer.setRandomNum(7L);
        transfer.setTxCreateTime(99L);
        // The two texts use different orders and fields: the sign text starts with from and to and
        // ends with txId, while the original tx id starts with currency and ends with randomNum 7
        // and txCreateTime 99.
        assertEquals("ftc10.00tx", transfer.getSignMessage());
        assertEquals("cft10.00799", transfer.getOriginalTxId());
    }

    @Test
    void enumsLookUpByTheirCodes() {
        // The test expects fromType to match STO and the lower-case all_type, giving null rather
        // than throwing for an unknown or null code, and getByCode to be case-sensitive.
        assertEquals(FrozeEnum.STO, FrozeEnum.fromType("STO"));
        assertEquals(FrozeEnum.ALL_TYPE, FrozeEnum.fromType("all_type"));
        assertNull(FrozeEnum.fromType("unknown"));
        assertNull(FrozeEnum.fromType(null));

        assertEquals(IssueTypeEnum.BONDS, IssueTypeEnum.getByCode("BONDS"));
        assertNull(IssueTypeEnum.getByCode("bonds"));
        assertNull(IssueTypeEnum.getByCode(null));
    }

    private static SettlDetailBO detail(String address, String amount) {
        SettlDetailBO detail = new SettlDetailBO();
        detail.setAddress(address);
        detail.setAmount(amount);
        return detail;
    }
}
