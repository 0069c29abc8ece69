/*
 * Bean of six numeric fields with getters and setters; unset fields read 0.
 */
package com.belnoro.hongmao.bean;

public class TimeStampBean {

    /**
     * Same coin, total_num and total_time trio as bookBean, which has no time fields.
     */
    private int total_time;
    /**
     * time and timestamp are long, unlike the int fields, so values beyond Integer.MAX_VALUE
     * (2147483647) fit; copying them into an int field truncates.
     */
    private long time;
    private long timestamp;
    private int coin;
    private int total_num;
    private int video_num;

    public int getTotal_time() {
        return total_time;
    }

    public void setTotal_time(int total_time) {
        this.total_time = total_time;
    }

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

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTime() {
        return time;
    }

    public int getVideo_num() {
        return video_num;
    }

    public void setVideo_num(int video_num) {
        this.video_num = video_num;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
