package com.rennolix.officemanager.Mobilepay;

/**
 * The declaration of income from a previous employer.
 */
public class PreviousEmployeeIncome extends Declaration {

    /**
     * The no-argument constructor lets Android create it; title "Previous Employer Income".
     */
    public PreviousEmployeeIncome() {
        super("Previous Employer Income");
    }
}
