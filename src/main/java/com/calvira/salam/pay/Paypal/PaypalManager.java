/*
 * Declares an empty class with no fields or methods.
 */
package com.calvira.salam.pay.Paypal;

public class PaypalManager {
}
