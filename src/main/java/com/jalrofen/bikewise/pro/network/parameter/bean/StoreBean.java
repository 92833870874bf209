/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.jalrofen.bikewise.pro.network.parameter.bean;

public class StoreBean {
}
