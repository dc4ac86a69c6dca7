/*
 * Pairs a list of order records with a list of per-month statistics, each StatisticBean carrying a
 * month label, an order count and a total cost.
 */
package cn.fenrator.dcb.common.model;

import java.util.ArrayList;
import java.util.List;

public class OrderData {
    /**
     * Both lists start as empty ArrayLists, so getters return non-null until a setter stores null.
     */
    private List<OrderInfo> record = new ArrayList();
    private List<StatisticBean> statistic = new ArrayList();

    public List<OrderInfo> getRecord() {
        return this.record;
    }

    public List<StatisticBean> getStatistic() {
        return this.statistic;
    }

    public void setRecord(List<OrderInfo> record) {
        this.record = record;
    }

    public void setStatistic(List<StatisticBean> statistic) {
        this.statistic = statistic;
    }

    /**
     * Static nested, so it exists without an OrderData; month defaults to empty, cost and count to
     * zero.
     */
    public static class StatisticBean {
        private double cost;
        private int count;
        private String month = "";

        public double getCost() {
            return this.cost;
        }

        public int getCount() {
            return this.count;
        }

        public String getMonth() {
            return this.month;
        }

        public void setCost(double cost) {
            this.cost = cost;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setMonth(String month) {
            this.month = month;
        }
    }
}
