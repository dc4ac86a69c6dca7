/*
 * Holds an available balance as a float, read and written through plain accessors.
 */
package cn.fenrator.dcb.model;

public class BalanceBean {
    private float availableBalance;

    public float getAvailableBalance() {
        return availableBalance;
    }

      public void setAvailableBalance(float availableBalance) {
        this.availableBalance = availableBalance;
    }
}
