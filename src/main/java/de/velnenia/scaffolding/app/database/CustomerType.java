/*
 * Enum of three kinds, Customer, Supplier and Address, with no values.
 */
package de.velnenia.scaffolding.app.database;

public enum CustomerType {
    Customer,
    Supplier,
    Address
}
