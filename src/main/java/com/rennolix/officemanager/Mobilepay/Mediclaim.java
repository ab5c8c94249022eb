package com.rennolix.officemanager.Mobilepay;

/**
 * The declaration of mediclaim (health insurance) premiums.
 */
public class Mediclaim extends Declaration {

    /**
     * The no-argument constructor lets Android create it; title "Mediclaim".
     */
    public Mediclaim() {
        super("Mediclaim");
    }
}
