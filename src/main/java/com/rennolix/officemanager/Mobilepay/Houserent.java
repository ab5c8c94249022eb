package com.rennolix.officemanager.Mobilepay;

/**
 * The declaration of house rent paid.
 */
public class Houserent extends Declaration {

    /**
     * The no-argument constructor lets Android create it; title "House Rent".
     */
    public Houserent() {
        super("House Rent");
    }
}
