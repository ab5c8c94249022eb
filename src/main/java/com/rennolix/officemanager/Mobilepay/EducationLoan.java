package com.rennolix.officemanager.Mobilepay;

/**
 * The declaration of education loan interest.
 */
public class EducationLoan extends Declaration {

    /**
     * The no-argument constructor lets Android create it; title "Education Loan".
     */
    public EducationLoan() {
        super("Education Loan");
    }
}
