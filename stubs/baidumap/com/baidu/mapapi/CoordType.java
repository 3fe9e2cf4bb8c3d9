/*
 * Stand-in for the Baidu Map SDK's com.baidu.mapapi.CoordType: the coordinate system of the
 * LatLng values the app passes (BD09LL, Baidu's own).
 */
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
