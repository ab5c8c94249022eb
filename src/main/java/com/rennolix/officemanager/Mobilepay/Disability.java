package com.rennolix.officemanager.Mobilepay;

/**
 * The declaration of disability.
 */
public class Disability extends Declaration {

    /**
     * The no-argument constructor lets Android create it; title "Disability".
     */
    public Disability() {
        super("Disability");
    }
}
