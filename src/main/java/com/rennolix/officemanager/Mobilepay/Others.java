package com.rennolix.officemanager.Mobilepay;

/**
 * The declaration of other deductions.
 */
public class Others extends Declaration {

    /**
     * The no-argument constructor lets Android create it; title "Others".
     */
    public Others() {
        super("Others");
    }
}
