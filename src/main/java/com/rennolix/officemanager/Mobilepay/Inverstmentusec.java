package com.rennolix.officemanager.Mobilepay;

/**
 * The declaration of investments under the tax sections.
 */
public class Inverstmentusec extends Declaration {

    /**
     * The no-argument constructor lets Android create it; title "Investment u/sec".
     */
    public Inverstmentusec() {
        super("Investment u/sec");
    }
}
