/*
 * Pairs an employee id with a name as two String fields, each with a getter and a setter; both
 * stay null until set.
 */
package com.rennolix.officemanager.PojoClass;

public class InformToPojo {
    private String empid;
    private String name;

    public InformToPojo() {
    }

    public String getEmpid() {
        return empid;
    }

    public void setEmpid(String empid) {
        this.empid = empid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
