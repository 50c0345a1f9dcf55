/*
 * Holds a PK outcome: a status code, a gold amount kept as text, a total time as an int and a
 * winner. There are no setters, and only getWinner softens null, to "".
 */
package com.calvira.salam.bean.salamRoom;

public class PkResult {

    private int status;
    private String pk_gold;
    private int total_time;
    private String winner;

    public String getPk_gold() {
        return pk_gold;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal_time() {
        return total_time;
    }

    public String getWinner() {
        return winner == null ? "" : winner;
    }
}
