/*
 * Unchecked exception that test doubles throw from methods a test has not overridden.
 */
package com.dorritor.ja.catalogue.tests;

public class MockException extends UnsupportedOperationException {

}
