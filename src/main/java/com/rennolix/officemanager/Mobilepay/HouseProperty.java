package com.rennolix.officemanager.Mobilepay;

/**
 * The declaration of income or loss from house property.
 */
public class HouseProperty extends Declaration {

    /**
     * The no-argument constructor lets Android create it; title "House Property".
     */
    public HouseProperty() {
        super("House Property");
    }
}
