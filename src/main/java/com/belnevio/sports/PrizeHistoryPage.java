package com.belnevio.sports;

import java.util.List;

/**
 * One page of the ticket exchange history (/qiutx-integral/integral/app/exchange/history).
 */
public class PrizeHistoryPage {
    private int totalPages;
    private List<Record> records;

    public int getTotalPages() {
        return totalPages;
    }

    public List<Record> getRecords() {
        return records;
    }

    /** One exchange: when, tickets spent, the rate, and the units received. */
    public static class Record {
        private String createdDate;
        private int exchangeAmount;
        private int exchangeRate;
        private float receiveAmount;

        public String getCreatedDate() {
            return createdDate;
        }

        public int getExchangeAmount() {
            return exchangeAmount;
        }

        public int getExchangeRate() {
            return exchangeRate;
        }

        public float getReceiveAmount() {
            return receiveAmount;
        }
    }
}
