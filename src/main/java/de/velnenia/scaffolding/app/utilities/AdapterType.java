/*
 * Three constants. isEmployee returns true only for Employee.
 */
package de.velnenia.scaffolding.app.utilities;

public enum AdapterType {
    Employee,
    Vehicle,
    Resource;

    public final boolean isEmployee() {
        return this == AdapterType.Employee;
    }
}
