/*
 * Marker interface with no members; BaseActivity and BaseFragment use it as the bound for their
 * model type parameter.
 */
package com.lormevan.base.base;

public interface BaseModel {

}
