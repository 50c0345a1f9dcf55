/*
 * Declares a type with no members, so instances carry no data of their own.
 */
package com.calvira.salam.feature.settings.model;

public class PlaceholderBean {
}
