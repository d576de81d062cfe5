/*
 * Holds one account statement line: date_bs, bill number, narration, debit, credit, balance and
 * drcr. Each value is a string set once in the constructor and only read through getters. Nothing
 * is parsed, so amounts and dates stay as text exactly as supplied.
 */
package com.example.adminschool.ac;

public class ModelAcStmt {

    private String date_bs;
    private String bill_no;
    private String narration;
    private String debit;
    private String credit;
    private String balance;
    private String drcr;

    public ModelAcStmt(String date_bs, String bill_no, String narration, String debit, String credit, String balance, String drcr) {
        this.date_bs = date_bs;
        this.bill_no = bill_no;
        this.narration = narration;
        this.debit = debit;
        this.credit = credit;
        this.balance = balance;
        this.drcr = drcr;
    }

    public String getDate_bs() {
        return date_bs;
    }

    public String getBill_no() {
        return bill_no;
    }

    public String getNarration() {
        return narration;
    }

    public String getDebit() {
        return debit;
    }

    public String getCredit() {
        return credit;
    }

    public String getBalance() {
        return balance;
    }

    public String getDrcr() {
        return drcr;
    }
}
