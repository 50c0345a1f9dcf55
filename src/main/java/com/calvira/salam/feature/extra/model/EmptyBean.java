/*
 * Declares a type with no members, so its instances carry no data beyond their class.
 */
package com.calvira.salam.feature.extra.model;

public class EmptyBean {

}
