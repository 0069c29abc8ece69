/*
 * Three-int bean, coin, total_num and total_time, set together by the constructor and changeable
 * later through setters.
 */
package com.belnoro.hongmao.bean;

public class bookBean {

    /**
     * The lone constructor needs all three values; with it declared, Java adds no no-argument
     * constructor.
     */
    public bookBean(int coin, int total_num, int total_time) {
        this.coin = coin;
        this.total_num = total_num;
        this.total_time = total_time;
    }

    private int coin;
    private int total_num;
    private int total_time;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public int getTotal_time() {
        return total_time;
    }

    public void setTotal_time(int total_time) {
        this.total_time = total_time;
    }
}
