/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.jalrofen.bikewise.pro.network.parameter.req;

public class AllReqBody {

}
