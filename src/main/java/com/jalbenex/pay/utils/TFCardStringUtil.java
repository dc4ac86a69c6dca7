package com.jalbenex.pay.utils;

/** A bank card's title for the pay lists: bank, card kind and the last four digits. */
public class TFCardStringUtil {
    public static String getCardTitle(String bankName, int cardType, String cardNo) {
        String kind = cardType == 2 ? "信用卡" : "储蓄卡";
        return (bankName == null ? "" : bankName) + kind + (cardNo == null || cardNo.isEmpty() ? "" : "(" + getCardHintNum(cardNo) + ")");
    }

    public static String getCardHintNum(String cardNo) {
        return cardNo == null || cardNo.length() <= 4 ? String.valueOf(cardNo) : cardNo.substring(cardNo.length() - 4);
    }
}
